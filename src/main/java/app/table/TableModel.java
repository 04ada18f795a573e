/*
 * Base model for a table screen. It keeps the table key, the root context and the theme loaded
 * from app config under "main". It also holds a ContentStyle made on demand, the sections, an
 * expanded flag, a one-shot scroll position event and a loading flag. Subclasses such as
 * FieldsTableModel fill the sections, and the base versions of load, bindItem and willDisappear do
 * nothing.
 */
package app.table;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;

import app.config3.AppConfig;
import app.strings.Translator;
import app.theme2.StyleKey;
import app.theme2.ThemeConfig;
import app.ui.SingleLiveEvent;
import app.util.AnalyticsUtils;
import context.RootContext;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import rh.p_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TableModel {
    public final Lazy contentStyle;
    /**
     * mutableSections starts as the very object exposed as sectionsLiveData and returned by
     * getSections. Assigning a new object here does not change what getSections returns.
     */
    public k0_2<List<TableSection>> mutableSections;
    public final k0_2 sectionsLiveData;
    public final k0_2<Boolean> expanded;

    public final String key;
    public final RootContext context;
    public final SingleLiveEvent<Integer> scrollPosition;
    public final ThemeConfig theme;
    /** True while the table loads its rows; the table screen's view model follows it. */
    public final k0_2<Boolean> loading = new k0_2<>(Boolean.FALSE);

    public TableModel(String key, RootContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.key = key;
        this.context = context;
        Map<StyleKey, StyleKey> fallbackKeys = ThemeConfig.fallbackKeys;
        AppConfig remoteConfig = context.getAppConfig();
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        // The theme is loaded once per table and shared with every section header through
        // TableSection's constructor.
        ThemeConfig load = ThemeConfig.ThemeResolver.load("main", remoteConfig);
        this.theme = load;

        // This function builds the ContentStyle with no attribute map, and getStyle reads it
        // through the Lazy.
        this.contentStyle = AnalyticsUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return new ContentStyle(TableModel.this.context, null);
            }
        });

        k0_2<List<TableSection>> sectionsData = new k0_2<>();
        this.mutableSections = sectionsData;
        this.sectionsLiveData = sectionsData;
        k0_2<Boolean> expandedData = new k0_2<>(Boolean.FALSE);
        this.expanded = expandedData;
        this.scrollPosition = new SingleLiveEvent<>();
    }

    /**
     * Collects the items from every section into a new list. Returns null, not an empty list,
     * while the sections hold no value.
     */
    public final ArrayList<TableItem> getAllItems() {
        ArrayList list = null;
        Iterable iterableObj = (List)getSections().getValue();
        if (iterableObj != null) {
            list = new ArrayList();
            Iterator<TableSection> iter = iterableObj.iterator();
            while (iter.hasNext()) {
                TableSection value = iter.next();
                p_2.k0(value.items, list);
            }
        }
        return list;
    }

    /**
     * Returns the first section whose items contain the given item by equals. Returns null when no
     * section does or the sections hold no value.
     */
    public final TableSection findSection(TableItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Iterable iterableObj = (List)getSections().getValue();
        TableSection section = null;
        Object obj = null;
        if (iterableObj != null) {
            Iterator<Object> iter = iterableObj.iterator();
            while (true) {
                if (!iter.hasNext()) {
                    break;
                }
                Object element = iter.next();
                TableSection current = (TableSection)element;
                if (current.items.contains(item)) {
                    obj = element;
                    break;
                }
            }
            section = (TableSection)obj;
            obj = section;
        }
        return (TableSection)obj;
    }

    /**
     * Passes false for isBeingShown on every row, so each subclass override of bindItem sees each
     * item in turn.
     */
    public void bindSections(TableSection section, View onView) {
        Intrinsics.checkNotNullParameter(onView, "onView");
        Iterator<? extends TableItem> iter = section.items.iterator();
        while (iter.hasNext()) {
            TableItem item = iter.next();
            this.bindItem(item, onView, false);
        }
    }

    public final Translator getContentDescriptions() {
        return this.context.getTranslator();
    }

    /**
     * Returns null when the table has no key; otherwise the key is translated with lookupProject.
     */
    public final String getLocalizedTitle() {
        String title = this.key;
        return title == null ? null : getContentDescriptions().lookupProject(title);
    }

    /**
     * The base table has nothing to load and finishes at once; subclasses override this.
     */
    public Object load(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
    public LiveData<List<TableSection>> getSections() {
        return this.sectionsLiveData;
    }

    public ContentStyle getStyle() {
        return (ContentStyle)this.contentStyle.getValue();
    }
    /**
     * Does nothing beyond its argument checks here; subclasses override it per row.
     */
    public void bindItem(TableItem item, View onView, boolean isBeingShown) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onView, "onView");
    }

    /** Called when the table's screen goes away; tables that save their rows on leaving override it. */
    public Object willDisappear(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
