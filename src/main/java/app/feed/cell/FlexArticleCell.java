/*
 * An article cell with configurable byline and bottom-bar toolbars. Its style state is a
 * BylineCard built by createViewModel, and getViewModel reads it back to get the lists of
 * ToolbarAction values. Each list is filtered by screenContext.isActionAvailable and mapped in
 * order through toActionItem into buttons, toggles or labels. Bottom-bar lists fall back to
 * COMMENTS and LIKE on the left, and to SHARE and BOOKMARK on the right, when parsing gives null.
 * hasAnyVisibleAction and hasExtraRightAction report whether any available right-side action is
 * not also on the left.
 */
package app.feed.cell;

import android.view.View;

import app.bookmarks.ModeConfig;

import app.feed.card.BylineCard;

import bi.p_2;

import c9.CancellableContinuations;

import ci.i_2;

import com.renmetix.afklmeventapp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;

import o5.g8_2;

import kotlin.Unit;

import rh.CollectionUtils;
import rh.n_2;

import context.ArticleContext;
import context.ContextNode;

import ui.chip.ToolbarAction;
import ui.chip.ToolbarItem;

public class FlexArticleCell extends ArticleCell {
    public final int layoutRes;

    public FlexArticleCell(ArticleContext articleContext, Map<String, ? extends Object> map, kotlin.jvm.functions.Function2<? super View, ? super ContextNode, Unit> function2) {
        super(articleContext, map, function2);
        i_2.g(articleContext, "context");
        this.layoutRes = R.layout.cell_flex_article;
    }

    /**
     * Subclasses override this to change the card type; createStyleState returns it, so the view
     * model and the style state are the same object.
     */
    public BylineCard createViewModel() {
        return new BylineCard(this.screenContext, getStyleMap());
    }

    @Override // app.feed.cell.ArticleCell, app.grid2.CellItem
    public StyleResolver createStyleState() {
        return createViewModel();
    }

    @Override // app.grid2.CellItem
    public int getViewType() {
        return this.layoutRes;
    }

    /**
     * Relies on createStyleState returning a BylineCard; an override that returns another
     * StyleResolver makes this cast throw ClassCastException.
     */
    public final BylineCard getViewModel() {
        return (BylineCard) super.getStyleState();
    }

    public final ToolbarItem toActionItem(ToolbarAction toolbarAction) {
        Icon likeIcon = Icon.LIKE;
        i_2.g(toolbarAction, "it");
        // The mapping depends on the order of the ToolbarAction constants, because it switches on
        // ordinals 0 to 8. Reordering that enum changes which item each action gets, and an
        // ordinal above 8 throws g8_2.
        switch (toolbarAction.ordinal()) {
            case 0:
                return new ToolbarItem.IconButton(Icon.SHARE.toLocalImage(), null, toolbarAction);
            case 1:
                return new ToolbarItem.Toggle(Icon.ADD_TO_BOOKMARKS, toolbarAction);
            case 2:
                return new ToolbarItem.IconButton(Icon.COMMENTS.toLocalImage(), null, toolbarAction);
            case 3:
            case 4:
                // In likes mode 1 the toggle keeps the passed action. In any other mode it carries
                // LIKE_MODERN instead, so ordinals 3 and 4 then give the same toggle.
                return this.screenContext.getLikesConfiguration().getMode() == 1 ? new ToolbarItem.Toggle(likeIcon, toolbarAction) : new ToolbarItem.Toggle(likeIcon, ToolbarAction.LIKE_MODERN);
            case 5: {
                String authorText = getAuthorText();
                // A null author becomes an empty label rather than a null text.
                return new ToolbarItem.Label(authorText != null ? authorText : "", toolbarAction);
            }
            case 6: {
                ArticleContext articleContext = this.screenContext;
                StyleResolver styleState = articleContext.getStyleContext();
                styleState.getClass();
                // The SOURCE_ICON name is looked up first among app-config images for the current
                // dark-mode setting, then among built-in Icon values by iconName. If no name is
                // set, both lookups are skipped and the label path below is used.
                String string = styleState.getString(StyleKey.SOURCE_ICON);
                LocalImageResource localImageResource;
                if (string != null) {
                    localImageResource = articleContext.getAppConfig().getImage(string, articleContext.getSessionStore().darkMode);
                    if (localImageResource == null) {
                        // Fall back to a built-in icon with the same name.
                        Icon[] iconArrValues = Icon.values();
                        int length = iconArrValues.length;
                        int i = 0;
                        Icon icon;
                        while (true) {
                            if (i >= length) {
                                icon = null;
                                break;
                            }
                            icon = iconArrValues[i];
                            if (i_2.b(icon.iconName, string)) {
                                break;
                            }
                            i++;
                        }
                        localImageResource = icon != null ? icon.toLocalImage() : null;
                    }
                } else {
                    localImageResource = null;
                }
                ToolbarItem.IconButton iconButton = null;
                // With an image found, the button carries the localized source title, or an empty
                // string when it is null. Without an image, the same title becomes a plain text
                // label.
                if (localImageResource != null) {
                    String localizedTitle = getLocalizedTitle();
                    iconButton = new ToolbarItem.IconButton(localImageResource, localizedTitle == null ? "" : localizedTitle, toolbarAction);
                }
                if (iconButton != null) {
                    return iconButton;
                }
                String localizedTitle2 = getLocalizedTitle();
                return new ToolbarItem.Label(localizedTitle2 != null ? localizedTitle2 : "", toolbarAction);
            }
            case 7:
                // The caption is ArticleCell's date text, so this label shows the article date.
                return new ToolbarItem.Label(getCaption(), toolbarAction);
            case 8:
                return new ToolbarItem.IconButton(Icon.EDIT.toLocalImage(), null, toolbarAction);
            default:
                throw new g8_2();
        }
    }

    /**
     * Keeps the byline order and drops unavailable actions before mapping, so toActionItem is
     * called only for actions the context allows.
     */
    public ArrayList getLeftActions() {
        Iterable iterableAsIterable = CollectionUtils.asIterable(getViewModel().getLeftBylineItems());
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterableAsIterable) {
            if (this.screenContext.isActionAvailable((ToolbarAction) obj)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(n_2.f0(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(toActionItem((ToolbarAction) it.next()));
        }
        return arrayList2;
    }

    public ArrayList getRightActions() {
        Iterable iterableAsIterable = CollectionUtils.asIterable(getViewModel().getRightBylineItems());
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterableAsIterable) {
            if (this.screenContext.isActionAvailable((ToolbarAction) obj)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(n_2.f0(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(toActionItem((ToolbarAction) it.next()));
        }
        return arrayList2;
    }

    public final kotlin.Pair<List<ToolbarItem>, List<ToolbarItem>> getAllActions() {
        // The first list of the pair is the left side and the second the right side.
        return new kotlin.Pair<>(getLeftActions(), getRightActions());
    }

    public final kotlin.Pair<List<ToolbarItem>, List<ToolbarItem>> getBottomBarActions() {
        BylineCard viewModel = getViewModel();
        viewModel.getClass();
        List<ToolbarAction> listParseBylineItems = viewModel.parseToolbarItems(StyleKey.BOTTOM_BAR_LEFT_ITEMS);
        // Only a null result falls back to the defaults; an empty parsed list is kept and gives no
        // left items.
        if (listParseBylineItems == null) {
            listParseBylineItems = CancellableContinuations.listOf(new ToolbarAction[]{ToolbarAction.COMMENTS, ToolbarAction.LIKE});
        }
        Iterable iterableAsIterable = CollectionUtils.asIterable(listParseBylineItems);
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterableAsIterable) {
            if (this.screenContext.isActionAvailable((ToolbarAction) obj)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(n_2.f0(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(toActionItem((ToolbarAction) it.next()));
        }
        BylineCard viewModel2 = getViewModel();
        viewModel2.getClass();
        List<ToolbarAction> listParseBylineItems2 = viewModel2.parseToolbarItems(StyleKey.BOTTOM_BAR_RIGHT_ITEMS);
        // As on the left, an empty right list is kept, and only null brings in SHARE and BOOKMARK.
        if (listParseBylineItems2 == null) {
            listParseBylineItems2 = CancellableContinuations.listOf(new ToolbarAction[]{ToolbarAction.SHARE, ToolbarAction.BOOKMARK});
        }
        Iterable iterableAsIterable2 = CollectionUtils.asIterable(listParseBylineItems2);
        ArrayList arrayList3 = new ArrayList();
        for (Object obj2 : iterableAsIterable2) {
            if (this.screenContext.isActionAvailable((ToolbarAction) obj2)) {
                arrayList3.add(obj2);
            }
        }
        ArrayList arrayList4 = new ArrayList(n_2.f0(arrayList3, 10));
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            arrayList4.add(toActionItem((ToolbarAction) it2.next()));
        }
        return new kotlin.Pair<>(arrayList2, arrayList4);
    }

    public final boolean hasAnyVisibleAction() {
        BylineCard viewModel = getViewModel();
        viewModel.getClass();
        List<ToolbarAction> listParseBylineItems = viewModel.parseToolbarItems(StyleKey.BOTTOM_BAR_LEFT_ITEMS);
        if (listParseBylineItems == null) {
            listParseBylineItems = CancellableContinuations.listOf(new ToolbarAction[]{ToolbarAction.COMMENTS, ToolbarAction.LIKE});
        }
        BylineCard viewModel2 = getViewModel();
        viewModel2.getClass();
        List<ToolbarAction> listParseBylineItems2 = viewModel2.parseToolbarItems(StyleKey.BOTTOM_BAR_RIGHT_ITEMS);
        if (listParseBylineItems2 == null) {
            listParseBylineItems2 = CancellableContinuations.listOf(new ToolbarAction[]{ToolbarAction.SHARE, ToolbarAction.BOOKMARK});
        }
        // Only right-side actions that are not also on the left are checked. With the defaults,
        // [SHARE, BOOKMARK] minus [COMMENTS, LIKE] leaves both, so the result is true if either is
        // available. Actions that appear only on the left never make this true.
        List listMinus = CollectionUtils.minus(listParseBylineItems2, listParseBylineItems);
        if (!listMinus.isEmpty()) {
            Iterator it2 = listMinus.iterator();
            while (it2.hasNext()) {
                if (this.screenContext.isActionAvailable((ToolbarAction) it2.next())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean hasExtraRightAction() {
        List<ToolbarAction> leftBylineItems = getViewModel().getLeftBylineItems();
        // Same test as hasAnyVisibleAction, but it uses the byline lists and has no default lists.
        List arrayListMinus = CollectionUtils.minus(getViewModel().getRightBylineItems(), leftBylineItems);
        if (!arrayListMinus.isEmpty()) {
            Iterator it = arrayListMinus.iterator();
            while (it.hasNext()) {
                if (this.screenContext.isActionAvailable((ToolbarAction) it.next())) {
                    return true;
                }
            }
        }
        return false;
    }
}
