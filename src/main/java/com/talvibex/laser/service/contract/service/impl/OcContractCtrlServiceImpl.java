/*
 * Stores, reads, updates and deletes contract control rows through OcContractCtrlMapper, and
 * queues pending rows for background processing. Public methods validate the domain object, copy
 * it into an OcContractCtrl model, fill defaults or the modified time, then call one private
 * mapper wrapper. Delete, full update and code-based update require exactly one affected row;
 * state updates require at least one. Reads log failures and return null or 0, while writes and
 * list queries raise ApiException. loadContractCtrlProcess pages through rows with data state 0,
 * oldest first, and hands each page to the shared ContractService pool.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractCtrlMapper;
import com.talvibex.laser.service.contract.domain.OcContractCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcContractCtrlDomain;
import com.talvibex.laser.service.contract.engine.ContractPutThread;
import com.talvibex.laser.service.contract.engine.ContractService;
import com.talvibex.laser.service.contract.model.OcContractCtrl;
import com.talvibex.laser.service.contract.service.ContractCtrlCopier;
import com.talvibex.laser.service.contract.service.OcContractCtrlService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.utils.UUIDUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractCtrlServiceImpl extends BaseServiceImpl implements  OcContractCtrlService{
	/**
	 * Prefix for every log key and ApiException code raised here, so a failure can be traced to
	 * the method named after it.
	 */
	private static final String SYS_CODE = "oc.CONTRACT.OcContractCtrlServiceImpl";

    /**
     * Injected through its setter; every data access goes through it, so it must be set before any
     * public method is called.
     */
    private OcContractCtrlMapper ocContractCtrlMapper;
    private ContractCtrlCopier contractCtrlCopier;
	public void setContractCtrlCopier(ContractCtrlCopier contractCtrlCopier) {
		this.contractCtrlCopier = contractCtrlCopier;
	}
	public void setOcContractCtrlMapper(OcContractCtrlMapper ocContractCtrlMapper) {
        this.ocContractCtrlMapper = ocContractCtrlMapper;
    }
    
    
    /**
     * Supplies the created and modified timestamps; if creating the date fails, it logs and
     * returns null, leaving that timestamp null.
     */
    private Date getSysDate(){
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }
    
    
    /**
     *   检查合同控制字段
     * @param ocContractCtrlDomain
     * @return
     */
    private  String checkContractCtrl(OcContractCtrlDomain ocContractCtrlDomain){
    	if(null == ocContractCtrlDomain){
    		return "参数为空";
    	}
    	String msg="";    	
    	if(StringUtils.isBlank(ocContractCtrlDomain.getTenantCode())){
    		msg+="TenantCode为空;";
    	}   	       
    	return msg;
    }
    
    /**
     * Fills only what insert needs: data state 0 and the created time when absent. It always
     * overwrites the modified time, and generates a sequence number when blank, so
     * saveContractCtrl can always return one.
     */
    private void setContractCtrlDefault(OcContractCtrl ocContractCtrl){
    	if(null == ocContractCtrl){
    		return;
    	}
    	
    	if(null == ocContractCtrl.getDataState()){
    		ocContractCtrl.setDataState(0);
    	}
    	if(null == ocContractCtrl.getGmtCreate()){
    		ocContractCtrl.setGmtCreate(this.getSysDate());
    	}
    	ocContractCtrl.setGmtModified(this.getSysDate());
    	if(StringUtils.isBlank(ocContractCtrl.getContractCtrlSeqno())){
    		ocContractCtrl.setContractCtrlSeqno(this.createUUIDString());
    	}
    }
    
 	@Override
    protected String createUUIDString() {
        // Strips the hyphens, so a 36-character UUID string becomes 32 characters, the form used
        // for contract control sequence numbers.
        return UUIDUtil.randomUUID().toString().replace("-", "");
    }
 	
 	/**
 	 * 获取最大的排序号
 	 * @return
 	 */
    private int getContractCtrlMaxCode(){
        int code = 0;
        try{
            return this.ocContractCtrlMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getContractCtrlMaxCode", e);
        }
        return code;
    }
    /**
     * Unlike setContractCtrlDefault, touches only the modified time, so the created time and
     * sequence number of an existing row are kept.
     */
    private void setContractCtrlUpdataDefault(OcContractCtrl ocContractCtrl){
        if(null == ocContractCtrl){
            return;
        }
        ocContractCtrl.setGmtModified(this.getSysDate());
    }
    
    private void saveContractCtrlModel(OcContractCtrl ocContractCtrl) throws ApiException {
        if(null == ocContractCtrl){
            return;
        }
        try{
        	// Mapper errors become ApiException, so saveContractCtrl stops before returning a
        	// sequence number for a row that was not stored.
        	this.ocContractCtrlMapper.insert(ocContractCtrl);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveContractCtrlModel.ex", e);
        }
    }
    
    /**
     * 用主键PrimaryKey 获取合同控制
     * @param contractCtrlId
     * @return
     */
    private OcContractCtrl getContractCtrlModelById(Integer contractCtrlId) {
        // A null id returns null without a query; updateContractCtrl turns that into its "数据为空"
        // error.
        if(null == contractCtrlId){
            return null;
        }
        try{
            return this.ocContractCtrlMapper.selectByPrimaryKey(contractCtrlId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getContractCtrlModelById", e);
            return null;
        }
    }
    
    public OcContractCtrl getContractCtrlModelByCode(Map<String, Object> map) {
    	// A null or empty map returns null without querying, so callers cannot tell a missing
    	// filter from a missing row.
    	if(null == map || map.isEmpty()){
    		return null;
    	}
        try{
            return this.ocContractCtrlMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getContractCtrlModelByCode", e);
            return null;
        }
    }
    
    /**
     * 根据编码删除具体的OcContractCtrl对象
     * @param map 参数集合
     */
    public void delContractCtrlModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return;
    	}
        // The count must be exactly 1: deleting zero rows or several rows both raise the ".num"
        // error after the mapper call.
        int count = 0;
        try{
        	count= this.ocContractCtrlMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException("oc.CONTRACT.OcContractCtrlServiceImpl.delContractCtrlModelByCode.ex", e);
        }
        if(1 != count){
            throw new ApiException("oc.CONTRACT.OcContractCtrlServiceImpl.delContractCtrlModelByCode.num");
        }
    }
    
    /**
     * Used by updateContractCtrlCflow; a match count other than 1, for example 0 for an unknown
     * sequence number, raises ".num" with the map text so the failing keys appear in the error.
     */
    public void updateExModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return;
    	}
        int count = 0;
        try{
        	count= this.ocContractCtrlMapper.updateExByCode(map);
        }catch(Exception e){
            throw new ApiException("oc.CONTRACT.OcContractCtrlServiceImpl.updateExModelByCode.ex", e);
        }
        if(1 != count){
            throw new ApiException("oc.CONTRACT.OcContractCtrlServiceImpl.updateExModelByCode.num", map.toString());
        }
    }
    
    private void deleteContractCtrlModel(Integer contractCtrlId) throws ApiException {
        if(null == contractCtrlId){
            return;
        }
        // Exactly one row must be removed; a missing id gives count 0 and raises ".num".
        int count = 0;
        try{
        	count= this.ocContractCtrlMapper.deleteByPrimaryKey(contractCtrlId);
        }catch(Exception e){
            throw new ApiException("oc.CONTRACT.OcContractCtrlServiceImpl.deleteContractCtrlModel.ex", e);
        }
        if(1 != count){
            throw new ApiException("oc.CONTRACT.OcContractCtrlServiceImpl.deleteContractCtrlModel.num");
        }
    }
    
    // 具体model更新
    private void updateContractCtrlModel(OcContractCtrl ocContractCtrl) throws ApiException {
        if(null == ocContractCtrl){
            return;
        }
        // Selective update by primary key; any count but 1 raises ".num", so an id that no longer
        // exists fails here.
        int count = 0;
        try{
        	count= this.ocContractCtrlMapper.updateByPrimaryKeySelective(ocContractCtrl);
        }catch(Exception e){
            throw new ApiException("oc.CONTRACT.OcContractCtrlServiceImpl.updateContractCtrlModel.ex", e);
        }
        if(1 != count){
            throw new ApiException("oc.CONTRACT.OcContractCtrlServiceImpl.updateContractCtrlModel.num");
        }
    }
    
    // 具体model更新State
    private void updateStateContractCtrlModel(Integer contractCtrlId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null == contractCtrlId || null == dataState){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("contractCtrlId", contractCtrlId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try{
        	count= this.ocContractCtrlMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException("oc.CONTRACT.OcContractCtrlServiceImpl.updateStateContractCtrlModel.ex", e);
        }
        if(count<=0){
            throw new ApiException("oc.CONTRACT.OcContractCtrlServiceImpl.updateStateContractCtrlModel.null");
        }
        return;
    }
    
    /**
     * Same pattern keyed by bill code and tenant. Any blank key or null state is skipped silently,
     * but once it runs, more than one matched row is accepted since only count <= 0 fails.
     */
    private void updateUStateByBillCodeModel(String contractBillcode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
        if(StringUtils.isBlank(contractBillcode) ||StringUtils.isBlank(tenantCode)  || null == dataState){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try{
        	count= this.ocContractCtrlMapper.updateUStateByBillCode(paramMap);
        }catch(Exception e){
            throw new ApiException("oc.CONTRACT.OcContractCtrlServiceImpl.updateUStateByBillCodeModel.ex", e);
        }
        if(count<=0){
            throw new ApiException("oc.CONTRACT.OcContractCtrlServiceImpl.updateUStateByBillCodeModel.null");
        }
        return;
    }   
    
    /**
     * When an existing row is passed in, that same object is filled and returned. Any copy
     * exception is raised as an ApiException.
     */
    private OcContractCtrl makeContractCtrl(OcContractCtrlDomain ocContractCtrlDomain, OcContractCtrl ocContractCtrl) {
        if(null == ocContractCtrlDomain){
            return null;
        }
        // A null row means insert: a fresh model is built. Otherwise the loaded row is reused so
        // fields absent from the domain keep their stored values.
        if(null == ocContractCtrl){          
            ocContractCtrl = new OcContractCtrl();
        }
        try {
            BeanUtils.copyAllPropertys(ocContractCtrl, ocContractCtrlDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeContractCtrl", e);
            throw new ApiException(SYS_CODE+".makeContractCtrl.ex", e);
        } 
        return ocContractCtrl;
    }
    // 具体model获取分页列表
    private List<OcContractCtrl> queryContractCtrlModelPage(Map<String, Object> parammap) {
        try {
            return this.ocContractCtrlMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryContractCtrlModel", e);
            throw new ApiException(SYS_CODE+".queryContractCtrlModel.ex", e);
        }    	
    }
    
    /**
     * Returns 0 when the count query fails, so queryContractCtrlPage can report a record count of
     * 0 alongside a non-empty list.
     */
    private int countContractCtrl(Map<String, Object> parammap) {
    	int count = 0;
        try {
        	count= this.ocContractCtrlMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countContractCtrl", e);
        }
        return  count;
    }
    
	@Override
	public String saveContractCtrl(OcContractCtrlDomain ocContractCtrlDomain) throws ApiException {
		// Start time for the debug lines below, each of which logs the milliseconds elapsed since
		// here.
		long tInt=System.currentTimeMillis();
		// Validation runs before any copy, so a null domain is rejected with "参数为空" instead of
		// reaching makeContractCtrl.
		String msg=checkContractCtrl(ocContractCtrlDomain);
		this.logger.debug(SYS_CODE+".saveContract1.10.1",System.currentTimeMillis()-tInt);
    	if (StringUtils.isNotBlank(msg)) {
    		throw new ApiException(SYS_CODE+".saveContractCtrl.checkContractCtrl", msg);
    	}    	
        // makeContractCtrl throws an ApiException if the copy fails, so nothing is saved.
        OcContractCtrl ocContractCtrl = this.makeContractCtrl(ocContractCtrlDomain, null);
        this.logger.debug(SYS_CODE+".saveContract1.10.2",System.currentTimeMillis()-tInt);
        // Defaults must follow the copy, or copied nulls would overwrite them; they must precede
        // the insert so the returned sequence number is the stored one.
        this.setContractCtrlDefault(ocContractCtrl);
        this.logger.debug(SYS_CODE+".saveContract1.10.3",System.currentTimeMillis()-tInt);
        this.saveContractCtrlModel(ocContractCtrl);
        this.logger.debug(SYS_CODE+".saveContract1.10.4保存订单流水",System.currentTimeMillis()-tInt);
        return ocContractCtrl.getContractCtrlSeqno();
	}

	@Override
	public void updateContractCtrlState(Integer contractCtrlId,Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateContractCtrlModel(contractCtrlId, dataState, oldDataState);
	}

	@Override
	public void updateContractCtrl(OcContractCtrlDomain ocContractCtrlDomain) throws ApiException {
	    // The domain is checked before its id is read, so a null domain fails validation rather
	    // than throwing on getContractCtrlId.
	    String msg=checkContractCtrl(ocContractCtrlDomain);
    	if (StringUtils.isNotBlank(msg)) {
    		throw new ApiException(SYS_CODE+".updateContractCtrl.checkContractCtrl", msg);
    	}
    	OcContractCtrl oldOcContractCtrl = this.getContractCtrlModelById(ocContractCtrlDomain.getContractCtrlId());
    	if(null == oldOcContractCtrl){
    		throw new ApiException(SYS_CODE+".updateContractCtrl.null", "数据为空");
    	}
    	// The domain is copied onto the stored row, then the modified time is refreshed and the
    	// whole row is written by primary key.
    	OcContractCtrl ocContractCtrl = this.makeContractCtrl(ocContractCtrlDomain, oldOcContractCtrl);
    	this.setContractCtrlUpdataDefault(ocContractCtrl);
        this.updateContractCtrlModel(ocContractCtrl);
	}
	@Override
	public OcContractCtrl getContractCtrl(Integer contractCtrlId) {
		// Returns null for a null id, a missing row or a failed lookup, without raising.
		return getContractCtrlModelById(contractCtrlId);
	}


	@Override
	public void deleteContractCtrl(Integer contractCtrlId) throws ApiException {
		 // Raises ApiException unless exactly one row with this id is deleted; a null id does
		 // nothing.
		 deleteContractCtrlModel(contractCtrlId);
	}

	/**
	 * 从数据库分页加载待处理的合同控制数据
	 */
	@Override
	public void loadContractCtrlProcess() {
		// Runs the page loop synchronously; rows are processed later by the queued
		// ContractPutThread tasks.
		loadDb();
	}




	@Override
	public QueryResult<OcContractCtrl> queryContractCtrlPage(Map<String, Object> map) {
		// The same map drives both the page query and the count, so paging keys such as startRow
		// and rows must not change the count filter.
		List<OcContractCtrl> ocContractCtrlList = queryContractCtrlModelPage(map);
        QueryResult<OcContractCtrl> queryResult = new QueryResult<OcContractCtrl>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countContractCtrl(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractCtrlList);
        return queryResult;
	}



	@Override
	public OcContractCtrl getContractCtrlByCode(Map<String, Object> map) {
		// Null or empty maps return null, and lookup failures are logged and also return null.
		return getContractCtrlModelByCode(map);
	}
	@Override
	public OcContractCtrl getContractCtrlByBillCode(String contractBillcode, String tenantCode) {
		// Both keys are required; either blank returns null before any query.
		if(StringUtils.isBlank(contractBillcode) ||StringUtils.isBlank(tenantCode) ){
			return null;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		// Uses the paging query only to filter by bill code and tenant; when several rows match,
		// the first in mapper order is returned.
		List<OcContractCtrl> list=queryContractCtrlModelPage(map);

		if(null==list ||list.isEmpty()){
			return null;
		}
		return list.get(0);
	}
	@Override
	public void delContractCtrlByCode(Map<String, Object> map) throws ApiException {
		// Delegates to the code-based delete, which requires exactly one removed row.
		delContractCtrlModelByCode(map);
		
	}
	@Override
	public void updateContractCtrlCflow(OcContractCtrlCflowDomain ocContractCtrlCflowDomain) {
		// Unlike other updates here, a null argument raises an error instead of returning quietly.
		if (null == ocContractCtrlCflowDomain) {
			throw new ApiException(SYS_CODE + ".updateContractCtrlCflow.null", "参数为空");
		}
		// Five keys are always put, even with null values, so the empty-map guard in
		// updateExModelByCode never skips this update.
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("contractCtrlSeqno", ocContractCtrlCflowDomain.getContractCtrlSeqno());
		map.put("tenantCode", ocContractCtrlCflowDomain.getTenantCode());
		map.put("cflowCode", ocContractCtrlCflowDomain.getCflowCode());
		map.put("cflowNodeCode", ocContractCtrlCflowDomain.getCflowNodeCode());
		map.put("cflowPprocessCode", ocContractCtrlCflowDomain.getCflowPprocessCode());
		// The state key is added only when present, so a null state leaves the mapper map without
		// it.
		if(null!=ocContractCtrlCflowDomain.getDataState()){
			map.put("dataState",ocContractCtrlCflowDomain.getDataState());
		}
		
		updateExModelByCode(map);
	}
	@Override
	public void updateContractCtrluStateByBillCode(String contractBillcode, String tenantCode, Integer dataState, Integer oldDataState) {
		// Blank keys or a null state do nothing; otherwise at least one row must change.
		this.updateUStateByBillCodeModel( contractBillcode,  tenantCode,  dataState,  oldDataState);		
	}
	/**
	 * Every loadDb call reads the shared ContractService from OcContractServiceImpl, so the pool
	 * and paging values come from one place.
	 */
	public ContractService getContractService(){
	   		return OcContractServiceImpl.getContractService();

	 }
	/**
	 * 加载数据库
	 */
	private void loadDb() {
		try{

			QueryResult<OcContractCtrl> qResult = null;
			boolean rb = true;
			int startInt = 0;
			Map<String, Object> reqParamsMap = new HashMap<String, Object>();
			reqParamsMap.put("dataState", "0");
			reqParamsMap.put("order", true);
			reqParamsMap.put("orderStr", "GMT_CREATE asc");

			do {
				// The start row and page size are read from the ContractService on each pass
				// instead of being advanced here.
				startInt = getContractService().getStartRow();
				reqParamsMap.put("startRow", startInt);
				reqParamsMap.put("rows",getContractService().getPage());
			     qResult = queryContractCtrlPage(reqParamsMap);
				// A missing result, page info or row list, or an empty list, ends the loop without
				// queueing anything.
				if (null == qResult || null == qResult.getPageTools()
						|| null == qResult.getRows() || qResult.getRows().isEmpty()) {
					rb = false;
				} else {

					startInt = qResult.getPageTools().getRecordCountNo();
					// Each non-empty page becomes one ContractPutThread, holding the shared
					// ContractService, the ocContractService bean and that page's rows.
					getContractService().addPutPool(
							new ContractPutThread(getContractService(),
					                (OcContractService)SpringApplicationContextUtil.getBean("ocContractService"), qResult
									.getRows()));
					// A short page marks the end: with a page size of 50, a pass returning 20 rows
					// queues them and stops the loop.
					if (qResult.getRows().size() != getContractService().getPage()) {
						rb = false;
					}
				}
			} while (rb);

			// Resets the start row after the loop so the next load begins from its initial
			// position.
			getContractService().initStartRow();
			return;
			}catch(Exception e){
				// Any failure while paging or queueing is raised as one ApiException; pages
				// already handed to the pool stay queued.
				throw new ApiException(SYS_CODE+".loadDb.an.e",e);
			}

	}
}
