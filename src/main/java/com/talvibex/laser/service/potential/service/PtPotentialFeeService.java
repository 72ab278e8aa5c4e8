/*
 * Declares the remote operations for potential-fee (潜客费用) records, each bound by its @ApiMethod to
 * a code under the prefix "pt.PtPotentialFee.". Records are written from PtPotentialFeeDomain
 * objects and read back as PtPotentialFee models. They are addressed either by the integer
 * potentialFeeId or by the pair tenantCode and potentialFeeCode.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtPotentialFeeDomain;
import com.talvibex.laser.service.potential.model.PtPotentialFee;
import java.util.List;
import java.util.Map;

/**
 * Service registered under the id "ptPotentialFeeService" (潜客费用); its methods are those PtPotentialFeeServiceImpl
 * implements.
 */
@ApiService(id = "ptPotentialFeeService", name = "潜客费用", description = "潜客费用服务")
public interface PtPotentialFeeService extends BaseService {

	/**
	 * paramStr names the arguments in the order the signature declares them, here only the domain
	 * object; the save hands a String back to the caller.
	 */
	@ApiMethod(code = "pt.PtPotentialFee.savePtPotentialFee", name = "savePtPotentialFee", paramStr = "ptPotentialFeeDomain", description = "savePtPotentialFee")
	String savePtPotentialFee(PtPotentialFeeDomain ptPotentialFeeDomain) throws ApiException;

	/**
	 * Batch form of the save: it takes a list of domains and returns one String for the whole list
	 * rather than one per record.
	 */
	@ApiMethod(code = "pt.PtPotentialFee.savePtPotentialFeeBatch", name = "savePtPotentialFeeBatch", paramStr = "ptPotentialFeeDomainList", description = "savePtPotentialFeeBatch")
	String savePtPotentialFeeBatch(List<PtPotentialFeeDomain> ptPotentialFeeDomainList) throws ApiException;

	/**
	 * Takes the target dataState, the oldDataState, and a free-form map, listed in paramStr in the
	 * same order as the parameters.
	 */
	@ApiMethod(code = "pt.PtPotentialFee.updatePtPotentialFeeState", name = "updatePtPotentialFeeState", paramStr = "potentialFeeId,dataState,oldDataState,map", description = "updatePtPotentialFeeState")
	void updatePtPotentialFeeState(Integer potentialFeeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * The same state change, addressed by tenant and code instead of id; tenantCode comes first in
	 * both paramStr and the signature.
	 */
	@ApiMethod(code = "pt.PtPotentialFee.updatePtPotentialFeeStateByCode", name = "updatePtPotentialFeeStateByCode", paramStr = "tenantCode,potentialFeeCode,dataState,oldDataState,map", description = "updatePtPotentialFeeStateByCode")
	void updatePtPotentialFeeStateByCode(String tenantCode, String potentialFeeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "pt.PtPotentialFee.updatePtPotentialFee", name = "updatePtPotentialFee", paramStr = "ptPotentialFeeDomain", description = "updatePtPotentialFee")
	void updatePtPotentialFee(PtPotentialFeeDomain ptPotentialFeeDomain) throws ApiException;

	/**
	 * Unlike the by-code lookup below, this id lookup declares no ApiException.
	 */
	@ApiMethod(code = "pt.PtPotentialFee.getPtPotentialFee", name = "getPtPotentialFee", paramStr = "potentialFeeId", description = "getPtPotentialFee")
	PtPotentialFee getPtPotentialFee(Integer potentialFeeId);

	@ApiMethod(code = "pt.PtPotentialFee.deletePtPotentialFee", name = "deletePtPotentialFee", paramStr = "potentialFeeId", description = "deletePtPotentialFee")
	void deletePtPotentialFee(Integer potentialFeeId) throws ApiException;

	/**
	 * Paging and filter criteria arrive as a loose map whose keys the interface does not fix; the
	 * matching rows come back wrapped in QueryResult.
	 */
	@ApiMethod(code = "pt.PtPotentialFee.queryPtPotentialFeePage", name = "queryPtPotentialFeePage", paramStr = "map", description = "queryPtPotentialFeePage")
	QueryResult<PtPotentialFee> queryPtPotentialFeePage(Map<String, Object> map);

	@ApiMethod(code = "pt.PtPotentialFee.getPtPotentialFeeByCode", name = "getPtPotentialFeeByCode", paramStr = "tenantCode,potentialFeeCode", description = "getPtPotentialFeeByCode")
	PtPotentialFee getPtPotentialFeeByCode(String tenantCode, String potentialFeeCode) throws ApiException;

	/**
	 * Code-keyed counterpart of deletePtPotentialFee, taking the tenant first and then the record
	 * code.
	 */
	@ApiMethod(code = "pt.PtPotentialFee.deletePtPotentialFeeByCode", name = "deletePtPotentialFeeByCode", paramStr = "tenantCode,potentialFeeCode", description = "deletePtPotentialFeeByCode")
	void deletePtPotentialFeeByCode(String tenantCode, String potentialFeeCode) throws ApiException;
}
