/*
 * Keeps job schedule records in the database through a mapper, and on the elected main job host
 * keeps the in-memory scheduler cache in step with the schedules that are switched on.
 * queryJobInit runs the sync: it elects the main host through the distributed key "job_mainkey"; a
 * host that loses disables its cached jobs. The main host loads the app-key-to-UUID map and the
 * open schedules. makeFlag then resolves each schedule's target app keys and clears stale success
 * markers, following dependents through makeNextJob. starOpenJob enables cron jobs, closed
 * schedules are disabled, and startRelJob removes cached jobs whose ids no longer match. Around
 * this sit create, update, state, paging and delete calls, plus a bootstrap that builds schedules
 * from a template for each "jdvop" channel.
 */
package com.talvibex.laser.service.job.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.job.dao.JobScheduleMapper;
import com.talvibex.laser.service.job.domain.JobHostnameDomain;
import com.talvibex.laser.service.job.domain.JobScheduleDomainBean;
import com.talvibex.laser.service.job.model.DisChannel;
import com.talvibex.laser.service.job.model.JobSchedule;
import com.talvibex.laser.service.job.schedule.PointUtil;
import com.talvibex.laser.service.job.schedule.ScheduleExeCache;
import com.talvibex.laser.service.job.schedule.ScheduleExeSuccessCache;
import com.talvibex.laser.service.job.schedule.ScheduleJobEntity;
import com.talvibex.laser.service.job.schedule.ScheduleManager;
import com.talvibex.laser.service.job.service.JobHostnameService;
import com.talvibex.laser.service.job.service.ScheduleService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.router.ApiProperty;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Works on the process-wide singletons ScheduleExeCache (cached jobs keyed by job id) and
 * ScheduleExeSuccessCache (success markers keyed by a token of job name and point app key).
 * queryJobInit and queryJdVopJobInit are synchronized on the instance, so two runs on the same
 * bean do not interleave.
 */
public class ScheduleServiceImpl extends BaseServiceImpl implements ScheduleService{
	/**
	 * Prefix of every ApiException code and log key raised here, for example
	 * "job.JOB.ScheduleServiceImpl.saveSchedule.null".
	 */
	public static final String SYS_CODE="job.JOB.ScheduleServiceImpl";

	/**
	 * Set through setJobScheduleMapper. All persistence goes through it, so it must be set before
	 * any create, query or update call.
	 */
	private JobScheduleMapper jobScheduleMapper;

	public JobScheduleMapper getJobScheduleMapper() {
		return jobScheduleMapper;
	}

	public void setJobScheduleMapper(JobScheduleMapper jobScheduleMapper) {
		this.jobScheduleMapper = jobScheduleMapper;
	}
	
	/**
	 * Sets the public field declared near the end of the class. Only saveSchedule uses it, and
	 * only for type "1" schedules.
	 */
	public void setJobHostnameService(JobHostnameService jobHostnameService) {
		this.jobHostnameService = jobHostnameService;
	}

	/**
	 * 创建任务信息
	 * 
	 * @param jobSchedule
	 * @return void
	 * @exception ApiException  
	 */
	public void saveSchedule(JobSchedule jobSchedule) throws ApiException {
		//验证信息
		String msg = check(jobSchedule);
		// check returns an empty string when the input passes, so any non-blank text means a rule
		// failed, and that text becomes the exception message.
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveSchedule.null", msg);
		}
		// 设置默认值
		setDefault(jobSchedule);

		// 保存任务信息
		saveScheduleMode(jobSchedule);
		
		// Type "1" schedules are also recorded with this host's name; if the host name cannot be
		// resolved, that record is saved without one.
		if (jobSchedule.getScheduleType().equals("1")) {
			// The hostname record is built only after the schedule row is inserted, so an insert
			// failure throws before any hostname record is written.
			JobHostnameDomain job = new JobHostnameDomain();
			job.setScheduleName(jobSchedule.getScheduleName());
			try {
				// Resolves the name of the machine running this code, so the record ties the
				// schedule to the host that created it.
				job.setHostnameName(InetAddress.getLocalHost().getHostName());
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}
			job.setTenantCode(jobSchedule.getTenantCode());
			jobHostnameService.saveJobHostname(job);
		}
	}

	/**
	 * 新增时验证参数
	 * 
	 * @param jobSchedule
	 * @return String
	 */
	private String check(JobSchedule jobSchedule) {
		// A null schedule gets a fixed message instead of an empty one, so callers throw rather
		// than go on to insert null.
		if (null == jobSchedule) {
			return "参数为空";
		}
		String msg = "";
		// Messages end in ";" so more rules could be appended to the same string; at present
		// scheduleName is the only field checked.
		if (StringUtils.isBlank(jobSchedule.getScheduleName())) {
			msg += "scheduleName为空;";
		}
		return msg;
	}

	/**
	 * 新增时设置默认值
	 * 
	 * @param jobSchedule
	 * @return void
	 */
	private void setDefault(JobSchedule jobSchedule) {
		// This guard is what makes a null coming from makeModel, or a null argument, a no-op.
		if (null == jobSchedule) {
			return;
		}
		// A missing state defaults to 0, and queryOpenSchedule filters on 1, so a new schedule
		// with no state is not started by queryJobInit until it is switched on.
		if (null == jobSchedule.getDataState()) {
			jobSchedule.setDataState(0);
		}

		// getSysDate returns null when the database call fails, so gmtCreate may stay null.
		if (null == jobSchedule.getGmtCreate()) {
			jobSchedule.setGmtCreate(getSysDate());
		}

		// An empty group is stored as null so it matches groups that were never set.
		if (jobSchedule.getScheduleGroup() != null) {
			if (jobSchedule.getScheduleGroup().length() == 0) {
				jobSchedule.setScheduleGroup(null);
			}
		}
	}

	/**
	 * 保存模型
	 * 
	 * @param jobSchedule
	 * @return void
	 * @exception ApiException  
	 */
	private void saveScheduleMode(JobSchedule jobSchedule)
			throws ApiException {
		// Null is ignored here because saveSchedule has already rejected it through check.
		if (null == jobSchedule) {
			return;
		}
		try {
			// Any mapper failure, such as a constraint violation, becomes an ApiException with
			// suffix ".saveScheduleMode.ex", so callers handle one exception type.
			jobScheduleMapper.insert(jobSchedule);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveScheduleMode.ex");
		}
	}

	/**
	 * 获取系统时间
	 * 
	 * @return Date
	 */
	private Date getSysDate() {
		try {
			// Takes the date from the database rather than the JVM clock.
			return jobScheduleMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * 根据参数查询模型返回查询结果列表
	 * 
	 * @param parammap
	 * @return List<JobSchedule>
	 */
	private List<JobSchedule> querySchedule(Map<String, Object> parammap) {
			try {
				// Returns null on failure instead of throwing. queryJobInit checks for both null
				// and empty before going on.
				return jobScheduleMapper.query(parammap);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".querySchedule.e", parammap.toString(), e);
				return null;
			}
	}
	
	/**
	 * 
	 * 判断是否是开发模式
	 * 
	 * @return boolean
	 */
	private boolean checkDev() {
		// Dev mode reads a resource bundle located through RegeditUtil under "laser" with the
		// "appres.path" setting. It is on only when the key "dev" equals exactly "true". A missing
		// bundle, a missing key (getString throws, which is caught), a blank value or any other
		// value all give false.
		String term = "appres.path";
		ResourceBundle resourceBundle = RegeditUtil.getResourceBundle("laser", term, "");
		if (null == resourceBundle) {
			return false;
		}
		try {
			String flag = resourceBundle.getString("dev");
			if(!StringUtils.isNotBlank(flag)){
				return false;
			}
			if ("true".equals(flag)) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}
	
	/**
	 * 查询开启参数信息
	 * 
	 * @return List<JobSchedule>
	 */
	public List<JobSchedule> queryOpenSchedule() {
		// Open means dataState 1. The query also sorts by SCHEDULE_LEVEL ascending and is limited
		// to the current application's name.
		Map<String, Object> parammap = new HashMap<String,Object>();
		parammap.put("dataState", 1);
		
		// In dev mode only schedules with levels "0" or "1" are loaded.
		if(checkDev()){
			// "0,1" split on commas gives the list ["0", "1"], which the mapper receives as
			// scheduleLevelStr.
			List<String> wareIdList = Arrays.asList("0,1".split("\\,"));
			parammap.put("scheduleLevelStr", wareIdList);
		}
		
		parammap.put("order", true);
		parammap.put("orderStr", "SCHEDULE_LEVEL asc");
		// Only schedules registered under this application's name, as reported by ServletMain, are
		// loaded.
		parammap.put("appmanageIcode", ServletMain.getAppName());
		List<JobSchedule> jobScheduleList = querySchedule(parammap);
		return jobScheduleList;
	}

	/**
	 * Closed schedules are selected by dataState 0 alone, with no application-name filter, so
	 * closed rows of every application are returned.
	 */
	public List<JobSchedule> queryCloseSchedule() {
		Map<String, Object> parammap = new HashMap<String,Object>();
		parammap.put("dataState", 0);
		List<JobSchedule> jobScheduleList = queryScheduleMode(parammap);
		return jobScheduleList;
	}
	
	private Map<String,String> getAppKeyCache(){
	    // In this class the map is read as point app key to current UUID. appKey.get(pointAppKey)
	    // supplies the UUID used in job ids and compared with success markers.
	    Map<String,String>	appKeyMap=DisUtil.getRemotMapAll("EcoreAppmanage-line");
	    return appKeyMap;
	}

	/**
	 * 从缓存中删除任务
	 * 
	 * @param jobSchedule
	 * @param scheduleTappkeyUUID
	 * @param flag
	 * @return void  
	 */
	private void delCache(JobSchedule jobSchedule,String scheduleTappkeyUUID,boolean flag){
		// A blank UUID means no current instance to compare with, so nothing is removed.
		// makeNextJob relies on this when a dependent's point key has no UUID.
		if(null==jobSchedule || StringUtils.isBlank(scheduleTappkeyUUID)){
			return ;
		}
		// Works directly on the shared job map, so removals are seen at once by every reader of
		// ScheduleExeCache.
		Map<String, ScheduleJobEntity> jobMap =ScheduleExeCache.getInstance().getJobMap();
		if(null==jobMap || jobMap.isEmpty()){
			return ;
		}
		List<String> mapdel=new ArrayList<String>();
		 boolean deleteFlag =false;
		 String[] jobids =null;
		 String jobstr="";
		// Each key is split on "@". A key with fewer than three parts is always removed. With flag
		// true, entries for this schedule are removed unless their third part equals the given
		// UUID. With flag false, every entry for the schedule is removed. Example with schedule 12
		// "sync": key "12@sync@u1" and UUID "u2" with flag true is removed; with UUID "u1" it is
		// kept.
		for (String jobId :jobMap.keySet()) {
			deleteFlag =false;
			// A key with no "@" makes jobids[1] throw before the length check runs, so every key
			// is assumed to contain at least one "@".
			jobids=jobId.split("\\@");
			jobstr=jobids[0]+"@"+jobids[1];
			if(jobids.length<3){
				deleteFlag=true;
			}else if(flag){
				if(jobstr.equals(jobSchedule.getScheduleId()+"@"+jobSchedule.getScheduleName())
						&&!scheduleTappkeyUUID.equals(jobids[2])){
					deleteFlag=true;
					logger.error(SYS_CODE + ".delCache.true", jobId+"="+scheduleTappkeyUUID);
				}
			}else{
				if(jobstr.equals(jobSchedule.getScheduleId()+"@"+jobSchedule.getScheduleName())){
					deleteFlag=true;
					logger.error(SYS_CODE + ".delCache.false", jobId+"="+scheduleTappkeyUUID);
				}
			}
			if(deleteFlag){
				// The schedule is disabled with the group stored in the cached entry before the
				// entry is removed below, while jobMap.get still finds it.
				ScheduleManager.disableSchedule(jobId, jobMap.get(jobId).getJobGroup());
				mapdel.add(jobId);
			}
		}
		// Removal happens after the loop so that the keySet being iterated is not changed during
		// iteration.
		if(null!=mapdel && !mapdel.isEmpty()){
			for (String jobKey : mapdel) {
				jobMap.remove(jobKey);
			}
		}
	}
	/**
	 * 校验开启任务的执行成功标记，失效的标记清除并删除相应缓存任务
	 * 
	 * @param openJobScheduleList
	 * @param appKey
	 * @return void
	 */
	private void makeFlag(List<JobSchedule> openJobScheduleList,Map<String,String> appKey){

		// An empty list has nothing to check, and queryJobInit has already returned in that case.
		if(null==openJobScheduleList||openJobScheduleList.isEmpty()){
			return ;
		}
		// Without the app-key map no UUID can be compared, so every marker is left as it is.
		if(null==appKey||appKey.isEmpty()){
			logger.error(SYS_CODE+".makeFlag.noapp", "");
			return ;
		}
		// Markers map a token of job name and point app key to the UUID that was current when the
		// job last succeeded.
		Map<String,String> successJobMap=ScheduleExeSuccessCache.getInstance().getSuccessJobMap();
		if(null==successJobMap){
			logger.error(SYS_CODE+".makeFlag.successJobMap", "");
			return ;
		}
		String scheduleTappkeyUUID = "";
		String nowScheduleTappkeyUUID="";
		String jobName="";
		String successKey="";
		boolean flag =false;
		Set<String>pointAppKeys=null;
		List<String> nowsuccessKey=null;
		List<String> delScheduleTappkeyUUID=null;
		for (JobSchedule jobSchedule : openJobScheduleList) {
			// Fills scheduleTappkey and scheduleTicode on the list element itself, so the later
			// steps in queryJobInit see the resolved values.
			getAppKey(jobSchedule);
			makeIcode(jobSchedule);
			jobName=jobSchedule.getScheduleName();
			// Point keys come from the ticode and tappkey that getAppKey may have just set; if
			// resolution failed, the stored values are used.
			pointAppKeys=PointUtil.getPointAppKeys(jobSchedule.getScheduleTicode(),jobSchedule.getScheduleTappkey());
			// Leaves scheduleTappkey set to the last element of the set; with more than one point
			// key, which one that is depends on the set's iteration order.
			for (String pointAppKey : pointAppKeys) {
				jobSchedule.setScheduleTappkey(pointAppKey);
			}
			// Type "1" schedules still get their keys resolved above, because starOpenJob reads
			// them, but their success markers are never checked or cleared.
			if ("1".equals(jobSchedule.getScheduleType())) {
				continue;
			}
			flag=false;
			successKey="";
			nowsuccessKey=new ArrayList<String>();
			delScheduleTappkeyUUID=new ArrayList<String>();
			for (String pointAppKey : pointAppKeys) {
				jobSchedule.setScheduleTappkey(pointAppKey);
				// The same token is built in makeNextJob, so a marker cleared here can be found
				// for dependents.
				successKey=TokenUtil.genToken(jobName,pointAppKey);
				scheduleTappkeyUUID=successJobMap.get(successKey);
				nowScheduleTappkeyUUID = appKey.get(pointAppKey);
				// One point key whose marker still matches the current UUID counts as valid for
				// the whole job, and no markers are cleared for it.
				if(StringUtils.isNotBlank(nowScheduleTappkeyUUID)&&nowScheduleTappkeyUUID.equals(scheduleTappkeyUUID)){
					flag=true;
					continue;
				}
				// Point keys with no current UUID are skipped, so their markers stay. The two
				// lists are filled together and read by the same index below.
				if(StringUtils.isNotBlank(nowScheduleTappkeyUUID)){
					nowsuccessKey.add(successKey);
					delScheduleTappkeyUUID.add(nowScheduleTappkeyUUID);
				}
			}
			// For each stale pair: remove the marker, clear the markers of dependent jobs through
			// makeNextJob, then drop this schedule's cached jobs bound to a UUID other than the
			// stale one.
			if(!flag){
				for(int i=0;i<nowsuccessKey.size();i++){
					successJobMap.remove(nowsuccessKey.get(i));
					makeNextJob(jobName,appKey,successJobMap,openJobScheduleList);
					delCache(jobSchedule,delScheduleTappkeyUUID.get(i),true);
				}
			}
		}
	}
	
	/**
	 * 递归管控任务中的依赖关系
	 * 
	 * @param scheduleName
	 * @param appKey
	 * @param successJobMap
	 * @param openJobScheduleList
	 * @return void
	 */
	private void makeNextJob(String scheduleName,Map<String,String> appKey,Map<String,String> successJobMap,List<JobSchedule> openJobScheduleList){

		// An empty success map also ends the recursion, since there is nothing left to remove.
		if(null==openJobScheduleList||openJobScheduleList.isEmpty()){
			return ;
		}
		if(null==successJobMap||successJobMap.isEmpty()){
			return ;
		}
		if(null==appKey||appKey.isEmpty()){
			logger.error(SYS_CODE+".queryJobInit.noapp", "");
			return ;
		}
		String nowScheduleTappkeyUUID="";
		String jobName="";
		String scheduleExjobId="";
		String exjobS[]=null;
		boolean flag =false;
		Set<String>pointAppKeys=null;
		String successKey="";
		// Looks for open schedules whose comma-separated scheduleExjobId lists scheduleName.
		// Entries are compared exactly with no trimming, so " a" does not match "a".
		for (JobSchedule jobSchedule : openJobScheduleList) {
			scheduleExjobId=jobSchedule.getScheduleExjobId();
			if (StringUtils.isBlank(scheduleExjobId)) {
				continue;
			}
			exjobS=scheduleExjobId.split(",");
			if (null==exjobS) {
				continue;
			}
			flag =false;
			for (String  exjob : exjobS) {
				if (exjob.equals(scheduleName)) {
					flag =true;
					break;
				}
			}
			if (flag) {
				jobName=jobSchedule.getScheduleName();
				// Reads the ticode and tappkey as they stand on the element now. makeFlag resolves
				// elements one at a time in list order, so a dependent later in the list still
				// carries its stored values.
				pointAppKeys=PointUtil.getPointAppKeys(jobSchedule.getScheduleTicode(),jobSchedule.getScheduleTappkey());
				for (String pointAppKey : pointAppKeys) {
					successKey=TokenUtil.genToken(jobName,pointAppKey);
					// Recursion only follows a marker that was actually removed. Because the map
					// shrinks on each step, a cycle such as A depends on B and B on A ends once
					// both markers are gone. Example: C lists "A,B"; clearing A removes C's
					// marker, drops C's cached jobs, then visits C's dependents.
					boolean removed = null!=successJobMap.remove(successKey);
					nowScheduleTappkeyUUID = appKey.get(pointAppKey);
					// flag false removes every cached entry of the dependent whatever its UUID. A
					// null or blank UUID makes delCache return without removing anything.
					delCache(jobSchedule,nowScheduleTappkeyUUID,false);
					if(removed) makeNextJob(jobName,appKey,successJobMap,openJobScheduleList);
				}
			}
		}
	}
	
	private void makeIcode(JobSchedule jobSchedule){

		if(null == jobSchedule){
			return;
		}
		// Without a JSON parameter the schedule keeps its stored appmanageIcode.
		String param = jobSchedule.getScheduleParam();
		if(StringUtils.isBlank(param)){
			return;
		}
		JsonUtil.buildNormalBinder();
		// The JSON's "method" and "version" values form the API key through TokenUtil.genToken.
		// When LocalCache knows that API, its appmanageIcode is copied onto the schedule and later
		// into the entity built by getScheduleJobEntity.
		Map<String,String> map= JsonUtil.getJsonToMap(param);
		if(null == map || map.isEmpty()){
			return ;
		}
		String apiCode = map.get("method");
		String version = map.get("version");
		String apiKey = TokenUtil.genToken(apiCode,version);
		ApiProperty apiProperty = LocalCache.getApiProperty(apiKey);
		if(null != apiProperty){
			 jobSchedule.setAppmanageIcode(apiProperty.getAppmanageIcode());
		}
	}
	
	/**
	 * 获取当前主定时任务服务器的应用key
	 * 
	 * @return String
	 */
	private String getNowJobKey(){

		String appmanagerKey =ServletMain.getAppKey();
		String jobkey="";
		//获取本地jobkey
		if(StringUtils.isNotBlank(jobkey) && PointUtil.isAppOnline(jobkey)){
			return jobkey;
		}
		//判断缓存中相应应用中是否有这个key
		String cacheKey ="job_mainkey";
		// An existing key that belongs to an online application wins, so a running main host keeps
		// its role.
		jobkey= DisUtil.getRemot(cacheKey);
		if(StringUtils.isNotBlank(jobkey) && PointUtil.isAppOnline(jobkey)){
			return jobkey;
		}
		//如果没有就存放自己的key取出来
		DisUtil.set(cacheKey, appmanagerKey);
		jobkey= DisUtil.getRemot(cacheKey);
		if(StringUtils.isNotBlank(jobkey) && PointUtil.isAppOnline(jobkey)){
			return jobkey;
		}
		// Returning "" makes queryJobInit treat this host as not being the main host.
		logger.error(SYS_CODE+".getNowJobKey.appmanagerKey-jobkey",jobkey+"="+ appmanagerKey);
		return "";
	}
	
	
	/**
	 * Distributed map of app key to the icode it is deployed under. getPointAppKeys scans it for
	 * values equal to the wanted icode.
	 */
	private  static String APPMANAGE_KEY = "Appmanage-key-line";
	/**
	 * Distributed map of app key to a JSON RegeditBean; getRegeditBean reads single fields from
	 * it.
	 */
	public static final String VFOAPPMANAGE_LINEINFO = "EcoreAppmanage-lineInfo";
	
	/**
	 * 获取应用key集合
	 * @param appmanageIcode
	 * @return List<RegeditBean>
	 */
	public  List<RegeditBean> getPointAppKeys(String appmanageIcode) {
		// Returns null for blank input or a missing map, and an empty list when no key matches.
		if(StringUtils.isBlank(appmanageIcode)){
			return null;
		}
		Map<String, String> appkeyMap = DisUtil.getRemotMapAll(APPMANAGE_KEY);
		if(null==appkeyMap || appkeyMap.isEmpty()){
			logger.error(SYS_CODE+".getPointAppKeys.appkeyMap", appmanageIcode);
			return null;
		}
		List<RegeditBean> list = new ArrayList<RegeditBean> ();
		RegeditBean regeditBean;
		// A linear scan over the whole map. Every key whose value equals the icode is resolved to
		// a RegeditBean, and keys with no stored info are skipped.
		for(String key:appkeyMap.keySet()){
			if(appmanageIcode.equals(appkeyMap.get(key))){
				regeditBean = getRegeditBean(key);
				if(regeditBean==null)
					continue;
				list.add(regeditBean);
			}
		}
		return list;
	}
	
	public static RegeditBean getRegeditBean(String appmanageAppkey){
			
		String js = DisUtil.getRemotMap(
				VFOAPPMANAGE_LINEINFO, appmanageAppkey);
		// No stored JSON for the key means no bean; getPointAppKeys skips such keys.
		if(StringUtils.isBlank(js))
			return null;
		RegeditBean regeditBean =  (RegeditBean)JsonUtil.buildNormalBinder().getJsonToObject(js,RegeditBean.class);
		return regeditBean;
	}
	

	private String getAppKey(JobSchedule jobSchedule){
		if(null == jobSchedule){
			return "";
		}
		// Resolves the chain: API code, then ApiProperty, then application icode, then deployed
		// war icode, then registered instances, then the first instance's key. Any failed step
		// logs and returns "" and leaves the schedule's stored values unchanged.
		String apiKey =jobSchedule.getScheduleApicode();
		if (StringUtils.isBlank(apiKey)) {
			return "";
		}
		// A code with no "-" gets the default version appended, so "job.sync" is looked up as
		// "job.sync-1.0".
		if(apiKey.indexOf("-")<0){
			apiKey+="-1.0";
		}
		ApiProperty apiProperty = LocalCache.getApiProperty(apiKey);
		if(null == apiProperty){
            logger.error(SYS_CODE+".getAppKey.apiProperty:",apiKey);
			return "";
		}
		String appICode =apiProperty.getAppmanageIcode();
		if (StringUtils.isBlank(appICode)) {
            logger.error(SYS_CODE+".getAppKey.appICode:",apiKey);
			return "";
		}
		
		//根据应用的Icode获取这个应用目前部署在哪个服务器
		String warIcode = DisUtil.getMap(cachejar, appICode + "-" + "00000000");
		if (StringUtils.isBlank(warIcode)) {
            logger.error(SYS_CODE+".getAppKey.warIcode:",apiKey);
			return "";
		}
		//根据服务器ICode获取这个应用的所有key
        List<RegeditBean> list = getPointAppKeys(warIcode);
		if (ListUtil.isEmpty(list)) {
            logger.error(SYS_CODE+".getAppKey.appPropList:",warIcode);
			return "";
		}
		//取第一个应用key
		jobSchedule.setScheduleTappkey(((RegeditBean)list.get(0)).getAppkey());
		jobSchedule.setScheduleTicode(((RegeditBean)list.get(0)).getAppIcode());
		return ((RegeditBean)list.get(0)).getAppkey();
	}
	
	/**
	 * Only disables the schedules; the entries stay in the job map.
	 */
	private void delAll(){
		Map<String, ScheduleJobEntity> jobMap =ScheduleExeCache.getInstance().getJobMap();
		if(MapUtil.isEmpty(jobMap)){
			return ;
		}
		for (String jobId :jobMap.keySet()) {
			ScheduleManager.disableSchedule(jobId, jobMap.get(jobId).getJobGroup());
		}
	}
	/**
	 * Distributed map name that getAppKey reads to find where an application is deployed.
	 */
	private static String cachejar="AmAppwar-jar-war";
	/**
	 * 初始化
	 * 
	 */
	@Override
	public synchronized void queryJobInit() {
        // Every step is inside one try, so any exception is logged and the final "end" log still
        // runs.
        try {
            /** 判断当前程序是否适主定时任务服务器  **/
            String jobkey= getNowJobKey();
            String appmanagerKey =ServletMain.getAppKey();
    		// A host that is not the elected main host disables all its cached jobs and stops, so
    		// only the main host runs schedules.
    		if (!appmanagerKey.equals(jobkey)) {
    			logger.info(SYS_CODE+".queryJobInit.job.no", jobkey+"="+ appmanagerKey);
    			delAll();
    			return;
    		}

            logger.info(SYS_CODE+".queryJobInit.job.start","");
            /** 查询注册表中所有应用-key  **/
            Map<String,String> appKey = getAppKeyCache();
            // Without the app-key map no job id can carry a UUID, so the run stops before anything
            // is enabled or removed.
            if(null == appKey || appKey.isEmpty()){
                logger.error(SYS_CODE+".queryJobInit.job.noapp", "");
                return;
            }

            /** 获取所有的开启任务  **/
            List<JobSchedule> openJobScheduleList = queryOpenSchedule();
            if(null == openJobScheduleList || openJobScheduleList.isEmpty()){
                logger.error(SYS_CODE+".queryJobInit.job.openJobScheduleList", "");
                return;
            }
            // Must run before starOpenJob: makeFlag clears stale success markers and drops cached
            // jobs bound to an old app-key UUID, so the start step below re-registers them against
            // the current UUID.
            makeFlag(openJobScheduleList, appKey);


            String scheduleTappkeyUUID = "";
            logger.info(SYS_CODE+".queryJobInit.job.openstart", openJobScheduleList.size());
            // Enables open jobs after makeFlag has rebuilt their keys and cleared stale entries.
            scheduleTappkeyUUID =starOpenJob(appKey, openJobScheduleList,scheduleTappkeyUUID);
            logger.info(SYS_CODE+".queryJobInit.job.openend", openJobScheduleList.size());
            /** 处理关闭定时任务  **/
            List<JobSchedule> closeJobScheduleList =queryCloseSchedule();
            if(ListUtil.isNotEmpty(closeJobScheduleList)){
               logger.info(SYS_CODE+".queryJobInit.job.closestart", closeJobScheduleList.size());
               startCloseJob(closeJobScheduleList);
               logger.info(SYS_CODE+".queryJobInit.job.closeend", closeJobScheduleList.size());
            }

            /** 关闭其他的当前定时任务执行中已无效的任务  **/
            logger.info(SYS_CODE+".queryJobInit.job.relstart", openJobScheduleList.size());
            // Runs last, after open jobs are enabled, so any cached job whose id no longer matches
            // "scheduleId@scheduleName@currentUUID" for one of its point app keys is disabled and
            // removed.
            startRelJob(appKey, openJobScheduleList);
            logger.info(SYS_CODE+".queryJobInit.job.relend", openJobScheduleList.size());

        }catch (Exception e){
            logger.error(SYS_CODE+".queryJobInit.job.e:", e);
        }
        logger.info(SYS_CODE+".queryJobInit.job.end", "");
	}
	
	private void startCloseJob(List<JobSchedule> closeJobScheduleList){
		if(ListUtil.isEmpty(closeJobScheduleList)){
			return;
		}
		for (JobSchedule jobSchedule : closeJobScheduleList) {
			// Disables by the plain schedule id and the stored group, which setDefault may have
			// set to null.
			ScheduleManager.disableSchedule(jobSchedule.getScheduleId().toString(),jobSchedule.getScheduleGroup());
		}
	}

	private void startRelJob(Map<String, String> appKey, List<JobSchedule> openJobScheduleList) {
		if(ListUtil.isEmpty(openJobScheduleList)){
			return;
		}
		Map<String, ScheduleJobEntity> jobMap =ScheduleExeCache.getInstance().getJobMap();
		if(MapUtil.isEmpty(jobMap)){
			return ;
		}
		// Indexes open schedules by name; when two share a name the later one wins.
		Map<String,JobSchedule> openMap=new HashMap<String,JobSchedule>();
		for (JobSchedule jobSchedule : openJobScheduleList) {
			openMap.put(jobSchedule.getScheduleName(), jobSchedule);
		}
		String scheduleTappkeyUUID="";
		Set<String>pointAppKeys;
		List<String> mapdel=new ArrayList<String>();
		logger.info(SYS_CODE+".startRelJob.job.relstart", jobMap.size());
		for (String jobId :jobMap.keySet()) {
			ScheduleJobEntity scheduleJobEntity=jobMap.get(jobId);
			boolean deleteFlag =true;
			JobSchedule jobSchedule  =openMap.get(scheduleJobEntity.getJobName());
			// Cached jobs whose name is not among the open schedules are skipped here, not
			// removed.
			if(null == jobSchedule){
				continue;
			}
			pointAppKeys=PointUtil.getPointAppKeys(jobSchedule.getScheduleTicode(),jobSchedule.getScheduleTappkey());
			// A schedule with no point keys keeps all its cached jobs.
			if(ListUtil.isEmpty(pointAppKeys)){
				continue;
			}
			for (String pointAppKey : pointAppKeys) {
				scheduleTappkeyUUID=appKey.get(pointAppKey);
				// A missing UUID becomes "", so the expected id ends with "@", for example
				// "12@sync@".
				if(StringUtils.isBlank(scheduleTappkeyUUID)){
					scheduleTappkeyUUID="";
				}
				// Schedule 12 "sync" with point key UUID "u1" keeps only the cached id
				// "12@sync@u1"; "12@sync@u0" matches no point key and is disabled.
				if(jobId.equals(jobSchedule.getScheduleId()+"@"+jobSchedule.getScheduleName()+"@"+scheduleTappkeyUUID)){
					deleteFlag=false;
					break;
				}
			}
			if(deleteFlag){
				ScheduleManager.disableSchedule(jobId, jobMap.get(jobId).getJobGroup());
				mapdel.add(jobId);
			}
		}
		// Removal waits until the loop ends, as in delCache, so the key set is not changed while
		// it is being iterated.
		if(null!=mapdel && !mapdel.isEmpty()){
			for (String delJobId : mapdel) {
				jobMap.remove(delJobId);
			}
		}
		logger.info(SYS_CODE+".startRelJob.job.delend", mapdel.size());
		
	}
	
	private String starOpenJob(Map<String, String> appKey, List<JobSchedule> openJobScheduleList,
			String scheduleTappkeyUUID) {
		Set<String> pointAppKeys;
		for (JobSchedule jobSchedule : openJobScheduleList) {
			String jobtokey= jobSchedule.getScheduleTappkey();
			// This reads the same getter again, so a blank key stays blank.
			if (StringUtils.isBlank(jobtokey)) {
				jobtokey=jobSchedule.getScheduleTappkey();
			}
			pointAppKeys=PointUtil.getPointAppKeys(jobSchedule.getScheduleTicode(),jobtokey);
			// Type "0" gets one cron job per point app key that has a UUID. Keys without one are
			// logged and skipped.
			if("0".equals(jobSchedule.getScheduleType())){
				for (String pointAppKey : pointAppKeys) {
					// Leaves the list element's tappkey at the last point key;
					// getScheduleJobEntity receives the key as an argument.
					jobSchedule.setScheduleTappkey(pointAppKey);
					scheduleTappkeyUUID = appKey.get(pointAppKey);
					if(StringUtils.isNotBlank(scheduleTappkeyUUID)){
						ScheduleManager.enableCronSchedule(getScheduleJobEntity(jobSchedule,pointAppKey,scheduleTappkeyUUID));
					}else{
						logger.error(SYS_CODE+".starOpenJob.scheduleTappkeyUUID:",jobtokey+"="+jobSchedule.getScheduleApicode());
					}
				}
			}else if("1".equals(jobSchedule.getScheduleType())){
				// In dev mode type "1" schedules are not started at all.
				if (checkDev()) {
					continue;
				}
				// A non-blank stored key is used as it is; a blank one falls back as handled
				// below.
				String tappkey =jobtokey;
				if (StringUtils.isBlank(tappkey) && StringUtils.isNotBlank(jobSchedule.getScheduleTappkey()) &&!jobSchedule.getScheduleTappkey().equals(jobSchedule.getScheduleTicode())) {
					tappkey=jobSchedule.getScheduleTappkey();
				}else if(StringUtils.isBlank(tappkey)){
					if(null!=pointAppKeys&&!pointAppKeys.isEmpty()){
						// A blank key falls back to the first element of the point-key set, whose
						// order is not fixed.
						tappkey=(String)pointAppKeys.toArray()[0];
					}
					if (StringUtils.isBlank(tappkey)) {
						tappkey=jobSchedule.getScheduleTappkey();
					}
					
				}
				// Type "1" gets a single job, and only when the chosen key has a UUID.
				scheduleTappkeyUUID = appKey.get(tappkey);
				if(StringUtils.isNotBlank(scheduleTappkeyUUID)){
					ScheduleManager.enableCronSchedule(getScheduleJobEntity(jobSchedule,tappkey,scheduleTappkeyUUID));
				}else{
					logger.error(SYS_CODE+".starOpenJob.scheduleTappkeyUUID1:",jobtokey+"=="+ tappkey+"="+jobSchedule.getScheduleApicode());
				}
			}
		}
		// Returns the UUID from the last lookup, or the value passed in when no lookup ran.
		return scheduleTappkeyUUID;
	}
	
	
	/**
	 * 根据参数模型生成调度信息
	 * 
	 * @param jobSchedule
	 * @param scheduleTappkey
	 * @param scheduleTappkeyUUID
	 * @return ScheduleJobEntity
	 */
	private ScheduleJobEntity getScheduleJobEntity(JobSchedule jobSchedule,String scheduleTappkey,String scheduleTappkeyUUID){
		if (jobSchedule == null) {
			return null;
		}
		ScheduleJobEntity scheduleJobEntity = new ScheduleJobEntity();
		// The job is marked stateful only when scheduleSync is "1".
		scheduleJobEntity.setStateFull("1".equals(jobSchedule.getScheduleSync()));
		// The entity id is the schedule id as a string, for example "12".
		scheduleJobEntity.setJobId(jobSchedule.getScheduleId().toString());
		scheduleJobEntity.setJobGroup(jobSchedule.getScheduleGroup());
		// A blank group becomes "def", so a job always has a group.
		if(StringUtils.isBlank(scheduleJobEntity.getJobGroup())){
			scheduleJobEntity.setJobGroup("def");
		}
		scheduleJobEntity.setCronExpression(jobSchedule.getScheduleExp());
		scheduleJobEntity.setJobName(jobSchedule.getScheduleName());
		scheduleJobEntity.setJobType(jobSchedule.getScheduleType());
		scheduleJobEntity.setAppmanageIcode(jobSchedule.getAppmanageIcode());
		scheduleJobEntity.setScheduleTicode(jobSchedule.getScheduleTicode());
		scheduleJobEntity.setScheduleTappkey(scheduleTappkey);
		scheduleJobEntity.setScheduleTappkeyUUID(scheduleTappkeyUUID);
		if(StringUtils.isNotBlank(jobSchedule.getScheduleJobclass())){
			try {
				
				// The job class is loaded by name. If loading fails it is logged and serviceClass
				// is left unset, but the entity is still returned.
				scheduleJobEntity.setServiceClass(Class.forName(jobSchedule.getScheduleJobclass()));
			} catch (Exception e) {
				logger.error(SYS_CODE + ".getScheduleJobEntity.classnotfound", e);
			} 
		}
		// The URL is rewritten for the chosen app key through RegeditUtil.replaceUrl.
		scheduleJobEntity.put("url", RegeditUtil.replaceUrl(scheduleTappkey, jobSchedule.getScheduleUrl()));
		scheduleJobEntity.put("param", jobSchedule.getScheduleParam());
		scheduleJobEntity.put("type", jobSchedule.getScheduleMethod());
		// A null stop count becomes 0.
		scheduleJobEntity.setJobStopCount(jobSchedule.getScheduleStopnum() == null?0:jobSchedule.getScheduleStopnum());
		// Ids of the jobs this one depends on, split on commas, or null when blank.
		scheduleJobEntity.setExJobIds(StringUtils.isBlank(jobSchedule.getScheduleExjobId())?null: jobSchedule.getScheduleExjobId().split(","));
		// Gives the running job a reference back to this service; getScheduleInfo clears it on the
		// copies it returns.
		scheduleJobEntity.setScheduleService(this);
		return scheduleJobEntity;
	}

	/**
	 * 获取参数实例
	 * 
	 * @param scheduleId
	 * @return JobSchedule
	 */
	public JobSchedule getSchedule(Integer scheduleId) {
		JobSchedule jobSchedule = null;
		// updateScheduleById treats a null result as a missing row.
		jobSchedule = jobScheduleMapper.selectByPrimaryKey(scheduleId);
		return jobSchedule;
	}
	/**
	 * 修改参数信息
	 * 
	 * @param jobSchedule
	 * @return void
	 */
	public void updateSchedule(JobSchedule jobSchedule) {
		// Writes the object as given, without the check and setDefault that updateScheduleById
		// applies.
		jobScheduleMapper.updateByPrimaryKey(jobSchedule);
	}

	/**
	 * 带分页的查询
	 * 
	 * @param map
	 * @return QueryResult<JobSchedule>
	 */
	public QueryResult<JobSchedule> querySchedulePage(Map<String, Object> map) {
		// The list and the count are two separate queries on the same map. If they fail, the list
		// is null and the count is 0.
		List<JobSchedule> JobScheduleList = queryScheduleMode(map);
		QueryResult<JobSchedule> queryResult = new QueryResult<JobSchedule>();
		PageTools pageTools = new PageTools();
		// Only the record count is set on PageTools.
		pageTools.setRecordCount(countSchedule(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(JobScheduleList);
		return queryResult;
	}

	/**
	 * 根据参数查询模型返回查询结果列表
	 * 
	 * @param parammap
	 * @return List<JobSchedule>
	 */
	private List<JobSchedule> queryScheduleMode(Map<String, Object> parammap) {
		try {
			return jobScheduleMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryScheduleMode", e);
			return null;
		}
	}
	
	/**
	 * 根据参数查询数量
	 * 
	 * @param map
	 * @return int
	 */
	private int countSchedule(Map<String, Object> map) {
		int i = 0;
		try {
			// Returns 0 on failure, so an error looks like an empty result.
			i = jobScheduleMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countSchedule", e);
		}

		return i;
	}
	

	/**
	 * 根据ID删除调度任务
	 * 
	 * @param scheduleId
	 * @return void
	 */
	public void deleteSchedule(Integer scheduleId){
		// Removes only the database row and leaves the scheduler cache as it is.
		jobScheduleMapper.deleteByPrimaryKey(scheduleId);
	}
	
	/**
	 * 修改状态
	 * 
	 * @param scheduleId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 * @return void
	 */
	public void updateScheduleState(Integer scheduleId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateScheduleMode(scheduleId, dataState, oldDataState);
	}

	private void updateStateScheduleMode(Integer scheduleId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or state is a silent no-op, not an error.
		if (null == scheduleId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("scheduleId", scheduleId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		int i = 0;
		try {
			// The old state goes to the mapper along with the new state and the id.
			i = jobScheduleMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateScheduleMode.ex");
		}
		// Zero rows updated, for example because the old state did not match, is treated as a
		// failure. The by-tappkey and by-ticode variants reject only negative counts.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateScheduleMode.null");
		}
	}
	
	/**
	 * 
	 * 根据应用key修改开启状态
	 * 
	 * @param scheduleTappkey
	 * @param dataState
	 * @param oldDataState
	 * @return void
	 */
	private void updateStateScheduleModeByTappkey(String scheduleTappkey,
			Integer dataState, Integer oldDataState) throws ApiException {
		if (null == scheduleTappkey || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("scheduleTappkey", scheduleTappkey);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		int i = 0;
		try {
			i = jobScheduleMapper.updateStateByTappkey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateScheduleModeByTappkey.ex");
		}
		// Zero rows is accepted, so opening or closing a key with no matching schedules succeeds.
		if (i < 0) {
			throw new ApiException(SYS_CODE + ".updateStateScheduleModeByTappkey.null");
		}
	}
	public void updateStateScheduleModeByTicode(String scheduleTicode,Integer dataState, Integer oldDataState) throws ApiException {
		if (null == scheduleTicode || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("scheduleTicode", scheduleTicode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		int i = 0;
		try {
			// Sends the ticode through the same updateStateByTappkey mapper statement.
			i = jobScheduleMapper.updateStateByTappkey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateScheduleModeByTicode.ex");
		}
		if (i < 0) {
			throw new ApiException(SYS_CODE + ".updateStateScheduleModeByTicode.null");
		}
	}
	
	/**
	 * 修改参数信息
	 * 
	 * @param jobScheduleDomainBean
	 * @return  
	 */
	public void updateScheduleById(JobScheduleDomainBean jobScheduleDomainBean) throws ApiException {
		// Loads the stored row first, so fields the bean does not set keep their stored values.
		JobSchedule jobSchedule = getSchedule(jobScheduleDomainBean.getScheduleId());
		if(jobSchedule==null){
			throw new ApiException(SYS_CODE + ".updateSchedule.exsit", "记录不存在");
		}
		// If copying fails, makeModel returns null, check then gives its null-input message, and
		// the update throws.
		jobSchedule=makeModel(jobSchedule,jobScheduleDomainBean);
		//验证信息
		String msg = check(jobSchedule);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateSchedule.null", msg);
		}
		// 设置默认值
		setDefault(jobSchedule);
		// The update runs only after validation and defaults, so an empty group is saved as null.
		updateScheduleModel(jobSchedule);
	}
	
	private void updateScheduleModel(JobSchedule jobSchedule)
			throws ApiException {
		if (null == jobSchedule) {
			return;
		}
		try {
			jobScheduleMapper.updateByPrimaryKey(jobSchedule);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateScheduleModel.ex");
		}
	}
	
	private JobSchedule makeModel(JobSchedule jobSchedule,JobScheduleDomainBean jobScheduleDomainBean){
		if(jobScheduleDomainBean==null){
			return null;
		}
		if(jobSchedule==null){
			jobSchedule=new JobSchedule();
		}
		try {
			// Copies properties from the domain bean onto the loaded row; the target comes first,
			// as in getScheduleInfo.
			BeanUtils.copyAllPropertys(jobSchedule, jobScheduleDomainBean);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeModel.e", e);
			return null;
		}
		return jobSchedule;
	}
	
	/**
	 * 根据应用key开启服务
	 * 
	 * @param scheduleTappkey
	 * @return void
	 * @exception ApiException  
	 */
	public void updateScheduleOpenByTappkey(String scheduleTappkey) throws ApiException{
		// Moves schedules from closed (0) to open (1).
		updateStateScheduleModeByTappkey(scheduleTappkey, 1, 0);
	};
	/**
	 * 根据应用key停止服务
	 * 
	 * @param scheduleTappkey
	 * @return void
	 * @exception ApiException  
	 */
	public void updateScheduleCloseByTappkey(String scheduleTappkey) throws ApiException{
		// Moves schedules from open (1) to closed (0).
		updateStateScheduleModeByTappkey(scheduleTappkey, 0, 1);
	};
	
	/**
	 * 获取定时器信息
	 * 
	 * @throws ApiException
	 * @return List<ScheduleJobEntity>
	 */
	public List<ScheduleJobEntity> getScheduleInfo() throws ApiException{
		// Reads the live cache and returns copies, so callers cannot change the running entities.
		Map<String, ScheduleJobEntity> jobMap =ScheduleExeCache.getInstance().getJobMap();
		List<ScheduleJobEntity> l = new ArrayList<ScheduleJobEntity>();
		for (String key : jobMap.keySet()) {
			ScheduleJobEntity scheduleJobEntity = jobMap.get(key);
			ScheduleJobEntity entity = new ScheduleJobEntity();
			try {
				// If a copy fails, the stack trace is printed and the partly filled copy is still
				// added.
				BeanUtils.copyAllPropertys(entity, scheduleJobEntity);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Hands out a copy with only the schedule id part of the key and the service reference
			// cleared. Returns null rather than an empty list when there are no jobs.
			entity.setJobId(entity.getJobId().split("@")[0]); 
			entity.setScheduleService(null);
			l.add(entity);
		}
        if (l.size() > 0) {
            return l;
        }else{
        	return null;
        }
	}
	
	/**
	 * Set through setJobHostnameService.
	 */
	public JobHostnameService jobHostnameService;

	/**
	 * For every "jdvop" channel, fills {tenantCode} and {memberCcode} into the stored JSON
	 * template and saves each schedule whose name does not yet exist. One channel producing an
	 * empty list stops the whole run, so the channels after it are not processed.
	 */
	public synchronized void queryJdVopJobInit() {
		Map disChannelMap=new HashMap();
		disChannelMap.put("channelCode", "jdvop");
		Map sendMap=new HashMap();
		// The filter map is sent as JSON under the "map" parameter of the internal call.
		sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(disChannelMap));
		String disChannelStr= internalInvoke("dis.channel.queryChannelPage", sendMap);
		if(StringUtils.isEmpty(disChannelStr)){
			logger.error(SYS_CODE+"queryJdVopJobInit.disChannelStr", disChannelStr);
			return ;
		}
		QueryResult disChannelQueryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(disChannelStr, QueryResult.class);
		if(null==disChannelQueryResult || ListUtil.isEmpty(disChannelQueryResult.getList())){
			logger.error(SYS_CODE+"queryJdVopJobInit.disChannelQueryResult", disChannelStr);
			return;
		}
		// The result list is turned back into JSON and parsed again to get DisChannel objects.
		String disChannelQueryListStr = JsonUtil.buildNormalBinder().toJson(disChannelQueryResult.getList());
		
		List<DisChannel> disChannelList = (List<DisChannel>)JsonUtil.buildNormalBinder().getJsonToList(disChannelQueryListStr, DisChannel.class);
		if(ListUtil.isEmpty(disChannelList)){
			logger.error(SYS_CODE + "synbrand", "disChannelList is null");
            return;
		}
		
		// The template is stored under the field "00000000-JdVopJobInit-JdVopJobInit".
		String getddflagsetting = getddflagsetting("JdVopJobInit", "JdVopJobInit");
		if(StringUtils.isEmpty(getddflagsetting)){
			logger.error(SYS_CODE+"queryJdVopJobInit.getddflagsetting", getddflagsetting);
			return ;
		}
		
		for(DisChannel disChannel:disChannelList){
			
			// replaceAll treats "$" and "\" in the replacement as special, so channel codes
			// containing them would change the output.
			String channelSetting=getddflagsetting.replaceAll("\\{tenantCode\\}", disChannel.getTenantCode());
			channelSetting=channelSetting.replaceAll("\\{memberCcode\\}", disChannel.getMemberCcode());
			
			List<JobSchedule> jsonToList = (List<JobSchedule>)JsonUtil.buildNormalBinder().getJsonToList(channelSetting, JobSchedule.class);
			if(ListUtil.isEmpty(jsonToList)){
				logger.error(SYS_CODE+"queryJdVopJobInit.jsonToList", channelSetting);
				return;
			}
			
			for(JobSchedule jobSchedule:jsonToList){
				Map<String,Object> map=new HashMap<>();
				map.put("scheduleName", jobSchedule.getScheduleName());
				// Schedules are matched by name only. A failed query returns null, which counts as
				// not found, so the schedule is then saved.
				List<JobSchedule> jobSchedules = queryScheduleMode(map);
				if(ListUtil.isNotEmpty(jobSchedules)){
					continue;
				}
				// saveSchedule validates and applies defaults, so a template entry with no name
				// fails there with an ApiException.
				saveSchedule(jobSchedule);
			}
		}
		
	}
	
	private String getddflagsetting(String flagSettingType,String flagSettingCode){
		// Blank arguments return null, which queryJdVopJobInit treats as a missing template.
		if(StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) return null;
		// The field has the form "00000000-type-code", for example
		// "00000000-JdVopJobInit-JdVopJobInit".
		String field="00000000".concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		// Reads one field of the distributed map "DdFalgSetting-key" through SupDisUtil.
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}



}
