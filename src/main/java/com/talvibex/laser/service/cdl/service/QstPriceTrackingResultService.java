/*
 * Declares two ESB operations for JD red-price tracking results under cdl.qstPriceTrackingResult
 * codes. One returns the row count and one updates goods JD prices; neither takes parameters or
 * declares a checked exception.
 */
package com.talvibex.laser.service.cdl.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 *
 * @Description：商品京东红价
 */
@ApiService(id = "qstPriceTrackingResultService", name = "商品京东红价", description = "商品京东红价服务")
public interface QstPriceTrackingResultService extends BaseService {


    @ApiMethod(code = "cdl.qstPriceTrackingResult.countResult", name = "商品京东红价总条数", paramStr = "", description = "商品京东红价总条数")
    int countResult();


    @ApiMethod(code = "cdl.qstPriceTrackingResult.updatePgGoodsJDPrice", name = "更新商品京东价", paramStr = "", description = "更新商品京东价")
    void updatePgGoodsJDPrice();
}
