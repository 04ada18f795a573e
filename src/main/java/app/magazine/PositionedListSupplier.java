/*
 * Turns the insert-to-cell map from entriesSupplier into a list of PositionedValue, each pairing
 * an insert's index with its cell. The map is fetched anew on every invoke, and the list follows
 * the map's iteration order, not index order.
 */
package app.magazine;

import app.insert.Insert;
import app.grid2.CellItem;
import kotlin.jvm.functions.Function0;
import ci.j_2;

import java.util.ArrayList;
import java.util.Map;

public final class PositionedListSupplier extends j_2 implements Function0 {
    public final Function0<Map<Insert, CellItem>> entriesSupplier;

    public PositionedListSupplier(Function0<? extends Map<Insert, ? extends CellItem>> entriesSupplier) {
        super(0);
        this.entriesSupplier = (Function0<Map<Insert, CellItem>>) (Function0) entriesSupplier;
    }

    @Override
    public final Object invoke() {
        Map entries = (Map) this.entriesSupplier.invoke();
        ArrayList result = new ArrayList();
        for (Object entry : entries.entrySet()) {
            Insert insert = (Insert) ((Map.Entry) entry).getKey();
            CellItem cellItem = (CellItem) ((Map.Entry) entry).getValue();
            // For example, an insert with index 3 mapped to cell A yields PositionedValue(3, A).
            Integer index = insert.getIndex();
            // Inserts without an index are not placed in the list
            PositionedValue positionedValue = index == null ? null : new PositionedValue(index, cellItem);
            if (positionedValue != null) {
                result.add(positionedValue);
            }
        }
        return result;
    }
}
