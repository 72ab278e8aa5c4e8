/*
 * Stores enrolment rows and their file rows through two mappers, and rewrites deposit rows through
 * a third. Saves validate the domain (non-null, tenant code set), copy it into a new model, fill
 * defaults (state 0, database-clock times, a generated code) and insert. Updates load the row by
 * id, copy the domain over it, refresh the change time and require exactly one updated row. The
 * audit and release methods move an enrolment's deposit or qualification state from an expected
 * old value and, for deposits, also rewrite the matching deposit row. The mapper setters must run
 * before any call.
 */
package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.dao.AtAuctionEnrollMapper;
import com.talvibex.laser.service.at.dao.AtAuctionEnrollfileMapper;
import com.talvibex.laser.service.at.dao.AtAuctiondtMapper;
import com.talvibex.laser.service.at.domain.AtAuctionEnrollDomain;
import com.talvibex.laser.service.at.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionEnrollfileDomain;
import com.talvibex.laser.service.at.model.AtAuctionEnroll;
import com.talvibex.laser.service.at.model.AtAuctionEnrollfile;
import com.talvibex.laser.service.at.model.AtAuctiondt;
import com.talvibex.laser.service.at.service.AtAuctionEnrollService;
import com.talvibex.laser.service.auction.cleaning.service.CtAuctionEnrollService;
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
import java.util.Objects;

/**
 * Enrolments of an auction (a member's entry, its qualification state auctionEnrollQstate and its
 * deposit state auctionEnrollDstate, 1 = passed) and their files.
 */
public class AtAuctionEnrollServiceImpl extends BaseServiceImpl implements AtAuctionEnrollService, CtAuctionEnrollService {
    /**
     * Prefix of every error code this class raises. Each code appends the method name and a
     * suffix, such as .ex when a mapper call threw (with the cause attached) or .num when the
     * affected row count is not the one required.
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".AtAuctionEnrollServiceImpl";
    /**
     * Every enrolment read and write goes through this mapper. So does getSysDate, which means the
     * file rows' timestamps also come from it.
     */
    private AtAuctionEnrollMapper atAuctionEnrollMapper;
    private AtAuctionEnrollfileMapper atAuctionEnrollfileMapper;
    /**
     * Used only by the deposit release and audit methods at the end of the class, to read and
     * rewrite deposit rows.
     */
    private AtAuctiondtMapper atAuctiondtMapper;

    /**
     * Each mapper must be injected before the calls that use it. A missing mapper shows up as a
     * NullPointerException that is either logged or wrapped in an ApiException.
     */
    public void setAtAuctionEnrollMapper(AtAuctionEnrollMapper atAuctionEnrollMapper) {
        this.atAuctionEnrollMapper = atAuctionEnrollMapper;
    }

    public void setAtAuctionEnrollfileMapper(AtAuctionEnrollfileMapper atAuctionEnrollfileMapper) {
        this.atAuctionEnrollfileMapper = atAuctionEnrollfileMapper;
    }

    public void setAtAuctiondtMapper(AtAuctiondtMapper atAuctiondtMapper) {
        this.atAuctiondtMapper = atAuctiondtMapper;
    }

    /**
     * Reads the current date from the database rather than the JVM clock, so timestamps follow the
     * database server. On any failure, including an unset mapper, it logs and returns null.
     * Callers then store a null gmtModified (and a null gmtCreate on new rows) without raising an
     * error.
     */
    private Date getSysDate() {
        try {
            return this.atAuctionEnrollMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, or the first problem found. Callers
     * therefore test the result with isNotBlank. Only a null domain and a blank tenant code are
     * rejected; result is always empty at the concatenation, so the tenant message comes back as
     * is.
     */
    private String checkatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain) {
        String result = "";
        if(null == atAuctionEnrollDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(atAuctionEnrollDomain.getTenantCode())){
            return result+"TenantCode为空;";
        }
        return result;
    }
    /**
     * Runs after the domain has been copied in, so any data state, creation time or code the
     * caller supplied is kept; only gmtModified is always replaced. Example: a domain with
     * dataState 2 and no code keeps 2 and gets a code from getNo for its tenant, while a domain
     * with neither gets 0 and a generated code.
     */
    private void setatAuctionEnrollDefault(AtAuctionEnroll atAuctionEnroll) {
        if (null == atAuctionEnroll) {
            return;
        }
        if (null == atAuctionEnroll.getDataState()) {
            atAuctionEnroll.setDataState(0);
        }
        // One database date serves both timestamps, so a new row's gmtCreate and gmtModified are
        // equal unless the caller set gmtCreate.
        Date sysDate = this.getSysDate();
        if (null == atAuctionEnroll.getGmtCreate()) {
            atAuctionEnroll.setGmtCreate(sysDate);
        }
        atAuctionEnroll.setGmtModified(sysDate);
        if(StringUtils.isBlank(atAuctionEnroll.getAuctionEnrollCode())){
            atAuctionEnroll.setAuctionEnrollCode(this.getNo(null, "AtAuctionEnroll", "atAuctionEnroll", atAuctionEnroll.getTenantCode()));
        }
    }
    /**
     * Updates touch only the change time; creation time, data state and code stay as the copy left
     * them.
     */
    private void setatAuctionEnrollUpdataDefault(AtAuctionEnroll atAuctionEnroll) {
        if (null == atAuctionEnroll) {
            return;
        }
        atAuctionEnroll.setGmtModified(this.getSysDate());
    }
    /**
     * A null model is skipped silently. Any mapper exception becomes an ApiException with the
     * cause attached.
     */
    private void saveatAuctionEnrollModel(AtAuctionEnroll atAuctionEnroll) throws ApiException {
        if (null == atAuctionEnroll) {
            return;
        }
        try {
        	this.atAuctionEnrollMapper.insert(atAuctionEnroll);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveatAuctionEnrollModel.ex", e);
        }
    }
    /**
     * Inserts the whole list in one insertBatch call, so on failure the caller learns only that
     * the call failed, not which element caused it. A null or empty list does nothing.
     */
    private void saveatAuctionEnrollBatchModel(List<AtAuctionEnroll> atAuctionEnrollList) throws ApiException {
        if (null == atAuctionEnrollList || atAuctionEnrollList.isEmpty()) {
            return;
        }
        try {
        	this.atAuctionEnrollMapper.insertBatch(atAuctionEnrollList);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveatAuctionEnrollBatchModel.ex", e);
        }
    }
    /**
     * A null id gives null without touching the database. A mapper error is logged and also gives
     * null, so callers cannot tell "not found" apart from "query failed".
     */
    private AtAuctionEnroll getatAuctionEnrollModelById(Integer auctionEnrollId) {
        if(null == auctionEnrollId){
            return null;
        }
        AtAuctionEnroll reAtAuctionEnroll = null;
        try {
            reAtAuctionEnroll = atAuctionEnrollMapper.selectByPrimaryKey(auctionEnrollId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionEnrollModelById", e);
            return null;
        }
        return reAtAuctionEnroll;
    }
    /**
     * Callers always put both the tenantCode key and the code key in the map, even when their
     * values are null. The empty-map guard therefore never stops such calls, and the mapper
     * receives the null values.
     */
    private AtAuctionEnroll getatAuctionEnrollModelByCode(Map<String,Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return atAuctionEnrollMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionEnrollModelByCode", e);
            return null;
        }
    }
    /**
     * Requires exactly one deleted row: zero rows or more than one both raise .num. The method
     * declares no throws clause yet throws ApiException, which compiles only because ApiException
     * is unchecked.
     */
    private void delatAuctionEnrollModelByCode(Map<String,Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = atAuctionEnrollMapper.delByCode(paramMap);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".delatAuctionEnrollModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delatAuctionEnrollModelByCode.num" );
        }
    }
    /**
     * A null id does nothing. Otherwise the row must exist, because any count other than 1 raises
     * .num.
     */
    private void deleteatAuctionEnrollModel(Integer auctionEnrollId) throws ApiException {
        if (null == auctionEnrollId) {
            return;
        }
        int rows = 0;
        try {
            rows = atAuctionEnrollMapper.deleteByPrimaryKey(auctionEnrollId);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".deleteatAuctionEnrollModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteatAuctionEnrollModel.num" );
        }
    }
    /**
     * Writes the whole model by primary key and demands exactly one affected row, so a model whose
     * id matches no row fails with .num.
     */
    private void updateatAuctionEnrollModel(AtAuctionEnroll atAuctionEnroll) throws ApiException {
        if (null == atAuctionEnroll) {
            return;
        }
        int rows = 0;
        try {
            rows = atAuctionEnrollMapper.updateByPrimaryKey(atAuctionEnroll);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateatAuctionEnrollModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateatAuctionEnrollModel.num");
        }
    }
    /**
     * Builds the mapper's parameters from the id, the new state and the expected old state, then
     * merges paramMap last, so its keys override the arguments. For example, a paramMap holding
     * dataState 5 with an argument of 3 sends 5 to the mapper. A null id or new state returns
     * without updating anything. A null oldDataState is passed on as is. Any positive row count is
     * accepted, and zero raises .null.
     */
    private void updateStateatAuctionEnrollModel(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
        if (null == auctionEnrollId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap();
        map.put("auctionEnrollId", auctionEnrollId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.atAuctionEnrollMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollModel.null" );
        }
    }
    /**
     * Works like the id form but is keyed by tenantCode and code. A blank code returns silently,
     * but tenantCode is not checked and may be null. Here too, paramMap entries win over the
     * arguments.
     */
    private void updateStateatAuctionEnrollModelByCode(String tenantCode, String auctionEnrollCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(auctionEnrollCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollCode", auctionEnrollCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.atAuctionEnrollMapper.updateStateByCode(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollModelByCode.null" );
        }
    }
    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given.
     * updateatAuctionEnroll passes in the loaded row, so stored values the copy does not set are
     * kept. A copy failure is logged and returns null.
     */
    private AtAuctionEnroll makeatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain, AtAuctionEnroll atAuctionEnroll) {
        if (null == atAuctionEnrollDomain) {
            return null;
        }
        if(null == atAuctionEnroll){
            atAuctionEnroll = new AtAuctionEnroll();
        }
        try {
            BeanUtils.copyAllPropertys(atAuctionEnroll, atAuctionEnrollDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeatAuctionEnroll", e);
            return null;
        }
        return atAuctionEnroll;
    }

    /**
     * Converts a model to the returned domain type by property copy. A failure is logged and
     * yields null.
     */
    private AtAuctionEnrollReDomain makeAtAuctionEnrollReDomain(AtAuctionEnroll atAuctionEnroll) {
        if (null == atAuctionEnroll) {
            return null;
        }
        AtAuctionEnrollReDomain reAtAuctionEnrollDomain = new AtAuctionEnrollReDomain();
        try {
            BeanUtils.copyAllPropertys(reAtAuctionEnrollDomain, atAuctionEnroll);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeAtAuctionEnrollReDomain", e);
            return null;
        }
        return reAtAuctionEnrollDomain;
    }

    /**
     * Returns null when the mapper throws. The two paged callers handle that differently:
     * queryatAuctionEnrollPage returns an empty list, while queryatAuctionEnrollPageNew passes the
     * null on.
     */
    private List<AtAuctionEnroll> queryatAuctionEnrollModelPage(Map<String,Object> map) {
        try {
            return atAuctionEnrollMapper.query(map);

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryatAuctionEnrollModel", e);
            return null;
        }
    }
    /**
     * Total row count for paging. A failed count is logged and reported as 0.
     */
    private int countatAuctionEnroll(Map<String,Object> map) {
        int count = 0;
        try {
            count = atAuctionEnrollMapper.count(map);

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countatAuctionEnroll", e);
        }
        return count;
    }
    /**
     * A failed check throws, with the check message as the error text. Otherwise the copied model
     * is returned with its defaults applied, including a generated code if it had none.
     */
    private AtAuctionEnroll createAtAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain){
        String checkStr = this.checkatAuctionEnroll(atAuctionEnrollDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveatAuctionEnroll.checkatAuctionEnroll", checkStr);
        }
        AtAuctionEnroll atAuctionEnroll = makeatAuctionEnroll(atAuctionEnrollDomain,null);
        this.setatAuctionEnrollDefault(atAuctionEnroll);
        return atAuctionEnroll;
    }
    public String saveatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain) throws ApiException {
        // createAtAuctionEnroll throws on a failed check, so no insert is attempted for an invalid
        // domain. The returned code is the caller's own when one was given, or the generated one.
        AtAuctionEnroll atAuctionEnroll = createAtAuctionEnroll(atAuctionEnrollDomain);
        this.saveatAuctionEnrollModel(atAuctionEnroll);
        return  atAuctionEnroll.getAuctionEnrollCode();
    }
    /**
     * Every domain is checked and defaulted before the single batch insert, so one invalid element
     * throws before anything is written. getNo runs once for each element that lacks a code. A
     * null or empty list returns null.
     */
    public String saveatAuctionEnrollBatch(List<AtAuctionEnrollDomain> atAuctionEnrollDomainList) throws ApiException {
        if(null == atAuctionEnrollDomainList || atAuctionEnrollDomainList.isEmpty()){
            return null;
        }
        List<AtAuctionEnroll> atAuctionEnrollList = new ArrayList<AtAuctionEnroll>();
        AtAuctionEnroll atAuctionEnroll;
        String atAuctionEnrollCode = "";
        for(AtAuctionEnrollDomain atAuctionEnrollDomain:atAuctionEnrollDomainList){
            atAuctionEnroll = this.createAtAuctionEnroll(atAuctionEnrollDomain);
            atAuctionEnrollCode = atAuctionEnroll.getAuctionEnrollCode();
            atAuctionEnrollList.add(atAuctionEnroll);
        }
        this.saveatAuctionEnrollBatchModel(atAuctionEnrollList);
        // Only the last element's code is returned; for three domains, this is the third row's
        // code.
        return atAuctionEnrollCode;
    }

    /**
     * Thin public entry point. The rules are those of the private method it calls: silent return
     * on a null id or state, paramMap overriding the arguments, and an error when no row changes.
     */
    public void updateatAuctionEnrollState(Integer auctionEnrollId, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
        this.updateStateatAuctionEnrollModel(auctionEnrollId, dataState, oldDataState, paramMap);
    }

    public void updateatAuctionEnrollStateByCode(String tenantCode, String auctionEnrollCode, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
        this.updateStateatAuctionEnrollModelByCode(tenantCode,auctionEnrollCode, dataState, oldDataState,paramMap);
    }

    /**
     * The check runs first so that a null domain is reported by its message instead of failing on
     * getAuctionEnrollId below.
     */
    public void updateatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain) throws ApiException {
        String checkStr = this.checkatAuctionEnroll(atAuctionEnrollDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateatAuctionEnroll.checkatAuctionEnroll", checkStr);
        }
        // Loads the row by the domain's auctionEnrollId. A null or unknown id fails with .null
        // (the message means "data empty") before anything is written.
        AtAuctionEnroll atAuctionEnrollt = this.getatAuctionEnrollModelById(atAuctionEnrollDomain.getAuctionEnrollId());
        if(null == atAuctionEnrollt){
            throw new ApiException(SYS_CODE+".updateatAuctionEnroll.null", "数据为空");
        }
        // The loaded row is the copy target, so the update writes back the stored values merged
        // with the domain's values.
        AtAuctionEnroll atAuctionEnroll = makeatAuctionEnroll(atAuctionEnrollDomain,atAuctionEnrollt);
        this.setatAuctionEnrollUpdataDefault(atAuctionEnroll);
        this.updateatAuctionEnrollModel(atAuctionEnroll);
    }

    public AtAuctionEnroll getatAuctionEnroll(Integer auctionEnrollId) {
        return this.getatAuctionEnrollModelById(auctionEnrollId);
    }

    public void deleteatAuctionEnroll(Integer auctionEnrollId) throws ApiException {
         this.deleteatAuctionEnrollModel(auctionEnrollId);
    }
    /**
     * Converts each row to AtAuctionEnrollReDomain; a row whose conversion fails becomes a null
     * entry. The record count comes from a separate count query on the same map, so it is that
     * query's result, not the list size.
     */
    public QueryResult<AtAuctionEnrollReDomain> queryatAuctionEnrollPage(Map<String,Object> map) {
        List<AtAuctionEnroll> list = this.queryatAuctionEnrollModelPage(map);
        QueryResult<AtAuctionEnrollReDomain> result = new QueryResult<AtAuctionEnrollReDomain>();
        List<AtAuctionEnrollReDomain> reList = new ArrayList<AtAuctionEnrollReDomain>();
        if (null != list) {
            for (AtAuctionEnroll atAuctionEnroll : list) {
                reList.add(makeAtAuctionEnrollReDomain(atAuctionEnroll));
            }
        }
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countatAuctionEnroll(map));
        result.setPageTools(pageTools);
        result.setList(reList);
        return result;
    }

    /**
     * Returns the mapper's models unconverted. If the query fails, the list is null rather than
     * empty, while the count is still set.
     */
    public QueryResult<AtAuctionEnroll> queryatAuctionEnrollPageNew(Map<String,Object> map) {
        List<AtAuctionEnroll> list = this.queryatAuctionEnrollModelPage(map);
        QueryResult<AtAuctionEnroll> result = new QueryResult<AtAuctionEnroll>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countatAuctionEnroll(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys go into the map even when their values are null, so a lookup with a null tenant
     * still reaches the mapper.
     */
    public AtAuctionEnroll getatAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException {
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("auctionEnrollCode", auctionEnrollCode);
        return this.getatAuctionEnrollModelByCode(paramMap);
    }

    /**
     * Deletes by tenant and code and requires exactly one deleted row.
     */
    public void deleteatAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException {
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("auctionEnrollCode", auctionEnrollCode);
        this.delatAuctionEnrollModelByCode(paramMap);
    }


    /**
     * Same validation as for enrolments: a null domain or a blank tenant code is rejected, and an
     * empty string means the domain is valid.
     */
    private String checkatAuctionEnrollfile(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain) {
        String result = "";
        if(null == atAuctionEnrollfileDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(atAuctionEnrollfileDomain.getTenantCode())){
            return result+"TenantCode为空;";
        }
        return result;
    }
    /**
     * Same defaults as for an enrolment: state 0 when null, the database date for the times, and a
     * code from getNo keyed "AtAuctionEnrollfile" when none is set.
     */
    private void setatAuctionEnrollfileDefault(AtAuctionEnrollfile atAuctionEnrollfile) {
        if (null == atAuctionEnrollfile) {
            return;
        }
        if (null == atAuctionEnrollfile.getDataState()) {
            atAuctionEnrollfile.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == atAuctionEnrollfile.getGmtCreate()) {
            atAuctionEnrollfile.setGmtCreate(sysDate);
        }
        atAuctionEnrollfile.setGmtModified(sysDate);
        if(StringUtils.isBlank(atAuctionEnrollfile.getAuctionEnrollfileCode())){
            atAuctionEnrollfile.setAuctionEnrollfileCode(this.getNo(null, "AtAuctionEnrollfile", "atAuctionEnrollfile", atAuctionEnrollfile.getTenantCode()));
        }
    }
    private void setatAuctionEnrollfileUpdataDefault(AtAuctionEnrollfile atAuctionEnrollfile) {
        if (null == atAuctionEnrollfile) {
            return;
        }
        atAuctionEnrollfile.setGmtModified(this.getSysDate());
    }
    private void saveatAuctionEnrollfileModel(AtAuctionEnrollfile atAuctionEnrollfile) throws ApiException {
        if (null == atAuctionEnrollfile) {
            return;
        }
        try {
        	this.atAuctionEnrollfileMapper.insert(atAuctionEnrollfile);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveatAuctionEnrollfileModel.ex", e);
        }
    }
    private void saveatAuctionEnrollfileBatchModel(List<AtAuctionEnrollfile> atAuctionEnrollfileList) throws ApiException {
        if (null == atAuctionEnrollfileList || atAuctionEnrollfileList.isEmpty()) {
            return;
        }
        try {
        	this.atAuctionEnrollfileMapper.insertBatch(atAuctionEnrollfileList);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveatAuctionEnrollfileBatchModel.ex", e);
        }
    }
    private AtAuctionEnrollfile getatAuctionEnrollfileModelById(Integer auctionEnrollfileId) {
        if(null == auctionEnrollfileId){
            return null;
        }
        AtAuctionEnrollfile reAtAuctionEnrollfile = null;
        try {
            reAtAuctionEnrollfile = atAuctionEnrollfileMapper.selectByPrimaryKey(auctionEnrollfileId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionEnrollfileModelById", e);
            return null;
        }
        return reAtAuctionEnrollfile;
    }
    private AtAuctionEnrollfile getatAuctionEnrollfileModelByCode(Map<String,Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return atAuctionEnrollfileMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionEnrollfileModelByCode", e);
            return null;
        }
    }
    /**
     * Exactly one row must be deleted. Like the enrolment version, it throws the unchecked
     * ApiException without declaring it.
     */
    private void delatAuctionEnrollfileModelByCode(Map<String,Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = atAuctionEnrollfileMapper.delByCode(paramMap);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".delatAuctionEnrollfileModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delatAuctionEnrollfileModelByCode.num" );
        }
    }
    private void deleteatAuctionEnrollfileModel(Integer auctionEnrollfileId) throws ApiException {
        if (null == auctionEnrollfileId) {
            return;
        }
        int rows = 0;
        try {
            rows = atAuctionEnrollfileMapper.deleteByPrimaryKey(auctionEnrollfileId);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".deleteatAuctionEnrollfileModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteatAuctionEnrollfileModel.num" );
        }
    }
    private void updateatAuctionEnrollfileModel(AtAuctionEnrollfile atAuctionEnrollfile) throws ApiException {
        if (null == atAuctionEnrollfile) {
            return;
        }
        int rows = 0;
        try {
            rows = atAuctionEnrollfileMapper.updateByPrimaryKey(atAuctionEnrollfile);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateatAuctionEnrollfileModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateatAuctionEnrollfileModel.num");
        }
    }
    /**
     * paramMap is merged after the fixed keys, so it can replace auctionEnrollfileId, dataState or
     * oldDataState. Zero updated rows raises .null.
     */
    private void updateStateatAuctionEnrollfileModel(Integer auctionEnrollfileId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
        if (null == auctionEnrollfileId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap();
        map.put("auctionEnrollfileId", auctionEnrollfileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.atAuctionEnrollfileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollfileModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollfileModel.null" );
        }
    }
    /**
     * Does nothing when the code is blank or the state is null. tenantCode is passed on without
     * any check.
     */
    private void updateStateatAuctionEnrollfileModelByCode(String tenantCode, String auctionEnrollfileCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(auctionEnrollfileCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollfileCode", auctionEnrollfileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.atAuctionEnrollfileMapper.updateStateByCode(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollfileModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollfileModelByCode.null" );
        }
    }
    private AtAuctionEnrollfile makeatAuctionEnrollfile(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain, AtAuctionEnrollfile atAuctionEnrollfile) {
        if (null == atAuctionEnrollfileDomain) {
            return null;
        }
        if(null == atAuctionEnrollfile){
            atAuctionEnrollfile = new AtAuctionEnrollfile();
        }
        try {
            BeanUtils.copyAllPropertys(atAuctionEnrollfile, atAuctionEnrollfileDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeatAuctionEnrollfile", e);
            return null;
        }
        return atAuctionEnrollfile;
    }

    /**
     * Returns null when the mapper fails, and queryatAuctionEnrollfilePage passes that null list
     * on.
     */
    private List<AtAuctionEnrollfile> queryatAuctionEnrollfileModelPage(Map<String,Object> map) {
        try {
            return atAuctionEnrollfileMapper.query(map);

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryatAuctionEnrollfileModel", e);
            return null;
        }
    }
    private int countatAuctionEnrollfile(Map<String,Object> map) {
        int count = 0;
        try {
            count = atAuctionEnrollfileMapper.count(map);

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countatAuctionEnrollfile", e);
        }
        return count;
    }
    /**
     * The check message becomes the error text of the thrown ApiException. Its code names
     * saveatAuctionEnrollfile even when the call comes from the batch method.
     */
    private AtAuctionEnrollfile createAtAuctionEnrollfileModel(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain){
        String checkStr = this.checkatAuctionEnrollfile(atAuctionEnrollfileDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveatAuctionEnrollfile.checkatAuctionEnrollfile", checkStr);
        }
        AtAuctionEnrollfile atAuctionEnrollfile = makeatAuctionEnrollfile(atAuctionEnrollfileDomain,null);
        this.setatAuctionEnrollfileDefault(atAuctionEnrollfile);
        return atAuctionEnrollfile;
    }
    public String saveatAuctionEnrollfile(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain) throws ApiException {
        AtAuctionEnrollfile atAuctionEnrollfile = createAtAuctionEnrollfileModel(atAuctionEnrollfileDomain);
        this.saveatAuctionEnrollfileModel(atAuctionEnrollfile);
        return  atAuctionEnrollfile.getAuctionEnrollfileCode();
    }
    /**
     * Validates and defaults every element first, then inserts them all in one call. The last
     * element's code is returned; a null or empty list returns null.
     */
    public String saveatAuctionEnrollfileBatch(List<AtAuctionEnrollfileDomain> atAuctionEnrollfileDomainList) throws ApiException {
        if(null == atAuctionEnrollfileDomainList || atAuctionEnrollfileDomainList.isEmpty()){
            return null;
        }
        List<AtAuctionEnrollfile> atAuctionEnrollfileList = new ArrayList<AtAuctionEnrollfile>();
        AtAuctionEnrollfile atAuctionEnrollfile;
        String atAuctionEnrollfileCode = "";
        for(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain:atAuctionEnrollfileDomainList){
            atAuctionEnrollfile = this.createAtAuctionEnrollfileModel(atAuctionEnrollfileDomain);
            atAuctionEnrollfileCode = atAuctionEnrollfile.getAuctionEnrollfileCode();
            atAuctionEnrollfileList.add(atAuctionEnrollfile);
        }
        this.saveatAuctionEnrollfileBatchModel(atAuctionEnrollfileList);
        return atAuctionEnrollfileCode;
    }

    public void updateatAuctionEnrollfileState(Integer auctionEnrollfileId, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
        this.updateStateatAuctionEnrollfileModel(auctionEnrollfileId, dataState, oldDataState, paramMap);
    }

    public void updateatAuctionEnrollfileStateByCode(String tenantCode, String auctionEnrollfileCode, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
        this.updateStateatAuctionEnrollfileModelByCode(tenantCode,auctionEnrollfileCode, dataState, oldDataState,paramMap);
    }

    /**
     * Rejects a domain whose auctionEnrollfileId is null or unknown before writing. The update
     * must then hit exactly one row.
     */
    public void updateatAuctionEnrollfile(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain) throws ApiException {
        String checkStr = this.checkatAuctionEnrollfile(atAuctionEnrollfileDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateatAuctionEnrollfile.checkatAuctionEnrollfile", checkStr);
        }
        AtAuctionEnrollfile atAuctionEnrollfilet = this.getatAuctionEnrollfileModelById(atAuctionEnrollfileDomain.getAuctionEnrollfileId());
        if(null == atAuctionEnrollfilet){
            throw new ApiException(SYS_CODE+".updateatAuctionEnrollfile.null", "数据为空");
        }
        AtAuctionEnrollfile atAuctionEnrollfile = makeatAuctionEnrollfile(atAuctionEnrollfileDomain,atAuctionEnrollfilet);
        this.setatAuctionEnrollfileUpdataDefault(atAuctionEnrollfile);
        this.updateatAuctionEnrollfileModel(atAuctionEnrollfile);
    }

    public AtAuctionEnrollfile getatAuctionEnrollfile(Integer auctionEnrollfileId) {
        return this.getatAuctionEnrollfileModelById(auctionEnrollfileId);
    }

    public void deleteatAuctionEnrollfile(Integer auctionEnrollfileId) throws ApiException {
         this.deleteatAuctionEnrollfileModel(auctionEnrollfileId);
    }
    /**
     * Returns the models directly, with the record total from a separate count query.
     */
    public QueryResult<AtAuctionEnrollfile> queryatAuctionEnrollfilePage(Map<String,Object> map) {
        List<AtAuctionEnrollfile> list = this.queryatAuctionEnrollfileModelPage(map);
        QueryResult<AtAuctionEnrollfile> result = new QueryResult<AtAuctionEnrollfile>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countatAuctionEnrollfile(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public AtAuctionEnrollfile getatAuctionEnrollfileByCode(String tenantCode, String auctionEnrollfileCode) throws ApiException {
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("auctionEnrollfileCode", auctionEnrollfileCode);
        return this.getatAuctionEnrollfileModelByCode(paramMap);
    }

    public void deleteatAuctionEnrollfileByCode(String tenantCode, String auctionEnrollfileCode) throws ApiException {
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("auctionEnrollfileCode", auctionEnrollfileCode);
        this.delatAuctionEnrollfileModelByCode(paramMap);
    }


    /**
     * The id string goes to the mapper unchanged; this class neither parses nor splits it. A blank
     * string does nothing. Deleting zero rows raises .num, but any positive count is accepted.
     */
    public void deleteatAuctionEnrollByIds(String auctionEnrollIds) throws ApiException {
        if (StringUtils.isBlank(auctionEnrollIds)) {
            return;
        }
        int rows = 0;
        try {
            rows = atAuctionEnrollMapper.deleteByPrimaryKeys(auctionEnrollIds);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".deleteatAuctionEnrollByIds.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".deleteatAuctionEnrollByIds.num");
        }
    }

    /**
     * Sets the deposit state of one enrolment. The callers (the deposit services) pass the
     * enrolment's code as the first argument.
     */
    public void updatOnlyAuctionEnrollDstate(String auctionCode, Integer auctionEnrollDstate, String tenantCode, Map<String, Object> expmap) throws ApiException {
        // A blank code or a null state does nothing.
        if (StringUtils.isBlank(auctionCode) || null == auctionEnrollDstate) {
            return;
        }
        // expmap goes in first and the three fixed keys after it, so the fixed keys win. For
        // example, an expmap holding auctionEnrollDstate 5 is overwritten by the argument.
        Map<String,Object> map = new HashMap<String, Object>();
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        map.put("auctionEnrollCode", auctionCode);
        map.put("auctionEnrollDstate", auctionEnrollDstate);
        map.put("tenantCode", tenantCode);
        // The affected row count is not checked, so an unknown code updates nothing and raises no
        // error.
        try {
            atAuctionEnrollMapper.updatOnlyAuctionEnrollDstate(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updatOnlyAuctionEnrollDstate.ex", e);
        }
    }

    /**
     * Qualification (audit) of an enrolment: its auctionEnrollQstate goes from oldDataState to
     * dataState; no row in oldDataState is an error.
     */
    public void updateAuctionEnrollAuditQstate(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateAuditState("updateAuctionEnrollAuditQstate", auctionEnrollId, dataState, oldDataState, paramMap);
    }

    /**
     * Deposit audit of an enrolment: its auctionEnrollDstate goes from oldDataState to dataState.
     */
    public void updateAuctionEnrollAuditDstate(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateAuditState("updateAuctionEnrollAuditDstate", auctionEnrollId, dataState, oldDataState, paramMap);
    }

    /**
     * Shared by both audit updates, with statement choosing the mapper call. Exactly
     * "updateAuctionEnrollAuditQstate" selects the qualification update; any other value selects
     * the deposit update. Unlike updateStateatAuctionEnrollModel, a null id or state throws here
     * instead of returning quietly.
     */
    private void updateAuditState(String statement, Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == auctionEnrollId || null == dataState) {
            throw new ApiException(SYS_CODE + "." + statement + ".null", "AuctionEnrollId为空;");
        }
        // paramMap is merged first, so it cannot override the fixed id and state keys, while extra
        // keys such as memo still pass through to the mapper.
        Map<String,Object> map = new HashMap<String, Object>();
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        map.put("auctionEnrollId", auctionEnrollId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            if ("updateAuctionEnrollAuditQstate".equals(statement)) {
                rows = atAuctionEnrollMapper.updateAuctionEnrollAuditQstate(map);
            } else {
                rows = atAuctionEnrollMapper.updateAuctionEnrollAuditDstate(map);
            }
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + "." + statement + ".ex", e);
        }
        // Zero rows raises .num with a message meaning "enrolment state does not match". More than
        // one row is accepted.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + "." + statement + ".num", "报名状态不符");
        }
    }

    /**
     * Same as the memo variant with memo set to null, so the stored memo is kept.
     */
    public String updateAuctionEnrollAuditByReturn(String auctionDtId, String phone, String userName, String userCode, String tenantCode) throws ApiException {
        return updateAuctionEnrollAuditByReturnAddMemo(auctionDtId, phone, userName, userCode, tenantCode, null);
    }

    /**
     * Releases a deposit: the deposit row goes to state 4 (returned, type "1", as the settlement
     * sets it) with who released it, and its enrolment's deposit state to 2 (released).
     */
    public String updateAuctionEnrollAuditByReturnAddMemo(String auctionDtId, String phone, String userName, String userCode,
            String tenantCode, String memo) throws ApiException {
        // Outcomes are reported as strings, not exceptions: "deposit empty" for a blank id,
        // "deposit does not exist" for a missing row or one owned by another tenant, and "success"
        // otherwise.
        if (StringUtils.isBlank(auctionDtId)) {
            return "保证金为空";
        }
        AtAuctiondt atAuctiondt = null;
        // The parse is inside the try, so a non-numeric id such as "x12" is caught, logged and
        // reported as not found instead of being thrown.
        try {
            atAuctiondt = atAuctiondtMapper.selectByPrimaryKey(Integer.valueOf(auctionDtId));
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".updateAuctionEnrollAuditByReturnAddMemo", e);
        }
        // The tenant comparison applies only when a tenant code is given. A blank tenant code
        // matches a row of any tenant.
        if (null == atAuctiondt || (StringUtils.isNotBlank(tenantCode) && !tenantCode.equals(atAuctiondt.getTenantCode()))) {
            return "保证金不存在";
        }
        // State 4 and type "1" are always set together. The user fields are overwritten even when
        // the new values are null.
        atAuctiondt.setDataState(4);
        atAuctiondt.setAuctionDtType("1");
        atAuctiondt.setUserName(userName);
        atAuctiondt.setUserCode(userCode);
        if (StringUtils.isNotBlank(memo)) {
            atAuctiondt.setMemo(memo);
        }
        atAuctiondt.setGmtModified(getSysDate());
        // The update's row count is not checked; only an exception stops the method before the
        // enrolment step.
        try {
            atAuctiondtMapper.updateByPrimaryKey(atAuctiondt);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateAuctionEnrollAuditByReturnAddMemo.ex", e);
        }
        // Runs only after the deposit row is written, using that row's own enrolment code and
        // tenant. If the row's enrolment code is blank, this step does nothing.
        updatOnlyAuctionEnrollDstate(atAuctiondt.getAuctionEnrollCode(), 2, atAuctiondt.getTenantCode(), null);
        return "success";
    }

    /**
     * Deposit audit outside a transaction: the enrolment's deposit passes (auctionEnrollDstate 0
     * to 1) with the auditor's remark; a deposit row given is marked paid (state 1).
     */
    public String sendUpdateAuctionEnrollAudit(String auctionEnrollId, String auctionAuremark, String auctionDtId, String phone,
            String userName, String userCode, String tenantCode) throws ApiException {
        // Outcomes are reported as strings: "enrolment empty" for a blank id, and "enrolment does
        // not exist" for a missing row or one owned by another tenant.
        if (StringUtils.isBlank(auctionEnrollId)) {
            return "报名为空";
        }
        // Unlike the release method, this parse is outside any try, so a non-numeric id throws
        // NumberFormatException to the caller.
        AtAuctionEnroll atAuctionEnroll = getatAuctionEnrollModelById(Integer.valueOf(auctionEnrollId));
        if (null == atAuctionEnroll || (StringUtils.isNotBlank(tenantCode) && !tenantCode.equals(atAuctionEnroll.getTenantCode()))) {
            return "报名不存在";
        }
        // The auditor's remark travels as the memo key of the extra map given to the mapper; a
        // blank remark adds no key.
        Map<String,Object> map = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(auctionAuremark)) {
            map.put("memo", auctionAuremark);
        }
        // Passes 0 as the expected old state. If the mapper updates no row, this throws and the
        // deposit row below is never touched.
        updateAuctionEnrollAuditDstate(atAuctionEnroll.getAuctionEnrollId(), 1, 0, map);
        if (StringUtils.isNotBlank(auctionDtId)) {
            // The parse and the read are not wrapped here, so a bad id or a mapper failure
            // propagates after the enrolment update has already been made.
            AtAuctiondt atAuctiondt = atAuctiondtMapper.selectByPrimaryKey(Integer.valueOf(auctionDtId));
            // The deposit row is marked paid only when it belongs to this enrolment and tenant;
            // Objects.equals treats two null codes as equal. A missing or mismatched row is
            // skipped, and the method still returns "success".
            if (null != atAuctiondt && Objects.equals(atAuctionEnroll.getAuctionEnrollCode(), atAuctiondt.getAuctionEnrollCode())
                    && Objects.equals(atAuctionEnroll.getTenantCode(), atAuctiondt.getTenantCode())) {
                // Writes state 1 with the auditor's name and code and a fresh database date. The
                // row count is not checked.
                atAuctiondt.setDataState(1);
                atAuctiondt.setUserName(userName);
                atAuctiondt.setUserCode(userCode);
                atAuctiondt.setGmtModified(getSysDate());
                atAuctiondtMapper.updateByPrimaryKey(atAuctiondt);
            }
        }
        return "success";
    }

}
