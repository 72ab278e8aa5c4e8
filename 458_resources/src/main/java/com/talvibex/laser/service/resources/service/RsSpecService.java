/*
 * Declares the remote contract for specs, spec groups and spec options. The @ApiService annotation
 * registers the interface under the id rsSpecService, and each @ApiMethod gives a method its
 * rs.spec.* code plus a comma-separated paramStr naming its parameters in declared order. All
 * three entity kinds follow one pattern: save, state update, update, get and delete by Integer id,
 * a paged query over a criteria map, and get and delete by a criteria map. Only save, update,
 * state update, delete by id and saveSpecInit declare ApiException; lookups, queries and the
 * map-keyed deletes do not.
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
 * Every code below starts with rs.spec., whichever of the three entity kinds it acts on, so the
 * entity is told apart only by the rest of the code string, as in saveSpec, saveSpecGroup and
 * saveSpecOption.
 */
@ApiService(id = "rsSpecService", name = "规格", description = "规格服务")
public interface RsSpecService extends BaseService {

	/**
	 * 规格新增
	 *
	 * @param rsSpecDomain
	 * @return
	 */
	@ApiMethod(code = "rs.spec.saveSpec", name = "规格新增", paramStr = "rsSpecDomain", description = "")
	String saveSpec(RsSpecDomain rsSpecDomain) throws ApiException;
	
	/**
	 * 规格状态更新
	 *
	 * @param specId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "rs.spec.updateSpecState", name = "规格状态更新", paramStr = "specId,dataState,oldDataState", description = "")
	void updateSpecState(Integer specId, Integer dataState, Integer oldDataState) throws ApiException;
	
	/**
	 * 规格修改
	 *
	 * @param rsSpecDomain
	 */
	@ApiMethod(code = "rs.spec.updateSpec", name = "规格修改", paramStr = "rsSpecDomain", description = "")
	void updateSpec(RsSpecDomain rsSpecDomain) throws ApiException;
	
	/**
	 * 根据ID获取规格
	 *
	 * @param specId
	 * @return
	 */
	@ApiMethod(code = "rs.spec.getSpec", name = "根据ID获取规格", paramStr = "specId", description = "")
	RsSpec getSpec(Integer specId);
	
	/**
	 * 根据ID删除规格
	 *
	 * @param specId
	 */
	@ApiMethod(code = "rs.spec.deleteSpec", name = "根据ID删除规格", paramStr = "specId", description = "")
	void deleteSpec(Integer specId) throws ApiException;
	
	/**
	 * 规格分页查询
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rs.spec.querySpecPage", name = "规格分页查询", paramStr = "map", description = "规格分页查询")
	QueryResult<RsSpec> querySpecPage(Map<String, Object> map);

	/**
	 * Unlike getSpec, the lookup criteria arrive as a single map whose paramStr entry is map,
	 * although the Java parameter is named pramap, and one RsSpec comes back rather than a page.
	 */
	@ApiMethod(code = "rs.spec.getSpecByCode", name = "根据code获取规格", paramStr = "map", description = "根据code获取规格")
	RsSpec getSpecByCode(Map<String,Object> pramap);
	
	/**
	 * No ApiException is declared here, whereas deleteSpec, the delete by id, declares it.
	 */
	@ApiMethod(code = "rs.spec.delSpecByCode", name = "根据code删除规格", paramStr = "map", description = "根据code删除规格")
	void delSpecByCode(Map<String,Object> pramap);
	
	/**
	 * 规格组新增
	 *
	 * @param rsSpecGroupDomain
	 * @return
	 */
	@ApiMethod(code = "rs.spec.saveSpecGroup", name = "规格组新增", paramStr = "rsSpecGroupDomain", description = "")
	String saveSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) throws ApiException;
	
	/**
	 * 规格组状态更新
	 *
	 * @param specGroupId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "rs.spec.updateSpecGroupState", name = "规格组状态更新", paramStr = "specGroupId,dataState,oldDataState", description = "")
	void updateSpecGroupState(Integer specGroupId, Integer dataState, Integer oldDataState) throws ApiException;
	
	/**
	 * 规格组修改
	 *
	 * @param rsSpecGroupDomain
	 */
	@ApiMethod(code = "rs.spec.updateSpecGroup", name = "规格组修改", paramStr = "rsSpecGroupDomain", description = "")
	void updateSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) throws ApiException;
	
	/**
	 * 根据ID获取规格组
	 *
	 * @param specGroupId
	 * @return
	 */
	@ApiMethod(code = "rs.spec.getSpecGroup", name = "根据ID获取规格组", paramStr = "specGroupId", description = "")
	RsSpecGroup getSpecGroup(Integer specGroupId);
	
	/**
	 * 根据ID删除规格组
	 *
	 * @param specGroupId
	 */
	@ApiMethod(code = "rs.spec.deleteSpecGroup", name = "根据ID删除规格组", paramStr = "specGroupId", description = "")
	void deleteSpecGroup(Integer specGroupId) throws ApiException;
	
	/**
	 * 规格组分页查询
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rs.spec.querySpecGroupPage", name = "规格组分页查询", paramStr = "map", description = "规格组分页查询")
	QueryResult<RsSpecGroup> querySpecGroupPage(Map<String, Object> map);
	
	/**
	 * Same map-based lookup as getSpecByCode, returning one RsSpecGroup instead of the paged
	 * QueryResult that querySpecGroupPage gives.
	 */
	@ApiMethod(code = "rs.spec.getSpecGroupByCode", name = "根据code获取规格组", paramStr = "map", description = "根据code获取规格组")
	RsSpecGroup getSpecGroupByCode(Map<String,Object> pramap);
	
	/**
	 * Map-keyed delete for groups; like delSpecByCode it returns nothing and declares no checked
	 * exception.
	 */
	@ApiMethod(code = "rs.spec.delSpecGroupByCode", name = "根据code删除规格组", paramStr = "map", description = "根据code删除规格组")
	void delSpecGroupByCode(Map<String,Object> pramap);
	
	/**
	 * 规格选项新增
	 *
	 * @param rsSpecOptionDomain
	 * @return
	 */
	@ApiMethod(code = "rs.spec.saveSpecOption", name = "规格选项新增", paramStr = "rsSpecOptionDomain", description = "")
	String saveSpecOption(RsSpecOptionDomain rsSpecOptionDomain) throws ApiException;
	
	/**
	 * 规格选项状态更新
	 *
	 * @param specOptionId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "rs.spec.updateSpecOptionState", name = "规格选项状态更新", paramStr = "specOptionId,dataState,oldDataState", description = "")
	void updateSpecOptionState(Integer specOptionId, Integer dataState, Integer oldDataState) throws ApiException;
	
	/**
	 * 规格选项修改
	 *
	 * @param rsSpecOptionDomain
	 */
	@ApiMethod(code = "rs.spec.updateSpecOption", name = "规格选项修改", paramStr = "rsSpecOptionDomain", description = "")
	void updateSpecOption(RsSpecOptionDomain rsSpecOptionDomain) throws ApiException;
	
	/**
	 * 根据ID获取规格选项
	 *
	 * @param specOptionId
	 * @return
	 */
	@ApiMethod(code = "rs.spec.getSpecOption", name = "根据ID获取规格选项", paramStr = "specOptionId", description = "")
	RsSpecOption getSpecOption(Integer specOptionId);
	
	/**
	 * 根据ID删除规格选项
	 *
	 * @param specOptionId
	 */
	@ApiMethod(code = "rs.spec.deleteSpecOption", name = "根据ID删除规格选项", paramStr = "specOptionId", description = "")
	void deleteSpecOption(Integer specOptionId) throws ApiException;
	
	/**
	 * 规格选项分页查询
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rs.spec.querySpecOptionPage", name = "规格选项分页查询", paramStr = "map", description = "规格选项分页查询")
	QueryResult<RsSpecOption> querySpecOptionPage(Map<String, Object> map);
	
	/**
	 * Option lookup by criteria map, mirroring getSpecByCode and getSpecGroupByCode.
	 */
	@ApiMethod(code = "rs.spec.getSpecOptionByCode", name = "根据code获取规格选项", paramStr = "map", description = "根据code获取规格选项")
	RsSpecOption getSpecOptionByCode(Map<String,Object> pramap);
	
	/**
	 * Last of the three map-keyed deletes; of this pair, only deleteSpecOption, the delete by id,
	 * declares ApiException.
	 */
	@ApiMethod(code = "rs.spec.delSpecOptionByCode", name = "根据code删除规格选项", paramStr = "map", description = "根据code删除规格选项")
	void delSpecOptionByCode(Map<String,Object> pramap);

	/**
	 * Returns a plain List of groups matching the map rather than a QueryResult, so there is no
	 * paging wrapper here.
	 */
	@ApiMethod(code = "rs.spec.getSpecGroupByPntree", name = "根据分类查询分组", paramStr = "map", description = "根据分类查询分组")
	List<RsSpecGroup> getSpecGroupByPntree(Map<String, Object> pmap);

	/**
	 * Takes three positional strings in the order pntreeCode, specOptionName, tenantCode, matching
	 * paramStr, and returns an RsSpecOption rather than a boolean.
	 */
	@ApiMethod(code = "rs.spec.checkSpecName", name = "校验规格是否存在", paramStr = "pntreeCode,specOptionName,tenantCode", description = "")
	RsSpecOption checkSpecName(String pntreeCode, String specOptionName, String tenantCode);

	/**
	 * Scoped by tenant code alone; it returns nothing and reports failure only through
	 * ApiException.
	 */
	@ApiMethod(code = "rs.spec.saveSpecInit", name = "商品规格初始化", paramStr = "tenantCode", description = "")
	void saveSpecInit(String tenantCode) throws ApiException;


	/** 规格组数据详细分页查询*/
	@ApiMethod(code = "rs.spec.querySpecGroupPageAll", name = "规格组详细分页查询", paramStr = "map", description = "规格组详细分页查询")
	QueryResult<RsSpecGroup> querySpecGroupPageAll(Map<String, Object> map);

	/** 规格选项分页查询(无逗号)*/
	@ApiMethod(code = "rs.spec.querySpecOptionPageNotMark", name = "规格选项分页查询(不包含逗号)", paramStr = "map", description = "规格选项分页查询(不包含逗号)")
	QueryResult<RsSpecOption> querySpecOptionPageNotMark(Map<String, Object> map);

}
