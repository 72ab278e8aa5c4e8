/*
 * Declares the clearing-record operations that the ESB layer publishes under the ApiService id
 * below. Writes take VdFaccountClearDomain objects, and reads return VdFaccountClear models, so a
 * value read here is not the type a save or update accepts. Each ApiMethod pairs a string code
 * under the vd.faccountClear prefix with a paramStr that names the Java parameters in declaration
 * order.
 */
package com.talvibex.laser.service.virtualdepositor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountClearDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountClear;
import java.util.List;
import java.util.Map;

/**
 * The id and each method code are the published names. Renaming either one stops callers that
 * still use the old string from resolving the call.
 */
@ApiService(id = "vdFaccountClearService", name = "VdFaccountClearService", description = "VdFaccountClearService")
public interface VdFaccountClearService extends BaseService {

	/**
	 * This lookup has the same map-in, VdFaccountClear-out shape as getFaccountClearByCode, but it
	 * is published under its own code, so each is reached separately.
	 */
	@ApiMethod(code = "vd.faccountClear.getFaccountClearModelByCode", name = "getFaccountClearModelByCode", paramStr = "map", description = "")
	VdFaccountClear getFaccountClearModelByCode(Map<String, Object> map);

	/**
	 * Unlike delFaccountClearByCode, this delete declares no ApiException, so a caller gets no
	 * checked failure from it.
	 */
	@ApiMethod(code = "vd.faccountClear.delFaccountClearModelByCode", name = "delFaccountClearModelByCode", paramStr = "map", description = "")
	void delFaccountClearModelByCode(Map<String, Object> map);

	@ApiMethod(code = "vd.faccountClear.saveFaccountClear", name = "saveFaccountClear", paramStr = "vdFaccountClearDomain", description = "")
	void saveFaccountClear(VdFaccountClearDomain vdFaccountClearDomain) throws ApiException;

	@ApiMethod(code = "vd.faccountClear.saveFaccountClearBatch", name = "saveFaccountClearBatch", paramStr = "vdFaccountClearDomainList", description = "")
	void saveFaccountClearBatch(List<VdFaccountClearDomain> vdFaccountClearDomainList) throws ApiException;

	/**
	 * It takes the target dataState together with oldDataState, so the caller must supply the
	 * state it expects the record to hold now, not only the new one.
	 */
	@ApiMethod(code = "vd.faccountClear.updateFaccountClearState", name = "updateFaccountClearState", paramStr = "faccountClearId,dataState,oldDataState", description = "")
	void updateFaccountClearState(Integer faccountClearId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "vd.faccountClear.updateFaccountClear", name = "updateFaccountClear", paramStr = "vdFaccountClearDomain", description = "")
	void updateFaccountClear(VdFaccountClearDomain vdFaccountClearDomain) throws ApiException;

	@ApiMethod(code = "vd.faccountClear.getFaccountClear", name = "getFaccountClear", paramStr = "faccountClearId", description = "")
	VdFaccountClear getFaccountClear(Integer faccountClearId);

	@ApiMethod(code = "vd.faccountClear.deleteFaccountClear", name = "deleteFaccountClear", paramStr = "faccountClearId", description = "")
	void deleteFaccountClear(Integer faccountClearId) throws ApiException;

	@ApiMethod(code = "vd.faccountClear.queryFaccountClearPage", name = "queryFaccountClearPage", paramStr = "map", description = "")
	QueryResult<VdFaccountClear> queryFaccountClearPage(Map<String, Object> map);

	@ApiMethod(code = "vd.faccountClear.getFaccountClearByCode", name = "getFaccountClearByCode", paramStr = "map", description = "")
	VdFaccountClear getFaccountClearByCode(Map<String, Object> map);

	@ApiMethod(code = "vd.faccountClear.delFaccountClearByCode", name = "delFaccountClearByCode", paramStr = "map", description = "")
	void delFaccountClearByCode(Map<String, Object> map) throws ApiException;

	/**
	 * It takes a list of domain objects and returns a list of models. A caller that needs the
	 * stored records afterwards uses the returned list, not its input.
	 */
	@ApiMethod(code = "vd.faccountClear.updateFaccountClearError", name = "updateFaccountClearError", paramStr = "vdFaccountClearDomainList", description = "")
	List<VdFaccountClear> updateFaccountClearError(List<VdFaccountClearDomain> vdFaccountClearDomainList) throws ApiException;

	/**
	 * Same list-in, list-out shape as updateFaccountClearError, published under a separate code.
	 */
	@ApiMethod(code = "vd.faccountClear.updateExcuteFaccountClear", name = "updateExcuteFaccountClear", paramStr = "vdFaccountClearDomainList", description = "")
	List<VdFaccountClear> updateExcuteFaccountClear(List<VdFaccountClearDomain> vdFaccountClearDomainList) throws ApiException;

	/**
	 * The balance arrives as a String, not a number, and the account is addressed by faccountNo
	 * and tenantCode rather than by a clearing id. No ApiException is declared.
	 */
	@ApiMethod(code = "vd.faccountClear.updateFaccountBalance", name = "updateFaccountBalance", paramStr = "faccountNo,targetBalance,tenantCode", description = "")
	void updateFaccountBalance(String faccountNo,String targetBalance,String tenantCode);

	/**
	 * Same parameters as updateFaccountClearState, published under a different code.
	 */
	@ApiMethod(code = "vd.faccountClear.updateFaccountClearCallState", name = "updateFaccountClearCallState", paramStr = "faccountClearId,dataState,oldDataState", description = "")
	void updateFaccountClearCallState(Integer faccountClearId, Integer dataState, Integer oldDataState)
			throws ApiException;
}
