// Server stand-in: a small HTTP server on 127.0.0.1 that the app reaches as its HTTP proxy; answers by the path after "/timer/".
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;

    private StubServer(HttpServer http) {
        this.http = http;
    }

    public static StubServer start(int port) {
        Db.reset();
        Routes.clear();
        LoginHandlers.register();
        MessageHandlers.register();
        CustomerHandlers.register();
        VisitHandlers.register();
        AppointmentHandlers.register();
        OperationHandlers.register();
        ShopHandlers.register();
        OrderHandlers.register();
        ApprovalHandlers.register();
        BillHandlers.register();
        ReportHandlers.register();
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.createContext("/", StubServer::serve);
            http.start();
            return new StubServer(http);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void useAsProxy(StubServer s) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.port()));
        System.setProperty("easyhttp.httpsAsHttp", "true");
    }

    public static void main(String[] a) {
        StubServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8089);
        System.out.println("[stub] listening on 127.0.0.1:" + s.port());
    }

    private static void serve(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        int t = path.indexOf("/timer/");
        path = t < 0 ? path.replaceFirst("^/+", "") : path.substring(t + 7);
        if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        System.out.println("[stub] " + ex.getRequestMethod() + " " + path);
        Object out;
        try {
            out = dispatch(new Req(ex.getRequestMethod(), path, uri.getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestHeaders().getFirst("Authorization"),
                    read(ex.getRequestBody())));
        } catch (Refused e) {
            out = wrap(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = wrap(500, String.valueOf(e), null);
        }
        byte[] bytes;
        String type;
        if (out instanceof byte[]) {
            bytes = (byte[]) out;
            type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
        } else {
            bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private static Object dispatch(Req r) throws Refused {
        Routes.Route route = Routes.find(r.method, r.seg);
        if (route == null && r.path.contains("//")) {
            r.setPath(r.path.replaceAll("/+", "/"));
            route = Routes.find(r.method, r.seg);
        }
        if (route == null && r.path.matches(".*\\.(png|jpe?g|gif|apk)")) {
            r.setPath("files/" + r.seg[r.seg.length - 1]);
            route = Routes.find(r.method, r.seg);
        }
        if (route == null) throw new Refused(404, "no such service");
        Db db = Db.get();
        r.staff = db.staffOf(r.token);
        r.storeUuid = db.storeOf(r.token);
        if (r.staff == null && !route.open) throw new Refused(9000, "登录已过期");
        Object data = route.h.handle(r);
        return data instanceof byte[] ? data : wrap(0, r.msg, data);
    }

    private static JsonObject wrap(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }
}
