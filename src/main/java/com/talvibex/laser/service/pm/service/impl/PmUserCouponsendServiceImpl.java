/*
 * Manages user coupon-send records for a tenant: it checks incoming domains, fills defaults, saves
 * them through the mapper, and after each save keeps side counters in step. A save raises the
 * promotion's send count through the promotion service and moves a per-member counter held in a
 * remote map keyed by promotion and tenant. It also optionally raises a discount-list amount, and
 * finally writes one channel-send record per saved row through the channel-send service. The batch
 * path also looks up the order contract for each record through an internal API, and uses a timed
 * remote key to detect a promotion, bill, member and tenant combination that was already counted.
 * Reads swallow mapper errors and return null or zero, while writes turn them into ApiException.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmUserCouponsendMapper;
import com.talvibex.laser.service.pm.domain.OcContractReDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendReDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmUserCouponsend;
import com.talvibex.laser.service.pm.service.PmChannelsendService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmUserCouponsendServiceImpl extends BaseServiceImpl implements PmUserCouponsendService {

    /**
     * Prefix for every log entry and ApiException code raised here, followed by the method name
     * and a suffix such as .ex for a mapper failure or .num for an unexpected row count.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmUserCouponsendServiceImpl";

    /**
     * Injected through its setter; every persistence call goes through it, so it must be set
     * before any public method runs.
     */
    private PmUserCouponsendMapper pmUserCouponsendMapper;
    PmPromotionDiscountlistService pmPromotionDiscountlistService;
    PmPromotionService pmPromotionService;

    /**
     * Receives the channel-send records built after each save; injected by setter and used
     * directly, with no lazy lookup.
     */
    private PmChannelsendService pmChannelsendService;

    /**
     * Looks the bean up by name from the application context on first call and keeps it in the
     * field, so later calls reuse it; the code here reaches both promotion services only through
     * these getters.
     */
    public PmPromotionDiscountlistService getPmPromotionDiscountlistService(){
        if(null == pmPromotionDiscountlistService){
            pmPromotionDiscountlistService = (PmPromotionDiscountlistService) ApplicationContextUtil.getService("pmPromotionDiscountlistService");
        }
        return pmPromotionDiscountlistService;
    }
    public PmPromotionService getPmPromotionService(){
        if(null == pmPromotionService){
            pmPromotionService = (PmPromotionService) ApplicationContextUtil.getService("pmPromotionService");
        }
        return pmPromotionService;
    }
    public void setPmUserCouponsendMapper(PmUserCouponsendMapper pmUserCouponsendMapper) {
        this.pmUserCouponsendMapper = pmUserCouponsendMapper;
    }

    public void setPmChannelsendService(PmChannelsendService pmChannelsendService) {
        this.pmChannelsendService = pmChannelsendService;
    }

    /**
     * Takes the current time from the database rather than the JVM clock, so created and modified
     * stamps follow the database; on any error it logs and returns null, which then leaves those
     * stamps null.
     */
    private Date getSysDate() {
        try {
            return this.pmUserCouponsendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is usable and a message otherwise; a null domain
     * short-circuits with one fixed message, while field problems are appended with a semicolon
     * each so several can be reported at once. Callers treat any non-blank result as failure.
     */
    private String checkuserCouponsend(PmUserCouponsendDomain pmUserCouponsendDomain) {
        String msg = "";
        if (null == pmUserCouponsendDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(pmUserCouponsendDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert defaults: dataState 0 when absent, gmtCreate only when absent so a supplied
     * value survives, gmtModified always set to database time, and a UUID code when the code is
     * blank. A record arriving with dataState -1 keeps it, which the cache counter later reads as
     * a decrement.
     */
    private void setuserCouponsendDefault(PmUserCouponsend pmUserCouponsend) {
        if (null == pmUserCouponsend) {
            return;
        }
        if (null == pmUserCouponsend.getDataState()) {
            pmUserCouponsend.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == pmUserCouponsend.getGmtCreate()) {
            pmUserCouponsend.setGmtCreate(sysDate);
        }
        pmUserCouponsend.setGmtModified(sysDate);

        if (StringUtils.isBlank(pmUserCouponsend.getUserCouponsendCode())) {
            pmUserCouponsend.setUserCouponsendCode(createUUIDString());
        }
    }

    /**
     * Returns 0 when the mapper throws, so a failure cannot be told apart from a maximum of zero.
     */
    private int getuserCouponsendMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.pmUserCouponsendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getuserCouponsendMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modified stamp is refreshed on update; gmtCreate and dataState stay as copied.
     */
    private void setuserCouponsendUpdataDefault(PmUserCouponsend pmUserCouponsend) {
        if (null == pmUserCouponsend) {
            return;
        }
        pmUserCouponsend.setGmtModified(this.getSysDate());
    }

    /**
     * Null input is ignored silently; mapper failures become ApiException with the cause attached.
     */
    private void saveuserCouponsendModel(PmUserCouponsend pmUserCouponsend) throws ApiException {
        if (null == pmUserCouponsend) {
            return;
        }
        try {
            this.pmUserCouponsendMapper.insert(pmUserCouponsend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveuserCouponsendModel.ex", e);
        }
    }

    /**
     * Null or empty lists skip the mapper so no empty batch insert is issued; otherwise the whole
     * list goes in one mapper call.
     */
    private void saveuserCouponsendBatchModel(List<PmUserCouponsend> pmUserCouponsendList) throws ApiException {
        if (null == pmUserCouponsendList || pmUserCouponsendList.isEmpty()) {
            return;
        }
        try {
            this.pmUserCouponsendMapper.insertBatch(pmUserCouponsendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveuserCouponsendBatchModel.ex", e);
        }
    }

    /**
     * Null id, no matching row and a mapper error all yield null, so callers cannot tell a missing
     * row from a failed lookup.
     */
    private PmUserCouponsend getuserCouponsendModelById(Integer userCouponsendId) {
        if (null == userCouponsendId) {
            return null;
        }
        try {
            return this.pmUserCouponsendMapper.selectByPrimaryKey(userCouponsendId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getuserCouponsendModelById", e);
            return null;
        }
    }

    private PmUserCouponsend getuserCouponsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmUserCouponsendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getuserCouponsendModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: zero rows, as for an unknown code, or more than one both
     * raise ApiException with the .num suffix.
     */
    private void deluserCouponsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.pmUserCouponsendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deluserCouponsendModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deluserCouponsendModelByCode.num");
        }
    }

    /**
     * Any row count other than one is an error, so deleting the same id twice fails on the second
     * call.
     */
    private void deleteuserCouponsendModel(Integer userCouponsendId) throws ApiException {
        if (null == userCouponsendId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pmUserCouponsendMapper.deleteByPrimaryKey(userCouponsendId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteuserCouponsendModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteuserCouponsendModel.num");
        }
    }

    /**
     * Writes the full model by primary key and demands exactly one affected row, so the model must
     * carry its id; updateuserCouponsend ensures this by starting from the stored row.
     */
    private void updateuserCouponsendModel(PmUserCouponsend pmUserCouponsend) throws ApiException {
        if (null == pmUserCouponsend) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pmUserCouponsendMapper.updateByPrimaryKey(pmUserCouponsend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateuserCouponsendModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateuserCouponsendModel.num");
        }
    }

    /**
     * Builds the mapper parameters from id, new state and old state, then merges expmap on top, so
     * an expmap key with one of those names replaces it. Unlike the other writers it rejects only
     * zero or fewer rows, raising the .null code. A null id or state returns without touching the
     * database.
     */
    private void updateStateuserCouponsendModel(Integer userCouponsendId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(null == userCouponsendId || null == dataState){
            return;
        }
        Map map = new HashMap();
        map.put("userCouponsendId", userCouponsendId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.pmUserCouponsendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateuserCouponsendModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateuserCouponsendModel.null");
        }
    }

    /**
     * Same pattern as the id variant but keyed by tenant and code; tenantCode is not checked here
     * because the public caller already rejects a blank one.
     */
    private void updateStateuserCouponsendModelByCode(String tenantCode,String userCouponsendCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(userCouponsendCode) || null == dataState){
            return;
        }
        Map map = new HashMap();
        map.put("tenantCode",tenantCode);
        map.put("userCouponsendCode", userCouponsendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.pmUserCouponsendMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateuserCouponsendModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateuserCouponsendModelByCode.null");
        }
    }

    /**
     * Copies every property of the domain onto the target, creating a target when none is given;
     * updateuserCouponsend passes the stored row so the domain's fields are laid over it. A copy
     * failure is logged and yields null rather than an exception.
     */
    private PmUserCouponsend makeuserCouponsend(PmUserCouponsendDomain pmUserCouponsendDomain, PmUserCouponsend pmUserCouponsend) {
        if (null == pmUserCouponsendDomain) {
            return null;
        }
        if(null == pmUserCouponsend){
            pmUserCouponsend = new PmUserCouponsend();
        }
        try {
            BeanUtils.copyAllPropertys(pmUserCouponsend, pmUserCouponsendDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeuserCouponsend", e);
            return null;
        }
        return pmUserCouponsend;
    }

    /**
     * Converts a model into the response domain by property copy; null input or a copy failure
     * gives null.
     */
    private PmUserCouponsendReDomain makePmUserCouponsendReDomain(PmUserCouponsend pmUserCouponsend) {
        if (null == pmUserCouponsend) {
            return null;
        }
        PmUserCouponsendReDomain rePmUserCouponsendDomain = new PmUserCouponsendReDomain();
        try {
            BeanUtils.copyAllPropertys(rePmUserCouponsendDomain, pmUserCouponsend);
            return rePmUserCouponsendDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmUserCouponsendReDomain", e);
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when the query fails; the page result then carries a null
     * list.
     */
    private List<PmUserCouponsend> queryuserCouponsendModelPage(Map<String, Object> map) {
        try {
            return this.pmUserCouponsendMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryuserCouponsendModel", e);
            return null;
        }
    }

    private int countuserCouponsend(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.pmUserCouponsendMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countuserCouponsend", e);
        }
        return count;
    }

    /**
     * Validation runs before any copying, so a blank tenant code fails fast with the check message
     * as exception detail; the returned model has all insert defaults applied.
     */
    private PmUserCouponsend createPmUserCouponsend(PmUserCouponsendDomain pmUserCouponsendDomain) {
        String checkStr = this.checkuserCouponsend(pmUserCouponsendDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveuserCouponsend.checkuserCouponsend", checkStr);
        }
        PmUserCouponsend pmUserCouponsend = this.makeuserCouponsend(pmUserCouponsendDomain, null);
        this.setuserCouponsendDefault(pmUserCouponsend);
        return pmUserCouponsend;
    }

    @Override
    public List<PmChannelsend> saveuserCouponsend(PmUserCouponsendDomain pmUserCouponsendDomain) throws ApiException {
        // Order matters: the row is inserted first, then the promotion's send count rises by one,
        // then the member cache counter moves by one, down for dataState -1 and up otherwise.
        // Unlike the batch path, no contract lookup or duplicate guard runs here.
        PmUserCouponsend pmUserCouponsend = this.createPmUserCouponsend(pmUserCouponsendDomain);
        this.saveuserCouponsendModel(pmUserCouponsend);
        getPmPromotionService().updateSendNum(pmUserCouponsend.getTenantCode(),pmUserCouponsend.getPromotionCode(),1);
        updateCache(pmUserCouponsend.getPromotionCode(),pmUserCouponsend.getTenantCode(),pmUserCouponsend.getMemberBcode(),pmUserCouponsend.getDataState());
        // This discount update sends the domain's own fields with no changeNum, whereas the batch
        // path adds changeNum holding the per-key count.
        if(StringUtils.isNotBlank(pmUserCouponsendDomain.getDiscountCode())){
            //优惠金额递增
            Map<String,Object> map = new HashMap<>();
            map.put("tenantCode",pmUserCouponsendDomain.getTenantCode());
            map.put("discountCode",pmUserCouponsendDomain.getDiscountCode());
            map.put("promotionCode",pmUserCouponsendDomain.getPromotionCode());
            map.put("memberCode",pmUserCouponsendDomain.getMemberCode());
            getPmPromotionDiscountlistService().updateAmountByPmCodeAndDisCode(map);
        }
        // Wrapped in a one-element list so the shared channel-send builder handles it with
        // direction add.
        List<PmUserCouponsend> pmUserCouponsendList = new ArrayList<>();
        pmUserCouponsendList.add(pmUserCouponsend);
        return buidPmChannelsend(pmUserCouponsendList,"add");
    }

    /**
     * Shorthand for a change of one.
     */
    private void updateCache(String promotionCode,String tenantCode,String memberBcode,Integer dataState){
        updateCache(promotionCode, tenantCode,memberBcode, dataState, 1);
    }
    /**
     * Keeps a per-member counter as a string in a remote hash whose key is
     * promotionCode-tenantCode and whose field is memberBcode. Any blank key part skips the
     * update; a missing value counts as 0 and a null dataState as 0. dataState -1 subtracts
     * changeNum and any other value adds it: stored 2 with state 0 and changeNum 3 becomes 5, with
     * state -1 and changeNum 1 becomes 1. A non-numeric stored value makes Integer.valueOf throw.
     */
    private void updateCache(String promotionCode,String tenantCode,String memberBcode,Integer dataState,Integer changeNum){
        if(StringUtils.isBlank(promotionCode) ||
            StringUtils.isBlank(tenantCode) ||
            StringUtils.isBlank(memberBcode)){
            return;
        }
        if(null == dataState){
            dataState = 0;
        }
        String num = DisUtil.getRemotMap(promotionCode+"-"+tenantCode,memberBcode);
        if(StringUtils.isBlank(num)){
            num = "0";
        }
        if(-1 == dataState){
            num = String.valueOf(Integer.valueOf(num) - changeNum);
        }else{
            num = String.valueOf(Integer.valueOf(num) + changeNum);
        }
        DisUtil.setMap(promotionCode+"-"+tenantCode,memberBcode,num);
    }

    private static Object lock = new Object();
    @Override
    public List<PmChannelsend> saveuserCouponsendBatch(List<PmUserCouponsendDomain> pmUserCouponsendDomainList) throws ApiException {
        // A null or empty list returns null without touching storage.
        if (null != pmUserCouponsendDomainList && !pmUserCouponsendDomainList.isEmpty()) {
            PmUserCouponsend pmUserCouponsend;
            List<PmUserCouponsend> pmUserCouponsendList = new ArrayList<>();
            List<Map<String,Object>> discountList = new ArrayList<>();
            Map<String,Integer> map = new HashMap<>();
            // First pass builds every model, so a validation failure on any element aborts before
            // any insert, and counts discount hits per tenant, discount, promotion and member
            // combination.
            for (PmUserCouponsendDomain pmUserCouponsendDomain : pmUserCouponsendDomainList) {
                pmUserCouponsend = this.createPmUserCouponsend(pmUserCouponsendDomain);
                pmUserCouponsend.getUserCouponsendCode();
                if(StringUtils.isNotBlank(pmUserCouponsendDomain.getDiscountCode())){
                    // Example: two domains sharing tenant T, discount D, promotion P and member M
                    // give key T-D-P-M a count of 2, which becomes one discount update with
                    // changeNum 2.
                    String key = pmUserCouponsendDomain.getTenantCode()+"-"+pmUserCouponsendDomain.getDiscountCode()+"-"+pmUserCouponsendDomain.getPromotionCode()+"-"+pmUserCouponsendDomain.getMemberCode();
                    if(map.containsKey(key)){
                        map.put(key,map.get(key)+1);
                    }else{
                        map.put(key,1);
                    }
                }
                pmUserCouponsendList.add(pmUserCouponsend);
            }
            Map<String,Object> disMap = null;
            if(MapUtil.isNotEmpty(map)){
                for(String s : map.keySet()){
                    disMap = new HashMap<>();
                    // The four parts are recovered by splitting on hyphens, so they match the key
                    // parts only while none of the codes contains a hyphen itself.
                    String[] keyArr = s.split("-");
                    disMap.put("tenantCode",keyArr[0]);
                    disMap.put("discountCode",keyArr[1]);
                    disMap.put("promotionCode",keyArr[2]);
                    disMap.put("memberCode",keyArr[3]);
                    disMap.put("changeNum",map.get(s));
                    discountList.add(disMap);
                }
            }
            // The insert happens before the per-record contract check; when that check yields
            // false the method returns null after the insert, leaving send counts, cache counters,
            // discount amounts and channel records unchanged.
            this.saveuserCouponsendBatchModel(pmUserCouponsendList);
            // updatePmMap counts rows per tenant and promotion; updatePmCacheMap counts rows per
            // tenant, promotion, member and data state, so state -1 and state 0 rows for one
            // member get separate entries and opposite cache moves.
            Map<String,Integer> updatePmMap = new HashMap<>();
            Map<String,Integer> updatePmCacheMap = new HashMap<>();
            String key = null;
            String keyCache = null;
            Boolean checkFlag = true;
            // Writes the whole built list as JSON to the error log on every batch.
            logger.error(SYS_CODE + ".saveuserCouponsendBatch.pmUserCouponsendList", JsonUtil.buildNormalBinder().toJson(pmUserCouponsendList));
            for(PmUserCouponsend pmUserCouponsend1 : pmUserCouponsendList){
                key = pmUserCouponsend1.getTenantCode()+"-"+pmUserCouponsend1.getPromotionCode();
                keyCache = pmUserCouponsend1.getTenantCode()+"-"+pmUserCouponsend1.getPromotionCode()+"-"+ pmUserCouponsend1.getMemberBcode()+"-"+pmUserCouponsend1.getDataState();
                if(updatePmMap.containsKey(key)){
                    updatePmMap.put(key,updatePmMap.get(key)+1);
                }
                else{
                    updatePmMap.put(key,1);
                }
                if(updatePmCacheMap.containsKey(keyCache)){
                    updatePmCacheMap.put(keyCache,updatePmCacheMap.get(keyCache)+1);
                }
                else{
                    updatePmCacheMap.put(keyCache,1);
                }

                // Once any record hits an existing guard key, false is passed into every later
                // call and returned again, so one hit stops the whole batch at the check below;
                // each record without a guard key still stores its own key.
                checkFlag = getCheckPmFlag(pmUserCouponsendList, checkFlag, pmUserCouponsend1);
            }
            if(!checkFlag){
                return null;
            }
            // Send counts rise by the per-promotion row total regardless of data state, so rows in
            // state -1 also add to it.
            for(String s : updatePmMap.keySet()){
                String[] keyArr = s.split("-");
                getPmPromotionService().updateSendNum(keyArr[0],keyArr[1],updatePmMap.get(s));
            }
            for(String s : updatePmCacheMap.keySet()){
                // The limit of 4 keeps a negative state intact: key T-P-M--1 splits into T, P, M
                // and -1, while an unlimited split would give T, P, M, an empty part and 1.
                String[] keyArr = s.split("-", 4);
                updateCache(keyArr[1],keyArr[0],keyArr[2],Integer.valueOf(keyArr[3]),updatePmCacheMap.get(s));
            }
            if(ListUtil.isNotEmpty(discountList)){
                for(Map<String,Object> dmap : discountList){
                    getPmPromotionDiscountlistService().updateAmountByPmCodeAndDisCode(dmap);
                }
            }
            // Channel records are written with direction add for both new rows and the state -1
            // rows from saveuserPmCouponBackBatch.
            return buidPmChannelsend(pmUserCouponsendList,"add");
        }
        return null;
    }

    /**
     * Resolves the record's usercouponOcode to a contract; a missing contract logs the list and
     * throws. A guard key of promotion, contract bill code, the contract's member code and tenant
     * is looked up remotely: a present key yields false, otherwise the key is stored with value 1
     * and the 600000 expiry argument and the incoming flag is returned. synchronized makes the
     * lookup and store atomic only among threads using this instance.
     */
    private synchronized Boolean getCheckPmFlag(List<PmUserCouponsend> pmUserCouponsendList, Boolean checkFlag, PmUserCouponsend pmUserCouponsend1) {
        OcContractReDomain contractByCode = getContractByCode(pmUserCouponsend1.getUsercouponOcode(), pmUserCouponsend1.getTenantCode());
        if(contractByCode==null){
            logger.error(SYS_CODE + ".saveuserCouponsendBatch.pmUserCouponsendList", JsonUtil.buildNormalBinder().toJson(pmUserCouponsendList));
            throw new ApiException("订单异常");
        }
        String pmCountKey = pmUserCouponsend1.getPromotionCode()+"-"+contractByCode.getContractBbillcode()+"-"+contractByCode.getMemberBcode()+"-"+ contractByCode.getTenantCode();
        String msg = SupDisUtil.getRemot(pmCountKey);
        if(StringUtils.isNotBlank(msg)){
            return false;
        }
        SupDisUtil.set(pmCountKey,"1",600000);
        return checkFlag;
    }

    /**
     * Calls the internal API oc.contract.getContractByCode with bill code and tenant serialised as
     * one JSON string under the key map, then maps the JSON reply onto OcContractReDomain.
     */
    protected OcContractReDomain getContractByCode(String contractBillcode, String tenantCode) {
        Map<String, Object> param = new HashMap<String, Object>(2);
        String apiCode = "oc.contract.getContractByCode";
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> params = new HashMap<String, Object>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));
        return (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(internalInvoke(apiCode, params), OcContractReDomain.class);
    }

    @Override
    public void updateuserCouponsendState(Integer userCouponsendId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == userCouponsendId) {
            return;
        }
        // The state changes before the row is reloaded, so the reload reads the stored row after
        // the change; only a move to -1 lowers the member cache counter, by one, and other targets
        // leave it alone.
        this.updateStateuserCouponsendModel(userCouponsendId, dataState, oldDataState, map);
        PmUserCouponsend pmUserCouponsend = this.getuserCouponsendModelById(userCouponsendId);
        //作废 更新缓存
        if(-1 == dataState){
            updateCache(pmUserCouponsend.getPromotionCode(),pmUserCouponsend.getTenantCode(),pmUserCouponsend.getMemberBcode(),-1);
        }
    }

    @Override
    public void updateuserCouponsendStateByCode(String tenantCode, String userCouponsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(userCouponsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // Changes state by code without reloading the row, so unlike the id variant it never
        // adjusts the cache counter, even for -1.
        this.updateStateuserCouponsendModelByCode(tenantCode, userCouponsendCode, dataState, oldDataState, map);
    }

    @Override
    public void updateuserCouponsend(PmUserCouponsendDomain pmUserCouponsendDomain) throws ApiException {
        String checkStr = this.checkuserCouponsend(pmUserCouponsendDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateuserCouponsend.checkuserCouponsend", checkStr);
        }
        // The domain must carry the id: the stored row is loaded first and a missing one raises
        // .null, then the domain is copied over it, the modified stamp refreshed and the full row
        // written back.
        PmUserCouponsend oldPmUserCouponsend = this.getuserCouponsendModelById(pmUserCouponsendDomain.getUserCouponsendId());
        if (null == oldPmUserCouponsend) {
            throw new ApiException(SYS_CODE + ".updateuserCouponsend.null", "数据为空");
        }
        PmUserCouponsend pmUserCouponsend = this.makeuserCouponsend(pmUserCouponsendDomain, oldPmUserCouponsend);
        this.setuserCouponsendUpdataDefault(pmUserCouponsend);
        this.updateuserCouponsendModel(pmUserCouponsend);
    }

    @Override
    public PmUserCouponsend getuserCouponsend(Integer userCouponsendId) {
        if (null == userCouponsendId) {
            return null;
        }
        return this.getuserCouponsendModelById(userCouponsendId);
    }

    @Override
    public void deleteuserCouponsend(Integer userCouponsendId) throws ApiException {
        if (null == userCouponsendId) {
            return;
        }
        // Deleting a row does not touch send counts or the cache counter.
        this.deleteuserCouponsendModel(userCouponsendId);
    }

    @Override
    public QueryResult<PmUserCouponsend> queryuserCouponsendPage(Map<String, Object> map) {
        // List and record count come from two mapper calls with the same map; a failed query
        // leaves a null list while a failed count reports 0.
        List<PmUserCouponsend> list = this.queryuserCouponsendModelPage(map);
        QueryResult<PmUserCouponsend> result = new QueryResult<PmUserCouponsend>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countuserCouponsend(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public PmUserCouponsend getuserCouponsendByCode(String tenantCode, String userCouponsendCode) throws ApiException {
        if (StringUtils.isBlank(userCouponsendCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Both tenant and code are required; a blank one returns null without a query.
        Map map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("userCouponsendCode", userCouponsendCode);
        return this.getuserCouponsendModelByCode(map);
    }

    @Override
    public void deleteuserCouponsendByCode(String tenantCode, String userCouponsendCode) throws ApiException {
        if (StringUtils.isBlank(userCouponsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("userCouponsendCode", userCouponsendCode);
        this.deluserCouponsendModelByCode(map);
    }

    @Override
    public Map<String, Object> queryPmUserStatistics(Map<String, Object> map) {
        // Passed straight to the mapper without a try block, so unlike the other reads a mapper
        // error reaches the caller.
        Map<String, Object> stringObjectMap = pmUserCouponsendMapper.queryPmUserStatistics(map);
        return stringObjectMap;
    }

    @Override
    public List<Map<String, Object>> queryPmGroupUsageStatistics(Map<String, Object> map) {
        // Same direct pass-through as queryPmUserStatistics, with errors reaching the caller.
        List<Map<String, Object>> stringObjectList = pmUserCouponsendMapper.queryPmGroupUsageStatistics(map);
        return stringObjectList;
    }

    private List<PmChannelsend> buidPmChannelsend(List<PmUserCouponsend> pmUserCouponsendList, String dri){
        if(ListUtil.isEmpty(pmUserCouponsendList)){
            return null;
        }
        List<PmChannelsend> pmChannelsendList = new ArrayList<>();
        List<PmChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
        for(PmUserCouponsend pmUserCouponsend :pmUserCouponsendList){
            PmChannelsendDomain pmChannelsendDomain = new PmChannelsendDomain();
            // The operation code is the record's usercouponCode, not its userCouponsendCode, and
            // the full record is serialised as JSON into the text field.
            pmChannelsendDomain.setChannelsendOpcode(pmUserCouponsend.getUsercouponCode());
            pmChannelsendDomain.setChannelsendType("PmUserCouponsend");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelCode(pmUserCouponsend.getChannelCode());
            pmChannelsendDomain.setMemberCode(pmUserCouponsend.getMemberCode());
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(pmUserCouponsend));
            pmChannelsendDomain.setTenantCode(pmUserCouponsend.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        // All channel records go to the service in one call and its result is returned; a null or
        // empty input returned null before this.
        pmChannelsendList = pmChannelsendService.saveChannelsendBatch(disChannelsendDomainList);


        return pmChannelsendList;
    }

    // 412-420_pm: the batch save returning the channel sends as domains (PmChannelsendBaseServiceImpl)
    @Override
    public List<PmChannelsendDomain> saveuserPmCouponsendBatch(List<PmUserCouponsendDomain> pmUserCouponsendDomainList) throws ApiException {
        List<PmChannelsend> pmChannelsendList = saveuserCouponsendBatch(pmUserCouponsendDomainList);
        List<PmChannelsendDomain> relist = new ArrayList<>();
        // A null from the batch save, whether from empty input or a failed guard check, becomes an
        // empty list, so this method does not return null.
        if (null == pmChannelsendList) {
            return relist;
        }
        for (PmChannelsend pmChannelsend : pmChannelsendList) {
            PmChannelsendDomain pmChannelsendDomain = new PmChannelsendDomain();
            try {
                // A copy failure throws ApiException after the coupon rows and channel records
                // have already been saved.
                BeanUtils.copyAllPropertys(pmChannelsendDomain, pmChannelsend);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".saveuserPmCouponsendBatch.copy", e);
            }
            relist.add(pmChannelsendDomain);
        }
        return relist;
    }

    // 412-420_pm: sends the given coupon records back - one record each with data state -1, which the
    // cache counters above count down (saveuserCouponsendBatch)
    @Override
    public List<PmChannelsendDomain> saveuserPmCouponBackBatch(List<PmUserCouponsend> pmUserCouponsendList) throws ApiException {
        List<PmUserCouponsendDomain> domainList = new ArrayList<>();
        // A null list returns an empty list; an empty list reaches the batch save, which returns
        // null, and that again becomes an empty list.
        if (null == pmUserCouponsendList) {
            return new ArrayList<>();
        }
        for (PmUserCouponsend pmUserCouponsend : pmUserCouponsendList) {
            PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
            try {
                BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmUserCouponsend);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".saveuserPmCouponBackBatch.copy", e);
            }
            // Clearing id and code makes each copy insert as a new row with a fresh UUID code from
            // the defaults; state -1 makes the batch save count the member cache down while the
            // promotion send count still rises by the row count. Any gmtCreate carried over from
            // the source is kept, since defaults fill only a null one.
            pmUserCouponsendDomain.setUserCouponsendId(null);
            pmUserCouponsendDomain.setUserCouponsendCode(null);
            pmUserCouponsendDomain.setDataState(-1);
            domainList.add(pmUserCouponsendDomain);
        }
        return saveuserPmCouponsendBatch(domainList);
    }
}
