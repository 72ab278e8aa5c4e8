/*
 * Request to change the merchant code of one SKU, typed to GoodsCodeEditResponse. getTextParams
 * turns the request's properties into a new map through BeanUtils.copyAllPropertysNotNull.
 * getResponseClass names the class the reply is built into.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 分销管理-修改商品商家编码
 *
 */
public class GoodsCodeEditRequest extends SupperRequest<GoodsCodeEditResponse> {
    private String code;
    /**
     * The SKU id is an Integer, so ids above 2,147,483,647 cannot be set.
     */
    private Integer sku_id;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getSku_id() {
        return sku_id;
    }

    public void setSku_id(Integer sku_id) {
        this.sku_id = sku_id;
    }

    @Override
    public Map<String, Object> getTextParams() {
        // A fresh map on each call. If copying throws, the stack trace is printed and the map
        // filled so far is still returned.
        Map<String, Object> map = new HashMap<>();
        try {
            BeanUtils.copyAllPropertysNotNull(map, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    @Override
    public Class<GoodsCodeEditResponse> getResponseClass() {
        return GoodsCodeEditResponse.class;
    }

    public void check() throws ApiException {

    }
}
