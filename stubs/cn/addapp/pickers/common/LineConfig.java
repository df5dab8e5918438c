// Working replacement for the picker library (not served by any registry): only the members this app calls.
package cn.addapp.pickers.common;

/**
 * Look of the wheel's divider lines. The replacement's wheel keeps the platform divider, so the
 * values are only held.
 */
public class LineConfig {
    private int color;
    private int alpha;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
