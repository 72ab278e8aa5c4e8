/*
 * Stores and retrieves OcContractEditsettl rows through a mapper, turning incoming domain objects
 * into entities and mapping database outcomes onto ApiException. Creating a row runs validate,
 * copy, then default: tenant code must be non-blank, data state falls back to 0, timestamps come
 * from the mapper's system-date query and a blank bill code is generated with getNo. Rows are
 * found, updated, state-changed or deleted either by integer id or by tenant code plus bill code.
 * Updates, state changes and deletes throw ApiException on mapper errors and on an unexpected
 * affected-row count, while single-row reads and the count log errors and fall back to null or 0.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractEditsettlMapper;
import com.talvibex.laser.service.contract.domain.OcContractEditsettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditsettlReDomain;
import com.talvibex.laser.service.contract.model.OcContractEditsettl;
import com.talvibex.laser.service.contract.service.OcContractEditsettlService;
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
 * 结算单：计费修改单关联结算单表 服务实现类
 * 
 *
 */
public class OcContractEditsettlServiceImpl  extends BaseServiceImpl implements OcContractEditsettlService {
    private static final String SYS_CODE = "oc.CONTRACT.ContractEditsettlServiceImpl";
    /**
     * Set through the setter below; every read and write in this class goes through it, so it must
     * be set before any public method runs.
     */
    private OcContractEditsettlMapper ocContractEditsettlMapper;
    public void setOcContractEditsettlMapper(OcContractEditsettlMapper ocContractEditsettlMapper) {
        this.ocContractEditsettlMapper = ocContractEditsettlMapper;
    }
    /**
     * Reads the current time through the mapper rather than the JVM clock; a failure is logged and
     * gives null, so timestamps set from it stay null.
     */
    private Date getSysDate() {
        try {
            return this.ocContractEditsettlMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.ContractEditsettlServiceImpl.getSysDate", e);
        }
        return null;
    }

 	/**
 	 * Returns an empty string when the domain passes, otherwise the reasons joined, each ending in
 	 * ";". Callers treat any non-blank result as rejection. Example: a domain with a blank tenant
 	 * code yields "TenantCode为空;". A null domain returns its own message at once, before any field
 	 * is read.
 	 */
 	private String checkContractEditsettl(OcContractEditsettlDomain contractEditsettlDomain) {
     	String err = "";
         if (null == contractEditsettlDomain) {
             return "参数为空";
         }
 		if(StringUtils.isBlank(contractEditsettlDomain.getTenantCode())) {
 			err += "TenantCode为空;";
 		}
         return err;
     }
    /**
     * Fills defaults on a new entity before insert: dataState 0 when unset, creation time only
     * when unset, modification time always, and a bill code only when blank.
     */
    private void setContractEditsettlDefault(OcContractEditsettl contractEditsettl) {
        if (null == contractEditsettl) {
            return;
        }else{
        	if(null == contractEditsettl.getDataState()) {
        		contractEditsettl.setDataState(0);
        	}	
        }
 		// One date read serves both timestamps, so a new row gets equal create and modify times
 		// unless a creation time was already supplied.
 		Date sysDate = this.getSysDate();
 		if(null == contractEditsettl.getGmtCreate()) {
             contractEditsettl.setGmtCreate(sysDate);
         }
         contractEditsettl.setGmtModified(sysDate);
 		if(StringUtils.isBlank(contractEditsettl.getContractEditsettlBillcode())) {
 			// The generated code is requested with the entity's tenant code, which
 			// checkContractEditsettl has already required to be non-blank on the create path.
 			contractEditsettl.setContractEditsettlBillcode(getNo(null, "ContractEditsettl", "contractEditsettl", contractEditsettl.getTenantCode()));
 		}
     }
    private int getContractEditsettlMaxCode() {
         int maxCode = 0;
         try {
             maxCode = this.ocContractEditsettlMapper.getMaxCode();
         } catch (Exception e) {
             this.logger.error("oc.CONTRACT.ContractEditsettlServiceImpl.getContractEditsettlMaxCode", e);
         }
         return maxCode;
     }
     private void setContractEditsettlUpdataDefault(OcContractEditsettl contractEditsettl) {
         if (null == contractEditsettl) {
             return;
         }
         contractEditsettl.setGmtModified(getSysDate());
     }
     /**
      * Insert failures are wrapped in ApiException with the cause; a null entity is skipped
      * without error.
      */
     private void saveContractEditsettlModel(OcContractEditsettl contractEditsettl) throws ApiException {
         if (null == contractEditsettl) {
             return;
         }
         try {
             this.ocContractEditsettlMapper.insert(contractEditsettl);
         } catch (Exception e) {
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.saveContractEditsettlModel.ex", e);
         }
     }
     /**
      * A null or empty list is a no-op; otherwise all rows go to the mapper in a single batch
      * insert call.
      */
     private void saveContractEditsettlBatchModel(List<OcContractEditsettl> contractEditsettlList) throws ApiException {
         if (null == contractEditsettlList || contractEditsettlList.isEmpty()) {
             return;
         }
         try {
             this.ocContractEditsettlMapper.insertBatch(contractEditsettlList);
         } catch (Exception e) {
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.saveContractEditsettlBatchModel.ex", e);
         }
     }
     /**
      * Mapper errors are logged and give null, so callers cannot tell a missing row from a failed
      * read.
      */
     private OcContractEditsettl getContractEditsettlModelById(Integer contractEditsettlId) {
         if (null == contractEditsettlId) {
             return null;
         }
         OcContractEditsettl reContractEditsettl = null;
         try {
             reContractEditsettl = this.ocContractEditsettlMapper.selectByPrimaryKey(contractEditsettlId);
         } catch (Exception e) {
             this.logger.error("oc.CONTRACT.ContractEditsettlServiceImpl.getContractEditsettlModelById", e);
             return null;
         }
         return reContractEditsettl;
     }
     /**
      * The map is expected to carry tenantCode and contractEditsettlBillcode, as built by
      * getContractEditsettlByCode.
      */
     private OcContractEditsettl getContractEditsettlModelByCode(Map<String, Object> map) {
         if (null == map || map.isEmpty()) {
             return null;
         }
         OcContractEditsettl reContractEditsettl = null;
         try {
             reContractEditsettl = this.ocContractEditsettlMapper.getByCode(map);
         } catch (Exception e) {
             this.logger.error("oc.CONTRACT.ContractEditsettlServiceImpl.getContractEditsettlModelByCode", e);
             return null;
         }
         return reContractEditsettl;
     }
     /**
      * Demands exactly one affected row; zero rows (no match) or more than one raise the .num
      * ApiException after the delete statement has run.
      */
     private void delContractEditsettlModelByCode(Map<String, Object> map) {
         if (null == map || map.isEmpty()) {
             return;
         }
         int rows = 0;
         try {
             rows = this.ocContractEditsettlMapper.delByCode(map);
         } catch (Exception e) {
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.delContractEditsettlModelByCode.ex", e);
         }
         if (1 != rows) {
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.delContractEditsettlModelByCode.num");
         }
         return;
     }
     /**
      * Same exactly-one-row rule as the delete by code, keyed by primary id.
      */
     private void deleteContractEditsettlModel(Integer contractEditsettlId) throws ApiException {
         if (null == contractEditsettlId) {
             return;
         }
         int rows = 0;
         try {
        	 rows = this.ocContractEditsettlMapper.deleteByPrimaryKey(contractEditsettlId);
         } catch (Exception e) {
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.deleteContractEditsettlModel.ex", e);
         }
         if (1 != rows) {
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.deleteContractEditsettlModel.num");
         }
     }
     /**
      * Writes the whole entity by primary key; the exactly-one-row check turns a row that no
      * longer exists into an ApiException.
      */
     private void updateContractEditsettlModel(OcContractEditsettl contractEditsettl) throws ApiException {
         if (null == contractEditsettl) {
             return;
         }
         int rows = 0;
         try {
         	rows = this.ocContractEditsettlMapper.updateByPrimaryKey(contractEditsettl);
         } catch (Exception e) {
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.updateContractEditsettlModel.ex", e);
         }
         if (1 != rows) {
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.updateContractEditsettlModel.num");
         }
     }
     /**
      * Builds the parameter map for a state change that passes oldDataState along with the new
      * state. Unlike the other writes, any positive row count is accepted, and zero rows throws
      * the .null ApiException. A null id or target state returns without touching the database.
      */
     private void updateStateContractEditsettlModel(Integer contractEditsettlId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
         if ((null == contractEditsettlId) || (null == dataState)) {
             return;
         }
         Map<String, Object> paramap = new HashMap<String,Object>();
         paramap.put("contractEditsettlId", contractEditsettlId);
         paramap.put("dataState", dataState);
         paramap.put("oldDataState", oldDataState);
         if (null != expmap && !expmap.isEmpty()) {
             // putAll runs after the fixed keys, so an expmap entry named contractEditsettlId,
             // dataState or oldDataState replaces the value set above.
             paramap.putAll(expmap);
         }
         int rows = 0;
         try {
             rows = this.ocContractEditsettlMapper.updateStateByPrimaryKey(paramap);
         } catch (Exception e) {
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.updateStateContractEditsettlModel.ex", e);
         }
         if (rows <= 0) {
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.updateStateContractEditsettlModel.null");
         }
     }
     /**
      * Code-keyed version of the state change; tenantCode is not checked here, only by the public
      * caller.
      */
     private void updateStateContractEditsettlModelByCode(String tenantCode, String contractEditsettlBillcode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
         if ((StringUtils.isBlank(contractEditsettlBillcode)) || (null == dataState)) {
             return;
         }
         Map<String, Object> paramap = new HashMap<String, Object>();
         paramap.put("tenantCode", tenantCode);
         paramap.put("contractEditsettlBillcode", contractEditsettlBillcode);
         paramap.put("dataState", dataState);
         paramap.put("oldDataState", oldDataState);
         if (null != expmap && !expmap.isEmpty()) {
             // As above, expmap keys override the fixed keys of the same name.
             paramap.putAll(expmap);
         }
         int rows = 0;
         try {
             rows = this.ocContractEditsettlMapper.updateStateByCode(paramap);
         } catch (Exception e) {
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.updateStateContractEditsettlModelByCode.ex", e);
         }
         if (rows <= 0) {
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.updateStateContractEditsettlModelByCode.null");
         }
     }
     /**
      * When contractEditsettl is null a new entity is created. Otherwise the given entity is
      * filled in place and returned. A copy failure is logged and thrown as ApiException.
      */
     private OcContractEditsettl makeContractEditsettl(OcContractEditsettlDomain contractEditsettlDomain, OcContractEditsettl contractEditsettl) {
         if (null == contractEditsettlDomain) {
             return null;
         }
         if (null == contractEditsettl) {
             contractEditsettl = new OcContractEditsettl();
         }
         try {
             // Argument order is target then source, matching makeContractEditsettlReDomain below
             // where the new return domain is passed first.
             BeanUtils.copyAllPropertys(contractEditsettl, contractEditsettlDomain);
         } catch (Exception e) {
             this.logger.error("oc.CONTRACT.ContractEditsettlServiceImpl.makeContractEditsettl", e);
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.makeContractEditsettl.ex", e);
         }
         return contractEditsettl;
     }
     private OcContractEditsettlReDomain makeContractEditsettlReDomain(OcContractEditsettl contractEditsettl) {
         if (null == contractEditsettl) {
             return null;
         }
         OcContractEditsettlReDomain reContractEditsettlDomain = new OcContractEditsettlReDomain();
         try {
             BeanUtils.copyAllPropertys(reContractEditsettlDomain, contractEditsettl);
         } catch (Exception e) {
             this.logger.error("oc.CONTRACT.ContractEditsettlServiceImpl.makeContractEditsettlReDomain", e);
             return null;
         }
         return reContractEditsettlDomain;
     }

     /**
      * The map goes to the mapper unchanged; unlike the count, a failure here is logged and
      * rethrown.
      */
     private List<OcContractEditsettl> queryContractEditsettlModelPage(Map<String, Object> map) {
         try {
             return this.ocContractEditsettlMapper.query(map);
         } catch (Exception e) {
             this.logger.error("oc.CONTRACT.ContractEditsettlServiceImpl.queryContractEditsettlModel", e);
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.queryContractEditsettlModel.ex", e);
         }
     }

     /**
      * Count errors are logged and give 0 instead of throwing.
      */
     private int countContractEditsettl(Map<String, Object> map) {
         int count = 0;
         try {
             count = this.ocContractEditsettlMapper.count(map);
         } catch (Exception e) {
             this.logger.error("oc.CONTRACT.ContractEditsettlServiceImpl.countContractEditsettl", e);
         }
         return count;
     }
     /**
      * Shared by single and batch save, so every row gets the same checks and defaults. Defaults
      * run after the copy so copied values cannot undo them, and a bill code left blank by the
      * domain is generated.
      */
     private OcContractEditsettl createContractEditsettl(OcContractEditsettlDomain contractEditsettlDomain) {
         String checkStr = checkContractEditsettl(contractEditsettlDomain);
         if (StringUtils.isNotBlank(checkStr)) {
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.saveContractEditsettl.checkContractEditsettl", checkStr);
         }
         OcContractEditsettl contractEditsettl = makeContractEditsettl(contractEditsettlDomain, null);
         setContractEditsettlDefault(contractEditsettl);
         return contractEditsettl;
     }
     /**
      * 计费修改单关联结算单保存
      *
      */
     @Override
 	public String  saveContractEditsettl(OcContractEditsettlDomain contractEditsettlDomain) throws ApiException{
         // A conversion failure throws ApiException before the insert.
         OcContractEditsettl  contractEditsettl = createContractEditsettl(contractEditsettlDomain);
         saveContractEditsettlModel(contractEditsettl);
         // Returns the bill code, either the one supplied or the one generated during defaulting.
         return contractEditsettl.getContractEditsettlBillcode();
     }
 	@Override
 	public String saveContractEditsettlBatch(List<OcContractEditsettlDomain> contractEditsettlDomainList) throws ApiException {
         // A null or empty list returns null without any database work.
         if (null == contractEditsettlDomainList || contractEditsettlDomainList.isEmpty()) {
             return null;
         }
         List<OcContractEditsettl> contractEditsettlList=new ArrayList<OcContractEditsettl>();
         String contractEditsettlBillcode="";
         // Every domain is validated and converted before the batch insert, so one invalid entry
         // throws before anything is written. Each pass overwrites contractEditsettlBillcode, so
         // only the last entry's code is returned; for entries A, B, C the result is C's code.
         for(OcContractEditsettlDomain contractEditsettlDomain : contractEditsettlDomainList) {
         	OcContractEditsettl contractEditsettl = createContractEditsettl(contractEditsettlDomain);
         	contractEditsettlBillcode =contractEditsettl.getContractEditsettlBillcode();
         	contractEditsettlList.add(contractEditsettl);
         }
         saveContractEditsettlBatchModel(contractEditsettlList);
        return contractEditsettlBillcode;
     }

     @Override
 	public void updateContractEditsettlState(Integer contractEditsettlId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
         // A null id returns without error; the helper also returns without error when dataState
         // is null.
         if (null == contractEditsettlId) {
             return;
         }
         updateStateContractEditsettlModel(contractEditsettlId, dataState, oldDataState, paramMap);
     }
     @Override
 	public void updateContractEditsettlStateByCode(String tenantCode, String contractEditsettlBillcode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
         // Both tenant and bill code must be non-blank, otherwise nothing happens and no error is
         // raised.
         if (StringUtils.isBlank(contractEditsettlBillcode)|| StringUtils.isBlank(tenantCode)) {
             return;
         }
         updateStateContractEditsettlModelByCode(tenantCode, contractEditsettlBillcode, dataState, oldDataState, paramMap);
     }

 	@Override
 	public void updateContractEditsettl(OcContractEditsettlDomain contractEditsettlDomain) throws ApiException {
 		// The null check inside checkContractEditsettl protects the getContractEditsettlId call
 		// below: a null domain throws here first.
 		String checkStr = checkContractEditsettl(contractEditsettlDomain);
         if (StringUtils.isNotBlank(checkStr)) {
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.updateContractEditsettl.checkContractEditsettl", checkStr);
         }
         // A missing row and a failed read both come back as null and both surface as the .null
         // ApiException.
         OcContractEditsettl oldContractEditsettl  = getContractEditsettlModelById(contractEditsettlDomain.getContractEditsettlId());
         if (null == oldContractEditsettl) {
             throw new ApiException("oc.CONTRACT.ContractEditsettlServiceImpl.updateContractEditsettl.null", "数据为空");
         }
         // The domain's properties are copied onto the loaded row, so the update writes the stored
         // values merged with the incoming ones. A failed copy throws ApiException before any update.
         OcContractEditsettl contractEditsettl = makeContractEditsettl(contractEditsettlDomain,oldContractEditsettl);
         // Only the modified time is refreshed; creation time and data state keep whatever the
         // merged entity holds.
         setContractEditsettlUpdataDefault(contractEditsettl);
         updateContractEditsettlModel(contractEditsettl);
     }

     @Override
 	public OcContractEditsettl getContractEditsettl(Integer contractEditsettlId) {
         if (null == contractEditsettlId) {
             return null;
         }
         // Gives null both for a missing row and for a read error.
         return getContractEditsettlModelById(contractEditsettlId);
     }

     @Override
 	public void deleteContractEditsettl(Integer contractEditsettlId) throws ApiException {
         if (null == contractEditsettlId) {
             return;
         }
         // Throws ApiException when the delete does not affect exactly one row, including when the
         // id does not exist.
         deleteContractEditsettlModel(contractEditsettlId);
     }

     @Override
 	public QueryResult<OcContractEditsettl> queryContractEditsettlPage(Map<String, Object> map) {
         // A query failure is logged and thrown as ApiException. The record count is queried separately
         // with the same map, and a failure there gives 0, so list and count may disagree.
         List<OcContractEditsettl> list = queryContractEditsettlModelPage(map);
         QueryResult<OcContractEditsettl> result = new QueryResult<OcContractEditsettl>();
         PageTools pageTools=new PageTools();
         // The count is a separate mapper call with the same map, after the list has already been
         // read.
         pageTools.setRecordCount(countContractEditsettl(map));
         result.setPageTools(pageTools);
         result.setList(list);
         return result;
     }

     @Override
 	public OcContractEditsettl getContractEditsettlByCode(String tenantCode, String contractEditsettlBillcode)  throws ApiException {
         // A blank tenant or bill code returns null, the same result as no match.
         if (StringUtils.isBlank(contractEditsettlBillcode)|| StringUtils.isBlank(tenantCode)) {
             return null;
         }
         Map<String, Object> map = new HashMap<String,Object>();
         map.put("tenantCode", tenantCode);
         map.put("contractEditsettlBillcode", contractEditsettlBillcode);
         return getContractEditsettlModelByCode(map);
     }

     @Override
 	public void deleteContractEditsettlByCode(String tenantCode, String contractEditsettlBillcode)throws ApiException {
         if (StringUtils.isBlank(contractEditsettlBillcode) || StringUtils.isBlank(tenantCode)) {
             return;
         }
         Map<String, Object> map = new HashMap<String,Object>();
         map.put("tenantCode", tenantCode);
         map.put("contractEditsettlBillcode", contractEditsettlBillcode);
         // Throws ApiException when the delete does not affect exactly one row.
         delContractEditsettlModelByCode(map);
         
         return;
     }

}
