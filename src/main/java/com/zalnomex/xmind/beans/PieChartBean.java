/*
 * Describes one pie chart slice: a float value, a radius, two int colors and a marker string.
 * There is no no-argument constructor, so an instance has to come from one of the three
 * constructors.
 */
package com.zalnomex.xmind.beans;

public class PieChartBean {
    private float value;

    /**
     * Sets all five fields, taking the value as a float.
     */
    public PieChartBean(int  radius, float value, int color, int color1, String marker) {
        this.value = value;
        this.radius = radius;
        this.color = color;
        this.color1 = color1;
        this.marker = marker;
    }

    /**
     * Parses the value text with Float.parseFloat, so "12.5" becomes 12.5f. A null value throws
     * NullPointerException, and non-numeric text throws NumberFormatException.
     */
    public PieChartBean(int  radius, String  value, int color, int color1, String marker) {
        this.value = Float.parseFloat(value);
        this.radius = radius;
        this.color = color;
        this.color1 = color1;
        this.marker = marker;
    }



    /**
     * Field declarations are split around the constructors. Java initializes every field before
     * any constructor body runs, so their position has no effect.
     */
    private int color;
    private int radius;
    private String marker;

    /**
     * Leaves radius at the int default 0.
     */
    public PieChartBean(float value, int color, int color1, String marker) {
        this.value = value;
        this.color = color;
        this.color1 = color1;
        this.marker = marker;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getColor1() {
        return color1;
    }

    public void setColor1(int color1) {
        this.color1 = color1;
    }

    public String getMarker() {
        return marker;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    private int color1;
}
