/*
 * Stores, changes, reads, deletes and pages coupon-batch records through an injected mapper, which
 * must be set before any call. Public methods check the input, copy between the domain object and
 * the PmCouponBatch model with BeanUtils, fill defaults, then call private wrappers around single
 * mapper calls. Insert, update and delete wrappers turn mapper exceptions into ApiException, and
 * most updates and deletes also demand a row count. Read and count wrappers log the failure and
 * return null or zero instead. The paged query can first narrow the batch codes through a second
 * query when a member code and a channel code are both given.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmCouponBatchMapper;
import com.talvibex.laser.service.pm.domain.PmCouponBatchDomain;
import com.talvibex.laser.service.pm.domain.PmCouponBatchReDomain;
import com.talvibex.laser.service.pm.model.PmCouponBatch;
import com.talvibex.laser.service.pm.service.PmCouponBatchService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券批次表
 */
/**
 *PmCouponBatchServiceImpl
 *code pm.PROMOTION.PmCouponBatchServiceImpl
 */
public class PmCouponBatchServiceImpl extends BaseServiceImpl implements PmCouponBatchService {
	/**
	 * Prefix of the ApiException codes built here; each code adds the method name and a reason
	 * such as .ex, .num or .null.
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmCouponBatchServiceImpl";
	/**
	 * Set only through the setter; until then every mapper call fails, and the read paths below
	 * just log and return null or zero.
	 */
	private PmCouponBatchMapper pmCouponBatchMapper;
	public void setPmCouponBatchMapper(PmCouponBatchMapper pmCouponBatchMapper) {
		this.pmCouponBatchMapper = pmCouponBatchMapper;
	}
	/**
	 * Takes the time from the database, not from the JVM; on failure it logs and returns null, so
	 * gmtCreate and gmtModified may stay null.
	 */
	private Date getSysDate(){
		try{
			return pmCouponBatchMapper.selectSysDate();
		}catch(Exception e){
			logger.error("pm.PROMOTION.PmCouponBatchServiceImpl.getSysDate", e);
			return null;
		}
	}

    /**
     * Returns an empty string when the input is valid, otherwise messages each ending in ';';
     * callers fail on any non-blank result, and only the tenant code is checked.
     */
    private String checkCouponBatch(PmCouponBatchDomain pmCouponBatchDomain) {
	if (null == pmCouponBatchDomain) {
	    return "参数为空";
	}
	String msg = "";
	if (StringUtils.isBlank(pmCouponBatchDomain.getTenantCode())) {
	    msg = msg + "TenantCode为空;";
	}
	return msg;
    }

    /**
     * dataState defaults to 0 and a gmtCreate set by the caller is kept; gmtModified is always
     * overwritten with the same database time, so a new row has equal create and modified times
     * when gmtCreate was empty.
     */
    private void setCouponBatchDefault(PmCouponBatch pmCouponBatch) {
	if (null == pmCouponBatch) {
	    return;
	}
	if (null == pmCouponBatch.getDataState()) {
	    pmCouponBatch.setDataState(0);
	}
	Date date = getSysDate();
	if (null == pmCouponBatch.getGmtCreate()) {
	    pmCouponBatch.setGmtCreate(date);
	}
    	pmCouponBatch.setGmtModified(date);
	// A batch code is generated only when the caller left it blank; generation is scoped by the
	// model's tenant code.
	if (StringUtils.isBlank(pmCouponBatch.getCouponBatchCode())) {
	    pmCouponBatch.setCouponBatchCode(getNo(null, "PmCouponBatch",
		"pmCouponBatch", pmCouponBatch.getTenantCode()));
	}
    }
    /**
     * Falls back to 0 when the mapper call throws, so 0 also stands for a failed lookup.
     */
    private int getCouponBatchMaxCode() {
	int code = 0;

	try {
	    return pmCouponBatchMapper.getMaxCode();
	} catch (Exception e) {
	    logger.error(
		    "pm.PROMOTION.PmCouponBatchServiceImpl.getCouponBatchMaxCode",
		    e);
	}

	return code;
    }

    /**
     * Only gmtModified is refreshed on update; the creation time and data state are left as the
     * model carries them.
     */
    private void setCouponBatchUpdataDefault(PmCouponBatch pmCouponBatch) {
	if (null == pmCouponBatch) {
	    return;
	}
    	pmCouponBatch.setGmtModified(getSysDate());
	
    }
    /**
     * A null model is skipped silently, and the insert count is not checked.
     */
    private void saveCouponBatchModel(PmCouponBatch pmCouponBatch)
	    throws ApiException {
		if (null == pmCouponBatch) {
		    return;
		}
		try{
			pmCouponBatchMapper.insert(pmCouponBatch);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveCouponBatchModel.ex", e);
		}

    }
    /**
     * Null or empty lists are skipped; all rows go to the mapper in one insertBatch call.
     */
    private void saveCouponBatchBatchModel(List<PmCouponBatch> pmCouponBatchList)
	    throws ApiException {
	if(null == pmCouponBatchList || pmCouponBatchList.isEmpty()){
	    return;
	}
	try{
		pmCouponBatchMapper.insertBatch(pmCouponBatchList);
	}catch (Exception e) {
		throw new ApiException(SYS_CODE+".saveCouponBatchBatchModel.ex", e);
	}
 }
    /**
     * Returns null both for a null id and for a mapper exception, so callers cannot tell "not
     * found" from a database error.
     */
    private PmCouponBatch getCouponBatchModelById(Integer CouponBatchId) {
		if(null == CouponBatchId){
		    return null;
		}
	
		try {
			return pmCouponBatchMapper.selectByPrimaryKey(CouponBatchId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getCouponBatchModelById", e);
			return null;
		}
    }
    private PmCouponBatch getCouponBatchModelByCode(Map<String, Object> map) {
	if(null == map || map.isEmpty()){
	    return null;
	}
	try {
		return pmCouponBatchMapper.getByCode(map);
	} catch (Exception e) {
		logger.error(SYS_CODE+".getCouponBatchModelByCode", e);
		return null;
	}
    }
    /**
     * Exactly one row must be deleted: zero rows (for example an unknown code) or several rows
     * both raise the .num error.
     */
    private void delCouponBatchModelByCode(Map<String, Object> map) {
	if(null == map || map.isEmpty()){
	    return ;
	}
	int num = 0;
	try {
		num = pmCouponBatchMapper.delByCode(map);
	} catch (Exception e) {
		throw new ApiException(SYS_CODE+".delCouponBatchModelByCode.ex", e);
	}
	if(1!=num){
	    throw new ApiException(SYS_CODE+".delCouponBatchModelByCode.num");
	}
    }
    
    /**
     * Same one-row rule as the code-based delete, keyed by primary key.
     */
    private void deleteCouponBatchModel(Integer CouponBatchId)
	    throws ApiException {
	if(null == CouponBatchId){
	    return ;
	}
	int num = 0;
	try {
		num = pmCouponBatchMapper.deleteByPrimaryKey(CouponBatchId);
	} catch (Exception e) {
		throw new ApiException(SYS_CODE+".deleteCouponBatchModel.ex", e);
	}
	if(1!=num){
	    throw new ApiException(SYS_CODE+".deleteCouponBatchModel.num");
	}
    }
    /**
     * Writes the whole model by primary key, so the caller must pass the loaded row merged with
     * its changes; any count other than 1 fails.
     */
    private void updateCouponBatchModel(PmCouponBatch pmCouponBatch)
	    throws ApiException {
	if(null == pmCouponBatch){
	    return ;
	}
	int num = 0;
	try {
		num = pmCouponBatchMapper.updateByPrimaryKey(pmCouponBatch);
	} catch (Exception e) {
		throw new ApiException(SYS_CODE+".updateCouponBatchModel.ex", e);
	}
	if(1!=num){
	    throw new ApiException(SYS_CODE+".updateCouponBatchModel.num");
	}
    }
    /**
     * Same one-row rule as the full update, through the mapper's selective update.
     */
    private void updateCouponBatchSelectiveModel(PmCouponBatch pmCouponBatch)
	    throws ApiException {
	if(null == pmCouponBatch){
	    return ;
	}
	int num = 0;
	try {
		num = pmCouponBatchMapper.updateByPrimaryKeySelective(pmCouponBatch);
	} catch (Exception e) {
		throw new ApiException(SYS_CODE+".updateCouponBatchSelectiveModel.ex",
			e);
	}
	if(1!=num){
	    throw new ApiException(SYS_CODE+".updateCouponBatchSelectiveModel.num");
	}
    }
    /**
     * A null id or state is a silent no-op; here any positive count passes and only zero updated
     * rows raises the .null error.
     */
    private void updateStateCouponBatchModel(Integer CouponBatchId, Integer dataState,
	    Integer oldDataState,Map<String, Object> expmap) throws ApiException {
	if(null == CouponBatchId || null == dataState){
	    return ;
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("couponBatchId", CouponBatchId);
	map.put("dataState", dataState);
	map.put("oldDataState", oldDataState);
	// expmap is merged after the fixed keys, so its entries win on a clash: expmap {"dataState":2}
	// with dataState 1 sends 2.
	if(null != expmap && !expmap.isEmpty()){
	    map.putAll(expmap);
	}
	int num = 0;
	try {
		num = pmCouponBatchMapper.updateStateByPrimaryKey(map);
	} catch (Exception e) {
		throw new ApiException(SYS_CODE+".updateStateCouponBatchModel.ex", e);
	}
	if(num<=0){
	    throw new ApiException(SYS_CODE+".updateStateCouponBatchModel.null");
	}
    }
    
    /**
     * Same as the id-based state change but keyed by tenant and code; a blank tenant code is not
     * rejected here.
     */
    private void updateStateCouponBatchModelByCode(String tenantCode,String CouponBatchCode, Integer dataState,
	    Integer oldDataState,Map<String, Object> expmap) throws ApiException {
    	if(StringUtils.isBlank(CouponBatchCode) || null == dataState){
	    return ;
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("tenantCode", tenantCode);
	map.put("couponBatchCode", CouponBatchCode);
	map.put("dataState", dataState);
	map.put("oldDataState", oldDataState);
	if(null != expmap && !expmap.isEmpty()){
	    map.putAll(expmap);
	}
	int num = 0;
	try {
		num = pmCouponBatchMapper.updateStateByCode(map);
	} catch (Exception e) {
		throw new ApiException(SYS_CODE+".updateStateCouponBatchModelByCode.ex", e);
	}
	if(num<=0){
	    throw new ApiException(SYS_CODE+".updateStateCouponBatchModelByCode.null");
	}
    }
    /**
     * When an old model is given, the domain's properties are copied onto that same instance,
     * which changes it; a copy failure logs and returns null.
     */
    private PmCouponBatch makeCouponBatch(PmCouponBatchDomain pmCouponBatchDomain,
    		PmCouponBatch oldPmCouponBatch) {
    	if (null == pmCouponBatchDomain) {
    	    return null;
    	}
    	PmCouponBatch pmCouponBatch = null;

    	if (oldPmCouponBatch == null) {
    		pmCouponBatch = new PmCouponBatch();
    	}else{
    		pmCouponBatch = oldPmCouponBatch;
    	}

    	try{
			BeanUtils.copyAllPropertys(pmCouponBatch, pmCouponBatchDomain);
		}catch(Exception e){
			logger.error("pm.PROMOTION.PmCouponBatchServiceImpl.makeCouponBatch", e);
			return null;
		}
		return pmCouponBatch;
    }
    /**
     * Copies a model into a new return domain; a null model or a copy failure gives null.
     */
    private PmCouponBatchReDomain makePmCouponBatchReDomain(PmCouponBatch pmCouponBatch) {
    	if (null == pmCouponBatch) {
    	    return null;
    	}
    	PmCouponBatchReDomain pmCouponBatchReDomain = new PmCouponBatchReDomain();
    	try{
			BeanUtils.copyAllPropertys(pmCouponBatchReDomain, pmCouponBatch);
		}catch(Exception e){
			logger.error("pm.PROMOTION.PmCouponBatchServiceImpl.makePmCouponBatchReDomain", e);
			return null;
		}
	
		return pmCouponBatchReDomain;
    }
    /**
     * Mapper failures are logged and turned into a null list.
     */
    private List<PmCouponBatch> queryCouponBatchModelPage(Map<String, Object> map) {
		try {
			return pmCouponBatchMapper.query(map);
		} catch (Exception e) {
			logger.error("pm.PROMOTION.PmCouponBatchServiceImpl.queryCouponBatchModel", e);
			return null;
		}
    }
    /**
     * Same failure handling as the plain query, but through queryPlus.
     */
    private List<PmCouponBatch> queryCouponBatchModelPlusPage(Map<String, Object> map) {
		try {
			return pmCouponBatchMapper.queryPlus(map);
		} catch (Exception e) {
			logger.error("pm.PROMOTION.PmCouponBatchServiceImpl.queryCouponBatchModel", e);
			return null;
		}
    }
    /**
     * A failed count logs and yields 0, so the page total then reads as empty.
     */
    private int countCouponBatch(Map<String, Object> map) {
	int count = 0;
	try {
		count = pmCouponBatchMapper.count(map);
	} catch (Exception e) {
		logger.error("pm.PROMOTION.PmCouponBatchServiceImpl.countCouponBatch", e);
	}
	return count;
    }
    private int countCouponBatchPlus(Map<String, Object> map) {
	int count = 0;
	try {
		count = pmCouponBatchMapper.countPlus(map);
	} catch (Exception e) {
		logger.error("pm.PROMOTION.PmCouponBatchServiceImpl.countCouponBatch", e);
	}
	return count;
    }
	/**
	 * Check, copy and defaults, in that order; a failed check throws with the collected messages
	 * as detail before anything is built.
	 */
	private PmCouponBatch createPmCouponBatch(PmCouponBatchDomain pmCouponBatchDomain) {
		String checkCouponBatch = checkCouponBatch(pmCouponBatchDomain);
		if (StringUtils.isNotBlank(checkCouponBatch)) {
		    throw new ApiException(
			    SYS_CODE+".saveCouponBatch.checkCouponBatch",
			    checkCouponBatch);
		}
		PmCouponBatch pmCouponBatch = makeCouponBatch(pmCouponBatchDomain, null);
		setCouponBatchDefault(pmCouponBatch);
		return pmCouponBatch;
    }
    /**
     * Returns the stored batch code, which is the generated one when the caller left it blank.
     */
    @Override
    public String saveCouponBatch(PmCouponBatchDomain pmCouponBatchDomain) throws ApiException {
		PmCouponBatch pmCouponBatch = createPmCouponBatch(pmCouponBatchDomain);
	    	saveCouponBatchModel(pmCouponBatch);
	    	return pmCouponBatch.getCouponBatchCode();
    }
    /**
     * Every element is built and checked before anything is inserted, so one invalid element
     * aborts the batch with nothing written; empty input returns null.
     */
    @Override
    public String saveCouponBatchBatch(List<PmCouponBatchDomain> pmCouponBatchDomainList)
	    throws ApiException {
        	if(null == pmCouponBatchDomainList || pmCouponBatchDomainList.isEmpty()){
        	    return null;
        	}
		List<PmCouponBatch> pmCouponBatchList = new ArrayList<PmCouponBatch>();
		String old = "";
		for (PmCouponBatchDomain pmCouponBatchDomain : pmCouponBatchDomainList) {
			PmCouponBatch pmCouponBatch = createPmCouponBatch(pmCouponBatchDomain);
			// Overwritten on each pass, so domains with codes A, B, C return only "C".
			old =  pmCouponBatch.getCouponBatchCode();
			pmCouponBatchList.add(pmCouponBatch);
		}
	    saveCouponBatchBatchModel(pmCouponBatchList);
	    return old;
    }
    /**
     * A null id returns without touching the database.
     */
    @Override
    public void updateCouponBatchState(Integer CouponBatchId, Integer dataState,
	    Integer oldDataState,Map<String, Object> map) throws ApiException {
	if (null == CouponBatchId) {
	    return;
	}
	updateStateCouponBatchModel(CouponBatchId, dataState, oldDataState,map);
    }
    /**
     * Both the tenant code and the batch code must be non-blank, otherwise this is a silent no-op.
     */
    @Override
    public void updateCouponBatchStateByCode(String tenantCode, String CouponBatchCode, Integer dataState,
    	    Integer oldDataState,Map<String, Object> map) throws ApiException {
    	if (StringUtils.isBlank(CouponBatchCode) || StringUtils.isBlank(tenantCode)) {
    	    return;
    	}
    	updateStateCouponBatchModelByCode(tenantCode,CouponBatchCode, dataState, oldDataState,map);
    }
    /**
     * Loads the row by id, copies the domain onto it, refreshes gmtModified and runs a full
     * update; a missing row raises .updateCouponBatch.null.
     */
    @Override
    public void updateCouponBatch(PmCouponBatchDomain pmCouponBatchDomain) throws ApiException {
		String checkCouponBatch = checkCouponBatch(pmCouponBatchDomain);
		if (StringUtils.isNotBlank(checkCouponBatch)) {
		    throw new ApiException(
			    SYS_CODE+".updateCouponBatch.checkCouponBatch",
			    checkCouponBatch);
		}
		PmCouponBatch oldPmCouponBatch = this.getCouponBatchModelById(pmCouponBatchDomain.getCouponBatchId());
		if (null == oldPmCouponBatch) {
		    throw new ApiException(SYS_CODE+".updateCouponBatch.null","数据为空");
		}
		PmCouponBatch pmCouponBatch = makeCouponBatch(pmCouponBatchDomain, oldPmCouponBatch);
		setCouponBatchUpdataDefault(pmCouponBatch);
		this.updateCouponBatchModel(pmCouponBatch);
    }
    /**
     * The old row is loaded only to prove it exists; the error codes reuse the updateCouponBatch
     * names.
     */
    @Override
    public void updateByPrimaryKeySelectives(PmCouponBatchDomain pmCouponBatchDomain) throws ApiException {
        	String checkCouponBatch = checkCouponBatch(pmCouponBatchDomain);
        	if (StringUtils.isNotBlank(checkCouponBatch)) {
    		    throw new ApiException(
    			    SYS_CODE+".updateCouponBatch.checkCouponBatch",
    			    checkCouponBatch);
    		}
		PmCouponBatch oldPmCouponBatch = this.getCouponBatchModelById(pmCouponBatchDomain.getCouponBatchId());
		if (null == oldPmCouponBatch) {
		    throw new ApiException(SYS_CODE+".updateCouponBatch.null","数据为空");
		}
		// Built from the domain alone, not from the old row, so the update carries only the
		// domain's values.
		PmCouponBatch pmCouponBatch = makeCouponBatch(pmCouponBatchDomain, null);
		setCouponBatchUpdataDefault(pmCouponBatch);
		updateCouponBatchSelectiveModel(pmCouponBatch);
	    }
    @Override
    public PmCouponBatch getCouponBatch(Integer CouponBatchId) {
	if(null == CouponBatchId){
	    return null;
	}
	return getCouponBatchModelById(CouponBatchId);
    }

    @Override
    public void deleteCouponBatch(Integer CouponBatchId) throws ApiException {
	if(null == CouponBatchId){
	    return ;
	}
    	deleteCouponBatchModel(CouponBatchId);
    }
 
    /**
     * An optional pre-query turns member and channel codes into a batch-code filter, then the list
     * and the count run with the same map so the total matches the filter.
     */
    @Override
    public QueryResult<PmCouponBatch> queryCouponBatchPage(Map<String, Object> map) {
        // Writes the incoming parameters as JSON at error level.
        logger.error("pm.PROMOTION.PmCouponBatchServiceImpl.queryCouponBatchModelPlusPage.map.start",JsonUtil.buildNormalBinder().toJson(map));
        
        // Copied before the removals below, so the plus query still sees memberCode and
        // channelCode while the main query and count do not.
        Map<String, Object> plMap = new HashMap<String, Object>();
        plMap.putAll(map);
        
        // remove changes the caller's own map.
        Object memberCode = map.remove("memberCode");
        Object channelCode = map.remove("channelCode");
        StringBuffer codes  = new StringBuffer();
        List<PmCouponBatch> pmCouponBatchList = null;
        // The plus query runs only when both values are non-null and non-blank after toString.
        if(memberCode != null && channelCode != null && 
        	StringUtils.isNotBlank(memberCode.toString()) &&
        	StringUtils.isNotBlank(channelCode.toString())){
            pmCouponBatchList = queryCouponBatchModelPlusPage(plMap);
            // A null or empty result adds no code filter, so the main query runs without it.
            if(pmCouponBatchList == null || pmCouponBatchList.size() == 0){
        	
            }else{
        	for(PmCouponBatch pmCouponBatch : pmCouponBatchList){
        	    // A comma goes only before the second and later codes: "B1" and "B2" become
        	    // "B1,B2".
        	    if(StringUtils.isNotBlank(codes.toString())){
        		codes.append(",");
        	    }
        	    codes.append(pmCouponBatch.getCouponBatchCode());
        	}
        	if(StringUtils.isNotBlank(codes.toString())){
        	    // The joined codes replace any couponBatchCode the caller sent.
        	    map.put("couponBatchCode", codes.toString());
        	}
            }
        }
        
	// The list may be null if the mapper fails, while the count then falls back to 0.
	pmCouponBatchList = queryCouponBatchModelPage(map);
	QueryResult<PmCouponBatch> queryResult = new QueryResult<PmCouponBatch>();
	PageTools pageTools = new PageTools();
	pageTools.setRecordCount(countCouponBatch(map));
	queryResult.setPageTools(pageTools);
	queryResult.setList(pmCouponBatchList);
	return queryResult;
    }
    /**
     * Blank input returns null without a lookup; mapper failures also give null.
     */
    @Override
    public PmCouponBatch getCouponBatchByCode(String tenantCode, String couponBatchCode)
	    throws ApiException {
	if(StringUtils.isBlank(couponBatchCode) || StringUtils.isBlank(tenantCode)){
	    return null;
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("tenantCode", tenantCode);
	map.put("couponBatchCode", couponBatchCode);
	return getCouponBatchModelByCode(map);
    }
    /**
     * Blank input is a silent no-op; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteCouponBatchByCode(String tenantCode, String couponBatchCode)
	    throws ApiException {
	if(StringUtils.isBlank(couponBatchCode) || StringUtils.isBlank(tenantCode)){
	    return ;
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("tenantCode", tenantCode);
	map.put("couponBatchCode", couponBatchCode);
	delCouponBatchModelByCode(map);
    }
	
}
