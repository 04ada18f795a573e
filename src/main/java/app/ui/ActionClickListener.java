/*
 * Handles a dialog button press in one of three ways chosen by kind, and the three untyped fields
 * hold that branch's arguments. Kind 0 passes a Uri, file name and Context to
 * FileDownloadWorker.FileDownloadScheduler.enqueue. Kind 1 cancels the notification keyed by a
 * work UUID and, when the work's output names a file, asks the view to open it. Every other kind
 * marks a survey question's item with an error and scrolls the table toward it. onClick casts the
 * stored arguments, so they must match the kind.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.ObservableField;
import androidx.lifecycle.a1_2;
import androidx.work.WorkInfo;

import app.core.CoreLiveData;
import app.notifications.NotificationHelper;
import app.table.TableItem;
import app.table.TableItemError;
import app.table.TableModel;
import app.table.TableSection;
import content.navigation.ContentViewModel;
import content.navigation.OpenFileAction;
import kotlin.jvm.internal.Intrinsics;
import reporter2.FileDownloadWorker;
import rh.t_2;
import survey.Question;
import survey.SurveyTable;

import java.util.List;
import java.util.UUID;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Branch arguments, cast in onClick by position: for kind 0 a Uri, file name and Context; for
     * kind 1 a ContentViewModel, UUID and WorkInfo; otherwise a Question, message String and
     * SurveyTable.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                Uri uri = (Uri) first;
                String filename = (String) second;
                Context context = (Context) third;
                Intrinsics.checkNotNullExpressionValue(uri, "link");
                FileDownloadWorker.FileDownloadScheduler.INSTANCE.enqueue(uri, filename, context);
                break;
            }
            case 1: {
                ContentViewModel contentViewModel = (ContentViewModel) first;
                UUID uuid = (UUID) second;
                WorkInfo workInfo = (WorkInfo) third;
                Intrinsics.checkNotNullParameter(contentViewModel, "this$0");
                Intrinsics.checkNotNullParameter(uuid, "$uuid");
                Intrinsics.checkNotNullParameter(workInfo, "$workInfo");
                // The notification id is the UUID's hash code, so the notification must have been
                // posted with that same id for the cancel to take effect.
                new NotificationHelper(contentViewModel.appComponents.context).cancelNotification(uuid.hashCode());
                // The work's output data carries the file location under the FILE_URI key, and the
                // view intent gets the MIME type the content resolver reports for it.
                Uri parse = Uri.parse(workInfo.getOutputData().getString("FILE_URI"));
                if (parse != null) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(parse, contentViewModel.appComponents.context.getContentResolver().getType(parse));
                    intent.addFlags(1);
                    CoreLiveData target = contentViewModel.appComponents.viewEvents;
                    OpenFileAction action = new OpenFileAction(intent, contentViewModel);
                    // The activity is not started here: the intent is wrapped in an OpenFileAction
                    // and handed to viewEvents.actions through a1_2.i.
                    a1_2.i(target.actions, action);
                    break;
                } else {
                    return;
                }
            }
            default: {
                Question question = (Question) first;
                String message = (String) second;
                TableModel table = (SurveyTable) third;
                TableSection receiver = question.getComponent();
                TableItem tableItem = null;
                if (receiver != null) {
                    List list = receiver.items;
                    if (list != null) {
                        // The item is taken by t_2.w0 from the question section's items, and it
                        // stays null when the section or its item list is null.
                        tableItem = (TableItem) t_2.w0(list);
                    }
                }
                TableItem item = tableItem;
                if (item != null) {
                    ObservableField<TableItemError> error = item.error;
                    if (error != null) {
                        error.set(new TableItemError(message));
                    }
                    List list2 = table.getAllItems();
                    // The scroll target is one row above the item, clamped to 0. Index 5 gives 4,
                    // while index 0, a missing item (-1) or a null list all end at 0.
                    int indexOf = (list2 == null ? 0 : list2.indexOf(item)) - 1;
                    if (indexOf < 0) {
                        indexOf = 0;
                    }
                    table.scrollPosition.setValue(indexOf);
                    break;
                } else {
                    break;
                }
            }
        }
    }

    public ActionClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
