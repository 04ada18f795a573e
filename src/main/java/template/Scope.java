/*
 * One level of template variables, with a flag that makes ScopeStackMap hide every scope listed
 * before it.
 */
package template;

import java.util.HashMap;
import java.util.Map;

public final class Scope {
    public final Map<String, Object> variables;
    public final boolean resetsScope;

    public Scope(Map<String, Object> variables, boolean resetsScope) {
        // A null map becomes an empty HashMap, so lookups never need a null check.
        this.variables = variables == null ? new HashMap<>() : variables;
        this.resetsScope = resetsScope;
    }


    /**
     * Unlike a get that returns null, this tells a variable declared as null apart from an absent
     * one.
     */
    public final boolean hasVariable(String name) {
        return this.variables.containsKey(name);
    }
}
