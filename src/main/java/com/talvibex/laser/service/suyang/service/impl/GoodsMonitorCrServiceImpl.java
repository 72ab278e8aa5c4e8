/*
 * Stores and reads goods monitor records through an injected mapper, moving data between the
 * request domain, the stored model and the response domain by copying properties. Public methods
 * check input, build or load a model, then hand off to private helpers that each run one mapper
 * statement. Write helpers turn a mapper exception or an unexpected affected-row count into
 * ApiException, while read helpers log the error and return null or zero. The mapper setter has to
 * be called before any data method runs.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsMonitorCrMapper;
import com.talvibex.laser.service.suyang.domain.GoodsMonitorCrDomain;
import com.talvibex.laser.service.suyang.domain.GoodsMonitorCrReDomain;
import com.talvibex.laser.service.suyang.model.GoodsMonitorCr;
import com.talvibex.laser.service.suyang.service.GoodsMonitorCrService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsMonitorCrServiceImpl extends BaseServiceImpl implements GoodsMonitorCrService {
/**
 * Prefix for log messages and ApiException codes; each use adds the method name and a suffix such
 * as ".ex" (the mapper threw) or ".num"/".null" (wrong affected-row count).
 */
private static final String SYS_CODE = "suyang.GoodsMonitorCrServiceImpl";

    /**
     * Every data method uses this inside a try block, so a call made before injection ends up as a
     * logged error or an ApiException rather than escaping uncaught.
     */
    private GoodsMonitorCrMapper goodsMonitorCrMapper;
    public void setGoodsMonitorCrMapper(GoodsMonitorCrMapper goodsMonitorCrMapper) {
        this.goodsMonitorCrMapper = goodsMonitorCrMapper;
    }

    /**
     * Returns the mapper's system date, or null after logging if the call throws.
     */
    private Date getSysDate(){
        try{
            return goodsMonitorCrMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is acceptable, or a message otherwise; callers
     * reject any non-blank result, and here only a null domain is rejected.
     */
    private String checkGoodsMonitorCr(GoodsMonitorCrDomain goodsMonitorCrDomain) {
        String err = "";
        if (null == goodsMonitorCrDomain) {
            return "参数为空";
        }
        return err;
    }

    private void setGoodsMonitorCrDefault(GoodsMonitorCr goodsMonitorCr) {
        if (null == goodsMonitorCr) {
            return;
        }
    }

    /**
     * Returns the mapper's max code, or 0 if the mapper call throws.
     */
    private int getGoodsMonitorCrMaxCode() {
        int code = 0;
        try {
            return goodsMonitorCrMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGoodsMonitorCrMaxCode", e);
        }
        return code;
    }

    private void setGoodsMonitorCrUpdataDefault(GoodsMonitorCr goodsMonitorCr) {
        if (null == goodsMonitorCr) {
            return;
        }
    }

    /**
     * A null model returns without writing; saveGoodsMonitorCr never passes null here, because
     * createGoodsMonitorCr throws first on a null domain.
     */
    private void saveGoodsMonitorCrModel(GoodsMonitorCr goodsMonitorCr) throws ApiException{
        if (null == goodsMonitorCr) {
            return;
        }
        try{
            goodsMonitorCrMapper.insert(goodsMonitorCr);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveGoodsMonitorCrModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one insertBatch call, so any failure surfaces as a single
     * ApiException for the batch; a null or empty list writes nothing.
     */
    private void saveGoodsMonitorCrBatchModel(List<GoodsMonitorCr> goodsMonitorCrList) throws ApiException{
        if (null == goodsMonitorCrList || goodsMonitorCrList.isEmpty()) {
            return;
        }
        try{
            goodsMonitorCrMapper.insertBatch(goodsMonitorCrList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveGoodsMonitorCrBatchModel.ex", e);
        }
    }

        
	/**
	 * Returns null both when no row matches and when the mapper throws (logged), so callers cannot
	 * tell the two apart.
	 */
	private GoodsMonitorCr getGoodsMonitorCrModelById(Integer GoodsMonitorCrId) {
        if (null == GoodsMonitorCrId) {
            return null;
        }
        try{
            return goodsMonitorCrMapper.selectByPrimaryKey(GoodsMonitorCrId);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getGoodsMonitorCrModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and GoodsMonitorCrCode keys built by getGoodsMonitorCrByCode; a null
     * or empty map returns null without a query.
     */
    private GoodsMonitorCr getGoodsMonitorCrModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return goodsMonitorCrMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getGoodsMonitorCrModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: 0 (no match) or more than 1 both throw the ".num"
     * ApiException.
     */
    private void delGoodsMonitorCrModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try{
            num = goodsMonitorCrMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".delGoodsMonitorCrModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delGoodsMonitorCrModelByCode.num");
        }
        return;
    }


    /**
     * A null id is ignored; otherwise the delete must remove exactly one row or ".num" is thrown.
     */
    private void deleteGoodsMonitorCrModel(Integer GoodsMonitorCrId) throws ApiException {
        if (null == GoodsMonitorCrId) {
            return;
        }
        int num = 0;
        try{
            num = goodsMonitorCrMapper.deleteByPrimaryKey(GoodsMonitorCrId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteGoodsMonitorCrModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteGoodsMonitorCrModel.num");
        }
    }

    /**
     * updateByPrimaryKey must report exactly one affected row; any other count throws ".num".
     */
    private void updateGoodsMonitorCrModel(GoodsMonitorCr goodsMonitorCr) throws ApiException {
        if (null == goodsMonitorCr) {
            return;
        }
        int num = 0;
        try{
            num = goodsMonitorCrMapper.updateByPrimaryKey(goodsMonitorCr);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateGoodsMonitorCrModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateGoodsMonitorCrModel.num");
        }
    }
    
    /**
     * Builds the parameter map for a state change; the key names must match those read by the
     * mapper statement, and oldDataState is put even when null.
     */
    private void updateStateGoodsMonitorCrModel(Integer GoodsMonitorCrId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == GoodsMonitorCrId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("GoodsMonitorCrId", GoodsMonitorCrId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Merged after the fixed keys, so an extra entry with the same name wins; for example
        // expmap {"dataState": 2} replaces the dataState argument.
        if (null!=expmap&&!expmap.isEmpty()) {
			map.putAll(expmap);
		}
        int num = 0;
        try{
            num = goodsMonitorCrMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateGoodsMonitorCrModel.ex", e);
        }
        // Unlike the full update, any positive row count is accepted; only zero matched rows
        // throws ".null".
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsMonitorCrModel.null");
        }
    }

	/**
	 * Same as the id variant but keyed by tenant and code; a blank code or null dataState returns
	 * silently, and tenantCode is passed through unchecked.
	 */
	private void updateStateGoodsMonitorCrModelByCode(String tenantCode, String GoodsMonitorCrCode, Integer dataState,Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (StringUtils.isBlank(GoodsMonitorCrCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("GoodsMonitorCrCode", GoodsMonitorCrCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = goodsMonitorCrMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGoodsMonitorCrModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateGoodsMonitorCrModelByCode.null");
		}
	}

    /**
     * With a null target a new model is created (insert path); with a loaded model the domain's
     * properties are copied onto it (update path). A copy failure is logged and rethrown as
     * ApiException.
     */
    private GoodsMonitorCr makeGoodsMonitorCr(GoodsMonitorCrDomain goodsMonitorCrDomain, GoodsMonitorCr goodsMonitorCr) {
        if (null == goodsMonitorCrDomain) {
            return null;
        }
        if(null == goodsMonitorCr){
            goodsMonitorCr = new GoodsMonitorCr();
        }
        try{
            BeanUtils.copyAllPropertys(goodsMonitorCr, goodsMonitorCrDomain);
        }catch (Exception e){
            logger.error(SYS_CODE + ".makeGoodsMonitorCr", e);
            throw new ApiException(SYS_CODE + ".makeGoodsMonitorCr.ex", e);
        }
        return goodsMonitorCr;
    }

    /**
     * Unlike makeGoodsMonitorCr, a copy failure here is logged and yields null instead of
     * throwing.
     */
    private GoodsMonitorCrReDomain makeGoodsMonitorCrReDomain(GoodsMonitorCr goodsMonitorCr) {
        if (null == goodsMonitorCr) {
            return null;
        }
        GoodsMonitorCrReDomain reGoodsMonitorCr = new GoodsMonitorCrReDomain();
        try{
            BeanUtils.copyAllPropertys(reGoodsMonitorCr, goodsMonitorCr);
        }catch (Exception e){
            logger.error(SYS_CODE + ".makeGoodsMonitorCrReDomain", e);
            return null;
        }
        return reGoodsMonitorCr;
    }

    /**
     * The map goes straight to the mapper; a query error yields a null list.
     */
    private List<GoodsMonitorCr> queryGoodsMonitorCrModelPage(Map<String, Object> parammap) {
        try{
           return goodsMonitorCrMapper.query(parammap);
        }catch(Exception e){
            logger.error(SYS_CODE + ".queryGoodsMonitorCrModel", e);
            return null;
        }
    }

    /**
     * A count error is logged and reported as 0.
     */
    private int countGoodsMonitorCr(Map<String, Object> map) {
        int count = 0;
        try{
            count = goodsMonitorCrMapper.count(map);
        }catch(Exception e){
            logger.error(SYS_CODE + ".countGoodsMonitorCr", e);
        }
        return count;
    }

    /**
     * Validation runs before mapping, so the model returned is never null; the error code uses the
     * saveGoodsMonitorCr prefix even when the batch save calls this.
     */
    private GoodsMonitorCr createGoodsMonitorCr(GoodsMonitorCrDomain goodsMonitorCrDomain) {
        String err = checkGoodsMonitorCr(goodsMonitorCrDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE + ".saveGoodsMonitorCr.checkGoodsMonitorCr", err);
        }
        GoodsMonitorCr goodsMonitorCr = makeGoodsMonitorCr(goodsMonitorCrDomain, null);
        setGoodsMonitorCrDefault(goodsMonitorCr);
        return goodsMonitorCr;
    }

    @Override
    public String saveGoodsMonitorCr(GoodsMonitorCrDomain goodsMonitorCrDomain) throws ApiException {
        // Returns the dim code read from the model once the insert succeeds.
        GoodsMonitorCr goodsMonitorCr = createGoodsMonitorCr(goodsMonitorCrDomain);
        saveGoodsMonitorCrModel(goodsMonitorCr);
        return goodsMonitorCr.getDimCode();
    }

    @Override
    public String saveGoodsMonitorCrBatch(List<GoodsMonitorCrDomain> goodsMonitorCrDomainList) throws ApiException {
        if (null == goodsMonitorCrDomainList || goodsMonitorCrDomainList.isEmpty()) {
            return null;
        }
        List<GoodsMonitorCr> goodsMonitorCrList = new ArrayList<GoodsMonitorCr>();
        String code="";
        for(GoodsMonitorCrDomain goodsMonitorCrDomain : goodsMonitorCrDomainList){
            GoodsMonitorCr goodsMonitorCr = createGoodsMonitorCr(goodsMonitorCrDomain);
            goodsMonitorCrList.add(goodsMonitorCr);
        }
        saveGoodsMonitorCrBatchModel(goodsMonitorCrList);
        return code;
    }

    /**
     * Thin pass-through; see updateStateGoodsMonitorCrModel for the row-count rule.
     */
    @Override
    public void updateGoodsMonitorCrState(Integer GoodsMonitorCrId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateGoodsMonitorCrModel(GoodsMonitorCrId, dataState, oldDataState, map);
    }
    
	@Override
	public void updateGoodsMonitorCrStateByCode(String tenantCode, String GoodsMonitorCrCode, Integer dataState,Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		updateStateGoodsMonitorCrModelByCode(tenantCode, GoodsMonitorCrCode, dataState, oldDataState, map);
	}

    @Override
    public void updateGoodsMonitorCr(GoodsMonitorCrDomain goodsMonitorCrDomain) throws ApiException {
        String err = checkGoodsMonitorCr(goodsMonitorCrDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE + ".updateGoodsMonitorCr.checkGoodsMonitorCr", err);
        }
        GoodsMonitorCr oldGoodsMonitorCr = getGoodsMonitorCrModelById(goodsMonitorCrDomain.getId());
        if(null == oldGoodsMonitorCr){
            throw new ApiException(SYS_CODE + ".updateGoodsMonitorCr.null", "数据为空");
        }
        GoodsMonitorCr goodsMonitorCr = makeGoodsMonitorCr(goodsMonitorCrDomain, oldGoodsMonitorCr);
        setGoodsMonitorCrUpdataDefault(goodsMonitorCr);
        updateGoodsMonitorCrModel(goodsMonitorCr);
    }

    /**
     * Lenient read: null for a missing row or a logged mapper error.
     */
    @Override
    public GoodsMonitorCr getGoodsMonitorCr(Integer GoodsMonitorCrId) {
        return getGoodsMonitorCrModelById(GoodsMonitorCrId);
    }

    /**
     * A null id does nothing; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteGoodsMonitorCr(Integer GoodsMonitorCrId) throws ApiException {
        deleteGoodsMonitorCrModel(GoodsMonitorCrId);
    }

    @Override
    public QueryResult<GoodsMonitorCr> queryGoodsMonitorCrPage(Map<String, Object> map) {
        List<GoodsMonitorCr> list = queryGoodsMonitorCrModelPage(map);
        QueryResult<GoodsMonitorCr> result = new QueryResult<GoodsMonitorCr>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countGoodsMonitorCr(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public GoodsMonitorCr getGoodsMonitorCrByCode(String tenantCode, String GoodsMonitorCrCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsMonitorCrCode", GoodsMonitorCrCode);
        return getGoodsMonitorCrModelByCode(map);
    }
    
    
    @Override
	public void deleteGoodsMonitorCrByCode(String tenantCode, String GoodsMonitorCrCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsMonitorCrCode", GoodsMonitorCrCode);
        delGoodsMonitorCrModelByCode(map);
	}
}
