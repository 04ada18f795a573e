/*
 * Turns a basic profile into a full profile and opens it. When no profile is found, it shows an
 * unknown-error alert instead. Lookup runs by uid, and falls back to ruid when uid is null or
 * finds nothing. The new profile context sits under the node's parent, or under the root when
 * there is none.
 */
package content.navigation

import android.view.View
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.strings.TextKey
import context.BasicProfileContext
import context.ContextNode
import context.ProfileContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handleSelectAction(
    view: View,
    contentNavigation: ContentNavigation,
    context: ContextNode,
): Result<Unit> =
    runCatching<Unit> {
        // This cast throws for any other context type. runCatching turns that, and any lookup
        // failure, into a failed Result rather than letting it escape.
        val basicProfile = (context as BasicProfileContext).profile
        // Look the profile up locally first, then remotely; by uid, else by ruid
        (basicProfile.uid?.let { uid ->
            contentNavigation.database.profileDao()
                .getContactByLookupKey(uid) ?: contentNavigation.rootContext.services.app.pushRegistry.loadProfileByUid(
                uid
            )
        } ?: basicProfile.ruid?.let { ruid ->
            contentNavigation.database.profileDao()
                .getContactByUid(ruid) ?: contentNavigation.rootContext.services.app.pushRegistry.loadProfileByRuid(
                ruid
            )
        })?.let { validProfile ->
            ProfileContext(validProfile, context.parent ?: context.rootContext).also {pContext ->
                withContext(Dispatchers.Main){
                    // Selection works with views, so it is switched to the main dispatcher. The
                    // lookups before it run on the caller's dispatcher.
                    contentNavigation.handleSelectOnProfile(pContext, view)
                }

            }
        } ?: AlertDialogs.showAlert(
            context.alertDialogs,
            AlertParams.createWithOkConfirm(
                context.translator,
                TextKey.UNKNOWN_ERROR_TITLE,
                TextKey.UNKNOWN_ERROR_MESSAGE,
            ),
            null, 4
        )
    }
