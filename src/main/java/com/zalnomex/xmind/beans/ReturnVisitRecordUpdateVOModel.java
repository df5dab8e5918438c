package com.zalnomex.xmind.beans;

public class ReturnVisitRecordUpdateVOModel extends ResponseNodata {

    private ReturnVisitRecordUpdateVO data;


    public ReturnVisitRecordUpdateVO getData() {
        return data;
    }

    public void setData(ReturnVisitRecordUpdateVO data) {
        this.data = data;
    }
}
