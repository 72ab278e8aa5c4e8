/*
 * Declares the backup-record operations as an ApiService. Each method is published under the code
 * in its @ApiMethod annotation, and paramStr names the method's parameters in signature order.
 * Writes take an AmAppapibakDomain, reads return the AmAppapibak model, and the page query takes a
 * free-form filter map and wraps its rows in QueryResult.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapibakDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapibak;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * API备份管理服务，注册为 appapibakService；发布升级前的API存一份备份（AmAppapibak）。
 */
@ApiService(id = "appapibakService", name = "api备份管理", description = "api备份")
public interface AppapibakService extends BaseService {

	@ApiMethod(code = "am.appmanage.saveAppapibak", name = "api备份新增", paramStr = "amAppapibakDomain", description = "")
	void saveAppapibak(AmAppapibakDomain amAppapibakDomain) throws ApiException;

	/**
	 * paramStr lists appapibakId, dataState and oldDataState, so a caller supplies both the new
	 * and the previous state value together with the id.
	 */
	@ApiMethod(code = "am.appmanage.updateAppapibakState", name = "api备份状态更新", paramStr = "appapibakId,dataState,oldDataState", description = "")
	void updateAppapibakState(Integer appapibakId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "am.appmanage.updateAppapibak", name = "api备份修改", paramStr = "amAppapibakDomain", description = "")
	void updateAppapibak(AmAppapibakDomain amAppapibakDomain) throws ApiException;

	/**
	 * This read and the page query below declare no ApiException, unlike the writes.
	 */
	@ApiMethod(code = "am.appmanage.getAppapibak", name = "根据ID获取api备份", paramStr = "appapibakId", description = "")
	AmAppapibak getAppapibak(Integer appapibakId);

	@ApiMethod(code = "am.appmanage.deleteAppapibak", name = "根据ID删除api备份", paramStr = "appapibakId", description = "")
	void deleteAppapibak(Integer appapibakId) throws ApiException;

	@ApiMethod(code = "am.appmanage.queryAppapibakPage", name = "api备份分页查询", paramStr = "map", description = "api备份分页查询")
	QueryResult<AmAppapibak> queryAppapibakPage(Map<String, Object> map);
}
