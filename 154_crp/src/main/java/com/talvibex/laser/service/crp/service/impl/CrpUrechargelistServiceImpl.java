/*
 * Manages recharge-list records: it checks and copies incoming domain objects into
 * CrpUrechargelist models, fills in defaults, and persists them through the mapper. After each
 * write it turns the affected records into CrpChannelsend messages and returns them. Each message
 * carries the record serialised as JSON and is saved through crpChannelsendService. Both
 * collaborators are held in fields set through setters, so both must be injected before any public
 * method runs. Read helpers log failures and return null or 0. Write helpers wrap failures in
 * ApiException and check the number of affected rows.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpUrechargelistMapper;
import com.talvibex.laser.service.crp.domain.CrpChannelsendDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistReDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpUrechargelist;
import com.talvibex.laser.service.crp.service.CrpChannelsendService;
import com.talvibex.laser.service.crp.service.CrpUrechargelistService;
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

/**
 * 服务实现：充值列表
 * 
 */
public class CrpUrechargelistServiceImpl extends BaseServiceImpl implements CrpUrechargelistService {

    /**
     * Prefix for every log entry and ApiException code raised here, e.g. SYS_CODE +
     * ".deleteCrpModel.num".
     */
    private static final String SYS_CODE = "service.adapter.crp.CrpUrechargelistServiceImpl";

    /**
     * All reads and writes of recharge-list rows go through this mapper; it is assigned only by
     * its setter.
     */
    private CrpUrechargelistMapper crpUrechargelistMapper;
	
	/**
	 * Receives the batch of channel-send messages built after every save, update and delete.
	 */
	private CrpChannelsendService crpChannelsendService;
	
	public CrpChannelsendService getCrpChannelsendService() {
		return crpChannelsendService;
	}
	public void setCrpChannelsendService(CrpChannelsendService crpChannelsendService) {
		this.crpChannelsendService = crpChannelsendService;
	}
    public void setCrpUrechargelistMapper(CrpUrechargelistMapper crpUrechargelistMapper) {
        this.crpUrechargelistMapper = crpUrechargelistMapper;
    }

    /**
     * Takes the timestamp from the mapper's selectSysDate rather than the local clock. On any
     * exception it logs and returns null, so callers then store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.crpUrechargelistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns "" when the input passes, otherwise a message; callers treat any non-blank result as
     * a rejection. A null domain returns "参数为空" at once. A domain whose tenantCode is blank or
     * whitespace yields "TenantCode为空;", which becomes an ApiException with code SYS_CODE +
     * ".saveCrp.checkCrp" or ".updateCrp.checkCrp".
     */
    private String checkCrp(CrpUrechargelistDomain crpUrechargelistDomain) {
        String rsString = "";
        if (null == crpUrechargelistDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(crpUrechargelistDomain.getTenantCode())){
            rsString += "TenantCode为空;";
        }

        return rsString;
    }

    /**
     * Prepares a new record for insert: dataState defaults to 0 and gmtCreate is kept if already
     * set. gmtModified is always overwritten with the database time.
     */
    private void setCrpDefault(CrpUrechargelist crpUrechargelist) {
        if (null == crpUrechargelist) {
            return;
        }
        if (null == crpUrechargelist.getDataState()) {
            crpUrechargelist.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == crpUrechargelist.getGmtCreate()) {
            crpUrechargelist.setGmtCreate(sysDate);
        }
        crpUrechargelist.setGmtModified(sysDate);
        // Only a blank code is replaced, so a caller-supplied urechargelistCode is kept; the
        // generated code is scoped by the record's tenantCode.
        if(StringUtils.isBlank(crpUrechargelist.getUrechargelistCode())){
            crpUrechargelist.setUrechargelistCode(getNo(null, "CrpUrechargelist", "crpUrechargelist", crpUrechargelist.getTenantCode()));
        }
    }

    /**
     * Any exception from the mapper, including unboxing a null result, is logged and answered with
     * 0.
     */
    private int getCrpMaxCode() {
        int maxCode =0;
        try {
            return this.crpUrechargelistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCrpMaxCode", e);
            return maxCode;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the copied
     * values hold.
     */
    private void setCrpUpdataDefault(CrpUrechargelist crpUrechargelist) {
        if (null == crpUrechargelist) {
            return;
        }
        crpUrechargelist.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently instead of raising, so a failed makeCrp does not surface
     * here.
     */
    private void saveCrpModel(CrpUrechargelist crpUrechargelist) throws ApiException {
        if (null == crpUrechargelist) {
            return;
        }
        try {
            this.crpUrechargelistMapper.insert(crpUrechargelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCrpModel.ex", e);
        }
    }

    /**
     * Null or empty lists are a no-op; all rows go to the mapper in one insertBatch call.
     */
    private void saveCrpBatchModel(List<CrpUrechargelist> crpUrechargelistList) throws ApiException {
        if (null == crpUrechargelistList || crpUrechargelistList.isEmpty()) {
            return;
        }
        try {
            this.crpUrechargelistMapper.insertBatch(crpUrechargelistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCrpBatchModel.ex", e);
        }
    }

    /**
     * A null id or any mapper exception yields null, so callers cannot tell "not found" from
     * "query failed".
     */
    private CrpUrechargelist getCrpModelById(Integer urechargelistId) {
        if (null == urechargelistId) {
            return null;
        }
        try {
            return this.crpUrechargelistMapper.selectByPrimaryKey(urechargelistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCrpModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and urechargelistCode; an empty map returns null without
     * querying.
     */
    private CrpUrechargelist getCrpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.crpUrechargelistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCrpModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the other read-side helpers, this one throws. It requires exactly one deleted row, so
     * a code that matches nothing (count 0) raises ".delCrpModelByCode.num".
     */
    private void delCrpModelByCode(Map<String, Object> map) {
        int obj = 0;
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            obj = this.crpUrechargelistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCrpModelByCode.ex", e);
        }
        if (1 != obj) {
            throw new ApiException(SYS_CODE + ".delCrpModelByCode.num");
        }
    }

    /**
     * A null id is a no-op. Otherwise the delete must affect exactly one row, else
     * ".deleteCrpModel.num" is thrown.
     */
    private void deleteCrpModel(Integer urechargelistId) throws ApiException {
        if (null == urechargelistId) {
            return;
        }
        int obj = 0;
        try {
            obj = this.crpUrechargelistMapper.deleteByPrimaryKey(urechargelistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCrpModel.ex", e);
        }
        if (1 != obj) {
            throw new ApiException(SYS_CODE + ".deleteCrpModel.num");
        }
    }

    /**
     * The update must affect exactly one row; 0 rows, for instance when the id no longer exists,
     * throws ".updateCrpModel.num".
     */
    private void updateCrpModel(CrpUrechargelist crpUrechargelist) throws ApiException {
        if (null == crpUrechargelist) {
            return;
        }
        int obj = 0;
        try {
            obj = this.crpUrechargelistMapper.updateByPrimaryKey(crpUrechargelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCrpModel.ex", e);
        }
        if (1 != obj) {
            throw new ApiException(SYS_CODE + ".updateCrpModel.num");
        }
    }

    /**
     * Builds the parameter map for a state transition from oldDataState to dataState; a null id or
     * null target state skips the update silently.
     */
    private void updateStateCrpModel(Integer urechargelistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == urechargelistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("urechargelistId", urechargelistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so its entries overwrite the id and state keys when they share a
        // name.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int obj = 0;
        try {
            obj = this.crpUrechargelistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModel.ex", e);
        }
        // Unlike updateCrpModel, any positive count is accepted; only 0 rows, e.g. when the
        // current state differs from oldDataState, raises ".updateStateCrpModel.null".
        if (obj <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModel.null");
        }
    }

    /**
     * Only the code and the target state are checked; tenantCode is passed to the mapper as given,
     * even when null or blank.
     */
    private void updateStateCrpModelByCode(String tenantCode, String urechargelistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(urechargelistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("urechargelistCode", urechargelistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int obj = 0;
        try {
            obj = this.crpUrechargelistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.ex", e);
        }
        if (obj <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties into the given model, or into a fresh one when none is
     * passed, and returns that same instance. A copy failure is logged and gives null.
     */
    private CrpUrechargelist makeCrp(CrpUrechargelistDomain crpUrechargelistDomain, CrpUrechargelist crpUrechargelist) {
        if (null == crpUrechargelistDomain) {
            return null;
        }
        if (null == crpUrechargelist) {
            crpUrechargelist = new CrpUrechargelist();
        }
        try {
            BeanUtils.copyAllPropertys(crpUrechargelist, crpUrechargelistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCrp", e);
            return null;
        }
        return crpUrechargelist;
    }

    /**
     * Builds the outward-facing ReDomain copy of a model; null in or a copy failure gives null.
     */
    private CrpUrechargelistReDomain makeCrpUrechargelistReDomain(CrpUrechargelist crpUrechargelist) {
        if (null == crpUrechargelist) {
            return null;
        }
        CrpUrechargelistReDomain reDomain = new CrpUrechargelistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, crpUrechargelist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCrpUrechargelistReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null instead of an empty list when the query throws.
     */
    private List<CrpUrechargelist> queryCrpModelPage(Map<String, Object> map) {
        try {
            return crpUrechargelistMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCrpModel", e);
            return null;
        }
    }

    /**
     * Uses the same filter map as the page query; a failure leaves the count at 0.
     */
    private int countCrp(Map<String, Object> map) {
        int count = 0;
        try {
            count = crpUrechargelistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCrp", e);
        }
        return count;
    }

    /**
     * Validates, converts and fills in defaults without touching the database; an invalid domain
     * throws before any conversion.
     */
    private CrpUrechargelist createCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) {
        String checkStr = checkCrp(crpUrechargelistDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".saveCrp.checkCrp",checkStr);
        }
        CrpUrechargelist crpUrechargelist = makeCrp(crpUrechargelistDomain, null);
        this.setCrpDefault(crpUrechargelist);
        return crpUrechargelist;
    }
    /**
     * Inserts one record and returns the "insert" channel-send messages for it. The defaults,
     * including the generated code, are set before the insert, so the message JSON matches the
     * stored row.
     */
    @Override
    public List<CrpChannelsend> saveCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
    	 CrpUrechargelist crpUrechargelist=createCrpUrechargelist(crpUrechargelistDomain);
    	 this.saveCrpModel(crpUrechargelist);
    	 List<CrpUrechargelist> list=new ArrayList<CrpUrechargelist>();
    	 list.add(crpUrechargelist);
		return buidPmChannelsend(list, "insert");
    }


	/**
	 * Produces one message per record: opcode is the record's code, type is "crpUrechargelist",
	 * direction is dri, and the text is the whole record as JSON. All messages are saved in a
	 * single saveCrpBatch call. An empty or null input returns null and saves nothing.
	 */
	private List<CrpChannelsend> buidPmChannelsend(List<CrpUrechargelist> pmPromotionList,String dri){
		if(ListUtil.isEmpty(pmPromotionList)){
			return null ;
		}
		List<CrpChannelsend> pmChannelsendList=new ArrayList<CrpChannelsend>();
		List<CrpChannelsendDomain> disChannelsendDomainList=new ArrayList<>();

		for (CrpUrechargelist promotion : pmPromotionList) {
			//创建消息ChannelsendDomain
			CrpChannelsendDomain pmChannelsendDomain=new CrpChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getUrechargelistCode());
			pmChannelsendDomain.setChannelsendType("crpUrechargelist");
			pmChannelsendDomain.setChannelsendDir(dri);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
			//保存消息
			disChannelsendDomainList.add(pmChannelsendDomain);
		}	
		pmChannelsendList= crpChannelsendService.saveCrpBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}
	/**
	 * Saves the elements one by one through saveCrpUrechargelist and concatenates their messages.
	 * An exception from any element stops the loop, and records saved before it are not undone
	 * here. A null or empty input returns null.
	 */
	@Override
	public List<CrpChannelsend> saveCrpUrechargelistBatch(List<CrpUrechargelistDomain> crpUrechargelistDomainList) throws ApiException {
		if (null != crpUrechargelistDomainList && !crpUrechargelistDomainList.isEmpty()) {
			List<CrpChannelsend> crpUrechargelistList = new ArrayList<CrpChannelsend>();
			for (CrpUrechargelistDomain crpUrechargelistDomain : crpUrechargelistDomainList) {
			    List<CrpChannelsend> list= saveCrpUrechargelist(crpUrechargelistDomain);
                if (ListUtil.isNotEmpty(list)) {
                    crpUrechargelistList.addAll(list);
                }
			}
			return crpUrechargelistList;
		}
		return null;
	}
	 /**
	  * Same message construction as buidPmChannelsend; the update and delete paths use this copy.
	  */
	 private List<CrpChannelsend> buidPmChannelsendStr(List<CrpUrechargelist> pmPromotionList,String dri){
		 if(ListUtil.isEmpty(pmPromotionList)){
				return null ;
			}
			List<CrpChannelsend> pmChannelsendList=new ArrayList<CrpChannelsend>();
			List<CrpChannelsendDomain> disChannelsendDomainList=new ArrayList<>();

			for (CrpUrechargelist promotion : pmPromotionList) {
				//创建消息ChannelsendDomain
				CrpChannelsendDomain pmChannelsendDomain=new CrpChannelsendDomain();
				pmChannelsendDomain.setChannelsendOpcode(promotion.getUrechargelistCode());
				pmChannelsendDomain.setChannelsendType("crpUrechargelist");
				pmChannelsendDomain.setChannelsendDir(dri);
				pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
				pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
				//保存消息
				disChannelsendDomainList.add(pmChannelsendDomain);
			}	
			pmChannelsendList= crpChannelsendService.saveCrpBatch(disChannelsendDomainList);
			return pmChannelsendList;
		}

    /**
     * Changes the state first and then reloads the row by id, so the message shows the new state.
     * If the reload finds nothing, the list stays empty and null is returned without saving
     * messages.
     */
    @Override
    public List<CrpChannelsend> updateCrpUrechargelistState(Integer urechargelistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	this.updateStateCrpModel(urechargelistId, dataState, oldDataState, map);
    	CrpUrechargelist orgDepartemp=this.getCrpUrechargelist(urechargelistId);
    	List<CrpUrechargelist> list=new ArrayList<CrpUrechargelist>();
    	if (null != orgDepartemp) {
    		list.add(orgDepartemp);
    	}
 		return buidPmChannelsendStr(list,"update");
    }

    /**
     * Reloads by tenant and code after the state change so the "update" message carries the stored
     * values.
     */
    @Override
    public List<CrpChannelsend> updateCrpUrechargelistStateByCode(String tenantCode, String urechargelistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	this.updateStateCrpModelByCode(tenantCode, urechargelistCode, dataState, oldDataState, map);
    	CrpUrechargelist orgDepartemp=this.getCrpUrechargelistByCode(tenantCode, urechargelistCode);
    	List<CrpUrechargelist> list=new ArrayList<CrpUrechargelist>();
    	list.add(orgDepartemp);
 		return buidPmChannelsendStr(list,"update");
    }

    /**
     * Loads the current row by id, which must exist, and overlays the domain's properties onto it
     * before updating.
     */
    @Override
    public List<CrpChannelsend> updateCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
        String checkStr = checkCrp(crpUrechargelistDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updateCrp.checkCrp",checkStr);
        }
        CrpUrechargelist oldCrpUrechargelist = this.getCrpModelById(crpUrechargelistDomain.getUrechargelistId());
        if (null == oldCrpUrechargelist) {
            throw new ApiException(SYS_CODE + ".updateCrp.null", "数据为空");
        }
        // makeCrp writes into oldCrpUrechargelist itself and returns it. The message built from
        // oldCrpUrechargelist below therefore carries the merged values, not the pre-update ones.
        CrpUrechargelist crpUrechargelist = makeCrp(crpUrechargelistDomain, oldCrpUrechargelist);
        this.setCrpUpdataDefault(crpUrechargelist);
        this.updateCrpModel(crpUrechargelist);
        List<CrpUrechargelist> list = new ArrayList<CrpUrechargelist>();
        list.add(oldCrpUrechargelist);
        return buidPmChannelsendStr(list, "update");
    }

    /**
     * A null id returns null before calling the helper.
     */
    @Override
    public CrpUrechargelist getCrpUrechargelist(Integer urechargelistId) {
        if (null == urechargelistId) {
            return null;
        }
        return this.getCrpModelById(urechargelistId);
    }

    /**
     * Reads the row before deleting it so the message can still carry its content; the message is
     * tagged with direction "update". A null id means nothing is loaded, the delete is skipped and
     * null is returned.
     */
    @Override
    public List<CrpChannelsend> deleteCrpUrechargelist(Integer urechargelistId) throws ApiException {
    	CrpUrechargelist orgDepartemp=this.getCrpUrechargelist(urechargelistId);
    	List<CrpUrechargelist> list=new ArrayList<CrpUrechargelist>();
    	if (null != orgDepartemp) {
    		list.add(orgDepartemp);
    	}
    	this.deleteCrpModel(urechargelistId);
    	return buidPmChannelsendStr(list,"update");
    }

    /**
     * Runs the list query and the count query with the same map. Only the record count is set on
     * PageTools. When the list query fails, the result holds a null list next to whatever count
     * was obtained.
     */
    @Override
    public QueryResult<CrpUrechargelist> queryCrpUrechargelistPage(Map<String, Object> map) {
        List<CrpUrechargelist> list = this.queryCrpModelPage(map);
        QueryResult<CrpUrechargelist> result = new QueryResult<CrpUrechargelist>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countCrp(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Both tenantCode and urechargelistCode are required; if either is blank, null is returned
     * without querying.
     */
    @Override
    public CrpUrechargelist getCrpUrechargelistByCode(String tenantCode, String urechargelistCode) throws ApiException {
        if (StringUtils.isBlank(urechargelistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("urechargelistCode", urechargelistCode);
        return getCrpModelByCode(map);
    }

    /**
     * Loads the row by tenant and code before removing it so the message can be built from the
     * deleted data. The delete must remove exactly one row or an ApiException is raised before any
     * message is saved.
     */
    @Override
    public List<CrpChannelsend> deleteCrpUrechargelistByCode(String tenantCode, String urechargelistCode) throws ApiException {
    	CrpUrechargelist orgDepartemp=this.getCrpUrechargelistByCode(tenantCode, urechargelistCode);
    	List<CrpUrechargelist> list=new ArrayList<CrpUrechargelist>();
    	list.add(orgDepartemp);
    	Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("urechargelistCode", urechargelistCode);
        this.delCrpModelByCode(map);
        return buidPmChannelsendStr(list,"update");
    }

}
