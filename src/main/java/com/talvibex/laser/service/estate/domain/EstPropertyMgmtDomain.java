/*
 * Holds one property-management record for a housing unit as a plain data carrier: codes tying it
 * to a project, building, unit, room, customer and report, the dates from full payment through
 * handover, and the fee and deposit amounts. Each field is private and has a matching getter and
 * setter, and no method reads or changes any other field, so nothing is validated, defaulted or
 * derived here. Most fields carry a Chinese @ColumnName label, and the class extends BaseDomain
 * and implements Serializable, so instances can be written out with standard Java serialization.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every value starts as null, because all fields are object types with no initializers and there
 * is no constructor, so callers must set whatever a later step reads.
 */
public class EstPropertyMgmtDomain extends BaseDomain implements Serializable {

    /**
     * Java serialization checks this fixed value when reading an object back, and a mismatch
     * raises InvalidClassException, so change it only when a field change makes old serialized
     * records unreadable.
     */
    private static final long serialVersionUID = 4637494284972669346L;

    //  数据库主键
    private Integer propertyMgmtId;
    
    //  物业信息code
    @ColumnName("物业信息code")
    private String propertyMgmtCode;
    
    //  物业类型
    @ColumnName("物业类型")
    private Integer propertyMgmtType;
    
    //  报备code
    @ColumnName("报备code")
    private String reportCode;
    
    // 购房储备code
    @ColumnName("购房储备code")
    private String reserveUnitCode;
    
    // 客户code
    @ColumnName("客户code")
    private String memberCode;
    
    // 相关code
    @ColumnName("相关code")
    private String opBillcode;
    
    //  项目code
    @ColumnName("项目code")
    private String projectCode;
    
    //  单元号
    @ColumnName("单元号")
    private String unitNumber;
    
    //  楼栋编号
    @ColumnName("楼栋编号")
    private String buildingNumber;
    
    //  房屋号
    @ColumnName("房屋号")
    private String roomNumber;
    
    //  房户代码
    @ColumnName("房户代码")
    private String houseCode;
    
    //  房屋类型
    @ColumnName("房屋类型")
    private Integer houseType;
    
    //  楼栋代码
    @ColumnName("楼栋代码")
    private String unitCode;
    
    //  全付款日期
    @ColumnName("全付款日期")
    private Date fullPaymentDate;
    
    //  交付日期
    @ColumnName("交付日期")
    private Date handoverDate;
    
    //  实际交付日期
    @ColumnName("实际交付日期")
    private Date actualHandoverDate;
    
    //  逾期天数
    private Long overdueDays;
    
    //  费用状态
    @ColumnName("费用状态")
    private Integer costStatus;
    
    //  物业费用付款期限
    @ColumnName("物业费用付款期限")
    private Date propertyPaymentPeriod;
    
    //  物业收款日期
    @ColumnName("物业收款日期")
    private Date propertyPaymentDate;
    
    //  物业服务费
    @ColumnName("物业服务费")
    private BigDecimal propertyServiceFeeAmount;
    
    //  代收款项费
    @ColumnName("代收款项费")
    private String inwardCollectionExt;
    
    //  总计费
    @ColumnName("总计费")
    private BigDecimal totalAmount;
    
    //  应付金额
    @ColumnName("应付金额")
    private BigDecimal amountPayable;
    
    //  装修押金
    @ColumnName("装修押金")
    private BigDecimal decorationDeposit;
    
    //  装修公司押金
    @ColumnName("装修公司押金")
    private BigDecimal decorationDepositCom;
    
    //  证件押金
    @ColumnName("证件押金")
    private BigDecimal documentDeposit;
    
    //  附加费用
    @ColumnName("附加费用")
    private BigDecimal additionalFeeAmount;
    
    //  装修押金付款日期
    @ColumnName("装修押金付款日期")
    private Date decorationDepositPaymentDate;
    
    //  下次批量更新时间
    @ColumnName("下次批量更新时间")
    private Date nextUpdateDate;
    
    //  证件押金付款日期
    @ColumnName("证件押金付款日期")
    private Date documentDepositPaymentDate;
    
    //  备注
    @ColumnName("备注")
    private String remark;
    
    //  租户ID
    @ColumnName("租户ID")
    private String tenantCode;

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

	/**
	 * Integer codes such as this one, houseType and costStatus can be null; unboxing a null into
	 * an int throws NullPointerException, so test for null before comparing with ==.
	 */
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
	 * Date is mutable and this getter returns the stored object itself, so a caller that changes
	 * the returned Date also changes this record; the other Date getters behave the same way.
	 */
	public Date getFullPaymentDate() {
		return fullPaymentDate;
	}

	/**
	 * The setter keeps the caller's Date reference, so changing that Date afterwards also changes
	 * this record.
	 */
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

	/**
	 * Nothing here computes overdueDays from handoverDate and actualHandoverDate; it holds
	 * whatever count was set, and it may be null.
	 */
	public Long getOverdueDays() {
		return overdueDays;
	}

	public void setOverdueDays(Long overdueDays) {
		this.overdueDays = overdueDays;
	}

	public Integer getCostStatus() {
		return costStatus;
	}

	/**
	 * Any Integer is accepted, because no set of allowed status codes is defined in this class.
	 */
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

	/**
	 * BigDecimal is immutable, so sharing the reference is harmless, but equals also compares
	 * scale (1.0 and 1.00 differ), so compare amounts with compareTo.
	 */
	public BigDecimal getPropertyServiceFeeAmount() {
		return propertyServiceFeeAmount;
	}

	public void setPropertyServiceFeeAmount(BigDecimal propertyServiceFeeAmount) {
		this.propertyServiceFeeAmount = propertyServiceFeeAmount;
	}

	/**
	 * Unlike the other money fields this one is a String, so it must be parsed before it is added
	 * to any BigDecimal amount.
	 */
	public String getInwardCollectionExt() {
		return inwardCollectionExt;
	}

	public void setInwardCollectionExt(String inwardCollectionExt) {
		this.inwardCollectionExt = inwardCollectionExt;
	}

	/**
	 * totalAmount is stored as given and is not summed from the service fee, deposits or
	 * additional fee, so a caller that changes a part must also update it.
	 */
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public BigDecimal getAmountPayable() {
		return amountPayable;
	}

	/**
	 * amountPayable is set separately from totalAmount, and no check ties the two together.
	 */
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

	/**
	 * The next batch update time is only stored here; nothing in this class schedules or compares
	 * against it.
	 */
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

	/**
	 * The tenant code is a plain String with no format check, and it keeps this record apart from
	 * other tenants' data only if callers filter on it.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
