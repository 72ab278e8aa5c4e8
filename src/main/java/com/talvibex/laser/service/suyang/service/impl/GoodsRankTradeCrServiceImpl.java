/*
 * Turns GoodsRankTradeCr domain objects into models and stores, reads, updates and deletes them
 * through a mapper. Public methods validate the input, copy its properties onto a model with
 * BeanUtils, and pass the model to private helpers that each wrap one mapper call. Read helpers
 * log mapper exceptions and return null or zero. Write helpers rethrow them as ApiException, and
 * most of them also throw when the mapper reports an unexpected row count. The mapper must be
 * injected through its setter before any public method is used, and paged queries call both the
 * list query and the count query with the same parameter map.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsRankTradeCrMapper;
import com.talvibex.laser.service.suyang.domain.GoodsRankTradeCrDomain;
import com.talvibex.laser.service.suyang.domain.GoodsRankTradeCrReDomain;
import com.talvibex.laser.service.suyang.model.GoodsRankTradeCr;
import com.talvibex.laser.service.suyang.service.GoodsRankTradeCrService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsRankTradeCrServiceImpl extends BaseServiceImpl implements GoodsRankTradeCrService {
    private static final String SYS_CODE = "suyang.GoodsRankTradeCrServiceImpl";

    /**
     * Set only through the setter below and used by each helper that touches the database. If it
     * is still null, the NullPointerException is caught like any other mapper error: read helpers
     * log it and write helpers wrap it.
     */
    private GoodsRankTradeCrMapper goodsRankTradeCrMapper;


    public void setGoodsRankTradeCrMapper(GoodsRankTradeCrMapper goodsRankTradeCrMapper) {
        this.goodsRankTradeCrMapper = goodsRankTradeCrMapper;
    }

    private Date getSysDate() {
        try {
            return this.goodsRankTradeCrMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("suyang.GoodsRankTradeCrServiceImpl.getSysDate", e);
        }
        return null;
    }

    private String checkGoodsRankTradeCr(GoodsRankTradeCrDomain goodsRankTradeCrDomain) {
        String str = "";

        if (null == goodsRankTradeCrDomain) {
            return "参数为空";
        }

        return str;
    }

    private void setGoodsRankTradeCrDefault(GoodsRankTradeCr goodsRankTradeCr) {
        if (null == goodsRankTradeCr) {
            return;
        }

    }

    private int getGoodsRankTradeCrMaxCode() {
        int i = 0;
        try {
            return this.goodsRankTradeCrMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("suyang.GoodsRankTradeCrServiceImpl.getGoodsRankTradeCrMaxCode", e);
        }
        return i;
    }


    private void setGoodsRankTradeCrUpdataDefault(GoodsRankTradeCr goodsRankTradeCr) {
        if (null == goodsRankTradeCr) {
            return;
        }
    }


    /**
     * A null model is skipped without a database call. Any mapper exception is rethrown as
     * ApiException, so the public save never reports success after a failed insert.
     */
    private void saveGoodsRankTradeCrModel(GoodsRankTradeCr goodsRankTradeCr) throws ApiException {
        if (null == goodsRankTradeCr) {
            return;
        }
        try {
            this.goodsRankTradeCrMapper.insert(goodsRankTradeCr);
        } catch (Exception e) {
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.saveGoodsRankTradeCrModel.ex", e);
        }
    }

    /**
     * Sends the whole list in a single insertBatch call rather than one insert per row. A null or
     * empty list returns without calling the mapper.
     */
    private void saveGoodsRankTradeCrBatchModel(List<GoodsRankTradeCr> goodsRankTradeCrList) throws ApiException {
        if (null == goodsRankTradeCrList || goodsRankTradeCrList.isEmpty()) {
            return;
        }
        try {
            this.goodsRankTradeCrMapper.insertBatch(goodsRankTradeCrList);
        } catch (Exception e) {
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.saveGoodsRankTradeCrBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for a missing row, and when the mapper throws, because the
     * exception is only logged. Callers therefore cannot tell a failed lookup from an absent
     * record.
     */
    private GoodsRankTradeCr getGoodsRankTradeCrModelById(Integer GoodsRankTradeCrId) {
        if (null == GoodsRankTradeCrId) {
            return null;
        }
        try {
            return this.goodsRankTradeCrMapper.selectByPrimaryKey(GoodsRankTradeCrId);
        } catch (Exception e) {
            this.logger.error("suyang.GoodsRankTradeCrServiceImpl.getGoodsRankTradeCrModelById", e);
        }
        return null;
    }

    /**
     * Receives the tenantCode and GoodsRankTradeCrCode map built by getGoodsRankTradeCrByCode.
     * Like the id lookup, it turns mapper errors into a logged null.
     */
    private GoodsRankTradeCr getGoodsRankTradeCrModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.goodsRankTradeCrMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("suyang.GoodsRankTradeCrServiceImpl.getGoodsRankTradeCrModelByCode", e);
        }
        return null;
    }

    private void delGoodsRankTradeCrModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.goodsRankTradeCrMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.delGoodsRankTradeCrModelByCode.ex", e);
        }
        // Exactly one deleted row is required. Zero rows (no match) and two or more rows both
        // raise the ".num" ApiException, separate from the ".ex" key used for mapper errors.
        if (1 != i) {
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.delGoodsRankTradeCrModelByCode.num");
        }
    }

    private void deleteGoodsRankTradeCrModel(Integer GoodsRankTradeCrId) throws ApiException {
        if (null == GoodsRankTradeCrId) {
            return;
        }
        int i = 0;
        try {
            i = this.goodsRankTradeCrMapper.deleteByPrimaryKey(GoodsRankTradeCrId);
        } catch (Exception e) {
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.deleteGoodsRankTradeCrModel.ex", e);
        }
        // Same one-row rule as the delete by code. Deleting an id that no longer exists returns 0
        // and throws ApiException instead of passing silently.
        if (1 != i) {
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.deleteGoodsRankTradeCrModel.num");
        }
    }

    private void updateGoodsRankTradeCrModel(GoodsRankTradeCr goodsRankTradeCr) throws ApiException {
        if (null == goodsRankTradeCr) {
            return;
        }
        int i = 0;
        try {
            i = this.goodsRankTradeCrMapper.updateByPrimaryKey(goodsRankTradeCr);
        } catch (Exception e) {
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.updateGoodsRankTradeCrModel.ex", e);
        }
        // The update must change exactly one row. Any other count throws, so an update whose id
        // matches nothing fails here.
        if (1 != i) {
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.updateGoodsRankTradeCrModel.num");
        }
    }

    /**
     * A null id or null dataState returns with no database call. oldDataState may be null and is
     * still put into the map.
     */
    private void updateStateGoodsRankTradeCrModel(Integer GoodsRankTradeCrId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == GoodsRankTradeCrId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("GoodsRankTradeCrId", GoodsRankTradeCrId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, and putAll replaces existing keys. For example, an expmap holding
        // dataState=2 overrides the dataState argument.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.goodsRankTradeCrMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.updateStateGoodsRankTradeCrModel.ex", e);
        }
        // Unlike the delete and update helpers, any positive count passes. Only zero affected rows
        // raises the ".null" exception.
        if (i <= 0) {
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.updateStateGoodsRankTradeCrModel.null");
        }
    }

    private void updateStateGoodsRankTradeCrModelByCode(String tenantCode, String GoodsRankTradeCrCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A blank code or null dataState returns without touching the database, while a null
        // tenantCode is passed on to the mapper unchanged.
        if (StringUtils.isBlank(GoodsRankTradeCrCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsRankTradeCrCode", GoodsRankTradeCrCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.goodsRankTradeCrMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.updateStateGoodsRankTradeCrModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.updateStateGoodsRankTradeCrModelByCode.null");
        }
    }

    /**
     * When an existing row is passed in, it is filled and that same instance is returned.
     * Otherwise a new model is created. If the copy fails, the failure is logged and an
     * ApiException is thrown.
     */
    private GoodsRankTradeCr makeGoodsRankTradeCr(GoodsRankTradeCrDomain goodsRankTradeCrDomain, GoodsRankTradeCr goodsRankTradeCr) {
        if (null == goodsRankTradeCrDomain) {
            return null;
        }
        if (null == goodsRankTradeCr) {
            goodsRankTradeCr = new GoodsRankTradeCr();
        }
        try {
            // For an update, the target is the row just loaded by id. The properties copied from
            // the domain are written over the stored values before the update runs.
            BeanUtils.copyAllPropertys(goodsRankTradeCr, goodsRankTradeCrDomain);
        } catch (Exception e) {
            this.logger.error("suyang.GoodsRankTradeCrServiceImpl.makeGoodsRankTradeCr", e);
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.makeGoodsRankTradeCr.ex", e);
        }
        return goodsRankTradeCr;
    }

    private GoodsRankTradeCrReDomain makeGoodsRankTradeCrReDomain(GoodsRankTradeCr goodsRankTradeCr) {
        if (null == goodsRankTradeCr) {
            return null;
        }
        GoodsRankTradeCrReDomain goodsRankTradeCrReDomain = new GoodsRankTradeCrReDomain();
        try {
            BeanUtils.copyAllPropertys(goodsRankTradeCrReDomain, goodsRankTradeCr);
        } catch (Exception e) {
            this.logger.error("suyang.GoodsRankTradeCrServiceImpl.makeGoodsRankTradeCrReDomain", e);
            return null;
        }
        return goodsRankTradeCrReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper. On failure it logs and returns null, and
     * that null becomes the list of the page result.
     */
    private List<GoodsRankTradeCr> queryGoodsRankTradeCrModelPage(Map<String, Object> parammap) {
        try {
            return this.goodsRankTradeCrMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("suyang.GoodsRankTradeCrServiceImpl.queryGoodsRankTradeCrModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a failed count looks like an empty result instead of an
     * error.
     */
    private int countGoodsRankTradeCr(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.goodsRankTradeCrMapper.count(map);
        } catch (Exception e) {
            this.logger.error("suyang.GoodsRankTradeCrServiceImpl.countGoodsRankTradeCr", e);
        }
        return i;
    }

    /**
     * Shared by the single and batch saves. A non-blank message from the check becomes the
     * ApiException detail, so a null domain stops before any model is built.
     */
    private GoodsRankTradeCr createGoodsRankTradeCr(GoodsRankTradeCrDomain goodsRankTradeCrDomain) {
        String str = checkGoodsRankTradeCr(goodsRankTradeCrDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.saveGoodsRankTradeCr.checkGoodsRankTradeCr", str);
        }
        GoodsRankTradeCr goodsRankTradeCr = makeGoodsRankTradeCr(goodsRankTradeCrDomain, null);
        setGoodsRankTradeCrDefault(goodsRankTradeCr);
        return goodsRankTradeCr;
    }


    @Override
    public String saveGoodsRankTradeCr(GoodsRankTradeCrDomain goodsRankTradeCrDomain) throws ApiException {
        // The model is never null here, because createGoodsRankTradeCr throws for a null domain.
        // The returned dim code is the value copied from the domain, read after the insert
        // succeeds.
        GoodsRankTradeCr goodsRankTradeCr = createGoodsRankTradeCr(goodsRankTradeCrDomain);
        saveGoodsRankTradeCrModel(goodsRankTradeCr);
        return goodsRankTradeCr.getDimCode();
    }

    @Override
    public String saveGoodsRankTradeCrBatch(List<GoodsRankTradeCrDomain> goodsRankTradeCrDomainList) throws ApiException {
        if (null == goodsRankTradeCrDomainList || goodsRankTradeCrDomainList.isEmpty()) {
            return null;
        }
        List<GoodsRankTradeCr> goodsRankTradeCrList = new ArrayList<>();
        String str  = "";
        // Every element is checked and converted before anything is written. One null element
        // throws ApiException, and no row from the list is inserted.
        for (GoodsRankTradeCrDomain goodsRankTradeCrDomain : goodsRankTradeCrDomainList) {
            GoodsRankTradeCr goodsRankTradeCr = createGoodsRankTradeCr(goodsRankTradeCrDomain);
            goodsRankTradeCrList.add(goodsRankTradeCr);
        }
        saveGoodsRankTradeCrBatchModel(goodsRankTradeCrList);
        return str;
    }

    @Override
    public void updateGoodsRankTradeCrState(Integer GoodsRankTradeCrId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateGoodsRankTradeCrModel(GoodsRankTradeCrId, dataState, oldDataState, map);
    }

    @Override
    public void updateGoodsRankTradeCrStateByCode(String tenantCode, String GoodsRankTradeCrCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateGoodsRankTradeCrModelByCode(tenantCode, GoodsRankTradeCrCode, dataState, oldDataState, map);
    }

    @Override
    public void updateGoodsRankTradeCr(GoodsRankTradeCrDomain goodsRankTradeCrDomain) throws ApiException {
        // The check runs before getId is called, so a null domain raises ApiException rather than
        // NullPointerException.
        String str = checkGoodsRankTradeCr(goodsRankTradeCrDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.updateGoodsRankTradeCr.checkGoodsRankTradeCr", str);
        }
        // A null id, a missing row and a failed lookup all give null here, and each ends in the
        // ".null" ApiException.
        GoodsRankTradeCr oldGoodsRankTradeCr = getGoodsRankTradeCrModelById(goodsRankTradeCrDomain.getId());
        if (null == oldGoodsRankTradeCr) {
            throw new ApiException("suyang.GoodsRankTradeCrServiceImpl.updateGoodsRankTradeCr.null", "数据为空");
        }
        // Passing the loaded row as the copy target means the update writes that stored row after
        // the domain's properties have been copied onto it.
        GoodsRankTradeCr goodsRankTradeCr = makeGoodsRankTradeCr(goodsRankTradeCrDomain, oldGoodsRankTradeCr);
        setGoodsRankTradeCrUpdataDefault(goodsRankTradeCr);
        updateGoodsRankTradeCrModel(goodsRankTradeCr);
    }

    @Override
    public GoodsRankTradeCr getGoodsRankTradeCr(Integer GoodsRankTradeCrId) {
        return getGoodsRankTradeCrModelById(GoodsRankTradeCrId);
    }

    @Override
    public void deleteGoodsRankTradeCr(Integer GoodsRankTradeCrId) throws ApiException {
        deleteGoodsRankTradeCrModel(GoodsRankTradeCrId);
    }

    @Override
    public QueryResult<GoodsRankTradeCr> queryGoodsRankTradeCrPage(Map<String, Object> map) {
        // The list and the count are fetched with separate calls on the same map. If the list
        // query fails, the list is null while the record count still holds its own result.
        List<GoodsRankTradeCr> goodsRankTradeCrList = queryGoodsRankTradeCrModelPage(map);
        QueryResult<GoodsRankTradeCr> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools here. The result carries whatever rows the
        // mapper returned for the paging keys in the map.
        pageTools.setRecordCount(countGoodsRankTradeCr(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(goodsRankTradeCrList);
        return queryResult;
    }

    @Override
    public GoodsRankTradeCr getGoodsRankTradeCrByCode(String tenantCode, String GoodsRankTradeCrCode) throws ApiException {
        // These two keys match the ones used by the state update by code. The map always has two
        // entries, so the helper's empty-map guard never applies, and null values still reach the
        // mapper.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsRankTradeCrCode", GoodsRankTradeCrCode);
        return getGoodsRankTradeCrModelByCode(map);
    }

    @Override
    public void deleteGoodsRankTradeCrByCode(String tenantCode, String GoodsRankTradeCrCode) throws ApiException {
        // Builds the same two-key map as the lookup by code. The helper then demands exactly one
        // deleted row and throws ApiException when there is no match.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsRankTradeCrCode", GoodsRankTradeCrCode);
        delGoodsRankTradeCrModelByCode(map);
    }
}
