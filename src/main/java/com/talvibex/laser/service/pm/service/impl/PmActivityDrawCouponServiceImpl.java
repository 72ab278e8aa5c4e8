/*
 * Manages draw-coupon activities and lets members claim coupons from them. Create, update,
 * state-change, query and delete calls go through private helpers that wrap the mapper: reads log
 * errors and return null or 0, while writes throw ApiException, most when the affected row count
 * is not exactly one. Saving an activity may first create a gift pack, then inserts the activity
 * row, saves its play configs and gift pack details under the new code, and queues the code on a
 * lazily built static CreatePlayService. Claiming a coupon reads the play coupon from the
 * distributed cache, checks the play's state and time window, builds a user coupon, and saves it
 * and moves the quota counters inside a synchronized block.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmActivityDrawCouponMapper;
import com.talvibex.laser.service.pm.domain.PmActivityDrawCouponDomain;
import com.talvibex.laser.service.pm.domain.PmActivityDrawCouponPlayConfigDomain;
import com.talvibex.laser.service.pm.domain.PmActivityDrawCouponPlayCouponDomain;
import com.talvibex.laser.service.pm.domain.PmActivityDrawCouponReDomain;
import com.talvibex.laser.service.pm.domain.PmActivityGiftPackDetailDomain;
import com.talvibex.laser.service.pm.domain.PmActivityGiftPackDomain;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmUserBean;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.es.CreatePlayPollThread;
import com.talvibex.laser.service.pm.es.CreatePlayPutThread;
import com.talvibex.laser.service.pm.es.CreatePlayService;
import com.talvibex.laser.service.pm.model.PmActivityDrawCoupon;
import com.talvibex.laser.service.pm.model.PmActivityDrawCouponPlay;
import com.talvibex.laser.service.pm.model.PmActivityDrawCouponPlayConfig;
import com.talvibex.laser.service.pm.model.PmActivityDrawCouponPlayCoupon;
import com.talvibex.laser.service.pm.model.PmActivityGiftPackDetail;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import com.talvibex.laser.service.pm.service.PmActivityDrawCouponPlayConfigService;
import com.talvibex.laser.service.pm.service.PmActivityDrawCouponPlayCouponService;
import com.talvibex.laser.service.pm.service.PmActivityDrawCouponPlayService;
import com.talvibex.laser.service.pm.service.PmActivityDrawCouponService;
import com.talvibex.laser.service.pm.service.PmActivityGiftPackDetailService;
import com.talvibex.laser.service.pm.service.PmActivityGiftPackService;
import com.talvibex.laser.service.pm.service.PmPromotionBaseService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmActivityDrawCouponServiceImpl extends BaseServiceImpl implements PmActivityDrawCouponService {
    /**
     * Prefix for every ApiException code and log key raised here, followed by the method name and
     * a suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmActivityDrawCouponServiceImpl";

    /**
     * Mapper for the activity table; like the other collaborators it is set through a setter
     * rather than constructed here.
     */
    private PmActivityDrawCouponMapper pmActivityDrawCouponMapper;
    public void setPmActivityGiftPackService(PmActivityGiftPackService pmActivityGiftPackService) { this.pmActivityGiftPackService = pmActivityGiftPackService; }

    private PmActivityGiftPackService pmActivityGiftPackService;

    public void setPmActivityGiftPackDetailService(PmActivityGiftPackDetailService pmActivityGiftPackDetailService) { this.pmActivityGiftPackDetailService = pmActivityGiftPackDetailService; }

    private PmActivityGiftPackDetailService pmActivityGiftPackDetailService;

    public void setPmActivityDrawCouponPlayConfigService(PmActivityDrawCouponPlayConfigService pmActivityDrawCouponPlayConfigService) { this.pmActivityDrawCouponPlayConfigService = pmActivityDrawCouponPlayConfigService; }

    private PmActivityDrawCouponPlayConfigService pmActivityDrawCouponPlayConfigService;

    public void setPmActivityDrawCouponPlayService(PmActivityDrawCouponPlayService pmActivityDrawCouponPlayService) {
        this.pmActivityDrawCouponPlayService = pmActivityDrawCouponPlayService;
    }

    private PmActivityDrawCouponPlayService pmActivityDrawCouponPlayService;

    public void setPmActivityDrawCouponPlayCouponService(PmActivityDrawCouponPlayCouponService pmActivityDrawCouponPlayCouponService) {
        this.pmActivityDrawCouponPlayCouponService = pmActivityDrawCouponPlayCouponService;
    }

    private PmActivityDrawCouponPlayCouponService pmActivityDrawCouponPlayCouponService;
    public void setPmPromotionService(PmPromotionService pmPromotionService) {
        this.pmPromotionService = pmPromotionService;
    }

    private PmPromotionService  pmPromotionService;

    public void setPmUserCouponService(PmUserCouponService pmUserCouponService) {
        this.pmUserCouponService = pmUserCouponService;
    }

    private PmUserCouponService  pmUserCouponService;

    public void setPmPromotionBaseService(PmPromotionBaseService pmPromotionBaseService) {
        this.pmPromotionBaseService = pmPromotionBaseService;
    }

    private PmPromotionBaseService  pmPromotionBaseService;

    public void setPmActivityDrawCouponMapper(PmActivityDrawCouponMapper pmActivityDrawCouponMapper) {
        this.pmActivityDrawCouponMapper = pmActivityDrawCouponMapper;
    }

    /**
     * Returns the database's current time, so that stored timestamps follow the database clock
     * rather than the JVM clock; on failure it logs and returns null, and callers then store that
     * null as the timestamp.
     */
    private Date getSysDate() {
        try{
            return this.pmActivityDrawCouponMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Validation hook: an empty string means valid and any non-blank text becomes the ApiException
     * message. Only a null domain is rejected.
     */
    private String checkActivityDrawCoupon(PmActivityDrawCouponDomain pmActivityDrawCouponDomain) {
        String info = "";
        if (null == pmActivityDrawCouponDomain) return "参数为空";
        return info;
    }

    /**
     * Fills the defaults an insert needs: dataState 1 when unset, creation time only when absent,
     * modification time always, and the tenant and draw coupon codes when blank.
     */
    private void setActivityDrawCouponDefault(PmActivityDrawCoupon activityDrawCouponDomain) {
        if (null == activityDrawCouponDomain) return;
        if (null == activityDrawCouponDomain.getDataState()) activityDrawCouponDomain.setDataState(1);
        Date sysDate = this.getSysDate();
        if(null == activityDrawCouponDomain.getGmtCreate()){
            activityDrawCouponDomain.setGmtCreate(sysDate); //默认创建时间
        }
        activityDrawCouponDomain.setGmtModified(sysDate); //默认修改时间
        if(StringUtils.isBlank(activityDrawCouponDomain.getTenantCode())){
            // A blank tenant code is replaced by this fixed tenant code.
            activityDrawCouponDomain.setTenantCode("2020021100000063");
        }
        // Generating the code here, before the insert, is what lets saveActivityDrawCoupon attach
        // related rows and queue the code right after the insert.
        if(StringUtils.isBlank(activityDrawCouponDomain.getDrawCouponCode())){
            activityDrawCouponDomain.setDrawCouponCode(this.createUUIDString());
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws, so callers cannot tell a failure
     * from an empty table.
     */
    private int getActivityDrawCouponMaxCode() {
        int maxCode = 0;
        try{
            maxCode = this.pmActivityDrawCouponMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getActivityDrawCouponMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Updates keep the stored gmtCreate and only restamp gmtModified with database time.
     */
    private void setActivityDrawCouponUpdataDefault(PmActivityDrawCoupon activityDrawCouponDomain) {
        if (null == activityDrawCouponDomain) return;
        activityDrawCouponDomain.setGmtModified(this.getSysDate()); //默认修改时间
    }

    /**
     * A null model is skipped without error; any mapper exception becomes an ApiException so the
     * caller's transaction, if any, can roll back.
     */
    private void saveActivityDrawCouponModel(PmActivityDrawCoupon activityDrawCoupon) throws ApiException {
        if (null == activityDrawCoupon) return;
        try{
            this.pmActivityDrawCouponMapper.insert(activityDrawCoupon);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveActivityDrawCouponModel.ex", e);
        }
    }

    /**
     * A null or empty list is a silent no-op; otherwise all rows go to the database in one
     * insertBatch call.
     */
    private void saveActivityDrawCouponBatchModel(List<PmActivityDrawCoupon> activityDrawCouponModels) throws ApiException{
        if(null != activityDrawCouponModels && !activityDrawCouponModels.isEmpty()){
            try{
                this.pmActivityDrawCouponMapper.insertBatch(activityDrawCouponModels);
            }catch(Exception e){
                throw new ApiException(SYS_CODE+".saveActivityDrawCouponBatchModel.ex", e);
            }
        }
    }

    /**
     * Returns null both for a missing row and for a failed query, so callers treat either as "not
     * found".
     */
    private PmActivityDrawCoupon getActivityDrawCouponModelById(Integer drawCouponId) {
        if(null == drawCouponId) return null;
        try{
            return this.pmActivityDrawCouponMapper.selectByPrimaryKey(drawCouponId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getActivityDrawCouponModelById", e);
            return null;
        }
    }

    /**
     * An empty or null parameter map returns null without querying, which keeps an unfiltered
     * lookup from running.
     */
    private PmActivityDrawCoupon getActivityDrawCouponModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.pmActivityDrawCouponMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getActivityDrawCouponModelByCode", e);
            return null;
        }
    }

    /**
     * Delete by tenant and code; an empty map is ignored, and the delete must hit exactly one row.
     */
    private void delActivityDrawCouponModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
            return ;
        }
        int i = 0;
        try{
            i = this.pmActivityDrawCouponMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delActivityDrawCouponModelByCode.ex", e);
        }
        // Zero rows, or more than one, both raise the .num error, so a wrong code or duplicate
        // codes surface to the caller.
        if (1 != i) throw new ApiException(SYS_CODE + ".delActivityDrawCouponModelByCode.num");
    }

    /**
     * Delete by primary key with the same exactly-one-row rule as the code-based delete.
     */
    private void deleteActivityDrawCouponModel(Integer drawCouponId) throws ApiException {
        if (null == drawCouponId) return;
        int i = 0;
        try{
            i = this.pmActivityDrawCouponMapper.deleteByPrimaryKey(drawCouponId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteActivityDrawCouponModel.ex", e);
        }

        if (1 != i) throw new ApiException(SYS_CODE+".deleteActivityDrawCouponModel.num");
    }

    /**
     * Full-row update by primary key; like the deletes, it fails unless exactly one row changes.
     */
    private void updateActivityDrawCouponModel(PmActivityDrawCoupon activityDrawCoupon) throws ApiException {
        if (null == activityDrawCoupon) return;
        int i = 0;
        try{
            i = this.pmActivityDrawCouponMapper.updateByPrimaryKey(activityDrawCoupon);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateActivityDrawCouponModel.ex", e);
        }

        if (1 != i) throw new ApiException(SYS_CODE+".updateActivityDrawCouponModel.num");
    }

    /**
     * Builds the parameter map for a state change: id, new state and the previous state are passed
     * to the mapper together. expmap entries are merged last with putAll, so a key in expmap such
     * as dataState replaces the value set here.
     */
    private void updateStateActivityDrawCouponModel(Integer drawCouponId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == drawCouponId || null == dataState) return;
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("drawCouponId", drawCouponId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int i = 0;
        try{
            i = this.pmActivityDrawCouponMapper.updateStateByPrimaryKey(paramap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateActivityDrawCouponModel.ex", e);
        }
        // Unlike the update and delete helpers, any positive count is accepted here; only zero
        // matched rows is an error.
        if (i <= 0) throw new ApiException(SYS_CODE+".updateStateActivityDrawCouponModel.null");
    }

    /**
     * Same as the id-based state change but keyed on tenantCode and drawCouponCode; a blank code
     * or null state returns without touching the database.
     */
    private void updateStateActivityDrawCouponModelByCode(String tenantCode, String drawCouponCode,Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException{
        if (StringUtils.isBlank(drawCouponCode) || null == dataState) return;
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("drawCouponCode", drawCouponCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int i = 0;
        try{
            i = this.pmActivityDrawCouponMapper.updateStateByCode(paramap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateActivityDrawCouponModelByCode.ex", e);
        }
        if (i <= 0) throw new ApiException(SYS_CODE+".updateStateActivityDrawCouponModelByCode.null");
    }


    /**
     * Copies the domain's properties onto a model. For create a new model is made; for update the
     * loaded row is passed in so the domain is copied over it. Returns null when the copy throws.
     */
    private PmActivityDrawCoupon makeActivityDrawCoupon(PmActivityDrawCouponDomain pmActivityDrawCouponDomain, PmActivityDrawCoupon activityDrawCoupon) {
        if(null == pmActivityDrawCouponDomain) return null;
        if(null == activityDrawCoupon){
            activityDrawCoupon = new PmActivityDrawCoupon();
        }
        try{
            BeanUtils.copyAllPropertys(activityDrawCoupon, pmActivityDrawCouponDomain);
            return activityDrawCoupon;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeActivityDrawCoupon", e);
            return null;
        }
    }

    /**
     * Copies a model into the response domain type, or returns null when the model is null or the
     * copy throws.
     */
    private PmActivityDrawCouponReDomain makePmActivityDrawCouponReDomain(PmActivityDrawCoupon activityDrawCoupon) {
        if(null == activityDrawCoupon) return null;
        PmActivityDrawCouponReDomain reActivityDrawCoupon = new PmActivityDrawCouponReDomain();
        try{
            BeanUtils.copyAllPropertys(reActivityDrawCoupon, activityDrawCoupon);
            return reActivityDrawCoupon;
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".makePmActivityDrawCouponReDomain", e);
            return null;
        }
    }

    /**
     * Runs the paged query with the caller's map as given; on failure it logs and returns null
     * rather than an empty list.
     */
    private List<PmActivityDrawCoupon> queryActivityDrawCouponModelPage(Map<String, Object> map) {
        try{
            return this.pmActivityDrawCouponMapper.query(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryActivityDrawCouponModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the same filter map as the page query; 0 on failure.
     */
    private int countActivityDrawCoupon(Map<String, Object> map) {
        int count = 0;
        try{
            count = this.pmActivityDrawCouponMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countActivityDrawCoupon", e);
        }
        return count;
    }


    /**
     * Builds the model to insert: validate, copy from the domain, then apply defaults. If the copy
     * fails, makeActivityDrawCoupon returns null, the defaults step does nothing and null is
     * returned.
     */
    private PmActivityDrawCoupon createPmActivityDrawCoupon(PmActivityDrawCouponDomain pmActivityDrawCouponDomain) {
        String info = checkActivityDrawCoupon(pmActivityDrawCouponDomain);
        if(StringUtils.isNotBlank(info)){
            throw new ApiException(SYS_CODE+".saveActivityDrawCoupon.checkActivityDrawCoupon", info);
        }
        PmActivityDrawCoupon activityDrawCoupon = makeActivityDrawCoupon(pmActivityDrawCouponDomain, null);
        this.setActivityDrawCouponDefault(activityDrawCoupon);
        return activityDrawCoupon;
    }
    /**
     * Creates one activity and everything attached to it, returning its draw coupon code.
     */
    @Override
    public String saveActivityDrawCoupon(PmActivityDrawCouponDomain pmActivityDrawCouponDomain) throws ApiException {
        // With no gift pack code, a new gift pack is saved first so the activity and its gift pack
        // details can share its code.
        if(null==pmActivityDrawCouponDomain.getGiftPackCode()||"".equals(pmActivityDrawCouponDomain.getGiftPackCode())) {
            String pmActivityGiftPackCode = createPmActivityGiftPack();
            pmActivityDrawCouponDomain.setGiftPackCode(pmActivityGiftPackCode);
        }
        // The model must be created before the related data is saved because
        // createPmActivityDrawCoupon generates the drawCouponCode that those rows are stamped
        // with.
        PmActivityDrawCoupon pmActivityDrawCoupon=createPmActivityDrawCoupon(pmActivityDrawCouponDomain);
        saveActivityDrawCouponModel(pmActivityDrawCoupon);
        saveActivityDrawCouponRelatedData(pmActivityDrawCouponDomain,pmActivityDrawCoupon);
        ArrayList<String> strings=new ArrayList<>();
        strings.add(pmActivityDrawCoupon.getDrawCouponCode());
        // After the rows are saved, the new code is handed to the shared CreatePlayService put
        // pool; getSendService builds that service on first use.
        this.getSendService().addPutPool(new CreatePlayPutThread(this.getSendService(),strings));
        return pmActivityDrawCoupon.getDrawCouponCode();
    }

    /**
     * Saves a gift pack with a default name of a fixed prefix plus the current JVM time's
     * Date.toString() and returns the code the gift pack service assigns.
     */
    private String createPmActivityGiftPack() {
        PmActivityGiftPackDomain pmActivityGiftPack=new PmActivityGiftPackDomain();
        pmActivityGiftPack.setGiftPackName("礼包"+new Date().toString());
        String activityGiftPackCode = this.pmActivityGiftPackService.saveActivityGiftPack(pmActivityGiftPack);
        return activityGiftPackCode;
    }

    /**
     * Stamps each play config with the activity's code and creator and each gift pack detail with
     * the gift pack code, activity code and creator, then saves each list in one batch call. Empty
     * or null lists are skipped.
     */
    private void saveActivityDrawCouponRelatedData(PmActivityDrawCouponDomain pmActivityDrawCouponDomain,PmActivityDrawCoupon pmActivityDrawCoupon){
        List<PmActivityDrawCouponPlayConfigDomain> pmActivityDrawCouponPlayConfigList = pmActivityDrawCouponDomain.getPmActivityDrawCouponPlayConfigList();
        if(ListUtil.isNotEmpty(pmActivityDrawCouponPlayConfigList)){
            for(PmActivityDrawCouponPlayConfigDomain pmActivityDrawCouponPlayConfigDomain:pmActivityDrawCouponPlayConfigList){
                pmActivityDrawCouponPlayConfigDomain.setDrawCouponCode(pmActivityDrawCoupon.getDrawCouponCode());
                pmActivityDrawCouponPlayConfigDomain.setGmtCreatePer(pmActivityDrawCoupon.getGmtCreatePer());
            }
            this.pmActivityDrawCouponPlayConfigService.saveActivityDrawCouponPlayConfigBatch(pmActivityDrawCouponPlayConfigList);
        }
        List<PmActivityGiftPackDetailDomain> pmActivityGiftPackDetailList = pmActivityDrawCouponDomain.getPmActivityGiftPackDetailList();
        if(ListUtil.isNotEmpty(pmActivityGiftPackDetailList)){
            for(PmActivityGiftPackDetailDomain pmActivityGiftPackDetailDomain:pmActivityGiftPackDetailList){
                // The gift pack code is read from the saved model, which received it from the
                // domain in the copy step, including a code just made by createPmActivityGiftPack.
                pmActivityGiftPackDetailDomain.setGiftPackCode(pmActivityDrawCoupon.getGiftPackCode());
                pmActivityGiftPackDetailDomain.setDrawCouponCode(pmActivityDrawCoupon.getDrawCouponCode());
                pmActivityGiftPackDetailDomain.setGmtCreatePer(pmActivityDrawCoupon.getGmtCreatePer());
            }
            this.pmActivityGiftPackDetailService.saveActivityGiftPackDetailBatch(pmActivityGiftPackDetailList);
        }
    }

    /**
     * Batch insert of activities only: no gift packs, related data or play queueing, unlike
     * saveActivityDrawCoupon. Returns the code of the last element in the list, or null for a null
     * or empty list.
     */
    @Override
    public String saveActivityDrawCouponBatch(List<PmActivityDrawCouponDomain> pmActivityDrawCouponDomainList) throws ApiException {
        if(null != pmActivityDrawCouponDomainList && !pmActivityDrawCouponDomainList.isEmpty()){
            List<PmActivityDrawCoupon> activityDrawCouponList = new ArrayList<PmActivityDrawCoupon>();
            String code = "";
            for(PmActivityDrawCouponDomain pmActivityDrawCouponDomain : pmActivityDrawCouponDomainList){
                PmActivityDrawCoupon activityDrawCoupon = this.createPmActivityDrawCoupon(pmActivityDrawCouponDomain);
                code = activityDrawCoupon.getDrawCouponCode();
                activityDrawCouponList.add(activityDrawCoupon);
            }
            this.saveActivityDrawCouponBatchModel(activityDrawCouponList);
            return code;
        }
        return null;
    }

    /**
     * Public state change by id; a null id returns quietly, and a null dataState is ignored by the
     * helper.
     */
    @Override
    public void updateActivityDrawCouponState(Integer drawCouponId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == drawCouponId) { return; }
        this.updateStateActivityDrawCouponModel(drawCouponId,dataState,oldDataState,expmap);
    }

    /**
     * Requires both tenantCode and drawCouponCode to be non-blank; otherwise it returns without
     * any update.
     */
    @Override
    public void updateActivityDrawCouponStateByCode(String tenantCode, String drawCouponCode, Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(drawCouponCode) || StringUtils.isBlank(tenantCode)) return;
        this.updateStateActivityDrawCouponModelByCode(tenantCode, drawCouponCode, dataState, oldDataState,expmap);
    }

    /**
     * Loads the current row by drawCouponId, overlays the domain's properties on it, restamps
     * gmtModified and writes the whole row, which must update exactly one record. A missing row
     * raises the empty-data error.
     */
    @Override
    public void updateActivityDrawCoupon(PmActivityDrawCouponDomain pmActivityDrawCouponDomain) throws ApiException {
        String info = checkActivityDrawCoupon(pmActivityDrawCouponDomain);
        if(StringUtils.isNotBlank(info)){
            throw new ApiException(SYS_CODE+".updateActivityDrawCoupon.checkActivityDrawCoupon", info);
        }
        PmActivityDrawCoupon activityDrawCoupon = this.getActivityDrawCouponModelById(pmActivityDrawCouponDomain.getDrawCouponId());
        if(null == activityDrawCoupon){
            throw new ApiException(SYS_CODE+".updateActivityDrawCoupon.null", "数据为空");
        }
        PmActivityDrawCoupon reActivityDrawCoupon = makeActivityDrawCoupon(pmActivityDrawCouponDomain, activityDrawCoupon);
        this.setActivityDrawCouponUpdataDefault(reActivityDrawCoupon);
        this.updateActivityDrawCouponModel(reActivityDrawCoupon);
    }

    /**
     * Returns the activity with its play configs and gift pack details attached, or null when the
     * id is null or no row is found.
     */
    @Override
    public PmActivityDrawCoupon getActivityDrawCoupon(Integer drawCouponId) {
        if(null == drawCouponId) return null;
        PmActivityDrawCoupon pmActivityDrawCoupon=getActivityDrawCouponModelById(drawCouponId);
        getPmActivityDrawCouponRelatedData(pmActivityDrawCoupon);
        return pmActivityDrawCoupon;
    }

    /**
     * Fills the two related lists on the model: play configs by drawCouponCode and tenant, and
     * gift pack details by giftPackCode and tenant. A list is only set when the query result and
     * its list are non-null, so otherwise the model keeps whatever list it already held.
     */
    private void getPmActivityDrawCouponRelatedData(PmActivityDrawCoupon pmActivityDrawCoupon){
        if(null == pmActivityDrawCoupon) { return; }
        Map<String, Object> paramMap = this.getQueryParamMap("drawCouponCode,tenantCode", new Object[]{pmActivityDrawCoupon.getDrawCouponCode(),pmActivityDrawCoupon.getTenantCode()});
        QueryResult<PmActivityDrawCouponPlayConfig> pmActivityDrawCouponPlayConfigQueryResult = this.pmActivityDrawCouponPlayConfigService.queryActivityDrawCouponPlayConfigPage(paramMap);
        if(null != pmActivityDrawCouponPlayConfigQueryResult && null != pmActivityDrawCouponPlayConfigQueryResult.getList()){
            pmActivityDrawCoupon.setPmActivityDrawCouponPlayConfigList(pmActivityDrawCouponPlayConfigQueryResult.getList());
        }

        Map<String, Object> paramMap2 = this.getQueryParamMap("giftPackCode,tenantCode", new Object[]{pmActivityDrawCoupon.getGiftPackCode(),pmActivityDrawCoupon.getTenantCode()});
        QueryResult<PmActivityGiftPackDetail> pmActivityGiftPackDetailQueryResult = this.pmActivityGiftPackDetailService.queryActivityGiftPackDetailPage(paramMap2);
        if(null != pmActivityGiftPackDetailQueryResult && null != pmActivityGiftPackDetailQueryResult.getList()){
            pmActivityDrawCoupon.setPmActivityGiftPackDetailList(pmActivityGiftPackDetailQueryResult.getList());
        }
    }
    /**
     * Delete by id; a null id is ignored and the helper requires exactly one deleted row.
     */
    @Override
    public void deleteActivityDrawCoupon(Integer drawCouponId) throws ApiException {
        if (null == drawCouponId) { return; }
        this.deleteActivityDrawCouponModel(drawCouponId);
    }

    /**
     * List and count are run as two separate queries with the same map. If the list query fails,
     * the result carries a null list while the record count is still set.
     */
    @Override
    public QueryResult<PmActivityDrawCoupon> queryActivityDrawCouponPage(Map<String, Object> map) {
        List<PmActivityDrawCoupon> list = this.queryActivityDrawCouponModelPage(map);
        QueryResult<PmActivityDrawCoupon> result = new QueryResult<PmActivityDrawCoupon>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countActivityDrawCoupon(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Lookup by tenant and code; a blank value of either returns null without querying.
     */
    @Override
    public PmActivityDrawCoupon getActivityDrawCouponByCode(String tenantCode, String drawCouponCode) throws ApiException {
        if (StringUtils.isBlank(drawCouponCode) || StringUtils.isBlank(tenantCode)) { return null; }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("drawCouponCode", drawCouponCode);
        return this.getActivityDrawCouponModelByCode(map);
    }

    /**
     * Delete by tenant and code; blank values are ignored, and otherwise exactly one row must be
     * deleted.
     */
    @Override
    public void deleteActivityDrawCouponByCode(String tenantCode, String drawCouponCode) throws ApiException {
        if (StringUtils.isBlank(drawCouponCode) || StringUtils.isBlank(tenantCode)) { return; }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("drawCouponCode", drawCouponCode);
        this.delActivityDrawCouponModelByCode(map);
    }

    /**
     * Looks up by drawCouponCode alone, with no tenant filter, and calls the mapper directly, so a
     * query exception propagates here instead of being logged and turned into null.
     */
    @Override
    public PmActivityDrawCoupon getDetailByCode(String drawCouponCode) throws ApiException {
        Map<String, Object> param = new HashMap<>();
        param.put("drawCouponCode",drawCouponCode);
        PmActivityDrawCoupon pmActivityDrawCoupon = this.pmActivityDrawCouponMapper.getByCode(param);
        getPmActivityDrawCouponRelatedData(pmActivityDrawCoupon);
        return pmActivityDrawCoupon;
    }

    /**
     * Shared monitor guarding the lazy creation of the static createPlayService.
     */
    private static Object lock = new Object();

    /**
     * One CreatePlayService per class loader, shared by every instance of this service.
     */
    private static CreatePlayService createPlayService;

    /**
     * Builds the service on first call under the static lock, using the
     * pmActivityDrawCouponPlayService bean from the Spring context and adding two
     * CreatePlayPollThread workers. Later calls return the same instance, so the workers are added
     * only once.
     */
    public static CreatePlayService getSendService() {
        synchronized (lock) {
            if (null == createPlayService) {
                createPlayService = new CreatePlayService((PmActivityDrawCouponPlayService)SpringApplicationContextUtil.getBean("pmActivityDrawCouponPlayService"));
                for(int i=0;i<2;i++)
                createPlayService.addPollPool(new CreatePlayPollThread(createPlayService));
            }
            return createPlayService;
        }
    }

    /**
     * Stopping an activity runs in order: change the activity's state, evict each of its play
     * coupons from the cache, delete plays selected by the current database time, then set
     * dataState 0 on the activity's plays.
     */
    @Override
    public void updateActivityDrawCouponStop(Integer drawCouponId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == drawCouponId) { return; }
        this.updateStateActivityDrawCouponModel(drawCouponId,dataState,oldDataState,expmap);
        //失效活动后清除优惠券缓存
        PmActivityDrawCoupon activityDrawCoupon = this.getActivityDrawCouponModelById(drawCouponId);

        // Finds every play coupon of the activity by code so each one's cache entry can be
        // removed.
        HashMap<String, Object> param = new HashMap<>();
        param.put("drawCouponCode",activityDrawCoupon.getDrawCouponCode());
        QueryResult<PmActivityDrawCouponPlayCoupon> pmActivityDrawCouponPlayCouponQueryResult = this.pmActivityDrawCouponPlayCouponService.queryActivityDrawCouponPlayCouponPage(param);
        // Only when the total is positive is the list walked; each play coupon code is removed
        // from the pm-promotionin_playCoupon cache map, after which savePromotionUser treats those
        // coupons as ended.
        if(pmActivityDrawCouponPlayCouponQueryResult.getTotal()>0){
            List<PmActivityDrawCouponPlayCoupon> drawCouponPlayCouponList = pmActivityDrawCouponPlayCouponQueryResult.getList();
            for(PmActivityDrawCouponPlayCoupon pmActivityDrawCouponPlayCoupon:drawCouponPlayCouponList){
                DisUtil.delMap("pm-promotionin_playCoupon",new String[]{pmActivityDrawCouponPlayCoupon.getDrawCouponPlayCouponCode()});
            }
        }
        // Delete filter: the activity's code plus the current database time under the key
        // playBeginTimeQstart.
        Map<String, Object> paramForDelete = new HashMap<>();
        paramForDelete.put("drawCouponCode",activityDrawCoupon.getDrawCouponCode());
        paramForDelete.put("playBeginTimeQstart",getSysDate());
        this.pmActivityDrawCouponPlayService.deleteActivityDrawCouponPlayByMap(paramForDelete);
        // Play rows still present after the delete are set to dataState 0, which savePromotionUser
        // rejects as a stopped activity.
        Map<String, Object> paramForUpdate = new HashMap<>();
        paramForUpdate.put("drawCouponCode",activityDrawCoupon.getDrawCouponCode());
        paramForUpdate.put("dataState",0);
        this.pmActivityDrawCouponPlayService.updateActivityDrawCouponPlayStateByMap(paramForUpdate);
    }

    /**
     * Claims one coupon for a member and returns the new user coupon code; a null bean, check bean
     * or user bean returns null without error.
     */
    @Override
    public String savePromotionUser(PmUserBean pmUserBean) {
        if(null==pmUserBean){
            return null;
        }
        if(null==pmUserBean.getPmCheckBean() || null == pmUserBean.getPmCheckBean().getUserBean()){
            return null;
        }
        // The play coupon is read from the distributed cache, not the database; a missing entry,
        // for example after updateActivityDrawCouponStop evicted it, is reported as ended.
        PmActivityDrawCouponPlayCouponDomain pmActivityDrawCouponPlayCouponDomain = (PmActivityDrawCouponPlayCouponDomain) DisUtil.getMapJson("pm-promotionin_playCoupon",pmUserBean.getDrawCouponPlayCouponCode(),PmActivityDrawCouponPlayCouponDomain.class);
        if(null==pmActivityDrawCouponPlayCouponDomain){
            throw new ApiException(SYS_CODE + ".savePromotionUser.pmPromotion", "已结束");
        }
         // The parent play is loaded by tenant and play code to check its state and time window.
         PmActivityDrawCouponPlay activityDrawCouponPlay = this.pmActivityDrawCouponPlayService.getActivityDrawCouponPlayByCode(pmActivityDrawCouponPlayCouponDomain.getTenantCode(), pmActivityDrawCouponPlayCouponDomain.getDrawCouponPlayCode());
         // dataState 0 is the stopped state set by updateActivityDrawCouponStop.
         if(activityDrawCouponPlay.getDataState()==0){
             throw new ApiException(SYS_CODE + ".savePromotionUser.ReceiveStart", "活动已经停止");
         }
        // The window is checked against the JVM clock, not database time; a null begin or end time
        // leaves that side of the window open.
        long nowTime = new Date().getTime();
        if(null!=activityDrawCouponPlay.getPlayBeginTime() && nowTime<activityDrawCouponPlay.getPlayBeginTime().getTime()){
            throw new ApiException(SYS_CODE + ".savePromotionUser.ReceiveStart", "活动未开始");
        }
        if(null!=activityDrawCouponPlay.getPlayEndTime() && nowTime>activityDrawCouponPlay.getPlayEndTime().getTime()){
            throw new ApiException(SYS_CODE + ".savePromotionUser.ReceiveEnd", "活动已经结束");
        }
        PmCheckBean pmCheckBean = pmUserBean.getPmCheckBean();
        // The promotion supplies the coupon's names, batch and validity rules; makeUserCoupon
        // returns null when it or the base data cannot be found, which becomes an ApiException.
        PmPromotion promotion = this.pmPromotionService.getPromotionByCode(pmActivityDrawCouponPlayCouponDomain.getTenantCode(),pmActivityDrawCouponPlayCouponDomain.getPromotionCode());
        PmUserCouponDomain pmUserCouponDomain = makeUserCoupon(pmUserBean,promotion,pmCheckBean,pmActivityDrawCouponPlayCouponDomain);
        if(null==pmUserCouponDomain){
            throw new ApiException(SYS_CODE + ".savePromotionUser.pmUserCouponDomain");
        }
        // Duplicate-claim filter: the claiming member's code, as set on the user coupon from the
        // check bean, together with the promotion code.
        Map<String,Object> param = new HashMap<>();
        param.put("memberBcode",pmUserCouponDomain.getMemberBcode());
        param.put("promotionCode",pmActivityDrawCouponPlayCouponDomain.getPromotionCode());
        // The lock is on this service object, so it serialises claims only within one instance;
        // the per-member duplicate check, the quota check, the user coupon save, the stored counter
        // update and the cache write must stay together inside it so two concurrent claims cannot
        // both pass the checks.
        String userCouponCode;
        synchronized (this){
            // Any existing user coupon for this member and promotion rejects the claim with the
            // already-claimed message.
            Integer res = this.pmUserCouponService.getCount(param);
            if(res>0){
                throw new  ApiException(SYS_CODE + ".savePromotionUser.pmPromotionCoupon", "已领取");
            }
            // The cache entry is read again inside the lock so that the quota check uses counters
            // written by any claim that finished while this one waited.
            PmActivityDrawCouponPlayCouponDomain pmActivityDrawCouponPlayCouponDomain2 = (PmActivityDrawCouponPlayCouponDomain) DisUtil.getMapJson("pm-promotionin_playCoupon",pmUserBean.getDrawCouponPlayCouponCode(),PmActivityDrawCouponPlayCouponDomain.class);
            // couponOnceNumd is the claimed count and couponOnceNums the limit; for example with a
            // limit of 100 and 100 claimed, the claim is rejected as all claimed.
            if(pmActivityDrawCouponPlayCouponDomain2.getCouponOnceNumd()>=pmActivityDrawCouponPlayCouponDomain2.getCouponOnceNums()){
                throw new ApiException(SYS_CODE + ".savePromotionUser.ReceiveStart", "已领完");
            }
            userCouponCode = this.pmUserCouponService.saveUserCoupon(pmUserCouponDomain);
            // The stored play coupon counters are updated through updateNum, then the cached copy
            // is brought in line by adding one to the claimed count and subtracting one from the
            // remainder.
            this.pmActivityDrawCouponPlayCouponService.updateNum(pmUserBean.getDrawCouponPlayCouponCode());
            pmActivityDrawCouponPlayCouponDomain2.setCouponOnceNumd(pmActivityDrawCouponPlayCouponDomain2.getCouponOnceNumd()+1);
            pmActivityDrawCouponPlayCouponDomain2.setRemainderNum(pmActivityDrawCouponPlayCouponDomain2.getRemainderNum()-1);
            // The updated domain is written back to the same cache key as JSON so the next claim's
            // read sees the new counts.
            DisUtil.setMapVer("pm-promotionin_playCoupon",pmUserBean.getDrawCouponPlayCouponCode(), JsonUtil.buildNormalBinder().toJson(pmActivityDrawCouponPlayCouponDomain2));
        }
        // The user coupon is saved inside the lock before the counters move, so a failed save
        // leaves the quota and cache untouched.
        return userCouponCode;
    }

    /**
     * Assembles the user coupon from the promotion, its base data, the play coupon's discount
     * fields and the claimant's check bean; returns null when an input or the base data is missing
     * or the base copy fails.
     */
    private PmUserCouponDomain makeUserCoupon(PmUserBean pmUserBean,PmPromotion pmPromotion,PmCheckBean pmCheckBean,PmActivityDrawCouponPlayCouponDomain pmActivityDrawCouponPlayCouponDomain){
        if(null==pmUserBean
                ||null==pmPromotion
                ||null==pmCheckBean
                ||null==pmActivityDrawCouponPlayCouponDomain){
            return null;
        }
        // Base data lookup order: cache key pbCode plus "-" plus the user's tenant, for example
        // PB1-T9, then the same pbCode with the fixed suffix, then the base service with that
        // fixed tenant code.
        PmPromotionBaseDomain pmPromotionBaseDomain= (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base",pmPromotion.getPbCode()+"-"+pmUserBean.getTenantCode(), PmPromotionBaseDomain.class);
        if(null==pmPromotionBaseDomain){
            pmPromotionBaseDomain= (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base",pmPromotion.getPbCode()+"-"+"00000000", PmPromotionBaseDomain.class);
        }
        if(null==pmPromotionBaseDomain){
            PmPromotionBase base = null;
            try {
                base = this.pmPromotionBaseService.getPromotionBaseByCode("00000000", pmPromotion.getPbCode());
                if(null==base){
                    return null;
                }
                pmPromotionBaseDomain = new PmPromotionBaseDomain();
                BeanUtils.copyAllPropertys(pmPromotionBaseDomain, base);
            } catch (Exception e) {
                this.logger.error(SYS_CODE+".makeUserCoupon", e);
                return null;
            }
        }
        // A null sendtype on the promotion is treated as 0.
        Integer sendtype = pmPromotion.getSendtype();
        if(null==sendtype){
            sendtype=0;
        }
        PmUserCouponDomain pmUserCouponDomain =new PmUserCouponDomain();
        pmUserCouponDomain.setDiscType(pmActivityDrawCouponPlayCouponDomain.getDiscType());
        pmUserCouponDomain.setPbLogo(pmPromotionBaseDomain.getPbLogo());
        pmUserCouponDomain.setPbName(pmPromotionBaseDomain.getPbName());
        if(null==pmUserBean.getPmCheckBean()){
            pmUserCouponDomain.setChannelCode(pmUserBean.getPmCheckBean().getChannelCode());
            pmUserCouponDomain.setChannelName(pmUserBean.getPmCheckBean().getChannelName());
        }
        pmUserCouponDomain.setPromotionDis(pmPromotion.getPromotionDis());
        pmUserCouponDomain.setPromotionDisstr(pmPromotion.getChannelCode());
        pmUserCouponDomain.setPbCode(pmPromotion.getPbCode());
        pmUserCouponDomain.setPromotionCode(pmPromotion.getPromotionCode());
        pmUserCouponDomain.setPromotionName(pmPromotion.getPromotionName());
        pmUserCouponDomain.setCouponBatch(pmPromotion.getCouponBatch());
        pmUserCouponDomain.setMemberCode(pmPromotion.getMemberCode());
        pmUserCouponDomain.setMemberName(pmPromotion.getMemberName());
        pmUserCouponDomain.setCouponEnd(pmPromotion.getPromotionEndtime());
        // Validity starts at the JVM's current time and its end is derived from the promotion's
        // effective time rules.
        Date couponStart = new Date();
        pmUserCouponDomain.setCouponStart(couponStart);
        pmUserCouponDomain.setCouponEnd(createCouponEnd(couponStart,pmPromotion));
        pmUserCouponDomain.setDiscAmount(pmActivityDrawCouponPlayCouponDomain.getDiscAmount());
        pmUserCouponDomain.setDiscStart(pmActivityDrawCouponPlayCouponDomain.getDiscStart());
        pmUserCouponDomain.setDiscEnd(pmActivityDrawCouponPlayCouponDomain.getDiscEnd());
        // Channel, claiming member, user, app and tenant all come from the check bean, so the
        // coupon belongs to the caller, not to the promotion's own member fields.
        pmUserCouponDomain.setChannelCode(pmCheckBean.getChannelCode());
        pmUserCouponDomain.setChannelName(pmCheckBean.getChannelName());
        pmUserCouponDomain.setMemberBcode(pmCheckBean.getUserBean().getMemberCode());
        pmUserCouponDomain.setMemberBname(pmCheckBean.getUserBean().getMemberName());
        pmUserCouponDomain.setUserCode(pmCheckBean.getUserBean().getUserCode());
        pmUserCouponDomain.setUserName(pmCheckBean.getUserBean().getUserName());
        pmUserCouponDomain.setProappCode(pmCheckBean.getProappCode());
        pmUserCouponDomain.setTenantCode(pmCheckBean.getTenantCode());
        pmUserCouponDomain.setUsercouponOrgin("8");
        // Linking the user coupon to its play coupon code ties the claim to the cache entry and
        // counters updated in savePromotionUser.
        pmUserCouponDomain.setDrawCouponPlayCouponCode(pmActivityDrawCouponPlayCouponDomain.getDrawCouponPlayCouponCode());
        return pmUserCouponDomain;
    }

    /**
     * Maps effectiveTimeType to an end date: 0 adds 100 years, 1, 2, 3 and 4 add 1, 2, 3 and 6
     * months, and 5 adds effectiveTimeNum days when the unit is 0 or months for any other unit.
     */
    private Date createCouponEnd(Date couponStart,PmPromotion pmPromotion){
        Date couponEnd=null;
        Calendar c = new GregorianCalendar();
        // The Integer type is unboxed for the switch, so it must be non-null or a
        // NullPointerException is thrown.
        switch (pmPromotion.getEffectiveTimeType()){
            case 0:
                c.setTime(couponStart);
                c.add(Calendar.YEAR, 100);//一百年后
                couponEnd = c.getTime();
                break;
            case 1:
                c.setTime(couponStart);
                // GregorianCalendar clamps month arithmetic to the last valid day, so a start on
                // January 31 plus one month ends on February 28, or 29 in a leap year.
                c.add(Calendar.MONTH, 1);//一月后
                couponEnd = c.getTime();
                break;
            case 2:
                c.setTime(couponStart);
                c.add(Calendar.MONTH, 2);//二月后
                couponEnd = c.getTime();
                break;
            case 3:
                c.setTime(couponStart);
                c.add(Calendar.MONTH, 3);//三月后
                couponEnd = c.getTime();
                break;
            case 4:
                c.setTime(couponStart);
                c.add(Calendar.MONTH, 6);//六月后
                couponEnd = c.getTime();
                break;
            case 5:
                // Example: unit 0 with effectiveTimeNum 10 and a start of March 1 gives March 11;
                // any other unit with 10 gives January 1 of the next year.
                if(pmPromotion.getEffectiveTimeUnit()==0){
                    c.setTime(couponStart);
                    c.add(Calendar.DATE, pmPromotion.getEffectiveTimeNum());//n天后
                    couponEnd = c.getTime();
                }else{
                    c.setTime(couponStart);
                    c.add(Calendar.MONTH, pmPromotion.getEffectiveTimeNum());//n月后
                    couponEnd = c.getTime();
                }
                break;
        }
        // Any effectiveTimeType outside 0 to 5 leaves couponEnd null, so the user coupon is saved
        // with no end date.
        return couponEnd;
    }
}
