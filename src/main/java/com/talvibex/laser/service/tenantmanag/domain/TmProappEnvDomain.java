/*
 * Holds one product application environment record as a mutable, serializable set of fields, each
 * with a plain getter and setter and no other logic. Callers fill an object through the setters in
 * any order. Nothing is validated, defaulted or derived, so every instance field starts as null
 * until it is set. Most fields carry a @ColumnName label string. Codes such as the sort, type and
 * opening mode are kept as String rather than as numbers or enums, so callers compare them as
 * text.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * Extends BaseDomain and implements Serializable directly, and none of the instance fields
 * declared here is transient, so all of them are written when the object is serialized.
 */
public class TmProappEnvDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization identifier; an object serialized under a different value for this class
     * fails to read back with an InvalidClassException.
     */
    private static final long serialVersionUID = 4762140034563032488L;


    /**
     * Numeric key with no label; as an Integer it stays null until set, so callers that unbox it
     * to int must check for null first.
     */
    private Integer proappEnvId;
	
    @ColumnName("代码")
	private String proappEnvCode;
    
    @ColumnName("产品代码")
    private String proappCode;
    
    /**
     * The label lists the categories 0, 1 and 2, but the field is a String, so checks must compare
     * text such as "1" rather than numbers.
     */
    @ColumnName("分类0运营1中台2前台")
    private String proappSort;
    
    @ColumnName("类型")
    private String proappEnvType;
    
    @ColumnName("应用名称")
    private String proappEnvName;
    
    @ColumnName("APP描述第三方对接时用到")
    private String proappEnvDes;
    
    @ColumnName("渠道代码")
    private String channelCode;
    
    @ColumnName("context")
    private String proappEnvContext;
    
    @ColumnName("主域名")
    private String proappEnvDomain;
    
    @ColumnName("域名1")
    private String proappEnvDomain1;
    
    @ColumnName("域名2")
    private String proappEnvDomain2;
    
    @ColumnName("logo")
    private String proappEnvLogo;
    
    /**
     * proappEnvIndex, proappEnvFoot and proappEnvIndexr carry no label, unlike the neighbouring
     * proappEnvIndexc.
     */
    private String proappEnvIndex;
    
    private String proappEnvFoot;
    
    @ColumnName("首页compent")
    private String proappEnvIndexc;
    
    private String proappEnvIndexr;
    
    @ColumnName("显示样式")   
    private String proappEnvLayout;
    
    @ColumnName("主题色调")
    private String proappEnvTheme;
    
    @ColumnName("应用图标")
    private String proappEnvIconUrl;
    
    @ColumnName("最新版本号")
    private String proappEnvNewver;
    
    @ColumnName("安全版本号")
    private String proappEnvVer;
    
    @ColumnName("语言包zh,ch")
    private String proappEnvInter;
    
    /**
     * The label names opening modes 1, 2 and 3; as with proappSort, the code is held as a String
     * and no setter checks that it is one of those values.
     */
    @ColumnName("应用开通方式（1.直接分配,2.免费开通,3.付费）")
    private String proappEnvOpentype;
    
    /**
     * Held as an Integer, so an unset order is null rather than 0, and sorting environments by it
     * must handle null.
     */
    @ColumnName("顺序")
    private Integer proappEnvOrder;
    
    @ColumnName("应用描述")
    private String proappRemark;
    
    @ColumnName("租户ID")
    private String tenantCode;
    
    @ColumnName("应用开通配置")
    private String proappEnvOpenconf;
    
    /**
     * Held as a mutable java.util.Date reference; see setProappEnvEdate for how it is shared.
     */
    @ColumnName("有效时间")
    private Date proappEnvEdate;
    
    @ColumnName("公钥")
    private String proappEnvPublic;
    
    @ColumnName("加密信息")
    private String proappEnvSign;
    
    @ColumnName("验证码")
    private String proappEnvPubliccode;
    
    @ColumnName("APPCODE")
    private String appmanageIcode;

	/**
	 * goodsClass and the four member fields are only stored and returned, and nothing ties
	 * memberCode to memberName or memberMcode to memberMname, so callers must set each pair
	 * together.
	 */
	@ColumnName("资源类别")
	private String goodsClass;

	@ColumnName("发布会员代码")
	private String memberCode;

	@ColumnName("发布会员名称")
	private String memberName;

	@ColumnName("所属代码")
	private String memberMcode;

	@ColumnName("所属名称")
	private String memberMname;

	public Date getProappEnvEdate() {
		return proappEnvEdate;
	}

	/**
	 * Stores the caller's Date object itself, not a copy, so later changes to that Date show
	 * through getProappEnvEdate, which hands out the same object.
	 */
	public void setProappEnvEdate(Date proappEnvEdate) {
		this.proappEnvEdate = proappEnvEdate;
	}

	public String getProappEnvPublic() {
		return proappEnvPublic;
	}

	public void setProappEnvPublic(String proappEnvPublic) {
		this.proappEnvPublic = proappEnvPublic;
	}

	public String getProappEnvSign() {
		return proappEnvSign;
	}

	public void setProappEnvSign(String proappEnvSign) {
		this.proappEnvSign = proappEnvSign;
	}

	public String getProappEnvPubliccode() {
		return proappEnvPubliccode;
	}

	public void setProappEnvPubliccode(String proappEnvPubliccode) {
		this.proappEnvPubliccode = proappEnvPubliccode;
	}

	public Integer getProappEnvId() {
		return proappEnvId;
	}

	public void setProappEnvId(Integer proappEnvId) {
		this.proappEnvId = proappEnvId;
	}

	public String getProappEnvCode() {
		return proappEnvCode;
	}

	public void setProappEnvCode(String proappEnvCode) {
		this.proappEnvCode = proappEnvCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getProappSort() {
		return proappSort;
	}

	public void setProappSort(String proappSort) {
		this.proappSort = proappSort;
	}

	public String getProappEnvType() {
		return proappEnvType;
	}

	public void setProappEnvType(String proappEnvType) {
		this.proappEnvType = proappEnvType;
	}

	public String getProappEnvName() {
		return proappEnvName;
	}

	public void setProappEnvName(String proappEnvName) {
		this.proappEnvName = proappEnvName;
	}

	public String getProappEnvDes() {
		return proappEnvDes;
	}

	public void setProappEnvDes(String proappEnvDes) {
		this.proappEnvDes = proappEnvDes;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getProappEnvContext() {
		return proappEnvContext;
	}

	public void setProappEnvContext(String proappEnvContext) {
		this.proappEnvContext = proappEnvContext;
	}

	public String getProappEnvDomain() {
		return proappEnvDomain;
	}

	public void setProappEnvDomain(String proappEnvDomain) {
		this.proappEnvDomain = proappEnvDomain;
	}

	public String getProappEnvDomain1() {
		return proappEnvDomain1;
	}

	public void setProappEnvDomain1(String proappEnvDomain1) {
		this.proappEnvDomain1 = proappEnvDomain1;
	}

	public String getProappEnvDomain2() {
		return proappEnvDomain2;
	}

	public void setProappEnvDomain2(String proappEnvDomain2) {
		this.proappEnvDomain2 = proappEnvDomain2;
	}

	public String getProappEnvLogo() {
		return proappEnvLogo;
	}

	public void setProappEnvLogo(String proappEnvLogo) {
		this.proappEnvLogo = proappEnvLogo;
	}

	public String getProappEnvIndex() {
		return proappEnvIndex;
	}

	public void setProappEnvIndex(String proappEnvIndex) {
		this.proappEnvIndex = proappEnvIndex;
	}

	public String getProappEnvFoot() {
		return proappEnvFoot;
	}

	public void setProappEnvFoot(String proappEnvFoot) {
		this.proappEnvFoot = proappEnvFoot;
	}

	public String getProappEnvIndexc() {
		return proappEnvIndexc;
	}

	public void setProappEnvIndexc(String proappEnvIndexc) {
		this.proappEnvIndexc = proappEnvIndexc;
	}

	public String getProappEnvIndexr() {
		return proappEnvIndexr;
	}

	public void setProappEnvIndexr(String proappEnvIndexr) {
		this.proappEnvIndexr = proappEnvIndexr;
	}

	public String getProappEnvLayout() {
		return proappEnvLayout;
	}

	public void setProappEnvLayout(String proappEnvLayout) {
		this.proappEnvLayout = proappEnvLayout;
	}

	public String getProappEnvTheme() {
		return proappEnvTheme;
	}

	public void setProappEnvTheme(String proappEnvTheme) {
		this.proappEnvTheme = proappEnvTheme;
	}

	public String getProappEnvIconUrl() {
		return proappEnvIconUrl;
	}

	public void setProappEnvIconUrl(String proappEnvIconUrl) {
		this.proappEnvIconUrl = proappEnvIconUrl;
	}

	public String getProappEnvNewver() {
		return proappEnvNewver;
	}

	public void setProappEnvNewver(String proappEnvNewver) {
		this.proappEnvNewver = proappEnvNewver;
	}

	public String getProappEnvVer() {
		return proappEnvVer;
	}

	public void setProappEnvVer(String proappEnvVer) {
		this.proappEnvVer = proappEnvVer;
	}

	public String getProappEnvOpentype() {
		return proappEnvOpentype;
	}

	public void setProappEnvOpentype(String proappEnvOpentype) {
		this.proappEnvOpentype = proappEnvOpentype;
	}

	/**
	 * Returns null when no order was set; auto-unboxing that result into an int throws a
	 * NullPointerException.
	 */
	public Integer getProappEnvOrder() {
		return proappEnvOrder;
	}

	public void setProappEnvOrder(Integer proappEnvOrder) {
		this.proappEnvOrder = proappEnvOrder;
	}

	public String getProappRemark() {
		return proappRemark;
	}

	public void setProappRemark(String proappRemark) {
		this.proappRemark = proappRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Plain assignment: there is no check that the tenant code is non-empty or agrees with any
	 * other field.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getProappEnvOpenconf() {
		return proappEnvOpenconf;
	}

	public void setProappEnvOpenconf(String proappEnvOpenconf) {
		this.proappEnvOpenconf = proappEnvOpenconf;
	}

	public String getProappEnvInter() {
		return proappEnvInter;
	}

	public void setProappEnvInter(String proappEnvInter) {
		this.proappEnvInter = proappEnvInter;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	/**
	 * Set independently of proappCode and proappEnvCode; nothing here keeps these codes consistent
	 * with each other.
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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
}
