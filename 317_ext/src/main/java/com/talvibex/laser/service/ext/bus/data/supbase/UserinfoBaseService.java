/*
 * Wraps remote user-management API calls for subclasses. Each method puts its arguments into a new
 * parameter map under fixed key names, turns domain objects and filter maps into JSON strings with
 * JsonUtil's normal binder, and passes an API code plus that map to a helper inherited from
 * BusBaseService. Write calls return that helper's String result, paged queries go through
 * sendReSupObject with the row class, and the list query goes through readObj. Null handling
 * differs by method: some log under SYS_CODE and throw ApiException, the two user queries return
 * null, and the two address updates check nothing.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmAddressDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmAddressReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmUserDomainBean;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmUserReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmUserinfoDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class UserinfoBaseService extends BusBaseService {
    /**
     * Prefix for error log lines, so an entry names this class and the failing method, e.g.
     * "busdataweibo.UserinfoBaseService.sendOpenUserinfo.umUserDomainBean".
     */
    public static final String SYS_CODE = "busdataweibo.UserinfoBaseService";

    /**
     * openid用户关系
     * @param umUserDomainBean
     * @return
     */
    protected String sendOpenUserinfo(UmUserDomainBean umUserDomainBean){
        // The check runs before any map is built, so a null bean never reaches the remote call;
        // the error is logged first and then thrown to the caller.
        if(null == umUserDomainBean){
            logger.error(SYS_CODE + ".sendOpenUserinfo.umUserDomainBean");
            throw new ApiException("umUserDomainBean参数为空");
        }
        String apiCode = "um.user.sendOpenUserinfo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The bean is sent as one JSON string under the key "umUserDomainBean", not as separate
        // fields.
        paramMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        return internalInvoke(apiCode, paramMap);
    }
    /**
     * 修改用户信息
     * @param umUserinfoDomain
     * @return
     */
    protected String sendUpdateUserinfo(UmUserinfoDomain umUserinfoDomain){
        if(null == umUserinfoDomain){
            logger.error(SYS_CODE + ".sendUpdateUserinfo.umUserinfoDomain");
            throw new ApiException("umUserinfoDomain参数为空");
        }
        String apiCode = "um.user.sendUpdateUserinfo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The key is "umUserinfoDomainBean", not the parameter's name; the key string is what gets
        // sent, so it must stay as written.
        paramMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
        return internalInvoke(apiCode, paramMap);
    }
    /**
     * 查询用户地址
     * @param map
     * @return
     */
    protected QueryResult<UmAddressReDomain> queryAddressPage(Map<String, Object> map){
        if(null == map){
            logger.error(SYS_CODE + ".queryAddressPage.map");
            throw new ApiException("map参数为空");
        }
        String apiCode = "um.address.queryAddressPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // UmAddressReDomain.class tells the inherited helper which type to build the QueryResult
        // rows as.
        return sendReSupObject(apiCode, paramMap, UmAddressReDomain.class);
    }
    /**
     * 修改地址状态
     * @param addressId
     * @param dataState
     * @param oldDataState
     * @return
     */
    protected String updateAddressState(Integer addressId,Integer dataState,Integer oldDataState){
        // There is no null check here, so null ids or states are put into the map unchanged.
        String apiCode = "um.address.updateAddressState";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The Integers go into the map directly rather than as JSON, unlike the domain arguments
        // in the other methods.
        paramMap.put("addressId", addressId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        return internalInvoke(apiCode, paramMap);
    }
    /**
     * 修改地址信息
     * @param umAddressDomain
     * @return
     */
    protected String updateAddress(UmAddressDomain umAddressDomain){
        String apiCode = "um.address.updateAddress";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umAddressDomain", JsonUtil.buildNormalBinder().toJson(umAddressDomain));
        return internalInvoke(apiCode, paramMap);
    }
    /**
     * 修改用户信息状态
     * @param userinfoId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    protected String sendUpdateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map){
        // Only userinfoId and dataState are required; oldDataState and map may be null and are
        // passed on as given.
        if(null == userinfoId || null == dataState){
            logger.error(SYS_CODE + ".sendUpdateUserinfoState.null");
            throw new ApiException("userinfoId参数为空");
        }
        String apiCode = "um.user.sendUpdateUserinfoState";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoId", userinfoId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke(apiCode, paramMap);
    }
    /**
     * 查询用户信息
     * @param map
     * @return
     */
    protected QueryResult<UmUserReDomain> queryUserPage(Map<String, Object> map){
        // Unlike the address query, a null filter returns null here without logging or calling the
        // API, so callers must handle a null result.
        if(null == map){
            return null;
        }
        String apiCode = "um.user.queryUserPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, UmUserReDomain.class);
    }
    /**
     * 查询用户信息列表
     * @param map
     * @return
     */
    protected List<UmUserinfoDomain> queryExUserUserinfoByMap(Map<String, Object> map){
        if(null == map){
            return null;
        }
        String apiCode = "um.user.queryUserinfoList";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // readObj receives the key "list" and the element class in an array; the cast is
        // unchecked, so the element type is not verified at this line.
        return (List<UmUserinfoDomain>) readObj(apiCode, paramMap, "list", new Object[]{UmUserinfoDomain.class});
    }
}
