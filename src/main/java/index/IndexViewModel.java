/*
 * View model for an index screen that turns channels, or channel sections when the sections style
 * flag is set, plus positioned inserts into the list of cells exposed through items2. Channel
 * changes reach items2 through ChannelsObserver, which rebuilds the cells with
 * combineWithSections. Insert changes run IndexRefreshContinuation, which updates indexItems and
 * contentSignature and rebuilds from the latest combinedItems value. The sections field, written
 * by the sections mapping, decides which channels get thumb type 10, so combineWithSections
 * depends on that pipeline having run. The constructor also prepares page-view data and shows or
 * hides the tab bar.
 */
package index;

import analytics.PageViewEventData;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;

import app.config3.AppConfig;
import app.config3.ConditionRule;

import kotlin.jvm.functions.Function1;

import c9.g_2;

import app.list.ChannelList;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.config.DateUtils2;

import context.ChannelContext;
import context.ChannelContextSelector;
import context.ChannelsMapper;
import context.ContextNode;

import app.grid2.CellItem;

import h7.u0_2;

import app.insert.Insert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.json.JsonMapKt;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import rh.e0_2;
import rh.p_2;
import rh.t_2;
import rh.w_2;

import app.core.CoreApplicationModel;

import app.theme2.StyleKey;

import app.ui.BaseViewModel;

public final class IndexViewModel extends BaseViewModel {
    public final PageViewEventData emptyState;
    public final ContextNode host;
    /**
     * items2 and itemsSource refer to the same object, so values set through itemsSource are what
     * observers of items2 receive.
     */
    public final i0_2 items2;
    public final i0_2<List<CellItem>> itemsSource;
    public final Map<String, Object> arguments;
    /**
     * Hash of the loaded inserts' data; it is compared on each insert change so that unchanged
     * inserts cause no rebuild.
     */
    public String contentSignature;
    public List<? extends Insert> indexItems;
    /**
     * Channels shown as sections. It is null until the sections mapping first runs and stays null
     * when sections are off, so every channel then uses the settings thumb type.
     */
    public List<ChannelContext> sections;
    public final i0_2 combinedItems;
    public final ChannelList settings;
    public final i0_2 hasSections;
    /**
     * Always 1, returned by getEventType.
     */
    public final int eventType;

    public IndexViewModel(ContextNode host, Map<String, ? extends Object> arguments) {
        super(host);
        this.host = host;
        this.arguments = (Map<String, Object>) arguments;
        // The nested "style" map from the arguments configures the ChannelList; null arguments
        // give a null style.
        Map<String, Object> streamStyle = arguments == null ? null : JsonMapKt.selectValue("style", arguments, true).castTo(Map.class, true);
        this.settings = new ChannelList(host, streamStyle);
        this.hasSections = a1_2.K(host.getSessionStore().tabBarState, BooleanValueMapper.INSTANCE);
        List<Insert> list = host.getInserts().getAds(host);
        this.indexItems = list;
        // The signature identifies the loaded inserts so that a later reload can tell whether they changed.
        ArrayList signatureParts = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Insert insert : list) {
            java.util.SortedMap sortedData = null;
            if (insert != null) {
                Map<String, Object> data = insert.data;
                if (data != null) {
                    sortedData = u0_2.P(data);
                }
            }
            signatureParts.add(sortedData);
        }
        this.contentSignature = DateUtils2.hash(signatureParts.toString());
        AppConfig appConfig = host.getAppConfig();
        i0_2<List<CellItem>> source = new i0_2<>();
        this.itemsSource = source;
        this.items2 = source;
        this.eventType = 1;
        ContextNode contextNode = host;
        ChannelContext presentation;
        if (contextNode instanceof ChannelContext) {
            presentation = (ChannelContext) contextNode;
        } else {
            presentation = null;
        }
        if (presentation == null) {
            this.emptyState = null;
        } else {
            // For a channel host, the page-view extra carries type 2 and the channel id as text;
            // any other host reports none.
            String channelId = String.valueOf(presentation.channel.getId());
            this.emptyState = new PageViewEventData(2, channelId);
        }

        Map<String, Object> configData = null;
        String settingsFilter = this.settings.getFilter();
        if (settingsFilter != null) {
            ConditionRule foundChannel = appConfig.findChannelSelectorConfig(settingsFilter);
            if (foundChannel != null) {
                configData = foundChannel.data;
            }
        }
        // With no filter, no matching selector config or null config data, the selector is built
        // with w_2.s instead.
        if (configData == null) {
            configData = (Map) w_2.s;
        }

        ChannelContextSelector streams = new ChannelContextSelector(host, configData);

        // Stores the section channels and flattens each pair into its first element followed by its second.
        final class SectionsFlattener extends Lambda implements bi.l_2 {
            public SectionsFlattener() {
                super(1);
            }

            @Override
            public final Object i(Object p0) {
                Iterable pairs = (List) p0;
                Intrinsics.g(pairs, "it");
                IndexViewModel viewModel = IndexViewModel.this;
                ArrayList<ChannelContext> channels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
                // Sections keep the order of the incoming pairs.
                for (Pair pair : (Iterable<Pair>) pairs) {
                    channels.add((ChannelContext) pair.getFirst());
                }
                viewModel.sections = channels;
                ArrayList res = new ArrayList<>();
                for (Pair pair : (Iterable<Pair>) pairs) {
                    List first = g_2.K(pair.getFirst());
                    p_2.k0(t_2.K0(first, (Iterable) pair.getSecond()), res);
                }
                return res;
            }
        }

        // A missing USE_SECTIONS value counts as false and gives the flat channel list.
        Boolean showSections = this.settings.getBoolean2(StyleKey.USE_SECTIONS);
        if (showSections == null || !showSections.booleanValue()) {
            this.combinedItems = i0_2.of(streams.liveChannels());
        } else {
            // Each change of the selected channels reloads their sections (ChannelContextSelector.channelSectionsLive).
            this.combinedItems = a1_2.K(streams.channelSectionsLive(), new SectionsFlattener());
        }

        // Both channel changes and insert-state changes are attached to items2, so either one can
        // lead to a rebuild of the cells.
        this.items2.m(this.combinedItems, new ChannelsObserver());
        this.items2.m(host.getInserts().getSessionState(), new InsertsObserver());
        // Tab bar visibility is applied once, at construction.
        boolean hideTabBar = host.shouldHideTabBar;
        CoreApplicationModel sessionStore = host.getSessionStore();
        if (hideTabBar) {
            sessionStore.hideTabBar();
        } else {
            sessionStore.showTabBar();
        }
    }

    @Override
    public final PageViewEventData getEventExtra() {
        return this.emptyState;
    }

    @Override
    public final int getEventType() {
        return this.eventType;
    }

    // Builds the thumbnails of the given channels and places the inserts at their own indexes.
    public final ArrayList combineWithSections(List list) {
        Object obj0;
        List list1 = this.indexItems;
        List list3 = t_2.K0(this.settings.getInserts(), list1);
        Collection destination = new ArrayList();
        Iterator itPos = list3.iterator();
        while (itPos.hasNext()) {
            Object element0 = itPos.next();
            Insert obj = (Insert) element0;
            Integer objIndex = obj == null ? null : obj.getIndex();
            boolean b;
            // Null inserts and inserts with no index are dropped, since they have no position to
            // go to.
            if (objIndex != null) {
                b = true;
            } else {
                b = false;
            }
            if (b) {
                destination.add(element0);
            }
        }

        Collection list2 = destination;
        ArrayList res0 = new ArrayList();
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            Insert entity = (Insert) it2.next();
            if (entity == null) {
                obj0 = null;
            } else {
                CellItem cell = entity.createEntry();
                // An insert whose createEntry gives null is skipped as well.
                if (cell == null) {
                    obj0 = null;
                } else {
                    Object res1 = new Pair(entity, cell);
                    obj0 = res1;
                }
            }

            if (obj0 != null) {
                res0.add(obj0);
            }
        }

        // The kept (insert, cell) pairs are sorted by ascending insert index before becoming a map
        // keyed by insert.
        Map streamsMap = e0_2.i0(t_2.T0(res0, new ItemIndexComparator<>()));
        ArrayList res = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator channelPos = list.iterator();
        while (channelPos.hasNext()) {
            ChannelContext target = (ChannelContext) channelPos.next();
            // Channels that are also shown as sections use thumb type 10.
            boolean inSections = false;
            if (this.sections != null && !this.sections.isEmpty()) {
                for (ChannelContext section : this.sections) {
                    if (Intrinsics.b(section.channel, target.channel)) {
                        inSections = true;
                        break;
                    }
                }
            }
            int thumbType = inSections ? 10 : this.settings.getThumbType();
            CellItem cellItem = target.createThumb(thumbType, null);
            res.add(cellItem);
        }

        List core = res;
        int corePos = core.size();
        int insertPos = streamsMap.size();
        ArrayList out = new ArrayList(corePos + insertPos);
        out.addAll(core);
        Iterator itEntry = (Iterator) streamsMap.entrySet().iterator();
        while (itEntry.hasNext()) {
            Map.Entry curr = (Map.Entry) itEntry.next();
            Insert loadedInsert = (Insert) curr.getKey();
            CellItem loadedItem = (CellItem) curr.getValue();
            Integer objIndex = loadedInsert.getIndex();
            Intrinsics.d(objIndex);
            int safeIndex = objIndex.intValue();
            int currentSize = out.size();
            // Channel cells come first, then each insert goes to its index, clamped to the current
            // size. With 3 channel cells and inserts at 1 and 10, the first lands at position 1
            // and the size becomes 4. The second, since 10 is past the end, is appended at
            // position 4. Indexes therefore count positions in the list built so far, including
            // earlier inserts.
            out.add(safeIndex > currentSize ? currentSize : safeIndex, loadedItem);
        }

        return out;
    }

    // Rebuilds the cells whenever the channel list changes.
    final class ChannelsObserver implements androidx.lifecycle.Observer<Object> {
        @Override
        public final void onChanged(Object channels) {
            // A null channel list is ignored and leaves the current cells in place.
            if (channels != null) {
                itemsSource.setValue(combineWithSections((List) channels));
            }
        }
    }

    // Reloads the inserts when the schedule changes (IndexRefreshContinuation). Only when their signature (computed as in the
    // constructor) has changed are they stored and the cells rebuilt from the current channels;
    // with no channel list emitted yet, the new inserts are only stored.
    final class InsertsObserver implements androidx.lifecycle.Observer<Object> {
        @Override
        public final void onChanged(Object schedule) {
            // Each change launches a new coroutine in the view model scope, so pending runs end
            // when the view model is cleared; the emitted value itself is not read.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(IndexViewModel.this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, new IndexRefreshContinuation(IndexViewModel.this, null));
        }
    }
}
