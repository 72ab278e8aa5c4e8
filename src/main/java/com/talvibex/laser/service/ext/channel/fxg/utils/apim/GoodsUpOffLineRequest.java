/*
 * Request to put a product online or offline. It carries only the product id and is typed to
 * GoodsUpOffLineResponse. getTextParams builds a new map from the properties through BeanUtils. A
 * copy failure prints the stack trace and returns what the map holds so far.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品上下线接口
 *
 */
public class GoodsUpOffLineRequest extends SupperRequest<GoodsUpOffLineResponse> {
    /**
     * The single input. As an Integer, it stays null when never set.
     */
    private Integer product_id;

    public Integer getProduct_id() {
        return product_id;
    }

    public void setProduct_id(Integer product_id) {
        this.product_id = product_id;
    }

    @Override
    public Map<String, Object> getTextParams() {
        Map<String, Object> map = new HashMap<>();
        try {
            BeanUtils.copyAllPropertysNotNull(map, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    @Override
    public Class<GoodsUpOffLineResponse> getResponseClass() {
        return GoodsUpOffLineResponse.class;
    }

    public void check() throws ApiException {

    }
}
