/*
 * Turns contract data from a channel request into an encrypted bill payment call to this channel
 * and returns the decrypted reply. httpInvoke builds a payload map from one contract or a list of
 * contracts, serializes it to JSON, then AES-encrypts it under a fresh random password and signs
 * it with RSA. It encrypts that password with RSA, posts the three parts to the API URL plus the
 * billPay path, and hands the response to unCipherPassAndDataD. The keys, merchant ID and notify
 * URL all come from the request's config map.
 */
package com.talvibex.laser.service.ext.channel.zihexin.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.ext.channel.zihexin.ZihexinConstants;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.channel.zihexin.util.AesUtil;
import com.talvibex.laser.service.ext.channel.zihexin.util.Base64Util;
import com.talvibex.laser.service.ext.channel.zihexin.util.CharUtil;
import com.talvibex.laser.service.ext.channel.zihexin.util.HttpClientUtil;
import com.talvibex.laser.service.ext.channel.zihexin.util.RsaUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelInServiceImpl  extends ChannelInBaseService {

    private static final String CODE = "zihexin.ChannelInServiceImpl";

    @Override
    public String getFchannelCode() {
        return ZihexinConstants.CHANNEL_CODE;
    }

    /**
     * Path appended to the API URL from the request's CmFchannelApi to form the bill payment
     * endpoint.
     */
    private static String  billPay="/ott/billPay";
    /**
     * Formats orderTime as year-month-day and 24-hour time. The instance is a field, so every call
     * on this service shares it.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        // An empty config map is rejected along with a null one, because the merchant ID and both
        // keys are read from it further down.
        if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) {
            this.logger.error("cmc.ChannelInBaseService.sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
            throw new ApiException("cmc.ChannelInBaseService.sign.null", "");
        }



        String fchannelApiUrl = channelRequest.getCmFchannelApi().getFchannelApiUrl();
        Map<String, String> configMap = channelRequest.getConfigMap();
        Map<String,String> requestData=channelRequest.getRequestData();
        Map<String,Object> datMap=new HashMap<>();
        List<Map<String,Object>> goodsList=new ArrayList<>();
        // The payload can come from a single serialized contract, from a list of them, or from
        // both. Each branch below runs when its key holds a non-blank string.
        String ocContractDomain = requestData.get("ocContractDomain");

        String ocContractDomainList = requestData.get("ocContractDomainList");
        //入参订单多个goods组成一个 ,此处需分别处理
        String ott_goods_id="";
        // Running total of line costs. It is shared by both branches, so if both keys are present
        // their lines are summed together into paymentAmount.
        BigDecimal addCost= BigDecimal.ZERO;
        if(StringUtils.isNotBlank(ocContractDomain)) {
             OcContractReDomain ocContractReDomain = JsonUtil.buildNormalBinder().getJsonToObject(ocContractDomain, OcContractReDomain.class);
             ott_goods_id=ocContractReDomain.getChannelCode();
             for(OcContractGoodsDomain contractGoodsDomain:ocContractReDomain.getGoodsList()) {

                   Map<String,Object> goodsListMap=new HashMap<>();
                   goodsListMap.put("goodsId",contractGoodsDomain.getSkuNo());
                   goodsListMap.put("goodsName",contractGoodsDomain.getGoodsName()+contractGoodsDomain.getSkuName());
                   // The quantity is rounded to a whole number half-down, so 2.5 becomes 2 and 2.6
                   // becomes 3.
                   goodsListMap.put("buyCount",contractGoodsDomain.getGoodsCamount().setScale(0,BigDecimal.ROUND_HALF_DOWN));
                   // Line cost is quantity times price at two decimals, half-down. For example, 3
                   // × 1.335 = 4.005 becomes 4.00.
                   BigDecimal cost = contractGoodsDomain.getGoodsCamount().multiply(contractGoodsDomain.getPricesetAsprice()).setScale(2,BigDecimal.ROUND_HALF_DOWN);
                   goodsListMap.put("cost",cost);
                   addCost=addCost.add(cost);
                   goodsList.add(goodsListMap);
            }
            datMap.put("orderNo",channelRequest.getCmChannelClear().getPaymentOrderMemo());
            // orderAmount is the contract's own total, while paymentAmount is the sum of the
            // rounded line costs. The two are computed separately and need not match.
            datMap.put("orderAmount",ocContractReDomain.getDataBmoney().setScale(2,BigDecimal.ROUND_HALF_DOWN));
            datMap.put("returnUrl",requestData.get("returnUrl"));
            datMap.put("notifyUrl",configMap.get("notifyUrl"));
            datMap.put("ott_goods_id",ott_goods_id);
            datMap.put("goodsList",goodsList);
            datMap.put("",requestData.get(""));
            datMap.put("user_id_merchant",ocContractReDomain.getMemberBcode());
            Date now=new Date();
            String time = sdf.format(now);
            datMap.put("orderTime",time);
            datMap.put("express",ocContractReDomain.getGoodsLogmoney().setScale(2,BigDecimal.ROUND_HALF_DOWN));
            datMap.put("paymentAmount",addCost.setScale(2,BigDecimal.ROUND_HALF_DOWN));

        }


        // If the single-contract branch also ran, this branch overwrites the same datMap keys, and
        // goodsList keeps the lines from both.
        if(StringUtils.isNotBlank(ocContractDomainList)) {
            String userId="";
            BigDecimal logmoney = BigDecimal.ZERO;
            BigDecimal dataBmoney = BigDecimal.ZERO;
            // userId and ott_goods_id end up as the last contract's values. Logistics and total
            // amounts are summed, so 5.00 and 3.50 give an express value of 8.50.
            List<OcContractReDomain> ocContractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(ocContractDomainList,OcContractReDomain.class);
            for(OcContractReDomain ocContractReDomain :ocContractReDomainList) {
                for(OcContractGoodsDomain contractGoodsDomain:ocContractReDomain.getGoodsList()) {

                    Map<String,Object> goodsListMap=new HashMap<>();
                    goodsListMap.put("goodsId",contractGoodsDomain.getSkuNo());
                    goodsListMap.put("goodsName",contractGoodsDomain.getGoodsName()+contractGoodsDomain.getSkuName());
                    goodsListMap.put("buyCount",contractGoodsDomain.getGoodsCamount().setScale(0,BigDecimal.ROUND_HALF_DOWN));
                    BigDecimal cost = contractGoodsDomain.getGoodsCamount().multiply(contractGoodsDomain.getPricesetAsprice()).setScale(2,BigDecimal.ROUND_HALF_DOWN);
                    goodsListMap.put("cost",cost);
                    addCost=addCost.add(cost);
                    goodsList.add(goodsListMap);
                }
                userId=ocContractReDomain.getMemberBcode();
                ott_goods_id=ocContractReDomain.getChannelCode();
                logmoney = logmoney.add(ocContractReDomain.getGoodsLogmoney());
                dataBmoney = dataBmoney.add(ocContractReDomain.getDataBmoney());
            }
            datMap.put("orderNo",channelRequest.getCmChannelClear().getPaymentOrderMemo());
            datMap.put("orderAmount",dataBmoney.setScale(2,BigDecimal.ROUND_HALF_DOWN));
            datMap.put("returnUrl",requestData.get("returnUrl"));
            datMap.put("notifyUrl",configMap.get("notifyUrl"));
            datMap.put("ott_goods_id",ott_goods_id);
            datMap.put("goodsList",goodsList);
            datMap.put("",requestData.get(""));
            datMap.put("user_id_merchant",userId);
            Date now=new Date();
            String time = sdf.format(now);
            datMap.put("orderTime",time);
            datMap.put("express",logmoney.setScale(2,BigDecimal.ROUND_HALF_DOWN));
            datMap.put("paymentAmount",addCost.setScale(2,BigDecimal.ROUND_HALF_DOWN));

        }




        // The outer envelope carries merchantID in plain text, plus the encrypted data, the
        // signature and the encrypted password.
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("merchantID",configMap.get("merchantID"));
        String privateKey=configMap.get("privateKey");
        String publicKey=configMap.get("publicKey");
        String jsonObject=JsonUtil.buildNormalBinder().toJson(datMap);
        logger.error("cmc.ChannelInBaseService.httpInvoke.jsonObject", jsonObject);
        // A new 16-character password is made on every call and serves as the AES key for this
        // request only.
        String password = CharUtil.createRandomStr(16);
               String paramEncode = null;
                String signEncode = null;
        String keyPassEncode = null;
               try {

                   // The JSON is AES-encrypted with the password, and the resulting string's bytes
                   // are Base64-encoded.
                   paramEncode = Base64Util.encode(AesUtil.encryptStr(jsonObject, password).getBytes());

                   // The signature covers the plaintext JSON, not the encrypted data, and uses the
                   // merchant private key from config.
                   signEncode = RsaUtil.sign(jsonObject, privateKey, "utf-8", "");

                   // The password is RSA-encrypted with the configured public key, so the receiver
                   // can recover the AES key only with the matching private key.
                   keyPassEncode = Base64Util.encode(RsaUtil.encrypt(publicKey, password.getBytes()));

                   requestMap.put("data", paramEncode);

                   requestMap.put("sign", signEncode);

                   requestMap.put("keyPass", keyPassEncode);
                   logger.error("zihexin.ChannelInServiceImpl.httpInvoke.requestMap", JsonUtil.buildNormalBinder().toJson(requestMap));
                   // The response is parsed as a flat string map. Its data and keyPass fields go
                   // through the reverse of the steps above.
                   String postjson= HttpClientUtil.post(fchannelApiUrl+billPay ,requestMap,null, null,null);
                   logger.error("zihexin.ChannelInServiceImpl.httpInvoke.postjson",postjson);
                   Map<String,String> jsonToMap=JsonUtil.buildNormalBinder().getJsonToMap(postjson, String.class, String.class);
                   return  unCipherPassAndDataD(jsonToMap.get("data"), jsonToMap.get("keyPass"), privateKey);
       } catch (Exception e) {
                   e.printStackTrace();
                }


        return null;
    }

    /**
     * A standalone run of the same envelope building, posting and response decryption, using fixed
     * sample values and printing each result to standard output.
     */
    public static void main(String[] args) {
        Map<String, Object> requestMap = new HashMap<String, Object>();
        Map<String,Object> datMap=new HashMap<>();
        Map<String,Object> goodsListMap=new HashMap<>();
        List<Map<String,Object>> goodsList=new ArrayList<>();
        goodsListMap.put("goodsId","");
        goodsListMap.put("goodsName","小米手机笔记本");
        goodsListMap.put("buyCount","1");
        goodsListMap.put("cost","99.00");
        goodsList.add(goodsListMap);
        datMap.put("orderNo","");
        datMap.put("orderAmount","588.00");
        datMap.put("returnUrl","https://pay-callback.example/laserBank/http/post/bank/zihexin/090/2023072819990101/");
        datMap.put("notifyUrl","https://pay-callback.example/laserBank/http/post/bank/zihexin/090/2023072819990101/");
        datMap.put("ott_goods_id","35");
        datMap.put("goodsList",goodsList);
        datMap.put("","12345");
        datMap.put("user_id_merchant","");
        datMap.put("orderTime","");
        datMap.put("express","0.00");
        datMap.put("paymentAmount","99.00");

        requestMap.put("merchantID","");

        String privateKey="";
        String publicKey="";
        String jsonObject="";
        String password = CharUtil.createRandomStr(16);
        String paramEncode = null;
        String signEncode = null;
        String keyPassEncode = null;
        try {

            paramEncode = Base64Util.encode(AesUtil.encryptStr(jsonObject, password).getBytes());

            signEncode = RsaUtil.sign(jsonObject, privateKey, "utf-8", "");

            keyPassEncode = Base64Util.encode(RsaUtil.encrypt(publicKey, password.getBytes()));

            requestMap.put("data", paramEncode);

            requestMap.put("sign", signEncode);

            requestMap.put("keyPass", keyPassEncode);
            System.out.println(""+JsonUtil.buildNormalBinder().toJson(requestMap));
            String postjson= HttpClientUtil.post("http://gateway-test.example"+billPay ,requestMap,null, null,null);
            System.out.println(""+postjson);
            Map<String,String> jsonToMap=JsonUtil.buildNormalBinder().getJsonToMap(postjson, String.class, String.class);

            // These are the same decryption steps as unCipherPassAndDataD, written inline because
            // main is static.
            byte[] keypassBASE = RsaUtil.decrypt(privateKey, Base64Util.decode(jsonToMap.get("keyPass")));
            String keypass = new String(keypassBASE);
            String param = AesUtil.decrypt(new String(Base64Util.decode(jsonToMap.get("data"))), keypass);
            System.out.println(param);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * First RSA-decrypts the Base64 keypass with the private key to get the AES password. It then
     * Base64-decodes data to a string and AES-decrypts it with that password. A reply is readable
     * only if its keyPass was encrypted for the key pair whose private half is configured here.
     * Exceptions propagate to the caller.
     */
    public String unCipherPassAndDataD(String data, String keypass, String privateKey) throws Exception {
        byte[] keypassBASE = RsaUtil.decrypt(privateKey, Base64Util.decode(keypass));
        keypass = new String(keypassBASE);

        String param = AesUtil.decrypt(new String(Base64Util.decode(data)), keypass);

        logger.error("zihexin.ChannelInServiceImpl.unCipherPassAndDataD",param);
        return param;
    }

}
