/*
 * Extends BusBaseService with calls that push member and user-info changes to the user module and
 * query it. Each call serializes its input and sends it by API code through internalInvoke,
 * sendReSupObject or readObj. Input checks differ by method: the single-object senders and the
 * state update log and throw ApiException, the two map senders log and return without calling, and
 * the queries return null for a null map. The map senders discard the invoke result, while the
 * other senders return it.
 */
package com.talvibex.laser.service.ext.bus.finance.supbase;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserDomainBean;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务基类
 */
public abstract class UserinfoBaseService extends BusBaseService  {
    public static final String SYS_CODE="extf.UserinfoBaseService";
    public UserinfoBaseService(){}


    /**
     * 同步会员信息
     * @param umUserDomainBean
     * @return
     */
    protected String sendOpenUserinfo(UmUserDomainBean umUserDomainBean){
        if(null == umUserDomainBean){
            this.logger.error("extf.UserinfoBaseService.sendOpenUserinfo.umUserDomainBean");
            throw new ApiException("umUserDomainBean参数为空");
        }

        String apiCode = "um.user.sendOpenUserinfo";
        Map<String, Object> paramMap = new HashMap<>();
        // The bean travels as a JSON string under key "umUserDomainBean", and internalInvoke's
        // string result is returned unchanged.
        paramMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * 免登,获取会员,发送金融
     * @param map
     */
    protected void sendOpenUserinfo(Map<String, Object> map){
        // Unlike the bean overload, an empty map is no error: it is logged and the call is
        // skipped, so the caller gets no signal.
        if (MapUtil.isEmpty(map)) {
            this.logger.error("extf.UserinfoBaseService.sendOpenUserinfo.map",map);
            return ;
        }
        String apiCode = "um.userbase.updateUserInformation";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        this.internalInvoke(apiCode, paramMap);
    }

    //免登到另一个会员
    protected void sendOpenUser(Map<String, Object> map){
        // Same skip-on-empty rule as sendOpenUserinfo(Map), but it sends to a different API code.
        if (MapUtil.isEmpty(map)) {
            this.logger.error("extf.UserinfoBaseService.sendOpenUser.map",map);
            return ;
        }
        String apiCode = "um.userbase.updateUserBuyUserCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        this.internalInvoke(apiCode, paramMap);
    }




    /**
     * 同步会员信息
     * @param umUserinfoDomain
     * @return
     */
    protected String sendUpdateUserinfo(UmUserinfoDomain umUserinfoDomain){
        if(null == umUserinfoDomain){
            this.logger.error("extf.UserinfoBaseService.sendUpdateUserinfo.umUserinfoDomain");
            throw new ApiException("umUserinfoDomain参数为空");
        }

        String apiCode = "um.user.sendUpdateUserinfo";
        Map<String, Object> paramMap = new HashMap<>();
        // The domain's JSON is sent under key "umUserinfoDomainBean".
        paramMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
        return this.internalInvoke(apiCode, paramMap);
    }


    /**
     * 会员信息状态
     * @param userinfoId
     * @param dataState
     * @return
     */
    protected String sendUpdateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map){
        // Only userinfoId and dataState are checked. oldDataState and map may be null and are
        // forwarded as given, with the map sent in its JSON form.
        if(null == userinfoId || null == dataState){
            this.logger.error("extf.UserinfoBaseService.sendUpdateUserinfoState.null");
            throw new ApiException("userinfoId参数为空");
        }

        String apiCode = "um.user.sendUpdateUserinfoState";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userinfoId", userinfoId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.internalInvoke(apiCode, paramMap);
    }


    /**
     * 查询用户分页
     * @param map
     * @return
     */
    protected QueryResult<UmUserReDomain> queryUserPage(Map<String, Object> map){
        if(null == map) return null;

        String apiCode = "um.user.queryUserPage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // A null map returns null, but an empty one is still sent. The result comes back as a page
        // of UmUserReDomain.
        return this.sendReSupObject(apiCode, paramMap, UmUserReDomain.class);
    }

    protected List<UmUserinfoDomain> queryExUserUserinfoByMap(Map<String, Object> map){
        if(null == map) return null;

        String apiCode = "um.user.queryUserinfoList";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // readObj reads the "list" entry of the response and binds its elements to
        // UmUserinfoDomain. The cast to List is unchecked.
        return (List<UmUserinfoDomain>)this.readObj(apiCode, paramMap, "list", new Object[]{UmUserinfoDomain.class});
    }
}
