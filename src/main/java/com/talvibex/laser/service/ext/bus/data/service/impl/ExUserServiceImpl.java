/*
 * Handles requests from an outside system about users, login tokens, review results and employees,
 * turning each into input checks plus calls on inherited UserinfoBaseService helpers or internal
 * router services. Users are addressed by their outside code userinfoOcode together with
 * tenantCode. The check methods build one concatenated error message, where an empty string means
 * valid, and some of them also copy the stored userinfoCode and userinfoId onto the request for
 * the caller to use. getToken and getAccessToken form a two-step exchange that shares a
 * short-lived cache entry: the first maps a random code to a user code, and the second trades that
 * code for a login token and deletes it. Results come back as strings built by makeSuccessReturn,
 * and failures come back as ApiException.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.HexUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.symmetric.AES;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.api.ExUserService;
import com.talvibex.laser.service.log.domain.LogRouterlogDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistReDomain;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.organize.domain.OrgEmployeeReDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.ext.bus.data.domain.um.EmployeeInfo;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.service.ext.bus.data.domain.um.UserSessionBean;
import com.talvibex.laser.service.ext.bus.data.supbase.UserinfoBaseService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds no per-request state. SYS_CODE and the logger are the only fields, so the methods interact
 * only through the maps and beans passed between them and the inherited helpers.
 */
public class ExUserServiceImpl extends UserinfoBaseService implements ExUserService {

    /**
     * Prefix for the ApiException codes and log keys of the user methods, in the form SYS_CODE +
     * "." + method + "." + step. For example, a failed check in the delete method is tagged
     * busdata.ExUserServiceImpl.sendDelExUserUserinfo.msg.
     */
    private String SYS_CODE = "busdata.ExUserServiceImpl";
    /**
     * Every log call in this class uses error level, including plain traces of payloads and query
     * results.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(ExUserServiceImpl.class);

    @Override
    public String sendUpdateUserUserinfoBack(Map<String, Object> map) {
        return null;
    }

    /**
     * Creates a user from a bean whose userinfoOcode is not yet registered for its tenant.
     * checkUmUser must return an empty message first, then sendOpenUserinfo is called, and a blank
     * code back from it counts as failure. The blank-code ApiException is thrown inside the try,
     * so it is caught and rethrown with the .e suffix. Callers therefore see
     * ...sendSaveExUserUserinfo.e carrying the original message, and any other exception becomes
     * .e1 with its getMessage.
     */
    @Override
    public String sendSaveExUserUserinfo(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.umUserDomainBean");
            throw new ApiException(SYS_CODE + ".sendSaveExUserUserinfo.umUserDomainBean", "参数为空");
        }
        String msg = checkUmUser(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.msg");
            throw new ApiException(SYS_CODE + ".sendSaveExUserUserinfo.msg", msg);
        }
        String tenantCode = umUserDomainBean.getTenantCode();
        // Set before the save so sendOpenUserinfo receives the member code resolved from
        // tenantCode. This call sits outside the try, so its exceptions propagate without the
        // SYS_CODE rewrapping.
        umUserDomainBean.setMemberMcode(getTeananMemberCode(tenantCode));
        try {
            String userinfoCode = sendOpenUserinfo(umUserDomainBean);// 保存用户，返回用户编码
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode");
                throw new ApiException(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e", e);
            throw new ApiException(SYS_CODE + ".sendSaveExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1", e);
            throw new ApiException(SYS_CODE + ".sendSaveExUserUserinfo.e1", e.getMessage());
        }
    }

    /**
     * Updates an existing user matched by userinfoOcode and tenantCode, with the same .e / .e1
     * rewrapping as the save method. A success returns the stored user code, not one supplied by
     * the caller.
     */
    @Override
    public String sendUpdateExUserUserinfo(UmUserinfoDomain umUserinfoDomain) {
        if (null == umUserinfoDomain) {
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.umUserinfoDomain");
            throw new ApiException(SYS_CODE + ".sendUpdateExUserUserinfo.umUserDomainBean", "参数为空");
        }
        // Besides validating, checkUmUserinfo writes the matched record's userinfoCode and
        // userinfoId onto the domain. Without that step the update below would have no record code
        // or id to address.
        String msg = checkUmUserinfo(umUserinfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.msg");
            throw new ApiException(SYS_CODE + ".sendUpdateExUserUserinfo.msg", msg);
        }
        String tenantCode = umUserinfoDomain.getTenantCode();
        umUserinfoDomain.setMemberMcode(getTeananMemberCode(tenantCode));
        try {
            // Holds the code back-filled by checkUmUserinfo. It is captured before
            // sendUpdateUserinfo runs and is the value returned on success.
            String userinfoCode = umUserinfoDomain.getUserinfoCode();
            sendUpdateUserinfo(umUserinfoDomain);// 更新用户信息
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.userinfoCode");
                throw new ApiException(SYS_CODE + ".sendUpdateExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.e", e);
            throw new ApiException(SYS_CODE + ".sendUpdateExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1", e);
            throw new ApiException(SYS_CODE + ".sendSaveExUserUserinfo.e1", e.getMessage());
        }
    }

    /**
     * Marks the user with outside code userinfoOcode in tenantCode as state -1. checkMap(Map) both
     * validates the map and writes userinfoId and userinfoCode into it, which is why those keys
     * can be read right after it. The caller's map must therefore be mutable, and the whole
     * enriched map is also forwarded to sendUpdateUserinfoState.
     */
    @Override
    public String sendDelExUserUserinfo(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.map");
            throw new ApiException(SYS_CODE + ".sendDelExUserUserinfo.map", "参数为空");
        }
        // Runs outside the try. A non-String userinfoOcode or tenantCode value makes its casts
        // throw ClassCastException, and that exception is not wrapped with SYS_CODE.
        String msg = checkMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.msg");
            throw new ApiException(SYS_CODE + ".sendDelExUserUserinfo.msg", msg);
        }
        try {
            Integer userinfoId = (Integer) map.get("userinfoId");
            // -1 is the state this method requests. sendStopExUserUserinfo sends the same value,
            // and sendStarExUserUserinfo sends 0.
            Integer dataState = -1;
            String userinfoCode = (String) map.get("userinfoCode");

            sendUpdateUserinfoState(userinfoId, dataState, null, map);// 更新用户状态
            // Checked only after sendUpdateUserinfoState has run. A matched record without a
            // stored code is therefore reported as an error after the state request has already
            // gone out.
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendDelExUserUserinfo.userinfoCode");
                throw new ApiException(SYS_CODE + ".sendDelExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.e", e);
            throw new ApiException(SYS_CODE + ".sendDelExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.e1", e);
            throw new ApiException(SYS_CODE + ".sendDelExUserUserinfo.e1", e.getMessage());
        }
    }

    /**
     * Same flow as sendDelExUserUserinfo but requests state 0 for the matched user. The map must
     * carry userinfoOcode and tenantCode as Strings, and checkMap adds userinfoId and userinfoCode
     * to it.
     */
    @Override
    public String sendStarExUserUserinfo(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendStarExUserUserinfo.map");
            throw new ApiException(SYS_CODE + ".sendStarExUserUserinfo.map", "参数为空");
        }
        String msg = checkMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendStarExUserUserinfo.msg");
            throw new ApiException(SYS_CODE + ".sendStarExUserUserinfo.msg", msg);
        }
        try {
            Integer userinfoId = (Integer) map.get("userinfoId");
            Integer dataState = 0;
            String userinfoCode = (String) map.get("userinfoCode");

            sendUpdateUserinfoState(userinfoId, dataState, null, map);// 更新用户状态
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendStarExUserUserinfo.userinfoCode");
                throw new ApiException(SYS_CODE + ".sendStarExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendStarExUserUserinfo.e", e);
            throw new ApiException(SYS_CODE + ".sendStarExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendStarExUserUserinfo.e1", e);
            throw new ApiException(SYS_CODE + ".sendStarExUserUserinfo.e1", e.getMessage());
        }
    }

    /**
     * Same flow and the same requested state -1 as sendDelExUserUserinfo, differing only in its
     * error codes. It differs from sendStarExUserUserinfo only in the state value.
     */
    @Override
    public String sendStopExUserUserinfo(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendStopExUserUserinfo.map");
            throw new ApiException(SYS_CODE + ".sendStopExUserUserinfo.map", "参数为空");
        }
        String msg = checkMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendStopExUserUserinfo.msg");
            throw new ApiException(SYS_CODE + ".sendStopExUserUserinfo.msg", msg);
        }
        try {
            Integer userinfoId = (Integer) map.get("userinfoId");
            Integer dataState = -1;
            String userinfoCode = (String) map.get("userinfoCode");

            sendUpdateUserinfoState(userinfoId, dataState, null, map);// 更新用户状态
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendStopExUserUserinfo.userinfoCode");
                throw new ApiException(SYS_CODE + ".sendStopExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendStopExUserUserinfo.e", e);
            throw new ApiException(SYS_CODE + ".sendStopExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendStopExUserUserinfo.e1", e);
            throw new ApiException(SYS_CODE + ".sendStopExUserUserinfo.e1", e.getMessage());
        }
    }

    /**
     * Upserts a user pushed as a raw map for a given tenant. The map becomes a UmUserDomainBean
     * through a JSON round trip, so its keys must match the bean's property names. The incoming
     * userinfoCode is treated as the outside code, quality is fixed to supplier, and tenantCode
     * comes from the argument. If a record with that outside code already exists, the method only
     * refreshes it and returns its stored code; otherwise it saves a new record.
     */
    @Override
    public String sendSaveUserinfo(Map<String, Object> resStream, String tenantCode) {
        // Logs the raw payload before any validation runs.
        logger.error(SYS_CODE + ".sendSaveUserinfo.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException(SYS_CODE + ".sendSaveExUserUserinfo.resStream", "数据为空");
        }
        UmUserDomainBean umUserDomainBean = (UmUserDomainBean) JsonUtil.buildNormalBinder()
            .getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), UmUserDomainBean.class);
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoCode())) {
            throw new ApiException(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode", "数据为空");
        }
        // Order matters here. The outside code must be copied before userinfoCode is cleared, or
        // both would end up null; clearing it leaves the new internal code to the save call.
        umUserDomainBean.setUserinfoOcode(umUserDomainBean.getUserinfoCode());
        umUserDomainBean.setUserinfoCode(null);
        umUserDomainBean.setUserinfoQuality("supplier");
        umUserDomainBean.setTenantCode(tenantCode);
        // Uses the bean overload of checkMap, which only tests userinfoOcode and tenantCode for
        // blankness and performs no lookup.
        String msg = checkMap(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveUserinfo.msg");
            throw new ApiException(SYS_CODE + ".sendSaveUserinfo.msg", msg);
        }
        // 已存在则按需更新，不新增
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOcode())) {
            // Looks up an existing record by outside code and tenant; only the first match is
            // used.
            QueryResult<UmUserinfoReDomain> qlist =
                queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode",
                    new Object[] {umUserDomainBean.getUserinfoOcode(), umUserDomainBean.getTenantCode()}));
            if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
                UmUserinfoReDomain umUserinfoReDomain = qlist.getList().get(0);
                logger.error(SYS_CODE + ".sendSaveUserinfo.umUserinfoReDomain",
                    JsonUtil.buildNormalBinder().toJson(umUserinfoReDomain));
                // An update is sent only when some non-blank incoming field differs from the
                // stored one, and blank incoming fields never count as a change. For example,
                // incoming cityCode "B" against stored "A" triggers an update. An incoming blank
                // userinfoCompname with every other field equal leaves the record untouched.
                if ((StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname()) && !umUserDomainBean.getUserinfoCompname()
                    .equals(umUserinfoReDomain.getUserinfoCompname()))
                    || (StringUtils.isNotBlank(umUserDomainBean.getMschannelName()) && !umUserDomainBean.getMschannelName()
                        .equals(umUserinfoReDomain.getMschannelName()))
                    || (StringUtils.isNotBlank(umUserDomainBean.getProvinceCode()) && !umUserDomainBean.getProvinceCode()
                        .equals(umUserinfoReDomain.getProvinceCode()))
                    || (StringUtils.isNotBlank(umUserDomainBean.getCityCode()) && !umUserDomainBean.getCityCode()
                        .equals(umUserinfoReDomain.getCityCode()))
                    || (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOpcode2()) && !umUserDomainBean
                        .getUserinfoOpcode2().equals(umUserinfoReDomain.getUserinfoOpcode2()))
                    || (StringUtils.isNotBlank(umUserDomainBean.getMschannelCode()) && !umUserDomainBean
                        .getMschannelCode().equals(umUserinfoReDomain.getMschannelCode()))) {
                    // Copies only non-blank values, so stored fields are never overwritten with
                    // empty ones.
                    if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname())) umUserinfoReDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
                    if (StringUtils.isNotBlank(umUserDomainBean.getProvinceCode())) umUserinfoReDomain.setProvinceCode(umUserDomainBean.getProvinceCode());
                    if (StringUtils.isNotBlank(umUserDomainBean.getCityCode())) umUserinfoReDomain.setCityCode(umUserDomainBean.getCityCode());
                    if (StringUtils.isNotBlank(umUserDomainBean.getMschannelCode())) umUserinfoReDomain.setMschannelCode(umUserDomainBean.getMschannelCode());
                    if (StringUtils.isNotBlank(umUserDomainBean.getMschannelName())) umUserinfoReDomain.setMschannelName(umUserDomainBean.getMschannelName());
                    // The parent code is read from the DisUtil cache map tmtenant-user-code under
                    // the tenant code, and the parent name is a fixed literal. Both are set on
                    // every update, even when only one other field changed.
                    umUserinfoReDomain
                        .setUserinfoParentCode(DisUtil.getMap("tmtenant-user-code", tenantCode));
                    umUserinfoReDomain.setUserinfoParentName("示例公司");
                    if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOpcode2())) umUserinfoReDomain.setUserinfoOpcode2(umUserDomainBean.getUserinfoOpcode2());
                    // Passes the ReDomain through JSON to get the UmUserinfoDomain type that
                    // sendUpdateUserinfo accepts.
                    sendUpdateUserinfo(JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(umUserinfoReDomain), UmUserinfoDomain.class));
                }
                // Returns the existing code whether or not an update was sent. This branch is
                // outside the try, so failures here are not rewrapped with SYS_CODE.
                return makeSuccessReturn(umUserinfoReDomain.getUserinfoCode());
            }
        }
        try {
            // New records from this path start with userinfoDataState 4.
            umUserDomainBean.setUserinfoDataState(4);
            String userinfoCode = sendOpenUserinfo(umUserDomainBean);// 保存用户，返回用户编码
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode");
                throw new ApiException(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e", e);
            throw new ApiException(SYS_CODE + ".sendSaveExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1", e);
            throw new ApiException(SYS_CODE + ".sendSaveExUserUserinfo.e1", e.getMessage());
        }
    }

    /**
     * Requires a non-empty map with a non-empty userinfoOcode, then lets queryExUserUserinfoByMap
     * search with the whole map. The result is not paged: recordCount is the list size. For
     * example, three matches give recordCount 3 and all three rows in one list.
     */
    @Override
    public QueryResult<UmUserinfoDomain> queryExUserUserinfo(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".queryExUserUserinfo.map");
            throw new ApiException(SYS_CODE + ".queryExUserUserinfo.map参数为空");
        }
        String userinfoOcode = (String) map.get("userinfoOcode");
        if (StringUtils.isEmpty(userinfoOcode)) {
            logger.error(SYS_CODE + ".queryExUserUserinfo.map");
            throw new ApiException(SYS_CODE + ".queryExUserUserinfo.map参数userinfoOcode 为空");
        }
        List<UmUserinfoDomain> umUserinfoDomains = queryExUserUserinfoByMap(map);
        QueryResult<UmUserinfoDomain> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(umUserinfoDomains.size());
        queryResult.setPageTools(pageTools);
        queryResult.setList(umUserinfoDomains);
        return queryResult;
    }

    /**
     * Validates a state-change request and resolves its target user. Each failed check appends its
     * own message, so a blank userinfoOcode and a blank tenantCode together yield two messages.
     * When userinfoOcode is present, it queries with tenantCode even if that is blank. On a hit it
     * writes the first match's userinfoId and userinfoCode into the same map, and the callers rely
     * on that side effect.
     */
    private String checkMap(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            // An empty map short-circuits with a single message, before any lookup runs.
            return ("参数为空");
        }
        String msg = "";
        if (StringUtils.isBlank((String) map.get("userinfoOcode"))) {
            msg += ("userinfoOcode为空! ");
        }
        if (StringUtils.isBlank((String) map.get("tenantCode"))) {
            msg += ("tenantCode为空! ");
        }
        if (StringUtils.isNotBlank((String) map.get("userinfoOcode"))) {
            QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(
                getQueryMapParam("userinfoOcode,tenantCode", new Object[] {(String) map.get("userinfoOcode"), (String) map.get("tenantCode")}));
            if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                msg += ("userinfoOcode[" + (String) map.get("userinfoOcode") + "]不存在! ");
            } else {
                map.put("userinfoId", qlist.getList().get(0).getUserinfoId());
                map.put("userinfoCode", qlist.getList().get(0).getUserinfoCode());
            }
        }
        return msg;
    }

    /**
     * Checks blank fields only and queries nothing. It returns the concatenated messages for
     * userinfoOcode and tenantCode, or an empty string.
     */
    private String checkMap(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            return ("参数为空");
        }
        String msg = "";
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoOcode())) {
            msg += ("userinfoOcode为空! ");
        }
        if (StringUtils.isBlank(umUserDomainBean.getTenantCode())) {
            msg += ("tenantCode为空! ");
        }
        return msg;
    }

    /**
     * 校验待更新的用户信息，存在时回填用户编码和ID
     * 
     * @param umUserinfoDomain
     * @return
     */
    private String checkUmUserinfo(UmUserinfoDomain umUserinfoDomain) {
        if (null == umUserinfoDomain) {
            return ("参数为空");
        }
        // Messages accumulate across the checks below. The domain passes only if its outside code,
        // company name, tenant and quality are all non-blank and a stored record matches.
        String msg = "";
        if (StringUtils.isBlank(umUserinfoDomain.getUserinfoOcode())) {
            msg += ("userinfoOcode为空! ");
        }
        if (StringUtils.isBlank(umUserinfoDomain.getUserinfoCompname())) {
            msg += ("userinfoCompname为空! ");
        }
        if (StringUtils.isBlank(umUserinfoDomain.getTenantCode())) {
            msg += ("tenantCode为空! ");
        }
        // On a match, the stored userinfoCode and userinfoId are written onto the argument, which
        // sendUpdateExUserUserinfo depends on. A blank tenantCode does not skip this lookup.
        if (StringUtils.isNotBlank(umUserinfoDomain.getUserinfoOcode())) {
            QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(
                getQueryMapParam("userinfoOcode,tenantCode", new Object[] {umUserinfoDomain.getUserinfoOcode(), umUserinfoDomain.getTenantCode()}));
            if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                msg += ("userinfoOcode[" + umUserinfoDomain.getUserinfoOcode() + "]不存在! ");
            } else {
                umUserinfoDomain.setUserinfoCode(qlist.getList().get(0).getUserinfoCode());
                umUserinfoDomain.setUserinfoId(qlist.getList().get(0).getUserinfoId());
            }
        }

        if (StringUtils.isBlank(umUserinfoDomain.getUserinfoQuality())) {
            msg += ("userinfoQuality为空! ");
        }


        return msg;
    }

    /**
     * Validates a new user and returns the concatenated problem messages, or an empty string.
     * Unlike checkUmUserinfo, it requires the outside code to be absent in the tenant and rejects
     * a phone already used there. For example, a bean with userinfoType 3 and a blank
     * userinfoCompname returns both the company-name message and the type message.
     */
    private String checkUmUser(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            return ("参数为空");
        }
        String msg = "";
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoOcode())) {
            msg += ("userinfoOcode为空! ");
        }
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoCompname())) {
            msg += ("userinfoCompname为空! ");
        }
        // Null is tested first so that the numeric comparisons in the else branch never unbox a
        // null type.
        if (null == umUserDomainBean.getUserinfoType()) {
            msg += ("userinfoType为空! ");
        } else if (1 != umUserDomainBean.getUserinfoType() && 2 != umUserDomainBean.getUserinfoType()) {
            msg += ("userinfoType[" + umUserDomainBean.getUserinfoType() + "]异常! ");
        }
        if (StringUtils.isBlank(umUserDomainBean.getTenantCode())) {
            msg += ("tenantCode为空! ");
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOcode())) {
            QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode",
                new Object[] {umUserDomainBean.getUserinfoOcode(), umUserDomainBean.getTenantCode()}));
            logger.error("qlist", JsonUtil.buildNormalBinder().toJson(qlist));
            // Here a hit is the error, the opposite of checkUmUserinfo, because the code must be
            // new.
            if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                msg += ("userinfoOcode[" + umUserDomainBean.getUserinfoOcode() + "]重复! ");
            }
        }

        // userPhone falls back to userinfoPhone when it is blank. For example, a blank userPhone
        // with userinfoPhone set means the user table is searched with userinfoPhone.
        String userPhone = umUserDomainBean.getUserPhone();

        if (StringUtils.isBlank(umUserDomainBean.getUserPhone()) && StringUtils.isNotBlank(umUserDomainBean.getUserinfoPhone())) {
            userPhone = umUserDomainBean.getUserinfoPhone();
        }

        // Skipped when neither phone is given, so a user without any phone passes this check.
        if (StringUtils.isNotBlank(userPhone)) {
            QueryResult<UmUserReDomain> qulist = queryUserPage(
                getQueryMapParam("userPhone,tenantCode", new Object[] {userPhone, umUserDomainBean.getTenantCode()}));
            if (null != qulist && ListUtil.isNotEmpty(qulist.getList())) {
                msg += ("userPhone/userinfoPhone[" + userPhone + "]重复! ");
            }
        }

        if (StringUtils.isBlank(umUserDomainBean.getUserinfoQuality())) {
            msg += ("userinfoQuality为空! ");
        }

        return msg;
    }

    /**
     * 按手机号获取token会话用的临时code（缓存180秒）
     * @param userPhone
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @Override
    public String getToken(String userPhone,String tenantCode) throws ApiException {
        if (StringUtils.isBlank(userPhone)||StringUtils.isBlank(tenantCode)) {
            throw new ApiException("getToken", "userPhone is null");
        }
        // Resolves the phone to a user within the tenant. No match ends the request before any
        // code is issued.
        UmUser umUser = checkUserPhone(userPhone,tenantCode);
        if (null == umUser) {
            throw new ApiException("getToken", "userPhone 不存在");
        }
        // A random UUID with its hyphens removed, 32 hex characters, serves as both the one-time
        // code and the cache key.
        String code = UUID.randomUUID().toString().replace("-", "");
        // Stores the user's code under that key, where 60*3 is the 180 of the doc comment.
        // getAccessToken reads this entry back.
        SupDisUtil.set(code,umUser.getUserCode(),60*3);
        return makeSuccessReturn(code);
    }

    /**
     * 获取用户accessToken信息
     * @param code
     * @return
     * @throws ApiException
     */
    @Override
    public String getAccessToken(String code,String tenantCode,String app_id) throws ApiException{
        logger.error(SYS_CODE+".getAccessToken.", code+"=="+tenantCode+"==="+app_id);
        // Only code and tenantCode are required; app_id may be blank.
        if(StringUtils.isBlank(code)||StringUtils.isBlank(tenantCode)){
            throw  new ApiException("code is null");
        }
        String key = code;
        // getRemot returns the user code that getToken stored. A blank value means the code
        // expired or was never issued.
        String userCode = SupDisUtil.getRemot(key);
        if(StringUtils.isBlank(userCode)){
            throw  new ApiException(code+"已失效");
        }
        // The user is found with the tenantCode argument, while getLoginMap below uses the tenant
        // stored on the user record.
        UmUser userByUserCode = getUserByUserCode(userCode, tenantCode);
        if(null==userByUserCode){
            throw  new ApiException(code+"信息异常");
        }
        // Logs in by user name for the given app_id. A null session or a blank ticket token id is
        // rejected just below.
        UserSessionBean loginMap = getLoginMap(userByUserCode.getUserName(), userByUserCode.getTenantCode(), app_id);
        logger.error(SYS_CODE+".getAccessToken.loginMap",code+"=="+tenantCode+"==="+app_id+"loginMap"+(null==loginMap?"null":loginMap.getUserCode()));
        if(null==loginMap){
            throw  new ApiException(code+"获取accessToken信息异常!");
        }
        if(StringUtils.isBlank(loginMap.getTicketTokenid())){
            throw  new ApiException(code+"获取accessToken信息异常1!");
        }
        // The code is deleted only after a token id is obtained. A failed exchange leaves it
        // usable until it expires, and a successful one makes it single-use.
        SupDisUtil.del(key);
        // Returns the token id, phone and user code together in one success string.
        return makeSuccessReturn(loginMap.getTicketTokenid(),loginMap.getUserPhone(),loginMap.getUserCode());
    }

    /**
     * Used by getToken; it delegates to getUserByUserPhone and adds no checks of its own.
     */
    private UmUser checkUserPhone(String userPhone,String tebanatCode) {
        UmUser userByUserPhone = getUserByUserPhone(userPhone, tebanatCode);
        return userByUserPhone;
    }
    /**
     * 回传营销或担保审核结果
     * @param promotionCode 营销编码或者担保编码
     * @param promotionType 类型【1=营销，2=担保】
     * @param dataState 审核状态
     * @param reason
     * @return
     */
    @Override
    public String reviewPromotionalResults(String promotionCode,String promotionType,String dataState,String reason) throws ApiException {
        // The router log record is created before validation. Every rejection below and the
        // success path fill in its return text and state, then send it through sendLog before
        // throwing or returning.
        LogRouterlogDomain logRouterlogDomain = creteLogRouterlogDomain(promotionCode+"==="+promotionType+"===="+dataState,"busdata.exUser.reviewPromotionalResults",promotionCode,"营销或者担保回传接口");
        //推送编码 营销编码或者担保编码
        if(StringUtils.isBlank(promotionCode)){
            logRouterlogDomain.setRouterlogReturn("编码不能为空");//编码 营销编码或者担保编码
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            this.sendLog(logRouterlogDomain);
            throw  new ApiException("编码不能为空");
        }
        //营销类型【1=营销，2=担保】
        if(StringUtils.isBlank(promotionType)){
            logRouterlogDomain.setRouterlogReturn("类型不能为空");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            this.sendLog(logRouterlogDomain);
            throw  new ApiException("类型不能为空");
        }
        // Type must equal "1" or "2" exactly, so values such as " 1" or "01" are rejected.
        if(!"1".equals(promotionType)&&!"2".equals(promotionType)){
            logRouterlogDomain.setRouterlogReturn("类型值异常");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            this.sendLog(logRouterlogDomain);
            throw  new ApiException("类型值异常");
        }
        //审核状态，只接受4或5
        if(StringUtils.isBlank(dataState)){
            logRouterlogDomain.setRouterlogReturn("审核状态不能为空");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            this.sendLog(logRouterlogDomain);
            throw  new ApiException("审核状态不能为空");
        }

        // Only "4" or "5" pass, and the two type branches below interpret them differently.
        if(!"4".equals(dataState)&&!"5".equals(dataState)){
            logRouterlogDomain.setRouterlogReturn("审核状态值异常");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            this.sendLog(logRouterlogDomain);
            throw  new ApiException("审核状态值异常");
        }


        if("1".equals(promotionType)){
            Map<String, Object>  querypmap = new HashMap<String, Object>();
            // The lookup uses the tenant fixed in ComConstants, not one supplied by the caller.
            querypmap.put("tenantCode", ComConstants.tenantCode);
            querypmap.put("promotionCode",promotionCode);
            String sendQueryPromotion = "pm.PmPromotion.getPromotionByCode";
            String promotionInfo = null;
            PmPromotion pmPromotion = null;
            try {
                // Both the router call and the JSON parse sit in this try, so a failure in either
                // is reported as missing promotion data.
                promotionInfo = (String)this.getInternalRouter().inInvoke(sendQueryPromotion, querypmap);
                pmPromotion = (PmPromotion) JsonUtil.buildNormalBinder().getJsonToObject(promotionInfo, PmPromotion.class);
            }catch (Exception e){
                logger.error(SYS_CODE+".reviewPromotionalResults.querypmap", JsonUtil.buildNormalBinder().toJson(querypmap)+": 查询失败");
                logRouterlogDomain.setRouterlogReturn("获取不到活动信息");
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                this.sendLog(logRouterlogDomain);
                throw  new ApiException(promotionCode+"获取不到活动信息");
            }
            if(pmPromotion==null){
                logRouterlogDomain.setRouterlogReturn("获取不到活动信息");
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                this.sendLog(logRouterlogDomain);
                throw  new ApiException(promotionCode+"获取不到活动信息");
            }
            // Only a promotion in state 0 may be reviewed. Any other state is rejected, so a
            // repeated callback cannot change a promotion that has already left state 0.
            if (pmPromotion.getDataState()!=0){
                logRouterlogDomain.setRouterlogReturn("获取不到活动信息");
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                this.sendLog(logRouterlogDomain);
                throw  new ApiException("营销编码"+promotionCode+"oms已经不是待审核状态，请于oms确认");
            }
            String sendUpdatePromotionState = "pm.channelsendBase.sendUpdatePromotionState";
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("promotionId", pmPromotion.getPromotionId());
            // dataState is forwarded as the received string, "4" or "5". oldDataState is the state
            // just read, which is 0 at this point.
            pmap.put("dataState", dataState);
            pmap.put("oldDataState", pmPromotion.getDataState());
            pmap.put("promotionAuremark", reason);
            try {
                this.getInternalRouter().inInvoke(sendUpdatePromotionState, pmap);
            }catch (Exception e){
                e.printStackTrace() ;
                logger.error(promotionCode+".reviewPromotionalResults.pmap",JsonUtil.buildNormalBinder().toJson(pmap)+": 更新数据失败");
                logRouterlogDomain.setRouterlogReturn("审核结果接收失败");
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                this.sendLog(logRouterlogDomain);
                throw  new ApiException(promotionCode+"审核结果接收失败");
            }
        }else if("2".equals(promotionType)){
            Map<String, Object>  querypmap = new HashMap<String, Object>();
            querypmap.put("tenantCode", ComConstants.tenantCode);
            querypmap.put("urechargelistCode",promotionCode);
            String sendQueryPromotion = "crp.send.getCrpUrechargelistByCode";
            String promotionInfo = null;
            CrpUrechargelistReDomain crpUrechargelistReDomain = null;
            try {
                promotionInfo = (String)this.getInternalRouter().inInvoke(sendQueryPromotion, querypmap);
                crpUrechargelistReDomain = (CrpUrechargelistReDomain) JsonUtil.buildNormalBinder().getJsonToObject(promotionInfo, CrpUrechargelistReDomain.class);
            }catch (Exception e){
                logger.error(SYS_CODE+".reviewPromotionalResults.querypmap", JsonUtil.buildNormalBinder().toJson(querypmap)+": 查询失败");
                logRouterlogDomain.setRouterlogReturn("获取不到担保信息");
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                this.sendLog(logRouterlogDomain);
                throw  new ApiException(promotionCode+"获取不到担保信息");
            }
            // The guarantee record's state is not checked here, unlike in the promotion branch.
            if(crpUrechargelistReDomain==null){
                logRouterlogDomain.setRouterlogReturn("获取不到担保信息");
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                this.sendLog(logRouterlogDomain);
                throw  new ApiException(promotionCode+"获取不到担保信息");
            }
            String sendUpdatePromotionState = "crp.send.updateCrpUrechargelistGuaranteeContractStateByCode";
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("urechargelistCode", promotionCode);
            pmap.put("tenantCode", ComConstants.tenantCode);
            // Maps the review result onto the guarantee's state: "5" becomes -1 and "4" becomes 2,
            // and oldDataState is fixed at 0.
            if ("5".equals(dataState)){
                pmap.put("dataState", -1);
            }else {
                pmap.put("dataState", 2);
            }
            pmap.put("oldDataState", 0);
            // The reason travels as a JSON object with a single memo field, serialized into the
            // map entry of the request.
            Map<String,Object> map=new HashMap<String,Object>();
            map.put("memo",reason);
            pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            try {
                this.getInternalRouter().inInvoke(sendUpdatePromotionState, pmap);
            }catch (Exception e){
                e.printStackTrace() ;
                logger.error(promotionCode+".reviewPromotionalResults.pmap",JsonUtil.buildNormalBinder().toJson(pmap)+": 更新数据失败");
                logRouterlogDomain.setRouterlogReturn("审核结果接收失败");
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                this.sendLog(logRouterlogDomain);
                throw  new ApiException(promotionCode+"审核结果接收失败");
            }
        }
        // Success is logged with state 200 and OK. The returned string is built the same way as
        // the logged return text.
        logRouterlogDomain.setRouterlogReturn(makeSuccessReturn(promotionCode+"审核结果接收成功"));
        logRouterlogDomain.setRouterlogReturnstate("200");
        logRouterlogDomain.setRouterlogReturnstates("OK");
        this.sendLog(logRouterlogDomain);
        return makeSuccessReturn(promotionCode+"审核结果接收成功");
    }

    /**
     * 推送新增员工
     *
     * @param employeeInfo
     * @return
     */
    @Override
    public String addEmployeeInfo(EmployeeInfo employeeInfo) throws ApiException {
        // The log record's key is the employee code, or an empty string when the code is blank.
        LogRouterlogDomain logRouterlogDomain = creteLogRouterlogDomain(JsonUtil.buildNormalBinder().toJson(employeeInfo),"busdata.exUser.addEmployeeInfo",StringUtils.isNotBlank(employeeInfo.getCode())?employeeInfo.getCode():"","新增员工接口");
        //员工编码
        if(StringUtils.isBlank(employeeInfo.getCode())){
            logger.error(SYS_CODE+".addEmployeeInfo.msg","工号不能为空");
            logRouterlogDomain.setRouterlogReturn("工号不能为空");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            this.sendLog(logRouterlogDomain);
            throw  new ApiException("工号不能为空");
        }
        //员工姓名
        if(StringUtils.isBlank(employeeInfo.getName())){
            logRouterlogDomain.setRouterlogReturn("真实姓名不能为空");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            this.sendLog(logRouterlogDomain);
            throw  new ApiException("真实姓名不能为空");
        }
        //员工状态，只接受1或-1
        if(StringUtils.isBlank(employeeInfo.getEhrStatus())){
            logRouterlogDomain.setRouterlogReturn("状态不能为空");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            this.sendLog(logRouterlogDomain);
            throw  new ApiException("状态不能为空");
        }
        // ehrStatus must be "1" or "-1", and it later selects the stored employee state.
        if(!"1".equals(employeeInfo.getEhrStatus())&&!"-1".equals(employeeInfo.getEhrStatus())){
            logRouterlogDomain.setRouterlogReturn("状态值异常");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            this.sendLog(logRouterlogDomain);
            throw  new ApiException("状态值异常");
        }

        // An employee with the same outside code is rejected, so this endpoint only creates new
        // employees.
        QueryResult<OrgEmployee> qlist = queryEmployeePagePage(getQueryMapParam("employeeOcode",
                new Object[] {employeeInfo.getCode()}));
        logger.error("qlist", JsonUtil.buildNormalBinder().toJson(qlist));
        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            throw new ApiException(employeeInfo.getCode()+"员工信息已存在");
        }
        // The WeChat ID goes into employeeShortcode. Tenant, company, channel and userinfo codes
        // come from ComConstants, with company and channel both set to channelCode.
        OrgEmployeeReDomain orgEmployeeDomain = new OrgEmployeeReDomain();
        orgEmployeeDomain.setEmployeeOcode(employeeInfo.getCode());
        orgEmployeeDomain.setEmployeeName(employeeInfo.getName());
        orgEmployeeDomain.setEmployeePhone(employeeInfo.getTelePhone());
        //机构编码
        orgEmployeeDomain.setEmployeeCardNum(employeeInfo.getOrgCode());
        //机构名称
        orgEmployeeDomain.setEmployeeRole(employeeInfo.getOrgName());
        orgEmployeeDomain.setPositionName(employeeInfo.getPositionName());
        orgEmployeeDomain.setPositionCode(employeeInfo.getPositionCode());
        orgEmployeeDomain.setEmployeeShortcode(employeeInfo.getWechatID());
        orgEmployeeDomain.setTenantCode(ComConstants.tenantCode);
        orgEmployeeDomain.setCompanyCode(ComConstants.channelCode);
        orgEmployeeDomain.setChannelCode(ComConstants.channelCode);
        orgEmployeeDomain.setUserinfoCode(ComConstants.userinfoCode);
        // "1" becomes state 0 and "-1" becomes state -1; the validation above leaves no other
        // value.
        if("1".equals(employeeInfo.getEhrStatus())){
            orgEmployeeDomain.setDataState(0);
        }else {
            orgEmployeeDomain.setDataState(-1);
        }
        String sendOrgEmployeeDomain = "org.ChannelsendBase.sendSaveEmployee";
        Map<String, Object> pmap = new HashMap<String, Object>();
        // The employee is sent as a JSON string under the key orgEmployeeDomain to the org save
        // service.
        pmap.put("orgEmployeeDomain", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));
        try {
            this.getInternalRouter().inInvoke(sendOrgEmployeeDomain, pmap);
        }catch (Exception e){
            e.printStackTrace() ;
            logger.error(employeeInfo.getCode()+".addEmployeeInfo.pmap",JsonUtil.buildNormalBinder().toJson(pmap)+": 新增员工数据失败");
            // The log keeps the exception's own message, while the caller gets a generic failure
            // message with the code.
            logRouterlogDomain.setRouterlogReturn(e.getMessage());
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            this.sendLog(logRouterlogDomain);
            throw  new ApiException(employeeInfo.getCode()+"新增员工数据失败");
        }
        logRouterlogDomain.setRouterlogReturn(makeSuccessReturn(employeeInfo.getCode()+"新增员工数据成功"));
        logRouterlogDomain.setRouterlogReturnstate("200");
        logRouterlogDomain.setRouterlogReturnstates("OK");
        this.sendLog(logRouterlogDomain);
        return makeSuccessReturn(employeeInfo.getCode()+"新增员工数据成功");
    }

    /**
     * 推送更新员工状态
     *
     * @param employeeInfo
     * @return
     */
    @Override
    public String updateEmployeeStatus(EmployeeInfo employeeInfo) throws ApiException {
        // Unlike addEmployeeInfo, the name is not required; only the code and ehrStatus are
        // validated.
        LogRouterlogDomain logRouterlogDomain = creteLogRouterlogDomain(JsonUtil.buildNormalBinder().toJson(employeeInfo),"busdata.exUser.updateEmployeeStatus",StringUtils.isNotBlank(employeeInfo.getCode())?employeeInfo.getCode():"","更新员工数据接口");
        //员工编码
        if(StringUtils.isBlank(employeeInfo.getCode())){
            logRouterlogDomain.setRouterlogReturn("工号不能为空");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            this.sendLog(logRouterlogDomain);
            throw  new ApiException("工号不能为空");
        }
        //员工状态，只接受1或-1
        if(StringUtils.isBlank(employeeInfo.getEhrStatus())){
            logRouterlogDomain.setRouterlogReturn("状态不能为空");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            this.sendLog(logRouterlogDomain);
            throw  new ApiException("状态不能为空");
        }
        if(!"1".equals(employeeInfo.getEhrStatus())&&!"-1".equals(employeeInfo.getEhrStatus())){
            logRouterlogDomain.setRouterlogReturn("状态值异常");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            this.sendLog(logRouterlogDomain);
            throw  new ApiException("状态值异常");
        }

        // Finds the employee by outside code. When several match, only the first is used.
        QueryResult<OrgEmployee> qlist = queryEmployeePagePage(getQueryMapParam("employeeOcode",
                new Object[] {employeeInfo.getCode()}));
        logger.error("qlist", JsonUtil.buildNormalBinder().toJson(qlist));
        OrgEmployee orgEmployeeDomain = new OrgEmployee();
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            // The pushed fields are set on the loaded record, but the request below carries only
            // tenantCode, the record's employeeCode, its current state as oldDataState and the new
            // state.
            orgEmployeeDomain = qlist.getList().get(0);
            orgEmployeeDomain.setEmployeeOcode(employeeInfo.getCode());
            orgEmployeeDomain.setEmployeeName(employeeInfo.getName());
            orgEmployeeDomain.setEmployeePhone(employeeInfo.getTelePhone());
            //机构名称
            orgEmployeeDomain.setEmployeeRole(employeeInfo.getOrgName());
            orgEmployeeDomain.setPositionName(employeeInfo.getPositionName());
            orgEmployeeDomain.setEmployeeShortcode(employeeInfo.getWechatID());
            orgEmployeeDomain.setTenantCode(ComConstants.tenantCode);
            Map<String,Object> pmap = new HashMap<>();
            pmap.put("tenantCode",ComConstants.tenantCode);
            pmap.put("employeeCode",orgEmployeeDomain.getEmployeeCode());
            pmap.put("oldDataState",orgEmployeeDomain.getDataState());
            // States go out here as the strings "0" and "-1", whereas addEmployeeInfo sets
            // integers.
            if("1".equals(employeeInfo.getEhrStatus())){
                pmap.put("dataState","0");
            }else {
                pmap.put("dataState","-1");
            }
            String sendOrgEmployeeDomain = "org.ChannelsendBase.sendUpdateEmployeeStateByCode";
            try {
                this.getInternalRouter().inInvoke(sendOrgEmployeeDomain, pmap);
            }catch (Exception e){
                e.printStackTrace() ;
                logger.error(employeeInfo.getCode()+".updateEmployeeStatus.pmap",JsonUtil.buildNormalBinder().toJson(pmap)+": 更新员工数据失败");
                logRouterlogDomain.setRouterlogReturn(e.getMessage());
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                this.sendLog(logRouterlogDomain);
                throw  new ApiException(employeeInfo.getCode()+"更新员工数据失败");
            }
            logRouterlogDomain.setRouterlogReturn(makeSuccessReturn(employeeInfo.getCode()+"更新员工数据成功"));
            logRouterlogDomain.setRouterlogReturnstate("200");
            logRouterlogDomain.setRouterlogReturnstates("OK");
            this.sendLog(logRouterlogDomain);
            return makeSuccessReturn(employeeInfo.getCode()+"更新员工数据成功");
        }
        // Reached only when no employee matched the code. The outcome is logged as an error, then
        // thrown.
        logRouterlogDomain.setRouterlogReturn("获取不到员工信息");
        logRouterlogDomain.setRouterlogReturnstate("-1");
        logRouterlogDomain.setRouterlogReturnstates("error");
        this.sendLog(logRouterlogDomain);
        throw  new ApiException(employeeInfo.getCode()+"获取不到员工信息");
    }

    /**
     * Runs a round trip: it encrypts a string with AES under a byte key, hex-encodes the
     * ciphertext, then hex-decodes and decrypts it. This hex form is what findUserToken expects as
     * its userCode.
     */
    public static void main(String[] args) {

        String content = "13800000000";
        String key = "your-16-byte-key";
        //创建AES对象，传入密钥
        final AES aes = SecureUtil.aes(key.getBytes());
        //加密并返回十六进制字符串
        final byte[] encrypted = aes.encrypt(content, CharsetUtil.CHARSET_UTF_8);
        String hexData = HexUtil.encodeHexStr(encrypted);
        System.out.println("加密后: " + hexData);
        final byte[] decrypted = aes.decrypt(HexUtil.decodeHex(hexData));

        System.out.println("解密后: " + new String(decrypted));
    }

    /***
     * 解密用户编码后登录，获取token
     * @param userCode
     * @return
     * @throws ApiException
     */
    @Override
    public String findUserToken(String userCode) throws ApiException{
        if(StringUtils.isBlank(userCode)){
            throw  new ApiException("用户编码不能为空");
        }
        String decryptUserCode = "";
        try {
            // 解密
            String aesKey = getDdFlag(ComConstants.tenantCode, "AkanAesKey", "AkanAesKey");
            AES aes = SecureUtil.aes(aesKey.getBytes());
            //16进制加密字符串转字节数组后解密
                decryptUserCode = new String(aes.decrypt(HexUtil.decodeHex(userCode)));
            } catch (Exception e) {
            e.printStackTrace();
            throw  new ApiException(userCode+"用户编码解密失败");
        }
        String userToken = "";
        String tenantCode = ComConstants.tenantCode;
        String oauthEnvCode = "web";
        String proappCode = "063";
        String membercode = "20000210463648";
        // Logs in with the decrypted value as the user name and an empty password. The
        // environment, app and member codes are fixed in this method.
        UserSession userSession = this.validateLoginMap(decryptUserCode, "", oauthEnvCode, proappCode, null, tenantCode, null,membercode);
        // Unlike the other endpoints, the token id is returned bare, not passed through
        // makeSuccessReturn. A null session or a null token ends in an ApiException.
        if(userSession!=null&& userSession.getTicketTokenid()!=null){
            return userSession.getTicketTokenid();
        }
        throw  new ApiException(userCode+"获取token失败");
    };


    /**
     * Packs its eight arguments, nulls included, into a map and sends it as JSON under the key map
     * to the os.oauthserver.validateLoginMap router service, then parses the reply into a
     * UserSession. Any failure in the call or the parse is logged and yields null instead of an
     * exception. Callers must therefore check for null, as findUserToken does.
     */
    public UserSession validateLoginMap(String userName, String userPasswd, String browType,String proappCode, String tginfoCode,String tenantCode, String orgUsercode,String memberCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userName", userName);
        map.put("userPasswd", userPasswd);
        map.put("browType", browType);
        map.put("proappCode", proappCode);
        map.put("tginfoCode", tginfoCode);
        map.put("tenantCode", tenantCode);
        map.put("orgUsercode", orgUsercode);
        map.put("memberCode", memberCode);
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        UserSession userSession = null;
        try {
            String userSessionStr = (String)this.getInternalRouter().inInvoke("os.oauthserver.validateLoginMap", pmap);
            userSession = (UserSession) JsonUtil.buildNormalBinder().getJsonToObject(userSessionStr, UserSession.class);
            return userSession;
        }catch (Exception e){
            e.printStackTrace() ;
            logger.error(userName+".validateLoginMap.pmap",tenantCode+"=="+proappCode+": 获取token数据失败");
            return userSession;
        }
    }
}
