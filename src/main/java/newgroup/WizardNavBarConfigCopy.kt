package newgroup

import android.view.View
import androidx.lifecycle.LiveData
import app.navbar.WizardNavBarConfig

/** A copy of the wizard bar with the given fields replaced (the others kept), as a data class copy. */
fun WizardNavBarConfig.copy(
    showForwardNavigation: LiveData<Boolean> = this.showForwardNavigation,
    defaultTitle: String? = this.defaultTitle,
    onNavigationRequestListener: (View) -> Unit = this.forwardNavigationCallback,
    onBackNavigationRequestListener: (View) -> Unit = this.backwardNavigationCallback,
    configuredTitle: String? = this.configuredTitle
): WizardNavBarConfig = WizardNavBarConfig(
    hideUpNavigationIcon, showForwardNavigation, forwardNavigationIsFinal, onNavigationRequestListener,
    onBackNavigationRequestListener, defaultTitle, hideTitle, configuredTitle, style
)
