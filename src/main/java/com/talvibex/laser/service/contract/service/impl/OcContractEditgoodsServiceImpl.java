/*
 * Stores, reads, changes and deletes contract edit-goods records by turning domain objects into
 * model rows through the injected mapper. Public methods check the input, copy domain properties
 * onto a model with BeanUtils, fill defaults (data state 0, timestamps from the database clock, a
 * generated bill code) and then call private helpers that each wrap one mapper call. Write helpers
 * turn any mapper exception into an ApiException and check the affected-row count. Read helpers
 * log a failure and return null or 0 instead. Every data path goes through the mapper, so it has
 * to be set before the first call.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractEditgoodsMapper;
import com.talvibex.laser.service.contract.domain.OcContractEditgoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditgoodsReDomain;
import com.talvibex.laser.service.contract.model.OcContractEditgoods;
import com.talvibex.laser.service.contract.service.OcContractEditgoodsService;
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

public class OcContractEditgoodsServiceImpl extends BaseServiceImpl implements OcContractEditgoodsService {
	
	    /**
	     * Prefix for every log message and ApiException code in this class, followed by the method
	     * name and a suffix such as ".ex" for a mapper failure or ".num"/".null" for an unexpected
	     * row count.
	     */
	    private static final String SYS_CODE = "oc.CONTRACT.OcContractEditgoodsServiceImpl";
	
	    private OcContractEditgoodsMapper ocContractEditgoodsMapper;

	    public void setOcContractEditgoodsMapper(OcContractEditgoodsMapper ocContractEditgoodsMapper) {
	        this.ocContractEditgoodsMapper = ocContractEditgoodsMapper;
	    }
	    
	    /**
	     * Takes the current time from the database through the mapper rather than from the JVM
	     * clock. On a mapper failure it logs and returns null, and callers then store that null as
	     * a timestamp.
	     */
	    private Date getSysDate() {
	        try {
	            return this.ocContractEditgoodsMapper.selectSysDate();
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".getSysDate", e);
	        }
				return null;
	    }
	    
		/**
		 * Returns an empty string when the domain passes and otherwise a semicolon-terminated list
		 * of problems; callers treat any non-blank result as a failure. A null domain returns a
		 * fixed message at once. Only the tenant code is checked, so a domain with a blank tenant
		 * code yields "TenantCode为空;".
		 */
		private String checkcontractEditgoods(OcContractEditgoodsDomain ocContractEditgoodsDomain) {
	        if (null == ocContractEditgoodsDomain) {
	            return "参数为空";
	        }
	        // Messages are appended so that further checks can add to the same string.
	        String meg = "";


	        if(StringUtils.isBlank(ocContractEditgoodsDomain.getTenantCode())){
	            meg+="TenantCode为空;";
	        }
	        return meg;
		}

	    /**
	     * Fills values before an insert. An existing data state and create time are kept, while
	     * the modified time is always overwritten.
	     */
	    private void setcontractEditgoodsDefault(OcContractEditgoods ocContractEditgoods) {
	        if (null == ocContractEditgoods) {
	            return;
	        }
	        if(null == ocContractEditgoods.getDataState()){
	            ocContractEditgoods.setDataState(0);
	        }
	        // One clock read serves both timestamps, so a new row with no create time gets equal
	        // create and modified times.
	        Date sysDate=this.getSysDate();
	        if(null==ocContractEditgoods.getGmtCreate()){
	            ocContractEditgoods.setGmtCreate(sysDate);
	        }
	        ocContractEditgoods.setGmtModified(sysDate);
	        // A bill code supplied by the caller is kept; only a blank one is replaced by a number
	        // from the inherited getNo, keyed with the model names and the tenant code.
	        if(StringUtils.isBlank(ocContractEditgoods.getContractEditgoodsBillcode())){
	            ocContractEditgoods.setContractEditgoodsBillcode(getNo(null,"OcContractEditgoods","ocContractEditgoods",ocContractEditgoods.getTenantCode()));
	        }
	    }
	    
		/**
		 * Returns 0 both when the mapper reports 0 and when the mapper call fails, since the
		 * failure is only logged.
		 */
		private int getcontractEditgoodsMaxCode() {
	        int maxCode=0;
	        try {
	            maxCode= this.ocContractEditgoodsMapper.getMaxCode();
	        } catch(Exception e){
	            this.logger.error(SYS_CODE+".getcontractEditgoodsMaxCode", e);
	        }
	        return maxCode;
		}

	    /**
	     * On update only the modified time is refreshed here; the create time and data state come
	     * from the stored row and the copied domain.
	     */
	    private void setcontractEditgoodsUpdataDefault(OcContractEditgoods ocContractEditgoods) {
	        if (null == ocContractEditgoods) {
	            return;
	        }
	            ocContractEditgoods.setGmtModified(this.getSysDate());
	    }

	    /**
	     * A null model is ignored. A mapper exception is wrapped with the ".ex" code so the caller
	     * sees the failure. Unlike update and delete, the insert's row count is not checked.
	     */
	    private void savecontractEditgoodsModel(OcContractEditgoods ocContractEditgoods) throws ApiException {
	        if (null == ocContractEditgoods) {
	            return;
	        }
	        try{
	            this.ocContractEditgoodsMapper.insert(ocContractEditgoods);
	        }catch(Exception e){
	            throw new ApiException(SYS_CODE + ".savecontractEditgoodsModel.ex", e);
	        }
	    }

	    /**
	     * A null or empty list returns without touching the database; otherwise all rows go to a
	     * single insertBatch call, so one failing row fails the whole call.
	     */
	    private void savecontractEditgoodsBatchModel(List<OcContractEditgoods> ocContractEditgoodsList) throws ApiException {
	        if (null == ocContractEditgoodsList || ocContractEditgoodsList.isEmpty()) {
	            return;
	        }
	        try {
	            this.ocContractEditgoodsMapper.insertBatch(ocContractEditgoodsList);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".savecontractEditgoodsBatchModel.ex", e);
	        }
	    }

	    /**
	     * A null id gives null, and a failed query is logged and also gives null, so callers
	     * cannot tell a missing row from a failed lookup.
	     */
	    private OcContractEditgoods getcontractEditgoodsModelById(Integer contractEditgoodsId) {
	        if (null == contractEditgoodsId) {
	            return null;
	        }
	        OcContractEditgoods ocContractEditgoods= null;
	        try {
	            ocContractEditgoods= this.ocContractEditgoodsMapper.selectByPrimaryKey(contractEditgoodsId);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".getcontractEditgoodsModelById", e);
	        }
	        return ocContractEditgoods;
	    }

	    /**
	     * The map is built by getcontractEditgoodsByCode with tenantCode and
	     * contractEditgoodsBillcode; an empty map returns null without a query.
	     */
	    private OcContractEditgoods getcontractEditgoodsModelByCode(Map<String, Object> map) {
	        if (null == map || map.isEmpty()) {
	            return null;
	        }
	        OcContractEditgoods ocContractEditgoods= null;
	        try {
	            ocContractEditgoods= this.ocContractEditgoodsMapper.getByCode(map);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".getcontractEditgoodsModelByCode", e);
	        }
	        return ocContractEditgoods;
	    }

	    /**
	     * The delete must affect exactly one row; zero or several rows raise the ".num"
	     * ApiException. It throws ApiException without declaring it, which the compiler allows
	     * only for an unchecked exception type.
	     */
	    private void delcontractEditgoodsModelByCode(Map<String, Object> map) {
	        if (null == map || map.isEmpty()) {
	            return;
	        }
	        int rows = 0;
	        try {
	            rows = this.ocContractEditgoodsMapper.delByCode(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".delcontractEditgoodsModelByCode.ex", e);
	        }
	        if (rows != 1) {
	            throw new ApiException(SYS_CODE + ".delcontractEditgoodsModelByCode.num");
	        }
	        return;
	    }

	    /**
	     * The same exactly-one-row rule as the delete by code, keyed by primary key.
	     */
	    private void deletecontractEditgoodsModel(Integer contractEditgoodsId) throws ApiException {
	        if (null == contractEditgoodsId) {
	            return;
	        }
	        int rows = 0;
	        try {
	            rows = this.ocContractEditgoodsMapper.deleteByPrimaryKey(contractEditgoodsId);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".deletecontractEditgoodsModel.ex", e);
	        }
	        if (rows != 1) {
	            throw new ApiException(SYS_CODE + ".deletecontractEditgoodsModel.num");
	        }
	        return;
	    }

	    /**
	     * updateByPrimaryKey is given the whole model; any count other than one raises the ".num"
	     * error.
	     */
	    private void updatecontractEditgoodsModel(OcContractEditgoods ocContractEditgoods) throws ApiException {
	        if (null == ocContractEditgoods) {
	            return;
	        }
	        int rows = 0;
	        try {
	            rows = this.ocContractEditgoodsMapper.updateByPrimaryKey(ocContractEditgoods);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updatecontractEditgoodsModel.ex", e);
	        }
	        if (rows != 1) {
	            throw new ApiException(SYS_CODE + ".updatecontractEditgoodsModel.num");
	        }
	        return;
	    }

	    /**
	     * The map holds the id, the new state and the old state, then the caller's extras. Because
	     * putAll runs last, an extra key with the same name replaces a fixed one; for example, an
	     * expmap holding "dataState" overrides the argument. A null id or new state returns with
	     * no update. Unlike the other writes, any positive count is accepted, and only zero rows
	     * raises ".null".
	     */
	    private void updateStatecontractEditgoodsModel(Integer contractEditgoodsId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
	        if (null == contractEditgoodsId ||null == dataState) {
	            return;
	        }
	        Map<String ,Object> map=new HashMap<String ,Object>();
	        map.put("contractEditgoodsId", contractEditgoodsId);
	            map.put("dataState", dataState);
	        map.put("oldDataState", oldDataState);
	        if(null!=expmap&&!expmap.isEmpty()){
	            map.putAll(expmap);
	        }
	        int rows = 0;
	        try {
	            rows = this.ocContractEditgoodsMapper.updateStateByPrimaryKey(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateStatecontractEditgoodsModel.ex", e);
	        }
	        if (rows <= 0) {
	            throw new ApiException(SYS_CODE + ".updateStatecontractEditgoodsModel.null");
	        }
	        return;
	    }

	    /**
	     * Same as the id-based state change but keyed by tenant and bill code. Only the bill code
	     * and the new state are checked here; the public caller checks the tenant code.
	     */
	    private void updateStatecontractEditgoodsModelByCode(String  tenantCode, String contractEditgoodsBillcode, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
	        if (StringUtils.isBlank(contractEditgoodsBillcode) ||null == dataState) {
	            return;
	        }
	        Map<String ,Object> map=new HashMap<String ,Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("contractEditgoodsBillcode", contractEditgoodsBillcode);
	            map.put("dataState", dataState);
	        map.put("oldDataState", oldDataState);
	        if(null!=expmap&&!expmap.isEmpty()){
	            map.putAll(expmap);
	        }
	        int rows = 0;
	        try {
	            rows = this.ocContractEditgoodsMapper.updateStateByCode(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateStatecontractEditgoodsModelByCode.ex", e);
	        }
	        if (rows <= 0) {
	            throw new ApiException(SYS_CODE + ".updateStatecontractEditgoodsModelByCode.null");
	        }
	        return;
	    }

	    /**
	     * When an existing row is passed, the copy is made onto that object and the same object is
	     * returned; otherwise a fresh model is created.
	     */
	    private OcContractEditgoods makecontractEditgoods(OcContractEditgoodsDomain ocContractEditgoodsDomain, OcContractEditgoods ocContractEditgoods) {
	        if (null == ocContractEditgoodsDomain) {
	            return null;
	        }
	        if(null == ocContractEditgoods){
	            ocContractEditgoods = new OcContractEditgoods();
	        }
	        // If the copy fails, the error is logged and an ApiException is thrown instead of
	        // returning a half-filled model.
	        try {
	            BeanUtils.copyAllPropertys(ocContractEditgoods, ocContractEditgoodsDomain);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE+".makecontractEditgoods", e);
	            throw new ApiException(SYS_CODE+".makecontractEditgoods.ex", e);
	        }
	        return ocContractEditgoods;
	    }

	    /**
	     * Converts a model into the response domain. Unlike makecontractEditgoods, a copy failure
	     * is logged and gives null rather than an exception.
	     */
	    private OcContractEditgoodsReDomain makeOcContractEditgoodsReDomain(OcContractEditgoods ocContractEditgoods) {
	        if (null == ocContractEditgoods) {
	            return null;
	        }
	        OcContractEditgoodsReDomain reqdomain = new OcContractEditgoodsReDomain();
	        try {
	            BeanUtils.copyAllPropertys(reqdomain, ocContractEditgoods);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE+".makeOcContractEditgoodsReDomain", e);
	            return null;
	        }
	        return reqdomain;
	    }

	    /**
	     * Passes the caller's map straight to the mapper. A failure is logged and gives null,
	     * which then becomes the list in the page result.
	     */
	    private List<OcContractEditgoods> querycontractEditgoodsModelPage(Map<String, Object> parammap) {
	        try {
	            return ocContractEditgoodsMapper.query(parammap);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".querycontractEditgoodsModel", e);
	            return null;
	        }
	    }

	    /**
	     * A failed count is logged and reported as 0.
	     */
	    private int countcontractEditgoods(Map<String, Object> map) {
	        int count=0;
	        try {
	            count = this.ocContractEditgoodsMapper.count(map);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".countcontractEditgoods", e);
	        }
	        return count;
	    }
		/**
		 * Shared by the single and batch save: it checks, converts and fills defaults, and returns
		 * a model that is not yet stored. A check failure throws with the message list as the
		 * second argument.
		 */
		private OcContractEditgoods createOcContractEditgoods(OcContractEditgoodsDomain ocContractEditgoodsDomain){
	        String checkStr= this.checkcontractEditgoods(ocContractEditgoodsDomain);
	        if(StringUtils.isNotBlank(checkStr)){
	            throw new ApiException(SYS_CODE+".savecontractEditgoods.checkcontractEditgoods", checkStr);
	        }
	        OcContractEditgoods ocContractEditgoods =this.makecontractEditgoods(ocContractEditgoodsDomain,null);
	        this.setcontractEditgoodsDefault(ocContractEditgoods);
	        return ocContractEditgoods;
	    }
	    @Override
	    public String savecontractEditgoods(OcContractEditgoodsDomain ocContractEditgoodsDomain) throws ApiException {
	        // The bill code is set among the defaults before the insert, so it can be returned
	        // whether it was generated or supplied.
	        OcContractEditgoods ocContractEditgoods=this.createOcContractEditgoods(ocContractEditgoodsDomain);
	        this.savecontractEditgoodsModel(ocContractEditgoods);
	        return ocContractEditgoods.getContractEditgoodsBillcode();
	    }

	    @Override
	    public String savecontractEditgoodsBatch(List<OcContractEditgoodsDomain> ocContractEditgoodsDomainList)
	            throws ApiException {
	        // A null or empty list returns null without any insert.
	        if (null == ocContractEditgoodsDomainList || ocContractEditgoodsDomainList.isEmpty()) {
	            return null;
	        }
	        List<OcContractEditgoods> ocContractEditgoodsList= new ArrayList<OcContractEditgoods>();
	        String code="";
	        // Every domain is checked and built before anything is inserted, so one invalid entry
	        // throws before the batch insert and nothing is stored.
	        for( OcContractEditgoodsDomain ocContractEditgoodsDomain :ocContractEditgoodsDomainList) {
	            OcContractEditgoods ocContractEditgoods=this.createOcContractEditgoods(ocContractEditgoodsDomain);
	            // Overwritten on each pass, so only the last element's code is returned; three
	            // domains return the third one's bill code.
	            code=ocContractEditgoods.getContractEditgoodsBillcode();
	            ocContractEditgoodsList.add(ocContractEditgoods);
	        }
	        this.savecontractEditgoodsBatchModel(ocContractEditgoodsList);
	        return code;
	    }

	    @Override
	    public void updatecontractEditgoodsState(Integer contractEditgoodsId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
	        // A null dataState passes this check but is then ignored silently by the helper.
	        if (null == contractEditgoodsId) {
	            return;
	        }
	        updateStatecontractEditgoodsModel(contractEditgoodsId, dataState, oldDataState,map);
	    }

	    @Override
	    public void updatecontractEditgoodsStateByCode(String  tenantCode, String contractEditgoodsBillcode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
	        // Both the tenant code and the bill code must be non-blank; otherwise the call does
	        // nothing and raises no error.
	        if (StringUtils.isBlank(contractEditgoodsBillcode) || StringUtils.isBlank(tenantCode)) {
	            return;
	        }
	        updateStatecontractEditgoodsModelByCode(tenantCode, contractEditgoodsBillcode, dataState, oldDataState, map);
	    }

	    @Override
	    public void updatecontractEditgoods(OcContractEditgoodsDomain ocContractEditgoodsDomain) throws ApiException {
	        // The check also catches a null domain, which throws before the domain's id is read.
	        String checkStr= this.checkcontractEditgoods(ocContractEditgoodsDomain);
	        if(StringUtils.isNotBlank(checkStr)){
	            throw new ApiException(SYS_CODE+".updatecontractEditgoods.checkcontractEditgoods", checkStr);
	        }
	        // A missing row and a failed lookup both give null here, and both lead to the same
	        // error.
	        OcContractEditgoods oldOcContractEditgoods =this.getcontractEditgoodsModelById(ocContractEditgoodsDomain.getContractEditgoodsId());
	        if(null == oldOcContractEditgoods){
	            throw new ApiException(SYS_CODE+".updatecontractEditgoods.null", "数据为空");
	        }
	        // The domain is copied onto the stored row, then the modified time is set and the
	        // whole row is written back.
	        OcContractEditgoods ocContractEditgoods=this.makecontractEditgoods(ocContractEditgoodsDomain, oldOcContractEditgoods);
	        this.setcontractEditgoodsUpdataDefault(ocContractEditgoods);
	        this.updatecontractEditgoodsModel(ocContractEditgoods);
	    }

	    @Override
	    public OcContractEditgoods getcontractEditgoods(Integer contractEditgoodsId) {
	        // A null id returns null without a query or an error.
	        if (null == contractEditgoodsId) {
	            return null;
	        }
	        return getcontractEditgoodsModelById(contractEditgoodsId);
	    }

	    @Override
	    public void deletecontractEditgoods(Integer contractEditgoodsId) throws ApiException {
	        // A null id is ignored; any other id must delete exactly one row.
	        if (null == contractEditgoodsId) {
	            return;
	        }
	        deletecontractEditgoodsModel(contractEditgoodsId);
	    }

	    @Override
	    public QueryResult<OcContractEditgoods> querycontractEditgoodsPage(Map<String, Object> map) {
	        // The same map drives both the list query and the count, so the same filter keys apply
	        // to both.
	        List<OcContractEditgoods> list=querycontractEditgoodsModelPage(map);
	        QueryResult<OcContractEditgoods> result=new QueryResult<OcContractEditgoods>();
	        PageTools pages=new PageTools();
	        // The record count comes from a separate count query, not from the size of the
	        // returned list; only this count is set on PageTools.
	        pages.setRecordCount(countcontractEditgoods(map));
	        result.setPageTools(pages);
	        result.setList(list);
	        return result;
	    }

	    @Override
	    public OcContractEditgoods getcontractEditgoodsByCode(String tenantCode, String contractEditgoodsBillcode) throws ApiException {
	        // A blank tenant code or bill code returns null without a query.
	        if (StringUtils.isBlank(contractEditgoodsBillcode) || StringUtils.isBlank(tenantCode)) {
	            return null;
	        }
	                Map<String, Object> map = new HashMap<String, Object>();
	                map.put("tenantCode", tenantCode);
	            map.put("contractEditgoodsBillcode", contractEditgoodsBillcode);
	        return getcontractEditgoodsModelByCode(map);
	    }

	    @Override
	    public void deletecontractEditgoodsByCode(String tenantCode, String contractEditgoodsBillcode) throws ApiException {
	        // Blank input is ignored silently; otherwise exactly one row must be deleted.
	        if (StringUtils.isBlank(contractEditgoodsBillcode) || StringUtils.isBlank(tenantCode)) {
	            return;
	        }
	        Map<String, Object> map = new HashMap<String, Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("contractEditgoodsBillcode", contractEditgoodsBillcode);
	        delcontractEditgoodsModelByCode(map);
	    }
}
