/*
 * Runs a marketing rebate workflow: it records rebate orders when a configured rule applies to an
 * incoming call, settles those orders through balance transfers, and saves, replaces and reads the
 * rule configuration. The configuration is a chain of three records: an API link that names a rule
 * number, a rule that names a model number and holds the validity window, and a model that holds
 * the rebate amount and freeze setting. Saving writes that chain, and editing moves the old link,
 * rule and model to history tables before writing a new chain. executeGenOrder reads rules and
 * models from the history tables first and then from the live ones, and saves an order.
 * newTransProcessOrder then moves each order through its states: it claims the order with a state
 * update, calls the internal router's mk.pay.banlanceTransfer service, and writes either a final
 * state or the state it started from.
 */
package com.talvibex.laser.service.marketing.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.MarketingConstants;
import com.talvibex.laser.service.marketing.domain.MkMarketingApiLinkReDomainBean;
import com.talvibex.laser.service.marketing.domain.MkMarketingModeDomainBean;
import com.talvibex.laser.service.marketing.domain.MkMarketingOrderDomainBean;
import com.talvibex.laser.service.marketing.domain.MkMarketingRulesReDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingApiLink;
import com.talvibex.laser.service.marketing.model.MkMarketingApiLinkHis;
import com.talvibex.laser.service.marketing.model.MkMarketingApiList;
import com.talvibex.laser.service.marketing.model.MkMarketingMode;
import com.talvibex.laser.service.marketing.model.MkMarketingModeHis;
import com.talvibex.laser.service.marketing.model.MkMarketingOrder;
import com.talvibex.laser.service.marketing.model.MkMarketingRules;
import com.talvibex.laser.service.marketing.model.MkMarketingRulesHis;
import com.talvibex.laser.service.marketing.service.MarketingApiLinkHisService;
import com.talvibex.laser.service.marketing.service.MarketingApiLinkService;
import com.talvibex.laser.service.marketing.service.MarketingApiListService;
import com.talvibex.laser.service.marketing.service.MarketingModeHisService;
import com.talvibex.laser.service.marketing.service.MarketingModeService;
import com.talvibex.laser.service.marketing.service.MarketingOrderService;
import com.talvibex.laser.service.marketing.service.MarketingProcessService;
import com.talvibex.laser.service.marketing.service.MarketingRulesHisService;
import com.talvibex.laser.service.marketing.service.MarketingRulesService;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

/**
 * The services are supplied through the setters at the end of the class; a method called before
 * the services it uses are set fails on the null field.
 */
public class MarketingProcessServiceImpl extends BaseServiceImpl implements MarketingProcessService {

    /**
     * Used as the tag on most log calls here and as the prefix of the codes in thrown
     * ApiExceptions, e.g. mk.MARKETING.MarketingProcessServiceImpl.saveMarketingRule.
     */
    public static final String SYS_CODE = "mk.MARKETING.MarketingProcessServiceImpl";

    /**
     * 规则service
     */
    private MarketingRulesService marketingRulesService;

    /**
     * 规则模型service
     */
    private MarketingModeService marketingModeService;

    /**
     * 营销订单service
     */
    private MarketingOrderService marketingOrderService;

    /**
     * 接口关联service
     */
    private MarketingApiLinkService marketingApiLinkService;

    /**
     * 规则模型历史service
     */
    private MarketingModeHisService marketingModeHisService;

    /**
     * 接口关联历史service
     */
    private MarketingApiLinkHisService marketingApiLinkHisService;

    /**
     * 营销接口列表service
     */
    private MarketingApiListService marketingApiListService;

    /**
     * 规则历史Service
     */
    private MarketingRulesHisService marketingRulesHisService;

    /**
     * {@inheritDoc}
     *
     * @see com.talvibex.laser.service.marketing.service.MarketingProcessService#executeGenOrder(Map)
     */
    @Override
    public void executeGenOrder(Map<String, String> map) throws ApiException {
        // Builds and saves one rebate order for the call described by map, reading only ruleNo,
        // apilistNo, userId or buyerId, app_id, openUserCode and test_router_flag. Every missing
        // piece ends the method without an exception and with at most a log line: blank ruleNo, no
        // rule, rule outside its window, blank modelNo, no API list entry, no model, no usable
        // app, or a blank user id.
        logger.debug(SYS_CODE, "execute start map = " + map);
        String ruleNo = map.get("ruleNo");
        String apilistNo = map.get("apilistNo");
        // Falls back to buyerId when userId is blank; the result becomes the order's seller and is
        // checked only after the order bean has been filled.
        String userId = getUserId(map);
        String appKey = map.get("app_id");
        String testRouterFlag = map.get("test_router_flag");
        // A blank ruleNo returns before any lookup and writes no log line.
        if (StringUtils.isBlank(ruleNo)) {
            return;
        }
        // History rows take precedence, so a rule number that an edit has moved to history still
        // resolves to that old rule's data.
        MkMarketingRules mkMarketingRules = getMkMarketingRules(ruleNo);
        if (mkMarketingRules == null) {
            logger.info(SYS_CODE, "mkMarketingRules is null ruleNo =" + ruleNo);
            return;
        }
        // 判断规则是否过期
        Long nowTime = System.currentTimeMillis();
        // Both ends of the window are inclusive: with a start of 1000 ms and an end of 2000 ms, a
        // call at 2000 ms still creates an order, and one at 2001 ms only logs.
        if (mkMarketingRules.getRuleStartTime().getTime() <= nowTime
                && mkMarketingRules.getRuleEndTime().getTime() >= nowTime) {

            String modelNo = mkMarketingRules.getModelNo();
            if (StringUtils.isBlank(modelNo)) {
                logger.info(SYS_CODE, "modelNo is null ruleNo =" + ruleNo);
                return;
            }
            // 接口列表
            MkMarketingApiList mkMarketingApiList = null;
            // apilistNo is passed as given, even when it is null; only the first row of the result
            // is used, and its name is copied onto the order.
            QueryResult<MkMarketingApiList> qr1 = marketingApiListService
                    .queryMarketingApiListPage(getQueryParamMap("apilistNo", new Object[]{apilistNo}));
            if (qr1 != null && ListUtil.isNotEmpty(qr1.getList())) {
                mkMarketingApiList = qr1.getList().get(0);
            }
            if (mkMarketingApiList == null) {
                logger.info(SYS_CODE, "mkMarketingApiList is null apilistNo =" + apilistNo);
                return;
            }
            // 模型
            MkMarketingMode mkMarketingMode = getMkMarketingMode(modelNo);
            if (mkMarketingMode == null) {
                logger.info(SYS_CODE, "mkMarketingMode is null modelNo =" + modelNo);
                return;
            }

            // No state is set on the bean here; executeWaitTransfer only picks up orders whose
            // dataState is ORDER_STATE_WAIT.
            MkMarketingOrderDomainBean mkMarketingOrderDomainBean = new MkMarketingOrderDomainBean();
            mkMarketingOrderDomainBean.setAppmanageKey(map.get("app_id"));
            mkMarketingOrderDomainBean.setUserCode(map.get("openUserCode"));
            mkMarketingOrderDomainBean.setModelNo(modelNo);
            mkMarketingOrderDomainBean.setApilistName(mkMarketingApiList.getApilistName());
            // The identity and account type codes are fixed literals here and are stored with the
            // order, and executeWaitTransfer copies them from there into its transfer request.
            mkMarketingOrderDomainBean.setFundinIdentitytype("UID");
            mkMarketingOrderDomainBean.setFundoutAccounttype("201");
            mkMarketingOrderDomainBean.setFundoutIdentitytype("UID");
            mkMarketingOrderDomainBean.setMarketingType(mkMarketingRules.getMarketingType());
            mkMarketingOrderDomainBean.setTestRouterFlag(testRouterFlag);
            mkMarketingOrderDomainBean.setFundinAccounttype("101");
            // The amount is copied into the order when it is created, and the transfers send the
            // order's own amount, so a later edit of the model does not change orders already
            // saved.
            mkMarketingOrderDomainBean.setRebateAmount(mkMarketingMode.getRebateAmount());
            // The same app_id was stored above as appmanageKey, which both transfer steps use to
            // look the app up again.
            AppProperty appProperty = getApp(appKey);
            if(appProperty == null){
                return;
            }
           if(StringUtils.isBlank(userId)){
                logger.debug(SYS_CODE, "userId is null");
                return;
            }
            // The application's uid goes in as buyer and the resolved user id as seller;
            // executeWaitTransfer sends both unchanged.
            mkMarketingOrderDomainBean.setBuyerId(appProperty.getUid());
            mkMarketingOrderDomainBean.setSellerId(userId);
            marketingOrderService.saveMarketingOrder(mkMarketingOrderDomainBean);
        } else {
            logger.info(SYS_CODE, "mkMarketingRules Be overdue ruleNo =" + ruleNo);
        }
    }

    /**
     * 查询应用信息
     *
     * @param appKey
     * @return
     */
    private AppProperty getApp(String appKey) {
        // Returns the first AppProperty cached for appKey. It returns null when the cache is
        // empty, when the key has no entries, or when the first entry has a blank uid, and callers
        // treat null as a reason to skip. Later entries for the same key are not examined, even
        // when the first one lacks a uid.
        Map<String, List<AppProperty>> appManagerMap = LocalCache.getAppManagerMap();
        if (MapUtil.isEmpty(appManagerMap)) {
            logger.info(SYS_CODE, "appManagerMap is null appKey =" + appKey);
            return null;
        }
        List<AppProperty> appPropertys = appManagerMap.get(appKey);
        if (ListUtil.isEmpty(appPropertys)) {
            logger.info(SYS_CODE, "appPropertys is null appKey =" + appKey);
            return null;
        }
        AppProperty appProperty = appPropertys.get(0);
        if (StringUtils.isBlank(appProperty.getUid())) {
            logger.info(SYS_CODE, "uid is null appKey =" + appKey);
            return null;
        }
        return appProperty;
    }

    /**
     * 获取用户id，userId为空时取buyerId
     *
     * @param map
     * @return
     */
    private String getUserId(Map<String, String> map) {
        // A blank userId, such as an empty string, yields buyerId, which may itself be null.
        String userId = map.get("userId");
        if (StringUtils.isBlank(userId)) {
            return map.get("buyerId");
        }
        return userId;
    }

    /**
     * Looks the model up in the history table first and, only when that finds no row, in the live
     * table; it returns null when neither has a row. A history hit is copied into a new live-type
     * object so that callers handle one type.
     */
    private MkMarketingMode getMkMarketingMode(String modelNo) {
        MkMarketingMode mkMarketingMode = null;
        MkMarketingModeHis mkMarketingModeHis = null;
        QueryResult<MkMarketingModeHis> qrHis = marketingModeHisService
                .queryMarketingModeHisPage(getQueryParamMap("modelNo", new Object[]{modelNo}));
        if (qrHis != null && ListUtil.isNotEmpty(qrHis.getList())) {
            mkMarketingModeHis = qrHis.getList().get(0);
            mkMarketingMode = new MkMarketingMode();
            try {
                // An exception from the copy is discarded, and the object is returned with
                // whatever properties were set.
                BeanUtils.copyAllPropertys(mkMarketingMode, mkMarketingModeHis);
            } catch (Exception e) {
            }
            return mkMarketingMode;
        }
        QueryResult<MkMarketingMode> qr2 = marketingModeService.queryMarketingModePage(getQueryParamMap("modelNo", new Object[]{modelNo}));
        if (qr2 != null && ListUtil.isNotEmpty(qr2.getList())) {
            mkMarketingMode = qr2.getList().get(0);
        }
        return mkMarketingMode;

    }

    /**
     * Uses the same two-step lookup as getMkMarketingMode, applied to rules by ruleNo: history
     * first, then the live table, and null if neither matches.
     */
    private MkMarketingRules getMkMarketingRules(String ruleNo) {
        MkMarketingRules mkMarketingRules = null;
        MkMarketingRulesHis mkMarketingRulesHis = null;
        QueryResult<MkMarketingRulesHis> qrHis = marketingRulesHisService
                .queryMarketingRulesHisPage(getQueryParamMap("ruleNo", new Object[]{ruleNo}));
        if (qrHis != null && ListUtil.isNotEmpty(qrHis.getList())) {
            mkMarketingRulesHis = qrHis.getList().get(0);
            mkMarketingRules = new MkMarketingRules();
            try {
                // As in getMkMarketingMode, a failed copy is ignored and the partly filled rule is
                // returned.
                BeanUtils.copyAllPropertys(mkMarketingRules, mkMarketingRulesHis);
            } catch (Exception e) {

            }
            return mkMarketingRules;
        }
        QueryResult<MkMarketingRules> qr = marketingRulesService.queryMarketingRulesPage(getQueryParamMap("ruleNo", new Object[]{ruleNo}));
        if (qr != null && ListUtil.isNotEmpty(qr.getList())) {
            mkMarketingRules = qr.getList().get(0);
        }
        return mkMarketingRules;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.talvibex.laser.service.marketing.service.MarketingProcessService#newTransProcessOrder()
     */
    @Override
    public void newTransProcessOrder() throws ApiException {
        // 预支出(成功or失败)
        executeWaitTransfer();
        // 退款(成功or失败)
        executeWaitUnfreeze();

    }

    /**
     * 查询待退款
     */
    private void executeWaitUnfreeze() {
        // Sends the second transfer for frozen orders, meaning every order in
        // ORDER_STATE_WAITUNFREEZE whose freeze time has been reached. Each order is claimed by
        // moving it to ORDER_STATE_WAITFREEZEINT, and after the transfer call it ends in
        // ORDER_STATE_SUCCESS, in ORDER_STATE_FRZZRE_FAIL with the error text, or back in
        // ORDER_STATE_WAITUNFREEZE when no reply map was obtained. Because newTransProcessOrder
        // runs this after executeWaitTransfer, orders moved to ORDER_STATE_WAITUNFREEZE earlier in
        // the same call are already included in this query.
        QueryResult<MkMarketingOrder> queryResult = marketingOrderService
                .queryMarketingOrderPage(getQueryParamMap("dataState", new Object[]{MarketingConstants.ORDER_STATE_WAITUNFREEZE}));
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            return;
        }
        for (MkMarketingOrder mkMarketingOrder : queryResult.getList()) {
            // Orders whose freeze time lies in the future are left alone until a later run; an
            // order that is due exactly now is processed.
            if (mkMarketingOrder.getFreezeTime().getTime() > System.currentTimeMillis()) {
                continue;
            }
            logger.debug(SYS_CODE, "unfreeze start orderNo = " + mkMarketingOrder.getOrderNo());

            // An order with no usable app is skipped without a state change and is read again on
            // the next run.
            AppProperty appProperty = getApp(mkMarketingOrder.getAppmanageKey());
            if (appProperty == null) {
                continue;
            }
            // ConcurrentHashMap rejects null values, so each field put below must be non-null. A
            // null field throws NullPointerException out of the method, and the remaining orders
            // of this run are not processed.
            Map<String, Object> paramMap = new ConcurrentHashMap<String, Object>();
            paramMap.put("openUserCode", mkMarketingOrder.getUserCode());
            paramMap.put("platformIdType", appProperty.getAppmanageExtappcode());
            paramMap.put("test_router_flag", mkMarketingOrder.getTestRouterFlag());

            paramMap.put("fundinAccountType", "101");
            paramMap.put("fundinIdentityType", mkMarketingOrder.getFundinIdentitytype());
            paramMap.put("fundoutAccountType", mkMarketingOrder.getFundoutAccounttype());
            paramMap.put("fundoutIdentityType", mkMarketingOrder.getFundinIdentitytype());

            // The suffix gives the second transfer its own trade number: order M100 is sent as
            // M100F, distinct from the M100 used by executeWaitTransfer.
            paramMap.put("outerTradeNo", mkMarketingOrder.getOrderNo() + "F");
            paramMap.put("sellerId", mkMarketingOrder.getSellerId());
            paramMap.put("buyerId", mkMarketingOrder.getSellerId());
            paramMap.put("transferAmount", mkMarketingOrder.getRebateAmount());
            boolean flag;
            String reJson = null;
            Map<String, Object> reMap = null;
            try {
                // Claims the order before calling out; the call names the new state first and then
                // the state the order was selected in. If it throws, the error is logged, nothing
                // is sent, and the order is left for a later run.
                marketingOrderService.updateMarketingOrderState(mkMarketingOrder.getOrderId(),
                        MarketingConstants.ORDER_STATE_WAITFREEZEINT, MarketingConstants.ORDER_STATE_WAITUNFREEZE);
                // flag records whether a reply map arrived; it starts false so that a failed or
                // empty call leads to the rollback branch below.
                flag = false;
            } catch (ApiException e) {
                logger.error(SYS_CODE, "marketingOrderService.updateMarketingOrderState[1].failed. becauseof:{" + e.getMessage()
                        + "}");
                continue;
            }
            try {
                // The router receives a service name and the parameter map; any exception from the
                // call or the JSON conversion is logged and leaves reMap null.
                reJson = (String) getInternalRouter().inInvoke("mk.pay.banlanceTransfer", paramMap);
                reMap = JsonUtil.buildNormalBinder().getJsonToMap(reJson, String.class, Object.class);
                logger.debug(SYS_CODE, reJson);
            } catch (Exception e) {
                logger.error(e);
            }
            String memo = null;
            // Any non-empty reply counts as an answer. Only is_success equal to F together with a
            // non-blank error_message makes it a failure; e.g. a reply with is_success F and
            // error_message limit stores limit as the memo.
            if (MapUtil.isNotEmpty(reMap)) {
                String is_success = (String) reMap.get("is_success");
                flag = true;
                if (StringUtils.isNotBlank(is_success) && "F".equals(is_success)) {
                    memo = (String) reMap.get("error_message");
                }
            }
            try {
                // 已收到退款返回结果
                if (flag) {
                    // 无错误信息则成功，否则记录失败原因
                    if (StringUtils.isBlank(memo)) {
                        marketingOrderService.updateMarketingOrderState(mkMarketingOrder.getOrderId(),
                                MarketingConstants.ORDER_STATE_SUCCESS,
                                MarketingConstants.ORDER_STATE_WAITFREEZEINT);
                    } else {
                        marketingOrderService.updateMarketingOrderStateMemo(mkMarketingOrder.getOrderId(),
                                MarketingConstants.ORDER_STATE_FRZZRE_FAIL,
                                MarketingConstants.ORDER_STATE_WAITFREEZEINT, memo);
                    }
                } else {
                    // With no answer, the order returns to ORDER_STATE_WAITUNFREEZE so that the
                    // next run retries it with the same trade number.
                    marketingOrderService.updateMarketingOrderState(mkMarketingOrder.getOrderId(),
                            MarketingConstants.ORDER_STATE_WAITUNFREEZE,
                            MarketingConstants.ORDER_STATE_WAITFREEZEINT);
                }
            } catch (Exception e) {
                // A failed final update is only logged; the order then stays in
                // ORDER_STATE_WAITFREEZEINT, a state that neither query in this class selects.
                logger.error(SYS_CODE, "marketingOrderService.updateMarketingOrderState[2].failed. becauseof:{" + e.getMessage()
                        + "}");
                continue;
            }
        }
    }

    /**
     * 执行待转账
     */
    private void executeWaitTransfer() {
        // Sends the first transfer for every order in ORDER_STATE_WAIT, using the order number as
        // trade number and the stored buyer, seller, account and amount values. Claiming, calling
        // and handling the outcome follow the same pattern as executeWaitUnfreeze, with
        // ORDER_STATE_WAITINT as the state while the transfer is in progress and ORDER_STATE_FAIL
        // for rejected transfers. Unlike there, no due time is checked and failures are not
        // logged.
        QueryResult<MkMarketingOrder> queryResult = marketingOrderService
                .queryMarketingOrderPage(getQueryParamMap("dataState", new Object[]{MarketingConstants.ORDER_STATE_WAIT}));
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            return;
        }
        for (MkMarketingOrder mkMarketingOrder : queryResult.getList()) {
            AppProperty appProperty = getApp(mkMarketingOrder.getAppmanageKey());
            if (appProperty == null) {
                continue;
            }
            Map<String, Object> paramMap = new ConcurrentHashMap<String, Object>();
            paramMap.put("openUserCode", mkMarketingOrder.getUserCode());
            paramMap.put("platformIdType", appProperty.getAppmanageExtappcode());
            paramMap.put("test_router_flag", mkMarketingOrder.getTestRouterFlag());

            paramMap.put("fundinAccountType", mkMarketingOrder.getFundinAccounttype());
            paramMap.put("fundinIdentityType", mkMarketingOrder.getFundinIdentitytype());
            paramMap.put("fundoutAccountType", mkMarketingOrder.getFundoutAccounttype());
            paramMap.put("fundoutIdentityType", mkMarketingOrder.getFundoutIdentitytype());

            paramMap.put("outerTradeNo", mkMarketingOrder.getOrderNo());
            paramMap.put("sellerId", mkMarketingOrder.getSellerId());
            paramMap.put("buyerId", mkMarketingOrder.getBuyerId());
            paramMap.put("transferAmount", mkMarketingOrder.getRebateAmount());
            // 是否冻结
            MkMarketingMode mkMarketingMode = getMkMarketingMode(mkMarketingOrder.getModelNo());
            // The model read just above, history first, supplies needFreeze, which decides below
            // whether a successful order ends here or waits for the second transfer.
            boolean flag;
            String reJson = null;
            Map<String, Object> reMap = null;
            try {
                // A failed claim skips the order silently, and it stays in ORDER_STATE_WAIT for
                // the next run.
                marketingOrderService.updateMarketingOrderState(mkMarketingOrder.getOrderId(),
                        MarketingConstants.ORDER_STATE_WAITINT, MarketingConstants.ORDER_STATE_WAIT);
                flag = false;
            } catch (ApiException e) {
                continue;
            }
            try {
                // Same router service as the second transfer; the request differs in trade number,
                // buyer and account fields.
                reJson = (String) getInternalRouter().inInvoke("mk.pay.banlanceTransfer", paramMap);
                reMap = JsonUtil.buildNormalBinder().getJsonToMap(reJson, String.class, Object.class);
                logger.debug(SYS_CODE, reJson);
            } catch (Exception e) {
                logger.error(e);
            }
            String memo = null;
            // Reply handling matches executeWaitUnfreeze: a non-empty map sets flag, and a
            // non-blank error_message under is_success F becomes the memo.
            if (MapUtil.isNotEmpty(reMap)) {
                String is_success = (String) reMap.get("is_success");
                flag = true;
                if (StringUtils.isNotBlank(is_success) && "F".equals(is_success)) {
                    memo = (String) reMap.get("error_message");
                }
            }
            try {
                // 已收到转账返回结果
                if (flag) {
                    // 无错误信息则成功，否则记录失败原因
                    if (StringUtils.isBlank(memo)) {
                        // 需要冻结
                        if (MarketingConstants.NEED_FREEZE.equals(mkMarketingMode.getNeedFreeze())) {
                            // 修改成待解冻
                            marketingOrderService.updateMarketingOrderState(mkMarketingOrder.getOrderId(),
                                    MarketingConstants.ORDER_STATE_WAITUNFREEZE,
                                    MarketingConstants.ORDER_STATE_WAITINT);
                        } else {
                            // 成功
                            marketingOrderService.updateMarketingOrderState(mkMarketingOrder.getOrderId(),
                                    MarketingConstants.ORDER_STATE_SUCCESS, MarketingConstants.ORDER_STATE_WAITINT);
                        }
                    } else {
                        // A rejected transfer ends in ORDER_STATE_FAIL with the memo, and neither
                        // query picks it up again.
                        marketingOrderService.updateMarketingOrderStateMemo(mkMarketingOrder.getOrderId(),
                                MarketingConstants.ORDER_STATE_FAIL, MarketingConstants.ORDER_STATE_WAITINT, memo);
                    }
                } else {
                    // With no answer, the order goes back to ORDER_STATE_WAIT, so the same order
                    // number is sent again on the next run.
                    marketingOrderService.updateMarketingOrderState(mkMarketingOrder.getOrderId(),
                            MarketingConstants.ORDER_STATE_WAIT, MarketingConstants.ORDER_STATE_WAITINT);
                }
            } catch (Exception e) {
                // A failed final update is dropped without logging and leaves the order in
                // ORDER_STATE_WAITINT.
                continue;
            }
        }
    }

    /**
     * @see com.talvibex.laser.service.marketing.service.MarketingProcessService#saveMarketingRule(Map)
     */
    @Override
    public void saveMarketingRule(Map<String, Object> map) throws ApiException {
        // Creates or replaces the configuration for one user code, app key, API list entry and
        // marketing type. An empty or null map is rejected with an ApiException; other keys are
        // not checked here, so a missing needFreeze, for example, fails in Integer.parseInt inside
        // saveMarketRule.
        if (MapUtil.isEmpty(map)) {
            this.logger.error(SYS_CODE + ".saveMarketingRule", "保存营销规则失败，失败原因为参数为不合法，参数map=" + map);
            throw new ApiException(SYS_CODE + ".saveMarketingRule", "保存营销规则失败，失败原因为参数为不合法，参数map=" + map);
        }
        String userPCode = (String) map.get("userCode");
        String appmanageAppkey = (String) map.get("appmanageAppkey");
        boolean isAdd = true;
        // 查询已有接口关联判断操作类型
        Map<String, Object> apiLinkQueryMap = new HashMap<String, Object>();
        apiLinkQueryMap.put("userCode", userPCode);
        apiLinkQueryMap.put("appmanageAppkey", appmanageAppkey);

        String marketingType = (String) map.get("marketingType");
        String apilistNo = (String) map.get("apilistNo");
        apiLinkQueryMap.put("apilistNo", apilistNo);
        apiLinkQueryMap.put("marketingType", marketingType);

        // An existing link for these four keys means this is an edit; only the first match is
        // replaced, so any further matching links stay live.
        QueryResult<MkMarketingApiLink> marketingApiLinkQR = marketingApiLinkService
                .queryMarketingApiLinkPage(apiLinkQueryMap);
        MkMarketingApiLink mkMarketingApiLink = new MkMarketingApiLink();
        if (marketingApiLinkQR != null && CollectionUtils.isNotEmpty(marketingApiLinkQR.getList())) {
            isAdd = false;
            mkMarketingApiLink = marketingApiLinkQR.getList().get(0);
        }
        // Numbers are drawn from the services for all three records in both cases, so an edit
        // writes its chain under the new numbers. Orders already saved keep the old model number,
        // which executeWaitTransfer still resolves through the history table.
        String modelNo = marketingModeService.getModelNo();
        String ruleNo = marketingRulesService.getRuleNo();
        String apilinkNo = marketingApiLinkService.getApilinkNo();
        if (isAdd) {
            saveMarketRule(map, modelNo, ruleNo, apilinkNo);
        } else {
            moveToHisAndAdd(mkMarketingApiLink, map, modelNo, ruleNo, apilinkNo);
        }

    }

    /**
     * 编辑-移至历史表后新增
     *
     * @param mkMarketingApiLink
     * @param map
     * @param modelNo
     * @param ruleNo
     * @param apilinkNo
     */
    private void moveToHisAndAdd(MkMarketingApiLink mkMarketingApiLink, Map<String, Object> map, String modelNo,
                                 String ruleNo, String apilinkNo) {

        // 清除原有数据，移至历史记录中
        marketingApiLinkService.deleteMarketingApiLink(mkMarketingApiLink.getApilinkId());
        // The link is deleted and then written to history from the object already in memory; the
        // rule and then the model follow the same delete-then-archive order, each found through
        // the number held by the record before it.
        marketingApiLinkHisService.saveMarketingApiLinkHis(makeMarketingApiLinkHis(mkMarketingApiLink, null));

        Map<String, Object> ruleQueryMap = new HashMap<String, Object>();
        ruleQueryMap.put("ruleNo", mkMarketingApiLink.getRuleNo());
        QueryResult<MkMarketingRules> rulesQR = marketingRulesService.queryMarketingRulesPage(ruleQueryMap);
        // The old model is reachable only through the old rule, so the rule has to be read and
        // archived before the model lookup below.
        String oldModelNo = "";
        if (rulesQR != null && CollectionUtils.isNotEmpty(rulesQR.getList())) {
            MkMarketingRules oldMkMarketingRules = rulesQR.getList().get(0);
            oldModelNo = oldMkMarketingRules.getModelNo();
            marketingRulesService.deleteMarketingRules(oldMkMarketingRules.getRuleId());
            marketingRulesHisService.saveMarketingRulesHis(makeMarketingRulesHis(oldMkMarketingRules, null));
        }

        Map<String, Object> modeQueryMap = new HashMap<String, Object>();
        modeQueryMap.put("modelNo", oldModelNo);
        QueryResult<MkMarketingMode> marketingModeQR = marketingModeService.queryMarketingModePage(modeQueryMap);

        if (marketingModeQR != null && CollectionUtils.isNotEmpty(marketingModeQR.getList())) {
            MkMarketingMode oldMkMarketingMode = marketingModeQR.getList().get(0);
            marketingModeService.deleteMarketingMode(oldMkMarketingMode.getModelId());
            // Only the first matching model is archived; the new chain is then written with the
            // numbers drawn by saveMarketingRule.
            marketingModeHisService.saveMarketingModeHis(makeMarketingModeHis(oldMkMarketingMode, null));
        }

        // 新增
        saveMarketRule(map, modelNo, ruleNo, apilinkNo);
    }

    /**
     * 新增规则
     *
     * @param map
     * @param modelNo
     * @param ruleNo
     * @param apilinkNo
     * @return
     */
    private boolean saveMarketRule(Map<String, Object> map, String modelNo, String ruleNo, String apilinkNo) {
        // Writes the model, then the rule, then the API link, each pointing to the one before it
        // through modelNo and ruleNo; executeGenOrder and queryMarketingRule walk this chain. No
        // step is undone if a later one fails, and the method returns true whenever it returns
        // normally.
        String userPCode = (String) map.get("userCode");
        String appmanageAppkey = (String) map.get("appmanageAppkey");
        //营销规则开始时间
        String beginDate = (String) map.get("beginDate");
        //营销规则结束时间
        String endDate = (String) map.get("endDate");
        //营销赠送额度
        String rebateAmount = (String) map.get("rebateAmount");
        //是否冻结
        String needFreeze = (String) map.get("needFreeze");
        //营销类型
        String marketingType = (String) map.get("marketingType");
        //接口编码
        String apilistNo = (String) map.get("apilistNo");

        //保存模型
        MkMarketingModeDomainBean marketingModeDomain = new MkMarketingModeDomainBean();
        marketingModeDomain.setModelNo(modelNo);
        marketingModeDomain.setUserCode(userPCode);
        marketingModeDomain.setAppmanageAppkey(appmanageAppkey);
        marketingModeDomain.setMarketingType(marketingType);
        marketingModeDomain.setRebateAmount(rebateAmount);
        // needFreeze must be an integer string such as 1; null or other text throws
        // NumberFormatException before anything has been saved.
        marketingModeDomain.setNeedFreeze(Integer.parseInt(needFreeze));
        marketingModeService.saveMarketingMode(marketingModeDomain);

        //保存规则
        MkMarketingRulesReDomainBean marketingRulesDomain = new MkMarketingRulesReDomainBean();
        marketingRulesDomain.setRuleNo(ruleNo);
        marketingRulesDomain.setUserCode(userPCode);
        marketingRulesDomain.setAppmanageAppkey(appmanageAppkey);
        marketingRulesDomain.setMarketingType(marketingType);
        marketingRulesDomain.setModelNo(modelNo);
        // Both ends of the window are converted with the pattern yyyy-MM-dd HH:mm:ss, the same
        // pattern queryMarketingRule uses to format them back.
        marketingRulesDomain.setRuleStartTime(DateUtils.getDateToString(beginDate, "yyyy-MM-dd HH:mm:ss"));
        marketingRulesDomain.setRuleEndTime(DateUtils.getDateToString(endDate, "yyyy-MM-dd HH:mm:ss"));
        marketingRulesService.saveMarketingRules(marketingRulesDomain);
        //保存接口关联
        MkMarketingApiLinkReDomainBean marketingApiLinkDomain = new MkMarketingApiLinkReDomainBean();
        marketingApiLinkDomain.setApilistNo(apilistNo);
        marketingApiLinkDomain.setApilinkNo(apilinkNo);
        marketingApiLinkDomain.setRuleNo(ruleNo);
        marketingApiLinkDomain.setUserCode(userPCode);
        marketingApiLinkDomain.setAppmanageKey(appmanageAppkey);
        marketingApiLinkDomain.setMarketingType(marketingType);
        marketingApiLinkService.saveMarketingApiLink(marketingApiLinkDomain);
        return true;
    }

    /**
     * 营销模型-转his
     *
     * @param mkMarketingMode
     * @param mkMarketingModeHis
     * @return
     */
    private MkMarketingModeHis makeMarketingModeHis(MkMarketingMode mkMarketingMode,
                                                    MkMarketingModeHis mkMarketingModeHis) {
        // Copies the properties of the live model onto a history object, creating one when none is
        // passed; a null source gives null. A copy failure is logged and the partly filled object
        // is still returned, so moveToHisAndAdd saves it anyway.
        if (null == mkMarketingMode) {
            return null;
        }
        if (null == mkMarketingModeHis) {
            mkMarketingModeHis = new MkMarketingModeHis();
        }
        try {
            BeanUtils.copyAllPropertys(mkMarketingModeHis, mkMarketingMode);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMarketingMode", e);
        }
        return mkMarketingModeHis;
    }

    /**
     * 接口关联表-转his
     *
     * @param mkMarketingApiLink
     * @param mkMarketingApiLinkHis
     * @return
     */
    private MkMarketingApiLinkHis makeMarketingApiLinkHis(MkMarketingApiLink mkMarketingApiLink,
                                                          MkMarketingApiLinkHis mkMarketingApiLinkHis) {
        // Same copy as makeMarketingModeHis, applied to API links before they are saved to the
        // link history table.
        if (null == mkMarketingApiLink) {
            return null;
        }
        if (null == mkMarketingApiLinkHis) {
            mkMarketingApiLinkHis = new MkMarketingApiLinkHis();
        }
        try {
            BeanUtils.copyAllPropertys(mkMarketingApiLinkHis, mkMarketingApiLink);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMarketingApiLinkHis", e);
        }
        return mkMarketingApiLinkHis;
    }

    /**
     * 规则表-转his
     *
     * @param mkMarketingRules
     * @param mkMarketingRulesHis
     * @return
     */
    private MkMarketingRulesHis makeMarketingRulesHis(MkMarketingRules mkMarketingRules,
                                                      MkMarketingRulesHis mkMarketingRulesHis) {
        // Same copy again for rules; moveToHisAndAdd saves the result to the rules history table.
        if (null == mkMarketingRules) {
            return null;
        }
        if (null == mkMarketingRulesHis) {
            mkMarketingRulesHis = new MkMarketingRulesHis();
        }
        try {
            BeanUtils.copyAllPropertys(mkMarketingRulesHis, mkMarketingRules);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMarketingRulesHis", e);
        }
        return mkMarketingRulesHis;
    }

    /**
     * @see com.talvibex.laser.service.marketing.service.MarketingProcessService#queryMarketingRule(Map)
     */
    @Override
    public MkMarketingApiLinkReDomainBean queryMarketingRule(Map<String, Object> map) throws ApiException {
        // Returns the configuration for the first API link matching map, filled from the link, its
        // rule and its model. The window first gets defaults: midnight today, and a value that
        // DateUtils.getAfterDate derives from it with offset 1. Those defaults remain when a
        // lookup finds nothing, and only an empty or null map raises an ApiException.
        MkMarketingApiLinkReDomainBean marketingApiLinkReDomainBean = new MkMarketingApiLinkReDomainBean();
        String beginDate = DateUtils.getDateOfString(new Date().getTime(), "yyyy-MM-dd") + " " + "00:00:00";
        String endDate = DateUtils.getAfterDate(beginDate, 1, "yyyy-MM-dd HH:mm:ss");
        // 给定义对象添加默认值
        marketingApiLinkReDomainBean.setRuleStartTime(beginDate);
        marketingApiLinkReDomainBean.setRuleEndTime(endDate);

        // The defaults are already set, but an empty map is still rejected instead of being
        // answered with them.
        if (MapUtils.isEmpty(map)) {
            this.logger.error(SYS_CODE + ".queryMarketingRule", "queryMarketingRule param is null, paramsMap = " + map);
            throw new ApiException(SYS_CODE + ".queryMarketingRule", "queryMarketingRule param is null, paramsMap = " + map);
        }

        // 根据map查询接口关联表信息

        QueryResult<MkMarketingApiLink> marketingApiLinkQR = marketingApiLinkService
                .queryMarketingApiLinkPage(map);

        if (marketingApiLinkQR == null || CollectionUtils.isEmpty(marketingApiLinkQR.getList())) {
            this.logger.error(SYS_CODE + ".queryMarketingRule", "queryMarketingRule result is null, paramsMap = " + map);
            return marketingApiLinkReDomainBean;
        }
        MkMarketingApiLink mkMarketingApiLink = marketingApiLinkQR.getList().get(0);

        // Copies the link's properties onto the result in place; the returned reference is that
        // same object and is ignored.
        makeMarketingRulesHis(mkMarketingApiLink, marketingApiLinkReDomainBean);

        Map<String, Object> ruleQueryMap = new HashMap<String, Object>();
        ruleQueryMap.put("ruleNo", mkMarketingApiLink.getRuleNo());

        QueryResult<MkMarketingRules> rulesQR = marketingRulesService.queryMarketingRulesPage(ruleQueryMap);

        // If the rule is gone, the result holds the link's fields and the default window, but no
        // rebate amount or needFreeze.
        if (rulesQR == null || CollectionUtils.isEmpty(rulesQR.getList())) {
            this.logger.error(SYS_CODE + ".queryMarketingRule", "queryMarketingRule result is null, paramsMap = " + map);
            return marketingApiLinkReDomainBean;
        }

        MkMarketingRules oldMkMarketingRules = rulesQR.getList().get(0);

        // 模型
        Map<String, Object> modeQueryMap = new HashMap<String, Object>();
        modeQueryMap.put("modelNo", oldMkMarketingRules.getModelNo());
        QueryResult<MkMarketingMode> marketingModeQR = marketingModeService.queryMarketingModePage(modeQueryMap);

        if (marketingModeQR == null || CollectionUtils.isEmpty(marketingModeQR.getList())) {
            this.logger.error(SYS_CODE + ".queryMarketingRule", "queryMarketingRule result is null, paramsMap = " + map);
            return marketingApiLinkReDomainBean;
        }

        MkMarketingMode oldMkMarketingMode = marketingModeQR.getList().get(0);
        // 赠送额度
        marketingApiLinkReDomainBean.setRebateAmount(oldMkMarketingMode.getRebateAmount());
        // 开始时间
        Date ruleStartTime = oldMkMarketingRules.getRuleStartTime();
        // 结束时间
        Date ruleEndTime = oldMkMarketingRules.getRuleEndTime();
        // Overwrites the defaults with the rule's own window, formatted in the pattern that
        // saveMarketRule parses.
        marketingApiLinkReDomainBean.setRuleStartTime(DateUtils.getDateString(ruleStartTime, "yyyy-MM-dd HH:mm:ss"));
        marketingApiLinkReDomainBean.setRuleEndTime(DateUtils.getDateString(ruleEndTime, "yyyy-MM-dd HH:mm:ss"));
        // 是否冻结
        marketingApiLinkReDomainBean.setNeedFreeze(oldMkMarketingMode.getNeedFreeze());

        return marketingApiLinkReDomainBean;
    }

    /**
     * 接口关联表-转返回对象
     *
     * @param mkMarketingApiLink
     * @param marketingApiLinkReDomainBean
     * @return
     */
    private MkMarketingApiLinkReDomainBean makeMarketingRulesHis(MkMarketingApiLink mkMarketingApiLink,
                                                                 MkMarketingApiLinkReDomainBean marketingApiLinkReDomainBean) {
        // This overload of makeMarketingRulesHis takes an API link and copies it onto the result
        // bean, creating one when none is passed. It returns null for a null link, and copy
        // failures are only logged.
        if (null == mkMarketingApiLink) {
            return null;
        }
        if (null == marketingApiLinkReDomainBean) {
            marketingApiLinkReDomainBean = new MkMarketingApiLinkReDomainBean();
        }
        try {
            BeanUtils.copyAllPropertys(marketingApiLinkReDomainBean, mkMarketingApiLink);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMarketingRulesHis", e);
        }
        return marketingApiLinkReDomainBean;
    }


    /**
     * Each setter stores one injected service; the field stays null until its setter runs.
     */
    public void setMarketingRulesService(MarketingRulesService marketingRulesService) {
        this.marketingRulesService = marketingRulesService;
    }

    public void setMarketingModeService(MarketingModeService marketingModeService) {
        this.marketingModeService = marketingModeService;
    }

    public void setMarketingOrderService(MarketingOrderService marketingOrderService) {
        this.marketingOrderService = marketingOrderService;
    }

    public void setMarketingApiLinkService(MarketingApiLinkService marketingApiLinkService) {
        this.marketingApiLinkService = marketingApiLinkService;
    }

    public void setMarketingModeHisService(MarketingModeHisService marketingModeHisService) {
        this.marketingModeHisService = marketingModeHisService;
    }

    public void setMarketingApiLinkHisService(MarketingApiLinkHisService marketingApiLinkHisService) {
        this.marketingApiLinkHisService = marketingApiLinkHisService;
    }

    public void setMarketingRulesHisService(MarketingRulesHisService marketingRulesHisService) {
        this.marketingRulesHisService = marketingRulesHisService;
    }

    public void setMarketingApiListService(MarketingApiListService marketingApiListService) {
        this.marketingApiListService = marketingApiListService;
    }
}
