/*
 * Answers the product-sync call by loading every product through the mapper and wrapping the list
 * in the signed envelope built by JsonUtil.apiResponse. The incoming json argument is not read. An
 * empty list gives NO_DATA_ERROR, a non-empty list gives SUCCESS, and any exception gives an ERROR
 * envelope whose data is an empty string.
 */
package com.talvibex.laser.service.ext.channel.unv.dims.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.dims.dao.ProductInfoMapper;
import com.talvibex.laser.service.ext.channel.unv.dims.enums.ApiResponseCodeEnum;
import com.talvibex.laser.service.ext.channel.unv.dims.model.ProductInfo;
import com.talvibex.laser.service.ext.channel.unv.dims.service.ProductInfoService;
import com.talvibex.laser.service.ext.channel.unv.dims.utils.JsonUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @category 产品
 */
@Service
public class ProductInfoServiceImpl extends BaseServiceImpl implements ProductInfoService {

    /**
     * Prefix for log keys; each log call appends the method name to it.
     */
    private static final String SYS_CODE = "service.ext.channel.unv.dims.service.impl.ProductInfoServiceImpl";

    @Autowired
    ProductInfoMapper productInfoMapper;

    @Override
    public String getAllProductInfoToApp(String json) {
        String result = "";
        try {
            List<ProductInfo> productInfoList = productInfoMapper.getAllProductInfoToApp();
            // A null list would throw here and be reported through the catch block as ERROR.
            if (productInfoList.size() == 0) {
                logger.info(SYS_CODE + ".getAllProductInfoToApp", "没有数据");
                result = JsonUtil.apiResponse(productInfoList, ApiResponseCodeEnum.NO_DATA_ERROR);
            } else {
                result =JsonUtil.apiResponse(productInfoList, ApiResponseCodeEnum.SUCCESS);
            }
        } catch (Exception e) {
            // The failure is logged and printed, and the caller still gets an envelope string
            // rather than an exception.
            e.printStackTrace();
            logger.info(SYS_CODE + ".getAllProductInfoToApp", "业务逻辑错误");
            result = JsonUtil.apiResponse("", ApiResponseCodeEnum.ERROR);
        }
        return result;
    }
}
