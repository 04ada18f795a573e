// com.google.android.material.shape.EdgeTreatment.
package a7;

import com.google.android.material.shape.EdgeTreatment;

/**
 * Overrides nothing, so every edge is drawn by EdgeTreatment's own methods.
 */
public class e_2 extends EdgeTreatment {
}
