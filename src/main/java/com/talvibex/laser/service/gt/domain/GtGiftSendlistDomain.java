/*
 * Holds one gift-distribution detail row as a mutable bean: every field is private, with a plain
 * getter and setter that store or return the value unchanged, with no checks and no derived data.
 * Most fields carry a @ColumnName label naming the column, while giftSendlistId, dataState and
 * memo carry none. Every field is a String, Integer, BigDecimal or Date, each a nullable
 * reference, so null consistently means "not set". That also keeps the Serializable declaration
 * meaningful for the field values.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 礼品发放明细Domain
 */

public class GtGiftSendlistDomain extends BaseDomain implements Serializable {

		/**	序列化 */
		private static final long serialVersionUID = -1294110507791488762L;
		private Integer giftSendlistId;
		@ColumnName("发放代码")
		private String giftSendCode;
		@ColumnName("发放流水代码")
		private String giftSendlistCode;
		@ColumnName("代码")
		private String giftCode;
		@ColumnName("发放名称")
		private String giftSendName;
		@ColumnName("名称")
		private String giftName;
		@ColumnName("发放用户代码")
		private String memberScode;
		@ColumnName("发放用户名称")
		private String memberSname;
		/**
		 * BigDecimal allows fractional quantities; compare two values with compareTo, since
		 * BigDecimal.equals also compares scale, so 1 and 1.0 are not equal under equals.
		 */
		@ColumnName("礼包数量")
		private BigDecimal giftNum;
		@ColumnName("手机号码")
		private String giftSendlistPhone;
		@ColumnName("员工名称")
		private String employeeName;
		@ColumnName("部门代码")
		private String departCode;
		@ColumnName("员工代码")
		private String employeeCode;
		@ColumnName("公司代码")
		private String companyCode;
		@ColumnName("公司简称")
		private String companyShortname;
		/**
		 * The label says an empty send time means immediate; in this bean the empty case is a null
		 * Date, which is also the default.
		 */
		@ColumnName("发放时间空立即")
		private Date giftCardSdate;
		/**
		 * Nothing here checks that this end date falls after giftCardSdate; the two are set
		 * independently.
		 */
		@ColumnName("截止时间")
		private Date giftCardEnddate;
		/**
		 * appmanageIcode and tenantCode both hold plain strings with no format enforced by this
		 * class.
		 */
		@ColumnName("appcode")
		private String appmanageIcode;
		@ColumnName("租户ID")
		private String tenantCode;


		/**
		 * Returns the stored Date object itself, not a copy, so a caller that mutates it changes
		 * this record's value too.
		 */
		public Date getGiftCardEnddate() {
			return giftCardEnddate;
		}

		/**
		 * Keeps the caller's Date reference as given, so later changes to that object by the
		 * caller show up here.
		 */
		public void setGiftCardEnddate(Date giftCardEnddate) {
			this.giftCardEnddate = giftCardEnddate;
		}

		/**
		 * May return null when no quantity was set, so callers doing arithmetic must check first.
		 */
		public BigDecimal getGiftNum() {
			return giftNum;
		}
		public void setGiftNum(BigDecimal giftNum) {
			this.giftNum = giftNum;
		}

		public Integer getGiftSendlistId() {
			return giftSendlistId;
		}
		public void setGiftSendlistId(Integer giftSendlistId) {
			this.giftSendlistId = giftSendlistId;
		}
		
		public String getGiftSendCode() {
			return giftSendCode;
		}
		public void setGiftSendCode(String giftSendCode) {
			this.giftSendCode = giftSendCode;
		}
		
		public String getGiftSendlistCode() {
			return giftSendlistCode;
		}
		public void setGiftSendlistCode(String giftSendlistCode) {
			this.giftSendlistCode = giftSendlistCode;
		}
		
		public String getGiftCode() {
			return giftCode;
		}
		public void setGiftCode(String giftCode) {
			this.giftCode = giftCode;
		}

		public String getGiftSendName() {
			return giftSendName;
		}
		public void setGiftSendName(String giftSendName) {
			this.giftSendName = giftSendName;
		}

		public String getGiftName() {
			return giftName;
		}
		public void setGiftName(String giftName) {
			this.giftName = giftName;
		}

		public String getMemberScode() {
			return memberScode;
		}
		public void setMemberScode(String memberScode) {
			this.memberScode = memberScode;
		}

		public String getMemberSname() {
			return memberSname;
		}
		public void setMemberSname(String memberSname) {
			this.memberSname = memberSname;
		}

		public String getGiftSendlistPhone() {
			return giftSendlistPhone;
		}
		public void setGiftSendlistPhone(String giftSendlistPhone) {
			this.giftSendlistPhone = giftSendlistPhone;
		}

		public String getEmployeeName() {
			return employeeName;
		}
		public void setEmployeeName(String employeeName) {
			this.employeeName = employeeName;
		}

		public String getDepartCode() {
			return departCode;
		}
		public void setDepartCode(String departCode) {
			this.departCode = departCode;
		}

		public String getEmployeeCode() {
			return employeeCode;
		}
		public void setEmployeeCode(String employeeCode) {
			this.employeeCode = employeeCode;
		}

		public String getCompanyCode() {
			return companyCode;
		}
		public void setCompanyCode(String companyCode) {
			this.companyCode = companyCode;
		}

		public String getCompanyShortname() {
			return companyShortname;
		}
		public void setCompanyShortname(String companyShortname) {
			this.companyShortname = companyShortname;
		}

		public Date getGiftCardSdate() {
			return giftCardSdate;
		}
		public void setGiftCardSdate(Date giftCardSdate) {
			this.giftCardSdate = giftCardSdate;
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

	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Free-text note; any length or null is accepted by the setter.
	 */
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
