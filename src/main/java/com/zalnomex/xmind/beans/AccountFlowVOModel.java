/*
 * Response wrapper holding a list of account flow entries inside its data object, with the list
 * initialised empty in a new DataBean.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class AccountFlowVOModel extends ResponseNodata {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AccountFlowVoData> list = new ArrayList<>();

        public List<AccountFlowVoData> getList() {
            return list;
        }
    }
}
