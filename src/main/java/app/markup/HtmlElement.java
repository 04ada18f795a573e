package app.markup;

import app.util2.EnumMappers;

import c9.g_2;

import ci.h_2;
import ci.i_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import qk.l_2;

import rh.e0_2;
import rh.t_2;

/**
 * A tag with ordered attributes and children, where each child is either a nested element or a
 * string. toHtml renders the whole tree recursively.
 */
public final class HtmlElement {

    public final int tag;

    public final Map<String, Object> attributes;

    public final List<Object> elements;

    // The tag codes of EnumMappers.htmlTagName that callers name
    public static final class Tag {
        public static final int DIV = 3;
        public static final int IFRAME = 4;
        public static final int LI = 7;
        public static final int A = 11;
        public static final int FIGCAPTION = 21;
        public static final int H2 = 23;
    }

    public static final class SpinnerFactory {
        public static HtmlElement create() {
            // Mask 4 gives the outer element a new child list but keeps the passed attributes.
            // Mask 6 gives each of the four children new attributes and a new child list, so none
            // of them share a collection.
            HtmlElement spinner = new HtmlElement(3, e0_2.g0(new kotlin.Pair<>("class", "spinner")), null, 4);
            spinner.addElement(new HtmlElement(3, null, null, 6));
            spinner.addElement(new HtmlElement(3, null, null, 6));
            spinner.addElement(new HtmlElement(3, null, null, 6));
            spinner.addElement(new HtmlElement(3, null, null, 6));
            return spinner;
        }
    }

    public HtmlElement(int tag, String content) {
        h_2.d(tag, "tag");
        i_2.g(content, "content");
        // A new mutable map, so setAttribute and addClass work on elements built from plain
        // content.
        LinkedHashMap attributes = new LinkedHashMap();
        this.tag = tag;
        this.attributes = attributes;
        this.elements = g_2.O(content);
    }

    public HtmlElement(int tag, Map attributes, String content) {
        h_2.d(tag, "tag");
        i_2.g(content, "content");
        i_2.g(attributes, "attributes");
        this.tag = tag;
        this.attributes = attributes;
        this.elements = g_2.O(content);
    }

    // Bit 2 of the mask selects empty attributes, bit 4 an empty element list.
    public HtmlElement(int i, Map linkedHashMap, List arrayList, int i5) {
        // A bit that is clear passes the argument through unchanged.
        this(i, (i5 & 2) != 0 ? new LinkedHashMap() : linkedHashMap, (i5 & 4) != 0 ? new ArrayList() : arrayList);
    }

    // An element with attributes and no children yet
    public HtmlElement(int tag, LinkedHashMap attributes) {
        this(tag, attributes, new ArrayList());
    }

    public HtmlElement(int tag, Map attributes, List elements) {
        h_2.d(tag, "tag");
        i_2.g(attributes, "attributes");
        i_2.g(elements, "elements");
        this.tag = tag;
        this.attributes = attributes;
        this.elements = elements;
    }

    /**
     * Appends to an existing string class with a space, e.g. "a" then "b" gives "a b". An absent
     * or non-string value is replaced. Duplicates are not removed.
     */
    public final void addClass(String str) {
        Object value = this.attributes.get("class");
        if (value instanceof String) {
            str = ((String) value) + " " + str;
        }
        setAttribute((Object) str, "class");
    }

    public final void setAttribute(Object value, String key) {
        i_2.g(value, "value");
        this.attributes.put(key, value);
    }

    public final void addAttribute(Object value, String key) {
        setAttribute(value, key);
    }

    public final void putAttribute(Object value, String key) {
        setAttribute(value, key);
    }

    public final void addElement(HtmlElement htmlElement) {
        i_2.g(htmlElement, "element");
        this.elements.add(htmlElement);
    }

    // Attributes only, no children yet
    public HtmlElement(int tag, Map attributes) {
        this(tag, attributes, new ArrayList());
    }

    public final void addChild(HtmlElement htmlElement) {
        addElement(htmlElement);
    }

    public final void add(HtmlElement htmlElement) {
        addElement(htmlElement);
    }

    public final String render() {
        return toHtml();
    }

    public final String toHtml() {
        Map<String, Object> map = this.attributes;
        ArrayList arrayList = new ArrayList(map.size());
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Object value = (Object) entry.getValue();
            // A null value renders as a bare name, e.g. hidden instead of hidden="...".
            arrayList.add(value != null ? key + "=\"" + value + '\"' : key);
        }
        String attributeText = t_2.C0(arrayList, " ", null, null, null, 62);
        Iterable iterable = this.elements;
        ArrayList arrayList2 = new ArrayList();
        for (Object next : iterable) {
            String str = null;
            if (next instanceof HtmlElement) {
                str = ((HtmlElement) next).toHtml();
            } else if (next instanceof String) {
                str = (String) next;
            }
            // Children that are neither elements nor strings are dropped silently.
            if (str != null) {
                arrayList2.add(str);
            }
        }
        // A space always follows the tag name, so an element without attributes opens as "<name
        // >".
        return l_2.n0(EnumMappers.toBuilder("\n      <").append(EnumMappers.htmlTagName(this.tag)).append(' ').append(attributeText).append(">\n        ")
                .append(t_2.C0(arrayList2, "\n        ", null, null, null, 62)).append("\n      </").append(EnumMappers.htmlTagName(this.tag))
                .append(">\n    ").toString());
    }
}
