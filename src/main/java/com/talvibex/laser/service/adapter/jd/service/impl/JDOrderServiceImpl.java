/*
 * Builds JD business api calls for stock, balance, balance detail and freight. Each call is a form
 * map that goes through one post helper, which adds the token and the base address. Blank required
 * inputs stop a call with an ApiException before any request is sent, and every transport failure
 * is rewrapped the same way. Only the balance detail reshapes JD's reply; the other calls hand
 * back the raw body.
 */
package com.talvibex.laser.service.adapter.jd.service.impl;

import com.talvibex.laser.service.adapter.jd.JdConstants;
import com.talvibex.laser.service.adapter.jd.service.JDOrderService;
import com.talvibex.laser.service.adapter.jd.utils.WebUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * JD接口适配器: the stock, freight, balance and balance detail asks of the JD business api (its address and
 * token from JdConstants), as the contract and resource services call them. The stock, the freight
 * (paymentType 4, online) and the balance answer JD's reply as it comes; the balance detail answers the shape the contract service
 * reads: {"success":"true","ReJson":"{\"total\":n,\"data\":\"[...]\"}"}.
 * No built caller reaches the order, confirm and token codes: they are not built.
 */
public class JDOrderServiceImpl extends BaseServiceImpl implements JDOrderService {

    /**
     * Prefix of every error code and log key raised here, for example
     * omns.JDOrderServiceImpl.getFreight.
     */
    private static final String SYS_CODE = "omns.JDOrderServiceImpl";

    /** the keys of a balance detail ask that JD takes */
    private static final String[] BALANCE_DETAIL_KEYS = {"pageNum", "pageSize", "orderId", "startDate", "endDate"};

    /**
     * Puts the token into the caller's map, so that map is changed in place. It then posts to the
     * base address plus the path with 10 second connect and read timeouts. Any failure is logged
     * and rethrown as an ApiException whose message starts with the path.
     */
    private String post(String url, Map<String, String> paramMap) {
        paramMap.put("token", JdConstants.getToken());
        try {
            return WebUtils.doPost(JdConstants.getUrl() + url, paramMap, 10000, 10000, null);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".post" + url, e);
            throw new ApiException(SYS_CODE + ".post", url + ":" + e.getMessage());
        }
    }

    @Override
    public String getNewStockById(String skuNums, String area, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(skuNums) || StringUtils.isBlank(area)) {
            throw new ApiException(SYS_CODE + ".getNewStockById", "skuNums or area is null");
        }
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("skuNums", skuNums);
        paramMap.put("area", area);
        return post("/api/stock/getNewStockById", paramMap);
    }

    @Override
    public String getBalance(String payType) throws ApiException {
        if (StringUtils.isBlank(payType)) {
            throw new ApiException(SYS_CODE + ".getBalance", "payType is null");
        }
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("payType", payType);
        return post("/api/price/getBalance", paramMap);
    }

    @Override
    public String getBalanceDetail(Map<String, Object> map) throws ApiException {
        Map<String, String> paramMap = new HashMap<String, String>();
        if (null != map) {
            for (String key : BALANCE_DETAIL_KEYS) {
                // Only the five listed keys are copied and null values are dropped; String.valueOf
                // turns a number such as pageNum 2 into "2".
                if (null != map.get(key)) {
                    paramMap.put(key, String.valueOf(map.get(key)));
                }
            }
        }
        String json = post("/api/price/getBalanceDetail", paramMap);
        Map<String, Object> reMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
        Map<String, Object> answer = new HashMap<String, Object>();
        // success must be the JSON boolean true, not the string "true", and result must be an
        // object. Otherwise the answer is success "false" with JD's resultMessage, or with the raw
        // body when it could not be parsed.
        if (null == reMap || !Boolean.TRUE.equals(reMap.get("success")) || !(reMap.get("result") instanceof Map)) {
            answer.put("success", "false");
            answer.put("resultMessage", null == reMap ? json : reMap.get("resultMessage"));
            return JsonUtil.buildNormalBinder().toJson(answer);
        }
        Map<?, ?> result = (Map<?, ?>) reMap.get("result");
        Map<String, Object> reJson = new HashMap<String, Object>();
        reJson.put("total", result.get("total"));
        // data is encoded to a JSON string and then ReJson as a whole is encoded again. So a
        // result of {"total":3,"data":[{...}]} gives ReJson "{\"total\":3,\"data\":\"[{...}]\"}",
        // a string nested twice.
        reJson.put("data", JsonUtil.buildNormalBinder().toJson(result.get("data")));
        answer.put("success", "true");
        answer.put("ReJson", JsonUtil.buildNormalBinder().toJson(reJson));
        return JsonUtil.buildNormalBinder().toJson(answer);
    }

    @Override
    public String getFreight(String sku, String area, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(sku) || StringUtils.isBlank(area)) {
            throw new ApiException(SYS_CODE + ".getFreight", "sku or area is null");
        }
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sku", sku);
        // the area as the stock ask takes it (province_city_county_town): JD's freight takes its levels one by one
        String[] levels = (area + "_0_0_0").split("_");
        paramMap.put("province", levels[0]);
        paramMap.put("city", levels[1]);
        paramMap.put("county", levels[2]);
        paramMap.put("town", levels[3]);
        paramMap.put("paymentType", "4");
        return post("/api/freight/getFreight", paramMap);
    }

    /**
     * Always throws, so callers get an error code instead of an order.
     */
    @Override
    public String submitOrder() throws ApiException {
        throw new ApiException(SYS_CODE + ".submitOrder", "not built");
    }

    @Override
    public String confirmOrder(String jdOrderId) throws ApiException {
        throw new ApiException(SYS_CODE + ".confirmOrder", "not built");
    }

    @Override
    public String refreshToken() throws ApiException {
        throw new ApiException(SYS_CODE + ".refreshToken", "not built");
    }
}
