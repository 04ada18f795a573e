/*
 * Collects the info rows of the debug table into a plain-text list and a list of HTML table rows.
 * It then builds an ACTION_SEND intent carrying both bodies and passes an IntentLauncher for it
 * with the remote-config actions. It is a function object bound to a DebugInfoViewModel, and that
 * view model's lazy debug table supplies the sections.
 */
package app.debug;

import android.content.Intent;

import androidx.lifecycle.a1_2;

import app.core.CoreLiveData;

import app.profile.items.InfoItem;

import app.table.TableItem;

import app.table.TableSection;

import java.util.ArrayList;

import java.util.List;

public final class ShareDebugInfoReference extends ci.f_2 implements bi.l_2 {
    public ShareDebugInfoReference(DebugInfoViewModel viewModel) {
        super(1, viewModel, DebugInfoViewModel.class, "shareDebugInfo", "shareDebugInfo(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object i(Object object) {
        // this.t holds the view model given to the constructor.
        DebugInfoViewModel debugInfoViewModel = (DebugInfoViewModel) this.t;
        ArrayList htmlItems = new ArrayList();
        ArrayList textItems = new ArrayList();
        Iterable iterable = (List) ((DebugTable) debugInfoViewModel.debugInfoState.getValue()).sectionsLiveData.d();
        if (iterable != null) {
            int i = 0;
            for (Object section : iterable) {
                for (TableItem item : ((TableSection) section).items) {
                    InfoItem info;
                    if (item instanceof InfoItem) {
                        info = (InfoItem) item;
                    } else {
                        info = null;
                    }
                    // Only InfoItem rows with both hint and text set are shared; other row types
                    // and half-filled rows are skipped.
                    if (info == null || info.hint.get() == null || info.text.get() == null) {
                        continue;
                    }
                    String l = String.valueOf(info.hint.get());
                    String l2 = String.valueOf(info.text.get());
                    textItems.add(l + ": " + l2);
                    htmlItems.add("<tr><td style=\"vertical-align: top;\" width=\"150\"><b>" + l + "</b></td><td>" + l2 + "</td></tr>");
                }
                // A separator follows a section only when its index is above 0 and below the
                // section count minus 2. For example, with 5 sections, separators follow the
                // second and third sections only.
                if (i > 0) {
                    Object d = ((DebugTable) debugInfoViewModel.debugInfoState.getValue()).sectionsLiveData.d();
                    ci.i_2.d(d);
                    if (i < ((List) d).size() - 2) {
                        textItems.add("\n");
                        htmlItems.add("<tr><td colspan=\"2\"><hr/></td></tr>");
                    }
                }
                i++;
            }
        }

        // The HTML body places the collected rows inside a single table under a heading.
        String j = "<html><body><h2>Sample App</h2><table>" + rh.t_2.C0(htmlItems, "\n", null, null, null, 62) + "</table></body></html>";
        String l3 = ci.i_2.l(rh.t_2.C0(textItems, "\n", null, null, null, 62), "Sample App \n\n ");

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "App Information: Sample App");
        intent.putExtra(Intent.EXTRA_TEXT, l3);
        intent.putExtra(Intent.EXTRA_HTML_TEXT, j);
        // The intent carries a plain-text and an HTML body, and its declared type is text/html.
        intent.setType("text/html");
        CoreLiveData events = debugInfoViewModel.services.getRemoteConfig();
        // The launcher checks for a matching handler before starting the intent, so with no such
        // app nothing opens.
        IntentLauncher task = new IntentLauncher(intent, debugInfoViewModel);
        a1_2.i(events.actions, task);
        return kotlin.Unit.INSTANCE;
    }
}
