/*
 * Wraps the recharge, user-recharge and user-recharge-list services so that each write is followed
 * by dispatch of the channel-send records it produces. Almost every method calls one delegate
 * service, which returns a list of CrpChannelsend records. If that list is non-empty, it is
 * wrapped in a SendPutThread and added to the put pool of the send service that
 * CrpChannelsendServiceImpl exposes statically, so every method here feeds that one send service.
 * The save methods return the opcode of the first record. updateAuditCall turns an approval
 * callback into an audit record and, on approval, a recharge update. sendSaveChannelSend sends its
 * resulting list items to a separate ES send engine pool.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.crp.engine.SendPutThread;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpChannelsendlist;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.crp.service.CrpChannelsendBaseService;
import com.talvibex.laser.service.crp.service.CrpChannelsendService;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargelistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The four service fields are set only through the setters below. A method whose delegate was
 * never set fails with a NullPointerException on its first call.
 */
public class CrpChannelsendBaseServiceImpl extends BaseServiceImpl implements CrpChannelsendBaseService {
    /**
     * Used as the prefix of the log message and the ApiException code in updateAuditCall, so
     * errors can be traced to this class.
     */
    protected static final String SYS_CODE = "service.adapter.crp.CrpChannelsendBaseServiceImpl";

    /**
     * Each list-returning delegate call below hands back the channel-send records this class must
     * queue. The delegates themselves queue nothing in this code path.
     */
    private CrpUrechargelistService crpUrechargelistService;
    private CrpUrechargeService crpUrechargeService;
    private CrpRechargeService crpRechargeService;
    private CrpChannelsendService crpChannelsendService;

    public CrpRechargeService getCrpRechargeService() {
        return crpRechargeService;
    }
    public void setCrpRechargeService(CrpRechargeService crpRechargeService) {
        this.crpRechargeService = crpRechargeService;
    }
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
    @Override
    public String sendSaveCrpRecharge( CrpRechargeDomain crpRechargeDomain ) throws ApiException{
        // The delegate saves the recharge and builds the outgoing channel-send records, and this
        // method only dispatches them.
        List<CrpChannelsend> pmChannelsendList=crpRechargeService.saveCrpRecharge( crpRechargeDomain );
        // Guards against queuing a SendPutThread for a null or empty list. When the save yields no
        // records, nothing is dispatched.
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            // The send service is used twice: once as the owner of the pool and once as the
            // argument to SendPutThread.
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
        // Only the first record's opcode is returned. If the save yields three records, the caller
        // gets the opcode at index 0 and nothing for the other two; an empty or null list gives
        // null.
        return ListUtil.isNotEmpty( pmChannelsendList ) ? pmChannelsendList.get( 0 ).getChannelsendOpcode() : null;
    }
    @Override
    public void updateCrpRechargeState( Integer rechargeId, Integer dataState, Integer oldDataState,
            Map<String, Object> map ) throws ApiException{
        // dataState and oldDataState are passed through unchanged, so any check that the record is
        // still in oldDataState happens inside the delegate. Only the records it returns are
        // queued.
        List<CrpChannelsend> pmChannelsendList = crpRechargeService.updateCrpRechargeState( rechargeId, dataState, oldDataState, map );
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
    }
    @Override
    public void updateCrpUrechargelistState( Integer rechargeId, Integer dataState, Integer oldDataState,
            Map<String, Object> map ) throws ApiException{
        // Same pattern as the recharge state change, applied to the user-recharge-list record with
        // the given id.
        List<CrpChannelsend> pmChannelsendList = crpUrechargelistService.updateCrpUrechargelistState( rechargeId, dataState, oldDataState, map );
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
    }
    @Override
    public void updateCrpUrechargeState( Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map )
            throws ApiException{
        // Same pattern, applied to the user-recharge record with the given id.
        List<CrpChannelsend> pmChannelsendList = crpUrechargeService.updateCrpUrechargeState( rechargeId, dataState, oldDataState, map );
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
    }
    @Override
    public void updateCrpUrechargelistStateByCode( String tenantCode, String companyCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map ) throws ApiException{
        // Selects records by tenant and company code instead of an id, so one call may change
        // several rows, and every resulting channel-send record is queued in one batch.
        List<CrpChannelsend> pmChannelsendList = crpUrechargelistService.updateCrpUrechargelistStateByCode( tenantCode, companyCode, dataState, oldDataState,map );
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
    }
    @Override
    public void updateCrpUrechargeStateByCode( String tenantCode, String companyCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map ) throws ApiException{
        // User-recharge variant of the by-code state change. Its records go out as a single
        // SendPutThread.
        List<CrpChannelsend> pmChannelsendList = crpUrechargeService.updateCrpUrechargeStateByCode( tenantCode, companyCode, dataState, oldDataState,map );
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
    }
    @Override
    public void updateCrpRechargeStateByCode( String tenantCode, String companyCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map ) throws ApiException{
        // Recharge variant of the by-code state change.
        List<CrpChannelsend> pmChannelsendList = crpRechargeService.updateCrpRechargeStateByCode( tenantCode, companyCode, dataState, oldDataState,map );
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
    }
    @Override
    public void updateCrpRecharge( CrpRechargeDomain crpRechargeDomain ) throws ApiException{
        // Also called from updateAuditCall after an approval, so the approval's field updates are
        // dispatched through this same path.
        List<CrpChannelsend> pmChannelsendList = crpRechargeService.updateCrpRecharge( crpRechargeDomain );
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
    }
    @Override
    public void updateCrpUrecharge( CrpUrechargeDomain crpUrechargeDomain ) throws ApiException{
        // Updates a user-recharge from the domain object and queues any records produced.
        List<CrpChannelsend> pmChannelsendList = crpUrechargeService.updateCrpUrecharge( crpUrechargeDomain );
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
    }
    @Override
    public void updateCrpUrechargelist( CrpUrechargelistDomain crpUrechargelistDomain ) throws ApiException{
        // Updates a user-recharge-list entry from the domain object and queues any records
        // produced.
        List<CrpChannelsend> pmChannelsendList = crpUrechargelistService.updateCrpUrechargelist( crpUrechargelistDomain );
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
    }
    @Override
    public void deleteCrpUrechargelist( Integer rechargeId ) throws ApiException{
        // Deletes by id, and queues records even for deletes so that the removal is sent on as
        // well.
        List<CrpChannelsend> pmChannelsendList = crpUrechargelistService.deleteCrpUrechargelist( rechargeId );
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
    }
    @Override
    public void deleteCrpUrecharge( Integer rechargeId ) throws ApiException{
        // User-recharge delete by id, using the same queuing rule.
        List<CrpChannelsend> pmChannelsendList = crpUrechargeService.deleteCrpUrecharge( rechargeId );
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
    }
    @Override
    public void deleteCrpRecharge( Integer urechargeId ) throws ApiException{
        // The argument is passed to crpRechargeService.deleteCrpRecharge as the recharge key.
        List<CrpChannelsend> pmChannelsendList = crpRechargeService.deleteCrpRecharge( urechargeId );
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
    }
    @Override
    public void deleteCrpUrechargelistByCode( String tenantCode, String rechargeCode ) throws ApiException{
        // Deletes by tenant and recharge code rather than by id.
        List<CrpChannelsend> pmChannelsendList = crpUrechargelistService.deleteCrpUrechargelistByCode( tenantCode, rechargeCode );
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
    }
    @Override
    public void deleteCrpUrechargeByCode( String tenantCode, String rechargeCode ) throws ApiException{
        // User-recharge delete by tenant and recharge code.
        List<CrpChannelsend> pmChannelsendList = crpUrechargeService.deleteCrpUrechargeByCode( tenantCode, rechargeCode );
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
    }
    //项目审批的回调
	@Override
	public String updateAuditCall(Map<String,Object> map) {
		// Logs the raw callback map as JSON before any validation, so rejected calls are logged
		// too.
		logger.error(SYS_CODE+".updateAuditCall:传入参数-",JsonUtil.buildNormalBinder().toJson(map));
        Map<String,Object> paramMap = new HashMap();
		// auditStatus is the only key checked up front. If it is missing, the callback is rejected
		// with an ApiException before anything is read or written.
		if(null == map.get("auditStatus")){
	        throw new ApiException(SYS_CODE+".updateAuditCall.ex","审批参数错误！");
		} 
		String auditStatus = map.get("auditStatus").toString();
		// The nested crpRecharge value is serialized to JSON and parsed back so that a plain map
		// becomes a typed CrpRecharge. Only its tenant code and recharge code are used later.
		CrpRecharge crpRecharge = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(map.get("crpRecharge")),
        		CrpRecharge.class);
		// Maps the audit result onto a data state: "YES" gives 2 and "NO" gives 6. Any other value
		// keeps 0; the comparison is case-sensitive, so "yes" also stays 0.
		Integer dataState=0;
		if("YES".equals(auditStatus)){
			//审批通过
			dataState=2;
		}else if("NO".equals(auditStatus)){
			//审批拒绝
			dataState=6;
		}
		// Looks up the stored recharge by tenant code and recharge code, and its id, not one from
		// the payload, keys the audit and the later update.
		CrpRecharge oldCrpRecharge = crpRechargeService.getCrpByCode(crpRecharge.getTenantCode(),crpRecharge.getRechargeCode());
		paramMap.put("rechargeId", oldCrpRecharge.getRechargeId());
        paramMap.put("dataState", dataState);
        // auditRemark, auditUserCode and auditUserName are read with toString, so each must be
        // present. A missing one throws a NullPointerException after the lookup but before the
        // audit is written.
        paramMap.put("memo", map.get("auditRemark").toString());
        paramMap.put("rechargeUcode", map.get("auditUserCode").toString());
        paramMap.put("rechargeUname", map.get("auditUserName").toString());
		// The audit is written before the optional update, so a failure while building the update
		// below leaves the audit already applied.
		crpRechargeService.auditCrpRecharge( paramMap);
		// Only an approval goes on to change the recharge itself. A rejection or an unknown status
		// stops after the audit.
		if(dataState==2){
            CrpRechargeDomain crpRechargeDomain = new CrpRechargeDomain();
            crpRechargeDomain.setRechargeId(oldCrpRecharge.getRechargeId());
            // rechargePeriod must parse as an int and rechargeMoney as a BigDecimal, for example
            // "1500.50". Malformed values throw NumberFormatException.
            crpRechargeDomain.setRechargePeriod(Integer.parseInt(map.get("rechargePeriod").toString()));
            crpRechargeDomain.setRechargeMoney(new BigDecimal(map.get("rechargeMoney").toString()));
            crpRechargeDomain.setRechargeName8(map.get("rechargeName8").toString());
            crpRechargeDomain.setRechargeName9(map.get("rechargeName9").toString());
            crpRechargeDomain.setRechargeName10(map.get("rechargeName10").toString());
            crpRechargeDomain.setRechargeUrl4(map.get("rechargeUrl4").toString());
            crpRechargeDomain.setRechargeState(2);  //已生效
            crpRechargeDomain.setTenantCode(crpRecharge.getTenantCode());
		    // Goes through this class's own updateCrpRecharge, so the channel-send records
		    // produced by the approval update are queued as well.
		    updateCrpRecharge(crpRechargeDomain);
		}
		// The same string is returned for approvals, rejections and unknown statuses alike.
		return "success！";
	}
	@Override
	public void deleteCrpByCode(String tenantCode, String rechargeCode) throws ApiException {
		// Deletes the recharge identified by tenant and recharge code and queues the resulting
		// records.
		List<CrpChannelsend> pmChannelsendList = crpRechargeService.deleteCrpByCode( tenantCode,  rechargeCode);
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
	}
	@Override
	public String saveCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
		// Saves one user-recharge-list entry. The return value follows the same
		// first-opcode-or-null rule as sendSaveCrpRecharge.
		List<CrpChannelsend> pmChannelsendList = crpUrechargelistService.saveCrpUrechargelist( crpUrechargelistDomain );
        if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
        return ListUtil.isNotEmpty( pmChannelsendList ) ? pmChannelsendList.get( 0 ).getChannelsendOpcode() : null;
	}
	@Override
	public String saveCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) throws ApiException {
		List<CrpChannelsend> pmChannelsendList = null ;
		// Acts as an upsert keyed by tenant code and user-info code. There is at most one lookup,
		// and its result decides between updating and creating.
		CrpUrecharge crpUrecharge = crpUrechargeService.selectByUserInfoCode(crpUrechargeDomain.getTenantCode(),crpUrechargeDomain.getUserinfoCode());
		if(crpUrecharge!=null){
			// The found id is copied into the domain object so that updateAvailableQuota targets
			// the existing row instead of creating a duplicate.
			crpUrechargeDomain.setUrechargeId(crpUrecharge.getUrechargeId());
			pmChannelsendList = crpUrechargeService.updateAvailableQuota(crpUrechargeDomain);
		}else{
			// No existing record exists for this user, so a new user-recharge is saved.
			pmChannelsendList = crpUrechargeService.saveCrpUrecharge(crpUrechargeDomain);
		}
		if (ListUtil.isNotEmpty( pmChannelsendList )) {
            CrpChannelsendServiceImpl.getSendService().addPutPool( new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
        }
        // Whichever branch ran, the first record's opcode is returned, or null when no records
        // were produced.
        return ListUtil.isNotEmpty( pmChannelsendList ) ? pmChannelsendList.get( 0 ).getChannelsendOpcode() : null;
	}
	@Override
	public String saveCrpRechargeBatch(List<CrpRechargeDomain> orgCompanyDomainList) throws ApiException {
		// Saves the whole batch with one delegate call, which returns a single list for all items.
		List<CrpChannelsend> pmChannelsendList = crpRechargeService.saveCrpRechargeBatch(orgCompanyDomainList);
        // Returns null early when there is nothing to send. Unlike the single-save methods, a
        // non-empty list is guaranteed past this point.
        if (!ListUtil.isNotEmpty(pmChannelsendList)) {
            return null;
        }
        CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
        // Returns one opcode for the whole batch, taken from the first record.
        return pmChannelsendList.get(0).getChannelsendOpcode();
	}
	@Override
	public String saveCrpUrechargelistBatch(List<CrpUrechargelistDomain> crpUrechargelistDomainList)
			throws ApiException {
		// User-recharge-list batch save. It uses the same early return and the same first-opcode
		// result.
		List<CrpChannelsend> pmChannelsendList = crpUrechargelistService.saveCrpUrechargelistBatch(crpUrechargelistDomainList);
        if (!ListUtil.isNotEmpty(pmChannelsendList)) {
            return null;
        }
        CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
        return pmChannelsendList.get(0).getChannelsendOpcode();
	}
	@Override
	public String saveCrpUrechargeBatch(List<CrpUrechargeDomain> crpUrechargeDomainList)
			throws ApiException {
		// User-recharge batch save. It uses the same early return and the same first-opcode
		// result.
		List<CrpChannelsend> pmChannelsendList = crpUrechargeService.saveCrpUrechargeBatch(crpUrechargeDomainList);
        if (!ListUtil.isNotEmpty(pmChannelsendList)) {
            return null;
        }
        CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), pmChannelsendList));
        return pmChannelsendList.get(0).getChannelsendOpcode();
	}
	@Override
	public void sendChangeAvailableQuota(Map<String,Object> map) throws ApiException {
		// The map must contain tenantCode and userInfoCode, or toString throws. A user with no
		// stored record gives null, which is passed to changeAvailableQuota as is.
		CrpUrecharge crpUrecharge = crpUrechargeService.selectByUserInfoCode(map.get("tenantCode").toString(), 
				map.get("userInfoCode").toString());
		// The whole map is forwarded, so any amount or direction keys it holds are read by the
		// delegate, not here.
		List<CrpChannelsend> crpChannelsends = crpUrechargeService.changeAvailableQuota(crpUrecharge,map);
        if (!ListUtil.isNotEmpty(crpChannelsends)) {
            return;
        }
        CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), crpChannelsends));
	}

	@Override
	public void sendSaveChannelSend(CrpChannelsend resChannelsend) {
		// Saves the channel send and collects the list items it yields, then reuses
		// sendSaveChannelSendLists to dispatch them.
		List<CrpChannelsendlist> responseChannelsendlistList = crpChannelsendService.saveSendCrpChannelsend(resChannelsend);
		sendSaveChannelSendLists(responseChannelsendlistList);
	}
	@Override
	public String sendSaveChannelSendLists(List<CrpChannelsendlist> resChannelsendlistList) {
        if (ListUtil.isNotEmpty( resChannelsendlistList )) {
            // These items go to the ES send engine's pool, which is separate from the
            // CrpChannelsendServiceImpl send service that all the other methods use.
            CrpChannelsendlistServiceImpl.getEsSendEngineService().addPutPool( new EsSendEnginePutThread(CrpChannelsendlistServiceImpl.getEsSendEngineService(),resChannelsendlistList));
        }
        // Always returns null, whether or not anything was queued.
        return null;

	}

}
