/*
 * Holds one appointment record as a mutable bean of twenty-three fields, each read and written
 * only through its own plain getter and setter with no checks, so any field may be null. equals,
 * hashCode and toString are all built from the same fields in declaration order by calling the
 * getters. Two instances therefore match only when every field matches, and any setter call can
 * change the hash and the printed form. canEqual lets equals stay symmetric when subclasses are
 * involved.
 */
package com.talvibex.laser.service.order.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so instances come from the implicit no-argument one with every field
 * null and are filled in through the setters.
 */
public class OmAppointment
{
  /**
   * Boxed Integer, so an unset id stays null rather than 0; equals compares it with
   * Integer.equals, so two ids of the same value match even when they are different boxed objects.
   */
  private Integer appointmentId;
  private String appointmentCode;
  private String memberBcode;
  private String memberBname;
  private String memberBcompay;
  private String memberDpt;
  private String memberCode;
  private String memberName;
  private String memberPhone;
  /**
   * Compared in equals with BigDecimal.equals, which checks scale as well as value: amounts of 5.0
   * and 5.00 make two otherwise identical appointments unequal.
   */
  private BigDecimal appointmentAmount;
  private String appointmentType;
  private String appointmentCtype;
  /**
   * Date is mutable and the setter and getter pass the same reference through, so changing that
   * Date object after setting it also changes this appointment's equality and hash.
   */
  private Date appointmentDate;
  private Date appointmentEdate;
  private String appointmentDes;
  private String appointmentRemark;
  private Date gmtCreate;
  private Date gmtModified;
  private String memo;
  /**
   * Kept as a boxed Integer, so null and 0 are different states for equals and hashCode.
   */
  private Integer dataState;
  /**
   * Compared like any other field; equals gives neither this nor appointmentId any priority, so
   * two records with the same appointmentId but different tenantCode are unequal.
   */
  private String tenantCode;
  private String partnerCode;
  private String appointmentAddress;

  /**
   * Getters return the stored field as is; equals, hashCode and toString read fields only through
   * them, so a subclass that overrides a getter also changes those results.
   */
  public Integer getAppointmentId()
  {
    return this.appointmentId;
  }

  public String getAppointmentCode() {
    return this.appointmentCode; } 
  public String getMemberBcode() {
    return this.memberBcode; } 
  public String getMemberBname() {
    return this.memberBname; } 
  public String getMemberBcompay() {
    return this.memberBcompay; } 
  public String getMemberDpt() {
    return this.memberDpt; } 
  public String getMemberCode() {
    return this.memberCode; } 
  public String getMemberName() {
    return this.memberName; } 
  public String getMemberPhone() {
    return this.memberPhone; } 
  public BigDecimal getAppointmentAmount() {
    return this.appointmentAmount; } 
  public String getAppointmentType() {
    return this.appointmentType; } 
  public String getAppointmentCtype() {
    return this.appointmentCtype; } 
  public Date getAppointmentDate() {
    return this.appointmentDate; } 
  public Date getAppointmentEdate() {
    return this.appointmentEdate; } 
  public String getAppointmentDes() {
    return this.appointmentDes; } 
  public String getAppointmentRemark() {
    return this.appointmentRemark; } 
  public Date getGmtCreate() {
    return this.gmtCreate; } 
  public Date getGmtModified() {
    return this.gmtModified; } 
  public String getMemo() {
    return this.memo; } 
  public Integer getDataState() {
    return this.dataState; } 
  public String getTenantCode() {
    return this.tenantCode; } 
  public String getPartnerCode() {
    return this.partnerCode; } 
  public String getAppointmentAddress() {
    return this.appointmentAddress;
  }

  
  /**
   * Setters assign directly, without validation or copying; passing null clears the field, which
   * then contributes 43 in hashCode.
   */
  public void setAppointmentId(Integer appointmentId) {
    this.appointmentId = appointmentId;
  }

  public void setAppointmentCode(String appointmentCode) {
    this.appointmentCode = appointmentCode; } 
  public void setMemberBcode(String memberBcode) {
    this.memberBcode = memberBcode; } 
  public void setMemberBname(String memberBname) {
    this.memberBname = memberBname; } 
  public void setMemberBcompay(String memberBcompay) {
    this.memberBcompay = memberBcompay; } 
  public void setMemberDpt(String memberDpt) {
    this.memberDpt = memberDpt; } 
  public void setMemberCode(String memberCode) {
    this.memberCode = memberCode; } 
  public void setMemberName(String memberName) {
    this.memberName = memberName; } 
  public void setMemberPhone(String memberPhone) {
    this.memberPhone = memberPhone; } 
  public void setAppointmentAmount(BigDecimal appointmentAmount) {
    this.appointmentAmount = appointmentAmount; } 
  public void setAppointmentType(String appointmentType) {
    this.appointmentType = appointmentType; } 
  public void setAppointmentCtype(String appointmentCtype) {
    this.appointmentCtype = appointmentCtype; } 
  public void setAppointmentDate(Date appointmentDate) {
    this.appointmentDate = appointmentDate; } 
  public void setAppointmentEdate(Date appointmentEdate) {
    this.appointmentEdate = appointmentEdate; } 
  public void setAppointmentDes(String appointmentDes) {
    this.appointmentDes = appointmentDes; } 
  public void setAppointmentRemark(String appointmentRemark) {
    this.appointmentRemark = appointmentRemark; } 
  public void setGmtCreate(Date gmtCreate) {
    this.gmtCreate = gmtCreate; } 
  public void setGmtModified(Date gmtModified) {
    this.gmtModified = gmtModified; } 
  public void setMemo(String memo) {
    this.memo = memo; } 
  public void setDataState(Integer dataState) {
    this.dataState = dataState; } 
  public void setTenantCode(String tenantCode) {
    this.tenantCode = tenantCode; } 
  public void setPartnerCode(String partnerCode) {
    this.partnerCode = partnerCode; } 
  public void setAppointmentAddress(String appointmentAddress) {
    this.appointmentAddress = appointmentAddress;
  }

  
  /**
   * Returns true at once for the same reference, and false for null or any object that is not an
   * OmAppointment, because instanceof is false for null.
   */
  public boolean equals(Object o)
  {
    if (o == this) return true;
    if (!(o instanceof OmAppointment)) return false;
    OmAppointment other = (OmAppointment)o;
    // Asks the other object's canEqual with this one, so a subclass that narrows canEqual is
    // unequal to a plain instance whichever side equals is called on.
    if (!other.canEqual(this)) return false;
    // Each field is compared null-safely: both null counts as a match, one null is a mismatch, and
    // otherwise the field's own equals decides. The first mismatch returns false and skips the
    // remaining fields.
    Object this$appointmentId = getAppointmentId(); Object other$appointmentId = other.getAppointmentId(); if (this$appointmentId == null ? other$appointmentId != null : !this$appointmentId.equals(other$appointmentId)) return false; 
    Object this$appointmentCode = getAppointmentCode(); Object other$appointmentCode = other.getAppointmentCode(); if (this$appointmentCode == null ? other$appointmentCode != null : !this$appointmentCode.equals(other$appointmentCode)) return false; 
    Object this$memberBcode = getMemberBcode(); Object other$memberBcode = other.getMemberBcode(); if (this$memberBcode == null ? other$memberBcode != null : !this$memberBcode.equals(other$memberBcode)) return false; 
    Object this$memberBname = getMemberBname(); Object other$memberBname = other.getMemberBname(); if (this$memberBname == null ? other$memberBname != null : !this$memberBname.equals(other$memberBname)) return false; 
    Object this$memberBcompay = getMemberBcompay(); Object other$memberBcompay = other.getMemberBcompay(); if (this$memberBcompay == null ? other$memberBcompay != null : !this$memberBcompay.equals(other$memberBcompay)) return false; 
    Object this$memberDpt = getMemberDpt(); Object other$memberDpt = other.getMemberDpt(); if (this$memberDpt == null ? other$memberDpt != null : !this$memberDpt.equals(other$memberDpt)) return false; 
    Object this$memberCode = getMemberCode(); Object other$memberCode = other.getMemberCode(); if (this$memberCode == null ? other$memberCode != null : !this$memberCode.equals(other$memberCode)) return false; 
    Object this$memberName = getMemberName(); Object other$memberName = other.getMemberName(); if (this$memberName == null ? other$memberName != null : !this$memberName.equals(other$memberName)) return false; 
    Object this$memberPhone = getMemberPhone(); Object other$memberPhone = other.getMemberPhone(); if (this$memberPhone == null ? other$memberPhone != null : !this$memberPhone.equals(other$memberPhone)) return false; 
    Object this$appointmentAmount = getAppointmentAmount(); Object other$appointmentAmount = other.getAppointmentAmount(); if (this$appointmentAmount == null ? other$appointmentAmount != null : !this$appointmentAmount.equals(other$appointmentAmount)) return false; 
    Object this$appointmentType = getAppointmentType(); Object other$appointmentType = other.getAppointmentType(); if (this$appointmentType == null ? other$appointmentType != null : !this$appointmentType.equals(other$appointmentType)) return false; 
    Object this$appointmentCtype = getAppointmentCtype(); Object other$appointmentCtype = other.getAppointmentCtype(); if (this$appointmentCtype == null ? other$appointmentCtype != null : !this$appointmentCtype.equals(other$appointmentCtype)) return false; 
    // Two Dates are equal only when getTime returns the same millisecond value, so timestamps one
    // millisecond apart do not match.
    Object this$appointmentDate = getAppointmentDate(); Object other$appointmentDate = other.getAppointmentDate(); if (this$appointmentDate == null ? other$appointmentDate != null : !this$appointmentDate.equals(other$appointmentDate)) return false; 
    Object this$appointmentEdate = getAppointmentEdate(); Object other$appointmentEdate = other.getAppointmentEdate(); if (this$appointmentEdate == null ? other$appointmentEdate != null : !this$appointmentEdate.equals(other$appointmentEdate)) return false; 
    Object this$appointmentDes = getAppointmentDes(); Object other$appointmentDes = other.getAppointmentDes(); if (this$appointmentDes == null ? other$appointmentDes != null : !this$appointmentDes.equals(other$appointmentDes)) return false; 
    Object this$appointmentRemark = getAppointmentRemark(); Object other$appointmentRemark = other.getAppointmentRemark(); if (this$appointmentRemark == null ? other$appointmentRemark != null : !this$appointmentRemark.equals(other$appointmentRemark)) return false; 
    Object this$gmtCreate = getGmtCreate(); Object other$gmtCreate = other.getGmtCreate(); if (this$gmtCreate == null ? other$gmtCreate != null : !this$gmtCreate.equals(other$gmtCreate)) return false; 
    Object this$gmtModified = getGmtModified(); Object other$gmtModified = other.getGmtModified(); if (this$gmtModified == null ? other$gmtModified != null : !this$gmtModified.equals(other$gmtModified)) return false; 
    Object this$memo = getMemo(); Object other$memo = other.getMemo(); if (this$memo == null ? other$memo != null : !this$memo.equals(other$memo)) return false; 
    Object this$dataState = getDataState(); Object other$dataState = other.getDataState(); if (this$dataState == null ? other$dataState != null : !this$dataState.equals(other$dataState)) return false; 
    Object this$tenantCode = getTenantCode(); Object other$tenantCode = other.getTenantCode(); if (this$tenantCode == null ? other$tenantCode != null : !this$tenantCode.equals(other$tenantCode)) return false; 
    Object this$partnerCode = getPartnerCode(); Object other$partnerCode = other.getPartnerCode(); if (this$partnerCode == null ? other$partnerCode != null : !this$partnerCode.equals(other$partnerCode)) return false; 
    // The last field's test is returned directly instead of ending with return true, so the result
    // is true only when all twenty-three fields matched.
    Object this$appointmentAddress = getAppointmentAddress(); Object other$appointmentAddress = other.getAppointmentAddress(); return !(this$appointmentAddress == null ? other$appointmentAddress != null : !this$appointmentAddress.equals(other$appointmentAddress));
  }

  /**
   * A subclass that adds fields to equality can override this to reject plain OmAppointment
   * objects, which keeps a.equals(b) and b.equals(a) consistent.
   */
  protected boolean canEqual(Object other)
  {
    return other instanceof OmAppointment;
  }

  /**
   * Folds in every field in the same order as equals, so equal objects always give equal hashes.
   */
  public int hashCode()
  {
    int PRIME = 59;
    // Starts at 1, and for each field multiplies by 59 and adds the field's hash, or 43 for null.
    // With appointmentId 7 and appointmentCode null, the first two steps give 1*59+7=66 and then
    // 66*59+43=3937. Later steps overflow int and wrap silently, which still yields a usable hash.
    int result = 1;
    Object $appointmentId = getAppointmentId(); result = result * 59 + ($appointmentId == null ? 43 : $appointmentId.hashCode());
    Object $appointmentCode = getAppointmentCode(); result = result * 59 + ($appointmentCode == null ? 43 : $appointmentCode.hashCode());
    Object $memberBcode = getMemberBcode(); result = result * 59 + ($memberBcode == null ? 43 : $memberBcode.hashCode());
    Object $memberBname = getMemberBname(); result = result * 59 + ($memberBname == null ? 43 : $memberBname.hashCode());
    Object $memberBcompay = getMemberBcompay(); result = result * 59 + ($memberBcompay == null ? 43 : $memberBcompay.hashCode());
    Object $memberDpt = getMemberDpt(); result = result * 59 + ($memberDpt == null ? 43 : $memberDpt.hashCode());
    Object $memberCode = getMemberCode(); result = result * 59 + ($memberCode == null ? 43 : $memberCode.hashCode());
    Object $memberName = getMemberName(); result = result * 59 + ($memberName == null ? 43 : $memberName.hashCode());
    Object $memberPhone = getMemberPhone(); result = result * 59 + ($memberPhone == null ? 43 : $memberPhone.hashCode());
    // BigDecimal's hash depends on scale as well as value, matching its scale-sensitive equals
    // above.
    Object $appointmentAmount = getAppointmentAmount(); result = result * 59 + ($appointmentAmount == null ? 43 : $appointmentAmount.hashCode());
    Object $appointmentType = getAppointmentType(); result = result * 59 + ($appointmentType == null ? 43 : $appointmentType.hashCode());
    Object $appointmentCtype = getAppointmentCtype(); result = result * 59 + ($appointmentCtype == null ? 43 : $appointmentCtype.hashCode());
    Object $appointmentDate = getAppointmentDate(); result = result * 59 + ($appointmentDate == null ? 43 : $appointmentDate.hashCode());
    Object $appointmentEdate = getAppointmentEdate(); result = result * 59 + ($appointmentEdate == null ? 43 : $appointmentEdate.hashCode());
    Object $appointmentDes = getAppointmentDes(); result = result * 59 + ($appointmentDes == null ? 43 : $appointmentDes.hashCode());
    Object $appointmentRemark = getAppointmentRemark(); result = result * 59 + ($appointmentRemark == null ? 43 : $appointmentRemark.hashCode());
    Object $gmtCreate = getGmtCreate(); result = result * 59 + ($gmtCreate == null ? 43 : $gmtCreate.hashCode());
    Object $gmtModified = getGmtModified(); result = result * 59 + ($gmtModified == null ? 43 : $gmtModified.hashCode());
    Object $memo = getMemo(); result = result * 59 + ($memo == null ? 43 : $memo.hashCode());
    Object $dataState = getDataState(); result = result * 59 + ($dataState == null ? 43 : $dataState.hashCode());
    Object $tenantCode = getTenantCode(); result = result * 59 + ($tenantCode == null ? 43 : $tenantCode.hashCode());
    Object $partnerCode = getPartnerCode(); result = result * 59 + ($partnerCode == null ? 43 : $partnerCode.hashCode());
    Object $appointmentAddress = getAppointmentAddress(); result = result * 59 + ($appointmentAddress == null ? 43 : $appointmentAddress.hashCode());
    return result;
  }

  /**
   * Concatenates every field by name through the getters. A null field prints as null and Dates
   * print in Date.toString form. Every field, including memberPhone, memberName and
   * appointmentAddress, appears in full wherever the result is written.
   */
  public String toString()
  {
    return "OmAppointment(appointmentId=" + getAppointmentId() + ", appointmentCode=" + getAppointmentCode() + ", memberBcode=" + getMemberBcode() + ", memberBname=" + getMemberBname() + ", memberBcompay=" + getMemberBcompay() + ", memberDpt=" + getMemberDpt() + ", memberCode=" + getMemberCode() + ", memberName=" + getMemberName() + ", memberPhone=" + getMemberPhone() + ", appointmentAmount=" + getAppointmentAmount() + ", appointmentType=" + getAppointmentType() + ", appointmentCtype=" + getAppointmentCtype() + ", appointmentDate=" + getAppointmentDate() + ", appointmentEdate=" + getAppointmentEdate() + ", appointmentDes=" + getAppointmentDes() + ", appointmentRemark=" + getAppointmentRemark() + ", gmtCreate=" + getGmtCreate() + ", gmtModified=" + getGmtModified() + ", memo=" + getMemo() + ", dataState=" + getDataState() + ", tenantCode=" + getTenantCode() + ", partnerCode=" + getPartnerCode() + ", appointmentAddress=" + getAppointmentAddress() + ")";
  }
}
