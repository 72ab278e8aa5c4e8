/*
 * Turns merchant user data from outside systems into DMS user records, state changes and SAP
 * syncs, and each public entry point except sendUpdateUserUserinfoBack returns a success or error
 * string. Opening goes through checkUmUser or checkMap and then sendOpenUserinfo from the base
 * class. OA approval callbacks arrive as JSON in sendUpdateExUserUserinfo, which finds the
 * original request log by its routerlog code and branches on that log's type: address change,
 * first opening or info change. Approval runs in a fixed order: rebuild qualification and brand
 * fields, sync the customer to SAP to get its code, sync addresses with that code, open accounts
 * per signed brand, then save the user. SAP requests and replies are written asynchronously to the
 * router log, and delete, start and stop share checkMap, which writes the matched id and code into
 * the caller's map.
 */
package com.talvibex.laser.service.ext.maihe.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.maihe.api.ExUserService;
import com.talvibex.laser.service.ext.channel.asd.common.LogRouterlogDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargeDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.reb.domain.RebUpointsDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.user.domain.UmUserDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyReDomain;
import com.talvibex.laser.service.ext.maihe.domain.um.UserinfoThemeDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterCtrlDomain;
import com.talvibex.laser.service.ext.maihe.facade.response.oa.OaUserinfoResponse;
import com.talvibex.laser.service.ext.maihe.facade.response.sap.SapAdressResponse;
import com.talvibex.laser.service.ext.maihe.supbase.UserinfoBaseService;
import com.talvibex.laser.service.ext.chint.util.OKHttpClientUtil;
import com.talvibex.laser.service.ext.bus.data.util.SettleEnum;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;

/**
 * Handles merchant user records synced from outside systems: opening, OA approval callbacks
 * (address, first opening, info change), SAP sync, opening credit, points and prepaid accounts per
 * signed brand, and the delete, start and stop state changes. Every public "send" method returns
 * the success or error string built by the base class, and never throws.
 */
public class ExUserServiceImpl extends UserinfoBaseService implements ExUserService {
    /**
     * Prefix for every log key and error code built in this class, so a returned error names the
     * method and the step that failed, for example SYS_CODE + ".sendSaveExUserUserinfo.msg".
     */
    private String SYS_CODE = "maihe.ExUserServiceImpl";
    /**
     * One logger shared by all instances, since it is static and holds no per-call state.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(ExUserServiceImpl.class);

    /**
     * 保存商家用户信息
     *
     * @param umUserDomainBean
     * @return
     */
    @Override
    public String sendSaveExUserUserinfo(UmUserDomainBean umUserDomainBean) {
        // A null bean is rejected before any remote call, so checkUmUser is never reached with
        // null from this path.
        if (null == umUserDomainBean) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.umUserDomainBean");
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.umUserDomainBean", "参数为空");
        }
        // checkUmUser collects every problem into one message rather than stopping at the first.
        // It also runs two remote queries, rejecting an outer code or phone already used in the
        // tenant, so a repeated push of the same merchant fails here.
        String msg = checkUmUser(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.msg", msg);
        }
        // checkUmUser adds a message for a blank tenant code, so by this point the tenant code is
        // known to be non-blank.
        String tenantCode = umUserDomainBean.getTenantCode();
        // The member mcode is filled from the tenant before opening.
        umUserDomainBean.setMemberMcode(getTeananMemberCode(tenantCode));
        // Only the opening call sits inside the try; the checks above return their own errors and
        // are not turned into exception messages.
        try {

            // sendOpenUserinfo  检查完调用
            String userinfoCode = sendOpenUserinfo(umUserDomainBean);
            // A blank code from sendOpenUserinfo is treated as a failed save even though no
            // exception was thrown.
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            // An ApiException returns its errMsg as the error text; the generic catch below
            // returns getMessage instead.
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e1", e.getMessage());
        }
    }

    /***
     * 修改三方用户信息
     * @param
     * @return
     */
    @Override
    public String sendUpdateExUserUserinfo(String data) {
        // The payload is appended to the log key itself, so the full raw JSON appears in the info
        // log.
        logger.info(SYS_CODE + ".sendUpdateExUserUserinfo.umUserinfoDomain" + data);
        // The raw payload is logged before any check, so empty or unparsable pushes are still
        // recorded.
        sendResuserinfoLog(data);
        // isEmpty rather than isBlank is used, so a whitespace-only payload passes and fails at
        // parsing instead.
        if (StringUtils.isEmpty(data)) {
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.umUserinfoDomain.数据为空", data);
            return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.resStream", "数据为空");
        }
        // The payload is parsed once here; sendResuserinfoLog parsed the same string separately,
        // only to read the routerlog code for the log entry.
        OaUserinfoResponse oaUserinfoResponse = (OaUserinfoResponse) JsonUtil.buildNormalBinder().getJsonToObject(data, OaUserinfoResponse.class);
        if (null == oaUserinfoResponse) {
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.umUserinfoDomain.参数为空", data);
            return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.umUserDomainBean", "参数为空");
        }

        // The three required fields are checked in order and the first missing one ends the call,
        // so only that one is reported.
        if (StringUtils.isBlank(oaUserinfoResponse.getRouterlogCode())) {
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.umUserinfoDomain", data);
            return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.umUserDomainBean", "流水号为空");
        }
        if (StringUtils.isBlank(oaUserinfoResponse.getDataState())) {
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.umUserinfoDomain", data);
            return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.umUserDomainBean", "审核状态为空");
        }
        // An empty theme list is rejected here, which keeps signWether, createUmUserinfoQuaList
        // and saveOpenAccout from running with no themes on this path.
        if (CollectionUtils.isEmpty(oaUserinfoResponse.getUserinfoThemeList())) {
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.umUserinfoDomain", data);
            return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.umUserDomainBean", "主体集合信息为空");
        }
        // The tenant is fixed for OA callbacks. It is the same value sendResuserinfoLog writes.
        String tenantCode = "796758877233610836";
        // Every remote failure inside the branches below is caught here and turned into an error
        // return, so callers see a string and never an exception.
        try {
            // A missing log means the callback names no request DMS knows of in this tenant, and
            // the call ends before any record is touched.
            LogRouterlogDomain logRouterlogDomain = queryLog(oaUserinfoResponse.getRouterlogCode(), tenantCode);
            if (null == logRouterlogDomain) {
                logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.queryExUserUserinfoByMap.isnull", oaUserinfoResponse.getRouterlogCode() + ":::" + tenantCode);
                return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.msg", "DMS未找到流水信息");
            }

            //地址修改
            if ("userinfoAdress".equals(logRouterlogDomain.getRouterlogType())) {
                // For address logs the log's mespid holds the address code, which is the only key
                // used to find the address.
                Map<String, Object> map = new HashMap<>();
                map.put("addressCode", logRouterlogDomain.getRouterlogMespid());
                // getAddressByCode comes from the base class and takes the code in a map under the
                // addressCode key.
                UmAddressReDomain addressByCode = getAddressByCode(map);
                if (addressByCode == null) {
                    logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.getAddressByCode.isnull", logRouterlogDomain.getRouterlogMespid() + ":::" + tenantCode);
                    return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.msg", "DMS未找到地址信息");
                }

                // "2" means rejected. Any other non-blank state is treated as approval.
                if (oaUserinfoResponse.getDataState().equals("2")) {
                    // A rejected address is marked state 2 and nothing is sent to SAP.
                    updateAddressState(addressByCode.getAddressId(), 2, null);
                } else {
                    // Approving re-syncs every address of the owning user, not only the one in the
                    // log.
                    UmUserinfoDomainBean umUserinfoDomain = getUserinfoByCode(addressByCode.getUserCode(), tenantCode);
                    // The user is found by the address's user code; without it the address sync
                    // below has no owner to query addresses for.
                    if (null == umUserinfoDomain) {
                        logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.umUserinfoDomain.isnull", logRouterlogDomain.getRouterlogMespid() + ":::" + tenantCode);
                        return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.msg", "DMS未找到用户信息");
                    }
                    // saveOrUpdateAdrees throws on the first SAP failure, so the next line runs
                    // only when every address of the user synced.
                    saveOrUpdateAdrees(umUserinfoDomain);
                    // The logged address is set to 1 only after all syncs succeeded; a thrown sync
                    // skips this line and the caller gets an error.
                    updateAddressState(addressByCode.getAddressId(), 1, null);
                }
                //首次开户
            } else if ("userInfoCreate".equals(logRouterlogDomain.getRouterlogType())) {
                // For first-opening logs the mespid holds the userinfo code rather than an address
                // code.
                UmUserinfoDomainBean umUserinfoDomain = getUserinfoByCode(logRouterlogDomain.getRouterlogMespid(), tenantCode);
                if (null == umUserinfoDomain) {
                    logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.umUserinfoDomain.isnull", logRouterlogDomain.getRouterlogMespid() + ":::" + tenantCode);
                    return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.msg", "DMS未找到用户信息1");
                }
                //查询出主账户
                UmUserDomain umUserDomain = getUserByPcode(tenantCode, umUserinfoDomain.getUserinfoCode());
                // The main account is the user whose parent code is the userinfo code; its user
                // code is what the invoice record is keyed by.
                if (null == umUserDomain) {
                    logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.getUserByPcode.isnull", tenantCode + ":::" + umUserinfoDomain.getUserinfoCode());
                    return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.msg", "DMS未找到用户信息2");
                }
                // The invoice is attached so the SAP customer sync can fill the invoice address,
                // tax number and bank fields; a null invoice sends those fields as empty strings.
                InvUserinv invUserinv = queryUserinvByUserCode(tenantCode, umUserDomain.getUserCode());
                umUserinfoDomain.setInvUserinvDomain(invUserinv);
                // The OA themes replace whatever themes the stored record had; signWether,
                // createUmUserinfoQuaList, the SAP sync and saveOpenAccout all read this list.
                umUserinfoDomain.setUserinfoThemeList(oaUserinfoResponse.getUserinfoThemeList());

                //审核驳回
                if (oaUserinfoResponse.getDataState().equals("2")) {
                    // On rejection only the state is saved. No SAP call, no address change and no
                    // accounts are opened.
                    umUserinfoDomain.setDataState(3);
                    // Rejection stores dataState 3 and userinfoState 2; approval below stores 0
                    // and 1.
                    umUserinfoDomain.setUserinfoState(2);
                    // Only this save runs on rejection, so the qualification list and brand fields
                    // stay as they were.
                    sendUpdateUserinfo(umUserinfoDomain);

                } else {
                    // dataState 0 is the exact condition saveOrUpdateUserinfo tests before calling
                    // SAP, so setting it here is what makes the customer sync run.
                    umUserinfoDomain.setDataState(0);
                    umUserinfoDomain.setUserinfoState(1);
                    // The sort field stores "1" when any OA theme is signed and "0" otherwise.
                    umUserinfoDomain.setUserinfoSort(signWether(oaUserinfoResponse));
                    // This must run before saveOpenAccout and sendUpdateUserinfo. It rebuilds the
                    // qualification list and sets the brand and channel fields that get saved.
                    umUserinfoDomain.setUmUserinfoQuaDomainList(createUmUserinfoQuaList(oaUserinfoResponse, umUserinfoDomain));
                    // After this the calls run in order: the SAP customer sync sets userinfoOcode,
                    // the address sync sends that code as KUNNR, accounts open per brand, and the
                    // user is saved last. A failure part way leaves earlier SAP calls and accounts
                    // in place while the user record keeps its old state.
                    umUserinfoDomain.setMemberMcode(getTeananMemberCode(tenantCode));
                    //对接sap
                    saveOrUpdateUserinfo(umUserinfoDomain);
                    //修改地址
                    saveOrUpdateAdrees(umUserinfoDomain);
                    //开账户
                    saveOpenAccout(umUserinfoDomain);
                    //修改状态
                    sendUpdateUserinfo(umUserinfoDomain);
                }
            } else if ("userInfoUpdate".equals(logRouterlogDomain.getRouterlogType())) {
                // The requested changes are stored as JSON in the apply record's qualityQtypeName
                // field and read back as a userinfo domain.
                UmUserinfoapplyReDomain umUserinfoapplyReDomain = getUserinfoAppalyByCode(logRouterlogDomain.getRouterlogMespid(), tenantCode);
                // The apply record holds the full changed user as JSON, parsed with the non-null
                // binder; the parsed bean carries its own address list and invoice, which the
                // approval branch uses instead of fresh queries.
                UmUserinfoDomainBean umUserinfoDomain = (UmUserinfoDomainBean) JsonUtil.buildNonNullBinder().getJsonToObject(umUserinfoapplyReDomain.getQualityQtypeName(), UmUserinfoDomainBean.class);
                // A null bean means the stored JSON was absent or could not be bound, and nothing
                // is changed.
                if (null == umUserinfoDomain) {
                    logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.umUserinfoDomain.isnull", logRouterlogDomain.getRouterlogMespid() + ":::" + tenantCode);
                    return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.msg", "DMS未找到用户信息1");
                }
                // As in the opening branch, the OA themes replace those in the applied JSON before
                // any derived field is built.
                umUserinfoDomain.setUserinfoThemeList(oaUserinfoResponse.getUserinfoThemeList());

                //审核驳回
                if (oaUserinfoResponse.getDataState().equals("2")) {
                    // The apply record is marked 2 on rejection and 1 on approval. On approval
                    // this happens before any sync, so it stays marked even if SAP fails later.
                    updateUserinfoapplyState(umUserinfoapplyReDomain.getUserinfoapplyId(), 2, null, new HashMap<>());
                } else {
                    // The apply record is approved first; everything after it can still fail and
                    // return an error while this mark stays.
                    updateUserinfoapplyState(umUserinfoapplyReDomain.getUserinfoapplyId(), 1, null, new HashMap<>());
                    // dataState 0 makes saveOrUpdateUserinfo call SAP for this changed user as
                    // well.
                    umUserinfoDomain.setDataState(0);
                    umUserinfoDomain.setUserinfoState(1);
                    umUserinfoDomain.setUserinfoSort(signWether(oaUserinfoResponse));
                    // Rebuilding from the applied bean keeps its seven custom qualification keys
                    // and replaces all company and brand records with ones built from the OA
                    // themes.
                    umUserinfoDomain.setUmUserinfoQuaDomainList(createUmUserinfoQuaList(oaUserinfoResponse, umUserinfoDomain));
                    // The member mcode is re-read from the tenant rather than taken from the
                    // applied JSON.
                    umUserinfoDomain.setMemberMcode(getTeananMemberCode(tenantCode));
                    //对接sap
                    saveOrUpdateUserinfo(umUserinfoDomain);
                    //修改地址
                    updateAdrees(umUserinfoDomain);
                    //修改发票信息
                    if (umUserinfoDomain.getInvUserinvDomain() != null) {
                        // The invoice is updated only when the applied JSON carried one; a change
                        // without invoice data leaves the stored invoice untouched.
                        updateUserinv(umUserinfoDomain.getInvUserinvDomain());
                    }
                    //开账户
                    saveOpenAccout(umUserinfoDomain);
                    //修改状态
                    sendUpdateUserinfo(umUserinfoDomain);

                }
            }

            // Every branch that does not return early ends here, including a log type that matches
            // none of the three branches, which changes nothing and still reports success.
            return makeSuccessReturn("操作成功");
        } catch (ApiException e) {
            // ApiException from any helper, such as an unknown brand, channel or operator, or an
            // SAP error status, lands here.
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.e", e);
            // This path returns the exception's error code, while the other methods return its
            // message.
            return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.e", e.getErrCode());
        } catch (Exception e) {
            // Other exceptions, such as a NumberFormatException from a credit amount, are reported
            // with their message under the sendSaveExUserUserinfo key.
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e1", e.getMessage());
        }

    }

    /**
     * OA推送消息日志
     *
     * @param data
     */
    private void sendResuserinfoLog(String data) {
        // Builds a router log entry for the raw OA push, of type userinfoRes, in the same fixed
        // tenant the callback handler uses.
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        logRouterlogDomain.setAppapiCode("userinfoRes");//apicode 传递
        logRouterlogDomain.setAppapiVersion("1.0");
        // Direction "51" is the same value written on the SAP request logs in this class.
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        logRouterlogDomain.setRouterlogMessage(data);
        logRouterlogDomain.setRouterlogType("userinfoRes");
        logRouterlogDomain.setTenantCode("796758877233610836");
        // The payload is parsed only to copy its routerlog code into the mespid; a blank or
        // unparsable payload is still logged, with no mespid.
        if (StringUtils.isNotBlank(data)) {
            OaUserinfoResponse oaUserinfoResponse = (OaUserinfoResponse) JsonUtil.buildNormalBinder().getJsonToObject(data, OaUserinfoResponse.class);
            if (null != oaUserinfoResponse) {
                logRouterlogDomain.setRouterlogMespid(oaUserinfoResponse.getRouterlogCode());
            }
        }
        // The entry goes out through sendLog, which is asynchronous, so logging does not delay or
        // fail the callback.
        sendLog(logRouterlogDomain);

    }

    /**
     * 是否签约，任一主体为1则返回1
     *
     * @param oaUserinfoResponse
     * @return
     */
    private String signWether(OaUserinfoResponse oaUserinfoResponse) {
        // Returns "1" if any theme has signWhether "1", otherwise "0", including when there are no
        // themes.
        String sign = "0";
        // A null or empty theme list skips the loop and gives "0".
        if (CollectionUtils.isNotEmpty(oaUserinfoResponse.getUserinfoThemeList())) {
            for (UserinfoThemeDomain userinfoThemeDomain : oaUserinfoResponse.getUserinfoThemeList()) {
                // The loop does not stop at the first match, but later themes can only set the
                // same "1", so the result does not change.
                if ("1".equals(userinfoThemeDomain.getSignWhether())) {
                    sign = "1";
                }
            }
        }
        return sign;

    }

    /**
     * 开账户
     */
    private void saveOpenAccout(UmUserinfoDomainBean umUserinfoDomain) {
        //主体集合
        List<UserinfoThemeDomain> userinfoThemeList = umUserinfoDomain.getUserinfoThemeList();

        // Each theme opens up to three accounts: credit, points and prepaid, all keyed by the
        // user's code and the brand's member code.
        for (UserinfoThemeDomain userinfoThemeDomain : userinfoThemeList) {
            String signBrand = userinfoThemeDomain.getSignBrand();
            // A theme with no brand fails the whole loop. Accounts already opened for earlier
            // themes in this loop stay opened.
            if (StringUtils.isEmpty(signBrand)) {
                logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.saveOpenAccout品牌名称" + userinfoThemeDomain.getSignBrand() + "不能为空");
                throw new ApiException("品牌名称" + userinfoThemeDomain.getSignBrand() + "不能为空");
            }
            // getBrandByName returns null instead of throwing, so the not-maintained error below
            // is raised here rather than by the lookup.
            RsBrandDomain brandByName = getBrandByName(signBrand, umUserinfoDomain.getTenantCode());
            if (brandByName == null) {
                logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.saveOpenAccout品牌名称" + userinfoThemeDomain.getSignBrand() + "DMS暂未维护");
                throw new ApiException("品牌名称" + userinfoThemeDomain.getSignBrand() + "DMS暂未维护");
            }


            //判断是否已经开通过了
            Map<String, Object> crpMap = new HashMap<>();
            // The existence check is keyed by user, tenant and brand member code, so two themes
            // with the same brand share one set of accounts.
            crpMap.put("userinfoCode", umUserinfoDomain.getUserinfoCode());
            crpMap.put("tenantCode", umUserinfoDomain.getTenantCode());
            crpMap.put("memberCode", brandByName.getMemberCode());

            // getCrpAccount queries only the credit accounts, so existing points or prepaid
            // accounts do not count for this check.
            QueryResult<CrpUrechargeDomain> queryResult = getCrpAccount(crpMap);

            // An account that already exists for this user and brand member code skips the rest of
            // this theme. The credit, points and prepaid accounts are all skipped together, so a
            // repeated approval does not open duplicates for a brand already opened.
            if (queryResult != null && CollectionUtils.isNotEmpty(queryResult.getList())) {
                logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.账户已经存在" + umUserinfoDomain.getUserinfoCode());
                continue;
            }

            //账户金额
            CrpUrechargeDomain crpUrechargeDomain = new CrpUrechargeDomain();
            // The credit account is named after the company name and the brand name from the
            // theme.
            crpUrechargeDomain.setTenantCode(umUserinfoDomain.getTenantCode());
            crpUrechargeDomain.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
            crpUrechargeDomain.setUserinfoName(umUserinfoDomain.getUserinfoCompname());
            crpUrechargeDomain.setMemberCode(brandByName.getMemberCode());
            crpUrechargeDomain.setMemberName(signBrand);
            // Category "2" and mode "1" are fixed for every account this method opens.
            crpUrechargeDomain.setRechargeCategory("2");
            crpUrechargeDomain.setRechargeMode("1");
            // For the two settle methods matched here, the credit total and balance are both zero.
            // Otherwise the OA credit amount is parsed, and an empty value counts as zero. A
            // non-numeric value makes new BigDecimal throw NumberFormatException, which the
            // caller's generic catch turns into an error return.
            if (userinfoThemeDomain.getSettleMethodName().equals(SettleEnum.xiankuanhouhuo.getDesc()) || userinfoThemeDomain.getSettleMethodName().equals(SettleEnum.qita.getDesc())) {
                // Example: a theme whose settle method name equals one of the two enum
                // descriptions opens with total 0 and balance 0 whatever its credit amount says.
                crpUrechargeDomain.setRechargeAllmoney(BigDecimal.ZERO); //授信总额
                crpUrechargeDomain.setRechargeSmoney(BigDecimal.ZERO);
            } else {
                //授信额度
                BigDecimal creditAmout = BigDecimal.ZERO;
                if (!StringUtils.isEmpty(userinfoThemeDomain.getCreditAmout())) {
                    // Example: credit amount "5000" opens with total 5000 and balance 5000, so a
                    // new account starts with its full credit available.
                    creditAmout = new BigDecimal(userinfoThemeDomain.getCreditAmout());
                }
                crpUrechargeDomain.setRechargeAllmoney(creditAmout); //授信总额
                crpUrechargeDomain.setRechargeSmoney(creditAmout);
            }


            // The company theme goes into the first name field and also becomes the points
            // qualification and the prepaid request number below.
            crpUrechargeDomain.setRechargeName1(userinfoThemeDomain.getCompanyTheme()); //公司主体
            crpUrechargeDomain.setChannelCode(brandByName.getChannelCode());
            // The returned string is not checked; only an exception from internalInvoke stops the
            // loop.
            saveCrpAccount(crpUrechargeDomain);

            //积分账户
            RebUpointsDomain rebUpointsDomain = new RebUpointsDomain();
            // The points account uses the same tenant, channel, user and brand member as the
            // credit account just opened.
            rebUpointsDomain.setTenantCode(umUserinfoDomain.getTenantCode());
            rebUpointsDomain.setChannelCode(brandByName.getChannelCode());
            rebUpointsDomain.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
            rebUpointsDomain.setUserinfoName(umUserinfoDomain.getUserinfoCompname());
            rebUpointsDomain.setMemberCode(brandByName.getMemberCode());
            rebUpointsDomain.setMemberName(signBrand);
            // Points type "1" is fixed for every account opened here.
            rebUpointsDomain.setUpointsType("1");
            //主体id
            rebUpointsDomain.setPointsUserqua(userinfoThemeDomain.getCompanyTheme());
            // All three counters start at zero, so the account opens with no balance.
            rebUpointsDomain.setUpointsNum(BigDecimal.ZERO);  // 总积分
            rebUpointsDomain.setUpointsLnum(BigDecimal.ZERO); // 使用积分
            rebUpointsDomain.setUpointsOnum(BigDecimal.ZERO); //获取积分

            // As with the credit call, the returned string is not read.
            saveRebAccount(rebUpointsDomain);

            //预存款账户
            VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain = new VdFaccountOuterCtrlDomain();
            //预存款账户批次号   0201 手工调账
            String batchcode = "0201";
            // Every prepaid account opened here uses the same batch code.
            vdFaccountOuterCtrlDomain.setFaccountDefBatchcode(batchcode);
            // The merchant code and the outer control number are both the userinfo code.
            vdFaccountOuterCtrlDomain.setMerchantCode(umUserinfoDomain.getUserinfoCode());
            // Falls back to the contact phone when the company name is null.
            vdFaccountOuterCtrlDomain.setMerchantName(null == umUserinfoDomain.getUserinfoCompname() ? umUserinfoDomain.getUserinfoConPhone() : umUserinfoDomain.getUserinfoCompname());
            vdFaccountOuterCtrlDomain.setTenantCode(umUserinfoDomain.getTenantCode());
            vdFaccountOuterCtrlDomain.setFaccountOuterCtrlExno(umUserinfoDomain.getUserinfoCode());
            // The callback is given as an internal API code rather than a URL.
            vdFaccountOuterCtrlDomain.setFaccountOuterCtrlCallurl("um.user.udateCallFaccount");
            vdFaccountOuterCtrlDomain.setChannelCode(brandByName.getChannelCode());
            vdFaccountOuterCtrlDomain.setChannelName(brandByName.getChannelName());
            // Goods class "b2b" is fixed for every prepaid account opened here.
            vdFaccountOuterCtrlDomain.setGoodsClass("b2b");
            // The member mcode is the parent user when there is one, otherwise the user itself.
            // The member mname that follows uses the same rule, so the two always refer to the
            // same party.
            vdFaccountOuterCtrlDomain.setMemberMcode(StringUtils.isBlank(umUserinfoDomain.getUserinfoParentCode()) ? umUserinfoDomain.getUserinfoCode() : umUserinfoDomain.getUserinfoParentCode());
            vdFaccountOuterCtrlDomain.setMemberMname(StringUtils.isBlank(umUserinfoDomain.getUserinfoParentCode()) ? umUserinfoDomain.getUserinfoCompname() : umUserinfoDomain.getUserinfoParentName());
            // Member code and name come from the brand and theme, as in the other two accounts.
            vdFaccountOuterCtrlDomain.setMemberCode(brandByName.getMemberCode());
            vdFaccountOuterCtrlDomain.setMemberName(signBrand);
            //当公司主体变成唯一标识
            vdFaccountOuterCtrlDomain.setFaccountReqno(userinfoThemeDomain.getCompanyTheme());
            // The prepaid account is opened last, so a failure here leaves the credit and points
            // accounts of this theme already opened.
            saveVdAccount(vdFaccountOuterCtrlDomain);

        }


    }

    /**
     * 预存款开通
     *
     * @param vdFaccountOuterCtrlDomain
     * @return
     */
    private String saveVdAccount(VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain) {
        // Sends the domain as JSON under one named key and returns internalInvoke's raw string;
        // saveCrpAccount and saveRebAccount follow the same pattern.
        String apiCode = "vd.faccount.saveOpenFaccoun";
        Map<String, Object> map = new HashMap<>();
        map.put("vdFaccountOuterCtrlDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterCtrlDomain));
        return internalInvoke(apiCode, map);
    }

    /**
     * 积分开通
     *
     * @param rebUpointsDomain
     * @return
     */
    private String saveRebAccount(RebUpointsDomain rebUpointsDomain) {
        // Same pattern as saveVdAccount, with the points domain under rebUpointsDomain.
        String apiCode = "reb.upoints.saveUpoints";
        Map<String, Object> map = new HashMap<>();
        map.put("rebUpointsDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsDomain));
        return internalInvoke(apiCode, map);
    }

    /**
     * 授信开通
     *
     * @param crpUrechargeDomain
     * @return
     */
    private String saveCrpAccount(CrpUrechargeDomain crpUrechargeDomain) {
        // Same pattern as saveVdAccount, with the credit domain under crpUrechargeDomain.
        String apiCode = "crp.send.saveCrpUrecharge";
        Map<String, Object> map = new HashMap<>();
        map.put("crpUrechargeDomain", JsonUtil.buildNormalBinder().toJson(crpUrechargeDomain));
        return internalInvoke(apiCode, map);
    }

    /**
     * 授信查询
     */
    private QueryResult<CrpUrechargeDomain> getCrpAccount(Map<String, Object> map) {
        // A null map throws instead of returning an empty result; the only caller always builds
        // one.
        if (map == null) {
            logger.error(SYS_CODE + ".getCrpAccount.null");
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.saveOpenAccout.getCrpAccount数据不能为空");
            throw new ApiException("Crp缺少账户查询数据");
        }
        Map<String, Object> paramMap = new HashMap<>();
        // Page queries take their filters as one JSON string under the "map" key, as queryLog and
        // queryBrandByName also do.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The result is a typed page; the caller reads only whether its list is empty.
        return this.sendReSupObject("crp.send.queryCrpUrechargePage", paramMap, CrpUrechargeDomain.class);
    }

    /**
     * 查询品牌
     *
     * @param brandName
     * @param tenantCode
     * @return
     */
    private RsBrandDomain getBrandByName(String brandName, String tenantCode) {
        // Blank inputs give null, which saveOpenAccout turns into its not-maintained error for the
        // brand.
        if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getBrandByName.null");
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("brandName", brandName);
        param.put("tenantCode", tenantCode);
        // Unlike the page queries, this lookup passes the parameters directly instead of
        // JSON-encoded under "map".
        return (RsBrandDomain) getForObject("rs.brand.getBrandByName", RsBrandDomain.class, param);
    }

    /**
     * 保存OA到sap和修改DMS
     *
     * @param umUserinfoDomain
     */
    private void saveOrUpdateUserinfo(UmUserinfoDomainBean umUserinfoDomain) {

        //新开用户
        if (0 == umUserinfoDomain.getDataState().intValue()) {

            // The SAP customer sync runs only when dataState is 0; any other state skips the whole
            // method and leaves userinfoOcode unchanged.
            Map<String, Object> SapMap = new HashMap<>();
            SapMap.put("method", "MAIHE.DMS.KUNNR");
            SapMap.put("app_key", "YOUR_APP_KEY");
            SapMap.put("version", "1.0");
            // The timestamp is formatted at call time, so each SAP request carries its own send
            // time.
            SapMap.put("timestamp", DateUtils.parseDateTime(new Date()));
            List<Map<String, Object>> addressSapList = new ArrayList<>();
            Map<String, Object> map1 = new HashMap<>();
            // CUSTOMER is the DMS code; KUNNR carries the stored SAP customer code, or an empty
            // string when none is stored yet.
            map1.put("CUSTOMER", umUserinfoDomain.getUserinfoCode());
            // Each invoice field below is sent as an empty string when the invoice is null or the
            // field is empty, so the payload always has every key.
            map1.put("KUNNR", StringUtils.isBlank(umUserinfoDomain.getUserinfoOcode()) ? "" : umUserinfoDomain.getUserinfoOcode());
            //公司名称
            map1.put("NAME1", umUserinfoDomain.getUserinfoCompname());
            // 开票地址
            map1.put("STRAS", Objects.isNull(umUserinfoDomain.getInvUserinvDomain()) ? "" : StringUtils.isEmpty(umUserinfoDomain.getInvUserinvDomain().getUserinvAdd()) ? "" : umUserinfoDomain.getInvUserinvDomain().getUserinvAdd());
            //联系人
            map1.put("NAME2", umUserinfoDomain.getUserinfoCon());
            //联系人电话
            map1.put("TELF2", umUserinfoDomain.getUserinfoConPhone());
            // 纳税人识别号
            map1.put("STCD5", Objects.isNull(umUserinfoDomain.getInvUserinvDomain()) ? "" : StringUtils.isEmpty(umUserinfoDomain.getInvUserinvDomain().getUserinvNo()) ? "" : umUserinfoDomain.getInvUserinvDomain().getUserinvNo());
            //开户行名称
            map1.put("BANKA", Objects.isNull(umUserinfoDomain.getInvUserinvDomain()) ? "" : StringUtils.isEmpty(umUserinfoDomain.getInvUserinvDomain().getUserinvBankname()) ? "" : umUserinfoDomain.getInvUserinvDomain().getUserinvBankname());
            //银行账号
            map1.put("BANKN", Objects.isNull(umUserinfoDomain.getInvUserinvDomain()) ? "" : StringUtils.isEmpty(umUserinfoDomain.getInvUserinvDomain().getUserinvBankno()) ? "" : umUserinfoDomain.getInvUserinvDomain().getUserinvBankno());
            //银行账户名称
            map1.put("ACCNAME", Objects.isNull(umUserinfoDomain.getInvUserinvDomain()) ? "" : StringUtils.isEmpty(umUserinfoDomain.getInvUserinvDomain().getUserinvMember()) ? "" : umUserinfoDomain.getInvUserinvDomain().getUserinvMember());
            //删除标识
            map1.put("SPERR", "");
            //查询主体用户
            QueryResult<UmUserReDomain> qulist = queryUserPage(getQueryMapParam("userPcode,tenantCode", new Object[]{umUserinfoDomain.getUserinfoCode(), umUserinfoDomain.getTenantCode()}));
            // The main account is found by parent code; its real name and creation time fill the
            // SAP creator fields, and without it the sync stops before any SAP call.
            if (qulist == null || CollectionUtils.isEmpty(qulist.getList())) {
                logger.error(SYS_CODE + ".saveOrUpdateUserinfo.queryUserPage.isnull", umUserinfoDomain.getUserinfoCode());
                throw new ApiException("DMS暂未查到用户信息");
            }
            //创建人
            map1.put("ERNAM", qulist.getList().get(0).getUserRelname());

            //创建时间
            map1.put("ERDAT", qulist.getList().get(0).getGmtCreate());


            // Each theme becomes one items entry with company theme, settle method name and
            // customer channel name, all sent in the single customer record.
            List<Map<String, Object>> themeList = new ArrayList<>();
            for (UserinfoThemeDomain userinfoThemeDomain : umUserinfoDomain.getUserinfoThemeList()) {
                Map<String, Object> themeMap = new HashMap<>();
                //公司主体
                themeMap.put("BUKRS", userinfoThemeDomain.getCompanyTheme());
                //结算方式
                themeMap.put("ZTERM", userinfoThemeDomain.getSettleMethodName());
                //客户渠道
                themeMap.put("VTWEG", userinfoThemeDomain.getCustomerChannelName());
                themeList.add(themeMap);
            }
            // goodlist always holds exactly one customer record in this request.
            map1.put("items", themeList);
            addressSapList.add(map1);
            SapMap.put("goodlist", addressSapList);
            // The request is serialized once and the same string is both posted and stored in the
            // log.
            String req = JsonUtil.buildNormalBinder().toJson(SapMap);

            // The log carries the request from the start but is sent only after a reply arrives,
            // on each of the three outcomes below.
            LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
            logRouterlogDomain.setAppapiCode("/sap/zdms_query?api=dms_kunnr");//apicode 传递
            logRouterlogDomain.setAppapiVersion("1.0");
            logRouterlogDomain.setRouteDire("51");
            logRouterlogDomain.setRouterlogName("");
            logRouterlogDomain.setRouterlogMessage(req);
            logRouterlogDomain.setTenantCode(umUserinfoDomain.getTenantCode());

            // The URL comes from getUrl's cache lookup for this tenant and the sapuserinfoUrl
            // setting.
            String url = getUrl(umUserinfoDomain.getTenantCode(), "sapuserinfoUrl", "sapuserinfoUrl");
            logger.info(SYS_CODE + ".saveOrUpdateUserinfo.sap.", "url=" + url + ";req" + req);
            // A blank reply, including any case where sendPost yields nothing, is treated as a
            // failure just below.
            String adressRes = OKHttpClientUtil.sendPost(url, req);
            logger.info(SYS_CODE + ".saveOrUpdateUserinfo.sap.res", adressRes);

            logRouterlogDomain.setRouterlogReturn(adressRes);
            // An empty SAP reply is logged with no return state and then aborts. A non-empty reply
            // is parsed and logged with SAP's status and message before the status is checked.
            if (StringUtils.isEmpty(adressRes)) {
                sendLog(logRouterlogDomain);
                throw new ApiException("同步SAP用户信息返回为空");
            }
            // The reply is bound with the non-null binder; a null result is logged without status
            // and aborts.
            SapAdressResponse sapAdressResponse = (SapAdressResponse) JsonUtil.buildNonNullBinder().getJsonToObject(adressRes, SapAdressResponse.class);
            if (null == sapAdressResponse) {
                sendLog(logRouterlogDomain);
                throw new ApiException("同步SAP用户信息返回格式异常");
            }
            // Status and message are copied into the log before the status check, so rejected
            // replies are logged with SAP's own reason.
            logRouterlogDomain.setRouterlogReturnstate(sapAdressResponse.getStatus());
            logRouterlogDomain.setRouterlogReturnstates(sapAdressResponse.getMessage());
            // The log is sent before the status check, so a reply with status "E" is still
            // recorded.
            sendLog(logRouterlogDomain);
            // Only status "E" counts as a failure. Any other status is accepted, and its number is
            // taken as the SAP code.
            if ("E".equals(sapAdressResponse.getStatus())) {
                logger.error(SYS_CODE + ".saveOrUpdateUserinfo.zdms_query.同步sap用户信息出现异常", sapAdressResponse.getMessage());
                // The thrown message includes SAP's reply message, and it reaches the caller
                // through the ApiException catch.
                throw new ApiException("同步SAP用户信息异常" + sapAdressResponse.getMessage());
            }
            //sap对应的code
            umUserinfoDomain.setUserinfoOcode(sapAdressResponse.getNumber());
        }

    }

    /**
     * 保存OA到sap和修改地址
     *
     * @param umUserinfoDomain
     */
    private void saveOrUpdateAdrees(UmUserinfoDomainBean umUserinfoDomain) {

        // All addresses of the user are queried by userCode set to the userinfo code, not only the
        // one named in the log.
        Map<String, Object> UserinfoMap = new HashMap<>();
        UserinfoMap.put("tenantCode", umUserinfoDomain.getTenantCode());
        UserinfoMap.put("userCode", umUserinfoDomain.getUserinfoCode());
        // queryAddressPage comes from the base class; a null or empty result skips the whole sync
        // without error.
        QueryResult<UmAddressReDomain> queryResult = queryAddressPage(UserinfoMap);


        // With no addresses found nothing is sent to SAP and the method returns normally.
        if (queryResult != null && CollectionUtils.isNotEmpty(queryResult.getList())) {

            //修改地址
            for (UmAddressReDomain umAddressReDomain : queryResult.getList()) {
                //修改状态改为正常
                updateAddressState(umAddressReDomain.getAddressId(), 1, null);

                // Each address is sent in its own request, so a failure part way leaves earlier
                // addresses synced and saved and later ones untouched. The failing address has
                // already been set to state 1 by the call above.
                Map<String, Object> SapMap = new HashMap<>();
                SapMap.put("method", "MAIHE.DMS.KUNSE");
                SapMap.put("app_key", "YOUR_APP_KEY");
                SapMap.put("version", "1.0");
                SapMap.put("timestamp", DateUtils.parseDateTime(new Date()));
                List<Map<String, Object>> addressSapList = new ArrayList<>();
                Map<String, Object> map1 = new HashMap<>();
                //收货地址标识
                map1.put("KUNSE", StringUtils.isEmpty(umAddressReDomain.getRoadCode()) ? "" : umAddressReDomain.getRoadCode());
                //客户代码,sap返回
                map1.put("KUNNR", StringUtils.isEmpty(umUserinfoDomain.getUserinfoOcode()) ? "" : umUserinfoDomain.getUserinfoOcode());
                //收货人ID
                map1.put("CUSTOMER_SE", StringUtils.isEmpty(umAddressReDomain.getAddressCode()) ? "" : umAddressReDomain.getAddressCode());
                //收货地址名称
                map1.put("NAME1_SE", StringUtils.isEmpty(umAddressReDomain.getRoadName()) ? "" : umAddressReDomain.getRoadName());
                //收货地址匹配码
                map1.put("SORTL_SE", StringUtils.isEmpty(umAddressReDomain.getAddressMap()) ? "" : umAddressReDomain.getAddressMap());
                //地址省份
                map1.put("REGIO_SE", StringUtils.isEmpty(umAddressReDomain.getProvinceCode()) ? "" : umAddressReDomain.getProvinceCode());
                //地址城市
                map1.put("ORT01_SE", StringUtils.isEmpty(umAddressReDomain.getCityName()) ? "" : umAddressReDomain.getCityName());
                //详细地址
                map1.put("STRAS_SE", StringUtils.isEmpty(umAddressReDomain.getAddressDetail()) ? "" : umAddressReDomain.getAddressDetail());
                //手机号码
                map1.put("TELF2_SE", StringUtils.isEmpty(umAddressReDomain.getAddressPhone()) ? "" : umAddressReDomain.getAddressPhone());
                //收货人名称
                map1.put("NAME2_SE", StringUtils.isEmpty(umAddressReDomain.getAddressMember()) ? "" : umAddressReDomain.getAddressMember());
                //删除标识
                map1.put("SPERR_SE", "");
                //创建者
                map1.put("ERNAM_SE", StringUtils.isEmpty(umAddressReDomain.getUserName()) ? "" : umAddressReDomain.getUserName());
                //创建时间
                map1.put("ERDAT_SE", umAddressReDomain.getGmtModified() == null ? "" : umAddressReDomain.getGmtModified());
                // goodlist holds exactly one address per request.
                addressSapList.add(map1);
                SapMap.put("goodlist", addressSapList);
                // The request string is both posted and stored in the log, as in the customer
                // sync.
                String req = JsonUtil.buildNormalBinder().toJson(SapMap);

                // Address requests are logged under the kunse path, separate from the customer
                // requests.
                LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
                logRouterlogDomain.setAppapiCode("/sap/zdms_query?api=dms_kunse");//apicode 传递
                logRouterlogDomain.setAppapiVersion("1.0");
                logRouterlogDomain.setRouteDire("51");
                logRouterlogDomain.setRouterlogName("");
                logRouterlogDomain.setRouterlogMessage(req);
                logRouterlogDomain.setTenantCode(umUserinfoDomain.getTenantCode());

                // The address URL is a separate setting, sapaddressUrl, from the customer URL.
                String url = getUrl(umUserinfoDomain.getTenantCode(), "sapaddressUrl", "sapaddressUrl");
                logger.info(SYS_CODE + ".saveOrUpdateAdrees.sap.", "url=" + url + ";req" + req);
                // The same three failure cases as the customer sync follow: empty reply,
                // unparsable reply, and status "E".
                String adressRes = OKHttpClientUtil.sendPost(url, req);
                logger.info(SYS_CODE + ".saveOrUpdateAdrees.sap.res", adressRes);
                logRouterlogDomain.setRouterlogReturn(adressRes);
                if (StringUtils.isEmpty(adressRes)) {
                    sendLog(logRouterlogDomain);
                    throw new ApiException("同步SAP地址信息返回为空");
                }

                // A reply that cannot be bound is logged without status and stops the loop.
                SapAdressResponse sapAdressResponse = (SapAdressResponse) JsonUtil.buildNonNullBinder().getJsonToObject(adressRes, SapAdressResponse.class);
                if (null == sapAdressResponse) {
                    sendLog(logRouterlogDomain);
                    throw new ApiException("同步SAP地址信息返回格式异常");
                }
                // Status and message are logged before the check, so each address attempt leaves a
                // log with SAP's answer.
                logRouterlogDomain.setRouterlogReturnstate(sapAdressResponse.getStatus());
                logRouterlogDomain.setRouterlogReturnstates(sapAdressResponse.getMessage());
                sendLog(logRouterlogDomain);
                // Only "E" stops the loop; any other status is accepted and its number stored.
                if ("E".equals(sapAdressResponse.getStatus())) {
                    logger.error(SYS_CODE + ".saveOrUpdateAdrees.zdms_query.同步sap地址信息出现异常");
                    throw new ApiException("同步SAP地址信息异常" + sapAdressResponse.getMessage());
                }
                //sap对应的code
                umAddressReDomain.setRoadCode(sapAdressResponse.getNumber());
                // The SAP number is saved as roadCode, and a later sync sends it back as KUNSE for
                // the same address.
                updateAddress(umAddressReDomain);


            }
        }


    }

    /**
     * 修改 地址
     *
     * @param umUserinfoDomain
     */
    private void updateAdrees(UmUserinfoDomainBean umUserinfoDomain) {
        // Works from the address list carried inside the applied JSON, not from a fresh query. An
        // absent or empty list sends nothing.
        if (CollectionUtils.isNotEmpty(umUserinfoDomain.getUmAddressList())) {

            //修改地址
            for (UmAddressReDomain umAddressReDomain : umUserinfoDomain.getUmAddressList()) {
                //修改状态改为正常
                updateAddressState(umAddressReDomain.getAddressId(), 1, null);

                // Same request as saveOrUpdateAdrees, except the creator and time fields go out as
                // stored, without an empty-string default, and no SPERR_SE key is sent.
                Map<String, Object> SapMap = new HashMap<>();
                SapMap.put("method", "MAIHE.DMS.KUNSE");
                SapMap.put("app_key", "YOUR_APP_KEY");
                SapMap.put("version", "1.0");
                SapMap.put("timestamp", DateUtils.parseDateTime(new Date()));
                List<Map<String, Object>> addressSapList = new ArrayList<>();
                Map<String, Object> map1 = new HashMap<>();
                //收货地址标识
                map1.put("KUNSE", StringUtils.isEmpty(umAddressReDomain.getRoadCode()) ? "" : umAddressReDomain.getRoadCode());
                //客户代码,sap返回
                map1.put("KUNNR", StringUtils.isEmpty(umUserinfoDomain.getUserinfoOcode()) ? "" : umUserinfoDomain.getUserinfoOcode());
                //收货人ID
                map1.put("CUSTOMER_SE", StringUtils.isEmpty(umAddressReDomain.getAddressCode()) ? "" : umAddressReDomain.getAddressCode());
                //收货地址名称
                map1.put("NAME1_SE", StringUtils.isEmpty(umAddressReDomain.getRoadName()) ? "" : umAddressReDomain.getRoadName());
                //收货地址匹配码
                map1.put("SORTL_SE", StringUtils.isEmpty(umAddressReDomain.getAddressMap()) ? "" : umAddressReDomain.getAddressMap());
                //地址省份
                map1.put("REGIO_SE", StringUtils.isEmpty(umAddressReDomain.getProvinceCode()) ? "" : umAddressReDomain.getProvinceCode());
                //地址城市
                map1.put("ORT01_SE", StringUtils.isEmpty(umAddressReDomain.getCityName()) ? "" : umAddressReDomain.getCityName());
                //详细地址
                map1.put("STRAS_SE", StringUtils.isEmpty(umAddressReDomain.getAddressDetail()) ? "" : umAddressReDomain.getAddressDetail());
                //手机号码
                map1.put("TELF2_SE", StringUtils.isEmpty(umAddressReDomain.getAddressPhone()) ? "" : umAddressReDomain.getAddressPhone());
                //收货人名称
                map1.put("NAME2_SE", StringUtils.isEmpty(umAddressReDomain.getAddressMember()) ? "" : umAddressReDomain.getAddressMember());
                //创建者
                map1.put("ERNAM_SE", umAddressReDomain.getUserName());
                //创建时间
                map1.put("ERDAT_SE", umAddressReDomain.getGmtModified());
                // One address per request, so a failure leaves earlier addresses of the applied
                // list already synced.
                addressSapList.add(map1);
                SapMap.put("goodlist", addressSapList);
                // The request string is both posted and written to the log entry below.
                String req = JsonUtil.buildNormalBinder().toJson(SapMap);

                // Address change requests are logged with the same kunse path as the address sync.
                LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
                logRouterlogDomain.setAppapiCode("/sap/zdms_query?api=dms_kunse");//apicode 传递
                logRouterlogDomain.setAppapiVersion("1.0");
                logRouterlogDomain.setRouteDire("51");
                logRouterlogDomain.setRouterlogName("");
                logRouterlogDomain.setRouterlogMessage(req);
                logRouterlogDomain.setTenantCode(umUserinfoDomain.getTenantCode());

                // The URL is read from the same sapaddressUrl setting as saveOrUpdateAdrees.
                String url = getUrl(umUserinfoDomain.getTenantCode(), "sapaddressUrl", "sapaddressUrl");
                logger.info(SYS_CODE + ".saveOrUpdateAdrees.sap.", "url=" + url + ";req" + req);
                // The reply goes through the same empty, unparsable and "E" checks as in
                // saveOrUpdateAdrees.
                String adressRes = OKHttpClientUtil.sendPost(url, req);
                logger.info(SYS_CODE + ".saveOrUpdateAdrees.sap.res", adressRes);
                logRouterlogDomain.setRouterlogReturn(adressRes);
                if (StringUtils.isEmpty(adressRes)) {
                    sendLog(logRouterlogDomain);
                    throw new ApiException("同步SAP地址信息返回为空");
                }

                // A reply that cannot be bound is logged without status before the method throws.
                SapAdressResponse sapAdressResponse = (SapAdressResponse) JsonUtil.buildNonNullBinder().getJsonToObject(adressRes, SapAdressResponse.class);
                if (null == sapAdressResponse) {
                    sendLog(logRouterlogDomain);
                    throw new ApiException("同步SAP地址信息返回格式异常");
                }
                // Status and message are logged before the "E" check, so failed replies keep SAP's
                // reason.
                logRouterlogDomain.setRouterlogReturnstate(sapAdressResponse.getStatus());
                logRouterlogDomain.setRouterlogReturnstates(sapAdressResponse.getMessage());
                sendLog(logRouterlogDomain);
                if ("E".equals(sapAdressResponse.getStatus())) {
                    logger.error(SYS_CODE + ".saveOrUpdateAdrees.zdms_query.同步sap地址信息出现异常");
                    throw new ApiException("同步SAP地址信息异常" + sapAdressResponse.getMessage());
                }
                //sap对应的code
                umAddressReDomain.setRoadCode(sapAdressResponse.getNumber());
                // The SAP number is saved as the address's roadCode, as in saveOrUpdateAdrees.
                updateAddress(umAddressReDomain);


            }
        }
    }


    /**
     * 从缓存读取url
     *
     * @param tenantCode
     * @param flagSettingType
     * @param flagSettingCode
     * @return
     */
    private String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Any blank part gives null instead of a partial key.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            logger.error(SYS_CODE + ".getUrl.param");
            return null;
        }
        // The key is tenant-setting type-setting code joined by dashes. For example, tenant T with
        // sapaddressUrl gives "T-sapaddressUrl-sapaddressUrl", read from the "DdFalgSetting-key"
        // cache map. It returns null when any part is blank.
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        // The key is logged so a missing URL setting can be traced to the exact field read.
        logger.info(SYS_CODE + ".getUrl.field", field);
        // A key missing from the cache gives whatever SupDisUtil.getMap returns for it, and the
        // value is passed on to sendPost as is.
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * Public because it is a shared entry point for router logs; a null entry is ignored instead
     * of failing.
     */
    public void sendLog(LogRouterlogDomain logRouterlogDomain) {
        String api_code = "log.logRouterlog.saveRouterlog";
        // Returning on null lets callers pass a log entry without checking it.
        if (null == logRouterlogDomain) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole entry is sent as one JSON string under its domain name.
        paramMap.put("logRouterlogDomain", JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));
        // The log is sent asynchronously, so a failed log save does not stop the caller.
        inAsyncInvoke(api_code, paramMap);
    }

    /**
     * Looks the log up by message id and tenant, and returns the first match or null.
     */
    public LogRouterlogDomain queryLog(String logRouterCode, String tenantCode) {
        // Page query on the router log service; only the first row of the page is used.
        String apiCode = "log.logRouterlog.queryRouterlogPage";

        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        // OA sends back the code under routerlogCode, and it is matched here against the stored
        // mesid field.
        map.put("routerlogMesid", logRouterCode);
        map.put("tenantCode", tenantCode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The routerlog code from OA is matched against the stored message id. That id was set on
        // the outgoing request when it was sent.
        QueryResult<LogRouterlogDomain> qlist = this.sendReSupObject(apiCode, paramMap, LogRouterlogDomain.class);
        // Both a null result and an empty list give null, and the callback handler turns that into
        // its "not found" error.
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            return qlist.getList().get(0);
        }
        return null;
    }


    /**
     * @param umUserinfoDomain
     * @return
     */
    private List<UmUserinfoQuaDomain> createUmUserinfoQuaList(OaUserinfoResponse oaUserinfoResponse, UmUserinfoDomainBean umUserinfoDomain) {

        // The rebuilt list keeps only the seven custom keys below from the stored list. It then
        // adds one "company" record per theme, keyed by company theme, plus one brand record per
        // theme, keyed by brand code. Any other stored entries are dropped when the list is saved.
        List<UmUserinfoQuaDomain> list = new ArrayList<>();
        //保留特殊自定义信息
        for (UmUserinfoQuaDomain umUserinfoQuaDomain : umUserinfoDomain.getUmUserinfoQuaDomainList()) {
            // The seven keys are the only stored qualification entries that survive; everything
            // else is rebuilt from the OA themes.
            if (umUserinfoQuaDomain.getUserinfoQuaKey().equals("registerCapital")
                    || umUserinfoQuaDomain.getUserinfoQuaKey().equals("followWhether")
                    || umUserinfoQuaDomain.getUserinfoQuaKey().equals("teamNum")
                    || umUserinfoQuaDomain.getUserinfoQuaKey().equals("salesVolume")
                    || umUserinfoQuaDomain.getUserinfoQuaKey().equals("networkNum")
                    || umUserinfoQuaDomain.getUserinfoQuaKey().equals("onlineNum")
                    || umUserinfoQuaDomain.getUserinfoQuaKey().equals("offlineNum")) {
                list.add(umUserinfoQuaDomain);
            }
        }
        // These accumulate one comma-terminated entry per theme and are trimmed after the loop.
        String brandName = "";
        String brandCode = "";
        String dischannelName = "";
        String dischannelCode = "";
        String userinfoCert2Url = "";
        // Reads the themes from the OA response rather than from the user bean, though both
        // callers have just copied the same list into the bean.
        for (UserinfoThemeDomain userinfoThemeDomain : oaUserinfoResponse.getUserinfoThemeList()) {

            //公司主体
            UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
            // Company record: key is the company theme, value is the whole theme as JSON, and
            // value1 "company" marks the record kind.
            umUserinfoQuaDomain.setTenantCode(umUserinfoDomain.getTenantCode());
            umUserinfoQuaDomain.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
            //目前用作公司主体
            umUserinfoQuaDomain.setUserinfoQuaKey(userinfoThemeDomain.getCompanyTheme());
            //完整对象
            umUserinfoQuaDomain.setUserinfoQuaVaule(JsonUtil.buildNonNullBinder().toJson(userinfoThemeDomain));
            //供应商主体
            umUserinfoQuaDomain.setUserinfoQuaVaule1("company");
            // The company record is added before the brand lookup, but a lookup failure throws and
            // the whole list is discarded.
            list.add(umUserinfoQuaDomain);


            //品牌货主
            RsBrandDomain oldRsBrandDomain = queryBrandByName(userinfoThemeDomain.getSignBrand(), umUserinfoDomain.getTenantCode());
            // queryBrandByName never returns null. It throws when the brand is not found, so an
            // unknown brand stops the list build before any record is added for it.
            brandCode = brandCode + oldRsBrandDomain.getBrandCode() + ",";
            // Brand names and company themes are collected in the same order as the brand codes,
            // so the three stored lists line up by position.
            brandName = brandName + userinfoThemeDomain.getSignBrand() + ",";
            userinfoCert2Url = userinfoCert2Url + userinfoThemeDomain.getCompanyTheme() + ",";

            // Each theme overwrites these two values, so only the last theme's customer channel is
            // stored on the user. queryDisChannelCode throws if the channel name is unknown, and
            // that aborts the whole approval.
            dischannelName = userinfoThemeDomain.getCustomerChannelName();
            // A blank or unknown channel name throws here even though only the last theme's value
            // is kept.
            dischannelCode = queryDisChannelCode(userinfoThemeDomain.getCustomerChannelName(), umUserinfoDomain.getTenantCode());

            //品牌货主
            UmUserinfoQuaDomain umUserinfoQuaDomain10 = new UmUserinfoQuaDomain();
            // Brand record: key is the brand code, value is the company theme, and value1 "1" sets
            // it apart from the company record.
            umUserinfoQuaDomain10.setTenantCode(umUserinfoDomain.getTenantCode());
            umUserinfoQuaDomain10.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
            //品牌编码为key，公司主体为值
            umUserinfoQuaDomain10.setUserinfoQuaKey(oldRsBrandDomain.getBrandCode());
            // value2 keeps the brand name as signed in OA, which may differ from the brand
            // record's own name field.
            umUserinfoQuaDomain10.setUserinfoQuaVaule(userinfoThemeDomain.getCompanyTheme());
            umUserinfoQuaDomain10.setUserinfoQuaVaule1("1");
            umUserinfoQuaDomain10.setUserinfoQuaVaule2(userinfoThemeDomain.getSignBrand());
            // The brand's member code is stored on the record, the same code saveOpenAccout uses
            // to key the accounts.
            umUserinfoQuaDomain10.setUserinfoQuaUrl(oldRsBrandDomain.getMemberCode());
            // The operator is searched by real name and tenant only; when names repeat, the first
            // row returned is taken.
            Map<String, Object> map = new HashMap<>();
            map.put("userRelname", userinfoThemeDomain.getBusContactPerson());
            map.put("tenantCode", umUserinfoDomain.getTenantCode());
            QueryResult<UmUserReDomain> umUserReDomainQueryResult = queryUserPage(map);
            // The business contact is matched by real name within the tenant, and the first hit's
            // userCode is used. If there is no match the method throws, so every theme must name
            // an operator that already exists.
            if (umUserReDomainQueryResult != null && !CollectionUtils.isEmpty(umUserReDomainQueryResult.getList())) {
                // url1 holds the operator's user code, url2 the name as sent by OA, and url3 the
                // theme's minimum amount.
                umUserinfoQuaDomain10.setUserinfoQuaUrl1(umUserReDomainQueryResult.getList().get(0).getUserCode());
                umUserinfoQuaDomain10.setUserinfoQuaUrl2(userinfoThemeDomain.getBusContactPerson());
                umUserinfoQuaDomain10.setUserinfoQuaUrl3(userinfoThemeDomain.getMinAmount());
                // The brand record is added only after its operator is found.
                list.add(umUserinfoQuaDomain10);
            } else {
                logger.error("dms不存在操作员名称" + userinfoThemeDomain.getBusContactPerson());
                throw new ApiException("dms不存在操作员名称" + userinfoThemeDomain.getBusContactPerson(), "dms不存在操作员名称" + userinfoThemeDomain.getBusContactPerson());
            }


        }

        // The loop appends "code," for each theme, so a trailing comma is always left. For
        // example, brands B1 and B2 give "B1,B2," and are stored as "B1,B2". The guard matters:
        // with no themes brandCode stays "" and lastIndexOf would return -1, so substring would
        // throw. In that case the channel and cert fields are left as they were.
        if (!StringUtils.isEmpty(brandCode)) {
            //去掉结尾逗号
            umUserinfoDomain.setMschannelCode(brandCode.substring(0, brandCode.lastIndexOf(",")));
            // brandName and userinfoCert2Url always have entries whenever brandCode does, since
            // all three grow in the same loop pass.
            umUserinfoDomain.setMschannelName(brandName.substring(0, brandName.lastIndexOf(",")));
            umUserinfoDomain.setUserinfoCert2Url(userinfoCert2Url.substring(0, userinfoCert2Url.lastIndexOf(",")));
        }
        // Set even when there were no themes, in which case both channel fields become empty
        // strings.
        umUserinfoDomain.setUserinfoDischannelcode(dischannelCode);
        umUserinfoDomain.setUserinfoDischannelname(dischannelName);
        return list;
    }


    /**
     * 渠道编码
     */

    private String queryDisChannelCode(String userinfoDischannelname, String tenantCode) {
        // Looks up the distribution channel by name within the tenant and returns the first
        // match's code.
        String apiCode = "dis.channel.queryChannelPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        // The channel name from the theme is sent as the only filter besides the tenant.
        map.put("channelName", userinfoDischannelname);
        map.put("tenantCode", tenantCode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<DisChannelReDomain> qlist = this.sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            // Multiple matches resolve to the first row in the returned page.
            return qlist.getList().get(0).getChannelCode();
        }
        // A missing channel throws instead of returning null, which aborts the approval in
        // progress.
        throw new ApiException("渠道名称在DMS尚未维护");
    }

    /**
     * 根据品牌名称查询品牌信息
     *
     * @param mschannelName
     * @param tenantCode
     * @return
     */
    private RsBrandDomain queryBrandByName(String mschannelName, String tenantCode) {
        // Page query version of the brand lookup, used by createUmUserinfoQuaList, which needs the
        // brand code and member code.
        Map<String, Object> map = new HashMap<>();
        map.put("brandName", mschannelName);
        map.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The first row is taken when several brands match.
        QueryResult<RsBrandDomain> queryResult = this.sendReSupObject("rs.brand.queryBrandPage", paramMap, RsBrandDomain.class);
        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
            return queryResult.getList().get(0);

        }
        // Throws rather than returning null, unlike getBrandByName.
        throw new ApiException("品牌名称在DMS尚未维护");
    }

    /***
     * 删除三方用户信息
     * @param
     * @return
     */
    @Override
    public String sendDelExUserUserinfo(Map<String, Object> map) {
        // An empty or null map is rejected before checkMap, which would give the same message.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.map");
            return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.map", "参数为空");
        }
        // checkMap both validates and writes userinfoId and userinfoCode into this same map, which
        // the try block reads.
        String msg = checkMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.msg", msg);
        }

        // The casts below rely on checkMap having stored an Integer id and a String code.
        try {
            // userinfoId must be an Integer. checkMap stores whatever type the query returns.
            Integer userinfoId = (Integer) map.get("userinfoId");
            // Delete and stop both set state -1, and start sets 0.
            Integer dataState = -1;
            // The code was put in the map by checkMap from the matched record.
            String userinfoCode = (String) map.get("userinfoCode");
            // 更新状态
            sendUpdateUserinfoState(userinfoId, dataState, null, map);
            // This check runs after the state update, so the update has already been sent when
            // this error is returned.
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendDelExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.userinfoCode", "保存异常");
            }
            // Success returns the internal userinfo code, not the outer code that was passed in.
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendDelExUserUserinfo.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.e1", e.getMessage());
        }
    }

    /***
     * 启动三方用户信息
     * @param map
     * @return
     */
    @Override
    public String sendStarExUserUserinfo(Map<String, Object> map) {
        // Same flow as delete and stop; only the state value differs.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendStarExUserUserinfo.map");
            return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.map", "参数为空");
        }
        // checkMap fills userinfoId and userinfoCode into the map before the try block reads them.
        String msg = checkMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendStarExUserUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.msg", msg);
        }
        try {
            // Same cast and lookup as in sendDelExUserUserinfo.
            Integer userinfoId = (Integer) map.get("userinfoId");
            // State 0 is the value this class uses to start a user.
            Integer dataState = 0;
            String userinfoCode = (String) map.get("userinfoCode");
            // 更新状态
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

    /***
     * 停止三方用户信息
     * @param map
     * @return
     */
    @Override
    public String sendStopExUserUserinfo(Map<String, Object> map) {
        // Stop follows the delete flow and uses the same state value.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendStopExUserUserinfo.map");
            return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.map", "参数为空");
        }
        // The map is checked and filled exactly as for delete.
        String msg = checkMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendStopExUserUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.msg", msg);
        }
        try {
            Integer userinfoId = (Integer) map.get("userinfoId");
            // Stop sets -1, the same value as delete, so the two leave the user in the same state.
            Integer dataState = -1;
            String userinfoCode = (String) map.get("userinfoCode");
            // 更新状态
            sendUpdateUserinfoState(userinfoId, dataState, null, map);
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendStopExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.userinfoCode", "保存异常");
            }
            // Success returns the internal code found by checkMap.
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendStopExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendStopExUserUserinfo.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.e1", e.getMessage());
        }
    }


    /***
     * OA同步OA用户信息
     * @param resStream OA用户json数据
     * @param tenantCode  租户编码
     * @return
     */
    @Override
    public String sendSaveUserinfo(Map<String, Object> resStream, String tenantCode) {
        // The whole input is logged before any check, so an empty or rejected push is still
        // traceable.
        logger.error(SYS_CODE + ".sendSaveUserinfo.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.resStream", "数据为空");
        }
        // The map is turned into JSON and bound back into a bean, so only keys that match bean
        // fields are kept.
        UmUserDomainBean umUserDomainBean = (UmUserDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), UmUserDomainBean.class);

        // The incoming userinfoCode is required because it becomes the outer code below.
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoCode())) {
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode", "数据为空");
        }
        // The incoming code becomes the outer code and is cleared, so opening assigns a fresh
        // internal code. The supplier quality and tenant are also forced here.
        umUserDomainBean.setUserinfoOcode(umUserDomainBean.getUserinfoCode());
        umUserDomainBean.setUserinfoCode(null);
        umUserDomainBean.setUserinfoQuality("supplier");
        umUserDomainBean.setTenantCode(tenantCode);

        String msg = checkMap(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendSaveUserinfo.msg", msg);
        }

        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOcode())) {
            // A user already holding this outer code in the tenant is updated in place instead of
            // opened again.
            QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode", new Object[]{umUserDomainBean.getUserinfoOcode(), umUserDomainBean.getTenantCode()}));
            if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
                UmUserinfoReDomain umUserinfoReDomain = qlist.getList().get(0);
                // The stored record is logged before comparison, so each push leaves the
                // before-state in the log.
                logger.error(SYS_CODE + ".sendSaveUserinfo.umUserinfoReDomain", JsonUtil.buildNormalBinder().toJson(umUserinfoReDomain));
                // An update is triggered only when some non-blank incoming field differs from the
                // stored one. Once triggered, only the listed fields that are non-blank in the
                // input are overwritten.
                if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname()) && !umUserDomainBean.getUserinfoCompname().equals(umUserinfoReDomain.getUserinfoCompname()) ||
                        StringUtils.isNotBlank(umUserDomainBean.getMschannelName()) && !umUserDomainBean.getMschannelName().equals(umUserinfoReDomain.getMschannelName())
                        || StringUtils.isNotBlank(umUserDomainBean.getProvinceCode()) && !umUserDomainBean.getProvinceCode().equals(umUserinfoReDomain.getProvinceCode()) ||
                        StringUtils.isNotBlank(umUserDomainBean.getCityCode()) && !umUserDomainBean.getCityCode().equals(umUserinfoReDomain.getCityCode()) ||
                        StringUtils.isNotBlank(umUserDomainBean.getUserinfoOpcode2()) && !umUserDomainBean.getUserinfoOpcode2().equals(umUserinfoReDomain.getUserinfoOpcode2()) ||
                        StringUtils.isNotBlank(umUserDomainBean.getMschannelCode()) && !umUserDomainBean.getMschannelCode().equals(umUserinfoReDomain.getMschannelCode())) {
                    // Each field is copied only when the input has a non-blank value, so blank
                    // input never erases stored data.
                    if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname())) umUserinfoReDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
                    if (StringUtils.isNotBlank(umUserDomainBean.getProvinceCode())) umUserinfoReDomain.setProvinceCode(umUserDomainBean.getProvinceCode());
                    if (StringUtils.isNotBlank(umUserDomainBean.getCityCode())) umUserinfoReDomain.setCityCode(umUserDomainBean.getCityCode());
                    if (StringUtils.isNotBlank(umUserDomainBean.getMschannelCode())) umUserinfoReDomain.setMschannelCode(umUserDomainBean.getMschannelCode());
                    if (StringUtils.isNotBlank(umUserDomainBean.getMschannelName())) umUserinfoReDomain.setMschannelName(umUserDomainBean.getMschannelName());
                    // The parent code is read from the tenant's cache map and the parent name is
                    // fixed, both set on every update this branch makes.
                    umUserinfoReDomain.setUserinfoParentCode(DisUtil.getMap("tmtenant-user-code", tenantCode));
                    umUserinfoReDomain.setUserinfoParentName("示例公司");
                    if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOpcode2())) umUserinfoReDomain.setUserinfoOpcode2(umUserDomainBean.getUserinfoOpcode2());
                    // The update goes out as the stored record with the changed fields, not as the
                    // incoming bean.
                    sendUpdateUserinfo(umUserinfoReDomain);

                }
                // An existing outer code always returns the stored code, whether or not anything
                // changed, and never opens a new user.
                return makeSuccessReturn(umUserinfoReDomain.getUserinfoCode());
            }
        }

        try {
            //添加详情
            umUserDomainBean.setUserinfoDataState(4);

            // sendOpenUserinfo  检查完调用
            String userinfoCode = sendOpenUserinfo(umUserDomainBean);
            // A blank code from opening is reported as a save failure.
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            // Error codes on this path reuse the sendSaveExUserUserinfo keys.
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e1", e.getMessage());
        }

    }


    /**
     * 查客户信息
     *
     * @param map
     * @return
     */
    @Override
    public QueryResult<UmUserinfoDomainBean> queryExUserUserinfo(Map<String, Object> map) throws ApiException {
        // Unlike the send methods, the query throws ApiException instead of returning an error
        // string.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".queryExUserUserinfo.map");
            throw new ApiException(SYS_CODE + ".queryExUserUserinfo.map参数为空");
        }

        // The outer code must be present as a non-empty String; other filters in the map are
        // passed on unchanged.
        String userinfoOcode = (String) map.get("userinfoOcode");
        if (StringUtils.isEmpty(userinfoOcode)) {
            logger.error(SYS_CODE + ".queryExUserUserinfo.map");
            throw new ApiException(SYS_CODE + ".queryExUserUserinfo.map参数userinfoOcode 为空");
        }
        // The base class query decides the matching; this method only wraps its list in a page
        // result.
        List<UmUserinfoDomainBean> umUserinfoDomains = queryExUserUserinfoByMap(map);
        QueryResult<UmUserinfoDomainBean> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The record count equals the list size. No paging is applied.
        pageTools.setRecordCount(umUserinfoDomains.size());
        // Page tools carry only the record count, with no page number or size set.
        queryResult.setPageTools(pageTools);
        queryResult.setList(umUserinfoDomains);
        return queryResult;
    }

    /**
     * 检查Map
     *
     * @param map
     * @return
     */
    private String checkMap(Map<String, Object> map) {
        // Missing fields add messages one after another, each ending in "! ", so two blank fields
        // give both messages in one string.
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

        // Besides checking, this puts userinfoId and userinfoCode of the first match into the
        // caller's map. The delete, start and stop methods read them back.
        if (StringUtils.isNotBlank((String) map.get("userinfoOcode"))) {

            // The lookup runs whenever the outer code is present, even if the tenant code is blank
            // and has already produced a message.
            QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode", new Object[]{(String) map.get("userinfoOcode"), (String) map.get("tenantCode")}));
            if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
                // Only the first match's id and code are stored; a duplicate outer code in the
                // tenant resolves to that row.
                map.put("userinfoId", qlist.getList().get(0).getUserinfoId());
                map.put("userinfoCode", qlist.getList().get(0).getUserinfoCode());
            } else {
                // A missing user is reported by its outer code inside square brackets.
                msg += "userinfoOcode["+(String) map.get("userinfoOcode")+"]不存在! ";
            }
        }
        // An empty string means the map is valid and now holds userinfoId and userinfoCode.
        return msg;
    }

    /**
     * 检查Map
     *
     * @param umUserDomainBean
     * @return
     */
    private String checkMap(UmUserDomainBean umUserDomainBean) {
        // Bean overload: checks only that the outer code and tenant code are present, with no
        // lookup and nothing written back.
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
     * 检查Map
     *
     * @param umUserinfoDomain
     * @return
     */
    private String checkUmUserinfo(UmUserinfoDomainBean umUserinfoDomain) {
        // Checks only that the routerlog code is present, with the same message style as the other
        // checks.
        if (null == umUserinfoDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(umUserinfoDomain.getRouterlogCode())) {
            msg += "routerlogCode为空! ";
        }
        return msg;
    }


    /**
     * 检查Map
     *
     * @param umUserDomainBean
     * @return
     */
    private String checkUmUser(UmUserDomainBean umUserDomainBean) {
        // Collects every opening error into one message so a single call reports all problems.
        if (null == umUserDomainBean) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoOcode())) {
            msg += "userinfoOcode为空! ";
        }
        //商家信息check
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoCompname())) {
            msg += "userinfoCompname为空! ";
        }
        // Only types 1 and 2 are accepted.
        if (null == umUserDomainBean.getUserinfoType()) {
            // A null type adds its own message; the range check below runs only when a type is
            // present.
            msg += "userinfoType为空! ";
        } else if (1 != umUserDomainBean.getUserinfoType() && 2 != umUserDomainBean.getUserinfoType()) {
            // Example: type 3 adds "userinfoType[3]异常! ".
            msg += "userinfoType[" + umUserDomainBean.getUserinfoType() + "]异常! ";
        }
        if (StringUtils.isBlank(umUserDomainBean.getTenantCode())) {
            msg += "tenantCode为空! ";
        }

        //重复check
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOcode())) {
            // Duplicate check: an outer code already present in the tenant blocks opening.
            QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode", new Object[]{umUserDomainBean.getUserinfoOcode(), umUserDomainBean.getTenantCode()}));
            // The whole duplicate query result is logged, including when it is empty.
            logger.error("qlist", JsonUtil.buildNormalBinder().toJson(qlist));
            if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                msg += "userinfoOcode[" + umUserDomainBean.getUserinfoOcode() + "]重复! ";
            }
        }

        // One phone is checked, preferring the user phone over the userinfo phone.
        String userPhone = umUserDomainBean.getUserPhone();
        // The userinfo phone is used for the duplicate check only when the user phone is blank.
        if (StringUtils.isBlank(umUserDomainBean.getUserPhone()) && StringUtils.isNotBlank(umUserDomainBean.getUserinfoPhone())) {
            userPhone = umUserDomainBean.getUserinfoPhone();
        }
        if (StringUtils.isNotBlank(userPhone)) {
            // Duplicate phone check against existing users in the tenant; a match blocks opening.
            QueryResult<UmUserReDomain> qulist = queryUserPage(getQueryMapParam("userPhone,tenantCode", new Object[]{userPhone, umUserDomainBean.getTenantCode()}));
            if (null != qulist && ListUtil.isNotEmpty(qulist.getList())) {
                msg += "userPhone/userinfoPhone[" + userPhone + "]重复! ";
            }
        }

        //账户质量check
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoQuality())) {
            // The account quality must be present; sendSaveUserinfo sets it to "supplier" before
            // opening.
            msg += "userinfoQuality为空! ";
        }

        // An empty string means every check passed and sendOpenUserinfo may be called.
        return msg;

    }




    /**
     * Implements the interface method with no logic, so callers get null instead of a success or
     * error string.
     */
    @Override
    public String sendUpdateUserUserinfoBack(Map<String, Object> map) {
        // Always returns null.
        return null;
    }
}
