/*
 * Manages user recharge records by turning request domains into models, filling defaults,
 * persisting them through the mapper and then queuing a channel-send entry for each change. Every
 * public write method ends in buildChannelSend, which stores a JSON snapshot of the affected rows
 * through CrmsChannelSendService. Creates and amount-changing updates also write a recharge-list
 * entry through CrmsURechargeListService. The mapper and both services are injected through
 * setters and must be set before any call. Read helpers log failures and return null or 0, while
 * write helpers wrap failures in ApiException.
 */
package com.talvibex.laser.service.crmServer.service.impl;

import com.talvibex.laser.service.crmServer.dao.CrmsURechargeMapper;
import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendDomain;
import com.talvibex.laser.service.crmServer.domain.CrmsURechargeDomain;
import com.talvibex.laser.service.crmServer.domain.CrmsURechargeListDomain;
import com.talvibex.laser.service.crmServer.domain.CrmsURechargeReDomain;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSend;
import com.talvibex.laser.service.crmServer.model.CrmsURecharge;
import com.talvibex.laser.service.crmServer.service.CrmsChannelSendService;
import com.talvibex.laser.service.crmServer.service.CrmsURechargeListService;
import com.talvibex.laser.service.crmServer.service.CrmsURechargeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrmsURechargeServiceImpl extends BaseServiceImpl implements CrmsURechargeService {

    /**
     * Prefix for every log message and ApiException code raised here, so a failure can be traced
     * to the helper that produced it.
     */
    private static final String SYS_CODE = "service.crmServer.CrmsURechargeServiceImpl";
    
    private CrmsURechargeMapper crmsURechargeMapper;
    
    private CrmsChannelSendService crmsChannelSendService;
    private CrmsURechargeListService crmsURechargeListService;

    public CrmsURechargeListService getCrmsURechargeListService() {
		return crmsURechargeListService;
	}

	public void setCrmsURechargeListService(CrmsURechargeListService crmsURechargeListService) {
		this.crmsURechargeListService = crmsURechargeListService;
	}

	public CrmsChannelSendService getCrmsChannelSendService() {
		return crmsChannelSendService;
	}

	public void setCrmsChannelSendService(CrmsChannelSendService crmsChannelSendService) {
		this.crmsChannelSendService = crmsChannelSendService;
	}

	public void setCrmsURechargeMapper(CrmsURechargeMapper crmsURechargeMapper) {
        this.crmsURechargeMapper = crmsURechargeMapper;
    }
    /**
     * The timestamp comes from the database, not the JVM clock. Any mapper failure is logged and
     * yields null, so callers may end up storing null gmtCreate or gmtModified values.
     */
    private Date getSysDate() {
        try {
            return crmsURechargeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    // 数据类验证
    private String checkURecharge(CrmsURechargeDomain crmsURechargeDomain) {
        // An empty return string means the domain is valid, and callers test it with isNotBlank.
        // Each failed rule appends its own message ending in ';', so several problems can be
        // reported at once. At present only a blank tenantCode is checked.
        if (null == crmsURechargeDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(crmsURechargeDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }

        return info;
    }

    /**
     * Fills fields a new record needs before insert, and does nothing for a null model
     * (makeURecharge returns null when copying fails).
     */
    private void setURechargeDefault(CrmsURecharge crmsURecharge) {
        if (null == crmsURecharge) {
            return;
        }
        
        // A missing dataState defaults to 0, but a state supplied by the caller is kept.
        if (null == crmsURecharge.getDataState()) {
            crmsURecharge.setDataState(0);
        }

		// The date is read once so that a new row gets identical create and modified times. A
		// caller-supplied gmtCreate is kept.
		Date date = getSysDate();
		if(null == crmsURecharge.getGmtCreate()){
			crmsURecharge.setGmtCreate(date);
		}
		crmsURecharge.setGmtModified(date);
		
		// A code is generated through getNo only when none was supplied, and the tenant code is
		// passed to getNo, so a caller-provided urechargeCode is preserved.
		if (StringUtils.isBlank(crmsURecharge.getUrechargeCode())) {
			crmsURecharge.setUrechargeCode(getNo(null, "CrmsURecharge","crmsURecharge", crmsURecharge.getTenantCode()));
		}
		
    }
    
    /**
     * Returns 0 when the mapper call fails, so a 0 result cannot be told apart from an error.
     */
    private int getURechargeMaxCode() {
        try {
            return crmsURechargeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getURechargeMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only gmtModified is refreshed, so gmtCreate and dataState keep whatever the copied
     * domain and old row hold.
     */
    private void setURechargeUpdataDefault(CrmsURecharge crmsURecharge) {
        if (null == crmsURecharge) {
            return;
        }
        crmsURecharge.setGmtModified(getSysDate());
        
    }

    /**
     * A null model is skipped without error, while any mapper failure becomes an ApiException.
     */
    private void saveURechargeModel(CrmsURecharge crmsURecharge) throws ApiException {
        if (null == crmsURecharge) {
            return;
        }
        try {
            crmsURechargeMapper.insert(crmsURecharge);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveURechargeModel.ex", e);
        }
        
    }

    /**
     * A null or empty list is a no-op, and the whole list goes to the mapper in one insertBatch
     * call.
     */
    private void saveURechargeBatchModel(List<CrmsURecharge> crmsURechargeList) throws ApiException {
        if (null == crmsURechargeList || crmsURechargeList.isEmpty()) {
            return;
        }
        try {
            crmsURechargeMapper.insertBatch(crmsURechargeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveURechargeBatchModel.ex", e);
        }
    }

    /**
     * A null id or mapper failure both return null, so callers such as updateURecharge treat a
     * lookup error as "record not found".
     */
    private CrmsURecharge getURechargeModelById(Integer URechargeId) {
        if (null == URechargeId) {
            return null;
        }
        try {
            return crmsURechargeMapper.selectByPrimaryKey(URechargeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getURechargeModelById", e);
            return null;
        }
    }

    /**
     * A null or empty key map returns null without querying.
     */
    private CrmsURecharge getURechargeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }

        try {
            return crmsURechargeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getURechargeModelByCode", e);
            return null;
        }
    }

    /**
     * A delete by code must remove exactly one row. Zero matches or several matches both raise
     * ApiException with the ".num" suffix.
     */
    private void delURechargeModelByCode(Map<String, Object> map) {
	if (null == map || map.isEmpty()) {
	    return;
	}

	int num = 0;
	try {
	    num = crmsURechargeMapper.delByCode(map);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".delURechargeModelByCode.ex", e);
	}
	if (1 != num) {
	    throw new ApiException(SYS_CODE + ".delURechargeModelByCode.num");
	}
    }

    /**
     * Same exactly-one-row rule as the delete by code, applied to a delete by primary key.
     */
    private void deleteURechargeModel(Integer URechargeId) throws ApiException {
	if (null == URechargeId) {
	    return;
	}
	int num = 0;
	try {
	    num = crmsURechargeMapper.deleteByPrimaryKey(URechargeId);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".deleteURechargeModel.ex", e);
	}
	if (1 != num) {
	    throw new ApiException(SYS_CODE + ".deleteURechargeModel.num");
	}
}

    /**
     * An update counts as successful only when exactly one row is affected. Any other count raises
     * ApiException.
     */
    private void updateURechargeModel(CrmsURecharge crmsURecharge) throws ApiException {
        if (null == crmsURecharge) {
            return;
        }
        int num = 0;
        try {
            num = crmsURechargeMapper.updateByPrimaryKey(crmsURecharge);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateURechargeModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateURechargeModel.num");
        }
    }

    /**
     * Does a conditional state change: the mapper gets the id, the new state and the expected old
     * state, and the caller's expmap is merged in last. Entries in expmap therefore override the
     * fixed keys when names collide.
     */
    private void updateStateURechargeModel(Integer URechargeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == URechargeId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("URechargeId", URechargeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
       }

        int num = 0;
        try {
            num = crmsURechargeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateURechargeModel.ex", e);
        }

        // Unlike the update and delete helpers, any positive count is accepted here. Zero means no
        // row matched the id and old state, and that is reported as ".null".
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateURechargeModel.null");
        }

    }

    /**
     * Works like the id-based state change but matches on tenantCode plus URechargeCode. A blank
     * code or a null new state returns silently without touching the database.
     */
    private void updateStateURechargeModelByCode(String tenantCode, String URechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(URechargeCode) || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("URechargeCode", URechargeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
       }

        int num = 0;
        try {
            num = crmsURechargeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateURechargeModelByCode.ex", e);
        }

        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateURechargeModelByCode.null");
        }

    }

    /**
     * Copies the domain's properties onto an existing model when one is given (as in
     * updateURecharge) or onto a fresh one. A copy failure is logged and yields null rather than
     * an exception.
     */
    private CrmsURecharge makeURecharge(CrmsURechargeDomain crmsURechargeDomain, CrmsURecharge crmsURecharge) {
        if (null == crmsURechargeDomain) {
            return null;
        }
        if (null == crmsURecharge) {
            crmsURecharge = new CrmsURecharge();
        }
        try {
            BeanUtils.copyAllPropertys(crmsURecharge, crmsURechargeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeURecharge", e);
            return null;
        }
        return crmsURecharge;
	}
    
    /**
     * Builds a response domain by copying the model's properties, and returns null for a null
     * model or a failed copy.
     */
    private CrmsURechargeReDomain makeCrmsURechargeReDomain(CrmsURecharge crmsURecharge){
    	if (null == crmsURecharge) {
            return null;
        }
    	CrmsURechargeReDomain crmsURechargeReDomain=new CrmsURechargeReDomain();
    	try {
            BeanUtils.copyAllPropertys(crmsURechargeReDomain, crmsURecharge);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCrmsURechargeReDomain", e);
            return null;
        }
        return crmsURechargeReDomain;
    }

    /**
     * The same parameter map is also passed to countURecharge by queryURechargePage, so paging
     * keys and filters must suit both mapper queries. A failure returns null.
     */
    private List<CrmsURecharge> queryURechargeModelPage(Map<String, Object> parammap) {
        try {
            return crmsURechargeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryURechargeModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and reported as 0 records.
     */
    private int countURecharge(Map<String, Object> map) {
        int count =0;
        try {
            count = crmsURechargeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countURecharge", e);
        }
        return count;
    }
    
    /**
     * Validation runs before copying, so an invalid domain raises ApiException carrying the
     * checkURecharge messages and nothing is written.
     */
    private CrmsURecharge createCrmsURecharge(CrmsURechargeDomain crmsURechargeDomain) {
    	
    	String checkURecharge = checkURecharge(crmsURechargeDomain);
        if (StringUtils.isNotBlank(checkURecharge)) {
            throw new ApiException(SYS_CODE + ".saveURecharge.checkURecharge", checkURecharge);
        }
        CrmsURecharge crmsURecharge = makeURecharge(crmsURechargeDomain, null);

        setURechargeDefault(crmsURecharge);
        
        return crmsURecharge;
    
    }
    @Override
    public List<CrmsChannelSend> saveURecharge(CrmsURechargeDomain crmsURechargeDomain) throws ApiException {
       
    	// Order matters here. The insert happens first, then the list entry is written from the
    	// saved model, which includes the generated code and dates. The channel entry is built
    	// last with direction "insert".
    	CrmsURecharge crmsURecharge=createCrmsURecharge(crmsURechargeDomain);
    	
    	saveURechargeModel(crmsURecharge);
        List<CrmsURecharge> recharges=new ArrayList<>();
        recharges.add(crmsURecharge);
        
        handlerCrmsURecharge(crmsURecharge);
        return buildChannelSend(recharges,"insert");
    }
    
	/**
	 * Copies the saved recharge into a list domain and records it. Any failure, including one from
	 * saveURechargeList, is only logged, so the recharge row already written stays in place.
	 */
	private void handlerCrmsURecharge(CrmsURecharge crmsURecharge) {
		
		CrmsURechargeListDomain crmsURechargeListDomain=new CrmsURechargeListDomain();
		try {
			BeanUtils.copyAllPropertys(crmsURechargeListDomain, crmsURecharge);
			 crmsURechargeListService.saveURechargeList(crmsURechargeListDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".handlerCrpRecharge" , e);
		}

	}

    @Override
    public List<CrmsChannelSend> saveURechargeBatch(List<CrmsURechargeDomain> crmsURechargeDomainList) throws ApiException {
        // Null or empty input returns null instead of an empty list.
        if (null == crmsURechargeDomainList || crmsURechargeDomainList.isEmpty()) {
            return null;
        }
        List <CrmsChannelSend> crmsChannelSendList = new ArrayList<>();
        // Each item goes through the full single-save path, so validation, list entry and channel
        // entry all happen per item. An ApiException on one item stops the loop for the items that
        // follow it.
        for (CrmsURechargeDomain crmsURechargeDomain : crmsURechargeDomainList){
        	List <CrmsChannelSend> lists= saveURecharge(crmsURechargeDomain);
        	if (ListUtil.isNotEmpty(lists)) {
        		crmsChannelSendList.addAll(lists);
			}
        }
        return crmsChannelSendList;
    }
    @Override
    public List<CrmsChannelSend> updateURechargeState(Integer URechargeId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // The row is re-read after the state change so the channel snapshot shows the new state.
        updateStateURechargeModel(URechargeId, dataState, oldDataState,map);
        CrmsURecharge crmsURecharge=getURecharge(URechargeId);
        List<CrmsURecharge> recharges=new ArrayList<>();
        recharges.add(crmsURecharge);
        return buildChannelSend(recharges,"update");

    }
    @Override
	public List<CrmsChannelSend> updateURechargeStateByCode(String tenantCode, String URechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Like updateURechargeState, the row is re-read by tenant and code after the change, and
		// the fresh copy is sent with direction "update".
		updateStateURechargeModelByCode(tenantCode, URechargeCode, dataState, oldDataState, map);
		CrmsURecharge crmsURecharge=getURechargeByCode(tenantCode,URechargeCode);
		List<CrmsURecharge> recharges=new ArrayList<>();
        recharges.add(crmsURecharge);
		return buildChannelSend(recharges,"update");
	}
	
    @Override
    public List<CrmsChannelSend> updateURecharge(CrmsURechargeDomain crmsURechargeDomain) throws ApiException {
        String checkURecharge = checkURecharge(crmsURechargeDomain);
        if (StringUtils.isNotBlank(checkURecharge)) {
            throw new ApiException(SYS_CODE + ".updateURecharge.checkURecharge", checkURecharge);
        }
        CrmsURecharge oldCrmsURecharge = getURechargeModelById(crmsURechargeDomain.getUrechargeId());
        if (null == oldCrmsURecharge) {
            throw new ApiException(SYS_CODE + ".updateURecharge.null", "数据为空");
        }
        
        //更新充值总金额
        if(crmsURechargeDomain.getRechargeAllmoney()!=null) {
            crmsURechargeDomain.setRechargeSmoney(oldCrmsURecharge.getRechargeSmoney().add(crmsURechargeDomain.getRechargeAllmoney()));
        	crmsURechargeDomain.setRechargeAllmoney(oldCrmsURecharge.getRechargeAllmoney().add(crmsURechargeDomain.getRechargeAllmoney()));
        }
        
        // The adjusted domain is copied over the loaded row, which is why the increments above
        // must be applied first.
        CrmsURecharge crmsURecharge = makeURecharge(crmsURechargeDomain, oldCrmsURecharge);
        setURechargeUpdataDefault(crmsURecharge);
        updateURechargeModel(crmsURecharge);
        //如果充值金额发送变化,则调新增充值流水的逻辑
        if(crmsURechargeDomain.getRechargeAllmoney()!=null) {
        	handlerCrmsURecharge(crmsURecharge);
        }
        List<CrmsURecharge> recharges=new ArrayList<>();
        recharges.add(crmsURecharge);
        return buildChannelSend(recharges,"update");
    }

    @Override
    public CrmsURecharge getURecharge(Integer URechargeId) {
        if (null == URechargeId) {
            return null;
        }
        return getURechargeModelById(URechargeId);
    }

    @Override
    public List<CrmsChannelSend> deleteURecharge(Integer URechargeId) throws ApiException {
    	// The record is read before it is deleted so that the channel snapshot still carries its
    	// data. The entry is sent with direction "update".
    	CrmsURecharge crmsURecharge=getURecharge(URechargeId);
    	List<CrmsURecharge> recharges=new ArrayList<>();
        recharges.add(crmsURecharge);
        deleteURechargeModel(URechargeId);
        return buildChannelSend(recharges,"update");

    }

    @Override
    public QueryResult<CrmsURecharge> queryURechargePage(Map<String, Object> map) {
        List<CrmsURecharge> list = queryURechargeModelPage(map);
        QueryResult<CrmsURecharge> result = new QueryResult<>();
        PageTools pageTools=new PageTools();
    	pageTools.setRecordCount(countURecharge(map));
    	result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	@Override
	public CrmsURecharge getURechargeByUserInfoCode(String userInfoCode) throws ApiException {
		// A blank user code or a mapper failure returns null.
		if (StringUtils.isBlank(userInfoCode)) {
            return null;
        }
        try {
            return crmsURechargeMapper.getURechargeByUserInfoCode(userInfoCode);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getURechargeByUserInfoCode", e);
            return null;
        }
	}
	
	@Override
	public CrmsURecharge getURechargeByCode(String tenantCode, String URechargeCode) throws ApiException {
		// Both the tenant and the recharge code must be present, because the lookup is scoped to
		// the tenant.
		if ( StringUtils.isBlank(URechargeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("URechargeCode", URechargeCode);
        return getURechargeModelByCode(map);
	}

	@Override
	public List<CrmsChannelSend> deleteURechargeByCode(String tenantCode, String URechargeCode) throws ApiException {
		// The snapshot is taken before deletion. The delete map uses the key "urechargeCode",
		// whereas the lookup map uses "URechargeCode".
		CrmsURecharge crmsURecharge=getURechargeByCode(tenantCode,URechargeCode);
    	List<CrmsURecharge> recharges=new ArrayList<>();
        recharges.add(crmsURecharge);
        
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("urechargeCode", URechargeCode);
        delURechargeModelByCode(map);
        return buildChannelSend(recharges,"update");
	}
	
	/**
	 * Builds one channel-send domain per record and saves them all in one batch call. Null or
	 * empty input returns null.
	 */
	private List<CrmsChannelSend> buildChannelSend(List<CrmsURecharge> crmsURechargeList, String dri) {
		if(ListUtil.isEmpty(crmsURechargeList)){
			return null;
		}
		List<CrmsChannelSend> crmsChannelSendList = new ArrayList<CrmsChannelSend>();
		
		List<CrmsChannelSendDomain> disChannelsendDomainList=new ArrayList<CrmsChannelSendDomain>();
		for (CrmsURecharge promotion : crmsURechargeList) {
			CrmsChannelSendDomain pmChannelsendDomain=new CrmsChannelSendDomain();
			// The recharge code is used as the operation code and the tenant is copied along with
			// it, so each entry points back to its source row.
			pmChannelsendDomain.setChannelsendOpcode(promotion.getUrechargeCode());
			pmChannelsendDomain.setChannelsendType("crmsUrecharge");
			pmChannelsendDomain.setChannelsendDir(dri);
			// The full record is serialized to JSON so the channel entry carries a complete
			// snapshot of the row at this point.
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}
		crmsChannelSendList=crmsChannelSendService.saveChannelSendBatch(disChannelsendDomainList);
		
		return crmsChannelSendList;
	}
	
}
