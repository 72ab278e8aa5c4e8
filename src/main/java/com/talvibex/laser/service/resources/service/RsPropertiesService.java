/*
 * Declares the service contract for properties and their options, each method tagged with an
 * ApiMethod whose code starts with rs.properties and whose paramStr names the arguments in
 * signature order. Properties and options share one operation set: save, state change, update,
 * fetch and delete by integer id, a paged query, and fetch or delete by code. Lookups by code and
 * paged queries take an untyped map of criteria rather than fixed parameters. Two extra methods
 * read properties with their values for a pntree and run per-tenant or per-channel initialization.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsPropertiesDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesOptionDomain;
import com.talvibex.laser.service.resources.model.RsProperties;
import com.talvibex.laser.service.resources.model.RsPropertiesOption;

import java.util.List;
import java.util.Map;

/**
 * The id rsPropertiesService is the identifier. The name and description are Chinese display
 * labels for property and property service.
 */
@ApiService(id = "rsPropertiesService", name = "属性", description = "属性服务")
public interface RsPropertiesService extends BaseService {

	@ApiMethod(code = "rs.properties.saveProperties", name = "属性新增", paramStr = "rsPropertiesDomain", description = "")
	void saveProperties(RsPropertiesDomain rsPropertiesDomain) throws ApiException;

	/**
	 * Passes the expected oldDataState along with the new dataState, so a caller states which
	 * prior state it is moving from. paramStr lists the three names in parameter order, so
	 * renaming or reordering one side without the other breaks the pairing.
	 */
	@ApiMethod(code = "rs.properties.updatePropertiesState", name = "属性状态更新", paramStr = "propertiesId,dataState,oldDataState", description = "")
	void updatePropertiesState(Integer propertiesId,Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "rs.properties.updateProperties", name = "属性修改", paramStr = "rsPropertiesDomain", description = "")
	void updateProperties(RsPropertiesDomain rsPropertiesDomain) throws ApiException;

	@ApiMethod(code = "rs.properties.getProperties", name = "根据ID获取属性", paramStr = "propertiesId", description = "")
	RsProperties getProperties(Integer propertiesId);

	@ApiMethod(code = "rs.properties.deleteProperties", name = "根据ID删除属性", paramStr = "propertiesId", description = "")
	void deleteProperties(Integer propertiesId) throws ApiException;

	/**
	 * Paging and filter criteria come in an untyped map, so its key names form an agreement with
	 * the implementation that the compiler does not check. Like the map-based code methods, it
	 * declares no ApiException.
	 */
	@ApiMethod(code = "rs.properties.queryPropertiesPage", name = "属性分页查询", paramStr = "map", description = "属性分页查询")
	public QueryResult<RsProperties> queryPropertiesPage(Map<String, Object> map);
	/**
	 * 根据code查询属性
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rs.properties.getPropertiesByCode", name = "根据code获取属性", paramStr = "map", description = "根据code获取属性")
	RsProperties getPropertiesByCode(Map<String, Object> map);

	/**
	 * Takes the same kind of map criteria as the lookup above and returns nothing, so a caller
	 * cannot tell from the signature how many rows were removed.
	 */
	@ApiMethod(code = "rs.properties.delPropertiesByCode", name = "根据code删除属性", paramStr = "map", description = "根据code删除属性")
	void delPropertiesByCode(Map<String, Object> map);

	/**
	 * Option methods repeat the property method set one for one, keyed by propertiesOptionId
	 * instead of propertiesId.
	 */
	@ApiMethod(code = "rs.properties.savePropertiesOption", name = "属性选项新增", paramStr = "rsPropertiesOptionDomain", description = "")
	void savePropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain) throws ApiException;

	@ApiMethod(code = "rs.properties.updatePropertiesOptionState", name = "属性选项状态更新", paramStr = "propertiesOptionId,dataState,oldDataState", description = "")
	void updatePropertiesOptionState(Integer propertiesOptionId,Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "rs.properties.updatePropertiesOption", name = "属性选项修改", paramStr = "rsPropertiesOptionDomain", description = "")
	void updatePropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain) throws ApiException;

	@ApiMethod(code = "rs.properties.getPropertiesOption", name = "根据ID获取属性选项", paramStr = "propertiesOptionId", description = "")
	RsPropertiesOption getPropertiesOption(Integer propertiesOptionId);

	@ApiMethod(code = "rs.properties.deletePropertiesOption", name = "根据ID删除属性选项", paramStr = "propertiesOptionId", description = "")
	void deletePropertiesOption(Integer propertiesOptionId) throws ApiException;

	@ApiMethod(code = "rs.properties.queryPropertiesOptionPage", name = "属性选项分页查询", paramStr = "map", description = "属性选项分页查询")
	public QueryResult<RsPropertiesOption> queryPropertiesOptionPage(Map<String, Object> map);
	/**
	 * 根据code查询属性选项
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rs.properties.getPropertiesOptionByCode", name = "根据code获取属性选项", paramStr = "map", description = "根据code获取属性选项")
	RsPropertiesOption getPropertiesOptionByCode(Map<String, Object> map);

	@ApiMethod(code = "rs.properties.delPropertiesOptionByCode", name = "根据code删除属性选项", paramStr = "map", description = "根据code删除属性选项")
	void delPropertiesOptionByCode(Map<String, Object> map);

	/**
	 * Returns domain objects rather than models, because the result carries each property together
	 * with its option values. The pntree selector is read from the map.
	 */
	@ApiMethod(code = "rs.properties.queryPropertiesByPntree", name = "根据pntree查询属性及属性值", paramStr = "map", description = "根据pntree查询属性及属性值")
	public List<RsPropertiesDomain> queryPropertiesByPntree(Map<String, Object> map);
	/**
	 * Keyed only by tenantCode. The channel variant below takes a map instead, so its tenant and
	 * channel keys travel as untyped entries.
	 */
	@ApiMethod(code = "rs.properties.savePropertiesInit", name = "商品属性初始化", paramStr = "tenantCode", description = "")
	void savePropertiesInit(String tenantCode) throws ApiException;

	@ApiMethod(code = "rs.properties.savePropertiesByChannelInit", name = "商品属性初始化分渠道", paramStr = "param", description = "")
	void savePropertiesByChannelInit(Map<String, Object> param) throws ApiException;

}
