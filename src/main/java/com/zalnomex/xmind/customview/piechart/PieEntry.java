/*
 * Immutable slice data: a value that is weighed against the sum of all entries, a label, and a
 * color int used directly as the paint color.
 */
package com.zalnomex.xmind.customview.piechart;

/**
 * 饼图的一块：数值、名称、颜色
 */
public class PieEntry {
    private float value;
    private String label;
    private int color;

    public PieEntry(float value, String label, int color) {
        this.value = value;
        this.label = label;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }
}
