/*
 * Declares the remote API for the goods lines of remain contracts, published as
 * ocRemainContractGoodsService with each method reachable by its ApiMethod code. A line can be
 * addressed by remainContractGoodsId or by tenantCode plus remainContractGoodsCode, and can also
 * be deleted by the parent contract's code. Queries come in two shapes over the same kind of
 * parameter map: a paged QueryResult and a plain List. The parent records themselves are served by
 * OcRemainContractService.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcRemainContractGoodsDomain;
import com.talvibex.laser.service.contract.model.OcRemainContractGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 留货单商品明细服务
 * 
 */

@ApiService(id = "ocRemainContractGoodsService", name = "留货单商品明细", description = "留货单商品明细服务")
public interface OcRemainContractGoodsService extends BaseService {
    @ApiMethod(code = "oc.remainContractGoods.saveOcRemainContractGoods", name = "留货单商品明细新增", paramStr = "ocRemainContractGoodsDomain", description = "留货单商品明细新增")
    public String saveOcRemainContractGoods(OcRemainContractGoodsDomain ocRemainContractGoodsDomain) throws ApiException;

    /**
     * One call takes the whole list of domain objects and returns a single String for the batch.
     */
    @ApiMethod(code = "oc.remainContractGoods.saveOcRemainContractGoodsBatch", name = "留货单商品明细批量新增", paramStr = "ocRemainContractGoodsDomainList", description = "留货单商品明细批量新增")
    public String saveOcRemainContractGoodsBatch(List<OcRemainContractGoodsDomain> ocRemainContractGoodsDomainList) throws ApiException;
    
    /**
     * paramStr spells the last parameter as map while the Java name is paramMap; the listed names
     * follow the parameter order, so keep them in step with the signature.
     */
    @ApiMethod(code = "oc.remainContractGoods.updateOcRemainContractGoodsState", name = "留货单商品明细状态更新ID", paramStr = "remainContractGoodsId,dataState,oldDataState,map", description = "留货单商品明细状态更新ID")
    public void updateOcRemainContractGoodsState(Integer remainContractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;
    
    /**
     * Locates the line by tenantCode and remainContractGoodsCode instead of the numeric ID; the
     * remaining parameters match the ID form.
     */
    @ApiMethod(code = "oc.remainContractGoods.updateOcRemainContractGoodsStateByCode", name = "留货单商品明细状态更新CODE", paramStr = "tenantCode,remainContractGoodsCode,dataState,oldDataState,map", description = "留货单商品明细状态更新CODE")
    public void updateOcRemainContractGoodsStateByCode(String tenantCode, String remainContractGoodsCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException;
    
    @ApiMethod(code = "oc.remainContractGoods.updateOcRemainContractGoods", name = "留货单商品明细修改", paramStr = "ocRemainContractGoodsDomain", description = "留货单商品明细修改")
    public void updateOcRemainContractGoods(OcRemainContractGoodsDomain ocRemainContractGoodsDomain) throws ApiException;
    
    /**
     * Declares no ApiException, unlike the by-code lookup.
     */
    @ApiMethod(code = "oc.remainContractGoods.getOcRemainContractGoods", name = "根据ID获取留货单商品明细", paramStr = "remainContractGoodsId", description = "根据ID获取留货单商品明细")
    public OcRemainContractGoods getOcRemainContractGoods(Integer remainContractGoodsId);

    @ApiMethod(code = "oc.remainContractGoods.deleteOcRemainContractGoods",name = "根据ID删除留货单商品明细", paramStr = "remainContractGoodsId", description = "根据ID删除留货单商品明细")
    public void deleteOcRemainContractGoods(Integer remainContractGoodsId) throws ApiException;

    /**
     * Filters and paging settings arrive in one untyped map, so their keys are not checked at
     * compile time.
     */
    @ApiMethod(code = "oc.remainContractGoods.queryOcRemainContractGoodsPage",name = "留货单商品明细分页查询", paramStr = "map", description = "留货单商品明细分页查询")
    public QueryResult<OcRemainContractGoods> queryOcRemainContractGoodsPage(Map<String, Object> paramMap);
    
    @ApiMethod(code = "oc.remainContractGoods.getOcRemainContractGoodsByCode",name = "根据code获取留货单商品明细", paramStr = "tenantCode,remainContractGoodsCode", description = "根据code获取留货单商品明细")
	public OcRemainContractGoods getOcRemainContractGoodsByCode(String tenantCode, String remainContractGoodsCode)
			throws ApiException ;

    /**
     * Needs both tenantCode and the line's own code, matching getOcRemainContractGoodsByCode.
     */
    @ApiMethod(code = "oc.remainContractGoods.deleteOcRemainContractGoodsByCode",name = "根据code删除留货单商品明细", paramStr = "tenantCode,remainContractGoodsCode", description = "根据code删除留货单商品明细")
	public void deleteOcRemainContractGoodsByCode(String tenantCode, String remainContractGoodsCode)
			throws ApiException;
    
    /**
     * Same map-based filtering as the paged query, but returns a bare List with no paging wrapper.
     */
    @ApiMethod(code = "oc.remainContractGoods.queryOcRemainContractGoods",name = "留货单商品明细查询", paramStr = "map", description = "留货单商品明细查询")
    public List<OcRemainContractGoods> queryOcRemainContractGoods(Map<String, Object> paramMap);
    
    /**
     * Keyed by tenantCode and the parent remainContractCode rather than by a goods line code.
     */
    @ApiMethod(code = "oc.remainContractGoods.deleteOcRemainContractGoodsByContractCode",name = "根据留货单code删除留货单商品明细", paramStr = "tenantCode,remainContractCode", description = "根据留货单code删除留货单商品明细")
    public void deleteOcRemainContractGoodsByContractCode(String tenantCode, String remainContractCode)
			throws ApiException;
}
