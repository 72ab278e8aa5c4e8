/*
 * Provides create, read, update, state-change, delete and paged query operations for GoodsGeneral
 * rows, each handed to the injected GoodsGeneralMapper. Public methods take GoodsGeneralDomain
 * input, validate it with checkGoodsGeneral, fill a GoodsGeneral model through
 * BeanUtils.copyAllPropertys and pass it to a private wrapper around one mapper call. Write
 * wrappers turn mapper exceptions into ApiException and treat an unexpected affected-row count as
 * failure. The read by id logs and returns null on error, while the read by code, the list query
 * and the count rethrow. The mapper must be set before any call, since every operation reads that
 * field.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsGeneralMapper;
import com.talvibex.laser.service.suyang.domain.GoodsGeneralDomain;
import com.talvibex.laser.service.suyang.domain.GoodsGeneralReDomain;
import com.talvibex.laser.service.suyang.model.GoodsGeneral;
import com.talvibex.laser.service.suyang.service.GoodsGeneralService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsGeneralServiceImpl extends BaseServiceImpl implements GoodsGeneralService {
    private static final String SYS_CODE = "suyang.GoodsGeneralServiceImpl";

    /**
     * Set only through setGoodsGeneralMapper; no helper checks it for null, so a call before
     * injection lands in that helper's catch block and is logged or rethrown like any mapper
     * error.
     */
    private GoodsGeneralMapper goodsGeneralMapper;

    public void setGoodsGeneralMapper(GoodsGeneralMapper goodsGeneralMapper) {
        this.goodsGeneralMapper = goodsGeneralMapper;
    }

    /**
     * Any mapper exception is logged and turned into null, so a caller gets null rather than an
     * exception.
     */
    private Date getSysDate() {
        try {
            return this.goodsGeneralMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("suyang.GoodsGeneralServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * An empty result means valid; callers test it with isNotBlank. A null domain yields a fixed
     * message at once, and a blank dimCode adds one entry. For example, dimCode "  " is blank, so
     * createGoodsGeneral throws with the built message as its second argument.
     */
    private String checkGoodsGeneral(GoodsGeneralDomain goodsGeneralDomain) {
        if (null == goodsGeneralDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(goodsGeneralDomain.getDimCode()))
            msg = msg + "TenantCode为空;";
        return msg;
    }

    private void setGoodsGeneralDefault(GoodsGeneral goodsGeneral) {
        if (null == goodsGeneral) {
            return;
        }
    }

    /**
     * A mapper failure is logged and yields 0, which can't be told apart from a real maximum of 0.
     */
    private int getGoodsGeneralMaxCode() {
        int code = 0;
        try {
            return this.goodsGeneralMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("suyang.GoodsGeneralServiceImpl.getGoodsGeneralMaxCode", e);
        }
        return code;
    }

    private void setGoodsGeneralUpdataDefault(GoodsGeneral goodsGeneral) {
        if (null == goodsGeneral){
            return;
        }
    }

    /**
     * A null model is skipped silently; any insert error is rethrown with its cause attached.
     */
    private void saveGoodsGeneralModel(GoodsGeneral goodsGeneral) throws ApiException {
        if (null == goodsGeneral) {
            return;
        }
        try {
            this.goodsGeneralMapper.insert(goodsGeneral);
        } catch (Exception e) {
            throw new ApiException("suyang.GoodsGeneralServiceImpl.saveGoodsGeneralModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in a single insertBatch call; a null or empty list makes
     * no call at all.
     */
    private void saveGoodsGeneralBatchModel(List<GoodsGeneral> goodsGeneralList) throws ApiException {
        if (null == goodsGeneralList || goodsGeneralList.isEmpty()) {
            return;
        }
        try {
            this.goodsGeneralMapper.insertBatch(goodsGeneralList);
        } catch (Exception e) {
            throw new ApiException("suyang.GoodsGeneralServiceImpl.saveGoodsGeneralBatchModel.ex", e);
        }
    }

    /**
     * Null comes back for a null id, for a missing row and for a failed query, since errors are
     * only logged.
     */
    private GoodsGeneral getGoodsGeneralModelById(Integer GoodsGeneralId) {
        if (null == GoodsGeneralId) {
            return null;
        }
        try {
            return this.goodsGeneralMapper.selectByPrimaryKey(GoodsGeneralId);
        } catch (Exception e) {
            this.logger.error("suyang.GoodsGeneralServiceImpl.getGoodsGeneralModelById", e);
        }
        return null;
    }

    /**
     * Unlike the read by id, a mapper error here is logged and then rethrown.
     */
    private GoodsGeneral getGoodsGeneralModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.goodsGeneralMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("suyang.GoodsGeneralServiceImpl.getGoodsGeneralModelByCode", e);
            throw new ApiException("suyang.GoodsGeneralServiceImpl.getGoodsGeneralModelByCode.ex", e);
        }
    }

    /**
     * Exactly one row must be deleted; 0 or 2 affected rows both raise the ".num" ApiException, so
     * a code matching several rows is refused.
     */
    private void delGoodsGeneralModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int ret = 0;
        try {
            ret = this.goodsGeneralMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("suyang.GoodsGeneralServiceImpl.delGoodsGeneralModelByCode.ex", e);
        }
        if (1 != ret) {
            throw new ApiException("suyang.GoodsGeneralServiceImpl.delGoodsGeneralModelByCode.num");
        }
    }

    /**
     * A null id returns without error; otherwise the delete must report exactly one affected row.
     */
    private void deleteGoodsGeneralModel(Integer GoodsGeneralId) throws ApiException {
        if (null == GoodsGeneralId) {
            return;
        }
        int ret = 0;
        try {
            ret = this.goodsGeneralMapper.deleteByPrimaryKey(GoodsGeneralId);
        } catch (Exception e) {
            throw new ApiException("suyang.GoodsGeneralServiceImpl.deleteGoodsGeneralModel.ex", e);
        }
        if (1 != ret)
            throw new ApiException("suyang.GoodsGeneralServiceImpl.deleteGoodsGeneralModel.num");
    }

    private void updateGoodsGeneralModel(GoodsGeneral goodsGeneral) throws ApiException {
        if (null == goodsGeneral) {
            return;
        }
        int ret = 0;
        try {
            ret = this.goodsGeneralMapper.updateByPrimaryKey(goodsGeneral);
        } catch (Exception e) {
            throw new ApiException("suyang.GoodsGeneralServiceImpl.updateGoodsGeneralModel.ex", e);
        }
        if (1 != ret) {
            throw new ApiException("suyang.GoodsGeneralServiceImpl.updateGoodsGeneralModel.num");
        }
    }

    /**
     * Only the id and the new state are required; oldDataState is put in the map even when null.
     */
    private void updateStateGoodsGeneralModel(Integer GoodsGeneralId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == GoodsGeneralId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("GoodsGeneralId", GoodsGeneralId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // The extra map is merged last, so a key such as "dataState" in expmap replaces the value
        // set above.
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int ret = 0;
        try {
            ret = this.goodsGeneralMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("suyang.GoodsGeneralServiceImpl.updateStateGoodsGeneralModel.ex", e);
        }
        // Any positive count is accepted here, unlike delete and full update, which demand exactly
        // one row.
        if (ret <= 0)
            throw new ApiException("suyang.GoodsGeneralServiceImpl.updateStateGoodsGeneralModel.null");
    }

    /**
     * Only the code and the new state are checked; a null tenantCode is still passed to the
     * mapper.
     */
    private void updateStateGoodsGeneralModelByCode(String tenantCode, String GoodsGeneralCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(GoodsGeneralCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("GoodsGeneralCode", GoodsGeneralCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int ret = 0;
        try {
            ret = this.goodsGeneralMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("suyang.GoodsGeneralServiceImpl.updateStateGoodsGeneralModelByCode.ex", e);
        }
        if (ret <= 0)
            throw new ApiException("suyang.GoodsGeneralServiceImpl.updateStateGoodsGeneralModelByCode.null");
    }

    /**
     * When a target model is given it is filled in place and returned, so update keeps the loaded
     * fields the domain does not touch; with null a new model is made.
     */
    private GoodsGeneral makeGoodsGeneral(GoodsGeneralDomain goodsGeneralDomain, GoodsGeneral goodsGeneral) {
        if (null == goodsGeneralDomain) {
            return null;
        }
        if (null == goodsGeneral) {
            goodsGeneral = new GoodsGeneral();
        }
        try {
            BeanUtils.copyAllPropertys(goodsGeneral, goodsGeneralDomain);
        } catch (Exception e) {
            this.logger.error("suyang.GoodsGeneralServiceImpl.makeGoodsGeneral", e);
            // A failed copy throws, so callers never save or update a partly copied object.
            throw new ApiException("suyang.GoodsGeneralServiceImpl.makeGoodsGeneral.ex", e);
        }
        return goodsGeneral;
    }

    /**
     * A failed copy is logged and gives null, whereas makeGoodsGeneral throws in the same case.
     */
    private GoodsGeneralReDomain makeGoodsGeneralReDomain(GoodsGeneral goodsGeneral) {
        if (null == goodsGeneral)
            return null;
        GoodsGeneralReDomain goodsGeneralReDomain = new GoodsGeneralReDomain();
        try {
            BeanUtils.copyAllPropertys(goodsGeneralReDomain, goodsGeneral);
        } catch (Exception e) {
            this.logger.error("suyang.GoodsGeneralServiceImpl.makeGoodsGeneralReDomain", e);
            return null;
        }
        return goodsGeneralReDomain;
    }

    /**
     * The map goes to the mapper unchanged, so paging and filter keys are whatever the mapper
     * query reads.
     */
    private List<GoodsGeneral> queryGoodsGeneralModelPage(Map<String, Object> parammap) {
        try {
            return this.goodsGeneralMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("suyang.GoodsGeneralServiceImpl.queryGoodsGeneralModel", e);
            // A failed query throws, so the page result is never built from a missing list.
            throw new ApiException("suyang.GoodsGeneralServiceImpl.queryGoodsGeneralModel.ex", e);
        }
    }

    private int countGoodsGeneral(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.goodsGeneralMapper.count(map);
        } catch (Exception e) {
            // A failed count is logged and thrown, so it is not mistaken for no matches.
            this.logger.error("suyang.GoodsGeneralServiceImpl.countGoodsGeneral", e);
            throw new ApiException("suyang.GoodsGeneralServiceImpl.countGoodsGeneral.ex", e);
        }
        return count;
    }

    /**
     * checkGoodsGeneral rejects a null domain first, so makeGoodsGeneral never returns null here.
     */
    private GoodsGeneral createGoodsGeneral(GoodsGeneralDomain goodsGeneralDomain) {
        String flag = checkGoodsGeneral(goodsGeneralDomain);
        if (StringUtils.isNotBlank(flag)) {
            throw new ApiException("suyang.GoodsGeneralServiceImpl.saveGoodsGeneral.checkGoodsGeneral", flag);
        }
        GoodsGeneral goodsGeneral = makeGoodsGeneral(goodsGeneralDomain, null);
        setGoodsGeneralDefault(goodsGeneral);
        return goodsGeneral;
    }

    /**
     * The returned value is the dimCode of the model built from the domain, read after the insert
     * succeeds.
     */
    public String saveGoodsGeneral(GoodsGeneralDomain goodsGeneralDomain) throws ApiException {
        GoodsGeneral goodsGeneral = createGoodsGeneral(goodsGeneralDomain);
        saveGoodsGeneralModel(goodsGeneral);
        return goodsGeneral.getDimCode();
    }

    public String saveGoodsGeneralBatch(List<GoodsGeneralDomain> goodsGeneralDomainList) throws ApiException {
        if (null == goodsGeneralDomainList || goodsGeneralDomainList.isEmpty()) {
            return null;
        }
        List<GoodsGeneral> goodsGeneralList = new ArrayList<>();
        String code = "";
        // Every domain is validated and built before anything is written. With three items where
        // the second has a blank dimCode, the loop throws on that item and insertBatch is never
        // called, so nothing is saved.
        for (GoodsGeneralDomain goodsGeneralDomain : goodsGeneralDomainList) {
            GoodsGeneral goodsGeneral = createGoodsGeneral(goodsGeneralDomain);
            goodsGeneralList.add(goodsGeneral);
        }
        saveGoodsGeneralBatchModel(goodsGeneralList);
        return code;
    }

    public void updateGoodsGeneralState(Integer GoodsGeneralId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateGoodsGeneralModel(GoodsGeneralId, dataState, oldDataState, map);
    }

    public void updateGoodsGeneralStateByCode(String tenantCode, String GoodsGeneralCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateGoodsGeneralModelByCode(tenantCode, GoodsGeneralCode, dataState, oldDataState, map);
    }

    /**
     * Validation runs before the load, so a null domain fails with the check message rather than a
     * NullPointerException.
     */
    public void updateGoodsGeneral(GoodsGeneralDomain goodsGeneralDomain) throws ApiException {
        String flag = checkGoodsGeneral(goodsGeneralDomain);
        if (StringUtils.isNotBlank(flag)) {
            throw new ApiException("suyang.GoodsGeneralServiceImpl.updateGoodsGeneral.checkGoodsGeneral", flag);
        }
        // A null id, a missing row and a failed load all give null here and end in the same
        // ".null" exception.
        GoodsGeneral oldGoodsGeneral = getGoodsGeneralModelById(goodsGeneralDomain.getId());
        if (null == oldGoodsGeneral) {
            throw new ApiException("suyang.GoodsGeneralServiceImpl.updateGoodsGeneral.null", "数据为空");
        }
        // The fields are copied onto the row that was loaded, not onto a new object. A field the
        // domain does not fill may still end up in the update, depending on how copyAllPropertys
        // treats nulls. If the copy fails, makeGoodsGeneral throws and nothing is written.
        GoodsGeneral goodsGeneral = makeGoodsGeneral(goodsGeneralDomain, oldGoodsGeneral);
        setGoodsGeneralUpdataDefault(goodsGeneral);
        updateGoodsGeneralModel(goodsGeneral);
    }

    /**
     * Returns null for a null id, a missing row or a logged mapper error; callers can't tell these
     * apart.
     */
    public GoodsGeneral getGoodsGeneral(Integer GoodsGeneralId) {
        return getGoodsGeneralModelById(GoodsGeneralId);
    }

    /**
     * A null id does nothing and raises no error; any other id must delete exactly one row.
     */
    public void deleteGoodsGeneral(Integer GoodsGeneralId) throws ApiException {
        deleteGoodsGeneralModel(GoodsGeneralId);
    }

    /**
     * The list and the record count come from two separate mapper calls with the same map. The
     * count is the total the mapper reports, not the size of the returned page, and only the
     * record count is set on PageTools.
     */
    public QueryResult<GoodsGeneral> queryGoodsGeneralPage(Map<String, Object> map) {
        List<GoodsGeneral> goodsGeneralList = queryGoodsGeneralModelPage(map);
        QueryResult<GoodsGeneral> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGoodsGeneral(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(goodsGeneralList);
        return queryResult;
    }

    public GoodsGeneral getGoodsGeneralByCode(String tenantCode, String GoodsGeneralCode) throws ApiException {
        // Both keys are always put, even with null values, so the map is never empty and the
        // empty-map guard in getGoodsGeneralModelByCode never skips the query.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsGeneralCode", GoodsGeneralCode);
        return getGoodsGeneralModelByCode(map);
    }

    public void deleteGoodsGeneralByCode(String tenantCode, String GoodsGeneralCode) throws ApiException {
        // As in getGoodsGeneralByCode, the map always holds two entries, so the delete always
        // reaches the mapper and must remove exactly one row.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsGeneralCode", GoodsGeneralCode);
        delGoodsGeneralModelByCode(map);
    }
}
