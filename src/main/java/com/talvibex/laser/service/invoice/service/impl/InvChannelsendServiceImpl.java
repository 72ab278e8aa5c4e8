/*
 * Stores and manages channel-send records and their backup copies through two mappers, and turns
 * each send into send-list entries for the APIs that match it. The live and backup halves mirror
 * each other: public methods check input, and private Model helpers call the mapper and turn
 * failures or unexpected row counts into ApiException. saveSendChannelsend archives a record into
 * the backup table, which deletes the live row with the same tenant and code, then filters the
 * APIs configured for its channelsendType by their condition rows and batch-saves one send-list
 * entry per API that passes. autoSend pages through live records oldest first and hands each page
 * to one shared SendService, built lazily under a lock together with 50 polling threads.
 */
package com.talvibex.laser.service.invoice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.dao.InvChannelsendBakMapper;
import com.talvibex.laser.service.invoice.dao.InvChannelsendMapper;
import com.talvibex.laser.service.invoice.domain.InvChannelsendBakDomain;
import com.talvibex.laser.service.invoice.domain.InvChannelsendBakReDomain;
import com.talvibex.laser.service.invoice.domain.InvChannelsendDomain;
import com.talvibex.laser.service.invoice.domain.InvChannelsendReDomain;
import com.talvibex.laser.service.invoice.domain.InvChannelsendlistDomain;
import com.talvibex.laser.service.invoice.engine.SendPollThread;
import com.talvibex.laser.service.invoice.engine.SendPutThread;
import com.talvibex.laser.service.invoice.engine.SendService;
import com.talvibex.laser.service.invoice.model.InvChannelsend;
import com.talvibex.laser.service.invoice.model.InvChannelsendApi;
import com.talvibex.laser.service.invoice.model.InvChannelsendApiconf;
import com.talvibex.laser.service.invoice.model.InvChannelsendBak;
import com.talvibex.laser.service.invoice.model.InvChannelsendlist;
import com.talvibex.laser.service.invoice.service.InvChannelsendApiService;
import com.talvibex.laser.service.invoice.service.InvChannelsendApiconfService;
import com.talvibex.laser.service.invoice.service.InvChannelsendService;
import com.talvibex.laser.service.invoice.service.InvChannelsendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dependencies arrive through the setters below and none of them is null-checked before use, so
 * all must be injected before any public method runs.
 */
public class InvChannelsendServiceImpl extends BaseServiceImpl implements InvChannelsendService {
	/**
	 * Prefix for every log key and ApiException code raised here; the method name follows, then a
	 * suffix such as .ex when the mapper threw, .num when a row count was not exactly one, or
	 * .null when no row was updated.
	 */
	private static final String SYS_CODE = "inv.InvChannelsendServiceImpl";

    private InvChannelsendMapper invChannelsendMapper;
	private InvChannelsendBakMapper invChannelsendBakMapper;
	
    private InvChannelsendlistService invChannelsendlistService; 
    private InvChannelsendApiService invChannelsendApiService;
    InvChannelsendApiconfService invChannelsendApiconfService;
    /**
     * Static, so every instance of this class shares it; getSendService assigns it once under the
     * lock and nothing here resets it.
     */
    private static SendService sendService;
    public void setInvChannelsendMapper(InvChannelsendMapper invChannelsendMapper) {
        this.invChannelsendMapper = invChannelsendMapper;
    }
    public void setInvChannelsendBakMapper(InvChannelsendBakMapper invChannelsendBakMapper) {
        this.invChannelsendBakMapper = invChannelsendBakMapper;
    }
    public void setInvChannelsendlistService(InvChannelsendlistService invChannelsendlistService) {
        this.invChannelsendlistService = invChannelsendlistService;
    }
    public void setInvChannelsendApiService(InvChannelsendApiService invChannelsendApiService) {
		this.invChannelsendApiService = invChannelsendApiService;
	}
    public void setInvChannelsendApiconfService(InvChannelsendApiconfService invChannelsendApiconfService) {
		this.invChannelsendApiconfService = invChannelsendApiconfService;
	}
    
	/**
	 * Takes the current time from the database through the mapper, not from the JVM clock. On any
	 * exception it logs and returns null, and the default setters then store that null as the
	 * timestamp.
	 */
	private Date getSysDate() {
        try {
            return invChannelsendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise; callers treat any
     * non-blank result as failure. Only the tenant code is checked, so a domain with nothing but a
     * tenant code still passes.
     */
    private String checkChannelsend(InvChannelsendDomain invChannelsendDomain) {
        if (null == invChannelsendDomain) {
            return "参数为空";
        }
		String info = "";
        if(StringUtils.isBlank(invChannelsendDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }

        return info;
    }

    /**
     * Fills defaults for a new record: data state 0 when absent, create time only when absent,
     * modify time always overwritten, and a code from getNo only when the code is blank, so a code
     * supplied by the caller is kept as is.
     */
    private void setChannelsendDefault(InvChannelsend invChannelsend) {
        if (null == invChannelsend) {
            return;
        }
        if (null == invChannelsend.getDataState()) {
            invChannelsend.setDataState(0);
        }
        // One database read serves both timestamps, so a new record without a create time gets
        // equal create and modify times.
        Date sysDate = this.getSysDate();
        if (null == invChannelsend.getGmtCreate()) {
            invChannelsend.setGmtCreate(sysDate);
        }
        invChannelsend.setGmtModified(sysDate);
        if (StringUtils.isBlank(invChannelsend.getChannelsendCode())) {
            invChannelsend.setChannelsendCode(getNo(null, "InvChannelsend", "invChannelsend", invChannelsend.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query throws.
     */
    private int getChannelsendMaxCode() {
        int maxCode = 0;
        try {
            return invChannelsendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modify time is refreshed; the other fields stay as makeChannelsend left them after
     * copying the domain onto the stored row.
     */
    private void setChannelsendUpdataDefault(InvChannelsend invChannelsend) {
        if (null == invChannelsend) {
            return;
        }
        invChannelsend.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error, and any mapper exception is wrapped so callers see
     * only ApiException.
     */
    private void saveChannelsendModel(InvChannelsend invChannelsend) throws ApiException {
        if (null == invChannelsend) {
            return;
        }
        try {
            invChannelsendMapper.insert(invChannelsend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing, and any
     * failure surfaces as one ApiException for the whole list.
     */
    private void saveChannelsendBatchModel(List<InvChannelsend> invChannelsendList) throws ApiException {
        if (null == invChannelsendList || invChannelsendList.isEmpty()) {
            return;
        }
        try{
            invChannelsendMapper.insertBatch(invChannelsendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBatchModel.ex", e);
        }
    }

    /**
     * A failing lookup is logged and returned as null, so callers see the same result for a
     * missing row and a failed query.
     */
    private InvChannelsend getChannelsendModelById(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        try {
            return invChannelsendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendModelById", e);
            return null;
        }
    }

    /**
     * Expects a map with tenantCode and channelsendCode; a null or empty map returns null without
     * querying.
     */
    private InvChannelsend getChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return invChannelsendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: no match, or more than one match, raises ApiException with
     * the .num suffix. ApiException is unchecked, since this method throws it without declaring
     * it.
     */
    private void delChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iRow = 0;
        try{
            iRow = invChannelsendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.ex", e);
        }
        if (1 != iRow){
            throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by the primary key; a null id does
     * nothing.
     */
    private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        int iRow = 0;
        try{
            iRow = invChannelsendMapper.deleteByPrimaryKey(channelsendId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendModel.ex", e);
        }
        if (1 != iRow){
            throw new ApiException(SYS_CODE + ".deleteChannelsendModel.num");
        }
    }

    /**
     * updateByPrimaryKey must report exactly one row, so an id that matches nothing raises the
     * .num exception instead of passing silently.
     */
    private void updateChannelsendModel(InvChannelsend invChannelsend) throws ApiException {
        if (null == invChannelsend) {
            return;
        }
        int iRow = 0;
        try {
            iRow = invChannelsendMapper.updateByPrimaryKey(invChannelsend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendModel.ex", e);
        }
        if (1 != iRow) {
            throw new ApiException(SYS_CODE + ".updateChannelsendModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change: channelsendId, the new dataState and
     * oldDataState, which is passed on even when null. Entries from the extra map are added last
     * and replace these keys when names clash; for example, map {dataState: 2} turns a call with
     * dataState 1 into an update to 2.
     */
    private void updateStateChannelsendModel(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("channelsendId", channelsendId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
       
        if (null != map && !map.isEmpty()) {
            paramap.putAll(map);
        }
        int upNum = 0;
        try {
           upNum = invChannelsendMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.ex", e);
        }
        // Any positive count passes here, unlike the update and delete helpers, which demand
        // exactly one row.
        if (upNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenantCode and channelsendCode; a blank code or null
     * state does nothing, while only the public wrapper rejects a blank tenant.
     */
    private void updateStateChannelsendModelByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("channelsendCode", channelsendCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramap.putAll(map);
        }
        int upNum = 0;
        try {
            upNum = invChannelsendMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.ex", e);
        }
        if (upNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given;
     * updateChannelsend passes the stored row so the changes are merged into it. A copy failure is
     * logged and yields null.
     */
    private InvChannelsend makeChannelsend(InvChannelsendDomain invChannelsendDomain, InvChannelsend invChannelsend) {
        if (null == invChannelsendDomain) {
            return null;
        }
        if(null == invChannelsend){
            invChannelsend = new InvChannelsend();
        }
        try {
            // In this project's BeanUtils call the target comes first and the source second.
            BeanUtils.copyAllPropertys(invChannelsend, invChannelsendDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsend", e);
            return null;
        }
        return invChannelsend;
    }
    
    /**
     * Turns a stored model into a new return domain by copying properties; a null model or a copy
     * failure gives null.
     */
    private InvChannelsendReDomain makeInvChannelsendReDomain(InvChannelsend invChannelsend) {
        if (null == invChannelsend) {
            return null;
        }
        InvChannelsendReDomain reInvChannelsendDomain = new  InvChannelsendReDomain();
        try {
            BeanUtils.copyAllPropertys(reInvChannelsendDomain, invChannelsend);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeInvChannelsendReDomain", e);
            return null;
        }
        return reInvChannelsendDomain;
    }

    /**
     * Returns null rather than an empty list when the query throws, and queryChannelsendPage
     * passes that null through as the page list.
     */
    private List<InvChannelsend> queryChannelsendModelPage(Map<String, Object> map) {
        try {
            return invChannelsendMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendModel", e);
            return null;
        }
    }

    /**
     * A failing count is logged and reported as 0.
     */
    private int countChannelsend(Map<String, Object> map) {
        int count = 0;
        try {
            count = invChannelsendMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsend", e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch saves: it checks, copies and fills defaults, including a
     * generated code. It throws before any insert, so one invalid domain in a batch stops the
     * batch before anything is written.
     */
    private InvChannelsend createInvChannelsend(InvChannelsendDomain invChannelsendDomain) {
    	String errorInfo = checkChannelsend(invChannelsendDomain);
        if(StringUtils.isNotBlank(errorInfo))
            throw new ApiException(SYS_CODE+".saveChannelsend.checkChannelsend", errorInfo);
        InvChannelsend invChannelsend = makeChannelsend(invChannelsendDomain, null);
        this.setChannelsendDefault(invChannelsend);
        return invChannelsend;
    }

    /**
     * Returns the code of the inserted record, either the caller's own or the one generated by
     * setChannelsendDefault.
     */
    @Override
    public String saveChannelsend(InvChannelsendDomain invChannelsendDomain) throws ApiException {
    	InvChannelsend invChannelsend = createInvChannelsend(invChannelsendDomain);
        this.saveChannelsendModel(invChannelsend);
        return invChannelsend.getChannelsendCode();
    }

    /**
     * Returns the built models with defaults and codes filled in after one batch insert, or null
     * for null or empty input.
     */
    @Override
    public List<InvChannelsend> saveChannelsendBatch(List<InvChannelsendDomain> invChannelsendDomainList) throws ApiException {
        if (null == invChannelsendDomainList || invChannelsendDomainList.isEmpty()) {
            return null;
        }
        List<InvChannelsend> tkChannelsendList=new ArrayList<InvChannelsend>();
        for (InvChannelsendDomain invChannelsendDomain:invChannelsendDomainList) {
        	InvChannelsend tkChannelsend = createInvChannelsend(invChannelsendDomain);
        	tkChannelsend.getChannelsendCode();
        	tkChannelsendList.add(tkChannelsend);
        }
        this.saveChannelsendBatchModel(tkChannelsendList);
        return tkChannelsendList;
    }

    /**
     * A null dataState is passed on and ignored by the helper, so such a call changes nothing and
     * raises nothing.
     */
    @Override
    public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        this.updateStateChannelsendModel(channelsendId, dataState, oldDataState, map);
    }

    /**
     * Both tenant and code must be non-blank; otherwise nothing is updated and no error is raised.
     */
    @Override
    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, map);
    }

    /**
     * Checks the domain, loads the stored row by the domain's id, copies the domain over it,
     * refreshes the modify time and writes the row back through updateByPrimaryKey.
     */
    @Override
    public void updateChannelsend(InvChannelsendDomain invChannelsendDomain) throws ApiException {
    	String errorInfo = checkChannelsend(invChannelsendDomain);
        if(StringUtils.isNotBlank(errorInfo)){
            throw new ApiException(SYS_CODE+".updateChannelsend.checkChannelsend", errorInfo);
        }
        // A null id or a failed lookup both give null here and lead to the .null exception below.
        InvChannelsend oldInvChannelsend=this.getChannelsendModelById(invChannelsendDomain.getChannelsendId());
        if(null==oldInvChannelsend){
            throw new ApiException(SYS_CODE+".updateChannelsend.null", "数据为空");
        }
        InvChannelsend invChannelsend = this.makeChannelsend(invChannelsendDomain, oldInvChannelsend);
        this.setChannelsendUpdataDefault(invChannelsend);
        this.updateChannelsendModel(invChannelsend);
    }

    @Override
    public InvChannelsend getChannelsend(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        return this.getChannelsendModelById(channelsendId);
    }

    @Override
    public void deleteChannelsend(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        this.deleteChannelsendModel(channelsendId);;
    }

    /**
     * Runs the list query and a separate count with the same map, and sets only the record count
     * on PageTools. When the list query throws, the list is null while the count may still be
     * filled.
     */
    @Override
    public QueryResult<InvChannelsend> queryChannelsendPage(Map<String, Object> map) {
        List<InvChannelsend> list = queryChannelsendModelPage(map);
        QueryResult<InvChannelsend> result = new QueryResult<InvChannelsend>();
        PageTools pt = new PageTools();
        int count =this.countChannelsend(map);
        pt.setRecordCount(count);
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * A blank tenant or code returns null without querying.
     */
    @Override
    public InvChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
		 Map<String, Object> map=new HashMap<String, Object>();
		  map.put("tenantCode", tenantCode);
    	  map.put("channelsendCode", channelsendCode);
    	  return this.getChannelsendModelByCode(map);
    }

    /**
     * Exactly one row must match; deleting a code that no longer exists raises the .num exception,
     * which also stops saveChannelsendBak.
     */
    @Override
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
       this.delChannelsendModelByCode(map);
    }
    
    /**
     * Same check as checkChannelsend, applied to a backup domain: only the tenant code is
     * required.
     */
    private String checkChannelsendBak(InvChannelsendBakDomain invChannelsendBakDomain) {
        if (null == invChannelsendBakDomain) {
            return "参数为空";
        }
		String info = "";
        if(StringUtils.isBlank(invChannelsendBakDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }

        return info;
    }

    /**
     * Same defaults as for a live record, but the generated code is the backup's own
     * channelsendBakCode; a channelsendCode copied from the live record is left as it is.
     */
    private void setChannelsendBakDefault(InvChannelsendBak invChannelsendBak) {
        if (null == invChannelsendBak) {
            return;
        }
        if (null == invChannelsendBak.getDataState()) {
            invChannelsendBak.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == invChannelsendBak.getGmtCreate()) {
            invChannelsendBak.setGmtCreate(sysDate);
        }
        invChannelsendBak.setGmtModified(sysDate);
        if (StringUtils.isBlank(invChannelsendBak.getChannelsendBakCode())) {
            invChannelsendBak.setChannelsendBakCode(getNo(null, "InvChannelsendBak", "invChannelsendBak", invChannelsendBak.getTenantCode()));
        }
    }

    /**
     * Returns the backup mapper's maximum code, or 0 after logging when the query throws.
     */
    private int getChannelsendBakMaxCode() {
        int maxCode = 0;
        try {
            return invChannelsendBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakMaxCode", e);
        }
        return maxCode;
    }

    private void setChannelsendBakUpdataDefault(InvChannelsendBak invChannelsendBak) {
        if (null == invChannelsendBak) {
            return;
        }
        invChannelsendBak.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one backup row; null is skipped and mapper failures are wrapped in ApiException.
     */
    private void saveChannelsendBakModel(InvChannelsendBak invChannelsendBak) throws ApiException {
        if (null == invChannelsendBak) {
            return;
        }
        try {
            invChannelsendBakMapper.insert(invChannelsendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBakModel.ex", e);
        }
    }

    private void saveChannelsendBakBatchModel(List<InvChannelsendBak> invChannelsendBakList) throws ApiException {
        if (null == invChannelsendBakList || invChannelsendBakList.isEmpty()) {
            return;
        }
        try{
            invChannelsendBakMapper.insertBatch(invChannelsendBakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBakBatchModel.ex", e);
        }
    }

    /**
     * A failing lookup is logged and returned as null, just as for live records.
     */
    private InvChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        try {
            return invChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakModelById", e);
            return null;
        }
    }

    private InvChannelsendBak getChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return invChannelsendBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one backup row must be deleted by tenant and backup code, otherwise the .num
     * exception is raised.
     */
    private void delChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iRow = 0;
        try{
            iRow = invChannelsendBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.ex", e);
        }
        if (1 != iRow){
            throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.num");
        }
    }

    /**
     * Deletes one backup row by primary key and requires a row count of exactly one.
     */
    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        int iRow = 0;
        try{
            iRow = invChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.ex", e);
        }
        if (1 != iRow){
            throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.num");
        }
    }

    /**
     * updateByPrimaryKey on the backup table must report exactly one row.
     */
    private void updateChannelsendBakModel(InvChannelsendBak invChannelsendBak) throws ApiException {
        if (null == invChannelsendBak) {
            return;
        }
        int iRow = 0;
        try {
            iRow = invChannelsendBakMapper.updateByPrimaryKey(invChannelsendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.ex", e);
        }
        if (1 != iRow) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.num");
        }
    }

    /**
     * Keyed by channelsendBakId; the extra map overrides keys and a non-positive count raises
     * .null, as in updateStateChannelsendModel.
     */
    private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendBakId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("channelsendBakId", channelsendBakId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
       
        if (null != map && !map.isEmpty()) {
            paramap.putAll(map);
        }
        int upNum = 0;
        try {
           upNum = invChannelsendBakMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.ex", e);
        }
        if (upNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.null");
        }
    }

    /**
     * Keyed by tenantCode and channelsendBakCode; a blank backup code or null state does nothing.
     */
    private void updateStateChannelsendBakModelByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("channelsendBakCode", channelsendBakCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramap.putAll(map);
        }
        int upNum = 0;
        try {
            upNum = invChannelsendBakMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.ex", e);
        }
        if (upNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.null");
        }
    }

    /**
     * Copies a backup domain onto the given backup model, or onto a new one; a copy failure is
     * logged and yields null.
     */
    private InvChannelsendBak makeChannelsendBak(InvChannelsendBakDomain invChannelsendBakDomain, InvChannelsendBak invChannelsendBak) {
        if (null == invChannelsendBakDomain) {
            return null;
        }
        if(null == invChannelsendBak){
            invChannelsendBak = new InvChannelsendBak();
        }
        try {
            BeanUtils.copyAllPropertys(invChannelsendBak, invChannelsendBakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendBak", e);
            return null;
        }
        return invChannelsendBak;
    }
    
    /**
     * Turns a backup model into a new return domain by copying properties; a null model or a copy
     * failure gives null.
     */
    private InvChannelsendBakReDomain makeInvChannelsendBakReDomain(InvChannelsendBak invChannelsendBak) {
        if (null == invChannelsendBak) {
            return null;
        }
        InvChannelsendBakReDomain reInvChannelsendBakDomain = new  InvChannelsendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(reInvChannelsendBakDomain, invChannelsendBak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeInvChannelsendBakReDomain", e);
            return null;
        }
        return reInvChannelsendBakDomain;
    }

    /**
     * Returns null rather than an empty list when the backup query throws.
     */
    private List<InvChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> map) {
        try {
            return invChannelsendBakMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendBakModel", e);
            return null;
        }
    }

    /**
     * A failing backup count is logged and reported as 0.
     */
    private int countChannelsendBak(Map<String, Object> map) {
        int count = 0;
        try {
            count = invChannelsendBakMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendBak", e);
        }
        return count;
    }
    
    /**
     * Checks, copies and fills backup defaults, throwing before any database write when the tenant
     * code is blank.
     */
    private InvChannelsendBak createInvChannelsendBak(InvChannelsendBakDomain invChannelsendBakDomain) {
    	String errorInfo = checkChannelsendBak(invChannelsendBakDomain);
        if(StringUtils.isNotBlank(errorInfo))
            throw new ApiException(SYS_CODE+".saveChannelsendBak.checkChannelsendBak", errorInfo);
        InvChannelsendBak invChannelsendBak = makeChannelsendBak(invChannelsendBakDomain, null);
        this.setChannelsendBakDefault(invChannelsendBak);
        return invChannelsendBak;
    }

    /**
     * Order matters: the check and defaults run first, then the live record with the same tenant
     * and channelsendCode is deleted, then the backup is inserted. A missing live row makes the
     * delete throw, so no backup is written. A blank channelsendCode skips the delete and only
     * inserts.
     */
    @Override
    public String saveChannelsendBak(InvChannelsendBakDomain invChannelsendBakDomain) throws ApiException {
    	InvChannelsendBak invChannelsendBak = createInvChannelsendBak(invChannelsendBakDomain);
        // Deletes by the live channelsendCode carried in the backup domain, not by the backup's
        // own code.
        this.deleteChannelsendByCode( invChannelsendBakDomain.getTenantCode(),invChannelsendBakDomain.getChannelsendCode());
        this.saveChannelsendBakModel(invChannelsendBak);
        return invChannelsendBak.getChannelsendBakCode();
    }

    /**
     * Unlike saveChannelsendBak, the batch deletes no live records. It returns only the code of
     * the last backup; for three domains it returns the third one's channelsendBakCode.
     */
    @Override
    public String saveChannelsendBakBatch(List<InvChannelsendBakDomain> invChannelsendBakDomainList) throws ApiException {
        if (null == invChannelsendBakDomainList || invChannelsendBakDomainList.isEmpty()) {
            return null;
        }
        List<InvChannelsendBak> invChannelsendBakList=new ArrayList<InvChannelsendBak>();
        String coded="";
        for (InvChannelsendBakDomain invChannelsendBakDomain:invChannelsendBakDomainList) {
        	InvChannelsendBak invChannelsendBak = createInvChannelsendBak(invChannelsendBakDomain);
        	
        	// Overwritten on each pass, so only the last element's code survives the loop.
        	coded= invChannelsendBak.getChannelsendBakCode();
        	invChannelsendBakList.add(invChannelsendBak);
        }
        this.saveChannelsendBakBatchModel(invChannelsendBakList);
        return coded;
    }

    @Override
    public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        this.updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState, map);
    }

    /**
     * Same flow as updateChannelsend, keyed by channelsendBakId: check, load, copy over the stored
     * row, refresh the modify time, write it back.
     */
    @Override
    public void updateChannelsendBak(InvChannelsendBakDomain invChannelsendBakDomain) throws ApiException {
    	String errorInfo = checkChannelsendBak(invChannelsendBakDomain);
        if(StringUtils.isNotBlank(errorInfo)){
            throw new ApiException(SYS_CODE+".updateChannelsendBak.checkChannelsendBak", errorInfo);
        }
        InvChannelsendBak oldInvChannelsendBak=this.getChannelsendBakModelById(invChannelsendBakDomain.getChannelsendBakId());
        if(null==oldInvChannelsendBak){
            throw new ApiException(SYS_CODE+".updateChannelsendBak.null", "数据为空");
        }
        InvChannelsendBak invChannelsendBak = this.makeChannelsendBak(invChannelsendBakDomain, oldInvChannelsendBak);
        this.setChannelsendBakUpdataDefault(invChannelsendBak);
        this.updateChannelsendBakModel(invChannelsendBak);
    }

    @Override
    public InvChannelsendBak getChannelsendBak(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        return this.getChannelsendBakModelById(channelsendBakId);
    }

    @Override
    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        this.deleteChannelsendBakModel(channelsendBakId);;
    }

    /**
     * The list and the count come from separate queries with the same map, as in
     * queryChannelsendPage.
     */
    @Override
    public QueryResult<InvChannelsendBak> queryChannelsendBakPage(Map<String, Object> map) {
        List<InvChannelsendBak> list = queryChannelsendBakModelPage(map);
        QueryResult<InvChannelsendBak> result = new QueryResult<InvChannelsendBak>();
        PageTools pt = new PageTools();
        int count =this.countChannelsendBak(map);
        pt.setRecordCount(count);
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * A blank tenant or backup code returns null without querying.
     */
    @Override
    public InvChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
		 Map<String, Object> map=new HashMap<String, Object>();
		  map.put("tenantCode", tenantCode);
    	  map.put("channelsendBakCode", channelsendBakCode);
    	  return this.getChannelsendBakModelByCode(map);
    }

    /**
     * A blank tenant or backup code does nothing; otherwise exactly one backup row must be
     * deleted.
     */
    @Override
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
       this.delChannelsendBakModelByCode(map);
    }
    
    
    /**
     * Handles one outgoing send: builds a backup domain, saves the built-in comment entry, finds
     * the APIs for its channelsendType, keeps those whose conditions pass, archives the record
     * through saveChannelsendBak and saves one send-list entry per kept API. Returns every
     * send-list entry created, or null only when the input is null.
     */
    @Override
    public List<InvChannelsendlist> saveSendChannelsend(InvChannelsend invChannelsend) throws ApiException {
    	if (null==invChannelsend) {
    		logger.error(SYS_CODE+".saveSendWaChannelsend.invChannelsend-isnull");
    		return null;
    	}
    	
    	// Copied before any API lookup; it is archived on all three paths below, including when no
    	// API is found or none passes.
    	InvChannelsendBakDomain tkChannelsendBakDomain=new InvChannelsendBakDomain();
    	try {
			BeanUtils.copyAllPropertys(tkChannelsendBakDomain, invChannelsend);
		} catch (Exception e) {
		}
    	
    	// The DisComment entry is saved first and stays in the result even when no configured API
    	// is found.
    	List<InvChannelsendlist> resChannelsendlistList=loopCallComApi(invChannelsend);
    	// saveChannelsendlistBatch may return null, so an empty list replaces it to allow the
    	// size() and addAll calls below.
    	if(null==resChannelsendlistList)resChannelsendlistList=new ArrayList<InvChannelsendlist>();
    	
    	Map<String, Object> apiMap = new HashMap<String, Object>();
        apiMap.put("channelsendType", invChannelsend.getChannelsendType());
        apiMap.put("tenantCode", invChannelsend.getTenantCode());

        // Looks up APIs for this tenant and channelsendType; when the tenant has none, the query
        // runs once more with the fixed tenant code below, and only that second result is used.
        QueryResult<InvChannelsendApi> channelApi = invChannelsendApiService.queryChannelsendApiPage(apiMap);
        if (null == channelApi || ListUtil.isEmpty(channelApi.getList())) {
            apiMap.put("tenantCode", "00000000");
            channelApi = invChannelsendApiService.queryChannelsendApiPage(apiMap);
        }
        if (null == channelApi || ListUtil.isEmpty(channelApi.getList())) {
            // Logs the query map and the number of entries already created, then archives the
            // record and returns those entries.
            logger.error(SYS_CODE+".apiMap", apiMap.toString()+"="+resChannelsendlistList.size());
            saveChannelsendBak(tkChannelsendBakDomain);
    		return resChannelsendlistList;
        } else {
            List<InvChannelsendApi> resChannelsendApiList = channelApi.getList();
            
            Map<String, Object> eqMap =  new HashMap<String, Object>();
            eqMap.put("invChannelsend", invChannelsend);
            // eqMap is what the conditions read from: the record under the key invChannelsend plus
            // every top-level key of the channelsendTxt JSON. putAll runs last, so a JSON key
            // named invChannelsend would replace the record entry.
            Map<String, Object> strMap = JsonUtil.buildNormalBinder().getJsonToMap(invChannelsend.getChannelsendTxt(), String.class, Object.class);
            if (MapUtil.isNotEmpty(strMap)) {
                eqMap.putAll(strMap);
            }
            // An empty result means APIs exist but none passed its conditions; the record is still
            // archived and only the comment entries are returned.
            List<InvChannelsendApi> uApiList = structureApi(resChannelsendApiList, eqMap);
            if (null == uApiList || uApiList.isEmpty()){
            	logger.error(SYS_CODE+".uApiList");
            	saveChannelsendBak(tkChannelsendBakDomain);
            	return resChannelsendlistList;
            }
            // Archiving runs before the API entries are saved, so a failure in saveChannelsendBak,
            // such as no live row to delete, throws before any API entry is written.
            saveChannelsendBak(tkChannelsendBakDomain);
            List<InvChannelsendlist> cdisChannelsendlistList = loopCallApi(uApiList, invChannelsend);
            if (ListUtil.isNotEmpty(cdisChannelsendlistList)) {
            	resChannelsendlistList.addAll(cdisChannelsendlistList);
            }
        }
        return resChannelsendlistList;
    }
    

    /**
     * Runs loadDb on the calling thread, so the call blocks for at least 5 seconds per page read.
     */
    @Override
    public void autoSend() {
         this.loadDb();
    }
   
    
    /**
     * Pages through live records by ascending GMT_CREATE and queues each non-empty page on
     * SendService as a SendPutThread. Each pass reads startRow and page size from SendService, so
     * paging progress is held there; initStartRow resets it once the loop ends normally.
     */
    private void loadDb() {
        try{
         	Map<String, Object> map = new HashMap<String, Object>();
         	map.put("order", true);
         	map.put("orderStr", "GMT_CREATE asc");
         	int startRow=0;
         	boolean flag = true;
         	QueryResult<InvChannelsend> result = null;
         	do {
         		startRow=getSendService().getStartRow();
         		map.put("startRow", startRow);
         		map.put("rows", getSendService().getPage());
         		result = this.queryChannelsendPage(map);
         		if(null!= result && null!= result.getPageTools() && null!= result.getRows() && !result.getRows().isEmpty()) {
         			startRow = result.getPageTools().getRecordCountNo();
         			getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
                    // A page shorter than the configured size counts as the last one. With page
                    // size 100, a page of 37 rows is queued and ends the loop; a full page of 100
                    // continues, and an empty next page then ends it.
                    if (result.getRows().size() != getSendService().getPage())  flag = false;
         		} else {
         			flag=false;
         		}
         		// The pause runs after every pass, the last one included, before the loop
         		// condition is tested.
         		Thread.sleep(5000l);
         	} while (flag);
             getSendService().initStartRow();
       }catch (Exception e) {
             throw new ApiException(SYS_CODE+".loadDb.an.e",e);
       }
     }
    
    /**
     * Guards the lazy creation below so that only one SendService and one set of polling threads
     * is built.
     */
    private static Object lock = new Object();
    /**
     * On first use, creates the SendService with the internalRouter bean from the Spring context,
     * so the context must be ready by then, and adds 50 SendPollThreads to its poll pool. Later
     * calls return the same instance, still taking the lock each time.
     */
    public static SendService getSendService() {
        synchronized (lock) {
          if (null==sendService) {
        	  sendService=new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
              for(int i=0;i<50;i++){
            	  sendService.addPollPool(new SendPollThread(sendService));
              }
           }
           return sendService;
        }
    }

   
    
	/**
	 * 循环调用服务
	 * @param uApiList
	 * @param resChannelsend
	 * @return
	 */
	private List<InvChannelsendlist> loopCallApi(List<InvChannelsendApi> uApiList,InvChannelsend resChannelsend) {
		// Builds one send-list domain per API, each a copy of the record with that API's code set,
		// then saves them all in one batch.
		if(ListUtil.isEmpty(uApiList)) return null;
			List<InvChannelsendlistDomain> resChannelsendlistDomainList = new ArrayList<InvChannelsendlistDomain>();
			for(InvChannelsendApi resChannelsendApi : uApiList){
				InvChannelsendlistDomain  resChannelsendlistDomain = new  InvChannelsendlistDomain();
				// Added before copying, so a domain whose copy fails stays in the list half
				// filled, and the failure is only logged.
				resChannelsendlistDomainList .add(resChannelsendlistDomain);
				try {
				   BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
				   resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
				} catch (Exception e) {
					this.logger.error(SYS_CODE + ".loopCallApi.ex", e);
				}
			}
			// Returns whatever saveChannelsendlistBatch returns; saveSendChannelsend adds it only
			// when non-empty.
			return invChannelsendlistService.saveChannelsendlistBatch(resChannelsendlistDomainList);
	}
	
    /**
     * Keeps the APIs whose conditions all pass against obj. An API with no condition rows is kept
     * unchanged; otherwise every "type|term" key must pass cond, and the first failing key rejects
     * the API.
     */
    private List<InvChannelsendApi> structureApi(List<InvChannelsendApi> resChannelsendApiList,Map<String, Object> obj) {
	    	if (ListUtil.isEmpty(resChannelsendApiList) || null ==obj ) {
	    		 logger.error(SYS_CODE+".structureApi.param");
	    		return null;
	    	}
	    	List<InvChannelsendApi> usersendApiList = new ArrayList<InvChannelsendApi>();
	    	for (InvChannelsendApi resChannelsendApi : resChannelsendApiList) {
	    		 Map<String, Object> apiconfMap = new HashMap<String, Object>();
	             apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
	             apiconfMap.put("tenantCode", resChannelsendApi.getTenantCode());
	             QueryResult<InvChannelsendApiconf> apiconf = invChannelsendApiconfService.queryChannelsendApiconfPage(apiconfMap);
	             if (null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
	            	 usersendApiList.add(resChannelsendApi);
	                 continue;
	             }
	             List<InvChannelsendApiconf> apiconfList = apiconf.getList();
	             // Groups this API's condition rows into allowed values per "type|term" key.
	             Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
	             if (null == map || map.isEmpty()) {
	             	continue;
	             }
	             boolean flag = true;
	             String term 	= "";
			 	 String key 	= "";
			 	 // The part before '|' names the field read from obj and the part after it the
			 	 // comparison term.
			 	 for (String keys : map.keySet()) {
			 		 String [] keyStr =keys.split("\\|");
			 		 if(null == keyStr || keyStr.length == 0)	continue;
			 		 key = keyStr[0];
			 		 if(keyStr.length > 1) term = keyStr[1];
			 		 // Reads the value that the condition's type names from obj, which in
			 		 // saveSendChannelsend is eqMap.
			 		 Object objValue = BeanUtils.newForceGetProperty(obj, key);
			 		 List<String> valueList = map.get(keys);
			 		 // A String value containing a comma after its first character is split and
			 		 // tried piece by piece. The key passes when any piece passes, and the API is
			 		 // rejected when no piece does.
			 		 if(objValue instanceof String && null!=objValue && objValue.toString().indexOf(",")>0) {
			 			 // Example: value "A,B" with term "=" and allowed values [B] splits into A
			 			 // and B; B is allowed, so this key passes.
			 			 String []  otrs = objValue.toString().split("\\,");
			 			 boolean matched = false;
			 			for (String otrValue: otrs) {
			 				if(cond(valueList,term,otrValue)) {
			 					matched = true;
			 					break;
			 				}
			 			}
			 			if (!matched) {
			 				flag = false;
			 				break;
			 			}
			 			continue;
			 		 }
			 		if(!cond(valueList,term,objValue)) {
		                flag =  false;
		                break;
		             }
			 		 
			 	 }
	             // contains uses the API's equals and keeps the same API from being added twice.
	             if (flag && !usersendApiList.contains(resChannelsendApi)) usersendApiList.add(resChannelsendApi);
			}
        return usersendApiList;
    }
    
    /**
     * Groups condition rows by "type|term", turning a blank term into "=" and a blank op into "",
     * and collects each row's op as an allowed value. Rows (area,=,X), (area,=,Y) and
     * (amount,>,10) give {"area|=":[X,Y], "amount|>":[10]}. The defaults are written back onto the
     * row objects themselves.
     */
    private Map<String,List<String>> makeScopeApiconflist(List<InvChannelsendApiconf> apiconfList) {

		if (ListUtil.isEmpty(apiconfList)) return null;
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (InvChannelsendApiconf resChannelsendApiconf : apiconfList) {
			if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())) resChannelsendApiconf.setChannelsendApiconfTerm("=") ;
			List<String> list = map.get(resChannelsendApiconf.getChannelsendApiconfType() + "|" + resChannelsendApiconf.getChannelsendApiconfTerm());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(resChannelsendApiconf.getChannelsendApiconfType() + "|" + resChannelsendApiconf.getChannelsendApiconfTerm(), list);
			}
	       if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())) resChannelsendApiconf.setChannelsendApiconfOp("");

	        list.add(resChannelsendApiconf.getChannelsendApiconfOp());
		}
		return map;
	}

	/**
	 * Tests one field value against the allowed values for one term. Numeric terms use only the
	 * first allowed value, parse both sides as Integer and treat blank or null as 0, so a
	 * non-integer string throws NumberFormatException. In every numeric term the configured value
	 * is the left operand and the field the right one.
	 */
	private boolean cond(List<String> valueList,String term,Object objValue) {
		if(ListUtil.isEmpty(valueList)) return false;
		if(StringUtils.isBlank(term)) term = "=";
		boolean flag = true;
		String value=valueList.get(0);
		// Passes only when the configured value is below the field: with value 5, field 7 passes
		// and fields 5 or 3 fail.
		if("<".equals(term) ) {
			if(StringUtils.isBlank(value)) value = "0";
			if(null== objValue) objValue = "0";
			if (Integer.valueOf(value)>=Integer.valueOf(objValue.toString())) {
                flag =  false;
             }
		} else if(">".equals(term)) {
		if(StringUtils.isBlank(value)) value = "0";
		if(null== objValue) objValue = "0";
		if (Integer.valueOf(value)<=Integer.valueOf(objValue.toString())) {
	        flag =  false;
	     }
		} else if(">=".equals(term)) {
			if(StringUtils.isBlank(value)) value = "0";
			if(null== objValue) objValue = "0";
			if (Integer.valueOf(value)<Integer.valueOf(objValue.toString())) {
		        flag =  false;
		     }
		} else if("=<".equals(term)) {
			if(StringUtils.isBlank(value)) value = "0";
			if(null== objValue) objValue = "0";
			if (Integer.valueOf(value)>Integer.valueOf(objValue.toString())) {
		        flag =  false;
		     }
		} else if("!=".equals(term)) {
			// Compares as strings against the whole list; a null field becomes "" and so fails
			// only when "" is an allowed value.
			if(null== objValue) objValue = "";
			if (valueList.contains(objValue.toString())) {
		        flag =  false;
		     }
		} else {//包含 =
			// Every other term, "=" included, is a membership test: field "B" passes against
			// [A,B], and a null field passes only when "" is allowed.
			if(null== objValue) objValue = "";
			if (!valueList.contains(objValue.toString())) {
		        flag =  false;
		     }
		}
		return flag;
	}
	
	/**
	 * 组装公共服务调用记录
	 * @param invChannelsend
	 * @return
	 */
	private List<InvChannelsendlist> loopCallComApi(InvChannelsend invChannelsend) {
		// Only a DisComment send with non-blank channelsendTxt yields an entry, aimed at the fixed
		// evaluate API code; for any other send the batch save receives an empty list. Unlike
		// loopCallApi, a copy failure here throws ApiException instead of being logged.
		if(null == invChannelsend) return null;
		List<InvChannelsendlistDomain> tkChannelsendlistDomainList = new ArrayList<InvChannelsendlistDomain>();
		
		if("DisComment".equals(invChannelsend.getChannelsendType()) 
				&& (StringUtils.isNotBlank(invChannelsend.getChannelsendTxt()))
				){
			InvChannelsendlistDomain orgChannelsendListDomain = new InvChannelsendlistDomain();
			   try {
				   BeanUtils.copyAllPropertys(orgChannelsendListDomain, invChannelsend);
				   orgChannelsendListDomain.setChannelsendApiApicode("res.evaluateBase.sendSaveEvaluateGoods");
				} catch (Exception e) {
					 throw new ApiException(SYS_CODE+".disSgSendgoods.loopCallApi.ex" ,e);
				}
			    tkChannelsendlistDomainList.add(orgChannelsendListDomain);
			   
		}
		// Also called with an empty list for other sends; saveSendChannelsend replaces a null
		// result with an empty list.
		return invChannelsendlistService.saveChannelsendlistBatch(tkChannelsendlistDomainList);
	}
}
