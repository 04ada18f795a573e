/*
 * Fills a map from model class to renderer using a set of entries. Every Entry uses
 * ModelBase.class as its key, so each put replaces the previous one, and the map holds at most one
 * renderer, taken from the last entry in the set's iteration order.
 */
package model;

import rendering.ModelRenderer;

import java.util.HashMap;
import java.util.Set;

public final class ModelMap {
  public ModelMap(Set<Entry> entries){
    for(Entry entry : entries){
      this.entries.put(entry.modelClass, entry.model);
    }
  }

  public static final class Entry {
    public final Class modelClass;
    public final ModelRenderer model;

    public Entry(ModelRenderer model){
      this.modelClass = ModelBase.class;
      this.model = model;
    }
  }

  /**
   * Field initializers run before the constructor body, so this map already exists when the
   * constructor loop adds to it.
   */
  public final HashMap entries = new HashMap();
}
