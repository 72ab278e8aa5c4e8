/*
 * Declares the state operations published under estStateService: the usual map-keyed and id-keyed
 * lookups, save, update and delete, plus getReportList, updateProjectState and two counting calls.
 * Every method carries an @ApiMethod with an "est.estate." code. The counting calls take maps even
 * where their parameter names suggest other types, so callers pass keys the implementation
 * expects.
 */
package com.talvibex.laser.service.estate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstReportMapper;
import com.talvibex.laser.service.estate.dao.EstStateMapper;
import com.talvibex.laser.service.estate.domain.EstStateDomain;
import com.talvibex.laser.service.estate.model.EstReport;
import com.talvibex.laser.service.estate.model.EstState;
import com.talvibex.laser.service.estate.model.UserBean;
import com.talvibex.laser.service.estate.service.EstFollowService;
import com.talvibex.laser.service.estate.service.EstStateService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * EstStateService: the service of EstStateServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estStateService", name = "EstStateService", description = "EstStateService")
public interface EstStateService extends BaseService {

	@ApiMethod(code = "est.estate.getStateModelByCode", name = "getStateModelByCode", paramStr = "map", description = "")
	EstState getStateModelByCode(Map<String, Object> map);

	@ApiMethod(code = "est.estate.delStateModelByCode", name = "delStateModelByCode", paramStr = "map", description = "")
	void delStateModelByCode(Map<String, Object> map);

	/**
	 * Returns void, so a caller gets no id or code back from the save.
	 */
	@ApiMethod(code = "est.estate.saveState", name = "saveState", paramStr = "estStateDomain", description = "")
	void saveState(EstStateDomain estStateDomain) throws ApiException;

	/**
	 * paramStr lists stateId, dataState and oldDataState in the same order as the parameters.
	 */
	@ApiMethod(code = "est.estate.updateStateState", name = "updateStateState", paramStr = "stateId,dataState,oldDataState", description = "")
	void updateStateState(Integer stateId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "est.estate.updateState", name = "updateState", paramStr = "estStateDomain", description = "")
	void updateState(EstStateDomain estStateDomain) throws ApiException;

	@ApiMethod(code = "est.estate.getState", name = "getState", paramStr = "stateId", description = "")
	EstState getState(Integer stateId);

	@ApiMethod(code = "est.estate.deleteState", name = "deleteState", paramStr = "stateId", description = "")
	void deleteState(Integer stateId) throws ApiException;

	/**
	 * Paged query returning QueryResult<EstState>.
	 */
	@ApiMethod(code = "est.estate.queryStatePage", name = "queryStatePage", paramStr = "map", description = "")
	QueryResult<EstState> queryStatePage(Map<String, Object> map);

	/**
	 * Returns EstReport models from the state service as a plain list, without a paging wrapper.
	 */
	@ApiMethod(code = "est.estate.getReportList", name = "getReportList", paramStr = "map", description = "")
	List<EstReport> getReportList(Map<String, Object> map);

	@ApiMethod(code = "est.estate.getStateByCode", name = "getStateByCode", paramStr = "map", description = "")
	EstState getStateByCode(Map<String, Object> map);

	@ApiMethod(code = "est.estate.delStateByCode", name = "delStateByCode", paramStr = "map", description = "")
	void delStateByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Takes the same EstStateDomain as updateState, but unlike updateState it declares no
	 * ApiException.
	 */
	@ApiMethod(code = "est.estate.updateProjectState", name = "updateProjectState", paramStr = "estStateDomain", description = "")
	void updateProjectState(EstStateDomain estStateDomain);

	/**
	 * The parameter is named memberCodes and paramStr says "memberCodes", yet its type is a Map;
	 * the result is also an untyped map.
	 */
	@ApiMethod(code = "est.estate.getCountStateList", name = "getCountStateList", paramStr = "memberCodes", description = "")
	Map<String, Object> getCountStateList(Map<String, Object> memberCodes);

	/**
	 * The parameter named type is a Map, and the boxed Long result can be null.
	 */
	@ApiMethod(code = "est.estate.getCountState", name = "getCountState", paramStr = "type", description = "")
	Long getCountState(Map<String, Object> type);
}
