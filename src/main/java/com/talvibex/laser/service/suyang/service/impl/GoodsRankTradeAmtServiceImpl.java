/*
 * Maps request domains to the persisted model and carries them through a mapper for single and
 * batch inserts, update by id, state changes by id or by tenant plus code, lookup, delete and
 * paged query. Write helpers wrap mapper exceptions in ApiException and check how many rows were
 * affected. Read helpers log failures and return null or 0 instead. The mapper must be injected
 * through its setter before any public method runs, because every data path dereferences it.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsRankTradeAmtMapper;
import com.talvibex.laser.service.suyang.domain.GoodsRankTradeAmtDomain;
import com.talvibex.laser.service.suyang.domain.GoodsRankTradeAmtReDomain;
import com.talvibex.laser.service.suyang.model.GoodsRankTradeAmt;
import com.talvibex.laser.service.suyang.service.GoodsRankTradeAmtService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class  GoodsRankTradeAmtServiceImpl extends BaseServiceImpl implements GoodsRankTradeAmtService {
    /**
     * Prefix for every logged and thrown code, so a failure names its method, e.g. SYS_CODE +
     * ".deleteGoodsRankTradeAmtModel.num" when a delete hits the wrong row count.
     */
    private static final String SYS_CODE = "suyang.GoodsRankTradeAmtServiceImpl";

    /**
     * Stays null until the setter runs; all mapper-backed methods fail with a NullPointerException
     * wrapped or logged by their catch blocks if it is missing.
     */
    private GoodsRankTradeAmtMapper goodsRankTradeAmtMapper;

    public void setGoodsRankTradeAmtMapper(GoodsRankTradeAmtMapper goodsRankTradeAmtMapper) {
        this.goodsRankTradeAmtMapper = goodsRankTradeAmtMapper;
    }
    /**
     * Returns the mapper's date, or null after logging if the mapper call throws, so a caller
     * cannot tell a failure from a null result.
     */
    private Date getSysDate() {
        try{
            return this.goodsRankTradeAmtMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * An empty string means valid; callers test it with isNotBlank and throw an ApiException
     * carrying the message. Only a null domain produces a message here.
     */
    private String checkGoodsRankTradeAmt(GoodsRankTradeAmtDomain goodsRankTradeAmtDomain) {
        String msg = "";
        if (null == goodsRankTradeAmtDomain) {
            return "参数为空";
        }
        return msg;
    }

    private void setGoodsRankTradeAmtDefault(GoodsRankTradeAmt goodsRankTradeAmt) {
        if (null == goodsRankTradeAmt) {
            return;
        }
    }

    /**
     * Starts at 0 and keeps it when the mapper throws, so a returned 0 may mean a failed lookup as
     * well as a real value.
     */
    private int getGoodsRankTradeAmtMaxCode() {
        int code=0;
        try {
            code =  this.goodsRankTradeAmtMapper.getMaxCode();
        } catch(Exception e) {
            this.logger.error(SYS_CODE+".getGoodsRankTradeAmtMaxCode", e);
        }
        return code;
    }

    private void setGoodsRankTradeAmtUpdataDefault(GoodsRankTradeAmt goodsRankTradeAmt) {
        if (null == goodsRankTradeAmt) {
            return;
        }
    }

    /**
     * A null model is skipped without inserting and without error; mapper exceptions are rethrown
     * with the ".ex" suffix.
     */
    private void saveGoodsRankTradeAmtModel(GoodsRankTradeAmt goodsRankTradeAmt) throws ApiException {
        if (null == goodsRankTradeAmt) {
            return;
        }
        try {
            goodsRankTradeAmtMapper.insert(goodsRankTradeAmt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveGoodsRankTradeAmtModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list does
     * nothing.
     */
    private void saveGoodsRankTradeAmtBatchModel(List<GoodsRankTradeAmt> goodsRankTradeAmtList) throws ApiException {
        if (null == goodsRankTradeAmtList || goodsRankTradeAmtList.isEmpty()) {
            return;
        }
        try {
            goodsRankTradeAmtMapper.insertBatch(goodsRankTradeAmtList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveGoodsRankTradeAmtBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and when the mapper throws (after logging), so null means
     * absent or failed.
     */
    private GoodsRankTradeAmt getGoodsRankTradeAmtModelById(Integer GoodsRankTradeAmtId) {
        if (null == GoodsRankTradeAmtId) {
            return null;
        }
        GoodsRankTradeAmt rtnModel = null;
        try {
            rtnModel = this.goodsRankTradeAmtMapper.selectByPrimaryKey(GoodsRankTradeAmtId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGoodsRankTradeAmtModelById", e);
        }
        return rtnModel;
    }

    /**
     * Only an empty map is rejected. Both by-code callers always put two keys, even when their
     * values are null, which HashMap accepts, so the mapper is always reached from them.
     */
    private GoodsRankTradeAmt getGoodsRankTradeAmtModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        GoodsRankTradeAmt rtnModel = null;
        try {
            rtnModel = this.goodsRankTradeAmtMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGoodsRankTradeAmtModelByCode", e);
        }
        return rtnModel;
    }

    /**
     * Exactly one deleted row is required: 0 (no match) or 2 or more both throw the ".num"
     * exception, which is raised after the mapper has already run.
     */
    private void delGoodsRankTradeAmtModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count=0;
        try {
            count=this.goodsRankTradeAmtMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delGoodsRankTradeAmtModelByCode.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delGoodsRankTradeAmtModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the by-code delete; a null id returns without touching the mapper.
     */
    private void deleteGoodsRankTradeAmtModel(Integer GoodsRankTradeAmtId) throws ApiException {
        if (null == GoodsRankTradeAmtId) {
            return;
        }
        int count=0;
        try {
            count=this.goodsRankTradeAmtMapper.deleteByPrimaryKey(GoodsRankTradeAmtId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteGoodsRankTradeAmtModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteGoodsRankTradeAmtModel.num");
        }
    }

    /**
     * A null model returns quietly; otherwise anything other than exactly one updated row throws
     * the ".num" exception.
     */
    private void updateGoodsRankTradeAmtModel(GoodsRankTradeAmt goodsRankTradeAmt) throws ApiException {
        if (null == goodsRankTradeAmt) {
            return;
        }
        int count=0;
        try {
            count=goodsRankTradeAmtMapper.updateByPrimaryKey(goodsRankTradeAmt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateGoodsRankTradeAmtModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".updateGoodsRankTradeAmtModel.num");
        }
    }

    /**
     * Unlike delete and update, any positive count passes here; only 0 or fewer affected rows
     * throws the ".null" exception. A null oldDataState is still put into the map and sent.
     */
    private void updateStateGoodsRankTradeAmtModel(Integer GoodsRankTradeAmtId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == GoodsRankTradeAmtId||null == dataState) {
            return;
        }

        Map<String, Object> paramap=new HashMap<String, Object>();
        paramap.put("GoodsRankTradeAmtId", GoodsRankTradeAmtId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);

        // The extra map is merged after the fixed keys, so an entry with the same key replaces the
        // argument: dataState=1 with expmap {dataState=2} sends 2 to the mapper.
        if(null != expmap && !expmap.isEmpty()){
            paramap.putAll(expmap);
        }

        int count=0;
        try {
            count=goodsRankTradeAmtMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateGoodsRankTradeAmtModel.ex", e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStateGoodsRankTradeAmtModel.null");
        }
    }
    /**
     * A blank code or null dataState returns without updating; tenantCode is not checked and is
     * passed as given, null included.
     */
    private void updateStateGoodsRankTradeAmtModelByCode(String tenantCode, String GoodsRankTradeAmtCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(GoodsRankTradeAmtCode)||null == dataState) {
            return;
        }

        Map<String, Object> paramap=new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("GoodsRankTradeAmtCode", GoodsRankTradeAmtCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);

        if(null != expmap && !expmap.isEmpty()){
            paramap.putAll(expmap);
        }

        int count=0;
        try {
            count=goodsRankTradeAmtMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateGoodsRankTradeAmtModelByCode.ex", e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStateGoodsRankTradeAmtModelByCode.null");
        }
    }
    /**
     * With a model passed in, the domain's properties are copied onto that same object; with null,
     * a new model is created first. A copy failure is logged and yields null, not an exception.
     */
    private GoodsRankTradeAmt makeGoodsRankTradeAmt(GoodsRankTradeAmtDomain goodsRankTradeAmtDomain, GoodsRankTradeAmt goodsRankTradeAmt) {
        if (null == goodsRankTradeAmtDomain) {
            return null;
        }
        if(null == goodsRankTradeAmt){
            goodsRankTradeAmt = new GoodsRankTradeAmt();
        }
        try {
            BeanUtils.copyAllPropertys(goodsRankTradeAmt, goodsRankTradeAmtDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGoodsRankTradeAmt", e);
            return null;
        }
        return goodsRankTradeAmt;
    }

    /**
     * Builds a new return domain from the model's properties; returns null for a null model or
     * after logging a copy failure.
     */
    private GoodsRankTradeAmtReDomain makeGoodsRankTradeAmtReDomain(GoodsRankTradeAmt goodsRankTradeAmt) {
        if (null == goodsRankTradeAmt) {
            return null;
        }
        GoodsRankTradeAmtReDomain goodsRankTradeAmtReDomain = new GoodsRankTradeAmtReDomain();
        try {
            BeanUtils.copyAllPropertys(goodsRankTradeAmtReDomain, goodsRankTradeAmt);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGoodsRankTradeAmtReDomain", e);
            return null;
        }
        return goodsRankTradeAmtReDomain;
    }

    /**
     * Returns null after logging if the mapper throws; the same map is also used for the count, so
     * filter keys must suit both mapper calls.
     */
    private List<GoodsRankTradeAmt> queryGoodsRankTradeAmtModelPage(Map<String, Object> map) {
        try {
            return goodsRankTradeAmtMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryGoodsRankTradeAmtModel", e);
            return null;
        }
    }

    /**
     * Keeps 0 when the mapper throws, so the page can report no records after a failed count.
     */
    private int countGoodsRankTradeAmt(Map<String, Object> map) {
        int count=0;
        try {
            count= goodsRankTradeAmtMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countGoodsRankTradeAmt", e);
        }
        return count;
    }

    /**
     * Validation runs first, so a null domain throws before any model is built; defaults are
     * applied to the copied model.
     */
    private GoodsRankTradeAmt createGoodsRankTradeAmt(GoodsRankTradeAmtDomain goodsRankTradeAmtDomain) {
        String checkGoodsRankTradeAmt = this.checkGoodsRankTradeAmt(goodsRankTradeAmtDomain);
        if (StringUtils.isNotBlank(checkGoodsRankTradeAmt)) {
            throw new ApiException(SYS_CODE+".saveGoodsRankTradeAmt.checkGoodsRankTradeAmt", checkGoodsRankTradeAmt);
        }
        GoodsRankTradeAmt goodsRankTradeAmt = this.makeGoodsRankTradeAmt(goodsRankTradeAmtDomain, null);
        this.setGoodsRankTradeAmtDefault(goodsRankTradeAmt);
        return goodsRankTradeAmt;
    }

    /**
     * The returned value is the model's dim code as read after the insert call.
     */
    @Override
    public String saveGoodsRankTradeAmt(GoodsRankTradeAmtDomain goodsRankTradeAmtDomain) throws ApiException {
        GoodsRankTradeAmt goodsRankTradeAmt = this.createGoodsRankTradeAmt(goodsRankTradeAmtDomain);
        this.saveGoodsRankTradeAmtModel(goodsRankTradeAmt);
        return goodsRankTradeAmt.getDimCode();
    }

    /**
     * Every domain is validated and built before the single batch insert, so one null element
     * throws and nothing from the list is inserted. A null or empty list returns null; otherwise
     * the result is the empty codeString, which the loop never changes.
     */
    @Override
    public String saveGoodsRankTradeAmtBatch(List<GoodsRankTradeAmtDomain> goodsRankTradeAmtDomainList) throws ApiException {
        if (null == goodsRankTradeAmtDomainList || goodsRankTradeAmtDomainList.isEmpty()) {
            return null;
        }
        List<GoodsRankTradeAmt> goodsRankTradeAmtList = new ArrayList<GoodsRankTradeAmt>();
        String codeString="";
        for (GoodsRankTradeAmtDomain goodsRankTradeAmtDomain : goodsRankTradeAmtDomainList) {
            GoodsRankTradeAmt goodsRankTradeAmt = this.createGoodsRankTradeAmt(goodsRankTradeAmtDomain);
            goodsRankTradeAmtList.add(goodsRankTradeAmt);
        }
        this.saveGoodsRankTradeAmtBatchModel(goodsRankTradeAmtList);
        return codeString;
    }

    @Override
    public void updateGoodsRankTradeAmtState(Integer GoodsRankTradeAmtId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateGoodsRankTradeAmtModel(GoodsRankTradeAmtId, dataState, oldDataState,map);
    }

    @Override
    public void updateGoodsRankTradeAmtStateByCode(String tenantCode, String GoodsRankTradeAmtCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateGoodsRankTradeAmtModelByCode(tenantCode, GoodsRankTradeAmtCode, dataState, oldDataState, map);
    }
    /**
     * The check rejects a null domain before getId is called. The row is loaded by id, a missing
     * row throws ".null", and the domain is then copied onto the loaded model rather than onto a
     * fresh one.
     */
    @Override
    public void updateGoodsRankTradeAmt(GoodsRankTradeAmtDomain goodsRankTradeAmtDomain) throws ApiException {
        String checkGoodsRankTradeAmt = this.checkGoodsRankTradeAmt(goodsRankTradeAmtDomain);
        if (StringUtils.isNotBlank(checkGoodsRankTradeAmt)) {
            throw new ApiException(SYS_CODE+".updateGoodsRankTradeAmt.checkGoodsRankTradeAmt", checkGoodsRankTradeAmt);
        }
        GoodsRankTradeAmt oldGoodsRankTradeAmt = this.getGoodsRankTradeAmtModelById(goodsRankTradeAmtDomain.getId());
        if (null == oldGoodsRankTradeAmt) {
            throw new ApiException(SYS_CODE+".updateGoodsRankTradeAmt.null", "数据为空");
        }
        GoodsRankTradeAmt goodsRankTradeAmt = this.makeGoodsRankTradeAmt(goodsRankTradeAmtDomain, oldGoodsRankTradeAmt);
        this.setGoodsRankTradeAmtUpdataDefault(goodsRankTradeAmt);
        this.updateGoodsRankTradeAmtModel(goodsRankTradeAmt);
    }

    @Override
    public GoodsRankTradeAmt getGoodsRankTradeAmt(Integer GoodsRankTradeAmtId) {
        return this.getGoodsRankTradeAmtModelById(GoodsRankTradeAmtId);
    }

    @Override
    public void deleteGoodsRankTradeAmt(Integer GoodsRankTradeAmtId) throws ApiException {
        this.deleteGoodsRankTradeAmtModel(GoodsRankTradeAmtId);
    }

    /**
     * List and count are two separate mapper calls with the same map; only the record count is set
     * on PageTools here. If the list query fails, the result holds a null list while the count may
     * still be positive.
     */
    @Override
    public QueryResult<GoodsRankTradeAmt> queryGoodsRankTradeAmtPage(Map<String, Object> map) {
        List<GoodsRankTradeAmt> list = this.queryGoodsRankTradeAmtModelPage(map);
        QueryResult<GoodsRankTradeAmt> result = new QueryResult<GoodsRankTradeAmt>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countGoodsRankTradeAmt(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * The two keys put here are the ones getByCode receives; the map is never empty, so null
     * arguments still reach the mapper.
     */
    @Override
    public GoodsRankTradeAmt getGoodsRankTradeAmtByCode(String tenantCode, String GoodsRankTradeAmtCode) throws ApiException {
        Map<String,Object> map= new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsRankTradeAmtCode", GoodsRankTradeAmtCode);
        return this.getGoodsRankTradeAmtModelByCode(map);
    }

    /**
     * Uses the same two keys as the lookup; the delete must remove exactly one row or an
     * ApiException is thrown.
     */
    @Override
    public void deleteGoodsRankTradeAmtByCode(String tenantCode, String GoodsRankTradeAmtCode) throws ApiException {
        Map<String,Object> map= new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsRankTradeAmtCode", GoodsRankTradeAmtCode);
        this.delGoodsRankTradeAmtModelByCode(map);
    }

}
