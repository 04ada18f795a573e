/*
 * Read-only Map view that resolves names against a list of Scopes kept in a TaggedHolder. Only get
 * does any work: it rebuilds the visible stack from scopes.value on every call, so changes to the
 * list show up at once. Every other member throws UnsupportedOperationException, except isEmpty,
 * which always reports false.
 */
package template;

import app.holder.TaggedHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public final class ScopeStackMap implements Map<String, Object> {
    public final TaggedHolder scopes;


    public ScopeStackMap(TaggedHolder scopes) {
        this.scopes = scopes;
    }

    @Override
    public Object get(Object key) {
        // Only scopes after the last resetting one are visible; the first
        // scope that declares the key ends the search, even with a null value.
        LinkedList<Scope> vars = (LinkedList<Scope>) scopes.value;
        ArrayList<Scope> stack = new ArrayList<>();
        for (Scope it : vars) {
            if (it.resetsScope) {
                stack.clear();
                continue;
            }
            stack.add(it);
        }
        // Keys are turned into strings, so get(null) looks up "null".
        String k = String.valueOf(key);

        // The search runs from the list head, so an earlier visible scope wins. With [A{x=1},
        // reset, B{x=null}, C{x=2}], the stack is [B, C] and get("x") stops at B and returns null.
        for(Scope scope : stack) {
            Object v = scope.variables.get(k);
            if (v != null)
                return v;
            if (scope.hasVariable(k))
                break;
        }

        return null;
    }

    @Override
    public Object put(String key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Set<String> keySet() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Collection<Object> values() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsKey(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsValue(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void putAll(Map<? extends String, ?> m) {
        throw new UnsupportedOperationException();
    }
}
