/*
 * Declares the remote-callable operations for goods lines on a project-contract delivery note:
 * create one or many, change state by id or by tenant and code, update, fetch, delete, and
 * page-query. The ApiService annotation registers the interface under a service id, and each
 * ApiMethod gives its method a call code and, in paramStr, the parameter names that incoming calls
 * use. Records are found either by integer id or by a tenant code plus a line code.
 */
package com.talvibex.laser.service.salesplan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.domain.SpSendgoodsGoodsDomain;
import com.talvibex.laser.service.salesplan.model.SpSendgoodsGoods;

import java.util.List;
import java.util.Map;

@ApiService(id = "spSendgoodsGoodsService", name = "项目合同发货单商品", description = "项目合同发货单商品服务")
public interface SpSendgoodsGoodsService extends BaseService {
    /**
     * The returned String is the saved line's code.
     */
    @ApiMethod(code = "sp.sendgoodsGoods.saveSendgoodsGoods", name = "项目合同发货单商品新增", paramStr = "spSendgoodsGoodsDomain", description = "项目合同发货单商品新增")	  
    public String saveSendgoodsGoods(SpSendgoodsGoodsDomain spSendgoodsGoodsDomain) throws ApiException;
    
    /**
     * The whole list goes through one call, which also returns a single String rather than one per
     * element.
     */
    @ApiMethod(code = "sp.sendgoodsGoods.saveSendgoodsGoodsBatch", name = "项目合同发货单商品批量新增", paramStr = "spSendgoodsGoodsDomainList", description = "项目合同发货单商品批量新增")	  
    public String saveSendgoodsGoodsBatch(List<SpSendgoodsGoodsDomain> spSendgoodsGoodsDomainList) throws ApiException;
    

    
    /**
     * Besides the id and the target dataState, the caller passes the state it expects the row to
     * have now, plus a map of further parameters.
     */
    @ApiMethod(code = "sp.sendgoodsGoods.updateSendgoodsGoodsState", name = "项目合同发货单商品状态更新ID", paramStr = "sendgoodsGoodsId,dataState,oldDataState,map", description = "项目合同发货单商品状态更新ID")	 
    public void updateSendgoodsGoodsState(Integer sendgoodsGoodsId,Integer dataState,Integer oldDataState, Map<String, Object>paramMap) throws ApiException;
    /**
     * Works like the id-based state change, but the row is found by tenant code plus line code.
     */
    @ApiMethod(code = "sp.sendgoodsGoods.updateSendgoodsGoodsStateByCode", name = "项目合同发货单商品状态更新CODE", paramStr = "tenantCode,sendgoodsGoodsCode,dataState,oldDataState,map", description = "项目合同发货单商品状态更新CODE")	  
    public void updateSendgoodsGoodsStateByCode(String tenantCode,String sendgoodsGoodsCode,Integer dataState,Integer oldDataState, Map<String, Object>paramMap) throws ApiException;
    
    @ApiMethod(code = "sp.sendgoodsGoods.updateSendgoodsGoods", name = "项目合同发货单商品修改", paramStr = "spSendgoodsGoodsDomain", description = "项目合同发货单商品修改")	  
    public void updateSendgoodsGoods(SpSendgoodsGoodsDomain spSendgoodsGoodsDomain)  throws ApiException;
    /**
     * Unlike most methods here, this lookup declares no ApiException.
     */
    @ApiMethod(code = "sp.sendgoodsGoods.getSendgoodsGoods", name = "根据ID获取项目合同发货单商品", paramStr = "sendgoodsGoodsId", description = "根据ID获取项目合同发货单商品")	  
    public SpSendgoodsGoods getSendgoodsGoods(Integer sendgoodsGoodsId);

    @ApiMethod(code = "sp.sendgoodsGoods.deleteSendgoodsGoods", name = "根据ID删除项目合同发货单商品", paramStr = "sendgoodsGoodsId", description = "根据ID删除项目合同发货单商品")	  
    public void deleteSendgoodsGoods(Integer sendgoodsGoodsId) throws ApiException;

    /**
     * The map carries both the filter and the paging criteria, and the result pairs the page's
     * rows with paging data.
     */
    @ApiMethod(code = "sp.sendgoodsGoods.querySendgoodsGoodsPage", name = "项目合同发货单商品分页查询", paramStr = "map", description = "项目合同发货单商品分页查询")	  
    public QueryResult<SpSendgoodsGoods> querySendgoodsGoodsPage(Map<String, Object> map);
    
    @ApiMethod(code = "sp.sendgoodsGoods.getSendgoodsGoodsByCode", name = "根据code获取项目合同发货单商品", paramStr = "tenantCode,sendgoodsGoodsCode", description = "根据code获取项目合同发货单商品")	  
    public SpSendgoodsGoods getSendgoodsGoodsByCode(String tenantCode,String sendgoodsGoodsCode) throws ApiException;

    /**
     * The row is found by tenant code plus line code.
     */
    @ApiMethod(code = "sp.sendgoodsGoods.deleteSendgoodsGoodsByCode", name = "根据code删除项目合同发货单商品", paramStr = "tenantCode,sendgoodsGoodsCode", description = "根据code删除项目合同发货单商品")	  
    public void deleteSendgoodsGoodsByCode(String tenantCode,String sendgoodsGoodsCode) throws ApiException;

}
