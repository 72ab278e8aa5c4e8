/*
 * Holds one tginfo record as plain serializable fields, each tagged with a @ColumnName label
 * string, and exposes each field through its own getter and setter pair. No method reads or
 * changes any field but its own, so there is no shared state, no required call order and no
 * validation. Every setter stores what it is given, null included, and every getter returns the
 * stored value unchanged. The boxed Integer fields can therefore be null to mean unset, and the
 * String fields may hold any text.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class CmsTginfoDomain extends BaseDomain implements Serializable {

	/**
	 * Fixes the serialization version so instances written by one build can be read by another;
	 * changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 778736023743567156L;

	/**
	 * 主键
	 */
	@ColumnName("主键")
	private Integer tginfoId;

	/**
	 * 代码
	 */
	@ColumnName("代码")
	private String tginfoCode;

	/**
	 * 应用编码
	 */
	@ColumnName("appcode")
	private String appmanageIcode;

	/**
	 * 业务状态
	 */
	@ColumnName("业务状态")
	private Integer dataOpbillstate;

	/**
	 * 模板代码
	 */
	@ColumnName("模板代码")
	private String mmodelCode;
	/**
	 * 所属用户代码
	 */
	@ColumnName("所属代码")
	private String memberMcode;
	/**
	 * 所属用户名称
	 */
	@ColumnName("所属名称")
	private String memberMname;
	/**
	 * WAP(手机),WEB(PC)
	 */
	@ColumnName("WAP(手机),WEB(PC)")
	private String oauthEnvCode;

	/**
	 * 类型0租户1用户2渠道
	 */
	@ColumnName("类型0租户1用户2渠道")
	private Integer tginfoType;

	
    /**
     * 产品代码（类型==0）
     */
    @ColumnName("产品代码（类型==0）")
	private String proappCode;
    
    /**
     * 渠道代码
     */
    @ColumnName("渠道代码")
	private String channelCode;
	
	/**
	 * 名称
	 */
	@ColumnName("名称")
	private String tginfoName;


	/**
	 * 公司域名
	 */
	@ColumnName("公司域名")
	private String tginfoCompanyurl;

	/**
	 * 二级域名
	 */
	@ColumnName("二级域名")
	private String tginfoExchangeurl;

	/**
	 * LOGO
	 */
	@ColumnName("LOGO")
	private String tginfoLogo;

	/**
	 * LOGOIoc
	 */
	@ColumnName("LOGOIoc")
	private String tginfoIoc;

	/**
	 * 微信图片
	 */
	@ColumnName("微信图片")
	private String tginfoWeixinUrl;

	/**
	 * 图片扩展
	 */
	@ColumnName("图片扩展")
	private String tginfoUrl;

	/**
	 * 图片扩展
	 */
	@ColumnName("图片扩展")
	private String tginfoUrl1;

	/**
	 * 图片扩展
	 */
	@ColumnName("图片扩展")
	private String tginfoUrl2;

	/**
	 * 网站关键字
	 */
	@ColumnName("网站关键字")
	private String tginfoKey;

	/**
	 * tginfoFoot
	 */
	@ColumnName("tginfoFoot")
	private String tginfoFoot;

	/**
	 * 网站描述
	 */
	@ColumnName("网站描述")
	private String tginfoDecription;

	/**
	 * The label marks this as the business scope text; it is kept as free text with no length or
	 * format check.
	 */
	@ColumnName("经营范围")
	private String tginfoScope;

	/**
	 * 租户ID
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * 用户代码
	 */
	@ColumnName("用户代码")
	private String memberCode;
	/**
	 * 用户名称
	 */
	@ColumnName("用户名称")
	private String memberName;
	/**
	 * 联系方式
	 */
	@ColumnName("联系方式")
	private String tginfoLink;

	/**
	 * 资源类别
	 */
	@ColumnName("资源类别")
	private String goodsClass;
	
	/**
	 * Returns the owner code labelled 所属代码, which is a separate field from memberCode labelled
	 * 用户代码; setting one leaves the other untouched.
	 */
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

	/**
	 * The id is boxed, so a record not yet stored can carry null here; callers unboxing it to int
	 * must check for null first or get a NullPointerException.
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

	/**
	 * The business state is a boxed Integer with no allowed range enforced here, so any limits on
	 * its values come from callers.
	 */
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
	 * Per its label, WAP marks the mobile environment and WEB the PC one, but the setter accepts
	 * any other string as well.
	 */
	public String getOauthEnvCode() {
		return oauthEnvCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

	public Integer getTginfoType() {
		return tginfoType;
	}

	/**
	 * The label lists 0 for tenant, 1 for user and 2 for channel; this setter rejects neither
	 * other numbers nor null, so code switching on the type needs a default branch.
	 */
	public void setTginfoType(Integer tginfoType) {
		this.tginfoType = tginfoType;
	}

	/**
	 * The label ties this product code to type 0, yet nothing here clears or checks it when
	 * tginfoType holds another value, so it can be set alongside any type.
	 */
	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	/**
	 * tginfoUrl, tginfoUrl1 and tginfoUrl2 all carry the same label, so the label alone does not
	 * tell the three image extension fields apart; go by the field names.
	 */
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

	/**
	 * The label reads tenant ID, but the value is held as a String code rather than a number.
	 */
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

	public String getGoodsClass() {
		return goodsClass;
	}

	/**
	 * Stores the resource category as free text; like every setter here it overwrites the previous
	 * value without any check.
	 */
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

}
