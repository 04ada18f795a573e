/*
 * Media endpoints of the stand-in server (stubs/server): the platform's image upload and image proxy, and a
 * stand-in for the video host (a tus upload server; the app reaches it through the setting endpoint.vimeoUrl,
 * e.g. <this server>vimeo/). Not the platform's nor the video host's server: a small working replacement written
 * from the app's MediaUploadService, ImageApi and VimeoUploadApi. Paths (relative to the server's root):
 *   POST upload-media                          {"image": base64, "mimeType": T} -> {"url": <this server>media/N, "mimeType": T}
 *   GET  media/N                               the held bytes of upload N
 *   GET  ?url=U&w=W[&art=A]                    the image proxy: the image U names (an upload, <this server>media/N, or
 *                                              one of the data file's "images": url -> base64 bytes), scaled down to
 *                                              width W when it is wider; else 404
 *   GET  ?url=U&type=T[&art=A]                 a held file: the bytes the data file's "files" (url -> base64) hold for U, as type T,
 *                                              sent in 8 parts, M ms apart after _stub/pace?ms=M (as a slow network delivers a document)
 *   GET  _stub/proxied                         the proxy's requests so far: [{"url", "w", "art"}] (for tests)
 *   GET  _stub/pace?ms=M                       from then on, a held file's parts are sent M ms apart (none at first)
 *   POST upload-media/addin/ID/vimeo/upload/   {"approach": "tus", "size": S} -> {"uploadUrl": <this server>vimeo/uploads/N, "videoId": "N"}
 *   PATCH vimeo/uploads/N                      tus: the body appended at its Upload-Offset (which must be what is held);
 *                                              204 with the new Upload-Offset; 409 on another offset, 404 for no ticket
 *   GET  vimeo/videos/N                        {"videoId", "addInId", "size", "received"}: the held upload
 */
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MediaEndpoints {
    private final List<byte[]> media = new ArrayList<>();
    private final List<String> mediaTypes = new ArrayList<>();
    private final List<Map<String, Object>> videos = new ArrayList<>();
    private final List<ByteArrayOutputStream> videoBytes = new ArrayList<>();
    private final Map<String, Object> images;
    private final Map<String, Object> files;
    private final List<Object> proxied = new ArrayList<>();
    /** The pause between a held file's parts, in ms (_stub/pace). */
    private volatile long pace;

    /** images, files: the data file's "images" and "files" (url -> the bytes in base64), or null. */
    MediaEndpoints(Map<String, Object> images, Map<String, Object> files) {
        this.images = images == null ? Map.of() : images;
        this.files = files == null ? Map.of() : files;
    }

    /** Answers a media call and gives true, or gives false for any other call. */
    @SuppressWarnings("unchecked")
    synchronized boolean answer(HttpExchange ex, String method, String path, Map<String, String> query, byte[] body) throws IOException {
        String self = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        if (method.equals("POST") && path.equals("upload-media")) {
            Map<String, Object> request = (Map<String, Object>) new StubServer.Json(new String(body, "UTF-8")).value();
            media.add(Base64.getMimeDecoder().decode(String.valueOf(request.get("image"))));
            mediaTypes.add(String.valueOf(request.get("mimeType")));
            json(ex, 200, Map.of("url", self + "media/" + media.size(), "mimeType", request.get("mimeType")));
            return true;
        }
        if (method.equals("GET") && path.startsWith("media/")) {
            int n = index(path.substring("media/".length()), media.size());
            if (n < 0) send(ex, 404, "text/plain", "no such media".getBytes());
            else send(ex, 200, mediaTypes.get(n), media.get(n));
            return true;
        }
        if (method.equals("GET") && path.isEmpty() && query.containsKey("url")) {
            String url = query.get("url");
            Map<String, Object> asked = new LinkedHashMap<>();
            asked.put("url", url);
            asked.put("w", query.get("w"));
            asked.put("art", query.get("art"));
            proxied.add(asked);
            if (query.containsKey("type") && files.containsKey(url)) {
                byte[] file = Base64.getDecoder().decode(String.valueOf(files.get(url)));
                ex.getResponseHeaders().set("Content-Type", query.get("type"));
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream os = ex.getResponseBody()) {
                    for (int part = 0, size = (file.length + 7) / 8; part * size < file.length; part++) {
                        os.write(file, part * size, Math.min(size, file.length - part * size));
                        os.flush();
                        if (pace > 0) try { Thread.sleep(pace); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
                    }
                }
                return true;
            }
            int n = url.startsWith(self + "media/") ? index(url.substring((self + "media/").length()), media.size()) : -1;
            byte[] image = n >= 0 ? media.get(n) : images.containsKey(url) ? Base64.getDecoder().decode(String.valueOf(images.get(url))) : null;
            if (image == null) { send(ex, 404, "text/plain", ("not held: " + url).getBytes()); return true; }
            send(ex, 200, "image/jpeg", scaled(image, Integer.parseInt(query.getOrDefault("w", "0"))));
            return true;
        }
        if (method.equals("GET") && path.equals("_stub/pace")) {
            pace = Long.parseLong(query.get("ms"));
            json(ex, 200, Map.of("ms", pace));
            return true;
        }
        if (method.equals("GET") && path.equals("_stub/proxied")) {
            json(ex, 200, new ArrayList<>(proxied));
            return true;
        }
        if (method.equals("POST") && path.matches("upload-media/addin/[^/]+/vimeo/upload/?")) {
            Map<String, Object> request = (Map<String, Object>) new StubServer.Json(new String(body, "UTF-8")).value();
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("videoId", String.valueOf(videos.size() + 1));
            video.put("addInId", path.split("/")[2]);
            video.put("size", Long.parseLong(String.valueOf(request.get("size"))));
            video.put("received", 0L);
            videos.add(video);
            videoBytes.add(new ByteArrayOutputStream());
            json(ex, 200, Map.of("uploadUrl", self + "vimeo/uploads/" + video.get("videoId"), "videoId", video.get("videoId")));
            return true;
        }
        if (method.equals("PATCH") && path.startsWith("vimeo/uploads/")) {
            int n = index(path.substring("vimeo/uploads/".length()), videos.size());
            if (n < 0) { send(ex, 404, "text/plain", "no such upload".getBytes()); return true; }
            long offset = Long.parseLong(ex.getRequestHeaders().getFirst("Upload-Offset"));
            if (offset != videoBytes.get(n).size()) { send(ex, 409, "text/plain", "offset mismatch".getBytes()); return true; }
            videoBytes.get(n).write(body);
            videos.get(n).put("received", (long) videoBytes.get(n).size());
            ex.getResponseHeaders().set("Upload-Offset", String.valueOf(videoBytes.get(n).size()));
            ex.getResponseHeaders().set("Tus-Resumable", "1.0.0");
            ex.sendResponseHeaders(204, -1);
            ex.close();
            return true;
        }
        if (method.equals("GET") && path.startsWith("vimeo/videos/")) {
            int n = index(path.substring("vimeo/videos/".length()), videos.size());
            if (n < 0) send(ex, 404, "text/plain", "no such video".getBytes());
            else json(ex, 200, videos.get(n));
            return true;
        }
        return false;
    }

    /** The 0-based index of the 1-based number text, or -1 when it names nothing held. */
    private static int index(String number, int held) {
        try {
            int n = Integer.parseInt(number) - 1;
            return n >= 0 && n < held ? n : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The image scaled down to width (keeping its aspect) when it is wider, as JPEG; else as held. */
    private static byte[] scaled(byte[] image, int width) throws IOException {
        BufferedImage source = ImageIO.read(new ByteArrayInputStream(image));
        if (source == null || width <= 0 || source.getWidth() <= width) return image;
        int height = Math.max(1, source.getHeight() * width / source.getWidth());
        BufferedImage target = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        target.getGraphics().drawImage(source.getScaledInstance(width, height, java.awt.Image.SCALE_SMOOTH), 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(target, "jpg", out);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, int code, Object value) throws IOException {
        send(ex, code, "application/json; charset=utf-8", StubServer.Json.write(value).getBytes("UTF-8"));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
