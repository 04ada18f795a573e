package taxonomy

import java.io.File

/** Where the downloaded taxonomy is kept (taxonomy.json in the cache directory); the file may be missing. */
class TaxonomyCache(@JvmField val file: File)
