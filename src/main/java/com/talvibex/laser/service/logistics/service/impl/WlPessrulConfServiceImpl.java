/*
 * Manages logistics rule configuration records: it validates incoming domain objects, turns them
 * into model entities, fills in defaults and passes every read and write to WlPessrulConfMapper.
 * Public methods return quietly when a key is null or blank and otherwise call a private model
 * helper. Write helpers turn mapper exceptions into ApiException and check affected row counts,
 * while read helpers log the failure and return null or 0. The mapper must be injected through the
 * setter before any call.
 */
package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.dao.WlPessrulConfMapper;
import com.talvibex.laser.service.logistics.domain.WlPessrulConfDomain;
import com.talvibex.laser.service.logistics.domain.WlPessrulConfReDomain;
import com.talvibex.laser.service.logistics.model.WlPessrulConf;
import com.talvibex.laser.service.logistics.service.WlPessrulConfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 *	物流规则配置表
 *
 */
public class WlPessrulConfServiceImpl extends BaseServiceImpl implements WlPessrulConfService {

    /**
     * Prefix for every log entry and ApiException code in this class, followed by the method name
     * and a suffix such as .ex (mapper failure), .num (wrong row count) or .null.
     */
    private static final String SYS_CODE = "wl.LOGISTICS.WlPessrulConfServiceImpl";

    /**
     * Set only through the setter below and never checked for null; the read helpers catch any
     * failure from it, and the write helpers wrap it.
     */
    private WlPessrulConfMapper wlPessrulConfMapper;

    public void setWlPessrulConfMapper(WlPessrulConfMapper wlPessrulConfMapper) {
        this.wlPessrulConfMapper = wlPessrulConfMapper;
    }

    /**
     * Takes the current time from the mapper's selectSysDate. On any failure it logs and returns
     * null, so callers may stamp null timestamps instead of failing.
     */
    private Date getSysDate() {
        try{
            return wlPessrulConfMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * An empty string means valid. Otherwise it returns messages, each ending in ';', that callers
     * pass on as the ApiException detail. A null domain gives "参数为空", and a blank tenant code such
     * as " " gives "TenantCode为空;". Tenant code is the only field checked.
     */
    private String checkpessrulConf(WlPessrulConfDomain wlPessrulConfDomain) {
        if (null == wlPessrulConfDomain) {
            return "参数为空";
        }
        String strReturn = "";
        if(StringUtils.isBlank(wlPessrulConfDomain.getTenantCode())){
            strReturn += "TenantCode为空;";
        }
        return strReturn;
    }

    /**
     * Prepares a new row before insert. dataState becomes 0 only when unset, and a supplied
     * gmtCreate is kept. gmtModified is always overwritten with the same single sysDate, so new
     * rows get equal create and modify times. A code is generated through getNo with the row's
     * tenant code only when none was supplied.
     */
    private void setpessrulConfDefault(WlPessrulConf wlPessrulConf) {
        if (null == wlPessrulConf) {
            return;
        }
        if (null == wlPessrulConf.getDataState()) {
            wlPessrulConf.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == wlPessrulConf.getGmtCreate()){
            wlPessrulConf.setGmtCreate(sysDate);
        }
        wlPessrulConf.setGmtModified(sysDate);
        if(StringUtils.isBlank(wlPessrulConf.getPessrulConfCode())){
            wlPessrulConf.setPessrulConfCode(this.getNo(null, "WlPessrulConf", "wlPessrulConf", wlPessrulConf.getTenantCode()));
        }
    }

    /**
     * Returns 0 on any mapper failure, so a caller cannot tell a failure apart from a real result
     * of 0.
     */
    private int getpessrulConfMaxCode() {
        try {
            return wlPessrulConfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getpessrulConfMaxCode", e);
            return 0;
        }
    }

    /**
     * Update only refreshes gmtModified. gmtCreate, dataState and the code stay as makepessrulConf
     * left them.
     */
    private void setpessrulConfUpdataDefault(WlPessrulConf wlPessrulConf) {
        if (null == wlPessrulConf) {
            return;
        }
        wlPessrulConf.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored. Any mapper failure becomes ApiException with the .ex code, which
     * aborts the caller.
     */
    private void savepessrulConfModel(WlPessrulConf wlPessrulConf) throws ApiException {
        if (null == wlPessrulConf) {
            return;
        }
        try {
            wlPessrulConfMapper.insertSelective(wlPessrulConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savepessrulConfModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call. A null or empty list does nothing.
     */
    private void savepessrulConfBatchModel(List<WlPessrulConf> pessrulConfList) throws ApiException {
        if (null == pessrulConfList || pessrulConfList.isEmpty()) {
            return;
        }
        try {
            wlPessrulConfMapper.insertBatch(pessrulConfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savepessrulConfBatchModel.ex", e);
        }
    }

    /**
     * Null means either no row or a logged mapper failure; callers cannot tell which.
     */
    private WlPessrulConf getpessrulConfModelById(Integer pessrulConfId) {
        if (null == pessrulConfId) {
            return null;
        }
        try {
            return wlPessrulConfMapper.selectByPrimaryKey(pessrulConfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getpessrulConfModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and pessrulConfCode, as built by getpessrulConfByCode. An empty
     * map returns null without a query.
     */
    private WlPessrulConf getpessrulConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return wlPessrulConfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getpessrulConfModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Both 0 rows and 2 or more rows raise the .num error,
     * separate from the .ex error for a mapper failure.
     */
    private void delpessrulConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num=wlPessrulConfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delpessrulConfModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delpessrulConfModelByCode.num");
        }
    }
    
    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key.
     */
    private void deletepessrulConfModel(Integer pessrulConfId) throws ApiException {
        if (null == pessrulConfId) {
            return ;
        }
        int num=0;
        try {
            num=wlPessrulConfMapper.deleteByPrimaryKey(pessrulConfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletepessrulConfModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deletepessrulConfModel.num");
        }

    }

    /**
     * Update by primary key must change exactly one row; otherwise .num is thrown.
     */
    private void updatepessrulConfModel(WlPessrulConf wlPessrulConf) throws ApiException {
        if (null == wlPessrulConf) {
            return;
        }
        int num=0;
        try {
            num=wlPessrulConfMapper.updateByPrimaryKeySelective(wlPessrulConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatepessrulConfModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updatepessrulConfModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change. paramMap is merged last, so its entries replace
     * the fixed keys; for example, a paramMap holding "dataState" with 2 overrides the dataState
     * argument. oldDataState is put even when null. A null dataState returns without updating.
     */
    private void updateStatepessrulConfModel(Integer pessrulConfId, Integer dataState, Integer oldDataState, final Map<String, Object> paramMap) throws ApiException {
        if (null == pessrulConfId || null == dataState) {
            return ;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("pessrulConfId", pessrulConfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num=0;
        try {
            num=wlPessrulConfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatepessrulConfModel.ex", e);
        }
        // Unlike delete and update, any positive row count is accepted here, so a match on several
        // rows passes.
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStatepessrulConfModel.null");
        }
    }
    
    /**
     * Same as the primary-key version but keyed by tenantCode and pessrulConfCode. Only the code
     * is checked here; the public caller checks the tenant code.
     */
    private void updateStatepessrulConfModelByCode(String tenantCode, String pessrulConfCode, Integer dataState, Integer oldDataState, final Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(pessrulConfCode) || null == dataState) {
            return ;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pessrulConfCode", pessrulConfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num=0;
        try {
            num=wlPessrulConfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatepessrulConfModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStatepessrulConfModelByCode.null");
        }
    }
    
    /**
     * Fills a fresh model for inserts, or the loaded row for updates, from the domain through
     * BeanUtils.copyAllPropertys. On a copy failure it logs and returns null instead of throwing.
     */
    private WlPessrulConf makepessrulConf(WlPessrulConfDomain wlPessrulConfDomain, WlPessrulConf wlPessrulConf) {
        if (null == wlPessrulConfDomain) {
            return null;
        }
        if(null == wlPessrulConf){
            wlPessrulConf = new WlPessrulConf();
        }
        try {
            BeanUtils.copyAllPropertys(wlPessrulConf, wlPessrulConfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makepessrulConf", e);
            return null;
        }
        return wlPessrulConf;
    }

    /**
     * Converts a model into the return-domain type the same way, with null for a null input or a
     * copy failure.
     */
    private WlPessrulConfReDomain makeWlPessrulConfReDomain(WlPessrulConf wlPessrulConf) {
        if (null == wlPessrulConf) {
            return null;
        }
        WlPessrulConfReDomain reDomain = new WlPessrulConfReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, wlPessrulConf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeWlPessrulConfReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's map straight to the mapper query. It returns null on failure rather than
     * an empty list.
     */
    private List<WlPessrulConf> querypessrulConfModelPage(Map<String, Object> map) {
        try {
            return wlPessrulConfMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querypessrulConfModel", e);
            return null;
        }
    }

    /**
     * Counts rows with the same map as the query. It returns 0 on failure, so a failed count looks
     * like an empty result.
     */
    private int countpessrulConf(Map<String, Object> map) {
        int count=0;
        try {
            count=wlPessrulConfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countpessrulConf", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, convert, then apply defaults. A validation
     * failure throws with the check messages as detail.
     */
    private WlPessrulConf createWlPessrulConf(WlPessrulConfDomain wlPessrulConfDomain) {
        String checkpessrulConf = this.checkpessrulConf(wlPessrulConfDomain);
        if (StringUtils.isNotBlank(checkpessrulConf)) {
            throw new ApiException(SYS_CODE + ".savepessrulConf.checkpessrulConf", checkpessrulConf);
        }
        // If the copy fails, this is null. setpessrulConfDefault then does nothing, and null is
        // returned to the caller.
        WlPessrulConf wlPessrulConf = this.makepessrulConf(wlPessrulConfDomain, null);
        this.setpessrulConfDefault(wlPessrulConf);
        return wlPessrulConf;
    }

    @Override
    public String savepessrulConf(WlPessrulConfDomain wlPessrulConfDomain) throws ApiException {
        // Returns the row's code, either supplied or generated in setpessrulConfDefault.
        WlPessrulConf wlPessrulConf = this.createWlPessrulConf(wlPessrulConfDomain);
        this.savepessrulConfModel(wlPessrulConf);
        return wlPessrulConf.getPessrulConfCode();
    }

    @Override
    public String savepessrulConfBatch(List<WlPessrulConfDomain> wlPessrulConfDomainList) throws ApiException {
        if (null == wlPessrulConfDomainList || wlPessrulConfDomainList.isEmpty()) {
            return null;
        }
        List<WlPessrulConf> wlPessrulConfList = new ArrayList<WlPessrulConf>();
        WlPessrulConf wlPessrulConf;
        String pessrulConfCode = "";
        for (WlPessrulConfDomain wlPessrulConfDomain : wlPessrulConfDomainList) {
            wlPessrulConf = this.createWlPessrulConf(wlPessrulConfDomain);
            pessrulConfCode = wlPessrulConf.getPessrulConfCode();
            wlPessrulConfList.add(wlPessrulConf);
        }
        savepessrulConfBatchModel(wlPessrulConfList);
        return pessrulConfCode;
    }

    @Override
    public void updatepessrulConfState(Integer pessrulConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == pessrulConfId) {
            return;
        }
        updateStatepessrulConfModel(pessrulConfId, dataState, oldDataState, map);
    }
    
    @Override
    public void updatepessrulConfStateByCode(String tenantCode, String pessrulConfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(pessrulConfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatepessrulConfModelByCode(tenantCode, pessrulConfCode, dataState, oldDataState, map);
    }

    @Override
    public void updatepessrulConf(WlPessrulConfDomain wlPessrulConfDomain) throws ApiException {
        String checkpessrulConf = checkpessrulConf(wlPessrulConfDomain);
        if (StringUtils.isNotBlank(checkpessrulConf)) {
            throw new ApiException(SYS_CODE + ".updatepessrulConf.checkpessrulConf", checkpessrulConf);
        }
        WlPessrulConf oldpessrulConf = this.getpessrulConfModelById(wlPessrulConfDomain.getPessrulConfId());
        if (null == oldpessrulConf) {
            throw new ApiException(SYS_CODE + ".updatepessrulConf.null", "数据为空");
        }
        WlPessrulConf wlPessrulConf = this.makepessrulConf(wlPessrulConfDomain, oldpessrulConf);
        if (null == wlPessrulConf) {
            throw new ApiException(SYS_CODE + ".updatepessrulConf.makepessrulConf", "数据为空");
        }
        this.setpessrulConfUpdataDefault(wlPessrulConf);
        this.updatepessrulConfModel(wlPessrulConf);
    }

    @Override
    public WlPessrulConf getpessrulConf(Integer pessrulConfId) {
        if (null == pessrulConfId) {
            return null;
        }
        return getpessrulConfModelById(pessrulConfId);
    }

    @Override
    public void deletepessrulConf(Integer pessrulConfId) throws ApiException {
        if (null == pessrulConfId) {
            return ;
        }
        deletepessrulConfModel(pessrulConfId);
    }

    @Override
    public QueryResult<WlPessrulConf> querypessrulConfPage(Map<String, Object> map) {
        List<WlPessrulConf> list = querypessrulConfModelPage(map);
        QueryResult<WlPessrulConf> result = new QueryResult<WlPessrulConf>();
        PageTools page =new PageTools();
        page.setRecordCount(countpessrulConf(map));
        result.setPageTools(page);
        result.setList(list);
        return result;
    }

    @Override
    public WlPessrulConf getpessrulConfByCode(String tenantCode, String pessrulConfCode) throws ApiException {
        if (StringUtils.isBlank(pessrulConfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pessrulConfCode", pessrulConfCode);
        return getpessrulConfModelByCode(map);
    }

    @Override
    public void deletepessrulConfByCode(String tenantCode, String pessrulConfCode) throws ApiException {
        if (StringUtils.isBlank(pessrulConfCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pessrulConfCode", pessrulConfCode);
        delpessrulConfModelByCode(map);
    }

}
