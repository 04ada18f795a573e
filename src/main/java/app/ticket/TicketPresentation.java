/*
 * View model for a ticket screen in a channel context. The constructor reads everything from the
 * parent channel once: title, a formatted date line and location, plus the participant's full name
 * from the navigation state; each stays null when its source is missing. Styling and the QR code
 * are held as Lazy values built from the inner factories, which read the styleMap passed in. Its
 * "style" sub-map feeds TicketDetails, and its "qrCodeText" string is encoded as a bitmap.
 */
package app.ticket;

import android.graphics.Bitmap;
import app.article.Channel;
import app.config2.ConfigKey;
import app.json.JsonMapKt;
import app.json.JsonValue;
import app.ui.BaseViewModel;
import app.user.profile.User;
import kotlin.jvm.functions.Function0;
import ci.j_2;
import context.ChannelContext;
import context.ContextNode;
import n7.a0_2;
import kotlin.Lazy;

import java.util.Date;
import java.util.Map;

public final class TicketPresentation extends BaseViewModel {
    public final ChannelContext context;
    public final Map<String, Object> styleMap;
    public final Lazy styleLazy;
    public final Channel magazine;
    public final String title;
    public final String dateLine;
    public final String location;
    public final String participantName;
    public final Lazy qrCode;

    public TicketPresentation(ChannelContext context, Map<String, ? extends Object> map) {
        super(context);
        this.context = context;
        this.styleMap = (Map<String, Object>) map;
        this.styleLazy = a0_2.d0(new StyleLazyFactory());
        ContextNode parent = context.parent;
        String dateText = null;
        // magazine is the parent's channel only when the parent is itself a ChannelContext;
        // otherwise magazine and everything derived from it stay null.
        ChannelContext channelContext = parent instanceof ChannelContext ? (ChannelContext) parent : null;
        this.magazine = channelContext == null ? null : channelContext.channel;
        Channel magazine = this.magazine;
        this.title = magazine == null ? null : magazine.localizedTitle(context.getTranslator());
        String locationName = null;
        if (this.magazine != null) {
            Date eventStartDate = this.magazine.getEventStartDate();
            // The date line needs a start date; the end date and the root services' context are
            // handed to formatDate as they are.
            if (eventStartDate != null) {
                dateText = context.getAppConfig().formatDate(eventStartDate, this.magazine.getEventEndDate(), context.getRootContext().services.app.context);
            }
        }
        this.dateLine = dateText;
        JsonValue infoProperty;
        if (this.magazine != null && (infoProperty = this.magazine.getInfoProperty(ConfigKey.LOCATION)) != null) {
            locationName = infoProperty.castTo(String.class, false);
        }
        this.location = locationName;
        User user = context.getNavigationState();
        this.participantName = user != null ? user.getFullName() : null;
        this.qrCode = a0_2.d0(new QrCodeBitmap());
    }

    public final class StyleLazyFactory extends j_2 implements Function0 {
        @Override
        public final Object invoke() {
            TicketPresentation ticketPresentation = TicketPresentation.this;
            ChannelContext channelContext = ticketPresentation.context;
            Map<String, Object> map = ticketPresentation.styleMap;
            // A missing styleMap or "style" entry gives TicketDetails a null map.
            return new TicketDetails(channelContext, map == null ? null : JsonMapKt.selectValue("style", map, true).castTo(Map.class, false));
        }

        public StyleLazyFactory() {
            super(0);
        }
    }

    public final class QrCodeBitmap extends j_2 implements Function0 {
        @Override
        public final Object invoke() {
            String string;
            Map<String, Object> map = TicketPresentation.this.styleMap;
            // Returns null without encoding when there is no styleMap or no "qrCodeText".
            if (map != null && (string = (String) JsonMapKt.selectValue("qrCodeText", map, true).castTo(String.class, false)) != null) {
                try {
                    if (false) {
                        throw (com.google.zxing.WriterException) null;
                    }
                    // A 288 x 288 QR code of the text
                    y9.b_2 matrix = new y9.b_2(new com.google.zxing.qrcode.QRCodeWriter().encode(string, com.google.zxing.BarcodeFormat.QR_CODE, 288, 288));
                    int width = matrix.s;
                    int height = matrix.t;
                    // One int per pixel, filled row by row, so row y starts at y*width.
                    int[] pixels = new int[width * height];
                    // Render set bits as black pixels on a white background
                    for (int y = 0; y < height; y++) {
                        int rowOffset = y * width;
                        for (int x = 0; x < width; x++) {
                            // Rows are packed 32 columns to an int: column x of row y is bit x&31
                            // of element u*y + x/32, so with u = 10, x = 40 and y = 2 it is bit 8
                            // of element 21.
                            boolean isSet = (matrix.v[(matrix.u * y) + (x / 32)] >>> (x & 31) & 1) != 0;
                            pixels[rowOffset + x] = isSet ? -16777216 : -1;
                        }
                    }
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // The stride equals width because pixels holds one row after another with no
                    // padding.
                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                    return bitmap;
                } catch (com.google.zxing.WriterException e) {
                    // An encoding failure is rethrown unchecked with the original cause.
                    throw new RuntimeException(e);
                }
            }
            return null;
        }

        public QrCodeBitmap() {
            super(0);
        }
    }
}
