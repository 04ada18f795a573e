/*
 * Holds a context's badge text LiveData together with a fixed layout resource and the given
 * StyleResolver.
 */
package tabs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;

import com.renmetix.afklmeventapp.R;

import app.theme2.StyleResolver;

import ci.i_2;

import context.ContextNode;

public final class TabBadge {
    public LiveData<String> badgeText;
    public final int layoutRes;
    public final StyleResolver host;

    public TabBadge(ContextNode context, StyleResolver host) {
        i_2.g(context, "context");
        this.host = host;
        LiveData<String> badgeText;
        // Falls back to a new k0_2 when the context has no title LiveData, so badgeText is never
        // null after construction.
        if ((badgeText = context.getTitleLiveData()) == null) {
            badgeText = new k0_2<>();
        }
        this.badgeText = badgeText;
        this.layoutRes = R.layout.context_badge;
    }
}
