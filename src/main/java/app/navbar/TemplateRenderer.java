/*
 * Renders the welcome item's user label from a template. The result is empty for a null user or
 * when the style hides labels. Otherwise the style's TEMPLATE string, or a default showing the
 * user's full name, goes through the translator, is compiled by the work manager and is rendered
 * with the user bound as "user".
 */
package app.navbar;

import java.io.StringWriter;

import app.strings.Translator;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.user.profile.User;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TemplateRenderer extends Lambda implements Function1 {
    public final NavBarItem.WelcomeBarItem welcomeItem;
    public TemplateRenderer(NavBarItem.WelcomeBarItem welcomeBarItem) {
        super(1);
        this.welcomeItem = welcomeBarItem;
    }

    @Override
    public final Object invoke(Object obj) {
        User user = (User) obj;
        String str = "";
        if (user != null) {
            // Only an explicit true hides the label.
            Boolean bool = this.welcomeItem.state.getBoolean2(StyleKey.HIDE_LABELS);
            if (bool == null || !bool.booleanValue()) {
                Translator translator = this.welcomeItem.context.getTranslator();
                StyleResolver styleResolver = this.welcomeItem.state;
                String str2 = styleResolver.getString(StyleKey.TEMPLATE);
                // A missing TEMPLATE style falls back to "{{ user.fullName }}", and either way
                // lookupProject receives the text before it is compiled.
                String template = translator.lookupProject(str2 != null ? str2 : "{{ user.fullName }}");
                sg.h_2 renderer = this.welcomeItem.context.getRootContext().services.app.workManager.getTemplate(template);
                StringWriter stringWriter = new StringWriter();
                try {
                    // The model map holds a single entry, so the template can refer only to user.
                    renderer.a(stringWriter, h7.u0_2.C(new Pair<>("user", user)));
                } catch (java.io.IOException e) {
                    // Writing into a StringWriter does not fail; a template error is passed on.
                    throw new java.io.UncheckedIOException(e);
                }
                // The rendered text is returned as written, with no trimming.
                str = stringWriter.toString();
                Intrinsics.checkNotNullExpressionValue(str, "{\n            val locali\u2026 }.toString()\n          }");
            }
        }
        return str;
    }
}
