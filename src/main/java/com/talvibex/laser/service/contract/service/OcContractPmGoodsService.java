/*
 * Declares the remote API for contract PM goods records, registered as ocContractPmGoodsService. A
 * record is addressed by an Integer contractPmgoodsId or by tenantCode plus
 * contractPmgoodsBillcode; parameter names spell it Pmgoods with a lowercase g, while the types
 * use PmGoods. Writes take OcContractPmGoodsDomain and reads return OcContractPmGoods. Every write
 * and the by-code get declare ApiException, while the by-id get and the page query do not. The
 * page query's code is capitalised as oc.ContractPmGoods, unlike the oc.contractPmGoods prefix of
 * every other method here.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.dao.OcContractPmGoodsMapper;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsReDomain;
import com.talvibex.laser.service.contract.model.OcContractPmGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each method below maps one oc.contractPmGoods code to one Java method, and paramStr lists its
 * parameter names in order.
 */
@ApiService(id = "ocContractPmGoodsService", name = "OcContractPmGoodsService", description = "OcContractPmGoodsService")
public interface OcContractPmGoodsService extends BaseService {

	/**
	 * Saves one goods record and returns a String, not the stored model.
	 */
	@ApiMethod(code = "oc.contractPmGoods.saveContractPmGoods", name = "saveContractPmGoods", paramStr = "ocContractPmGoodsDomain", description = "")
	String saveContractPmGoods(OcContractPmGoodsDomain ocContractPmGoodsDomain)
            throws ApiException;

	/**
	 * One String comes back for the whole batch rather than one per element.
	 */
	@ApiMethod(code = "oc.contractPmGoods.saveContractPmGoodsBatch", name = "saveContractPmGoodsBatch", paramStr = "ocContractPmGoodsDomainList", description = "")
	String saveContractPmGoodsBatch(List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList)
            throws ApiException;

	/**
	 * Passes the new dataState together with oldDataState and a paramMap of extra values, in the
	 * order paramStr gives.
	 */
	@ApiMethod(code = "oc.contractPmGoods.updateContractPmGoodsState", name = "updateContractPmGoodsState", paramStr = "contractPmgoodsId,dataState,oldDataState,paramMap", description = "")
	void updateContractPmGoodsState(Integer contractPmgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

	/**
	 * The by-code variant puts tenantCode before the bill code, both in the signature and in
	 * paramStr.
	 */
	@ApiMethod(code = "oc.contractPmGoods.updateContractPmGoodsStateByCode", name = "updateContractPmGoodsStateByCode", paramStr = "tenantCode,contractPmgoodsBillcode,dataState,oldDataState,paramMap", description = "")
	void updateContractPmGoodsStateByCode(String tenantCode, String contractPmgoodsBillcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

	/**
	 * The domain object itself must carry whatever identifies the record, since no separate key is
	 * passed.
	 */
	@ApiMethod(code = "oc.contractPmGoods.updateContractPmGoods", name = "updateContractPmGoods", paramStr = "ocContractPmGoodsDomain", description = "")
	void updateContractPmGoods(OcContractPmGoodsDomain ocContractPmGoodsDomain)
            throws ApiException;

	/**
	 * This read by id declares no ApiException, unlike the by-code read.
	 */
	@ApiMethod(code = "oc.contractPmGoods.getContractPmGoods", name = "getContractPmGoods", paramStr = "contractPmgoodsId", description = "")
	OcContractPmGoods getContractPmGoods(Integer contractPmgoodsId);

	/**
	 * Removes by Integer id; the by-code delete further down needs the tenant and bill code pair
	 * instead.
	 */
	@ApiMethod(code = "oc.contractPmGoods.deleteContractPmGoods", name = "deleteContractPmGoods", paramStr = "contractPmgoodsId", description = "")
	void deleteContractPmGoods(Integer contractPmgoodsId)
            throws ApiException;

	// the code and parameter its callers use (063 OrderServiceImpl, 374 MidAdaptationServiceImpl)
	@ApiMethod(code = "oc.ContractPmGoods.queryContractPmGoodsPage", name = "queryContractPmGoodsPage", paramStr = "map", description = "")
	QueryResult<OcContractPmGoods> queryContractPmGoodsPage(Map<String, Object> paramMap);

	/**
	 * Both tenantCode and contractPmgoodsBillcode are required to find a record.
	 */
	@ApiMethod(code = "oc.contractPmGoods.getContractPmGoodsByCode", name = "getContractPmGoodsByCode", paramStr = "tenantCode,contractPmgoodsBillcode", description = "")
	OcContractPmGoods getContractPmGoodsByCode(String tenantCode, String contractPmgoodsBillcode)
            throws ApiException;

	/**
	 * Takes the same two-part key as getContractPmGoodsByCode.
	 */
	@ApiMethod(code = "oc.contractPmGoods.deleteContractPmGoodsByCode", name = "deleteContractPmGoodsByCode", paramStr = "tenantCode,contractPmgoodsBillcode", description = "")
	void deleteContractPmGoodsByCode(String tenantCode, String contractPmgoodsBillcode)
            throws ApiException;
}
