package taxonomy

import com.renmetix.androidcore.engine.taxonomy.TaxonomyEntry

/** The platform's taxonomy: the tag entries, grouped by their tag type when looked up. */
class Taxonomy(val entries: List<TaxonomyEntry>) {
    fun entriesFor(tagType: String): List<TaxonomyEntry> = entries.filter { it.tagType == tagType }

    /** The label of a tag's entry; null when the taxonomy has no entry for it. */
    fun getLabel(tag: String): String? = entries.firstOrNull { it.tag == tag }?.label
}
