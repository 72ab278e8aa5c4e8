/*
 * Declares the remote contract for three related record kinds: specs, spec groups and spec
 * options. Each kind gets the same eight-call set: save returning a String, state change, full
 * update, fetch by Integer id, delete by id, paged query, and a map-driven fetch and delete. The
 * ApiService annotation registers the interface as rsSpecService. Every ApiMethod binds one call
 * to a code under the rs.spec. prefix, with paramStr naming the parameters in declaration order,
 * so renaming or reordering a parameter means editing paramStr as well. State changes pass both a
 * target dataState and an oldDataState. In these sets, saves, updates and id-based deletes declare
 * ApiException, while reads and map-based deletes do not.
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
 *
 * RsSpecService
 * 规格服务
 *
 */
@ApiService(id="rsSpecService",name="规格",description="规格服务")
public interface RsSpecService   extends BaseService {


	/**
	 * 规格新增
	 * RsSpecDomain
	 */
	@ApiMethod(code="rs.spec.saveSpec",name="规格新增",paramStr="rsSpecDomain",description="")
	public String saveSpec(RsSpecDomain rsSpecDomain) throws ApiException;


	/**
	 * 规格状态更新
	 * SpecId
	 */
	@ApiMethod(code="rs.spec.updateSpecState",name="规格状态更新",paramStr="specId,dataState,oldDataState",description="")
	public void updateSpecState(Integer specId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 规格修改
	 * RsSpecDomain
	 */
	@ApiMethod(code="rs.spec.updateSpec",name="规格修改",paramStr="rsSpecDomain",description="")
	public void updateSpec(RsSpecDomain rsSpecDomain) throws ApiException;

	/**
	 * 根据ID获取规格
	 * SpecId
	 */
	@ApiMethod(code="rs.spec.getSpec",name="根据ID获取规格",paramStr="specId",description="")
	public RsSpec getSpec(Integer specId);


	/**
	 * 根据ID删除规格
	 * SpecId
	 */
	@ApiMethod(code="rs.spec.deleteSpec",name="根据ID删除规格",paramStr="specId",description="")
	public void deleteSpec(Integer specId) throws ApiException;

	/**
	 * 规格分页查询
	 * map
	 */
	@ApiMethod(code="rs.spec.querySpecPage",name="规格分页查询",paramStr="map",description="规格分页查询")
	public QueryResult<RsSpec> querySpecPage(Map<String, Object> map);




	/**
	 * RsSpec
	 * map
	 */
	@ApiMethod(code="rs.spec.getSpecByCode",name="根据code获取规格",paramStr="map",description="根据code获取规格")
	RsSpec getSpecByCode(Map<String, Object> map);


	/**
	 * map
	 */
	@ApiMethod(code="rs.spec.delSpecByCode",name="根据code删除规格",paramStr="map",description="根据code删除规格")
	void delSpecByCode(Map<String, Object> map);

	/**
	 * 规格组新增
	 * RsSpecGroupDomain
	 */
	@ApiMethod(code="rs.spec.saveSpecGroup",name="规格组新增",paramStr="rsSpecGroupDomain",description="")
	public String saveSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) throws ApiException;


	/**
	 * 规格组状态更新
	 * SpecGroupId
	 */
	@ApiMethod(code="rs.spec.updateSpecGroupState",name="规格组状态更新",paramStr="specGroupId,dataState,oldDataState",description="")
	public void updateSpecGroupState(Integer specGroupId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 规格组修改
	 * RsSpecGroupDomain
	 */
	@ApiMethod(code="rs.spec.updateSpecGroup",name="规格组修改",paramStr="rsSpecGroupDomain",description="")
	public void updateSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) throws ApiException;

	/**
	 * 根据ID获取规格组
	 * SpecGroupId
	 */
	@ApiMethod(code="rs.spec.getSpecGroup",name="根据ID获取规格组",paramStr="specGroupId",description="")
	public RsSpecGroup getSpecGroup(Integer specGroupId);


	/**
	 * 根据ID删除规格组
	 * SpecGroupId
	 */
	@ApiMethod(code="rs.spec.deleteSpecGroup",name="根据ID删除规格组",paramStr="specGroupId",description="")
	public void deleteSpecGroup(Integer specGroupId) throws ApiException;

	/**
	 * 规格组分页查询
	 * map
	 */
	@ApiMethod(code="rs.spec.querySpecGroupPage",name="规格组分页查询",paramStr="map",description="规格组分页查询")
	public QueryResult<RsSpecGroup> querySpecGroupPage(Map<String, Object> map);




	/**
	 * RsSpecGroup
	 * map
	 */
	@ApiMethod(code="rs.spec.getSpecGroupByCode",name="根据code获取规格组",paramStr="map",description="根据code获取规格组")
	RsSpecGroup getSpecGroupByCode(Map<String, Object> map);


	/**
	 * map
	 */
	@ApiMethod(code="rs.spec.delSpecGroupByCode",name="根据code删除规格组",paramStr="map",description="根据code删除规格组")
	void delSpecGroupByCode(Map<String, Object> map);

	/**
	 * 规格选项新增
	 * RsSpecOptionDomain
	 */
	@ApiMethod(code="rs.spec.saveSpecOption",name="规格选项新增",paramStr="rsSpecOptionDomain",description="")
	public String saveSpecOption(RsSpecOptionDomain rsSpecOptionDomain) throws ApiException;


	/**
	 * 规格选项状态更新
	 * SpecOptionId
	 */
	@ApiMethod(code="rs.spec.updateSpecOptionState",name="规格选项状态更新",paramStr="specOptionId,dataState,oldDataState",description="")
	public void updateSpecOptionState(Integer specOptionId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 规格选项修改
	 * RsSpecOptionDomain
	 */
	@ApiMethod(code="rs.spec.updateSpecOption",name="规格选项修改",paramStr="rsSpecOptionDomain",description="")
	public void updateSpecOption(RsSpecOptionDomain rsSpecOptionDomain) throws ApiException;

	/**
	 * 根据ID获取规格选项
	 * SpecOptionId
	 */
	@ApiMethod(code="rs.spec.getSpecOption",name="根据ID获取规格选项",paramStr="specOptionId",description="")
	public RsSpecOption getSpecOption(Integer specOptionId);


	/**
	 * 根据ID删除规格选项
	 * SpecOptionId
	 */
	@ApiMethod(code="rs.spec.deleteSpecOption",name="根据ID删除规格选项",paramStr="specOptionId",description="")
	public void deleteSpecOption(Integer specOptionId) throws ApiException;

	/**
	 * 规格选项分页查询
	 * map
	 */
	@ApiMethod(code="rs.spec.querySpecOptionPage",name="规格选项分页查询",paramStr="map",description="规格选项分页查询")
	public QueryResult<RsSpecOption> querySpecOptionPage(Map<String, Object> map);




	/**
	 * RsSpecOption
	 * map
	 */
	@ApiMethod(code="rs.spec.getSpecOptionByCode",name="根据code获取规格选项",paramStr="map",description="根据code获取规格选项")
	RsSpecOption getSpecOptionByCode(Map<String, Object> map);


	/**
	 * map
	 */
	@ApiMethod(code="rs.spec.delSpecOptionByCode",name="根据code删除规格选项",paramStr="map",description="根据code删除规格选项")
	void delSpecOptionByCode(Map<String, Object> map);

	/**
	 * Unlike querySpecGroupPage, this call returns a plain List rather than a QueryResult, so its
	 * results come back without the paging wrapper. Its filter criteria travel in the map, whose
	 * keys the signature does not fix. It and the three calls after it sit outside the per-kind
	 * sets. checkSpecName returns a single RsSpecOption from pntreeCode, specOptionName and
	 * tenantCode, passed in that order. saveSpecInit takes only a tenantCode and is the only one
	 * of the four that declares ApiException. querySpecGroupPageAll returns groups in the same
	 * paged QueryResult form as querySpecGroupPage.
	 */
	@ApiMethod(code = "rs.spec.getSpecGroupByPntree", name = "根据分类查询分组", paramStr = "map", description = "根据分类查询分组")
	public List<RsSpecGroup> getSpecGroupByPntree(Map<String, Object> map);

	/**
	 * 校验规格是否存在
	 * String
	 */
	@ApiMethod(code="rs.spec.checkSpecName",name="校验规格是否存在",paramStr="pntreeCode,specOptionName,tenantCode",description="")
	public RsSpecOption checkSpecName(String pntreeCode, String specOptionName, String tenantCode);



	/**
	 * 商品规格初始化
	 * string
	 */
	@ApiMethod(code="rs.spec.saveSpecInit",name="商品规格初始化",paramStr="tenantCode",description="")
	public void saveSpecInit(String tenantCode) throws ApiException;

	/**
	 * 规格组详细分页查询
	 * map
	 */
	@ApiMethod(code="rs.spec.querySpecGroupPageAll",name="规格组详细分页查询",paramStr="map",description="规格组详细分页查询")
	public QueryResult<RsSpecGroup> querySpecGroupPageAll(Map<String, Object> map);



}
