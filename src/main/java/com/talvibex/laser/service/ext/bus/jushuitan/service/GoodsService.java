package com.talvibex.laser.service.ext.bus.jushuitan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.contract.domain.RsSkuReDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.response.ShopGoodsQueryResponseDatas;

import java.util.List;

/**
 *
 * 类功能 商品对接
 */
@ApiService(id = "goodsService", name = "商品对接", description = "")
public interface GoodsService {


    
    /**
     * 上传商品
     *
     * @param makins   商品列表
     * @throws ApiException
     */
    @ApiMethod(code = "jst.goods.upLoadGoods", name = "上传商品", paramStr = "skuList", description = "")
	public String upLoadGoods(List<RsSkuReDomain> makins) throws ApiException;



    /**
     * 上传店铺商品
     * @param makins   商品列表
     * @throws ApiException
     */
    @ApiMethod(code = "jst.goods.upLoadShopGoods", name = "上传店铺商品", paramStr = "skuList", description = "")
	public String upLoadShopGoods(List<RsSkuReDomain> makins) throws ApiException;


    /**
     * 查询店铺商品(根据skuNo)
     * @param shopId   店铺ID
     * @param skuNo    商品编号
     * @param tenantCode   租户代码
     * @throws ApiException
     */
    @ApiMethod(code = "jst.goods.queryShopGoods", name = "查询店铺商品(根据skuNo)", paramStr = "shopId,skuNo,tenantCode", description = "")
    public List<ShopGoodsQueryResponseDatas> queryShopGoods(Integer shopId,String skuNo,String tenantCode) throws ApiException;


    /**
     * 库存查询
     * @param skuId   商品ID
     * @param startDate   开始时间
     * @param endDate   结束时间
     * @param page   页码
     * @param pageSize   每页数量
     * @throws ApiException
     */
    @ApiMethod(code = "jst.goods.queryInventory", name = "查询库存", paramStr = "ids,startTime,endTime,page,size", description = "")
    public String queryInventory(String skuId, String startDate, String endDate, Integer page, Integer pageSize) throws ApiException;

}
