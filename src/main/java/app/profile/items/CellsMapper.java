/*
 * Maps each list emitted by a NotificationGroupRow's groups source to h5.a_2.F, run with
 * Dispatchers.IO over a CellsBuilder for that list and row; the row keeps the mapping as cells.
 */
package app.profile.items;

import java.util.List;

import rk.Dispatchers;

public final class CellsMapper<I, O> implements m.a_2 {
    public final NotificationGroupRow row;

    public CellsMapper(NotificationGroupRow notificationGroupRow) {
        this.row = notificationGroupRow;
    }

    @Override
    public final Object apply(Object input) {
        List list = (List) input;
        return h5.a_2.F(Dispatchers.IO, new CellsBuilder(list, this.row, null), 2);
    }
}
