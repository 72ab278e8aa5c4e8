/*
 * Implements the visit-count statistics service on top of a GoodsVisitStatMapper that is injected
 * through a setter and shared by every method. Public methods are thin wrappers over private
 * helpers. Saves check the domain object, copy its properties into a GoodsVisitStat and insert one
 * row or a batch. Updates load the stored row by id, copy the domain onto it and write it back,
 * while state changes, lookups and deletes build a parameter map keyed by id or by tenant code
 * plus record code. Most mapper failures become an ApiException whose code joins SYS_CODE, the
 * method name and a suffix, though a few helpers log and return null or 0 instead.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsVisitStatMapper;
import com.talvibex.laser.service.suyang.domain.GoodsVisitStatDomain;
import com.talvibex.laser.service.suyang.domain.GoodsVisitStatReDomain;
import com.talvibex.laser.service.suyang.model.GoodsVisitStat;
import com.talvibex.laser.service.suyang.service.GoodsVisitStatService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 访问量统计接口实现
 */
public class GoodsVisitStatServiceImpl extends BaseServiceImpl implements GoodsVisitStatService {

    /**
     * Prefix for log messages and exception codes, which combine to values such as
     * "suyang.GoodsVisitStatServiceImpl.deleteGoodsVisitStatModel.num".
     */
    private static final String SYS_CODE = "suyang.GoodsVisitStatServiceImpl";

    /**
     * Set through the setter below; every database call in this class goes through it, so it must
     * be set before any call that reaches the mapper.
     */
    private GoodsVisitStatMapper goodsVisitStatMapper;

    public void setGoodsVisitStatMapper(GoodsVisitStatMapper goodsVisitStatMapper) {
        this.goodsVisitStatMapper = goodsVisitStatMapper;
    }

    /**
     * Asks the database for its current time; a failure is logged and yields null, so a caller
     * must cope with a null date.
     */
    private Date getSysDate() {
        try {
            return this.goodsVisitStatMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 检验
     * 
     * @param goodsVisitStatDomain
     * @return
     */
    private String checkGoodsVisitStat(GoodsVisitStatDomain goodsVisitStatDomain) {
        // A returned message is turned into an ApiException by the callers, while the empty string
        // for a non-null domain counts as passing because isNotBlank rejects it.
        if (null == goodsVisitStatDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * 设置默认值
     * 
     * @param goodsVisitStat
     */
    private void setGoodsVisitStatDefault(GoodsVisitStat goodsVisitStat) {
        if (null == goodsVisitStat) {
            return;
        }
    }

    /**
     * 获取最大的编码
     * 
     * @return
     */
    private int getGoodsVisitStatMaxCode() {
        // 0 is the result when the mapper call throws; the error is logged and not raised.
        int code = 0;
        try {
            return goodsVisitStatMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsVisitStatMaxCode", e);
            return code;
        }
    }

    /**
     * 设置修改默认参数
     * 
     * @param goodsVisitStat
     */
    private void setGoodsVisitStatUpdataDefault(GoodsVisitStat goodsVisitStat) {
        if (null == goodsVisitStat) {
            return;
        }
    }

    /**
     * 保存 访问量统计 服务
     * 
     * @param goodsVisitStat
     *            访问量统计
     * @throws ApiException
     */
    private void saveGoodsVisitStatModel(GoodsVisitStat goodsVisitStat) throws ApiException {
        // A null model is skipped silently instead of raising.
        if (null == goodsVisitStat) {
            return;
        }
        try {
            goodsVisitStatMapper.insert(goodsVisitStat);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsVisitStatModel.ex", e);
        }
        return;
    }

    /**
     * 批量保存 访问量统计服务
     * 
     * @param goodsVisitStatList
     *            访问量统计
     * @throws ApiException
     */
    private void saveGoodsVisitStatBatchModel(List<GoodsVisitStat> goodsVisitStatList) throws ApiException {
        // A null or empty list returns early, so the mapper never receives an empty batch.
        if (null == goodsVisitStatList || goodsVisitStatList.isEmpty()) {
            return;
        }

        try {
            goodsVisitStatMapper.insertBatch(goodsVisitStatList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsVisitStatBatchModel.ex", e);
        }
        return;
    }

    /**
     * 通过id获取 访问量统计信息
     * 
     * @param GoodsVisitStatId
     * @return
     */
    private GoodsVisitStat getGoodsVisitStatModelById(Integer GoodsVisitStatId) {
        // A null id returns null without touching the database, so the caller sees the same result
        // as for a missing row.
        if (null == GoodsVisitStatId) {
            return null;
        }

        GoodsVisitStat GoodsVisitStat = null;
        try {
            GoodsVisitStat = goodsVisitStatMapper.selectByPrimaryKey(GoodsVisitStatId);
        } catch (Exception e) {
            // Lookup failures are raised as an ApiException, distinct from "not found".
            throw new ApiException(SYS_CODE + ".getGoodsVisitStatModelById.ex", e);
        }
        return GoodsVisitStat;
    }

    /**
     * 通过code获取 访问量统计信息
     * 
     * @param map
     * @return
     */
    private GoodsVisitStat getGoodsVisitStatModelByCode(Map<String, Object> map) {
        // Unlike the by-id lookup, a mapper failure here is logged and returns null, so null can
        // mean either no match or an error.
        if (null == map || map.isEmpty()) {
            return null;
        }

        try {
            return goodsVisitStatMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsVisitStatModelByCode", e);
            return null;
        }
    }

    /**
     * 通过code删除 访问量统计信息
     * 
     * @param map
     */
    private void delGoodsVisitStatModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i;
        try {
            i = goodsVisitStatMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGoodsVisitStatModelByCode.ex", e);
        }
        // Exactly one row must be removed: 0 rows and, for example, 2 rows matching one tenant and
        // code both throw the ".num" exception.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delGoodsVisitStatModelByCode.num");
        }
        return;
    }

    /*
     * 删除 访问量统计服务
     * 
     * @param GoodsVisitStatId
     * 
     * @exception ApiException
     */
    private void deleteGoodsVisitStatModel(Integer GoodsVisitStatId) throws ApiException {
        if (null == GoodsVisitStatId) {
            return;
        }

        int i;
        try {
            i = goodsVisitStatMapper.deleteByPrimaryKey(GoodsVisitStatId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGoodsVisitStatModel.ex", e);
        }
        // Deleting by primary key must remove exactly one row; otherwise ".num" is thrown.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteGoodsVisitStatModel.num");
        }
        return;
    }

    /**
     * 修改 访问量统计服务
     * 
     * @throws ApiException
     */
    private void updateGoodsVisitStatModel(GoodsVisitStat goodsVisitStat) throws ApiException {
        if (null == goodsVisitStat) {
            return;
        }

        int i = 0;
        try {
            i = goodsVisitStatMapper.updateByPrimaryKey(goodsVisitStat);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGoodsVisitStatModel.ex", e);
        }
        // The update must affect exactly one row, for example 0 rows for an id no longer present
        // throws ".num".
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateGoodsVisitStatModel.num");
        }

        return;
    }

    /**
     * 修改 访问量统计状态
     * 
     * @throws ApiException
     */
    private void updateStateGoodsVisitStatModel(Integer GoodsVisitStatId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == GoodsVisitStatId || null == dataState) {
            return;
        }

        // The mapper statement reads these keys; oldDataState is put even when it is null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("GoodsVisitStatId", GoodsVisitStatId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The extra entries are added last, so an expmap holding "dataState" replaces the value
        // passed as an argument.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = goodsVisitStatMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsVisitStatModel.ex", e);
        }
        // Any positive count is accepted here, unlike the exact-one checks for update and delete;
        // only 0 rows throws ".null".
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsVisitStatModel.null");
        }
        return;
    }

    /**
     * 修改 访问量统计状态
     * 
     * @throws ApiException
     */
    private void updateStateGoodsVisitStatModelByCode(String tenantCode, String GoodsVisitStatCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
                    throws ApiException {
        // A blank code or null state returns silently; tenantCode is not checked and may go into
        // the map as null.
        if (StringUtils.isBlank(GoodsVisitStatCode) || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsVisitStatCode", GoodsVisitStatCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = goodsVisitStatMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsVisitStatModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsVisitStatModelByCode.null");
        }
        return;
    }

    /**
     * 实体转换
     * 
     * @param goodsVisitStatDomain
     * @return
     */
    private GoodsVisitStat makeGoodsVisitStat(GoodsVisitStatDomain goodsVisitStatDomain, GoodsVisitStat goodsVisitStat) {
        if (null == goodsVisitStatDomain) {
            return null;
        }
        // Passing an existing model lets an update overlay domain values onto the row loaded from
        // the database, while saves pass null and get a fresh object.
        if (null == goodsVisitStat) {
            goodsVisitStat = new GoodsVisitStat();
        }
        try {
            BeanUtils.copyAllPropertys(goodsVisitStat, goodsVisitStatDomain);
        } catch (Exception e) {
            // A copy failure is logged and raised as an ApiException.
            this.logger.error(SYS_CODE + ".makeGoodsVisitStat", e);
            // The error is both logged and raised, so the caller's save or update stops before the
            // mapper is called.
            throw new ApiException(SYS_CODE + ".makeGoodsVisitStat.ex", e);
        }
        return goodsVisitStat;
    }

    /**
     * 实体转换
     * 
     * @param goodsVisitStat
     * @return
     */
    private GoodsVisitStatReDomain makeGoodsVisitStatReDomain(GoodsVisitStat goodsVisitStat) {
        if (null == goodsVisitStat) {
            return null;
        }
        // A copy failure here is logged and gives null rather than raising, unlike
        // makeGoodsVisitStat.
        GoodsVisitStatReDomain reDomain = new GoodsVisitStatReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, goodsVisitStat);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGoodsVisitStatReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * 访问量统计 分页查询
     * 
     * @param parammap
     * @return
     */
    private List<GoodsVisitStat> queryGoodsVisitStatModelPage(Map<String, Object> parammap) {
        // Errors are raised as an ApiException, so a failed query is not mistaken for an empty
        // result by the caller.
        try {
            // The parameter map goes to the mapper unchanged, including any paging keys the caller
            // supplies.
            return goodsVisitStatMapper.query(parammap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryGoodsVisitStatModel.ex", e);
        }
        
    }

    // 查询数量 访问量统计
    private int countGoodsVisitStat(Map<String, Object> map) {
        // A mapper failure is raised as an ApiException rather than reported as 0.
        int count = 0;
        try {
            count = goodsVisitStatMapper.count(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countGoodsVisitStat.ex", e);
        }
        return count;
    }

    @Override
    public String saveGoodsVisitStat(GoodsVisitStatDomain goodsVisitStatDomain) throws ApiException {
        GoodsVisitStat goodsVisitStat = null;
        
        // A null domain makes createGoodsVisitStat throw before anything is inserted.
        goodsVisitStat = createGoodsVisitStat(goodsVisitStatDomain);
            
        //私有方法
        this.saveGoodsVisitStatModel(goodsVisitStat);
        
        // The getDt value is read after the insert, from the same object that was passed to the
        // mapper.
        return goodsVisitStat.getDt();
        
    }
    
    /**
     * Shared by the single and batch saves, in the order check, copy, then defaults.
     */
    private GoodsVisitStat createGoodsVisitStat(GoodsVisitStatDomain goodsVisitStatDomain){
    	String checkGoodsVisitStat = this.checkGoodsVisitStat(goodsVisitStatDomain);
        if (StringUtils.isNotBlank(checkGoodsVisitStat)) {
            throw new ApiException(SYS_CODE + ".saveGoodsVisitStat.checkGoodsVisitStat", checkGoodsVisitStat);
        }
        GoodsVisitStat goodsVisitStat = this.makeGoodsVisitStat(goodsVisitStatDomain, null);
        this.setGoodsVisitStatDefault(goodsVisitStat);
        return goodsVisitStat;
    }

    @Override
    public String saveGoodsVisitStatBatch(List<GoodsVisitStatDomain> goodsVisitStatDomainList) throws ApiException {
        // A null or empty list returns null, whereas a non-empty list returns the empty string
        // below.
        if (null == goodsVisitStatDomainList || goodsVisitStatDomainList.isEmpty()) {
            return null;
        }
        
    	List<GoodsVisitStat> goodsVisitStatList = new ArrayList<GoodsVisitStat>();
        
        String str = "";
        // Every model is built before any insert, so with three domains of which the second is
        // null the check throws and none of the three is stored.
        for (GoodsVisitStatDomain goodsVisitStatDomain : goodsVisitStatDomainList) {
        	GoodsVisitStat goodsVisitStat = createGoodsVisitStat(goodsVisitStatDomain);
        	goodsVisitStatList.add(goodsVisitStat);
        }
        // All built models go to the mapper in one batch call.
        this.saveGoodsVisitStatBatchModel(goodsVisitStatList);
        return str;
    }

    @Override
    public void updateGoodsVisitStatState(Integer GoodsVisitStatId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Passes through; a null id or null state makes the helper return without an update.
        this.updateStateGoodsVisitStatModel(GoodsVisitStatId, dataState, oldDataState, map);
        return;
    }

    @Override
    public void updateGoodsVisitStatStateByCode(String tenantCode, String GoodsVisitStatCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Passes through to the by-code state update with the same argument order.
        this.updateStateGoodsVisitStatModelByCode(tenantCode, GoodsVisitStatCode, dataState, oldDataState, map);
        return;
    }

    @Override
    public void updateGoodsVisitStat(GoodsVisitStatDomain goodsVisitStatDomain) throws ApiException {
        // Validation runs first, which guarantees the domain is non-null before its id is read
        // below.
        String checkGoodsVisitStat = this.checkGoodsVisitStat(goodsVisitStatDomain);
        if (StringUtils.isNotBlank(checkGoodsVisitStat)) {
            throw new ApiException(SYS_CODE + ".updateGoodsVisitStat.checkGoodsVisitStat", checkGoodsVisitStat);
        }
        // A null id in the domain makes the lookup return null, which then raises ".null" with the
        // message 数据为空.
        GoodsVisitStat oldGoodsVisitStat = this.getGoodsVisitStatModelById(goodsVisitStatDomain.getGoodsvisitstatid());
        if (null == oldGoodsVisitStat) {
            throw new ApiException(SYS_CODE + ".updateGoodsVisitStat.null", "数据为空");
        }
        // The domain values are copied onto the loaded row, so the update writes the stored record
        // with the caller's values applied.
        GoodsVisitStat goodsVisitStat = this.makeGoodsVisitStat(goodsVisitStatDomain, oldGoodsVisitStat);
        this.setGoodsVisitStatUpdataDefault(goodsVisitStat);
        this.updateGoodsVisitStatModel(goodsVisitStat);

    }

    @Override
    public GoodsVisitStat getGoodsVisitStat(Integer GoodsVisitStatId) {
        // Delegates directly; a null id yields null and a lookup failure raises an ApiException.
        return this.getGoodsVisitStatModelById(GoodsVisitStatId);
    }

    @Override
    public void deleteGoodsVisitStat(Integer GoodsVisitStatId) throws ApiException {
        // A null id returns without deleting; otherwise exactly one row must be removed.
        this.deleteGoodsVisitStatModel(GoodsVisitStatId);
        return;
    }

    @Override
    public QueryResult<GoodsVisitStat> queryGoodsVisitStatPage(Map<String, Object> map) {
        // The list query runs first, then the count with the same map, so a failure in either
        // raises before a result is built.
        List<GoodsVisitStat> goodsVisitStatList = this.queryGoodsVisitStatModelPage(map);
        QueryResult<GoodsVisitStat> queryResult = new QueryResult<GoodsVisitStat>();
        // Only the record count is set on the page tools here.
        PageTools pageTool = new PageTools();
        // The count runs as a separate query with the same map as the list. A failed count or
        // list query raises an ApiException.
        pageTool.setRecordCount(countGoodsVisitStat(map));
        queryResult.setPageTools(pageTool);
        queryResult.setList(goodsVisitStatList);
        return queryResult;
    }

    @Override
    public GoodsVisitStat getGoodsVisitStatByCode(String tenantCode, String GoodsVisitStatCode) throws ApiException {
        // The map always holds both keys, even when their values are null, so it is never empty
        // and the helper always calls the mapper.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsVisitStatCode", GoodsVisitStatCode);
        return this.getGoodsVisitStatModelByCode(map);
    }

    @Override
    public void deleteGoodsVisitStatByCode(String tenantCode, String GoodsVisitStatCode) throws ApiException {
        // As with the lookup, both keys are always present, and the delete then requires exactly
        // one matching row.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsVisitStatCode", GoodsVisitStatCode);
        this.delGoodsVisitStatModelByCode(map);
        return;
    }

}
