/*
 * Declares the remote service contract for goods add-to-cart item count ranking records, mirroring
 * the trade monitoring contract: single and batch create, state change by id or by tenant and
 * code, edit, fetch, page-query and delete. Every operation is exposed under an @ApiMethod code of
 * the form suyang.GoodsRankAddcart.<method>, with a paramStr naming its arguments in parameter
 * order. Writes take GoodsRankAddcartDomain objects, and reads return the GoodsRankAddcart model
 * or a QueryResult page of it. Code-based calls need a tenantCode as well as the record code,
 * while id-based calls need only the Integer id.
 */
package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsRankAddcartDomain;
import com.talvibex.laser.service.suyang.model.GoodsRankAddcart;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the service id goodsRankAddcartService, named as the goods
 * add-to-cart item count ranking. The two state-update methods take the target dataState first and
 * oldDataState second, matching their paramStr, plus a String-to-Object map. For example, moving a
 * record by code from state 0 to state 1 means passing (tenantCode, code, 1, 0, map). The single
 * and batch saves both return a String, not the stored record. The id lookup and the page query
 * are the only methods without throws ApiException. Paging and filter criteria reach the page
 * query only as untyped map entries.
 */
@ApiService(id = "goodsRankAddcartService", name = "商品加购件数排行", description = "商品加购件数排行服务")
public interface GoodsRankAddcartService extends BaseService {
    /**
     * 保存商品加购件数排行信息
     * @param goodsRankAddcartDomain 商品加购件数排行
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankAddcart.saveGoodsRankAddcart", name = "商品加购件数排行新增", paramStr = "goodsRankAddcartDomain", description = "商品加购件数排行新增")
    public String saveGoodsRankAddcart(GoodsRankAddcartDomain goodsRankAddcartDomain)throws ApiException;

    /**
     * 保存商品加购件数排行信息
     * @param goodsRankAddcartDomainList 商品加购件数排行
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankAddcart.saveGoodsRankAddcartBatch", name = "商品加购件数排行批量新增", paramStr = "goodsRankAddcartDomainList", description = "商品加购件数排行批量新增")
    public String saveGoodsRankAddcartBatch(List<GoodsRankAddcartDomain> goodsRankAddcartDomainList)throws ApiException;

    /**
     * 根据ID更新商品加购件数排行状态
     * @param GoodsRankAddcartId 商品加购件数排行ID
     * @param oldDataState 处理前状态
     * @param dataState 处理后状态
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankAddcart.updateGoodsRankAddcartState", name = "商品加购件数排行状态更新ID", paramStr = "GoodsRankAddcartId,dataState,oldDataState,map", description = "商品加购件数排行状态更新ID")
    public void updateGoodsRankAddcartState(Integer GoodsRankAddcartId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

 /**
   * 根据Code更新商品加购件数排行状态
   * @param tenantCode 租户码
   * @param GoodsRankAddcartCode 商品加购件数排行code
   * @param dataState 处理后状态
   * @param oldDataState 处理前状态
   * @return void
   * @exception ApiException
   */
    @ApiMethod(code = "suyang.GoodsRankAddcart.updateGoodsRankAddcartStateByCode", name = "商品加购件数排行状态更新CODE", paramStr = "tenantCode,GoodsRankAddcartCode,dataState,oldDataState,map", description = "商品加购件数排行状态更新CODE")
    public void updateGoodsRankAddcartStateByCode(String tenantCode, String GoodsRankAddcartCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改商品加购件数排行信息
     * @param goodsRankAddcartDomain 商品加购件数排行
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankAddcart.updateGoodsRankAddcart", name = "商品加购件数排行修改", paramStr = "goodsRankAddcartDomain", description = "商品加购件数排行修改")
    public void updateGoodsRankAddcart(GoodsRankAddcartDomain goodsRankAddcartDomain) throws ApiException;

    /**
     * 根据ID获取商品加购件数排行信息
     * @param GoodsRankAddcartId 商品加购件数排行ID
     */
    @ApiMethod(code = "suyang.GoodsRankAddcart.getGoodsRankAddcart", name = "根据ID获取商品加购件数排行", paramStr = "GoodsRankAddcartId", description = "根据ID获取商品加购件数排行")
    public GoodsRankAddcart getGoodsRankAddcart(Integer GoodsRankAddcartId);

    /**
     * 根据ID删除商品加购件数排行信息
     * @param GoodsRankAddcartId 商品加购件数排行ID
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankAddcart.deleteGoodsRankAddcart", name = "根据ID删除商品加购件数排行", paramStr = "GoodsRankAddcartId", description = "根据ID删除商品加购件数排行")
    public void deleteGoodsRankAddcart(Integer GoodsRankAddcartId)throws ApiException;

    /**
	 * 查询商品加购件数排行
	 * @param map 参数
	 */
    @ApiMethod(code = "suyang.GoodsRankAddcart.queryGoodsRankAddcartPage", name = "商品加购件数排行分页查询", paramStr = "map", description = "商品加购件数排行分页查询")
	public QueryResult<GoodsRankAddcart> queryGoodsRankAddcartPage(Map<String, Object> map);

    /**
     * 根据Code获取商品加购件数排行信息
     * @param tenantCode 租户码
     * @param GoodsRankAddcartCode 商品加购件数排行编码
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankAddcart.getGoodsRankAddcartByCode", name = "根据code获取商品加购件数排行", paramStr = "tenantCode,GoodsRankAddcartCode", description = "根据code获取商品加购件数排行")
    public GoodsRankAddcart getGoodsRankAddcartByCode(String tenantCode, String GoodsRankAddcartCode)throws ApiException;

    /**
     * 根据Code删除商品加购件数排行
     * @param tenantCode 租户码
     * @param GoodsRankAddcartCode 商品加购件数排行编码
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankAddcart.deleteGoodsRankAddcartByCode", name = "根据code删除商品加购件数排行", paramStr = "tenantCode,GoodsRankAddcartCode", description = "根据code删除商品加购件数排行")
    public void deleteGoodsRankAddcartByCode(String tenantCode,String GoodsRankAddcartCode)throws ApiException;
}
