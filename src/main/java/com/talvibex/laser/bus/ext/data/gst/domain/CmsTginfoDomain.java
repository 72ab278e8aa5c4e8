/*
 * Holds one record of site and branding settings as a serializable bean on top of BaseDomain:
 * identity codes, status and type numbers, names, domain URLs, logo and image paths, keyword,
 * footer, description and scope texts, plus tenant and member codes. Each field carries a
 * @ColumnName label and is reached through a plain getter and setter that store and return the
 * value unchanged, with no trimming, null defaults or range checks. Nothing in the class ties one
 * field to another, so any combination of values, including all nulls, is accepted.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * Every field declared here is non-transient, so each of them is written when an instance is
 * serialized.
 */
public class CmsTginfoDomain  extends BaseDomain implements Serializable  { 
	/**
	 * A fixed serialVersionUID lets serialized instances be read back after recompiling; changing
	 * this number makes previously serialized data fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -2873230542021740616L;
	/**
	 * Leaves every field null, and keeps a public no-argument constructor available even if other
	 * constructors are added.
	 */
	public CmsTginfoDomain(){} 
	

	/**主键*/
	@ColumnName("主键")
	private Integer tginfoId;
	/**代码*/
	@ColumnName("代码")
	private String tginfoCode;
	/**appcode*/
	@ColumnName("appcode")
	private String appmanageIcode;
	/**状态*/
	@ColumnName("业务状态")
	private Integer dataOpbillstate;
	/**模板代码*/
	@ColumnName("模板代码")
	private String mmodelCode;
	/**WAP(手机),WEB(PC)*/
	@ColumnName("WAP(手机),WEB(PC)")
	private String oauthEnvCode;
	/**
	 * channelCode has no doc comment, and its accessors sit among the field declarations instead
	 * of with the other accessors below.
	 */
	@ColumnName("渠道代码")
	private String channelCode;
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**类型0租户1用户*/
	@ColumnName("类型0租户1用户")
	private Integer tginfoType;
	/**产品代码（类型==0）*/
	@ColumnName("产品代码（类型==0）")
	private String proappCode;
	/**名称*/
	@ColumnName("名称")
	private String tginfoName;
	/**公司域名*/
	@ColumnName("公司域名")
	private String tginfoCompanyurl;
	/**二级域名*/
	@ColumnName("二级域名")
	private String tginfoExchangeurl;
	/**LOGO*/
	@ColumnName("LOGO")
	private String tginfoLogo;
	/**LOGO*/
	@ColumnName("LOGOIoc")
	private String tginfoIoc;
	/**微信图片*/
	@ColumnName("微信图片")
	private String tginfoWeixinUrl;
	/**图片扩展*/
	@ColumnName("图片扩展")
	private String tginfoUrl;
	/**图片扩展*/
	@ColumnName("图片扩展")
	private String tginfoUrl1;
	/**图片扩展*/
	@ColumnName("图片扩展")
	private String tginfoUrl2;
	/**网站关键字*/
	@ColumnName("网站关键字")
	private String tginfoKey;
	/**tginfoFoot*/
	@ColumnName("tginfoFoot")
	private String tginfoFoot;
	/**网站描述*/
	@ColumnName("网站描述")
	private String tginfoDecription;
	/**经营范围*/
	@ColumnName("经营范围")
	private String tginfoScope;
	/**租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;
	/**用户代码*/
	@ColumnName("用户代码")
	private String memberCode;
	/**用户名称*/
	@ColumnName("用户名称")
	private String memberName;
	/**联系方式*/
	@ColumnName("联系方式")
	private String tginfoLink;
	/**
	 * Returns the Integer as stored, which is null on a new instance; unboxing it into an int
	 * throws NullPointerException.
	 */
	public Integer getTginfoId() {
		 return tginfoId;
	}
	public void setTginfoId(Integer tginfoId) {
		 this.tginfoId = tginfoId;
	}
	public String getTginfoCode() {
		 return tginfoCode;
	}
	public void setTginfoCode(String tginfoCode) {
		 this.tginfoCode = tginfoCode;
	}
	public String getAppmanageIcode() {
		 return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		 this.appmanageIcode = appmanageIcode;
	}
	public Integer getDataOpbillstate() {
		 return dataOpbillstate;
	}
	public void setDataOpbillstate(Integer dataOpbillstate) {
		 this.dataOpbillstate = dataOpbillstate;
	}
	public String getMmodelCode() {
		 return mmodelCode;
	}
	public void setMmodelCode(String mmodelCode) {
		 this.mmodelCode = mmodelCode;
	}
	/**
	 * The label names WAP and WEB as the values, but neither this getter nor its setter checks
	 * that, so any string or null can be stored.
	 */
	public String getOauthEnvCode() {
		 return oauthEnvCode;
	}
	public void setOauthEnvCode(String oauthEnvCode) {
		 this.oauthEnvCode = oauthEnvCode;
	}
	/**
	 * The label describes 0 and 1 as the meaningful values and ties proappCode to type 0, yet this
	 * getter and its setter accept any Integer and nothing keeps the two fields consistent.
	 */
	public Integer getTginfoType() {
		 return tginfoType;
	}
	public void setTginfoType(Integer tginfoType) {
		 this.tginfoType = tginfoType;
	}
	public String getProappCode() {
		 return proappCode;
	}
	public void setProappCode(String proappCode) {
		 this.proappCode = proappCode;
	}
	public String getTginfoName() {
		 return tginfoName;
	}
	public void setTginfoName(String tginfoName) {
		 this.tginfoName = tginfoName;
	}
	public String getTginfoCompanyurl() {
		 return tginfoCompanyurl;
	}
	public void setTginfoCompanyurl(String tginfoCompanyurl) {
		 this.tginfoCompanyurl = tginfoCompanyurl;
	}
	public String getTginfoExchangeurl() {
		 return tginfoExchangeurl;
	}
	public void setTginfoExchangeurl(String tginfoExchangeurl) {
		 this.tginfoExchangeurl = tginfoExchangeurl;
	}
	public String getTginfoLogo() {
		 return tginfoLogo;
	}
	public void setTginfoLogo(String tginfoLogo) {
		 this.tginfoLogo = tginfoLogo;
	}
	public String getTginfoIoc() {
		 return tginfoIoc;
	}
	public void setTginfoIoc(String tginfoIoc) {
		 this.tginfoIoc = tginfoIoc;
	}
	public String getTginfoWeixinUrl() {
		 return tginfoWeixinUrl;
	}
	public void setTginfoWeixinUrl(String tginfoWeixinUrl) {
		 this.tginfoWeixinUrl = tginfoWeixinUrl;
	}
	public String getTginfoUrl() {
		 return tginfoUrl;
	}
	public void setTginfoUrl(String tginfoUrl) {
		 this.tginfoUrl = tginfoUrl;
	}
	public String getTginfoUrl1() {
		 return tginfoUrl1;
	}
	public void setTginfoUrl1(String tginfoUrl1) {
		 this.tginfoUrl1 = tginfoUrl1;
	}
	public String getTginfoUrl2() {
		 return tginfoUrl2;
	}
	public void setTginfoUrl2(String tginfoUrl2) {
		 this.tginfoUrl2 = tginfoUrl2;
	}
	public String getTginfoKey() {
		 return tginfoKey;
	}
	public void setTginfoKey(String tginfoKey) {
		 this.tginfoKey = tginfoKey;
	}
	public String getTginfoFoot() {
		 return tginfoFoot;
	}
	public void setTginfoFoot(String tginfoFoot) {
		 this.tginfoFoot = tginfoFoot;
	}
	public String getTginfoDecription() {
		 return tginfoDecription;
	}
	public void setTginfoDecription(String tginfoDecription) {
		 this.tginfoDecription = tginfoDecription;
	}
	public String getTginfoScope() {
		 return tginfoScope;
	}
	public void setTginfoScope(String tginfoScope) {
		 this.tginfoScope = tginfoScope;
	}
	public String getTenantCode() {
		 return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		 this.tenantCode = tenantCode;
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
	public String getTginfoLink() {
		 return tginfoLink;
	}
	public void setTginfoLink(String tginfoLink) {
		 this.tginfoLink = tginfoLink;
	}

}
