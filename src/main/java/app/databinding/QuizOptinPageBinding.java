/*
 * Keeps an opt-in quiz page in step with its three inputs. setVariable stores a page, quiz or
 * style, marks that input's dirty bit and asks for a rebind. executeBindings later reads and
 * clears the bits and redoes only the groups they touch: page changes redo the texts, style
 * changes the colours and fonts, and quiz changes the two click handlers. Nothing is observed, so
 * only a new variable or invalidateAll causes a rebind.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.forms.ResultsTheme;
import app.quiz.QuizViewModel;
import app.quiz2.OptInPage;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;
import app.util3.CommonUtils;

/**
 * Binds quiz_optin_page, the quiz page that asks the user to take part (OptInPage): its title and
 * text, the accept button, which goes on with the quiz (goToNext), and the reject button, which
 * leaves the quiz screen, both labelled from the page, in the quiz's form style (ResultsTheme).
 * Variables: 1 the page, 2 the quiz view model, 6 the style. Dirty bits: 1 quiz, 2 page, 4 style,
 * 8 a full rebind.
 */
public final class QuizOptinPageBinding extends ViewDataBinding {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the
     * full-rebind bit 8 alone.
     */
    public long mDirtyFlags = -1L;
    public OptInPage page;
    public QuizViewModel quiz;
    public ResultsTheme theme;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView textView;
    public final Button acceptButton;
    public final Button rejectButton;

    public QuizOptinPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five views are looked up from the layout's tags, in the order the private constructor
        // reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private QuizOptinPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero observable slots: no field here is registered as LiveData or an observable, which
        // is why onFieldChange never marks anything.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) views[1];
        this.titleView.setTag(null);
        this.textView = (TextView) views[2];
        this.textView.setTag(null);
        this.acceptButton = (Button) views[3];
        this.acceptButton.setTag(null);
        this.rejectButton = (Button) views[4];
        this.rejectButton.setTag(null);
        // Tags the root with this binding so the data binding library can find it from the view
        // later.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        long flag;
        if (2 == variableId) {
            this.quiz = (QuizViewModel) value;
            flag = 1L;
        } else if (1 == variableId) {
            this.page = (OptInPage) value;
            flag = 2L;
        } else if (6 == variableId) {
            this.theme = (ResultsTheme) value;
            flag = 4L;
        } else {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= flag;
        }
        this.notifyPropertyChanged(variableId);
        this.requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a variable set while binding runs
        // sets fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final QuizViewModel quiz = this.quiz;
        OptInPage page = this.page;
        ResultsTheme theme = this.theme;
        // 10 is page (2) or full rebind (8). Setting only the quiz gives flags 1, and 1 & 10 is 0,
        // so the texts stay as they are.
        if ((dirtyFlags & 10L) != 0L) {
            String title = page != null ? page.title : null;
            String text = page != null ? page.text : null;
            TextViewBindingAdapter.setText(this.titleView, title);
            // A page without a title, or no page at all, hides the title view instead of leaving
            // it blank.
            BindingPropertiesKt.setVisible(this.titleView, title != null);
            TextViewBindingAdapter.setText(this.textView, text);
            BindingPropertiesKt.setVisible(this.textView, text != null);
            TextViewBindingAdapter.setText(this.acceptButton, page != null ? page.acceptText : null);
            TextViewBindingAdapter.setText(this.rejectButton, page != null ? page.rejectText : null);
        }
        // 12 is style (4) or full (8). With no style, the previous colours and fonts stay on the
        // views.
        if ((dirtyFlags & 12L) != 0L && theme != null) {
            this.rootLayout.setBackgroundColor(theme.getBackgroundColor());
            BindingPropertiesKt.applyTextStyle(this.titleView, theme.getTitleFont());
            BindingPropertiesKt.applyTextStyle(this.textView, theme.getTextFont());
            this.acceptButton.setBackgroundTintList(ColorStateList.valueOf(theme.footerButtonBackgroundColor));
            this.acceptButton.setTextColor(theme.footerButtonTextColor);
            BindingPropertiesKt.applyTextStyle(this.rejectButton, theme.resolveFontSpec(StyleKey.BODY_FONT, StyleKey.THEME_COLOR));
        }
        // 9 is quiz (1) or full (8). A null quiz passes null as both listeners.
        if ((dirtyFlags & 9L) != 0L) {
            BindingPropertiesKt.setClickListener(this.acceptButton, quiz == null ? null : quiz::goToNext);
            // The quiz serves only as the null guard here; the handler navigates up from the
            // controller found for the clicked view.
            BindingPropertiesKt.setClickListener(this.rejectButton, quiz == null ? null : view -> CommonUtils.findNavController(view).navigateUp());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask used in executeBindings, so this one bit redoes all three
            // groups.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
