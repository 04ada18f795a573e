/*
 * Immutable pair of a collection id and a profile id string, with value equality over both fields.
 */
package app.channel;

import ci.i_2;

import androidx.activity.result.d_2;

import app.util2.EnumMappers;

public final class CollectionProfiles {
    public final long collectionId;
    public final String profileId;

    @Override
    public final String toString() {
        StringBuilder x = EnumMappers.toBuilder("CollectionProfiles(collectionId=");
        x.append(this.collectionId);
        x.append(", profileId=");
        return d_2.b(x, this.profileId, ')');
    }

    /**
     * Takes the profile id first and the collection id second, the reverse of the field order.
     */
    public CollectionProfiles(String str, long j) {
        i_2.g(str, "profileId");
        this.collectionId = j;
        this.profileId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectionProfiles)) {
            return false;
        }
        CollectionProfiles collectionProfiles = (CollectionProfiles) obj;
        if (this.collectionId != collectionProfiles.collectionId) {
            return false;
        }
        if (!i_2.b(this.profileId, collectionProfiles.profileId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.profileId.hashCode() + (Long.hashCode(this.collectionId) * 31);
    }
}
