/*
 * A plain serializable holder with the implicit no-argument constructor and one getter and setter
 * pair per field, so it can be filled and read by property name. It computes nothing: amounts,
 * dates, overdue days and states stay exactly as set, and no setter checks a value or ties one
 * field to another. It defines no equals or hashCode, so two records are equal only when they are
 * the same instance.
 */
package com.talvibex.laser.html.facade.est.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Property management records (est.estate.*PropertyMgmt*) as the developer pages read them: the estate service's EstPropertyMgmt, its own properties.
 */
public class EstPropertyMgmt implements Serializable {

	/**
	 * Java serialization checks this value against the reading class; changing it makes earlier
	 * serialized records unreadable with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The id is boxed, so it is null on a new instance; unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer propertyMgmtId;
	private String propertyMgmtCode;
	/**
	 * Integer codes such as propertyMgmtType, houseType, costStatus and dataState are kept as
	 * given; this class defines no allowed values or names for them.
	 */
	private Integer propertyMgmtType;
	private String reportCode;
	private String reserveUnitCode;
	private String memberCode;
	private String opBillcode;
	private String projectCode;
	private String unitNumber;
	private String buildingNumber;
	private String roomNumber;
	private String houseCode;
	private Integer houseType;
	private String unitCode;
	/**
	 * Date is mutable and the getters hand back the stored instance, so calling setTime on a
	 * returned date changes this record too; copy the date before editing it.
	 */
	private Date fullPaymentDate;
	private Date handoverDate;
	private Date actualHandoverDate;
	/**
	 * Stored apart from handoverDate and actualHandoverDate; nothing here derives the days from
	 * those dates, so the value stays as last set when either date changes.
	 */
	private Long overdueDays;
	private Integer costStatus;
	/**
	 * Held as a Date like propertyPaymentDate, not as a span; nothing here gives it a period
	 * meaning.
	 */
	private Date propertyPaymentPeriod;
	private Date propertyPaymentDate;
	/**
	 * Amounts use BigDecimal for exact decimal values. BigDecimal.equals also compares scale, so
	 * 12.5 and 12.50 are not equal, while compareTo answers 0 for them.
	 */
	private BigDecimal propertyServiceFeeAmount;
	/**
	 * A free string kept as given; nothing here parses it.
	 */
	private String inwardCollectionExt;
	/**
	 * totalAmount and amountPayable are not summed from the fee, deposit and additional amounts
	 * here. For example, fees of 100.00 and 20.00 leave totalAmount null until a caller sets it.
	 */
	private BigDecimal totalAmount;
	private BigDecimal amountPayable;
	private BigDecimal decorationDeposit;
	/**
	 * A second deposit amount held apart from decorationDeposit; no code here keeps the two in
	 * step.
	 */
	private BigDecimal decorationDepositCom;
	private BigDecimal documentDeposit;
	private BigDecimal additionalFeeAmount;
	private Date decorationDepositPaymentDate;
	private Date nextUpdateDate;
	private Date documentDepositPaymentDate;
	private String remark;
	/**
	 * Set by whoever fills the record; this class gives it no default and does not check it.
	 */
	private String tenantCode;
	/**
	 * gmtCreate and gmtModified are plain settable fields; nothing here stamps them when a record
	 * is created or changed.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getPropertyMgmtId() {
		return propertyMgmtId;
	}

	public void setPropertyMgmtId(Integer propertyMgmtId) {
		this.propertyMgmtId = propertyMgmtId;
	}

	public String getPropertyMgmtCode() {
		return propertyMgmtCode;
	}

	public void setPropertyMgmtCode(String propertyMgmtCode) {
		this.propertyMgmtCode = propertyMgmtCode;
	}

	public Integer getPropertyMgmtType() {
		return propertyMgmtType;
	}

	public void setPropertyMgmtType(Integer propertyMgmtType) {
		this.propertyMgmtType = propertyMgmtType;
	}

	public String getReportCode() {
		return reportCode;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}

	public String getReserveUnitCode() {
		return reserveUnitCode;
	}

	public void setReserveUnitCode(String reserveUnitCode) {
		this.reserveUnitCode = reserveUnitCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getOpBillcode() {
		return opBillcode;
	}

	public void setOpBillcode(String opBillcode) {
		this.opBillcode = opBillcode;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getUnitNumber() {
		return unitNumber;
	}

	public void setUnitNumber(String unitNumber) {
		this.unitNumber = unitNumber;
	}

	public String getBuildingNumber() {
		return buildingNumber;
	}

	public void setBuildingNumber(String buildingNumber) {
		this.buildingNumber = buildingNumber;
	}

	public String getRoomNumber() {
		return roomNumber;
	}

	public void setRoomNumber(String roomNumber) {
		this.roomNumber = roomNumber;
	}

	public String getHouseCode() {
		return houseCode;
	}

	public void setHouseCode(String houseCode) {
		this.houseCode = houseCode;
	}

	public Integer getHouseType() {
		return houseType;
	}

	public void setHouseType(Integer houseType) {
		this.houseType = houseType;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	/**
	 * Returns the field itself, not a copy, and the same holds for every Date getter below.
	 */
	public Date getFullPaymentDate() {
		return fullPaymentDate;
	}

	public void setFullPaymentDate(Date fullPaymentDate) {
		this.fullPaymentDate = fullPaymentDate;
	}

	public Date getHandoverDate() {
		return handoverDate;
	}

	public void setHandoverDate(Date handoverDate) {
		this.handoverDate = handoverDate;
	}

	public Date getActualHandoverDate() {
		return actualHandoverDate;
	}

	public void setActualHandoverDate(Date actualHandoverDate) {
		this.actualHandoverDate = actualHandoverDate;
	}

	public Long getOverdueDays() {
		return overdueDays;
	}

	public void setOverdueDays(Long overdueDays) {
		this.overdueDays = overdueDays;
	}

	public Integer getCostStatus() {
		return costStatus;
	}

	public void setCostStatus(Integer costStatus) {
		this.costStatus = costStatus;
	}

	public Date getPropertyPaymentPeriod() {
		return propertyPaymentPeriod;
	}

	public void setPropertyPaymentPeriod(Date propertyPaymentPeriod) {
		this.propertyPaymentPeriod = propertyPaymentPeriod;
	}

	public Date getPropertyPaymentDate() {
		return propertyPaymentDate;
	}

	public void setPropertyPaymentDate(Date propertyPaymentDate) {
		this.propertyPaymentDate = propertyPaymentDate;
	}

	public BigDecimal getPropertyServiceFeeAmount() {
		return propertyServiceFeeAmount;
	}

	public void setPropertyServiceFeeAmount(BigDecimal propertyServiceFeeAmount) {
		this.propertyServiceFeeAmount = propertyServiceFeeAmount;
	}

	public String getInwardCollectionExt() {
		return inwardCollectionExt;
	}

	public void setInwardCollectionExt(String inwardCollectionExt) {
		this.inwardCollectionExt = inwardCollectionExt;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * Returns null when the amount was never set; BigDecimal.add(null) throws
	 * NullPointerException, so check for null before adding.
	 */
	public BigDecimal getAmountPayable() {
		return amountPayable;
	}

	public void setAmountPayable(BigDecimal amountPayable) {
		this.amountPayable = amountPayable;
	}

	public BigDecimal getDecorationDeposit() {
		return decorationDeposit;
	}

	public void setDecorationDeposit(BigDecimal decorationDeposit) {
		this.decorationDeposit = decorationDeposit;
	}

	public BigDecimal getDecorationDepositCom() {
		return decorationDepositCom;
	}

	public void setDecorationDepositCom(BigDecimal decorationDepositCom) {
		this.decorationDepositCom = decorationDepositCom;
	}

	public BigDecimal getDocumentDeposit() {
		return documentDeposit;
	}

	public void setDocumentDeposit(BigDecimal documentDeposit) {
		this.documentDeposit = documentDeposit;
	}

	public BigDecimal getAdditionalFeeAmount() {
		return additionalFeeAmount;
	}

	public void setAdditionalFeeAmount(BigDecimal additionalFeeAmount) {
		this.additionalFeeAmount = additionalFeeAmount;
	}

	public Date getDecorationDepositPaymentDate() {
		return decorationDepositPaymentDate;
	}

	public void setDecorationDepositPaymentDate(Date decorationDepositPaymentDate) {
		this.decorationDepositPaymentDate = decorationDepositPaymentDate;
	}

	public Date getNextUpdateDate() {
		return nextUpdateDate;
	}

	public void setNextUpdateDate(Date nextUpdateDate) {
		this.nextUpdateDate = nextUpdateDate;
	}

	public Date getDocumentDepositPaymentDate() {
		return documentDepositPaymentDate;
	}

	public void setDocumentDepositPaymentDate(Date documentDepositPaymentDate) {
		this.documentDepositPaymentDate = documentDepositPaymentDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
