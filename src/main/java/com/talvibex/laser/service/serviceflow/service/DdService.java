/*
 * Declares the data-dictionary operations exposed through the ApiService and ApiMethod
 * annotations, each method carrying an API code under the sf.serviceflow prefix and a paramStr
 * naming its arguments. Save, state update, update and delete declare ApiException; reads return
 * SfDd, a QueryResult page of SfDd, plain strings or DdEntity lists. The cache-loading method's
 * description gives the cache key as ddTable-ddColumn-ddCode, built from the same table and column
 * pair that queryDdList takes.
 */
package com.talvibex.laser.service.serviceflow.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.dd.DdEntity;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.serviceflow.domain.SfDdDomain;
import com.talvibex.laser.service.serviceflow.model.SfDd;

import java.util.List;
import java.util.Map;

/**
 * The id and the name and description pairs on the interface are metadata only; each method below
 * adds its own ApiMethod code.
 */
@ApiService(id = "ddService", name = "数据字典管理", description = "数据字典管理")
public interface DdService extends BaseService {

	@ApiMethod(code = "sf.serviceflow.saveDd", name = "数据字典新增", paramStr = "sfDdDomain", description = "")
	public void saveDd(SfDdDomain sfDdDomain) throws ApiException;

	/**
	 * paramStr lists ddId, dataState and oldDataState in the same order as the Java parameters, so
	 * the new state travels together with an old state value.
	 */
	@ApiMethod(code = "sf.serviceflow.updateDdState", name = "数据字典状态更新", paramStr = "ddId,dataState,oldDataState", description = "")
	public void updateDdState(Integer ddId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "sf.serviceflow.updateDd", name = "数据字典修改", paramStr = "sfDdDomain", description = "")
	public void updateDd(SfDdDomain sfDdDomain) throws ApiException;

	@ApiMethod(code = "sf.serviceflow.getDd", name = "根据ID获取数据字典", paramStr = "ddId", description = "")
	public SfDd getDd(Integer ddId);

	@ApiMethod(code = "sf.serviceflow.deleteDd", name = "根据ID删除数据字典", paramStr = "ddId", description = "")
	public void deleteDd(Integer ddId) throws ApiException;

	/**
	 * 查询
	 * @param map
	 */
	@ApiMethod(code = "sf.serviceflow.queryDdPage", name = "数据字典分页查询", paramStr = "map", description = "数据字典分页查询")
	public QueryResult<SfDd> queryDdPage(Map<String, Object> map);

	/**
	 * ddTable and ddColumn select the entries, the same pair that opens the cache key; the
	 * annotation's description marks the result as valid entries in sort order.
	 */
	@ApiMethod(code = "sf.serviceflow.queryDdList", name = "查询数据字典列表", paramStr = "ddTable,ddColumn", description = "有效排序")
	public List<SfDd> queryDdList(String ddTable,String ddColumn);

	/**
	 * 缓存数据字典
	 */
	@ApiMethod(code = "sf.serviceflow.queryDdLoadCache", name = "数据字典加载CACHE", paramStr = "", description = "key=ddTable-ddColumn-ddCode")
	public void queryDdLoadCache();



	/**
	 * 数据字典
	 */
	@ApiMethod(code = "sf.serviceflow.queryIndustryAttributes", name = "查询数据字典获取行业信息", paramStr = "", description = "查询数据字典获取行业信息")
	public String queryIndustryAttributes();


	/**
	 * 数据字典
	 */
	@ApiMethod(code = "sf.serviceflow.queryAreaAttributes", name = "查询数据字典获取地域信息", paramStr = "", description = "查询数据字典获取地域信息")
	public String queryAreaAttributes();

	//获取字典中文
	@ApiMethod(code = "sf.serviceflow.getDicName", name = "查询数据字典名称", paramStr = "key", description = "查询数据字典名称")
	public String getDicName(String sfName);


	/**
	 * 字典数据ddList获取
	 * @param dtable
	 */
	@ApiMethod(code = "sf.serviceflow.getDidList", name = "查询数据字典List", paramStr = "key", description = "查询数据字典List")
	public List<DdEntity> getDidList(String dtable);


}
