/*
 * Binds a comments screen layout to a CommentsViewModel: a paged comment grid, a mention-aware
 * text input with a send icon, a mentions suggestion grid, a progress bar, swipe-to-refresh, and
 * two included layouts for the navbar and the empty view. The constructor maps the 15 binding
 * slots into fields. setViewModel and the LiveData callbacks in onFieldChange set bits in
 * dirtyFlags, and executeBindings later reads and clears those bits so it updates only the views
 * whose sources changed. Two lazily created listeners share the view model's commentEditing flag
 * and draftText: the text watcher stores the draft and toggles editing, and the click handler
 * sends the draft only while editing is TRUE. Swipe-to-refresh comes back through onRefresh via
 * the RefreshListener created in the constructor.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.RefreshListener;
import app.comments3.CommentsEmptyStateConfig;
import app.comments3.CommentsViewModel;
import app.comments3.SendCommentCoroutine;
import app.core.CoreLiveData;
import app.layout.LayoutBindingAdapters;
import app.mentions.MentionsRowsAdapter;
import com.linkedin.android.spyglass.mentions.MentionSpanConfig;
import app.mentions.MentionsModel;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.ui.BindingPropertiesKt;
import app.ui.UiCommand;
import com.renmetix.androidcore.grid.PagedGridView;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import java.util.Objects;
import kotlin.text.StringsKt;

/**
 * Implements RefreshListener.Callback so the listener built in the constructor can route swipe
 * gestures back to onRefresh.
 */
public final class CommentsBinding extends FeedBinding implements RefreshListener.Callback {
    /**
     * Describes the two included layouts for mapBindings; the static block below fills it in.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final RefreshListener refreshListener;
    /**
     * Holds pending changes, one bit per source, decoded in onFieldChange, setViewModel and
     * invalidateAll. Starting at -1 marks everything dirty until invalidateAll in the constructor
     * replaces the value with 0x200.
     */
    public long dirtyFlags = -1L;
    /**
     * Created on the first bind that has a view model and reused after that; executeBindings
     * repoints its viewModel field whenever the view model changes.
     */
    public SendClickListener sendClickListener;
    public CommentTextWatcher textWatcher;
    public final ConstraintLayout contentLayout;
    /**
     * Included comments_empty_view binding from slot 14; it gets the same view model and lifecycle
     * owner as this binding.
     */
    public final HeaderBinding4 emptyViewBinding;

    /**
     * Click handler attached to the avatar view, which serves as the send button; it reads the
     * view model's editing flag and draft, then launches SendCommentCoroutine.
     */
    public static final class SendClickListener implements View.OnClickListener {
        /**
         * Assigned by executeBindings before the listener is attached to the view; onClick
         * dereferences it without a null check.
         */
        public CommentsViewModel viewModel;

        @Override
        public final void onClick(final View view) {
            final CommentsViewModel viewModel = this.viewModel;
            // Acts only while commentEditing holds TRUE; a null or FALSE value makes the click do
            // nothing.
            if (Objects.equals(viewModel.commentEditing.getValue(), Boolean.TRUE)) {
                CharSequence draftText = viewModel.draftText;
                int notLazy = 0;
                // The ternary yields 0 only for a non-null, non-blank draft, so an empty or
                // whitespace-only draft is ignored.
                if ((draftText != null && !StringsKt.isBlank(draftText) ? 0 : 1) == 0) {
                    // Editing is switched off before the send, so a second click fails the TRUE
                    // check above until the text watcher turns editing on again.
                    androidx.lifecycle.a1_2.i(viewModel.commentEditing, Boolean.FALSE);
                    // The draft is copied to a String before draftText is cleared a few lines
                    // below, so the coroutine gets the text as it was at click time.
                    final String text = String.valueOf(viewModel.draftText);
                    CoreLiveData coreLiveData = viewModel.context.getRemoteConfig();
                    // A new UiCommand instance is created for every send.
                    final UiCommand event = new UiCommand();
                    androidx.lifecycle.a1_2.i(coreLiveData.actions, event);
                    androidx.lifecycle.a1_2.i(viewModel.getErrorEvents(), null);
                    // With the draft cleared, a later click sends nothing until new non-blank
                    // input arrives through the text watcher.
                    viewModel.draftText = null;
                    // Starts the send on a standalone coroutine with the dispatcher below
                    kotlin.coroutines.CoroutineContext dispatcher = rk.l0_2.c;
                    // The block captures the view model and the String copied above; its third
                    // argument is null.
                    final SendCommentCoroutine block = new SendCommentCoroutine(viewModel, text, null);
                    // 2 & 1 is 0, so this branch is not taken and the dispatcher stays rk.l0_2.c.
                    if ((2 & 1) != 0) {
                        dispatcher = uh.g_2.s;
                    }
                    int start;
                    // 2 & 2 is 2, so start is set to 1.
                    if ((2 & 2) != 0) {
                        start = 1;
                    } else {
                        start = 0;
                    }
                    kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, dispatcher, true);
                    final kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = rk.l0_2.a;
                    // Adds rk.l0_2.a to the context when the context is not that scheduler itself
                    // and holds no element under the key uh.e_2.a_2.s.
                    if (coroutineContext != defaultDispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
                        coroutineContext = coroutineContext.plus(defaultDispatcher);
                    }
                    rk.a_2<kotlin.Unit> coroutine;
                    // With start equal to 1, the test start == 2 fails, so the rk.r1_2 branch is
                    // the one taken.
                    if ((start == 2 ? 1 : notLazy) != 0) {
                        coroutine = new rk.k1(coroutineContext, block);
                    } else {
                        coroutine = new rk.r1_2(coroutineContext, true);
                    }
                    // Starts the coroutine with the chosen start value, passing the coroutine
                    // itself and the send block.
                    coroutine.k0(start, coroutine, block);
                }
            }
        }
    }

    /**
     * Text-change callback handed to t0.h_2.c together with the mentions edit text in
     * executeBindings; it mirrors the typed text into the view model.
     */
    public static final class CommentTextWatcher implements t0.h_2.c_2 {
        public CommentsViewModel viewModel;

        @Override
        public final void a(final CharSequence charSequence) {
            final CommentsViewModel viewModel = this.viewModel;
            // Blank or empty text switches editing off but leaves draftText holding its previous
            // value; the send handler then ignores that value because editing is FALSE.
            if (StringsKt.isBlank(charSequence)) {
                androidx.lifecycle.a1_2.i(viewModel.commentEditing, Boolean.FALSE);
            }
            else {
                // Editing is switched on only when isRefreshing holds FALSE; a null or TRUE value
                // leaves commentEditing unchanged, although the draft is still stored below.
                if (Objects.equals(viewModel.isRefreshing.getValue(), Boolean.FALSE)) {
                    androidx.lifecycle.a1_2.i(viewModel.commentEditing, Boolean.TRUE);
                }
                viewModel.draftText = charSequence;
            }
        }
    }

    static {
        // Creates fifteen binding slots; the includes below attach layouts under slots 1 and 2 and
        // place their bindings in slots 14 and 13.
        final ViewDataBinding.IncludedLayouts includes = sIncludes = new ViewDataBinding.IncludedLayouts(15);
        final String[] arrm = { "comments_empty_view" };
        // comments_empty_view is included inside slot 1 (contentLayout), and its binding lands in
        // slot 14.
        includes.setIncludes(1, arrm, new int[] { 14 }, new int[] { com.renmetix.afklmeventapp.R.layout.comments_empty_view });
        final String[] arrm2 = { "default_collapsing_navbar" };
        // default_collapsing_navbar is included inside slot 2 (the coordinator), and its binding
        // lands in slot 13, which becomes toolbarInclude.
        includes.setIncludes(2, arrm2, new int[] { 13 }, new int[] { com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar });
    }

    /**
     * mapBindings walks the inflated view tree and fills the 15-slot array that the private
     * constructor casts into typed fields.
     */
    public CommentsBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, null));
    }

    private CommentsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Hands slots 2 to 13 to the superclass fields; slots 0, 1 and 14 are handled below.
        super(bindingComponent, view, (PagedGridView)bindings[4], (CoordinatorLayout)bindings[2], (MentionsEditText)bindings[11], (AppBarBinding2)bindings[13], (ConstraintLayout)bindings[8], (ProgressBar)bindings[5], (ImageView)bindings[12], (View)bindings[9], (PagedGridView)bindings[7], (ConstraintLayout)bindings[6], (SwipeRefreshLayout)bindings[3], (View)bindings[10]);
        // Clears the tags that mapBindings used to locate views once each view has been captured.
        this.pagedGrid.setTag(null);
        this.coordinator.setTag(null);
        this.mentionsEditText.setTag(null);
        final ViewDataBinding binding = this.toolbarInclude;
        if (binding != null) {
            // Registers the include as a child binding so its pending state and lifecycle follow
            // this binding.
            setContainedBinding(binding);
        }
        ((FrameLayout)bindings[0]).setTag(null);
        this.contentLayout = (ConstraintLayout)bindings[1];
        this.contentLayout.setTag(null);
        this.emptyViewBinding = (HeaderBinding4)bindings[14];
        if (this.emptyViewBinding != null) {
            setContainedBinding(this.emptyViewBinding);
        }
        this.header.setTag(null);
        this.progress.setTag(null);
        this.avatar.setTag(null);
        this.divider.setTag(null);
        this.secondaryGrid.setTag(null);
        this.emptyState.setTag(null);
        this.refreshLayout.setTag(null);
        this.footer.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, (Object)this);
        // Created after the view fields are set; executeBindings attaches it to refreshLayout when
        // the full-invalidation bit is set.
        this.refreshListener = new RefreshListener(this);
        // Marks everything dirty and schedules the first full bind.
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner so their LiveData observers follow this screen's
        // lifecycle.
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.emptyViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onRefresh() {
        // With no view model bound, a swipe does nothing.
        final CommentsViewModel viewModel = this.mViewModel;
        if ((viewModel != null ? true : false)) {
            // Sets isLoading TRUE, runs refreshComments(false), then sets isLoading FALSE, all on
            // the calling thread; isLoading is observed as dirty bit 0x2 and drives
            // refreshLayout.setRefreshing.
            androidx.lifecycle.a1_2.i(viewModel.isLoading, Boolean.TRUE);
            viewModel.refreshComments(false);
            androidx.lifecycle.a1_2.i(viewModel.isLoading, Boolean.FALSE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock guards dirtyFlags, which setViewModel, onFieldChange and executeBindings also
        // update under it.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so a change inside the navbar or
        // the empty view keeps this binding pending.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (this.emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 (0x200) is the full-invalidation bit. Every update mask tested in
            // executeBindings includes it, so the next pass rebinds every view even though the
            // assignment drops the other bits.
            this.dirtyFlags = 512L;
        }
        this.toolbarInclude.invalidateAll();
        this.emptyViewBinding.invalidateAll();
        // Only schedules a pass; executeBindings runs later rather than inside this call.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0: {
                LiveData data = (LiveData)object;
                // fieldId 0 means the whole object changed; any other field id is reported as
                // unhandled and leaves dirtyFlags alone.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                LiveData data = (LiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                LiveData data = (LiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                LiveData data = (LiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                AppBarBinding2 navbar = (AppBarBinding2)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 0x10 is outside every update mask in executeBindings, so on its own
                        // it only leads to a pass that runs the included bindings.
                        this.dirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                LiveData data = (LiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                LiveData data = (LiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                LiveData data = (LiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object object) {
        // Variable id 2 is the view model; any other id is rejected with false.
        if (2 != n) {
            return false;
        }
        this.setViewModel((CommentsViewModel)object);
        return true;
    }

    @Override
    public final void setViewModel(final CommentsViewModel viewModel) {
        // The field is assigned before bit 0x100 is marked, so the pass that follows reads the new
        // view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes that arrive during this pass
            // set fresh bits and trigger another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CommentsViewModel viewModel = this.mViewModel;
        int mentionsBackground;
        String progressContentDescription;
        Spannable editTextValue;
        FontSpec fontSpec;
        float sendAlpha;
        boolean refreshing;
        String hint;
        int dividerColor;
        androidx.paging.PagedList mentionCells;
        MentionsRowsAdapter mentionListStyle;
        CommentTextWatcher textWatcher;
        int tint;
        int progressVisibility;
        ag.a_2 queryTokenReceiver;
        String sendContentDescription;
        zf.a_2 tokenizer;
        SendClickListener sendClickListener;
        Icon sendIcon;
        CommentsEmptyStateConfig style;
        int backgroundColor;
        boolean mentionsVisible;
        int mentionsBackgroundColor;
        MentionSpanConfig mentionSpanConfig;
        androidx.paging.PagedList comments;
        // 0x3ef covers every bit except 0x10. When only the navbar bit is set, the else branch
        // leaves all locals at their defaults and only the include passes at the end do any work.
        if ((0x3efL & dirty) != 0L) {
            // Nonzero when the view model was replaced (0x100) or everything was invalidated
            // (0x200); style values and listeners are recomputed only in that case.
            long viewModelDirty = dirty & 0x300L;
            // The labeled block lets the path with a non-null style break out with real values;
            // every other path falls through to the defaults after it.
            styleBlock: {
                if (viewModelDirty != 0L) {
                    if (viewModel != null) {
                        style = viewModel.style;
                        // Listeners are created once and reused; only their viewModel field is
                        // updated when the view model changes.
                        textWatcher = this.textWatcher;
                        if (textWatcher == null) {
                            textWatcher = new CommentTextWatcher();
                            this.textWatcher = textWatcher;
                        }
                        textWatcher.viewModel = viewModel;
                        // postButtonText is read here without being registered for observation, so
                        // a later change to it appears only after the next view model change or
                        // full rebind.
                        sendContentDescription = (String)viewModel.postButtonText.getValue();
                        sendClickListener = this.sendClickListener;
                        if (sendClickListener == null) {
                            sendClickListener = new SendClickListener();
                            this.sendClickListener = sendClickListener;
                        }
                        sendClickListener.viewModel = viewModel;
                    } else {
                        style = null;
                        sendClickListener = null;
                        textWatcher = null;
                        sendContentDescription = null;
                    }
                    if (style != null) {
                        fontSpec = style.getBodyFont();
                        backgroundColor = style.getBackgroundColor();
                        dividerColor = style.getDividerColor();
                        mentionsBackground = style.getTextBackgroundColor();
                        sendIcon = style.inputType;
                        hint = style.placeholderText;
                        tint = style.getThemeColor();
                        // The progress bar reuses the post button text as its content description,
                        // but only when a style exists; with a null style it stays null while the
                        // send icon still gets the text.
                        progressContentDescription = sendContentDescription;
                        break styleBlock;
                    }
                } else {
                    style = null;
                    sendClickListener = null;
                    textWatcher = null;
                    sendContentDescription = null;
                }
                // Defaults for a null view model or a null style; a colour of 0 becomes a fully
                // transparent ColorDrawable when applied.
                sendIcon = null;
                hint = null;
                fontSpec = null;
                backgroundColor = 0;
                dividerColor = 0;
                mentionsBackground = 0;
                tint = 0;
                progressContentDescription = null;
            }
            // Mentions data is needed when the view model changed or when either mentions LiveData
            // changed (0x1 cells, 0x40 loading).
            if ((dirty & 0x341L) != 0L) {
                MentionsModel mentions;
                if (viewModel != null) {
                    mentions = viewModel.getMentions();
                } else {
                    mentions = null;
                }
                // The mention store, formatter, span config and query receiver are refreshed only
                // with a new view model. On a LiveData-only change they stay null but are not
                // applied, because their view writes sit under the 0x300 mask.
                if (viewModelDirty != 0L) {
                    if (mentions != null) {
                        mentionListStyle = mentions.getMentionStore();
                        tokenizer = mentions.getFormatter();
                        mentionSpanConfig = mentions.getMentionSpanConfig();
                        queryTokenReceiver = mentions.getQueryReceiver();
                    } else {
                        queryTokenReceiver = null;
                        mentionListStyle = null;
                        tokenizer = null;
                        mentionSpanConfig = null;
                    }
                    if (mentionListStyle != null) {
                        mentionsBackgroundColor = mentionListStyle.getBackgroundColor();
                    } else {
                        mentionsBackgroundColor = 0;
                    }
                } else {
                    queryTokenReceiver = null;
                    mentionListStyle = null;
                    tokenizer = null;
                    mentionSpanConfig = null;
                    mentionsBackgroundColor = 0;
                }
                if ((dirty & 0x301L) != 0L) {
                    LiveData cellsLive;
                    if (mentions != null) {
                        cellsLive = mentions.getCells();
                    } else {
                        cellsLive = null;
                    }
                    // Registers cells under local id 0 so its changes return through onFieldChange
                    // as bit 0x1; passing null drops any earlier observation under that id.
                    this.updateLiveDataRegistration(0, cellsLive);
                    if (cellsLive != null) {
                        mentionCells = (androidx.paging.PagedList)cellsLive.getValue();
                    } else {
                        mentionCells = null;
                    }
                } else {
                    mentionCells = null;
                }
                if ((dirty & 0x340L) != 0L) {
                    LiveData loadingLive;
                    if (mentions != null) {
                        loadingLive = mentions.isLoadingLive();
                    } else {
                        loadingLive = null;
                    }
                    this.updateLiveDataRegistration(6, loadingLive);
                    // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                    // value hides emptyState.
                    mentionsVisible = ViewDataBinding.safeUnbox(loadingLive != null ? (Boolean)loadingLive.getValue() : null);
                } else {
                    mentionsVisible = false;
                }
            } else {
                mentionCells = null;
                mentionsVisible = false;
                mentionListStyle = null;
                tokenizer = null;
                mentionsBackgroundColor = 0;
                mentionSpanConfig = null;
                queryTokenReceiver = null;
            }
            if ((dirty & 0x302L) != 0L) {
                LiveData loadingLive;
                if (viewModel != null) {
                    loadingLive = viewModel.isLoading;
                } else {
                    loadingLive = null;
                }
                this.updateLiveDataRegistration(1, loadingLive);
                // The same unboxing applies here: a null or unset isLoading gives refreshing
                // false, which stops the swipe indicator.
                refreshing = ViewDataBinding.safeUnbox(loadingLive != null ? (Boolean)loadingLive.getValue() : null);
            } else {
                refreshing = false;
            }
            long editingDirty = dirty & 0x304L;
            if (editingDirty != 0L) {
                LiveData editingLive;
                if (viewModel != null) {
                    editingLive = viewModel.commentEditing;
                } else {
                    editingLive = null;
                }
                this.updateLiveDataRegistration(2, editingLive);
                boolean editing = ViewDataBinding.safeUnbox(editingLive != null ? (Boolean)editingLive.getValue() : null);
                if (editingDirty != 0L) {
                    dirty |= editing ? 2048L : 1024L;
                }
                // The send icon is fully opaque while editing and half transparent otherwise; for
                // example, commentEditing FALSE gives 0.5. The 0.0 default is never applied
                // because the alpha write requires bit 0x304.
                sendAlpha = editing ? 1.0F : 0.5F;
            } else {
                sendAlpha = 0.0F;
            }
            if ((0x308L & dirty) != 0L) {
                LiveData commentsLive;
                if (viewModel != null) {
                    commentsLive = viewModel.commentsFlow;
                } else {
                    commentsLive = null;
                }
                // Registers the comments list as local id 3, so its changes arrive as bit 0x8.
                this.updateLiveDataRegistration(3, commentsLive);
                if (commentsLive != null) {
                    comments = (androidx.paging.PagedList)commentsLive.getValue();
                } else {
                    comments = null;
                }
            } else {
                comments = null;
            }
            long progressDirty = dirty & 0x320L;
            if (progressDirty != 0L) {
                LiveData refreshingLive;
                if (viewModel != null) {
                    refreshingLive = viewModel.isRefreshing;
                } else {
                    refreshingLive = null;
                }
                this.updateLiveDataRegistration(5, refreshingLive);
                boolean showProgress = ViewDataBinding.safeUnbox(refreshingLive != null ? (Boolean)refreshingLive.getValue() : null);
                int shown = 1;
                if (!showProgress) {
                    shown = 0;
                }
                if (progressDirty != 0L) {
                    dirty |= shown != 0 ? 8192L : 4096L;
                }
                // isRefreshing TRUE gives 0 (View.VISIBLE); FALSE or null gives 8 (View.GONE).
                if (shown == 0) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            if ((0x380L & dirty) != 0L) {
                LiveData editTextLive;
                if (viewModel != null) {
                    editTextLive = viewModel.getErrorEvents();
                } else {
                    editTextLive = null;
                }
                // Registers the error events LiveData as local id 7; its value, cast to Spannable,
                // is passed with the edit text to t0.h_2.b below.
                this.updateLiveDataRegistration(7, editTextLive);
                if (editTextLive != null) {
                    editTextValue = (Spannable)editTextLive.getValue();
                } else {
                    editTextValue = null;
                }
            } else {
                editTextValue = null;
            }
        } else {
            // Nothing but the navbar bit is dirty: every local gets a default, and none of them is
            // written because each view write below is guarded by a mask that is clear.
            refreshing = false;
            progressContentDescription = null;
            backgroundColor = 0;
            tint = 0;
            mentionsVisible = false;
            progressVisibility = 0;
            mentionsBackground = 0;
            mentionSpanConfig = null;
            sendAlpha = 0.0F;
            comments = null;
            editTextValue = null;
            mentionCells = null;
            tokenizer = null;
            sendClickListener = null;
            sendIcon = null;
            style = null;
            fontSpec = null;
            hint = null;
            textWatcher = null;
            queryTokenReceiver = null;
            sendContentDescription = null;
            mentionListStyle = null;
            mentionsBackgroundColor = 0;
            dividerColor = 0;
        }
        // Style, listeners and mention configuration are applied only when the view model changed
        // or on a full rebind.
        if ((dirty & 0x300L) != 0L) {
            this.pagedGrid.setBackground(new ColorDrawable(backgroundColor));
            this.pagedGrid.setStyle(style);
            this.mentionsEditText.setBackground(new ColorDrawable(mentionsBackground));
            this.mentionsEditText.setHint(hint);
            this.mentionsEditText.setMentionSpanConfig(mentionSpanConfig);
            this.mentionsEditText.setQueryTokenReceiver(queryTokenReceiver);
            BindingPropertiesKt.applyTextStyle(this.mentionsEditText, fontSpec);
            this.mentionsEditText.setTokenizer(tokenizer);
            t0.h_2.c(this.mentionsEditText, textWatcher, null);
            // The view model is handed to both includes here, and their own passes run at the end
            // of this method.
            this.toolbarInclude.setHandler(viewModel);
            LayoutBindingAdapters.applyBackgroundColor(backgroundColor, this.contentLayout);
            this.emptyViewBinding.setViewModel(viewModel);
            LayoutBindingAdapters.applyBackgroundColor(backgroundColor, this.header);
            BindingPropertiesKt.setProgressTint(this.progress, tint);
            // The avatar view acts as the send button: it gets the click handler, the input-type
            // icon tinted with the theme colour, and, below, the post button text as its
            // description.
            BindingPropertiesKt.setClickListener(this.avatar, sendClickListener);
            BindingPropertiesKt.bindIconDrawable(this.avatar, sendIcon, null, tint);
            androidx.activity.result.d_2.e(dividerColor, this.divider);
            this.secondaryGrid.setBackground(new ColorDrawable(mentionsBackgroundColor));
            this.secondaryGrid.setStyle(mentionListStyle);
            BindingPropertiesKt.setSwipeColors(this.refreshLayout, tint);
            androidx.activity.result.d_2.e(backgroundColor, this.footer);
            // Content descriptions are set only when ViewDataBinding.getBuildSdkInt() is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.progress.setContentDescription(progressContentDescription);
                this.avatar.setContentDescription(sendContentDescription);
            }
        }
        // Each remaining block writes one view only when its own source bit or the view model or
        // full-rebind bit is set, so a single LiveData change touches only its own view.
        if ((dirty & 0x308L) != 0L) {
            this.pagedGrid.setCells(comments);
        }
        if ((dirty & 0x380L) != 0L) {
            t0.h_2.b(this.mentionsEditText, editTextValue);
        }
        if ((dirty & 0x320L) != 0L) {
            this.progress.setVisibility(progressVisibility);
        }
        // Alpha is set only when ViewDataBinding.getBuildSdkInt() is at least 11.
        if ((dirty & 0x304L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.avatar.setAlpha(sendAlpha);
        }
        if ((dirty & 0x301L) != 0L) {
            this.secondaryGrid.setCells(mentionCells);
        }
        if ((dirty & 0x340L) != 0L) {
            BindingPropertiesKt.setVisible(this.emptyState, mentionsVisible);
        }
        // The refresh listener is attached only on full invalidation, which includes the one from
        // the constructor, and not on a plain view model change.
        if ((dirty & 0x200L) != 0L) {
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirty & 0x302L) != 0L) {
            // isLoading drives the swipe indicator; onRefresh toggles it TRUE and then FALSE
            // around the refresh call.
            this.refreshLayout.setRefreshing(refreshing);
        }
        // Included bindings run after this binding's writes, so the view model just passed to them
        // is bound in the same pass.
        executeBindingsOn(this.toolbarInclude);
        executeBindingsOn(this.emptyViewBinding);
    }
}
