/*
 * Manages coupon-batch goods records for a tenant by turning incoming domain objects into
 * persistence models and passing them to the injected mapper. Public methods reject or skip blank
 * input, then hand off to private helpers, each of which wraps a single mapper call. Creation runs
 * check, copy, default, then insert. An update loads the stored row by id, copies the domain over
 * it, stamps the modification time and writes it back by primary key. Write helpers turn mapper
 * exceptions and unexpected row counts into ApiException, while read helpers log the error and
 * return null or zero; the mapper must be set before any call.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmCouponBatchGoodsMapper;
import com.talvibex.laser.service.pm.domain.PmCouponBatchGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmCouponBatchGoodsReDomain;
import com.talvibex.laser.service.pm.model.PmCouponBatchGoods;
import com.talvibex.laser.service.pm.service.PmCouponBatchGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmCouponBatchGoodsServiceImpl extends BaseServiceImpl  implements PmCouponBatchGoodsService {
	
	/**
	 * Prefix for every log entry and ApiException code raised here, so each error names this class
	 * and the method that failed.
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmCouponBatchGoodsServiceImpl";

    /**
     * Set only through the setter below; every read and write path depends on it being injected
     * first.
     */
    private PmCouponBatchGoodsMapper pmCouponBatchGoodsMapper;
	
	public void setPmCouponBatchGoodsMapper(PmCouponBatchGoodsMapper pmCouponBatchGoodsMapper) {
		this.pmCouponBatchGoodsMapper = pmCouponBatchGoodsMapper;
	}
    /**
     * Takes the timestamp from the database rather than the JVM clock. On failure it logs and
     * returns null, so the dates set from it become null.
     */
    private Date getSysDate() {
    	try{
    		return pmCouponBatchGoodsMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * Returns an empty string when the domain is valid, otherwise semicolon-terminated messages
     * that are appended one after another. A null domain returns early with its own message, which
     * lets callers reject it before dereferencing anything; callers treat any non-blank result as
     * failure.
     */
    private String checkCouponBatchGoods(PmCouponBatchGoodsDomain pmCouponBatchGoodsDomain){
    	if(null == pmCouponBatchGoodsDomain){
			return "参数为空";
		}
		String info="";
		if(StringUtils.isBlank(pmCouponBatchGoodsDomain.getTenantCode())){
			info += "TenantCode为空;";
		}
		return info;
    }

    /**
     * Fills only what is missing: dataState becomes 0 if null, and gmtCreate is set if null.
     * gmtModified is always overwritten, and both come from one getSysDate read, so a new row gets
     * equal create and modified times. A code is generated through the inherited getNo, keyed by
     * the tenant, only when none was supplied, so caller-given codes are kept.
     */
    private void setCouponBatchGoodsDefault(PmCouponBatchGoods pmCouponBatchGoods){
    	if(null == pmCouponBatchGoods){
			return;
		}
		if(null == pmCouponBatchGoods.getDataState()){
			pmCouponBatchGoods.setDataState(0);
		}
		Date sysDate=getSysDate();
		if(null == pmCouponBatchGoods.getGmtCreate()){
			pmCouponBatchGoods.setGmtCreate(sysDate);
		}
		pmCouponBatchGoods.setGmtModified(sysDate);
		if(StringUtils.isBlank(pmCouponBatchGoods.getCouponBatchGoodsCode())){
			pmCouponBatchGoods.setCouponBatchGoodsCode(getNo(null, "PmCouponBatchGoods", "pmCouponBatchGoods", pmCouponBatchGoods.getTenantCode()));
		}
    }

    /**
     * Returns 0 both when the mapper reports 0 and when the call fails, so the two cases cannot be
     * told apart.
     */
    private int getCouponBatchGoodsMaxCode() {
        int maxCode=0;
        try {
            maxCode = pmCouponBatchGoodsMapper.getMaxCode();
        }catch(Exception e){
			logger.error(SYS_CODE+".getCouponBatchGoodsMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Touches only gmtModified; gmtCreate and dataState keep whatever the loaded row and the
     * copied domain left.
     */
    private void setCouponBatchGoodsUpdataDefault(PmCouponBatchGoods pmCouponBatchGoods){
    	if(null == pmCouponBatchGoods){
			return;
		}
		pmCouponBatchGoods.setGmtModified(getSysDate());
    }

    private void saveCouponBatchGoodsModel(PmCouponBatchGoods pmCouponBatchGoods) throws ApiException {
         if (null == pmCouponBatchGoods) {
             return;
         }
         try{
              pmCouponBatchGoodsMapper.insert(pmCouponBatchGoods);
         }catch(Exception e){
             throw new ApiException(SYS_CODE+".saveCouponBatchGoodsModel.ex",e);
         }
    }

    /**
     * An empty or null list is a no-op. All rows go in one insertBatch call, so any failure
     * surfaces as a single ApiException for the whole list.
     */
    private void saveCouponBatchGoodsBatchModel(List<PmCouponBatchGoods> pmCouponBatchGoodsList) throws ApiException {
        if(null==pmCouponBatchGoodsList ||pmCouponBatchGoodsList.isEmpty()){
            return;
        }
        try{
            pmCouponBatchGoodsMapper.insertBatch(pmCouponBatchGoodsList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCouponBatchGoodsBatchModel.ex",e);
        }
    }

    /**
     * Returns null both for a missing row and for a mapper error, which is logged.
     */
    private PmCouponBatchGoods getCouponBatchGoodsModelById(Integer couponBatchGoodsId) {
        if(null == couponBatchGoodsId){
            return null;
        }
        PmCouponBatchGoods pmCouponBatchGoods = null;
        try {
            pmCouponBatchGoods = pmCouponBatchGoodsMapper.selectByPrimaryKey(couponBatchGoodsId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCouponBatchGoodsModelById", e);
            return null;
        }
        return pmCouponBatchGoods;
    }

	private PmCouponBatchGoods getCouponBatchGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        PmCouponBatchGoods pmCouponBatchGoods = null;
        try {
            pmCouponBatchGoods = pmCouponBatchGoodsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCouponBatchGoodsModelByCode", e);
            return null;
        }
        return pmCouponBatchGoods;
    }
	
	/**
	 * Requires exactly one deleted row: 0 (no match) or more than 1 throws the .num error.
	 * ApiException is thrown without a throws clause here, so it is unchecked.
	 */
	private void delCouponBatchGoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int rows = 0;
        try {
            rows = pmCouponBatchGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delCouponBatchGoodsModelByCode.ex",e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".delCouponBatchGoodsModelByCode.num");
        }
	}

    /**
     * Same rule as the delete by code: anything other than one affected row fails.
     */
    private void deleteCouponBatchGoodsModel(Integer couponBatchGoodsId) throws ApiException {
        if(null == couponBatchGoodsId){
            return;
        }
        int rows=0;
        try {
            rows = pmCouponBatchGoodsMapper.deleteByPrimaryKey(couponBatchGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteCouponBatchGoodsModel.ex",e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".deleteCouponBatchGoodsModel.num");
        }
    }

    private void updateCouponBatchGoodsModel(PmCouponBatchGoods pmCouponBatchGoods) throws ApiException {
        if(null == pmCouponBatchGoods){
             return;
        }
        int rows=0;
        try {
             rows = pmCouponBatchGoodsMapper.updateByPrimaryKey(pmCouponBatchGoods);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE+".updateCouponBatchGoodsModel.ex",e);
        }
        if(1!=rows){
             throw new ApiException(SYS_CODE+".updateCouponBatchGoodsModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the id and both states, including a null oldDataState.
     * paramMap is merged last, so its keys replace those set here; for example, a paramMap holding
     * dataState 2 overrides newDataState. Any positive row count is accepted, unlike update and
     * delete, which need exactly one.
     */
    private void updateStateCouponBatchGoodsModel(Integer couponBatchGoodsId,Integer newDataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == couponBatchGoodsId || null == newDataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("couponBatchGoodsId", couponBatchGoodsId);
        map.put("dataState", newDataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = pmCouponBatchGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCouponBatchGoodsModel.ex", e);
        }
        if (rows <=0) {
            throw new ApiException(SYS_CODE + ".updateStateCouponBatchGoodsModel.null");
        }
    }

    /**
     * tenantCode is not checked here; the public by-code method rejects a blank tenant before
     * calling this.
     */
    private void updateStateCouponBatchGoodsModelByCode(String tenantCode,String couponBatchGoodsCode, Integer newDataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
         if(StringUtils.isBlank(couponBatchGoodsCode) || null==newDataState){
              return;
         }
         Map<String, Object> map = new HashMap<String, Object>();
         map.put("tenantCode", tenantCode);
         map.put("couponBatchGoodsCode", couponBatchGoodsCode);
         map.put("dataState", newDataState);
         map.put("oldDataState", oldDataState);
         if (null != paramMap && !paramMap.isEmpty()) {
             map.putAll(paramMap);
         }
         int rows=0;
         try {
         	rows = pmCouponBatchGoodsMapper.updateStateByCode(map);
         } catch (Exception e) {
         	throw new ApiException(SYS_CODE + ".updateStateCouponBatchGoodsModelByCode.ex", e);
         }
         if (rows<=0) {
         	throw new ApiException(SYS_CODE + ".updateStateCouponBatchGoodsModelByCode.null");
         }
    }

    /**
     * Given an existing model, it copies the domain onto that same instance and returns it; given
     * null, it starts from a new model.
     */
    private PmCouponBatchGoods makeCouponBatchGoods(PmCouponBatchGoodsDomain pmCouponBatchGoodsDomain,PmCouponBatchGoods pmCouponBatchGoods) {
        if (null == pmCouponBatchGoodsDomain) {
            return null;
        }
        if(null == pmCouponBatchGoods){
            pmCouponBatchGoods = new PmCouponBatchGoods();
        }
        try {
            BeanUtils.copyAllPropertys(pmCouponBatchGoods, pmCouponBatchGoodsDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCouponBatchGoods", e);
            // A failed copy is logged and thrown, not returned as null.
            throw new ApiException(SYS_CODE + ".makeCouponBatchGoods.ex", e);
        }
        return pmCouponBatchGoods;
    }

    /**
     * Unlike makeCouponBatchGoods, a failed copy here is logged and yields null instead of an
     * exception.
     */
    private PmCouponBatchGoodsReDomain makePmCouponBatchGoodsReDomain(PmCouponBatchGoods pmCouponBatchGoods) {
        if (null == pmCouponBatchGoods) {
            return null;
        }
        PmCouponBatchGoodsReDomain reDomain = new PmCouponBatchGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmCouponBatchGoods);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makePmCouponBatchGoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null on a mapper error, so callers may get a null list.
     */
    private List<PmCouponBatchGoods> queryCouponBatchGoodsModelPage(Map<String, Object> paramMap) {
        try {
            return pmCouponBatchGoodsMapper.query(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryCouponBatchGoodsModel", e);
            return null;
        }
    }

    private int countCouponBatchGoods(Map<String, Object> map) {
        int count=0;
        try {
            count = pmCouponBatchGoodsMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCouponBatchGoods", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save. A validation failure throws with the accumulated message as
     * detail.
     */
    private PmCouponBatchGoods createPmCouponBatchGoods(PmCouponBatchGoodsDomain pmCouponBatchGoodsDomain){
    	String err = checkCouponBatchGoods(pmCouponBatchGoodsDomain);
        if(StringUtils.isNotBlank(err)){
			throw new ApiException(SYS_CODE+".saveCouponBatchGoods.checkCouponBatchGoods", err);
		}
		// A failed property copy throws, so the model defaulted and returned here is not null.
		PmCouponBatchGoods pmCouponBatchGoods = makeCouponBatchGoods(pmCouponBatchGoodsDomain,null);
		setCouponBatchGoodsDefault(pmCouponBatchGoods);
		return pmCouponBatchGoods;
    }

	@Override
	public String saveCouponBatchGoods(PmCouponBatchGoodsDomain pmCouponBatchGoodsDomain) throws ApiException {
		PmCouponBatchGoods pmCouponBatchGoods = createPmCouponBatchGoods(pmCouponBatchGoodsDomain);
		saveCouponBatchGoodsModel(pmCouponBatchGoods);
        // The model is not null here, because a failed property copy throws before the insert.
        return pmCouponBatchGoods.getCouponBatchGoodsCode();
	}

    @Override
    public String saveCouponBatchGoodsBatch(List<PmCouponBatchGoodsDomain> pmCouponBatchGoodsDomainList) throws ApiException {
        if(null == pmCouponBatchGoodsDomainList || pmCouponBatchGoodsDomainList.isEmpty()){
            return null;
        }
        List<PmCouponBatchGoods> pmCouponBatchGoodsList = new ArrayList<PmCouponBatchGoods>();
        String couponBatchGoodsCode = "";
        for (PmCouponBatchGoodsDomain pmCouponBatchGoodsDomain: pmCouponBatchGoodsDomainList) {
            PmCouponBatchGoods pmCouponBatchGoods = createPmCouponBatchGoods(pmCouponBatchGoodsDomain);
            couponBatchGoodsCode = pmCouponBatchGoods.getCouponBatchGoodsCode();
            pmCouponBatchGoodsList.add(pmCouponBatchGoods);
        }
        saveCouponBatchGoodsBatchModel(pmCouponBatchGoodsList);
        return couponBatchGoodsCode;
    }

	@Override
	public void updateCouponBatchGoodsState(Integer couponBatchGoodsId, Integer newDataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == couponBatchGoodsId) {
           return;
        }
        updateStateCouponBatchGoodsModel(couponBatchGoodsId,newDataState,oldDataState,paramMap);
	}

	@Override
	public void updateCouponBatchGoodsStateByCode(String tenantCode,String couponBatchGoodsCode, Integer newDataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Both tenantCode and the code must be non-blank, otherwise the call silently does
        // nothing.
        if(StringUtils.isBlank(couponBatchGoodsCode) || StringUtils.isBlank(tenantCode)){
             return;
        }
        updateStateCouponBatchGoodsModelByCode(tenantCode,couponBatchGoodsCode,newDataState,oldDataState,map);
	}

	@Override
	public void updateCouponBatchGoods(PmCouponBatchGoodsDomain pmCouponBatchGoodsDomain) throws ApiException {
        // Runs before the id lookup, because a null domain yields a non-blank error and throws
        // before getCouponBatchGoodsId would be dereferenced.
        String err = checkCouponBatchGoods(pmCouponBatchGoodsDomain);
        if(StringUtils.isNotBlank(err)){
			throw new ApiException(SYS_CODE+".updateCouponBatchGoods.checkCouponBatchGoods", err);
		}
        // A null id, a missing row or a mapper error all come back as null and end in the .null
        // exception.
        PmCouponBatchGoods oldPmCouponBatchGoods = getCouponBatchGoodsModelById(pmCouponBatchGoodsDomain.getCouponBatchGoodsId());
		if(null == oldPmCouponBatchGoods){
			throw new ApiException(SYS_CODE+".updateCouponBatchGoods.null", "数据为空");
		}
		// Copying onto the loaded row keeps its stored fields where the domain does not overwrite
		// them, and the whole row is then written by primary key, which must match exactly one
		// row.
		PmCouponBatchGoods pmCouponBatchGoods = makeCouponBatchGoods(pmCouponBatchGoodsDomain, oldPmCouponBatchGoods);
        setCouponBatchGoodsUpdataDefault(pmCouponBatchGoods);
        updateCouponBatchGoodsModel(pmCouponBatchGoods);
	}

	@Override
	public PmCouponBatchGoods getCouponBatchGoods(Integer couponBatchGoodsId) {
        if(null == couponBatchGoodsId){
            return null;
        }
        return getCouponBatchGoodsModelById(couponBatchGoodsId);
	}

	@Override
	public void deleteCouponBatchGoods(Integer couponBatchGoodsId) throws ApiException {
        if(null == couponBatchGoodsId){
           return;
        }
        deleteCouponBatchGoodsModel(couponBatchGoodsId);
	}

	@Override
	public QueryResult<PmCouponBatchGoods> queryCouponBatchGoodsPage(Map<String, Object> map) {
        // The same map drives both the list query and the separate count query. On errors the list
        // can be null while the count is 0.
        List<PmCouponBatchGoods> list=queryCouponBatchGoodsModelPage(map);
        QueryResult<PmCouponBatchGoods> result = new QueryResult<PmCouponBatchGoods>();
        PageTools pageTools =new PageTools();
		pageTools.setRecordCount(countCouponBatchGoods(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

    @Override
    public PmCouponBatchGoods getCouponBatchGoodsByCode(String tenantCode, String couponBatchGoodsCode) throws ApiException {
        if (StringUtils.isBlank(couponBatchGoodsCode) || StringUtils.isBlank(tenantCode)) {
             return null;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("couponBatchGoodsCode", couponBatchGoodsCode);
        return getCouponBatchGoodsModelByCode(params);
    }

	@Override
	public void deleteCouponBatchGoodsByCode(String tenantCode,String couponBatchGoodsCode) throws ApiException {
        if (StringUtils.isBlank(couponBatchGoodsCode) || StringUtils.isBlank(tenantCode)) {
             return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("couponBatchGoodsCode", couponBatchGoodsCode);
        // Throws unless exactly one row with this tenant and code was removed.
        delCouponBatchGoodsModelByCode(params);
	}


}
