/*
 * Serializable read-only detail record of one operation sheet: customer identity and image path,
 * the server item, start and operation times, a nested state bean, and five lists covering
 * parameters, preparation, sub-servers, sheet units and unit detail items. Each list field starts
 * empty and has only a getter, so a caller adding to a returned list changes this object's own
 * list. Times and ids are strings and are not parsed here.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppOperationSheetDetailVO implements Serializable {
    private String operationSheetUuid;
    private String custUuid;
    private String customerName;
    private String phone;
    private String seePath;
    private String serverItemUuid;
    private String serverItemName;
    private String serverNameShow;
    private String startTime;
    private String operationTime;
    /**
     * No initialiser, unlike the list fields, so check for null before reading its state or stop
     * reason.
     */
    private OperationStateDetailBean operationStateDetail;
    /**
     * Holds AppOperationSheetDetailUnitListBean entries, although that bean has its own paramList
     * of value and unit pairs under the same name.
     */
    private List<AppOperationSheetDetailUnitListBean> paramList = new ArrayList<>();
    private List<AppOperationSheetDetailPrepareListBean> prepareList = new ArrayList<>();
    private List<SubServerListData> subServerList = new ArrayList<>();
    private List<OperationSheetUnitVOList> operationSheetUnitVOList = new ArrayList<>();
    private List<OperationSheetDetailItemVO> unitDetailList = new ArrayList<>();

    public String getOperationSheetUuid() {
        return operationSheetUuid;
    }

    public String getCustUuid() {
        return custUuid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSeePath() {
        return seePath;
    }

    public String getServerItemUuid() {
        return serverItemUuid;
    }

    public String getServerItemName() {
        return serverItemName;
    }

    public String getServerNameShow() {
        return serverNameShow;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public OperationStateDetailBean getOperationStateDetail() {
        return operationStateDetail;
    }

    public List<AppOperationSheetDetailUnitListBean> getParamList() {
        return paramList;
    }

    public List<AppOperationSheetDetailPrepareListBean> getPrepareList() {
        return prepareList;
    }

    public List<SubServerListData> getSubServerList() {
        return subServerList;
    }

    public List<OperationSheetUnitVOList> getOperationSheetUnitVOList() {
        return operationSheetUnitVOList;
    }

    public List<OperationSheetDetailItemVO> getUnitDetailList() {
        return unitDetailList;
    }

    /**
     * Nested state holder with an int state, not range-checked here, and a stop reason string.
     */
    public static class OperationStateDetailBean implements Serializable {
        private int state;
        private String stopReason;

        public int getState() {
            return state;
        }

        public String getStopReason() {
            return stopReason;
        }
    }
}
