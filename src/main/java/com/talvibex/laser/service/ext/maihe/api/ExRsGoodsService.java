/*
 * Declares the goods-sync operations the ESB exposes under service id exRsGoods. They push SPUs,
 * SKUs, back-end classes, front-end classes and brands. They shelve, unshelve and delete SPUs and
 * SKUs, and they query brands, classes and goods by outer code within a tenant. A few more cover
 * batch loading, tokens, messages, SAP pushes and price approval. The interface holds no state,
 * and each method stands as its own call. Most methods answer with a String. sendSapSaveGoods,
 * sendSapSaveExGoods and sendExaminePrice answer with the maihe HtmlJsonReBean, whose sysRecode
 * carries the return code. The four query methods return domain objects and are the only ones that
 * declare ApiException.
 */
package com.talvibex.laser.service.ext.maihe.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.maihe.domain.HtmlJsonReBean;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.maihe.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.maihe.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

import java.util.Map;

/**
 * Display names are not unique here: sendSaveExGoods and sendUpdateExGoods share one, and
 * queryExBrand reuses the brand-sync name, so only the mh.exRsGoods. code tells the calls apart.
 * Every paramStr in this interface lists the Java parameter names in declaration order.
 * loadSyncGoods takes pageNum and pageSize as primitive ints, so they cannot arrive as null,
 * unlike the boxed paging of the order queries. The HtmlJsonReBean imported here is the maihe
 * subclass, not the exdate one the order service returns.
 */
@ApiService(id="exRsGoods",name="商品",description = "")
public interface ExRsGoodsService {


    /***
     * 创建新商品,将商品同步至商城.
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.sendSaveExGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
    String sendSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

    /***
     * 更新商品，将新修改的商品同步到商城
     * 明细、规则、属性、配置、SKU、附件、描述、封面
     *
     * @param rsResourceGoodsDomain
     * @return
     */

    @ApiMethod(code = "mh.exRsGoods.sendUpdateExGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
    String sendUpdateExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

    /***
     * 创建新sku，将sku同步至商城
     *
     * @param rsSkuDomain
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.sendSaveExSku", name = "同步商品sku级别", paramStr = "rsSkuDomain", description = "")
    String sendSaveExSku(RsSkuDomain rsSkuDomain);


    /***
     * 创建后台品类，将后台品类同步至商城
     * @param rsClasstreeDomain
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.sendSaveExClass", name = "同步后台分类", paramStr = "rsClasstreeDomain", description = "")
    String sendSaveExClass(RsClasstreeDomain rsClasstreeDomain);


    /***
     * 创建前台品类，将前台品类同步至商城
     *
     * @param rsGoodsClassDomain
     * @return
     */

    @ApiMethod(code = "mh.exRsGoods.sendSaveExGoodsClass", name = "同步前台分类", paramStr = "rsGoodsClassDomain", description = "")
    String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);

    /***
     * 创建品牌
     *
     * @param rsBrandDomain
     * @return
     */

    @ApiMethod(code = "mh.exRsGoods.sendSaveExBrand", name = "同步品牌", paramStr = "rsBrandDomain", description = "")
    String sendSaveExBrand(RsBrandDomain rsBrandDomain);

    /***
     * 根据商品品牌eocode 查询商品品牌信息
     *
     * @param brandEocode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.queryExBrand", name = "同步品牌", paramStr = "brandEocode,tenantCode", description = "")
    RsBrandDomain queryExBrand(String brandEocode, String tenantCode)
            throws ApiException;

    /***
     * 根据商品后台品类eocode 查询商品后台品类
     *
     * @param classtreeEocode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.queryExClass", name = "查询后台分类", paramStr = "classtreeEocode,tenantCode", description = "查询后台分类")
    RsClasstreeDomain queryExClass(String classtreeEocode, String tenantCode)
            throws ApiException;


    /***
     * 根据商品前台品类eocode 查询商品前台品类
     *
     * @param goodsClassEocode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.queryExGoodsClass", name = "查询前台分类", paramStr = "goodsClassEocode,tenantCode", description = "")
    RsGoodsClassDomain queryExGoodsClass(String goodsClassEocode, String tenantCode)
            throws ApiException;


    /***
     * 查询商品信息
     * @param goodsNo
     * @param goodsClass
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.queryResourceGoods", name = "查询商品", paramStr = "goodsNo,goodsClass,tenantCode", description = "根据商品编号查询商品信息")
    RsResourceGoodsReDomain queryResourceGoods(String goodsNo, String goodsClass, String tenantCode)
            throws ApiException;

    /***
     * 上级SPU上架
     *
     * @param rsResourceGoodsDomain
     * @return
     */

    @ApiMethod(code = "mh.exRsGoods.sendUpExGoods", name = "同步商品SPU级别 上架", paramStr = "rsResourceGoodsDomain", description = "")
    String sendUpExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);


    /***
     * 上级SKU上架
     * @param rsSkuDomain
     * @return
     */

    @ApiMethod(code = "mh.exRsGoods.sendUpExSku", name = "同步商品sku级别上架", paramStr = "rsSkuDomain", description = "")
    String sendUpExSku(RsSkuDomain rsSkuDomain);

    /***
     * 上级SPU下架
     * @param rsResourceGoodsDomain
     * @return
     */


    @ApiMethod(code = "mh.exRsGoods.sendDownExGoods", name = "同步商品SPU级别 下架", paramStr = "rsResourceGoodsDomain", description = "")
    String sendDownExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

    /***
     * 上级SKU下架
     *
     * @param rsSkuDomain
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.sendDownExSku", name = "同步商品sku级别  下架", paramStr = "rsSkuDomain", description = "")
    String sendDownExSku(RsSkuDomain rsSkuDomain);


    /***
     * 上级SPU删除
     * @param rsResourceGoodsDomain
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.sendDelExGoods", name = "同步商品SPU级别 删除", paramStr = "rsResourceGoodsDomain", description = "")
    String sendDelExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);


    /****
     * 上级SKU删除
     *
     * @param rsSkuDomain
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.sendDelExSku", name = "同步商品sku级别  删除", paramStr = "rsSkuDomain", description = "")
    String sendDelExSku(RsSkuDomain rsSkuDomain);

    /****
     * 同步微盟商品
     * @param tenantCode
     * @param pageNum
     * @param pageSize
     * @param vid
     * @param map
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.loadSyncGoods", name = "同步微盟商品", paramStr = "tenantCode,pageNum,pageSize,vid,map", description = "")
    String loadSyncGoods(String tenantCode, int pageNum, int pageSize, String vid, Map<String, Object> map);


    /****
     * 同步token
     *
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.sendUpdateToken", name = "同步token", paramStr = "tenantCode", description = "")
    String sendUpdateToken(String tenantCode);


    /***
     * 消息同步
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.sendMess", name = "消息同步", paramStr = "map", description = "")
    String sendMess(Map<String, Object> map);


    /***
     * 批量同步
     * @param data
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.sendSapSaveGoods", name = "sap批量同步", paramStr = "data", description = "")
    HtmlJsonReBean sendSapSaveGoods(String data);


    /***
     * 同步SAP 商品SPU级别
     *
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.sendSapSaveExGoods", name = "同步sap商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
    HtmlJsonReBean sendSapSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

    /***
     * 渠道价格提交OA审批
     *
     * @param mpMpricelist
     * @param operate
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.sendOASaveChannelGoodsPriceList", name = "渠道价格提交OA审批", paramStr = "mpMpricelist,operate", description = "")
    String sendOASaveChannelGoodsPriceList(String mpMpricelist, String operate);

    /***
     * 价格审批结果
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "mh.exRsGoods.sendExaminePrice", name = "价格审批结果", paramStr = "map", description = "")
    HtmlJsonReBean sendExaminePrice(Map<String, Object> map);
}
