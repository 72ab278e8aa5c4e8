/*
 * Queries and checks payment and refund results against a remote payment gateway using JSON over
 * HTTP POST, and resolves a connector's routing direction from the local connection-server cache.
 * The two query methods follow the same path: they build a request JSONObject, turn it into a
 * signing string with SplicingUtil.createSign, sign it with RSASignUtil.sign, add the signature as
 * Sign_Inf, and post it to the static URL plus an endpoint suffix. Each response is parsed and
 * passed through createSign again, then its Sign_Inf is verified against a fixed public key.
 * reFundContract posts a caller-built body and checks the reply the same way. Every endpoint is
 * built from the public static URL, so changing it redirects all calls.
 */
package com.talvibex.laser.service.ext.channel.ccbhsbpay.service.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.netty.ConnServerProperty;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.ccbhsbpay.service.BusBankHSBService;
import com.talvibex.laser.service.ext.channel.ccbhsbpay.util.HttpUtil;
import com.talvibex.laser.service.ext.channel.ccbhsbpay.util.RSASignUtil;
import com.talvibex.laser.service.ext.channel.ccbhsbpay.util.SplicingUtil;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusBankHSBServiceImpl extends BaseServiceImpl implements BusBankHSBService{

    private String SYS_CODE = "ccbhsbpay.BusBankHSBServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(BusBankHSBServiceImpl.class);

    /**
     * Sentinel that injectionRouterDire returns on every failure path, so a blank code, an empty
     * cache, no HTTP servers, no match and a null direction all look the same to the caller.
     */
    private static final String ROUTER_ERROR = "-1";

    /** the bank's gateway (its code's fixed address; boot/ChannelAddress sets ccbhsbpay.url) */
    public static String URL = "https://marketpay.ccb.com/online/direct";



    @Override
    public void gatherEnquireOrder() {	// 企业账户支付结果查询

    }

    /**
     * 根据连接器编号，获取连接器的路由
     */
    private String injectionRouterDire(String icode) {
        // A null or blank code is rejected before the cache is read, which keeps the icode.equals
        // call in the loop from being made on null.
        if (StringUtils.isBlank(icode)) {
            return ROUTER_ERROR;
        }
        Map<String, List<ConnServerProperty>> cspMap = LocalCache.getConnServerMap();
        if (MapUtil.isEmpty(cspMap)) {
            return ROUTER_ERROR;
        }

        // Only servers registered under the HTTP server type are searched; connectors of other
        // types always resolve to the sentinel.
        List<ConnServerProperty> cspList = cspMap.get(VfinOpenConstants.SERVER_TYPE_HTTP);

        if (ListUtil.isEmpty(cspList)) {
            return ROUTER_ERROR;
        }
        // The first server whose code matches wins, and later duplicates are ignored; for example,
        // a list holding connectors {A, 2} and {A, 5} gives "2" for code "A".
        for (ConnServerProperty connServerProperty : cspList) {
            if (icode.equals(connServerProperty.getConnIcode())) {
                Integer routerDire = connServerProperty.getRouterDire();
                // A matched server with no direction stops the search with the sentinel instead of
                // trying later entries with the same code.
                if (routerDire == null) {
                    return ROUTER_ERROR;
                }
                return routerDire.toString();
            }
        }
        return ROUTER_ERROR;
    }

    @Override
    public void enquireRefundOrder() {		// 退款结果查询

    }


    @Override
    public void reFundContract(String json) {
        String url = URL + "/refundOrder";     // 建行退款请求url
        // The caller's body is posted unchanged, and this method adds no Sign_Inf of its own.
        String result =  HttpUtil.doJsonPost(url, json);
        logger.info("定时退款返回========》》》"+result);
        JSONObject jsonObject= JSONObject.parseObject(result);
        String svc_rsp_st = (String)jsonObject.get("Svc_Rsp_St");
        // The signing string is rebuilt from the full response text so it can be checked against
        // the Sign_Inf the gateway returned.
        String jsonString = SplicingUtil.createSign(result);
        String signInf = jsonObject.getString("Sign_Inf");
        String publicKey= "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAykfvpNfXlV7RnK9ss27Qr68sLiH57HUmLqVN2iWe3crQsKlkF06AMtkrLZslL3xs+2FQZxmWKPSgf6jOmCX6UyBujQ1m4ptFVgNa34KQRZM+NZwTixR7Mlmr0NnJFeboGle6GjXdc4jsnlL51dgecXSw175iDp13oS5r9EbXM3GtHvubrbz9gxWmBx+Oi/mqV8ot3W3L5657VNTAwcTC6Z9MPqYgBqLgMt1y3b9FOxkQLJlv5HwpXFo+9aSb8cRhAw1hKu2POzg7gI8lvVx0S/6gG6Pu2GyY81ltJkz6zpM1fsK+avgOULf6JOQyf4w/NjCGpzA5Kwxw3K+6yFV+3QIDAQAB";
        boolean flag = RSASignUtil.verifySign(publicKey,jsonString,signInf);
        // Because of short-circuit evaluation, the status is read only after the signature
        // verifies, and the branch is taken only when it verifies and Svc_Rsp_St is not "01".
        if(flag && !svc_rsp_st.equals("01")){
            Map result1= JSON.parseObject(result,new TypeReference<HashMap<String, String>>() {}, new Feature[0]);
        }else{
            new ApiException();
        }
    }

    /**
     * 企业账户支付结果查询
     */
    private JSONObject queryPayResult(CmChannelClear cmChannelClear) {

        String Ittparty_Stm_Id = "00000"; // 接入系统标识
        String Py_Chnl_Cd = "0000000000000000000000000"; // 支付渠道代码
        // The timestamp is 17 digits, running from year to milliseconds.
        String formatter = DateUtil.format(new Date(), "yyyyMMddHHmmssSSS");
        String Ittparty_Tms = formatter; // 接入方发送时间
        // The journal number reuses the clearing record's sequence number, so each record maps to
        // one request identifier.
        String Ittparty_Jrnl_No = cmChannelClear.getChannelClearSeqno();
        String Mkt_Id = "YOUR_MKT_ID"; // 商户号
        String Main_Ordr_No = cmChannelClear.getBusinessOrderno(); // 主订单号
        String Py_Trn_No = cmChannelClear.getOrderBankseq(); // 支付流水号
        String Vno = "4"; // 版本号

        /**
         * json 排序 有序
         */
        JSONObject json = new JSONObject(true);
        // The object was created ordered, so toString emits the fields in this put order, and that
        // order is what createSign receives.
        json.put("Ittparty_Stm_Id", Ittparty_Stm_Id);
        json.put("Py_Chnl_Cd", Py_Chnl_Cd);
        json.put("Ittparty_Tms", Ittparty_Tms);
        json.put("Ittparty_Jrnl_No", Ittparty_Jrnl_No);
        json.put("Mkt_Id", Mkt_Id);
        json.put("Main_Ordr_No", Main_Ordr_No);
        json.put("Py_Trn_No", Py_Trn_No);
        json.put("Vno", Vno);
        System.out.println(json.toString());
        /**
         * 拼接
         */
        String jsonString = SplicingUtil.createSign(json.toString());
        /**
         * 签名
         */
        String privateKey = "YOUR_PRIVATE_KEY";
        // The signature is made before Sign_Inf is put into the object, so it covers only the
        // business fields.
        String signInf = RSASignUtil.sign(privateKey,jsonString);
        json.put("Sign_Inf", signInf);
        System.out.println("传入的json串："+json);
        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAykfvpNfXlV7RnK9ss27Qr68sLiH57HUmLqVN2iWe3crQsKlkF06AMtkrLZslL3xs+2FQZxmWKPSgf6jOmCX6UyBujQ1m4ptFVgNa34KQRZM+NZwTixR7Mlmr0NnJFeboGle6GjXdc4jsnlL51dgecXSw175iDp13oS5r9EbXM3GtHvubrbz9gxWmBx+Oi/mqV8ot3W3L5657VNTAwcTC6Z9MPqYgBqLgMt1y3b9FOxkQLJlv5HwpXFo+9aSb8cRhAw1hKu2POzg7gI8lvVx0S/6gG6Pu2GyY81ltJkz6zpM1fsK+avgOULf6JOQyf4w/NjCGpzA5Kwxw3K+6yFV+3QIDAQAB";
        String url = URL + "/gatherEnquireOrder";
        try {
            /**
             * 返回
             */
            String result = HttpUtil.doJsonPost(url, json.toString());
            JSONObject jsonObject= JSONObject.parseObject(result);
            jsonString = SplicingUtil.createSign(result);
            signInf = jsonObject.getString("Sign_Inf");
            // A missing Ordr_Stcd yields null, and the equals call below then throws inside the
            // try, which ends as the generic query failure.
            String ordrStcd = (String)jsonObject.get("Ordr_Stcd");
            // Any status other than "1" returns an empty object without checking the signature, so
            // callers must treat an empty result as "not paid or unknown".
            if(!ordrStcd.equals("1")){
                return new JSONObject();
            }
            boolean flag = RSASignUtil.verifySign(publicKey,jsonString,signInf);

            if(flag){
                return jsonObject;
            }else{
                // This is thrown inside the try, so the catch below replaces its message with the
                // generic one.
                throw new ApiException("验签失败");
            }
        } catch (Exception e) {
            // Every failure, including network errors, parse errors and a failed signature check,
            // leaves through the single ApiException below.
            e.printStackTrace();
            throw new ApiException("查询支付结果失败");
        }
    }

    private JSONObject queryRefundResult(CmChannelClear cmChannelClear) {
        String Ittparty_Stm_Id = "00000"; // 接入系统标识
        String Py_Chnl_Cd = "0000000000000000000000000"; // 支付渠道代码
        String formatter = DateUtil.format( new Date(), "yyyyMMddHHmmssSSS");
        String Ittparty_Tms = formatter; // 接入方发送时间
        String Ittparty_Jrnl_No = cmChannelClear.getChannelClearSeqno();
        String Mkt_Id = "YOUR_MKT_ID"; // 商户号
        // The refund trace number comes from the same bank-sequence getter that the payment query
        // uses for its transaction number.
        String Rfnd_Trcno = cmChannelClear.getOrderBankseq();
        String Vno = "4"; // 版本号

        /**
         * json
         */
        JSONObject json = new JSONObject();
        // Unlike the payment query, this object is not created ordered, so the order of fields
        // handed to createSign follows the map's own iteration order.
        json.put("Ittparty_Stm_Id", Ittparty_Stm_Id);
        json.put("Py_Chnl_Cd", Py_Chnl_Cd);
        json.put("Ittparty_Tms", Ittparty_Tms);
        json.put("Ittparty_Jrnl_No", Ittparty_Jrnl_No);
        json.put("Mkt_Id", Mkt_Id);
        json.put("Rfnd_Trcno", Rfnd_Trcno);
        json.put("Vno", Vno);

        /**
         * 拼接
         */
        String jsonString = SplicingUtil.createSign(json.toString());
        /**
         * 签名
         */
        String privateKey = "YOUR_PRIVATE_KEY";
        String signInf = RSASignUtil.sign(privateKey,jsonString);
        // As in the payment query, the signature is added only after it has been computed over the
        // other fields.
        json.put("Sign_Inf", signInf);
        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAykfvpNfXlV7RnK9ss27Qr68sLiH57HUmLqVN2iWe3crQsKlkF06AMtkrLZslL3xs+2FQZxmWKPSgf6jOmCX6UyBujQ1m4ptFVgNa34KQRZM+NZwTixR7Mlmr0NnJFeboGle6GjXdc4jsnlL51dgecXSw175iDp13oS5r9EbXM3GtHvubrbz9gxWmBx+Oi/mqV8ot3W3L5657VNTAwcTC6Z9MPqYgBqLgMt1y3b9FOxkQLJlv5HwpXFo+9aSb8cRhAw1hKu2POzg7gI8lvVx0S/6gG6Pu2GyY81ltJkz6zpM1fsK+avgOULf6JOQyf4w/NjCGpzA5Kwxw3K+6yFV+3QIDAQAB";
        String url = URL + "/enquireRefundOrder";
        try {
            String result = HttpUtil.doJsonPost(url, json.toString());
            System.out.println(result);
            JSONObject jsonObject= JSONObject.parseObject(result);
            jsonString = SplicingUtil.createSign(result);
            signInf = jsonObject.getString("Sign_Inf");
            // Only a Refund_Rsp_St of "00" goes on to signature verification; any other value
            // returns an empty object.
            String ordrStcd = (String)jsonObject.get("Refund_Rsp_St");
            if(!ordrStcd.equals("00")){
                return new JSONObject();
            }
            boolean flag = RSASignUtil.verifySign(publicKey,jsonString,signInf);
            if(flag){
                return jsonObject;
            }else{
                throw new ApiException("验签失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors from the post, the parse or the check, and the signature failure above, all
            // surface under this one message.
            throw new ApiException("查询退款结果失败");
        }
    }

}
