package app.mentions;

import androidx.lifecycle.a1_2;

import c9.g_2;

import ci.Intrinsics;

import java.util.List;

import qk.p_2;

public final class ProfileSuggestionsProvider implements ag.a_2 {

  public final MentionsModel model;

  public ProfileSuggestionsProvider(MentionsModel model) {
    this.model = model;
  }

  @Override
  public final List a(yf.a_2 queryToken) {
    MentionsModel model = this.model;
    Intrinsics.g(model, "this$0");
    char marker = queryToken.t;
    if (marker != '\u0000') {
      String keywords;
      if (marker != '\u0000') {
        keywords = queryToken.s.substring(1);
      } else {
        keywords = queryToken.s;
      }
      Intrinsics.f(keywords, "queryToken.keywords");
      if (!p_2.u0(keywords)) {
        String keywords2;
        if (queryToken.t != '\u0000') {
          keywords2 = queryToken.s.substring(1);
        } else {
          keywords2 = queryToken.s;
        }
        if (keywords2.length() >= model.minQueryLength) {
          a1_2.i(model.getQueryTokens(), queryToken);
        }
      }
    }
    return g_2.K("profiles");
  }
}
