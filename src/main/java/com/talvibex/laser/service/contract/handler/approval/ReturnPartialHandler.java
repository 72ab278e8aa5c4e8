/*
 * Approval handler for the RETURN business type that checks a refund document exists and returns
 * it as a JSON snapshot. It takes the refund service directly instead of extending the contract
 * base class.
 */
package com.talvibex.laser.service.contract.handler.approval;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.model.OcApprovalInstance;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * ClassName: ReturnPartialHandler
 */
@Service("return_partialHandler")
public class ReturnPartialHandler implements ApprovalBizHandler {
    private final OcRefundService ocRefundService;

    @Override
    public String getBizType() {
        return "RETURN";
    }

    @Override
    public String validateBeforeApply(String bizId) {
        // The refund is looked up by refundCode, and a null result throws ApiException. The caller
        // therefore gets either the serialized refund or an exception, never null.
        Map<String, Object> map = new HashMap<>();
        map.put("refundCode", bizId);
        OcRefundReDomain refundReDomain = ocRefundService.getRefundDomainByCode(map);
        if (null == refundReDomain) {
            throw new ApiException("退货单不存在！单号：" + bizId);
        }
        return JSONObject.toJSONString(refundReDomain);
    }

    @Override
    public void onApproved(OcApprovalInstance instance) {
    }

    @Override
    public void onRejected(OcApprovalInstance instance) {

    }

    public ReturnPartialHandler(final OcRefundService ocRefundService) {
        this.ocRefundService = ocRefundService;
    }
}
