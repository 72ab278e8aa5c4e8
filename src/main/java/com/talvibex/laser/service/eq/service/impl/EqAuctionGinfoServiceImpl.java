/*
 * Turns request domain objects into EqAuctionGinfo records and saves, reads, updates and deletes
 * them through the injected mapper, which must be set through its setter before any call. Creation
 * checks the domain, copies its properties into a new model, then fills in defaults: data state 0,
 * create and modified times from the database clock, and a generated code. Updates load the stored
 * row by id, copy the domain over it and refresh the modified time. Write helpers wrap mapper
 * failures in ApiException and check how many rows changed. Read helpers log failures and return
 * null or 0.
 */
package com.talvibex.laser.service.eq.service.impl;

import com.talvibex.laser.service.eq.dao.EqAuctionGinfoMapper;
import com.talvibex.laser.service.eq.domain.EqAuctionGinfoDomain;
import com.talvibex.laser.service.eq.domain.EqAuctionGinfoReDomain;
import com.talvibex.laser.service.eq.model.EqAuctionGinfo;
import com.talvibex.laser.service.eq.service.EqAuctionGinfoService;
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

public class EqAuctionGinfoServiceImpl extends BaseServiceImpl implements EqAuctionGinfoService {
    /**
     * Prefix of every logged error key and ApiException code, so each failure names the method
     * that raised it.
     */
    private static final String SYS_CODE = "eq.EqAuctionGinfoServiceImpl";

    private EqAuctionGinfoMapper eqAuctionGinfoMapper;
    public void setEqAuctionGinfoMapper(EqAuctionGinfoMapper eqAuctionGinfoMapper) {
        this.eqAuctionGinfoMapper = eqAuctionGinfoMapper;
    }
    /**
     * Takes the time from the database, not from the JVM, so timestamps follow the database clock.
     * A failure gives null, and that null is then stored as gmtCreate and gmtModified.
     */
    private Date getSysDate(){
        try{
            return this.eqAuctionGinfoMapper.selectSysDate();
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * An empty string means the domain is valid, and callers test it with isNotBlank. Checking
     * stops at the first problem, so only one message comes back.
     */
    private String checkAuctionGinfo(EqAuctionGinfoDomain eqAuctionGinfoDomain) {
        String re = "";
        if (null == eqAuctionGinfoDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(eqAuctionGinfoDomain.getTenantCode())) {
            return "TenantCode为空;";
        }
        return re;
    }

    /**
     * A dataState or gmtCreate the caller supplied is kept. gmtModified is always overwritten.
     * Both times use the same sysDate, so a new record's create and modified times are equal. A
     * blank code is replaced by one from the inherited getNo, which is given the record's tenant
     * code.
     */
    private void setAuctionGinfoDefault(EqAuctionGinfo eqAuctionGinfo) {
        if (null == eqAuctionGinfo) {
            return;
        }
        if (null == eqAuctionGinfo.getDataState()) {
            eqAuctionGinfo.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == eqAuctionGinfo.getGmtCreate()) {
            eqAuctionGinfo.setGmtCreate(sysDate);
        }
        eqAuctionGinfo.setGmtModified(sysDate);
        if (StringUtils.isBlank(eqAuctionGinfo.getAuctionGinfoCode())) {
        	eqAuctionGinfo.setAuctionGinfoCode(getNo(null, "EqAuctionGinfo", "eqAuctionGinfo", eqAuctionGinfo.getTenantCode()));
        }
    }

    /**
     * A mapper failure is logged and reported as 0.
     */
    private int getAuctionGinfoMaxCode() {
        try {
            return this.eqAuctionGinfoMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAuctionGinfoMaxCode", e);
            return 0;
        }
    }

    /**
     * Only gmtModified is refreshed, so the create time copied from the loaded row stays
     * unchanged.
     */
    private void setAuctionGinfoUpdataDefault(EqAuctionGinfo eqAuctionGinfo) {
        if (null == eqAuctionGinfo) {
            return;
        }
        eqAuctionGinfo.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error. Any mapper failure becomes an ApiException carrying
     * the cause.
     */
    private void saveAuctionGinfoModel(EqAuctionGinfo eqAuctionGinfo) throws ApiException {
        if (null == eqAuctionGinfo) {
            return;
        }
        try {
            this.eqAuctionGinfoMapper.insert(eqAuctionGinfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctionGinfoModel.ex", e);
        }
        return ;
    }

    /**
     * A null or empty list does nothing. All rows go to the mapper in one insertBatch call, so at
     * this layer a failure on any row fails the whole call.
     */
    private void saveAuctionGinfoBatchModel(List<EqAuctionGinfo> eqAuctionGinfoList) throws ApiException {
        if (null == eqAuctionGinfoList || eqAuctionGinfoList.isEmpty()) {
            return;
        }
        try {
            this.eqAuctionGinfoMapper.insertBatch(eqAuctionGinfoList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctionGinfoBatchModel.ex", e);
        }
        return ;
    }

    /**
     * A null id or a mapper failure both give null, so callers can't tell "not found" from
     * "error".
     */
    private EqAuctionGinfo getAuctionGinfoModelById(Integer auctionGinfoId) {
        if (null == auctionGinfoId) {
            return null;
        }
        try {
            return this.eqAuctionGinfoMapper.selectByPrimaryKey(auctionGinfoId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAuctionGinfoModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and auctionGinfoCode, as built by getAuctionGinfoByCode.
     */
    private EqAuctionGinfo getAuctionGinfoModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.eqAuctionGinfoMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAuctionGinfoModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed. A missing record (0 rows) and a code matching several rows
     * both raise the ".num" exception.
     */
    private void delAuctionGinfoModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try {
            num = this.eqAuctionGinfoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delAuctionGinfoModelByCode.ex", e);
        }
        if (1!=num){
            throw new ApiException(SYS_CODE+".delAuctionGinfoModelByCode.num");
        }
    }

    /**
     * As with delete by code, only a count of exactly 1 counts as success.
     */
    private void deleteAuctionGinfoModel(Integer auctionGinfoId) throws ApiException {
        if (null == auctionGinfoId) {
            return;
        }
        int num = 0;
        try {
            num = this.eqAuctionGinfoMapper.deleteByPrimaryKey(auctionGinfoId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteAuctionGinfoModel.ex", e);
        }
        if (1!=num){
            throw new ApiException(SYS_CODE+".deleteAuctionGinfoModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. The id must be set and must match exactly one row.
     */
    private void updateAuctionGinfoModel(EqAuctionGinfo eqAuctionGinfo) throws ApiException {
        if (null == eqAuctionGinfo) {
            return;
        }
        int num = 0;
        try {
            num = this.eqAuctionGinfoMapper.updateByPrimaryKey(eqAuctionGinfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAuctionGinfoModel.ex", e);
        }
        if (1!=num){
            throw new ApiException(SYS_CODE+".updateAuctionGinfoModel.num");
        }
    }

    /**
     * Builds the mapper's parameter map. expmap is merged last, so any of its keys with the same
     * name replaces auctionGinfoId, dataState or oldDataState. A null oldDataState is still put
     * into the map. Unlike the delete and update helpers, success only needs at least one changed
     * row: 0 fails, 2 passes. A null dataState returns silently without updating.
     */
    private void updateStateAuctionGinfoModel(Integer auctionGinfoId, Integer dataState,Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (null == auctionGinfoId || null == dataState ) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("auctionGinfoId", auctionGinfoId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.eqAuctionGinfoMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctionGinfoModel.ex", e);
        }
        if (num <= 0){
            throw new ApiException(SYS_CODE+".updateStateAuctionGinfoModel.null");
        }
    }

    /**
     * tenantCode is not checked here. The public caller checks it before calling. As in the id
     * version, expmap can override the fixed keys, and 0 updated rows is an error.
     */
    private void updateStateAuctionGinfoModelByCode(String tenantCode,String auctionGinfoCode, Integer dataState,Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionGinfoCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.eqAuctionGinfoMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctionGinfoModelByCode.ex", e);
        }
        if (num <= 0){
            throw new ApiException(SYS_CODE+".updateStateAuctionGinfoModelByCode.null");
        }
    }

    /**
     * With a null target a new model is filled (create). With a loaded model, the domain's
     * properties are copied over the stored values (update). A copy failure is logged and gives
     * null rather than a partly filled object.
     */
    private EqAuctionGinfo makeAuctionGinfo(EqAuctionGinfoDomain eqAuctionGinfoDomain, EqAuctionGinfo eqAuctionGinfo) {
        if (null == eqAuctionGinfoDomain) {
            return null;
        }
        if(null == eqAuctionGinfo){
            eqAuctionGinfo = new EqAuctionGinfo();
        }
        try{
            BeanUtils.copyAllPropertys(eqAuctionGinfo,eqAuctionGinfoDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeAuctionGinfo", e);
            return null;
        }
        return eqAuctionGinfo;
    }

    /**
     * Copies a stored model into the response domain type, and gives null if the copy fails.
     */
    private EqAuctionGinfoReDomain makeEqAuctionGinfoReDomain(EqAuctionGinfo eqAuctionGinfo) {
        if (null == eqAuctionGinfo) {
            return null;
        }
        EqAuctionGinfoReDomain reDomain = new EqAuctionGinfoReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain,eqAuctionGinfo);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeEqAuctionGinfoReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * paraMap is passed to the mapper as it is. Any paging or filter keys it needs must already be
     * in it. A failure gives null, not an empty list.
     */
    private List<EqAuctionGinfo> queryAuctionGinfoModelPage(Map<String, Object> parammap) {
        try {
            return this.eqAuctionGinfoMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryAuctionGinfoModel", e);
            return null;
        }
    }

    /**
     * Errors are logged and counted as 0.
     */
    private int countAuctionGinfo(Map<String, Object> paraMap) {
        int count = 0;
        try {
            count = this.eqAuctionGinfoMapper.count(paraMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countAuctionGinfo", e);
            return 0;
        }
        return count;
    }

    /**
     * Validation runs before the copy, so an invalid domain throws with the check message as
     * detail. The result has defaults and a code but is not yet stored.
     */
    private EqAuctionGinfo createEqAuctionGinfo(EqAuctionGinfoDomain eqAuctionGinfoDomain) {
        String checkAuctionGinfo = checkAuctionGinfo(eqAuctionGinfoDomain);
        if (StringUtils.isNotBlank(checkAuctionGinfo)) {
            throw new ApiException(SYS_CODE+".saveAuctionGinfo.checkAuctionGinfo", checkAuctionGinfo);
        }
        EqAuctionGinfo eqAuctionGinfo = makeAuctionGinfo(eqAuctionGinfoDomain, null);
        setAuctionGinfoDefault(eqAuctionGinfo);
        return eqAuctionGinfo;

    }

    /**
     * Returns the code stored on the model, whether the caller supplied it or getNo generated it.
     */
    @Override
    public String saveAuctionGinfo(EqAuctionGinfoDomain eqAuctionGinfoDomain) throws ApiException {
        EqAuctionGinfo eqAuctionGinfo = createEqAuctionGinfo(eqAuctionGinfoDomain);
        saveAuctionGinfoModel(eqAuctionGinfo);
        return eqAuctionGinfo.getAuctionGinfoCode();
    }

    /**
     * Every element is checked and built before the single batch insert. If any element fails the
     * check, the method throws before anything is inserted. Only the last element's code is
     * returned: for three domains, the third one's code.
     */
    @Override
    public String saveAuctionGinfoBatch(List<EqAuctionGinfoDomain> eqAuctionGinfoDomainList) throws ApiException {
        if (null == eqAuctionGinfoDomainList || eqAuctionGinfoDomainList.isEmpty()) {
            return null;
        }
        List<EqAuctionGinfo> eqAuctionGinfoList = new ArrayList<EqAuctionGinfo>();
        String re = "";
        for (EqAuctionGinfoDomain eqAuctionGinfoDomain : eqAuctionGinfoDomainList) {
            EqAuctionGinfo eqAuctionGinfo = createEqAuctionGinfo(eqAuctionGinfoDomain);
            re = eqAuctionGinfo.getAuctionGinfoCode();
            eqAuctionGinfoList.add(eqAuctionGinfo);
        }
        saveAuctionGinfoBatchModel(eqAuctionGinfoList);
        return re;
    }

    /**
     * The null id check here duplicates the helper's check. A null dataState passes through and is
     * ignored by the helper.
     */
    @Override
    public void updateAuctionGinfoState(Integer auctionGinfoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == auctionGinfoId) {
            return;
        }
        updateStateAuctionGinfoModel(auctionGinfoId,dataState,oldDataState,paramMap);
    }

    /**
     * Both codes are needed, because one code alone doesn't identify a record across tenants.
     */
    @Override
    public void updateAuctionGinfoStateByCode(String tenantCode, String auctionGinfoCode, Integer dataState,Integer oldDataState, Map<String,Object> paramMap) throws ApiException{
        if (StringUtils.isBlank(auctionGinfoCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAuctionGinfoModelByCode(tenantCode,auctionGinfoCode,dataState,oldDataState,paramMap);

    }
    /**
     * The order matters. Validate, load by id, copy the domain over the loaded row, stamp the
     * modified time, then write. A null or unknown id makes the load give null, which raises the
     * "data empty" exception before any write. Fields missing from the domain keep their stored
     * values, as far as the copy leaves them untouched.
     */
    @Override
    public void updateAuctionGinfo(EqAuctionGinfoDomain eqAuctionGinfoDomain) throws ApiException {
        String checkAuctionGinfo = checkAuctionGinfo(eqAuctionGinfoDomain);
        if (StringUtils.isNotBlank(checkAuctionGinfo)) {
            throw new ApiException(SYS_CODE+".updateAuctionGinfo.checkAuctionGinfo", checkAuctionGinfo);
        }
        EqAuctionGinfo oldEqAuctionGinfo = getAuctionGinfoModelById(eqAuctionGinfoDomain.getAuctionGinfoId());
        if(null == oldEqAuctionGinfo){
            throw new ApiException(SYS_CODE+".updateAuctionGinfo.null", "数据为空");
        }
        EqAuctionGinfo eqAuctionGinfo = makeAuctionGinfo(eqAuctionGinfoDomain, oldEqAuctionGinfo);
        setAuctionGinfoUpdataDefault(eqAuctionGinfo);
        updateAuctionGinfoModel(eqAuctionGinfo);
    }
    @Override
    public EqAuctionGinfo getAuctionGinfo(Integer auctionGinfoId) {
        if (null == auctionGinfoId) {
            return null;
        }
        return getAuctionGinfoModelById(auctionGinfoId);
    }

    @Override
    public void deleteAuctionGinfo(Integer auctionGinfoId) throws ApiException {
        if (null == auctionGinfoId) {
            return;
        }
        deleteAuctionGinfoModel(auctionGinfoId);
    }

    /**
     * The same paraMap drives both the list query and the count. Only the record count is set on
     * PageTools. If the query fails, the list is null while the count may still be filled in.
     */
    @Override
    public QueryResult<EqAuctionGinfo> queryAuctionGinfoPage(Map<String, Object> paraMap) {
        List<EqAuctionGinfo> list = queryAuctionGinfoModelPage(paraMap);
        QueryResult<EqAuctionGinfo> result = new QueryResult<EqAuctionGinfo>();
        PageTools pt = new PageTools();
        int count = countAuctionGinfo(paraMap);
        pt.setRecordCount(count);
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    /**
     * Returns null when either code is blank, as well as when nothing matches.
     */
    @Override
    public EqAuctionGinfo getAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException {
        if (StringUtils.isBlank(auctionGinfoCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        return getAuctionGinfoModelByCode(map);
    }
    /**
     * Blank codes are ignored without error. A missing record raises an exception, because exactly
     * one row must be deleted.
     */
    @Override
    public void deleteAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException {
        if (StringUtils.isBlank(auctionGinfoCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        delAuctionGinfoModelByCode(map);
    }
}
