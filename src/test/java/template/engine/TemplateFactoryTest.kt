package template.engine

import io.pebbletemplates.pebble.cache.tag.ConcurrentMapTagCache
import io.pebbletemplates.pebble.cache.template.ConcurrentMapTemplateCache
import io.pebbletemplates.pebble.error.LoaderException
import io.pebbletemplates.pebble.extension.ExtensionRegistry
import io.pebbletemplates.pebble.extension.core.CoreExtension
import io.pebbletemplates.pebble.extension.escaper.EscaperExtension
import io.pebbletemplates.pebble.lexer.Syntax
import io.pebbletemplates.pebble.loader.StringLoader
import io.pebbletemplates.pebble.parser.ParserOptions
import io.pebbletemplates.pebble.template.EvaluationOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.StringWriter
import java.util.Locale

/** The app's template factory (article pages, welcome bar) builds templates from template text and renders them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until CoreApplication compiles
class TemplateFactoryTest {
    private fun factory(loader: StringLoader? = StringLoader()) = TemplateFactory(
        loader, Syntax.Builder().build(), Locale.ENGLISH, ConcurrentMapTagCache(), ConcurrentMapTemplateCache(),
        ExtensionRegistry(listOf(CoreExtension(), EscaperExtension())), ParserOptions(), EvaluationOptions(false, null)
    )

    @Test
    fun rendersArticlePageTemplateWithEscapedAndRawParts() {
        val template = factory().getTemplate(
            "<h1>{{ title }}</h1>{{ body | raw }}{% for m in meta %}<i>{{ m }}</i>{% endfor %}"
        )
        val out = StringWriter()
        template.write(out, mapOf("title" to "Q&A", "body" to "<p>Text</p>", "meta" to listOf("a", "b")))
        assertEquals("<h1>Q&amp;A</h1><p>Text</p><i>a</i><i>b</i>", out.toString())
        // The welcome bar renders through the same template by its short form.
        val bar = StringWriter()
        factory().getTemplate("{{ user }}").a(bar, mapOf("user" to "Ann"))
        assertEquals("Ann", bar.toString())
    }

    @Test
    fun templatesAreCachedBySourceKeyAndNullNameGivesNull() {
        val factory = factory()
        assertSame(factory.getTemplate("{{ a }}"), factory.getTemplate("{{ a }}"))
        assertNull(factory.getTemplate(null))
        assertNull(factory(loader = null).getTemplate(null))
        assertThrows(LoaderException::class.java) { factory(loader = null).getTemplate("{{ a }}") }
    }
}
