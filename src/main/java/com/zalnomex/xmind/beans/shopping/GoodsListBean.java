/*
 * Holds one product entry for a list, with the product fields plus a selection flag and a purchase
 * quantity that a list screen can change. Accessors store or return their field unchanged, except
 * getSellPrice, which chooses the activity price or the sell price by isPreferential. toString
 * gives a readable dump of most fields.
 */
package com.zalnomex.xmind.beans.shopping;

import com.zalnomex.xmind.beans.InfoVoData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsListBean implements Serializable {
    private String details;  //商品详情
    private long downTime;  //下架时间；时间戳格式
    /**
     * This is a String here, unlike the int in GoodsDetailBean, so checks for the values 1 and 2
     * must compare text.
     */
    private String hasGift;  //是否存在赠品1存在，2不存在
    private String key;  //键
    private String name;  //名称
    private String originalPrice;  //原价，也就是平台价格
    private String remark;  //说明
    private String rotatePicture;  //轮播图路径
    /**
     * A single String kept apart from rotatePicture; nothing here splits it into separate paths.
     */
    private String rotatePictureList;  //轮播图路径
    private String sellPrice;  //售价，也就是咱们的标签价格
    private String uuid;  //UUID
    private String preferentialPrice;//活动价格
    private String coverPicturePath;  //封面图路径
    private int activityType = 0;   //0无促销 1满折 2折扣 3满减 4赠品 5砍价
    private int productType;   //1无类别 2食品类 3普通类
    private List<InfoVoData> promotionInfo = new ArrayList<>();   //最大优惠力度
    /**
     * Starts at 1 here, whereas GoodsDetailBean starts at 0.
     */
    private int isUseCoupon = 1;   //是否可以用优惠券  1是   2否
    /**
     * The default 0 is treated as non-preferential by getSellPrice, which only switches on 1.
     */
    private int isPreferential = 0;   //是否是优惠品  1优惠品  2非优惠
    /**
     * select starts false and goodNum starts at 0. Both change only through their setters.
     */
    private boolean select = false;  //是否点击
    private int goodNum = 0;//购买数量

    public List<InfoVoData> getPromotionInfo() {
        return promotionInfo;
    }

    public void setPromotionInfo(List<InfoVoData> promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public int getIsUseCoupon() {
        return isUseCoupon;
    }

    public void setIsUseCoupon(int isUseCoupon) {
        this.isUseCoupon = isUseCoupon;
    }

    public int getIsPreferential() {
        return isPreferential;
    }

    public void setIsPreferential(int isPreferential) {
        this.isPreferential = isPreferential;
    }

    public String getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(String preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads and writes coverPicturePath; this class has no separate getCoverPicturePath pair.
     */
    public String getCoverPicture() {
        return coverPicturePath;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicturePath = coverPicture;
    }

    public String getRotatePicture() {
        return rotatePicture;
    }

    public void setRotatePicture(String rotatePicture) {
        this.rotatePicture = rotatePicture;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Example: with isPreferential 1, preferentialPrice "9.9" and sellPrice "12", this returns
     * "9.9". With the default 0 it returns "12".
     */
    public String getSellPrice() {
        return getIsPreferential() == 1 ? preferentialPrice : sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getHasGift() {
        return hasGift;
    }

    public void setHasGift(String hasGift) {
        this.hasGift = hasGift;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getDownTime() {
        return downTime;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getRotatePictureList() {
        return rotatePictureList;
    }

    public void setRotatePictureList(String rotatePictureList) {
        this.rotatePictureList = rotatePictureList;
    }

    /**
     * Prints the raw sellPrice field, not the value getSellPrice picks. preferentialPrice,
     * isPreferential, productType, isUseCoupon and promotionInfo do not appear in the output.
     */
    @Override
    public String toString() {
        return "GoodsListBean{" +
                "select=" + select +
                ", goodNum=" + goodNum +
                ", uuid='" + uuid + '\'' +
                ", name='" + name + '\'' +
                ", coverPicture='" + coverPicturePath + '\'' +
                ", rotatePicture='" + rotatePicture + '\'' +
                ", originalPrice=" + originalPrice +
                ", sellPrice=" + sellPrice +
                ", remark='" + remark + '\'' +
                ", activityType=" + activityType +
                ", hasGift='" + hasGift + '\'' +
                ", key='" + key + '\'' +
                ", downTime='" + downTime + '\'' +
                ", details='" + details + '\'' +
                ", rotatePictureList='" + rotatePictureList + '\'' +
                '}';
    }
}
