/*
 * Creates and cancels carrier orders through ShunfengUtil for exporg code "shunfeng". Each
 * operation first loads its API row and config rows from the two mappers by an operation code:
 * "005" for create, "006" for cancel. It then gets an access token from findTokenParam, which
 * reads the token from the SupDisUtil cache. On a cache miss, findTokenParam loads the "004" rows
 * and has getToken fetch a fresh token and cache it. A missing API row for any of these codes
 * throws ApiException before ShunfengUtil is called.
 */
package com.talvibex.laser.service.da.service.impl;

import com.talvibex.laser.service.da.dao.WlExporgApiMapper;
import com.talvibex.laser.service.da.dao.WlExporgConfigMapper;
import com.talvibex.laser.service.da.domain.wl.WlExporgApiDomain;
import com.talvibex.laser.service.da.domain.wl.WlExporgConfigDomain;
import com.talvibex.laser.service.da.service.ShunFengService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.util.shunfeng.ShunfengResponse;
import com.talvibex.laser.service.util.shunfeng.ShunfengUtil;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class ShunFengServiceImpl extends BaseServiceImpl implements ShunFengService {

    /**
     * Looks up one API row by exporg code and API code; when this returns null, the operation ends
     * with ApiException.
     */
    @Autowired
    private WlExporgApiMapper wlExporgApiMapper;

    /**
     * Returns the config rows matched by exporg code and by the operation code held in
     * exporgConfigRemake.
     */
    @Autowired
    private WlExporgConfigMapper wlExporgConfigMapper;

    /**
     * 创建订单
     *
     * @param map
     * @return
     */
    @Override
    public String expCreateOrder(Map<String, Object> map) {
        logger.info("打印请求参数日志：{}", JsonUtil.buildNonDefaultBinder().toJson(map));
        // The API row is matched on API code "005" and the config rows on remake "005", both under
        // exporg code "shunfeng"; cancelOrder and the token lookup follow the same pattern with
        // their own codes.
        WlExporgApiDomain wlExporgApiDomain = new WlExporgApiDomain();
        wlExporgApiDomain.setExporgApiCode("005");
        wlExporgApiDomain.setExporgCode("shunfeng");
        WlExporgConfigDomain wlExporgConfigDomain = new WlExporgConfigDomain();
        wlExporgConfigDomain.setExporgConfigRemake("005");
        wlExporgConfigDomain.setExporgCode("shunfeng");
        WlExporgApiDomain apiDomain = wlExporgApiMapper.getWlExporgApi(wlExporgApiDomain);
        if (Objects.isNull(apiDomain)) {
            logger.error("api配置数据不存在");
            throw new ApiException("api配置数据不存在");
        }
        List<WlExporgConfigDomain> configDomain = getWlExporgConfig(wlExporgConfigDomain);
        // Fetched only after the API row check, so a missing create row never triggers a token
        // request.
        String accessToken = findTokenParam();
        // Only the msgData entry is forwarded, cast to String; a non-String value there throws
        // ClassCastException.
        String result = ShunfengUtil.instance().expCreateOrder(apiDomain, configDomain, accessToken, (String) map.get("msgData"));
        logger.info("打印参数：{}", JsonUtil.buildNonDefaultBinder().toJson(result));
        return result;
    }

    /**
     * 取消订单
     *
     * @param map
     * @return
     */
    @Override
    public String cancelOrder(Map<String, Object> map) {

        WlExporgApiDomain wlExporgApiDomain = new WlExporgApiDomain();
        wlExporgApiDomain.setExporgApiCode("006");
        wlExporgApiDomain.setExporgCode("shunfeng");
        WlExporgConfigDomain wlExporgConfigDomain = new WlExporgConfigDomain();
        wlExporgConfigDomain.setExporgConfigRemake("006");
        wlExporgConfigDomain.setExporgCode("shunfeng");
        WlExporgApiDomain apiDomain = wlExporgApiMapper.getWlExporgApi(wlExporgApiDomain);
        if (Objects.isNull(apiDomain)) {
            logger.error("api配置数据不存在");
            throw new ApiException("api配置数据不存在");
        }
        List<WlExporgConfigDomain> configDomain = getWlExporgConfig(wlExporgConfigDomain);
        String accessToken = findTokenParam();
        // Unlike expCreateOrder, the whole request map is serialised to JSON and sent as the
        // message body.
        String result = ShunfengUtil.instance().cancelOrder(apiDomain, configDomain, accessToken, JsonUtil.buildNonDefaultBinder().toJson(map));
        logger.info("打印参数：{}", JsonUtil.buildNonDefaultBinder().toJson(result));
        return result;
    }


    private String findTokenParam() {
        WlExporgApiDomain wlExporgApiDomain = new WlExporgApiDomain();
        //先获取token
        wlExporgApiDomain.setExporgApiCode("004");
        wlExporgApiDomain.setExporgCode("shunfeng");
        // String.format is given "004" as the pattern, which has no placeholders, so the cache key
        // is "004" and the exporg code argument is ignored.
        String accessToken = SupDisUtil.getRemot(String.format(wlExporgApiDomain.getExporgApiCode(), wlExporgApiDomain.getExporgCode()));
        // A blank or absent cached value triggers a fresh token fetch, while a cached token skips
        // both mapper queries.
        if (StringUtils.isBlank(accessToken)) {
            WlExporgConfigDomain wlExporgConfigDomain = new WlExporgConfigDomain();
            wlExporgConfigDomain.setExporgConfigRemake("004");
            wlExporgConfigDomain.setExporgCode("shunfeng");
            // The API lookup reuses wlExporgApiDomain with API code "004", while the config lookup
            // uses remake "004".
            WlExporgApiDomain apiDomain = wlExporgApiMapper.getWlExporgApi(wlExporgApiDomain);
            if (Objects.isNull(apiDomain)) {
                logger.error("api配置数据不存在");
                throw new ApiException("api配置数据不存在");
            }
            List<WlExporgConfigDomain> configDomain = getWlExporgConfig(wlExporgConfigDomain);
            accessToken = getToken(apiDomain, configDomain);
        }
        return accessToken;
    }

    /**
     * 获取token
     *
     * @param apiDomain
     * @param configDomain
     * @return
     */
    private String getToken(WlExporgApiDomain apiDomain, List<WlExporgConfigDomain> configDomain) {
        ShunfengResponse response = ShunfengUtil.instance().getAccessToken(apiDomain, configDomain);
        //缓存token，比返回的过期时间提前失效
        SupDisUtil.set(String.format(apiDomain.getExporgApiCode(), apiDomain.getExporgCode()), response.getAccessToken(), response.getExpiresIn().intValue() - 1000);
        return response.getAccessToken();
    }

    /**
     * 查询配置文件
     *
     * @param domain
     * @return
     */
    private List<WlExporgConfigDomain> getWlExporgConfig(WlExporgConfigDomain domain) {
        // Returns the mapper result unchanged; an empty list is passed on to ShunfengUtil as it
        // is.
        List<WlExporgConfigDomain> query = wlExporgConfigMapper.query(domain);
        return query;
    }
}
