/*
 * Stores goods scope-list entries for each tenant and keeps a cached JSON copy of them in step
 * with the database. Public writes validate and default the input, run the mapper statement, and
 * then rewrite the cache entry under "all-" + goods code + "-" + tenant code. That entry holds a
 * list of entries, each carrying the subtree of its children. Entries form a tree through a parent
 * code, where "-1" marks a root, and read paths rebuild that tree by querying the children of each
 * code in turn. Saves also pass attached buy records to the buy service, so both setters must be
 * called before use.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDgoodsScopelistnewMapper;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistbuyDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistnewDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistnewReDomain;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelistbuy;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelistnew;
import com.talvibex.laser.service.distribution.service.DisDgoodsScopelistbuyService;
import com.talvibex.laser.service.distribution.service.DisDgoodsScopelistnewService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisDgoodsScopelistnewServiceImpl extends BaseServiceImpl  implements DisDgoodsScopelistnewService {
    /**
     * Prefix for every log tag and ApiException code raised here, so a failure can be traced to
     * the method that threw it.
     */
    private static final String SYS_CODE = "dis.DisDgoodsScopelistnewServiceImpl";

    /**
     * Injected through the setter below; every database read and write in this class goes through
     * it.
     */
    private DisDgoodsScopelistnewMapper disDgoodsScopelistnewMapper;
    public void setDisDgoodsScopelistnewMapper(DisDgoodsScopelistnewMapper disDgoodsScopelistnewMapper) {
        this.disDgoodsScopelistnewMapper = disDgoodsScopelistnewMapper;
    }
    /**
     * Reads the clock from the database rather than the JVM. On failure it logs and returns null,
     * so timestamps set from it can end up null.
     */
    private Date getSysDate(){
        try{
            return disDgoodsScopelistnewMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, otherwise a message. Callers throw as soon
     * as the message is not blank. Only the tenant code is checked here.
     */
    private String checkDgoodsScopelistnew(DisDgoodsScopelistnewDomain disDgoodsScopelistnewDomain) {
        // Messages are appended with a trailing ";" so that later checks can add to the same
        // string.
        String returnStr = "";
        if (null == disDgoodsScopelistnewDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(disDgoodsScopelistnewDomain.getTenantCode())) {
            returnStr = returnStr + "TenantCode为空;";
        }
        return returnStr;
    }

    /**
     * Fills defaults on a new entity before insert. Values the caller already set, other than the
     * modified time, are kept.
     */
    private void setDgoodsScopelistnewDefault(DisDgoodsScopelistnew disDgoodsScopelistnew){
        if (null == disDgoodsScopelistnew) {
            return;
        }
        if(null == disDgoodsScopelistnew.getDataState()){
        	disDgoodsScopelistnew.setDataState(0);
        }
        // One clock read feeds both timestamps, so a new row gets equal create and modified times.
        Date sysDate = this.getSysDate();
        if(null == disDgoodsScopelistnew.getGmtCreate()){
        	disDgoodsScopelistnew.setGmtCreate(sysDate);
        }
        disDgoodsScopelistnew.setGmtModified(sysDate);

        // A blank code is replaced with a number generated by the base class for this table and
        // tenant. The code must exist before the buy records are linked to it.
        if(StringUtils.isBlank(disDgoodsScopelistnew.getDgoodsScopelistnewCode())){
        	disDgoodsScopelistnew.setDgoodsScopelistnewCode(getNo(null, "DisDgoodsScopelistnew", "disDgoodsScopelistnew", disDgoodsScopelistnew.getTenantCode()));
        }
        // "-1" makes the entry a root, which is exactly what queryScopelistnew filters on.
        if(StringUtils.isBlank(disDgoodsScopelistnew.getDgoodsScopelistnewPcode())){
        	disDgoodsScopelistnew.setDgoodsScopelistnewPcode("-1");
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging a failure.
     */
    private int getDgoodsScopelistnewMaxCode() {
        try {
            return disDgoodsScopelistnewMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgoodsScopelistnewMaxCode", e);
            return 0;
        }
    }

    /**
     * For updates only the modified time is refreshed; the create time and data state come from
     * the copied row.
     */
    private void setDgoodsScopelistnewUpdataDefault(DisDgoodsScopelistnew disDgoodsScopelistnew){
        if (null == disDgoodsScopelistnew) {
            return;
        }
        disDgoodsScopelistnew.setGmtModified(this.getSysDate());
    }

    /**
     * A null entity is a no-op; any mapper failure is rethrown as an ApiException with the ".ex"
     * suffix.
     */
    private void saveDgoodsScopelistnewModel(DisDgoodsScopelistnew disDgoodsScopelistnew) throws ApiException {
        if (null == disDgoodsScopelistnew) {
            return;
        }
        try{
        	disDgoodsScopelistnewMapper.insert(disDgoodsScopelistnew);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveDgoodsScopelistnewModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database.
     */
    private void saveDgoodsScopelistnewBatchModel(List<DisDgoodsScopelistnew> disDgoodsScopelistnewList) throws ApiException {
        if (null == disDgoodsScopelistnewList || disDgoodsScopelistnewList.isEmpty()){
            return;
        }
        try{
        	disDgoodsScopelistnewMapper.insertBatch(disDgoodsScopelistnewList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveDgoodsScopelistnewBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a failed query, so callers cannot tell these two
     * cases apart.
     */
    private DisDgoodsScopelistnew getDgoodsScopelistnewModelById(Integer dgoodsScopelistnewId) {
        if(null == dgoodsScopelistnewId){
            return null;
        }
        try{
        	return disDgoodsScopelistnewMapper.selectByPrimaryKey(dgoodsScopelistnewId);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getDgoodsScopelistnewModelById", e);
            return null;
        }
    }

    /**
     * Expects a map holding tenantCode and dgoodsScopelistnewCode. A null or empty map returns
     * null without a query.
     */
    private DisDgoodsScopelistnew getDgoodsScopelistnewModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        try{
        	return disDgoodsScopelistnewMapper.getByCode(paramMap);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getDgoodsScopelistnewModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: 0 rows, or 2 or more, raise the ".num" error after the
     * statement has run.
     */
    private void delDgoodsScopelistnewModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return;
        }
        int delNum = 0;
        try {
            delNum = disDgoodsScopelistnewMapper.delByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".delDgoodsScopelistnewModelByCode.ex", e);
        }
        if(1 != delNum){
            throw new ApiException(SYS_CODE + ".delDgoodsScopelistnewModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the code-based delete, keyed by primary key instead.
     */
    private void deleteDgoodsScopelistnewModel(Integer dgoodsScopelistnewId) throws ApiException {
        if(null == dgoodsScopelistnewId){
            return;
        }
        int delNum = 0;
        try {
            delNum = disDgoodsScopelistnewMapper.deleteByPrimaryKey(dgoodsScopelistnewId);
        }catch(Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDgoodsScopelistnewModel.ex", e);
        }
        if(1 != delNum){
            throw new ApiException(SYS_CODE + ".deleteDgoodsScopelistnewModel.num");
        }
    }

    /**
     * Writes the whole row by primary key and requires exactly one affected row.
     */
    private void updateDgoodsScopelistnewModel(DisDgoodsScopelistnew disDgoodsScopelistnew) throws ApiException {
        if (null == disDgoodsScopelistnew) {
            return;
        }
        int updateNum = 0;
        try {
            updateNum = disDgoodsScopelistnewMapper.updateByPrimaryKey(disDgoodsScopelistnew);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDgoodsScopelistnewModel.ex", e);
        }
        if(1 != updateNum){
            throw new ApiException(SYS_CODE + ".updateDgoodsScopelistnewModel.num");
        }
    }
    /**
     * Unlike the exact-one checks above, any positive count passes here, and only 0 or less throws
     * ".null".
     */
    private void updateStateDgoodsScopelistnewModel(Integer dgoodsScopelistnewId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == dgoodsScopelistnewId || null == dataState) {
            return;
        }
        Map<String, Object> updateMap = new HashMap<String, Object>();
        updateMap.put("dgoodsScopelistnewId", dgoodsScopelistnewId);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        // The extra entries are added last, so a key such as "dataState" in paramMap overrides the
        // explicit argument of the same name.
        if(null != paramMap && !paramMap.isEmpty()){
            updateMap.putAll(paramMap);
        }
        int updateNum = 0;
        try {
            updateNum = disDgoodsScopelistnewMapper.updateStateByPrimaryKey(updateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDgoodsScopelistnewModel.ex", e);
        }
        if(0 >= updateNum){
            throw new ApiException(SYS_CODE + ".updateStateDgoodsScopelistnewModel.null");
        }
    }

    /**
     * Code-based twin of the method above. It only requires the code, and the public caller
     * already rejects a blank tenant.
     */
    private void updateStateDgoodsScopelistnewModelByCode(String tenantCode,String dgoodsScopelistnewCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(dgoodsScopelistnewCode) || null == dataState) {
            return;
        }
        Map<String, Object> updateMap = new HashMap<String, Object>();
        updateMap.put("tenantCode", tenantCode);
        updateMap.put("dgoodsScopelistnewCode", dgoodsScopelistnewCode);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            updateMap.putAll(paramMap);
        }
        int updateNum = 0;
        try {
            updateNum = disDgoodsScopelistnewMapper.updateStateByCode(updateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDgoodsScopelistnewModelByCode.ex", e);
        }
        if(0 >= updateNum){
            throw new ApiException(SYS_CODE + ".updateStateDgoodsScopelistnewModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the target. For updates the target is the loaded row, so
     * unsent fields keep their stored values; for saves it is a new instance. Returns null if
     * copying fails.
     */
    private DisDgoodsScopelistnew makeDgoodsScopelistnew(DisDgoodsScopelistnewDomain disDgoodsScopelistnewDomain ,DisDgoodsScopelistnew disDgoodsScopelistnew) {
        if (null == disDgoodsScopelistnewDomain) {
            return null;
        }
        if(null == disDgoodsScopelistnew){
            disDgoodsScopelistnew = new DisDgoodsScopelistnew();
        }
        try{
			BeanUtils.copyAllPropertys(disDgoodsScopelistnew, disDgoodsScopelistnewDomain);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".makeDgoodsScopelistnew", e);
			return null;
		}
        return disDgoodsScopelistnew;
    }
    
    /**
     * Builds the cache and response form of one entry, including its whole subtree. It recurses
     * through the list helper, so the depth of the recursion equals the depth of the tree. Any
     * failure at a node logs and returns null for that node.
     */
    private DisDgoodsScopelistnewReDomain makeDisDgoodsScopelistnewReDomain(DisDgoodsScopelistnew disDgoodsScopelistnew) {
        if (null == disDgoodsScopelistnew) {
            return null;
        }
        DisDgoodsScopelistnewReDomain disDgoodsScopelistnewReDomain = new DisDgoodsScopelistnewReDomain();
        
        try {
			BeanUtils.copyAllPropertys(disDgoodsScopelistnewReDomain, disDgoodsScopelistnew);
			
			 // children are the entries whose parent code is this entry's code
			 Map<String, Object> paraMap = new HashMap<>();
			 // Tenant and goods code narrow the child query, so only entries of the same goods are
			 // ever attached.
			 paraMap.put("tenantCode", disDgoodsScopelistnew.getTenantCode());
			 paraMap.put("dgoodsCode", disDgoodsScopelistnew.getDgoodsCode());
			 paraMap.put("dgoodsScopelistnewPcode", disDgoodsScopelistnew.getDgoodsScopelistnewCode());
		     // A failed query yields null, which the list helper turns into a null child list, the
		     // same as for a leaf.
		     List<DisDgoodsScopelistnew>  scopelist =  this.queryDgoodsScopelistnewModelPage(paraMap);
		     disDgoodsScopelistnewReDomain.setChildList(makeDisDgoodsScopelistnewReDomainList(scopelist));
			return disDgoodsScopelistnewReDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDisDgoodsScopelistnewReDomain", e);
			return null;
		}
    }
    /**
     * Returns null rather than an empty list when there are no children. Elements can be null
     * where a node failed to convert.
     */
    private List<DisDgoodsScopelistnewReDomain> makeDisDgoodsScopelistnewReDomainList(List<DisDgoodsScopelistnew> scopelist) {
		if(ListUtil.isEmpty(scopelist)){
			return null;
		}
		List<DisDgoodsScopelistnewReDomain> relist = new ArrayList<>();
		for(DisDgoodsScopelistnew disDgoodsScopelistnew:scopelist){
			relist.add(makeDisDgoodsScopelistnewReDomain(disDgoodsScopelistnew));
		}
		return relist;
	}

	/**
	 * Passes the map to the mapper unchanged, so any paging keys come from the caller. Returns
	 * null after logging a failure.
	 */
	private List<DisDgoodsScopelistnew> queryDgoodsScopelistnewModelPage(Map<String, Object> paramMap) {
        try {
			return disDgoodsScopelistnewMapper.query(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryDgoodsScopelistnewModel", e);
			return null;
		}
    }

    /**
     * Returns 0 after logging a failure, so the page count can be 0 while the list is still
     * filled.
     */
    private int countDgoodsScopelistnew(Map<String, Object> paramMap) {
    	int count =0 ;
    	try {
    		count = disDgoodsScopelistnewMapper.count(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countDgoodsScopelistnew", e);
		}
    	return count;
    }
    
    /**
     * Validates, copies and defaults, and returns the entity without saving it. Both save paths
     * share this so that they produce the same rows.
     */
    private DisDgoodsScopelistnew createDisDgoodsScopelistnew(DisDgoodsScopelistnewDomain disDgoodsScopelistnewDomain){
    	 String checkDgoodsScopelistnew = this.checkDgoodsScopelistnew(disDgoodsScopelistnewDomain);
         if(StringUtils.isNotBlank(checkDgoodsScopelistnew)){
             throw new ApiException(SYS_CODE+".saveDgoodsScopelistnew.checkDgoodsScopelistnew", checkDgoodsScopelistnew);
         }
         DisDgoodsScopelistnew disDgoodsScopelistnew = makeDgoodsScopelistnew(disDgoodsScopelistnewDomain, null);
         
         this.setDgoodsScopelistnewDefault(disDgoodsScopelistnew);
         return disDgoodsScopelistnew;
    }
    /**
     * The entry is inserted first. Its generated code then links the buy records, and the cache
     * gets those same buy records without querying them again.
     */
    @Override
	public String saveDgoodsScopelistnew(DisDgoodsScopelistnewDomain disDgoodsScopelistnewDomain) throws ApiException {
    	 DisDgoodsScopelistnew disDgoodsScopelistnew = this.createDisDgoodsScopelistnew(disDgoodsScopelistnewDomain);
    	 this.saveDgoodsScopelistnewModel(disDgoodsScopelistnew);
         List<DisDgoodsScopelistbuy>  list = this.saveListBuy(disDgoodsScopelistnewDomain.getDisDgoodsScopelistbuyDomainList(), disDgoodsScopelistnew);
    	 
         //更新缓存数据
         updateDgoodsScopeCache(disDgoodsScopelistnew,list);
         return disDgoodsScopelistnew.getDgoodsScopelistnewCode();
	}
    
    /**
     * Buy-record service, set through the setter below; it is used both to save and to query buy
     * records.
     */
    DisDgoodsScopelistbuyService disDgoodsScopelistbuyService;
    public void setDisDgoodsScopelistbuyService(DisDgoodsScopelistbuyService disDgoodsScopelistbuyService) {
		this.disDgoodsScopelistbuyService = disDgoodsScopelistbuyService;
	}
    /**
     * Copies the entry's same-named properties into each buy domain and then sets the link code.
     * It saves them all in one batch and returns the saved list, or null when there is nothing to
     * save.
     */
    private List<DisDgoodsScopelistbuy> saveListBuy(List<DisDgoodsScopelistbuyDomain> disDgoodsScopelistbuyDomainList,DisDgoodsScopelistnew disDgoodsScopelistnew) {
    	List<DisDgoodsScopelistbuy> list = null;
    	if(!ListUtil.isEmpty(disDgoodsScopelistbuyDomainList)  && null!= disDgoodsScopelistnew){
    		for(DisDgoodsScopelistbuyDomain disDgoodsScopelistbuyDomain:disDgoodsScopelistbuyDomainList){
    			 try {
    				 BeanUtils.copyAllPropertys(disDgoodsScopelistbuyDomain,disDgoodsScopelistnew);
    			} catch (Exception e) {
    			}
    			 disDgoodsScopelistbuyDomain.setDgoodsScopelistCode(disDgoodsScopelistnew.getDgoodsScopelistnewCode());
    		}
    		list=disDgoodsScopelistbuyService.saveDgoodsScopelistbuyBatch(disDgoodsScopelistbuyDomainList);
    	}
        return list;
    	
	}

	/**
	 * Builds every entity and saves its buy records inside the loop, then inserts all entries with
	 * one batch statement. Returns the code of the last entry; for three inputs, that is the third
	 * entry's code.
	 */
	@Override
	public String saveDgoodsScopelistnewBatch(List<DisDgoodsScopelistnewDomain> disDgoodsScopelistnewDomainList) throws ApiException {
		if(null == disDgoodsScopelistnewDomainList || disDgoodsScopelistnewDomainList.isEmpty()){
            return null;
        }
         List<DisDgoodsScopelistnew> disDgoodsScopelistnewList = new ArrayList<DisDgoodsScopelistnew>();
         String code = "";
         Map<String, List<DisDgoodsScopelistbuy>> buymap = new HashMap<>(); 
         for(DisDgoodsScopelistnewDomain disDgoodsScopelistnewDomain : disDgoodsScopelistnewDomainList) {
        	 DisDgoodsScopelistnew disDgoodsScopelistnew = this.createDisDgoodsScopelistnew(disDgoodsScopelistnewDomain);
        	 code  =  disDgoodsScopelistnew.getDgoodsScopelistnewCode();
        	 disDgoodsScopelistnewList.add(disDgoodsScopelistnew);
        	 List<DisDgoodsScopelistbuy>  list = this.saveListBuy(disDgoodsScopelistnewDomain.getDisDgoodsScopelistbuyDomainList(), disDgoodsScopelistnew);
        	 // Keyed by generated code, so if two entries share a code, the later entry's buy list
        	 // replaces the earlier one.
        	 buymap.put(code, list);
         }
         saveDgoodsScopelistnewBatchModel(disDgoodsScopelistnewList);
         //更新缓存数据
         for(DisDgoodsScopelistnew disDgoodsScopelistnew : disDgoodsScopelistnewList) {
        	 // The cache is refreshed per entry only after the batch insert, using the buy lists
        	 // gathered in the loop.
        	 updateDgoodsScopeCache(disDgoodsScopelistnew,buymap.get(disDgoodsScopelistnew.getDgoodsScopelistnewCode()));
         }
         return code;
	}

	/**
	 * The row is read before the change so that a deletion can still clear the cache with its
	 * codes.
	 */
	@Override
	public void updateDgoodsScopelistnewState(Integer dgoodsScopelistnewId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if(null == dgoodsScopelistnewId) {
			return;
		}
		// The row is read before the state change so the cache can still be cleared with its
		// tenant and goods codes.
		DisDgoodsScopelistnew disDgoodsScopelistnew = this.getDgoodsScopelistnew(dgoodsScopelistnewId);
		this.updateStateDgoodsScopelistnewModel(dgoodsScopelistnewId, dataState, oldDataState, paramMap);
        // A dataState of -1 is treated as removal from the cache. Any other state re-reads the row
        // and refreshes the cache, which also re-queries its buy records.
        if(-1 == dataState) {
        	deleteDgoodsScopeCache(disDgoodsScopelistnew);
        }else {
        	 //更新缓存数据
            updateDgoodsScopeCache(this.getDgoodsScopelistnew(dgoodsScopelistnewId));
        }
	}

	/**
	 * Same flow as the id version, keyed by tenant and code; both must be non-blank.
	 */
	@Override
	public void updateDgoodsScopelistnewStateByCode(String tenantCode, String dgoodsScopelistnewCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if(StringUtils.isBlank(dgoodsScopelistnewCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		DisDgoodsScopelistnew disDgoodsScopelistnew = this.getDgoodsScopelistnewByCode(tenantCode, dgoodsScopelistnewCode);
		this.updateStateDgoodsScopelistnewModelByCode(tenantCode, dgoodsScopelistnewCode, dataState, oldDataState, paramMap);
        if(-1 == dataState) {
        	deleteDgoodsScopeCache(disDgoodsScopelistnew);
        }else {
        	 //更新缓存数据
            updateDgoodsScopeCache(this.getDgoodsScopelistnewByCode(tenantCode, dgoodsScopelistnewCode));
        }
	}

	/**
	 * Rejects the update with a ".null" error when no row has the domain's id. Otherwise it merges
	 * the domain into that row and writes it back, and exactly one row must change.
	 */
	@Override
	public void updateDgoodsScopelistnew(DisDgoodsScopelistnewDomain disDgoodsScopelistnewDomain) throws ApiException {
    	String checkDgoodsScopelistnew = this.checkDgoodsScopelistnew(disDgoodsScopelistnewDomain);
        if(StringUtils.isNotBlank(checkDgoodsScopelistnew)){
            throw new ApiException(SYS_CODE+".updateDgoodsScopelistnew.checkDgoodsScopelistnew", checkDgoodsScopelistnew);
        }
        DisDgoodsScopelistnew oldDisDgoodsScopelistnew = this.getDgoodsScopelistnewModelById(disDgoodsScopelistnewDomain.getDgoodsScopelistnewId());
        if(null == oldDisDgoodsScopelistnew){
            throw new ApiException(SYS_CODE+".updateDgoodsScopelistnew.null", "数据为空");
        }
        DisDgoodsScopelistnew disDgoodsScopelistnew = this.makeDgoodsScopelistnew(disDgoodsScopelistnewDomain, oldDisDgoodsScopelistnew);
        this.setDgoodsScopelistnewUpdataDefault(disDgoodsScopelistnew);
        this.updateDgoodsScopelistnewModel(disDgoodsScopelistnew);
      //更新缓存数据
        updateDgoodsScopeCache(disDgoodsScopelistnew);
	}

	/**
	 * Thin public wrapper: a null id returns null, and any lookup failure also returns null.
	 */
	@Override
	public DisDgoodsScopelistnew getDgoodsScopelistnew(Integer dgoodsScopelistnewId) {
		if(null == dgoodsScopelistnewId) {
			return null;
		}
		return this.getDgoodsScopelistnewModelById(dgoodsScopelistnewId);
	}

	/**
	 * The row is read before deleting it, because the cache key needs its goods and tenant codes
	 * once it is gone.
	 */
	@Override
	public void deleteDgoodsScopelistnew(Integer dgoodsScopelistnewId) throws ApiException {
		if(null == dgoodsScopelistnewId) {
			return ;
		}
		DisDgoodsScopelistnew disDgoodsScopelistnew = this.getDgoodsScopelistnew(dgoodsScopelistnewId);
		this.deleteDgoodsScopelistnewModel(dgoodsScopelistnewId);
		 //更新缓存数据
		deleteDgoodsScopeCache(disDgoodsScopelistnew);
	}

	/**
	 * The list and the count run with the same map, so any filter applies to both.
	 */
	@Override
	public QueryResult<DisDgoodsScopelistnew> queryDgoodsScopelistnewPage(Map<String, Object> paramMap) {
		List<DisDgoodsScopelistnew> list = this.queryDgoodsScopelistnewModelPage(paramMap);
		 QueryResult<DisDgoodsScopelistnew> qr = new QueryResult<DisDgoodsScopelistnew>();
	     PageTools pt = new PageTools();
	     pt.setRecordCount(this.countDgoodsScopelistnew(paramMap));
	     qr.setPageTools(pt);
	     qr.setList(list);
	     return qr;
	}

	/**
	 * Both codes are required; a blank one returns null without a query.
	 */
	@Override
	public DisDgoodsScopelistnew getDgoodsScopelistnewByCode(String tenantCode, String dgoodsScopelistnewCode) throws ApiException {
		if(StringUtils.isBlank(dgoodsScopelistnewCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
		Map<String,Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("dgoodsScopelistnewCode", dgoodsScopelistnewCode);
		return this.getDgoodsScopelistnewModelByCode(paramMap);
	}

	/**
	 * Reads the row first for the cache key, then requires exactly one deleted row before clearing
	 * the cache.
	 */
	@Override
	public void deleteDgoodsScopelistnewByCode(String tenantCode, String dgoodsScopelistnewCode) throws ApiException {
		if(StringUtils.isBlank(dgoodsScopelistnewCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
		Map<String,Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("dgoodsScopelistnewCode", dgoodsScopelistnewCode);
		DisDgoodsScopelistnew disDgoodsScopelistnew = this.getDgoodsScopelistnewModelByCode(paramMap);
		this.delDgoodsScopelistnewModelByCode(paramMap);
		deleteDgoodsScopeCache(disDgoodsScopelistnew);
	} 
	
	/**
	 * Reads the database, not the cache. It takes the roots (parent "-1") of one goods code and
	 * tenant and expands each into its full subtree.
	 */
	@Override
	public List<DisDgoodsScopelistnewReDomain> queryScopelistnew(String dgoodsCode, String tenantCode) {
		if(StringUtils.isBlank(dgoodsCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
		Map<String,Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("dgoodsCode", dgoodsCode);
		paramMap.put("dgoodsScopelistnewPcode", "-1");
		List<DisDgoodsScopelistnew>  scopelist = this.queryDgoodsScopelistnewModelPage(paramMap);
		if(ListUtil.isEmpty(scopelist)){
			return null;
		}
		List<DisDgoodsScopelistnewReDomain> relist = new ArrayList<>();
		for(DisDgoodsScopelistnew disDgoodsScopelistnew:scopelist){
			DisDgoodsScopelistnewReDomain disDgoodsScopelistnewReDomain = makeDisDgoodsScopelistnewReDomain(disDgoodsScopelistnew);
			relist.add(disDgoodsScopelistnewReDomain);
		}
		return relist;
	}
	
	 /**
	  * Removes an entry from the live cached list and appends it to the deleted list under the
	  * same key. The deleted list keeps growing and keeps duplicates. Example: with live [A,B],
	  * deleting B leaves [A] and adds B to the deleted list.
	  */
	 private void deleteDgoodsScopeCache(DisDgoodsScopelistnew disDgoodsScopelistnew) {
		 if(null == disDgoodsScopelistnew) {
			 return;
		 }
		 List<DisDgoodsScopelistnewReDomain>  delscopeList;
		 // Building the subtree queries the database, so children are looked up even though the
		 // entry itself is leaving.
		 DisDgoodsScopelistnewReDomain disDgoodsScopelist = makeDisDgoodsScopelistnewReDomain(disDgoodsScopelistnew);
		 List<DisDgoodsScopelistnewReDomain> scopeList;
		 // Key example: goods code G1 and tenant T1 give "all-G1-T1".
		 String json = DisUtil.getRemotMap(cacheScopelist, "all-"+disDgoodsScopelist.getDgoodsCode()+"-"+disDgoodsScopelist.getTenantCode());
		 String deljson = DisUtil.getRemotMap(cacheScopelistdel, "all-"+disDgoodsScopelist.getDgoodsCode()+"-"+disDgoodsScopelist.getTenantCode());
		 if(StringUtils.isBlank(deljson)) {
			 delscopeList = new ArrayList<>(); 
		 }else {
			 delscopeList = JsonUtil.buildNormalBinder().getJsonToList(deljson, DisDgoodsScopelistnewReDomain.class);
		 }
		 if(null == delscopeList) {
			 delscopeList = new ArrayList<>(); 
		 }
		 delscopeList.add(disDgoodsScopelist);
		 DisUtil.setMapVer(cacheScopelistdel, "all-"+disDgoodsScopelist.getDgoodsCode()+"-"+disDgoodsScopelist.getTenantCode(), JsonUtil.buildNormalBinder().toJson(delscopeList));

		 if(StringUtils.isBlank(json)) {
			 scopeList = new ArrayList<>();
		 }else {
			 scopeList = JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsScopelistnewReDomain.class);
		 }
		 if(null == scopeList) {
			 scopeList = new ArrayList<>();
		 }else if(!scopeList.isEmpty()){
			 List<DisDgoodsScopelistnewReDomain> configcacheList = new ArrayList<>();
			 for(DisDgoodsScopelistnewReDomain disDgoodsScopelist2:scopeList){
				 // Matches by code on the list's own elements only; entries nested inside a child
				 // list are not searched.
				 if(disDgoodsScopelist2.getDgoodsScopelistnewCode().equals(disDgoodsScopelist.getDgoodsScopelistnewCode())){
					 continue;
				 }
				 configcacheList.add(disDgoodsScopelist2);
			 }
			 scopeList = configcacheList; 
		 }
		 // When nothing is left, the key is removed instead of storing an empty list. For example,
		 // deleting A from [A] deletes "all-G1-T1".
		 if(null != scopeList && !scopeList.isEmpty()){
			 
			 DisUtil.setMapVer(cacheScopelist, "all-"+disDgoodsScopelist.getDgoodsCode()+"-"+disDgoodsScopelist.getTenantCode(), JsonUtil.buildNormalBinder().toJson(scopeList));
		 } else {
			 DisUtil.delMap(cacheScopelist, "all-"+disDgoodsScopelist.getDgoodsCode()+"-"+disDgoodsScopelist.getTenantCode());
		 }
	 	
	 }


	 /**
	  * Map names for the live list and the deleted list; both use the same per-goods and
	  * per-tenant keys.
	  */
	 private String cacheScopelist = "DisDgoodsScopelist-DgoodsCode";
	 private String cacheScopelistdel = "DisDgoodsScopelist-DgoodsCodeDel";
	 /**
	  * Loads the entry's buy records by code and tenant, then delegates to the two-argument
	  * overload.
	  */
	 private void updateDgoodsScopeCache(DisDgoodsScopelistnew disDgoodsScopelistnew) {
		 if(null == disDgoodsScopelistnew) {
			 return;
		 }
		QueryResult<DisDgoodsScopelistbuy> qlist = disDgoodsScopelistbuyService.queryDgoodsScopelistbuyPage(getQueryMapParam("dgoodsScopelistnewCode,tenantCode", new Object[] {disDgoodsScopelistnew.getDgoodsScopelistnewCode(),disDgoodsScopelistnew.getTenantCode()}));
		updateDgoodsScopeCache(disDgoodsScopelistnew,qlist.getList());
    	 
}
	 /**
	  * Rebuilds the entry with its subtree and buy list and writes it into the cached list. A
	  * same-code element is replaced in place; otherwise the entry is appended. Example: [A,B]
	  * updated with B' becomes [A,B'], and a new C gives [A,B,C].
	  */
	 private void updateDgoodsScopeCache(DisDgoodsScopelistnew disDgoodsScopelistnew, List<DisDgoodsScopelistbuy> list) {
		 if(null == disDgoodsScopelistnew) {
			 return;
		 }
		 DisDgoodsScopelistnewReDomain disDgoodsScopelist = makeDisDgoodsScopelistnewReDomain(disDgoodsScopelistnew);
		 disDgoodsScopelist.setDisDgoodsScopelistbuyList(list);
		 List<DisDgoodsScopelistnewReDomain> scopeList;
		 boolean replaced = false;
		 String json = DisUtil.getRemotMap(cacheScopelist, "all-"+disDgoodsScopelist.getDgoodsCode()+"-"+disDgoodsScopelist.getTenantCode());
		 if(StringUtils.isBlank(json)) {
			 scopeList = new ArrayList<>();
		 }else {
			 scopeList = JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsScopelistnewReDomain.class);
		 }
		 if(null == scopeList) {
			 scopeList = new ArrayList<>();
		 }else if(!scopeList.isEmpty()){
			 List<DisDgoodsScopelistnewReDomain> configcacheList = new ArrayList<>();
			 for(DisDgoodsScopelistnewReDomain disDgoodsScopelist2:scopeList){
				 // Every element with the matching code is replaced, so duplicates in the cache
				 // all become the new value.
				 if(disDgoodsScopelist2.getDgoodsScopelistnewCode().equals(disDgoodsScopelist.getDgoodsScopelistnewCode())){
					 configcacheList.add(disDgoodsScopelist);
					 replaced = true;
					 continue;
				 }
				 configcacheList.add(disDgoodsScopelist2);
			 }
			 scopeList = configcacheList; 
		 }
		// This is also reached with an empty or missing cache, where the entry becomes the only
		// element.
		if(!replaced) {
			scopeList.add(disDgoodsScopelist);
		}
		// The whole list is serialized and stored again, even when only one element changed.
		DisUtil.setMapVer(cacheScopelist, "all-"+disDgoodsScopelist.getDgoodsCode()+"-"+disDgoodsScopelist.getTenantCode(), JsonUtil.buildNormalBinder().toJson(scopeList));

}
}
