// androidx.core.app.RemoteInput (final, constructor not public: built by RemoteInput.Builder and held here).
package a0;

import android.os.Bundle;
import androidx.core.app.RemoteInput;
import java.util.Set;

/**
 * Holds a RemoteInput that is built once in the constructor and never changed afterwards.
 */
public final class h0_2 {
    public final RemoteInput a;

    public h0_2(String resultKey, CharSequence label, boolean allowFreeFormInput, Bundle extras, Set<String> allowedDataTypes) {
        RemoteInput.Builder builder = new RemoteInput.Builder(resultKey).setLabel(label).setAllowFreeFormInput(allowFreeFormInput).addExtras(extras);
        // Each type in the set is enabled on the builder, and an empty set enables none.
        for (String type : allowedDataTypes) builder.setAllowDataType(type, true);
        // n_2.a_2.a reads this field and adds the input to an action.
        this.a = builder.build();
    }
}
