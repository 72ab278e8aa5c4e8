/*
 * Stores pending channel-send records and their backup copies through two mappers, and pushes
 * pending records to remote APIs. Create paths validate the tenant code, build a model from the
 * domain object, fill defaults (state 0, timestamps from the database clock, a generated code when
 * none is given) and then insert. Update paths read the stored row by id, apply the domain to it,
 * stamp the modified time and update by primary key. For sending, loadSendChannelsendlistProcess
 * pages through pending rows oldest first and hands each page to one static send engine.
 * saveApiSendChannelsendlist calls the record's API through the internal router; only when the
 * reply signals success does it write a backup row and then delete the pending row.
 */
package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.dao.CtChannelsendListBakMapper;
import com.talvibex.laser.service.customer.dao.CtChannelsendListMapper;
import com.talvibex.laser.service.customer.domain.CtChannelsendListBakDomain;
import com.talvibex.laser.service.customer.domain.CtChannelsendListBakReDomain;
import com.talvibex.laser.service.customer.domain.CtChannelsendListDomain;
import com.talvibex.laser.service.customer.domain.CtChannelsendListReDomain;
import com.talvibex.laser.service.customer.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.customer.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.customer.engine.EsSendEngineService;
import com.talvibex.laser.service.customer.model.CtChannelsendList;
import com.talvibex.laser.service.customer.model.CtChannelsendListBak;
import com.talvibex.laser.service.customer.model.CtCustrel;
import com.talvibex.laser.service.customer.service.CtChannelsendListService;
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
 * 渠道推送列表
 */
public class CtChannelsendListServiceImpl extends BaseServiceImpl implements CtChannelsendListService {
    /**
     * Prefix for every log entry and ApiException code raised here, so each error string names
     * this class and the failing step, e.g.
     * "ct.CtChannelsendListServiceImpl.deleteChannelsendListModel.num".
     */
    private static final String SYS_CODE = "ct.CtChannelsendListServiceImpl";

    /**
     * Mapper for the pending send-list table: every non-Bak method reads and writes through it,
     * and getSysDate also takes the database clock from it.
     */
    private CtChannelsendListMapper ctChannelsendListMapper;
    /**
     * Mapper for the backup table, used by the Bak methods and by saveApiSendChannelsendlist after
     * a successful call.
     */
    private CtChannelsendListBakMapper ctChannelsendListBakMapper;
    

	/**
	 * Setter injection; neither mapper is checked for null before use, so both must be set before
	 * any other method runs.
	 */
	public void setCtChannelsendListBakMapper(CtChannelsendListBakMapper ctChannelsendListBakMapper) {
		this.ctChannelsendListBakMapper = ctChannelsendListBakMapper;
	}



	public void setCtChannelsendListMapper(CtChannelsendListMapper ctChannelsendListMapper) {
        this.ctChannelsendListMapper = ctChannelsendListMapper;
    }
    /**
     * Takes the current time from the database rather than the JVM, so create and modified stamps
     * follow the database clock; if the mapper throws, it logs and returns null, and that null is
     * written into the timestamp fields as is.
     */
    private Date getSysDate() {
        try {
            return this.ctChannelsendListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the domain passes, otherwise the concatenated messages; callers
     * throw only on a non-blank result. A null domain gives "参数为空", and a blank tenant code adds
     * "TenantCode为空;".
     */
    private String checkChannelsendList(
            CtChannelsendListDomain ctChannelsendListDomain) {
		if (null == ctChannelsendListDomain) {
			return "参数为空";
		}
		String errorMsg = "";
		if(StringUtils.isBlank(ctChannelsendListDomain.getTenantCode())){
			errorMsg+="TenantCode为空;";
		}
		return errorMsg;
	}

	/**
	 * Fills insert defaults in place: dataState becomes 0 only when unset, gmtCreate is set only
	 * when unset, and gmtModified is always overwritten; both stamps come from a single getSysDate
	 * call. A code is generated only when the caller gave none, and the tenant code is passed to
	 * getNo, so it must be on the model first.
	 */
	private void setChannelsendListDefault(CtChannelsendList ctChannelsendList) {
		if (null == ctChannelsendList) {
			return;
		}
		if (null == ctChannelsendList.getDataState()) {
			ctChannelsendList.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if(null == ctChannelsendList.getGmtCreate()){
			ctChannelsendList.setGmtCreate(sysDate);
		}
		ctChannelsendList.setGmtModified(sysDate);
		
		if(StringUtils.isBlank(ctChannelsendList.getChannelsendlistCode())){
			ctChannelsendList.setChannelsendlistCode(getNo(null, "CtChannelsendList", "ctChannelsendList", ctChannelsendList.getTenantCode()));
		}
	}
    
    /**
     * Returns the mapper's maximum code; if the query throws, the error is logged and 0 is
     * returned, which looks the same as a real result of 0.
     */
    private int getChannelsendListMaxCode(){
        try {
            return this.ctChannelsendListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendListMaxCode", e);
            return 0;
        }
    }

    /**
     * Update defaults touch only gmtModified, so gmtCreate and dataState keep the values read from
     * the stored row.
     */
    private void setChannelsendListUpdataDefault(CtChannelsendList ctChannelsendList) {
        if (null == ctChannelsendList) {
            return;
        }
        ctChannelsendList.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored; any mapper exception is wrapped in ApiException, so an insert
     * failure reaches the caller instead of being logged and dropped.
     */
    private void saveChannelsendListModel(CtChannelsendList ctChannelsendList)
            throws ApiException {
        if (null == ctChannelsendList) {
            return;
        }
        try {
            this.ctChannelsendListMapper.insert(ctChannelsendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListModel.ex", e);
        }
    }
    
    /**
     * Inserts the whole list with one mapper call; a null or empty list returns at once, so the
     * batch saves never issue an empty insert.
     */
    private void saveChannelsendListBatchModel(List<CtChannelsendList> ctChannelsendListList) throws ApiException {
        if (null == ctChannelsendListList || ctChannelsendListList.isEmpty()) {
            return;
        }
        try {
            this.ctChannelsendListMapper.insertBatch(ctChannelsendListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListBatchModel.ex", e);
        }
    }

    /**
     * Like the other lookup helpers, a mapper error is logged and becomes null, so callers cannot
     * tell a failed read from a missing row.
     */
    private CtChannelsendList getChannelsendListModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return this.ctChannelsendListMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendListModelById", e);
            return null;
        }
    }
    
    /**
     * Expects the tenantCode and channelsendlistCode keys that getChannelsendListByCode puts in
     * the map; a null or empty map returns null without a query.
     */
    private CtChannelsendList getChannelsendListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ctChannelsendListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendListModelByCode", e);
            return null;
        }
    }

    /**
     * Deleting by code must remove exactly one row: 0 rows (already gone) or more than 1 raises
     * the ".num" ApiException, and a mapper error raises ".ex". A null or empty map is ignored
     * without error.
     */
    private void delChannelsendListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num=this.ctChannelsendListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delChannelsendListModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delChannelsendListModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as deleting by code, keyed on the primary id; a null id is a
     * no-op.
     */
    private void deleteChannelsendListModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try {
            num = this.ctChannelsendListMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendListModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteChannelsendListModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires a count of exactly 1, so a row deleted
     * between the read and this write raises ".updateChannelsendListModel.num".
     */
    private void updateChannelsendListModel(CtChannelsendList ctChannelsendList) throws ApiException {
        if (null == ctChannelsendList) {
            return;
        }
        int num=0;
        try {
            num = this.ctChannelsendListMapper.updateByPrimaryKey(ctChannelsendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelsendListModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateChannelsendListModel.num");
        }
    }

    /**
     * Builds the map for a state change from channelsendlistId, the new dataState and
     * oldDataState, then merges paramMap on top, so a caller key with one of those names replaces
     * the value set here. Unlike the exactly-one checks, any positive count passes, and 0 rows
     * raises ".null".
     */
    private void updateStateChannelsendListModel(Integer id, Integer dataState,Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (null == id || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num=0;
        try {
            num = this.ctChannelsendListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendListModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendListModel.null");
        }
    }
    
    /**
     * Code-keyed state change: it returns early on a blank code or a null dataState but not on a
     * blank tenant code, which the public wrapper checks instead.
     */
    private void updateStateChannelsendListModelByCode(String tenantCode,String channelsendlistCode, Integer dataState,Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num=0;
        try {
            num = this.ctChannelsendListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendListModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendListModelByCode.null");
        }
    }
    
    /**
     * With a null target it makes a fresh model (insert path); with a stored model (update path)
     * the domain values are applied to that same object through BeanUtils.copyAllPropertys. A copy
     * error is logged and returns null, which the default and save helpers then skip.
     */
    private CtChannelsendList makeChannelsendList(
            CtChannelsendListDomain ctChannelsendListDomain, CtChannelsendList ctChannelsendList) {
        if (null == ctChannelsendListDomain) {
            return null;
        }
        if(null == ctChannelsendList){
            ctChannelsendList = new CtChannelsendList();
        }
        try {
            BeanUtils.copyAllPropertys(ctChannelsendList,ctChannelsendListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendList", e);
            return null;
        }
        return ctChannelsendList;

    }

    /**
     * Turns a stored model into a return domain; a copy error is logged and gives null.
     */
    private CtChannelsendListReDomain makeCtChannelsendListReDomain(CtChannelsendList ctChannelsendList) {
        if (null == ctChannelsendList) {
            return null;
        }
        CtChannelsendListReDomain reDomain = new CtChannelsendListReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ctChannelsendList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCtChannelsendListReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null rather than an empty list when the query throws, and queryChannelsendListPage
     * passes that null on as the page list.
     */
    private List<CtChannelsendList> queryChannelsendListModelPage(Map<String, Object> map) {
        try {
            return this.ctChannelsendListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendListModel", e);
            return null;
        }
    }
    
    /**
     * A count error is logged and reported as 0.
     */
    private int countChannelsendList(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.ctChannelsendListMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsendList", e);
        }
        return count;

    }

    /**
     * Shared by the single save and both batch saves: a validation error throws before anything is
     * built, then the model gets its insert defaults, including its code. Nothing is written to
     * the database here.
     */
    private CtChannelsendList createCtChannelsendList(
            CtChannelsendListDomain ctChannelsendListDomain) {
        String errMsg = this.checkChannelsendList(ctChannelsendListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+ ".saveChannelsendList.checkChannelsendList",errMsg);
        }
        CtChannelsendList ctChannelsendList = this.makeChannelsendList(ctChannelsendListDomain, null);
        this.setChannelsendListDefault(ctChannelsendList);
        return ctChannelsendList;
    }
    
    /**
     * Returns the stored code, which is either the caller's code or the one made in
     * setChannelsendListDefault.
     */
    @Override
    public String saveChannelsendList(CtChannelsendListDomain ctChannelsendListDomain) throws ApiException {
        CtChannelsendList ctChannelsendList = this.createCtChannelsendList(ctChannelsendListDomain);
        this.saveChannelsendListModel(ctChannelsendList);
        return ctChannelsendList.getChannelsendlistCode();
    }
    
    /**
     * Every domain is validated and built before the one batch insert, so a validation error in
     * any element stops the whole batch with nothing written. Only the code of the last element is
     * returned; for three domains, it is the third record's code. Null or empty input returns
     * null.
     */
    @Override
	public String saveChannelsendListBatch(List<CtChannelsendListDomain> ctChannelsendListDomainList) throws ApiException {
		if(null == ctChannelsendListDomainList || ctChannelsendListDomainList.isEmpty()){
			return null;
		}
		List<CtChannelsendList> ctChannelsendListList = new ArrayList<CtChannelsendList>();
		String code = "";
        for(CtChannelsendListDomain ctChannelsendListDomain:ctChannelsendListDomainList){
            CtChannelsendList ctChannelsendList = this.createCtChannelsendList(ctChannelsendListDomain);
            code = ctChannelsendList.getChannelsendlistCode();
            ctChannelsendListList.add(ctChannelsendList);
        }
        this.saveChannelsendListBatchModel(ctChannelsendListList);
        return code;
	}

	/**
	 * Same build-then-insert flow, but returns the built models, so the caller gets every code in
	 * input order.
	 */
	@Override
    public List<CtChannelsendList> saveChannelsendlistsBatch(List<CtChannelsendListDomain> ctChannelsendListDomainList) throws ApiException {
        if(null == ctChannelsendListDomainList || ctChannelsendListDomainList.isEmpty()){
            return null;
        }
        List<CtChannelsendList> resChannelsendlistList = new ArrayList<CtChannelsendList>();
        for(CtChannelsendListDomain resChannelsendlistDomain:ctChannelsendListDomainList){
            CtChannelsendList ctChannelsendList = this.createCtChannelsendList(resChannelsendlistDomain);
            resChannelsendlistList.add(ctChannelsendList);
        }
        this.saveChannelsendListBatchModel(resChannelsendlistList);
        return resChannelsendlistList;
    }
    
    /**
     * A null id is ignored here and a null dataState one level down; either way the method returns
     * with no update and no error.
     */
    @Override
    public void updateChannelsendListState(Integer id, Integer dataState,Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (null == id) {
            return ;
        }
        this.updateStateChannelsendListModel(id, dataState,oldDataState,paramMap);
    }

    /**
     * Tenant and code must both be non-blank; otherwise nothing happens and no error is raised.
     */
    @Override
    public void updateChannelsendListStateByCode(String tenantCode,String channelsendlistCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStateChannelsendListModelByCode(tenantCode, channelsendlistCode, dataState,oldDataState,paramMap);
    }
    
    
    /**
     * Validation runs first, then the stored row is read by channelsendlistId. A missing row, or a
     * failed read (which also gives null), raises ".updateChannelsendList.null". The domain is
     * then applied to the stored row and the full row is written back.
     */
    @Override
    public void updateChannelsendList(CtChannelsendListDomain ctChannelsendListDomain)
            throws ApiException {
        String errMsg = this.checkChannelsendList(ctChannelsendListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateChannelsendList.checkChannelsendList", errMsg);
        }
        // checkChannelsendList already returned a message for a null domain, so the domain cannot
        // be null here.
        CtChannelsendList oldCtChannelsendList = this.getChannelsendListModelById(ctChannelsendListDomain.getChannelsendlistId());
        if (null == oldCtChannelsendList) {
            throw new ApiException(SYS_CODE+".updateChannelsendList.null","数据为空");
        }
        CtChannelsendList ctChannelsendList = this.makeChannelsendList(ctChannelsendListDomain, oldCtChannelsendList);
        this.setChannelsendListUpdataDefault(ctChannelsendList);
        this.updateChannelsendListModel(ctChannelsendList);
    }

    /**
     * A null id returns null, and a read error is logged and also returns null.
     */
    @Override
    public CtChannelsendList getChannelsendList(Integer id) {
        if (null == id) {
            return null;
        }
        return this.getChannelsendListModelById(id);
    }

    @Override
    public void deleteChannelsendList(Integer id) throws ApiException {
        if (null == id) {
            return ;
        }
        // The delete helper throws unless exactly one row was removed.
        this.deleteChannelsendListModel(id);
    }

    /**
     * The page query and the count use the same map, so both see the same filters. Only
     * recordCount is set on PageTools here, and a failed query gives a null list together with
     * whatever count succeeded.
     */
    @Override
    public QueryResult<CtChannelsendList> queryChannelsendListPage(Map<String, Object> map) {
        List<CtChannelsendList> list = this.queryChannelsendListModelPage(map);
        QueryResult<CtChannelsendList> result = new QueryResult<CtChannelsendList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	/**
	 * Both keys are required; tenantCode scopes the code, so the same code under another tenant is
	 * not matched.
	 */
	@Override
	public CtChannelsendList getChannelsendListByCode(String tenantCode,String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		return this.getChannelsendListModelByCode(map);
	}

	/**
	 * Blank keys return quietly; otherwise delChannelsendListModelByCode throws unless exactly one
	 * row matched.
	 */
	@Override
	public void deleteChannelsendListByCode(String tenantCode,String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		this.delChannelsendListModelByCode(map);
	}
	
	/**
	 * Same flow as saveChannelsendList but on the backup table; returns the backup's code.
	 */
	@Override
	public String saveChannelsendListBak(CtChannelsendListBakDomain ctChannelsendListBakDomain) throws ApiException {
	    CtChannelsendListBak ctChannelsendListBak = this.createCtChannelsendListBak(ctChannelsendListBakDomain);
        this.saveChannelsendListBakModel(ctChannelsendListBak);
        return ctChannelsendListBak.getChannelsendlistCode();
	}

    /**
     * Validates with checkChannelsendListBak and throws on any message, then builds the backup
     * model and fills its insert defaults; nothing is written here.
     */
    private CtChannelsendListBak createCtChannelsendListBak(
            CtChannelsendListBakDomain ctChannelsendListBakDomain) {
        String errMsg = this.checkChannelsendListBak(ctChannelsendListBakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+ ".saveChannelsendListBak.checkChannelsendListBak",errMsg);
        }
        CtChannelsendListBak ctChannelsendListBak = this.makeChannelsendListBak(ctChannelsendListBakDomain, null);
        this.setChannelsendListBakDefault(ctChannelsendListBak);
        return ctChannelsendListBak;
    }
    
    /**
     * Same defaults as setChannelsendListDefault, but a generated code uses the
     * "CtChannelsendListBak" keys. When the copied record already carries a code, no new one is
     * made.
     */
    private void setChannelsendListBakDefault(CtChannelsendListBak ctChannelsendListBak) {
        if (null == ctChannelsendListBak) {
            return;
        }
        if (null == ctChannelsendListBak.getDataState()) {
            ctChannelsendListBak.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == ctChannelsendListBak.getGmtCreate()){
            ctChannelsendListBak.setGmtCreate(sysDate);
        }
        ctChannelsendListBak.setGmtModified(sysDate);
        
        if(StringUtils.isBlank(ctChannelsendListBak.getChannelsendlistCode())){
            ctChannelsendListBak.setChannelsendlistCode(getNo(null, "CtChannelsendListBak", "ctChannelsendListBak", ctChannelsendListBak.getTenantCode()));
        }
    }
    
    /**
     * Same copy rules as makeChannelsendList: a null target gives a new model, and a copy error is
     * logged and returns null.
     */
    private CtChannelsendListBak makeChannelsendListBak(
            CtChannelsendListBakDomain ctChannelsendListBakDomain, CtChannelsendListBak ctChannelsendListBak) {
        if (null == ctChannelsendListBakDomain) {
            return null;
        }
        if(null == ctChannelsendListBak){
            ctChannelsendListBak = new CtChannelsendListBak();
        }
        try {
            BeanUtils.copyAllPropertys(ctChannelsendListBak,ctChannelsendListBakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendListBak", e);
            return null;
        }
        return ctChannelsendListBak;

    }

    /**
     * Same rule as checkChannelsendList: a null domain or a blank tenant code gives a non-blank
     * message.
     */
    private String checkChannelsendListBak(CtChannelsendListBakDomain ctChannelsendListBakDomain) {
        if (null == ctChannelsendListBakDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if(StringUtils.isBlank(ctChannelsendListBakDomain.getTenantCode())){
            errorMsg+="TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Single backup insert; a null model is skipped and mapper errors are wrapped in ApiException.
     */
    private void saveChannelsendListBakModel(CtChannelsendListBak ctChannelsendListBak) throws ApiException {
        if (null == ctChannelsendListBak) {
            return;
        }
        try {
            this.ctChannelsendListBakMapper.insert(ctChannelsendListBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListBakModel.ex", e);
        }
    }

    /**
     * Builds every backup before one batch insert and returns only the last element's code; null
     * or empty input returns null.
     */
    @Override
    public String saveChannelsendListBakBatch(
            List<CtChannelsendListBakDomain> ctChannelsendListBakDomainList) throws ApiException {
        if(null == ctChannelsendListBakDomainList || ctChannelsendListBakDomainList.isEmpty()){
            return null;
        }
        List<CtChannelsendListBak> ctChannelsendListBakList = new ArrayList<CtChannelsendListBak>();
        String code = "";
        for(CtChannelsendListBakDomain ctChannelsendListBakDomain:ctChannelsendListBakDomainList){
            CtChannelsendListBak ctChannelsendListBak = this.createCtChannelsendListBak(ctChannelsendListBakDomain);
            code = ctChannelsendListBak.getChannelsendlistCode();
            ctChannelsendListBakList.add(ctChannelsendListBak);
        }
        this.saveChannelsendListBakBatchModel(ctChannelsendListBakList);
        return code;
    }

    /**
     * One mapper call for the whole list; a null or empty list is a no-op.
     */
    private void saveChannelsendListBakBatchModel(
            List<CtChannelsendListBak> ctChannelsendListBakList) throws ApiException {
        if (null == ctChannelsendListBakList || ctChannelsendListBakList.isEmpty()) {
            return;
        }
        try {
            this.ctChannelsendListBakMapper.insertBatch(ctChannelsendListBakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListBakBatchModel.ex", e);
        }
    }

    /**
     * A null id is ignored without error.
     */
    @Override
    public void updateChannelsendListBakState(Integer channelsendlistbakId, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendlistbakId) {
            return ;
        }
        this.updateStateChannelsendListBakModel(channelsendlistbakId, dataState,oldDataState,paramMap);
    }

    /**
     * State change keyed on channelsendlistbakId; paramMap entries override the keys set here, and
     * a count of 0 raises ".null".
     */
    private void updateStateChannelsendListBakModel(Integer channelsendlistbakId, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendlistbakId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistbakId", channelsendlistbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num=0;
        try {
            num = this.ctChannelsendListBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendListBakModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendListBakModel.null");
        }
    }

    /**
     * Blank tenant or code returns quietly before any update.
     */
    @Override
    public void updateChannelsendListBakStateByCode(String tenantCode,
            String channelsendlistCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStateChannelsendListBakModelByCode(tenantCode, channelsendlistCode, dataState,oldDataState,paramMap);
    }

    /**
     * Same map layout as the pending-table code variant, sent to the backup mapper; 0 rows raises
     * ".null".
     */
    private void updateStateChannelsendListBakModelByCode(String tenantCode,
            String channelsendlistCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num=0;
        try {
            num = this.ctChannelsendListBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendListBakModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendListBakModelByCode.null");
        }
    }

    /**
     * Reads the stored backup by channelsendlistbakId and raises ".updateChannelsendListBak.null"
     * when it is missing, then applies the domain, stamps gmtModified and writes the full row.
     */
    @Override
    public void updateChannelsendListBak(
            CtChannelsendListBakDomain ctChannelsendListBakDomain) throws ApiException {
        String errMsg = this.checkChannelsendListBak(ctChannelsendListBakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateChannelsendListBak.checkChannelsendListBak", errMsg);
        }
        CtChannelsendListBak oldCtChannelsendListBak = this.getChannelsendListBakModelById(ctChannelsendListBakDomain.getChannelsendlistbakId());
        if (null == oldCtChannelsendListBak) {
            throw new ApiException(SYS_CODE+".updateChannelsendListBak.null","数据为空");
        }
        CtChannelsendListBak ctChannelsendListBak = this.makeChannelsendListBak(ctChannelsendListBakDomain, oldCtChannelsendListBak);
        this.setChannelsendListBakUpdataDefault(ctChannelsendListBak);
        this.updateChannelsendListBakModel(ctChannelsendListBak);
    }
    
    /**
     * Only gmtModified is refreshed on update.
     */
    private void setChannelsendListBakUpdataDefault(CtChannelsendListBak ctChannelsendListBak) {
        if (null == ctChannelsendListBak) {
            return;
        }
        ctChannelsendListBak.setGmtModified(this.getSysDate());
    }

    /**
     * A read error is logged and returns null, the same as a missing row.
     */
    private CtChannelsendListBak getChannelsendListBakModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return this.ctChannelsendListBakMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendListBakModelById", e);
            return null;
        }
    }
    
    /**
     * Requires exactly one updated row; any other count raises ".num".
     */
    private void updateChannelsendListBakModel(CtChannelsendListBak ctChannelsendListBak) throws ApiException {
        if (null == ctChannelsendListBak) {
            return;
        }
        int num=0;
        try {
            num = this.ctChannelsendListBakMapper.updateByPrimaryKey(ctChannelsendListBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelsendListBakModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateChannelsendListBakModel.num");
        }
    }

    /**
     * A null id or a failed read gives null.
     */
    @Override
    public CtChannelsendListBak getChannelsendListBak(Integer id) {
        if (null == id) {
            return null;
        }
        return this.getChannelsendListBakModelById(id);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteChannelsendListBak(Integer id) throws ApiException {
        if (null == id) {
            return ;
        }
        this.deleteChannelsendListBakModel(id);
    }
    
    /**
     * The count must be exactly 1, so deleting a missing id raises
     * ".deleteChannelsendListBakModel.num".
     */
    private void deleteChannelsendListBakModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try {
            num = this.ctChannelsendListBakMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendListBakModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteChannelsendListBakModel.num");
        }
    }

    /**
     * Same pairing of page query and count on the backup table, using one map for both.
     */
    @Override
    public QueryResult<CtChannelsendListBak> queryChannelsendListBakPage(Map<String, Object> map) {
        List<CtChannelsendListBak> list = this.queryChannelsendListBakModelPage(map);
        QueryResult<CtChannelsendListBak> result = new QueryResult<CtChannelsendListBak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendListBak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * A count error is logged and reported as 0.
     */
    private int countChannelsendListBak(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.ctChannelsendListBakMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsendListBak", e);
        }
        return count;
    }
    
    /**
     * Returns null instead of an empty list when the query throws.
     */
    private List<CtChannelsendListBak> queryChannelsendListBakModelPage(Map<String, Object> map) {
        try {
            return this.ctChannelsendListBakMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendListBakModel", e);
            return null;
        }
    }

	/**
	 * Both keys are required; a blank one returns null without a query.
	 */
	@Override
	public CtChannelsendListBak getChannelsendListBakByCode(String tenantCode,
			String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		return this.getChannelsendListBakModelByCode(map);
	}
	
	/**
	 * A null or empty map returns null; a read error is logged and gives null.
	 */
	private CtChannelsendListBak getChannelsendListBakModelByCode(Map<String, Object> map) {
	    if (null == map || map.isEmpty()) {
	        return null;
	    }
	    try {
	        return this.ctChannelsendListBakMapper.getByCode(map);
	    } catch (Exception e) {
	        this.logger.error(SYS_CODE+".getChannelsendListBakModelByCode", e);
	        return null;
	    }
	}
	
	/**
	 * Blank keys return quietly; otherwise exactly one backup row must match the code.
	 */
	@Override
    public void deleteChannelsendListBakByCode(String tenantCode,String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        this.delChannelsendListBakModelByCode(map);
    }
	
	
	/**
	 * Same exactly-one-row rule as delChannelsendListModelByCode, against the backup table.
	 */
	private void delChannelsendListBakModelByCode(Map<String, Object> map) {
	    if (null == map || map.isEmpty()) {
	        return;
	    }
	    int num=0;
	    try {
	        num=this.ctChannelsendListBakMapper.delByCode(map);
	    } catch (Exception e) {
	        throw new ApiException(SYS_CODE+".delChannelsendListBakModelByCode.ex", e);
	    }
	    if(1!=num){
	        throw new ApiException(SYS_CODE+".delChannelsendListBakModelByCode.num");
	    }
	}

	
	/**
	 * Sends one pending record and moves it to the backup table. Returns "" on success; otherwise
	 * "param is null", the message from buildParam, the remote reply cut to 200 characters when it
	 * does not signal success, "调用异常:" plus the exception text when the call throws, or "bak异常"
	 * when the backup save gives a blank code.
	 */
	@Override
	public String saveApiSendChannelsendlist(CtChannelsendList pmChannelsendlist) throws ApiException {
		if (null == pmChannelsendlist ||StringUtils.isBlank(pmChannelsendlist.getChannelsendlistCode()) || StringUtils.isBlank(pmChannelsendlist.getTenantCode())) {
            return "param is null";
        }
		Map<String, Object> paramMap=new HashMap<String, Object>();
		Map<String, Object> callparamMap=new HashMap<String, Object>();
		// A non-blank message from buildParam stops the send before any remote call; callparamMap
		// is passed in, but only paramMap is sent.
		String parammsg=buildParam(pmChannelsendlist,paramMap,callparamMap);
		if(StringUtils.isNotBlank(parammsg)) {
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.buildParam", paramMap.toString());
			return parammsg;
		}
		try {
         // The record's API code selects the internal route, called with version "1.0" and
         // paramMap. The reply is cast to String, so a non-string reply throws and is reported by
         // the catch below.
         Object obj=	getInternalRouter().inInvoke(pmChannelsendlist.getChannelsendApiApicode(), "1.0", "0", paramMap);
         String msg=(String) obj;
         // A null or whitespace-only reply skips every check and counts as success.
         if(StringUtils.isNotBlank(msg)) {
        	 msg=msg.trim();
        	 // a JSON reply must carry state=success, a plain reply must be "success"
        	 if (msg.indexOf("{") == 0) {
        		 // Parsed as a String-to-String map: {"state":"success"} passes, while
        		 // {"state":"fail"} or a reply with no state is returned to the caller. A parse
        		 // error goes to the catch.
        		 Map<String, String> m=JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
        		 if(MapUtil.isEmpty(m) || StringUtils.isBlank(m.get("state")) || !"success".equals(m.get("state"))) {
        			 logger.error(SYS_CODE+".saveApiSendChannelsendlist.m", msg);
        			 // Keeps the returned message bounded: a 350-character reply returns only its
        			 // first 200 characters.
        			 if(msg.length()>200) {
        				 msg=msg.substring(0,200);
        			 }
        			 return msg;
        		 }
        	 }else {
        		 // Compared in lower case, so "SUCCESS" and "Success" also pass.
        		 if(!"success".equals(msg.toLowerCase())) {
        			 logger.error(SYS_CODE+".saveApiSendChannelsendlist.m1", msg);
        			 if(msg.length()>200) {
        				 msg=msg.substring(0,200);
        			 }
        			 return msg;
        		 }
        	 }
        	 
         }

		} catch (Exception e) {
           logger.error(SYS_CODE+".saveApiSendChannelsendlist.ex", e);
           return"调用异常:"+e.getMessage();
		}
		// Reached only after a successful call; a copy error is only logged, and the save goes on
		// with whatever values were copied.
		CtChannelsendListBakReDomain	pmChannelsendlistbakDomain=new CtChannelsendListBakReDomain();
		try {
			BeanUtils.copyAllPropertys(pmChannelsendlistbakDomain, pmChannelsendlist);
		} catch (Exception e) {
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.make", e);
		}
		// saveChannelsendListBak validates the tenant code again and throws ApiException on
		// failure; that exception leaves this method instead of becoming a returned message.
		String usersendBakCode=saveChannelsendListBak(pmChannelsendlistbakDomain);
		if(StringUtils.isBlank(usersendBakCode)) {
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.bak", "添加失败");
			 return"bak异常";
		}else {
			// The pending row is deleted only after the backup exists; the delete throws unless
			// exactly one row matched the tenant and code.
			deleteChannelsendListByCode(pmChannelsendlist.getTenantCode(), pmChannelsendlist.getChannelsendlistCode());

		}
		return "";
	}
	
	
	
	@Override
	public void loadSendChannelsendlistProcess() {
		// Runs the full paging scan on the calling thread, so the call returns only after every
		// page has been handed to the engine.
		loadDb();
	}
	
	/**
	 * Pages through pending rows oldest first (GMT_CREATE asc), taking the start row and the page
	 * size from the engine each round. Each non-empty page goes to the engine's put pool as an
	 * EsSendEnginePutThread, followed by a 3-second pause. Any exception, including an interrupted
	 * sleep, is rethrown as ApiException, and initStartRow is then skipped.
	 */
	private void loadDb(){
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			int startRow=0;
			boolean flag= true;
			QueryResult<CtChannelsendList> result=null;
			do {
				 startRow=getEsSendEngineService().getStartRow();
				 map.put("startRow", startRow);
				 map.put("rows", getEsSendEngineService().getPage());
				 result=queryChannelsendListPage(map);
				// A missing result, missing page tools or an empty page ends the loop.
				if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
					startRow=result.getPageTools().getRecordCountNo();
					getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(),result.getRows()));
					// A full page means more rows may follow; a shorter one ends the loop. With a
					// page size of 100, a page of 40 rows is handed over and then the scan stops.
					if(result.getRows().size()!=getEsSendEngineService().getPage()) {
						flag=false;
					}
				}else {
					flag=false;
				}
				// The pause also follows the last page, so each scan takes at least 3 seconds.
				Thread.sleep(3000L);
			} while (flag);
			// Resets the engine's start row only after the loop has ended normally.
			getEsSendEngineService().initStartRow();
		} catch (Exception e) {
			 
			throw new ApiException(SYS_CODE+".loadDb.an.e", e);
		}
	}
	
	/**
	 * Fills paramMap for the remote call and returns ""; a null argument returns null, which the
	 * caller treats as no error because it is blank. For "um.user.sendUpdateUserinfoOrg", the send
	 * text is parsed as a CtCustrel, and its userinfoCode plus a JSON "map" of department,
	 * employee and company fields are added.
	 */
	private  String buildParam( CtChannelsendList pmChannelsendlist, Map<String, Object> paramMap, Map<String, Object> callparamMap)  {
		if(null==pmChannelsendlist ||null==paramMap ||null==callparamMap) {
			return null;
		}
		if("um.user.sendUpdateUserinfoOrg".equals(pmChannelsendlist.getChannelsendApiApicode())) {
			// A send text that does not parse into a CtCustrel throws here, outside the caller's
			// try block, so the exception leaves saveApiSendChannelsendlist instead of becoming a
			// returned message.
			CtCustrel ctCustrel=(CtCustrel) JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), CtCustrel.class);
			paramMap.put("userinfoCode", ctCustrel.getUserinfoCode());
			Map<String,Object> sendMap=new HashMap<String,Object>();
			sendMap.put("departCode", ctCustrel.getDepartCode());
			sendMap.put("departName", ctCustrel.getDepartName());
			sendMap.put("employeeName", ctCustrel.getEmployeeName());
			sendMap.put("employeeCode", ctCustrel.getEmployeeCode());
			sendMap.put("companyCode", ctCustrel.getCompanyCode());
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(sendMap));
		}
		// These keys are added for every API code, after the special case above.
		paramMap.put("channelCode", pmChannelsendlist.getChannelCode());
		paramMap.put("tenantCode", pmChannelsendlist.getTenantCode());
		String memberCode=pmChannelsendlist.getMemberCode();
		paramMap.put("memberCode", memberCode);
		// The send text is stored under the key named by channelsendType; a type of "userInfo"
		// puts the text under "userInfo".
		paramMap.put(pmChannelsendlist.getChannelsendType(), pmChannelsendlist.getChannelsendTxt());
		return "";
	}
	
	/**
	 * One engine for the whole process, created on first use and then shared through
	 * getEsSendEngineService; lock guards its creation.
	 */
	private static EsSendEngineService esSendEngineService;
	private static Object lock = new Object(); 
	// lazily creates the shared send engine with 100 poll threads
	public static EsSendEngineService  getEsSendEngineService() {
		// Every call takes the lock, even after creation, so two threads can never both see null
		// and build two engines with two sets of poll threads.
		synchronized (lock) {
			if(null==esSendEngineService) {
				// Both beans are looked up by name in the Spring context, so
				// "ctChannelsendListService" and "internalRouter" must be registered before the
				// first call.
				esSendEngineService=new EsSendEngineService((CtChannelsendListService) SpringApplicationContextUtil.getBean("ctChannelsendListService"),(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				// The 100 poll threads are added only once, when the engine is created.
				for(int i=0;i<100;i++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
			return esSendEngineService;
		}
	}
}
