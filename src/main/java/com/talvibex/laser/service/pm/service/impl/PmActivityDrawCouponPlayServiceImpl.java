/*
 * Stores and reads the coupon-claim time slots ("plays") of a draw-coupon activity, and generates
 * them from the activity's schedule. saveCreateByDrawCoupon walks the activity's date range in
 * steps of its cycle and builds one play per day and slot config. Every play shares one list of
 * coupon rows derived from the gift pack details and their discount rules, and
 * saveActivityDrawCouponPlayBatch inserts the plays and then a per-play copy of each coupon row.
 * The two front-end queries look up today's active play by database time and page up to two or up
 * to three active plays anchored at that play's begin time, or at the database time when there is
 * none. They then attach each play's coupons with a display state computed from the application
 * clock. The remaining methods are thin CRUD wrappers over private model helpers, which turn
 * mapper exceptions into ApiException codes prefixed with SYS_CODE for writes, and log and return
 * null or zero for reads.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmActivityDrawCouponPlayMapper;
import com.talvibex.laser.service.pm.domain.PmActivityDrawCouponPlayCouponDomain;
import com.talvibex.laser.service.pm.domain.PmActivityDrawCouponPlayDomain;
import com.talvibex.laser.service.pm.domain.PmActivityDrawCouponPlayReDomain;
import com.talvibex.laser.service.pm.model.PmActivityDrawCoupon;
import com.talvibex.laser.service.pm.model.PmActivityDrawCouponPlay;
import com.talvibex.laser.service.pm.model.PmActivityDrawCouponPlayConfig;
import com.talvibex.laser.service.pm.model.PmActivityDrawCouponPlayCoupon;
import com.talvibex.laser.service.pm.model.PmActivityGiftPackDetail;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.service.PmActivityDrawCouponPlayCouponService;
import com.talvibex.laser.service.pm.service.PmActivityDrawCouponPlayService;
import com.talvibex.laser.service.pm.service.PmActivityDrawCouponService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动领取抵用券方案
 *
 */
public class PmActivityDrawCouponPlayServiceImpl extends BaseServiceImpl implements PmActivityDrawCouponPlayService {
    
    /**
     * Prefix for every log key and ApiException code raised here, followed by the method name and
     * then ".ex" for a wrapped mapper exception, ".num" for a wrong affected-row count, or ".null"
     * when no row was updated.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmActivityDrawCouponPlayServiceImpl";

    /**
     * Mapper behind every persistence call in this class; it is set through the setter below, so
     * calling any method that uses it before injection throws a NullPointerException.
     */
    private PmActivityDrawCouponPlayMapper pmActivityDrawCouponPlayMapper;

    /**
     * Stores and queries the coupon rows of each play; saveActivityDrawCouponPlayBatch writes
     * through it after inserting the plays, and createPlayCoupon reads from it.
     */
    private PmActivityDrawCouponPlayCouponService pmActivityDrawCouponPlayCouponService;
    /**
     * Read only by createPmActivityDrawCouponPlayCouponDomains, to copy discount thresholds,
     * amount and type from a promotion onto each coupon row.
     */
    private PmPromotionDiscountService pmPromotionDiscountService;
    /**
     * Used by isExist to count a member's coupons for a play coupon code.
     */
    private PmUserCouponService pmUserCouponService;

    public void setPmUserCouponService(PmUserCouponService pmUserCouponService) {
        this.pmUserCouponService = pmUserCouponService;
    }

    public void setPmPromotionDiscountService(PmPromotionDiscountService pmPromotionDiscountService) {
        this.pmPromotionDiscountService = pmPromotionDiscountService;
    }

    public void setPmActivityDrawCouponPlayCouponService(PmActivityDrawCouponPlayCouponService pmActivityDrawCouponPlayCouponService) {
        this.pmActivityDrawCouponPlayCouponService = pmActivityDrawCouponPlayCouponService;
    }



    public void setPmActivityDrawCouponPlayMapper(PmActivityDrawCouponPlayMapper pmActivityDrawCouponPlayMapper) {
        this.pmActivityDrawCouponPlayMapper = pmActivityDrawCouponPlayMapper;
    }

    /**
     * Takes the current time from the database via selectSysDate, so create and modify times and
     * the current-play lookups share the database clock; on failure it logs and returns null, and
     * that null flows into those timestamps and query parameters.
     */
    private Date getSysDate(){
        try {
            return this.pmActivityDrawCouponPlayMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * The only rule checked is a non-null domain: null yields a "parameter empty" message and
     * anything else the empty string, and callers treat any non-blank result as a validation
     * failure.
     */
    private String checkActivityDrawCouponPlay(PmActivityDrawCouponPlayDomain pmActivityDrawCouponPlayDomain) {
    	String msg = "";
        if (null == pmActivityDrawCouponPlayDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * Fills insert defaults in place: dataState 1 when unset, gmtCreate only when unset,
     * gmtModified always (both from one database-time read), a fixed default tenant code when
     * blank, and a generated play code when blank, which is the code saveActivityDrawCouponPlay
     * returns.
     */
    private void setActivityDrawCouponPlayDefault(PmActivityDrawCouponPlay pmActivityDrawCouponPlay) {
        if (null == pmActivityDrawCouponPlay) {
            return;
        }
        if (null == pmActivityDrawCouponPlay.getDataState()) {
            pmActivityDrawCouponPlay.setDataState(1);
        }
        Date date = getSysDate();
        if (null == pmActivityDrawCouponPlay.getGmtCreate()) {
            pmActivityDrawCouponPlay.setGmtCreate(date);
        }
        pmActivityDrawCouponPlay.setGmtModified(date);

        if(StringUtils.isBlank(pmActivityDrawCouponPlay.getTenantCode())){
        	pmActivityDrawCouponPlay.setTenantCode("2020021100000063");
        }
        if (StringUtils.isBlank(pmActivityDrawCouponPlay.getDrawCouponPlayCode())) {
            pmActivityDrawCouponPlay.setDrawCouponPlayCode(createUUIDString());
        }

    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query throws.
     */
    private int getActivityDrawCouponPlayMaxCode() {
        int code = 0;
        try {
            return this.pmActivityDrawCouponPlayMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getActivityDrawCouponPlayMaxCode", e);
        }
        return code;
    }

    /**
     * Updates refresh only the modified time; creation time, state and tenant keep whatever the
     * merged model carries.
     */
    private void setActivityDrawCouponPlayUpdataDefault(PmActivityDrawCouponPlay pmActivityDrawCouponPlay) {
        if (null == pmActivityDrawCouponPlay) {
            return;
        }
        pmActivityDrawCouponPlay.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored; any insert failure becomes an ApiException wrapping the cause.
     */
    private void saveActivityDrawCouponPlayModel(PmActivityDrawCouponPlay pmActivityDrawCouponPlay) throws ApiException {
        if (null == pmActivityDrawCouponPlay) {
            return;
        }
        try {
            this.pmActivityDrawCouponPlayMapper.insert(pmActivityDrawCouponPlay);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveActivityDrawCouponPlayModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database; otherwise all rows go through
     * one insertBatch call, and any failure becomes a single ApiException for the whole batch.
     */
    private void saveActivityDrawCouponPlayBatchModel(List<PmActivityDrawCouponPlay> pmActivityDrawCouponPlayList) throws ApiException {
        if(null == pmActivityDrawCouponPlayList || pmActivityDrawCouponPlayList.isEmpty()){
            return;
        }
        try{
            this.pmActivityDrawCouponPlayMapper.insertBatch(pmActivityDrawCouponPlayList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveActivityDrawCouponPlayBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper exception both yield null, and the exception is only logged, so
     * callers cannot tell "not found" from "query failed".
     */
    private PmActivityDrawCouponPlay getActivityDrawCouponPlayModelById(Integer drawCouponPlayId) {
        if (null == drawCouponPlayId) {
            return null;
        }
        try {
            return this.pmActivityDrawCouponPlayMapper.selectByPrimaryKey(drawCouponPlayId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getActivityDrawCouponPlayModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and drawCouponPlayCode keys that getActivityDrawCouponPlayByCode
     * builds; a null or empty map, or a mapper exception, yields null.
     */
    private PmActivityDrawCouponPlay getActivityDrawCouponPlayModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.pmActivityDrawCouponPlayMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getActivityDrawCouponPlayModelByCode", e);
            return null;
        }
    }

    /**
     * This method declares no throws clause, which compiles only because ApiException is
     * unchecked; exactly one deleted row is required, so zero or several matches raise the ".num"
     * ApiException.
     */
    private void delActivityDrawCouponPlayModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = this.pmActivityDrawCouponPlayMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delActivityDrawCouponPlayModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".delActivityDrawCouponPlayModelByCode.num");
        }
    }

    /**
     * Requires exactly one deleted row: deleting an id that does not exist raises the ".num"
     * ApiException instead of passing silently.
     */
    private void deleteActivityDrawCouponPlayModel(Integer drawCouponPlayId) throws ApiException {
        if (null == drawCouponPlayId) {
            return;
        }
        int i = 0;
        try {
            i = this.pmActivityDrawCouponPlayMapper.deleteByPrimaryKey(drawCouponPlayId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteActivityDrawCouponPlayModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteActivityDrawCouponPlayModel.num");
        }
    }

    /**
     * Full-row update by primary key that must touch exactly one row, else the ".num"
     * ApiException.
     */
    private void updateActivityDrawCouponPlayModel(PmActivityDrawCouponPlay pmActivityDrawCouponPlay) throws ApiException {
        if (null == pmActivityDrawCouponPlay) {
            return;
        }
        int i = 0;
        try {
            i = this.pmActivityDrawCouponPlayMapper.updateByPrimaryKey(pmActivityDrawCouponPlay);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateActivityDrawCouponPlayModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".updateActivityDrawCouponPlayModel.num");
        }
    }

    /**
     * A null id or null target state returns silently without error.
     */
    private void updateStateActivityDrawCouponPlayModel(Integer drawCouponPlayId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (null == drawCouponPlayId || null == dataState) {
            return;
        }
        // Sole parameter map for updateStateByPrimaryKey; oldDataState is put even when it is
        // null.
        Map<String,Object> map = new HashMap<>();
        map.put("drawCouponPlayId", drawCouponPlayId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so an extra key named drawCouponPlayId, dataState or oldDataState
        // replaces the value set above; e.g. expmap {dataState: 3} with dataState 1 sends 3.
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmActivityDrawCouponPlayMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateActivityDrawCouponPlayModel.ex", e);
        }
        // Unlike the delete and full update, any positive count passes here; only zero rows
        // updated is an error.
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateActivityDrawCouponPlayModel.null");
        }
    }

    /**
     * Tenant code is not checked here, and only a blank play code or a null state skips the call;
     * the public wrapper rejects a blank tenant code first.
     */
    private void updateStateActivityDrawCouponPlayModelByCode(String tenantCode,String drawCouponPlayCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(drawCouponPlayCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("drawCouponPlayCode", drawCouponPlayCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmActivityDrawCouponPlayMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateActivityDrawCouponPlayModelByCode.ex", e);
        }
        // Zero rows updated raises the ".null" ApiException; several updated rows are accepted.
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateActivityDrawCouponPlayModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when it is null; a
     * copy failure is logged and returns null rather than throwing. In
     * updateActivityDrawCouponPlay the target is the row just loaded, so the stored values are the
     * starting point the domain copy writes over.
     */
    private PmActivityDrawCouponPlay makeActivityDrawCouponPlay(PmActivityDrawCouponPlayDomain pmActivityDrawCouponPlayDomain, PmActivityDrawCouponPlay pmActivityDrawCouponPlay) {
        if (null == pmActivityDrawCouponPlayDomain) {
            return null;
        }
        if (null == pmActivityDrawCouponPlay) {
            pmActivityDrawCouponPlay = new PmActivityDrawCouponPlay();
        }
        try {
            BeanUtils.copyAllPropertys(pmActivityDrawCouponPlay, pmActivityDrawCouponPlayDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeActivityDrawCouponPlay", e);
            return null;
        }
        return pmActivityDrawCouponPlay;
    }

    /**
     * Builds a response domain from a model by property copy; a null model or a copy failure gives
     * null.
     */
    private PmActivityDrawCouponPlayReDomain makePmActivityDrawCouponPlayReDomain(PmActivityDrawCouponPlay pmActivityDrawCouponPlay) {
        if (null == pmActivityDrawCouponPlay) {
            return null;
        }
        PmActivityDrawCouponPlayReDomain pmActivityDrawCouponPlayReDomain = new PmActivityDrawCouponPlayReDomain();
        try {
            BeanUtils.copyAllPropertys(pmActivityDrawCouponPlayReDomain, pmActivityDrawCouponPlay);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePmActivityDrawCouponPlayReDomain", e);
            return null;
        }
        return pmActivityDrawCouponPlayReDomain;
    }

    /**
     * The whole map goes to the mapper's query, so paging keys such as startRow and rows travel in
     * the same map as the filters; a failure logs and returns null instead of a list.
     */
    private List<PmActivityDrawCouponPlay> queryActivityDrawCouponPlayModelPage(Map<String, Object> parammap) {
        try {
            return pmActivityDrawCouponPlayMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryActivityDrawCouponPlayModel", e);
            return null;
        }
    }

    /**
     * Count over the same filter map; a mapper failure logs and yields 0.
     */
    private int countActivityDrawCouponPlay(Map<String, Object> map) {
        int i = 0;
        try {
            i = pmActivityDrawCouponPlayMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countActivityDrawCouponPlay", e);
        }
        return i;
    }

    /**
     * Shared by the single and batch saves: validate, copy into a fresh model, then apply insert
     * defaults, so the returned model already carries its play code before it is inserted.
     */
    private PmActivityDrawCouponPlay createPmActivityDrawCouponPlay(PmActivityDrawCouponPlayDomain pmActivityDrawCouponPlayDomain){
        String msg = this.checkActivityDrawCouponPlay(pmActivityDrawCouponPlayDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".saveActivityDrawCouponPlay.checkActivityDrawCouponPlay", msg);
        }
        PmActivityDrawCouponPlay pmActivityDrawCouponPlay = this.makeActivityDrawCouponPlay(pmActivityDrawCouponPlayDomain, null);
        this.setActivityDrawCouponPlayDefault(pmActivityDrawCouponPlay);
        return pmActivityDrawCouponPlay;
    }

    @Override
    public String saveActivityDrawCouponPlay(PmActivityDrawCouponPlayDomain pmActivityDrawCouponPlayDomain) throws ApiException {
        // The returned code is the one passed in, or the one generated while applying defaults.
        PmActivityDrawCouponPlay pmActivityDrawCouponPlay = this.createPmActivityDrawCouponPlay(pmActivityDrawCouponPlayDomain);
        this.saveActivityDrawCouponPlayModel(pmActivityDrawCouponPlay);
        return pmActivityDrawCouponPlay.getDrawCouponPlayCode();
    }

    @Override
    public String saveActivityDrawCouponPlayBatch(List<PmActivityDrawCouponPlayDomain> pmActivityDrawCouponPlayDomainList) throws ApiException {
        // Null or empty input returns null with no database write.
        if(null == pmActivityDrawCouponPlayDomainList || pmActivityDrawCouponPlayDomainList.isEmpty()){
            return null;
        }
        List<PmActivityDrawCouponPlay> pmActivityDrawCouponPlayList = new ArrayList<>();
        List<PmActivityDrawCouponPlayCouponDomain> pmActivityDrawCouponPlayCouponDomainList = new ArrayList<>();
        // Holds the code of the most recently built play, so the method returns the last play's
        // code; e.g. for three domains it returns the third one's code.
        String code="";
        for(PmActivityDrawCouponPlayDomain pmActivityDrawCouponPlayDomain:pmActivityDrawCouponPlayDomainList){
            // Each domain is fully defaulted here, giving it its own play code before its coupon
            // rows are tied to it below.
            PmActivityDrawCouponPlay pmActivityDrawCouponPlay = this.createPmActivityDrawCouponPlay(pmActivityDrawCouponPlayDomain);
            code=pmActivityDrawCouponPlay.getDrawCouponPlayCode();
            pmActivityDrawCouponPlayList.add(pmActivityDrawCouponPlay);

            List<PmActivityDrawCouponPlayCouponDomain> pmActivityDrawCouponPlayCouponList = pmActivityDrawCouponPlayDomain.getPmActivityDrawCouponPlayCouponList();
            //保存优惠券信息
            if (pmActivityDrawCouponPlayCouponList != null && pmActivityDrawCouponPlayCouponList.size() > 0 ) {
                // Each coupon domain is copied before the play code is set, because
                // saveCreateByDrawCoupon hands the same coupon list object to every play; writing
                // into the shared instances would leave every row with the last play's code.
                for(PmActivityDrawCouponPlayCouponDomain pmActivityDrawCouponPlayCouponDomain : pmActivityDrawCouponPlayCouponList) {
                    PmActivityDrawCouponPlayCouponDomain pmActivityDrawCouponPlayCouponDomainNew = new PmActivityDrawCouponPlayCouponDomain();
                    try {
                        BeanUtils.copyAllPropertys(pmActivityDrawCouponPlayCouponDomainNew,pmActivityDrawCouponPlayCouponDomain);
                    } catch (Exception e) {
                        // A failed copy is only printed; the blank copy still gets the play code
                        // and is saved.
                        e.printStackTrace();
                    }
                    pmActivityDrawCouponPlayCouponDomainNew.setDrawCouponPlayCode(pmActivityDrawCouponPlay.getDrawCouponPlayCode());
                    pmActivityDrawCouponPlayCouponDomainList.add(pmActivityDrawCouponPlayCouponDomainNew);
                }
            }
        }
        // Plays are inserted before their coupon rows, each group in a single batch call.
        this.saveActivityDrawCouponPlayBatchModel(pmActivityDrawCouponPlayList);
        // Called even when no coupon rows were collected.
        pmActivityDrawCouponPlayCouponService.saveActivityDrawCouponPlayCouponBatch(pmActivityDrawCouponPlayCouponDomainList);
        return code;
    }

    @Override
    public void updateActivityDrawCouponPlayState(Integer drawCouponPlayId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        // A null id returns silently; a null dataState is also skipped silently inside the helper.
        if (null == drawCouponPlayId) {
            return;
        }
        this.updateStateActivityDrawCouponPlayModel(drawCouponPlayId, dataState, oldDataState, map);
    }

    @Override
    public void updateActivityDrawCouponPlayStateByCode(String tenantCode, String drawCouponPlayCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        // Both tenant code and play code must be non-blank, or nothing happens.
        if (StringUtils.isBlank(drawCouponPlayCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateActivityDrawCouponPlayModelByCode( tenantCode, drawCouponPlayCode, dataState, oldDataState, map);
    }

    @Override
    public void updateActivityDrawCouponPlay(PmActivityDrawCouponPlayDomain pmActivityDrawCouponPlayDomain) throws ApiException {
        String msg = this.checkActivityDrawCouponPlay(pmActivityDrawCouponPlayDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateActivityDrawCouponPlay.checkActivityDrawCouponPlay", msg);
        }
        // A null id in the domain also ends here, because the lookup returns null and the method
        // throws the "data empty" ApiException.
        PmActivityDrawCouponPlay oldPmActivityDrawCouponPlay = this.getActivityDrawCouponPlayModelById(pmActivityDrawCouponPlayDomain.getDrawCouponPlayId());
        if(null == oldPmActivityDrawCouponPlay){
            throw new ApiException(SYS_CODE+".updateActivityDrawCouponPlay.null", "数据为空");
        }
        // The loaded row is passed as the target, so the copy writes over it and the full-row
        // update sends the merged result.
        PmActivityDrawCouponPlay pmActivityDrawCouponPlay = this.makeActivityDrawCouponPlay(pmActivityDrawCouponPlayDomain, oldPmActivityDrawCouponPlay);
        this.setActivityDrawCouponPlayUpdataDefault(pmActivityDrawCouponPlay);
        this.updateActivityDrawCouponPlayModel(pmActivityDrawCouponPlay);
    }

    @Override
    public PmActivityDrawCouponPlay getActivityDrawCouponPlay(Integer drawCouponPlayId) {
        if(null == drawCouponPlayId){
            return null;
        }
        return this.getActivityDrawCouponPlayModelById(drawCouponPlayId);
    }

    @Override
    public void deleteActivityDrawCouponPlay(Integer drawCouponPlayId) throws ApiException {
        if (null == drawCouponPlayId) {
            return;
        }
        this.deleteActivityDrawCouponPlayModel(drawCouponPlayId);
    }

    @Override
    public QueryResult<PmActivityDrawCouponPlay> queryActivityDrawCouponPlayPage(Map<String, Object> map) {
        // A failed list query leaves a null list in the result, and a failed count gives a record
        // count of 0; record count is the only value set on PageTools.
        List<PmActivityDrawCouponPlay> pmActivityDrawCouponPlayList = this.queryActivityDrawCouponPlayModelPage(map);
        QueryResult<PmActivityDrawCouponPlay> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countActivityDrawCouponPlay(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmActivityDrawCouponPlayList);
        return queryResult;
    }

    @Override
    public PmActivityDrawCouponPlay getActivityDrawCouponPlayByCode(String tenantCode, String drawCouponPlayCode) throws ApiException {
        // Returns null for a blank tenant or play code instead of throwing.
        if (StringUtils.isBlank(drawCouponPlayCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("drawCouponPlayCode", drawCouponPlayCode);
        return this.getActivityDrawCouponPlayModelByCode(map);
    }

    @Override
    public void deleteActivityDrawCouponPlayByCode(String tenantCode, String drawCouponPlayCode) throws ApiException {
        // Blank codes return silently; otherwise exactly one row must be deleted.
        if (StringUtils.isBlank(drawCouponPlayCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("drawCouponPlayCode", drawCouponPlayCode);
        this.delActivityDrawCouponPlayModelByCode(map);
    }

    @Override
    public void saveCreateByDrawCoupon(PmActivityDrawCoupon pmActivityDrawCoupon) {
        // Collects one play domain for each pair of cycle day and slot config.
        ArrayList<PmActivityDrawCouponPlayDomain> pmActivityDrawCouponPlayDomainArrayList = new ArrayList<>();
        List<PmActivityDrawCouponPlayConfig> pmActivityDrawCouponPlayConfigList = pmActivityDrawCoupon.getPmActivityDrawCouponPlayConfigList();
        List<PmActivityGiftPackDetail> pmActivityGiftPackDetailList = pmActivityDrawCoupon.getPmActivityGiftPackDetailList();

        // 生成优惠券详细列表
        ArrayList<PmActivityDrawCouponPlayCouponDomain> pmActivityDrawCouponPlayCouponDomainList = createPmActivityDrawCouponPlayCouponDomains(pmActivityDrawCoupon, pmActivityGiftPackDetailList);

        // Nothing is saved when either list is null; the coupon rows above are still built,
        // including one discount query per gift pack detail.
        if (pmActivityDrawCouponPlayConfigList!= null && pmActivityGiftPackDetailList!= null){
            // 循环时间段
            // pmActivityDrawCoupon.getActivityBeginTime() 开始时间
            for(Date dayForCreate = pmActivityDrawCoupon.getActivityBeginTime() ;
                dayForCreate.getTime() < pmActivityDrawCoupon.getActivityEndTime().getTime();
                dayForCreate = DateUtils.addDays(dayForCreate, pmActivityDrawCoupon.getActivityCycle()+1)){
                // The date loop above starts at the activity begin time and steps activityCycle+1
                // days while strictly before the end time, so an end time that falls on a step is
                // excluded. E.g. begin D, end D+3, cycle 0 gives D, D+1 and D+2, which is six
                // plays with two configs; cycle 1 gives D and D+2, which is four plays. A null
                // begin or end time throws a NullPointerException in the loop.
                for (PmActivityDrawCouponPlayConfig pmActivityDrawCouponPlayConfig:pmActivityDrawCouponPlayConfigList){
                    PmActivityDrawCouponPlayDomain pmActivityDrawCouponPlayDomain = createDrawCouponPlay(pmActivityDrawCoupon, dayForCreate, pmActivityDrawCouponPlayConfig);
                    // Every play gets the same list instance; saveActivityDrawCouponPlayBatch
                    // copies each coupon per play before stamping the play code.
                    pmActivityDrawCouponPlayDomain.setPmActivityDrawCouponPlayCouponList(pmActivityDrawCouponPlayCouponDomainList);
                    pmActivityDrawCouponPlayDomainArrayList.add(pmActivityDrawCouponPlayDomain);
                }
            }
            // One batch save covers all generated plays; an empty list (no configs, or an empty
            // date range) returns null there without writing anything.
            saveActivityDrawCouponPlayBatch(pmActivityDrawCouponPlayDomainArrayList);
        }
    }

    /**
     * Builds one coupon row per gift pack detail, stamped with the activity's code and id; a null
     * detail list gives an empty list.
     */
    private ArrayList<PmActivityDrawCouponPlayCouponDomain> createPmActivityDrawCouponPlayCouponDomains(PmActivityDrawCoupon pmActivityDrawCoupon, List<PmActivityGiftPackDetail> pmActivityGiftPackDetailList) {
        ArrayList<PmActivityDrawCouponPlayCouponDomain> pmActivityDrawCouponPlayCouponDomainList = new ArrayList<>();
        if (null == pmActivityGiftPackDetailList) {
            return pmActivityDrawCouponPlayCouponDomainList;
        }
        for(PmActivityGiftPackDetail pmActivityGiftPackDetail: pmActivityGiftPackDetailList){
            PmActivityDrawCouponPlayCouponDomain pmActivityDrawCouponPlayCouponDomain = new PmActivityDrawCouponPlayCouponDomain();
            pmActivityDrawCouponPlayCouponDomain.setDrawCouponCode(pmActivityDrawCoupon.getDrawCouponCode());
            pmActivityDrawCouponPlayCouponDomain.setDrawCouponId(pmActivityDrawCoupon.getDrawCouponId());
            pmActivityDrawCouponPlayCouponDomain.setPromotionId(pmActivityGiftPackDetail.getPromotionId());
            pmActivityDrawCouponPlayCouponDomain.setPromotionCode(pmActivityGiftPackDetail.getPromotionCode());
            pmActivityDrawCouponPlayCouponDomain.setPromotionName(pmActivityGiftPackDetail.getPromotionName());
            // Each row starts at full stock: remainderNum equals couponOnceNums and the taken
            // count couponOnceNumd is 0, so a detail with couponOnceNums 50 gives 50 remaining and
            // 0 taken. createPlayCoupon later compares numd against nums to mark a coupon as state
            // 2.
            pmActivityDrawCouponPlayCouponDomain.setCouponOnceNums(pmActivityGiftPackDetail.getCouponOnceNums());
            pmActivityDrawCouponPlayCouponDomain.setRemainderNum(pmActivityGiftPackDetail.getCouponOnceNums());
            pmActivityDrawCouponPlayCouponDomain.setCouponOnceNumd(0);
            pmActivityDrawCouponPlayCouponDomain.setRangeType(pmActivityGiftPackDetail.getRangeType());
            HashMap<String, Object> discountParam = new HashMap<>();
            discountParam.put("promotionCode", pmActivityGiftPackDetail.getPromotionCode());
            // Discount fields come from the first row of a page query by promotion code, and stay
            // unset when the total is 0; which row comes first depends on the mapper's ordering.
            QueryResult<PmPromotionDiscount> pmPromotionDiscountQueryResult = pmPromotionDiscountService.queryPromotionDiscountPage(discountParam);
            if (pmPromotionDiscountQueryResult.getTotal()>0){
                List<PmPromotionDiscount> list = pmPromotionDiscountQueryResult.getList();
                pmActivityDrawCouponPlayCouponDomain.setDiscStart(list.get(0).getDiscStart());
                pmActivityDrawCouponPlayCouponDomain.setDiscEnd(list.get(0).getDiscEnd());
                pmActivityDrawCouponPlayCouponDomain.setDiscAmount(list.get(0).getDiscAmount());
                pmActivityDrawCouponPlayCouponDomain.setDiscType(list.get(0).getDiscType());
            }

            pmActivityDrawCouponPlayCouponDomainList.add(pmActivityDrawCouponPlayCouponDomain);
        }
        return pmActivityDrawCouponPlayCouponDomainList;
    }

    /**
     * Builds the play domain for one day and one slot config: activity id, code, draw type and end
     * time come from the activity, and the config code and play type from the config.
     */
    private PmActivityDrawCouponPlayDomain createDrawCouponPlay(PmActivityDrawCoupon pmActivityDrawCoupon, Date dayForCreate, PmActivityDrawCouponPlayConfig pmActivityDrawCouponPlayConfig) {
        PmActivityDrawCouponPlayDomain pmActivityDrawCouponPlayDomain = new PmActivityDrawCouponPlayDomain();
        pmActivityDrawCouponPlayDomain.setDrawCouponId(pmActivityDrawCoupon.getDrawCouponId());
        pmActivityDrawCouponPlayDomain.setDrawCouponCode(pmActivityDrawCoupon.getDrawCouponCode());
        pmActivityDrawCouponPlayDomain.setDrawType(pmActivityDrawCoupon.getDrawType());
        pmActivityDrawCouponPlayDomain.setActivityEndTime(pmActivityDrawCoupon.getActivityEndTime());

        pmActivityDrawCouponPlayDomain.setDrawCouponPlayConfigCode(pmActivityDrawCouponPlayConfig.getDrawCouponPlayConfigCode());
        pmActivityDrawCouponPlayDomain.setDrawCouponPlayType(pmActivityDrawCouponPlayConfig.getDrawCouponPlayType());
        // Begin time is the cycle day set to the config's begin time of day.
        pmActivityDrawCouponPlayDomain.setPlayBeginTime(createTime(dayForCreate, pmActivityDrawCouponPlayConfig.getBeginTime()));
        // When the config has no end time the play end stays null, and createPlayCoupon then skips
        // its play-end check for that play.
        if(StringUtils.isNotBlank(pmActivityDrawCouponPlayConfig.getEndTime())){
            pmActivityDrawCouponPlayDomain.setPlayEndTime(createTime(dayForCreate,pmActivityDrawCouponPlayConfig.getEndTime()));
        }
        return pmActivityDrawCouponPlayDomain;
    }

    /**
     * Splits an "HH:mm:ss" string on ':' and sets hour, minute and second on the given day in the
     * JVM default time zone, keeping its milliseconds; e.g. "09:30:00" gives the same day at
     * 09:30:00. Calendar is lenient by default, so "25:00:00" rolls to 01:00 the next day. Any
     * failure (null string, fewer than three parts, a non-numeric part) returns the day unchanged.
     */
    private Date createTime(Date dayForCreate, String beginTime) {
        try{
            String[] split = beginTime.split(":");
            Calendar cal1 = Calendar.getInstance();//创建一个Calendar实例
            cal1.setTime(dayForCreate); //设置Calendar的时间为传入的dayForCreate
            cal1.set(Calendar.HOUR_OF_DAY,Integer.valueOf(split[0]));//设置小时
            cal1.set(Calendar.MINUTE, Integer.valueOf(split[1]));//设置分钟
            cal1.set(Calendar.SECOND,Integer.valueOf(split[2]));//设置秒
            return  cal1.getTime();//获取cal1中的时间
        }catch (Exception e){
            return dayForCreate;
        }

    }
    @Override
    public QueryResult<PmActivityDrawCouponPlay> queryActivityDrawCouponPlayCur(Map<String,Object> map) {
        String memberBcode = "";
        if(map!=null && map.containsKey("memberBcode")){
            memberBcode = map.get("memberBcode").toString();
        }
        // Database time anchors the window: getCurrent looks for an active play on the same day,
        // and when one exists its begin time replaces now as the playBeginTimeQstart value, so the
        // page is anchored at the play already running today rather than at the current instant.
        Date sysDate = getSysDate();
        HashMap<String, Object> mapForSearchAfter = new HashMap<>();
        PmActivityDrawCouponPlay currentDrawCouponPlay = getCurrent(sysDate);
        if (null==currentDrawCouponPlay){
            mapForSearchAfter.put("playBeginTimeQstart",sysDate);
        }else{
            mapForSearchAfter.put("playBeginTimeQstart",currentDrawCouponPlay.getPlayBeginTime());
        }
        // Sort and paging travel in the same map: first page, at most two rows, sorted on the
        // PLAY_BEGIN_TIME column, active rows only (dataState 1).
        mapForSearchAfter.put("orderStr","PLAY_BEGIN_TIME");
        mapForSearchAfter.put("fuzzy",true);
        mapForSearchAfter.put("order",true);
        mapForSearchAfter.put("dataState",1);
        mapForSearchAfter.put("startRow",0);
        mapForSearchAfter.put("rows",2);
        QueryResult<PmActivityDrawCouponPlay> pmActivityDrawCouponPlayQueryResult = queryActivityDrawCouponPlayPage(mapForSearchAfter);

        // Coupons are attached only when the page has rows; the returned record count comes from
        // the same map.
        if (ListUtil.isNotEmpty(pmActivityDrawCouponPlayQueryResult.getList())){
            createPlayCoupon(pmActivityDrawCouponPlayQueryResult.getList(),memberBcode);
        }

        return pmActivityDrawCouponPlayQueryResult;
    }

    /**
     * Sends the current instant, the start and end of that day, and dataState 1 to the mapper's
     * getCurrent; unlike the other read helpers, it does not catch mapper exceptions.
     */
    private PmActivityDrawCouponPlay getCurrent(Date sysDate) {
        // 取当前
        HashMap<String, Object> currentParam = new HashMap<>();
        currentParam.put("playBeginTime",sysDate);
        currentParam.put("playBeginTimeQstart",DateUtils.getStartOfDay(sysDate));
        currentParam.put("playBeginTimeQend",DateUtils.getEndOfDay(sysDate));
        currentParam.put("dataState",1);
        PmActivityDrawCouponPlay currentDrawCouponPlay = pmActivityDrawCouponPlayMapper.getCurrent(currentParam);
        return currentDrawCouponPlay;
    }

    /**
     * Attaches each play's coupon list and overwrites every coupon's dataState with a display
     * state, checked in this order: 0 when the play has not begun, 2 when the taken count reaches
     * the per-play quantity, 4 when the play end or activity end has passed, else 1. E.g. a
     * started play with couponOnceNums 100 and couponOnceNumd 100 shows 2 even after it has ended.
     * The states are set only on the returned objects; nothing is written back.
     */
    private void createPlayCoupon(List<PmActivityDrawCouponPlay> pmActivityDrawCouponPlayList,String memberBcode) {
        for(PmActivityDrawCouponPlay pmActivityDrawCouponPlay : pmActivityDrawCouponPlayList){
            Map<String, Object> queryPlayCouponMap = new HashMap<>();
            queryPlayCouponMap.put("fuzzy", false);
            queryPlayCouponMap.put("drawCouponPlayCode", pmActivityDrawCouponPlay.getDrawCouponPlayCode());
            List<PmActivityDrawCouponPlayCoupon> drawCouponPlayCouponList = pmActivityDrawCouponPlayCouponService.queryActivityDrawCouponPlayCouponPage(queryPlayCouponMap).getList();//优惠券
            if(ListUtil.isNotEmpty(drawCouponPlayCouponList)){
                // Uses the JVM clock, while the query window came from database time, so the two
                // can differ by clock skew.
                Date now = new Date();
                for (PmActivityDrawCouponPlayCoupon pmActivityDrawCouponPlayCoupon: drawCouponPlayCouponList){
                    // getPlayBeginTime must be non-null here, or this comparison throws a
                    // NullPointerException.
                    if (now.getTime()<pmActivityDrawCouponPlay.getPlayBeginTime().getTime()){
                        pmActivityDrawCouponPlayCoupon.setDataState(0);
                    }else if (pmActivityDrawCouponPlayCoupon.getCouponOnceNumd()>=pmActivityDrawCouponPlayCoupon.getCouponOnceNums()){
                        pmActivityDrawCouponPlayCoupon.setDataState(2);
                    }else if(pmActivityDrawCouponPlay.getPlayEndTime()!= null && pmActivityDrawCouponPlay.getPlayEndTime().getTime()<now.getTime()) {
                        pmActivityDrawCouponPlayCoupon.setDataState(4);
                    }else if(pmActivityDrawCouponPlay.getActivityEndTime()!= null && pmActivityDrawCouponPlay.getActivityEndTime().getTime()<now.getTime()) {
                        pmActivityDrawCouponPlayCoupon.setDataState(4);
                    }else{
                        pmActivityDrawCouponPlayCoupon.setDataState(1);
                    }
                }
            }
            // Set even when the query returned an empty or null list, replacing any list the play
            // already carried.
            pmActivityDrawCouponPlay.setPmActivityDrawCouponPlayCouponList(drawCouponPlayCouponList);
        }
    }

    /**
     * True when the user-coupon service counts at least one coupon for this member and play coupon
     * code.
     */
    private boolean isExist(String memberBcode,String drawCouponPlayCouponCode){
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberBcode",memberBcode);
        param.put("drawCouponPlayCouponCode",drawCouponPlayCouponCode);
        int count = pmUserCouponService.getCount(param);
        return count >0 ? true:false;
    }

    @Override
    public QueryResult<PmActivityDrawCouponPlay> queryActivityDrawCouponPlayBefore(Map<String,Object> map) {
        String memberBcode = "";
        if(map!=null && map.containsKey("memberBcode")){
            memberBcode = map.get("memberBcode").toString();
        }
        // Mirrors queryActivityDrawCouponPlayCur with the same current-play anchor, but the anchor
        // goes under playBeginTimeQendNo, the sort under orderStrDesc, and the page holds up to
        // three rows.
        Date sysDate = getSysDate();
        HashMap<String, Object> mapForSearchAfter = new HashMap<>();
        PmActivityDrawCouponPlay currentDrawCouponPlay = getCurrent(sysDate);
        if (null==currentDrawCouponPlay){
            mapForSearchAfter.put("playBeginTimeQendNo",sysDate);
        }else{
            mapForSearchAfter.put("playBeginTimeQendNo",currentDrawCouponPlay.getPlayBeginTime());
        }
        mapForSearchAfter.put("orderStrDesc","PLAY_BEGIN_TIME");
        mapForSearchAfter.put("fuzzy",true);
        mapForSearchAfter.put("order",true);
        mapForSearchAfter.put("dataState",1);
        mapForSearchAfter.put("startRow",0);
        mapForSearchAfter.put("rows",3);
        QueryResult<PmActivityDrawCouponPlay> pmActivityDrawCouponPlayQueryResult = queryActivityDrawCouponPlayPage(mapForSearchAfter);

        if (ListUtil.isNotEmpty(pmActivityDrawCouponPlayQueryResult.getList())){
            createPlayCoupon(pmActivityDrawCouponPlayQueryResult.getList(),memberBcode);
        }

        return pmActivityDrawCouponPlayQueryResult;
    }

    @Override
    public void saveCreateByDrawCouponCode(String drawCouponCode) {
        // The draw-coupon service is fetched by bean name from the Spring context on each call
        // rather than through a setter, so a bean named "pmActivityDrawCouponService" must be
        // registered.
        PmActivityDrawCouponService pmActivityDrawCouponService = (PmActivityDrawCouponService) SpringApplicationContextUtil.getBean("pmActivityDrawCouponService");
        // The detail is passed on unchecked; a null result makes saveCreateByDrawCoupon throw a
        // NullPointerException when it reads the activity's lists.
        PmActivityDrawCoupon pmActivityDrawCoupon = pmActivityDrawCouponService.getDetailByCode(drawCouponCode);
        saveCreateByDrawCoupon(pmActivityDrawCoupon);
    }

    /**
     * 通过条件删除
     * @param map
     */
    @Override
    public void deleteActivityDrawCouponPlayByMap(Map<String,Object> map) {
        // The map goes straight to the mapper with no null check and no row-count check, and
        // mapper exceptions propagate unwrapped.
        this.pmActivityDrawCouponPlayMapper.deleteActivityDrawCouponPlayByMap(map);
    }

    /**
     * 修改状态
     *
     * @param map
     */
    @Override
    public void updateActivityDrawCouponPlayStateByMap(Map<String,Object> map){
        // Same pass-through as the delete above: no validation and no check of the updated count.
        this.pmActivityDrawCouponPlayMapper.updateActivityDrawCouponPlayStateByMap(map);
    }
}
