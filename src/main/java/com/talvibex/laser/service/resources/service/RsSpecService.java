/*
 * Declares the service contract for specs, spec groups and spec options, each tagged with an
 * ApiMethod code under rs.spec and a paramStr naming arguments in signature order. All three
 * entities share one operation set: save, state change, update, fetch and delete by id, a paged
 * query, and fetch or delete by a map of code criteria. Grouping by pntree, a name check, tenant
 * and channel initialization, and two extra paged variants sit on top of that set. Lookups and
 * queries take untyped maps, whose keys must match what the implementation reads.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.domain.RsSpecOptionDomain;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.model.RsSpecGroup;
import com.talvibex.laser.service.resources.model.RsSpecOption;

import java.util.List;
import java.util.Map;

/**
 * The id rsSpecService is the registered identifier. The name and description are Chinese display
 * labels for spec and spec service.
 */
@ApiService(id = "rsSpecService", name = "规格", description = "规格服务")
public interface RsSpecService extends BaseService {

	/**
	 * Unlike the property save, which returns void, each spec-level save returns a String to the
	 * caller. The annotation does not say what that String holds.
	 */
	@ApiMethod(code = "rs.spec.saveSpec", name = "规格新增", paramStr = "rsSpecDomain", description = "")
	String saveSpec(RsSpecDomain rsSpecDomain) throws ApiException;

	/**
	 * Takes the new dataState together with the expected oldDataState. paramStr spells
	 * specId,dataState,oldDataState in the same order as the parameters.
	 */
	@ApiMethod(code = "rs.spec.updateSpecState", name = "规格状态更新", paramStr = "specId,dataState,oldDataState", description = "")
	void updateSpecState(Integer specId,Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "rs.spec.updateSpec", name = "规格修改", paramStr = "rsSpecDomain", description = "")
	void updateSpec(RsSpecDomain rsSpecDomain) throws ApiException;

	@ApiMethod(code = "rs.spec.getSpec", name = "根据ID获取规格", paramStr = "specId", description = "")
	RsSpec getSpec(Integer specId);

	@ApiMethod(code = "rs.spec.deleteSpec", name = "根据ID删除规格", paramStr = "specId", description = "")
	void deleteSpec(Integer specId) throws ApiException;

	/**
	 * Criteria and paging values travel in an untyped map and are not checked at compile time.
	 */
	@ApiMethod(code = "rs.spec.querySpecPage", name = "规格分页查询", paramStr = "map", description = "规格分页查询")
	public QueryResult<RsSpec> querySpecPage(Map<String, Object> map);
	/**
	 * 根据code查询规格
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rs.spec.getSpecByCode", name = "根据code获取规格", paramStr = "map", description = "根据code获取规格")
	RsSpec getSpecByCode(Map<String, Object> map);

	/**
	 * Removes by the map's code criteria and declares no ApiException, unlike deleteSpec by id.
	 */
	@ApiMethod(code = "rs.spec.delSpecByCode", name = "根据code删除规格", paramStr = "map", description = "根据code删除规格")
	void delSpecByCode(Map<String, Object> map);

	/**
	 * Spec group methods mirror the spec methods, including the String returned from save, keyed
	 * by specGroupId.
	 */
	@ApiMethod(code = "rs.spec.saveSpecGroup", name = "规格组新增", paramStr = "rsSpecGroupDomain", description = "")
	String saveSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) throws ApiException;

	@ApiMethod(code = "rs.spec.updateSpecGroupState", name = "规格组状态更新", paramStr = "specGroupId,dataState,oldDataState", description = "")
	void updateSpecGroupState(Integer specGroupId,Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "rs.spec.updateSpecGroup", name = "规格组修改", paramStr = "rsSpecGroupDomain", description = "")
	void updateSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) throws ApiException;

	@ApiMethod(code = "rs.spec.getSpecGroup", name = "根据ID获取规格组", paramStr = "specGroupId", description = "")
	RsSpecGroup getSpecGroup(Integer specGroupId);

	@ApiMethod(code = "rs.spec.deleteSpecGroup", name = "根据ID删除规格组", paramStr = "specGroupId", description = "")
	void deleteSpecGroup(Integer specGroupId) throws ApiException;

	@ApiMethod(code = "rs.spec.querySpecGroupPage", name = "规格组分页查询", paramStr = "map", description = "规格组分页查询")
	public QueryResult<RsSpecGroup> querySpecGroupPage(Map<String, Object> map);
	/**
	 * 根据code查询规格组
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rs.spec.getSpecGroupByCode", name = "根据code获取规格组", paramStr = "map", description = "根据code获取规格组")
	RsSpecGroup getSpecGroupByCode(Map<String, Object> map);

	@ApiMethod(code = "rs.spec.delSpecGroupByCode", name = "根据code删除规格组", paramStr = "map", description = "根据code删除规格组")
	void delSpecGroupByCode(Map<String, Object> map);

	/**
	 * Spec option methods complete the third copy of the same pattern, keyed by specOptionId.
	 */
	@ApiMethod(code = "rs.spec.saveSpecOption", name = "规格选项新增", paramStr = "rsSpecOptionDomain", description = "")
	String saveSpecOption(RsSpecOptionDomain rsSpecOptionDomain) throws ApiException;

	@ApiMethod(code = "rs.spec.updateSpecOptionState", name = "规格选项状态更新", paramStr = "specOptionId,dataState,oldDataState", description = "")
	void updateSpecOptionState(Integer specOptionId,Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "rs.spec.updateSpecOption", name = "规格选项修改", paramStr = "rsSpecOptionDomain", description = "")
	void updateSpecOption(RsSpecOptionDomain rsSpecOptionDomain) throws ApiException;

	@ApiMethod(code = "rs.spec.getSpecOption", name = "根据ID获取规格选项", paramStr = "specOptionId", description = "")
	RsSpecOption getSpecOption(Integer specOptionId);

	@ApiMethod(code = "rs.spec.deleteSpecOption", name = "根据ID删除规格选项", paramStr = "specOptionId", description = "")
	void deleteSpecOption(Integer specOptionId) throws ApiException;

	@ApiMethod(code = "rs.spec.querySpecOptionPage", name = "规格选项分页查询", paramStr = "map", description = "规格选项分页查询")
	public QueryResult<RsSpecOption> querySpecOptionPage(Map<String, Object> map);
	/**
	 * 根据code查询规格选项
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rs.spec.getSpecOptionByCode", name = "根据code获取规格选项", paramStr = "map", description = "根据code获取规格选项")
	RsSpecOption getSpecOptionByCode(Map<String, Object> map);

	@ApiMethod(code = "rs.spec.delSpecOptionByCode", name = "根据code删除规格选项", paramStr = "map", description = "根据code删除规格选项")
	void delSpecOptionByCode(Map<String, Object> map);

	/**
	 * Returns plain RsSpecGroup models, unlike the property pntree query, which returns domain
	 * objects.
	 */
	@ApiMethod(code = "rs.spec.getSpecGroupByPntree", name = "根据分类查询分组", paramStr = "map", description = "根据分类查询分组")
	public List<RsSpecGroup> getSpecGroupByPntree(Map<String, Object> map);

	/**
	 * Takes three separate strings rather than a map, in the order paramStr gives. It returns the
	 * matching RsSpecOption rather than a boolean, so a caller learns what exists from the
	 * returned object.
	 */
	@ApiMethod(code = "rs.spec.checkSpecName", name = "校验规格是否存在", paramStr = "pntreeCode,specOptionName,tenantCode", description = "")
	RsSpecOption checkSpecName(String pntreeCode,String specOptionName,String tenantCode);
	/**
	 * Initialization keyed only by tenantCode. The next method does the same per channel but reads
	 * its inputs from a map.
	 */
	@ApiMethod(code = "rs.spec.saveSpecInit", name = "商品规格初始化", paramStr = "tenantCode", description = "")
	void saveSpecInit(String tenantCode) throws ApiException;
	@ApiMethod(code = "rs.spec.saveSpecByChannelInit", name = "商品规格初始化分渠道", paramStr = "param", description = "")
	void saveSpecByChannelInit(Map<String, Object> param) throws ApiException;
	/**
	 * Returns the same RsSpecGroup page type as querySpecGroupPage under a separate code. The
	 * option query after it is a filtered copy of querySpecOptionPage that leaves out entries
	 * containing a comma.
	 */
	@ApiMethod(code = "rs.spec.querySpecGroupPageAll", name = "规格组详细分页查询", paramStr = "map", description = "规格组详细分页查询")
	public QueryResult<RsSpecGroup> querySpecGroupPageAll(Map<String, Object> map);

	/** 规格选项分页查询(无逗号)*/
	@ApiMethod(code = "rs.spec.querySpecOptionPageNotMark", name = "规格选项分页查询(不包含逗号)", paramStr = "map", description = "规格选项分页查询(不包含逗号)")
	QueryResult<RsSpecOption> querySpecOptionPageNotMark(Map<String, Object> map);
}
