/*
 * Turns a withdrawal record into a point-recharge request. A null record or a missing amount is
 * rejected with a JSON map holding a news message and state=error. Otherwise it fills a request
 * with a generated request id, the amount scaled by 100, and the channel code as card number.
 */
package com.talvibex.laser.service.adapter.flj.service.impl;

import com.talvibex.laser.service.adapter.resource.dao.IntegralAddRequest;
import com.talvibex.laser.service.adapter.resource.dao.Recharge_arr;
import com.talvibex.laser.service.adapter.flj.pojo.CpWithdraw;
import com.talvibex.laser.service.adapter.flj.service.IntergraAddService;
import com.talvibex.laser.service.adapter.flj.util.Flowing;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntergraAddServiceImpl implements IntergraAddService {


    private static final String sys_code = "http.adapter.flj.sendIntergraAdd";

    @Override
    public String sendIntergraAdd(CpWithdraw cpWithdraw ) throws ApiException {
        Map<String , String> msg = new HashMap<>();
        String res  = null;
        //判断是否空
        if(null == cpWithdraw){
            msg.put("news", "传值空");
            msg.put("state","error");
            res = JsonUtil.buildNormalBinder().toJson(msg);
            return res;
        }

        Flowing flowing = new Flowing();
        IntegralAddRequest integralAddRequest = new IntegralAddRequest();
        // Each call takes a fresh request id from a new Flowing instance.
        integralAddRequest.setRequest_id(flowing.Flow());
        integralAddRequest.setCorp_code("2545313131313");

        Recharge_arr recharge_arr = new Recharge_arr();

        // 充值金额乘以100
        BigDecimal bignum2 = new BigDecimal("100");
        if(null != cpWithdraw.getWithdrawMoney()){
            // The amount becomes a string in hundredths: 12.34 times 100 gives 1234.00, because
            // BigDecimal adds the two scales.
            recharge_arr.setAmount(cpWithdraw.getWithdrawMoney().multiply(bignum2).toString());
        }else{
            msg.put("news", "充值金额不能为空");
            msg.put("state","error");
            res = JsonUtil.buildNormalBinder().toJson(msg);
            return res;
        }
        //充值卡号
        recharge_arr.setCardno(cpWithdraw.getFchannelCode());

        // The request carries its single recharge entry as a one-element list.
        List<Recharge_arr> recharge_arrsList = new ArrayList<Recharge_arr>();
        recharge_arrsList.add(recharge_arr);
        integralAddRequest.setRecharge_arr(recharge_arrsList);
        String rejson = null;
        //转json串
        try {
            // Serialized with the non-default binder, unlike the error replies, which use the
            // normal binder.
            rejson = JsonUtil.buildNonDefaultBinder().toJson(integralAddRequest);
        } catch (ApiException e) {
        }
        String jsonResult = null;


        return null;
    }
}
