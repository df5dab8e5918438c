/*
 * Carries one message between parts of the app: an int code selects the kind of message and an
 * origin string names the sender, while the other fields are optional payload slots that a sender
 * fills for that code and the receiver reads back. Nothing here ties a code to the fields it
 * needs, so sender and receiver must agree on which slots are set. Every setter stores the given
 * reference as it is. The list fields start empty, so their getters return non-null until null is
 * set.
 */
package com.zalnomex.xmind.beans.message;

import com.zalnomex.xmind.beans.AppointmentListData;
import com.zalnomex.xmind.beans.CommunicationMatterData;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.beans.OperationUnitListData;
import com.zalnomex.xmind.beans.OperationUnitListVoData;
import com.zalnomex.xmind.beans.ParamVOListBeanX;
import com.zalnomex.xmind.beans.ReduceCouponListData;
import com.zalnomex.xmind.beans.ReturnVisitRecordData;
import com.zalnomex.xmind.beans.ServerSecondDetailVOData;
import com.zalnomex.xmind.beans.shopping.ShoppingData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because the class is Serializable, writing an instance with ObjectOutputStream also needs each
 * non-null field object, such as the data beans and list elements, to be serializable, or
 * NotSerializableException is thrown.
 */
public class MessageEvent implements Serializable {


    /**
     * Plain int payload with no range check; it stays 0 when the sender does not set it.
     */
    private int shoppingNum;
    private String name;
    private String id;
    /**
     * Public, so it can be read or replaced directly as well as through getCustomerBasicInfoData
     * and setCustomerBasicInfoData; the same holds for appointmentListData below.
     */
    public CustomerBasicInfoData customerBasicInfoData;
    //可约指定接待的店员数据
    public AppointmentListData appointmentListData;
    //消息类型，接收方只处理事先约定好的code值
    private int code;
    /**
     * A general yes or no payload whose meaning depends on code; it is false unless set.
     */
    private boolean booleanFlag;
    //消息来源，最好写成 类名.方法名
    private String originClass;
    private String message;

    private String headImage;
    private ReturnVisitRecordData returnVisitRecordData;
    private ServerSecondDetailVOData mServerSecondDetailVOData;
    /**
     * Defaults to 0, so a receiver cannot tell an explicit 0 from an unset value.
     */
    private int bespeakType = 0;
    /**
     * Starts non-null, so reading it needs no null check unless setSeePath is given null.
     */
    private String seePath = "";
    private List<OperationUnitListData> mOperationUnitListData = new ArrayList<>();
    /**
     * mOperationList, mProductList and mInstrumentList share the element type
     * OperationUnitListVoData but are three separate lists; which one a sender fills decides where
     * the receiver finds the entries.
     */
    private List<OperationUnitListVoData> mOperationList = new ArrayList<>();
    private List<OperationUnitListVoData> mProductList = new ArrayList<>();
    private List<OperationUnitListVoData> mInstrumentList = new ArrayList<>();

    /**
     * position and current are plain ints declared after their accessors; both default to 0 and
     * carry no range check.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position;
    public ServerSecondDetailVOData getmServerSecondDetailVOData() {
        return mServerSecondDetailVOData;
    }

    public void setmServerSecondDetailVOData(ServerSecondDetailVOData mServerSecondDetailVOData) {
        this.mServerSecondDetailVOData = mServerSecondDetailVOData;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    private int current;
    public List<OperationUnitListData> getmOperationUnitListData() {
        return mOperationUnitListData;
    }

    public void setmOperationUnitListData(List<OperationUnitListData> mOperationUnitListData) {
        this.mOperationUnitListData = mOperationUnitListData;
    }

    /**
     * Declared between the accessors and reached only through getCustServerItemUuid and
     * setCustServerItemUuid.
     */
    private String custServerItemUuid;

    public String getCustServerItemUuid() {
        return custServerItemUuid;
    }

    public void setCustServerItemUuid(String custServerItemUuid) {
        this.custServerItemUuid = custServerItemUuid;
    }

    public List<OperationUnitListVoData> getmProductList() {
        return mProductList;
    }

    public void setmProductList(List<OperationUnitListVoData> mProductList) {
        this.mProductList = mProductList;
    }

    public List<OperationUnitListVoData> getmInstrumentList() {
        return mInstrumentList;
    }

    public void setmInstrumentList(List<OperationUnitListVoData> mInstrumentList) {
        this.mInstrumentList = mInstrumentList;
    }

    public List<OperationUnitListVoData> getmOperationList() {
        return mOperationList;
    }

    public void setmOperationList(List<OperationUnitListVoData> mOperationList) {
        this.mOperationList = mOperationList;
    }

    /**
     * specTypeStr and specType are separate fields set independently; nothing derives one from the
     * other.
     */
    public String getSpecTypeStr() {
        return specTypeStr;
    }

    public void setSpecTypeStr(String specTypeStr) {
        this.specTypeStr = specTypeStr;
    }

    private String specTypeStr;

    public int getSpecType() {
        return specType;
    }

    public void setSpecType(int specType) {
        this.specType = specType;
    }

    private int specType;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    private int currentPage;

    /**
     * price and balance are Strings, so any number formatting or parsing is up to the sender and
     * the receiver.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String price;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    private String balance;

    public String getInStoreName() {
        return inStoreName;
    }

    public void setInStoreName(String inStoreName) {
        this.inStoreName = inStoreName;
    }

    private String inStoreName;

    public String getInStoreUuid() {
        return inStoreUuid;
    }

    public void setInStoreUuid(String inStoreUuid) {
        this.inStoreUuid = inStoreUuid;
    }

    private String inStoreUuid;

    /**
     * Named getList and setList but typed for ReduceCouponListData; the list starts empty.
     */
    public List<ReduceCouponListData> getList() {
        return list;
    }

    public void setList(List<ReduceCouponListData> list) {
        this.list = list;
    }

    private List<ReduceCouponListData> list = new ArrayList<>();

    public String getSeePath() {
        return seePath;
    }

    public void setSeePath(String seePath) {
        this.seePath = seePath;
    }

    public ReturnVisitRecordData getReturnVisitRecordData() {
        return returnVisitRecordData;
    }

    public void setReturnVisitRecordData(ReturnVisitRecordData returnVisitRecordData) {
        this.returnVisitRecordData = returnVisitRecordData;
    }

    public int getBespeakType() {
        return bespeakType;
    }

    public void setBespeakType(int bespeakType) {
        this.bespeakType = bespeakType;
    }

    /**
     * time is a String with no format enforced here.
     */
    public String getTime() {return time;}

    public void setTime(String time) {this.time = time;    }

    private String time;

    /**
     * data here is a String payload, not a structured bean, unlike the typed fields above.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    private String data;


    public AppointmentListData getAppointmentListData() {
        return appointmentListData;
    }

    /**
     * Writes the public appointmentListData field, so this setter and direct field access change
     * the same value.
     */
    public void setAppointmentListData(AppointmentListData mAppointmentListData) {
        this.appointmentListData = mAppointmentListData;
    }

    private List<ParamVOListBeanX> mParamVOListBeanX=new ArrayList<>();

    public List<ParamVOListBeanX> getmParamVOListBeanX() {
        return mParamVOListBeanX;
    }

    public void setmParamVOListBeanX(List<ParamVOListBeanX> mParamVOListBeanX) {
        this.mParamVOListBeanX = mParamVOListBeanX;
    }

    private List<CommunicationMatterData> mCommunicationMatterData = new ArrayList<>();


    public List<CommunicationMatterData> getmCommunicationMatterData() {
        return mCommunicationMatterData;
    }

    public void setmCommunicationMatterData(List<CommunicationMatterData> mCommunicationMatterData) {
        this.mCommunicationMatterData = mCommunicationMatterData;
    }

    /**
     * Holds ShoppingData, not OperationUnitListVoData, though its name differs from mOperationList
     * only by the trailing s; the two lists are independent.
     */
    private List<ShoppingData> mOperationLists = new ArrayList<>();

    public List<ShoppingData> getmOperationLists() {
        return mOperationLists;
    }

    public void setmOperationLists(List<ShoppingData> mOperationLists) {
        this.mOperationLists = mOperationLists;
    }

    public CustomerBasicInfoData getCustomerBasicInfoData() {
        return customerBasicInfoData;
    }

    public void setCustomerBasicInfoData(CustomerBasicInfoData customerBasicInfoData) {
        this.customerBasicInfoData = customerBasicInfoData;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getShoppingNum() {
        return shoppingNum;
    }

    public void setShoppingNum(int shoppingNum) {
        this.shoppingNum = shoppingNum;
    }

    /**
     * An unset code reads as 0, so a receiver that checks code sees 0 unless setCode was called.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isBooleanFlag() {
        return booleanFlag;
    }

    public void setBooleanFlag(boolean booleanFlag) {
        this.booleanFlag = booleanFlag;
    }

    /**
     * Free-form text; nothing checks that it names a real class or method.
     */
    public String getOriginClass() {
        return originClass;
    }

    public void setOriginClass(String originClass) {
        this.originClass = originClass;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
}
