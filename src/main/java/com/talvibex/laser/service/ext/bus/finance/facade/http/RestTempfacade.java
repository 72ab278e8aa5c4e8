/*
 * Calls a gateway that expects an AES-encrypted, RSA-signed payload and answers in the same
 * envelope. execute encrypts the request params into bizContent, signs it and posts bizContent and
 * sign through RequestUtils with an appId header. It then passes the reply to decrypt, which
 * checks the reply's signature and decrypts its bizContent before the response class parses it.
 * Params are logged through maskParams, and a LogRouterlogDomain route record is completed with
 * the outcome and sent via sendLog. Failures surface as ApiException, which Spring Retry repeats
 * execute on.
 */
package com.talvibex.laser.service.ext.bus.finance.facade.http;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.asd.common.LogRouterlogDomain;
import com.talvibex.laser.service.ext.channel.asd.common.SupperFacade;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.ext.bus.finance.util.AesUtil;
import com.talvibex.laser.service.ext.bus.finance.util.RSAUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.MediaType;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;
import org.springframework.stereotype.Service;

@Service("restTempfacade")
public class RestTempfacade extends SupperFacade {
    private static String SYS_CODE = "extf.RestTempfacade";
    private final static SupperLogUtil logger = new SupperLogUtil(RestTempfacade.class);

    /**
     * Through the Spring proxy this allows at most 3 attempts, 2000 ms then 3000 ms apart. It
     * covers failed encryption or posting, blank replies and failed signature checks, since each
     * of them ends as an ApiException.
     */
    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 2000L, multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if (null ==supperRequest) {
            return null;
        }
        logger.info(SYS_CODE+".execute.Request",supperRequest.getHost()+supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE+".execute.Request.OrderNo",supperRequest.getInsideOrderNo()+"==="+ supperRequest.getOutsideOrderNo());
        // Logs and the route record show masked params, while the encrypted payload is built from
        // the unmasked originals.
        logger.info(SYS_CODE+".execute.Request.PARAM",JsonUtil.buildNormalBinder().toJson(maskParams(supperRequest.getTextParams())));
        Long s = System.currentTimeMillis();
        // Receives only the appId header, which is set once the body has been signed.
        Map<String, String> apiHeader = new HashMap<>();
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        logRouterlogDomain.setAppapiCode(supperRequest.getOutsideApiUrl());
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        String msg = JsonUtil.buildNormalBinder().toJson(maskParams(supperRequest.getTextParams()));
        logRouterlogDomain.setRouterlogMessage(msg);
        logRouterlogDomain.setRouterlogMesid(supperRequest.getOutsideOrderNo());
        logRouterlogDomain.setRouterlogMespid(supperRequest.getInsideOrderNo());
        logRouterlogDomain.setTenantCode(supperRequest.getOrgTenantCode());
        String json;
        try {
            String url = supperRequest.getHost();
            // The host is a template: host "/gw/{apiCode}" with outside API url "order.query"
            // yields "/gw/order.query"; a host without the placeholder is used unchanged.
            url = url.replace("{apiCode}", supperRequest.getOutsideApiUrl());
            logger.info(SYS_CODE + ".execute.url",url);
            String data = JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams());

            Map<String, Object> map = new HashMap<>();
            // The authorization value is the AES key for the request and also for decrypting the
            // reply.
            String bizContent = AesUtil.aesEncrypt(data, supperRequest.getAuthorization());

            map.put("bizContent", bizContent);


            // The signature covers the ordered string of a map that holds only bizContent, signed
            // with the client secret; sign is put into the map afterwards so it is not part of its
            // own input.
            String var = RSAUtil.buildOrderedSignStr(map);
            String sign = RSAUtil.sign(var, supperRequest.getClientsecret());
            map.put("sign", sign);
            apiHeader.put("appId", supperRequest.getClientid());
            logger.info(SYS_CODE + ".execute.Request.map",map);
            // The body carries exactly bizContent and sign, which postForEntity turns into a JSON
            // object.
            Map<String, String> paramMap = new HashMap<>();

            paramMap.put("bizContent", bizContent);
            paramMap.put("sign", sign);

            json = RequestUtils.postForEntity(url, MediaType.APPLICATION_JSON, paramMap, apiHeader);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".execute.post", e);
        }
        Long s1 = System.currentTimeMillis();
        logger.info(SYS_CODE+".execute.耗时"+(s1-s));
        logger.info(SYS_CODE+".execute.Response",supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE+".execute.Response.OrderNo",supperRequest.getInsideOrderNo()+"==="+ supperRequest.getOutsideOrderNo());
        if(StringUtils.isBlank(json)){
            logger.error(SYS_CODE+".execute.null","返回信息为空");
            logRouterlogDomain.setRouterlogReturnstate("json");
            logRouterlogDomain.setRouterlogReturnstates("json is null");
            logRouterlogDomain.setRouterlogType("2");
            sendLog(logRouterlogDomain);
            throw new ApiException(SYS_CODE+".execute.json","返回信息为空");
        }
        logger.info(SYS_CODE+".execute.json",json);
        // The reply is verified and decrypted before the response object sees it, so makeDomain
        // and the route record work on plaintext; the access token serves as the verification key.
        json = decrypt(json, supperRequest.getAccessToken(),supperRequest.getAuthorization());
        logger.info(SYS_CODE+".execute.json1",json);
        T localResponse;
        try {
            // Needs an accessible no-argument constructor on the response class, as in any
            // Class.newInstance call.
            localResponse =  (T) supperRequest.getResponseClass().newInstance();
        } catch (Exception xe){
            throw new ApiException(SYS_CODE+".execute.localResponse", xe);
        }
        localResponse.setMsg(json);
        //做实体转换，子类去实现
        localResponse.makeDomain(json);
        logRouterlogDomain.setRouterlogReturn(json);
        logRouterlogDomain.setRouterlogReturnstate(localResponse.getErrorCode());
        logRouterlogDomain.setRouterlogReturnstates(localResponse.getMsg());
        logRouterlogDomain.setRouterlogType(localResponse.getSuccess()?"0":"1");
        sendLog(logRouterlogDomain);
        return localResponse;
    }

    /**
     * Returns a shallow copy of a map in which a value is replaced by "******" when its key,
     * lower-cased, contains "password" or "pwd". For example "userPwd" is masked but "token" is
     * not. The caller's map is left unchanged and nested maps are not searched; non-map params,
     * null included, come back as they are.
     */
    private static Object maskParams(Object params) {
        if (!(params instanceof Map)) {
            return params;
        }
        Map<Object, Object> masked = new HashMap<>((Map<?, ?>) params);
        for (Map.Entry<Object, Object> entry : masked.entrySet()) {
            String key = entry.getKey() == null ? "" : entry.getKey().toString().toLowerCase();
            if (key.contains("password") || key.contains("pwd")) {
                entry.setValue("******");
            }
        }
        return masked;
    }

    @Override
    public String sign( Map<String, String> param) {
        return null;
    }
    public String decrypt(String content, String pubkey, String aeskey) {
        //签名验证
        HashMap rvd = JSON.parseObject(content, HashMap.class);
        String sign = (String)rvd.get("sign");
        rvd.remove("sign");
        String data = RSAUtil.buildOrderedSignStr(rvd);
        boolean flag = false;
        // A verify exception is logged and leaves flag false, so it ends in the same ApiException
        // as a signature mismatch.
        try {
            flag = RSAUtil.verify(data, sign, pubkey);
        } catch (Exception e)
        {
            logger.error(SYS_CODE + ".decrypt.e",pubkey,e);
        }
        if(!flag) {
            logger.error( SYS_CODE + ".decrypt.return",pubkey);
            throw new ApiException(SYS_CODE + ".decrypt.return", " sign verify not passed.");
        }
        //数据解密
        String bizContent = (String)rvd.get("bizContent");
        // Runs only after the signature has passed, using the same AES key that encrypted the
        // request.
        String bodyStr = AesUtil.aesDecrypt(bizContent, aeskey);
        return bodyStr;
    }

    /**
     * Each constructor only forwards its arguments to SupperFacade; the Spring bean is built
     * through the no-argument one.
     */
    public RestTempfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public RestTempfacade(String host, String accessToken) {
        super(host, accessToken);
    }

    public RestTempfacade(String host) {
        super(host);
    }

    public RestTempfacade(Map<String, Object> map) {
        super(map);
    }

    public RestTempfacade() {
        super();
    }
}
