/*
 * Scores a finished quiz and decides whether it was passed. The constructor keeps the quiz form's
 * question items whose type field is 2. For each one it compares the recorded answer with the
 * question's "correctAnswer" value; the recorded answer comes from the answer map by question id,
 * or else from the question's own "myAnswer" value. The correct and wrong counts set passed, and
 * the same question list and answer map feed a ResultsViewModel created lazily.
 */
package app.quiz2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.renmetix.afklmeventapp.R;

import app.forms.QuizForm;
import app.json.JsonMapKt;
import context.ContextNode;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.util.AnalyticsUtils;

public final class ResultsPage extends Page {
   public final Map<Integer, Integer> answerMap;
   public final int correctCount;
   public final int layoutId;
   public final boolean passed;
   public final QuizForm quiz;
   public final List<Page> questions;
   public final Lazy resultsLazy$delegate;
   public final int wrongCount;

   public ResultsPage(int id, int type, String title, String text, final Map data, final ContextNode context, QuizForm quiz, Map answerMap) {
      super(id, type, title, text, data, context);
      ci.h_2.d(type, "type");
      Intrinsics.checkNotNullParameter(context, "context");
      this.quiz = quiz;
      this.answerMap = answerMap;
      List<Page> questionPages;
      if (quiz == null) {
         questionPages = null;
      } else {
         Iterable pages = quiz.buildQuestionItems();
         questionPages = new ArrayList<>();
         Iterator iterator = pages.iterator();

         // Only pages of the question type count towards the result.
         while(iterator.hasNext()) {
            Object page = iterator.next();
            if (((Page)page).type == 2) {
               questionPages.add((Page)page);
            }
         }
      }

      List<Page> questions = questionPages;
      if (questionPages == null) {
         // Without a quiz form the list is empty, so both counts are 0; with no configured
         // minimum, passed is then true because 0 >= 0.
         questions = (List)EmptyList.INSTANCE;
      }

      this.questions = questions;
      this.resultsLazy$delegate = AnalyticsUtils.lazy((Function0)(new Function0() {
         public Object invoke() {
            ResultsPage page = ResultsPage.this;
            return new ResultsViewModel((List)page.questions, page.answerMap, context);
         }
      }));
      ArrayList correct = new ArrayList();
      ArrayList wrong = new ArrayList();
      Iterator<Page> questionIterator = this.questions.iterator();

      while(questionIterator.hasNext()) {
         Page item = questionIterator.next();
         // Every kept page must be a QuestionPage, otherwise this cast throws ClassCastException.
         QuestionPage question = (QuestionPage)item;
         Map<Integer, Integer> answers = this.answerMap;
         Integer answer;
         if (answers == null) {
            answer = null;
         } else {
            answer = answers.get(question.id);
         }

         if (answer == null) {
            answer = JsonMapKt.selectValue("myAnswer", question.data, true).asInteger();
         }

         // Intrinsics.areEqual compares the boxed values and treats two nulls as equal, so a
         // question with no recorded answer and no correctAnswer is counted as correct.
         if (Intrinsics.areEqual(answer, JsonMapKt.selectValue("correctAnswer", question.data, true).asInteger())) {
            correct.add(item);
         } else {
            wrong.add(item);
         }
      }

      // Example: 3 correct and 2 wrong with no "requiredCorrectAnswers" passes because 3 >= 2;
      // with requiredCorrectAnswers set to 4, the same quiz fails.
      this.correctCount = correct.size();
      int wrongTotal = wrong.size();
      this.wrongCount = wrongTotal;
      Integer required = null;
      QuizForm form = this.quiz;
      if (form != null) {
         Map config = form.getConfig();
         if (config != null) {
            required = (Integer)JsonMapKt.selectValue("requiredCorrectAnswers", config, true).getAs(Integer.class, true);
         }
      }

      // Without a configured minimum, the wrong answer count is the threshold.
      this.passed = this.correctCount >= (required == null ? wrongTotal : required.intValue());
      this.layoutId = R.layout.quiz_results_page;
   }

   @Override
   public final int getLayoutId() {
      return this.layoutId;
   }
}
