// Server stand-in: the table of endpoints (path patterns with * for one segment).
package stubserver;

import java.util.ArrayList;
import java.util.List;

public final class Routes {
    static final class Route {
        final String method;
        final String[] seg;
        final Handler h;
        final boolean open;

        Route(String method, String pattern, Handler h, boolean open) {
            this.method = method;
            this.seg = pattern.split("/", -1);
            this.h = h;
            this.open = open;
        }

        boolean matches(String m, String[] path) {
            if (method != null && !method.equals(m) || seg.length != path.length) return false;
            for (int i = 0; i < seg.length; i++) {
                if (!seg[i].equals("*") && !seg[i].equals(path[i])) return false;
            }
            return true;
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();

    public static void get(String pattern, Handler h) {
        add(new Route("GET", pattern, h, false));
    }

    public static void post(String pattern, Handler h) {
        add(new Route("POST", pattern, h, false));
    }

    public static void any(String pattern, Handler h) {
        add(new Route(null, pattern, h, false));
    }

    public static void open(String pattern, Handler h) {
        add(new Route(null, pattern, h, true));
    }

    private static synchronized void add(Route r) {
        ROUTES.add(r);
    }

    static synchronized void clear() {
        ROUTES.clear();
    }

    static synchronized Route find(String method, String[] seg) {
        for (Route r : ROUTES) if (r.matches(method, seg)) return r;
        return null;
    }
}
