/*
 * Verifies callbacks from the channel by decrypting their payload and forwards them to the common
 * API call builder. verifySign decrypts data and keyPass with the configured private key and
 * replaces the request data with the resulting map. It also queues an asynchronous report of
 * amount_invoice for the orderNo on a shared 50-thread pool through the internal router. Requests
 * without data pass through undecrypted.
 */
package com.talvibex.laser.service.ext.channel.zihexin.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.ext.channel.zihexin.util.AesUtil;
import com.talvibex.laser.service.ext.channel.zihexin.util.Base64Util;
import com.talvibex.laser.service.ext.channel.zihexin.util.RsaUtil;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Autowired;

public class ChannelSignServiceImpl extends ChannelBaseSignService {

    public static final String SYS_CODE="cmc.ChannelSignServiceImpl";

    @Override
    public void sign(ChannelRequest channelRequest) {

    }

    @Override
    public ChannelRest verifySign(BankRequest bankRequest) {
        logger.info("verifySign.param", JsonUtil.buildNonDefaultBinder().toJson(bankRequest));
        // Only a missing or empty config map is rejected here, before any decryption is attempted.
        if(null == bankRequest
                || null == bankRequest.getConfigMap()
                || bankRequest.getConfigMap().isEmpty()){
            throw new ApiException(SYS_CODE+".verifySign.null", "");
        }
        Map<String, String> res = bankRequest.getRequestData();

        // When data is blank the callback is passed on as received; otherwise it is decrypted and
        // the decrypted map takes its place.
        if(StringUtils.isNotBlank(res.get("data"))){
            Map<String, String> configMap = bankRequest.getConfigMap();
            Map map = unCipherPassAndDataD(res.get("data"), res.get("keyPass"), configMap.get("privateKey"));
            logger.info("verifySign.map", JsonUtil.buildNonDefaultBinder().toJson(map));

            // The report is queued before the request data is swapped and runs independently of
            // buildApiCallParam.
            updateContractInmoney(map,bankRequest.getTenantCode());
            bankRequest.setRequestData(map);
        }

        return  buildApiCallParam(bankRequest);
    }

    private void updateContractInmoney(Map<String, String> map, String tenantCode) {
        if(pool!=null){
            pool.execute(new Runnable(){
                @Override
                public void run() {
                    try {
                        String amount_invoice = map.get("amount_invoice");
                        // The channel order number is reported under contractBbillcode, the field
                        // name the router API receives.
                        String ottOrderId = map.get("orderNo");
                        sendLog(amount_invoice,ottOrderId,tenantCode);
                    } catch (Exception e) {
                        throw new ApiException(e);
                    }
                }
            });
        }
    }

    String api_code = "oc.contract.updateContractInmoney";
    /**
     * Static, so one pool of 50 threads serves every instance of this class.
     */
    private final static ExecutorService pool = Executors.newFixedThreadPool(50);
    @Autowired
    private InternalRouter internalRouter;

    /**
     * Reports the invoiced amount of a contract through the internal router.
     */
    public void sendLog(String amount_invoice,String ottOrderId, String tenantCode) {

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("amount_invoice", amount_invoice);
        paramMap.put("contractBbillcode",ottOrderId);
        paramMap.put("tenantCode",tenantCode);

        inAsyncInvoke(api_code, paramMap);
    }

    public void inAsyncInvoke(final String apiCode, final Map<String, Object> paramMap) throws SupperApiException {
        internalInvoke(apiCode, paramMap);
    }

    public String internalInvoke(String apiCode, Map<String, Object> paramMap) {

        // Looked up by bean name when field injection left it null.
        if (null == internalRouter) {
            internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        }

        // A non-null router result must be a String, or the cast below throws ClassCastException.
        Object object = internalRouter.inInvoke(apiCode, "1.0", "0", paramMap);

        if (object == null) {
            return null;
        }

        return (String) object;
    }

    /**
     * keyPass is RSA-decrypted to the AES key, which then decrypts the Base64-decoded data into a
     * flat JSON object of string values. Any failure is printed and yields null, which verifySign
     * then stores as the request data.
     */
    public static Map<String, String> unCipherPassAndDataD(String data, String keypass, String privateKey) {
        try {
            keypass = new String(RsaUtil.decrypt(privateKey, Base64Util.decode(keypass)));
            String param = AesUtil.decrypt(new String(Base64Util.decode(data)), keypass);
            System.out.println(param);

            return JsonUtil.buildNormalBinder().getJsonToMap(param, String.class, String.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
