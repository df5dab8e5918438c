/*
 * Serializable nest of consumable parameters: the outer bean names a consumable and lists
 * ParamListBean value and unit pairs, and ItemListBean repeats that shape under an item name.
 * Every list starts empty and is returned directly, and values and units stay strings. None of the
 * outer bean's fields has the type ItemListBean.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppOperationSheetDetailUnitListBean implements Serializable {
    private String consumableName;
    private List<ParamListBean> paramList = new ArrayList<>();

    public String getConsumableName() {
        return consumableName;
    }

    public List<ParamListBean> getParamList() {
        return paramList;
    }

    public static class ItemListBean implements Serializable {
        private String itemName;
        private List<ParamListBean> paramList = new ArrayList<>();

        public String getItemName() {
            return itemName;
        }

        public List<ParamListBean> getParamList() {
            return paramList;
        }
    }

    public static class ParamListBean implements Serializable {
        private String paramValue;
        private String paramUnit;

        public String getParamValue() {
            return paramValue;
        }

        public String getParamUnit() {
            return paramUnit;
        }
    }
}
