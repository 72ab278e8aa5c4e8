/*
 * Stores and maintains contract edit records together with two kinds of child rows, settlement
 * rows kept through the settlement mapper and goods rows kept through the goods service. Each
 * child is tied to its parent by tenantCode plus contractEditCode, and both save paths stamp those
 * values, plus contractBillcode, onto every child before storing it. A save validates the domain,
 * copies it into a model, fills defaults and inserts the parent, then the settlement rows, then
 * the goods rows. An update rewrites the parent and replaces a child set only when the domain
 * carries a non-empty list for it. Reads rebuild the parent with both child lists, and deletes
 * remove the parent and then its children; the two mappers and the goods service must be injected
 * through the setters before any call.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractEditMapper;
import com.talvibex.laser.service.contract.dao.OcContractEditsettlMapper;
import com.talvibex.laser.service.contract.domain.OcContractEditDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditReDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditgoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditgoodsReDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditsettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditsettlReDomain;
import com.talvibex.laser.service.contract.model.OcContractEdit;
import com.talvibex.laser.service.contract.model.OcContractEditgoods;
import com.talvibex.laser.service.contract.model.OcContractEditsettl;
import com.talvibex.laser.service.contract.service.OcContractEditService;
import com.talvibex.laser.service.contract.service.OcContractEditgoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractEditServiceImpl  extends BaseServiceImpl   implements  OcContractEditService  {
	 /**
	  * Prefix for every log key and ApiException code raised here, so a failure can be traced to
	  * the helper that produced it, e.g. SYS_CODE + ".deleteContractEditModel.num".
	  */
	 private static final String SYS_CODE = "oc.CONTRACT.OcContractEditServiceImpl";  
	    
  	/**
  	 * Mapper for the parent rows; it also supplies the database date used for timestamps, so both
  	 * settlement and parent defaults depend on it.
  	 */
  	private OcContractEditMapper ocContractEditMapper;
  	/**
  	 * Mapper for the settlement child rows; stays null until its setter runs, and every settlement
  	 * helper dereferences it.
  	 */
  	private OcContractEditsettlMapper ocContractEditsettlMapper;
  	/**
  	 * Goods rows are reached only through this service, never a mapper, so goods save, query and
  	 * delete follow whatever rules that service applies.
  	 */
  	OcContractEditgoodsService ocContractEditgoodsService;

	public void setOcContractEditMapper(OcContractEditMapper ocContractEditMapper) {
		this.ocContractEditMapper = ocContractEditMapper;
	}

	
	public void setOcContractEditsettlMapper(OcContractEditsettlMapper ocContractEditsettlMapper) {
		this.ocContractEditsettlMapper = ocContractEditsettlMapper;
	}


	public void setOcContractEditgoodsService(OcContractEditgoodsService ocContractEditgoodsService) {
		this.ocContractEditgoodsService = ocContractEditgoodsService;
	}


	/**
	 * Asks the database for its current time so that created and modified stamps come from one
	 * clock; on any failure it logs and returns null, which the default setters then store as the
	 * timestamp.
	 */
	private Date getSysDate() {
    	try{
    		return ocContractEditMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    } 
    
	/**
	 * Returns an empty string when the domain is valid and a non-blank message otherwise; callers
	 * test with isNotBlank. Only tenantCode is checked, and messages are appended so further
	 * checks can add to the same string.
	 */
	private String checkContractEdit(OcContractEditDomain ocContractEditDomain) {
		String err = "";
		if(null == ocContractEditDomain){
    		return "参数为空";
    	}
		if(StringUtils.isBlank(ocContractEditDomain.getTenantCode()))
			err+="TenantCode为空;";
		
		return err;
	}
    
    /**
     * Fills insert defaults on a freshly copied model: dataState becomes 0 only when absent,
     * gmtCreate is kept if the caller supplied one, and gmtModified is always overwritten with the
     * database date.
     */
    private void setContractEditDefault(OcContractEdit ocContractEdit) {
    	if(null == ocContractEdit){
    		return;
    	}
    	if(null == ocContractEdit.getDataState()){
    		ocContractEdit.setDataState(0);
    	}
    	Date sysDate = getSysDate();
    	if(null == ocContractEdit.getGmtCreate()){
    		ocContractEdit.setGmtCreate(sysDate);
    	}
    	ocContractEdit.setGmtModified(sysDate);
		// The code is generated only when blank, so a caller-supplied contractEditCode is kept as
		// is; generation uses the tenantCode already copied from the domain, which is why this
		// runs after makeContractEdit.
		if(StringUtils.isBlank(ocContractEdit.getContractEditCode())){
			ocContractEdit.setContractEditCode(this.getNo(null, "OcContractEdit", "ocContractEdit", ocContractEdit.getTenantCode()));
   		}
    	
    }
    
    /**
     * Returns the mapper's maximum code, or 0 when the query fails, so 0 means either no rows or
     * an error.
     */
    private int getContractEditMaxCode() {
    	try{
    		return ocContractEditMapper.getMaxCode();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getContractEditMaxCode", e);
    	}
    	return 0;
    }

	/**
	 * Update defaults touch only gmtModified; gmtCreate, dataState and the code keep whatever the
	 * loaded row and the domain copy left.
	 */
	private void setContractEditUpdataDefault(OcContractEdit ocContractEdit) {
		if(null == ocContractEdit){
    		return;
    	}
       	ocContractEdit.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is silently skipped; any mapper exception is rethrown as ApiException with the
	 * ".ex" code and the cause attached.
	 */
	private void saveContractEditModel(OcContractEdit ocContractEdit)  throws ApiException {
		if(null == ocContractEdit){
    		return;
    	}
    	try{
    		ocContractEditMapper.insert(ocContractEdit);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveContractEditModel.ex", e);
    	} 
	}

	/**
	 * Null or empty lists insert nothing; the whole list goes to the mapper in one insertBatch
	 * call.
	 */
	private void saveContractEditBatchModel(List<OcContractEdit> ocContractEditList) throws ApiException {
		if(null == ocContractEditList || ocContractEditList.isEmpty()){
    		return;
    	}
    	try{
    		ocContractEditMapper.insertBatch(ocContractEditList);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveContractEditBatchModel.ex", e);
    	} 
	}


	/**
	 * Returns null both for a null id and when the select throws (the error is only logged), so
	 * callers cannot tell a missing row from a failed query.
	 */
	private OcContractEdit getContractEditModelById(Integer contractEditId) {
		if(null == contractEditId){
    		return null;
    	}
    	try{
    		return ocContractEditMapper.selectByPrimaryKey(contractEditId);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getContractEditModelById", e);
    		return null;
    	} 
	}
	
	
	/**
	 * Expects a map carrying tenantCode and contractEditCode; a null or empty map returns null
	 * without querying.
	 */
	private OcContractEdit getContractEditModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
    		return null;
    	}
    	try{
    		return ocContractEditMapper.getByCode(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getContractEditModelByCode", e);
    		return null;
    	} 
	}
	
	/**
	 * Deleting by code must remove exactly one row; zero or more than one raises the ".num"
	 * ApiException after the mapper has already run.
	 */
	private void delContractEditModelByCode(Map<String, Object> map)  throws ApiException {
		if(null == map || map.isEmpty()){
    		return;
    	}
    	int count = 0;
    	try{
    		count = ocContractEditMapper.delByCode(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".delContractEditModelByCode.ex" ,e);
    	} 
    	if(1 != count) {
    		throw new ApiException(SYS_CODE+".delContractEditModelByCode.num");
    	}
	}

	/**
	 * Same exactly-one-row rule as the code variant, keyed by primary id; a null id is a no-op.
	 */
	private void deleteContractEditModel(Integer contractEditId) throws ApiException {
		if(null == contractEditId){
    		return;
    	}
    	int count = 0;
    	try{
    		count = ocContractEditMapper.deleteByPrimaryKey(contractEditId);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".deleteContractEditModel.ex" ,e);
    	} 
    	if(1 != count) {
    		throw new ApiException(SYS_CODE+".deleteContractEditModel.num");
    	}
	}

	/**
	 * Writes the whole model by primary key and demands exactly one affected row, so a stale or
	 * missing id raises ".num".
	 */
	private void updateContractEditModel(OcContractEdit ocContractEdit)   throws ApiException {
		if(null == ocContractEdit){
    		return;
    	}
    	int count = 0;
    	try{
    		count = ocContractEditMapper.updateByPrimaryKey(ocContractEdit);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateContractEditModel.ex" ,e);
    	} 
    	if(1 != count) {
    		throw new ApiException(SYS_CODE+".updateContractEditModel.num");
    	}
	}
	
	/**
	 * 不需要更新 gmtModified
	 * @param contractEditId
	 * @param dataState
	 * @param oldDataState
	 */
	private void updateStateContractEditModel(Integer contractEditId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	// A null id or a null target state returns without touching the database. The extra map is
    	// merged last, so any of its keys named contractEditId, dataState or oldDataState replace
    	// the values put above; for example expmap {"dataState":2} sends 2 whatever dataState was
    	// passed. Unlike the other write helpers, any positive count is accepted and only zero
    	// raises ".null".
    	if(null == contractEditId || null == dataState){
    		return ;
    	}
    	Map<String, Object> upstate = new HashMap<String, Object>();
    	upstate.put("contractEditId", contractEditId);
    	upstate.put("dataState", dataState);
    	upstate.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		upstate.putAll(expmap);
    	}
    	int count = 0;
    	try{
    		count = ocContractEditMapper.updateStateByPrimaryKey(upstate);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateContractEditModel.ex", e);
    	}
    	if(count <= 0) {
    		throw new ApiException(SYS_CODE+".updateStateContractEditModel.null");
    	}
    }
    
	/**
	 * Same as the id variant but keyed by tenantCode and contractEditCode; tenantCode is not
	 * checked here, since the public wrapper rejects a blank one before calling.
	 */
	private void updateStateContractEditModelByCode(String tenantCode, String contractEditCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if(StringUtils.isBlank(contractEditCode)||null == dataState){
    		return ;
    	}
    	Map<String, Object> upstate = new HashMap<String, Object>();
    	upstate.put("tenantCode", tenantCode);
    	upstate.put("contractEditCode", contractEditCode);
    	upstate.put("dataState", dataState);
    	upstate.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		upstate.putAll(expmap);
    	}
    	int count = 0;
    	try{
    		count = ocContractEditMapper.updateStateByCode(upstate);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateContractEditModelByCode.ex", e);
    	}
    	if(count <= 0) {
    		throw new ApiException(SYS_CODE+".updateStateContractEditModelByCode.null");
    	}
	}

    /**
     * Copies every matching property from the domain onto the given model, or onto a new one when
     * none is given; the update path passes the row just loaded so the domain overlays it. A copy
     * failure is logged and yields null.
     */
    private OcContractEdit makeContractEdit(OcContractEditDomain ocContractEditDomain, OcContractEdit ocContractEdit) {
    	if(null == ocContractEditDomain){
    		return null;
    	}
    	if(null == ocContractEdit){
    		ocContractEdit = new OcContractEdit();
    	}
    	try{
        	BeanUtils.copyAllPropertys(ocContractEdit, ocContractEditDomain);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeContractEdit", e);
    		return null;
    	}
    	return ocContractEdit;
    }
    
    /**
     * Plain property copy of the parent into a response object; unlike makeEditReDomain it does
     * not load goods or settlement children.
     */
    private OcContractEditReDomain makeOcContractEditReDomain(OcContractEdit ocContractEdit) {
    	if(null == ocContractEdit){
    		return null;
    	}
    	OcContractEditReDomain ocContractEditReDomain = new OcContractEditReDomain();
    	try{
    		BeanUtils.copyAllPropertys(ocContractEditReDomain, ocContractEdit);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeOcContractEditReDomain", e);
    		return null;
    	}
        return ocContractEditReDomain;
    }
    
    
    /**
     * Returns the mapper's list for the filter map, or null when the query throws.
     */
    private List<OcContractEdit> queryContractEditModelPage(Map<String, Object> parammap) {
		try {
			return ocContractEditMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryContractEditModel", e);
			return null;
		}
	}

	
	/**
	 * Returns 0 when the count query throws, so a failed count looks like an empty result.
	 */
	private int countContractEdit(Map<String, Object> map) {
		int count = 0;
		try {
			count = ocContractEditMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countContractEdit", e);
		}
		return count;
	}
	
	
	/**
	 * ApiException is thrown here without a throws clause, which the compiler only allows for an
	 * unchecked exception, so callers are not forced to catch it. Validation runs before copying,
	 * so an invalid domain never reaches the code generator.
	 */
	private OcContractEdit createOcContractEdit(
			OcContractEditDomain ocContractEditDomain) {
		String errorInfo = checkContractEdit(ocContractEditDomain);
    	if(StringUtils.isNotBlank(errorInfo)){
    		throw new ApiException(SYS_CODE+".saveContractEdit.checkContractEdit", errorInfo);
    	}
    	OcContractEdit ocContractEdit = makeContractEdit(ocContractEditDomain, null);
    	this.setContractEditDefault(ocContractEdit);
    	return ocContractEdit;
	}
    
    
    
    
    
    
	/**
	 * 存储合同修改明细
	 */
    public String saveContractEdit(OcContractEditDomain ocContractEditDomain)  throws ApiException {
    	// The parent code is fixed during createOcContractEdit, before the insert, so both child
    	// sets can be stamped with it; settlement rows are stored before goods rows, and the
    	// generated code is returned.
    	OcContractEdit ocContractEdit=createOcContractEdit(ocContractEditDomain);
    	
    	this.saveContractEditModel(ocContractEdit);
    	//存储相关信息
    	saveEditSettl(ocContractEditDomain, ocContractEdit);
    	
    	saveEditGoods(ocContractEditDomain, ocContractEdit);
         return ocContractEdit.getContractEditCode();
    }


	/**
	 * Mutates the caller's goods domain objects in place, overwriting their bill code, tenant and
	 * edit code with the parent's values, then hands the whole list to the goods service in one
	 * batch call; a null or empty list does nothing.
	 */
	private void saveEditGoods(OcContractEditDomain ocContractEditDomain,
			OcContractEdit ocContractEdit) {
		if(ListUtil.isNotEmpty(ocContractEditDomain.getOcContractEditgoodsDomainList())){
    		for (OcContractEditgoodsDomain ocContractEditgoodsDomain:ocContractEditDomain.getOcContractEditgoodsDomainList()) {
    			ocContractEditgoodsDomain.setContractBillcode(ocContractEditDomain.getContractBillcode());
    			ocContractEditgoodsDomain.setTenantCode(ocContractEditDomain.getTenantCode());
    			ocContractEditgoodsDomain.setContractEditCode(ocContractEdit.getContractEditCode());
			}
    		
    		ocContractEditgoodsService.savecontractEditgoodsBatch(ocContractEditDomain.getOcContractEditgoodsDomainList());
    	}
	}

	/**
	 * Same stamping as for goods, but the rows are stored through this class's own settlement
	 * batch save, which validates and defaults every row before inserting any.
	 */
	private void saveEditSettl(OcContractEditDomain ocContractEditDomain,
			OcContractEdit ocContractEdit) {
		 if(ListUtil.isNotEmpty(ocContractEditDomain.getContractEditsettlDomainList())){
	    		for (OcContractEditsettlDomain ocContractEditsettl:ocContractEditDomain.getContractEditsettlDomainList()) {
	    			ocContractEditsettl.setContractBillcode(ocContractEditDomain.getContractBillcode());
	    			ocContractEditsettl.setTenantCode(ocContractEditDomain.getTenantCode());
	    			ocContractEditsettl.setContractEditCode(ocContractEdit.getContractEditCode());
				}
	    		saveContractEditsettlBatch(ocContractEditDomain.getContractEditsettlDomainList());
	    	}
	}
    
    

	/**
	 * Each domain goes through the full single save, children included, one after another; the
	 * return value is the code of the last item, e.g. three domains return the third code. An
	 * exception stops the loop after the earlier items were already handed to the mapper.
	 */
	public String saveContractEditBatch(List<OcContractEditDomain> ocContractEditDomainList)  throws ApiException {
		if(null == ocContractEditDomainList || ocContractEditDomainList.isEmpty()){
    		return null;
    	}
		String contractEditCode="";
    	for(OcContractEditDomain ocContractEditDomain:ocContractEditDomainList){
    		
    		contractEditCode=this.saveContractEdit(ocContractEditDomain);
    	}
    	return contractEditCode;
	}

	/**
	 * A null id returns silently; a null dataState is also ignored further down, so neither case
	 * raises.
	 */
	public void updateContractEditState(Integer contractEditId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)  throws ApiException {
    	if(null == contractEditId){
    		return ;
    	}
    	this.updateStateContractEditModel(contractEditId, dataState, oldDataState,paramMap);
	}
    
	/**
	 * Both tenantCode and contractEditCode must be non-blank, otherwise the call returns without
	 * updating anything.
	 */
	public void updateContractEditStateByCode(String tenantCode, String contractEditCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	if(StringUtils.isBlank(contractEditCode) ||StringUtils.isBlank(tenantCode)){
    		return ;
    	}
    	this.updateStateContractEditModelByCode(tenantCode, contractEditCode, dataState, oldDataState,paramMap);
	}

    /**
     * Validates, loads the current row by id, overlays the domain and writes it back with the
     * exactly-one-row rule. Each child set is deleted and re-saved only when the domain carries a
     * non-empty list for it; a null or empty list leaves the stored children untouched, so an
     * update alone cannot clear them.
     */
    public void updateContractEdit(OcContractEditDomain ocContractEditDomain) throws  ApiException {
    	String errorInfo = this.checkContractEdit(ocContractEditDomain);
    	if(StringUtils.isNotBlank(errorInfo)){
    		throw new ApiException(SYS_CODE+".updateContractEdit.checkContractEdit", errorInfo);
    	}
    	OcContractEdit oldOcContractEdit = this.getContractEditModelById(ocContractEditDomain.getContractEditId());
    	if(null == oldOcContractEdit){
    		throw new ApiException(SYS_CODE+".updateContractEdit.null", "数据为空");
    	}
    	OcContractEdit ocContractEdit = makeContractEdit(ocContractEditDomain, oldOcContractEdit);
        this.setContractEditUpdataDefault(ocContractEdit);
    	this.updateContractEditModel(ocContractEdit);
    	if(ListUtil.isNotEmpty(ocContractEditDomain.getOcContractEditgoodsDomainList())){
    		// The child key is read from the model after the overlay, so it reflects the values
    		// that were just written to the parent.
    		Map<String, Object> map=new HashMap<String, Object>();
    		map.put("tenantCode", ocContractEdit.getTenantCode());
    		map.put("contractEditCode", ocContractEdit.getContractEditCode());
    		//删除商品记录
    		deleteChildGoods(map);
    		//保存商品信息
    		saveEditGoods(ocContractEditDomain, ocContractEdit);
    	}
    	if(ListUtil.isNotEmpty(ocContractEditDomain.getContractEditsettlDomainList())){
    		Map<String, Object> map=new HashMap<String, Object>();
    		map.put("tenantCode", ocContractEdit.getTenantCode());
    		map.put("contractEditCode", ocContractEdit.getContractEditCode());
    		//删除相关信息记录
    		deleteChildSettl(map);
    		//保存相关信息
    		saveEditSettl(ocContractEditDomain, ocContractEdit);
    	}
    }

    /**
     * Returns the parent with both child lists attached, or null when the id is null or no row
     * loads.
     */
    public OcContractEditReDomain getContractEdit(Integer contractEditId) {
    	if(null == contractEditId){
    		return null;
    	}
    	OcContractEdit ocContractEdit = this.getContractEditModelById(contractEditId);
        return makeEditReDomain(ocContractEdit);
    }

    /**
     * The row is loaded first because deleting by id gives no tenantCode or contractEditCode, and
     * the children can only be found by those two values; a missing row raises with the id as
     * message.
     */
    public void deleteContractEdit(Integer contractEditId)  throws ApiException {
		if(null == contractEditId){
    		return ;
    	}
		//查询主信息单
		OcContractEdit ocContractEdit = this.getContractEditModelById(contractEditId);
		if(null==ocContractEdit){
    		throw new ApiException(SYS_CODE+".deleteContractEdit.ocContractEdit",contractEditId.toString());
    	}
		// The child key map is built before the parent delete, since the row can no longer be read
		// afterwards.
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", ocContractEdit.getTenantCode());
		map.put("contractEditCode", ocContractEdit.getContractEditCode());
		//删除主信息单
    	this.deleteContractEditModel(contractEditId);
    	
    	//删除子信息单
		deleteChild(map);
    }

	/**
	 * Never throws: any failure while copying or loading children is logged, and the response is
	 * returned with whatever was filled before the error. Goods come from the goods service's
	 * paged query and settlement rows from the settlement mapper, both filtered by the same
	 * contractEditCode and tenantCode map.
	 */
	private OcContractEditReDomain makeEditReDomain(OcContractEdit ocContractEdit) {
		if(null == ocContractEdit){
    		return null;
    	}
    	OcContractEditReDomain ocContractEditReDomain = new OcContractEditReDomain();
    	
    	try {
			BeanUtils.copyAllPropertys(ocContractEditReDomain, ocContractEdit);
			 // getQueryMapParam receives the key names as one comma-separated string and the
			 // values as an array in the same order, so contractEditCode pairs with the first
			 // value and tenantCode with the second.
			 Map<String, Object> map = this.getQueryMapParam("contractEditCode,tenantCode", new Object[]{ocContractEdit.getContractEditCode(),ocContractEdit.getTenantCode()});
	    	//查询商品信息明细
	        QueryResult<OcContractEditgoods> qgoodsList=ocContractEditgoodsService.querycontractEditgoodsPage(map);
	        // A child list is set only when rows exist, so a parent with no goods or no settlement
	        // rows leaves that list unset.
	        if(null!=qgoodsList&&ListUtil.isNotEmpty(qgoodsList.getList())){
	        	List<OcContractEditgoodsReDomain> goodsRelist=new ArrayList<OcContractEditgoodsReDomain>();
	        	for (OcContractEditgoods ocContractEditgoods:qgoodsList.getList()) {
	        		OcContractEditgoodsReDomain ocContractEditgoodsReDomain=new OcContractEditgoodsReDomain();
	        		BeanUtils.copyAllPropertys(ocContractEditgoodsReDomain, ocContractEditgoods);
	        		goodsRelist.add(ocContractEditgoodsReDomain);
				}
	        	ocContractEditReDomain.setOcContractEditgoodsReDomainList(goodsRelist);
	        } 
	        //查询相关信息
	        List<OcContractEditsettl> settlList = this.queryContractEditsettlModelPage(map);
	        if(ListUtil.isNotEmpty(settlList)){
	        	List<OcContractEditsettlReDomain> settRelist=new ArrayList<OcContractEditsettlReDomain>();
	        	for (OcContractEditsettl ocContractEditsettl:settlList) {
	        		OcContractEditsettlReDomain ocContractEditsettlReDomain=new OcContractEditsettlReDomain();
	        		BeanUtils.copyAllPropertys(ocContractEditsettlReDomain, ocContractEditsettl);
	        		settRelist.add(ocContractEditsettlReDomain);
				}
	        	ocContractEditReDomain.setOcContractEditsettlReDomainList(settRelist);
	        }
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeEditReDomain", e);
		}
        return ocContractEditReDomain;
	}

	/**
	 * The list and the record count are fetched separately with the same filter map; when the list
	 * query fails the list is null while the count may still be filled.
	 */
	public QueryResult<OcContractEdit> queryContractEditPage(Map<String, Object> map) {
		
    	List<OcContractEdit> ocContractEditList = queryContractEditModelPage(map);
        QueryResult<OcContractEdit> queryResult = new QueryResult<OcContractEdit>();
        PageTools pageTools= new PageTools();
        pageTools.setRecordCount(this.countContractEdit(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractEditList);
        return queryResult;
    }

    /**
     * Blank tenantCode or contractEditCode returns null; otherwise the lookup uses both values,
     * since codes are matched within a tenant.
     */
    public OcContractEditReDomain getContractEditByCode(String tenantCode, String contractEditCode)  throws ApiException {
		if(StringUtils.isBlank(contractEditCode) ||StringUtils.isBlank(tenantCode)){
    		return null;
    	}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractEditCode", contractEditCode);
		OcContractEdit ocContractEdit = this.getContractEditModelByCode(map);
		return makeEditReDomain(ocContractEdit);
	}

	
	/**
	 * The parent delete must hit exactly one row, so a missing code raises before any child is
	 * touched; children are deleted only after the parent is gone.
	 */
	public void deleteContractEditByCode(String tenantCode, String contractEditCode) throws ApiException {
		if(StringUtils.isBlank(contractEditCode) ||StringUtils.isBlank(tenantCode)){
    		return ;
    	}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractEditCode", contractEditCode);
    	delContractEditModelByCode(map);
    	deleteChild(map);
    	
	}
	
	//删除子信息单
	private void deleteChild(Map<String, Object> map) {
		// Guards against an empty map or a blank contractEditCode so that an empty filter can
		// never be passed to the child queries and select every tenant's children; goods are
		// removed before settlement rows.
		if(MapUtil.isEmpty(map)){
    		return ;
    	}
    	if(StringUtils.isBlank((String) map.get("contractEditCode"))){
    		return ;
    	}
    	//删除商品记录
		deleteChildGoods(map);
		//删除相关信息记录
		deleteChildSettl(map);
	}

	/**
	 * Goods are first listed through the goods service with the tenant and code filter, then
	 * deleted one at a time by their own ids.
	 */
	private void deleteChildGoods(Map<String, Object> map) {
		if(MapUtil.isEmpty(map)){
    		return ;
    	}
    	if(StringUtils.isBlank((String) map.get("contractEditCode"))){
    		return ;
    	}
    	//先查询商品信息
    	QueryResult<OcContractEditgoods> qgoodsList=ocContractEditgoodsService.querycontractEditgoodsPage(map);
    	//删除商品
        if(null!=qgoodsList&&ListUtil.isNotEmpty(qgoodsList.getList())){
        	for (OcContractEditgoods ocContractEditgoods:qgoodsList.getList()) {
        		ocContractEditgoodsService.deletecontractEditgoods(ocContractEditgoods.getContractEditgoodsId());
			}
          
        } 
	}
	/**
	 * Each settlement row found is deleted through the public by-id delete, which demands exactly
	 * one removed row, so a row vanishing in between raises and stops the loop.
	 */
	private void deleteChildSettl(Map<String, Object> map) {
		if(MapUtil.isEmpty(map)){
    		return ;
    	}
    	if(StringUtils.isBlank((String) map.get("contractEditCode"))){
    		return ;
    	}
        //查询子信息单列表
        List<OcContractEditsettl> settlList = this.queryContractEditsettlModelPage(map);
        if(ListUtil.isNotEmpty(settlList)){
        	for (OcContractEditsettl ocContractEditsettl:settlList) {
        		deleteContractEditsettl(ocContractEditsettl.getContractEditsettlId());
			}
        } 
	}
	/** 
	 * 增加/修改/删除 ---调价相关信息单
	 */

    private String checkContractEditsettl(OcContractEditsettlDomain contractEditsettlDomain) {
    	String err = "";
    	if(null == contractEditsettlDomain){
    		return "参数为空";
    	}
    	if(StringUtils.isBlank(contractEditsettlDomain.getTenantCode()))
    		err+="TenantCode为空;";
    	return err;
    }
    
    
    /**
     * Insert defaults for a settlement row mirror the parent's: dataState 0 when absent, gmtCreate
     * kept if set, gmtModified always from the database date, and a billcode generated from the
     * tenant only when blank.
     */
    private void setContractEditsettlDefault(OcContractEditsettl contractEditsettl) {
    	if(null == contractEditsettl){
    		return;
    	}
    	if(null == contractEditsettl.getDataState()){
    		contractEditsettl.setDataState(0);
    	}
    	Date sysDate = getSysDate();
    	if(null == contractEditsettl.getGmtCreate()){
    		contractEditsettl.setGmtCreate(sysDate);
    	}
    	contractEditsettl.setGmtModified(sysDate);
    	if(StringUtils.isBlank(contractEditsettl.getContractEditsettlBillcode())){
    		contractEditsettl.setContractEditsettlBillcode(this.getNo(null, "ContractEditsettl", "contractEditsettl", contractEditsettl.getTenantCode()));
   		}
    	
    }
    
    /**
     * Returns the settlement mapper's maximum code, or 0 when the query fails.
     */
    private int getContractEditsettlMaxCode() {
    	try{
    		return ocContractEditsettlMapper.getMaxCode();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getContractEditsettlMaxCode", e);
    	}
    	return 0;
    }

	/**
	 * Only gmtModified is refreshed on update.
	 */
	private void setContractEditsettlUpdataDefault(OcContractEditsettl contractEditsettl) {
		if(null == contractEditsettl){
    		return;
    	}
       	contractEditsettl.setGmtModified(this.getSysDate());
	}

	/**
	 * A null row is skipped; mapper failures become ApiException with the ".ex" code.
	 */
	private void saveContractEditsettlModel(OcContractEditsettl contractEditsettl)  throws ApiException {
		if(null == contractEditsettl){
    		return;
    	}
    	try{
    		ocContractEditsettlMapper.insert(contractEditsettl);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveContractEditsettlModel.ex", e);
    	} 
	}

	/**
	 * Null or empty lists are skipped; otherwise one insertBatch call stores all rows.
	 */
	private void saveContractEditsettlBatchModel(List<OcContractEditsettl> contractEditsettlList) throws ApiException {
		if(null == contractEditsettlList || contractEditsettlList.isEmpty()){
    		return;
    	}
    	try{
    		ocContractEditsettlMapper.insertBatch(contractEditsettlList);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveContractEditsettlBatchModel.ex", e);
    	} 
	}


	/**
	 * Returns null for a null id and, after logging, when the select throws.
	 */
	private OcContractEditsettl getContractEditsettlModelById(Integer contractEditsettlId) {
		if(null == contractEditsettlId){
    		return null;
    	}
    	try{
    		return ocContractEditsettlMapper.selectByPrimaryKey(contractEditsettlId);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getContractEditsettlModelById", e);
    		return null;
    	} 
	}
	
	
	/**
	 * Expects tenantCode and contractEditsettlBillcode in the map; an empty map returns null.
	 */
	private OcContractEditsettl getContractEditsettlModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
    		return null;
    	}
    	try{
    		return ocContractEditsettlMapper.getByCode(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getContractEditsettlModelByCode", e);
    		return null;
    	} 
	}
	
	/**
	 * Exactly one row must be removed by code, otherwise ".num" is raised.
	 */
	private void delContractEditsettlModelByCode(Map<String, Object> map)  throws ApiException {
		if(null == map || map.isEmpty()){
    		return;
    	}
    	int count = 0;
    	try{
    		count = ocContractEditsettlMapper.delByCode(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".delContractEditsettlModelByCode.ex" ,e);
    	} 
    	if(1 != count) {
    		throw new ApiException(SYS_CODE+".delContractEditsettlModelByCode.num");
    	}
	}

	/**
	 * Exactly one row must be removed by id; zero or several raise ".num".
	 */
	private void deleteContractEditsettlModel(Integer contractEditsettlId) throws ApiException {
		if(null == contractEditsettlId){
    		return;
    	}
    	int count = 0;
    	try{
    		count = ocContractEditsettlMapper.deleteByPrimaryKey(contractEditsettlId);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".deleteContractEditsettlModel.ex" ,e);
    	} 
    	if(1 != count) {
    		throw new ApiException(SYS_CODE+".deleteContractEditsettlModel.num");
    	}
	}

	/**
	 * Full write by primary key with the exactly-one-row rule.
	 */
	private void updateContractEditsettlModel(OcContractEditsettl contractEditsettl)   throws ApiException {
		if(null == contractEditsettl){
    		return;
    	}
    	int count = 0;
    	try{
    		count = ocContractEditsettlMapper.updateByPrimaryKey(contractEditsettl);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateContractEditsettlModel.ex" ,e);
    	} 
    	if(1 != count) {
    		throw new ApiException(SYS_CODE+".updateContractEditsettlModel.num");
    	}
	}
	
	/**
	 * 不需要更新 gmtModified
	 * @param contractEditsettlId
	 * @param dataState
	 * @param oldDataState
	 */
	private void updateStateContractEditsettlModel(Integer contractEditsettlId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	// A null id or state is a no-op; the extra map is merged last and can replace the id,
    	// dataState and oldDataState entries, and only a zero count raises.
    	if(null == contractEditsettlId || null == dataState){
    		return ;
    	}
    	Map<String, Object> upstate = new HashMap<String, Object>();
    	upstate.put("contractEditsettlId", contractEditsettlId);
    	upstate.put("dataState", dataState);
    	upstate.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		upstate.putAll(expmap);
    	}
    	int count = 0;
    	try{
    		count = ocContractEditsettlMapper.updateStateByPrimaryKey(upstate);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateContractEditsettlModel.ex", e);
    	}
    	if(count <= 0) {
    		throw new ApiException(SYS_CODE+".updateStateContractEditsettlModel.null");
    	}
    }
    
	/**
	 * Keyed by tenantCode and billcode; a blank billcode or null state returns without updating.
	 */
	private void updateStateContractEditsettlModelByCode(String tenantCode, String contractEditsettlBillcode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if(StringUtils.isBlank(contractEditsettlBillcode)||null == dataState){
    		return ;
    	}
    	Map<String, Object> upstate = new HashMap<String, Object>();
    	upstate.put("tenantCode", tenantCode);
    	upstate.put("contractEditsettlBillcode", contractEditsettlBillcode);
    	upstate.put("dataState", dataState);
    	upstate.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		upstate.putAll(expmap);
    	}
    	int count = 0;
    	try{
    		count = ocContractEditsettlMapper.updateStateByCode(upstate);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateContractEditsettlModelByCode.ex", e);
    	}
    	if(count <= 0) {
    		throw new ApiException(SYS_CODE+".updateStateContractEditsettlModelByCode.null");
    	}
	}

    /**
     * Copies the domain onto the given row or a new one; a copy failure is logged and returns
     * null.
     */
    private OcContractEditsettl makeContractEditsettl(OcContractEditsettlDomain contractEditsettlDomain, OcContractEditsettl contractEditsettl) {
    	if(null == contractEditsettlDomain){
    		return null;
    	}
    	if(null == contractEditsettl){
    		contractEditsettl = new OcContractEditsettl();
    	}
    	try{
        	BeanUtils.copyAllPropertys(contractEditsettl, contractEditsettlDomain);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeContractEditsettl", e);
    		return null;
    	}
    	return contractEditsettl;
    }
    
    /**
     * Plain copy of one settlement row into a response object.
     */
    private OcContractEditsettlReDomain makeContractEditsettlReDomain(OcContractEditsettl contractEditsettl) {
    	if(null == contractEditsettl){
    		return null;
    	}
    	OcContractEditsettlReDomain contractEditsettlReDomain = new OcContractEditsettlReDomain();
    	try{
    		BeanUtils.copyAllPropertys(contractEditsettlReDomain, contractEditsettl);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeContractEditsettlReDomain", e);
    		return null;
    	}
        return contractEditsettlReDomain;
    }
    
    
    /**
     * Returns null when the settlement query throws, which callers treat like an empty result
     * through ListUtil.isNotEmpty.
     */
    private List<OcContractEditsettl> queryContractEditsettlModelPage(Map<String, Object> parammap) {
		try {
			return ocContractEditsettlMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryContractEditsettlModel", e);
			return null;
		}
	}

	
	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countContractEditsettl(Map<String, Object> map) {
		int count = 0;
		try {
			count = ocContractEditsettlMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countContractEditsettl", e);
		}
		return count;
	}
	
	
	/**
	 * Validation happens before any copy or billcode generation, so an invalid row raises without
	 * consuming a number.
	 */
	private OcContractEditsettl createContractEditsettl(
			OcContractEditsettlDomain contractEditsettlDomain) {
		String errorInfo = checkContractEditsettl(contractEditsettlDomain);
    	if(StringUtils.isNotBlank(errorInfo)){
    		throw new ApiException(SYS_CODE+".saveContractEditsettl.checkContractEditsettl", errorInfo);
    	}
    	OcContractEditsettl contractEditsettl = makeContractEditsettl(contractEditsettlDomain, null);
    	this.setContractEditsettlDefault(contractEditsettl);
    	return contractEditsettl;
	}
    
	/**
	 * Inserts a single row and returns its billcode, generated during defaulting when none was
	 * supplied.
	 */
	public String saveContractEditsettl(OcContractEditsettlDomain contractEditsettlDomain)  throws ApiException {
    	OcContractEditsettl contractEditsettl=createContractEditsettl(contractEditsettlDomain);
    	this.saveContractEditsettlModel(contractEditsettl);
         return contractEditsettl.getContractEditsettlBillcode();
    }

    

	/**
	 * Every row is validated and defaulted before the single batch insert, so one invalid row
	 * raises before anything is stored; the return value is the last row's billcode, e.g. two rows
	 * return the second billcode.
	 */
	public String saveContractEditsettlBatch(List<OcContractEditsettlDomain> contractEditsettlDomainList)  throws ApiException {
		if(null == contractEditsettlDomainList || contractEditsettlDomainList.isEmpty()){
    		return null;
    	}
		List<OcContractEditsettl>contractEditsettlList=new ArrayList<OcContractEditsettl>();
    	String contractEditsettlCode="";
    	for(OcContractEditsettlDomain contractEditsettlDomain:contractEditsettlDomainList){
    		OcContractEditsettl contractEditsettl=createContractEditsettl(contractEditsettlDomain);
    		contractEditsettlCode=contractEditsettl.getContractEditsettlBillcode();
    		contractEditsettlList.add(contractEditsettl);
    	}
    	this.saveContractEditsettlBatchModel(contractEditsettlList);
    	return contractEditsettlCode;
	}

	/**
	 * A null id returns silently; the state change itself is done by the model helper.
	 */
	public void updateContractEditsettlState(Integer contractEditsettlId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)  throws ApiException {
    	if(null == contractEditsettlId){
    		return ;
    	}
    	this.updateStateContractEditsettlModel(contractEditsettlId, dataState, oldDataState,paramMap);
	}
    
	/**
	 * Blank billcode or tenantCode skips the update without raising.
	 */
	public void updateContractEditsettlStateByCode(String tenantCode, String contractEditsettlBillcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	if(StringUtils.isBlank(contractEditsettlBillcode) ||StringUtils.isBlank(tenantCode)){
    		return ;
    	}
    	this.updateStateContractEditsettlModelByCode(tenantCode, contractEditsettlBillcode, dataState, oldDataState,paramMap);
	}

    /**
     * Updates only the settlement row itself: validate, load by id, overlay the domain, refresh
     * gmtModified, then write with the exactly-one-row rule.
     */
    public void updateContractEditsettl(OcContractEditsettlDomain contractEditsettlDomain) throws  ApiException {
    	String errorInfo = this.checkContractEditsettl(contractEditsettlDomain);
    	if(StringUtils.isNotBlank(errorInfo)){
    		throw new ApiException(SYS_CODE+".updateContractEditsettl.checkContractEditsettl", errorInfo);
    	}
    	OcContractEditsettl oldContractEditsettl = this.getContractEditsettlModelById(contractEditsettlDomain.getContractEditsettlId());
    	if(null == oldContractEditsettl){
    		throw new ApiException(SYS_CODE+".updateContractEditsettl.null", "数据为空");
    	}
    	OcContractEditsettl contractEditsettl = makeContractEditsettl(contractEditsettlDomain, oldContractEditsettl);
        this.setContractEditsettlUpdataDefault(contractEditsettl);
    	this.updateContractEditsettlModel(contractEditsettl);
    }

    /**
     * Returns the stored row itself rather than a response copy, or null when the id is null or
     * nothing loads.
     */
    public OcContractEditsettl getContractEditsettl(Integer contractEditsettlId) {
    	if(null == contractEditsettlId){
    		return null;
    	}
    	OcContractEditsettl contractEditsettl = this.getContractEditsettlModelById(contractEditsettlId);
        return contractEditsettl;
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted.
     */
    public void deleteContractEditsettl(Integer contractEditsettlId)  throws ApiException {
		if(null == contractEditsettlId){
    		return ;
    	}
    	this.deleteContractEditsettlModel(contractEditsettlId);
    }

	/**
	 * List and count come from separate queries with the same filter map, so a failed list query
	 * leaves the list null beside a count.
	 */
	public QueryResult<OcContractEditsettl> queryContractEditsettlPage(Map<String, Object> map) {
		
    	List<OcContractEditsettl> contractEditsettlList = queryContractEditsettlModelPage(map);
        QueryResult<OcContractEditsettl> queryResult = new QueryResult<OcContractEditsettl>();
        PageTools pageTools= new PageTools();
        pageTools.setRecordCount(this.countContractEditsettl(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(contractEditsettlList);
        return queryResult;
    }

    /**
     * Returns null for a blank tenant or billcode and otherwise the stored row matched by both.
     */
    public OcContractEditsettl getContractEditsettlByCode(String tenantCode, String contractEditsettlBillcode)  throws ApiException {
		if(StringUtils.isBlank(contractEditsettlBillcode) ||StringUtils.isBlank(tenantCode)){
    		return null;
    	}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractEditsettlBillcode", contractEditsettlBillcode);
		OcContractEditsettl contractEditsettl = this.getContractEditsettlModelByCode(map);
		return contractEditsettl;
	}

	
	/**
	 * Blank inputs are ignored; otherwise exactly one row must match the tenant and billcode or
	 * ".num" is raised.
	 */
	public void deleteContractEditsettlByCode(String tenantCode, String contractEditsettlBillcode) throws ApiException {
		if(StringUtils.isBlank(contractEditsettlBillcode) ||StringUtils.isBlank(tenantCode)){
    		return ;
    	}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractEditsettlBillcode", contractEditsettlBillcode);
    	delContractEditsettlModelByCode(map);
    	
	}
	
	

 
}
