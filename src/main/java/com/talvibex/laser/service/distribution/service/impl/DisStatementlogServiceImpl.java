/*
 * Stores and maintains statement-log records through a mapper, and drives paged pulling of
 * statement data from an external channel. The create, update and delete helpers each build an
 * entity or parameter map, call one mapper statement and turn failures into ApiException, while
 * the lookups log the failure and return null or 0. saveSendLog takes one log, requests one page
 * of bank-flow or contract rows, records the outcome on the log row, saves the rows and, when the
 * page had data, queues the log again. loadCacheDb feeds pending logs into the same queue, and
 * both paths share one lazily built static SendService.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisStatementlogMapper;
import com.talvibex.laser.service.distribution.domain.DisStatementBankDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementContractDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementlogDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementlogReDomain;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisStatementlog;
import com.talvibex.laser.service.distribution.service.DisChannelsendBaseService;
import com.talvibex.laser.service.distribution.service.DisStatementService;
import com.talvibex.laser.service.distribution.service.DisStatementlogService;
import com.talvibex.laser.service.distribution.statementlog.SendPollThread;
import com.talvibex.laser.service.distribution.statementlog.SendPutThread;
import com.talvibex.laser.service.distribution.statementlog.SendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisStatementlogServiceImpl extends BaseServiceImpl implements DisStatementlogService {
    /**
     * Prefix for every log message and ApiException code raised here; the method name and a suffix
     * are appended to it.
     */
    private static final String SYS_CODE = "dis.DisStatementlogServiceImpl";
    

    private DisStatementlogMapper disStatementlogMapper;
    /**
     * Static, so every instance of this class shares one SendService and its poll threads; it is
     * created and read through getSendService under the shared lock.
     */
    private static SendService sendService;
    public void setDisStatementlogMapper(DisStatementlogMapper disStatementlogMapper) {
        this.disStatementlogMapper = disStatementlogMapper;
    }
    /**
     * Reads the current time from the database through the mapper, so timestamps follow the
     * database clock. On failure it logs and returns null, which leaves null timestamps on the
     * entity being stamped.
     */
    private Date getSysDate() {
        try{
            return disStatementlogMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise the messages joined with
     * semicolons; a blank tenant code, for example, gives "TenantCode为空;". Callers reject on any
     * non-blank result.
     */
    private String checkStatementlog(DisStatementlogDomain disStatementlogDomain) {
            if (null == disStatementlogDomain) {
                return "参数为空";
            }
            String msg = "";
            if (StringUtils.isBlank(disStatementlogDomain.getTenantCode())) {
                    msg += "TenantCode为空;";
            }
            return msg;
    }

    /**
     * Fills defaults before an insert: dataState becomes 0 when unset, an existing gmtCreate is
     * kept, gmtModified is always overwritten, and a per-tenant code is generated through getNo
     * when the code is blank.
     */
    private void setStatementlogDefault(DisStatementlog disStatementlog) {
            if (null == disStatementlog) {
                    return;
            }
            if(null == disStatementlog.getDataState()){
                    disStatementlog.setDataState(0);
            }
            // A single database time is used for both stamps, so a new row gets equal create and
            // modified times.
            Date sysDate = this.getSysDate();
            if(null == disStatementlog.getGmtCreate()){
                    disStatementlog.setGmtCreate(sysDate);
            }
            disStatementlog.setGmtModified(sysDate);
    	// Generation is skipped when the caller already supplied a code.
    	if (StringUtils.isBlank(disStatementlog.getStatementlogCode())) {
    		disStatementlog.setStatementlogCode(getNo(null, "DisStatementlog", "disStatementlog", disStatementlog.getTenantCode()));
    	}
    }
    /**
     * Returns the mapper's maximum code, or 0 after logging when the query fails.
     */
    private int getStatementlogMaxCode() {
        	int maxCode=0;
    		try {
    			return disStatementlogMapper.getMaxCode();
    		} catch (Exception e) {
    			this.logger.error(SYS_CODE+".getStatementlogMaxCode", e);
    		}
    		return maxCode;
    }

    
    /**
     * Only the modified time is refreshed here; every other field comes from the loaded row and
     * the copied domain.
     */
    private void setStatementlogUpdataDefault(DisStatementlog disStatementlog) {
            if (null == disStatementlog) {
                return;
            }
            disStatementlog.setGmtModified(this.getSysDate());
    }

    /**
     * A null entity is skipped without an error; a mapper failure is rethrown as ApiException with
     * suffix .ex.
     */
    private void saveStatementlogModel(DisStatementlog disStatementlog) throws ApiException {
    		if (null == disStatementlog) {
                    return;
            }
            try {
            	disStatementlogMapper.insert(disStatementlog);
            } catch (Exception e) {
                    throw new ApiException(SYS_CODE + ".saveStatementlogModel.ex", e);
            }
    }

    /**
     * A null or empty list returns without a call, so the mapper never receives an empty batch.
     */
    private void saveStatementlogBatchModel(List<DisStatementlog> disStatementlogList) throws ApiException {
    	 if (null == disStatementlogList||disStatementlogList.isEmpty()) {
             return;
         }
         try {
        	 disStatementlogMapper.insertBatch(disStatementlogList);
         } catch (Exception e) {
                 throw new ApiException(SYS_CODE + ".saveStatementlogBatchModel.ex", e);
         }
    }

    /**
     * Returns null for a null id, and also after logging when the select fails, so callers cannot
     * tell a failure from a missing row.
     */
    private DisStatementlog getStatementlogModelById(Integer statementlogId) {
        if (null == statementlogId) {
            return null;
        }
        try{
               return disStatementlogMapper.selectByPrimaryKey(statementlogId);
        } catch (Exception e) {
           this.logger.error(SYS_CODE + ".getStatementlogModelById", e);
           return null;
        }
    }

    /**
     * Expects tenantCode and statementlogCode in the map; an empty or null map returns null
     * without a query.
     */
    private DisStatementlog getStatementlogModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
               return disStatementlogMapper.getByCode(map);
        } catch (Exception e) {
           this.logger.error(SYS_CODE + ".getStatementlogModelByCode", e);
           return null;
        }
    }

    /**
     * Exactly one row must be deleted: a mapper failure throws with suffix .ex, and a count of
     * zero or more than one throws with suffix .num.
     */
    private void delStatementlogModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return;
        }
        int delCount = 0;
        try {
            delCount = disStatementlogMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delStatementlogModelByCode.ex",e);
        }
        if(delCount != 1){
            throw new ApiException(SYS_CODE + ".delStatementlogModelByCode.num");
        }
    }
    
    /**
     * Same one-row rule as the delete by code, keyed on the primary key; a null id is a silent
     * no-op.
     */
    private void deleteStatementlogModel(Integer statementlogId) throws ApiException {
        if (null == statementlogId) {
            return;
        }
        int delCount = 0;
        try {
            delCount = disStatementlogMapper.deleteByPrimaryKey(statementlogId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteStatementlogModel.ex",e);
        }
        if(delCount != 1){
            throw new ApiException(SYS_CODE + ".deleteStatementlogModel.num");
        }
    }

    /**
     * Writes the whole entity by primary key and demands exactly one updated row.
     */
    private void updateStatementlogModel(DisStatementlog disStatementlog) throws ApiException {
        if (null == disStatementlog) {
            return;
        }
        int updateCount = 0;
        try {
            updateCount = disStatementlogMapper.updateByPrimaryKey(disStatementlog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatementlogModel.ex",e);
        }
        if(updateCount != 1){
            throw new ApiException(SYS_CODE + ".updateStatementlogModel.num");
        }
    }

    /**
     * Changes dataState by id, passing oldDataState in the same parameter map. No matched row
     * throws with suffix .null; a null id or null new state returns without touching the database.
     */
    private void updateStateStatementlogModel(Integer statementlogId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == statementlogId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("statementlogId", statementlogId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Extra entries are copied in last, so a key in expmap such as dataState replaces the
        // value set above.
        if(null != expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        int updateCount = 0;
        try {
            updateCount = disStatementlogMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStatementlogModel.ex",e);
        }
        // Any positive count is accepted here, unlike the delete and full update, which require
        // exactly one row.
        if(updateCount <= 0){
            throw new ApiException(SYS_CODE + ".updateStateStatementlogModel.null");
        }
    }

    /**
     * Same as the id version but keyed on tenant and code. A blank code or null state returns
     * early, while a null tenant code is still sent to the mapper.
     */
    private void updateStateStatementlogModelByCode(String tenantCode,String statementlogCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(statementlogCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("statementlogCode", statementlogCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        int updateCount = 0;
        try {
            updateCount = disStatementlogMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStatementlogModelByCode.ex",e);
        }
        if(updateCount <= 0){
            throw new ApiException(SYS_CODE + ".updateStateStatementlogModelByCode.null");
        }
    }
    /**
     * Copies the domain's properties onto the given entity, or onto a new one when none is given;
     * updates pass the loaded row here. Returns null for a null domain or when the copy throws.
     */
    private DisStatementlog makeStatementlog(DisStatementlogDomain disStatementlogDomain, DisStatementlog disStatementlog) {
            if (null == disStatementlogDomain) {
                    return null;
            }
            if (null == disStatementlog) {
                    disStatementlog = new DisStatementlog();
            }
            try {
                    BeanUtils.copyAllPropertys(disStatementlog, disStatementlogDomain);
            } catch (Exception e) {
                    this.logger.error(SYS_CODE+".makeStatementlog", e);
                    return null;
            }
            return disStatementlog;
    }
    /**
     * Records the outcome of a channel call by tenant and code. The map carries dataState,
     * statementlogRestate and statementlogRestext, plus statementlogNo when a page advanced. A
     * zero count throws with the map's text as the message.
     */
    private void updateCallStatementlogModelByCode(Map<String, Object> paramMap) throws ApiException{
        if(MapUtil.isEmpty(paramMap)){
            return;
        }
        int updateCount = 0;
        try {
            updateCount = disStatementlogMapper.updateCallByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCallStatementlogModelByCode.ex",e);
        }
        if(updateCount <=0){
            throw new ApiException(SYS_CODE + ".updateCallStatementlogModelByCode.null",paramMap.toString());
        }
    }
    /**
     * Builds the return domain by copying the entity's properties; null input or a failed copy
     * gives null.
     */
    private DisStatementlogReDomain makeDisStatementlogReDomain(DisStatementlog disStatementlog) {
            if (null == disStatementlog) {
                    return null;
            }
            DisStatementlogReDomain disStatementlogReDomain = new DisStatementlogReDomain();
            try {
                    BeanUtils.copyAllPropertys(disStatementlogReDomain, disStatementlog);
            } catch (Exception e) {
                    this.logger.error(SYS_CODE+".makeDisStatementlogReDomain", e);
                    return null;
            }
            return disStatementlogReDomain;
    }
    
    
    /**
     * Returns null after logging when the query fails; queryStatementlogPage passes that null on
     * as the result list.
     */
    private List<DisStatementlog> queryStatementlogModelPage(Map<String, Object> parammap) {
         try {    		 
             return disStatementlogMapper.query(parammap);
         } catch (Exception e) {
             this.logger.error(SYS_CODE + ".queryStatementlogModel", e);
             return null;
         }
    }

    /**
     * Returns 0 after logging when counting fails, so the page tool then reports zero records.
     */
    private int countStatementlog(Map<String, Object> parammap) {
        int count =0;
         try {
             count = disStatementlogMapper.count(parammap);
         } catch (Exception e) {
        	 this.logger.error(SYS_CODE+".countStatementlog", e);
         }
         return count;
    }

    /**
     * Validates, copies and applies defaults for one domain. A validation failure throws with the
     * joined messages before anything is written.
     */
    private DisStatementlog createDisStatementlog(DisStatementlogDomain disStatementlogDomain){
        String checkStr = this.checkStatementlog(disStatementlogDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveStatementlog.checkStatementlog", checkStr);
        }
        DisStatementlog disStatementlog = makeStatementlog(disStatementlogDomain, null);
        this.setStatementlogDefault(disStatementlog);
        return disStatementlog;
    }

    @Override
    public String saveStatementlog(DisStatementlogDomain disStatementlogDomain) throws ApiException {
            DisStatementlog disStatementlog = createDisStatementlog(disStatementlogDomain);
            this.saveStatementlogModel(disStatementlog);
            return disStatementlog.getStatementlogCode();
    }

    @Override
    public List<DisStatementlog> saveStatementlogBatch(List<DisStatementlogDomain> disStatementlogDomainList) throws ApiException {
        // Every element is built before the single batch insert, so one element that fails
        // validation stops the whole batch. A null or empty list returns null.
        if(null != disStatementlogDomainList && !disStatementlogDomainList.isEmpty()){
            List<DisStatementlog> disStatementlogList = new ArrayList<DisStatementlog>();
            for(DisStatementlogDomain disStatementlogDomain : disStatementlogDomainList){
                DisStatementlog disStatementlog = createDisStatementlog(disStatementlogDomain);
                disStatementlogList.add(disStatementlog);
            }
            this.saveStatementlogBatchModel(disStatementlogList);
            return disStatementlogList;
        }
        return null;
    }

    @Override
    public void updateStatementlogState(Integer statementlogId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // A null dataState also returns quietly, inside updateStateStatementlogModel.
        if (null == statementlogId) {
            return;
        }
        this.updateStateStatementlogModel(statementlogId, dataState, oldDataState,paramMap);
    }

    @Override
    public void updateStatementlogStateByCode(String tenantCode, String statementlogCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap)throws ApiException {
        // Both tenant and code must be non-blank here, which is stricter than the model method it
        // calls.
        if (StringUtils.isBlank(statementlogCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateStatementlogModelByCode(tenantCode, statementlogCode, dataState, oldDataState,paramMap);
    }

    @Override
    public void updateStatementlog(DisStatementlogDomain disStatementlogDomain) throws ApiException {
            String checkStr = this.checkStatementlog(disStatementlogDomain);
            if(StringUtils.isNotBlank(checkStr)){
                    throw new ApiException(SYS_CODE+".updateStatementlog.checkStatementlog", checkStr);
            }
            // A null id makes the lookup return null, so a missing id and a missing row both throw
            // with suffix .updateStatementlog.null. The domain is then copied onto the loaded row,
            // and the full entity is written.
            DisStatementlog oldDisStatementlog = this.getStatementlogModelById(disStatementlogDomain.getStatementlogId());
            if(null == oldDisStatementlog){
                    throw new ApiException(SYS_CODE+".updateStatementlog.null", "数据为空");
            }
            DisStatementlog disStatementlog = this.makeStatementlog(disStatementlogDomain, oldDisStatementlog);
            this.setStatementlogUpdataDefault(disStatementlog);
            this.updateStatementlogModel(disStatementlog);
    }

    @Override
    public DisStatementlog getStatementlog(Integer statementlogId) {
        if (null == statementlogId) {
            return null;
        }
        return getStatementlogModelById(statementlogId);
    }

    @Override
    public void deleteStatementlog(Integer statementlogId) throws ApiException {
        if (null == statementlogId) {
            return;
        }
        this.deleteStatementlogModel(statementlogId);
    }

    @Override
    public QueryResult<DisStatementlog> queryStatementlogPage(Map<String, Object> paramMap) {
        // The list and the count run with the same parameter map. The count only fills the page
        // tool's record count, so a failed list query still gives a result with a null list.
        List<DisStatementlog> list=this.queryStatementlogModelPage(paramMap);
        QueryResult<DisStatementlog> result = new QueryResult<DisStatementlog>();
        PageTools pageTool=new PageTools();
        pageTool.setRecordCount(this.countStatementlog(paramMap));
        result.setPageTools(pageTool);
        result.setList(list);
        return result;
    }

    @Override
    public DisStatementlog getStatementlogByCode(String tenantCode, String statementlogCode) throws ApiException {
        if (StringUtils.isBlank(statementlogCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("statementlogCode", statementlogCode);
        return this.getStatementlogModelByCode(paramMap);
    }

    @Override
    public void deleteStatementlogByCode(String tenantCode, String statementlogCode) throws ApiException {
        if (StringUtils.isBlank(statementlogCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("statementlogCode", statementlogCode);
        this.delStatementlogModelByCode(paramMap); 
    }
    
    
    /**
     * Guards the lazy creation of the shared SendService.
     */
    private static Object lock = new Object();
    /**
     * Injected through setDisStatementService; saveSendLog uses it to store the fetched bank or
     * contract rows.
     */
    DisStatementService disStatementService;
    
    /**
     * Creates the shared SendService once, using the disChannelsendBaseService bean from the
     * Spring context, and adds five SendPollThreads to its poll pool on that first creation only.
     * Later calls return the same instance, so the Spring context must be available at the first
     * call.
     */
    public static SendService getSendService() {
    	SendService sendService = null;
    	synchronized (lock) {
    		if (null == DisStatementlogServiceImpl.sendService) {
    			DisStatementlogServiceImpl.sendService = new SendService((DisChannelsendBaseService)SpringApplicationContextUtil.getBean("disChannelsendBaseService"));
    			for (int i = 0; i < 5; i++) {
    				DisStatementlogServiceImpl.sendService.addPollPool(new SendPollThread(DisStatementlogServiceImpl.sendService));
    			}
			}
    		sendService = DisStatementlogServiceImpl.sendService;
		}
    	return sendService;
    }
    
    

	/**
	 * Runs one page of a pull for one log and records the result on its row through
	 * updateCallStatementlogModelByCode. Callers receive null on every path.
	 */
	@Override
	public List<DisChannelsend> saveSendLog(DisStatementlog disStatementlog) {
		if(null==disStatementlog) return null;
		String apiCode = disStatementlog.getChannelApiCode();
		// Null counters become zero, so a fresh log asks for page 0 with page size 0.
		if(null==disStatementlog.getStatementlogNum()) {
			disStatementlog.setStatementlogNum(BigDecimal.ZERO);
		}
		if(null==disStatementlog.getStatementlogNo()) {
			disStatementlog.setStatementlogNo(BigDecimal.ZERO);
		}
		if(null==disStatementlog.getStatementlogPage()) {
			disStatementlog.setStatementlogPage(BigDecimal.ZERO);
		}
		Map<String, Object> paramMap=new HashMap<String, Object>();
		
		// The BigDecimal values are converted to int through their string form, so they must print
		// as plain integers such as 3. A value like 3.0, or one outside the int range, makes
		// Integer.valueOf throw NumberFormatException.
		int pageNo=Integer.valueOf(String.valueOf(disStatementlog.getStatementlogNo()));
		int pageSize=Integer.valueOf(String.valueOf(disStatementlog.getStatementlogPage()));
		List<DisChannelsend> disChannelsendList=null;
		String paramStr=disStatementlog.getStatementlogParam();
		// statementlogParam holds the call parameters as JSON. When it parses to null, the failure
		// is logged and the log row is left unchanged.
		Map<String, Object> map =  JsonUtil.buildNormalBinder().getJsonToMap(paramStr, String.class, Object.class);
		if(null==map) {
			this.logger.error(SYS_CODE+".saveSendLog.map", disStatementlog.getStatementlogCode()+"-"+disStatementlog.getTenantCode());
		    return null;
		}
		// Paging and identity values are written over the parsed map, so keys with these names in
		// the stored JSON are replaced.
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		map.put("tenantCode", disStatementlog.getTenantCode());
		map.put("channelCode", disStatementlog.getChannelCode());
		map.put("memberCode", disStatementlog.getMemberCcode());
		map.put("memberCname", disStatementlog.getMemberCname());
		paramMap.put("memberCode", disStatementlog.getMemberCcode());
		paramMap.put("tenantCode", disStatementlog.getTenantCode());
		paramMap.put("channelCode", disStatementlog.getChannelCode());
		// The channel call receives member, tenant and channel as top-level keys, and the whole
		// merged map serialised back to a JSON string under "map".
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		
		QueryResult<DisStatementBankDomain> queryResultDisStatementBankDomain=null;
		QueryResult<DisStatementContractDomain> queryResultStatementContractDomain=null;
		// One specific API code selects bank-flow rows; every other code requests contract rows.
		// Exactly one of the two results is fetched.
		if("omns.jindie.queryCollectionFlow".equals(apiCode)) {
		    queryResultDisStatementBankDomain = sendReSupObject(
						apiCode, paramMap, DisStatementBankDomain.class);
		    
		}else {
			queryResultStatementContractDomain = sendReSupObject(
					apiCode, paramMap, DisStatementContractDomain.class);
			
		}
		Map<String, Object> callMap = new HashMap<String, Object>();
		callMap.put("statementlogCode", disStatementlog.getStatementlogCode());
		callMap.put("tenantCode", disStatementlog.getTenantCode());
		
		// A null result closes the log: dataState 2, restate "ok", and the request parameters as
		// the result text.
		if (null == queryResultDisStatementBankDomain && null == queryResultStatementContractDomain) {
            //记录为空,修改状态为成功无数据,退出
        	this.logger.error(SYS_CODE+".saveSendLog.returnStr", disStatementlog.getChannelApiCode()+"-"+disStatementlog.getStatementlogCode()+"-"+disStatementlog.getTenantCode()+"="+paramMap.toString());
        	 callMap.put("dataState", 2);
 			 callMap.put("statementlogRestate", "ok");
 			 callMap.put("statementlogRestext", paramMap.toString());
 			updateCallStatementlogModelByCode(callMap);
			return null;
        }
		
		// Each flag stays true unless its result was fetched and has rows, so the result that was
		// not requested counts as empty. For example, a bank call returning 10 rows sets the bank
		// flag to false and leaves the contract flag true, which leads to the else branch.
		Boolean booleanBankDomain = true;
		Boolean booleanStatementDomain = true;
		if(null!=queryResultDisStatementBankDomain) {
			booleanBankDomain  = ListUtil.isEmpty(queryResultDisStatementBankDomain.getRows());
		}
		if(null!=queryResultStatementContractDomain) {
			booleanStatementDomain  = ListUtil.isEmpty(queryResultStatementContractDomain.getRows());
		}
		// An empty page closes the log the same way as a null result, with dataState 2.
		if (booleanBankDomain&&booleanStatementDomain) {
			 //调取数量为空,修改状态为成功无数据
			  callMap.put("dataState", 2);
			  callMap.put("statementlogRestate", "ok");
			  callMap.put("statementlogRestext", paramMap.toString());
			  updateCallStatementlogModelByCode(callMap);
			  }else {
				//更新page值,然后把数据保存到数据库,再放入下一页的拉取队列
			  	  disStatementlog.setStatementlogNo(BigDecimal.valueOf(pageNo+1));
			  	  // The page number advances both on the in-memory log and on the stored row, and
			  	  // dataState returns to 0. A page 3 call that returned rows stores statementlogNo
			  	  // 4, and the log is queued to request page 4.
			  	  callMap.put("dataState", 0);
			  	  callMap.put("statementlogNo", BigDecimal.valueOf(pageNo+1));
	  			  callMap.put("statementlogRestate", "ok");
	  			  callMap.put("statementlogRestext", "");
	  		 	  updateCallStatementlogModelByCode(callMap);
				// The log row is marked with the next page before the fetched rows are saved
				// through the statement service.
				if(null!=queryResultDisStatementBankDomain) {
					disStatementService.saveStatementBankBatch(queryResultDisStatementBankDomain.getRows());
				}else {
					disStatementService.saveStatementContractBatch(queryResultStatementContractDomain.getRows());
				}
			 
			  // The advanced log is wrapped in a one-element list and handed to the shared
			  // SendService through a SendPutThread.
			  List<DisStatementlog> loglist=new ArrayList<DisStatementlog>();
				  loglist.add(disStatementlog);
			  getSendService().addPutPool(new SendPutThread(getSendService(),loglist));
				  
			  return disChannelsendList;
				  
				  
			  }
		return disChannelsendList;
	}
	
	public void setDisStatementService(DisStatementService disStatementService) {
		this.disStatementService = disStatementService;
	}
	/**
	 * Delegates to loadDb, which runs on the calling thread and pauses between rounds.
	 */
	@Override
	public void loadCacheDb() {
		loadDb();
	}
	/**
	 * Re-queues pending logs oldest first, using the start row and page size kept in the
	 * SendService and handing each non-empty page to a SendPutThread. The loop stops after a
	 * failed query, an empty page or a page shorter than the page size; with page size 50, pages
	 * of 50, 50 and 12 rows make three rounds. Any exception, including an interrupted sleep, is
	 * rethrown as ApiException.
	 */
	private void loadDb() {
		try{
			 Map<String, Object> param = new HashMap<String, Object>();
		      // dataState is passed as the string "0", and ordering by creation time ascending
		      // puts older logs in the queue first.
		      param.put("dataState", "0");
		      param.put("order", true);
		      param.put("orderStr", "GMT_CREATE asc");
		      int startRow = 0;
		      boolean flag=true;
		      QueryResult<DisStatementlog> qr = null;
		      do{
		        // The offset is read from the shared SendService at the start of every round.
		        startRow = getSendService().getStartRow();
		        param.put("startRow", startRow);
		        param.put("rows", getSendService().getPage());
		        qr = queryStatementlogPage(param);
		        if ((null == qr)||(null == qr.getPageTools())||(null == qr.getRows())||(qr.getRows().isEmpty())){
		        	flag=false;
		        }else{
		          startRow = qr.getPageTools().getRecordCountNo();
		          getSendService().addPutPool(new SendPutThread(getSendService(), qr.getRows()));
		          // A page with fewer rows than the page size is treated as the last page.
		          if (qr.getRows().size() != getSendService().getPage()){
		        	  flag=false;
		          }
		        }  
		        // The pause runs after every round, including the last, so each call takes at
		        // least five seconds.
		        Thread.sleep(5000L);
		      }while (flag);
		      // Resets the shared start row after the loop, so the next load starts again from the
		      // service's initial offset.
		      getSendService().initStartRow();
		      
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".loadDb.an.e", e);
		}
		
	}
	
	

    
}
