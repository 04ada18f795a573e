/*
 * Notifications-socket stand-in of stubs/server (not the platform's socket service): a small socket.io
 * server (Engine.IO 4 over HTTP long-polling, no websocket upgrade) at the app's socketUrl, path socket.io/,
 * for job M7. It keeps its sessions in memory:
 *   POST notifications/connection   (signed in) -> {token}: a socket token of the signed-in user (StubServer)
 *   GET  socket.io/?EIO=4&transport=polling&token=T        opens a session: 0{sid, pingInterval, ...}
 *   POST socket.io/?sid=S   packets: 40 connects the namespace (answered 40{sid}, or 44{message:
 *                           "Invalid connection token"} when T was not issued), 3 pong, 41/1 close
 *   GET  socket.io/?sid=S   waits for the session's next packets (a ping 2 after pingInterval)
 * A message posted to a conversation (MessengerEndpoints) goes to the connected sockets of its members as
 * the event "new-chat-message" {"data": {"message": Message}}.
 */
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SocketEndpoints {
    static final String PATH = "socket.io/";
    private static final String SEPARATOR = "\u001e";
    private static final long PING_INTERVAL = 25000;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> tokens = new HashMap<>();     // socket token -> uid
    private final Map<String, Session> sessions = new HashMap<>();  // sid -> session

    private static final class Session {
        final String uid;
        final List<String> out = new ArrayList<>();
        boolean connected;
        Session(String uid) { this.uid = uid; }
    }

    /** A new socket token for the user of that uid. */
    synchronized String issueToken(String uid) {
        String token = newSecret();
        tokens.put(token, uid);
        return token;
    }

    /** Answers a socket.io/ request: the text of the answer, or null for an unknown session. */
    String answer(String method, Map<String, String> query, String body) throws InterruptedException {
        String sid = query.get("sid");
        synchronized (this) {
            if (sid == null) {
                sid = newSecret();
                sessions.put(sid, new Session(tokens.get(query.get("token"))));
                return "0" + StubServer.Json.write(Map.of("sid", sid, "upgrades", List.of(), "pingInterval", PING_INTERVAL,
                        "pingTimeout", 20000, "maxPayload", 1000000));
            }
            Session session = sessions.get(sid);
            if (session == null) return null;
            if (method.equals("POST")) {
                for (String packet : body.split(SEPARATOR)) received(sid, session, packet);
                notifyAll();
                return "ok";
            }
            long until = System.currentTimeMillis() + PING_INTERVAL;
            while (session.out.isEmpty() && sessions.containsKey(sid) && System.currentTimeMillis() < until) {
                wait(Math.max(1, until - System.currentTimeMillis()));
            }
            if (!sessions.containsKey(sid)) return "1";
            if (session.out.isEmpty()) session.out.add("2");
            String text = String.join(SEPARATOR, session.out);
            session.out.clear();
            return text;
        }
    }

    private void received(String sid, Session session, String packet) {
        if (packet.startsWith("40")) {
            session.connected = session.uid != null;
            session.out.add(session.connected ? "40" + StubServer.Json.write(Map.of("sid", newSecret()))
                    : "44" + StubServer.Json.write(Map.of("message", "Invalid connection token")));
        } else if (packet.equals("41") || packet.equals("1")) {
            sessions.remove(sid);
        }
    }

    /** Sends the event to the connected sockets of the given members. */
    synchronized void emit(String event, Object data, List<Object> members) {
        for (Session session : sessions.values()) {
            if (session.connected && members.contains(session.uid)) session.out.add("42" + StubServer.Json.write(List.of(event, data)));
        }
        notifyAll();
    }

    private String newSecret() {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }
}
