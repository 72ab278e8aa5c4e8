/*
 * Carries one member relation between users: the relation's own id and code, a user side and a
 * parent side each with id, code, name and phone, plus creator and modifier names and the tenant
 * code. Each field bears a @ColumnName label. The class adds only plain getters and setters with
 * no checks, so any field may be null.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Extends BaseDomain and implements Serializable, so an instance can be passed to the relation
 * service methods that take this domain, alone or in a list.
 */
public class UmMemberRelationDomain extends BaseDomain implements Serializable{
	@ColumnName("用户关系ID")
	private Integer memberRelationId;
	
	@ColumnName("用户关系CODE")
	private String memberRelationCode;
	
	/**
	 * The user side describes one person by id, code, name and phone, and nothing here keeps these
	 * four values consistent with each other.
	 */
	@ColumnName("用户ID")
	private Integer userId;
	
	@ColumnName("用户CODE")
	private String userCode;
	
	@ColumnName("用户姓名")
	private String userRelname;
	
	@ColumnName("用户手机号")
	private String userPhone;
	
	/**
	 * The parent side repeats the user side's four fields; a record with both sides set links the
	 * user to that parent.
	 */
	@ColumnName("上级ID")
	private Integer parentId;
	
	@ColumnName("上级CODE")
	private String parentCode;
	
	@ColumnName("上级用户姓名")
	private String parentRelname;
	
	@ColumnName("上级手机号")
	private String parentPhone;
	
	@ColumnName("新增人")
	private String gmtCreatePer;
	
	@ColumnName("修改人")
	private String gmtModifiedPer;
	
	@ColumnName("租户CODE")
	private String tenantCode;
	
	/**
	 * Each side also has its own PCODE value, which like every other field is stored and returned
	 * exactly as given.
	 */
	@ColumnName("用户PCODE")
	private String userPcode;
	
	@ColumnName("上级PCODE")
	private String parentPcode;
	public String getParentPcode() {
		return parentPcode;
	}

	public void setParentPcode(String parentPcode) {
		this.parentPcode = parentPcode;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public Integer getMemberRelationId() {
		return memberRelationId;
	}

	public void setMemberRelationId(Integer memberRelationId) {
		this.memberRelationId = memberRelationId;
	}

	public String getMemberRelationCode() {
		return memberRelationCode;
	}

	public void setMemberRelationCode(String memberRelationCode) {
		this.memberRelationCode = memberRelationCode;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getParentRelname() {
		return parentRelname;
	}

	public void setParentRelname(String parentRelname) {
		this.parentRelname = parentRelname;
	}

	public String getParentPhone() {
		return parentPhone;
	}

	public void setParentPhone(String parentPhone) {
		this.parentPhone = parentPhone;
	}

	public String getGmtCreatePer() {
		return gmtCreatePer;
	}

	public void setGmtCreatePer(String gmtCreatePer) {
		this.gmtCreatePer = gmtCreatePer;
	}

	public String getGmtModifiedPer() {
		return gmtModifiedPer;
	}

	public void setGmtModifiedPer(String gmtModifiedPer) {
		this.gmtModifiedPer = gmtModifiedPer;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
