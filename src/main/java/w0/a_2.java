// androidx.exifinterface.media.ExifInterface (with its ExifAttribute, private in the library)
package w0;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class a_2 extends ExifInterface {
    // Stands for the private mExifByteOrder; the attribute below reads through this ExifInterface, which uses its own.
    public final ByteOrder f = ByteOrder.nativeOrder();

    public a_2(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    // getExifAttribute(tag): null when the tag is missing
    public c_2 c(String tag) {
        return getAttribute(tag) == null ? null : new c_2(this, tag);
    }

    // ExifInterface.ExifAttribute
    public static final class c_2 {
        public final ExifInterface exif;
        public final String tag;

        c_2(ExifInterface exif, String tag) {
            this.exif = exif;
            this.tag = tag;
        }

        // ExifAttribute.getIntValue: the attribute's integer value, NumberFormatException when it has none
        public int f(ByteOrder byteOrder) {
            return Integer.parseInt(exif.getAttribute(tag));
        }
    }
}
