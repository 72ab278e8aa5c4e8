/*
 * Stores influencer records through a mapper and converts mapper exceptions on writes into
 * ApiException codes prefixed with SYS_CODE. Before insert it fills missing state flags, database
 * timestamps and a generated code; before update it only refreshes the modified time.
 * Single-record saves and updates then record each row as a JSON channel-send entry through the
 * channel-send service. The send* variants then pass those entries to the shared send service's
 * put pool. Read helpers log mapper exceptions and return null or zero instead of throwing.
 */
package com.talvibex.laser.service.infuencer.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.dao.InfInfuencerMapper;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendDomain;
import com.talvibex.laser.service.infuencer.domain.InfInfuencerDomain;
import com.talvibex.laser.service.infuencer.domain.InfInfuencerReDomain;
import com.talvibex.laser.service.infuencer.model.InfChannelsend;
import com.talvibex.laser.service.infuencer.model.InfInfuencer;
import com.talvibex.laser.service.infuencer.send.InfSendPutThread;
import com.talvibex.laser.service.infuencer.service.InfChannelsendService;
import com.talvibex.laser.service.infuencer.service.InfInfuencerService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfInfuencerServiceImpl extends BaseServiceImpl implements InfInfuencerService {

    /**
     * Prefix for every log message and ApiException code raised in this class, so a logged code
     * points back to the method that raised it.
     */
    private static final String SYS_CODE = "inf.InfInfuencerServiceImpl";

    /**
     * Injected through its setter and never checked for null; every read and write in this class
     * goes through it.
     */
    private InfInfuencerMapper infInfuencerMapper;

    /**
     * Used only by buidInfChannelsend, which persists the outgoing channel-send rows in one batch.
     */
    private InfChannelsendService infChannelsendService;

    public void setInfInfuencerMapper(InfInfuencerMapper infInfuencerMapper) {
        this.infInfuencerMapper = infInfuencerMapper;
    }

    public void setInfChannelsendService(InfChannelsendService infChannelsendService) {
		this.infChannelsendService = infChannelsendService;
	}

	/**
	 * The time comes from the database, not the JVM clock, so stored timestamps follow the
	 * database server. On failure it logs and returns null, and the callers then write null
	 * timestamps.
	 */
	private Date getSysDate() {
        try {
            return this.infInfuencerMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }



    /**
     * Returns an empty string when valid and otherwise a list of problems, each ending in a
     * semicolon. For example, a blank tenant code gives "TenantCode为空;". Callers treat any
     * non-blank result as a failure.
     */
    private String checkInfuencer(InfInfuencerDomain infInfuencerDomain) {
        if (null == infInfuencerDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(infInfuencerDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Only fields that are still null get defaults, so values the caller supplied survive, but
     * gmtModified is always overwritten. A single getSysDate call feeds both timestamps, so a new
     * record gets equal create and modified times. A blank code is replaced by a number from
     * getNo, keyed on the entity names and the record's tenant.
     */
    private void setInfuencerDefault(InfInfuencer infInfuencer) {
        if (null == infInfuencer) {
            return;
        }
        if (null == infInfuencer.getDataState()) {
            infInfuencer.setDataState(0);
        }
        if (null == infInfuencer.getInfuencerShow()) {
            infInfuencer.setInfuencerShow(0);
        }
        Date date = getSysDate();
        if (null == infInfuencer.getGmtCreate()) {
            infInfuencer.setGmtCreate(date);
        }
        infInfuencer.setGmtModified(date);

        if (StringUtils.isBlank(infInfuencer.getInfuencerCode())) {
            infInfuencer.setInfuencerCode(
                    getNo(null, "InfInfuencer", "infInfuencer", infInfuencer.getTenantCode()));
        }
    }

    private int getInfuencerMaxCode() {
        int code = 0;
        try {
            return this.infInfuencerMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInfuencerMaxCode", e);
            return code;
        }
    }

    /**
     * The update path touches only gmtModified; every other field keeps what the domain copy left
     * on the loaded row.
     */
    private void setInfuencerUpdataDefault(InfInfuencer infInfuencer) {
        if (null == infInfuencer) {
            return;
        }
        infInfuencer.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored without error; a mapper failure becomes an ApiException that keeps
     * the cause.
     */
    private void saveInfuencerModel(InfInfuencer infInfuencer) throws ApiException {
        if (null == infInfuencer) {
            return;
        }
        try {
            infInfuencerMapper.insert(infInfuencer);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInfuencerModel.ex", e);
        }
    }

    /**
     * All rows go to the mapper in one insertBatch call, so a failure anywhere in the list fails
     * the whole call as one ApiException.
     */
    private void saveInfuencerBatchModel(List<InfInfuencer> infInfuencerList) throws ApiException {
        if (null == infInfuencerList || infInfuencerList.isEmpty()) {
            return;
        }
        try {
        	infInfuencerMapper.insertBatch(infInfuencerList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInfuencerBatchModel.ex", e);
        }
    }

    /**
     * Mapper exceptions are logged and turned into null, so callers can't tell a missing row from
     * a database error.
     */
    private InfInfuencer getInfuencerModelById(Integer infuencerId) {
        if (null == infuencerId) {
            return null;
        }
        try {
            return infInfuencerMapper.selectByPrimaryKey(infuencerId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInfuencerModelById", e);
            return null;
        }
    }

    private InfInfuencer getInfuencerModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return infInfuencerMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInfuencerModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows (no match) and more than one both raise the
     * ".num" code, while a mapper exception raises ".ex" with its cause.
     */
    private void delInfuencerModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = infInfuencerMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delInfuencerModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delInfuencerModelByCode.num");
        }
    }

    /**
     * Same rule as the code-based delete: a null id does nothing, and any affected-row count other
     * than one throws.
     */
    private void deleteInfuencerModel(Integer infuencerId) throws ApiException {
        if (null == infuencerId) {
            return;
        }
        int i = 0;
        try {
            i = infInfuencerMapper.deleteByPrimaryKey(infuencerId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteInfuencerModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteInfuencerModel.num");
        }

    }

    /**
     * The update by primary key must affect exactly one row, or ".num" is thrown.
     */
    private void updateInfuencerModel(InfInfuencer infInfuencer) throws ApiException {
        if (null == infInfuencer) {
            return;
        }
        int i = 0;
        try {
            i = infInfuencerMapper.updateByPrimaryKey(infInfuencer);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateInfuencerModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateInfuencerModel.num");
        }
    }

    /**
     * Builds the mapper parameter map; oldDataState goes in even when null. expmap entries are
     * added last and so override same-named keys; for example, an expmap holding "dataState"
     * replaces the argument. Any positive row count passes, and zero throws ".null".
     */
    private void updateStateInfuencerModel(Integer infuencerId, Integer dataState,
            Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == infuencerId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("infuencerId", infuencerId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = infInfuencerMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInfuencerModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInfuencerModel.null");
        }
    }

    /**
     * Works like updateStateInfuencerModelByCode, except that it only rejects a null (not blank)
     * code and calls the updateStateByInfuencerCode statement. It also reuses the
     * updateStateInfuencerModel error codes.
     */
    private void updateStateByInfuencerCodeModel(String tenantCode, String infuencerCode,
            Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == infuencerCode || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("infuencerCode", infuencerCode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = infInfuencerMapper.updateStateByInfuencerCode(map);
        } catch (Exception e) {
            // The full parameter map is logged as JSON before the exception is raised, so the
            // failing key values appear in the log.
            this.logger.error(SYS_CODE + ".updateStateByInfuencerCodeModel",
                    JsonUtil.buildNormalBinder().toJson(map));
            throw new ApiException(SYS_CODE + ".updateStateInfuencerModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInfuencerModel.null");
        }
    }

    /**
     * A blank code or a null target state returns without touching the database.
     */
    private void updateStateInfuencerModelByCode(String tenantCode, String infuencerCode,
            Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(infuencerCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("infuencerCode", infuencerCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = infInfuencerMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInfuencerModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInfuencerModelByCode.null");
        }
    }

    /**
     * Fills the given model from the domain, or a new model when none is passed; update passes the
     * stored row here. A copy failure is logged and yields null instead of an exception.
     */
    private InfInfuencer makeInfuencer(InfInfuencerDomain infInfuencerDomain,
            InfInfuencer infInfuencer) {
        if (null == infInfuencerDomain) {
            return null;
        }
        if (null == infInfuencer) {
            infInfuencer = new InfInfuencer();
        }
        try {
            BeanUtils.copyAllPropertys(infInfuencer, infInfuencerDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInfuencer", e);
            return null;
        }
        return infInfuencer;
    }

    private InfInfuencerReDomain makeInfInfuencerReDomain(InfInfuencer infInfuencer) {
        if (null == infInfuencer) {
            return null;
        }
        InfInfuencerReDomain infInfuencerReDomain = new InfInfuencerReDomain();
        try {
            BeanUtils.copyAllPropertys(infInfuencerReDomain, infInfuencer);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInfInfuencerReDomain", e);
            return null;
        }
        return infInfuencerReDomain;
    }

    /**
     * Shared by the paged query and the plain list query; a mapper failure is logged and gives a
     * null list.
     */
    private List<InfInfuencer> queryInfuencerModelPage(Map<String, Object> parammap) {
        try {
            return infInfuencerMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryInfuencerModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count fails, so a failed page reports zero records rather than throwing.
     */
    private int countInfuencer(Map<String, Object> map) {
        int i = 0;
        try {
            i = infInfuencerMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countInfuencer", e);
        }
        return i;
    }

    /**
     * Validation runs before any copying, so a null or tenant-less domain throws with
     * checkInfuencer's message. Defaults, including the generated code, are applied before the
     * caller inserts.
     */
    private InfInfuencer createInfInfuencer(InfInfuencerDomain infInfuencerDomain) {
        String msg = checkInfuencer(infInfuencerDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveInfuencer.checkInfuencer", msg);
        }
        InfInfuencer infInfuencer = makeInfuencer(infInfuencerDomain, null);
                this.setInfuencerDefault(infInfuencer);
        return infInfuencer;
    }

    @Override
	public int queryNUllCount(String dataStates) {
		return infInfuencerMapper.queryNUllCount(dataStates);
	}

	@Override
    public List<InfChannelsend> saveInfuencer(InfInfuencerDomain infInfuencerDomain)
            throws ApiException {
        // The record is inserted first, and only then is its channel-send row built with direction
        // "insert". The saved channel-send rows are returned.
        InfInfuencer infInfuencer = createInfInfuencer(infInfuencerDomain);
        saveInfuencerModel(infInfuencer);
		List<InfInfuencer> list=new ArrayList<InfInfuencer>();
        list.add(infInfuencer);
        return buidInfChannelsend(list,"insert");
    }

    @Override
    public String saveInfuencerByModel(InfInfuencer infInfuencer) throws ApiException {
        if (null == infInfuencer || StringUtils.isBlank(infInfuencer.getTenantCode())) {
            this.logger.error(SYS_CODE + ".saveInfuencerByModel", JsonUtil.buildNormalBinder().toJson(infInfuencer));
            return null;
        }
        this.setInfuencerDefault(infInfuencer);
        saveInfuencerModel(infInfuencer);
        return infInfuencer.getInfuencerCode();
    }

    @Override
    public String sendSaveInfuencer(InfInfuencerDomain infInfuencerDomain) throws ApiException {
        // Saves, then queues the channel-send rows on the send service's put pool through an
        // InfSendPutThread. The returned value is the first row's opcode, which buidInfChannelsend
        // set to the influencer code.
        List<InfChannelsend> infChannelsendList = saveInfuencer(infInfuencerDomain);
        if (ListUtil.isNotEmpty(infChannelsendList)) {
            InfChannelsendServiceImpl.getSendService().addPutPool(
                    new InfSendPutThread(InfChannelsendServiceImpl.getSendService(), infChannelsendList));
        }
        return infChannelsendList.get(0).getChannelsendOpcode();
    }

    /**
     * Builds one channel-send domain per record, with the record code as opcode, the fixed type
     * "addInfuencer" for both inserts and updates, direction dri, the record as JSON text, and the
     * record's tenant. All rows go to saveChannelsendsBatch in a single call, whose result is
     * returned. A null or empty list returns null.
     */
    private List<InfChannelsend> buidInfChannelsend(List<InfInfuencer> infInfuencerList,String dri){
		if(ListUtil.isEmpty(infInfuencerList)){
    		return null;
    	}
    	List<InfChannelsend> infChannelsendList =new ArrayList<InfChannelsend>();
    	List<InfChannelsendDomain> infChannelsendDomainList =new ArrayList<InfChannelsendDomain>();
    	for(InfInfuencer infInfuencer: infInfuencerList){
    		InfChannelsendDomain infChannelsendDomain=new InfChannelsendDomain();
    		infChannelsendDomain.setChannelsendOpcode(infInfuencer.getInfuencerCode());
    		infChannelsendDomain.setChannelsendType("addInfuencer");
    		infChannelsendDomain.setChannelsendDir(dri);
    		infChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(infInfuencer));
    		infChannelsendDomain.setTenantCode(infInfuencer.getTenantCode());
    		infChannelsendDomainList.add(infChannelsendDomain);
    	}
    	infChannelsendList =infChannelsendService.saveChannelsendsBatch(infChannelsendDomainList);
    	return infChannelsendList;
    }
    @Override
    public String saveInfuencerBatch(List<InfInfuencerDomain> infInfuencerDomainList)
            throws ApiException {
        if (null == infInfuencerDomainList || infInfuencerDomainList.isEmpty()) {
            return null;
        }
        List<InfInfuencer> infInfuencerList = new ArrayList<InfInfuencer>();
        String code = "";
        for (InfInfuencerDomain infInfuencerDomain : infInfuencerDomainList) {
            InfInfuencer infInfuencer = createInfInfuencer(infInfuencerDomain);
            code = infInfuencer.getInfuencerCode();
            infInfuencerList.add(infInfuencer);
        }
        saveInfuencerBatchModel(infInfuencerList);
        return code;
    }

    @Override
    public void updateInfuencerState(Integer infuencerId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        // A null id returns silently; a null dataState is also ignored, one level down.
        if (null == infuencerId) {
            return;
        }
        updateStateInfuencerModel(infuencerId, dataState, oldDataState, map);
    }

    @Override
    public void updateInfuencerStateByCode(String tenantCode, String infuencerCode,
            Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both the tenant and the code must be non-blank, or nothing happens and no error is
        // raised.
        if (StringUtils.isBlank(infuencerCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateInfuencerModelByCode(tenantCode, infuencerCode, dataState, oldDataState, map);
    }

    @Override
    public void updateStateByInfuencerCode(String tenantCode, String infuencerCode,
            Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Same guard as updateInfuencerStateByCode, but this one reaches the
        // updateStateByInfuencerCode mapper statement instead of updateStateByCode.
        if (StringUtils.isBlank(infuencerCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateByInfuencerCodeModel(tenantCode, infuencerCode, dataState, oldDataState, map);
    }

    @Override	
    public List<InfChannelsend> 	updateInfuencer(InfInfuencerDomain infInfuencerDomain) throws ApiException {
    	// 验证参数
    	String msg = checkInfuencer(infInfuencerDomain);
    	if (StringUtils.isNotBlank(msg)) {
    		throw new ApiException(SYS_CODE + ".updateInfuencer.checkInfuencer", msg);
    	}
    	// The stored row is loaded first so that the domain is copied onto it; an id with no row
    	// throws "数据为空" before any write.
    	InfInfuencer oldInfInfuencer =getInfuencerModelById(infInfuencerDomain.getInfuencerId());
    	if (null == oldInfInfuencer){
    		throw new ApiException(SYS_CODE + ".updateInfuencer.null", "数据为空");
    	}
    	InfInfuencer infInfuencer=this.makeInfuencer(infInfuencerDomain, oldInfInfuencer);
        this.setInfuencerUpdataDefault(infInfuencer);
        // The full update must hit exactly one row, and only then is a channel-send row with
        // direction "update" built.
        updateInfuencerModel(infInfuencer);
        List<InfInfuencer> list=new ArrayList<InfInfuencer>();
        list.add(infInfuencer);
        return buidInfChannelsend(list,"update");
    }

    @Override
    public String sendUpdateInfuencer(InfInfuencerDomain infInfuencerDomain) throws ApiException {
        // Same flow as sendSaveInfuencer: update, queue the channel-send rows on the put pool,
        // then return the first opcode.
        List<InfChannelsend> infChannelsendList = updateInfuencer(infInfuencerDomain);
        if (ListUtil.isNotEmpty(infChannelsendList)) {
            InfChannelsendServiceImpl.getSendService().addPutPool(
                    new InfSendPutThread(InfChannelsendServiceImpl.getSendService(), infChannelsendList));
        }
        return infChannelsendList.get(0).getChannelsendOpcode();
    }

    @Override
    public InfInfuencer getInfuencer(Integer infuencerId) {
        if (null == infuencerId) {
            return null;
        }
        // A lookup failure and an absent row both come back as null.
        return getInfuencerModelById(infuencerId);
    }



    @Override
    public void deleteInfuencer(Integer infuencerId) throws ApiException {
        if (null == infuencerId) {
            return;
        }
        // The delete must remove exactly one row, or ApiException is thrown.
        deleteInfuencerModel(infuencerId);

    }

    @Override
    public QueryResult<InfInfuencer> queryInfuencerPage(Map<String, Object> map) {
        // The list and the count use the same parameter map, so the record count follows the same
        // filter. Only the record count is set on the PageTools.
        List<InfInfuencer> infInfuencerList = queryInfuencerModelPage(map);
        QueryResult<InfInfuencer> queryResult = new QueryResult<InfInfuencer>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countInfuencer(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(infInfuencerList);
        return queryResult;
    }

    @Override
    public InfInfuencer getInfuencerByCode(String tenantCode, String infuencerCode)
            throws ApiException {
        // A blank tenant or code returns null without a query.
        if (StringUtils.isBlank(infuencerCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("infuencerCode", infuencerCode);
        return getInfuencerModelByCode(map);
    }

    @Override
    public void deleteInfuencerByCode(String tenantCode, String infuencerCode)
            throws ApiException {
        // Blank keys return silently; otherwise exactly one row must be deleted for this tenant
        // and code.
        if (StringUtils.isBlank(infuencerCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("infuencerCode", infuencerCode);
        delInfuencerModelByCode(map);
    }

	@Override
	public void updateStateByinfuencerEcode(String tenantCode, String infuencerEcode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// Delegates without its own guard; updateStateByEcode returns early for a blank ecode or a
		// null state.
		updateStateByEcode( tenantCode,  infuencerEcode,  dataState,
				 oldDataState,  expmap);
		
	}

	@Override
	public List<InfInfuencer> queryInfuencerList(Map<String, Object> map) throws ApiException {

		// Same mapper query as the paged version, but with no count.
		return queryInfuencerModelPage(map);
	}
	/**
	 * Matches rows on infuencerEcode and tenant. It reuses the updateStateInfuencerModelByCode
	 * error codes, so its failures share codes with that path in the logs.
	 */
	private void updateStateByEcode(String tenantCode, String infuencerEcode,
            Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(infuencerEcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("infuencerEcode", infuencerEcode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = infInfuencerMapper.updateStateByEcode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInfuencerModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInfuencerModelByCode.null");
        }
    }
}
