/*
 * Response wrapper whose data object carries only an access token string, read through
 * getData().getAccess_token().
 */
package com.zalnomex.xmind.beans;

public class AccessTokenModel extends ResponseNodata {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
