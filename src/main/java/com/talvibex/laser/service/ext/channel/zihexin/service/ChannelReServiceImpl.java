/*
 * Sends a refund request for one cleared order to the external channel and decrypts its reply.
 * httpInvoke builds a JSON body with the order numbers and the amount, then encrypts it with a
 * fresh random AES key. It signs the same JSON with the merchant RSA private key, wraps the AES
 * key with the channel public key, and posts data, sign, keyPass and merchantID.
 * unCipherPassAndDataD reverses this scheme on the reply. It then hands the plain JSON to a shared
 * 50-thread pool, which reports its amount_invoice through the internal router, while the
 * decrypted reply is returned at once.
 */
package com.talvibex.laser.service.ext.channel.zihexin.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.ext.channel.zihexin.ZihexinConstants;
import com.talvibex.laser.service.ext.channel.zihexin.util.AesUtil;
import com.talvibex.laser.service.ext.channel.zihexin.util.Base64Util;
import com.talvibex.laser.service.ext.channel.zihexin.util.CharUtil;
import com.talvibex.laser.service.ext.channel.zihexin.util.HttpClientUtil;
import com.talvibex.laser.service.ext.channel.zihexin.util.RsaUtil;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Autowired;

public class ChannelReServiceImpl extends ChannelReBaseService{
    private static final String CODE = "zihexin.ChannelInServiceImpl";
    /**
     * Path appended to the configured channel API URL to form the refund endpoint.
     */
    private static String billPay = "/ott/billRefund";

    public String getFchannelCode() {
        return ZihexinConstants.CHANNEL_CODE;
    }

    /**
     * Returns the decrypted reply JSON, or null when any step from encryption to decryption
     * throws; only a missing or empty request config is raised as ApiException.
     */
    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        // Only the map's emptiness is checked, so a config without privateKey, publicKey or
        // merchantID still proceeds with null for those keys.
        if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) {
            logger.error("cmc.ChannelReBaseService.sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
            throw new ApiException("cmc.ChannelReBaseService.sign.null", "");
        }

        Map<String, String> configMap = channelRequest.getConfigMap();
        Map<String, Object> datMap = new HashMap<String, Object>();
        // The channel order number comes from the payment order memo and the refund order number
        // from the business order number of the clearing record.
        datMap.put("orderNo1", channelRequest.getCmChannelClear().getPaymentOrderMemo());
        datMap.put("refundOrderNo1", channelRequest.getCmChannelClear().getBusinessOrderno());
        datMap.put("refundAmount", channelRequest.getCmChannelClear().getOrderAmount());

        String privateKey = configMap.get("privateKey");
        String publicKey = configMap.get("publicKey");

        String jsonObject = JsonUtil.buildNormalBinder().toJson(datMap);
        logger.error("cmc.ChannelReBaseService.httpInvoke.jsonObject", jsonObject);
        // A new 16-character key is made on every call, so each request carries its own keyPass,
        // and the channel can read data only after RSA-decrypting that key.
        String aesPassword = CharUtil.createRandomStr(16);
        String paramEncode = null;
        String signEncode = null;
        String keyPassEncode = null;

        Map<String, Object> requestMap = new HashMap<String, Object> ();
        requestMap.put("merchantID", configMap.get("merchantID"));

        try {
            // The AES ciphertext string is Base64-encoded again as bytes; unCipherPassAndDataD
            // removes the same two layers in reverse order from the reply.
            paramEncode = Base64Util.encode(AesUtil.encryptStr(jsonObject, aesPassword).getBytes());
            // The signature covers the plain JSON, not the encrypted data, so the receiver must
            // decrypt before it can verify.
            signEncode = RsaUtil.sign(jsonObject, privateKey, "utf-8", "");
            // Only the holder of the private key matching publicKey can recover aesPassword from
            // keyPass.
            keyPassEncode = Base64Util.encode(RsaUtil.encrypt(publicKey, aesPassword.getBytes()));

            requestMap.put("data", paramEncode);
            requestMap.put("sign", signEncode);
            requestMap.put("keyPass", keyPassEncode);
            logger.error("zihexin.ChannelInServiceImpl.httpInvoke.requestMap", JsonUtil.buildNormalBinder().toJson(requestMap));

            String postjson = HttpClientUtil.post(channelRequest.getCmFchannelApi().getFchannelApiUrl() + billPay,
                    requestMap, null, null, null);
            logger.error("zihexin.ChannelInServiceImpl.httpInvoke.postjson", postjson);
            // The reply is expected as a flat JSON object whose data and keyPass values are
            // strings in the same encoded form as the request.
            Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(postjson, String.class, String.class);

            // Tenant code and payment order memo are passed along so the asynchronous contract
            // report can identify the contract.
            return unCipherPassAndDataD(jsonToMap.get("data"), jsonToMap.get("keyPass"), privateKey
                    ,channelRequest.getCmChannelClear().getTenantCode()
                    ,channelRequest.getCmChannelClear().getPaymentOrderMemo());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public String unCipherPassAndDataD(String data, String keypass, String privateKey,String tenantCode,
                                       String contractBbillcode) throws Exception {
        // keyPass is Base64-decoded and RSA-decrypted with the merchant private key to recover the
        // AES key the channel used for data.
        keypass = new String(RsaUtil.decrypt(privateKey, Base64Util.decode(keypass)));
        String param = AesUtil.decrypt(new String(Base64Util.decode(data)), keypass);
        logger.error("zihexin.ChannelInServiceImpl.unCipherPassAndDataD", param);


        // Only queues the report; param is returned without waiting for it.
        updateContractInmoney(param,tenantCode,contractBbillcode);

        return param;
    }

    private void updateContractInmoney(String param,String tenantCode,String contractBbillcode) {
        if(pool!=null){
            // The task runs on the static pool shared by every instance of this class, so an
            // exception thrown inside it ends on the pool thread and never reaches the caller of
            // httpInvoke.
            pool.execute(new Runnable(){
                @Override
                public void run() {
                    try {
                        // amount_invoice is read as a string; if the reply lacks it, null is
                        // reported.
                        Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(param, String.class, String.class);
                        String amount_invoice = jsonToMap.get("amount_invoice");
                        sendLog(amount_invoice,contractBbillcode,tenantCode);
                    } catch (Exception e) {
                        throw new ApiException(e);
                    }
                }
            });
        }
    }

    String api_code = "oc.contract.updateContractInmoney";
    /**
     * Fixed at 50 worker threads; further tasks wait in the executor's queue.
     */
    private final static ExecutorService pool = Executors.newFixedThreadPool(50);
    @Autowired
    private InternalRouter internalRouter;

    /**
     * Reports the invoiced amount of a contract through the internal router.
     */
    public void sendLog(String amount_invoice,String contractBbillcode, String tenantCode) {

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("amount_invoice", amount_invoice);
        paramMap.put("contractBbillcode",contractBbillcode);
        paramMap.put("tenantCode",tenantCode);

        inAsyncInvoke(api_code, paramMap);
    }

    /**
     * Calls internalInvoke synchronously on the current thread, which is already a pool thread
     * when reached from updateContractInmoney.
     */
    public void inAsyncInvoke(final String apiCode, final Map<String, Object> paramMap) throws SupperApiException {
        internalInvoke(apiCode, paramMap);
    }

    public String internalInvoke(String apiCode, Map<String, Object> paramMap) {

        // Falls back to looking the router up by bean name when field injection left it null.
        if (null == internalRouter) {
            internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        }

        // Invokes the API code at version 1.0; a non-null result must be a String, or the cast
        // below throws ClassCastException.
        Object object = internalRouter.inInvoke(apiCode, "1.0", "0", paramMap);

        if (object == null) {
            return null;
        }

        return (String) object;
    }

    /**
     * Standalone round trip of the same encryption scheme against the refund search endpoint,
     * printing the raw and the decrypted replies.
     */
    public static void main(String[] args) {
        Map<String, String> datMap = new HashMap<String, String>();
        datMap.put("orderNo", "");
        datMap.put("refundOrderNo", "");

        String privateKey = "";
        String publicKey = "";

        String jsonObject = JsonUtil.buildNormalBinder().toJson(datMap);
        String aesPassword = CharUtil.createRandomStr(16);
        String paramEncode = null;
        String signEncode = null;
        String keyPassEncode = null;

        Map<String, Object> requestMap = new HashMap<String, Object> ();

        try {
            paramEncode = Base64Util.encode(AesUtil.encryptStr(jsonObject, aesPassword).getBytes());
            signEncode = RsaUtil.sign(jsonObject, privateKey, "utf-8", "");
            keyPassEncode = Base64Util.encode(RsaUtil.encrypt(publicKey, aesPassword.getBytes()));

            requestMap.put("merchantID", "");
            requestMap.put("data", paramEncode);
            requestMap.put("sign", signEncode);
            requestMap.put("keyPass", keyPassEncode);

            String post = HttpClientUtil.post("https://dzgzh.zihexin.net/ott/billRefundSearch",
                    requestMap, null, null, null);

            System.out.println(post);
            Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(post, String.class, String.class);

            String keypass = jsonToMap.get("keyPass");
            keypass = new String(RsaUtil.decrypt(privateKey, Base64Util.decode(keypass)));
            String param = AesUtil.decrypt(new String(Base64Util.decode(jsonToMap.get("data"))), keypass);
            System.out.println(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
