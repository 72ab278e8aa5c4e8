/*
 * Stores and reads promotion task records through PmPtaskMapper, and saves each task's config and
 * discount child lists through two collaborating services. A create goes through createPmPtask
 * (check, copy domain to model, fill defaults), then the row insert, then the child lists, which
 * are stamped with the parent's fields, including the generated task code. Reads turn models into
 * PmPtaskReDomain objects by querying the config service for each task. Read helpers log errors
 * and return null or 0. Write helpers wrap mapper errors in ApiException and check the number of
 * rows affected.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPtaskMapper;
import com.talvibex.laser.service.pm.domain.PmPtaskConfigDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskReDomain;
import com.talvibex.laser.service.pm.model.PmPtask;
import com.talvibex.laser.service.pm.model.PmPtaskConfig;
import com.talvibex.laser.service.pm.service.PmPtaskConfigService;
import com.talvibex.laser.service.pm.service.PmPtaskDiscountService;
import com.talvibex.laser.service.pm.service.PmPtaskService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPtaskServiceImpl extends BaseServiceImpl implements PmPtaskService {
    /**
     * Prefix for log messages and ApiException codes, suffixed with the method name and a tag: .ex
     * for a mapper exception, .num for a wrong row count, .null for no matching row.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmPtaskServiceImpl";

    /**
     * The mapper and both services arrive through the setters below and are never null-checked, so
     * all three must be set before any public method runs.
     */
    private PmPtaskMapper pmPtaskMapper;
    PmPtaskConfigService pmPtaskConfigService;
    PmPtaskDiscountService pmPtaskDiscountService;
    public void setPmPtaskMapper(PmPtaskMapper pmPtaskMapper) {
        this.pmPtaskMapper = pmPtaskMapper;
    }
    public void setPmPtaskConfigService(PmPtaskConfigService pmPtaskConfigService) {
         this.pmPtaskConfigService = pmPtaskConfigService;
    }
    public void setPmPtaskDiscountService(PmPtaskDiscountService pmPtaskDiscountService) {
        this.pmPtaskDiscountService = pmPtaskDiscountService;
    }

    /**
     * Timestamps come from the database through the mapper, not from the JVM clock. On failure
     * this logs and returns null, so callers may stamp null into gmtCreate or gmtModified.
     */
    private Date getSysDate(){
        try {
            return pmPtaskMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid; any non-blank result is treated as failure by the callers and
     * becomes the ApiException message. A null domain returns a fixed message, and only the tenant
     * code is checked here.
     */
    private String checkPtask(PmPtaskDomain pmPtaskDomain) {
            if (null == pmPtaskDomain) {
                return "参数为空";
            }
            String msg = "";
        if(StringUtils.isBlank(pmPtaskDomain.getTenantCode())){
                msg += "TenantCode为空;";
         }
            return msg;
    }

    /**
     * Only unset fields are filled: dataState becomes 0 when null and gmtCreate is set only when
     * null, but gmtModified is always overwritten. Both timestamps come from one getSysDate call,
     * so on a new record they are equal. A blank ptaskCode gets a number from the inherited getNo,
     * keyed by the task's tenant code.
     */
    private void setPtaskDefault(PmPtask pmPtask) {
            if (null == pmPtask) {
                return;
            }
        if(null == pmPtask.getDataState()){
            pmPtask.setDataState(0);
            }
        Date date = getSysDate();
        if (null == pmPtask.getGmtCreate()) {
            pmPtask.setGmtCreate(date);
         }
        pmPtask.setGmtModified(date);
        if(StringUtils.isBlank(pmPtask.getPtaskCode())){
            pmPtask.setPtaskCode(getNo(null, "PmPtask", "pmPtask", pmPtask.getTenantCode()));
            }

    }
    private int getPtaskMaxCode() {
        int code=0;
        try {
            return pmPtaskMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtaskMaxCode", e);
            return code;
        }
    }

    /**
     * On update only the modified time is refreshed; the creation time and code stay as copied
     * onto the loaded record.
     */
    private void setPtaskUpdataDefault(PmPtask pmPtask) {
            if (null == pmPtask) {
                return;
            }
            pmPtask.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; mapper failures become ApiException so the caller sees the
     * failure instead of a quiet return.
     */
    private void savePtaskModel(PmPtask pmPtask)
            throws ApiException {
            if (null == pmPtask) {
                return;
            }
        try{
            pmPtaskMapper.insert(pmPtask);
        }catch (Exception e){
               throw new ApiException(SYS_CODE + ".savePtaskModel.ex", e);
        }
    }

    /**
     * A null or empty list does nothing; otherwise the whole list goes to the mapper in a single
     * insertBatch call.
     */
    private void savePtaskBatchModel(List<PmPtask> pmPtaskList)
            throws ApiException {
            if (null == pmPtaskList || pmPtaskList.isEmpty()) {
                return;
            }
        try{
            pmPtaskMapper.insertBatch(pmPtaskList);
        }catch (Exception e){
               throw new ApiException(SYS_CODE + ".savePtaskBatchModel.ex", e);
        }

    }

    /**
     * A null result means either no row or a logged query error; callers cannot tell the two
     * apart.
     */
    private PmPtask getPtaskModelById(Integer ptaskId) {
            if (null == ptaskId) {
                return null;
            }
        try{
            return pmPtaskMapper.selectByPrimaryKey(ptaskId);
        }catch (Exception e){
               logger.error(SYS_CODE + ".getPtaskModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and ptaskCode, so the lookup uses the composite key; errors are
     * logged and return null.
     */
    private PmPtask getPtaskModelByCode(Map<String,Object> map) {
            if (null == map || map.isEmpty()) {
                return null;
            }
        try{
            return pmPtaskMapper.getByCode(map);
        }catch (Exception e){
               logger.error(SYS_CODE + ".getPtaskModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows (not found) and more than one row both throw the
     * .num exception.
     */
    private void delPtaskModelByCode(Map<String,Object> map) {
            if (null == map || map.isEmpty()) {
                return ;
            }
            int i=0;
        try{
            i = pmPtaskMapper.delByCode(map);
        }catch (Exception e){
               throw new ApiException(SYS_CODE + ".delPtaskModelByCode.ex", e);
        }
        // The count check sits outside the try block, so this exception is thrown as is rather
        // than wrapped as .ex.
        if (1 != i) {
                throw new ApiException(SYS_CODE + ".delPtaskModelByCode.num");
            }
        return ;
    }

    /**
     * Same exactly-one-row rule as the delete by code, here keyed by primary key.
     */
    private void deletePtaskModel(Integer ptaskId)
            throws ApiException {
        if (null == ptaskId) {
            return;
        }
        int i = 0;
        try {
            i = pmPtaskMapper.deleteByPrimaryKey(ptaskId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtaskModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletePtaskModel.num");
        }
    }

    /**
     * Writes the whole model by primary key, and exactly one row must change or .num is thrown.
     */
    private void updatePtaskModel(PmPtask pmPtask)
            throws ApiException {
        if (null == pmPtask) {
            return;
        }
        int i = 0;
        try {
            i = pmPtaskMapper.updateByPrimaryKey(pmPtask);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtaskModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatePtaskModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the id, the new state and the old state; oldDataState is
     * put in even when null. Extra map entries are added last, so a clashing key wins: dataState 1
     * with expmap {dataState: 2} sends 2. Unlike the other writes, any positive count is accepted,
     * and only zero rows throws .null.
     */
    private void updateStatePtaskModel(Integer ptaskId, Integer dataState, Integer oldDataState, Map<String,Object> expmap)
            throws ApiException {
        if (null == ptaskId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptaskId", ptaskId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pmPtaskMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskModel.null");
        }

    }

    /**
     * Same as the state update by id, but matched on tenantCode plus ptaskCode; tenantCode is not
     * checked here because the public caller checks it.
     */
    private void updateStatePtaskModelByCode(String tenantCode,String ptaskCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(ptaskCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptaskCode", ptaskCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pmPtaskMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskModelByCode.null");
        }
    }

    /**
     * On the update path the domain properties are copied onto the loaded record and that record
     * is returned; otherwise a fresh model is used. A copy failure is logged and returns null.
     */
    private PmPtask makePtask(PmPtaskDomain pmPtaskDomain, PmPtask pmPtask) {
        if (null == pmPtaskDomain) {
            return null;
        }
        if (null == pmPtask) {
            pmPtask = new PmPtask();
        }
        try {
            BeanUtils.copyAllPropertys(pmPtask, pmPtaskDomain);
            return pmPtask;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtask", e);
            return null;
        }
    }
    /**
     * Besides copying the model, this attaches the task's configs by querying the config service
     * on ptaskCode and tenantCode. Any failure, including the config query, logs and turns the
     * whole item into null.
     */
    private PmPtaskReDomain makePmPtaskReDomain(PmPtask pmPtask){
        if (null == pmPtask) {
            return null;
        }
        PmPtaskReDomain pmPtaskReDomain=new PmPtaskReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPtaskReDomain,pmPtask);
            //View 活动推广位Config信息
            QueryResult<PmPtaskConfig> qlist =  pmPtaskConfigService.queryPtaskConfigPage(this.getQueryMapParam("ptaskCode,tenantCode", new Object[]{pmPtask.getPtaskCode(), pmPtask.getTenantCode()}));
            pmPtaskReDomain.setPmPtaskConfigDomainList(this.makeConfigDomain(qlist.getList()));
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPtaskReDomain", e);
            return null;
        }

        return pmPtaskReDomain;
    }
    /**
     * An empty input list yields null, not an empty list, and an element that fails to convert is
     * added as a null entry.
     */
    private List<PmPtaskConfigDomain> makeConfigDomain(List<PmPtaskConfig> pmPtaskConfigList){
        if(ListUtil.isEmpty(pmPtaskConfigList)){
            return null;
        }
        List<PmPtaskConfigDomain> dlist=new ArrayList<PmPtaskConfigDomain>();
        for (PmPtaskConfig pmPtaskConfig:pmPtaskConfigList){
            dlist.add(this.makePmPtaskConfigDomain(pmPtaskConfig));
        }
        return dlist;
    }
    private PmPtaskConfigDomain makePmPtaskConfigDomain(PmPtaskConfig pmPtaskConfig){
        if (null == pmPtaskConfig) {
            return null;
        }
        PmPtaskConfigDomain pmPtaskConfigDomain=new PmPtaskConfigDomain();
        try {
            BeanUtils.copyAllPropertys(pmPtaskConfigDomain,pmPtaskConfig);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPtaskConfigDomain", e);
            return null;
        }

        return pmPtaskConfigDomain;
    }
    /**
     * Returns null on a mapper error, which queryPtaskPage then reports as an empty page with
     * count 0.
     */
    private List<PmPtask> queryPtaskModelPage(Map<String, Object> parammap) {
        try {
            return pmPtaskMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtaskModel", e);
            return null;
        }
    }

    /**
     * A mapper error is logged and the count stays 0.
     */
    private int countPtask(Map<String, Object> map) {
        int i = 0;
        try {
            i = pmPtaskMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPtask", e);
        }
        return i;
    }

    /**
     * Check, copy into a new model, then defaults, in that order, so defaults only fill what the
     * domain left unset; a failed check throws with the collected message.
     */
    private PmPtask createPmPtask(PmPtaskDomain pmPtaskDomain) {
        String msg = this.checkPtask(pmPtaskDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePtask.checkPtask", msg);
        }
        PmPtask pmPtask = this.makePtask(pmPtaskDomain, null);
        this.setPtaskDefault(pmPtask);
        return pmPtask;
    }

    @Override
    public String savePtask(PmPtaskDomain pmPtaskDomain) throws ApiException {
             // The parent is inserted first and carries the generated ptaskCode, which the child
             // lists below copy onto each entry.
             PmPtask pmPtask = this.createPmPtask(pmPtaskDomain);
             this.savePtaskModel(pmPtask);
             if(ListUtil.isNotEmpty(pmPtaskDomain.getPmPtaskConfigDomainList())){
                 this.savePtaskConfig(pmPtaskDomain.getPmPtaskConfigDomainList(), pmPtask);
             }
        if(ListUtil.isNotEmpty(pmPtaskDomain.getPmPtaskDiscountDomainList())){
            this.savePtaskDiscount(pmPtaskDomain.getPmPtaskDiscountDomainList(), pmPtask);
        }
        return pmPtask.getPtaskCode();
    }
    /**
     * Stamps eight parent fields, including ptaskCode and the promotion fields, onto each config
     * domain in place, so the caller's objects are changed. All configs are then saved in one
     * batch call.
     */
    private void savePtaskConfig(List<PmPtaskConfigDomain> pmPtaskConfigDomainList,PmPtask pmPtask){
        if(ListUtil.isEmpty(pmPtaskConfigDomainList)||null == pmPtask){
            return;
        }
        for (PmPtaskConfigDomain pmPtaskConfigDomain:pmPtaskConfigDomainList){
            pmPtaskConfigDomain.setAppmanageIcode(pmPtask.getAppmanageIcode());
            pmPtaskConfigDomain.setCouponBatchCode(pmPtask.getCouponBatchCode());
            pmPtaskConfigDomain.setPbCode(pmPtask.getPbCode());
            pmPtaskConfigDomain.setPromotionCode(pmPtask.getPromotionCode());
            pmPtaskConfigDomain.setPromotionName(pmPtask.getPromotionName());
            pmPtaskConfigDomain.setPromotionOrgin(pmPtask.getPromotionOrgin());
            pmPtaskConfigDomain.setPromotionType(pmPtask.getPromotionType());
            pmPtaskConfigDomain.setPtaskCode(pmPtask.getPtaskCode());
        }
        pmPtaskConfigService.savePtaskConfigBatch(pmPtaskConfigDomainList);
    }
    /**
     * Discounts get only three parent fields (appmanageIcode, promotionCode, ptaskCode) before the
     * single batch save.
     */
    private void savePtaskDiscount(List<PmPtaskDiscountDomain> pmPtaskDiscountDomainList,PmPtask pmPtask){
        if(ListUtil.isEmpty(pmPtaskDiscountDomainList)||null == pmPtask){
            return;
        }
        for (PmPtaskDiscountDomain pmPtaskDiscountDomain:pmPtaskDiscountDomainList){
              pmPtaskDiscountDomain.setAppmanageIcode(pmPtask.getAppmanageIcode());
              pmPtaskDiscountDomain.setPromotionCode(pmPtask.getPromotionCode());
              pmPtaskDiscountDomain.setPtaskCode(pmPtask.getPtaskCode());
        }
        pmPtaskDiscountService.savePtaskDiscountBatch(pmPtaskDiscountDomainList);
    }
    /**
     * Each element is saved through savePtask in turn, and only the last code is returned: for
     * three tasks the third one's code comes back. An exception stops the loop after the earlier
     * elements were already passed to the mapper.
     */
    @Override
    public String savePtaskBatch(List<PmPtaskDomain> pmPtaskDomainList)
            throws ApiException {
            if (null == pmPtaskDomainList || pmPtaskDomainList.isEmpty()) {
                return null;
            }
            String code="";
            for (PmPtaskDomain pmPtaskDomain : pmPtaskDomainList) {
                code= this.savePtask(pmPtaskDomain);
            }
            return code;
    }

    /**
     * A null dataState is not rejected here; the helper then returns without writing.
     */
    @Override
    public void updatePtaskState(Integer ptaskId, Integer dataState,
            Integer oldDataState,  Map<String,Object> map)
            throws ApiException {
        if (null == ptaskId) {
            return;
        }
        this.updateStatePtaskModel(ptaskId, dataState, oldDataState,map);
    }
    /**
     * Both tenantCode and ptaskCode must be non-blank, otherwise nothing is updated and no error
     * is raised.
     */
    @Override
    public void updatePtaskStateByCode(String tenantCode,String ptaskCode, Integer dataState,
            Integer oldDataState,  Map<String,Object> map)
            throws ApiException {
        if (StringUtils.isBlank(ptaskCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePtaskModelByCode(tenantCode,ptaskCode, dataState, oldDataState,map);
    }

    /**
     * Validates, loads the current row by id and throws .null if it is missing, then merges the
     * domain into it, refreshes the modified time and writes the full row.
     */
    @Override
    public void updatePtask(PmPtaskDomain pmPtaskDomain)
            throws ApiException {
                String msg = this.checkPtask(pmPtaskDomain);
                if (StringUtils.isNotBlank(msg)) {
                    throw new ApiException(SYS_CODE + ".updatePtask.checkPtask", msg);
                }
                PmPtask oldPmPtask = this.getPtaskModelById(pmPtaskDomain.getPtaskId());
        if (null == oldPmPtask) {
                    throw new ApiException(SYS_CODE + ".updatePtask.null", "数据为空");
                }
                PmPtask pmPtask = this.makePtask(pmPtaskDomain, oldPmPtask);
                this.setPtaskUpdataDefault(pmPtask);
                this.updatePtaskModel(pmPtask);
    }

    @Override
    public PmPtask getPtask(Integer ptaskId) {
            if (null == ptaskId) {
                return null;
            }
            return this.getPtaskModelById(ptaskId);
    }

    @Override
    public void deletePtask(Integer ptaskId)
            throws ApiException {
            if (null == ptaskId) {
                return;
            }
            this.deletePtaskModel(ptaskId);
    }

    /**
     * The count is queried only when the page has rows. A page past the end, or a failed query,
     * therefore reports 0 records: asking for page 5 when only 3 pages exist gives count 0.
     */
    @Override
    public QueryResult<PmPtask> queryPtaskPage(Map<String, Object> map) {
        List<PmPtask> pmPtaskList = this.queryPtaskModelPage(map);
        QueryResult<PmPtask> queryResult = new QueryResult<PmPtask>();
        PageTools pageTools = new PageTools();
        int count = 0;
        if (ListUtil.isNotEmpty(pmPtaskList)) {
            count = this.countPtask(map);
        }
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmPtaskList);
        return queryResult;
    }
    /**
     * A null or empty filter map returns null instead of running an unfiltered query; each row
     * found costs one extra config query.
     */
    @Override
    public List<PmPtaskReDomain> queryPtaskReDomain(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        List<PmPtask> pmPtaskList = this.queryPtaskModelPage(map);
        if (ListUtil.isEmpty(pmPtaskList)) {
            return null;
        }
        List<PmPtaskReDomain> pmPtaskReDomainList=new ArrayList<PmPtaskReDomain>();
        for (PmPtask pmPtask:pmPtaskList){
            pmPtaskReDomainList.add(this.makePmPtaskReDomain(pmPtask));
        }
        return pmPtaskReDomainList;
    }

    /**
     * Blank tenantCode or ptaskCode returns null without touching the mapper.
     */
    @Override
    public PmPtask getPtaskByCode(String tenantCode, String ptaskCode)
            throws ApiException {
            if (StringUtils.isBlank(ptaskCode) || StringUtils.isBlank(tenantCode)) {
                return null;
            }
            Map<String,Object> map = new HashMap<String, Object>();
            map.put("tenantCode", tenantCode);
            map.put("ptaskCode", ptaskCode);
            return this.getPtaskModelByCode(map);
    }

    /**
     * Blank keys return quietly; otherwise exactly one row matching the tenant and code must be
     * deleted.
     */
    @Override
    public void deletePtaskByCode(String tenantCode, String ptaskCode)
            throws ApiException {
            if (StringUtils.isBlank(ptaskCode) || StringUtils.isBlank(tenantCode)) {
                return;
            }
            Map<String,Object> map = new HashMap<String, Object>();
            map.put("tenantCode", tenantCode);
            map.put("ptaskCode", ptaskCode);
            this.delPtaskModelByCode(map);
    }

}
