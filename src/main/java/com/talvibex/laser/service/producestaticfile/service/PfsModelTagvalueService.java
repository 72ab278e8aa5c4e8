/*
 * Declares the service contract for PfsModelTagvalue records, the template tag data collections
 * ("模板标签数据集合"), exposed under ApiMethod codes with the pfs.modelTagvalue prefix. It follows the
 * same shape as the template service: a save returning a String, a status update with dataState
 * and oldDataState, an update, a get and a delete by Integer ID, a paged query, and a Map-keyed
 * get and delete. On top of these come a batch save, a cache load, a lookup by MenuPCode, and
 * initialisation either per tenant code or per channel through a Map. repalaceModelTagvalue takes
 * a list of tag values together with a template's mmodelCode string. Any ordering between these
 * calls is left to the implementation.
 */
package com.talvibex.laser.service.producestaticfile.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.producestaticfile.domain.PfsModelTagvalueDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsModelTagvalue;

import java.util.List;
import java.util.Map;

/**
 * Registered with the id "pfsModelTagvalueService". As in the template service, each paramStr
 * lists the argument names in signature order, and loadcache's empty paramStr matches its empty
 * argument list. saveModelTagvalueBatch receives the whole List of domain objects in a single call
 * rather than one call per item. repalaceModelTagvalue is the only method here that pairs a list
 * with a second argument, the mmodelCode string, and its paramStr names both in that order.
 * Methods written without the public keyword are still public, as all interface members are.
 */
@ApiService(id="pfsModelTagvalueService",name="模板标签数据集合",description="模板标签数据集合服务")
public interface PfsModelTagvalueService extends BaseService {


	/**
	 * 模板标签数据集合新增
	 * @param pfsModelTagvalueDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "pfs.modelTagvalue.saveModelTagvalue", name = "模板标签数据集合新增",paramStr= "pfsModelTagvalueDomain",description = "模板标签数据集合新增")
	public String saveModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain) throws ApiException;
	/**
	 * 模板标签数据集合状态更新ID
	 * @param modelTagvalueId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException 
	 */
	@ApiMethod(code = "pfs.modelTagvalue.updateModelTagvalueState", name = "模板标签数据集合状态更新",paramStr= "modelTagvalueId,dataState,oldDataState",description = "模板标签数据集合状态更新")
	public void updateModelTagvalueState(Integer modelTagvalueId, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 模板标签数据集合修改
	 * @param pfsModelTagvalueDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "pfs.modelTagvalue.updateModelTagvalue", name = "模板标签数据集合修改",paramStr= "pfsModelTagvalueDomain",description = "模板标签数据集合修改")
	public void updateModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain) throws ApiException;
	  /**
	 * 模板标签数据集合获取
	 * @param modelTagvalueId
	 * @return
	 */
	@ApiMethod(code = "pfs.modelTagvalue.getModelTagvalue", name = "根据ID获取模板标签数据集合",paramStr= "modelTagvalueId",description = "根据ID获取模板标签数据集合")
	public PfsModelTagvalue getModelTagvalue(Integer modelTagvalueId);

    /**
   	 * 模板标签数据集合删除
   	 * @param modelTagvalueId
   	 */
   	@ApiMethod(code = "pfs.modelTagvalue.deleteModelTagvalue", name = "根据ID删除模板标签数据集合",paramStr= "modelTagvalueId",description = "根据ID删除模板标签数据集合")
   	public void deleteModelTagvalue(Integer modelTagvalueId) throws ApiException;

      /**
       * 模板标签数据集合分页查询
       * @param map
       * @return
       */
      @ApiMethod(code = "pfs.modelTagvalue.queryModelTagvaluePage", name = "模板标签数据集合分页查询",paramStr= "map",description = "模板标签数据集合分页查询")
  	public QueryResult<PfsModelTagvalue> queryModelTagvaluePage(Map<String, Object> map);
      /**
       * 模板标签数据集合获取
       * @param map
       * @return
       */
      @ApiMethod(code = "pfs.modelTagvalue.getModelTagvalueByCode", name = "根据code获取模板标签数据集合",paramStr= "map",description = "根据code获取模板标签数据集合")
  	public PfsModelTagvalue getModelTagvalueByCode(Map<String, Object> map);
      /**
       * 模板标签数据集合删除
       * @param map
       */
      @ApiMethod(code = "pfs.modelTagvalue.delModelTagvalueByCode", name = "根据code删除模板标签数据集合",paramStr= "map",description = "根据code删除模板标签数据集合")
  	public void delModelTagvalueByCode(Map<String, Object> map);


      /**
	 * 模板标签数据集合批量新增
	 * @param pfsModelTagvalueDomainList
	 * @throws ApiException 
	 */
	@ApiMethod(code = "pfs.modelTagvalue.saveModelTagvalueBatch", name = "模板标签数据集合新增",paramStr= "pfsModelTagvalueDomainList",description = "模板标签数据集合新增")
	public void saveModelTagvalueBatch(List<PfsModelTagvalueDomain> pfsModelTagvalueDomainList) throws ApiException;

      
      /**
       * 模板标签数据集合装载
       */
      @ApiMethod(code = "pfs.modelTagvalue.loadcache", name = "加载数据到缓存",paramStr= "",description = "")
      void loadcache();

	/**
  	 * 模板标签数据集合获取
  	 * @param map
  	 * @return
  	 */
    @ApiMethod(code = "pfs.modelTagvalue.getModelTagvalueByMenuPCode", name = "根据MenuPCode获取模板标签数据集合",paramStr= "map",description = "根据code获取模板标签数据集合")
  	PfsModelTagvalue getModelTagvalueByMenuPCode(Map<String, Object> map);
    /**
     * 初始化
     * @param tenantCode
     */
    @ApiMethod(code = "pfs.modelTagvalue.saveModelTagvalueInit", name = "pfs_model_tagvalue初始化",paramStr= "tenantCode",description = "pfs_model_tagvalue初始化")
    void saveModelTagvalueInit(String tenantCode);
    /**
     * pfsTragvalues 分渠道
     * @param param
     */
    @ApiMethod(code = "pfs.modelTagvalue.saveModelTagvalueByChannelInit", name = "pfs_model_tagvalue初始化分渠道",paramStr= "param",description = "pfs_model_tagvalue初始化")
    void saveModelTagvalueByChannelInit(Map<String, Object> param);

    /**
     *替换新标签值
     * @param pfsModelTagvalueReDomainList
     * @param mmodelCode
     */
    @ApiMethod(code = "pfs.modelTagvalue.repalaceModelTagvalue", name = "替换新的标签值",paramStr= "pfsModelTagvalueReDomainList,mmodelCode",description = "替换新的标签值")
    void repalaceModelTagvalue(List<PfsModelTagvalue> pfsModelTagvalueReDomainList, String mmodelCode) throws ApiException;
}
