package taxonomy

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The taxonomy as the app reads it back from taxonomy.json in the cache directory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until CoreApplication compiles
class TaxonomyRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun refreshReadsTheCachedEntriesAndGroupsThemByTagType() {
        val file = File(folder.root, "taxonomy.json")
        file.writeText(
            """[{"label":"Dutch","tag":"nl","tagtype":"variationLanguage"},
               {"label":"Pilots","tag":"pilot","tagtype":"function"},
               {"label":"English","tag":"en","tagtype":"variationLanguage"}]"""
        )
        val repository = TaxonomyRepository(TaxonomyCache(file))

        repository.refresh()

        assertEquals(listOf("nl", "en"), repository.cached!!.entriesFor("variationLanguage").map { it.tag })
        assertEquals(listOf("Pilots"), repository.cached!!.entriesFor("function").map { it.label })
    }

    @Test
    fun refreshWithoutACacheFileLeavesNoTaxonomy() {
        val repository = TaxonomyRepository(TaxonomyCache(File(folder.root, "taxonomy.json")))
        repository.cached = Taxonomy(emptyList())

        repository.refresh()

        assertNull(repository.cached)
    }
}
