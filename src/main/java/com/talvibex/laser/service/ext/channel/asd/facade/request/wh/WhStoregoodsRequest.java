package com.talvibex.laser.service.ext.channel.asd.facade.request.wh;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhStoregoodsResponse;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request of a store's goods and stock asked of the POS (BusStoreServiceImpl.createStore, createStoreNum: shopNo); the text params are the
 * entries of its map, the address the host its caller sets (or the tenant's setting, init).
 */
public class WhStoregoodsRequest extends SupperRequest<WhStoregoodsResponse> {

	private Map<String, Object> map = new HashMap<String, Object>();

	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Override
	public void intOutsideApiUrl() {
		setOutsideApiUrl("sendPullStoreGoods");
	}

	@Override
	public Map<String, Object> getTextParams() {
		return new HashMap<String, Object>(map);
	}

	@Override
	public Class<WhStoregoodsResponse> getResponseClass() {
		return WhStoregoodsResponse.class;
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
