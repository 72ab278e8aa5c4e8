/*
 * Handles approvals whose business type is "RETURN", keyed by refund code, and depends only on the
 * refund service. validateBeforeApply loads the refund and returns it as a JSON string for
 * building the approval parameters.
 */
package com.talvibex.laser.service.contract.handler;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.model.OcApprovalInstance;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * bizType =  "RETURN"，bizId = 退货单号
 */
@Service ("return_partialHandler")
public class ReturnPartialHandler implements ApprovalBizHandler {

    private final OcRefundService ocRefundService;

    public ReturnPartialHandler(OcRefundService ocRefundService) {
        this.ocRefundService = ocRefundService;
    }

    @Override
    public String getBizType() {
        return "RETURN";
    }

    @Override
    public String validateBeforeApply(String refundCode) {
        // The refund service looks records up by map, so the code goes under the key "refundCode".
        // A missing refund becomes an ApiException instead of a null result.
        Map<String, Object> map = new HashMap<>();
        map.put("refundCode", refundCode);
        OcRefundReDomain refundReDomain = ocRefundService.getRefundDomainByCode(map);
        if(null == refundReDomain){
            throw new ApiException("退货单不存在！单号：" + refundCode);
        }
        return JSONObject.toJSONString(refundReDomain);
    }

    @Override
    public void onApproved(OcApprovalInstance instance) {

    }

    @Override
    public void onRejected(OcApprovalInstance instance) {

    }
}
