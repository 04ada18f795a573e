/*
 * Describes the entries a navigation bar can show, with one nested subclass per kind: an article
 * bar, an icon button, a button menu entry, a welcome bar and a conversation bar. Each subclass
 * holds the values its layout needs, and all but ArticleBarItem fix a layoutId naming that layout
 * resource. reset() does nothing in the base class, and WelcomeBarItem's override does nothing
 * either.
 */
package app.navbar;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.strings.TextKey;
import app.strings.Translator;
import app.theme2.Icon;
import app.theme2.StyleResolver;
import app.theme2.LocalImageResource;

import com.renmetix.afklmeventapp.R;

import context.ArticleContext;
import context.ContextNode;
import context.ConversationContext;

import androidx.databinding.j_2;

public abstract class NavBarItem {
  public void reset() {
  }

  public static final class ArticleBarItem extends NavBarItem {
    /**
     * The only state of this item; ArticleBarClickHandler calls toggleLike on it.
     */
    public final ArticleContext context;

    public ArticleBarItem(ArticleContext articleContext) {
      super();
      ci.i_2.g(articleContext, "articleContext");
      context = articleContext;
    }
  }

  public static final class IconButtonItem extends NavBarItem {
    public final Icon icon;

    public final LocalImageResource options;

    public final String label;

    public final kotlin.jvm.functions.Function1<View, kotlin.Unit> onClick;

    public final kotlin.jvm.functions.Function1<View, Boolean> onLongClick;

    public final j_2 iconState;

    public final ContextNode context;

    public final boolean enabled;

    public final int layoutId;

    // Each set bit of the mask replaces the matching optional argument with its default.
    public IconButtonItem(Icon icon, LocalImageResource options, String label, kotlin.jvm.functions.Function1 onClick,
        kotlin.jvm.functions.Function1<View, Boolean> onLongClick, boolean iconState, ContextNode context,
        boolean initialEnabled, int mask) {
      // Bits 1, 4 and 8 are not checked, so icon, label and onClick are always taken as passed.
      // Mask 18 (bits 2 and 16) makes options and onLongClick null. Mask 224 (bits 32, 64 and 128)
      // gives a true icon state, a null context and enabled false.
      LocalImageResource optionsValue = (mask & 2) != 0 ? null : options;
      kotlin.jvm.functions.Function1<View, Boolean> onLongClickValue = (mask & 16) != 0 ? null : onLongClick;
      boolean stateValue = (mask & 32) != 0 ? true : iconState;
      ContextNode contextValue = (mask & 64) != 0 ? null : context;
      boolean enabledValue = (mask & 128) != 0 ? false : initialEnabled;
      this.icon = icon;
      this.options = optionsValue;
      this.label = label;
      this.onClick = onClick;
      this.onLongClick = onLongClickValue;
      this.context = contextValue;
      this.enabled = enabledValue;
      // The icon state is kept as a new j_2 built from the resolved boolean, not as the boolean
      // itself.
      this.iconState = new j_2(stateValue);
      this.layoutId = R.layout.icon_button;
    }

    public IconButtonItem() {
      super();
      if (true) {
        // throw null raises a NullPointerException, so this constructor never yields an item.
        throw null;
      }
    }
  }

  public static final class ButtonMenuItem extends NavBarItem {
    public final Icon icon;

    public final String label;

    public final kotlin.jvm.functions.Function1<View, kotlin.Unit> onClick;

    public final kotlin.jvm.functions.Function1<View, Boolean> onLongClick;

    public final LiveData<Boolean> visible;

    public final StyleResolver style;

    public final int layoutId;

    public ButtonMenuItem(Icon icon, String label, kotlin.jvm.functions.Function1<View, kotlin.Unit> onClick,
        androidx.lifecycle.i0_2 visible, ContextNode context, StyleResolver style) {
      super();
      // The context is passed to ci.i_2.g but not stored, and onLongClick is always null for this
      // kind of item.
      ci.i_2.g(context, "context");
      this.icon = icon;
      this.label = label;
      this.onClick = onClick;
      this.onLongClick = null;
      // visible arrives as an androidx.lifecycle.i0_2 and is held as LiveData, so i0_2 is a
      // LiveData subtype.
      this.visible = visible;
      this.style = style;
      this.layoutId = R.layout.button_menu_item;
    }

    public ButtonMenuItem() {
      super();
      if (true) {
        // Same as IconButtonItem's no-argument constructor: a NullPointerException is thrown.
        throw null;
      }
    }
  }

  public static final class WelcomeBarItem extends NavBarItem {
    public final ContextNode context;

    public final ToolbarStyleConfig state;

    public final kotlin.Lazy isEditable$delegate;

    public final kotlin.Lazy isVisible$delegate;

    public final int layoutId;

    public WelcomeBarItem(ContextNode context) {
      super();
      ci.i_2.g(context, "context");
      this.context = context;
      this.state = new ToolbarStyleConfig(context);

      // Each Function0 captures this item and its context; the constructor only wraps it with
      // n7.a0_2.d0 and does not invoke it.
      final class EditableSource extends ci.j_2 implements kotlin.jvm.functions.Function0 {
        @Override
        public final Object invoke() {
          return androidx.lifecycle.a1_2.K(context.getViewModelStore(), new BirthdayGreetingText(
              WelcomeBarItem.this));
        }

        public EditableSource() {
          super(0);
        }
      }

      isEditable$delegate = n7.a0_2.d0(new EditableSource());

      final class VisibleSource extends ci.j_2 implements kotlin.jvm.functions.Function0 {
        @Override
        public final Object invoke() {
          return androidx.lifecycle.a1_2.K(context.getViewModelStore(), new TemplateRenderer(
              WelcomeBarItem.this));
        }

        public VisibleSource() {
          super(0);
        }
      }

      isVisible$delegate = n7.a0_2.d0(new VisibleSource());
      Translator translator = context.getTranslator();
      TextKey key = TextKey.OK;
      // The platform string is read only when the translator has no entry for this
      // content-description key.
      if (translator.lookup("contentDescriptions.welcomeBarEditProfile") == null) {
        ci.i_2.f(context.getRootContext().services.app.context.getString(R.string.welcome_bar_edit_profile), "context.root.platform.ap\u2026welcome_bar_edit_profile)");
      }

      this.layoutId = R.layout.bar_welcome_button;
    }

    @Override
    public final void reset() {
    }
  }

  public static final class ConversationBarItem extends NavBarItem {
    public final ConversationContext context;

    public final androidx.lifecycle.LiveData title;

    public final androidx.lifecycle.LiveData subtitle;

    public final PersonalBarStyle menu;

    public final int layoutId;

    public ConversationBarItem(ConversationContext context) {
      super();
      ci.i_2.g(context, "context");
      this.context = context;
      // Title and subtitle are the context's own LiveData objects, not copies, so they reflect the
      // context's updates; subtitle comes from liveImageUrl.
      this.title = context.liveTitle;
      this.subtitle = context.liveImageUrl;
      this.menu = new PersonalBarStyle(context);
      this.layoutId = R.layout.bar_conversation;
    }
  }

}
