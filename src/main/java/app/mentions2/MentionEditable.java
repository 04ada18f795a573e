/*
 * Editable text that carries MentionSpan ranges and can be written to and rebuilt from a Parcel.
 * Spans rebuilt from a Parcel pass through the same setSpan guard as live edits. replace turns one
 * kind of insertion next to a mention into a one-character delete. setSpan drops styling over an
 * existing mention, and drops bad indices instead of throwing.
 */
package app.mentions2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MentionEditable extends SpannableStringBuilder implements Parcelable {
    public static final Parcelable.Creator<MentionEditable> CREATOR = new Parcelable.Creator<MentionEditable>() {
        @Override // android.os.Parcelable.Creator
        public MentionEditable createFromParcel(Parcel parcel) {
            return new MentionEditable(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public MentionEditable[] newArray(int i) {
            return new MentionEditable[i];
        }
    };

    /**
     * Reads the text, then a mention count, then a start, an end and the span state for each
     * mention; a count of zero or less restores plain text.
     */
    public MentionEditable(Parcel parcel) {
        super(parcel.readString());
        int readInt = parcel.readInt();
        if (readInt > 0) {
            for (int i = 0; i < readInt; i++) {
                int readInt2 = parcel.readInt();
                int readInt3 = parcel.readInt();
                MentionSpan mentionSpan = new MentionSpan(parcel);
                // 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of a
                // restored mention stays outside it.
                setSpan(mentionSpan, readInt2, readInt3, 33);
            }
        }
    }

    public MentionEditable(CharSequence charSequence) {
        super(charSequence);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public List<MentionSpan> getMentions() {
        List<MentionSpan> list;
        // Arrays.asList gives a fixed-size view, so callers cannot add to or remove from the
        // returned list.
        MentionSpan[] mentionSpanArr = getSpans(0, length(), MentionSpan.class);
        if (mentionSpanArr != null) {
            list = Arrays.asList(mentionSpanArr);
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override // android.text.SpannableStringBuilder, android.text.Editable
    public SpannableStringBuilder replace(int i, int i2, CharSequence charSequence, int i3, int i4) {
        // A pure insertion at i is checked against text[i5, i - 1), where i5 = i - i4 - 1.
        // Example: text "Ann " has a mention on 0..3 and "Ann" (i3 0, i4 3) is inserted at 4. Then
        // i5 = 0 and subSequence(0, 3) is "Ann", so the space at 3 is deleted instead.
        if (i == i2) {
            int i5 = (i - i4) - 1;
            if (i5 >= 0 && charSequence.length() > 1 && charSequence.subSequence(i3, i4).toString().equals(subSequence(i5, i - 1).toString()) && getSpans(i5, i - 1, MentionSpan.class).length > 0) {
                return super.replace(i - 1, i, "", 0, 0);
            }
        }
        return super.replace(i, i2, charSequence, i3, i4);
    }

    @Override // android.text.SpannableStringBuilder, android.text.Spannable
    public void setSpan(Object obj, int i, int i2, int i3) {
        if (obj instanceof CharacterStyle) {
            MentionSpan[] spans = getSpans(i, i2, MentionSpan.class);
            if (spans != null && spans.length > 0) {
                return;
            }
        }
        if ((obj == Selection.SELECTION_START || obj == Selection.SELECTION_END) && length() == 0) {
            i = 0;
            i2 = 0;
        }
        // SpannableStringBuilder would throw on these indices; here they are logged and the span
        // is not set.
        if (i >= 0 && i2 >= i && i2 <= length()) {
            super.setSpan(obj, i, i2, i3);
        } else {
            Log.w(MentionEditable.class.getName(), "Attempted to set span at invalid indices, start=" + i + ", end=" + i2);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(toString());
        int size = getMentions().size();
        parcel.writeInt(size);
        if (size > 0) {
            for (int i2 = 0; i2 < size; i2++) {
                // getMentions queries the spans again on every pass; the fields written here are
                // the ones the Parcel constructor reads back, in the same order.
                MentionSpan mentionSpan = getMentions().get(i2);
                parcel.writeInt(getSpanStart(mentionSpan));
                parcel.writeInt(getSpanEnd(mentionSpan));
                mentionSpan.writeToParcel(parcel, i);
            }
        }
    }
}
