package app.config3;

import app.json.JsonMapKt;

import context.ContextNode;

import java.util.Map;

/**
 * Parser for the config item object
 *
 * @property id the id for the selector
 */
public abstract class ConditionRule {

    /**
     * Initializes a selector configuration.
     */
    public ConditionRule(Map map) {
        this.data = map;
        // id, include and exclude are read once here, so later edits to data do not update them.
        // An id that is not a string makes this cast throw.
        this.id = (String) JsonMapKt.findValue("id", this.data, true);
        this.include = ((Map<String, Object>) JsonMapKt.findValue("include", this.data, true));
        this.exclude = ((Map<String, Object>) JsonMapKt.findValue("exclude", this.data, true));
    }

    public ConditionRule() {
        // Always throws; a map is required.
        throw null;
    }

    public final String id;

    public final Map<String, Object> data;

    public final Map<String, Object> include;

    public final Map<String, Object> exclude;

    /**
     * Returns true when the selector applies to the given context.
     */
    public abstract boolean matches(ContextNode context);

}
