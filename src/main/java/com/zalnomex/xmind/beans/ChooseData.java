/*
 * Serializable choice item carrying identifiers (uuid, id, name, title, seePath), card purchase
 * details (service item uuid, spec type and name, buying store name and uuid) and a few state
 * values: unitType, bespeakType, isOpen and num. getSpecTypeString is the only method that derives
 * anything, turning the int setSpecType into a display label. Every other accessor reads or writes
 * its field directly.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class ChooseData implements Serializable {
    private String seePath;
    /**
     * unitType starts at 1 rather than 0, so a freshly built item already carries that value.
     */
    private int unitType=1;


    public String getSeePath() {
        return seePath;
    }

    public void setSeePath(String seePath) {
        this.seePath = seePath;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    private String uuid="";
    private String name="";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String custServerItemUuid;//服务项目uuid（客户购买储值卡的项目uuid）
    private String specTypeName;
    private String time;


        /**
         * setSpecType starts at 0, which matches no case in getSpecTypeString, so a new item's
         * label is an empty string.
         */
        private int setSpecType = 0; //开卡方式，1次卡2月卡3季卡4半年卡5年卡
    public String getCustServerItemUuid() {
        return custServerItemUuid;
    }

    public void setCustServerItemUuid(String custServerItemUuid) {
        this.custServerItemUuid = custServerItemUuid;
    }

    public String getSpecTypeName() {
        return specTypeName;
    }

    public void setSpecTypeName(String specTypeName) {
        this.specTypeName = specTypeName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getSetSpecType() {
        return setSpecType;
    }

    public void setSetSpecType(int setSpecType) {
        this.setSpecType = setSpecType;
    }

    public String getInStoreName() {
        return inStoreName;
    }

    public void setInStoreName(String inStoreName) {
        this.inStoreName = inStoreName;
    }

    public String getInStoreUuid() {
        return inStoreUuid;
    }

    public void setInStoreUuid(String inStoreUuid) {
        this.inStoreUuid = inStoreUuid;
    }

    private String inStoreName;//	购买储值卡的机构名称
    private String inStoreUuid;//	购买储值卡的机构uuid

    public int getBespeakType() {
        return bespeakType;
    }

    public void setBespeakType(int bespeakType) {
        this.bespeakType = bespeakType;
    }

    /**
     * bespeakType is an int defaulting to 0, whereas AppointmentListData stores its bespeakType as
     * the String "1".
     */
    private int bespeakType = 0;

    private boolean isOpen = false;


    /**
     * The accessors are isOpen and setOpen, so bean tools see this property as "open".
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * num starts at -1 rather than 0, so an item whose setter was never called reads -1.
     */
    private int num = -1;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * title and id start as empty strings, so their getters return non-null until a setter stores
     * null.
     */
    private String title = "";
    private String id = "";


    /**
     * Switches on setSpecType and returns the label for values 1 to 5; for example 2 gives "月卡"
     * and 5 gives "年卡". Any other value, including the default 0, leaves minStr unchanged and
     * returns an empty string.
     */
    public String getSpecTypeString() {
        //开卡方式，1次卡2月卡3季卡4半年卡5年卡
        String minStr = "";
        switch (setSpecType) {
            case 1:
                minStr = "单次";
                break;
            case 2:
                minStr = "月卡";
                break;
            case 3:
                minStr = "季卡";
                break;
            case 4:
                minStr = "半年卡";
                break;
            case 5:
                minStr = "年卡";
                break;
        }
        return minStr;
    }
}
