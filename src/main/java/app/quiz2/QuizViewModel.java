/*
 * Turns a question's "answers" list into a single table section of QuizAnswerItem rows and tracks
 * which answer is selected. The constructor reads the answers Lazy immediately, so parsing happens
 * at construction, and the section is published only if the data holds an "answers" list. Each
 * item is built with this model, and bindItem is where a tapped row updates the shared selection
 * holder and the focused values of all rows.
 */
package app.quiz2;

import android.view.View;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.k0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.forms.ResultsTheme;
import app.json.JsonMapKt;
import app.profile.items.QuizAnswerItem;
import app.table.TableItem;
import app.table.TableModel;
import app.table.TableSection;
import context.ContextNode;
import coroutines.CancellableContinuations;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.util.AnalyticsUtils;

public final class QuizViewModel extends TableModel {
   public final Lazy answers$delegate;
   public final Lazy initialState$delegate;
   public final k0_2<Integer> selectedAnswer;
   public final k0_2 selectedAnswerLive;

   public QuizViewModel(final ContextNode context, final Map data) {
      super(null, context.getRootContext());
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(context, "context");
      this.initialState$delegate = AnalyticsUtils.lazy((Function0)(new Function0() {
         public Object invoke() {
            return new ResultsTheme(context.getRootContext(), null);
         }
      }));
      // selectedAnswer and selectedAnswerLive point to the same holder, which starts out holding
      // null to mean no answer is selected yet.
      k0_2<Integer> selection = new k0_2<>(null);
      this.selectedAnswer = selection;
      this.selectedAnswerLive = selection;
      this.answers$delegate = AnalyticsUtils.lazy((Function0)(new Function0() {
         public Object invoke() {
            // A missing "answers" entry leaves the list null, and the constructor then adds no
            // section at all.
            List answers = (List)JsonMapKt.selectValue("answers", data, true).getAs(List.class, true);
            ArrayList list = null;
            if (answers != null) {
               QuizViewModel model = QuizViewModel.this;
               list = new ArrayList();

               // Answers without an id or text are skipped.
               for(Map answer : (Iterable<Map>)answers) {
                  Double idValue = JsonMapKt.selectValue("id", answer, true).asDouble();
                  Integer id;
                  if (idValue == null) {
                     id = null;
                  } else {
                     // Answer ids are truncated from doubles, like page ids, so 2.7 becomes 2.
                     id = (int) idValue.doubleValue();
                  }

                  QuizAnswerItem item;
                  if (id != null) {
                     int answerId = id;
                     String text = (String)JsonMapKt.selectValue("text", answer, true).getAs(String.class, true);
                     if (text != null) {
                        // Each item keeps a reference to this model and to its raw answer map.
                        item = new QuizAnswerItem(answerId, text, model, answer);
                     } else {
                        item = null;
                     }
                  } else {
                     item = null;
                  }

                  if (item != null) {
                     list.add(item);
                  }
               }
            }

            return list;
         }
      }));
      // Reading the Lazy here runs the parsing inside the constructor; later reads in bindItem
      // reuse the same list.
      List answers = (List)this.answers$delegate.getValue();
      if (answers != null) {
         a1_2.i(this.mutableSections, CancellableContinuations.singletonList(new TableSection(answers, null, null, null, this, 110)));
      }

   }

   // Selects the tapped answer, unless it is already selected, and deselects the others.
   @Override
   public final void bindItem(TableItem item, View onView, boolean selected) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(onView, "onView");
      QuizAnswerItem answer;
      if (item instanceof QuizAnswerItem) {
         answer = (QuizAnswerItem)item;
      } else {
         answer = null;
      }

      if (answer != null) {
         int answerId = answer.index;
         // Example: with answer 2 selected, tapping 2 changes nothing. Tapping 5 stores 5, passes
         // the negation of its focused.t to the tapped item, and passes false to every other item
         // whose index is not 5.
         Integer current = this.selectedAnswer.d();
         if (current == null || answerId != current) {
            a1_2.i(this.selectedAnswer, answer.index);
            answer.focused.j(!answer.focused.t);
            Iterable answers = (Iterable)this.answers$delegate.getValue();
            if (answers != null) {
               for(QuizAnswerItem other : (Iterable<QuizAnswerItem>)answers) {
                  if (other.index != answer.index) {
                     other.focused.j(false);
                  }
               }
            }

         }
      }
   }
}
