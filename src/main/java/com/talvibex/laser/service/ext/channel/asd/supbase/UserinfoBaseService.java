/*
 * Wraps user, agent-info, recharge and point-transfer operations as calls to the inherited
 * BusBaseService helpers, each keyed by a fixed API code and a fresh parameter map. The write
 * methods log and throw ApiException on a missing argument and return the String from
 * internalInvoke. The query methods quietly return null for a null map and otherwise return a
 * typed QueryResult from sendReSupObject or a list through readObj. Domains and query maps are
 * sent as JSON strings from JsonUtil; only the state update also sends raw Integer values.
 */
package com.talvibex.laser.service.ext.channel.asd.supbase;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.crp.domain.CpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CpRechargeReDomain;
import com.talvibex.laser.service.ats.domain.TaTransferaDomain;
import com.talvibex.laser.service.transferaccounts.domain.TaTransferaReDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户信息相关基础类
 *
 */
public abstract class UserinfoBaseService extends BusBaseService {

    /**
     * Log prefix joined with method and argument names, e.g.
     * asddata.UserinfoBaseService.sendSaveCpRecharge.cpRechargeDomain.
     */
    public static final String SYS_CODE = "asddata.UserinfoBaseService";

    /**
     * 同步代理数据（首次）
     *
     * @param umUserDomainBean
     * @return
     */
    protected String sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
        // Unlike the warehouse base class, a null argument here aborts with ApiException after
        // logging instead of returning a marker value, so callers must handle the exception.
        if (null == umUserDomainBean) {
            logger.error(SYS_CODE + ".sendOpenUserinfo.umUserDomainBean");
            throw new ApiException("umUserDomainBean参数为空");
        }

        String apiCode = "um.user.sendOpenUserinfo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 同步代理商信息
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
        // The JSON goes under the key umUserinfoDomainBean, not the parameter name; that key
        // string is sent with the request, so changing it changes what the receiving side reads.
        paramMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
        return internalInvoke(apiCode, paramMap);
    }

    protected String sendUpdateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Only userinfoId and dataState are required; oldDataState and map may be null and are
        // still put into the request. Either missing value gives the same message naming
        // userinfoId.
        if (null == userinfoId || null == dataState) {
            logger.error(SYS_CODE + ".sendUpdateUserinfoState.null");
            throw new ApiException("userinfoId参数为空");
        }

        String apiCode = "um.user.sendUpdateUserinfoState";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The id and the two states go in as raw Integer values, while only the extra map is
        // converted to JSON.
        paramMap.put("userinfoId", userinfoId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 获取用户信息分页列表
     *
     * @param map 查询条件
     * @return QueryResult
     */
    protected QueryResult<UmUserReDomain> queryUserPage(Map<String, Object> map) {
        // Queries fail softly: a null map returns null with no log and no exception, unlike the
        // write methods.
        if (null == map)
            return null;
        String apiCode = "um.user.queryUserPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, UmUserReDomain.class);
    }

    /**
     * 获取用户信息列表
     *
     * @param map 查询条件
     * @return List
     */
    protected List<UmUserinfoDomain> queryExUserUserinfoByMap(Map<String, Object> map) {
        if (null == map)
            return null;
        String apiCode = "um.user.queryUserinfoList";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // readObj is asked for the "list" entry of the response with UmUserinfoDomain as the
        // element type, and the unchecked cast to List depends on that.
        return (List<UmUserinfoDomain>) readObj(apiCode, paramMap, "list", new Object[]{UmUserinfoDomain.class});
    }


    /**
     * 查询代客充值
     *
     * @param map 查询条件
     * @return QueryResult
     */
    protected QueryResult<CpRechargeReDomain> queryExCpRechargeByMap(Map<String, Object> map) {
        if (null == map)
            return null;
        String apiCode = "cp.recharge.queryRechargePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The recharge page comes back typed as CpRechargeReDomain; the query map is sent as JSON
        // under the key map.
        return sendReSupObject(apiCode, paramMap, CpRechargeReDomain.class);
    }

    /**
     * 代客充值保存
     *
     * @param cpRechargeDomain
     * @return
     */
    protected String sendSaveCpRecharge(CpRechargeDomain cpRechargeDomain) {
        if (null == cpRechargeDomain) {
            logger.error(SYS_CODE + ".sendSaveCpRecharge.cpRechargeDomain");
            // A missing recharge stops the call before any money-related request is built or sent.
            throw new ApiException("cpRechargeDomain空");
        }

        String apiCode = "cp.recharge.saveRecharge";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("cpRechargeDomain", JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 查询点券转让
     *
     * @param map 查询条件
     * @return QueryResult
     */
    protected QueryResult<TaTransferaReDomain> queryExTaTransferaByMap(Map<String, Object> map) {
        if (null == map)
            return null;
        String apiCode = "ta.taTransfera.queryTransferaPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // Same pattern as the recharge query: a JSON query map in, a page typed as
        // TaTransferaReDomain out.
        return sendReSupObject(apiCode, paramMap, TaTransferaReDomain.class);
    }


    /**
     * 保存点券转让
     *
     * @param taTransferaDomain
     * @return
     */
    protected String sendSaveTaTransfera(TaTransferaDomain taTransferaDomain) {
        if (null == taTransferaDomain) {
            logger.error(SYS_CODE + ".sendSaveTaTransfera.taTransferaDomain");
            // The exception message here is only the argument name, with no further text.
            throw new ApiException("taTransferaDomain");
        }
        String apiCode = "ta.taTransfera.saveTransfera";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("taTransferaDomain", JsonUtil.buildNormalBinder().toJson(taTransferaDomain));
        return internalInvoke(apiCode, paramMap);
    }
}
