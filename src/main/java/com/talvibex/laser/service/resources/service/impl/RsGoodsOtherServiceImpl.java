/*
 * Persists two kinds of record, goods files and goods relations, each through its own mapper, and
 * exposes them through RsGoodsOtherService. Public methods check a domain object, copy it onto a
 * model with BeanUtils, and stamp defaults such as state, timestamps and a generated code. They
 * then call a private wrapper around the mapper: write failures become ApiException, while read
 * failures are logged and yield null or zero. Both mappers are set through setters before use, and
 * the file mapper also serves as the database clock for both kinds. saveAllGoodsRelList replaces a
 * group of relations by deleting the matching rows and batch-inserting the new list.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsGoodsFileMapper;
import com.talvibex.laser.service.resources.dao.RsGoodsRelMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsGoodsOtherServiceImpl extends BaseServiceImpl  implements RsGoodsOtherService {
    /**
     * Prefix for every ApiException code and log key raised here; each site appends the method
     * name and a suffix such as .ex, .null or .num.
     */
    private static final String SYS_CODE = "rs.RsGoodsOtherServiceImpl";

    /**
     * Must be set through its setter before use, since every file operation and getSysDate
     * dereference it; getSysDate also reads time through it for relation rows.
     */
    private RsGoodsFileMapper rsGoodsFileMapper;

    public void setRsGoodsFileMapper(RsGoodsFileMapper rsGoodsFileMapper) {
        this.rsGoodsFileMapper = rsGoodsFileMapper;
    }private RsGoodsRelMapper rsGoodsRelMapper;

    /**
     * The relation mapper is wired the same way as the file mapper, and every relation read and
     * write goes through it.
     */
    public void setRsGoodsRelMapper(RsGoodsRelMapper rsGoodsRelMapper) {
        this.rsGoodsRelMapper = rsGoodsRelMapper;
    }
    /**
     * Reads the current time from the database through the file mapper rather than the JVM clock,
     * so create and modify stamps follow the database. On any failure it logs and returns null,
     * and callers then store that null as the timestamp.
     */
    private Date getSysDate() {
        try {
            return this.rsGoodsFileMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a non-blank message only for a null argument; any non-null domain passes with an
     * empty string. Callers treat a non-blank result as an error and throw ApiException carrying
     * it.
     */
    private String checkGoodsFile(RsGoodsFileDomain rsGoodsFileDomain) {
        if (null == rsGoodsFileDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills insert defaults in place: dataState 0 when unset, gmtCreate only when absent,
     * gmtModified always, and a UUID-based goodsFileCode when the code is blank. A caller-supplied
     * create time or code is kept.
     */
    private void setGoodsFileDefault(RsGoodsFile rsGoodsFile) {
        if (null == rsGoodsFile) {
            return;
        }
        if (null == rsGoodsFile.getDataState()) {
            rsGoodsFile.setDataState(0);
        }
        // One database read feeds both stamps, so a new record gets equal create and modify times;
        // in list saves this read runs once per element.
        Date sysDate = this.getSysDate();
        if (null == rsGoodsFile.getGmtCreate()) {
            rsGoodsFile.setGmtCreate(sysDate);
        }
        rsGoodsFile.setGmtModified(sysDate);
        // The code set here is what saveGoodsFile returns to its caller, so it has to be filled
        // before the insert.
        if(StringUtils.isBlank(rsGoodsFile.getGoodsFileCode())){
            rsGoodsFile.setGoodsFileCode(createUUIDString());
        }
    }
    
    private int getGoodsFileMaxCode() {
        int num = 0;
        try {
            num = this.rsGoodsFileMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsFileMaxCode", e);
        }
        return num;
    }

    /**
     * For updates only gmtModified is refreshed; gmtCreate, state and code keep whatever the
     * loaded row and the copied domain hold.
     */
    private void setGoodsFileUpdataDefault(RsGoodsFile rsGoodsFile){
        if (null == rsGoodsFile) {
            return;
        }
        rsGoodsFile.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one row. A null model is skipped without error, while any mapper exception is
     * rethrown as ApiException with the .ex suffix so the calling operation fails.
     */
    private void saveGoodsFileModel(RsGoodsFile rsGoodsFile) throws ApiException {
        if (null == rsGoodsFile) {
            return;
        }
        try {
            this.rsGoodsFileMapper.insert(rsGoodsFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsFileModel.ex", e);
        }
    }
    /**
     * A null id, a missing row and a failed query all yield null, so callers cannot tell them
     * apart; updateGoodsFile turns any of them into a .null ApiException.
     */
    private RsGoodsFile getGoodsFileModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return this.rsGoodsFileMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsFileModelById", e);
            return null;
        }
    }
    /**
     * The map holds the lookup criteria and goes straight to the mapper's getByCode. A null or
     * empty map returns null without querying, and failures are logged and also return null.
     */
    public RsGoodsFile getGoodsFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rsGoodsFileMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsFileModelByCode", e);
            return null;
        }
    }
    /**
     * Deletes by the criteria in the map, and a null or empty map is a no-op, so an empty criteria
     * map never reaches the delete. Failures become ApiException; the number of deleted rows is
     * not checked, so zero matches is not an error.
     */
    public void delGoodsFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = rsGoodsFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGoodsFileModelByCode.ex", e);
        }
    }

    private void delGoodsFileModelByGoodsCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        try {
            rsGoodsFileMapper.delByGoodsCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGoodsFileModelByGoodsCode.ex", e);
        }
    }

    private void delGoodsFileModelBySkuCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        try {
            rsGoodsFileMapper.delBySkuCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGoodsFileModelBySkuCode.ex", e);
        }
    }

    /**
     * Deletes by primary key. A count other than 1 is only logged as id=count, for example "7=0"
     * for id 7 with no row, and does not fail, unlike deleteGoodsRelModel, which throws.
     */
    private void deleteGoodsFileModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int count = 0;
        try {
            count = this.rsGoodsFileMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGoodsFileModel.ex", e);
        }
        if (1 != count) {
            this.logger.error(SYS_CODE + ".deleteGoodsFileModel.num", id + "=" + count);
        }
    }

    /**
     * Writes the model by primary key through updateByPrimaryKeySelective. A null model is
     * skipped, mapper errors become ApiException, and the row count is not checked.
     */
    private void updateGoodsFileModel(RsGoodsFile rsGoodsFile) throws ApiException {
        if (null == rsGoodsFile) {
            return;
        }
        try {
            this.rsGoodsFileMapper.updateByPrimaryKeySelective(rsGoodsFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGoodsFileModel.ex", e);
        }
    }

    /**
     * Builds the parameter map the mapper's state update reads: goodsFileId, dataState and
     * oldDataState. Only id and dataState are required, and oldDataState goes in even when null.
     * For id 5 moving from 0 to 1 the map is {goodsFileId=5, dataState=1, oldDataState=0}; if the
     * mapper reports zero updated rows, an ApiException with the .null suffix is thrown.
     */
    private void updateStateGoodsFileModel(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsFileId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.rsGoodsFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsFileModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsFileModel.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * updates pass the row loaded from the database so the copy targets the stored record. Returns
     * null when the domain is null or the copy throws.
     */
    private RsGoodsFile makeGoodsFile(RsGoodsFileDomain rsGoodsFileDomain, RsGoodsFile rsGoodsFile) {
        if (null == rsGoodsFileDomain) {
            return null;
        }
        if (null == rsGoodsFile) {
            rsGoodsFile = new RsGoodsFile();
        }
        try {
            BeanUtils.copyAllPropertys(rsGoodsFile, rsGoodsFileDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGoodsFile", e);
            return null;
        }
        return rsGoodsFile;
    }

    /**
     * Runs the mapper's query with the caller's map as given, without a null check, and returns
     * null rather than a list when the query fails. Callers either test the result with ListUtil
     * or hand it to QueryResult.
     */
    private List<RsGoodsFile> queryGoodsFileModelPage(Map<String, Object> map) {
        try {
            return rsGoodsFileMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGoodsFileModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the same criteria; a failure is logged and reported as 0.
     */
    private int countGoodsFile(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsGoodsFileMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countGoodsFile", e);
        }
        return count;
    }
    /**
     * Same rule as checkGoodsFile: only a null relation produces a message.
     */
    private String checkGoodsRel(RsGoodsRelDomain rsGoodsRelDomain) {
        if (null == rsGoodsRelDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Mirrors setGoodsFileDefault for relations: dataState 0 if unset, gmtCreate if absent, and
     * gmtModified always, both from one database time read. A blank goodsRelCode gets a UUID-based
     * code, which saveGoodsRel returns.
     */
    private void setGoodsRelDefault(RsGoodsRel rsGoodsRel) {
        if (null == rsGoodsRel) {
            return;
        }
        if (null == rsGoodsRel.getDataState()) {
            rsGoodsRel.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == rsGoodsRel.getGmtCreate()) {
            rsGoodsRel.setGmtCreate(sysDate);
        }
        rsGoodsRel.setGmtModified(sysDate);
        if(StringUtils.isBlank(rsGoodsRel.getGoodsRelCode())){
            rsGoodsRel.setGoodsRelCode(createUUIDString());
        }
    }
    
    private int getGoodsRelMaxCode() {
        int num = 0;
        try {
            num = this.rsGoodsRelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsRelMaxCode", e);
        }
        return num;
    }

    /**
     * Refreshes only gmtModified before a relation update.
     */
    private void setGoodsRelUpdataDefault(RsGoodsRel rsGoodsRel){
        if (null == rsGoodsRel) {
            return;
        }
        rsGoodsRel.setGmtModified(this.getSysDate());
    }

    /**
     * Single-row insert; a null model is skipped, and failures are thrown with the .ex suffix.
     */
    private void saveGoodsRelModel(RsGoodsRel rsGoodsRel) throws ApiException {
        if (null == rsGoodsRel) {
            return;
        }
        try {
            this.rsGoodsRelMapper.insert(rsGoodsRel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsRelModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a failed query alike; updateGoodsRel turns that
     * into a .null ApiException.
     */
    private RsGoodsRel getGoodsRelModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return this.rsGoodsRelMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsRelModelById", e);
            return null;
        }
    }


    /**
     * Looks up one relation by the map criteria; a null or empty map and a mapper failure both
     * return null.
     */
    public RsGoodsRel  getGoodsRelModelByCode(Map<String, Object>map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rsGoodsRelMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsRelModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes the relations matching the map, and null or empty criteria return without touching
     * the database. It backs delGoodsRelByCode and the per-row deletes in delGoodsRelByGoodsCode,
     * and zero deleted rows is not an error.
     */
    private void delGoodsRelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int count = 0;
        try {
            logger.debug("==========================",map.toString());
            count = rsGoodsRelMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGoodsRelModelByCode.ex", e);
        }
    }
    private void delGoodsRelModelByGoodsCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        try {
            rsGoodsRelMapper.delByGoodsCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGoodsRelModelByGoodsCode.ex", e);
        }
    }


    /**
     * Stricter than the file variant: any count other than exactly 1 throws ApiException with the
     * .num suffix, so deleting an id that is already gone fails. saveAllGoodsRelList goes through
     * this path for each old row.
     */
    private void deleteGoodsRelModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int count = 0;
        try {
            count = this.rsGoodsRelMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGoodsRelModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteGoodsRelModel.num");
        }
    }

    /**
     * Writes the merged relation by primary key; the row count is not checked.
     */
    private void updateGoodsRelModel(RsGoodsRel rsGoodsRel) throws ApiException {
        if (null == rsGoodsRel) {
            return;
        }
        try {
            this.rsGoodsRelMapper.updateByPrimaryKeySelective(rsGoodsRel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGoodsRelModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one insertBatch call, and a null or empty list does nothing. A
     * failure raises ApiException under the same .ex key as the single-row insert.
     */
    private void saveGoodsRelModelList(List<RsGoodsRel> rsGoodsRelList) throws ApiException {
        if (null == rsGoodsRelList || rsGoodsRelList.isEmpty()) {
            return;
        }
        try {
            this.rsGoodsRelMapper.insertBatch(rsGoodsRelList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsRelModel.ex", e);
        }
    }

    /**
     * One insertBatch call covers all prepared files; an empty or null list is skipped before
     * reaching the mapper.
     */
    private void saveGoodsFileModelList(List<RsGoodsFile> rsGoodsFileList) throws ApiException {
        if (null == rsGoodsFileList || rsGoodsFileList.isEmpty()) {
            return;
        }
        try {
            this.rsGoodsFileMapper.insertBatch(rsGoodsFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsFileModelList.ex", e);
        }
    }

    /**
     * Same contract as the file version, with the id under goodsRelId; zero updated rows throws
     * with the .null suffix.
     */
    private void updateStateGoodsRelModel(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsRelId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.rsGoodsRelMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsRelModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsRelModel.null");
        }
    }

    /**
     * Same copy rule as makeGoodsFile: fills the given RsGoodsRel or a new one, and returns null
     * for a null domain or a failed copy.
     */
    private RsGoodsRel makeGoodsRel(RsGoodsRelDomain rsGoodsRelDomain, RsGoodsRel rsGoodsRel) {
        if (null == rsGoodsRelDomain) {
            return null;
        }
        if (null == rsGoodsRel) {
            rsGoodsRel = new RsGoodsRel();
        }
        try {
            BeanUtils.copyAllPropertys(rsGoodsRel, rsGoodsRelDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGoodsRel", e);
            return null;
        }
        return rsGoodsRel;
    }

    /**
     * Passes the map to the mapper unchanged and returns null on failure. It also backs the
     * replacement lookup in saveAllGoodsRelList and the per-row deletes in delGoodsRelByGoodsCode.
     */
    private List<RsGoodsRel> queryGoodsRelModelPage(Map<String, Object> map) {
        try {
            return rsGoodsRelMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGoodsRelModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, so the page total can read 0 even when rows
     * exist.
     */
    private int countGoodsRel(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsGoodsRelMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countGoodsRel", e);
        }
        return count;
    }
    /**
     * Checks, builds a new model, applies insert defaults, inserts, then returns the code: the
     * caller's own goodsFileCode, or the generated one when it was blank. Defaults must run before
     * the insert so the row is written with state, stamps and code.
     */
    @Override
    public String saveGoodsFile(RsGoodsFileDomain rsGoodsFileDomain) throws ApiException {
        String info = this.checkGoodsFile(rsGoodsFileDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveGoodsFile.checkGoodsFile", info);
        }
        RsGoodsFile rsGoodsFile = this.makeGoodsFile(rsGoodsFileDomain, null);
        this.setGoodsFileDefault(rsGoodsFile);
        this.saveGoodsFileModel(rsGoodsFile);
        return rsGoodsFile.getGoodsFileCode();
    }

    /**
     * A null or empty list is rejected, unlike saveGoodsFiles, which ignores it. Every element is
     * checked and built before anything is written, and then all go in one batch, so a null
     * element throws before any insert. Each element triggers its own getSysDate read, so stamps
     * across the batch may differ.
     */
    @Override
    public void saveGoodsFileList(List<RsGoodsFileDomain> rsGoodsFileDomainList) throws ApiException {
        if (rsGoodsFileDomainList == null || rsGoodsFileDomainList.isEmpty()) {
            throw new ApiException(SYS_CODE + ".saveGoodsFileList.null", "参数为空!");
        }
        List<RsGoodsFile> valueList = new ArrayList<RsGoodsFile>();
        String info = "";
        RsGoodsFile rsGoodsFile = null;
        for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
            info = this.checkGoodsFile(rsGoodsFileDomain);
            if (StringUtils.isNotBlank(info)) {
                throw new ApiException(SYS_CODE + ".saveGoodsFileList.checkSpecValue", info);
            }
            rsGoodsFile = this.makeGoodsFile(rsGoodsFileDomain, null);
            this.setGoodsFileDefault(rsGoodsFile);
            valueList.add(rsGoodsFile);
        }
        this.saveGoodsFileModelList(valueList);
    }

    /**
     * Passes straight through; updateStateGoodsFileModel builds the parameter map and throws when
     * no row changes.
     */
    @Override
    public void updateGoodsFileState(Integer goodsFileId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateGoodsFileModel(goodsFileId, dataState, oldDataState);
    }

    /**
     * Loads the current row by the domain's goodsFileId, copies the domain onto it, refreshes
     * gmtModified, then writes by primary key. The load must come first so the copy targets the
     * stored row, and a missing row or failed load throws with the .null suffix.
     */
    @Override
    public void updateGoodsFile(RsGoodsFileDomain rsGoodsFileDomain) throws ApiException {
        String info = this.checkGoodsFile(rsGoodsFileDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateGoodsFile.checkGoodsFile", info);
        }
        RsGoodsFile oldRsGoodsFile =  this.getGoodsFileModelById(rsGoodsFileDomain.getGoodsFileId());
        if (null == oldRsGoodsFile) {
            throw new ApiException(SYS_CODE + ".updateGoodsFile.null", "数据为空");
        }
        RsGoodsFile rsGoodsFile = this.makeGoodsFile(rsGoodsFileDomain, oldRsGoodsFile);
        this.setGoodsFileUpdataDefault(rsGoodsFile);
        this.updateGoodsFileModel(rsGoodsFile);
    }

    @Override
    public RsGoodsFile getGoodsFile(Integer goodsFileId) {
        return this.getGoodsFileModelById(goodsFileId);
    }

    /**
     * An id with no row is logged, not thrown, because deleteGoodsFileModel only logs a count
     * other than 1.
     */
    @Override
    public void deleteGoodsFile(Integer goodsFileId) throws ApiException {
        this.deleteGoodsFileModel(goodsFileId);
    }

    /**
     * Runs the list query and the count with the same map, and only the record count is set on
     * PageTools. If the query fails, the list is null while the count may still be positive.
     */
    @Override
    public QueryResult<RsGoodsFile> queryGoodsFilePage(Map<String, Object> map) {
        List<RsGoodsFile> list = this.queryGoodsFileModelPage(map);
        QueryResult<RsGoodsFile> result = new QueryResult<RsGoodsFile>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countGoodsFile(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public RsGoodsFile getGoodsFileByCode(Map<String, Object> map) {
        return this.getGoodsFileModelByCode(map);
    }

    @Override
    public void delGoodsFileByCode(Map<String, Object> map) throws ApiException {
        this.delGoodsFileModelByCode(map);
    }



    /**
     * Same flow as saveGoodsFile for relations; it returns the given or generated goodsRelCode.
     */
    @Override
    public String saveGoodsRel(RsGoodsRelDomain rsGoodsRelDomain) throws ApiException {
        String info = this.checkGoodsRel(rsGoodsRelDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveGoodsRel.checkGoodsRel", info);
        }
        RsGoodsRel rsGoodsRel = this.makeGoodsRel(rsGoodsRelDomain, null);
        this.setGoodsRelDefault(rsGoodsRel);
        this.saveGoodsRelModel(rsGoodsRel);
        return rsGoodsRel.getGoodsRelCode();
    }

    /**
     * Each element is checked and built first, then all are written in one batch insert; a null or
     * empty list throws. It only appends and leaves existing relations in place, unlike
     * saveAllGoodsRelList.
     */
    @Override
    public void saveGoodsRelList(List<RsGoodsRelDomain> rsGoodsRelList) {
    	if (rsGoodsRelList == null || rsGoodsRelList.isEmpty()) {
            throw new ApiException(SYS_CODE + ".saveGoodsRelList.null", "参数为空!");
        }
        List<RsGoodsRel> valueList = new ArrayList<RsGoodsRel>();
        String info = "";
        RsGoodsRel rsGoodsRel = null;
        for (RsGoodsRelDomain rsGoodsRelDomain : rsGoodsRelList) {
            info = this.checkGoodsRel(rsGoodsRelDomain);
            if (StringUtils.isNotBlank(info)) {
                throw new ApiException(SYS_CODE + ".saveSpecValueList.checkSpecValue", info);
            }
            rsGoodsRel = this.makeGoodsRel(rsGoodsRelDomain, null);
            this.setGoodsRelDefault(rsGoodsRel);
            valueList.add(rsGoodsRel);
        }
        this.saveGoodsRelModelList(valueList);
    
    }
    
    /**
     * Replaces a group of relations. The first element alone supplies goodsRelType, goodsSkuCode,
     * goodsRelGcode and tenantCode for finding the old rows, and its goodsRelType must be
     * non-blank; later elements are not compared against it. Each old row is deleted by id, then
     * the new list is checked, defaulted and batch-inserted. With two stored rows and three new
     * entries, this means two deleteByPrimaryKey calls followed by one insertBatch of three.
     */
    @Override
    public void saveAllGoodsRelList(List<RsGoodsRelDomain> rsGoodsRelList) {
        if (rsGoodsRelList == null || rsGoodsRelList.isEmpty()) {
            throw new ApiException(SYS_CODE + ".saveAllGoodsRelList.null", "参数为空!");
        }
        String goodsRelType =rsGoodsRelList.get(0).getGoodsRelType() ;
        if (StringUtils.isBlank(goodsRelType)) {
            throw new ApiException(SYS_CODE + ".saveAllGoodsRelList.goodsRelType", "goodsRelType为空!");
        }
        // existing relations matching the first entry's type, sku, goods and tenant are replaced
        List<RsGoodsRel> oldRsGoodsRelList =this.queryGoodsRelModelPage(getQueryMapParam("goodsRelType,goodsSkuCode,goodsRelGcode,tenantCode",goodsRelType, rsGoodsRelList.get(0).getGoodsSkuCode(),rsGoodsRelList.get(0).getGoodsRelGcode(),rsGoodsRelList.get(0).getTenantCode()));
        if(ListUtil.isNotEmpty(oldRsGoodsRelList)){
            // Each delete goes through deleteGoodsRel, which throws unless exactly one row is
            // removed, and that stops the replacement before the insert.
            for (RsGoodsRel rsGoodsRel :  oldRsGoodsRelList) {
                this.deleteGoodsRel(rsGoodsRel.getGoodsRelId());
            }
        }
        List<RsGoodsRel> valueList = new ArrayList<RsGoodsRel>();
        String info = "";
        RsGoodsRel rsGoodsRel = null;
        for (RsGoodsRelDomain rsGoodsRelDomain : rsGoodsRelList) {
            info = this.checkGoodsRel(rsGoodsRelDomain);
            if (StringUtils.isNotBlank(info)) {
                throw new ApiException(SYS_CODE + ".saveAllGoodsRelList.checkGoodsRel", info);
            }
            rsGoodsRel = this.makeGoodsRel(rsGoodsRelDomain, null);
            this.setGoodsRelDefault(rsGoodsRel);
            valueList.add(rsGoodsRel);
        }
        this.saveGoodsRelModelList(valueList);
    
    }

    @Override
    public void updateGoodsRelState(Integer goodsRelId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateGoodsRelModel(goodsRelId, dataState, oldDataState);
    }

    /**
     * Same load, copy, stamp and write order as updateGoodsFile, keyed by goodsRelId.
     */
    @Override
    public void updateGoodsRel(RsGoodsRelDomain rsGoodsRelDomain) throws ApiException {
        String info = this.checkGoodsRel(rsGoodsRelDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateGoodsRel.checkGoodsRel", info);
        }
        RsGoodsRel oldRsGoodsRel =  this.getGoodsRelModelById(rsGoodsRelDomain.getGoodsRelId());
        if (null == oldRsGoodsRel) {
            throw new ApiException(SYS_CODE + ".updateGoodsRel.null", "数据为空");
        }
        RsGoodsRel rsGoodsRel = this.makeGoodsRel(rsGoodsRelDomain, oldRsGoodsRel);
        this.setGoodsRelUpdataDefault(rsGoodsRel);
        this.updateGoodsRelModel(rsGoodsRel);
    }

    @Override
    public RsGoodsRel getGoodsRel(Integer goodsRelId) {
        return this.getGoodsRelModelById(goodsRelId);
    }

    /**
     * Throws when the id matches no row, since deleteGoodsRelModel requires exactly one deleted
     * row.
     */
    @Override
    public void deleteGoodsRel(Integer goodsRelId) throws ApiException {
        this.deleteGoodsRelModel(goodsRelId);
    }

    /**
     * Pairs the list query and the count over one map, the same way queryGoodsFilePage does.
     */
    @Override
    public QueryResult<RsGoodsRel> queryGoodsRelPage(Map<String, Object> map) {
        List<RsGoodsRel> list = this.queryGoodsRelModelPage(map);
        QueryResult<RsGoodsRel> result = new QueryResult<RsGoodsRel>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countGoodsRel(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public RsGoodsRel getGoodsRelByCode(Map<String, Object> map) {
        return this.getGoodsRelModelByCode(map);
    }

    @Override
    public void delGoodsRelByCode(Map<String, Object> map) throws ApiException {
        this.delGoodsRelModelByCode(map);
    }

    /**
     * Finds matching files with the caller's query map, then deletes each one by its own
     * goodsFileCode and tenantCode rather than by the original criteria. An empty map or no
     * matches returns without deleting.
     */
    @Override
    public void delGoodsFileByGoodsCode(Map<String, Object> map) {
        if(MapUtil.isEmpty(map)){
            return ;
        }
        List<RsGoodsFile> filelist  = this.queryGoodsFileModelPage(map);
        if(ListUtil.isEmpty(filelist)){
            return ;
        }
        // One map is reused across the loop; both keys are overwritten on every pass, so no value
        // from a previous file carries over.
        Map<String,Object> rmap=new HashMap<>();
        for (RsGoodsFile rsGoodsFile : filelist){
            rmap.put("goodsFileCode",rsGoodsFile.getGoodsFileCode());
            rmap.put("tenantCode",rsGoodsFile.getTenantCode());
            this.delGoodsFileModelByCode(rmap);
        }
    }
    
    
    /**
     * Queries files by the caller's criteria and deletes each by primary key through
     * deleteGoodsFile; a row that is already gone is only logged, so the loop continues.
     */
    @Override
    public void delGoodsFileBySkuCode(Map<String, Object> map) {
        if(MapUtil.isEmpty(map)){
            return ;
        }
        List<RsGoodsFile> filelist  = this.queryGoodsFileModelPage(map);
        if(ListUtil.isEmpty(filelist)){
            return ;
        }
        for (RsGoodsFile rsGoodsFile : filelist){
            deleteGoodsFile(rsGoodsFile.getGoodsFileId());
        }
    }


    /**
     * Queries matching relations and deletes each by goodsRelCode plus tenantCode, reusing one map
     * whose two keys are overwritten on every iteration. Zero rows deleted for a code is
     * tolerated.
     */
    @Override
    public void delGoodsRelByGoodsCode(Map<String, Object> map) throws ApiException {
        if(MapUtil.isEmpty(map)){
            return ;
        }
        List<RsGoodsRel> rellist  = this.queryGoodsRelModelPage(map);
        if(ListUtil.isEmpty(rellist)){
            return ;
        }
        Map<String,Object> rmap=new HashMap<>();
        for (RsGoodsRel rsGoodsRel :rellist){
            rmap.put("goodsRelCode",rsGoodsRel.getGoodsRelCode());
            rmap.put("tenantCode",rsGoodsRel.getTenantCode());
            this.delGoodsRelModelByCode(rmap);
        }
    }

    /**
     * Updates each element in turn through the single-item updateGoodsFile, and null or empty
     * input is a no-op. A failing element stops the loop after the earlier elements' update calls
     * have already run.
     */
    @Override
    public void updateGoodsFile(List<RsGoodsFileDomain> rsGoodsFileDomainList) throws ApiException {
        if(null!=rsGoodsFileDomainList && rsGoodsFileDomainList.size()>0) {
            for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList){
                this.updateGoodsFile(rsGoodsFileDomain);
            }
        }
    }
    
    /**
     * Unlike saveGoodsFileList, this inserts one row per element through saveGoodsFile, with a
     * separate insert for each, and ignores a null or empty list without error. The generated
     * codes are not returned.
     */
    @Override
	public void saveGoodsFiles(List<RsGoodsFileDomain> goodsList) throws ApiException {
    	 if(null!=goodsList && goodsList.size()>0) {
             for (RsGoodsFileDomain rsGoodsFileDomain : goodsList){
                 this.saveGoodsFile(rsGoodsFileDomain);
             }
         }
	}
}
