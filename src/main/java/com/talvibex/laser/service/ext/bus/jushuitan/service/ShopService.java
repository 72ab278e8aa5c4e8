package com.talvibex.laser.service.ext.bus.jushuitan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.jushuitan.response.ShopQueryResponseDatas;

import java.util.List;

/**
 *
 * 类功能 店铺对接
 *
 */
@ApiService(id = "shopService", name = "店铺对接", description = "")
public interface ShopService {


    
    /**
     * 查询店铺
     *
     * @param page   页码
     * @param pageSize    每页显示数量
     * @param ids   店铺ID列表
     * @param tenantCode   租户代码
     */
    @ApiMethod(code = "jst.shop.queryShopPage", name = "查询店铺", paramStr = "page,size,ids,tenantCode", description = "查询店铺")
    List<ShopQueryResponseDatas> queryShopPage(Integer page, Integer pageSize, List<Integer> ids, String tenantCode);

}
