package com.talvibex.laser.service.ext.channel.unv.dims.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * @category 产品
 */
@ApiService(id = "productInfoService", name = "产品同步", description = "产品同步")
public interface ProductInfoService {

    /**
     * @category 1.获取所有产品信息
     */
    @ApiMethod(code = "unvdims.ProductInfoService.getAllProductInfoToApp", name = "产品同步", paramStr = "json", description = "产品同步")
    public String getAllProductInfoToApp(String json);
}
