/*
 * Stores and reads member job headers through the mapper, and hands their detail rows to the
 * memjob-list service. Detail state changes and quota updates each end in buidChannelsendList,
 * which turns the affected detail rows into channel-send records and saves them in one batch for
 * pushing outward. Creation runs validate, build, default, insert in that order, so a header code
 * exists before any child row is stamped with it. queryMemJobByMonth works apart from the rest: it
 * sums job targets and delivery totals from two internal calls into monthly progress strings. The
 * mapper and three services are set through setters, and the other two services are autowired.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebMemjobMapper;
import com.talvibex.laser.service.reb.domain.RebChannelsendDomain;
import com.talvibex.laser.service.reb.domain.RebMemJobByMonthDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobListDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobListReDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobReDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListDomain;
import com.talvibex.laser.service.reb.es.RebChannelSendPutThread;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebMemjob;
import com.talvibex.laser.service.reb.model.RebMemjobList;
import com.talvibex.laser.service.reb.service.RebChannelsendService;
import com.talvibex.laser.service.reb.service.RebMemjobListService;
import com.talvibex.laser.service.reb.service.RebMemjobService;
import com.talvibex.laser.service.reb.service.RebUpointsClearService;
import com.talvibex.laser.service.reb.service.RebUpointsOpService;
import com.talvibex.laser.service.reb.service.RebUpointsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;

public class RebMemjobServiceImpl extends BaseServiceImpl implements RebMemjobService {
	/**
	 * Prefix for every logger key and ApiException code raised by the private helpers, such as
	 * ".saveMemjobModel.ex".
	 */
	private static final String SYS_CODE = "reb.RebMemjobServiceImpl";
	
    private RebMemjobMapper rebMemjobMapper;
    
    @Autowired
    private RebMemjobListService rebMemjobListService;

    @Autowired
    private RebUpointsClearService rebUpointsClearService;
    
    private RebUpointsOpService rebUpointsOpService;
    
    /**
     * Used only by buidChannelsendList to save the batch of outbound records.
     */
    private RebChannelsendService rebChannelsendService; 
    private RebUpointsService rebUpointsService;
    public RebUpointsOpService getRebUpointsOpService() {
		return rebUpointsOpService;
	}
	public void setRebUpointsOpService(RebUpointsOpService rebUpointsOpService) {
		this.rebUpointsOpService = rebUpointsOpService;
	}

	public void setRebMemjobMapper(RebMemjobMapper rebMemjobMapper) {
        this.rebMemjobMapper = rebMemjobMapper;
    }
    
    public void setRebChannelsendService(RebChannelsendService rebChannelsendService) {
		this.rebChannelsendService = rebChannelsendService;
	}

	public RebUpointsService getRebUpointsService() {
		return rebUpointsService;
	}
	public void setRebUpointsService(RebUpointsService rebUpointsService) {
		this.rebUpointsService = rebUpointsService;
	}
	/**
	 * 日期正则表达式
	 */
	private static final Pattern DATE_PATTERN =  Pattern.compile("([0-9]{3}[1-9]|[0-9]{2}[1-9][0-9]{1}|[0-9]{1}[1-9][0-9]{2}|[1-9][0-9]{3})-(((0[13578]|1[02])-(0[1-9]|[12][0-9]|3[01]))|((0[469]|11)-(0[1-9]|[12][0-9]|30))|(02-(0[1-9]|[1][0-9]|2[0-8])))");

    /**
     * Reads the current time from the database, not the JVM clock. A mapper failure is logged and
     * yields null, so the timestamps in setMemjobDefault can end up null.
     */
    private Date getSysDate() {
        try {
            return rebMemjobMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes. Otherwise it returns the problems joined
     * with ';'. Callers treat any non-blank result as a failure and put it in the ApiException.
     */
    private String checkMemjob(RebMemjobDomain rebMemjobDomain) {
        if (null == rebMemjobDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(rebMemjobDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only gaps left by the copied domain: dataState becomes 0 and gmtCreate becomes the DB
     * time when absent. gmtModified is always overwritten. A blank memjobCode gets a generated
     * number scoped by the record's tenant code.
     */
    private void setMemjobDefault(RebMemjob rebMemjob) {
        if (null == rebMemjob) {
            return;
        }
        if(null == rebMemjob.getDataState()){
            rebMemjob.setDataState(0);
        }
        Date date = getSysDate();
        if (null == rebMemjob.getGmtCreate()) {
            rebMemjob.setGmtCreate(date);
        }
        rebMemjob.setGmtModified(date);
        if(StringUtils.isBlank(rebMemjob.getMemjobCode())){
        	rebMemjob.setMemjobCode(getNo(null, "RebMemjob", "rebMemjob", rebMemjob.getTenantCode()));
        }
    }

    /**
     * A mapper exception is logged and reported as 0.
     */
    private int getMemjobMaxCode() {
        try {
            return rebMemjobMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMemjobMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only the modified time is refreshed; gmtCreate keeps whatever the merged record
     * holds.
     */
    private void setMemjobUpdataDefault(RebMemjob rebMemjob) {
        if (null == rebMemjob) {
            return;
        }
        rebMemjob.setGmtModified(getSysDate());
    }

    /**
     * A null model is a silent no-op. Any mapper exception is rethrown as ApiException with the
     * ".ex" suffix.
     */
    private void saveMemjobModel(RebMemjob rebMemjob) throws ApiException {
        if (null == rebMemjob) {
            return;
        }
        try {
            rebMemjobMapper.insert(rebMemjob);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMemjobModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in a single mapper call; a null or empty list does nothing.
     */
    private void saveMemjobBatchModel(List<RebMemjob> rebMemjobList) throws ApiException {
        if (null == rebMemjobList || rebMemjobList.isEmpty()) {
            return;
        }
        try {
            rebMemjobMapper.insertBatch(rebMemjobList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMemjobBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and returned as null, so callers cannot tell a DB error from a
     * missing row.
     */
    private RebMemjob getMemjobModelById(Integer memjobId) {
        if (null == memjobId) {
            return null;
        }
        try {
            return rebMemjobMapper.selectByPrimaryKey(memjobId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMemjobModelById", e);
            return null;
        }
    }

    private RebMemjob getMemjobModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return rebMemjobMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMemjobModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. Zero or several matches throw ".num" after the mapper call
     * has already run.
     */
    private void delMemjobModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int resultFlag = 0;
        try {
            resultFlag = rebMemjobMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMemjobModelByCode.ex", e);
        }
        if (1 != resultFlag) {
            throw new ApiException(SYS_CODE + ".delMemjobModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary id.
     */
    private void deleteMemjobModel(Integer memjobId) throws ApiException {
        if (null == memjobId) {
            return;
        }
        int resultFlag = 0;
        try {
            resultFlag = rebMemjobMapper.deleteByPrimaryKey(memjobId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMemjobModel.ex", e);
        }
        if (1 != resultFlag) {
            throw new ApiException(SYS_CODE + ".deleteMemjobModel.num");
        }
    }

    /**
     * A full-row update must touch exactly one row, or ".num" is thrown.
     */
    private void updateMemjobModel(RebMemjob rebMemjob) throws ApiException {
        if (null == rebMemjob) {
            return;
        }
        int resultFlag = 0;
        try {
            resultFlag = rebMemjobMapper.updateByPrimaryKey(rebMemjob);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMemjobModel.ex", e);
        }
        if (1 != resultFlag) {
            throw new ApiException(SYS_CODE + ".updateMemjobModel.num");
        }
    }

	/**
	 * oldDataState is sent to the mapper with the target state. expmap is merged last, so its keys
	 * override memjobId, dataState or oldDataState of the same name. Unlike the other writes, any
	 * positive row count is accepted, and only zero throws ".null".
	 */
	private void updateStateMemjobModel(Integer memjobId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == memjobId || null == dataState) {
			return;
		}
        Map<String, Object> map = new HashMap<>();
        map.put("memjobId", memjobId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int resultFlag = 0;
        try {
            resultFlag = rebMemjobMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMemjobModel.ex", e);
        }
        if (resultFlag <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMemjobModel.null");
        }
    }

    /**
     * Same rules as updateStateMemjobModel, but the row is matched by tenant and job code. A blank
     * code or null state returns without touching the DB.
     */
    private void updateStateMemjobModelByCode(String tenantCode, String memjobCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(memjobCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("memjobCode", memjobCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int resultFlag = 0;
        try {
            resultFlag = rebMemjobMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMemjobModelByCode.ex", e);
        }
        if (resultFlag <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMemjobModelByCode.null");
        }
    }

    /**
     * With a null target a new model is built; with an existing one the domain's properties are
     * laid over it, which is how updateMemjob merges. A copy failure is logged and gives null.
     */
    private RebMemjob makeMemjob(RebMemjobDomain rebMemjobDomain, RebMemjob rebMemjob) {
        if (null == rebMemjobDomain) {
            return null;
        }
        if(null == rebMemjob){
            rebMemjob = new RebMemjob();
        }
        try {
            BeanUtils.copyAllPropertys(rebMemjob, rebMemjobDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeMemjob", e);
            return null;
        }
        return rebMemjob;
    }

    /**
     * Converts a model into its return domain; a copy failure gives null instead of throwing.
     */
    private RebMemjobReDomain makeRebMemjobReDomain(RebMemjob rebMemjob) {
        if (null == rebMemjob) {
            return null;
        }
        RebMemjobReDomain rebMemjobReDomain = new RebMemjobReDomain();
        try {
            BeanUtils.copyAllPropertys(rebMemjobReDomain, rebMemjob);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRebMemjobReDomain", e);
            return null;
        }
        return rebMemjobReDomain;
    }

    /**
     * The parameter map goes straight to the mapper. On failure null is returned, and
     * queryMemjobPage then carries a null list.
     */
    private List<RebMemjob> queryMemjobModelPage(Map<String, Object> parammap) {
        try {
            return rebMemjobMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMemjobModel", e);
            return null;
        }
    }

    /**
     * Errors count as 0 records.
     */
    private int countMemjob(Map<String, Object> map) {
        int count = 0;
        try {
            count = rebMemjobMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMemjob", e);
        }
        return count;
    }

    /**
     * Throws before anything is built if validation fails, including the null-domain case
     * ("参数为空"). Defaults are applied after the copy so they only fill what the domain left empty.
     */
    private RebMemjob createRebMemjob(RebMemjobDomain rebMemjobDomain) {
        String checkMemjob = checkMemjob(rebMemjobDomain);
        if (StringUtils.isNotBlank(checkMemjob)) {
            throw new ApiException(SYS_CODE + ".saveMemjob.checkMemjob", checkMemjob);
        }
        RebMemjob rebMemjob = makeMemjob(rebMemjobDomain, null);
        setMemjobDefault(rebMemjob);
        return rebMemjob;
    }

    /**
     * The header is inserted first so its generated memjobCode exists. Each child domain is then
     * stamped with that code and the header's memberCode before the children are saved in one
     * batch. The child domains in the caller's list are modified in place.
     */
    @Override
    public String saveMemjob(RebMemjobDomain rebMemjobDomain) throws ApiException {
        RebMemjob rebMemjob = createRebMemjob(rebMemjobDomain);
        saveMemjobModel(rebMemjob);
        if (ListUtil.isNotEmpty(rebMemjobDomain.getRebMemjobListDomainList())) {
        	for (RebMemjobListDomain p : rebMemjobDomain.getRebMemjobListDomainList()) {
        		p.setMemjobCode(rebMemjob.getMemjobCode());
        		p.setMemberCode(rebMemjob.getMemberCode());
			}
        	rebMemjobListService.saveMemjobListBatch(rebMemjobDomain.getRebMemjobListDomainList());
		} 
        return rebMemjob.getMemjobCode();
    }

    /**
     * Each domain goes through the same validate, build and default steps. All headers are
     * inserted together, and the code of the last one is returned. Child lists on these domains
     * are not saved here.
     */
    @Override
    public String saveMemjobBatch(List<RebMemjobDomain> rebMemjobDomainList) throws ApiException {
        if (null == rebMemjobDomainList || rebMemjobDomainList.isEmpty()) {
            return null;
        }
        List<RebMemjob> rebMemjobList = new ArrayList<RebMemjob>();
        String memjobCode="";
        RebMemjob rebMemjob;
        for (RebMemjobDomain rebMemjobDomain : rebMemjobDomainList) {
            rebMemjob = createRebMemjob(rebMemjobDomain);
            memjobCode=rebMemjob.getMemjobCode();
            rebMemjobList.add(rebMemjob);
        }
        saveMemjobBatchModel(rebMemjobList);
        return memjobCode;
    }

    @Override
    public void updateMemjobState(Integer memjobId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == memjobId) {
            return;
        }
        updateStateMemjobModel(memjobId, dataState, oldDataState, map);
    }

    /**
     * Both codes must be non-blank; otherwise the call returns quietly instead of throwing.
     */
    @Override
    public void updateMemjobStateByCode(String tenantCode, String memjobCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(memjobCode)) {
            return;
        }
        if(StringUtils.isBlank(tenantCode)) {
        	return;
        }
        updateStateMemjobModelByCode(tenantCode, memjobCode, dataState, oldDataState, map);
    }

    /**
     * Loads the stored row by id, overlays the domain onto it, refreshes gmtModified and writes
     * the full row. Afterwards only child domains that carry a memjobListId are updated; children
     * without one are passed over.
     */
    @Override
    public void updateMemjob(RebMemjobDomain rebMemjobDomain) throws ApiException {
        String checkMemjob = checkMemjob(rebMemjobDomain);
        if (StringUtils.isNotBlank(checkMemjob)) {
            throw new ApiException(SYS_CODE + ".updateMemjob.checkMemjob", checkMemjob);
        }
        RebMemjob oldRebMemjob = getMemjobModelById(rebMemjobDomain.getMemjobId());
        if (null == oldRebMemjob) {
            throw new ApiException(SYS_CODE + ".updateMemjob.null", "数据为空");
        }
        RebMemjob rebMemjob = makeMemjob(rebMemjobDomain, oldRebMemjob);
        setMemjobUpdataDefault(rebMemjob);
        updateMemjobModel(rebMemjob);
        if (ListUtil.isNotEmpty(rebMemjobDomain.getRebMemjobListDomainList())){
        	for (RebMemjobListDomain rebMemjobListDomain : rebMemjobDomain.getRebMemjobListDomainList()) {
        		if(rebMemjobListDomain.getMemjobListId() != null) {
        			rebMemjobListService.updateMemjobList(rebMemjobListDomain);
        		}
			}
        }
    }

    @Override
    public RebMemjob getMemjob(Integer memjobId) {
        if (null == memjobId) {
            return null;
        }
        return getMemjobModelById(memjobId);
    }

    @Override
    public void deleteMemjob(Integer memjobId) throws ApiException {
        if (null == memjobId) {
            return;
        }
        deleteMemjobModel(memjobId);
    }

    /**
     * The list and the record count come from two separate mapper calls that use the same map.
     */
    @Override
    public QueryResult<RebMemjob> queryMemjobPage(Map<String, Object> map) {
        List<RebMemjob> list = queryMemjobModelPage(map);
        QueryResult<RebMemjob> result = new QueryResult<RebMemjob>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMemjob(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	/**
	 * Child detail lists are attached only when the map has a "childFlag" key, whatever its value.
	 * They are fetched per returned record after paging.
	 */
	@Override
	public QueryResult<RebMemjobReDomain> queryMemjobReDomainPage(Map<String, Object> map) {
		List<RebMemjob> list = queryMemjobModelPage(map);
		List<RebMemjobReDomain> reDomainlist = assRebMemjobReDomainList(list);
		if(ListUtil.isNotEmpty(reDomainlist) && MapUtil.isNotEmpty(map) && map.containsKey("childFlag") ) {
			queryMemjobList(reDomainlist);
		}
		QueryResult<RebMemjobReDomain> result = new QueryResult<RebMemjobReDomain>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countMemjob(map));
		result.setPageTools(pageTools);
		result.setList(reDomainlist);
		return result;
	}
	
	
	 // List<RebMemjob> -> List<RebMemjobReDomain>
    private List<RebMemjobReDomain> assRebMemjobReDomainList(List<RebMemjob> relist) {
        // Always returns a list, empty for null input. An entry whose copy failed is added as
        // null.
        List<RebMemjobReDomain> relist1 = new ArrayList<>();
        if (ListUtil.isNotEmpty(relist)) {
            for (RebMemjob rebMemjob : relist) {
                RebMemjobReDomain rebMemjobReDomain = makeRebMemjobReDomain(rebMemjob);
                relist1.add(rebMemjobReDomain);
            }
        }
        return relist1;
    }


	/**
	 * For each record it sends one internal call, named by service, with tenant and job code
	 * serialized as JSON under the key "map". A page of N records costs N extra calls. A record
	 * keeps its existing child list when the result is empty.
	 */
	private void queryMemjobList(List<RebMemjobReDomain> reDomainlist){
		if(ListUtil.isNotEmpty(reDomainlist)) {
			for (RebMemjobReDomain rebMemjobReDomain : reDomainlist) {
	    		Map<String, Object> paramsMap = new HashMap<String, Object>(){
						{
							put("memjobCode",rebMemjobReDomain.getMemjobCode());
							put("tenantCode",rebMemjobReDomain.getTenantCode());
						}
					};
				Map<String, Object> sendMap = new HashMap<String, Object>(){
						{
							put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
						}
					};
					QueryResult<RebMemjobListDomain> queryResutl = getQueryResutl("reb.memjobList.queryMemjobListPage", sendMap,RebMemjobListDomain.class);
	            if(!EmptyUtil.isEmpty(queryResutl) && ListUtil.isNotEmpty(queryResutl.getList())){
	            	rebMemjobReDomain.setRebMemjobListDomainList(queryResutl.getList());
	            }
	    	}
		}
	}
	
	
    /**
     * A blank tenant or job code returns null without querying.
     */
    @Override
    public RebMemjob getMemjobByCode(String tenantCode, String memjobCode) throws ApiException {
        if (StringUtils.isBlank(memjobCode) ) {
            return null;
        }
        if(StringUtils.isBlank(tenantCode)) {
        	return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("memjobCode", memjobCode);
        return getMemjobModelByCode(map);
    }

    /**
     * Blank codes are a silent no-op. A real delete must remove exactly one row, or it throws.
     */
    @Override
    public void deleteMemjobByCode(String tenantCode, String memjobCode) throws ApiException {
        if (StringUtils.isBlank(memjobCode)) {
            return;
        }
        if(StringUtils.isBlank(tenantCode)) {
        	return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("memjobCode", memjobCode);
        delMemjobModelByCode(map);
    }

	/**
	 * The state is written first, and the detail is reloaded afterwards so the pushed JSON
	 * reflects the new state. Copy exceptions are swallowed, so the domain is sent with whatever
	 * fields were copied. The result holds the saved channel-send records with direction "update".
	 */
	@Override
	public List<RebChannelsend> updateMemjobListState(Integer memjobListId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		
		rebMemjobListService.updateMemjobListState(memjobListId, dataState, oldDataState, map);
	    RebMemjobList rebMemjobList = rebMemjobListService.getMemjobList(memjobListId);
	    if(rebMemjobList == null) {
	    	return null;
	    }
	    List<RebMemjobListDomain> joblistList = new ArrayList<>();  
		RebMemjobListDomain rebMemjobListDomain =new RebMemjobListDomain();
		try {
			BeanUtils.copyAllPropertys(rebMemjobListDomain, rebMemjobList);
		} catch (Exception e) {
		} 
		joblistList.add(rebMemjobListDomain);
		
		return buidChannelsendList(joblistList, "update");
	}

	
	/**
	 *  查询过期任务并推送更新
	 */
	@Override
	public List<RebChannelsend> queryHistoryMemjobList(String tenanteCode) throws ApiException {
		// Finds details still in dataState 0 whose history date has passed the current JVM time,
		// using the key "tenanteCode" as written. If any row fails to convert, the whole method
		// returns null and nothing is pushed.
		Date currDate = new Date();
		Map<String, Object> map = new HashMap<>();;
		map.put("tenanteCode", tenanteCode);
		map.put("historyDate", currDate);
		map.put("dataState", 0);
		QueryResult<RebMemjobList> queryMemjobListPage = rebMemjobListService.queryMemjobListPage(map);
		if(null == queryMemjobListPage || ListUtil.isEmpty(queryMemjobListPage.getList())) {
			return null;
		}
		
		List<RebMemjobListDomain> joblistList = new ArrayList<>();  
		RebMemjobListDomain memjobListDomain = null; 
		for (RebMemjobList rebMemjobList :queryMemjobListPage.getList()) {  
			memjobListDomain = makeMemjobListDomain(null,rebMemjobList);
			if (null == memjobListDomain) {
				logger.error("reb.RebMemjobServiceImpl.saveSendMemjob", "memjobListDomain is null");
				return null;
			}
			joblistList.add(memjobListDomain);
		}
		
		
		return buidChannelsendList(joblistList, "update");
	}

	
	@Override
	public List<RebChannelsend> saveSendMemjob(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		if(null == rebUpointsClearDomain) {
			logger.error("reb.RebMemjobServiceImpl.saveSendMemjob", "rebUpointsClearDomain is null");
			return null;
		}
		if(StringUtils.isBlank(rebUpointsClearDomain.getUpointsClearOpcode1()) || StringUtils.isBlank(rebUpointsClearDomain.getMemberCode())) {
			logger.error("reb.RebMemjobServiceImpl.saveSendMemjob", "upointsClearOpcode1 is null");
			return null;
		} 
		
		if(rebUpointsClearDomain.getBalanceAmount() == null) {
			logger.error("reb.RebMemjobServiceImpl.saveSendMemjob", "getBalanceAmount is null");
			return null;
		}
		
		// A null cleared number is normalised to zero so it can be written to exnum.
		if(null == rebUpointsClearDomain.getUpointsClearNum() || rebUpointsClearDomain.getUpointsClearNum().compareTo(BigDecimal.ZERO)  == 0) {
			rebUpointsClearDomain.setUpointsClearNum(BigDecimal.ZERO);
		}
		Calendar cal = Calendar.getInstance();
		// If gmtCreate is null, setTime throws NullPointerException, which is caught, so the
		// calendar keeps the current time.
		try {
			cal.setTime(rebUpointsClearDomain.getGmtCreate());
		} catch (Exception e1) {
			logger.error("reb.RebMemjobServiceImpl.saveSendMemjob.createTime", "createTime is null");
		}
		List<RebMemjobList> memjobsList = new ArrayList<>();
		// Calendar months are 0-based. For a creation time in August, MONTH is 7, so month = 8 and
		// season = 7 / 3 + 1 = 3.
		int month = cal.get(Calendar.MONTH) + 1;
		int year = cal.get(Calendar.YEAR);
		int season = cal.get(Calendar.MONTH) / 3 + 1;
		
		// The header must be active (dataState 1) for this member, tenant and channel, with
		// memjobDatatype equal to the year as text.
		Map<String, Object> map = new HashMap<>();
		map.put("dataState", 1);
		map.put("memberCode", rebUpointsClearDomain.getMemberCode());
		map.put("memjobDatatype", String.valueOf(year));
		map.put("tenantCode", rebUpointsClearDomain.getTenantCode());
		map.put("channelCode", rebUpointsClearDomain.getChannelCode());
		QueryResult<RebMemjob> rebMemjobQueryResult = this.queryMemjobPage(map);
		if(ListUtil.isEmpty(rebMemjobQueryResult.getList())) {
			logger.error("reb.RebMemjobServiceImpl.saveSendMemjob", "用户任务不存在");
			return null;
		}
		
		// 获取用户任务
		RebMemjob rebMemjob = rebMemjobQueryResult.getList().get(0);
		// The same map is reused and mutated. It keeps tenant and channel, adds the header code,
		// and switches dataState to 0 for open details. memjobListDatetype "1", "3" and "2" pair
		// with the month, year and season numbers.
		map.put("memjobCode", rebMemjob.getMemjobCode());
		map.put("memjobListDatatype", String.valueOf(month));
		map.put("memjobListDatetype", "1");
		map.put("memberCode", rebUpointsClearDomain.getMemberCode());
		map.put("dataState", 0);

		// 获取月度任务
		QueryResult<RebMemjobList> monthMemjobs = rebMemjobListService.queryMemjobListPage(map);
		if(null != monthMemjobs && ListUtil.isNotEmpty(monthMemjobs.getList())) {
			memjobsList.add(monthMemjobs.getList().get(0));
		}
		
		
		map.put("memjobListDatetype", "3");
		map.put("memjobListDatatype", String.valueOf(year));
		// 获取年度任务
		QueryResult<RebMemjobList> yearMemjobs = rebMemjobListService.queryMemjobListPage(map);
		if(null != yearMemjobs && ListUtil.isNotEmpty(yearMemjobs.getList())) {
			memjobsList.add(yearMemjobs.getList().get(0));
		}
		
		
		map.put("memjobListDatetype", "2");
		map.put("memjobListDatatype", String.valueOf(season));
		// 获取季度任务
		QueryResult<RebMemjobList> seasonMemjobs = rebMemjobListService.queryMemjobListPage(map);
		if(null != seasonMemjobs && ListUtil.isNotEmpty(seasonMemjobs.getList())) {
			memjobsList.add(seasonMemjobs.getList().get(0));
		}
		
		// Up to three details are collected, in month, year, season order. Only the first row of
		// each query is used.
		if(ListUtil.isEmpty(memjobsList)) {
			logger.error("reb.RebMemjobServiceImpl.saveSendMemjob", "memjobsList is null");
			return null;
		}
		RebMemjobListDomain memjobListDomain = null; 
		List<RebMemjobListDomain> joblistList = new ArrayList<>();  
		for (RebMemjobList rebMemjobList :memjobsList) {
			memjobListDomain = makeMemjobListDomain(null,rebMemjobList);
			if (null == memjobListDomain) {
				logger.error("reb.RebMemjobServiceImpl.saveSendMemjob", "memjobListDomain is null");
				return null;
			}
			if (null == memjobListDomain.getMemjobListLimit()) {
				memjobListDomain.setMemjobListLimit(BigDecimal.ZERO);
			}
			if (null == memjobListDomain.getMemjobListExlimit()) {
				memjobListDomain.setMemjobListExlimit(BigDecimal.ZERO);
			}
			if (null == memjobListDomain.getMemjobListExnum()) {
				memjobListDomain.setMemjobListExnum(BigDecimal.ZERO);
			}
			
			// Both limits take the balance amount and exnum takes the cleared number. Each detail
			// is persisted before it is queued for the push.
			memjobListDomain.setMemjobListLimit(rebUpointsClearDomain.getBalanceAmount());
			memjobListDomain.setMemjobListExlimit(rebUpointsClearDomain.getBalanceAmount());
			memjobListDomain.setMemjobListExnum(rebUpointsClearDomain.getUpointsClearNum());
			rebMemjobListService.updateMemjobListNum(memjobListDomain);
			joblistList.add(memjobListDomain);
		} 
		
		return buidChannelsendList(joblistList, "update");
	}
	
	/**
	 * Copies a stored detail into a new or given domain; a copy failure is logged and yields null.
	 */
	private RebMemjobListDomain makeMemjobListDomain( RebMemjobListDomain rebMemjobListDomain,RebMemjobList rebMemjobList) {
        if (null == rebMemjobList) {
            return null;
        }    
        if(null ==rebMemjobListDomain){
        	  rebMemjobListDomain = new RebMemjobListDomain();
        }      
        try {
        	BeanUtils.copyAllPropertys(rebMemjobListDomain, rebMemjobList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeMemjobListDomain", e);
            return null;
        }
        return rebMemjobListDomain;
    }
	
	/**
	 * Builds one outbound record per detail. Its opcode is the detail code, its type is the fixed
	 * "rebMemjobListDomain", its direction is dri, and its text is the detail's full JSON. The
	 * records are saved in one batch, and the saved records are returned. Empty input returns null
	 * without calling the service.
	 */
	private List<RebChannelsend> buidChannelsendList(List<RebMemjobListDomain> rebUpointsOpList, String dri){
		if (ListUtil.isEmpty(rebUpointsOpList)) {
			return null;
		} 
		// 推送外围系统
		List<RebChannelsend> pmChannelsendList = new ArrayList<>(); 
		List<RebChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
		for (RebMemjobListDomain rebUpointsOp : rebUpointsOpList) {
			RebChannelsendDomain pmChannelsendDomain = new RebChannelsendDomain();    			
			pmChannelsendDomain.setChannelsendOpcode(rebUpointsOp.getMemjobListCode());
			pmChannelsendDomain.setChannelsendType("rebMemjobListDomain");
			pmChannelsendDomain.setChannelsendDir(dri);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(rebUpointsOp));
			pmChannelsendDomain.setTenantCode(rebUpointsOp.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}
		pmChannelsendList = rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}
	
	/** 
     * 更新会员任务明细状态并生成推送记录
     */
	@Override
	public List<RebChannelsend> updateMemjobDate(Integer memjobListId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// The current state is checked in Java before the conditional update. A missing row or a
		// state different from oldDataState is logged and returns null. The pushed domain is built
		// from the row read before the update, so it carries that earlier dataState.
		if (null == memjobListId || null == dataState || null == oldDataState ) {
			logger.error("reb.RebMemjobServiceImpl.updateMemjobDate", "pointsId is null");
			return null;
		}
		RebMemjobList rebMemjobList = rebMemjobListService.getMemjobList(memjobListId);
		if((null != rebMemjobList && oldDataState.equals(rebMemjobList.getDataState()))) {
			rebMemjobListService.updateMemjobListState(memjobListId, dataState,oldDataState,null);
		} else {
			logger.error("reb.RebMemjobServiceImpl.updateMemjobDate", JsonUtil.buildNonDefaultBinder().toJson(rebMemjobList));
			return null;
		}
		RebMemjobListDomain rebMemjobListDomain = makeMemjobListDomain(null,rebMemjobList);
		if (null == rebMemjobListDomain) {
			logger.error("reb.RebMemjobServiceImpl.updateMemjobDate", "rebMemjobListDomain is null" );
			return null;
		}
		List<RebMemjobListDomain> list = new ArrayList<>();
		list.add(rebMemjobListDomain);
		return buidChannelsendList(list, "newUpdate");
	}
	
	@Override
	public void updateMemjobStr(Integer pointsId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		// A null id is only logged. The call still goes ahead, and updateMemjobDate then returns
		// null.
		if (null == pointsId) {
			logger.error("reb.RebMemjobServiceImpl.updateMemjobStr", "pointsId is null");
		}
		// A non-empty result is handed off through the shared send service's put pool inside a
		// RebChannelSendPutThread. An empty or null result only writes a log entry.
		List<RebChannelsend> list = updateMemjobDate(pointsId, dataState, oldDataState, map);
		if (ListUtil.isNotEmpty(list)) {
			RebChannelsendServiceImpl.getSendService()
					.addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), list));
		} else {
			logger.error("reb.RebMemjobServiceImpl.updateMemjobStr.list");
		}
	}
	@Override
	public String updateMemjobDetail(RebMemjobListReDomain rebMemjobListReDomain) throws ApiException {
		if (null == rebMemjobListReDomain) {
			logger.error("reb.RebMemjobServiceImpl.updateMemjobDetail", "rebMemjobListReDomain is null");
			return "error";
		}
		if (StringUtils.isBlank(rebMemjobListReDomain.getMemjobListCode()) || null == rebMemjobListReDomain.getDataState()) {
			logger.error("reb.RebMemjobServiceImpl.updateMemjobDetail", "memjobListCode is null");
			return "error";
		}
		
		RebMemjobList rebMemjobList = rebMemjobListService.getMemjobListByCode(rebMemjobListReDomain.getTenantCode(), rebMemjobListReDomain.getMemjobListCode());
		if (rebMemjobList == null) {
			logger.error("reb.RebMemjobServiceImpl.updateMemjobDetail", "rebMemjobList is null");
			return "error";
		}
		// Only details whose state equals 1 can proceed. Any other
		// value returns "error".
		if (!Integer.valueOf(1).equals(rebMemjobList.getDataState())) {
			logger.error("reb.RebMemjobServiceImpl.updateMemjobDetail", "状态错误" + rebMemjobList.getDataState());
			return "error";
		}
		
		// The expected old state 1 matches the check just above.
		rebMemjobListService.updateMemjobListState(rebMemjobList.getMemjobListId(), rebMemjobListReDomain.getDataState(), Integer.valueOf("1"), null);
		
		// This compares 3 with getDataState(). The points entry is created only when
		// the two are equal.
		if (Integer.valueOf(3).equals(rebMemjobListReDomain.getDataState())) {
			makeUpointList(rebMemjobList); 
		}
		return "success";
	}
	
	/**
	 * Copies the detail into a points-list domain and uses memjobListExlimit as the points amount.
	 * A copy failure is printed, and the save is still attempted with whatever fields were copied.
	 */
	public void makeUpointList(RebMemjobList rebMemjobList) {
		if(null == rebMemjobList) {
			logger.error("reb.RebMemjobServiceImpl.updateMemjobDetail", "rebMemjobList is null");
			return;
		}
		RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
		try {
			BeanUtils.copyAllPropertys(rebUpointsListDomain, rebMemjobList);
			rebUpointsListDomain.setUpointsListNum(rebMemjobList.getMemjobListExlimit());
		} catch (Exception e) {
			e.printStackTrace();
		}
		rebUpointsService.saveUpointsListDemail(rebUpointsListDomain);
	}

	/**
	 * 查询会员任务月进度
	 * */
	@Override
	public RebMemJobByMonthDomain queryMemJobByMonth(Map<String, Object> map) {
		// A null map throws NullPointerException here. A missing memberCode or tenantCode returns
		// null.
		if(map.get("memberCode") == null || map.get("tenantCode") == null){
			return  null;
		}
		RebMemJobByMonthDomain rebMemJobByMonthDomain = new RebMemJobByMonthDomain();
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH");
		// The default is today's "yyyy-MM-dd", taken as the first 10 characters of a
		// "yyyy-MM-dd-HH" format.
		String gmtCreate = dateFormat.format(calendar.getTime()).substring(0,10);
		//若未传输yyyy-MM-dd字符则默认到当前天数
		String create = (String)map.get("gmtCreate");
		// Only the first 10 characters are checked against DATE_PATTERN: a nonzero four-digit
		// year, and days valid for the month with February capped at 28. On a match the whole
		// caller string is used, trailing text included, and a February 29 value falls back to
		// today.
		if(StringUtils.isNotBlank(create) && create.length() >= 10 && DATE_PATTERN.matcher(create.substring(0,10)).matches()){
			gmtCreate = create;
		}
		//获取月度年度
		String gmtMo =String.valueOf(Integer.parseInt(gmtCreate.substring(5,7)));
		String gmtYear =String.valueOf(Integer.parseInt(gmtCreate.substring(0,4)));
		Map<String, Object> mapTem = new HashMap<>();
		mapTem.put("memberCode", map.get("memberCode"));
		mapTem.put("tenantCode",map.get("tenantCode"));	
		Map<String, Object> ma = new HashMap<>();
		ma.put("map", JsonUtil.buildNormalBinder().toJson(mapTem));
		queryMemjobModelPage(ma);
			Map<String, Object> mapTemp = new HashMap<>();
			mapTemp.put("memberCode", map.get("memberCode"));
			mapTemp.put("tenantCode",map.get("tenantCode"));
			mapTemp.put("memjobListName",gmtMo+"月任务");
			mapTemp.put("memjobName", gmtYear+"年度" );
			Map<String, Object> mapx = new HashMap<>();
			mapx.put("map", JsonUtil.buildNormalBinder().toJson(mapTemp));
			String listJson = internalInvoke("reb.memjobList.queryMemjobListPage", mapx);
			QueryResult jsonToObject = (QueryResult) JsonUtil.buildNonDefaultBinder().getJsonToObject(listJson, QueryResult.class);
			List rows = jsonToObject.getRows();
			// Each row's memjobListNum is read as any numeric type. A missing value counts as 0.
			double memjobListNum = rows.stream().mapToDouble(p -> {
				Object v = ((LinkedHashMap) p).get("memjobListNum");
				return v instanceof Number ? ((Number) v).doubleValue() : 0d;
			}).sum();
			memjobListNum = memjobListNum  *10000;
			Map<String, Object> pmap = new HashMap<>();
			pmap.put("memberCode", map.get("memberCode"));
			pmap.put("tenantCode",map.get("tenantCode"));
			pmap.put("gmtCreate", gmtCreate);
			//调用发货模块接口获取统计数据
			String statisticalJson = internalInvoke("sg.sendgoods.queryStatistical", pmap);
			List<Map<String, Object>> jsonToList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToObject(statisticalJson, List.class);
			Map<String, Object> mapNum = new HashMap<>();
			//按状态汇总：9-已收货 8-待发货 10-待审核
			for(int i = 0 ; i< jsonToList.size() ; i++) {
				mapNum.put(String.valueOf(jsonToList.get(i).get("DataState")), jsonToList.get(i).get("SumTotals"));
			}
		// A state absent from the statistics is reported as "0.000".
		if(mapNum.get("9") != null){
			rebMemJobByMonthDomain.setDeliveryAmount(String.valueOf(mapNum.get("9")));
		}else {
			rebMemJobByMonthDomain.setDeliveryAmount("0.000");
		}
		if(mapNum.get("8") != null){
			rebMemJobByMonthDomain.setWaitDeliveryAmount(String.valueOf(mapNum.get("8")));
		}else{
			rebMemJobByMonthDomain.setWaitDeliveryAmount("0.000");
		}
		if(mapNum.get("10") != null){
			rebMemJobByMonthDomain.setAuditAmount(String.valueOf(mapNum.get("10")));
		}else{
			rebMemJobByMonthDomain.setAuditAmount("0.000");
		}
		// Each SumTotals value is read as any numeric type. A missing value counts as 0.
		double SumTotals = jsonToList.stream().mapToDouble(p -> {
			Object v = ((LinkedHashMap) p).get("SumTotals");
			return v instanceof Number ? ((Number) v).doubleValue() : 0d;
		}).sum();

		// With 7000 delivered against 35000 the result is "20.00%". A zero target gives Infinity
		// or NaN; neither passes the range check, so both show "0%", as does any value of 10000 or
		// more.
		Double percent = (SumTotals / memjobListNum)*100;
		String Over = "";
		if(percent > 0 && percent < 10000){
			Over = String.format("%.2f", percent)+"%";
		}else{
			Over = "0%";
		}
		String ContinueRefueling ;
		// The remainder is truncated to int and floored at "0"; 35000 - 7000 gives "28000".
		int TempContinueRefueling = (int) (memjobListNum - SumTotals);
		if(TempContinueRefueling > 0){
			ContinueRefueling = String.valueOf(TempContinueRefueling);
		}else{
			ContinueRefueling = "0";
		}
		// Time progress = elapsed full days / days in month × 100 + hour / 8, where the integer
		// division adds 0 to 2. On day 16 at hour 17 of a 30-day month: 15/30×100 = 50, plus 17/8
		// = 2, gives "52%".
		int nowDate = Integer.parseInt(dateFormat.format(calendar.getTime()).substring(8,10))-1;
		int nowHour = Integer.parseInt(dateFormat.format(calendar.getTime()).substring(11,13));
		int lastDate = Integer.parseInt(DateUtils.lastDate().substring(8,10));
		DecimalFormat df = new DecimalFormat("0");
		String Plan = df.format((float)nowDate/lastDate*100 + nowHour/8)+"%";
		// Target and total are truncated to whole numbers for display.
		rebMemJobByMonthDomain.setThisMonthTask(String.valueOf((int) memjobListNum));
		rebMemJobByMonthDomain.setContinueRefueling(ContinueRefueling);
		rebMemJobByMonthDomain.setThisMonthTotal(String.valueOf((int) SumTotals));
		rebMemJobByMonthDomain.setCompletedProgress(Over);
		rebMemJobByMonthDomain.setTimeProgress(Plan);
		return rebMemJobByMonthDomain;
	}

}
