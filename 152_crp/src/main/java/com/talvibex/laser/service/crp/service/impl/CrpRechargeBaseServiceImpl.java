/*
 * Validates recharge applications and forwards them to the channel-send service, and batch-updates
 * a tenant's recharge records against today's date. Each load method fills a criteria map, queries
 * rows through CrpRechargeService, and calls one update per returned row. The same map is reused
 * between steps, so keys removed, overwritten or left in place change what the later query
 * matches. The return flow fetches rows and queues them on one EsSendEngineService held in a
 * static field. That engine is built lazily under a static lock and gets its poll threads only
 * once.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.CrpConstants;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.es.EsSendEnginePollThread;
import com.talvibex.laser.service.crp.es.EsSendEnginePutThread;
import com.talvibex.laser.service.crp.es.EsSendEngineService;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.service.CrpChannelsendBaseService;
import com.talvibex.laser.service.crp.service.CrpRechargeBaseService;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.crp.utils.FlagSettingUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class CrpRechargeBaseServiceImpl extends BaseServiceImpl implements CrpRechargeBaseService {

    private static final String SYS_CODE="service.crp.CrpRechargeBaseServiceImpl";
    /**
     * Both services are injected through the setters below. Every public method dereferences one
     * of them without a null check, so they must be set before use.
     */
    private CrpChannelsendBaseService crpChannelsendBaseService;
    CrpRechargeService crpRechargeService;
    public void setCrpRechargeService(CrpRechargeService crpRechargeService) {
        this.crpRechargeService = crpRechargeService;
    }

    public void setCrpChannelsendBaseService(CrpChannelsendBaseService crpChannelsendBaseService) {
        this.crpChannelsendBaseService = crpChannelsendBaseService;
    }

    @Override
    public String saveRechargeBase(CrpRechargeDomain crpRechargeDomain) throws ApiException {
        // A null domain or a blank opcode or user code does not throw. The domain is logged as
        // JSON and "error" is returned, so callers must check the returned string.
        if (null == crpRechargeDomain || StringUtil.isBlank(crpRechargeDomain.getRechargeOpcode())
                || StringUtil.isBlank(crpRechargeDomain.getUserinfoCode())){
            logger.error(SYS_CODE+".saveRechargeBase", JsonUtil.buildNonDefaultBinder().toJson(crpRechargeDomain));
            return "error";
        }
        // Any ApiException from the channel-send service propagates. The method returns "success"
        // only when no exception occurs.
        crpChannelsendBaseService.sendChangeApply(crpRechargeDomain);
        return "success";
    }

    @Override
    public String updateSendUrechargeBase(Map<String, Object> paramMap) throws ApiException {
        // Unlike saveRechargeBase, bad input throws ApiException here. That happens when the map
        // is empty or has no "cpRechargeDomain" entry.
        if(MapUtil.isEmpty(paramMap)||EmptyUtil.isEmpty(paramMap.get("cpRechargeDomain"))){
            throw new ApiException(SYS_CODE+"updateSendUrechargeBase.","参数为空");
        }
        crpChannelsendBaseService.updateSendAutoUrechargeStr(paramMap);
        return "success";
    }

    @Override
    public String loadSendUrechargeBase(String tenantCode) throws ApiException {
        // This one map is the criteria for both steps below. Keys not removed between them still
        // filter the second query.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("dataState", 2);
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_OPEN);
        map.put("rechargeType", "0");

        QueryResult<CrpRecharge> qlist;

        // Formatting the current time as yyyy-MM-dd and parsing it back drops the time of day. For
        // example, 14:35 becomes 00:00 of the same day, so every comparison is against the start
        // of today.
        Date nowDate = new Date();
        String nowStr = DateUtil.getDateString(nowDate, "yyyy-MM-dd");
        //今日 00:00:00
        Date today = DateUtil.getDateToString(nowStr, "yyyy-MM-dd");

        //第一步：起止时间覆盖今日的记录
        map.put("rechargeStartQend", today);
        // Both window keys take the same midnight value, and the mapper applies them to the start
        // and end columns.
        map.put("rechargeEndQstart", today);
        // A blank URL means no CrpBalance setting for this tenant. That decides the extra filter
        // in step one and the state used in step two.
        String flagUrl = FlagSettingUtils.getUrl(tenantCode, "CrpBalance", "CrpBalance");
        if (StringUtils.isBlank(flagUrl)) {
            map.put("rechargeName10", "0");//未配置时仅查询 rechargeName10 为 0 的记录
        }
        qlist = crpRechargeService.queryCrpPage(map);
        // A null result or an empty list skips the updates for that step.
        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            for (CrpRecharge crpRecharge : qlist.getList()) {
                crpRechargeService.updateCrpRechargeStar(crpRecharge);
            }
        }

        //第二步：按结束日期筛选
        map.remove("rechargeStartQend");
        map.remove("rechargeEndQstart");
        map.put("rechargeEndStr", today);
        // With a configured URL, step two matches RECHARGE_STATE_0 instead of RECHARGE_STATE_OPEN.
        // Otherwise the OPEN state from step one remains.
        if (StringUtils.isNotBlank(flagUrl)) {
            map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);
        }
        qlist = crpRechargeService.queryCrpPage(map);
        logger.info(SYS_CODE + "map: " + JsonUtil.buildNonDefaultBinder().toJson(map) + " qlist: " + JsonUtil.buildNonDefaultBinder().toJson(qlist));

        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            for (CrpRecharge crpRecharge : qlist.getList()) {
                crpRechargeService.updateCrpRechargeEnd(crpRecharge);
            }
        }
        // The result is null whether or not any rows were updated.
        return null;
    }

    @Override
    public String loadSendUrechargeBaseToTime(String tenantCode) throws ApiException {
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);//租户ID
        map.put("dataState",2);
        map.put("rechargeStateStr","0,1");

        map.put("rechargeType","0");
        map.put("rechargeName10","0,-1");//仅能执行0 和 -1
        Date nowDate = new Date();
        String nowStr = DateUtil.getDateString(nowDate, "yyyy-MM-dd");
        //今日 00:00:00
        Date today = DateUtil.getDateToString(nowStr, "yyyy-MM-dd");

        // Step one selects records by end date relative to today's midnight and marks each one
        // through updateCrpRechargeEndToTime.
        map.put("rechargeEndStr",today);
        logger.error("map====4", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<CrpRecharge> qlist = crpRechargeService.queryCrpPage(map);

        logger.error("qlist====4", JsonUtil.buildNormalBinder().toJson(qlist));
        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            for (CrpRecharge crpRecharge : qlist.getList()) {
                //到期失效
                crpRechargeService.updateCrpRechargeEndToTime(crpRecharge);
            }
        }

        // The map is reused, so rechargeStateStr "0,1", dataState and rechargeName10 still apply.
        // Only the end-date filter is swapped for the window, ordered by RECHARGE_END ascending.
        map.remove("rechargeEndStr");
        map.put("rechargeStartQend",today);
        map.put("rechargeEndQstart",today);
        map.put("order",true);
        map.put("orderStr","RECHARGE_END ASC");//根据到期时间排序
        map.put("rechargeSortStr","3");
        map.put("rechargeName10","0,-1");//仅能执行0 和 -1
        logger.error("map====1", JsonUtil.buildNormalBinder().toJson(map));
        qlist = crpRechargeService.queryCrpPage(map);

        logger.error("qlist====1", JsonUtil.buildNormalBinder().toJson(qlist));
        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            for (CrpRecharge crpRecharge : qlist.getList()) {
                crpRechargeService.updateCrpRechargeStarToTime(crpRecharge);
            }
        }

        // A fresh map keeps the state list, window and dataState filters from the two update steps
        // out of the return step.
        map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("rechargeType", "0");
        map.put("rechargeName10", "3");
        map.put("rechargeState", 3);
        map.put("rechargeSort", "3");
        map.put("order", true);
        map.put("orderStr","RECHARGE_END  asc, RECHARGE_ID asc");//按到期时间升序，ID 升序
        map.put("refundType","automatic");

        // The method's result is whatever updateBmoneyCrpTobeReturn returns.
        return crpRechargeService.updateBmoneyCrpTobeReturn(map);
    }

    @Override
    public void loadrechargeBaseToReturn(String tenantCode) throws ApiException {
        loadDb(tenantCode);
    }

    /**
     * Builds the same return criteria as above, plus dataState and a fixed lower bound on the end
     * date. It then makes one query starting at row 0, sized by the engine's page size.
     */
    private void loadDb(String tenantCode) throws ApiException {
        try{
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            map.put("rechargeType", "0");
            map.put("rechargeName10", "3");
            map.put("rechargeState", 3);
            map.put("rechargeSort", "3");
            map.put("dataState", 2);
            map.put("order", true);
            map.put("orderStr", "RECHARGE_END  asc, RECHARGE_ID asc");
            logger.info("service.crp.CrpRechargeBaseServiceImpl.updateBmoneyCrpToReturn.map",
                    JsonUtil.buildNonNullBinder().toJson(map));
            Date rechargeEndQstart = DateUtil.getDateToString("2023-03-01", "yyyy-MM-dd");
            map.put("rechargeEndQstart", rechargeEndQstart);//仅处理到期时间不早于该日期的记录
            int startRow = 0;
            boolean flag = true;
            QueryResult<CrpRecharge> result = null;
            map.put("startRow", startRow);
            map.put("rows", getEsSendEngineService().getPage());
            result = crpRechargeService.queryCrpRechargePages(map);
            // Returns silently when nothing comes back, including a result with no page tools.
            if (result == null || result.getPageTools() == null||ListUtil.isEmpty(result.getRows())) {
                return;
            }
            logger.info("service.crp.CrpRechargeBaseServiceImpl.addPutPool", JsonUtil.buildNormalBinder().toJson(result));
            // The rows are wrapped in a put thread that is handed to the engine's put pool. No row
            // is processed in this method.
            getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
        } catch (Exception e) {
            throw new ApiException("service.crp.CrpRechargeBaseServiceImpl.loadDb.an.e", e);
        }
    }

    private static EsSendEngineService esSendEngineService;
    private static Object lock = new Object();
    /**
     * Synchronizing on the static lock means only the first caller builds the engine. That caller
     * looks up the "internalRouter" bean from the Spring context and registers 100 poll threads,
     * and every later call returns the same instance.
     */
    public static EsSendEngineService getEsSendEngineService(){
        synchronized(lock){
            if(null == esSendEngineService) {
                esSendEngineService = new EsSendEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for(int i=0;i<100;i++)
                    esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
            }
            return esSendEngineService;
        }
    }
}
