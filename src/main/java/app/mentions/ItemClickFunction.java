/*
 * Two-argument function bound to a MentionsModel that handles a tap on a suggested profile. It
 * sets suggestionsVisible to false through a1_2.i and, when the profile has a full name, emits a
 * mention through the model's span source.
 */
package app.mentions;

import android.view.View;

import androidx.lifecycle.a1_2;

import app.mentions2.RuidMention;
import app.mentions2.UidMention;

import app.ui.SingleLiveEvent;

import kotlin.jvm.functions.Function2;

import ci.Intrinsics;

import context.ContextNode;
import context.ProfileContext;

import kotlin.Unit;

public final class ItemClickFunction extends ci.f_2 implements Function2 {
  public ItemClickFunction(MentionsModel mentionsModel) {
    super(2, mentionsModel, MentionsModel.class, "itemClickHandler", "itemClickHandler(Landroid/view/View;Lcom/renmetix/androidcore/engine/context/Context;)V", 0);
  }

  @Override
  public final Object invoke(Object view, Object context) {
    View view2 = (View) view;
    ContextNode context2 = (ContextNode) context;
    Intrinsics.g(view2, "p0");
    Intrinsics.g(context2, "p1");
    MentionsModel model = (MentionsModel) this.t;
    a1_2.i(model.suggestionsVisible, Boolean.FALSE);
    // The context must be a ProfileContext; any other node type throws ClassCastException.
    ProfileContext profileContext = (ProfileContext) context2;
    String fullName = profileContext.profile.getFullName();
    if (fullName != null) {
      SingleLiveEvent selections = model.getSpanSource();
      // mentionByRuid picks the id: a RuidMention with the profile's ruid, otherwise a UidMention
      // with its uid, and both carry the full name.
      selections.l(model.mentionByRuid
          ? new RuidMention(profileContext.profile.getRuid(), fullName)
          : new UidMention(profileContext.profile.getUid(), fullName));
      selections.j(null);
    }
    return Unit.INSTANCE;
  }
}
