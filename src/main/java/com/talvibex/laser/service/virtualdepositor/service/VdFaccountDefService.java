/*
 * Declares the published operations on two related record kinds, account definitions and their
 * subsets, both under the vd.faccountDef code prefix. The subset calls repeat the definition calls
 * one for one: lookup and delete by map, save, state change, update, get and delete by id, and a
 * paged query. Beyond those, there is a lookup by fund channel code, a per-tenant initialisation
 * and a bulk save. Writes take domain objects, while most reads return models.
 */
package com.talvibex.laser.service.virtualdepositor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDefDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDefReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDefSubsetDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountDef;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountDefSubset;
import java.util.List;
import java.util.Map;

/**
 * Callers reach this interface through the id given here, so changing it changes the name they
 * must use.
 */
@ApiService(id = "vdFaccountDefService", name = "VdFaccountDefService", description = "VdFaccountDefService")
public interface VdFaccountDefService extends BaseService {

	/**
	 * These by-map lookups and deletes declare no ApiException, while save, update, state change
	 * and delete-by-id do.
	 */
	@ApiMethod(code = "vd.faccountDef.getFaccountDefModelByCode", name = "getFaccountDefModelByCode", paramStr = "map", description = "")
	VdFaccountDef getFaccountDefModelByCode(Map<String, Object> map);

	@ApiMethod(code = "vd.faccountDef.delFaccountDefModelByCode", name = "delFaccountDefModelByCode", paramStr = "map", description = "")
	void delFaccountDefModelByCode(Map<String, Object> map);

	@ApiMethod(code = "vd.faccountDef.saveFaccountDef", name = "saveFaccountDef", paramStr = "vdFaccountDefDomain", description = "")
	void saveFaccountDef(VdFaccountDefDomain vdFaccountDefDomain) throws ApiException;

	/**
	 * Both the new dataState and the oldDataState are passed, so a caller must know the current
	 * state as well as the target.
	 */
	@ApiMethod(code = "vd.faccountDef.updateFaccountDefState", name = "updateFaccountDefState", paramStr = "faccountDefId,dataState,oldDataState", description = "")
	void updateFaccountDefState(Integer faccountDefId, Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "vd.faccountDef.updateFaccountDef", name = "updateFaccountDef", paramStr = "vdFaccountDefDomain", description = "")
	void updateFaccountDef(VdFaccountDefDomain vdFaccountDefDomain) throws ApiException;

	@ApiMethod(code = "vd.faccountDef.getFaccountDef", name = "getFaccountDef", paramStr = "faccountDefId", description = "")
	VdFaccountDef getFaccountDef(Integer faccountDefId);

	@ApiMethod(code = "vd.faccountDef.deleteFaccountDef", name = "deleteFaccountDef", paramStr = "faccountDefId", description = "")
	void deleteFaccountDef(Integer faccountDefId) throws ApiException;

	/**
	 * Unlike the subset page query, this one returns VdFaccountDefReDomain rather than the
	 * VdFaccountDef model, so its rows have a different type from what getFaccountDef returns.
	 */
	@ApiMethod(code = "vd.faccountDef.queryFaccountDefPage", name = "queryFaccountDefPage", paramStr = "map", description = "")
	QueryResult<VdFaccountDefReDomain> queryFaccountDefPage(Map<String, Object> map);

	/**
	 * From here on, the subset methods keep the vd.faccountDef prefix in their codes, so subset
	 * calls and definition calls share one namespace and are told apart only by the rest of the
	 * code.
	 */
	@ApiMethod(code = "vd.faccountDef.getFaccountDefSubsetModelByCode", name = "getFaccountDefSubsetModelByCode", paramStr = "map", description = "")
	VdFaccountDefSubset getFaccountDefSubsetModelByCode(Map<String, Object> map);

	@ApiMethod(code = "vd.faccountDef.delFaccountDefSubsetModelByCode", name = "delFaccountDefSubsetModelByCode", paramStr = "map", description = "")
	void delFaccountDefSubsetModelByCode(Map<String, Object> map);

	@ApiMethod(code = "vd.faccountDef.saveFaccountDefSubset", name = "saveFaccountDefSubset", paramStr = "vdFaccountDefSubsetDomain", description = "")
	void saveFaccountDefSubset(VdFaccountDefSubsetDomain vdFaccountDefSubsetDomain) throws ApiException;

	/**
	 * It follows the same new-state and old-state pattern as updateFaccountDefState.
	 */
	@ApiMethod(code = "vd.faccountDef.updateFaccountDefSubsetState", name = "updateFaccountDefSubsetState", paramStr = "faccountDefSubsetId,dataState,oldDataState", description = "")
	void updateFaccountDefSubsetState(Integer faccountDefSubsetId, Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "vd.faccountDef.updateFaccountDefSubset", name = "updateFaccountDefSubset", paramStr = "vdFaccountDefSubsetDomain", description = "")
	void updateFaccountDefSubset(VdFaccountDefSubsetDomain vdFaccountDefSubsetDomain) throws ApiException;

	@ApiMethod(code = "vd.faccountDef.getFaccountDefSubset", name = "getFaccountDefSubset", paramStr = "faccountDefSubsetId", description = "")
	VdFaccountDefSubset getFaccountDefSubset(Integer faccountDefSubsetId);

	@ApiMethod(code = "vd.faccountDef.deleteFaccountDefSubset", name = "deleteFaccountDefSubset", paramStr = "faccountDefSubsetId", description = "")
	void deleteFaccountDefSubset(Integer faccountDefSubsetId) throws ApiException;

	@ApiMethod(code = "vd.faccountDef.queryFaccountDefSubsetPage", name = "queryFaccountDefSubsetPage", paramStr = "map", description = "")
	QueryResult<VdFaccountDefSubset> queryFaccountDefSubsetPage(Map<String, Object> map);

	/**
	 * The lookup needs all three strings: the fund channel code, its classify code and the tenant.
	 * The result uses the same VdFaccountDefReDomain type as the page query.
	 */
	@ApiMethod(code = "vd.faccountDef.queryFaccountDefByFchannelCode", name = "queryFaccountDefByFchannelCode", paramStr = "fchannelCode,fchannelClassifyCode,tenantCode", description = "")
	List<VdFaccountDefReDomain> queryFaccountDefByFchannelCode(String fchannelCode, String fchannelClassifyCode, String tenantCode);

	/**
	 * The tenant code is its only input, so whatever it sets up is chosen per tenant. It returns
	 * nothing and declares no ApiException.
	 */
	@ApiMethod(code = "vd.faccountDef.saveDefInitialization", name = "saveDefInitialization", paramStr = "tenantCode", description = "")
	void saveDefInitialization(String tenantCode);

	/**
	 * It takes the same VdFaccountDefReDomain type that queryFaccountDefByFchannelCode returns, so
	 * a list read there can be passed here unchanged. It declares no ApiException.
	 */
	@ApiMethod(code = "vd.faccountDef.saveDefByList", name = "saveDefByList", paramStr = "list", description = "")
	void saveDefByList(List<VdFaccountDefReDomain> list);
}
