/*
 * A fixed-size grid of byte cells addressed by column then row, with a text dump of its contents.
 */
package app.grid;

import java.lang.reflect.Array;

public final class BitMatrix {
    public final int width;
    public final int height;

    public final byte[][] cells;

    public BitMatrix(int i, int i2) {
        // Storage is row-major, cells[row][column], so a 3-wide, 2-high matrix has two rows of
        // three bytes each; a negative size throws NegativeArraySizeException.
        this.cells = (byte[][]) Array.newInstance((Class<?>) byte.class, i2, i);
        this.width = i;
        this.height = i2;
    }

    public final byte get(int i, int i2) {
        return this.cells[i2][i];
    }

    /**
     * The int is narrowed to a byte, so 257 is stored as 1 and 255 as -1.
     */
    public final void set(int i, int i2, int i3) {
        this.cells[i2][i] = (byte) i3;
    }

    public final void setBoolean(int i, int i2, boolean value) {
        this.cells[i2][i] = (byte) (value ? 1 : 0);
    }

    @Override
    public final String toString() {
        int i = this.height;
        int i2 = this.width;
        StringBuilder sb = new StringBuilder(((i2 * 2) * i) + 2);
        for (int i3 = 0; i3 < i; i3++) {
            for (int i4 = 0; i4 < i2; i4++) {
                byte b = this.cells[i3][i4];
                // A cell holding 0 prints " 0", a cell holding 1 prints " 1", and any other value
                // prints two spaces.
                sb.append(b != 0 ? b != 1 ? "  " : " 1" : " 0");
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
