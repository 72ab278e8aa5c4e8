/*
 * Service layer for DisDpriceSub records. It turns incoming domain objects into model rows, fills
 * defaults and hands all persistence to the mapper. Creating a record runs checkDpriceSub, then
 * makeDpriceSub (copying non-null properties), then setDpriceSubDefault, and finally insert or
 * insertBatch. Updating a record loads the existing row by id, overlays the non-null domain
 * fields, stamps the modified time and cache state, then calls updateByPrimaryKey. Read failures
 * are logged and turned into null or 0, while write failures become ApiException, and row-count
 * checks turn unexpected results into errors.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.DistributionConstants;
import com.talvibex.laser.service.distribution.dao.DisDpriceSubMapper;
import com.talvibex.laser.service.distribution.domain.DisDpriceSubDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceSubReDomain;
import com.talvibex.laser.service.distribution.model.DisDpriceSub;
import com.talvibex.laser.service.distribution.service.DisDpriceService;
import com.talvibex.laser.service.distribution.service.DisDpriceSubService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class DisDpriceSubServiceImpl extends BaseServiceImpl implements DisDpriceSubService {

    /**
     * Prefix for every log key and ApiException code raised here, followed by the method name and
     * a reason suffix: ".ex" when the mapper threw, ".num" when the affected count was not exactly
     * 1, ".null" when no row changed.
     */
    private static final String SYS_CODE = "dis.disDpriceSubServiceImpl";
    
    /**
     * Not autowired, unlike disDpriceService. It must be supplied through setdisDpriceSubMapper
     * before any method that reaches the database is used.
     */
    private DisDpriceSubMapper disDpriceSubMapper;

    @Autowired
    private DisDpriceService disDpriceService;

    public void setdisDpriceSubMapper(DisDpriceSubMapper disDpriceSubMapper) {
        this.disDpriceSubMapper = disDpriceSubMapper;
    }
    
    /**
     * The current time comes from the database, not the JVM, so stored timestamps follow the
     * database clock. On failure it logs and returns null, which leaves the gmt fields null.
     */
    private Date getSysDate() {
        try {
            return this.disDpriceSubMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    /**
     * An empty string means valid. Any non-blank result is treated as a failure by callers, and
     * messages accumulate, each ending with ";". A null domain returns a fixed message at once,
     * and tenantCode is the only field checked.
     */
    private String checkDpriceSub(DisDpriceSubDomain disDpriceSubDomain) {
        String errorMsg = "";
        if (null == disDpriceSubDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(disDpriceSubDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }
    
    /**
     * Insert defaults fill only the fields the caller left null: dataState becomes 0, gmtCreate
     * the database time, and auremark "0". gmtModified is always overwritten. Because getSysDate
     * is called once, gmtCreate and gmtModified are equal whenever both are set here.
     */
    private void setDpriceSubDefault(DisDpriceSub disDpriceSub) {
        if (null == disDpriceSub) {
            return;
        }
        if (null == disDpriceSub.getDataState()) {
        	disDpriceSub.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == disDpriceSub.getGmtCreate()) {
        	disDpriceSub.setGmtCreate(sysDate);
        }
        if (null == disDpriceSub.getDpriceSubAuremark()) {
        	disDpriceSub.setDpriceSubAuremark("0");
        }
        disDpriceSub.setGmtModified(sysDate);
        if (StringUtils.isBlank(disDpriceSub.getDpriceSubCode())) {
        	// A code is generated only when the caller supplied a blank one. The model's tenant
        	// code is passed to the inherited getNo.
        	disDpriceSub.setDpriceSubCode(getNo(null, "disDpriceSub", "disDpriceSub", disDpriceSub.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's getMaxCode, or 0 if the mapper throws. A result of 0 therefore covers
     * both the failure case and a real zero.
     */
    private int getDpriceSubMaxCode() {
        int sysDate = 0;
        try {
            sysDate = this.disDpriceSubMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dis.disDpriceSubServiceImpl.getDpriceSubMaxCode", e);
            return sysDate;
        }
        return sysDate;
    }
    
    /**
     * Update defaults touch only the modified time and the cache state PRICE_SUB_UPDATE_STATE_1.
     * gmtCreate and dataState keep whatever the loaded row held.
     */
    private void setDpriceSubUpdataDefault(DisDpriceSub disDpriceSub) {
        if (null == disDpriceSub) {
            return;
        }
        disDpriceSub.setGmtModified(this.getSysDate());
        disDpriceSub.setCacheState(DistributionConstants.PRICE_SUB_UPDATE_STATE_1);
    }
    
    /**
     * A null model is a silent no-op. Mapper exceptions are wrapped with the ".ex" code.
     */
    private void saveDpriceSubModel(DisDpriceSub disDpriceSub) throws ApiException {
        if (null == disDpriceSub) {
            return;
        }
        try {
        	disDpriceSubMapper.insert(disDpriceSub);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceSubModel.ex", e);
        }
    }
    
    /**
     * The whole list goes to the mapper in one insertBatch call. A null or empty list is skipped
     * without touching the database.
     */
    private void saveDpriceSubBatchModel(List<DisDpriceSub> disDpriceSubList) throws ApiException {
        if (null == disDpriceSubList || disDpriceSubList.isEmpty()) {
            return;
        }
        try {
        	disDpriceSubMapper.insertBatch(disDpriceSubList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceSubBatchModel.ex", e);
        }
    }
    
    /**
     * A null id and a mapper error both yield null, so callers cannot tell a missing row from a
     * failed read.
     */
    private DisDpriceSub getDpriceSubModelById(Integer dpriceSubId) {
        if (null == dpriceSubId) {
            return null;
        }
        try {
            return this.disDpriceSubMapper.selectByPrimaryKey(dpriceSubId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceSubModelById", e);
            return null;
        }
    }
    
    private DisDpriceSub getDpriceSubModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.disDpriceSubMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceSubModelByCode", e);
            return null;
        }
    }
    
    /**
     * Exactly one row must be deleted. For example, 0 rows or 2 rows matching the same tenant and
     * code both throw ".num".
     */
    private void delDpriceSubModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
        	num = this.disDpriceSubMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDpriceSubModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delDpriceSubModelByCode.num");
        }
    }
    
    /**
     * The same rule applies as for the code-based delete: the delete by id must report a count of
     * exactly 1.
     */
    private void deleteDpriceSubModel(Integer dpriceSubId) throws ApiException {
        if (null == dpriceSubId) {
            return;
        }
        int num = 0;
        try {
        	num = this.disDpriceSubMapper.deleteByPrimaryKey(dpriceSubId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDpriceSubModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteDpriceSubModel.num");
        }
    }

    /**
     * The update must report exactly one affected row. A null model returns without doing
     * anything.
     */
    private void updateDpriceSubModel(DisDpriceSub disDpriceSub) throws ApiException {
        if (null == disDpriceSub) {
            return;
        }
        int num = 0;
        try {
        	num = this.disDpriceSubMapper.updateByPrimaryKey(disDpriceSub);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDpriceSubModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateDpriceSubModel.num");
        }
    }
    
    /**
     * Any positive count is accepted here, unlike the deletes, and only 0 throws ".null". expmap
     * is merged after the fixed keys, so an expmap entry such as "dataState" overrides the value
     * put above.
     */
    private void updateStateDpriceSubModel(Integer dpriceSubId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == dpriceSubId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dpriceSubId", dpriceSubId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.disDpriceSubMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceSubModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceSubModel.null");
        }
    }
    
    /**
     * Works like the id-based variant but keys on tenant and code. tenantCode is not checked here,
     * and the public wrapper rejects a blank one.
     */
    private void updateStateDpriceSubModelByCode(String tenantCode,String dpriceSubCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(dpriceSubCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceSubCode", dpriceSubCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.disDpriceSubMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceSubModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceSubModelByCode.null");
        }
    }
    
    /**
     * Copies only non-null domain properties onto the model, so a null domain field leaves the
     * existing model value in place. Without a target a fresh model is created. A copy failure
     * logs and returns null.
     */
    private DisDpriceSub makeDpriceSub(DisDpriceSubDomain disDpriceSubDomain, DisDpriceSub disDpriceSub) {
        if (null == disDpriceSubDomain) {
            return null;
        }
        if (null == disDpriceSub) {
        	disDpriceSub = new DisDpriceSub();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(disDpriceSub, disDpriceSubDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDpriceSub", e);
            return null;
        }
        return disDpriceSub;
    }
    
    /**
     * Builds the response domain from the model. A copy failure logs and returns null instead of a
     * partial object.
     */
    private DisDpriceSubReDomain makedisDpriceSubReDomain(DisDpriceSub disDpriceSub) {
        if (null == disDpriceSub) {
            return null;
        }
        DisDpriceSubReDomain disDpriceSubReDomain = new DisDpriceSubReDomain();
        try {
            BeanUtils.copyAllPropertys(disDpriceSubReDomain, disDpriceSub);
            return disDpriceSubReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makedisDpriceSubReDomain", e);
            return null;
        }
    }
    
    /**
     * The map goes to the mapper unchanged. On error this returns null rather than an empty list.
     */
    private List<DisDpriceSub> queryDpriceSubModelPage(Map<String, Object> map) {
        try {
            return disDpriceSubMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDpriceSubModel", e);
            return null;
        }
    }
    
    /**
     * A mapper error yields a count of 0.
     */
    private int countDpriceSub(Map<String, Object> map) {
        int count = 0;
        try {
            count = disDpriceSubMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDpriceSub", e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch save. Validation throws before anything is built, so in a batch
     * one invalid element stops the whole call before any insert happens.
     */
    private DisDpriceSub createdisDpriceSub(DisDpriceSubDomain disDpriceSubDomain) {

        String errMsg = this.checkDpriceSub(disDpriceSubDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveDpriceSub.checkDpriceSub", errMsg);
        }
        DisDpriceSub disDpriceSub = this.makeDpriceSub(disDpriceSubDomain, null);
        this.setDpriceSubDefault(disDpriceSub);
        return disDpriceSub;
    }
    
    /**
     * Returns the record's code, which is either the one supplied or the one generated in
     * setDpriceSubDefault.
     */
    @Override
    public String saveDpriceSub(DisDpriceSubDomain disDpriceSubDomain) throws ApiException {
    	DisDpriceSub disDpriceSub = createdisDpriceSub(disDpriceSubDomain);
        this.saveDpriceSubModel(disDpriceSub);
        return disDpriceSub.getDpriceSubCode();
    }
    
    /**
     * All models are built first and then inserted in a single batch. The return value is the code
     * of the last element, so domains with codes A, B and C return "C". A null or empty list
     * returns null.
     */
    @Override
    public String saveDpriceSubBatch(List<DisDpriceSubDomain> disDpriceSubDomainList) throws ApiException {
        if (null == disDpriceSubDomainList || disDpriceSubDomainList.isEmpty()) {
            return null;
        }
        List<DisDpriceSub> disDpriceSubList = new ArrayList<DisDpriceSub>();
        String code = "";
        for (DisDpriceSubDomain disDpriceSubDomain : disDpriceSubDomainList) {
        	DisDpriceSub disDpriceSub = createdisDpriceSub(disDpriceSubDomain);
        	code=disDpriceSub.getDpriceSubCode();
            disDpriceSubList.add(disDpriceSub);
        }
        this.saveDpriceSubBatchModel(disDpriceSubList);
        return code;
    }
    
    /**
     * A null id returns early. A null dataState is ignored later by the helper without any error.
     */
    @Override
    public void updateDpriceSubState(Integer dpriceSubId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == dpriceSubId) {
            return;
        }
        this.updateStateDpriceSubModel(dpriceSubId, dataState, oldDataState, map);
    }

    /**
     * Tenant and code must both be non-blank. Otherwise the call does nothing and raises no
     * exception.
     */
    @Override
    public void updateDpriceSubStateByCode(String tenantCode,String dpriceSubCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(dpriceSubCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateDpriceSubModelByCode(tenantCode,dpriceSubCode, dataState, oldDataState, map);
    }
    
    /**
     * Validates, loads by id, overlays, stamps and writes, in that order. A missing row throws
     * ".updateDpriceSub.null". Because only non-null fields are copied, this method cannot clear a
     * stored field to null.
     */
    @Override
    public void updateDpriceSub(DisDpriceSubDomain disDpriceSubDomain) throws ApiException {
        String errMsg = this.checkDpriceSub(disDpriceSubDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateDpriceSub.checkDpriceSub", errMsg);
        }
        DisDpriceSub olddisDpriceSub = this.getDpriceSubModelById(disDpriceSubDomain.getDpriceSubId());
        if (null == olddisDpriceSub) {
            throw new ApiException(SYS_CODE + ".updateDpriceSub.null", "数据为空");
        }
        DisDpriceSub disDpriceSub = this.makeDpriceSub(disDpriceSubDomain, olddisDpriceSub);
        this.setDpriceSubUpdataDefault(disDpriceSub);
        this.updateDpriceSubModel(disDpriceSub);

    }
    
    @Override

    public DisDpriceSub getDpriceSub(Integer dpriceSubId) {
        if (null == dpriceSubId) {
            return null;
        }
        // Returns null both when the row is absent and when the read failed.
        DisDpriceSub disDpriceSub = this.getDpriceSubModelById(dpriceSubId);
        return disDpriceSub;
    }

    @Override
    public void deleteDpriceSub(Integer dpriceSubId) throws ApiException {
        if (null == dpriceSubId) {
            return;
        }
        this.deleteDpriceSubModel(dpriceSubId);
    }

    /**
     * The map goes straight to the mapper with no empty check, and the affected count is not
     * inspected.
     */
    @Override
    public void deleteDpriceSubByMap(Map<String, Object> map) throws ApiException {
        disDpriceSubMapper.delByMap(map);
    }

    /**
     * Filters by dpriceCode, tenantCode and dataState PRICE_SUB_STATE_1, and logs entry and
     * completion with the price code.
     */
    private void loadDisDpriceSubCache(String dpriceCode, String tenantCode) {
        logger.error(SYS_CODE + ".saveDisDpriceSubCache.params", "dpriceCode:" + dpriceCode);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dpriceCode", dpriceCode);
        params.put("dataState", DistributionConstants.PRICE_SUB_STATE_1);
        params.put("tenantCode", tenantCode);
        this.disDpriceSubMapper.query(params);
        logger.error(SYS_CODE + ".saveDisDpriceSubCache.desc", "更新价格组缓存结束");
    }

    /**
     * The list and the record count come from two separate mapper calls using the same map. On
     * errors the list may be null while the count is 0.
     */
    @Override
    public QueryResult<DisDpriceSub> queryDpriceSubPage(Map<String, Object> parammap) {

        List<DisDpriceSub> queryDpriceSubModelPage = this.queryDpriceSubModelPage(parammap);
        QueryResult<DisDpriceSub> queryResult = new QueryResult<DisDpriceSub>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countDpriceSub(parammap));
        queryResult.setPageTools(pageTools);
        queryResult.setList(queryDpriceSubModelPage);
        return queryResult;
    }
    
    /**
     * Blank tenant or code returns null. The lookup is scoped to the given tenant.
     */
    @Override
    public DisDpriceSub getDpriceSubByCode(String tenantCode,String dpriceSubCode) throws ApiException {
        if (StringUtils.isBlank(dpriceSubCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceSubCode", dpriceSubCode);
        return this.getDpriceSubModelByCode(map);
    }
    
    /**
     * Blank input is a no-op. Otherwise exactly one row matching the tenant and code must be
     * deleted, or ApiException is thrown.
     */
    @Override
    public void deleteDpriceSubByCode(String tenantCode, String dpriceSubCode) throws ApiException {
        if (StringUtils.isBlank(dpriceSubCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceSubCode", dpriceSubCode);
        this.delDpriceSubModelByCode(map);
    }

    /**
     * The map is passed to the mapper as given, with no checks.
     */
    @Override
    public void resetDisPriceSub(Map<String, Object> map) throws ApiException {
        disDpriceSubMapper.resetDisPriceSub(map);
    }

    /**
     * Same query shape as loadDisDpriceSubCache but with no dataState key in the parameters.
     */
    private void saveDisDpriceSubCache(String dpriceCode,String tenantCode) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dpriceCode", dpriceCode);
        params.put("tenantCode", tenantCode);
        this.disDpriceSubMapper.query(params);
    }

    private void updateDisDpriceSubCache() {

    }
    
    /**
     * Builds a key of the form channel-tenant. For example, channel "C01" and tenant "T1" give
     * "C01-T1", and a null part becomes the text "null" through string concatenation.
     */
    private String getCacheFieldKey(DisDpriceSubDomain disDpriceSub) {
        return getCacheFieldKey(disDpriceSub.getChannelCode(), disDpriceSub.getTenantCode());
    }

    private String getCacheFieldKey(String channelCode, String tenantCode) {
        return channelCode + "-" + tenantCode;
    }
}
