/*
 * Issues bill numbers for a key built from tenant code, type, table and column, and keeps the rule
 * records those numbers come from. The CRUD methods check a domain object, copy it onto an NmNo
 * model and pass it to NmNoMapper, either wrapping mapper failures in ApiException or logging them
 * and returning null or zero. Issuing takes a DisUtil setnx lock and reads the rule model from the
 * DisUtil cache or the database, creating a record when none exists. It then builds numbers in
 * getMaxNo, writes the new maximum back to the database and the cache, and may keep a pool of
 * pre-built numbers in a DisUtil set under the bare key. A lazily built static SendService
 * receives pages of cached rule records from loadDb.
 */
package com.talvibex.laser.service.nm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.nm.NmUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.nm.dao.NmNoMapper;
import com.talvibex.laser.service.nm.domain.NmNoDomain;
import com.talvibex.laser.service.nm.model.NmNo;
import com.talvibex.laser.service.nm.send.SendPollThread;
import com.talvibex.laser.service.nm.send.SendPutThread;
import com.talvibex.laser.service.nm.send.SendService;
import com.talvibex.laser.service.nm.service.NmNoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DoubleUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * nmNoMapper must be injected through its setter before any method that reaches the database is
 * called.
 */
public class NmNoServiceImpl extends BaseServiceImpl implements NmNoService {
	public static final String SYS_CODE = "NO.NmNoServiceImpl";
	/**
	 * Used when a rule has no noCacheNum; it sets how many numbers getMaxNo puts into the pool in
	 * one refill.
	 */
	public static final int DEFAULT_CACHE_NUM = 100;//默认缓存号码数

	
	
	private NmNoMapper nmNoMapper;
	public void setNmNoMapper(NmNoMapper nmNoMapper) {
		this.nmNoMapper = nmNoMapper;
	}
	
	
	protected Date getSysDate() {
		try {
			return new Date();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}
	
	/**
	 * Adds one message for each blank field among column, table and tenant code, joined with
	 * semicolons; an empty result means valid, and a null domain gives its own message. Callers
	 * throw when the result is not blank.
	 */
	private String checkNo(NmNoDomain nmNoDomain) {
		if (null == nmNoDomain) {
			return "参数为空";
		}
		String msg="";

		if (StringUtils.isBlank(nmNoDomain.getNoColumn())) {
			msg+="NoColumn为空;";
		}
		if (StringUtils.isBlank(nmNoDomain.getNoTable())) {
			msg+="NoTable为空;";
		}
		if (StringUtils.isBlank(nmNoDomain.getTenantCode())) {
			msg+="TenantCode为空;";
		}	
		
		return msg;
	}

	/**
	 * Gives a blank noType the same "0" that createNo applies, so stored records match the keys
	 * built when numbers are issued.
	 */
	private void setNoDefault(NmNo nmNo) {
		if (null == nmNo) {
			return ;
		}
		if (StringUtils.isBlank(nmNo.getNoType())) {
			nmNo.setNoType("0");
		}
		
		
	}
	
	
	/**
	 * A mapper failure is logged and reported as 0.
	 */
	private int getNoMaxCode() {
		int code =0;
		try {
			return nmNoMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getNoMaxCode", e);
			return code;
		}
	}
	
	private void saveNoModel(NmNo nmNo) throws ApiException {
		if (null == nmNo) {
			return;
		}
		try {
			nmNoMapper.insert(nmNo);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveNoModel.ex", e);
		}
	}

	private NmNo getNoModelById(Integer noId) {
		if (null == noId) {
			return null;
		}
		try {
				return nmNoMapper.selectByPrimaryKey(noId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getNoModelById", e);
			return null;
		}
	}

	public NmNo getNoModelByCode(Map<String, Object> map) {
		if (null == map||map.isEmpty()) {
			return null;
		}
		try {
				return nmNoMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getNoModelByCode", e);
			return null;
		}
	}

	/**
	 * Anything other than exactly one deleted row throws ".num", so zero matches and several
	 * matches both fail; a null or empty map does nothing.
	 */
	public void delNoModelByCode(Map<String, Object> map) {
		if (null == map||map.isEmpty()) {
			return ;
		}
		int i=0;
		try {
			i=nmNoMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delNoModelByCode.ex", e);
		}
		if(1 != i){
			throw new ApiException(SYS_CODE+".delNoModelByCode.num");
		}
	}
	

	/**
	 * As with delNoModelByCode, only a count of exactly one deleted row is accepted.
	 */
	private void deleteNoModel(Integer noId) throws ApiException {
		if (null == noId) {
			return;
		}
		int i=0;
		try {
			i=nmNoMapper.deleteByPrimaryKey(noId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteNoModel.ex", e);
		}
		if(1 != i){
			throw new ApiException(SYS_CODE+".deleteNoModel.num");
		}
	}

	private void updateNoModel(NmNo nmNo) throws ApiException {
		if (null == nmNo) {
			return;
		}
		try {
				nmNoMapper.updateByPrimaryKeySelective(nmNo);
		
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateNoModel.ex", e);
		}
	}

	/**
	 * oldDataState goes into the map next to the new state; a null noId or dataState returns
	 * without touching the database, and zero updated rows throws ".null".
	 */
	private void updateStateNoModel(Integer noId, Integer dataState,Integer oldDataState) throws ApiException {
		if (null == noId || null == dataState) {
			return;
		}
		Map<String, Object> map =  new HashMap<String, Object>();
		map.put("noId", noId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i=nmNoMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateNoModel.ex", e);
		}
		if(i <=0 ){
			throw new ApiException(SYS_CODE+".updateStateNoModel.null");	
		}
	}
	
	/**
	 * Copies the domain's properties onto the given model, or onto a new one when it is null; if
	 * the copy fails it logs and returns null.
	 */
	private NmNo makeNo(NmNoDomain nmNoDomain, NmNo nmNo) {
		if (null == nmNoDomain) {
			return null;
		}
		if (null == nmNo) {
			nmNo = new NmNo();
		}
		try {
			BeanUtils.copyAllPropertys(nmNo, nmNoDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeNo", e);
			return null;
		}
		return nmNo;
	}

	private List<NmNo> queryNoModelPage(Map<String, Object> parammap) {
		try {
			return nmNoMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryNoModel", e);
			return null;
		}
	}

	private int countNo(Map<String, Object> map) {
		int i=0;
		try {
			i=nmNoMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countNo", e);
		}
		return i;
	}
	
	@Override
	public void saveNo(NmNoDomain nmNoDomain) throws ApiException {
		String msg =checkNo(nmNoDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveNo.checkNo", msg);
		}		
		NmNo nmNo = makeNo(nmNoDomain, null);
		setNoDefault(nmNo);
		saveNoModel(nmNo);		
	}
	
	
	@Override
	public void updateNoState(Integer noId, Integer dataState,Integer oldDataState) throws ApiException {
		updateStateNoModel(noId, dataState,oldDataState);
	}
	@Override
	public void updateNo(NmNoDomain nmNoDomain) throws ApiException {
		String msg =checkNo(nmNoDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateNo.checkNo", msg);
		}		
		// The stored record is loaded by noId first, and a missing record throws ".updateNo.null"
		// before any update; the domain is then copied onto that loaded record.
		NmNo oldNmNo = getNoModelById(nmNoDomain.getNoId());
		if(null==oldNmNo){
			throw new ApiException(SYS_CODE+".updateNo.null", "数据为空");
		}
		NmNo nmNo = makeNo(nmNoDomain, oldNmNo);
		updateNoModel(nmNo);		
	}

	@Override
	public NmNo getNo(Integer noId) {
		return getNoModelById(noId);
	}

	@Override
	public void deleteNo(Integer noId) throws ApiException {
		deleteNoModel(noId);
	}

	/**
	 * Runs the page query and the count with the same map; if they fail, the list is null and the
	 * count is 0. Only the record count is set on the PageTools.
	 */
	@Override
	public QueryResult<NmNo> queryNoPage(Map<String, Object> map) {
		List<NmNo> nmNoList = queryNoModelPage(map);
		QueryResult<NmNo> queryResult = new QueryResult<NmNo>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countNo(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(nmNoList);
		return queryResult;
	}

	@Override
	public NmNo getNoByCode(Map<String, Object> map) {
		return getNoModelByCode(map);
	}

	@Override
	public void delNoByCode(Map<String, Object> map) throws ApiException {
		delNoModelByCode(map);
	}

	@Override
	public void clearNocacheProcess() {
		// Runs loadDb in the calling thread, so this blocks for at least five seconds per page.
		loadDb();
	}

	/**
	 * Pages through records whose noCache is "1" and hands each non-empty page to the SendService
	 * put pool as a SendPutThread. Paging ends on an empty page or on a page whose size differs
	 * from getPage(). For example, with a page size of 100, a page of 50 rows is still queued and
	 * then the loop ends. The start row is reset at the end, and any failure, including an
	 * interrupted sleep, becomes ApiException.
	 */
	private void loadDb() {
		logger.error("=============================");
		try {
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("noCache", "1");

			int startRow = 0;
			boolean flag = true;
			QueryResult<NmNo> result = null;
			do {
				startRow = getSendService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getSendService().getPage());
				result = this.queryNoPage(map);
				if (null != result && null !=result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
					startRow = result.getPageTools().getRecordCountNo();
					getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
					if (result.getRows().size() != getSendService().getPage()) {
						flag = false;
					}
				} else {
					flag = false;
				}
				Thread.sleep(5000);
			} while (flag);
			getSendService().initStartRow();
			
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e",e);
		}
	}
	/**
	 * Guards the lazy creation of sendService.
	 */
	private static Object lock =new Object(); 

	/**
	 * The first caller builds the SendService around the "nmNoService" Spring bean and registers
	 * ten SendPollThread instances. The lock makes concurrent callers in this JVM share one
	 * instance, so the threads are added only once.
	 */
	public static SendService getSendService() {
    	synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService((NmNoService)SpringApplicationContextUtil.getBean("nmNoService"));
				for (int i = 0; i < 10; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
		
	}
	private static SendService sendService;

	/**
	 * Deletes only the bare key tenantCode+type+table+column, which is the number pool createNo
	 * pops from; the cached rule model under "NmNo-"+key stays.
	 */
	@Override
	public void clearNocache(NmNo nmNo) {
		if(null == nmNo) {
			return;
		}
		String type=nmNo.getNoType();
		String tableName=nmNo.getNoTable();
		String columnName=nmNo.getNoColumn();
		String tenantCode=nmNo.getTenantCode();		
		String key =tenantCode+type+tableName+columnName;
    	DisUtil.del(key);
    	logger.info(SYS_CODE+".clearNocache", key);
	}


	@Override
	public String createBatchMaxBillNumberNew(String type, String tableName, String columnName,
			int num, String tenantCode,Map<String, String> map) {
		// Joins the collected numbers with commas; for example, [A, B, C] becomes "A,B,C". The
		// string createNo returns is ignored here.
		List<String> list =new ArrayList<String>();
		createNo(type,tableName,columnName,num,list, tenantCode,map);
		String s="";
		for(String string:list){
			if(!"".equals(s)){
				s+=",";
			}
			s+=string;
		}
		return s;
		
	}

	@Override
	public String createMaxBillNumberNew(String type, String tableName, String columnName, String tenantCode,
			Map<String, String> map) {
		// The single-number variants pass a null list, so a pooled number can be returned without
		// reading the rule.
		return createNo(type,tableName,columnName,1,null, tenantCode,map);
	}
	@Override
	public String createMaxBillNumber(String type, String tableName,
			String columnName, String tenantCode) {
		return createNo(type,tableName,columnName,1,null, tenantCode,null);
	}
	@Override
	public String createBatchMaxBillNumber(String type, String tableName,
			String columnName, int num, String tenantCode) {
		// Same joining as the map variant, but with no substitution map for the rule.
		List<String> list =new ArrayList<String>();
		createNo(type,tableName,columnName,num,list, tenantCode,null);
		String s="";
		for(String string:list){
			if(!"".equals(s)){
				s+=",";
			}
			s+=string;
		}
		return s;
	}


	/**
	 * 
	* @Description: 更新锁表状态
	* @param type 编码类型
	* @param tableName 表名
	* @param columName 列名 
	* @param tenantCode 租户代码
	 */
	protected void updateLock(String type, String tableName, String columName,
			String tenantCode) {
		// Fails with ".updateLock.num" when no row is updated; the column goes into the map under
		// the key noColum.
		int i=0;
		try {
			Map<String, Object> map =new HashMap<String, Object>();
			map.put("noType", type);
			map.put("noTable", tableName);
			map.put("noColum", columName);
			map.put("tenantCode", tenantCode);
			i=nmNoMapper.updateLock(map);
		} catch (Exception e) {
			
			throw new ApiException(SYS_CODE + ".updateLock", type+"="+tableName+"="+columName+"="+tenantCode,e);
			
		}
		if(i <= 0){
			throw new ApiException(SYS_CODE + ".updateLock.num", type+"="+tableName+"="+columName+"="+tenantCode);
		}
	}
	/**
	 * 
	* @Description: 更新当前最大号码
	* @param type 编码类型
	* @param tableName 表名
	* @param columnName 列名
	* @param tenantCode 租户代码
	* @param maxNo 最大号码
	 */
	private void updateLockNum(String type, String tableName, String columnName,
			String tenantCode, String maxNo) {
		// Writes the new maximum number; unlike updateLock it does not check the updated row
		// count, and both throw the code ".updateLock" on failure.
		try {
			Map<String, Object> map =new HashMap<String, Object>();
			map.put("noType", type);
			map.put("noTable", tableName);
			map.put("noColum", columnName);
			map.put("tenantCode", tenantCode);
			map.put("noMaxnum", maxNo);
			nmNoMapper.updateNoLock(map);;
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateLock",type+"="+tableName+"="+columnName+"="+tenantCode,e);
		}
	}
    /**
     * getNmNo treats a null result here as no rule for that tenant.
     */
    private NmNo getModelNo(String type, String tableName, String columnName,
			String tenantCode) {
		try {
			Map<String, Object> map =new HashMap<String, Object>();
			map.put("noType", type);
			map.put("noTable", tableName);
			map.put("noColum", columnName);
			map.put("tenantCode", tenantCode);
			return nmNoMapper.getNo(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".getModelNo",type+"="+tableName+"="+columnName+"="+tenantCode,e);
		}
	} 
    /**
     * Prefix for the keys: "NmNo-"+key holds the rule model JSON and "NmNo-nx-"+key holds the
     * lock, while the bare key holds the number pool.
     */
    String cacheKey="NmNo";
    /**
     * Issues numbers for one tenant/type/table/column key under a distributed setnx lock. Without a
     * list a pooled number is returned first, and only an empty pool makes it read the rule and refill. When
     * list is given it collects all num numbers, but only one number is returned.
     */
    private String createNo(String type, String tableName, String columnName,int num,List<String> list,String tenantCode,Map<String, String> map) {
    	if (StringUtils.isBlank(type)) {
    		type="0";
    	}
		if(StringUtils.isBlank(tableName)){
			throw new ApiException(SYS_CODE+".createNo", "参数tableName为空");	
		}else if(StringUtils.isBlank(columnName)){
			throw new ApiException(SYS_CODE+".createNo", "参数columnName为空");
		}
		// getNmNo, getMaxNo, clearNocache and loadNocacheProcess build this key in the same order,
		// so all of them must stay in step; a null tenant code becomes the text "null".
		String key=tenantCode+type+tableName+columnName;
		// The first lock attempt and each retry hold for 30 seconds.
		boolean flag  =DisUtil.setnx(cacheKey+"-nx-"+key,cacheKey+"-nx-"+key, 30);
		// Retries every 10 ms and gives up after 3000 failed retries, about 30 seconds plus call
		// time, with ".flagc"; an interrupted sleep throws ".flag".
		int c=0;
		while(!flag){
			c++;
			if(c>3000){
				throw new ApiException(SYS_CODE+".flagc", key);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new ApiException(SYS_CODE+".flag", key);
			}
			flag  =DisUtil.setnx(cacheKey+"-nx-"+key,cacheKey+"-nx-"+key, 30);
		}
		String maxBillNum="";
		try {
			// A batch request bypasses the pool, so its numbers are always built fresh from the
			// rule.
			String no =null == list ? DisUtil.spop(key) : null;
			if(StringUtils.isNotBlank(no)){
				return no;
			}
			NmNo mod=getNmNo(type, tableName, columnName, tenantCode);
			maxBillNum =getMaxNo(mod,num,list,map);
			if(StringUtils.isBlank(maxBillNum)){
				throw new ApiException(SYS_CODE+".createNo", "返回maxBillNum为空");
			}
			// Caches the model after getMaxNo updated noMaxnum, noCache and noCacheNum, so the
			// next getNmNo reads the current state without going to the database.
			DisUtil.set(cacheKey+"-"+key, JsonUtil.buildNormalBinder().toJson(mod));
			// When getMaxNo filled the pool, the result is taken back out of it so the caller
			// gets a cached number.
			if ("1".equals(mod.getNoCache()) && null == list) {
				maxBillNum =DisUtil.spop(key);
			}
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {			
			throw new ApiException(SYS_CODE+".e", e);
		}finally {
			// The lock is released on every exit, including the early return of a pooled number
			// and any exception.
			DisUtil.del(cacheKey+"-nx-"+key);
		}
		return maxBillNum;
	}
	private NmNo getNmNo(String type, String tableName, String columnName, String tenantCode)  {
		return getNmNo(type, tableName, columnName,tenantCode, 0);
	}

	/**
	 * Lookup order is the cached JSON, then the database row for this tenant, then the row under
	 * the fixed tenant code, then a new model whose rule is "snowflake" for every type. Any
	 * failure becomes ApiException "0101".
	 */
	private NmNo getNmNo(String type, String tableName, String columnName, String tenantCode, int c){
		String key=tenantCode+type+tableName+columnName;
		String json =DisUtil.getRemot(cacheKey+"-"+key);
		NmNo mod=null;
		if(StringUtils.isNotBlank(json)){
			mod = (NmNo)JsonUtil.buildNormalBinder().getJsonToObject(json, NmNo.class);
		}
		if (null == mod) {
			try {
				//获取配置表模型
				NmNo newmod = getModelNo(type, tableName, columnName,tenantCode);
				if (null != newmod) {
					mod = newmod;
					DisUtil.set(cacheKey+"-"+key, JsonUtil.buildNormalBinder().toJson(newmod));
					return mod;
				}else {
					newmod = getModelNo(type, tableName, columnName,"00000000");
					if (null == newmod) {
						newmod =new NmNo();
						String rule="";
						if("0".equals(type)){
							rule="snowflake";
						}else if("1".equals(type)){
							rule="snowflake";
						}else{
							rule="snowflake";
						}
						newmod.setNoRule(rule);
						newmod.setNoColumn(columnName);
						newmod.setNoTable(tableName);
						newmod.setNoType(type);
					}
					// The template's id is cleared so the copy is inserted as this tenant's own
					// row.
					newmod.setNoId(null);
					newmod.setTenantCode(tenantCode);
					this.saveNoModel(newmod);
					DisUtil.set(cacheKey+"-"+key, JsonUtil.buildNormalBinder().toJson(newmod));
					mod = newmod;
				}
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + "0101", "获取最大号码失败", "插入异常:" + e.getMessage());
			}
		
		}
		return mod;
	}
	
	/**
	 * Builds numbers from the rule. If the rule's last character is a digit, that digit is the
	 * width of the sequence and the rest is the prefix. For example, with rule "yymmdd8", if the
	 * prefix resolves to a 6-character string P and the old max is P+"00000041", the next number
	 * is P+"00000042". A blank or null rule falls back to "yymmdd8".
	 */
	private String getMaxNo(NmNo mod, int num,List<String> list,Map<String, String> map) {
		String maxBillNum="";
		String rule=mod.getNoRule();
		String oldrule=mod.getNoRule();
		String oldMaxBillNum=mod.getNoMaxnum();
		if(null == oldMaxBillNum){
			oldMaxBillNum="";
		}

		rule=null == rule ? "" : rule.trim();
		if(StringUtils.isBlank(rule)){
			rule="yymmdd8";
		}
		String oldMaxBillNum1="";
		String glideLen=null;
		int len=0;
		
		// The rule is never blank here, so it has at least one character; len is the length of the
		// prefix in front of the last character.
		glideLen=rule.substring(rule.length()-1);
		len=rule.length()-1;
		// A rule that does not end in a digit gets len -1, and each number is the whole rule
		// resolved again through NmUtil.
		if(!DoubleUtil.isNumber(glideLen)){//单据编号结尾非数字
			len=-1;
		}
		//初始化当前流水号和流水长度
		String glideStr="";
		// Only a one-character digit rule reaches this branch: the whole old maximum is the
		// sequence and the prefix is empty. For example, with rule "5" and old max "17", the next
		// number is "00018".
		if(len<=0&&len!=-1){
			if(StringUtils.isNotBlank(oldMaxBillNum)){
				glideStr=oldMaxBillNum; 
			}
			else{
				glideStr="0"; //若流水号为空 默认为0
			}
			rule="";

		}else{
			if (len>0) {
				rule=rule.substring(0,len);
			}
			rule=NmUtil.getRelRule(mod.getTenantCode(), rule, map);//获取规则对应字符
			if(len==-1){
				oldMaxBillNum1=rule;
			}else if(StringUtils.isNotBlank(oldMaxBillNum) && oldMaxBillNum.length()>rule.length()){
				//若当前编号不为空，且长度较大，则取得对应位数
				oldMaxBillNum1=oldMaxBillNum.substring(0,rule.length());
				glideStr=oldMaxBillNum.substring(rule.length()); //取得当前流水号
			}else{
				oldMaxBillNum1=rule;		
				glideStr="0"; //默认为0			
			}
		
		}

		String key=mod.getTenantCode()+mod.getNoType()+mod.getNoTable()+mod.getNoColumn();
		String maxNo="";
		
		// The defaults are set on mod itself, so they are written to the cache with it afterwards.
		if(StringUtils.isBlank(mod.getNoCache())){
			mod.setNoCache("1");
		}
		if(mod.getNoCacheNum()== null){
			mod.setNoCacheNum(DEFAULT_CACHE_NUM);
		}
		// A request with a list gets exactly num numbers; the pool is refilled with cacheNum.
		int cacheNum=null == list ? mod.getNoCacheNum() : Math.max(num, 0);
		// For a non-digit rule, noMaxnum is not updated in the database or on the model. When
		// noCache is not "1", the result is just the resolved rule.
		if(!DoubleUtil.isNumber(glideLen)){
			maxBillNum=oldMaxBillNum1;
			String oldrule1 = "";

			// One pass makes cacheNum numbers (num when a list is given). Into the pool they go
			// only when no list was given.
			if ("1".equals(mod.getNoCache())) {
				 String[] nos = new String[cacheNum];
				for (int i = 1; i < cacheNum + 1; i++) {
					
					oldrule1=NmUtil.getRelRule(mod.getTenantCode(), oldrule, map);
					nos[i-1]=oldrule1;
					if (list!=null) {
						list.add(oldrule1);
					}
					maxNo=oldrule1;;
				}
				if (list ==null) {
					// Numbers go into the pool only when no list was given; a batch only collects
					// them.
					DisUtil.sadd(key,nos);
				}
			}
		}else {
				// The cached path generates cacheNum numbers, 100 by default, into the pool.
				// A request with a list takes the uncached path and gets exactly num numbers.
				if ("1".equals(mod.getNoCache()) && list == null) {
					String[] nos = new String[cacheNum];
					
				
					for (int i = 1; i < cacheNum + 1; i++) {
						// The i-th number is the old sequence plus i, so an old tail "41" gives 42
						// to 141 for 100 numbers. A tail that is not numeric makes the Long
						// constructor throw, and createNo wraps that as ".e".
						Long glide = new Long(glideStr) + i;
						if (StringUtils.isNotBlank(oldMaxBillNum1)) {
							if (oldMaxBillNum1.equals(rule)) {
								maxBillNum=oldMaxBillNum1+ StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(glideLen));
							} else if(len>0) {
								maxBillNum = rule+ StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(glideLen).intValue());
							}else {
								maxBillNum=rule+ StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(glideLen).intValue());
								
							}
						} else {
							if (len>0) {
								
								maxBillNum =rule+ StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(glideLen).intValue());
							} else {
								maxBillNum =rule+ StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(glideLen).intValue());
							}

						}
						nos[i-1]=maxBillNum;
						if (list!=null) {
							list.add(maxBillNum);
						}
						maxNo=maxBillNum;
					}
					if (list ==null) {
						DisUtil.sadd(key,nos);
					}
				}else{
				
					// Makes exactly num numbers; a num of 0 or less leaves maxBillNum empty, which
					// createNo turns into an exception. Without a prefix, the number is only the
					// padded sequence.
					for (int i = 1; i < num + 1; i++) {

						Long glide = new Long(glideStr) + i;
						if (StringUtils.isNotBlank(oldMaxBillNum1)) {
							if (oldMaxBillNum1.equals(rule)) {
								maxBillNum=oldMaxBillNum1+ StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(glideLen));
							} else{
								maxBillNum=rule+ StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(glideLen));
							}
						} else {
							maxBillNum = StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(glideLen));

						}

						maxNo=maxBillNum;
						if (list!=null) {
							list.add(maxBillNum);
						}
					}
				
			}
		
			// maxNo is the last number built. Storing it as the new maximum means that after a
			// pool refill, the next refill starts after every pooled number.
			mod.setNoMaxnum(maxNo);
			updateLockNum(mod.getNoType(),mod.getNoTable(),mod.getNoColumn(),mod.getTenantCode(),maxNo);
			DisUtil.set(cacheKey+"-"+key, JsonUtil.buildNormalBinder().toJson(mod));
		}
	
		return maxBillNum;
	}

	@Override
	public void loadNocacheProcess() {
		// Loads records with null query parameters and caches each model's JSON under "NmNo-"+key.
		// An empty result only deletes the plain "NmNo" key.
		List<NmNo> list = this.queryNoModelPage(null);
		if (ListUtil.isEmpty(list)){
			DisUtil.del(cacheKey);
			return;
		}
		for(NmNo nmNo:list){
			String key=nmNo.getTenantCode()+nmNo.getNoType()+nmNo.getNoTable()+nmNo.getNoColumn();
			DisUtil.set(cacheKey+"-"+key, JsonUtil.buildNormalBinder().toJson(nmNo));
		}
		
	}
	

}
