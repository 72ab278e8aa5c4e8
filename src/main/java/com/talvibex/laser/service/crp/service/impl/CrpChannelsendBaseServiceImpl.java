/*
 * Wraps the recharge, customer-recharge and customer-recharge-list operations of the injected
 * domain services so that the channel-send records those operations return are queued for pushing.
 * Most methods follow the same path: call one service method, which performs the change and
 * returns a list of CrpChannelsend, then, if the list is non-empty, wrap it in a SendPutThread and
 * add it to the put pool of the send service obtained from CrpChannelsendServiceImpl. Saving
 * methods then return the first record's opcode, or null when nothing was produced. A separate
 * path turns a CrpChannelsend into CrpChannelsendlist rows and queues those on the ES send engine
 * obtained from CrpChannelsendlistServiceImpl. The four service fields are set through setters and
 * must be populated before any method runs.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.CrpConstants;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.crp.engine.SendPutThread;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpChannelsendlist;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.crp.model.CrpUrechargelist;
import com.talvibex.laser.service.crp.service.CrpChannelsendBaseService;
import com.talvibex.laser.service.crp.service.CrpChannelsendService;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargelistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

/**
 * Holds no state besides the four injected services; the queues that receive the channel sends are
 * reached through static getters on other classes rather than through fields here.
 */
public class CrpChannelsendBaseServiceImpl extends BaseServiceImpl implements CrpChannelsendBaseService {
	 /**
	  * Prefix for the log messages and ApiException codes raised in this class, e.g. the audit
	  * error code becomes SYS_CODE + ".updateAuditCall.ex".
	  */
	 protected static final String SYS_CODE = "service.crp.CrpChannelsendBaseServiceImpl";

	    /**
	     * Customer-recharge-list service; used by the save, update and delete methods for list
	     * entries and to reload a stored entry in sendChangeApplyStr.
	     */
	    private CrpUrechargelistService crpUrechargelistService;
	 /**
	  * Customer-recharge service; besides plain updates and deletes it serves the
	  * lookup-then-update-or-insert in saveCrpUrecharge and saveCrpUrechargeByYg and the quota
	  * changes.
	  */
	 private CrpUrechargeService crpUrechargeService;
	/**
	 * Recharge-order service; it handles the audits, page queries and the return-quota requests
	 * made through updateCrpRechargeDeail and its Str variant.
	 */
	private CrpRechargeService crpRechargeService;

	public CrpRechargeService getCrpRechargeService() {
		return crpRechargeService;
	}

	public void setCrpRechargeService(CrpRechargeService crpRechargeService) {
		this.crpRechargeService = crpRechargeService;
	}

	/**
	 * Used only by sendSaveChannelSend, to turn one CrpChannelsend into the list rows pushed to
	 * the ES send engine.
	 */
	private CrpChannelsendService crpChannelsendService;
    
    public CrpChannelsendService getCrpChannelsendService() {
		return crpChannelsendService;
	}

	public void setCrpChannelsendService(CrpChannelsendService crpChannelsendService) {
		this.crpChannelsendService = crpChannelsendService;
	}

	public CrpUrechargelistService getCrpUrechargelistService() {
		return crpUrechargelistService;
	}

	public void setCrpUrechargelistService(CrpUrechargelistService crpUrechargelistService) {
		this.crpUrechargelistService = crpUrechargelistService;
	}

	 public CrpUrechargeService getCrpUrechargeService() {
			return crpUrechargeService;
		}

		public void setCrpUrechargeService(CrpUrechargeService crpUrechargeService) {
			this.crpUrechargeService = crpUrechargeService;
		}

    /**
     * <p>
     * 客户用户在充值单中充值
     * </p>
     * 
     * @param crpRechargeDomain
     * @throws ApiException
     */
    @Override
    public String sendSaveCrpRecharge(CrpRechargeDomain crpRechargeDomain) throws ApiException {
        // The service performs the save and returns the channel sends it produced; when ListUtil
        // reports the list empty, nothing is queued and the method returns null instead of an
        // opcode.
        List<CrpChannelsend> pmChannelsendList = crpRechargeService.saveCrpRecharge(crpRechargeDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
	 		// Queues the whole list as one SendPutThread handed to the pool; the sending itself is
	 		// left to that thread object rather than done in this method.
	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    	// Only the first record's opcode is returned, even when the save produced several
	    	// sends; the opcodes of the remaining records are not reported.
	    	return pmChannelsendList.get(0).getChannelsendOpcode();
		}
		return null;
    }
    
    /**
     * <p>
     * 客户用户在充值单中充值
     * </p>
     * 
     * @param crpRechargeDomain
     * @throws ApiException
     */
    @Override
    public String sendSaveCrpRechargeByOut(CrpRechargeDomain crpRechargeDomain) throws ApiException {
        // Same flow as sendSaveCrpRecharge, but the change is made by updateCrpUrechargeByOut on
        // the recharge service rather than by a plain save.
        List<CrpChannelsend> pmChannelsendList = crpRechargeService.updateCrpUrechargeByOut(crpRechargeDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    	return pmChannelsendList.get(0).getChannelsendOpcode();
		}
		return null;
    }
    
	@Override
	public String sendSaveCrpRechargeByPay(CrpRechargeDomain crpRechargeDomain) throws ApiException {
		 // Delegates to updateCrpUrechargeByCp, the same call that updateSendAutoUrechargeStr
		 // makes after unpacking its map; here the domain is passed as given, with no field
		 // checks.
		 List<CrpChannelsend> pmChannelsendList = crpRechargeService.updateCrpUrechargeByCp(crpRechargeDomain);
			if (ListUtil.isNotEmpty(pmChannelsendList)) {
		 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
		    	return pmChannelsendList.get(0).getChannelsendOpcode();
			}
			return null;
	}
	
    /**
     * <p>
     * 修改充值单状态
     * </p>
     * 
     * @param rechargeId
     * @throws ApiException
     */
    @Override
    public void updateCrpRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState,
	    Map<String, Object> map) throws ApiException {
	 // The new state, the expected old state and the extra map values go straight to the service;
	 // any channel sends it returns are queued, and nothing is returned, so an empty result is
	 // silent to the caller.
	 List<CrpChannelsend> pmChannelsendList = crpRechargeService.updateCrpRechargeState(rechargeId,  dataState,  oldDataState,
			 map);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	
    }
    /**
     * <p>
     * 修改客户充值状态
     * </p>
     * 
     * @param rechargeId
     * @throws ApiException
     */
    @Override
    public void updateCrpUrechargelistState(Integer rechargeId, Integer dataState, Integer oldDataState,
	    Map<String, Object> map) throws ApiException {
	 // Same pattern against the customer-recharge-list service, with the id passed in as
	 // rechargeId.
	 List<CrpChannelsend> pmChannelsendList = crpUrechargelistService.updateCrpUrechargelistState(rechargeId,  dataState,  oldDataState,
			 map);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	
    }
    @Override
    public void updateCrpUrechargeState(Integer rechargeId, Integer dataState, Integer oldDataState,
	    Map<String, Object> map) throws ApiException {
   	 // Same pattern against the customer-recharge service.
   	 List<CrpChannelsend> pmChannelsendList = crpUrechargeService.updateCrpUrechargeState(rechargeId,  dataState,  oldDataState,
   			 map);
   		if (ListUtil.isNotEmpty(pmChannelsendList)) {
   	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
   		}
    }

   

    @Override
    public void updateCrpUrechargelistStateByCode(String tenantCode,
	    String companyCode, Integer dataState, Integer oldDataState,
	    Map<String, Object> map) throws ApiException {
    	 // Code-based variant: the service selects rows by tenant and company code rather than by
    	 // id, and whatever sends it returns are queued together in one SendPutThread.
    	 List<CrpChannelsend> pmChannelsendList = crpUrechargelistService.updateCrpUrechargelistStateByCode(tenantCode,
				    companyCode,  dataState,  oldDataState,
					    map);
			if (ListUtil.isNotEmpty(pmChannelsendList)) {
		 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
			}
    }
    /**
     * <p>
     * 修改客户充值状态
     * </p>
     * 
     * @param tenantCode
     * @param companyCode
     * @throws ApiException
     */
    @Override
    public void updateCrpUrechargeStateByCode(String tenantCode,
    	    String companyCode, Integer dataState, Integer oldDataState,
    	    Map<String, Object> map) throws ApiException {
        	
    	 // Customer-recharge counterpart of the code-based state change above.
    	 List<CrpChannelsend> pmChannelsendList =crpUrechargeService.updateCrpUrechargeStateByCode(tenantCode,
 				    companyCode,  dataState,  oldDataState,
 					    map);
 			if (ListUtil.isNotEmpty(pmChannelsendList)) {
 		 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
 			}
        }
    /**
     * <p>
     * 修改充值单状态
     * </p>
     * 
     * @param tenantCode
     * @param companyCode
     * @throws ApiException
     */
    @Override
    public void updateCrpRechargeStateByCode(String tenantCode,
	    String companyCode, Integer dataState, Integer oldDataState,
	    Map<String, Object> map) throws ApiException {
	 // Recharge-order counterpart of the code-based state change.
	 List<CrpChannelsend> pmChannelsendList = crpRechargeService.updateCrpRechargeStateByCode(tenantCode,  companyCode,   dataState,   oldDataState, map);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
    }


    /**
     * <p>
     * 根据主键修改充值单
     * </p>
     * 
     * @param crpRechargeDomain
     * @throws ApiException
     */
    @Override
    public void updateCrpRecharge(CrpRechargeDomain crpRechargeDomain)
	    throws ApiException {
	 // updateAuditCall calls this same service method directly after an approved audit, building
	 // its own CrpRechargeDomain instead of going through this method.
	 List<CrpChannelsend> pmChannelsendList =crpRechargeService.updateCrpRecharge(crpRechargeDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
    }

    /**
     * <p>
     * 修改充值单
     * </p>
     * 
     * @param crpUrechargeDomain
     * @throws ApiException
     */
    @Override
    public void updateCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain )
	    throws ApiException {
	 // Update of a customer recharge from its domain object; sends are queued and nothing is
	 // returned.
	 List<CrpChannelsend> pmChannelsendList =crpUrechargeService.updateCrpUrecharge(crpUrechargeDomain);
	    	if (ListUtil.isNotEmpty(pmChannelsendList)) {
		 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
			}
    }

    /**
     * <p>
     * 修改客户充值
     * </p>
     * 
     * @param crpUrechargelistDomain
     * @throws ApiException
     */
    @Override
    public void updateCrpUrechargelist(
	    CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
	   	 // Update of a list entry; same queue-if-any pattern.
	   	 List<CrpChannelsend> pmChannelsendList =crpUrechargelistService.updateCrpUrechargelist(crpUrechargelistDomain);
		    	if (ListUtil.isNotEmpty(pmChannelsendList)) {
			 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
				}
    }

    /**
     * <p>
     * 根据主键删除充值单
     * </p>
     * 
     * @param rechargeId
     * @throws ApiException
     */
    @Override
    public void deleteCrpUrechargelist(Integer rechargeId) throws ApiException {
	 // Deletion also yields channel sends, so removals are pushed through the same queue as saves
	 // and updates.
	 List<CrpChannelsend> pmChannelsendList =crpUrechargelistService.deleteCrpUrechargelist(rechargeId);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
    }

    /**
     * <p>
     * 根据主键删除充值单
     * </p>
     * 
     * @param rechargeId
     * @throws ApiException
     */
    @Override
    public void deleteCrpUrecharge(Integer rechargeId) throws ApiException {
   	 List<CrpChannelsend> pmChannelsendList =crpUrechargeService.deleteCrpUrecharge(rechargeId);
    	if (ListUtil.isNotEmpty(pmChannelsendList)) {
	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
    }

    /**
     * <p>
     * 根据主键删除客户充值
     * </p>
     * 
     * @param urechargeId
     * @throws ApiException
     */
    @Override
    public void deleteCrpRecharge(Integer urechargeId) throws ApiException {
   	 // Recharge-order deletion; same queue-if-any pattern.
   	 List<CrpChannelsend> pmChannelsendList =crpRechargeService.deleteCrpRecharge(urechargeId);
    	if (ListUtil.isNotEmpty(pmChannelsendList)) {
	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList ));
		}
    }

    
    /**
     * <p>
     * 根据编号删除客户充值
     * </p>
     * 
     * @param tenantCode
     * @param rechargeCode
     * @throws ApiException
     */
    @Override
    public void deleteCrpUrechargelistByCode(String tenantCode,
	    String rechargeCode) throws ApiException {
	 // Deletion by tenant and recharge code instead of by id.
	 List<CrpChannelsend> pmChannelsendList =crpUrechargelistService.deleteCrpUrechargelistByCode(tenantCode,  rechargeCode);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
    }

    /**
     * <p>
     * 根据编号删除客户充值
     * </p>
     * 
     * @param tenantCode
     * @param rechargeCode
     * @throws ApiException
     */
    @Override
    public void deleteCrpUrechargeByCode(String tenantCode, String rechargeCode)
	    throws ApiException {
	 List<CrpChannelsend> pmChannelsendList =crpUrechargeService.deleteCrpUrechargeByCode(tenantCode,  rechargeCode);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
    }
    
    /**
     * <p>
     * 充值单审批回调接口
     * </p>
     * 
     * @param map
     * @throws ApiException
     */
    @SuppressWarnings("static-access")
	@Override
	public String updateAuditCall(Map<String, Object> map) {
    			// Passes the raw callback map, serialized to JSON, to the error logger before any
    			// check, so even a rejected callback is logged.
    			logger.error(SYS_CODE + ".updateAuditCall:传入参数-", JsonUtil.buildNormalBinder().toJson(map));   		
    	    	Map<String, Object> paramMap = new HashMap<String, Object>();
    			// 审批结果
    			if(map.get("auditStatus") == null){
    				// A callback without auditStatus is rejected before anything is read or
    				// changed.
    				throw new ApiException(SYS_CODE + ".updateAuditCall.ex", "审批参数错误！");
    			}
    			String auditStatus = map.get("auditStatus").toString();

    			// 需要提交审的充值
    			CrpRecharge  crpRecharge = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(map.get("crpRecharge")),CrpRecharge.class);
    			// dataState starts at 0 and is mapped from auditStatus: "YES" gives 2, "NO" gives
    			// 6, and any other text keeps 0, which is still written by the audit call below.
    			// Of the converted crpRecharge entry only the tenant and recharge codes are used.
    			Integer dataState=0;
    			if("YES".equals(auditStatus)){//审核通过
    				dataState=2;
    			}else if("NO".equals(auditStatus)){//审核不通过
    				dataState=6;
    			}
    			    		    	
    	    	//更新充值单
    			CrpRecharge oldCrpRecharge = crpRechargeService.getCrpByCode(crpRecharge.getTenantCode(), crpRecharge.getRechargeCode());
    	    	// The stored order is found by tenant and recharge code from the callback, and its
    	    	// id is what gets audited; auditRemark, auditUserCode and auditUserName must all
    	    	// be present because toString is called on each.
    	    	paramMap.put("rechargeId", oldCrpRecharge.getRechargeId());
    	    	paramMap.put("dataState", dataState);
    	    	paramMap.put("memo", map.get("auditRemark").toString());
    	    	paramMap.put("rechargeUcode", map.get("auditUserCode").toString());
    	    	paramMap.put("rechargeUname", map.get("auditUserName").toString());
    	    	// The audit is recorded for every outcome, before any approval-specific update;
    	    	// whatever auditCrpRecharge returns is not used, so only the later update's sends
    	    	// are queued.
    	    	crpRechargeService.auditCrpRecharge(paramMap);
    			
    	    	// Only an approval (dataState 2) goes on to update the order's details. Example:
    	    	// auditStatus "NO" writes state 6 with the remark and auditor, then returns
    	    	// without touching period or money.
    	    	if(dataState==2){
    	    		//需要审批的，审批通过，更新充值单
    	    		CrpRechargeDomain crpRechargeDomain = new CrpRechargeDomain();
    	    		crpRechargeDomain.setRechargeId(oldCrpRecharge.getRechargeId());
    	    		// Approval fields come from the top-level map, not from the crpRecharge entry;
    	    		// rechargePeriod must parse as an integer and rechargeMoney as a decimal,
    	    		// otherwise a NumberFormatException ends the call after the audit was already
    	    		// recorded.
    	    		crpRechargeDomain.setRechargePeriod(Integer.parseInt(map.get("rechargePeriod").toString()));
    	    		crpRechargeDomain.setRechargeMoney(new BigDecimal(map.get("rechargeMoney").toString()));
    	    		crpRechargeDomain.setRechargeName8(map.get("rechargeName8").toString());
    	    		crpRechargeDomain.setRechargeName9(map.get("rechargeName9").toString());
    	    		crpRechargeDomain.setRechargeName10(map.get("rechargeName10").toString());
    	    		crpRechargeDomain.setRechargeUrl4(map.get("rechargeUrl4").toString());
    	    		// The order itself is set to state 2, matching the approved audit state.
    	    		crpRechargeDomain.setRechargeState(2);
    	    		crpRechargeDomain.setTenantCode(crpRecharge.getTenantCode());
    	    		
    	    		List<CrpChannelsend> pmChannelsendList = crpRechargeService.updateCrpRecharge(crpRechargeDomain);
    	    		if (ListUtil.isNotEmpty(pmChannelsendList)) {
    	    			CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
    	    		}
    	    	}
    	    	

    			// The same text is returned for approval, rejection and unrecognised statuses;
    			// failures reach the caller only as exceptions.
    			return "success！";
    	}

    /**
     * 删除客户余额信息
     */
    @Override
    public void deleteCrpByCode(String tenantCode, String rechargeCode)throws ApiException {
    	 // Deletes by tenant and recharge code through the recharge-order service and queues any
    	 // resulting sends.
    	 List<CrpChannelsend> pmChannelsendList =crpRechargeService.deleteCrpByCode(tenantCode,rechargeCode);
     	if (ListUtil.isNotEmpty(pmChannelsendList)) {
 	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
 		}
    	
    }
    
 	
    /**
     * <p>
     * 导入客户充值
     * </p>
     * 
     * @param crpUrechargelistDomain
     * @throws ApiException
     */
    @Override
    public String saveCrpUrechargelist(
	    CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
   	 // Queuing and the return value are checked separately here, but the result matches the save
   	 // methods above: the first opcode when sends exist, otherwise null.
   	 List<CrpChannelsend> pmChannelsendList = crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
	   	if (ListUtil.isNotEmpty(pmChannelsendList)) {
	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	   	if(ListUtil.isEmpty(pmChannelsendList)){
	   		return null;
	   	}
	   	return pmChannelsendList.get(0).getChannelsendOpcode();
    }
    
	@Override
	public String saveCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) throws ApiException {
		// Acts as an upsert keyed by tenant, user code and recharge mode: for an existing customer
		// recharge its id is written into the caller's domain object so updateAvailableQuota
		// changes that row; otherwise a new one is saved.
		CrpUrecharge crpUrecharge = crpUrechargeService.selectByUserInfoCode(crpUrechargeDomain.getTenantCode(),crpUrechargeDomain.getUserinfoCode(),crpUrechargeDomain.getRechargeMode());
   	 	List<CrpChannelsend> pmChannelsendList;
   	    if(crpUrecharge!=null){
   	    	crpUrechargeDomain.setUrechargeId(crpUrecharge.getUrechargeId());
   	    	 pmChannelsendList = crpUrechargeService.updateAvailableQuota(crpUrechargeDomain);
   	    }else{
   	    	 pmChannelsendList = crpUrechargeService.saveCrpUrecharge(crpUrechargeDomain);
   	    }
	   	if (ListUtil.isNotEmpty(pmChannelsendList)) {
	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	   	if(ListUtil.isEmpty(pmChannelsendList)){
	   		return null;
	   	}
	   	return pmChannelsendList.get(0).getChannelsendOpcode();
	}
	
	/**
     * <p>
     * 添加客户充值
     * </p>
     * 
     * @param crpUrechargeDomain
     */
	@Override
	public String saveCrpUrechargeByYg(CrpUrechargeDomain crpUrechargeDomain) throws ApiException {
		// All four lookup keys must be present; when any is null the values are logged and "error"
		// is returned, a result distinct from the null returned when the save produced no sends.
		if(crpUrechargeDomain.getTenantCode()==null || crpUrechargeDomain.getUserinfoCode()==null
				 || crpUrechargeDomain.getFchannelPmodeCode()==null || crpUrechargeDomain.getRechargeType()==null){
			logger.error(SYS_CODE + ".saveCrpUrechargeByYg", crpUrechargeDomain.getTenantCode()+","+crpUrechargeDomain.getUserinfoCode()+","+crpUrechargeDomain.getFchannelPmodeCode()+","+crpUrechargeDomain.getRechargeType());
			return "error";
		}
		//查询指定用户编号，租户，支付方式，充值类型，是否是有记录
		CrpUrecharge crpUrecharge = crpUrechargeService.selectCByUserInfoCode(crpUrechargeDomain.getTenantCode(),crpUrechargeDomain.getUserinfoCode(),
				crpUrechargeDomain.getFchannelPmodeCode(),crpUrechargeDomain.getRechargeType());
   	 	// Upsert like saveCrpUrecharge, but the existing row is matched by tenant, user code,
   	 	// payment-mode code and recharge type instead of recharge mode.
   	 	List<CrpChannelsend> pmChannelsendList;
   	    if(crpUrecharge!=null){
   	    	crpUrechargeDomain.setUrechargeId(crpUrecharge.getUrechargeId());
   	    	 pmChannelsendList = crpUrechargeService.updateAvailableQuota(crpUrechargeDomain);
   	    }else{
   	    	 pmChannelsendList = crpUrechargeService.saveCrpUrecharge(crpUrechargeDomain);
   	    }
   	    
	   	if (ListUtil.isNotEmpty(pmChannelsendList)) {
	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	   	
	   	if(ListUtil.isEmpty(pmChannelsendList)){
	   		return null;
	   	}
	   	return pmChannelsendList.get(0).getChannelsendOpcode();
	}

    /**
     * <p>
     * 在充值单中生成充值单
     * </p>
     * 
     * @param orgCompanyDomainList
     * @throws ApiException
     */
    @Override
    public String saveCrpRechargeBatch(
	    List<CrpRechargeDomain> orgCompanyDomainList) throws ApiException {
    	 // Batch save: the sends for all orders come back in one list and are queued as a single
    	 // SendPutThread; only the first opcode is returned.
    	 List<CrpChannelsend> pmChannelsendList = crpRechargeService.saveCrpRechargeBatch(orgCompanyDomainList);
 		if (ListUtil.isNotEmpty(pmChannelsendList)) {
 	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
 	    	return pmChannelsendList.get(0).getChannelsendOpcode();
 		}
 		return null;
    }

    /**
     * 批量导入客户充值
     */
    @Override
    public String saveCrpUrechargelistBatch(List<CrpUrechargelistDomain> crpUrechargelistDomainList) throws ApiException {
    	 // Same batch flow for customer-recharge-list entries.
    	 List<CrpChannelsend> pmChannelsendList = crpUrechargelistService.saveCrpUrechargelistBatch(crpUrechargelistDomainList);
    		if (ListUtil.isNotEmpty(pmChannelsendList)) {
    	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
    	    	return pmChannelsendList.get(0).getChannelsendOpcode();
    		}
    		return null;
    }

	@Override
	public String saveCrpUrechargeBatch(List<CrpUrechargeDomain> crpUrechargeDomainList) throws ApiException {
		// Same batch flow for customer recharges.
		List<CrpChannelsend> pmChannelsendList = crpUrechargeService.saveCrpUrechargeBatch(crpUrechargeDomainList);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
	 		CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    	return pmChannelsendList.get(0).getChannelsendOpcode();
		}
		return null;
	}

	@Override
	public void sendChangeAvailableQuota(Map<String, Object> map) throws ApiException {
		// tenantCode and userInfoCode must be in the map because toString is called on them; the
		// recharge mode is fixed to "0", and the lookup result is passed to changeAvailableQuota
		// with the whole map whether or not a row was found.
		CrpUrecharge crpUrecharge = crpUrechargeService.selectByUserInfoCode(map.get("tenantCode").toString(),map.get("userInfoCode").toString(),"0");
		List<CrpChannelsend> crpChannelsends = crpUrechargeService.changeAvailableQuota(crpUrecharge,map);
		if(ListUtil.isNotEmpty(crpChannelsends)){
			CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), crpChannelsends));
		}
	}
	/**
	 * <p>
	 *  推送通道中间表
	 * </p>
	 * 
	 * @param resChannelsend
	 */
	@Override
	public void sendSaveChannelSend(CrpChannelsend resChannelsend) {
		// Hands the send to saveSendCrpChannelsend, which returns the list rows derived from it,
		// then pushes those rows through sendSaveChannelSendLists.
		List<CrpChannelsendlist> resChannelsendlistList = crpChannelsendService.saveSendCrpChannelsend(resChannelsend);
		sendSaveChannelSendLists(resChannelsendlistList);
	}
	
	/**
	 * <p>
	 * 推送通道中间表执行机
	 * </p>
	 * 
	 * @param resChannelsendlistList
	 * @return
	 */
	@Override
	public String sendSaveChannelSendLists(List<CrpChannelsendlist> resChannelsendlistList) {
		if (ListUtil.isNotEmpty(resChannelsendlistList)) {
					// List rows go to a different queue from the CrpChannelsend records: the ES
					// send engine from CrpChannelsendlistServiceImpl, wrapped in an
					// EsSendEnginePutThread.
					CrpChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(CrpChannelsendlistServiceImpl.getEsSendEngineService(), resChannelsendlistList));
		}
		// Always returns null, whether or not anything was queued.
		return null;
	}
	
	/**
	 * <p> v
	 *  申请返还DCS额度
	 * </p>
	 * 
	 * @param crpRechargeDomain
	 * @throws ApiException
	 */
	@Override
	public void sendChangeApply(CrpRechargeDomain crpRechargeDomain) throws ApiException {
		// Return-quota request: updateCrpRechargeDeail performs the change and its sends are
		// queued; unlike saveSendChangeApply there is no input check and no result string.
		List<CrpChannelsend> crpChannelsends = crpRechargeService.updateCrpRechargeDeail(crpRechargeDomain);
		if(ListUtil.isNotEmpty(crpChannelsends)){
			CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), crpChannelsends));
		}
	}
	
	/**
	 * <p> v
	 *  生产推送额度返还请求单
	 * </p>
	 * 
	 * @param tenantCode
	 * @param rechargeSmoney
	 * @param urechargelistCode
	 * @param memo
	 * @throws ApiException
	 */
	@Override
	public void updateSendSmoney(String tenantCode,
			BigDecimal rechargeSmoney,
			String urechargelistCode,String memo) throws ApiException {
		// The service is given tenant, amount, list code and memo; whatever sends it returns are
		// queued.
		List<CrpChannelsend> crpChannelsends = crpUrechargeService.updateSmoneyByCode(tenantCode, rechargeSmoney, urechargelistCode,memo);
		if(ListUtil.isNotEmpty(crpChannelsends)){
			CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), crpChannelsends));
		}
		
	}
	
	/**
	 * <p> v
	 *  推送客户优先充值
	 * </p>
	 * 
	 * @param crpUrecharge
	 * @throws ApiException
	 */
	@Override
	public void updateSendUrecharge(CrpUrecharge crpUrecharge) throws ApiException {
		// Takes the customer recharge as a model rather than a domain object; same queue-if-any
		// pattern.
		List<CrpChannelsend> crpChannelsends = crpUrechargeService.updateCrpUrechargemonery(crpUrecharge);
		if(ListUtil.isNotEmpty(crpChannelsends)){
			CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), crpChannelsends));
		}
	}
	
	/**
	 * <p> v
	 *  申请返还DCS额度
	 * </p>
	 * 
	 * @param crpRechargeDomain
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveSendChangeApply(CrpRechargeDomain crpRechargeDomain) throws ApiException {

		// Requires a domain with a non-blank recharge opcode and user code; otherwise the domain
		// is logged as JSON and "error" is returned without calling the service.
		if(null == crpRechargeDomain || StringUtil.isBlank(crpRechargeDomain.getRechargeOpcode()) || StringUtil.isBlank(crpRechargeDomain.getUserinfoCode())){
			logger.error(SYS_CODE + ".saveSendChangeApply",JsonUtil.buildNonDefaultBinder().toJson(crpRechargeDomain));
			return "error";
		}

		List<CrpChannelsend> crpChannelsends = crpRechargeService.updateCrpRechargeDeail(crpRechargeDomain);

		// The outcome depends on the sends: "success" only when updateCrpRechargeDeail produced
		// some and they were queued, "error" when the list is empty.
		if(ListUtil.isNotEmpty(crpChannelsends)){
			CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), crpChannelsends));
			return "success";
		}
		return "error";
	}

	/**
	 * <p> v
	 *  申请返还DCS额度
	 * </p>
	 *
	 * @param crpRechargeDomain
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveSendChangeApplyStr(CrpRechargeDomain crpRechargeDomain) throws ApiException {
		// Same input check as saveSendChangeApply, logged under that method's name.
		if(null == crpRechargeDomain || StringUtil.isBlank(crpRechargeDomain.getRechargeOpcode()) || StringUtil.isBlank(crpRechargeDomain.getUserinfoCode())){
			logger.error(SYS_CODE + ".saveSendChangeApply",JsonUtil.buildNonDefaultBinder().toJson(crpRechargeDomain));
			return "error";
		}
		logger.error("crpRechargeDomain---",JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
		// Looks for the user's orders with rechargeType "0", state CrpConstants.RECHARGE_STATE_0
		// and the fixed rechargeName7 and rechargeName3Str filters; whether any exist decides
		// which branch runs below.
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode",crpRechargeDomain.getTenantCode());
		map.put("rechargeType","0");
		map.put("userinfoCode",crpRechargeDomain.getUserinfoCode());
		map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);
		map.put("rechargeName7","1");
		map.put("rechargeName3Str","date");
		QueryResult<CrpRecharge> queryResult = crpRechargeService.queryCrpPage(map);

		logger.error("queryResult---",JsonUtil.buildNonNullBinder().toJson(queryResult));
		// No matching order: only a request whose rechargeRemark is "sgSendgoods" is handled,
		// through updateCrpVd, and its "error" is passed back; any other remark falls through to
		// "success" with nothing changed.
		if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
			if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
				String data = crpRechargeService.updateCrpVd(crpRechargeDomain);
				if("error".equals(data)){
					return data;
				}
			}

		}else{

			// Matching orders exist: the return-quota update runs as in saveSendChangeApply, but
			// an empty result still yields "success".
			List<CrpChannelsend> crpChannelsends = crpRechargeService.updateCrpRechargeDeail(crpRechargeDomain);
			if(ListUtil.isNotEmpty(crpChannelsends)){
				CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), crpChannelsends));
			}

		}

		return "success";
	}

	/**
	 * <p>
	 *  更新充值单并同步客户充值
	 * </p>
	 *
	 * @param crpRechargeDomain
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String sendChangeApplyStr(CrpRechargeDomain crpRechargeDomain) throws ApiException {
		// A null domain is logged and answered with "error" before any service call.
		if(null == crpRechargeDomain){
			logger.error("service.crp.CrpChannelsendBaseServiceImplsendChangeApplyStr.crpRechargeDomain");
			return "error";
		}
		// The sends are not queued here; the first one's text is read as the
		// customer-recharge-list entry to sync, so an empty list or blank text ends the call with
		// "error".
		List<CrpChannelsend> crpChannelsends = crpRechargeService.updateCrpRechargeDeailStr(crpRechargeDomain);
		if(ListUtil.isEmpty(crpChannelsends) || StringUtil.isBlank(crpChannelsends.get(0).getChannelsendTxt())){
			logger.error("service.crp.CrpChannelsendBaseServiceImplsendChangeApplyStr.crpChannelsends---",JsonUtil.buildNonNullBinder().toJson(crpChannelsends));
			return "error";
		}
		// 推送内容为客户充值明细
		CrpUrechargelistDomain crpUrechargelistDomain = JsonUtil.buildNormalBinder().getJsonToObject(crpChannelsends.get(0).getChannelsendTxt(), CrpUrechargelistDomain.class);
		// The text was parsed as JSON into a CrpUrechargelistDomain; a null result ends the call
		// with "error".
		if(null == crpUrechargelistDomain){
			logger.error("service.crp.CrpChannelsendBaseServiceImplsendChangeApplyStr.crpUrechargelistDomain");
			return "error";
		}
		// Only the tenant and list code from the pushed text are used; the stored entry is
		// reloaded by those codes and its values, not the message content, are what get synced.
		CrpUrechargelist crpUrechargelist = crpUrechargelistService.getCrpUrechargelistByCode(crpUrechargelistDomain.getTenantCode(),crpUrechargelistDomain.getUrechargelistCode());
		CrpUrechargelistDomain savedUrechargelistDomain = new CrpUrechargelistDomain();
		try {
			// Copies the stored entry onto a fresh domain object; if copying throws, the stack
			// trace is printed, the partly filled domain is still passed on, and "success" is
			// still returned.
			BeanUtils.copyAllPropertys(savedUrechargelistDomain, crpUrechargelist);
		} catch (Exception e) {
			e.printStackTrace();
		}
		crpUrechargeService.updateCrpURechargeStr(savedUrechargelistDomain);
		return "success";
	}

	/**
	 * <p> v
	 *  申请返还DCS额度
	 * </p>
	 * @param map
	 * @throws ApiException
	 */
	@Override
	public void updateSendAutoUrechargeStr(Map<String, Object> map) throws ApiException {
		// An empty map is rejected with an ApiException rather than an "error" string, unlike the
		// apply methods above.
		if(MapUtil.isEmpty(map)){
			throw new ApiException(SYS_CODE + "updateSendAutoUrecharge.","参数为空");
		}

		// The cpRechargeDomain entry is converted by serializing it to JSON with the non-null
		// binder and parsing the result as CrpRechargeDomain.
		CrpRechargeDomain cpRechargeDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNonNullBinder().toJson(map.get("cpRechargeDomain")), CrpRechargeDomain.class);

		// Recharge money and user code are required; a missing one logs the map and throws, so the
		// caller sees an exception instead of a skipped update.
		if(null == cpRechargeDomain || EmptyUtil.isEmpty(cpRechargeDomain.getRechargeMoney()) || StringUtil.isBlank(cpRechargeDomain.getUserinfoCode())){
			logger.error(SYS_CODE + ".updateSendAutoUrecharge.cpRechargeDomain.map",map);
			throw new ApiException(SYS_CODE + "updateSendAutoUrecharge.map","参数为空1");
		}
		// From here the flow equals sendSaveCrpRechargeByPay, except that no opcode is returned.
		List<CrpChannelsend> crpChannelsends = crpRechargeService.updateCrpUrechargeByCp(cpRechargeDomain);
		if (ListUtil.isNotEmpty(crpChannelsends)) {
			CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), crpChannelsends));
		}
	}

}
