/*
 * Holds one row of a coded hierarchy: a type, a code, its name, the code of its parent entry and a
 * grade, plus a request id and a tenant code. Parent and child are linked only by matching
 * upcodeid against another row's codeid. Nothing here checks that the parent exists or that the
 * chain is free of cycles.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SksSourceNewtypeDomain extends BaseDomain implements Serializable{
	@ColumnName("id值")
	private String id;     //id值
	@ColumnName("requestid值code")
	private String requestid;               //requestid值code
	@ColumnName("类别")
	private String typeid;                //类别
	@ColumnName("上级")
	private String upcodeid;              //上级
	@ColumnName("代码")
	private String codeid;                  //代码
	@ColumnName("名称")
	private String codename;             //名称
	/**
	 * The grade is held as a String, so values compare as text: "10" sorts before "9" under
	 * String.compareTo.
	 */
	@ColumnName("当次")
	private String grade;            //当次
	private Integer rn;
	@ColumnName("租户ID")
	private String tenantCode;              //租户ID
	private String newtypecode;


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getUpcodeid() {
		return upcodeid;
	}

	public void setUpcodeid(String upcodeid) {
		this.upcodeid = upcodeid;
	}

	public String getCodeid() {
		return codeid;
	}

	public void setCodeid(String codeid) {
		this.codeid = codeid;
	}

	public String getCodename() {
		return codename;
	}

	public void setCodename(String codename) {
		this.codename = codename;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public Integer getRn() {
		return rn;
	}

	public void setRn(Integer rn) {
		this.rn = rn;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getNewtypecode() {
		return newtypecode;
	}

	public void setNewtypecode(String newtypecode) {
		this.newtypecode = newtypecode;
	}
}
