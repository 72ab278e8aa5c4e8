/*
 * Stores, reads, updates and deletes gift records through PmRsgiftMapper, and on single creation
 * also passes the attached file entries to PmRsgiftFileService. Public methods first return early
 * on null or blank keys, then call private helpers that wrap one mapper call each. Read helpers
 * log failures and return null or 0. Write helpers turn failures, and unexpected affected-row
 * counts, into ApiException. Creation runs validate, copy the domain into a model, fill defaults,
 * insert, then save files, and both setters must be called before any of this is used.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmRsgiftMapper;
import com.talvibex.laser.service.pm.domain.PmRsgiftDomain;
import com.talvibex.laser.service.pm.domain.PmRsgiftFileDomain;
import com.talvibex.laser.service.pm.domain.PmRsgiftReDomain;
import com.talvibex.laser.service.pm.model.PmRsgift;
import com.talvibex.laser.service.pm.service.PmRsgiftFileService;
import com.talvibex.laser.service.pm.service.PmRsgiftService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赠品默认实现
 *
 */
public class PmRsgiftServiceImpl extends BaseServiceImpl  implements PmRsgiftService {
	/**
	 * Prefix for every log entry and ApiException key raised here; each method appends its own
	 * name and a suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmRsgiftServiceImpl";
	
    private PmRsgiftMapper pmRsgiftMapper;
    
    PmRsgiftFileService pmRsgiftFileService;
    
    public void setPmRsgiftMapper(PmRsgiftMapper pmRsgiftMapper) {
        this.pmRsgiftMapper = pmRsgiftMapper;
    }

    public void setPmRsgiftFileService(PmRsgiftFileService pmRsgiftFileService) {
        this.pmRsgiftFileService = pmRsgiftFileService;
    }

    /**
     * Reads the current time from the database through the mapper. On failure it logs and returns
     * null, so callers may stamp null timestamps.
     */
    private Date getSysDate(){
    	try{
    		return pmRsgiftMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
		}
    }

    // 数据校验部分
	private String checkRsgift(PmRsgiftDomain pmRsgiftDomain) {
		if (null == pmRsgiftDomain) {
            return "参数为空";
        }
	    // Messages are appended with ";" separators, so an empty result means the domain passed. A
	    // null domain returns its own message at once.
	    String errorMsg = "";
        if (StringUtils.isBlank(pmRsgiftDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        
        
        return errorMsg;
	}


	// 默认值设置部分
	private void setRsgiftDefault(PmRsgift pmRsgift) {
		if (null == pmRsgift) {
            return;
        }
		// A missing data state becomes 0, and gmtCreate is only set when absent, so values
		// supplied by the caller survive.
		if(null == pmRsgift.getDataState()){
			pmRsgift.setDataState(0);
		}
		Date sysdate = getSysDate();
		if(null == pmRsgift.getGmtCreate()){
			pmRsgift.setGmtCreate(sysdate);
		}
		pmRsgift.setGmtModified(sysdate);
		// A code is drawn from the inherited getNo only when the caller left it blank, keyed by
		// the tenant code; caller-supplied codes are kept as given.
		if (StringUtils.isBlank(pmRsgift.getRsgiftCode())) {
            pmRsgift.setRsgiftCode(this.getNo(null, "PmRsgift", "pmRsgift", pmRsgift.getTenantCode()));
        }
    }

    private int getRsgiftMaxCode(){
        int maxCode = 0;
    	try{
    		return pmRsgiftMapper.getMaxCode();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getRsgiftMaxCode", e);
		}
    	return maxCode;
    }	

	private void setRsgiftUpdataDefault(PmRsgift pmRsgift) {
		if (null == pmRsgift) {
            return;
        }
		// Updates refresh only gmtModified, so gmtCreate and the code stay as they were loaded.
		pmRsgift.setGmtModified(getSysDate());
    }	

	// 数据保存部分
	private void saveRsgiftModel(PmRsgift pmRsgift)
			throws ApiException {
		if (null == pmRsgift) {
            return;
        }
    	try{
    		pmRsgiftMapper.insert(pmRsgift);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveRsgiftModel.ex", e);
		}
    }
    private void saveRsgiftBatchModel(List<PmRsgift> pmRsgiftList)
            throws ApiException {
        if (null == pmRsgiftList || pmRsgiftList.isEmpty()) {
            return;
        }
        try{
            pmRsgiftMapper.insertBatch(pmRsgiftList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveRsgiftBatchModel.ex", e);
        }
    }
    

	// 数据查询部分
	private PmRsgift getRsgiftModelById(Integer rsgiftId) {
		if (null == rsgiftId) {
            return null;
        }
		try{
			return pmRsgiftMapper.selectByPrimaryKey(rsgiftId);
		}catch(Exception e){
			logger.error(SYS_CODE+".getRsgiftModelById", e);
            return null;
		}
    }
    
	private PmRsgift getRsgiftModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try{
			return pmRsgiftMapper.getByCode(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".getRsgiftModelByCode", e);
			return null;
		}
    }

	// 数据删除
	private void delRsgiftModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		int count = 0;
		try{
			count = pmRsgiftMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delRsgiftModelByCode.ex", e);
		}
		// Deleting by tenant and gift code must remove exactly one row; 0 or 2 rows both raise
		// ".num" after the mapper has already run.
		if(1 != count){
			throw new ApiException(SYS_CODE+".delRsgiftModelByCode.num");
		}
    }
    
	private void deleteRsgiftModel(Integer rsgiftId)
			throws ApiException {
		if (null == rsgiftId) {
            return;
        }
		int count = 0;
		try{
			count = pmRsgiftMapper.deleteByPrimaryKey(rsgiftId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteRsgiftModel.ex", e);
		}
		if(1 != count){
			throw new ApiException(SYS_CODE+".deleteRsgiftModel.num");
		}
    }
    
    
	
    // 数据修改部分
	private void updateRsgiftModel(PmRsgift pmRsgift)
			throws ApiException {
		if (null == pmRsgift) {
            return;
        }
		
    	int count = 0;
    	try{
    		// A successful mapper call counts only when exactly one row changed; anything else
    		// raises ".num".
    		count = pmRsgiftMapper.updateByPrimaryKey(pmRsgift);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateRsgiftModel.ex", e);
		}
    	if(1 != count){
    		throw new ApiException(SYS_CODE+".updateRsgiftModel.num");
    	}
    }
	
	
	private void updateStateRsgiftModel(Integer rsgiftId, Integer dataState, Integer oldDataState, Map<String, Object> expMap)
			throws ApiException {
		if (null == rsgiftId || null == dataState) {
            return;
        }
		Map<String, Object> paramMap = new HashMap<String,Object>();
		paramMap.put("rsgiftId", rsgiftId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if(null != expMap && !expMap.isEmpty()){
			// putAll runs after the fixed keys, so an expMap entry named rsgiftId, dataState or
			// oldDataState replaces the value set above.
			paramMap.putAll(expMap);
		}
		
    	int count = 0;
    	try{
    		count = pmRsgiftMapper.updateStateByPrimaryKey(paramMap);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateRsgiftModel.ex", e);
		}
    	// Unlike the other writes, any positive count is accepted here, and only zero rows raises
    	// ".null".
    	if(count <= 0){
    		throw new ApiException(SYS_CODE+".updateStateRsgiftModel.null");
    	}
    }

	private void updateStateRsgiftModelByCode(String tenantCode, String rsgiftCode, Integer dataState, Integer oldDataState, Map<String, Object> expMap)
			throws ApiException {
		// A blank tenant code is not checked here and goes into the map as given; the public
		// caller is the one that rejects it.
		if ( StringUtils.isBlank(rsgiftCode) || null == dataState) {
            return;
        }
		Map<String, Object> paramMap = new HashMap<String,Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("rsgiftCode", rsgiftCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if(null != expMap && !expMap.isEmpty()){
			paramMap.putAll(expMap);
		}
    	int count = 0;
		try{
			count = pmRsgiftMapper.updateStateByCode(paramMap);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateRsgiftModelByCode.ex", e);
		}
		if(count <= 0){
			throw new ApiException(SYS_CODE+".updateStateRsgiftModelByCode.null");
		}
	}
    
    
    
    
    
    
    
    
    private PmRsgift makeRsgift(PmRsgiftDomain pmRsgiftDomain, PmRsgift oldpmRsgift) {
        if (null == pmRsgiftDomain) {
            return null;
        }
        PmRsgift pmRsgift = null;
    	// With no existing row a fresh model is filled; otherwise the loaded row itself is
    	// overwritten in place with the domain's properties.
    	if(null == oldpmRsgift){
    		pmRsgift = new PmRsgift();
    	}else{
    		pmRsgift = oldpmRsgift;
    	}
        	
        try {
			// If the property copy fails the error is logged and null is returned instead of a
			// partly filled model.
			BeanUtils.copyAllPropertys(pmRsgift, pmRsgiftDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeRsgift", e);
			return null;
		}
        return pmRsgift;
    }
    
    private PmRsgiftReDomain makePmRsgiftReDomain(PmRsgift pmRsgift) {
        if (null == pmRsgift) {
            return null;
        }
        PmRsgiftReDomain pmRsgiftReDomain = new PmRsgiftReDomain();
        try {
			BeanUtils.copyAllPropertys(pmRsgiftReDomain, pmRsgift);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makePmRsgiftReDomain", e);
			return null;
		}
        return pmRsgiftReDomain;
    }

    

	private List<PmRsgift> queryRsgiftModelPage(Map<String, Object> map) {
		try {
			// Failures return null rather than an empty list, so queryRsgiftPage may hand back a
			// null list.
			return pmRsgiftMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryRsgiftModel", e);
			return null;
		}
	}


	private int countRsgift(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = pmRsgiftMapper.count(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countRsgift", e);
		}
		return count;
	}
	
	
	/**
	 * Validation runs first, so a failed check throws before any model is built or any code is
	 * drawn from getNo.
	 */
	private PmRsgift createPmRsgift(PmRsgiftDomain pmRsgiftDomain) {
		
    	String errMsg = this.checkRsgift(pmRsgiftDomain);
    	if(StringUtils.isNotBlank(errMsg)){
    		throw new ApiException(SYS_CODE+".saveRsgift.checkRsgift", errMsg);
    	}
        PmRsgift pmRsgift = this.makeRsgift(pmRsgiftDomain, null);
        
        this.setRsgiftDefault(pmRsgift);
        return pmRsgift;
    
	}
	
	
	
	 /**
     *  新建 赠品
     *
     */
    @Override
    public String saveRsgift(PmRsgiftDomain pmRsgiftDomain) throws ApiException {
    
    	// The code must be assigned here before saveRsgiftFile runs, because the files copy it
    	// from the saved model.
    	PmRsgift pmRsgift=	this.createPmRsgift(pmRsgiftDomain);
        this.saveRsgiftModel(pmRsgift);
        
        saveRsgiftFile(pmRsgiftDomain.getPmRsgiftFileDomainList(),pmRsgift);
        
        return pmRsgift.getRsgiftCode();
    }

	private void saveRsgiftFile(List<PmRsgiftFileDomain> pmRsgiftFileDomainList, PmRsgift pmRsgift) {
		if(ListUtil.isEmpty(pmRsgiftFileDomainList)||pmRsgift==null){
			return;
		}
		// Each file entry is changed in place, taking the gift's promotion fields and its code, so
		// the caller's domain list reflects the saved gift afterwards.
		for(PmRsgiftFileDomain pmRsgiftFileDomain:pmRsgiftFileDomainList){
			pmRsgiftFileDomain.setAppmanageIcode(pmRsgift.getAppmanageIcode());
			pmRsgiftFileDomain.setCouponBatchCode(pmRsgift.getCouponBatchCode());
			pmRsgiftFileDomain.setPbCode(pmRsgift.getPbCode());
			pmRsgiftFileDomain.setPromotionCode(pmRsgift.getPromotionCode());
			pmRsgiftFileDomain.setPromotionName(pmRsgift.getPromotionName());
			pmRsgiftFileDomain.setPromotionOrgin(pmRsgift.getPromotionOrgin());
			pmRsgiftFileDomain.setPromotionType(pmRsgift.getPromotionType());
			pmRsgiftFileDomain.setRsgiftCode(pmRsgift.getRsgiftCode());
		}
		// All file entries go to the file service in one batch call after the loop has stamped
		// them.
		pmRsgiftFileService.saveRsgiftFileBatch(pmRsgiftFileDomainList);
		
	}

	@Override
	public String saveRsgiftBatch(List<PmRsgiftDomain> pmRsgiftDomainList) throws ApiException {
		if(null == pmRsgiftDomainList || pmRsgiftDomainList.isEmpty()){
			return null;
		}
		List<PmRsgift> pmRsgiftList = new ArrayList<PmRsgift>();
		String rsgiftCode="";
		for(PmRsgiftDomain pmRsgiftDomain : pmRsgiftDomainList){
	    	// Every domain is checked and built before any insert, so a failed check on the third
	    	// item throws with nothing written. This path does not call saveRsgiftFile.
	    	PmRsgift pmRsgift=	this.createPmRsgift(pmRsgiftDomain);
	    	rsgiftCode=pmRsgift.getRsgiftCode();
	        pmRsgiftList.add(pmRsgift);
		}
		this.saveRsgiftBatchModel(pmRsgiftList);
		// Returns only the code of the last item; for three domains coded A, B and C the result is
		// C.
		return rsgiftCode;
	}
	
	
	
	/**
	 *  更新赠品状态 通过ID
	 *
	 */
    @Override
    public void updateRsgiftState(Integer rsgiftId, Integer dataState, Integer oldDataState, Map<String, Object> expMap)
    		throws ApiException {
		// A null dataState is not checked here; the helper below returns silently in that case.
		if (null == rsgiftId ) {
            return;
        }
		updateStateRsgiftModel(rsgiftId, dataState, oldDataState, expMap);
	}


	/**
	 *  更新赠品状态 通过code
	 *
	 */
    @Override
	public void updateRsgiftStateByCode(String tenantCode,String rsgiftCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expMap) throws ApiException {
		// Both codes must be non-blank here, otherwise the call does nothing and raises no error.
		if (StringUtils.isBlank( rsgiftCode) || StringUtils.isBlank( tenantCode)) {
            return;
        }
		updateStateRsgiftModelByCode(tenantCode, rsgiftCode, dataState, oldDataState, expMap);
	}
    
    /**
     *  更新 赠品
     *
     */
    @Override
    public void updateRsgift(PmRsgiftDomain pmRsgiftDomain)
            throws ApiException {
    	// The order is validate, load by id, copy the domain onto the loaded row, stamp
    	// gmtModified, then update by primary key. A missing row raises ".null" before any write.
    	String errMsg = this.checkRsgift(pmRsgiftDomain);
    	if(StringUtils.isNotBlank(errMsg)){
    		throw new ApiException(SYS_CODE+".updateRsgift.checkRsgift", errMsg);
    	}
    	PmRsgift oldPmRsgift = this.getRsgiftModelById(pmRsgiftDomain.getRsgiftId());
    	if(null == oldPmRsgift){
    		throw new ApiException(SYS_CODE+".updateRsgift.null", "数据为空");
    	}
    	PmRsgift pmRsgift = this.makeRsgift(pmRsgiftDomain, oldPmRsgift);
        this.setRsgiftUpdataDefault(pmRsgift);
        this.updateRsgiftModel(pmRsgift);
    }


	@Override
	public PmRsgift getRsgift(Integer rsgiftId) {
		if(null == rsgiftId) {
    		return null;
    	}
    	// Returns null both when no row exists and when the mapper call fails, since the helper
    	// logs and swallows the error.
    	return getRsgiftModelById(rsgiftId);
	}


	@Override
	public void deleteRsgift(Integer rsgiftId) throws ApiException {
		if(null == rsgiftId) {
    		return ;
    	}
    	// Deleting by id must remove exactly one row, otherwise ".num" is raised.
    	this.deleteRsgiftModel(rsgiftId);
	}


	@Override
	public QueryResult<PmRsgift> queryRsgiftPage(Map<String, Object> paramMap) {
	    // The list and the count use the same parameter map in two separate mapper calls. A failed
	    // count yields 0 and a failed query yields a null list, and neither raises.
	    List<PmRsgift> list=this.queryRsgiftModelPage(paramMap);
	    QueryResult<PmRsgift> qr = new QueryResult<PmRsgift>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countRsgift(paramMap));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
	}
	
	@Override
	public PmRsgift getRsgiftByCode(String tenantCode, String rsgiftCode) throws ApiException {
		// Blank tenant or gift code returns null without querying, the same result as no match.
		if(StringUtils.isBlank(rsgiftCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("rsgiftCode", rsgiftCode);
		return getRsgiftModelByCode(map);
	}
	
	
	
	@Override
	public void deleteRsgiftByCode(String tenantCode, String rsgiftCode) throws ApiException {
		// Blank keys return silently, while a delete that matches no row throws from
		// delRsgiftModelByCode.
		if(StringUtils.isBlank(rsgiftCode) || StringUtils.isBlank(tenantCode)) {
    		return;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("rsgiftCode", rsgiftCode);
    	this.delRsgiftModelByCode(map);
	}


  
    
}
