/*
 * Handles the channel's fund operations by sending each call through one private payment method
 * that takes a transaction code and a function flag: 1031 with flag 1 or 2 for charge in and out,
 * and 1029 with flag 1 or 2 for freeze and unfreeze. payment looks up the user's qualification
 * record through the internal router, makes an order number with IdUtil and sends the request
 * through PinganPayamentService. It then reads the response code from the reply. Sign-in and
 * sign-out go straight to the same payment service.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.service;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.CommunicationDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.util.Constant;
import com.talvibex.laser.service.ext.channel.pinganbank.util.IdUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class PinganServiceImpl extends BaseServiceImpl implements PinganService {

    @Autowired
    private PinganPayamentService payamentService;

    @Override
    public void chargeIn(Map<String, Object> pmap) {
        payment(pmap, Constant.PAY_TO_PLAYTFORM, Constant.FUNC_FLAG_1);
    }

    @Override
    public void chargeOut(Map<String, Object> pmap) {
        payment(pmap, Constant.PAY_TO_PLAYTFORM, Constant.FUNC_FLAG_2);
    }

    /**
     * @param pmap
     * @param func     交易码  1031：消费接口  1029：资金冻结功能
     * @param flag     功能标识 1：充值 2：消费  1:冻结资金 2:资金解冻
     */
    private void payment(Map<String, Object> pmap, String func, String flag) {
        // pmap must hold tenantCode, userOcode and amount; userOcode is used as the qualification
        // code for the lookup.
        Map<String, Object> params = new HashMap<>();
        params.put("tenantCode", pmap.get("tenantCode"));
        params.put("userinfoQuaCode", pmap.get("userOcode"));
        // The cast only accepts a BigDecimal; an amount stored as a Double or Integer throws
        // ClassCastException.
        BigDecimal amount = (BigDecimal) pmap.get("amount");
        // The router result is turned into text and parsed as JSON into UmUserinfoQuaDomain, so a
        // null result throws at toString.
        Object obj = getInternalRouter().inInvoke("um.userinfoQua.getUserinfoQuaByCode", params);
        String orderNo = IdUtil.getPinganId(func, flag, "1");
        UmUserinfoQuaDomain quaDomain = JSON.parseObject(obj.toString(), UmUserinfoQuaDomain.class);
        String responseContent = null;
        // Only 1031 takes the pay/refund path; every other func, 1029 included, goes to frozen.
        if (Constant.PAY_TO_PLAYTFORM.equals(func)) {
            responseContent = payamentService.payOrRefund(quaDomain, amount, orderNo, flag);
        } else {    // 资金冻结功能
            responseContent = payamentService.frozen(quaDomain, amount, orderNo, flag);
        }

        // The raw reply is parsed only to read its response code.
        CommunicationDomain domain = CommunicationDomain.format(responseContent);
        logger.info("domain >>>>>>>>>" + JSON.toJSONString(domain));
        String responseCode = domain.getResponseCode();
        // Only the response code "000000" enters this branch; any other code throws an
        // IllegalStateException.
        if ("000000".equals(responseCode)) {
            try {
                if (responseContent.length() > 344) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalStateException("pingan payment failed, func=" + func + ", flag=" + flag
                    + ", orderNo=" + orderNo + ", responseCode=" + responseCode);
        }

    }

    @Override
    public void frozenUser(Map<String, Object> pmap) {
        payment(pmap, Constant.FORZEN_USER, Constant.FUNC_FLAG_1);
    }

    @Override
    public void unFrozenUser(Map<String, Object> pmap) {
        payment(pmap, Constant.FORZEN_USER, Constant.FUNC_FLAG_2);
    }

    @Override
    public void signIn() {
        payamentService.signIn();
    }

    @Override
    public void signOut() {
        payamentService.signOut();
    }
}
