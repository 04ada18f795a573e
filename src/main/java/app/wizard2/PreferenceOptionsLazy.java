/*
 * When invoked, builds a PreferenceOptionsTable for a PreferenceOptionsStep. The table uses the
 * step's title and the root context, and the step's nested params section is loaded into it before
 * it is returned.
 */
package app.wizard2;

import java.util.Map;

import context.ContextNode;
import context.RootContext;

import app.settings.PreferenceOptionsTable;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PreferenceOptionsLazy extends Lambda implements Function0 {
  public final ContextNode contextNode;
  public final PreferenceOptionsStep step;

  public PreferenceOptionsLazy(PreferenceOptionsStep step, RootContext context) {
    super(0);
    this.step = step;
    this.contextNode = context;
  }

  @Override
  public final Object invoke() {
    Map section = (Map) this.step.params2.getValue();
    String sectionId = this.step.getTitle();
    RootContext rc = contextNode.getRootContext();
    PreferenceOptionsTable table = new PreferenceOptionsTable(sectionId, rc, false, true);
    table.loadSections(section);
    return table;
  }
}
