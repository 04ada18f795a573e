// com.google.zxing.common.BitMatrix (final in the library, so this holds its values): s is the width, t the height,
// u the row size in ints and v the packed bits, row after row
package y9;

import com.google.zxing.common.BitMatrix;

public final class b_2 {
    public final BitMatrix r;
    public final int s;
    public final int t;
    public final int u;
    public final int[] v;

    public b_2(BitMatrix matrix) {
        this.r = matrix;
        this.s = matrix.getWidth();
        this.t = matrix.getHeight();
        this.u = matrix.getRowSize();
        this.v = new int[u * t];
        for (int y = 0; y < t; y++) {
            System.arraycopy(matrix.getRow(y, null).getBitArray(), 0, v, y * u, u);
        }
    }
}
