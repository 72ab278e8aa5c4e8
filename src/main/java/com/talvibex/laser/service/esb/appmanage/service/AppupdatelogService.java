/*
 * Declares the upgrade-log operations as an ApiService, each published under its @ApiMethod code
 * with arguments named by paramStr in signature order. Writes take an AmAppupdatelogDomain, single
 * reads return the AmAppupdatelog model, and both the page query and the log generator take a map.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppupdatelogDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppupdatelog;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * 服务升级日志服务，注册为 appupdatelogService。
 */
@ApiService(id = "appupdatelogService", name = "服务升级日志", description = "服务升级日志新增、修改、删除，查询")
public interface AppupdatelogService extends BaseService {

	@ApiMethod(code = "am.appmanage.saveAppupdatelog", name = "升级日志新增", paramStr = "amAppupdatelogDomain", description = "")
	void saveAppupdatelog(AmAppupdatelogDomain amAppupdatelogDomain) throws ApiException;

	@ApiMethod(code = "am.appmanage.updateAppupdatelogState", name = "升级日志状态更新", paramStr = "appupdateLogId,dataState,oldDataState", description = "")
	void updateAppupdatelogState(Integer appupdateLogId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "am.appmanage.updateAppupdatelog", name = "升级日志修改", paramStr = "amAppupdatelogDomain", description = "")
	void updateAppupdatelog(AmAppupdatelogDomain amAppupdatelogDomain) throws ApiException;

	/**
	 * The get and the page query declare no ApiException, unlike the writes.
	 */
	@ApiMethod(code = "am.appmanage.getAppupdatelog", name = "根据ID获取升级日志", paramStr = "appupdateLogId", description = "")
	AmAppupdatelog getAppupdatelog(Integer appupdateLogId);

	@ApiMethod(code = "am.appmanage.deleteAppupdatelog", name = "根据ID删除升级日志", paramStr = "appupdateLogId", description = "")
	void deleteAppupdatelog(Integer appupdateLogId) throws ApiException;

	@ApiMethod(code = "am.appmanage.queryAppupdatelogPage", name = "升级日志分页查询", paramStr = "map", description = "升级日志分页查询")
	QueryResult<AmAppupdatelog> queryAppupdatelogPage(Map<String, Object> map);

	/**
	 * Unlike saveAppupdatelog, which takes a built domain object, this takes a map, returns
	 * nothing and declares no ApiException. The method name and its code are spelled
	 * creatAppupdatelog, and callers must use that spelling as written.
	 */
	@ApiMethod(code = "am.appmanage.creatAppupdatelog", name = "生成升级日志", paramStr = "map", description = "生成升级日志")
	void creatAppupdatelog(Map<String, Object> map);
}
