/*
 * Carries one rebate points setup as a serializable bean built on BaseDomain. It holds the points
 * code and type, the member and qualification it targets, on/off flags for earning and using, the
 * usage ratio and cap, and a validity period given as a type plus a count. It also holds payment
 * and sales channel details, the tenant, the resource class, and lists of goods and user child
 * domains. Data moves in and out only through plain accessors that store and return fields as
 * given, and most fields carry a @ColumnName label naming the column in Chinese.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Description:  返利类
 */
public class MaiHeRebPointsDomain extends BaseDomain implements Serializable {

    private Integer pointsId;
    @ColumnName(value = "代码")
    private String pointsCode;
    /**
     * Holds the same "0" and "1" codes as RebConstants.UPOINTS_MARKETING and UPOINTS_CASH,
     * compared as strings.
     */
    @ColumnName(value = "类型0营销积分（用于发放）1返现（现金可消费）")
    private String upointsType;
    @ColumnName(value = "名称")
    private String upointsName;
    /**
     * memberCode and memberName are independent fields, so setting one neither fills nor checks
     * the other.
     */
    @ColumnName(value = "用户代码")
    private String memberCode;
    @ColumnName(value = "用户名称")
    private String memberName;
    @ColumnName(value = "用户资质")
    private String pointsUserqua;
    /**
     * This is a String field, while RebConstants holds the POINTSSTART_* values as Integers, so a
     * comparison needs a conversion on one side.
     */
    @ColumnName(value = "获取是否开启0开启1关闭")
    private String pointsStart;
    @ColumnName(value = "使用是否开启0开启1关闭")
    private String pointsUstart;
    /**
     * Compare BigDecimal values with compareTo, because equals also checks scale and treats 1.0
     * and 1.00 as different.
     */
    @ColumnName(value = "使用比例")
    private BigDecimal pointsRatio;
    @ColumnName(value = "上限")
    private BigDecimal pointsLimit;
    @ColumnName(value = "描述")
    private String pointsRemark;
    /**
     * Read this together with pointsDatenum, which holds the number of units of the type chosen
     * here.
     */
    @ColumnName(value = "有效期类型：0按天1按月1按年")
    private String pointsDatetype;
    @ColumnName(value = "积分统计维度按用户、按月、年")
    private String pointsDatatype;
    @ColumnName(value = "有效期数值")
    private Integer pointsDatenum;
    @ColumnName(value = "交易产品编码")
    private String ptradpdeCode;
    /**
     * The pay channel code, its classification code and name, and the channel's own name are four
     * separate fields, and no link is kept between a code and its name.
     */
    @ColumnName(value = "支付渠道编码")
    private String fchannelCode;
    @ColumnName(value = "渠道分类代码")
    private String fchannelClassifyCode;
    @ColumnName(value = "渠道分类名称")
    private String fchannelClassifyName;
    @ColumnName(value = "资金属性")
    private String fundType;
    @ColumnName(value = "支付渠道名称")
    private String fchannelName;
    @ColumnName(value = "租户ID")
    private String tenantCode;
    @ColumnName(value = "渠道代码")
    private String channelCode;
    @ColumnName(value = "渠道名称")
    private String channelName;
    @ColumnName(value = "资源类别")
    private String goodsClass;

    /**
     * The child lists start as null and are set only through their setters. The getter hands back
     * the same list, so a caller's changes show up in this object.
     */
    private List<RebPointsGoodsDomain> rebPointsGoodsDomainList;

    /**
     * Serializing this object also serializes both lists, which requires their element types and
     * list classes to be Serializable.
     */
    private List<RebPointsUsersDomain> rebPointsUsersDomainList;

    public Integer getPointsId() {
        return pointsId;
    }

    public void setPointsId(Integer pointsId) {
        this.pointsId = pointsId;
    }

    public String getPointsCode() {
        return pointsCode;
    }

    public void setPointsCode(String pointsCode) {
        this.pointsCode = pointsCode;
    }

    public String getUpointsType() {
        return upointsType;
    }

    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType;
    }

    public String getUpointsName() {
        return upointsName;
    }

    public void setUpointsName(String upointsName) {
        this.upointsName = upointsName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPointsUserqua() {
        return pointsUserqua;
    }

    public void setPointsUserqua(String pointsUserqua) {
        this.pointsUserqua = pointsUserqua;
    }

    public String getPointsStart() {
        return pointsStart;
    }

    public void setPointsStart(String pointsStart) {
        this.pointsStart = pointsStart;
    }

    public String getPointsUstart() {
        return pointsUstart;
    }

    public void setPointsUstart(String pointsUstart) {
        this.pointsUstart = pointsUstart;
    }

    public BigDecimal getPointsRatio() {
        return pointsRatio;
    }

    public void setPointsRatio(BigDecimal pointsRatio) {
        this.pointsRatio = pointsRatio;
    }

    public BigDecimal getPointsLimit() {
        return pointsLimit;
    }

    /**
     * Stores any value, including null or a negative amount; nothing here checks it against
     * pointsRatio.
     */
    public void setPointsLimit(BigDecimal pointsLimit) {
        this.pointsLimit = pointsLimit;
    }

    public String getPointsRemark() {
        return pointsRemark;
    }

    public void setPointsRemark(String pointsRemark) {
        this.pointsRemark = pointsRemark;
    }

    public String getPointsDatetype() {
        return pointsDatetype;
    }

    public void setPointsDatetype(String pointsDatetype) {
        this.pointsDatetype = pointsDatetype;
    }

    public String getPointsDatatype() {
        return pointsDatatype;
    }

    public void setPointsDatatype(String pointsDatatype) {
        this.pointsDatatype = pointsDatatype;
    }

    public Integer getPointsDatenum() {
        return pointsDatenum;
    }

    /**
     * Accepts null, zero or negative counts without any check.
     */
    public void setPointsDatenum(Integer pointsDatenum) {
        this.pointsDatenum = pointsDatenum;
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }

    public String getFchannelClassifyName() {
        return fchannelClassifyName;
    }

    public void setFchannelClassifyName(String fchannelClassifyName) {
        this.fchannelClassifyName = fchannelClassifyName;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getFchannelName() {
        return fchannelName;
    }

    public void setFchannelName(String fchannelName) {
        this.fchannelName = fchannelName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public List<RebPointsGoodsDomain> getRebPointsGoodsDomainList() {
        return rebPointsGoodsDomainList;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list, or reusing it for another
     * domain, also affect this object.
     */
    public void setRebPointsGoodsDomainList(List<RebPointsGoodsDomain> rebPointsGoodsDomainList) {
        this.rebPointsGoodsDomainList = rebPointsGoodsDomainList;
    }

    public List<RebPointsUsersDomain> getRebPointsUsersDomainList() {
        return rebPointsUsersDomainList;
    }

    /**
     * Shares the list the same way as the goods setter: the reference is kept, not copied.
     */
    public void setRebPointsUsersDomainList(List<RebPointsUsersDomain> rebPointsUsersDomainList) {
        this.rebPointsUsersDomainList = rebPointsUsersDomainList;
    }
}
