package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.model.CdpUserInfoTxtend;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The member-profile service (CdpUserInfoTxtendService) has its interface in 124_cdp but its
 * implementation in no part: the cdp services that take it (@Autowired) get this client, which
 * sends each call through the router under the service's api codes. Not public, so it is not
 * registered as the service itself; bean "cdpUserInfoTxtendService" in applicationContext.xml.
 */
class CdpUserInfoTxtendRouterClient extends BaseServiceImpl implements CdpUserInfoTxtendService {

	@Override
	public void infoCalculation(Map<String, Object> map) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		internalInvoke("zyCdp.txtend.infoCalculation", pmap);
	}

	@Override
	public QueryResult<CdpUserInfoTxtend> queryPage(Map<String, Object> map) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		return sendReSupObject("cdp.txtend.queryPage", pmap, CdpUserInfoTxtend.class);
	}

	@Override
	public void saveBrand(CdpUserInfoTxtend cdpUserInfoTxtend) throws ApiException {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("cdpUserInfoTxtend", JsonUtil.buildNonDefaultBinder().toJson(cdpUserInfoTxtend));
		internalInvoke("cdp.txtend.saveBrand", pmap);
	}

	@Override
	public void edit(CdpUserInfoTxtend cdpUserInfoTxtend) throws ApiException {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("cdpUserInfoTxtend", JsonUtil.buildNonDefaultBinder().toJson(cdpUserInfoTxtend));
		internalInvoke("zyCdp.txtend.edit", pmap);
	}
}
