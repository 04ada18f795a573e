/*
 * Value type for one selectable preference option: a tag, its display label and the preference
 * field it belongs to, with equality, hashing and text form over all three.
 */
package app.settings;

public final class PreferenceOption {
    public final String tag;
    public final String label;
    public final String preferenceField;

    public final int hashCode() {
        // Starts from tag.hashCode() * 31, folds in the label with aj.m_2.i and then adds the
        // field's hash; tag and preferenceField must be non-null, or this throws
        // NullPointerException.
        return this.preferenceField.hashCode() + aj.m_2.i(this.label, this.tag.hashCode() * 31, 31);
    }

    public final String toString() {
        return androidx.activity.result.d_2.b(aa.a_2.g("PreferenceOption(tag=").append(this.tag).append(", label=").append(this.label)
                .append(", preferenceField="), this.preferenceField, ')');
    }

    public PreferenceOption(String tag, String label, String preferenceField) {
        this.tag = tag;
        this.label = label;
        this.preferenceField = preferenceField;
    }

    @Override
    public final boolean equals(Object o) {
        // Two options are equal only when tag, label and field all compare equal with ci.i_2.b,
        // checked in that order.
        if(this != o) {
            if(!(o instanceof PreferenceOption)) {
                return false;
            } else {
                PreferenceOption other = (PreferenceOption) o;
                if(!(ci.i_2.b(this.tag, other.tag))) {
                    return false;
                } else if(!(ci.i_2.b(this.label, other.label))) {
                    return false;
                } else if(!(ci.i_2.b(this.preferenceField, other.preferenceField))) {
                    return false;
                }
                return true;
            }
        } else {
            return true;
        }
    }
}
