/*
 * Wraps the list of shop goods records in a query reply. The query method returns null, not an
 * empty list, when this wrapper or its list is null or empty.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺商品查询应答的数据
 */
public class ShopGoodsQueryResponseData implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ShopGoodsQueryResponseDatas> datas;

	public List<ShopGoodsQueryResponseDatas> getDatas() {
		return datas;
	}

	public void setDatas(List<ShopGoodsQueryResponseDatas> datas) {
		this.datas = datas;
	}
}
