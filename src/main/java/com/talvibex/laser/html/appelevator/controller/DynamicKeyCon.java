/*
 * Serves a JSON endpoint that uses DynamicKey5 to build one access key string for the request's
 * channel, uid or account. The app ID, the certificate and an optional lifetime come from the
 * cache map "DdFalgSetting-key", with field names prefixed by the configured tenant code. The
 * request's type code picks one of four generators. Each generator gets an absolute expiry in
 * seconds: the current time plus the lifetime.
 */
package com.talvibex.laser.html.appelevator.controller;

import com.talvibex.laser.html.appelevator.domain.DynamickeyGetEnum;
import com.talvibex.laser.html.appelevator.domain.GetDynamicKeyDomain;
import com.talvibex.laser.html.appelevator.support.DynamicKey5;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/pt/dyncmickey")
public class DynamicKeyCon extends SpringmvcController {
    protected String getContext() {
        return "dyncmickey";
    }


    /**
     * Default key lifetime in seconds: 24*60*60 = 86400, one day, used when the tenant has no
     * lifetime setting.
     */
    public static int expiredTs = 24*60*60;

    @RequestMapping("get.json")
    @ResponseBody
    public HtmlJsonReBean get(HttpServletRequest request, HttpServletResponse response , GetDynamicKeyDomain getDynamicKeyDomain) {
        // The header is set before the null check, so error replies carry it too.
        response.setHeader("Access-Control-Allow-Origin", "*");
        if (getDynamicKeyDomain == null) {
            return new HtmlJsonReBean("DynamicKeyCon.get.error", "参数为空");
        }

        // The tenant comes from resource configuration, not from the request, so every caller
        // reads the same tenant's settings.
        String tenantCode = ResourceUtil.getOut("laser","","tenantCode");
        String appID = SupDisUtil.getMap("DdFalgSetting-key",tenantCode+"-agora-appID");
        String appCertificate = SupDisUtil.getMap("DdFalgSetting-key",tenantCode+"-agora-appCertificate");
        String expiredTsStr = SupDisUtil.getMap("DdFalgSetting-key",tenantCode+"-agora-expiredTs");
        int expiredSeconds = expiredTs;
        // A lifetime setting, when present, must be a decimal integer. It is parsed outside the
        // try block below.
        if(!StringUtils.isEmpty(expiredTsStr)){
            expiredSeconds = Integer.parseInt(expiredTsStr);
        }


        String channel = getDynamicKeyDomain.getChannel();
        Long uid = getDynamicKeyDomain.getUid();
        String account = getDynamicKeyDomain.getAccount();
        int ts = (int)(System.currentTimeMillis()/1000);
        int r = new Random().nextInt();
        String dynamicKey = null;

        // Absolute expiry: for example, ts 1,700,000,000 plus the default 86400 gives
        // 1,700,086,400.
        int expiredTime = ts + expiredSeconds;

        try {
            // The enum code sits on the left, so a null type matches nothing. An unknown or null
            // type leaves dynamicKey null and still returns a success bean.
            if (DynamickeyGetEnum.CHANNEL.getCode().equals(getDynamicKeyDomain.getGetType())) {
                dynamicKey = DynamicKey5.generateMediaChannelKey(appID,appCertificate,channel,ts,r,uid,expiredTime);
            } else if (DynamickeyGetEnum.RECORDING.getCode().equals(getDynamicKeyDomain.getGetType())) {
                dynamicKey = DynamicKey5.generateRecordingKey(appID,appCertificate,channel,ts,r,uid,expiredTime);
            } else if (DynamickeyGetEnum.SIGN.getCode().equals(getDynamicKeyDomain.getGetType())) {
                // The sign key depends only on the credentials, the account and the expiry, not on
                // channel, uid, ts or r.
                dynamicKey = DynamicKey5.genernateSignKey(appID,appCertificate,account,expiredTime);
            }  else if (DynamickeyGetEnum.CHANNEL_P.getCode().equals(getDynamicKeyDomain.getGetType())) {
                dynamicKey = DynamicKey5.generateInChannelPermissionKey(appID,appCertificate,channel,ts,r,uid,expiredTime,"0");
            }

        } catch (Exception e) {
            logger.error("DynamicKeyCon.get.json.error", e);
            return new HtmlJsonReBean("DynamicKeyCon.get.error", "获取失败");
        }
        return new HtmlJsonReBean(dynamicKey);
    }

}
