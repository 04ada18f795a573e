package rendering;

/**
 * What handles the models of one model class (ModelMap keeps one per class).
 */
public interface ModelRenderer {
}
