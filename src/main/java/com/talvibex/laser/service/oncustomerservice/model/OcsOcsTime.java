/*
 * Holds one OcsOcsTime record as plain mutable state: scalar fields, each with a javadoc naming a
 * database column, plus two lists and one single OcsOcsTimeSc reference that travel with it.
 * Values enter only through setters. Every String setter trims surrounding whitespace and passes
 * null through unchanged, while the Integer, Date and association setters store the argument as
 * given. Getters return the stored value or reference directly with no default, so an unset field
 * reads as null, and toString renders the scalar fields only.
 */
package com.talvibex.laser.service.oncustomerservice.model;

import java.util.Date;
import java.util.List;

/**
 * Only toString is overridden, so equals and hashCode stay those of Object: two instances with
 * identical field values are not equal, and sets or map keys holding them compare by identity.
 */
public class OcsOcsTime {
    /**
     * 模型Id
     *
     * db_column: ocstime_id
     */  
	private Integer ocstimeId;

    /**
     * 模型编号
     *
     * db_column: ocstime_code
     */  
	private String ocstimeCode;

    /**
     * 卖方用户编码
     *
     * db_column: member_code
     */  
	private String memberCode;

    /**
     * 卖方用户名
     *
     * db_column: member_name
     */  
	private String memberName;

    /**
     * 买方用户编码
     *
     * db_column: member_bcode
     */  
	private String memberBcode;

    /**
     * 买方用户名
     *
     * db_column: member_bname
     */  
	private String memberBname;

    /**
     * 渠道编码
     *
     * db_column: channel_code
     */  
	private String channelCode;

    /**
     * 渠道名称
     *
     * db_column: channel_name
     */  
	private String channelName;

    /**
     * 模型备注
     *
     * db_column: ocstime_remark
     */  
	private String ocstimeRemark;

    /**
     * 接单排序
     *
     * db_column: channel_sort
     */  
	private String channelSort;

    /**
     * 排序开始时间
     *
     * db_column: channel_startt
     */  
	private String channelStartt;

    /**
     * 排序结束时间
     *
     * db_column: channel_endt
     */  
	private String channelEndt;

    /**
     * 服务人员编码
     *
     * db_column: user_code
     */  
	private String userCode;

    /**
     * 服务人员名称
     *
     * db_column: user_name
     */  
	private String userName;

    /**
     * 单日接单量
     *
     * db_column: ocstime_sddate
     */  
	private String ocstimeSddate;

    /**
     * 接单结算比例
     *
     * db_column: ocstime_scope
     */  
	private String ocstimeScope;

    /**
     * 创建时间
     *
     * db_column: gmt_create
     */  
	private Date gmtCreate;

    /**
     * 修改时间
     *
     * db_column: gmt_modified
     */  
	private Date gmtModified;

    /**
     * 生效时间
     *
     * db_column: gmt_use
     */  
	private Date gmtUse;

    /**
     * 失效时间
     *
     * db_column: gmt_vaild
     */  
	private Date gmtVaild;

    /**
     * 模型备注
     *
     * db_column: memo
     */  
	private String memo;

    /**
     * 数据状态
     *
     * db_column: data_state
     */  
	private Integer dataState;

    /**
     * 应用ID
     *
     * db_column: appmanage_icode
     */  
	private String appmanageIcode;

    /**
     * 租户ID
     *
     * db_column: tenant_code
     */  
	private String tenantCode;

    /**
     * Holds whatever list of OcsOcsTimeIt items the caller passes. Nothing in this class fills it,
     * removes duplicates, or checks that each item's ocstimeId or ocstimeCode matches this
     * record's.
     */
    private List<OcsOcsTimeIt> ocsOcsTimeIts;

    /**
     * This list and the single ocsOcsTimeSc field are independent: setting one never reads or
     * updates the other, so code that expects them to agree must set both.
     */
    private List<OcsOcsTimeSc> ocsOcsTimeScs;

    /**
     * Stays null until setOcsOcsTimeSc is called; nothing derives it from the ocsOcsTimeScs list.
     */
    private OcsOcsTimeSc ocsOcsTimeSc;

    public OcsOcsTimeSc getOcsOcsTimeSc() {
        return ocsOcsTimeSc;
    }

    public void setOcsOcsTimeSc(OcsOcsTimeSc ocsOcsTimeSc) {
        this.ocsOcsTimeSc = ocsOcsTimeSc;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from the result
     * changes this record's contents; it is null if no list was ever set.
     */
    public List<OcsOcsTimeIt> getOcsOcsTimeIts() {
        return ocsOcsTimeIts;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too; passing null clears the association.
     */
    public void setOcsOcsTimeIts(List<OcsOcsTimeIt> ocsOcsTimeIts) {
        this.ocsOcsTimeIts = ocsOcsTimeIts;
    }

    public List<OcsOcsTimeSc> getOcsOcsTimeScs() {
        return ocsOcsTimeScs;
    }

    public void setOcsOcsTimeScs(List<OcsOcsTimeSc> ocsOcsTimeScs) {
        this.ocsOcsTimeScs = ocsOcsTimeScs;
    }

    public Integer getOcstimeId() {
        return ocstimeId;
    }

    public void setOcstimeId(Integer ocstimeId) {
        this.ocstimeId = ocstimeId;
    }

    public String getOcstimeCode() {
        return ocstimeCode;
    }

    public void setOcstimeCode(String ocstimeCode) {
        // Trimming happens on write. setOcstimeCode("  A01 ") stores "A01", a whitespace-only
        // argument becomes an empty string rather than null, and null stays null. The other String
        // setters below follow the same rule.
        this.ocstimeCode = ocstimeCode == null ? null : ocstimeCode.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode == null ? null : memberBcode.trim();
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname == null ? null : memberBname.trim();
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    public String getOcstimeRemark() {
        return ocstimeRemark;
    }

    public void setOcstimeRemark(String ocstimeRemark) {
        this.ocstimeRemark = ocstimeRemark == null ? null : ocstimeRemark.trim();
    }

    public String getChannelSort() {
        return channelSort;
    }

    public void setChannelSort(String channelSort) {
        // channelSort is stored as a string, so whether it holds a number is not checked here; "
        // 10 " is simply stored as "10".
        this.channelSort = channelSort == null ? null : channelSort.trim();
    }

    public String getChannelStartt() {
        return channelStartt;
    }

    public void setChannelStartt(String channelStartt) {
        // The start and end values are plain strings with no parsing, and nothing checks that the
        // start comes before the end; only outer whitespace is removed.
        this.channelStartt = channelStartt == null ? null : channelStartt.trim();
    }

    public String getChannelEndt() {
        return channelEndt;
    }

    public void setChannelEndt(String channelEndt) {
        this.channelEndt = channelEndt == null ? null : channelEndt.trim();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode == null ? null : userCode.trim();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? null : userName.trim();
    }

    public String getOcstimeSddate() {
        return ocstimeSddate;
    }

    public void setOcstimeSddate(String ocstimeSddate) {
        // ocstimeSddate and ocstimeScope are text as well, so a non-numeric value is accepted and
        // stored after trimming.
        this.ocstimeSddate = ocstimeSddate == null ? null : ocstimeSddate.trim();
    }

    public String getOcstimeScope() {
        return ocstimeScope;
    }

    public void setOcstimeScope(String ocstimeScope) {
        this.ocstimeScope = ocstimeScope == null ? null : ocstimeScope.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * The Date object is stored without copying, so mutating it later through the caller's
     * reference changes what this record holds.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Date getGmtUse() {
        return gmtUse;
    }

    public void setGmtUse(Date gmtUse) {
        this.gmtUse = gmtUse;
    }

    public Date getGmtVaild() {
        return gmtVaild;
    }

    public void setGmtVaild(Date gmtVaild) {
        this.gmtVaild = gmtVaild;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Any Integer, null included, is accepted; no range of states is enforced.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    /**
     * Lists every scalar field in declaration order. The two lists and the single ocsOcsTimeSc are
     * left out, so printing a record never walks its associated objects.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while Integer and Date fields are not. A
        // null String therefore prints as 'null' and a null Date as null, and a non-null Date uses
        // Date's default toString text.
        return "OcsOcsTime{" +
                "ocstimeId=" + ocstimeId +
                ", ocstimeCode='" + ocstimeCode + '\'' +
                ", memberCode='" + memberCode + '\'' +
                ", memberName='" + memberName + '\'' +
                ", memberBcode='" + memberBcode + '\'' +
                ", memberBname='" + memberBname + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", channelName='" + channelName + '\'' +
                ", ocstimeRemark='" + ocstimeRemark + '\'' +
                ", channelSort='" + channelSort + '\'' +
                ", channelStartt='" + channelStartt + '\'' +
                ", channelEndt='" + channelEndt + '\'' +
                ", userCode='" + userCode + '\'' +
                ", userName='" + userName + '\'' +
                ", ocstimeSddate='" + ocstimeSddate + '\'' +
                ", ocstimeScope='" + ocstimeScope + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtModified=" + gmtModified +
                ", gmtUse=" + gmtUse +
                ", gmtVaild=" + gmtVaild +
                ", memo='" + memo + '\'' +
                ", dataState=" + dataState +
                ", appmanageIcode='" + appmanageIcode + '\'' +
                ", tenantCode='" + tenantCode + '\'' +
                '}';
    }
}
