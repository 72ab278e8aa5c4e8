/*
 * Sends user and user-info writes and queries as remote calls for subclasses. Each method
 * serializes its domain or filter map to a JSON string with the normal binder and puts it in a
 * fresh parameter map under a fixed key. It then passes that map with a fixed api code to an
 * inherited call method. Write methods log and throw ApiException on missing input, while the two
 * queries return null for a null map without logging.
 */
package com.talvibex.laser.service.ext.channel.yz.supbase;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户数据基类服务
 */
public abstract class UserinfoBaseService extends BusBaseService {

    /**
     * Log key prefix, joined with the method and argument names in each error log below.
     */
    public static final String SYS_CODE = "yzdata.UserinfoBaseService";

    /**
     * 发送开放用户信息至用户服务
     *
     * @param umUserDomainBean
     * @return
     */
    protected String sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            logger.error(SYS_CODE + ".sendOpenUserinfo.umUserDomainBean");
            // A null bean is logged and turned into an ApiException, so no remote call is made and
            // callers must catch rather than test for null.
            throw new ApiException("umUserDomainBean参数为空");
        }

        String apiCode = "um.user.sendOpenUserinfo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 发送修改用户信息至用户服务
     *
     * @param umUserinfoDomain
     * @return
     */
    protected String sendUpdateUserinfo(UmUserinfoDomain umUserinfoDomain) {
        if (null == umUserinfoDomain) {
            logger.error(SYS_CODE + ".sendUpdateUserinfo.umUserinfoDomain");
            throw new ApiException("umUserinfoDomain参数为空");
        }
        String apiCode = "um.user.sendUpdateUserinfo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The key is umUserinfoDomainBean even though the argument is a UmUserinfoDomain.
        paramMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
        return  internalInvoke(apiCode, paramMap);
    }

    /**
     * 更新数据状态
     *
     * @param userinfoId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    protected String sendUpdateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Only userinfoId and dataState are required; oldDataState may be null and is passed on as
        // is.
        if (null == userinfoId || null == dataState) {
            logger.error(SYS_CODE + ".sendUpdateUserinfoState.null");
            throw new ApiException("userinfoId参数为空");
        }
        String apiCode = "um.user.sendUpdateUserinfoState";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The id and states go into the map as plain Integers, and only map becomes a JSON string;
        // a null map is not rejected here and goes straight to toJson.
        paramMap.put("userinfoId", userinfoId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return  internalInvoke(apiCode, paramMap);
    }

    /**
     * 查询用户
     *
     * @param map
     * @return
     */
    protected QueryResult<UmUserReDomain> queryUserPage(Map<String, Object> map) {
        // A null filter returns null with no log, unlike the write methods, which throw.
        if (null == map) {
            return null;
        }
        String apiCode = "um.user.queryUserPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
       return (QueryResult<UmUserReDomain>) sendReSupObject(apiCode,paramMap, UmUserReDomain.class);
    }


    /**
     * 查询用户信息列表
     *
     * @param map
     * @return
     */
    protected List<UmUserinfoDomain> queryExUserUserinfoByMap(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        String apiCode = "um.user.queryUserinfoList";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
       // readObj receives the key list and an array holding the element class, and its result is
       // cast unchecked to a list of UmUserinfoDomain.
       return (List<UmUserinfoDomain>) readObj(apiCode, paramMap,"list", new Object[] {UmUserinfoDomain.class});
    }
}
