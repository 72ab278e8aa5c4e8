/*
 * Declares a single remote API, registered as ocContractSubService, that serves two record kinds
 * under the oc.contractSub code prefix. Contract subs are keyed by contractSubId or by tenantCode
 * plus contractSubCode, and sublist rows by contractSublistId or by tenantCode plus
 * contractSublistCode. Each kind has the same set of save, batch save, state update, update, get,
 * delete and page query methods. Sublist rows can also be listed by a contract bill code, and two
 * further methods update a sub located by its code. Writes take domain objects, while reads return
 * the OcContractSub and OcContractSublist models.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.dao.OcContractSubMapper;
import com.talvibex.laser.service.contract.dao.OcContractSublistMapper;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractSubDomain;
import com.talvibex.laser.service.contract.domain.OcContractSubReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSublistDomain;
import com.talvibex.laser.service.contract.domain.OcContractSublistReDomain;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcContractSub;
import com.talvibex.laser.service.contract.model.OcContractSublist;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sub and sublist methods share this one service id, and their codes differ only after the
 * oc.contractSub prefix.
 */
@ApiService(id = "ocContractSubService", name = "OcContractSubService", description = "OcContractSubService")
public interface OcContractSubService extends BaseService {

	/**
	 * Saves one sub and returns a String rather than the model.
	 */
	@ApiMethod(code = "oc.contractSub.saveContractSub", name = "saveContractSub", paramStr = "ocContractSubDomain", description = "")
	String saveContractSub(OcContractSubDomain ocContractSubDomain) throws ApiException;

	/**
	 * Returns one String for the whole list of subs.
	 */
	@ApiMethod(code = "oc.contractSub.saveContractSubBatch", name = "saveContractSubBatch", paramStr = "ocContractSubDomainList", description = "")
	String saveContractSubBatch(List<OcContractSubDomain> ocContractSubDomainList) throws ApiException;

	/**
	 * Sends the new dataState with the oldDataState and an extra map; paramStr names them in the
	 * same order.
	 */
	@ApiMethod(code = "oc.contractSub.updateContractSubState", name = "updateContractSubState", paramStr = "contractSubId,dataState,oldDataState,map", description = "")
	void updateContractSubState(Integer contractSubId, Integer dataState, Integer oldDataState,
                                       Map<String, Object> map) throws ApiException;

	/**
	 * The code form puts tenantCode first, followed by contractSubCode.
	 */
	@ApiMethod(code = "oc.contractSub.updateContractSubStateByCode", name = "updateContractSubStateByCode", paramStr = "tenantCode,contractSubCode,dataState,oldDataState,map", description = "")
	void updateContractSubStateByCode(String tenantCode,String contractSubCode, Integer dataState, Integer oldDataState,
                                             Map<String, Object> map) throws ApiException;

	/**
	 * No separate key is passed, so the domain object must identify the sub to change.
	 */
	@ApiMethod(code = "oc.contractSub.updateContractSub", name = "updateContractSub", paramStr = "ocContractSubDomain", description = "")
	void updateContractSub(OcContractSubDomain ocContractSubDomain) throws ApiException;

	/**
	 * This by-id read declares no ApiException, whereas getContractSubByCode does.
	 */
	@ApiMethod(code = "oc.contractSub.getContractSub", name = "getContractSub", paramStr = "contractSubId", description = "")
	OcContractSub getContractSub(Integer contractSubId);

	/**
	 * Deletes a sub by id only; the sublist rows have their own delete methods below.
	 */
	@ApiMethod(code = "oc.contractSub.deleteContractSub", name = "deleteContractSub", paramStr = "contractSubId", description = "")
	void deleteContractSub(Integer contractSubId) throws ApiException;

	/**
	 * Paging and filter values come in the untyped map, and the rows are wrapped in a QueryResult.
	 */
	@ApiMethod(code = "oc.contractSub.queryContractSubPage", name = "queryContractSubPage", paramStr = "map", description = "")
	QueryResult<OcContractSub> queryContractSubPage(Map<String, Object> map);

	/**
	 * A sub is found by tenant and code together.
	 */
	@ApiMethod(code = "oc.contractSub.getContractSubByCode", name = "getContractSubByCode", paramStr = "tenantCode,contractSubCode", description = "")
	OcContractSub getContractSubByCode(String tenantCode, String contractSubCode) throws ApiException;

	/**
	 * Takes the same tenantCode and contractSubCode pair as the by-code get.
	 */
	@ApiMethod(code = "oc.contractSub.deleteContractSubByCode", name = "deleteContractSubByCode", paramStr = "tenantCode,contractSubCode", description = "")
	void deleteContractSubByCode(String tenantCode, String contractSubCode) throws ApiException;

	/**
	 * Starts the sublist group, which mirrors the sub methods above but uses the Sublist domain,
	 * model and key names.
	 */
	@ApiMethod(code = "oc.contractSub.saveContractSublist", name = "saveContractSublist", paramStr = "ocContractSublistDomain", description = "")
	String saveContractSublist(OcContractSublistDomain ocContractSublistDomain) throws ApiException;

	/**
	 * Returns one String for the whole batch of sublist rows.
	 */
	@ApiMethod(code = "oc.contractSub.saveContractSublistBatch", name = "saveContractSublistBatch", paramStr = "ocContractSublistDomainList", description = "")
	String saveContractSublistBatch(List<OcContractSublistDomain> ocContractSublistDomainList) throws ApiException;

	/**
	 * Mirrors updateContractSubState, but for a sublist id.
	 */
	@ApiMethod(code = "oc.contractSub.updateContractSublistState", name = "updateContractSublistState", paramStr = "contractSublistId,dataState,oldDataState,map", description = "")
	void updateContractSublistState(Integer contractSublistId, Integer dataState, Integer oldDataState,
                                           Map<String, Object> map) throws ApiException;

	/**
	 * tenantCode comes first, then contractSublistCode, in both the signature and paramStr.
	 */
	@ApiMethod(code = "oc.contractSub.updateContractSublistStateByCode", name = "updateContractSublistStateByCode", paramStr = "tenantCode,contractSublistCode,dataState,oldDataState,map", description = "")
	void updateContractSublistStateByCode(String tenantCode,String contractSublistCode, Integer dataState, Integer oldDataState,
                                                 Map<String, Object> map) throws ApiException;

	/**
	 * The sublist domain object must carry its own identifying key.
	 */
	@ApiMethod(code = "oc.contractSub.updateContractSublist", name = "updateContractSublist", paramStr = "ocContractSublistDomain", description = "")
	void updateContractSublist(OcContractSublistDomain ocContractSublistDomain) throws ApiException;

	/**
	 * Like getContractSub, this read by id declares no ApiException.
	 */
	@ApiMethod(code = "oc.contractSub.getContractSublist", name = "getContractSublist", paramStr = "contractSublistId", description = "")
	OcContractSublist getContractSublist(Integer contractSublistId);

	/**
	 * Removes one sublist row by its id.
	 */
	@ApiMethod(code = "oc.contractSub.deleteContractSublist", name = "deleteContractSublist", paramStr = "contractSublistId", description = "")
	void deleteContractSublist(Integer contractSublistId) throws ApiException;

	/**
	 * Returns sublist rows, not subs, wrapped in a QueryResult.
	 */
	@ApiMethod(code = "oc.contractSub.queryContractSublistPage", name = "queryContractSublistPage", paramStr = "map", description = "")
	QueryResult<OcContractSublist> queryContractSublistPage(Map<String, Object> map);

	/**
	 * Needs both tenantCode and contractSublistCode.
	 */
	@ApiMethod(code = "oc.contractSub.getContractSublistByCode", name = "getContractSublistByCode", paramStr = "tenantCode,contractSublistCode", description = "")
	OcContractSublist getContractSublistByCode(String tenantCode, String contractSublistCode) throws ApiException;

	/**
	 * Takes the same key pair as getContractSublistByCode.
	 */
	@ApiMethod(code = "oc.contractSub.deleteContractSublistByCode", name = "deleteContractSublistByCode", paramStr = "tenantCode,contractSublistCode", description = "")
	void deleteContractSublistByCode(String tenantCode, String contractSublistCode) throws ApiException;

	/**
	 * Looks up by the contract's bill code rather than by a sub or sublist code, and returns a
	 * plain List because several rows can match.
	 */
	@ApiMethod(code = "oc.contractSub.queryContractSublistByContractCode", name = "queryContractSublistByContractCode", paramStr = "tenantCode,contractBillcode", description = "")
	List<OcContractSublist> queryContractSublistByContractCode(String tenantCode, String contractBillcode) throws ApiException;

	/**
	 * paramStr puts contractSubCode before tenantCode, the reverse of the other by-code methods,
	 * so arguments must follow this order. No ApiException is declared.
	 */
	@ApiMethod(code = "oc.contractSub.updateContracSubPay", name = "updateContracSubPay", paramStr = "contractSubCode,tenantCode,contractBillcode", description = "")
	void updateContracSubPay(String contractSubCode, String tenantCode, String contractBillcode);

	/**
	 * Uses the same argument order as updateContracSubPay, but takes a ptradeSeqno in place of the
	 * contract bill code. It declares no ApiException either.
	 */
	@ApiMethod(code = "oc.contractSub.updateContracSubPate", name = "updateContracSubPate", paramStr = "contractSubCode,tenantCode,ptradeSeqno", description = "")
	void updateContracSubPate(String contractSubCode, String tenantCode, String ptradeSeqno);
}
