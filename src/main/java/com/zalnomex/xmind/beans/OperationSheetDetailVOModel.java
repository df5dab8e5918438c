/*
 * Response type whose data is a nested DataBean describing one operation sheet: its uuid, the
 * customer, the service item, the sheet state and whether checking is complete. The outer class
 * only holds the DataBean reference, which is null until setData runs.
 */
package com.zalnomex.xmind.beans;

public class OperationSheetDetailVOModel extends ResponseNodata {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be instantiated without an OperationSheetDetailVOModel
     * instance.
     */
    public static class DataBean {
        //返回是否完成检查 0-未完成 1- 已完成
        private int ifComplete = 0;

        //手术单uuid
        private String operationSheetUuid;
        //客户Uuid
        private String custUuid;
        //客户名称
        private String customerName;
        //性别
        private String sex;
        //手机号
        private String phone;
        //现疗程
        private String seePath;
        //服务项目uuid
        private String serverItemUuid;
        //服务项目名称
        private String serverItemName;
        //手术单状态 1-待接收 2-待开始 3-进行中 4-已完成
        private int state;

        /**
         * The field comment lists only 0 and 1. Nothing here checks the range, so any other int
         * passes straight through. The explicit default 0 means "not complete" until a value is
         * set.
         */
        public int getIfComplete() {
            return ifComplete;
        }

        public void setIfComplete(int ifComplete) {
            this.ifComplete = ifComplete;
        }

        public String getOperationSheetUuid() {
            return operationSheetUuid;
        }

        public void setOperationSheetUuid(String operationSheetUuid) {
            this.operationSheetUuid = operationSheetUuid;
        }

        /**
         * Unlike OperationData, which exposes the same field as customerId, these accessors keep
         * the custUuid name.
         */
        public String getCustUuid() {
            return custUuid;
        }

        public void setCustUuid(String custUuid) {
            this.custUuid = custUuid;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSeePath() {
            return seePath;
        }

        public void setSeePath(String seePath) {
            this.seePath = seePath;
        }

        public String getServerItemUuid() {
            return serverItemUuid;
        }

        public void setServerItemUuid(String serverItemUuid) {
            this.serverItemUuid = serverItemUuid;
        }

        public String getServerItemName() {
            return serverItemName;
        }

        public void setServerItemName(String serverItemName) {
            this.serverItemName = serverItemName;
        }

        /**
         * The field comment lists codes 1 to 4. The int default 0 matches none of them, so an
         * unset state can be told apart from every listed code.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
