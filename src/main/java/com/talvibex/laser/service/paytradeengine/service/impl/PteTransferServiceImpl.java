package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.paytradeengine.enumc.DicactorEnum;
import com.talvibex.laser.service.paytradeengine.enumc.PtradpdeEnum;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBean;
import com.talvibex.laser.service.paytradeengine.sdomain.RequestObject;
import com.talvibex.laser.service.paytradeengine.service.PteTransferService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转账: a transfer of money from the account faccountId of userCode to the payee userPcode, made a
 * trade of product TRANSFER (type requestType, "04" when blank) of the pay trade engine
 * (pte.ptrade.sendSavePtrade), its payer BUY_B on the request's channel, the payee its merchant (SELL_B, the
 * merchant's member account as the engine finds it);
 * answers the trade's seqno.
 */
public class PteTransferServiceImpl extends BaseServiceImpl implements PteTransferService {
    public static final String SYS_CODE = "pte.PteTransferServiceImpl";

    private String checkTransfer(RequestObject requestObject) {
        if (null == requestObject) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(requestObject.getTenantCode())) {
            msg += "租户代码为空;";
        }
        if (StringUtils.isBlank(requestObject.getFaccountId())) {
            msg += "账户ID为空;";
        }
        if (null == requestObject.getMoney()) {
            msg += "金额为空;";
        } else if (requestObject.getMoney().compareTo(BigDecimal.ZERO) != 1) {
            msg += "金额必须大于0;";
        }
        if (StringUtils.isBlank(requestObject.getUserCode())) {
            msg += "用户代码为空;";
        }
        if (StringUtils.isBlank(requestObject.getUserPcode())) {
            msg += "收款方代码为空;";
        }
        return msg;
    }

    private PtePtradeParticipantDomain makeParticipant(RequestObject requestObject, String dicActorCode, String opuserCode) {
        PtePtradeParticipantDomain participant = new PtePtradeParticipantDomain();
        participant.setDicActorCode(dicActorCode);
        participant.setOpuserCode(opuserCode);
        participant.setTenantCode(requestObject.getTenantCode());
        participant.setPartnerCode(requestObject.getPartnerCode());
        participant.setFchannelCode(requestObject.getFchannelCode());
        participant.setFchannelClassifyCode(requestObject.getFchannelClassifyCode());
        participant.setOrderAmount(requestObject.getMoney());
        return participant;
    }

    @Override
    public String sendTransfer(RequestObject requestObject) throws ApiException {
        String msg = checkTransfer(requestObject);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".sendTransfer.checkTransfer", msg);
        }
        PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
        ptePtradeDomain.setPtradeType(StringUtils.isBlank(requestObject.getRequestType()) ? "04" : requestObject.getRequestType());
        ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.TRANSFER.getCode());
        ptePtradeDomain.setOrderAmount(requestObject.getMoney());
        ptePtradeDomain.setTenantCode(requestObject.getTenantCode());
        ptePtradeDomain.setPartnerCode(requestObject.getPartnerCode());
        ptePtradeDomain.setOpuserCode(requestObject.getUserCode());
        // the payee: the engine looks the merchant up among the members' accounts (vd.faccountOuter)
        ptePtradeDomain.setMerchantCode(requestObject.getUserPcode());
        ptePtradeDomain.setPaymentMemo(requestObject.getRemark());
        ptePtradeDomain.setBusinessOrderno(requestObject.getOpBillno());
        // the pay mode the payment engine requires: a blank one is "web", as the transfers of 511 (ta.taTransfera) set it
        String fchannelPmodeCode = StringUtils.isBlank(requestObject.getFchannelPmodeCode()) ? "web" : requestObject.getFchannelPmodeCode();
        ptePtradeDomain.setFchannelPmodeCode(fchannelPmodeCode);
        ptePtradeDomain.setRouterDir(requestObject.getRouterDir());
        ptePtradeDomain.setAppId(requestObject.getAppId());
        ptePtradeDomain.setMerchantFaccountType(requestObject.getMerchantFaccountType());

        PtradeBean ptradeBean = new PtradeBean();
        ptradeBean.setTenantCode(requestObject.getTenantCode());
        ptradeBean.setPartnerCode(requestObject.getPartnerCode());
        ptradeBean.setFchannelPmodeCode(fchannelPmodeCode);
        // as a withdrawal request does: a blank channel mode is the gateway ("0")
        ptradeBean.setFchannelMode(StringUtils.isBlank(requestObject.getFchannelMode()) ? "0" : requestObject.getFchannelMode());
        List<PtePtradeParticipantDomain> partList = new ArrayList<PtePtradeParticipantDomain>();
        // 付款方
        PtePtradeParticipantDomain buyer = makeParticipant(requestObject, DicactorEnum.BUY_B.getCode(), requestObject.getUserCode());
        buyer.setFaccountId(requestObject.getFaccountId());
        partList.add(buyer);
        // 收款方: the engine makes SELL_B of the merchant's account (setMerchant); a participant given here would replace it
        ptradeBean.setPartList(partList);
        ptePtradeDomain.setPtradeBean(ptradeBean);

        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("ptePtradeDomain", JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));
        return internalInvoke("pte.ptrade.sendSavePtrade", queryMap);
    }
}
