/*
 * Extends the add-parameters bean with the fields a stored attachment carries once read back, so
 * one object holds both the sent fields and the stored ones; like its parent it has no logic.
 */
package com.talvibex.laser.html.facade.mm.domain;

import java.util.Date;

/**
 * 用户附件（会员服务的 MmUserattr），加上页面用的类型说明。
 */
public class MmUserattrReDomain extends MmUserattrDomain {

	private static final long serialVersionUID = -2903561875112470633L;

	private Integer userattrId;
	/** 附件代码 */
	private String userattrCode;
	/** 关联代码 */
	private String userattrRelcode;
	/** 类型说明 */
	private String userattrTypeDesc;
	/** 状态 */
	private Integer dataState;
	private Date gmtCreate;

	public Integer getUserattrId() {
		return userattrId;
	}

	public void setUserattrId(Integer userattrId) {
		this.userattrId = userattrId;
	}

	public String getUserattrCode() {
		return userattrCode;
	}

	public void setUserattrCode(String userattrCode) {
		this.userattrCode = userattrCode;
	}

	public String getUserattrRelcode() {
		return userattrRelcode;
	}

	public void setUserattrRelcode(String userattrRelcode) {
		this.userattrRelcode = userattrRelcode;
	}

	/**
	 * Nothing here derives this text from userattrType, so it holds whatever the code filling the
	 * bean set.
	 */
	public String getUserattrTypeDesc() {
		return userattrTypeDesc;
	}

	public void setUserattrTypeDesc(String userattrTypeDesc) {
		this.userattrTypeDesc = userattrTypeDesc;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
}
