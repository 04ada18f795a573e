/*
 * Suspension state for MentionsModel.search. The L$ fields hold values kept across suspensions,
 * label holds the resume point and result holds the value resumed with.
 */
package app.mentions;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.content.mentions.MentionsModel", f = "MentionsModel.kt", l = {178, 185, 199, 201}, m = "getProfileSuggestionsDataSource")
public final class ProfileSuggestionsContinuation extends ContinuationImpl {

  public MentionsModel L$0;
  public Object L$1;
  public Object L$2;
  public List L$3;
  public MentionsModel L$4;
  public int label;
  public Object result;
  public final MentionsModel this$0;

  public ProfileSuggestionsContinuation(MentionsModel $receiver, Continuation<? super ProfileSuggestionsContinuation> $completion) {
    super((Continuation) $completion);
    this.this$0 = $receiver;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Sets the sign bit while keeping the state in the low bits, then re-enters search with this
    // continuation so it resumes from the stored fields.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.search(null, this);
  }
}
