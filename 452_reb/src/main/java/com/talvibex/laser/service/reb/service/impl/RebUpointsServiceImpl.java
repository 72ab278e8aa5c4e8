/*
 * Keeps per-member point accounts (RebUpoints) and their movement rows (RebUpointsList) in step
 * through two mappers and an op service. Each entity has the same helper layer: a check that only
 * demands a tenant code, a defaults step that stamps data state 0, database time and a generated
 * code, and insert, update, delete and state-change wrappers that turn mapper exceptions or
 * unexpected row counts into ApiException. The business methods load the first account matching a
 * tenant, member and type, work out before and after balances, write the account change and then
 * insert a list row recording the movement. Point settings and rules are read from a DisUtil
 * cache, with a fallback key when the tenant-specific one is missing. Two flows call other
 * services by name, one to post a fund transfer and one to read a channel settlement rate.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebUpointsListMapper;
import com.talvibex.laser.service.reb.dao.RebUpointsMapper;
import com.talvibex.laser.service.reb.domain.OcReorderDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListReDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsOpDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsReDomain;
import com.talvibex.laser.service.reb.domain.TaTransferaBean;
import com.talvibex.laser.service.reb.domain.TaTransferaListBean;
import com.talvibex.laser.service.reb.model.PtePtfchannel;
import com.talvibex.laser.service.reb.model.RebPoints;
import com.talvibex.laser.service.reb.model.RebPointsRule;
import com.talvibex.laser.service.reb.model.RebUpoints;
import com.talvibex.laser.service.reb.model.RebUpointsList;
import com.talvibex.laser.service.reb.model.RebUpointsOp;
import com.talvibex.laser.service.reb.service.RebUpointsOpService;
import com.talvibex.laser.service.reb.service.RebUpointsService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人积分,服务实现类
 * 
 */
public class RebUpointsServiceImpl extends BaseServiceImpl implements RebUpointsService {
	
	/**
	 * Prefix for every log key and ApiException code raised here, so each error can be traced to
	 * its method, for example "reb.RebUpointsServiceImpl.updateUpointsModel.num".
	 */
	private static final String SYS_CODE = "reb.RebUpointsServiceImpl";

	 /**
	  * Mapper for the account table; set through the setter before any method runs, since every
	  * account helper dereferences it without a null check.
	  */
	 private RebUpointsMapper rebUpointsMapper;
    public void setRebUpointsMapper(RebUpointsMapper rebUpointsMapper) {
        this.rebUpointsMapper = rebUpointsMapper;
    }
    /**
     * Mapper for the movement-row table; like the account mapper it must be injected before use.
     */
    private RebUpointsListMapper rebUpointsListMapper;
    public void setRebUpointsListMapper(RebUpointsListMapper rebUpointsListMapper) {
        this.rebUpointsListMapper = rebUpointsListMapper;
    }
    /**
     * Used only by saveUpointsByOp to write back the op record after its points have been
     * credited.
     */
    private RebUpointsOpService rebUpointsOpService;
    public void setRebUpointsOpService(RebUpointsOpService rebUpointsOpService) {
        this.rebUpointsOpService = rebUpointsOpService;
    }
    /**
     * Reads the current time from the database rather than the JVM clock; on any mapper exception
     * it logs and returns null, so the gmt fields set from it may be null.
     */
    private Date getSysDate(){
        try{
            return rebUpointsMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise the reasons concatenated with ";";
     * callers treat any non-blank result as a failure and put it into the ApiException message.
     */
    private String checkUpoints(RebUpointsDomain rebUpointsDomain) {
        String rString = "";
        if (null == rebUpointsDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rebUpointsDomain.getTenantCode())) {
            rString += "TenantCode为空;";
        }
        return rString;
    }
    /**
     * Same rule as checkUpoints, applied to an op model: a null argument or a blank tenant code
     * yields a non-blank message.
     */
    private String checkUpointsOp(RebUpointsOp reb) {
        String rString = "";
        if (null == reb) {
            return "参数为空";
        }
        if (StringUtils.isBlank(reb.getTenantCode())) {
            rString += "TenantCode为空;";
        }
        return rString;
    }
    /**
     * Overload of the op check for the op domain type, with the same null and tenant-code rules.
     */
    private String checkUpointsOp(RebUpointsOpDomain reb) {
        String rString = "";
        if (null == reb) {
            return "参数为空";
        }
        if (StringUtils.isBlank(reb.getTenantCode())) {
            rString += "TenantCode为空;";
        }
        return rString;
    }
    /**
     * Fills defaults on a new account before insert; a caller-supplied data state, create time or
     * code is kept and only the modified time is always overwritten.
     */
    private void setUpointsDefault(RebUpoints reb) {
        if (null == reb) {
            return;
        }
        if(null == reb.getDataState()){
            reb.setDataState(0);
        }
        // One database time is fetched and reused, so on insert the create and modified times are
        // equal unless a create time was supplied.
        Date sysDate=this.getSysDate();
        if(null == reb.getGmtCreate()){
            reb.setGmtCreate(sysDate);
        }
        reb.setGmtModified(sysDate);

        // A blank account code is replaced with the inherited createUUIDString value; saveUpoints
        // returns this code to its caller.
        if (StringUtils.isBlank(reb.getUpointsCode())) {
            reb.setUpointsCode(this.createUUIDString());
        }
    }

    private int getUpointsMaxCode() {
        try {
            return rebUpointsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUpointsMaxCode", e);
        }
        return 0;
    }

    /**
     * Only the modified time is refreshed on update; create time and code stay as loaded.
     */
    private void setUpointsUpdataDefault(RebUpoints reb) {
        if (null == reb) {
            return;
        }
        reb.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one account; a null model is ignored, and any mapper exception is rethrown as
     * ApiException with the cause attached.
     */
    private void saveUpointsModel(RebUpoints reb) throws ApiException {
        if (null == reb) {
            return;
        }
        try {
            rebUpointsMapper.insert(reb);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUpointsModel.ex", e);
        }
    }

    /**
     * Inserts all accounts in one mapper call; a null or empty list is a no-op rather than an
     * error.
     */
    private void saveUpointsBatchModel(List<RebUpoints> reb) throws ApiException {
        if (null == reb || reb.isEmpty()) {
            return;
        }
        try {
            rebUpointsMapper.insertBatch(reb);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUpointsBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and when the mapper throws (after logging), so callers
     * cannot tell a missing row from a failed read.
     */
    private RebUpoints getUpointsModelById(Integer upointsId) {
        if (null == upointsId) {
            return null;
        }
        RebUpoints reb = null;
        try {
            reb = rebUpointsMapper.selectByPrimaryKey(upointsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUpointsModelById", e);
            return null;
        }
        return reb;
    }

    /**
     * Looks up an account by the tenantCode and upointsCode entries of the map; an empty map
     * returns null without touching the mapper.
     */
    private RebUpoints getUpointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        RebUpoints reb = null;
        try {
            reb = rebUpointsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUpointsModelByCode", e);
            return null;
        }
        return reb;
    }

    /**
     * Deletes by code and demands exactly one affected row: zero or several rows both raise the
     * ".num" ApiException.
     */
    private void delUpointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = rebUpointsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delUpointsModelByCode.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE+".delUpointsModelByCode.num");
        }
    }
    /**
     * Deletes by primary key with the same exactly-one-row rule; a null id silently does nothing.
     */
    private void deleteUpointsModel(Integer upointsId) throws ApiException {
        if (null == upointsId) {
            return;
        }
        int rows = 0;
        try {
            rows = rebUpointsMapper.deleteByPrimaryKey(upointsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteUpointsModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE+".deleteUpointsModel.num");
        }
    }

    /**
     * Uses the selective update, so only non-null properties of the model are written; exactly one
     * row must change or ".num" is thrown.
     */
    private void updateUpointsModel(RebUpoints reb) throws ApiException {
        if (null == reb) {
            return;
        }
        int rows = 0;
        try {
            rows = rebUpointsMapper.updateByPrimaryKeySelective(reb);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateUpointsModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE+".updateUpointsModel.num");
        }
    }

    /**
     * Builds the state-change parameters from the id, the new state and the expected old state; a
     * null id or null new state returns without any write.
     */
    private void updateStateUpointsModel(Integer upointsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == upointsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("upointsId", upointsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra parameters are merged last, so a key such as "dataState" in paramMap overrides the
        // value set above.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            // Unlike the delete and update helpers, any positive row count is accepted here; only
            // zero rows raises ".null".
            rows = rebUpointsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUpointsModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUpointsModel.null");
        }
    }

    /**
     * Code-based variant of the state change; the tenant code is passed as given, and only a blank
     * account code or null state skips the write.
     */
    private void updateStateUpointsModelByCode(String tenantCode,String upointsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(upointsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsCode", upointsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = rebUpointsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUpointsModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUpointsModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * updateUpoints relies on this to overlay changes on the loaded row, and a copy failure
     * returns null after logging.
     */
    private RebUpoints makeUpoints(RebUpointsDomain rebUpointsDomain, RebUpoints reb) {
        if (null == rebUpointsDomain) {
            return null;
        }
        if (null == reb) {
            reb = new RebUpoints();
        }
        try {
            BeanUtils.copyAllPropertys(reb, rebUpointsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUpoints", e);
            return null;
        }
        return reb;
    }

    /**
     * Converts a stored account into its response domain by property copy; returns null on a null
     * input or a copy failure.
     */
    private RebUpointsReDomain makeRebUpointsReDomain(RebUpoints reb) {
        if (null == reb) {
            return null;
        }
        RebUpointsReDomain rebUpointsReDomain = new RebUpointsReDomain();
        try {
            BeanUtils.copyAllPropertys(rebUpointsReDomain, reb);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRebUpointsReDomain", e);
            return null;
        }
        return rebUpointsReDomain;
    }
    /**
     * Runs the mapper query with the caller's filter map; on failure it logs and returns null, so
     * callers must handle a null list as well as an empty one.
     */
    private List<RebUpoints> queryUpointsModelPage(Map<String, Object> map) {
        try {
            return rebUpointsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryUpointsModel", e);
            return null;
        }
    }

    /**
     * Count matching the same filter map as the query; falls back to 0 when the mapper throws.
     */
    private int countUpoints(Map<String, Object> map) {
        int count = 0;
        try {
            count = rebUpointsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countUpoints", e);
        }
        return count;
    }

    /**
     * Validates, copies and defaults a new account without saving it, so single and batch saves
     * share one path; a failed check throws with the message from checkUpoints.
     */
    private RebUpoints createRebUpoints(RebUpointsDomain rebUpointsDomain) {
        String checkStr = this.checkUpoints(rebUpointsDomain);
        if (!StringUtils.isBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveUpoints.checkUpoints", checkStr);
        }
        RebUpoints reb = makeUpoints(rebUpointsDomain, null);
        this.setUpointsDefault(reb);
        return reb;
    }
    /**
     * Same rule as the account check: only a null domain or a blank tenant code is rejected.
     */
    private String checkUpointsList(RebUpointsListDomain rebUpointsListDomain) {
        String rString = "";
        if (null == rebUpointsListDomain) {
            return "参数为空";
        }

        if (StringUtils.isBlank(rebUpointsListDomain.getTenantCode())) {
            rString += "TenantCode为空;";
        }


        return rString;
    }

    /**
     * Defaults for a new movement row, matching the account defaults except for how the code is
     * produced.
     */
    private void setUpointsListDefault(RebUpointsList reb) {
        if (null == reb) {
            return;
        }
        if(null == reb.getDataState()){
            reb.setDataState(0);
        }
        Date sysDate=this.getSysDate();
        if(null == reb.getGmtCreate()){
            reb.setGmtCreate(sysDate);
        }
        reb.setGmtModified(sysDate);

        // A blank list code is taken from the inherited getNo, keyed by the entity names and the
        // row's tenant code.
        if (StringUtils.isBlank(reb.getUpointsListCode())) {
            reb.setUpointsListCode(this.getNo(null, "RebUpointsList", "rebUpointsList", reb.getTenantCode()));
        }    }

    private int getUpointsListMaxCode() {
        try {
            return rebUpointsListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUpointsListMaxCode", e);
        }
        return 0;
    }



    /**
     * Only refreshes the modified time before a list update.
     */
    private void setUpointsListUpdataDefault(RebUpointsList reb) {
        if (null == reb) {
            return;
        }
        
        reb.setGmtModified(this.getSysDate());
    }


    /**
     * Inserts one movement row; null is ignored and a mapper exception becomes ApiException.
     */
    private void saveUpointsListModel(RebUpointsList reb) throws ApiException {
        if (null == reb) {
            return;
        }
        try {
            rebUpointsListMapper.insert(reb);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUpointsListModel.ex", e);
        }
    }

    /**
     * Batch insert of movement rows; null or empty input does nothing.
     */
    private void saveUpointsListBatchModel(List<RebUpointsList> reb) throws ApiException {
        if (null == reb || reb.isEmpty()) {
            return;
        }
        try {
            rebUpointsListMapper.insertBatch(reb);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUpointsListBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id or a failed read, logging the failure.
     */
    private RebUpointsList getUpointsListModelById(Integer upointsListId) {
        if (null == upointsListId) {
            return null;
        }
        RebUpointsList reb = null;
        try {
            reb = rebUpointsListMapper.selectByPrimaryKey(upointsListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUpointsListModelById", e);
            return null;
        }
        return reb;
    }

    /**
     * Looks up a movement row by the tenantCode and upointsListCode map entries; an empty map
     * returns null.
     */
    private RebUpointsList getUpointsListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        RebUpointsList reb = null;
        try {
            reb = rebUpointsListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUpointsListModelByCode", e);
            return null;
        }
        return reb;
    }

    /**
     * Deletes a movement row by code and requires exactly one affected row.
     */
    private void delUpointsListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = rebUpointsListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delUpointsListModelByCode.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE+".delUpointsListModelByCode.num");
        }
    }
    /**
     * Deletes a movement row by id and requires exactly one affected row; a null id is ignored.
     */
    private void deleteUpointsListModel(Integer upointsListId) throws ApiException {
        if (null == upointsListId) {
            return;
        }
        int rows = 0;
        try {
            rows = rebUpointsListMapper.deleteByPrimaryKey(upointsListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteUpointsListModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE+".deleteUpointsListModel.num");
        }
    }

    /**
     * Uses the full primary-key update, not the selective one used for accounts, so every column
     * of the model is written; exactly one row must change.
     */
    private void updateUpointsListModel(RebUpointsList reb) throws ApiException {
        if (null == reb) {
            return;
        }
        int rows = 0;
        try {
            rows = rebUpointsListMapper.updateByPrimaryKey(reb);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateUpointsListModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE+".updateUpointsListModel.num");
        }
    }

    /**
     * State change of a movement row by id, accepting any positive row count; paramMap entries can
     * override the built keys.
     */
    private void updateStateUpointsListModel(Integer upointsListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == upointsListId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("upointsListId", upointsListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = rebUpointsListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUpointsListModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUpointsListModel.null");
        }
    }

    /**
     * State change of a movement row by code; saveTo uses it to move a row from state 0 to 1, and
     * zero affected rows raises ".null".
     */
    private void updateStateUpointsListModelByCode(String tenantCode,String upointsListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(upointsListCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsListCode", upointsListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = rebUpointsListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUpointsListModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUpointsListModelByCode.null");
        }
    }

    /**
     * Overlays the domain onto an existing movement row or a new one; returns null when the copy
     * throws.
     */
    private RebUpointsList makeUpointsList(RebUpointsListDomain rebUpointsListDomain, RebUpointsList reb) {
        if (null == rebUpointsListDomain) {
            return null;
        }
        if (null == reb) {
            reb = new RebUpointsList();
        }
        try {
            BeanUtils.copyAllPropertys(reb, rebUpointsListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUpointsList", e);
            return null;
        }
        return reb;
    }

    /**
     * Converts a stored movement row to its response domain; null on null input or copy failure.
     */
    private RebUpointsListReDomain makeRebUpointsListReDomain(RebUpointsList reb) {
        if (null == reb) {
            return null;
        }
        RebUpointsListReDomain rebUpointsListReDomain = new RebUpointsListReDomain();
        try {
            BeanUtils.copyAllPropertys(rebUpointsListReDomain, reb);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRebUpointsListReDomain", e);
            return null;
        }
        return rebUpointsListReDomain;
    }
    /**
     * Queries movement rows; returns null after logging when the mapper throws.
     */
    private List<RebUpointsList> queryUpointsListModelPage(Map<String, Object> map) {
        try {
            return rebUpointsListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryUpointsListModel", e);
            return null;
        }
    }

    /**
     * Counts movement rows for the same filter map; 0 when the mapper throws.
     */
    private int countUpointsList(Map<String, Object> map) {
        int count = 0;
        try {
            count = rebUpointsListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countUpointsList", e);
        }
        return count;
    }

    /**
     * Validates, copies and defaults a new movement row without saving it.
     */
    private RebUpointsList createRebUpointsList(RebUpointsListDomain rebUpointsListDomain) {
        String checkStr = this.checkUpointsList(rebUpointsListDomain);
        if (!StringUtils.isBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveUpointsList.checkUpointsList", checkStr);
        }
        RebUpointsList reb = makeUpointsList(rebUpointsListDomain, null);
        this.setUpointsListDefault(reb);
        return reb;
    }


    /**
     * Creates and inserts one account and returns its code, which setUpointsDefault generated if
     * the domain had none.
     */
    public String saveUpoints(RebUpointsDomain rebUpointsDomain) throws ApiException {
        RebUpoints reb = this.createRebUpoints(rebUpointsDomain);
        this.saveUpointsModel(reb);
        return reb.getUpointsCode();
    }

    /**
     * Builds every account first, so a failed check on any element throws before anything is
     * inserted; then all are inserted in one batch.
     */
    public String saveUpointsBatch(List<RebUpointsDomain> rebUpointsDomainList) throws ApiException {
        if (null != rebUpointsDomainList && !rebUpointsDomainList.isEmpty()) {
            List<RebUpoints> rebList = new ArrayList<RebUpoints>();
            RebUpoints reb;
            String codes = "";
            for (RebUpointsDomain rebDomain : rebUpointsDomainList) {
                reb = this.createRebUpoints(rebDomain);
                // codes is overwritten on each pass, so the method returns only the code of the
                // last element; a null or empty list returns null.
                codes = reb.getUpointsCode();
                rebList.add(reb);
            }
            this.saveUpointsBatchModel(rebList);
            return codes;
        }
        return null;
    }


    /**
     * Public wrapper that ignores a null id and delegates to the id-based state change.
     */
    public void updateUpointsState(Integer upointsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == upointsId) {
            return;
        }
        this.updateStateUpointsModel(upointsId, dataState, oldDataState, paramMap);
    }

    /**
     * Requires both tenant and account code to be non-blank before delegating; the private helper
     * itself only checks the account code.
     */
    public void updateUpointsStateByCode(String tenantCode,String upointsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateUpointsModelByCode(tenantCode,upointsCode, dataState, oldDataState, paramMap);
    }


    /**
     * Updates an existing account: validate, load by id, overlay the domain, stamp modified time,
     * then selective update.
     */
    public void updateUpoints(RebUpointsDomain rebUpointsDomain) throws ApiException {
        String checkStr = this.checkUpoints(rebUpointsDomain);
        if (!StringUtils.isBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateUpoints.checkUpoints", checkStr);
        }
        // A null upointsId in the domain makes this lookup return null, which ends in the "数据为空"
        // ApiException below.
        RebUpoints oldRebUpoints = this.getUpointsModelById(rebUpointsDomain.getUpointsId());
        if (null == oldRebUpoints) {
            throw new ApiException(SYS_CODE+".updateUpoints.null", "数据为空");
        }
        // The loaded row is passed in as the copy target, so fields the domain does not carry keep
        // their stored values.
        RebUpoints reb = makeUpoints(rebUpointsDomain, oldRebUpoints);
        this.setUpointsUpdataDefault(reb);
        this.updateUpointsModel(reb);
    }


    public RebUpoints getUpoints(Integer upointsId) {
        if(null == upointsId){
            return null;
        }
        return this.getUpointsModelById(upointsId);
    }

    public void deleteUpoints(Integer upointsId) throws ApiException {
        if(null == upointsId){
            return;
        }
        this.deleteUpointsModel(upointsId);
    }

    /**
     * Fills a QueryResult with the query list and a separate count for the same filter, so the map
     * must hold whatever paging keys the mapper expects; the list may be null if the query failed.
     */
    public QueryResult<RebUpoints> queryUpointsPage(Map<String, Object> map) {
        List<RebUpoints> list = this.queryUpointsModelPage(map);
        QueryResult<RebUpoints> result = new QueryResult<RebUpoints>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUpoints(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }


    /**
     * Returns null unless both tenant and account code are non-blank; lookup failures also yield
     * null.
     */
    public RebUpoints getUpointsByCode(String tenantCode,String upointsCode) throws ApiException {
        if (StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsCode", upointsCode);
        return this.getUpointsModelByCode(map);
    }


    /**
     * Both codes must be non-blank; the delete then throws unless exactly one row is removed.
     */
    public void deleteUpointsByCode(String tenantCode,String upointsCode) throws ApiException {
        if (StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsCode", upointsCode);
        this.delUpointsModelByCode(map);
    }


    /**
     * Creates and inserts one movement row and returns its code.
     */
    public String saveUpointsList(RebUpointsListDomain rebUpointsListDomain) throws ApiException {
        RebUpointsList reb = this.createRebUpointsList(rebUpointsListDomain);
        this.saveUpointsListModel(reb);
        return reb.getUpointsListCode();
    }
    /**
     * Overload used by the balance flows: same create-and-insert as saveUpointsList but returns
     * the stored row instead of its code.
     */
    private RebUpointsList saveUpointsListModel(RebUpointsListDomain rebUpointsListDomain) throws ApiException {
        RebUpointsList reb = this.createRebUpointsList(rebUpointsListDomain);
        this.saveUpointsListModel(reb);
        return reb;
    }

    /**
     * Validates and builds all movement rows before a single batch insert; returns the code of the
     * last one, or null for empty input.
     */
    public String saveUpointsListBatch(List<RebUpointsListDomain> rebUpointsListDomainList) throws ApiException {
        if (null != rebUpointsListDomainList && !rebUpointsListDomainList.isEmpty()) {
            List<RebUpointsList> rebList = new ArrayList<RebUpointsList>();
            RebUpointsList reb;
            String codes = "";
            for (RebUpointsListDomain rebDomain : rebUpointsListDomainList) {
                reb = this.createRebUpointsList(rebDomain);
                codes = reb.getUpointsListCode();
                rebList.add(reb);
            }
            this.saveUpointsListBatchModel(rebList);
            return codes;
        }
        return null;
    }


    /**
     * Public wrapper that ignores a null id and delegates to the id-based list state change.
     */
    public void updateUpointsListState(Integer upointsListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == upointsListId) {
            return;
        }
        this.updateStateUpointsListModel(upointsListId, dataState, oldDataState, paramMap);
    }

    /**
     * Requires tenant and list code before delegating to the code-based list state change.
     */
    public void updateUpointsListStateByCode(String tenantCode,String upointsListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(upointsListCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateUpointsListModelByCode(tenantCode,upointsListCode, dataState, oldDataState, paramMap);
    }


    /**
     * Updates an existing movement row by id; because the list update is not selective, the merged
     * row is written in full.
     */
    public void updateUpointsList(RebUpointsListDomain rebUpointsListDomain) throws ApiException {
        String checkStr = this.checkUpointsList(rebUpointsListDomain);
        if (!StringUtils.isBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateUpointsList.checkUpointsList", checkStr);
        }
        RebUpointsList oldRebUpointsList = this.getUpointsListModelById(rebUpointsListDomain.getUpointsListId());
        if (null == oldRebUpointsList) {
            throw new ApiException(SYS_CODE+".updateUpointsList.null", "数据为空");
        }
        RebUpointsList reb = makeUpointsList(rebUpointsListDomain, oldRebUpointsList);
        this.setUpointsListUpdataDefault(reb);
        this.updateUpointsListModel(reb);
    }


    public RebUpointsList getUpointsList(Integer upointsListId) {
        if(null == upointsListId){
            return null;
        }
        return this.getUpointsListModelById(upointsListId);
    }

    public void deleteUpointsList(Integer upointsListId) throws ApiException {
        if(null == upointsListId){
            return;
        }
        this.deleteUpointsListModel(upointsListId);
    }

    /**
     * Same paging pattern as queryUpointsPage, applied to movement rows.
     */
    public QueryResult<RebUpointsList> queryUpointsListPage(Map<String, Object> map) {
        List<RebUpointsList> list = this.queryUpointsListModelPage(map);
        QueryResult<RebUpointsList> result = new QueryResult<RebUpointsList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUpointsList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }


    /**
     * Returns null unless tenant and list code are both non-blank.
     */
    public RebUpointsList getUpointsListByCode(String tenantCode,String upointsListCode) throws ApiException {
        if (StringUtils.isBlank(upointsListCode)|| StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsListCode", upointsListCode);
        return this.getUpointsListModelByCode(map);
    }


    /**
     * Both codes must be present; the delete must affect exactly one row.
     */
    public void deleteUpointsListByCode(String tenantCode,String upointsListCode) throws ApiException {
        if (StringUtils.isBlank(upointsListCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsListCode", upointsListCode);
        this.delUpointsListModelByCode(map);
    }


	/**
	 * Applies one movement to the member's account and records it: finds the account, derives
	 * before and after balances from the direction, creates or updates the account, then inserts
	 * the movement row and returns it.
	 */
	public RebUpointsList saveUpointsByList(RebUpointsListDomain rebUpointsListDomain) throws ApiException {
		String checkStr = this.checkUpointsList(rebUpointsListDomain);
        if (!StringUtils.isBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveUpointsByList.checkUpointsSave", checkStr);
        }
        // The filter includes pointsUserqua and memberMcode as well as type, member and tenant;
        // only the first match is used.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("upointsType", rebUpointsListDomain.getUpointsType());
        map.put("memberCode", rebUpointsListDomain.getMemberCode());
        map.put("tenantCode", rebUpointsListDomain.getTenantCode());
        map.put("pointsUserqua", rebUpointsListDomain.getPointsUserqua());
        map.put("memberMcode", rebUpointsListDomain.getMemberMcode());
        List<RebUpoints> UpointsList = this.queryUpointsModelPage(map);
        RebUpointsDomain rebUpointsDomain = null;
        RebUpoints rebUpoints = null;
        // Without an account, only directions "0" and "7" are accepted and start a new account;
        // any other direction throws ".rebUpoints".
        if(ListUtil.isEmpty(UpointsList)){
        	//方向为0或7时直接新建对象
        	if("0".equals(rebUpointsListDomain.getUpointsListDirection()) || "7".equals(rebUpointsListDomain.getUpointsListDirection())){
        		rebUpointsDomain = makeUmUpointsDomain(rebUpointsListDomain);
        	}else{
        		throw new ApiException(SYS_CODE+".saveUpointsByList.rebUpoints");
        	}
        }else{
        	// The state is written back unchanged; the helper still throws ".null" if the mapper
        	// reports no affected row for this account.
        	rebUpoints = UpointsList.get(0);
        	this.updateStateUpointsModel(rebUpoints.getUpointsId(), rebUpoints.getDataState(), rebUpoints.getDataState(), null);
        }
        // rebUpoints is null for a new account, so all before values are zero; a negative result
        // inside the builder throws before anything is saved.
        RebUpointsListDomain umUpointsListDomain = makeUmUpointsListDomain(rebUpoints,rebUpointsListDomain);
        if(null == umUpointsListDomain){
        	throw new ApiException(SYS_CODE+".saveUpointsByList.rebUpointsListDomain");
        }
        //若个人积分为null，则去创建对象
        if(null != rebUpointsDomain){
        	// The new account was built with Num equal to the movement amount, which matches the
        	// Afnum computed for direction "0" or "7" from a zero start.
        	this.saveUpoints(rebUpointsDomain);
        }else{
        	//否则更新
        	rebUpoints.setUpointsLnum(umUpointsListDomain.getUpointsAflnum());
        	// The three balances are replaced with the computed after values, then written with
        	// the selective update that needs exactly one row.
        	rebUpoints.setUpointsNum(umUpointsListDomain.getUpointsAfnum());
        	rebUpoints.setUpointsOnum(umUpointsListDomain.getUpointsAfonum());
        	this.updateUpointsModel(rebUpoints);
        }
        // The movement row is inserted last, carrying the before and after values computed above.
        return this.saveUpointsListModel(umUpointsListDomain);
	}
	//构建对象（保存积分和积分列表）
	private RebUpointsListDomain makeUmUpointsListDomain(RebUpoints rebUpoints,RebUpointsListDomain rebUpointsSaveDomain) {
		// Copies the incoming movement into a fresh domain and fills its before and after balances
		// from the current account; returns null for null input or a copy failure, which the
		// caller turns into an ApiException.
		if(null  == rebUpointsSaveDomain){
			return null;
		}
		RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
		try {
			BeanUtils.copyAllPropertys(rebUpointsListDomain, rebUpointsSaveDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeUmUpointsListDomain.e", e);
            return null;
		}
		//构成统一格式
		rebUpointsListDomain.setUpointsAflnum(BigDecimal.ZERO);
		// Zeroing all six fields first means a missing account behaves as an all-zero balance.
		rebUpointsListDomain.setUpointsAfnum(BigDecimal.ZERO);
		rebUpointsListDomain.setUpointsAfonum(BigDecimal.ZERO);
		rebUpointsListDomain.setUpointsBflnum(BigDecimal.ZERO);
		rebUpointsListDomain.setUpointsBfnum(BigDecimal.ZERO);
		rebUpointsListDomain.setUpointsBfonum(BigDecimal.ZERO);
		// Before and after start equal, so any balance a direction does not touch carries through
		// unchanged.
		if(null != rebUpoints){
			rebUpointsListDomain.setUpointsAflnum(rebUpoints.getUpointsLnum());
			rebUpointsListDomain.setUpointsAfnum(rebUpoints.getUpointsNum());
			rebUpointsListDomain.setUpointsAfonum(rebUpoints.getUpointsOnum());
			
			rebUpointsListDomain.setUpointsBflnum(rebUpoints.getUpointsLnum());
			rebUpointsListDomain.setUpointsBfnum(rebUpoints.getUpointsNum());
			rebUpointsListDomain.setUpointsBfonum(rebUpoints.getUpointsOnum());
		}
		// Example with Num 100, Onum 20, Lnum 10 and amount 30: "0" or "7" gives Afnum 130; "1"
		// gives 70; "2" gives Afnum 70 and Afonum 50; "3" gives 70 and Aflnum 40; "4" gives 130
		// and Aflnum -20; "5" gives Afonum 50 and Aflnum -20; "6" gives Afonum -10 and Afnum 130.
		if("0".equals(rebUpointsListDomain.getUpointsListDirection())){//积分增加
			rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().add(rebUpointsListDomain.getUpointsListNum()));
		}else if("1".equals(rebUpointsListDomain.getUpointsListDirection())){//积分消耗
			rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().subtract(rebUpointsListDomain.getUpointsListNum()));
		}else if("2".equals(rebUpointsListDomain.getUpointsListDirection())){//积分冻结
			rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().subtract(rebUpointsListDomain.getUpointsListNum()));
			rebUpointsListDomain.setUpointsAfonum(rebUpointsListDomain.getUpointsBfonum().add(rebUpointsListDomain.getUpointsListNum()));
		}else if("3".equals(rebUpointsListDomain.getUpointsListDirection())){
			rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().subtract(rebUpointsListDomain.getUpointsListNum()));
			rebUpointsListDomain.setUpointsAflnum(rebUpointsListDomain.getUpointsBflnum().add(rebUpointsListDomain.getUpointsListNum()));
		}else if("4".equals(rebUpointsListDomain.getUpointsListDirection())){
			rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().add(rebUpointsListDomain.getUpointsListNum()));
			rebUpointsListDomain.setUpointsAflnum(rebUpointsListDomain.getUpointsBflnum().subtract(rebUpointsListDomain.getUpointsListNum()));
		}else if("5".equals(rebUpointsListDomain.getUpointsListDirection())){
			rebUpointsListDomain.setUpointsAfonum(rebUpointsListDomain.getUpointsBfonum().add(rebUpointsListDomain.getUpointsListNum()));
			rebUpointsListDomain.setUpointsAflnum(rebUpointsListDomain.getUpointsBflnum().subtract(rebUpointsListDomain.getUpointsListNum()));
		}else if("6".equals(rebUpointsListDomain.getUpointsListDirection())){//冻结积分返还
			rebUpointsListDomain.setUpointsAfonum(rebUpointsListDomain.getUpointsBfonum().subtract(rebUpointsListDomain.getUpointsListNum()));
			rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().add(rebUpointsListDomain.getUpointsListNum()));
		}else if("7".equals(rebUpointsListDomain.getUpointsListDirection())){
			rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().add(rebUpointsListDomain.getUpointsListNum()));
		}
		// Any after value below zero is logged with the full domain as JSON and rejected, so in
		// the example above directions "4", "5" and "6" would throw ".num".
		if(rebUpointsListDomain.getUpointsAfnum().compareTo(BigDecimal.ZERO) == -1 
				|| rebUpointsListDomain.getUpointsAflnum().compareTo(BigDecimal.ZERO) == -1
				|| rebUpointsListDomain.getUpointsAfonum().compareTo(BigDecimal.ZERO) == -1){
			logger.error(SYS_CODE+".makeUmUpointsListDomain.rebUpointsListDomain",JsonUtil.buildNormalBinder().toJson(rebUpointsListDomain));
			throw new ApiException(SYS_CODE+".makeUmUpointsListDomain.num");
		}
		return rebUpointsListDomain;
	}
	//创建个人积分对象UpointsDomain
	private RebUpointsDomain makeUmUpointsDomain(RebUpointsOpDomain rebUpointsOpDomain) {
		// Starts a new account from an op record: Num is the op amount, Lnum and Onum start at
		// zero, and member, tenant, type and channel fields are copied over.
		if(null  == rebUpointsOpDomain){
			return null;
		}
		RebUpointsDomain rebUpointsDomain = new RebUpointsDomain();
		rebUpointsDomain.setUpointsLnum(BigDecimal.ZERO);
		rebUpointsDomain.setUpointsNum(rebUpointsOpDomain.getUpointsOpNum());
		rebUpointsDomain.setUpointsOnum(BigDecimal.ZERO);
		rebUpointsDomain.setMemberCode(rebUpointsOpDomain.getMemberCode());
		rebUpointsDomain.setMemberName(rebUpointsOpDomain.getMemberName());
		rebUpointsDomain.setTenantCode(rebUpointsOpDomain.getTenantCode());
		rebUpointsDomain.setUpointsType(rebUpointsOpDomain.getUpointsType());
		rebUpointsDomain.setMemberMcode(rebUpointsOpDomain.getMemberMcode());
		rebUpointsDomain.setChannelCode(rebUpointsOpDomain.getChannelCode());
		rebUpointsDomain.setChannelName(rebUpointsOpDomain.getChannelName());
		return rebUpointsDomain;
	}
	//创建个人积分对象UpointsDomain
	private RebUpointsDomain makeUmUpointsDomain( RebUpointsListDomain rebUpointsListDomain) {
		// Starts a new account from a movement: Num is the movement amount and Lnum and Onum are
		// zero; unlike the op variant, no channel fields are set.
		if(null  == rebUpointsListDomain){
			return null;
		}
		RebUpointsDomain rebUpointsDomain = new RebUpointsDomain();
		rebUpointsDomain.setUpointsLnum(BigDecimal.ZERO);
		rebUpointsDomain.setUpointsNum(rebUpointsListDomain.getUpointsListNum());
		rebUpointsDomain.setUpointsOnum(BigDecimal.ZERO);
		rebUpointsDomain.setMemberCode(rebUpointsListDomain.getMemberCode());
		rebUpointsDomain.setMemberName(rebUpointsListDomain.getMemberName());
		rebUpointsDomain.setTenantCode(rebUpointsListDomain.getTenantCode());
		rebUpointsDomain.setUpointsType(rebUpointsListDomain.getUpointsType());
		rebUpointsDomain.setMemberMcode(rebUpointsListDomain.getMemberMcode());
		return rebUpointsDomain;
	}

	/**
	 * Credits an op amount to the member's account for the op's type and channel, marks the op as
	 * state 9 through the op service, and records a direction "0" movement row; a null op logs and
	 * returns null.
	 */
	@Override
	public RebUpoints saveUpointsByOp(
			RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
		if(null == rebUpointsOpDomain){
			this.logger.error(SYS_CODE+".saveUpointsByOp.rebUpointsOp",rebUpointsOpDomain);
            return null;
		}
		// A missing amount is treated as zero, so the op is still marked and a zero movement is
		// recorded.
		if(null == rebUpointsOpDomain.getUpointsOpNum()){
			rebUpointsOpDomain.setUpointsOpNum(BigDecimal.ZERO);
		}
		// The lookup includes channelCode, so the same member can hold separate accounts per
		// channel.
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("upointsType", rebUpointsOpDomain.getUpointsType());
        map.put("memberCode", rebUpointsOpDomain.getMemberCode());
        map.put("tenantCode", rebUpointsOpDomain.getTenantCode());
        map.put("channelCode", rebUpointsOpDomain.getChannelCode());
        List<RebUpoints> UpointsList = this.queryUpointsModelPage(map);
        RebUpointsDomain rebUpointsDomain = null;
        RebUpoints rebUpoints = new RebUpoints();
        BigDecimal bfMoney = BigDecimal.ZERO;
        // For a new account the saved code is copied back so the returned model carries it; if
        // that copy fails the method returns null although the account is already saved.
        if(null == UpointsList || ListUtil.isEmpty(UpointsList)){
        	rebUpointsDomain = makeUmUpointsDomain(rebUpointsOpDomain);
        	String upointscode = this.saveUpoints(rebUpointsDomain);
        	rebUpointsDomain.setUpointsCode(upointscode);
        	try {
				BeanUtils.copyAllPropertys(rebUpoints, rebUpointsDomain);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".saveUpointsByOp.getUpointsOpType", e);
	            return null;
			}
        }else{
        	// The previous Num becomes the before value; example: 40 plus an op amount of 15
        	// stores 55.
        	rebUpoints = UpointsList.get(0);
        	bfMoney = rebUpoints.getUpointsNum();
        	rebUpoints.setUpointsNum(rebUpoints.getUpointsNum().add(rebUpointsOpDomain.getUpointsOpNum()));
        	this.updateUpointsModel(rebUpoints);
        }
        // The op's state is set to 9 on the domain itself, which is then passed to
        // updateUpointsOp.
        rebUpointsOpDomain.setDataState(9);
        this.rebUpointsOpService.updateUpointsOp(rebUpointsOpDomain);
		//保存积分列表
		RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
		// A failed copy here is only logged; the fields set below are still applied and the row is
		// saved.
		try {
			BeanUtils.copyAllPropertys(rebUpointsListDomain, rebUpointsOpDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".saveUpointsByOp.getUpointsOpType", e);
		}
		// The row always records direction "0" with before bfMoney and after bfMoney plus the
		// amount, so for the example above 40 and 55, or 0 and 15 for a new account.
		rebUpointsListDomain.setUpointsListDirection("0");
		rebUpointsListDomain.setUpointsListNum(rebUpointsOpDomain.getUpointsOpNum());
		rebUpointsListDomain.setUpointsBfnum(bfMoney);
		rebUpointsListDomain.setUpointsAfnum(bfMoney.add(rebUpointsOpDomain.getUpointsOpNum()));
		rebUpointsListDomain.setUpointsListOpcode(rebUpointsOpDomain.getUpointsOpCode());
		this.saveUpointsListModel(rebUpointsListDomain);
        // Returns the account as loaded and updated, or the copy made for a new account.
        return rebUpoints;
	}

	/**
	 * Grants a stored movement row as a fund transfer: returns "error" for null input, "success"
	 * when the row is skipped or the transfer is posted, and null when no rule is found.
	 */
	@Override
	public String saveIntegralGrant(RebUpointsList rebUpointsList) {
		// The input row is written to the error log as JSON on every call.
		logger.error(SYS_CODE+".saveIntegralGrant", JsonUtil.buildNormalBinder().toJson(rebUpointsList));
		 if (null == rebUpointsList) {
	            this.logger.error(SYS_CODE+".integralGrant", "rebUpointsList is null");
	            return "error";
	        }
		 //状态不为0、类型不为1且方向既不是7也不是0时不处理
		 if(0 != rebUpointsList.getDataState() || !"1".equals(rebUpointsList.getUpointsType()) || (!"7".equals(rebUpointsList.getUpointsListDirection()) &&!"0".equals(rebUpointsList.getUpointsListDirection()))){
			 // Skipping still reports "success", so the caller cannot tell a skipped row from a
			 // granted one.
			 return "success";
		 }
		//查询积分规则
       String key= rebUpointsList.getUpointsType()+"-"+rebUpointsList.getPointsRuleApi()+"-"+rebUpointsList.getTenantCode();
       // The rule key joins type, pointsRuleApi and tenant with "-", and the rule is read from the
       // "REBPointsRule-api" cache map.
       RebPointsRule rebPointsRule = (RebPointsRule)DisUtil.getMapJson("REBPointsRule-api", key, RebPointsRule.class);
       //若查询积分规则为空，查询默认积分规则
       if (null == rebPointsRule) {
           // The fallback key keeps type and pointsRuleApi but replaces the tenant segment with
           // the fixed "00000000".
           key=rebUpointsList.getUpointsType()+"-"+rebUpointsList.getPointsRuleApi()+"-"+"00000000";
           rebPointsRule = (RebPointsRule)DisUtil.getMapJson("REBPointsRule-api", key, RebPointsRule.class);
       }
       //若规则还是为空，则结束
       if (null == rebPointsRule) {
           this.logger.error(SYS_CODE+".integralGrant.rebPointsRule", key);
           // No rule under either key: the key tried last is logged and null is returned without
           // changing the row.
           return null;
       }
       this.saveTo(rebUpointsList,rebPointsRule);
		return "success";
	}

	/**
	 * Marks the movement row granted (state 0 to 1) and then builds and posts a one-entry transfer
	 * for the member; either step throws ApiException on failure.
	 */
	private  void saveTo(RebUpointsList rebUpointsList,RebPointsRule rebPointsRule){
		if(null == rebUpointsList || null == rebPointsRule){
			return;
		}
		//修改积分列表状态-已发放
		this.updateStateUpointsListModelByCode(rebUpointsList.getTenantCode(), rebUpointsList.getUpointsListCode(), 1, 0, null);

		// The state change runs before the transfer is built, so it throws ".null" for a row no
		// longer in state 0 and no transfer is posted for it.
		TaTransferaBean t = new TaTransferaBean();
		// Blank fund types on the rule fall back to "01" for both the header and the member entry.
		t.setFundType(StringUtils.isBlank(rebPointsRule.getFundOuttype()) ? "01" : rebPointsRule.getFundOuttype());//电商资金类型
		t.setTenantCode(rebUpointsList.getTenantCode());//租户
		t.setTransferaMoney(rebUpointsList.getUpointsListNum());//转账金额
		t.setTransferaName("发放");//转账名称
		// The remark joins the external name (empty if null) with the op mark, or " 发放" when the
		// mark is blank.
		t.setTransferaRemark((null == rebUpointsList.getUpointsListExname() ? "" : rebUpointsList.getUpointsListExname()) + (StringUtils.isBlank(rebUpointsList.getUpointsListOpmark()) ? " 发放" : rebUpointsList.getUpointsListOpmark()));//备注
		t.setTransferaType("10");
		t.setTransferaOpcode(rebUpointsList.getUpointsListOpcode());
		t.setUserinfoCode(rebUpointsList.getUpointsListExcode());

		// The transfer carries exactly one entry, crediting the movement amount to the row's
		// member code.
		List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<TaTransferaListBean>();
		t.setTaTransferaListBeanList(taTransferaListBeanList);
		TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
		taTransferaListBean.setTransferaListUcode(rebUpointsList.getMemberCode());
		taTransferaListBean.setTransferaListMoney(rebUpointsList.getUpointsListNum());
		taTransferaListBean.setTransferaListRemark(rebUpointsList.getUpointsListExname() + (StringUtils.isBlank(rebUpointsList.getUpointsListOpmark()) ? " 发放" : rebUpointsList.getUpointsListOpmark()));
		taTransferaListBean.setTransferaListFtype(StringUtils.isBlank(rebPointsRule.getFundType()) ? "01" : rebPointsRule.getFundType());//会员资金类型
		taTransferaListBeanList.add(taTransferaListBean);
		//保存会员资金
		this.saveTaTransfera(t);
	}

	/**
	 * Posts the transfer through the internal service "ta.taTransfera.saveTransferaBeanOne",
	 * passing the bean as JSON under "taTransferaBean".
	 */
	private  void saveTaTransfera(TaTransferaBean taTransferaBean){
		if(null == taTransferaBean){
			return;
		}
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean));
		String result = this.internalInvoke("ta.taTransfera.saveTransferaBeanOne", pmap);
		OcReorderDomain ocReorderDomain=(OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(result, OcReorderDomain.class);
		// The reply is parsed as OcReorderDomain; a null parse or an error flag throws with the
		// raw reply as the message.
		if(null == ocReorderDomain|| ocReorderDomain.isError()){
			throw new ApiException(SYS_CODE+".saveTaTransfera.str",result);
		}
		return;
	}

	/**
	 * Works out how much of a goods amount can be paid with points: returns null if any argument
	 * is missing, otherwise a map with upointsNum, pointsRatio, disamount and, on some paths,
	 * integral and upmDataState.
	 */
	@Override
	public Map<String, Object> deductible(BigDecimal goodsPmoney,String tenantCode,String userPcode,String upointsType) {
		logger.error(SYS_CODE+".deductible","goodsPmoney:"+goodsPmoney+"|tenantCode:"+tenantCode+"|userPcode:"+userPcode+"|upointsType:"+upointsType);
		// Every call is written to the error log with its four arguments before this check.
		if(null == goodsPmoney || StringUtils.isBlank(userPcode) || StringUtils.isBlank(upointsType) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		//应付兑换金额
		BigDecimal integral = goodsPmoney;
    	//响应参数
		Map<String, Object> iamap =new HashMap<String, Object>();
		// These zero defaults are what the caller sees on every early return.
		iamap.put("upointsNum", BigDecimal.ZERO);//用户积分可用数
		iamap.put("pointsRatio", BigDecimal.ZERO);//积分抵现比例
		iamap.put("disamount",BigDecimal.ZERO);//积分抵现金额 ，查询积分库后最终可抵现金额等于积分抵现或积分库积分
		//查询缓存
        String rebPointsKey= upointsType + "-" + tenantCode;//积分类型：积分-租户
        // Point settings are read from the "RebPoints-type" cache map under "type-tenant".
        RebPoints upmPoints = (RebPoints)DisUtil.getMapJson("RebPoints-type", rebPointsKey, RebPoints.class);
		// Missing settings, a PointsUstart of "1" or a missing ratio set upmDataState to "1" and
		// return only the zero defaults.
		if (null == upmPoints || upmPoints.getPointsUstart().equals("1") || null == upmPoints.getPointsRatio()){
			iamap.put("upmDataState", "1");//查询结果，1为积分对象为空、PointsUstart为1或积分抵现为空
			return  iamap;
		}
		//若积分抵现不为空，则返回前端默认抵现比例
		iamap.put("pointsRatio", upmPoints.getPointsRatio());
		//查询积分库
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
        map.put("memberCode", userPcode);
        map.put("upointsType", upointsType);
        // This lookup filters by tenant, member and type, and the first returned
        // account supplies the balance.
        List<RebUpoints> UpointsList = this.queryUpointsModelPage(map);
        // No account returns the defaults plus the cached pointsRatio, with no upmDataState entry.
        if(null == UpointsList || ListUtil.isEmpty(UpointsList)){
        	return iamap;
        }
        //查询用户可用积分数量
        RebUpoints rebUpoints = UpointsList.get(0);
        // Num of the first matching account is the available balance; it may be null.
        BigDecimal upointsNum = rebUpoints.getUpointsNum();

        //查询体系结算率
		Map<String, Object> param = new HashMap<String, Object>();
		// Filter sent to the channel service: ordered, channel "03", actor "BUY_B" and the tenant,
		// serialized as JSON under "map".
		param.put("order", true);
		param.put("fchannelCode", "03");
		param.put("dicActorCode", "BUY_B");
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        BigDecimal pointsRatio;
         try{
            // A blank reply, an empty result list or an empty converted list each log and return
            // the current map without integral.
            String json = (String)getInternalRouter().inInvoke("pte.ptfchannel.queryPtfchannelPage", paramMap);
            if(StringUtils.isBlank(json)) {
            	this.logger.error(SYS_CODE + ".json is null " ,JsonUtil.buildNormalBinder().toJson(paramMap));
            	return iamap;
            }
            SupQueryResult<PtePtfchannel> supQueryResultStr = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        	if (null == supQueryResultStr || ListUtil.isEmpty(supQueryResultStr.getList())) {
                this.logger.error(SYS_CODE + ".supQueryResultStr is null " , json);
                return iamap;
            }
            // The result list is serialized back to JSON and parsed again so its entries become
            // PtePtfchannel objects.
            List<PtePtfchannel> jsonToList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()),PtePtfchannel.class);
            if(ListUtil.isEmpty(jsonToList)) {
            	this.logger.error(SYS_CODE + ".jsonToList" +json);
                return iamap;
            }
            // The first channel's fchannelPay is used as the rate; the local pointsRatio is
            // separate from the cached ratio already in the map.
            PtePtfchannel ptePtfchannel = jsonToList.get(0);
            //获取结算率
            pointsRatio = ptePtfchannel.getFchannelPay();
            
            
        }catch (Exception e){
            // Any exception from the call or the parsing is rethrown as ApiException.
            throw new ApiException(SYS_CODE +".deleteAppmodelValueModel.ex", e);
        }
		//若结算率为空或小于等于0则为异常状态
		if(null == pointsRatio || pointsRatio.compareTo(BigDecimal.ZERO) <= 0){
			// A missing or non-positive rate logs and returns without integral.
			this.logger.error(SYS_CODE + ".pointsRatio" + pointsRatio);
            return iamap;
		}
		//计算结算积分
		BigDecimal divide = integral.multiply(pointsRatio).divide(new BigDecimal("100"),2,4);
		// compareTo returns only -1, 0 or 1, so ">= 1" means the balance is strictly positive.
		if (null != upointsNum && upointsNum.compareTo(BigDecimal.ZERO) >= 1){
			//用户积分可用数大于零
			iamap.put("upointsNum", upointsNum);
			// Example with divide 6.00: a balance of 10 is larger, so disamount is 6.00.
			if (divide.compareTo(upointsNum)< 0){
				//查询出的结算积分与用户积分数进行比较，若查询出的结算积分小于用户当前积分数
				iamap.put("upmDataState", "0");//查询结果
				iamap.put("integral", divide);//可用积分
				iamap.put("disamount", divide);//
				return  iamap;
			}
			// Reached when the balance is at most divide; example: balance 4 and divide 6.00 give
			// integral 6.00 but disamount 4.
			iamap.put("upmDataState", "0");//查询结果，0积分可用于抵现
			iamap.put("integral", divide);//可用积分
			iamap.put("disamount", upointsNum);//最终可用的积分抵现，与积分数量相同
			return  iamap;
		}
		//若用户当前积分小于等于0或为空，则只返回可用积分
		iamap.put("integral", divide);//可用积分
		// A zero, negative or null balance returns integral with disamount left at zero and no
		// upmDataState.
		return iamap;
	}

	/**
	 * Inserts a movement row and adds its amount to the member's account for the same tenant,
	 * member, channel and type; returns the row code, or null when no account is updated.
	 */
	@Override
	public String saveUpointsListDemail(RebUpointsListDomain rebUpointsListDomain) throws ApiException {
		if(null == rebUpointsListDomain){
			return null;
		}
		//保存列表
		String code = this.saveUpointsList(rebUpointsListDomain);
		Map<String, Object> map = new HashMap<String, Object>();
		// The movement row is already inserted when this check runs, so a blank member code
		// returns null with the row saved and no account change.
		if(StringUtils.isBlank(rebUpointsListDomain.getMemberCode())){
			logger.error(SYS_CODE+".saveUpointsListDemail","memberCode is null");
			return null;
		}
		map.put("tenantCode", rebUpointsListDomain.getTenantCode());
		map.put("memberCode", rebUpointsListDomain.getMemberCode());
		map.put("channelCode", rebUpointsListDomain.getChannelCode());
		map.put("upointsType", rebUpointsListDomain.getUpointsType());
		// queryUpointsPage also runs a count; only the first listed account is changed.
		QueryResult<RebUpoints> queryResult = this.queryUpointsPage(map);
		if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
			logger.error(SYS_CODE+".saveUpointsListDemail.map", map);
			return null;
		}
		RebUpoints rebUpoints = queryResult.getList().get(0);
		// A null amount is logged and treated as 0 on the passed domain.
		if(null == rebUpointsListDomain.getUpointsListNum()){
			logger.error(SYS_CODE+".saveUpointsListDemail.rebUpointsListDomain", JsonUtil.buildNonDefaultBinder().toJson(rebUpointsListDomain));
			rebUpointsListDomain.setUpointsListNum(new BigDecimal(0));
		}
		if(null == rebUpoints.getUpointsNum()){
			logger.error(SYS_CODE+".saveUpointsListDemail.upointsNum", JsonUtil.buildNonDefaultBinder().toJson(rebUpointsListDomain));
			rebUpoints.setUpointsNum(new BigDecimal(0));
		}
		// The amount is always added, whatever direction the row carries; example: 80 plus 20
		// stores 100 via the selective update.
		BigDecimal monery = rebUpoints.getUpointsNum().add(rebUpointsListDomain.getUpointsListNum());
		rebUpoints.setUpointsNum(monery);
		this.updateUpointsModel(rebUpoints);
		return code;
	}

	/**
	 * Applies a clear request to the member's account, moving points between Num and Lnum by
	 * direction, and records a movement row; returns its code, or null when a check fails.
	 */
	@Override
	public String saveUpointsListToContract(
			RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		if(null == rebUpointsClearDomain){
			logger.error(SYS_CODE+".saveUpointsListToContract","rebUpointsClearDomain is null");
			return null;
		}
		logger.debug(SYS_CODE+".saveUpointsListToContract.rebUpointsClearDomain",JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
		// Blank channel defaults to "all" and blank type to "0" before they are used in the cache
		// key and the account lookup.
		if(StringUtils.isBlank(rebUpointsClearDomain.getChannelCode())){
			rebUpointsClearDomain.setChannelCode("all");
		}
		if(StringUtils.isBlank(rebUpointsClearDomain.getUpointsType())){
			rebUpointsClearDomain.setUpointsType("0");
		}
		//查询积分规则
		 String rebPointskey=rebUpointsClearDomain.getUpointsType()+"-"+rebUpointsClearDomain.getChannelCode()+"-"+rebUpointsClearDomain.getTenantCode();
		 // Settings are looked up under "type-channel-tenant"; they only gate the flow and no
		 // field of them is read.
		 RebPoints rebPoints = (RebPoints)DisUtil.getMapJson("RebPoints-type", rebPointskey, RebPoints.class);
        //若查询积分规则为空，查询默认积分规则
        if (null == rebPoints){
        	logger.error(SYS_CODE+".saveUpointsListToContract.rebPoints",rebPointskey);
        	// The fallback key has just two segments, type and "00000000", unlike the three-part
        	// first key.
        	rebPointskey=rebUpointsClearDomain.getUpointsType()+"-"+"00000000";
        	rebPoints = (RebPoints)DisUtil.getMapJson("RebPoints-type", rebPointskey, RebPoints.class);
        }  
        //若规则还是为空，则结束
        if (null == rebPoints) {
        	logger.error(SYS_CODE+".saveUpointsListToContract.rebPoints", rebPointskey);
            return null;
        }
        // Zero is allowed, a null or negative amount returns null; the settings key is logged in
        // that case too.
        BigDecimal num = rebUpointsClearDomain.getUpointsClearNum();
        if(num == null || num.compareTo(BigDecimal.ZERO) < 0){
        	logger.error(SYS_CODE+".saveUpointsListToContract.rebPoints", rebPointskey);
        	return null;
        }
        // userMap is reused later for the balance update, so the tenant, member, channel and type
        // filters travel with it.
        Map<String, Object> userMap = new HashMap<String, Object>();
        userMap.put("tenantCode", rebUpointsClearDomain.getTenantCode());
		userMap.put("memberCode", rebUpointsClearDomain.getMemberCode());
		userMap.put("channelCode", rebUpointsClearDomain.getChannelCode());
		userMap.put("upointsType", rebUpointsClearDomain.getUpointsType());
		QueryResult<RebUpoints> upointsQueryResult = this.queryUpointsPage(userMap);
		if(null == upointsQueryResult || ListUtil.isEmpty(upointsQueryResult.getList())){
			logger.error(SYS_CODE+".saveUpointsListToContract","upointsQueryResult is null");
			return null;
		}
		RebUpoints rebUpoints = upointsQueryResult.getList().get(0);
        //若是积分退回，则判断是否余额足够
        String dir = rebUpointsClearDomain.getUpointsClearDirection();
        // 8 方向需要判断积分够不够
        if("8".equals(dir) && rebUpoints.getUpointsNum().compareTo(num) < 0){
        	// For direction "8" a balance below the amount returns null before any write; other
        	// directions are not checked here.
        	logger.error(SYS_CODE+".saveUpointsListToContract",rebUpoints.getUpointsNum()+","+num);
    		return null;
        }
        RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
        // This direction is overwritten by the clear direction after the property copy below.
        rebUpointsListDomain.setUpointsListDirection("2");
        // The three directions below move points between the available and the Lnum fields.
        // Example with num 30: direction 3 sends upointsNum -30 and upointsLnum +30; direction 4
        // sends upointsNum +30 and upointsLnum -30; direction 5 sends upointsNum 0 and upointsLnum
        // -30; direction 8 sends upointsNum -30. Any other direction sends upointsNum +num and no Lnum.
        if("3".equals(dir)){
        	 num = num.multiply(new BigDecimal("-1"));
        	 userMap.put("upointsLnum", rebUpointsClearDomain.getUpointsClearNum());
        }
        if("4".equals(dir)){
       	 BigDecimal returnNum = num.multiply(new BigDecimal("-1"));
       	 userMap.put("upointsLnum", returnNum);
       }
        if("5".equals(dir)){
      	 BigDecimal returnNum = num.multiply(new BigDecimal("-1"));
      	num = BigDecimal.ZERO;
      	 userMap.put("upointsLnum", returnNum);
      }
        if("8".equals(dir)){
        	num = num.multiply(new BigDecimal("-1"));
        }
       
        // The account code and the signed Num change go into the same map; type "1" is passed to
        // the mapper with them.
        userMap.put("upointsCode", rebUpoints.getUpointsCode());
        userMap.put("upointsNum",num);
        userMap.put("type", "1");
        // The returned row count is not checked, so no exception follows when nothing is updated.
        this.updateNumByCodeAndModified(userMap);
		try {
			BeanUtils.copyAllPropertys(rebUpointsListDomain, rebUpointsClearDomain);
			rebUpointsListDomain.setUpointsListDirection(rebUpointsClearDomain.getUpointsClearDirection());
			rebUpointsListDomain.setUpointsType(rebUpointsClearDomain.getUpointsType());
			// The before value is the Num read before the update, so with Num 100, direction "3"
			// and amount 30 the row records 100 and 70.
			rebUpointsListDomain.setUpointsBfnum(rebUpoints.getUpointsNum());
			BigDecimal afnum = rebUpointsListDomain.getUpointsBfnum().add(num);
			rebUpointsListDomain.setUpointsAfnum(afnum);
			// The row keeps the unsigned request amount; for direction "5" num is zero, so after
			// equals before while Lnum is still reduced.
			rebUpointsListDomain.setUpointsListNum(rebUpointsClearDomain.getUpointsClearNum());
			rebUpointsListDomain.setMemberName(rebUpoints.getMemberName());
			rebUpointsListDomain.setUpointsClearCode(rebUpoints.getUserinfoCode());
			rebUpointsListDomain.setUpointsListExname(rebUpoints.getUserinfoName());
			rebUpointsListDomain.setPointsRuleCode(rebUpointsClearDomain.getUpointsClearOpcode());
			rebUpointsListDomain.setUpointsListOpcode1(rebUpoints.getMemberName());
			rebUpointsListDomain.setUpointsListOpcode(rebUpointsClearDomain.getUpointsClearOpcode());
			rebUpointsListDomain.setChannelCode(rebUpointsClearDomain.getChannelCode());
			rebUpointsListDomain.setChannelName(rebUpointsClearDomain.getChannelName());
		} catch (Exception e) {
			logger.error(SYS_CODE+".saveUpointsListToContract.copy", e);
			throw new ApiException(SYS_CODE+".saveUpointsListToContract.copy", e);
		}
		String code = this.saveUpointsList(rebUpointsListDomain);	
		return code;
	}
	/**
	 * Applies a clear request to Num only and records the movement: direction "8" subtracts after
	 * a balance check, any other direction adds; returns the row code or null.
	 */
	@Override
	public String saveUpointsListToOcode(
			RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		if(null == rebUpointsClearDomain){
			logger.error(SYS_CODE+".saveUpointsListToOcode","rebUpointsClearDomain is null");
			return null;
		}
		BigDecimal num = rebUpointsClearDomain.getUpointsClearNum();
		if(num == null || num.compareTo(BigDecimal.ZERO) < 0){
			logger.error(SYS_CODE+".saveUpointsListToOcode.rebUpointsClearDomain", num);
			return null;
		}
        Map<String, Object> userMap = new HashMap<String, Object>();
        userMap.put("tenantCode", rebUpointsClearDomain.getTenantCode());
		userMap.put("memberCode", rebUpointsClearDomain.getMemberCode());
		userMap.put("channelCode", rebUpointsClearDomain.getChannelCode());
		userMap.put("upointsType", rebUpointsClearDomain.getUpointsType());
		QueryResult<RebUpoints> upointsQueryResult = this.queryUpointsPage(userMap);
		// No channel or type defaults are applied here, so blank values go into the lookup as
		// given.
		if(ListUtil.isEmpty(upointsQueryResult.getList())){
			logger.error(SYS_CODE+".saveUpointsListToContract","upointsQueryResult is null");
			return null;
		}
		RebUpoints rebUpoints = upointsQueryResult.getList().get(0);
        //方向为8时积分取负
        if("8".equals(rebUpointsClearDomain.getUpointsClearDirection())){
        	// A null balance is also rejected for direction "8"; example: Num 50 and amount 20
        	// becomes -20.
        	if(null == rebUpoints.getUpointsNum() || rebUpoints.getUpointsNum().compareTo(num) < 0){
        		logger.error(SYS_CODE+".saveUpointsListToOcode",rebUpoints.getUpointsNum()+","+num);
        		return null;
        	}
        	num = num.multiply(new BigDecimal("-1"));
        }
        // memberCode is dropped from the update map, unlike in the contract flow, so the update is
        // keyed by code, tenant, channel and type.
        userMap.remove("memberCode");
        userMap.put("upointsCode", rebUpoints.getUpointsCode());
        userMap.put("upointsNum",num);
        userMap.put("type", "1");
        this.updateNumByCodeAndModified(userMap);
		//保存积分列表
		RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
		try {
			BeanUtils.copyAllPropertys(rebUpointsListDomain, rebUpointsClearDomain);
			// With the example above the row records before 50 and after 30.
			rebUpointsListDomain.setUpointsBfnum(rebUpoints.getUpointsNum());
			rebUpointsListDomain.setUpointsAfnum(rebUpoints.getUpointsNum().add(num));
			// The stored amount is always positive, with the direction telling whether it was
			// added or taken.
			rebUpointsListDomain.setUpointsListNum(num.abs());
			rebUpointsListDomain.setUpointsListDirection(rebUpointsClearDomain.getUpointsClearDirection());
			rebUpointsListDomain.setUpointsListOpcode(rebUpointsClearDomain.getUpointsClearOpcode());
			rebUpointsListDomain.setUpointsListOpmark(rebUpointsClearDomain.getUpointsClearOpmark());
		} catch (Exception e) {
			e.printStackTrace();
			throw new ApiException(SYS_CODE+".saveUpointsListToOcode.copy", e);
		}
		String code = this.saveUpointsList(rebUpointsListDomain);
		return code;
	}

	/**
	 * Adds a clear amount to the member's type "2" account, creating the account when none exists,
	 * and records the movement row; returns the row code or null for a null or negative amount.
	 */
	@Override
	public String saveUpointsListToFy(
			RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		if(null == rebUpointsClearDomain){
			logger.error(SYS_CODE+".saveUpointsListToFy","rebUpointsClearDomain is null");
			return null;
		}
		BigDecimal num = rebUpointsClearDomain.getUpointsClearNum();
		if(num == null || num.compareTo(BigDecimal.ZERO) < 0){
        	logger.error(SYS_CODE+".saveUpointsListToFy.rebUpointsClearDomain", num);
        	return null;
        }
        Map<String, Object> userMap = new HashMap<String, Object>();
        userMap.put("tenantCode", rebUpointsClearDomain.getTenantCode());
		userMap.put("memberCode", rebUpointsClearDomain.getMemberCode());
		userMap.put("channelCode", rebUpointsClearDomain.getChannelCode());
		// The lookup is fixed to type "2", and a newly created account is given the same type.
		userMap.put("upointsType", "2");
		QueryResult<RebUpoints> upointsQueryResult = this.queryUpointsPage(userMap);
		// bfMoney stays zero when a new account is created, so its first row records before 0.
		BigDecimal bfMoney = BigDecimal.ZERO;
		// A new account starts with Num equal to the amount and Lnum and Onum at zero.
		if(null == upointsQueryResult || ListUtil.isEmpty(upointsQueryResult.getList())){
			RebUpointsDomain rebUpointsDomain = new RebUpointsDomain();
	        rebUpointsDomain.setUpointsLnum(BigDecimal.ZERO);
	        rebUpointsDomain.setUpointsNum(num);
	        rebUpointsDomain.setUpointsOnum(BigDecimal.ZERO);
	        rebUpointsDomain.setMemberCode(rebUpointsClearDomain.getMemberCode());
	        rebUpointsDomain.setMemberName(rebUpointsClearDomain.getMemberName());
	        rebUpointsDomain.setTenantCode(rebUpointsClearDomain.getTenantCode());
	        rebUpointsDomain.setUpointsType("2");
	        rebUpointsDomain.setMemberMcode(rebUpointsClearDomain.getMemberMcode());
	        rebUpointsDomain.setChannelCode(rebUpointsClearDomain.getChannelCode());
	        rebUpointsDomain.setChannelName(rebUpointsClearDomain.getChannelName());
	        rebUpointsDomain.setTenantCode(rebUpointsClearDomain.getTenantCode());
	        this.saveUpoints(rebUpointsDomain);
		}else{
			// Existing account: the amount is passed to the update map with type "1"; example: Num
			// 12 and amount 8 record before 12 and after 20.
			RebUpoints rebUpoints = upointsQueryResult.getList().get(0);
			bfMoney = rebUpoints.getUpointsNum();
	        userMap.put("upointsCode", rebUpoints.getUpointsCode());
	        userMap.put("upointsNum",num);
	        userMap.put("type", "1");
	        this.updateNumByCodeAndModified(userMap);
		}
		//保存积分列表
		RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
		try {
			BeanUtils.copyAllPropertys(rebUpointsListDomain, rebUpointsClearDomain);
			rebUpointsListDomain.setUpointsListDirection(rebUpointsClearDomain.getUpointsClearDirection());
			// The row's type comes from the request, which may differ from the "2" used for the
			// account lookup and creation.
			rebUpointsListDomain.setUpointsType(rebUpointsClearDomain.getUpointsType());
			rebUpointsListDomain.setUpointsBfnum(bfMoney);
			BigDecimal afnum = bfMoney.add(num);
			rebUpointsListDomain.setUpointsAfnum(afnum);
			rebUpointsListDomain.setUpointsListNum(rebUpointsClearDomain.getUpointsClearNum());
			rebUpointsListDomain.setMemberName(rebUpointsClearDomain.getMemberName());
			rebUpointsListDomain.setPointsRuleCode(rebUpointsClearDomain.getUpointsClearOpcode());
			rebUpointsListDomain.setUpointsListOpcode1(rebUpointsClearDomain.getMemberName());
			rebUpointsListDomain.setUpointsListOpcode(rebUpointsClearDomain.getUpointsClearOpcode());
			rebUpointsListDomain.setChannelCode(rebUpointsClearDomain.getChannelCode());
			rebUpointsListDomain.setChannelName(rebUpointsClearDomain.getChannelName());
		} catch (Exception e) {
			logger.error(SYS_CODE+".saveUpointsListToContract.copy", e);
			throw new ApiException(SYS_CODE+".saveUpointsListToFy.copy", e);
		}
		return  this.saveUpointsList(rebUpointsListDomain);	
	}

	/**
	 * Runs the mapper's numeric update with the caller's map and returns the affected row count; a
	 * null map returns null and a mapper exception becomes ApiException.
	 */
	private Integer updateNumByCodeAndModified(Map map) throws ApiException {
		if(null==map) {
			return null;
		}
		int i=0;
		try {
			i= rebUpointsMapper.updateNumByCodeAndModified(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateNumByCodeAndModified.ex", e);
        }
        return i;
	}
}
