/*
 * Declares an empty class in the pie chart view package.
 */
package com.zalnomex.xmind.customview.piechart;

public class PieChartsView {
}
