/*
 * Defines the shared fields every quiz page carries and a factory that turns one JSON-style map
 * into a concrete page. PageFactory.create reads the numeric "id" and resolves the page type,
 * either from the caller or from the map's "type" code. It then picks TextPage, QuestionPage,
 * OptInPage or ResultsPage by the type's ordinal, and only ResultsPage also receives the quiz form
 * and the answer map. Subclasses supply their own layout through getLayoutId.
 */
package app.quiz2;

import java.util.Map;

import app.forms.QuizForm;
import app.json.JsonMapKt;
import context.ContextNode;
import enums.EnumOrdinals;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class Page {
   public final ContextNode context;
   public final Map<String, Object> data;
   public final int id;
   public final String text;
   public final String title;
   public final int type;

   static {
      new PageFactory();
   }

   public Page(int id, int type, String title, String text, Map data, ContextNode context) {
      ci.h_2.d(type, "type");
      Intrinsics.checkNotNullParameter(context, "context");
      this.id = id;
      this.type = type;
      this.title = title;
      this.text = text;
      this.data = data;
      this.context = context;
   }

   public abstract int getLayoutId();

   public static final class PageFactory {
      public static Page create(Map map, int type, ContextNode context, QuizForm quiz, Map answers) {
         Intrinsics.checkNotNullParameter(context, "context");
         // The id arrives as a double and is truncated, so 4.0 and 4.9 both become page id 4; a
         // missing id makes create return null.
         Double idValue = JsonMapKt.selectValue("id", map, true).asDouble();
         Integer id;
         if (idValue == null) {
            id = null;
         } else {
            id = (int) idValue.doubleValue();
         }

         if (id == null) {
            return null;
         } else {
            int pageId = id;
            // Without a given type, look it up from the page's "type" code; 0 means none matched.
            resolveType: {
               // A non-zero type from the caller is used as it is, and the map's "type" entry is
               // then ignored.
               if (type == 0) {
                  Double typeValue = JsonMapKt.selectValue("type", map, true).asDouble();
                  if (typeValue != null) {
                     int rawType = (int) typeValue.doubleValue();
                     int[] types = EnumOrdinals.values(4);
                     int count = types.length;

                     for(int index = 0; index < count; ++index) {
                        type = types[index];
                        if (androidx.activity.result.d_2.a(type) == rawType) {
                           break resolveType;
                        }
                     }
                  }

                  // Reached when the map has no type code or no candidate matched; the loop has
                  // left type holding the last candidate, so it must be reset here for the null
                  // return below.
                  type = 0;
               }
            }

            if (type == 0) {
               return null;
            } else {
               String title = (String)JsonMapKt.selectValue("title", map, true).getAs(String.class, true);
               String text = (String)JsonMapKt.selectValue("text", map, true).getAs(String.class, true);
               Page page;
               switch(EnumOrdinals.ordinal(type)) {
               case 0:
                  page = new TextPage(pageId, type, title, text, map, context);
                  break;
               case 1:
                  page = new QuestionPage(pageId, type, title, text, map, context);
                  break;
               case 2:
                  page = new OptInPage(pageId, type, title, text, map, context);
                  break;
               case 3:
                  page = new ResultsPage(pageId, type, title, text, map, context, quiz, answers);
                  break;
               default:
                  // Any ordinal outside 0 to 3 throws rather than returning a page.
                  throw new NoWhenBranchMatchedException();
               }

               return page;
            }
         }
      }
   }
}
