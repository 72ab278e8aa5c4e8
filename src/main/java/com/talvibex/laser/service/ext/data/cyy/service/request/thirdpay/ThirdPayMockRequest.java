/*
 * Builds mock third-party payment requests for self-testing. Each static factory sets an action of
 * create, refund or query plus only the fields that action uses, leaving the rest null. The main
 * method serializes a create request to JSON and parses it back.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.thirdpay;

import com.google.common.base.Preconditions;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util.JsonUtil;
import com.talvibex.laser.service.ext.data.cyy.service.request.BaseApiRequest;
import lombok.Data;

import java.util.HashMap;
import java.util.Map;

/**
 * mock 实现的一个自己测试是用的第三方模拟支付请求
 */
@Data
public class ThirdPayMockRequest extends BaseApiRequest {

    private String action;
    /**
     * 交易价格,单位是元
     */
    private String amount;
    private Long tradeNo;

    private String payFlowId;

    private Map<String, Object> extInfoMap;

    public static ThirdPayMockRequest mockPay(String amount, Map<String, Object> extInfoMap) {
        // Create requires non-empty extra info, so a null or empty map throws
        // IllegalArgumentException before any request is built.
        Preconditions.checkArgument(extInfoMap != null && extInfoMap.size() > 0, "extInfoMap不允许为空");
        ThirdPayMockRequest request = new ThirdPayMockRequest();
        request.setAction("create");
        request.setAmount(amount);
        request.setExtInfoMap(extInfoMap);
        return request;
    }

    public static ThirdPayMockRequest mockRefund(String amount, Long tradeNo) {
        ThirdPayMockRequest request = new ThirdPayMockRequest();
        request.setAction("refund");
        request.setAmount(amount);
        request.setTradeNo(tradeNo);
        // payFlowId is the decimal text of tradeNo, so 42 becomes "42". A null tradeNo throws
        // NullPointerException here.
        request.setPayFlowId(tradeNo.toString());
        return request;
    }

    /**
     * A query carries no amount, only the trade number and its string copy.
     */
    public static ThirdPayMockRequest mockPayQuery(Long tradeNo) {
        ThirdPayMockRequest request = new ThirdPayMockRequest();
        request.setAction("query");
        request.setTradeNo(tradeNo);
        request.setPayFlowId(tradeNo.toString());
        return request;
    }

    public static void main(String[] args) {
        Map<String, Object> extInfoMap = new HashMap<>();
        extInfoMap.put("staffId", 12L);
        extInfoMap.put("staffEmail", "demo.staff");
        // The sample map holds a staff id and a label, and the amount "1.0" is in yuan as a
        // string.
        ThirdPayMockRequest request = mockPay("1.0", extInfoMap );
        String str = JsonUtil.object2Json(request);
        System.out.println(str);
        ThirdPayMockRequest request2 = JsonUtil.json2Object(str, ThirdPayMockRequest.class);
        System.out.println(str);
    }
}
