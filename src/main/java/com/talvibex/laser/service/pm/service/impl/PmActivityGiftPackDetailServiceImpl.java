/*
 * Stores and reads gift-pack detail records of promotion activities through a mapper, turning
 * incoming domain objects into model rows. Saves take a domain through a check, copy it into a new
 * model, fill defaults (state 1, timestamps from the database clock, a fixed tenant code, a
 * generated code) and insert it, either singly or as one batch. Updates load the stored row by id,
 * copy the domain onto it, refresh its modified time and write it back. Read helpers log mapper
 * failures and return null or zero, while write helpers wrap them in ApiException.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmActivityGiftPackDetailMapper;
import com.talvibex.laser.service.pm.domain.PmActivityGiftPackDetailDomain;
import com.talvibex.laser.service.pm.domain.PmActivityGiftPackDetailReDomain;
import com.talvibex.laser.service.pm.model.PmActivityGiftPackDetail;
import com.talvibex.laser.service.pm.service.PmActivityGiftPackDetailService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmActivityGiftPackDetailServiceImpl extends BaseServiceImpl implements PmActivityGiftPackDetailService{
    /**
     * Prefix for every log entry and ApiException code raised here; the method name and a suffix
     * such as ".ex", ".num" or ".null" are appended to it.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmActivityGiftPackDetailServiceImpl";
    
    /**
     * The only route to the database for every method below; the setter injects it, and nothing
     * else in this class assigns it.
     */
    private PmActivityGiftPackDetailMapper pmActivityGiftPackDetailMapper;
    public void setPmActivityGiftPackDetailMapper(PmActivityGiftPackDetailMapper pmActivityGiftPackDetailMapper) {
        this.pmActivityGiftPackDetailMapper = pmActivityGiftPackDetailMapper;
    }
    /**
     * Takes the time from the database rather than the JVM clock, so stamps follow the database;
     * on failure it logs and returns null, and that null is then written into the timestamps as
     * is.
     */
    private Date getSysDate(){
    	try{
    		return this.pmActivityGiftPackDetailMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    /**
     * Shared by save and update: a null domain yields a non-blank message, and anything else
     * yields an empty string, which callers treat as valid through isNotBlank.
     */
    private String checkActivityGiftPackDetail(PmActivityGiftPackDetailDomain pmActivityGiftPackDetailDomain) {
        String rsMsg = "";
        if(null == pmActivityGiftPackDetailDomain){
            return "参数为空";
        }
        return rsMsg;
    }
    /**
     * Fills only what the caller left empty, so a dataState, gmtCreate, tenant code or detail code
     * that was set is kept; for example dataState 0 stays 0, while null becomes 1. gmtModified is
     * always overwritten.
     */
    private void setActivityGiftPackDetailDefault(PmActivityGiftPackDetail pmActivityGiftPackDetail){
        if(null == pmActivityGiftPackDetail){
            return;
        }
        if(null == pmActivityGiftPackDetail.getDataState()){
            pmActivityGiftPackDetail.setDataState(1);
        }
        
        // A single lookup feeds both stamps, so a new row gets identical create and modified
        // times.
        Date sysDate = this.getSysDate();
        if(null == pmActivityGiftPackDetail.getGmtCreate()){
            pmActivityGiftPackDetail.setGmtCreate(sysDate);
        }
        pmActivityGiftPackDetail.setGmtModified(sysDate);
        // A blank tenant code (null, empty or whitespace) is replaced by the fixed value below, so
        // rows saved without a tenant still carry one.
        if(StringUtils.isBlank(pmActivityGiftPackDetail.getTenantCode())){
        	pmActivityGiftPackDetail.setTenantCode("2020021100000063");
        }
        // The code set here is the value that the save methods return; a code supplied by the
        // caller is kept, and its uniqueness is not checked in this class.
        if(StringUtils.isBlank(pmActivityGiftPackDetail.getGiftPackDetailCode())){
        	pmActivityGiftPackDetail.setGiftPackDetailCode(createUUIDString());
        }
    }
    private int getActivityGiftPackDetailMaxCode() {
        try {
            return this.pmActivityGiftPackDetailMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getActivityGiftPackDetailMaxCode", e);
            return 0;
        }
    }
    /**
     * The update counterpart of the defaults: only gmtModified is touched, so gmtCreate, dataState
     * and tenant keep the values present after the copy.
     */
    private void setActivityGiftPackDetailUpdataDefault(PmActivityGiftPackDetail pmActivityGiftPackDetail){
        if(null == pmActivityGiftPackDetail){
            return;
        }
        pmActivityGiftPackDetail.setGmtModified(this.getSysDate());
    }
    /**
     * A null model is skipped without error; any mapper failure surfaces as an ApiException that
     * carries the cause.
     */
    private void saveActivityGiftPackDetailModel(PmActivityGiftPackDetail pmActivityGiftPackDetail) throws ApiException {
        if (null == pmActivityGiftPackDetail) {
            return;
        }
        try {
            this.pmActivityGiftPackDetailMapper.insert(pmActivityGiftPackDetail);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveActivityGiftPackDetailModel.ex", e);
        }
        return;
    }
    /**
     * The whole list goes to the mapper in one call; a null or empty list makes no call at all.
     */
    private void saveActivityGiftPackDetailBatchModel(List<PmActivityGiftPackDetail> pmActivityGiftPackDetailList) throws ApiException {
        if (null == pmActivityGiftPackDetailList||pmActivityGiftPackDetailList.isEmpty()) {
            return;
        }
        try {
        	this.pmActivityGiftPackDetailMapper.insertBatch(pmActivityGiftPackDetailList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveActivityGiftPackDetailBatchModel.ex", e);
        }
        return;
    }
    private PmActivityGiftPackDetail getActivityGiftPackDetailModelById(Integer giftPackDetailId) {
        if (null == giftPackDetailId) {
            return null;
        }
        try {
            return this.pmActivityGiftPackDetailMapper.selectByPrimaryKey(giftPackDetailId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getActivityGiftPackDetailModelById", e);
            return null;
        }
    }

    private PmActivityGiftPackDetail getActivityGiftPackDetailModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmActivityGiftPackDetailMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getActivityGiftPackDetailModelByCode", e);
            return null;
        }
    }

    private void delActivityGiftPackDetailModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num=0;
        try {
            num=this.pmActivityGiftPackDetailMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delActivityGiftPackDetailModelByCode.ex", e);
        }
        // Zero rows (no match for the tenant and code) and more than one row both fail here, so
        // callers see a delete that hit nothing as an exception rather than a no-op.
        if(num!=1){
            throw new ApiException(SYS_CODE + ".delActivityGiftPackDetailModelByCode.num");
        }
        return ;
    }
    
    private void deleteActivityGiftPackDetailModel(Integer giftPackDetailId) throws ApiException {
        if (null == giftPackDetailId) {
            return;
        }
        int num=0;
        try {
            num=this.pmActivityGiftPackDetailMapper.deleteByPrimaryKey(giftPackDetailId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteActivityGiftPackDetailModel.ex", e);
        }
        // The same exactly-one rule as the delete by code: an id that is absent from the table
        // raises the ".num" exception.
        if(num!=1){
            throw new ApiException(SYS_CODE + ".deleteActivityGiftPackDetailModel.num");
        }
        return ;
    }
    private void updateActivityGiftPackDetailModel(PmActivityGiftPackDetail pmActivityGiftPackDetail) throws ApiException {
        if (null == pmActivityGiftPackDetail) {
            return;
        }
        int num=0;
        try {
            num= this.pmActivityGiftPackDetailMapper.updateByPrimaryKey(pmActivityGiftPackDetail);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateActivityGiftPackDetailModel.ex", e);
        }
        // An update must also change exactly one row; a stale id gives ".num" rather than a silent
        // success.
        if(num!=1){
            throw new ApiException(SYS_CODE + ".updateActivityGiftPackDetailModel.num");
        }
        return ;
    }
    /**
     * Builds the parameter map for a state change; oldDataState is put into the map even when it
     * is null.
     */
    private void updateStateActivityGiftPackDetailModel(Integer giftPackDetailId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == giftPackDetailId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("giftPackDetailId", giftPackDetailId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so its keys replace the ones above; for example, expmap
        // {"dataState":2} with dataState 1 sends 2 to the mapper.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num=0;
        try {
            num=this.pmActivityGiftPackDetailMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateActivityGiftPackDetailModel.ex", e);
        }
        // Unlike delete and update, any positive count is accepted here; only zero changed rows
        // raises the ".null" exception.
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStateActivityGiftPackDetailModel.null");
        }
        return ;
    }
    /**
     * Keyed by tenant and code instead of id; only the code and dataState are checked here, so a
     * null tenantCode would pass through, although the public caller rejects a blank tenant first.
     */
    private void updateStateActivityGiftPackDetailModelByCode(String tenantCode, String giftPackDetailCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(giftPackDetailCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftPackDetailCode", giftPackDetailCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num=0;
        try {
            num=this.pmActivityGiftPackDetailMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateActivityGiftPackDetailModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStateActivityGiftPackDetailModelByCode.null");
        }
        return ;
    }
    /**
     * When an existing model is passed it is filled in place and returned; a copy failure is
     * logged and thrown as an ApiException.
     */
    private PmActivityGiftPackDetail makeActivityGiftPackDetail(PmActivityGiftPackDetailDomain pmActivityGiftPackDetailDomain, PmActivityGiftPackDetail pmActivityGiftPackDetail) {
        if (null == pmActivityGiftPackDetailDomain) {
            return null;
        }
        if(null == pmActivityGiftPackDetail){
            pmActivityGiftPackDetail = new PmActivityGiftPackDetail();
        }
        try {
            BeanUtils.copyAllPropertys(pmActivityGiftPackDetail, pmActivityGiftPackDetailDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeActivityGiftPackDetail", e);
            throw new ApiException(SYS_CODE + ".makeActivityGiftPackDetail.ex", e);
        } 
        return pmActivityGiftPackDetail;
    }
    
    /**
     * Copies a model into a new result domain; a copy failure is logged and yields null rather
     * than an exception, unlike the domain-to-model copy.
     */
    private PmActivityGiftPackDetailReDomain makePmActivityGiftPackDetailReDomain(PmActivityGiftPackDetail pmActivityGiftPackDetail) {
        if (null == pmActivityGiftPackDetail) {
            return null;
        }
        PmActivityGiftPackDetailReDomain pmActivityGiftPackDetailReDomain = new PmActivityGiftPackDetailReDomain();
        try {
            BeanUtils.copyAllPropertys(pmActivityGiftPackDetailReDomain, pmActivityGiftPackDetail);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePmActivityGiftPackDetailReDomain", e);
            return null;
        } 
        return pmActivityGiftPackDetailReDomain;
    }

    /**
     * parammap goes to the mapper unchanged, so filter and paging keys are whatever the mapper's
     * query reads; a failure yields a null list.
     */
    private List<PmActivityGiftPackDetail> queryActivityGiftPackDetailModelPage(Map<String, Object> parammap) {
        try {
            List<PmActivityGiftPackDetail> list = this.pmActivityGiftPackDetailMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryActivityGiftPackDetailModel", e);
            return null;
        }
    }
    /**
     * A failure leaves the count at 0, so the page reports no records even if rows exist.
     */
    private int countActivityGiftPackDetail(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.pmActivityGiftPackDetailMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countActivityGiftPackDetail", e);
        }
        return count;
    }
    /**
     * Shared by single and batch save: validate, copy into a fresh model, then apply defaults;
     * nothing is written to the database here. A null domain throws before any copy.
     */
    private PmActivityGiftPackDetail createPmActivityGiftPackDetail(PmActivityGiftPackDetailDomain pmActivityGiftPackDetailDomain){
            String errMsg = this.checkActivityGiftPackDetail(pmActivityGiftPackDetailDomain);
            if(StringUtils.isNotBlank(errMsg)){
                throw new ApiException(SYS_CODE+".saveActivityGiftPackDetail.checkActivityGiftPackDetail", errMsg);
            }
            PmActivityGiftPackDetail pmActivityGiftPackDetail = this.makeActivityGiftPackDetail(pmActivityGiftPackDetailDomain, null);
            this.setActivityGiftPackDetailDefault(pmActivityGiftPackDetail);
            return pmActivityGiftPackDetail;    	
    }
    @Override
    public String saveActivityGiftPackDetail(PmActivityGiftPackDetailDomain pmActivityGiftPackDetailDomain) throws ApiException {
        // The returned code is the one on the model before the insert, either the caller's own or
        // the one generated in the defaults.
        PmActivityGiftPackDetail pmActivityGiftPackDetail = createPmActivityGiftPackDetail(pmActivityGiftPackDetailDomain);
        this.saveActivityGiftPackDetailModel(pmActivityGiftPackDetail);
        return pmActivityGiftPackDetail.getGiftPackDetailCode();
    }
    @Override
    public String saveActivityGiftPackDetailBatch(List<PmActivityGiftPackDetailDomain> pmActivityGiftPackDetailDomainList) throws ApiException {
    	// A null or empty list returns null and inserts nothing.
    	if(null==pmActivityGiftPackDetailDomainList||pmActivityGiftPackDetailDomainList.isEmpty()) {
    		return null;
    	}
    	List<PmActivityGiftPackDetail> pmActivityGiftPackDetailList=new ArrayList<PmActivityGiftPackDetail>();
    	String code = "";
    	// Every model is built before the single batch insert, so a failing element throws before
    	// any row is written; for example, [A, null, C] throws at the second element and inserts
    	// none.
    	for(PmActivityGiftPackDetailDomain pmActivityGiftPackDetailDomain:pmActivityGiftPackDetailDomainList) {
    		PmActivityGiftPackDetail pmActivityGiftPackDetail = createPmActivityGiftPackDetail(pmActivityGiftPackDetailDomain);
    		code = pmActivityGiftPackDetail.getGiftPackDetailCode();
    		pmActivityGiftPackDetailList.add(pmActivityGiftPackDetail);
    	}
    	this.saveActivityGiftPackDetailBatchModel(pmActivityGiftPackDetailList);
    	// Only the last element's code is returned; domains with codes x, y and z return z.
    	return code;
    }	
    
    @Override
    public void updateActivityGiftPackDetailState(Integer giftPackDetailId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == giftPackDetailId) {
            return ;
        }
        this.updateStateActivityGiftPackDetailModel(giftPackDetailId, dataState, oldDataState, map);
    }
    @Override
    public void updateActivityGiftPackDetailStateByCode(String tenantCode, String giftPackDetailCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A blank code or blank tenant returns without error and without touching the database,
        // which the caller cannot tell apart from a successful change.
        if (StringUtils.isBlank(giftPackDetailCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStateActivityGiftPackDetailModelByCode(tenantCode, giftPackDetailCode, dataState, oldDataState, map);
    }
    @Override
    public void updateActivityGiftPackDetail(PmActivityGiftPackDetailDomain pmActivityGiftPackDetailDomain) throws ApiException {
        String errMsg = this.checkActivityGiftPackDetail(pmActivityGiftPackDetailDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateActivityGiftPackDetail.checkActivityGiftPackDetail", errMsg);
        }
        // The check rejects only a null domain; a domain with a null id makes this lookup return
        // null, so the update fails with the ".null" code.
        PmActivityGiftPackDetail oldPmActivityGiftPackDetail = this.getActivityGiftPackDetailModelById(pmActivityGiftPackDetailDomain.getGiftPackDetailId());
        if(null == oldPmActivityGiftPackDetail){
            throw new ApiException(SYS_CODE+".updateActivityGiftPackDetail.null", "数据为空");
        }
        // The loaded row is the copy target, so the domain's values are written over the stored
        // row in place before it is saved.
        PmActivityGiftPackDetail pmActivityGiftPackDetail = this.makeActivityGiftPackDetail(pmActivityGiftPackDetailDomain, oldPmActivityGiftPackDetail);
        this.setActivityGiftPackDetailUpdataDefault(pmActivityGiftPackDetail);
        // The refreshed row goes through the exactly-one rule of the update helper.
        this.updateActivityGiftPackDetailModel(pmActivityGiftPackDetail);
    }
    @Override
    public PmActivityGiftPackDetail getActivityGiftPackDetail(Integer giftPackDetailId) {
        if(null == giftPackDetailId){
            return null;
        }
        return this.getActivityGiftPackDetailModelById(giftPackDetailId);
    }
    @Override
    public void deleteActivityGiftPackDetail(Integer giftPackDetailId) throws ApiException {
        if (null == giftPackDetailId) {
            return ;
        }
        this.deleteActivityGiftPackDetailModel(giftPackDetailId);
    }
    /**
     * List and count are separate mapper calls on the same map; if either fails, the result is
     * still returned, with a null list or a count of 0. Only the record count is set on PageTools.
     */
    @Override
    public QueryResult<PmActivityGiftPackDetail> queryActivityGiftPackDetailPage(Map<String, Object> map) {
        List<PmActivityGiftPackDetail> list = this.queryActivityGiftPackDetailModelPage(map);
        QueryResult<PmActivityGiftPackDetail> result = new QueryResult<PmActivityGiftPackDetail>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countActivityGiftPackDetail(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    /**
     * Both keys are required; a blank one returns null without a query, the same as a row that is
     * not found.
     */
    @Override
    public PmActivityGiftPackDetail getActivityGiftPackDetailByCode(String tenantCode, String giftPackDetailCode) throws ApiException {
        if (StringUtils.isBlank(giftPackDetailCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftPackDetailCode", giftPackDetailCode);
        return this.getActivityGiftPackDetailModelByCode( map);
    }
    /**
     * A blank key returns silently; otherwise the delete must remove exactly one row for this
     * tenant and code, or it throws.
     */
    @Override
    public void deleteActivityGiftPackDetailByCode(String tenantCode, String giftPackDetailCode) throws ApiException {
        if (StringUtils.isBlank(giftPackDetailCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftPackDetailCode", giftPackDetailCode);
        this.delActivityGiftPackDetailModelByCode(map);
    }

}
