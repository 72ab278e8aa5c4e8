/*
 * Stores and maintains insurance records, and creates new records from contract data. Public
 * methods check the input, copy properties between domain objects and the IaInsurance model, fill
 * in defaults, then hand off to private wrappers around IaInsuranceMapper. Those wrappers turn
 * write failures into ApiException and reject unexpected affected-row counts. Most read failures
 * are only logged and come back as null or zero. Page queries also attach each record's insurance
 * list entries from IaInsurancelistService, so both setters must be called before the service is
 * used.
 */
package com.talvibex.laser.service.ia.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ia.dao.IaInsuranceMapper;
import com.talvibex.laser.service.ia.domain.IaInsuranceDomain;
import com.talvibex.laser.service.ia.domain.IaInsuranceReDomain;
import com.talvibex.laser.service.ia.domain.OcContractDomain;
import com.talvibex.laser.service.ia.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ia.model.IaInsurance;
import com.talvibex.laser.service.ia.model.IaInsurancelist;
import com.talvibex.laser.service.ia.service.IaInsuranceService;
import com.talvibex.laser.service.ia.service.IaInsurancelistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IaInsuranceServiceImpl extends BaseServiceImpl implements IaInsuranceService {
    /**
     * Prefix for the error codes in every ApiException thrown here and for most log keys; some log
     * calls spell the same text as a literal.
     */
    private static final String SYS_CODE = "ia.tk.IaInsuranceServiceImpl";

    private IaInsuranceMapper iaInsuranceMapper;


    private IaInsurancelistService iaInsurancelistService;

    public void setIaInsurancelistService(IaInsurancelistService iaInsurancelistService) {
        this.iaInsurancelistService = iaInsurancelistService;
    }

    public void setIaInsuranceMapper(IaInsuranceMapper iaInsuranceMapper) {
        this.iaInsuranceMapper = iaInsuranceMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock. On failure it logs and
     * returns null, so callers then set null timestamps instead of failing.
     */
    private Date getSysDate() {
        try {
            return iaInsuranceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("ia.tk.IaInsuranceServiceImpl.getSysDate", e);
            return null;
        }
    }


    /**
     * Returns an empty string when the input is valid, a single message when the domain is null,
     * and otherwise accumulated messages each ending in ";". Callers treat any non-blank result as
     * a rejection, and only the tenant code is checked.
     */
    private String checkInsurance(IaInsuranceDomain iaInsuranceDomain) {
        String err ;
		if (null == iaInsuranceDomain) {
		    return "参数为空";
		}
		err="";
		if (StringUtils.isBlank( iaInsuranceDomain.getTenantCode() )) {
		    err += "TenantCode为空" + ";"; 
		}
		return err;
    }

    /**
     * Must run after the property copy, because otherwise copied values would overwrite these
     * defaults. A supplied dataState or creation time is kept. The modified time is always
     * replaced. A blank insurance code is generated by getNo for the record's tenant.
     */
    private void setInsuranceDefault(IaInsurance iaInsurance) {
        if (null == iaInsurance) {
            return;
        }
        if (null == iaInsurance.getDataState()) {
            iaInsurance.setDataState(0);
        }
        // One database read serves both timestamps, so a new record gets equal creation and
        // modification times.
        Date now = getSysDate();
        if (null == iaInsurance.getGmtCreate()) {
            iaInsurance.setGmtCreate(now);
        }
        iaInsurance.setGmtModified(now);
        if (StringUtils.isBlank(iaInsurance.getInsuranceCode())) {
            iaInsurance.setInsuranceCode(getNo(null, "IaInsurance", "iaInsurance", iaInsurance.getTenantCode()));
        }
		
    }
	
    /**
     * Returns the mapper's maximum code, or 0 when the query fails.
     */
    private int getInsuranceMaxCode() {
        try {
            return iaInsuranceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ia.tk.IaInsuranceServiceImpl.getInsuranceMaxCode", e);
            return 0;
        }
    }
	
    /**
     * On update only the modification time is refreshed; the creation time and code come from the
     * stored row.
     */
    private void setInsuranceUpdataDefault(IaInsurance iaInsurance) {
        if (null == iaInsurance) {
            return;
        }
        iaInsurance.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without inserting, and insert failures are rethrown with the cause.
     */
    private void saveInsuranceModel(IaInsurance iaInsurance) throws ApiException {
        if (null == iaInsurance) {
            return;
        }
        try {
            iaInsuranceMapper.insert(iaInsurance);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInsuranceModel.ex", e);
        }
    }
	
    /**
     * A null or empty list returns without any database call.
     */
    private void saveInsuranceBatchModel(List<IaInsurance> iaInsuranceList) throws ApiException {
        if (null == iaInsuranceList || iaInsuranceList.isEmpty()) {
            return;
        }
        try {
            iaInsuranceMapper.insertBatch(iaInsuranceList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInsuranceBatchModel.ex", e);
        }
    }

    /**
     * A null id or a failed lookup both yield null, so callers cannot tell "not found" from "query
     * failed".
     */
    private IaInsurance getInsuranceModelById(Integer insuranceId) {
        if (null == insuranceId) {
            return null;
        }
        try {
            return iaInsuranceMapper.selectByPrimaryKey(insuranceId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInsuranceModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and insuranceCode; a null or empty map returns null without
     * querying.
     */
    private IaInsurance getInsuranceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return iaInsuranceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInsuranceModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. No match or several matches throw the ".num" error, which
     * is separate from the ".ex" error for a mapper failure.
     */
    private void delInsuranceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
           num= iaInsuranceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delInsuranceModelByCode.ex", e);
        }
		if(1!=num){
			throw new ApiException(SYS_CODE + ".delInsuranceModelByCode.num");
		}
    }	
	
    /**
     * As with the delete by code, any affected-row count other than one is an error.
     */
    private void deleteInsuranceModel(Integer insuranceId) throws ApiException {
        if (null == insuranceId) {
            return;
        }
        int num = 0;
        try {
            num = iaInsuranceMapper.deleteByPrimaryKey(insuranceId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteInsuranceModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteInsuranceModel.num");
        }
    }

    /**
     * Writes the whole row by primary key and requires exactly one updated row.
     */
    private void updateInsuranceModel(IaInsurance iaInsurance) throws ApiException {
        if (null == iaInsurance) {
            return;
        }
        int num = 0;
        try {
            num = iaInsuranceMapper.updateByPrimaryKey(iaInsurance);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateInsuranceModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateInsuranceModel.num");
        }
    }

    /**
     * A null id or null target state returns without updating. Entries in expmap are merged last,
     * so a key such as "dataState" in expmap replaces the value set here. Unlike the delete and
     * update helpers, any positive row count is accepted and zero throws.
     */
    private void updateStateInsuranceModel(Integer insuranceId, Integer dataState, Integer oldDataState ,Map<String, Object> expmap) throws ApiException {
        if (null == insuranceId) {
            return;
        }
        if (null == dataState) {
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("insuranceId", insuranceId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }       
        int num = 0;
        try {
            num = iaInsuranceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInsuranceModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInsuranceModel.null");
        }
    }
	
	/**
	 * The tenant code is not checked here; the public caller rejects a blank one before this is
	 * reached.
	 */
	private void updateStateInsuranceModelByCode(String tenantCode,String insuranceCode, Integer dataState, Integer oldDataState ,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(insuranceCode)) {
            return;
        }
        if (null == dataState) {
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("insuranceCode", insuranceCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }       
        int num = 0;
        try {
            num = iaInsuranceMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInsuranceModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInsuranceModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new model when none is
     * passed. On update this means the domain's values are layered over the stored row. A copy
     * failure is logged and rethrown, so callers never get a half-filled model back as null.
     */
    private IaInsurance makeInsurance(IaInsuranceDomain iaInsuranceDomain, IaInsurance iaInsurance) {
        if (null == iaInsuranceDomain) {
            return null;
        }
        if (null == iaInsurance) {
            iaInsurance = new IaInsurance();
        }
        try {
            BeanUtils.copyAllPropertys(iaInsurance, iaInsuranceDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInsurance", e);
            throw new ApiException(SYS_CODE + ".makeInsurance.ex", e);
        }
        return iaInsurance;
    }

    /**
     * Unlike makeInsurance, a copy failure here is swallowed and gives null.
     */
    private IaInsuranceReDomain makeIaInsuranceReDomain(IaInsurance iaInsurance) {
        if (null == iaInsurance) {
            return null;
        }
        IaInsuranceReDomain reInsurance = new IaInsuranceReDomain();
        try {
            BeanUtils.copyAllPropertys(reInsurance, iaInsurance);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeIaInsuranceReDomain", e);
            return null;
        }
        return reInsurance;
    }
	
    /**
     * A query failure is thrown, whereas countInsurance below only logs and reports 0. A page can
     * therefore come back with rows but a record count of zero.
     */
    private List<IaInsurance> queryInsuranceModelPage(Map<String, Object> map) {
        try {
            return iaInsuranceMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryInsuranceModel", e);
            throw new ApiException(SYS_CODE + ".queryInsuranceModel.ex", e);
        }
    }

    private int countInsurance(Map<String, Object> map) {
        int count = 0;
        try {
            count = iaInsuranceMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countInsurance", e);
        }
        return count;
    }
	
	
	/**
	 * Validation, copy and defaults in that order, shared by single and batch saves so every
	 * record gets a code and timestamps before insertion.
	 */
	private IaInsurance createIaInsurance(IaInsuranceDomain iaInsuranceDomain){
		String err = checkInsurance(iaInsuranceDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".saveInsurance.checkInsurance", err);
        }
        // makeInsurance throws an ApiException if the property copy fails.
        IaInsurance iaInsurance = makeInsurance(iaInsuranceDomain, null);
        setInsuranceDefault(iaInsurance);
		return iaInsurance;
	}

    @Override
    public String saveInsurance(IaInsuranceDomain iaInsuranceDomain) throws ApiException {
		// Returns the code that was either supplied or generated by setInsuranceDefault.
		IaInsurance iaInsurance=createIaInsurance(iaInsuranceDomain);
        saveInsuranceModel(iaInsurance);
        return iaInsurance.getInsuranceCode();
    }

    @Override
    public String saveInsuranceBatch(List<IaInsuranceDomain> iaInsuranceDomainList) throws ApiException {
        if (null == iaInsuranceDomainList || iaInsuranceDomainList.isEmpty()) {
            return null;
        }
		List<IaInsurance> iaInsuranceList = new ArrayList<IaInsurance>();
		String code="";
		for (IaInsuranceDomain iaInsuranceDomain : iaInsuranceDomainList) {
			IaInsurance iaInsurance=createIaInsurance(iaInsuranceDomain);
			code = iaInsurance.getInsuranceCode();
			iaInsuranceList.add(iaInsurance);
		}
        saveInsuranceBatchModel(iaInsuranceList);
        return code;
    }


    @Override
    public void updateInsuranceState(Integer insuranceId, Integer dataState, Integer oldDataState ,Map<String, Object> map) throws ApiException {
        if (null == insuranceId) {
            return;
        }
		updateStateInsuranceModel(insuranceId, dataState, oldDataState ,map);
    }
	
	@Override
    public void updateInsuranceStateByCode(String tenantCode, String insuranceCode, Integer dataState, Integer oldDataState ,Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(insuranceCode)) {
            return;
        }
		if (StringUtils.isBlank(tenantCode)) {
            return;
        }
		updateStateInsuranceModelByCode(tenantCode, insuranceCode, dataState, oldDataState ,map);
    }

    @Override
    public void updateInsurance(IaInsuranceDomain iaInsuranceDomain) throws ApiException {
        String err = checkInsurance(iaInsuranceDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".updateInsurance.checkInsurance", err);
        }
        IaInsurance oldIaInsurance = getInsuranceModelById(iaInsuranceDomain.getInsuranceId());
        if (null == oldIaInsurance) {
            throw new ApiException(SYS_CODE + ".updateInsurance.null", "数据为空");
        }
        IaInsurance iaInsurance = makeInsurance(iaInsuranceDomain, oldIaInsurance);
        setInsuranceUpdataDefault(iaInsurance);
        updateInsuranceModel(iaInsurance);
    }

    @Override
    public IaInsurance getInsurance(Integer insuranceId) {
        if (null == insuranceId) {
            return null;
        }
        return getInsuranceModelById(insuranceId);
    }

    @Override
    public void deleteInsurance(Integer insuranceId) throws ApiException {
        if (null == insuranceId) {
            return;
        }
        deleteInsuranceModel(insuranceId);
    }

    @Override
    public QueryResult<IaInsurance> queryInsurancePage(Map<String, Object> map) {
        List<IaInsurance> list = queryInsuranceModelPage(map);
        QueryResult<IaInsurance> qr = new QueryResult<IaInsurance>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countInsurance(map));
        qr.setPageTools(pt);
        // queryInsuranceModelPage throws an ApiException when the query fails.
        for(IaInsurance iaInsurance:list){
            getIaInsuranceReRelatedData(iaInsurance);
        }
        qr.setList(list);
        return qr;
    }

    @Override
    public IaInsurance getInsuranceByCode(String tenantCode, String insuranceCode) throws ApiException {
        if (StringUtils.isBlank(insuranceCode)) {
            return null;
        }
		if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("insuranceCode", insuranceCode);
        return getInsuranceModelByCode(map);
    }

	@Override
    public void deleteInsuranceByCode(String tenantCode,String insuranceCode) throws ApiException {
        if (StringUtils.isBlank(insuranceCode)) {
            return;
        }
		if (StringUtils.isBlank(tenantCode)) {
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("insuranceCode", insuranceCode);
		delInsuranceModelByCode(map);
    }

    @Override
    public String sendOrderInsurance(OcContractDomain ocContractDomain) {
        // The contract is serialized to JSON and logged before the null check runs.
        logger.error("ia.tk.IaInsuranceServiceImpl.sendOrderInsurance",JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
	    if(null == ocContractDomain){
	        return null;
        }
        IaInsuranceDomain iaInsuranceDomain = new IaInsuranceDomain();
	    List<OcContractGoodsDomain> goodslist = ocContractDomain.getGoodsList();
	    if(goodslist != null || ListUtil.isNotEmpty(goodslist)){
            // the goods number of a matching goods line becomes the insurance description
            for(OcContractGoodsDomain ocContractGoodsDomain:goodslist){
                // When several goods lines match, each overwrites the description, so the last
                // matching line wins.
                if("3".equals(ocContractGoodsDomain.getContractGoodsGtype()) && "13".equals(ocContractGoodsDomain.getGoodsPro())){
                    iaInsuranceDomain.setInsuranceDes(String.valueOf(ocContractGoodsDomain.getGoodsNum()));
                }
            }
        }
            // The contract bill code becomes the operation code. The member code fills both the
            // member code and the member name. No insurance code is set here, so saveInsurance
            // generates one.
            iaInsuranceDomain.setInsuranceOpcode(ocContractDomain.getContractBillcode());
            iaInsuranceDomain.setInsuranceName("保险");
            iaInsuranceDomain.setMemberCode(ocContractDomain.getMemberCode());
            iaInsuranceDomain.setMemberName(ocContractDomain.getMemberCode());
            iaInsuranceDomain.setTenantCode(ocContractDomain.getTenantCode());
            saveInsurance(iaInsuranceDomain);
            return "success";
    }

    /**
     * Package-private helper used by queryInsurancePage. It looks up list entries by the record's
     * insurance code and tenant code. When the result or its list is null, the record's existing
     * list is left unchanged.
     */
    void getIaInsuranceReRelatedData(IaInsurance iaInsurance){
        if (null == iaInsurance) {
            return;
        }
        String tenantCode=iaInsurance.getTenantCode();
        String insuranceCode=iaInsurance.getInsuranceCode();
        Map<String, Object> paramMap = getQueryParamMap("insuranceCode,tenantCode",new Object[]{insuranceCode,tenantCode});
        QueryResult<IaInsurancelist> iaInsurancelistQueryResult =iaInsurancelistService.queryInsurancelistPage(paramMap);
        if(null != iaInsurancelistQueryResult && null != iaInsurancelistQueryResult.getList()){
            iaInsurance.setIaInsurancelistList(iaInsurancelistQueryResult.getList());
        }
    }

}
