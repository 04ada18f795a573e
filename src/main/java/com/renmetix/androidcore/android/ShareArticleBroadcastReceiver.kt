/*
 * Receives the broadcast sent after an article is shared and records a share_article analytics
 * event. The article, source and optional channel ids come from intent extras, and the package of
 * the chosen target, from EXTRA_CHOSEN_COMPONENT, becomes the referer. The event text is built
 * inline and stored through Analytics on a background coroutine.
 */
package com.renmetix.androidcore.android

import analytics.Analytics
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.renmetix.androidcore.engine.database.CoreDatabase
import table.AnalyticsEvents as JsonEventFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.settings2.EncryptedPreferences

class ShareArticleBroadcastReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let{
            val articleId = it.getLongExtra("ARTICLE_ID", 0L)
            val sourceId = it.getLongExtra("SOURCE_ID", 0L)

            var collectionId: Long? = it.getLongExtra("CHANNEL_ID", 0L)
            val referer = it.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)

            // A missing id falls back to 0, so a share without an article id or a source id is
            // dropped.
            if (articleId <= 0L || sourceId <= 0) return
            // A value of 0 means there is no channel. For example, CHANNEL_ID 7 adds collection 7,
            // while 0 (turned into null here) or -1 adds no collection fields.
            collectionId?.let{ value ->
                if(value == 0L) collectionId = null
            }
            context?.let { c->
                val db = CoreDatabase.getInstance(c, EncryptedPreferences.EncryptedPreferencesFactory.create(c))
                val analytics = Analytics(db, null, c)
                GlobalScope.launch {
                    // If no target component was reported, the referer is written as the text null
                    // inside quotes.
                    analytics.add(JsonEventFactory.create("""
      "type": "share_article",
      "referer": "${referer?.packageName}",
      "item": $articleId,
      "source": $sourceId,
      "item_type": "platform_article",
      "source_type": "platform_source"${if (collectionId != null && collectionId != -1L) """,
        "collection": $collectionId,
        "collection_type": "platform_channel"
      """.trimIndent() else ""}
    """.trimIndent(), "event"), false)
                }
                }
        }
    }
}
