/*
 * Describes one row of a profile section: the profile field, or for custom rows a path into the
 * profile, plus the table item type, optional params and renderer, and whether shown values get
 * translated. The bit-mask constructor fills in defaults and delegates to the main constructor,
 * which derives translateValues. equals, hashCode and toString cover the other five values.
 * ProfileSectionsProvider builds these from configuration, and ProfileSectionsBuilder reads them
 * to pick and format each row.
 */
package app.profile.detail;

import app.profiles.ProfileField;

import app.json.JsonMapKt;

import app.hash.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import enums.EnumOrdinals;

public final class ProfileFieldItemConfiguration {
    public final ProfileField profileField;
    public final int tableItemType;
    public final String profilePath;
    public final Map<String, Object> params;
    public final String renderer;
    public final boolean translateValues;

    // Each set bit of i replaces the matching argument by its default value.
    public ProfileFieldItemConfiguration(ProfileField profileField, int tableItemType, String str, String str2, int i) {
        // Mask bits: 1 drops the field, 2 takes the item type from the field ordinal, 4 takes the
        // path from the field's property name, and 16 drops the renderer; params are always null
        // here. Bits 2 and 4 read the field, so they need a non-null field with bit 1 clear.
        // Example: 30 keeps the field, derives type and path, and drops the renderer.
        this(fieldOrDefault(profileField, i),
                tableItemTypeOrDefault(fieldOrDefault(profileField, i), tableItemType, i),
                profilePathOrDefault(fieldOrDefault(profileField, i), str, i),
                null,
                (i & 16) != 0 ? null : str2);
    }

    private static ProfileField fieldOrDefault(ProfileField profileField, int i) {
        return (i & 1) != 0 ? null : profileField;
    }

    // The default table item type depends on the ordinal of the profile field.
    private static int tableItemTypeOrDefault(ProfileField profileField, int tableItemType, int i) {
        if ((i & 2) == 0) {
            return tableItemType;
        }
        // Example: a field at ordinal 14 gets type 3, and one at ordinal 13 falls to the default
        // 1.
        switch (profileField.ordinal()) {
            case 12:
                return 4;
            case 14:
                return 3;
            case 15:
                return 2;
            case 16:
                return 5;
            default:
                return 1;
        }
    }

    private static String profilePathOrDefault(ProfileField profileField, String str, int i) {
        if ((i & 4) != 0) {
            return profileField.getPropertyName();
        }
        return str;
    }

    public ProfileFieldItemConfiguration(ProfileField profileField, int tableItemType, String str, Map<String, Object> params, String str2) {
        // The path is required: a null path throws even when a field is present.
        Intrinsics.checkNotNullParameter(str, "profilePath");
        this.profileField = profileField;
        this.tableItemType = tableItemType;
        this.profilePath = str;
        this.params = params;
        this.renderer = str2;
        // translateValues starts as true. Type 6 always turns it off; otherwise a translateValue
        // entry in params that yields a boolean overrides it, and a missing entry keeps true.
        boolean bool = true;
        if (tableItemType == 6) {
            bool = false;
        } else if (params != null) {
            Boolean translateValue = JsonMapKt.selectValue("translateValue", params, true).asBoolean();
            if (translateValue != null) {
                bool = translateValue;
            }
        }
        this.translateValues = bool;
    }

    @Override
    public final int hashCode() {
        // Combines field, item-type ordinal, path, params and renderer with multiplier 31, with
        // null parts counting as 0. Leaving out translateValues stays consistent with equals,
        // because that value follows from the type and params.
        ProfileField profileField = this.profileField;
        int n = (profileField == null ? 0 : profileField.hashCode()) * 31;
        int n2 = (EnumOrdinals.ordinal(this.tableItemType) + n) * 31;
        int n3 = HashUtils.combine(this.profilePath, n2, 31);
        Map<String, Object> params = this.params;
        int n4 = (n3 + (params == null ? 0 : params.hashCode())) * 31;
        String renderer = this.renderer;
        return n4 + (renderer != null ? renderer.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ProfileFieldItemConfiguration(profileField=");
        stringBuilder.append(this.profileField);
        stringBuilder.append(", tableItemType=");
        stringBuilder.append(TableItemTypes.name(this.tableItemType));
        stringBuilder.append(", profilePath=");
        stringBuilder.append(this.profilePath);
        stringBuilder.append(", params=");
        stringBuilder.append(this.params);
        stringBuilder.append(", renderer=");
        stringBuilder.append(this.renderer);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    // No field to derive from: the first item type and an empty path, no params and no renderer.
    public ProfileFieldItemConfiguration() {
        // Mask 25 sets bits 1, 8 and 16, so the passed type 1 and the empty path are kept as
        // given.
        this(null, 1, "", null, 25);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileFieldItemConfiguration)) {
            return false;
        }
        ProfileFieldItemConfiguration other = (ProfileFieldItemConfiguration) obj;
        if (this.profileField != other.profileField) {
            return false;
        }
        if (this.tableItemType != other.tableItemType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePath, other.profilePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, other.params)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.renderer, other.renderer)) {
            return false;
        }
        return true;
    }
}
