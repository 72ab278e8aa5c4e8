/*
 * Wraps the list of shops in a shop query reply. The list can be absent from a reply, so anyone
 * reading it has to allow for null.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺查询应答的数据
 */
public class ShopQueryResponseData implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ShopQueryResponseDatas> datas;

	public List<ShopQueryResponseDatas> getDatas() {
		return datas;
	}

	public void setDatas(List<ShopQueryResponseDatas> datas) {
		this.datas = datas;
	}
}
