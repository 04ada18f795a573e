/*
 * Messenger stand-in of stubs/server (not the platform's messenger service): the conversation API the
 * app's MessengerApi calls (jobs M1 to M6), written from the app's own JSON types. It keeps the
 * conversations and messages posted to it in memory. Paths are relative to the app's socialUrl:
 *   POST  conversations                    ConversationPropertiesBody {name, type, image, members}
 *                                          -> ConversationResponse {conversation}
 *   GET   conversations[?sinceDate=]       ConversationsResponse {conversations}, each with its latestMsg
 *   PATCH conversations/{id}               ConversationProperties {name, image}: kept in the props -> {mdate}
 *   POST  conversations/{id}/members       ConversationMembersBody {action: "add"|"remove", uids}
 *   POST  conversations/{id}/message       NewMessageBody {message, meta, attachments} -> NewMessageResponse {message}
 *   GET   conversations/{id}/messages?max=[&before=][&since=]  MessagesResponse {messages}, newest first
 *   POST  conversations/{id}/media         multipart, part "media": kept -> {id, url, type, mime, size}
 *   POST  conversations/profiles           ConversationProfilesRequestBody {uids} -> ProfilesResponse {profiles}:
 *                                          the held profiles of those uids (all when none are named)
 * It starts from the data file's "messenger" key: {"profiles": [Profile {uid, ruid, content}],
 * "conversations": [Conversation], "messages": {conversation id: [Message, oldest first]}}.
 * The sender of a message is the signed-in user (its uid; AuthEndpoints) when the call carries a token, else "unknown".
 * Each posted message is handed to onMessage with the conversation's members (StubServer sends it on the socket).
 * StubServer hands each request to answer() after sign-in; null means the path is not the messenger's.
 */
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessengerEndpoints {
    private final List<Map<String, Object>> conversations = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> messages = new LinkedHashMap<>();
    private final List<Map<String, Object>> profiles = new ArrayList<>();
    private final List<String> media = new ArrayList<>();
    private int nextId = 1;
    java.util.function.BiConsumer<List<Object>, Map<String, Object>> onMessage = (members, m) -> { };

    @SuppressWarnings("unchecked")
    MessengerEndpoints(Map<String, Object> held) {
        if (held == null) return;
        profiles.addAll((List<Map<String, Object>>) held.getOrDefault("profiles", List.of()));
        Map<String, Object> heldMessages = (Map<String, Object>) held.getOrDefault("messages", Map.of());
        for (Map<String, Object> c : (List<Map<String, Object>>) held.getOrDefault("conversations", List.of())) {
            conversations.add(new LinkedHashMap<>(c));
            messages.put((String) c.get("id"), new ArrayList<>((List<Map<String, Object>>) heldMessages.getOrDefault(c.get("id"), List.of())));
            nextId++;
        }
    }

    @SuppressWarnings("unchecked")
    synchronized Object answer(String method, String path, Map<String, String> query, Object body, String sender) {
        String[] parts = path.split("/");
        if (!parts[0].equals("conversations")) return null;
        Map<String, Object> in = body instanceof Map ? (Map<String, Object>) body : Map.of();
        if (parts.length == 1 && method.equals("GET")) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : conversations) {
                Map<String, Object> copy = new LinkedHashMap<>(c);
                List<Map<String, Object>> held = messages.get((String) c.get("id"));
                if (!held.isEmpty()) copy.put("latestMsg", held.get(held.size() - 1));
                out.add(copy);
            }
            return Map.of("conversations", out);
        }
        if (parts.length == 1 && method.equals("POST")) {
            Map<String, Object> props = new LinkedHashMap<>();
            if (in.get("name") != null) props.put("name", in.get("name"));
            if (in.get("image") != null) props.put("image", in.get("image"));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", String.valueOf(nextId++));
            c.put("members", new ArrayList<>((List<Object>) in.getOrDefault("members", List.of())));
            c.put("cdate", now());
            c.put("type", in.getOrDefault("type", "personal"));
            c.put("props", props);
            c.put("newMsgCount", 0L);
            c.put("auto", false);
            conversations.add(c);
            messages.put((String) c.get("id"), new ArrayList<>());
            return Map.of("conversation", c);
        }
        if (parts.length == 2 && parts[1].equals("profiles")) {
            List<Object> uids = (List<Object>) in.get("uids");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : profiles) if (uids == null || uids.contains(p.get("uid"))) out.add(p);
            return Map.of("profiles", out);
        }
        Map<String, Object> c = null;
        for (Map<String, Object> held : conversations) if (held.get("id").equals(parts[1])) c = held;
        if (c == null) return null;
        if (parts.length == 2 && method.equals("PATCH")) {
            ((Map<String, Object>) c.get("props")).putAll(in);
            c.put("mdate", now());
            return Map.of("mdate", c.get("mdate"));
        }
        if (parts.length == 3 && parts[2].equals("members") && method.equals("POST")) {
            List<Object> members = (List<Object>) c.get("members");
            List<Object> ids = (List<Object>) in.getOrDefault("uids", List.of());
            if ("remove".equals(in.get("action"))) members.removeAll(ids);
            else for (Object id : ids) if (!members.contains(id)) members.add(id);
            return "ok";
        }
        if (parts.length == 3 && parts[2].equals("media") && method.equals("POST") && body instanceof String) {
            java.util.regex.Matcher part = java.util.regex.Pattern.compile("name=\"media\"[^\r\n]*\r\nContent-Type: ([^\r\n]+)\r\n(?:[^\r\n]+\r\n)*\r\n").matcher((String) body);
            if (!part.find()) return null;
            media.add((String) body);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", parts[1] + "-m" + media.size());
            m.put("url", "conversations/" + parts[1] + "/media/" + media.size());
            m.put("type", "image");
            m.put("mime", part.group(1).trim());
            m.put("size", (long) ((String) body).length() - part.end());
            return m;
        }
        List<Map<String, Object>> held = messages.get(parts[1]);
        if (parts.length == 3 && parts[2].equals("message") && method.equals("POST")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", parts[1] + "-" + (held.size() + 1));
            m.put("conversation", parts[1]);
            m.put("from", sender);
            m.put("cdate", now());
            m.put("message", in.get("message"));
            m.put("status", true);
            m.put("type", "user");
            m.put("meta", in.get("meta"));
            m.put("attachments", in.get("attachments"));
            held.add(m);
            onMessage.accept((List<Object>) c.get("members"), m);
            return Map.of("message", m);
        }
        if (parts.length == 3 && parts[2].equals("messages") && method.equals("GET")) {
            int max = Integer.parseInt(query.getOrDefault("max", "50"));
            List<Object> out = new ArrayList<>();
            for (int i = held.size() - 1; i >= 0 && out.size() < max; i--) {
                long at = Instant.parse((String) held.get(i).get("cdate")).toEpochMilli();
                if (query.containsKey("before") && at >= Long.parseLong(query.get("before"))) continue;
                if (query.containsKey("since") && at <= Long.parseLong(query.get("since"))) continue;
                out.add(held.get(i));
            }
            return Map.of("messages", out);
        }
        return null;
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }
}
