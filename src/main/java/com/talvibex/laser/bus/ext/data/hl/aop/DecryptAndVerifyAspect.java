/*
 * Around advice for methods marked with DecryptAndVerify. It reads a tenant code from flag
 * settings, then the app's secret key and channel for that tenant. It runs the content through
 * verify and parses the returned text as a JSON object map. The target is called only when every
 * step succeeds, and then with a new argument array of appId, the returned text, the channel and
 * the map. A failed step instead returns makeResult(false, message) without calling the target.
 */
package com.talvibex.laser.bus.ext.data.hl.aop;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.TypeReference;
import com.talvibex.laser.bus.ext.data.hl.domain.DisChannel;
import com.talvibex.laser.bus.ext.data.hl.utils.BusBaseService;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.jsoup.helper.StringUtil;

/**
 * 解密/验签
 */
@Aspect
public class DecryptAndVerifyAspect extends BusBaseService {
    private static final String SYS_CODE = "decryptAndVerifyAspect";

    /**
     * The pointcut binds the first two parameters as appId and encryptedContent, so it matches
     * only marked methods whose first two parameters are Strings.
     */
    @Around("@annotation(DecryptAndVerify) && args(appId, encryptedContent, ..)")
    public Object decryptAndVerify(ProceedingJoinPoint joinPoint, String appId, String encryptedContent) throws Throwable {

        if (StringUtils.isBlank(appId) || StringUtils.isBlank(encryptedContent)) {
            return makeResult(false,"参数为空");
        }

        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        String className = joinPoint.getTarget().getClass().getName() + "." + methodSignature.getName();
        logger.error(SYS_CODE + className + "decryptAndVerify.appId", appId);
        logger.error(SYS_CODE + className + "decryptAndVerify.encryptedContent", encryptedContent);

        String tenantCode = getDdFlag("00000000", "tenantCode", "tenantCode");
        if (StringUtils.isBlank(tenantCode)) {
            return makeResult(false,"操作失败");
        }

        // The key is looked up per appId under the hlapi group for the tenant; a blank key ends
        // the call before any channel lookup.
        String secretkey = getDdFalgSetting(tenantCode, "hlapi", "secretkey", appId);
        if(StringUtils.isBlank(secretkey)) {
            logger.error(SYS_CODE + className + ".verify appId", appId + "-" + tenantCode);
            return makeResult(false,"供应商不存在");

        }

        //根据key取渠道id
        DisChannel disChannel = getChannelSup(appId, tenantCode);
        if (null == disChannel) {
            logger.error(SYS_CODE + className + "disChannel is null", appId + "-" + tenantCode);
            return makeResult(false,"渠道为空");
        }

        String decryptedContent = null;
        try {
            // verify both checks the content and yields the text to use; any exception it throws
            // is reported as a signature error.
            decryptedContent = verify(encryptedContent, secretkey);
        } catch (Exception e) {
            e.printStackTrace();
            return makeResult(false,"签名错误");
        }
        if (StringUtil.isBlank(decryptedContent)) {
            return makeResult(false, "param is null");
        }

        //字符串转map
        Map<String, Object> map = null;
        try {
            // A parse failure gets the same signature-error result as a verify failure, so a
            // caller cannot tell the two apart.
            map = JSON.parseObject(decryptedContent, new TypeReference<Map<String, Object>>() {});
        } catch (Exception e) {
            e.printStackTrace();
            return makeResult(false,"签名错误");
        }

        // Valid but empty JSON such as {} parses, yet stops here.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + className + "map is null", decryptedContent);
            return makeResult(false, "param is null");
        }

        logger.error(SYS_CODE + className + "decryptedContent", decryptedContent);

        // The order must match the target's parameters: String, String, DisChannel, then a map;
        // these values replace whatever was passed originally.
        Object[] args = {appId, decryptedContent, disChannel, map};
        Object result1 = null;
        try {
            // Only Exception is caught, so an Error thrown by the target propagates out of the
            // advice.
            result1 = joinPoint.proceed(args);
        } catch (Exception e) {
            e.printStackTrace();
            return makeResult(false, "系统错误");

        }
        return result1;
    }

}
