/*
 * Menu item click listener that hands the toolbar to the config's forwardNavigationCallback,
 * whatever item was clicked.
 */
package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.navbar.WizardNavBarConfig;

//====================================================================
public final class ToolbarMenuItemListener implements MenuItem.OnMenuItemClickListener {
//--------------------------------------------------------------------

    public final WizardNavBarConfig config;
    public final Toolbar toolbar;
//-----------
  public ToolbarMenuItemListener(WizardNavBarConfig config, Toolbar toolbar) {
    super();
      this.config = config;
      this.toolbar = toolbar;
  }
//------------------------------
  @Override
    public final boolean onMenuItemClick(MenuItem it) {
        WizardNavBarConfig config = this.config;
        Toolbar toolbar = this.toolbar;
        ci.i_2.g(config, "$config");
        ci.i_2.g(toolbar, "$toolbar");
        ci.i_2.g(it, "it");
        // The callback is read from the config at click time, so a later change to that field
        // applies to the next click.
        config.forwardNavigationCallback.invoke(toolbar);
        // Returning true marks the click as handled.
        return true;
    }
//----------------
}
