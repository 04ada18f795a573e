package app.ui;

import android.text.Layout;

public interface LayoutCallback {
    void accept(Layout layout);
}
