package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtCustClueCtrDomain;
import com.talvibex.laser.service.customer.model.CtCustClueCtr;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 线索控制
 */
@ApiService(id="ctCustClueCtrService",name="线索控制",description="线索控制服务")
public interface CtCustClueCtrService extends BaseService{

	    /**
      *
      * 线索控制 新增
      * @param ctCustClueCtrDomain 入参
      * @return String 返回线索控制新增后的ID
	  * @throws ApiException 
      */
    @ApiMethod(code = "ct.custrel.saveCtCustClueCtr", name = "线索控制新增", paramStr = "ctCustClueCtrDomain", description = "线索控制新增")
    String saveCtCustClueCtr(CtCustClueCtrDomain ctCustClueCtrDomain) throws ApiException;


      /**
      *
      * 线索控制 批量新增
      * @param ctCustClueCtrDomainList 入参 集合
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.custrel.saveCtCustClueCtrBatch", name = "线索控制批量新增", paramStr = "ctCustClueCtrDomainList", description = "线索控制批量新增")
    String saveCtCustClueCtrBatch(List<CtCustClueCtrDomain> ctCustClueCtrDomainList) throws ApiException;



     /**
      *
      * 线索控制 根据ID更新状态
      * @param custclueCtrId 根据ID更新线索控制 ID值
      * @param dataState 更新后的状态 
      * @param oldDataState 更新前的状态 
      * @param paramMap 其他值
      * @throws ApiException
      */
    @ApiMethod(code = "ct.custrel.updateCtCustClueCtrState", name = "线索控制状态更新ID", paramStr = "custclueCtrId,dataState,oldDataState,map", description = "线索控制状态更新ID")
	void updateCtCustClueCtrState(Integer custclueCtrId ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


     /**
      *
      * 线索控制 根据CODE更新状态
      * @param tenantCode 租户code
      * @param custclueCtrCode 根据CODE更新线索控制 CODE值
      * @param dataState 更新后的状态 
      * @param oldDataState 更新前的状态
	  * @param paramMap 其他值
      * @throws ApiException
      */
    @ApiMethod(code = "ct.custrel.updateCtCustClueCtrStateByCode", name = "线索控制状态更新CODE", paramStr = "tenantCode,custclueCtrCode,dataState,oldDataState,map", description = "线索控制状态更新CODE")
	void updateCtCustClueCtrStateByCode(String tenantCode, String custclueCtrCode,  Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

     /**
      *
      * 线索控制 修改
      * @param ctCustClueCtrDomain 入参
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.custrel.updateCtCustClueCtr", name = "线索控制修改", paramStr = "ctCustClueCtrDomain", description = "线索控制修改")
    void updateCtCustClueCtr(CtCustClueCtrDomain ctCustClueCtrDomain) throws ApiException;


      /**
      *
      * 线索控制 查询
      * @param custclueCtrId ID值
      * @return CtCustClueCtr 返回 结果集
      */
    @ApiMethod(code = "ct.custrel.getCtCustClueCtr", name = "根据ID获取线索控制", paramStr = "custclueCtrId", description = "根据ID获取线索控制")
    CtCustClueCtr getCtCustClueCtr(Integer custclueCtrId);


      /**
      *
      * 线索控制 根据ID删除
      * @param custclueCtrId ID值
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.custrel.deleteCtCustClueCtr", name = "根据ID删除线索控制", paramStr = "custclueCtrId", description = "根据ID删除线索控制")
    void deleteCtCustClueCtr(Integer custclueCtrId) throws ApiException;

    /**
     * Paged query over clue control records. The method code uses the "ct.custrel." prefix even
     * though the service id is ctCustClueCtrService, so callers address it by that prefix. Filters
     * and paging travel in the parameter published as "map", and rows come back as CtCustClueCtr
     * models.
     */
    @ApiMethod(code = "ct.custrel.queryCtCustClueCtrPage", name = "线索控制分页查询", paramStr = "map", description = "线索控制分页查询")
	QueryResult<CtCustClueCtr> queryCtCustClueCtrPage(Map<String, Object> paramMap);
	
	  /**
      *
      * 线索控制 根据tenantCode、custclueCtrCode查询
      * 
      * @param tenantCode 租户code
      * @param custclueCtrCode 
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.custrel.getCtCustClueCtrByCode", name = "根据code获取线索控制", paramStr = "tenantCode,custclueCtrCode", description = "根据code获取线索控制")
	CtCustClueCtrDomain getCtCustClueCtrByCode(String tenantCode, String custclueCtrCode) throws ApiException;
	
    /**
     * Deletes one clue control record by tenant code and custclueCtr code. Both values together
     * form the lookup key, in the order given in paramStr. Note that getCtCustClueCtrByCode above
     * returns CtCustClueCtrDomain rather than the CtCustClueCtr model. Callers moving between the
     * code lookup and the ID or page lookups therefore handle two different types.
     */
    @ApiMethod(code = "ct.custrel.deleteCtCustClueCtrByCode", name = "根据code删除线索控制", paramStr = "tenantCode,custclueCtrCode", description = "根据code删除线索控制")
    void deleteCtCustClueCtrByCode(String tenantCode, String custclueCtrCode) throws ApiException;


}
