package modelkinds;

/**
 * The kinds of base model a model (ModelBase) can stand on; ModelBase keys its tables by them.
 */
public enum ModelKind {
}
