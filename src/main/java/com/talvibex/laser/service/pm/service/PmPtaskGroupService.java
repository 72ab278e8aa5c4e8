/*
 * Declares the API contract for ptask group records, registered under the ApiService id
 * pmPtaskGroupService. Writes take PmPtaskGroupDomain input and return a String. Reads return the
 * PmPtaskGroup model, so input and output use different types. A record is addressed either by an
 * Integer ptaskId or by the pair tenantCode and ptaskCode, and get, delete and the state update
 * each come in both forms.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPtaskGroupMapper;
import com.talvibex.laser.service.pm.domain.PmPtaskGroupDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskGroupReDomain;
import com.talvibex.laser.service.pm.model.PmPtaskGroup;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The name and description repeat the interface name, and the id is the camel-case form of it.
 */
@ApiService(id = "pmPtaskGroupService", name = "PmPtaskGroupService", description = "PmPtaskGroupService")
public interface PmPtaskGroupService extends BaseService {

	/**
	 * Every ApiMethod code in this interface is pm.ptaskGroup plus the Java method name, and
	 * paramStr spells the parameter names in signature order.
	 */
	@ApiMethod(code = "pm.ptaskGroup.savePtaskGroup", name = "savePtaskGroup", paramStr = "pmPtaskGroupDomain", description = "")
	String savePtaskGroup(PmPtaskGroupDomain pmPtaskGroupDomain) throws ApiException;

	/**
	 * Takes a list of the same domain type as the single save, yet declares a single String result
	 * rather than one per element.
	 */
	@ApiMethod(code = "pm.ptaskGroup.savePtaskGroupBatch", name = "savePtaskGroupBatch", paramStr = "pmPtaskGroupDomainList", description = "")
	String savePtaskGroupBatch(List<PmPtaskGroupDomain> pmPtaskGroupDomainList) throws ApiException;

	/**
	 * Carries two state values, the new dataState and oldDataState, plus an open String-to-Object
	 * map for any extra values.
	 */
	@ApiMethod(code = "pm.ptaskGroup.updatePtaskGroupState", name = "updatePtaskGroupState", paramStr = "ptaskId,dataState,oldDataState,map", description = "")
	void updatePtaskGroupState(Integer ptaskId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * The same state change as the id form, keyed instead by tenantCode and ptaskCode for callers
	 * that hold no numeric id.
	 */
	@ApiMethod(code = "pm.ptaskGroup.updatePtaskGroupStateByCode", name = "updatePtaskGroupStateByCode", paramStr = "tenantCode,ptaskCode,dataState,oldDataState,map", description = "")
	void updatePtaskGroupStateByCode(String tenantCode, String ptaskCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "pm.ptaskGroup.updatePtaskGroup", name = "updatePtaskGroup", paramStr = "pmPtaskGroupDomain", description = "")
	void updatePtaskGroup(PmPtaskGroupDomain pmPtaskGroupDomain) throws ApiException;

	/**
	 * Unlike getPtaskGroupByCode, declares no ApiException.
	 */
	@ApiMethod(code = "pm.ptaskGroup.getPtaskGroup", name = "getPtaskGroup", paramStr = "ptaskId", description = "")
	PmPtaskGroup getPtaskGroup(Integer ptaskId);

	@ApiMethod(code = "pm.ptaskGroup.deletePtaskGroup", name = "deletePtaskGroup", paramStr = "ptaskId", description = "")
	void deletePtaskGroup(Integer ptaskId) throws ApiException;

	/**
	 * Filters and paging arrive in an untyped map rather than a domain object, and matches come
	 * back wrapped in a QueryResult of the model type.
	 */
	@ApiMethod(code = "pm.ptaskGroup.queryPtaskGroupPage", name = "queryPtaskGroupPage", paramStr = "map", description = "")
	QueryResult<PmPtaskGroup> queryPtaskGroupPage(Map<String, Object> map);

	@ApiMethod(code = "pm.ptaskGroup.getPtaskGroupByCode", name = "getPtaskGroupByCode", paramStr = "tenantCode,ptaskCode", description = "")
	PmPtaskGroup getPtaskGroupByCode(String tenantCode, String ptaskCode) throws ApiException;

	/**
	 * The delete counterpart of getPtaskGroupByCode, addressed by the same tenantCode and
	 * ptaskCode pair.
	 */
	@ApiMethod(code = "pm.ptaskGroup.deletePtaskGroupByCode", name = "deletePtaskGroupByCode", paramStr = "tenantCode,ptaskCode", description = "")
	void deletePtaskGroupByCode(String tenantCode, String ptaskCode) throws ApiException;
}
