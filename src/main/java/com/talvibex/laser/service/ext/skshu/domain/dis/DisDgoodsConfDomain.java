/*
 * Holds one configuration row for channel product pricing. A type and a comparison term pick what
 * the row applies to, a mode code says how the price is set, and a group of BigDecimal fields
 * carries the price, the market price, their defaults for new entries, and minimum and maximum
 * bounds. Each field is a plain labelled value with a getter and setter and no validation, so
 * object fields read null until set and coded values travel as text.
 */
package com.talvibex.laser.service.ext.skshu.domain.dis;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implementing Serializable means every field must serialize too, and the String, Integer and
 * BigDecimal fields here all do.
 */
public class DisDgoodsConfDomain extends BaseDomain implements Serializable{

	/**
	 * Keep this fixed across compatible edits, because changing it makes earlier serialized forms
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 5994286352393802679L;
	
	  /**
     * id
     */
	@ColumnName("id")
	private Integer dpriceConfId;
    /**
     * 渠道商品价格设置配置代码
     */
	@ColumnName("渠道商品价格设置配置代码")
	private String dpriceCode;
    /**
     * 渠道商品价格设置代码
     */
	@ColumnName("渠道商品价格设置代码")
	private String dpriceConfCode;
    /**
     * 版本号
     */
	@ColumnName("版本号")
	private Integer dpriceConfVer;
    /**
     * 同步0没1同步
     */
	@ColumnName("同步0没1同步")
	private String dpriceConfSync;
    /**
     * 价格设置类型：PRAND品牌、PNTTREE分类GOODS商品SPUSKU等
     */
	@ColumnName("价格设置类型：PRAND品牌、PNTTREE分类GOODS商品SPUSKU等")
	private String dpriceConfType;
    /**
     * 条件默认=<>!=
     */
	@ColumnName("条件默认=<>!=")
	private String dpriceConfTerm;
    /**
     * 对应数值
     */
	@ColumnName("对应数值")
	private String dpriceConfValue;
    /**
     * 对应数值显示名称
     */
	@ColumnName("对应数值显示名称")
	private String dpriceConfValuen;
    /**
     * 对应数值描述
     */
	@ColumnName("对应数值描述")
	private String dpriceConfDes;
    /**
	* 对应数值其它名称
	*/
	@ColumnName("对应数值其它名称")
	private String dpriceConfValuename;
    /**
	* 对应数值其它编码
	*/
	@ColumnName("对应数值其它编码")
	private String dpriceConfValueno;
    /**
     * 对应数值图片
     */
	@ColumnName("对应数值图片")
	private String dpriceConfPicurl;
    /**
     * 价格设置方式：0幅度1折扣2价格
     */
	@ColumnName("价格设置方式：0幅度1折扣2价格")
	private String dpriceConfPro;
    /**
     * 价格
     */
	@ColumnName("价格")
	private BigDecimal dpriceConfPrice;
    /**
     * 价格(市场价)
     */
	@ColumnName("价格(市场价)")
	private BigDecimal dpriceConfMprice;
    /**
     * 价格（销售价）默认新增时候用到
     */
	@ColumnName("价格（销售价）默认新增时候用到")
	private BigDecimal dpriceConfPricedef;
    /**
     * 价格(市场价)默认新增时候用到
     */
	@ColumnName("价格(市场价)默认新增时候用到")
	private BigDecimal dpriceConfMpricedef;
    /**
     * 最低价格价格方式
     */
	@ColumnName("最低价格价格方式")
	private BigDecimal dpriceConfMin;
    /**
     * 最高价格价格方式
     */
	@ColumnName("最高价格价格方式")
	private BigDecimal dpriceConfMax;
    /**
     * 代码
     */
	@ColumnName("代码")
	private String userCode;
    /**
     * 租户ID
     */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * The id is null until set, so unboxing it to int before it is assigned throws
	 * NullPointerException.
	 */
	public Integer getDpriceConfId() {
		return dpriceConfId;
	}

	public void setDpriceConfId(Integer dpriceConfId) {
		this.dpriceConfId = dpriceConfId;
	}

	/**
	 * By their labels, this field holds the price setting configuration code and dpriceConfCode
	 * holds the price setting code. Map columns by the labels, not by the field names.
	 */
	public String getDpriceCode() {
		return dpriceCode;
	}

	public void setDpriceCode(String dpriceCode) {
		this.dpriceCode = dpriceCode;
	}

	public String getDpriceConfCode() {
		return dpriceConfCode;
	}

	public void setDpriceConfCode(String dpriceConfCode) {
		this.dpriceConfCode = dpriceConfCode;
	}

	/**
	 * The version is a boxed Integer that is null until set, and nothing here increments it.
	 */
	public Integer getDpriceConfVer() {
		return dpriceConfVer;
	}

	public void setDpriceConfVer(Integer dpriceConfVer) {
		this.dpriceConfVer = dpriceConfVer;
	}

	/**
	 * The sync flag is the text "0" or "1" per its label; the class accepts any string.
	 */
	public String getDpriceConfSync() {
		return dpriceConfSync;
	}

	public void setDpriceConfSync(String dpriceConfSync) {
		this.dpriceConfSync = dpriceConfSync;
	}

	/**
	 * Type codes such as PRAND, PNTTREE and GOODS are plain strings, so matching needs the exact
	 * text, including case.
	 */
	public String getDpriceConfType() {
		return dpriceConfType;
	}

	public void setDpriceConfType(String dpriceConfType) {
		this.dpriceConfType = dpriceConfType;
	}

	/**
	 * The operator is kept as text and never applied in this class.
	 */
	public String getDpriceConfTerm() {
		return dpriceConfTerm;
	}

	public void setDpriceConfTerm(String dpriceConfTerm) {
		this.dpriceConfTerm = dpriceConfTerm;
	}

	/**
	 * The value is a String even when the type refers to a numeric attribute, so any numeric use
	 * needs a parse first.
	 */
	public String getDpriceConfValue() {
		return dpriceConfValue;
	}

	public void setDpriceConfValue(String dpriceConfValue) {
		this.dpriceConfValue = dpriceConfValue;
	}

	public String getDpriceConfValuen() {
		return dpriceConfValuen;
	}

	public void setDpriceConfValuen(String dpriceConfValuen) {
		this.dpriceConfValuen = dpriceConfValuen;
	}

	public String getDpriceConfDes() {
		return dpriceConfDes;
	}

	public void setDpriceConfDes(String dpriceConfDes) {
		this.dpriceConfDes = dpriceConfDes;
	}

	public String getDpriceConfValuename() {
		return dpriceConfValuename;
	}

	public void setDpriceConfValuename(String dpriceConfValuename) {
		this.dpriceConfValuename = dpriceConfValuename;
	}

	public String getDpriceConfValueno() {
		return dpriceConfValueno;
	}

	public void setDpriceConfValueno(String dpriceConfValueno) {
		this.dpriceConfValueno = dpriceConfValueno;
	}

	public String getDpriceConfPicurl() {
		return dpriceConfPicurl;
	}

	public void setDpriceConfPicurl(String dpriceConfPicurl) {
		this.dpriceConfPicurl = dpriceConfPicurl;
	}

	/**
	 * Per its label, 0 means range, 1 discount and 2 price; the code is stored as text and nothing
	 * here applies it. On DisDgnumDomain the same digit 2 is labelled as stock instead.
	 */
	public String getDpriceConfPro() {
		return dpriceConfPro;
	}

	public void setDpriceConfPro(String dpriceConfPro) {
		this.dpriceConfPro = dpriceConfPro;
	}

	/**
	 * The sale price is kept apart from dpriceConfMprice, the market price, and neither one is
	 * derived from the other.
	 */
	public BigDecimal getDpriceConfPrice() {
		return dpriceConfPrice;
	}

	public void setDpriceConfPrice(BigDecimal dpriceConfPrice) {
		this.dpriceConfPrice = dpriceConfPrice;
	}

	public BigDecimal getDpriceConfMprice() {
		return dpriceConfMprice;
	}

	public void setDpriceConfMprice(BigDecimal dpriceConfMprice) {
		this.dpriceConfMprice = dpriceConfMprice;
	}

	/**
	 * The default sale price for new entries is a separate field from dpriceConfPrice, so setting
	 * one leaves the other untouched.
	 */
	public BigDecimal getDpriceConfPricedef() {
		return dpriceConfPricedef;
	}

	public void setDpriceConfPricedef(BigDecimal dpriceConfPricedef) {
		this.dpriceConfPricedef = dpriceConfPricedef;
	}

	public BigDecimal getDpriceConfMpricedef() {
		return dpriceConfMpricedef;
	}

	public void setDpriceConfMpricedef(BigDecimal dpriceConfMpricedef) {
		this.dpriceConfMpricedef = dpriceConfMpricedef;
	}

	/**
	 * The minimum bound has no ordering check against dpriceConfMax. BigDecimal values of
	 * different scale, such as 1.0 and 1.00, are equal only under compareTo, not equals.
	 */
	public BigDecimal getDpriceConfMin() {
		return dpriceConfMin;
	}

	public void setDpriceConfMin(BigDecimal dpriceConfMin) {
		this.dpriceConfMin = dpriceConfMin;
	}

	public BigDecimal getDpriceConfMax() {
		return dpriceConfMax;
	}

	public void setDpriceConfMax(BigDecimal dpriceConfMax) {
		this.dpriceConfMax = dpriceConfMax;
	}

	/**
	 * The label for userCode says only "code", and the value is stored as given.
	 */
	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * The tenant code is plain text with no format check and is null until set.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	

}
