/*
 * Plain title and name pair with a getter and a setter for each; both start as null until set.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class DistributionData implements Serializable {
    private String title;
    private String name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
