/*
 * Click handler for the restart row of WizardSettingsPage. It picks the wizard id from the page's
 * "wizard" data value, falling back to the app config's initial wizard. It then launches a
 * PresentWizardAction for that id in the session store's coroutine scope, using that scope's own
 * context.
 */
package app.table;

import android.view.View;

import androidx.fragment.app.w0_2;

import app.core.CoreApplicationModel;
import app.core.PresentWizardAction;
import util.FragmentUtils;

import java.util.Map;

import app.json.JsonMapKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RestartButtonHandler extends FunctionReferenceImpl implements Function1 {
    public RestartButtonHandler(Object obj) {
        super(1, obj, WizardSettingsPage.class, "onRestartButtonClicked", "onRestartButtonClicked(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String castTo;
        Intrinsics.checkNotNullParameter((View) obj, "p0");
        WizardSettingsPage wizardSettingsPage = (WizardSettingsPage) this.receiver;
        CoreApplicationModel coreModel = wizardSettingsPage.context.getSessionStore();
        Map<String, Object> map = wizardSettingsPage.data;
        String str = null;
        // A null map or a null "wizard" value falls through to the initial wizard.
        if (map != null && (castTo = JsonMapKt.selectValue("wizard", map, true).castTo(String.class, false)) != null) {
            str = castTo;
        }
        if (str == null) {
            // getInitialWizard can return null, as the null check in WizardSettingsPage shows.
            // That page enables this button only when the initial wizard is non-empty.
            str = wizardSettingsPage.context.getAppConfig().getInitialWizard();
        }
        coreModel.getClass();
        w0_2.S(FragmentUtils.getCoroutineScope(coreModel), FragmentUtils.getCoroutineScope(coreModel).getCoroutineContext(), new PresentWizardAction(coreModel, str, null), 2);
        return Unit.INSTANCE;
    }
}
