package app.bookmarks;

/**
 * Joins three strings in order, as the media and web bridge code builds URIs and font paths.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
