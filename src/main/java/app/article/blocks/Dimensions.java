package app.article.blocks;

/**
 * Exposes an item's height and width as integers.
 */
public interface Dimensions {
	int getHeight();

	int getWidth();
}
