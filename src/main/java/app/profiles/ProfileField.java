/*
 * Lists the user profile fields. Each has a key that serves as its table key, a translated display
 * label, and the property path it is stored under. Both mappings switch on ordinal(), so
 * declaration order is part of the contract: inserting or reordering constants shifts every case.
 */
package app.profiles;

import app.strings.TextFormatKt;
import app.strings.TextKey;
import app.strings.Translator;
import app.table.TableKey;

public enum ProfileField implements TableKey {
    PREFIX("prefix"),
    FIRST_NAME("firstName"),
    MIDDLE_NAME("middleName"),
    LAST_NAME("lastName"),
    FULL_NAME("fullName"),
    JOB_TITLE("jobTitle"),
    OFFICE("office"),
    COMPANY("company"),
    DEPARTMENT("department"),
    PHONE_WORK("phoneWork"),
    PHONE_MOBILE("phoneMobile"),
    EMAIL("email"),
    PICTURE("picture"),
    VARIATION_LANGUAGE("variationLanguage"),
    DATE_OF_BIRTH("dateOfBirth"),
    BIOGRAPHY("biography"),
    LANGUAGE("language");

    /**
     * Camel-case name that is also the fallback label source and the default property name.
     */
    public final String key;

    /**
     * For example, EMAIL (ordinal 11) gives the translated USER_PROFILE_FIELD_EMAIL label. PICTURE
     * (12) and LANGUAGE (16) have no case of their own and fall to humanize of their key, as would
     * any constant added later. VARIATION_LANGUAGE (13) reuses the generic LANGUAGE text.
     */
    public final String resolveField(Translator translator) {
        switch (ordinal()) {
            case 0:
                return translator.translate(TextKey.USER_PROFILE_FIELD_PREFIX);
            case 1:
                return translator.translate(TextKey.USER_PROFILE_FIELD_FIRST_NAME);
            case 2:
                return translator.translate(TextKey.USER_PROFILE_FIELD_MIDDLE_NAME);
            case 3:
                return translator.translate(TextKey.USER_PROFILE_FIELD_LAST_NAME);
            case 4:
                return translator.translate(TextKey.USER_PROFILE_FIELD_FULL_NAME);
            case 5:
                return translator.translate(TextKey.USER_PROFILE_FIELD_JOB_TITLE);
            case 6:
                return translator.translate(TextKey.USER_PROFILE_FIELD_OFFICE);
            case 7:
                return translator.translate(TextKey.USER_PROFILE_FIELD_COMPANY);
            case 8:
                return translator.translate(TextKey.USER_PROFILE_FIELD_DEPARTMENT);
            case 9:
                return translator.translate(TextKey.USER_PROFILE_FIELD_PHONE_WORK);
            case 10:
                return translator.translate(TextKey.USER_PROFILE_FIELD_PHONE_MOBILE);
            case 11:
                return translator.translate(TextKey.USER_PROFILE_FIELD_EMAIL);
            case 12:
            default:
                return TextFormatKt.humanize(this.key);
            case 13:
                return translator.translate(TextKey.LANGUAGE);
            case 14:
                return translator.translate(TextKey.USER_PROFILE_FIELD_DATE_OF_BIRTH);
            case 15:
                return translator.translate(TextKey.USER_PROFILE_FIELD_BIOGRAPHY);
        }
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    /**
     * Only the phone, email and picture fields differ from their key: PHONE_WORK becomes
     * "phone.work", PHONE_MOBILE "phone.mobile", EMAIL "email.work" and PICTURE "profileImageUrl".
     * JOB_TITLE, for example, stays "jobTitle".
     */
    public final String getPropertyName() {
        String fieldName;
        switch (ordinal()) {
            case 9:
                fieldName = "phone.work";
                break;
            case 10:
                fieldName = "phone.mobile";
                break;
            case 11:
                fieldName = "email.work";
                break;
            case 12:
                fieldName = "profileImageUrl";
                break;
            default:
                fieldName = this.key;
        }

        return fieldName;
    }

    ProfileField(String key) {
        this.key = key;
    }
}
