/*
 * Takes JSON messages from an external ERP side (recharges, invoices, delivery dates, account
 * postings), checks them, and turns them into calls to internal platform services that are
 * addressed by name strings, returning an HtmlJsonReBean for each. A recharge flows through three
 * stages that share the asynchronous recharge table behind cpRechargeAsynchronizeMapper.
 * rechargeAccount saves the recharge under a cache lock and inserts a row in state 0.
 * rechargeAsynchronize then moves one waiting row to processing. rechargeAsynchronizeUpdate
 * compares processing rows with account detail lines until each succeeds or fails. The delivery
 * and invoice handlers find send-goods lines through getSgSendGoodsGoods and write them back,
 * while exDeliveryDate and appFaccountDt send requests out through HttpFormfacade.
 */
package com.talvibex.laser.service.yankon.sap.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.erp.dao.CpRechargeAsynchronizeMapper;
import com.talvibex.laser.service.yankon.erp.domain.ErpFaccountDtDomain;
import com.talvibex.laser.service.yankon.sap.common.constant.YankonSapConstants;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeDomain;
import com.talvibex.laser.service.invoice.domain.InvInvlistDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.organize.domain.OrgCompanyReDomain;
import com.talvibex.laser.service.crp.domain.PtePtfchannelReDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsBean;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterDtDomain;
import com.talvibex.laser.service.yankon.sap.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.ChargeAccountDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.DeliveryUpdateDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.InvInvsetListDomain;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRecharge;
import com.talvibex.laser.service.yankon.sap.model.CpRechargeAsynchronize;
import com.talvibex.laser.service.crp.model.CrpUrechargelist;
import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;
import com.talvibex.laser.service.yankon.sap.service.YankonCrpService;
import com.talvibex.laser.service.yankon.sap.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.sap.utils.api.AppFaccountDtRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.AppFaccountDtResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.ExDeliveryDateRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.ExDeliveryDateResponse;
import com.talvibex.laser.service.yankon.sap.utils.http.HttpFormfacade;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Apart from the injected mapper the class holds no per-call state, so every method builds its own
 * request maps. The fixed tenant code is written as a literal in each query that needs it.
 */
public class YankonCrpServiceImpl extends BaseServiceImpl implements YankonCrpService {

    /**
     * Prefix for every log key written by this class, so the log entries from all methods share
     * one searchable root.
     */
    private String SYS_CODE = "yankonSap.YankonCrpServiceImpl";

    /**
     * Prefix of the cache key that rechargeAccount locks on. The rest of the key is the mapped
     * company code, the profit center and the user code.
     */
    private static String ERP_RECHARGE_LOCK = "RECHARGE_LOCK";

    /**
     * Operation name that LockProcessByCache compares against. Any type other than this or
     * UNLOCK_STR is rejected with an error string.
     */
    private static String LOCK_STR = "lock";

    private static String UNLOCK_STR = "unlock";

    /**
     * Writes and reads the asynchronous recharge rows. It stays null until the setter runs, and
     * all three recharge methods use it.
     */
    private CpRechargeAsynchronizeMapper cpRechargeAsynchronizeMapper;

    /**
     * Setter injection point for the mapper. It must be called before rechargeAccount,
     * rechargeAsynchronize or rechargeAsynchronizeUpdate is used.
     */
    public void setCpRechargeAsynchronizeMapper(CpRechargeAsynchronizeMapper cpRechargeAsynchronizeMapper) {
        this.cpRechargeAsynchronizeMapper = cpRechargeAsynchronizeMapper;
    }

    /**
     * Entry for one recharge or debit message. The order of steps is: validate, resolve the user,
     * take the lock, check for a duplicate voucher, resolve the account and the channel, save the
     * recharge, re-read it, and insert the pending asynchronous row. Every step after the lock
     * runs inside try/finally, so the lock is released on every return.
     */
    @Override
    public HtmlJsonReBean rechargeAccount(String data) throws Exception {
        // Blank input is rejected before parsing, so the parser never sees an empty string.
        if (StringUtils.isBlank(data)){
            logger.error("数据为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "数据为空", null);
        }
        // The non-default binder maps the JSON fields onto the upper-case getters such as BUKRS
        // and KUNNR that the rest of the method reads.
        ChargeAccountDomain chargeAccountDomain = (ChargeAccountDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(data, ChargeAccountDomain.class);
        if (null == chargeAccountDomain) {
            logger.error(SYS_CODE + ".rechargeAccount==1", data);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "数据为空", null);

        }
        // A non-empty list from ChargeUtils.isObjectFieldEmpty is sent back as the payload of the
        // "参数为空" error, so the caller can see which fields were rejected.
        List<String> checkList = ChargeUtils.isObjectFieldEmpty(chargeAccountDomain, null);
        if (ListUtil.isNotEmpty(checkList)) {
            logger.error(SYS_CODE + ".rechargeAccount==2", data);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", checkList);

        }
        // IDENT picks the direction. The value 2 negates the amount further down, and the value 1
        // labels the record as a recharge.
        Integer dire = chargeAccountDomain.getIDENT();
        logger.error("rechargeAccount==param:" + JsonUtil.buildNormalBinder().toJson(chargeAccountDomain));
        Map<String, Object> userMap = new HashMap<>();
        Map<String, Object> userQueryMap = new HashMap<>();
        String bukrs = chargeAccountDomain.getBUKRS();
        // The company code is mapped before any use. "1000" becomes "1070", "1900" becomes "1901",
        // and any other code passes through unchanged. The mapped value goes into the user query,
        // the voucher key and the lock key, so the same message always produces the same keys.
        bukrs = "1000".equals(bukrs) ? "1070" : "1900".equals(bukrs) ? "1901" : bukrs;
        userQueryMap.put("departCode", bukrs);
        userQueryMap.put("userinfoOcode", chargeAccountDomain.getKUNNR());
        userQueryMap.put("userinfoChannelcode", chargeAccountDomain.getPRCTR());
        // The user is matched on company, customer number and profit center within the fixed
        // tenant. The filter is serialized to JSON under the key "map", which is the shape every
        // paged query in this class sends.
        userQueryMap.put("tenantCode", "568457092274532359");
        userMap.put("map", JsonUtil.buildNormalBinder().toJson(userQueryMap));
        QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap, UmUserinfoDomain.class);
        if (EmptyUtil.isEmpty(userReuslt) || ListUtil.isEmpty(userReuslt.getList())) {
            logger.error(SYS_CODE + ".rechargeAccount==3", userQueryMap.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户不存在");

        }
        // Only the first matching user is used, even if the query returns several.
        UmUserinfoDomain umUserinfoDomain = userReuslt.getList().get(0);
        String userinfoCode = Optional.ofNullable(umUserinfoDomain).map(UmUserinfoDomain::getUserinfoCode).orElse("");
        // A user without a code is rejected here. This also guarantees that userinfoCode has at
        // least one character for the substring calls further down.
        if (StringUtils.isBlank(userinfoCode)) {
            logger.error(SYS_CODE + ".rechargeAccount==4", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户不存在");
        }
        //校验是否有相同流水
        String rechargeOpcode = bukrs + chargeAccountDomain.getPRCTR() + chargeAccountDomain.getGJAHR() + chargeAccountDomain.getMONAT() + chargeAccountDomain.getBELNR() + umUserinfoDomain.getUserinfoPhone();

        //分布式锁，加锁
        String distributedLockKey = ERP_RECHARGE_LOCK + "-" + bukrs + chargeAccountDomain.getPRCTR() + userinfoCode;
        // The voucher key is the mapped company code, PRCTR, GJAHR, MONAT, BELNR and the user's
        // phone joined with no separators, so a null phone adds the text "null". The lock key is
        // RECHARGE_LOCK plus "-", the mapped company code, PRCTR and the user code. Messages for
        // the same user and profit center therefore run one at a time, while other users proceed
        // in parallel.
        String value = DateUtil.getDateString(new Date(), "yyyyMMddHHmmss");

        // A null result means the lock was taken, with 7200 passed as its expiry. Any text means
        // it was not taken.
        String lockResultStr = LockProcessByCache(LOCK_STR, distributedLockKey, value, 7200);
        // This return happens before the try block, so the finally unlock does not run and the key
        // held by the other caller stays in place.
        if (StringUtils.isNotBlank(lockResultStr)) {
            logger.error(SYS_CODE + ".rechargeAccount.processing", rechargeOpcode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, lockResultStr);

        }
        // The finally block releases the lock on every return and on any exception thrown inside
        // the block.
        try {
            Map<String, Object> sendMap = new HashMap<>();
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("rechargeOpcode", rechargeOpcode);
            paramMap.put("tenantCode", "568457092274532359");
            sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
            // Any saved recharge with the same voucher key rejects the message, which makes a
            // repeated delivery of the same voucher harmless.
            QueryResult<CpRecharge> cpRechargeQueryResult = getQueryResutl("cp.recharge.queryRechargePage", sendMap, CpRecharge.class);
            if (!EmptyUtil.isEmpty(cpRechargeQueryResult) && ListUtil.isNotEmpty(cpRechargeQueryResult.getList())) {
                logger.error(SYS_CODE + ".rechargeAccount==5", paramMap.toString());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "凭证编号重复");
            }

            //配置开启时，再按凭证编号在crp充值流水中核重
            String field = "568457092274532359".concat("-").concat("3").concat("-").concat("vd_transaction_type_thre");
            // The switch is read from the cache map "DdFalgSetting-key" under the field tenant,
            // "-3-" and the flag name. Any non-blank value turns on a second duplicate check
            // against the CRP recharge list, and a blank value skips it.
            String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
            if (StringUtils.isNotBlank(cds)) {
                sendMap = new HashMap<>();
                paramMap = new HashMap<>();
                paramMap.put("rechargeOpcode", rechargeOpcode);
                paramMap.put("tenantCode", "568457092274532359");
                sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
                QueryResult<CrpUrechargelist> crpUrechargelistQuery = getQueryResutl("crp.send.queryCrpUrechargelistPage", sendMap, CrpUrechargelist.class);
                if (!EmptyUtil.isEmpty(crpUrechargelistQuery) && ListUtil.isNotEmpty(crpUrechargelistQuery.getList())) {
                    logger.error(SYS_CODE + ".crpUrechargelistQuery==5", paramMap.toString());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "凭证编号重复1");
                }
            }
            // The account type is the first character of the user code followed by "01". For
            // example, user code "C123" gives faccountType "C01".
            String type = userinfoCode.substring(0, 1);
            String fundType = "01";
            String basic = type + fundType;
            paramMap = new HashMap<>();
            paramMap.put("merchantCode", userinfoCode);
            paramMap.put("faccountType", basic);
            paramMap.put("tenantCode", "568457092274532359");
            // The service answers with a JSON list of outer accounts, and only the first account
            // in that list is used below.
            String s = (String) getInternalRouter().inInvoke("vd.faccount.queryOuterFaccount", paramMap);
            if (StringUtils.isBlank(s)) {
                logger.error(SYS_CODE + ".rechargeAccount==6", paramMap.toString());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息不存在");
            }
            List<VdFaccountInfo> vdFaccountInfos = JsonUtil.buildNormalBinder().getJsonToList(s, VdFaccountInfo.class);
            if (ListUtil.isEmpty(vdFaccountInfos)) {
                logger.error(SYS_CODE + ".rechargeAccount==7", paramMap.toString());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息不存在");
            }
            //计算充值金额，IDENT为2时是扣款，金额取负
            BigDecimal bigDecimal = chargeAccountDomain.getDMBTR();
            // Only IDENT 2 flips the sign. For example, DMBTR 100.00 with IDENT 2 is stored as
            // -100.00, and with any other IDENT it stays 100.00. The bank code name further down
            // is "充值" only for 1.
            if (dire == 2) {
                bigDecimal = bigDecimal.negate();
            }
            CpRechargeDomain cpRechargeDomain = new CpRechargeDomain();
            cpRechargeDomain.setRechargeOpcode(rechargeOpcode);
            cpRechargeDomain.setTenantCode("568457092274532359");
            cpRechargeDomain.setUserinfoCode(userinfoCode);
            // The outer account number fills both faccountId and userbankNo.
            // rechargeAsynchronizeUpdate later uses userbankNo to find the matching account detail
            // line.
            cpRechargeDomain.setFaccountId(vdFaccountInfos.get(0).getFaccountOuterNo());
            cpRechargeDomain.setUserbankNo(vdFaccountInfos.get(0).getFaccountOuterNo());
            cpRechargeDomain.setUserinfoName(umUserinfoDomain.getUserinfoCompname());
            cpRechargeDomain.setBankcodeName(dire == 1 ? "充值" : "扣款");
            cpRechargeDomain.setRechargeType("02");
            cpRechargeDomain.setUserCode(userinfoCode);
            cpRechargeDomain.setUserName(umUserinfoDomain.getUserinfoCompname());
            cpRechargeDomain.setRechargeMoney(bigDecimal);
            cpRechargeDomain.setFchannelCode("ctest");
            // The recharge is saved with dataState 2. rechargeAsynchronize later updates it with
            // dataState and oldDataState both 2.
            cpRechargeDomain.setDataState(2);
            // The category is the same first character of the user code that formed the account
            // type.
            cpRechargeDomain.setRechargeCategory(cpRechargeDomain.getUserinfoCode().substring(0, 1));
            cpRechargeDomain.setRechargeMode("1");
            cpRechargeDomain.setFchannelPmodeCode("web");

            // This is the object that is actually saved. It is built from the channel first and
            // the recharge second.
            CpRechargeDomain cpRechargeDomainNew = new CpRechargeDomain();

            //支付方式相关信息获取
            Map<String, PtePtfchannelReDomain> channelMap = queryChannel("web", "568457092274532359", "IN");
            // queryChannel returns channels keyed by fchannelCode, or null when the service
            // returns nothing. The fixed code "ctest" set above is looked up in that map.
            if (null == channelMap || channelMap.isEmpty()) {
                logger.error(SYS_CODE + ".rechargeAccount==8");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息异常");
            }
            PtePtfchannelReDomain ptePtfchannelReDomain = channelMap.get(cpRechargeDomain.getFchannelCode());
            if (null == ptePtfchannelReDomain) {
                logger.error(SYS_CODE + ".rechargeAccount==8", cpRechargeDomain.getFchannelCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息异常");
            }
            try {
                // The copy order matters. The recharge fields are copied after the channel fields,
                // so where both carry a property the recharge value is the one saved.
                BeanUtils.copyAllPropertys(cpRechargeDomainNew, ptePtfchannelReDomain);
                BeanUtils.copyAllPropertys(cpRechargeDomainNew, cpRechargeDomain);
                // This sets the classify code on the source object and on the saved object, so
                // both the saved recharge and the asynchronous record copied from
                // cpRechargeDomain later receive it.
                cpRechargeDomain.setFchannelClassifyCode(ptePtfchannelReDomain.getFchannelType());
                cpRechargeDomainNew.setFchannelClassifyCode(ptePtfchannelReDomain.getFchannelType());
            } catch (Exception e) {
                // A copy failure is logged with the channel and reported as "账户信息异常", and nothing
                // has been saved at this point.
                logger.error(SYS_CODE + ".rechargeAccount==9", ptePtfchannelReDomain.toString(), e);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息异常");
            }
            // gmtCreate and dataState are set again after the copies, so the saved record always
            // carries the values chosen on cpRechargeDomain.
            cpRechargeDomainNew.setGmtCreate(cpRechargeDomain.getGmtCreate());
            cpRechargeDomainNew.setDataState(cpRechargeDomain.getDataState());
            // The default bank name is used only when neither the channel nor the recharge
            // supplied one.
            if (StringUtils.isBlank(cpRechargeDomainNew.getUserbankName())) {
                cpRechargeDomainNew.setUserbankName("基本户");
            }

            sendMap = new HashMap<>();
            sendMap.put("cpRechargeDomain", JsonUtil.buildNormalBinder().toJson(cpRechargeDomainNew));
            if (StringUtils.isNotBlank(cds)) {
            }

            // The save call returns the new recharge code, and a blank value is treated as
            // failure.
            String result = internalInvoke("cp.recharge.saveRecharge", sendMap);
            logger.info(SYS_CODE + ".rechargeAccount==result" , result);
            if (StringUtils.isBlank(result)) {
                logger.error(SYS_CODE + ".rechargeAccount==10", ptePtfchannelReDomain.toString());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "充值失败");
            }
            sendMap = new HashMap<>();
            paramMap = new HashMap<>();
            paramMap.put("rechargeCode", result);
            paramMap.put("tenantCode", "568457092274532359");
            sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
            // The saved recharge is read back by its code, so the asynchronous row is only written
            // for a recharge that can be found.
            QueryResult<CpRecharge> getResult = getQueryResutl("cp.recharge.queryRechargePage", sendMap, CpRecharge.class);
            if (EmptyUtil.isEmpty(getResult) || ListUtil.isEmpty(getResult.getList())) {
                logger.error(SYS_CODE + ".rechargeAccount==10", ptePtfchannelReDomain.toString());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "充值失败");
            }
            //充值异步定时任务
            CpRecharge cpRecharge = getResult.getList().get(0);
            // The row is copied from cpRechargeDomain, not from the saved object. It carries
            // rechargeMoney with its sign and userbankNo, which rechargeAsynchronizeUpdate
            // compares later.
            CpRechargeAsynchronize cpRechargeAsynchronize = new CpRechargeAsynchronize();
            BeanUtils.copyAllPropertys(cpRechargeAsynchronize, cpRechargeDomain);
            cpRechargeAsynchronize.setRechargeCode(cpRecharge.getRechargeCode());
            // State 0 and a check count of 0 mark a fresh row. rechargeAsynchronize sets a row
            // back to these values when the recharge can't be found.
            cpRechargeAsynchronize.setDataState(0); //待处理
            Date date = new Date();
            cpRechargeAsynchronize.setGmtCreate(date);
            cpRechargeAsynchronize.setGmtModified(date);
            cpRechargeAsynchronize.setMemo("充值流水待处理！");
            cpRechargeAsynchronize.setCheckNum(0); //已被核对次数
            // The insert happens while the lock is still held, so two copies of the same message
            // cannot both pass the duplicate check and both insert.
            cpRechargeAsynchronizeMapper.insertOne(cpRechargeAsynchronize);
            return ChargeUtils.makeSuccessHtmlJson("success");
        } finally {
            LockProcessByCache(UNLOCK_STR, distributedLockKey, value, 7200);
        }
    }

    /**
     * Handles one waiting row per call. A null result from queryWaitToDoData means there is
     * nothing to do and is reported as success.
     */
    @Override
    public HtmlJsonReBean rechargeAsynchronize() throws Exception {
        CpRechargeAsynchronize cpRechargeAsynchronizes = cpRechargeAsynchronizeMapper.queryWaitToDoData();
        if (cpRechargeAsynchronizes == null) {
            return ChargeUtils.makeSuccessHtmlJson("success");
        }
        logger.info(SYS_CODE + ".rechargeAsynchronize==cpRechargeAsynchronizes", JsonUtil.buildNormalBinder().toJson(cpRechargeAsynchronizes));
        // The new state is set only in memory here. It is saved only when the recharge is found.
        // Otherwise the row is sent back to state 0 with its count raised.
        cpRechargeAsynchronizes.setDataState(YankonSapConstants.RECHARGE_ON_GOING); //充值处理中
        cpRechargeAsynchronizes.setMemo("充值处理中！");
        cpRechargeAsynchronizes.setGmtModified(new Date());

        Map<String, Object> sendMap = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("rechargeCode", cpRechargeAsynchronizes.getRechargeCode());
        paramMap.put("tenantCode", cpRechargeAsynchronizes.getTenantCode());
        sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<CpRecharge> getResult = getQueryResutl("cp.recharge.queryRechargePage", sendMap, CpRecharge.class);
        // Example: a row with checkNum 0 whose recharge code matches nothing is saved as state 0
        // with checkNum 1, so a later run can pick it up again.
        if (ObjectUtils.isEmpty(getResult) || CollectionUtils.isEmpty(getResult.getList())) {
            // 未查到充值记录，重置为待处理并累加核对次数
            cpRechargeAsynchronizes.setMemo("未查询到待处理的充值流水！");
            cpRechargeAsynchronizes.setCheckNum(cpRechargeAsynchronizes.getCheckNum() + 1);
            cpRechargeAsynchronizes.setDataState(0);
            cpRechargeAsynchronizeMapper.updateOne(cpRechargeAsynchronizes);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到待处理的充值流水");
        }
        else {  //将当前充值流水异步定时任务表数据的状态变成充值处理中
            // The row is saved as RECHARGE_ON_GOING, which is also the state
            // rechargeAsynchronizeUpdate writes back for rows it must check again.
            cpRechargeAsynchronizeMapper.updateOne(cpRechargeAsynchronizes);

            // 更新充值单状态
             sendMap = new HashMap<>();
             // paramMap still holds rechargeCode and tenantCode from the lookup, with wap_type
             // added. The state update sends rechargeId together with dataState 2 and oldDataState
             // 2.
             paramMap.put("wap_type", "web");
             sendMap.put("rechargeId", getResult.getList().get(0).getRechargeId());
             sendMap.put("dataState", 2);
             sendMap.put("oldDataState", 2);
             sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
             logger.info(SYS_CODE+".rechargeAsynchronize==sendMap", JsonUtil.buildNormalBinder().toJson(sendMap));
             // The result of the state update is not read, so success is returned whatever the
             // service answers.
             internalInvoke("cp.recharge.updateRechargeState", sendMap);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * Checks every row returned by queryLockingData, one at a time, and saves each row separately.
     * An exception on one row stops the rows after it.
     */
    @Override
    public HtmlJsonReBean rechargeAsynchronizeUpdate() throws Exception {
        List<CpRechargeAsynchronize> cpRechargeAsynchronizes = cpRechargeAsynchronizeMapper.queryLockingData();
        if (CollectionUtils.isNotEmpty(cpRechargeAsynchronizes)) {
            for (CpRechargeAsynchronize cpRechargeAsynchronize : cpRechargeAsynchronizes) {
                // 查询账户流水
                HashMap<String, Object> param = new HashMap<>();
                // The account detail line is looked up by businessOrderno, which holds the
                // recharge code, and by the outer account number stored as userbankNo.
                HashMap<String, Object> mapParam = new HashMap<>();
                param.put("businessOrderno", cpRechargeAsynchronize.getRechargeCode());
                param.put("faccountOuterNo", cpRechargeAsynchronize.getUserbankNo());
                param.put("tenantCode", cpRechargeAsynchronize.getTenantCode());
                mapParam.put("map", JsonUtil.buildNormalBinder().toJson(param));
                QueryResult<VdFaccountOuterDtDomain> result = getQueryResutl("vd.faccountOuter.queryFaccountOuterDtPage", mapParam, VdFaccountOuterDtDomain.class) ;
                String errorMsg = "";
                // allNotNull with a single argument is true when result is not null, so the list
                // is only read from a real result.
                if (org.apache.commons.lang3.ObjectUtils.allNotNull(result) && CollectionUtils.isNotEmpty(result.getList())) {
                    VdFaccountOuterDtDomain vdFaccountOuterDtReDomain = result.getList().get(0);
                    BigDecimal orderAmount = vdFaccountOuterDtReDomain.getOrderAmount();
                    // 金额不一致
                    if (orderAmount.compareTo(cpRechargeAsynchronize.getRechargeMoney()) != 0) {
                        // compareTo ignores scale, so 100.0 matches 100.00. A debit saved as
                        // -100.00 must find -100.00 on the line to match.
                        errorMsg = errorMsg + "origin money：" + cpRechargeAsynchronize.getRechargeMoney() + ", actually money: " + orderAmount + ", 金额不一致，请检查！\n" ;
                    }
                } else {
                    errorMsg = errorMsg + "未查询到对应充值流水，请检查！";
                }

                // 更新核对结果，超过10次仍失败则置为充值失败
                if (StringUtils.isNotBlank(errorMsg)) {
                    // A failed check is retried until the count passes 10. For example, a row at
                    // checkNum 10 that fails moves to 11 and stays in processing, and on its next
                    // failure it moves to 12 and RECHARGE_FAILED. Counts added by
                    // rechargeAsynchronize are part of the same total.
                    cpRechargeAsynchronize.setMemo(errorMsg);
                    if (cpRechargeAsynchronize.getCheckNum() > 10) {
                        cpRechargeAsynchronize.setCheckNum(cpRechargeAsynchronize.getCheckNum() + 1);
                        cpRechargeAsynchronize.setDataState(YankonSapConstants.RECHARGE_FAILED);
                    } else {
                        cpRechargeAsynchronize.setCheckNum(cpRechargeAsynchronize.getCheckNum() + 1);
                        cpRechargeAsynchronize.setDataState(YankonSapConstants.RECHARGE_ON_GOING);
                    }

                } else {
                    // On success the count is left as it is, and only the memo and the state
                    // change.
                    cpRechargeAsynchronize.setMemo("充值完成！");
                    cpRechargeAsynchronize.setDataState(YankonSapConstants.RECHARGE_SUCCESS);
                }
                cpRechargeAsynchronize.setGmtModified(new Date());
                cpRechargeAsynchronizeMapper.updateOne(cpRechargeAsynchronize);
            }
        }

        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * Takes or releases a cache key. It returns null on success and an error text otherwise, and
     * rechargeAccount relies on this null-or-text contract.
     */
    public String LockProcessByCache(String type, String key, String value, int times) {
        // Any blank type, key or value is reported as a parameter error before the cache is
        // touched.
        if (org.apache.commons.lang3.StringUtils.isAnyBlank(type, key, value)) {
            return "LockProcessByCache.param";
        }
        // A zero expiry is replaced by 60, and any other value is passed through.
        times = 0 == times ? 60 : times;
        logger.info(SYS_CODE + ".LockProcessByCache.param", type + "=" + key + "=" + value + "=" + times);

        if (LOCK_STR.equals(type)) {
            // The stored value is a fresh timestamp, not the value argument. A false result is
            // treated as the key being held by another caller.
            boolean processingLock = DisUtil.setnx(key, DateUtil.getDateString(new Date(), "yyyyMMddHHmmss"), times);
            if (!processingLock) {
                logger.error(SYS_CODE + ".LockProcessByCache.error", key);
                return "数据处理中，请稍后重试";
            }
        } else if (UNLOCK_STR.equals(type)) {
            // Unlocking deletes the key outright. The value argument is used only for the blank
            // check and the log.
            DisUtil.del(key);
        } else {
            return "LockProcessByCache.type";
        }
        return null;
    }

    // Crp入账
    private String makeCrp(CpRechargeDomain cpRechargeDomain, BigDecimal decimal) {
        // Either argument being empty returns null before any call. Otherwise the method returns
        // whatever text the CRP service answers.
        if (EmptyUtil.isEmpty(cpRechargeDomain) || EmptyUtil.isEmpty(decimal)) {
            logger.error(SYS_CODE + ".makeCrp");
            return null;
        }
        Map<String, Object> crpMap = new HashMap<String, Object>();
        crpMap.put("userinfoCode", cpRechargeDomain.getUserinfoCode());
        crpMap.put("rechargeOpcodeStr", cpRechargeDomain.getRechargeOpcode());
        //退款类型
        crpMap.put("refundType", "sapDms");
        // The amount is sent as VdCrpMoney together with the filters below. Those filters limit
        // the records to paid ones (state 3) with rechargeName10 "3" for this user.
        crpMap.put("VdCrpMoney", decimal);
        //退款去处
        crpMap.put("refundCode", cpRechargeDomain.getFchannelCode());
        crpMap.put("tenantCode", cpRechargeDomain.getTenantCode());
        //充值流水类型
        crpMap.put("rechargeType", "0");
        //RECHARGE_NAME10 流水类型 3 退款
        crpMap.put("rechargeName10", "3");
        //充值状态为 3 已支付
        crpMap.put("rechargeState", 3);
        //时间排序查询
        crpMap.put("rechargeSort", "3");
        // The ordering puts records with the earliest RECHARGE_END first and uses RECHARGE_ID to
        // break ties.
        crpMap.put("order", true);
        crpMap.put("orderStr", "RECHARGE_END  asc, RECHARGE_ID asc");
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(crpMap));
        String reMoney = internalInvoke("crp.crpRecharge.updateBmoneyCrpTobeReturn", sendMap);
        return reMoney;
    }

    /**
     * Returns the inbound or outbound channels for one payment mode, keyed by fchannelCode. The
     * result is null when the service returns blank text or an empty list.
     */
    public Map<String, PtePtfchannelReDomain> queryChannel(String fchannelPmodeCode, String tenantCode, String fchannelDr) {
        Map<String, Object> map = new HashMap<>();
        map.put("fchannelPmodeCode", fchannelPmodeCode);
        map.put("tenantCode", tenantCode);
        map.put("fchannelDr", fchannelDr);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String s = (String) getInternalRouter().inInvoke("pte.ptfchannel.queryPtfchannelReList", paramsMap);
        if (StringUtils.isBlank(s)) {
            logger.error(SYS_CODE + ".queryChannel==1", map.toString());
            return null;
        }
        List<PtePtfchannelReDomain> ptePtfchannelReDomains = JsonUtil.buildNormalBinder().getJsonToList(s, PtePtfchannelReDomain.class);
        if (ListUtil.isEmpty(ptePtfchannelReDomains)) {
            logger.error(SYS_CODE + ".queryChannel==2", s);
            return null;
        }

        if (null == ptePtfchannelReDomains || ptePtfchannelReDomains.isEmpty()) {
            return null;
        }
        Map<String, PtePtfchannelReDomain> channelmap = new HashMap<>();
        for (PtePtfchannelReDomain ptePtfchannelReDomain : ptePtfchannelReDomains) {
            // If two channels share a code, the later one in the list replaces the earlier one in
            // the map.
            channelmap.put(ptePtfchannelReDomain.getFchannelCode(), ptePtfchannelReDomain);

        }
        return channelmap;
    }


    /**
     * Records one invoice against a delivery line. The invoice list entry is saved first, and the
     * line is marked as invoiced only after that save returns a result.
     */
    @Override
    public HtmlJsonReBean invInvsetList(String data) throws Exception {
        if (StringUtils.isBlank(data)) {
            logger.error("invInvsetList==0 数据为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "数据为空", null);
        }
        InvInvsetListDomain invInvsetListDomain = (InvInvsetListDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(data, InvInvsetListDomain.class);
        if (null == invInvsetListDomain) {
            logger.error(SYS_CODE + ".invInvsetList==1", data);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "数据为空", null);
        }
        List<String> checkList = ChargeUtils.isObjectFieldEmpty(invInvsetListDomain, null);
        if (ListUtil.isNotEmpty(checkList)) {
            logger.error(SYS_CODE + ".invInvsetList==2", data);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", checkList);
        }
        logger.error("invInvsetList==param:" + JsonUtil.buildNormalBinder().toJson(invInvsetListDomain));
        // The delivery number is matched as contractNbbillcode and the item VGPOS as
        // goodsMaterial, with no order filters.
        SgSendgoodsGoods sendgoodsGoods = getSgSendGoodsGoods(invInvsetListDomain.getVGBEL(), invInvsetListDomain.getVGPOS(), null, null);
        if (null == sendgoodsGoods) {
            logger.error(SYS_CODE + ".invInvsetList==3", data);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "未查询到发货单", invInvsetListDomain);
        }
        // The invoice entry carries the batch, the invoice number, the delivery number and the
        // item. The member code and name are taken from the matched send-goods line.
        InvInvlistDomain invlistDomain = new InvInvlistDomain();
        invlistDomain.setInvlistBatchcode(invInvsetListDomain.getZJSFP()); // 批次号
        invlistDomain.setInvlistOcode(invInvsetListDomain.getVBELN());  // 发票单号
        invlistDomain.setInvlistOcode1(invInvsetListDomain.getVGBEL()); // 发货单号
        invlistDomain.setInvlistOcode2(invInvsetListDomain.getVGPOS());
        invlistDomain.setMemberCode(sendgoodsGoods.getMemberBcode());
        invlistDomain.setMemberName(sendgoodsGoods.getMemberBname());
        invlistDomain.setTenantCode("568457092274532359");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("invInvlistDomain", JsonUtil.buildNormalBinder().toJson(invlistDomain));
        // A blank answer means the entry was not saved. In that case the send-goods line is left
        // unchanged.
        String json = (String) getInternalRouter().inInvoke("inv.channelsendBase.saveInvlist", paramsMap);
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".json is null ", JsonUtil.buildNormalBinder().toJson(paramsMap));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "新增开票流水失败", invInvsetListDomain);
        }

        // 修改发货单商品相关信息信息
        sendgoodsGoods.setContractInvcode(invInvsetListDomain.getZJSFP()); //发票批次号
        // The same invoice batch and number written on the entry are also copied onto the line,
        // and state 1 marks it invoiced. The result of the update is not read.
        sendgoodsGoods.setContractInvoice(invInvsetListDomain.getVBELN());
        sendgoodsGoods.setContractInvstate(1); //  开票成功
        updateSgSendGoodsGoods(sendgoodsGoods);
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    @Override
    public HtmlJsonReBean deliveryUpdate(String data) throws Exception {
        logger.info(SYS_CODE + ".deliveryUpdate.param", data);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".deliveryUpdate.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }
        List<DeliveryUpdateDomain> deliveryUpdateDomainList = JsonUtil.buildNormalBinder().getJsonToList(data, DeliveryUpdateDomain.class);
        if (ListUtil.isEmpty(deliveryUpdateDomainList)) {
            logger.error(SYS_CODE + ".deliveryUpdate.toList.null", "toList is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据为空", null);
        }

        /**
         * sap有返回具体发货单（交货单），我们只需要更新计划发货日期，发货单（交货单）-->订单-->订单商品，查到销售商品，更新计划发货日期
         */
        int i = 0;
        // Each item is matched by delivery number VBELN, order number ZDMSSO and order line
        // ZDMSSOH. The first item without a match returns an error, and the lines already updated
        // before it stay updated.
        SgSendgoodsGoods sgSendGoodsGoods = null;
        for (DeliveryUpdateDomain deliveryDomain : deliveryUpdateDomainList) {
            sgSendGoodsGoods = getSgSendGoodsGoods(deliveryDomain.getVBELN(), null, deliveryDomain.getZDMSSO(), deliveryDomain.getZDMSSOH());
            if (sgSendGoodsGoods != null) {
                i++;
                // EDATU is stored as text in goodsSpec4. updateSgSendGoodsState later treats a
                // non-blank goodsSpec4 as posted.
                sgSendGoodsGoods.setGoodsSpec4(deliveryDomain.getEDATU());  //交货日期
                sgSendGoodsGoods.setDataOpbillstate(2);
                updateSgSendGoodsGoods(sgSendGoodsGoods);
            } else {
                logger.error(SYS_CODE + ".deliveryUpdate.updateSgSendGoodsGoods", "数据错误无sap订单号，sap发货单：" + deliveryDomain.getVBELN() + ",订单号：" + deliveryDomain.getZDMSSO() + ",行号：" + deliveryDomain.getZDMSSOH());
                return ChargeUtils.makeErrorHtmlJson("error", "dms无此发货单数据（dms未收到sap发货单创建成功返回的sap订单号，请提供问题截图人工处理）", null);
            }
        }

        //更新发货单交货日期
        if (sgSendGoodsGoods != null) {
            // Only the last matched line's document code and date reach the header, so all items
            // are expected to belong to one delivery document.
            updateSgSendgoodsSpec4(sgSendGoodsGoods.getSendgoodsCode(), sgSendGoodsGoods.getGoodsSpec4());
        }

        //判断是否都过完账
        if (deliveryUpdateDomainList.size() == i) {
            // i reaches the list size whenever the loop completes, because any miss has already
            // returned. The state check then looks at every line of the document, not just the
            // lines in this message.
            String code = updateSgSendGoodsState(sgSendGoodsGoods);
            if ("error".equals(code)) {
                // Open lines still produce a success bean, but its payload is the text "error".
                return ChargeUtils.makeSuccessHtmlJson("error");
            }
            return ChargeUtils.makeSuccessHtmlJson("success");
        }
        return ChargeUtils.makeSuccessHtmlJson("error");
    }

    /**
     * 判断是否都过完账
     *
     * @param sgSendGoodsGoods
     * @return
     */
    private String updateSgSendGoodsState(SgSendgoodsGoods sgSendGoodsGoods) {
        // A line counts as open when goodsSpec4 is blank and goodsCamount is greater than
        // contractGoodsRefnum. Example: camount 5 with a null refnum, which becomes 0, and a blank
        // goodsSpec4 is open. The same line with goodsSpec4 set is not open.
        Map paramsMap = new HashMap();
        paramsMap.put("sendgoodsCode", sgSendGoodsGoods.getSendgoodsCode());
        paramsMap.put("tenantCode", sgSendGoodsGoods.getTenantCode());
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        }};
        QueryResult<SgSendgoodsGoods> queryResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoods.class);
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            long count1 = queryResutl.getList().stream().filter(p -> {
                if (EmptyUtil.isEmpty(p.getContractGoodsRefnum())) {
                    // The filter also writes zero into refnum on the fetched objects, so the
                    // comparison never meets a null.
                    p.setContractGoodsRefnum(BigDecimal.ZERO);
                }
                if (StringUtils.isBlank(p.getGoodsSpec4()) && p.getGoodsCamount().compareTo(p.getContractGoodsRefnum()) > 0) {
                    //有货品没有过账
                    return true;
                }
                return false;
            }).count();
            if (count1 != 0) {
                logger.error(SYS_CODE + ".updateSgSendGoodsState.count1", "count1:" + count1);
                return "error";
            }
            logger.info("==========都过完账，更新发货单状态为已发货==========");
            // 发货过账成功后，更改发货单状态为已发货
            paramsMap.put("dataState", 9);
            // With no open lines, the document moves on through sendSendgoodsNext with dataState 9
            // in the same map used for the query.
            getInternalRouter().inInvoke("sg.sendgoodsEngine.sendSendgoodsNext", paramsMap);
            return "success";
        }
        logger.error(SYS_CODE + ".updateSgSendGoodsState.queryResutl is null", "params:" + JsonUtil.buildNormalBinder().toJson(paramsMap));
        return "error";
    }

    /**
     * Runs only when both the code and the date are present. The raw text goes into packageFare
     * and the parsed value into sendgoodsGddate.
     */
    private void updateSgSendgoodsSpec4(String sendgoodsCode, String goodsSpec4) {
        if (StringUtils.isNotBlank(sendgoodsCode) && StringUtils.isNotBlank(goodsSpec4)) {
            SgSendgoodsReDomain sgSendgoodsReDomain = querySgSendGoods(sendgoodsCode);
            sgSendgoodsReDomain.setPackageFare(goodsSpec4);
            // The date text is read with the pattern yyyyMMdd, so EDATU is expected in that form,
            // for example "20240101".
            sgSendgoodsReDomain.setSendgoodsGddate(DateUtil.isDate(goodsSpec4, "yyyyMMdd")); //发货单交货日期
            updateSgSendgoods(sgSendgoodsReDomain);
        }
    }

    /**
     * Sends the whole document as JSON and does not read the answer.
     */
    private void updateSgSendgoods(SgSendgoodsReDomain sgSendgoodsDomain) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        logger.debug(SYS_CODE + ".updateSgSendgoods.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", paramsMap);
    }

    /**
     * Returns the first document with this code in the fixed tenant, or null when none is found.
     */
    public SgSendgoodsReDomain querySgSendGoods(String sendgoodsCode) {
        Map paramsMap = new HashMap();
        paramsMap.put("sendgoodsCode", sendgoodsCode);
        paramsMap.put("tenantCode", "568457092274532359");
        logger.info(SYS_CODE + ".querySgSendGoods.param", JsonUtil.buildNormalBinder().toJson(paramsMap));
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        }};
        QueryResult<SgSendgoodsReDomain> queryResutl = getQueryResutl("sg.sendgoods.querySendgoodsPage", sendMap, SgSendgoodsReDomain.class);
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            return queryResutl.getList().get(0);
        }
        logger.error(SYS_CODE + ".getSgSendGoods.queryResutl", "queryResutl is null" + JsonUtil.buildNormalBinder().toJson(paramsMap));
        return null;
    }

    /**
     * Sends the whole line back as JSON. Every field on the object is part of the update, not just
     * the fields changed by the caller.
     */
    public void updateSgSendGoodsGoods(SgSendgoodsGoods sgSendgoodsGoodsDomain) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sgSendgoodsGoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsDomain));
        logger.info(SYS_CODE + ".updateSgSendGoodsGoods.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoodsGoods", paramsMap);
    }

    /**
     * The delivery number is required. The other three filters are added only when they are
     * non-blank, so callers can pass null for any of them. Only the first matching line is
     * returned.
     */
    public SgSendgoodsGoods getSgSendGoodsGoods(String sendgoodsOcode, String goodsMaterial, String contractBillcode, String goodsSpec1) {
        logger.info(SYS_CODE + ".getSgSendGoodsGoods.param", sendgoodsOcode + "=" + goodsMaterial + "=" + contractBillcode + "=" + goodsSpec1);
        if (StringUtils.isBlank(sendgoodsOcode)) {
            logger.error(SYS_CODE + ".getSgSendGoodsGoods.param.sendgoodsOcode", "param is null");
            return null;
        }
        // The double-brace map is an anonymous HashMap subclass that reads the method parameters,
        // which is allowed because they are never reassigned.
        Map<String, Object> paramsMap = new HashMap<String, Object>() {{
            put("contractNbbillcode", sendgoodsOcode);
            if (StringUtils.isNotBlank(goodsMaterial)) {
                put("goodsMaterial", goodsMaterial);
            }
            if (StringUtils.isNotBlank(contractBillcode)) {
                put("contractBillcode", contractBillcode); //对应SAP交货创建成功返回的销售订单号
            }
            if (StringUtils.isNotBlank(goodsSpec1)) {
                put("goodsSpec1", goodsSpec1); //对应SAP交货创建成功返回的销售订单行号
            }
            put("tenantCode", "568457092274532359");
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        }};

        logger.info(SYS_CODE + ".getSgSendGoodsGoods.params", JsonUtil.buildNormalBinder().toJson(sendMap));
        QueryResult<SgSendgoodsGoods> queryResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoods.class);
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            logger.info(SYS_CODE + ".getSgSendGoodsGoods.queryResutl", JsonUtil.buildNormalBinder().toJson(queryResutl));
            return queryResutl.getList().get(0);
        }
        logger.error(SYS_CODE + ".getSgSendGoodsGoods.queryResutl", "queryResutl is null");
        return null;
    }

    @Override
    public HtmlJsonReBean exDeliveryDate(String data) throws Exception {
        long startTime = System.currentTimeMillis();
        //查询合同
        Map<String, Object> map = new HashMap<>();
        // childFlag "true" asks for the contracts together with their goods lists, which the loop
        // below walks through.
        map.put("dataState", 2);
        map.put("tenantCode", "568457092274532359");
        map.put("contractType", "89");
        map.put("childFlag", "true");
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);

        if (EmptyUtil.isEmpty(queryResutl) || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".exDeliveryDate.queryResutl", sendMap.toString());
            // When no contracts are found the method returns null, not an error bean.
            return null;
        }
        //组拼sap所需参数
        List<ExDeliveryDateRequest.ExDeliveryDate> exDeliveryDateList = new ArrayList<>();
        // Each goods line with both a plant (goodsProperty2) and a material number produces one
        // request row. Equal pairs from different contracts are all sent.
        for (OcContractReDomain ocContractReDomain : queryResutl.getList()) {
            //合同货品为空
            if (ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
                logger.error(SYS_CODE + ".exDeliveryDate.ocContractReDomain", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
                continue;
            }
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                //工厂代码或商品编码为空则跳过
                if (StringUtils.isBlank(ocContractGoodsDomain.getGoodsProperty2())
                        || StringUtils.isBlank(ocContractGoodsDomain.getGoodsNo())) {
                    logger.error(SYS_CODE + ".exDeliveryDate.ocContractGoodsDomain", JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
                    continue;
                }
                ExDeliveryDateRequest.ExDeliveryDate exDeliveryDate = new ExDeliveryDateRequest.ExDeliveryDate();
                exDeliveryDate.setWERKS(ocContractGoodsDomain.getGoodsProperty2());   //工厂代码
                exDeliveryDate.setMATNR(ocContractGoodsDomain.getGoodsNo());         //商品编码
                exDeliveryDateList.add(exDeliveryDate);
            }
        }
        //调用三方接口
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF204");
        // The request is sent under the interface code "IF204". A null response, a response that
        // is not successful, or a response with no return data produces an error bean with the
        // message.
        ExDeliveryDateRequest exDeliveryDateRequest = new ExDeliveryDateRequest();
        exDeliveryDateRequest.setExDeliveryDateList(exDeliveryDateList);
        logger.info(SYS_CODE + ".exDeliveryDate.sendParam", null);

        ExDeliveryDateResponse execute = httpFormfacade.execute(exDeliveryDateRequest);
        if (null == execute || !execute.isSuccess() || StringUtils.isBlank(execute.getReturnData())) {
            logger.error(SYS_CODE + ".exDeliveryDate.execute", "三方接口返回失败");
            return ChargeUtils.makeErrorHtmlJson("error", "三方接口返回失败", null == execute ? null : execute.getMsg());
        }
        logger.info(SYS_CODE + ".exDeliveryDate.getResponse", JsonUtil.buildNormalBinder().toJson(execute));
        // The answer must be a JSON object with an "OUT" entry. Its "item" value is serialized
        // back to JSON and read as a list of response rows.
        Map<String, Object> exDeliveryMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);
        if (MapUtil.isEmpty(exDeliveryMap) || !exDeliveryMap.containsKey("OUT")) {
            logger.error(SYS_CODE + ".exDeliveryDate.execute.exDeliveryMap", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
            return ChargeUtils.makeErrorHtmlJson("error", "操作失败", "三方接口返回数据为空");
        }
        Map<String, Object> returnMap = (Map<String, Object>) exDeliveryMap.get("OUT");
        List<ExDeliveryDateResponse> outList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), ExDeliveryDateResponse.class);
        if (ListUtil.isEmpty(outList)) {
            logger.error(SYS_CODE + ".exDeliveryDate.execute.outList", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
            return ChargeUtils.makeErrorHtmlJson("error", "操作失败", "三方接口返回数据列表为空");
        }
        //返回结果为商品，更新dms中合同中商品的计划发货日期
        List<Map<String, Object>> updateGoodsList = new ArrayList<>();
        // This map is used only within this call, to skip repeated rows.
        ConcurrentHashMap<String, Object> hashMap = new ConcurrentHashMap<>();
        for (ExDeliveryDateResponse exDeliveryDateResponse : outList) {
            //视MATNR(商品编码)WERKS(工厂编码)ZDAT2(计划发货日期)VBELN(合同编码) 四项一样为唯一主键
            String matnr = exDeliveryDateResponse.getMATNR();
            // Rows with the same material, date, plant and contract are handled once. Two rows
            // that differ only in date are both handled, so a goods line can get two update
            // entries.
            String zdat2 = exDeliveryDateResponse.getZDAT2();
            String werks = exDeliveryDateResponse.getWERKS();
            String vbeln = exDeliveryDateResponse.getVBELN();
            if (hashMap.containsKey(matnr + "-" + zdat2 + "-" + werks + "-" + vbeln)) {
                continue;
            }
            hashMap.put(matnr + "-" + zdat2 + "-" + werks + "-" + vbeln, exDeliveryDateResponse);
            //查询合同
            Map<String, Object> checkGoodsMap = new HashMap<>();
            // The contract is found by its external number VBELN. A row whose contract is not
            // found is logged and skipped.
            checkGoodsMap.put("contractObillcode", vbeln);
            checkGoodsMap.put("tenantCode", "568457092274532359");
            checkGoodsMap.put("childFlag", "true");
            Map<String, Object> queryMap = new HashMap<>();
            queryMap.put("map", JsonUtil.buildNormalBinder().toJson(checkGoodsMap));
            QueryResult<OcContractReDomain> contractReDomainQueryResult = getQueryResutl("oc.contract.queryContractPageReDomain", queryMap, OcContractReDomain.class);

            if (EmptyUtil.isEmpty(contractReDomainQueryResult) || ListUtil.isEmpty(contractReDomainQueryResult.getList())) {
                logger.error(SYS_CODE + ".exDeliveryDate.queryResutl", queryMap.toString());
                continue;
            }
            //遍历合同下商品
            for (OcContractReDomain ocContractReDomain : contractReDomainQueryResult.getList()) {
                // A contract with an empty goods list is skipped, as in the first loop.
                if (ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
                    continue;
                }
                // A goods line is updated only when both the material number and the plant match
                // the row.
                for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                    if (StringUtils.equals(matnr, ocContractGoodsDomain.getGoodsNo()) && StringUtils.equals(werks, ocContractGoodsDomain.getGoodsProperty2())) {
                        Map<String, Object> goodsMap = new HashMap<>();
                        goodsMap.put("contractGoodsCode", ocContractGoodsDomain.getContractGoodsCode());   //合同商品编号
                        goodsMap.put("goodsProperty4", zdat2);   // 计划发货日期
                        goodsMap.put("contractBillcode", ocContractGoodsDomain.getContractBillcode());
                        goodsMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
                        updateGoodsList.add(goodsMap);
                    }
                }
            }
        }

        String json = "";
        if (ListUtil.isNotEmpty(updateGoodsList)) {
            //调用本地合同服务，更新计划发货日期
            Map<String, Object> query = new HashMap<>();
            // The batch update runs only when at least one goods line matched, and it sends all of
            // them in one call.
            query.put("mapList", JsonUtil.buildNormalBinder().toJson(updateGoodsList));
            json = (String) getInternalRouter().inInvoke("oc.contract.updateBatchGoodsInfo", query);
        }
        long endTime = System.currentTimeMillis();
        // The payload is the service answer followed by the elapsed milliseconds. For example,
        // answer "ok" after 350 ms gives "ok-350", and "-350" when nothing matched.
        return ChargeUtils.makeSuccessHtmlJson(json + "-" + (endTime - startTime));
    }

    @Override
    public HtmlJsonReBean appFaccountDt(String data) throws Exception {
        logger.info(SYS_CODE+".AppFaccountDt.param",data);
        if (StringUtils.isBlank(data)){
            logger.error("yankonSap.AppFaccountDt.param","param is null");
        }
        // A null or empty list from the parser returns "数据为空".
        List<ErpFaccountDtDomain> erpFaccountDtDomainList = JsonUtil.buildNormalBinder().getJsonToList(data,ErpFaccountDtDomain.class);
        if (erpFaccountDtDomainList==null || erpFaccountDtDomainList.isEmpty()){
            logger.error(SYS_CODE+".ErpFaccountDtDomainList.toObject.null","toObject is null");
            return ChargeUtils.makeErrorHtmlJson("error","数据为空",null);
        }

        logger.info("ProSendDomain.Domain", JSON.toJSONString(erpFaccountDtDomainList));
        //必传参数验证
        for (int i = 0; i < erpFaccountDtDomainList.size(); i++) {
            // The first entry that fails a check rejects the whole batch, so no request is sent
            // for a partly valid list.
            if (StringUtils.isBlank(erpFaccountDtDomainList.get(i).getFaccountMode())) {
                logger.error(SYS_CODE + ".erpFaccountDtDomain.getFaccountMode", "FaccountMode is null");
                return ChargeUtils.makeErrorHtmlJson("error", "金额标识为空", erpFaccountDtDomainList.get(i).getFaccountMode());
            }
            if (StringUtils.isBlank(erpFaccountDtDomainList.get(i).getCompanyCode())) {
                logger.error(SYS_CODE + ".erpFaccountDtDomain.getCompanyCode", "CompanyCode is null");
                return ChargeUtils.makeErrorHtmlJson("error", "公司代码为空", erpFaccountDtDomainList.get(i).getCompanyCode());
            }
            // A missing date fails this check. The same applies to the posting date and the
            // amount below.
            if (null == erpFaccountDtDomainList.get(i).getCreateDate()) {
                logger.error(SYS_CODE + ".erpFaccountDtDomain.getCreateDate", "CreateDate is null");
                return ChargeUtils.makeErrorHtmlJson("error", "凭证日期为空", erpFaccountDtDomainList.get(i).getCreateDate());
            }
            if (null == erpFaccountDtDomainList.get(i).getPaccountDate()) {
                logger.error(SYS_CODE + ".erpFaccountDtDomain.getPaccountDate", "PaccountDate is null");
                return ChargeUtils.makeErrorHtmlJson("error", "过账日期为空", erpFaccountDtDomainList.get(i).getPaccountDate());
            }
            if (StringUtils.isBlank(erpFaccountDtDomainList.get(i).getFaccountType())) {
                logger.error(SYS_CODE + ".erpFaccountDtDomain.getFaccountType", "FaccountType is null");
                return ChargeUtils.makeErrorHtmlJson("error", "凭证类型为空", erpFaccountDtDomainList.get(i).getFaccountType());
            }
            if (StringUtils.isBlank(erpFaccountDtDomainList.get(i).getKaccountPeriod())) {
                logger.error(SYS_CODE + ".erpFaccountDtDomain.getKaccountPeriod", "KaccountPeriod is null");
                return ChargeUtils.makeErrorHtmlJson("error", "记账期间为空", erpFaccountDtDomainList.get(i).getKaccountPeriod());
            }
            if (StringUtils.isBlank(erpFaccountDtDomainList.get(i).getFaccountCurrency())) {
                logger.error(SYS_CODE + ".erpFaccountDtDomain.getFaccountCurrency", "FaccountCurrency is null");
                return ChargeUtils.makeErrorHtmlJson("error", "货币为空", erpFaccountDtDomainList.get(i).getFaccountCurrency());
            }
            if (StringUtils.isBlank(erpFaccountDtDomainList.get(i).getCustCode())) {
                logger.error(SYS_CODE + ".erpFaccountDtDomain.getCustCode", "CustCode is null");
                return ChargeUtils.makeErrorHtmlJson("error", "客户为空", erpFaccountDtDomainList.get(i).getCustCode());
            }
            if (null == erpFaccountDtDomainList.get(i).getFaccountMoney()) {
                logger.error(SYS_CODE + ".erpFaccountDtDomain.getFaccountMoney", "FaccountMoney is null");
                return ChargeUtils.makeErrorHtmlJson("error", "本币金额为空", erpFaccountDtDomainList.get(i).getFaccountMoney());
            }
            if (StringUtils.isBlank(erpFaccountDtDomainList.get(i).getChannelOname())) {
                logger.error(SYS_CODE + ".erpFaccountDtDomain.getChannelOname", "getChannelOname is null");
                return ChargeUtils.makeErrorHtmlJson("error", "电商平台为空", erpFaccountDtDomainList.get(i).getChannelOcode());
            }
            // The tenant is set only on entries that have passed every check, which by the end of
            // the loop means all of them.
            erpFaccountDtDomainList.get(i).setTenantCode("568457092274532359");
        }

        //调用三方接口
        AppFaccountDtRequest appFaccountDtRequest = new AppFaccountDtRequest();
        // The header fields come from the first entry only. The other entries contribute only
        // their item fields.
        assaAppFaccountDt(appFaccountDtRequest, erpFaccountDtDomainList);
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF210");
        AppFaccountDtResponse execute = httpFormfacade.execute(appFaccountDtRequest);
        if (null == execute || !execute.isSuccess()) {
            logger.error(SYS_CODE + ".orderSalesCancel.execute", JsonUtil.buildNormalBinder().toJson(execute));
            return ChargeUtils.makeErrorHtmlJson("error", "调用失败", "");
        }
        Map TMap = new HashMap();
        TMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);
        // A missing or blank E_MESSAGE is returned as an error. A null TMap fails here.
        if (null == TMap.get("E_MESSAGE") || StringUtils.isBlank(String.valueOf(TMap.get("E_MESSAGE")))) {
            // The logged value is the text form of E_MESSAGE, so a missing value is logged as
            // "null".
            logger.error(SYS_CODE + ".orderSalesCancel.execute", JsonUtil.buildNormalBinder().toJson(String.valueOf(TMap.get("E_MESSAGE"))));
            return ChargeUtils.makeErrorHtmlJson("error", "返回值为空", "");
        }
        return ChargeUtils.makeSuccessHtmlJson(TMap.get("E_MESSAGE"));
    }

    /**
     * Fills the request header from entry 0 and adds one item per entry in list order. The caller
     * has already checked that entry 0 has both dates.
     */
    private void assaAppFaccountDt(AppFaccountDtRequest appFaccountDtRequest, List<ErpFaccountDtDomain> erpFaccountDtDomainList) throws ParseException {
        // A new formatter is created on each call, so no formatter is shared between threads.
        // Dates are written as yyyyMMdd, for example "20240101".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String dateBLDAT = formatter.format(erpFaccountDtDomainList.get(0).getCreateDate());
        String dateBUDAT = formatter.format(erpFaccountDtDomainList.get(0).getPaccountDate());
        appFaccountDtRequest.setZSKTK(erpFaccountDtDomainList.get(0).getFaccountMode());
        appFaccountDtRequest.setBUKRS(erpFaccountDtDomainList.get(0).getCompanyCode());
        appFaccountDtRequest.setBLDAT(dateBLDAT);
        appFaccountDtRequest.setBUDAT(dateBUDAT);
        appFaccountDtRequest.setBLART(erpFaccountDtDomainList.get(0).getFaccountType());
        appFaccountDtRequest.setMONAT(erpFaccountDtDomainList.get(0).getKaccountPeriod());
        appFaccountDtRequest.setWAERS(erpFaccountDtDomainList.get(0).getFaccountCurrency());
        appFaccountDtRequest.setBKTXT(erpFaccountDtDomainList.get(0).getFaccountSubjecttxt());
        List<AppFaccountDtRequest.Item> itemList = new ArrayList<>();
        for (int i = 0; i < erpFaccountDtDomainList.size(); i++){
            AppFaccountDtRequest.Item item = new AppFaccountDtRequest.Item();
            item.setKUNNR(erpFaccountDtDomainList.get(i).getCustCode());
            // WRBTR takes faccountNmoney and DMBTR takes faccountMoney. Only faccountMoney was
            // checked for null by the caller.
            item.setWRBTR(erpFaccountDtDomainList.get(i).getFaccountNmoney());
            item.setDMBTR(erpFaccountDtDomainList.get(i).getFaccountMoney());
            item.setZZFI012(erpFaccountDtDomainList.get(i).getChannelOname());
            item.setPRCTR(erpFaccountDtDomainList.get(i).getProfitCode());
            itemList.add(item);
        }
        appFaccountDtRequest.setItemList(itemList);
    }

    /**
     * 判断仓库是否可用
     *
     * @param warehouseOcode 仓库编码
     * @param tenantCode     租户
     * @return 仓库信息
     */
    private QueryResult checkWarehouse(String warehouseOcode, String tenantCode) {
        // Returns the whole query result only when it has at least one row, and null in every
        // other case. Callers can therefore read get(0) from any non-null result.
        logger.info(SYS_CODE + ".checkWarehouse.param", warehouseOcode + "====" + tenantCode);
        if (StringUtils.isBlank(warehouseOcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".checkWarehouse.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("warehouseOcode", warehouseOcode);
            put("tenantCode", tenantCode);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        //校验仓库
        QueryResult<WhWarehouseReDomain> queryResutl = getQueryResutl("wh.warehouse.queryWarehousePage", sendMap, WhWarehouseReDomain.class);
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            return queryResutl;
        }
        logger.error(SYS_CODE + ".checkWarehouse.null", JsonUtil.buildNormalBinder().toJson(sendMap));
        return null;
    }

    /**
     * 判断公司信息是否可用
     *
     * @param companyOcode 公司编号
     * @param tenantCode   租户
     * @return 公司信息
     */
    private QueryResult checkCompany(String companyOcode, String tenantCode) {
        // Works the same way as the warehouse check but looks up companies by companyOcode.
        logger.info(SYS_CODE + ".checkCompany.param", companyOcode + "====" + tenantCode);
        if (StringUtils.isBlank(companyOcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".checkCompany.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("companyOcode", companyOcode);
            put("tenantCode", tenantCode);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        //校验公司
        QueryResult<OrgCompanyReDomain> queryResutl = getQueryResutl("org.company.queryCompanyPage", sendMap, OrgCompanyReDomain.class);
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            return queryResutl;
        }
        logger.error(SYS_CODE + ".checkCompany.null", JsonUtil.buildNormalBinder().toJson(sendMap));
        return null;
    }

    /**
     * 查询可用sku
     *
     * @param skuEocode sku外部编码
     * @param tenantCode 租户
     * @return sku信息
     */
    private QueryResult checkSku(String skuEocode, String goodsClass, String memberCode, String tenantCode) {
        // Only the code and the tenant are required. goodsClass and memberCode are put into the
        // filter even when they are null.
        logger.info(SYS_CODE + ".checkSku.param", skuEocode + "====" + tenantCode);
        if (StringUtils.isBlank(skuEocode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".checkSku.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("skuEocode", skuEocode);
            put("goodsClass", goodsClass);
            put("memberCode", memberCode);
            put("tenantCode", tenantCode);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        //校验sku
        QueryResult<RsSkuReDomain> queryResutl = getQueryResutl("rs.sku.querySkuPage", sendMap, RsSkuReDomain.class);
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            return queryResutl;
        }
        logger.error(SYS_CODE + ".checkSku.null", JsonUtil.buildNormalBinder().toJson(sendMap));
        return null;
    }

    /**
     * 查询可用商品
     *
     * @param goodsCode 商品编码
     * @param tenantCode 租户
     * @return 商品信息
     */
    private QueryResult checkGoods(String goodsCode, String tenantCode) {
        // The goods code is sent under the key "skuEocode", with blobFlg true. The lookup uses the
        // same key name as the SKU check.
        logger.info(SYS_CODE + ".checkGoods.param", goodsCode + "====" + tenantCode);
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".checkGoods.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("skuEocode", goodsCode);
            put("tenantCode", tenantCode);
            put("blobFlg", true);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        //校验商品信息
        QueryResult<RsResourceGoodsReDomain> queryResutl = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", sendMap, RsResourceGoodsReDomain.class);
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            return queryResutl;
        }
        logger.error(SYS_CODE + ".checkGoods.null", JsonUtil.buildNormalBinder().toJson(sendMap));
        return null;
    }

    /**
     * 查询并且封装商品信息
     *
     * @param skuEocode sku编码
     * @param tenantCode 租户
     * @return 商品信息
     */
    private RsGoodsBean queryGoodsBean(String skuEocode, String goodsClass, String memberCode, String tenantCode) {
        // Looks up the SKU first, then the resource goods by the SKU's goodsCode. A miss at either
        // step returns null.
        logger.info(SYS_CODE + ".queryGoodsBean.param", skuEocode + "====" + tenantCode);
        if (StringUtils.isBlank(skuEocode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".queryGoodsBean.null", "param is null");
            return null;
        }
        //查询sku
        QueryResult<RsSkuReDomain> querySkuResult = checkSku(skuEocode, goodsClass, memberCode, tenantCode);
        if (null == querySkuResult) {
            logger.error(SYS_CODE + ".queryGoodsBean.checkSku.null", "checkSku is null");
            return null;
        }
        // get(0) is reached only when checkSku returned a result, and checkSku returns only
        // results with rows.
        RsSkuReDomain rsSkuReDomain = querySkuResult.getList().get(0);
        //查询商品信息
        QueryResult<RsResourceGoodsReDomain> queryGoodsResult = checkGoods(rsSkuReDomain.getGoodsCode(), tenantCode);
        if (null == queryGoodsResult) {
            logger.error(SYS_CODE + ".queryGoodsBean.checkGoods.null", "checkGoods is null");
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = queryGoodsResult.getList().get(0);
        //封装信息
        RsGoodsBean rsGoodsBean = new RsGoodsBean();
        // The bean holds the first goods record and the first SKU record.
        rsGoodsBean.setRsResourceGoodsReDomain(rsResourceGoodsReDomain);
        rsGoodsBean.setRsSkuDomain(rsSkuReDomain);
        return rsGoodsBean;
    }
}
