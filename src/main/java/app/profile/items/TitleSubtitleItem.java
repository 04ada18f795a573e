package app.profile.items;

import android.view.View;

import androidx.databinding.k_2;

import com.renmetix.afklmeventapp.R;

import java.util.Map;

import app.table.TableItem;
import app.table.TableKey;
import app.table.TableModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A contact detail row of a profile (row_profile_contact_info_item): a title over its value. A tap
 * hands the value to the click handler (dial, mail, message) when the row has one, and otherwise
 * binds the row to the tapped view as the table does for its rows.
 */
public final class TitleSubtitleItem extends TableItem {
    public final k_2<String> title = new k_2<>();
    public final k_2<String> subtitle = new k_2<>();
    public final Function2<View, String, Unit> clickHandler;

    public TitleSubtitleItem(TableKey themeKey, String title, String subtitle, TableModel table,
            Map<String, ? extends Object> attributes, Function2<View, String, Unit> clickHandler) {
        super(themeKey, table, attributes);
        this.title.set(title);
        this.subtitle.set(subtitle);
        this.clickHandler = clickHandler;
    }

    @Override
    public final int getViewType() {
        return R.layout.row_profile_contact_info_item;
    }

    public final void onClick(View view) {
        if (this.clickHandler != null) {
            this.clickHandler.invoke(view, this.subtitle.get());
        } else {
            this.table.bindItem(this, view, false);
        }
    }
}
