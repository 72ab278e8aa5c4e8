/*
 * Implements the auction service over five tables (auction, auction file, Ginfo, goods and
 * Ginfofile), each with its own mapper and one shared pattern of private helpers: validate a
 * domain object, copy it onto a model with BeanUtils, stamp defaults from the database clock, then
 * insert, update, change state or delete and check the affected row count. Public methods wrap
 * those helpers and add cross-table steps. Saving an auction also saves its file and settlement
 * lists. Several file, audit and state operations move the parent auction's dataState and cascade
 * changes to enrollment and win records through the enroll and win services. Read helpers log
 * mapper errors and return null or zero, while write helpers wrap them in ApiException codes built
 * from SYS_CODE.
 */
package com.talvibex.laser.service.prb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.dao.PrbAuctionEnrollfileMapper;
import com.talvibex.laser.service.prb.dao.PrbAuctionFileMapper;
import com.talvibex.laser.service.prb.dao.PrbAuctionGinfoMapper;
import com.talvibex.laser.service.prb.dao.PrbAuctionGinfofileMapper;
import com.talvibex.laser.service.prb.dao.PrbAuctionGoodsMapper;
import com.talvibex.laser.service.prb.dao.PrbAuctionMapper;
import com.talvibex.laser.service.prb.domain.PrbAuctionDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionFileDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionFileReDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionGinfoDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionGinfoReDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionGinfofileDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionGinfofileReDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionGoodsDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionGoodsReDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionReDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionSettlDomain;
import com.talvibex.laser.service.prb.model.PrbAuction;
import com.talvibex.laser.service.prb.model.PrbAuctionEnroll;
import com.talvibex.laser.service.prb.model.PrbAuctionFile;
import com.talvibex.laser.service.prb.model.PrbAuctionGinfo;
import com.talvibex.laser.service.prb.model.PrbAuctionGinfofile;
import com.talvibex.laser.service.prb.model.PrbAuctionGoods;
import com.talvibex.laser.service.prb.model.PrbAuctionSettl;
import com.talvibex.laser.service.prb.model.PrbAuctionWin;
import com.talvibex.laser.service.prb.service.PrbAuctionEnrollService;
import com.talvibex.laser.service.prb.service.PrbAuctionService;
import com.talvibex.laser.service.prb.service.PrbAuctionSettlService;
import com.talvibex.laser.service.prb.service.PrbAuctionWinService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrbAuctionServiceImpl extends BaseServiceImpl  implements PrbAuctionService {
	/**
	 * Prefix for every ApiException code and log key raised in this class, followed by the method
	 * name and a suffix such as .ex for a mapper error, .num for a wrong row count or .null for no
	 * matched row.
	 */
	private static final String SYS_CODE = "at.PrbAuctionServiceImpl";

    /**
     * Mapper for the auction table, injected through setPrbAuctionMapper; besides auction reads
     * and writes it supplies the database time used for every timestamp in this class, including
     * those on files, Ginfo, goods and Ginfofile.
     */
    private PrbAuctionMapper prbAuctionMapper;

    /**
     * Mappers for the other four tables, each injected through its setter and used without a null
     * check.
     */
    private PrbAuctionFileMapper prbAuctionFileMapper;
    private PrbAuctionGinfoMapper prbAuctionGinfoMapper;
    private PrbAuctionGoodsMapper prbAuctionGoodsMapper;
    private PrbAuctionGinfofileMapper prbAuctionGinfofileMapper;
    private PrbAuctionEnrollfileMapper prbAuctionEnrollfileMapper;
    /**
     * Settlement service, used by saveAuctionAll to batch-save settlements and by
     * makeSettlDomainList to read them back; set through setPrbAuctionSettlService.
     */
    private PrbAuctionSettlService prbAuctionSettlService;
    /**
     * Enroll service that receives cascaded state changes from updateAuctionState and
     * updateAuctionStateByCode.
     */
    private PrbAuctionEnrollService prbAuctionEnrollService;
    /**
     * Win service; it has no setter, so it is filled only by getPrbAuctionWinService on first use.
     */
    private PrbAuctionWinService prbAuctionWinService;

    public void setPrbAuctionEnrollfileMapper(PrbAuctionEnrollfileMapper prbAuctionEnrollfileMapper) {
        this.prbAuctionEnrollfileMapper = prbAuctionEnrollfileMapper;
    }

    public void setPrbAuctionMapper(PrbAuctionMapper prbAuctionMapper) {
        this.prbAuctionMapper = prbAuctionMapper;
    }
    public void setPrbAuctionFileMapper(PrbAuctionFileMapper prbAuctionFileMapper) {
        this.prbAuctionFileMapper = prbAuctionFileMapper;
    }
    public void setPrbAuctionGinfoMapper(PrbAuctionGinfoMapper prbAuctionGinfoMapper) {
        this.prbAuctionGinfoMapper = prbAuctionGinfoMapper;
    }
    public void setPrbAuctionGoodsMapper(PrbAuctionGoodsMapper prbAuctionGoodsMapper) {
        this.prbAuctionGoodsMapper = prbAuctionGoodsMapper;
    }
    public void setPrbAuctionGinfofileMapper(PrbAuctionGinfofileMapper prbAuctionGinfofileMapper) {
        this.prbAuctionGinfofileMapper = prbAuctionGinfofileMapper;
    }
    public PrbAuctionGinfofileMapper getPrbAuctionGinfofileMapper() {
        return prbAuctionGinfofileMapper;
    }

    /**
     * Looks the win service up by the bean name prbAuctionWinService the first time it is needed
     * and keeps it in the field, so later calls reuse it; code in this class reaches the win
     * service only through this getter, never through the field directly.
     */
    public PrbAuctionWinService getPrbAuctionWinService() {
        if(null==prbAuctionWinService){
            prbAuctionWinService=(PrbAuctionWinService) ApplicationContextUtil.getService("prbAuctionWinService");
        }
        return prbAuctionWinService;
    }

    public PrbAuctionEnrollService getPrbAuctionEnrollService() {
        return prbAuctionEnrollService;
    }

    public void setPrbAuctionEnrollService(PrbAuctionEnrollService prbAuctionEnrollService) {
        this.prbAuctionEnrollService = prbAuctionEnrollService;
    }
    public PrbAuctionSettlService getPrbAuctionSettlService() {
        return prbAuctionSettlService;
    }

    public void setPrbAuctionSettlService(PrbAuctionSettlService prbAuctionSettlService) {
        this.prbAuctionSettlService = prbAuctionSettlService;
    }

    /**
     * Reads the current time from the database through the auction mapper, so created and modified
     * stamps on all five tables come from one clock; on any mapper error it logs and returns null,
     * and callers then store a null date.
     */
    private Date getSysDate() {
        try{
            return prbAuctionMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Validates an auction domain before insert or update: a null argument yields a fixed message,
     * a blank tenantCode appends a message ending in a semicolon, and a valid object yields an
     * empty string, which callers read as success through isNotBlank.
     */
    private String checkAuction(PrbAuctionDomain prbAuctionDomain) {
        if (null == prbAuctionDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(prbAuctionDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert-time defaults in place: dataState 0 when unset, gmtCreate only when unset,
     * gmtModified always, and an auctionCode from the inherited getNo keyed by the model names and
     * the tenant when the code is blank. It runs after makeAuction, so values the caller already
     * supplied are kept.
     */
    private void setAuctionDefault(PrbAuction prbAuction) {
        if (null == prbAuction) {
            return;
        }
        if (null == prbAuction.getDataState()) {
            prbAuction.setDataState(0);
        }
        Date date = getSysDate();
        if (null == prbAuction.getGmtCreate()) {
            prbAuction.setGmtCreate(date);
        }
        prbAuction.setGmtModified(date);

        // The code must be set here, before the insert, because saveAuctionAll copies it onto
        // every child file and settlement.
        if (StringUtils.isBlank(prbAuction.getAuctionCode())) {
            prbAuction.setAuctionCode(getNo(null, "PrbAuction", "prbAuction", prbAuction.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws; the local variable only serves as
     * that fallback.
     */
    private int  getAuctionMaxCode() {
        int code=0;
        try{
            return prbAuctionMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getAuctionMaxCode", e);
        }
        return code;
    }

    /**
     * Update-time default: only gmtModified is refreshed, so the creation time and code loaded
     * with the stored row stay as they were.
     */
    private void setAuctionUpdataDefault(PrbAuction prbAuction) {
        if (null == prbAuction) {
            return;
        }
        prbAuction.setGmtModified(getSysDate());
    }

    /**
     * Inserts one auction row; a null model is skipped without error, and any mapper error is
     * rethrown as ApiException with the .ex suffix.
     */
    private void saveAuctionModel(PrbAuction prbAuction) throws ApiException {
        if (null == prbAuction) {
            return;
        }
        try {
            prbAuctionMapper.insert(prbAuction);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctionModel.ex", e);
        }
    }
    /**
     * Sends the whole list to insertBatch in one call; a null or empty list returns before the
     * mapper is reached, and a mapper error becomes one ApiException for the whole list.
     */
    private void saveAuctionBatchModel(List <PrbAuction> prbAuctionList) throws ApiException {
        if (null == prbAuctionList||prbAuctionList.isEmpty()) {
            return;
        }
        try {
             prbAuctionMapper.insertBatch(prbAuctionList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctionBatchModel.ex", e);
        }
    }
    /**
     * Primary-key lookup that returns null both for a null id and for a logged mapper error, so
     * callers cannot tell a missing row from a failed query.
     */
    private PrbAuction getAuctionModelById(Integer auctionId) {
        if (null == auctionId) {
            return null;
        }
        try {
            return prbAuctionMapper.selectByPrimaryKey(auctionId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getAuctionModelById", e);
            return null;
        }
    }

    /**
     * Looks up one auction by the keys in the map, which the callers here fill with tenantCode and
     * auctionCode; a null or empty map returns null without querying.
     */
    private PrbAuction getAuctionModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return null;
        }
        try {
            return prbAuctionMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getAuctionModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by code and requires exactly one affected row: 0 rows, for a code that matches
     * nothing, and 2 rows both throw with .num, while a null or empty map returns without
     * deleting.
     */
    private void delAuctionModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return ;
        }
        int num=0;
        try {
            num=prbAuctionMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delAuctionModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delAuctionModelByCode.num");
        }
    }

    /**
     * Deletes by id under the same exactly-one-row rule; for example, deleting an id that is
     * already gone makes the mapper report 0 and raises .num.
     */
    private void deleteAuctionModel(Integer auctionId) throws ApiException {
        if (null == auctionId) {
            return;
        }
        int num=0;
        try {
            num=prbAuctionMapper.deleteByPrimaryKey(auctionId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteAuctionModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteAuctionModel.num");
        }
    }

    /**
     * Writes the whole model back through updateByPrimaryKey and fails unless exactly one row
     * changes.
     */
    private void updateAuctionModel(PrbAuction prbAuction) throws ApiException {
        if (null == prbAuction) {
            return;
        }
        int num=0;
        try {
        num=prbAuctionMapper.updateByPrimaryKey(prbAuction);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAuctionModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateAuctionModel.num");
        }
    }
    /**
     * Builds the parameter map for a state change by id: auctionId, dataState and oldDataState are
     * always put, oldDataState even when null, then expmap is merged last, so an expmap entry
     * under one of those keys replaces the argument. A null id or null dataState makes the call a
     * no-op.
     */
    private void updateStateAuctionModel(Integer auctionId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == auctionId||null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("auctionId", auctionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
        num=prbAuctionMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctionModel.ex", e);
        }
        // Unlike update and delete, any positive row count is accepted here; only a count of 0 or
        // less fails, with the .null suffix.
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAuctionModel.null");
        }
    }
    /**
     * Same as the id variant but keyed by tenantCode and auctionCode; only auctionCode is checked
     * for blank here, while the public callers also check tenantCode. The failure code carries the
     * whole parameter map, which shows the keys that matched no row.
     */
    private void updateStateAuctionModelByCode(String tenantCode,String auctionCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionCode)||null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionCode", auctionCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
        num=prbAuctionMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctionModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAuctionModelByCode.null"+map);
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when the model is
     * null; updateAuction passes the stored row so the copy is applied on top of it. Returns null
     * if the copy throws.
     */
    private PrbAuction makeAuction(PrbAuctionDomain prbAuctionDomain ,PrbAuction prbAuction) {
        if (null == prbAuctionDomain) {
            return null;
        }
        if(null==prbAuction){
            prbAuction = new PrbAuction();
        }
        try {
            BeanUtils.copyAllPropertys(prbAuction , prbAuctionDomain);
            return prbAuction;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeAuction", e);
            return null;
         }
     }

    /**
     * Turns a model into its return domain by property copy; a null model or a failed copy gives
     * null.
     */
    private PrbAuctionReDomain makePrbAuctionReDomain(PrbAuction prbAuction ) {
        if (null == prbAuction) {
            return null;
        }
        PrbAuctionReDomain prbAuctionReDomain = new PrbAuctionReDomain();
        try {
            BeanUtils.copyAllPropertys(prbAuctionReDomain , prbAuction);
            return prbAuctionReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePrbAuctionReDomain", e);
            return null;
        }
    }

    /**
     * Runs the list query with the caller's map as given, so any paging keys must already be in
     * it; returns null on error rather than an empty list.
     */
    private List<PrbAuction> queryAuctionModelPage(Map<String, Object> parammap){
        try {
            return prbAuctionMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryAuctionModel", e);
            return null;
        }
   }

    /**
     * Counts rows for the same filter map; a failed query returns 0, so it looks like an empty
     * result.
     */
    private int countAuction(Map<String, Object> parammap) {
        int total =0;
        try {
            total = prbAuctionMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countAuction", e);
        }
        return total;
    }

    /**
     * Turns a domain into an insert-ready model in a fixed order: validation first, which throws
     * with the collected message, then property copy, then defaults. The error code names
     * saveAuction even when the call comes from saveAuctionBatch.
     */
    private PrbAuction createPrbAuction(PrbAuctionDomain prbAuctionDomain) {
    	String checkStr = checkAuction(prbAuctionDomain);
    	if(StringUtils.isNotBlank(checkStr)){
    		throw new ApiException(SYS_CODE+".saveAuction.checkAuction", checkStr);
    	}
    	PrbAuction prbAuction = makeAuction(prbAuctionDomain, null);
    	setAuctionDefault(prbAuction);
    	return prbAuction;
    }

    /**
     * Validation for auction files with the same rules as checkAuction: only a null argument or a
     * blank tenantCode is rejected.
     */
    private String checkAuctionFile(PrbAuctionFileDomain prbAuctionFileDomain) {
        if (null == prbAuctionFileDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(prbAuctionFileDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Insert-time defaults for a file: dataState 0 if unset, creation stamp kept if present,
     * modification stamp always taken from getSysDate, and auctionFileCode generated through getNo
     * when blank.
     */
    private void setAuctionFileDefault(PrbAuctionFile prbAuctionFile) {
        if (null == prbAuctionFile) {
            return;
        }
        if (null == prbAuctionFile.getDataState()) {
            prbAuctionFile.setDataState(0);
        }
        Date date = getSysDate();
        if (null == prbAuctionFile.getGmtCreate()) {
            prbAuctionFile.setGmtCreate(date);
        }
        prbAuctionFile.setGmtModified(date);

        if (StringUtils.isBlank(prbAuctionFile.getAuctionFileCode())) {
            prbAuctionFile.setAuctionFileCode(getNo(null, "PrbAuctionFile", "prbAuctionFile", prbAuctionFile.getTenantCode()));
        }
    }

    /**
     * Returns the file mapper's max code, or 0 when the query fails.
     */
    private int  getAuctionFileMaxCode() {
        int code=0;
        try{
            return prbAuctionFileMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getAuctionFileMaxCode", e);
        }
        return code;
    }

    /**
     * Refreshes only gmtModified before a full-row file update.
     */
    private void setAuctionFileUpdataDefault(PrbAuctionFile prbAuctionFile) {
        if (null == prbAuctionFile) {
            return;
        }
        prbAuctionFile.setGmtModified(getSysDate());
    }

    /**
     * Inserts one file row; null is ignored and mapper errors become ApiException.
     */
    private void saveAuctionFileModel(PrbAuctionFile prbAuctionFile) throws ApiException {
        if (null == prbAuctionFile) {
            return;
        }
        try {
            prbAuctionFileMapper.insert(prbAuctionFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctionFileModel.ex", e);
        }
    }
    /**
     * One insertBatch call for all files, used by saveAuctionFileBatch and through it by
     * saveAuction; empty input never reaches the mapper.
     */
    private void saveAuctionFileBatchModel(List <PrbAuctionFile> prbAuctionFileList) throws ApiException {
        if (null == prbAuctionFileList||prbAuctionFileList.isEmpty()) {
            return;
        }
        try {
             prbAuctionFileMapper.insertBatch(prbAuctionFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctionFileBatchModel.ex", e);
        }
    }
    /**
     * File lookup by id; a null id or a mapper error gives null.
     */
    private PrbAuctionFile getAuctionFileModelById(Integer auctionFileId) {
        if (null == auctionFileId) {
            return null;
        }
        try {
            return prbAuctionFileMapper.selectByPrimaryKey(auctionFileId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getAuctionFileModelById", e);
            return null;
        }
    }

    /**
     * File lookup by key map; upDateProductDeliveryStateByCode reaches it through
     * getAuctionFileByCode to find the parent auction after a state change.
     */
    private PrbAuctionFile getAuctionFileModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return null;
        }
        try {
            return prbAuctionFileMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getAuctionFileModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes one file by code and insists on exactly one affected row.
     */
    private void delAuctionFileModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return ;
        }
        int num=0;
        try {
            num=prbAuctionFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delAuctionFileModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delAuctionFileModelByCode.num");
        }
    }

    /**
     * Deletes a file by id; any row count other than 1 raises .num.
     */
    private void deleteAuctionFileModel(Integer auctionFileId) throws ApiException {
        if (null == auctionFileId) {
            return;
        }
        int num=0;
        try {
            num=prbAuctionFileMapper.deleteByPrimaryKey(auctionFileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteAuctionFileModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteAuctionFileModel.num");
        }
    }

    /**
     * Full-row update of a file through updateByPrimaryKey, requiring exactly one affected row.
     */
    private void updateAuctionFileModel(PrbAuctionFile prbAuctionFile) throws ApiException {
        if (null == prbAuctionFile) {
            return;
        }
        int num=0;
        try {
        num=prbAuctionFileMapper.updateByPrimaryKey(prbAuctionFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAuctionFileModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateAuctionFileModel.num");
        }
    }
    /**
     * State change for a file by id; the fixed keys are put first and expmap entries override
     * them, and at least one row must change.
     */
    private void updateStateAuctionFileModel(Integer auctionFileId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == auctionFileId||null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("auctionFileId", auctionFileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
        num=prbAuctionFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctionFileModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAuctionFileModel.null");
        }
    }
    /**
     * State change for a file by tenant and file code, used by updateAuctionFileStateByCode and
     * upDateProductDeliveryStateByCode; unlike the auction variant, its .null error does not carry
     * the map.
     */
    private void updateStateAuctionFileModelByCode(String tenantCode,String auctionFileCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionFileCode)||null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionFileCode", auctionFileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
        num=prbAuctionFileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctionFileModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAuctionFileModelByCode.null");
        }
    }

    /**
     * Copies a file domain onto a new or a stored file model; returns null if the copy throws.
     */
    private PrbAuctionFile makeAuctionFile(PrbAuctionFileDomain prbAuctionFileDomain ,PrbAuctionFile prbAuctionFile) {
        if (null == prbAuctionFileDomain) {
            return null;
        }
        if(null==prbAuctionFile){
            prbAuctionFile = new PrbAuctionFile();
        }
        try {
            BeanUtils.copyAllPropertys(prbAuctionFile , prbAuctionFileDomain);
            return prbAuctionFile;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeAuctionFile", e);
            return null;
         }
     }

    /**
     * File model to return domain by property copy, null for null input or a failed copy.
     */
    private PrbAuctionFileReDomain makePrbAuctionFileReDomain(PrbAuctionFile prbAuctionFile ) {
        if (null == prbAuctionFile) {
            return null;
        }
        PrbAuctionFileReDomain prbAuctionFileReDomain = new PrbAuctionFileReDomain();
        try {
            BeanUtils.copyAllPropertys(prbAuctionFileReDomain , prbAuctionFile);
            return prbAuctionFileReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePrbAuctionFileReDomain", e);
            return null;
        }
    }

    /**
     * File list query, null on a mapper error; makePrbAuctionReDomain1 passes its result straight
     * to makeFileDomainList.
     */
    private List<PrbAuctionFile> queryAuctionFileModelPage(Map<String, Object> parammap){
        try {
            return prbAuctionFileMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryAuctionFileModel", e);
            return null;
        }
   }

    /**
     * File count for the same filter, 0 on error.
     */
    private int countAuctionFile(Map<String, Object> parammap) {
        int total =0;
        try {
            total = prbAuctionFileMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countAuctionFile", e);
        }
        return total;
    }

    /**
     * Validates, copies and defaults a file domain; saveAuctionFile, saveAuctionFileBatch,
     * saveAutomaticAuctionFile and saveProductDeliveryAuctionFile all start here. It overloads the
     * private createPrbAuctionFile taking a PrbAuctionFile, which instead changes the parent
     * auction's state.
     */
    private PrbAuctionFile createPrbAuctionFile(PrbAuctionFileDomain prbAuctionFileDomain) {
    	String checkStr = checkAuctionFile(prbAuctionFileDomain);
    	if(StringUtils.isNotBlank(checkStr)){
    		throw new ApiException(SYS_CODE+".saveAuctionFile.checkAuctionFile", checkStr);
    	}
    	PrbAuctionFile prbAuctionFile = makeAuctionFile(prbAuctionFileDomain, null);
    	setAuctionFileDefault(prbAuctionFile);
    	return prbAuctionFile;
    }

    /**
     * Ginfo validation: only a null argument or a blank tenantCode produces a message.
     */
    private String checkAuctionGinfo(PrbAuctionGinfoDomain prbAuctionGinfoDomain) {
        if (null == prbAuctionGinfoDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(prbAuctionGinfoDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Ginfo insert defaults; the auctionGinfoCode filled here is what saveAuctionGinfo copies onto
     * its goods, so it must exist before that step.
     */
    private void setAuctionGinfoDefault(PrbAuctionGinfo prbAuctionGinfo) {
        if (null == prbAuctionGinfo) {
            return;
        }
        if (null == prbAuctionGinfo.getDataState()) {
            prbAuctionGinfo.setDataState(0);
        }
        Date date = getSysDate();
        if (null == prbAuctionGinfo.getGmtCreate()) {
            prbAuctionGinfo.setGmtCreate(date);
        }
        prbAuctionGinfo.setGmtModified(date);

        if (StringUtils.isBlank(prbAuctionGinfo.getAuctionGinfoCode())) {
            prbAuctionGinfo.setAuctionGinfoCode(getNo(null, "PrbAuctionGinfo", "prbAuctionGinfo", prbAuctionGinfo.getTenantCode()));
        }
    }

    /**
     * Ginfo max code, falling back to 0 on a query error.
     */
    private int  getAuctionGinfoMaxCode() {
        int code=0;
        try{
            return prbAuctionGinfoMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getAuctionGinfoMaxCode", e);
        }
        return code;
    }

    /**
     * Sets only the modification time before a Ginfo update.
     */
    private void setAuctionGinfoUpdataDefault(PrbAuctionGinfo prbAuctionGinfo) {
        if (null == prbAuctionGinfo) {
            return;
        }
        prbAuctionGinfo.setGmtModified(getSysDate());
    }

    /**
     * Inserts one Ginfo row and wraps any mapper error.
     */
    private void saveAuctionGinfoModel(PrbAuctionGinfo prbAuctionGinfo) throws ApiException {
        if (null == prbAuctionGinfo) {
            return;
        }
        try {
            prbAuctionGinfoMapper.insert(prbAuctionGinfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctionGinfoModel.ex", e);
        }
    }
    /**
     * Batch insert of Ginfo rows in one mapper call; null or empty input is skipped.
     */
    private void saveAuctionGinfoBatchModel(List <PrbAuctionGinfo> prbAuctionGinfoList) throws ApiException {
        if (null == prbAuctionGinfoList||prbAuctionGinfoList.isEmpty()) {
            return;
        }
        try {
             prbAuctionGinfoMapper.insertBatch(prbAuctionGinfoList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctionGinfoBatchModel.ex", e);
        }
    }
    /**
     * Ginfo by id, null when the id is null, the row is missing or the query fails.
     */
    private PrbAuctionGinfo getAuctionGinfoModelById(Integer auctionGinfoId) {
        if (null == auctionGinfoId) {
            return null;
        }
        try {
            return prbAuctionGinfoMapper.selectByPrimaryKey(auctionGinfoId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getAuctionGinfoModelById", e);
            return null;
        }
    }

    /**
     * Ginfo by key map, null for an empty map or on error.
     */
    private PrbAuctionGinfo getAuctionGinfoModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return null;
        }
        try {
            return prbAuctionGinfoMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getAuctionGinfoModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes one Ginfo by code; anything but one affected row throws.
     */
    private void delAuctionGinfoModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return ;
        }
        int num=0;
        try {
            num=prbAuctionGinfoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delAuctionGinfoModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delAuctionGinfoModelByCode.num");
        }
    }

    /**
     * Deletes one Ginfo by id under the single-row rule.
     */
    private void deleteAuctionGinfoModel(Integer auctionGinfoId) throws ApiException {
        if (null == auctionGinfoId) {
            return;
        }
        int num=0;
        try {
            num=prbAuctionGinfoMapper.deleteByPrimaryKey(auctionGinfoId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteAuctionGinfoModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteAuctionGinfoModel.num");
        }
    }

    /**
     * Ginfo update calls updateByPrimaryKeySelective, whereas the auction, file and Ginfofile
     * updaters call updateByPrimaryKey; it still requires exactly one affected row.
     */
    private void updateAuctionGinfoModel(PrbAuctionGinfo prbAuctionGinfo) throws ApiException {
        if (null == prbAuctionGinfo) {
            return;
        }
        int num=0;
        try {
        num=prbAuctionGinfoMapper.updateByPrimaryKeySelective(prbAuctionGinfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAuctionGinfoModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateAuctionGinfoModel.num");
        }
    }
    /**
     * Ginfo state change by id; at least one row must match or .null is thrown.
     */
    private void updateStateAuctionGinfoModel(Integer auctionGinfoId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == auctionGinfoId||null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("auctionGinfoId", auctionGinfoId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
        num=prbAuctionGinfoMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctionGinfoModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAuctionGinfoModel.null");
        }
    }
    /**
     * Ginfo state change by tenant and Ginfo code, with expmap merged last.
     */
    private void updateStateAuctionGinfoModelByCode(String tenantCode,String auctionGinfoCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionGinfoCode)||null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
        num=prbAuctionGinfoMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctionGinfoModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAuctionGinfoModelByCode.null");
        }
    }

    /**
     * Copy helper for Ginfo models; returns null if the copy throws.
     */
    private PrbAuctionGinfo makeAuctionGinfo(PrbAuctionGinfoDomain prbAuctionGinfoDomain ,PrbAuctionGinfo prbAuctionGinfo) {
        if (null == prbAuctionGinfoDomain) {
            return null;
        }
        if(null==prbAuctionGinfo){
            prbAuctionGinfo = new PrbAuctionGinfo();
        }
        try {
            BeanUtils.copyAllPropertys(prbAuctionGinfo , prbAuctionGinfoDomain);
            return prbAuctionGinfo;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeAuctionGinfo", e);
            return null;
         }
     }

    /**
     * Ginfo model to return domain.
     */
    private PrbAuctionGinfoReDomain makePrbAuctionGinfoReDomain(PrbAuctionGinfo prbAuctionGinfo ) {
        if (null == prbAuctionGinfo) {
            return null;
        }
        PrbAuctionGinfoReDomain prbAuctionGinfoReDomain = new PrbAuctionGinfoReDomain();
        try {
            BeanUtils.copyAllPropertys(prbAuctionGinfoReDomain , prbAuctionGinfo);
            return prbAuctionGinfoReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePrbAuctionGinfoReDomain", e);
            return null;
        }
    }

    /**
     * Ginfo list query with the caller's map, null on error.
     */
    private List<PrbAuctionGinfo> queryAuctionGinfoModelPage(Map<String, Object> parammap){
        try {
            return prbAuctionGinfoMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryAuctionGinfoModel", e);
            return null;
        }
   }

    /**
     * Ginfo count, 0 on error.
     */
    private int countAuctionGinfo(Map<String, Object> parammap) {
        int total =0;
        try {
            total = prbAuctionGinfoMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countAuctionGinfo", e);
        }
        return total;
    }

    /**
     * Builds a validated, defaulted Ginfo model for saveAuctionGinfo and saveAuctionGinfoBatch.
     */
    private PrbAuctionGinfo createPrbAuctionGinfo(PrbAuctionGinfoDomain prbAuctionGinfoDomain) {
    	String checkStr = checkAuctionGinfo(prbAuctionGinfoDomain);
    	if(StringUtils.isNotBlank(checkStr)){
    		throw new ApiException(SYS_CODE+".saveAuctionGinfo.checkAuctionGinfo", checkStr);
    	}
    	PrbAuctionGinfo prbAuctionGinfo = makeAuctionGinfo(prbAuctionGinfoDomain, null);
    	setAuctionGinfoDefault(prbAuctionGinfo);
    	return prbAuctionGinfo;
    }

    /**
     * Goods validation; saveAuctionGinfo copies tenantCode from its Ginfo onto each goods domain,
     * so goods saved there pass this check whenever the Ginfo did.
     */
    private String checkAuctionGoods(PrbAuctionGoodsDomain prbAuctionGoodsDomain) {
        if (null == prbAuctionGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(prbAuctionGoodsDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Goods insert defaults: state 0 if unset, timestamps from the database clock, and
     * auctionGoodsCode from getNo when blank.
     */
    private void setAuctionGoodsDefault(PrbAuctionGoods prbAuctionGoods) {
        if (null == prbAuctionGoods) {
            return;
        }
        if (null == prbAuctionGoods.getDataState()) {
            prbAuctionGoods.setDataState(0);
        }
        Date date = getSysDate();
        if (null == prbAuctionGoods.getGmtCreate()) {
            prbAuctionGoods.setGmtCreate(date);
        }
        prbAuctionGoods.setGmtModified(date);

        if (StringUtils.isBlank(prbAuctionGoods.getAuctionGoodsCode())) {
            prbAuctionGoods.setAuctionGoodsCode(getNo(null, "PrbAuctionGoods", "prbAuctionGoods", prbAuctionGoods.getTenantCode()));
        }
    }

    /**
     * Goods max code, or 0 on failure.
     */
    private int  getAuctionGoodsMaxCode() {
        int code=0;
        try{
            return prbAuctionGoodsMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getAuctionGoodsMaxCode", e);
        }
        return code;
    }

    /**
     * A goods update stamps only gmtModified.
     */
    private void setAuctionGoodsUpdataDefault(PrbAuctionGoods prbAuctionGoods) {
        if (null == prbAuctionGoods) {
            return;
        }
        prbAuctionGoods.setGmtModified(getSysDate());
    }

    /**
     * Inserts one goods row, ignoring null.
     */
    private void saveAuctionGoodsModel(PrbAuctionGoods prbAuctionGoods) throws ApiException {
        if (null == prbAuctionGoods) {
            return;
        }
        try {
            prbAuctionGoodsMapper.insert(prbAuctionGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctionGoodsModel.ex", e);
        }
    }
    /**
     * Batch insert for goods, reached from saveAuctionGoodsBatch and through it from
     * saveAuctionGinfo.
     */
    private void saveAuctionGoodsBatchModel(List <PrbAuctionGoods> prbAuctionGoodsList) throws ApiException {
        if (null == prbAuctionGoodsList||prbAuctionGoodsList.isEmpty()) {
            return;
        }
        try {
             prbAuctionGoodsMapper.insertBatch(prbAuctionGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctionGoodsBatchModel.ex", e);
        }
    }
    /**
     * Goods by primary key, null on a missing id or error.
     */
    private PrbAuctionGoods getAuctionGoodsModelById(Integer auctionGoodsId) {
        if (null == auctionGoodsId) {
            return null;
        }
        try {
            return prbAuctionGoodsMapper.selectByPrimaryKey(auctionGoodsId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getAuctionGoodsModelById", e);
            return null;
        }
    }

    /**
     * Goods by key map.
     */
    private PrbAuctionGoods getAuctionGoodsModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return null;
        }
        try {
            return prbAuctionGoodsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getAuctionGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes goods by code and requires exactly one deleted row.
     */
    private void delAuctionGoodsModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return ;
        }
        int num=0;
        try {
            num=prbAuctionGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delAuctionGoodsModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delAuctionGoodsModelByCode.num");
        }
    }

    /**
     * Deletes goods by id with the same one-row check.
     */
    private void deleteAuctionGoodsModel(Integer auctionGoodsId) throws ApiException {
        if (null == auctionGoodsId) {
            return;
        }
        int num=0;
        try {
            num=prbAuctionGoodsMapper.deleteByPrimaryKey(auctionGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteAuctionGoodsModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteAuctionGoodsModel.num");
        }
    }

    /**
     * Goods update uses the selective mapper call, as the Ginfo update does, and must change
     * exactly one row.
     */
    private void updateAuctionGoodsModel(PrbAuctionGoods prbAuctionGoods) throws ApiException {
        if (null == prbAuctionGoods) {
            return;
        }
        int num=0;
        try {
        num=prbAuctionGoodsMapper.updateByPrimaryKeySelective(prbAuctionGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAuctionGoodsModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateAuctionGoodsModel.num");
        }
    }
    /**
     * Goods state change by id; expmap can override the fixed keys.
     */
    private void updateStateAuctionGoodsModel(Integer auctionGoodsId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == auctionGoodsId||null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("auctionGoodsId", auctionGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
        num=prbAuctionGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctionGoodsModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAuctionGoodsModel.null");
        }
    }
    /**
     * Goods state change by tenant and goods code.
     */
    private void updateStateAuctionGoodsModelByCode(String tenantCode,String auctionGoodsCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionGoodsCode)||null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGoodsCode", auctionGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
        num=prbAuctionGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctionGoodsModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAuctionGoodsModelByCode.null");
        }
    }

    /**
     * Copies a goods domain onto a new or stored model; null if the copy fails.
     */
    private PrbAuctionGoods makeAuctionGoods(PrbAuctionGoodsDomain prbAuctionGoodsDomain ,PrbAuctionGoods prbAuctionGoods) {
        if (null == prbAuctionGoodsDomain) {
            return null;
        }
        if(null==prbAuctionGoods){
            prbAuctionGoods = new PrbAuctionGoods();
        }
        try {
            BeanUtils.copyAllPropertys(prbAuctionGoods , prbAuctionGoodsDomain);
            return prbAuctionGoods;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeAuctionGoods", e);
            return null;
         }
     }

    /**
     * Goods model to return domain.
     */
    private PrbAuctionGoodsReDomain makePrbAuctionGoodsReDomain(PrbAuctionGoods prbAuctionGoods ) {
        if (null == prbAuctionGoods) {
            return null;
        }
        PrbAuctionGoodsReDomain prbAuctionGoodsReDomain = new PrbAuctionGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(prbAuctionGoodsReDomain , prbAuctionGoods);
            return prbAuctionGoodsReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePrbAuctionGoodsReDomain", e);
            return null;
        }
    }

    /**
     * Goods list, null on error.
     */
    private List<PrbAuctionGoods> queryAuctionGoodsModelPage(Map<String, Object> parammap){
        try {
            return prbAuctionGoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryAuctionGoodsModel", e);
            return null;
        }
   }

    /**
     * Goods count, 0 on error.
     */
    private int countAuctionGoods(Map<String, Object> parammap) {
        int total =0;
        try {
            total = prbAuctionGoodsMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countAuctionGoods", e);
        }
        return total;
    }

    /**
     * Validated, defaulted goods model for the single and batch goods saves.
     */
    private PrbAuctionGoods createPrbAuctionGoods(PrbAuctionGoodsDomain prbAuctionGoodsDomain) {
    	String checkStr = checkAuctionGoods(prbAuctionGoodsDomain);
    	if(StringUtils.isNotBlank(checkStr)){
    		throw new ApiException(SYS_CODE+".saveAuctionGoods.checkAuctionGoods", checkStr);
    	}
    	PrbAuctionGoods prbAuctionGoods = makeAuctionGoods(prbAuctionGoodsDomain, null);
    	setAuctionGoodsDefault(prbAuctionGoods);
    	return prbAuctionGoods;
    }

    /**
     * Ginfofile validation with the same two rules as the other check methods.
     */
    private String checkAuctionGinfofile(PrbAuctionGinfofileDomain prbAuctionGinfofileDomain) {
        if (null == prbAuctionGinfofileDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(prbAuctionGinfofileDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Ginfofile insert defaults: state 0 if unset, database timestamps, and auctionGinfofileCode
     * generated when blank.
     */
    private void setAuctionGinfofileDefault(PrbAuctionGinfofile prbAuctionGinfofile) {
        if (null == prbAuctionGinfofile) {
            return;
        }
        if (null == prbAuctionGinfofile.getDataState()) {
            prbAuctionGinfofile.setDataState(0);
        }
        Date date = getSysDate();
        if (null == prbAuctionGinfofile.getGmtCreate()) {
            prbAuctionGinfofile.setGmtCreate(date);
        }
        prbAuctionGinfofile.setGmtModified(date);

        if (StringUtils.isBlank(prbAuctionGinfofile.getAuctionGinfofileCode())) {
            prbAuctionGinfofile.setAuctionGinfofileCode(getNo(null, "PrbAuctionGinfofile", "prbAuctionGinfofile", prbAuctionGinfofile.getTenantCode()));
        }
    }

    /**
     * Ginfofile max code, 0 on failure.
     */
    private int  getAuctionGinfofileMaxCode() {
        int code=0;
        try{
            return prbAuctionGinfofileMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getAuctionGinfofileMaxCode", e);
        }
        return code;
    }

    /**
     * Refreshes gmtModified only, before a Ginfofile update.
     */
    private void setAuctionGinfofileUpdataDefault(PrbAuctionGinfofile prbAuctionGinfofile) {
        if (null == prbAuctionGinfofile) {
            return;
        }
        prbAuctionGinfofile.setGmtModified(getSysDate());
    }

    /**
     * Inserts one Ginfofile row.
     */
    private void saveAuctionGinfofileModel(PrbAuctionGinfofile prbAuctionGinfofile) throws ApiException {
        if (null == prbAuctionGinfofile) {
            return;
        }
        try {
            prbAuctionGinfofileMapper.insert(prbAuctionGinfofile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctionGinfofileModel.ex", e);
        }
    }
    /**
     * Batch Ginfofile insert; empty input is skipped.
     */
    private void saveAuctionGinfofileBatchModel(List <PrbAuctionGinfofile> prbAuctionGinfofileList) throws ApiException {
        if (null == prbAuctionGinfofileList||prbAuctionGinfofileList.isEmpty()) {
            return;
        }
        try {
             prbAuctionGinfofileMapper.insertBatch(prbAuctionGinfofileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctionGinfofileBatchModel.ex", e);
        }
    }
    /**
     * Ginfofile by id, null when missing or on error.
     */
    private PrbAuctionGinfofile getAuctionGinfofileModelById(Integer auctionGinfofileId) {
        if (null == auctionGinfofileId) {
            return null;
        }
        try {
            return prbAuctionGinfofileMapper.selectByPrimaryKey(auctionGinfofileId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getAuctionGinfofileModelById", e);
            return null;
        }
    }

    /**
     * Ginfofile by key map.
     */
    private PrbAuctionGinfofile getAuctionGinfofileModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return null;
        }
        try {
            return prbAuctionGinfofileMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getAuctionGinfofileModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes a Ginfofile by code, exactly one row.
     */
    private void delAuctionGinfofileModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return ;
        }
        int num=0;
        try {
            num=prbAuctionGinfofileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delAuctionGinfofileModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delAuctionGinfofileModelByCode.num");
        }
    }

    /**
     * Deletes a Ginfofile by id, exactly one row.
     */
    private void deleteAuctionGinfofileModel(Integer auctionGinfofileId) throws ApiException {
        if (null == auctionGinfofileId) {
            return;
        }
        int num=0;
        try {
            num=prbAuctionGinfofileMapper.deleteByPrimaryKey(auctionGinfofileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteAuctionGinfofileModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteAuctionGinfofileModel.num");
        }
    }

    /**
     * Full-row Ginfofile update through updateByPrimaryKey, one row required.
     */
    private void updateAuctionGinfofileModel(PrbAuctionGinfofile prbAuctionGinfofile) throws ApiException {
        if (null == prbAuctionGinfofile) {
            return;
        }
        int num=0;
        try {
        num=prbAuctionGinfofileMapper.updateByPrimaryKey(prbAuctionGinfofile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAuctionGinfofileModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateAuctionGinfofileModel.num");
        }
    }
    /**
     * Ginfofile state change by id, at least one row required.
     */
    private void updateStateAuctionGinfofileModel(Integer auctionGinfofileId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == auctionGinfofileId||null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("auctionGinfofileId", auctionGinfofileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
        num=prbAuctionGinfofileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctionGinfofileModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAuctionGinfofileModel.null");
        }
    }
    /**
     * Ginfofile state change by tenant and Ginfofile code.
     */
    private void updateStateAuctionGinfofileModelByCode(String tenantCode,String auctionGinfofileCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionGinfofileCode)||null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfofileCode", auctionGinfofileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
        num=prbAuctionGinfofileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctionGinfofileModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAuctionGinfofileModelByCode.null");
        }
    }

    /**
     * Copy helper for Ginfofile models.
     */
    private PrbAuctionGinfofile makeAuctionGinfofile(PrbAuctionGinfofileDomain prbAuctionGinfofileDomain ,PrbAuctionGinfofile prbAuctionGinfofile) {
        if (null == prbAuctionGinfofileDomain) {
            return null;
        }
        if(null==prbAuctionGinfofile){
            prbAuctionGinfofile = new PrbAuctionGinfofile();
        }
        try {
            BeanUtils.copyAllPropertys(prbAuctionGinfofile , prbAuctionGinfofileDomain);
            return prbAuctionGinfofile;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeAuctionGinfofile", e);
            return null;
         }
     }

    /**
     * Ginfofile model to return domain.
     */
    private PrbAuctionGinfofileReDomain makePrbAuctionGinfofileReDomain(PrbAuctionGinfofile prbAuctionGinfofile ) {
        if (null == prbAuctionGinfofile) {
            return null;
        }
        PrbAuctionGinfofileReDomain prbAuctionGinfofileReDomain = new PrbAuctionGinfofileReDomain();
        try {
            BeanUtils.copyAllPropertys(prbAuctionGinfofileReDomain , prbAuctionGinfofile);
            return prbAuctionGinfofileReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePrbAuctionGinfofileReDomain", e);
            return null;
        }
    }

    /**
     * Ginfofile list, null on error.
     */
    private List<PrbAuctionGinfofile> queryAuctionGinfofileModelPage(Map<String, Object> parammap){
        try {
            return prbAuctionGinfofileMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryAuctionGinfofileModel", e);
            return null;
        }
   }

    /**
     * Ginfofile count, 0 on error.
     */
    private int countAuctionGinfofile(Map<String, Object> parammap) {
        int total =0;
        try {
            total = prbAuctionGinfofileMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countAuctionGinfofile", e);
        }
        return total;
    }

    /**
     * Validated, defaulted Ginfofile model for the single and batch Ginfofile saves.
     */
    private PrbAuctionGinfofile createPrbAuctionGinfofile(PrbAuctionGinfofileDomain prbAuctionGinfofileDomain) {
    	String checkStr = checkAuctionGinfofile(prbAuctionGinfofileDomain);
    	if(StringUtils.isNotBlank(checkStr)){
    		throw new ApiException(SYS_CODE+".saveAuctionGinfofile.checkAuctionGinfofile", checkStr);
    	}
    	PrbAuctionGinfofile prbAuctionGinfofile = makeAuctionGinfofile(prbAuctionGinfofileDomain, null);
    	setAuctionGinfofileDefault(prbAuctionGinfofile);
    	return prbAuctionGinfofile;
    }

	/**
	 * Validates and inserts the auction first, so its generated code exists, then saves child
	 * files and settlements carrying that code, and returns the auction code. A validation failure
	 * throws before anything is written; a child failure throws after the auction insert call.
	 */
	@Override
	public String saveAuction(PrbAuctionDomain prbAuctionDomain) throws ApiException {
		PrbAuction prbAuction=createPrbAuction(prbAuctionDomain);
			saveAuctionModel(prbAuction);
            saveAuctionAll(prbAuctionDomain, prbAuction);
		return prbAuction.getAuctionCode();
	}
    /**
     * Stamps each child with the parent's identity before saving. Files get auction code, tenant,
     * auction name and all seven member fields; settlements get member code, name, Ccode and
     * Cname, auction code and tenant, but not the Bcode and Bname fields. Files go through the
     * public saveAuctionFileBatch, so each is validated and defaulted again, and settlements go to
     * the settlement service in one batch; null or empty lists are skipped.
     */
    private void saveAuctionAll(PrbAuctionDomain prbAuctionDomain, PrbAuction prbAuction)throws ApiException{
        if(ListUtil.isNotEmpty(prbAuctionDomain.getPrbAuctionFileDomainList())) {
            for (PrbAuctionFileDomain atAuctionFileDomain : prbAuctionDomain.getPrbAuctionFileDomainList()) {
                atAuctionFileDomain.setAuctionCode(prbAuction.getAuctionCode());
                atAuctionFileDomain.setTenantCode(prbAuction.getTenantCode());
                atAuctionFileDomain.setAuctionName(prbAuction.getAuctionName());
                atAuctionFileDomain.setMemberCode(prbAuction.getMemberCode());
                atAuctionFileDomain.setMemberName(prbAuction.getMemberName());
                atAuctionFileDomain.setMemberCcode(prbAuction.getMemberCcode());
                atAuctionFileDomain.setMemberCname(prbAuction.getMemberCname());
                atAuctionFileDomain.setMemberBname(prbAuction.getMemberBname());
                atAuctionFileDomain.setMemberBcode(prbAuction.getMemberBcode());
            }
            saveAuctionFileBatch(prbAuctionDomain.getPrbAuctionFileDomainList());
        }
        if(ListUtil.isNotEmpty(prbAuctionDomain.getPrbAuctionSettlDomainList())){
            for(PrbAuctionSettlDomain prbAuctionSettlDomain:prbAuctionDomain.getPrbAuctionSettlDomainList()){
                prbAuctionSettlDomain.setMemberCode(prbAuction.getMemberCode());
                prbAuctionSettlDomain.setMemberName(prbAuction.getMemberName());
                prbAuctionSettlDomain.setMemberCcode(prbAuction.getMemberCcode());
                prbAuctionSettlDomain.setMemberCname(prbAuction.getMemberCname());
                prbAuctionSettlDomain.setAuctionCode(prbAuction.getAuctionCode());
                prbAuctionSettlDomain.setTenantCode(prbAuction.getTenantCode());
            }
            prbAuctionSettlService.saveAuctionSettlBatch(prbAuctionDomain.getPrbAuctionSettlDomainList());
        }
    }
	/**
	 * Validates and defaults every domain before a single batch insert, so a check failure on any
	 * element throws before any row is written. Returns the code of the last element, e.g. three
	 * domains return the third one's code, and null for null or empty input. Child file and
	 * settlement lists are not saved here, unlike saveAuction.
	 */
	@Override
	public String saveAuctionBatch(List<PrbAuctionDomain> prbAuctionDomainList) throws ApiException {
		if(null == prbAuctionDomainList||prbAuctionDomainList.isEmpty()){
    		return null;
    	}
		List<PrbAuction>  prbAuctionList=new ArrayList<PrbAuction>();
    	String code="";
		for(PrbAuctionDomain prbAuctionDomain:prbAuctionDomainList){
    		PrbAuction prbAuction=createPrbAuction(prbAuctionDomain);
    		code=prbAuction.getAuctionCode();
    		prbAuctionList.add(prbAuction);
    	}
    	saveAuctionBatchModel(prbAuctionList);
    	return code;
	}

	/**
	 * Changes the auction's state by id, then reloads the auction to learn its tenant and code.
	 * When the caller's oldDataState is 4 or more, each win of that auction with dataState 0 or
	 * more has the enrollments under its auctionGinfoCode moved with the same new and old state;
	 * e.g. oldDataState 4 with two wins at states 0 and -1 updates enrollments for the first win's
	 * Ginfo code only.
	 */
	@Override
	public void updateAuctionState(Integer auctionId, Integer dataState, Integer oldDataState,Map<String, Object> map)throws ApiException {
		if (null == auctionId) {
            return;
        }
        updateStateAuctionModel(auctionId,dataState,oldDataState,map);
        PrbAuction auction=getAuction(auctionId);
        // Threshold for the enrollment cascade: a null old state or one below 4 leaves enrollments
        // as they are.
        Integer oldDataStateStr=4;
        if(null!=oldDataState && oldDataState>=oldDataStateStr){
            Map<String,Object> mapStr=new HashMap<String, Object>();
            mapStr.put("tenantCode",auction.getTenantCode());
            mapStr.put("auctionCode",auction.getAuctionCode());
            QueryResult<PrbAuctionWin> prbAuctionWinQueryResult= getPrbAuctionWinService().queryAuctionWinPage(mapStr);
            if(ListUtil.isNotEmpty(prbAuctionWinQueryResult.getList())){
                for(PrbAuctionWin prbAuctionWin:prbAuctionWinQueryResult.getList()){
                    // Wins with a negative state are skipped, so only wins at 0 or above drive
                    // enrollment updates.
                    if(prbAuctionWin.getDataState()>=0){
                        prbAuctionEnrollService.updateAuctionEnrollStateByCode(auction.getTenantCode(),prbAuctionWin.getAuctionGinfoCode(),dataState,oldDataState,null);
                    }
                }
            }
        }
	}

	/**
	 * State change by tenant and auction code with two cascades. A new state of -1 also sets the
	 * auction's enrollments and wins to -1, each only if a query finds at least one. An
	 * oldDataState of 4 or more moves the enrollments linked to each non-negative win to the same
	 * new state. For example, saveAutomaticAuctionFile calls this with 7 and 1, which runs neither
	 * cascade.
	 */
	@Override
	public void updateAuctionStateByCode(String tenantCode, String auctionCode, Integer dataState, Integer oldDataState,Map<String, Object> map)
			throws ApiException {
		if (StringUtils.isBlank(auctionCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAuctionModelByCode(tenantCode,auctionCode,dataState, oldDataState,map);
		if(-1==dataState){
            Map<String,Object> mapStr=new HashMap<String, Object>();
            mapStr.put("tenantCode",tenantCode);
            mapStr.put("auctionCode",auctionCode);
            // The enroll and win queries serve only as existence checks before the bulk updates by
            // auction code.
            QueryResult<PrbAuctionEnroll> prbAuctionEnrollQueryResult=prbAuctionEnrollService.queryAuctionEnrollPage(mapStr);
            if(ListUtil.isNotEmpty(prbAuctionEnrollQueryResult.getList())){
                prbAuctionEnrollService.updateAuctionEnrollStateByAuctionCode(tenantCode,auctionCode,-1,null,null);
            }
            QueryResult<PrbAuctionWin> prbAuctionWinQueryResult=getPrbAuctionWinService().queryAuctionWinPage(mapStr);
            if(ListUtil.isNotEmpty(prbAuctionWinQueryResult.getList())){
                getPrbAuctionWinService().updateAuctionWinStateByAuctionCode(tenantCode,auctionCode,-1,null,null);
            }
        }
        // Same threshold as in updateAuctionState; here tenant and code come from the arguments
        // rather than a reloaded row.
        Integer oldDataStateStr=4;
        if(null!=oldDataState && oldDataState>=oldDataStateStr){
            Map<String,Object> mapStr=new HashMap<String, Object>();
            mapStr.put("tenantCode",tenantCode);
            mapStr.put("auctionCode",auctionCode);
            QueryResult<PrbAuctionWin> prbAuctionWinQueryResult= getPrbAuctionWinService().queryAuctionWinPage(mapStr);
            if(ListUtil.isNotEmpty(prbAuctionWinQueryResult.getList())){
                for(PrbAuctionWin prbAuctionWin:prbAuctionWinQueryResult.getList()){
                    // Enrollments are addressed by each win's Ginfo code, not by the auction code.
                    if(prbAuctionWin.getDataState()>=0){
                        prbAuctionEnrollService.updateAuctionEnrollStateByCode(tenantCode,prbAuctionWin.getAuctionGinfoCode(),dataState,oldDataState,null);
                    }
                }
            }
        }
	}

	/**
	 * Validates, loads the stored row by auctionId, applies the domain on top of it and writes the
	 * whole row back with a fresh gmtModified. A missing row throws .null, and the write itself
	 * must change exactly one row.
	 */
	@Override
	public void updateAuction(PrbAuctionDomain prbAuctionDomain) throws ApiException {
	    String checkStr=checkAuction(prbAuctionDomain);
		if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateAuction.checkAuction", checkStr);
        }
        PrbAuction oldPrbAuction=getAuctionModelById(prbAuctionDomain.getAuctionId());
        if(null==oldPrbAuction){
            throw new ApiException(SYS_CODE+".updateAuction.null", "数据为空");
        }
        PrbAuction prbAuction=makeAuction(prbAuctionDomain, oldPrbAuction);
        setAuctionUpdataDefault(prbAuction);
        updateAuctionModel(prbAuction);
	}

	/**
	 * Primary-key read; updateAuctionState also uses it to recover the tenant and code after a
	 * state change.
	 */
	@Override
	public PrbAuction getAuction(Integer auctionId) {
		if (null == auctionId) {
            return null;
        }
        return getAuctionModelById(auctionId);
	}

	/**
	 * Deletes by id; a null id returns, and a row count other than 1 throws. Child files and
	 * settlements are left as they are.
	 */
	@Override
	public void deleteAuction(Integer auctionId) throws ApiException {
		if (null == auctionId) {
            return ;
        }
        deleteAuctionModel(auctionId);
	}

	/**
	 * Runs the list and the count with the same map and packs both into a QueryResult whose
	 * PageTools carries only the record count. If the list query fails the list is null, while the
	 * count may still be set.
	 */
	@Override
	public QueryResult<PrbAuction> queryAuctionPage(Map<String, Object> map) {
		List<PrbAuction> prbAuctionList=queryAuctionModelPage(map);
        QueryResult<PrbAuction> queryResult = new QueryResult<PrbAuction>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAuction(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(prbAuctionList);
        return queryResult;
	}

	/**
	 * Returns the auction with its file and settlement lists filled in, or null when either code
	 * is blank, no row matches or building the result fails.
	 */
	@Override
	public PrbAuctionReDomain getAuctionByCode(String tenantCode, String auctionCode) throws ApiException {
		if (StringUtils.isBlank(auctionCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionCode", auctionCode);
        PrbAuction prbAuction = getAuctionModelByCode(map);

        return makePrbAuctionReDomain1(prbAuction);
	}
    /**
     * Builds the full view: copies the auction, then queries its files by auctionCode and
     * tenantCode through the inherited getQueryMapParam and its settlements through the settlement
     * service. Any exception in these steps, including one from the settlement service, is logged
     * and turns the whole result into null.
     */
    private PrbAuctionReDomain makePrbAuctionReDomain1(PrbAuction prbAuction) {
        if (null == prbAuction) {
            return null;
        }
        PrbAuctionReDomain prbAuctionReDomainStr = new PrbAuctionReDomain();
        try {
            Map<String, Object> parammap =getQueryMapParam("auctionCode,tenantCode", new Object[]{prbAuction.getAuctionCode() ,prbAuction.getTenantCode()});
            BeanUtils.copyAllPropertys(prbAuctionReDomainStr , prbAuction);

            prbAuctionReDomainStr.setPrbAuctionFileDomainList(makeFileDomainList(queryAuctionFileModelPage(parammap)));
            prbAuctionReDomainStr.setPrbAuctionSettlDomainList(makeSettlDomainList(prbAuction));

            return prbAuctionReDomainStr;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePrbAuctionReDomain1", e);
            return null;
        }
    }
    /**
     * Converts each file model into a domain; a null or empty list gives null rather than an empty
     * list, and an element whose copy fails becomes a null entry.
     */
    private List<PrbAuctionFileDomain> makeFileDomainList(List<PrbAuctionFile> prbAuctionFileList) {
        if (ListUtil.isEmpty(prbAuctionFileList)) {
            return null;
        }
        List<PrbAuctionFileDomain> relist = new ArrayList<PrbAuctionFileDomain>();
        for (PrbAuctionFile prbAuctionFile : prbAuctionFileList) {
            relist.add(makePrbAuctionFileDomain(prbAuctionFile));
        }
        return relist;
    }
    /**
     * Copies one file model into a file domain, null if the copy throws.
     */
    private PrbAuctionFileDomain makePrbAuctionFileDomain(PrbAuctionFile prbAuctionFile) {
        if (null == prbAuctionFile) {
            return null;
        }
        PrbAuctionFileDomain prbAuctionFileDomain = new PrbAuctionFileDomain();
        try {
            BeanUtils.copyAllPropertys(prbAuctionFileDomain,prbAuctionFile);
            return prbAuctionFileDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePrbAuctionFileDomain", e);
            return null;
        }
    }
    /**
     * Loads the auction's settlements by auctionCode and tenantCode and copies each into a domain;
     * unlike makeFileDomainList, no settlements gives an empty list rather than null.
     */
    private List<PrbAuctionSettlDomain> makeSettlDomainList(PrbAuction prbAuction) {
        if (null == prbAuction) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", prbAuction.getAuctionCode());
        map.put("tenantCode", prbAuction.getTenantCode());
        List<PrbAuctionSettlDomain> relist = new ArrayList<PrbAuctionSettlDomain>();
        QueryResult<PrbAuctionSettl> prbAuctionSettlQueryResult = prbAuctionSettlService.queryAuctionSettlPage(map);
        if (ListUtil.isNotEmpty(prbAuctionSettlQueryResult.getList())) {
            for (PrbAuctionSettl prbAuctionSettl : prbAuctionSettlQueryResult.getList()) {
                relist.add(makeSettlDomain(prbAuctionSettl));
            }
        }
        return relist;
    }
    /**
     * Copies one settlement row into its domain, null if the copy throws.
     */
    private PrbAuctionSettlDomain makeSettlDomain(PrbAuctionSettl prbAuctionSettl) {
        if (null == prbAuctionSettl) {
            return null;
        }
        PrbAuctionSettlDomain prbAuctionSettlDomain = new PrbAuctionSettlDomain();
        try {
            BeanUtils.copyAllPropertys(prbAuctionSettlDomain,prbAuctionSettl);
            return prbAuctionSettlDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeSettlDomain", e);
            return null;
        }
    }
	/**
	 * Deletes by tenant and auction code; both must be non-blank, and exactly one row must be
	 * deleted.
	 */
	@Override
	public void deleteAuctionByCode(String tenantCode, String auctionCode) throws ApiException {
		 if (StringUtils.isBlank(auctionCode)||StringUtils.isBlank(tenantCode)) {
	            return;
	        }
	        Map<String, Object> map =new HashMap<String, Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("auctionCode", auctionCode);
	        delAuctionModelByCode(map);
	}

	/**
	 * Inserts one file, then may advance the parent auction, and returns the generated file code.
	 * The insert call comes first, so a failed state change throws after it; the type test uses
	 * the saved model, whose type was copied from the domain.
	 */
	@Override
	public String saveAuctionFile(PrbAuctionFileDomain prbAuctionFileDomain) throws ApiException {
		PrbAuctionFile prbAuctionFile=createPrbAuctionFile(prbAuctionFileDomain);
		saveAuctionFileModel(prbAuctionFile);
		// a file of type "3" moves its auction from state 3 to state 4
		if(StringUtils.isNotBlank(prbAuctionFile.getAuctionFileType())&&prbAuctionFile.getAuctionFileType().equals("3")){
			createPrbAuctionFile(prbAuctionFile);
		}
		return prbAuctionFile.getAuctionFileCode();
	}
    /**
     * Finds the parent auction by the file's tenant and auction code and throws when none exists,
     * then moves it from state 3 to 4 through updateStateAuctionModelByCode, which itself throws
     * when the update matches no row.
     */
    private void createPrbAuctionFile(PrbAuctionFile prbAuctionFile){
        Map<String, Object> map =new HashMap<String, Object>();

        map.put("tenantCode", prbAuctionFile.getTenantCode());
        map.put("auctionCode", prbAuctionFile.getAuctionCode());
        PrbAuction prbAuction = getAuctionModelByCode(map);
        if(null==prbAuction){
            throw new ApiException(SYS_CODE+".createPrbAuctionFile.num", "数据异常");
        }
        updateStateAuctionModelByCode(prbAuctionFile.getTenantCode(), prbAuctionFile.getAuctionCode(), 4, 3, null);
    }

    /**
     * Copies the auction's properties onto a Ginfo domain, creating one when none is given; a null
     * auction or a failed copy gives null.
     */
    private PrbAuctionGinfoDomain makePrbAuctionGinfoDomainModel(PrbAuctionGinfoDomain prbAuctionGinfoDomain, PrbAuction prbAuction) {
        if (null == prbAuction) {
            return null;
        }
        if(null==prbAuctionGinfoDomain){
            prbAuctionGinfoDomain = new PrbAuctionGinfoDomain();
        }
        try {
            BeanUtils.copyAllPropertys(prbAuctionGinfoDomain , prbAuction);
            return prbAuctionGinfoDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePrbAuctionGinfoDomainModel", e);
            return null;
        }
     }

	/**
	 * Validates and defaults each file, then inserts all in one batch, returning the last file's
	 * code, or null for null or empty input. No file saved here changes its auction's state,
	 * whatever its type.
	 */
	@Override
	public String saveAuctionFileBatch(List<PrbAuctionFileDomain> prbAuctionFileDomainList) throws ApiException {
		 if(null == prbAuctionFileDomainList||prbAuctionFileDomainList.isEmpty()){
	    		return null;
	    	}
			List<PrbAuctionFile>  prbAuctionFileList=new ArrayList<PrbAuctionFile>();
	    	String code="";
			for(PrbAuctionFileDomain prbAuctionFileDomain:prbAuctionFileDomainList){
	    		PrbAuctionFile prbAuctionFile=createPrbAuctionFile(prbAuctionFileDomain);
	    		code=prbAuctionFile.getAuctionFileCode();
	    		prbAuctionFileList.add(prbAuctionFile);
	    	}
	    	saveAuctionFileBatchModel(prbAuctionFileList);
	    	return code;
	}

	/**
	 * File state change by id; a null id returns, and the helper also ignores a null dataState.
	 */
	@Override
	public void updateAuctionFileState(Integer auctionFileId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		if (null == auctionFileId) {
            return;
        }
        updateStateAuctionFileModel(auctionFileId,dataState,oldDataState,map);
	}

	/**
	 * File state change by tenant and file code with no effect on the parent auction;
	 * upDateProductDeliveryStateByCode is the variant that cascades.
	 */
	@Override
	public void updateAuctionFileStateByCode(String tenantCode, String auctionFileCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(auctionFileCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAuctionFileModelByCode(tenantCode,auctionFileCode,dataState,oldDataState,map);
	}

	/**
	 * Loads the stored file by auctionFileId, applies the domain over it, refreshes gmtModified
	 * and writes the full row; throws when the row is missing or the write does not hit exactly
	 * one row.
	 */
	@Override
	public void updateAuctionFile(PrbAuctionFileDomain prbAuctionFileDomain) throws ApiException {
		 String checkStr=checkAuctionFile(prbAuctionFileDomain);
			if (StringUtils.isNotBlank(checkStr)) {
	            throw new ApiException(SYS_CODE+".updateAuctionFile.checkAuctionFile", checkStr);
	        }
	        PrbAuctionFile oldPrbAuctionFile=getAuctionFileModelById(prbAuctionFileDomain.getAuctionFileId());
	        if(null==oldPrbAuctionFile){
	            throw new ApiException(SYS_CODE+".updateAuctionFile.null", "数据为空");
	        }
	        PrbAuctionFile prbAuctionFile=makeAuctionFile(prbAuctionFileDomain, oldPrbAuctionFile);
	        setAuctionFileUpdataDefault(prbAuctionFile);
	        updateAuctionFileModel(prbAuctionFile);
	}

	/**
	 * File by primary key, null when absent or for a null id.
	 */
	@Override
	public PrbAuctionFile getAuctionFile(Integer auctionFileId) {
		if (null == auctionFileId) {
            return null;
        }
        return getAuctionFileModelById(auctionFileId);
	}

	/**
	 * Deletes one file by id, requiring one deleted row.
	 */
	@Override
	public void deleteAuctionFile(Integer auctionFileId) throws ApiException {
		if (null == auctionFileId) {
            return ;
        }
        deleteAuctionFileModel(auctionFileId);
	}

	/**
	 * File page: list and count from the same map, count only in PageTools.
	 */
	@Override
	public QueryResult<PrbAuctionFile> queryAuctionFilePage(Map<String, Object> map) {
		List<PrbAuctionFile> prbAuctionFileList=queryAuctionFileModelPage(map);
        QueryResult<PrbAuctionFile> queryResult = new QueryResult<PrbAuctionFile>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAuctionFile(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(prbAuctionFileList);
        return queryResult;
	}

	/**
	 * File by tenant and file code; returns the model itself, not a return domain, and null when
	 * either code is blank.
	 */
	@Override
	public PrbAuctionFile getAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException {
		 if (StringUtils.isBlank(auctionFileCode)||StringUtils.isBlank(tenantCode)) {
	            return null;
	        }
	        Map<String, Object> map =new HashMap<String, Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("auctionFileCode", auctionFileCode);
	        return getAuctionFileModelByCode(map);
	}

	/**
	 * Deletes one file by tenant and file code.
	 */
	@Override
	public void deleteAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException {
		 if (StringUtils.isBlank(auctionFileCode)||StringUtils.isBlank(tenantCode)) {
	            return;
	        }
	        Map<String, Object> map =new HashMap<String, Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("auctionFileCode", auctionFileCode);
	        delAuctionFileModelByCode(map);
	}

	/**
	 * Inserts a Ginfo and, when auctionruleType is "1", saves the goods list after stamping each
	 * goods domain with the new Ginfo code and tenant. For any other rule type the goods list in
	 * the domain is ignored. Returns the Ginfo code.
	 */
	@Override
	public String saveAuctionGinfo(PrbAuctionGinfoDomain prbAuctionGinfoDomain) throws ApiException {
		PrbAuctionGinfo prbAuctionGinfo=createPrbAuctionGinfo(prbAuctionGinfoDomain);
		saveAuctionGinfoModel(prbAuctionGinfo);
		if(StringUtils.isNotBlank(prbAuctionGinfo.getAuctionruleType())&&prbAuctionGinfo.getAuctionruleType().equals("1")){
			List<PrbAuctionGoodsDomain>  prbAuctionGoodsDomainList=prbAuctionGinfoDomain.getPrbAuctionGoodsDomainList();
			if(ListUtil.isNotEmpty(prbAuctionGoodsDomainList)){
				for(PrbAuctionGoodsDomain prbAuctionGoodsDomain:prbAuctionGoodsDomainList){
					prbAuctionGoodsDomain.setAuctionGinfoCode(prbAuctionGinfo.getAuctionGinfoCode());
					prbAuctionGoodsDomain.setTenantCode(prbAuctionGinfo.getTenantCode());
				}
				saveAuctionGoodsBatch(prbAuctionGoodsDomainList);
			}
		}
		return prbAuctionGinfo.getAuctionGinfoCode();
	}

	/**
	 * Batch Ginfo insert without goods; returns the last code, or null for empty input.
	 */
	@Override
	public String saveAuctionGinfoBatch(List<PrbAuctionGinfoDomain> prbAuctionGinfoDomainList) throws ApiException {
		 if(null == prbAuctionGinfoDomainList||prbAuctionGinfoDomainList.isEmpty()){
	    		return null;
	    	}
			List<PrbAuctionGinfo>  prbAuctionGinfoList=new ArrayList<PrbAuctionGinfo>();
	    	String code="";
			for(PrbAuctionGinfoDomain prbAuctionGinfoDomain:prbAuctionGinfoDomainList){
	    		PrbAuctionGinfo prbAuctionGinfo=createPrbAuctionGinfo(prbAuctionGinfoDomain);
	    		code=prbAuctionGinfo.getAuctionGinfoCode();
	    		prbAuctionGinfoList.add(prbAuctionGinfo);
	    	}
	    	saveAuctionGinfoBatchModel(prbAuctionGinfoList);
	    	return code;
	}

	/**
	 * Ginfo state change by id, no-op for a null id.
	 */
	@Override
	public void updateAuctionGinfoState(Integer auctionGinfoId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		if (null == auctionGinfoId) {
            return;
        }
        updateStateAuctionGinfoModel(auctionGinfoId,dataState,oldDataState,map);
	}

	/**
	 * Ginfo state change by tenant and Ginfo code, no-op when either is blank.
	 */
	@Override
	public void updateAuctionGinfoStateByCode(String tenantCode, String auctionGinfoCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(auctionGinfoCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAuctionGinfoModelByCode(tenantCode,auctionGinfoCode,dataState,oldDataState,map);
	}

	/**
	 * Applies the domain onto the stored Ginfo found by auctionGinfoId and writes it through the
	 * selective update; a missing row throws.
	 */
	@Override
	public void updateAuctionGinfo(PrbAuctionGinfoDomain prbAuctionGinfoDomain) throws ApiException {
		  String checkStr=checkAuctionGinfo(prbAuctionGinfoDomain);
			if (StringUtils.isNotBlank(checkStr)) {
	            throw new ApiException(SYS_CODE+".updateAuctionGinfo.checkAuctionGinfo", checkStr);
	        }
	        PrbAuctionGinfo oldPrbAuctionGinfo=getAuctionGinfoModelById(prbAuctionGinfoDomain.getAuctionGinfoId());
	        if(null==oldPrbAuctionGinfo){
	            throw new ApiException(SYS_CODE+".updateAuctionGinfo.null", "数据为空");
	        }
	        PrbAuctionGinfo prbAuctionGinfo=makeAuctionGinfo(prbAuctionGinfoDomain, oldPrbAuctionGinfo);
	        setAuctionGinfoUpdataDefault(prbAuctionGinfo);
	        updateAuctionGinfoModel(prbAuctionGinfo);
	}

	/**
	 * Ginfo by primary key.
	 */
	@Override
	public PrbAuctionGinfo getAuctionGinfo(Integer auctionGinfoId) {
		if (null == auctionGinfoId) {
            return null;
        }
        return getAuctionGinfoModelById(auctionGinfoId);
	}

	/**
	 * Deletes one Ginfo by id.
	 */
	@Override
	public void deleteAuctionGinfo(Integer auctionGinfoId) throws ApiException {
		if (null == auctionGinfoId) {
            return ;
        }
        deleteAuctionGinfoModel(auctionGinfoId);
	}

	/**
	 * Ginfo page with list and record count from the same map.
	 */
	@Override
	public QueryResult<PrbAuctionGinfo> queryAuctionGinfoPage(Map<String, Object> map) {
		List<PrbAuctionGinfo> prbAuctionGinfoList=queryAuctionGinfoModelPage(map);
        QueryResult<PrbAuctionGinfo> queryResult = new QueryResult<PrbAuctionGinfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAuctionGinfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(prbAuctionGinfoList);
        return queryResult;
	}

	/**
	 * Ginfo by tenant and Ginfo code, null when either is blank.
	 */
	@Override
	public PrbAuctionGinfo getAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException {
		 if (StringUtils.isBlank(auctionGinfoCode)||StringUtils.isBlank(tenantCode)) {
	            return null;
	        }
	        Map<String, Object> map =new HashMap<String, Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("auctionGinfoCode", auctionGinfoCode);
	        return getAuctionGinfoModelByCode(map);
	}

	/**
	 * Deletes one Ginfo by tenant and Ginfo code.
	 */
	@Override
	public void deleteAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException {
		 if (StringUtils.isBlank(auctionGinfoCode)||StringUtils.isBlank(tenantCode)) {
	            return;
	        }
	        Map<String, Object> map =new HashMap<String, Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("auctionGinfoCode", auctionGinfoCode);
	        delAuctionGinfoModelByCode(map);
	}

	/**
	 * Validates, defaults and inserts one goods row, returning its code.
	 */
	@Override
	public String saveAuctionGoods(PrbAuctionGoodsDomain prbAuctionGoodsDomain) throws ApiException {
		PrbAuctionGoods prbAuctionGoods=createPrbAuctionGoods(prbAuctionGoodsDomain);
		saveAuctionGoodsModel(prbAuctionGoods);
		return prbAuctionGoods.getAuctionGoodsCode();
	}

	/**
	 * Validates every goods domain before one batch insert and returns the last goods code;
	 * saveAuctionGinfo relies on it for rule type "1".
	 */
	@Override
	public String saveAuctionGoodsBatch(List<PrbAuctionGoodsDomain> prbAuctionGoodsDomainList) throws ApiException {
		 if(null == prbAuctionGoodsDomainList||prbAuctionGoodsDomainList.isEmpty()){
	    		return null;
	    	}
			List<PrbAuctionGoods>  prbAuctionGoodsList=new ArrayList<PrbAuctionGoods>();
	    	String code="";
			for(PrbAuctionGoodsDomain prbAuctionGoodsDomain:prbAuctionGoodsDomainList){
	    		PrbAuctionGoods prbAuctionGoods=createPrbAuctionGoods(prbAuctionGoodsDomain);
	    		code=prbAuctionGoods.getAuctionGoodsCode();
	    		prbAuctionGoodsList.add(prbAuctionGoods);
	    	}
	    	saveAuctionGoodsBatchModel(prbAuctionGoodsList);
	    	return code;
	}

	/**
	 * Goods state change by id.
	 */
	@Override
	public void updateAuctionGoodsState(Integer auctionGoodsId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		if (null == auctionGoodsId) {
            return;
        }
        updateStateAuctionGoodsModel(auctionGoodsId,dataState,oldDataState,map);
	}

	/**
	 * Goods state change by tenant and goods code.
	 */
	@Override
	public void updateAuctionGoodsStateByCode(String tenantCode, String auctionGoodsCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(auctionGoodsCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAuctionGoodsModelByCode(tenantCode,auctionGoodsCode,dataState,oldDataState,map);
	}

	/**
	 * Applies the domain onto the stored goods row found by auctionGoodsId and writes it
	 * selectively; a missing row throws.
	 */
	@Override
	public void updateAuctionGoods(PrbAuctionGoodsDomain prbAuctionGoodsDomain) throws ApiException {
		String checkStr=checkAuctionGoods(prbAuctionGoodsDomain);
			if (StringUtils.isNotBlank(checkStr)) {
	            throw new ApiException(SYS_CODE+".updateAuctionGoods.checkAuctionGoods", checkStr);
	        }
	        PrbAuctionGoods oldPrbAuctionGoods=getAuctionGoodsModelById(prbAuctionGoodsDomain.getAuctionGoodsId());
	        if(null==oldPrbAuctionGoods){
	            throw new ApiException(SYS_CODE+".updateAuctionGoods.null", "数据为空");
	        }
	        PrbAuctionGoods prbAuctionGoods=makeAuctionGoods(prbAuctionGoodsDomain, oldPrbAuctionGoods);
	        setAuctionGoodsUpdataDefault(prbAuctionGoods);
	        updateAuctionGoodsModel(prbAuctionGoods);
	}

	/**
	 * Goods by primary key.
	 */
	@Override
	public PrbAuctionGoods getAuctionGoods(Integer auctionGoodsId) {
		if (null == auctionGoodsId) {
            return null;
        }
        return getAuctionGoodsModelById(auctionGoodsId);
	}

	/**
	 * Deletes one goods row by id.
	 */
	@Override
	public void deleteAuctionGoods(Integer auctionGoodsId) throws ApiException {
		if (null == auctionGoodsId) {
            return ;
        }
        deleteAuctionGoodsModel(auctionGoodsId);
	}

	/**
	 * Goods page with list and count from the same map.
	 */
	@Override
	public QueryResult<PrbAuctionGoods> queryAuctionGoodsPage(Map<String, Object> map) {
		List<PrbAuctionGoods> prbAuctionGoodsList=queryAuctionGoodsModelPage(map);
        QueryResult<PrbAuctionGoods> queryResult = new QueryResult<PrbAuctionGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAuctionGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(prbAuctionGoodsList);
        return queryResult;
	}

	/**
	 * Goods by tenant and goods code.
	 */
	@Override
	public PrbAuctionGoods getAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException {
		 if (StringUtils.isBlank(auctionGoodsCode)||StringUtils.isBlank(tenantCode)) {
	            return null;
	        }
	        Map<String, Object> map =new HashMap<String, Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("auctionGoodsCode", auctionGoodsCode);
	        return getAuctionGoodsModelByCode(map);
	}

	/**
	 * Deletes one goods row by tenant and goods code.
	 */
	@Override
	public void deleteAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException {
		 if (StringUtils.isBlank(auctionGoodsCode)||StringUtils.isBlank(tenantCode)) {
	            return;
	        }
	        Map<String, Object> map =new HashMap<String, Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("auctionGoodsCode", auctionGoodsCode);
	        delAuctionGoodsModelByCode(map);
	}

	/**
	 * Validates, defaults and inserts one Ginfofile, returning its code.
	 */
	@Override
	public String saveAuctionGinfofile(PrbAuctionGinfofileDomain prbAuctionGinfofileDomain) throws ApiException {
		PrbAuctionGinfofile prbAuctionGinfofile=createPrbAuctionGinfofile(prbAuctionGinfofileDomain);
		saveAuctionGinfofileModel(prbAuctionGinfofile);
		return prbAuctionGinfofile.getAuctionGinfofileCode();
	}

	/**
	 * Batch Ginfofile insert; returns the last code, or null for empty input.
	 */
	@Override
	public String saveAuctionGinfofileBatch(List<PrbAuctionGinfofileDomain> prbAuctionGinfofileDomainList) throws ApiException {
		 if(null == prbAuctionGinfofileDomainList||prbAuctionGinfofileDomainList.isEmpty()){
	    		return null;
	    	}
			List<PrbAuctionGinfofile>  prbAuctionGinfofileList=new ArrayList<PrbAuctionGinfofile>();
	    	String code="";
			for(PrbAuctionGinfofileDomain prbAuctionGinfofileDomain:prbAuctionGinfofileDomainList){
	    		PrbAuctionGinfofile prbAuctionGinfofile=createPrbAuctionGinfofile(prbAuctionGinfofileDomain);
	    		code=prbAuctionGinfofile.getAuctionGinfofileCode();
	    		prbAuctionGinfofileList.add(prbAuctionGinfofile);
	    	}
	    	saveAuctionGinfofileBatchModel(prbAuctionGinfofileList);
	    	return code;
	}

	/**
	 * Ginfofile state change by id.
	 */
	@Override
	public void updateAuctionGinfofileState(Integer auctionGinfofileId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		if (null == auctionGinfofileId) {
            return;
        }
        updateStateAuctionGinfofileModel(auctionGinfofileId,dataState,oldDataState,map);
	}

	/**
	 * Ginfofile state change by tenant and Ginfofile code.
	 */
	@Override
	public void updateAuctionGinfofileStateByCode(String tenantCode, String auctionGinfofileCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(auctionGinfofileCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAuctionGinfofileModelByCode(tenantCode,auctionGinfofileCode,dataState,oldDataState,map);
	}

	/**
	 * Applies the domain onto the stored Ginfofile found by auctionGinfofileId and writes the full
	 * row; a missing row throws.
	 */
	@Override
	public void updateAuctionGinfofile(PrbAuctionGinfofileDomain prbAuctionGinfofileDomain) throws ApiException {
		String checkStr=checkAuctionGinfofile(prbAuctionGinfofileDomain);
		if (StringUtils.isNotBlank(checkStr)) {
           throw new ApiException(SYS_CODE+".updateAuctionGinfofile.checkAuctionGinfofile", checkStr);
       }
       PrbAuctionGinfofile oldPrbAuctionGinfofile=getAuctionGinfofileModelById(prbAuctionGinfofileDomain.getAuctionGinfofileId());
       if(null==oldPrbAuctionGinfofile){
           throw new ApiException(SYS_CODE+".updateAuctionGinfofile.null", "数据为空");
       }
       PrbAuctionGinfofile prbAuctionGinfofile=makeAuctionGinfofile(prbAuctionGinfofileDomain, oldPrbAuctionGinfofile);
       setAuctionGinfofileUpdataDefault(prbAuctionGinfofile);
       updateAuctionGinfofileModel(prbAuctionGinfofile);
	}

	/**
	 * Ginfofile by primary key.
	 */
	@Override
	public PrbAuctionGinfofile getAuctionGinfofile(Integer auctionGinfofileId) {
		if (null == auctionGinfofileId) {
            return null;
        }
        return getAuctionGinfofileModelById(auctionGinfofileId);
	}

	/**
	 * Deletes one Ginfofile by id.
	 */
	@Override
	public void deleteAuctionGinfofile(Integer auctionGinfofileId) throws ApiException {
		if (null == auctionGinfofileId) {
            return ;
        }
        deleteAuctionGinfofileModel(auctionGinfofileId);
	}

	/**
	 * Ginfofile page with list and count from the same map.
	 */
	@Override
	public QueryResult<PrbAuctionGinfofile> queryAuctionGinfofilePage(Map<String, Object> map) {
		List<PrbAuctionGinfofile> prbAuctionGinfofileList=queryAuctionGinfofileModelPage(map);
        QueryResult<PrbAuctionGinfofile> queryResult = new QueryResult<PrbAuctionGinfofile>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAuctionGinfofile(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(prbAuctionGinfofileList);
        return queryResult;
	}

	/**
	 * Ginfofile by tenant and Ginfofile code.
	 */
	@Override
	public PrbAuctionGinfofile getAuctionGinfofileByCode(String tenantCode, String auctionGinfofileCode)
			throws ApiException {
		if (StringUtils.isBlank(auctionGinfofileCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfofileCode", auctionGinfofileCode);
        return getAuctionGinfofileModelByCode(map);
	}

	/**
	 * Deletes one Ginfofile by tenant and Ginfofile code.
	 */
	@Override
	public void deleteAuctionGinfofileByCode(String tenantCode, String auctionGinfofileCode) throws ApiException {
		if (StringUtils.isBlank(auctionGinfofileCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfofileCode", auctionGinfofileCode);
        delAuctionGinfofileModelByCode(map);
	}

	/**
	 * Records an audit result and keeps the auction state in step. The auction must exist, or an
	 * ApiException carrying the key map is thrown; then the audit value and audit date are
	 * written, audit 1 moves the state from 0 to 1 and audit -1 moves it from 0 to -1. Any other
	 * audit value changes only the audit, e.g. audit 2 leaves dataState as it is.
	 */
	@Override
	public void updatePrbAuctionAuditByCode(String tenantCode,String auctionCode, Integer auctionAudit, Integer oldauctionAudit, Map<String, Object> map)throws ApiException {
		if (StringUtils.isBlank(auctionCode)||StringUtils.isBlank(tenantCode)||null==auctionAudit) {
            return;
        }
        Map<String, Object> mapStr =new HashMap<String, Object>();
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("auctionCode", auctionCode);
        PrbAuction prbAuction=getAuctionModelByCode(mapStr);
        if(null==prbAuction){
        	throw new ApiException(SYS_CODE+".updatePrbAuctionAuditByCode.isnull", mapStr.toString());
		}

        updatePrbAuctionAuditByCodeModelByCode( tenantCode, auctionCode,auctionAudit,oldauctionAudit,map);
        if(1==auctionAudit) {
            updateStateAuctionModelByCode(tenantCode, auctionCode, 1, 0, null);
        }
        if(-1==auctionAudit){
            updateStateAuctionModelByCode(tenantCode, auctionCode, -1, 0, null);
        }
	}
    /**
     * Writes auctionAudit, the previous value as oldauctionAudit and auctionPdate, taken from the
     * database clock, for one auction code; expmap is merged last and can override those keys, and
     * zero matched rows throw with the map in the code.
     */
    private void updatePrbAuctionAuditByCodeModelByCode(String tenantCode,String auctionCode, Integer auctionAudit, Integer oldauctionAudit,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionCode)||null == auctionAudit) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionCode", auctionCode);
        map.put("auctionAudit", auctionAudit);
        map.put("oldauctionAudit", oldauctionAudit);
        Date date=getSysDate();
        map.put("auctionPdate", date);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
            num=prbAuctionMapper.updatePrbAuctionAudit(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatePrbAuctionAuditByCodeModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updatePrbAuctionAuditByCodeModelByCode.null"+map);
        }
    }

    /**
     * Updates Ginfo fields from the whole map, then treats the value under each of goodsSpec,
     * goodsSpec1 and goodsSpec2 that is present as a Ginfo code and sets that Ginfo's
     * dataOpbillstate to 1 under the map's tenantCode. For example, a map holding goodsSpec and
     * goodsSpec2 updates two Ginfo rows, and each must match a row or an ApiException is thrown.
     */
    @Override
	public void updateAuctionGinfoInfo(Map<String, Object> map){
		if (null == map||map.isEmpty()){
        	return ;
    	}
    	updateAuctionGinfoInfoModelByCode( map);
        Object goodsSpec = map.get("goodsSpec");
        Object tenantCode = map.get("tenantCode");
        if(null!=goodsSpec){
            updateDataOpbillstateAuctionGinfoModelByCode(String.valueOf(tenantCode),String.valueOf(goodsSpec),1,null);
        }

        Object goodsSpec1 = map.get("goodsSpec1");
        if(null!=goodsSpec1){
            updateDataOpbillstateAuctionGinfoModelByCode(String.valueOf(tenantCode),String.valueOf(goodsSpec1),1,null);
        }

        Object goodsSpec2 = map.get("goodsSpec2");
        if(null!=goodsSpec2){
            updateDataOpbillstateAuctionGinfoModelByCode(String.valueOf(tenantCode),String.valueOf(goodsSpec2),1,null);
        }
}
    /**
     * Sets dataOpbillstate on Ginfo rows matching tenant and Ginfo code; a blank code or null
     * state returns without writing, and no matched row throws with the map appended.
     */
    private void updateDataOpbillstateAuctionGinfoModelByCode(String tenantCode,String auctionGinfoCode,Integer dataOpbillstate, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionGinfoCode)||null == dataOpbillstate) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        map.put("dataOpbillstate", dataOpbillstate);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
            num=prbAuctionGinfoMapper.updateDataOpbillstateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateDataOpbillstateAuctionGinfoModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateDataOpbillstateAuctionGinfoModelByCode.null"+map.toString());
        }
    }
    /**
     * Passes the caller's map to the mapper as given, so its keys decide both the filter and the
     * values written; at least one row must change.
     */
    private void updateAuctionGinfoInfoModelByCode(Map<String, Object> map) throws ApiException {
            if (null == map||map.isEmpty()) {
                return;
            }
            int num=0;
            try {
                num=prbAuctionGinfoMapper.updateAuctionGinfoInfoModelByCode(map);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE+".updateAuctionGinfoInfoModelByCode.ex", e);
            }
            if(num<=0){
                throw new ApiException(SYS_CODE+".updateAuctionGinfoInfoModelByCode.null"+map);
            }

    }
    /**
     * Forwards a non-empty map to the price update; a null or empty map does nothing.
     */
    @Override
	public void updateAuctionPrice(Map<String, Object> map){
        if (null != map && !map.isEmpty()){
            updateAuctionPriceModelByCode( map);
            return;
        }

	}
    /**
     * The map goes to updateAuctionPriceByCode as given; no changed row throws with the map in the
     * code.
     */
    private void updateAuctionPriceModelByCode(Map<String, Object> map)throws ApiException{
        if (null == map||map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num=prbAuctionMapper.updateAuctionPriceByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAuctionPriceModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateAuctionPriceModelByCode.null"+map);
        }
    }

    /**
     * Inserts a file, then moves its auction from state 1 to 7 through updateAuctionStateByCode,
     * taking tenant and auction code from the domain. With 7 as the new state and 1 as the old
     * one, neither the -1 cascade nor the enrollment cascade at old state 4 runs.
     */
    @Override
    public String saveAutomaticAuctionFile(PrbAuctionFileDomain prbAuctionFileDomain) throws ApiException {
        PrbAuctionFile prbAuctionFile=createPrbAuctionFile(prbAuctionFileDomain);
        saveAuctionFileModel(prbAuctionFile);
        updateAuctionStateByCode(prbAuctionFileDomain.getTenantCode(), prbAuctionFileDomain.getAuctionCode(), 7, 1, null);
        return prbAuctionFile.getAuctionFileCode();
    }

    /**
     * Inserts a file only; the auction changes state later, when upDateProductDeliveryStateByCode
     * sets this file's state to 1.
     */
    @Override
    public String saveProductDeliveryAuctionFile(PrbAuctionFileDomain prbAuctionFileDomain) throws ApiException {
        PrbAuctionFile prbAuctionFile=createPrbAuctionFile(prbAuctionFileDomain);
        saveAuctionFileModel(prbAuctionFile);
        return prbAuctionFile.getAuctionFileCode();
    }

    /**
     * Changes a file's state, reloads the file to find its auction and, when the new state is 1,
     * moves that auction from 4 to 7. Because that call passes 4 as the old state,
     * updateAuctionStateByCode also moves the enrollments tied to each non-negative win of the
     * auction to state 7.
     */
    @Override
    public void upDateProductDeliveryStateByCode(String tenantCode, String auctionFileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(auctionFileCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAuctionFileModelByCode(tenantCode,auctionFileCode,dataState,oldDataState,map);

        // The reload follows the state update, so a file that cannot be found throws after its
        // state has been written.
        PrbAuctionFile prbAuctionFile=getAuctionFileByCode(tenantCode,auctionFileCode);
        if(null==prbAuctionFile){
            throw new ApiException(SYS_CODE+".updatePlatformConfirmationStateByCode","isnull");
        }

        if(1==dataState){
            updateAuctionStateByCode(prbAuctionFile.getTenantCode(), prbAuctionFile.getAuctionCode(), 7, 4, null);
        }
    }

    /**
     * Sets the Ginfo's dataOpbillstate to the dataState argument, merging the map into the update
     * parameters; a blank code or null state writes nothing.
     */
    @Override
    public void updateDataOpbillstateByCode(String tenantCode, String auctionGinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateDataOpbillstateAuctionGinfoModelByCode(tenantCode,auctionGinfoCode,dataState,map);
    }

}
