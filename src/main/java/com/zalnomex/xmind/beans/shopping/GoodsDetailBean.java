/*
 * Holds the detail data for one product as a serializable bean. Most accessors store or return
 * their field unchanged. The exceptions are getSellPrice, which picks between the activity price
 * and the sell price using isPreferential, and getPrice, which returns sellPrice. GoodsDetailModel
 * carries one instance as its data.
 */
package com.zalnomex.xmind.beans.shopping;

import com.zalnomex.xmind.beans.InfoVoData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailBean implements Serializable {
    private String details;  //商品详情
    private long downTime;  //下架时间；时间戳格式
    private int hasGift;  //是否存在赠品1存在，2不存在
    private String key;  //键
    private String name;  //名称
    private String originalPrice;  //原价，也就是平台价格
    private String preferentialPrice;//活动价格
    private String remark;  //说明
    private String rotatePicture;  //轮播图路径
    private String sellPrice;  //售价，也就是咱们的标签价格
    private String uuid;  //UUID
    private String coverPicturePath;  //封面图路径
    /**
     * Starts as an empty list, so getSowingPicturePath returns a non-null list unless null is
     * passed to the setter. The getter returns the live list, so adding to it changes this bean.
     */
    private List<String> sowingPicturePath = new ArrayList<>();  //轮播图路径列表

    /**
     * A separate flag from hasGift. Nothing here keeps the two in step, so setting one leaves the
     * other as it was.
     */
    private boolean isGift;//是否含有赠品
    private String giftName; //赠品名称
    /**
     * Read by getSellPrice. Only the value 1 switches the returned price to preferentialPrice; the
     * default 0 and the value 2 both fall back to sellPrice.
     */
    private int isPreferential; //是否是优惠品  1优惠品  2非优惠
    private List<InfoVoData> promotionInfo = new ArrayList<>();   //最大优惠力度
    private int activityType;   //0无促销 1满折 2折扣 3满减 4赠品 5砍价
    /**
     * Starts at 0, which is neither 1 nor 2, until a value is set.
     */
    private int isUseCoupon = 0;   //是否可以用优惠券  1是   2否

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

    public List<String> getSowingPicturePath() {
        return sowingPicturePath;
    }

    public void setSowingPicturePath(List<String> sowingPicturePath) {
        this.sowingPicturePath = sowingPicturePath;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    /**
     * This pair and getCoverPicturePath/setCoverPicturePath read and write the same
     * coverPicturePath field, so a value set through either pair is seen by both.
     */
    public String getCoverPicture() {
        return coverPicturePath;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicturePath = coverPicture;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public long getDownTime() {
        return downTime;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public int getHasGift() {
        return hasGift;
    }

    public void setHasGift(int hasGift) {
        this.hasGift = hasGift;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRotatePicture() {
        return rotatePicture;
    }

    public void setRotatePicture(String rotatePicture) {
        this.rotatePicture = rotatePicture;
    }

    /**
     * Returns the stored sellPrice directly, without the isPreferential check that getSellPrice
     * applies.
     */
    public String getPrice() {
        return sellPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String price;

    /**
     * With isPreferential 1, preferentialPrice "9.9" and sellPrice "12", this returns "9.9". With
     * isPreferential 0 or 2 it returns "12". So the value passed to setSellPrice is not always
     * what comes back.
     */
    public String getSellPrice() {
        return isPreferential == 1 ? preferentialPrice : sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(String preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public int getIsPreferential() {
        return isPreferential;
    }

    public void setIsPreferential(int isPreferential) {
        this.isPreferential = isPreferential;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getCoverPicturePath() {
        return coverPicturePath;
    }

    public void setCoverPicturePath(String coverPicturePath) {
        this.coverPicturePath = coverPicturePath;
    }

    public boolean isGift() {
        return isGift;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }
}
