/*
 * Value holder for one profile section: an optional title and intro, which ProfileSectionsBuilder
 * localizes as keys, and the non-null list of row configurations it renders. Equality and hashing
 * cover all three values, and a null title or intro equals only another null.
 */
package app.profile.detail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileSectionConfiguration {
    public final String title;
    public final String intro;
    public final List<ProfileFieldItemConfiguration> fields;

    public ProfileSectionConfiguration(String title, String intro, List<ProfileFieldItemConfiguration> fields) {
        // A null list throws here, so later code reads fields without a null check.
        Intrinsics.checkNotNullParameter(fields, "fields");
        this.title = title;
        this.intro = intro;
        this.fields = fields;
    }

    // Bit 1 of defaults drops the title; the intro is always left empty.
    public ProfileSectionConfiguration(String title, List<ProfileFieldItemConfiguration> fields, int defaults) {
        this((defaults & 1) != 0 ? null : title, null, fields);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileSectionConfiguration)) {
            return false;
        }
        ProfileSectionConfiguration profileSectionConfiguration = (ProfileSectionConfiguration)obj;
        if (!Intrinsics.areEqual(this.title, profileSectionConfiguration.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intro, profileSectionConfiguration.intro)) {
            return false;
        }
        // The lists compare element by element through the row configurations' equals.
        return Intrinsics.areEqual(this.fields, profileSectionConfiguration.fields);
    }

    @Override
    public final int hashCode() {
        // A null title or intro adds 0, so with both null the result reduces to fields.hashCode():
        // (0 * 31 + 0) * 31 + h gives h.
        int n;
        String string = this.title;
        int n2 = 0;
        if (string == null ? true : false) {
            n = 0;
        } else {
            n = string.hashCode();
        }
        string = this.intro;
        int n4 = n * 31;
        if (string != null) {
            n2 = string.hashCode();
        }
        return (n4 + n2) * 31 + this.fields.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ProfileDetailSectionConfiguration(title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", intro=");
        stringBuilder.append(this.intro);
        stringBuilder.append(", fields=");
        stringBuilder.append(this.fields);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
