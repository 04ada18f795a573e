package app.profile.items;

import androidx.databinding.i_2;

import ci.Intrinsics;

public final class EditTagsRowCallback extends i_2.a_2 {
    public final EditTagsRow row;

    public EditTagsRowCallback(EditTagsRow editTagsRow) {
        this.row = editTagsRow;
    }

    // Marks the row as changed on the first change, then stops listening.
    @Override
    public final void d(int i, i_2 sender) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        this.row.selected = true;
        sender.f(this);
    }
}
