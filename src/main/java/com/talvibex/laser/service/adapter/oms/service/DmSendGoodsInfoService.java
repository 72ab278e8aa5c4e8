/*
 * Declares the ESB-exposed contract for the DM goods integration, with each method bound to an API
 * code through @ApiMethod. paramStr names the request parameters mapped onto the Java arguments;
 * the two stock methods take a JSON payload string plus a tenant code and return a status string.
 */
package com.talvibex.laser.service.adapter.oms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "dmSendGoodsInfoService", name = "东盟商品对接", description = "东盟商品对接")
public interface DmSendGoodsInfoService {


    /**
     * Only this method declares no ApiException, and its paramStr names a single parameter,
     * paramMap.
     */
    @ApiMethod(code = "oms.dm.goodsInfo.saveGoodsInfo", name = "拉取商品信息", paramStr = "paramMap", description = "拉取商品信息")
    void saveGoodsInfo(String tenantCode);

    /**
     * 同步三方库存
     *
     * @param opstoreDomain
     */
    @ApiMethod(code = "oms.dm.sku.sendSaveOpstore", name = "同步三方库存", paramStr = "whOpstoreDomain,tenantCode", description = "同步三方库存")
    String saveOpstoreBatchByOpCode(String opstoreDomain, String tenantCode) throws ApiException;

    /**
     * 库存回传
     *
     * @param opstoreDomain
     */
    @ApiMethod(code = "oms.dm.sku.sendUpdateOpstore", name = "库存回传", paramStr = "whOpstoreDomain,tenantCode", description = "库存回传")
    String UpdateOpstoreBatchByOpCode(String opstoreDomain, String tenantCode) throws ApiException;


}
