package app.profile.items;

import app.reporter.PostViewModel;

import app.table.TableItem;

import app.theme2.Icon;

import com.renmetix.afklmeventapp.R;

/**
 * Warning row: the icon is always WARNING and the layout is always the banner; only the text
 * varies.
 */
public final class WarningBannerRow extends TableItem {
    public final String text;
    public final Icon severity;
    public final int layoutId;

    public WarningBannerRow(String str, PostViewModel postViewModel) {
        super(null, postViewModel, null);
        // Built with no key and no map.
        this.text = str;
        this.severity = Icon.WARNING;
        this.layoutId = R.layout.table_warning_banner_item;
    }


    @Override
    public final int getViewType() {
        return this.layoutId;
    }
}
