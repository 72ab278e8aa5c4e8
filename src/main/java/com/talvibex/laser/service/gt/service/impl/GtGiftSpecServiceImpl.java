/*
 * Implements the gift-spec service on top of GtGiftSpecMapper. Public methods build a parameter
 * map or a model and hand it to private helpers, each of which wraps one mapper call. Write
 * helpers throw ApiException when the mapper fails or when the affected-row count is wrong, while
 * read helpers log the error and return null or zero. A save runs checkGiftSpec, makeGiftSpec and
 * setGiftSpecDefault before inserting; an update first loads the stored row and copies the domain
 * onto it. The mapper must be injected through its setter before any method is called.
 */
package com.talvibex.laser.service.gt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.dao.GtGiftSpecMapper;
import com.talvibex.laser.service.gt.domain.GtGiftSpecDomain;
import com.talvibex.laser.service.gt.domain.GtGiftSpecReDomain;
import com.talvibex.laser.service.gt.model.GtGiftSpec;
import com.talvibex.laser.service.gt.service.GtGiftSpecService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GtGiftSpecServiceImpl   extends BaseServiceImpl   implements GtGiftSpecService{
	/**
	 * Every log entry and ApiException code in this class starts with this prefix, followed by the
	 * method name and a suffix such as .ex, .num, .null or .checkGiftSpec.
	 */
	private static final String SYS_CODE = "gt.GIFT.GtGiftSpecServiceImpl";
	/**
	 * Every helper uses this mapper without a null check, so it has to be injected before the
	 * service is used.
	 */
	private GtGiftSpecMapper gtGiftSpecMapper;	
	public void setGtGiftSpecMapper(GtGiftSpecMapper gtGiftSpecMapper) {
        this.gtGiftSpecMapper = gtGiftSpecMapper;
    }
	/**
	 * Reads the database clock through the mapper; if that fails it logs and returns null, so
	 * timestamps built from it can end up null.
	 */
	private Date getSysDate(){
	    	try{
	    		return gtGiftSpecMapper.selectSysDate();
	    	}catch(Exception e){
				 this.logger.error(SYS_CODE + ".getSysDate", e);
			}
	    	return null;
	 }
		/**
		 * Returns an empty string when the domain is valid, and callers treat any non-blank result
		 * as a rejection. A null domain returns at once; otherwise semicolon-terminated messages
		 * accumulate, and at present only a blank tenant code adds one.
		 */
		private String checkGiftSpec(GtGiftSpecDomain gtGiftSpecDomain){
		String rString="";
		if(null == gtGiftSpecDomain){
		return "参数为空";
		}
		if(StringUtils.isBlank(gtGiftSpecDomain.getTenantCode())){
			rString+= "TenantCode为空;";
		}
		return rString;
	}
	/**
	 * dataState (0) and gmtCreate are filled only when absent, but gmtModified is always
	 * overwritten. Each getSysDate call is a separate query, so the two timestamps can differ
	 * slightly.
	 */
	private void setGiftSpecDefault(GtGiftSpec gtGiftSpec){
		if(null == gtGiftSpec){
		 return ;
		}
		if(null == gtGiftSpec.getDataState()){
		gtGiftSpec.setDataState(0);
		}
		if(null == gtGiftSpec.getGmtCreate()){
			gtGiftSpec.setGmtCreate(getSysDate());
		}
		gtGiftSpec.setGmtModified(getSysDate());
		// A blank spec code is replaced with createUUIDString(), so every saved row gets a code
		// even if the caller supplied none.
		if(StringUtils.isBlank(gtGiftSpec.getGiftSpecCode())){ // 规格编号
			gtGiftSpec.setGiftSpecCode(createUUIDString());
		}
	}
	
	private int getGiftSpecMaxCode(){
		int code = 0;
		try {
			return gtGiftSpecMapper.getMaxCode();
		} catch (Exception e) {
			 this.logger.error(SYS_CODE + ".getGiftSpecMaxCode", e);
		}
		return code;
	}
	
	/**
	 * Only gmtModified is refreshed, so on update gmtCreate and dataState keep whatever the copy
	 * from the domain left in them.
	 */
	private void setGiftSpecUpdataDefault(GtGiftSpec gtGiftSpec){
		if(null == gtGiftSpec){
			return ;
		}	
		gtGiftSpec.setGmtModified(getSysDate());
	}

	private void saveGiftSpecModel(GtGiftSpec gtGiftSpec)throws ApiException {
		// A null model is skipped silently, without an insert or an exception.
		if(null == gtGiftSpec){
		    return ;
		}
		try{
		    gtGiftSpecMapper.insert(gtGiftSpec);
		}catch(Exception e){
		    throw new ApiException(SYS_CODE + ".saveGiftSpecModel.ex", e);
		}
	}
	/**
	 * A null or empty list does nothing; otherwise the whole list goes to the mapper in one call,
	 * and any failure becomes a single ApiException.
	 */
	private void saveGiftSpecBatchModel(List<GtGiftSpec> gtGiftSpecList)throws ApiException {
		if(null == gtGiftSpecList || gtGiftSpecList.isEmpty()){
			return ;
		}
		try{
		    gtGiftSpecMapper.insertBatch(gtGiftSpecList);
		}catch(Exception e){
		    throw new ApiException(SYS_CODE + ".saveGiftSpecBatchModel.ex", e);
		}
	}
	
	/**
	 * Returns null both for a null id and for a mapper error, so callers cannot tell a missing row
	 * from a failed query.
	 */
	private GtGiftSpec getGiftSpecModelById(Integer giftSpecId){
		if(null == giftSpecId){
	   	 	return null;
	    }
	    try{
	    	return gtGiftSpecMapper.selectByPrimaryKey(giftSpecId);
	    }catch(Exception e){
			 this.logger.error(SYS_CODE + ".getGiftSpecModelById", e);
		}
	    return null;
	}
	
	private GtGiftSpec getGiftSpecModelByCode(Map<String, Object> map){
		if(null == map || map.isEmpty()){
	   	 	return null;
	    }
	    try{
	    	return gtGiftSpecMapper.getByCode(map);
	    }catch(Exception e){
			 this.logger.error(SYS_CODE + ".getGiftSpecModelByCode", e);
		}
		return null;
	}
	
	/**
	 * An empty or null map is a no-op, but the public callers always put two keys in it, even when
	 * the values are null.
	 */
	private void delGiftSpecModelByCode(Map<String, Object> map){
		if(null == map || map.isEmpty()){
	   	 	return ;
	    }
	    int count = 0;
	    try{
	    	count = gtGiftSpecMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".delGiftSpecModelByCode.ex", e);
		}
	    // Exactly one row must be deleted: 0 (no match) and 2 (duplicate codes for the tenant)
	    // both throw the .num error.
	    if(1!=count){
	    	throw new ApiException(SYS_CODE + ".delGiftSpecModelByCode.num");
	    }
	}
	
	/**
	 * Removes every spec of a gift. Unlike the by-code delete, the row count is not checked, so
	 * deleting zero rows is not an error.
	 */
	private void delGiftSpecModelByGiftCode(Map<String, Object> map){
		if(null == map || map.isEmpty()){
	   	 	return ;
	    }
	    try{
	    	gtGiftSpecMapper.delByGiftCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".delGiftSpecModelByGiftCode.ex", e);
		}
	}
	
	private void deleteGiftSpecModel(Integer giftSpecId) throws ApiException {
		if(null == giftSpecId){
	    	return ;
	    }
	    int flag = 0;
		try{
	    	flag = gtGiftSpecMapper.deleteByPrimaryKey(giftSpecId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".deleteGiftSpecModel.ex", e);
		}
	    // Same rule as the by-code delete: any count other than 1 throws, including a missing id.
	    if(1!=flag){
	    	throw new ApiException(SYS_CODE + ".deleteGiftSpecModel.num");
	    }
	}
	
	private void updateGiftSpecModel(GtGiftSpec gtGiftSpec)throws ApiException {
	    if (null == gtGiftSpec) {
	      return ;
	    }
	    int flag=0;
	    try{
	    	flag = gtGiftSpecMapper.updateByPrimaryKeySelective(gtGiftSpec);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateGiftSpecModel.ex", e);
		}
	    // The selective update must touch exactly one row, so an id that no longer exists throws
	    // .num.
	    if(1!=flag){
	    	throw new ApiException(SYS_CODE + ".updateGiftSpecModel.num");
	    }
	}
	
	private void updateStateGiftSpecModel(Integer  giftSpecId,Integer  dataState,Integer  oldDataState)throws ApiException {
		// A null id or target state returns quietly. oldDataState may be null and is passed to the
		// mapper as is.
		if(null == giftSpecId || null == dataState){
		    return ;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("giftSpecId", giftSpecId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int flag=0;
		try{
		    flag = gtGiftSpecMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateGiftSpecModel.ex", e);
		}
		// Any positive row count is accepted here, unlike the delete and full-update helpers,
		// which require exactly 1.
		if(flag<=0){
			throw new ApiException(SYS_CODE + ".updateStateGiftSpecModel.null");
		}
	 
	}
	
	private void updateStateGiftSpecModelByCode(String tenantCode,String giftSpecCode, Integer  dataState,Integer  oldDataState)throws ApiException {
		// Only the spec code and the target state are checked; a null tenantCode still goes into
		// the map.
		if(StringUtils.isBlank(giftSpecCode) || null == dataState){
		    return ;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("giftSpecCode", giftSpecCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int flag=0;
		try{
		    flag = gtGiftSpecMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateGiftSpecModelByCode.ex", e);
		}
		if(flag<=0){
			throw new ApiException(SYS_CODE + ".updateStateGiftSpecModelByCode.null");
		}
	}
	/**
	 * When an existing model is passed, it is filled in place and returned; otherwise a new one is
	 * created. If the copy fails, the method logs and returns null.
	 */
	private GtGiftSpec makeGiftSpec(GtGiftSpecDomain gtGiftSpecDomain, GtGiftSpec gtGiftSpec) {
		if(null == gtGiftSpecDomain){
			return null;
		}
		if(null == gtGiftSpec){
			gtGiftSpec = new GtGiftSpec();
		}
		try {
			BeanUtils.copyAllPropertys(gtGiftSpec, gtGiftSpecDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeGiftSpec", e);
			return null ;
		}
		return gtGiftSpec;
	}
	
	private GtGiftSpecReDomain makeGtGiftSpecReDomain(GtGiftSpec gtGiftSpec) {
		if(null == gtGiftSpec){
			return null ;
		}
		GtGiftSpecReDomain gtGiftSpecReDomain = new GtGiftSpecReDomain();
		try {
			BeanUtils.copyAllPropertys(gtGiftSpecReDomain, gtGiftSpec);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeGtGiftSpecReDomain", e);
			return null;
		}
		return gtGiftSpecReDomain;
	}
	/**
	 * Returns null on a mapper error, so the page built from it can carry a null list next to a
	 * non-zero count.
	 */
	private List<GtGiftSpec> queryGiftSpecModelPage(Map<String, Object> parammap) {
		try {
			return gtGiftSpecMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryGiftSpecModel", e);
		}
		return null;
	}
	/**
	 * Returns 0 on a mapper error, which looks the same as an empty result.
	 */
	private int countGiftSpec(Map<String, Object> map) {
		int count =0;
		try {
			count = gtGiftSpecMapper.count(map);
		} catch (Exception e) {
			 this.logger.error(SYS_CODE+".countGiftSpec", e);
		}
		return count;
	}

	/**
	 * Shared by the single and batch saves. A failed validation throws before any model is built
	 * or inserted.
	 */
	private GtGiftSpec createGtGiftSpec(GtGiftSpecDomain gtGiftSpecDomain) {
		String checkGiftSpec = checkGiftSpec(gtGiftSpecDomain);
		if(StringUtils.isNotBlank(checkGiftSpec)){
			throw new ApiException(SYS_CODE+".saveGiftSpec.checkGiftSpec", checkGiftSpec);
		}
		GtGiftSpec gtGiftSpec = makeGiftSpec(gtGiftSpecDomain, null);
		setGiftSpecDefault(gtGiftSpec);
		return gtGiftSpec;
	}

	@Override
	public String saveGiftSpec(GtGiftSpecDomain gtGiftSpecDomain) throws ApiException {
			GtGiftSpec gtGiftSpec = createGtGiftSpec(gtGiftSpecDomain);
		    saveGiftSpecModel(gtGiftSpec);
	    // Returns the stored code, which is either the caller's or the UUID generated in
	    // setGiftSpecDefault.
	    return gtGiftSpec.getGiftSpecCode();
	}

	@Override
	public String saveGiftSpecBatch(List<GtGiftSpecDomain> gtGiftSpecDomainList) throws ApiException {
		if(null == gtGiftSpecDomainList || gtGiftSpecDomainList.isEmpty()){
			return null;
		}
		List<GtGiftSpec> gtGiftSpecList = new ArrayList<GtGiftSpec>();
		String reString="";
		// Every element is validated and built before saveGiftSpecBatchModel runs, so one invalid
		// element aborts the batch with nothing inserted.
		for (GtGiftSpecDomain gtGiftSpecDomain : gtGiftSpecDomainList) {
			GtGiftSpec gtGiftSpec = createGtGiftSpec(gtGiftSpecDomain);
			// Overwritten on each pass, so only the last element's code is returned; for three
			// domains the caller gets the third code.
			reString=gtGiftSpec.getGiftSpecCode();
			gtGiftSpecList.add(gtGiftSpec);
		}
		saveGiftSpecBatchModel(gtGiftSpecList);
		return reString;
	}

	@Override
	public void updateGiftSpecState(Integer giftSpecId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateGiftSpecModel(giftSpecId, dataState, oldDataState);
		
	}
	
	@Override
	public void updateGiftSpecStateByCode(String tenantCode, String giftSpecCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateGiftSpecModelByCode(tenantCode, giftSpecCode, dataState, oldDataState);
	}

	@Override
	public void updateGiftSpec(GtGiftSpecDomain gtGiftSpecDomain) throws ApiException {
		String checkGiftSpec = checkGiftSpec(gtGiftSpecDomain);
		if(StringUtils.isNotBlank(checkGiftSpec)){
			throw new ApiException(SYS_CODE+".updateGiftSpec.checkGiftSpec", checkGiftSpec);
		}
			// The stored row is loaded by id; a null id or a failed read gives null here and
			// raises the .null error.
			GtGiftSpec oldGtGiftSpec = getGiftSpecModelById(gtGiftSpecDomain.getGiftSpecId());
	   	 	if(null == oldGtGiftSpec){
	   	 		throw new ApiException(SYS_CODE+".updateGiftSpec.null", "数据为空");
	   	 	}
	   	 	// The stored row is the copy target, so it is the row that gets updated and written
	   	 	// back.
	   	 	GtGiftSpec gtGiftSpec = makeGiftSpec(gtGiftSpecDomain, oldGtGiftSpec);
	   	 	setGiftSpecUpdataDefault(gtGiftSpec);
			updateGiftSpecModel(gtGiftSpec);
	}

	@Override
	public GtGiftSpec getGiftSpec(Integer giftSpecId) {
		return getGiftSpecModelById(giftSpecId);
	}

	@Override
	public void deleteGiftSpec(Integer giftSpecId) throws ApiException {
		deleteGiftSpecModel(giftSpecId);
	}

	@Override
	public QueryResult<GtGiftSpec> queryGiftSpecPage(Map<String, Object> map) {
		// The list and the count come from two separate queries with the same map, and only
		// recordCount is set on PageTools.
		List<GtGiftSpec> list = queryGiftSpecModelPage(map);
		QueryResult<GtGiftSpec> qr = new QueryResult<GtGiftSpec>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countGiftSpec(map));
		qr.setPageTools(pageTools);
		qr.setList(list);
		return qr;
	}

	@Override
	public GtGiftSpec getGiftSpecByCode(String tenantCode, String giftSpecCode) throws ApiException {
		// Both keys are always present, even with null values, so the empty-map guard in the
		// helper never applies here.
		Map<String, Object> map = new HashMap<String, Object>(); 
		map.put("tenantCode", tenantCode);
		map.put("giftSpecCode", giftSpecCode);
		return getGiftSpecModelByCode(map);
	}

	@Override
	public void deleteGiftSpecByCode(String tenantCode, String giftSpecCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>(); 
		map.put("tenantCode", tenantCode);
		map.put("giftSpecCode", giftSpecCode);
		// Throws unless exactly one spec matched the tenant and code.
		delGiftSpecModelByCode(map);
	}

	@Override
	public void deleteGiftSpecByGiftCode(String tenantCode, String giftCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>(); 
		map.put("tenantCode", tenantCode);
		map.put("giftCode", giftCode);
		// Deletes all specs of the given gift; a gift with no specs completes without error.
		delGiftSpecModelByGiftCode(map);	
	}

}
