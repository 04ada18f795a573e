/*
 * Handles the profile edit button as a function reference to ProfileViewModel.editButtonHandler
 * taking a View. On invoke, it reads the context, params, title and refresh flag from the bound
 * view model, packs them into a Bundle, and navigates from the clicked view to the edit-profile
 * destination.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.a1_2;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.android.NavDestinationVariables;

import context.ContextNode;

import kotlin.jvm.functions.Function1;

import java.util.Map;

import json.JsonValues;

import util.FragmentUtils;

import kotlin.Unit;

import app.util3.CommonUtils;

import runtime.Checks;
import kotlin.jvm.internal.FunctionReference;

public final class EditButtonFunction extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object value) {
        View view = (View) value;
        Checks.checkParameterNotNull(view, "p0");
        // The bound receiver must be a ProfileViewModel; any other receiver throws a
        // ClassCastException here.
        ProfileViewModel profileViewModel = (ProfileViewModel) this.receiver;
        ContextNode context = profileViewModel.context;
        Map<String, Object> params = profileViewModel.params;
        String noParams = null;
        Map map;
        if (params == null) {
            map = null;
        } else {
            // Only the "editable" entry of the params is forwarded, converted to a Map. When the
            // view model has no params, the destination receives null params.
            map = JsonValues.find("editable", params, true).convertTo(Map.class, true);
        }
        Checks.checkParameterNotNull(context, "context");
        Bundle bundle = new Bundle();
        bundle.putParcelable("navDestinationVariables",
                new NavDestinationVariables(context.toParcelable(), map != null ? a1_2.c0(map) : noParams));
        bundle.putString("title", profileViewModel.title);
        bundle.putBoolean("initiateFullRefreshIfNeeded", profileViewModel.initiateFullRefreshIfNeeded);
        // The nav controller is looked up from the clicked view, so the view must be attached to a
        // navigation host.
        FragmentUtils.navigate(CommonUtils.findNavController(view), R.id.editUserProfileFragment, bundle, 12);
        return Unit.INSTANCE;
    }

    public EditButtonFunction(Object receiver) {
        super(1, receiver, ProfileViewModel.class, "editButtonHandler", "editButtonHandler(Landroid/view/View;)V", 0);
    }
}
