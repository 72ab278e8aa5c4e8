/*
 * ESB service interface wdpSendGoodsInfoService for goods integration. It covers pulling goods
 * info for a tenant, syncing a goods record sent by the platform, syncing third-party stock for a
 * tenant, and passing stock back. Three of the four methods take a tenant code, while the goods
 * sync takes an RsResourceGoodsDomain.
 */
package com.talvibex.laser.service.wdp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;

/**
 * paramStr lists parameter names in declaration order, comma-separated when there are two, as in
 * whOpstoreDomain,tenantCode. The stock return receives its stock data as a String rather than a
 * domain object, and saveGoodsInfo is the only method returning void.
 */
@ApiService(id="wdpSendGoodsInfoService",name="旺店铺商品对接",description = "旺店铺商品对接")
public interface SendGoodsInfoService {
    /**
     * 拉取商品信息
     * @param tenantCode
     */
    @ApiMethod(code="wdp.goodsInfo.saveGoodsInfo",name="拉取商品信息",paramStr="tenantCode",description="拉取商品信息")
    void saveGoodsInfo(String tenantCode);

    /**
     * 平台同步商品信息
     * @param rsResourceGoodsDomain
     * @return
     */
    @ApiMethod(code="wdp.goodsInfo.saveSynchronizationGoodsInfo",name="平台同步商品信息",paramStr="rsResourceGoodsDomain",description="平台同步商品信息")
    String saveSynchronizationGoodsInfo(RsResourceGoodsDomain rsResourceGoodsDomain);

    /**
     * 同步三方库存
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="wdp.dm.sku.sendSaveOpstore",name="同步三方库存",paramStr="tenantCode",description="同步三方库存")
    String saveOpstoreBatchByOpCode(String tenantCode) throws ApiException;



    /**
     * 库存回传
     * @param whOpstoreDomain
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="wdp.sku.sendUpdateOpstore",name="库存回传",paramStr="whOpstoreDomain,tenantCode",description="库存回传")
    String UpdateOpstoreBatchByOpCode(String whOpstoreDomain,String tenantCode)throws ApiException ;

}
