/*
 * Stores a ProfileContext and does nothing until the activity callback fires. It then builds an
 * insert-contact intent from that context's profile and starts it from the given activity.
 */
package context;

import android.content.Intent;
import android.provider.ContactsContract;

import app.article.ContactProfile;
import app.ui.ActivityReadyCallback;

import com.renmetix.androidcore.CoreActivity;

/**
 * Confirmed "add contact" action of a profile (DialogClickHandler kind 1): opens the device's
 * contact editor filled with the profile's name, company, job title, email and phone.
 */
public final class MobileConfigManager implements ActivityReadyCallback {
    public final ProfileContext profileContext;

    public MobileConfigManager(ProfileContext profileContext) {
        this.profileContext = profileContext;
    }

    @Override
    public final void onActivityReady(CoreActivity activity) {
        ContactProfile profile = this.profileContext.profile;
        // The insert action with the raw-contact MIME type opens a new-contact editor filled in
        // from the extras below, so nothing is saved until the user confirms there.
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, profile.getFullName());
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, profile.getCompany());
        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, profile.getJobTitle());
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, profile.getEmail());
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, profile.getPhone());
        // Started from the passed activity, so the editor opens on top of it; startActivity throws
        // if no app on the device handles the intent.
        activity.startActivity(intent);
    }
}
