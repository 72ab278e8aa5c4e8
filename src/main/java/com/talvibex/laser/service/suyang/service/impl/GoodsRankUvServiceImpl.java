/*
 * Stores, loads, updates, deletes and pages goods rank UV records by copying GoodsRankUvDomain
 * inputs into GoodsRankUv models and handing them to an injected mapper. Each public method
 * delegates to a private helper that wraps a single mapper call. Write helpers turn mapper
 * failures into ApiException, while read helpers log and return null or zero. Delete and full
 * update require exactly one affected row, and state changes require at least one. The mapper must
 * be injected through its setter before any method that reaches it is called.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsRankUvMapper;
import com.talvibex.laser.service.suyang.domain.GoodsRankUvDomain;
import com.talvibex.laser.service.suyang.domain.GoodsRankUvReDomain;
import com.talvibex.laser.service.suyang.model.GoodsRankUv;
import com.talvibex.laser.service.suyang.service.GoodsRankUvService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsRankUvServiceImpl extends BaseServiceImpl implements GoodsRankUvService {
    /**
     * Prefixes every log message and ApiException code, followed by the helper name and a suffix:
     * ".ex" for a mapper exception, ".num" or ".null" for an unexpected row count.
     */
    private static final String SYS_CODE = "suyang.GoodsRankUvServiceImpl";

    /**
     * No null check guards this field, so it must be injected before any method that reaches it
     * runs.
     */
    private GoodsRankUvMapper goodsRankUvMapper;

    public void setGoodsRankUvMapper(GoodsRankUvMapper goodsRankUvMapper) {
        this.goodsRankUvMapper = goodsRankUvMapper;
    }

    private Date getSysDate() {
        try {
            return this.goodsRankUvMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a non-blank message only for a null domain; callers treat any non-blank result as a
     * validation failure and throw before touching the database.
     */
    private String checkGoodsRankUv(GoodsRankUvDomain goodsRankUvDomain) {
        String msg= "";
        if (null == goodsRankUvDomain) {
            return "参数为空";
        }
        return msg;
    }

    private void setGoodsRankUvDefault(GoodsRankUv goodsRankUv) {
        if (null == goodsRankUv) {
            return;
        }

    }

    /**
     * Any mapper failure is logged and reported as 0.
     */
    private int getGoodsRankUvMaxCode() {
        int code = 0;
        try {
            return this.goodsRankUvMapper.getMaxCode();
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsRankUvMaxCode", e);
            return code;
        }
    }

    private void setGoodsRankUvUpdataDefault(GoodsRankUv goodsRankUv) {
        if (null == goodsRankUv) {
            return;
        }

    }

    /**
     * A null model is a silent no-op; mapper exceptions are rethrown as ApiException with the
     * cause kept.
     */
    private void saveGoodsRankUvModel(GoodsRankUv goodsRankUv) throws ApiException {
        if (null == goodsRankUv) {
            return;
        }
        try {
            this.goodsRankUvMapper.insert(goodsRankUv);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsRankUvModel.ex", e);
        }
    }

    private void saveGoodsRankUvBatchModel(List<GoodsRankUv> goodsRankUvList)  throws ApiException{
        // A null or empty list returns before insertBatch is called.
        if(null == goodsRankUvList || goodsRankUvList.isEmpty()){
            return;
        }
        try {
            this.goodsRankUvMapper.insertBatch(goodsRankUvList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsRankUvBatchModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both yield null, so callers cannot tell a missing row from a
     * database error.
     */
    private GoodsRankUv getGoodsRankUvModelById(Integer GoodsRankUvId) {
        if (null == GoodsRankUvId) {
            return null;
        }
        try {
            return this.goodsRankUvMapper.selectByPrimaryKey(GoodsRankUvId);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsRankUvModelById", e);
            return null;
        }
    }

    /**
     * An empty or null map returns null without querying; other failures are logged and also give
     * null.
     */
    private GoodsRankUv getGoodsRankUvModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.goodsRankUvMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsRankUvModelByCode", e);
            return null;
        }
    }

    private void delGoodsRankUvModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return ;
        }
        int count = 0;
        try {
            count = this.goodsRankUvMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGoodsRankUvModelByCode.ex", e);
        }
        // Exactly one row must be removed: zero matches and several matching rows both raise
        // ".num".
        if(1 != count){
            throw new ApiException(SYS_CODE + ".delGoodsRankUvModelByCode.num");
        }
    }

    private void deleteGoodsRankUvModel(Integer GoodsRankUvId)  throws ApiException{
        if (null == GoodsRankUvId) {
            return;
        }
        int count = 0;
        try {
            count = this.goodsRankUvMapper.deleteByPrimaryKey(GoodsRankUvId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGoodsRankUvModel.ex", e);
        }
        // As with delete by code, only a count of exactly one passes, so an id with no row raises
        // ".num".
        if(1 != count){
            throw new ApiException(SYS_CODE + ".deleteGoodsRankUvModel.num");
        }
    }

    private void updateGoodsRankUvModel(GoodsRankUv goodsRankUv)  throws ApiException{
        if (null == goodsRankUv) {
            return;
        }
        int count = 0;
        try {
            count = this.goodsRankUvMapper.updateByPrimaryKey(goodsRankUv);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGoodsRankUvModel.ex", e);
        }
        // The full-row update must affect exactly one row, otherwise ".num" is raised.
        if(1 != count){
            throw new ApiException(SYS_CODE + ".updateGoodsRankUvModel.num");
        }
    }

    /**
     * Builds a parameter map with the id, the target state and the expected old state for
     * updateStateByPrimaryKey; a null id or target state returns without any database call, while
     * a null oldDataState is still passed on.
     */
    private void updateStateGoodsRankUvModel(Integer GoodsRankUvId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException{
        if (null == GoodsRankUvId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("GoodsRankUvId", GoodsRankUvId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged after the fixed keys, so an entry named "dataState" or "GoodsRankUvId"
        // in it replaces the value set above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.goodsRankUvMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsRankUvModel.ex", e);
        }
        // Any positive count is accepted here; only zero affected rows raises ".null".
        if(count<=0){
            throw new ApiException(SYS_CODE + ".updateStateGoodsRankUvModel.null");
        }
    }

    private void updateStateGoodsRankUvModelByCode(String tenantCode, String GoodsRankUvCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException{
        // Only the code and the target state are checked; tenantCode may be null and is still put
        // into the map.
        if (StringUtils.isBlank(GoodsRankUvCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsRankUvCode", GoodsRankUvCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.goodsRankUvMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsRankUvModelByCode.ex", e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE + ".updateStateGoodsRankUvModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * On update, the row loaded by id is the target, so its fields that the copy does not
     * overwrite keep their stored values. A copy failure is logged and raised as an ApiException.
     */
    private GoodsRankUv makeGoodsRankUv(GoodsRankUvDomain goodsRankUvDomain, GoodsRankUv goodsRankUv) {
        if (null == goodsRankUvDomain) {
            return null;
        }
        if (null == goodsRankUv) {
            goodsRankUv = new GoodsRankUv();
        }
        try {
            BeanUtils.copyAllPropertys(goodsRankUv, goodsRankUvDomain);
            return goodsRankUv;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGoodsRankUv", e);
            throw new ApiException(SYS_CODE+".makeGoodsRankUv.ex", e);
        }
    }

    /**
     * Unlike makeGoodsRankUv, a copy failure is logged and returns null instead of throwing.
     */
    private GoodsRankUvReDomain makeGoodsRankUvReDomain(GoodsRankUv goodsRankUv) {
        if (null == goodsRankUv) {
            return null;
        }
        GoodsRankUvReDomain goodsRankUvReDomain = new GoodsRankUvReDomain();
        try {
            BeanUtils.copyAllPropertys(goodsRankUvReDomain, goodsRankUv);
            return goodsRankUvReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGoodsRankUvReDomain", e);
            return null;
        }
    }

    /**
     * A query failure is logged and gives null, so the page result can carry a null list.
     */
    private List<GoodsRankUv> queryGoodsRankUvModelPage(Map<String, Object> parammap) {
        try {
            return goodsRankUvMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGoodsRankUvModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and gives 0.
     */
    private int countGoodsRankUv(Map<String, Object> map) {
        int count = 0;
        try {
            count = goodsRankUvMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGoodsRankUv", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, copy into a fresh model, apply defaults; a
     * validation failure throws before any insert.
     */
    private GoodsRankUv createGoodsRankUv(GoodsRankUvDomain goodsRankUvDomain) {
        String errMsg = this.checkGoodsRankUv(goodsRankUvDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveGoodsRankUv.checkGoodsRankUv", errMsg);
        }
        GoodsRankUv goodsRankUv = this.makeGoodsRankUv(goodsRankUvDomain, null);
        this.setGoodsRankUvDefault(goodsRankUv);
        return goodsRankUv;
    }

    @Override
    public String saveGoodsRankUv(GoodsRankUvDomain goodsRankUvDomain) throws ApiException {
        GoodsRankUv goodsRankUv = this.createGoodsRankUv(goodsRankUvDomain);
        this.saveGoodsRankUvModel(goodsRankUv);
        // Returns the dim code read from the model after the insert.
        return goodsRankUv.getDimCode();
    }

    @Override
    public String saveGoodsRankUvBatch(List<GoodsRankUvDomain> goodsRankUvDomainList) throws ApiException {
        if(null == goodsRankUvDomainList || goodsRankUvDomainList.isEmpty()){
            return null;
        }
        List<GoodsRankUv> goodsRankUvList = new ArrayList<GoodsRankUv>();
        String code = "";
        // Every domain is converted before the single batch insert, so one invalid element throws
        // and none of the batch is saved.
        for (GoodsRankUvDomain goodsRankUvDomain : goodsRankUvDomainList) {
            GoodsRankUv goodsRankUv = this.createGoodsRankUv(goodsRankUvDomain);
            goodsRankUvList.add(goodsRankUv);
        }
        this.saveGoodsRankUvBatchModel(goodsRankUvList);
        return code;
    }

    @Override
    public void updateGoodsRankUvState(Integer GoodsRankUvId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateGoodsRankUvModel(GoodsRankUvId, dataState, oldDataState, map);
    }

    @Override
    public void updateGoodsRankUvStateByCode(String tenantCode, String GoodsRankUvCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateGoodsRankUvModelByCode(tenantCode,GoodsRankUvCode, dataState, oldDataState, map);
    }

    @Override
    public void updateGoodsRankUv(GoodsRankUvDomain goodsRankUvDomain) throws ApiException {
        // Validation runs before getId is read, so a null domain raises ApiException rather than a
        // NullPointerException.
        String errMsg = this.checkGoodsRankUv(goodsRankUvDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateGoodsRankUv.checkGoodsRankUv", errMsg);
        }
        // A null id also returns null here and is reported as ".null".
        GoodsRankUv oldGoodsRankUv =  this.getGoodsRankUvModelById(goodsRankUvDomain.getId());
        if(null == oldGoodsRankUv){
            throw new ApiException(SYS_CODE+".updateGoodsRankUv.null", "数据为空");
        }
        GoodsRankUv goodsRankUv = this.makeGoodsRankUv(goodsRankUvDomain, oldGoodsRankUv);
        this.setGoodsRankUvUpdataDefault(goodsRankUv);
        // Writes the merged row back, and any count other than one raises ApiException.
        this.updateGoodsRankUvModel(goodsRankUv);
    }

    @Override
    public GoodsRankUv getGoodsRankUv(Integer GoodsRankUvId) {
        return this.getGoodsRankUvModelById(GoodsRankUvId);
    }

    @Override
    public void deleteGoodsRankUv(Integer GoodsRankUvId) throws ApiException {
        this.deleteGoodsRankUvModel(GoodsRankUvId);
    }

    @Override
    public QueryResult<GoodsRankUv> queryGoodsRankUvPage(Map<String, Object> map) {
        // The list and the count use the same map; only the record count is set on PageTools, and
        // its other fields keep their defaults.
        List<GoodsRankUv> goodsRankUvList = this.queryGoodsRankUvModelPage(map);
        QueryResult<GoodsRankUv> queryResult = new QueryResult<GoodsRankUv>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countGoodsRankUv(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(goodsRankUvList);
        return queryResult;
    }

    @Override
    public GoodsRankUv getGoodsRankUvByCode(String tenantCode, String GoodsRankUvCode) throws ApiException {
        // The map always holds two entries, even when both values are null, so the lookup always
        // reaches the mapper.
        Map<String,Object> map = new HashMap<String ,Object>();
        map.put("tenantCode",tenantCode);
        map.put("GoodsRankUvCode",GoodsRankUvCode);
        return this.getGoodsRankUvModelByCode(map);
    }

    @Override
    public void deleteGoodsRankUvByCode(String tenantCode, String GoodsRankUvCode) throws ApiException {
        // Null tenant or code values are passed through to delByCode, and the call raises
        // ApiException unless exactly one row is deleted.
        Map<String,Object> map = new HashMap<String ,Object>();
        map.put("tenantCode",tenantCode);
        map.put("GoodsRankUvCode", GoodsRankUvCode);
        this.delGoodsRankUvModelByCode(map);
    }

}
