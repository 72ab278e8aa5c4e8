/*
 * Serializable transfer bean for one sale forecast list entry. It holds its id and codes, name and
 * description, a period type with start and end dates, a goods class, quantity, money and unit,
 * channel details, an app code and the tenant. Every field except the id carries a ColumnName
 * label. The class has no logic; the object fields are null until set.
 */
package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends the transformer BaseDomain, not the suppercore one that SalequotaGoods uses, and adds
 * Serializable itself.
 */
public class StSaleforecastListDomain extends BaseDomain implements Serializable {

	/**
	 * The only field without a ColumnName label. It is a boxed Integer, so it is null until
	 * assigned.
	 */
	private Integer saleforecastListId;
	
	/**
	 * Carries the same column label as saleforecastCode, so the label alone does not tell the two
	 * fields apart.
	 */
	@ColumnName("代码")
	private String saleforecastListCode;
	
	/**
	 * A second code held beside saleforecastListCode; the two are set independently.
	 */
	@ColumnName("代码")
	private String saleforecastCode;
	
	@ColumnName("任务名称")
	private String saleforecastListName;
	
	@ColumnName("任务描述")
	private String saleforecastListDes;
	
	/**
	 * A free string. Its label names month, quarter and year, but no allowed values are enforced
	 * here.
	 */
	@ColumnName("类型月季年")
	private String saleforecastListType;
	
	/**
	 * Start and end are independent Date fields; nothing here requires the start to come before
	 * the end.
	 */
	@ColumnName("任务开始时间")
	private Date saleforecastListStart;
	
	@ColumnName("任务结束时间")
	private Date saleforecastListEnd;
	
	@ColumnName("资源类别")
	private String goodsClass;
	
	/**
	 * The quantity and the amount are separate BigDecimals with no link between them. Either may
	 * be null. The unit below is labelled as the quantity's unit.
	 */
	@ColumnName("数量")
	private BigDecimal saleforecastNum;
	
	@ColumnName("金额")
	private BigDecimal saleforecastMoney;

	@ColumnName("数量单位")
	private String partsnameNumunit;
	
	/**
	 * Channel code and name are stored side by side, and nothing keeps them consistent.
	 */
	@ColumnName("分销渠道代码")
	private String channelCode;
	
	@ColumnName("分销渠道名称")
	private String channelName;
	
	/**
	 * Its column label is the short form appcode, not the field name.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;
	
	/**
	 * Labelled as a tenant ID, but held as a String like the other codes.
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getSaleforecastListId() {
		return saleforecastListId;
	}

	public void setSaleforecastListId(Integer saleforecastListId) {
		this.saleforecastListId = saleforecastListId;
	}

	public String getSaleforecastListCode() {
		return saleforecastListCode;
	}

	public void setSaleforecastListCode(String saleforecastListCode) {
		this.saleforecastListCode = saleforecastListCode;
	}

	public String getSaleforecastCode() {
		return saleforecastCode;
	}

	public void setSaleforecastCode(String saleforecastCode) {
		this.saleforecastCode = saleforecastCode;
	}

	public String getSaleforecastListName() {
		return saleforecastListName;
	}

	public void setSaleforecastListName(String saleforecastListName) {
		this.saleforecastListName = saleforecastListName;
	}

	public String getSaleforecastListDes() {
		return saleforecastListDes;
	}

	public void setSaleforecastListDes(String saleforecastListDes) {
		this.saleforecastListDes = saleforecastListDes;
	}

	public String getSaleforecastListType() {
		return saleforecastListType;
	}

	public void setSaleforecastListType(String saleforecastListType) {
		this.saleforecastListType = saleforecastListType;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changing it changes this record; the end-date
	 * getter behaves the same.
	 */
	public Date getSaleforecastListStart() {
		return saleforecastListStart;
	}

	/**
	 * Stores the caller's Date reference, so later changes the caller makes to that Date show up
	 * here.
	 */
	public void setSaleforecastListStart(Date saleforecastListStart) {
		this.saleforecastListStart = saleforecastListStart;
	}

	public Date getSaleforecastListEnd() {
		return saleforecastListEnd;
	}

	public void setSaleforecastListEnd(Date saleforecastListEnd) {
		this.saleforecastListEnd = saleforecastListEnd;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public BigDecimal getSaleforecastNum() {
		return saleforecastNum;
	}

	public void setSaleforecastNum(BigDecimal saleforecastNum) {
		this.saleforecastNum = saleforecastNum;
	}

	public BigDecimal getSaleforecastMoney() {
		return saleforecastMoney;
	}

	public void setSaleforecastMoney(BigDecimal saleforecastMoney) {
		this.saleforecastMoney = saleforecastMoney;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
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
