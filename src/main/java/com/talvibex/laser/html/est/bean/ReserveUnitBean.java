package com.talvibex.laser.html.est.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 认购房间Bean
 *
 */
public class ReserveUnitBean extends HtmlInBean implements Serializable {

	/**
	 * Fixed stream identifier for serialized ReserveUnitBean objects. Changing it invalidates
	 * previously serialized instances.
	 */
	private static final long serialVersionUID = 7211767998721782724L;

	/**
	 * <br>
	 * 方法说明：认购单元ID
	 */
	private Integer reserveUnitId;

	/**
	 * <br>
	 * 方法说明：认购单元编码
	 */
	private String reserveUnitCode;

	/**
	 * <br>
	 * 方法说明：报备编码
	 */
	private String reportCode;
	/**
	 * <br>
	 * 方法说明：会员编码
	 */
	private String memberCode;
	/**
	 * <br>
	 * 方法说明：用户编码
	 */
	private String userCode;

	/**
	 * <br>
	 * 方法说明：业务订单号
	 */
	private String  opBillcode;

	/**
	 * <br>
	 * 方法说明：项目编码
	 */
	private String projectCode;
	/**
	 * <br>
	 * 方法说明：楼栋号
	 */
	private String buildingNumber;
	/**
	 * <br>
	 * 方法说明：单元号
	 */
	private String unitNumber;
	/**
	 * <br>
	 * 方法说明：房间号
	 */
	private String roomNumber;
	/**
	 * <br>
	 * 方法说明： 户型
	 */
	private Integer houseType;

	/**
	 * <br>
	 * 方法说明：户型标记
	 */
	private String houseTypeTag;

	/**
	 * <br>
	 * 方法说明：房源编码
	 */
	private String houseCode;

	/**
	 * <br>
	 * 方法说明：楼栋编码
	 */
	private String buildingCode;
	/**
	 * <br>
	 * 方法说明：单元编号
	 */
	private String unitCode;

	/**
	 * <br>
	 * 方法说明：预售面积
	 */
	private String presalseArea;
	/**
	 * <br>
	 * 方法说明：认购价格
	 */
	private BigDecimal reservationPrice;
	/**
	 * <br>
	 * 方法说明：认购保证金
	 */
	private BigDecimal earnestMoney;
	/**
	 * <br>
	 * 方法说明：认定金
	 */
	private BigDecimal deposit;
	/**
	 * <br>
	 * 方法说明：认购价格
	 */
	private BigDecimal bookingReservationPrice;
	
	/**
	 * <br>
	 * 方法说明：首付款
	 */
	private BigDecimal advancePayment;

	/**
	 * <br>
	 * 方法说明：开盘时间
	 */
	private String bookingDate;

	/**
	 * <br>
	 * 方法说明：有效日期
	 */
	private String validDate;

	/**
	 * <br>
	 * 方法说明：简要说明
	 */
	private String briefNote;

	/**
	 * <br>
	 * 方法说明：销控变更
	 */
	private String salesChangeCode;
	/**
	 * <br>
	 * 方法说明：预计签约时间
	 */
	private String anticipatedDateSigned;

	/**
	 * <br>
	 * 方法说明：签约时间
	 */
	private String signingDate;
	/**
	 * <br>
	 * 方法说明：合同面积
	 */
	private String contractArea;

	/**
	 * <br>
	 * 方法说明：合同编号
	 */
	private String contractNo;

	/**
	 * <br>
	 * 方法说明：折扣金额
	 */
	private BigDecimal discountAmount;

	/**
	 * <br>
	 * 方法说明：折扣类型
	 */
	private String discountTypeCode;
	/**
	 * <br>
	 * 方法说明：折扣率
	 */
	private String discountRate;

	/**
	 * <br>
	 * 方法说明：成交单价
	 */
	private BigDecimal clinchDealUnitPrice;

	/**
	 * <br>
	 * 方法说明：成交总价
	 */
	private BigDecimal totalTransactionPrice;

	/**
	 * <br>
	 * 方法说明：优惠说明
	 */
	private String discountDescription;
	/**
	 * <br>
	 * 方法说明：认筹至时间
	 */
	private String  subscribeToDate;
	/**
	 * <br>
	 * 方法说明：认购类型
	 */
	private Integer reserveUnitType;
	/**
	 * <br>
	 * 方法说明：认购状态
	 */
	private String afterUpdateCode;
	/**
	 * <br>
	 * 方法说明：认购渠道 
	 */
	private Integer channel;
	
	/**
	 * <br>
	 * 方法说明：备注信息
	 */
	private String remark;

	/**
	 * <br>
	 * 方法说明：租户编码
	 */
	private String tenantCode;

	/**
	 * <br>
	 * 方法说明：认购审核状态
	 */
	private Integer dataExamState;


	/**
	 * @return the reserveUnitId
	 */
	public Integer getReserveUnitId() {
		// Nullable Integer: it reads null until the record has an id assigned. Every other field
		// here also starts as null; none has a default value.
		return reserveUnitId;
	}

	/**
	 * @param reserveUnitId the reserveUnitId to set
	 */
	public void setReserveUnitId(Integer reserveUnitId) {
		this.reserveUnitId = reserveUnitId;
	}

	/**
	 * @return the reserveUnitCode
	 */
	public String getReserveUnitCode() {
		return reserveUnitCode;
	}

	/**
	 * @param reserveUnitCode the reserveUnitCode to set
	 */
	public void setReserveUnitCode(String reserveUnitCode) {
		this.reserveUnitCode = reserveUnitCode;
	}

	/**
	 * @return the reportCode
	 */
	public String getReportCode() {
		return reportCode;
	}

	/**
	 * @param reportCode the reportCode to set
	 */
	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}

	/**
	 * @return the memberCode
	 */
	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * @param memberCode the memberCode to set
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * @return the userCode
	 */
	public String getUserCode() {
		return userCode;
	}

	/**
	 * @param userCode the userCode to set
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * @return the projectCode
	 */
	public String getProjectCode() {
		return projectCode;
	}

	/**
	 * @param projectCode the projectCode to set
	 */
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	/**
	 * @return the buildingNumber
	 */
	public String getBuildingNumber() {
		return buildingNumber;
	}

	/**
	 * @param buildingNumber the buildingNumber to set
	 */
	public void setBuildingNumber(String buildingNumber) {
		this.buildingNumber = buildingNumber;
	}

	/**
	 * @return the unitNumber
	 */
	public String getUnitNumber() {
		return unitNumber;
	}

	/**
	 * @param unitNumber the unitNumber to set
	 */
	public void setUnitNumber(String unitNumber) {
		this.unitNumber = unitNumber;
	}

	/**
	 * @return the roomNumber
	 */
	public String getRoomNumber() {
		return roomNumber;
	}

	/**
	 * @param roomNumber the roomNumber to set
	 */
	public void setRoomNumber(String roomNumber) {
		this.roomNumber = roomNumber;
	}

	/**
	 * @return the houseType
	 */
	public Integer getHouseType() {
		return houseType;
	}

	/**
	 * @param houseType the houseType to set
	 */
	public void setHouseType(Integer houseType) {
		this.houseType = houseType;
	}

	/**
	 * @return the houseCode
	 */
	public String getHouseCode() {
		return houseCode;
	}

	/**
	 * @param houseCode the houseCode to set
	 */
	public void setHouseCode(String houseCode) {
		this.houseCode = houseCode;
	}

	/**
	 * @return the presalseArea
	 */
	public String getPresalseArea() {
		return presalseArea;
	}

	/**
	 * @param presalseArea the presalseArea to set
	 */
	public void setPresalseArea(String presalseArea) {
		// The area is kept as a String, not a number, so this bean does no arithmetic or format
		// check on it. Values such as "89.5" or "" are stored as given, and a parse failure would
		// surface only in code that converts it.
		this.presalseArea = presalseArea;
	}

	/**
	 * @return the reservationPrice
	 */
	public BigDecimal getReservationPrice() {
		return reservationPrice;
	}

	/**
	 * @param reservationPrice the reservationPrice to set
	 */
	public void setReservationPrice(BigDecimal reservationPrice) {
		// Money amounts are BigDecimal, so decimal values such as 0.10 keep an exact scale, unlike
		// double. The setter stores the passed reference; BigDecimal is immutable, so sharing it
		// cannot change this bean later. Null is accepted and means "not set".
		this.reservationPrice = reservationPrice;
	}

	/**
	 * @return the earnestMoney
	 */
	public BigDecimal getEarnestMoney() {
		return earnestMoney;
	}

	/**
	 * @param earnestMoney the earnestMoney to set
	 */
	public void setEarnestMoney(BigDecimal earnestMoney) {
		this.earnestMoney = earnestMoney;
	}

	/**
	 * @return the deposit
	 */
	public BigDecimal getDeposit() {
		return deposit;
	}

	/**
	 * @param deposit the deposit to set
	 */
	public void setDeposit(BigDecimal deposit) {
		this.deposit = deposit;
	}

	/**
	 * @return the bookingReservationPrice
	 */
	public BigDecimal getBookingReservationPrice() {
		// Held separately from reservationPrice even though both carry the same description. Each
		// accessor reads and writes only its own field, and nothing here keeps the two in step.
		return bookingReservationPrice;
	}

	/**
	 * @param bookingReservationPrice the bookingReservationPrice to set
	 */
	public void setBookingReservationPrice(BigDecimal bookingReservationPrice) {
		this.bookingReservationPrice = bookingReservationPrice;
	}

	/**
	 * @return the advancePayment
	 */
	public BigDecimal getAdvancePayment() {
		return advancePayment;
	}

	/**
	 * @param advancePayment the advancePayment to set
	 */
	public void setAdvancePayment(BigDecimal advancePayment) {
		this.advancePayment = advancePayment;
	}

	/**
	 * @return the bookingDate
	 */
	public String getBookingDate() {
		return bookingDate;
	}

	/**
	 * @param bookingDate the bookingDate to set
	 */
	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}

	/**
	 * @return the validDate
	 */
	public String getValidDate() {
		return validDate;
	}

	/**
	 * @param validDate the validDate to set
	 */
	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}

	/**
	 * @return the briefNote
	 */
	public String getBriefNote() {
		return briefNote;
	}

	/**
	 * @param briefNote the briefNote to set
	 */
	public void setBriefNote(String briefNote) {
		this.briefNote = briefNote;
	}

	/**
	 * @return the salesChangeCode
	 */
	public String getSalesChangeCode() {
		return salesChangeCode;
	}

	/**
	 * @param salesChangeCode the salesChangeCode to set
	 */
	public void setSalesChangeCode(String salesChangeCode) {
		this.salesChangeCode = salesChangeCode;
	}

	/**
	 * @return the anticipatedDateSigned
	 */
	public String getAnticipatedDateSigned() {
		return anticipatedDateSigned;
	}

	/**
	 * @param anticipatedDateSigned the anticipatedDateSigned to set
	 */
	public void setAnticipatedDateSigned(String anticipatedDateSigned) {
		this.anticipatedDateSigned = anticipatedDateSigned;
	}

	/**
	 * @return the signingDate
	 */
	public String getSigningDate() {
		return signingDate;
	}

	/**
	 * @param signingDate the signingDate to set
	 */
	public void setSigningDate(String signingDate) {
		this.signingDate = signingDate;
	}

	/**
	 * @return the contractArea
	 */
	public String getContractArea() {
		// Like presalseArea, this is an unparsed String; no numeric range or format is enforced
		// here.
		return contractArea;
	}

	/**
	 * @param contractArea the contractArea to set
	 */
	public void setContractArea(String contractArea) {
		this.contractArea = contractArea;
	}

	/**
	 * @return the contractNo
	 */
	public String getContractNo() {
		return contractNo;
	}

	/**
	 * @param contractNo the contractNo to set
	 */
	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	/**
	 * @return the discountAmount
	 */
	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	/**
	 * @param discountAmount the discountAmount to set
	 */
	public void setDiscountAmount(BigDecimal discountAmount) {
		// No relation among discountAmount, discountRate, clinchDealUnitPrice and
		// totalTransactionPrice is computed or enforced in this bean. Each value is stored exactly
		// as set, so any consistency between them is left to callers.
		this.discountAmount = discountAmount;
	}

	/**
	 * @return the discountTypeCode
	 */
	public String getDiscountTypeCode() {
		return discountTypeCode;
	}

	/**
	 * @param discountTypeCode the discountTypeCode to set
	 */
	public void setDiscountTypeCode(String discountTypeCode) {
		this.discountTypeCode = discountTypeCode;
	}

	/**
	 * @return the clinchDealUnitPrice
	 */
	public BigDecimal getClinchDealUnitPrice() {
		return clinchDealUnitPrice;
	}

	/**
	 * @param clinchDealUnitPrice the clinchDealUnitPrice to set
	 */
	public void setClinchDealUnitPrice(BigDecimal clinchDealUnitPrice) {
		this.clinchDealUnitPrice = clinchDealUnitPrice;
	}

	/**
	 * @return the totalTransactionPrice
	 */
	public BigDecimal getTotalTransactionPrice() {
		return totalTransactionPrice;
	}

	/**
	 * @param totalTransactionPrice the totalTransactionPrice to set
	 */
	public void setTotalTransactionPrice(BigDecimal totalTransactionPrice) {
		this.totalTransactionPrice = totalTransactionPrice;
	}

	/**
	 * @return the discountDescription
	 */
	public String getDiscountDescription() {
		return discountDescription;
	}

	/**
	 * @param discountDescription the discountDescription to set
	 */
	public void setDiscountDescription(String discountDescription) {
		this.discountDescription = discountDescription;
	}

	/**
	 * @return the subscribeToDate
	 */
	public String getSubscribeToDate() {
		return subscribeToDate;
	}

	/**
	 * @param subscribeToDate the subscribeToDate to set
	 */
	public void setSubscribeToDate(String subscribeToDate) {
		this.subscribeToDate = subscribeToDate;
	}

	/**
	 * @return the reserveUnitType
	 */
	public Integer getReserveUnitType() {
		return reserveUnitType;
	}

	/**
	 * @param reserveUnitType the reserveUnitType to set
	 */
	public void setReserveUnitType(Integer reserveUnitType) {
		this.reserveUnitType = reserveUnitType;
	}

	/**
	 * @return the afterUpdateCode
	 */
	public String getAfterUpdateCode() {
		// The status is carried as a free String code; this bean accepts any value, including null
		// or "".
		return afterUpdateCode;
	}

	/**
	 * @param afterUpdateCode the afterUpdateCode to set
	 */
	public void setAfterUpdateCode(String afterUpdateCode) {
		this.afterUpdateCode = afterUpdateCode;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the tenantCode
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * @param tenantCode the tenantCode to set
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * @return the discountRate
	 */
	public String getDiscountRate() {
		return discountRate;
	}

	/**
	 * @param discountRate the discountRate to set
	 */
	public void setDiscountRate(String discountRate) {
		// The rate is a String, not BigDecimal, so a value like "0.95" or "95%" is kept verbatim.
		// Interpreting it belongs to whoever parses it.
		this.discountRate = discountRate;
	}

	/**
	 * @return the buildingCode
	 */
	public String getBuildingCode() {
		return buildingCode;
	}

	/**
	 * @param buildingCode the buildingCode to set
	 */
	public void setBuildingCode(String buildingCode) {
		this.buildingCode = buildingCode;
	}

	/**
	 * @return the unitCode
	 */
	public String getUnitCode() {
		return unitCode;
	}

	/**
	 * @param unitCode the unitCode to set
	 */
	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	/**
	 * @return the opBillcode
	 */
	public String getOpBillcode() {
		return opBillcode;
	}

	/**
	 * @param opBillcode the opBillcode to set
	 */
	public void setOpBillcode(String opBillcode) {
		this.opBillcode = opBillcode;
	}

	/**
	 * @return the channel
	 */
	public Integer getChannel() {
		return channel;
	}

	/**
	 * @param channel the channel to set
	 */
	public void setChannel(Integer channel) {
		// Nullable Integer channel code. Unlike reportChannel in ReportBean, it has no
		// @DecimalMin, so negative values are not rejected here.
		this.channel = channel;
	}

	/**
	 * @return the houseTypeTag
	 */
	public String getHouseTypeTag() {
		return houseTypeTag;
	}

	/**
	 * @param houseTypeTag the houseTypeTag to set
	 */
	public void setHouseTypeTag(String houseTypeTag) {
		this.houseTypeTag = houseTypeTag;
	}

	/**
	 * @return the dataExamState
	 */
	public Integer getDataExamState() {
		// The audit state is a nullable Integer; null means it has not been set. It is never
		// defaulted to 0.
		return dataExamState;
	}

	/**
	 * @param dataExamState the dataExamState to set
	 */
	public void setDataExamState(Integer dataExamState) {
		this.dataExamState = dataExamState;
	}
}
