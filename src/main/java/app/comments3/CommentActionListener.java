/*
 * Declares the two comment actions a listener handles: reporting, and deleting with a hard-delete
 * flag.
 */
package app.comments3;

import context.CommentContext;

public interface CommentActionListener {
    void onReport(CommentContext comment);

    void onDelete(CommentContext comment, boolean hardDelete);
}
