/*
 * Opens the system share chooser for the given share intent once the activity is ready, and asks
 * to be told which target the user picked. That callback is a broadcast to
 * ShareArticleBroadcastReceiver carrying the article id, source id and channel id of the shared
 * article. The broadcast is wrapped in a PendingIntent, whose IntentSender is handed to the
 * chooser.
 */
package content.navigation;

import android.app.PendingIntent;
import android.content.Intent;

import app.ui.ActivityReadyCallback;
import com.renmetix.androidcore.CoreActivity;
import com.renmetix.androidcore.android.ShareArticleBroadcastReceiver;
import context.ArticleContext;

public final class ShareArticleAction implements ActivityReadyCallback {

    /**
     * Provides the ids placed in the callback broadcast, not the content being shared.
     */
    public final ArticleContext source;

    public final Intent intent;

    public ShareArticleAction(
            final ArticleContext source,
            final Intent intent
    ) {
        super();
        this.source = source;
        this.intent = intent;
    }

    @Override
    public final void onActivityReady(final CoreActivity activity) {
        // This local intent is the callback broadcast, while the intent field is the content that
        // gets shared.
        Intent intent = new Intent(
                activity,
                ShareArticleBroadcastReceiver.class
        );
        intent.putExtra("ARTICLE_ID", source.getArticle().getId());
        intent.putExtra("SOURCE_ID", source.getArticle().getSourceId());
        intent.putExtra("CHANNEL_ID", source.getArticle().getChannelId());
        // Mutable, so the chooser can add the chosen component (EXTRA_CHOSEN_COMPONENT). With
        // request code 3 fixed, a later share replaces the extras of the earlier one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                activity,
                3,
                intent,
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );
        // The chooser has no title, and the pending intent's sender is notified once a target is
        // chosen.
        activity.startActivity(
                Intent.createChooser(
                        this.intent,
                        null,
                        pendingIntent.getIntentSender()
                )
        );
    }
}
