// Server stand-in: a refused request (non-zero code and a readable msg).
package stubserver;

public class Refused extends Exception {
    final int code;

    public Refused(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
