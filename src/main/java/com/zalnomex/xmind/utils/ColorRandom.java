/*
 * Builds a list of count distinct colours at construction time, none of them white, and getColors
 * returns that same list.
 */
package com.zalnomex.xmind.utils;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Random;

public class ColorRandom {

    private ArrayList<Integer> colorArrays;
    private int count;

    public ColorRandom(int count) {
        this.colorArrays = new ArrayList<>(count);
        this.count = count;
        setColor();
    }

    private void setColor() {
        for (int i = 0; i < count; i++) {
            Integer color = getColor();
            this.colorArrays.add(color);
        }
    }

    private Integer getColor() {
        int color = Color.parseColor("#FFA500");

        // The first call returns orange because the list is still empty, and later calls find
        // orange taken and loop on random colours until one is neither in the list nor white.
        while (this.colorArrays.contains(color) || color == Color.WHITE) {

            color = getRandColorCode();
            if (!this.colorArrays.contains(color) && color != Color.WHITE) break;

        }
        return color;
    }

    public ArrayList getColors() {
        return this.colorArrays;
    }


    private Integer getRandColorCode() {
        Random random = new Random();
        String red = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String green = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String blue = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // Pads each channel to two hex digits, so red 10 gives "0A" and the string is always
        // #RRGGBB.
        red = red.length() == 1 ? "0" + red : red;
        green = green.length() == 1 ? "0" + green : green;
        blue = blue.length() == 1 ? "0" + blue : blue;

        return Color.parseColor("#" + red + green + blue);
    }
}
