/*
 * Observer that republishes a list of channels into liveData only when it differs from the last
 * published list. The first value always goes through. Later values go through when their size
 * differs or when a channel at the same index is not isEqual to the previous one. For example, [A,
 * B] followed by [A, C] publishes at index 1, while an equal list publishes nothing.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.article.Channel;
import c9.g_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListChangeObserver implements Observer {
    public boolean initialized;
    public List<? extends Channel> lastList;
    public final MutableLiveData<List<Channel>> liveData;


    public ListChangeObserver(MutableLiveData<List<Channel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        Intrinsics.checkNotNullParameter(list, "t");
        if (!this.initialized) {
            this.initialized = true;
        } else {
            int size = list.size();
            List<? extends Channel> previous = this.lastList;
            // Non-null here, because the first call stored the list before initialized could be
            // read as true.
            Intrinsics.checkNotNull(previous);
            if (size == previous.size()) {
                int index = 0;
                for (Object item : list) {
                    int next = index + 1;
                    if (index < 0) {
                        g_2.d0();
                        throw null;
                    }

                    Channel channel = (Channel) item;
                    if (!channel.isEqual(this.lastList.get(index))) {
                        this.lastList = list;
                        this.liveData.setValue(list);
                        return;
                    }
                    index = next;
                }
                // Same size and every channel equal: nothing to publish.
                return;
            }
        }

        this.lastList = list;
        this.liveData.setValue(list);
    }
}
