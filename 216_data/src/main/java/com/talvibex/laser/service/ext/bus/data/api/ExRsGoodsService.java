/*
 * Declares the goods-resource operations published on the service bus. @ApiService registers the
 * interface under id exRsGoods, and each @ApiMethod binds one method to a code of the form
 * busdata.exRsGoods.<methodName>. The send methods each take a single domain object or map and
 * return a String. The four query methods take lookup codes plus a tenantCode and are the only
 * ones that declare ApiException. Each annotation's paramStr lists the argument names in the same
 * order as the Java parameters, so renaming or reordering a parameter means updating that string
 * too.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

import java.util.Map;

@ApiService(id = "exRsGoods", name = "商品", description = "")
public interface ExRsGoodsService {


    /**
     * This save method and the update method below carry the same display name, so only their
     * codes tell them apart in the bus registry.
     */
    @ApiMethod(code = "busdata.exRsGoods.sendSaveExGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
    public String sendSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

    @ApiMethod(code = "busdata.exRsGoods.sendUpdateExGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
    public String sendUpdateExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

    @ApiMethod(code = "busdata.exRsGoods.sendSaveExSku", name = "同步商品sku级别", paramStr = "rsSkuDomain", description = "")
    public String sendSaveExSku(RsSkuDomain rsSkuDomain);

    @ApiMethod(code = "busdata.exRsGoods.sendSaveExClass", name = "同步后台分类", paramStr = "rsClasstreeDomain", description = "")
    public String sendSaveExClass(RsClasstreeDomain rsClasstreeDomain);

    @ApiMethod(code = "busdata.exRsGoods.sendSaveExGoodsClass", name = "同步前台分类", paramStr = "rsGoodsClassDomain", description = "")
    public String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);

    @ApiMethod(code = "busdata.exRsGoods.sendSaveExBrand", name = "同步品牌", paramStr = "rsBrandDomain", description = "")
    public String sendSaveExBrand(RsBrandDomain rsBrandDomain);

    /**
     * This query has the same display name as sendSaveExBrand, so its code ending in queryExBrand
     * is what tells the two apart.
     */
    @ApiMethod(code = "busdata.exRsGoods.queryExBrand", name = "同步品牌", paramStr = "brandEocode,tenantCode", description = "")
    public RsBrandDomain queryExBrand(String brandEocode, String tenantCode) throws ApiException;

    @ApiMethod(code = "busdata.exRsGoods.queryExClass", name = "查询后台分类", paramStr = "classtreeEocode,tenantCode", description = "查询后台分类")
    public RsClasstreeDomain queryExClass(String classtreeEocode, String tenantCode) throws ApiException;

    @ApiMethod(code = "busdata.exRsGoods.queryExGoodsClass", name = "查询前台分类", paramStr = "goodsClassEocode,tenantCode", description = "")
    public RsGoodsClassDomain queryExGoodsClass(String goodsClassEocode, String tenantCode) throws ApiException;

    /**
     * paramStr names three arguments in the order goodsNo, goodsClass, tenantCode. The result type
     * is RsResourceGoodsReDomain rather than the RsResourceGoodsDomain that the send methods
     * accept.
     */
    @ApiMethod(code = "busdata.exRsGoods.queryResourceGoods", name = "查询商品", paramStr = "goodsNo,goodsClass,tenantCode", description = "根据商品编号查询商品信息")
    public RsResourceGoodsReDomain queryResourceGoods(String goodsNo, String goodsClass, String tenantCode) throws ApiException;

    /**
     * The up, down and delete methods that follow come in SPU/SKU pairs. Like the save pair above,
     * the first of each pair takes RsResourceGoodsDomain and the second takes RsSkuDomain.
     */
    @ApiMethod(code = "busdata.exRsGoods.sendUpExGoods", name = "同步商品SPU级别 上架", paramStr = "rsResourceGoodsDomain", description = "")
    public String sendUpExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

    @ApiMethod(code = "busdata.exRsGoods.sendUpExSku", name = "同步商品sku级别上架", paramStr = "rsSkuDomain", description = "")
    public String sendUpExSku(RsSkuDomain rsSkuDomain);

    @ApiMethod(code = "busdata.exRsGoods.sendDownExGoods", name = "同步商品SPU级别 下架", paramStr = "rsResourceGoodsDomain", description = "")
    public String sendDownExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

    @ApiMethod(code = "busdata.exRsGoods.sendDownExSku", name = "同步商品sku级别  下架", paramStr = "rsSkuDomain", description = "")
    public String sendDownExSku(RsSkuDomain rsSkuDomain);

    @ApiMethod(code = "busdata.exRsGoods.sendDelExGoods", name = "同步商品SPU级别 删除", paramStr = "rsResourceGoodsDomain", description = "")
    public String sendDelExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

    @ApiMethod(code = "busdata.exRsGoods.sendDelExSku", name = "同步商品sku级别  删除", paramStr = "rsSkuDomain", description = "")
    public String sendDelExSku(RsSkuDomain rsSkuDomain);

    /**
     * Unlike the other send methods, this one takes a loose map, exposed under the parameter name
     * resStream.
     */
    @ApiMethod(code = "busdata.exRsGoods.sendSaveExSendgoods", name = "用户发货单新增", paramStr = "resStream", description = "")
    public String sendSaveExSendgoods(Map<String, Object> resStream);
}
