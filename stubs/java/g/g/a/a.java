/*
 * Calls chain on one request: B makes it, z adds headers, A adds fields with null values dropped,
 * and O sets the callback. E builds and runs the request once on a new thread and posts the
 * outcome to the main looper. A non-2xx reply gives null and an IOException naming the code;
 * without a listener nothing is posted.
 */
package g.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g.g.a.c.j_2;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the HTTP request library behind g.g.a.a (not served by any registry), over OkHttp.
 * No fields: GET; plain fields: form POST; any File field: multipart POST. The system property
 * apptool.server (e.g. http://127.0.0.1:8089) replaces scheme, host and port of the address.
 */
public class a {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private j_2 listener;

    private a(String url) {
        this.url = url;
    }

    public static a B(Context context, String url) {
        return new a(url);
    }

    public a z(String header, String value) {
        headers.put(header, value);
        return this;
    }

    public a A(String name, Object value) {
        if (value != null) fields.put(name, value);
        return this;
    }

    public a O(j_2 listener) {
        this.listener = listener;
        return this;
    }

    public void E() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String body = null;
            Exception error = null;
            try (Response response = CLIENT.newCall(build()).execute()) {
                body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    body = null;
                    error = new IOException("HTTP " + response.code());
                }
            } catch (Exception e) {
                error = e;
            }
            final String b = body;
            final Exception e = error;
            if (listener != null) main.post(() -> listener.b(b, e));
        }).start();
    }

    private Request build() {
        HttpUrl address = HttpUrl.get(url);
        String server = System.getProperty("apptool.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl s = HttpUrl.get(server);
            address = address.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
        }
        Request.Builder request = new Request.Builder().url(address);
        for (Map.Entry<String, String> h : headers.entrySet()) request.addHeader(h.getKey(), h.getValue());
        if (fields.isEmpty()) return request.get().build();
        boolean multipart = false;
        for (Object v : fields.values()) multipart |= v instanceof File;
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> f : fields.entrySet()) {
                if (f.getValue() instanceof File) {
                    File file = (File) f.getValue();
                    mb.addFormDataPart(f.getKey(), file.getName(),
                            RequestBody.create(MediaType.get("application/octet-stream"), file));
                } else {
                    mb.addFormDataPart(f.getKey(), String.valueOf(f.getValue()));
                }
            }
            body = mb.build();
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, Object> f : fields.entrySet()) fb.add(f.getKey(), String.valueOf(f.getValue()));
            body = fb.build();
        }
        return request.post(body).build();
    }
}
