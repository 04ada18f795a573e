/*
 * Binds a ThemeSettingsCell view model and a ColorScheme to a card with a title, a subtitle and
 * two buttons. One button forwards clicks to the view model, and the other starts a
 * RegisterRequest with a URL from the insert's parameters. Button labels come from translation
 * keys named in those parameters, with default texts when a key or its translation is missing. The
 * register button shows only when a registerUrl is present. setVariable records which input
 * changed in dirtyFlags, and executeBindings recomputes only the values whose masks match. Two
 * cached listener objects carry the current view model to the click handlers.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layout.LayoutBindingAdapters;
import app.insert.Insert;
import app.json.JsonMapKt;
import app.strings.TextKey;
import app.theme.ColorScheme;
import app.theme.RegisterRequest;
import app.theme.ThemeSettingsCell;
import app.theme2.FontSpec;
import app.theme2.SpacingLevel;
import app.theme2.Icon;
import app.ui.BindingPropertiesKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Map;

/**
 * Binds a ThemeSettingsCell and a ColorScheme to a title, a subtitle and two buttons. Dirty bits: 1
 * is the view model, 2 the color scheme and 4 a full rebind. Mask 5 is view-model work, 6 is
 * color-scheme work and 7 is work that needs both.
 */
public final class AuthButtonsBinding extends CardBinding {

    /**
     * Slot 0 of the mapped views; it receives the scheme's background color and the spacing
     * padding.
     */
    public final ConstraintLayout buttonsContainer;
    public final Button button2;
    /**
     * Created on the first bind that has a view model and reused afterwards; each bind only
     * replaces its viewModel.
     */
    public AuthButtonsBinding.LoginClickListener loginListener;
    public AuthButtonsBinding.RegisterClickListener registerListener;
    public final Button registerButton;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with bit 4.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the view with id buttonsContainer to slot 5 of the bindings array. That slot
        // reaches the superclass as a LinearLayout, while the field named buttonsContainer takes
        // slot 0.
        sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.buttonsContainer, 5);
    }

    public AuthButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null,
                AuthButtonsBinding.sViewsWithIds));
    }

    private AuthButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (LinearLayout) bindings[5],
                (TextView) bindings[1]);
        ((TextView) titleView).setTag(null);
        buttonsContainer = (ConstraintLayout) bindings[0];
        buttonsContainer.setTag(null);
        button2 = (Button) bindings[3];
        button2.setTag(null);
        registerButton = (Button) bindings[4];
        registerButton.setTag(null);
        ((TextView) imageView).setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int state) {
        // No LiveData is observed here, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a setVariable during binding leaves bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeSettingsCell viewModel = (ThemeSettingsCell) this.cardData;
        String registerLabel = null;
        boolean showRegisterButton = false;
        boolean showTitle = false;
        boolean showSubtitle = false;
        AuthButtonsBinding.LoginClickListener loginClickLambda = null;
        AuthButtonsBinding.RegisterClickListener registerClickLambda = null;
        String loginLabel = null;
        ColorScheme colorScheme = (ColorScheme) this.footerView;

        float spacing3 = 0.0f;
        float spacing4 = 0.0f;
        float spacing5 = 0.0f;
        float spacing6 = 0.0f;
        FontSpec fontSpec = null;
        Icon icon1 = null;
        int backgroundColor = 0;
        int bgColor = 0;
        int accentColor = 0;
        FontSpec secondaryFontSpec = null;
        String title = null;
        String subtitle = null;
        boolean subtitleLowerCase = false;
        boolean titleLowerCase = false;
        boolean titleAllCaps = false;
        boolean subtitleAllCaps = false;

        // Example: after setVariable(6, scheme) the flags are 2. Since 2 & 5 is 0, labels and
        // listeners are skipped. Since 2 & 6 and 2 & 7 are nonzero, colors, fonts and the cased
        // title and subtitle are redone.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                title = viewModel.getTitle();
                subtitle = viewModel.getSubtitle();
            }
            // Without a scheme every casing flag stays false, so the texts are shown as given.
            if (colorScheme != null) {
                subtitleLowerCase = colorScheme.isLowerCaseBody();
                titleLowerCase = colorScheme.isLowerCaseTitle();
                titleAllCaps = colorScheme.isUpperCaseTitle();
                subtitleAllCaps = colorScheme.isUpperCaseBody();
            }
            if ((dirtyFlags & 5L) != 0L) {
                Insert loginButtonInsert = null;
                if (viewModel != null) {
                    Map<String, Object> registerParams = viewModel.insert.params();
                    // Visible only when the insert parameters hold a non-null String under
                    // registerUrl; the register click handler checks the same key before it acts.
                    showRegisterButton = (registerParams == null ? null : (String) JsonMapKt.selectValue("registerUrl", registerParams, true).getAs(String.class, true)) != null;
                    showSubtitle = viewModel.isSubtitleVisible();
                    showTitle = viewModel.isTitleVisible();
                    // The cached listener is pointed at the current view model before it is
                    // attached, so a click always acts on the cell from the latest bind.
                    loginClickLambda = (this.loginListener == null) ? (this.loginListener = new AuthButtonsBinding.LoginClickListener()) : this.loginListener;
                    loginClickLambda.viewModel = viewModel;
                    loginButtonInsert = viewModel.insert;
                    registerClickLambda = (this.registerListener == null) ? (this.registerListener = new AuthButtonsBinding.RegisterClickListener()) : this.registerListener;
                    registerClickLambda.viewModel = viewModel;
                }
                // Without a view model the insert stays null, so both labels stay null and null
                // listeners are passed to the buttons.
                if (loginButtonInsert != null) {
                    String loginButtonText = null;
                    Map<String, Object> parameters = loginButtonInsert.params();
                    if (parameters != null) {
                        // A translation key given under loginButton is looked up. If the key is
                        // absent or the lookup yields null, the LOGIN_DEFAULT_LOGIN_BUTTON_TEXT
                        // translation is used.
                        String tag = JsonMapKt.selectValue("loginButton", parameters, true).getAs(String.class, true);
                        if (tag != null) {
                            loginButtonText = loginButtonInsert.context.getTranslator().lookup(tag);
                        }
                    }
                    if (loginButtonText == null) {
                        loginButtonText = loginButtonInsert.context.getTranslator().translate(TextKey.LOGIN_DEFAULT_LOGIN_BUTTON_TEXT);
                    }
                    loginLabel = loginButtonText;

                    String registerButtonText = null;
                    Map<String, Object> parameters2 = loginButtonInsert.params();
                    if (parameters2 != null) {
                        // Same fallback for registerButton, defaulting to the REGISTER
                        // translation.
                        String tag = JsonMapKt.selectValue("registerButton", parameters2, true).getAs(String.class, true);
                        if (tag != null) {
                            registerButtonText = loginButtonInsert.context.getTranslator().lookup(tag);
                        }
                    }
                    if (registerButtonText == null) {
                        registerButtonText = loginButtonInsert.context.getTranslator().translate(TextKey.REGISTER);
                    }
                    registerLabel = registerButtonText;
                }
            }
            // Without a scheme the colors stay 0, the fonts and icon null, and every spacing 0.
            if ((dirtyFlags & 6L) != 0L && colorScheme != null) {
                SpacingLevel spacingLevel = colorScheme.getSpacing();
                backgroundColor = colorScheme.getBackgroundColor();
                icon1 = colorScheme.accountMode;
                fontSpec = colorScheme.getTitleFont();
                // The light text color and the accent color are used crosswise below: each is one
                // button's text color and the other button's background tint.
                bgColor = colorScheme.getLightTextColor();
                accentColor = colorScheme.getAccentColor();
                secondaryFontSpec = colorScheme.getSubtitleFont();
                if (spacingLevel != null) {
                    spacing4 = spacingLevel.spacingFor(4);
                    spacing5 = spacingLevel.spacingFor(5);
                    spacing3 = spacingLevel.spacingFor(3);
                    spacing6 = spacingLevel.spacingFor(6);
                }
            }
        }
        if ((dirtyFlags & 5L) != 0L) {
            BindingPropertiesKt.setVisible((TextView) titleView, showTitle);
            // button2 gets the register label, the RegisterClickListener and the registerUrl
            // visibility; registerButton gets the login label and the LoginClickListener.
            BindingPropertiesKt.setOnClickListener(button2, registerClickLambda);
            TextViewBindingAdapter.setText(button2, registerLabel);
            BindingPropertiesKt.setVisible(button2, showRegisterButton);
            BindingPropertiesKt.setOnClickListener(registerButton, loginClickLambda);
            TextViewBindingAdapter.setText(registerButton, loginLabel);
            BindingPropertiesKt.setVisible((TextView) imageView, showSubtitle);
        }
        if ((dirtyFlags & 6L) != 0L) {
            BindingPropertiesKt.applyTextStyle((TextView) titleView, fontSpec);
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, buttonsContainer);
            // Padding left, top, right and bottom: spacing levels 5, 3, 6 and 4.
            BindingPropertiesKt.setPadding(buttonsContainer, spacing5, spacing3, spacing6, spacing4);
            button2.setTextColor(bgColor);
            registerButton.setTextColor(accentColor);
            // The accountMode icon is tinted with the same accent color as registerButton's text.
            BindingPropertiesKt.setButtonIcon(registerButton, icon1, accentColor);
            BindingPropertiesKt.applyTextStyle((TextView) imageView, secondaryFontSpec);
            // setBackgroundTintList exists only from API 21, so on older builds the buttons keep
            // their own backgrounds.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                button2.setBackgroundTintList(ColorStateList.valueOf(accentColor));
                registerButton.setBackgroundTintList(ColorStateList.valueOf(bgColor));
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Casing needs both the text from the view model and the flags from the scheme, which
            // is why this step uses mask 7.
            BindingPropertiesKt.setCasedText((TextView) titleView, title, titleAllCaps, titleLowerCase);
            BindingPropertiesKt.setCasedText((TextView) imageView, subtitle, subtitleAllCaps, subtitleLowerCase);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 1 is the view model (bit 1) and id 6 the color scheme (bit 2); any other id returns
        // false.
        if (1 == variableId) {
            this.cardData = (ThemeSettingsCell) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            this.footerView = (ColorScheme) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside masks 5, 6 and 7, so every section of executeBindings runs.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Sends a click to the view model from the last bind; it is attached only after viewModel has
     * been set.
     */
    public static final class LoginClickListener implements View.OnClickListener {
        public ThemeSettingsCell viewModel;

        @Override
        public final void onClick(View view) {
            this.viewModel.onViewClicked(view);
        }
    }

    /**
     * Acts only when the view model's insert parameters hold a registerUrl; without one, a click
     * does nothing.
     */
    public static final class RegisterClickListener implements View.OnClickListener {
        public ThemeSettingsCell viewModel;

        @Override
        public final void onClick(View view) {
            ThemeSettingsCell thisObj = this.viewModel;
            Map<String, Object> parameters = thisObj.insert.params();
            String registerUrl = parameters == null ? null
                    : JsonMapKt.selectValue("registerUrl", parameters, true).getAs(String.class, true);
            if (registerUrl != null) {
                kotlinx.coroutines.scheduling.DefaultScheduler coroutineDispatcher = rk.l0_2.a;
                kotlin.coroutines.CoroutineContext coroutineThread = vk.l_2.a;
                // The request is built from the view model and the URL; the steps below choose a
                // context and a start mode for it.
                RegisterRequest authWork = new RegisterRequest(thisObj, registerUrl, null);
                // 2 & 1 is 0, so this branch is skipped and coroutineThread keeps vk.l_2.a. 2 & 2
                // is 2, so the start mode below becomes 1.
                if ((2 & 1) != 0)
                    coroutineThread = uh.g_2.s;
                int coroutineStartMode;
                if ((2 & 2) != 0) {
                    coroutineStartMode = 1;
                } else {
                    coroutineStartMode = 0;
                }
                // coroutineThread2 comes from rk.w_2.a applied to uh.g_2.s and the chosen context.
                // If it is not the DefaultScheduler and has no element under key uh.e_2.a_2.s, the
                // scheduler is added with plus.
                kotlin.coroutines.CoroutineContext coroutineThread2 = rk.w_2.a(uh.g_2.s, coroutineThread, true);
                kotlinx.coroutines.scheduling.DefaultScheduler coroutineDispatcher2 = rk.l0_2.a;
                if (coroutineThread2 != coroutineDispatcher2 && coroutineThread2.get(uh.e_2.a_2.s) == null) {
                    coroutineThread2 = coroutineThread2.plus(coroutineDispatcher2);
                }
                rk.a_2<kotlin.Unit> coroutineWork;
                // With start mode 1 the rk.r1_2 branch is taken. The mode, coroutineWork and the
                // request are then passed to k0.
                if (coroutineStartMode == 2) {
                    coroutineWork = new rk.k1(coroutineThread2, authWork);
                } else {
                    coroutineWork = new rk.r1_2(coroutineThread2, true);
                }

                coroutineWork.k0(coroutineStartMode, coroutineWork, authWork);
            }
        }
    }
}
