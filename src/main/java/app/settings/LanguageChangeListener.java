/*
 * Confirms a language change chosen in the dialog that LanguageListViewModel.bindItem shows. On
 * click it updates the check state of the rows in the chosen row's section and sets the owner's
 * expanded flag. It then passes the language to the network client's setLanguage and, if a user is
 * present, starts a LanguageSelectCoroutine with the owner, row and language. The three values are
 * captured when the dialog is built, so one instance serves one choice.
 */
package app.settings;

import android.content.DialogInterface;

import androidx.lifecycle.a1_2;

import rk.k1;
import rk.l0_2;
import rk.r1_2;

import app.table.TableItem;
import app.table.TableSection;
import app.user.profile.User;

public final class LanguageChangeListener implements DialogInterface.OnClickListener {
    public final LanguageListViewModel owner;
    public final TableItem item;
    public final String selectedLanguage;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LanguageListViewModel owner = this.owner;
        TableItem item = this.item;
        String selectedLanguage = this.selectedLanguage;
        // Check only the chosen language in its section
        TableSection section = owner.findSection(item);
        // If the row is no longer in any section, the check marks stay as they are, but the change
        // still proceeds.
        if (section != null) {
            Iterable items = section.items;
            if (items != null) {
                for (TableItem tableItem : (Iterable<TableItem>) items) {
                    // Each row's focused value gets the result of comparing that row with the
                    // chosen one, so the previous check is cleared along the way.
                    tableItem.focused.j(ci.i_2.b(tableItem, item));
                }
            }
        }
        // Marks a change as in progress. bindItem ignores further clicks while this is true.
        a1_2.i(owner.expanded, Boolean.TRUE);
        // The network client is updated before the user check, so it switches language even when
        // no user is available.
        owner.context.services.app.networkClient.setLanguage(selectedLanguage);
        User user = owner.context.getNavigationState();
        if (user != null) {
            // Launch the language update for the user
            kotlin.coroutines.CoroutineContext dispatcher = l0_2.c;
            LanguageSelectCoroutine block = new LanguageSelectCoroutine(user, owner, item, selectedLanguage, null);
            // Because 2 & 1 and 2 & 2 are both nonzero, the dispatcher always becomes uh.g_2.s and
            // start is always 1.
            if ((2 & 1) != 0) {
                dispatcher = uh.g_2.s;
            }
            int notLazy = 0;
            int start;
            if ((2 & 2) != 0) {
                start = 1;
            } else {
                start = 0;
            }
            kotlin.coroutines.CoroutineContext newContext = rk.w_2.a(uh.g_2.s, dispatcher, true);
            kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = l0_2.a;
            if (newContext != defaultDispatcher && newContext.get(uh.e_2.a_2.s) == null) {
                newContext = newContext.plus(defaultDispatcher);
            }
            rk.a_2<kotlin.Unit> coroutine;
            // With start fixed at 1 this test is false, so an r1_2 coroutine is created.
            if ((start == 2 ? 1 : notLazy) != 0) {
                coroutine = new k1(newContext, block);
            } else {
                coroutine = new r1_2(newContext, true);
            }
            coroutine.k0(start, coroutine, block);
        }
    }

    public LanguageChangeListener(LanguageListViewModel languageListViewModel, TableItem tableItem, String selectedLanguage) {
        this.owner = languageListViewModel;
        this.item = tableItem;
        this.selectedLanguage = selectedLanguage;
    }
}
