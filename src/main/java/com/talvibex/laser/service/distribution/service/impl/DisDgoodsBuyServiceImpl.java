/*
 * Stores goods-buy rule rows for distribution channels through a mapper and copies them into a
 * two-level key-value cache that is used to choose channels for a request. The public save,
 * update, state-change, get and delete calls validate input and fill defaults. They then call
 * private helpers that wrap each mapper call and turn a failure into either an ApiException or a
 * logged null. Saves and deletes also add or remove the row's value in the cache, and the
 * queryLoadCache methods rebuild the cache from the table. The cache holds a per-tenant map from
 * channel code to channel name, plus a per-tenant-and-channel map from "type-term" to a
 * comma-joined value list; queryChannelCodeCache reads both to filter candidate channels.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDgoodsBuyMapper;
import com.talvibex.laser.service.distribution.domain.DisDgoodsBuyDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsBuyReDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisDgoodsBuy;
import com.talvibex.laser.service.distribution.service.DisDgoodsBuyService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisDgoodsBuyServiceImpl extends BaseServiceImpl implements DisDgoodsBuyService{

	
	/**
	 * Prefix for every log key and ApiException code raised here, such as
	 * dis.DisDgoodsBuyServiceImpl.saveDgoodsBuyModel.ex.
	 */
	private static final String SYS_CODE = "dis.DisDgoodsBuyServiceImpl";
    /**
     * Set only through the setter below; every database access in this class goes through it.
     */
    private DisDgoodsBuyMapper disDgoodsBuyMapper;

    public void setDisDgoodsBuysMapper(DisDgoodsBuyMapper disDgoodsBuysMapper) {
        this.disDgoodsBuyMapper = disDgoodsBuysMapper;
    }
    /**
     * Takes the current time from the database, not from the JVM clock. On any error it logs and
     * returns null, so gmtModified can be written as null.
     */
    private Date getSysDate() {
    	try {
			return disDgoodsBuyMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
    }
    //校验DisDgoodsBuy
    private String checkDgoodsBuy( DisDgoodsBuyDomain disDgoodsBuyDomain) {
        // Returns error text instead of throwing, and an empty string means the input is valid.
        // Only tenantCode is required, and each message ends in ';'.
        if (null == disDgoodsBuyDomain) {
            return "参数为空";
        }
        String sbError = "";
        if(StringUtils.isBlank(disDgoodsBuyDomain.getTenantCode())){
        	sbError+="TenantCode为空;";
        }
        return sbError;
    }
    //设置保存默认值
    private void setDgoodsBuyDefault(DisDgoodsBuy disDgoodsBuy) {
        if (null == disDgoodsBuy) {
            return;
        }
        // A missing dataState defaults to 0. An existing gmtCreate is kept, but gmtModified is
        // always overwritten with the database time.
        if (null == disDgoodsBuy.getDataState()) {
        	disDgoodsBuy.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == disDgoodsBuy.getGmtCreate()) {
        	disDgoodsBuy.setGmtCreate(sysDate);
        }
        disDgoodsBuy.setGmtModified(sysDate);
        
        if(StringUtils.isBlank(disDgoodsBuy.getDgoodsBuyCode())) {
        
        	// A code is generated by getNo from BaseServiceImpl, scoped by the tenant code, only
        	// when none was supplied; a supplied code is kept as it is.
        	disDgoodsBuy.setDgoodsBuyCode(this.getNo(null, "DisDgoodsBuy", "disDgoodsBuy", disDgoodsBuy.getTenantCode()));
        }
    }
    
    private int getDgoodsBuyMaxCode(){
    	int code=0;
        try {
			// Returns the mapper's maximum code, or 0 when the query throws.
			return this.disDgoodsBuyMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDgoodsBuyMaxCode", e);
		}
        return code;
    }
    
    //设置修改默认值
    private void setDgoodsBuyUpdataDefault( DisDgoodsBuy disDgoodsBuy) {
        if (null == disDgoodsBuy) {
            return;
        }
        // Only the modification time is set on update; no other default is applied.
        disDgoodsBuy.setGmtModified(this.getSysDate());
    }
    //保存DisDgoodsBuy
    private void saveDgoodsBuyModel( DisDgoodsBuy disDgoodsBuy)throws ApiException {
    	// A null row is skipped without error; this happens when makeDgoodsBuy failed to copy
    	// properties. An insert failure is rethrown as ApiException with its cause.
    	if (null == disDgoodsBuy) {
            return;
        }
    	try{
        	disDgoodsBuyMapper.insert(disDgoodsBuy);
    	}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveDgoodsBuyModel.ex", e);
		}

    }
    
    private void saveDgoodsBuyBatchModel( List<DisDgoodsBuy> disDgoodsBuyList)throws ApiException {
    	// A null or empty list returns without touching the database. The whole list goes to one
    	// insertBatch call, so a failure surfaces as a single ApiException for the batch.
    	if (null == disDgoodsBuyList||disDgoodsBuyList.isEmpty()) {
            return ;
        }
    	
    	try{
            disDgoodsBuyMapper.insertBatch(disDgoodsBuyList);
    	}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveDgoodsBuyBatchModel.ex", e);
		}

    }
    
    //获取DisDgoodsBuy
    private DisDgoodsBuy getDgoodsBuyModelById(Integer disDgoodsBuyId) {
    	if (null == disDgoodsBuyId) {
            return null;
        }
    	DisDgoodsBuy disDgoodsBuy =null;
		// A failure is logged and returns null, the same result as a missing row, so callers
		// cannot tell the two apart.
		try {
			disDgoodsBuy = this.disDgoodsBuyMapper.selectByPrimaryKey(disDgoodsBuyId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDgoodsBuyModelById", e);
			return null;
		}
    	
        return disDgoodsBuy;
    }
    
    private DisDgoodsBuy getDgoodsBuyModelByCode(Map<String, Object> map) {
    	// The map carries tenantCode and disDgoodsBuycode. An empty map returns null instead of
    	// querying with no filter.
    	if (null == map||map.isEmpty()) {
            return null;
        }
    	
    	try{
    		return this.disDgoodsBuyMapper.getByCode(map);
    	}catch(Exception e){
    		
			this.logger.error(SYS_CODE + ".getDgoodsBuyModelByCode", e);
			return null;
		}
    	
    }
    
    /**
     * ApiException is thrown here without being declared, so it is unchecked. The delete must
     * affect exactly one row; 0, for example when the code is already gone, throws with the .num
     * code.
     */
    private void delDgoodsBuyModelByCode( Map<String, Object> map) {
    	if (null == map||map.isEmpty()) {
            return ;
        }
    	int num=0;
    	try{
    		num= this.disDgoodsBuyMapper.delByCode(map);
    	}catch(Exception e){
    		
			throw new ApiException(SYS_CODE + ".delDgoodsBuyModelByCode.ex", e);
		}
    	if(1!=num)
    		throw new ApiException(SYS_CODE + ".delDgoodsBuyModelByCode.num");
    	
    }
    //删除DisDgoodsBuy
    private void deleteDgoodsBuyModel(Integer disDgoodsBuyId) throws ApiException {
    	if (null == disDgoodsBuyId) {
            return;
        }
        int num = 0;
		try {
			num = this.disDgoodsBuyMapper.deleteByPrimaryKey(disDgoodsBuyId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDgoodsBuyModel.ex", e);
		}
        // Exactly one row must be deleted; 0 or more than one raises ApiException with the .num
        // code.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteDgoodsBuyModel.num");
        }
    }
    
    //修改DisDgoodsBuy
    private void updateDgoodsBuyModel(DisDgoodsBuy disDgoodsBuy) throws ApiException {
    	if (null == disDgoodsBuy) {
            return;
        }
        int num = 0;
		try {
			num = this.disDgoodsBuyMapper.updateByPrimaryKey(disDgoodsBuy);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateDgoodsBuyModel.ex", e);
		}
        // updateByPrimaryKey must report exactly one row; an id with no row gives 0 and raises
        // ApiException.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateDgoodsBuyModel.num");
        }
    }
    
    private void updateStateDgoodsBuyModel(Integer disDgoodsBuyId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
    	if (null == disDgoodsBuyId||null == dataState) {
            return;
        }
    	// Parameter map for the mapper. expmap entries are added last, so an expmap key named
    	// disDgoodsBuyId, dataState or oldDataState replaces the argument's value.
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("disDgoodsBuyId", disDgoodsBuyId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int num = 0;
		try {
			num = this.disDgoodsBuyMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDgoodsBuyModel.ex", e);
		}
        // Unlike delete and update, more than one affected row is accepted here; only zero
        // affected rows is an error.
        if (num<=0) {
            throw new ApiException(SYS_CODE + ".updateStateDgoodsBuyModel.null");
        }
    }
    
    private void updateStateDgoodsBuyModelByCode(String tenantCode,String disDgoodsBuycode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
    	// A blank code or a null dataState returns silently. The tenant code is not checked here,
    	// because updateDgoodsBuyStateByCode already returns on a blank one.
    	if (StringUtils.isBlank(disDgoodsBuycode)||null == dataState) {
            return;
        }
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("disDgoodsBuycode", disDgoodsBuycode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int num = 0;
		try {
			num = this.disDgoodsBuyMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDgoodsBuyModelByCode.ex", e);
		}
        if (num<=0) {
            throw new ApiException(SYS_CODE + ".updateStateDgoodsBuyModelByCode.null");
        }
    }
    //获取DisDgoodsBuy
    private DisDgoodsBuy makeDgoodsBuy(DisDgoodsBuyDomain disDgoodsBuyDomain, DisDgoodsBuy disDgoodsBuy) {
        if (null == disDgoodsBuyDomain) {
            return null;
        }
        // A null target creates a new entity, which is the save path; on the update path the
        // domain's properties are copied onto the loaded row. A copy failure is logged and yields
        // null.
        if(null == disDgoodsBuy){
        	disDgoodsBuy = new DisDgoodsBuy();
        }
    	
    	try {
			BeanUtils.copyAllPropertys(disDgoodsBuy, disDgoodsBuyDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDgoodsBuy", e);
			return null;
		}
        
        return disDgoodsBuy;
    }
    
    private DisDgoodsBuyReDomain makeDisDgoodsBuyReDomain(DisDgoodsBuy disDgoodsBuy) {
        if (null == disDgoodsBuy) {
            return null;
        }
        // Copies entity properties into a new DisDgoodsBuyReDomain; a copy failure is logged and
        // returns null.
        DisDgoodsBuyReDomain disDgoodsBuyReDomain = new DisDgoodsBuyReDomain();
    	try {
			
			BeanUtils.copyAllPropertys(disDgoodsBuyReDomain, disDgoodsBuy);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDisDgoodsBuyReDomain", e);
			return null;
		}
        return disDgoodsBuyReDomain;
    }
    
    //查询DisDgoodsBuy不分页
    private List<DisDgoodsBuy> queryDgoodsBuyModelPage( Map<String, Object> parammap) {
    	// Returns all matching rows without paging. null signals a failed query, distinct from an
    	// empty list, and the cache loaders rely on that to leave the cache alone.
    	try {
			return this.disDgoodsBuyMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryDgoodsBuyModel", e);
		}
    	return null;
    }
    //计算DisDgoodsBuy
    private int countDgoodsBuy(Map<String, Object> map) {
    	int count=0;
    	try {
    		// A failed count is logged and reported as 0.
    		count= this.disDgoodsBuyMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countDgoodsBuy", e);
		}
        return count;
    }
    
    private DisDgoodsBuy createDisDgoodsBuy(DisDgoodsBuyDomain disDgoodsBuyDomain){
        // Shared by single and batch save. A validation failure throws before any entity is built,
        // so a batch with one invalid item inserts nothing.
        String errMsg = this.checkDgoodsBuy(disDgoodsBuyDomain);

        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveDgoodsBuy.checkDgoodsBuy", errMsg);
        }
        DisDgoodsBuy disDgoodsBuy = this.makeDgoodsBuy(disDgoodsBuyDomain, null);
        this.setDgoodsBuyDefault(disDgoodsBuy);
        return disDgoodsBuy;
    }
    /**
     * 保存DisDgoodsBuy信息
     * @param disDgoodsBuyDomain
     * @return
     */
	@Override
	public String saveDgoodsBuy( DisDgoodsBuyDomain disDgoodsBuyDomain) throws ApiException{
        DisDgoodsBuy disDgoodsBuy=createDisDgoodsBuy(disDgoodsBuyDomain);
        // The cache is updated only after the insert succeeds, because saveDgoodsBuyModel throws
        // first on failure. The returned code is the one kept or generated in setDgoodsBuyDefault.
        saveDgoodsBuyModel(disDgoodsBuy);
        this.load(Arrays.asList(disDgoodsBuy));
        return disDgoodsBuy.getDgoodsBuyCode();
	}
	@Override
	public String saveDgoodsBuyBatch(List<DisDgoodsBuyDomain> disDgoodsBuyDomainList) throws ApiException{
		 if(null==disDgoodsBuyDomainList||disDgoodsBuyDomainList.isEmpty()){
		    	return null;
		    }
		List<DisDgoodsBuy> disDgoodsBuyList=new ArrayList<DisDgoodsBuy>();
		 String code="";
		 // Each item is validated and defaulted in turn. code keeps the dgoodsCode of the last
		 // item, so for a list of three the third item's value is returned.
		 for(DisDgoodsBuyDomain disDgoodsBuyDomain:disDgoodsBuyDomainList){
			 DisDgoodsBuy disDgoodsBuy=createDisDgoodsBuy(disDgoodsBuyDomain);
			 code=disDgoodsBuy.getDgoodsCode();
			 disDgoodsBuyList.add(disDgoodsBuy);
		 }
       
        saveDgoodsBuyBatchModel(disDgoodsBuyList);
        // The cache is loaded only after the batch insert, and load logs per-row cache errors
        // without undoing the insert.
        this.load(disDgoodsBuyList);
        return code;
	}
	/**
	 * 更新状态DisDgoodsBuy信息
	 * @param disDgoodsBuyId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@Override
    public void updateDgoodsBuyState(Integer disDgoodsBuyId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
    	if(null==disDgoodsBuyId){
    		return;
    	}
    	updateStateDgoodsBuyModel(disDgoodsBuyId, dataState, oldDataState,map);

    }
    @Override
    public void updateDgoodsBuyStateByCode(String tenantCode,String disDgoodsBuycode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
    	// Both tenant and code are required; a blank one makes the call a no-op, not an error.
    	if(StringUtils.isBlank( disDgoodsBuycode)||StringUtils.isBlank(tenantCode)){
    		return;
    	}
    	updateStateDgoodsBuyModelByCode(tenantCode,disDgoodsBuycode, dataState, oldDataState,map);

    }
	/**
	 * 更新DisDgoodsBuy信息
	 * @param disDgoodsBuyDomain
	 */
	@Override
	public void updateDgoodsBuy( DisDgoodsBuyDomain disDgoodsBuyDomain) throws ApiException{
        String errMsg = this.checkDgoodsBuy(disDgoodsBuyDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateDgoodsBuy.checkDgoodsBuy", errMsg);
        }
        // The stored row is loaded first so that the domain values are laid over it. A null here,
        // whether from a missing row or a failed read, raises the 数据为空 error.
        DisDgoodsBuy oldDisDgoodsBuy = this.getDgoodsBuyModelById(disDgoodsBuyDomain.getDgoodsBuyId());
        if(null == oldDisDgoodsBuy){
            throw new ApiException(SYS_CODE+".updateDgoodsBuy.null", "数据为空");
        }
        // If the property copy fails, makeDgoodsBuy returns null and the next two calls return
        // without writing anything.
        DisDgoodsBuy disDgoodsBuy = this.makeDgoodsBuy(disDgoodsBuyDomain, oldDisDgoodsBuy);
        this.setDgoodsBuyUpdataDefault(disDgoodsBuy);
        this.updateDgoodsBuyModel(disDgoodsBuy);
    }
    /**
     * 获取DisDgoodsBuy信息
	 * @param disDgoodsBuyId
     * @return
     */
    @Override
    public DisDgoodsBuy getDgoodsBuy(Integer disDgoodsBuyId) {
    	if(null == disDgoodsBuyId){
			return null;
		}
    	return getDgoodsBuyModelById(disDgoodsBuyId);
    }
    /**
     * 删除DisDgoodsBuy信息
	 * @param disDgoodsBuyId
     */
    @Override
    public void deleteDgoodsBuy(Integer disDgoodsBuyId) throws ApiException {
    	if(null == disDgoodsBuyId){
			return;
		}
    	// The row is read before deleting because the cache cleanup needs its tenant, channel,
    	// type, term and value. If the delete throws, the cache is left untouched.
    	DisDgoodsBuy disDgoodsBuy=this.getDgoodsBuyModelById(disDgoodsBuyId);
        this.deleteDgoodsBuyModel(disDgoodsBuyId);
        this.deleteCache(disDgoodsBuy);
    }
    /**
     * 查询DisDgoodsBuy信息
     * @param map
     * @return
     */
	@Override
	public QueryResult<DisDgoodsBuy> queryDgoodsBuyPage(Map<String, Object> map) {
        List<DisDgoodsBuy> olist = this.queryDgoodsBuyModelPage(map);
        QueryResult<DisDgoodsBuy> result = new QueryResult<DisDgoodsBuy>();
        PageTools pages = new PageTools();
        // The list and the count use the same map. Only the record count is set on PageTools; a
        // failed count gives 0 and a failed query gives a null list.
        pages.setRecordCount(this.countDgoodsBuy(map));
        result.setPageTools(pages);;
        result.setList(olist);
		return result;
	}
	
	@Override
	public DisDgoodsBuy getDgoodsBuyByCode(String tenantCode,String disDgoodsBuycode) throws ApiException {
		if(StringUtils.isBlank( disDgoodsBuycode)||StringUtils.isBlank(tenantCode)){
    		return null;
    	}
		Map<String, Object> map=new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("disDgoodsBuycode", disDgoodsBuycode);
		return getDgoodsBuyModelByCode(map);	
	}
	
	@Override
	public void deleteDgoodsBuyByCode(String tenantCode,String disDgoodsBuycode) throws ApiException {
		if(StringUtils.isBlank( disDgoodsBuycode)||StringUtils.isBlank(tenantCode)){
    		return;
    	}
		Map<String, Object> map=new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("disDgoodsBuycode", disDgoodsBuycode);
    	// Read before deleting for the same cache reason as deleteDgoodsBuy. If no row is found,
    	// delDgoodsBuyModelByCode throws on 0 rows before deleteCache runs.
    	DisDgoodsBuy disDgoodsBuy=getDgoodsBuyModelByCode(map);
    	delDgoodsBuyModelByCode(map);	 
    	this.deleteCache(disDgoodsBuy);
		
	}

	//==============以下是缓存==============================================
	 private String cache_pro_key="DisDgoodsBuy_pro";
	 /**
	  * Key prefixes. cache_pro_key plus the tenant maps channelCode to channelName, and this key
	  * plus tenant and channel maps type-term to values. For tenant T1 and channel C1 the keys are
	  * DisDgoodsBuy_pro-T1 and DisDgoodsBuy_provalue-T1-C1.
	  */
	 private String cache_DisDgoodsBuy_provalue_key = "DisDgoodsBuy_provalue";
	   /**
	    * Blank fields are normalised on the entity itself (type to "", term to "=", value to ""),
	    * so deleteCache builds the same field name from the same row. The value is then appended:
	    * if the field "SIZE-=" holds "A", a row with value "B" makes it "A,B".
	    */
	   private void updateCache(DisDgoodsBuy disDgoodsBuy){
	    	if(null==disDgoodsBuy){
	    		return;
	    	}
	    	if(StringUtils.isBlank(disDgoodsBuy.getDgoodsBuyType())) {
	    		disDgoodsBuy.setDgoodsBuyType("");
	    	}
	    	if(StringUtils.isBlank(disDgoodsBuy.getDgoodsBuyTerm())) {
	    		disDgoodsBuy.setDgoodsBuyTerm("=");
	    	}
	    	if(StringUtils.isBlank( disDgoodsBuy.getDgoodsBuyValue())) {
	    		disDgoodsBuy.setDgoodsBuyValue("");
	    	}
	    	// Each row registers its channel in the tenant map and overwrites the name with this
	    	// row's channelName.
	    	DisUtil.setMap(cache_pro_key+separator+disDgoodsBuy.getTenantCode(),disDgoodsBuy.getChannelCode(), disDgoodsBuy.getChannelName());
	    	
	    	String cacheKey = cache_DisDgoodsBuy_provalue_key+separator+disDgoodsBuy.getTenantCode()+separator+disDgoodsBuy.getChannelCode();
	    		String dgoodsBuyType = DisUtil.getRemotMap(cacheKey, disDgoodsBuy.getDgoodsBuyType()+separator+disDgoodsBuy.getDgoodsBuyTerm());

	    		// A missing field, or the literal text "null", counts as absent, and the field is
	    		// set to this row's value alone.
	    		if(StringUtils.isNotBlank(dgoodsBuyType)&&!"null".equals(dgoodsBuyType)) {
	    			DisUtil.setMap(cacheKey, disDgoodsBuy.getDgoodsBuyType()+separator+disDgoodsBuy.getDgoodsBuyTerm(), dgoodsBuyType+","+disDgoodsBuy.getDgoodsBuyValue());
	    		}else {
	    			DisUtil.setMap(cacheKey, disDgoodsBuy.getDgoodsBuyType()+separator+disDgoodsBuy.getDgoodsBuyTerm(), disDgoodsBuy.getDgoodsBuyValue());
	    		}
	    		
	    
	    	
	    }
	   /**
	    * Applies the same blank defaults as updateCache so that it computes the same type-term
	    * field, then removes this row's value from that field's comma list.
	    */
	   private void deleteCache(DisDgoodsBuy disDgoodsBuy){
	    	if(null==disDgoodsBuy){
	    		return;
	    	}
	     	if(StringUtils.isBlank(disDgoodsBuy.getDgoodsBuyType())) {
	    		disDgoodsBuy.setDgoodsBuyType("");
	    	}
	    	if(StringUtils.isBlank(disDgoodsBuy.getDgoodsBuyTerm())) {
	    		disDgoodsBuy.setDgoodsBuyTerm("=");
	    	}
	    	if(StringUtils.isBlank( disDgoodsBuy.getDgoodsBuyValue())) {
	    		disDgoodsBuy.setDgoodsBuyValue("");
	    	}

	    	String channelKeyStr = disDgoodsBuy.getDgoodsBuyType()+separator+disDgoodsBuy.getDgoodsBuyTerm();
	    	String cacheKey = cache_DisDgoodsBuy_provalue_key+separator+disDgoodsBuy.getTenantCode()+separator+disDgoodsBuy.getChannelCode();
	    	Map<String, String> valueMap = DisUtil.getRemotMapAll(cacheKey);
	    	String cacheValue[] =null;
	    	// Only the field equal to type-term changes. For "A,B", removing "B" stores "A"; for
	    	// "B" alone the list becomes empty and the field is deleted instead of storing an
	    	// empty string.
	    	if(null!=valueMap&&MapUtil.isNotEmpty(valueMap)) {

	    		for(String channelKey:valueMap.keySet()) {
	    			if(channelKeyStr.equals(channelKey)) {
	    				 cacheValue = valueMap.get(channelKey).split(",");
	    				 if(useLoop(cacheValue,disDgoodsBuy.getDgoodsBuyValue())) {

	    					 // useRemove drops every occurrence of the value, not just one.
	    					 cacheValue = useRemove(cacheValue,disDgoodsBuy.getDgoodsBuyValue());
	    					 if(cacheValue==null||cacheValue.length==0) {
	    						 DisUtil.delMap(cacheKey,new String[] {channelKeyStr });
	    					 }else {
	    						 DisUtil.setMap(cacheKey, channelKeyStr, String.join(",", cacheValue));
	    					 }
	    					 
	    				 }
	    			}
	    		
	    		}
	    	}
	    
	    	
	    

	    	// The channel entry is removed from the tenant's channel hash only when no type/term
	    	// fields remain for the channel.
	    	if(MapUtil.isEmpty(DisUtil.getRemotMapAll(cacheKey))) {
	    		DisUtil.delMap(cache_pro_key+separator+disDgoodsBuy.getTenantCode(),new String[] {disDgoodsBuy.getChannelCode() });
	    	}
	    
	    	
	    }

    /**
     * Each row is cached on its own; an exception for one row is logged and the rest are still
     * processed.
     */
    private void load(List<DisDgoodsBuy> disDgoodsBuyList){
    	 if(ListUtil.isEmpty(disDgoodsBuyList)){
			 return;
		 }
		 for(DisDgoodsBuy disDgoodsBuy:disDgoodsBuyList){
			 try {
				 this.updateCache(disDgoodsBuy);
			} catch (Exception e) {
				 this.logger.error(SYS_CODE+".load.e", e);
			}
		 }
    }
    private void deleCache(List<DisDgoodsBuy> disDgoodsBuyList){
   	 if(ListUtil.isEmpty(disDgoodsBuyList)){
			 return;
		 }
		 for(DisDgoodsBuy disDgoodsBuy:disDgoodsBuyList){
			 try {
				 // Same per-row pattern as load: a failed removal is logged and the loop goes on.
				 this.deleteCache(disDgoodsBuy);
			} catch (Exception e) {
				 this.logger.error(SYS_CODE+".deleCache.e", e);
			}
		 }
   }
    /**
     * Joins key parts, and joins type with term. queryChannelCodeCache splits field names on it
     * and takes part one as the property and part two as the term.
     */
    private  String separator="-";

  	@Override
	public void queryLoadCache(String tenantCode){
		// Full rebuild for one tenant. The rows are read first, and a null (failed query) returns
		// before anything is deleted. Next, each per-channel key listed in the tenant map is
		// deleted, then the tenant map itself, and then the rows are loaded again.
		Map paramMapmap = this.getQueryParamMap("tenantCode", new Object[]{ tenantCode});
		try {
			List<DisDgoodsBuy> disDgoodsBuyList = this.queryDgoodsBuyModelPage(paramMapmap);
			if(null==disDgoodsBuyList){
				return;
			}
			Map<String, String> map = DisUtil.getRemotMapAll(cache_pro_key+separator+tenantCode);
			for (String key:map.keySet()) {
				DisUtil.del(cache_DisDgoodsBuy_provalue_key+separator+tenantCode+separator+key);
			}
			DisUtil.del(cache_pro_key+separator+tenantCode);
			// An empty result leaves the tenant's cache cleared.
			if(ListUtil.isEmpty(disDgoodsBuyList)){
				return;
			}
			load(disDgoodsBuyList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryLoadCache.e", e);
		}
		
	}
  	@Override
	public void queryChannelLoadCache(String channelCode, String tenantCode) {
  		// Rebuilds one channel: only its type-term key is deleted before reloading, and load
  		// rewrites its tenant-map entry. An empty result leaves the key deleted but the channel
  		// still listed in the tenant map.
  		Map map = this.getQueryParamMap("channelCode,tenantCode", new Object[]{channelCode, tenantCode});
		try {
			List<DisDgoodsBuy> disDgoodsBuyList = this.queryDgoodsBuyModelPage(map);
			if(null==disDgoodsBuyList){
				return;
			}
			
			DisUtil.del(cache_DisDgoodsBuy_provalue_key+separator+tenantCode+separator+channelCode);
			
			load(disDgoodsBuyList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryChannelLoadCache.e", e);
		}
		
	}
  	@Override
	public void queryChannelDelCache(String channelCode, String tenantCode) {
  		this.getQueryParamMap("channelCode,tenantCode", new Object[]{channelCode, tenantCode});
		try {
			// Removes the channel from the tenant map and deletes its type-term key; the table is
			// not touched.
			DisUtil.delMap(cache_pro_key+separator+tenantCode, new String[] {channelCode });
			DisUtil.del(cache_DisDgoodsBuy_provalue_key+separator+tenantCode+separator+channelCode);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryChannelLoadCache.e", e);
		}
	}
  	
  	/**
  	 * Key of a map, only read here, whose fields are channelCode-tenantCode and whose values are
  	 * JSON lists of DisChannel.
  	 */
  	private  String cachePcode="DisChannel-pCode";
  	/**
  	 * 获取机构商品对应的channelCode
  	 * 
  	 * @param map
  	 * @param tenantCode
  	 * @return
  	 *
  	 */
  	@Override
  	public List<String> queryChannelCodeCache(Map<String, Object> map,
  			String tenantCode) {
  		// Needs tenantCode and a channelCode entry in map. The same map also carries the request's
  		// property values by property name, and the type-term rules are tested against those
  		// values.
  		if(StringUtils.isBlank(tenantCode)||MapUtil.isEmpty(map)) {
  			this.logger.error(SYS_CODE+".queryChannelCodeCache.null", "参数为空");
  			return null;
  		}
  		String channelCode = (String)map.get("channelCode");
  		if(StringUtils.isBlank(channelCode)) {
  			this.logger.error(SYS_CODE+".queryChannelCodeCache.channelCode", "channelCode参数为空");
  			return null;
  		}
  		
  		

     	
  		Map<String, String> pchannelMap = DisUtil.getRemotMapAll(cachePcode);
  		
  		if(MapUtil.isEmpty(pchannelMap)) {
  			this.logger.error(SYS_CODE+".queryChannelCodeCache.pchannelMap", "父渠道为空");
  			return null;
  		}
  		
  		// The parent list is looked up under channel then tenant, the reverse of the other keys'
  		// order. Its channel codes become the candidate set pmap.
  		String pchannelListStr = pchannelMap.get(channelCode+"-"+tenantCode);
  		if(StringUtils.isBlank(pchannelListStr)) {
      		this.logger.error(SYS_CODE+".queryChannelCodeCache.pchannelListStr", "pchannelListStr为空");
  			return null;
  		}
	  	List<DisChannel> plist=JsonUtil.buildNormalBinder().getJsonToList(pchannelListStr, DisChannel.class);
  		if(ListUtil.isEmpty(plist)) {
      		this.logger.error(SYS_CODE+".queryChannelCodeCache.plist", "plist为空");
  			return null;
  		}
  		Map<String, String> pmap=new HashMap<String, String>();
  		for(DisChannel disChannel:plist) {
  			pmap.put(disChannel.getChannelCode(),disChannel.getChannelCode());
  		}
  		
  		
  		
  		
  		Map<String, String> tenantMap = DisUtil.getRemotMapAll(cache_pro_key+separator+tenantCode);


		List<String> returnList = new ArrayList<String>();

  		// An empty tenant map returns an empty list, not null as the earlier checks do.
  		if(MapUtil.isEmpty(tenantMap)) {
      		this.logger.error(SYS_CODE+".queryChannelCodeCache.tenantMap",cache_pro_key+separator+tenantCode);

  			return returnList;
  		}
  		this.logger.info(SYS_CODE+".queryChannelCodeCache.tenantMap1",tenantMap.toString());
  		boolean flag=true;
  		// A tenant channel counts only if it is in the parent list and has rules; a channel with
  		// no rules is skipped, not accepted.
  		for(String key:tenantMap.keySet()) {
			if(!pmap.containsKey(key)){
				this.logger.error(SYS_CODE+".queryChannelCodeCache.key",key+"="+pmap);
				continue;
			}
  					Map<String, String> channelMap = DisUtil.getRemotMapAll(cache_DisDgoodsBuy_provalue_key+separator+tenantCode+separator+key);
  					if(MapUtil.isEmpty(channelMap)) {
  		      			this.logger.error(SYS_CODE+".queryChannelCodeCache.channelMap",key+"="+tenantCode);
  						continue;
  					}
  	      			this.logger.error(SYS_CODE+".queryChannelCodeCache.info",channelMap+"="+map);	  					
  					flag=true;
					for(String channelKey:channelMap.keySet()) {
						// "COLOR-=" splits into the property COLOR and the term "=", and a field
						// with no term part defaults to "=". A request value missing from map
						// becomes the text "null" through String.valueOf.
						String channelKeyStr[] = channelKey.split(separator);
						String pro = channelKeyStr[0];
						String term = channelKeyStr.length>1? channelKeyStr[1]:"=";
						String cacheValue[] = channelMap.get(channelKey).split(",");
						// With "=", the request value must be in the list: for the list
						// "red,blue", COLOR=red passes and COLOR=green rejects the channel. The
						// first failing rule stops the loop.
						if("=".equals(term)) {
							if(useLoop(cacheValue,String.valueOf(map.get(pro)))) {

							}else {
								flag=false;
								break;
							}
						}else {
							// In the non-"=" branch, a channel is excluded when the request value
							// for that property is in the cached list.
							if(!useLoop(cacheValue,String.valueOf(map.get(pro)))) {
								
							}else {
								flag=false;
								break;
							}
							
						}
					}
					if(flag) {
						// Each entry has the form channelCode-channelName, for example C1-ShopA.
						returnList.add(key+separator+tenantMap.get(key));

					}

  		}
  		
  		if(ListUtil.isEmpty(returnList)) {
  			// When no channel passes, the requested channel itself is the fallback. If that
  			// channel is not in the tenant map, the name part becomes the text "null".
  			returnList.add(channelCode+separator+tenantMap.get(channelCode));

  		}
  		return returnList;
  	}
  	  /**
  	   * Exact-match linear search; an empty array returns false.
  	   */
  	  public static boolean useLoop(String[] arr, String targetValue) {
		 for(String s: arr){
			 if(s.equals(targetValue))
				 return true;
			 }
		 return false;
	 }
	 /**
	  * Removes every element equal to targetValue and returns a shortened copy. The input array is
	  * reordered in place, and the kept elements may not stay in their original order.
	  */
	 public static String[] useRemove(String[] arr, String targetValue) {
		 int num = removeE(arr, targetValue);
		 return Arrays.copyOf(arr, num);
	 }

	/**
	 * Swap-with-last compaction: a match is overwritten by the last unchecked element, rear
	 * shrinks, and front stays put so the moved-in element is checked too. For {0,1,2,2,3,4,2} and
	 * "2", index 2 takes "2" then "4", index 3 takes "3", and 4 is returned, giving 0,1,4,3.
	 */
	private static int removeE(String[] arr, String val) {
		int front = 0;
		int rear = arr.length;
		while (front < rear) {
			if (StringUtils.equals(arr[front], val)) {
				arr[front] = arr[rear - 1];
				rear--;
			} else {
				front++;
			}
		}
		return front;
	}

	/**
	 * Runs the removeE example and prints 0,1,4,3.
	 */
	public static void main(String[] args) {
		String[] arr = new String[] {"0","1","2","2","3","4","2" };
		String val = "2";
		String[] strings = useRemove(arr, val);
		System.out.println(String.join(",", strings ));
	}
}
