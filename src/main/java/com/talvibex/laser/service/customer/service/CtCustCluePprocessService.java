package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtCustCluePprocessDomain;
import com.talvibex.laser.service.customer.model.CtCustCluePprocess;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 自动派发
 */
@ApiService(id="ctCustCluePprocessService",name="自动派发",description="自动派发服务")
public interface CtCustCluePprocessService extends BaseService{

	    /**
      *
      * 自动派发 新增
      * @param ctCustCluePprocessDomain 入参
      * @return String 返回自动派发新增后的ID
	  * @throws ApiException 
      */
    @ApiMethod(code = "ct.custrel.saveCtCustCluePprocess", name = "自动派发新增", paramStr = "ctCustCluePprocessDomain", description = "自动派发新增")
    String saveCtCustCluePprocess(CtCustCluePprocessDomain ctCustCluePprocessDomain) throws ApiException;


      /**
      *
      * 自动派发 批量新增
      * @param ctCustCluePprocessDomainList 入参 集合
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.custrel.saveCtCustCluePprocessBatch", name = "自动派发批量新增", paramStr = "ctCustCluePprocessDomainList", description = "自动派发批量新增")
    String saveCtCustCluePprocessBatch(List<CtCustCluePprocessDomain> ctCustCluePprocessDomainList) throws ApiException;



     /**
      *
      * 自动派发 根据ID更新状态
      * @param custcluePprocessId 根据ID更新自动派发 ID值
      * @param dataState 更新后的状态 
      * @param oldDataState 更新前的状态 
      * @param paramMap 其他值
      * @throws ApiException
      */
    @ApiMethod(code = "ct.custrel.updateCtCustCluePprocessState", name = "自动派发状态更新ID", paramStr = "custcluePprocessId,dataState,oldDataState,map", description = "自动派发状态更新ID")
	void updateCtCustCluePprocessState(Integer custcluePprocessId ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


     /**
      *
      * 自动派发 根据CODE更新状态
      * @param tenantCode 租户code
      * @param custcluePprocessCode 根据CODE更新自动派发 CODE值
      * @param dataState 更新后的状态 
      * @param oldDataState 更新前的状态
	  * @param paramMap 其他值
      * @throws ApiException
      */
    @ApiMethod(code = "ct.custrel.updateCtCustCluePprocessStateByCode", name = "自动派发状态更新CODE", paramStr = "tenantCode,custcluePprocessCode,dataState,oldDataState,map", description = "自动派发状态更新CODE")
	void updateCtCustCluePprocessStateByCode(String tenantCode, String custcluePprocessCode,  Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

     /**
      *
      * 自动派发 修改
      * @param ctCustCluePprocessDomain 入参
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.custrel.updateCtCustCluePprocess", name = "自动派发修改", paramStr = "ctCustCluePprocessDomain", description = "自动派发修改")
    void updateCtCustCluePprocess(CtCustCluePprocessDomain ctCustCluePprocessDomain) throws ApiException;


      /**
      *
      * 自动派发 查询
      * @param custcluePprocessId ID值
      * @return CtCustCluePprocess 返回 结果集
      */
    @ApiMethod(code = "ct.custrel.getCtCustCluePprocess", name = "根据ID获取自动派发", paramStr = "custcluePprocessId", description = "根据ID获取自动派发")
    CtCustCluePprocess getCtCustCluePprocess(Integer custcluePprocessId);


      /**
      *
      * 自动派发 根据ID删除
      * @param custcluePprocessId ID值
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.custrel.deleteCtCustCluePprocess", name = "根据ID删除自动派发", paramStr = "custcluePprocessId", description = "根据ID删除自动派发")
    void deleteCtCustCluePprocess(Integer custcluePprocessId) throws ApiException;

    /**
     * Paged query over automatic dispatch records, also under the "ct.custrel." code prefix shared
     * with the clue control service. Method codes must therefore stay unique across both services.
     * The parameter is published as "map", and results are CtCustCluePprocess models.
     */
    @ApiMethod(code = "ct.custrel.queryCtCustCluePprocessPage", name = "自动派发分页查询", paramStr = "map", description = "自动派发分页查询")
	QueryResult<CtCustCluePprocess> queryCtCustCluePprocessPage(Map<String, Object> paramMap);
	
	  /**
      *
      * 自动派发 根据tenantCode、custcluePprocessCode查询
      * 
      * @param tenantCode 租户code
      * @param custcluePprocessCode 
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.custrel.getCtCustCluePprocessByCode", name = "根据code获取自动派发", paramStr = "tenantCode,custcluePprocessCode", description = "根据code获取自动派发")
	CtCustCluePprocess getCtCustCluePprocessByCode(String tenantCode, String custcluePprocessCode) throws ApiException;
	
    /**
     * Deletes one automatic dispatch record by tenant code and custcluePprocess code, passed in
     * the order paramStr declares. Its method code shares the "ct.custrel." prefix with the clue
     * control deletes, so renaming either one must keep the two codes distinct.
     */
    @ApiMethod(code = "ct.custrel.deleteCtCustCluePprocessByCode", name = "根据code删除自动派发", paramStr = "tenantCode,custcluePprocessCode", description = "根据code删除自动派发")
    void deleteCtCustCluePprocessByCode(String tenantCode, String custcluePprocessCode) throws ApiException;


}
