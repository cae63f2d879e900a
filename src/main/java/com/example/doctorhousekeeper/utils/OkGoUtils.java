/*
 * Three entry points build an okhttp Request from HttpParams and hand it to send. normalRequest
 * and progressRequest POST a body built by post, while normalGetRequest adds the params to the
 * URL. send queues the call on the shared client and routes every outcome through deliver. deliver
 * posts to the main-thread handler, closes any loading dialog, then calls onSuccess or onError.
 * Multipart bodies are wrapped in ProgressBody, which posts byte counts to onUploadProgress
 * through the same handler.
 */
package com.example.doctorhousekeeper.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.view.LoadingDialogUp;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * The app's network calls. Each sends the params to an absolute URL through one shared OkHttpClient and
 * calls the listener back on the main thread: onSuccess with the reply text for an HTTP 2xx, onError for
 * any other status (with its text) or a failed connection (body null), onUploadProgress while files go up.
 */
public class OkGoUtils {
    /**
     * One client serves all calls, so they share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, because okhttp calls back on its own threads.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** POST as a form; multipart when the params hold files. */
    public static void normalRequest(String url, HttpParams params, onNormalRequestListener listener) {
        // No dialog is passed, so deliver skips the dismiss.
        send(post(url, params, listener), listener, null);
    }

    /** GET with the params as the query. */
    public static void normalGetRequest(String url, HttpParams params, onNormalRequestListener listener) {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, before any request
        // starts and without calling the listener.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        // Only the text values become query parameters; any files in the params are ignored for
        // GET.
        eachValue(params, builder::addQueryParameter);
        send(new Request.Builder().url(builder.build()).build(), listener, null);
    }

    /** Like normalRequest, with a loading dialog on the Activity until the reply or error arrives. */
    public static void progressRequest(String url, Context context, HttpParams params, onNormalRequestListener listener) {
        // context must be able to host a dialog. deliver closes it whether the call succeeds or
        // fails.
        LoadingDialogUp dialog = new LoadingDialogUp(context);
        dialog.show();
        send(post(url, params, listener), listener, dialog);
    }

    private static Request post(String url, HttpParams params, onNormalRequestListener listener) {
        RequestBody body;
        // Files decide the body type: none gives a url-encoded form, and any file gives
        // multipart/form-data.
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            eachValue(params, form::add);
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            eachValue(params, multipart::addFormDataPart);
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File file : e.getValue()) {
                    // The content type is guessed from the file name, so "a.jpg" gives image/jpeg.
                    // An unknown extension falls back to application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    multipart.addFormDataPart(e.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
                }
            }
            // Only multipart bodies report progress; plain forms never call onUploadProgress.
            body = new ProgressBody(multipart.build(), listener);
        }
        return new Request.Builder().url(url).post(body).build();
    }

    private interface ValueSink {
        void add(String key, String value);
    }

    /** Hands each text value of the params to the sink with its key, in order. */
    private static void eachValue(HttpParams params, ValueSink sink) {
        // A key with several values adds one pair per value, so {"id": ["1","2"]} sends id=1 and
        // id=2.
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                sink.add(e.getKey(), value);
            }
        }
    }

    private static void send(Request request, onNormalRequestListener listener, LoadingDialogUp dialog) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Logged with the URL, then reported to onError with a null body.
                Log.e("OkGoUtils", request.url() + " failed: " + e);
                deliver(false, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // try-with-resources closes the body. body.string() reads the whole reply into
                // memory.
                try (ResponseBody body = response.body()) {
                    // isSuccessful covers 200 to 299. A 404 still delivers its text, but to
                    // onError.
                    deliver(response.isSuccessful(), body.string());
                } catch (IOException e) {
                    // A failure while reading the body is reported like a connection failure:
                    // logged, then onError with a null body.
                    onFailure(call, e);
                }
            }

            private void deliver(boolean success, String text) {
                // The dismiss and every listener call happen on the main thread, so listeners may
                // touch views.
                handler.post(() -> {
                    // isShowing skips a dialog that has already closed.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (success) {
                        listener.onSuccess(new Response<>(text));
                    } else {
                        listener.onError(new Response<>(text));
                    }
                });
            }
        });
    }

    /** Passes a multipart body through, reporting the bytes written to onUploadProgress. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final onNormalRequestListener listener;

        ProgressBody(RequestBody body, onNormalRequestListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            // Passing the inner length through keeps the Content-Length exact, because the wrapper
            // adds no bytes.
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once before writing. okhttp reports -1 when the length is unknown, and Progress
            // then gets -1 as its total.
            long total = contentLength();
            // The ForwardingSink counts bytes on their way to the real sink. The buffer around it
            // lets body.writeTo write as usual.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // written accumulates across writes. A 3000-byte body written as 2048 then 952
                    // bytes reports 2048/3000, then 3000/3000.
                    written += byteCount;
                    Progress progress = new Progress(written, total);
                    // A new Progress is built for each write, so each posted value keeps the count
                    // it had when it was reported.
                    handler.post(() -> listener.onUploadProgress(progress));
                }
            });
            body.writeTo(counting);
            // Without the flush, the buffered tail would stay in the counting buffer, unsent and
            // uncounted.
            counting.flush();
        }
    }
}
