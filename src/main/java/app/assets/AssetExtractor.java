/*
 * Unpacks a zip stream of assets into folders under outputDirectory, then reloads fonts through
 * the FontLoader. Each entry whose name contains a folder/file.ext pair is written to
 * outputDirectory/folder/file, and entries without such a pair are skipped. The images folder is
 * handled apart: scale suffixes such as @2x are stripped from the name, and a per-call map keeps
 * only the highest-scale variant of each image.
 */
package app.assets;

import android.content.res.AssetManager;

import app.util.AnalyticsUtils;

import app.config.RetrofitServiceFactory;
import app.settings2.PreferencesStore;

import ci.i_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.Unit;

import streams.CancellableContinuations;

import text.RegexMatch;
import text.StringUtils;

public final class AssetExtractor {
    public final File outputDirectory;
    public final FontLoader fontLoader;
    public final RetrofitServiceFactory settings;

    public AssetExtractor(File outputDirectory, AssetManager assetManager, FontLoader fontLoader, RetrofitServiceFactory settings, PreferencesStore securePreferences) {
        this.outputDirectory = outputDirectory;
        this.fontLoader = fontLoader;
        this.settings = settings;
    }

    public static final Unit extract(AssetExtractor extractor, InputStream inputStream) throws IOException {
        try {
            // find locates the first folder/name.ext pair anywhere in the entry name, so
            // pack/images/logo.png yields folder images and file logo.png; the folder part must be
            // letters only, and names without an extension never match.
            Pattern pattern = Pattern.compile("([a-zA-Z]+)/([\\w-_@\\s*]+\\.\\w+)");
            i_2.f(pattern, "compile(pattern)");
            ZipInputStream zipInputStream = new ZipInputStream(inputStream);
            try {
                // Maps an image's base name, with its scale suffix removed, to the highest scale
                // already written; it lives for this call only.
                LinkedHashMap<String, Integer> scales = new LinkedHashMap<>();
                while (true) {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    boolean hasEntry = false;
                    if (nextEntry != null) {
                        hasEntry = true;
                    }
                    if (!hasEntry) {
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    if (nextEntry == null) {
                        nextEntry = zipInputStream.getNextEntry();
                    }
                    i_2.d(nextEntry);
                    String name = nextEntry.getName();
                    i_2.f(name, "entry.name");
                    Matcher matcher = pattern.matcher(name);
                    i_2.f(matcher, "nativePattern.matcher(input)");
                    RegexMatch match;
                    if (!matcher.find(0)) {
                        match = null;
                    } else {
                        match = new RegexMatch(matcher, name);
                    }
                    if (match != null) {
                        String folder = (String) match.groups().get(1);
                        String fileName = (String) match.groups().get(2);
                        File directory = new File(extractor.outputDirectory, folder);
                        // Starts at 0 so the first variant of any image, whose scale is at least
                        // 1, is always written.
                        int existingScale = 0;
                        directory.mkdirs();
                        if (!i_2.b(folder, "images")) {
                            FileOutputStream fileOutputStream = new FileOutputStream(new File(directory, fileName));
                            try {
                                // Reading a ZipInputStream yields only the current entry's bytes,
                                // so this copies exactly one file, overwriting any existing file
                                // of that name.
                                CancellableContinuations.copyTo(zipInputStream, fileOutputStream);
                            } catch (Throwable th) {
                                AnalyticsUtils.closeFinally(fileOutputStream, th);
                                throw th;
                            }
                            AnalyticsUtils.closeFinally(fileOutputStream, null);
                        } else {
                            // @3x is checked before @2x; a name with neither, or with another
                            // digit such as @4x, counts as scale 1.
                            int scale = 1;
                            if (StringUtils.contains(fileName, "@3x", false)) {
                                scale = 3;
                            } else if (StringUtils.contains(fileName, "@2x", false)) {
                                scale = 2;
                            }
                            Pattern scalePattern = Pattern.compile("@\\dx");
                            i_2.f(scalePattern, "compile(pattern)");
                            String baseName = scalePattern.matcher(fileName).replaceAll("");
                            i_2.f(baseName, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                            Integer num = scales.get(baseName);
                            if (num != null) {
                                existingScale = num.intValue();
                            }
                            // Keep only the highest-resolution variant of each image.
                            if (scale > existingScale) {
                                FileOutputStream imageOutputStream = new FileOutputStream(new File(directory, baseName));
                                try {
                                    CancellableContinuations.copyTo(zipInputStream, imageOutputStream);
                                } catch (Throwable th) {
                                    AnalyticsUtils.closeFinally(imageOutputStream, th);
                                    throw th;
                                }
                                AnalyticsUtils.closeFinally(imageOutputStream, null);
                                scales.put(baseName, Integer.valueOf(scale));
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                AnalyticsUtils.closeFinally(zipInputStream, th);
                throw th;
            }
            AnalyticsUtils.closeFinally(zipInputStream, null);
            // Runs only after the whole archive is written and the stream closed; any earlier
            // failure skips it.
            extractor.fontLoader.loadFonts();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Every Throwable, checked IOException included, leaves unchanged and unwrapped
            // through rethrow.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
