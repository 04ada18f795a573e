/*
 * View model for the conversation list page. The constructor reads the settings map (the style
 * sub-map and showArchivedConversations) and picks all or only unarchived conversations from the
 * database. It maps the paged list through ConversationCellMapper into cells and builds the swipe
 * callback that queues swiped conversations for ProcessSwipedConversationsJob. A selected
 * conversation goes from ViewClickHandler into one live object, seen as conversationLiveData,
 * conversationSource and finalDestinationAction. updatePermissionState, fed by
 * PreferenceChangeListener, derives the blocked flag from the activity detection setting, a
 * permission check and the IN_VEHICLE value.
 */
package app.conversation.controls;

import android.content.Context;

import androidx.fragment.app.w0_2;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.k0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.afklmeventapp.R;

import app.article.Conversation2;
import app.bookmarks.ConversationConfig;
import app.conversations.ConversationItem;
import app.database.dao.ChannelDao2;
import app.grid2.CellItem;
import app.grid2.SwipeToDeleteCallback;
import app.json.JsonMapKt;
import app.list.ConversationsPage;
import app.messenger2.MessengerClient;
import app.notifications2.MessengerNotificationsManager;
import app.ui.BaseViewModel;
import app.ui.SingleLiveEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

import context.ContextNode;
import context.ConversationContext;

import java.util.ArrayList;
import java.util.Map;


import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.coroutines.Job;
import rk.r1_2;

public final class DetectedActivityViewModel extends BaseViewModel {
    public final ContextNode appContext;
    /**
     * conversationLiveData, conversationSource and finalDestinationAction all hold the same
     * object, which starts as null, so setting it is seen through all three.
     */
    public final k0_2<ConversationContext> conversationLiveData;
    public final k0_2 conversationSource;
    /** The selected conversation as the page's detail host opens it (tablet layout). */
    public final LiveData<ConversationContext> finalDestinationAction;
    public final SingleLiveEvent<Object> eventChannel;
    /**
     * Always 6, returned by getEventType.
     */
    public final int layoutType;
    public final SwipeToDeleteCallback adapter;
    /**
     * Despite its name, this yields a MessengerNotificationsManager on first use;
     * prefsListenerHolder yields the PreferenceChangeListener.
     */
    public final Lazy preferenceListenerHolder;
    public final Lazy prefsListenerHolder;
    public final ViewClickHandler clickHandler;
    /**
     * Conversations queued by swipes; the code here only ever adds to this list.
     */
    public final ArrayList<Conversation2> pendingItems;
    public boolean isStarted;
    public final MessengerClient viewBinder;
    public final i0_2 permissionLiveData;
    public final k0_2<Boolean> permissionState;
    public final ConversationsPage styleConfig;
    public final Map<String, Object> settingsMap;
    /**
     * From showArchivedConversations, default false. It also chooses which DAO queries back
     * visibleItems and activityLiveData.
     */
    public final boolean archivedEnabled;
    public final LiveData activityLiveData;
    public final i0_2 visibleItems;
    /**
     * Holds the isTablet resource flag, not the archive setting.
     */
    public final boolean showArchived;
    /**
     * The last launched swipe job. It is canceled before the next one starts, so at most one
     * started here runs at a time.
     */
    public Job recognitionJob;

    /**
     * map may be null; then every setting takes its default.
     */
    public DetectedActivityViewModel(ContextNode contextNode, Map<String, ? extends Object> map) {
        super(contextNode);
        this.appContext = contextNode;
        this.settingsMap = (Map<String, Object>) map;
        Context abkContext = contextNode.getRootContext().services.app.context;
        boolean isTablet = abkContext.getResources().getBoolean(R.bool.isTablet);
        this.showArchived = isTablet;
        // With no map the style config gets null; otherwise it gets the style value cast to a Map.
        ConversationsPage configuration2 = new ConversationsPage(contextNode, map == null ? null : JsonMapKt.selectValue("style", map, true).castTo(Map.class, true));
        this.styleConfig = configuration2;
        boolean showArchivedConversations = false;
        if (map != null) {
            // A missing key or a null asBoolean result leaves the default false.
            Boolean showArchivedValue = JsonMapKt.selectValue("showArchivedConversations", map, true).asBoolean();
            if (showArchivedValue != null) {
                showArchivedConversations = showArchivedValue;
            }
        }
        this.archivedEnabled = showArchivedConversations;
        // Starts as FALSE. With shouldHideTabBar, permissionLiveData is this same object.
        // Otherwise it is derived from the session store's tabBarState through BooleanUnboxer.
        k0_2<Boolean> notInVehicle = new k0_2<>(Boolean.FALSE);
        this.permissionState = notInVehicle;
        i0_2 permissionSource;
        if (contextNode.shouldHideTabBar) {
            permissionSource = notInVehicle;
        } else {
            permissionSource = a1_2.K(contextNode.getSessionStore().tabBarState, BooleanUnboxer.INSTANCE);
        }
        this.permissionLiveData = permissionSource;
        this.eventChannel = new SingleLiveEvent<>();
        k0_2<ConversationContext> selectedConversation = new k0_2<>(null);
        this.conversationLiveData = selectedConversation;
        this.conversationSource = selectedConversation;
        this.finalDestinationAction = selectedConversation;
        // Null on phones, so ConversationCellMapper hands null to every cell. On tablets a click
        // selects the conversation into conversationLiveData.
        this.clickHandler = isTablet ? new ViewClickHandler(this) : null;
        // MessengerClient taken from the session store's sync queue.
        this.viewBinder = contextNode.getSessionStore().getSyncQueue();
        final class NotificationsManagerFactory extends Lambda implements Function0 {
            NotificationsManagerFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Built from the root app context rather than from this node.
                return new MessengerNotificationsManager(DetectedActivityViewModel.this.appContext.getRootContext().services.app.context);
            }
        }
        this.preferenceListenerHolder = n7.a0_2.d0(new NotificationsManagerFactory());
        this.pendingItems = new ArrayList<>();
        ChannelDao2 conversationDao = contextNode.getDatabase().conversationDao();
        // For example, showArchivedConversations true reads allConversations and false reads
        // unarchivedConversations; the paged query below makes the same choice.
        this.visibleItems = a1_2.r(showArchivedConversations ? conversationDao.allConversations() : conversationDao.unarchivedConversations());
        ChannelDao2 pagedConversationDao = contextNode.getDatabase().conversationDao();
        // Each paged Conversation2 becomes a CellItem through ConversationCellMapper; the swipe
        // handler reads this list back by adapter position.
        this.activityLiveData = j1.i_2.a((showArchivedConversations ? pagedConversationDao.allConversationsPaged() : pagedConversationDao.unarchivedConversationsPaged()).map(new ConversationCellMapper(this)));
        this.layoutType = 6;
        final class PreferenceListenerFactory extends Lambda implements Function0 {
            PreferenceListenerFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The listener holds this view model, so changes to detectedActivities reach
                // updatePermissionState.
                return new PreferenceChangeListener(DetectedActivityViewModel.this);
            }
        }
        this.prefsListenerHolder = n7.a0_2.d0(new PreferenceListenerFactory());
        // The swipe background uses the page style's error color.
        int swipeColor = configuration2.getErrorColor();
        Context abkContext2 = contextNode.getRootContext().services.app.context;
        // Swiping a conversation queues its id and restarts the job that handles the queued conversations
        final class SwipeHandler extends Lambda implements Function2 {
            SwipeHandler() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
                ((Number) obj2).intValue();
                Intrinsics.g(viewHolder, "viewHolder");
                // Looks up the swiped row in the current paged list. A null list, or a cell that
                // is not a ConversationItem, ends the swipe with no effect.
                androidx.paging.PagedList pagedItems = (androidx.paging.PagedList) DetectedActivityViewModel.this.activityLiveData.getValue();
                CellItem cellItem;
                if (pagedItems == null) {
                    cellItem = null;
                } else {
                    cellItem = (CellItem) pagedItems.get(viewHolder.getBindingAdapterPosition());
                }
                ConversationItem conversationItem = cellItem instanceof ConversationItem ? (ConversationItem) cellItem : null;
                ConversationContext conversation = conversationItem == null ? null : conversationItem.context4;
                if (conversation != null) {
                    DetectedActivityViewModel viewModel = DetectedActivityViewModel.this;
                    Job previousJob = viewModel.recognitionJob;
                    // Only the latest swipe job is kept running. Items added by earlier swipes
                    // stay in pendingItems, since nothing here removes them.
                    if (previousJob != null) {
                        previousJob.cancel(null);
                    }
                    viewModel.pendingItems.add(conversation.conversation);
                    // Launched on the view model's scope with rk.l0_2.c added to its context;
                    // eventChannel then fires once with null.
                    viewModel.recognitionJob = w0_2.S(h5.a_2.A(viewModel), h5.a_2.A(viewModel).getCoroutineContext().plus(rk.l0_2.c), new ProcessSwipedConversationsJob(viewModel, null), 2);
                    viewModel.eventChannel.l(null);
                }
                return Unit.INSTANCE;
            }
        }
        this.adapter = new SwipeToDeleteCallback(
                abkContext2, swipeColor, new SwipeHandler());
    }

    /**
     * Blocked flag rules: detection disabled gives FALSE; enabled with a check result other than 0
     * gives TRUE; enabled with 0 gives the passed value, with null read as false. Example:
     * enabled, result 0 and IN_VEHICLE true gives TRUE.
     */
    public final void updatePermissionState(Boolean bool) {
        if (getAppSettings().isActivityDetectionEnabled()) {
            Context context = appContext.getRootContext().services.app.context;
            String permission = android.Manifest.permission.ACTIVITY_RECOGNITION;
            int checkPermission = b0.a_2.a(context, permission);
            if (checkPermission == 0) {
                a1_2.i(getBlockedFlag(), bool == null ? false : bool.booleanValue());
                return;
            } else {
                a1_2.i(getBlockedFlag(), Boolean.TRUE);
                return;
            }
        }
        a1_2.i(getBlockedFlag(), Boolean.FALSE);
    }
    /**
     * The activity detection settings come from the app config's footer config.
     */
    public final ConversationConfig getAppSettings() {
        return appContext.getAppConfig().getFooterConfig();
    }

    @Override
    public final int getEventType() {
        return this.layoutType;
    }

    /**
     * Turns each stored conversation of the list into its cell, with a conversation context under
     * the list's context: group conversations get the group cell. Clicks go to the view model's
     * clickHandler (tablets), or open the conversation when there is none.
     */
    public static final class ConversationCellMapper implements androidx.arch.core.util.Function<Conversation2, CellItem> {
        public final DetectedActivityViewModel viewModel;

        public ConversationCellMapper(DetectedActivityViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final CellItem apply(Conversation2 conversation) {
            ConversationContext context = new ConversationContext(conversation, this.viewModel.appContext);
            if (conversation.getType() == app.article.TagAudience.GROUP) {
                return new app.conversations.GroupConversationItem(context, this.viewModel.clickHandler);
            }
            return new ConversationItem(context, this.viewModel.clickHandler);
        }
    }
}
