/*
 * Suspend lambda that reports whether a form event for this form is already stored locally. It
 * loads every event from the database's analytics DAO and keeps those whose JSON converts to a
 * map. Of these it keeps the ones with msgtype "form", and returns true as soon as one has a
 * formId equal to the form's id. invoke follows the coroutine pattern: create makes a fresh
 * instance bound to the continuation, and that instance runs invokeSuspend with Unit. The body has
 * no suspending calls, so it returns its Boolean directly.
 */
package app.forms;

import androidx.lifecycle.a1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import analytics.AnalyticsEventData;
import app.insert.IdentifiedInsert;
import app.json.SelectValuePath;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.renmetix.androidcore.engine.inserts.forms.FormSuiteInsert$formAlreadyFilledInLocally$2", f = "FormSuiteInsert.kt", l = {}, m = "invokeSuspend")
public final class FormAlreadyFilledChecker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FormSuiteInsert form;

    @Override
    public final Object invokeSuspend(Object obj) {
        a1_2.Y(obj);
        Iterable<AnalyticsEventData> events = this.form.context.getDatabase().getAnalyticsEventDao().getAll();
        ArrayList arrayList = new ArrayList();
        Iterator<AnalyticsEventData> iterator = events.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> map = a1_2.d0(((AnalyticsEventData) iterator.next()).jsonValue);
            // If this is a valid map object, add it.
            if (map != null) {
                arrayList.add(map);
            }
        }
        ArrayList arrayList2 = new ArrayList();

        for (Object obj2 : arrayList) {
            Map<String, Object> map = (Map<String, Object>) obj2;

            String str = SelectValuePath.selectValue("msgtype", map, true).getAs(String.class, false);
            // Events whose msgtype gives null are skipped, as are all message types other than
            // "form".
            if (str != null) {
                if (Intrinsics.areEqual(str, "form")) {
                    arrayList2.add(obj2);
                }
            }
        }
        IdentifiedInsert insert = this.form;
        // An empty filtered list falls straight through to false.
        if (!arrayList2.isEmpty()) {
            for (Object formEntry : arrayList2) {
                // Try to find an event matching the id of this form.
                Integer formId;
                Double double_ = SelectValuePath.selectValue("formId", (Map) formEntry, true).getDouble();
                if (double_ == null) {
                    formId = null;
                } else {
                    // The number is truncated, so a stored 12.0, or even 12.7, matches id 12.
                    formId = Integer.valueOf((int) double_.doubleValue());
                }
                // areEqual also treats two nulls as equal, so a missing formId matches only a null
                // id.
                if (Intrinsics.areEqual(formId, insert.id)) {
                    return Boolean.valueOf(true);
                }
            }
        }
        return Boolean.valueOf(false);
    }

    public FormAlreadyFilledChecker(FormSuiteInsert formSuiteInsert, Continuation<? super FormAlreadyFilledChecker> continuation) {
        super(2, (Continuation) continuation);
        this.form = formSuiteInsert;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FormAlreadyFilledChecker(this.form, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is ignored; obj2 is the continuation that the new instance runs under.
        return ((FormAlreadyFilledChecker) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
