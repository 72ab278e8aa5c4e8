package com.talvibex.laser.service.ext.channel.asd.facade.request.wh;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhStoregoodsNumResponse;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request of a SKU's stock set in the shop (BusStoreServiceImpl.sendUpdateGoodsNum, sendUpdateSkuNum: item_no, sku_no, quantity, kdt_id); the text params are the
 * entries of its map, the address the host its caller sets (or the tenant's setting, init).
 */
public class WhStoregoodsNumRequest extends SupperRequest<WhStoregoodsNumResponse> {

	private Map<String, Object> map = new HashMap<String, Object>();

	@Override
	public void intOutsideApiUrl() {
		setOutsideApiUrl("sendUpdateGoodsNum");
	}

	@Override
	public Map<String, Object> getTextParams() {
		return new HashMap<String, Object>(map);
	}

	@Override
	public Class<WhStoregoodsNumResponse> getResponseClass() {
		return WhStoregoodsNumResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public Map<String, Object> getMap() {
		return map;
	}

	public void setMap(Map<String, Object> map) {
		this.map = map;
	}
}
