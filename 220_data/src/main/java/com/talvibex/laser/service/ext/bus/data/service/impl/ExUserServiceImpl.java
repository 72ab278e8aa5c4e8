/*
 * Creates, updates, changes the state of and looks up user-information records for outside
 * callers, keyed by an outside code (userinfoOcode) within a tenant, and also issues and redeems
 * short-lived tokens. Each write method checks its input first, using a private check method that
 * collects problems into one message string and may look up the stored record. It then calls an
 * inherited send method and wraps the outcome with makeSuccessReturn or makeErrorReturn. The
 * map-based state methods need checkMap to run first, because checkMap writes the stored
 * userinfoId and userinfoCode back into the caller's map, and those values are read afterwards.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.api.ExUserService;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.bus.data.supbase.UserinfoBaseService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ExUserServiceImpl extends UserinfoBaseService implements ExUserService {
    /**
     * Prefix for every error key and log message in this class, followed by the method name and
     * the failing step, so a returned error can be traced to the exact check.
     */
    private String SYS_CODE = "busdata.ExUserServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(ExUserServiceImpl.class);

    /**
     * Creates a new record from a full user bean. Validation runs first: checkUmUser rejects,
     * among other cases, an outside code or phone that already exists in the tenant. The member
     * code is set only after validation passes, from the tenant via the inherited
     * getTeananMemberCode. A blank code from sendOpenUserinfo is reported as a save error, not
     * returned as a success.
     */
    @Override
    public String sendSaveExUserUserinfo(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.umUserDomainBean");
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.umUserDomainBean", "参数为空");
        }
        String msg = checkUmUser(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.msg", msg);
        }
        String tenantCode = umUserDomainBean.getTenantCode();
        umUserDomainBean.setMemberMcode(getTeananMemberCode(tenantCode));
        try {
            String userinfoCode = sendOpenUserinfo(umUserDomainBean);
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e1", e.getMessage());
        }

    }

    /**
     * Updates an existing record that is found by its outside code. checkUmUserinfo does more than
     * validate: when it finds the stored record, it fills in the bean's userinfoCode and
     * userinfoId. That is why the code read below is non-blank whenever the lookup succeeded, and
     * why sendUpdateUserinfo receives a bean that already carries the stored identifiers.
     */
    @Override
    public String sendUpdateExUserUserinfo(UmUserinfoDomain umUserinfoDomain) {
        if (null == umUserinfoDomain) {
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.umUserinfoDomain");
            return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.umUserDomainBean", "参数为空");
        }
        String msg = checkUmUserinfo(umUserinfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.msg", msg);
        }
        String tenantCode = umUserinfoDomain.getTenantCode();
        umUserinfoDomain.setMemberMcode(getTeananMemberCode(tenantCode));
        try {
            // The code is read before the update call. Its value comes from checkUmUserinfo, not
            // from the caller.
            String userinfoCode = umUserinfoDomain.getUserinfoCode();
            sendUpdateUserinfo(umUserinfoDomain);
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e1", e.getMessage());
        }
    }

    /**
     * Marks a record by passing data state -1 to sendUpdateUserinfoState. The caller's map needs
     * only userinfoOcode and tenantCode. checkMap then adds userinfoId and userinfoCode, and the
     * casts below read those added values.
     */
    @Override
    public String sendDelExUserUserinfo(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.map");
            return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.map", "参数为空");
        }
        String msg = checkMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.msg", msg);
        }
        try {
            // Both values were put into the map by checkMap. If checkMap found no stored record,
            // it already returned an error message, so these entries exist here.
            Integer userinfoId = (Integer) map.get("userinfoId");
            Integer dataState = -1;
            String userinfoCode = (String) map.get("userinfoCode");
            sendUpdateUserinfoState(userinfoId, dataState, null, map);
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendDelExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.e1", e.getMessage());
        }
    }

    /**
     * Same path as sendDelExUserUserinfo, except that it passes data state 0 to
     * sendUpdateUserinfoState.
     */
    @Override
    public String sendStarExUserUserinfo(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendStarExUserUserinfo.map");
            return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.map", "参数为空");
        }
        String msg = checkMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendStarExUserUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.msg", msg);
        }
        try {
            Integer userinfoId = (Integer) map.get("userinfoId");
            // State 0 is the only difference from the other two map-based state methods shown
            // here.
            Integer dataState = 0;
            String userinfoCode = (String) map.get("userinfoCode");
            sendUpdateUserinfoState(userinfoId, dataState, null, map);
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendStarExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendStarExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendStarExUserUserinfo.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.e1", e.getMessage());
        }
    }

    /**
     * Same path as sendDelExUserUserinfo, and it passes the same data state, -1.
     */
    @Override
    public String sendStopExUserUserinfo(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendStopExUserUserinfo.map");
            return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.map", "参数为空");
        }
        String msg = checkMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendStopExUserUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.msg", msg);
        }
        try {
            Integer userinfoId = (Integer) map.get("userinfoId");
            Integer dataState = -1;
            String userinfoCode = (String) map.get("userinfoCode");
            sendUpdateUserinfoState(userinfoId, dataState, null, map);
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendStopExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendStopExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendStopExUserUserinfo.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.e1", e.getMessage());
        }
    }

    /**
     * Saves or refreshes a record pushed from an outside system for a given tenant. The incoming
     * map is converted into a bean by serializing it to JSON and parsing it back. The incoming
     * userinfoCode is treated as the outside code. If a record with that outside code already
     * exists in the tenant, only changed fields are copied onto it and the stored code is
     * returned. Otherwise a new record is opened.
     */
    @Override
    public String sendSaveUserinfo(Map<String, Object> resStream, String tenantCode) {
        logger.error(SYS_CODE + ".sendSaveUserinfo.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.resStream", "数据为空");

        // The JSON round trip maps the keys in the map onto bean properties by name. Keys with no
        // matching property do not reach the bean.
        UmUserDomainBean umUserDomainBean = (UmUserDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), UmUserDomainBean.class);
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoCode())) {
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode", "数据为空");
        }
        // The sender's own code becomes the outside code, and the local code is cleared. The
        // record is therefore matched on userinfoOcode, and a new local code comes from
        // sendOpenUserinfo.
        umUserDomainBean.setUserinfoOcode(umUserDomainBean.getUserinfoCode());
        umUserDomainBean.setUserinfoCode(null);
        umUserDomainBean.setUserinfoQuality("supplier");
        umUserDomainBean.setTenantCode(tenantCode);
        // This overload of checkMap checks only that the outside code and tenant are present.
        // Unlike the map-based checkMap, it does no lookup, so a missing record is not an error
        // here.
        String msg = checkMap(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendSaveUserinfo.msg", msg);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOcode())) {
            QueryResult<UmUserinfoReDomain> qlist= queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode",new Object[]{umUserDomainBean.getUserinfoOcode(),umUserDomainBean.getTenantCode()}));
            if(null != qlist && !ListUtil.isEmpty(qlist.getList())){
                UmUserinfoReDomain umUserinfoReDomain = qlist.getList().get(0);
                logger.error(SYS_CODE + ".sendSaveUserinfo.umUserinfoReDomain", JsonUtil.buildNormalBinder().toJson(umUserinfoReDomain));
                // An update happens only if at least one of six fields is non-blank in the
                // incoming data and differs from the stored value. A blank incoming field never
                // counts as a change. For example, if the incoming company name is "A", the stored
                // one is "B" and the incoming channel name is blank, the record is updated and the
                // channel name is kept. If every non-blank incoming field equals the stored one,
                // nothing is written, but the stored code is still returned.
                if ((StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname()) && !umUserDomainBean.getUserinfoCompname().equals(umUserinfoReDomain.getUserinfoCompname())) || (StringUtils.isNotBlank(umUserDomainBean.getMschannelName()) && !umUserDomainBean.getMschannelName().equals(umUserinfoReDomain.getMschannelName())) || (StringUtils.isNotBlank(umUserDomainBean.getProvinceCode()) && !umUserDomainBean.getProvinceCode().equals(umUserinfoReDomain.getProvinceCode())) || (StringUtils.isNotBlank(umUserDomainBean.getCityCode()) && !umUserDomainBean.getCityCode().equals(umUserinfoReDomain.getCityCode())) || (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOpcode2()) && !umUserDomainBean.getUserinfoOpcode2().equals(umUserinfoReDomain.getUserinfoOpcode2())) || (StringUtils.isNotBlank(umUserDomainBean.getMschannelCode()) && !umUserDomainBean.getMschannelCode().equals(umUserinfoReDomain.getMschannelCode()))) {
                    if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname())) umUserinfoReDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
                    if (StringUtils.isNotBlank(umUserDomainBean.getProvinceCode())) umUserinfoReDomain.setProvinceCode(umUserDomainBean.getProvinceCode());
                    if (StringUtils.isNotBlank(umUserDomainBean.getCityCode())) umUserinfoReDomain.setCityCode(umUserDomainBean.getCityCode());
                    if (StringUtils.isNotBlank(umUserDomainBean.getMschannelCode())) umUserinfoReDomain.setMschannelCode(umUserDomainBean.getMschannelCode());
                    if (StringUtils.isNotBlank(umUserDomainBean.getMschannelName())) umUserinfoReDomain.setMschannelName(umUserDomainBean.getMschannelName());
                    // The parent code is taken from the "tmtenant-user-code" map entry for this
                    // tenant, and the parent name is fixed. Both are written on every update, even
                    // when neither field was part of the change.
                    umUserinfoReDomain.setUserinfoParentCode(DisUtil.getMap("tmtenant-user-code", tenantCode));
                    umUserinfoReDomain.setUserinfoParentName("示例集团");
                    if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOpcode2())) umUserinfoReDomain.setUserinfoOpcode2(umUserDomainBean.getUserinfoOpcode2());
                    // This branch lies outside the try block below. Any exception thrown by the
                    // lookup or by this update therefore propagates to the caller instead of
                    // becoming an error return.
                    sendUpdateUserinfo(umUserinfoReDomain);
                }
                return makeSuccessReturn(umUserinfoReDomain.getUserinfoCode());
            }
        }
        try {
            // New records pushed this way are opened with data state 4. Records created through
            // sendSaveExUserUserinfo leave the state as the caller set it.
            umUserDomainBean.setUserinfoDataState(4);
            String userinfoCode = sendOpenUserinfo(umUserDomainBean);
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e1", e.getMessage());
        }
    }

    /**
     * Unlike the send methods, this method reports bad input by throwing ApiException instead of
     * returning an error string, and a userinfoOcode must be present in the map. The result holds
     * every match from queryExUserUserinfoByMap in one list. Its PageTools carries only the record
     * count, equal to the list size, so no paging is applied.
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
     * Validates the map used by the state-change methods and resolves the stored record. Problems
     * are appended to one message, so an empty result means the input is valid. For example, a
     * missing tenantCode together with an unknown code gives "tenantCode为空! userinfoOcode[X]不存在!
     * ". When a record is found, its id and code are written into the caller's map as a side
     * effect, and the callers depend on that.
     */
    private String checkMap(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank((String) map.get("userinfoOcode"))) {
            msg += "userinfoOcode为空! ";
        }
        if (StringUtils.isBlank((String) map.get("tenantCode"))) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isNotBlank((String) map.get("userinfoOcode"))) {
            // The lookup runs even when tenantCode is blank. In that case the message already
            // holds the tenant error, so the call still fails validation.
            QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode", new Object[]{(String) map.get("userinfoOcode"), (String) map.get("tenantCode")}));
            if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
                // When several records match, only the first one in the page is used.
                map.put("userinfoId", qlist.getList().get(0).getUserinfoId());
                map.put("userinfoCode", qlist.getList().get(0).getUserinfoCode());
            } else {
                msg += "userinfoOcode[" + (String) map.get("userinfoOcode") + "]不存在! ";
            }
        }
        return msg;

    }

    private String checkMap(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoOcode())) {
            msg += "userinfoOcode为空! ";
        }
        if (StringUtils.isBlank(umUserDomainBean.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        return msg;

    }

    /**
     * Validates an update bean. It requires the outside code, company name, tenant and quality,
     * and requires that the outside code already exists in the tenant. On a match it copies the
     * stored code and id onto the bean. The update path relies on those copied values.
     */
    private String checkUmUserinfo(UmUserinfoDomain umUserinfoDomain) {
        if (null == umUserinfoDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(umUserinfoDomain.getUserinfoOcode())) {
            msg += "userinfoOcode为空! ";
        }
        if (StringUtils.isBlank(umUserinfoDomain.getUserinfoCompname())) {
            msg += "userinfoCompname为空! ";
        }
        if (StringUtils.isBlank(umUserinfoDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isNotBlank(umUserinfoDomain.getUserinfoOcode())) {
            QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode", new Object[]{umUserinfoDomain.getUserinfoOcode(), umUserinfoDomain.getTenantCode()}));
            if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
                umUserinfoDomain.setUserinfoCode(qlist.getList().get(0).getUserinfoCode());
                umUserinfoDomain.setUserinfoId(qlist.getList().get(0).getUserinfoId());
            } else {
                msg += "userinfoOcode[" + umUserinfoDomain.getUserinfoOcode() + "]不存在! ";
            }
        }
        if (StringUtils.isBlank(umUserinfoDomain.getUserinfoQuality())) {
            msg += "userinfoQuality为空! ";
        }
        return msg;

    }

    /**
     * Validates a bean for creating a record, the reverse of checkUmUserinfo: here an outside code
     * that already exists is an error, because it would create a duplicate. The type must be 1 or
     * 2. For example, a type of 3 adds "userinfoType[3]异常! ". Every failed rule adds its own part
     * to the message, so all problems are reported together.
     */
    private String checkUmUser(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoOcode())) {
            msg += "userinfoOcode为空! ";
        }
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoCompname())) {
            msg += "userinfoCompname为空! ";
        }
        if (null == umUserDomainBean.getUserinfoType()) {
            msg += "userinfoType为空! ";
        } else {
            if (1 != umUserDomainBean.getUserinfoType() && 2 != umUserDomainBean.getUserinfoType()) {
                msg += "userinfoType[" + umUserDomainBean.getUserinfoType() + "]异常! ";
            }
        }
        if (StringUtils.isBlank(umUserDomainBean.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOcode())) {
            QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode", new Object[]{umUserDomainBean.getUserinfoOcode(), umUserDomainBean.getTenantCode()}));
            logger.error("qlist", JsonUtil.buildNormalBinder().toJson(qlist));
            if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                msg += "userinfoOcode[" + umUserDomainBean.getUserinfoOcode() + "]重复! ";
            }
        }
        // The account phone is preferred. The record phone is used only when the account phone is
        // blank, so one duplicate check covers whichever phone is supplied.
        String userPhone = umUserDomainBean.getUserPhone();
        if(StringUtils.isBlank(umUserDomainBean.getUserPhone()) && StringUtils.isNotBlank(umUserDomainBean.getUserinfoPhone())){
            userPhone = umUserDomainBean.getUserinfoPhone();
        }
        if (StringUtils.isNotBlank(userPhone)) {

            // The phone is checked against user accounts in the same tenant, not against
            // user-information records. A phone that is already used by any account in the tenant
            // blocks creation.
            QueryResult<UmUserReDomain> qulist = queryUserPage(getQueryMapParam("userPhone,tenantCode", new Object[]{userPhone, umUserDomainBean.getTenantCode()}));
            if (null != qulist && ListUtil.isNotEmpty(qulist.getList())) {
                msg += "userPhone/userinfoPhone[" + userPhone + "]重复! ";
            }
        }
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoQuality())) {
            msg += "userinfoQuality为空! ";
        }
        return msg;

    }

    @Override
    public String sendUpdateUserUserinfoBack(Map<String, Object> map) {
        return null;
    }


    /**
     * Issues a short-lived token for the user who owns this phone in the tenant. The token is a
     * random UUID with its dashes removed, followed by the tenant code. For example, tenant "T1"
     * gives a 32-character hex string followed by "T1". The token is stored as a key whose value
     * is the user's code, so a later lookup with the token returns that code.
     */
    @Override
    public String getToken(String userPhone, String tenantCode) throws ApiException {
        if(StringUtils.isBlank(userPhone) || StringUtils.isBlank(tenantCode)) return makeErrorReturn("getToken", "userPhone is null");
        UmUser umUser = checkUserPhone(userPhone, tenantCode);
        if (null == umUser) return makeErrorReturn("getToken", "userPhone 不存在");

        String token = UUID.randomUUID().toString().replace("-", "") + tenantCode;
        // The value 180 is passed as the last argument to the store, along with the token and the
        // user code.
        SupDisUtil.set(token, umUser.getUserCode(), 180);
        return makeSuccessReturn(token);
    }

    /**
     * Redeems a one-time code. The code is used directly as the cache key. Its stored value must
     * be a JSON object of strings with a non-blank "token", and the token, userPhone and userCode
     * are returned from it. The app_id argument is only written to the log.
     */
    @Override
    public String getAccessToken(String code, String tenantCode, String app_id) throws ApiException {
        logger.error(SYS_CODE+".getAccessToken.",tenantCode+"==="+app_id);
        if(StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)) return makeErrorReturn("code is null");
        String key=code;
        String json = SupDisUtil.getRemot(key);
        if (StringUtils.isBlank(json)) return makeErrorReturn(code+"已失效");
        Map<String, String> map = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, String.class);
        if (MapUtil.isEmpty(map)) return makeErrorReturn(code+"信息异常");
        if (StringUtils.isBlank(map.get("token"))) return makeErrorReturn(code+"获取accessToken信息异常1!");
        // The key is deleted only after every check has passed, so a successful redeem cannot be
        // repeated. A code whose data turns out to be malformed stays in the store.
        SupDisUtil.del(key);
        return makeSuccessReturn(map.get("token"), map.get("userPhone"), map.get("userCode"));
    }

    /**
     * Looks up the user account by phone within the tenant. It returns null when none is found,
     * and getToken turns a null into an error return.
     */
    private UmUser checkUserPhone(String userPhone, String tenantCode) {
        UmUser userByUserPhone = getUserByUserPhone(userPhone, tenantCode);
        return userByUserPhone;
    }
}
