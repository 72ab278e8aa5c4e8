/*
 * Holds one target-list row of a promotion as a plain bean. It links a promotion code to a target
 * code and that target's type and name, and carries seller, app and tenant codes alongside. Each
 * field carries a @ColumnName label and is reached only through its getter and setter pair. Those
 * accessors store and return values as given with no checks, so nulls and empty strings pass
 * through unchanged.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Extends BaseDomain and implements Serializable; every field type declared here (Integer, String)
 * is itself serializable.
 */
public class PmPromotionTargetlistDomain extends BaseDomain implements Serializable {
	
	@ColumnName("主键")
	private Integer	pptlId; //	营销对象组主键
	
	@ColumnName("营销对象组编号")
	private String	pptlCode; //	营销对象组编号
	
	@ColumnName("营销编号")
	private String	promotionCode; //	营销编号
	
	/**
	 * Only the code is held here. Per its label, whether it names a member group, a tag or a
	 * member depends on the type in pptlType, and nothing in this class ties the two fields
	 * together.
	 */
	@ColumnName("营销对象code(根据对象编号来获取是会员组标签会员的code)")
	private String	targetCode; //	营销对象code(根据对象编号来获取是会员组标签会员的code)
	
	@ColumnName("营销对象类型标签（对应的属性code）")
	private String	pptlType; //	营销对象类型标签（对应的属性code）
	
	@ColumnName("营销对象名称")
	private String	pptlName; //	营销对象名称
	
	@ColumnName("卖家CODE")
	private String	memberCode; //	卖家CODE
	
	@ColumnName("卖家名称")
	private String	memberName; //	卖家名称
	
	@ColumnName("APPCODE")
	private String	appmanageIcode; //	APPCODE
	
	@ColumnName("租户CODE")
	private String	tenantCode; //	租户CODE
	
	@ColumnName("条件默认=<>!=")
	private String pprlTerm;//条件默认=<>!=

	@ColumnName("用户代码")
	private String	userCode; //	用户代码
	
	
	
	
	
	
	
	public Integer getPptlId() {
		return pptlId;
	}

	public void setPptlId(Integer pptlId) {
		this.pptlId = pptlId;
	}


	public String getPptlCode() {
		return pptlCode;
	}

	public void setPptlCode(String pptlCode) {
		this.pptlCode = pptlCode;
	}
	

	public String getPromotionCode() {
		return promotionCode;
	}



	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}



	public String getTargetCode() {
		return targetCode;
	}



	public void setTargetCode(String targetCode) {
		this.targetCode = targetCode;
	}



	public String getPptlType() {
		return pptlType;
	}



	public void setPptlType(String pptlType) {
		this.pptlType = pptlType;
	}



	public String getPptlName() {
		return pptlName;
	}



	public void setPptlName(String pptlName) {
		this.pptlName = pptlName;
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



	public String getPprlTerm() {
		return pprlTerm;
	}



	public void setPprlTerm(String pprlTerm) {
		this.pprlTerm = pprlTerm;
	}



	public String getUserCode() {
		return userCode;
	}



	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}




	
	

}
