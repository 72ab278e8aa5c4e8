/*
 * Holds the per-order results of an order upload as one datas list, returned exactly as set.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;
import java.util.List;

/**
 * 订单上传应答的数据
 */
public class OrderUploadData implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<OrderUploadDatas> datas;

	public List<OrderUploadDatas> getDatas() {
		return datas;
	}

	public void setDatas(List<OrderUploadDatas> datas) {
		this.datas = datas;
	}
}
