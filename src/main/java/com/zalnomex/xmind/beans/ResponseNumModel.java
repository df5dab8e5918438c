/*
 * Response whose data holds a number string and a flage boolean. The data object itself is null
 * until set, so check it before reading either value.
 */
package com.zalnomex.xmind.beans;

public class ResponseNumModel extends ResponseNodata {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String number;
        private boolean flage;

        public String getNumber() {
            return number;
        }

        public boolean isFlage() {
            return flage;
        }
    }
}
