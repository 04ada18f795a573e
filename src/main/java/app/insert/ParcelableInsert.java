/*
 * Parcelable carrier for an insert: a data string plus the context's ContextParcelable.
 * Insert.parcelable() builds it, writeToParcel and ParcelableInsertCreator move it through a
 * Parcel, and Insert.InsertFactory.fromParcelable turns it back into an insert. Equality and
 * hashing use both fields.
 */
package app.insert;

import android.os.Parcel;
import android.os.Parcelable;
import app.util2.EnumMappers;
import ci.i_2;
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;

public final class ParcelableInsert implements Parcelable {
    public static final Parcelable.Creator<ParcelableInsert> CREATOR = new ParcelableInsertCreator();
    public final String data;
    public final ContextParcelable context;

    @Override
    public final String toString() {
        StringBuilder builder = EnumMappers.toBuilder("ParcelableInsert(data=");
        builder.append(this.data);
        builder.append(", context=");
        builder.append(this.context);
        builder.append(')');
        return builder.toString();
    }

    public ParcelableInsert(ContextParcelable context, String data) {
        i_2.g(data, "data");
        i_2.g(context, "context");
        this.data = data;
        this.context = context;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParcelableInsert)) {
            return false;
        }
        ParcelableInsert parcelableInsert = (ParcelableInsert) obj;
        if (!i_2.b(this.data, parcelableInsert.data)) {
            return false;
        }
        if (!i_2.b(this.context, parcelableInsert.context)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes as data*31 + context; for a data hash of 2 and a context
        // hash of 7 that is 69.
        return this.context.hashCode() + (this.data.hashCode() * 31);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        i_2.g(parcel, "out");
        // The string is written before the context, and createFromParcel reads them back in that
        // same order; changing the order on only one side would misread the parcel.
        parcel.writeString(this.data);
        parcel.writeParcelable(this.context, i);
    }

    public static final class ParcelableInsertCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            i_2.g(parcel, "parcel");
            String data = parcel.readString();
            // The class's own loader is passed so the ContextParcelable class can be found when
            // reading.
            ContextParcelable context = (ContextParcelable) parcel.readParcelable(ParcelableInsert.class.getClassLoader());
            return new ParcelableInsert(context, data);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ParcelableInsert[i];
        }
    }
}
