package app.profile.items;

import app.theme2.LocalImageResource;

import app.settings.PreferenceGroupsViewModel;

import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

/**
 * Profile header row with a subtitle and a bundled avatar_fallback image; it has no key.
 */
public final class ProfileCardHeaderRow extends KeyValueItem {
    public final String subtitle;
    public final LocalImageResource avatarFallback;
    public final int layoutId;

    public ProfileCardHeaderRow(String str, String str2, String str3, PreferenceGroupsViewModel preferenceGroupsViewModel) {
        super(null, str, str2, preferenceGroupsViewModel, null, null, 32);
        Intrinsics.checkNotNullParameter(preferenceGroupsViewModel, "table");
        // The base row gets a null key and no map.
        this.subtitle = str3;
        this.avatarFallback = new LocalImageResource(null, "avatar_fallback");
        this.layoutId = R.layout.table_profile_card_header_item;
    }


    @Override
    public final int getViewType() {
        return this.layoutId;
    }
}
