/*
 * Service logic for goods sale brand statistic records. Public methods check their input, turn
 * domain objects into models by copying properties, and hand persistence to an injected mapper.
 * Read helpers log mapper failures and return null or zero. Write helpers wrap failures in
 * ApiException, and they also check affected-row counts: delete and full update need exactly one
 * row, and state changes need at least one. Paged queries run the list query and the count query
 * as two separate mapper calls on the same parameter map.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsSaleBrandStatMapper;
import com.talvibex.laser.service.suyang.domain.GoodsSaleBrandStatDomain;
import com.talvibex.laser.service.suyang.domain.GoodsSaleBrandStatReDomain;
import com.talvibex.laser.service.suyang.model.GoodsSaleBrandStat;
import com.talvibex.laser.service.suyang.service.GoodsSaleBrandStatService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSaleBrandStatServiceImpl extends BaseServiceImpl implements GoodsSaleBrandStatService {
    /**
     * Prefixes every log message and ApiException code in this class, with a method name and a
     * suffix (.ex, .num, .null) that tells which failure happened.
     */
    private static final String SYS_CODE = "suyang.GoodsSaleBrandStatServiceImpl";

    /**
     * Set through the setter below. Every helper dereferences it inside its try block, so a
     * missing mapper shows up as that helper's logged failure or wrapped ApiException, not at
     * injection time.
     */
    private GoodsSaleBrandStatMapper goodsSaleBrandStatMapper;
    public void setGoodsSaleBrandStatMapper(GoodsSaleBrandStatMapper goodsSaleBrandStatMapper) {
        this.goodsSaleBrandStatMapper = goodsSaleBrandStatMapper;
    }
    /**
     * Asks the mapper for the database's current date and returns null after logging if the query
     * fails, so any caller must handle null.
     */
    private Date getSysDate(){
        try{
            return this.goodsSaleBrandStatMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * Null is the only input rejected. The empty string means valid, and callers treat any
     * non-blank result as the validation message to raise.
     */
    private String checkGoodsSaleBrandStat(GoodsSaleBrandStatDomain goodsSaleBrandStatDomain) {
        String msg = "";
        if (null == goodsSaleBrandStatDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * Sets no fields past the null guard, so a new record keeps exactly what was copied from the
     * domain.
     */
    private void setGoodsSaleBrandStatDefault(GoodsSaleBrandStat goodsSaleBrandStat) {
        if (null == goodsSaleBrandStat) {
            return;
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query throws.
     */
    private int getGoodsSaleBrandStatMaxCode() {
        int code = 0;
        try {
            return this.goodsSaleBrandStatMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsSaleBrandStatMaxCode", e);
            return code;
        }
    }

    /**
     * Like the insert default hook, this changes nothing on the merged model before it is written.
     */
    private void setGoodsSaleBrandStatUpdataDefault(GoodsSaleBrandStat goodsSaleBrandStat) {
        if (null == goodsSaleBrandStat) {
            return;
        }
    }

    /**
     * A null model is skipped without a database call. Any mapper exception is rethrown as
     * ApiException with the .ex suffix.
     */
    private void saveGoodsSaleBrandStatModel(GoodsSaleBrandStat goodsSaleBrandStat) throws ApiException {
        if (null == goodsSaleBrandStat) {
            return;
        }
        try {
            this.goodsSaleBrandStatMapper.insert(goodsSaleBrandStat);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsSaleBrandStatModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database. The whole list goes to one
     * insertBatch call, so a failure surfaces as a single ApiException for the batch.
     */
    private void saveGoodsSaleBrandStatBatchModel(List<GoodsSaleBrandStat> goodsSaleBrandStatList) throws ApiException {
        if (null == goodsSaleBrandStatList || goodsSaleBrandStatList.isEmpty()) {
            return;
        }
        try {
            this.goodsSaleBrandStatMapper.insertBatch(goodsSaleBrandStatList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsSaleBrandStatBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query. A mapper exception is logged and also gives null, so
     * callers see the same result for "not found" and "failed".
     */
    private GoodsSaleBrandStat getGoodsSaleBrandStatModelById(Integer GoodsSaleBrandStatId) {
        if (null == GoodsSaleBrandStatId) {
            return null;
        }
        try {
            return this.goodsSaleBrandStatMapper.selectByPrimaryKey(GoodsSaleBrandStatId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsSaleBrandStatModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and GoodsSaleBrandStatCode keys built by getGoodsSaleBrandStatByCode.
     * Only a null or empty map short-circuits to null.
     */
    private GoodsSaleBrandStat getGoodsSaleBrandStatModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.goodsSaleBrandStatMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsSaleBrandStatModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the by-code getter, this helper throws on failure. A mapper exception becomes .ex,
     * and any affected-row count other than one raises .num.
     */
    private void delGoodsSaleBrandStatModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int i = 0;
        try {
			i = this.goodsSaleBrandStatMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delGoodsSaleBrandStatModelByCode.ex", e);
		}
        // Example: a code that matches nothing gives i = 0, and two duplicate rows give i = 2.
        // Both throw .num, which is how a missing or ambiguous record is reported.
        if(1!=i){
        	throw new ApiException(SYS_CODE + ".delGoodsSaleBrandStatModelByCode.num");
        }
    }

    /**
     * Same contract keyed by primary key. A null id does nothing; otherwise exactly one row must
     * be removed or ApiException is thrown.
     */
    private void deleteGoodsSaleBrandStatModel(Integer GoodsSaleBrandStatId) throws ApiException {
        if (null == GoodsSaleBrandStatId) {
            return;
        }
        int i=0;
    	try {
			 i = this.goodsSaleBrandStatMapper.deleteByPrimaryKey(GoodsSaleBrandStatId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteGoodsSaleBrandStatModel.ex", e);
		}
        if(1!=i){
        	throw new ApiException(SYS_CODE + ".deleteGoodsSaleBrandStatModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. If the row vanished after updateGoodsSaleBrandStat
     * read it, i is 0 and .num is thrown.
     */
    private void updateGoodsSaleBrandStatModel(GoodsSaleBrandStat goodsSaleBrandStat) throws ApiException {
        if (null == goodsSaleBrandStat) {
            return;
        }
        int i=0;
        try {
			i = this.goodsSaleBrandStatMapper.updateByPrimaryKey(goodsSaleBrandStat);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateGoodsSaleBrandStatModel.ex", e);
		}
        if(1!=i){
        	throw new ApiException(SYS_CODE + ".updateGoodsSaleBrandStatModel.num");
        }
    }

    /**
     * Puts the id, the new state and the previous state into one parameter map for the mapper. The
     * call is skipped entirely when the id or the new state is null.
     */
    private void updateStateGoodsSaleBrandStatModel(Integer GoodsSaleBrandStatId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == GoodsSaleBrandStatId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("GoodsSaleBrandStatId", GoodsSaleBrandStatId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs last, so caller entries replace same-named keys. For example, an expmap
        // holding dataState = 2 overrides the dataState argument.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i=0;
        try {
			i = this.goodsSaleBrandStatMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGoodsSaleBrandStatModel.ex", e);
		}
        // Zero rows, such as an unknown id, throws .null. More than one affected row is accepted
        // here, unlike the delete and full-update helpers.
        if(i<=0){
        	throw new ApiException(SYS_CODE + ".updateStateGoodsSaleBrandStatModel.null");
        }
    }

    /**
     * By-code version of the state change. A blank code or null state makes it a no-op, but a null
     * tenantCode is still passed through to the mapper.
     */
    private void updateStateGoodsSaleBrandStatModelByCode(String tenantCode, String GoodsSaleBrandStatCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(GoodsSaleBrandStatCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsSaleBrandStatCode", GoodsSaleBrandStatCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i=0;
        try {
			i = this.goodsSaleBrandStatMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGoodsSaleBrandStatModelByCode.ex", e);
		}
        if(i<=0){
        	throw new ApiException(SYS_CODE + ".updateStateGoodsSaleBrandStatModelByCode.null");
        }
    }

    /**
     * When an existing model is given, the domain's properties are copied onto it, so fields the
     * domain carries overwrite stored values. A copy failure is logged and raised as ApiException.
     */
    private GoodsSaleBrandStat makeGoodsSaleBrandStat(GoodsSaleBrandStatDomain goodsSaleBrandStatDomain, GoodsSaleBrandStat goodsSaleBrandStat) {
        if (null == goodsSaleBrandStatDomain) {
            return null;
        }    
        // With no existing model a fresh one is built; createGoodsSaleBrandStat always takes this
        // path.
        if(null == goodsSaleBrandStat){
            goodsSaleBrandStat = new GoodsSaleBrandStat();
        }
        try {
            BeanUtils.copyAllPropertys(goodsSaleBrandStat, goodsSaleBrandStatDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGoodsSaleBrandStat", e);
            throw new ApiException(SYS_CODE + ".makeGoodsSaleBrandStat.ex", e);
        }
        return goodsSaleBrandStat;
    }

    /**
     * Copies a stored model into the response domain. Unlike makeGoodsSaleBrandStat, a copy
     * failure here is only logged and yields null.
     */
    private GoodsSaleBrandStatReDomain makeGoodsSaleBrandStatReDomain(GoodsSaleBrandStat goodsSaleBrandStat) {
        if (null == goodsSaleBrandStat) {
            return null;
        }
        GoodsSaleBrandStatReDomain reDomain = new GoodsSaleBrandStatReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, goodsSaleBrandStat);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGoodsSaleBrandStatReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's map unchanged, so filter and paging keys are whatever the mapper query
     * reads. A failure returns null, not an empty list.
     */
    private List<GoodsSaleBrandStat> queryGoodsSaleBrandStatModelPage(Map<String, Object> parammap) {
        try {
			return this.goodsSaleBrandStatMapper.query(parammap);
		} catch (Exception e) {
			 this.logger.error(SYS_CODE + ".queryGoodsSaleBrandStatModel", e);
				return null;
		}
    }

    /**
     * Returns 0 both when nothing matches and after a logged failure.
     */
    private int countGoodsSaleBrandStat(Map<String, Object> map) {
    	int i=0;
        try {
           i=this.goodsSaleBrandStatMapper.count(map);
		} catch (Exception e) {
			 this.logger.error(SYS_CODE + ".countGoodsSaleBrandStat", e);
		}
		return i;
    }

    /**
     * Shared by single and batch saves. Validation runs first, so an invalid domain throws before
     * any property copy or default is applied.
     */
    private GoodsSaleBrandStat createGoodsSaleBrandStat(GoodsSaleBrandStatDomain goodsSaleBrandStatDomain) {
        String errorMsg = this.checkGoodsSaleBrandStat(goodsSaleBrandStatDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveGoodsSaleBrandStat.checkGoodsSaleBrandStat", errorMsg);
        }
        GoodsSaleBrandStat goodsSaleBrandStat = makeGoodsSaleBrandStat(goodsSaleBrandStatDomain, null);
        this.setGoodsSaleBrandStatDefault(goodsSaleBrandStat);
        return goodsSaleBrandStat;
    }

    @Override
    public String saveGoodsSaleBrandStat(GoodsSaleBrandStatDomain goodsSaleBrandStatDomain) throws ApiException {
        GoodsSaleBrandStat goodsSaleBrandStat = this.createGoodsSaleBrandStat(goodsSaleBrandStatDomain);
        this.saveGoodsSaleBrandStatModel(goodsSaleBrandStat);
        // Returns the brand code on the model, which is whatever the domain carried, because
        // nothing in this path assigns one.
        return goodsSaleBrandStat.getBrandcode();
    }

    @Override
    public String saveGoodsSaleBrandStatBatch(List<GoodsSaleBrandStatDomain> goodsSaleBrandStatDomainList) throws ApiException {
        // Null or empty input returns null. Otherwise the result is the empty string held in code.
        if (null == goodsSaleBrandStatDomainList || goodsSaleBrandStatDomainList.isEmpty()) {
            return null;
        }
        List<GoodsSaleBrandStat> goodsSaleBrandStatList = new ArrayList<GoodsSaleBrandStat>();
        String code = "";
        // Every domain is validated and converted before the single batch insert, so one invalid
        // element aborts the call before anything is written.
        for (GoodsSaleBrandStatDomain domain : goodsSaleBrandStatDomainList) {
        	GoodsSaleBrandStat goodsSaleBrandStat = this.createGoodsSaleBrandStat(domain);
            goodsSaleBrandStatList.add(goodsSaleBrandStat);
            
        }
        this.saveGoodsSaleBrandStatBatchModel(goodsSaleBrandStatList);
        return code;
    }

    @Override
    public void updateGoodsSaleBrandStatState(Integer GoodsSaleBrandStatId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        this.updateStateGoodsSaleBrandStatModel(GoodsSaleBrandStatId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateGoodsSaleBrandStatStateByCode(String tenantCode, String GoodsSaleBrandStatCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        this.updateStateGoodsSaleBrandStatModelByCode(tenantCode, GoodsSaleBrandStatCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateGoodsSaleBrandStat(GoodsSaleBrandStatDomain goodsSaleBrandStatDomain) throws ApiException {
        // Validate, load the stored row by the domain's id, copy the domain onto it, apply update
        // defaults, then write it back.
        String errorMsg = checkGoodsSaleBrandStat(goodsSaleBrandStatDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateGoodsSaleBrandStat.checkGoodsSaleBrandStat", errorMsg);
        }
        // The check above guarantees a non-null domain here. A null id and an id with no row both
        // end in the .null exception below.
        GoodsSaleBrandStat oldGoodsSaleBrandStat = getGoodsSaleBrandStatModelById(goodsSaleBrandStatDomain.getGoodssalebrandstatid());
        if (null == oldGoodsSaleBrandStat) {
            throw new ApiException(SYS_CODE + ".updateGoodsSaleBrandStat.null", "数据为空");
        }
        GoodsSaleBrandStat goodsSaleBrandStat = makeGoodsSaleBrandStat(goodsSaleBrandStatDomain, oldGoodsSaleBrandStat);
        this.setGoodsSaleBrandStatUpdataDefault(goodsSaleBrandStat);
        this.updateGoodsSaleBrandStatModel(goodsSaleBrandStat);
    }

    @Override
    public GoodsSaleBrandStat getGoodsSaleBrandStat(Integer GoodsSaleBrandStatId) {
        return getGoodsSaleBrandStatModelById(GoodsSaleBrandStatId);
    }

    @Override
    public void deleteGoodsSaleBrandStat(Integer GoodsSaleBrandStatId) throws ApiException {
        this.deleteGoodsSaleBrandStatModel(GoodsSaleBrandStatId);
    }

    @Override
    public QueryResult<GoodsSaleBrandStat> queryGoodsSaleBrandStatPage(Map<String, Object> map) {
    	List<GoodsSaleBrandStat> list = queryGoodsSaleBrandStatModelPage(map);
        QueryResult<GoodsSaleBrandStat> result = new QueryResult<GoodsSaleBrandStat>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGoodsSaleBrandStat(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public GoodsSaleBrandStat getGoodsSaleBrandStatByCode(String tenantCode, String GoodsSaleBrandStatCode) throws ApiException {
        // Both keys are always put, even with null values, so the map is never empty and the
        // lookup always reaches the mapper.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsSaleBrandStatCode", GoodsSaleBrandStatCode);
        return getGoodsSaleBrandStatModelByCode(map);
    }

    @Override
    public void deleteGoodsSaleBrandStatByCode(String tenantCode, String GoodsSaleBrandStatCode) throws ApiException {
        // Builds the same map shape as the lookup. A code that matches no row or several rows
        // makes the delete helper throw ApiException.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsSaleBrandStatCode", GoodsSaleBrandStatCode);
        delGoodsSaleBrandStatModelByCode(map);
    }
    
    
}
