/*
 * Declares the stock operations. Four of them take a String named data and return the pms.model
 * HtmlJsonReBean, and sendOrUpdateChannelGoods takes an RsGoodsSynReDomain, returns void and
 * declares no exception.
 */
package com.talvibex.laser.service.yankon.sap.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.resources.domain.RsGoodsSynReDomain;
import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;

/**
 * 库存
 *
 */
@ApiService(id = "yankonWarehouseService", name = "库存", description = "库存")
public interface YankonWarehouseService {

    /**
     * The method name timingStock differs from its code, yankon.sap.stock, so searching by code
     * and by Java name give different results.
     */
    @ApiMethod(code = "yankon.sap.stock", name = "定时库存返回", paramStr = "data", description = "定时库存返回")
    HtmlJsonReBean timingStock(String data) throws Exception;

    @ApiMethod(code = "yankon.sap.stockRelease", name = "领料库存释放返回", paramStr = "data", description = "领料库存释放返回")
    HtmlJsonReBean stockRelease(String data) throws Exception;

    @ApiMethod(code = "yankon.sap.stockMatnrSync", name = "实时库存同步", paramStr = "data", description = "实时库存同步")
    HtmlJsonReBean stockMatnrSync(String data) throws Exception;

    /**
     * Its name label marks it as a timing test beside stockMatnrSync, with the same String-in,
     * HtmlJsonReBean-out signature.
     */
    @ApiMethod(code = "yankon.sap.stockMatnrSyncToStr", name = "测试返回时间", paramStr = "data", description = "测试返回时间")
    HtmlJsonReBean stockMatnrSyncToStr(String data) throws Exception;

    @ApiMethod(code = "yankon.sap.sendOrUpdateChannelGoods", name = "商品同步后续处理", paramStr = "rsGoodsSynReDomain", description = "商品同步后续处理")
    void sendOrUpdateChannelGoods(RsGoodsSynReDomain rsGoodsSynReDomain);
}
