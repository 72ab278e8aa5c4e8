/*
 * A background thread scans a cached map of serialized tokens, parses each value into a token, and
 * passes every token that checkExpireTime judges expired to TokenService.doStart. After each scan
 * it sleeps five seconds, then scans again. A failure on one entry is logged and the scan moves on
 * to the next entry. A failure reading the map is logged and retried on the next pass.
 */
package com.talvibex.laser.service.oauthserver.token.process;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.Map;

public class TokenPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "os.OAUTHSERVER.PatmentPollThread";

    /**
     * Set by the constructor and used only to act on tokens found expired.
     */
    private TokenService tokenService;

    public TokenPollThread(TokenService tokenService) {
        this.tokenService = tokenService;
    }


    /**
     * Returns true while the token is still valid; a null token, update time or date counts as
     * expired.
     */
    public boolean checkExpireTime(OsOAuthToken token, Date date) {
        if (token == null) {
            logger.error("========tokenService====null======");
            return false;
        }
        if (token.getOauthTokenUpdateTime() == null) {
            logger.error("========tokenService====OauthTokenUpdateTime======");
            return false;
        }
        // 未设置或为0表示永不过期
        if (token.getOauthTokenExpireIn() == null || token.getOauthTokenExpireIn() == 0) {
            return true;
        }
        // This check comes after the never-expires case, so a null date still gives true when
        // expireIn is unset or 0.
        if (date == null) {
            logger.error("========tokenService====date======");
            return false;
        }
        // Example: updated 10s ago with expireIn 30 gives 30000-10000=20000ms left, so the token
        // is valid.
        long time = date.getTime() - token.getOauthTokenUpdateTime().getTime();
        // Elapsed time is in milliseconds, so expireIn, read as seconds, is scaled by 1000 and the
        // remainder is the time left.
        long timeout = Long.valueOf(token.getOauthTokenExpireIn().toString()).longValue() * 1000 - time;
        // Exactly zero time left counts as expired: with expireIn 30, updated 30s ago,
        // 30000-30000=0 returns false.
        if (timeout > 0) {
            return true;
        } else {
            logger.error("========tokenService====time======", token.getOauthTokenExpireIn().toString() + "=" + time);
            return false;
        }
    }


    @Override
    public void run() {
        while (true) {
            try {
                // Every 5 seconds all cached tokens under this key are scanned, and each expired
                // one is logged out.
                String cachekey = "OsOauthToken-pro";
                Map<String, String> map = DisUtil.getMapAll(cachekey);
                if (null != map && !map.isEmpty()) {
                    for (String key : map.keySet()) {
                        // This inner try lets one bad entry fail without stopping the scan of the
                        // rest of the map.
                        try {
                        String str = map.get(key);
                        // A blank value is skipped and never passed to doStart.
                        if (StringUtils.isNotBlank(str)) {
                            // A null or malformed JSON entry is treated as expired, and doStart
                            // ignores a null token.
                            OsOAuthToken osOAuthToken = JsonUtil.buildNormalBinder().getJsonToObject(str, OsOAuthToken.class);
                            // A fresh Date for each entry measures every token against the current
                            // time.
                            boolean b = checkExpireTime(osOAuthToken, new Date());
                            if (!b) {
                                logger.error("========tokenService==========",
                                        null == osOAuthToken ? null : osOAuthToken.getOauthTokenUserAccount());
                                tokenService.doStart(osOAuthToken);
                            }
                        }
                        } catch (Exception e) {
                            logger.error("========tokenService====entry======" + key, e);
                        }
                    }
                }
            } catch (Exception e) {
                logger.error("========tokenService====poll======", e);
            }
            // The sleep sits outside the scan's try, so a failed scan still waits before retrying
            // rather than spinning.
            try {
                sleep(5000);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and this return is the thread's only exit.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

}
