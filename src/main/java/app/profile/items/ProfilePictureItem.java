/*
 * The picture row of the current user's profile editor. It reads the current user for full name,
 * job title and picture URL, and seeds the picker's cover URL with that picture. A click on the
 * picture opens the picker dialog.
 */
package app.profile.items;

import android.view.View;

import app.settings.EditUserProfileTable;
import app.table.TableKey;
import app.theme2.LocalImageResource;
import app.user.profile.User;
import ci.Intrinsics;
import com.renmetix.afklmeventapp.R;
import app.util.AnalyticsUtils;
import kotlin.Lazy;

public class ProfilePictureItem extends ProfileItemBase {
    public final Lazy pictureProvider;
    public final LocalImageResource avatarFallback;

    public final String fullName;
    public final String jobTitle;
    public final int index;
    public final boolean showPicture;
    public final TitleTextItem titleStyle;
    public final int layoutId;

    public ProfilePictureItem(TableKey key, EditUserProfileTable table) {
        super(key, table);
        showPicture = true;
        // The current user is fetched anew for each field. A missing user leaves name and job
        // title null and the cover URL unset.
        User user = table.context.getCurrentUser();
        this.fullName = (user == null ? null : user.getFullName());
        user = table.context.getCurrentUser();
        this.jobTitle = (user == null ? null : user.getJobTitle());
        this.titleStyle = new TitleTextItem(table.context);
        avatarFallback = new LocalImageResource(null, "avatar_fallback");
        user = table.context.getCurrentUser();
        if (user != null) {
            String string = user.getProfileImageUrl();
            if (string != null) {
                this.detailsModel.getCoverUrl().set(string);
            }
        }
        // The placeholder image is made once, on first access to pictureProvider.
        this.pictureProvider = AnalyticsUtils.lazy(ProfilePictureProvider.INSTANCE);
        this.index = -1;
        this.layoutId = R.layout.table_profile_full_picture_item;
    }

        @Override
        public int getViewType() {
            return this.layoutId;
        }

        public final void onPictureClick(View it) {
            Intrinsics.g(it, "view");
            // showPicture is a final field set true in the constructor, so a click always opens
            // the picker.
            if (this.showPicture) {
                this.detailsModel.showPickerDialog(it);
            }
        }

    }
