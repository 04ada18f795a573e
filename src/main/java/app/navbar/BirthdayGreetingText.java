/*
 * Computes the welcome item's greeting text for a user. It is empty when the item's style hides
 * labels, the birthday greeting when the user has a birthday today, and the translator's general
 * greeting otherwise, including when the user is null.
 */
package app.navbar;

import app.strings.TextKey;
import app.strings.Translator;
import app.theme2.StyleKey;
import app.user.profile.User;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BirthdayGreetingText extends Lambda implements Function1 {
    public final NavBarItem.WelcomeBarItem welcomeItem;
    public BirthdayGreetingText(NavBarItem.WelcomeBarItem welcomeBarItem) {
        super(1);
        this.welcomeItem = welcomeBarItem;
    }

    @Override
    public final Object invoke(Object obj) {
        User user = (User) obj;
        String str;
        Boolean bool = this.welcomeItem.state.getBoolean2(StyleKey.HIDE_LABELS);
        // Only an explicit true hides labels, while null or false falls through to the greeting.
        if (bool != null && bool.booleanValue()) {
            str = "";
        } else {
            boolean z = user != null && user.hasBirthdayToday();
            Translator translator = this.welcomeItem.context.getTranslator();
            str = z ? translator.translate(TextKey.GREET_BIRTHDAY) : translator.greeting();
        }
        return str;
    }
}
