/*
 * Persists and manages source category records by turning incoming domain objects into the stored
 * model, filling defaults, and passing them to an injected mapper. Public methods check their
 * input first, then call private helpers that wrap each mapper call. Reads and counts log failures
 * and return null or 0. Writes rethrow failures as ApiException, and most of them also throw when
 * the affected row count is not what they expect. The mapper must be injected before any method
 * runs, because every path reaches it.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSourceCategoryMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCategoryDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCategoryReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCategory;
import com.talvibex.laser.service.ext.skshu.service.SksSourceCategoryService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksSourceCategoryServiceImpl extends BaseServiceImpl  implements SksSourceCategoryService {
	/**
	 * Prefix for every log label and ApiException code in this class, so errors can be traced to
	 * the method that raised them.
	 */
	private static final String SYS_CODE = "SKS.SksSourceCategoryServiceImpl";

	/**
	 * Set only through the setter below and used by every data-access helper; a call made before
	 * injection fails on the null reference.
	 */
	private SksSourceCategoryMapper sksSourceCategoryMapper;
	public void setSksSourceCategoryMapper(SksSourceCategoryMapper sksSourceCategoryMapper) {
		this.sksSourceCategoryMapper = sksSourceCategoryMapper;
	}
	/**
	 * Gets the current time from the database through the mapper. On failure it logs and returns
	 * null, which then becomes the creation and modification timestamps.
	 */
	private Date getSysDate(){
		try{
			return sksSourceCategoryMapper.selectSysDate();
		}catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

 	/**
 	 * Returns an empty string when the input is valid, and otherwise one message. Callers treat
 	 * any non-blank result as a rejection.
 	 */
 	private String checksourceCategory(SksSourceCategoryDomain sksSourceCategoryDomain){
		 	if(null == sksSourceCategoryDomain){
					return "参数为空";
			}
		 	// Messages are appended with a trailing semicolon so that more checks can add to the
		 	// same string.
		 	String sb = "";
			if(StringUtils.isBlank(sksSourceCategoryDomain.getTenantCode())){
					sb+= "TenantCode为空;";
			}
			return sb;
	}

    /**
     * Prepares a new model for insert. The timestamps come from one database time read, so
     * gmtCreate and gmtModified match on a fresh record.
     */
    private void setsourceCategoryDefault(SksSourceCategory sksSourceCategory){
		if(null == sksSourceCategory){
			return;
		}
		// A missing data state defaults to 0, but an explicit value from the caller is kept.
		if(null == sksSourceCategory.getDataState()){
			sksSourceCategory.setDataState(0);
		}
		Date sysDate = getSysDate();
		if(null == sksSourceCategory.getGmtCreate()){
				sksSourceCategory.setGmtCreate(sysDate);
		}
		sksSourceCategory.setGmtModified(sysDate);
		// The primary key always takes the caller's requestid, overwriting any id copied from the
		// domain. For example, requestid "r1" gives id "r1".
		sksSourceCategory.setId(sksSourceCategory.getRequestid());
		// A blank requestid falls back to an id generated by the inherited numbering call for this
		// tenant.
		if (StringUtils.isBlank(sksSourceCategory.getId())) {
			sksSourceCategory.setId(getNo(null, "SksSourceCategory", "sksSourceCategory", sksSourceCategory.getTenantCode()));
		}

	}

	/**
	 * Returns 0 both when the mapper reports 0 and when the query fails, so callers cannot tell
	 * the two apart.
	 */
	private int getsourceCategoryMaxCode(){
		try {
			return sksSourceCategoryMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getsourceCategoryMaxCode", e);
		}
		return 0;		
	}
    /**
     * Updates refresh only the modification time; the stored creation time stays as it was loaded.
     */
    private void setsourceCategoryUpdataDefault(SksSourceCategory sksSourceCategory){
		if(null == sksSourceCategory){
			return;
		}
		sksSourceCategory.setGmtModified(getSysDate());
	}
    private void savesourceCategoryModel(SksSourceCategory sksSourceCategory) throws ApiException {
		if(null == sksSourceCategory){
			return ;
		}
		try{
			sksSourceCategoryMapper.insert(sksSourceCategory);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".savesourceCategoryModel.ex", e);
		}
		return ;
	}
    /**
     * Inserts the whole list in one mapper call. An empty or null list is skipped without touching
     * the database.
     */
    private void savesourceCategoryBatchModel(List<SksSourceCategory> sksSourceCategoryList) throws ApiException {
		if(null == sksSourceCategoryList || sksSourceCategoryList.isEmpty()){
			return ;
		}
		try{
			sksSourceCategoryMapper.insertBatch(sksSourceCategoryList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".savesourceCategoryBatchModel.ex", e);
		}
		return ;
	}
    /**
     * A lookup failure is logged and reported as null, the same as a missing row.
     */
    private SksSourceCategory getsourceCategoryModelById(String id) {
		if(null == id){
			return null;
		}
		SksSourceCategory sksSourceCategory = null;
		try{
			sksSourceCategory = sksSourceCategoryMapper.selectByPrimaryKey(id);
		}catch(Exception e){
			logger.error(SYS_CODE+".getsourceCategoryModelById", e);
			return null;
		}
		return sksSourceCategory;
	}

    /**
     * The map carries tenantCode and requestid, which together act as the business key.
     */
    private SksSourceCategory getsourceCategoryModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try{
			return sksSourceCategoryMapper.getByCode(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".getsourceCategoryModelByCode", e);
		}
		return null;
	}
    
    private void delsourceCategoryModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		int num=0;
		try{
			num = sksSourceCategoryMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delsourceCategoryModelByCode.ex",e);
		}
		// Exactly one row must be removed. Deleting a missing record (0 rows) or matching several
		// rows both raise the .num error.
		if(1!=num){
			throw new ApiException(SYS_CODE+".delsourceCategoryModelByCode.num");
		}
		return;
	}
    
	
	private void deletesourceCategoryModel(String id) throws ApiException {
		if(null == id){
			return  ;
		}
		int num =0;
		try{
			num = sksSourceCategoryMapper.deleteByPrimaryKey(id);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deletesourceCategoryModel.ex",e);
		}
		// Same one-row rule as the delete by code: 0 or more than 1 affected rows throws.
		if(1!=num){
			throw new ApiException(SYS_CODE+".deletesourceCategoryModel.num");
		}
		return;
	}
    private void  updatesourceCategoryModel(SksSourceCategory sksSourceCategory) throws ApiException {
		if(null == sksSourceCategory){
			return  ;
		}
		int num =0;
		try{
			num = sksSourceCategoryMapper.updateByPrimaryKey(sksSourceCategory);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updatesourceCategoryModel.ex",e);
		}
		// Throws when the primary-key update touches any count other than one row, for example
		// when the id no longer exists.
		if(1!=num){
			throw new ApiException(SYS_CODE+".updatesourceCategoryModel.num");
		}
		return;
	}
    /**
     * Changes the data state by numeric id, with oldDataState passed as an extra condition for the
     * update.
     */
    private void updateStatesourceCategoryModel(Integer id , Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if(null == id || null == dataState){
			return ;
		}
		Map<String, Object> upStateMap = new HashMap<String, Object>();
		upStateMap.put("id", id);
		upStateMap.put("dataState", dataState);
		upStateMap.put("oldDataState", oldDataState);
		if(null != map && !map.isEmpty()){
			// Extra entries are added last, so a key named id, dataState or oldDataState in the
			// map replaces the value set just above.
			upStateMap.putAll(map);
		}
		int num =0;
		try{
			num = sksSourceCategoryMapper.updateStateByPrimaryKey(upStateMap);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStatesourceCategoryModel.ex",e);
		}
		// Unlike the delete and update paths, several changed rows are accepted here; only zero
		// rows is an error. A state mismatch with oldDataState surfaces this way.
		if(num <= 0){
			throw new ApiException(SYS_CODE+".updateStatesourceCategoryModel.null");
		}
		return ;
	}
    
    private void updateStatesourceCategoryModelByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String, Object> param) throws ApiException {
       if(StringUtils.isBlank(requestid) || null == dataState){
   			return ;
   		}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("requestid", requestid);
   		map.put("dataState", dataState);
   		map.put("oldDataState", oldDataState);
   		// As in the id variant, caller parameters override the key and state entries when their
   		// names collide.
   		if(null!=param&&!param.isEmpty()){
   			 map.putAll(param);
   		}
   		int num = 0;
   		try {
   			num = sksSourceCategoryMapper.updateStateByCode(map);
   		} catch(Exception e){
   			throw new ApiException(SYS_CODE+".updateStatesourceCategoryModelByCode.ex",e);
   		}
   		if (num<=0){
   			throw new ApiException(SYS_CODE+".updateStatesourceCategoryModelByCode.null");
   		}
   		return ;
    }
   
	/**
	 * Copies domain properties onto the given model, or onto a new one when none is passed. This
	 * lets updates overlay changes on the stored row. A copy failure is logged and gives null.
	 */
	private SksSourceCategory makesourceCategory(SksSourceCategoryDomain sksSourceCategoryDomain ,SksSourceCategory sksSourceCategory){
		if(null == sksSourceCategoryDomain){
			 return null;
		}
		if(null == sksSourceCategory){
			sksSourceCategory = new SksSourceCategory();
		}
		try{
			BeanUtils.copyAllPropertys(sksSourceCategory,sksSourceCategoryDomain);
		}catch (Exception e){
			logger.error(SYS_CODE+".makesourceCategory", e);
			return null;
		}
    	return sksSourceCategory;
	}

    /**
     * Builds the response object by copying all model properties into a fresh ReDomain. It returns
     * null if the copy fails.
     */
    private SksSourceCategoryReDomain makeSksSourceCategoryReDomain(SksSourceCategory sksSourceCategory){
    	if(null == sksSourceCategory){
			 return null;
		}
    	SksSourceCategoryReDomain sksSourceCategoryReDomain = new SksSourceCategoryReDomain();
        try{
        	BeanUtils.copyAllPropertys(sksSourceCategoryReDomain,sksSourceCategory);
        }catch (Exception e){
         logger.error(SYS_CODE+".makeSksSourceCategoryReDomain", e);
         return null;
        }
        return sksSourceCategoryReDomain;
    }

	 
	/**
	 * Returns null instead of an empty list when the query fails.
	 */
	private List<SksSourceCategory> querysourceCategoryModelPage(Map<String, Object> map) {
        try {
        	return sksSourceCategoryMapper.query(map);
        } catch (Exception e) {
			logger.error(SYS_CODE + ".querysourceCategoryModel", e);
			return null;
		}
    }

	private int countsourceCategory(Map<String, Object> map) {
		int count = 0;
        try {
        	count = sksSourceCategoryMapper.count(map);
        } catch (Exception e) {
        	logger.error(SYS_CODE + ".countsourceCategory", e);
        }
        return count;
	}

	/**
	 * Validates, converts and fills defaults but does not insert. Both the single and batch saves
	 * share this, so each element is checked the same way.
	 */
	private SksSourceCategory createSksSourceCategory(SksSourceCategoryDomain sksSourceCategoryDomain) {
		String checkResult = checksourceCategory(sksSourceCategoryDomain);
		if(StringUtils.isNotBlank(checkResult)){
			throw new ApiException(SYS_CODE+".savesourceCategory.checksourceCategory",checkResult);
		}
		SksSourceCategory sksSourceCategory = makesourceCategory(sksSourceCategoryDomain,null);
		setsourceCategoryDefault(sksSourceCategory);
		return sksSourceCategory;
	}

	@Override
    public String savesourceCategory(SksSourceCategoryDomain sksSourceCategoryDomain) throws ApiException {
		SksSourceCategory sksSourceCategory = createSksSourceCategory(sksSourceCategoryDomain);
		// memo is "2" when a province is given, otherwise "3"
		if (sksSourceCategoryDomain.getProvince()!=null){
			sksSourceCategory.setMemo("2");
		}else {
			sksSourceCategory.setMemo("3");
		}
    	savesourceCategoryModel(sksSourceCategory);
        // Returns the stored id, which equals requestid unless requestid was blank and an id was generated.
        return sksSourceCategory.getId();
    }

    @Override
    public String savesourceCategoryBatch(List<SksSourceCategoryDomain> sksSourceCategoryDomainList) throws ApiException {
    	// Every element is validated before the single batch insert. One invalid element throws
    	// before anything is written.
    	if(null == sksSourceCategoryDomainList || sksSourceCategoryDomainList.isEmpty()){
			return null;
		}
		List<SksSourceCategory> sksSourceCategoryList = new ArrayList<SksSourceCategory>();
		String requestid = "";
		for(SksSourceCategoryDomain sksSourceCategoryDomain :sksSourceCategoryDomainList){
			SksSourceCategory sksSourceCategory = createSksSourceCategory(sksSourceCategoryDomain);
			// Overwritten on each pass, so the returned value is the requestid of the last
			// element. For three elements r1, r2, r3 it returns r3.
			requestid = sksSourceCategory.getRequestid();
			sksSourceCategoryList.add(sksSourceCategory);
		}
    	savesourceCategoryBatchModel(sksSourceCategoryList);
    	return requestid;
    }

	@Override
	public void updatesourceCategoryState(Integer id , Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if(null == id ){
			return;
		}
		updateStatesourceCategoryModel(id, dataState, oldDataState, paramMap);
	}

	@Override
	public void updatesourceCategoryStateByCode(String tenantCode,String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Both tenantCode and requestid are required; if either is blank the call does nothing.
		if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
			return;
		}
		updateStatesourceCategoryModelByCode(tenantCode,requestid, dataState, oldDataState, paramMap);
	}

	@Override
	public void updatesourceCategory(SksSourceCategoryDomain sksSourceCategoryDomain)throws ApiException {
		// Validation runs before the lookup; the domain's id then selects the stored row to
		// modify.
		String checkResult = checksourceCategory(sksSourceCategoryDomain);
		if(StringUtils.isNotBlank(checkResult)){
			throw new ApiException(SYS_CODE+".updatesourceCategory.checksourceCategory",checkResult);
		}
		SksSourceCategory oldSksSourceCategory = this.getsourceCategoryModelById(sksSourceCategoryDomain.getId());
		if(null == oldSksSourceCategory){
			throw new ApiException(SYS_CODE+".updatesourceCategory.null","数据为空");
		}
		// The stored row is the copy target, so fields the copy leaves alone keep their stored
		// values.
		SksSourceCategory sksSourceCategory = makesourceCategory(sksSourceCategoryDomain,oldSksSourceCategory);
		// memo is "2" when a province is given, otherwise "3"
		if (sksSourceCategoryDomain.getProvince()!=null){
			sksSourceCategory.setMemo("2");
		}else {
			sksSourceCategory.setMemo("3");
		}
    	setsourceCategoryUpdataDefault(sksSourceCategory);
        updatesourceCategoryModel(sksSourceCategory);

	}

	@Override
	public SksSourceCategory getsourceCategory(String id) {
    	if(null == id){
			return null;
		}
		SksSourceCategory sksSourceCategory  = getsourceCategoryModelById(id);
    	return sksSourceCategory;
	}

    @Override
    public void deletesourceCategory(String id) throws ApiException {
    	if (null == id){
			return ;
		}
    	deletesourceCategoryModel(id);
        return ;
    }

	@Override
	public QueryResult<SksSourceCategory> querysourceCategoryPage(Map<String, Object> map) {
        List<SksSourceCategory> list = querysourceCategoryModelPage(map);
        QueryResult<SksSourceCategory> qr = new QueryResult<SksSourceCategory>();
        PageTools pages = new PageTools();
        // The map must hold a Boolean under "mark"; a missing key fails when it is unboxed. When
        // mark is true the count query is skipped and the record count is left unset.
        if(!(Boolean)map.get("mark")){
        	pages.setRecordCount(countsourceCategory(map));
        }
        qr.setPageTools(pages);
        qr.setList(list);
        return qr;
	}

	@Override
	public SksSourceCategory getsourceCategoryByCode(String tenantCode, String requestid)throws ApiException {
		if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
    	map.put("requestid", requestid);
    	return getsourceCategoryModelByCode(map);
	}

	@Override
	public void deletesourceCategoryByCode(String tenantCode,String requestid) throws ApiException {
		if(StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
    	map.put("requestid", requestid);
    	 delsourceCategoryModelByCode(map);
    	return;
		
	}

	@Override
	public int sourceCategoryCount(Map<String, Object> map) {
			int count = 0;
		try {
			count = sksSourceCategoryMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countsourceCategory", e);
		}
		return count;
	}

	@Override
	public void updatesourceCitylevelStateByIdList(String tenantCode,List<String> skuCodeList, Integer dataState, Integer oldDataState) throws ApiException {
			// Does nothing for an empty code list or a blank tenant, so an empty batch is not
			// reported as an error.
			if (ListUtil.isEmpty(skuCodeList) || StringUtils.isBlank(tenantCode)) {
				return;
			}
			int num = 0;
			try {
				num = sksSourceCategoryMapper.batchUpdateDataStateBySku(tenantCode,skuCodeList, dataState, oldDataState);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".updatesourceCusttypelaunchStateByCode.ex", e);
			}
			// Any positive count succeeds, even if fewer rows changed than codes were given; only
			// zero changed rows throws.
			if (num <= 0) {
				throw new ApiException(SYS_CODE + ".updatesourceCusttypelaunchStateByCode.null");
			}
			return;
	}



}
