/*
 * Reads cached outbox JSON from file storage, turns each entry of its "msgs" array into an
 * AlertSpec with optional buttons, drops entries the current user profile reports as seen, and
 * asks the core live data to show the first one left. showAlerts does the parsing and filtering,
 * then hands the list to showFirstUnseenAlert. That method dispatches a ShowAlertOp that carries
 * an AlertShowOp built from the same list, config and navigator. The Moshi adapter built in the
 * constructor decodes each message's button JSON string.
 */
package app.alerts;

import app.util.JsonMaps;

import app.config3.AppConfig;
import app.core.ContentNavigator;
import app.core.CoreLiveData;
import app.user.profile.User;
import app.user.profile.UserProfileRepository;

import analytics.Analytics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.json.JsonKt;
import app.json.JsonMapKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import outbox.FileStorage;

public final class OutboxAlertLoader {
    /**
     * Decodes a JSON array of objects into a list of maps; it is applied to each message's "btns"
     * value, which is read as a string of encoded JSON, not as a nested array.
     */
    public final JsonAdapter<List<Map<String, Object>>> alertsSource;

    public void showAlerts(final Analytics analytics, AppConfig config, final ContentNavigator coreNavigation) throws IOException {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(coreNavigation, "coreNavigation");
        // Stays null when there is no cache text or it does not parse to a map; it is then
        // replaced by an empty list, so the unseen filter below runs over nothing.
        Iterable messages = null;
        String json = outboxCache.readCache();
        if (json != null) {
            Map data = JsonMaps.parseJsonMap(json);
            if (data != null) {
                // A null result here is treated as an empty message list, so the loop simply
                // produces no alerts.
                List msgList = (List) JsonMapKt.selectValue("msgs", data, true).castTo(List.class, true);
                Iterable msgs = msgList == null ? EmptyList.INSTANCE : msgList;
                ArrayList<AlertSpec> specs = new ArrayList<>();

                for (Map msg : (Iterable<Map>) msgs) {
                    final String id = JsonMapKt.selectValue("id", msg, true).value(String.class, true);
                    final String text = JsonMapKt.selectValue("msg", msg, true).value(String.class, true);
                    final String type = JsonMapKt.selectValue("type", msg, true).value(String.class, true);
                    ArrayList<AlertButton> parsedButtons = null;
                    String btnsJson = JsonMapKt.selectValue("btns", msg, true).value(String.class, true);
                    if (btnsJson != null) {
                        List<Map<String, Object>> btns = alertsSource.fromJson(btnsJson);
                        if (btns != null) {
                            parsedButtons = new ArrayList<>();

                            for (Map item : btns) {
                                String label = JsonMapKt.selectValue("label", item, true).value(String.class, true);
                                String action = JsonMapKt.selectValue("action", item, true).value(String.class, true);
                                String url = JsonMapKt.selectValue("url", item, true).value(String.class, true);
                                // A button needs both label and action, while url may be null; an
                                // entry missing either is dropped on its own, e.g.
                                // [{"label":"OK"}] yields an empty button list.
                                AlertButton btn = (label != null && action != null ? new AlertButton(label, action, url) : null);
                                if (btn != null) {
                                    parsedButtons.add(btn);
                                }
                            }
                        }
                    }

                    // With no "btns" string or a null decode, the alert gets an empty button list,
                    // never null.
                    List buttons = parsedButtons;
                    if (buttons == null) {
                        buttons = EmptyList.INSTANCE;
                    }

                    final String title = JsonMapKt.selectValue("title", msg, true).value(String.class, true);
                    // id, msg and type are required and title is optional; a message lacking any
                    // required field is skipped without affecting the others.
                    AlertSpec spec = (id != null && text != null && type != null ? new AlertSpec(id, type, title, text, buttons) : null);
                    if (spec != null) {
                        specs.add(spec);
                    }
                }

                messages = specs;
            }
        }
        if (messages == null) {
            messages = EmptyList.INSTANCE;
        }

        ArrayList<AlertSpec> unseen = new ArrayList<>();

        for (Object item : messages) {
            AlertSpec spec = (AlertSpec) item;
            // The profile is read from the repository's live data for each alert; a null profile
            // means no alert is filtered out.
            User user = (User) userProfileRepository.getProfileLiveData().getValue();

            // The seen check passes the alert's title to didSeeInAppAlertId; alerts not reported
            // as seen are kept in cache order.
            if (user == null ? true : !user.didSeeInAppAlertId(spec.title)) {
                unseen.add(spec);
            }
        }

        showFirstUnseenAlert(unseen, analytics, config, coreNavigation);
    }

    /**
     * Only the head of the list is shown, and an empty list dispatches nothing. The full list goes
     * into AlertShowOp with analytics, config and navigator; a null config passes a null theme
     * config.
     */
    public void showFirstUnseenAlert(ArrayList<AlertSpec> list, final Analytics analytics, AppConfig config, final ContentNavigator coreNavigation) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(coreNavigation, "coreNavigation");
        AlertSpec alert = CollectionsKt.firstOrNull(list);
        if (alert != null) {
            coreLiveData.dispatch(new ShowAlertOp(alert, (config == null ? null : config.createThemeConfig()), new AlertShowOp(this, alert, analytics, list, config, coreNavigation)));
        }
    }

    public final FileStorage outboxCache;

    public final UserProfileRepository userProfileRepository;

    public final CoreLiveData coreLiveData;

    public OutboxAlertLoader(FileStorage outboxCache, UserProfileRepository userProfileRepository, CoreLiveData coreLiveData) {
        super();
        Intrinsics.checkNotNullParameter(outboxCache, "outboxCache");
        Intrinsics.checkNotNullParameter(userProfileRepository, "userProfileRepository");
        Intrinsics.checkNotNullParameter(coreLiveData, "coreLiveData");
        this.outboxCache = outboxCache;
        this.userProfileRepository = userProfileRepository;
        this.coreLiveData = coreLiveData;
        // One adapter per loader, typed as List of Map and reused for every message's buttons.
        this.alertsSource = JsonKt.getMoshi().adapter(Types.newParameterizedType(List.class, Map.class));
    }
}
