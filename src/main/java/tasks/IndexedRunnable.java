package tasks;

import android.text.Spannable;

import app.databinding.FeedBinding;

/**
 * Puts a text (a comment to edit, or the mention a reply starts with) into the input of a feed
 * screen, with the cursor after it. kind 1 is the comments input.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final FeedBinding binding;
    public final Spannable text;

    public IndexedRunnable(int kind, FeedBinding binding, Spannable text) {
        this.kind = kind;
        this.binding = binding;
        this.text = text;
    }

    @Override
    public final void run() {
        this.binding.mentionsEditText.setText(this.text);
        this.binding.mentionsEditText.setSelection(this.binding.mentionsEditText.length());
    }
}
