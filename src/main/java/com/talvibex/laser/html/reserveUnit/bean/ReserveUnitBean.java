/*
 * Holds one reservation record for a housing unit as a mutable bean: identifying codes, building,
 * unit and room location, prices, deposits, discount figures, dates and a tenant code. Each field
 * has one plain getter and setter and nothing more, so no value is checked, derived or kept
 * consistent with another here. Amounts use BigDecimal, while areas and dates are kept as
 * free-form strings.
 */
package com.talvibex.laser.html.reserveUnit.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable so whole instances can be written with Java serialization; the class also inherits
 * from HtmlInBean.
 */
public class ReserveUnitBean extends HtmlInBean implements Serializable{

	/**
	 * Fixed version id: as long as it stays the same, adding or removing fields still lets older
	 * serialized instances load, while changing it makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 7865122946090981686L;
	
    /**
     * 预定单位ID
     */
    private  Integer   reserveUnitId;
    /**
     * 预定单位编号
     */
    private  String   reserveUnitCode;
    /**
     * 报备编号
     */
    private  String   reportCode;
    /**
     * 会员编号
     */
    private  String   memberCode;
    /**
     * 项目编号
     */
    private  String   projectCode;
    /**
     * 栋号
     */
    private  String   buildingNumber;
    /**
     * 单元号
     */
    private  String   unitNumber;
    /**
     * 房间号
     */
    private  String   roomNumber;
    /**
     * 房型
     */
    private  String   houseType;
    /**
     * 预售面积
     */
    private  String   presalseArea;
    /**
     * 预定售价
     */
    private  BigDecimal   reservationPrice;
    /**
     * 系统定金
     */
    private  BigDecimal   deposit;
    /**
     * 定金
     */
    private  BigDecimal   bookingReservationPrice;
    /**
     * 预售款
     */
    private  BigDecimal   advancePayment;
    /**
     * 订购日期
     */
    private  String   bookingDate;
    /**
     * 有效期
     */
    private  String   validDate;
    /**
     * 简要情况说明
     */
    private  String   briefNote;
    /**
     * 变更原因
     */
    private  String   salesChangeCode;
    /**
     * 预计签约日期
     */
    private  String   anticipatedDateSigned;
    /**
     * 签约日期
     */
    private  String   signingDate;
    /**
     * 合同面积
     */
    private  String   contractArea;
    /**
     * 合同编号
     */
    private  String   contractNo;
    /**
     * 优惠金额
     */
    private  BigDecimal   discountAmount;
    /**
     * 优惠类型
     */
    private  String   discountTypeCode;
    /**
     * 成交单价
     */
    private  BigDecimal   clinchDealUnitPrice;
    /**
     * 总成交价格
     */
    private  BigDecimal   totalTransactionPrice;
    /**
     * 优惠说明
     */
    private  String   discountDescription;
    /**
     * 认购日期
     */
    private  String   subscribeToDate;
    /**
     * 预定单位类型
     */
    private  Integer   reserveUnitType;
    /**
     * 添加行为不变更编码
     */
    private  String   afterUpdateCode;
    /**
     * 备注说明
     */
    private  String   remark;
    /**
     * 租户编码 
     */
    private  String   tenantCode;
    
    
	/**
	 * The id is an Integer, so when a request is bound into this bean, a non-numeric id fails type
	 * conversion instead of being stored; null means no id was supplied.
	 */
	public Integer getReserveUnitId(){
		return reserveUnitId;
	}
	
	/**
	 * Setters store the argument unchanged, null included, and return nothing, so validation must
	 * happen wherever the bean is filled or consumed.
	 */
	public void setReserveUnitId(Integer reserveUnitId){
		this.reserveUnitId = reserveUnitId;
	}
	
	public String getReserveUnitCode(){
		return reserveUnitCode;
	}
	
	public void setReserveUnitCode(String reserveUnitCode){
		this.reserveUnitCode = reserveUnitCode;
	}
	
	public String getReportCode(){
		return reportCode;
	}
	
	public void setReportCode(String reportCode){
		this.reportCode = reportCode;
	}
	
	public String getMemberCode(){
		return memberCode;
	}
	
	public void setMemberCode(String memberCode){
		this.memberCode = memberCode;
	}
	
	public String getProjectCode(){
		return projectCode;
	}
	
	public void setProjectCode(String projectCode){
		this.projectCode = projectCode;
	}
	
	public String getBuildingNumber(){
		return buildingNumber;
	}
	
	public void setBuildingNumber(String buildingNumber){
		this.buildingNumber = buildingNumber;
	}
	
	public String getUnitNumber(){
		return unitNumber;
	}
	
	public void setUnitNumber(String unitNumber){
		this.unitNumber = unitNumber;
	}
	
	public String getRoomNumber(){
		return roomNumber;
	}
	
	public void setRoomNumber(String roomNumber){
		this.roomNumber = roomNumber;
	}
	
	public String getHouseType(){
		return houseType;
	}
	
	public void setHouseType(String houseType){
		this.houseType = houseType;
	}
	
	/**
	 * The property name follows the getter and setter spelling exactly; renaming them changes the
	 * name request parameters must use to reach this field.
	 */
	public String getPresalseArea(){
		return presalseArea;
	}
	
	/**
	 * The area is kept as a String, so text such as "89.5" or an empty value passes through
	 * without any numeric check.
	 */
	public void setPresalseArea(String presalseArea){
		this.presalseArea = presalseArea;
	}
	
	/**
	 * Money values are BigDecimal, which is immutable, so sharing the stored reference with a
	 * caller cannot let either side change the other's amount.
	 */
	public BigDecimal getReservationPrice(){
		return reservationPrice;
	}
	
	public void setReservationPrice(BigDecimal reservationPrice){
		this.reservationPrice = reservationPrice;
	}
	
	public BigDecimal getDeposit(){
		return deposit;
	}
	
	public void setDeposit(BigDecimal deposit){
		this.deposit = deposit;
	}
	
	public BigDecimal getBookingReservationPrice(){
		return bookingReservationPrice;
	}
	
	public void setBookingReservationPrice(BigDecimal bookingReservationPrice){
		this.bookingReservationPrice = bookingReservationPrice;
	}
	
	public BigDecimal getAdvancePayment(){
		return advancePayment;
	}
	
	public void setAdvancePayment(BigDecimal advancePayment){
		this.advancePayment = advancePayment;
	}
	
	/**
	 * Dates are plain strings with no format or range check; comparing or ordering them depends on
	 * whoever writes them using one consistent format.
	 */
	public String getBookingDate(){
		return bookingDate;
	}
	
	public void setBookingDate(String bookingDate){
		this.bookingDate = bookingDate;
	}
	
	public String getValidDate(){
		return validDate;
	}
	
	public void setValidDate(String validDate){
		this.validDate = validDate;
	}
	
	public String getBriefNote(){
		return briefNote;
	}
	
	public void setBriefNote(String briefNote){
		this.briefNote = briefNote;
	}
	
	public String getSalesChangeCode(){
		return salesChangeCode;
	}
	
	public void setSalesChangeCode(String salesChangeCode){
		this.salesChangeCode = salesChangeCode;
	}
	
	public String getAnticipatedDateSigned(){
		return anticipatedDateSigned;
	}
	
	public void setAnticipatedDateSigned(String anticipatedDateSigned){
		this.anticipatedDateSigned = anticipatedDateSigned;
	}
	
	public String getSigningDate(){
		return signingDate;
	}
	
	public void setSigningDate(String signingDate){
		this.signingDate = signingDate;
	}
	
	public String getContractArea(){
		return contractArea;
	}
	
	public void setContractArea(String contractArea){
		this.contractArea = contractArea;
	}
	
	public String getContractNo(){
		return contractNo;
	}
	
	public void setContractNo(String contractNo){
		this.contractNo = contractNo;
	}
	
	/**
	 * The discount is only stored: nothing here subtracts it from a price or checks that it stays
	 * within the total.
	 */
	public BigDecimal getDiscountAmount(){
		return discountAmount;
	}
	
	public void setDiscountAmount(BigDecimal discountAmount){
		this.discountAmount = discountAmount;
	}
	
	public String getDiscountTypeCode(){
		return discountTypeCode;
	}
	
	public void setDiscountTypeCode(String discountTypeCode){
		this.discountTypeCode = discountTypeCode;
	}
	
	public BigDecimal getClinchDealUnitPrice(){
		return clinchDealUnitPrice;
	}
	
	public void setClinchDealUnitPrice(BigDecimal clinchDealUnitPrice){
		this.clinchDealUnitPrice = clinchDealUnitPrice;
	}
	
	/**
	 * The total is set independently: nothing recomputes it from clinchDealUnitPrice and the area,
	 * so a caller that changes one must update the others itself.
	 */
	public BigDecimal getTotalTransactionPrice(){
		return totalTransactionPrice;
	}
	
	public void setTotalTransactionPrice(BigDecimal totalTransactionPrice){
		this.totalTransactionPrice = totalTransactionPrice;
	}
	
	public String getDiscountDescription(){
		return discountDescription;
	}
	
	public void setDiscountDescription(String discountDescription){
		this.discountDescription = discountDescription;
	}
	
	public String getSubscribeToDate(){
		return subscribeToDate;
	}
	
	public void setSubscribeToDate(String subscribeToDate){
		this.subscribeToDate = subscribeToDate;
	}
	
	/**
	 * The type is a nullable Integer; code that unboxes it to int when it was never set gets a
	 * NullPointerException.
	 */
	public Integer getReserveUnitType(){
		return reserveUnitType;
	}
	
	public void setReserveUnitType(Integer reserveUnitType){
		this.reserveUnitType = reserveUnitType;
	}
	
	public String getAfterUpdateCode(){
		return afterUpdateCode;
	}
	
	public void setAfterUpdateCode(String afterUpdateCode){
		this.afterUpdateCode = afterUpdateCode;
	}
	
	public String getRemark(){
		return remark;
	}
	
	public void setRemark(String remark){
		this.remark = remark;
	}
	
	/**
	 * The tenant code is an ordinary settable field, so any caller that fills the bean can set or
	 * overwrite it.
	 */
	public String getTenantCode(){
		return tenantCode;
	}
	
	public void setTenantCode(String tenantCode){
		this.tenantCode = tenantCode;
	}
}
