/*
 * Stores, updates, deletes and looks up sales-rate summary records through an injected mapper.
 * Read helpers log failures and return null or 0; write helpers turn failures into ApiException.
 * Creating a record takes three steps: validate the domain, copy it into a new model, then fill
 * defaults such as timestamps and a generated code. Updating loads the current row by id, copies
 * the domain over it and stamps the modified time. Deletes and state changes must see the mapper
 * report affected rows, or they throw.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaSalesRateSumListMapper;
import com.talvibex.laser.service.data.domain.DaSalesRateSumListDomain;
import com.talvibex.laser.service.data.domain.DaSalesRateSumListReDomain;
import com.talvibex.laser.service.data.model.DaSalesRateSumList;
import com.talvibex.laser.service.data.service.DaSalesRateSumListService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售汇总（销售分成Service接口实现） service
 *
 */
public class DaSalesRateSumListServiceImpl extends BaseServiceImpl implements DaSalesRateSumListService {
	/**
	 * Prefix for logged method names and ApiException codes, so every error points back to this
	 * class and method.
	 */
	private static final String SYS_CODE = "da.DaSalesRateSumListServiceImpl";
	
    /**
     * Set through the setter below; all database access in this class goes through this mapper.
     */
    private DaSalesRateSumListMapper daSalesRateSumListMapper;
    public void setDaSalesRateSumListMapper(DaSalesRateSumListMapper daSalesRateSumListMapper) {
        this.daSalesRateSumListMapper = daSalesRateSumListMapper;
    }
    /**
     * Takes the current time from the database through the mapper; on any failure it logs and
     * returns null, so callers may then stamp null timestamps.
     */
    private Date getSysDate() {
    	try{
    		return daSalesRateSumListMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * Returns an empty string when the domain is valid, or else problems each ending in a
     * semicolon; callers treat any non-blank result as a failure. Example: a domain whose tenant
     * code is blank yields "TenantCode为空;".
     */
    private String checksalesRateSumList(DaSalesRateSumListDomain daSalesRateSumListDomain) {
        if (null == daSalesRateSumListDomain) {
            return "参数为空";
        }
        String sb="";
        if(StringUtils.isBlank(daSalesRateSumListDomain.getTenantCode())){
        	sb=sb+"TenantCode为空;";
        }
        return sb;
    }
    

    /**
     * Called after the domain has been copied in, so it only fills gaps: dataState becomes 0 when
     * unset and gmtCreate is set only when missing. gmtModified is always overwritten. Both come
     * from one getSysDate call, so a new row has equal create and modify times.
     */
    private void setsalesRateSumListDefault(DaSalesRateSumList daSalesRateSumList) {
        if (null == daSalesRateSumList) {
            return;
        }
        if (null == daSalesRateSumList.getDataState()) {
        	daSalesRateSumList.setDataState(0);
        }
        Date sysdate=getSysDate();
        if(null == daSalesRateSumList.getGmtCreate()){
        	 daSalesRateSumList.setGmtCreate(sysdate);
        }
        daSalesRateSumList.setGmtModified(sysdate);
        // A blank code is replaced by one from the inherited getNo, passing the record's tenant
        // code.
        if(StringUtils.isBlank(daSalesRateSumList.getSalesRateSumListCode())){
    		daSalesRateSumList.setSalesRateSumListCode(getNo(null,"DaSalesRateSumList", "daSalesRateSumList", daSalesRateSumList.getTenantCode()));
    	} 
    }
    
    /**
     * Returns the mapper's max code, or 0 after logging when the query fails.
     */
    private int getsalesRateSumListMaxCode() {
		try {
			return daSalesRateSumListMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getsalesRateSumListMaxCode", e);
		}
		return 0;
	}

    /**
     * Only gmtModified is refreshed on update; gmtCreate and dataState stay as they were loaded or
     * copied from the domain.
     */
    private void setsalesRateSumListUpdataDefault(DaSalesRateSumList daSalesRateSumList) {
        if (null == daSalesRateSumList) {
            return;
        }
        daSalesRateSumList.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; mapper failures are rethrown as ApiException with the
     * cause attached.
     */
    private void savesalesRateSumListModel(DaSalesRateSumList daSalesRateSumList)  throws ApiException {
        if (null == daSalesRateSumList) {
            return;
        }
        try{
        	daSalesRateSumListMapper.insert(daSalesRateSumList);
        }catch(Exception e){
        	 throw new ApiException("da.DaSalesRateSumListServiceImpl.savesalesRateSumListModel.ex",e);
        }
    }
    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list does
     * nothing.
     */
    private void savesalesRateSumListBatchModel(List<DaSalesRateSumList> daSalesRateSumListList)  throws ApiException {
        if (null == daSalesRateSumListList || daSalesRateSumListList.isEmpty()) {
            return;
        }
        try{
        	daSalesRateSumListMapper.insertBatch(daSalesRateSumListList);
        }catch(Exception e){
        	 throw new ApiException("da.DaSalesRateSumListServiceImpl.savesalesRateSumListBatchModel.ex",e);
        }
    }
    /**
     * A null id and a failed query both give null, so callers cannot tell a missing row from an
     * error.
     */
    private DaSalesRateSumList getsalesRateSumListModelById(Integer salesRateSumListId) {
        if (null == salesRateSumListId) {
            return null;
        }
        try{
        	return daSalesRateSumListMapper.selectByPrimaryKey(salesRateSumListId);
        }catch(Exception e){
        	this.logger.error(SYS_CODE+".getsalesRateSumListModelById", e);
        	return null;
        }
    }

    /**
     * The map carries tenantCode and salesRateSumListCode, as built by getsalesRateSumListByCode;
     * an empty map or a failed query gives null.
     */
    private DaSalesRateSumList getsalesRateSumListModelByCode(Map<String, Object> map) {
    	 if(null==map || map.isEmpty()){
	        return null;
    	 }
         try {
        	 
 			return daSalesRateSumListMapper.getByCode(map);
 		} catch (Exception e) {
 			this.logger.error(SYS_CODE+".getsalesRateSumListModelByCode", e);
 		}
         return null;
    }

    private void delsalesRateSumListModelByCode(Map<String, Object> map) {
    	 if(null==map || map.isEmpty()){
	        return ;
    	 }
    	 int num = 0;
         try {
        	 num =  daSalesRateSumListMapper.delByCode(map);
 		} catch (Exception e) {
 			throw new ApiException(SYS_CODE + ".delsalesRateSumListModelByCode.ex", e);
 		}
         // Exactly one row must go: zero rows (no match) and more than one row both raise
         // ApiException with the ".num" code.
         if (1 != num) {
             throw new ApiException(SYS_CODE + ".delsalesRateSumListModelByCode.num");
         }

    }
    
    private void deletesalesRateSumListModel(Integer salesRateSumListId)  throws ApiException {
        if (null == salesRateSumListId) {
            return;
        }
        int num=0;
        try {
        	num=daSalesRateSumListMapper.deleteByPrimaryKey(salesRateSumListId);
		} catch (Exception e) {
			  throw new ApiException(SYS_CODE+".deletesalesRateSumListModel.ex",e);
		}
        // Deleting by id follows the same one-row rule as deleting by code.
        if (1!=num) {
        	throw new ApiException(SYS_CODE + ".deletesalesRateSumListModel.num");
		}
   
    }

    private void updatesalesRateSumListModel(DaSalesRateSumList daSalesRateSumList) throws ApiException {
        if (null == daSalesRateSumList) {
            return;
        }
        int num=0;
        try {
        	num=daSalesRateSumListMapper.updateByPrimaryKey(daSalesRateSumList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updatesalesRateSumListModel.ex",e);
		}
        // The update must touch exactly one row, or an ApiException with the ".num" code is
        // thrown.
        if(1!=num){
        	throw new ApiException(SYS_CODE+".updatesalesRateSumListModel.num");
        }
      
    }
    

    private void updateStatesalesRateSumListModel(Integer salesRateSumListId, Integer dataState,Integer oldDataState,Map<String, Object> expmap)  throws ApiException {
        if (null == salesRateSumListId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("salesRateSumListId", salesRateSumListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so its keys override the arguments; for example, an expmap
        // holding dataState=2 replaces the dataState passed in.
        if(null!=expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int num = 0;
        try {
        	num = daSalesRateSumListMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatesalesRateSumListModel.ex", e);
		}
        // Unlike delete and full update, any positive row count is accepted here; only zero or
        // less raises.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesalesRateSumListModel.null");
        }
    }

    private void updateStatesalesRateSumListModelByCode(String tenantCode,String salesRateSumListCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap)  throws ApiException {
        // Only the code and dataState are checked here, so tenantCode may be null; the public
        // wrapper is what requires a tenant code.
        if (StringUtils.isBlank(salesRateSumListCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salesRateSumListCode", salesRateSumListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int num =0;
        try {
        	num = daSalesRateSumListMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatesalesRateSumListModelByCode.ex", e);
		}
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesalesRateSumListModelByCode.null");
        }
    }
    
    /**
     * Returns null when the domain is null and throws when the copy fails; a non-null target is reused.
     */
    private DaSalesRateSumList makesalesRateSumList(DaSalesRateSumListDomain daSalesRateSumListDomain, DaSalesRateSumList daSalesRateSumList) {
        if (null == daSalesRateSumListDomain) {
            return null;
        }
        if(null == daSalesRateSumList){
        	daSalesRateSumList = new DaSalesRateSumList();
        }
        try {
            BeanUtils.copyAllPropertys(daSalesRateSumList, daSalesRateSumListDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makesalesRateSumList", e);
            throw new ApiException(SYS_CODE+".makesalesRateSumList.ex",e);
        }
        return daSalesRateSumList;
    }
    
    /**
     * Builds the return domain; a failed copy is logged and gives null rather than throwing,
     * unlike makesalesRateSumList.
     */
    private DaSalesRateSumListReDomain makeDaSalesRateSumListReDomain(DaSalesRateSumList daSalesRateSumList) {
        if (null == daSalesRateSumList) {
            return null;
        }
        DaSalesRateSumListReDomain daSalesRateSumListReDomain = new DaSalesRateSumListReDomain();
        try {
            BeanUtils.copyAllPropertys(daSalesRateSumListReDomain, daSalesRateSumList);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeDaSalesRateSumListReDomain", e);
            return null;
        }
        return daSalesRateSumListReDomain;
    }
    /**
     * The caller's map goes straight to the mapper; on error the page result ends up holding a
     * null list.
     */
    private List<DaSalesRateSumList> querysalesRateSumListModelPage(Map<String, Object> parammap) {
		try {
			return daSalesRateSumListMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".querysalesRateSumListModel", e);
			return null;
		}
    }

    /**
     * If counting fails, the record count is 0 while the list may still be filled.
     */
    private int countsalesRateSumList(Map<String, Object> map) {
        int count = 0;
        try {
        	count = daSalesRateSumListMapper.count(map);;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countsalesRateSumList", e);
		}
        return count;
    }
    
    private DaSalesRateSumList createDaSalesRateSumList(DaSalesRateSumListDomain daSalesRateSumListDomain){
    	// Validation runs before any copying, so an invalid domain throws before a model is built
    	// or a code is generated.
    	String errorMsg = checksalesRateSumList(daSalesRateSumListDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".savesalesRateSumList.checksalesRateSumList",errorMsg);
        }       
        DaSalesRateSumList daSalesRateSumList = makesalesRateSumList(daSalesRateSumListDomain, null);
        // Defaults run after the copy, so values given in the domain, such as the code or
        // gmtCreate, are kept.
        setsalesRateSumListDefault(daSalesRateSumList);
        return daSalesRateSumList;
    }

	@Override
	public String savesalesRateSumList(DaSalesRateSumListDomain daSalesRateSumListDomain) throws ApiException {
		// Returns the record's code, which may have been generated during defaulting rather than
		// supplied by the caller.
		DaSalesRateSumList daSalesRateSumList =createDaSalesRateSumList(daSalesRateSumListDomain);
		savesalesRateSumListModel(daSalesRateSumList);
        return daSalesRateSumList.getSalesRateSumListCode();
	}
	
	@Override
	public String savesalesRateSumListBatch(List<DaSalesRateSumListDomain> daSalesRateSumListDomainList) throws ApiException {
		if (null == daSalesRateSumListDomainList || daSalesRateSumListDomainList.isEmpty()) {
            return null;
        }
		List<DaSalesRateSumList> daSalesRateSumListList=new ArrayList<DaSalesRateSumList>();
		String code="";
		// Every model is built and validated before the single batch insert, so one invalid domain
		// throws before any row is written.
		for(DaSalesRateSumListDomain domain:daSalesRateSumListDomainList){
			DaSalesRateSumList daSalesRateSumList =createDaSalesRateSumList(domain);
            code=daSalesRateSumList.getSalesRateSumListCode();
            daSalesRateSumListList.add(daSalesRateSumList);
		}
		savesalesRateSumListBatchModel(daSalesRateSumListList);
        // Only the code of the last element is returned; codes of earlier elements are not
        // reported.
        return code;
	}

	@Override
	public void updatesalesRateSumListState(Integer salesRateSumListId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id is ignored without error; a null dataState is ignored in the helper.
        if (null == salesRateSumListId) {
            return;
        }
        updateStatesalesRateSumListModel(salesRateSumListId, dataState,oldDataState,map);
	}

	@Override
	public void updatesalesRateSumListStateByCode(String tenantCode,String salesRateSumListCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code are needed; if either is blank, the call does nothing.
        if (StringUtils.isBlank(salesRateSumListCode)  || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatesalesRateSumListModelByCode(tenantCode,salesRateSumListCode, dataState,oldDataState,map);	
	}

	@Override
    public void updatesalesRateSumList(DaSalesRateSumListDomain daSalesRateSumListDomain)  throws ApiException {
        String errorMsg = checksalesRateSumList(daSalesRateSumListDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".updatesalesRateSumList.checksalesRateSumList",errorMsg);
        }
        // A null id makes this lookup return null, which ends in the "数据为空" ApiException just
        // below.
        DaSalesRateSumList oldDaSalesRateSumList = getsalesRateSumListModelById(daSalesRateSumListDomain.getSalesRateSumListId());
        if(null == oldDaSalesRateSumList){
        	throw new ApiException(SYS_CODE+".updatesalesRateSumList.null","数据为空");
        }    
        // The domain is copied onto the loaded row, so the row's current values are the base that
        // the update starts from.
        DaSalesRateSumList daSalesRateSumList = makesalesRateSumList(daSalesRateSumListDomain, oldDaSalesRateSumList);        
        setsalesRateSumListUpdataDefault(daSalesRateSumList);
        updatesalesRateSumListModel(daSalesRateSumList);
    }

    @Override
    public DaSalesRateSumList getsalesRateSumList(Integer salesRateSumListId) {
        // Same result as calling the helper directly: a null id gives null.
        if(null == salesRateSumListId){
            return null;
        }
        return getsalesRateSumListModelById(salesRateSumListId);
    }

    @Override
	public void deletesalesRateSumList(Integer salesRateSumListId) throws ApiException {
    	// A null id does nothing; otherwise exactly one row must be deleted.
    	if (null==salesRateSumListId) {
			return;
		}
    	deletesalesRateSumListModel(salesRateSumListId);
    }

    @Override
    public QueryResult<DaSalesRateSumList> querysalesRateSumListPage(Map<String, Object> map) {
        List<DaSalesRateSumList> list = querysalesRateSumListModelPage(map);
        QueryResult<DaSalesRateSumList> result = new QueryResult<DaSalesRateSumList>();
        PageTools pt = new PageTools();
        // The count uses the same map as the list query; PageTools gets only the record count
        // here.
        pt.setRecordCount(countsalesRateSumList(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

	@Override
	public DaSalesRateSumList getsalesRateSumListByCode(String tenantCode,String salesRateSumListCode) throws ApiException {
		// A blank tenant or code gives null without querying.
		if (StringUtils.isBlank(salesRateSumListCode)  || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salesRateSumListCode", salesRateSumListCode);
        return getsalesRateSumListModelByCode(map);
	}
	
	@Override
	public void deletesalesRateSumListByCode(String tenantCode,String salesRateSumListCode) throws ApiException {
		// A blank tenant or code does nothing; otherwise exactly one row matching both must be
		// deleted, or ApiException is thrown.
		if (StringUtils.isBlank(salesRateSumListCode)  || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salesRateSumListCode", salesRateSumListCode);
        delsalesRateSumListModelByCode(map);
	}
}
