/*
 * Stores, reads, changes and removes CrmsSOrder records through CrmsSOrderMapper, turning incoming
 * CrmsSOrderDomain objects into models and mapper failures into ApiException tagged with SYS_CODE.
 * Save methods validate a domain with checkSOrder, copy it into a new model, fill defaults and
 * insert it. The defaults are state 0, timestamps from the database clock and a generated
 * sorderCode. Updates load the stored row by id, copy the domain over it and write it back; state
 * changes and code lookups build parameter maps keyed by tenantCode and sorderCode. Read helpers
 * log errors and return null or 0, while write helpers throw, and the mapper must be set through
 * setCrmsSOrderMapper before the data methods are used.
 */
package com.talvibex.laser.service.crmServer.service.impl;

import com.talvibex.laser.service.crmServer.dao.CrmsSOrderMapper;
import com.talvibex.laser.service.crmServer.domain.CrmsSOrderDomain;
import com.talvibex.laser.service.crmServer.domain.CrmsSOrderReDomain;
import com.talvibex.laser.service.crmServer.model.CrmsSOrder;
import com.talvibex.laser.service.crmServer.service.CrmsSOrderService;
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

public class CrmsSOrderServiceImpl extends BaseServiceImpl implements CrmsSOrderService {
	/**
	 * Prefix for log entries and ApiException codes; each method appends its own name and a suffix
	 * such as .ex, .num or .null.
	 */
	private static final String SYS_CODE = "service.crmServer.CrmsSOrderServiceImpl";

    private CrmsSOrderMapper crmsSOrderMapper;

    public void setCrmsSOrderMapper(CrmsSOrderMapper crmsSOrderMapper) {
        this.crmsSOrderMapper = crmsSOrderMapper;
    }

    /**
     * Asks the database for its current time so timestamps follow the database clock; on failure
     * it logs and returns null, which callers then store as gmtCreate or gmtModified.
     */
    private Date getSysDate() {
    	try{
    		return this.crmsSOrderMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
	}

	/**
	 * Returns an empty string when the domain is acceptable, otherwise the collected messages;
	 * callers treat any non-blank result as failure. Null input returns at once with one message,
	 * so the later check never touches a null domain.
	 */
	private String checkSOrder(CrmsSOrderDomain crmsSOrderDomain) {
		String info = "";
		if (null == crmsSOrderDomain) {
			info += "参数为空";
			return info;
		}
    
		if(StringUtils.isBlank(crmsSOrderDomain.getTenantCode())){
    		info += "TenantCode为空;";
    	}
    	return info;
    }

    
    /**
     * Fills missing fields on a new model before insert: a preset dataState, gmtCreate or
     * sorderCode is kept, while gmtModified is always overwritten. Both timestamps come from one
     * getSysDate call, so on a new row they are equal.
     */
    private void setSOrderDefault(CrmsSOrder crmsSOrder) {
        if (null == crmsSOrder) {
        return;
    }
        
    if (null == crmsSOrder.getDataState()) {
        crmsSOrder.setDataState(0);
    }

    Date sysDate = this.getSysDate();
    if (null == crmsSOrder.getGmtCreate()) {
        crmsSOrder.setGmtCreate(sysDate);
    }
	crmsSOrder.setGmtModified(sysDate);
		// A blank code gets one from the inherited getNo using the model's tenantCode, which
		// checkSOrder has already required to be non-blank on the save path.
		if(StringUtils.isBlank(crmsSOrder.getSorderCode())) {
			crmsSOrder.setSorderCode(getNo(null, "CrmsSOrder", "crmsSOrder", crmsSOrder.getTenantCode()));
		}
	}

	/**
	 * Returns 0 both when the mapper reports 0 and when the query fails, since the error is only
	 * logged.
	 */
	private int getSOrderMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.crmsSOrderMapper.getMaxCode();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSOrderMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the copied
	 * model holds.
	 */
	private void setSOrderUpdataDefault(CrmsSOrder crmsSOrder) {
        if (null == crmsSOrder) {
            return;
        }
		crmsSOrder.setGmtModified(this.getSysDate());
	}
	

	private void saveSOrderModel(CrmsSOrder crmsSOrder) throws ApiException {
		if (null == crmsSOrder) {
			return;
		}
		try{
			crmsSOrderMapper.insert(crmsSOrder);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveSOrderModel.ex", e);
		}
	}

	/**
	 * Inserts the whole list in one mapper call; a null or empty list does nothing.
	 */
	private void saveSOrderBatchModel(List<CrmsSOrder> crmsSOrderList) throws ApiException {
		if (null == crmsSOrderList||crmsSOrderList.isEmpty()) {
			return;
		}
		try{
			crmsSOrderMapper.insertBatch(crmsSOrderList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveSOrderBatchModel.ex", e);
		}
	}

	private CrmsSOrder getSOrderModelById(Integer sorderId) {
		if (null == sorderId) {
			return null;
		}
		try{
			return crmsSOrderMapper.selectByPrimaryKey(sorderId);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSOrderModelById", e);
			return null;
		}
	}

	/**
	 * Expects the tenantCode and sorderCode map built by getSOrderByCode; a lookup error is logged
	 * and reported as null, the same as no match.
	 */
	private CrmsSOrder getSOrderModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try{
			return crmsSOrderMapper.getByCode(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSOrderModelByCode", e);
			return null;
		}
		
	}

	/**
	 * Unlike the lookup, a delete must affect exactly one row: zero rows or more than one throws
	 * ApiException with the .num suffix.
	 */
	private void delSOrderModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			 return;
		}
		int num = 0;
		try{
			num = crmsSOrderMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delSOrderModelByCode.ex", e);
		}
		if(1!=num) {
			throw new ApiException(SYS_CODE+".delSOrderModelByCode.num");
		}
	}

	/**
	 * Same one-row rule as the code-based delete; an id with no row gives num 0 and throws.
	 */
	private void deleteSOrderModel(Integer sorderId) throws ApiException {
		if (null == sorderId) {
			return;
		}
		int num = 0;
		try {
			num = crmsSOrderMapper.deleteByPrimaryKey(sorderId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteSOrderModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteSOrderModel.num");
		}
	}

	/**
	 * Writes the full model by primary key and requires exactly one affected row.
	 */
	private void updateSOrderModel(CrmsSOrder crmsSOrder) throws ApiException {
		if (null == crmsSOrder) {
			return;
		}
		int num = 0;
		try{
			num = this.crmsSOrderMapper.updateByPrimaryKey(crmsSOrder);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateSOrderModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updateSOrderModel.num");
		}
	}

	/**
	 * A null id or target state silently does nothing. Any positive row count is accepted here,
	 * but 0 rows raises the .null error.
	 */
	private void updateStateSOrderModel(Integer sorderId ,Integer dataState,Integer oldDataState,Map<String, Object> expmap)  throws ApiException {
		if(null == sorderId ||  null == dataState){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
    	map.put("sorderId", sorderId );
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
	    // expmap is merged last, so any key it shares with sorderId, dataState or oldDataState
	    // replaces the value set above.
	    if(null!=expmap&&!expmap.isEmpty()){
	    	map.putAll(expmap);
		}
	    int num = 0;
		try{
	    	num = crmsSOrderMapper.updateStateByPrimaryKey(map);
	    }catch(Exception e){
	    	throw new ApiException(SYS_CODE+".updateStateSOrderModel.ex", e);
	    }
	    if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateSOrderModel.null");
		}
	}
	/**
	 * Same as the id version but keyed by tenantCode and sorderCode; tenantCode is checked only by
	 * the public caller, not here.
	 */
	private void updateStateSOrderModelByCode(String tenantCode , String sorderCode ,Integer dataState,Integer oldDataState,Map<String, Object> expmap)  throws ApiException {
		if(StringUtils.isBlank(sorderCode) ||  null == dataState){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
    	map.put("sorderCode", sorderCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
	    if(null!=expmap&&!expmap.isEmpty()){
	    	map.putAll(expmap);
		}
	    int num = 0;
		try{
	    	num = crmsSOrderMapper.updateStateByCode(map);
	    }catch(Exception e){
	    	throw new ApiException(SYS_CODE+".updateStateSOrderModelByCode.ex", e);
	    }
	    if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateSOrderModelByCode.null");
		}
	}

	/**
	 * When crmsSOrder is given, domain properties are copied onto it in place, so an update keeps
	 * the fields the copy does not overwrite. A copy failure raises ApiException tagged with
	 * SYS_CODE.
	 */
	private CrmsSOrder makeSOrder(CrmsSOrderDomain crmsSOrderDomain, CrmsSOrder crmsSOrder) {
		if (null == crmsSOrderDomain) {
			return null;
		}
		if(null == crmsSOrder){
			crmsSOrder = new CrmsSOrder();
		}
		try {
			BeanUtils.copyAllPropertys(crmsSOrder, crmsSOrderDomain);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeSOrder", e);
			throw new ApiException(SYS_CODE+".makeSOrder.ex", e);
		}
		return crmsSOrder;
	}

	/**
	 * A copy failure is logged and gives null instead of throwing, unlike makeSOrder.
	 */
	private CrmsSOrderReDomain makeCrmsSOrderReDomain(CrmsSOrder crmsSOrder) {
		if (null == crmsSOrder) {
			return null;
		}
		CrmsSOrderReDomain crmsSOrderReDomain = new CrmsSOrderReDomain();
		try{
			BeanUtils.copyAllPropertys(crmsSOrderReDomain, crmsSOrder);
			return crmsSOrderReDomain;
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeCrmsSOrderReDomain", e);
			return null;
		}
	}

	/**
	 * Passes the caller's filter map straight to the mapper; failure is logged and yields null.
	 */
	private List<CrmsSOrder> querySOrderModelPage(Map<String, Object> map) {
		try {
			return crmsSOrderMapper.query(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".querySOrderModel", e);
			return null;
		}
	}

	
	/**
	 * Receives the same map as the list query, so the total follows the same filter; failures
	 * count as 0.
	 */
	private int countSOrder(Map<String, Object> map) {
		int countSOrder = 0;
		try {
			countSOrder = crmsSOrderMapper.count(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".countSOrder", e);
		}
		return countSOrder;
	}

	/**
	 * Validation runs before anything is built, so an invalid domain throws without touching the
	 * database.
	 */
	private CrmsSOrder createCrmsSOrder(CrmsSOrderDomain crmsSOrderDomain) {
		String info = checkSOrder(crmsSOrderDomain);
		if(StringUtils.isNotBlank(info)){
			throw new ApiException(SYS_CODE+".saveSOrder.checkSOrder", info);
		}
		CrmsSOrder  crmsSOrder = makeSOrder(crmsSOrderDomain, null);
		this.setSOrderDefault(crmsSOrder);
		return crmsSOrder;
	}

	public String saveSOrder(CrmsSOrderDomain crmsSOrderDomain) throws ApiException {
		CrmsSOrder crmsSOrder = createCrmsSOrder(crmsSOrderDomain);
		this.saveSOrderModel(crmsSOrder);
		return crmsSOrder.getSorderCode();
	}

	/**
	 * Every domain is validated and converted before the single batch insert, so one invalid entry
	 * throws before this method saves any row. Only the last element's sorderCode is returned;
	 * three domains yield the third code.
	 */
	public String saveSOrderBatch(List<CrmsSOrderDomain> crmsSOrderDomainList) throws ApiException {
		if(null == crmsSOrderDomainList|| crmsSOrderDomainList.isEmpty()){
			return null;
		}
		
		List<CrmsSOrder> CrmsSOrderList = new ArrayList<CrmsSOrder>();
		CrmsSOrder crmsSOrder = null;
		String result = "";
		for(CrmsSOrderDomain	crmsSOrderDomain: crmsSOrderDomainList){
			crmsSOrder = createCrmsSOrder(crmsSOrderDomain);
			result = crmsSOrder.getSorderCode();
			CrmsSOrderList.add(crmsSOrder);
		}
		
		saveSOrderBatchModel(CrmsSOrderList);
		return result;
	}

	/**
	 * dataState is not checked here; a null dataState makes the helper return without change.
	 */
	public void updateSOrderState(Integer sorderId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		if(null == sorderId){
			return ;
		}
		this.updateStateSOrderModel(sorderId, dataState,oldDataState, map);
		
	}
	
	/**
	 * Both codes must be non-blank or the call returns quietly with no error.
	 */
	public void updateSOrderStateByCode(String tenantCode, String sorderCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException{
		if(StringUtils.isBlank(sorderCode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStateSOrderModelByCode(tenantCode, sorderCode,
				dataState,oldDataState, map);
	}

    /**
     * checkSOrder rejects a null domain first, so getSorderId below is never called on null. A
     * missing row throws rather than inserting.
     */
    public void updateSOrder(CrmsSOrderDomain crmsSOrderDomain) throws ApiException {
    	String info = checkSOrder(crmsSOrderDomain);
		if(StringUtils.isNotBlank(info)){
			throw new ApiException(SYS_CODE+".updateSOrder.checkSOrder", info);
		}
        CrmsSOrder oldCrmsSOrder = getSOrderModelById(crmsSOrderDomain.getSorderId());
		if(null == oldCrmsSOrder){
			throw new ApiException(SYS_CODE+".updateSOrder.null", "数据为空");
		}
		// Copies onto the loaded row, so stored fields the copy does not overwrite keep their
		// values; the result is the same object as oldCrmsSOrder.
		CrmsSOrder crmsSOrder = makeSOrder(crmsSOrderDomain, oldCrmsSOrder);
		this.setSOrderUpdataDefault(crmsSOrder);
		this.updateSOrderModel(crmsSOrder);
    }

    public CrmsSOrder getSOrder(Integer sorderId) {
        if(null == sorderId){
            return null;
        }
        return getSOrderModelById(sorderId);
    }

    public void deleteSOrder(Integer sorderId) throws ApiException {
    	if (null == sorderId) {
    		return;
    	}
    	this.deleteSOrderModel(sorderId);
    }

	/**
	 * The list and the total come from two separate mapper calls with the same map; a failed list
	 * query gives a null list alongside whatever count succeeded.
	 */
	public QueryResult<CrmsSOrder> querySOrderPage(Map<String, Object> map) {
		List<CrmsSOrder> crmsSOrderList = querySOrderModelPage(map);
        QueryResult<CrmsSOrder> queryResult = new QueryResult<CrmsSOrder>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSOrder(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(crmsSOrderList);
        return queryResult;
	}
	
	/**
	 * Returns null for blank arguments as well as for no match or a query error.
	 */
	public CrmsSOrder getSOrderByCode(String tenantCode, String sorderCode) throws ApiException {
		if(StringUtils.isBlank(sorderCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sorderCode", sorderCode);
        return getSOrderModelByCode(map);
	}
	/**
	 * Blank arguments return without error, but a valid pair that matches no row throws from
	 * delSOrderModelByCode.
	 */
	public void deleteSOrderByCode(String tenantCode, String sorderCode) throws ApiException {
		if(StringUtils.isBlank(sorderCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sorderCode", sorderCode);
        delSOrderModelByCode(map);
	}

}
