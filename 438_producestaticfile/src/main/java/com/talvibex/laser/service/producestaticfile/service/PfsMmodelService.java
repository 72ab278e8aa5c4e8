/*
 * Declares the remote API for templates, template details and detail tags, each published under
 * its own "pfs.mmodel." code through the service-bus annotations. The three entity groups share
 * one pattern: a save taking a domain object and returning a String, a state update taking the id,
 * the new state and the expected old state, a full update, lookup and delete by id, a page query
 * driven by a filter map, and lookup and delete by code through a map. Each annotation's paramStr
 * lists the parameter names in the same order as the Java signature, so renaming or reordering a
 * parameter means changing both. Tag page queries come in two forms with different result types,
 * and a batch tag save and a tenant initialisation sit at the end.
 */
package com.talvibex.laser.service.producestaticfile.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.producestaticfile.domain.PfsMmodelDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsModelDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsModelTagDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsModelTagReDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsMmodel;
import com.talvibex.laser.service.producestaticfile.model.PfsModel;
import com.talvibex.laser.service.producestaticfile.model.PfsModelTag;

import java.util.List;
import java.util.Map;

/**
 * 模板服务类
 *
 */
@ApiService(id = "pfsMmodelService", name = "模板", description = "模板服务")
public interface PfsMmodelService extends BaseService {
    /**
	 * 保存模板
	 * 
	 * @param pfsMmodelDomain
	 * @return String
	 */
	@ApiMethod(code = "pfs.mmodel.saveMmodel", name = "模板新增", paramStr = "pfsMmodelDomain", description = "模板新增")
	String saveMmodel(PfsMmodelDomain pfsMmodelDomain) throws ApiException;

	/**
	 * 更新模板状态
	 * 
	 * @param mmodelId,dataState,oldDataState
	 * @return void
	 */
	@ApiMethod(code = "pfs.mmodel.updateMmodelState", name = "模板状态更新", paramStr = "mmodelId,dataState,oldDataState", description = "模板状态更新")
	void updateMmodelState(Integer mmodelId, Integer dataState,Integer oldDataState) throws ApiException;

	/**
	 * 更新模板
	 * 
	 * @param pfsMmodelDomain
	 * @return void
	 */
	@ApiMethod(code = "pfs.mmodel.updateMmodel", name = "模板修改", paramStr = "pfsMmodelDomain", description = "模板修改")
	void updateMmodel(PfsMmodelDomain pfsMmodelDomain) throws ApiException;

    /**
     * 查询模板根据ID
     * 
     * @param mmodelId
     * @return PfsMmodel
     */
	@ApiMethod(code = "pfs.mmodel.getMmodel", name = "根据ID获取模板", paramStr = "mmodelId", description = "根据ID获取模板")
	PfsMmodel getMmodel(Integer mmodelId);

    /**
	 * 删除模板，根据ID
	 * 
	 * @param mmodelId
	 * @return void
	 */
	@ApiMethod(code = "pfs.mmodel.deleteMmodel", name = "根据ID删除模板", paramStr = "mmodelId", description = "根据ID删除模板")
	void deleteMmodel(Integer mmodelId) throws ApiException;

    /**
     * 分页查询模板
     * 
     * @param map
     * @return QueryResult<PfsMmodel>
     */
	@ApiMethod(code = "pfs.mmodel.queryMmodelPage", name = "模板分页查询", paramStr = "map", description = "模板分页查询")
	QueryResult<PfsMmodel> queryMmodelPage(Map<String, Object> map);
	/**
     * 查询模板根据code
     * 
     * @param map
     * @return PfsMmodel
     */
	@ApiMethod(code = "pfs.mmodel.getMmodelByCode", name = "根据code获取模板", paramStr = "map", description = "根据code获取模板")
	PfsMmodel getMmodelByCode(Map<String, Object> map);
	/**
	 * 删除模板，根据code
	 * 
	 * @param map
	 * 
	 */
	@ApiMethod(code = "pfs.mmodel.delMmodelByCode", name = "根据code删除模板", paramStr = "map", description = "根据code删除模板")
	void delMmodelByCode(Map<String, Object> map);
	//明细
	/**
	 * 保存模板明细
	 * 
	 * @param pfsModelDomain
	 * @return String
	 */
	@ApiMethod(code = "pfs.mmodel.saveModel", name = "模板明细新增", paramStr = "pfsModelDomain", description = "模板明细新增")
	String saveModel(PfsModelDomain pfsModelDomain) throws ApiException;

	/**
	 * 更新模板明细状态
	 * 
	 * @param modelId,dataState,oldDataState
	 * @return void
	 */
	@ApiMethod(code = "pfs.mmodel.updateModelState", name = "模板明细状态更新", paramStr = "modelId,dataState,oldDataState", description = "模板明细状态更新")
	void updateModelState(Integer modelId, Integer dataState,Integer oldDataState) throws ApiException;

	/**
	 * 更新模板明细
	 * 
	 * @param pfsModelDomain
	 * @return void
	 */
	@ApiMethod(code = "pfs.mmodel.updateModel", name = "模板明细修改", paramStr = "pfsModelDomain", description = "模板明细修改")
	void updateModel(PfsModelDomain pfsModelDomain) throws ApiException;

    /**
     * 查询模板明细根据ID
     * 
     * @param modelId
     * @return PfsModel
     */
	@ApiMethod(code = "pfs.mmodel.getModel", name = "根据ID获取模板明细", paramStr = "modelId", description = "根据ID获取模板明细")
	PfsModel getModel(Integer modelId);

    /**
	 * 删除模板明细，根据ID
	 * 
	 * @param modelId
	 * @return void
	 */
	@ApiMethod(code = "pfs.mmodel.deleteModel", name = "根据ID删除模板明细", paramStr = "modelId", description = "根据ID删除模板明细")
	void deleteModel(Integer modelId) throws ApiException;

    /**
     * 分页查询模板明细
     * 
     * @param map
     * @return QueryResult<PfsModel>
     */
	@ApiMethod(code = "pfs.mmodel.queryModelPage", name = "模板明细分页查询", paramStr = "map", description = "模板明细分页查询")
	QueryResult<PfsModel> queryModelPage(Map<String, Object> map);
	
	
	/**
     * 查询模板明细根据code
     * 
     * @param map
     * @return PfsModel
     */
	@ApiMethod(code = "pfs.mmodel.getModelByCode", name = "根据code获取模板明细", paramStr = "map", description = "根据code获取模板明细")
	PfsModel getModelByCode(Map<String, Object> map);
	/**
	 * 删除模板明细，根据code
	 * 
	 * @param map
	 * 
	 */
	@ApiMethod(code = "pfs.mmodel.delModelByCode", name = "根据code删除模板明细", paramStr = "map", description = "根据code删除模板明细")
	void delModelByCode(Map<String, Object> map);
	
	
	//标签
	/**
	 * 保存模板明细标签
	 * 
	 * @param pfsModelTagDomain
	 * @return String
	 */
	@ApiMethod(code = "pfs.mmodel.saveModelTag", name = "模板明细标签新增", paramStr = "pfsModelTagDomain", description = "模板明细标签新增")
	String saveModelTag(PfsModelTagDomain pfsModelTagDomain) throws ApiException;

	/**
	 * 更新模板明细标签状态
	 * 
	 * @param modelTagId,dataState,oldDataState
	 * @return void
	 */
	@ApiMethod(code = "pfs.mmodel.updateModelTagState", name = "模板明细标签状态更新", paramStr = "modelTagId,dataState,oldDataState", description = "模板明细标签状态更新")
	void updateModelTagState(Integer modelTagId, Integer dataState,Integer oldDataState) throws ApiException;

	/**
	 * 更新模板明细标签
	 * 
	 * @param pfsModelTagDomain
	 * @return void
	 */
	@ApiMethod(code = "pfs.mmodel.updateModelTag", name = "模板明细标签修改", paramStr = "pfsModelTagDomain", description = "模板明细标签修改")
	void updateModelTag(PfsModelTagDomain pfsModelTagDomain) throws ApiException;

    /**
     * 查询模板明细标签根据ID
     * 
     * @param modelTagId
     * @return PfsModelTag
     */
	@ApiMethod(code = "pfs.mmodel.getModelTag", name = "根据ID获取模板明细标签", paramStr = "modelTagId", description = "根据ID获取模板明细标签")
	PfsModelTag getModelTag(Integer modelTagId);

    /**
	 * 删除模板明细标签，根据ID
	 * 
	 * @param modelTagId
	 * @return void
	 */
	@ApiMethod(code = "pfs.mmodel.deleteModelTag", name = "根据ID删除模板明细标签", paramStr = "modelTagId", description = "根据ID删除模板明细标签")
	void deleteModelTag(Integer modelTagId) throws ApiException;

    /**
     * 分页查询模板明细标签
     * 
     * @param map
     * @return QueryResult<PfsModelTagReDomain>
     */
	@ApiMethod(code = "pfs.mmodel.queryModelTagPage", name = "模板明细标签分页查询", paramStr = "map", description = "模板明细标签分页查询")
	QueryResult<PfsModelTagReDomain> queryModelTagPage(Map<String, Object> map);
	
	
	/**
     * 查询模板明细标签根据code
     * 
     * @param map
     * @return PfsModelTag
     */
	@ApiMethod(code = "pfs.mmodel.getModelTagByCode", name = "根据code获取模板明细标签", paramStr = "map", description = "根据code获取模板明细标签")
	PfsModelTag getModelTagByCode(Map<String, Object> map);
	/**
	 * 删除模板明细标签，根据code
	 * 
	 * @param map
	 * 
	 */
	@ApiMethod(code = "pfs.mmodel.delModelTagByCode", name = "根据code删除模板明细标签", paramStr = "map", description = "根据code删除模板明细标签")
	void delModelTagByCode(Map<String, Object> map);
	/**
	 * Takes a whole list of tag domain objects in one call, whereas saveModelTag takes a single
	 * one and returns a String; this method returns nothing and can only signal failure through
	 * ApiException. Its description says the tag and its data object are stored together, so
	 * callers should send each tag with its related data filled in rather than saving the parts
	 * separately. The paramStr name pfsModelTagDomainList must keep matching the parameter name.
	 */
	@ApiMethod(code = "pfs.mmodel.saveModelTagList", name = "模板信息保存", paramStr = "pfsModelTagDomainList", description = "模板标签和数据对象一起存储")
	void saveModelTagList(List<PfsModelTagDomain> pfsModelTagDomainList) throws ApiException;
	
	/**
	 * Shares its display name and description with queryModelTagPage, so the two are told apart
	 * only by their codes, "pfs.mmodel.queryModelTagModelByPage" against
	 * "pfs.mmodel.queryModelTagPage". This one returns pages of the plain PfsModelTag model, while
	 * the other returns PfsModelTagReDomain objects; callers pick the code that gives the shape
	 * they need. Both take the same kind of filter map.
	 */
	@ApiMethod(code = "pfs.mmodel.queryModelTagModelByPage", name = "模板明细标签分页查询", paramStr = "map", description = "模板明细标签分页查询")
	QueryResult<PfsModelTag> queryModelTagModelByPage(Map<String, Object> map);
	
	/**
	 * Is the only method here keyed by a tenant code instead of an id, a domain object or a filter
	 * map. Unlike the other write methods it declares no ApiException, so any failure reaches
	 * callers as an unchecked exception. It returns nothing, so a caller cannot learn from the
	 * result what was set up.
	 */
	@ApiMethod(code = "pfs.mmodel.saveMmodelInit", name = "初始化", paramStr = "tenantCode", description = "初始化")
	void saveMmodelInit(String tenantCode);
}
