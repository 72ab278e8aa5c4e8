/*
 * Holds one gift-user maintenance record as a mutable bean: the gift and its type, the owning,
 * creating, supplying and receiving members, quantity and weight, contact data, external codes and
 * how the gift takes effect. Fields are private with getters and setters that only assign or
 * return, with no validation, so combinations such as giftStype with giftSnum, or giftStart with
 * giftEnd, are kept consistent only by whoever fills the bean. Numeric and date fields are wrapper
 * or reference types, so null means unset. giftStart, giftEnd and giftSendlistCode have no
 * @ColumnName label.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 礼品用户维护Bean
 */

public class GtGiftUserBean extends BaseDomain implements Serializable{

		/**
		 * Changing this value makes previously serialized instances fail to deserialize under
		 * standard Java serialization.
		 */
		private static final long serialVersionUID = -7236917431433438732L;
		@ColumnName("代码")
		private String giftCode;
		/**
		 * A String code: "2" for enterprise and "1" for employee according to the label; compare
		 * as strings.
		 */
		@ColumnName("类型2企业1员工")
		private String giftUserType;
		/**
		 * Member fields come in code/name pairs: B for the owner, the unlettered pair for the
		 * creator, C for the supplier and S for the sending user.
		 */
		@ColumnName("所属用户代码")
		private String memberBcode;
		@ColumnName("所属用户名称")
		private String memberBname;
		@ColumnName("创建用户代码")
		private String memberCode;
		@ColumnName("创建用户名称")
		private String memberName;
		@ColumnName("供应商代码")
		private String memberCcode;
		@ColumnName("供应商名称")
		private String memberCname;
		@ColumnName("发放用户代码")
		private String memberScode;
		@ColumnName("发放用户名称")
		private String memberSname;
		/**
		 * Weight and count are separate BigDecimals, and either may be null; compare them with
		 * compareTo rather than equals, because equals also counts scale.
		 */
		@ColumnName("发放重量")
		private BigDecimal giftUserWeight;
		@ColumnName("发放数量")
		private BigDecimal giftUserNum;
		@ColumnName("发放名目")
		private String giftSendName;
		@ColumnName("appcode")
		private String appmanageIcode;
		@ColumnName("租户ID")
		private String tenantCode;
		@ColumnName("员工名称")
		private String employeeName;
		@ColumnName("部门代码")
		private String departCode;
		@ColumnName("员工代码")
		private String employeeCode;
		/**
		 * The label reads "send type" although the field is named sendState; the Integer allows
		 * null.
		 */
		@ColumnName("发放类型")
		private Integer sendState;
		/**
		 * Unlike dataState in GtGiftSendlistDomain, this one carries a label.
		 */
		@ColumnName("状态")
		private Integer dataState;
		/**
		 * giftStart and giftEnd carry no label; per the giftStype label they are the times used
		 * when giftStype is "0".
		 */
		private Date giftStart;
		private Date giftEnd;
		@ColumnName("发送代码")
		private String giftSendCode;//发送代码
		@ColumnName("手机号")
		private String giftUserPhone;//手机号
		@ColumnName("图片")
		private String giftUrl;//图片
	    /**
	     * Three independent external-system code slots; none is required and their values are not
	     * related by this class.
	     */
	    @ColumnName("用户外系统代码")
		private String giftUserOcode;
	    @ColumnName("用户外系统代码1")
		private String giftUserOcode1;
	    @ColumnName("用户外系统代码2")
		private String giftUserOcode2;
	    /**
	     * Stored as text: "0" uses giftStart/giftEnd, "1" delays by minutes, "2" uses a fixed
	     * date, and "3" takes effect immediately, as the label lists.
	     */
	    @ColumnName("生效处理方式0根据开始结束时间1延后多少分钟2固定日期3立即")
		private String giftStype;
	    /**
	     * A String, so one field can hold either a minute count or a date; which one follows from
	     * giftStype, and parsing is left to the reader.
	     */
	    @ColumnName("生效处理方式分钟或日期")
		private String giftSnum;
		public String getGiftUrl() {
			return giftUrl;
		}
		public void setGiftUrl(String giftUrl) {
			this.giftUrl = giftUrl;
		}
		public String getGiftSendCode() {
			return giftSendCode;
		}
		public void setGiftSendCode(String giftSendCode) {
			this.giftSendCode = giftSendCode;
		}
		public String getGiftUserPhone() {
			return giftUserPhone;
		}
		public void setGiftUserPhone(String giftUserPhone) {
			this.giftUserPhone = giftUserPhone;
		}
		/**
		 * Returns the stored Date reference directly, so mutating it alters this bean.
		 */
		public Date getGiftStart() {
			return giftStart;
		}
		/**
		 * Stores the caller's Date without copying it.
		 */
		public void setGiftStart(Date giftStart) {
			this.giftStart = giftStart;
		}
		public Date getGiftEnd() {
			return giftEnd;
		}
		public void setGiftEnd(Date giftEnd) {
			this.giftEnd = giftEnd;
		}
		
		public Integer getDataState() {
			return dataState;
		}
		public void setDataState(Integer dataState) {
			this.dataState = dataState;
		}
		public Integer getSendState() {
			return sendState;
		}
		public void setSendState(Integer sendState) {
			this.sendState = sendState;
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
		public String getGiftSendName() {
			return giftSendName;
		}
		public void setGiftSendName(String giftSendName) {
			this.giftSendName = giftSendName;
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
		public String getGiftCode() {
			return giftCode;
		}
		
		public void setGiftCode(String giftCode) {
			this.giftCode = giftCode;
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
		public String getGiftUserType() {
			return giftUserType;
		}
		public void setGiftUserType(String giftUserType) {
			this.giftUserType = giftUserType;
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
		/**
		 * May be null when no weight was given.
		 */
		public BigDecimal getGiftUserWeight() {
			return giftUserWeight;
		}
		public void setGiftUserWeight(BigDecimal giftUserWeight) {
			this.giftUserWeight = giftUserWeight;
		}
		public BigDecimal getGiftUserNum() {
			return giftUserNum;
		}
		public void setGiftUserNum(BigDecimal giftUserNum) {
			this.giftUserNum = giftUserNum;
		}
		public String getGiftUserOcode() {
			return giftUserOcode;
		}
		public void setGiftUserOcode(String giftUserOcode) {
			this.giftUserOcode = giftUserOcode;
		}
		public String getGiftUserOcode1() {
			return giftUserOcode1;
		}
		public void setGiftUserOcode1(String giftUserOcode1) {
			this.giftUserOcode1 = giftUserOcode1;
		}
		public String getGiftUserOcode2() {
			return giftUserOcode2;
		}
		public void setGiftUserOcode2(String giftUserOcode2) {
			this.giftUserOcode2 = giftUserOcode2;
		}
		public String getGiftStype() {
			return giftStype;
		}
		public void setGiftStype(String giftStype) {
			this.giftStype = giftStype;
		}
		public String getGiftSnum() {
			return giftSnum;
		}
		public void setGiftSnum(String giftSnum) {
			this.giftSnum = giftSnum;
		}

	/**
	 * Declared after the accessors and without a label; it has the same name as the send-list code
	 * in GtGiftSendlistDomain.
	 */
	private String giftSendlistCode;

	public String getGiftSendlistCode() {
		return giftSendlistCode;
	}

	public void setGiftSendlistCode(String giftSendlistCode) {
		this.giftSendlistCode = giftSendlistCode;
	}
}
