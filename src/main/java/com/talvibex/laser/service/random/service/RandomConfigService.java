/*
 * Declares the service contract for random-code configuration records: create, state change,
 * update, fetch by id, delete and a paged query. Each method is bound by an @ApiMethod annotation
 * to a dotted code under the rd.random prefix. Writes take the RdRandomConfigDomain object, reads
 * return the RdRandomConfig model, and the paged query takes a free-form criteria map.
 */
package com.talvibex.laser.service.random.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.random.domain.RdRandomConfigDomain;
import com.talvibex.laser.service.random.model.RdRandomConfig;

import java.util.Map;

/**
 * 描述：RandomConfigService 接口
 *
 */
@ApiService(id = "randomConfigService", name = "随机码管理", description = "随机码管理")
public interface RandomConfigService extends BaseService {

	@ApiMethod(code = "rd.random.saveRandomConfig", name = "随机码管理新增", paramStr = "rdRandomConfigDomain", description = "")
	void saveRandomConfig(RdRandomConfigDomain rdRandomConfigDomain) throws ApiException;

	/**
	 * Takes both the target state and the previous state oldDataState, so the implementation can
	 * act on the expected current state as well as the new one.
	 */
	@ApiMethod(code = "rd.random.updateRandomConfigState", name = "随机码管理状态更新", paramStr = "randomconfigId,dataState,oldDataState", description = "")
	void updateRandomConfigState(Integer randomconfigId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "rd.random.updateRandomConfig", name = "随机码管理修改", paramStr = "rdRandomConfigDomain", description = "")
	void updateRandomConfig(RdRandomConfigDomain rdRandomConfigDomain) throws ApiException;

	/**
	 * Unlike the write methods, this declares no checked ApiException, so a failed lookup has to
	 * surface through the return value.
	 */
	@ApiMethod(code = "rd.random.getRandomConfig", name = "根据ID获取随机码管理", paramStr = "randomconfigId", description = "")
	RdRandomConfig getRandomConfig(Integer randomconfigId);

	@ApiMethod(code = "rd.random.deleteRandomConfig", name = "根据ID删除随机码管理", paramStr = "randomconfigId", description = "")
	void deleteRandomConfig(Integer randomconfigId) throws ApiException;

	/**
	 * 随机码管理分页查询
	 * 
	 * @param map
	 * @return QueryResult<RdRandomConfig>
	 */
	@ApiMethod(code = "rd.random.queryRandomConfigPage", name = "随机码管理分页查询", paramStr = "map", description = "随机码管理分页查询")
	QueryResult<RdRandomConfig> queryRandomConfigPage(Map<String, Object> map);

}
