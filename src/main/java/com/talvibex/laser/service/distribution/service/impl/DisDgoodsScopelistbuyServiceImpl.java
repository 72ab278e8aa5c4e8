/*
 * Stores, reads, changes state of and deletes buyer-scope records through a mapper, turning domain
 * input into models with BeanUtils. Public methods check their arguments and then call private
 * helpers, each wrapping one mapper call. Write helpers turn mapper exceptions and unexpected row
 * counts into ApiException. Read helpers log and return null or 0 instead. A new record is
 * checked, copied into a fresh model, given defaults and then inserted; the mapper must be set
 * through its setter before any call.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDgoodsScopelistbuyMapper;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistbuyDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistbuyReDomain;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelistbuy;
import com.talvibex.laser.service.distribution.service.DisDgoodsScopelistbuyService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品授权购买人员
 *
 */
public class DisDgoodsScopelistbuyServiceImpl extends BaseServiceImpl implements
		DisDgoodsScopelistbuyService {
	
	/**
	 * Prefix for every logged and thrown error key, so each failure names this class and the
	 * helper that raised it.
	 */
	private static final String SYS_CODE = "dis.DisDgoodsScopelistbuyServiceImpl";
	
	/**
	 * Set only through the setter below; every database access in this class goes through this
	 * mapper.
	 */
	private DisDgoodsScopelistbuyMapper disDgoodsScopelistbuyMapper;  

	public void setDisDgoodsScopelistbuyMapper(
			DisDgoodsScopelistbuyMapper disDgoodsScopelistbuyMapper) {
		this.disDgoodsScopelistbuyMapper = disDgoodsScopelistbuyMapper;
	}
	
    /**
     * Takes the current time from the database rather than the JVM. On any failure it logs and
     * returns null, so callers can end up storing null timestamps.
     */
    private Date getSysDate() {
    	try{
    		return disDgoodsScopelistbuyMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
	/**
	 * Returns an empty string when the input is valid. Otherwise it returns messages that each end
	 * in ";", and callers treat any non-blank result as a rejection. Only a null domain or a blank
	 * tenant code fail here; a blank tenant code yields "TenantCode为空;".
	 */
	private String checkDgoodsScopelistbuy(DisDgoodsScopelistbuyDomain disDgoodsScopelistbuyDomain) {
		if (null == disDgoodsScopelistbuyDomain) {
			return "参数为空";
		}
		String errorMsg = "";
		if(StringUtils.isBlank(disDgoodsScopelistbuyDomain.getTenantCode())){
			errorMsg+="TenantCode为空;";
		}
		
		return errorMsg;
	}
    
    /**
     * Fills only what is missing. A null dataState becomes 0 and an existing gmtCreate is kept,
     * while gmtModified is always overwritten. A blank code is generated by getNo for the record's
     * tenant.
     */
    private void setDgoodsScopelistbuyDefault(DisDgoodsScopelistbuy disDgoodsScopelistbuy) {
        if (null == disDgoodsScopelistbuy) {
            return;
        }
        if (null == disDgoodsScopelistbuy.getDataState()) {
        	disDgoodsScopelistbuy.setDataState(0);
        }
        // The date is read once, so a new record gets identical gmtCreate and gmtModified values.
        Date sysDate = this.getSysDate();
        if (null == disDgoodsScopelistbuy.getGmtCreate()) {
        	disDgoodsScopelistbuy.setGmtCreate(sysDate);
        }
        disDgoodsScopelistbuy.setGmtModified(sysDate);
        if(StringUtils.isBlank(disDgoodsScopelistbuy.getDgoodsScopelistbuyCode())){
        	disDgoodsScopelistbuy.setDgoodsScopelistbuyCode(this.getNo(null, "DisDgoodsScopelistbuy", "disDgoodsScopelistbuy", disDgoodsScopelistbuy.getTenantCode()));
        }
    }

	/**
	 * Falls back to 0 when the mapper call fails, so a failure cannot be told apart from a real
	 * result of 0.
	 */
	private int getDgoodsScopelistbuyMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.disDgoodsScopelistbuyMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDgoodsScopelistbuyMaxCode", e);
		}
		return maxCode;
	}

    /**
     * Only gmtModified is refreshed; creation time and state keep the values loaded from the
     * database.
     */
    private void setDgoodsScopelistbuyUpdataDefault(DisDgoodsScopelistbuy disDgoodsScopelistbuy) {
        if (null == disDgoodsScopelistbuy) {
            return;
        }
        disDgoodsScopelistbuy.setGmtModified(this.getSysDate());
    }
    
    /**
     * A null model is a silent no-op; any mapper failure is rethrown as ApiException with the
     * original cause.
     */
    private void saveDgoodsScopelistbuyModel(DisDgoodsScopelistbuy disDgoodsScopelistbuy) throws ApiException {
        if (null == disDgoodsScopelistbuy) {
            return;
        }
        try {
            disDgoodsScopelistbuyMapper.insert(disDgoodsScopelistbuy);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveDgoodsScopelistbuyModel.ex", e);
        }
    }
    
    /**
     * An empty or null list skips the database; otherwise the whole list goes to the mapper in one
     * call.
     */
    private void saveDgoodsScopelistbuyBatchModel(List<DisDgoodsScopelistbuy> disDgoodsScopelistbuyList) throws ApiException {
        if (null == disDgoodsScopelistbuyList || disDgoodsScopelistbuyList.isEmpty()) {
            return;
        }
        try {
            disDgoodsScopelistbuyMapper.insertBatch(disDgoodsScopelistbuyList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveDgoodsScopelistbuyBatchModel.ex", e);
        }
    }

	/**
	 * A failed query and a missing row both come back as null, so callers cannot tell them apart.
	 */
	private DisDgoodsScopelistbuy getDgoodsScopelistbuyModelById(Integer dgoodsScopelistbuyId) {
	    if (null == dgoodsScopelistbuyId) {
	        return null;
	    }
	    DisDgoodsScopelistbuy disDgoodsScopelistbuy = null;
	    try {
	    	disDgoodsScopelistbuy = disDgoodsScopelistbuyMapper.selectByPrimaryKey(dgoodsScopelistbuyId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getDgoodsScopelistbuyModelById", e);
            return null;
        }
	    return disDgoodsScopelistbuy;
	}

    private DisDgoodsScopelistbuy getDgoodsScopelistbuyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        DisDgoodsScopelistbuy disDgoodsScopelistbuy = null;
        try {
			disDgoodsScopelistbuy = disDgoodsScopelistbuyMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getDgoodsScopelistbuyModelByCode", e);
            return null;
        }
        return disDgoodsScopelistbuy;
    }
    
    /**
     * Exactly one row must be deleted. A count of 0 (no match) or more than 1 raises ApiException,
     * so deleting an unknown code fails instead of passing silently.
     */
    private void delDgoodsScopelistbuyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
			num=disDgoodsScopelistbuyMapper.delByCode(map);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".delDgoodsScopelistbuyModelByCode.ex", e);
        }
        if(num != 1){
        	throw new ApiException(SYS_CODE+".delDgoodsScopelistbuyModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code; an id with no row raises the ".num" error.
     */
    private void deleteDgoodsScopelistbuyModel(Integer dgoodsScopelistbuyId) throws ApiException {
        if (null == dgoodsScopelistbuyId) {
            return;
        }
        int num = 0;
        try {
            num = disDgoodsScopelistbuyMapper.deleteByPrimaryKey(dgoodsScopelistbuyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDgoodsScopelistbuyModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteDgoodsScopelistbuyModel.num");
        }
    }

    /**
     * The model must carry the primary key the mapper updates by, and exactly one row must change.
     */
    private void updateDgoodsScopelistbuyModel(DisDgoodsScopelistbuy disDgoodsScopelistbuy) throws ApiException {
        if (null == disDgoodsScopelistbuy) {
            return;
        }
        int num = 0;
        try {
            num = disDgoodsScopelistbuyMapper.updateByPrimaryKey(disDgoodsScopelistbuy);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDgoodsScopelistbuyModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateDgoodsScopelistbuyModel.num");
        }
    }

    /**
     * A null id or a null target state makes this a no-op. Unlike the update and delete helpers,
     * any positive row count is accepted here and only 0 fails.
     */
    private void updateStateDgoodsScopelistbuyModel(Integer dgoodsScopelistbuyId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == dgoodsScopelistbuyId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("dgoodsScopelistbuyId", dgoodsScopelistbuyId);
        paramap.put("dataState", dataState);
        // oldDataState is stored even when it is null; the mapper receives the key either way.
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            // putAll runs after the fixed keys, so an expmap entry such as "dataState" replaces
            // the explicit argument.
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = disDgoodsScopelistbuyMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDgoodsScopelistbuyModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateDgoodsScopelistbuyModel.null");
        }
    }
    
    /**
     * Same flow as the state change by id, keyed by tenant and code. tenantCode itself is not
     * checked here; the public caller checks it.
     */
    private void updateStateDgoodsScopelistbuyModelByCode(String tenantCode, String dgoodsScopelistbuyCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(dgoodsScopelistbuyCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("dgoodsScopelistbuyCode", dgoodsScopelistbuyCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
        	num = disDgoodsScopelistbuyMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDgoodsScopelistbuyModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateDgoodsScopelistbuyModelByCode.null");
        }
    }
    
    /**
     * On update an existing model is passed in and the domain's properties are copied onto it; on
     * create a new instance is filled. A copy failure is logged and null is returned.
     */
    private DisDgoodsScopelistbuy makeDgoodsScopelistbuy(DisDgoodsScopelistbuyDomain disDgoodsScopelistbuyDomain, DisDgoodsScopelistbuy disDgoodsScopelistbuy) {
        if (null == disDgoodsScopelistbuyDomain) {
            return null;
        }
        if(null == disDgoodsScopelistbuy){
        	disDgoodsScopelistbuy = new DisDgoodsScopelistbuy();
        }
        try {
            BeanUtils.copyAllPropertys(disDgoodsScopelistbuy, disDgoodsScopelistbuyDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDgoodsScopelistbuy", e);
            return null;
        }
        return disDgoodsScopelistbuy;
    }
    
    /**
     * Converts a model into the response domain with the same null-on-failure rule; no other
     * method shown here calls it.
     */
    private DisDgoodsScopelistbuyReDomain makeDisDgoodsScopelistbuyReDomain(DisDgoodsScopelistbuy disDgoodsScopelistbuy) {
        if (null == disDgoodsScopelistbuy) {
            return null;
        }
        DisDgoodsScopelistbuyReDomain disDgoodsScopelistbuyReDomain = new DisDgoodsScopelistbuyReDomain();
        try {
            BeanUtils.copyAllPropertys(disDgoodsScopelistbuyReDomain, disDgoodsScopelistbuy);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDisDgoodsScopelistbuyReDomain", e);
            return null;
        }
        return disDgoodsScopelistbuyReDomain;
    }

	/**
	 * Returns null only when the mapper throws, which is distinct from an empty list.
	 * deleteDgoodsScopelistbuyByListcode relies on that difference.
	 */
	private List<DisDgoodsScopelistbuy> queryDgoodsScopelistbuyModelPage(Map<String, Object> parammap) {
        try {
			List<DisDgoodsScopelistbuy> list = disDgoodsScopelistbuyMapper.query(parammap);
			
            return list;
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryDgoodsScopelistbuyModel", e);
            return null;
        }
	}
	
	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countDgoodsScopelistbuy(Map<String, Object> paramMap) {
	    int count = 0;
	    try {
			count = disDgoodsScopelistbuyMapper.count(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countDgoodsScopelistbuy",  e);
        }
	    return count;
	}

	@Override
	public String saveDgoodsScopelistbuy(DisDgoodsScopelistbuyDomain disDgoodsScopelistbuyDomain) throws ApiException {
		// The returned code is either the one supplied in the domain or the one generated while
		// defaults were set.
		DisDgoodsScopelistbuy disDgoodsScopelistbuy = createDisDgoodsScopelistbuy(disDgoodsScopelistbuyDomain);
        this.saveDgoodsScopelistbuyModel(disDgoodsScopelistbuy);
        return disDgoodsScopelistbuy.getDgoodsScopelistbuyCode();
	}

	/**
	 * Every item is checked and converted before anything is inserted, so one invalid item throws
	 * with nothing saved. A null or empty input returns null rather than an empty list.
	 */
	@Override
	public List<DisDgoodsScopelistbuy> saveDgoodsScopelistbuyBatch(
			List<DisDgoodsScopelistbuyDomain> disDgoodsScopelistbuyDomainList) throws ApiException {
		if (null == disDgoodsScopelistbuyDomainList || disDgoodsScopelistbuyDomainList.isEmpty()) {
			return null;
        }
		List<DisDgoodsScopelistbuy> disDgoodsScopelistbuyList = new ArrayList<DisDgoodsScopelistbuy>();
		String code="";
		for (DisDgoodsScopelistbuyDomain disDgoodsScopelistbuyDomain : disDgoodsScopelistbuyDomainList) {
			DisDgoodsScopelistbuy disDgoodsScopelistbuy = createDisDgoodsScopelistbuy(disDgoodsScopelistbuyDomain);
			code = disDgoodsScopelistbuy.getDgoodsScopelistbuyCode();
			// Writes each final code back into the caller's domain object, so the input list also
			// shows the generated codes.
			disDgoodsScopelistbuyDomain.setDgoodsScopelistbuyCode(code);
			disDgoodsScopelistbuyList.add(disDgoodsScopelistbuy);
		}
		// All models are inserted in one batch call after the loop; the returned list keeps the
		// input order.
		this.saveDgoodsScopelistbuyBatchModel(disDgoodsScopelistbuyList);
		return disDgoodsScopelistbuyList;
	}
	
	/**
	 * Shared by single and batch save: check, copy into a new model, fill defaults. The error key
	 * says saveDgoodsScopelistbuy even when the batch path is the caller.
	 */
	private DisDgoodsScopelistbuy createDisDgoodsScopelistbuy(DisDgoodsScopelistbuyDomain disDgoodsScopelistbuyDomain) {
		String errMsg = this.checkDgoodsScopelistbuy(disDgoodsScopelistbuyDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            // errMsg is passed as the exception's second argument, so the caller gets the
            // collected validation text.
            throw new ApiException(SYS_CODE+".saveDgoodsScopelistbuy.checkDgoodsScopelistbuy", errMsg);
        }
        DisDgoodsScopelistbuy disDgoodsScopelistbuy = this.makeDgoodsScopelistbuy(disDgoodsScopelistbuyDomain, null);
        this.setDgoodsScopelistbuyDefault(disDgoodsScopelistbuy);
        return disDgoodsScopelistbuy;
	}

	@Override
	public void updateDgoodsScopelistbuyState(Integer dgoodsScopelistbuyId, Integer dataState, Integer oldDataState, final Map<String, Object> paramMap) throws ApiException {
		if(null == dgoodsScopelistbuyId){
			return;
		}
		// A null dataState is filtered out inside the helper, which then returns without touching
		// the database.
		this.updateStateDgoodsScopelistbuyModel(dgoodsScopelistbuyId, dataState, oldDataState, paramMap);
	}
	
	@Override
    public void updateDgoodsScopelistbuyStateByCode(String tenantCode, String dgoodsScopelistbuyCode, Integer dataState, Integer oldDataState, final Map<String, Object> paramMap) throws ApiException {
        // Both tenant and code must be non-blank, otherwise nothing happens and no error is
        // raised.
        if(StringUtils.isBlank(dgoodsScopelistbuyCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateDgoodsScopelistbuyModelByCode(tenantCode, dgoodsScopelistbuyCode, dataState, oldDataState, paramMap);
    }

	/**
	 * Loads the current row by the id carried in the domain, overlays the domain onto it,
	 * refreshes gmtModified and requires exactly one updated row.
	 */
	@Override
	public void updateDgoodsScopelistbuy(DisDgoodsScopelistbuyDomain disDgoodsScopelistbuyDomain) throws ApiException {
		String errMsg = this.checkDgoodsScopelistbuy(disDgoodsScopelistbuyDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateDgoodsScopelistbuy.checkDgoodsScopelistbuy", errMsg);
        }
        // A null id in the domain makes the lookup return null, which lands in the "数据为空"
        // exception below.
        DisDgoodsScopelistbuy oldDisDgoodsScopelistbuy = this.getDgoodsScopelistbuyModelById(disDgoodsScopelistbuyDomain.getDgoodsScopelistbuyId());
        if(null == oldDisDgoodsScopelistbuy){
            throw new ApiException(SYS_CODE+".updateDgoodsScopelistbuy.null", "数据为空");
        }
        // Copying onto the loaded row keeps its primary key and any fields the copy leaves
        // unchanged.
        DisDgoodsScopelistbuy disDgoodsScopelistbuy = this.makeDgoodsScopelistbuy(disDgoodsScopelistbuyDomain, oldDisDgoodsScopelistbuy);
        this.setDgoodsScopelistbuyUpdataDefault(disDgoodsScopelistbuy);
        this.updateDgoodsScopelistbuyModel(disDgoodsScopelistbuy);
	}

	@Override
	public DisDgoodsScopelistbuy getDgoodsScopelistbuy(Integer dgoodsScopelistbuyId) {
		 if(null == dgoodsScopelistbuyId){
	            return null;
	        }
		return this.getDgoodsScopelistbuyModelById(dgoodsScopelistbuyId);
	}

	@Override
	public void deleteDgoodsScopelistbuy(Integer dgoodsScopelistbuyId) throws ApiException {
		if(null == dgoodsScopelistbuyId){
            return ;
        }
        this.deleteDgoodsScopelistbuyModel(dgoodsScopelistbuyId);
	}
	
	@Override
    public QueryResult<DisDgoodsScopelistbuy> queryDgoodsScopelistbuyPage(Map<String, Object> map) {
	    // The same map drives both the list and the count. A failed query gives a null list and a
	    // failed count gives 0; neither throws.
	    List<DisDgoodsScopelistbuy> disDgoodsScopelistbuyList = this.queryDgoodsScopelistbuyModelPage(map);
        QueryResult<DisDgoodsScopelistbuy> queryResult = new QueryResult<DisDgoodsScopelistbuy>();
        PageTools pageTools=new PageTools();
        // Only the record count is put on PageTools; no other paging field is set here.
        pageTools.setRecordCount(this.countDgoodsScopelistbuy(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disDgoodsScopelistbuyList);
        return queryResult;
    }
	
	@Override
    public DisDgoodsScopelistbuy getDgoodsScopelistbuyByCode(String tenantCode, String dgoodsScopelistbuyCode) throws ApiException {
        // A blank tenant or code returns null, just like a missing row.
        if(StringUtils.isBlank(dgoodsScopelistbuyCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dgoodsScopelistbuyCode", dgoodsScopelistbuyCode);
        return this.getDgoodsScopelistbuyModelByCode(map);
    }

    @Override
    public void deleteDgoodsScopelistbuyByCode(String tenantCode, String dgoodsScopelistbuyCode) throws ApiException {
        // Blank arguments are ignored; otherwise exactly one row must match tenant and code or
        // ApiException is thrown.
        if(StringUtils.isBlank(dgoodsScopelistbuyCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> delmap=new HashMap<String, Object>();
        delmap.put("tenantCode", tenantCode);
        delmap.put("dgoodsScopelistbuyCode", dgoodsScopelistbuyCode);
        this.delDgoodsScopelistbuyModelByCode(delmap);
    }
    
    @Override
    public void deleteDgoodsScopelistbuyByListcode(String tenantCode, String dgoodsScopelistCode) throws ApiException {
    	if(StringUtils.isBlank(dgoodsScopelistCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> delmap=new HashMap<String, Object>();
        delmap.put("tenantCode", tenantCode);
        delmap.put("dgoodsScopelistCode", dgoodsScopelistCode);
        
        // The paging query serves as the selection step; a null result means the query itself
        // failed, so that case is raised instead of being treated as empty.
        List<DisDgoodsScopelistbuy> disDgoodsScopelistbuyList=this.queryDgoodsScopelistbuyModelPage(delmap);
        if(null == disDgoodsScopelistbuyList){
            throw new ApiException(SYS_CODE+".deleteDgoodsScopelistbuyByListcode.query");
        }
        if(ListUtil.isEmpty(disDgoodsScopelistbuyList)){
            return ;
        }
        // Rows are deleted one at a time by id. Each must remove exactly one row, and the first
        // that does not throws and stops the loop.
        for(DisDgoodsScopelistbuy disDgoodsScopelistbuy:disDgoodsScopelistbuyList){
        	deleteDgoodsScopelistbuyModel(disDgoodsScopelistbuy.getDgoodsScopelistbuyId());
        }
    }
}
