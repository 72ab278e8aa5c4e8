/*
 * Declares the goods-synchronization operations of the busRsGoods service: saving SPU goods, SKUs,
 * the back-end class tree, front-end goods classes and brands, putting SPUs and SKUs on and off
 * the shelf, saving goods that come from Excel, and checking a SKU. Each method is registered
 * through ApiMethod with a code built as busdata.busRsGoods plus the method name. Each method's
 * paramStr lists its parameter names in declaration order. Every method returns a String. The
 * interface fixes only these signatures, not how a result is produced.
 */
package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

@ApiService(id = "busRsGoods", name = "商品", description = "")
public interface BusRsGoodsService {

    @ApiMethod(code = "busdata.busRsGoods.sendSaveBusGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
    String sendSaveBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

    @ApiMethod(code = "busdata.busRsGoods.sendSaveBusSku", name = "同步商品sku级别", paramStr = "rsSkuDomain", description = "")
    String sendSaveBusSku(RsSkuDomain rsSkuDomain);

    @ApiMethod(code = "busdata.busRsGoods.sendSaveBusClass", name = "同步后台分类", paramStr = "rsClasstreeDomain", description = "")
    String sendSaveBusClass(RsClasstreeDomain rsClasstreeDomain);

    @ApiMethod(code = "busdata.busRsGoods.sendSaveBusGoodsClass", name = "同步前台分类", paramStr = "rsGoodsClassDomain", description = "")
    String sendSaveBusGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);

    @ApiMethod(code = "busdata.busRsGoods.sendSaveBusBrand", name = "同步品牌", paramStr = "rsBrandDomain", description = "")
    String sendSaveBusBrand(RsBrandDomain rsBrandDomain);

    /**
     * This is the only method here that takes plain strings instead of a domain object, so
     * paramStr "sku,tenantCode" must stay in the same order as the two Java parameters.
     */
    @ApiMethod(code = "busdata.busRsGoods.checkSkuByESB", name = "检查商品", paramStr = "sku,tenantCode", description = "")
    String checkSkuByESB(String sku, String tenantCode);

    /**
     * The on-shelf and off-shelf variants reuse the domain types of the matching save methods, so
     * the same SPU or SKU object can be passed to the save, up and down calls alike.
     */
    @ApiMethod(code = "busdata.busRsGoods.sendUpBusGoods", name = "同步商品SPU级别 上架", paramStr = "rsResourceGoodsDomain", description = "")
    String sendUpBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

    @ApiMethod(code = "busdata.busRsGoods.sendUpBusSku", name = "同步商品sku级别 上架", paramStr = "rsSkuDomain", description = "")
    String sendUpBusSku(RsSkuDomain rsSkuDomain);

    @ApiMethod(code = "busdata.busRsGoods.sendDownBusGoods", name = "同步商品SPU级别 下架", paramStr = "rsResourceGoodsDomain", description = "")
    String sendDownBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

    @ApiMethod(code = "busdata.busRsGoods.sendDownBusSku", name = "同步商品sku级别 下架", paramStr = "rsSkuDomain", description = "")
    String sendDownBusSku(RsSkuDomain rsSkuDomain);

    @ApiMethod(code = "busdata.busRsGoods.sendSaveExcelBusGoods", name = "同步Excel商品级别", paramStr = "rsResourceGoodsDomain", description = "")
    String sendSaveExcelBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

}
