/*
 * Holds one purchase reservation record as a mutable bean: unit location, prices, deposits,
 * contract and signing dates, discount data, performance review state and tenant, each exposed
 * through a plain getter and setter. Nothing is computed or checked, so unit price, total price
 * and discount amount can disagree unless callers keep them in line. reportCode has the same name
 * and label as the report record's field, and reserveUnitMembers and paymentDetails attach related
 * records, but no code here links or loads them. All fields start null.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class EstReserveUnitDomain extends BaseDomain implements Serializable {
	
	/**
	 * Changing this value makes instances serialized under the old value unreadable by Java
	 * deserialization.
	 */
	private static final long serialVersionUID = -1562201762487603196L;

	private Integer reserveUnitId;

	@ColumnName("购房储备code")
	private String reserveUnitCode;

	/**
	 * Shares name and label with EstReportDomain.reportCode; nothing in this class checks that the
	 * code matches a report record.
	 */
	@ColumnName("报备code")
	private String reportCode;

	@ColumnName("客户code")
	private String memberCode;

	@ColumnName("提交申请人code")
	private String userCode;

	/**
	 * Held as a plain String; the class does not compare it with userCode or any other field.
	 */
	@ColumnName("业绩归属code")
	private String opBillcode;


	@ColumnName("项目代码")
	private String projectCode;

	/**
	 * buildingNumber and unitNumber are separate fields from buildingCode and unitCode below;
	 * setting one pair leaves the other unchanged, so callers that need both must write each.
	 */
	@ColumnName("楼栋编号")
	private String buildingNumber;

	@ColumnName("单元号")
	private String unitNumber;

    @ColumnName("房屋号")
	private String roomNumber;

	/**
	 * Integer code for the layout, accepted as given with no range.
	 */
	@ColumnName("户型")
	private Integer houseType;

	@ColumnName("房户代码")
	private String houseCode;

	/**
	 * 楼栋
	 */
	@ColumnName("房屋号")
	private String buildingCode;

	/**
	 * 单元
	 */
	@ColumnName("单元号")
	private String unitCode;

	/**
	 * 预售面积
	 */
	@ColumnName("预售面积")
	private String presalseArea;

	/**
	 * 预售单价
	 */
	@ColumnName("预售单价")
	private BigDecimal reservationPrice;

	/**
	 * 诚意金
	 */
	@ColumnName("诚意金")
	private BigDecimal earnestMoney;

	/**
	 * 定金
	 */
	@ColumnName("定金")
	private BigDecimal deposit;

	/**
	 * 预售总价
	 */
	@ColumnName("预售总价")
	private BigDecimal bookingReservationPrice;

    /**
     * Independent of earnestMoney and deposit; no sum or balance is derived from these amounts
     * here.
     */
    @ColumnName("预付款")
	private BigDecimal advancePayment;

	/**
	 * validDate is stored apart from bookingDate with no ordering check, so a valid date earlier
	 * than the booking date is accepted.
	 */
	@ColumnName("预定日期")
	private Date bookingDate;

	@ColumnName("有效日期")
	private Date validDate;

	/**
	 * 简要说明
	 */
	@ColumnName("简要说明")
	private String briefNote;

	/**
	 * 变更CODE
	 */
	@ColumnName("变更CODE")
	private String salesChangeCode;

	/**
	 * 预计签约日期
	 */
	@ColumnName("预计签约日期")
	private Date anticipatedDateSigned;

	/**
	 * 签约日期
	 */
	@ColumnName("签约日期")
	private Date signingDate;

	/**
	 * 合同面积
	 */
	@ColumnName("合同面积")
	private String contractArea;

	/**
	 * 合同编号
	 */
	@ColumnName("合同编号")
	private String contractNo;

	/**
	 * 交房日期
	 */
	@ColumnName("交房日期")
	private Date handoverDate;

	/**
	 * 折扣金额
	 */
	@ColumnName("折扣金额")
	private BigDecimal discountAmount;

	/**
	 * 折扣类型
	 */
	@ColumnName("折扣类型")
	private String discountTypeCode;

	/**
	 * 折扣贴现率
	 */
	@ColumnName("折扣贴现率")
	private String discountRate;

	/**
	 * 认购单价
	 */
	@ColumnName("认购单价")
	private BigDecimal clinchDealUnitPrice;

	/**
	 * 成交总价格
	 */
	@ColumnName("成交总价格")
	private BigDecimal totalTransactionPrice;

	/**
	 * 折扣说明
	 */
	@ColumnName("折扣说明")
	private String discountDescription;

	/**
	 * 认购日期
	 */
	@ColumnName("认购日期")
	private Date subscribeToDate;

	/**
	 * Integer type code; null until set and not limited to any set of values in this class.
	 */
	@ColumnName("类型")
	private Integer reserveUnitType;

	/**
	 * Stored as a plain String; the class does not follow or resolve this code to another record.
	 */
	@ColumnName("更新后的code")
	private String afterUpdateCode;

	@ColumnName("渠道")
	private Integer channel;

	/**
	 * The label refers to a dictionary for the meaning of each value; this class stores any
	 * Integer, including null, and does not touch dataExamDate or dataExamRemark when it changes.
	 */
	@ColumnName("业绩审核状态（见字典）")
	private Integer dataExamState;

	@ColumnName("业绩审核描述")
	private String dataExamRemark;

	@ColumnName("业绩审核时间")
	private Date dataExamDate;

    @ColumnName("备注")
	private String remark;

    /**
     * Set separately from the tenantCode of each attached member, so a caller that needs them to
     * match must copy it across.
     */
    @ColumnName("租户ID")
    private String tenantCode;

	/**
	 * Each member carries its own reserveUnitCode; nothing here sets that code to this record's
	 * reserveUnitCode when members are added.
	 */
	private List<EstReserveUnitMemberDomain> reserveUnitMembers;

	/**
	 * When non-null, Java serialization also writes this referenced object, so it must be
	 * serializable or writeObject throws NotSerializableException.
	 */
	private EstPaymentDetailsDomain paymentDetails;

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

    /**
     * Returned as text, so any numeric use needs parsing by the caller: area "89.5" at a
     * reservationPrice of 10000 gives 895000 only if the caller multiplies them, and
     * bookingReservationPrice is never filled in automatically.
     */
    public String getPresalseArea() {
        return presalseArea;
    }

    public void setPresalseArea(String presalseArea) {
        this.presalseArea = presalseArea;
    }

    /**
     * BigDecimal is immutable, so the shared reference cannot be changed through a caller's copy.
     */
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

    public Date getBookingDate() {
        return bookingDate;
    }

    /**
     * Stores the mutable Date by reference; later changes to the passed object alter this record's
     * booking date.
     */
    public void setBookingDate(Date bookingDate) {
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

    public Date getSigningDate() {
        return signingDate;
    }

    public void setSigningDate(Date signingDate) {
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

    public BigDecimal getClinchDealUnitPrice() {
        return clinchDealUnitPrice;
    }

    public void setClinchDealUnitPrice(BigDecimal clinchDealUnitPrice) {
        this.clinchDealUnitPrice = clinchDealUnitPrice;
    }

    /**
     * Not recalculated from clinchDealUnitPrice, contractArea or discountAmount; setting the unit
     * price leaves the stored total as it was.
     */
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

    /**
     * Returns the stored list itself, so changes made through it alter this record.
     */
    public List<EstReserveUnitMemberDomain> getReserveUnitMembers() {
        return reserveUnitMembers;
    }

    /**
     * Keeps the caller's list by reference without copying.
     */
    public void setReserveUnitMembers(List<EstReserveUnitMemberDomain> reserveUnitMembers) {
        this.reserveUnitMembers = reserveUnitMembers;
    }

    public EstPaymentDetailsDomain getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(EstPaymentDetailsDomain paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    /**
     * Stored as text rather than a number, so a caller must parse it before applying it to a
     * price; no format is checked.
     */
    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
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

    public String getOpBillcode() {
        return opBillcode;
    }

    public void setOpBillcode(String opBillcode) {
        this.opBillcode = opBillcode;
    }

    public Date getHandoverDate() {
        return handoverDate;
    }

    public void setHandoverDate(Date handoverDate) {
        this.handoverDate = handoverDate;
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
}
