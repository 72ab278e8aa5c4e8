package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsUnitDomain;
import com.talvibex.laser.service.resources.model.RsUnit;

import java.util.List;
import java.util.Map;

public interface RsUnitService extends BaseService {

	String saveUnit(RsUnitDomain rsUnitDomain) throws ApiException;

	String saveUnitBatch(List<RsUnitDomain> rsUnitDomainList) throws ApiException;

	void updateUnitState(Integer unitId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	void updateUnitStateByCode(String tenantCode,String unitCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	void updateUnit(RsUnitDomain rsUnitDomain) throws ApiException;

	RsUnit getUnit(Integer unitId);

	void deleteUnit(Integer unitId) throws ApiException;

	QueryResult<RsUnit> queryUnitPage(Map<String, Object> map);

	RsUnit getUnitByCode(String tenantCode, String unitCode) throws ApiException;

	void deleteUnitByCode(String tenantCode, String unitCode) throws ApiException;
}
