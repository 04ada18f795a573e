/*
 * Builds the table model for a settings screen by switching on the ordinal of the parcelable's
 * type, so the enum's declaration order decides which branch each type takes. The constructor
 * creates the model through a lazy initializer and then reads it at once, so the model is built
 * during construction. Most branches parse the parcelable's JSON data into a Map and pass it to
 * the new model along with the title and root context. Inputs that are unmatched or fail leave the
 * lazy value null, and the loading step is then skipped.
 */
package app.settings;

import android.util.Log;

import androidx.lifecycle.i0_2;

import com.renmetix.androidcore.content.settings.BasicTableParcelable;
import com.renmetix.androidcore.content.settings.PollTableParcelable;
import com.renmetix.androidcore.content.settings.SurveyTableParcelable;

import java.util.Map;

import context.ContextNode;
import context.RootContext;

import app.util.AnalyticsUtils;

import kotlin.jvm.functions.Function0;

import app.forms.PollInsert2;
import app.forms.ResultsSections;

import app.insert.Insert;

import kotlinx.coroutines.CoroutineScope;

import json.JsonValues;
import json.MoshiProvider;

import util.FragmentUtils;

import kotlin.Lazy;

import app.navbar.NavigationBarBuilder;

import app.polls.PollQuestionsTable;

import runtime.Checks;
import kotlin.jvm.internal.Lambda;

import survey.SurveyTable;

import app.table.AppPreferencesTable;
import app.table.FieldsTableModel;
import app.table.SettingsPage;
import app.table.TableModel;
import app.table.WizardSettingsPage;

import app.ui.BaseViewModel;

public final class BasicTableViewModel extends BaseViewModel {
    public final ContextNode viewContext;
    public final BasicTableParcelable table;
    /**
     * Built from the constructor's map argument, which is used for nothing else in this class.
     */
    public final NavigationBarBuilder navigationBarBuilder;
    public final Lazy<TableModel> lazyTable;
    public final i0_2<Boolean> loadingState;

    public BasicTableViewModel(ContextNode viewContext, Map<String, ? extends Object> map, BasicTableParcelable tableParcelable) {
        super(viewContext);
        Checks.checkParameterNotNull(tableParcelable, "tableParcelable");
        this.viewContext = viewContext;
        table = tableParcelable;
        navigationBarBuilder = new NavigationBarBuilder(viewContext, map);
        final class BasicTableInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The branches below compare against this raw position in the type enum.
                // Reordering the enum's constants would send types to different models.
                int ordinal = BasicTableViewModel.this.table.getType().ordinal();
                // data and result are shared by the branches; result is only assigned in branches
                // that return a model right after, so every "return result" below returns null.
                Map data = null;
                Object result = null;
                Throwable error;
                if (ordinal != 0) {
                    if (ordinal == 15) {
                        if (BasicTableViewModel.this.table.getData() != null) {
                            BasicTableViewModel viewModel = BasicTableViewModel.this;
                            // When getData() is null, this parse is skipped and FieldsTableModel
                            // receives a null map. A parse exception here is not caught inside
                            // invoke.
                            data = (Map) MoshiProvider.get().adapter(JsonValues.MAP_TYPE).fromJson(viewModel.table.getData());
                            result = data;
                        }
                        String title = BasicTableViewModel.this.table.getTitle();
                        RootContext rootContext = BasicTableViewModel.this.viewContext.getRootContext();
                        return new FieldsTableModel(rootContext, title, data);
                    }
                    if (ordinal == 18) {
                        if (BasicTableViewModel.this.table.getData() != null) {
                            BasicTableViewModel viewModel = BasicTableViewModel.this;
                            data = (Map) MoshiProvider.get().adapter(JsonValues.MAP_TYPE).fromJson(viewModel.table.getData());
                            result = data;
                        }
                        String title = BasicTableViewModel.this.table.getTitle();
                        RootContext rootContext = BasicTableViewModel.this.viewContext.getRootContext();
                        return new AppPreferencesTable(rootContext, title, data);
                    }
                    switch (ordinal) {
                        case 7:
                            {
                                String title = BasicTableViewModel.this.table.getTitle();
                                RootContext rootContext = BasicTableViewModel.this.viewContext.getRootContext();
                                // Ordinal 7 builds a SettingsPage from the title and root context
                                // only; it never reads the parcelable's data.
                                return new SettingsPage(title, rootContext);
                            }
                        case 8:
                            {
                                BasicTableViewModel viewModel = BasicTableViewModel.this;
                                BasicTableParcelable table = viewModel.table;
                                SurveyTableParcelable parcelable;
                                // A survey table needs both a SurveyTableParcelable and an insert
                                // that rebuilds as ResultsSections; if either check fails, the
                                // lazy value becomes null.
                                if (table instanceof SurveyTableParcelable) {
                                    parcelable = (SurveyTableParcelable) table;
                                } else {
                                    parcelable = null;
                                }
                                if (parcelable == null) {
                                    return result;
                                }
                                Insert insert = Insert.InsertFactory.fromParcelable(parcelable.getParcelableInsert(),
                                        viewModel.viewContext.getRootContext());
                                ResultsSections resultsSections;
                                if (insert instanceof ResultsSections) {
                                    resultsSections = (ResultsSections) insert;
                                } else {
                                    resultsSections = null;
                                }
                                if (resultsSections == null) {
                                    return result;
                                }
                                RootContext rootContext = viewModel.viewContext.getRootContext();
                                CoroutineScope scope = FragmentUtils.viewModelScope(viewModel);
                                // The survey table receives the view model's coroutine scope, so
                                // work it starts is tied to this view model.
                                return new SurveyTable(resultsSections, rootContext, scope);
                            }
                        case 9:
                            {
                                BasicTableViewModel viewModel = BasicTableViewModel.this;
                                BasicTableParcelable table = viewModel.table;
                                PollTableParcelable parcelable;
                                // A poll table needs both a PollTableParcelable and an insert that
                                // rebuilds as PollInsert2; if either check fails, the result is
                                // null.
                                if (table instanceof PollTableParcelable) {
                                    parcelable = (PollTableParcelable) table;
                                } else {
                                    parcelable = null;
                                }
                                if (parcelable == null) {
                                    return result;
                                }
                                Insert insert = Insert.InsertFactory.fromParcelable(parcelable.getParcelableInsert(),
                                        viewModel.viewContext.getRootContext());
                                PollInsert2 pollInsert;
                                if (insert instanceof PollInsert2) {
                                    pollInsert = (PollInsert2) insert;
                                } else {
                                    pollInsert = null;
                                }
                                if (pollInsert == null) {
                                    return result;
                                }
                                RootContext rootContext = viewModel.viewContext.getRootContext();
                                return new PollQuestionsTable(pollInsert, rootContext, false);
                            }
                        case 10:
                            try {
                                Map wizardData;
                                if (BasicTableViewModel.this.table.getData() == null) {
                                    wizardData = null;
                                } else {
                                    BasicTableViewModel viewModel = BasicTableViewModel.this;
                                    wizardData = (Map) MoshiProvider.get().adapter(JsonValues.MAP_TYPE).fromJson(viewModel.table.getData());
                                }
                                String title = BasicTableViewModel.this.table.getTitle();
                                RootContext rootContext = BasicTableViewModel.this.viewContext.getRootContext();
                                return new WizardSettingsPage(rootContext, title, wizardData);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                        case 11:
                            {
                                if (BasicTableViewModel.this.table.getData() != null) {
                                    BasicTableViewModel viewModel = BasicTableViewModel.this;
                                    data = (Map) MoshiProvider.get().adapter(JsonValues.MAP_TYPE).fromJson(viewModel.table.getData());
                                    result = data;
                                }
                                String title = BasicTableViewModel.this.table.getTitle();
                                RootContext rootContext = BasicTableViewModel.this.viewContext.getRootContext();
                                // Ordinals 11 and 0 are the only branches that forward the refresh
                                // flag, and 11 also passes the coroutine scope.
                                boolean initiateFullRefreshIfNeeded = BasicTableViewModel.this.table.getInitiateFullRefreshIfNeeded();
                                CoroutineScope scope = FragmentUtils.viewModelScope(BasicTableViewModel.this);
                                return new NotificationCenterSettingsTable(title, rootContext, data, initiateFullRefreshIfNeeded, scope);
                            }
                        case 12:
                            {
                                if (BasicTableViewModel.this.table.getData() != null) {
                                    BasicTableViewModel viewModel = BasicTableViewModel.this;
                                    data = (Map) MoshiProvider.get().adapter(JsonValues.MAP_TYPE).fromJson(viewModel.table.getData());
                                    result = data;
                                }
                                String title = BasicTableViewModel.this.table.getTitle();
                                RootContext rootContext = BasicTableViewModel.this.viewContext.getRootContext();
                                return new LanguageListViewModel(rootContext, title, data);
                            }
                        default:
                            {
                                // An ordinal outside every handled value logs the type and yields
                                // a null table without throwing.
                                Log.e("BasicTable", Checks.prefixed(BasicTableViewModel.this.table.getType(), "Unrecognised basic table type "));
                                return result;
                            }
                    }
                } else {
                    try {
                        // Ordinal 0 parses the data without first checking it for null, unlike the
                        // other branches. Any failure in this block is caught below.
                        Map optionsData = (Map) MoshiProvider.get().adapter(JsonValues.MAP_TYPE).fromJson(BasicTableViewModel.this.table.getData());
                        String title = BasicTableViewModel.this.table.getTitle();
                        RootContext rootContext = BasicTableViewModel.this.viewContext.getRootContext();
                        boolean initiateFullRefreshIfNeeded = BasicTableViewModel.this.table.getInitiateFullRefreshIfNeeded();
                        Checks.checkParameterNotNull(rootContext, "context");
                        PreferenceOptionsTable options = new PreferenceOptionsTable(title, rootContext, initiateFullRefreshIfNeeded, false);
                        // The sections are loaded only after the table is built, from the map
                        // parsed above.
                        options.loadSections(optionsData);
                        return options;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                // Reached only from the caught failures of ordinal 0 and ordinal 10; it logs the
                // type with the throwable and returns null.
                Log.e("BasicTable", Checks.prefixed(BasicTableViewModel.this.table.getType(), "Error creating basic table type "), error);
                return result;
            }

            public BasicTableInitializer() {
                super(0);
            }
        }
        lazyTable = AnalyticsUtils.lazyOf(new BasicTableInitializer());
        loadingState = new i0_2<>();
        // Reading the value here runs the initializer during construction rather than on first
        // use. A parse exception not caught inside invoke surfaces at this call.
        TableModel value = (TableModel) lazyTable.getValue();
        if (value != null) {
            // Only a non-null table's loading value is handed to loadingState. A null table from
            // the failure or unmatched cases skips this step.
            loadingState.m(value.loading, loadingState::setValue);
        }
    }
}
