/*
 * Wraps user operations as remote API calls for subclasses: each method checks its input, turns
 * complex arguments into JSON strings, and passes an API code with a parameter map to a helper
 * inherited from BusBaseService. The three update calls log missing input and then throw
 * ApiException, while the two query calls just return null. Results come back as a string from
 * internalInvoke, a typed page from sendReSupObject, or a list from readObj.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户服务类
 * @类:        UserinfoBaseService
 */
public abstract class UserinfoBaseService extends BusBaseService {
    /**
     * 服务类编码
     */
    public static final String SYS_CODE = "busdataweibo.UserinfoBaseService";

    /**
     * 提交开放平台用户到平台
     * @param umUserDomainBean 用户信息
     * @return 操作结果
     */
    protected String sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            logger.error(SYS_CODE+".sendOpenUserinfo.umUserDomainBean");
            // Missing input is treated as an error: it is logged and then raised as ApiException,
            // so internalInvoke is not reached.
            throw new ApiException("umUserDomainBean参数为空");
        }

        String apiCode = "um.user.sendOpenUserinfo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));

        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 提交用户信息
     * @param umUserinfoDomain  用户信息
     * @return 操作结果
     */
    protected String sendUpdateUserinfo(UmUserinfoDomain umUserinfoDomain) {
        if (null == umUserinfoDomain) {
            logger.error(SYS_CODE+".sendUpdateUserinfo.umUserinfoDomain");
            throw new ApiException("umUserinfoDomain参数为空");
        }

        String apiCode = "um.user.sendUpdateUserinfo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The JSON goes under the key "umUserinfoDomainBean", whose name differs from the
        // parameter's type name.
        paramMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));

        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 更新用户状态
     * @param userinfoId
     * @param oldDataState
     * @param dataState
     * @param map
     * @return 操作结果
     */
    protected String sendUpdateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Only userinfoId and dataState are required; oldDataState is not checked and is put into
        // the map even when null.
        if (null == userinfoId || null == dataState) {
            logger.error(SYS_CODE+".sendUpdateUserinfoState.null");
            throw new ApiException("userinfoId参数为空");
        }

        String apiCode = "um.user.sendUpdateUserinfoState";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The state values go in as plain Integers; only the extra map is turned into a JSON
        // string.
        paramMap.put("userinfoId", userinfoId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 分页查询用户
     * @param map  查询条件
     * @return 用户分页信息
     */
    protected QueryResult<UmUserReDomain> queryUserPage(Map<String, Object> map) {
        // Unlike the update calls, a null condition map returns null without logging or throwing.
        if (null == map) {
            return null;
        }

        String apiCode = "um.user.queryUserPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        return sendReSupObject(apiCode, paramMap, UmUserReDomain.class);
    }
    /**
     * 查询用户信息列表
     * @param map  查询条件
     * @return 用户信息List
     */
    protected List<UmUserinfoDomain> queryExUserUserinfoByMap(Map<String, Object> map) {
        if (null == map) {
            return null;
        }

        String apiCode = "um.user.queryUserinfoList";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        // readObj receives the key "list" and the element class wrapped in an Object array, and
        // its result is cast unchecked to a List of UmUserinfoDomain.
        return (List<UmUserinfoDomain>) readObj(apiCode, paramMap,"list",new Object[]{UmUserinfoDomain.class});
    }
}
