/*
 * Wizard step that edits preference options through a lazily built PreferenceOptionsTable fed by
 * the step's nested params section. prepare loads the table as a suspend call, and every show
 * after the first reloads its sections. Next follows the table's sectionsValid flag when there is
 * one.
 */
package app.wizard2;

import com.renmetix.afklmeventapp.R;

import java.util.List;
import java.util.Map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.settings.PreferenceOptionsTable;
import app.wizard.StepType;
import app.wizard.WizardStep;
import c9.CancellableContinuations;
import context.RootContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util.AnalyticsUtils;
import app.util.LazyValue;
import kotlin.Unit;

public final class PreferenceOptionsStep extends WizardStep {
  /**
   * False until the first onShow; that first show skips reloading, because building the table
   * through PreferenceOptionsLazy already loaded the sections.
   */
  public boolean optionsSelected;
  public final List<StepType> options;
  public final LazyValue optionsSource;
  public final LazyValue params2;
  public final int layoutId;

  @Override
  public final void onShow() {
    // The first call only sets the flag; each later call loads the params section into the table
    // again.
    if (this.optionsSelected) {
      PreferenceOptionsTable optionsTable = (PreferenceOptionsTable) this.optionsSource.getValue();
      if (optionsTable != null) {
        Map section = (Map) this.params2.getValue();
        optionsTable.loadSections(section);
      }
    } else {
      this.optionsSelected = true;
    }
  }

  @Override
  public final LiveData<Boolean> getNextEnabled() {
    PreferenceOptionsTable table = (PreferenceOptionsTable) this.optionsSource.getValue();
    // Falls back to the inherited nextEnabled when there is no table or its sectionsValid is null.
    MutableLiveData<Boolean> enabled = (table == null) ? null : table.sectionsValid;
    if (enabled == null) {
      enabled = nextEnabled;
    }
    return enabled;
  }

  public PreferenceOptionsStep(RootContext context, Map params) {
    super(context, params);
    this.params2 = AnalyticsUtils.lazy(new ParamsLazy(params));
    this.optionsSource = AnalyticsUtils.lazy(new PreferenceOptionsLazy(this, context));
    // Fixed list that getStepTypes returns for every instance.
    this.options = CancellableContinuations.listOf(new StepType[]{StepType.TAXONOMY, StepType.PROFILE});
    this.layoutId = R.layout.wizard_preference_options_step;
  }

  @Override
  public final List<StepType> getStepTypes() {
    return this.options;
  }

  @Override
  public final int getLayoutId() {
    return this.layoutId;
  }

  @Override
  public final Object prepare(Continuation<? super Unit> continuation) {
    PreferenceOptionsTable table = (PreferenceOptionsTable) this.optionsSource.getValue();
    if (table == null) {
      return Unit.INSTANCE;
    } else {
      Object result = table.load(continuation);
      // COROUTINE_SUSPENDED is passed on so the caller suspends; any other result from load
      // becomes Unit. With no table, prepare completes at once.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
  }
}
