/*
 * Stores distribution order records through DisDorderMapper and mirrors them into a versioned
 * cache hash keyed by channel code and tenant code. Save, update and delete calls write the
 * database first through private helpers that turn mapper failures into ApiException, and only
 * then refresh or drop the cache entry, so a failed write leaves the cache unchanged.
 * saveSendDorderLoad pages flagged records, oldest first, into a shared SendService that is built
 * lazily and owns the paging position. saveDorderQuery works out the next pull window for one
 * record, saves it back on the record and sends one contract-log request for each store listed in
 * the dictionary for that channel and tenant.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDorderMapper;
import com.talvibex.laser.service.distribution.domain.DisContractlogDomain;
import com.talvibex.laser.service.distribution.domain.DisDorderDomain;
import com.talvibex.laser.service.distribution.domain.DisDorderReDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisDictionary;
import com.talvibex.laser.service.distribution.model.DisDorder;
import com.talvibex.laser.service.distribution.orderes.SendPollThread;
import com.talvibex.laser.service.distribution.orderes.SendPutThread;
import com.talvibex.laser.service.distribution.orderes.SendService;
import com.talvibex.laser.service.distribution.service.DisChannelService;
import com.talvibex.laser.service.distribution.service.DisChannelsendBaseService;
import com.talvibex.laser.service.distribution.service.DisDictionaryService;
import com.talvibex.laser.service.distribution.service.DisDorderService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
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
import java.util.concurrent.ConcurrentHashMap;

/**
 * Depends on BaseServiceImpl for the logger field and for createUUIDString, which supplies default
 * order codes.
 */
public class DisDorderServiceImpl extends BaseServiceImpl implements DisDorderService {
	private static final String SYS_CODE = "dis.DisDorderServiceImpl";

	private DisDorderMapper disDorderMapper;

	public void setDisDorderMapper(DisDorderMapper disDorderMapper) {
		this.disDorderMapper = disDorderMapper;
	}

	/**
	 * Takes the time from the database, not the JVM clock, so timestamps and pull windows follow
	 * the database server. If the query fails it logs and returns null, so callers may get a null
	 * date.
	 */
	private Date getSysDate() {
		try {
			return this.disDorderMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("dis.DisDorderServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when the record is valid. Otherwise it returns the problems found,
	 * joined in order. For example, blank member and tenant codes give both messages, each ending
	 * in a semicolon. Callers treat any non-blank result as a failure.
	 */
	private String checkDorder(DisDorderDomain disDorderDomain) {
		if (null == disDorderDomain) {
			return "参数为空";
		}
		String sMsg = "";
		if (StringUtils.isBlank(disDorderDomain.getMemberCode())) {
			sMsg = sMsg + "MemberCode为空;";
		}
		if (StringUtils.isBlank(disDorderDomain.getTenantCode())) {
			sMsg = sMsg + "TenantCode为空;";
		}
		return sMsg;
	}

	/**
	 * Fills in defaults only for an absent state, create time or code, so values the caller set
	 * are kept. The modified time is always overwritten. Each getSysDate call is a separate
	 * database read, so the create and modified times can differ slightly.
	 */
	private void setDorderDefault(DisDorder disDorder) {
		if (null == disDorder) {
			return;
		}
		if (null == disDorder.getDataState()) {
			disDorder.setDataState(Integer.valueOf(0));
		}
		if (null == disDorder.getGmtCreate()) {
			disDorder.setGmtCreate(getSysDate());
		}
		disDorder.setGmtModified(getSysDate());
		if (StringUtils.isBlank(disDorder.getDorderCode())) {
			disDorder.setDorderCode(createUUIDString());
		}
	}

	/**
	 * Returns the mapper's maximum code, or 0 after logging when the query throws.
	 */
	private int getDorderMaxCode() {
		int iReturn = 0;
		try {
			return this.disDorderMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("dis.DisDorderServiceImpl.getDorderMaxCode", e);
		}
		return iReturn;
	}

	private void setDorderUpdataDefault(DisDorder disDorder) {
		if (null == disDorder) {
			return;
		}
		disDorder.setGmtModified(getSysDate());
	}

	/**
	 * A null record does nothing. Any mapper failure is rethrown as ApiException so the caller can
	 * stop before it touches the cache.
	 */
	private void saveDorderModel(DisDorder disDorder) throws ApiException {
		if (null == disDorder) {
			return;
		}
		try {
			this.disDorderMapper.insert(disDorder);
		} catch (Exception e) {
			throw new ApiException("dis.DisDorderServiceImpl.saveDorderModel.ex", e);
		}
	}

	/**
	 * A null or empty list does nothing. The whole list goes to the mapper in one insertBatch
	 * call.
	 */
	private void saveDorderBatchModel(List<DisDorder> disDorderList) throws ApiException {
		if (null == disDorderList || disDorderList.isEmpty()) {
			return;
		}
		try {
			this.disDorderMapper.insertBatch(disDorderList);
		} catch (Exception e) {
			throw new ApiException("dis.DisDorderServiceImpl.saveDorderBatchModel.ex", e);
		}
	}

	/**
	 * Returns null both when no row exists and when the query fails, because the failure is only
	 * logged.
	 */
	private DisDorder getDorderModelById(Integer dorderId) {
		if (null == dorderId) {
			return null;
		}
		try {
			return this.disDorderMapper.selectByPrimaryKey(dorderId);
		} catch (Exception e) {
			this.logger.error("dis.DisDorderServiceImpl.getDorderModelById", e);
		}
		return null;
	}

	private DisDorder getDorderModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.disDorderMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("dis.DisDorderServiceImpl.getDorderModelByCode", e);
		}
		return null;
	}

	/**
	 * Requires exactly one deleted row. Zero rows, or more than one, throws the ".num"
	 * ApiException.
	 */
	private void delDorderModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int iReturn = 0;
		try {
			iReturn = this.disDorderMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("dis.DisDorderServiceImpl.delDorderModelByCode.ex", e);
		}
		if (1 != iReturn) {
			throw new ApiException("dis.DisDorderServiceImpl.delDorderModelByCode.num");
		}
	}

	/**
	 * Gets the same exactly-one-row check as the delete by code.
	 */
	private void deleteDorderModel(Integer dorderId) throws ApiException {
		if (null == dorderId) {
			return;
		}
		int iReturn = 0;
		try {
			iReturn = this.disDorderMapper.deleteByPrimaryKey(dorderId);
		} catch (Exception e) {
			throw new ApiException("dis.DisDorderServiceImpl.deleteDorderModel.ex", e);
		}
		if (1 != iReturn) {
			throw new ApiException("dis.DisDorderServiceImpl.deleteDorderModel.num");
		}
	}

	/**
	 * Changes only the properties the mapper's selective update writes. Any row count other than
	 * one is an error.
	 */
	private void updateDorderModel(DisDorder disDorder) throws ApiException {
		if (null == disDorder) {
			return;
		}
		int iReturn = 0;
		try {
			iReturn = this.disDorderMapper.updateByPrimaryKeySelective(disDorder);
		} catch (Exception e) {
			throw new ApiException("dis.DisDorderServiceImpl.updateDorderModel.ex", e);
		}
		if (1 != iReturn) {
			throw new ApiException("dis.DisDorderServiceImpl.updateDorderModel.num");
		}
	}

	/**
	 * Passes the expected old state next to the new one so the mapper can apply the change
	 * conditionally. Unlike the update and delete helpers, this only rejects zero affected rows,
	 * so more than one matched row is accepted.
	 */
	private void updateStateDorderModel(Integer dorderId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == dorderId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dorderId", dorderId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int iReturn = 0;
		try {
			iReturn = this.disDorderMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("dis.DisDorderServiceImpl.updateStateDorderModel.ex", e);
		}
		if (iReturn <= 0) {
			throw new ApiException("dis.DisDorderServiceImpl.updateStateDorderModel.null");
		}
	}

	/**
	 * Has the same rules as updateStateDorderModel, but selects the row by tenant and order code.
	 * A blank code or a null state does nothing.
	 */
	private void updateStateDorderModelByCode(String tenantCode, String dorderCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(dorderCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dorderCode", dorderCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int iReturn = 0;
		try {
			iReturn = this.disDorderMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("dis.DisDorderServiceImpl.updateStateDorderModelByCode.ex", e);
		}
		if (iReturn <= 0) {
			throw new ApiException("dis.DisDorderServiceImpl.updateStateDorderModelByCode.null");
		}
	}

	/**
	 * Copies the domain's properties onto the given record, or onto a new one when it is null.
	 * Returns null if the copy throws, and the caller sees nothing else of the error.
	 */
	private DisDorder makeDorder(DisDorderDomain disDorderDomain, DisDorder disDorder) {
		if (null == disDorderDomain) {
			return null;
		}
		if (null == disDorder) {
			disDorder = new DisDorder();
		}
		try {
			BeanUtils.copyAllPropertys(disDorder, disDorderDomain);
		} catch (Exception e) {
			this.logger.error("dis.DisDorderServiceImpl.makeDorder", e);
			return null;
		}
		return disDorder;
	}

	/**
	 * Builds the response domain from a stored record. Returns null when there is no record or the
	 * copy fails.
	 */
	private DisDorderReDomain makeDisDorderReDomain(DisDorder disDorder) {
		if (null == disDorder) {
			return null;
		}
		DisDorderReDomain disDorderReDomain = new DisDorderReDomain();
		try {
			BeanUtils.copyAllPropertys(disDorderReDomain, disDorder);
		} catch (Exception e) {
			this.logger.error("dis.DisDorderServiceImpl.makeDisDorderReDomain", e);
			return null;
		}
		return disDorderReDomain;
	}

	/**
	 * Returns null after logging on failure, which callers must tell apart from an empty list.
	 */
	private List<DisDorder> queryDorderModelPage(Map<String, Object> parammap) {
		try {
			return this.disDorderMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("dis.DisDorderServiceImpl.queryDorderModel", e);
		}
		return null;
	}

	/**
	 * Uses the same filter map as the page query. A failure reads as a count of 0.
	 */
	private int countDorder(Map<String, Object> map) {
		int iReturn = 0;
		try {
			iReturn = this.disDorderMapper.count(map);
		} catch (Exception e) {
			this.logger.error("dis.DisDorderServiceImpl.countDorder", e);
		}
		return iReturn;
	}

	/**
	 * Runs the steps shared by single and batch saves: validation, which throws on a missing
	 * member or tenant code, then copy, then defaults. Because of this, every record has a code
	 * before it is inserted.
	 */
	private DisDorder createDisDorder(DisDorderDomain disDorderDomain) {
		String sReturn = checkDorder(disDorderDomain);
		if (StringUtils.isNotBlank(sReturn)) {
			throw new ApiException("dis.DisDorderServiceImpl.saveDorder.checkDorder", sReturn);
		}

		DisDorder disDorder = makeDorder(disDorderDomain, null);

		setDorderDefault(disDorder);
		return disDorder;
	}

	@Override
	public String saveDorder(DisDorderDomain disDorderDomain) throws ApiException {
		DisDorder disDorder = createDisDorder(disDorderDomain);
		saveDorderModel(disDorder);
		updateDorderCache(disDorder);
		return disDorder.getDorderCode();
	}

	@Override
	public String saveDorderBatch(List<DisDorderDomain> disDorderDomainList) throws ApiException {
		if (null == disDorderDomainList || disDorderDomainList.isEmpty()) {
			return null;
		}

		List<DisDorder> disDorderList = new ArrayList<DisDorder>();
		String sCode = "";
		for (DisDorderDomain disDorderDomain : disDorderDomainList) {
			DisDorder disDorder = createDisDorder(disDorderDomain);
			sCode = disDorder.getDorderCode();
			disDorderList.add(disDorder);
		}
		saveDorderBatchModel(disDorderList);
		for(DisDorder disDorder : disDorderList) {
			updateDorderCache(disDorder);
		}
		return sCode;
	}

	@Override
	public void updateDorderState(Integer dorderId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateDorderModel(dorderId, dataState, oldDataState);
		if (-1 == dataState.intValue()) {
			DisDorder disDorder = getDorder(dorderId);
			deleteDorderCache(disDorder);
		}
	}

	@Override
	public void updateDorderStateByCode(String tenantCode, String dorderCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateDorderModelByCode(tenantCode, dorderCode, dataState, oldDataState);
		if (-1 == dataState.intValue()) {
			DisDorder disDorder = getDorderByCode(tenantCode, dorderCode);
			deleteDorderCache(disDorder);
		}
	}

	@Override
	public void updateDorder(DisDorderDomain disDorderDomain) throws ApiException {
		String sReturn = checkDorder(disDorderDomain);
		if (StringUtils.isNotBlank(sReturn)) {
			throw new ApiException("dis.DisDorderServiceImpl.updateDorder.checkDorder", sReturn);
		}

		DisDorder oldDisDorder = getDorderModelById(disDorderDomain.getDorderId());
		if (null == oldDisDorder) {
			throw new ApiException("dis.DisDorderServiceImpl.updateDorder.null", "数据为空");
		}

		DisDorder disDorder = makeDorder(disDorderDomain, oldDisDorder);
		setDorderUpdataDefault(disDorder);
		updateDorderModel(disDorder);
		updateDorderCache(disDorder);
	}

	@Override
	public DisDorder getDorder(Integer dorderId) {
		return getDorderModelById(dorderId);
	}

	@Override
	public void deleteDorder(Integer dorderId) throws ApiException {
		DisDorder disDorder = getDorder(dorderId);
		deleteDorderModel(dorderId);
		deleteDorderCache(disDorder);
	}

	@Override
	public QueryResult<DisDorder> queryDorderPage(Map<String, Object> map) {
		List<DisDorder> disDorderList = queryDorderModelPage(map);
		QueryResult<DisDorder> queryResult = new QueryResult<DisDorder>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countDorder(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(disDorderList);
		return queryResult;
	}

	@Override
	public DisDorder getDorderByCode(String tenantCode, String dorderCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dorderCode", dorderCode);
		return getDorderModelByCode(map);
	}

	@Override
	public void deleteDorderByCode(String tenantCode, String dorderCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dorderCode", dorderCode);
		DisDorder disDorder = getDorderByCode(tenantCode, dorderCode);
		delDorderModelByCode(map);
		deleteDorderCache(disDorder);
	}

	private void deleteDorderCache(DisDorder disDorder) {
		if (null == disDorder) {
			return;
		}
		// The hash field is channel code, a dash, then tenant code. For example, channel TB and
		// tenant T1 give "TB-T1", so two records with the same pair share one field.
		DisUtil.delMap(cachekey,disDorder.getChannelCode()+"-"+disDorder.getTenantCode());

	}

	private void updateDorderCache(DisDorder disDorder) {
		if (null == disDorder) {
			return;
		}
		// Stores the whole record as JSON under its channel-tenant field. A later write for the
		// same pair replaces the earlier one.
		DisUtil.setMapVer(cachekey, disDorder.getChannelCode()+"-"+disDorder.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disDorder));
	
	}
	
	/**
	 * Name of the cache hash that holds one JSON record for each channel-tenant pair.
	 */
	private String cachekey="DisDorder-channelCode";

	/**
	 * Shared across all instances and created on first use by getSendService under the static
	 * lock.
	 */
	private static SendService sendService;
	@Override
	public void queryDorderLoadCache() {
		logger.info("DisDorderService.queryDorderLoadCache", "===========start==========");
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", 0);
		List<DisDorder> disDorderList = queryDorderModelPage(parammap);
		if (null == disDorderList || disDorderList.isEmpty()) {
			DisUtil.delVer(cachekey);
			logger.info("DisDorderService.queryDorderLoadCache", "===========del-end==========");
			return;
		}
		// When several rows share a channel-tenant pair, the last one in the query order wins.
		Map<String,String> ddMap=new ConcurrentHashMap<String,String>();
		for (DisDorder disDorder : disDorderList) {
			ddMap.put(disDorder.getChannelCode()+"-"+disDorder.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disDorder));
		}
		DisUtil.setMapVer(cachekey, ddMap);
		logger.info("DisDorderService.queryDorderLoadCache", "===========add-end==========");
	}
	
	private static Object lock=new Object();
	/**
	 * The lock makes sure only one SendService and one set of five poll threads are created, even
	 * when the first calls happen at the same time. The service is built with the Spring bean
	 * named disDorderService, not with this instance.
	 */
	public static SendService getSendService(){
		synchronized (lock) {
			if(null==sendService){
				sendService=new SendService((DisDorderService) SpringApplicationContextUtil.getBean("disDorderService"));
				for (int i = 0; i < 5; i++)
					sendService.addPollPool(new SendPollThread(sendService));
			}
			return sendService;
		}
	}
	
	@Override
	public void saveSendDorderLoad() {
		loadDb();

	}
	
	/**
	 * Pages through the records flagged dorderUp=1, oldest creation time first, and hands each
	 * non-empty page to a new put thread. The start row comes from the SendService on every pass,
	 * so moving through the pages depends on that service.
	 */
	private void loadDb() {
		try{
		
		Map<String, Object> map = new HashMap();
		map.put("dorderUp", "1");
		map.put("order", true);
		map.put("orderStr", "GMT_CREATE asc");

		int i = 0;
		boolean flag = true;
		QueryResult<DisDorder> result = null;
		do{
				i = getSendService().getStartRow();

				map.put("startRow", Integer.valueOf(i));
				map.put("rows", getSendService().getPage());

				result = queryDorderPage(map);
				 // An empty or missing page ends the loop. A page shorter than the page size also
				 // ends it, after that page has been queued.
				 if(null == result ||null == result.getPageTools() ||  null == result.getRows() || result.getRows().isEmpty()){
					flag = false;
				 }else{

					 logger.info("dis.DisDorderServiceImpl.loadDb.result1", map.toString());
	
					i = result.getPageTools().getRecordCountNo();
	
					getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
	
					if (result.getRows().size() != getSendService().getPage())
						flag = false;
				}
				
			
				 // Waits five seconds after every pass, including the last, before checking the
				 // flag again.
				 Thread.sleep(5 * 1000);
		} while (flag);

		// Resets the shared start row only after a normal finish. If any step throws, this line is
		// skipped and the error comes back as ApiException.
		getSendService().initStartRow();
		}catch (Exception e) {
			throw new ApiException("dis.DisDorderServiceImpl.loadDb.an.e",e);
		}
	}
	
	DisChannelsendBaseService disChannelsendBaseService;

	public void setDisChannelsendBaseService(DisChannelsendBaseService disChannelsendBaseService) {
		this.disChannelsendBaseService = disChannelsendBaseService;
	}

	DisChannelService disChannelService;
	public void setDisChannelService(DisChannelService disChannelService) {
		this.disChannelService = disChannelService;
	}

	@Override
	public void saveDorderQuery(DisDorder dorder) {
		if(null==dorder)
			return;
		List<DisDictionary> storeList=queryStore(dorder.getChannelCode(),dorder.getTenantCode());
		if(ListUtil.isEmpty(storeList)){
			this.logger.error("dis.DisDorderServiceImpl.saveDorderQuery.storeList", dorder.getChannelCode()+"="+dorder.getTenantCode());
			return ;
		}
		DisChannel disChannel=disChannelService.getChannelByCode(dorder.getTenantCode(), dorder.getChannelCode());
		if(null==disChannel){
			this.logger.error("dis.DisDorderServiceImpl.saveDorderQuery.disChannel", dorder.getChannelCode()+"="+dorder.getTenantCode());
			return ;
		}
		List<DisContractlogDomain> disContractlogDomainList=new ArrayList<DisContractlogDomain>();
		Map<String, Object> map=new HashMap<String,Object>();
		// Time type 0 pulls by calendar day. Type 1 uses epoch milliseconds, type 2 uses Date
		// values, and any other value uses formatted date-time strings. A null type counts as 0.
		Integer timetype=dorder.getDorderTimetype();
		if(null==timetype)timetype=0;
		Date date=getSysDate();
		String timeStr=dorder.getDorderTime();
		Map<String,Object> oldmap=null;
		if(StringUtils.isNotBlank(timeStr)){
			oldmap=JsonUtil.buildNormalBinder().getJsonToMap(timeStr, String.class, Object.class);	
		} 
		// Window length in minutes. Null or 0 becomes 1440, and any value of 2 or less becomes 3.
		// For example, 0 gives 1440 and -5 gives 3.
		int timenum=null==dorder.getDorderTimenum()?0:dorder.getDorderTimenum();
		if(0==timenum) timenum=1440;
		if(timenum<=2)timenum=3;
		if(0==timetype){//按天拉取
			String param="";
			if(MapUtil.isNotEmpty(oldmap)){
				param=(String)oldmap.get("param");
			} 
			// Allows one pull per database day. If the saved param already equals today's date,
			// the record is skipped.
			String s =DateUtil.getDateString(date,"yyyy-MM-dd");
			if(s.equals(param)){
				this.logger.error("dis.DisDorderServiceImpl.saveDorderQuery.param", dorder.getDorderCode()+"="+dorder.getChannelCode()+"="+dorder.getTenantCode());
				return ;
			}
			map.put("param", s);
		}else if(1==timetype){//分钟拉取
			Long start_time, end_time;
			if(MapUtil.isNotEmpty(oldmap)){
				// Carries on from the end of the previous window when one was saved. Otherwise it
				// starts timenum minutes back. With no history and timenum 1440 at 10:00, the
				// window runs from 10:00 the day before to 09:59.
				start_time=Long.valueOf(String.valueOf(oldmap.get("end_time")));
			}else {
				start_time=DateUtil.addMinutes(date, -timenum).getTime();
			}
			end_time=DateUtil.addMinutes(date,-1).getTime();
			
			// A second run within the same minute gives an end that is not after the saved end, so
			// the record is skipped rather than sending an empty or reversed window.
			if(end_time <= start_time){
				this.logger.error("dis.DisDorderServiceImpl.saveDorderQuery.end_time", end_time+"="+start_time+"="+timenum+"="+dorder.getDorderCode()+"="+dorder.getChannelCode()+"="+dorder.getTenantCode());
				return ;
			}
			map.put("start_time", start_time);
			map.put("end_time", end_time);
		}else if(2==timetype){//时间
			Date start_time, end_time;
			if(MapUtil.isNotEmpty(oldmap)){
				// Reads the previous end as text in "yyyy-MM-dd HH:mm:ss" format.
				start_time=DateUtil.getDateToString((String)oldmap.get("end_time"), "yyyy-MM-dd HH:mm:ss");
			}else {
				start_time=DateUtil.addMinutes(date, -timenum);
			}
			end_time=DateUtil.addMinutes(date,-1);
			
			if(end_time.getTime() <= start_time.getTime()){
				this.logger.error("dis.DisDorderServiceImpl.saveDorderQuery.end_time1", end_time+"="+start_time+"="+timenum+"="+dorder.getDorderCode()+"="+dorder.getChannelCode()+"="+dorder.getTenantCode());
				return ;
			}
			map.put("start_time", start_time);
			map.put("end_time", end_time);
		}else{//日期
			String start_time, end_time;
			if(MapUtil.isNotEmpty(oldmap)){
				start_time=String.valueOf(oldmap.get("end_time"));
			}else {
				start_time=DateUtil.getDateString(DateUtil.addMinutes(date, -timenum),"yyyy-MM-dd HH:mm:ss");
			}
			end_time=DateUtil.getDateString(DateUtil.addMinutes(date,-1),"yyyy-MM-dd HH:mm:ss");
			// Here a window is sent only when DateUtil.getDiffDay reports a positive difference
			// between the start and end strings.
			if(DateUtil.getDiffDay(start_time, end_time)<=0){
				this.logger.error("dis.DisDorderServiceImpl.saveDorderQuery.end_time1", end_time+"="+start_time+"="+timenum+"="+dorder.getDorderCode()+"="+dorder.getChannelCode()+"="+dorder.getTenantCode());
				return ;
			}
			map.put("start_time", start_time);
			map.put("end_time", end_time);
		}
		// The window is saved before the per-store memberCode keys are added, so the stored JSON
		// holds only the time fields that the next run reads.
		dorder.setDorderTime(JsonUtil.buildNormalBinder().toJson(map));
		for (DisDictionary disDictionary : storeList) {
			// The same map is reused, so each store's param JSON is the window plus that store's
			// dictionary value as memberCode.
			map.put("memberCode", disDictionary.getDictionaryValue());
			DisContractlogDomain disContractlogDomain =new DisContractlogDomain();
			disContractlogDomain.setTenantCode(dorder.getTenantCode());
			disContractlogDomain.setChannelApiCode(dorder.getDorderApicode());
			disContractlogDomain.setChannelCode(disChannel.getChannelCode());
			disContractlogDomain.setChannelName(disChannel.getChannelName());
			disContractlogDomain.setMemberCode(disChannel.getMemberCode());
			disContractlogDomain.setMemberName(disChannel.getMemberName());
			disContractlogDomain.setContractlogPage(BigDecimal.valueOf(dorder.getDorderNum()));
			disContractlogDomain.setContractlogParam(JsonUtil.buildNormalBinder().toJson(map));
			disContractlogDomainList.add(disContractlogDomain);
		}
		// Saves the new window before the contract-log batch is sent. If the update throws,
		// nothing is sent.
		updateDorderModel(dorder);
		disChannelsendBaseService.sendSaveContractlogBatch(disContractlogDomainList);
	}

	DisDictionaryService disDictionaryService;
	public void setDisDictionaryService(DisDictionaryService disDictionaryService) {
		this.disDictionaryService = disDictionaryService;
	}
	/**
	 * Looks up dictionary entries of type UmUserinfo that map userinfoCode to shopId for this
	 * channel and tenant. Returns null for blank codes or when nothing matches.
	 */
	private List<DisDictionary> queryStore(String channelCode, String tenantCode) {
		if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelCode", channelCode);
		map.put("tenantCode", tenantCode);
		map.put("dictionaryType", "UmUserinfo");
		map.put("dictionaryGoods", "userinfoCode");
		map.put("dictionaryDisgoods", "shopId");
		QueryResult<DisDictionary> qlist=disDictionaryService.queryDictionaryPage(map);
		if(null != qlist &&!ListUtil.isEmpty(qlist.getList())){
			return qlist.getList();
		}else{
			return null ;
		}
	}
}
