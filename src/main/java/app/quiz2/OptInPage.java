/*
 * Builds the opt-in quiz page. Its accept and reject button labels are read from the page data's
 * "acceptButton" and "rejectButton" values, and each falls back to the translator's text for
 * TextKey.YES or TextKey.NO when its lookup yields null.
 */
package app.quiz2;

import java.util.Map;

import com.renmetix.afklmeventapp.R;

import app.json.JsonMapKt;
import app.strings.TextKey;
import context.ContextNode;
import kotlin.jvm.internal.Intrinsics;

public final class OptInPage extends Page {
   public final String acceptText;
   public final int layoutId;
   public final String rejectText;

   public OptInPage(int id, int type, String title, String text, Map data, final ContextNode context) {
      super(id, type, title, text, data, context);
      ci.h_2.d(type, "type");
      Intrinsics.checkNotNullParameter(context, "context");
      // The two labels are resolved independently, so data with only "rejectButton" still gets the
      // translated yes text on the accept button.
      String buttonText = (String)JsonMapKt.selectValue("acceptButton", data, true).getAs(String.class, true);
      if (buttonText == null) {
         buttonText = context.getTranslator().translate(TextKey.YES);
      }

      this.acceptText = buttonText;
      buttonText = (String)JsonMapKt.selectValue("rejectButton", data, true).getAs(String.class, true);
      if (buttonText == null) {
         buttonText = context.getTranslator().translate(TextKey.NO);
      }

      this.rejectText = buttonText;
      this.layoutId = R.layout.quiz_optin_page;
   }

   @Override
   public final int getLayoutId() {
      return this.layoutId;
   }
}
