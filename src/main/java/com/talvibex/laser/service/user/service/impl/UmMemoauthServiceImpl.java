/*
 * Provides create, read, update, state-change, delete and paged query for UmMemoauth records
 * through an injected UmMemoauthMapper. Public methods check their inputs, copy domain objects
 * onto UmMemoauth models, fill defaults, and then hand off to private helpers that wrap single
 * mapper calls. Those helpers mostly turn mapper failures into ApiException codes prefixed with
 * SYS_CODE. Deletes and full updates demand exactly one affected row, while state changes accept
 * any positive count. The mapper must be set through its setter before any service call.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmMemoauthMapper;
import com.talvibex.laser.service.user.domain.UmMemoauthDomain;
import com.talvibex.laser.service.user.domain.UmMemoauthReDomain;
import com.talvibex.laser.service.user.model.UmMemoauth;
import com.talvibex.laser.service.user.service.UmMemoauthService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmMemoauthServiceImpl extends BaseServiceImpl implements UmMemoauthService {
    /**
     * Prefix for log messages and ApiException codes; each helper appends its own name and a
     * suffix such as ".ex" when the mapper threw, or ".num" or ".null" when the affected row count
     * was wrong.
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".UmMemoauthServiceImpl";
    
    /**
     * Set through the setter below; every helper dereferences it, so it must be injected before
     * any service method is called.
     */
    private UmMemoauthMapper umMemoauthMapper;
    public void setUmMemoauthMapper(UmMemoauthMapper umMemoauthMapper) {
        this.umMemoauthMapper = umMemoauthMapper;
    }
    
   	private Date getSysDate(){
   		return null;
   	}
    
    //校验实体
    private String checkMemoauth(UmMemoauthDomain umMemoauthDomain){
		// Messages accumulate in rMsg, so an empty string means the domain passed; a null domain
		// short-circuits with its own message, and callers treat any non-blank result as failure.
		String rMsg = "";
		if(null == umMemoauthDomain){
			return "参数为空";
		}
    	if(StringUtils.isBlank(umMemoauthDomain.getTenantCode())){
			rMsg+="TenantCode为空;";
		}
	
		return rMsg;
	}
    	
    //默认值设置
	private void setMemoauthDefault(UmMemoauth umMemoauth){
		if(null == umMemoauth){
			return;
		}    
		// Only fields that are still null or blank are filled, so values copied from the domain
		// win over defaults; a new record without a state gets 0.
		if(null == umMemoauth.getDataState()){
			umMemoauth.setDataState(0);
		}
		Date sysDate = getSysDate();
    	if(null == umMemoauth.getGmtCreate()){
    		umMemoauth.setGmtCreate(sysDate);
        }
		// A blank code is replaced by one from getNo, scoped by the record's tenantCode;
		// saveMemoauth returns this code to its caller.
		if(StringUtils.isBlank(umMemoauth.getMemoauthCode())){
			umMemoauth.setMemoauthCode(getNo(null, "UmMemoauth", "umMemoauth", umMemoauth.getTenantCode()));
		}

	}
	private int getMemoauthMaxCode(){
        int rMax=0;
        try {
        	 return umMemoauthMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMemoauthMaxCode", e);
		}
        return rMax;
    }

   
    //编辑默认设置
    private void setMemoauthUpdataDefault(UmMemoauth umMemoauth){
    	if(null == umMemoauth){
    		return;
    	}
    	// gmtModified is set on every update, whereas gmtCreate is only filled when it is absent
    	// at creation.
    	umMemoauth.setGmtModified(getSysDate());
    }
	
	private void saveMemoauthModel(UmMemoauth umMemoauth)  throws ApiException{
        if (null == umMemoauth) {
            return;
        }
        try{
			// The insert has no row-count check, unlike the update and delete helpers.
			umMemoauthMapper.insert(umMemoauth);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveMemoauthModel.ex", e);
		}
    }
	private void saveMemoauthBatchModel(List<UmMemoauth> umMemoauthList)  throws ApiException {
        // A null or empty list returns without calling insertBatch.
        if (null == umMemoauthList || umMemoauthList.isEmpty()) {
            return;
        }
        try{
			umMemoauthMapper.insertBatch(umMemoauthList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveMemoauthBatchModel.ex", e);
		}
    }
	
    private UmMemoauth getMemoauthModelById(Integer memoauthId) {
    	if(null == memoauthId){
    		return null;
    	}
    	UmMemoauth reModel = null;
    	try {
    		// Null is returned both for a null id and when no row matches; only a mapper exception
    		// raises ApiException.
    		reModel = umMemoauthMapper.selectByPrimaryKey(memoauthId);
    	} catch (Exception e) {
            this.logger.error(SYS_CODE+".getMemoauthModelById", e);
    		throw new ApiException(SYS_CODE+".getMemoauthModelById.ex", e);
    	}
        return reModel;
    }
    
    private UmMemoauth getMemoauthModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return null;
    	}
    	UmMemoauth reModel = null;
    	try {
			reModel = umMemoauthMapper.getByCode(map);
    	} catch (Exception e) {
            this.logger.error(SYS_CODE+".getMemoauthModelByCode", e);
    		throw new ApiException(SYS_CODE+".getMemoauthModelByCode.ex", e);
    	}
        return reModel;
    }

	private void delMemoauthModelByCode(Map<String, Object> map)  throws ApiException {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;

        try {
            num = umMemoauthMapper.delByCode(map);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE+".delMemoauthModelByCode.ex",e);
        }
        // Exactly one row must be removed; a count of 0 or of 2 both raise the ".num" error after
        // the mapper has already run.
        if(1!=num){
        	throw new ApiException(SYS_CODE+".delMemoauthModelByCode.num");
        }
    }
    private void deleteMemoauthModel(Integer memoauthId) throws ApiException {
        if (null == memoauthId) {
            return ;
        }
        int num = 0;

        try {
            num = umMemoauthMapper.deleteByPrimaryKey(memoauthId);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteMemoauthModel.ex",e);
        }
        if(1!=num){
        	throw new ApiException(SYS_CODE+".deleteMemoauthModel.num");
        }
    }
	private void updateMemoauthModel(UmMemoauth umMemoauth)  throws ApiException  {
        if (null == umMemoauth) {
            return ;
        }
        int num = 0;
        try {
			num = umMemoauthMapper.updateByPrimaryKey(umMemoauth);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateMemoauthModel.ex",e);
        }
        // As with delete, anything other than exactly one updated row is an error.
        if(1!=num){
        	throw new ApiException(SYS_CODE+".updateMemoauthModel.num");
        }
    }
	

    
    private void updateStateMemoauthModel(Integer memoauthId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException  {
        if (null == memoauthId||null == dataState) {
            return ;
        }
        int num=0;
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("memoauthId", memoauthId);
        map.put("dataState", dataState);
        // oldDataState may be null and is passed to the mapper unchanged.
        map.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an expmap entry named, say, "dataState" replaces
        // the argument value.
        if(null != expmap && !expmap.isEmpty()){
		     map.putAll(expmap);
		}
        try {
			num=umMemoauthMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateMemoauthModel.ex", e);       
        }
        // Any positive count passes, so one state change may touch several rows; only zero rows
        // raises ".null".
        if(num<=0){
        	throw new ApiException(SYS_CODE+".updateStateMemoauthModel.null");       
        }
        return;
    }
    
    private void updateStateMemoauthModelByCode(String tenantCode, String memoauthCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException  {
        // tenantCode is not checked here; the public wrapper rejects a blank one before calling.
        if (StringUtils.isBlank(memoauthCode)||null == dataState) {
            return ;
        }
        
        int num=0;
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("memoauthCode", memoauthCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
		     map.putAll(expmap);
		}
        try {
			num=umMemoauthMapper.updateStateByCode(map);
        }catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateMemoauthModelByCode.ex", e);       
        }
        if(num<=0){
        	throw new ApiException(SYS_CODE+".updateStateMemoauthModelByCode.null");       
        }
        return;
    }

	

    private UmMemoauth makeMemoauth(UmMemoauthDomain umMemoauthDomain, UmMemoauth umMemoauth) {
        if (null == umMemoauthDomain) {
            return null;
        }  
        // When an existing model is passed, as on the update path, the domain's properties are
        // copied onto that instance instead of a new one.
        if(null == umMemoauth){
            umMemoauth = new UmMemoauth();
        }
        try {
			BeanUtils.copyAllPropertys(umMemoauth, umMemoauthDomain);
		} catch (Exception e) {
	        this.logger.error(SYS_CODE+".makeMemoauth", e);
			// A failed copy is logged and yields null rather than an exception.
			umMemoauth = null ;
		}
        return umMemoauth;
    }
    
    
    private UmMemoauthReDomain makeUmMemoauthReDomain(UmMemoauth umMemoauth) {
        if (null == umMemoauth) {
            return null;
        }
        UmMemoauthReDomain reDomain = new UmMemoauthReDomain();
        try {
			BeanUtils.copyAllPropertys(reDomain, umMemoauth);
		} catch (Exception e) {
	        this.logger.error(SYS_CODE+".makeUmMemoauthReDomain", e);
			// As in makeMemoauth, a copy failure is logged and the caller gets null.
			return null;
		}
        return reDomain;
    }
    

	private List<UmMemoauth> queryMemoauthModelPage(Map<String, Object> map) {
        List<UmMemoauth> list = null;
        try {
			// On failure the error is logged and an ApiException is raised.
			list=umMemoauthMapper.query(map);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".queryMemoauthModel", e);       
            throw new ApiException(SYS_CODE+".queryMemoauthModel.ex", e);
        }
        return list;
	}
	
    
    private int countMemoauth(Map<String, Object> map) {
    	int count=0;
    	try {
    		count=umMemoauthMapper.count(map); 
		} catch (Exception e) {
			// A mapper failure is logged and the count falls back to 0, so a paged query can still
			// return its list with a record count of 0.
			this.logger.error(SYS_CODE+".countMemoauth", e);
		}
    	return count;
	}
    
    private UmMemoauth createUmMemoauth(UmMemoauthDomain umMemoauthDomain){
		// Validation runs before any conversion, so a missing tenantCode raises
		// ".saveMemoauth.checkMemoauth" with the collected messages and nothing is built; the
		// batch path uses the same code.
		String Msg = this.checkMemoauth(umMemoauthDomain);
		if(StringUtils.isNotBlank(Msg)){
			throw new ApiException(SYS_CODE+".saveMemoauth.checkMemoauth", Msg);
		}
		
		UmMemoauth umMemoauth = this.makeMemoauth(umMemoauthDomain, null);
		
		// Defaults are applied after copying, so only a blank memoauthCode gets a generated one.
		this.setMemoauthDefault(umMemoauth);
		
    	return umMemoauth;
    }
	
    
	@Override
	public String saveMemoauth(UmMemoauthDomain umMemoauthDomain) throws ApiException {
		UmMemoauth umMemoauth = this.createUmMemoauth(umMemoauthDomain);
		this.saveMemoauthModel(umMemoauth);
    	// Returns the given or generated memoauthCode.
    	return umMemoauth.getMemoauthCode();
	}

	@Override
	public String saveMemoauthBatch(List<UmMemoauthDomain> umMemoauthDomainList) throws ApiException {
		if(null == umMemoauthDomainList || umMemoauthDomainList.isEmpty()){
    		return null;
    	}
		List<UmMemoauth> umMemoauthList = new ArrayList<UmMemoauth>();
		String rCode = "";
    	// Every domain is validated and defaulted before insertBatch runs, so an invalid element
    	// throws and no row of the batch is inserted.
    	for(UmMemoauthDomain umMemoauthDomain : umMemoauthDomainList){
    		UmMemoauth umMemoauth = this.createUmMemoauth(umMemoauthDomain);
    		// rCode is overwritten on each pass, so only the last element's code is returned; for
    		// three domains the third one's code comes back.
    		rCode = umMemoauth.getMemoauthCode();
    		umMemoauthList.add(umMemoauth);
    	}
    	this.saveMemoauthBatchModel(umMemoauthList);
    	return rCode;
	}

	@Override
	public void updateMemoauthState(Integer memoauthId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if(null == memoauthId){
			return ;
		}
		this.updateStateMemoauthModel(memoauthId, dataState, oldDataState, map);
	}
	
	@Override
	public void updateMemoauthStateByCode(String tenantCode, String memoauthCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both tenantCode and memoauthCode must be non-blank, otherwise the call returns without
		// doing anything.
		if(StringUtils.isBlank(memoauthCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		this.updateStateMemoauthModelByCode(tenantCode, memoauthCode, dataState, oldDataState, map);
	}

	@Override
	public void updateMemoauth(UmMemoauthDomain umMemoauthDomain) throws ApiException {
		// tenantCode is required on update too, even though the row is then found by memoauthId
		// alone.
		String Msg = this.checkMemoauth(umMemoauthDomain);
		if(StringUtils.isNotBlank(Msg)){
			throw new ApiException(SYS_CODE+".updateMemoauth.checkMemoauth", Msg);
		}
    	UmMemoauth temp = this.getMemoauthModelById(umMemoauthDomain.getMemoauthId());
        // A missing row is reported as ".updateMemoauth.null" rather than inserted.
        if (null == temp) {
        	throw new ApiException(SYS_CODE+".updateMemoauth.null", "数据为空");
        }

        // The domain is copied onto the loaded row, so the update starts from the stored values.
        UmMemoauth umMemoauth = this.makeMemoauth(umMemoauthDomain, temp);
        // dataState is reset to 0 on every full update, whatever the domain carried.
        umMemoauth.setDataState(0);
        this.setMemoauthUpdataDefault(umMemoauth);
		this.updateMemoauthModel(umMemoauth);
	}

	@Override
	public UmMemoauth getMemoauth(Integer memoauthId) {
		if(null == memoauthId){
    		return null;
    	}
		return this.getMemoauthModelById(memoauthId);
	}

	@Override
	public void deleteMemoauth(Integer memoauthId) throws ApiException {
		if(null == memoauthId){
			return ;
		}
		this.deleteMemoauthModel(memoauthId);
	}

	@Override
	public QueryResult<UmMemoauth> queryMemoauthPage(Map<String, Object> map) {
		// The list and the count are both built from the same map, so the same filter keys apply
		// to each; only recordCount is set on PageTools.
		List<UmMemoauth> list = this.queryMemoauthModelPage(map);
        QueryResult<UmMemoauth> result = new QueryResult<UmMemoauth>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countMemoauth(map));
        result.setPageTools(pageTools);
        result.setList(list);
        
        return result;    
	}

	@Override
	public UmMemoauth getMemoauthByCode(String tenantCode, String memoauthCode) throws ApiException {
		// A blank tenant or code returns null, the same result as no matching row.
		if(StringUtils.isBlank(memoauthCode) || StringUtils.isBlank(tenantCode)){
    		return null;
    	}
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("memoauthCode", memoauthCode);		
		return this.getMemoauthModelByCode(map);
	}

   
	@Override
	public void deleteMemoauthByCode(String tenantCode, String memoauthCode) throws ApiException {
		if(StringUtils.isBlank(memoauthCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("memoauthCode", memoauthCode);
		// Both codes form the key map, and delMemoauthModelByCode demands exactly one deleted row.
		this.delMemoauthModelByCode(map);
	}

	
}
