package com.talvibex.laser.service.ext.channel.unv.dims.dao;

import com.talvibex.laser.service.ext.channel.unv.dims.model.ProductParamsInfo;

import java.util.List;

/**
 * 产品
 */
public interface ProductParamsInfoMapper {

    /**
     * 获取需要推送的产品参数
     */
    public List<ProductParamsInfo> getProductParamsInfoByCode(String productCode);
}
