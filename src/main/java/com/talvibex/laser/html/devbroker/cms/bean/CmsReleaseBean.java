/*
 * Form bean bound from the advertisement release request; CmsReleaseCon.startRelease copies each
 * field onto a CmsAdvertiseDomain before saving.
 */
package com.talvibex.laser.html.devbroker.cms.bean;

public class CmsReleaseBean {

    /**
     * Generated by the add page; startRelease uses it both as the advertisement code and as the
     * relation code of the uploaded image.
     */
    private String relationCode;// 关联编号

    /**
     * Copied to both advertisePath and advertisePathNow of the saved advertisement.
     */
    private String advertisePath;// 广告内容

    private String advertisePlace;// 广告位置

    private String advertiseName;//广告名称

    private String memberName;//联系人

    private String memberPhone;//联系电话

    private String advertiseLable;//标签
    /**
     * Stored as the advertisement's advertiseBillno, which the list and details pages later
     * resolve back to an area name.
     */
    private String areaCode;//发布地区码



    private String advertiseRemark;// 备注

    private Integer advertiseType;//广告类型,1图片类型，2链接跳转类型，3文本类型

    /**
     * Copied unchanged to the saved advertisement; the list page asks for billnos with billnoType
     * "1" when building its area filter.
     */
    private Integer billnoType;

    public String getAdvertiseName() {
        return advertiseName;
    }


    public void setAdvertiseName(String advertiseName) {
        this.advertiseName = advertiseName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getAdvertiseLable() {
        return advertiseLable;
    }

    public void setAdvertiseLable(String advertiseLable) {
        this.advertiseLable = advertiseLable;
    }


    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAdvertiseRemark() {
        return advertiseRemark;
    }


    public void setAdvertiseRemark(String advertiseRemark) {
        this.advertiseRemark = advertiseRemark;
    }

    public Integer getAdvertiseType() {
        return advertiseType;
    }

    public void setAdvertiseType(Integer advertiseType) {
        this.advertiseType = advertiseType;
    }


    public String getRelationCode() {
        return relationCode;
    }

    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }

    public String getAdvertisePath() {
        return advertisePath;
    }

    public void setAdvertisePath(String advertisePath) {
        this.advertisePath = advertisePath;
    }

    public String getAdvertisePlace() {
        return advertisePlace;
    }

    public void setAdvertisePlace(String advertisePlace) {
        this.advertisePlace = advertisePlace;
    }

    public Integer getBillnoType() {
        return billnoType;
    }

    public void setBillnoType(Integer billnoType) {
        this.billnoType = billnoType;
    }
}
