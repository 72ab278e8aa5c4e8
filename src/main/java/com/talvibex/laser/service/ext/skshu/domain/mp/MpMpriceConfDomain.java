/*
 * Holds one price-setting configuration entry: codes, a version and a sync flag, a type, a
 * condition and two value fields with display names and descriptions, a mode code, several
 * BigDecimal prices and limits, a tenant, and a list of stair-price entries. Each accessor reads
 * or writes only its own field, with no validation or derivation, so no relation between fields,
 * such as the minimum not exceeding the maximum, is enforced here. Most fields carry an
 * @ColumnName label; the stair list carries none.
 */
package com.talvibex.laser.service.ext.skshu.domain.mp;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Every field declared here, the stair list included, goes into the serialized form, so
 * serialization fails if that list holds non-serializable elements.
 */
public class MpMpriceConfDomain extends BaseDomain  implements Serializable{
	/**
	 * Fixed serial version, so serialized instances stay readable after recompiling; changing it
	 * makes earlier serialized data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -1196682728602512707L;
	/**
	 * The only field whose label is a plain identifier; the Integer id stays null until set.
	 */
	@ColumnName("id")
	private Integer mpriceConfId;
	/**渠道商品价格设置配置代码*/
	@ColumnName("渠道商品价格设置配置代码")
	private String mpriceCode;
	/**渠道商品价格设置代码*/
	@ColumnName("渠道商品价格设置代码")
	private String mpriceConfCode;
	/**版本号*/
	@ColumnName("版本号")
	private Integer mpriceConfVer;
	/**同步0没1同步*/
	@ColumnName("同步0没1同步")
	private String mpriceConfSync;
	/**价格设置类型：PRAND品牌PNTTREE分类GOODS商品SPUSKU等*/
	@ColumnName("价格设置类型：PRAND品牌、PNTTREE分类GOODS商品SPUSKU等")
	private String mpriceConfType;
	/**条件默认=<>!=in*/
	@ColumnName("条件默认=<>!=in")
	private String mpriceConfTerm;
	/**对应数值*/
	@ColumnName("对应数值")
	private String mpriceConfValue;
	/**对应数值*/
	@ColumnName("对应数值")
	private String mpriceConfValue1;
	/**对应数值显示名称*/
	@ColumnName("对应数值显示名称")
	private String mpriceConfValuen;
	/**对应数值描述*/
	@ColumnName("对应数值描述")
	private String mpriceConfDes;
	/**对应数值其它名称*/
	@ColumnName("对应数值其它名称")
	private String mpriceConfValuename;
	/**对应数值其它编码*/
	@ColumnName("对应数值其它编码")
	private String mpriceConfValueno;
	/**对应数值图片*/
	@ColumnName("对应数值图片")
	private String mpriceConfPicurl;
	/**价格设置方式：0幅度1折扣2价格*/
	@ColumnName("价格设置方式：0幅度1折扣2价格")
	private String mpriceConfPro;
	/**价格（销售价）*/
	@ColumnName("价格（销售价）")
	private BigDecimal mpriceConfPrice;
	/**价格(市场价)*/
	@ColumnName("价格(市场价)")
	private BigDecimal mpriceConfMprice;
	/**价格（销售价）默认新增时候用到*/
	@ColumnName("价格（销售价）默认新增时候用到")
	private BigDecimal mpriceConfPricedef;
	/**价格(市场价)默认新增时候用到*/
	@ColumnName("价格(市场价)默认新增时候用到")
	private BigDecimal mpriceConfMpricedef;
	/**最低价格价格方式*/
	@ColumnName("最低价格价格方式")
	private BigDecimal mpriceConfMin;
	/**最高价格价格方式*/
	@ColumnName("最高价格价格方式")
	private BigDecimal mpriceConfMax;
	/**租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;


	/**价格1*/
	@ColumnName("价格1")
	private BigDecimal mpriceConfMpricedef1;

	/**价格6名称*/
	@ColumnName("价格6名称")
	private String mpriceConfMpricedef6n;
	/**阶梯价*/
	private List<MpMpriceStairDomain> mpMpriceStairDomainList;


	/**
	 * mpriceConfMpricedef1 and mpriceConfMpricedef6n are separate from mpriceConfMpricedef;
	 * setting any one leaves the others unchanged.
	 */
	public BigDecimal getMpriceConfMpricedef1() {
		return mpriceConfMpricedef1;
	}

	public void setMpriceConfMpricedef1(BigDecimal mpriceConfMpricedef1) {
		this.mpriceConfMpricedef1 = mpriceConfMpricedef1;
	}

	public String getMpriceConfMpricedef6n() {
		return mpriceConfMpricedef6n;
	}

	public void setMpriceConfMpricedef6n(String mpriceConfMpricedef6n) {
		this.mpriceConfMpricedef6n = mpriceConfMpricedef6n;
	}

	public Integer getMpriceConfId() {
		return mpriceConfId;
	}

	public void setMpriceConfId(Integer mpriceConfId) {
		this.mpriceConfId = mpriceConfId;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}

	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getMpriceConfCode() {
		return mpriceConfCode;
	}

	public void setMpriceConfCode(String mpriceConfCode) {
		this.mpriceConfCode = mpriceConfCode;
	}

	/**
	 * The version is a boxed Integer that nothing here increments, so it changes only through the
	 * setter and is null until then.
	 */
	public Integer getMpriceConfVer() {
		return mpriceConfVer;
	}

	public void setMpriceConfVer(Integer mpriceConfVer) {
		this.mpriceConfVer = mpriceConfVer;
	}

	/**
	 * The sync flag is text, so a value other than the 0 and 1 in its label is stored without
	 * complaint.
	 */
	public String getMpriceConfSync() {
		return mpriceConfSync;
	}

	public void setMpriceConfSync(String mpriceConfSync) {
		this.mpriceConfSync = mpriceConfSync;
	}

	public String getMpriceConfType() {
		return mpriceConfType;
	}

	public void setMpriceConfType(String mpriceConfType) {
		this.mpriceConfType = mpriceConfType;
	}

	/**
	 * The condition is kept as raw text; nothing here parses or checks it against the operators
	 * listed in its label.
	 */
	public String getMpriceConfTerm() {
		return mpriceConfTerm;
	}

	public void setMpriceConfTerm(String mpriceConfTerm) {
		this.mpriceConfTerm = mpriceConfTerm;
	}

	public String getMpriceConfValue() {
		return mpriceConfValue;
	}

	public void setMpriceConfValue(String mpriceConfValue) {
		this.mpriceConfValue = mpriceConfValue;
	}

	public String getMpriceConfValue1() {
		return mpriceConfValue1;
	}

	public void setMpriceConfValue1(String mpriceConfValue1) {
		this.mpriceConfValue1 = mpriceConfValue1;
	}

	public String getMpriceConfValuen() {
		return mpriceConfValuen;
	}

	public void setMpriceConfValuen(String mpriceConfValuen) {
		this.mpriceConfValuen = mpriceConfValuen;
	}

	public String getMpriceConfDes() {
		return mpriceConfDes;
	}

	public void setMpriceConfDes(String mpriceConfDes) {
		this.mpriceConfDes = mpriceConfDes;
	}

	public String getMpriceConfValuename() {
		return mpriceConfValuename;
	}

	public void setMpriceConfValuename(String mpriceConfValuename) {
		this.mpriceConfValuename = mpriceConfValuename;
	}

	public String getMpriceConfValueno() {
		return mpriceConfValueno;
	}

	public void setMpriceConfValueno(String mpriceConfValueno) {
		this.mpriceConfValueno = mpriceConfValueno;
	}

	public String getMpriceConfPicurl() {
		return mpriceConfPicurl;
	}

	public void setMpriceConfPicurl(String mpriceConfPicurl) {
		this.mpriceConfPicurl = mpriceConfPicurl;
	}

	/**
	 * The mode code is a String, and setting it does not recompute any price field; changing the
	 * mode from 1 to 2 leaves mpriceConfPrice as it was.
	 */
	public String getMpriceConfPro() {
		return mpriceConfPro;
	}

	public void setMpriceConfPro(String mpriceConfPro) {
		this.mpriceConfPro = mpriceConfPro;
	}

	/**
	 * Prices are BigDecimal and keep their scale: 9.9 and 9.90 are unequal under equals but give 0
	 * under compareTo, so comparisons of prices need compareTo.
	 */
	public BigDecimal getMpriceConfPrice() {
		return mpriceConfPrice;
	}

	public void setMpriceConfPrice(BigDecimal mpriceConfPrice) {
		this.mpriceConfPrice = mpriceConfPrice;
	}

	public BigDecimal getMpriceConfMprice() {
		return mpriceConfMprice;
	}

	public void setMpriceConfMprice(BigDecimal mpriceConfMprice) {
		this.mpriceConfMprice = mpriceConfMprice;
	}

	public BigDecimal getMpriceConfPricedef() {
		return mpriceConfPricedef;
	}

	public void setMpriceConfPricedef(BigDecimal mpriceConfPricedef) {
		this.mpriceConfPricedef = mpriceConfPricedef;
	}

	public BigDecimal getMpriceConfMpricedef() {
		return mpriceConfMpricedef;
	}

	public void setMpriceConfMpricedef(BigDecimal mpriceConfMpricedef) {
		this.mpriceConfMpricedef = mpriceConfMpricedef;
	}

	/**
	 * The minimum and maximum are stored independently, so setting a minimum of 50 and a maximum
	 * of 20 is accepted as is.
	 */
	public BigDecimal getMpriceConfMin() {
		return mpriceConfMin;
	}

	public void setMpriceConfMin(BigDecimal mpriceConfMin) {
		this.mpriceConfMin = mpriceConfMin;
	}

	public BigDecimal getMpriceConfMax() {
		return mpriceConfMax;
	}

	public void setMpriceConfMax(BigDecimal mpriceConfMax) {
		this.mpriceConfMax = mpriceConfMax;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored stair list itself, not a copy, so changes through the result alter this
	 * entry; it is null until the setter is called.
	 */
	public List<MpMpriceStairDomain> getMpMpriceStairDomainList() {
		return mpMpriceStairDomainList;
	}

	public void setMpMpriceStairDomainList(List<MpMpriceStairDomain> mpMpriceStairDomainList) {
		this.mpMpriceStairDomainList = mpMpriceStairDomainList;
	}
}
