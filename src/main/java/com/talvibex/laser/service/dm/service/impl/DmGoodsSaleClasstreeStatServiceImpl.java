/*
 * Reads and writes goods-sale class-tree stat records through an injected mapper, with each public
 * method handing off to a private helper that wraps one mapper call. Read helpers log failures and
 * return null or zero. Write helpers wrap failures in ApiException, and the update and delete
 * helpers also throw when the affected row count is not what they require. The mapper must be set
 * through the setter before any data-access method runs. Paged queries call the mapper twice with
 * the same map, once for rows and once for the total.
 */
package com.talvibex.laser.service.dm.service.impl;

import com.talvibex.laser.service.dm.dao.DmGoodsSaleClasstreeStatMapper;
import com.talvibex.laser.service.dm.domain.DmGoodsSaleClasstreeStatDomain;
import com.talvibex.laser.service.dm.domain.DmGoodsSaleClasstreeStatReDomain;
import com.talvibex.laser.service.dm.model.DmGoodsSaleClasstreeStat;
import com.talvibex.laser.service.dm.service.DmGoodsSaleClasstreeStatService;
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

public class DmGoodsSaleClasstreeStatServiceImpl extends BaseServiceImpl implements DmGoodsSaleClasstreeStatService {
    /**
     * Matches the prefix of every logging and exception code string used in this class.
     */
    private static final String SYS_CODE = "dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl";

    /**
     * Stays null until the setter runs, so the data-access helpers fail if called before
     * injection.
     */
    private DmGoodsSaleClasstreeStatMapper dmGoodsSaleClasstreeStatMapper;

    public void setDmGoodsSaleClasstreeStatMapper(DmGoodsSaleClasstreeStatMapper dmGoodsSaleClasstreeStatMapper) {
        this.dmGoodsSaleClasstreeStatMapper = dmGoodsSaleClasstreeStatMapper;
    }

    /**
     * Returns the mapper's current system date, or null after logging if the call fails, so
     * callers must handle null.
     */
    private Date getSysDate() {
        try {
            return this.dmGoodsSaleClasstreeStatMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, a fixed message when the domain is null, and
     * an appended message when the tenant code is blank; for example, a domain with a blank tenant
     * code yields only the tenant-code message.
     */
    private String checkGoodsSaleClasstreeStat(DmGoodsSaleClasstreeStatDomain dmGoodsSaleClasstreeStatDomain) {
        if (null == dmGoodsSaleClasstreeStatDomain)
            return "参数为空";
        String msg = "";
        if (StringUtils.isBlank(dmGoodsSaleClasstreeStatDomain.getTenantcode()))
            msg = msg + "TenantCode为空;";
        return msg;
    }

    /**
     * Returns 0 both when the mapper reports 0 and when the call throws, so a caller cannot tell a
     * failure from a real zero.
     */
    private int getGoodsSaleClasstreeStatMaxCode() {
        int code = 0;
        try {
            code = this.dmGoodsSaleClasstreeStatMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.getGoodsSaleClasstreeStatMaxCode", e);
            return code;
        }
        return code;
    }

    /**
     * A null model is skipped silently; the insert's row count is not checked, only exceptions are
     * turned into ApiException.
     */
    private void saveGoodsSaleClasstreeStatModel(DmGoodsSaleClasstreeStat dmGoodsSaleClasstreeStat) throws ApiException {
        if (null == dmGoodsSaleClasstreeStat)
            return;
        try {
            this.dmGoodsSaleClasstreeStatMapper.insert(dmGoodsSaleClasstreeStat);
        } catch (Exception e) {
            throw new ApiException("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.saveGoodsSaleClasstreeStatModel.ex", e);
        }
    }

    /**
     * Null or empty lists return early, so the mapper never receives an empty batch.
     */
    private void saveGoodsSaleClasstreeStatBatchModel(List<DmGoodsSaleClasstreeStat> dmGoodsSaleClasstreeStatList) throws ApiException {
        if (null == dmGoodsSaleClasstreeStatList || dmGoodsSaleClasstreeStatList.isEmpty())
            return;
        try {
            this.dmGoodsSaleClasstreeStatMapper.insertBatch(dmGoodsSaleClasstreeStatList);
        } catch (Exception e) {
            throw new ApiException("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.saveGoodsSaleClasstreeStatBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without querying, and a failed query also returns null, so null
     * covers both not found and error.
     */
    private DmGoodsSaleClasstreeStat getGoodsSaleClasstreeStatModelById(Integer goodssaleclasstreestatid) {
        if (null == goodssaleclasstreestatid)
            return null;
        try {
            return this.dmGoodsSaleClasstreeStatMapper.selectByPrimaryKey(goodssaleclasstreestatid);
        } catch (Exception e) {
            this.logger.error("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.getGoodsSaleClasstreeStatModelById", e);
            return null;
        }
    }

    /**
     * An empty map returns null without querying; the by-code lookup below always passes two keys,
     * so it never hits this guard.
     */
    private DmGoodsSaleClasstreeStat getGoodsSaleClasstreeStatModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return null;
        try {
            return this.dmGoodsSaleClasstreeStatMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.getGoodsSaleClasstreeStatModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: zero means no match and two or more means the code was not
     * unique, and both throw the ".num" code.
     */
    private void delGoodsSaleClasstreeStatModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return;
        int i = 0;
        try {
            i = this.dmGoodsSaleClasstreeStatMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.delGoodsSaleClasstreeStatModelByCode.ex", e);
        }
        if (1 != i)
            throw new ApiException("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.delGoodsSaleClasstreeStatModelByCode.num");
    }

    /**
     * Deletion by primary key must also affect exactly one row, otherwise the ".num" exception is
     * thrown.
     */
    private void deleteGoodsSaleClasstreeStatModel(Integer goodssaleclasstreestatid) throws ApiException {
        if (null == goodssaleclasstreestatid)
            return;
        int i = 0;
        try {
            i = this.dmGoodsSaleClasstreeStatMapper.deleteByPrimaryKey(goodssaleclasstreestatid);
        } catch (Exception e) {
            throw new ApiException("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.deleteGoodsSaleClasstreeStatModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.deleteGoodsSaleClasstreeStatModel.num");
    }

    /**
     * The update must change exactly one row; a model whose id matches nothing throws the ".num"
     * code.
     */
    private void updateGoodsSaleClasstreeStatModel(DmGoodsSaleClasstreeStat dmGoodsSaleClasstreeStat) throws ApiException {
        if (null == dmGoodsSaleClasstreeStat)
            return;
        int i = 0;
        try {
            i = this.dmGoodsSaleClasstreeStatMapper.updateByPrimaryKeySelective(dmGoodsSaleClasstreeStat);
        } catch (Exception e) {
            throw new ApiException("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.updateGoodsSaleClasstreeStatModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.updateGoodsSaleClasstreeStatModel.num");
    }

    /**
     * The map keys must match the parameter names the mapper expects; oldDataState is put even
     * when null.
     */
    private void updateStateGoodsSaleClasstreeStatModel(Integer goodssaleclasstreestatid, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == goodssaleclasstreestatid || null == dataState)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("goodssaleclasstreestatid", goodssaleclasstreestatid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.dmGoodsSaleClasstreeStatMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.updateStateGoodsSaleClasstreeStatModel.ex", e);
        }
        // Unlike the single-row checks above, any positive count passes here; only zero affected
        // rows throws.
        if (i <= 0)
            throw new ApiException("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.updateStateGoodsSaleClasstreeStatModel.null");
    }

    /**
     * Only the code and new state are checked; a null or blank tenant code still goes into the map
     * unchanged.
     */
    private void updateStateGoodsSaleClasstreeStatModelByCode(String tenantCode, String goodssaleclasstreestatcode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(goodssaleclasstreestatcode) || null == dataState)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("goodssaleclasstreestatcode", goodssaleclasstreestatcode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.dmGoodsSaleClasstreeStatMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.updateStateGoodsSaleClasstreeStatModelByCode.ex", e);
        }
        if (i <= 0)
            throw new ApiException("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.updateStateGoodsSaleClasstreeStatModelByCode.null");
    }

    /**
     * The model is passed first to the copy because it is what gets returned; a new model is
     * created when none is given.
     */
    private DmGoodsSaleClasstreeStat makeGoodsSaleClasstreeStat(DmGoodsSaleClasstreeStatDomain dmGoodsSaleClasstreeStatDomain, DmGoodsSaleClasstreeStat dmGoodsSaleClasstreeStat) {
        if (null == dmGoodsSaleClasstreeStatDomain)
            return null;
        if (null == dmGoodsSaleClasstreeStat)
            dmGoodsSaleClasstreeStat = new DmGoodsSaleClasstreeStat();
        try {
            BeanUtils.copyAllPropertys(dmGoodsSaleClasstreeStat, dmGoodsSaleClasstreeStatDomain);
        } catch (Exception e) {
            this.logger.error("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.makeGoodsSaleClasstreeStat", e);
            // On a copy failure null is returned instead of the model, which may already be partly
            // filled.
            return null;
        }
        return dmGoodsSaleClasstreeStat;
    }

    /**
     * Copies in the other direction, from the stored model into a fresh return domain.
     */
    private DmGoodsSaleClasstreeStatReDomain makeDmGoodsSaleClasstreeStatReDomain(DmGoodsSaleClasstreeStat dmGoodsSaleClasstreeStat) {
        if (null == dmGoodsSaleClasstreeStat)
            return null;
        DmGoodsSaleClasstreeStatReDomain dmGoodsSaleClasstreeStatReDomain = new DmGoodsSaleClasstreeStatReDomain();
        try {
            BeanUtils.copyAllPropertys(dmGoodsSaleClasstreeStatReDomain, dmGoodsSaleClasstreeStat);
        } catch (Exception e) {
            this.logger.error("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.makeDmGoodsSaleClasstreeStatReDomain", e);
            return null;
        }
        return dmGoodsSaleClasstreeStatReDomain;
    }

    /**
     * Returns null after logging on failure, which ends up as the list in the paged result.
     */
    private List<DmGoodsSaleClasstreeStat> queryGoodsSaleClasstreeStatModelPage(Map<String, Object> parammap) {
        try {
            return this.dmGoodsSaleClasstreeStatMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.queryGoodsSaleClasstreeStatModel", e);
            return null;
        }
    }

    /**
     * Returns 0 after logging on failure, so a failed count reads as an empty result.
     */
    private int countGoodsSaleClasstreeStat(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.dmGoodsSaleClasstreeStatMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dm.bigdata.DmGoodsSaleClasstreeStatServiceImpl.countGoodsSaleClasstreeStat", e);
        }
        return i;
    }

    @Override
    public void updateGoodsSaleClasstreeStatState(Integer goodssaleclasstreestatid, Integer dataState, Integer oldDataState) throws ApiException {
        // Passes straight through; a null id or state makes the helper return without touching the
        // mapper.
        updateStateGoodsSaleClasstreeStatModel(goodssaleclasstreestatid, dataState, oldDataState);
    }

    @Override
    public void updateGoodsSaleClasstreeStatStateByCode(String tenantCode, String goodssaleclasstreestatcode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateGoodsSaleClasstreeStatModelByCode(tenantCode, goodssaleclasstreestatcode, dataState, oldDataState);
    }

    @Override
    public DmGoodsSaleClasstreeStat getGoodsSaleClasstreeStat(Integer goodssaleclasstreestatid) {
        // Returns null both for a missing row and for a failed lookup.
        return getGoodsSaleClasstreeStatModelById(goodssaleclasstreestatid);
    }

    @Override
    public void deleteGoodsSaleClasstreeStat(Integer goodssaleclasstreestatid) throws ApiException {
        // Throws when the id does not match exactly one row; a null id returns without deleting.
        deleteGoodsSaleClasstreeStatModel(goodssaleclasstreestatid);
    }

    /**
     * Rows and total come from separate calls on the same map, so one can fail without the other;
     * for example, a failed query with a count of 40 returns a null list and a record count of 40.
     */
    @Override
    public QueryResult<DmGoodsSaleClasstreeStat> queryGoodsSaleClasstreeStatPage(Map<String, Object> map) {
        List<DmGoodsSaleClasstreeStat> dmGoodsSaleClasstreeStatList = queryGoodsSaleClasstreeStatModelPage(map);
        QueryResult<DmGoodsSaleClasstreeStat> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGoodsSaleClasstreeStat(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dmGoodsSaleClasstreeStatList);
        return queryResult;
    }

    @Override
    public DmGoodsSaleClasstreeStat getGoodsSaleClasstreeStatByCode(String tenantCode, String goodssaleclasstreestatcode) throws ApiException {
        // Both keys are always put, even when null, so the helper's empty-map guard never skips
        // the lookup.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("goodssaleclasstreestatcode", goodssaleclasstreestatcode);
        return getGoodsSaleClasstreeStatModelByCode(map);
    }

    @Override
    public void deleteGoodsSaleClasstreeStatByCode(String tenantCode, String goodssaleclasstreestatcode) throws ApiException {
        // Both keys are always put, so the delete always runs and must remove exactly one row or
        // throw.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("goodssaleclasstreestatcode", goodssaleclasstreestatcode);
        delGoodsSaleClasstreeStatModelByCode(map);
    }
}
