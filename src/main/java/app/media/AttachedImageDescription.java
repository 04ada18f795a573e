/*
 * Produces the content description for an attached image: invoke asks the picker host's translator
 * for contentDescriptions.attachedImage and, when that returns null, reads the bundled
 * attached_image string through the host's platform context.
 */
package app.media;

import strings.TranslationStatus;
import app.strings.Translator;

public final class AttachedImageDescription extends ci.j_2 implements kotlin.jvm.functions.Function0 {
    public final MediaPicker this$0;

    public AttachedImageDescription(MediaPicker mediaPicker) {
        super(0);
        this.this$0 = mediaPicker;
    }

    @Override
    public final Object invoke() {
        Translator translator = this.this$0.host.getTranslator();
        TranslationStatus status = TranslationStatus.OK;
        String text = translator.getTranslatedText("contentDescriptions.attachedImage");
        // Only null triggers the fallback, so any non-null translation is returned as it is.
        if (text == null) {
            // bundled string when there is no translation
            text = this.this$0.host.getRoot().platform.services.context.getString(com.renmetix.afklmeventapp.R.string.attached_image);
        }
        return text;
    }
}
