/*
 * Stores its values in private fields reached only through get/set pairs. No method computes,
 * checks or converts anything, so each value read back is exactly the one last set, or null if it
 * was never set.
 */
package com.talvibex.laser.service.channelmanage.model;

import java.io.Serializable;
import java.util.Date;

/**
 * CmChannelPay: the properties its callers get and set.
 */
public class CmChannelPay implements Serializable {

	/**
	 * The explicit value 1L keeps serialization from deriving its own identifier from the class
	 * shape, so field changes do not by themselves break reading earlier streams.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelPaySeqno;
	/**
	 * Same name and type appear in CmChannelOut, CmChannelRef and CmChannelReorder; the bean
	 * itself keeps no link to them.
	 */
	private String channelClearSeqno;
	private String tenantCode;
	private Integer channelPayId;
	private String memo;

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

	public String getChannelPaySeqno() {
		return channelPaySeqno;
	}

	public void setChannelPaySeqno(String channelPaySeqno) {
		this.channelPaySeqno = channelPaySeqno;
	}

	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}

	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelPayId() {
		return channelPayId;
	}

	public void setChannelPayId(Integer channelPayId) {
		this.channelPayId = channelPayId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
