/*
 * Stores, updates and sends channel send-list records for each tenant. The create paths check the
 * tenant code, copy the domain onto a model, fill defaults (state 0, timestamps from the database
 * clock, a generated code) and insert one row or a batch. The update, delete and state-change
 * paths go through the mapper and turn an unexpected affected-row count into an ApiException.
 * saveApiSendChannelsendlist builds call parameters from the record's JSON text according to its
 * API code and calls that API through the internal router. If the call succeeds, it copies the
 * record into the backup service and then deletes the original by tenant and code. Read helpers
 * log and return null or 0 when the mapper fails, while write helpers throw.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpChannelsendlistMapper;
import com.talvibex.laser.service.contract.domain.ActCommonDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendlistDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendlistReDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendlistbakDomain;
import com.talvibex.laser.service.crp.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.crp.engine.EsSendEngineService;
import com.talvibex.laser.service.crp.model.CrpChannelsendlist;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.service.CrpChannelsendlistService;
import com.talvibex.laser.service.crp.service.CrpChannelsendlistbakService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通道发送
 */
public class CrpChannelsendlistServiceImpl extends BaseServiceImpl  implements CrpChannelsendlistService {
    private static final String SYS_CODE = "service.crp.CrpChannelsendlistServiceImpl";

    /**
     * Set through the setter; every database read and write in this class goes through this
     * mapper.
     */
    private CrpChannelsendlistMapper crpChannelsendlistMapper;


	/**
	 * Receives a copy of a record only after its API call has succeeded, and before the original
	 * row is deleted.
	 */
	private CrpChannelsendlistbakService crpChannelsendlistbakService;

    public void setCrpChannelsendlistMapper(CrpChannelsendlistMapper crpChannelsendlistMapper) {
        this.crpChannelsendlistMapper = crpChannelsendlistMapper;
    }


	public CrpChannelsendlistbakService getCrpChannelsendlistbakService() {
		return crpChannelsendlistbakService;
	}

	public void setCrpChannelsendlistbakService(CrpChannelsendlistbakService crpChannelsendlistbakService) {
		this.crpChannelsendlistbakService = crpChannelsendlistbakService;
	}

    /**
     * Takes the current time from the database through the mapper, not from the JVM clock. If the
     * query fails it returns null, and setCrpDefault and setCrpUpdataDefault then store null
     * timestamps.
     */
    private Date getSysDate() {
        try {
            return this.crpChannelsendlistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("service.crp.CrpChannelsendlistServiceImpl.getSysDate", e);
        }
        return null;
    }
    
    
    // 检查   业务处理
    private String checkCrp(CrpChannelsendlistDomain crpChannelsendlistDomain) {
        if (null == crpChannelsendlistDomain) {
            return "参数为空";
        }
        String  msg = "";
        if(StringUtils.isBlank(crpChannelsendlistDomain.getTenantCode())){
        	msg=msg+ "TenantCode为空;";
        }
        return msg;
    }

    
    // 设置   业务处理
    private void setCrpDefault(CrpChannelsendlist crpChannelsendlist) {
        if (null == crpChannelsendlist) {
            return;
        }
        if (null == crpChannelsendlist.getDataState()) {
            crpChannelsendlist.setDataState(0);
        }
        Date date = getSysDate();
        if (null == crpChannelsendlist.getGmtCreate()) {
            crpChannelsendlist.setGmtCreate(date);
        }
        crpChannelsendlist.setGmtModified(date);
        
        // A caller-supplied code is kept; only a blank code is replaced by one that getNo
        // generates for the record's tenant.
        if(StringUtils.isBlank(crpChannelsendlist.getChannelsendlistCode())){
        	crpChannelsendlist.setChannelsendlistCode(this.getNo(null, "CrpChannelsendlist", "crpChannelsendlist", crpChannelsendlist.getTenantCode()));
        }
    }

    // 获取并生成   Crp最大编码
    private int getCrpMaxCode() {
        int maxCode = 0;
        try {
            return this.crpChannelsendlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("service.crp.CrpChannelsendlistServiceImpl.getCrpMaxCode", e);
        }
        return maxCode;
    }

    // 更新   业务处理
    private void setCrpUpdataDefault(CrpChannelsendlist crpChannelsendlist) {
        if (null == crpChannelsendlist) {
            return;
        }
        crpChannelsendlist.setGmtModified(getSysDate());
    }

    // 保存   Crp数据
    private void saveCrpModel(CrpChannelsendlist crpChannelsendlist) throws ApiException {
        if (null == crpChannelsendlist) {
            return;
        }
        try {
            crpChannelsendlistMapper.insert(crpChannelsendlist);
        } catch (Exception e) {
            throw new ApiException("service.crp.CrpChannelsendlistServiceImpl.saveCrpModel.ex", e);
        }
    }
    
    
    /**
     * A null or empty list is a no-op; otherwise every row goes to the mapper in a single
     * insertBatch call.
     */
    private void saveCrpBatchModel(List<CrpChannelsendlist> crpChannelsendlistList) throws ApiException {
        if (null == crpChannelsendlistList || crpChannelsendlistList.isEmpty()) {
            return;
        }
        try {
            crpChannelsendlistMapper.insertBatch(crpChannelsendlistList);
        } catch (Exception e) {
            throw new ApiException("service.crp.CrpChannelsendlistServiceImpl.saveCrpBatchModel.ex", e);
        }
    }
    

    // 根据Id获取   Crp数据
    private CrpChannelsendlist getCrpModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        try {
            return crpChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpChannelsendlistServiceImpl.getCrpModelById", e);
        }

        return null;
    }

    // 根据code查询  对象
    private CrpChannelsendlist getCrpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return crpChannelsendlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpChannelsendlistServiceImpl.getCrpModelByCode", e);
        }
        return null;
    }

    // 根据code删除  对象
    private void delCrpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        // 影响行数
        int checkNum = 0;
        try {
            checkNum = crpChannelsendlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("service.crp.CrpChannelsendlistServiceImpl.delCrpModelByCode.ex", e);
        }
        if (1 != checkNum) {
            throw new ApiException("service.crp.CrpChannelsendlistServiceImpl.delCrpModelByCode.num" + checkNum
                    + JsonUtil.buildNonDefaultBinder().toJson(map));
        }
    }

    // 删除  Crp数据
    private void deleteCrpModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        // 影响行数
        int checkNum = 0;
        try {
            checkNum = crpChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException("service.crp.CrpChannelsendlistServiceImpl.deleteCrpModel.ex", e);
        }
        if (1 != checkNum) {
            throw new ApiException("service.crp.CrpChannelsendlistServiceImpl.deleteCrpModel.num");
        }
    }

    // 更新  Crp数据
    private void updateCrpModel(CrpChannelsendlist crpChannelsendlist) throws ApiException {
        if (null == crpChannelsendlist) {
            return;
        }
        // 影响行数
        int checkNum = 0;
        try {
            checkNum = crpChannelsendlistMapper.updateByPrimaryKey(crpChannelsendlist);
        } catch (Exception e) {
            throw new ApiException("service.crp.CrpChannelsendlistServiceImpl.updateCrpModel.ex", e);
        }
        if (1 != checkNum) {
            throw new ApiException("service.crp.CrpChannelsendlistServiceImpl.updateCrpModel.num");
        }
    }

    // 更改状态  Crp数据
    private void updateStateCrpModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistId || null == dataState) {
            return;
        }
        Map<String, Object> upstateMap = new HashMap<String, Object>();
        upstateMap.put("channelsendlistId", channelsendlistId);
        upstateMap.put("dataState", dataState);
        upstateMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            upstateMap.putAll(expmap);
        }
        // 影响行数
        int checkNum = 0;
        try {
            checkNum = crpChannelsendlistMapper.updateStateByPrimaryKey(upstateMap);
        } catch (Exception e) {
            throw new ApiException("service.crp.CrpChannelsendlistServiceImpl.updateStateCrpModel.ex", e);
        }
        if (checkNum <= 0) {
            throw new ApiException("service.crp.CrpChannelsendlistServiceImpl.updateStateCrpModel.null");
        }
    }
    
    //更改状态  Crp数据  code
    private void updateStateCrpModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> upstateMap = new HashMap<String, Object>();
	    	upstateMap.put("tenantCode", tenantCode);
	        upstateMap.put("channelsendlistCode", channelsendlistCode);
	        upstateMap.put("dataState", dataState);
	        upstateMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            upstateMap.putAll(expmap);
        }
        // 影响行数
        int checkNum = 0;
        try {
            checkNum = crpChannelsendlistMapper.updateStateByCode(upstateMap);
        } catch (Exception e) {
            throw new ApiException("service.crp.CrpChannelsendlistServiceImpl.updateStateCrpModelByCode.ex", e);
        }
        if (checkNum <= 0) {
            throw new ApiException("service.crp.CrpChannelsendlistServiceImpl.updateStateCrpModelByCode.null");
        }
    }

    // 生成  Crp数据
    private CrpChannelsendlist makeCrp(CrpChannelsendlistDomain crpChannelsendlistDomain, CrpChannelsendlist crpChannelsendlist) {
        if (null == crpChannelsendlistDomain) {
            return null;
        }
        if (null == crpChannelsendlist) {
            crpChannelsendlist = new CrpChannelsendlist();
        }
        try {
            BeanUtils.copyAllPropertys(crpChannelsendlist, crpChannelsendlistDomain);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpChannelsendlistServiceImpl.makeCrp", e);
            return null;
        }
        return crpChannelsendlist;
    }

    // 生成   CrpReDomain数据
    private CrpChannelsendlistReDomain makeCrpChannelsendlistReDomain(CrpChannelsendlist crpChannelsendlist) {
        if (null == crpChannelsendlist) {
            return null;
        }
        CrpChannelsendlistReDomain reActorinfoDomain = new CrpChannelsendlistReDomain();
        try {
            BeanUtils.copyAllPropertys(reActorinfoDomain, crpChannelsendlist);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpChannelsendlistServiceImpl.makeCrpChannelsendlistReDomain", e);
            return null;
        }
        return reActorinfoDomain;
    }

  

    //  查询   Crp列表
    private List<CrpChannelsendlist> queryCrpModelPage(Map<String, Object> map) {
        try {
            return crpChannelsendlistMapper.query(map);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpChannelsendlistServiceImpl.queryCrpModel", e);
            return null;
        }
    }

    //  查询  count   Crp
    private int countCrp(Map<String, Object> map) {
        int countCrp = 0;
        try {
            countCrp = crpChannelsendlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpChannelsendlistServiceImpl.countCrp", e);
        }
        return countCrp;
    }
    
    
    
    
    /**
     * Validate, copy, then apply defaults, with no database write. It throws ApiException carrying
     * the check message, which lets the batch methods stop before inserting anything.
     */
    private  CrpChannelsendlist createCrpChannelsendlist(CrpChannelsendlistDomain crpChannelsendlistDomain){
    	 //校验
        String checkmsg = checkCrp(crpChannelsendlistDomain);
        if (StringUtils.isNotBlank(checkmsg)) {
            throw new ApiException("service.crp.CrpChannelsendlistServiceImpl.saveCrp.checkCrp", checkmsg);
        }
        CrpChannelsendlist crpChannelsendlist = makeCrp(crpChannelsendlistDomain, null);
        this.setCrpDefault(crpChannelsendlist);
        return crpChannelsendlist;
    }

    @Override
    public String saveCrpsendlist(CrpChannelsendlistDomain crpChannelsendlistDomain) throws ApiException {

        // The returned code is the one set or generated in setCrpDefault before the insert.
        CrpChannelsendlist crpChannelsendlist=createCrpChannelsendlist(crpChannelsendlistDomain);
        this.saveCrpModel(crpChannelsendlist);
        return crpChannelsendlist.getChannelsendlistCode();
    }
    
    
    
    /**
     * Every element is built and checked before the single batch insert, so one invalid element
     * throws and nothing is written. Only the last element's code is returned; for three domains
     * that is the third one's code.
     */
    @Override
    public String saveCrpsendlistBatch(List<CrpChannelsendlistDomain> crpChannelsendlistDomainList) throws ApiException {
        if (null == crpChannelsendlistDomainList || crpChannelsendlistDomainList.isEmpty()) {
            return null;
        }
        List<CrpChannelsendlist> crpChannelsendlistList=new ArrayList<CrpChannelsendlist>();
        String  orgSysAppcode="";
        for (CrpChannelsendlistDomain crpChannelsendlistDomain : crpChannelsendlistDomainList) {
        	CrpChannelsendlist  crpChannelsendlist=createCrpChannelsendlist( crpChannelsendlistDomain);
        	orgSysAppcode=crpChannelsendlist.getChannelsendlistCode();
        	crpChannelsendlistList.add(crpChannelsendlist);	
		}
        this.saveCrpBatchModel(crpChannelsendlistList);
        
        return orgSysAppcode;
    }

	/**
	 * Returns the built models, with their generated codes and defaults, after the batch insert.
	 */
	@Override
	public List<CrpChannelsendlist> saveChannelsendlistsBatch(List<CrpChannelsendlistDomain> crpChannelsendlistDomainList) throws ApiException {
        if (null == crpChannelsendlistDomainList || crpChannelsendlistDomainList.isEmpty()) {
            return null;
        }
        List<CrpChannelsendlist> resChannelsendlistList = new ArrayList<CrpChannelsendlist>();
        for (CrpChannelsendlistDomain resChannelsendlistDomain : crpChannelsendlistDomainList) {
        	CrpChannelsendlist orgChannelsendList=createCrpChannelsendlist(resChannelsendlistDomain);       	
        	resChannelsendlistList.add(orgChannelsendList);
		}
        this.saveCrpBatchModel(resChannelsendlistList);
        return resChannelsendlistList;
	}
	
	/**
	 * A null id returns early; a null dataState is also a no-op, inside updateStateCrpModel.
	 */
	@Override
    public void updateCrpsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        updateStateCrpModel(channelsendlistId, dataState, oldDataState, paramMap);
    }
    
    
    @Override
    public void updateCrpsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	if(StringUtils.isBlank(channelsendlistCode)||StringUtils.isBlank(tenantCode)){
    		return ;
    	}
    	updateStateCrpModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
        
    }
	/**
	 * Loads the current row by id and overlays the domain onto it, so the write keeps the loaded
	 * row's values for anything the copy leaves in place. It throws if no row exists.
	 */
	@Override
    public void updateCrpsendlist(CrpChannelsendlistDomain crpChannelsendlistDomain) throws ApiException {
        //校验
        String checkmsg = checkCrp(crpChannelsendlistDomain);
        if (StringUtils.isNotBlank(checkmsg)) {
            throw new ApiException("service.crp.CrpChannelsendlistServiceImpl.updateCrp.checkCrp", checkmsg);
        }
        CrpChannelsendlist oldCrpChannelsendlist = this.getCrpModelById(crpChannelsendlistDomain.getChannelsendlistId());
        if (null == oldCrpChannelsendlist) {
            throw new ApiException("service.crp.CrpChannelsendlistServiceImpl.updateCrp.null","数据为空");
        }
        CrpChannelsendlist crpChannelsendlist = makeCrp(crpChannelsendlistDomain, oldCrpChannelsendlist);
        this.setCrpUpdataDefault(crpChannelsendlist);
        this.updateCrpModel(crpChannelsendlist);
    }

    @Override
    public CrpChannelsendlist getCrpsendlist(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        return getCrpModelById(channelsendlistId);
    }

    @Override
    public void deleteCrpsendlist(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        this.deleteCrpModel(channelsendlistId);
    }

    /**
     * The list and the count are run with the same map; only the record count is set on PageTools
     * here.
     */
    @Override
    public QueryResult<CrpChannelsendlist> queryCrpsendlistPage(Map<String, Object> map) {
        List<CrpChannelsendlist> list = queryCrpModelPage(map);
        QueryResult<CrpChannelsendlist> result = new QueryResult<CrpChannelsendlist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCrp(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
    
    
   
    
    /**
     * Both tenantCode and code are needed; a blank one returns null without a query.
     */
    @Override
    public CrpChannelsendlist getCrpsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode)|| StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getCrpModelByCode(map);
    }
   

    /**
     * Throws through delCrpModelByCode unless exactly one row matches the tenant and code.
     */
    @Override
    public void deleteCrpsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
    	if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delCrpModelByCode(map);
        
    }

	/**
	 * Returns "" on success and error text otherwise; the row is deleted only after a successful
	 * call and a successful backup. A null record or a blank code or tenant returns "param is
	 * null".
	 */
	@Override
	public String saveApiSendChannelsendlist(CrpChannelsendlist orgChannelsendList)
			throws ApiException {
		this.logger.error("service.crp.CrpChannelsendlistServiceImplsaveApiSendChannelsendlist", "准备发送的参数为:"+orgChannelsendList);
		if(null==orgChannelsendList||StringUtils.isBlank(orgChannelsendList.getChannelsendlistCode())||StringUtils.isBlank(orgChannelsendList.getTenantCode())){
			return "param is null";
		}
		Map<String, Object> paramMap=new HashMap<String, Object>();
		Map<String, Object> callparamMap=new HashMap<String, Object>();
		// buildParam fills paramMap according to the API code; a non-blank result stops the send
		// and is returned as the error.
		String parammsg= buildParam(orgChannelsendList, paramMap, callparamMap);
		if(StringUtils.isNotBlank(parammsg)){
			this.logger.error("service.crp.CrpChannelsendlistServiceImpl.saveApiSendChannelsendlist.buildParam",paramMap.toString());
			return parammsg;
		}
		this.logger.error("service.crp.CrpChannelsendlistServiceImplsaveApiSendChannelsendlist", "准备推送的数据为"+paramMap);
		
		try {
        	// Calls the record's own API code with version "1.0"; the reply is cast to String.
        	String msg=(String) getInternalRouter().inInvoke(orgChannelsendList.getChannelsendApiApicode(),"1.0","0",paramMap);
        	// A blank reply counts as success and goes straight to the backup step.
        	if(StringUtils.isNotBlank(msg)){//返回json .state错误
        		msg=msg.trim();
        		// A reply starting with "{" is parsed as a map and needs state exactly "success".
        		// Otherwise the reply is returned, cut to its first 200 characters; a
        		// 350-character JSON error returns characters 0 to 199.
        		if(msg.indexOf("{")==0){
        			Map<String, String> m = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
                    if (MapUtil.isEmpty(m) || StringUtils.isBlank(m.get("state")) || !"success".equals(m.get("state"))) {
                        this.logger.error("service.crp.CrpChannelsendlistServiceImpl.saveApiSendChannelsendlist.m", msg);
                        if(msg.length()>200){
                        	msg=msg.substring(0, 200);
                        }
                        return  msg;
                    }
        		}else{//不是json
        			// A plain-text reply is compared after lower-casing, so "SUCCESS" or "Success"
        			// also pass; any other text is returned, cut to 200 characters.
        			if(!"success".equals(msg.toLowerCase())){
        				this.logger.error("service.crp.CrpChannelsendlistServiceImpl.saveApiSendChannelsendlist.m1", msg);
        				if(msg.length()>200){
        					msg=msg.substring(0, 200);
                        }
        				return msg;
        			}
        		}
        		
        	}
		} catch (Exception e) {
			this.logger.error("service.crp.CrpChannelsendlistServiceImpl.saveApiSendChannelsendlist.ex", e);
			return "调用异常:"+e.getMessage();
		}
		// A failed property copy is only logged, so the backup save still runs with whatever was
		// copied.
		CrpChannelsendlistbakDomain pmChannelsendlistbakDomain =new CrpChannelsendlistbakDomain();
		try {
			BeanUtils.copyAllPropertys(pmChannelsendlistbakDomain, orgChannelsendList);
		} catch (Exception e) {
			this.logger.error("service.crp.CrpChannelsendlistServiceImpl.saveApiSendChannelsendlist.make", e);
		}
		String usersendBakCode =crpChannelsendlistbakService.saveCrpsendlistbak(pmChannelsendlistbakDomain);
		// A blank backup code returns "bak异常" before the delete, so the original row remains.
		if(StringUtils.isBlank(usersendBakCode)){
			logger.error("service.crp.CrpChannelsendlistServiceImpl.saveApiSendChannelsendlist.bak", "添加失败");
			return "bak异常";
		}
		// The delete comes after the backup; it throws unless exactly one row is removed.
		this.deleteCrpsendlistByCode(orgChannelsendList.getTenantCode(), orgChannelsendList.getChannelsendlistCode());
		return "";
	}
	
	/**
	 * Chooses the payload by API code; every branch parses channelsendTxt as a CrpRecharge JSON
	 * object.
	 */
	private String buildParam(CrpChannelsendlist crpChannelsendlist, Map<String, Object> paramMap,
			Map<String, Object> callparamMap) {
		logger.error("service.crp.CrpChannelsendlistServiceImpl.buildParam"+crpChannelsendlist.getChannelsendApiApicode());
		if(null==crpChannelsendlist||null==paramMap||null==callparamMap){
			return null;
		}
		 // For process activation, it builds an ActCommonDomain started by the recharge's user,
		 // with the callback "crp.send.updateAuditCall".
		 if("act.actCommonService.activateProcess".equals(crpChannelsendlist.getChannelsendApiApicode())){
			 CrpRecharge  crpRecharge = (CrpRecharge) JsonUtil.buildNormalBinder().getJsonToObject(crpChannelsendlist.getChannelsendTxt(),
					 CrpRecharge.class);
			 Map<String, Object> sendparamMap =new HashMap<String, Object>();
			 ActCommonDomain actCommonDomain =new ActCommonDomain();
			 actCommonDomain.setTenantCode(crpChannelsendlist.getTenantCode());
			 actCommonDomain.setBusinessKey(crpRecharge.getRechargeCode());
			 actCommonDomain.setInterfaceType("CrpUrechargeDomain");
			 actCommonDomain.setCallUrl("crp.send.updateAuditCall");
			 actCommonDomain.setParamMap(sendparamMap);
			 actCommonDomain.setStartUserType("1");
			 actCommonDomain.setStartUser(crpRecharge.getUserinfoCode());
			 actCommonDomain.setStartName(crpRecharge.getUserinfoName());
			 actCommonDomain.setUserCode(crpRecharge.getUserinfoCode());
			 
			 // sendparamMap was handed to the domain by reference before these puts, so these
			 // entries appear in the JSON serialized below.
			 sendparamMap.put("title", crpRecharge.getRechargeCode()+"-"+crpRecharge.getUserinfoName());
			 sendparamMap.put("crpRecharge", crpRecharge);
			 sendparamMap.put("optype", crpChannelsendlist.getChannelsendType());
			
			 // The whole domain goes in as one JSON string under "actCommonDomain".
			 paramMap.put("actCommonDomain", JsonUtil.buildNormalBinder().toJson(actCommonDomain));
			
		 }else if("sg.sendgoodsEngine.sendSendgoodsNext".equals(crpChannelsendlist.getChannelsendApiApicode())){
			 // The send-goods and contract branches pass rechargeOpcode as the business code, and
			 // take the tenant from the parsed payload rather than from the record.
			 CrpRecharge  crpRecharge = (CrpRecharge) JsonUtil.buildNormalBinder().getJsonToObject(crpChannelsendlist.getChannelsendTxt(),
					 CrpRecharge.class);
			 paramMap.put("sendgoodsCode", crpRecharge.getRechargeOpcode());
			 paramMap.put("tenantCode", crpRecharge.getTenantCode());
		 }else if("oc.contractEngine.sendContractNext".equals(crpChannelsendlist.getChannelsendApiApicode())){
			 CrpRecharge  crpRecharge = (CrpRecharge) JsonUtil.buildNormalBinder().getJsonToObject(crpChannelsendlist.getChannelsendTxt(),CrpRecharge.class);
			 
			 paramMap.put("contractBillcode", crpRecharge.getRechargeOpcode());
			 paramMap.put("tenantCode", crpRecharge.getTenantCode());
		 } else{
			 // Any other API code gets the whole recharge, serialized again, under
			 // "crpRechargeDomain".
			 CrpRecharge  crpRecharge = (CrpRecharge) JsonUtil.buildNormalBinder().getJsonToObject(crpChannelsendlist.getChannelsendTxt(),CrpRecharge.class);
			 
			 paramMap.put("crpRechargeDomain", JsonUtil.buildNormalBinder().toJson(crpRecharge));
		 }

		// Every path that reaches here returns "", so buildParam itself never reports a failure.
		return "";
	}
	/**
	 * Static, so a single engine is shared by all instances of this class in the class loader.
	 */
	private static EsSendEngineService  esSendEngineService =null;
	// 懒加载发送引擎，并启动80个轮询线程
	public static EsSendEngineService getEsSendEngineService() {
		// The check and the thread registration happen under one lock, so a concurrent caller
		// waits until all poll threads are added.
		synchronized (lock) {
			if (null == esSendEngineService) {
				// Both beans are looked up by name in the Spring context, so the context must be
				// running before the first call.
				esSendEngineService = new EsSendEngineService((CrpChannelsendlistService) SpringApplicationContextUtil.getBean("crpChannelsendlistService"), (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for(int i =0 ;i <80;i++){
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
		}
		return esSendEngineService;
	}
	/**
	 * A static monitor created during class initialization, so it exists before
	 * getEsSendEngineService can be called.
	 */
	private static Object lock = new Object(); //锁
}
