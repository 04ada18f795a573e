/*
 * Binds one quiz result row: the question title, the text of the chosen answer, an icon and
 * description for the result, and a collapsible explanation. setVariable stores the item and marks
 * bit 2. The item's expanded LiveData marks bit 1 through onFieldChange, and invalidateAll marks
 * bit 4. executeBindings takes and clears these bits under the lock, derives further bits to pick
 * which texts, colors and icons to read, then writes the views. Result views refresh only for bits
 * 2 and 4, while the expand toggle refreshes for any bit. One reused click listener passes the
 * current item to its table.
 */
package app.databinding;

import app.ui.BindingPropertiesKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.json.JsonMapKt;
import app.forms.ResultsTheme;
import app.profile.items.QuizResultItem;
import app.quiz2.QuestionPage;
import app.table.TableItem;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ExplanationCardBinding extends WebPluginBinding {
    /**
     * Created on the first bind with a non-null item and kept; later binds only replace its item.
     */
    public ExplanationClickListener clickHandler;
    public long dirtyFlags;
    public final CardView cardView;

    /**
     * Used on the explanation header and on the explanation text. item must be set before a click,
     * because onClick reads its table directly.
     */
    public static final class ExplanationClickListener implements View.OnClickListener {
        public QuizResultItem item;

        @Override
        public final void onClick(View view) {
            TableItem tableItem = this.item;
            ci.i_2.g(view, "view");
            // Hands this item and the clicked view to the table that owns the item, with false as
            // the last argument.
            tableItem.table.bindItem(tableItem, view, false);
        }
    }

    public ExplanationCardBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 9 is the number of view slots, numbered 0 to 8, that the next constructor casts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, null));
    }

    private ExplanationCardBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slots 2 to 8 go to the superclass; slot 0 (the root) and slot 1 (the card) are handled
        // here.
        super(component, view, (TextView) bindings[4], (ImageView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (ImageView) bindings[3], (View) bindings[5], (TextView) bindings[2]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 4.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.bodyLayout.setTag(null);
        this.headerLayout.setTag(null);
        ((TextView) this.subtitleText).setTag(null);
        ((ImageView) this.imageView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The card is the only view kept in a field of this class, and only its background color
        // is set.
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.webView.setTag(null);
        ((TextView) this.extraItem).setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    // Dirty bits: 1 = expanded state changed, 2 = item changed, 4 = everything invalidated.
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // dataItem is set only through setVariable; a null item leaves every text, icon, color and
        // listener empty.
        QuizResultItem item = (QuizResultItem) this.dataItem;
        ResultsTheme style;
        int backgroundColor;
        FontSpec bodyFont;
        FontSpec explanationTitleFont;
        int cardBackgroundColor;
        int correctFlag;
        String explanation;
        boolean hasExplanation;
        int expandedFlag;
        int arrowRotation;
        FontSpec resultTitleFont;
        ExplanationClickListener listener;
        boolean expanded;
        Icon arrowIcon;
        String answerText;
        String title;
        // Bits 1, 2 and 4 all enter this block. When bit 1 is set alone (only the expanded state
        // changed), the item-derived values are skipped because itemDirty is then 0.
        if ((dirty & 7L) != 0L) {
            // itemDirty is nonzero for bit 2 (item set) or bit 4 (invalidateAll). For example,
            // dirty 2 gives 2, while dirty 1 gives 0.
            long itemDirty = dirty & 6L;
            // Breaking out after the theme values are read skips the zero defaults at the end of
            // the block. Control falls through to those defaults when the item is unchanged or has
            // no theme.
            resolveStyle: {
                if (itemDirty != 0L) {
                    boolean answeredCorrectly;
                    if (item != null) {
                        listener = this.clickHandler;
                        if (listener == null) {
                            listener = new ExplanationClickListener();
                            this.clickHandler = listener;
                        }
                        listener.item = item;
                        QuestionPage question = item.question;
                        title = question.text;
                        // The correct answer comes from the question's data map. The chosen answer
                        // is item.score, or the question data's myAnswer when score is null. The
                        // check between the two decides the correct or incorrect branch.
                        Integer correctAnswer = JsonMapKt.selectValue("correctAnswer", question.data, true).asInt();
                        Integer selectedAnswer = item.score;
                        answeredCorrectly = ci.i_2.b(correctAnswer, selectedAnswer == null ? JsonMapKt.selectValue("myAnswer", item.question.data, true).asInt() : selectedAnswer);
                        style = item.resultsTheme;
                        arrowIcon = item.dropIcon;
                        // The same score-or-myAnswer fallback, repeated so that the chosen
                        // answer's text can be looked up.
                        Integer answerId = item.score;
                        if (answerId == null) {
                            answerId = JsonMapKt.selectValue("myAnswer", item.question.data, true).asInt();
                        }
                        // When no answers list comes back, answerText stays null.
                        Iterable answers = (List) JsonMapKt.selectValue("answers", item.question.data, true).asType(List.class, true);
                        if (answers != null) {
                            Iterator iterator = answers.iterator();
                            Object answer;
                            // Walks the answers until an entry's id passes the check against
                            // answerId. If the list runs out first, answer is null and so is
                            // answerText.
                            do {
                                if (!iterator.hasNext()) {
                                    answer = null;
                                    break;
                                }
                                answer = iterator.next();
                            } while (!ci.i_2.b(JsonMapKt.selectValue("id", (Map) answer, true).asInt(), answerId));
                            Map answerMap = (Map) answer;
                            if (answerMap != null) {
                                answerText = JsonMapKt.selectValue("text", answerMap, true).asType(String.class, true);
                            } else {
                                answerText = null;
                            }
                        } else {
                            answerText = null;
                        }
                    } else {
                        answerText = null;
                        answeredCorrectly = false;
                        title = null;
                        style = null;
                        arrowIcon = null;
                        listener = null;
                    }
                    if (answeredCorrectly) {
                        correctFlag = 1;
                    } else {
                        correctFlag = 0;
                    }
                    // Records the result as extra bits. A correct answer adds 0x400 (description),
                    // 0x1000 (success color) and 0x4000 (check icon); an incorrect one adds 0x200,
                    // 0x800 and 0x2000. The reads after this block fetch only the values whose
                    // bits are set.
                    if (itemDirty != 0L) {
                        long resultBits;
                        long iconBit;
                        if (correctFlag != 0) {
                            resultBits = dirty | 0x400L | 0x1000L;
                            iconBit = 16384L;
                        } else {
                            resultBits = dirty | 0x200L | 0x800L;
                            iconBit = 8192L;
                        }
                        dirty = resultBits | iconBit;
                    }
                    if (style != null) {
                        backgroundColor = style.backgroundColor();
                        bodyFont = style.bodyFont();
                        StyleKey titleFontKey = StyleKey.EXPLANATION_TITLE_FONT;
                        StyleKey colorKey = StyleKey.ALTERNATIVE_TEXT_COLOR;
                        explanationTitleFont = style.font(titleFontKey, colorKey);
                        resultTitleFont = style.font(StyleKey.RESULT_TITLE_FONT, colorKey);
                        // answerBackgroundColor is later applied to the card, and backgroundColor
                        // to the web view.
                        cardBackgroundColor = style.answerBackgroundColor;
                        break resolveStyle;
                    }
                } else {
                    answerText = null;
                    correctFlag = 0;
                    title = null;
                    style = null;
                    arrowIcon = null;
                    listener = null;
                }
                // Defaults for a missing theme or an unchanged item. They reach the views only
                // when bit 2 or 4 is set.
                backgroundColor = 0;
                bodyFont = null;
                explanationTitleFont = null;
                resultTitleFont = null;
                cardBackgroundColor = 0;
            }
            LiveData expandedData;
            // The explanation and the expanded LiveData are read on every pass, not only when the
            // item changes, because the toggle depends on them.
            if (item != null) {
                explanation = JsonMapKt.selectValue("explanationText", item.question.data, true).asType(String.class, true);
                expandedData = item.expanded;
            } else {
                explanation = null;
                expandedData = null;
            }
            // Watches the item's expanded LiveData as local field 0, so its changes come back
            // through onFieldChange as bit 1.
            updateLiveDataRegistration(0, expandedData);
            if (explanation != null) {
                hasExplanation = true;
            } else {
                hasExplanation = false;
            }
            if ((dirty & 7L) != 0L) {
                dirty |= hasExplanation ? 16L : 8L;
            }
            // safeUnbox turns a missing LiveData or a null value into false, so the section counts
            // as collapsed.
            expanded = ViewDataBinding.safeUnbox(expandedData != null ? (Boolean) expandedData.getValue() : null);
            expandedFlag = 1;
            if (!expanded) {
                expandedFlag = 0;
            }
            // Expanded adds 0x40 (the close label is read); collapsed adds 0x20 (the open label is
            // read).
            if ((dirty & 7L) != 0L) {
                long labelBit;
                long spareBit;
                if (expandedFlag != 0) {
                    labelBit = dirty | 0x40L;
                    spareBit = 256L;
                } else {
                    labelBit = dirty | 0x20L;
                    spareBit = 128L;
                }
                dirty = labelBit | spareBit;
            }
            // The arrow rotation is -90 when expanded and 90 when collapsed.
            arrowRotation = expandedFlag != 0 ? -90 : 90;
        } else {
            explanation = null;
            arrowIcon = null;
            expandedFlag = 0;
            title = null;
            style = null;
            backgroundColor = 0;
            answerText = null;
            hasExplanation = false;
            bodyFont = null;
            explanationTitleFont = null;
            listener = null;
            cardBackgroundColor = 0;
            expanded = false;
            resultTitleFont = null;
            correctFlag = 0;
            arrowRotation = 0;
        }
        String incorrectDescription;
        // Each of these reads depends on a bit set above, so only the branch that applies touches
        // the item or theme. A null item or style gives null or 0.
        if ((dirty & 0x200L) != 0L && item != null) {
            incorrectDescription = item.wrongAnswersText;
        } else {
            incorrectDescription = null;
        }
        long anyDirty = dirty & 7L;
        boolean showExplanation;
        if (anyDirty != 0L) {
            // The explanation text is visible only when an explanation exists and the section is
            // expanded.
            showExplanation = !hasExplanation ? false : expanded;
        } else {
            showExplanation = false;
        }
        String correctDescription;
        if ((dirty & 0x400L) != 0L && item != null) {
            correctDescription = item.correctAnswersText;
        } else {
            correctDescription = null;
        }
        Icon correctIcon;
        if ((dirty & 0x4000L) != 0L && item != null) {
            correctIcon = item.checkmarkSelected;
        } else {
            correctIcon = null;
        }
        Icon incorrectIcon;
        if ((dirty & 0x2000L) != 0L && item != null) {
            incorrectIcon = item.closeIcon;
        } else {
            incorrectIcon = null;
        }
        String toggleLabel;
        if ((dirty & 0x40L) != 0L && item != null) {
            toggleLabel = item.closeExplanationText;
        } else {
            toggleLabel = null;
        }
        String expandLabel;
        if ((dirty & 0x20L) != 0L && item != null) {
            expandLabel = item.openExplanationText;
        } else {
            expandLabel = null;
        }
        int successColor;
        if ((dirty & 0x1000L) != 0L && style != null) {
            successColor = style.color(StyleKey.SUCCESS_COLOR);
        } else {
            successColor = 0;
        }
        int failureColor = (dirty & 0x800L) != 0L && style != null ? style.failureColor() : 0;
        // The close label is kept when expanded; otherwise the open label replaces it.
        if (anyDirty != 0L) {
            if (expandedFlag == 0) {
                toggleLabel = expandLabel;
            }
        } else {
            toggleLabel = null;
        }
        long resultDirty = dirty & 6L;
        int iconTint;
        String resultDescription;
        Icon shownIcon;
        // Only bits 2 and 4 choose the result icon, tint and description. A lone expanded change
        // leaves them as they are.
        if (resultDirty != 0L) {
            // A correct answer uses the success color, checkmark icon and correct-answers text; an
            // incorrect one uses the failure color, close icon and wrong-answers text.
            iconTint = correctFlag == 0 ? failureColor : successColor;
            resultDescription = correctFlag != 0 ? correctDescription : incorrectDescription;
            shownIcon = correctFlag == 0 ? incorrectIcon : correctIcon;
        } else {
            resultDescription = null;
            shownIcon = null;
            iconTint = 0;
        }
        // Writes the item-level views. The visibility of the body layout, header and web view
        // follows hasExplanation.
        if (resultDirty != 0L) {
            t0.h_2.b(this.titleText, answerText);
            BindingPropertiesKt.setFont(this.titleText, bodyFont);
            BindingPropertiesKt.setVisible(this.bodyLayout, hasExplanation);
            BindingPropertiesKt.setImage((ImageView) this.bodyLayout, arrowIcon, null, null);
            BindingPropertiesKt.setOnClick(this.headerLayout, listener);
            BindingPropertiesKt.setVisible(this.headerLayout, hasExplanation);
            BindingPropertiesKt.setFont((TextView) this.headerLayout, explanationTitleFont);
            BindingPropertiesKt.setOnClick((TextView) this.subtitleText, listener);
            t0.h_2.b((TextView) this.subtitleText, explanation);
            BindingPropertiesKt.setFont((TextView) this.subtitleText, bodyFont);
            BindingPropertiesKt.setImage((ImageView) this.imageView, shownIcon, null, iconTint);
            this.cardView.setBackgroundColor(cardBackgroundColor);
            this.webView.setBackgroundColor(backgroundColor);
            BindingPropertiesKt.setVisible(this.webView, hasExplanation);
            t0.h_2.b((TextView) this.extraItem, title);
            BindingPropertiesKt.setFont((TextView) this.extraItem, resultTitleFont);
            // The content description is set only when the build SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((ImageView) this.imageView).setContentDescription(resultDescription);
            }
        }
        // The toggle views are refreshed for any of bits 1, 2 or 4, including a lone
        // expanded-state change.
        if (anyDirty != 0L) {
            BindingPropertiesKt.setRotation(this.bodyLayout, arrowRotation);
            t0.h_2.b((TextView) this.headerLayout, toggleLabel);
            BindingPropertiesKt.setVisible((TextView) this.subtitleText, showExplanation);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // Bit 4 falls inside both masks in executeBindings (7 and 6), so every view is rewritten.
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the expanded LiveData, is watched. A fieldId of 0 marks bit 1, which
        // rebinds the toggle views only.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 1 is the item; any other id is rejected by returning false.
        if (1 == variableId) {
            this.dataItem = (QuizResultItem) value;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }
}
