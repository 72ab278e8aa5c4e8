/*
 * Declares three operations exposed through the ESB annotations. The first is a stock pull keyed
 * by tenant code that returns nothing. The other two push a contract or a refund domain object and
 * return a String. Each method's code attribute is its external identifier, paramStr repeats the
 * method's parameter name, and every method may throw ApiException.
 */
package com.talvibex.laser.service.adapter.fuxin.service;

import com.talvibex.laser.service.warehouse.domain.OcContractDomain;
import com.talvibex.laser.service.warehouse.domain.OcRefundReDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id="fuXinService",name="云杉接口",description="")
public interface FuXinService extends BaseService {

    @ApiMethod(code = "fx.fuxin.queryWarehouseGoodsStock", name = "拉取库存", paramStr = "tenantCode", description = "定时同步获取云杉的库存文本")
    public void queryWarehouseGoodsStock(String tenantCode) throws ApiException;

    @ApiMethod(code = "fx.fuxin.sendContractToPos", name = "同步订单", paramStr = "ocContractDomain", description = "推送订单")
    String sendContractToPos(OcContractDomain ocContractDomain) throws ApiException;

    @ApiMethod(code = "fx.fuxin.sendRefundToPos", name = "同步退单", paramStr = "ocRefundReDomain", description = "推送退单")
    String sendRefundToPos(OcRefundReDomain ocRefundReDomain) throws ApiException;
}
