/*
 * Binds a quiz page layout to three variables. A QuizViewModel supplies the header title, progress
 * and the button click. A QuestionPage supplies texts, the answer table and the answer selection,
 * and a ResultsTheme supplies colors and fonts. Each setter ORs its own bit (0x10, 0x20, 0x40)
 * into dirtyFlags and requests a rebind, while four observed LiveData report through onFieldChange
 * as bits 1, 2, 4 and 8. executeBindings takes and clears the bits, computes only the values whose
 * inputs are dirty, and writes them to the views; the button's enabled state and tint follow
 * whether an answer is selected.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

import app.forms.ResultsTheme;
import app.layout.LayoutBindingAdapters;
import app.quiz.QuizViewModel;
import app.quiz2.QuestionPage;
import app.strings.TextKey;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;

public final class QuizBinding extends TableStateBinding {

    /**
     * Listener cached across passes; only its viewModel field is replaced when the header model is
     * rebound.
     */
    public QuizBinding.ClickHandler clickHandler;

    /**
     * Bits: 1 answer list, 2 header title, 4 selected answer, 8 progress, 0x10 header model, 0x20
     * question page, 0x40 theme, 0x80 full invalidate. Bits 0x100 and 0x200 are added only to the
     * local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public QuizBinding(DataBindingComponent component, View root) {
        // Eight tagged views: 0 header (base footerLayout), 1 footer (base actionLayout), 2 message text, 3 progress bar, 4 footer text, 5
        // table, 6 action layout (base contentLayout), 7 button.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, null));
    }

    private QuizBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (TableView) views[5], (Button) views[7], (ConstraintLayout) views[6],
                (ProgressBar) views[3], (TextView) views[2], (ConstraintLayout) views[0],
                (ConstraintLayout) views[1], (TextView) views[4]);
        // Tags only let mapBindings find the views, so they are cleared. The root then carries
        // this binding under R.id.dataBinding, and invalidateAll schedules the first pass.
        this.table.setTag(null);
        this.retryButton.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        this.footerLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (2 == variableId) {
            this.headerModel = (QuizViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.listModel = (QuestionPage) variable;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            this.stateModel = (ResultsTheme) variable;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so changes made during the pass schedule a
        // new one rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuizViewModel viewModel = this.headerModel;
        QuestionPage listModel = this.listModel;
        ResultsTheme stateModel = this.stateModel;
        String headerTitle;
        ClickHandler clickHandlerValue;
        int progress;
        // 0x9a gathers everything that depends on the header model: its own bit 0x10, invalidate
        // 0x80, title bit 2 and progress bit 8.
        if ((dirtyFlags & 0x9aL) != 0L) {
            if ((dirtyFlags & 0x92L) != 0L) {
                LiveData headerTitleLiveData;
                if (viewModel != null) {
                    headerTitleLiveData = viewModel.getHeaderTitle();
                } else {
                    headerTitleLiveData = null;
                }
                // Registering at local field 1 routes later title changes to bit 2. With no model
                // the registration gets null and the title becomes null.
                updateLiveDataRegistration(1, headerTitleLiveData);
                if (headerTitleLiveData != null) {
                    headerTitle = (String) headerTitleLiveData.getValue();
                } else {
                    headerTitle = null;
                }
            } else {
                headerTitle = null;
            }
            if ((dirtyFlags & 0x98L) != 0L) {
                LiveData progressPercentLiveData;
                if (viewModel != null) {
                    progressPercentLiveData = viewModel.getProgress();
                } else {
                    progressPercentLiveData = null;
                }
                // Progress is observed as local field 3; a missing model or a null value unboxes
                // to 0.
                updateLiveDataRegistration(3, progressPercentLiveData);
                progress = ViewDataBinding.safeUnbox(progressPercentLiveData != null ? (Integer) progressPercentLiveData.getValue() : null);
            } else {
                progress = 0;
            }
            // The listener is updated only when the header model itself or everything changed.
            // With a null model the button gets a null click listener.
            if ((dirtyFlags & 0x90L) != 0L && viewModel != null) {
                clickHandlerValue = this.clickHandler;
                if (clickHandlerValue == null) {
                    clickHandlerValue = new QuizBinding.ClickHandler();
                    this.clickHandler = clickHandlerValue;
                }
                clickHandlerValue.viewModel = viewModel;
            } else {
                clickHandlerValue = null;
            }
        } else {
            headerTitle = null;
            progress = 0;
            clickHandlerValue = null;
        }
        String confirmText;
        List answers;
        boolean answerSelected;
        String text;
        boolean hasTitle;
        // 0xe5 gathers the question page's inputs: its bit 0x20, the answer list 1, the selected
        // answer 4, the theme 0x40 and invalidate 0x80.
        if ((dirtyFlags & 0xe5L) != 0L) {
            if ((dirtyFlags & 0xa0L) != 0L) {
                String title;
                if (listModel != null) {
                    // The confirm label is translated through the page's context each time the
                    // page is rebound. hasTitle, which drives the action layout's visibility, is
                    // true only for a non-null page title.
                    confirmText = listModel.context.getTranslator().translate(TextKey.QUIZ_CONFIRM_BUTTON);
                    title = listModel.title;
                    text = listModel.text;
                } else {
                    confirmText = null;
                    title = null;
                    text = null;
                }
                hasTitle = title != null;
            } else {
                confirmText = null;
                text = null;
                hasTitle = false;
            }
            // The answer list and the selection come from a second view model held by the page,
            // fetched anew on every pass through this block.
            app.quiz2.QuizViewModel answersViewModel;
            if (listModel != null) {
                answersViewModel = listModel.getViewModel();
            } else {
                answersViewModel = null;
            }
            if ((dirtyFlags & 0xa1L) != 0L) {
                LiveData answerListLiveData;
                if (answersViewModel != null) {
                    answerListLiveData = answersViewModel.sectionsLiveData;
                } else {
                    answerListLiveData = null;
                }
                // Local field 0 observes the answer sections, which are handed to the table
                // further down.
                updateLiveDataRegistration(0, answerListLiveData);
                if (answerListLiveData != null) {
                    answers = (List) answerListLiveData.getValue();
                } else {
                    answers = null;
                }
            } else {
                answers = null;
            }
            if ((dirtyFlags & 0xe4L) != 0L) {
                LiveData selectedAnswerLiveData;
                if (answersViewModel != null) {
                    selectedAnswerLiveData = answersViewModel.selectedAnswer;
                } else {
                    selectedAnswerLiveData = null;
                }
                updateLiveDataRegistration(2, selectedAnswerLiveData);
                // Any non-null Integer counts as a selection, including 0. A value of 2 sets
                // answerSelected and local bit 0x200, while null sets 0x100.
                answerSelected = (selectedAnswerLiveData != null ? (Integer) selectedAnswerLiveData.getValue() : null) != null;
                if (answerSelected) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            } else {
                answerSelected = false;
            }
        } else {
            confirmText = null;
            answerSelected = false;
            hasTitle = false;
            text = null;
            answers = null;
        }
        // Theme values are recomputed only for a new theme or full invalidate. The progress bar
        // tint reuses the color of the resolved progress title font, or 0 when there is none.
        long themeFlags = dirtyFlags & 0xc0L;
        FontSpec progressTitleFont;
        int progressTint;
        int actionBarColor;
        int buttonTextColor;
        int headerColor;
        int backgroundColor;
        FontSpec bodyFont;
        if (themeFlags != 0L) {
            if (stateModel != null) {
                StyleKey titleFontKey = StyleKey.PROGRESSBAR_TITLE_FONT;
                StyleKey textColorKey = StyleKey.HEADER_BACKGROUND_TEXT_COLOR;
                progressTitleFont = stateModel.resolveTextStyle(titleFontKey, textColorKey);
                bodyFont = stateModel.resolveTextStyle(StyleKey.HEADER_BACKGROUND_BODY_FONT, textColorKey);
                actionBarColor = stateModel.headerBackgroundColor;
                headerColor = stateModel.headerBackgroundColor;
                backgroundColor = stateModel.getBackgroundColor();
                buttonTextColor = stateModel.footerButtonTextColor;
            } else {
                actionBarColor = 0;
                bodyFont = null;
                backgroundColor = 0;
                headerColor = 0;
                buttonTextColor = 0;
                progressTitleFont = null;
            }
            if (progressTitleFont != null) {
                progressTint = progressTitleFont.color;
            } else {
                progressTint = 0;
            }
        } else {
            progressTint = 0;
            buttonTextColor = 0;
            progressTitleFont = null;
            bodyFont = null;
            actionBarColor = 0;
            backgroundColor = 0;
            headerColor = 0;
        }
        int disabledButtonColor;
        int buttonColor;
        // The selection bit just set picks the source: 0x100 reads the theme's disabled color and
        // 0x200 its footer button background color. Each becomes 0 when there is no theme.
        if ((dirtyFlags & 0x300L) != 0L) {
            if ((dirtyFlags & 0x100L) != 0L && stateModel != null) {
                disabledButtonColor = stateModel.disabledColor;
            } else {
                disabledButtonColor = 0;
            }
            buttonColor = (dirtyFlags & 0x200L) != 0L && stateModel != null ? stateModel.footerButtonBackgroundColor : 0;
        } else {
            buttonColor = 0;
            disabledButtonColor = 0;
        }
        long buttonFlags = dirtyFlags & 0xe4L;
        // When the selection inputs changed and nothing is selected, the disabled color replaces
        // the button color. So a selected answer gives the footer button background and a null
        // selection gives the disabled color.
        if (buttonFlags != 0L) {
            if (!answerSelected) {
                buttonColor = disabledButtonColor;
            }
        } else {
            buttonColor = 0;
        }
        if (themeFlags != 0L) {
            // Table and footer layout share the theme background, while content and action layouts
            // both take the header background color. The button text color and both text styles
            // also come from the theme.
            this.table.setBackground(new ColorDrawable(backgroundColor));
            this.retryButton.setTextColor(buttonTextColor);
            LayoutBindingAdapters.setBackgroundColor(actionBarColor, this.contentLayout);
            BindingPropertiesKt.setProgressTint(this.progressBar, progressTint);
            BindingPropertiesKt.applyTextStyle(this.messageText, progressTitleFont);
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, this.footerLayout);
            LayoutBindingAdapters.setBackgroundColor(headerColor, this.actionLayout);
            BindingPropertiesKt.applyTextStyle(this.footerText, bodyFont);
        }
        // Sections are passed even when null, as happens without a question page.
        if ((dirtyFlags & 0xa1L) != 0L) {
            this.table.setSections(answers);
        }
        // setBackgroundTintList exists only from API 21, so on older platforms the tint step is
        // skipped.
        if (buttonFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.retryButton.setBackgroundTintList(ColorStateList.valueOf(buttonColor));
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            TextViewBindingAdapter.setText(this.retryButton, confirmText);
            BindingPropertiesKt.setVisible(this.actionLayout, hasTitle);
            TextViewBindingAdapter.setText(this.footerText, text);
        }
        // The enabled state is reapplied on changes to the page, the selected answer or a full
        // invalidate. A theme change alone recomputes answerSelected for the tint but does not
        // reach this call.
        if ((dirtyFlags & 0xa4L) != 0L) {
            this.retryButton.setEnabled(answerSelected);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            BindingPropertiesKt.setOnClick(this.retryButton, clickHandlerValue);
        }
        if ((dirtyFlags & 0x98L) != 0L) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x92L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, headerTitle);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    // Forwards clicks on the button to the bound view model.
    public static final class ClickHandler implements View.OnClickListener {
        /**
         * Set on each pass that rebinds the header model. onClick passes the clicked view to
         * goToNext on the model bound last.
         */
        public QuizViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.goToNext(view);
        }
    }
}
