/*
 * Stores internal-account clearing requests and outer-account opening requests, then hands them to
 * four lazily created worker pools: clear, clear callback, outer control and outer-control
 * callback. The pools are held in static fields, so every instance shares them, and each is built
 * around the vdFaccountService Spring bean. Clearing runs synchronously in sendFaccounBalanceOne,
 * or asynchronously through sendFaccounBalance and the clear pool. faccounBalance executes a batch
 * and queues its results for callback, and saveFaccountClearCall reports one result to the
 * pay-clear API. loadProcess and loadOuterCtrlProcess page pending rows back into the pools,
 * oldest first, while the query methods delegate to the outer-account service.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.supper.SupperRuestDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.virtualdepositor.domain.RuestDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountAikang;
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
 * 内部账
 * 
 */
public class VdFaccountServiceImpl extends BaseServiceImpl implements VdFaccountService {
	/**
	 * Prefix for every ApiException code and log key raised here, for example SYS_CODE +
	 * ".makeClear.e".
	 */
	public static final String SYS_CODE = "vd.VdFaccountServiceImpl";
	
	private VdFaccountOuterCtrlService vdFaccountOuterCtrlService;	

	private VdFaccountClearService vdFaccountClearService;

	private VdFaccountOuterService vdFaccountOuterService;
	

    /**
     * Package-private, unlike the other collaborators. All four services are injected through the
     * setters below, so any setter left uncalled makes the methods that delegate to it throw
     * NullPointerException.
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
	 * Asynchronous clearing: the rows are persisted first, then passed to the clear pool wrapped
	 * in a ClearPutThread.
	 */
	@Override
	public void sendFaccounBalance(List<VdFaccountClearDomain> vdFaccountDoDomainList) throws ApiException {
		// Null or empty input raises an ApiException, whereas faccounBalance just returns.
		if(null == vdFaccountDoDomainList || vdFaccountDoDomainList.isEmpty()){
			throw new ApiException(SYS_CODE+".saveFaccounBalance.null", "null");
		}
		// Saving comes before queuing, so a save failure propagates before anything reaches the
		// pool.
		vdFaccountClearService.saveFaccountClearBatch(vdFaccountDoDomainList);
		getClearService().addPutPool(new ClearPutThread(getClearService(), vdFaccountDoDomainList));
	}

	/**
	 * Synchronous clearing: saves the batch, executes it on the calling thread and marks the call
	 * state of every affected row without going through any pool.
	 */
	@Override
	public void sendFaccounBalanceOne(List<VdFaccountClearDomain> vdFaccountDoDomainList) throws ApiException {
		if(null == vdFaccountDoDomainList || vdFaccountDoDomainList.isEmpty()){
			throw new ApiException(SYS_CODE+".sendFaccounBalanceOne.null", "null");
		}
		//直接清分
		vdFaccountClearService.saveFaccountClearBatch(vdFaccountDoDomainList);
		try{
			List<VdFaccountClear> list = vdFaccountClearService.updateExcuteFaccountClear(vdFaccountDoDomainList);
			if(ListUtil.isNotEmpty(list)){
				for(VdFaccountClear vdFaccountClear:list){
					// Marks each executed row with the (2, 1) call-state pair that
					// saveFaccountClearCall also writes.
					vdFaccountClearService.updateFaccountClearCallState(vdFaccountClear.getFaccountClearId(), 2, 1);
				}
			}
			// Returning here skips the error fallback; only an exception thrown by the execution
			// block reaches it.
			return;
		}catch (ApiException s){
			logger.error(SYS_CODE+".sendFaccounBalanceOne.updateExcuteFaccountClear1",s);
		} catch (Exception e) {
			logger.error(SYS_CODE+".sendFaccounBalanceOne.updateExcuteFaccountClear2",e);
		}
		// After any logged failure, checked or runtime, the whole batch is marked as errored, and
		// the rows this returns are marked with the same call-state pair as successful ones.
		List<VdFaccountClear> list = vdFaccountClearService.updateFaccountClearError(vdFaccountDoDomainList);
		if(ListUtil.isNotEmpty(list)){
			for(VdFaccountClear vdFaccountClear:list){
				vdFaccountClearService.updateFaccountClearCallState(vdFaccountClear.getFaccountClearId(), 2, 1);
			}
		}
	}

	/**
	 * Copies every matching property of the incoming request into a new clear domain. Returns null
	 * for null input or when the copy throws, and logs the exception in that case.
	 */
	private VdFaccountClearDomain makeClear(VdFaccountDoDomain vdFaccountDoDomain){
		if(null == vdFaccountDoDomain){
			return null;
		}
		VdFaccountClearDomain vdFaccountClearDomain=new VdFaccountClearDomain();
		try {
			BeanUtils.copyAllPropertys(vdFaccountClearDomain, vdFaccountDoDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeClear.e",e);
			return null;
		}
		return vdFaccountClearDomain;
	}

	/**
	 * Monitor used only for the lazy creation of the shared static clearService.
	 */
	private static Object lock = new Object();

	private static ClearService clearService;

	/**
	 * Creates the clear pool once per class, then returns the same instance on every later call.
	 */
	private ClearService getClearService() {
		synchronized (lock) {
			if (null == clearService) {
				clearService = new ClearService((VdFaccountService) SpringApplicationContextUtil.getBean("vdFaccountService"));
				// Registers 50 ClearPollThread workers, only when the pool is first created.
				for (int i = 0; i < 50; i++) {
					clearService.addPollPool(new ClearPollThread(clearService));
				}
			}
		}
		return clearService;
	}
	// 异步回调池
	private static Object lockCall = new Object();
	private static ClearCallService clearCallService;

	/**
	 * Same lazy pattern as getClearService, for the callback pool, with 50 ClearCallPollThread
	 * workers.
	 */
	private ClearCallService getClearCallService() {
		synchronized (lockCall) {
			if (null == clearCallService) {
				clearCallService = new ClearCallService((VdFaccountService) SpringApplicationContextUtil.getBean("vdFaccountService"));
				for (int i = 0; i < 50; i++) {
					clearCallService.addPollPool(new ClearCallPollThread(clearCallService));
				}
			}
		}
		return clearCallService;
	}
	
	/**
	 * Executes a batch and queues the executed rows on the callback pool. Null or empty input is
	 * ignored without an error.
	 */
	@Override
	public void faccounBalance(List<VdFaccountClearDomain> vdFaccountClearDomainList) throws ApiException {
		if(null == vdFaccountClearDomainList || vdFaccountClearDomainList.isEmpty()){
			return;
		}
		try{
			List<VdFaccountClear> list = vdFaccountClearService.updateExcuteFaccountClear(vdFaccountClearDomainList);
			//回调支付
			getClearCallService().addPutPool(new ClearCallPutThread(getClearCallService(), list));
			return;
		}catch (ApiException s){
			logger.error(SYS_CODE+".faccounBalance.updateExcuteFaccountClear1",s);
		} catch (Exception e) {
			logger.error(SYS_CODE+".faccounBalance.updateExcuteFaccountClear2",e);
		}
		// Fallback after a logged failure: the batch is marked as errored and those rows are
		// queued for callback just like a success.
		List<VdFaccountClear> list = vdFaccountClearService.updateFaccountClearError(vdFaccountClearDomainList);
		getClearCallService().addPutPool(new ClearCallPutThread(getClearCallService(), list));
	}

	@Override
	public void checkBalance() throws ApiException {
		
	}

	/**
	 * Persists an outer-account opening request. Only a non-null saved row is wrapped in a
	 * one-element list and queued on the outer-control pool.
	 */
	@Override
	public void saveOpenFaccoun(VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain) throws ApiException {
		VdFaccountOuterCtrl vdFaccountOuterCtrl = vdFaccountOuterCtrlService.saveFaccountOuterCtrl(vdFaccountOuterCtrlDomain);
		if(null != vdFaccountOuterCtrl){
			List<VdFaccountOuterCtrl> list = new ArrayList<VdFaccountOuterCtrl>();
			list.add(vdFaccountOuterCtrl);
			getOuterCtrlService().addPutPool(new OuterCtrlPutThread(getOuterCtrlService(), list));
		}
		
	}

	@Override
	public List<VdFaccountInfo> queryOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
		return vdFaccountOuterService.queryOuterFaccount(merchantCode, faccountType, tenantCode);
	}

	@Override
	public List<VdFaccountInfo> queryOuterFaccountNew(String merchantCode, String faccountType, String type,
			String tenantCode) {		
		return vdFaccountOuterService.queryOuterFaccount(merchantCode, faccountType, tenantCode);
	}

	@Override
	public QueryResult<VdFaccountInfo> queryOuterFaccountInfoPage(Map<String, Object> map) {		
		return vdFaccountOuterService.queryFaccountInfoPage(map);
	}

	/**
	 * Wraps a single request as a one-element batch for sendFaccounBalance and reports the outcome
	 * as an order state. Null input is logged and returns null rather than a RuestDomain.
	 */
	@Override
	public RuestDomain saveFaccounBalanceOne(VdFaccountDoDomain vdFaccountDoDomain) throws ApiException {
		RuestDomain ruestDomain=new RuestDomain();
		if(null == vdFaccountDoDomain){
			logger.error(SYS_CODE+".saveFaccounBalanceOne.null" );
			
			return null;
		}		
		List<VdFaccountClearDomain> vdFaccountDoDomainList = new ArrayList<VdFaccountClearDomain>();
		// If the property copy fails, the list holds one null element. That still passes the
		// emptiness check in sendFaccounBalance.
		vdFaccountDoDomainList.add(makeClear(vdFaccountDoDomain));
		try{
			sendFaccounBalance(vdFaccountDoDomainList);
			// "2" means only that the row was saved and queued. The actual clearing happens later
			// in the pool.
			ruestDomain.setOrderState("2");
		}catch (ApiException s){
			logger.error(SYS_CODE+".saveFaccounBalanceOne.service",s);
			// Any exception from sendFaccounBalance is logged and turned into state "3" instead of
			// propagating.
			ruestDomain.setOrderState("3");
		} catch (Exception e) {
			logger.error(SYS_CODE+".saveFaccounBalanceOne.service1",e);
			ruestDomain.setOrderState("3");
		}
		// Order code and tenant are filled in on both outcomes, so the caller can always match the
		// reply to its request.
		ruestDomain.setOrderCode(vdFaccountDoDomain.getClearOrderSeqno());
		ruestDomain.setTenantCode(vdFaccountDoDomain.getTenantCode());
		return ruestDomain;
	}

	/**
	 * Reports the result of one clear row to the pay-clear service through internalInvoke.
	 */
	@Override
	public void saveFaccountClearCall(VdFaccountClear vdFaccountClear) throws ApiException {
		if(null==vdFaccountClear){
			throw new ApiException(SYS_CODE+".saveFaccountClearCall.vdFaccountClear", "null");			
		}
		//回调订单
		vdFaccountClearService.updateFaccountClearCallState(vdFaccountClear.getFaccountClearId(), 2, 1);		
		
		SupperRuestDomain ruestDomain=new SupperRuestDomain();
		ruestDomain.setApiCode("pe.payClear.sendClearOrderNext");
		ruestDomain.setOrderCode(vdFaccountClear.getClearOrderSeqno());
		ruestDomain.setTenantCode(vdFaccountClear.getTenantCode());
		ruestDomain.setOrderState(String.valueOf(vdFaccountClear.getDataState()));
		ruestDomain.setReorderCode(vdFaccountClear.getFaccountClearSeqno());
		// Builds the JSON text by string concatenation. A dataState of 1 gives {"state":"1"}, and
		// a null dataState gives {"state":"null"}.
		String extjs = "{\"state\":\"" + vdFaccountClear.getDataState() + "\"}";
		ruestDomain.setExtStr(extjs);
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The domain travels as a JSON string under the single parameter key "ruestDomain".
		paramMap.put("ruestDomain", JsonUtil.buildNormalBinder().toJson(ruestDomain));
		try{
			internalInvoke(ruestDomain.getApiCode(), paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".saveFaccountClearCall", e);
			// Failures are logged, then rethrown wrapped in an ApiException, so the caller sees
			// them.
			throw new ApiException(SYS_CODE+".saveFaccountClearCall.e", e);
		}
		return;
	}

	/**
	 * Reloads pending clear rows before pending callbacks.
	 */
	@Override
	public void loadProcess() {
		// 订单装载
		loadDb();
		// 异步回调装载
		loadCallDb();
	}
	/**
	 * Pages rows whose faccountClearState is 1, oldest first by GMT_CREATE, and queues each page
	 * on the callback pool. Any exception is rethrown as an ApiException.
	 */
	private void loadCallDb() {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("faccountClearState", 1);
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			QueryResult<VdFaccountClear> result = null;
			int startRow = 0;
			boolean p = true;
			do {
				// Each pass takes its start row and page size from the callback pool rather than
				// from the local startRow.
				startRow = getClearCallService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getClearCallService().getPage());
				result = vdFaccountClearService.queryFaccountClearPage(map);
				// A null result, missing page tools or no rows ends the loop at once.
				if (null == result || null == result.getPageTools() || null == result.getRows()
						|| result.getRows().isEmpty()) {
					p = false;
					break;
				}
				startRow = result.getPageTools().getRecordCountNo();
				getClearCallService().addPutPool(new ClearCallPutThread(getClearCallService(), result.getRows()));
				// A short page means the last page. For example, with getPage() at 100, a page of
				// 40 rows is queued and the loop stops, while a full page of 100 triggers another
				// query. When the row count is an exact multiple of the page size, the final query
				// comes back empty.
				if (result.getRows().size() != getClearCallService().getPage()) {
					p = false;
				}
			} while (p);
			// Resets the pool's start row once loading finishes.
			getClearCallService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.e", e);
		}
	}

	/**
	 * Same paging as loadCallDb, over rows whose dataState is "0". Entities are converted to clear
	 * domains before being queued on the clear pool.
	 */
	private void loadDb() {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("dataState", "0");
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			QueryResult<VdFaccountClear> result = null;
			int startRow = 0;
			boolean p = true;
			do {
				startRow = getClearService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getClearService().getPage());
				result = vdFaccountClearService.queryFaccountClearPage(map);
				if (null == result || null == result.getPageTools() || null == result.getRows()
						|| result.getRows().isEmpty()) {
					p = false;
					break;
				}
				startRow = result.getPageTools().getRecordCountNo();
				getClearService().addPutPool(new ClearPutThread(getClearService(), makeClearList(result.getRows())));
				if (result.getRows().size() != getClearService().getPage()) {
					p = false;
				}
			} while (p);
			getClearService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.e", e);
		}
	}

	/**
	 * Converts a page of entities element by element. Returns null for null or empty input, and a
	 * failed copy adds a null element instead of being skipped.
	 */
	private List<VdFaccountClearDomain> makeClearList(List<VdFaccountClear> claerList) {
		if (null == claerList || claerList.isEmpty()) {
			return null;
		}
		List<VdFaccountClearDomain> domainList = new ArrayList<VdFaccountClearDomain>();
		for (VdFaccountClear vdFaccountClear : claerList) {
			domainList.add(makeClear(vdFaccountClear));
		}
		return domainList;
	}

	/**
	 * Overload of makeClear for stored entities, with the same null-on-null and
	 * null-on-copy-failure rules.
	 */
	private VdFaccountClearDomain makeClear(VdFaccountClear vdFaccountClear) {
		if (null == vdFaccountClear) {
			return null;
		}
		VdFaccountClearDomain vdFaccountClearDomain = new VdFaccountClearDomain();
		try {
			BeanUtils.copyAllPropertys(vdFaccountClearDomain, vdFaccountClear);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeClear.e", e);
			return null;
		}
		return vdFaccountClearDomain;
	}

	/**
	 * Outer-account counterpart of loadProcess, reloading requests before callbacks.
	 */
	@Override
	public void loadOuterCtrlProcess() {
		// 订单装载
		loadOuterCtrlDb();
		// 异步回调装载
		loadOuterCtrlCallDb();
	}

	/**
	 * Pages outer-control rows whose faccountOuterCtrlState is 1, oldest first, using the page
	 * settings of the outer-control callback service.
	 */
	private void loadOuterCtrlCallDb() {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("faccountOuterCtrlState", 1);
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			QueryResult<VdFaccountOuterCtrl> result = null;
			int startRow = 0;
			boolean p = true;
			do {
				startRow = getOuterCtrlCallService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getOuterCtrlCallService().getPage());
				result = vdFaccountOuterCtrlService.queryFaccountOuterCtrlPage(map);
				if (null == result || null == result.getPageTools() || null == result.getRows()
						|| result.getRows().isEmpty()) {
					p = false;
					break;
				}
				startRow = result.getPageTools().getRecordCountNo();
				for (VdFaccountOuterCtrl vdFaccountOuterCtrl : result.getRows()) {
					// Each row goes straight onto the callback service's queue instead of through
					// a put thread, the same way sendOuterCtrlOpenFaccount enqueues.
					getOuterCtrlCallService().putQueue(vdFaccountOuterCtrl);
				}
				if (result.getRows().size() != getOuterCtrlCallService().getPage()) {
					p = false;
				}
			} while (p);
			getOuterCtrlCallService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.e", e);
		}
	}

	/**
	 * Pages outer-control rows whose dataState is "0" into the outer-control pool, one
	 * OuterCtrlPutThread per page.
	 */
	private void loadOuterCtrlDb() {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("dataState", "0");
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			QueryResult<VdFaccountOuterCtrl> result = null;
			int startRow = 0;
			boolean p = true;
			do {
				startRow = getOuterCtrlService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getOuterCtrlService().getPage());
				result = vdFaccountOuterCtrlService.queryFaccountOuterCtrlPage(map);
				if (null == result || null == result.getPageTools() || null == result.getRows()
						|| result.getRows().isEmpty()) {
					p = false;
					break;
				}
				startRow = result.getPageTools().getRecordCountNo();
				getOuterCtrlService().addPutPool(new OuterCtrlPutThread(getOuterCtrlService(), result.getRows()));
				if (result.getRows().size() != getOuterCtrlService().getPage()) {
					p = false;
				}
			} while (p);
			getOuterCtrlService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.e", e);
		}
	}

	private static Object outerCtrllock = new Object();
	private static OuterCtrlService outerCtrlService;

	/**
	 * Lazily creates the shared outer-control pool with 100 OuterCtrlPollThread workers.
	 */
	private OuterCtrlService getOuterCtrlService() {
		synchronized (outerCtrllock) {
			if (null == outerCtrlService) {
				outerCtrlService = new OuterCtrlService((VdFaccountService) SpringApplicationContextUtil.getBean("vdFaccountService"));
				for (int i = 0; i < 100; i++) {
					outerCtrlService.addPollPool(new OuterCtrlPollThread(outerCtrlService));
				}
			}
		}
		return outerCtrlService;
	}
	
	// 异步回调池
	private static Object outerCtrllockCall = new Object();
	private static OuterCtrlCallService outerCtrlCallService;

	/**
	 * Lazily creates the shared outer-control callback service with 500 OuterCallPollThread
	 * workers.
	 */
	private OuterCtrlCallService getOuterCtrlCallService() {
		synchronized (outerCtrllockCall) {
			if (null == outerCtrlCallService) {
				outerCtrlCallService = new OuterCtrlCallService((VdFaccountService) SpringApplicationContextUtil.getBean("vdFaccountService"));
				for (int i = 0; i < 500; i++) {
					outerCtrlCallService.addPollPool(new OuterCallPollThread(outerCtrlCallService));
				}
			}
		}
		return outerCtrlCallService;
	}

	/**
	 * Records the opening request through the outer-control service. Only a non-null result is
	 * queued for callback.
	 */
	@Override
	public void sendOuterCtrlOpenFaccount(VdFaccountOuterCtrl vdFaccountOuterCtrl){
		VdFaccountOuterCtrl reVdFaccountOuterCtrl = vdFaccountOuterCtrlService.saveSendOpenFaccount(vdFaccountOuterCtrl);
		if(null != reVdFaccountOuterCtrl){
			getOuterCtrlCallService().putQueue(reVdFaccountOuterCtrl);
		}
	}

	/**
	 * Delegates the callback for one outer-control row to the outer-control service.
	 */
	@Override
	public void sendOuterCtrlCall(VdFaccountOuterCtrl vdFaccountOuterCtrl){
		vdFaccountOuterCtrlService.saveSendCall(vdFaccountOuterCtrl);
	}

	/**
	 * A null, empty or whitespace-only tenant code is ignored. Any other tenant code has its
	 * internal accounts initialised.
	 */
	@Override
	public void saveFaccountInit(String tenantCode) {
		if(StringUtils.isBlank(tenantCode)){
			return;
		}
		vdFaccountInnerService.saveFaccountInnerInit(tenantCode);
	}

    /**
     * Delegates counting to the outer-account service with the caller's filter map unchanged.
     */
    @Override
    public Map<String, Object> countFaccountInDt(Map<String, Object> map) {
        return vdFaccountOuterService.countVdFaccountOuterDt(map);
    }
    
    /**
     * Paged query passed straight through to the outer-account service.
     */
    @Override
    public QueryResult<VdFaccountAikang> queryAikangFaccountInfoPage(Map<String, Object> map){		
		return vdFaccountOuterService.queryAikangFaccountInfoPage(map);
	}

}
