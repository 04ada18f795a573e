package descriptors;

/**
 * A numbered, labelled entry (see app.bookmarks.ConfigUtils.putDescriptor).
 */
public final class Descriptor {
    public final int value;
    public final String label;

    public Descriptor(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
