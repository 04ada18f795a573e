/*
 * Deferred lookup that reads the value under the "params" key of the wrapped map as a Map through
 * JsonMapKt.selectValue, again on each invoke.
 */
package app.wizard2;

import java.util.Map;

import app.json.JsonMapKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ParamsLazy extends Lambda implements Function0 {
  public final Map<String, Object> params;

  public ParamsLazy(Map<String, ? extends Object> params) {
    super(0);
    this.params = (Map<String, Object>) params;
  }

  @Override
  public final Object invoke() {
    Map section = (Map) JsonMapKt.selectValue("params", params, true).getAs(Map.class, true);
    return section;
  }
}
