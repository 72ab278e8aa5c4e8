/*
 * Holds the per-record results of an after-sale upload as a single datas list, returned as the
 * same reference that was set.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;
import java.util.List;

/**
 * 售后单上传应答的数据
 */
public class RefundResponseData implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<RefundResponseDatas> datas;

	public List<RefundResponseDatas> getDatas() {
		return datas;
	}

	public void setDatas(List<RefundResponseDatas> datas) {
		this.datas = datas;
	}
}
