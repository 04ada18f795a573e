/*
 * Binds a conversation's compose screen to a ConversationViewModel. LiveData values and an
 * observable field on the view model feed a dirty-bit mask. executeBindings then reads only the
 * values whose bits are set and pushes them into the message list, input box, reply header,
 * attachment preview and send controls. Indices 0 to 8 in onFieldChange each OR one bit from 1 to
 * 256 into mDirtyFlags, bit 512 marks a new view model and bit 1024 a full rebind. Click and text
 * listeners are created once, cached in fields, and handed the current view model or media picker
 * on each rebind. The two included bindings are executed after this binding's own views.
 */
package app.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ArticleCallback;
import app.conversations.ConversationSettingsScreen;
import androidx.paging.PagedList;
import app.layout.LayoutBindingAdapters;
import app.list.BlockedContentList;
import app.media.MediaPicker;
import app.messenger.ConversationViewModel;
import app.messenger.SendMessageLambda;
import kotlin.text.StringsKt;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;
import com.renmetix.androidcore.grid.ReversePagedRowsView;

/**
 * Implements the ArticleCallback listener so that attachCallback can route clicks on sendImage
 * back to onClick, which clears the composer's pending image and video.
 */
public final class ComposeMessageBinding extends PagedListBinding
        implements ArticleCallback.ArticleCallbackListener {
    /**
     * Describes the 20 mapped views: slot 0 includes blocked_content_view as view 18, and slot 1
     * includes the collapsing navbar as view 17.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * newMessageView maps to index 19, which is not passed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The cached listeners are built lazily in executeBindings once a view model is bound, then
     * reused; each rebind only swaps their target field.
     */
    public InputTextListener inputListener;
    public ClearClickListener clearListener;
    public SendClickListener sendListener;
    public AttachClickListener attachListener;
    /**
     * Bits 1 to 256 mirror the onFieldChange indices, 512 marks a new view model and 1024 a full
     * rebind. executeBindings ORs derived bits of 2048 and above into its local copy only. Reads
     * and writes happen under synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * This is the included navbar from view 17. It receives the view model as its handler and is
     * executed after this binding's own views.
     */
    public final AppBarBinding2 navbarBinding;
    /**
     * Attached to sendImage only on a full rebind (bit 1024).
     */
    public final ArticleCallback attachCallback;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        String[] blockedContentLayouts = {"blocked_content_view"};
        sIncludes.setIncludes(0, blockedContentLayouts, new int[]{18}, new int[]{com.renmetix.afklmeventapp.R.layout.blocked_content_view});
        String[] navbarLayouts = {"default_collapsing_navbar"};
        sIncludes.setIncludes(1, navbarLayouts, new int[]{17}, new int[]{com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.newMessageView, 19);
    }

    public ComposeMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns a 20-slot array indexed as in sIncludes
        // and sViewsWithIds; the private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ComposeMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (ImageView) objs[14], (ImageView) objs[9],
                (ConstraintLayout) objs[7], (View) objs[8], (BannerBaseBinding) objs[18],
                (ConstraintLayout) objs[0], (CoordinatorLayout) objs[1], (ImageView) objs[10],
                (ImageView) objs[6], (EditText) objs[13], (ReversePagedRowsView) objs[2],
                (ProgressBar) objs[16], (ConstraintLayout) objs[3], (TextView) objs[5],
                (TextView) objs[4], (ImageView) objs[15], (View) objs[11], (View) objs[12]);
        // Set to all bits first, then replaced by 1024 when invalidateAll runs at the end of the
        // constructor.
        mDirtyFlags = -1L;
        // Clearing the layout tags marks these views as handled by data binding. The root view
        // instead gets this binding under R.id.dataBinding, so it can be looked up from the view.
        leftImage.setTag(null);
        rightImage.setTag(null);
        root.setTag(null);
        divider.setTag(null);
        // Included bindings are registered as contained so their rebind requests go through this
        // binding.
        ViewDataBinding binding = blockedContentView;
        if (binding != null) {
            setContainedBinding(binding);
        }
        chatLayout.setTag(null);
        coordinatorLayout.setTag(null);
        sendImage.setTag(null);
        attachImage.setTag(null);
        messageInput.setTag(null);
        navbarBinding = (AppBarBinding2) objs[17];
        if (navbarBinding != null) {
            setContainedBinding(navbarBinding);
        }
        messageList.setTag(null);
        progressBar.setTag(null);
        titleLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        messengerMasterTitle.setTag(null);
        topDivider.setTag(null);
        bottomDivider.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // The id 1 given here is the index passed back to onClick, which ignores it.
        attachCallback = new ArticleCallback(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public final void onClick(View view, int index) {
        ConversationViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            MediaPicker composer = viewModel.composer;
            boolean hasComposer = composer != null;
            if (hasComposer) {
                androidx.databinding.ObservableField<Uri> imageUri = composer.getImageUri();
                Uri uri = imageUri.get();
                if (uri != null) {
                    // replaceMedia deletes the local file when deleteAfterUpload is set
                    composer.replaceMedia(null, imageUri);
                }
                androidx.databinding.ObservableField<Uri> videoUri = composer.getVideoUri();
                uri = videoUri.get();
                if (uri != null) {
                    composer.replaceMedia(null, videoUri);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is read and reset under the lock, so a change arriving during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // These defaults apply when the view model or style is absent: null text, zero colours,
        // zero alpha and no listeners.
        ConversationViewModel viewModel = this.viewModel;
        boolean keepScrollingToTop = false;
        SendClickListener sendListener = null;
        Icon sendIcon = null;
        BlockedContentList blockedContentList = null;
        ConversationSettingsScreen style = null;
        CharSequence messageText = null;
        FontSpec senderNameFont = null;
        boolean hasSenderName = false;
        String attachedMediaDescription = null;
        ClearClickListener clearListener = null;
        float attachAlpha = 0.0F;
        float sendAlpha = 0.0F;
        String loadingDescription = null;
        String addMediaDescription = null;
        String sendDescription = null;
        int textColor = 0;
        PagedList cells = null;
        boolean showProgressBar = false;
        String messageHintText = null;
        String removeMediaDescription = null;
        Uri imageUri = null;
        InputTextListener inputListener = null;
        AttachClickListener attachListener = null;
        String dismissDescription = null;
        int inputBackgroundColor = 0;
        String senderFullName = null;
        boolean hasImage = false;
        Icon cameraIcon = null;
        LiveData originalMessageBodyData = null;
        String originalMessageBody = null;
        int bubbleBackgroundColor = 0;
        int dividerColor = 0;
        int backgroundColor = 0;
        Icon closeIcon = null;
        FontSpec bodyFont = null;
        int iconColor = 0;
        // 2043 covers every source bit except 4 (the navbar), so a navbar-only change skips all
        // value reads.
        if ((2043L & dirtyFlags) != 0L) {
            // 1537 is a full rebind, a new view model, or a change to sendButtonEnabled.
            long sendEnabledFlags = 1537L & dirtyFlags;
            if (sendEnabledFlags != 0L) {
                LiveData sendButtonEnabled = viewModel != null ? viewModel.sendButtonEnabled : null;
                // Registering under id 0 swaps the observed LiveData when the view model changes;
                // a null argument drops the old observation.
                updateLiveDataRegistration(0, sendButtonEnabled);
                boolean enabled = ViewDataBinding.safeUnbox(
                        sendButtonEnabled != null ? (Boolean) sendButtonEnabled.getValue() : null);
                if (sendEnabledFlags != 0L) {
                    dirtyFlags |= enabled ? 4096L : 2048L;
                }
                // A disabled send button dims the send icon: enabled false gives 0.5, true gives
                // 1.0.
                sendAlpha = enabled ? 1.0F : 0.5F;
            }
            // 1538 is 1536 plus bit 2, which comes from the boundary callback's initial-loading
            // LiveData.
            if ((1538L & dirtyFlags) != 0L) {
                LiveData placeholderState = viewModel != null ? viewModel.boundaryCallback.getInitialLoading() : null;
                updateLiveDataRegistration(1, placeholderState);
                keepScrollingToTop = ViewDataBinding.safeUnbox(
                        placeholderState != null ? (Boolean) placeholderState.getValue() : null);
            }
            // Labels and style values are read only on a new view model or full rebind (1536).
            // Later LiveData changes leave what these views already show untouched.
            if ((dirtyFlags & 1536L) != 0L) {
                if (viewModel != null) {
                    sendDescription = viewModel.sendButtonLabel;
                    style = viewModel.styleProvider;
                    dismissDescription = viewModel.dismissButtonLabel;
                    // Listeners are retargeted at the current view model rather than recreated, so
                    // the views keep the same listener instances across rebinds.
                    inputListener = this.inputListener;
                    if (inputListener == null) {
                        inputListener = new InputTextListener();
                        this.inputListener = inputListener;
                    }
                    inputListener.viewModel = viewModel;
                    messageHintText = viewModel.messageHintText;
                    clearListener = this.clearListener;
                    if (clearListener == null) {
                        clearListener = new ClearClickListener();
                        this.clearListener = clearListener;
                    }
                    clearListener.viewModel = viewModel;
                    removeMediaDescription = viewModel.removeButtonLabel;
                    addMediaDescription = viewModel.addMediaLabel;
                    attachedMediaDescription = viewModel.attachedMediaLabel;
                    sendListener = this.sendListener;
                    if (sendListener == null) {
                        sendListener = new SendClickListener();
                        this.sendListener = sendListener;
                    }
                    sendListener.viewModel = viewModel;
                }
                // Style values stay at their zero or null defaults when the view model has no
                // style provider.
                if (style != null) {
                    cameraIcon = Icon.CAMERA;
                    closeIcon = Icon.CLOSE_CIRCLED;
                    bubbleBackgroundColor = style.getColor(StyleKey.MESSAGE_SECONDARY_BUBBLE_BACKGROUND_COLOR);
                    bodyFont = style.getBodyFont();
                    textColor = style.getColor(StyleKey.TEXT_COLOR);
                    backgroundColor = style.getBackgroundColor();
                    sendIcon = Icon.SEND;
                    kotlin.Pair titleFont = style.getFont(StyleKey.TITLE_FONT);
                    Typeface typeface = (Typeface) titleFont.getFirst();
                    ((Number) titleFont.getSecond()).floatValue();
                    int titleTextColor = style.getColor(StyleKey.TITLE_TEXT_COLOR);
                    // the sender name uses the title typeface at a fixed size
                    senderNameFont = new FontSpec(typeface, titleTextColor, 13.0F);
                    dividerColor = style.getDividerColor();
                    inputBackgroundColor = style.getColor(StyleKey.TEXT_FIELD_BAR_BACKGROUND_COLOR);
                    // blockedContent and loadingLabel are read here without a registration, so a
                    // change to them alone does not trigger a rebind.
                    blockedContentList = (BlockedContentList) style.blockedContent.getValue();
                    iconColor = style.getIconColor();
                    loadingDescription = (String) style.loadingLabel.getValue();
                }
            }
            // Bit 8 is the original message body.
            if ((dirtyFlags & 1544L) != 0L) {
                originalMessageBodyData = viewModel != null ? viewModel.originalMessageBody : null;
                updateLiveDataRegistration(3, originalMessageBodyData);
                originalMessageBody = originalMessageBodyData != null
                        ? (String) originalMessageBodyData.getValue() : null;
            }
            // Bit 16 is the paged message list.
            if ((dirtyFlags & 1552L) != 0L) {
                LiveData messages = viewModel != null ? viewModel.messages : null;
                updateLiveDataRegistration(4, messages);
                cells = messages != null ? (PagedList) messages.getValue() : null;
            }
            // Bit 64 tracks the boundary callback's end-loading LiveData, which drives the bottom
            // progress bar.
            if ((dirtyFlags & 1600L) != 0L) {
                LiveData sendEnabled = viewModel != null ? viewModel.boundaryCallback.getEndLoading() : null;
                updateLiveDataRegistration(6, sendEnabled);
                showProgressBar = ViewDataBinding.safeUnbox(sendEnabled != null ? (Boolean) sendEnabled.getValue() : null);
            }
            // Bit 128 is the draft text pushed into messageInput.
            if ((dirtyFlags & 1664L) != 0L) {
                LiveData messageTextState = viewModel != null ? viewModel.messageTextState : null;
                updateLiveDataRegistration(7, messageTextState);
                messageText = messageTextState != null ? (CharSequence) messageTextState.getValue() : null;
            }
            // Bit 32 is the composer's image URI. It is an ObservableField, hence
            // updateRegistration instead of the LiveData variant.
            long imageFlags = dirtyFlags & 1568L;
            if (imageFlags != 0L) {
                MediaPicker composer = viewModel != null ? viewModel.composer : null;
                androidx.databinding.ObservableField imageUriField = composer != null ? composer.getImageUri() : null;
                updateRegistration(5, imageUriField);
                imageUri = imageUriField != null ? (Uri) imageUriField.get() : null;
                boolean noImage = imageUri == null;
                hasImage = imageUri != null;
                if (imageFlags != 0L) {
                    dirtyFlags |= noImage ? 65536L : 32768L;
                }
                // The attach icon is dimmed to 0.5 while an image is attached and is fully opaque
                // otherwise.
                attachAlpha = noImage ? 1.0F : 0.5F;
                // The attach listener is retargeted only on a new view model or full rebind, and
                // only when a composer exists. Otherwise attachListener stays null and leftImage
                // gets no listener.
                if ((dirtyFlags & 1536L) != 0L && composer != null) {
                    attachListener = this.attachListener;
                    if (attachListener == null) {
                        attachListener = new AttachClickListener();
                        this.attachListener = attachListener;
                    }
                    attachListener.composer = composer;
                }
            }
            // 1800 includes bit 8 as well as 256 and 1536, because the reply header's visibility
            // depends on both the body and the sender name.
            long senderFlags = dirtyFlags & 1800L;
            if (senderFlags != 0L) {
                LiveData senderName = viewModel != null ? viewModel.originalMessageSenderFullName : null;
                updateLiveDataRegistration(8, senderName);
                senderFullName = senderName != null ? (String) senderName.getValue() : null;
                hasSenderName = senderFullName != null;
                if (senderFlags != 0L) {
                    // Bit 8192 (no sender name) feeds the body check below.
                    dirtyFlags |= hasSenderName ? 16384L : 8192L;
                }
            }
        }
        // without a sender name the reply view is shown only when the original message body is set
        boolean hasReplyMessage;
        // The body is fetched again here because the block above may have skipped it. For example,
        // when only bit 256 changed, the 1544 block does not run and originalMessageBody is still
        // null.
        if ((dirtyFlags & 8192L) != 0L) {
            if (viewModel != null) {
                originalMessageBodyData = viewModel.originalMessageBody;
            }
            updateLiveDataRegistration(3, originalMessageBodyData);
            if (originalMessageBodyData != null) {
                originalMessageBody = (String) originalMessageBodyData.getValue();
            }
            hasReplyMessage = originalMessageBody != null;
        } else {
            hasReplyMessage = false;
        }
        // Example: a null sender name with a non-null body gives true through the 8192 path. Any
        // non-null sender name gives true whatever the body is, and both null gives false.
        long replyFlags = dirtyFlags & 1800L;
        if (replyFlags != 0L) {
            if (hasSenderName) {
                hasReplyMessage = true;
            }
        } else {
            hasReplyMessage = false;
        }
        // The preview loads the picked image into rightImage, and root is visible only while an
        // image URI is set.
        if ((dirtyFlags & 1568L) != 0L) {
            // setAlpha needs API 11 and setContentDescription needs API 4; these guards skip the
            // calls on older platforms.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                leftImage.setAlpha(attachAlpha);
            }
            BindingPropertiesKt.loadUriImage(rightImage, imageUri, null);
            BindingPropertiesKt.setVisible(root, hasImage);
        }
        // This block applies everything derived from the labels and style. With no view model,
        // these calls receive nulls and zero colours.
        if ((dirtyFlags & 1536L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                leftImage.setContentDescription(addMediaDescription);
                rightImage.setContentDescription(attachedMediaDescription);
                sendImage.setContentDescription(removeMediaDescription);
                attachImage.setContentDescription(dismissDescription);
                progressBar.setContentDescription(loadingDescription);
                messengerMasterTitle.setContentDescription(sendDescription);
            }
            BindingPropertiesKt.setClickListener(leftImage, attachListener);
            BindingPropertiesKt.bindIconDrawable(leftImage, cameraIcon, null, iconColor);
            LayoutBindingAdapters.setBackgroundColor(bubbleBackgroundColor, root);
            androidx.activity.result.d_2.e(dividerColor, divider);
            blockedContentView.setViewModel(viewModel);
            blockedContentView.setBlockedContentList(blockedContentList);
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, chatLayout);
            BindingPropertiesKt.bindIconDrawable(sendImage, closeIcon, null, iconColor);
            BindingPropertiesKt.setClickListener(attachImage, clearListener);
            BindingPropertiesKt.bindIconDrawable(attachImage, closeIcon, null, textColor);
            // A new ColorDrawable is built on each such pass, so the input and list backgrounds
            // follow the current style's colours.
            messageInput.setBackground(new ColorDrawable(inputBackgroundColor));
            BindingPropertiesKt.applyTextStyle(messageInput, bodyFont);
            messageInput.setHint(messageHintText);
            t0.h_2.c(messageInput, inputListener, null);
            // The navbar takes the view model as its handler; its own pass runs through
            // executeBindingsOn at the end.
            navbarBinding.setHandler(viewModel);
            messageList.setBackground(new ColorDrawable(backgroundColor));
            messageList.setStyle(style);
            BindingPropertiesKt.setProgressTint(progressBar, iconColor);
            LayoutBindingAdapters.setBackgroundColor(bubbleBackgroundColor, titleLayout);
            BindingPropertiesKt.applyTextStyle(titleText, bodyFont);
            BindingPropertiesKt.applyTextStyle(subtitleText, senderNameFont);
            BindingPropertiesKt.setClickListener(messengerMasterTitle, sendListener);
            BindingPropertiesKt.bindIconDrawable(messengerMasterTitle, sendIcon, null, iconColor);
            androidx.activity.result.d_2.e(dividerColor, topDivider);
            androidx.activity.result.d_2.e(backgroundColor, bottomDivider);
        }
        // attachCallback is final, so attaching it on a full rebind is enough.
        if ((dirtyFlags & 1024L) != 0L) {
            BindingPropertiesKt.setClickListener(sendImage, attachCallback);
        }
        if ((dirtyFlags & 1664L) != 0L) {
            TextViewBindingAdapter.setText(messageInput, messageText);
        }
        if ((dirtyFlags & 1552L) != 0L) {
            messageList.setCells(cells);
        }
        // The initial-loading flag is passed straight through as keepScrollingToTop.
        if ((dirtyFlags & 1538L) != 0L) {
            messageList.setKeepScrollingToTop(keepScrollingToTop);
        }
        if ((dirtyFlags & 1600L) != 0L) {
            BindingPropertiesKt.setVisible(progressBar, showProgressBar);
        }
        // The reply header follows hasReplyMessage whenever the body, sender name, view model or
        // full-rebind bits are set.
        if (replyFlags != 0L) {
            BindingPropertiesKt.setVisible(titleLayout, hasReplyMessage);
        }
        if ((dirtyFlags & 1544L) != 0L) {
            TextViewBindingAdapter.setText(titleText, originalMessageBody);
        }
        // 1792 excludes bit 8, so the sender line follows only the sender name.
        if ((dirtyFlags & 1792L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, senderFullName);
        }
        // The send icon's alpha follows sendButtonEnabled.
        if ((dirtyFlags & 1537L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            messengerMasterTitle.setAlpha(sendAlpha);
        }
        // Included bindings run last, after the view model has been handed to them above.
        executeBindingsOn(navbarBinding);
        executeBindingsOn(blockedContentView);
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int v) {
        switch (index) {
            case 0:
                return onChangeModelSendButtonEnabled((LiveData) obj, v);
            case 1:
                return onChangeModelShowPlaceholderState((LiveData) obj, v);
            case 2:
                return onChangeNavbarBinding((BannerBaseBinding) obj, v);
            case 3:
                return onChangeModelOriginalMessageBody((LiveData) obj, v);
            case 4:
                return onChangeModelMessages((LiveData) obj, v);
            case 5:
                return onChangeModelComposerImageUri((androidx.databinding.ObservableField) obj, v);
            case 6:
                return onChangeModelIsSendEnabled((LiveData) obj, v);
            case 7:
                return onChangeModelMessageTextState((LiveData) obj, v);
            case 8:
                return onChangeModelOriginalMessageSenderFullName((LiveData) obj, v);
        }
        return false;
    }

    private boolean onChangeModelSendButtonEnabled(
            LiveData liveData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty; any other id
        // returns false. The handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelShowPlaceholderState(
            LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNavbarBinding(BannerBaseBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOriginalMessageBody(
            LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMessages(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelComposerImageUri(androidx.databinding.ObservableField observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsSendEnabled(
            LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMessageTextState(
            LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOriginalMessageSenderFullName(
            LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navbarBinding.setLifecycleOwner(lifecycleOwner);
        blockedContentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int n, Object viewModel) {
        if (2 == n) {
            setViewModel((ConversationViewModel) viewModel);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ConversationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (navbarBinding.hasPendingBindings()) {
            return true;
        }
        if (blockedContentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024L;
        }
        navbarBinding.invalidateAll();
        blockedContentView.invalidateAll();
        requestRebind();
    }

    /**
     * composer is assigned in executeBindings before this listener is attached to leftImage.
     */
    public static final class AttachClickListener implements View.OnClickListener {
        public MediaPicker composer;

        @Override
        public final void onClick(View v) {
            composer.showPickerDialog(v);
        }
    }

    /**
     * Attached to messengerMasterTitle.
     */
    public static final class SendClickListener implements View.OnClickListener {
        public ConversationViewModel viewModel;

        @Override
        public final void onClick(View v) {
            ConversationViewModel viewModel = this.viewModel;
            // Nothing happens unless the value read from sendButtonEnabled equals Boolean.TRUE, so
            // a null value counts as disabled.
            if (Boolean.TRUE.equals(viewModel.sendButtonEnabled.d())) {
                CharSequence text = viewModel.messageText;
                // Null or zero-length text becomes an empty string. For example, "" has length 0,
                // is set to null and then yields "".
                String message;
                if (text != null) {
                    if (text.length() <= 0) {
                        text = null;
                    }
                    if (text != null) {
                        message = text.toString();
                        if (message == null) {
                            message = "";
                        }
                    } else {
                        message = "";
                    }
                } else {
                    message = "";
                }
                // The coroutine context combines the view model scope's context with
                // Dispatchers.IO; SendMessageLambda receives the view model and the normalized
                // message.
                androidx.fragment.app.w0_2.S(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                        androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel).getCoroutineContext().plus(kotlinx.coroutines.Dispatchers.getIO()),
                        new SendMessageLambda(viewModel, message, null), 2);
                viewModel.messageSent.l(null);
            }
        }
    }

    /**
     * Attached to attachImage; a click passes null for both the reply message and its id.
     */
    public static final class ClearClickListener implements View.OnClickListener {
        public ConversationViewModel viewModel;

        @Override
        public final void onClick(View v) {
            ConversationViewModel viewModel = this.viewModel;
            androidx.lifecycle.a1_2.i(viewModel.replyMessage, null);
            androidx.lifecycle.a1_2.i(viewModel.replyMessageId, null);
        }
    }

    /**
     * Attached to messageInput through the text-change adapter call in executeBindings.
     */
    public static final class InputTextListener implements TextViewBindingAdapter.OnTextChanged {
        public ConversationViewModel viewModel;

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            ConversationViewModel viewModel = this.viewModel;
            // The image URI is checked too, so a picked image with no text still enables sending.
            // For example, "  " with no image gives FALSE, while "  " with an image gives TRUE.
            if (StringsKt.isBlank(charSequence) && viewModel.composer.getImageUri().get() == null) {
                androidx.lifecycle.a1_2.i(viewModel.sendButtonEnabled, Boolean.FALSE);
            } else {
                androidx.lifecycle.a1_2.i(viewModel.sendButtonEnabled, Boolean.TRUE);
                // messageText is written only in this branch, so while sending is disabled the
                // earlier text stays stored; SendClickListener checks the enabled state before
                // reading it.
                viewModel.messageText = charSequence;
            }
        }
    }
}
