/*
 * Wraps a PositionalDataSource of MessageWithSender and forwards every call to it, changing only
 * the initial load. Range loads, invalidation, and adding or removing invalidation callbacks all
 * go straight to the delegate. So invalidating the wrapper invalidates the delegate, and callbacks
 * registered through the wrapper are held by the delegate.
 */
package app.messenger;

import app.content.MessageWithSender;

import androidx.paging.DataSource;
import androidx.paging.PositionalDataSource;

public final class InvalidatingPageSource extends PositionalDataSource<MessageWithSender> {
    public final PositionalDataSource<MessageWithSender> delegate;

    public InvalidatingPageSource(final PositionalDataSource<MessageWithSender> delegate) {
        this.delegate = delegate;
    }

    // Always loads from position 0, so the whole range up to the requested end comes in one page.
    @Override
    public final void loadInitial(PositionalDataSource.LoadInitialParams params, PositionalDataSource.LoadInitialCallback<MessageWithSender> callback) {
        // For example, a requested start of 40 with a load size of 20 gives end 60. The delegate
        // then gets start 0, load size 60 and page size 60, covering items 0 to 59, and the
        // placeholders setting passes through unchanged.
        int end = params.requestedStartPosition + params.requestedLoadSize;
        PositionalDataSource.LoadInitialParams newParams = new PositionalDataSource.LoadInitialParams(0, end, end, params.placeholdersEnabled);
        delegate.loadInitial(newParams, callback);
    }

    @Override
    public final void loadRange(PositionalDataSource.LoadRangeParams params, PositionalDataSource.LoadRangeCallback<MessageWithSender> callback) {
        delegate.loadRange(params, callback);
    }

    @Override
    public final void removeInvalidatedCallback(DataSource.InvalidatedCallback onInvalidatedCallback) {
        delegate.removeInvalidatedCallback(onInvalidatedCallback);
    }

    @Override
    public final void addInvalidatedCallback(DataSource.InvalidatedCallback onInvalidatedCallback) {
        delegate.addInvalidatedCallback(onInvalidatedCallback);
    }

    @Override
    public final void invalidate() {
        delegate.invalidate();
    }
}
