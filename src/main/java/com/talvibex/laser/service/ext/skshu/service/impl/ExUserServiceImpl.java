/*
 * Receives user, address, enterprise-case, contract, special-rule and address-binding payloads for
 * one tenant, checks them, maps external codes to internal ones and writes them through inherited
 * helpers and two injected services. Each outcome is a string from makeSuccessReturn or
 * makeErrorReturn. Map payloads become domain objects through a JSON round trip, and a checkMap
 * overload collects every missing-field message into one string. Most save methods first look the
 * record up and, if it exists, pass the untouched payload to the matching update method, so save
 * works as an upsert. External codes such as userinfoOcode and departOcode are looked up per
 * tenant and replaced by internal codes before writing.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.google.common.collect.Maps;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.api.ExUserService;
import com.talvibex.laser.service.ext.skshu.domain.org.OrgDepartReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksUfSpecialrulesDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksUnbindingAddressDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractReDomain;
import com.talvibex.laser.service.user.domain.UmAddressDomain;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUcaseDomain;
import com.talvibex.laser.service.user.domain.UmUcaseReDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUserinfoDomain;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUserinfoDomainBean;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksUfSpecialrules;
import com.talvibex.laser.service.ext.skshu.model.SksUnbindingAddress;
import com.talvibex.laser.service.ext.skshu.service.SksUfSpecialrulesService;
import com.talvibex.laser.service.ext.skshu.service.SksUnbindingAddressService;
import com.talvibex.laser.service.ext.skshu.supbase.UserinfoBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

public class ExUserServiceImpl extends UserinfoBaseService implements ExUserService {

    /**
     * Prefix for most log keys and for the error keys of the first five user methods, e.g.
     * SKS.ExUserServiceImpl.sendDelExUserUserinfo.map. It is an instance field, not a static
     * constant.
     */
    private String SYS_CODE = "SKS.ExUserServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(ExUserServiceImpl.class);

    /**
     * Looks up, saves, updates and deletes special-rule records for sendSaveUfSpecialrules and
     * sendDeleteUfSpecialrules.
     */
    @Autowired
    private SksUfSpecialrulesService specialrulesService;

    /**
     * Holds the project address-binding records that addressUnbindingApplyResults changes to an
     * audited state and that synchronousAddressBinding creates or overwrites.
     */
    @Autowired
    private SksUnbindingAddressService sksUnbindingAddressService;

    /**
     * 开户插入提供共享平台 用户主要信息数据服务
     */
    @Override
    public String sendSaveExUserUserinfo(UmUserDomainBean umUserDomainBean) {
        // A null bean is rejected here before checkUmUser runs, and the error key names the
        // parameter.
        if (null == umUserDomainBean) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.umUserDomainBean");
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.umUserDomainBean", "参数为空");
        }
        // checkUmUser returns an empty string when the bean is valid. Otherwise it returns every
        // problem joined together, including an existing userinfoOcode or phone for the tenant, so
        // this path refuses users that already exist instead of updating them.
        String msg = checkUmUser(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.msg", msg);
        }
        String tenantCode = umUserDomainBean.getTenantCode();
        // The member code comes from the tenant through getTeananMemberCode. It must be set before
        // sendOpenUserinfo, which receives the whole bean.
        umUserDomainBean.setMemberMcode(getTeananMemberCode(tenantCode));
        try {
            // sendOpenUserinfo returns the new user's code. A blank code counts as a failed save
            // even when no exception was thrown.
            String userinfoCode = sendOpenUserinfo(umUserDomainBean);
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1", e1);
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e1", e1.getMessage());
        }
    }

    @Override
    public String sendUpdateExUserUserinfo(UmUserinfoDomain umUserinfoDomain) {
        // Takes an already-built UmUserinfoDomain, unlike the map-based sync methods further down.
        if (null == umUserinfoDomain) {
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.umUserinfoDomain");
            return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.umUserDomainBean", "参数为空");
        }
        // checkUmUserinfo validates the domain. When the userinfoOcode exists for the tenant, it
        // also copies the stored userinfoCode and userinfoId onto the domain. An unknown ocode
        // adds a not-found message and ends the call here.
        String msg = checkUmUserinfo(umUserinfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.msg", msg);
        }
        String tenantCode = umUserinfoDomain.getTenantCode();
        // The member code is reset from the tenant the same way as in sendSaveExUserUserinfo.
        umUserinfoDomain.setMemberMcode(getTeananMemberCode(tenantCode));
        try {
            // This code was written by checkUmUserinfo, so the success result returns the stored
            // record's code found for the given userinfoOcode and tenant.
            String userinfoCode = umUserinfoDomain.getUserinfoCode();
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1", e1);
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e1", e1.getMessage());
        }
    }

    /**
     * 删除用户服务
     */
    @Override
    public String sendDelExUserUserinfo(Map<String, Object> map) {
        // The map must hold userinfoOcode and tenantCode as strings. An empty map fails here
        // before any lookup.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.map");
            return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.map", "参数为空");
        }
        // checkMap(Map) looks the user up by userinfoOcode and tenantCode. On a match it writes
        // userinfoId and userinfoCode into this same map, and the lines below read those two
        // values.
        String msg = checkMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.msg", msg);
        }
        try {
            // The cast needs the stored id to be an Integer. Any other type throws
            // ClassCastException, which the generic catch turns into an error result.
            Integer userinfoId = (Integer) map.get("userinfoId");
            // Deletion writes state -1. sendStopExUserUserinfo writes the same value, and
            // sendStarExUserUserinfo writes 0.
            Integer dataState = -1;
            String userinfoCode = (String) map.get("userinfoCode");
            // The state update runs first. The blank check below only decides the returned result,
            // not whether the update happened.
            sendUpdateUserinfoState(userinfoId, dataState, null, map);
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendDelExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.e1", e1);
            return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.e1", e1.getMessage());
        }
    }

    /**
     * 启用用户服务
     */
    @Override
    public String sendStarExUserUserinfo(Map<String, Object> map) {
        // Same entry checks as sendDelExUserUserinfo: a non-empty map whose userinfoOcode and
        // tenantCode resolve to an existing user.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendStarExUserUserinfo.map");
            return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.map", "参数为空");
        }
        // After this check the map also holds the userinfoId and userinfoCode that the lines below
        // cast and read.
        String msg = checkMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendStarExUserUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.msg", msg);
        }
        try {
            Integer userinfoId = (Integer) map.get("userinfoId");
            // Enabling writes state 0. The rest of the flow matches sendDelExUserUserinfo,
            // including the id and code that checkMap put into the map.
            Integer dataState = 0;
            String userinfoCode = (String) map.get("userinfoCode");
            // As in the delete method, the state change is sent before the returned code is
            // checked.
            sendUpdateUserinfoState(userinfoId, dataState, null, map);
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendStarExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendStarExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendStarExUserUserinfo.e1", e1);
            return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.e1", e1.getMessage());
        }
    }

    /**
     * 禁用用户服务
     */
    @Override
    public String sendStopExUserUserinfo(Map<String, Object> map) {
        // The map must resolve to an existing user through checkMap before any state change.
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
            // Writes the same -1 state as sendDelExUserUserinfo, so stopping and deleting store
            // the same value here.
            Integer dataState = -1;
            String userinfoCode = (String) map.get("userinfoCode");
            // Sends the userinfoId taken from the map that checkMap filled, together with the map
            // itself.
            sendUpdateUserinfoState(userinfoId, dataState, null, map);
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendStopExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendStopExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendStopExUserUserinfo.e1", e1);
            return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.e1", e1.getMessage());
        }
    }

    /**
     * 采购单位同步保存用户
     */
    @Override
    public String sendSaveUserinfo(Map<String, Object> resStream, String tenantCode) {
        // The incoming payload is logged as JSON before any check, so rejected requests are logged
        // too.
        logger.error(SYS_CODE + ".sendSaveUserinfo.map", JsonUtil.buildNormalBinder().toJson(resStream));
        // tenantCode is a separate argument and is required. An empty payload or blank tenant
        // returns an error with a null key.
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // Turns the map into UmUserDomainBean by writing it to JSON and reading it back, so field
        // mapping follows the JSON binder's property names.
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), UmUserDomainBean.class);
        if (null == umUserDomainBean) {
            logger.error(SYS_CODE + ".sendSaveUserinfo.null");
            return makeErrorReturn(null, "数据异常!");
        }
        // userinfoCode starts as the external userinfoOcode, quality is fixed to store, and the
        // caller's tenantCode overrides any tenant in the payload.
        umUserDomainBean.setUserinfoCode(umUserDomainBean.getUserinfoOcode());
        umUserDomainBean.setUserinfoQuality("store");
        umUserDomainBean.setTenantCode(tenantCode);
        // This checkMap overload only requires userinfoOcode and tenantCode. It does not reject
        // existing users, unlike checkUmUser, so this method can decide between insert and update
        // itself.
        String msg = checkMap(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveUserinfo.msg");
            return makeErrorReturn(umUserDomainBean.getUserinfoOcode(), msg);
        }
        // Upsert: if a user with this userinfoOcode already exists for the tenant, the original
        // map goes to sendUpdateUserinfo. That method parses it again and its result string is
        // returned unchanged.
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOcode())) {
            QueryResult<UmUserinfoReDomain> qlist = this.queryUserinfoPage(getQueryMapParam(
                    "userinfoOcode,tenantCode",
                    new Object[]{umUserDomainBean.getUserinfoOcode(), umUserDomainBean.getTenantCode()}));
            if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                logger.error(SYS_CODE + ".sendSaveUserinfo.qlist.getList()" + umUserDomainBean.getUserinfoOcode());
                return sendUpdateUserinfo(resStream, tenantCode);
            }
        }
        try {
            // New users from this sync path are set to data state 4 before sendOpenUserinfo.
            umUserDomainBean.setUserinfoDataState(4);
            String userinfoCode = sendOpenUserinfo(umUserDomainBean);
            // A blank returned code counts as a failure. The whole bean is logged as JSON so the
            // rejected record can be traced.
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(
                        SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode" + JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
                return makeErrorReturn(umUserDomainBean.getUserinfoOcode(), "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e" + JsonUtil.buildNormalBinder().toJson(umUserDomainBean),
                    e);
            return makeErrorReturn(umUserDomainBean.getUserinfoOcode(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1" + JsonUtil.buildNormalBinder().toJson(umUserDomainBean),
                    e1);
            return makeErrorReturn(umUserDomainBean.getUserinfoOcode(), e1.getMessage());
        }
    }

    @Override
    public String sendUpdateUserinfo(Map<String, Object> resStream, String tenantCode) {
        // Logs the payload first, as the save path does. That matters because sendSaveUserinfo may
        // call this method with the same map.
        logger.error(SYS_CODE + ".sendUpdateUserinfo.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // Parsed as UmUserinfoDomainBean, so the checkMap overload chosen at compile time is the
        // one that accepts that type.
        UmUserinfoDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), UmUserinfoDomainBean.class);
        if (null == umUserDomainBean) {
            logger.error(SYS_CODE + ".sendUpdateUserinfo.null");
            return makeErrorReturn(null, "数据异常");
        }
        // Quality and tenant are forced to the same values as in sendSaveUserinfo, so a payload
        // sent here from that method gets identical settings.
        umUserDomainBean.setUserinfoQuality("store");
        umUserDomainBean.setTenantCode(tenantCode);
        String msg = checkMap(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendUpdateUserinfo.msg");
            return makeErrorReturn(umUserDomainBean.getUserinfoOcode(), msg);
        }
        // The first stored record for this userinfoOcode supplies userinfoId and userinfoCode.
        // These overwrite any payload values so the update changes that row. No match returns a
        // not-found error keyed by the ocode.
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOcode())) {
            QueryResult<UmUserinfoReDomain> qlist = this.queryUserinfoPage(getQueryMapParam(
                    "userinfoOcode,tenantCode",
                    new Object[]{umUserDomainBean.getUserinfoOcode(), umUserDomainBean.getTenantCode()}));
            if (ListUtil.isEmpty(qlist.getList())) {
                return makeErrorReturn(umUserDomainBean.getUserinfoOcode(), "用户编号不存在");
            }
            umUserDomainBean.setUserinfoId(qlist.getList().get(0).getUserinfoId());
            umUserDomainBean.setUserinfoCode(qlist.getList().get(0).getUserinfoCode());
        }
        try {
            // this.sendUpdateUserinfo(bean) is the single-argument overload, not a recursive call
            // to this map-based method.
            this.sendUpdateUserinfo(umUserDomainBean);
            // Success returns the external userinfoOcode. sendSaveUserinfo instead returns the
            // code given back by sendOpenUserinfo.
            return makeSuccessReturn(umUserDomainBean.getUserinfoOcode());
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendUpdateUserinfo.e" + JsonUtil.buildNormalBinder().toJson(umUserDomainBean), e);
            return makeErrorReturn(umUserDomainBean.getUserinfoOcode(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendUpdateUserinfo.e1" + JsonUtil.buildNormalBinder().toJson(umUserDomainBean),
                    e1);
            return makeErrorReturn(umUserDomainBean.getUserinfoOcode(), e1.getMessage());
        }
    }

    /**
     * 采购单位同步企业地址
     */
    @Override
    public String sendSaveAddress(Map<String, Object> resStream, String tenantCode) {
        // Logs the raw address payload before validation.
        logger.error(SYS_CODE + ".sendSaveAddress.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // Every lookup below uses the payload's own tenantCode. The tenantCode argument is only
        // checked for blankness and passed on when handing off to the update method.
        UmAddressDomain umAddressDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), UmAddressDomain.class);
        // Requires department (addressAttribute), tenant, userCode, addressCode, province, area,
        // city and detail, and reports all gaps in one message.
        String msg = checkMap(umAddressDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveAddress.msg");
            return makeErrorReturn(umAddressDomain.getAddressCode(), msg);
        }
        // An address is identified by tenant and addressCode. If it already exists, the original
        // payload goes to sendUpdateAddress.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", umAddressDomain.getTenantCode());
        map.put("addressCode", umAddressDomain.getAddressCode());
        QueryResult<UmAddressReDomain> umAddressReDomainQueryResult = queryAddressPage(map);
        if (ListUtil.isNotEmpty(umAddressReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".sendSaveAddress.queryAddressPage" + map.toString());
            return sendUpdateAddress(resStream, tenantCode);
        }
        // The payload's userCode is the external user code and is matched against userinfoOcode.
        // No match stops the call before anything is written.
        QueryResult<UmUserinfoReDomain> qlist = this.queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode",
                new Object[]{umAddressDomain.getUserCode(), umAddressDomain.getTenantCode()}));
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            logger.error(SYS_CODE + ".sendSaveAddress.queryUserinfoPage" + umAddressDomain.getUserCode());
            return makeErrorReturn(umAddressDomain.getAddressCode(), "添加失败" + umAddressDomain.getUserCode() + "用户不存在");
        }
        // addressAttribute holds the external department code, looked up as departOcode within the
        // tenant.
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("tenantCode", umAddressDomain.getTenantCode());
        mapStr.put("departOcode", umAddressDomain.getAddressAttribute());
        QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult = queryDepartPage(mapStr);
        if (ListUtil.isEmpty(orgDepartReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".sendSaveAddress.departCode.getList" + mapStr);
            return makeErrorReturn(umAddressDomain.getAddressCode(), "保存异常" + umAddressDomain.getAddressAttribute() + "部门不存在");
        }
        try {
            // External codes are replaced just before saving: addressAttribute becomes the
            // department's departCode and userCode becomes the user's userinfoCode.
            umAddressDomain.setAddressAttribute(orgDepartReDomainQueryResult.getList().get(0).getDepartCode());
            umAddressDomain.setUserCode(qlist.getList().get(0).getUserinfoCode());
            // addressMap joins member, phone and detail with commas. For example, member Ann,
            // phone 555 and detail No.1 Road give Ann,555,No.1 Road, and a null part becomes the
            // text null.
            umAddressDomain.setAddressMap(umAddressDomain.getAddressMember() + "," + umAddressDomain.getAddressPhone() + ","
                    + umAddressDomain.getAddressDetail());
            this.saveAddress(umAddressDomain);
            return makeSuccessReturn(umAddressDomain.getAddressCode());
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveAddress.e", e);
            return makeErrorReturn(umAddressDomain.getAddressCode(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendSaveAddress.e1", e1);
            return makeErrorReturn(umAddressDomain.getAddressCode(), e1.getMessage());
        }
    }

    @Override
    public String sendUpdateAddress(Map<String, Object> resStream, String tenantCode) {
        // Also reached from sendSaveAddress with the same map and tenantCode, so its own result
        // string becomes that call's result.
        logger.error(SYS_CODE + ".sendUpdateAddress.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        UmAddressDomain umAddressDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), UmAddressDomain.class);
        // Uses the same eight required address fields as the save path.
        String msg = checkMap(umAddressDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendUpdateAddress.msg");
            return makeErrorReturn(umAddressDomain.getAddressCode(), msg);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", umAddressDomain.getTenantCode());
        map.put("addressCode", umAddressDomain.getAddressCode());
        // This is the reverse of the save path: the address must already exist by tenant and
        // addressCode, or a not-found error naming the code is returned.
        QueryResult<UmAddressReDomain> umAddressReDomainQueryResult = queryAddressPage(map);
        if (ListUtil.isEmpty(umAddressReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".sendUpdateAddress.queryAddressPage.getList" + map.toString());
            return makeErrorReturn(umAddressDomain.getAddressCode(), "数据" + umAddressDomain.getAddressCode() + "不存在");
        }

        // The owning user must exist by userinfoOcode, the same as when saving. The error text
        // repeats the save wording.
        QueryResult<UmUserinfoReDomain> qlist = this.queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode",
                new Object[]{umAddressDomain.getUserCode(), umAddressDomain.getTenantCode()}));
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            logger.error(
                    SYS_CODE + ".sendUpdateAddress.userinfoOcode.getList" + umAddressDomain.getUserCode());
            return makeErrorReturn(umAddressDomain.getAddressCode(), "添加失败" + umAddressDomain.getUserCode() + "用户不存在");
        }
        // The department lookup uses addressAttribute as departOcode, the same as in
        // sendSaveAddress.
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("tenantCode", umAddressDomain.getTenantCode());
        mapStr.put("departOcode", umAddressDomain.getAddressAttribute());
        QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult = queryDepartPage(mapStr);
        if (ListUtil.isEmpty(orgDepartReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".sendUpdateAddress.departCode.getList" + mapStr);
            return makeErrorReturn(umAddressDomain.getAddressCode(), "保存异常" + umAddressDomain.getAddressAttribute() + "部门不存在");
        }
        // The same external-to-internal code replacement as sendSaveAddress is done here, before
        // the try block.
        umAddressDomain.setUserCode(qlist.getList().get(0).getUserinfoCode());
        umAddressDomain.setAddressAttribute(orgDepartReDomainQueryResult.getList().get(0).getDepartCode());
        try {
            // The addressId of the first stored match tells updateAddress which row to change and
            // overwrites any addressId sent in the payload.
            umAddressDomain.setAddressId(umAddressReDomainQueryResult.getList().get(0).getAddressId());
            // Rebuilds addressMap the same way as sendSaveAddress, so both paths store the same
            // member,phone,detail layout.
            umAddressDomain.setAddressMap(umAddressDomain.getAddressMember() + "," + umAddressDomain.getAddressPhone() + "," + umAddressDomain.getAddressDetail());
            this.updateAddress(umAddressDomain);
            return makeSuccessReturn(umAddressDomain.getAddressCode());
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendUpdateAddress.e", e);
            return makeErrorReturn(umAddressDomain.getAddressCode(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendUpdateAddress.e1", e1);
            return makeErrorReturn(umAddressDomain.getAddressCode(), e1.getMessage());
        }
    }

    @Override
    public String sendDeleteAddress(String addressCode, String tenantCode) {
        // Logs the address code being deleted.
        logger.error(SYS_CODE + ".sendDeleteAddress.addressCode", addressCode);
        // Both codes are required. The tenant limits both the lookup and the delete.
        if (StringUtils.isBlank(addressCode) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("addressCode", addressCode);
        // Existence is checked first, so a missing address returns a not-found error that names
        // the code.
        QueryResult<UmAddressReDomain> umAddressReDomainQueryResult = queryAddressPage(map);
        if (ListUtil.isEmpty(umAddressReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".sendDeleteAddress.queryAddressPage.getList" + map.toString());
            return makeErrorReturn(addressCode, "地址" + addressCode + "不存在");
        }
        try {
            // The same tenantCode and addressCode map used for the lookup is passed as the delete
            // criteria.
            deleteAddress(map);
            return makeSuccessReturn(addressCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendDeleteAddress.e", e);
            return makeErrorReturn(addressCode, e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendDeleteAddress.e1", e1);
            return makeErrorReturn(addressCode, e1.getMessage());
        }
    }

    /**
     * 采购单位同步用户企业信息
     */
    @Override
    public String sendSaveucase(Map<String, Object> resStream, String tenantCode) {
        // Logs the enterprise-case payload before any check.
        logger.error(SYS_CODE + ".sendSaveucase.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            // In this method the early error keys are log-style keys built from SYS_CODE. They
            // switch to the ucaseCode once the payload has been parsed.
            return makeErrorReturn(SYS_CODE + ".sendSaveucase.resStream", "数据为空");
        }
        UmUcaseDomain umUcaseDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), UmUcaseDomain.class);
        // ucaseCode is checked here before checkMap, which checks it again along with tenantCode,
        // userinfoCode and memberCcode.
        if (StringUtils.isBlank(umUcaseDomain.getUcaseCode())) {
            return makeErrorReturn(SYS_CODE + ".sendSaveucase.userCode", "数据为空");
        }
        String msg = checkMap(umUcaseDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveucase.msg");
            return makeErrorReturn(umUcaseDomain.getUcaseCode(), msg);
        }
        // The payload's userinfoCode holds the external user code and is matched against
        // userinfoOcode within the payload's tenant.
        QueryResult<UmUserinfoReDomain> qlist = this.queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode",
                new Object[]{umUcaseDomain.getUserinfoCode(), umUcaseDomain.getTenantCode()}));
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            logger.error(SYS_CODE + ".sendSaveucase.queryUserinfoPage" + umUcaseDomain.getUserinfoCode());
            return makeErrorReturn(umUcaseDomain.getUcaseCode(),
                    "添加失败" + umUcaseDomain.getUserinfoCode() + "用户不存在");
        }
        // memberCcode is matched as the department's departOcode.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", umUcaseDomain.getTenantCode());
        map.put("departOcode", umUcaseDomain.getMemberCcode());
        QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult = queryDepartPage(map);
        if (ListUtil.isEmpty(orgDepartReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".sendSaveucase.departCode" + map);
            return makeErrorReturn(umUcaseDomain.getUcaseCode(), "添加失败" + umUcaseDomain.getMemberCcode() + "部门不存在");
        }

        // Both lookups only confirm that the user and department exist. The domain is saved with
        // its codes as received, unlike the address and contract paths, which replace them with
        // internal codes.
        try {
            // A blank returned code counts as a save failure. Success returns the payload's
            // ucaseCode, not the returned value.
            String ucaseCode = this.saveucase(umUcaseDomain);
            if (StringUtils.isBlank(ucaseCode)) {
                logger.error(SYS_CODE + ".saveucase.ucaseCode");
                return makeErrorReturn(umUcaseDomain.getUcaseCode(),
                        "数据" + umUcaseDomain.getUcaseCode() + "保存异常");
            }
            return makeSuccessReturn(umUcaseDomain.getUcaseCode());
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveucase.e", e);
            return makeErrorReturn(umUcaseDomain.getUcaseCode(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendSaveucase.e1", e1);
            return makeErrorReturn(umUcaseDomain.getUcaseCode(), e1.getMessage());
        }
    }

    @Override
    public String sendUpdateucase(Map<String, Object> resStream, String tenantCode) {
        // Logs the update payload first, as the save path does.
        logger.error(SYS_CODE + ".sendUpdateucase.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // Same map-to-domain conversion as sendSaveucase. Nothing hands off to the save path here,
        // so a missing case is an error.
        UmUcaseDomain umUcaseDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), UmUcaseDomain.class);
        // Requires ucaseCode, tenantCode, userinfoCode and memberCcode together.
        String msg = checkMap(umUcaseDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendUpdateucase.msg");
            return makeErrorReturn(umUcaseDomain.getUcaseCode(), msg);
        }
        // The case must already exist by ucaseCode and tenant. Its ucaseId is taken from the first
        // match further down.
        QueryResult<UmUcaseReDomain> qlistStr = this.queryucasePage(getQueryMapParam("ucaseCode,tenantCode",
                new Object[]{umUcaseDomain.getUcaseCode(), umUcaseDomain.getTenantCode()}));
        if (null == qlistStr || ListUtil.isEmpty(qlistStr.getList())) {
            logger.error(SYS_CODE + ".sendUpdateucase.queryucasePage" + umUcaseDomain.getUcaseCode());
            return makeErrorReturn(umUcaseDomain.getUcaseCode(), "修改失败" + umUcaseDomain.getUcaseCode() + "不存在");
        }
        // The user and department checks match sendSaveucase and also leave the payload codes
        // unchanged.
        QueryResult<UmUserinfoReDomain> qlist = this.queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode",
                new Object[]{umUcaseDomain.getUserinfoCode(), umUcaseDomain.getTenantCode()}));
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            logger.error(
                    SYS_CODE + ".sendUpdateucase.queryUserinfoPage" + umUcaseDomain.getUcaseCode());
            return makeErrorReturn(umUcaseDomain.getUcaseCode(),
                    "修改失败" + umUcaseDomain.getUserinfoCode() + "用户不存在");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", umUcaseDomain.getTenantCode());
        map.put("departOcode", umUcaseDomain.getMemberCcode());
        QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult = queryDepartPage(map);
        if (ListUtil.isEmpty(orgDepartReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".sendUpdateucase.departCode" + map);
            return makeErrorReturn(umUcaseDomain.getUcaseCode(), "修改失败" + umUcaseDomain.getMemberCcode() + "部门不存在");
        }

        // ucaseId is set only after every check passes, so updateucase changes the stored row
        // found by ucaseCode.
        umUcaseDomain.setUcaseId(qlistStr.getList().get(0).getUcaseId());
        try {
            this.updateucase(umUcaseDomain);
            return makeSuccessReturn(umUcaseDomain.getUcaseCode());
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendUpdateucase.e", e);
            return makeErrorReturn(umUcaseDomain.getUcaseCode(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendUpdateucase.e1", e1);
            return makeErrorReturn(umUcaseDomain.getUcaseCode(), e1.getMessage());
        }
    }

    /**
     * 采购单位同步合同
     */
    @Override
    public String sendSaveScontract(Map<String, Object> resStream, String tenantCode) {
        // Logs the contract payload before any check.
        logger.error(SYS_CODE + ".sendSaveScontract.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        SpScontractDomain sPScontractDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SpScontractDomain.class);
        // checkMap requires scontractCode, tenantCode, contractType and memberBcode, and also
        // departCode when contractType is 001. Other types may leave the department out.
        String msg = checkMap(sPScontractDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveScontract.msg");
            return makeErrorReturn(sPScontractDomain.getScontractCode(), msg);
        }

        // For example, a bill code P-7 and memberGname Site A give the short name P-7Site A, with
        // no separator.
        if ("002".equals(sPScontractDomain.getContractType())) {
            // 项目简称 = 编码 + 项目名称
            sPScontractDomain
                    .setCompanyShortname(sPScontractDomain.getScontractObillcode() + sPScontractDomain.getMemberGname());
        }

        // A contract is identified by tenant, scontractCode and contractType together, so the same
        // code under another type counts as a new record.
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("tenantCode", sPScontractDomain.getTenantCode());
        mapStr.put("scontractCode", sPScontractDomain.getScontractCode());
        mapStr.put("contractType", sPScontractDomain.getContractType());
        QueryResult<SpScontractReDomain> spScontractReDomainQueryResult = queryScontractPage(mapStr);
        if (ListUtil.isNotEmpty(spScontractReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".sendSaveScontract.spScontractReDomainQueryResult" + mapStr);
            // sendUpdateScontract parses the raw payload again and recalculates the short name
            // itself.
            return sendUpdateScontract(resStream, tenantCode);
        }

        // memberBcode is the external user code. It must resolve through userinfoOcode before
        // anything is saved.
        QueryResult<UmUserinfoReDomain> qlist = this.queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode",
                new Object[]{sPScontractDomain.getMemberBcode(), sPScontractDomain.getTenantCode()}));
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            return makeErrorReturn(sPScontractDomain.getScontractCode(),
                    "添加失败" + sPScontractDomain.getMemberBcode() + "用户不存在");
        }
        // The department is optional here, since checkMap already required it for type 001. When
        // present, its external code is replaced by the internal departCode.
        if (StringUtils.isNotBlank(sPScontractDomain.getDepartCode())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", sPScontractDomain.getTenantCode());
            map.put("departOcode", sPScontractDomain.getDepartCode());
            QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult = queryDepartPage(map);
            if (ListUtil.isEmpty(orgDepartReDomainQueryResult.getList())) {
                logger.error(SYS_CODE + ".sendSaveScontract.departCode" + map);
                return makeErrorReturn(sPScontractDomain.getScontractCode(),
                        "添加失败" + sPScontractDomain.getDepartCode() + "部门不存在");
            }
            sPScontractDomain.setDepartCode(orgDepartReDomainQueryResult.getList().get(0).getDepartCode());
        }
        // memberBcode is replaced with the internal userinfoCode only after both lookups succeed.
        sPScontractDomain.setMemberBcode(qlist.getList().get(0).getUserinfoCode());
        try {
            // A blank code from saveScontract counts as failure. Success returns the payload's
            // scontractCode.
            String scontractCode = this.saveScontract(sPScontractDomain);
            if (StringUtils.isBlank(scontractCode)) {
                logger.error(SYS_CODE + ".sendSaveScontract.sPScontractDomain");
                return makeErrorReturn(sPScontractDomain.getScontractCode(),
                        "数据" + sPScontractDomain.getScontractCode() + "报存异常");
            }
            return makeSuccessReturn(sPScontractDomain.getScontractCode());
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveScontract.e", e);
            return makeErrorReturn(sPScontractDomain.getScontractCode(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendSaveScontract.e1", e1);
            return makeErrorReturn(sPScontractDomain.getScontractCode(), e1.getMessage());
        }
    }

    @Override
    public String sendUpdateScontract(Map<String, Object> resStream, String tenantCode) {
        // Logs the payload. This method is also reached from sendSaveScontract with the same map
        // and tenantCode.
        logger.error(SYS_CODE + ".sendUpdateScontract.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        SpScontractDomain sPScontractDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SpScontractDomain.class);
        // Uses the same required fields as the save path, including departCode for contractType
        // 001.
        String msg = checkMap(sPScontractDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendUpdateScontract.msg");
            return makeErrorReturn(sPScontractDomain.getScontractCode(), msg);
        }
        // 项目简称 = 编码 + 项目名称
        if ("002".equals(sPScontractDomain.getContractType())) {
            sPScontractDomain
                    .setCompanyShortname(sPScontractDomain.getScontractObillcode() + sPScontractDomain.getMemberGname());
        }
        // 先查询是否有
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("tenantCode", sPScontractDomain.getTenantCode());
        mapStr.put("scontractCode", sPScontractDomain.getScontractCode());
        mapStr.put("contractType", sPScontractDomain.getContractType());
        // Uses the same three-part key as the save path. A missing contract is an error here, so
        // this method never creates one.
        QueryResult<SpScontractReDomain> spScontractReDomainQueryResult = queryScontractPage(mapStr);
        if (ListUtil.isEmpty(spScontractReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".sendUpdateScontract.spScontractReDomainQueryResult" + mapStr);
            return makeErrorReturn(sPScontractDomain.getScontractCode(),
                    "修改失败" + sPScontractDomain.getScontractCode() + "合同不存在");
        }
        // memberBcode must resolve to a user by userinfoOcode, as when saving.
        QueryResult<UmUserinfoReDomain> qlist = this.queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode",
                new Object[]{sPScontractDomain.getMemberBcode(), sPScontractDomain.getTenantCode()}));
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            logger.error(SYS_CODE + ".sendUpdateScontract.departCode");
            return makeErrorReturn(sPScontractDomain.getScontractCode(),
                    "修改失败" + sPScontractDomain.getMemberBcode() + "用户不存在");
        }

        // An optional department is resolved and replaced exactly as in sendSaveScontract.
        if (StringUtils.isNotBlank(sPScontractDomain.getDepartCode())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", sPScontractDomain.getTenantCode());
            map.put("departOcode", sPScontractDomain.getDepartCode());
            QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult = queryDepartPage(map);
            if (ListUtil.isEmpty(orgDepartReDomainQueryResult.getList())) {
                logger.error(SYS_CODE + ".sendUpdateScontract.departCode");
                return makeErrorReturn(sPScontractDomain.getScontractCode(),
                        "修改失败" + sPScontractDomain.getDepartCode() + "部门不存在");
            }
            sPScontractDomain.setDepartCode(orgDepartReDomainQueryResult.getList().get(0).getDepartCode());
        }
        sPScontractDomain.setMemberBcode(qlist.getList().get(0).getUserinfoCode());
        // The scontractId of the first stored match tells updateScontract which row to change.
        sPScontractDomain.setScontractId(spScontractReDomainQueryResult.getList().get(0).getScontractId());
        try {
            this.updateScontract(sPScontractDomain);
            return makeSuccessReturn(sPScontractDomain.getScontractCode());
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendUpdateScontract.e", e);
            return makeErrorReturn(sPScontractDomain.getScontractCode(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendUpdateScontract.e1", e1);
            return makeErrorReturn(sPScontractDomain.getScontractCode(), e1.getMessage());
        }
    }

    @Override
    public String sendDeleteScontract(String scontractCode, String tenantCode, String contractType) {
        // Logs the code being deleted.
        logger.error(SYS_CODE + ".sendDeleteScontract.scontractCode", scontractCode);
        // contractType is not required. It is passed unchanged to getScontractByCode and otherwise
        // only chooses the wording of the not-found message.
        if (StringUtils.isBlank(scontractCode) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        QueryResult<SpScontractReDomain> scontractByCode = this.getScontractByCode(scontractCode, tenantCode, contractType);
        if (ListUtil.isEmpty(scontractByCode.getList())) {
            logger.error(SYS_CODE + ".sendDeleteScontract.scontractCode");
            // Type 002 records are reported as projects, and any other type, including null, as
            // contracts.
            if ("002".equals(contractType)) {
                return makeErrorReturn(scontractCode, "删除失败" + scontractCode + "项目不存在");
            } else {
                return makeErrorReturn(scontractCode, "删除失败" + scontractCode + "合同不存在");
            }
        }
        SpScontractReDomain spScontractReDomain = scontractByCode.getList().get(0);
        try {
            // Deletion uses only the stored record's scontractCode and the tenant, not the
            // contract type.
            this.deleteScontract(spScontractReDomain.getScontractCode(), tenantCode);
            return makeSuccessReturn(scontractCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendDeleteScontract.e", e);
            return makeErrorReturn(scontractCode, e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendDeleteScontract.e1", e1);
            return makeErrorReturn(scontractCode, e1.getMessage());
        }
    }

    @Override
    public String sendSaveUfSpecialrules(Map<String, Object> resStream, String tenantCode) {
        // Logs the special-rule payload before validation.
        logger.error(SYS_CODE + ".sendUpdateScontract.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        SksUfSpecialrulesDomain specialrulesDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksUfSpecialrulesDomain.class);
        // This checkMap overload only requires tenantCode.
        String msg = checkMap(specialrulesDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveUfSpecialrules.msg");
            return makeErrorReturn(specialrulesDomain.getSpecialrulesCode(), msg);
        }
        // 先查询是否有
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("tenantCode", specialrulesDomain.getTenantCode());
        mapStr.put("specialrulesCode", specialrulesDomain.getSpecialrulesCode());
        // Upsert by tenant and specialrulesCode: a stored match supplies specialrulesId and the
        // record is updated in place.
        QueryResult<SksUfSpecialrules> sksUfSpecialrulesQueryResult = specialrulesService.querysksUfSpecialrulesPage(mapStr);
        if (ListUtil.isNotEmpty(sksUfSpecialrulesQueryResult.getList())) {
            specialrulesDomain.setSpecialrulesId(sksUfSpecialrulesQueryResult.getList().get(0).getSpecialrulesId());
            logger.error(SYS_CODE + ".sendSaveUfSpecialrules.sksUfSpecialrulesQueryResult" + mapStr);
            // Only ApiException is caught on this update branch. Other exceptions go up to the
            // caller instead of becoming an error result.
            try {
                specialrulesService.updatesksUfSpecialrules(specialrulesDomain);

            } catch (ApiException e) {
                logger.error(SYS_CODE + ".sendSaveUfSpecialrules.e", e);
                return makeErrorReturn(specialrulesDomain.getSpecialrulesCode(), "添加失败" + e.getErrMsg());
            }
            // An updated rule returns success with its code and skips the project check below.
            return makeSuccessReturn(specialrulesDomain.getSpecialrulesCode());
        }

        // A new rule needs its project. projectCode is looked up as a scontractCode within the
        // tenant with no contractType filter, so a match of any type is accepted.
        Map<String, Object> map = Maps.newHashMap();
        map.put("tenantCode", specialrulesDomain.getTenantCode());
        map.put("scontractCode", specialrulesDomain.getProjectCode());
        QueryResult<SpScontractReDomain> spScontractReDomainQueryResult = queryScontractPage(map);
        if (ListUtil.isEmpty(spScontractReDomainQueryResult.getList())) {
            return makeErrorReturn(specialrulesDomain.getSpecialrulesCode(), "添加失败" + specialrulesDomain.getProjectCode() + "项目不存在");
        }
        try {
            // A blank returned code from the service counts as failure. Success returns the
            // payload's specialrulesCode.
            String ufSpecialrulesCode = specialrulesService.savesksUfSpecialrules(specialrulesDomain);
            if (StringUtils.isBlank(ufSpecialrulesCode)) {
                logger.error(SYS_CODE + ".sendSaveUfSpecialrules.specialrulesDomain");
                return makeErrorReturn(specialrulesDomain.getSpecialrulesCode(),
                        "数据" + specialrulesDomain.getSpecialrulesCode() + "报存异常");
            }
            return makeSuccessReturn(specialrulesDomain.getSpecialrulesCode());
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveUfSpecialrules.e", e);
            return makeErrorReturn(specialrulesDomain.getSpecialrulesCode(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendSaveUfSpecialrules.e1", e1);
            return makeErrorReturn(specialrulesDomain.getSpecialrulesCode(), e1.getMessage());
        }
    }

    /**
     * 特殊规则服务-删除服务
     */
    @Override
    public String sendDeleteUfSpecialrules(String specialrulesCode, String tenantCode) {
        // Logs the rule code and tenant joined by ==.
        logger.error(SYS_CODE + "sendDeleteUfSpecialrules", specialrulesCode + "==" + tenantCode);
        if (StringUtils.isBlank(specialrulesCode) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // The rule is fetched by tenant and code first, so a missing rule gets a not-found error
        // that names the code.
        SksUfSpecialrules sksUfSpecialrules = specialrulesService.getsksUfSpecialrulesByCode(tenantCode, specialrulesCode);
        if (null == sksUfSpecialrules) {
            return makeErrorReturn(specialrulesCode, "删除失败" + specialrulesCode + "不存在");
        }
        try {
            // Deletes by the same tenant and code used for the lookup.
            specialrulesService.deletesksUfSpecialrulesByCode(tenantCode, specialrulesCode);
            return makeSuccessReturn(specialrulesCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendDeleteUfSpecialrules.e", e);
            return makeErrorReturn(specialrulesCode, e.getErrMsg());
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".sendDeleteUfSpecialrules.e1", e1);
            return makeErrorReturn(specialrulesCode, e1.getMessage());
        }

    }

    /**
     * 地址解绑审核结果回写
     */
    @Override
    public String addressUnbindingApplyResults(Map<String, Object> resStream, String tenantCode) {
        // Both the tenant and a non-empty payload are required before any field is read.
        if (StringUtils.isBlank(tenantCode) || MapUtil.isEmpty(resStream)) {
            logger.info(SYS_CODE + "addressUnbindingApplyResults", "tenantCode/paramStr is null");
            return makeErrorReturn(tenantCode, "参数不能为空");
        }
        // Only projectCode and dataState are required from the payload.
        if (null == resStream.get("projectCode") || null == resStream.get("dataState")) {
            logger.info(SYS_CODE + "addressUnbindingApplyResults",
                    "userCode/projectCode/dataState is null");
            // String.valueOf on a null map value gives the text null, so a missing projectCode is
            // reported under the key null.
            return makeErrorReturn(String.valueOf(resStream.get("projectCode")), "参数不能为空");
        }

        // dataState must be the string 0, 1 or 2. equals compares against String literals, so a
        // numeric 1 in the map is rejected as an invalid state.
        if (!"0".equals(resStream.get("dataState")) && !"1".equals(resStream.get("dataState"))
                && !"2".equals(resStream.get("dataState"))) {
            logger.info(SYS_CODE + "addressUnbindingApplyResults", "dataState is error");
            return makeErrorReturn(String.valueOf(resStream.get("dataState")), "审核状态不正确");
        }

        // Bindings are looked up by project and tenant only. The auditMemo filter is applied in
        // memory below.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("projectCode", resStream.get("projectCode"));
        queryMap.put("tenantCode", tenantCode);
        // 根据projectCode查询地址解绑信息
        QueryResult<SksUnbindingAddress> reDomainSupQueryResult = this.sksUnbindingAddressService.queryunbindingAddressPage(queryMap);
        if (null == reDomainSupQueryResult || ListUtil.isEmpty(reDomainSupQueryResult.getList())) {
            logger.info(SYS_CODE + "addressUnbindingApplyResults", "reDomainSupQueryResult is null");
            return makeErrorReturn(String.valueOf(resStream.get("userCode")), "当前项目暂无绑定地址");
        }
        // Only records whose auditMemo is 1 are candidates, and the first one is used. With
        // several pending records, the query's order decides which one is updated.
        List<SksUnbindingAddress> collect = reDomainSupQueryResult.getList().stream().filter(o -> "1".equals(o.getAuditMemo())).collect(Collectors.toList());
        if (ListUtil.isEmpty(collect)) {
            return makeErrorReturn(String.valueOf(resStream.get("projectCode")), "当前项目暂无绑定地址");
        }
        SksUnbindingAddress sksUnbindingAddress = collect.get(0);
        if (null == sksUnbindingAddress || null == sksUnbindingAddress.getUnbindingAddressId()) {
            logger.info(SYS_CODE + "addressUnbindingApplyResults", "umUnbindingAddressReDomain is null");
            return makeErrorReturn(sksUnbindingAddress.getUserCode(), "当前项目暂无绑定地址");
        }
        logger.info(SYS_CODE + "addressUnbindingApplyResults",
                "umUnbindingAddressReDomain is " + JsonUtil.buildNormalBinder().toJson(sksUnbindingAddress));
        // The chosen record gets the requested dataState and auditMemo 2. That removes it from the
        // auditMemo 1 filter used here and in synchronousAddressBinding.
        Map<String, Object> pmap = Maps.newHashMap();
        // dataState was already checked to be 0, 1 or 2, so this parse succeeds. For example, the
        // string 2 becomes Integer 2.
        Integer dataState = Integer.valueOf(String.valueOf(resStream.get("dataState")));
        pmap.put("unbindingAddressId", sksUnbindingAddress.getUnbindingAddressId());
        pmap.put("dataState", dataState);
        pmap.put("auditMemo", "2");
        // The id is passed as an argument and also inside pmap, together with the new state and
        // memo.
        this.sksUnbindingAddressService.updateunbindingAddressState(sksUnbindingAddress.getUnbindingAddressId(), dataState, null, pmap);
        // Success returns the binding record's stored userCode, not the projectCode.
        return makeSuccessReturn(sksUnbindingAddress.getUserCode());
    }

    @Override
    public String synchronousAddressBinding(Map<String, Object> resStream, String tenantCode) {
        // Logs the raw binding payload.
        logger.info(SYS_CODE + "synchronousAddressBinding.resStream", resStream);
        if (StringUtils.isBlank(tenantCode) || MapUtil.isEmpty(resStream)) {
            logger.info(SYS_CODE + "addressUnbindingApplyResults", "tenantCode/paramStr is null");
            return makeErrorReturn(tenantCode, "参数不能为空");
        }
        Map<String, Object> queryMap = new HashMap<>();
        // projectCode is the binding's key. Without it nothing is queried or written.
        if (null == resStream.get("projectCode")) {
            return makeErrorReturn(tenantCode, "projectCode 参数不能为空");
        }
        queryMap.put("projectCode", resStream.get("projectCode"));
        // Only bindings still marked auditMemo 1 are matched. A record already moved to 2 by
        // addressUnbindingApplyResults is not reused, so a new one is created.
        queryMap.put("auditMemo", "1");
        queryMap.put("tenantCode", tenantCode);
        // Both codes default to the empty string and are stored that way when the payload leaves
        // them out.
        String departCode = "";
        String userName = "";
        // The payload's departCode is external. It is resolved to the internal departCode within
        // the tenant, or the call fails.
        if (null != resStream.get("departCode")) {
            Map<String, Object> mapStr = new HashMap<String, Object>();
            mapStr.put("tenantCode", tenantCode);
            mapStr.put("departOcode", resStream.get("departCode"));
            QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult = queryDepartPage(mapStr);
            if (ListUtil.isEmpty(orgDepartReDomainQueryResult.getList())) {
                logger.error(SYS_CODE + ".synchronousAddressBinding.departCode.getList" + mapStr);
                return makeErrorReturn((String) resStream.get("projectCode"),
                        "保存异常" + resStream.get("departCode") + "部门不存在");
            }
            departCode = orgDepartReDomainQueryResult.getList().get(0).getDepartCode();
        }

        // The payload's userName is an external user code (userinfoOcode). The stored userName
        // becomes the internal userinfoCode.
        if (null != resStream.get("userName")) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            map.put("userinfoOcode", resStream.get("userName"));
            QueryResult<UmUserinfoReDomain> qlist = this.queryUserinfoPage(map);
            if (ListUtil.isEmpty(qlist.getList())) {
                logger.error(SYS_CODE + ".synchronousAddressBinding.UmUserinfoReDomain.getList" + map);
                return makeErrorReturn((String) resStream.get("userName"),
                        "保存异常" + resStream.get("userName") + "用户不存在");
            }
            userName = qlist.getList().get(0).getUserinfoCode();
        }

        // The binding lookup runs after both resolutions, so an unknown department or user fails
        // before any binding is read or written.
        QueryResult<SksUnbindingAddress> reDomainSupQueryResult = this.sksUnbindingAddressService.queryunbindingAddressPage(queryMap);
        // An empty result continues past the if-else to the insert code below.
        if (null == reDomainSupQueryResult || ListUtil.isEmpty(reDomainSupQueryResult.getList())) {
            // 添加
        } else {
            SksUnbindingAddress sksUnbindingAddress = reDomainSupQueryResult.getList().get(0);
            if (null != sksUnbindingAddress) {
                // 已有绑定记录则修改
                SksUnbindingAddressDomain sksUnbindingAddressDomain = new SksUnbindingAddressDomain();
                try {
                    // All properties are copied from the stored record, then the id, userCode,
                    // userName and departCode are overwritten. userCode receives the payload's
                    // addressCode, and a missing addressCode becomes the text null through
                    // String.valueOf.
                    BeanUtils.copyAllPropertys(sksUnbindingAddressDomain, sksUnbindingAddress);
                    sksUnbindingAddressDomain.setUnbindingAddressId(sksUnbindingAddress.getUnbindingAddressId());
                    sksUnbindingAddressDomain.setUserCode(String.valueOf(resStream.get("addressCode")));
                    sksUnbindingAddressDomain.setUserName(String.valueOf(userName));
                    sksUnbindingAddressDomain.setDepartCode(departCode);
                    this.sksUnbindingAddressService.updateunbindingAddress(sksUnbindingAddressDomain);
                } catch (Exception e) {
                    // Any failure during the copy or update is rethrown unchecked, so this path
                    // throws instead of returning an error result.
                    throw new RuntimeException(e);
                }
                // Success returns the stored record's projectCode and skips the insert below.
                return makeSuccessReturn(sksUnbindingAddress.getProjectCode());
            }
        }

        // New binding: projectCode, tenant, addressCode (stored as userCode), the resolved user
        // and department, with auditMemo and auditReason both 1, so later calls find it as
        // pending.
        SksUnbindingAddressDomain sksUnbindingAddress = new SksUnbindingAddressDomain();
        sksUnbindingAddress.setUserCode(String.valueOf(resStream.get("addressCode")));
        sksUnbindingAddress.setProjectCode(String.valueOf(resStream.get("projectCode")));
        sksUnbindingAddress.setTenantCode(tenantCode);
        sksUnbindingAddress.setUserName(userName);
        sksUnbindingAddress.setAuditMemo("1");
        sksUnbindingAddress.setAuditReason("1");
        sksUnbindingAddress.setDepartCode(departCode);
        // saveunbindingAddress is not inside a try, so its exceptions reach the caller. Success
        // returns the projectCode as text.
        sksUnbindingAddressService.saveunbindingAddress(sksUnbindingAddress);
        return makeSuccessReturn(sksUnbindingAddress.getProjectCode());
    }

    /**
     * Puts the criteria as a JSON string under the key map and sends it to the
     * um.address.queryAddressPage API through sendReSupObject, with rows typed as
     * UmAddressReDomain. A null map returns null without a call.
     */
    protected QueryResult<UmAddressReDomain> queryUmAddressPage(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        String apiCode = "um.address.queryAddressPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, UmAddressReDomain.class);
    }

    /**
     * Same request pattern for org.depart.queryDepartPage, with rows typed as OrgDepartReDomain.
     * The callers in this class always pass a non-null map and read getList directly.
     */
    protected QueryResult<OrgDepartReDomain> queryDepartPage(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        String apiCode = "org.depart.queryDepartPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OrgDepartReDomain.class);
    }

    /**
     * Only tenantCode is required. specialrulesCode and projectCode are not checked here.
     */
    private String checkMap(SksUfSpecialrulesDomain specialrulesDomain) {
        if (null == specialrulesDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(specialrulesDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        return msg;
    }

    /**
     * Checks userinfoOcode and tenantCode. As a side effect, it writes the first matching user's
     * userinfoId and userinfoCode into the given map, and an unknown ocode adds a not-found
     * message. The lookup runs whenever userinfoOcode is present, so an ocode U1 with no tenant
     * yields the tenant message and may also get the not-found one.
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
            QueryResult<UmUserinfoReDomain> qlist = this.queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode",
                    new Object[]{(String) map.get("userinfoOcode"), (String) map.get("tenantCode")}));
            if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
                map.put("userinfoId", qlist.getList().get(0).getUserinfoId());
                map.put("userinfoCode", qlist.getList().get(0).getUserinfoCode());
            } else {
                msg += "userinfoOcode[" + (String) map.get("userinfoOcode") + "]不存在! ";
            }
        }
        return msg;
    }

    /**
     * Only userinfoOcode and tenantCode are required here. Existence and duplicates are left to
     * the caller.
     */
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
     * Requires the same two fields as the UmUserDomainBean overload, without any lookup.
     */
    private String checkMap(UmUserinfoDomain umUserinfoDomain) {
        if (null == umUserinfoDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(umUserinfoDomain.getUserinfoOcode())) {
            msg += "userinfoOcode为空! ";
        }
        if (StringUtils.isBlank(umUserinfoDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        return msg;
    }

    /**
     * Requires ucaseCode, tenantCode, userinfoCode and memberCcode, and reports every missing one
     * in a single message.
     */
    private String checkMap(UmUcaseDomain umUcaseDomain) {
        if (null == umUcaseDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(umUcaseDomain.getUcaseCode())) {
            msg += "ucaseCode为空! ";
        }
        if (StringUtils.isBlank(umUcaseDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(umUcaseDomain.getUserinfoCode())) {
            msg += "userinfoCode为空! ";
        }
        if (StringUtils.isBlank(umUcaseDomain.getMemberCcode())) {
            msg += "memberCcode为空! ";
        }
        return msg;
    }

    /**
     * Requires the contract code, tenant, type and memberBcode. For example, type 001 without
     * departCode adds the departCode message, while type 002 without it passes.
     */
    private String checkMap(SpScontractDomain sPScontractDomain) {
        if (null == sPScontractDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sPScontractDomain.getScontractCode())) {
            msg += "scontractCode为空! ";
        }
        if (StringUtils.isBlank(sPScontractDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(sPScontractDomain.getContractType())) {
            msg += "contractType为空! ";
        }
        if (StringUtils.isBlank(sPScontractDomain.getMemberBcode())) {
            msg += "memberBcode为空! ";
        }
        // The department is required only for contractType 001.
        if ("001".equals(sPScontractDomain.getContractType())) {
            if (StringUtils.isBlank(sPScontractDomain.getDepartCode())) {
                msg += "departCode为空! ";
            }
        }
        return msg;
    }

    /**
     * Requires userinfoOcode, userinfoCompname, tenantCode and userinfoQuality. When the ocode
     * exists for the tenant, it copies the stored code and id onto the domain, and
     * sendUpdateExUserUserinfo relies on that.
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
        // The lookup runs even if the tenant is blank. A miss appends a not-found message that
        // names the ocode.
        if (StringUtils.isNotBlank(umUserinfoDomain.getUserinfoOcode())) {
            QueryResult<UmUserinfoReDomain> qlist = this.queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode",
                    new Object[]{umUserinfoDomain.getUserinfoOcode(), umUserinfoDomain.getTenantCode()}));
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
     * 添加判断是否重复
     */
    private String checkUmUser(UmUserDomainBean umUserDomainBean) {
        // Used by the open-account path. A valid user needs ocode, company name, a type of 1 or 2,
        // tenant and quality, plus an ocode and phone not already taken in the tenant. All
        // problems are joined into one message.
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
        // userinfoType must be 1 or 2. For example, 3 adds userinfoType[3] followed by the error
        // text, and null adds the empty message instead.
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

        // 判断唯一标识
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOcode())) {
            // Any stored user-info with this ocode in the tenant marks the request as a duplicate.
            QueryResult<UmUserinfoReDomain> qlist = this.queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode",
                    new Object[]{umUserDomainBean.getUserinfoOcode(), umUserDomainBean.getTenantCode()}));
            logger.error("qlist", JsonUtil.buildNormalBinder().toJson(qlist));
            if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                msg += "userinfoOcode[" + umUserDomainBean.getUserinfoOcode() + "]重复! ";
            }
        }

        // 判断 手机号
        String userPhone = umUserDomainBean.getUserPhone();
        // userPhone takes priority, and userinfoPhone is used only when userPhone is blank. For
        // example, an empty userPhone and userinfoPhone 555 means 555 is checked.
        if (StringUtils.isBlank(umUserDomainBean.getUserPhone()) && StringUtils.isNotBlank(umUserDomainBean.getUserinfoPhone())) {
            userPhone = umUserDomainBean.getUserinfoPhone();
        }
        if (StringUtils.isNotBlank(userPhone)) {

            // Phone uniqueness is checked against user accounts through queryUserPage, not against
            // user-info records.
            QueryResult<UmUserReDomain> qulist = this.queryUserPage(getQueryMapParam("userPhone,tenantCode",
                    new Object[]{userPhone, umUserDomainBean.getTenantCode()}));
            if (null != qulist && ListUtil.isNotEmpty(qulist.getList())) {
                msg += "userPhone/userinfoPhone[" + userPhone + "]重复! ";
            }
        }

        if (StringUtils.isBlank(umUserDomainBean.getUserinfoQuality())) {
            msg += "userinfoQuality为空! ";
        }
        return msg;
    }

    /**
     * Requires department, tenant, userCode, addressCode, province, area, city and detail. The
     * first four messages end with an exclamation mark and a space, the rest with a semicolon.
     */
    private String checkMap(UmAddressDomain umAddressDomain) {
        if (null == umAddressDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(umAddressDomain.getAddressAttribute())) {
            msg += "部门为空! ";
        }
        if (StringUtils.isBlank(umAddressDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(umAddressDomain.getUserCode())) {
            msg += "userCode为空! ";
        }
        if (StringUtils.isBlank(umAddressDomain.getAddressCode())) {
            msg += "addressCode为空! ";
        }
        if (StringUtils.isBlank(umAddressDomain.getProvinceCode())) {
            msg += "省份代码为空;";
        }
        if (StringUtils.isBlank(umAddressDomain.getAreaCode())) {
            msg += "地区代码为空;";
        }
        if (StringUtils.isBlank(umAddressDomain.getCityCode())) {
            msg += "城市代码为空;";
        }
        if (StringUtils.isBlank(umAddressDomain.getAddressDetail())) {
            msg += "信息地址为空;";
        }

        return msg;
    }

    /**
     * Parses a fixed contract JSON text into SpScontractDomain and prints it. It uses no service
     * or injected field.
     */
    public static void main(String[] args) {
        String resStream = "{\n" +
                "\t\"memberCode\": \"0\",\n" +
                "\t\"mschannelName\": \"示例省示例市示例镇\",\n" +
                "\t\"dataStatestr\": \"8a8ad0a03d240e14013d28e821e71f22\",\n" +
                "\t\"contractType\": \"002\",\n" +
                "\t\"memberBcode\": \"8a8ad0de72a52eee0172a748c93c4e4f\",\n" +
                "\t\"tenantCode\": \"606480622092365916\",\n" +
                "\t\"scontractCode\": \"8a8ad0b47565c87b0175b2345e575b33\",\n" +
                "\t\"ddTypeCurrency\": \"8a8ad09446c65da90146c6bad647028a\",\n" +
                "\t\"memberGname\": \"示例置业示例项目A地块总承包工程项目\",\n" +
                "\t\"scontractObillcode\": \"ZLXM-2011-00642\",\n" +
                "\t\"scontractNbcode\": \"0\",\n" +
                "\t\"goodsSupplierName\": \"8a8ad0de683181f20168545dc2b35119\",\n" +
                "\t\"contractDelcode\": \"8a8ad0a03b891d51013b945dc66d454f\",\n" +
                "\t\"departCode\": \"8a8ad0de5a5de20b015a7f619f471353\"\n" +
                "}";
        SpScontractDomain sPScontractDomain = JsonUtil.buildNormalBinder().getJsonToObject(resStream, SpScontractDomain.class);
        System.out.println(sPScontractDomain);

    }

    /**
     * Fills several beans and prints a nested action map as JSON through buildNonNullBinder,
     * without touching any service.
     */
    public static void main1(String[] args) {
        new UmAddressDomain();

        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        umUserDomainBean.setTenantCode("606480622092365916");
        umUserDomainBean.setUserPhone("13800000000");
        umUserDomainBean.setUserName("demo_user");
        umUserDomainBean.setUserinfoCompname("示例公司");

        Map<String, Object> map = new HashMap<>();
        map.put("action", "getUserAcc");

        Map<String, Object> map1 = new HashMap<>();
        map1.put("customer", "8a8ad0c35ac02ca8015ada27cd287642");
        map1.put("syb", "8a8ad0a038d53d3a0138d58b16cf006b");

        map.put("getUserAccInfo", map1);

        // The non-null binder produces the JSON for the outer map, whose getUserAccInfo entry
        // holds the inner map.
        System.out.println(JsonUtil.buildNonNullBinder().toJson(map));

        SpScontractDomain sPScontractDomain = new SpScontractDomain();
        sPScontractDomain.setScontractCode("1233332");
        sPScontractDomain.setTenantCode("606480622092365916");
        sPScontractDomain.setMemberBcode("1233333333");
        sPScontractDomain.setMemberCcode("1233333333");
        sPScontractDomain.setDepartCode("13800000000");
        sPScontractDomain.setContractType("001");
        sPScontractDomain.setScontractName("项目");
        sPScontractDomain.setScontractObillcode("1200000111");


    }
}
