/*
 * Abstract holder of per-instance GL scratch arrays: two size and offset slots, two 16-float
 * matrices and one handle.
 */
package app.util4;

public abstract class GlBuffers
{
    public int[] sizes = new int[2];
    public int[] offsets = new int[2];
    public float[] matrixA = new float[16];
    public float[] matrixB = new float[16];
    public int[] handles = new int[1];
}
