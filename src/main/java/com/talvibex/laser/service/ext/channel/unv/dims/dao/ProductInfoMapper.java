package com.talvibex.laser.service.ext.channel.unv.dims.dao;

import com.talvibex.laser.service.ext.channel.unv.dims.model.ProductInfo;

import java.util.List;

/**
 * 产品
 */
public interface ProductInfoMapper {

    /**
     * 获取需要推送的产品信息
     */
    public List<ProductInfo> getAllProductInfoToApp();


}
