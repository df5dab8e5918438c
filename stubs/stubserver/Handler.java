// Server stand-in: one endpoint; returns the "data" of the answer.
package stubserver;

public interface Handler {
    Object handle(Req r) throws Refused;
}
