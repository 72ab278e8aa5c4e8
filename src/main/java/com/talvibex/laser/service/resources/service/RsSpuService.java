/*
 * Declares the API for SPU records under the service id rsSpuService, with codes of the form
 * rs.spu.<method>. Lookups and deletes by code take an untyped map instead of fixed tenant and
 * code parameters. One extra read returns an SPU domain that can also carry child data.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsSpuDomain;
import com.talvibex.laser.service.resources.model.RsSpu;

import java.util.List;
import java.util.Map;

/**
 * SPU service: the api methods its implementation serves.
 */
@ApiService(id = "rsSpuService", name = "SPU", description = "SPU")
public interface RsSpuService extends BaseService {

	/**
	 * Returns one String for the saved SPU, and there is no batch save in this interface.
	 */
	@ApiMethod(code = "rs.spu.saveSpu", name = "saveSpu", paramStr = "rsSpuDomain", description = "saveSpu")
	String saveSpu(RsSpuDomain rsSpuDomain) throws ApiException;

	/**
	 * The state change takes no extra parameter map.
	 */
	@ApiMethod(code = "rs.spu.updateSpuState", name = "updateSpuState", paramStr = "spuId,dataState,oldDataState", description = "updateSpuState")
	void updateSpuState(Integer spuId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "rs.spu.updateSpu", name = "updateSpu", paramStr = "rsSpuDomain", description = "updateSpu")
	void updateSpu(RsSpuDomain rsSpuDomain) throws ApiException;

	@ApiMethod(code = "rs.spu.getSpu", name = "getSpu", paramStr = "poId", description = "getSpu")
	RsSpu getSpu(Integer poId);

	@ApiMethod(code = "rs.spu.deleteSpu", name = "deleteSpu", paramStr = "poId", description = "deleteSpu")
	void deleteSpu(Integer poId) throws ApiException;

	@ApiMethod(code = "rs.spu.querySpuPage", name = "querySpuPage", paramStr = "map", description = "querySpuPage")
	QueryResult<RsSpu> querySpuPage(Map<String, Object> paramMap);

	/**
	 * The map supplies the code keys, so the caller chooses the key names.
	 */
	@ApiMethod(code = "rs.spu.getSpuByCode", name = "getSpuByCode", paramStr = "map", description = "getSpuByCode")
	RsSpu getSpuByCode(Map<String, Object> paramMap);

	@ApiMethod(code = "rs.spu.delSpuByCode", name = "delSpuByCode", paramStr = "map", description = "delSpuByCode")
	void delSpuByCode(Map<String, Object> paramMap) throws ApiException;

	/**
	 * Returns RsSpuDomain, not the RsSpu model that getSpu returns.
	 */
	@ApiMethod(code = "rs.spu.getSpuContainChild", name = "getSpuContainChild", paramStr = "map", description = "getSpuContainChild")
	RsSpuDomain getSpuContainChild(Map<String, Object> paramMap);
}

