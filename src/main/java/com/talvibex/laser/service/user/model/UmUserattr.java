package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUserattr {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String userattrCode;
	private Date userattrEdate;
	private Integer userattrId;
	private String userattrRemark;
	private Integer userattrType;
	private String userattrUrl;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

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

	public String getUserattrCode() {
		return userattrCode;
	}

	public void setUserattrCode(String userattrCode) {
		this.userattrCode = userattrCode;
	}

	public Date getUserattrEdate() {
		return userattrEdate;
	}

	public void setUserattrEdate(Date userattrEdate) {
		this.userattrEdate = userattrEdate;
	}

	public Integer getUserattrId() {
		return userattrId;
	}

	public void setUserattrId(Integer userattrId) {
		this.userattrId = userattrId;
	}

	public String getUserattrRemark() {
		return userattrRemark;
	}

	public void setUserattrRemark(String userattrRemark) {
		this.userattrRemark = userattrRemark;
	}

	public Integer getUserattrType() {
		return userattrType;
	}

	public void setUserattrType(Integer userattrType) {
		this.userattrType = userattrType;
	}

	public String getUserattrUrl() {
		return userattrUrl;
	}

	public void setUserattrUrl(String userattrUrl) {
		this.userattrUrl = userattrUrl;
	}
}
