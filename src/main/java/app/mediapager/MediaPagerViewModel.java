/*
 * Builds the pages of a media pager from its navigation parameters and keeps the navigation bar
 * config in pageState. Each time a page scrolls, a "position/count" title is pushed into that
 * config. resolveItems picks its source from the "type" parameter: a link branch finds an image by
 * its URL in the article, and an id branch finds an image or gallery by media id. When that fails,
 * it falls back to the "conversationMedia" list and then to rh.v_2.s. The items are rebuilt on
 * every call rather than stored.
 */
package app.mediapager;

import android.net.Uri;

import androidx.lifecycle.a1_2;
import androidx.viewpager2.widget.ViewPager2;

import app.article.Article2;

import app.article.blocks.MediaGallery;
import app.article.blocks.MediaImage;
import app.article.blocks.MediaItem;
import app.article.blocks.MediaType;

import app.json.JsonMapKt;

import app.messages.MessageTypes;

import app.navbar.BarStyle;
import app.navbar.NavigationBarConfig;

import app.theme2.StyleKey;
import app.theme2.StyleResolver;

import app.ui.BaseViewModel;

import ci.i_2;

import context.ArticleContext;
import context.ContextNode;

import h7.u0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import qk.o;

import r.g_2;

public final class MediaPagerViewModel extends BaseViewModel {
    public final ThemeColorProvider themeColorProvider;
    public final Map<String, Object> params;
    public final ContextNode player;
    /**
     * Replaced with a copy on each scroll, then passed with getMutableItems() to a1_2.i.
     */
    public NavigationBarConfig pageState;
    public final PageChangeCallback pageChangeCallback = new PageChangeCallback();
    public boolean loaded;

    public MediaPagerViewModel(ContextNode player, Map<String, ? extends Object> params) {
        super(player);
        this.player = player;
        this.params = (Map<String, Object>) params;
        BarStyle downArrowBackgroundTint = new BarStyle(this.player);
        this.themeColorProvider = new ThemeColorProvider(this.player);
        this.pageState = new NavigationBarConfig(null, null, null, false, rh.v_2.s, downArrowBackgroundTint, null, null, null, false, 1991);
        a1_2.i(this.getMutableItems(), this.pageState);
    }

    /**
     * Aliases the body text color to the light text color.
     */
    public static final class ThemeColorProvider extends StyleResolver {
        @Override
        public final Map<StyleKey, StyleKey> getAliases() {
            return u0_2.C(new kotlin.Pair<>(StyleKey.BODY_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR));
        }

        public ThemeColorProvider(ContextNode context) {
            super(context, null, null);
        }
    }

    public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
        public PageChangeCallback() {
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Runs only when there is more than one page. The title is the 1-based position over
            // the count: position 0 of 3 gives "1/3". The items are rebuilt twice per callback.
            if (MediaPagerViewModel.this.resolveItems().size() > 1) {
                MediaPagerViewModel vm = MediaPagerViewModel.this;
                vm.pageState = NavigationBarConfig.copy(vm.pageState, null, (position + 1) + "/" + MediaPagerViewModel.this.resolveItems().size(), null, false, 2045);
                MediaPagerViewModel vm2 = MediaPagerViewModel.this;
                a1_2.i(vm2.getMutableItems(), vm2.pageState);
            }
        }
    }

    public final int getTargetIndex() {
        Double asDouble;
        Map<String, Object> map = this.params;
        // A "targetIndex" of 2.0 gives 2. Missing parameters or a non-number value give 0.
        return (map == null || (asDouble = JsonMapKt.selectValue("targetIndex", map, true).castTo(Double.class, false)) == null) ? 0 : (int) asDouble.doubleValue();
    }

    public final List<MediaPageItem> resolveItems() {
        int link;
        Map<String, Object> map = this.params;
        // Without parameters, type stays null, link stays 0, and no branch below is taken.
        String stringValue = map != null ? JsonMapKt.selectValue("type", map, true).castTo(String.class, false) : null;
        int[] types = g_2.d(4);
        int length = types.length;
        int i = 0;
        // link is the first value in g_2.d(4) whose MessageTypes.rawValue equals the type string.
        // It stays 0 when none matches.
        while (true) {
            if (stringValue == null || i >= length) {
                link = 0;
                break;
            }
            int n = types[i];
            if (i_2.b(MessageTypes.rawValue(n), stringValue)) {
                link = n;
                break;
            }
            i++;
        }
        // link 0 gives -1, which matches no case. A case that finds nothing breaks out to the
        // conversationMedia fallback.
        switch (link == 0 ? -1 : LinkTypeMap.lookup[g_2.c(link)]) {
            case 1: {
                String stringValue2 = JsonMapKt.selectValue("link", this.params, true).castTo(String.class, true);
                if (stringValue2 != null) {
                    Uri parse = Uri.parse(stringValue2);
                    if (parse != null) {
                        // The link's "url" query parameter is compared with the coverImageLink of
                        // each MediaImage in the article. The first match becomes a single page.
                        String queryParameter = parse.getQueryParameter("url");
                        if (queryParameter != null) {
                            ContextNode contextNode = this.player;
                            ArticleContext articleContext = contextNode instanceof ArticleContext ? (ArticleContext) contextNode : null;
                            if (articleContext != null) {
                                Article2 article = articleContext.getArticle();
                                if (article != null) {
                                    Iterable mediaItems = article.getMediaItems();
                                    if (mediaItems != null) {
                                        MediaItem mediaItem = null;
                                        for (Object next : mediaItems) {
                                            MediaItem item = (MediaItem) next;
                                            if ((item instanceof MediaImage) && i_2.b(((MediaImage) item).coverImageLink, queryParameter)) {
                                                mediaItem = item;
                                                break;
                                            }
                                        }
                                        if (mediaItem != null) {
                                            return c9.g_2.K(new MediaPageItem((MediaImage) mediaItem, null));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                String stringValue3 = JsonMapKt.selectValue("mediaItemId", this.params, true).castTo(String.class, true);
                if (stringValue3 != null) {
                    // An id that o.p0 cannot read gives null and falls through to the fallback.
                    Number p0 = o.p0(stringValue3);
                    if (p0 != null) {
                        int intValue = p0.intValue();
                        ContextNode contextNode2 = this.player;
                        ArticleContext articleContext2 = contextNode2 instanceof ArticleContext ? (ArticleContext) contextNode2 : null;
                        if (articleContext2 != null) {
                            Article2 article2 = articleContext2.getArticle();
                            if (article2 != null) {
                                Iterable mediaItems2 = article2.getMediaItems();
                                if (mediaItems2 != null) {
                                    MediaItem mediaItem2 = null;
                                    for (Object next2 : mediaItems2) {
                                        MediaItem item2 = (MediaItem) next2;
                                        Integer id = item2.id;
                                        // Only an image or a gallery with this id counts, and the
                                        // first one found wins.
                                        if (id != null && id.intValue() == intValue && ((item2 instanceof MediaImage) || (item2 instanceof MediaGallery))) {
                                            mediaItem2 = item2;
                                            break;
                                        }
                                    }
                                    if (mediaItem2 != null) {
                                        List list3;
                                        if (mediaItem2 instanceof MediaImage) {
                                            list3 = c9.g_2.K(new MediaPageItem((MediaImage) mediaItem2, null));
                                        } else {
                                            // A gallery expands to one page per item, each item
                                            // cast to MediaImage.
                                            Iterable items = ((MediaGallery) mediaItem2).items;
                                            ArrayList arrayList = new ArrayList<>(rh.n_2.f0(items, 10));
                                            for (Object obj : items) {
                                                arrayList.add(new MediaPageItem((MediaImage) obj, null));
                                            }
                                            list3 = arrayList;
                                        }
                                        return list3;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
        Map<String, Object> map2 = this.params;
        if (map2 != null) {
            // Each entry's "data" map is turned into an image. Entries without data, or rejected
            // by fromData, are dropped, and every kept page gets skipProxy true.
            List list = (List) JsonMapKt.selectValue("conversationMedia", map2, true).castTo(List.class, true);
            if (list != null) {
                ArrayList<MediaPageItem> arrayList2 = new ArrayList<>();
                for (Map castTo : (Iterable<Map>) list) {
                    Map map3 = JsonMapKt.selectValue("data", castTo, true).castTo(Map.class, true);
                    MediaPageItem mediaPageItem = null;
                    if (map3 != null) {
                        MediaImage image = MediaImage.MediaImageFactory.fromData(map3, MediaType.IMAGE, null);
                        if (image != null) {
                            mediaPageItem = new MediaPageItem(image, u0_2.C(new kotlin.Pair<>("skipProxy", Boolean.TRUE)));
                        }
                    }
                    if (mediaPageItem != null) {
                        arrayList2.add(mediaPageItem);
                    }
                }
                return arrayList2;
            }
        }
        // Reached when no branch produced pages and there is no "conversationMedia" list.
        return rh.v_2.s;
    }

    // Maps the ordinal of the "type" parameter to the branch in resolveItems.
    public static final class LinkTypeMap {
        /**
         * Indexed by g_2.c(link). Slot 2 selects case 1, slot 1 selects case 2, and every other
         * slot holds 0, which matches no case.
         */
        public static final int[] lookup;

        static {
            int[] is = new int[g_2.d(4).length];
            is[2] = 1;
            is[1] = 2;
            lookup = is;
        }
    }
}
