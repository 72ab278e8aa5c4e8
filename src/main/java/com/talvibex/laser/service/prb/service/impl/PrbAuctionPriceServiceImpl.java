/*
 * Manages auction price records: each incoming domain object is validated, copied onto a model,
 * given defaults and written through the mapper. Public methods first reject null or blank keys,
 * then delegate to private helpers that wrap single mapper calls. Read helpers log a failure and
 * return null or 0, while write helpers wrap the failure in an ApiException. Updates and deletes
 * by key must touch exactly one row, and state updates at least one. The platform methods also
 * move the parent auction's state through PrbAuctionService, which is looked up lazily from the
 * application context; the enroll service and mapper come from setters.
 */
package com.talvibex.laser.service.prb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.dao.PrbAuctionPriceMapper;
import com.talvibex.laser.service.prb.domain.PrbAuctionPriceDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionPriceReDomain;
import com.talvibex.laser.service.prb.model.PrbAuctionEnroll;
import com.talvibex.laser.service.prb.model.PrbAuctionPrice;
import com.talvibex.laser.service.prb.service.PrbAuctionEnrollService;
import com.talvibex.laser.service.prb.service.PrbAuctionPriceService;
import com.talvibex.laser.service.prb.service.PrbAuctionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrbAuctionPriceServiceImpl  extends BaseServiceImpl  implements PrbAuctionPriceService {
	/**
	 * A literal prefix for log and error codes, not derived from the base class SYS_CODE.
	 */
	private static final String SYS_CODE = "at.PrbAuctionPriceServiceImpl";

    /**
     * Every private helper below goes through this mapper for its reads and writes.
     */
    public void setprbAuctionPriceMapper(PrbAuctionPriceMapper prbAuctionPriceMapper) {
        this.prbAuctionPriceMapper = prbAuctionPriceMapper;
    }
    
    protected PrbAuctionPriceMapper prbAuctionPriceMapper;
	private PrbAuctionEnrollService prbAuctionEnrollService;
	private PrbAuctionService prbAuctionService;
	/**
	 * Looked up by the bean name "prbAuctionService" on first use and cached in the field; no
	 * setter exists, so this is the only place the field is filled.
	 */
	public PrbAuctionService getPrbAuctionService() {
		if (null==prbAuctionService){
			prbAuctionService=(PrbAuctionService) ApplicationContextUtil.getService("prbAuctionService");
		}
		return prbAuctionService;
	}
	
	public PrbAuctionEnrollService getPrbAuctionEnrollService() {
		return prbAuctionEnrollService;
	}
	
	public void setPrbAuctionEnrollService(PrbAuctionEnrollService prbAuctionEnrollService) {
		this.prbAuctionEnrollService = prbAuctionEnrollService;
	}
	/**
	 * Create and modify times come from the database through the mapper, not the local clock; on
	 * failure this logs and returns null, so the callers below may store null timestamps.
	 */
	private Date getSysDate() {
		try{
			return this.prbAuctionPriceMapper.selectSysDate();
		}catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	
	/**
	 * Returns an empty string when the domain is valid; otherwise it returns one or more messages
	 * joined with ";". Callers treat any non-blank result as a failure. A null domain returns a
	 * fixed message at once without checking fields.
	 */
	private String checkAuctionPrice(PrbAuctionPriceDomain prbAuctionPriceDomain ){
		String sError = "";
		if(null == prbAuctionPriceDomain){
			return "参数为空";
		}
		
		if(StringUtils.isBlank(prbAuctionPriceDomain.getTenantCode())){
			sError += "TenantCode为空;";
		}
		return sError;
	}
    
	/**
	 * Only gaps are filled: dataState becomes 0 and gmtCreate the database time only when they are
	 * unset, and a supplied auctionPriceCode is kept. gmtModified is always overwritten with the
	 * same database time as gmtCreate. A blank code is generated by getNo using the record's
	 * tenantCode, so the copy from the domain has to run first.
	 */
	private void setAuctionPriceDefault(PrbAuctionPrice prbAuctionPrice){
		if(null == prbAuctionPrice){
			return;
		}
		if(null == prbAuctionPrice.getDataState()){
			prbAuctionPrice.setDataState(0);
		}
		Date sysDate=getSysDate();
		if(null == prbAuctionPrice.getGmtCreate()){
			prbAuctionPrice.setGmtCreate(sysDate);
		}
		prbAuctionPrice.setGmtModified(sysDate);
		
		if(StringUtils.isBlank(prbAuctionPrice.getAuctionPriceCode())){
			prbAuctionPrice.setAuctionPriceCode(getNo(null,"PrbAuctionPrice", "prbAuctionPrice", prbAuctionPrice.getTenantCode()));
		}
	}
	
	/**
	 * Falls back to 0 when the mapper throws; the local code variable exists only for that
	 * fallback.
	 */
	private int getAuctionPriceMaxCode(){

		int code=0;
		try {
			return this.prbAuctionPriceMapper.getMaxCode() ;
		} catch (Exception e) {
			logger.error(SYS_CODE+".getAuctionPriceMaxCode",e);
		}
		return code;
	}

	/**
	 * Only gmtModified is refreshed; the create time and state stay as loaded from the stored row.
	 */
	private void setAuctionPriceUpdataDefault(PrbAuctionPrice prbAuctionPrice){
		if(null == prbAuctionPrice){
			return;
		}
		
		prbAuctionPrice.setGmtModified(getSysDate());
	}
	
	/**
	 * A null model is a silent no-op, and any mapper exception is rethrown under the
	 * ".saveAuctionPriceModel.ex" code.
	 */
	private void saveAuctionPriceModel(PrbAuctionPrice prbAuctionPrice) throws ApiException {
		if(null == prbAuctionPrice){
			return ;
		}
		try {
			this.prbAuctionPriceMapper.insert(prbAuctionPrice);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctionPriceModel.ex",e);
		}
	}

	/**
	 * The whole list is inserted in one mapper call; a null or empty list returns without touching
	 * the mapper.
	 */
	private void saveAuctionPriceBatchModel(List<PrbAuctionPrice> prbAuctionPriceList) throws ApiException {
		if(null == prbAuctionPriceList || prbAuctionPriceList.isEmpty()){
			return ;
		}
		try {
			this.prbAuctionPriceMapper.insertBatch(prbAuctionPriceList);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctionPriceBatchModel.ex",e);
		}
	}

	
	/**
	 * A null id returns null without a query, and a failed query also returns null, so callers
	 * cannot tell a missing row from an error.
	 */
	private PrbAuctionPrice getAuctionPriceModelById(Integer auctionPriceId) {
		if(null == auctionPriceId){
			return null;
		}
		try {
			return this.prbAuctionPriceMapper.selectByPrimaryKey(auctionPriceId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getAuctionPriceModelById", e);
			return null;
		}
	}
	
	/**
	 * A null or empty map returns null without a query, and errors are logged and reported as null
	 * in the same way.
	 */
	private PrbAuctionPrice getAuctionPriceModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			return this.prbAuctionPriceMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getAuctionPriceModelByCode", e);
			return null;
		}
	}
	
	/**
	 * Exactly one row must be deleted: zero rows or several rows both throw the ".num" error after
	 * the delete has run.
	 */
	private void delAuctionPriceModelByCode(Map<String, Object> map){
		if(null == map || map.isEmpty()){
			return;
		}
        int num=0;
		try{
			num = this.prbAuctionPriceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delAuctionPriceModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delAuctionPriceModelByCode.num");
        }
        return ;
	}
	
	/**
	 * Same rule as the delete by code: a result other than one deleted row throws.
	 */
	private void deleteAuctionPriceModel(Integer auctionPriceId) throws ApiException {
		if(null == auctionPriceId){
			return ;
		}
		int num=0;
		try{
			num = this.prbAuctionPriceMapper.deleteByPrimaryKey(auctionPriceId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteAuctionPriceModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteAuctionPriceModel.num");
        }
	}
	/**
	 * Writes the whole row by primary key and requires exactly one updated row.
	 */
	private void updateAuctionPriceModel(PrbAuctionPrice prbAuctionPrice) throws ApiException {
		if(null == prbAuctionPrice){
			return ;
		}
		int num=0;
		try {
			num = this.prbAuctionPriceMapper.updateByPrimaryKey(prbAuctionPrice);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAuctionPriceModel.ex",e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updateAuctionPriceModel.num");
		}
	}
	
	/**
	 * The expmap entries are added after the fixed keys, so an expmap key such as "dataState"
	 * overrides the argument. oldDataState is put even when null. Any positive row count passes,
	 * but zero rows throws ".null".
	 */
	private void updateStateAuctionPriceModel(Integer auctionPriceId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if(null == auctionPriceId || null == dataState){
			return ;
		}	
		Map<String,Object> map=new HashMap<>();
		map.put("auctionPriceId", auctionPriceId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num=0;
		try{
			num = this.prbAuctionPriceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctionPriceModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAuctionPriceModel.null");
        }
        return ;
    }	
	
	/**
	 * Only the code and dataState are checked here; the public callers check tenantCode. The
	 * override order for expmap keys and the zero-row rule are the same as in the id-based helper.
	 */
	private void updateStateAuctionPriceModelByCode(String tenantCode, String auctionPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if(StringUtils.isBlank(auctionPriceCode) || null == dataState){
			return ;
		}		
		
		Map<String,Object> map=new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("auctionPriceCode", auctionPriceCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num=0;
		try{
			num = this.prbAuctionPriceMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctionPriceModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAuctionPriceModelByCode.null");
        }
        return ;
    }
	
	/**
	 * Copies the domain onto the given model, or onto a new one when none is passed; for updates
	 * this overlays the request onto the stored row. Throws if the copy fails.
	 */
	private  PrbAuctionPrice makeAuctionPrice(PrbAuctionPriceDomain prbAuctionPriceDomain, PrbAuctionPrice prbAuctionPrice) {
		if(null == prbAuctionPriceDomain){
			return null;
		}
		if(null == prbAuctionPrice){
			prbAuctionPrice = new PrbAuctionPrice();
		}

	    try {
	    	BeanUtils.copyAllPropertys(prbAuctionPrice, prbAuctionPriceDomain);
	    } catch (Exception e) {
	    	logger.error(SYS_CODE+".makeAuctionPrice", e);
	    	throw new ApiException(SYS_CODE+".makeAuctionPrice.ex", e);
	    }
		return prbAuctionPrice;
	}

	/**
	 * Unlike makeAuctionPrice, a copy failure here is logged and yields null instead of throwing.
	 */
	private PrbAuctionPriceReDomain makePrbAuctionPriceReDomain(PrbAuctionPrice prbAuctionPrice) {
		if(null == prbAuctionPrice){
			return null;
		}
		PrbAuctionPriceReDomain prbAuctionPriceReDomain = new PrbAuctionPriceReDomain();

	    try {
	    	BeanUtils.copyAllPropertys(prbAuctionPriceReDomain, prbAuctionPrice);
	    } catch (Exception e) {
	    	logger.error(SYS_CODE+".makePrbAuctionPriceReDomain", e);
	      return null;
	    }
		return prbAuctionPriceReDomain;
	}
	
	/**
	 * The map is passed to the mapper as given, with paging keys left to the caller; a failed
	 * query returns null rather than an empty list.
	 */
	private List<PrbAuctionPrice> queryAuctionPriceModelPage(Map<String, Object> map) {
		try {
			return this.prbAuctionPriceMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryAuctionPriceModel", e);
			return null;
		}
	}
	/**
	 * A failed count returns 0.
	 */
	private int countAuctionPrice(Map<String, Object> map) {
		int count=0;
		try {
			count = this.prbAuctionPriceMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countAuctionPrice", e);
		}
		return count;
	}
	
	/**
	 * The steps run in order: validate, copy the domain onto a new model, then apply defaults.
	 * Running defaults last means they only fill what the domain left unset, and code generation
	 * can see the copied tenantCode.
	 */
	private PrbAuctionPrice createPrbAuctionPrice(PrbAuctionPriceDomain prbAuctionPriceDomain) {
		String checkStr = checkAuctionPrice(prbAuctionPriceDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".saveAuctionPrice.checkAuctionPrice", checkStr);
		}
		PrbAuctionPrice prbAuctionPrice = makeAuctionPrice(prbAuctionPriceDomain, null);
		setAuctionPriceDefault(prbAuctionPrice);
		return prbAuctionPrice;
	}
	@Override
	public String saveAuctionPrice(PrbAuctionPriceDomain prbAuctionPriceDomain) throws ApiException {
		// A price is saved only when an enrollment is found for the tenantCode and
		// auctionGinfoCode. Otherwise it logs and throws before any model is built.
		PrbAuctionEnroll prbAuctionEnroll =prbAuctionEnrollService.getAuctionEnrollByCode(prbAuctionPriceDomain.getTenantCode(), prbAuctionPriceDomain.getAuctionGinfoCode());
		if(null==prbAuctionEnroll){
			logger.error(SYS_CODE+".saveAuctionPrice.prbAuctionEnroll.null",prbAuctionPriceDomain.getTenantCode()+ "auctionGinfoCode=="+prbAuctionPriceDomain.getAuctionGinfoCode());
			throw new ApiException(SYS_CODE+".saveAuctionPrice","isnull");
		}
		
		PrbAuctionPrice prbAuctionPrice = createPrbAuctionPrice(prbAuctionPriceDomain);
		saveAuctionPriceModel(prbAuctionPrice);
		// Returns the supplied code, or the one generated in setAuctionPriceDefault.
		return prbAuctionPrice.getAuctionPriceCode();
	}

	
	 
	@Override
	public String saveAuctionPriceBatch(List<PrbAuctionPriceDomain> prbAuctionPriceDomainList) throws ApiException {
		// A null or empty list returns null, and no insert runs.
		if(null == prbAuctionPriceDomainList || prbAuctionPriceDomainList.isEmpty()){
			return null;
		}
		List<PrbAuctionPrice> prbAuctionPriceList = new ArrayList<>();
		String code="";
		// Every domain is validated and built before anything is written, so one invalid entry
		// throws and none of the list is inserted.
		for(PrbAuctionPriceDomain prbAuctionPriceDomain : prbAuctionPriceDomainList){
			PrbAuctionPrice prbAuctionPrice = createPrbAuctionPrice(prbAuctionPriceDomain);
			code=prbAuctionPrice.getAuctionPriceCode();
			prbAuctionPriceList.add(prbAuctionPrice);
		}
		
		saveAuctionPriceBatchModel(prbAuctionPriceList);
		// Only the last element's code is returned; for three domains this is the code of the
		// third.
		return code;
	}
	
	@Override
	public void updateAuctionPriceState(Integer auctionPriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Only the id is checked here; a null dataState passes through, and the helper then does
        // nothing.
        if(null == auctionPriceId){
            return ;
        }	
        updateStateAuctionPriceModel(auctionPriceId, dataState, oldDataState, map);
		return ;
	}

	@Override
	public void updateAuctionPriceStateByCode(String tenantCode, String auctionPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes must be non-blank here, although the helper itself checks only
        // auctionPriceCode.
        if(StringUtils.isBlank(auctionPriceCode) || StringUtils.isBlank(tenantCode) ){
            return ;
        }	
        updateStateAuctionPriceModelByCode(tenantCode, auctionPriceCode, dataState, oldDataState, map);
		return ;
	}
	@Override
	public void updateAuctionPlatformStateByCode(String tenantCode, String auctionPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(auctionPriceCode) || StringUtils.isBlank(tenantCode) ){
            return ;
        }	
        // The price row is loaded first because its auction code and amount drive the auction
        // update below; a missing row throws before any state changes.
        PrbAuctionPrice prbAuctionPrice= getAuctionPriceByCode(tenantCode, auctionPriceCode);
        if(null==prbAuctionPrice){
			throw new ApiException(SYS_CODE+".updateAuctionPlatformStateByCode","isnull");
        	
        }
        if(StringUtils.isBlank(auctionPriceCode) || StringUtils.isBlank(tenantCode) ){
            return ;
        }	
        // The price state is changed before the auction state, so the auction is touched only
        // after the price update has hit at least one row.
        updateStateAuctionPriceModelByCode(tenantCode, auctionPriceCode, dataState, oldDataState, map);
        // When dataState is 1, the auction moves from state 2 to 3 and auctionruleSelldpnum is set
        // to the price amount. For example, a price of 500 gives the auction state 3 with
        // auctionruleSelldpnum 500. The tenant and auction codes come from the stored price, not
        // from the arguments.
        if(1==dataState){
			Map<String, Object> mapStr = new HashMap<>();
			mapStr.put("auctionruleSelldpnum", prbAuctionPrice.getAuctionPriceAmount());
			getPrbAuctionService().updateAuctionStateByCode(prbAuctionPrice.getTenantCode(), prbAuctionPrice.getAuctionCode(), 3, 2, mapStr);
        }
        
        // When dataState is -1, the auction goes from state 2 back to 1 with no extra fields. Any
        // other dataState leaves the auction alone.
        if(-1==dataState){
			getPrbAuctionService().updateAuctionStateByCode(prbAuctionPrice.getTenantCode(), prbAuctionPrice.getAuctionCode(), 1, 2, null);
        }
		return ;
	}

	@Override
	public void updateAuctionPrice(PrbAuctionPriceDomain prbAuctionPriceDomain) throws ApiException {
		String checkStr = checkAuctionPrice(prbAuctionPriceDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".updateAuctionPrice.checkAuctionPrice", checkStr);
		}
		// The stored row is loaded by auctionPriceId and serves as the target of the copy, rather
		// than a new model.
		PrbAuctionPrice oldPrbAuctionPrice = getAuctionPriceModelById(prbAuctionPriceDomain.getAuctionPriceId());
		if(null == oldPrbAuctionPrice){
			
			// The log line includes the whole domain as JSON to help identify the request whose id
			// matched no row.
			logger.error(SYS_CODE+".updateAuctionPrice.PrbAuctionPriceCon.null",prbAuctionPriceDomain.getAuctionPriceId()+ "prbAuctionPriceDomain=="+ JsonUtil.buildNormalBinder().toJson(prbAuctionPriceDomain));
			throw new ApiException(SYS_CODE+".updateAuctionPrice.null","数据为空");
		}
		PrbAuctionPrice prbAuctionPrice = makeAuctionPrice(prbAuctionPriceDomain, oldPrbAuctionPrice);
		// Only the modify time is refreshed, then the whole row is written, and anything other
		// than exactly one updated row throws.
		setAuctionPriceUpdataDefault(prbAuctionPrice);
		updateAuctionPriceModel(prbAuctionPrice);
		return ;
	}

	@Override
	public PrbAuctionPrice getAuctionPrice(Integer auctionPriceId) {
        if(null == auctionPriceId){
            return null;
        }
        return getAuctionPriceModelById(auctionPriceId);
	}

	@Override
	public void deleteAuctionPrice(Integer auctionPriceId) throws ApiException {
        if(null == auctionPriceId){
            return ;
        }
        deleteAuctionPriceModel(auctionPriceId);
        return ;
	}

	@Override
	public QueryResult<PrbAuctionPrice> queryAuctionPricePage(Map<String, Object> map) {
        // The list and the count use the same map. A failed list gives a null list, and a failed
        // count gives a record count of 0. Only the record count is set on PageTools here.
        List<PrbAuctionPrice> list=queryAuctionPriceModelPage(map);
        QueryResult<PrbAuctionPrice> result=new QueryResult<PrbAuctionPrice>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countAuctionPrice(map));
        result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}

	@Override
	public PrbAuctionPrice getAuctionPriceByCode(String tenantCode, String auctionPriceCode) throws ApiException{
		// Both codes are required; a blank one returns null without a query.
		if (StringUtils.isBlank(auctionPriceCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map=new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("auctionPriceCode", auctionPriceCode);
		return getAuctionPriceModelByCode(map);
	}
	
	@Override
	public void deleteAuctionPriceByCode(String tenantCode,String auctionPriceCode) throws ApiException{
		// Blank codes are a silent no-op; otherwise exactly one row must be deleted, or the helper
		// throws.
		if (StringUtils.isBlank(auctionPriceCode) || StringUtils.isBlank(tenantCode)) {
			return  ;
		}
		Map<String, Object> map=new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("auctionPriceCode", auctionPriceCode);
		delAuctionPriceModelByCode(map);
		return ;
	}
	@Override
	public String savePlatformAuctionPrice(PrbAuctionPriceDomain prbAuctionPriceDomain) throws ApiException {
		// Unlike saveAuctionPrice, this needs no enrollment. After the insert, the auction named
		// by the domain's auctionCode moves from state 1 to 2; since the insert comes first, a
		// failure in that state change happens after the row is written.
		PrbAuctionPrice prbAuctionPrice = createPrbAuctionPrice(prbAuctionPriceDomain);
		saveAuctionPriceModel(prbAuctionPrice);
		getPrbAuctionService().updateAuctionStateByCode(prbAuctionPriceDomain.getTenantCode(), prbAuctionPriceDomain.getAuctionCode(), 2, 1, null);
		return prbAuctionPrice.getAuctionPriceCode();
	}
}
