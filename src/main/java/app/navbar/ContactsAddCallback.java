/*
 * View click function that, for a profile context, shows an alert about adding a contact. The
 * title, message, confirm and cancel texts are looked up in the context's Translator at click
 * time, so they follow the current translations. The dialog's clicks go to a DialogClickHandler
 * built with the same profile context.
 */
package app.navbar;

import android.view.View;

import app.conversation.controls.DialogClickHandler;
import app.alerts.AlertDialogs;
import app.alerts.AlertParams;
import app.strings.TextKey;
import app.strings.Translator;

import context.ContextNode;
import context.ProfileContext;

public final class ContactsAddCallback extends ci.j_2 implements bi.l_2 {
  public final ContextNode $context$inlined;

  public ContactsAddCallback( ContextNode $context) {
    super(1);
    this.$context$inlined = $context;
  }

  @Override
  public final Object i(Object p1) {
    ci.i_2.g((View) p1, "view");
    ContextNode context = $context$inlined;
    ContextNode profileContext;
    // Any other node type, or a null context, leaves profileContext null, and the click then does
    // nothing beyond returning Unit.
    if (context instanceof ProfileContext) {
      profileContext = (ProfileContext) context;
    } else {
      profileContext = null;
    }

    if (profileContext != null) {
      AlertDialogs alertFactory = profileContext.getAlertDialogs();
      Translator translator = profileContext.getTranslator();
      TextKey titleMap = TextKey.CONTACTS_ADD_CONTACT_TITLE;
      TextKey messageKey = TextKey.CONTACTS_ADD_CONTACT_MESSAGE;
      TextKey confirmKey = TextKey.CONTACTS_ADD_CONTACT_CONFIRM;
      TextKey cancelKey = TextKey.CANCEL;
      String title = translator.translate(titleMap);
      String message = translator.translate(messageKey);
      String confirmText = translator.translate(confirmKey);
      String cancelText = translator.translate(cancelKey);
      AlertDialogs.showAlert(alertFactory, new AlertParams(title, message, confirmText, cancelText, 16), new DialogClickHandler(1, profileContext), 2);
    }

    return kotlin.Unit.INSTANCE;
  }
}
