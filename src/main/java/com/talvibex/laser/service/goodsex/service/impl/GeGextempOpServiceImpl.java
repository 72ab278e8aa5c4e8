/*
 * Stores and reads two kinds of record, GeGextempOp and GeGextempOpfile, through two mappers
 * injected by setter; both must be set before any call. Each public method hands off to a private
 * helper that wraps one mapper call. A save validates the domain object, copies it into a model,
 * fills defaults (state 0, timestamps from the database clock, a UUID code) and inserts it. An
 * update reloads the stored row by id, lays the domain over it and requires exactly one updated
 * row. Read helpers log a failure and return null or 0, while write helpers wrap it in
 * ApiException.
 */
package com.talvibex.laser.service.goodsex.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.goodsex.dao.GeGextempOpMapper;
import com.talvibex.laser.service.goodsex.dao.GeGextempOpfileMapper;
import com.talvibex.laser.service.goodsex.domain.GeGextempOpDomain;
import com.talvibex.laser.service.goodsex.domain.GeGextempOpReDomain;
import com.talvibex.laser.service.goodsex.domain.GeGextempOpfileDomain;
import com.talvibex.laser.service.goodsex.domain.GeGextempOpfileReDomain;
import com.talvibex.laser.service.goodsex.model.GeGextempOp;
import com.talvibex.laser.service.goodsex.model.GeGextempOpfile;
import com.talvibex.laser.service.goodsex.service.GeGextempOpService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeGextempOpServiceImpl extends BaseServiceImpl implements GeGextempOpService {

    private static final String SYS_CODE = "ge.GeGextempOpServiceImpl";

    /**
     * Mapper for GeGextempOp rows. getSysDate also reads the database clock through it, so opfile
     * timestamps depend on this mapper as well.
     */
    private GeGextempOpMapper geGextempOpMapper;
    public void setGeGextempOpMapper(GeGextempOpMapper geGextempOpMapper) {
        this.geGextempOpMapper = geGextempOpMapper;
    }

    /**
     * Mapper for GeGextempOpfile rows; every opfile read and write goes through it.
     */
    private GeGextempOpfileMapper geGextempOpfileMapper;
    public void setGeGextempOpfileMapper(GeGextempOpfileMapper geGextempOpfileMapper) {
        this.geGextempOpfileMapper = geGextempOpfileMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so stored timestamps follow
     * the database clock. On any failure it logs and returns null, and the caller then stores a
     * null timestamp instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.geGextempOpMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("ge.GeGextempOpServiceImpl.getSysDate", e);
        }
        return  null;
    }

    /**
     * Returns an empty string when the domain is acceptable; any non-blank result means reject. A
     * null domain yields a message, so callers throw before they dereference it. Problems are
     * appended, each ending in a semicolon; a blank tenant code gives "TenantCode为空;".
     */
    private String checkGextempOp(GeGextempOpDomain geGextempOpDomain) {
        if (null == geGextempOpDomain) {
            return "参数为空";
        }
        String msg="";
        if (StringUtils.isBlank(geGextempOpDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }

       return msg;
    }

    /**
     * Fills defaults for a new row. Caller-supplied dataState, gmtCreate and code are kept, but
     * gmtModified is always overwritten. A null model is ignored.
     */
    private void setGextempOpDefault(GeGextempOp geGextempOp) {
        if (null==geGextempOp) {
            return ;
        }
        if (null == geGextempOp.getDataState()) {
            geGextempOp.setDataState(0);
        }
        if (null == geGextempOp.getGmtCreate()) {
            // gmtCreate and gmtModified come from two separate clock queries, so on a fresh row
            // they can differ slightly, and either can be null if the query fails.
            geGextempOp.setGmtCreate(getSysDate());
        }
        geGextempOp.setGmtModified(getSysDate());
        // A blank code is replaced by a UUID from the inherited createUUIDString. This code is the
        // value the save methods return to the caller.
        if (StringUtils.isBlank(geGextempOp.getGextempOpCode())) {
            geGextempOp.setGextempOpCode(createUUIDString());
        }
    }

	/**
	 * Returns the mapper's maximum code. On failure it logs and falls through to 0, so a result of
	 * 0 cannot tell an error apart from a real 0.
	 */
	private int getGextempOpMaxCode() {
        int code = 0;
        try {
            return this.geGextempOpMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ge.GeGextempOpServiceImpl.getGextempOpMaxCode", e);
        }
        return code;
    }

    /**
     * Updates refresh only gmtModified; gmtCreate and the code keep whatever the loaded row or the
     * domain gave them.
     */
    private void setGextempOpUpdataDefault(GeGextempOp geGextempOp) {
        if (null == geGextempOp) {
            return;
        }
        geGextempOp.setGmtModified(getSysDate());
    }

    /**
     * Unlike the read helpers, an insert failure is not swallowed: it is rethrown as ApiException
     * with the cause attached.
     */
    private void saveGextempOpModel(GeGextempOp geGextempOp) throws ApiException {
        if (null == geGextempOp) {
            return;
        }
        try {
            this.geGextempOpMapper.insert(geGextempOp);
        } catch (Exception e) {
            throw new ApiException("ge.GeGextempOpServiceImpl.saveGextempOpModel.ex", e);
        }
    }

    /**
     * A null or empty list makes no mapper call at all, so no empty batch statement is ever
     * issued.
     */
    private void saveGextempOpBatchModel(List<GeGextempOp> geGextempOpList) throws ApiException {
        if (null == geGextempOpList || geGextempOpList.isEmpty() ) {
            return;
        }
        try {
            this.geGextempOpMapper.insertBatch(geGextempOpList);
        } catch (Exception e) {
            throw new ApiException("ge.GeGextempOpServiceImpl.saveGextempOpBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without querying. A query failure is logged and also returns null, so
     * callers cannot tell a missing row from an error.
     */
    private GeGextempOp getGextempOpModelById(Integer gextempOpId) {
        if (null == gextempOpId) {
            return null;
        }
        try {
            return this.geGextempOpMapper.selectByPrimaryKey(gextempOpId);
        } catch (Exception e) {
            logger.error("ge.GeGextempOpServiceImpl.getGextempOpModelById", e);
        }
        return null;
    }

    /**
     * Returns null for a null or empty map. Failures are logged and also yield null.
     */
    private GeGextempOp getGextempOpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.geGextempOpMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ge.GeGextempOpServiceImpl.getGextempOpModelByCode", e);
        }
        return  null;
    }

    /**
     * Delete by code must remove exactly one row. Zero rows (not found) and two or more both throw
     * the ".num" ApiException, a stricter rule than the state updates, which accept any positive
     * count.
     */
    private void delGextempOpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try {
            num=this.geGextempOpMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ge.GeGextempOpServiceImpl.delGextempOpModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException("ge.GeGextempOpServiceImpl.delGextempOpModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delete by code, keyed by primary key. A null id returns
     * silently without deleting.
     */
    private void deleteGextempOpModel(Integer gextempOpId) throws ApiException {
        if (null == gextempOpId) {
            return ;
        }
        int num=0;
        try {
            num=this.geGextempOpMapper.deleteByPrimaryKey(gextempOpId);
        } catch (Exception e) {
            throw new ApiException("ge.GeGextempOpServiceImpl.deleteGextempOpModel.ex", e);
        }
        if(1!=num){
            throw new ApiException("ge.GeGextempOpServiceImpl.deleteGextempOpModel.num");
        }
    }

    /**
     * The update must report exactly one affected row, otherwise ".num" is thrown. A mapper
     * exception is wrapped as ".ex".
     */
    private void updateGextempOpModel(GeGextempOp geGextempOp) throws ApiException {
        if (null == geGextempOp) {
            return;
        }
        int num=0;
        try {
            num=this.geGextempOpMapper.updateByPrimaryKeySelective(geGextempOp);
        } catch (Exception e) {
            throw new ApiException("ge.GeGextempOpServiceImpl.updateGextempOpModel.ex", e);
        }
        if(1!=num){
            throw new ApiException("ge.GeGextempOpServiceImpl.updateGextempOpModel.num");
        }
    }

    /**
     * A null id or a null dataState returns without updating and without error. oldDataState goes
     * into the map as given, null included. Any positive row count is accepted; 0 throws ".null".
     */
    private void updateStateGextempOpModel(Integer gextempOpId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == gextempOpId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gextempOpId", gextempOpId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num=0;

        try {
            num=this.geGextempOpMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("ge.GeGextempOpServiceImpl.updateStateGextempOpModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("ge.GeGextempOpServiceImpl.updateStateGextempOpModel.null");
        }
    }

    /**
     * Only the code and dataState are checked. tenantCode is put into the map even when null or
     * blank, so the mapper receives it unchanged.
     */
    private void updateStateGextempOpModelByCode(String tenantCode, String gextempOpCode, Integer dataState, Integer oldDataState) throws ApiException {
        if ((StringUtils.isBlank(gextempOpCode)) || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gextempOpCode", gextempOpCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num=0;
        try {
            num=this.geGextempOpMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("ge.GeGextempOpServiceImpl.updateStateGextempOpModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("ge.GeGextempOpServiceImpl.updateStateGextempOpModelByCode.null");
        }
    }

    /**
     * With a null target a new model is built. With a loaded row, the domain's properties are
     * copied over it, which is how updates merge into the stored record. If the copy fails, the
     * result is null and the partly filled model is dropped.
     */
    private GeGextempOp makeGextempOp(GeGextempOpDomain geGextempOpDomain, GeGextempOp geGextempOp) {
        if (null == geGextempOpDomain) {
            return null;
        }
        if(null == geGextempOp){
            geGextempOp = new GeGextempOp();
        }
        try {
            BeanUtils.copyAllPropertys(geGextempOp, geGextempOpDomain);
        } catch (Exception e) {
            this.logger.error("ge.GeGextempOpServiceImpl.makeGextempOp", e);
            return null;
        }
        return geGextempOp;
    }

    /**
     * Copies a stored model into a new return-domain object. A copy failure is logged and gives
     * null rather than a partly filled object.
     */
    private GeGextempOpReDomain makeGeGextempOpReDomain(GeGextempOp geGextempOp) {
        if (null == geGextempOp) {
            return null;
        }
        GeGextempOpReDomain geGextempOpReDomain = new GeGextempOpReDomain();
        try {
            BeanUtils.copyAllPropertys(geGextempOpReDomain, geGextempOp);
        } catch (Exception e) {
            this.logger.error("ge.GeGextempOpServiceImpl.makeGeGextempOpReDomain", e);
            return null;
        }
        return geGextempOpReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper. On failure it logs and returns null, not an
     * empty list.
     */
    private List<GeGextempOp> queryGextempOpModelPage(Map<String, Object> parammap) {
        try {
            return this.geGextempOpMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("ge.GeGextempOpServiceImpl.queryGextempOpModel", e);
        }
        return null;
    }

    /**
     * Returns 0 when the count query fails, so a failed count looks the same as an empty result.
     */
    private int countGextempOp(Map<String,Object> map) {
	    int count = 0;
        try {
            count = this.geGextempOpMapper.count(map);
        } catch (Exception e) {
            this.logger.error("ge.GeGextempOpServiceImpl.countGextempOp", e);
        }
        return count;
    }

    /**
     * Validation runs first and throws before copying, so a null or tenant-less domain never
     * reaches makeGextempOp. Defaults are applied after the copy so they see the caller's values.
     */
    private GeGextempOp createGeGextempOp(GeGextempOpDomain geGextempOpDomain) {
        String checkMsg = this.checkGextempOp(geGextempOpDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("ge.GeGextempOpServiceImpl.saveGextempOp.checkGextempOp", checkMsg);
        }
        GeGextempOp geGextempOp  =this.makeGextempOp(geGextempOpDomain, null);
        this.setGextempOpDefault(geGextempOp);;
        return geGextempOp;
    }
    /**
     * Same rule as checkGextempOp: an empty string means valid, a null domain yields a message,
     * and only the tenant code is checked.
     */
    private String checkGextempOpfile(GeGextempOpfileDomain geGextempOpfileDomain) {
        if (null == geGextempOpfileDomain) {
            return "参数为空";
        }
        String msg="";
        if (StringUtils.isBlank(geGextempOpfileDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }

       return msg;
    }

    /**
     * Mirrors setGextempOpDefault. Caller values for dataState, gmtCreate and the code are kept,
     * and gmtModified is always reset.
     */
    private void setGextempOpfileDefault(GeGextempOpfile geGextempOpfile) {
        if (null==geGextempOpfile) {
            return ;
        }
        if (null == geGextempOpfile.getDataState()) {
            geGextempOpfile.setDataState(0);
        }
        if (null == geGextempOpfile.getGmtCreate()) {
            // Opfile timestamps are read through the op mapper's clock query, via getSysDate.
            geGextempOpfile.setGmtCreate(getSysDate());
        }
        geGextempOpfile.setGmtModified(getSysDate());
        // A blank opfile code gets a UUID, and saveGextempOpfile returns it.
        if (StringUtils.isBlank(geGextempOpfile.getGextempOpfileCode())) {
            geGextempOpfile.setGextempOpfileCode(createUUIDString());
        }
    }

	/**
	 * Returns 0 when the mapper call fails, so 0 can mean an error.
	 */
	private int getGextempOpfileMaxCode() {
        int code = 0;
        try {
            return this.geGextempOpfileMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ge.GeGextempOpServiceImpl.getGextempOpfileMaxCode", e);
        }
        return code;
    }

    /**
     * Updates touch only gmtModified.
     */
    private void setGextempOpfileUpdataDefault(GeGextempOpfile geGextempOpfile) {
        if (null == geGextempOpfile) {
            return;
        }
        geGextempOpfile.setGmtModified(getSysDate());
    }

    /**
     * An insert failure is wrapped as ApiException, not logged and ignored.
     */
    private void saveGextempOpfileModel(GeGextempOpfile geGextempOpfile) throws ApiException {
        if (null == geGextempOpfile) {
            return;
        }
        try {
            this.geGextempOpfileMapper.insert(geGextempOpfile);
        } catch (Exception e) {
            throw new ApiException("ge.GeGextempOpServiceImpl.saveGextempOpfileModel.ex", e);
        }
    }

    /**
     * A null or empty list skips the mapper call.
     */
    private void saveGextempOpfileBatchModel(List<GeGextempOpfile> geGextempOpfileList) throws ApiException {
        if (null == geGextempOpfileList || geGextempOpfileList.isEmpty() ) {
            return;
        }
        try {
            this.geGextempOpfileMapper.insertBatch(geGextempOpfileList);
        } catch (Exception e) {
            throw new ApiException("ge.GeGextempOpServiceImpl.saveGextempOpfileBatchModel.ex", e);
        }
    }

    /**
     * A null id or a failed query both give null.
     */
    private GeGextempOpfile getGextempOpfileModelById(Integer gextempOpfileId) {
        if (null == gextempOpfileId) {
            return null;
        }
        try {
            return this.geGextempOpfileMapper.selectByPrimaryKey(gextempOpfileId);
        } catch (Exception e) {
            logger.error("ge.GeGextempOpServiceImpl.getGextempOpfileModelById", e);
        }
        return null;
    }

    private GeGextempOpfile getGextempOpfileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.geGextempOpfileMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ge.GeGextempOpServiceImpl.getGextempOpfileModelByCode", e);
        }
        return  null;
    }

    /**
     * Exactly one row must be deleted; 0 or several throw ".num".
     */
    private void delGextempOpfileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try {
            num=this.geGextempOpfileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ge.GeGextempOpServiceImpl.delGextempOpfileModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException("ge.GeGextempOpServiceImpl.delGextempOpfileModelByCode.num");
        }
    }

    /**
     * Requires exactly one deleted row; a null id does nothing.
     */
    private void deleteGextempOpfileModel(Integer gextempOpfileId) throws ApiException {
        if (null == gextempOpfileId) {
            return ;
        }
        int num=0;
        try {
            num=this.geGextempOpfileMapper.deleteByPrimaryKey(gextempOpfileId);
        } catch (Exception e) {
            throw new ApiException("ge.GeGextempOpServiceImpl.deleteGextempOpfileModel.ex", e);
        }
        if(1!=num){
            throw new ApiException("ge.GeGextempOpServiceImpl.deleteGextempOpfileModel.num");
        }
    }

    /**
     * Requires exactly one updated row.
     */
    private void updateGextempOpfileModel(GeGextempOpfile geGextempOpfile) throws ApiException {
        if (null == geGextempOpfile) {
            return;
        }
        int num=0;
        try {
            num=this.geGextempOpfileMapper.updateByPrimaryKeySelective(geGextempOpfile);
        } catch (Exception e) {
            throw new ApiException("ge.GeGextempOpServiceImpl.updateGextempOpfileModel.ex", e);
        }
        if(1!=num){
            throw new ApiException("ge.GeGextempOpServiceImpl.updateGextempOpfileModel.num");
        }
    }

    /**
     * A null id or null dataState returns silently. Any positive count passes, and 0 throws
     * ".null".
     */
    private void updateStateGextempOpfileModel(Integer gextempOpfileId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == gextempOpfileId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gextempOpfileId", gextempOpfileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num=0;

        try {
            num=this.geGextempOpfileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("ge.GeGextempOpServiceImpl.updateStateGextempOpfileModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("ge.GeGextempOpServiceImpl.updateStateGextempOpfileModel.null");
        }
    }

    /**
     * tenantCode is not checked and reaches the mapper as given.
     */
    private void updateStateGextempOpfileModelByCode(String tenantCode, String gextempOpfileCode, Integer dataState, Integer oldDataState) throws ApiException {
        if ((StringUtils.isBlank(gextempOpfileCode)) || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gextempOpfileCode", gextempOpfileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num=0;
        try {
            num=this.geGextempOpfileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("ge.GeGextempOpServiceImpl.updateStateGextempOpfileModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("ge.GeGextempOpServiceImpl.updateStateGextempOpfileModelByCode.null");
        }
    }

    /**
     * Lays the domain over the given model, or over a new one when null. A copy failure gives
     * null.
     */
    private GeGextempOpfile makeGextempOpfile(GeGextempOpfileDomain geGextempOpfileDomain, GeGextempOpfile geGextempOpfile) {
        if (null == geGextempOpfileDomain) {
            return null;
        }
        if(null == geGextempOpfile){
            geGextempOpfile = new GeGextempOpfile();
        }
        try {
            BeanUtils.copyAllPropertys(geGextempOpfile, geGextempOpfileDomain);
        } catch (Exception e) {
            this.logger.error("ge.GeGextempOpServiceImpl.makeGextempOpfile", e);
            return null;
        }
        return geGextempOpfile;
    }

    /**
     * A copy failure gives null, not a partly filled object.
     */
    private GeGextempOpfileReDomain makeGeGextempOpfileReDomain(GeGextempOpfile geGextempOpfile) {
        if (null == geGextempOpfile) {
            return null;
        }
        GeGextempOpfileReDomain geGextempOpfileReDomain = new GeGextempOpfileReDomain();
        try {
            BeanUtils.copyAllPropertys(geGextempOpfileReDomain, geGextempOpfile);
        } catch (Exception e) {
            this.logger.error("ge.GeGextempOpServiceImpl.makeGeGextempOpfileReDomain", e);
            return null;
        }
        return geGextempOpfileReDomain;
    }

    /**
     * Returns null, not an empty list, on failure.
     */
    private List<GeGextempOpfile> queryGextempOpfileModelPage(Map<String, Object> parammap) {
        try {
            return this.geGextempOpfileMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("ge.GeGextempOpServiceImpl.queryGextempOpfileModel", e);
        }
        return null;
    }

    /**
     * A failed count is reported as 0.
     */
    private int countGextempOpfile(Map<String,Object> map) {
	    int count = 0;
        try {
            count = this.geGextempOpfileMapper.count(map);
        } catch (Exception e) {
            this.logger.error("ge.GeGextempOpServiceImpl.countGextempOpfile", e);
        }
        return count;
    }

    /**
     * Validates before building, then applies defaults after the copy, as createGeGextempOp does.
     */
    private GeGextempOpfile createGeGextempOpfile(GeGextempOpfileDomain geGextempOpfileDomain) {
        String checkMsg = this.checkGextempOpfile(geGextempOpfileDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("ge.GeGextempOpServiceImpl.saveGextempOpfile.checkGextempOpfile", checkMsg);
        }
        GeGextempOpfile geGextempOpfile  =this.makeGextempOpfile(geGextempOpfileDomain, null);
        this.setGextempOpfileDefault(geGextempOpfile);;
        return geGextempOpfile;
    }

    /**
     * Returns the stored code: the caller's if it was non-blank, otherwise the generated UUID.
     */
    @Override
    public String saveGextempOp(GeGextempOpDomain geGextempOpDomain) throws ApiException {
        GeGextempOp geGextempOp  =this.createGeGextempOp(geGextempOpDomain);
        this.saveGextempOpModel(geGextempOp);
        return geGextempOp.getGextempOpCode();
    }

    /**
     * Every item is validated and given defaults before a single batch insert, so one invalid item
     * throws before anything is written. The return value is the last item's code: for domains
     * with codes "A", blank and "C" it returns "C", and if the last code is blank it returns that
     * item's UUID.
     */
    @Override
    public String saveGextempOpBatch(List<GeGextempOpDomain> geGextempOpDomainList) throws ApiException {
        if (null == geGextempOpDomainList || geGextempOpDomainList.isEmpty() ) {
            return null;
        }
        List<GeGextempOp> geGextempOpList=new ArrayList<GeGextempOp>();
        String code="";
        for (GeGextempOpDomain geGextempOpDomain : geGextempOpDomainList) {
            GeGextempOp geGextempOp  =this.createGeGextempOp(geGextempOpDomain);
            code=geGextempOp.getGextempOpCode();
            geGextempOpList.add(geGextempOp);
        }
        this.saveGextempOpBatchModel(geGextempOpList);
        return code;
    }

    /**
     * Pass-through; a null id or dataState is silently ignored by the helper.
     */
    @Override
    public void updateGextempOpState(Integer gextempOpId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateGextempOpModel(gextempOpId, dataState, oldDataState);
    }

    /**
     * Pass-through to the by-code state helper; a blank code or null dataState does nothing.
     */
    @Override
    public void updateGextempOpStateByCode(String tenantCode, String gextempOpCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateGextempOpModelByCode(tenantCode, gextempOpCode, dataState, oldDataState);
    }

    /**
     * The check runs before getGextempOpId is read, so a null domain is rejected by message rather
     * than failing on the call. A null id or a missing row throws "数据为空". The domain is then laid
     * over the loaded row, gmtModified is refreshed, and exactly one row must update.
     */
    @Override
    public void updateGextempOp(GeGextempOpDomain geGextempOpDomain) throws ApiException {
        String checkMsg = this.checkGextempOp(geGextempOpDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("ge.GeGextempOpServiceImpl.updateGextempOp.checkGextempOp", checkMsg);
        }
        GeGextempOp oldGeGextempOp=this.getGextempOpModelById(geGextempOpDomain.getGextempOpId());
        if (null == oldGeGextempOp) {
            throw new ApiException("ge.GeGextempOpServiceImpl.updateGextempOp.null", "数据为空");
        }
        GeGextempOp geGextempOp = this.makeGextempOp(geGextempOpDomain, oldGeGextempOp);
        this.setGextempOpUpdataDefault(geGextempOp);
        this.updateGextempOpModel(geGextempOp);
    }

    /**
     * Returns null both for a missing row and for a failed query.
     */
    @Override
    public GeGextempOp getGextempOp(Integer gextempOpId) {
        return this.getGextempOpModelById(gextempOpId);
    }

    @Override
    public void deleteGextempOp(Integer gextempOpId) throws ApiException {
        this.deleteGextempOpModel(gextempOpId);
    }

    /**
     * The list and the count are two separate calls with the same map. If the list query fails the
     * list is null while the count may still be filled in. Only the record count is set on
     * PageTools.
     */
    @Override
    public QueryResult<GeGextempOp> queryGextempOpPage(Map<String, Object> map) {
        List<GeGextempOp> list = this.queryGextempOpModelPage(map);
        QueryResult<GeGextempOp> result = new QueryResult<GeGextempOp>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countGextempOp(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * The map always holds two entries, even when both values are null, so the empty-map guard in
     * the helper never fires here and null keys reach the mapper.
     */
    @Override
    public GeGextempOp getGextempOpByCode(String tenantCode, String gextempOpCode) throws ApiException {
         Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gextempOpCode", gextempOpCode);
        return this.getGextempOpModelByCode(map);
    }

    /**
     * The map always has two entries, and the helper throws unless exactly one row is removed.
     */
    @Override
    public void deleteGextempOpByCode(String tenantCode, String gextempOpCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gextempOpCode", gextempOpCode);
        this.delGextempOpModelByCode(map);
    }
    /**
     * Returns the caller's opfile code or the generated UUID.
     */
    @Override
    public String saveGextempOpfile(GeGextempOpfileDomain geGextempOpfileDomain) throws ApiException {
        GeGextempOpfile geGextempOpfile  =this.createGeGextempOpfile(geGextempOpfileDomain);
        this.saveGextempOpfileModel(geGextempOpfile);
        return geGextempOpfile.getGextempOpfileCode();
    }

    /**
     * Builds and validates every item before one batch insert, and returns the last item's code. A
     * null or empty list returns null.
     */
    @Override
    public String saveGextempOpfileBatch(List<GeGextempOpfileDomain> geGextempOpfileDomainList) throws ApiException {
        if (null == geGextempOpfileDomainList || geGextempOpfileDomainList.isEmpty() ) {
            return null;
        }
        List<GeGextempOpfile> geGextempOpfileList=new ArrayList<GeGextempOpfile>();
        String code="";
        for (GeGextempOpfileDomain geGextempOpfileDomain : geGextempOpfileDomainList) {
            GeGextempOpfile geGextempOpfile  =this.createGeGextempOpfile(geGextempOpfileDomain);
            code=geGextempOpfile.getGextempOpfileCode();
            geGextempOpfileList.add(geGextempOpfile);
        }
        this.saveGextempOpfileBatchModel(geGextempOpfileList);
        return code;
    }

    /**
     * A null id or dataState is silently ignored.
     */
    @Override
    public void updateGextempOpfileState(Integer gextempOpfileId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateGextempOpfileModel(gextempOpfileId, dataState, oldDataState);
    }

    /**
     * A blank code or null dataState makes no update.
     */
    @Override
    public void updateGextempOpfileStateByCode(String tenantCode, String gextempOpfileCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateGextempOpfileModelByCode(tenantCode, gextempOpfileCode, dataState, oldDataState);
    }

    /**
     * Same order as updateGextempOp: check, load by id, merge the domain over the row, refresh
     * gmtModified, then require exactly one updated row.
     */
    @Override
    public void updateGextempOpfile(GeGextempOpfileDomain geGextempOpfileDomain) throws ApiException {
        String checkMsg = this.checkGextempOpfile(geGextempOpfileDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("ge.GeGextempOpServiceImpl.updateGextempOpfile.checkGextempOpfile", checkMsg);
        }
        GeGextempOpfile oldGeGextempOpfile=this.getGextempOpfileModelById(geGextempOpfileDomain.getGextempOpfileId());
        if (null == oldGeGextempOpfile) {
            throw new ApiException("ge.GeGextempOpServiceImpl.updateGextempOpfile.null", "数据为空");
        }
        GeGextempOpfile geGextempOpfile = this.makeGextempOpfile(geGextempOpfileDomain, oldGeGextempOpfile);
        this.setGextempOpfileUpdataDefault(geGextempOpfile);
        this.updateGextempOpfileModel(geGextempOpfile);
    }

    /**
     * A missing row and a failed query both give null.
     */
    @Override
    public GeGextempOpfile getGextempOpfile(Integer gextempOpfileId) {
        return this.getGextempOpfileModelById(gextempOpfileId);
    }

    /**
     * Throws unless exactly one row is deleted; a null id does nothing.
     */
    @Override
    public void deleteGextempOpfile(Integer gextempOpfileId) throws ApiException {
        this.deleteGextempOpfileModel(gextempOpfileId);
    }

    /**
     * Runs the list and count queries separately with one map. A failed list gives null, a failed
     * count gives 0.
     */
    @Override
    public QueryResult<GeGextempOpfile> queryGextempOpfilePage(Map<String, Object> map) {
        List<GeGextempOpfile> list = this.queryGextempOpfileModelPage(map);
        QueryResult<GeGextempOpfile> result = new QueryResult<GeGextempOpfile>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countGextempOpfile(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are always present, so the empty-map guard never applies, and null values reach
     * the mapper.
     */
    @Override
    public GeGextempOpfile getGextempOpfileByCode(String tenantCode, String gextempOpfileCode) throws ApiException {
         Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gextempOpfileCode", gextempOpfileCode);
        return this.getGextempOpfileModelByCode(map);
    }

    /**
     * Both keys are always present. Deletion must hit exactly one row, otherwise ApiException is
     * thrown.
     */
    @Override
    public void deleteGextempOpfileByCode(String tenantCode, String gextempOpfileCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gextempOpfileCode", gextempOpfileCode);
        this.delGextempOpfileModelByCode(map);
    }
}
