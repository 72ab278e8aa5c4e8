package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsRankPvDomain;
import com.talvibex.laser.service.suyang.model.GoodsRankPv;

import java.util.List;
import java.util.Map;

@ApiService(id = "goodsRankPvService", name = "商品浏览量排行", description = "商品浏览量排行服务")
public interface GoodsRankPvService extends BaseService {
    /**
     * 保存商品浏览量排行信息
     * @param goodsRankPvDomain 商品浏览量排行
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankPv.saveGoodsRankPv", name = "商品浏览量排行新增", paramStr = "goodsRankPvDomain", description = "商品浏览量排行新增")
    public String saveGoodsRankPv(GoodsRankPvDomain goodsRankPvDomain)throws ApiException;

    /**
     * 保存商品浏览量排行信息
     * @param goodsRankPvDomainList 商品浏览量排行
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankPv.saveGoodsRankPvBatch", name = "商品浏览量排行批量新增", paramStr = "goodsRankPvDomainList", description = "商品浏览量排行批量新增")
    public String saveGoodsRankPvBatch(List<GoodsRankPvDomain> goodsRankPvDomainList)throws ApiException;

    /**
     * 根据ID更新商品浏览量排行状态
     * @param GoodsRankPvId 商品浏览量排行ID
     * @param oldDataState 处理前状态
     * @param dataState 处理后状态
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankPv.updateGoodsRankPvState", name = "商品浏览量排行状态更新ID", paramStr = "GoodsRankPvId,dataState,oldDataState,map", description = "商品浏览量排行状态更新ID")
    public void updateGoodsRankPvState(Integer GoodsRankPvId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

 /**
   * 根据Code更新商品浏览量排行状态
   * @param tenantCode 租户码
   * @param GoodsRankPvCode 商品浏览量排行code
   * @param dataState 处理后状态
   * @param oldDataState 处理前状态
   * @return void
   * @exception ApiException
   */
    @ApiMethod(code = "suyang.GoodsRankPv.updateGoodsRankPvStateByCode", name = "商品浏览量排行状态更新CODE", paramStr = "tenantCode,GoodsRankPvCode,dataState,oldDataState,map", description = "商品浏览量排行状态更新CODE")
    public void updateGoodsRankPvStateByCode(String tenantCode, String GoodsRankPvCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改商品浏览量排行信息
     * @param goodsRankPvDomain 商品浏览量排行
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankPv.updateGoodsRankPv", name = "商品浏览量排行修改", paramStr = "goodsRankPvDomain", description = "商品浏览量排行修改")
    public void updateGoodsRankPv(GoodsRankPvDomain goodsRankPvDomain) throws ApiException;

    /**
     * 根据ID获取商品浏览量排行信息
     * @param GoodsRankPvId 商品浏览量排行ID
     */
    @ApiMethod(code = "suyang.GoodsRankPv.getGoodsRankPv", name = "根据ID获取商品浏览量排行", paramStr = "GoodsRankPvId", description = "根据ID获取商品浏览量排行")
    public GoodsRankPv getGoodsRankPv(Integer GoodsRankPvId);

    /**
     * 根据ID删除商品浏览量排行信息
     * @param GoodsRankPvId 商品浏览量排行ID
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankPv.deleteGoodsRankPv", name = "根据ID删除商品浏览量排行", paramStr = "GoodsRankPvId", description = "根据ID删除商品浏览量排行")
    public void deleteGoodsRankPv(Integer GoodsRankPvId)throws ApiException;

    /**
	 * 查询商品浏览量排行
	 * @param map 参数
	 */
    @ApiMethod(code = "suyang.GoodsRankPv.queryGoodsRankPvPage", name = "商品浏览量排行分页查询", paramStr = "map", description = "商品浏览量排行分页查询")
	public QueryResult<GoodsRankPv> queryGoodsRankPvPage(Map<String, Object> map);

    /**
     * 根据Code获取商品浏览量排行信息
     * @param tenantCode 租户码
     * @param GoodsRankPvCode 商品浏览量排行编码
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankPv.getGoodsRankPvByCode", name = "根据code获取商品浏览量排行", paramStr = "tenantCode,GoodsRankPvCode", description = "根据code获取商品浏览量排行")
    public GoodsRankPv getGoodsRankPvByCode(String tenantCode, String GoodsRankPvCode)throws ApiException;

    /**
     * 根据Code删除商品浏览量排行
     * @param tenantCode 租户码
     * @param GoodsRankPvCode 商品浏览量排行编码
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankPv.deleteGoodsRankPvByCode", name = "根据code删除商品浏览量排行", paramStr = "tenantCode,GoodsRankPvCode", description = "根据code删除商品浏览量排行")
    public void deleteGoodsRankPvByCode(String tenantCode,String GoodsRankPvCode)throws ApiException;
}
