// Working replacement for the guide-banner library (not served by any registry): only the members this app calls.
package cn.bingoogolapple.bgabanner;

/**
 * The largest and smallest sizes local guide images are decoded at.
 */
public class BGALocalImageSize {
    private final int maxWidth;
    private final int maxHeight;
    private final float minWidth;
    private final float minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
