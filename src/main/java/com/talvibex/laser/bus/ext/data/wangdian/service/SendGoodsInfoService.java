package com.talvibex.laser.bus.ext.data.wangdian.service;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.Map;

/**
 * @功能 最终调用第三云平台接口获取商品信息
 */
@ApiService(id = "sendGoodsInfoService", name = "旺店铺商品对接", description = "旺店铺商品对接")
public interface SendGoodsInfoService {

    /**
     * 拉取商品信息（添加）
     *
     * @param tenantCode
     */
    @ApiMethod(code = "wd.goodsInfo.saveGoodsInfo", name = "拉取商品信息", paramStr = "tenantCode", description = "拉取商品信息")
    public void saveGoodsInfo(String tenantCode);

    /**
     * @功能 平台同步商品信息
     */
    @ApiMethod(code = "wd.goodsInfo.saveSynchronizationGoodsInfo", name = "平台同步商品信息", paramStr = "rsResourceGoodsDomain", description = "平台同步商品信息")
    public String saveSynchronizationGoodsInfo(RsResourceGoodsDomain rsResourceGoodsDomain);

    /**
     * @功能 同步三方库存
     */
    @ApiMethod(code = "wd.dm.sku.sendSaveOpstore", name = "同步三方库存", paramStr = "tenantCode,time", description = "同步三方库存")
    public String saveOpstoreBatchByOpCode(String tenantCode,String time) throws ApiException;

    /**
     * @功能 三方库存查询
     */
    @ApiMethod(code = "wd.dm.sku.queryStockNum", name = "查询库存", paramStr = "map,tenantCode", description = "查询库存")
    public String queryStockNum(Map<String, String> map, String tenantCode) throws ApiException;

    /**
     * @功能 商品信息查询
     */
    @ApiMethod(code = "wd.dm.sku.queryGoods", name = "查询商品", paramStr = "map,tenantCode", description = "查询商品")
    public String queryGoods(Map<String, String> map,String tenantCode) throws ApiException;

    /**
     * @功能 三方仓库库存回传
     */
    @ApiMethod(code = "wd.sku.sendUpdateOpstore", name = "库存回传", paramStr = "whOpstoreDomain,tenantCode", description = "库存回传")
    public String UpdateOpstoreBatchByOpCode(String whOpstoreDomain,String tenantCode) throws ApiException;

    /**
     * @功能 三方仓库同步库存
     */
    @ApiMethod(code = "wd.dm.sku.sendStoreChange", name = "查询库存同步", paramStr = "tenantCode,time", description = "查询库存同步")
    public String sendStoreChange(String tenantCode, String time) throws ApiException;


}
