/*
 * Declares the goods-sync operations published as the busRsGoods ApiService: goods, SKUs, back-end
 * and front-end categories and brands are each sent under a skshu.busRsGoods code, and
 * checkSkuByESB checks a SKU for a tenant. Every method returns a String, and the interface holds
 * no state or call order.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

/**
 * 商品
 *
 */
@ApiService(id = "busRsGoods", name = "商品", description = "")
public interface BusRsGoodsService {
    /**
     * Syncs goods at SPU level; the sku method below syncs each SKU.
     */
    @ApiMethod(code = "skshu.busRsGoods.sendSaveBusGoods",    name = "同步商品SPU级别",    paramStr = "rsResourceGoodsDomain",    description = "")
    public String sendSaveBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
    
    
    /**
     * Takes RsSkuDomain from the resources package, not from the ext.skshu domain package the
     * goods and class inputs use.
     */
    @ApiMethod(code = "skshu.busRsGoods.sendSaveBusSku",    name = "同步商品sku级别",    paramStr = "rsSkuDomain",    description = "")
    public String sendSaveBusSku(RsSkuDomain rsSkuDomain);
    
    /**
     * Back-end category tree, as distinct from the front-end goods classes below.
     */
    @ApiMethod(code = "skshu.busRsGoods.sendSaveBusClass",    name = "同步后台分类",    paramStr = "rsClasstreeDomain",    description = "")
    public String sendSaveBusClass(RsClasstreeDomain rsClasstreeDomain);
    
    
    /**
     * Syncs front-end goods classes, a separate code and input type from the back-end class tree
     * above.
     */
    @ApiMethod(code = "skshu.busRsGoods.sendSaveBusGoodsClass",    name = "同步前台分类",    paramStr = "rsGoodsClassDomain",    description = "")
    public String sendSaveBusGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);
    
    /**
     * Syncs one brand; like the SKU method, its input comes from the resources package.
     */
    @ApiMethod(code = "skshu.busRsGoods.sendSaveBusBrand",    name = "同步品牌",    paramStr = "rsBrandDomain",    description = "")
    public String sendSaveBusBrand(RsBrandDomain rsBrandDomain);
    /**
     * paramStr names the first parameter sku, while the Java parameter is text; binding follows
     * paramStr.
     */
    @ApiMethod(code = "skshu.busRsGoods.checkSkuByESB",    name = "检查商品",    paramStr = "sku,tenantCode",    description = "")
	public String checkSkuByESB(String text, String tenantCode);
}
