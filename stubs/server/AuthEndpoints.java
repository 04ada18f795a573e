/*
 * Sign-in stand-in of stubs/server (not the platform's sign-in service): the plain code-grant login the
 * app's login, token-refresh and logout flows talk to (jobs S4, S7, S8). It keeps the codes and tokens it
 * issued in memory. Paths are relative to the app's baseUrl (auth calls use authBaseUrl when set):
 *   GET  login?redirectUrl=R[&client=C][&magazine=M]   the sign-in page: a name field, posted to login/grant
 *   GET  login/grant?name=N&redirectUrl=R[&magazine=M] issues a one-time code and hands it to the app through
 *                                                      its deep link: R?code=CODE[&magazine=M]
 *   POST token    TokenRequestBody {grant_type:"authorization_code", code, redirectUrl, magazine}
 *                 -> TokenResponse {token, magazine}; an unknown or used code answers 400
 *   POST logout   header x-iz-auth-token-user, LogoutRequestBody {redirectUrl}: the token is revoked -> {}
 *   GET  logout?redirectUrl=R                          browser logout: a page that returns to R
 * Other endpoints may ask userOf(token) whose token a call carries (null: not signed in, answer 401).
 * StubServer hands each request to answer() first; null means the path is not sign-in's.
 */
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

final class AuthEndpoints {
    static final String TOKEN_HEADER = "x-iz-auth-token-user";

    /** An answer: HTTP status, content type and text. */
    record Answer(int status, String type, String text) {}

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> codes = new HashMap<>();   // code -> {name, magazine}
    private final Map<String, String> tokens = new HashMap<>();    // token -> name

    /** The signed-in name a token stands for, or null. */
    synchronized String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    @SuppressWarnings("unchecked")
    synchronized Answer answer(String method, String path, Map<String, String> query, Map<String, String> headers, Object body) {
        boolean get = method.equals("GET");
        if (get && path.equals("login")) return page(loginPage(query));
        if (get && path.equals("login/grant")) {
            String name = query.getOrDefault("name", "").trim();
            String redirect = query.get("redirectUrl");
            if (name.isEmpty() || redirect == null) return new Answer(400, "text/plain", "name and redirectUrl are required");
            String magazine = query.get("magazine");
            String code = newSecret();
            codes.put(code, new String[] {name, magazine});
            String link = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code)
                    + (magazine == null ? "" : "&magazine=" + enc(magazine));
            return page(returnPage("Signed in as " + esc(name), link));
        }
        if (!get && path.equals("token")) {
            Map<String, Object> request = body instanceof Map ? (Map<String, Object>) body : Map.of();
            if (!"authorization_code".equals(request.get("grant_type"))) return json(400, "{\"error\":\"unsupported_grant_type\"}");
            String[] grant = codes.remove(String.valueOf(request.get("code")));
            if (grant == null) return json(400, "{\"error\":\"invalid_grant\"}");
            String token = newSecret();
            tokens.put(token, grant[0]);
            Object magazine = request.get("magazine") != null ? request.get("magazine") : grant[1];
            return json(200, "{\"token\":\"" + token + "\"" + (magazine == null ? "" : ",\"magazine\":\"" + jsonEsc(String.valueOf(magazine)) + "\"") + "}");
        }
        if (!get && path.equals("logout")) {
            String token = headers.get(TOKEN_HEADER);
            if (token == null || tokens.remove(token) == null) return json(401, "{\"error\":\"invalid_token\"}");
            return json(200, "{}");
        }
        if (get && path.equals("logout")) {
            String redirect = query.get("redirectUrl");
            if (redirect == null) return new Answer(400, "text/plain", "redirectUrl is required");
            return page(returnPage("Signed out", redirect));
        }
        return null;
    }

    private String loginPage(Map<String, String> query) {
        StringBuilder hidden = new StringBuilder();
        for (String key : new String[] {"redirectUrl", "magazine"}) {
            String value = query.get(key);
            if (value != null) hidden.append("<input type=\"hidden\" name=\"").append(key).append("\" value=\"").append(esc(value)).append("\">");
        }
        return "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Sign in</title></head><body>"
                + "<h1>Sign in</h1><form method=\"get\" action=\"login/grant\">" + hidden
                + "<label>Name <input name=\"name\" autofocus></label> <button type=\"submit\">Sign in</button></form></body></html>";
    }

    private static String returnPage(String title, String link) {
        return "<!doctype html><html><head><meta http-equiv=\"refresh\" content=\"0;url=" + esc(link) + "\"><title>" + title + "</title></head>"
                + "<body><p>" + title + ".</p><p><a id=\"return\" href=\"" + esc(link) + "\">Back to the app</a></p></body></html>";
    }

    private String newSecret() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static Answer page(String html) { return new Answer(200, "text/html; charset=utf-8", html); }

    private static Answer json(int status, String text) { return new Answer(status, "application/json; charset=utf-8", text); }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String jsonEsc(String s) { return s.replace("\\", "\\\\").replace("\"", "\\\""); }
}
