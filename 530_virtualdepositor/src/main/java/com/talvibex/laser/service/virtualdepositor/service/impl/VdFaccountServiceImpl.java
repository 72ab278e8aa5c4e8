/*
 * Records virtual-account clearing (split) requests and outer-account opening requests through
 * injected services, then hands the saved records to process-wide worker services that run pools
 * of poll threads. Each worker service is created lazily behind its own static lock and is built
 * with the "vdFaccountService" bean from the Spring context. Single requests are wrapped into
 * one-element lists and go through the same batch path as bulk input. loadProcess and
 * loadOuterCtrlProcess read pending rows back from the store page by page, oldest first, and feed
 * them to the same workers. Query, account-init and count calls are passed straight to the outer
 * or inner account services.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.supper.SupperRuestDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.virtualdepositor.domain.RuestDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountClearDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDoDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterCtrlDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountClear;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterCtrl;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountClearService;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountInnerService;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountOuterCtrlService;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountOuterService;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Collaborators arrive through setters, so each must be set before the method that uses it is
 * called.
 */
public class VdFaccountServiceImpl extends BaseServiceImpl implements VdFaccountService {
	
	/**
	 * Prefix for every error code and log key raised here, for example
	 * "vd.VdFaccountServiceImpl.saveFaccounBalance.null".
	 */
	public static final String SYS_CODE = "vd.VdFaccountServiceImpl";
	
	private VdFaccountOuterCtrlService vdFaccountOuterCtrlService;
	private VdFaccountClearService vdFaccountClearService;
	private VdFaccountOuterService vdFaccountOuterService;
	/**
	 * Package-private, unlike the other collaborators; it is set by its setter and read only by
	 * saveFaccountInit.
	 */
	VdFaccountInnerService vdFaccountInnerService; 
	
    public void setVdFaccountInnerService(VdFaccountInnerService vdFaccountInnerService) {
		this.vdFaccountInnerService = vdFaccountInnerService;
	}

	public void setVdFaccountOuterService(VdFaccountOuterService vdFaccountOuterService) {
		this.vdFaccountOuterService = vdFaccountOuterService;
	}

	public void setVdFaccountOuterCtrlService(VdFaccountOuterCtrlService vdFaccountOuterCtrlService) {
		this.vdFaccountOuterCtrlService = vdFaccountOuterCtrlService;
	}

	public void setVdFaccountClearService(VdFaccountClearService vdFaccountClearService) {
		this.vdFaccountClearService = vdFaccountClearService;
	}

	/**
     * 生成并发送虚拟账户分账请求
     *
     * @param vdFaccountDoDomainList
     *            参数对象
     * @throws ApiException
     */
    @Override
    public void sendFaccounBalance(List<VdFaccountClearDomain> vdFaccountDoDomainList) throws ApiException {
    	// A null or empty batch is rejected with an exception here, whereas faccounBalance returns
    	// quietly on the same input.
    	if(null == vdFaccountDoDomainList || vdFaccountDoDomainList.isEmpty()){
    		throw new ApiException(SYS_CODE+".saveFaccounBalance.null", "null");
    	}
    	
    	// The batch is saved before it is queued. If saving throws, nothing reaches the pool and
    	// the exception goes to the caller.
    	vdFaccountClearService.saveFaccountClearBatch(vdFaccountDoDomainList);
    	
    	//这里发送队列
    	getClearService().addPutPool(new ClearPutThread(getClearService(), vdFaccountDoDomainList));
    	
	}
    
    /**
     * Copies every matching property from the incoming request into a new clear domain. It returns
     * null on null input or when the copy fails, so callers may receive a null element.
     */
    private VdFaccountClearDomain makeClear(VdFaccountDoDomain vdFaccountDoDomain){
    	if(null == vdFaccountDoDomain){
    		return null;
    	}
    	VdFaccountClearDomain vdFaccountClearDomain=new VdFaccountClearDomain();
    	try {
			BeanUtils.copyAllPropertys(vdFaccountClearDomain, vdFaccountDoDomain);
			return vdFaccountClearDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeClear.e", e);
			return null;
		}
    }
    
    /**
     * Static, so one lock and one ClearService are shared by all instances of this class.
     */
    private static Object lock = new Object();
    private static ClearService clearService = null;
    /**
     * On the first call it builds the service and attaches 50 ClearPollThread workers. Every later
     * call returns that same instance. The check and the creation both happen under the lock, so
     * concurrent first calls cannot build two pools.
     */
    private ClearService getClearService() {
    	synchronized(lock){
    		if(null == clearService){
    			clearService=new ClearService((VdFaccountService) SpringApplicationContextUtil.getBean("vdFaccountService"));
    			for(int i=0;i<50;i++){
    				clearService.addPollPool(new ClearPollThread(clearService));
    			}
    		}
    		return clearService;
    	}
		 
	}
    
    
    private static Object lockCall = new Object();
    private static ClearCallService clearCallService = null;
    /**
     * Same lazy pattern as getClearService, with its own lock and 50 ClearCallPollThread workers.
     */
    private ClearCallService getClearCallService() {
    	synchronized(lockCall){
    		if(null == clearCallService){
    			clearCallService=new ClearCallService((VdFaccountService) SpringApplicationContextUtil.getBean("vdFaccountService"));
    			for(int i=0;i<50;i++){
    				clearCallService.addPollPool(new ClearCallPollThread(clearCallService));
    			}
    		}
    		return clearCallService;
    	}
		 
	}
    
    
    /**
     * 虚拟账户分账(内部处理)
     *
     * @param vdFaccountClearDomainList
     *            参数对象
     * @throws ApiException
     */
    @Override
    public void faccounBalance(List<VdFaccountClearDomain> vdFaccountClearDomainList) throws ApiException {
    	if(null == vdFaccountClearDomainList || vdFaccountClearDomainList.isEmpty()){
    		return;
    	}
    	
    	
    	List<VdFaccountClear> list=null;
    	try {
    		// On success, the rows returned by the execute update are queued for the call stage.
    		list=vdFaccountClearService.updateExcuteFaccountClear(vdFaccountClearDomainList);
    		getClearCallService().addPutPool(new ClearCallPutThread(getClearCallService(), list));
    		return;
    	} catch (ApiException e) {
			this.logger.error(SYS_CODE+".faccounBalance.updateExcuteFaccountClear1", e);
			list=vdFaccountClearService.updateFaccountClearError(vdFaccountClearDomainList);
			getClearCallService().addPutPool(new ClearCallPutThread(getClearCallService(), list));
			return;
		}catch (Exception e) {
			this.logger.error(SYS_CODE+".faccounBalance.updateExcuteFaccountClear2", e);
		}
    	list=vdFaccountClearService.updateFaccountClearError(vdFaccountClearDomainList);
		getClearCallService().addPutPool(new ClearCallPutThread(getClearCallService(), list));
    	
	}
    
    @Override
    public void checkBalance() throws ApiException {
	}
    
    /**
     * 虚拟账户开户
     *
     * @param vdFaccountOuterCtrlDomain
     *            参数对象
     * @throws ApiException
     */
    @Override
    public void saveOpenFaccoun(VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain) throws ApiException{
    	// Only a non-null saved control record is queued, wrapped in a one-element list for the
    	// put thread.
    	VdFaccountOuterCtrl vdFaccountOuterCtrl=vdFaccountOuterCtrlService.saveFaccountOuterCtrl(vdFaccountOuterCtrlDomain);
    	if(null != vdFaccountOuterCtrl){
    		List<VdFaccountOuterCtrl> list=new ArrayList<VdFaccountOuterCtrl>();
    		list.add(vdFaccountOuterCtrl);
    		getOuterCtrlService().addPutPool(new OuterCtrlPutThread(getOuterCtrlService(), list)); 
    	}
	}
    
    /**
     * 虚拟账户获取
     */
    @Override
	public List<VdFaccountInfo> queryOuterFaccount(String merchantCode, String faccountType,String tenantCode){
		return vdFaccountOuterService.queryOuterFaccount(merchantCode, faccountType, tenantCode);
	}
    
    
    /**
     * 生成并发送虚拟账户分账请求
     *
     * @param vdFaccountDoDomain
     *            参数对象
     * @return
     * @throws ApiException
     */
    @Override
    public RuestDomain saveFaccounBalanceOne(VdFaccountDoDomain vdFaccountDoDomain)  throws ApiException {
    	// The result object is built before the null check, but a null request returns null rather
    	// than a filled result.
    	RuestDomain ruestDomain=new RuestDomain();
    	if(null == vdFaccountDoDomain){
    		this.logger.error(SYS_CODE+".saveFaccounBalanceOne.null");
    		return null;
    	}
    	List<VdFaccountClearDomain> vdFaccountDoDomainList=new ArrayList<VdFaccountClearDomain>();
    	// makeClear can add a null element here. sendFaccounBalance checks only for an empty list,
    	// so such a one-element list still passes its guard.
    	vdFaccountDoDomainList.add(makeClear(vdFaccountDoDomain));
    	try{
    		// Order state becomes "2" once saving and queuing succeed, and "3" if any exception
    		// occurs. Exceptions are logged and never rethrown, so the caller always gets a result
    		// for non-null input.
    		sendFaccounBalance(vdFaccountDoDomainList);
    		ruestDomain.setOrderState("2");
    	}catch (ApiException e) {
			this.logger.error(SYS_CODE+".saveFaccounBalanceOne.service", e);
			ruestDomain.setOrderState("3");
		}catch (Exception e) {
			this.logger.error(SYS_CODE+".saveFaccounBalanceOne.service1", e);
			ruestDomain.setOrderState("3");
		}
    	
    	// The order code and tenant code are set from the request whatever the outcome of the
    	// send.
    	ruestDomain.setOrderCode(vdFaccountDoDomain.getClearOrderSeqno());
    	ruestDomain.setTenantCode(vdFaccountDoDomain.getTenantCode());
		return ruestDomain;
    }

	/**
	 * 保存分账请求
	 * 
	 * @param vdFaccountClear
	 * @throws ApiException
	 */
    @Override
	public void saveFaccountClearCall(VdFaccountClear vdFaccountClear) throws ApiException{
    	if(null == vdFaccountClear){
    		throw new ApiException(SYS_CODE+".saveFaccountClearCall.vdFaccountClear", "null");
    	}
    	// The stored call state is updated before the notification is built, so it has already
    	// changed even if the invocation below fails.
    	vdFaccountClearService.updateFaccountClearCallState(vdFaccountClear.getFaccountClearId(), 2, 1);
    	
    	SupperRuestDomain ruestDomain=new SupperRuestDomain();
    	ruestDomain.setApiCode("pe.payClear.sendClearOrderNext");
    	ruestDomain.setOrderCode(vdFaccountClear.getClearOrderSeqno());
    	ruestDomain.setTenantCode(vdFaccountClear.getTenantCode());
    	// The row's data state is sent both as the order state and inside a small JSON extension;
    	// for example, a data state of 3 produces {"state":"3"}.
    	ruestDomain.setOrderState(String.valueOf(vdFaccountClear.getDataState()));
    	ruestDomain.setReorderCode(vdFaccountClear.getFaccountClearSeqno());
    	String extjs="{\"state\":\""+vdFaccountClear.getDataState()+"\"}";
    	ruestDomain.setExtStr(extjs);
		Map<String, Object> paramMap=new HashMap<String, Object>();
    	// The request is serialized to JSON under the key "ruestDomain" and dispatched through
    	// internalInvoke under its API code.
    	paramMap.put("ruestDomain", JsonUtil.buildNormalBinder().toJson(ruestDomain));
		internalInvoke(ruestDomain.getApiCode(), paramMap);
	}
    

    /**
     * 加载分账数据
     */
    @Override
    public void loadProcess(){
    	// The clear rows are loaded before the call rows, and each loader finishes all of its
    	// pages before the next starts.
    	loadDb();
    	loadCallDb();
    	
    }
    
    /**
     * Pages through clear rows whose faccountClearState is 1, oldest GMT_CREATE first, and queues
     * each page as one call batch.
     */
    private void loadCallDb(){
		try {
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("faccountClearState", 1);
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			QueryResult<VdFaccountClear> result=null;
			int startRow=0;
			boolean flag=true;
			do{
				// The start row and page size for each query come from the call service, not from
				// the local counter.
				startRow = getClearCallService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getClearCallService().getPage());
				result = vdFaccountClearService.queryFaccountClearPage(map);
				if (null!=result && null!= result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
					startRow = result.getPageTools().getRecordCountNo();
					getClearCallService().addPutPool(new ClearCallPutThread(getClearCallService(), result.getRows()));
					// Another page is fetched only when this one was full. For example, with a
					// page size of 100, a page of 100 rows loops again and a page of 37 rows
					// stops. A null or empty result also stops the loop.
					if(result.getRows().size() == getClearCallService().getPage()){
						
					}else{
						flag=false;
					}
				}else{
					flag=false;
				}
			}while(flag);
			// The service's start row is reset after the last page so the next load begins again.
			getClearCallService().initStartRow();
		} catch (Exception e) {
			// Any failure, including an ApiException, is rethrown wrapped under the ".loadDb.e"
			// code.
			throw new ApiException(SYS_CODE+".loadDb.e", e);
		}
	}
     
    /**
     * Pages through clear rows whose dataState is "0" and converts each page to domain objects
     * before queuing it for the clear stage.
     */
    private void loadDb(){
		try {
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("dataState", "0");
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			QueryResult<VdFaccountClear> result=null;
			int startRow=0;
			boolean flag=true;
			do{
				startRow = getClearService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getClearService().getPage());
				result = vdFaccountClearService.queryFaccountClearPage(map);
				if (null!=result && null!= result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
					startRow = result.getPageTools().getRecordCountNo();
					getClearService().addPutPool(new ClearPutThread(getClearService(), makeClearList(result.getRows())));
					if(result.getRows().size() == getClearService().getPage()){
						
					}else{
						flag=false;
					}
				}else{
					flag=false;
				}
			}while(flag);
			getClearService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".loadDb.e", e);
		}
	}
    
    /**
     * Returns null for a null or empty input. The returned list keeps one entry per row, with null
     * where a copy failed.
     */
    private List<VdFaccountClearDomain> makeClearList(List<VdFaccountClear> claerList){
    	if(null == claerList || claerList.isEmpty()){
    		return null;
    	}
    	List<VdFaccountClearDomain> domainList=new ArrayList<VdFaccountClearDomain>();
    	for(VdFaccountClear vdFaccountClear: claerList){
    		domainList.add(makeClear(vdFaccountClear));
    	}
    	return domainList;
    }
    
    /**
     * Same copy as the request overload, but from a stored clear row.
     */
    private VdFaccountClearDomain makeClear(VdFaccountClear vdFaccountClear){
    	if(null == vdFaccountClear){
    		return null;
    	}
    	VdFaccountClearDomain vdFaccountClearDomain=new VdFaccountClearDomain();
    	try {
			BeanUtils.copyAllPropertys(vdFaccountClearDomain, vdFaccountClear);
			return vdFaccountClearDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeClear.e", e);
			return null;
		}
    }
    
    /**
     * 加载处理数据
     */
   
    @Override
    public void loadOuterCtrlProcess(){
    	// Control rows waiting to be sent are loaded before those waiting for the call stage.
    	loadOuterCtrlDb();
    	
    	loadOuterCtrlCallDb();
    	
    }
    
    /**
     * Pages through control rows whose faccountOuterCtrlState is 1. Unlike the other loaders, each
     * row is put on the call queue one at a time.
     */
    private void loadOuterCtrlCallDb(){
		try {
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("faccountOuterCtrlState", 1);
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			QueryResult<VdFaccountOuterCtrl> result=null;
			int startRow=0;
			boolean flag=true;
			do{
				startRow = getOuterCtrlCallService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getOuterCtrlCallService().getPage());
				result = vdFaccountOuterCtrlService.queryFaccountOuterCtrlPage(map);
				if (null!=result && null!= result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
					startRow = result.getPageTools().getRecordCountNo();
					for(VdFaccountOuterCtrl vdFaccountOuterCtrl: result.getRows()){
						getOuterCtrlCallService().putQueue(vdFaccountOuterCtrl);
					}
					if(result.getRows().size() == getOuterCtrlCallService().getPage()){
						
					}else{
						flag=false;
					}
				}else{
					flag=false;
				}
			}while(flag);
			getOuterCtrlCallService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".loadDb.e", e);
		}
	}
     
    /**
     * Pages through control rows whose dataState is "0" and queues each page as one batch for the
     * control put threads.
     */
    private void loadOuterCtrlDb(){
		try {
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("dataState", "0");
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			QueryResult<VdFaccountOuterCtrl> result=null;
			int startRow=0;
			boolean flag=true;
			do{
				startRow = getOuterCtrlService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getOuterCtrlService().getPage());
				result = vdFaccountOuterCtrlService.queryFaccountOuterCtrlPage(map);
				if (null!=result && null!= result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
					startRow = result.getPageTools().getRecordCountNo();
					getOuterCtrlService().addPutPool(new OuterCtrlPutThread(getOuterCtrlService(), result.getRows()));
					if(result.getRows().size() == getOuterCtrlService().getPage()){
						
					}else{
						flag=false;
					}
				}else{
					flag=false;
				}
			}while(flag);
			getOuterCtrlService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".loadDb.e", e);
		}
	}
    
    private static Object outerCtrllock = new Object();
    private static OuterCtrlService outerCtrlService = null;
    /**
     * Same lazy pattern with its own lock, but the pool gets 100 OuterCtrlPollThread workers.
     */
    private OuterCtrlService getOuterCtrlService() {
    	synchronized(outerCtrllock){
    		if(null == outerCtrlService){
    			outerCtrlService=new OuterCtrlService((VdFaccountService) SpringApplicationContextUtil.getBean("vdFaccountService"));
    			for(int i=0;i<100;i++){
    				outerCtrlService.addPollPool(new OuterCtrlPollThread(outerCtrlService));
    			}
    		}
    		return outerCtrlService;
    	}
		 
	}
    
    private static Object outerCtrllockCall= new Object();
    private static OuterCtrlCallService outerCtrlCallService = null;
    /**
     * Same lazy pattern with its own lock, but the pool gets 500 OuterCallPollThread workers.
     */
    private OuterCtrlCallService getOuterCtrlCallService() {
    	synchronized(outerCtrllockCall){
    		if(null == outerCtrlCallService){
    			outerCtrlCallService=new OuterCtrlCallService((VdFaccountService) SpringApplicationContextUtil.getBean("vdFaccountService"));
    			for(int i=0;i<500;i++){
    				outerCtrlCallService.addPollPool(new OuterCallPollThread(outerCtrlCallService));
    			}
    		}
    		return outerCtrlCallService;
    	}
		 
	}
	
    @Override
	public void sendOuterCtrlOpenFaccount(VdFaccountOuterCtrl vdFaccountOuterCtrl){
    	// Only a non-null result from the save is placed on the call queue.
    	VdFaccountOuterCtrl reVdFaccountOuterCtrl=vdFaccountOuterCtrlService.saveSendOpenFaccount(vdFaccountOuterCtrl);
    	if(null != reVdFaccountOuterCtrl){
    		getOuterCtrlCallService().putQueue(reVdFaccountOuterCtrl);
    	}
	}

    @Override
	public void sendOuterCtrlCall(VdFaccountOuterCtrl vdFaccountOuterCtrl){
    	  vdFaccountOuterCtrlService.saveSendCall(vdFaccountOuterCtrl);
	}

	@Override
	public void saveFaccountInit(String tenantCode) {
		// A blank or null tenant code is ignored without error.
		if (StringUtils.isBlank(tenantCode)) {
            return;
        }
		vdFaccountInnerService.saveFaccountInnerInit(tenantCode);
	}

	@Override
	public Map<String, Object> getUserByMoneyTotal(Map<String, Object> map) {
		return vdFaccountOuterService.getUserByMoneyTotal(map);
	}

	@Override
	public Map<String, Object> countFaccountInDt(Map<String, Object> map) {
		return vdFaccountOuterService.countVdFaccountOuterDt(map);
	}

}
