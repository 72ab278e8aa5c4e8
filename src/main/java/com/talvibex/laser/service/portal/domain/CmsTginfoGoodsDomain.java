/*
 * Holds the values of one record as a plain mutable bean: each private field has a getter and
 * setter that return or store it unchanged, with no checks, defaults, links between fields or call
 * order. Every field apart from the id carries a @ColumnName label. Two fields are BigDecimal
 * amounts and one is an Integer id; the rest are String codes and texts, and all start null on a
 * fresh instance.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape; adding, removing or
 * retyping a member changes it and stops earlier serialized instances from deserializing.
 */
public class CmsTginfoGoodsDomain extends BaseDomain implements Serializable {

	/**
	 * tginfo_goods_id
	 **/
	private Integer tginfoGoodsId;

	/** 代码 **/
	@ColumnName("代码")
	private String tginfoGoodsCode;

	/** 站点代码 **/
	@ColumnName("站点代码")
	private String tginfoCode;

	/** 站点配置代码 **/
	@ColumnName("站点配置代码")
	private String tginfoConfigCode;
	
	/** 渠道名称 **/
	@ColumnName("渠道名称")
	private String channelName;

	/** 渠道代码 **/
	@ColumnName("渠道代码")
	private String channelCode;

	/** 类别，如goods属性名，大类，品牌 **/
	@ColumnName("类别goods属性名大类品牌")
	private String tginfoGoodsType;

	/** 条件，默认，=，<>，!= **/
	@ColumnName("条件默认=<>!=")
	private String tginfoGoodsTerm;

	/** 值 **/
	@ColumnName("值")
	private String tginfoGoodsValue;

	/** 值显示名称 **/
	@ColumnName("值显示名称")
	private String tginfoGoodsValuen;

	/** 对应数值描述 **/
	@ColumnName("对应数值描述")
	private String tginfoGoodsDes;

	/** 对应数值其它名称 **/
	@ColumnName("对应数值其它名称")
	private String tginfoGoodsValuename;

	/** 对应数值其它编码 **/
	@ColumnName("对应数值其它编码")
	private String tginfoGoodsValueno;

	/** 对应数值图片 **/
	@ColumnName("对应数值图片")
	private String tginfoGoodsPicurl;

	/** 价格（销售价） **/
	@ColumnName("价格（销售价）")
	private BigDecimal tginfoGoodsPrice;

	/** 价格(市场价) **/
	@ColumnName("价格(市场价)")
	private BigDecimal tginfoGoodsMprice;

	/** 渠道用户代码 **/
	@ColumnName("渠道用户代码")
	private String memberCode;

	/** 渠道管理的用户代码 **/
	@ColumnName("渠道管理的用户代码")
	private String memberMcode;

	/** 渠道管理的用户名称 **/
	@ColumnName("渠道管理的用户名称")
	private String memberMname;
	
	/** 渠道用户名称 **/
	@ColumnName("渠道用户名称")
	private String memberName;
	
	/** 租户ID **/
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Has an empty body, so it behaves like the default constructor: every field starts null until
	 * its setter runs.
	 */
	public CmsTginfoGoodsDomain() {
	}

	public Integer getTginfoGoodsId() {
		return this.tginfoGoodsId;
	}

	public void setTginfoGoodsId(Integer tginfoGoodsId) {
		this.tginfoGoodsId = tginfoGoodsId;
	}

	public String getTginfoGoodsCode() {
		return this.tginfoGoodsCode;
	}

	public void setTginfoGoodsCode(String tginfoGoodsCode) {
		this.tginfoGoodsCode = tginfoGoodsCode;
	}

	public String getTginfoCode() {
		return this.tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public String getTginfoConfigCode() {
		return this.tginfoConfigCode;
	}

	public void setTginfoConfigCode(String tginfoConfigCode) {
		this.tginfoConfigCode = tginfoConfigCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelCode() {
		return this.channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTginfoGoodsType() {
		return this.tginfoGoodsType;
	}

	public void setTginfoGoodsType(String tginfoGoodsType) {
		this.tginfoGoodsType = tginfoGoodsType;
	}

	public String getTginfoGoodsTerm() {
		return this.tginfoGoodsTerm;
	}

	/**
	 * Free String: the comparison operators listed in the label are not parsed or checked here, so
	 * any text or null is kept as given.
	 */
	public void setTginfoGoodsTerm(String tginfoGoodsTerm) {
		this.tginfoGoodsTerm = tginfoGoodsTerm;
	}

	public String getTginfoGoodsValue() {
		return this.tginfoGoodsValue;
	}

	public void setTginfoGoodsValue(String tginfoGoodsValue) {
		this.tginfoGoodsValue = tginfoGoodsValue;
	}

	public String getTginfoGoodsValuen() {
		return this.tginfoGoodsValuen;
	}

	public void setTginfoGoodsValuen(String tginfoGoodsValuen) {
		this.tginfoGoodsValuen = tginfoGoodsValuen;
	}

	public String getTginfoGoodsDes() {
		return this.tginfoGoodsDes;
	}

	public void setTginfoGoodsDes(String tginfoGoodsDes) {
		this.tginfoGoodsDes = tginfoGoodsDes;
	}

	public String getTginfoGoodsValuename() {
		return this.tginfoGoodsValuename;
	}

	public void setTginfoGoodsValuename(String tginfoGoodsValuename) {
		this.tginfoGoodsValuename = tginfoGoodsValuename;
	}

	public String getTginfoGoodsValueno() {
		return this.tginfoGoodsValueno;
	}

	public void setTginfoGoodsValueno(String tginfoGoodsValueno) {
		this.tginfoGoodsValueno = tginfoGoodsValueno;
	}

	public String getTginfoGoodsPicurl() {
		return this.tginfoGoodsPicurl;
	}

	public void setTginfoGoodsPicurl(String tginfoGoodsPicurl) {
		this.tginfoGoodsPicurl = tginfoGoodsPicurl;
	}

	/**
	 * BigDecimal is immutable, so sharing the stored reference is harmless, but its equals
	 * compares scale: new BigDecimal("9.90").equals(new BigDecimal("9.9")) is false while
	 * compareTo returns 0, so compare prices with compareTo.
	 */
	public BigDecimal getTginfoGoodsPrice() {
		return this.tginfoGoodsPrice;
	}

	public void setTginfoGoodsPrice(BigDecimal tginfoGoodsPrice) {
		this.tginfoGoodsPrice = tginfoGoodsPrice;
	}

	public BigDecimal getTginfoGoodsMprice() {
		return this.tginfoGoodsMprice;
	}

	/**
	 * Stored apart from the sale price; nothing here keeps one above or below the other, and
	 * either may be null while the other is set.
	 */
	public void setTginfoGoodsMprice(BigDecimal tginfoGoodsMprice) {
		this.tginfoGoodsMprice = tginfoGoodsMprice;
	}

	/**
	 * memberCode is a separate field from memberMcode; setting one leaves the other as it was.
	 */
	public String getMemberCode() {
		return this.memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return this.memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return this.memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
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
}
