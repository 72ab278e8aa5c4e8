/*
 * Request to change a price, typed to GoodsPriceEditResponse. It carries the price, a code, and
 * four ids for the SKU and product, along with their out-side counterparts. getTextParams turns
 * these properties into a new map through BeanUtils.copyAllPropertysNotNull. If copying throws,
 * the stack trace is printed and the map is returned anyway. getResponseClass tells the caller
 * which response type to build from the reply.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改价格
 *
 */
public class GoodsPriceEditRequest extends SupperRequest<GoodsPriceEditResponse> {
    /**
     * Held as an Integer, so the price cannot carry a fractional part.
     */
    private Integer price;
    private String code;
    /**
     * All four ids are Integers, so values above 2,147,483,647 cannot be set. Ids that are never
     * set stay null.
     */
    private Integer sku_id;
    private Integer out_sku_id;
    private Integer product_id;
    private Integer out_product_id;

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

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

    public Integer getOut_sku_id() {
        return out_sku_id;
    }

    public void setOut_sku_id(Integer out_sku_id) {
        this.out_sku_id = out_sku_id;
    }

    public Integer getProduct_id() {
        return product_id;
    }

    public void setProduct_id(Integer product_id) {
        this.product_id = product_id;
    }

    public Integer getOut_product_id() {
        return out_product_id;
    }

    public void setOut_product_id(Integer out_product_id) {
        this.out_product_id = out_product_id;
    }

    @Override
    public Map<String, Object> getTextParams() {
        // A fresh map is built on each call, so changes made to one returned map do not reach the
        // next.
        Map<String, Object> map = new HashMap<>();
        try {
            BeanUtils.copyAllPropertysNotNull(map, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    @Override
    public Class<GoodsPriceEditResponse> getResponseClass() {
        return GoodsPriceEditResponse.class;
    }

    public void check() throws ApiException {

    }
}
