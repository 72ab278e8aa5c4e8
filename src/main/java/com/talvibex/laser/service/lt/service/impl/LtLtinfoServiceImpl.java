/*
 * Keeps draw records together with their levels, goods and participant rows, validating domain
 * objects, copying them onto models and sending them through four mapper beans. Creates run a
 * fixed pipeline: check required fields, copy with BeanUtils, fill in defaults such as dataState
 * 0, timestamps from the database clock and a UUID code, then insert. Reads log any mapper
 * exception and return null or 0. Writes wrap mapper exceptions in ApiException, and most also
 * enforce an affected-row count. Draw saves and updates, and the id-based draw state change, end
 * with autuLotteryTransfer, which runs three status statements in a fixed order and logs their
 * failures instead of throwing.
 */
package com.talvibex.laser.service.lt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.lt.dao.LtLtInfoUserMapper;
import com.talvibex.laser.service.lt.dao.LtLtinfoGoodsMapper;
import com.talvibex.laser.service.lt.dao.LtLtinfoLevelMapper;
import com.talvibex.laser.service.lt.dao.LtLtinfoMapper;
import com.talvibex.laser.service.lt.domain.LtLtInfoUserDomain;
import com.talvibex.laser.service.lt.domain.LtLtinfoDomain;
import com.talvibex.laser.service.lt.domain.LtLtinfoGoodsDomain;
import com.talvibex.laser.service.lt.domain.LtLtinfoGoodsReDomain;
import com.talvibex.laser.service.lt.domain.LtLtinfoLevelDomain;
import com.talvibex.laser.service.lt.domain.LtLtinfoLevelReDomain;
import com.talvibex.laser.service.lt.domain.LtLtinfoReDomain;
import com.talvibex.laser.service.lt.model.LtLtInfoUser;
import com.talvibex.laser.service.lt.model.LtLtinfo;
import com.talvibex.laser.service.lt.model.LtLtinfoGoods;
import com.talvibex.laser.service.lt.model.LtLtinfoLevel;
import com.talvibex.laser.service.lt.service.LtLtinfoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LT_抽奖基本信息服务
 *
 */
public class LtLtinfoServiceImpl extends BaseServiceImpl implements LtLtinfoService {
    /**
     * Used as the prefix of every log key and ApiException code, so a failure can be traced to its
     * method, e.g. "lt.LtLtinfoServiceImpl.saveLtinfoModel.ex".
     */
    private static final String SYS_CODE = "lt.LtLtinfoServiceImpl";

    /**
     * Mapper fields are filled only through the setters below, so each must be set before any
     * service method uses it; besides draw rows, ltLtinfoMapper also supplies the database time
     * and the status refresh statements.
     */
    private LtLtinfoMapper ltLtinfoMapper;
    private LtLtinfoLevelMapper ltLtinfoLevelMapper;
    private LtLtinfoGoodsMapper ltLtinfoGoodsMapper;
    private LtLtInfoUserMapper ltLtInfoUserMapper;
    
    /**
     * Setter injection point for the draw mapper, which every draw method, getSysDate and the
     * status refresh depend on.
     */
    public void setLtLtinfoMapper(LtLtinfoMapper ltLtinfoMapper) {
        this.ltLtinfoMapper = ltLtinfoMapper;
    }
    public void setLtLtinfoLevelMapper(LtLtinfoLevelMapper ltLtinfoLevelMapper) {
        this.ltLtinfoLevelMapper = ltLtinfoLevelMapper;
    }
    public void setLtLtinfoGoodsMapper(LtLtinfoGoodsMapper ltLtinfoGoodsMapper) {
        this.ltLtinfoGoodsMapper = ltLtinfoGoodsMapper;
    }
    public void setLtLtInfoUserMapper(LtLtInfoUserMapper ltLtInfoUserMapper) {
        this.ltLtInfoUserMapper = ltLtInfoUserMapper;
    }
    /**
     * Timestamps come from the database clock via the draw mapper rather than from the JVM; on
     * failure the error is logged and null is returned, so gmt fields can end up null instead of
     * the save failing.
     */
    private Date getSysDate() {
        try {
            return this.ltLtinfoMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
   
    /**
     * Returns an empty string when valid, otherwise every problem concatenated, e.g. both fields
     * blank gives "MemberCode为空;TenantCode为空;"; a null domain short-circuits with one message, and
     * callers treat any non-blank result as a failure.
     */
    private String checkLtinfo(LtLtinfoDomain ltLtinfoDomain) {
        if (null == ltLtinfoDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(ltLtinfoDomain.getMemberCode())) {
            info += "MemberCode为空;";
        }
        if (StringUtils.isBlank(ltLtinfoDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    
    /**
     * Defaults for a new row: dataState becomes 0 and gmtCreate is set only when absent,
     * gmtModified is always overwritten, and a UUID code is generated only when the caller left it
     * blank, so a supplied ltinfoCode is kept; getSysDate is called separately for each timestamp,
     * so each is its own database round trip.
     */
    private void setLtinfoDefault(LtLtinfo ltLtinfo) {
        if (null == ltLtinfo) {
            return;
        }
        if (null == ltLtinfo.getDataState()) {
            ltLtinfo.setDataState(0);
        }
        if (null == ltLtinfo.getGmtCreate()) {
            ltLtinfo.setGmtCreate(getSysDate());
        }
        ltLtinfo.setGmtModified(getSysDate());

        if (StringUtils.isBlank(ltLtinfo.getLtinfoCode())) {
            ltLtinfo.setLtinfoCode(createUUIDString());
        }
    }
    
    
    private int getLtinfoMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.ltLtinfoMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getLtinfoMaxCode", e);
        }
        return maxCode;
    }
    
    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and the code keep whatever the
     * merged model already holds.
     */
    private void setLtinfoUpdataDefault(LtLtinfo ltLtinfo) {
        if (null == ltLtinfo) {
            return;
        }
        ltLtinfo.setGmtModified(getSysDate());
    }
    
    /**
     * A null model is skipped without touching the mapper; any mapper exception is rethrown as
     * ApiException with the ".ex" code.
     */
    private void saveLtinfoModel(LtLtinfo ltLtinfo) throws ApiException {
        if (null == ltLtinfo) {
            return;
        }
        try {
            ltLtinfoMapper.insert(ltLtinfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveLtinfoModel.ex", e);
        }
    }
    
    /**
     * Null or empty lists return before the mapper is called; otherwise the whole list goes to one
     * insertBatch call, so rows are not inserted one by one here.
     */
    private void saveLtinfoBatchModel(List<LtLtinfo> ltLtinfoList) throws ApiException {
        if (null == ltLtinfoList || ltLtinfoList.isEmpty()) {
            return;
        }
        try {
            ltLtinfoMapper.insertBatch(ltLtinfoList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveLtinfoBatchModel.ex", e);
        }
    }

    /**
     * Null comes back for a null id, for a missing row and for a logged mapper error alike, so
     * callers cannot tell these cases apart.
     */
    private LtLtinfo getLtinfoModelById(Integer ltinfoId) {
        if (null == ltinfoId) {
            return null;
        }
        LtLtinfo ltLtinfo = null;
        try {
            ltLtinfo = ltLtinfoMapper.selectByPrimaryKey(ltinfoId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getLtinfoModelById", e);
            return null;
        }
        return ltLtinfo;
    }
    
    /**
     * The map is passed to getByCode as built by the caller (getLtinfoByCode puts tenantCode and
     * ltinfoCode); an empty map returns null without a query.
     */
    private LtLtinfo getLtinfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        LtLtinfo ltLtinfo = null;
        try {
            ltLtinfo = ltLtinfoMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getLtinfoModelByCode", e);
            return null;
        }
        return ltLtinfo;
    }

    /**
     * Throws unless exactly one row is deleted, so both no match and more than one match fail with
     * the ".num" code.
     */
    private void delLtinfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = ltLtinfoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delLtinfoModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delLtinfoModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and requires exactly one affected row; a null id is a silent no-op.
     */
    private void deleteLtinfoModel(Integer ltinfoId) throws ApiException {
        if (null == ltinfoId) {
            return;
        }
        int num = 0;
        try {
            num = this.ltLtinfoMapper.deleteByPrimaryKey(ltinfoId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteLtinfoModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteLtinfoModel.num");
        }
    }

    /**
     * The full model is written by primary key; any count other than 1, including 0 for a missing
     * id, throws ".num".
     */
    private void updateLtinfoModel(LtLtinfo ltLtinfo) throws ApiException {
        if (null == ltLtinfo) {
            return;
        }
        int num = 0;
        try {
            num = this.ltLtinfoMapper.updateByPrimaryKey(ltLtinfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateLtinfoModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateLtinfoModel.num");
        }
    }

    /**
     * Builds the parameter map for the state change: oldDataState is put even when null, leaving
     * the mapper statement to decide how it is matched, and expmap entries are added last, so a
     * key such as dataState in expmap overrides the argument. E.g. id 7, dataState 1, oldDataState
     * 0 gives {ltinfoId=7, dataState=1, oldDataState=0}. Unlike the exact-one rule elsewhere, any
     * positive count is accepted, and 0 throws ".null".
     */
    private void updateStateLtinfoModel(Integer ltinfoId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ltinfoId || null == dataState) {
            return;
        }
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("ltinfoId", ltinfoId);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {    
            upmap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ltLtinfoMapper.updateStateByPrimaryKey(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateLtinfoModel.ex", e);
        }
        if (num <= 0 ) {
            throw new ApiException(SYS_CODE + ".updateStateLtinfoModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenantCode and ltinfoCode; only the code and
     * dataState are checked, so a blank tenantCode is still passed to the mapper.
     */
    private void updateStateLtinfoModelByCode(String tenantCode,String ltinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ltinfoCode) || null == dataState) {
            return;
        }
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("tenantCode", tenantCode);
        upmap.put("ltinfoCode", ltinfoCode);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {    
            upmap.putAll(expmap);
        }
        int num = 0;
        try {
            num = ltLtinfoMapper.updateStateByCode(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateLtinfoModelByCode.ex", e);
        }
        if (num <= 0 ) {
            throw new ApiException(SYS_CODE + ".updateStateLtinfoModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is passed;
     * updates pass the row read from the database, so fields are overlaid on current values. A
     * copy failure is logged and yields null.
     */
    private LtLtinfo makeLtinfo(LtLtinfoDomain ltLtinfoDomain, LtLtinfo ltLtinfo) {
        if (null == ltLtinfoDomain) {
            return null;
        }
        if (null == ltLtinfo) {
            ltLtinfo = new LtLtinfo();
        }
        try {
            BeanUtils.copyAllPropertys(ltLtinfo, ltLtinfoDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeLtinfo", e);
            return null;
        }
        return ltLtinfo;
    }
    
    /**
     * Converts a stored model into the response object by property copy; null in or a copy failure
     * gives null.
     */
    private LtLtinfoReDomain makeLtLtinfoReDomain(LtLtinfo ltLtinfo) {
        if (null == ltLtinfo) {
            return null;
        }
        LtLtinfoReDomain reDomain = new LtLtinfoReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ltLtinfo);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeLtLtinfoReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    
    /**
     * The map goes to the mapper unchanged, so any paging or filter keys are interpreted by the
     * mapper statement; errors give null rather than an empty list.
     */
    private List<LtLtinfo> queryLtinfoModelPage(Map<String, Object> map) {
        try {
            return ltLtinfoMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryLtinfoModel", e);
            return null;
        }
    }

    /**
     * Count failures are logged and reported as 0, so a paged result can show zero records after
     * an error.
     */
    private int countLtinfo(Map<String, Object> map) {
        int count = 0;
        try {
            count = ltLtinfoMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countLtinfo", e);
        } 
        return count;
    }

    /**
     * Shared create pipeline for saveLtinfo, saveLtinfoBatch and saveLtinfoCodeGoods: validation
     * throws before any database write, then the model is built and defaulted, so its ltinfoCode
     * exists before the insert.
     */
    private LtLtinfo createLtLtinfo(LtLtinfoDomain ltLtinfoDomain){
        String errMsg = checkLtinfo(ltLtinfoDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveLtinfo.checkLtinfo", errMsg);
        }
        LtLtinfo ltLtinfo = makeLtinfo(ltLtinfoDomain, null);
        setLtinfoDefault(ltLtinfo);
        return ltLtinfo;
    }
    
    
    /**
     * A level needs LtinfoLevelName and TenantCode; messages concatenate the same way as for
     * draws, and an empty string means valid.
     */
    private String checkLtinfoLevel(LtLtinfoLevelDomain ltLtinfoLevelDomain) {
        if (null == ltLtinfoLevelDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(ltLtinfoLevelDomain.getLtinfoLevelName())) {
            info += "LtinfoLevelName为空;";
        }
        if (StringUtils.isBlank(ltLtinfoLevelDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    
    /**
     * Same default rules as for draws: dataState 0 and gmtCreate only when missing, gmtModified
     * always, and a UUID ltinfoLevelCode only when blank.
     */
    private void setLtinfoLevelDefault(LtLtinfoLevel ltLtinfoLevel) {
        if (null == ltLtinfoLevel) {
            return;
        }
        if (null == ltLtinfoLevel.getDataState()) {
            ltLtinfoLevel.setDataState(0);
        }
        if (null == ltLtinfoLevel.getGmtCreate()) {
            ltLtinfoLevel.setGmtCreate(getSysDate());
        }
        ltLtinfoLevel.setGmtModified(getSysDate());

        if (StringUtils.isBlank(ltLtinfoLevel.getLtinfoLevelCode())) {
            ltLtinfoLevel.setLtinfoLevelCode(createUUIDString());
        }
    }
    
    
    private int getLtinfoLevelMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.ltLtinfoLevelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getLtinfoLevelMaxCode", e);
        }
        return maxCode;
    }
    
    /**
     * Refreshes only gmtModified before a level update.
     */
    private void setLtinfoLevelUpdataDefault(LtLtinfoLevel ltLtinfoLevel) {
        if (null == ltLtinfoLevel) {
            return;
        }
        ltLtinfoLevel.setGmtModified(getSysDate());
    }
    
    /**
     * Inserts one level; null is skipped and mapper exceptions are wrapped.
     */
    private void saveLtinfoLevelModel(LtLtinfoLevel ltLtinfoLevel) throws ApiException {
        if (null == ltLtinfoLevel) {
            return;
        }
        try {
            ltLtinfoLevelMapper.insert(ltLtinfoLevel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveLtinfoLevelModel.ex", e);
        }
    }
    
    /**
     * Sends the whole list in one insertBatch; null or empty is a no-op.
     */
    private void saveLtinfoLevelBatchModel(List<LtLtinfoLevel> ltLtinfoLevelList) throws ApiException {
        if (null == ltLtinfoLevelList || ltLtinfoLevelList.isEmpty()) {
            return;
        }
        try {
            ltLtinfoLevelMapper.insertBatch(ltLtinfoLevelList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveLtinfoLevelBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a logged mapper error.
     */
    private LtLtinfoLevel getLtinfoLevelModelById(Integer ltinfoLevelId) {
        if (null == ltinfoLevelId) {
            return null;
        }
        LtLtinfoLevel ltLtinfoLevel = null;
        try {
            ltLtinfoLevel = ltLtinfoLevelMapper.selectByPrimaryKey(ltinfoLevelId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getLtinfoLevelModelById", e);
            return null;
        }
        return ltLtinfoLevel;
    }
    
    /**
     * Looks a level up with the caller's map (tenantCode and ltinfoLevelCode from
     * getLtinfoLevelByCode); an empty map returns null.
     */
    private LtLtinfoLevel getLtinfoLevelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        LtLtinfoLevel ltLtinfoLevel = null;
        try {
            ltLtinfoLevel = ltLtinfoLevelMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getLtinfoLevelModelByCode", e);
            return null;
        }
        return ltLtinfoLevel;
    }

    /**
     * Requires exactly one deleted level row; any other count throws ".num".
     */
    private void delLtinfoLevelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = ltLtinfoLevelMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delLtinfoLevelModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delLtinfoLevelModelByCode.num");
        }
    }

    /**
     * Deletes a level by id with the same exact-one rule; a null id does nothing.
     */
    private void deleteLtinfoLevelModel(Integer ltinfoLevelId) throws ApiException {
        if (null == ltinfoLevelId) {
            return;
        }
        int num = 0;
        try {
            num = this.ltLtinfoLevelMapper.deleteByPrimaryKey(ltinfoLevelId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteLtinfoLevelModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteLtinfoLevelModel.num");
        }
    }

    /**
     * Writes the full level model and throws unless exactly one row changed.
     */
    private void updateLtinfoLevelModel(LtLtinfoLevel ltLtinfoLevel) throws ApiException {
        if (null == ltLtinfoLevel) {
            return;
        }
        int num = 0;
        try {
            num = this.ltLtinfoLevelMapper.updateByPrimaryKey(ltLtinfoLevel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateLtinfoLevelModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateLtinfoLevelModel.num");
        }
    }

    /**
     * Level version of the state change: expmap keys override the arguments, oldDataState may be
     * null, and only a zero count is rejected.
     */
    private void updateStateLtinfoLevelModel(Integer ltinfoLevelId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ltinfoLevelId || null == dataState) {
            return;
        }
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("ltinfoLevelId", ltinfoLevelId);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {    
            upmap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ltLtinfoLevelMapper.updateStateByPrimaryKey(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateLtinfoLevelModel.ex", e);
        }
        if (num <= 0 ) {
            throw new ApiException(SYS_CODE + ".updateStateLtinfoLevelModel.null");
        }
    }

    /**
     * Level state change keyed by tenantCode and ltinfoLevelCode; a blank code or null dataState
     * returns without a query.
     */
    private void updateStateLtinfoLevelModelByCode(String tenantCode,String ltinfoLevelCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ltinfoLevelCode) || null == dataState) {
            return;
        }
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("tenantCode", tenantCode);
        upmap.put("ltinfoLevelCode", ltinfoLevelCode);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {    
            upmap.putAll(expmap);
        }
        int num = 0;
        try {
            num = ltLtinfoLevelMapper.updateStateByCode(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateLtinfoLevelModelByCode.ex", e);
        }
        if (num <= 0 ) {
            throw new ApiException(SYS_CODE + ".updateStateLtinfoLevelModelByCode.null");
        }
    }

    /**
     * Overlays the domain onto an existing or new level model; a copy failure is logged and
     * returns null.
     */
    private LtLtinfoLevel makeLtinfoLevel(LtLtinfoLevelDomain ltLtinfoLevelDomain, LtLtinfoLevel ltLtinfoLevel) {
        if (null == ltLtinfoLevelDomain) {
            return null;
        }
        if (null == ltLtinfoLevel) {
            ltLtinfoLevel = new LtLtinfoLevel();
        }
        try {
            BeanUtils.copyAllPropertys(ltLtinfoLevel, ltLtinfoLevelDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeLtinfoLevel", e);
            return null;
        }
        return ltLtinfoLevel;
    }
    
    /**
     * Builds the level response object by property copy, giving null on failure.
     */
    private LtLtinfoLevelReDomain makeLtLtinfoLevelReDomain(LtLtinfoLevel ltLtinfoLevel) {
        if (null == ltLtinfoLevel) {
            return null;
        }
        LtLtinfoLevelReDomain reDomain = new LtLtinfoLevelReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ltLtinfoLevel);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeLtLtinfoLevelReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    
    private List<LtLtinfoLevel> queryLtinfoLevelModelPage(Map<String, Object> map) {
        try {
        	List<LtLtinfoLevel> list = ltLtinfoLevelMapper.query(map);
        	List<LtLtinfoLevel> ltLtinfoLevelList = new ArrayList<LtLtinfoLevel>();
            return ltLtinfoLevelMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryLtinfoLevelModel", e);
            return null;
        }
    }

    /**
     * Level count, logged and reported as 0 on error.
     */
    private int countLtinfoLevel(Map<String, Object> map) {
        int count = 0;
        try {
            count = ltLtinfoLevelMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countLtinfoLevel", e);
        } 
        return count;
    }

    /**
     * Validates, builds and defaults a level; a validation failure throws before anything is
     * written.
     */
    private LtLtinfoLevel createLtLtinfoLevel(LtLtinfoLevelDomain ltLtinfoLevelDomain){
        String errMsg = checkLtinfoLevel(ltLtinfoLevelDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveLtinfoLevel.checkLtinfoLevel", errMsg);
        }
        LtLtinfoLevel ltLtinfoLevel = makeLtinfoLevel(ltLtinfoLevelDomain, null);
        setLtinfoLevelDefault(ltLtinfoLevel);
        return ltLtinfoLevel;
    }
    
    
    /**
     * Goods require LtinfoGoodsVnum and TenantCode; the draw code is not checked here because
     * callers such as saveLtinfo stamp it on beforehand.
     */
    private String checkLtinfoGoods(LtLtinfoGoodsDomain ltLtinfoGoodsDomain) {
        if (null == ltLtinfoGoodsDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(ltLtinfoGoodsDomain.getLtinfoGoodsVnum())) {
            info += "LtinfoGoodsVnum为空;";
        }
        if (StringUtils.isBlank(ltLtinfoGoodsDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    
    /**
     * Goods defaults follow the draw rules, generating ltinfoGoodsCode only when blank.
     */
    private void setLtinfoGoodsDefault(LtLtinfoGoods ltLtinfoGoods) {
        if (null == ltLtinfoGoods) {
            return;
        }
        if (null == ltLtinfoGoods.getDataState()) {
            ltLtinfoGoods.setDataState(0);
        }
        if (null == ltLtinfoGoods.getGmtCreate()) {
            ltLtinfoGoods.setGmtCreate(getSysDate());
        }
        ltLtinfoGoods.setGmtModified(getSysDate());

        if (StringUtils.isBlank(ltLtinfoGoods.getLtinfoGoodsCode())) {
            ltLtinfoGoods.setLtinfoGoodsCode(createUUIDString());
        }
    }
    
    
    private int getLtinfoGoodsMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.ltLtinfoGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getLtinfoGoodsMaxCode", e);
        }
        return maxCode;
    }
    
    /**
     * Refreshes only gmtModified before a goods update.
     */
    private void setLtinfoGoodsUpdataDefault(LtLtinfoGoods ltLtinfoGoods) {
        if (null == ltLtinfoGoods) {
            return;
        }
        ltLtinfoGoods.setGmtModified(getSysDate());
    }
    
    /**
     * Participants skip validation and defaults: the domain is copied with copyAllPropertysNotNull
     * onto a fresh model and inserted, and a failure in either the copy or the insert becomes one
     * ApiException.
     */
    private void saveLtInfoUserDomain(LtLtInfoUserDomain ltLtInfoUserDomain) throws ApiException {
        if (null == ltLtInfoUserDomain) {
            return;
        }
        LtLtInfoUser ltLtInfoUser= new LtLtInfoUser();
        try {
        	BeanUtils.copyAllPropertysNotNull(ltLtInfoUser, ltLtInfoUserDomain);
        	ltLtInfoUserMapper.insert(ltLtInfoUser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveLtInfoUserDomain.ex", e);
        }
    }
    
    /**
     * Inserts one goods row; null is skipped and mapper exceptions are wrapped.
     */
    private void saveLtinfoGoodsModel(LtLtinfoGoods ltLtinfoGoods) throws ApiException {
        if (null == ltLtinfoGoods) {
            return;
        }
        try {
            ltLtinfoGoodsMapper.insert(ltLtinfoGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveLtinfoGoodsModel.ex", e);
        }
    }
    
    /**
     * Batch insert of goods in one mapper call; null or empty lists do nothing.
     */
    private void saveLtinfoGoodsBatchModel(List<LtLtinfoGoods> ltLtinfoGoodsList) throws ApiException {
        if (null == ltLtinfoGoodsList || ltLtinfoGoodsList.isEmpty()) {
            return;
        }
        try {
            ltLtinfoGoodsMapper.insertBatch(ltLtinfoGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveLtinfoGoodsBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a logged mapper error.
     */
    private LtLtinfoGoods getLtinfoGoodsModelById(Integer ltinfoGoodsId) {
        if (null == ltinfoGoodsId) {
            return null;
        }
        LtLtinfoGoods ltLtinfoGoods = null;
        try {
            ltLtinfoGoods = ltLtinfoGoodsMapper.selectByPrimaryKey(ltinfoGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getLtinfoGoodsModelById", e);
            return null;
        }
        return ltLtinfoGoods;
    }
    
    /**
     * Looks goods up with tenantCode and ltinfoGoodsCode from the caller's map; an empty map
     * returns null.
     */
    private LtLtinfoGoods getLtinfoGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        LtLtinfoGoods ltLtinfoGoods = null;
        try {
            ltLtinfoGoods = ltLtinfoGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getLtinfoGoodsModelByCode", e);
            return null;
        }
        return ltLtinfoGoods;
    }

    /**
     * Deletes one goods row by code and throws unless exactly one row was removed.
     */
    private void delLtinfoGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = ltLtinfoGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delLtinfoGoodsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delLtinfoGoodsModelByCode.num");
        }
    }
    
    
    
    
    /**
     * Runs a parameterless status statement on the draw mapper, so which rows change is decided
     * entirely by the mapper; it is called only from autuLotteryTransfer.
     */
    private void updateLotteryFunction() throws ApiException {
        try {
        	ltLtinfoMapper.updateLotteryFunction();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateLotteryFunction.ex", e);
        }
    }
    
    /**
     * Second status statement of the refresh; errors are wrapped here and then logged by
     * autuLotteryTransfer.
     */
    private void updateLotteryNotbeginning() throws ApiException {
        try {
        	ltLtinfoMapper.updateLotteryNotbeginning();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateLotteryNotbeginning.ex", e);
        }
    }
    
    /**
     * Third status statement of the refresh, run last in the fixed order.
     */
    private void updateLotteryFinished() throws ApiException {
        try {
        	ltLtinfoMapper.updateLotteryFinished();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateLotteryFinished.ex", e);
        }
    }
    
    
    /**
     * Deletes goods by id and requires exactly one affected row; deleteLtinfo relies on this per
     * item.
     */
    private void deleteLtinfoGoodsModel(Integer ltinfoGoodsId) throws ApiException {
        if (null == ltinfoGoodsId) {
            return;
        }
        int num = 0;
        try {
            num = this.ltLtinfoGoodsMapper.deleteByPrimaryKey(ltinfoGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteLtinfoGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteLtinfoGoodsModel.num");
        }
    }

    /**
     * Writes the full goods model; any count other than 1 throws.
     */
    private void updateLtinfoGoodsModel(LtLtinfoGoods ltLtinfoGoods) throws ApiException {
        if (null == ltLtinfoGoods) {
            return;
        }
        int num = 0;
        try {
            num = this.ltLtinfoGoodsMapper.updateByPrimaryKey(ltLtinfoGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateLtinfoGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateLtinfoGoodsModel.num");
        }
    }

    /**
     * Goods state change by id: expmap is merged last and overrides same-named keys, and a zero
     * count throws ".null".
     */
    private void updateStateLtinfoGoodsModel(Integer ltinfoGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ltinfoGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("ltinfoGoodsId", ltinfoGoodsId);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {    
            upmap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ltLtinfoGoodsMapper.updateStateByPrimaryKey(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateLtinfoGoodsModel.ex", e);
        }
        if (num <= 0 ) {
            throw new ApiException(SYS_CODE + ".updateStateLtinfoGoodsModel.null");
        }
    }

    /**
     * Goods state change keyed by tenantCode and ltinfoGoodsCode; only a blank code or null
     * dataState stops it early.
     */
    private void updateStateLtinfoGoodsModelByCode(String tenantCode,String ltinfoGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ltinfoGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("tenantCode", tenantCode);
        upmap.put("ltinfoGoodsCode", ltinfoGoodsCode);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {    
            upmap.putAll(expmap);
        }
        int num = 0;
        try {
            num = ltLtinfoGoodsMapper.updateStateByCode(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateLtinfoGoodsModelByCode.ex", e);
        }
        if (num <= 0 ) {
            throw new ApiException(SYS_CODE + ".updateStateLtinfoGoodsModelByCode.null");
        }
    }

    /**
     * Overlays the goods domain onto an existing or new model; a copy failure is logged and
     * returns null.
     */
    private LtLtinfoGoods makeLtinfoGoods(LtLtinfoGoodsDomain ltLtinfoGoodsDomain, LtLtinfoGoods ltLtinfoGoods) {
        if (null == ltLtinfoGoodsDomain) {
            return null;
        }
        if (null == ltLtinfoGoods) {
            ltLtinfoGoods = new LtLtinfoGoods();
        }
        try {
            BeanUtils.copyAllPropertys(ltLtinfoGoods, ltLtinfoGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeLtinfoGoods", e);
            return null;
        }
        return ltLtinfoGoods;
    }
    
    /**
     * Builds the goods response object by property copy, giving null on failure.
     */
    private LtLtinfoGoodsReDomain makeLtLtinfoGoodsReDomain(LtLtinfoGoods ltLtinfoGoods) {
        if (null == ltLtinfoGoods) {
            return null;
        }
        LtLtinfoGoodsReDomain reDomain = new LtLtinfoGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ltLtinfoGoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeLtLtinfoGoodsReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    
    /**
     * Passes the map straight to the goods query; queryLtinfoGoodsByInfoCode and
     * makeLtLtinfoReDomainAll use it with only tenantCode and ltinfoCode. Errors give null.
     */
    private List<LtLtinfoGoods> queryLtinfoGoodsModelPage(Map<String, Object> map) {
        try {
            return ltLtinfoGoodsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryLtinfoGoodsModel", e);
            return null;
        }
    }

    /**
     * Goods count, reported as 0 when the mapper fails.
     */
    private int countLtinfoGoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = ltLtinfoGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countLtinfoGoods", e);
        } 
        return count;
    }

    /**
     * Validates, builds and defaults goods; saveLtinfo and saveLtinfoCodeGoods call it only after
     * stamping the draw's codes on the domain.
     */
    private LtLtinfoGoods createLtLtinfoGoods(LtLtinfoGoodsDomain ltLtinfoGoodsDomain){
        String errMsg = checkLtinfoGoods(ltLtinfoGoodsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveLtinfoGoods.checkLtinfoGoods", errMsg);
        }
        LtLtinfoGoods ltLtinfoGoods = makeLtinfoGoods(ltLtinfoGoodsDomain, null);
        setLtinfoGoodsDefault(ltLtinfoGoods);
        return ltLtinfoGoods;
    }
    
    
	/****************************************** 以上是功能函数 ******************************************/

	/**
	 * 保存LT_抽奖基本信息
	 */
    @Override
	public String saveLtinfo(LtLtinfoDomain ltLtinfoDomain) throws ApiException {
		// The draw is built and inserted first so that its generated ltinfoCode exists before any
		// child is linked to it.
		LtLtinfo ltLtinfo = createLtLtinfo(ltLtinfoDomain);
		saveLtinfoModel(ltLtinfo);
		if (ListUtil.isNotEmpty(ltLtinfoDomain.getLtLtinfoGoodsDomainList())) {
			// Each goods item inherits the draw's ltinfoCode, tenantCode and appmanageIcode, then
			// goes through saveLtinfoGoods with its own validation and insert, so one invalid item
			// throws after the earlier items have been inserted.
			for(LtLtinfoGoodsDomain ltLtinfoGoodsDomain : ltLtinfoDomain.getLtLtinfoGoodsDomainList()){
				ltLtinfoGoodsDomain.setLtinfoCode(ltLtinfo.getLtinfoCode());
				ltLtinfoGoodsDomain.setTenantCode(ltLtinfo.getTenantCode());
				ltLtinfoGoodsDomain.setAppmanageIcode(ltLtinfo.getAppmanageIcode());
				saveLtinfoGoods(ltLtinfoGoodsDomain);	
			}
			if (ListUtil.isNotEmpty(ltLtinfoDomain.getLtLtInfoUserDomainList())) {
				// Participants are stamped with the same three values as the goods and inserted
				// one by one without validation.
				for(LtLtInfoUserDomain ltLtInfoUserDomain : ltLtinfoDomain.getLtLtInfoUserDomainList()){
					ltLtInfoUserDomain.setLtinfoCode(ltLtinfo.getLtinfoCode());
					ltLtInfoUserDomain.setTenantCode(ltLtinfo.getTenantCode());
					ltLtInfoUserDomain.setAppmanageIcode(ltLtinfo.getAppmanageIcode());
					saveLtInfoUserDomain(ltLtInfoUserDomain);	
				}
			}
		}
		//刷新状态
		autuLotteryTransfer();
		// The returned code is the one generated or kept by setLtinfoDefault; the refresh just
		// before it cannot make this method fail because it logs its own errors.
		return ltLtinfo.getLtinfoCode();
	}

	/**
	 * Every domain is validated and built before the single batch insert, so one invalid element
	 * throws before anything is written. Only draw rows are inserted here, and the code of the
	 * last element is returned, e.g. three domains give three codes and the third is returned.
	 */
	@Override
	public String saveLtinfoBatch(List<LtLtinfoDomain> ltLtinfoDomainList) throws ApiException {
		if (null == ltLtinfoDomainList || ltLtinfoDomainList.isEmpty()) {
			return null;
		}
		List<LtLtinfo> ltLtinfoList = new ArrayList<LtLtinfo>();
		String ltinfoCode = "";
		LtLtinfo ltLtinfo = null;
		for (LtLtinfoDomain ltLtinfoDomain : ltLtinfoDomainList) {
			ltLtinfo = createLtLtinfo(ltLtinfoDomain);
			ltinfoCode = ltLtinfo.getLtinfoCode();
			ltLtinfoList.add(ltLtinfo);
		}
		saveLtinfoBatchModel(ltLtinfoList);
		return ltinfoCode;
	}

    /**
     * The status refresh runs after the state change, so rows moved by it can be re-evaluated
     * immediately; if the state change throws, the refresh does not run.
     */
    @Override
	public void updateLtinfoState(Integer ltinfoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	updateStateLtinfoModel(ltinfoId, dataState, oldDataState, paramMap);
    	//修改状态
    	autuLotteryTransfer();
    }

    /**
     * Delegates the state change by tenantCode and ltinfoCode; no status refresh follows here.
     */
    @Override
	public void updateLtinfoStateByCode(String tenantCode,String ltinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		updateStateLtinfoModelByCode(tenantCode,ltinfoCode, dataState, oldDataState, paramMap);
	}

    /**
     * Update sequence: validate, load the current row by id (throws "数据为空" when it is missing),
     * overlay the domain, refresh gmtModified, then require exactly one updated row.
     */
    @Override
	public void updateLtinfo(LtLtinfoDomain ltLtinfoDomain) throws ApiException {
		String errMsg = checkLtinfo(ltLtinfoDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateLtinfo.checkLtinfo", errMsg);
		}
		LtLtinfo ltLtinfo_ = getLtinfoModelById(ltLtinfoDomain.getLtinfoId());
		if (null == ltLtinfo_) {
			throw new ApiException(SYS_CODE + ".updateLtinfo.null", "数据为空");
		}
		LtLtinfo ltLtinfo = makeLtinfo(ltLtinfoDomain, ltLtinfo_);
		setLtinfoUpdataDefault(ltLtinfo);
		updateLtinfoModel(ltLtinfo);
		//将活动信息中的商品信息刷新一下
		if (ListUtil.isNotEmpty(ltLtinfoDomain.getLtLtinfoGoodsDomainList())) {
			// The codes come from the merged model, so the goods being replaced are those of the
			// stored draw as overlaid by the domain.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("ltinfoCode", ltLtinfo.getLtinfoCode());
			map.put("tenantCode", ltLtinfo.getTenantCode());
			// All goods of the draw are removed first and the new list is then batch-inserted,
			// replacing the whole set; a null or empty goods list leaves the stored goods
			// untouched.
			delLtinfoGoodsModelByInfoCode(map);
			for(LtLtinfoGoodsDomain ltLtinfoGoodsDomain : ltLtinfoDomain.getLtLtinfoGoodsDomainList()){
				ltLtinfoGoodsDomain.setLtinfoCode(ltLtinfo.getLtinfoCode());
				ltLtinfoGoodsDomain.setTenantCode(ltLtinfo.getTenantCode());
				ltLtinfoGoodsDomain.setAppmanageIcode(ltLtinfo.getAppmanageIcode());
			}
			saveLtinfoGoodsBatch(ltLtinfoDomain.getLtLtinfoGoodsDomainList());
		}
		//修改状态
    	autuLotteryTransfer();
	}
	
    /**
     * Removes every goods row of one draw; the affected count is not checked, so a draw with no
     * goods passes, unlike the exact-one rule of delLtinfoGoodsModelByCode.
     */
    private void delLtinfoGoodsModelByInfoCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
        	ltLtinfoGoodsMapper.delByInfoCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delLtinfoGoodsModelByInfoCode.ex", e);
        }
    }

	/**
	 * Returns the stored model or null, with the same null cases as getLtinfoModelById.
	 */
	@Override
	public LtLtinfo getLtinfo(Integer ltinfoId) {
		return getLtinfoModelById(ltinfoId);
	}

    /**
     * The row is read before deletion so its tenantCode and ltinfoCode are still available for
     * finding goods afterwards; each goods row is then deleted by id with the exact-one rule.
     */
    @Override
	public void deleteLtinfo(Integer ltinfoId) throws ApiException {
    	LtLtinfo ltLtinfo = getLtinfo(ltinfoId);
		 deleteLtinfoModel(ltinfoId);
		 if(null != ltinfoId){
			 List<LtLtinfoGoods> ltLtinfoGoods = queryLtinfoGoodsByInfoCode(ltLtinfo.getTenantCode(), ltLtinfo.getLtinfoCode());
			 if(ListUtil.isNotEmpty(ltLtinfoGoods)){
				 for(LtLtinfoGoods ltLtinfoGoodsDomain : ltLtinfoGoods) {
					 deleteLtinfoGoods(ltLtinfoGoodsDomain.getLtinfoGoodsId());
				 }
			 }
		 }
	}

	/**
	 * The list and the count are two separate queries with the same map; only the record count is
	 * set on PageTools, and a query error yields a null list while a count error yields 0.
	 */
	@Override
	public QueryResult<LtLtinfo> queryLtinfoPage(Map<String, Object> map) {
		List<LtLtinfo> ltLtinfoList = queryLtinfoModelPage(map);
		QueryResult<LtLtinfo> result = new QueryResult<LtLtinfo>();
        PageTools pageUtil = new PageTools();
        pageUtil.setRecordCount(countLtinfo(map));
        result.setPageTools(pageUtil);
        result.setList(ltLtinfoList);
		return result;
	}

	/**
	 * Returns the draw with its levels and goods attached, or null when no row matches or the
	 * lookup fails.
	 */
	@Override
	public LtLtinfoReDomain getLtinfoByCode(String tenantCode,String ltinfoCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ltinfoCode", ltinfoCode);
        return makeLtLtinfoReDomainAll(getLtinfoModelByCode(map));	
	}
	
	/**
	 * Children are fetched with only ltinfoCode and tenantCode, so every level and goods row of
	 * the draw is attached; a failed child query leaves that list null rather than failing the
	 * whole read.
	 */
	private LtLtinfoReDomain makeLtLtinfoReDomainAll(LtLtinfo ltLtinfo) {
        if (null == ltLtinfo) {
            return null;
        }
        LtLtinfoReDomain reDomain = makeLtLtinfoReDomain(ltLtinfo);
        if(null == reDomain){
        	return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
		map.put("ltinfoCode",ltLtinfo.getLtinfoCode());
		map.put("tenantCode", ltLtinfo.getTenantCode());
		reDomain.setLtLtinfoLevelList(queryLtinfoLevelModelPage(map));
		reDomain.setLtLtinfoGoodsList(queryLtinfoGoodsModelPage(map));
        return reDomain;
	}

	/**
	 * Deletes only the draw row matched by tenantCode and ltinfoCode and requires exactly one
	 * match; levels and goods are not touched here.
	 */
	@Override
	public void deleteLtinfoByCode(String tenantCode, String ltinfoCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("ltinfoCode", ltinfoCode);
		delLtinfoModelByCode(map);
	}

    /**
     * Validates, defaults and inserts one level, returning its supplied or generated code.
     */
    @Override
	public String saveLtinfoLevel(LtLtinfoLevelDomain ltLtinfoLevelDomain) throws ApiException {
		LtLtinfoLevel ltLtinfoLevel = createLtLtinfoLevel(ltLtinfoLevelDomain);
		saveLtinfoLevelModel(ltLtinfoLevel);
		return ltLtinfoLevel.getLtinfoLevelCode();
	}

	/**
	 * All levels are validated before one batch insert; the code of the last element is returned.
	 */
	@Override
	public String saveLtinfoLevelBatch(List<LtLtinfoLevelDomain> ltLtinfoLevelDomainList) throws ApiException {
		if (null == ltLtinfoLevelDomainList || ltLtinfoLevelDomainList.isEmpty()) {
			return null;
		}
		List<LtLtinfoLevel> ltLtinfoLevelList = new ArrayList<LtLtinfoLevel>();
		String ltinfoLevelCode = "";
		LtLtinfoLevel ltLtinfoLevel = null;
		for (LtLtinfoLevelDomain ltLtinfoLevelDomain : ltLtinfoLevelDomainList) {
			ltLtinfoLevel = createLtLtinfoLevel(ltLtinfoLevelDomain);
			ltinfoLevelCode = ltLtinfoLevel.getLtinfoLevelCode();
			ltLtinfoLevelList.add(ltLtinfoLevel);
		}
		saveLtinfoLevelBatchModel(ltLtinfoLevelList);
		return ltinfoLevelCode;
	}

    /**
     * Delegates the level state change by id; no status refresh follows.
     */
    @Override
	public void updateLtinfoLevelState(Integer ltinfoLevelId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	updateStateLtinfoLevelModel(ltinfoLevelId, dataState, oldDataState, paramMap);
    }

    /**
     * Delegates the level state change by tenantCode and ltinfoLevelCode.
     */
    @Override
	public void updateLtinfoLevelStateByCode(String tenantCode,String ltinfoLevelCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		updateStateLtinfoLevelModelByCode(tenantCode,ltinfoLevelCode, dataState, oldDataState, paramMap);
	}

    /**
     * Same validate, load, overlay and exact-one update sequence as draws, throwing "数据为空" when
     * the level id is not found.
     */
    @Override
	public void updateLtinfoLevel(LtLtinfoLevelDomain ltLtinfoLevelDomain) throws ApiException {
		String errMsg = checkLtinfoLevel(ltLtinfoLevelDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateLtinfoLevel.checkLtinfoLevel", errMsg);
		}
		LtLtinfoLevel ltLtinfoLevel_ = getLtinfoLevelModelById(ltLtinfoLevelDomain.getLtinfoLevelId());
		if (null == ltLtinfoLevel_) {
			throw new ApiException(SYS_CODE + ".updateLtinfoLevel.null", "数据为空");
		}
		LtLtinfoLevel ltLtinfoLevel = makeLtinfoLevel(ltLtinfoLevelDomain, ltLtinfoLevel_);
		setLtinfoLevelUpdataDefault(ltLtinfoLevel);
		updateLtinfoLevelModel(ltLtinfoLevel);
	}

    /**
     * Returns the stored level or null.
     */
    @Override
	public LtLtinfoLevel getLtinfoLevel(Integer ltinfoLevelId) {
		return getLtinfoLevelModelById(ltinfoLevelId);
	}

    /**
     * Deletes one level by id, throwing unless exactly one row is removed.
     */
    @Override
	public void deleteLtinfoLevel(Integer ltinfoLevelId) throws ApiException {
		 deleteLtinfoLevelModel(ltinfoLevelId);
	}

	/**
	 * List and count use the same map in separate queries; a count error shows as 0 records.
	 */
	@Override
	public QueryResult<LtLtinfoLevel> queryLtinfoLevelPage(Map<String, Object> map) {
		List<LtLtinfoLevel> ltLtinfoLevelList = queryLtinfoLevelModelPage(map);
		QueryResult<LtLtinfoLevel> result = new QueryResult<LtLtinfoLevel>();
        PageTools pageUtil = new PageTools();
        pageUtil.setRecordCount(countLtinfoLevel(map));
        result.setPageTools(pageUtil);
        result.setList(ltLtinfoLevelList);
		return result;
	}

	/**
	 * Looks up one level by tenantCode and ltinfoLevelCode, returning null on no match or error.
	 */
	@Override
	public LtLtinfoLevel getLtinfoLevelByCode(String tenantCode,String ltinfoLevelCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ltinfoLevelCode", ltinfoLevelCode);
        return getLtinfoLevelModelByCode(map);	
	}

	/**
	 * Deletes one level by tenantCode and code with the exact-one rule.
	 */
	@Override
	public void deleteLtinfoLevelByCode(String tenantCode, String ltinfoLevelCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("ltinfoLevelCode", ltinfoLevelCode);
		delLtinfoLevelModelByCode(map);
	}

    /**
     * Validates, defaults and inserts one goods row, returning its code; saveLtinfo uses it for
     * each child item.
     */
    @Override
	public String saveLtinfoGoods(LtLtinfoGoodsDomain ltLtinfoGoodsDomain) throws ApiException {
		LtLtinfoGoods ltLtinfoGoods = createLtLtinfoGoods(ltLtinfoGoodsDomain);
		saveLtinfoGoodsModel(ltLtinfoGoods);
		return ltLtinfoGoods.getLtinfoGoodsCode();
	}

	/**
	 * All goods are validated before one batch insert, so updateLtinfo writes no goods if any
	 * element is invalid; the last element's code is returned.
	 */
	@Override
	public String saveLtinfoGoodsBatch(List<LtLtinfoGoodsDomain> ltLtinfoGoodsDomainList) throws ApiException {
		if (null == ltLtinfoGoodsDomainList || ltLtinfoGoodsDomainList.isEmpty()) {
			return null;
		}
		List<LtLtinfoGoods> ltLtinfoGoodsList = new ArrayList<LtLtinfoGoods>();
		String ltinfoGoodsCode = "";
		LtLtinfoGoods ltLtinfoGoods = null;
		for (LtLtinfoGoodsDomain ltLtinfoGoodsDomain : ltLtinfoGoodsDomainList) {
			ltLtinfoGoods = createLtLtinfoGoods(ltLtinfoGoodsDomain);
			ltinfoGoodsCode = ltLtinfoGoods.getLtinfoGoodsCode();
			ltLtinfoGoodsList.add(ltLtinfoGoods);
		}
		saveLtinfoGoodsBatchModel(ltLtinfoGoodsList);
		return ltinfoGoodsCode;
	}

    /**
     * Delegates the goods state change by id.
     */
    @Override
	public void updateLtinfoGoodsState(Integer ltinfoGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	updateStateLtinfoGoodsModel(ltinfoGoodsId, dataState, oldDataState, paramMap);
    }

    /**
     * Delegates the goods state change by tenantCode and ltinfoGoodsCode.
     */
    @Override
	public void updateLtinfoGoodsStateByCode(String tenantCode,String ltinfoGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		updateStateLtinfoGoodsModelByCode(tenantCode,ltinfoGoodsCode, dataState, oldDataState, paramMap);
	}

    /**
     * Goods update: validate, load by id (throws "数据为空" if missing), overlay, refresh gmtModified,
     * then require exactly one updated row.
     */
    @Override
	public void updateLtinfoGoods(LtLtinfoGoodsDomain ltLtinfoGoodsDomain) throws ApiException {
		String errMsg = checkLtinfoGoods(ltLtinfoGoodsDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateLtinfoGoods.checkLtinfoGoods", errMsg);
		}
		LtLtinfoGoods ltLtinfoGoods_ = getLtinfoGoodsModelById(ltLtinfoGoodsDomain.getLtinfoGoodsId());
		if (null == ltLtinfoGoods_) {
			throw new ApiException(SYS_CODE + ".updateLtinfoGoods.null", "数据为空");
		}
		LtLtinfoGoods ltLtinfoGoods = makeLtinfoGoods(ltLtinfoGoodsDomain, ltLtinfoGoods_);
		setLtinfoGoodsUpdataDefault(ltLtinfoGoods);
		updateLtinfoGoodsModel(ltLtinfoGoods);
	}

    /**
     * Returns the stored goods row or null.
     */
    @Override
	public LtLtinfoGoods getLtinfoGoods(Integer ltinfoGoodsId) {
		return getLtinfoGoodsModelById(ltinfoGoodsId);
	}

    /**
     * Deletes one goods row by id; deleteLtinfo calls this once per child item.
     */
    @Override
	public void deleteLtinfoGoods(Integer ltinfoGoodsId) throws ApiException {
		 deleteLtinfoGoodsModel(ltinfoGoodsId);
	}

	/**
	 * Goods paging works like the draw version: separate list and count queries over one map.
	 */
	@Override
	public QueryResult<LtLtinfoGoods> queryLtinfoGoodsPage(Map<String, Object> map) {
		List<LtLtinfoGoods> ltLtinfoGoodsList = queryLtinfoGoodsModelPage(map);
		QueryResult<LtLtinfoGoods> result = new QueryResult<LtLtinfoGoods>();
        PageTools pageUtil = new PageTools();
        pageUtil.setRecordCount(countLtinfoGoods(map));
        result.setPageTools(pageUtil);
        result.setList(ltLtinfoGoodsList);
		return result;
	}

	/**
	 * Looks up one goods row by tenantCode and ltinfoGoodsCode, returning null on no match or
	 * error.
	 */
	@Override
	public LtLtinfoGoods getLtinfoGoodsByCode(String tenantCode,String ltinfoGoodsCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ltinfoGoodsCode", ltinfoGoodsCode);
        return getLtinfoGoodsModelByCode(map);	
	}

	/**
	 * Deletes one goods row by code and throws unless exactly one row was removed.
	 */
	@Override
	public void deleteLtinfoGoodsByCode(String tenantCode, String ltinfoGoodsCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("ltinfoGoodsCode", ltinfoGoodsCode);
		delLtinfoGoodsModelByCode(map);
	}

	
	/**
	 * Lists every goods row of one draw through the paging query with only the two code keys; a
	 * query error yields null rather than an exception.
	 */
	@Override
	public List<LtLtinfoGoods> queryLtinfoGoodsByInfoCode(String tenantCode, String ltinfoCode)
			throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("ltinfoCode", ltinfoCode);
		return queryLtinfoGoodsModelPage(map);
	}

	/**
	 * The caller's map goes to the mapper unchanged, so its keys must match what the statement
	 * expects; an empty map does nothing, and any result other than exactly one updated row
	 * throws.
	 */
	@Override
	public void updateModelSunnumByCodeLtGoogs(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
	        return;
	    }
	    int num = 0;
	    try {
	        num = ltLtinfoGoodsMapper.updateSunnumByCodeLtGoods(paramMap);
	    } catch (Exception e) {
	        throw new ApiException(SYS_CODE + ".updateModelSunnumByCode.ex", e);
	    }
	    if (1 != num) {
	        throw new ApiException(SYS_CODE + ".updateModelSunnumByCode.num");
	    }
	}


	/**
	 * Inserts a draw and then one goods row linked to it by tenantCode and ltinfoCode; the goods
	 * are validated only after the draw row is inserted, and no status refresh follows.
	 */
	@Override
	public String saveLtinfoCodeGoods(LtLtinfoDomain ltinfoDomain,LtLtinfoGoodsDomain ltinfoGoodsDomain)
			throws ApiException {
		LtLtinfo ltLtinfo = createLtLtinfo(ltinfoDomain);
		saveLtinfoModel(ltLtinfo);
		ltinfoGoodsDomain.setTenantCode(ltLtinfo.getTenantCode());
		ltinfoGoodsDomain.setLtinfoCode(ltLtinfo.getLtinfoCode());
		LtLtinfoGoods ltLtinfoGoods = createLtLtinfoGoods(ltinfoGoodsDomain);
		saveLtinfoGoodsModel(ltLtinfoGoods);
		return ltLtinfo.getLtinfoCode();
	}
	
	/**
	 * Runs the three status statements in a fixed order: function, not-beginning, finished. Each
	 * has its own try, so a failure in one is logged and the next still runs, and no exception
	 * from these steps reaches the caller; this lets saveLtinfo and updateLtinfo finish even when
	 * the refresh fails.
	 */
	@Override
	public void autuLotteryTransfer() throws ApiException {
		try {
			updateLotteryFunction();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".autuLotteryTransfer.updateLotteryFunction", e);
		}
		try {
			updateLotteryNotbeginning();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".autuLotteryTransfer.updateLotteryNotbeginning", e);
		}
		try {
			updateLotteryFinished();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".autuLotteryTransfer.updateLotteryFinished", e);
		}
	}

}
