// androidx.databinding.adapters.TextViewBindingAdapter
package t0;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text-view helpers over the data-binding TextViewBindingAdapter, plus c_2, which narrows its
 * text-changed callback to the new text alone.
 */
public final class h_2 {
    private h_2() {
    }

    public interface c_2 extends TextViewBindingAdapter.OnTextChanged {
        void a(CharSequence text);

        @Override
        default void onTextChanged(CharSequence text, int start, int before, int count) {
            // The start, before and count values are dropped.
            a(text);
        }
    }

    public static String a(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void b(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void c(TextView view, TextViewBindingAdapter.OnTextChanged on, InverseBindingListener textAttrChanged) {
        // Only the on-change callback and the attribute-changed listener are installed; the
        // before-change and after-change callbacks are null.
        TextViewBindingAdapter.setTextWatcher(view, null, on, null, textAttrChanged);
    }
}
