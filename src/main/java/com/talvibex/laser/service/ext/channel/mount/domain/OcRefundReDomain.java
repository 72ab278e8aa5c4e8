/*
 * Carries a refund record into the refund callback. It adds to the inherited refund fields a
 * creation time, modification time, memo, data state, and lists of refund goods and refund files.
 * The ColumnName annotations attach Chinese captions to the four scalar fields. getDataState and
 * setDataState override the parent's accessors, so through this type the state is read from and
 * written to this class's own field.
 */
package com.talvibex.laser.service.ext.channel.mount.domain;

import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.model.OcRefundFile;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OcRefundReDomain extends OcRefundDomain implements Serializable{
	private static final long serialVersionUID = -8797380129865798790L;
	@ColumnName("创建时间")
	private Date gmtCreate;
	@ColumnName("修改时间")
	private Date gmtModified;
	@ColumnName("备注")
	private String memo;
	@ColumnName("状态")
	private Integer dataState;
	/**
	 * Both lists are stored by reference exactly as passed to their setters and returned unchanged
	 * by their getters; either may be null.
	 */
	private List<OcRefundGoods> ocRefundGoodsList;
	private List<OcRefundFile> ocRefundFileList;
	public List<OcRefundGoods> getOcRefundGoodsList() {
		return ocRefundGoodsList;
	}
	public void setOcRefundGoodsList(List<OcRefundGoods> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
	}
	public List<OcRefundFile> getOcRefundFileList() {
		return ocRefundFileList;
	}

	public void setOcRefundFileList(List<OcRefundFile> ocRefundFileList) {
		this.ocRefundFileList = ocRefundFileList;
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
	@Override
	public Integer getDataState() {
		return dataState;
	}
	@Override
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	
}
