/*
 * Carries a comment, its optional author profile and an optional parent context through a Parcel
 * as a context of type COMMENT. writeToParcel and createFromParcel must handle the same fields in
 * the same order: the comment, a 0/1 profile flag followed by the profile, the parent, then the
 * two booleans as ints.
 */
package com.renmetix.androidcore.engine.context.parcelable

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.article.Comment2
import app.article.ContactProfile
import context.ContextType

@Keep
class CommentContextParcelable(
    val comment: Comment2,
    val profile: ContactProfile?,
    val parent: ContextParcelable?,
    val shouldHideTabBar: Boolean = false,
    val scrollToLastComment: Boolean = false
) :
    ContextParcelable(ContextType.COMMENT, comment, parent, shouldHideTabBar) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The comment is written inline with no class name, so the reader calls Comment2.CREATOR
        // directly. The superclass fields are not written by this override.
        comment.writeToParcel(dest, flags)
        // A 0 marks a null profile and nothing follows it. A 1 is followed by the profile's own
        // fields, e.g. [1, profile fields].
        if (profile == null) dest.writeInt(0) else {
            dest.writeInt(1)
            profile.writeToParcel(dest, flags)
        }
        dest.writeParcelable(parent, flags)
        dest.writeInt(if (shouldHideTabBar) 1 else 0)
        dest.writeInt(if (scrollToLastComment) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CommentContextParcelable> {
        override fun createFromParcel(parcel: Parcel): CommentContextParcelable {
            // Kotlin evaluates these arguments top to bottom, which keeps the reads in the same
            // order as the writes above.
            return CommentContextParcelable(
                Comment2.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ContactProfile.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(CommentContextParcelable::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CommentContextParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
