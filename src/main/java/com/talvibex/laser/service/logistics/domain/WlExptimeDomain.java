/*
 * Carries one send-time configuration record as a serializable bean: an Integer id and twenty
 * String fields. They hold codes and names, type flags, day selection, time values, a remark, a
 * URL, a goods class, member, property-rights user and channel codes, an app code and a tenant.
 * Each of these fields has a plain getter and setter that stores and returns the value as given,
 * with no check or conversion. Any string, including null or empty, is therefore kept.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class WlExptimeDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed stream version id; a serialized instance reads back only into a class with this same
	 * value.
	 */
	private static final long serialVersionUID = -9030076659809163324L;


    @ColumnName("自增列")
    private Integer exptimeId;

    @ColumnName("代码")
    private String exptimeCode;

    @ColumnName("名称")
    private String exptimeName;

    /**
     * Per its label, "0" means express and "1" means logistics. Because the field is a String, a
     * check must be written as "1".equals(getExptimeType()); comparing it with the Integer 1 never
     * matches.
     */
    @ColumnName("类型0快递1物流")
    private String exptimeType;

    /**
     * Per its label, "0" means general, "1" by day, "2" by week and "3" by month.
     */
    @ColumnName("类型0通用1按天2按周3按月")
    private String exptimeDtype;

    /**
     * The label says weekday numbers 1 to 5 stand for Monday to Friday. The field is a single
     * String, so nothing here fixes how several days are joined.
     */
    @ColumnName("周：这里周几1-5表示周一到周五")
    private String exptimeDvalue;

    /**
     * exptimeTime and exptimeTime1 carry the same advance-time label, so only their names tell
     * them apart. Each has its own getter and setter.
     */
    @ColumnName("提前时间")
    private String exptimeTime;

    @ColumnName("提前时间")
    private String exptimeTime1;

    /**
     * This is the delivery start time per its label. It is held as text, so this class does not
     * check its order against exptimeValueend.
     */
    @ColumnName("配送开始时间")
    private String exptimeValuestart;

    @ColumnName("配送开始时间")
    private String exptimeValueend;

    @ColumnName("备注")
    private String exptimeRemark;

    @ColumnName("会员代码")
    private String memberCode;

    @ColumnName("会员名称")
    private String memberName;

    @ColumnName("url")
    private String exptimeUrl;

    @ColumnName("资源类别")
    private String goodsClass;

    /**
     * This field is distinct from memberCode: the label marks it as the property-rights user code,
     * paired with memberMname.
     */
    @ColumnName("物权用户代码")
    private String memberMcode;

    @ColumnName("物权用户名称")
    private String memberMname;

    @ColumnName("分销渠道代码")
    private String channelCode;

    @ColumnName("分销渠道名称")
    private String channelName;

    /**
     * Like the other fields, the app code and tenant code are free text. Nothing in this class
     * fills in a default for either.
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("租户ID")
    private String tenantCode;


    public Integer getExptimeId() {
        return exptimeId;
    }

    public void setExptimeId(Integer exptimeId) {
        this.exptimeId = exptimeId;
    }

    public String getExptimeCode() {
        return exptimeCode;
    }

    public void setExptimeCode(String exptimeCode) {
        this.exptimeCode = exptimeCode;
    }

    public String getExptimeName() {
        return exptimeName;
    }

    public void setExptimeName(String exptimeName) {
        this.exptimeName = exptimeName;
    }

    public String getExptimeType() {
        return exptimeType;
    }

    public void setExptimeType(String exptimeType) {
        this.exptimeType = exptimeType;
    }

    public String getExptimeDtype() {
        return exptimeDtype;
    }

    public void setExptimeDtype(String exptimeDtype) {
        this.exptimeDtype = exptimeDtype;
    }

    public String getExptimeDvalue() {
        return exptimeDvalue;
    }

    public void setExptimeDvalue(String exptimeDvalue) {
        this.exptimeDvalue = exptimeDvalue;
    }

    public String getExptimeTime() {
        return exptimeTime;
    }

    public void setExptimeTime(String exptimeTime) {
        this.exptimeTime = exptimeTime;
    }

    public String getExptimeTime1() {
        return exptimeTime1;
    }

    public void setExptimeTime1(String exptimeTime1) {
        this.exptimeTime1 = exptimeTime1;
    }

    public String getExptimeValuestart() {
        return exptimeValuestart;
    }

    public void setExptimeValuestart(String exptimeValuestart) {
        this.exptimeValuestart = exptimeValuestart;
    }

    public String getExptimeValueend() {
        return exptimeValueend;
    }

    public void setExptimeValueend(String exptimeValueend) {
        this.exptimeValueend = exptimeValueend;
    }

    public String getExptimeRemark() {
        return exptimeRemark;
    }

    public void setExptimeRemark(String exptimeRemark) {
        this.exptimeRemark = exptimeRemark;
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

    public String getExptimeUrl() {
        return exptimeUrl;
    }

    public void setExptimeUrl(String exptimeUrl) {
        this.exptimeUrl = exptimeUrl;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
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

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
