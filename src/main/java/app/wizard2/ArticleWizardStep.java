/*
 * Wizard step that shows an article with an optional consent item configured by the step's params.
 * The constructor localizes the consentLabel param once and sets up the live data the layout
 * observes. getNextEnabled exposes the value produced by ArticleCompletionCheck, and the bar title
 * follows whatever article is assigned to the article field. ArticleConsentItem reads its key,
 * message and required flag back from this step, so a single params map drives both the step and
 * its consent item.
 */
package app.wizard2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;

import app.article.Article2;
import app.article.bridge.ConsentItem;
import app.json.JsonMapKt;
import app.wizard.WizardStep;
import context.ArticleContext;
import context.RootContext;
import util.FragmentUtils;

import java.util.Map;

public final class ArticleWizardStep extends WizardStep {
  /**
   * Null until assigned; getBarTitle returns null in the meantime.
   */
  public Article2 article;
  public final String consentLabel;
  public ArticleContext navigator;
  public final MutableLiveData<String> consentLabelLive;
  public final MutableLiveData<ConsentItem> consentItemLive;
  public final MutableLiveData consentItemData;
  public final LiveData isLoading;
  public final int layoutId;

  public ArticleWizardStep(RootContext context, Map params) {
    super(context, params);
    Map paramsMap = this.getParams();
    String label;
    if (paramsMap != null) {
      // A missing params map or a missing consentLabel both leave the label null; only a present
      // key goes through the translator.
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
    MutableLiveData liveData = new MutableLiveData();
    this.consentLabelLive = liveData;
    // consentItemLive and consentItemData hold the same instance, so a value set through either
    // field is seen through both.
    liveData = new MutableLiveData();
    this.consentItemLive = liveData;
    this.consentItemData = liveData;
    // The Next-enabled state comes from ArticleCompletionCheck, given this step.
    this.isLoading = FragmentUtils.liveData(null,
        new ArticleCompletionCheck(this, null), 3);
    this.layoutId = R.layout.wizard_article_step;
  }

  /**
   * Returns false when params are absent or consentRequired is missing; only an explicit true
   * makes consent required.
   */
  public static final boolean isConsentRequired(ArticleWizardStep step) {
    Map params = step.getParams();
    if (params != null) {
      Boolean required = (Boolean) JsonMapKt.selectValue("consentRequired", params, true).getAs(Boolean.class, true);
      if (required != null) {
        return required;
      }
    }

    return false;
  }

  @Override
  public final String getBarTitle() {
    Article2 current = this.article;
    return current == null ? null : current.getTitle();
  }

  @Override
  public final int getLayoutId() {
    return this.layoutId;
  }

  @Override
  public final LiveData<Boolean> getNextEnabled() {
    return this.isLoading;
  }

  public final class ArticleConsentItem extends ConsentItem {
    public ArticleConsentItem(Article2 article) {
      super(ArticleWizardStep.this.environment, article);
    }

    @Override
    public final String getConsentKey() {
      // Falls back to "consent" when params are absent or carry no consentKey, so the key is never
      // null.
      Map params = ArticleWizardStep.this.getParams();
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
      // The label localized in the step's constructor, or null when none was configured.
      return ArticleWizardStep.this.consentLabel;
    }

    @Override
    public final boolean isConsentRequired() {
      return ArticleWizardStep.isConsentRequired(ArticleWizardStep.this);
    }
  }
}
