/*
 * Declares four service-bus operations on goods and stock: pulling goods information, syncing
 * third-party stock, sending stock back, and checking stock for an order. Each @ApiMethod code
 * names one method, and paramStr lists that method's parameter names in declaration order.
 */
package com.talvibex.laser.service.adapter.oms.service;

import com.talvibex.laser.service.adapter.oms.domain.OcContractDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "dmGoodsInfoService", name = "东盟商品对接", description = "东盟商品对接")
public interface DmGoodsInfoService {

    /**
     * paramMap arrives as one String and the method returns nothing and declares no ApiException,
     * so callers get no result back.
     */
    @ApiMethod(code = "oms.dm.goodsInfo.saveGoodsInfo", name = "拉取商品信息", paramStr = "paramMap", description = "拉取商品信息")
    public void saveGoodsInfo(String paramMap);

    /**
     * Both stock calls take the stock record as a serialized String followed by the tenant code,
     * in the order paramStr gives.
     */
    @ApiMethod(code = "oms.dm.sku.sendSaveOpstore", name = "同步三方库存", paramStr = "whOpstoreDomain,tenantCode", description = "同步三方库存")
    public String saveOpstoreBatchByOpCode(String whOpstoreDomain,String tenantCode) throws ApiException;

    @ApiMethod(code = "oms.dm.sku.sendUpdateStock", name = "库存回传", paramStr = "whOpstoreDomain,tenantCode", description = "库存回传")
    public String updateOpstoreBatchByOpCodeStock(String whOpstoreDomain,String tenantCode) throws ApiException;

    /**
     * The stock check works on a whole order object rather than a stock string, and returns its
     * verdict as a String.
     */
    @ApiMethod(code = "oms.dm.sku.stockQuery", name = "库存校验", paramStr = "ocContractDomain", description = "库存校验")
    public String stockQuery(OcContractDomain ocContractDomain) throws ApiException;


}
