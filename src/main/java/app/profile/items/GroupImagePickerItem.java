/*
 * A profile row for picking a group's image, keyed GROUP_IMAGE in an edit-group table. It carries
 * a camera icon and reports its layout id as its view type, while comparison and selection come
 * from ProfileItemBase.
 */
package app.profile.items;

import app.conversation.ConversationAction;
import app.groupedit.EditGroupConversationPropertiesTable;
import app.theme2.Icon;
import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

public final class GroupImagePickerItem extends ProfileItemBase {
    public final Icon cameraIcon;
    public final int layoutId;

    public GroupImagePickerItem(EditGroupConversationPropertiesTable table) {
        super(ConversationAction.GROUP_IMAGE, table);
        Intrinsics.g(table, "table");
        this.cameraIcon = Icon.CAMERA;
        this.layoutId = R.layout.table_group_image_picker;
    }

    @Override
    public final int getViewType() {
        return this.layoutId;
    }
}
