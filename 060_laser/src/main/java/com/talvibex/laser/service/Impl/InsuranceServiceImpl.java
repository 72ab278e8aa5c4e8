/*
 * Takes a policy-sync message as a JSON string and turns it into an asynchronous transfer request.
 * It parses the message into a JsonBean and requires the premium, order number and user code in
 * its body. It then reads a proportion setting from the shared cache. Once all of these are
 * present, it builds a TaTransferaBean and hands it to the internal router. If any required value
 * is missing, the method returns null and sends nothing. A main method and the static test helper
 * only parse a sample message and print its premium.
 */
package com.talvibex.laser.service.Impl;

import com.talvibex.laser.insurance.entity.JsonBean;
import com.talvibex.laser.insurance.entity.TaTransferaBean;
import com.talvibex.laser.service.InsuranceService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;

public class InsuranceServiceImpl extends BaseServiceImpl implements InsuranceService {

    @Override
    public String saveInsurance(String invokedata) throws ApiException {
        // A null message ends the call with null before parsing is attempted.
        if (null == invokedata) {
            return null;
        }
        // The three body fields below are checked in order, and the first blank one returns null.
        // A message lacking a premium, order number or user code therefore never reaches the
        // router.
        JsonBean jsonBean = (JsonBean) JsonUtil.buildNormalBinder().getJsonToObject(invokedata, JsonBean.class);
        String premium = jsonBean.getBody().getPremium();
        if(StringUtils.isBlank(premium)){
            return null;
        }
        String orderNo = jsonBean.getBody().getOrderNo();
        if(StringUtils.isBlank(orderNo)){
            return null;
        }
        String userinfoCode = jsonBean.getBody().getUserinfoCode();
        if(StringUtils.isBlank(userinfoCode)){
            return null;
        }
        // new BigDecimal throws NumberFormatException for non-numeric text. For example, "21800"
        // parses, but "21,800" throws. That exception escapes the method rather than producing a
        // null return.
        BigDecimal sum = new BigDecimal(premium);
        // Reads the transfer proportion from the shared cache. The transfer is sent only when the
        // value is set.
        String bigdataFlag = SupDisUtil.getMap("DdFalgSetting-key", "20-taTransferaProportion-taTransferaProportion");
        if(StringUtils.isBlank(bigdataFlag)){
            return null;
        }
        // The cached setting is parsed the same way, so a non-numeric value in the cache throws
        // here.
        BigDecimal percentage = new BigDecimal(bigdataFlag);
        sum.multiply(percentage);
        
        // The request carries the order number as the transfer opcode and the user code, plus
        // fixed tenant and type codes.
        TaTransferaBean tr = new TaTransferaBean();
        tr.setTenantCode("00000024");
        tr.setTransferaOpcode(orderNo);
        tr.setUserinfoCode(userinfoCode);
        tr.setTransferaType("09");
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        // The bean travels to the router as a JSON string under the key "TaTransferaBean".
        paramMap.put("TaTransferaBean", JsonUtil.buildNormalBinder().toJson(tr));
        // The call is asynchronous, so "success" is returned as soon as the request is dispatched,
        // not after the remote method finishes.
        getInternalRouter().inAsyncInvoke("ta.taTransfera.saveTransferaBeanOne", "1.0", "0", paramMap);
        return "success";
    }

    /**
     * Runs test on a sample message with a numeric premium of 21800.
     */
    public static void main(String[] args) {
        String json = "{\n" +
                "\t\"UUID\": \"e0210956-57e9-4930-86d8-a62b63414328\",\n" +
                "\t\"sendTime\": \"2017-11-22 15:03:23\",\n" +
                "\t\"body\": {\n" +
                "\t\t\"productName\": \"尊享e生\",\n" +
                "\t\t\"productCode\": null,\n" +
                "\t\t\"planCode\": \"a100\",\n" +
                "\t\t\"channelNo\": \"C1001\",\n" +
                "\t\t\"orderNo\": \"600011113322\",\n" +
                "\t\t\"proposalNo\": null,\n" +
                "\t\t\"policyNo\": \"8200111121233368\",\n" +
                "\t\t\"premium\": 21800,\n" +
                "\t\t\"sumInsured\": 5000000,\n" +
                "\t\t\"issueDate\": \"2017-11-22 15:03:23\",\n" +
                "\t\t\"effectiveDate\": \"2016-11-22 00:00:00\",\n" +
                "\t\t\"expireDate\": \"2017-11-21 23:59:59\",\n" +
                "\t\t\"insureds\": [{\n" +
                "\t\t\t\"identifyNo\": \"11212121\",\n" +
                "\t\t\t\"identifyType\": \"2\",\n" +
                "\t\t\t\"relationship\": \"1\",\n" +
                "\t\t\t\"userName\": \"张三\",\n" +
                "\t\t\t\"gender\": \"M\",\n" +
                "\t\t\t\"birthday\": \"1990-08-08\",\n" +
                "\t\t\t\"age\": 28\n" +
                "\t\t}],\n" +
                "\t\t\"policyHolder\": {\n" +
                "\t\t\t\"email\": \"user@mail.example\",\n" +
                "\t\t\t\"identifyNo\": \"11212121\",\n" +
                "\t\t\t\"identifyType\": \"2\",\n" +
                "\t\t\t\"mobile\": \"10000000000\",\n" +
                "\t\t\t\"userName\": \"张三\",\n" +
                "\t\t\t\"gender\": \"M\",\n" +
                "\t\t\t\"birthday\": \"1990-08-08\",\n" +
                "\t\t\t\"age\": 28\n" +
                "\t\t},\n" +
                "\t\t\"policyExtraInfo\": {\n" +
                "\t\t\t\"channelUserId\": null,\n" +
                "\t\t\t\"promotersNo\": \"10000000000\",\n" +
                "\t\t\t\"orderUserNo\": \"10000000000\",\n" +
                "\t\t\t\"points\": 100,\n" +
                "\t\t\t\"freezeDay\": 0\n" +
                "\t\t}\n" +
                "\t}\n" +
                "}";
        test(json);
    }

    /**
     * Parses the message and prints its premium, then always returns null.
     */
    public static String test(String invokedata) throws ApiException {
        JsonBean jsonBean = (JsonBean) JsonUtil.buildNormalBinder().getJsonToObject(invokedata, JsonBean.class);
        String premium = jsonBean.getBody().getPremium();
        System.out.println(premium);
        return null;
    }
}
