/*
 * Creates, reads, updates and deletes store-decoration records through the injected
 * PtStoreDecorationMapper. On writes, an incoming PtStoreDecorationReDomain is checked by
 * checkPtStoreDecoration, copied onto a PtStoreDecoration model by makePtStoreDecoration (which
 * turns the deduction-item list into a JSON string), and given defaults before it goes to the
 * mapper. Reads run the other way through makePtStoreDecorationReDomain, which parses that JSON
 * back into a list. Timestamps come from the database through selectSysDate, not from the JVM
 * clock. Write helpers turn mapper failures into ApiException, and most require exactly one
 * affected row; read helpers log and return null or zero instead.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtStoreDecorationMapper;
import com.talvibex.laser.service.potential.domain.DeductItemsDetailDomain;
import com.talvibex.laser.service.potential.domain.PtStoreDecorationDomain;
import com.talvibex.laser.service.potential.domain.PtStoreDecorationReDomain;
import com.talvibex.laser.service.potential.model.PtStoreDecoration;
import com.talvibex.laser.service.potential.service.PtStoreDecorationService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Value;

/**
 *
 * PtStoreDecorationServiceImpl
 * 门店装修
 */
public class PtStoreDecorationServiceImpl  extends BaseServiceImpl  implements PtStoreDecorationService {
	
	/**
	 * Prefix for log entries and ApiException codes, extended with the method name and a reason
	 * suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "pt.POTENTIAL.PtStoreDecorationServiceImpl";
	/**
	 * Bound from spring.restTemp.isTest, defaulting to false; when true, getDefaultCode returns
	 * createUUIDString() instead of calling getNo.
	 */
	@Value("${spring.restTemp.isTest:false}")
	private boolean isTest;

    /**
     * Filled only by the setter below; every helper reaches the database through this field.
     */
    private PtStoreDecorationMapper ptStoreDecorationMapper;
    
    public void setPtStoreDecorationMapper(PtStoreDecorationMapper ptStoreDecorationMapper) {
        this.ptStoreDecorationMapper = ptStoreDecorationMapper;
    }

    
    /**
     * A single call serves both timestamps of a new record, so they are equal. Any failure is
     * logged and yields null, which then becomes the stored gmtCreate or gmtModified value.
     */
    private Date getSysDate(){
    	try{
    		return ptStoreDecorationMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error("pt.POTENTIAL.PtStoreDecorationServiceImpl.getSysDate", e);
    		return null;
    	}
    }

    
    /**
     * Returns "" when the domain passes, otherwise only the first failing message, checked in the
     * order tenant code, channel code, store id, store code. Callers reject any non-blank result.
     * A null domain gives "参数为空".
     */
    private String checkPtStoreDecoration(PtStoreDecorationDomain ptStoreDecorationDomain) {
		if (null == ptStoreDecorationDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(ptStoreDecorationDomain.getTenantCode())) {
			msg += "TenantCode 为空";
			return msg;
		}
		if (StringUtils.isBlank(ptStoreDecorationDomain.getChannelCode())) {
			msg += "channelCode 为空";
			return msg;
		}
		if (StringUtils.isBlank(ptStoreDecorationDomain.getStoreId())) {
			msg += "门店id 为空";
			return msg;
		}
		if (StringUtils.isBlank(ptStoreDecorationDomain.getStoreCode())) {
			msg += "门店编号 为空";
			return msg;
		}

		return msg;
	}

    /**
     * Defaults for a new record: dataState becomes 0 only when null, gmtCreate is kept if already
     * set, and gmtModified is always overwritten.
     */
    private void setPtStoreDecorationDefault(PtStoreDecoration ptStoreDecoration) {
    	if (null == ptStoreDecoration) {
			return;
			}
		if (null == ptStoreDecoration.getDataState()) {
			ptStoreDecoration.setDataState(0);
			}
		Date date = getSysDate();
		// 创建默认值
		if (null == ptStoreDecoration.getGmtCreate()) {
			ptStoreDecoration.setGmtCreate(date);
		}
		// 修改默认值
		ptStoreDecoration.setGmtModified(date);
		// Each of the three codes is generated only when blank, so codes supplied by the caller
		// are kept; 1, 2 and 3 select the sequence in getDefaultCode.
		if(StringUtils.isBlank(ptStoreDecoration.getStoreDecorationCode())) {
            ptStoreDecoration.setStoreDecorationCode(getDefaultCode(ptStoreDecoration, 1));
        }
		if(StringUtils.isBlank(ptStoreDecoration.getAcceptanceCode())) {
            ptStoreDecoration.setAcceptanceCode(getDefaultCode(ptStoreDecoration, 2));
        }
		if(StringUtils.isBlank(ptStoreDecoration.getDepositReturnCode())) {
            ptStoreDecoration.setDepositReturnCode(getDefaultCode(ptStoreDecoration, 3));
        }
	}
	
	/***
	 * 获取门店装修信息编号
	 * @param ptStoreDecoration
	 * @param type
	 * @return
	 */
	private String getDefaultCode(PtStoreDecoration ptStoreDecoration, int type) {
		// In test mode the sequence lookup is skipped and every code type gets a UUID string.
		if (isTest) {
			return createUUIDString();
		}
		String no = "";
		// The sequence key is a fixed prefix joined to storeChannelType. For example, type 2 with
		// channel type "A" gives "acceptanceCodeA", so each channel type has its own key per
		// tenant code. A null channel type is joined as "null", and any type other than 1–3
		// returns "".
		switch (type) {
			case 1: no = getNo(null, "PtStoreDecoration", "ptStoreDecoration"+ptStoreDecoration.getStoreChannelType(), ptStoreDecoration.getTenantCode()); break;
			case 2: no = getNo(null, "PtStoreDecoration", "acceptanceCode"+ptStoreDecoration.getStoreChannelType(), ptStoreDecoration.getTenantCode()); break;
			case 3: no = getNo(null, "PtStoreDecoration", "depositReturnCode"+ptStoreDecoration.getStoreChannelType(), ptStoreDecoration.getTenantCode()); break;
		}
		
		return no;
	}
    
    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getPtStoreDecorationMaxCode() {
        int code = 0;
		try {
    		return ptStoreDecorationMapper.getMaxCode();
		}catch (Exception e){
			this.logger.error(SYS_CODE + ".getPtStoreDecorationMaxCode", e);
		}

		return code;
	}
    
    /**
     * Only gmtModified is refreshed on update; gmtCreate, dataState and the codes are not
     * defaulted again.
     */
    private void setPtStoreDecorationUpdataDefault(PtStoreDecoration ptStoreDecoration) {
        if (null == ptStoreDecoration) {
            return;
        }
	    ptStoreDecoration.setGmtModified(getSysDate());
    }
    
    /**
     * A null model is skipped without error; any insert failure becomes ApiException with the
     * cause attached.
     */
    private void savePtStoreDecorationModel(PtStoreDecoration ptStoreDecoration) throws ApiException {
        if (null == ptStoreDecoration) {
            return;
        }
        try{
            ptStoreDecorationMapper.insert(ptStoreDecoration);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".savePtStoreDecorationModel.ex",e);
        }
    }
    
    /**
     * A null or empty list does nothing; otherwise the whole list goes to the mapper in a single
     * insertBatch call.
     */
    private void savePtStoreDecorationBatchModel(List<PtStoreDecoration> ptStoreDecorationList) throws ApiException {
        if (null == ptStoreDecorationList || ptStoreDecorationList.isEmpty()) {
            return;
        }
        try{
            ptStoreDecorationMapper.insertBatch(ptStoreDecorationList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".savePtStoreDecorationBatchModel.ex",e);
        }
    }

    /**
     * A null id or a mapper failure gives null, which updatePtStoreDecoration reports as "数据为空".
     */
    private PtStoreDecoration getPtStoreDecorationModelById(Integer storeDecorationId) {
        if (null == storeDecorationId) {
            return null;
        }
        try{
            return ptStoreDecorationMapper.selectByPrimaryKey(storeDecorationId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getPtStoreDecorationModelById", e);
            return null;
        }
    }

    /**
     * Callers pass a map holding tenantCode and storeDecorationCode.
     */
    private PtStoreDecoration getPtStoreDecorationModelByCode(Map<String, Object> map) {
    if (null == map || map.isEmpty()) {
            return null;
	}
    try{
        return ptStoreDecorationMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getPtStoreDecorationModelByCode", e);
            return null;
        }
    }

    /**
     * There is no throws clause, which compiles only because ApiException is unchecked. Exactly
     * one row must be deleted; zero rows, or more than one, raises ".num".
     */
    private void delPtStoreDecorationModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ptStoreDecorationMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtStoreDecorationModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delPtStoreDecorationModelByCode.num");
        }
    }

    /**
     * As with deletion by code, a count other than 1 raises ".num"; a mapper exception raises
     * ".ex".
     */
    private void deletePtStoreDecorationModel(Integer storeDecorationId) throws ApiException {
        if (null == storeDecorationId) {
            return;
        }
        int i = 0;
        try{
            i = ptStoreDecorationMapper.deleteByPrimaryKey(storeDecorationId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deletePtStoreDecorationModel.ex",e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deletePtStoreDecorationModel.num");
            }
    }
    
    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updatePtStoreDecorationModel(PtStoreDecoration ptStoreDecoration) throws ApiException {
        if (null == ptStoreDecoration) {
            return;
        }
        int i = 0;
        try{
            i = ptStoreDecorationMapper.updateByPrimaryKeyWithBLOBs(ptStoreDecoration);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updatePtStoreDecorationModel.ex",e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".updatePtStoreDecorationModel.num");
            }
    }
    

    /**
     * A null id or null dataState returns without updating. Entries in expmap are added after the
     * three fixed keys, so an expmap key named "dataState", for example, replaces the value set
     * here.
     */
    private void updateStatePtStoreDecorationModel(Integer storeDecorationId,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == storeDecorationId || null == dataState ) {
            return;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("storeDecorationId", storeDecorationId);
	    map.put("dataState", dataState);
	    map.put("oldDataState", oldDataState);

        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try{
            i = ptStoreDecorationMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStatePtStoreDecorationModel.ex",e);
        }
        // Any positive count is accepted here, unlike the exactly-one checks; zero rows raises
        // ".null".
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStatePtStoreDecorationModel.null");
            }
    }

    /**
     * Same as the id variant but keyed by tenantCode and storeDecorationCode. The public caller
     * has already rejected a blank tenantCode.
     */
    private void updateStatePtStoreDecorationModelByCode(String tenantCode,String storeDecorationCode,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(storeDecorationCode) || null == dataState ) {
            return;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("storeDecorationCode", storeDecorationCode);
	    map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try{
           i= ptStoreDecorationMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStatePtStoreDecorationModelByCode.ex",e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStatePtStoreDecorationModelByCode.null");
            }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when null is passed. The update
     * path passes the stored record as the target.
     */
    private PtStoreDecoration makePtStoreDecoration(PtStoreDecorationReDomain ptStoreDecorationDomain, PtStoreDecoration ptStoreDecoration) {
        if (null == ptStoreDecorationDomain) {
            return null;
        }
        if(null == ptStoreDecoration){
            ptStoreDecoration = new PtStoreDecoration();
        }
        try{
            BeanUtils.copyAllPropertys(ptStoreDecoration, ptStoreDecorationDomain);
            // deductItemsDetail is replaced only when the list is non-empty; a null or empty list
            // leaves whatever string the property copy set. A list of two items becomes a JSON
            // array string holding two objects.
            if (ListUtil.isNotEmpty(ptStoreDecorationDomain.getDeductItemsDetailList())) {
                String jsonString = JSON.toJSONString(ptStoreDecorationDomain.getDeductItemsDetailList());
                ptStoreDecoration.setDeductItemsDetail(jsonString);
            }
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makePtStoreDecoration", e);
            // Any copy or serialization failure is logged and raised as an exception.
            throw new ApiException(SYS_CODE+".makePtStoreDecoration.ex",e);
        }
        return ptStoreDecoration;
    }
    
    /**
     * Reverses makePtStoreDecoration: the JSON string is parsed into a DeductItemsDetailDomain
     * list and the raw string is cleared, so callers see only the list. A parse or copy failure
     * makes the whole result null, not a partial record.
     */
    private PtStoreDecorationReDomain makePtStoreDecorationReDomain(PtStoreDecoration ptStoreDecoration) {
        if (null == ptStoreDecoration) {
            return null;
        }
        PtStoreDecorationReDomain reDomain = new PtStoreDecorationReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, ptStoreDecoration);
            if(StringUtils.isNotBlank(ptStoreDecoration.getDeductItemsDetail()))
            {
                List<DeductItemsDetailDomain> detailDomainList = JSON.parseArray(ptStoreDecoration.getDeductItemsDetail(), DeductItemsDetailDomain.class);
                reDomain.setDeductItemsDetailList(detailDomainList);
                reDomain.setDeductItemsDetail(null);
            }
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makePtStoreDecorationReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null when the query fails. queryPtStoreDecorationPage passes that null on as the
     * result list, and getPtStoreDecorationByParam checks for it.
     */
    private List<PtStoreDecoration> queryPtStoreDecorationModelPage(Map<String, Object> map) {
        try{
       return ptStoreDecorationMapper.query(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".queryPtStoreDecorationModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countPtStoreDecoration(Map<String, Object> map) {
        int count =0;
        try{
            count  = ptStoreDecorationMapper.count(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".countPtStoreDecoration", e);
        }
        return count;
    }

    /**
     * Validation runs before any copying; the message from checkPtStoreDecoration becomes the
     * exception's second argument.
     */
    private PtStoreDecoration createPtStoreDecoration(PtStoreDecorationReDomain ptStoreDecorationDomain) {
        String checkPtStoreDecoration = checkPtStoreDecoration(ptStoreDecorationDomain);
		if (StringUtils.isNotBlank(checkPtStoreDecoration)) {
			throw new ApiException(SYS_CODE + ".savePtStoreDecoration.checkPtStoreDecoration", checkPtStoreDecoration);
		}
		PtStoreDecoration ptStoreDecoration = makePtStoreDecoration(ptStoreDecorationDomain,null);
		setPtStoreDecorationDefault(ptStoreDecoration);
        return ptStoreDecoration;
    }
    
	@Override
    public String savePtStoreDecoration(PtStoreDecorationReDomain ptStoreDecorationDomain) throws ApiException {
		// Returns the stored code, whether supplied by the caller or generated in
		// setPtStoreDecorationDefault.
		PtStoreDecoration ptStoreDecoration = createPtStoreDecoration(ptStoreDecorationDomain);
		savePtStoreDecorationModel(ptStoreDecoration);
        return ptStoreDecoration.getStoreDecorationCode();
    }

	@Override
    public String savePtStoreDecorationBatch(List<PtStoreDecorationReDomain> ptStoreDecorationDomainList) throws ApiException {
		// A null or empty list returns null without touching the database.
		if (null == ptStoreDecorationDomainList || ptStoreDecorationDomainList.isEmpty()) {
			return null;
		}
		List<PtStoreDecoration> ptStoreDecorationList = new ArrayList<PtStoreDecoration>();
        String code = "";
		// Every element is checked and defaulted before the single batch insert, so a validation
		// failure on any element inserts nothing.
		for(PtStoreDecorationReDomain ptStoreDecorationDomain : ptStoreDecorationDomainList ){
			PtStoreDecoration ptStoreDecoration = createPtStoreDecoration(ptStoreDecorationDomain);
            // Overwritten on each pass, so only the last element's code is returned.
            code = ptStoreDecoration.getStoreDecorationCode();
			ptStoreDecorationList.add(ptStoreDecoration);
		}
		savePtStoreDecorationBatchModel(ptStoreDecorationList);
        return code;
    }

    @Override
    public void updatePtStoreDecorationState(Integer storeDecorationId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState is not rejected here; the inner helper then returns without updating.
        if (null == storeDecorationId) {
            return;
        }
        updateStatePtStoreDecorationModel(storeDecorationId, dataState, oldDataState, map);
        
    }

    @Override
    public void updatePtStoreDecorationStateByCode(String tenantCode,String storeDecorationCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A blank tenant code or decoration code returns without updating or raising.
        if (StringUtils.isBlank(storeDecorationCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        updateStatePtStoreDecorationModelByCode(tenantCode, storeDecorationCode, dataState, oldDataState, map);
        
    }    

    @Override
    public void updatePtStoreDecoration(PtStoreDecorationReDomain ptStoreDecorationDomain) throws ApiException {
       // Uses the same checks as creation, so tenant, channel, store id and store code must all be
       // present on an update.
       String checkPtStoreDecoration=checkPtStoreDecoration(ptStoreDecorationDomain);
    if(StringUtils.isNotBlank(checkPtStoreDecoration)){
			throw new ApiException(SYS_CODE+".updatePtStoreDecoration.checkPtStoreDecoration",checkPtStoreDecoration);
		}
    	// The record is loaded by storeDecorationId and becomes the copy target, then gmtModified
    	// is refreshed and the full row is written, which must affect exactly one row.
    	PtStoreDecoration oldPtStoreDecoration =getPtStoreDecorationModelById(ptStoreDecorationDomain.getStoreDecorationId());
    	if(null==oldPtStoreDecoration){
			throw new ApiException(SYS_CODE+".updatePtStoreDecoration.null","数据为空");
        }
    	PtStoreDecoration ptStoreDecoration = makePtStoreDecoration(ptStoreDecorationDomain,oldPtStoreDecoration);
        setPtStoreDecorationUpdataDefault(ptStoreDecoration);
        updatePtStoreDecorationModel(ptStoreDecoration); 
    }
/**
     * 更新
     * 该更新能跳过 null 值的属性
     *
     * @param domain
     * @throws ApiException
     */
    @Override
    public void updatePtStoreDecorationSelective(PtStoreDecorationReDomain domain) throws ApiException {
        // Null domain and null id are rejected with different messages under the same code.
        if(Objects.isNull(domain)){
            throw new ApiException(SYS_CODE+".updatePtStoreDecorationSelective", "参数为空");
        }
        if(Objects.isNull(domain.getStoreDecorationId())){
            throw new ApiException(SYS_CODE+".updatePtStoreDecorationSelective", "标识为空");
            }
        // The model starts empty and receives only the domain's non-null properties. gmtModified
        // is not set here and the affected-row count is not checked. Any failure, including one
        // from the mapper, is logged and rethrown as a generic "更新异常" without the cause.
        try {
            PtStoreDecoration model = new PtStoreDecoration();
            BeanUtils.copyAllPropertysNotNull(model, domain);
            ptStoreDecorationMapper.updateByPrimaryKeySelective(model);
        } catch (Exception e) {
            logger.error(SYS_CODE+".updatePtStoreDecorationSelective", e);
            throw new ApiException(SYS_CODE+".updatePtStoreDecorationSelective", "更新异常");
    }
    }

    @Override
    public PtStoreDecorationReDomain getPtStoreDecoration(Integer storeDecorationId) {
        // Returns null when the id is null, no row is found, or the conversion fails.
        if (null == storeDecorationId) {
            return null;
        }
        PtStoreDecoration ptStoreDecoration = getPtStoreDecorationModelById(storeDecorationId);
        return makePtStoreDecorationReDomain(ptStoreDecoration);
    }

    @Override
    public void deletePtStoreDecoration(Integer storeDecorationId) throws ApiException {
        if (null == storeDecorationId) {
            return;
        }
        deletePtStoreDecorationModel(storeDecorationId);
        
    }

    @Override
    public QueryResult<PtStoreDecoration> queryPtStoreDecorationPage(Map<String, Object> map) {
        // The list and the record count come from two separate queries on the same map. Only
        // recordCount is set on PageTools, and the list holds raw models, so deductItemsDetail is
        // still the JSON string.
        List<PtStoreDecoration> list = queryPtStoreDecorationModelPage(map);
        QueryResult<PtStoreDecoration> result = new QueryResult<PtStoreDecoration>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPtStoreDecoration(map));
        result.setPageTools(pageTools);
        result.setList(list);

        return result;
    }

    @Override
    public PtStoreDecorationReDomain getPtStoreDecorationByCode(String tenantCode,String storeDecorationCode) throws ApiException {
        // Both the tenant code and the decoration code are required; if either is blank the lookup
        // is skipped and null is returned.
        if (StringUtils.isBlank(storeDecorationCode) || StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
	    map.put("tenantCode",tenantCode);
        map.put("storeDecorationCode", storeDecorationCode);
        PtStoreDecoration PtStoreDecoration=getPtStoreDecorationModelByCode(map);
        return makePtStoreDecorationReDomain(PtStoreDecoration);
    }

    @Override
    public PtStoreDecorationReDomain getPtStoreDecorationByParam(Map<String, Object> map) {
        this.logger.error(SYS_CODE+".getPtStoreDecorationByParam", map);
        // Only the first row of the query result is converted; null is returned when there are no
        // rows or the query failed.
        List<PtStoreDecoration> ptStoreDecorationList = queryPtStoreDecorationModelPage(map);
        if(ptStoreDecorationList!=null&&!ptStoreDecorationList.isEmpty()){
            return makePtStoreDecorationReDomain(ptStoreDecorationList.get(0));
        }
        return null;
    }

    @Override
    public void deletePtStoreDecorationByCode(String tenantCode,String storeDecorationCode) throws ApiException {
        // Blank arguments return without deleting; otherwise exactly one matching row must be
        // removed or ApiException is thrown.
        if (StringUtils.isBlank(storeDecorationCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
	    map.put("tenantCode",tenantCode);
        map.put("storeDecorationCode", storeDecorationCode);
        delPtStoreDecorationModelByCode(map);
        return;
    }
    

    

	
	
	
}
