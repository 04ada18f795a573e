package gradient;

/**
 * The gradient directions a style's "gradientDirection" can name, kept as ints 1 to 4 (see
 * enums.IntEnums). 1, towards the bottom, is the default.
 */
public final class GradientDirections {
    public static final int DOWN = 1;
    public static final int UP = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;

    private GradientDirections() {
    }

    // The config name of a direction
    public static String label(int direction) {
        switch (direction) {
            case DOWN:
                return "down";
            case UP:
                return "up";
            case LEFT:
                return "left";
            case RIGHT:
                return "right";
            default:
                throw new IllegalArgumentException("No gradient direction " + direction);
        }
    }
}
