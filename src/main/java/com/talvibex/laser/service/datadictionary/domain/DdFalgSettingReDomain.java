/*
 * Extends the system variable bean with creation and modification times. It declares its own
 * memberMname, memberMcode, memo and dataState, which hide the parent's fields of the same names.
 * Its accessors for those four override the parent's, so calls through a DdFalgSettingDomain
 * reference to an instance of this class read and write these subclass fields.
 */
package com.talvibex.laser.service.datadictionary.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 数据字典
 *
 */
public class DdFalgSettingReDomain extends DdFalgSettingDomain implements Serializable {
	
	/** 序列化 */
	private static final long serialVersionUID = -5888260618016041628L;
	
	//物权用户名称  
	@ColumnName("物权用户名称  ")
	private String memberMname;
	
	//物权用户代码
	@ColumnName("物权用户代码")
	private String memberMcode;
	
	//创建时间
	@ColumnName("创建时间")
	private Date gmtCreate;
	
	//修改时间
	@ColumnName("修改时间")
	private Date gmtModified;
	
	//备注
	@ColumnName("备注")
	private String memo;
	
	//状态
	@ColumnName("状态")			
	private Integer dataState;
	
	

	/**
	 * The two timestamps exist only in this subclass, and both stay null until set.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
	
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}


}
