/*
 * Declares the operations for deployment packages and their per-interface jar entries. Each method
 * carries a dotted am.appwar code and a paramStr that names its parameters in declaration order.
 * Packages and jar entries get a parallel set of calls: save returning a String, update, a state
 * change taking the new and old state, get and delete by id, a paged query over a map, and get and
 * delete by a criteria map. Extra calls group records into maps, update registration details and
 * load a cache. The write calls other than updateAppwaruuid declare ApiException, and none of the
 * reads do.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppwarDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppwarJarDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AppwarUpdateDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppwar;
import com.talvibex.laser.service.esb.appmanage.model.AmAppwarJar;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 部署包（应用war）与部署包接口（jar）管理服务，注册为 amAppwarService。
 */
@ApiService(id = "amAppwarService", name = "部署包管理", description = "部署包新增、修改、删除，查询")
public interface AmAppwarService extends BaseService {

	/**
	 * Takes the domain type rather than the AmAppwar model and returns a String, which the
	 * annotation describes as the package code.
	 */
	@ApiMethod(code = "am.appwar.saveAppwar", name = "部署包新增", paramStr = "amAppwarDomain", description = "返回部署包代码")
	String saveAppwar(AmAppwarDomain amAppwarDomain) throws ApiException;

	/**
	 * The target state and the state the caller takes as current are separate Integers, and both
	 * must be passed; updateAppwarJarState has the same shape.
	 */
	@ApiMethod(code = "am.appwar.updateAppwarState", name = "部署包状态更新", paramStr = "appwarId,dataState,oldDataState", description = "")
	void updateAppwarState(Integer appwarId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "am.appwar.updateAppwar", name = "部署包修改", paramStr = "amAppwarDomain", description = "")
	void updateAppwar(AmAppwarDomain amAppwarDomain) throws ApiException;

	/**
	 * Unlike the other writes it declares no ApiException, so it can surface failures only as
	 * unchecked exceptions.
	 */
	@ApiMethod(code = "am.appwar.updateAppwaruuid", name = "部署包注册信息更新", paramStr = "appwarUpdateDomain", description = "更新部署包的IP、端口、UUID等注册信息")
	void updateAppwaruuid(AppwarUpdateDomain appwarUpdateDomain);

	@ApiMethod(code = "am.appwar.getAppwar", name = "根据ID获取部署包", paramStr = "appwarId", description = "")
	AmAppwar getAppwar(Integer appwarId);

	@ApiMethod(code = "am.appwar.deleteAppwar", name = "根据ID删除部署包", paramStr = "appwarId", description = "")
	void deleteAppwar(Integer appwarId) throws ApiException;

	/**
	 * Filters and paging arrive as an untyped Map<String, Object>, so keys and value types are not
	 * checked at compile time; results come back wrapped in QueryResult.
	 */
	@ApiMethod(code = "am.appwar.queryAppwarPage", name = "部署包分页查询", paramStr = "map", description = "部署包分页查询")
	QueryResult<AmAppwar> queryAppwarPage(Map<String, Object> map);

	/**
	 * Takes no arguments and maps each String key to a List, so several packages can share one
	 * key; the annotation names the package code as the key.
	 */
	@ApiMethod(code = "am.appwar.queryAppwarToMap", name = "部署包按代码分组", paramStr = "", description = "部署包按代码分组")
	Map<String, List<AmAppwar>> queryAppwarToMap();

	/**
	 * Maps each key to a single AmAppwarJar rather than a list, so two entries with the same key
	 * cannot both be held; the annotation names tenant, interface code and type as the parts of
	 * the key.
	 */
	@ApiMethod(code = "am.appwar.queryAppwarJarToMap", name = "部署包接口按租户-接口代码-类型分组", paramStr = "", description = "")
	Map<String, AmAppwarJar> queryAppwarJarToMap();

	/**
	 * Looks up by a criteria map instead of an id; delAppwarByCode takes the same kind of map.
	 */
	@ApiMethod(code = "am.appwar.getAppwarByCode", name = "根据代码获取部署包", paramStr = "map", description = "")
	AmAppwar getAppwarByCode(Map<String, Object> map);

	@ApiMethod(code = "am.appwar.delAppwarByCode", name = "根据代码删除部署包", paramStr = "map", description = "")
	void delAppwarByCode(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "am.appwar.saveAppwarJar", name = "部署包接口新增", paramStr = "amAppwarJarDomain", description = "")
	String saveAppwarJar(AmAppwarJarDomain amAppwarJarDomain) throws ApiException;

	@ApiMethod(code = "am.appwar.updateAppwarJarState", name = "部署包接口状态更新", paramStr = "appwarJarId,dataState,oldDataState", description = "")
	void updateAppwarJarState(Integer appwarJarId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "am.appwar.updateAppwarJar", name = "部署包接口修改", paramStr = "amAppwarJarDomain", description = "")
	void updateAppwarJar(AmAppwarJarDomain amAppwarJarDomain) throws ApiException;

	@ApiMethod(code = "am.appwar.getAppwarJar", name = "根据ID获取部署包接口", paramStr = "appwarJarId", description = "")
	AmAppwarJar getAppwarJar(Integer appwarJarId);

	@ApiMethod(code = "am.appwar.deleteAppwarJar", name = "根据ID删除部署包接口", paramStr = "appwarJarId", description = "")
	void deleteAppwarJar(Integer appwarJarId) throws ApiException;

	@ApiMethod(code = "am.appwar.queryAppwarJarPage", name = "部署包接口分页查询", paramStr = "map", description = "部署包接口分页查询")
	QueryResult<AmAppwarJar> queryAppwarJarPage(Map<String, Object> map);

	@ApiMethod(code = "am.appwar.getAppwarJarByCode", name = "根据代码获取部署包接口", paramStr = "map", description = "")
	AmAppwarJar getAppwarJarByCode(Map<String, Object> map);

	@ApiMethod(code = "am.appwar.delAppwarJarByCode", name = "根据代码删除部署包接口", paramStr = "map", description = "")
	void delAppwarJarByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Takes nothing and returns nothing, so callers get no result to check; the annotation
	 * describes it as loading the package cache.
	 */
	@ApiMethod(code = "am.appwar.queryAppwarJarLoadCache", name = "部署包缓存加载", paramStr = "", description = "部署包缓存加载")
	void queryAppwarJarLoadCache();
}
