/*
 * Holds one settlement entry for an order: its own bill code and the order bill code, member,
 * buyer and supplier codes and names, the settlement type, payment method and mode, payable and
 * paid amounts, a related number and note, an app code, a tenant code and a map of string lists.
 * All accessors are plain reads and writes with no checks, so nothing ties the paid amount to the
 * payable amount. For example, a payable amount of 100.00 and a paid amount of 80.00 are stored
 * side by side without complaint.
 */
package com.talvibex.laser.service.da.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class OcContractSettlDomain extends BaseDomain implements Serializable {

	    /**
	     * A fixed stream identifier, so serialized settlement records stay readable across
	     * compatible class changes.
	     */
	    private static final long serialVersionUID = -3698590507507335350L;

	    /**
	     * The label marks this as an auto-increment column; the field is a nullable Integer and
	     * stays null until it is set.
	     */
	    @ColumnName("自增列")
	    private Integer contractSettlId;
	   
	    @ColumnName("单据号")
	    private String contractSettlBillcode;
	  
	    @ColumnName("订单单据号")
	    private String contractBillcode;
	   
	    @ColumnName("会员代码")
	    private String memberCode;
	  
	    @ColumnName("会员名称")
	    private String memberName;
	    
	    @ColumnName("买家代码")
	    private String memberBcode;
	  
	    @ColumnName("买家名称")
	    private String memberBname;

	    @ColumnName("供应商代码")
	    private String memberCcode;
	  
	    @ColumnName("供应商名称")
  	    private String memberCname;
	    
	    /**
	     * The label names goods payment, deposit and handling fee as the kinds of settlement, but
	     * the field is a free string with no fixed set of values enforced.
	     */
	    @ColumnName("货款定金手续费")
	    private String contractSettlType;
	    
	    @ColumnName("现金、支付、积分、优惠卷")
	    private String contractSettlBlance;
	    
	    @ColumnName("付款方式：场内、场外，即线上、线下")
	    private String contractPmode;
	    
	    /**
	     * Both amounts are BigDecimal with no scale or rounding applied, and nothing stops the
	     * paid amount from exceeding the payable amount or either amount from being negative.
	     */
	    @ColumnName("应付金额")
	    private BigDecimal contractSettlGmoney;
	    
	    @ColumnName("实付金额")
	    private BigDecimal contractSettlPmoney;
	    
	    @ColumnName("相关单号")
	    private String contractSettlOpno;
	    
	    @ColumnName("相关说明")
	    private String contractSettlOpemo;
	    
	    @ColumnName("appcode")
	    private String appmanageIcode;
	    
	    /**
	     * This is the only field with no ColumnName label; the map and its inner lists are held by
	     * reference, so caller-side edits after setting show through here.
	     */
	    private Map<String, List<String>> pmMap;
	    
	    @ColumnName("租户ID")
	    private String tenantCode;

		/**
		 * Returns the live map, not a copy, so callers can add or remove entries directly; it is
		 * null until set.
		 */
		public Map<String, List<String>> getPmMap() {
			return pmMap;
		}

		/**
		 * Stores the given map reference as is, and null is accepted.
		 */
		public void setPmMap(Map<String, List<String>> pmMap) {
			this.pmMap = pmMap;
		}

		public Integer getContractSettlId() {
			return contractSettlId;
		}

		public void setContractSettlId(Integer contractSettlId) {
			this.contractSettlId = contractSettlId;
		}

		public String getContractSettlBillcode() {
			return contractSettlBillcode;
		}

		public void setContractSettlBillcode(String contractSettlBillcode) {
			this.contractSettlBillcode = contractSettlBillcode;
		}

		public String getContractBillcode() {
			return contractBillcode;
		}

		public void setContractBillcode(String contractBillcode) {
			this.contractBillcode = contractBillcode;
		}

		public String getMemberCode() {
			return memberCode;
		}

		public void setMemberCode(String memberCode) {
			this.memberCode = memberCode;
		}

		public String getMemberName() {
			return memberName;
		}

		public void setMemberName(String memberName) {
			this.memberName = memberName;
		}

		public String getMemberBcode() {
			return memberBcode;
		}

		public void setMemberBcode(String memberBcode) {
			this.memberBcode = memberBcode;
		}

		public String getMemberBname() {
			return memberBname;
		}

		public void setMemberBname(String memberBname) {
			this.memberBname = memberBname;
		}

		public String getMemberCcode() {
			return memberCcode;
		}

		public void setMemberCcode(String memberCcode) {
			this.memberCcode = memberCcode;
		}

		public String getMemberCname() {
			return memberCname;
		}

		public void setMemberCname(String memberCname) {
			this.memberCname = memberCname;
		}

		public String getContractSettlType() {
			return contractSettlType;
		}

		public void setContractSettlType(String contractSettlType) {
			this.contractSettlType = contractSettlType;
		}

		public String getContractSettlBlance() {
			return contractSettlBlance;
		}

		public void setContractSettlBlance(String contractSettlBlance) {
			this.contractSettlBlance = contractSettlBlance;
		}

		public String getContractPmode() {
			return contractPmode;
		}

		public void setContractPmode(String contractPmode) {
			this.contractPmode = contractPmode;
		}

		public BigDecimal getContractSettlGmoney() {
			return contractSettlGmoney;
		}

		public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
			this.contractSettlGmoney = contractSettlGmoney;
		}

		public BigDecimal getContractSettlPmoney() {
			return contractSettlPmoney;
		}

		public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
			this.contractSettlPmoney = contractSettlPmoney;
		}

		public String getContractSettlOpno() {
			return contractSettlOpno;
		}

		public void setContractSettlOpno(String contractSettlOpno) {
			this.contractSettlOpno = contractSettlOpno;
		}

		public String getContractSettlOpemo() {
			return contractSettlOpemo;
		}

		public void setContractSettlOpemo(String contractSettlOpemo) {
			this.contractSettlOpemo = contractSettlOpemo;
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
