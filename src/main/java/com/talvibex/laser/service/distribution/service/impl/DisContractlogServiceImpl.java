/*
 * Stores, reads, updates and deletes contract log records through a mapper, and drives a paged
 * pull of contract data for each log. saveContractlog and saveContractlogBatch validate a domain
 * object, build a model from it, fill defaults (state, timestamps, generated code) and insert it.
 * The update, state-change and delete paths go through private helpers that raise ApiException
 * when the mapper reports no affected row, or for the whole-row update and deletes, anything other
 * than one. saveSendLog calls an internal API for the page a log points to, writes the outcome
 * back onto the log by its code, saves the returned contracts and queues the log on a shared
 * SendService. loadCacheDb pages through logs in state 0, oldest first, and queues each page on
 * that same lazily created SendService.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisContractlogMapper;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractlogDomain;
import com.talvibex.laser.service.distribution.domain.DisContractlogReDomain;
import com.talvibex.laser.service.distribution.loges.SendPollThread;
import com.talvibex.laser.service.distribution.loges.SendPutThread;
import com.talvibex.laser.service.distribution.loges.SendService;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisContractlog;
import com.talvibex.laser.service.distribution.service.DisChannelsendBaseService;
import com.talvibex.laser.service.distribution.service.DisContractService;
import com.talvibex.laser.service.distribution.service.DisContractlogService;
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

public class DisContractlogServiceImpl extends BaseServiceImpl implements DisContractlogService {
    /**
     * Prefix for every error code and log key raised here; each use appends the method name and a
     * suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "dis.DisContractlogServiceImpl";

    /**
     * Injected by setter; every database access in this class goes through it, so it must be set
     * before any service method runs.
     */
    private DisContractlogMapper disContractlogMapper;

    public void setDisContractlogMapper(DisContractlogMapper disContractlogMapper) {
        this.disContractlogMapper = disContractlogMapper;
    }
    /**
     * Takes the timestamp from the database rather than the JVM clock; on any mapper failure it
     * logs and returns null, and that null is then written into the date fields unchanged.
     */
    private Date getSysDate(){
        try{
            return disContractlogMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input passes, otherwise the reasons joined with semicolons;
     * callers treat any non-blank result as failure. A null domain gets its own message, and a
     * blank tenant code is the only field rule.
     */
    private String checkContractlog(DisContractlogDomain disContractlogDomain) {
        if( null == disContractlogDomain ){
            return "参数为空";
        }
        String str="";
        if(StringUtils.isBlank(disContractlogDomain.getTenantCode())){
            str +="TenantCode为空;";
       }
        return str;
    }

    /**
     * Fills defaults before insert: state 0 when unset, creation time only when unset,
     * modification time always. A missing log code is generated through getNo with the log's
     * tenant code, so the tenant code must already be on the model.
     */
    private void setContractlogDefault(DisContractlog disContractlog) {
        if( null == disContractlog ){
            return;
        }
        if( null == disContractlog.getDataState() ){
            disContractlog.setDataState(0);
        }
        // One database read serves both timestamps, so a record with no creation time gets equal
        // create and modify times.
        Date sysDate=getSysDate();
        if( null == disContractlog.getGmtCreate() ){
            disContractlog.setGmtCreate(sysDate);
       }
        disContractlog.setGmtModified(sysDate);
        if(StringUtils.isBlank(disContractlog.getContractlogCode())){
            disContractlog.setContractlogCode(getNo(null, "DisContractlog", "disContractlog", disContractlog.getTenantCode()));
        }
    }

    private int getContractlogMaxCode() {
        int maxCode = 0 ;
        try {
            maxCode = this.disContractlogMapper.getMaxCode();
        } catch(Exception e) {
            this.logger.error(SYS_CODE+".getContractlogMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modification time is refreshed on update; creation time and code keep whatever the
     * merged model carries.
     */
    private void setContractlogUpdataDefault(DisContractlog disContractlog) {
        if( null == disContractlog ){
            return;
        }
        disContractlog.setGmtModified(getSysDate());
    }

    /**
     * Wraps any mapper failure in ApiException so callers see a single exception type; a null
     * model is skipped without error.
     */
    private void saveContractlogModel(DisContractlog disContractlog) throws ApiException {
        if (null == disContractlog) {
            return;
        }
        try{
            disContractlogMapper.insert(disContractlog);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveContractlogModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; null or empty input is a no-op.
     */
    private void saveContractlogBatchModel(List<DisContractlog> disContractlogList) throws ApiException {
        if (null == disContractlogList || disContractlogList.isEmpty()) {
            return;
        }
        try{
            disContractlogMapper.insertBatch(disContractlogList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveContractlogBatchModel.ex",e);
        }
    }

    /**
     * A null id gives null without touching the database; a mapper failure is logged and also
     * gives null, so callers cannot tell a missing row from a failed read.
     */
    private DisContractlog getContractlogModelById(Integer contractlogId) {
        if (null == contractlogId) {
            return null;
        }
        DisContractlog disContractlog = null;
        try {
            disContractlog = disContractlogMapper.selectByPrimaryKey(contractlogId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getContractlogModelById", e);
        }
        return disContractlog;
    }

    /**
     * Expects tenantCode and contractlogCode keys, as built by getContractlogByCode; an empty map
     * returns null, and failures are logged and return null.
     */
    private DisContractlog getContractlogModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        DisContractlog disContractlog = null;
        try {
            disContractlog = disContractlogMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getContractlogModelByCode", e);
        }
        return disContractlog;
    }

    /**
     * Unlike the readers, this raises ApiException on failure and also when the row count is not
     * exactly 1, so a code matching no row, or several rows, is an error.
     */
    private void delContractlogModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try {
            num = disContractlogMapper.delByCode(map);
        } catch (Exception e) {
           throw new ApiException(SYS_CODE+".delContractlogModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delContractlogModelByCode.num");
        }
    }

    /**
     * Same rule as the by-code delete: exactly one row must be removed, otherwise ApiException
     * with the .num suffix.
     */
    private void deleteContractlogModel(Integer contractlogId) throws ApiException {
        if (null == contractlogId) {
            return ;
        }
        int num = 0;
        try {
            num = disContractlogMapper.deleteByPrimaryKey(contractlogId);
        } catch (Exception e) {
           throw new ApiException(SYS_CODE+".deleteContractlogModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteContractlogModel.num");
        }
    }

    /**
     * Writes the whole model back by key; zero or several affected rows raise ApiException.
     */
    private void updateContractlogModel(DisContractlog disContractlog) throws ApiException {
        if (null == disContractlog) {
            return;
        }
        int num = 0;
        try {
            num = disContractlogMapper.updateByPrimaryKey(disContractlog);
        } catch (Exception e) {
           throw new ApiException(SYS_CODE+".updateContractlogModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateContractlogModel.num");
        }
    }
    /**
     * A null id or state skips the update without error. oldDataState is passed to the mapper next
     * to the new state, and expmap entries are merged after the three standard keys, so an entry
     * with the same name replaces them. Any positive row count is success; zero raises the .null
     * error.
     */
    private void updateStateContractlogModel(Integer contractlogId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == contractlogId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractlogId", contractlogId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = disContractlogMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
           throw new ApiException(SYS_CODE+".updateStateContractlogModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateContractlogModel.null");
        }
    }

    /**
     * Same as the by-id state change but keyed on tenant and log code; a blank log code or null
     * state skips the call, while a null tenant code is still passed through.
     */
    private void updateStateContractlogModelByCode(String tenantCode,String contractlogCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractlogCode) || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractlogCode", contractlogCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = disContractlogMapper.updateStateByCode(map);
        } catch (Exception e) {
           throw new ApiException(SYS_CODE+".updateStateContractlogModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateContractlogModelByCode.null");
        }
    }
    /**
     * Writes call results such as state, page number and response text, keyed by the tenant and
     * log codes in the map; when no row matches, the map's text goes into the exception so the log
     * concerned can be identified.
     */
    private void updateCallContractlogModelByCode(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int num = 0;
        try {
            num = disContractlogMapper.updateCallByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCallContractlogModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateCallContractlogModelByCode.null", map.toString());
        }
    }


    /**
     * Fills the given model, or a new one when none is given, from the domain through
     * BeanUtils.copyAllPropertys; on update this layers the request over the stored row. A copy
     * failure is logged and yields null.
     */
    private DisContractlog makeContractlog(DisContractlogDomain disContractlogDomain, DisContractlog disContractlog) {
        if (null == disContractlogDomain) {
            return null;
        }
        if(null == disContractlog){
            disContractlog = new DisContractlog();
        }
        try{
            BeanUtils.copyAllPropertys(disContractlog, disContractlogDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeContractlog", e);
            return null;
        }
        return disContractlog;
    }
    /**
     * Builds the return-domain form of a model the same way; a null model or a copy failure gives
     * null.
     */
    private DisContractlogReDomain makeDisContractlogReDomain(DisContractlog disContractlog) {
        if (null == disContractlog) {
            return null;
        }
        DisContractlogReDomain disContractlogReDomain = new DisContractlogReDomain();
        try{
            BeanUtils.copyAllPropertys(disContractlogReDomain, disContractlog);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeDisContractlogReDomain", e);
            return null;
        }
        return disContractlogReDomain;
    }
    /**
     * Returns null rather than an empty list when the query fails, so a page result may carry a
     * null list.
     */
    private List<DisContractlog> queryContractlogModelPage(Map<String, Object> parammap){
        try{
           return disContractlogMapper.query( parammap );
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".queryContractlogModel", e);
           return null;
        }
    }
    /**
     * Counts with the same filter map as the page query; failures are logged and counted as 0.
     */
    private int countContractlog(Map<String, Object> parammap){
        int countNum=0;
        try {
            countNum = disContractlogMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countContractlog", e);
        }
        return countNum;
    }
    /**
     * Shared by single and batch save: a validation failure raises ApiException carrying the
     * reasons, so in a batch one bad item stops the call before anything is inserted.
     */
    private DisContractlog createDisContractlog(DisContractlogDomain disContractlogDomain) {
        String checkStr=checkContractlog(disContractlogDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveContractlog.checkContractlog", checkStr);
        }
        DisContractlog disContractlog = makeContractlog(disContractlogDomain, null);
        setContractlogDefault(disContractlog);
        return disContractlog;
    }
   /**
    * Returns the log code, which setContractlogDefault generates when the caller left it blank.
    */
   @Override
    public String saveContractlog(DisContractlogDomain disContractlogDomain) throws ApiException {
        DisContractlog disContractlog=createDisContractlog(disContractlogDomain);
        saveContractlogModel(disContractlog);
        return disContractlog.getContractlogCode();
    }

    /**
     * Builds and validates every item first, then inserts all of them in one batch call; returns
     * the built models with their generated codes and timestamps, or null for null or empty input.
     */
    @Override
    public List<DisContractlog> saveContractlogBatch(List<DisContractlogDomain> disContractlogDomainList) throws ApiException {
        if (null == disContractlogDomainList || disContractlogDomainList.isEmpty()) {
            return null;
        }
        List<DisContractlog> disContractlogList = new ArrayList<DisContractlog>();
        for (DisContractlogDomain disContractlogDomain : disContractlogDomainList) {
            DisContractlog disContractlog = createDisContractlog(disContractlogDomain);
            disContractlogList.add(disContractlog);
        }
        saveContractlogBatchModel(disContractlogList);
        return disContractlogList;
    }

    @Override
    public void updateContractlogState(Integer contractlogId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        updateStateContractlogModel(contractlogId,dataState, oldDataState, map);
    }
    @Override
    public void updateContractlogStateByCode(String tenantCode,String contractlogCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        updateStateContractlogModelByCode(tenantCode,contractlogCode ,dataState, oldDataState, map);
    }


    /**
     * Validates, then loads the stored row by the domain's id and merges the domain into it, so a
     * missing row raises the .null error before any write.
     */
    @Override
    public void updateContractlog(DisContractlogDomain disContractlogDomain) throws ApiException {
        String checkStr=checkContractlog(disContractlogDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateContractlog.checkContractlog", checkStr);
        }
        DisContractlog disContractlog = getContractlogModelById(disContractlogDomain.getContractlogId());
        if(null == disContractlog){
            throw new ApiException(SYS_CODE+".updateContractlog.null", "数据为空");
        }

        disContractlog = makeContractlog(disContractlogDomain, disContractlog);
        setContractlogUpdataDefault(disContractlog);
        updateContractlogModel(disContractlog);
    }

    @Override
    public DisContractlog getContractlog(Integer contractlogId) {
        return getContractlogModelById(contractlogId);
    }

    @Override
    public void deleteContractlog(Integer contractlogId) throws ApiException {
        deleteContractlogModel(contractlogId);
    }

    /**
     * The list and the total count come from two separate queries over the same map; only the
     * record count is set on the page tools here.
     */
    @Override
    public QueryResult<DisContractlog> queryContractlogPage(Map<String, Object> map) {
        List<DisContractlog> list=queryContractlogModelPage(map);
        QueryResult<DisContractlog> result=new QueryResult<DisContractlog>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countContractlog( map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Missing rows and lookup failures both return null rather than throwing.
     */
    @Override
    public DisContractlog getContractlogByCode(String tenantCode,String contractlogCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractlogCode", contractlogCode);
        return getContractlogModelByCode(map);
    }

    /**
     * Raises ApiException unless exactly one row with this tenant and log code is deleted.
     */
    @Override
    public void deleteContractlogByCode(String tenantCode,String contractlogCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractlogCode", contractlogCode);
        delContractlogModelByCode(map);
    }

    /**
     * Guards the lazy creation of the shared SendService; both are static, so one SendService
     * serves every instance of this class.
     */
    private static Object lock = new Object();
    
    /**
     * On the first call creates the SendService with the disChannelsendBaseService bean from the
     * Spring context and registers five SendPollThread workers with it; later calls return the
     * same object. Check and creation both run under the lock, so concurrent first calls build
     * only one service.
     */
    public static SendService getSendService() {
    	synchronized (lock) {
    		if(null == sendService){
    			sendService = new SendService((DisChannelsendBaseService)SpringApplicationContextUtil.getBean("disChannelsendBaseService"));
    			for(int i = 0; i < 5; i ++){
    				sendService.addPollPool(new SendPollThread(sendService));
				}
    		}
		}
    	
    	return sendService;
    }
    /**
     * Assigned only inside getSendService under the lock; reach it through that method.
     */
    private static SendService sendService;
    /** 
    * 按日志调用接口拉取一页数据并保存，成功后放入发送队列
    */
    @Override
	public List<DisChannelsend> saveSendLog(DisContractlog disContractlog){
    	if(null == disContractlog) {
    		return null;
    	}
    	// The API code selects both the parameter layout below and the internal service that is
    	// invoked.
    	String apiCode = disContractlog.getChannelApiCode();
    	// Null page counters become zero so the conversions below never see null.
    	if(null == disContractlog.getContractlogNum()) {
    		disContractlog.setContractlogNum(BigDecimal.ZERO);
    	}
    	if(null == disContractlog.getContractlogNo()) {
    		disContractlog.setContractlogNo(BigDecimal.ZERO);
    	}
    	if(null == disContractlog.getContractlogPage()) {
    		disContractlog.setContractlogPage(BigDecimal.ZERO);
    	}
    	// 参数
    	Map<String, Object> paramMap = new HashMap<String, Object>();
    	// Page number and size are parsed from the BigDecimal's string form, so they must be whole
    	// numbers within int range; a stored number of 3 gives pageNo 3. A page size left unset
    	// arrives here as 0 and is passed on as it is.
    	int pageNo = Integer.valueOf(String.valueOf(disContractlog.getContractlogNo()));
    	int pageSize = Integer.valueOf(String.valueOf(disContractlog.getContractlogPage()));
    	
    	List<DisChannelsend> disChannelsendList = null;
    	
        // For queryTimeOrder the stored JSON parameters are extended with page, tenant and channel
        // and sent whole as a JSON string under map; any other API gets only the param entry of
        // the stored JSON, with paging as separate keys.
        if("cmc.disOrder.queryTimeOrder".equals(apiCode)){
			String paramStr = disContractlog.getContractlogParam();
			Map<String,Object> map = JsonUtil.buildNormalBinder().getJsonToMap(paramStr, String.class, Object.class);
			// Stored parameters that do not parse into a map end the call with null, leaving the
			// log row unchanged.
			if(null == map) {
				logger.error(SYS_CODE + ".saveSendLog.map", disContractlog.getContractlogCode() + "-" + disContractlog.getTenantCode() );
				return null;
			}
			map.put("pageNo", pageNo);
			map.put("pageSize", pageSize);
			map.put("tenantCode", disContractlog.getTenantCode());
			map.put("channelCode", disContractlog.getChannelCode());
			paramMap.put("tenantCode", disContractlog.getTenantCode());
			paramMap.put("channelCode", disContractlog.getChannelCode());
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		}else{
			
			String paramStr = disContractlog.getContractlogParam();
			Map<String,Object> map = JsonUtil.buildNormalBinder().getJsonToMap(paramStr, String.class, Object.class);
			if(null == map) {
				logger.error(SYS_CODE + ".saveSendLog.map", disContractlog.getContractlogCode() + "-" + disContractlog.getTenantCode() );
				return null;
			}
			paramMap.put("tenantCode", disContractlog.getTenantCode());
			paramMap.put("channelCode", disContractlog.getChannelCode());
			paramMap.put("param", map.get("param"));
			
			paramMap.put("pageNo", pageNo);
			paramMap.put("pageSize", pageSize);
		}
        //通过apicode 来区分数据来源  走个cmc里的接口
        String returnStr = internalInvoke(apiCode, paramMap);
        // callMap names the log by tenant and log code for updateCallContractlogModelByCode; each
        // outcome below adds its own state and result fields.
        Map<String, Object> callMap = new HashMap<String, Object>();
        callMap.put("contractlogCode", disContractlog.getContractlogCode());
        callMap.put("tenantCode", disContractlog.getTenantCode());
        // A blank reply sets the log to state 2 with the request parameters as the result text; no
        // contracts are saved and null is returned.
        if (StringUtils.isBlank(returnStr)) {
            logger.error(SYS_CODE + ".saveSendLog.returnStr", disContractlog.getContractlogCode() + "-" + disContractlog.getTenantCode() + "=" + paramMap.toString());
			callMap.put("dataState", 2);
			callMap.put("contractlogRestate", "ok");
			callMap.put("contractlogRestext", paramMap.toString());
			updateCallContractlogModelByCode(callMap);
            return null;
        }
        // The reply is read as a QueryResult, and its list is serialised and parsed again so the
        // untyped entries become DisContractDomain objects.
        QueryResult<?> queryResult = (QueryResult<?>)JsonUtil.buildNormalBinder().getJsonToObject(returnStr, QueryResult.class);
        List<DisContractDomain> list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), DisContractDomain.class);
        
        // An empty page also sets the log to state 2. A non-empty page keeps state 0 and advances
        // the stored page number: with pageNo 2 the log is written with contractlogNo 3, so the
        // next pass fetches page 3. The log row is updated before the contracts are saved.
        if(ListUtil.isEmpty(list)){
        	callMap.put("dataState", 2);
        	callMap.put("contractlogRestate", "ok");
        	callMap.put("contractlogRestext", paramMap.toString());
            updateCallContractlogModelByCode(callMap);
        }else{
        	// 设置已执行页
        	disContractlog.setContractlogNo(BigDecimal.valueOf(pageNo + 1));
        	callMap.put("dataState", 0);
        	callMap.put("contractlogNo", BigDecimal.valueOf(pageNo + 1));
        	callMap.put("contractlogRestate", "ok");
        	callMap.put("contractlogRestext", returnStr);
            updateCallContractlogModelByCode(callMap);
            // 存储业务订单
            disChannelsendList = disContractService.saveContractBatch(list);
            // The queued log already carries the advanced page number, matching what was just
            // written to its row.
            List<DisContractlog> loglist = new ArrayList<DisContractlog>();
            loglist.add(disContractlog);
            getSendService().addPutPool(new SendPutThread(getSendService(), loglist));
        }
        
    	return disChannelsendList;
    }
    
    /**
     * Injected by setter; saveSendLog uses it to store each fetched page of contracts.
     */
    DisContractService disContractService;
	public void setDisContractService(DisContractService disContractService) {
		this.disContractService = disContractService;
	}
	/** 
	 * 加载数据
	 */
	@Override
	public void loadCacheDb() {
		// Runs on the caller's thread and, with a five-second pause per page, returns only after
		// every page has been queued or an error occurs.
		loadDb();
	} 
	 /**
	  * 查询 数据 并 放入队列
	  */
	private void loadDb() {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			// Selects only logs in state 0, oldest creation time first, which is the state
			// saveSendLog keeps while a log still returns data.
			map.put("dataState", "0");
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			int startRow = 0;
			boolean flag = true;
			QueryResult<DisContractlog> result = null;
			do {
				// Start row and page size come from the SendService on every round, so the paging
				// position is held there rather than in this method.
				startRow = getSendService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getSendService().getPage());
				result = queryContractlogPage(map); 
				// A page counts only when the result, its page tools and its rows are all present;
				// a page shorter than the SendService page size is taken as the last, and a
				// missing or empty page also ends the loop.
				if(null != result && null != result.getPageTools() 
						&& null != result.getRows() && !result.getRows().isEmpty()){
					startRow = result.getPageTools().getRecordCountNo();
					getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
					if(result.getRows().size() != getSendService().getPage()) {
						flag = false;
					}
				}else{	
					flag = false;
				}
				// Pauses five seconds after every page, including the last, before the loop
				// condition is checked.
				Thread.sleep(5000);
			} while(flag);
			// Resets the SendService start row so the next load begins again; any exception,
			// including an interrupt during the sleep, is rethrown as ApiException.
			getSendService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".loadDb.an.e", e);
		}
	}

}
