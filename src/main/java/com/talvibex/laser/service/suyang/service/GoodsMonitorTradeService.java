/*
 * Declares the remote service contract for goods anomaly monitoring trade records: create one or
 * many, change state by id or by tenant and code, edit, fetch, page-query and delete. Each method
 * carries an @ApiMethod code of the form suyang.GoodsMonitorTrade.<method> and a paramStr that
 * lists its argument names in the same order as the Java parameters. Writes accept
 * GoodsMonitorTradeDomain objects, while reads return the GoodsMonitorTrade model or a QueryResult
 * page of it. A record is addressed either by an Integer id alone or by a tenantCode together with
 * a record code, so a code-based call needs both values.
 */
package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsMonitorTradeDomain;
import com.talvibex.laser.service.suyang.model.GoodsMonitorTrade;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the service id goodsMonitorTradeService, named as goods anomaly
 * monitoring for trades. Both state-update methods take the target dataState before oldDataState,
 * the same order their paramStr gives, along with an extra String-to-Object map. So a caller
 * moving a record from state 0 to state 1 by id passes (id, 1, 0, map). Both save methods return a
 * String rather than the stored record. Only the id lookup and the page query omit throws
 * ApiException. The page query receives all of its criteria through one String-to-Object map, so
 * its keys are not checked at compile time.
 */
@ApiService(id = "goodsMonitorTradeService", name = "商品异常监控-成交", description = "商品异常监控-成交服务")
public interface GoodsMonitorTradeService extends BaseService {
    /**
     * 保存商品异常监控-成交信息
     * @param goodsMonitorTradeDomain 商品异常监控-成交
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsMonitorTrade.saveGoodsMonitorTrade", name = "商品异常监控-成交新增", paramStr = "goodsMonitorTradeDomain", description = "商品异常监控-成交新增")
    public String saveGoodsMonitorTrade(GoodsMonitorTradeDomain goodsMonitorTradeDomain)throws ApiException;

    /**
     * 保存商品异常监控-成交信息
     * @param goodsMonitorTradeDomainList 商品异常监控-成交
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsMonitorTrade.saveGoodsMonitorTradeBatch", name = "商品异常监控-成交批量新增", paramStr = "goodsMonitorTradeDomainList", description = "商品异常监控-成交批量新增")
    public String saveGoodsMonitorTradeBatch(List<GoodsMonitorTradeDomain> goodsMonitorTradeDomainList)throws ApiException;

    /**
     * 根据ID更新商品异常监控-成交状态
     * @param GoodsMonitorTradeId 商品异常监控-成交ID
     * @param oldDataState 处理前状态
     * @param dataState 处理后状态
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsMonitorTrade.updateGoodsMonitorTradeState", name = "商品异常监控-成交状态更新ID", paramStr = "GoodsMonitorTradeId,dataState,oldDataState,map", description = "商品异常监控-成交状态更新ID")
    public void updateGoodsMonitorTradeState(Integer GoodsMonitorTradeId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

 /**
   * 根据Code更新商品异常监控-成交状态
   * @param tenantCode 租户码
   * @param GoodsMonitorTradeCode 商品异常监控-成交code
   * @param dataState 处理后状态
   * @param oldDataState 处理前状态
   * @return void
   * @exception ApiException
   */
    @ApiMethod(code = "suyang.GoodsMonitorTrade.updateGoodsMonitorTradeStateByCode", name = "商品异常监控-成交状态更新CODE", paramStr = "tenantCode,GoodsMonitorTradeCode,dataState,oldDataState,map", description = "商品异常监控-成交状态更新CODE")
    public void updateGoodsMonitorTradeStateByCode(String tenantCode, String GoodsMonitorTradeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改商品异常监控-成交信息
     * @param goodsMonitorTradeDomain 商品异常监控-成交
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsMonitorTrade.updateGoodsMonitorTrade", name = "商品异常监控-成交修改", paramStr = "goodsMonitorTradeDomain", description = "商品异常监控-成交修改")
    public void updateGoodsMonitorTrade(GoodsMonitorTradeDomain goodsMonitorTradeDomain) throws ApiException;

    /**
     * 根据ID获取商品异常监控-成交信息
     * @param GoodsMonitorTradeId 商品异常监控-成交ID
     */
    @ApiMethod(code = "suyang.GoodsMonitorTrade.getGoodsMonitorTrade", name = "根据ID获取商品异常监控-成交", paramStr = "GoodsMonitorTradeId", description = "根据ID获取商品异常监控-成交")
    public GoodsMonitorTrade getGoodsMonitorTrade(Integer GoodsMonitorTradeId);

    /**
     * 根据ID删除商品异常监控-成交信息
     * @param GoodsMonitorTradeId 商品异常监控-成交ID
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsMonitorTrade.deleteGoodsMonitorTrade", name = "根据ID删除商品异常监控-成交", paramStr = "GoodsMonitorTradeId", description = "根据ID删除商品异常监控-成交")
    public void deleteGoodsMonitorTrade(Integer GoodsMonitorTradeId)throws ApiException;

    /**
	 * 查询商品异常监控-成交
	 * @param map 参数
	 */
    @ApiMethod(code = "suyang.GoodsMonitorTrade.queryGoodsMonitorTradePage", name = "商品异常监控-成交分页查询", paramStr = "map", description = "商品异常监控-成交分页查询")
	public QueryResult<GoodsMonitorTrade> queryGoodsMonitorTradePage(Map<String, Object> map);

    /**
     * 根据Code获取商品异常监控-成交信息
     * @param tenantCode 租户码
     * @param GoodsMonitorTradeCode 商品异常监控-成交编码
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsMonitorTrade.getGoodsMonitorTradeByCode", name = "根据code获取商品异常监控-成交", paramStr = "tenantCode,GoodsMonitorTradeCode", description = "根据code获取商品异常监控-成交")
    public GoodsMonitorTrade getGoodsMonitorTradeByCode(String tenantCode, String GoodsMonitorTradeCode)throws ApiException;

    /**
     * 根据Code删除商品异常监控-成交
     * @param tenantCode 租户码
     * @param GoodsMonitorTradeCode 商品异常监控-成交编码
     * @exception ApiException
     */
    @ApiMethod(code = "suyang.GoodsMonitorTrade.deleteGoodsMonitorTradeByCode", name = "根据code删除商品异常监控-成交", paramStr = "tenantCode,GoodsMonitorTradeCode", description = "根据code删除商品异常监控-成交")
    public void deleteGoodsMonitorTradeByCode(String tenantCode,String GoodsMonitorTradeCode)throws ApiException;
}
