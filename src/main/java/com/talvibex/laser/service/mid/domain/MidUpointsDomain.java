/*
 * Holds one member's points account as mutable fields: balance, points already used, the money
 * value that points can offset, a level mapping string, a remark, a validity date and a tenant
 * code. Each field is read and written through a plain getter and setter, with no checks and no
 * derived values. Every field except the id carries a ColumnName label, and the class extends
 * BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MidUpointsDomain extends BaseDomain implements Serializable{
	/**
	 * This is the only field without a ColumnName label; as an Integer it stays null until
	 * setUpointsId is called.
	 */
	private Integer upointsId;
	@ColumnName("代码")
	private String upointsCode;
	@ColumnName("用户代码")
	private String memberCode;
	@ColumnName("用户名称")
	private String memberName;
	/**
	 * Per its label, 2 means company and 1 means individual; the Integer is not range-checked, so
	 * 3 or null is stored as given.
	 */
	@ColumnName("2公司1个人")
	private Integer userinfoType;
	@ColumnName("积分余额")
	private BigDecimal upointsNum;
	@ColumnName("已使用积分")
	private	BigDecimal upointsOnum;
	@ColumnName("积分抵扣金额")
	private BigDecimal money;
	@ColumnName("等级跟积分关系")
	private String level;
	@ColumnName("描述")
	private String upointsRemark;
	@ColumnName("有效时间")
	private Date gmtValid;
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getUpointsId() {
		return upointsId;
	}

	public void setUpointsId(Integer upointsId) {
		this.upointsId = upointsId;
	}
	
	public String getUpointsCode() {
		return upointsCode;
	}

	public void setUpointsCode(String upointsCode) {
		this.upointsCode = upointsCode;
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

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public BigDecimal getUpointsNum() {
		return upointsNum;
	}

	public void setUpointsNum(BigDecimal upointsNum) {
		this.upointsNum = upointsNum;
	}

	public BigDecimal getUpointsOnum() {
		return upointsOnum;
	}

	public void setUpointsOnum(BigDecimal upointsOnum) {
		this.upointsOnum = upointsOnum;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getUpointsRemark() {
		return upointsRemark;
	}

	public void setUpointsRemark(String upointsRemark) {
		this.upointsRemark = upointsRemark;
	}

	/**
	 * Returns the stored Date itself, not a copy, so calling setTime on the result also changes
	 * this object's validity time.
	 */
	public Date getGmtValid() {
		return gmtValid;
	}

	public void setGmtValid(Date gmtValid) {
		this.gmtValid = gmtValid;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
