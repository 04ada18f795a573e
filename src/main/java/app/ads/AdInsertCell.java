/*
 * Grid cell for an ad insert. It keeps the InsertAd, picks a banner description text, fixes the
 * cell layout, chooses a style model by insert type, and opens the ad's action link when tapped.
 */
package app.ads;

import app.strings.TextKey;
import app.strings.Translator;
import ci.Intrinsics;
import app.insert.Insert;
import app.insert.ItemInsert;
import app.theme2.StyleResolver;
import context.AdContext;
import android.net.Uri;
import android.view.View;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import okhttp3.HttpUrl;

public final class AdInsertCell extends ItemInsert {
    public final String bannerText;
    public final InsertAd insert;
    public final int layoutId;

    public AdInsertCell(InsertAd insertAd0, AdContext adContext0) {
        super(insertAd0, adContext0, null);
        Intrinsics.checkNotNullParameter(insertAd0, "insert");
        this.insert = insertAd0;
        Translator translator = adContext0.getTranslator();
        TextKey textKey = TextKey.OK;
        // The translated text wins; the bundled string resource is read only when the translator
        // has no entry for this key.
        String s = translator.lookup("contentDescriptions.advertisementBanner");
        if (s == null) {
            s = adContext0.getRootContext().services.app.context.getString(com.renmetix.afklmeventapp.R.string.advertisement_banner);
            Intrinsics.checkNotNullExpressionValue(s, "context.root.platform.ap\u2026ing.advertisement_banner)");
        }
        this.bannerText = s;
        this.layoutId = com.renmetix.afklmeventapp.R.layout.cell_ad_insert;
    }

    @Override
    public final StyleResolver createStyleState() {
        // Type 8 inserts get EightTypeCellModel; every other type gets the plain InsertCellModel.
        return this.insert.type == 8 ? new EightTypeCellModel(this.getContext(), this.getStyleMap()) : new InsertCellModel(this.getContext(), this.getStyleMap());
    }

    @Override
    public final String getFooter() {
        return "Advertisement";
    }

    @Override
    public final Insert getInsert() {
        return this.insert;
    }

    @Override
    public final int getViewType() {
        // The layout resource id doubles as the view type, so all ad cells share one view type.
        return this.layoutId;
    }

    /**
     * A tap on the ad: opens its action link (the portrait one, else the landscape one) in the
     * configured browser; an ad without a link opens nothing.
     */
    public final void onAdClicked(View view) {
        // The lazy URL is resolved here, before launching, so a missing link starts no coroutine
        // at all.
        HttpUrl url = (HttpUrl) this.insert.actionUrl.getValue();
        if (url != null) {
            // Launched in GlobalScope on the main dispatcher, so openUri runs on the UI thread and
            // is not tied to this cell's lifetime.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> getContext().createDataSource().openUri(Uri.parse(url.toString()), 0, view, null, continuation));
        }
    }
}
