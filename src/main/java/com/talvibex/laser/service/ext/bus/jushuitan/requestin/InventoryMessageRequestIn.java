/*
 * Receives a pushed inventory message as a single datas list of per-SKU entries. The list is
 * returned exactly as set and may be null.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.requestin;

import java.io.Serializable;
import java.util.List;

/**
 * 聚水潭推送的库存
 */
public class InventoryMessageRequestIn implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<InventoryMessageRequestInDatas> datas;

	public List<InventoryMessageRequestInDatas> getDatas() {
		return datas;
	}

	public void setDatas(List<InventoryMessageRequestInDatas> datas) {
		this.datas = datas;
	}
}
