/*
 * Represents a quiz page that holds only the title and text kept by Page, adding nothing beyond
 * reporting the text page layout.
 */
package app.quiz2;

import java.util.Map;

import com.renmetix.afklmeventapp.R;

import context.ContextNode;
import kotlin.jvm.internal.Intrinsics;

public final class TextPage extends Page {
   public final int layoutId;

   public TextPage(int id, int type, String title, String text, Map data, ContextNode context) {
      super(id, type, title, text, data, context);
      ci.h_2.d(type, "type");
      Intrinsics.checkNotNullParameter(context, "context");
      this.layoutId = R.layout.quiz_text_page;
   }

   @Override
   public final int getLayoutId() {
      return this.layoutId;
   }
}
