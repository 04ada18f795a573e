/*
 * Decides whether a WelcomeStep gets a consent item. It builds a new WelcomeConsentItem when the
 * params set showConsent or consentRequired to true. Otherwise it returns null, including when the
 * step has no params.
 */
package app.wizard2;

import java.util.Map;

import app.json.JsonMapKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class WelcomeConsentLazy extends Lambda implements Function0 {
  public final WelcomeStep step;

  public WelcomeConsentLazy(WelcomeStep step) {
    super(0);
    this.step = step;
  }

  @Override
  public final Object invoke() {
    Map params = this.step.getParams();
    boolean showConsent;
    if (params != null) {
      Boolean value = (Boolean) JsonMapKt.selectValue("showConsent", params, true).asBoolean();
      if (value != null) {
        showConsent = value.booleanValue();
      } else {
        showConsent = false;
      }
    } else {
      showConsent = false;
    }

    WelcomeStep owner;
    Object item;
    if (!showConsent && !WelcomeStep.isConsentRequired(this.step)) {
      item = null;
    } else {
      owner = this.step;
      item = owner.new WelcomeConsentItem();
    }

    return item;
  }
}
