/*
 * Holds a mentioned profile's uid and full name, gives the label for each display mode from the
 * name, and writes both strings to a Parcel that CREATOR reads back.
 */
package app.mentions2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A profile picked from the suggestions, named by its uid; shown under the full name.
 */
public final class UidMention implements uf.c_2 {
    public static final Parcelable.Creator<UidMention> CREATOR = new Parcelable.Creator<UidMention>() {
        @Override
        public UidMention createFromParcel(Parcel parcel) {
            // Field order must match writeToParcel: uid first, then fullName.
            return new UidMention(parcel.readString(), parcel.readString());
        }

        @Override
        public UidMention[] newArray(int size) {
            return new UidMention[size];
        }
    };

    public final String uid;
    public final String fullName;

    public UidMention(String uid, String fullName) {
        this.uid = uid;
        this.fullName = fullName;
    }

    @Override
    public String getMentionLabel(MentionDisplayMode mode) {
        switch (mode) {
            case FULL:
                return fullName;
            case PARTIAL:
                // Surrounding spaces are dropped first, so " Jo Ann" yields "Jo" rather than the
                // empty string split would put first.
                return fullName.trim().split(" ")[0];
            // Any mode but FULL or PARTIAL yields an empty label.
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
        parcel.writeString(uid);
        parcel.writeString(fullName);
    }
}
