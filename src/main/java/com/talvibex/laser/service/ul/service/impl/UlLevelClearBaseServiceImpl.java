/*
 * Turns member and order events (sign-in, registration, WeChat binding, contract completion,
 * distribution settlements) into level-clear records and sends them on. Each entry point fills a
 * UlLevelClearDomain and, when the parent member code is blank, resolves it through the
 * um.user.getUserinfoByUserCode internal call. It then saves through
 * UlLevelClearService.savesendLevelClear and either queues the saved record (sendLevelClear) or
 * posts it at once through sendLevelClearToPoints (sendLevelClearEx and sendLevelClearCompleted).
 * Contract events may add a first-order record by re-entering these methods with levelRuleApi
 * switched to FirstOcContract. sendLevelClearCompleted first checks level and rule settings read
 * from the distributed cache under hyphen-joined keys.
 */
package com.talvibex.laser.service.ul.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ul.domain.OcContractDomain;
import com.talvibex.laser.service.ul.domain.OcContractReDomain;
import com.talvibex.laser.service.ul.domain.UlLevelClearDomain;
import com.talvibex.laser.service.ul.es.SendPutThread;
import com.talvibex.laser.service.ul.model.ShShsettlList;
import com.talvibex.laser.service.ul.model.UlLevel;
import com.talvibex.laser.service.ul.model.UlLevelClear;
import com.talvibex.laser.service.ul.model.UlLevelRule;
import com.talvibex.laser.service.ul.model.UlLevelUllist;
import com.talvibex.laser.service.ul.model.UmUser;
import com.talvibex.laser.service.ul.model.UmUserinfo;
import com.talvibex.laser.service.ul.service.UlLevelClearBaseService;
import com.talvibex.laser.service.ul.service.UlLevelClearService;
import com.talvibex.laser.service.ul.service.UlLevelRuleService;
import com.talvibex.laser.service.ul.service.UlLevelService;
import com.talvibex.laser.service.ul.service.UlLevelUllistService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UlLevelClearBaseServiceImpl extends BaseServiceImpl implements UlLevelClearBaseService {
    /**
     * Prefix for the log keys written by this class.
     */
    private static final String SYS_CODE = "service.ul.UlLevelClearBaseServiceImpl";

    /**
     * Saves level-clear records and turns a saved record into a level ullist entry; both the
     * queued and the immediate paths depend on it.
     */
    private UlLevelClearService ulLevelClearService;

    public UlLevelClearService getUlLevelClearService() {
        return ulLevelClearService;
    }

    public void setUlLevelClearService(UlLevelClearService ulLevelClearService) {
        this.ulLevelClearService = ulLevelClearService;
    }


    private UlLevelService ulLevelService;


    public UlLevelService getUlLevelService() {
        return ulLevelService;
    }

    public void setUlLevelService(UlLevelService ulLevelService) {
        this.ulLevelService = ulLevelService;
    }


    /**
     * Queried to find existing ullist entries, so a first-order record or a WeChat-binding award
     * is only created when none exists yet.
     */
    private UlLevelUllistService ulLevelUllistService;

    public UlLevelUllistService getUlLevelUllistService() {
        return ulLevelUllistService;
    }

    public void setUlLevelUllistService(UlLevelUllistService ulLevelUllistService) {
        this.ulLevelUllistService = ulLevelUllistService;
    }

    private UlLevelRuleService ulLevelRuleService;

    public void setUlLevelRuleService(UlLevelRuleService ulLevelRuleService) {
        this.ulLevelRuleService = ulLevelRuleService;
    }

    @Override
    public String sendLevelClearToPoints(UlLevelClear ulLevelClear) throws ApiException {
        logger.error("service.ul.UlLevelClearBaseServiceImpl.sendLevelClearToPoints-info", JsonUtil.buildNonDefaultBinder().toJson(ulLevelClear));
        // 保存积分
        UlLevelUllist ulLevelUllist = ulLevelClearService.saveUlLevelClearToLevel(ulLevelClear);
        logger.error("service.ul.UlLevelClearBaseServiceImpl.sendLevelClearToPoints-ulLevelUllist", JsonUtil.buildNonDefaultBinder().toJson(ulLevelUllist));
        if (null == ulLevelUllist) {
            logger.error(SYS_CODE + ".sendLevelClearToPoints", "is null");
            return null;
        }
        // SendPutThread takes a list, so the single entry is wrapped in a one-element list.
        List<UlLevelUllist> ulLevelUllists = new ArrayList<>();
        ulLevelUllists.add(ulLevelUllist);
        // 推送到es
        UlLevelClearServiceImpl.getSendService().addPutPool(new SendPutThread(UlLevelClearServiceImpl.getSendService(), ulLevelUllists));
        return ulLevelUllist.getLevelClearCode();
    }

    @Override
    public String sendLevelClear(UlLevelClearDomain ulLevelClearDomain) throws ApiException {
        if (StringUtils.isBlank(ulLevelClearDomain.getLevelUserqua())) {
            return "error";
        }

        if (StringUtils.isBlank(ulLevelClearDomain.getMemberMcode())) {
            Map<String, Object> paramMap = new HashMap<>();
            // The lookup is keyed by memberCode and tenantCode. The reply is parsed as a
            // UmUserinfo JSON string.
            paramMap.put("userinfoCode", ulLevelClearDomain.getMemberCode());
            paramMap.put("tenantCode", ulLevelClearDomain.getTenantCode());
            String userInfoStr = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", paramMap);
            if (StringUtils.isBlank(userInfoStr)) {
                // 没找到信息
                return "error";
            }
            UmUserinfo umUserinfo = JsonUtil.buildNonNullBinder().getJsonToObject(userInfoStr, UmUserinfo.class);
            if (umUserinfo == null) {
                // 没找到信息
                return "error";
            }
            // The parent fields are copied as returned, so a user with no parent is saved with a
            // null memberMcode.
            ulLevelClearDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
            ulLevelClearDomain.setMemberMname(umUserinfo.getUserinfoParentName());
        }
        UlLevelClear ulLevelClear = ulLevelClearService.savesendLevelClear(ulLevelClearDomain);
        // Any levelRuleApi other than the exact text "UmUserinfo" reaches firstOcContract, but
        // that method only acts on "OcContract". The check runs before the save result is tested,
        // so a first-order record can be sent even when this save returned null.
        if (!"UmUserinfo".equals(ulLevelClearDomain.getLevelRuleApi())){
            firstOcContract(ulLevelClearDomain);
        }

        if (null == ulLevelClear) {
            return "error";
        }
        // The record goes to the queue of the static service instance held by
        // UlLevelClearServiceImpl, so points are posted later, not in this call.
        UlLevelClearServiceImpl.getUlLevelClearService().putQueue(ulLevelClear);
        return "success";
    }

    @Override
    public String sendLevelClearEx(UlLevelClearDomain ulLevelClearDomain) throws ApiException {
        if (StringUtils.isBlank(ulLevelClearDomain.getLevelUserqua())) {
            return "error";
        }

        if (StringUtils.isBlank(ulLevelClearDomain.getMemberMcode())) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("userinfoCode", ulLevelClearDomain.getMemberCode());
            paramMap.put("tenantCode", ulLevelClearDomain.getTenantCode());
            String userInfoStr = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", paramMap);
            if (StringUtils.isBlank(userInfoStr)) {
                // 没找到信息
                return "error";
            }
            UmUserinfo umUserinfo = JsonUtil.buildNonNullBinder().getJsonToObject(userInfoStr, UmUserinfo.class);
            if (umUserinfo == null) {
                // 没找到信息
                return "error";
            }
            ulLevelClearDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
            ulLevelClearDomain.setMemberMname(umUserinfo.getUserinfoParentName());
        }
        UlLevelClear ulLevelClear = ulLevelClearService.savesendLevelClear(ulLevelClearDomain);
        // The first-order record made from here is still sent through sendLevelClear, so it is
        // queued rather than posted at once.
        if (!"UmUserinfo".equals(ulLevelClearDomain.getLevelRuleApi())){
            firstOcContract(ulLevelClearDomain);
        }

        if (null == ulLevelClear) {
            return "error";
        }
        // The code returned by sendLevelClearToPoints is ignored, so "success" comes back even
        // when no ullist entry was produced.
        sendLevelClearToPoints(ulLevelClear);
        return "success";
    }

    @Override
    public String sendLevelClearCompleted(UlLevelClearDomain ulLevelClearDomain) throws ApiException {
        if (StringUtils.isBlank(ulLevelClearDomain.getLevelUserqua())) {
            logger.error("service.ul.UlLevelClearBaseServiceImpl.sendLevelClearCompleted is null", JsonUtil.buildNormalBinder().toJson(ulLevelClearDomain));
            return "error";
        }
        // memberMcode is forced to "all" before the level lookup. It stays "all" unless
        // getUlLevelCache falls back to the "-null" key. For example, with levelUserqua "Q" and no
        // level cached under "Q-all" or "all-all", memberMcode is reset to null, and the parent
        // lookup further down runs.
        ulLevelClearDomain.setMemberMcode("all");
        UlLevel ulLevelCache = getUlLevelCache(ulLevelClearDomain);
        if (null == ulLevelCache) {
            return "error";
        }
        // Only a level whose levelStart is "0" goes on; any other value is logged and skipped
        // without saving.
        if (!"0".equals(ulLevelCache.getLevelStart())) {
            logger.error("service.ul.UlLevelClearBaseServiceImpl.sendLevelClearCompleted.levelstart", ulLevelClearDomain.getLevelClearDirection() + "-" + ulLevelCache.getLevelStart());
            return "success";
        }
        // The rule key takes levelCode, tenantCode and memberMcode from the cached level, not from
        // the incoming domain, so it matches how the level itself was stored.
        UlLevelRule ulLevelRuleCache = getUlLevelRuleCache(ulLevelCache.getLevelCode(), ulLevelClearDomain.getLevelRuleApi(), ulLevelCache.getTenantCode(), ulLevelCache.getMemberMcode());
        if (null == ulLevelRuleCache) {
            return "error";
        }
        // A rule whose dataState is 0 is treated as closed, so the event is skipped without
        // saving.
        if (0 == ulLevelRuleCache.getDataState()) {
            logger.error("service.ul.UlLevelClearBaseServiceImpl.sendLevelClearCompleted is closed", JsonUtil.buildNormalBinder().toJson(ulLevelRuleCache));
            return "success";
        }
        // Runs before the amount below is worked out, so a first-order record is made from the
        // domain as the caller passed it.
        if ("OcContract".equals(ulLevelClearDomain.getLevelRuleApi())) {
            firstOcContractEx(ulLevelClearDomain);
        }
        // The contract amount is fetched only when an operation code is present and levelRuleApi
        // is exactly the empty string. In every other case the caller's levelClearNum is kept.
        if (StringUtils.isNotBlank(ulLevelClearDomain.getLevelClearOpcode()) && "".equals(ulLevelClearDomain.getLevelRuleApi())) {
            Map<String, Object> map = new HashMap<>();
            map.put("contractBillcode", ulLevelClearDomain.getLevelClearOpcode());
            map.put("tenantCode", ulLevelClearDomain.getTenantCode());
            HashMap<String, Object> param = new HashMap<>();
            // The contract call expects the lookup fields as one JSON string under the "map"
            // parameter.
            param.put("map", JsonUtil.buildNormalBinder().toJson(map));
            String ocContractStr = (String) getInternalRouter().inInvoke("oc.contract.getContractByCode", param);
            if (StringUtils.isBlank(ocContractStr)) {
                logger.error(SYS_CODE + ".sendLevelClearCompleted contract json", param.toString());
                return "error";
            }
            OcContractDomain contractDomain = JsonUtil.buildNormalBinder().getJsonToObject(ocContractStr, OcContractDomain.class);
            if (null == contractDomain) {
                logger.error(SYS_CODE + ".sendLevelClearCompleted contractDomain", param.toString());
                return "error";
            }
            // Missing refund or billed amounts count as zero, so the subtraction below never meets
            // a null.
            if (null == contractDomain.getRefundMoney()) {
                contractDomain.setRefundMoney(BigDecimal.ZERO);
            }
            if (null == contractDomain.getDataBmoney()) {
                contractDomain.setDataBmoney(BigDecimal.ZERO);
            }
            // The clear amount is the billed amount minus refunds, for example 100.00 - 30.00 =
            // 70.00. It is set before the check below, so a non-positive value stays on the domain
            // even when the method returns early.
            ulLevelClearDomain.setLevelClearNum(contractDomain.getDataBmoney().subtract(contractDomain.getRefundMoney()));
            // A net amount of zero or less, for example 50.00 - 50.00, is skipped as "success"
            // with no record saved.
            if (contractDomain.getDataBmoney().subtract(contractDomain.getRefundMoney()).compareTo(BigDecimal.ZERO) <= 0) {
                logger.error("service.ul.UlLevelClearBaseServiceImpl" + "sendLevelClearCompleted levelClear is zero");
                return "success";
            }
        }



        // Reached with a blank memberMcode only when getUlLevelCache reset it to null. The parent
        // is then resolved the same way as in sendLevelClear.
        if (StringUtils.isBlank(ulLevelClearDomain.getMemberMcode())) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("userinfoCode", ulLevelClearDomain.getMemberCode());
            paramMap.put("tenantCode", ulLevelClearDomain.getTenantCode());
            String userInfoStr = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", paramMap);
            if (StringUtils.isBlank(userInfoStr)) {
                // 没找到信息
                return "error";
            }
            UmUserinfo umUserinfo = JsonUtil.buildNonNullBinder().getJsonToObject(userInfoStr, UmUserinfo.class);
            if (umUserinfo == null) {
                // 没找到信息
                return "error";
            }
            ulLevelClearDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
            ulLevelClearDomain.setMemberMname(umUserinfo.getUserinfoParentName());
        }
        UlLevelClear ulLevelClear = ulLevelClearService.savesendLevelClear(ulLevelClearDomain);
        if (null == ulLevelClear) {
            return "error";
        }
        sendLevelClearToPoints(ulLevelClear);
        return "success";
    }

    /**
     * Reads the level setting from the cache under "levelType-tenantCode-levelUserqua-memberMcode"
     * and falls back to wider keys. With memberMcode M1 and levelUserqua Q it tries Q-M1, then
     * Q-all, then all-all. With memberMcode all and Q it tries Q-all, then all-all, then Q-null.
     * When both are "all", only the first key is tried. A null field shows up as the text "null"
     * in the key.
     */
    private UlLevel getUlLevelCache(UlLevelClearDomain ulLevelClearDomain) {

        if (null == ulLevelClearDomain) {
            logger.error(SYS_CODE + ".getUlLevelCache param null");
            return null;
        }
        // 根据缓存获取等级
        // cacheKey=levelType-tenantCode-levelUserqua-memberMcode
        String key = ulLevelClearDomain.getLevelType() + "-" + ulLevelClearDomain.getTenantCode() + "-" + ulLevelClearDomain.getLevelUserqua() + "-" + ulLevelClearDomain.getMemberMcode();
        // Looks up the key under the "UlLevel-type" map name and binds the stored JSON to UlLevel.
        UlLevel ulLevel = DisUtil.getMapJson("UlLevel-type", key, UlLevel.class);
        if (null == ulLevel) {
            if (!"all".equals(ulLevelClearDomain.getMemberMcode())) {
                // 关联企业为空 改成 all 再试一次
                key = ulLevelClearDomain.getLevelType() + "-" + ulLevelClearDomain.getTenantCode() + "-" + ulLevelClearDomain.getLevelUserqua() + "-all";
                ulLevel = DisUtil.getMapJson("UlLevel-type", key, UlLevel.class);
                if (null == ulLevel && !"all".equals(ulLevelClearDomain.getLevelUserqua())) {
                    // 用户来源为空 改成 all 再试一次
                    key = ulLevelClearDomain.getLevelType() + "-" + ulLevelClearDomain.getTenantCode() + "-all-all";
                    ulLevel = DisUtil.getMapJson("UlLevel-type", key, UlLevel.class);
                }
            } else if (!"all".equals(ulLevelClearDomain.getLevelUserqua())) {
                // 用户来源为空 改成 all 再试一次
                key = ulLevelClearDomain.getLevelType() + "-" + ulLevelClearDomain.getTenantCode() + "-all-" + ulLevelClearDomain.getMemberMcode();
                ulLevel = DisUtil.getMapJson("UlLevel-type", key, UlLevel.class);
                if (null == ulLevel) {
                    key = ulLevelClearDomain.getLevelType() + "-" + ulLevelClearDomain.getTenantCode() + "-" + ulLevelClearDomain.getLevelUserqua() + "-null";
                    ulLevel = DisUtil.getMapJson("UlLevel-type", key, UlLevel.class);
                    // memberMcode is cleared whether or not this last lookup succeeds. Callers
                    // then treat the member as having no parent and resolve it again.
                    ulLevelClearDomain.setMemberMcode(null);
                }

            }
        }
        // Only the last key tried is logged, not the whole chain.
        if (null == ulLevel) {
            logger.error(SYS_CODE + ".getUlLevelCache is null", key);
            return null;
        }
        return ulLevel;
    }

    /**
     * Rule lookup by one exact key under "UlLevelRule-api" with no fallback. Null arguments become
     * the text "null" in the key.
     */
    private UlLevelRule getUlLevelRuleCache(String levelCode, String levelRuleApi, String tenantCode, String memberMcode) {
        // 根据缓存获取规则
        // cacheKey=levelCode-levelRuleApi-tenantCode-memberMcode
        String key = levelCode + "-" + levelRuleApi + "-" + tenantCode + "-" + memberMcode;
        UlLevelRule ulLevel = DisUtil.getMapJson("UlLevelRule-api", key, UlLevelRule.class);
        if (null == ulLevel) {
            logger.error(SYS_CODE + ".getUlLevelRuleCache is null", key);
            return null;
        }
        return ulLevel;
    }

    /**
     * Adds a first-order record the first time a member's contract event arrives. It only acts on
     * levelRuleApi "OcContract".
     */
    private void firstOcContract(UlLevelClearDomain ulLevelClearDomain) {
        if (null == ulLevelClearDomain || null == ulLevelClearDomain.getLevelRuleApi()) {
            return;
        }
        if ("OcContract".equals(ulLevelClearDomain.getLevelRuleApi())) {
            // The four field names pair by position with the four values. Both rule names are
            // passed as one comma-joined levelRuleApi value, so an earlier first-order or contract
            // entry for this member, tenant and qualification both count.
            QueryResult<UlLevelUllist> ulLevelUllistQueryResult = ulLevelUllistService.queryUlLevelUllistPage(getQueryParamMap("memberCode,tenantCode,levelRuleApi,levelUserqua", new Object[]{ulLevelClearDomain.getMemberCode(), ulLevelClearDomain.getTenantCode(), "FirstOcContract,OcContract", ulLevelClearDomain.getLevelUserqua()}));
            if (ListUtil.isEmpty(ulLevelUllistQueryResult.getList())) {
                // 首单返点为空则进行首单返点
                ulLevelClearDomain.setLevelRuleApi("FirstOcContract");
                sendLevelClear(ulLevelClearDomain);
            }
        }
    }

    /**
     * Variant used by sendLevelClearCompleted. It posts the first-order record at once and then
     * restores the domain, so the caller goes on with its original contract event.
     */
    private void firstOcContractEx(UlLevelClearDomain ulLevelClearDomain) {
        if (null == ulLevelClearDomain || null == ulLevelClearDomain.getLevelRuleApi()) {
            return;
        }
        if ("OcContract".equals(ulLevelClearDomain.getLevelRuleApi())) {
            QueryResult<UlLevelUllist> ulLevelUllistQueryResult = ulLevelUllistService.queryUlLevelUllistPage(getQueryParamMap("memberCode,tenantCode,levelRuleApi,levelUserqua", new Object[]{ulLevelClearDomain.getMemberCode(), ulLevelClearDomain.getTenantCode(), "FirstOcContract,OcContract", ulLevelClearDomain.getLevelUserqua()}));
            if (ListUtil.isEmpty(ulLevelUllistQueryResult.getList())) {
                // 首单返点为空则进行首单返点
                ulLevelClearDomain.setLevelRuleApi("FirstOcContract");
                BigDecimal levelClearNum = ulLevelClearDomain.getLevelClearNum();
                // The amount is cleared so the first-order record does not carry the contract
                // amount. It is put back after the nested call, together with levelRuleApi
                // "OcContract".
                ulLevelClearDomain.setLevelClearNum(null);
                sendLevelClearEx(ulLevelClearDomain);
                ulLevelClearDomain.setLevelClearNum(levelClearNum);
                ulLevelClearDomain.setLevelRuleApi("OcContract");
            }
        }
    }

    @Override
    public String sendLevelClearBySignIn(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
        // 企业用户成功登录
        logger.error("service.ul.UlLevelClearBaseServiceImpl.sendLevelClearBySignIn", optype + "--info");
        if (null == umUserinfo || null == umUserinfo.getUserinfoQuality()) {
            return "error";
        }
        String userinfoQuality = umUserinfo.getUserinfoQuality();
        String[] split = userinfoQuality.split(",");
        for (String que : split) {
            UlLevelClearDomain ulLevelClearDomain = new UlLevelClearDomain();
            // The rule name carries optype as a suffix, so it never equals "UmUserinfo". It still
            // passes through firstOcContract, which ignores it.
            ulLevelClearDomain.setLevelRuleApi("UmUserinfo-" + optype);
            ulLevelClearDomain.setTenantCode(umUserinfo.getTenantCode());
            ulLevelClearDomain.setLevelClearDirection("0");
            ulLevelClearDomain.setMemberCode(umUserinfo.getUserinfoCode());
            ulLevelClearDomain.setMemberName(umUserinfo.getUserinfoCompname());
            ulLevelClearDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
            ulLevelClearDomain.setMemberMname(umUserinfo.getUserinfoParentName());
            ulLevelClearDomain.setLevelListExcode(umUserinfo.getUserinfoParentCode());
            ulLevelClearDomain.setLevelListExname(umUserinfo.getUserinfoParentName());
            // A fresh UUID per record gives each qualification its own operation code.
            ulLevelClearDomain.setLevelClearOpcode(createUUIDString());
            ulLevelClearDomain.setLevelClearOpmark(umUserinfo.getUserinfoCode());
            // Each sign-in counts as an amount of 1.
            ulLevelClearDomain.setLevelClearNum(new BigDecimal(1));
            ulLevelClearDomain.setLevelType("0");
            ulLevelClearDomain.setLevelUserqua(que);
            sendLevelClear(ulLevelClearDomain);
        }
        return "success";
    }

    @Override
    public String sendLevelClearByInsert(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
        // 会员注册成功
        logger.error("service.ul.UlLevelClearBaseServiceImpl.sendLevelClearByInsert", optype + "--info");
        if (null == umUserinfo || null == umUserinfo.getUserinfoQuality()) {
            return "error";
        }
        String userinfoQuality = umUserinfo.getUserinfoQuality();
        String[] split = userinfoQuality.split(",");
        for (String que : split) {
            UlLevelClearDomain ulLevelClearDomain = new UlLevelClearDomain();
            ulLevelClearDomain.setLevelRuleApi("UmUserinfoInsert");
            ulLevelClearDomain.setTenantCode(umUserinfo.getTenantCode());
            ulLevelClearDomain.setLevelClearDirection("0");
            ulLevelClearDomain.setMemberCode(umUserinfo.getUserinfoCode());
            ulLevelClearDomain.setMemberName(umUserinfo.getUserinfoCompname());
            ulLevelClearDomain.setMemberMcode("all");
            ulLevelClearDomain.setMemberMname("all");
            ulLevelClearDomain.setLevelClearOpcode(createUUIDString());
            ulLevelClearDomain.setLevelClearOpmark(umUserinfo.getUserinfoCode());
            ulLevelClearDomain.setLevelListExname(umUserinfo.getUserinfoParentName());
            ulLevelClearDomain.setLevelListExcode(umUserinfo.getUserinfoParentCode());
            ulLevelClearDomain.setLevelClearNum(null);
            ulLevelClearDomain.setLevelType("0");
            ulLevelClearDomain.setLevelUserqua(que);
            sendLevelClear(ulLevelClearDomain);
        }
        return "success";
    }

    @Override
    public String sendLevelClearByBindingWX(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
        if (null == umUserinfo || null == umUserinfo.getUserinfoQuality()) {
            return "error";
        }
        String userinfoQuality = umUserinfo.getUserinfoQuality();
        String[] split = userinfoQuality.split(",");
        for (String que : split) {
            bindingWX(umUser, umUserinfo,que);
        }
        return "success";
    }

    @Override
    public String sendLevelClearByDis(ShShsettlList shShsettlList) {
        if (null == shShsettlList || null == shShsettlList.getShsettlOplistOp() || 0 != shShsettlList.getShsettlListLevel()) {
            return "error";
        }
        String apiCode = "oc.contract.getContractByCode";
        Map<String, Object> paramMap = new HashMap<>();
        // The contract is fetched by bill code and tenant. Its buyer code and name become the
        // member, since the settlement row is not used for them here.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(getQueryParamMap("contractBillcode,tenantCode", new Object[]{shShsettlList.getShsettlOplistOp(), shShsettlList.getTenantCode()})));
        String json = internalInvoke(apiCode, paramMap);
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".sendLevelClearByDis  json", paramMap.toString());
            return "error";
        }
        OcContractReDomain ocContractReDomain = JsonUtil.buildNormalBinder().getJsonToObject(json, OcContractReDomain.class);
        if (null == ocContractReDomain) {
            logger.error(SYS_CODE + ".sendLevelClearByDis  ocContractReDomain", paramMap.toString());
            return "error";
        }
        UlLevelClearDomain ulLevelClearDomain = new UlLevelClearDomain();

        ulLevelClearDomain.setLevelRuleApi("self-buying");
        ulLevelClearDomain.setTenantCode(shShsettlList.getTenantCode());
        ulLevelClearDomain.setLevelClearDirection("0");
        ulLevelClearDomain.setMemberCode(ocContractReDomain.getMemberBcode());
        ulLevelClearDomain.setMemberName(ocContractReDomain.getMemberBname());
        ulLevelClearDomain.setLevelClearOpcode(shShsettlList.getShsettlOplistOp());
        ulLevelClearDomain.setLevelType("0");
        // No memberMcode is set, so sendLevelClear resolves the buyer's parent before saving.
        ulLevelClearDomain.setLevelUserqua("dis");
        ulLevelClearDomain.setLevelClearNum(shShsettlList.getShsettlOplistOpamt());
        return sendLevelClear(ulLevelClearDomain);
    }

    @Override
    public String sendLevelClearByDisCom(ShShsettlList shShsettlList) {
        logger.error(SYS_CODE + ".sendLevelClearByDisCom", JsonUtil.buildNormalBinder().toJson(shShsettlList));
        if (null == shShsettlList) {
            return "error";
        }
        UlLevelClearDomain ulLevelClearDomain = new UlLevelClearDomain();
        ulLevelClearDomain.setLevelRuleApi("commission");
        ulLevelClearDomain.setTenantCode(shShsettlList.getTenantCode());
        ulLevelClearDomain.setLevelClearDirection("0");
        ulLevelClearDomain.setMemberCode(shShsettlList.getMemberBcode());
        ulLevelClearDomain.setMemberName(shShsettlList.getMemberBname());
        ulLevelClearDomain.setLevelClearOpcode(shShsettlList.getShsettlOplistOp());
        ulLevelClearDomain.setLevelType("0");
        ulLevelClearDomain.setLevelUserqua("dis");
        ulLevelClearDomain.setLevelClearNum(shShsettlList.getShsettlListAmt());
        return sendLevelClear(ulLevelClearDomain);
    }

    /**
     * Sends a BindingWX record only when the user has a non-blank openid and no BindingWX ullist
     * entry yet exists for this member, tenant and qualification, so binding again gives no second
     * award. Returns false only for null inputs and true otherwise, whether or not anything was
     * sent.
     */
    private Boolean bindingWX(UmUser umUser, UmUserinfo umUserinfo,String que) {
        if (null == umUser || null == umUserinfo) {
            return false;
        }
        if (StringUtils.isNotBlank(umUser.getUserOpenid())) {
            UlLevelClearDomain ulLevelClearDomain = new UlLevelClearDomain();
            ulLevelClearDomain.setLevelRuleApi("BindingWX");
            ulLevelClearDomain.setTenantCode(umUserinfo.getTenantCode());
            ulLevelClearDomain.setLevelClearDirection("0");
            ulLevelClearDomain.setLevelUserqua(que);
            ulLevelClearDomain.setMemberCode(umUserinfo.getUserinfoCode());
            ulLevelClearDomain.setMemberName(umUserinfo.getUserinfoCompname());
            ulLevelClearDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
            ulLevelClearDomain.setMemberMname(umUserinfo.getUserinfoParentName());
            ulLevelClearDomain.setLevelListExcode(umUserinfo.getUserinfoParentCode());
            ulLevelClearDomain.setLevelListExname(umUserinfo.getUserinfoParentName());
            ulLevelClearDomain.setLevelType("0");
            QueryResult<UlLevelUllist> ulLevelUllistQueryResult = ulLevelUllistService.queryUlLevelUllistPage(getQueryParamMap("memberCode,tenantCode,levelRuleApi,levelUserqua", new Object[]{ulLevelClearDomain.getMemberCode(), ulLevelClearDomain.getTenantCode(), ulLevelClearDomain.getLevelRuleApi(), ulLevelClearDomain.getLevelUserqua()}));
            if (ListUtil.isEmpty(ulLevelUllistQueryResult.getList())) {
                sendLevelClear(ulLevelClearDomain);
            }
        }
        return true;
    }
}
