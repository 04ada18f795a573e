/*
 * Clickable mention styling that switches between a normal and a highlighted color pair when
 * tapped in a MentionsEditText. It goes into a Parcel with its colors, mode, highlight flag and
 * target. The Parcel constructor reads fields in the order writeToParcel writes them, so changing
 * one means changing the other.
 */
package app.mentions2;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.linkedin.android.spyglass.mentions.MentionSpanConfig;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public class MentionSpan extends ClickableSpan implements Parcelable {
    public static final Parcelable.Creator<MentionSpan> CREATOR = new Parcelable.Creator<MentionSpan>() {
        @Override // android.os.Parcelable.Creator
        public MentionSpan createFromParcel(Parcel parcel) {
            return new MentionSpan(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public MentionSpan[] newArray(int i) {
            return new MentionSpan[i];
        }
    };
    /**
     * Picks which color pair updateDrawState applies; onClick flips it.
     */
    public boolean highlighted = false;
    public MentionCallbacks.MentionDisplayMode mode = MentionCallbacks.MentionDisplayMode.FULL;
    public MentionSpanConfig colors;
    /**
     * Target that supplies the label; it goes into the Parcel through writeParcelable and comes
     * back through readParcelable.
     */
    public final MentionCallbacks mention;

    public MentionSpan(MentionCallbacks mentionCallbacks) {
        this.mention = mentionCallbacks;
        // As updateDrawState uses them, the four arguments are normal text, normal background,
        // highlighted text and highlighted background colors.
        this.colors = new MentionSpanConfig(Color.parseColor("#00a0dc"), 0, -1, Color.parseColor("#0077b5"));
    }

    public MentionSpan(MentionCallbacks mentionCallbacks, MentionSpanConfig mentionColors) {
        this.mention = mentionCallbacks;
        this.colors = mentionColors;
    }

    public MentionSpan(Parcel parcel) {
        this.colors = new MentionSpanConfig(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        // Mode is stored by ordinal, so reordering MentionDisplayMode changes what earlier parcels
        // decode to.
        this.mode = MentionCallbacks.MentionDisplayMode.values()[parcel.readInt()];
        boolean z = true;
        if (parcel.readInt() != 1) {
            z = false;
        }
        this.highlighted = z;
        this.mention = (MentionCallbacks) parcel.readParcelable(MentionCallbacks.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        if (!(view instanceof MentionsEditText)) {
            return;
        }
        MentionsEditText mentionsEditText = (MentionsEditText) view;
        Spanned text = mentionsEditText.getText();
        if (text == null) {
            return;
        }
        // Puts the cursor right after the mention before the highlight toggles.
        mentionsEditText.setSelection(text.getSpanEnd(this));
        // b() runs only when the highlight is about to turn on, before the flag flips; e(this)
        // runs in both directions.
        if (!this.highlighted) {
            mentionsEditText.b();
        }
        this.highlighted = !this.highlighted;
        mentionsEditText.e(this);
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        if (this.highlighted) {
            textPaint.setColor(this.colors.c);
            textPaint.bgColor = this.colors.d;
        } else {
            textPaint.setColor(this.colors.a);
            textPaint.bgColor = this.colors.b;
        }
        // Underline is turned off whether or not the mention is highlighted, replacing
        // ClickableSpan's underlined look.
        textPaint.setUnderlineText(false);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.colors.a);
        parcel.writeInt(this.colors.b);
        parcel.writeInt(this.colors.c);
        parcel.writeInt(this.colors.d);
        parcel.writeInt(this.mode.ordinal());
        // Highlight is stored as 1 or 0; the constructor reads any value other than 1 as false.
        parcel.writeInt(this.highlighted ? 1 : 0);
        parcel.writeParcelable(this.mention, i);
    }
}
