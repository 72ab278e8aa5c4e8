/*
 * Holds one reservation as flat, mutable state. Each private field has a getter and setter that
 * store and return the value unchanged, with no validation, copying or cross-field rule, so every
 * field starts as null. Money amounts are BigDecimal. Most times are java.util.Date, while
 * bookingDate, signingDate and the areas and discount rate are free text. The Long flowLinkTotal,
 * declared after the other accessors, follows the same get/set pattern.
 */
package com.talvibex.laser.html.facade.est.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Reservations (est.estate.*ReserveUnit*) as the developer pages read them: the estate service's EstReserveUnit, its own properties; its signing and booking dates as text, as 014's pages set and read them.
 */
public class EstReserveUnitBean implements Serializable {

	/**
	 * Because this value is fixed, adding a field keeps older serialized streams readable, with
	 * the new field left null. Every field type here (String, Integer, Long, BigDecimal, Date) is
	 * Serializable, and a new non-transient field must be too.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so null means unset; unboxing getReserveUnitId() into an int throws
	 * NullPointerException until an id is set.
	 */
	private Integer reserveUnitId;
	private String reserveUnitCode;
	private String reportCode;
	private String memberCode;
	private String userCode;
	private String opBillcode;
	private String projectCode;
	/**
	 * The number fields and the matching building, unit and house code fields are all set
	 * separately; nothing here keeps them in step.
	 */
	private String buildingNumber;
	private String unitNumber;
	private String roomNumber;
	private Integer houseType;
	private String houseCode;
	private String buildingCode;
	private String unitCode;
	/**
	 * Kept as text, not a number: arithmetic on it means parsing first. For example, new
	 * BigDecimal("89.5") works, but a blank or empty value throws NumberFormatException. The same
	 * holds for contractArea.
	 */
	private String presalseArea;
	/**
	 * Compare amounts with compareTo, not equals: new BigDecimal("100.0").equals(new
	 * BigDecimal("100.00")) is false because the scales differ, while compareTo returns 0.
	 */
	private BigDecimal reservationPrice;
	private BigDecimal earnestMoney;
	private BigDecimal deposit;
	private BigDecimal bookingReservationPrice;
	private BigDecimal advancePayment;
	/**
	 * Stored exactly as given, with no parsing or format check, so empty or malformed text is
	 * accepted. A reader that needs a Date must parse it with the format the pages use.
	 */
	private String bookingDate;
	/**
	 * Stored and returned by reference, so mutating the Date passed in or returned also changes
	 * this bean.
	 */
	private Date validDate;
	private String briefNote;
	private String salesChangeCode;
	private Date anticipatedDateSigned;
	/**
	 * Text, while anticipatedDateSigned is a Date, so comparing the two needs a parse first;
	 * nothing here relates them.
	 */
	private String signingDate;
	private String contractArea;
	private String contractNo;
	private Date handoverDate;
	private BigDecimal discountAmount;
	private String discountTypeCode;
	/**
	 * The rate is text and discountAmount is a BigDecimal. Neither is computed from the other
	 * here, and they can disagree.
	 */
	private String discountRate;
	private BigDecimal clinchDealUnitPrice;
	/**
	 * Set directly rather than computed from clinchDealUnitPrice or an area, so it holds whatever
	 * the caller supplied.
	 */
	private BigDecimal totalTransactionPrice;
	private String discountDescription;
	private Date subscribeToDate;
	/**
	 * Any Integer is accepted, including null or values outside whatever codes callers use.
	 */
	private Integer reserveUnitType;
	private String afterUpdateCode;
	private Integer channel;
	/**
	 * The exam state, remark and date are independent fields; setting the state does not stamp
	 * dataExamDate.
	 */
	private Integer dataExamState;
	private String dataExamRemark;
	private Date dataExamDate;
	private String remark;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getReserveUnitId() {
		return reserveUnitId;
	}

	public void setReserveUnitId(Integer reserveUnitId) {
		this.reserveUnitId = reserveUnitId;
	}

	public String getReserveUnitCode() {
		return reserveUnitCode;
	}

	public void setReserveUnitCode(String reserveUnitCode) {
		this.reserveUnitCode = reserveUnitCode;
	}

	public String getReportCode() {
		return reportCode;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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

	public String getBuildingNumber() {
		return buildingNumber;
	}

	public void setBuildingNumber(String buildingNumber) {
		this.buildingNumber = buildingNumber;
	}

	public String getUnitNumber() {
		return unitNumber;
	}

	public void setUnitNumber(String unitNumber) {
		this.unitNumber = unitNumber;
	}

	public String getRoomNumber() {
		return roomNumber;
	}

	public void setRoomNumber(String roomNumber) {
		this.roomNumber = roomNumber;
	}

	public Integer getHouseType() {
		return houseType;
	}

	public void setHouseType(Integer houseType) {
		this.houseType = houseType;
	}

	public String getHouseCode() {
		return houseCode;
	}

	public void setHouseCode(String houseCode) {
		this.houseCode = houseCode;
	}

	public String getBuildingCode() {
		return buildingCode;
	}

	public void setBuildingCode(String buildingCode) {
		this.buildingCode = buildingCode;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public String getPresalseArea() {
		return presalseArea;
	}

	public void setPresalseArea(String presalseArea) {
		this.presalseArea = presalseArea;
	}

	public BigDecimal getReservationPrice() {
		return reservationPrice;
	}

	public void setReservationPrice(BigDecimal reservationPrice) {
		this.reservationPrice = reservationPrice;
	}

	public BigDecimal getEarnestMoney() {
		return earnestMoney;
	}

	public void setEarnestMoney(BigDecimal earnestMoney) {
		this.earnestMoney = earnestMoney;
	}

	public BigDecimal getDeposit() {
		return deposit;
	}

	public void setDeposit(BigDecimal deposit) {
		this.deposit = deposit;
	}

	public BigDecimal getBookingReservationPrice() {
		return bookingReservationPrice;
	}

	public void setBookingReservationPrice(BigDecimal bookingReservationPrice) {
		this.bookingReservationPrice = bookingReservationPrice;
	}

	public BigDecimal getAdvancePayment() {
		return advancePayment;
	}

	public void setAdvancePayment(BigDecimal advancePayment) {
		this.advancePayment = advancePayment;
	}

	public String getBookingDate() {
		return bookingDate;
	}

	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}

	public Date getValidDate() {
		return validDate;
	}

	public void setValidDate(Date validDate) {
		this.validDate = validDate;
	}

	public String getBriefNote() {
		return briefNote;
	}

	public void setBriefNote(String briefNote) {
		this.briefNote = briefNote;
	}

	public String getSalesChangeCode() {
		return salesChangeCode;
	}

	public void setSalesChangeCode(String salesChangeCode) {
		this.salesChangeCode = salesChangeCode;
	}

	public Date getAnticipatedDateSigned() {
		return anticipatedDateSigned;
	}

	public void setAnticipatedDateSigned(Date anticipatedDateSigned) {
		this.anticipatedDateSigned = anticipatedDateSigned;
	}

	public String getSigningDate() {
		return signingDate;
	}

	public void setSigningDate(String signingDate) {
		this.signingDate = signingDate;
	}

	public String getContractArea() {
		return contractArea;
	}

	public void setContractArea(String contractArea) {
		this.contractArea = contractArea;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public Date getHandoverDate() {
		return handoverDate;
	}

	public void setHandoverDate(Date handoverDate) {
		this.handoverDate = handoverDate;
	}

	/**
	 * BigDecimal is immutable, so handing out the stored reference cannot let a caller change this
	 * bean's amount.
	 */
	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getDiscountTypeCode() {
		return discountTypeCode;
	}

	public void setDiscountTypeCode(String discountTypeCode) {
		this.discountTypeCode = discountTypeCode;
	}

	public String getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(String discountRate) {
		this.discountRate = discountRate;
	}

	public BigDecimal getClinchDealUnitPrice() {
		return clinchDealUnitPrice;
	}

	public void setClinchDealUnitPrice(BigDecimal clinchDealUnitPrice) {
		this.clinchDealUnitPrice = clinchDealUnitPrice;
	}

	public BigDecimal getTotalTransactionPrice() {
		return totalTransactionPrice;
	}

	public void setTotalTransactionPrice(BigDecimal totalTransactionPrice) {
		this.totalTransactionPrice = totalTransactionPrice;
	}

	public String getDiscountDescription() {
		return discountDescription;
	}

	public void setDiscountDescription(String discountDescription) {
		this.discountDescription = discountDescription;
	}

	public Date getSubscribeToDate() {
		return subscribeToDate;
	}

	public void setSubscribeToDate(Date subscribeToDate) {
		this.subscribeToDate = subscribeToDate;
	}

	public Integer getReserveUnitType() {
		return reserveUnitType;
	}

	public void setReserveUnitType(Integer reserveUnitType) {
		this.reserveUnitType = reserveUnitType;
	}

	public String getAfterUpdateCode() {
		return afterUpdateCode;
	}

	public void setAfterUpdateCode(String afterUpdateCode) {
		this.afterUpdateCode = afterUpdateCode;
	}

	public Integer getChannel() {
		return channel;
	}

	public void setChannel(Integer channel) {
		this.channel = channel;
	}

	public Integer getDataExamState() {
		return dataExamState;
	}

	public void setDataExamState(Integer dataExamState) {
		this.dataExamState = dataExamState;
	}

	public String getDataExamRemark() {
		return dataExamRemark;
	}

	public void setDataExamRemark(String dataExamRemark) {
		this.dataExamRemark = dataExamRemark;
	}

	public Date getDataExamDate() {
		return dataExamDate;
	}

	public void setDataExamDate(Date dataExamDate) {
		this.dataExamDate = dataExamDate;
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
	/**
	 * The only Long field here. Null means unset and is kept distinct from 0, and unboxing it
	 * while null throws NullPointerException.
	 */
	private Long flowLinkTotal;

	public Long getFlowLinkTotal() {
		return flowLinkTotal;
	}

	public void setFlowLinkTotal(Long flowLinkTotal) {
		this.flowLinkTotal = flowLinkTotal;
	}

}
