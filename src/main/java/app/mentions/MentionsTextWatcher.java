/*
 * TextWatcher that hands the edited text to model.setInput after every change. The before and
 * during callbacks do nothing, so the model sees only the finished text.
 */
package app.mentions;

import android.text.Editable;
import android.text.TextWatcher;

public final class MentionsTextWatcher implements TextWatcher {
  public final MentionsModel model;

  public MentionsTextWatcher(MentionsModel model) {
    this.model = model;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    this.model.setInput(editable);
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }
}
