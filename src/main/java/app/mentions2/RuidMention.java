/*
 * Holds a mentioned profile's ruid and full name, derives the displayed label from the name for
 * each mode, and round-trips both strings through a Parcel with writeToParcel and CREATOR.
 */
package app.mentions2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A profile picked from the suggestions, named by its ruid; shown under the full name.
 */
public final class RuidMention implements uf.c_2 {
    public static final Parcelable.Creator<RuidMention> CREATOR = new Parcelable.Creator<RuidMention>() {
        @Override
        public RuidMention createFromParcel(Parcel parcel) {
            // Reads ruid, then fullName, the order writeToParcel writes them in, so the two must
            // change together.
            return new RuidMention(parcel.readString(), parcel.readString());
        }

        @Override
        public RuidMention[] newArray(int size) {
            return new RuidMention[size];
        }
    };

    public final String ruid;
    public final String fullName;

    public RuidMention(String ruid, String fullName) {
        this.ruid = ruid;
        this.fullName = fullName;
    }

    @Override
    public String getMentionLabel(MentionDisplayMode mode) {
        switch (mode) {
            case FULL:
                return fullName;
            case PARTIAL:
                // Trims, then keeps the text before the first space: "  Ana Lima " gives "Ana".
                return fullName.trim().split(" ")[0];
            // NONE and any other mode show no label.
            default:
                return "";
        }
    }

    @Override
    public void onAutoCompleteDismissed() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(ruid);
        parcel.writeString(fullName);
    }
}
