/*
 * Builds the offline-mode settings table: two switches, a progress row and a download button. The
 * switches start from the stored preferences. The mobile switch starts enabled only when the first
 * switch is on, and a ToggleFlagListener watches the first switch's checked state. A WorkManager
 * LiveData for the unique work "ARTICLE_IMAGES_DOWNLOAD" feeds a progress observer from
 * construction until the table disappears. On disappearing, any changed switch values are written
 * back to the preferences store, and the image download is scheduled when offline mode is on.
 */
package app.table;

import androidx.fragment.app.w0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.k0_2;
import androidx.work.NetworkType;
import androidx.work.WorkManager;

import app.core.WorkInfoObserver;
import app.profile.items.ButtonRow;
import app.profile.items.ProgressItem;
import app.profile.items.SwitchItem;
import app.settings.PreferenceOption;
import app.settings2.PreferencesStore;
import app.strings.TextKey;
import reporter2.ArticleImagesDownloadWorker;

import com.renmetix.androidcore.engine.preferences.AppPreferences;

import context.RootContext;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AppPreferencesTable extends TableModel {
    public final Map<String, Object> data;
    public final ToggleFlagListener preferencesListener;
    public final ProgressItem progressItem;
    public final WorkInfoObserver progressObserver;
    public final SwitchItem wifiSwitch;
    public final SwitchItem mobileSwitch;
    /**
     * Registered with observeForever, so it stays observed until removed explicitly, which
     * ClearDisappearTask does.
     */
    public final LiveData downloadStatus;

    public AppPreferencesTable(RootContext rootContext, String str, Map map) {
        // A null title falls back to the translated app-preferences heading.
        super(str == null ? rootContext.getTranslator().translate(TextKey.SETTINGS_APP_PREFERENCES) : str, rootContext);
        Intrinsics.checkNotNullParameter(rootContext, "context");
        this.data = map;
        // Read once at construction. willDisappear compares the switch's final state against a
        // fresh read.
        boolean z = rootContext.services.app.networkClient.getPreferencesOrDefault().offlineMode;
        OfflineModeButton switchKey = OfflineModeButton.OFFLINE_MODE_SWITCH;
        SwitchItem wifiItem = new SwitchItem(switchKey, new PreferenceOption("offlineModeSwitch", rootContext.getTranslator().translate(TextKey.SETTINGS_OFFLINE_MODE_WIFI_SWITCH_TEXT), "offlineModeSwitch"), z, this, 34);
        this.wifiSwitch = wifiItem;
        boolean z2 = rootContext.services.app.networkClient.getPreferencesOrDefault().offlineModeMobile;
        SwitchItem mobileItem = new SwitchItem(OfflineModeButton.OFFLINE_MODE_MOBILE_SWITCH, new PreferenceOption("offlineModeMobileSwitch", rootContext.getTranslator().translate(TextKey.SETTINGS_OFFLINE_MODE_MOBILE_SWITCH_TEXT), "offlineModeMobileSwitch"), z2, this, 34);
        // The mobile switch starts enabled only if offlineMode is on. For example, stored
        // offlineMode false gives a disabled mobile switch even when offlineModeMobile is true.
        mobileItem.enabled.set(z);
        this.mobileSwitch = mobileItem;
        ProgressItem progress = new ProgressItem(this);
        // The progress row starts disabled, and its label is set once here.
        progress.enabled.set(false);
        progress.label.set(rootContext.getTranslator().translate(TextKey.SETTINGS_OFFLINE_MODE_PROGRESS_TEXT));
        this.progressItem = progress;
        this.progressObserver = new WorkInfoObserver(3, this, rootContext);
        this.preferencesListener = new ToggleFlagListener(this);
        // Progress is tracked through the unique work name rather than a work id, so any work
        // enqueued under that name shows up here.
        this.downloadStatus = WorkManager.getInstance(rootContext.services.app.context).getWorkInfosForUniqueWorkLiveData("ARTICLE_IMAGES_DOWNLOAD");
        k0_2<List<TableSection>> sectionsLiveData = mutableSections;
        TableSection[] sectionArray = new TableSection[2];
        String title = rootContext.getTranslator().translate(TextKey.SETTINGS_OFFLINE_MODE_TITLE);
        String intro = rootContext.getTranslator().translate(TextKey.SETTINGS_OFFLINE_MODE_INTRO);
        List switches = c9.g_2.L(new SwitchItem[]{this.wifiSwitch, this.mobileSwitch});
        // The first section holds both switches with the translated offline-mode title and intro.
        // The second section, built below, has no title or intro.
        sectionArray[0] = new TableSection(switches, title, intro, null, this, 104);
        TableItem[] items = new TableItem[2];
        items[0] = this.progressItem;
        ButtonRow downloadButton = new ButtonRow(OfflineModeButton.DO_IT_NOW_BUTTON, this, new DownloadButtonHandler(this));
        downloadButton.viewModel.setValue(rootContext.getTranslator().translate(TextKey.SETTINGS_OFFLINE_MODE_DOWNLOAD_BUTTON_TEXT));
        Unit unit = Unit.INSTANCE;
        items[1] = downloadButton;
        List rows = c9.g_2.L(items);
        sectionArray[1] = new TableSection(rows, null, null, null, this, 110);
        a1_2.i(sectionsLiveData, c9.g_2.L(sectionArray));
        // Only the first switch gets the listener. Changes to the mobile switch are picked up only
        // in willDisappear, through its changed flag.
        this.wifiSwitch.checked.addOnPropertyChangedCallback(this.preferencesListener);
        this.downloadStatus.observeForever(this.progressObserver);
    }

    @Override
    public final Object willDisappear(Continuation<? super Unit> continuation) {
        // Nothing is saved or scheduled unless at least one switch reports a change.
        if (this.wifiSwitch.changed || this.mobileSwitch.changed) {
            boolean z = this.wifiSwitch.checked.get();
            // Each preference is written only when it differs from the stored value, so toggling a
            // switch and back saves nothing for it.
            if (z != context.services.app.networkClient.getPreferencesOrDefault().offlineMode) {
                PreferencesStore appPreferencesStore = context.services.app.networkClient;
                appPreferencesStore.savePreferences(AppPreferences.copy$default(appPreferencesStore.getPreferencesOrDefault(), null, 0, false, false, null, z, false, null, false, 959));
            }
            boolean z2 = this.mobileSwitch.checked.get();
            // The stored preferences are read again via getPreferencesOrDefault after the first
            // save, rather than reusing the earlier copy.
            if (z2 != context.services.app.networkClient.getPreferencesOrDefault().offlineModeMobile) {
                PreferencesStore appPreferencesStore2 = context.services.app.networkClient;
                appPreferencesStore2.savePreferences(AppPreferences.copy$default(appPreferencesStore2.getPreferencesOrDefault(), null, 0, false, false, null, false, z2, null, false, 895));
            }
            // Scheduling follows the switch states, not the stored ones. With mobile on, the work
            // may run on any connected network; otherwise it runs only on an unmetered one.
            // Turning offline mode off schedules nothing here.
            if (z) {
                ArticleImagesDownloadWorker.ArticleImagesDownloadScheduler.INSTANCE.enqueue(context.services.app.context, false, z2 ? NetworkType.CONNECTED : NetworkType.UNMETERED);
            }
        }
        // Pairs with the registration in the constructor, so the listener does not outlive the
        // visible table.
        this.wifiSwitch.checked.removeOnPropertyChangedCallback(this.preferencesListener);
        kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = rk.l0_2.a;
        Object coroutine_suspended = w0_2.l0(vk.l_2.a, new ClearDisappearTask(null), continuation);
        // The suspension marker is returned unchanged so that the caller suspends. Any other
        // result is replaced by Unit.
        return coroutine_suspended == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutine_suspended : Unit.INSTANCE;
    }

    /**
     * Suspend body run as the table disappears. Its only effect is removing progressObserver from
     * downloadStatus, which ends the observeForever registration made in the constructor.
     */
    @DebugMetadata(c = "com.renmetix.androidcore.engine.table.AppPreferencesTable$willDisappear$2", f = "AppPreferencesTable.kt", l = {}, m = "invokeSuspend")
    public final class ClearDisappearTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public ClearDisappearTask(Continuation<? super ClearDisappearTask> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ClearDisappearTask((Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((ClearDisappearTask) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            a1_2.Y(obj);
            AppPreferencesTable appPreferencesTable = AppPreferencesTable.this;
            appPreferencesTable.downloadStatus.removeObserver(appPreferencesTable.progressObserver);
            return Unit.INSTANCE;
        }
    }

    /**
     * Row keys for this table. getKey returns the string given to each constant, for example
     * "offlineModeSwitch" for OFFLINE_MODE_SWITCH.
     */
    public enum OfflineModeButton implements TableKey {
        OFFLINE_MODE_SWITCH("offlineModeSwitch"),
        OFFLINE_MODE_MOBILE_SWITCH("offlineModeMobileSwitch"),
        PROGRESS_BAR("progressBar"),
        DO_IT_NOW_BUTTON("doItNowButton");

        public final String value;

        OfflineModeButton(String str) {
            this.value = str;
        }

        @Override
        public final String getKey() {
            return this.value;
        }
    }
}
