/*
 * Declares the published operations on account fund records under the vd.faccountFund code prefix.
 * These are lookup and delete by a criteria map, save, update, a state change, get and delete by
 * id, and a paged query. Saves and updates take VdFaccountFundDomain, while reads return the
 * VdFaccountFund model.
 */
package com.talvibex.laser.service.virtualdepositor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountFundDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountFund;
import java.util.Map;

/**
 * The id here is the name callers use to reach this service, so it must stay in step with them.
 */
@ApiService(id = "vdFaccountFundService", name = "VdFaccountFundService", description = "VdFaccountFundService")
public interface VdFaccountFundService extends BaseService {

	/**
	 * Neither map-based method declares ApiException, unlike the save, update and delete-by-id
	 * calls.
	 */
	@ApiMethod(code = "vd.faccountFund.getFaccountFundModelByCode", name = "getFaccountFundModelByCode", paramStr = "map", description = "")
	VdFaccountFund getFaccountFundModelByCode(Map<String, Object> map);

	@ApiMethod(code = "vd.faccountFund.delFaccountFundModelByCode", name = "delFaccountFundModelByCode", paramStr = "map", description = "")
	void delFaccountFundModelByCode(Map<String, Object> map);

	@ApiMethod(code = "vd.faccountFund.saveFaccountFund", name = "saveFaccountFund", paramStr = "vdFaccountFundDomain", description = "")
	void saveFaccountFund(VdFaccountFundDomain vdFaccountFundDomain) throws ApiException;

	/**
	 * Both the target state and the state expected now are passed in.
	 */
	@ApiMethod(code = "vd.faccountFund.updateFaccountFundState", name = "updateFaccountFundState", paramStr = "faccountFundId,dataState,oldDataState", description = "")
	void updateFaccountFundState(Integer faccountFundId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "vd.faccountFund.updateFaccountFund", name = "updateFaccountFund", paramStr = "vdFaccountFundDomain", description = "")
	void updateFaccountFund(VdFaccountFundDomain vdFaccountFundDomain) throws ApiException;

	@ApiMethod(code = "vd.faccountFund.getFaccountFund", name = "getFaccountFund", paramStr = "faccountFundId", description = "")
	VdFaccountFund getFaccountFund(Integer faccountFundId);

	@ApiMethod(code = "vd.faccountFund.deleteFaccountFund", name = "deleteFaccountFund", paramStr = "faccountFundId", description = "")
	void deleteFaccountFund(Integer faccountFundId) throws ApiException;

	/**
	 * The paramStr here is parammap, matching the Java parameter name, where the other map methods
	 * use map. The string must follow the parameter it names.
	 */
	@ApiMethod(code = "vd.faccountFund.queryFaccountFundPage", name = "queryFaccountFundPage", paramStr = "parammap", description = "")
	QueryResult<VdFaccountFund> queryFaccountFundPage(Map<String, Object> parammap);
}
