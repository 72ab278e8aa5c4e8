/*
 * Imports bank or channel bill files and keeps two kinds of record through two mappers: file-level
 * summary rows (BaBalanceaFile) and one detail row per parsed bill line (BaBalanceaFilelist). The
 * public create, read, update and delete methods share one path: validate the domain object, copy
 * it onto a model with BeanUtils, fill default state, timestamps and sequence number, then call
 * the mapper. Write failures become ApiException, while several reads log and return null or 0.
 * batchBarFile drives the import: it fetches the day's bar records from
 * "cm.channelBar.getSuccess", downloads each bar's file through "fm.file.getDownloadFile", parses
 * GBK comma lines into detail rows while skipping duplicates, and batch-inserts them. It then
 * inserts or updates a summary row holding the sum and count of those details, so details must be
 * written before the summary.
 */
package com.talvibex.laser.service.balanceaccount.service.impl;

import com.talvibex.laser.service.balanceaccount.constant.BaBalanceaOnStateEnum;
import com.talvibex.laser.service.balanceaccount.dao.BaBalanceaFileMapper;
import com.talvibex.laser.service.balanceaccount.dao.BaBalanceaFilelistMapper;
import com.talvibex.laser.service.balanceaccount.domain.BaBalanceaCmChannelBar;
import com.talvibex.laser.service.balanceaccount.domain.BaBalanceaFileDomain;
import com.talvibex.laser.service.balanceaccount.domain.BaBalanceaFilelistDomain;
import com.talvibex.laser.service.balanceaccount.domain.BaDownloadFileDomainBean;
import com.talvibex.laser.service.balanceaccount.model.BaBalanceaFile;
import com.talvibex.laser.service.balanceaccount.model.BaBalanceaFilelist;
import com.talvibex.laser.service.balanceaccount.service.BaBalanceaFileService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * The two mappers are injected through the setters and must be set before any method runs. logger,
 * internalInvoke and createUUIDString come from the supertypes.
 */
public class BaBalanceaFileServiceImpl extends BaseServiceImpl implements BaBalanceaFileService {
    
    /**
     * Prefix of every ApiException code raised here, followed by the method name and a suffix: .ex
     * for a wrapped mapper failure, .num or .null for an unexpected row count.
     */
    private static final String SYS_CODE = "ba.BaBalanceaFileServiceImpl";
    
    private BaBalanceaFileMapper baBalanceaFileMapper;
    private BaBalanceaFilelistMapper baBalanceaFilelistMapper;
    
    public void setBaBalanceaFileMapper(BaBalanceaFileMapper baBalanceaFileMapper) {
        this.baBalanceaFileMapper = baBalanceaFileMapper;
    }
    
    public void setBaBalanceaFilelistMapper(BaBalanceaFilelistMapper baBalanceaFilelistMapper) {
        this.baBalanceaFilelistMapper = baBalanceaFilelistMapper;
    }
    
    
    
    /**
     * Takes the current time from the database, not the JVM clock, so stored timestamps follow the
     * database. On failure it logs and returns null, and callers then store a null gmtCreate or
     * gmtModified.
     */
    private Date getSysDate(){
        try{
            return this.baBalanceaFileMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    
    
    
    /**
     * Returns an empty string when the input is acceptable and a message otherwise; only null is
     * rejected. Callers throw with the message whenever it is not blank.
     */
    private String checkBalanceaFile(BaBalanceaFileDomain baBalanceaFileDomain) {
        if (null == baBalanceaFileDomain) {
            return "参数为空";
        }
    
        return "";
    }
    /**
     * Only a missing data state (set to 0), creation time and sequence number are filled;
     * gmtModified is overwritten on every call. getSysDate is queried twice, so the two timestamps
     * can differ slightly.
     */
    private void  setBalanceaFileDefault(BaBalanceaFile baBalanceaFile) {
        if (null == baBalanceaFile) {
            return;
        }
        if(null == baBalanceaFile.getDataState()){
            baBalanceaFile.setDataState(0);
        }
        if(null == baBalanceaFile.getGmtCreate()){
            baBalanceaFile.setGmtCreate(this.getSysDate());
        }
        baBalanceaFile.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(baBalanceaFile.getBalanceaFileSeqno())){
            baBalanceaFile.setBalanceaFileSeqno(createUUIDString());
        }
    }
    
        /**
         * A query failure is logged and reported as 0.
         */
        private int getBalanceaFileMaxCode() {
            try {
                return baBalanceaFileMapper.getMaxCode();
            } catch (Exception e) {
                logger.error(SYS_CODE
                        + ".getBalanceaFileMaxCode", e);
                return 0;
            }
        }

   
    /**
     * On update only the modification time is refreshed; the creation time and sequence number
     * stay as loaded from the stored row.
     */
    private void setBalanceaFileUpdataDefault(BaBalanceaFile baBalanceaFile) {
        if (null == baBalanceaFile) {
            return;
        }
        baBalanceaFile.setGmtModified(this.getSysDate());
    }
    /**
     * A null model is ignored without touching the database; any mapper failure is wrapped in
     * ApiException with the .ex code.
     */
    private void saveBalanceaFileModel(BaBalanceaFile baBalanceaFile)
            throws ApiException {
        if (null == baBalanceaFile) {
            return;
        }
        try {
            baBalanceaFileMapper.insert(baBalanceaFile);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".saveBalanceaFileModel.ex", e);
        }
    }
    /**
     * Unlike the filelist lookup by id, a failure here throws instead of returning null. A null id
     * returns null without a query.
     */
    private BaBalanceaFile getBalanceaFileModelById(Integer balanceaFileId) {
        if (null == balanceaFileId) {
            return null;
        }
        try {
            return baBalanceaFileMapper.selectByPrimaryKey(balanceaFileId);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".getBalanceaFileModelById.ex", e);
        }
    }

    /**
     * An empty or null map returns null without a query. A failure is logged and also yields null,
     * so callers cannot tell "not found" from an error.
     */
    private BaBalanceaFile getBalanceaFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return baBalanceaFileMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE
                    + ".getBalanceaFileModelByCode", e);
            return null;
        }
    }
    /**
     * Exactly one row must be deleted. An id matching nothing (0 rows) raises the .num exception,
     * and a null id is a silent no-op.
     */
    private void deleteBalanceaFileModel(Integer balanceaFileId)
            throws ApiException {
        if (null == balanceaFileId) {
            return;
        }
        int i;
        try {
            i = baBalanceaFileMapper.deleteByPrimaryKey(balanceaFileId);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".deleteBalanceaFileModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(
                    SYS_CODE + ".deleteBalanceaFileModel.num");
        }
    }

    /**
     * Same one-row rule as deleteBalanceaFileModel, keyed by the code map instead of the id; an
     * empty map does nothing.
     */
    private void delBalanceaFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i;
        try {
            i = baBalanceaFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".delBalanceaFileModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(
                    SYS_CODE + ".delBalanceaFileModelByCode.num");
        }
    }

    private void updateBalanceaFileModel(BaBalanceaFile baBalanceaFile)
            throws ApiException {
        if (null == baBalanceaFile) {
            return;
        }
        try {
            baBalanceaFileMapper.updateByPrimaryKeySelective(baBalanceaFile);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".updateBalanceaFileModel.ex", e);
        }
    }
    /**
     * The new and old state travel in one map, and oldDataState may be null. Zero updated rows,
     * whatever the mapper's match condition, raises the .null exception. A null id or new state
     * returns without querying.
     */
    private void updateStateBalanceaFileModel(Integer balanceaFileId,Integer dataState,Integer oldDataState)
            throws ApiException {
        if (null == balanceaFileId || null == dataState) {
            return;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("balanceaFileId", balanceaFileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i;
        try {
            i = baBalanceaFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".updateStateBalanceaFileModel.ex", e);
        }
        if (i <=0) {
            throw new ApiException(
                    SYS_CODE + ".updateStateBalanceaFileModel.null");
        }
    }
    /**
     * Copies all properties from the domain object onto the given model, or onto a new one when
     * none is given. A copy failure throws an ApiException.
     */
    private BaBalanceaFile makeBalanceaFile(BaBalanceaFileDomain baBalanceaFileDomain,
            BaBalanceaFile baBalanceaFile) {
        // A null domain yields null, and the default-filling and save helpers then return early on
        // that null.
        if (null == baBalanceaFileDomain) {
            return null;
        }
        if(null == baBalanceaFile){
            baBalanceaFile = new BaBalanceaFile();
        }
        try{
            BeanUtils.copyAllPropertys(baBalanceaFile, baBalanceaFileDomain);
            return baBalanceaFile;
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".makeBalanceaFile.ex", e);
        }
    }

    /**
     * On failure this logs and returns null, so the page result can carry a null list next to a
     * count.
     */
    private List<BaBalanceaFile> queryBalanceaFileModelPage(Map<String, Object> map) {
        try {
            return baBalanceaFileMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryBalanceaFileModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countBalanceaFile(Map<String, Object> map) {
        int count = 0;
        try {
            count = baBalanceaFileMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countBalanceaFile", e);
        }
        return count;
    }
    /**
     * Same rule as checkBalanceaFile: only a null domain is rejected.
     */
    private String checkBalanceaFilelist(BaBalanceaFilelistDomain baBalanceaFilelistDomain) {
        if (null == baBalanceaFilelistDomain) {
            return "参数为空";
        }
    
        return "";
    }
    /**
     * Also called by the bill parser on each new detail row before its fields are set, so every
     * parsed line costs two system-date queries.
     */
    private void  setBalanceaFilelistDefault(BaBalanceaFilelist baBalanceaFilelist) {
        if (null == baBalanceaFilelist) {
            return;
        }
        if(null == baBalanceaFilelist.getDataState()){
            baBalanceaFilelist.setDataState(0);
        }
        if(null == baBalanceaFilelist.getGmtCreate()){
            baBalanceaFilelist.setGmtCreate(this.getSysDate());
        }
        baBalanceaFilelist.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(baBalanceaFilelist.getBalanceaFilelistSeqno())){
            baBalanceaFilelist.setBalanceaFilelistSeqno(createUUIDString());
        }
    }
    
        /**
         * A query failure is logged and reported as 0.
         */
        private int getBalanceaFilelistMaxCode() {
            try {
                return baBalanceaFilelistMapper.getMaxCode();
            } catch (Exception e) {
                logger.error(SYS_CODE
                        + ".getBalanceaFilelistMaxCode", e);
                return 0;
            }
        }

   
    /**
     * Only the modification time is refreshed on update.
     */
    private void setBalanceaFilelistUpdataDefault(BaBalanceaFilelist baBalanceaFilelist) {
        if (null == baBalanceaFilelist) {
            return;
        }
        baBalanceaFilelist.setGmtModified(this.getSysDate());
    }
    /**
     * A null model is ignored; a mapper failure is wrapped with the .ex code.
     */
    private void saveBalanceaFilelistModel(BaBalanceaFilelist baBalanceaFilelist)
            throws ApiException {
        if (null == baBalanceaFilelist) {
            return;
        }
        try {
            baBalanceaFilelistMapper.insert(baBalanceaFilelist);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".saveBalanceaFilelistModel.ex", e);
        }
    }
    /**
     * Unlike the file lookup by id, a failure is logged and returns null. updateBalanceaFilelist
     * then reports a database error as its "数据为空" not-found exception.
     */
    private BaBalanceaFilelist getBalanceaFilelistModelById(Integer balanceaFilelistId) {
        if (null == balanceaFilelistId) {
            return null;
        }
        try {
            return baBalanceaFilelistMapper.selectByPrimaryKey(balanceaFilelistId);
        } catch (Exception e) {
            logger.error(SYS_CODE
                    + ".getBalanceaFilelistModelById", e);
            return null;
        }
    }

    /**
     * An empty map returns null without a query; a failure also yields null.
     */
    private BaBalanceaFilelist getBalanceaFilelistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return baBalanceaFilelistMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE
                    + ".getBalanceaFilelistModelByCode", e);
            return null;
        }
    }
    /**
     * Exactly one row must be deleted, or the .num exception is thrown.
     */
    private void deleteBalanceaFilelistModel(Integer balanceaFilelistId)
            throws ApiException {
        if (null == balanceaFilelistId) {
            return;
        }
        int i;
        try {
            i = baBalanceaFilelistMapper.deleteByPrimaryKey(balanceaFilelistId);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".deleteBalanceaFilelistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(
                    SYS_CODE + ".deleteBalanceaFilelistModel.num");
        }
    }

    /**
     * Same one-row rule, keyed by the code map; an empty map is a no-op.
     */
    private void delBalanceaFilelistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i;
        try {
            i = baBalanceaFilelistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".delBalanceaFilelistModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(
                    SYS_CODE + ".delBalanceaFilelistModelByCode.num");
        }
    }

    /**
     * A mapper failure is wrapped with the .ex code; a null model is ignored.
     */
    private void updateBalanceaFilelistModel(BaBalanceaFilelist baBalanceaFilelist)
            throws ApiException {
        if (null == baBalanceaFilelist) {
            return;
        }
        try {
            baBalanceaFilelistMapper.updateByPrimaryKeySelective(baBalanceaFilelist);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".updateBalanceaFilelistModel.ex", e);
        }
    }
    /**
     * Same contract as updateStateBalanceaFileModel: zero updated rows raise .null, and a null id
     * or state skips the call.
     */
    private void updateStateBalanceaFilelistModel(Integer balanceaFilelistId,Integer dataState,Integer oldDataState)
            throws ApiException {
        if (null == balanceaFilelistId || null == dataState) {
            return;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("balanceaFilelistId", balanceaFilelistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i;
        try {
            i = baBalanceaFilelistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".updateStateBalanceaFilelistModel.ex", e);
        }
        if (i <=0) {
            throw new ApiException(
                    SYS_CODE + ".updateStateBalanceaFilelistModel.null");
        }
    }
    /**
     * Copies the domain onto the given model, or onto a new one when null is passed. Update passes
     * the loaded row here, so the copied values are merged onto what is stored.
     */
    private BaBalanceaFilelist makeBalanceaFilelist(BaBalanceaFilelistDomain baBalanceaFilelistDomain,
            BaBalanceaFilelist baBalanceaFilelist) {
        if (null == baBalanceaFilelistDomain) {
            return null;
        }
        if(null == baBalanceaFilelist){
            baBalanceaFilelist = new BaBalanceaFilelist();
        }
        try{
            BeanUtils.copyAllPropertys(baBalanceaFilelist, baBalanceaFilelistDomain);
            return baBalanceaFilelist;
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".makeBalanceaFilelist.ex", e);
        }
    }

    /**
     * On failure this logs and returns null.
     */
    private List<BaBalanceaFilelist> queryBalanceaFilelistModelPage(Map<String, Object> map) {
        try {
            return baBalanceaFilelistMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryBalanceaFilelistModel", e);
            return null;
        }
    }

    /**
     * Used both for paging and by saveBillFileSnapshot with the date, tenant and channel map. A
     * failure is logged and counts as 0.
     */
    private int countBalanceaFilelist(Map<String, Object> map) {
        int count = 0;
        try {
            count = baBalanceaFilelistMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countBalanceaFilelist", e);
        }
        return count;
    }

    /**
     * Validate, copy into a fresh model, fill defaults, then insert. A null domain raises an
     * ApiException carrying the check message.
     */
    @Override
    public void saveBalanceaFile(BaBalanceaFileDomain baBalanceaFileDomain) throws ApiException {
        String checkMsg = this.checkBalanceaFile(baBalanceaFileDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveBalanceaFile.checkBalanceaFile", checkMsg);
        }
        BaBalanceaFile baBalanceaFile=this.makeBalanceaFile(baBalanceaFileDomain,null);
        this.setBalanceaFileDefault(baBalanceaFile);
        this.saveBalanceaFileModel(baBalanceaFile);
    }
    
    /**
     * A null id or state makes this a no-op rather than an error.
     */
    @Override
    public void updateBalanceaFileState(Integer balanceaFileId, Integer dataState,Integer oldDataState) throws ApiException {
        this.updateStateBalanceaFileModel(balanceaFileId, dataState, oldDataState);
    }
    
    /**
     * The existing row is loaded first so the domain values are copied onto it. A missing row
     * raises "数据为空" before anything is written.
     */
    @Override
    public void updateBalanceaFile(BaBalanceaFileDomain baBalanceaFileDomain) throws ApiException {
        String checkMsg = this.checkBalanceaFile(baBalanceaFileDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateBalanceaFile.checkBalanceaFile", checkMsg);
        }
        BaBalanceaFile oldBaBalanceaFile = this.getBalanceaFileModelById(baBalanceaFileDomain.getBalanceaFileId());
        if (null == oldBaBalanceaFile) {
            throw new ApiException(SYS_CODE + ".updateBalanceaFile.null", "数据为空");
        }
        BaBalanceaFile baBalanceaFile = this.makeBalanceaFile(baBalanceaFileDomain, oldBaBalanceaFile);     
        this.setBalanceaFileUpdataDefault(baBalanceaFile);
        this.updateBalanceaFileModel(baBalanceaFile);
    }
    
    @Override
    public BaBalanceaFile getBalanceaFile(Integer balanceaFileId) {
        return this.getBalanceaFileModelById(balanceaFileId);
    }

    /**
     * Throws unless exactly one row is deleted.
     */
    @Override
    public void deleteBalanceaFile(Integer balanceaFileId) throws ApiException {
        this.deleteBalanceaFileModel(balanceaFileId);
    }

    /**
     * The list and the count run with the same map. Only recordCount is set on PageTools, and the
     * list is whatever rows the mapper's query returns for that map.
     */
    @Override
    public QueryResult<BaBalanceaFile> queryBalanceaFilePage(Map<String, Object> map) {
        List<BaBalanceaFile> list = this.queryBalanceaFileModelPage(map);
        QueryResult<BaBalanceaFile> result = new QueryResult<BaBalanceaFile>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount( this.countBalanceaFile(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public BaBalanceaFile getBalanceaFileByCode(Map<String, Object> map) {
        return this.getBalanceaFileModelByCode(map);
    }

    /**
     * Throws unless exactly one row matches the code map.
     */
    @Override
    public void delBalanceaFileByCode(Map<String, Object> map) throws ApiException {
        this.delBalanceaFileModelByCode(map);
    }

    /**
     * Same steps as saveBalanceaFile, for detail rows.
     */
    @Override
    public void saveBalanceaFilelist(BaBalanceaFilelistDomain baBalanceaFilelistDomain) throws ApiException {
        String checkMsg = this.checkBalanceaFilelist(baBalanceaFilelistDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveBalanceaFilelist.checkBalanceaFilelist", checkMsg);
        }
        BaBalanceaFilelist baBalanceaFilelist=this.makeBalanceaFilelist(baBalanceaFilelistDomain,null);
        this.setBalanceaFilelistDefault(baBalanceaFilelist);
        this.saveBalanceaFilelistModel(baBalanceaFilelist);
    }
    
    @Override
    public void updateBalanceaFilelistState(Integer balanceaFilelistId, Integer dataState,Integer oldDataState) throws ApiException {
        this.updateStateBalanceaFilelistModel(balanceaFilelistId, dataState, oldDataState);
    }
    
    /**
     * Lookup failures here surface as the not-found "数据为空" exception, because the filelist lookup
     * by id swallows errors.
     */
    @Override
    public void updateBalanceaFilelist(BaBalanceaFilelistDomain baBalanceaFilelistDomain) throws ApiException {
        String checkMsg = this.checkBalanceaFilelist(baBalanceaFilelistDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateBalanceaFilelist.checkBalanceaFilelist", checkMsg);
        }
        BaBalanceaFilelist oldBaBalanceaFilelist = this.getBalanceaFilelistModelById(baBalanceaFilelistDomain.getBalanceaFilelistId());
        if (null == oldBaBalanceaFilelist) {
            throw new ApiException(SYS_CODE + ".updateBalanceaFilelist.null", "数据为空");
        }
        BaBalanceaFilelist baBalanceaFilelist = this.makeBalanceaFilelist(baBalanceaFilelistDomain, oldBaBalanceaFilelist);     
        this.setBalanceaFilelistUpdataDefault(baBalanceaFilelist);
        this.updateBalanceaFilelistModel(baBalanceaFilelist);
    }
    
    @Override
    public BaBalanceaFilelist getBalanceaFilelist(Integer balanceaFilelistId) {
        return this.getBalanceaFilelistModelById(balanceaFilelistId);
    }

    @Override
    public void deleteBalanceaFilelist(Integer balanceaFilelistId) throws ApiException {
        this.deleteBalanceaFilelistModel(balanceaFilelistId);
    }

    /**
     * The count and the list share the map; a failed query gives a null list with the count still
     * set.
     */
    @Override
    public QueryResult<BaBalanceaFilelist> queryBalanceaFilelistPage(Map<String, Object> map) {
        List<BaBalanceaFilelist> list = this.queryBalanceaFilelistModelPage(map);
        QueryResult<BaBalanceaFilelist> result = new QueryResult<BaBalanceaFilelist>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount( this.countBalanceaFilelist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public BaBalanceaFilelist getBalanceaFilelistByCode(Map<String, Object> map) {
        return this.getBalanceaFilelistModelByCode(map);
    }

    @Override
    public void delBalanceaFilelistByCode(Map<String, Object> map) throws ApiException {
        this.delBalanceaFilelistModelByCode(map);
    }

    /**
     * A null date falls back to today as yyyy-MM-dd. The inner map is serialized to JSON and sent
     * as the single "map" parameter, so the remote service receives {"date": dateParam} as text.
     */
    @Override
    public void batchBarFile(final String date) {
        final String dateParam = (date == null ? DateUtil.getDateStr("yyyy-MM-dd") : date);
        Map<String, Object> outerParams = new HashMap<>();
        Map<String, Object> innerParams = new HashMap<>();
        innerParams.put("date", dateParam);
        outerParams.put("map", JsonUtil.buildNormalBinder().toJson(innerParams));
        String json = internalInvoke("cm.channelBar.getSuccess", outerParams);
        logger.info("ba.baBalanceaFile.batchBarFile:cm.channelBar.getSuccess", json);
        List<BaBalanceaCmChannelBar> baBalanceaCmChannelBars = (List) JsonUtil.buildNormalBinder()
                .getJsonToList(json, BaBalanceaCmChannelBar.class);
        // Bars without a file code are skipped. For each other bar, details are parsed and
        // inserted before the snapshot, so the snapshot's sum and count include the rows just
        // added.
        for (BaBalanceaCmChannelBar bar : baBalanceaCmChannelBars) {
            if (null == bar.getChannelBarFilecode()) continue;
            logger.info(bar.getFchannelType(), "start parse bill");
            parseBillFileAndSaveDetil(bar);
            saveBillFileSnapshot(bar);
        }
    }
    
    /**
     * The assert only runs when assertions are enabled. The if below returns null for a blank code
     * or a null date in every case, and the date is cut to yyyy-MM-dd, so its time of day plays no
     * part in the match.
     */
    @Override
    public BaBalanceaFile getBalanceaFileByUnique(String tenantCode, String fchannelCode, Date billDate) {
        assert !(StringUtils.hasBlank(new String[]{tenantCode, fchannelCode}) || billDate == null);
        if (StringUtils.hasBlank(new String[]{tenantCode, fchannelCode}) || billDate == null) {
            return null;
        }
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("tenantCode", tenantCode);
        queryParams.put("fchannelCode", fchannelCode);
        queryParams.put("balanceaFileTime", DateUtils.getDateString(billDate, "yyyy-MM-dd"));
        return baBalanceaFileMapper.getByBalanceaFileTimeAndTenantCodeAndFchannelCode(queryParams);
    }
    
    /**
     * Builds one summary row per bar from the detail rows matching its date, tenant and channel
     * type; the channel type is stored as fchannelCode. A blank tenant or channel logs and writes
     * nothing.
     */
    private void saveBillFileSnapshot(BaBalanceaCmChannelBar bar) {
        if (StringUtils.hasBlank(new String[]{bar.getTenantCode(), bar.getFchannelType()})) {
            logger.error("IllegalArgument", "tenantCode, fchannelCode can`t be null");
            return;
        }
        // A blank bar date becomes today, so the sum, count and existing-row lookup all use the
        // normalized date string.
        Map<String, Object> queryParams = convertMap(stringToDateAbleNull(bar.getChannelBarDate(), "yyyy-MM-dd"),
                bar.getTenantCode(), bar.getFchannelType());
        double sum = getSumByFileList(queryParams);
        int count = countBalanceaFilelist(queryParams);
        BaBalanceaFile record = new BaBalanceaFile();
        record.setBalanceaFileTime(bar.getChannelBarDate());
        record.setBalanceaFileNum(count);
        // The double is turned into a string first, so 12.5 becomes BigDecimal 12.5 instead of the
        // long binary expansion that new BigDecimal(double) would give for values such as 0.1.
        record.setBalanceaFileAmount(new BigDecimal(sum+""));
        record.setFchannelCode(bar.getFchannelType());
        record.setDicPayType("ALL");
        record.setTenantCode(bar.getTenantCode());
        record.setDataState(1);
        BaBalanceaFile exists = baBalanceaFileMapper.getByBalanceaFileTimeAndTenantCodeAndFchannelCode(queryParams);
        // An existing row for the same day, tenant and channel is updated in place with a
        // JVM-clock gmtModified. Otherwise defaults are filled and the row is inserted
        // selectively, so each batch run refreshes rather than duplicates the summary.
        if (null != exists) {
            record.setBalanceaFileId(exists.getBalanceaFileId());
            record.setGmtModified(Calendar.getInstance().getTime());
            this.updateBalanceaFileModel(record);
        } else {
            this.setBalanceaFileDefault(record);
            this.insertSelectiveBaFile(record);
        }
    }
    
    /**
     * A blank input yields today's date in the pattern; otherwise the string is reformatted to the
     * pattern.
     */
    private String stringToDateAbleNull(String dateStr, String pattern) {
        if (StringUtils.isBlank(dateStr)) {
            return DateUtil.getDateStr(pattern);
        }
        return DateUtil.getDateString(dateStr, pattern);
    }
    
    /**
     * When the download has no content, the bar's identifiers are logged and no details are
     * written. batchBarFile still writes that bar's snapshot afterwards.
     */
    private void parseBillFileAndSaveDetil(BaBalanceaCmChannelBar bar) {
        BaDownloadFileDomainBean baDownloadFileDomainBean = getDownloadBillFile(bar.getChannelBarFilecode());
        if (baDownloadFileDomainBean.getFilecontent() == null) {
            logger.error("ba.baBalanceaFile.batchBarFile.parseBillFileAndSaveDetil", String.format("channelBarFileCode: %s, fchannelType: %s, channelBarDate: %s, tenantCode: %s", bar.getChannelBarFilecode(), bar.getFchannelType(), bar.getChannelBarDate(), bar.getTenantCode()));
            return ;
        }
        // This logs the content decoded with the platform default charset, while the parser below
        // decodes it as GBK.
        logger.info("ba.baBalanceaFile.batchBarFile:parseBillFileAndSaveDetil", new String(baDownloadFileDomainBean.getFilecontent()));
        List<BaBalanceaFilelist> baBalanceaFilelists = parseBillContentDistinct(baDownloadFileDomainBean, bar.getFchannelType(), bar.getChannelBarDate());
        batchInsert(baBalanceaFilelists);
    }
    
    /**
     * 解析对账单, 解析的同时防止重复添加
     * @param baDownloadFileDomainBean
     * @return
     */
    private List<BaBalanceaFilelist> parseBillContentDistinct(BaDownloadFileDomainBean baDownloadFileDomainBean,
                                                              String fChannelType, String billDate) {
        // try-with-resources closes the reader. An empty file makes the header read return null,
        // the loop never runs and an empty list is returned.
        try(BufferedReader read = new BufferedReader(new InputStreamReader(
                new ByteArrayInputStream(baDownloadFileDomainBean.getFilecontent()), "GBK"))) {
            // skip the header line
            read.readLine();
            List<BaBalanceaFilelist> baBalanceaFilelists = new ArrayList<>();
            String  line = null;
            while ((line = read.readLine()) != null) {
                try {
                    // Tabs and double quotes are stripped before splitting on commas, so a field
                    // must not contain a comma of its own.
                    line = line.replace("\t", "").replace("\"", "");
                    String[] document = line.split(",");
                    if (document.length >= 1) {
                        BaBalanceaFilelist balanceaFilelist = new BaBalanceaFilelist();
                        setBalanceaFilelistDefault(balanceaFilelist);
                        balanceaFilelist.setBalanceaFileTime(DateUtil.getDateToString(billDate, "yyyy-MM-dd"));
                        // Expected columns: 2 is the transaction type text, 3 the number, 4 the
                        // operation number, 5 the amount, 6 the state and 7 the tenant code. A
                        // line with fewer than eight fields throws inside the per-line try and is
                        // skipped. This includes a line whose trailing tenant field is empty,
                        // because split drops trailing empty strings.
                        balanceaFilelist.setBalanceaFilelistNo(document[3] == null ? "" : document[3]);
                        balanceaFilelist.setBalanceaFilelistOpno(document[4] == null ? "" : document[4]);
                        balanceaFilelist.setBalanceaFilelistState(document[6] == null ? "" : document[6]);
                        // Minus signs are removed, so "-12.50" is stored as 12.50 and the
                        // direction lives only in dicPayType. A non-numeric amount throws and the
                        // line is skipped.
                        String amount = document[5].replace("-", "");
                        balanceaFilelist.setBalanceaFilelistAmount(new BigDecimal(amount));
                        balanceaFilelist.setFchannelCode(fChannelType);
                        // Every line is "PAY,IN" unless column 2 equals the literal 退款, which
                        // makes it "OUT".
                        String PayType="PAY,IN";
                        logger.info("~~~~~~~~~~~~~~"+document[2]);
                        if("退款".equals(document[2])){
                            PayType="OUT";
                        }
                        balanceaFilelist.setDicPayType(PayType);
                        logger.debug(balanceaFilelist.getDicPayType()+"~~~~~~~~~~");
                        balanceaFilelist.setTenantCode(document[7] == null ? "" : document[7]);
                        // This overrides the data state of 0 set by setBalanceaFilelistDefault
                        // above.
                        balanceaFilelist.setDataState(BaBalanceaOnStateEnum.NOT_ON_ACCOUNT_0.getCode());
                        balanceaFilelist.setMemo("");
                        // Duplicates are checked against rows already in the table and rows already
                        // parsed from this file, by operation number and tenant.
                        if (!isExisted(balanceaFilelist.getBalanceaFilelistOpno(), balanceaFilelist.getTenantCode())
                                && !isParsed(baBalanceaFilelists, balanceaFilelist)) {
                            baBalanceaFilelists.add(balanceaFilelist);
                        }
                    } else {
                        // a line without any field ends the parsing
                        break;
                    }
                } catch (Exception e) {
                    // A failure on one line is logged and only that line is dropped; the following
                    // lines are still parsed.
                    logger.error(e);
                }
            }
            return baBalanceaFilelists;
        } catch (IOException e) {
            // A read failure discards everything parsed so far, so nothing from this file is
            // inserted.
            logger.error(e);
            return Collections.emptyList();
        }
    }
    
    /**
     * A linear scan of the rows kept so far, so a file of n lines costs on the order of n squared
     * comparisons. Candidates come from split fields, so their operation number and tenant are
     * non-null.
     */
    private boolean isParsed(List<BaBalanceaFilelist> parsed, BaBalanceaFilelist candidate) {
        for (BaBalanceaFilelist item : parsed) {
            if (candidate.getBalanceaFilelistOpno().equals(item.getBalanceaFilelistOpno())
                    && candidate.getTenantCode().equals(item.getTenantCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the bean parsed from the remote "fm.file.getDownloadFile" reply for the given file
     * code.
     */
    private BaDownloadFileDomainBean getDownloadBillFile(String channelBarFileCode) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("fileCode", channelBarFileCode);
        String json = internalInvoke("fm.file.getDownloadFile", parameters);
        return (BaDownloadFileDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(json, BaDownloadFileDomainBean.class);
    }
    
    /**
     * The caller passes the operation number here, and it is stored under the balanceaFilelistOpno
     * key. The mapper call has no catch, so a database failure reaches the parser's per-line catch
     * and drops that line.
     */
    private boolean isExisted(String balanceaFilelistNo, String tenantCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("balanceaFilelistOpno", balanceaFilelistNo);
        param.put("tenantCode", tenantCode);
        return baBalanceaFilelistMapper.count(param) > 0;
    }
    
    /**
     * A null or empty list skips the mapper call. An insert failure is only logged, so
     * batchBarFile continues, and the snapshot counts whatever detail rows exist.
     */
    private void batchInsert(List<BaBalanceaFilelist> baBalanceaFilelists) {
        try {
            if (CollectionUtils.isEmpty(baBalanceaFilelists)) return;
            baBalanceaFilelistMapper.insertBatch(baBalanceaFilelists);
        } catch (Exception e) {
            logger.error(e);
        }
    }
    /**
     * No catch here, so a failed insert leaves saveBillFileSnapshot and batchBarFile, and bars
     * later in the loop are not processed.
     */
    private void insertSelectiveBaFile(BaBalanceaFile record) {
        baBalanceaFileMapper.insertSelective(record);
    }

    /**
     * These three keys are the ones the detail count and sum and the summary lookup by time,
     * tenant and channel all read.
     */
    private Map<String, Object> convertMap(String billDate, String tenantCode, String fchannelCode) {
        Map<String, Object> params =new HashMap<>();
        params.put("balanceaFileTime", billDate);
        params.put("tenantCode", tenantCode);
        params.put("fchannelCode", fchannelCode);
        return params;
    }

    /**
     * The mapper's total for the matching detail rows, returned as a double and turned into a
     * BigDecimal by the snapshot.
     */
    private double getSumByFileList(Map<String, Object> params) {
        return baBalanceaFilelistMapper.getSum(params);
    }
}
