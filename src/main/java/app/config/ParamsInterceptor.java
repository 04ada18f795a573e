/*
 * Adds the shared platform parameters from PlatformParams to an OkHttp request and returns a
 * rebuilt request. GET and DELETE requests, and PUT or POST requests with a multipart body, get
 * the parameters as URL query parameters. Other PUT and POST requests get them merged into a JSON
 * object body. Any other HTTP method throws IllegalStateException.
 */
package app.config;

import app.json.StringRequestBody;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONObject;

public final class ParamsInterceptor {
   public final PlatformParams platformParams;

   static {
      new Companion();
   }

   // Adds the common params to a JSON body for PUT/POST, otherwise to the URL.
   public final Request intercept(Request request) {
      try {
         Intrinsics.checkNotNullParameter(request, "request");
         PlatformParams platformParams = this.platformParams;
         String method = request.method();
         boolean hasBody;
         // Only these four methods are accepted; HEAD, PATCH or OPTIONS reach the default branch
         // and throw.
         switch (method) {
            case "GET":
            case "DELETE":
               hasBody = false;
               break;
            case "PUT":
            case "POST":
               hasBody = true;
               break;
            default:
               throw new IllegalStateException("Unsupported HTTP method: " + request.method());
         }

         Request newRequest;
         RequestBody body = request.body();
         // Multipart PUT or POST bodies are left as they are and take the URL branch below, like
         // GET and DELETE.
         if (hasBody && !(body instanceof MultipartBody)) {
            StringRequestBody jsonBody;
            // A missing or zero-length body becomes a new JSON object holding only the common
            // parameters. A body of unknown length (-1) is read like a non-empty one.
            if (body != null && body.contentLength() != 0L) {
               MediaType contentType = body.contentType();
               // Only a json subtype passes: application/json is accepted, while text/plain or a
               // body with no content type throws IllegalArgumentException.
               if (!Intrinsics.areEqual("json", contentType == null ? null : contentType.subtype())) {
                  throw new IllegalArgumentException("Unsupported request body type for POST request: " + contentType);
               }

               MediaType bodyType = body.contentType();
               if (!Intrinsics.areEqual("json", bodyType != null ? bodyType.subtype() : null)) {
                  throw new IllegalArgumentException("Body must have json type");
               }

               // The body is written into an in-memory buffer and parsed as a JSON object, so a
               // JSON array or invalid JSON throws JSONException.
               Buffer buffer = new Buffer();
               body.writeTo(buffer);
               JSONObject json = new JSONObject(buffer.readUtf8());
               for (Map.Entry<String, String> entry : platformParams.commonParams().entrySet()) {
                  String key = entry.getKey();
                  String value = entry.getValue();
                  // Keys already in the body win: a body with lang set to de keeps de, and only
                  // the absent common keys are added.
                  if (!json.has(key)) {
                     json.put(key, value);
                  }
               }
               String jsonString = json.toString();
               Intrinsics.checkNotNullExpressionValue(jsonString, "json.toString()");
               jsonBody = new StringRequestBody(jsonString);
            } else {
               JSONObject json = new JSONObject();
               for (Map.Entry<String, String> entry : platformParams.commonParams().entrySet()) {
                  String key = entry.getKey();
                  String value = entry.getValue();
                  if (!json.has(key)) {
                     json.put(key, value);
                  }
               }
               String jsonString = json.toString();
               Intrinsics.checkNotNullExpressionValue(jsonString, "json.toString()");
               jsonBody = new StringRequestBody(jsonString);
            }

            Request.Builder builder;
            // The Builder copies URL, headers and tags, so only the body changes while the method
            // stays the same.
            if (Intrinsics.areEqual(request.method(), "PUT")) {
               builder = new Request.Builder(request);
               builder.method("PUT", jsonBody);
            } else {
               builder = new Request.Builder(request);
               builder.method("POST", jsonBody);
            }
            newRequest = builder.build();
         } else {
            // Query parameters are added only for keys the URL lacks. The original body and
            // headers, plus a frozen copy of the tags, go into the new Request.
            HttpUrl url = platformParams.appendUrlParams(request.url());
            String requestMethod = request.method();
            RequestBody requestBody = request.body();
            Map<Class<?>, Object> tags;
            if (request.getTags$okhttp().isEmpty()) {
               tags = new LinkedHashMap<>();
            } else {
               tags = MapsKt.toMutableMap(request.getTags$okhttp());
            }

            Headers headers = request.headers().newBuilder().build();
            Map<Class<?>, Object> immutableTags;
            if (tags.isEmpty()) {
               immutableTags = MapsKt.emptyMap();
            } else {
               immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
               Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
            }

            newRequest = new Request(url, requestMethod, headers, requestBody, immutableTags);
         }

         // Every result, including GET, DELETE and multipart requests, leaves with Content-Type
         // set to application/json, replacing any earlier value.
         Request.Builder resultBuilder = new Request.Builder(newRequest);
         resultBuilder.header("Content-Type", "application/json");
         return resultBuilder.build();
      } catch (Throwable thrown) {
         // Checked exceptions, such as IOException from writeTo, are rethrown unchanged rather
         // than wrapped, since the method declares none.
         throw sneakyThrow(thrown);
      }
   }

   public ParamsInterceptor(PlatformParams platformParams) {
      Intrinsics.checkNotNullParameter(platformParams, "platformParams");
      this.platformParams = platformParams;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class Companion {
   }
}
