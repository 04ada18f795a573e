/*
 * Abstract binding that holds a header area, a body area, a web view, an image, and title and
 * subtitle text, plus two bindable variables typed as Object. The three constructors take these
 * views in different orders and types, and declare two, one and two observed local fields
 * respectively.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.engine.plugin.PluginWebView;

public abstract class WebPluginBinding extends ViewDataBinding {

    /**
     * Typed as Object, so any value can be bound; no constructor sets it.
     */
    @Bindable
    public Object dataItem;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View headerLayout;

    @NonNull
    public final View bodyLayout;

    /**
     * Typed as plain View so that constructors can pass a PluginWebView, a View or a TextView.
     */
    @NonNull
    public final View webView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Only the second constructor sets this field, storing the TextView it receives; the other two
     * leave it null.
     */
    @Bindable
    public Object extraItem;

    public WebPluginBinding(Object component, View root, ImageView imageView, ConstraintLayout headerLayout,
            ConstraintLayout bodyLayout, PluginWebView webView, TextView titleText, TextView subtitleText) {
        super(component, root, 2);
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.webView = webView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public WebPluginBinding(Object component, View root, TextView titleText, ImageView imageView,
            TextView subtitleText, TextView headerLayout, ImageView bodyLayout, View webView, TextView extraItem) {
        super(component, root, 1);
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.webView = webView;
        this.extraItem = extraItem;
    }

    /**
     * Here the body slot takes a CircularImageView and the web view slot a TextView.
     */
    public WebPluginBinding(Object component, View root, TextView titleText, ImageView imageView,
            CircularImageView bodyLayout, TextView subtitleText, ConstraintLayout headerLayout, TextView webView) {
        super(component, root, 2);
        this.titleText = titleText;
        this.imageView = imageView;
        this.bodyLayout = bodyLayout;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.webView = webView;
    }
}
