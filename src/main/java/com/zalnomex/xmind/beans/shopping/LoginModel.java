/*
 * Extends ResponseNodata with a data field holding one LoginModelBean, which stays null until
 * setData is called.
 */
package com.zalnomex.xmind.beans.shopping;

import com.zalnomex.xmind.beans.LoginModelBean;
import com.zalnomex.xmind.beans.ResponseNodata;

public class LoginModel extends ResponseNodata {

        private LoginModelBean data;

        public LoginModelBean getData() {
            return data;
        }

        public void setData(LoginModelBean data) {
            this.data = data;
        }

}
