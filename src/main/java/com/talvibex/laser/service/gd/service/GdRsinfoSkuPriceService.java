/*
 * Declares the remotely callable contract for rsinfo SKU price records, published as service
 * gdRsinfoSkuPriceService with method codes under the gd.gdRsinfoSkuPrice prefix. Each code
 * repeats its Java method name, including the sinfoSkuPrice spelling. The members follow the same
 * CRUD pattern as the supply-and-demand service: single and batch saves returning a String, and
 * state changes by integer id or by tenantCode plus rsinfoSkuPriceCode that carry new and old
 * dataState and a map. They also include get and delete by id or code, and a map-driven paged
 * query returning a QueryResult. One further method starts a price-change statistics job.
 */
package com.talvibex.laser.service.gd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.domain.GdRsinfoSkuPriceDomain;
import com.talvibex.laser.service.gd.model.GdRsinfoSkuPrice;

import java.util.List;
import java.util.Map;

/**
 * 三方商品信息表
 */
@ApiService(id="gdRsinfoSkuPriceService",name="三方商品信息",description="三方商品信息服务")
public interface GdRsinfoSkuPriceService extends BaseService{
    /**
     * 新增
     */
    @ApiMethod(code = "gd.gdRsinfoSkuPrice.savesinfoSkuPrice", name = "三方商品信息新增", paramStr = "gdRsinfoSkuPriceDomain", description = "三方商品信息新增")
    public String savesinfoSkuPrice(GdRsinfoSkuPriceDomain gdRsinfoSkuPriceDomain) throws ApiException;

    /**
     * 批量新增
     */
    @ApiMethod(code = "gd.gdRsinfoSkuPrice.savesinfoSkuPriceBatch", name = "三方商品信息批量新增", paramStr = "gdRsinfoSkuPriceDomainList", description = "三方商品信息批量新增")
    public String savesinfoSkuPriceBatch(List<GdRsinfoSkuPriceDomain> gdRsinfoSkuPriceDomainList) throws ApiException;

    /**
     * 基于主键更新数据状态
     */
    @ApiMethod(code = "gd.gdRsinfoSkuPrice.updatesinfoSkuPriceState", name = "三方商品信息状态更新ID", paramStr = "rsinfoSkuPriceId,dataState,oldDataState,map", description = "三方商品信息状态更新ID")
    public void updatesinfoSkuPriceState(Integer rsinfoSkuPriceId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 基于code更新数据状态
     */
    @ApiMethod(code = "gd.gdRsinfoSkuPrice.updatesinfoSkuPriceStateByCode", name = "三方商品信息状态更新CODE", paramStr = "tenantCode,rsinfoSkuPriceCode,dataState,oldDataState,map", description = "三方商品信息状态更新CODE")
    public void updatesinfoSkuPriceStateByCode(String tenantCode, String rsinfoSkuPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改
     */
    @ApiMethod(code = "gd.gdRsinfoSkuPrice.updatesinfoSkuPrice", name = "三方商品信息修改", paramStr = "gdRsinfoSkuPriceDomain", description = "三方商品信息修改")
    public void updatesinfoSkuPrice(GdRsinfoSkuPriceDomain gdRsinfoSkuPriceDomain) throws ApiException;

    /**
     * 根据主键ID查询
     */
    @ApiMethod(code = "gd.gdRsinfoSkuPrice.getsinfoSkuPrice", name = "根据ID获取三方商品信息", paramStr = "rsinfoSkuPriceId", description = "根据ID获取三方商品信息")
    public GdRsinfoSkuPrice getsinfoSkuPrice(Integer rsinfoSkuPriceId);

    /**
     * 根据主键ID删除
     */
    @ApiMethod(code = "gd.gdRsinfoSkuPrice.deletesinfoSkuPrice", name = "根据ID删除三方商品信息", paramStr = "rsinfoSkuPriceId", description = "根据ID删除三方商品信息")
    public void deletesinfoSkuPrice(Integer rsinfoSkuPriceId) throws ApiException;

    /**
     * 分页查询
     */
    @ApiMethod(code = "gd.gdRsinfoSkuPrice.querysinfoSkuPricePage", name = "三方商品信息分页查询", paramStr = "map", description = "三方商品信息分页查询")
    public QueryResult<GdRsinfoSkuPrice> querysinfoSkuPricePage(Map<String, Object> map);

    /**
     * 根据rsinfoSkuPriceCode查询
     */
    @ApiMethod(code = "gd.gdRsinfoSkuPrice.getsinfoSkuPriceByCode", name = "根据code获取三方商品信息", paramStr = "tenantCode,rsinfoSkuPriceCode", description = "根据code获取三方商品信息")
    public GdRsinfoSkuPrice getsinfoSkuPriceByCode(String tenantCode, String rsinfoSkuPriceCode) throws ApiException;

    /**
     * 根据rsinfoSkuPriceCode删除
     */
    @ApiMethod(code = "gd.gdRsinfoSkuPrice.deletesinfoSkuPriceByCode", name = "根据code删除三方商品信息", paramStr = "tenantCode,rsinfoSkuPriceCode", description = "根据code删除三方商品信息")
    public void deletesinfoSkuPriceByCode(String tenantCode, String rsinfoSkuPriceCode) throws ApiException;

    /**
     * Runs the price-change statistics task (商品价格变化统计任务) for one tenantCode and channelCode. All
     * three date arguments arrive as Strings, so the signature fixes no format for them; oneDate
     * is passed alongside startDate and endDate as its own value. It returns void and, like
     * getsinfoSkuPrice and querysinfoSkuPricePage, declares no ApiException. Callers therefore get
     * no result value and need no checked-exception handler.
     */
    @ApiMethod(code = "gd.gdRsinfoSkuPrice.staticPriceChangeJob", name = "商品价格变化统计任务", paramStr = "tenantCode,channelCode,startDate,endDate,oneDate", description = "商品价格变化统计任务")
    public void staticPriceChangeJob(String tenantCode, String channelCode, String startDate, String endDate, String oneDate);
}
