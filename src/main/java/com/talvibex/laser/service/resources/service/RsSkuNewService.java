package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;

import java.util.List;
import java.util.Map;

/**
 * SKU 服务类
 *
 */
@ApiService(id = "rsSkuNewService", name = "SKU", description = "SKU服务")
public interface RsSkuNewService extends BaseService {
    /**
     * SKU新增
     * @param rsSkuList
     */
    @ApiMethod(code = "rs.skuNew.saveSkuBatch", name = "SKU新增", paramStr = "rsSkuList", description = "")
    public void saveSkuBatch(List<RsSkuDomain> rsSkuList) throws  ApiException ;

    /***
     * SKU修改
     * @param rsSkuList
     * @param rsResourceGoods
     */
    @ApiMethod(code = "rs.skuNew.updateSkuList", name = "SKU修改", paramStr = "rsSkuList,rsResourceGoods", description = "")
    public  void updateSkuList(List<RsSkuDomain> rsSkuList, RsResourceGoods rsResourceGoods)  throws  ApiException ;

    /**
     * SKU分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "rs.skuNew.querySkuPage", name = "SKU分页查询", paramStr = "map", description = "SKU分页查询")
    public  QueryResult<RsSkuDomain> querySkuPage(Map<String, Object> map);
    /**
     * 删除SKU
     * @param goodsCode 商品编码
     * @param tenantCode 租户编码
     * @param  skuCodeMap 修改的sku
     */
    @ApiMethod(code = "rs.skuNew.deleteSkuByGoodsCode", name = "删除SKU", paramStr = "goodsCode,tenantCode,skuCodeMap", description = "")
    void deleteSkuByGoodsCode(String goodsCode, String tenantCode, Map<String, String> skuCodeMap);
}
