/*
 * Function bound to ArticleWebView.openMedia. For a message map it looks up the referenced media
 * item and launches ArticleOpenMediaContinuation to open it. The one exception is an image whose
 * data marks it as having a link: then it only logs a warning. With no article context nothing
 * happens, and the result is always Unit.
 */
package app.article.bridge;

import android.util.Log;

import com.renmetix.androidcore.engine.article.ArticleWebView;

import java.util.Iterator;
import java.util.Map;

import app.article.blocks.MediaImage;
import app.article.blocks.MediaItem;
import app.json.JsonMapKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ci.Intrinsics;

import context.ArticleContext;

import kotlin.Unit;

import rk.k1;
import rk.r1_2;

public final class OpenMediaHandler extends FunctionReferenceImpl implements Function1 {
    public OpenMediaHandler(ArticleWebView articleWebView) {
        super(1, articleWebView, ArticleWebView.class, "openMedia", "openMedia(Ljava/util/Map;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Map p0 = (Map) obj;
        Intrinsics.g(p0, "p0");
        ArticleWebView articleWebView = (ArticleWebView) this.receiver;
        ArticleContext articleContext = articleWebView.getArticleContext();
        if (articleContext != null) {
            // A missing id, or one that qk.o.p0 cannot turn into a number, skips the link check
            // and still opens the media.
            String mediaItemId = JsonMapKt.selectValue("mediaItemId", p0, true).getAs(String.class, true);
            int lazyFlag = 0;
            if (mediaItemId != null) {
                Number valueOf = qk.o.p0(mediaItemId);
                if (valueOf != null) {
                    int id = valueOf.intValue();
                    // Linear search for the first item whose non-null id equals the parsed value;
                    // items with a null id never match.
                    Iterator<MediaItem> iter = articleContext.getArticle().getMediaItems().iterator();
                    MediaItem mediaItem;
                    while (true) {
                        if (!iter.hasNext()) {
                            mediaItem = null;
                            break;
                        }
                        mediaItem = iter.next();
                        Integer itemId = mediaItem.id;
                        if (itemId != null && itemId.intValue() == id) {
                            break;
                        }
                    }
                    MediaItem img = mediaItem;
                    // Only images are checked. A found item of another kind, or no match at all,
                    // goes straight to the launch.
                    if (img != null && (img instanceof MediaImage)) {
                        Boolean hasLink = JsonMapKt.selectValue("hasLink", ((MediaImage) img).data, true).getAs(Boolean.class, true);
                        boolean z;
                        // A missing hasLink counts as false. Example: mediaItemId "7" where item 7
                        // is an image with hasLink true logs the warning, and nothing opens.
                        if (hasLink == null) {
                            z = false;
                        } else {
                            z = hasLink.booleanValue();
                        }
                        if (z) {
                            Log.w("ArticleWebView", "This ImageMediaItem has a link...not handling it");
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
            // 2 & 1 is 0, so the dispatcher stays vk.l_2.a; 2 & 2 is nonzero, so start is 1 and an
            // r1_2 coroutine runs the continuation.
            kotlin.coroutines.CoroutineContext dispatcher = vk.l_2.a;
            ArticleOpenMediaContinuation block = new ArticleOpenMediaContinuation(articleContext, p0, articleWebView, null);
            if ((2 & 1) != 0) {
                dispatcher = uh.g_2.s;
            }
            int start;
            if ((2 & 2) != 0) {
                start = 1;
            } else {
                start = 0;
            }
            kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, dispatcher, true);
            kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = rk.l0_2.a;
            if (coroutineContext != defaultDispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
                coroutineContext = coroutineContext.plus(defaultDispatcher);
            }
            rk.a_2<Unit> coroutine;
            if ((start == 2 ? 1 : lazyFlag) != 0) {
                coroutine = new k1(coroutineContext, block);
            } else {
                coroutine = new r1_2(coroutineContext, true);
            }
            coroutine.k0(start, coroutine, block);
        }
        return Unit.INSTANCE;
    }
}
