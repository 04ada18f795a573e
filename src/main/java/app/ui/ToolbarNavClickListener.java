/*
 * Click listener that passes the stored toolbar to the config's backwardNavigationCallback; the
 * clicked view itself is not used.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.navbar.WizardNavBarConfig;

//====================================================================
public final class ToolbarNavClickListener implements View.OnClickListener {
//--------------------------------------------------------------------

    public final WizardNavBarConfig config;
    public final Toolbar toolbar;
//---------------
    public ToolbarNavClickListener(WizardNavBarConfig config, Toolbar toolbar) {
        super();
        this.config = config;
        this.toolbar = toolbar;
    }
//------------------------------
    @Override
    public final void onClick(View view) {
        WizardNavBarConfig config = this.config;
        Toolbar toolbar = this.toolbar;
        ci.i_2.g(config, "$config");
        ci.i_2.g(toolbar, "$toolbar");
        // The callback is read from the config at click time and gets the toolbar given at
        // construction, whichever view the listener is attached to.
        config.backwardNavigationCallback.invoke(toolbar);
    }
//---------------
}
