/*
 * Holds one payable summary as a plain bean: a key and code, and the start and end of the
 * summarised period. It has price, weight and quantity totals for orders and a matching set for
 * returns, plus app and tenant codes, a memo, and unit and material fields. Getters and setters
 * only store and return fields, with no validation or derivation, so each value is null until it
 * is set.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DaPayableDomain extends BaseDomain implements Serializable {

	@ColumnName("payableID")
    private Integer payableId;
	
	@ColumnName("代码")
    private String payableCode;
	
	/**
	 * Nothing here checks that startTime comes before endTime, and the getters return the stored
	 * Date instances themselves.
	 */
	@ColumnName("单据汇总开始时间")
    private Date startTime;//单据汇总开始时间

	@ColumnName("单据汇总结束时间")
    private Date endTime;//单据汇总结束时间

	@ColumnName("单据价格总计（订单）")
    private BigDecimal totalPrice;

	@ColumnName("单据重量总计（订单）")
    private BigDecimal totalWeight;

	@ColumnName("单据数量总计（订单）")
    private BigDecimal totalNum;
	
	/**
	 * The totals with an r suffix are the return-side counterparts of totalPrice, totalWeight and
	 * totalNum; they are stored separately and never netted against the order totals.
	 */
	@ColumnName("单据价格总计（退单）")
    private BigDecimal totalPricer;

	@ColumnName("单据重量总计（退单）")
    private BigDecimal totalWeightr;

	@ColumnName("单据数量总计（退单）")
    private BigDecimal totalNumr;

	@ColumnName("appcode")
	private String appmanageIcode;
	
	@ColumnName("租户ID")
	private String tenantCode;

	@ColumnName("备注")
    private String memo;//备注

    /**
     * The two unit strings describe totalNum and totalWeight; totalPrice has no unit field, and
     * the return totals have no units of their own.
     */
    private String partsnameNumunit;//totalNum单位

    private String partsnameWeightunit;//totalWeight单位

    /**
     * Unlabelled and uncommented; it is carried through the accessors below without
     * interpretation.
     */
    private String matnr;
	
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public String getMatnr() {
		return matnr;
	}

	public void setMatnr(String matnr) {
		this.matnr = matnr;
	}

	public Integer getPayableId() {
		return payableId;
	}

	public void setPayableId(Integer payableId) {
		this.payableId = payableId;
	}

	public String getPayableCode() {
		return payableCode;
	}

	public void setPayableCode(String payableCode) {
		this.payableCode = payableCode;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public BigDecimal getTotalWeight() {
		return totalWeight;
	}

	public void setTotalWeight(BigDecimal totalWeight) {
		this.totalWeight = totalWeight;
	}

	public BigDecimal getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(BigDecimal totalNum) {
		this.totalNum = totalNum;
	}

	public BigDecimal getTotalPricer() {
		return totalPricer;
	}

	public void setTotalPricer(BigDecimal totalPricer) {
		this.totalPricer = totalPricer;
	}

	public BigDecimal getTotalWeightr() {
		return totalWeightr;
	}

	public void setTotalWeightr(BigDecimal totalWeightr) {
		this.totalWeightr = totalWeightr;
	}

	public BigDecimal getTotalNumr() {
		return totalNumr;
	}

	public void setTotalNumr(BigDecimal totalNumr) {
		this.totalNumr = totalNumr;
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
