package com.talvibex.laser.service.ext.channel.asd.facade.request.oc;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.SapContractResponse;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request of an order sent to the ESB's SAP side (BusOrderServiceImpl, to the tenant's ESB address with its key and secret); the JSON body is its map (Esbfacade posts it).
 */
public class OcSapContractRequest extends SupperRequest<SapContractResponse> {

	private Map<String, Object> map = new HashMap<String, Object>();

	@Override
	public void intOutsideApiUrl() {
		setOutsideApiUrl("sendContractDomainEndToEsb");
	}

	@Override
	public Map<String, Object> getTextParams() {
		return new HashMap<String, Object>(map);
	}

	@Override
	public Class<SapContractResponse> getResponseClass() {
		return SapContractResponse.class;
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
