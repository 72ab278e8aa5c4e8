/*
 * Holds one channel price list header as a plain serializable bean. Each private field carries a
 * ColumnName label in Chinese and is read and written only through its own getter and setter, with
 * no validation, defaults or derived values. Channel, member, sync, pricing and audit details sit
 * side by side as independent fields. Coded states such as channel type, rounding mode and pricing
 * mode stay raw strings or integers whose meaning comes only from their labels.
 */
package com.talvibex.laser.service.ext.skshu.domain.mp;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MpMpricelistDomain extends BaseDomain implements Serializable {
	/**
	 * Fixes the serialization identity; altering it stops instances serialized under the old value
	 * from being read back.
	 */
	private static final long serialVersionUID = 4372065227240590378L;
	@ColumnName("id")
	private Integer mpricelistId;

	@ColumnName("渠道商品价格设置代码")
	private String mpriceCode;

	/**
	 * It has the same column label as mpriceCode, so the label alone does not separate the two
	 * codes.
	 */
	@ColumnName("渠道商品价格设置代码")
	private String mpricelistCode;

	@ColumnName("价格名称说明")
	private String mpriceName;

	@ColumnName("渠道代码")
	private String channelCode;

	@ColumnName("渠道名称")
	private String channelName;

	/**
	 * The label gives 0 for online, 1 for store and 2 for third party; the codes are not in label
	 * order, and the String is never checked.
	 */
	@ColumnName("渠道类型(0线上2第三方1门店)")
	private String channelType;

	/**
	 * The label gives 0 for a sales channel and 1 for a purchase channel.
	 */
	@ColumnName("渠道分类0销售1采购")
	private String channelSort;

	@ColumnName("渠道管理的用户代码")
	private String memberMcode;

	@ColumnName("渠道管理的用户名称")
	private String memberMname;

	@ColumnName("渠道用户代码")
	private String memberCode;

	@ColumnName("渠道用户名称")
	private String memberName;

	@ColumnName("权重小权重大")
	private Integer mpriceWeight;

	@ColumnName("类型")
	private String mpriceType;

	/**
	 * By its label, this is the rounding mode: 0 rounds half up to two decimals, 1 to one decimal
	 * and 2 to a whole number, so 12.345 would read as 12.35, 12.3 or 12; nothing here applies it.
	 */
	@ColumnName("02位四舍五入11位四舍五入2整数四舍五入")
	private Integer mpriceVer;

	/**
	 * By its label, 0 refuses and 1 accepts price sync from the level above, and adding a record
	 * is unaffected.
	 */
	@ColumnName("同步0不1同步（是否接受上级的价格同步，新增不影响）")
	private String mpriceSync;

	/**
	 * The label calls this the sync end time and the next field the sync start time; nothing here
	 * keeps start before end.
	 */
	@ColumnName("同步结束时间")
	private Date mpriceEydate;

	@ColumnName("同步开始时间")
	private Date mpriceSydate;

	/**
	 * The label gives 0 for an amplitude change, 1 for a discount and 2 for a fixed price, which
	 * decides how mpricePrice and mpriceMprice are read.
	 */
	@ColumnName("价格设置方式：0幅度1折扣2价格")
	private String mpricePro;

	@ColumnName("价格（销售价）")
	private BigDecimal mpricePrice;

	@ColumnName("价格(市场价)")
	private BigDecimal mpriceMprice;

	@ColumnName("价格（销售价）默认新增时候用到")
	private BigDecimal mpricePricedef;

	@ColumnName("价格(市场价)默认新增时候用到")
	private BigDecimal mpriceMpricedef;

	/**
	 * This field and the next are the lower and upper bounds labelled for the pricing mode; no
	 * ordering between them is enforced.
	 */
	@ColumnName("最低价格价格方式")
	private BigDecimal dpriceMin;

	@ColumnName("最高价格价格方式")
	private BigDecimal dpriceMax;

	/**
	 * userCode and userName carry the same audit labels as mpriceAucode and mpriceAuname; the two
	 * pairs are set independently, and nothing keeps them in step.
	 */
	@ColumnName("审核代码")
	private String userCode;

	@ColumnName("审核用户名称")
	private String userName;

	@ColumnName("审核代码")
	private String mpriceAucode;

	@ColumnName("审核用户名称")
	private String mpriceAuname;

	@ColumnName("审核时间")
	private Date mpriceAudate;

	/**
	 * The tenant code has no default, so it stays null unless set.
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getMpricelistId() {
		return mpricelistId;
	}

	public void setMpricelistId(Integer mpricelistId) {
		this.mpricelistId = mpricelistId;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}

	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getMpricelistCode() {
		return mpricelistCode;
	}

	public void setMpricelistCode(String mpricelistCode) {
		this.mpricelistCode = mpricelistCode;
	}

	public String getMpriceName() {
		return mpriceName;
	}

	public void setMpriceName(String mpriceName) {
		this.mpriceName = mpriceName;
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

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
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

	public Integer getMpriceWeight() {
		return mpriceWeight;
	}

	public void setMpriceWeight(Integer mpriceWeight) {
		this.mpriceWeight = mpriceWeight;
	}

	public String getMpriceType() {
		return mpriceType;
	}

	public void setMpriceType(String mpriceType) {
		this.mpriceType = mpriceType;
	}

	public Integer getMpriceVer() {
		return mpriceVer;
	}

	public void setMpriceVer(Integer mpriceVer) {
		this.mpriceVer = mpriceVer;
	}

	public String getMpriceSync() {
		return mpriceSync;
	}

	public void setMpriceSync(String mpriceSync) {
		this.mpriceSync = mpriceSync;
	}

	public Date getMpriceEydate() {
		return mpriceEydate;
	}

	/**
	 * Keeps the caller's Date instance rather than a copy, and the getter hands out that same
	 * instance, so changing the Date elsewhere changes this field too.
	 */
	public void setMpriceEydate(Date mpriceEydate) {
		this.mpriceEydate = mpriceEydate;
	}

	public Date getMpriceSydate() {
		return mpriceSydate;
	}

	public void setMpriceSydate(Date mpriceSydate) {
		this.mpriceSydate = mpriceSydate;
	}

	public String getMpricePro() {
		return mpricePro;
	}

	public void setMpricePro(String mpricePro) {
		this.mpricePro = mpricePro;
	}

	public BigDecimal getMpricePrice() {
		return mpricePrice;
	}

	public void setMpricePrice(BigDecimal mpricePrice) {
		this.mpricePrice = mpricePrice;
	}

	public BigDecimal getMpriceMprice() {
		return mpriceMprice;
	}

	public void setMpriceMprice(BigDecimal mpriceMprice) {
		this.mpriceMprice = mpriceMprice;
	}

	public BigDecimal getMpricePricedef() {
		return mpricePricedef;
	}

	public void setMpricePricedef(BigDecimal mpricePricedef) {
		this.mpricePricedef = mpricePricedef;
	}

	public BigDecimal getMpriceMpricedef() {
		return mpriceMpricedef;
	}

	public void setMpriceMpricedef(BigDecimal mpriceMpricedef) {
		this.mpriceMpricedef = mpriceMpricedef;
	}

	public BigDecimal getDpriceMin() {
		return dpriceMin;
	}

	public void setDpriceMin(BigDecimal dpriceMin) {
		this.dpriceMin = dpriceMin;
	}

	public BigDecimal getDpriceMax() {
		return dpriceMax;
	}

	public void setDpriceMax(BigDecimal dpriceMax) {
		this.dpriceMax = dpriceMax;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMpriceAucode() {
		return mpriceAucode;
	}

	public void setMpriceAucode(String mpriceAucode) {
		this.mpriceAucode = mpriceAucode;
	}

	public String getMpriceAuname() {
		return mpriceAuname;
	}

	public void setMpriceAuname(String mpriceAuname) {
		this.mpriceAuname = mpriceAuname;
	}

	public Date getMpriceAudate() {
		return mpriceAudate;
	}

	public void setMpriceAudate(Date mpriceAudate) {
		this.mpriceAudate = mpriceAudate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Like all the other setters, it takes null or any text unchecked.
		this.tenantCode = tenantCode;
	}
}
