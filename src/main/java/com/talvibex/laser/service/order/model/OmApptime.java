/*
 * Holds one member-linked apptime record as a mutable bean of eleven fields with plain getters and
 * setters and no checks. equals, hashCode and toString all walk the same fields through the
 * getters in declaration order. So every field, including the boxed ids and both apptime dates,
 * takes part in equality and hashing.
 */
package com.talvibex.laser.service.order.model;

import java.util.Date;

/**
 * No constructor is declared, so instances start with all fields null and are filled in through
 * setters. Nothing ties apptimeSdate to apptimeEdate, so either may be null or be set in any
 * order.
 */
public class OmApptime
{
  private Integer apptimeId;
  private String apptimeCode;
  private String memberCode;
  private String memberName;
  /**
   * Dates are stored by reference, so mutating a Date after setting it also changes this object's
   * equality and hash.
   */
  private Date apptimeSdate;
  private Date apptimeEdate;
  private Date gmtCreate;
  private Date gmtModified;
  private String memo;
  /**
   * Boxed, so null and 0 are distinct values for equals and hashCode.
   */
  private Integer dataState;
  private String tenantCode;

  public Integer getApptimeId()
  {
    return this.apptimeId;
  }

  public String getApptimeCode() {
    return this.apptimeCode; } 
  public String getMemberCode() {
    return this.memberCode; } 
  public String getMemberName() {
    return this.memberName; } 
  public Date getApptimeSdate() {
    return this.apptimeSdate; } 
  public Date getApptimeEdate() {
    return this.apptimeEdate; } 
  public Date getGmtCreate() {
    return this.gmtCreate; } 
  public Date getGmtModified() {
    return this.gmtModified; } 
  public String getMemo() {
    return this.memo; } 
  public Integer getDataState() {
    return this.dataState; } 
  public String getTenantCode() {
    return this.tenantCode;
  }

  
  /**
   * Setters assign directly; null is accepted and simply clears the field.
   */
  public void setApptimeId(Integer apptimeId) {
    this.apptimeId = apptimeId;
  }

  public void setApptimeCode(String apptimeCode) {
    this.apptimeCode = apptimeCode; } 
  public void setMemberCode(String memberCode) {
    this.memberCode = memberCode; } 
  public void setMemberName(String memberName) {
    this.memberName = memberName; } 
  public void setApptimeSdate(Date apptimeSdate) {
    this.apptimeSdate = apptimeSdate; } 
  public void setApptimeEdate(Date apptimeEdate) {
    this.apptimeEdate = apptimeEdate; } 
  public void setGmtCreate(Date gmtCreate) {
    this.gmtCreate = gmtCreate; } 
  public void setGmtModified(Date gmtModified) {
    this.gmtModified = gmtModified; } 
  public void setMemo(String memo) {
    this.memo = memo; } 
  public void setDataState(Integer dataState) {
    this.dataState = dataState; } 
  public void setTenantCode(String tenantCode) {
    this.tenantCode = tenantCode;
  }

  
  /**
   * Checks for the same reference first, then instanceof, which is false for null, then the other
   * side's canEqual so subclass rules hold in both directions. Fields follow with a null-safe
   * check in which two nulls match and the first mismatch returns false.
   */
  public boolean equals(Object o)
  {
    if (o == this) return true;
    if (!(o instanceof OmApptime)) return false;
    OmApptime other = (OmApptime)o;
    if (!other.canEqual(this)) return false;
    Object this$apptimeId = getApptimeId(); Object other$apptimeId = other.getApptimeId(); if (this$apptimeId == null ? other$apptimeId != null : !this$apptimeId.equals(other$apptimeId)) return false; 
    Object this$apptimeCode = getApptimeCode(); Object other$apptimeCode = other.getApptimeCode(); if (this$apptimeCode == null ? other$apptimeCode != null : !this$apptimeCode.equals(other$apptimeCode)) return false; 
    Object this$memberCode = getMemberCode(); Object other$memberCode = other.getMemberCode(); if (this$memberCode == null ? other$memberCode != null : !this$memberCode.equals(other$memberCode)) return false; 
    Object this$memberName = getMemberName(); Object other$memberName = other.getMemberName(); if (this$memberName == null ? other$memberName != null : !this$memberName.equals(other$memberName)) return false; 
    Object this$apptimeSdate = getApptimeSdate(); Object other$apptimeSdate = other.getApptimeSdate(); if (this$apptimeSdate == null ? other$apptimeSdate != null : !this$apptimeSdate.equals(other$apptimeSdate)) return false; 
    Object this$apptimeEdate = getApptimeEdate(); Object other$apptimeEdate = other.getApptimeEdate(); if (this$apptimeEdate == null ? other$apptimeEdate != null : !this$apptimeEdate.equals(other$apptimeEdate)) return false; 
    Object this$gmtCreate = getGmtCreate(); Object other$gmtCreate = other.getGmtCreate(); if (this$gmtCreate == null ? other$gmtCreate != null : !this$gmtCreate.equals(other$gmtCreate)) return false; 
    Object this$gmtModified = getGmtModified(); Object other$gmtModified = other.getGmtModified(); if (this$gmtModified == null ? other$gmtModified != null : !this$gmtModified.equals(other$gmtModified)) return false; 
    Object this$memo = getMemo(); Object other$memo = other.getMemo(); if (this$memo == null ? other$memo != null : !this$memo.equals(other$memo)) return false; 
    Object this$dataState = getDataState(); Object other$dataState = other.getDataState(); if (this$dataState == null ? other$dataState != null : !this$dataState.equals(other$dataState)) return false; 
    // Returns the tenantCode test itself, so true means all eleven fields matched.
    Object this$tenantCode = getTenantCode(); Object other$tenantCode = other.getTenantCode(); return !(this$tenantCode == null ? other$tenantCode != null : !this$tenantCode.equals(other$tenantCode));
  }

  /**
   * A subclass that widens equality can override this to refuse plain OmApptime instances.
   */
  protected boolean canEqual(Object other)
  {
    return other instanceof OmApptime;
  }

  /**
   * Mixes in the fields in the same order as equals, which keeps equal objects on equal hashes.
   */
  public int hashCode()
  {
    int PRIME = 59;
    // Each step is result*59 plus the field's hash, or 43 for null. With all fields null, the
    // first two steps give 1*59+43=102 and then 102*59+43=6061. Later steps overflow int and wrap,
    // which still gives a valid hash.
    int result = 1;
    Object $apptimeId = getApptimeId(); result = result * 59 + ($apptimeId == null ? 43 : $apptimeId.hashCode());
    Object $apptimeCode = getApptimeCode(); result = result * 59 + ($apptimeCode == null ? 43 : $apptimeCode.hashCode());
    Object $memberCode = getMemberCode(); result = result * 59 + ($memberCode == null ? 43 : $memberCode.hashCode());
    Object $memberName = getMemberName(); result = result * 59 + ($memberName == null ? 43 : $memberName.hashCode());
    Object $apptimeSdate = getApptimeSdate(); result = result * 59 + ($apptimeSdate == null ? 43 : $apptimeSdate.hashCode());
    Object $apptimeEdate = getApptimeEdate(); result = result * 59 + ($apptimeEdate == null ? 43 : $apptimeEdate.hashCode());
    Object $gmtCreate = getGmtCreate(); result = result * 59 + ($gmtCreate == null ? 43 : $gmtCreate.hashCode());
    Object $gmtModified = getGmtModified(); result = result * 59 + ($gmtModified == null ? 43 : $gmtModified.hashCode());
    Object $memo = getMemo(); result = result * 59 + ($memo == null ? 43 : $memo.hashCode());
    Object $dataState = getDataState(); result = result * 59 + ($dataState == null ? 43 : $dataState.hashCode());
    Object $tenantCode = getTenantCode(); result = result * 59 + ($tenantCode == null ? 43 : $tenantCode.hashCode());
    return result;
  }

  /**
   * Prints every field by name in declaration order; null fields show as null and Dates use
   * Date.toString.
   */
  public String toString()
  {
    return "OmApptime(apptimeId=" + getApptimeId() + ", apptimeCode=" + getApptimeCode() + ", memberCode=" + getMemberCode() + ", memberName=" + getMemberName() + ", apptimeSdate=" + getApptimeSdate() + ", apptimeEdate=" + getApptimeEdate() + ", gmtCreate=" + getGmtCreate() + ", gmtModified=" + getGmtModified() + ", memo=" + getMemo() + ", dataState=" + getDataState() + ", tenantCode=" + getTenantCode() + ")";
  }
}
