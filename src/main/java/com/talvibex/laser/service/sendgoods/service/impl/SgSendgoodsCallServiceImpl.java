/*
 * Manages sendgoods call records: it validates and stores them through SgSendgoodsCallMapper,
 * changes their data state, and passes them to a shared CallService. New calls are built from
 * domain objects and rejected if the contract bill code or tenant code is blank. They then get
 * defaults (state 0, timestamps from the database clock, a UUID code) and are inserted one at a
 * time or in batches. callSendSgSendgoodsCall inserts a batch and hands it to CallService's put
 * pool, while autoSend pages through stored calls in state 1, oldest first, and hands over each
 * page the same way. saveSendSgSendgoodsCall moves a call from state 0 to 1 and creates a matching
 * sendgoods package unless one already exists. A single CallService is created lazily under a
 * static lock and shared by every instance.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsCallMapper;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsCallDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsCallReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsCall;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsPackage;
import com.talvibex.laser.service.sendgoods.send.CallPollThread;
import com.talvibex.laser.service.sendgoods.send.CallPutThread;
import com.talvibex.laser.service.sendgoods.send.CallService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsCallService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发货调用相关业务实现类（批量调用，数据库与线程池处理）
 */
public class SgSendgoodsCallServiceImpl extends BaseServiceImpl implements SgSendgoodsCallService {
	
	/**
	 * Prefix for every log entry and ApiException code raised here; each method appends its own
	 * name and a suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "sg.SgSendgoodsCallServiceImpl";

    private SgSendgoodsCallMapper sgSendgoodsCallMapper;
    
    private SgSendgoodsService sgSendgoodsService;
    
    
    /**
     * Must be set before saveSendSgSendgoodsCall runs, because that method uses it for both the
     * package lookup and the package insert.
     */
    public void setSgSendgoodsService(SgSendgoodsService sgSendgoodsService) {
		this.sgSendgoodsService = sgSendgoodsService;
	}

    public void setSgSendgoodsCallMapper(SgSendgoodsCallMapper sgSendgoodsCallMapper) {
        this.sgSendgoodsCallMapper = sgSendgoodsCallMapper;
    }

    /**
     * 获取最新系统时间
     */
    private Date getSysDate() {
        try {
            // Timestamps come from the database clock, not the JVM. On failure the error is logged
            // and null is returned, so gmtCreate or gmtModified can end up null without any
            // exception.
            return sgSendgoodsCallMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise one message for each failed
     * check joined together; with both fields blank the result is
     * "ContractBillcode为空;TenantCode为空;". Callers treat any non-blank result as a rejection.
     */
    private String checkSendgoodsCall(SgSendgoodsCallDomain sgSendgoodsCallDomain) {
        if (null == sgSendgoodsCallDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(sgSendgoodsCallDomain.getContractBillcode())) {
            str += "ContractBillcode为空;";
        }
        if (StringUtils.isBlank(sgSendgoodsCallDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills only fields that are left unset, so a state, creation time or code supplied by the
     * caller is kept; gmtModified is the exception and is overwritten on every call.
     */
    private void setSendgoodsCallDefault(SgSendgoodsCall sgSendgoodsCall) {
        if (null == sgSendgoodsCall) {
            return;
        }
        if (null == sgSendgoodsCall.getDataState()) {
            sgSendgoodsCall.setDataState(0);
        }
        if (null == sgSendgoodsCall.getGmtCreate()) {
            sgSendgoodsCall.setGmtCreate(getSysDate());
        }
        sgSendgoodsCall.setGmtModified(getSysDate());
        if (StringUtils.isBlank(sgSendgoodsCall.getSendgoodsCallCode())) {
            sgSendgoodsCall.setSendgoodsCallCode(createUUIDString());
        }
    }

    private int getSendgoodsCallMaxCode() {
        int maxCode = 0;
        try {
            // Returns 0 when the mapper call fails, so a failed lookup looks the same as a maximum
            // of 0.
            maxCode = sgSendgoodsCallMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSendgoodsCallMaxCode", e);
        }
        return maxCode;
    }

    private void setSendgoodsCallUpdataDefault(SgSendgoodsCall sgSendgoodsCall) {

        if (null == sgSendgoodsCall) {
            return;
        }
        sgSendgoodsCall.setGmtModified(getSysDate());
    }

    private void saveSendgoodsCallModel(SgSendgoodsCall sgSendgoodsCall) throws ApiException {
        if (null == sgSendgoodsCall) {
            return;
        }
        try {
            sgSendgoodsCallMapper.insert(sgSendgoodsCall);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveSendgoodsCallModel.ex",e);
        }
    }

    private void saveSendgoodsCallBatchModel(List<SgSendgoodsCall> sgSendgoodsCallList) throws ApiException {
        // A null or empty list is a no-op, so the mapper never receives an empty batch; mapper
        // failures are wrapped in ApiException.
        if (null == sgSendgoodsCallList||sgSendgoodsCallList.isEmpty()) {
            return;
        }
        try {
            sgSendgoodsCallMapper.insertBatch(sgSendgoodsCallList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveSendgoodsCallBatchModel.ex",e);
        }
    }

    private SgSendgoodsCall getSendgoodsCallModelById(Integer sendgoodsCallId) {
        if (null == sendgoodsCallId) {
            return null;
        }
        try {
            return sgSendgoodsCallMapper.selectByPrimaryKey(sendgoodsCallId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSendgoodsCallModelById", e);
            return null;
        }
    }

    /**
     * Returns null both when the map is empty and when the query fails, so callers cannot tell
     * "not found" apart from an error.
     */
    private SgSendgoodsCall getSendgoodsCallModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sgSendgoodsCallMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSendgoodsCallModelByCode", e);
            return null;
        }
    }

    private void delSendgoodsCallModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = sgSendgoodsCallMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delSendgoodsCallModelByCode.ex",e);
        }
        // Exactly one row must be removed; deleting nothing (an unknown code) or several rows is
        // an error. ApiException is thrown here without a throws clause, so it is an unchecked
        // exception.
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delSendgoodsCallModelByCode.num");
        }
    }

    private void deleteSendgoodsCallModel(Integer sendgoodsCallId) throws ApiException {
        if (null == sendgoodsCallId) {
            return;
        }
        int num = 0;
        try {
            num = sgSendgoodsCallMapper.deleteByPrimaryKey(sendgoodsCallId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteSendgoodsCallModel.ex",e);
        }
        // As with the code-based delete, any count other than one, including zero for an unknown
        // id, raises an ApiException.
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteSendgoodsCallModel.num");
        }
    }

    private void updateSendgoodsCallModel(SgSendgoodsCall sgSendgoodsCall) throws ApiException {
        if (null == sgSendgoodsCall) {
            return;
        }
        int num = 0;
        try {
            num = sgSendgoodsCallMapper.updateByPrimaryKey(sgSendgoodsCall);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateSendgoodsCallModel.ex",e);
        }
        if (1 != num) {
            // The whole row is written back by primary key, and exactly one row must change.
            throw new ApiException(SYS_CODE+".updateSendgoodsCallModel.num");
        }
    }

    /**
     * Updates state by id; the expected current state travels to the mapper as oldDataState next
     * to the new dataState. A null id or null state makes this a silent no-op.
     */
    private void updateStateSendgoodsCallModel(Integer sendgoodsCallId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == sendgoodsCallId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("sendgoodsCallId", sendgoodsCallId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an expmap entry with the same name replaces them;
        // an expmap holding "dataState" of 2 overrides the dataState argument.
        if(null != expmap && !expmap.isEmpty()){
        	paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = sgSendgoodsCallMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateSendgoodsCallModel.ex",e);
        }
        // Unlike update and delete, any positive count is accepted; only zero updated rows, for
        // example when no row matches, is an error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateSendgoodsCallModel.null");
        }
    }

    /**
     * Same contract as the id-based version, keyed by tenantCode and sendgoodsCallCode instead; a
     * blank code or null state returns without touching the database.
     */
    private void updateStateSendgoodsCallModelByCode(String tenantCode,String sendgoodsCallCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(sendgoodsCallCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("sendgoodsCallCode", sendgoodsCallCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
		if(!MapUtil.isEmpty(expmap)){
			paramMap.putAll(expmap);
		}
        int num = 0;
        try {
            num = sgSendgoodsCallMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateSendgoodsCallModelByCode.ex",e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateSendgoodsCallModelByCode.null");
        }
    }


    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given;
     * updateSendgoodsCall passes the stored row so the copy lands on it. A copy failure is logged
     * and yields null.
     */
    private SgSendgoodsCall makeSendgoodsCall(SgSendgoodsCallDomain sendgoodsCallDomain, SgSendgoodsCall sgSendgoodsCall) {
        if (null == sendgoodsCallDomain) {
            return null;
        }
        if(null == sgSendgoodsCall){
            sgSendgoodsCall = new SgSendgoodsCall();
        }
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsCall,sendgoodsCallDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSendgoodsCall", e);
            return null;
        }
        return sgSendgoodsCall;
    }

    private SgSendgoodsCallReDomain makeSgSendgoodsCallReDomain(SgSendgoodsCall sgSendgoodsCall) {
        if (null == sgSendgoodsCall) {
            return null;
        }
        SgSendgoodsCallReDomain sendgoodsCallReDomain = new SgSendgoodsCallReDomain();
        try {
            BeanUtils.copyAllPropertys(sendgoodsCallReDomain,sgSendgoodsCall);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSgSendgoodsCallReDomain", e);
            return null;
        }
        return sendgoodsCallReDomain;
    }

    /**
     * Returns null when the query fails, which querySendgoodsCallPage passes through as a null
     * list.
     */
    private List<SgSendgoodsCall> querySendgoodsCallModelPage(Map<String, Object> map) {
        try {
            return sgSendgoodsCallMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".querySendgoodsCallModel", e);
            return null;
        }
    }

    private int countSendgoodsCall(Map<String, Object> map) {
        int count = 0;
        try {
            count = sgSendgoodsCallMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countSendgoodsCall", e);
        }
        return count;
    }

    /**
     * Validation runs before any copying, so an invalid domain throws with the joined messages as
     * its description. The returned model has its defaults set but is not yet saved.
     */
    private SgSendgoodsCall createSgSendgoodsCall(SgSendgoodsCallDomain sendgoodsCallDomain) {
        String errorMsg = this.checkSendgoodsCall(sendgoodsCallDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".saveSendgoodsCall.checkSendgoodsCall", errorMsg);
        }
        SgSendgoodsCall sgSendgoodsCall = makeSendgoodsCall(sendgoodsCallDomain,null);
        this.setSendgoodsCallDefault(sgSendgoodsCall);
        return sgSendgoodsCall;
    }


    @Override
    public String saveSendgoodsCall(SgSendgoodsCallDomain sendgoodsCallDomain) throws ApiException {
        SgSendgoodsCall sgSendgoodsCall = this.createSgSendgoodsCall(sendgoodsCallDomain);
        this.saveSendgoodsCallModel(sgSendgoodsCall);
        return sgSendgoodsCall.getSendgoodsCallCode();
    }

    @Override
    public String saveSendgoodsCallBatch(List<SgSendgoodsCallDomain> sendgoodsCallDomainList) throws ApiException {
        // Returns null for a null or empty list. Otherwise every domain is validated and built
        // before the single batch insert, so one invalid entry rejects the whole list with nothing
        // written. Only the code of the last element is returned; for three domains, that is the
        // third one's code.
        if (null == sendgoodsCallDomainList || sendgoodsCallDomainList.isEmpty()) {
            return null;
        }
        List<SgSendgoodsCall> sgSendgoodsCallList = new ArrayList<SgSendgoodsCall>();
        String sendgoodsCallCode = "";
        for(SgSendgoodsCallDomain sendgoodsCallDomain:sendgoodsCallDomainList) {
            SgSendgoodsCall sgSendgoodsCall = this.createSgSendgoodsCall(sendgoodsCallDomain);
            sendgoodsCallCode = sgSendgoodsCall.getSendgoodsCallCode();
            sgSendgoodsCallList.add(sgSendgoodsCall);
        }
        this.saveSendgoodsCallBatchModel(sgSendgoodsCallList);
        return sendgoodsCallCode;
    }

    @Override
    public void updateSendgoodsCallState(Integer sendgoodsCallId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateSendgoodsCallModel(sendgoodsCallId,dataState,oldDataState,map);

    }

    @Override
    public void updateSendgoodsCallStateByCode(String tenantCode,String sendgoodsCallCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateSendgoodsCallModelByCode(tenantCode,sendgoodsCallCode,dataState,oldDataState,map);

    }

    @Override
    public void updateSendgoodsCall(SgSendgoodsCallDomain sendgoodsCallDomain) throws ApiException {
        // Validation happens before the lookup. The stored row is then loaded by the domain's
        // sendgoodsCallId, overwritten with the domain's properties, given a fresh gmtModified,
        // and written back in full.
        String errorMsg = this.checkSendgoodsCall(sendgoodsCallDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".updateSendgoodsCall.checkSendgoodsCall", errorMsg);
        }
        SgSendgoodsCall oldSgSendgoodsCall = this.getSendgoodsCallModelById(sendgoodsCallDomain.getSendgoodsCallId());
        if(null == oldSgSendgoodsCall){
            throw new ApiException(SYS_CODE+".updateSendgoodsCall.null","数据为空");
        }
        SgSendgoodsCall sgSendgoodsCall = this.makeSendgoodsCall(sendgoodsCallDomain,oldSgSendgoodsCall);
        this.setSendgoodsCallUpdataDefault(sgSendgoodsCall);
        this.updateSendgoodsCallModel(sgSendgoodsCall);
    }

    @Override
    public SgSendgoodsCall getSendgoodsCall(Integer sendgoodsCallId) {
        return this.getSendgoodsCallModelById(sendgoodsCallId);
    }

    @Override
    public void deleteSendgoodsCall(Integer sendgoodsCallId) throws ApiException {
        this.deleteSendgoodsCallModel(sendgoodsCallId);
    }

    @Override
    public QueryResult<SgSendgoodsCall> querySendgoodsCallPage(Map<String, Object> map) {
        // The list query and the count use the same map, so paging keys such as startRow and rows
        // reach both. A failed list leaves the list null, and a failed count reports 0 records.
        List<SgSendgoodsCall> list = this.querySendgoodsCallModelPage(map);
        QueryResult<SgSendgoodsCall> qr = new QueryResult<SgSendgoodsCall>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countSendgoodsCall(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
	public SgSendgoodsCall getSendgoodsCallByCode(String tenantCode,String sendgoodsCallCode) throws ApiException {
        // Returns null both when no row matches and when the lookup fails.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsCallCode", sendgoodsCallCode);
        return this.getSendgoodsCallModelByCode(map);
    }

    @Override
	public void deleteSendgoodsCallByCode(String tenantCode,String sendgoodsCallCode) throws ApiException {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsCallCode", sendgoodsCallCode);
        this.delSendgoodsCallModelByCode(map);
    }
    
    @Override
	public void callSendSgSendgoodsCall(List<SgSendgoodsCallDomain> sendgoodsCallDomainList){
		
		// Every call is validated and inserted first, and only then is the same list of models
		// queued. A validation failure throws before the insert, so nothing is stored or queued.
		if(ListUtil.isEmpty(sendgoodsCallDomainList)){
			return;
		}
        if (null == sendgoodsCallDomainList || sendgoodsCallDomainList.isEmpty()) {
            return ;
        }
		List<SgSendgoodsCall> sgSendgoodsCallList = new ArrayList<SgSendgoodsCall>();
		for (SgSendgoodsCallDomain sendgoodsCallDomain : sendgoodsCallDomainList) {
            SgSendgoodsCall sgSendgoodsCall = this.createSgSendgoodsCall(sendgoodsCallDomain);
            sgSendgoodsCallList.add(sgSendgoodsCall);
        }
		
		this.saveSendgoodsCallBatchModel(sgSendgoodsCallList);
		// The inserted models are wrapped in a CallPutThread and passed to the shared
		// CallService's put pool; the first use here also creates that service.
		getCallService().addPutPool(new CallPutThread(getCallService(), sgSendgoodsCallList)); 
	}
    
    @Override
	public void autoSend(){
		// Creates no new calls; it only re-queues stored calls that are in state 1.
		loadDb();
		
	}
    
    @Override
    public String foreignCallSendSgSendgoodsCall(String sendgoodsCallDomainListStr) {
		if(StringUtils.isBlank(sendgoodsCallDomainListStr)){
			return null;
		}
		return null;
    }
    
	@Override
	public void saveSendSgSendgoodsCall(SgSendgoodsCall sendgoodsCall){
		// The state change comes first: 0 is passed as the old state and 1 (marked 进行中) as the new
		// one. If no row is updated, an exception is thrown and no package is created.
		updateSendgoodsCallStateByCode(sendgoodsCall.getTenantCode(), sendgoodsCall.getSendgoodsCallCode(), 1, 0, null);//进行中
	
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("sendgoodsCode", sendgoodsCall.getSendgoodsCode()); //发货单号
		map.put("packageBillno", sendgoodsCall.getPackageBillno()); //包裹单号
		map.put("tenantCode",sendgoodsCall.getTenantCode());
		// Looks for a package with the same sendgoodsCode, packageBillno and tenantCode. Any match
		// makes the method return early, which leaves the call in state 1 without inserting a
		// second package.
		QueryResult<SgSendgoodsPackage> qlist =sgSendgoodsService.querySendgoodsPackagePage(map);
		if(ListUtil.isNotEmpty(qlist.getList())){
			return ;
		}
		SgSendgoodsPackageDomain sgPack =new SgSendgoodsPackageDomain();
		  try {
				// The package domain is built by copying same-named properties from the call
				// model.
				BeanUtils.copyAllPropertys(sgPack,sendgoodsCall);
			} catch (Exception e) {
			}
		sgSendgoodsService.sendSaveSendgoodsPackage(sgPack); //插入发货包裹
	}
	
	
	
	/**
	 * Pages through calls in state 1, oldest first by GMT_CREATE. On each pass the start row and
	 * page size are read from CallService, so the offset is whatever CallService currently
	 * reports. Any exception is wrapped as a loadDb ApiException.
	 */
	private void loadDb(){
		try {
			Map<String,Object> map = new HashMap<String,Object>(); 
			map.put("dataState",1 );
			map.put("order",true);
			map.put("orderStr","GMT_CREATE asc");
			QueryResult<SgSendgoodsCall> result = null;
			
			boolean isExef = true;
			int startRow = 0;
			do{
				startRow = getCallService().getStartRow();
				map.put("startRow",startRow);
				map.put("rows", getCallService().getPage());
				result = querySendgoodsCallPage(map);
				if(null!=result&&null!=result.getPageTools() && null!=result.getRows()&&!result.getRows().isEmpty()){
					startRow = result.getPageTools().getRecordCountNo();
					getCallService().addPutPool(new CallPutThread(getCallService(), result.getRows())); 
					// A short page ends the loop. With a page size of 50, a pass that returns 50
					// rows continues, while a pass that returns 30 hands those rows off and stops;
					// an empty or null result also stops the loop.
					if(result.getRows().size() != getCallService().getPage()){
						isExef = false;	
					}
				}else{
					isExef = false;
				}
			}while(isExef);	
			// Runs only after the loop ends normally, so CallService's start row is reset for the
			// next autoSend.
			getCallService().initStartRow();
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".loadDb.an.e",e);
		}
	}
	
	/**
	 * Static, so one CallService is shared by all instances of this class.
	 */
	private static CallService callService ;

	private static Object lock = new Object();
	/**
	 * Both the null check and the return run under the static lock, so concurrent first callers
	 * build only one service. The service receives the Spring bean named "sgSendgoodsCallService"
	 * rather than this instance. Twenty CallPollThread objects are registered with its poll pool,
	 * and only at creation.
	 */
	public CallService getCallService() {
		
		synchronized (lock) {
			if (null == callService) {
				
		        callService = new CallService((SgSendgoodsCallService) SpringApplicationContextUtil
						.getBean("sgSendgoodsCallService"));
				for(int i = 0;i<20;i++){
					callService.addPollPool(new CallPollThread(callService));
				}
			}
			return callService;
		}
	}
}
