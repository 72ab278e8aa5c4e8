/*
 * Declares one service contract for three related kinds of record: PfsMmodel templates, PfsModel
 * template details and PfsModelTag detail tags. Every operation is exposed through an ApiMethod
 * code under the pfs.mmodel prefix. Each kind repeats one pattern: a save from a domain object
 * that returns a String, a status update taking dataState and oldDataState, an update, a get and a
 * delete by Integer ID, a paged query, and a get or delete by a Map of criteria. Alongside these
 * sit a bulk tag save, a second tag paging query, initialisation by tenant or by channel, and the
 * save, publish and extra detail query at the end. The contract holds no state and sets no call
 * order, so both rest with the implementing class.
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
 * The ApiService id "pfsMmodelService" is the name this contract carries. Each ApiMethod's
 * paramStr spells out the argument names in signature order, so "modelId,dataState,oldDataState"
 * lines up with updateModelState(modelId, dataState, oldDataState); keep the two in step when
 * renaming or reordering parameters. The by-code lookups and deletes take a loosely typed Map, so
 * the keys they read are not fixed by this interface. Tag paging comes in two forms:
 * queryModelTagPage yields PfsModelTagReDomain rows, while queryModelTagModelByPage yields plain
 * PfsModelTag.
 */
@ApiService(id="pfsMmodelService",name="模板",description="模板服务")
public interface PfsMmodelService extends BaseService {


	/**
	 * 模板新增
	 * @param pfsMmodelDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "pfs.mmodel.saveMmodel", name = "模板新增",paramStr= "pfsMmodelDomain",description = "模板新增")
	public String saveMmodel(PfsMmodelDomain pfsMmodelDomain) throws ApiException;
	/**
	 * 模板状态更新ID
	 * @param mmodelId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException 
	 */
	@ApiMethod(code = "pfs.mmodel.updateMmodelState", name = "模板状态更新",paramStr= "mmodelId,dataState,oldDataState",description = "模板状态更新")
	public void updateMmodelState(Integer mmodelId, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 模板修改
	 * @param pfsMmodelDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "pfs.mmodel.updateMmodel", name = "模板修改",paramStr= "pfsMmodelDomain",description = "模板修改")
	public void updateMmodel(PfsMmodelDomain pfsMmodelDomain) throws ApiException;
	  /**
	 * 模板获取
	 * @param mmodelId
	 * @return
	 */
	@ApiMethod(code = "pfs.mmodel.getMmodel", name = "根据ID获取模板",paramStr= "mmodelId",description = "根据ID获取模板")
	public PfsMmodel getMmodel(Integer mmodelId);

    /**
   	 * 模板删除
   	 * @param mmodelId
   	 */
   	@ApiMethod(code = "pfs.mmodel.deleteMmodel", name = "根据ID删除模板",paramStr= "mmodelId",description = "根据ID删除模板")
   	public void deleteMmodel(Integer mmodelId) throws ApiException;
      
      
      /**
       * 模板分页查询
       * @param map
       * @return
       */
      @ApiMethod(code = "pfs.mmodel.queryMmodelPage", name = "模板分页查询",paramStr= "map",description = "模板分页查询")
  	public QueryResult<PfsMmodel> queryMmodelPage(Map<String, Object> map);
      /**
       * 模板获取
       * @param map
       * @return
       */
      @ApiMethod(code = "pfs.mmodel.getMmodelByCode", name = "根据code获取模板",paramStr= "map",description = "根据code获取模板")
  	public PfsMmodel getMmodelByCode(Map<String, Object> map);
      
      /**
       * 模板删除
       * @param map
       */
      @ApiMethod(code = "pfs.mmodel.delMmodelByCode", name = "根据code删除模板",paramStr= "map",description = "根据code删除模板")
  	public void delMmodelByCode(Map<String, Object> map);

    /**
   * 模板明细新增
   * @param pfsModelDomain
   * @throws ApiException
   */
  @ApiMethod(code = "pfs.mmodel.saveModel", name = "模板明细新增",paramStr= "pfsModelDomain",description = "模板明细新增")
  public String saveModel(PfsModelDomain pfsModelDomain) throws ApiException;
  /**
   * 模板明细状态更新ID
   * @param modelId
   * @param dataState
   * @param oldDataState
   * @throws ApiException
   */
  @ApiMethod(code = "pfs.mmodel.updateModelState", name = "模板明细状态更新",paramStr= "modelId,dataState,oldDataState",description = "模板明细状态更新")
  public void updateModelState(Integer modelId, Integer dataState, Integer oldDataState) throws ApiException;
  /**
   * 模板明细修改
   * @param pfsModelDomain
   * @throws ApiException
   */
  @ApiMethod(code = "pfs.mmodel.updateModel", name = "模板明细修改",paramStr= "pfsModelDomain",description = "模板明细修改")
  public void updateModel(PfsModelDomain pfsModelDomain) throws ApiException;
  /**
 	 * 模板明细获取
 	 * @param modelId
 	 * @return
 	 */
 	@ApiMethod(code = "pfs.mmodel.getModel", name = "根据ID获取模板明细",paramStr= "modelId",description = "根据ID获取模板明细")
 	public PfsModel getModel(Integer modelId);

     /**
    	 * 模板明细删除
    	 * @param modelId
    	 */
    	@ApiMethod(code = "pfs.mmodel.deleteModel", name = "根据ID删除模板明细",paramStr= "modelId",description = "根据ID删除模板明细")
    	public void deleteModel(Integer modelId) throws ApiException;


      /**
       * 模板明细分页查询
       * @param map
       * @return
       */
      @ApiMethod(code = "pfs.mmodel.queryModelPage", name = "模板明细分页查询",paramStr= "map",description = "模板明细分页查询")
  	public QueryResult<PfsModel> queryModelPage(Map<String, Object> map);
      /**
       * 模板明细获取
       * @param map
       * @return
       */
      @ApiMethod(code = "pfs.mmodel.getModelByCode", name = "根据code获取模板明细",paramStr= "map",description = "根据code获取模板明细")
  	public PfsModel getModelByCode(Map<String, Object> map);
      /**
       * 模板明细删除
       * @param map
       */
      @ApiMethod(code = "pfs.mmodel.delModelByCode", name = "根据code删除模板明细",paramStr= "map",description = "根据code删除模板明细")
  	public void delModelByCode(Map<String, Object> map);

      /**
         * 模板明细标签新增
         * @param pfsModelTagDomain
         * @throws ApiException
         */
        @ApiMethod(code = "pfs.mmodel.saveModelTag", name = "模板明细标签新增",paramStr= "pfsModelTagDomain",description = "模板明细标签新增")
        public String saveModelTag(PfsModelTagDomain pfsModelTagDomain) throws ApiException;
        /**
         * 模板明细标签状态更新ID
         * @param modelTagId
         * @param dataState
         * @param oldDataState
         * @throws ApiException
         */
        @ApiMethod(code = "pfs.mmodel.updateModelTagState", name = "模板明细标签状态更新",paramStr= "modelTagId,dataState,oldDataState",description = "模板明细标签状态更新")
        public void updateModelTagState(Integer modelTagId, Integer dataState, Integer oldDataState) throws ApiException;
        /**
         * 模板明细标签修改
         * @param pfsModelTagDomain
         * @throws ApiException
         */
        @ApiMethod(code = "pfs.mmodel.updateModelTag", name = "模板明细标签修改",paramStr= "pfsModelTagDomain",description = "模板明细标签修改")
        public void updateModelTag(PfsModelTagDomain pfsModelTagDomain) throws ApiException;
        /**
       	 * 模板明细标签获取
       	 * @param modelTagId
       	 * @return
       	 */
       	@ApiMethod(code = "pfs.mmodel.getModelTag", name = "根据ID获取模板明细标签",paramStr= "modelTagId",description = "根据ID获取模板明细标签")
       	public PfsModelTag getModelTag(Integer modelTagId);

           /**
          	 * 模板明细标签删除
          	 * @param modelTagId
          	 */
          	@ApiMethod(code = "pfs.mmodel.deleteModelTag", name = "根据ID删除模板明细标签",paramStr= "modelTagId",description = "根据ID删除模板明细标签")
          	public void deleteModelTag(Integer modelTagId) throws ApiException;

            /**
           	 * 模板明细标签分页查询
           	 * @param map
           	 * @return
           	 */
           	@ApiMethod(code = "pfs.mmodel.queryModelTagPage", name = "模板明细标签分页查询",paramStr= "map",description = "模板明细标签分页查询")
       	public QueryResult<PfsModelTagReDomain> queryModelTagPage(Map<String, Object> map);
           	/**
            * 模板明细标签获取
            * @param map
            * @return
            */
           	@ApiMethod(code = "pfs.mmodel.getModelTagByCode", name = "根据code获取模板明细标签",paramStr= "map",description = "根据code获取模板明细标签")
       	public PfsModelTag getModelTagByCode(Map<String, Object> map);
       	/**
       	 * 模板明细标签删除
       	 * @param map
       	 */
       	@ApiMethod(code = "pfs.mmodel.delModelTagByCode", name = "根据code删除模板明细标签",paramStr= "map",description = "根据code删除模板明细标签")
	    public void  delModelTagByCode(Map<String, Object> map);

 	/**
 	 * 模板信息保存
 	 * @param pfsModelTagDomainList
 	 */
 	@ApiMethod(code = "pfs.mmodel.saveModelTagList", name = "模板信息保存",paramStr= "pfsModelTagDomainList",description = "模板标签和数据对象一起存储")
 	public void saveModelTagList(List<PfsModelTagDomain> pfsModelTagDomainList) throws ApiException;

 	/**
 	 * 模板明细标签分页查询
 	 * @param map
 	 * @return
 	 */
 	@ApiMethod(code = "pfs.mmodel.queryModelTagModelByPage", name = "模板明细标签分页查询",paramStr= "map",description = "模板明细标签分页查询")
 	public QueryResult<PfsModelTag> queryModelTagModelByPage(Map<String, Object> map);
 	/**
 	 * 初始化
 	 * @param tenantCode
 	 */
    @ApiMethod(code = "pfs.mmodel.saveMmodelInit", name = "初始化",paramStr= "tenantCode",description = "初始化")
 	void saveMmodelInit(String tenantCode);
    /**
     * 初始化
     * @param param
     */
    @ApiMethod(code = "pfs.mmodel.saveMmodelByChannelInitm", name = "初始化",paramStr= "param",description = "初始化")
    void saveMmodelByChannelInit(Map<String, Object> param);

    /**
     * Has no Javadoc of its own. Its name and description match saveMmodel ("模板新增", template add),
     * and it takes the same PfsMmodelDomain and returns a String. It is reached through its own
     * code, pfs.mmodel.saveNewMmodel, so callers choose between the two by code, and any
     * difference in behaviour lives in the implementation.
     */
    @ApiMethod(code = "pfs.mmodel.saveNewMmodel", name = "模板新增",paramStr= "pfsMmodelDomain",description = "模板新增")
    public String saveNewMmodel(PfsMmodelDomain pfsMmodelDomain) throws ApiException;

    /**
     * Publishes a template ("模板发布") from a whole PfsMmodelDomain rather than from an ID, so the
     * caller passes the full template data. Like the other saves it returns a String and may throw
     * ApiException, whereas a status change keyed by ID goes through updateMmodelState with
     * explicit dataState values.
     */
    @ApiMethod(code = "pfs.mmodel.savePublishMmodel", name = "模板发布",paramStr= "pfsMmodelDomain",description = "模板发布")
    public String savePublishMmodel(PfsMmodelDomain pfsMmodelDomain) throws ApiException;

    /**
     * Returns the same QueryResult<PfsModel> type as queryModelPage and shares its name and
     * description, but is reached under the separate code pfs.mmodel.queryModelPlusPage. Unlike
     * most methods here it omits the public modifier, which changes nothing because interface
     * methods are implicitly public.
     */
    @ApiMethod(code = "pfs.mmodel.queryModelPlusPage", name = "模板明细分页查询",paramStr= "map",description = "模板明细分页查询")
    QueryResult<PfsModel> queryModelPlusPage(Map<String, Object> paramMap);
}
