/*
 * Holds one read-only name string, which reads as null when unset.
 */
package com.zalnomex.xmind.beans;

public class JobTitleListModel {
    private String name;

    public String getName() {
        return name;
    }
}
