/*
 * Stores, reads, updates and deletes brand sales statistics records by delegating every database
 * step to an injected mapper. Each public method is a thin wrapper that hands its arguments, or a
 * map built from them, to a private helper that calls the mapper. Reads and counts log failures
 * and return null or 0. Writes turn failures into ApiException, and most of them also throw when
 * the affected-row count is wrong. The mapper must be set through the setter before any method is
 * called.
 */
package com.talvibex.laser.service.dm.service.impl;

import com.talvibex.laser.service.dm.dao.DmGoodsSaleBrandStatMapper;
import com.talvibex.laser.service.dm.domain.DmGoodsSaleBrandStatDomain;
import com.talvibex.laser.service.dm.domain.DmGoodsSaleBrandStatReDomain;
import com.talvibex.laser.service.dm.model.DmGoodsSaleBrandStat;
import com.talvibex.laser.service.dm.service.DmGoodsSaleBrandStatService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌销售统计表服务接口实现
 */
public class DmGoodsSaleBrandStatServiceImpl extends BaseServiceImpl implements DmGoodsSaleBrandStatService {
    /**
     * Prefix for every log entry and ApiException code. Each helper appends its own name plus a
     * suffix: ".ex" when the mapper throws, ".num" when the row count is not exactly one, and
     * ".null" when no row changed.
     */
    private static final String SYS_CODE = "dm.bigdata.DmGoodsSaleBrandStatServiceImpl";

    /**
     * Injected through the setter and shared by all helpers. Every mapper call sits inside a try
     * block, so a missing mapper shows up as a logged error or an ApiException.
     */
    private DmGoodsSaleBrandStatMapper dmGoodsSaleBrandStatMapper;

    public void setDmGoodsSaleBrandStatMapper(DmGoodsSaleBrandStatMapper dmGoodsSaleBrandStatMapper) {
        this.dmGoodsSaleBrandStatMapper = dmGoodsSaleBrandStatMapper;
    }

    /**
     * Asks the database for its current time. On failure it logs and returns null, so a caller
     * must check for null before using the date.
     */
    private Date getSysDate() {
        try {
            return this.dmGoodsSaleBrandStatMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, otherwise the messages joined, each ending
     * in ';'. A null domain returns its own message at once and skips the tenant-code check. A
     * non-null domain with a blank tenant code yields just the tenant-code message.
     */
    private String checkGoodsSaleBrandStat(DmGoodsSaleBrandStatDomain dmGoodsSaleBrandStatDomain) {
        String err = "";
        if (null == dmGoodsSaleBrandStatDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(dmGoodsSaleBrandStatDomain.getTenantcode())) {
            err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Defaults to 0 and keeps it when the mapper throws. A caller therefore cannot tell a failed
     * lookup from a real result of 0.
     */
    private int getGoodsSaleBrandStatMaxCode() {
        int i = 0;
        try {
            i = this.dmGoodsSaleBrandStatMapper.getMaxCode();
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getGoodsSaleBrandStatMaxCode", e);
        }
        return i;
    }

    /**
     * A null model is skipped without error. Any insert failure is rethrown as ApiException with
     * the original cause attached.
     */
    private void saveGoodsSaleBrandStatModel(DmGoodsSaleBrandStat dmGoodsSaleBrandStat) throws ApiException{
        if (null == dmGoodsSaleBrandStat) {
            return ;
        }
        try {
            this.dmGoodsSaleBrandStatMapper.insert(dmGoodsSaleBrandStat);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsSaleBrandStatModel.ex", e);
        }
        return ;
    }

    private void saveGoodsSaleBrandStatBatchModel(List<DmGoodsSaleBrandStat> dmGoodsSaleBrandStatList) throws ApiException{
        // An empty list returns early, so the mapper is never asked to insert an empty batch.
        if (null == dmGoodsSaleBrandStatList || dmGoodsSaleBrandStatList.isEmpty()) {
            return;
        }
        try {
            this.dmGoodsSaleBrandStatMapper.insertBatch(dmGoodsSaleBrandStatList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsSaleBrandStatBatchModel.ex", e);
        }
        return ;
    }

    /**
     * Returns null both for a null id and for a failed lookup. A null result can therefore mean
     * not found, bad input or a database error.
     */
    private DmGoodsSaleBrandStat getGoodsSaleBrandStatModelById(Integer goodssalebrandstatid) {
        if (null == goodssalebrandstatid) {
            return null;
        }
        DmGoodsSaleBrandStat dcn = null;
        try {
            dcn = this.dmGoodsSaleBrandStatMapper.selectByPrimaryKey(goodssalebrandstatid);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsSaleBrandStatModelById", e);
            return null;
        }
        return dcn;
    }

    /**
     * The map carries the tenant code and record code. A null or empty map returns null without
     * touching the database, and errors are logged rather than thrown.
     */
    private DmGoodsSaleBrandStat getGoodsSaleBrandStatModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            DmGoodsSaleBrandStat dmGoodsSaleBrandStat = this.dmGoodsSaleBrandStatMapper.getByCode(map);
            return dmGoodsSaleBrandStat;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsSaleBrandStatModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row.
     */
    private void delGoodsSaleBrandStatModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delCount = 0;
        try {
            delCount = this.dmGoodsSaleBrandStatMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGoodsSaleBrandStatModelByCode.ex", e);
        }
        // A count of 0 (no matching record) throws, and so does a count of 2 (two records sharing
        // the same tenant and code).
        if (1 != delCount) {
            throw new ApiException(SYS_CODE + ".delGoodsSaleBrandStatModelByCode.num");
        }
        return;
    }

    /**
     * Same exactly-one-row rule as the delete by code, applied to the primary key.
     */
    private void deleteGoodsSaleBrandStatModel(Integer goodssalebrandstatid) throws ApiException{
        if (null == goodssalebrandstatid) {
            return;
        }
        int delCount = 0;
        try {
            delCount = this.dmGoodsSaleBrandStatMapper.deleteByPrimaryKey(goodssalebrandstatid);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGoodsSaleBrandStatModel.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE + ".deleteGoodsSaleBrandStatModel.num");
        }
        return ;
    }

    /**
     * The whole model is passed to a selective update by primary key. Any affected-row count other
     * than one throws ".num".
     */
    private void updateGoodsSaleBrandStatModel(DmGoodsSaleBrandStat dmGoodsSaleBrandStat) throws ApiException{
        if (null == dmGoodsSaleBrandStat) {
            return;
        }
        int upCount = 0;
        try {
            upCount = this.dmGoodsSaleBrandStatMapper.updateByPrimaryKeySelective(dmGoodsSaleBrandStat);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGoodsSaleBrandStatModel.ex", e);
        }
        if (1 != upCount) {
            throw new ApiException(SYS_CODE + ".updateGoodsSaleBrandStatModel.num");
        }
        return ;
    }

    /**
     * Returns silently when the id or the new state is null. oldDataState is put into the map even
     * when it is null, and the mapper decides how to use it.
     */
    private void updateStateGoodsSaleBrandStatModel(Integer goodssalebrandstatid, Integer dataState, Integer oldDataState) throws ApiException{
        if (null == goodssalebrandstatid || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodssalebrandstatid", goodssalebrandstatid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int upCount = 0;
        try {
            upCount = this.dmGoodsSaleBrandStatMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsSaleBrandStatModel.ex", e);
        }
        // Unlike delete and update, more than one affected row is accepted here; only zero rows
        // counts as failure.
        if (upCount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsSaleBrandStatModel.null");
        }
        return ;
    }

    private void updateStateGoodsSaleBrandStatModelByCode(String tenantCode, String goodssalebrandstatcode, Integer dataState, Integer oldDataState) throws ApiException{
        // Only the code and the new state are guarded. A blank or null tenant code still goes into
        // the map unchanged.
        if (StringUtils.isBlank(goodssalebrandstatcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodssalebrandstatcode", goodssalebrandstatcode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int upCount = 0;
        try {
            upCount = this.dmGoodsSaleBrandStatMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsSaleBrandStatModelByCode.ex", e);
        }
        if (upCount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsSaleBrandStatModelByCode.null");
        }
        return ;
    }

    /**
     * Copies all domain properties onto the given model, or onto a new one when none is passed. An
     * existing model is therefore overwritten rather than merged by this method. A copy failure
     * returns null, which looks the same as a null domain.
     */
    private DmGoodsSaleBrandStat makeGoodsSaleBrandStat(DmGoodsSaleBrandStatDomain dmGoodsSaleBrandStatDomain, DmGoodsSaleBrandStat dmGoodsSaleBrandStat) {
        if (null == dmGoodsSaleBrandStatDomain) {
            return null;
        }
        if (null == dmGoodsSaleBrandStat) {
            dmGoodsSaleBrandStat = new DmGoodsSaleBrandStat();
        }
        try {
            BeanUtils.copyAllPropertys(dmGoodsSaleBrandStat, dmGoodsSaleBrandStatDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGoodsSaleBrandStat", e);
            return null;
        }
        return dmGoodsSaleBrandStat;
    }

    /**
     * Builds a fresh response object from a stored model. It returns null for a null model or when
     * copying fails.
     */
    private DmGoodsSaleBrandStatReDomain makeDmGoodsSaleBrandStatReDomain(DmGoodsSaleBrandStat dmGoodsSaleBrandStat) {
        if (null == dmGoodsSaleBrandStat) {
            return null;
        }
        DmGoodsSaleBrandStatReDomain reDomain = new DmGoodsSaleBrandStatReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, dmGoodsSaleBrandStat);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDmGoodsSaleBrandStatReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's filter map straight to the mapper. It returns null instead of an empty
     * list when the query fails.
     */
    private List<DmGoodsSaleBrandStat> queryGoodsSaleBrandStatModelPage(Map<String, Object> parammap) {
        try {
            List<DmGoodsSaleBrandStat> list = this.dmGoodsSaleBrandStatMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGoodsSaleBrandStatModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, matching the max-code helper's behaviour.
     */
    private int countGoodsSaleBrandStat(Map<String, Object> map) {
        int count = 0;
        try {
            count = dmGoodsSaleBrandStatMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGoodsSaleBrandStat", e);
        }
        return count;
    }

    /**
     * Applies the helper's rules: null arguments are ignored, and zero updated rows throws.
     */
    @Override
    public void updateGoodsSaleBrandStatState(Integer goodssalebrandstatid, Integer dataState, Integer oldDataState) throws ApiException{
        this.updateStateGoodsSaleBrandStatModel(goodssalebrandstatid,dataState,oldDataState);
    }

    @Override
    public void updateGoodsSaleBrandStatStateByCode(String tenantCode, String goodssalebrandstatcode, Integer dataState, Integer oldDataState) throws ApiException{
        this.updateStateGoodsSaleBrandStatModelByCode(tenantCode,goodssalebrandstatcode,dataState,oldDataState);
    }

    /**
     * Returns null when the record is missing, the id is null or the lookup fails.
     */
    @Override
    public DmGoodsSaleBrandStat getGoodsSaleBrandStat(Integer goodssalebrandstatid) {
        return this.getGoodsSaleBrandStatModelById(goodssalebrandstatid);
    }

    @Override
    public void deleteGoodsSaleBrandStat(Integer goodssalebrandstatid) throws ApiException{
        this.deleteGoodsSaleBrandStatModel(goodssalebrandstatid);
    }

    /**
     * List and count run as two separate queries with the same map. If the list query fails and
     * the count succeeds, the result carries a null list beside a positive record count. Only the
     * record count is set on the page tools here.
     */
    @Override
    public QueryResult<DmGoodsSaleBrandStat> queryGoodsSaleBrandStatPage(Map<String, Object> map) {
        List<DmGoodsSaleBrandStat> list = this.queryGoodsSaleBrandStatModelPage(map);
        QueryResult<DmGoodsSaleBrandStat> result = new QueryResult<DmGoodsSaleBrandStat>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countGoodsSaleBrandStat(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public DmGoodsSaleBrandStat getGoodsSaleBrandStatByCode(String tenantCode, String goodssalebrandstatcode) throws ApiException{
        // Both keys are always added, even with null values, so the helper's empty-map guard never
        // fires on this path.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodssalebrandstatcode", goodssalebrandstatcode);
        return this.getGoodsSaleBrandStatModelByCode(map);
    }

    @Override
    public void deleteGoodsSaleBrandStatByCode(String tenantCode, String goodssalebrandstatcode) throws ApiException{
        // The same two-key map is built here. The delete must remove exactly one row, or
        // ApiException is thrown.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodssalebrandstatcode", goodssalebrandstatcode);
        this.delGoodsSaleBrandStatModelByCode(map);
    }

}
