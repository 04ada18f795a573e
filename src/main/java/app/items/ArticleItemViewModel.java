package app.items;

import android.view.View;

import androidx.lifecycle.k0_2;

import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.StyleResolver;
import app.grid2.CellItem;
import com.renmetix.afklmeventapp.R;

import context.ContextNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One tag row of a tag editor. A removable row (a tag the user already has) shows a close icon
 * and runs its action when tapped; any other row toggles its selection when tapped.
 */
public final class ArticleItemViewModel extends CellItem {
    public final String tag;
    public final String title;
    public final boolean showIcon;
    public final Icon icon;
    public final String iconDescription;
    public final k0_2<Boolean> selected;
    public final k0_2<FontSpec> textStyle;
    public final ContextNode host;
    public final Function2<View, ContextNode, Unit> onClick;
    private final StyleResolver style;

    /**
     * Bit 4 of defaults leaves the row unselected; a null action makes a tap toggle the selection.
     */
    public ArticleItemViewModel(String tag, boolean removable, boolean selected, ContextNode host, Function2<View, ContextNode, Unit> onClick, int defaults) {
        super(host, null, 0);
        ci.i_2.g(tag, "tag");
        ci.i_2.g(host, "host");
        this.tag = tag;
        this.title = tag;
        this.showIcon = removable;
        this.icon = removable ? Icon.CLOSE : null;
        this.iconDescription = removable ? host.getTranslator().lookup("contentDescriptions.removeTag") : null;
        this.selected = new k0_2<>((defaults & 4) != 0 ? Boolean.FALSE : Boolean.valueOf(selected));
        this.host = host;
        this.onClick = onClick;
        this.style = new StyleResolver(host, null, null);
        this.textStyle = new k0_2<>(this.style.getBodyFont());
    }

    /** A cell of the tags screen's grids (cell_tag_item), the same as another of its tag. */
    @Override
    public int getViewType() {
        return R.layout.cell_tag_item;
    }

    @Override
    public boolean isSameItem(CellItem other) {
        return other instanceof ArticleItemViewModel && ((ArticleItemViewModel) other).tag.equals(tag);
    }

    @Override
    public boolean isSameContent(CellItem other) {
        return isSameItem(other);
    }

    public final String getName() {
        return this.tag;
    }

    public final StyleResolver getStyle() {
        return this.style;
    }

    public final void onItemClick(View view) {
        if (this.onClick != null) {
            this.onClick.invoke(view, this.host);
        } else {
            Boolean current = this.selected.getValue();
            this.selected.setValue(!Boolean.TRUE.equals(current));
        }
    }
}
