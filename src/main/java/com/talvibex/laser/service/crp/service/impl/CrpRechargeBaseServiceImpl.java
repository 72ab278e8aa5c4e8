/*
 * Coordinates recharge processing by handing single requests to the channel send service and
 * running scheduled batch passes over recharge records through the recharge service. The two
 * request methods check their input and delegate. The two load methods build tenant-scoped filter
 * maps, query matching recharge records and apply a start or end update to each match. The
 * time-based load also ends with a refund pass. Both services must be injected through their
 * setters before use.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.CrpConstants;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.service.CrpChannelsendBaseService;
import com.talvibex.laser.service.crp.service.CrpRechargeBaseService;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.crp.utils.FlagSettingUtils;
import com.talvibex.laser.service.esb.core.ApiException;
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

    private static final String SYS_CODE = "service.crp.CrpRechargeBaseServiceImpl";

    private CrpChannelsendBaseService crpChannelsendBaseService;

    CrpRechargeService crpRechargeService;

    public void setCrpRechargeService(CrpRechargeService crpRechargeService) {
        this.crpRechargeService = crpRechargeService;
    }

    public void setCrpChannelsendBaseService(CrpChannelsendBaseService crpChannelsendBaseService) {
        this.crpChannelsendBaseService = crpChannelsendBaseService;
    }

    //用户额度充值发送
    @Override
    public String saveRechargeBase(CrpRechargeDomain cpRechargeDomain) throws ApiException {
        // Needs a non-null domain with a non-blank opcode and user info code. An invalid request
        // is logged as JSON and returns "error" instead of throwing.
        if(null != cpRechargeDomain && !StringUtil.isBlank(cpRechargeDomain.getRechargeOpcode()) && !StringUtil.isBlank(cpRechargeDomain.getUserinfoCode())){
            crpChannelsendBaseService.sendChangeApply(cpRechargeDomain);
            return "success";
        }
        logger.error(SYS_CODE + ".saveRechargeBase", JsonUtil.buildNonDefaultBinder().toJson(cpRechargeDomain));
        return "error";
    }

    /**
     * 额度充值审核
     */
    @Override
    public String updateSendUrechargeBase(Map<String, Object> map) throws ApiException {
        // Rejects a missing map or a missing or empty "cpRechargeDomain" entry before delegating
        // the whole map.
        if(MapUtil.isEmpty(map)||EmptyUtil.isEmpty(map.get("cpRechargeDomain"))){
            throw new ApiException(SYS_CODE + "updateSendUrechargeBase.", "参数为空");
        }
        crpChannelsendBaseService.updateSendAutoUrechargeStr(map);
        return "success";
    }

    /**
     * 额度流水定时
     * @param tenantCode
     */
    @Override
    public String loadSendUrechargeBase(String tenantCode) throws ApiException {
        // One map is reused across both queries, so keys set for the first pass carry into the
        // second unless they are removed.
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dataState",2);
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_OPEN);
        map.put("rechargeType", "0");
        // Formatting to "yyyy-MM-dd" and parsing back strips the time, so a run at 14:30 filters
        // on 00:00 of the same day.
        Date now = new Date();
        String nowStr = DateUtil.getDateString(now,"yyyy-MM-dd");
        Date today = DateUtil.getDateToString(nowStr,"yyyy-MM-dd");
        map.put("rechargeStartQend",today);
        map.put("rechargeEndQstart",today);
        // The tenant flag changes both passes. When it is blank, rechargeName10 is limited to "0".
        // When it is set, the second pass switches rechargeState to RECHARGE_STATE_0.
        String getddflag = FlagSettingUtils.getUrl(tenantCode,"CrpBalance","CrpBalance");
        if(StringUtils.isBlank(getddflag)) {
            map.put("rechargeName10", "0");
        }
        QueryResult<CrpRecharge> qlist = crpRechargeService.queryCrpPage(map);
        if(null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            for(CrpRecharge crpRecharge : qlist.getList()) {
                crpRechargeService.updateCrpRechargeStar(crpRecharge);
            }
        }
        // The first pass's date bounds are removed so the end pass filters by rechargeEndStr. The
        // tenant, dataState, rechargeType and any rechargeName10 filter stay in place.
        map.remove("rechargeStartQend");
        map.remove("rechargeEndQstart");
        map.put("rechargeEndStr",today);
        if(StringUtils.isNotBlank(getddflag)) {
            map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);
        }
        qlist = crpRechargeService.queryCrpPage(map);
        logger.info("service.crp.CrpRechargeBaseServiceImplmap: " + JsonUtil.buildNonDefaultBinder().toJson(map) + " qlist: " + JsonUtil.buildNonDefaultBinder().toJson(qlist));
        if(null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            for(CrpRecharge crpRecharge : qlist.getList()) {//批量截补
                crpRechargeService.updateCrpRechargeEnd(crpRecharge);
            }
        }
        // Always returns null; results show only through the per-record updates.
        return null;
    }

    /**
     * 客户端额度流水时间定时
     * @param tenantCode
     */
    @Override
    public String loadSendUrechargeBaseToTime(String tenantCode) throws ApiException {
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dataState",2);
        map.put("rechargeStateStr","0,1");
        map.put("rechargeType", "0");
        // Accepts both "0" and "-1" for rechargeName10, and rechargeStateStr admits states 0 and
        // 1.
        map.put("rechargeName10","0,-1");
        Date now = new Date();
        String nowStr = DateUtil.getDateString(now,"yyyy-MM-dd");
        Date today = DateUtil.getDateToString(nowStr,"yyyy-MM-dd");
        map.put("rechargeEndStr",today);//截补
        logger.error("map====4",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<CrpRecharge> qlist = crpRechargeService.queryCrpPage(map);
        logger.error("qlist====4",JsonUtil.buildNormalBinder().toJson(qlist));
        if(null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            for(CrpRecharge crpRecharge : qlist.getList()) {
                crpRechargeService.updateCrpRechargeEndToTime(crpRecharge);
            }
        }
        // The start pass replaces the end-date filter with both date bounds set to today. It
        // orders by RECHARGE_END ascending, so records are processed earliest end first.
        map.remove("rechargeEndStr");
        map.put("rechargeStartQend",today);
        map.put("rechargeEndQstart",today);
        map.put("order",true);
        map.put("orderStr","RECHARGE_END ASC");//按截补时间
        map.put("rechargeSortStr","3");
        map.put("rechargeName10","0,-1");
        logger.error("map====1",JsonUtil.buildNormalBinder().toJson(map));
        qlist = crpRechargeService.queryCrpPage(map);
        logger.error("qlist====1",JsonUtil.buildNormalBinder().toJson(qlist));
        if(null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            for(CrpRecharge crpRecharge : qlist.getList()) {
                crpRechargeService.updateCrpRechargeStarToTime(crpRecharge);
            }
        }
        //退还金额更新状态
        map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rechargeType", "0");
        map.put("rechargeName10", "3");
        map.put("rechargeState", 3);
        map.put("rechargeSort", "3");
        map.put("order",true);
        map.put("orderStr","RECHARGE_END  asc, RECHARGE_ID asc");
        map.put("refundType","automatic");
        return crpRechargeService.updateBmoneyCrpTobeReturn(map);
    }

}
