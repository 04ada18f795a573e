/*
 * Names an image file with an optional fallback resource and turns it into a Drawable.
 * withExtension picks a name (an override, or filename) and keeps it as is when p_2.s0 matches
 * .png, .jpg or .jpeg; otherwise it combines the name with ".png". decodeAsset and
 * loadAssetDrawable read bundled assets, while loadDrawable chains the sources and then recurses
 * into fallback. Errors in each source become null, so a missing image surfaces as a null
 * Drawable. equals and hashCode cover both filename and fallback, so two resources match only when
 * their whole fallback chains match.
 */
package app.theme2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.config3.AppConfig;
import app.ui.StringUtilsKt;
import app.util2.EnumMappers;
import app.util.AnalyticsUtils;

import ci.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import n7.a0_2;

import qk.p_2;
import qk.t_2;

public final class LocalImageResource {
    /**
     * Tried only after every source for filename fails; null ends the chain and makes loadDrawable
     * return null.
     */
    public final LocalImageResource fallback;
    public final String filename;

    public LocalImageResource(LocalImageResource localImageResource, String str) {
        Intrinsics.g(str, "filename");
        this.filename = str;
        this.fallback = localImageResource;
    }

    /**
     * Keeps the first resource's filename but swaps in localImageResource2 as the fallback,
     * dropping the first one's own fallback.
     */
    public static LocalImageResource withFallback(LocalImageResource localImageResource, LocalImageResource localImageResource2) {
        String str = localImageResource.filename;
        Intrinsics.g(str, "filename");
        return new LocalImageResource(localImageResource2, str);
    }

    public static BitmapDrawable decodeAsset(LocalImageResource localImageResource, Context context, String str) throws IOException {
        Objects.requireNonNull(localImageResource);
        InputStream inputStreamOpen = context.getAssets().open(str);
        Bitmap bitmapDecodeStream;
        try {
            // BitmapFactory.decodeStream returns null rather than throwing for data it cannot
            // decode.
            bitmapDecodeStream = BitmapFactory.decodeStream(inputStreamOpen);
        } catch (Throwable th) {
            a0_2.y(inputStreamOpen, th);
            throw th;
        }
        a0_2.y(inputStreamOpen, null);
        Intrinsics.f(bitmapDecodeStream, "context.assets.open(asse…mapFactory::decodeStream)");
        Resources resources = context.getResources();
        Intrinsics.f(resources, "context.resources");
        // Passing Resources lets the drawable scale the bitmap for the display density.
        return new BitmapDrawable(resources, bitmapDecodeStream);
    }

    public final BitmapDrawable loadAssetDrawable(Context context, String suffix) {
        BitmapDrawable resourceDrawable = null;
        try {
            String withExtension = withExtension(null);
            if (suffix != null) {
                // With a suffix, the name is rebuilt from the part before the index t_2.L0 finds
                // for ".", then the suffix, a dot and the text after the last dot, so the suffix
                // sits ahead of the extension.
                String string = withExtension.substring(0, t_2.L0(withExtension, ".", 6));
                Intrinsics.f(string, "this as java.lang.String…ing(startIndex, endIndex)");
                withExtension = string + suffix + "." + StringUtilsKt.substringAfterLastDot(withExtension);
            }
            // Any failure, such as a missing asset, leaves the result null.
            resourceDrawable = decodeAsset(this, context, Intrinsics.l(withExtension, "build_assets/images/"));
        } catch (Throwable unused) {
        }
        return resourceDrawable;
    }

    // Tries the downloaded image first, then bundled build assets, then density-specific icons, then the fallback.
    public final Drawable loadDrawable(Context context) {
        Drawable drawableLoadAssetDrawable;
        Intrinsics.g(context, "context");
        try {
            AppConfig appConfig = AnalyticsUtils.getAppComponent(context).configStore.getCurrentConfig();
            // The config may give a color-specific name for this filename and the current
            // dark-mode setting; with no config or a null answer, withExtension falls back to
            // filename.
            String color = appConfig == null ? null : appConfig.getColor(this.filename, AnalyticsUtils.getAppComponent(context).appModel.darkMode);
            File file = new File(a0_2.S(context), "images");
            InputStream fileInputStream = new FileInputStream(new File(file, withExtension(color)));
            Bitmap bitmapDecodeStream;
            try {
                bitmapDecodeStream = BitmapFactory.decodeStream(fileInputStream);
            } catch (Throwable th) {
                a0_2.y(fileInputStream, th);
                throw th;
            }
            a0_2.y(fileInputStream, null);
            Intrinsics.f(bitmapDecodeStream, "File(folder, getAdjusted…mapFactory::decodeStream)");
            Resources resources = context.getResources();
            Intrinsics.f(resources, "context.resources");
            drawableLoadAssetDrawable = new BitmapDrawable(resources, bitmapDecodeStream);
        } catch (Throwable unused) {
            drawableLoadAssetDrawable = null;
        }
        if (drawableLoadAssetDrawable != null) {
            return drawableLoadAssetDrawable;
        }
        Configuration configuration = context.getResources().getConfiguration();
        Intrinsics.f(configuration, "context.resources.configuration");
        int i = configuration.densityDpi;
        boolean z2 = 240 <= i && i < 320;
        boolean z3 = 320 <= i && i < 480;
        // A densityDpi of 240 to 319 gives "@2x", 320 to 640 gives "@3x", and anything else gives
        // an empty suffix; e.g. at 420 dpi the "@3x" asset is looked for first.
        String str = (z3 || (480 <= i && i < 641)) ? "@3x" : z2 ? "@2x" : "";
        Drawable drawableLoadAssetDrawable2 = loadAssetDrawable(context, str);
        // If the suffixed asset is missing, the unsuffixed name is tried next, and the icons
        // folder gets a turn only when both are null.
        if (drawableLoadAssetDrawable2 == null && (drawableLoadAssetDrawable2 = loadAssetDrawable(context, null)) == null) {
            try {
                Configuration configuration2 = context.getResources().getConfiguration();
                Intrinsics.f(configuration2, "context.resources.configuration");
                int i2 = configuration2.densityDpi;
                boolean z4 = 480 <= i2 && i2 < 641;
                boolean z5 = 320 <= i2 && i2 < 480;
                boolean z6 = 240 <= i2 && i2 < 320;
                boolean z7 = 160 <= i2 && i2 < 240;
                // Folders by densityDpi: 480 to 640 is xxxhdpi, 320 to 479 xxhdpi, 240 to 319
                // xhdpi, 160 to 239 hdpi, and anything else mdpi. So 420 dpi reads from
                // icons/xxhdpi and 700 dpi from icons/mdpi.
                drawableLoadAssetDrawable2 = decodeAsset(this, context, "icons/" + (z4 ? "xxxhdpi" : z5 ? "xxhdpi" : z6 ? "xhdpi" : z7 ? "hdpi" : "mdpi") + "/" + withExtension(null));
            } catch (Throwable unused2) {
            }
            if (drawableLoadAssetDrawable2 == null) {
                LocalImageResource localImageResource = this.fallback;
                if (localImageResource == null) {
                    return null;
                }
                // The fallback runs its own full search, including its own fallback, so a chain of
                // any length is walked in order.
                return localImageResource.loadDrawable(context);
            }
        }
        return drawableLoadAssetDrawable2;
    }

    public final String withExtension(String str) {
        if (str == null) {
            str = this.filename;
        }
        return (p_2.s0(str, ".png") || p_2.s0(str, ".jpg") || p_2.s0(str, ".jpeg")) ? str : Intrinsics.l(".png", str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalImageResource)) {
            return false;
        }
        LocalImageResource localImageResource = (LocalImageResource) obj;
        if (!Intrinsics.b(this.filename, localImageResource.filename)) {
            return false;
        }
        return Intrinsics.b(this.fallback, localImageResource.fallback);
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier combination; a null fallback adds 0.
        int iHashCode = this.filename.hashCode() * 31;
        LocalImageResource localImageResource = this.fallback;
        return iHashCode + (localImageResource == null ? 0 : localImageResource.hashCode());
    }

    public final String toString() {
        // The fallback is appended through its own toString, so the whole chain is printed.
        StringBuilder sbBuilder = EnumMappers.toBuilder("LocalImageResource(filename=");
        sbBuilder.append(this.filename);
        sbBuilder.append(", fallback=");
        sbBuilder.append(this.fallback);
        sbBuilder.append(')');
        return sbBuilder.toString();
    }
}
