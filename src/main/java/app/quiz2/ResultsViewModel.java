/*
 * Lists one expandable QuizResultItem per question page in a single table section. Each item is
 * built with the answer stored under the question's id in the answer map, or null when the map is
 * null or has no entry; unlike ResultsPage, there is no fallback to "myAnswer". The constructor
 * reads the items Lazy at once, so the rows exist before any bind, and bindItem toggles a row
 * while collapsing the rest.
 */
package app.quiz2;

import android.view.View;

import androidx.lifecycle.a1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.forms.ResultsTheme;
import app.profile.items.QuizResultItem;
import app.table.TableItem;
import app.table.TableModel;
import app.table.TableSection;
import context.ContextNode;
import coroutines.CancellableContinuations;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.util.AnalyticsUtils;

public final class ResultsViewModel extends TableModel {
   public final Lazy itemsLazy$delegate;
   public final Lazy stateLazy$delegate;

   public ResultsViewModel(final List<QuestionPage> questions, final Map<Integer, Integer> answers, final ContextNode context) {
      super(null, context.getRootContext());
      Intrinsics.checkNotNullParameter(questions, "questions");
      Intrinsics.checkNotNullParameter(context, "context");
      this.stateLazy$delegate = AnalyticsUtils.lazy((Function0)(new Function0() {
         public Object invoke() {
            return new ResultsTheme(context.getRootContext(), null);
         }
      }));
      this.itemsLazy$delegate = AnalyticsUtils.lazy((Function0)(new Function0() {
         public Object invoke() {
            Iterable<QuestionPage> pages = questions;
            Map<Integer, Integer> answerMap = answers;
            ResultsViewModel model = ResultsViewModel.this;
            // The list is presized to the question count, or to 10 when the iterable is not a
            // collection with a readable size.
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(pages, 10));

            for(QuestionPage question : pages) {
               list.add(new QuizResultItem(question, answerMap == null ? null : answerMap.get(question.id), model));
            }

            return list;
         }
      }));
      a1_2.i(this.mutableSections, CancellableContinuations.singletonList(new TableSection((List)this.itemsLazy$delegate.getValue(), null, null, null, this, 110)));
   }

   // Toggles the tapped result and collapses all others.
   @Override
   public final void bindItem(TableItem item, View onView, boolean selected) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(onView, "onView");
      QuizResultItem resultItem;
      if (item instanceof QuizResultItem) {
         resultItem = (QuizResultItem)item;
      } else {
         resultItem = null;
      }

      if (resultItem != null) {
         Boolean expanded = (Boolean)resultItem.expanded.getValue();
         // A null expanded value counts as collapsed, so the first tap expands the row.
         boolean isExpanded = expanded == null ? false : expanded;
         a1_2.i(resultItem.expanded, !isExpanded);

         for(QuizResultItem other : (List<QuizResultItem>)this.itemsLazy$delegate.getValue()) {
            // Rows are matched by question id, so another row sharing the tapped question's id is
            // left as it is.
            if (resultItem.question.id != other.question.id) {
               a1_2.i(other.expanded, Boolean.FALSE);
            }
         }
      }

   }
}
