/*
 * Wizard step for a skippable welcome screen whose texts and consent come from the step's params.
 * The constructor localizes consentLabel and intro, resolves textAlign by name, and builds the
 * consent item at once through WelcomeConsentLazy. When that item exists, its consentLive drives
 * Next; otherwise the inherited nextEnabled does. WelcomeConsentItem reads its key, message and
 * required flag back from this step.
 */
package app.wizard2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renmetix.afklmeventapp.R;

import app.article.bridge.ConsentItem;
import app.forms.FormMappings;
import app.json.JsonMapKt;
import app.theme2.StyleResolver;
import app.wizard.WizardStep;
import ci.Intrinsics;
import context.RootContext;
import app.util.AnalyticsUtils;
import app.util.LazyValue;
import enums.EnumOrdinals;

import java.util.Map;

public final class WelcomeStep extends WizardStep {
  public final String consentLabel;
  public final LazyValue consentItemLazy;
  public final MutableLiveData consentLive;
  /**
   * Null when params or the intro key are missing; otherwise the translated text.
   */
  public final String intro;
  public final int layoutId;
  public final int textAlign;
  public final boolean skippable;

  public WelcomeStep(RootContext context, Map params) {
    super(context, params);
    Map paramsMap = this.getParams();
    MutableLiveData itemLive = null;
    String label;
    if (paramsMap != null) {
      String labelKey = (String) JsonMapKt.selectValue("consentLabel", paramsMap, true).getAs(String.class, true);
      if (labelKey != null) {
        label = context.getTranslator().localize(labelKey);
      } else {
        label = null;
      }
    } else {
      label = null;
    }

    this.consentLabel = label;
    this.consentItemLazy = AnalyticsUtils.lazy(new WelcomeConsentLazy(this));
    paramsMap = this.getParams();
    String introText;
    if (paramsMap != null) {
      introText = (String) JsonMapKt.selectValue("intro", paramsMap, true).getAs(String.class, true);
      if (introText != null) {
        introText = context.getTranslator().localize(introText);
      } else {
        introText = null;
      }
    } else {
      introText = null;
    }

    this.intro = introText;
    paramsMap = this.getParams();
    // Match the configured alignment name against the known values; 0 means none matched
    int align = 0;
    if (paramsMap != null) {
      String alignName = (String) JsonMapKt.selectValue("textAlign", paramsMap, true).getAs(String.class, true);
      if (alignName != null) {
        // Tries the three values from EnumOrdinals.of(3) in order and keeps the first whose
        // alignment name equals the configured string; the comparison is exact, so a name
        // differing only in case matches nothing.
        for (int value : EnumOrdinals.of(3)) {
          if (Intrinsics.areEqual(FormMappings.alignmentName(value), alignName)) {
            align = value;
            break;
          }
        }
      }
    }

    // An unknown name, or no textAlign at all, leaves align at 0, which becomes 1.
    this.textAlign = align == 0 ? 1 : align;
    this.layoutId = R.layout.wizard_welcome_step;
    // Forces the lazy consent item during construction, after consentLabel is set; the item reads
    // only params that are already available.
    ConsentItem item = (WelcomeConsentItem) this.consentItemLazy.getValue();
    if (item != null) {
      itemLive = item.consentLive;
    }

    // Without a consent item, Next follows the inherited nextEnabled.
    this.consentLive = itemLive == null ? nextEnabled : itemLive;
    this.skippable = true;
  }

  /**
   * Only an explicit true in consentRequired counts; missing params or a missing key give false.
   * WelcomeConsentLazy also calls this to decide whether to build the item.
   */
  public static final boolean isConsentRequired(WelcomeStep step) {
    Map params = step.getParams();
    boolean required = false;
    if (params != null) {
      Boolean value = (Boolean) JsonMapKt.selectValue("consentRequired", params, true).getAs(Boolean.class, true);
      if (value != null) {
        required = value;
      }
    }

    return required;
  }

  @Override
  public final int getLayoutId() {
    return this.layoutId;
  }

  @Override
  public final LiveData<Boolean> getNextEnabled() {
    return this.consentLive;
  }

  @Override
  public final boolean isSkippable() {
    return this.skippable;
  }

  public final class WelcomeConsentItem extends ConsentItem {
    public WelcomeConsentItem() {
      // Passes null as the second ConsentItem argument, where ArticleConsentItem passes its
      // article.
      super(WelcomeStep.this.environment, null);
    }

    @Override
    public final String getConsentKey() {
      // Falls back to "consent" when params are absent or carry no consentKey, so the key is never
      // null.
      Map params = WelcomeStep.this.getParams();
      String key;
      if (params != null) {
        String value = (String) JsonMapKt.selectValue("consentKey", params, true)
            .getAs(String.class, true);
        if (value != null) {
          return value;
        }

        key = "consent";
      } else {
        key = "consent";
      }

      return key;
    }

    @Override
    public final String getConsentMessage() {
      return WelcomeStep.this.consentLabel;
    }

    @Override
    public final boolean isConsentRequired() {
      return WelcomeStep.isConsentRequired(WelcomeStep.this);
    }
  }

  /**
   * StyleResolver built from the given params and this step's environment, reporting 56 as its
   * default column span.
   */
  public final class WelcomeTextView extends StyleResolver {
    public final int columnSpan = 56;

    public WelcomeTextView(Map<String, ? extends Object> params) {
      super(WelcomeStep.this.environment, params, null);
    }

    @Override
    public final int getDefaultColumnSpan() {
      return this.columnSpan;
    }
  }
}
