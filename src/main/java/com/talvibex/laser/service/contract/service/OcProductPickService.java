/*
 * Declares the remote API for product pick records, published under the service id
 * ocProductPickService, with each method reachable by the code string in its ApiMethod annotation.
 * A record can be addressed by the integer productPickId or by tenantCode together with
 * productPickCode, so most operations come in both forms. Besides create, read, update, delete and
 * paged query, it offers a combined save of a record with its goods, a batch update of goods send
 * ratios driven by a parameter map, an Excel export query, and two list-based calls that work on
 * pick quantities.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcProductPickDomain;
import com.talvibex.laser.service.contract.domain.OcProductPickReDomain;
import com.talvibex.laser.service.contract.domain.UpdateOcProductPickNumDomain;
import com.talvibex.laser.service.contract.model.OcProductPick;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 商品备货单服务
 * 
 */

@ApiService(id = "ocProductPickService", name = "商品备货单", description = "商品备货单服务")
public interface OcProductPickService extends BaseService {
    /**
     * Returns a String rather than the saved entity; saveOcProductPickAndGoods is the form that
     * hands back an OcProductPick.
     */
    @ApiMethod(code = "oc.productPick.saveOcProductPick", name = "商品备货单新增", paramStr = "ocProductPickDomain", description = "商品备货单新增")
    public String saveOcProductPick(OcProductPickDomain ocProductPickDomain) throws ApiException;

    /**
     * One call takes the whole list and returns a single String for the batch, not one result per
     * element.
     */
    @ApiMethod(code = "oc.productPick.saveOcProductPickBatch", name = "商品备货单批量新增", paramStr = "ocProductPickDomainList", description = "商品备货单批量新增")
    public String saveOcProductPickBatch(List<OcProductPickDomain> ocProductPickDomainList) throws ApiException;
    
    /**
     * paramStr lists the parameter names in declaration order, with map standing for paramMap, so
     * a change to the signature needs the same change there. Callers pass oldDataState alongside
     * the new dataState.
     */
    @ApiMethod(code = "oc.productPick.updateOcProductPickState", name = "商品备货单状态更新ID", paramStr = "productPickId,dataState,oldDataState,map", description = "商品备货单状态更新ID")
    public void updateOcProductPickState(Integer productPickId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * Same state change as the ID form, but the record is located by productPickCode, which always
     * travels with tenantCode.
     */
    @ApiMethod(code = "oc.productPick.updateOcProductPickStateByCode", name = "商品备货单状态更新CODE", paramStr = "tenantCode,productPickCode,dataState,oldDataState,map", description = "商品备货单状态更新CODE")
    public void updateOcProductPickStateByCode(String tenantCode, String productPickCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    @ApiMethod(code = "oc.productPick.updateOcProductPick", name = "商品备货单修改", paramStr = "ocProductPickDomain", description = "商品备货单修改")
    public void updateOcProductPick(OcProductPickDomain ocProductPickDomain) throws ApiException;
    
    /**
     * Unlike getOcProductPickByCode, this lookup declares no ApiException.
     */
    @ApiMethod(code = "oc.productPick.getOcProductPick", name = "根据ID获取商品备货单", paramStr = "productPickId", description = "根据ID获取商品备货单")
    public OcProductPick getOcProductPick(Integer productPickId);

    @ApiMethod(code = "oc.productPick.deleteOcProductPick",name = "根据ID删除商品备货单", paramStr = "productPickId", description = "根据ID删除商品备货单")
    public void deleteOcProductPick(Integer productPickId) throws ApiException;

    /**
     * Filters and paging settings all arrive in one untyped map, so their keys are not checked at
     * compile time.
     */
    @ApiMethod(code = "oc.productPick.queryOcProductPickPage",name = "商品备货单分页查询", paramStr = "map", description = "商品备货单分页查询")
    public QueryResult<OcProductPick> queryOcProductPickPage(Map<String, Object> paramMap);
    
    @ApiMethod(code = "oc.productPick.getOcProductPickByCode",name = "根据code获取商品备货单", paramStr = "tenantCode,productPickCode", description = "根据code获取商品备货单")
	public OcProductPick getOcProductPickByCode(String tenantCode, String productPickCode) throws ApiException ;

    @ApiMethod(code = "oc.productPick.deleteOcProductPickByCode",name = "根据code删除商品备货单", paramStr = "tenantCode,productPickCode", description = "根据code删除商品备货单")
	public void deleteOcProductPickByCode(String tenantCode, String productPickCode) throws ApiException;

    /**
     * Takes the ReDomain type rather than OcProductPickDomain and returns the saved OcProductPick
     * instead of a String.
     */
    @ApiMethod(code = "oc.productPick.saveOcProductPickAndGoods",name = "增加备货单及商品", paramStr = "ocProductPickReDomain", description = "增加备货单及商品")
	public OcProductPick saveOcProductPickAndGoods(OcProductPickReDomain ocProductPickReDomain) throws ApiException;
    
    /**
     * Shares the ReDomain input type with saveOcProductPickAndGoods but returns nothing.
     */
    @ApiMethod(code = "oc.productPick.updateOcProductPickById",name = "根据传值对商品备货单修改", paramStr = "ocProductPickReDomain", description = "根据传值对商品备货单修改")
    public void updateOcProductPickById(OcProductPickReDomain ocProductPickReDomain) throws ApiException;
    
    /**
     * The rows to update and their ratios travel inside paramMap rather than as typed parameters;
     * the result comes back as a String.
     */
    @ApiMethod(code = "oc.productPick.updateOcProductPickGoodsCanSendRatioBatch",name = "批量根据主键更新商品备货单商品发货比例", paramStr = "map", description = "批量根据主键更新商品备货单商品发货比例")
    public String updateOcProductPickGoodsCanSendRatioBatch(Map<String, Object> paramMap) throws ApiException;
    
    /**
     * Result rows are raw Map objects, so columns are read by key rather than through a model
     * class.
     */
    @ApiMethod(code = "oc.productPick.exportPickGoodsExcel",name = "导出备货单明细excel", paramStr = "map", description = "导出备货单明细excel")
    public QueryResult<Map> exportPickGoodsExcel(Map<String, Object> paramMap) throws ApiException;
    
    /**
     * Takes contract goods lines rather than pick records, and declares no checked exception,
     * unlike most methods here.
     */
    @ApiMethod(code = "oc.productPick.updateOcProductPickSendNum",name = "备货单回调", paramStr = "ocContractGoodsDomainList", description = "备货单回调")
    public String updateOcProductPickSendNum(List<OcContractGoodsDomain> ocContractGoodsDomainList);
    
    /**
     * Like the callback above, declares no checked exception and returns a String for the whole
     * list.
     */
    @ApiMethod(code = "oc.productPick.updateOcProductPickNum",name = "备货单数量计算", paramStr = "updateOcProductPickNumDomains", description = "备货单数量计算")
    public String updateOcProductPickNum(List<UpdateOcProductPickNumDomain> updateOcProductPickNumDomains);
}
