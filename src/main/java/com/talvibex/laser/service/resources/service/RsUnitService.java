/*
 * Declares unit records under the service id rsUnitService. Only saveUnit and queryUnitPage carry
 * @ApiMethod, so only those two have an api code here. The rest are plain interface methods with
 * the usual batch save, state change, update, get and delete by id or by tenant and code.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsUnitDomain;
import com.talvibex.laser.service.resources.model.RsUnit;

import java.util.List;
import java.util.Map;

@ApiService(id = "rsUnitService", name = "单位信息", description = "单位信息服务")
public interface RsUnitService extends BaseService {

	@ApiMethod(code = "rs.unit.saveUnit", name = "单位新增", paramStr = "rsUnitDomain", description = "单位新增")
	String saveUnit(RsUnitDomain rsUnitDomain) throws ApiException;

	String saveUnitBatch(List<RsUnitDomain> rsUnitDomainList) throws ApiException;

	void updateUnitState(Integer unitId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	void updateUnitStateByCode(String tenantCode,String unitCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	void updateUnit(RsUnitDomain rsUnitDomain) throws ApiException;

	/**
	 * Returns the model RsUnit and declares no ApiException.
	 */
	RsUnit getUnit(Integer unitId);

	void deleteUnit(Integer unitId) throws ApiException;

	@ApiMethod(code = "rs.unit.queryUnitPage", name = "单位分页查询", paramStr = "map", description = "单位分页查询")
	QueryResult<RsUnit> queryUnitPage(Map<String, Object> map);

	RsUnit getUnitByCode(String tenantCode, String unitCode) throws ApiException;

	void deleteUnitByCode(String tenantCode, String unitCode) throws ApiException;
}
