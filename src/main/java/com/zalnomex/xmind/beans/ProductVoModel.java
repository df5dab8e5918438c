/*
 * Response whose data is a list of DataBean entries, each with uuid, name, unit and price strings.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class ProductVoModel extends ResponseNodata {
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A static nested class, so it can be created without a ProductVoModel instance; price stays
     * text.
     */
    public static class DataBean {
        private String uuid;
        private String name;
        private String unit;
        private String price;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public String getPrice() {
            return price;
        }
    }
}
