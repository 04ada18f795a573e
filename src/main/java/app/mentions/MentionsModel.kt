/*
 * Turns typed @-queries into paged profile suggestions and turns stored mention data into spans,
 * in both directions. Each distinct token set on queryTokens passes through cells, which cancels
 * the previous search job and starts a liveData block. For '@' tokens, when mentions are enabled
 * both here and in app config, that block runs search and emits its paged result. search picks a
 * contact query by collection type and name-sort setting, and it caches the profiles context and
 * search-results collection in fields across calls. mentionSpans reads MentionSpan ranges out of
 * input, while linkify rebuilds such spans plus URL spans from a string and item ranges.
 */
package app.mentions

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.Patterns
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.article.FeedSection
import app.article.ProfileCollection
import app.config.HttpUtils
import app.content.BasicProfile
import app.mentions.items.LinkMention
import app.mentions.items.MentionItem
import app.mentions.items.ProfileItem
import app.mentions.items.ProfileMention
import app.mentions.items.TagItem
import app.mentions.items.TagMention
import app.theme2.StyleResolver
import app.theme2.StyleKey
import app.ui.SingleLiveEvent
import app.livedata.setValueSafely as postOrSet
import app.mentions2.MentionSpan
import com.linkedin.android.spyglass.mentions.MentionSpanConfig
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import context.BasicProfileContext
import context.ContextNode
import context.ProfileCollectionContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * When mentionsEnabled is false, cells never emits and linkify adds only link spans;
 * coroutineScope supplies the context each search block runs in.
 */
class MentionsModel(
    private val context: ContextNode,
    private val mentionsEnabled: Boolean,
    private val compact: Boolean,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Looked up on the first search and kept; while it stays null, search returns null and no
     * suggestions appear.
     */
    private var profileCollectionContext: ProfileCollectionContext? = null
    /**
     * Filled on the first non-empty query in a connections collection, then reused so remote
     * results always land in one collection; an empty query clears it.
     */
    private lateinit var searchResultsCollection: ProfileCollection
    /**
     * Snapshot source for mentionSpans; while null, mentionSpans is null.
     */
    var input: Editable? = null

    // Keeps input up to date with the text field it is added to
    val textWatcher = MentionsTextWatcher(this)


    /**
     * Raised when an '@' search starts.
     */
    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoadingLive: LiveData<Boolean> = _isLoading
    val spanSource = SingleLiveEvent<Mentionable>()
    /**
     * Job of the current search; each distinct token replaces it so a stale search stops.
     */
    private var job: Job = Job()

    val mentionStore: MentionsRowsAdapter by lazy {
        MentionsRowsAdapter(context)
    }

    /**
     * Reading this creates the lazy mentionStore, which doubles as the style resolver.
     */
    private val styleResolver: StyleResolver get() = mentionStore

    /**
     * Shared by the tokenizer and minQueryLength so both agree on when a query starts.
     */
    private val tokenizerThreshold: Int = 1

    /**
     * Uses '@' as the explicit character and space, period or the line separator as word breaks.
     */
    val formatter: WordTokenizer by lazy { WordTokenizer(WordTokenizerConfig(System.getProperty("line.separator"), tokenizerThreshold, 4, "@", " .${System.getProperty("line.separator")}")) }

    /**
     * Setting a token here drives cells; a null or non-'@' token yields no search.
     */
    val queryTokens = MutableLiveData<QueryToken?>()

    // A query is searched from this many characters on
    @JvmField val minQueryLength = tokenizerThreshold

    // Whether the suggestions list shows; a picked suggestion hides it
    @JvmField val suggestionsVisible = MutableLiveData<Boolean>(false)

    // A picked profile is mentioned by its ruid when set, else by its uid
    @JvmField var mentionByRuid = false

    val queryReceiver: ProfileSuggestionsProvider by lazy { ProfileSuggestionsProvider(this) }
    val suggestionsManager: MentionsSuggestionsManager by lazy { MentionsSuggestionsManager(this) }

    /**
     * Text color and selected background both come from MENTION_COLOR when defined; if it returns
     * -1, text falls back to #00a0dc and background to #0077b5.
     */
    val mentionSpanConfig by lazy {
        val defaultTextColor = Color.parseColor("#00a0dc")
        val defaultSelectedBackgroundColor = Color.parseColor("#0077b5")
        // -1 means the style defines no mention color
        val mentionColor = styleResolver.getColor(StyleKey.MENTION_COLOR)
        val textColor = if (mentionColor != -1) mentionColor else defaultTextColor
        val selectedMentionColor = styleResolver.getColor(StyleKey.MENTION_COLOR)
        val selectedBackgroundColor = if (selectedMentionColor != -1) selectedMentionColor else defaultSelectedBackgroundColor
        MentionSpanConfig(textColor, 0, -1, selectedBackgroundColor)
    }

    /**
     * Search results page 50 contacts at a time without placeholders.
     */
    private val pagingConfig = Config(pageSize = 50, enablePlaceholders = false)

    val cells: LiveData<PagedList<MentionCellItem>>

    val mentionSpans: ArrayList<MentionItem>?
        get() {
            val editable = input ?: return null
                return ArrayList<MentionItem>().also {
                    it.addAll(SpannableStringBuilder(editable).let { spannedString ->
                        spannedString.getSpans(0, spannedString.length, MentionSpan::class.java).mapNotNull { span ->
                            listOf(spannedString.getSpanStart(span), spannedString.getSpanEnd(span)).let {
                                // Link and other mention types map to null and are dropped by
                                // mapNotNull.
                                when (val mention = span.mention) {
                                    is ProfileMention -> ProfileItem(mention.uid, it)
                                    is TagMention -> TagItem(mention.tag, it)
                                    else -> null
                                }
                            }
                        }
                    })
                }
            }

    init {
        // distinctUntilChanged keeps a repeated identical token from restarting the search.
        cells = queryTokens.distinctUntilChanged().switchMap { queryToken ->
            job.cancel()
            job = Job()
            liveData<PagedList<MentionCellItem>>(coroutineScope.coroutineContext + Dispatchers.IO + job) {
                // Returning without emitting leaves cells on its last list.
                if (!mentionsEnabled) return@liveData
                if (queryToken == null || queryToken.explicitChar != '@' || !context.getAppConfig().getObvaVexConfiguration().isMentionsEnabled()) {
                    return@liveData
                }
                _isLoading.postOrSet(true)
                // Runs on IO with the job above, so a newer token cancels it.
                val data = search(queryToken.keywords)
                // search gives null when no profiles collection context exists.
                if (data != null) {
                    // emitSource forwards every later update of the paged list.
                    emitSource(data)
                }
            }
        }
    }


    /**
     * Returns null as soon as a mention is neither TagItem nor ProfileItem, because that return
     * leaves linkify itself. isMeta picks the span class with click handling.
     */
    fun linkify(str: String, mentions: List<MentionItem>?, isMeta: Boolean): SpannableString? {
        val spannableString = SpannableString(str)

            // URLs are spanned first; mention spans are added over the same string afterwards.
            val webMatcher = Patterns.WEB_URL.matcher(str)
            while (webMatcher.find()) {
                spannableString.setSpan(if (isMeta) MetaEntitySpan(LinkMention(webMatcher.group()), mentionSpanConfig)
                else MentionSpan(LinkMention(webMatcher.group()), mentionSpanConfig), webMatcher.start(), webMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            if (mentionsEnabled) {
                mentions?.forEach { mention ->
                    try {
                        // range is [start, end) with end exclusive; for "hi @Ann" with [3, 7], the
                        // name is "@Ann".
                        val start = mention.range.first()
                        val end = mention.range[1]
                        val name = str.substring(startIndex = mention.range.first(), endIndex = mention.range[1])
                        val mentionValue = when (mention) {
                            is TagItem -> TagMention(mention.value, name = name)
                            is ProfileItem -> ProfileMention(mention.value, name = name)
                            else -> return null
                        }
                        spannableString.setSpan(if (isMeta) MetaEntitySpan(mentionValue, mentionSpanConfig) else MentionSpan(mentionValue, mentionSpanConfig), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                        Log.e("CommentCellItem", "Error creating mention span", e)
                    }
                }
            }


        return spannableString
    }

    /**
     * Picks a contact source by query, collection type and sort order, then pages it as cells.
     */
    suspend fun search(query: String?): LiveData<PagedList<MentionCellItem>>? {
        if (profileCollectionContext == null) {
            profileCollectionContext = context.getAppConfig().getObvaVexConfiguration().getProfilesCollectionContext(context.rootContext)
        }

        val pccontext = profileCollectionContext ?: return null
        // Holds the current user's uid, or nothing with no user, and is passed to every contact
        // query.
        val uid = listOfNotNull(context.getCurrentUser()?.uid)

        val source = if (!query.isNullOrEmpty()) {
            // Connections also start a remote profile search into searchResultsCollection, and the
            // query then spans both collections.
            if (pccontext.collection.type == FeedSection.CONNECTIONS) {
                if (!::searchResultsCollection.isInitialized) {
                    searchResultsCollection = context.getDatabase().profileCollectionDao.getSearchResults()
                }
                context.rootContext.services.app.pushRegistry.searchProfiles(query, null, false, true, searchResultsCollection)
                if (context.getAppConfig().getObvaVexConfiguration().isSortOnFirstName() == true) {
                    // The query is wrapped in asterisks, so "ann" is searched as "*ann*".
                    context.getDatabase().contactDao.getCollectionContactsForSearch(pccontext.collection.id, searchResultsCollection.id, "*$query*", uid)
                } else {
                    context.getDatabase().contactDao.getCollectionContactsForSearchByLastName(pccontext.collection.id, searchResultsCollection.id, "*$query*", uid)
                }

            } else if (context.getAppConfig().getObvaVexConfiguration().isSortOnFirstName() == true) {
                context.getDatabase().contactDao.getContactsForSearch(pccontext.collection.id, "*$query*", uid)
            } else {
                context.getDatabase().contactDao.getContactsForSearchByLastName(pccontext.collection.id, "*$query*", uid)
            }
        } else {
            // An empty or null query discards stored search results and lists the whole collection
            // instead.
            if (::searchResultsCollection.isInitialized) {
                context.getDatabase().contactDao.clearCollection(searchResultsCollection.id)
            }
            if (context.getAppConfig().getObvaVexConfiguration().isSortOnFirstName() == true) {
                context.getDatabase().contactDao.getContactsByIds(pccontext.collection.id, uid)
            } else {
                context.getDatabase().contactDao.getContactsSync(pccontext.collection.id, uid)
            }
        }
        // Each contact becomes a cell bound to this model and the profiles context.
        return source.map { contact -> MentionCellItem(contact, pccontext, this) }.toLiveData(pagingConfig)
    }

    /**
     * On click, a ProfileMention opens the profile by uid, a TagMention opens a profile whose ruid
     * is the tag, and a LinkMention opens its URL if it parses. Anything else does nothing. Work
     * runs on GlobalScope, outside coroutineScope.
     */
    inner class MetaEntitySpan(mention: Mentionable, config: MentionSpanConfig) : MentionSpan(mention, config) {
        override fun onClick(widget: View) {
            val m = mention
            if (m is ProfileMention) {
                val profileContext = BasicProfileContext(BasicProfile(uid = m.uid), context)
                GlobalScope.launch {
                    context.createDataSource().handleSelect(profileContext, widget, true)
                }
                return
            } else {
                if (m is TagMention) {
                    val profileContext = BasicProfileContext(BasicProfile(ruid = m.tag), context)
                    GlobalScope.launch {
                        context.createDataSource().handleSelect(profileContext, widget, true)
                    }
                    return
                } else {
                    if (m is LinkMention) {
                        val uri = HttpUtils.parseUrl(m.url)
                        if (uri != null) {
                            GlobalScope.launch {
                                context.createDataSource().handleSelectOnExternalUrl(uri, widget)
                            }
                            return
                        }
                    }
                }
            }

        }
    }
}
