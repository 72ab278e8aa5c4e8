/*
 * Stores, changes and reads contract settlement records through an injected mapper, converting
 * between the caller's domain object, the stored model and returned domain objects. A save runs
 * checkContractSettl, then makeContractSettl to copy properties, then setContractSettlDefault
 * (state, timestamps from the database clock, generated bill code), then a mapper insert. An
 * update loads the row by id, copies the domain onto it, refreshes the modified time and requires
 * exactly one affected row. Code-based lookups, deletes and state changes key on tenant code plus
 * bill code. Read helpers log failures and return null or zero, while write helpers wrap them in
 * ApiException.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisContractSettlMapper;
import com.talvibex.laser.service.distribution.domain.DisContractSettlDomain;
import com.talvibex.laser.service.distribution.domain.DisContractSettlReDomain;
import com.talvibex.laser.service.distribution.model.DisContractSettl;
import com.talvibex.laser.service.distribution.service.DisContractSettlService;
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

public class DisContractSettlServiceImpl extends BaseServiceImpl implements DisContractSettlService {
	 /**
	  * Prefix of every ApiException code raised here, so a failed single insert reports
	  * "dis.DisContractSettlServiceImpl.saveContractSettlModel.ex".
	  */
	 private static final String SYS_CODE = "dis.DisContractSettlServiceImpl";
	    /**
	     * Set only through the setter below. Every database access in this class goes through it.
	     */
	    private DisContractSettlMapper disContractSettlMapper;

	    public void setDisContractSettlMapper(DisContractSettlMapper disContractSettlMapper) {
	        this.disContractSettlMapper = disContractSettlMapper;
	    }
	    /**
	     * Reads the time from the database rather than the JVM clock, so created and modified
	     * stamps follow the database. On failure it logs and returns null, and that null is then
	     * what the default setters store.
	     */
	    private Date getSysDate() {
	        try {
	            return this.disContractSettlMapper.selectSysDate();
	        } catch (Exception e) {
	            this.logger.error("dis.DisContractSettlServiceImpl.getSysDate", e);
	        }
	        return null;
	    }
	    
	    /**
	     * Returns an empty string when the input passes and otherwise concatenated messages, each
	     * ending in ";". A null domain returns a fixed message on its own. Callers test the result
	     * with isNotBlank, so any text aborts the operation. Only the tenant code is checked.
	     */
	    private String checkContractSettl(DisContractSettlDomain disContractSettlDomain) {
	        String errorInfo="";
	        if(null == disContractSettlDomain){
	            return "参数为空";
	        }
	        if(StringUtils.isBlank(disContractSettlDomain.getTenantCode())){
	            errorInfo+="TenantCode为空;";
	        }
	        return errorInfo;
	    }
	    
	    /**
	     * Fills only what is missing: dataState becomes 0 when null and gmtCreate is kept if
	     * supplied. gmtModified is always overwritten with the same single database time, so a new
	     * record gets equal created and modified stamps. A blank bill code is generated by the
	     * inherited getNo, scoped by the record's tenant code.
	     */
	    private void setContractSettlDefault(DisContractSettl disContractSettl) {
	        if (null == disContractSettl) {
	            return;
	        }
	        if (null == disContractSettl.getDataState()) {
	        	disContractSettl.setDataState(0);
	        }
	        Date sysDate = this.getSysDate();
	        if (null == disContractSettl.getGmtCreate()) {
	        	disContractSettl.setGmtCreate(sysDate);
	        }
	        disContractSettl.setGmtModified(sysDate);
	        if (StringUtils.isBlank(disContractSettl.getContractSettlBillcode())) {
	        	disContractSettl.setContractSettlBillcode(getNo(null, "DisContractSettl", "disContractSettl", disContractSettl.getTenantCode()));
	        }
	    }
	    
	    /**
	     * Returns the mapper's maximum code, or 0 after logging when the query fails.
	     */
	    private int getContractSettlMaxCode() {
	        int maxCode=0;
	        try {
	            return disContractSettlMapper.getMaxCode();
	        } catch (Exception e) {
	            this.logger.error("dis.DisContractSettlServiceImpl.getContractSettlMaxCode", e);
	        }
	        return maxCode;
	    }
	    
	    /**
	     * Only gmtModified changes here. gmtCreate, dataState and the bill code keep whatever the
	     * loaded row and copied domain left.
	     */
	    private void setContractSettlUpdataDefault(DisContractSettl disContractSettl) {
	        if (null == disContractSettl) {
	            return;
	        }
	        disContractSettl.setGmtModified(this.getSysDate());
	    }
	    
	    /**
	     * A null model is skipped silently. Any mapper exception becomes an ApiException with the
	     * ".ex" code and the cause attached.
	     */
	    private void saveContractSettlModel(DisContractSettl disContractSettl) throws ApiException {
	        if (null == disContractSettl) {
	            return;
	        }
	        try{
	        	disContractSettlMapper.insert(disContractSettl);
	        }catch(Exception e){
	            throw new ApiException(SYS_CODE + ".saveContractSettlModel.ex", e);
	        }
	    }
	    
	    /**
	     * A null or empty list returns without touching the database. Otherwise every model goes
	     * in one insertBatch call.
	     */
	    private void saveContractSettlBatchModel(List<DisContractSettl> disContractSettlList) throws ApiException{
	        if(null == disContractSettlList || disContractSettlList.isEmpty()){
	            return;
	        }
	        try{
	        	disContractSettlMapper.insertBatch(disContractSettlList);
	        }catch(Exception e){
	            throw new ApiException(SYS_CODE+".saveContractSettlBatchModel.ex",e);
	        }
	    }
	    
	    /**
	     * Errors are logged and null is returned, so callers cannot tell a missing row from a
	     * failed query. updateContractSettl treats both as not found.
	     */
	    private DisContractSettl getContractSettlModelById(Integer contractSettlId) {
	        if(null == contractSettlId){
	           return null;
	        }
	        try {
	            return disContractSettlMapper.selectByPrimaryKey(contractSettlId);
	        } catch (Exception e) {
	            this.logger.error("dis.DisContractSettlServiceImpl.getContractSettlModelById", e);
	        }
	        return null;
	    }
	    
	    /**
	     * Expects the tenantCode and contractSettlBillcode keys built by getContractSettlByCode.
	     * Failures are logged and yield null.
	     */
	    private DisContractSettl getContractSettlModelByCode(Map<String, Object> map) {
	        if(null == map || map.isEmpty()){
	            return null;
	         }
	        try {
	            return disContractSettlMapper.getByCode(map);
	        } catch (Exception e) {
	            this.logger.error("dis.DisContractSettlServiceImpl.getContractSettlModelByCode", e);
	        }
	        return null;
	    }
	    
	    /**
	     * ApiException is unchecked, since this method throws it without declaring it. Exactly one
	     * deleted row is required: 0 rows (no match) and 2 or more rows both raise the ".num"
	     * code.
	     */
	    private void delContractSettlModelByCode(Map<String, Object> map) {
	        if(null == map || map.isEmpty()){
	           return ;
	        }
	        int num = 0;
	        try {
	            num=disContractSettlMapper.delByCode(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".delContractSettlModelByCode.ex", e);
	        }
	        if(1!=num){
	            throw new ApiException(SYS_CODE+".delContractSettlModelByCode.num");
	        }
	    }
	    /**
	     * Same exactly-one rule as the code-based delete. A missing id raises ".num" instead of
	     * passing silently.
	     */
	    private void deleteContractSettlModel(Integer contractSettlId) throws ApiException  {
	        if (null == contractSettlId) {
	            return;
	        }
	        int num =0;
	        try {
	            num = disContractSettlMapper.deleteByPrimaryKey(contractSettlId);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".deleteContractSettlModel.ex", e);
	        }
	        if (1 != num) {
	            throw new ApiException(SYS_CODE + ".deleteContractSettlModel.num");
	        }
	    }
	    
	    /**
	     * Sends the whole model to updateByPrimaryKey. Any count other than 1 raises ".num".
	     */
	    private void updateContractSettlModel(DisContractSettl disContractSettl) throws ApiException {
	        if (null == disContractSettl) {
	            return;
	        }
	        int num = 0;
	        try {
	            num = disContractSettlMapper.updateByPrimaryKey(disContractSettl);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateContractSettlModel.ex", e);
	        }
	        if (1 != num) {
	            throw new ApiException(SYS_CODE + ".updateContractSettlModel.num");
	        }
	    }
	    
	    /**
	     * Unlike the single-row update and delete, any positive count is accepted and only 0
	     * raises ".null". exobj is merged after the fixed keys, so an exobj entry named dataState,
	     * oldDataState or contractSettlId replaces the value set above. oldDataState may be null
	     * and is passed as null.
	     */
	    private void updateStateContractSettlModel(Integer contractSettlId, Integer dataState, Integer oldDataState, Map<String, Object> exobj) throws ApiException {
	        if (null == contractSettlId || null == dataState) {
	            return;
	        }
	        Map<String, Object> paramMap = new HashMap<String, Object>();
	        paramMap.put("contractSettlId", contractSettlId);
	        paramMap.put("dataState", dataState);
	        paramMap.put("oldDataState", oldDataState);
	        if(null!=exobj&&!exobj.isEmpty()){
	            paramMap.putAll(exobj);
	        }
	        int num = 0;
	        try {
	            num = disContractSettlMapper.updateStateByPrimaryKey(paramMap);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateStateContractSettlModel.ex", e);
	        }
	        if (num <= 0) {
	            throw new ApiException(SYS_CODE + ".updateStateContractSettlModel.null");
	        }
	    }
	    /**
	     * Checks only the bill code and new state here. The public caller is the one that rejects
	     * a blank tenant code. Key merging and the count rule match updateStateContractSettlModel.
	     */
	    private void updateStateContractSettlModelByCode(String tenantCode, String contractSettlBillcode, Integer dataState, Integer oldDataState, Map<String, Object> exobj) throws ApiException {
	        if(StringUtils.isBlank(contractSettlBillcode)||null==dataState){
	            return;
	        }
	        Map<String, Object> paramMap = new HashMap<String, Object>();
	        paramMap.put("tenantCode", tenantCode);
	        paramMap.put("contractSettlBillcode", contractSettlBillcode);
	        paramMap.put("dataState", dataState);
	        paramMap.put("oldDataState", oldDataState);
	        if(null!=exobj&&!exobj.isEmpty()){
	            paramMap.putAll(exobj);
	        }
	        int num = 0;
	        try {
	            num = disContractSettlMapper.updateStateByCode(paramMap);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateStateContractSettlModelByCode.ex", e);
	        }
	        if (num <= 0) {
	            throw new ApiException(SYS_CODE + ".updateStateContractSettlModelByCode.null");
	        }
	    }
	    
	    /**
	     * copyAllPropertys is called with the target first and the source second. With a null
	     * target a new model is made; with a loaded row the domain's properties are copied onto
	     * it. A copy failure is logged and null returned.
	     */
	    private DisContractSettl makeContractSettl(DisContractSettlDomain disContractSettlDomain, DisContractSettl disContractSettl) {
	    	if (null == disContractSettlDomain) {
	            return null;
	        }
	        if(null == disContractSettl){
	        	disContractSettl = new DisContractSettl();
	        }
	        try {
	            BeanUtils.copyAllPropertys(disContractSettl, disContractSettlDomain);
	            return disContractSettl;
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE+".makeContractSettl", e);
	        }
	        return null;
	    }
	    
	    /**
	     * Builds a return domain by copying the model's properties, logging and returning null
	     * when the copy fails.
	     */
	    private DisContractSettlReDomain makeDisContractSettlReDomain(DisContractSettl disContractSettl) {
	    	if (null == disContractSettl) {
	            return null;
	        }
	    	DisContractSettlReDomain disContractSettlReDomain = new DisContractSettlReDomain();
	        try {
	            BeanUtils.copyAllPropertys(disContractSettlReDomain, disContractSettl);
	            return disContractSettlReDomain;
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE+".makeDisContractSettlReDomain", e);
	        }
	        return null;
	    }
	    
	    /**
	     * Hands the caller's map straight to the mapper, so filters and any paging keys are
	     * whatever the caller supplied. It returns null on failure.
	     */
	    private List<DisContractSettl> queryContractSettlModelPage(Map<String, Object> map) {
	        try {
	            return disContractSettlMapper.query(map);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE+".queryContractSettlModel", e);
	        }
	        return null;
	    }
	    
	    /**
	     * A failed count logs and yields 0, so a page result then reports no records.
	     */
	    private int countContractSettl(Map<String, Object> map) {
	        int count = 0;
	        try {
	            count = disContractSettlMapper.count(map);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE+".countContractSettl", e);
	        }
	        return count;
	    }
	    /**
	     * Validation failures carry the ".saveContractSettl.checkContractSettl" code even when
	     * reached from the batch save.
	     */
	    private DisContractSettl createDisContractSettl(DisContractSettlDomain disContractSettlDomain) {
	    	 String checkStr = this.checkContractSettl(disContractSettlDomain);
	         if (StringUtils.isNotBlank(checkStr)) {
	             throw new ApiException(SYS_CODE + ".saveContractSettl.checkContractSettl",checkStr);
	         }
	        DisContractSettl disContractSettl = makeContractSettl(disContractSettlDomain, null);
	        this.setContractSettlDefault(disContractSettl);
	        return disContractSettl;
	    }
	
	@Override
	public String saveContractSettl(DisContractSettlDomain disContractSettlDomain) throws ApiException {
		// Returns the stored bill code, which setContractSettlDefault generated if the caller left
		// it blank.
		DisContractSettl disContractSettl = createDisContractSettl(disContractSettlDomain);
		this.saveContractSettlModel(disContractSettl);
        return disContractSettl.getContractSettlBillcode();
	}
	@Override
	public String saveContractSettlBatch(List<DisContractSettlDomain> disContractSettlDomainList) throws ApiException{
        // A null or empty list returns null without touching the database.
        if(null==disContractSettlDomainList||disContractSettlDomainList.isEmpty()){
            return null;
        }
        List<DisContractSettl> disContractSettlList = new ArrayList<DisContractSettl>();
        String ContractSettlCode = "";
        DisContractSettl disContractSettl;
        // Every entry is validated and defaulted before anything is written, so one invalid entry
        // throws and nothing is inserted. Each default step asks the database for the time once
        // per entry.
        for (DisContractSettlDomain disContractSettlDomain : disContractSettlDomainList) {
        	disContractSettl = this.createDisContractSettl(disContractSettlDomain);
        	ContractSettlCode = disContractSettl.getContractSettlBillcode();
        	disContractSettlList.add(disContractSettl);
        }
        this.saveContractSettlBatchModel(disContractSettlList);
        // Only the last entry's bill code is returned: for three domains, that is the third one's
        // code.
        return ContractSettlCode;
	}

	@Override
	public void updateContractSettlState(Integer contractSettlId, Integer dataState, Integer oldDataState, Map<String, Object> exobj) throws ApiException {
		// A null id stops here. A null dataState is filtered inside the helper.
		if (null == contractSettlId) {
            return;
        }
		this.updateStateContractSettlModel(contractSettlId, dataState, oldDataState, exobj);
	}

	@Override
	public void updateContractSettlStateByCode(String tenantCode, String contractSettlBillcode, Integer dataState, Integer oldDataState, Map<String, Object> exobj) throws ApiException {
		// Both codes are required here, while the helper checks only the bill code.
		if (StringUtils.isBlank(contractSettlBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		this.updateStateContractSettlModelByCode(tenantCode, contractSettlBillcode, dataState, oldDataState, exobj);
	}

	@Override
	public void updateContractSettl(DisContractSettlDomain disContractSettlDomain) throws ApiException {
		
		// Validation runs before the lookup. A domain whose id is null makes the lookup return
		// null, which is reported as ".updateContractSettl.null".
		String checkStr = this.checkContractSettl(disContractSettlDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateContractSettl.checkContractSettl",checkStr);
        }
		DisContractSettl oldDisContractSettl=this.getContractSettlModelById(disContractSettlDomain.getContractSettlId());
        if(null == oldDisContractSettl){
            throw new ApiException(SYS_CODE+".updateContractSettl.null","数据为空");
        }
		// Copies onto the loaded row, so the update writes the row as merged with the domain's
		// properties.
		DisContractSettl disContractSettl = makeContractSettl(disContractSettlDomain,oldDisContractSettl);
        this.setContractSettlUpdataDefault(disContractSettl);
        this.updateContractSettlModel(disContractSettl);
	}

	@Override
	public DisContractSettl getContractSettl(Integer contractSettlId) {
		if (null == contractSettlId) {
            return null;
        }
        // Returns the stored model rather than a domain, or null when missing or when the query
        // fails.
        return this.getContractSettlModelById(contractSettlId);
	}

	@Override
	public void deleteContractSettl(Integer contractSettlId) throws ApiException {
		if (null == contractSettlId) {
            return;
        }
        this.deleteContractSettlModel(contractSettlId);
	}

	@Override
	public QueryResult<DisContractSettl> queryContractSettlPage(Map<String, Object> map) {
		// The list and the count are two separate mapper calls on the same map. Only the record
		// count is set on PageTools, and after a failed query the list is null while the count may
		// still be non-zero.
		List<DisContractSettl> list = this.queryContractSettlModelPage(map);
        QueryResult<DisContractSettl> result = new QueryResult<DisContractSettl>();
        PageTools pageInfo = new PageTools();
        pageInfo.setRecordCount(this.countContractSettl(map));
        result.setPageTools(pageInfo);
        result.setList(list);
        return result;
	}

	@Override
	public DisContractSettl getContractSettlByCode(String tenantCode, String contractSettlBillcode) throws ApiException {
		// Both codes must be non-blank, otherwise null is returned without a query.
		if(StringUtils.isBlank(contractSettlBillcode)||StringUtils.isBlank(tenantCode)){
            return null ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractSettlBillcode", contractSettlBillcode);
        return this.getContractSettlModelByCode(map);
	}

	@Override
	public void deleteContractSettlByCode(String tenantCode, String contractSettlBillcode) throws ApiException {
		// Blank codes return silently. Otherwise exactly one row must match, or the helper throws.
		if(StringUtils.isBlank(contractSettlBillcode)||StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractSettlBillcode", contractSettlBillcode);
        this.delContractSettlModelByCode(map);
		
	}

	@Override
	public List<DisContractSettlDomain> queryContractSettlByOrerCode(String tenantCode, String contractBillcode) throws ApiException {
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(contractBillcode)){
            return null ;
        }
        // The inherited getQueryMapParam pairs the comma-separated key names with the array by
        // position: "contractBillcode" with contractBillcode and "tenantCode" with tenantCode.
        List<DisContractSettl> disContractSettlModelList = this.queryContractSettlModelPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
        // No matches give null rather than an empty list.
        if(ListUtil.isEmpty(disContractSettlModelList)){
            return null;
        }
        List<DisContractSettlDomain> disContractSettlDomainList =new ArrayList<DisContractSettlDomain>();
        DisContractSettlDomain disContractSettlDomain =null;
        for(DisContractSettl disContractSettl :disContractSettlModelList){
        	disContractSettlDomain=new DisContractSettlDomain();
            // An entry whose copy fails is dropped without logging, so the returned list can be
            // shorter than the rows found.
            try {
                BeanUtils.copyAllPropertys(disContractSettlDomain, disContractSettl);
                disContractSettlDomainList.add(disContractSettlDomain);
            } catch (Exception e) {
            }
        }
        return disContractSettlDomainList;
	}
	
	
}
