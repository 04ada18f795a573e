/*
 * Cloneable a7.e_2 subclass that holds the cutout's left, top, right, bottom and radius as floats.
 */
package app.bottombar;

public final class BottomAppBarCutoutState extends a7.e_2 implements Cloneable {

  public float cutoutLeft;
  public float cutoutTop;
  public float cutoutRight;
  public float cutoutBottom;
  public float cutoutRadius;
}
