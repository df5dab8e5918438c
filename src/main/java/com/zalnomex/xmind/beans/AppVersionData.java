/*
 * Serializable read-only pair of a version string and a file path, neither parsed here.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class AppVersionData implements Serializable {
    private String version;
    private String filePath;

    public String getVersion() {
        return version;
    }

    public String getFilePath() {
        return filePath;
    }
}
