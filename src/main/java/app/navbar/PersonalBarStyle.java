/*
 * BarStyle for a conversation context. At construction it records whether the conversation's type
 * is TagAudience.PERSONAL, and it changes no inherited behaviour.
 */
package app.navbar;

import app.article.TagAudience;
import context.ConversationContext;

public final class PersonalBarStyle extends BarStyle {
   public final boolean isPersonal;

   public PersonalBarStyle(ConversationContext context) {
      super(context);
      ci.i_2.g(context, "context");
      this.isPersonal = context.conversation.getType() == TagAudience.PERSONAL;
   }
}
