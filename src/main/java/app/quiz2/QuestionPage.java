/*
 * Represents a quiz question page whose answer-list view model is created from the page's context
 * and data through a Lazy. The answers are therefore parsed when getViewModel is first asked,
 * rather than when the factory builds the page.
 */
package app.quiz2;

import java.util.Map;

import com.renmetix.afklmeventapp.R;

import context.ContextNode;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.util.AnalyticsUtils;

public final class QuestionPage extends Page {
   public final int layoutId;
   public final Lazy viewModel$delegate;

   public QuestionPage(int id, int type, String title, String text, final Map data, final ContextNode context) {
      super(id, type, title, text, data, context);
      ci.h_2.d(type, "type");
      Intrinsics.checkNotNullParameter(context, "context");
      this.viewModel$delegate = AnalyticsUtils.lazy((Function0)(new Function0() {
         public Object invoke() {
            return new QuizViewModel(context, data);
         }
      }));
      this.layoutId = R.layout.quiz_question_page;
   }

   /**
    * Each call returns the value held by the same Lazy instead of building a new QuizViewModel.
    */
   public final QuizViewModel getViewModel() {
      return (QuizViewModel) this.viewModel$delegate.getValue();
   }

   @Override
   public final int getLayoutId() {
      return this.layoutId;
   }
}
