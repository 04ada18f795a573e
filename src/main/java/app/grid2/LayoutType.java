package app.grid2;

/**
 * The possible layouts of a grid, each wrapping its string name.
 */
public enum LayoutType {

    COLUMNS("columns"),

    ROWS("rows"),

    /**
     * Multi-word API names are camel case, e.g. "reversedLinear", so lowercasing the constant name
     * does not give them.
     */
    REVERSED_LINEAR("reversedLinear"),

    FLEX_BOX("flexBox"),

    CAROUSEL("carousel"),

    BRICKS("bricks"),

    BAR("bar"),

    CARDS("cards");

    /**
     * Constructor for the [LayoutType] enum, wraps the layout name
     *
     * @param apiName the associated layout string
     */
    private LayoutType(String apiName) { this.apiName = apiName; }

    /** The string name of the layout */
    public final String apiName;

}
