// Stand-in for the EasyHttp library (not served by any registry): only the members this app calls.
package com.liwy.easyhttp.common;

import java.io.File;

/** One file part of an upload: form field name, file name and media type sent, and the file. */
public class EasyFile {
    public final String requestKey;
    public final String fileName;
    public final String mediaType;
    public final File file;

    public EasyFile(String requestKey, String fileName, String mediaType, File file) {
        this.requestKey = requestKey;
        this.fileName = fileName;
        this.mediaType = mediaType;
        this.file = file;
    }
}
