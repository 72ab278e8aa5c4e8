/*
 * Holds one channel's deposit and withdrawal setup as a plain serializable bean: the partner,
 * tenant, channel and member codes and names, the direction, mode and type codes, and a decimal
 * pay ratio and fee. Every instance field is private and is reached only through a getter and
 * setter pair that stores or returns the value unchanged. There is no validation, default value or
 * derived value, so an unset field stays null. Most fields carry a @ColumnName label, but
 * fchannelType, dicActorCode and fchannelBankImgurl carry none.
 */
package com.talvibex.laser.service.crp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 分发渠道出入款信息
 */
public class PtePtfchannelDomain extends BaseDomain  implements Serializable{
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize into this class.
	 */
	private static final long serialVersionUID = 6730324920514890597L;
	/**自增列**/
	@ColumnName("自增列")
    private Integer ptfchannelId;
	/**代码**/
	@ColumnName("代码")
    private String ptfchannelCode;
	/**合作方ID**/
	@ColumnName("合作方ID")
    private String partnerCode;
	/**类型0公共1通用2定向**/
	@ColumnName("类型0公共1通用2定向")
    private String ptfchannelType;
	/**显示余额0不显示1显示**/
	@ColumnName("显示余额0不显示1显示")
    private String ptfchannelAmt;
	/**
	 * Kept as a separate String next to the 0/1 display flag ptfchannelAmt, and nothing here
	 * checks one field against the other.
	 */
	@ColumnName("显示余额API")
	private String ptfchannelAmtapi;
	/**
	 * The outgoing and incoming fund attributes are two independent Strings, so a channel can hold
	 * a different attribute for each direction, and each one must be set on its own.
	 */
	@ColumnName("资金属性(出)")
	private String fundType;
	@ColumnName("资金属性（入）")
	private String fundIntype;
	/**渠道编码**/
	@ColumnName("渠道编码")
    private String fchannelCode;
    /**入款出款in,out,pay,sys**/
	@ColumnName("入款出款in,out,pay,sys")
    private String fchannelDr;
    private String fchannelType;
    private String dicActorCode;
    /**渠道**/
	@ColumnName("渠道")
    private String fchannelName;
    /**
     * Also unlabelled; it is stored as given, and nothing here checks its format.
     */
    private String fchannelBankImgurl;
    /**渠道模式,0：网关，1：直连**/
	@ColumnName("渠道模式,0：网关，1：直连")
    private String fchannelModel;
    /**渠道编码WEB，APP，WAP**/
	@ColumnName("渠道编码WEBAPPWAP")
    private String fchannelPmodeCode;
    /**
     * The member code and the member name are independent, so setting one never updates or clears
     * the other.
     */
    @ColumnName("会员代码")
    private String memberCode;
	@ColumnName("会员名称")
    private String memberName;
	/**租户ID**/
	@ColumnName("租户ID")
    private String tenantCode;
	/**支付比例**/
	@ColumnName("支付比例")
    private BigDecimal fchannelPay;
	/**费率**/
	@ColumnName("费率")
    private BigDecimal fchannelFee;
	/**渠道代码**/
	@ColumnName("渠道代码")
    private String channelCode;
	/**渠道名称**/
	@ColumnName("渠道名称")
    private String channelName;
	/**资源类别**/
	@ColumnName("资源类别")
	private String goodsClass;
	
	
	/**
	 * Each accessor below is a direct read or write of one field, with no conversion, trimming or
	 * null check; a value passed in is the value returned.
	 */
	public Integer getPtfchannelId() {
		return ptfchannelId;
	}
	public void setPtfchannelId(Integer ptfchannelId) {
		this.ptfchannelId = ptfchannelId;
	}
	public String getPtfchannelCode() {
		return ptfchannelCode;
	}
	public void setPtfchannelCode(String ptfchannelCode) {
		this.ptfchannelCode = ptfchannelCode;
	}
	public String getPartnerCode() {
		return partnerCode;
	}
	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}
	/**
	 * The type is a String code, such as "0", "1" or "2", so compare it with equals rather than
	 * ==, and expect null when it was never set.
	 */
	public String getPtfchannelType() {
		return ptfchannelType;
	}
	public void setPtfchannelType(String ptfchannelType) {
		this.ptfchannelType = ptfchannelType;
	}
	public String getPtfchannelAmt() {
		return ptfchannelAmt;
	}
	public void setPtfchannelAmt(String ptfchannelAmt) {
		this.ptfchannelAmt = ptfchannelAmt;
	}
	public String getPtfchannelAmtapi() {
		return ptfchannelAmtapi;
	}
	public void setPtfchannelAmtapi(String ptfchannelAmtapi) {
		this.ptfchannelAmtapi = ptfchannelAmtapi;
	}
	public String getFundType() {
		return fundType;
	}
	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
	public String getFundIntype() {
		return fundIntype;
	}
	public void setFundIntype(String fundIntype) {
		this.fundIntype = fundIntype;
	}
	public String getFchannelCode() {
		return fchannelCode;
	}
	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}
	/**
	 * Returns the direction text exactly as set; nothing limits it to the in, out, pay or sys
	 * values named in the field's label.
	 */
	public String getFchannelDr() {
		return fchannelDr;
	}
	public void setFchannelDr(String fchannelDr) {
		this.fchannelDr = fchannelDr;
	}
	public String getFchannelType() {
		return fchannelType;
	}
	public void setFchannelType(String fchannelType) {
		this.fchannelType = fchannelType;
	}
	public String getDicActorCode() {
		return dicActorCode;
	}
	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}
	public String getFchannelName() {
		return fchannelName;
	}
	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}
	public String getFchannelBankImgurl() {
		return fchannelBankImgurl;
	}
	public void setFchannelBankImgurl(String fchannelBankImgurl) {
		this.fchannelBankImgurl = fchannelBankImgurl;
	}
	public String getFchannelModel() {
		return fchannelModel;
	}
	public void setFchannelModel(String fchannelModel) {
		this.fchannelModel = fchannelModel;
	}
	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}
	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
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
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	/**
	 * Null until set. BigDecimal is immutable, so handing out the stored reference lets no caller
	 * change this object's ratio.
	 */
	public BigDecimal getFchannelPay() {
		return fchannelPay;
	}
	public void setFchannelPay(BigDecimal fchannelPay) {
		this.fchannelPay = fchannelPay;
	}
	/**
	 * Also null until set, so arithmetic such as getFchannelFee().multiply(x) throws
	 * NullPointerException on a record without a fee.
	 */
	public BigDecimal getFchannelFee() {
		return fchannelFee;
	}
	public void setFchannelFee(BigDecimal fchannelFee) {
		this.fchannelFee = fchannelFee;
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

}
