/*
 * Base for one page of a wizard, built from a definition map and the root context. The
 * constructor's map is the whole step definition. checkCondition reads its top-level "condition",
 * while getParams pulls its nested "params" map. Title, bar title and hideTitle are read from that
 * nested map, and titles are translated through the project translator. Subclasses supply the
 * layout and may override prepare, onShow and onDependenciesLoaded, which do nothing by default.
 */
package app.wizard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import app.json.JsonMapKt;
import app.strings.TextKey;

import context.ContextNode;
import context.RootContext;

import kotlin.coroutines.Continuation;

public abstract class WizardStep {
    /**
     * Must be assigned before setProgress runs, because setProgress writes currentStep through it.
     */
    public Wizard wizard;
    public final ContextNode environment;
    public final Map<String, Object> params;
    /**
     * Next starts enabled and back starts disabled.
     */
    public final MutableLiveData<Boolean> nextEnabled = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData<Boolean> backEnabled = new MutableLiveData<>(Boolean.FALSE);

    public WizardStep(RootContext rootContext, Map map) {
        this.params = map;
        this.environment = rootContext;
    }

    /**
     * The default returns Unit without suspending, so steps that need no preparation finish at
     * once.
     */
    public Object prepare(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public void onShow() {
    }

    // Called once the data the wizard's steps declared (profile, taxonomy) has been loaded
    public void onDependenciesLoaded() {
    }

    public List<StepType> getStepTypes() {
        return null;
    }

    public boolean isSkippable() {
        return false;
    }

    /**
     * Passes the definition's "condition" value to getConditionEvaluator().evaluateWithUser.
     */
    public final boolean checkCondition() {
        return this.environment.getConditionEvaluator().evaluateWithUser(JsonMapKt.selectValue("condition", this.params, true));
    }

    public abstract int getLayoutId();

    public LiveData<Boolean> getNextEnabled() {
        return this.nextEnabled;
    }

    public final String getTitle() {
        Map<String, Object> params = getParams();
        // Returns null when the definition has no "params" map or no string "title"; a found value
        // is treated as a key for lookupProject, not shown as is.
        if (params != null) {
            String a = JsonMapKt.selectValue("title", params, true).castTo(String.class, true);
            if (a != null) {
                return this.environment.getTranslator().lookupProject(a);
            }
        }
        return null;
    }

    public String getBarTitle() {
        Map<String, Object> params = getParams();
        if (params != null) {
            String a = JsonMapKt.selectValue("barTitle", params, true).castTo(String.class, true);
            if (a != null) {
                return this.environment.getTranslator().lookupProject(a);
            }
        }
        return null;
    }

    public final Map<String, Object> getParams() {
        return JsonMapKt.selectValue("params", this.params, true).castTo(Map.class, true);
    }

    // The wizard's title, shown while the step has none of its own
    public String getDefaultTitle() {
        return this.environment.getTranslator().translate(TextKey.SETTINGS_WIZARD_TITLE);
    }

    public boolean getHideTitle() {
        Map<String, Object> params = getParams();
        // Only an explicit true hides the title; a missing or false value leaves it shown.
        return params != null && Boolean.TRUE.equals(JsonMapKt.selectValue("hideTitle", params, true).asBoolean());
    }

    // The step that has started is the wizard's current one, also after a system back press
    public void setProgress() {
        this.wizard.currentStep = this;
    }
}
