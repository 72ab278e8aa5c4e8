/*
 * Query-result form of an upload detail row, adding creation and modification Date fields;
 * dataState comes from FmUpUserFileListDomain instead of being declared again here.
 */
package com.talvibex.laser.service.file.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 上传明细（查询返回）
 */
public class FmUpUserFileListReDomain extends FmUpUserFileListDomain implements Serializable {

	private static final long serialVersionUID = 42980797969359237L;

	private Date gmtCreate;
	private Date gmtModified;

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
