/*
 * Declares the remote API for remain contract headers, published as ocRemainContractService with
 * each method reachable by its ApiMethod code. A contract can be addressed by remainContractId or
 * by tenantCode plus remainContractCode. Plain saves take OcRemainContractDomain and return a
 * String, while saveOcRemainContractAndGoods takes OcRemainContractReDomain and returns the saved
 * entity. The goods lines under a contract have their own calls in OcRemainContractGoodsService.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcRemainContractDomain;
import com.talvibex.laser.service.contract.domain.OcRemainContractReDomain;
import com.talvibex.laser.service.contract.model.OcRemainContract;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 留货单服务
 * 
 */

@ApiService(id = "ocRemainContractService", name = "留货单", description = "留货单服务")
public interface OcRemainContractService extends BaseService {
    /**
     * Returns a String rather than the saved OcRemainContract.
     */
    @ApiMethod(code = "oc.remainContract.saveOcRemainContract", name = "留货单新增", paramStr = "ocRemainContractDomain", description = "留货单新增")
    public String saveOcRemainContract(OcRemainContractDomain ocRemainContractDomain) throws ApiException;

    /**
     * One call handles the whole list and yields a single String for the batch.
     */
    @ApiMethod(code = "oc.remainContract.saveOcRemainContractBatch", name = "留货单批量新增", paramStr = "ocRemainContractDomainList", description = "留货单批量新增")
    public String saveOcRemainContractBatch(List<OcRemainContractDomain> ocRemainContractDomainList) throws ApiException;
    
    /**
     * paramStr names the parameters in declaration order, with map standing for paramMap, so a
     * signature change needs the same change there.
     */
    @ApiMethod(code = "oc.remainContract.updateOcRemainContractState", name = "留货单状态更新ID", paramStr = "remainContractId,dataState,oldDataState,map", description = "留货单状态更新ID")
    public void updateOcRemainContractState(Integer remainContractId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * Same state change as the ID form, with the contract located by remainContractCode, which
     * always travels with tenantCode.
     */
    @ApiMethod(code = "oc.remainContract.updateOcRemainContractStateByCode", name = "留货单状态更新CODE", paramStr = "tenantCode,remainContractCode,dataState,oldDataState,map", description = "留货单状态更新CODE")
    public void updateOcRemainContractStateByCode(String tenantCode, String remainContractCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    @ApiMethod(code = "oc.remainContract.updateOcRemainContract", name = "留货单修改", paramStr = "ocRemainContractDomain", description = "留货单修改")
    public void updateOcRemainContract(OcRemainContractDomain ocRemainContractDomain) throws ApiException;
    
    /**
     * Declares no ApiException, unlike getOcRemainContractByCode.
     */
    @ApiMethod(code = "oc.remainContract.getOcRemainContract", name = "根据ID获取留货单", paramStr = "remainContractId", description = "根据ID获取留货单")
    public OcRemainContract getOcRemainContract(Integer remainContractId);

    @ApiMethod(code = "oc.remainContract.deleteOcRemainContract",name = "根据ID删除留货单", paramStr = "remainContractId", description = "根据ID删除留货单")
    public void deleteOcRemainContract(Integer remainContractId) throws ApiException;

    /**
     * Filters and paging settings arrive in one untyped map, so their keys are not checked at
     * compile time.
     */
    @ApiMethod(code = "oc.remainContract.queryOcRemainContractPage",name = "留货单分页查询", paramStr = "map", description = "留货单分页查询")
    public QueryResult<OcRemainContract> queryOcRemainContractPage(Map<String, Object> paramMap);
    
    @ApiMethod(code = "oc.remainContract.getOcRemainContractByCode",name = "根据code获取留货单", paramStr = "tenantCode,remainContractCode", description = "根据code获取留货单")
	public OcRemainContract getOcRemainContractByCode(String tenantCode, String remainContractCode) throws ApiException ;

    @ApiMethod(code = "oc.remainContract.deleteOcRemainContractByCode",name = "根据code删除留货单", paramStr = "tenantCode,remainContractCode", description = "根据code删除留货单")
	public void deleteOcRemainContractByCode(String tenantCode, String remainContractCode) throws ApiException;

    /**
     * Takes the ReDomain type and returns the saved OcRemainContract instead of a String.
     */
    @ApiMethod(code = "oc.remainContract.saveOcRemainContractAndGoods",name = "增加留货单及商品", paramStr = "ocRemainContractReDomain", description = "留货单新增")
	public OcRemainContract saveOcRemainContractAndGoods(OcRemainContractReDomain ocRemainContractReDomain) throws ApiException;

}
