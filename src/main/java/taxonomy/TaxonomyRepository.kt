package taxonomy

import com.renmetix.androidcore.engine.taxonomy.TaxonomyEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Holds the taxonomy read from its cache file. ContextNode.loadTaxonomy fills cached on first use;
 * refresh drops it and reads the file again, after a sync has written a new one.
 */
class TaxonomyRepository(@JvmField val cache: TaxonomyCache?) {
    @JvmField
    var cached: Taxonomy? = null

    fun refresh() {
        cached = null
        val file = cache?.file ?: return
        if (file.exists()) {
            cached = parser.parse(file.readText())?.let { Taxonomy(it) }
        }
    }

    /** Reads the cached JSON list of taxonomy entries. */
    class Parser {
        private val adapter: JsonAdapter<List<TaxonomyEntry>> = Moshi.Builder().build()
            .adapter(Types.newParameterizedType(List::class.java, TaxonomyEntry::class.java))

        fun parse(json: String): List<TaxonomyEntry>? = adapter.fromJson(json)
    }

    companion object {
        @JvmField
        val parser = Parser()
    }
}
