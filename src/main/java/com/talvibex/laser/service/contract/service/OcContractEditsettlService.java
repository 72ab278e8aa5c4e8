/*
 * Declares the remote API for contract edit-settlement records, registered as
 * ocContractEditsettlService, with every method exposed under an oc.contractEditsettl code. A
 * record is addressed either by an Integer id or by the pair tenantCode and
 * contractEditsettlBillcode, and the state update, get and delete each come in both forms. Writes
 * take OcContractEditsettlDomain, while reads return the OcContractEditsettl model. Each write and
 * the by-code get declare ApiException; the by-id get and the page query do not.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.dao.OcContractEditsettlMapper;
import com.talvibex.laser.service.contract.domain.OcContractEditsettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditsettlReDomain;
import com.talvibex.laser.service.contract.model.OcContractEditsettl;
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
 * Every method code below shares the oc.contractEditsettl prefix, and each paramStr lists the
 * parameter names in declaration order.
 */
@ApiService(id = "ocContractEditsettlService", name = "OcContractEditsettlService", description = "OcContractEditsettlService")
public interface OcContractEditsettlService extends BaseService {

	/**
	 * Saves one record and returns a String rather than the saved model.
	 */
	@ApiMethod(code = "oc.contractEditsettl.saveContractEditsettl", name = "saveContractEditsettl", paramStr = "contractEditsettlDomain", description = "")
	String  saveContractEditsettl(OcContractEditsettlDomain contractEditsettlDomain) throws ApiException;

	/**
	 * The batch save returns a single String for the whole list, not one per element.
	 */
	@ApiMethod(code = "oc.contractEditsettl.saveContractEditsettlBatch", name = "saveContractEditsettlBatch", paramStr = "contractEditsettlDomainList", description = "")
	String saveContractEditsettlBatch(List<OcContractEditsettlDomain> contractEditsettlDomainList) throws ApiException;

	/**
	 * Carries both the target dataState and the oldDataState, plus a free-form paramMap; paramStr
	 * names all four in signature order.
	 */
	@ApiMethod(code = "oc.contractEditsettl.updateContractEditsettlState", name = "updateContractEditsettlState", paramStr = "contractEditsettlId,dataState,oldDataState,paramMap", description = "")
	void updateContractEditsettlState(Integer contractEditsettlId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * The same state change keyed by tenant and bill code, with tenantCode first in both the
	 * signature and paramStr.
	 */
	@ApiMethod(code = "oc.contractEditsettl.updateContractEditsettlStateByCode", name = "updateContractEditsettlStateByCode", paramStr = "tenantCode,contractEditsettlBillcode,dataState,oldDataState,paramMap", description = "")
	void updateContractEditsettlStateByCode(String tenantCode, String contractEditsettlBillcode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Takes the whole domain object, so the record to change has to be identified from inside it.
	 */
	@ApiMethod(code = "oc.contractEditsettl.updateContractEditsettl", name = "updateContractEditsettl", paramStr = "contractEditsettlDomain", description = "")
	void updateContractEditsettl(OcContractEditsettlDomain contractEditsettlDomain) throws ApiException;

	/**
	 * Unlike getContractEditsettlByCode, this by-id read declares no ApiException.
	 */
	@ApiMethod(code = "oc.contractEditsettl.getContractEditsettl", name = "getContractEditsettl", paramStr = "contractEditsettlId", description = "")
	OcContractEditsettl getContractEditsettl(Integer contractEditsettlId);

	@ApiMethod(code = "oc.contractEditsettl.deleteContractEditsettl", name = "deleteContractEditsettl", paramStr = "contractEditsettlId", description = "")
	void deleteContractEditsettl(Integer contractEditsettlId) throws ApiException;

	/**
	 * Filter and paging values travel in the untyped map, and the rows come back wrapped in a
	 * QueryResult.
	 */
	@ApiMethod(code = "oc.contractEditsettl.queryContractEditsettlPage", name = "queryContractEditsettlPage", paramStr = "map", description = "")
	QueryResult<OcContractEditsettl> queryContractEditsettlPage(Map<String, Object> map);

	/**
	 * Both parts of the key are required; the bill code is never passed on its own.
	 */
	@ApiMethod(code = "oc.contractEditsettl.getContractEditsettlByCode", name = "getContractEditsettlByCode", paramStr = "tenantCode,contractEditsettlBillcode", description = "")
	OcContractEditsettl getContractEditsettlByCode(String tenantCode, String contractEditsettlBillcode)  throws ApiException;

	/**
	 * Deletes by the same tenantCode and bill code pair used by the by-code get.
	 */
	@ApiMethod(code = "oc.contractEditsettl.deleteContractEditsettlByCode", name = "deleteContractEditsettlByCode", paramStr = "tenantCode,contractEditsettlBillcode", description = "")
	void deleteContractEditsettlByCode(String tenantCode, String contractEditsettlBillcode)throws ApiException;
}
