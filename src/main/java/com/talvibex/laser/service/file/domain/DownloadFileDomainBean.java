/*
 * Adds a byte array of file content, a state number and two timestamps to the file information
 * inherited from FmFileDomainBean.
 */
package com.talvibex.laser.service.file.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 下载的文件：文件信息加文件内容 filecontent。
 */
public class DownloadFileDomainBean extends FmFileDomainBean implements Serializable {

	private static final long serialVersionUID = 328765114251112222L;

	/**
	 * filecontent is separate from the inherited fileContext array. Setting one leaves the other
	 * unchanged, and the setter keeps the caller's array without copying it.
	 */
	private byte[] filecontent;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public byte[] getFilecontent() {
		return filecontent;
	}

	public void setFilecontent(byte[] filecontent) {
		this.filecontent = filecontent;
	}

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

}
