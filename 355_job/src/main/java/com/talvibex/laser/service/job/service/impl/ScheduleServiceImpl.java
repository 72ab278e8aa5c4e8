/*
 * Keeps job schedule records in the database and mirrors the open ones into the running scheduler.
 * Create, update, delete and state changes go through JobScheduleMapper. queryJobInit does the
 * syncing, and only the node whose app key wins the shared "job_mainkey" entry in the distributed
 * cache does it; every other node disables its jobs. On the winning node, makeFlag picks an app
 * instance per schedule and clears stale success markers (cascading to dependent jobs through
 * makeNextJob). starOpenJob then enables cron jobs, closed schedules are disabled, and startRelJob
 * drops running entries whose instance no longer matches. All of these share the in-memory
 * ScheduleExeCache job map (keys of the form scheduleId@scheduleName@instanceUUID), the
 * ScheduleExeSuccessCache marker map and an appkey-to-UUID map built per run.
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

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 定时任务服务
 * 管理任务
 *
 */
public class ScheduleServiceImpl extends BaseServiceImpl  implements ScheduleService {

	/**
	 * Prefix for every ApiException code and most log keys raised here, e.g.
	 * "job.JOB.ScheduleServiceImpl.saveScheduleMode.ex".
	 */
	public static final String SYS_CODE = "job.JOB.ScheduleServiceImpl";

	/**
	 * Set through setJobScheduleMapper; every database read and write in this class goes through
	 * it.
	 */
	private JobScheduleMapper jobScheduleMapper;
	
	/**
	 * Only saveSchedule uses it, to record the host name for schedules of type "1".
	 */
	public JobHostnameService jobHostnameService;

	@Autowired
	RegeditUtil regeditUtil;

	public static final String VFOAPPMANAGE_LINEINFO = "EcoreAppmanage-lineInfo";
	
	public JobScheduleMapper getJobScheduleMapper() {
		return jobScheduleMapper;
	}

	public void setJobScheduleMapper(JobScheduleMapper jobScheduleMapper) {
		this.jobScheduleMapper = jobScheduleMapper;
	}


	public void setJobHostnameService(JobHostnameService jobHostnameService) {
		this.jobHostnameService = jobHostnameService;
	}



	@Override
	public void saveSchedule(JobSchedule jobSchedule) throws ApiException {
		String msg = check(jobSchedule);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveSchedule.null", msg);
		}
		setDefault(jobSchedule);
		saveScheduleMode(jobSchedule);
		if ("1".equals(jobSchedule.getScheduleType())){//集群类型的schedule记录当前主机信息
			JobHostnameDomain job = new JobHostnameDomain();
			job.setScheduleName(jobSchedule.getScheduleName());
			try {
				job.setHostnameName(InetAddress.getLocalHost().getHostName());
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}
			job.setTenantCode(jobSchedule.getTenantCode());
			jobHostnameService.saveJobHostname(job);
		}
	}
	

	/**
	 * 数据检查
	 * @param jobSchedule
	 * @return
	 */
	private String check(JobSchedule jobSchedule) {
		// Returns "" when valid, which is why callers test isNotBlank; only scheduleName is
		// checked, and a null argument yields the message directly.
		if (null == jobSchedule) {
			return "参数为空";
		}
		String msg = "";
		//ScheduleName定时名称
		if(StringUtils.isBlank(jobSchedule.getScheduleName())){
			msg += "scheduleName为空;";
		}
		return msg;
	}

	/**
	 * 设置默认值
	 * @param jobsch
	 */
	private void setDefault(JobSchedule jobsch) {
		if (null == jobsch) {
			return ; 
		}
		 
		// 0 is the closed state (queryCloseSchedule selects dataState 0), so a schedule saved
		// without a state is not started until it is opened.
		if(null == jobsch.getDataState()){
			jobsch.setDataState(0);
		}
		 
		// Uses the database clock; gmtCreate stays null if that query fails, because getSysDate
		// returns null.
		if(null == jobsch.getGmtCreate()){
			jobsch.setGmtCreate(getSysDate());
		}
		
		// An empty group becomes null; getScheduleJobEntity later replaces a blank group with
		// "def".
		if(jobsch.getScheduleGroup()!=null&&jobsch.getScheduleGroup().length()==0){
			jobsch.setScheduleGroup(null);
		}
	}
	

	/**
	 * 保存JobSchedule域模型数据
	 * @param jobsch
	 */
	private void saveScheduleMode(JobSchedule jobsch) throws ApiException {
		if (null == jobsch) {
			return ;
		}
		// Any mapper failure is turned into an ApiException with only the code, and the cause is
		// not attached.
		try {
			jobScheduleMapper.insert(jobsch);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE +".saveScheduleMode.ex");
		}
	}

	/**
	 * 当前时间
	 * 
	 * @return
	 */
	private Date getSysDate() {
		try {
			// Returns null on failure after logging, so callers must accept a null date.
			return jobScheduleMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE +".getSysDate",e);
		}
		return null;
	}

	/**
	 * 根据条件查询JobSchedule
	 * 
	 * @param params
	 * @return
	 */
	private List<JobSchedule> querySchedule(Map<String, Object> params) {
		try {
			// Returns null on failure; queryJobInit treats null the same as an empty list.
			return jobScheduleMapper.query(params);
		} catch (Exception e) {
			logger.error(SYS_CODE +".querySchedule.e", params.toString(),e);
		}
		return null;
	}
	
	/**
	 * True only when the "dev" entry of the appres.path bundle is exactly "true"; a missing
	 * bundle, a missing key (getString throws, caught here) or any other value gives false. In dev
	 * mode open schedules are limited to levels 0 and 1 and type "1" schedules are not started.
	 */
	private boolean checkDev(){
		String path="appres.path";
		ResourceBundle resourceBundle = RegeditUtil.getResourceBundle("laser", path,"");
		if(null!=resourceBundle){
			try {
				String flag=resourceBundle.getString("dev");
				if(StringUtils.isNotBlank(flag)){
					if("true".equals(flag)){
						return true;
					}else{
						return false;
					}
				}else{
					return false;
				}
			} catch (Exception e) {
				return false;
			}
		}else{
			return false;
		}
	}

	@Override
	public List<JobSchedule> queryOpenSchedule() {
		Map<String, Object> params = new HashMap<String, Object>();
		// 1 marks an open schedule.
		params.put("dataState", 1);
		if(checkDev()){
			// "0,1" splits into ["0", "1"], which is passed as the list of allowed schedule
			// levels.
			List<String> wareIdList = Arrays.asList("0,1".split("\\,"));   
			params.put("scheduleLevelStr", wareIdList);
		}
		params.put("order", true);
		// Ascending level order fixes the order in which makeFlag and starOpenJob visit schedules.
		params.put("orderStr", "SCHEDULE_LEVEL asc");
		// Open schedules are limited to the current application; closed ones below are not.
		params.put("appmanageIcode", ServletMain.getAppName());
		List<JobSchedule> jobScheduleList = querySchedule(params);
		return jobScheduleList;
	}

	@Override
	public List<JobSchedule> queryCloseSchedule() {
		Map<String, Object> params = new HashMap<String, Object>();
		// No app filter here, so every closed schedule is disabled on this node regardless of
		// application.
		params.put("dataState", 0);
		List<JobSchedule> jobScheduleList = queryScheduleMode(params);
		return jobScheduleList;
	}

	private Map<String,String> getAppKeyCache(){
		// Map from app key to app instance UUID; makeFlag adds to it, so it must be mutable.
		return DisUtil.getRemotMapAll("EcoreAppmanage-line");
	}

	/**
	 * Disables and removes in-memory jobs of one schedule. The second argument is compared with
	 * the UUID part of the job id. With systag true, entries on that UUID are kept and the rest
	 * removed; with false, every entry of the schedule is removed. Ids with fewer than two parts
	 * are always removed.
	 */
	private void delCache(JobSchedule schedule,String ScheduleTappkey,boolean systag){
		if(null==schedule||StringUtils.isBlank(ScheduleTappkey)) return;
		
		Map<String, ScheduleJobEntity> jobMap = ScheduleExeCache.getInstance().getJobMap();
		if(null==jobMap||jobMap.isEmpty()) return;
		boolean flag = false;
		// Keys are collected and removed after the loop, because removing from jobMap while
		// iterating its keySet would throw ConcurrentModificationException.
		List<String> mapdel = new ArrayList<String>();
		for (String jobid : jobMap.keySet()) {
			flag=false;
			String [] jobids = jobid.split("\\@");
			// For "7@sync@u1" this gives "7@sync", which is compared with scheduleId@scheduleName.
			String jobstr=jobids.length<2?"":jobids[0]+"@"+jobids[1];
			
			if(jobids.length<2) flag=true;
			else if(systag){
				// Example: for schedule 7 "sync", keep "u1" and entries "7@sync@u1", "7@sync@u2",
				// only "7@sync@u2" is disabled and removed.
				if(jobstr.equals(schedule.getScheduleId()+"@"+schedule.getScheduleName())
					&&	!ScheduleTappkey.equals(jobids[2])){
					flag=true;
					logger.debug("job.JOB.ScheduleServiceImpl.delCache.true", jobid+"="+ScheduleTappkey);
				}
			}else{
				if(jobstr.equals(schedule.getScheduleId()+"@"+schedule.getScheduleName())){
					flag=true;
					logger.debug("job.JOB.ScheduleServiceImpl.delCache.false", jobid+"="+ScheduleTappkey);
				}
			}
				if(flag){
				ScheduleManager.disableSchedule(jobid, jobMap.get(jobid).getJobGroup());
				mapdel.add(jobid);
			}
		}
		if(null==mapdel||mapdel.isEmpty()) return;
		for (String key : mapdel) {
			jobMap.remove(key);
		}
		
	}
	/**
	 * For each open schedule, resolves the target app and its instances, then decides which
	 * instance the job should stay on. If the success marker for some instance still holds that
	 * instance's current UUID, the schedule is pinned there. Otherwise its markers are cleared,
	 * dependent jobs are reset, and the in-memory entries are cleaned up.
	 */
	private  void makeFlag(List<JobSchedule> openJobScheduleList,Map<String,String> appKey) {

		// Returns before touching appKey when there is nothing to process.
		if(null==openJobScheduleList||openJobScheduleList.isEmpty()) return;
		if(null==appKey) {
			 logger.error("job.JOB.ScheduleServiceImpl.makeFlag.noapp","");
			 return;
		 }
		Map<String,String> successJobMap = ScheduleExeSuccessCache.getInstance().getSuccessJobMap();
		 if(null==successJobMap) {
			 logger.error("job.JOB.ScheduleServiceImpl.makeFlag.successJobMap","");
			 return;
		 }
	
		 boolean flag;
		 String successKey;
		 String scheduleTappkeyUUID ="";
		 String nowScheduleTappkeyUUID ="";
		 List<String> nowsuccessKey ;
		 List<String> delScheduleTappkeyUUID;
		 String jobName="";
		 List<RegeditBean> rlist;
		 
		for (JobSchedule jobSchedule : openJobScheduleList) {
			 //先取默认key
			 getAppKey(jobSchedule);
			 //没有key， 从参数获取
			 makeIcode(jobSchedule);
			 jobName=jobSchedule.getScheduleName();
			//根据获取的key获取所有行app
			rlist = this.regeditUtil.getRegeditBeanList(jobSchedule.getScheduleTicode());

			if(ListUtil.isEmpty(rlist)) {
				continue;
			}
			//存key
			for (RegeditBean regeditBean : rlist) {
				// Fills appKey with the live instance UUIDs, so later lookups in starOpenJob and
				// startRelJob see these instances.
				appKey.put(regeditBean.getAppkey(), regeditBean.getAppUuid());
			}
			//默认设置第一个
			jobSchedule.setScheduleTappkey(rlist.get(0).getAppkey());
			//single可以不与
			if("1".equals(jobSchedule.getScheduleType())) continue;
			
			
			 flag=false;
			//一个key标识一个是否上次执行的job
			 successKey="";
			
			 //如果当前用task，此处有多个需要做排重处理
			  nowsuccessKey = new ArrayList<String>();
			  delScheduleTappkeyUUID = new ArrayList<String>();
			  for (RegeditBean regeditBean :rlist) {
					// When no instance matches, this loop leaves scheduleTappkey on the last
					// instance in rlist.
					jobSchedule.setScheduleTappkey(regeditBean.getAppkey());
					//根据job名称和当前行获取唯一key
					successKey = TokenUtil.genToken(new Object[]{ jobName,regeditBean.getAppkey()});
					//标识上次此行的执行任务scheduleTappkeyUUID,当前此行的scheduleTappkeyUUID
					scheduleTappkeyUUID = "";
					nowScheduleTappkeyUUID="";
					if(StringUtils.isNotBlank(successKey)){
						scheduleTappkeyUUID = successJobMap.get(successKey);
						nowScheduleTappkeyUUID = appKey.get(regeditBean.getAppkey());
					}
					
					
					// A marker equal to the instance's current UUID means the instance that last
					// succeeded is still running under the same UUID.
					if(StringUtils.isNotBlank(nowScheduleTappkeyUUID)&&nowScheduleTappkeyUUID.equals(scheduleTappkeyUUID)) {
						flag=true;
						jobSchedule.setScheduleTappkey(regeditBean.getAppkey());
						break;
					}
					
				//此处先不删，需要多个比较
						//与上次不一致
					if(StringUtils.isNotBlank(nowScheduleTappkeyUUID)){
						// The two lists stay parallel: index i pairs a marker key with the UUID of
						// the same instance.
						nowsuccessKey.add(successKey);
						delScheduleTappkeyUUID.add(nowScheduleTappkeyUUID);
					}
			  }
				//	与上次不一致,均不一致
				if(!flag){
					// Runs once per instance with a UUID. With UUIDs u1 and u2, the first pass
					// keeps u1 entries and drops others, and the second keeps u2 and drops u1, so
					// both entries end up removed.
					for (int i=0;i<nowsuccessKey.size();i++ ) {
						successJobMap.remove(nowsuccessKey.get(i));
						//调度下一个任务做对应的不一致行处理
						makeNextJob(jobName,appKey,successJobMap ,openJobScheduleList);
						
						//清理不一致行
						delCache(jobSchedule, delScheduleTappkeyUUID.get(i),true);
					}
				}
		}	
						
	}
	
	//任务有变更，向下传递
	private void makeNextJob(String scheduleName,Map<String,String> appKey,Map<String,String> successJobMap,List<JobSchedule> openJobScheduleList){

		if(null==openJobScheduleList||openJobScheduleList.isEmpty()) return;
		
		// With no markers left there is nothing to reset, and recursion stops here.
		if(null==successJobMap||successJobMap.isEmpty()) return;
		if(null==appKey||appKey.isEmpty()) {
			 logger.error("job.JOB.ScheduleServiceImpl.queryJobInit.noapp","");
			 return;
		 }
		//根据key获取对应的任务列表
		 boolean flag=false;
		 String successKey;
		 String nowScheduleTappkeyUUID ="";
		 String jobName="";
		 String scheduleExjobId="";
		 List<RegeditBean> rlist ;
		 String [] exjobS=null;

		 for (JobSchedule jobSchedule : openJobScheduleList) {
			
				scheduleExjobId=jobSchedule.getScheduleExjobId();
				if(StringUtils.isBlank(scheduleExjobId)) continue;
				exjobS = scheduleExjobId.split(",");
				if(null==exjobS) continue;
				flag=false;
				for (String string : exjobS) {
					// Exact match without trimming: for scheduleExjobId "a, b", only "a" and " b"
					// match, so a job named "b" would not be found.
					if(string.equals(scheduleName) ){
						flag=true;
						break;
					}
					
				}
				//是下一个任务
				if(flag){
					jobName = jobSchedule.getScheduleName();
					 //获取任务行列表
					rlist = this.regeditUtil.getRegeditBeanList(jobSchedule.getScheduleTicode());
					if(ListUtil.isEmpty(rlist)) continue;
					for (RegeditBean regeditBean : rlist) {
						//根据任务名和当前行，获取唯一key
						successKey = TokenUtil.genToken(new Object[]{jobName,regeditBean.getAppkey()});
						//删除唯一key成功标识
						boolean removed = null!=successJobMap.remove(successKey);
						//清理缓存，调用下一个递归
						nowScheduleTappkeyUUID = appKey.get(regeditBean.getAppkey());
						// A null UUID (an instance missing from appKey) makes delCache return
						// without removing anything.
						delCache(jobSchedule,nowScheduleTappkeyUUID,false);
						
						if(removed) makeNextJob(jobName, appKey, successJobMap, openJobScheduleList);
						}
					
				}
		 }
	}
	
	/**
	 * Parses scheduleParam as JSON and, when its "method" and "version" name a cached API, copies
	 * that API's appmanageIcode onto the schedule. A blank or unmatched parameter leaves the
	 * schedule unchanged.
	 */
	private void makeIcode(JobSchedule jobSchedule){
		 if(null==jobSchedule) return;
		 String param = jobSchedule.getScheduleParam();
		 if(StringUtils.isBlank(param)) return;
		 JsonUtil.buildNormalBinder() ;
		 Map<String, String> map = JsonUtil.getJsonToMap(param);
		 if(null!= map&&!map.isEmpty()){
			 String apiCode=map.get("method");
			 String version=map.get("version");
				String apiKey=TokenUtil.genToken(new Object[]{apiCode, version});	
				ApiProperty apiProperty = LocalCache.getApiProperty(apiKey);
				if(null!=apiProperty) jobSchedule.setAppmanageIcode(apiProperty.getAppmanageIcode());
			
		 }
		 
		 return;

	}
	
	/**
	 * Elects the node that runs jobs. The stored "job_mainkey" is kept if it names an instance
	 * registered for this app; otherwise this node writes its own key and reads the value back.
	 * Returning the value read back means whichever write the cache kept decides the winner.
	 * Returns "" when no registered key results.
	 */
	private  String getNowJobKey(){
		String appmanagerKey=ServletMain.getAppKey();
		String jobkey="";
		if(StringUtils.isNotBlank(jobkey)&&null!=this.regeditUtil.getRegeditBeanOne(ServletMain.getAppName(), jobkey)){
			return jobkey;
		}
		
		String cacheKey="job_mainkey";
		jobkey= DisUtil.getRemot(cacheKey);

		if(StringUtils.isNotBlank(jobkey)&&null!=this.regeditUtil.getRegeditBeanOne(ServletMain.getAppName(), jobkey)){
			return jobkey;
		}
		// Overwrites the key only after the stored one failed the registration check.
		DisUtil.set(cacheKey, appmanagerKey);
		jobkey= DisUtil.getRemot(cacheKey);
		if(StringUtils.isNotBlank(jobkey)&&null!=this.regeditUtil.getRegeditBeanOne(ServletMain.getAppName(), jobkey)){
			return jobkey;
		}
		logger.debug("job.JOB.ScheduleServiceImpl.getNowJobKey.appmanagerKey-jobkey", jobkey+"="+appmanagerKey);
		return "";
		
	}

	/**
	 * 根据应用标识获取应用行列表
	 * @param appmanageIcode 
	 * @return
	 */
	public List<RegeditBean> getPointAppKeys(String appmanageIcode) {
		// Null for a blank code, so callers must test for null as well as empty.
		if(StringUtils.isBlank(appmanageIcode)) {
			 return null;  
		}
	    return regeditUtil.getRegeditBeanList(appmanageIcode);
	}
	/**
	 * Resolves the app instance behind a schedule's API code. "order.sync" becomes
	 * "order.sync-1.0"; its API property gives the app code, and the cachejar map, at field
	 * appCode + "-00000000", gives the war app code. The first registered instance of that app
	 * sets scheduleTappkey and scheduleTicode. Any miss is logged, returns "" and leaves the
	 * schedule unchanged.
	 */
	private String getAppKey(JobSchedule jobSchedule){
		 if(null == jobSchedule) return "";
		 String apiKey=jobSchedule.getScheduleApicode();
		 if(StringUtils.isBlank(apiKey)) return "";
		 if(apiKey.indexOf("-")<0) apiKey+="-1.0";
		 ApiProperty apiProperty = LocalCache.getApiProperty(apiKey);
		 if(null==apiProperty){
			 logger.error("job.JOB.ScheduleServiceImpl.getAppKey.apiProperty:",apiKey);
			return "";
		}
		 String appICode = apiProperty.getAppmanageIcode();
		 if(StringUtils.isBlank(appICode)) {
			 logger.error("job.JOB.ScheduleServiceImpl.getAppKey.appICode:",apiKey);
			 return "";
		 }
		
		//只要war包的应用
		 String warIcode = DisUtil.getMap(cachejar, appICode+"-"+"00000000");
		 if(StringUtils.isBlank(warIcode)){
			 logger.error("job.JOB.ScheduleServiceImpl.getAppKey.warIcode:",apiKey);
			return "";
		}
		List<RegeditBean> list = getPointAppKeys(warIcode);
		 if(ListUtil.isEmpty(list)) {
			 logger.error("job.JOB.ScheduleServiceImpl.getAppKey.appPropList:",warIcode);
			 return "";  
		 }
		 jobSchedule.setScheduleTappkey(list.get(0).getAppkey());
		 jobSchedule.setScheduleTicode(list.get(0).getAppIcode());
		 return list.get(0).getAppkey();
	}
	/**
	 * Disables every in-memory job but leaves the entries in jobMap, so startRelJob and
	 * getScheduleInfo still see them.
	 */
	private void delAll(){
		Map<String, ScheduleJobEntity> jobMap = ScheduleExeCache.getInstance().getJobMap();
		if(MapUtil.isEmpty(jobMap)) return;
		for (String jobid : jobMap.keySet()){
			ScheduleManager.disableSchedule(jobid, jobMap.get(jobid).getJobGroup());
		}
	
	}
	/**
	 * Name of the distributed map from app code to war app code, read by getAppKey.
	 */
	private static String cachejar="AmAppwar-jar-war";
	 @Override
	 public synchronized void queryJobInit(){	 
		 try {
			String jobkey=getNowJobKey();
			String appmanagerKey=ServletMain.getAppKey();
			// A node that lost the election disables all its jobs, so only one node keeps them
			// running.
			if(!appmanagerKey.equals(jobkey)){
				
				logger.debug("job.JOB.ScheduleServiceImpl.queryJobInit.job.no", jobkey+"="+appmanagerKey);
				delAll();
				return;
			}else{
				logger.debug("job.JOB.ScheduleServiceImpl.queryJobInit.job.start", "");
			}
			
			//先加载所有app_key缓存
			Map<String,String> appKey = getAppKeyCache();
			// makeFlag adds to this map, so a missing cache entry is replaced with an empty
			// mutable map.
			if(null == appKey) appKey = new HashMap<String,String>();
			 List<JobSchedule> openJobScheduleList = queryOpenSchedule();
			if(null==openJobScheduleList||openJobScheduleList.isEmpty()){
				logger.debug("job.JOB.ScheduleServiceImpl.queryJobInit.job.openJobScheduleList", "");
				return;
			}
			
			//设置定期任务的标识
			makeFlag(openJobScheduleList,appKey);
			// 开启任务
			String scheduleTappkeyUUID = "";
			logger.debug("job.JOB.ScheduleServiceImpl.queryJobInit.job.openstart", openJobScheduleList.size());
			scheduleTappkeyUUID=starOpenJob(appKey, openJobScheduleList ,scheduleTappkeyUUID );
			logger.debug("job.JOB.ScheduleServiceImpl.queryJobInit.job.openend", openJobScheduleList.size());
			// 关闭任务
			List<JobSchedule> closeJobScheduleList = queryCloseSchedule();
			if (ListUtil.isNotEmpty(closeJobScheduleList)) {
				logger.debug("job.JOB.ScheduleServiceImpl.queryJobInit.job.closestart", closeJobScheduleList.size());
				startCloseJob(closeJobScheduleList);
				logger.debug("job.JOB.ScheduleServiceImpl.queryJobInit.job.closeend", closeJobScheduleList.size());
			}
			
			logger.debug("job.JOB.ScheduleServiceImpl.queryJobInit.job.relstart", openJobScheduleList.size());
			//del缓存中将禁用的任务
			startRelJob(appKey ,openJobScheduleList );
			logger.debug("job.JOB.ScheduleServiceImpl.queryJobInit.job.relend", openJobScheduleList.size());
			
		} catch (Exception e) {
			logger.error("job.JOB.ScheduleServiceImpl.queryJobInit.job.e:",e);
		}
		logger.debug("job.JOB.ScheduleServiceImpl.queryJobInit.job.end", "");
	
	}

	 /**
	  * Disables each closed schedule using its plain scheduleId as the job id and its group.
	  */
	 private  void startCloseJob(List<JobSchedule> closeJobScheduleList) {
		if(ListUtil.isEmpty(closeJobScheduleList)) return;
		 for (JobSchedule jobSchedule : closeJobScheduleList) {
			ScheduleManager.disableSchedule(jobSchedule.getScheduleId().toString(), jobSchedule.getScheduleGroup());
		}

	 }
	 /**
	  * Prunes in-memory jobs that belong to an open schedule but do not match any of that
	  * schedule's current instances. Entries whose name is not an open schedule, or whose schedule
	  * has no registered instances, are left alone. When two open schedules share a name, the
	  * later one in the list is used.
	  */
	 private  void startRelJob(Map<String,String> appKey,List<JobSchedule> openJobScheduleList){
		 if(ListUtil.isEmpty(openJobScheduleList)) return;
		 Map<String, ScheduleJobEntity> jobMap = ScheduleExeCache.getInstance().getJobMap();
		 if(MapUtil.isEmpty(jobMap)) return;
		Map<String, JobSchedule> openMap = new HashMap<String, JobSchedule>();
		 for (JobSchedule jobSchedule : openJobScheduleList)  openMap.put(jobSchedule.getScheduleName(), jobSchedule);
		 ScheduleJobEntity scheduleJobEntity  =null;
		 JobSchedule jobschedule=null;
		 List<String> mapdel = new ArrayList<String>();
		 logger.debug("job.JOB.ScheduleServiceImpl.startRelJob.job.relstart", jobMap.size());
		 boolean delflag;
		 List<RegeditBean> rlist;
		 String scheduleTappkeyUUID;
		for (String jobid : jobMap.keySet()) {
			scheduleJobEntity=jobMap.get(jobid);
			delflag = true;
			jobschedule= openMap.get(scheduleJobEntity.getJobName());
			if (null == jobschedule)  continue;
			//取所有应用行
			rlist = this.regeditUtil.getRegeditBeanList(jobschedule.getScheduleTicode());
			if (ListUtil.isEmpty(rlist)) continue;
			//逐渐比较
			for (RegeditBean regeditBean : rlist) {
				scheduleTappkeyUUID = appKey.get(regeditBean.getAppkey());
				// A missing UUID becomes "", so the expected id for schedule 7 "sync" is
				// "7@sync@".
				if(StringUtils.isBlank(scheduleTappkeyUUID)) scheduleTappkeyUUID ="";
				if(jobid.equals(jobschedule.getScheduleId()+"@"+jobschedule.getScheduleName()+"@"+scheduleTappkeyUUID)){
					delflag=false;
					break;
				}	
			}
			if(delflag){
				ScheduleManager.disableSchedule(jobid, jobMap.get(jobid).getJobGroup());
				mapdel.add(jobid);
			}
			
		}
		
		if(null!=mapdel&&!mapdel.isEmpty()){
			for (String key : mapdel) {
				jobMap.remove(key);
			}
		}
		logger.debug("job.JOB.ScheduleServiceImpl.startRelJob.job.delend", mapdel.size());
	
	 }
	 
	 /**
	  * Enables cron jobs for each open schedule. Type "0" runs on a single instance when
	  * scheduleExp is "1"; otherwise it runs on every registered instance that has a UUID. Type
	  * "1" runs on one instance and is skipped in dev mode. Other types are ignored. Returns the
	  * last UUID looked up.
	  */
	 private String starOpenJob(Map<String,String> appKey,List<JobSchedule> openJobScheduleList,String scheduleTappkeyUUID){
		 for (JobSchedule jobSchedule : openJobScheduleList) {
	
				String jobtokey = jobSchedule.getScheduleTappkey();
				List<RegeditBean> rlist = this.regeditUtil.getRegeditBeanList(jobSchedule.getScheduleTicode());
				if(ListUtil.isEmpty(rlist)) continue;
				
				if("0".equals(jobSchedule.getScheduleType())){
					
					if("1".equals(jobSchedule.getScheduleExp())){
						// Uses the instance chosen by makeFlag, falling back to the first
						// registered one.
						if(StringUtils.isBlank(jobtokey)) jobtokey=rlist.get(0).getAppkey();
						scheduleTappkeyUUID = appKey.get(jobtokey);
					if(StringUtils.isNotBlank(scheduleTappkeyUUID)){
					 ScheduleManager.enableCronSchedule(getScheduleJobEntity(jobSchedule,jobtokey,scheduleTappkeyUUID));
					 	continue;
					}else{
						logger.debug("job.JOB.ScheduleServiceImpl.starOpenJob.scheduleTappkeyUUID:",jobtokey +"="+jobSchedule.getScheduleApicode());
						continue;
					}
					}
					
					for (RegeditBean regeditBean : rlist) {
						// Each per-instance job is built with scheduleTappkey set to that
						// instance, so the schedule ends on the last instance.
						jobSchedule.setScheduleTappkey(regeditBean.getAppkey());
							scheduleTappkeyUUID = appKey.get(regeditBean.getAppkey());
							if(StringUtils.isNotBlank(scheduleTappkeyUUID)){
								ScheduleManager.enableCronSchedule(getScheduleJobEntity(jobSchedule,regeditBean.getAppkey(),scheduleTappkeyUUID));
							}else{
								logger.debug("job.JOB.ScheduleServiceImpl.starOpenJob.scheduleTappkeyUUID:", jobtokey+"="+jobSchedule.getScheduleApicode());
							}
					}
					continue;
					
				}
				if("1".equals(jobSchedule.getScheduleType())){
					if(checkDev()) continue;
					String tappkey = jobtokey;
					if(StringUtils.isBlank(tappkey)&&StringUtils.isNotBlank(jobSchedule.getScheduleTappkey())&&!jobSchedule.getScheduleTappkey().equals(jobSchedule.getScheduleTicode())){
						tappkey= jobSchedule.getScheduleTappkey();
					}else if(StringUtils.isBlank(tappkey)){
						// With no pinned key, the first registered instance is used; the
						// schedule's own key is the final fallback.
						tappkey = rlist.get(0).getAppkey();
						if(StringUtils.isBlank(tappkey)) tappkey = jobSchedule.getScheduleTappkey();
					}
					scheduleTappkeyUUID = appKey.get(tappkey);
					if(StringUtils.isNotBlank(scheduleTappkeyUUID)){
					 ScheduleManager.enableCronSchedule(getScheduleJobEntity(jobSchedule,tappkey,scheduleTappkeyUUID));
					}else{
						logger.debug("job.JOB.ScheduleServiceImpl.starOpenJob.scheduleTappkeyUUID1:",jobtokey +"=="+tappkey+"="+jobSchedule.getScheduleApicode());
					}		
				}
			}
		 
		 return scheduleTappkeyUUID;
	 }
	 
		/**
		 * schedule实体转换成jobEntity实体
		 *
		 * @param jobSchedule
		 * @param scheduleTappkey
		 * @param scheduleTappkeyUUID
		 * @return
		 */
		private ScheduleJobEntity getScheduleJobEntity(JobSchedule jobSchedule, String scheduleTappkey,String scheduleTappkeyUUID) {
			// Builds the scheduler entity for one schedule on one instance. A blank group becomes
			// "def", and a null stop count becomes 0. exJobIds is the comma split of
			// scheduleExjobId ("a,b" gives ["a", "b"]), or null when blank. The job URL is
			// rewritten for the chosen app key. A job class that cannot be loaded is logged and
			// serviceClass is left unset. The entity keeps a reference to this service.
			if (jobSchedule == null) {
				return null;
			}
			ScheduleJobEntity scheduleJobEntity = new ScheduleJobEntity();
			// Stateful only when scheduleSync is exactly "1".
			scheduleJobEntity.setStateFull("1".equals(jobSchedule.getScheduleSync()));
			scheduleJobEntity.setJobId(jobSchedule.getScheduleId().toString());
			scheduleJobEntity.setJobGroup(jobSchedule.getScheduleGroup());
			if(StringUtils.isBlank(scheduleJobEntity.getJobGroup())) scheduleJobEntity.setJobGroup("def");
			scheduleJobEntity.setCronExpression(jobSchedule.getScheduleExp());
			scheduleJobEntity.setJobName(jobSchedule.getScheduleName());
			scheduleJobEntity.setJobType(jobSchedule.getScheduleType());
			scheduleJobEntity.setAppmanageIcode(jobSchedule.getAppmanageIcode());
			//应用行标识
			scheduleJobEntity.setScheduleTicode(jobSchedule.getScheduleTicode());
			//应用标识
			scheduleJobEntity.setScheduleTappkey(scheduleTappkey);
			//应用实例标识
			scheduleJobEntity.setScheduleTappkeyUUID(scheduleTappkeyUUID);
			if (StringUtils.isNotBlank(jobSchedule.getScheduleJobclass())) {
				try {
					scheduleJobEntity.setServiceClass(Class.forName(jobSchedule.getScheduleJobclass()));
				} catch (Exception e) {// 忽略异常
					logger.error("job.JOB.ScheduleServiceImpl.getScheduleJobEntity.classnotfound",e);
				}
			}
			scheduleJobEntity.put("url", regeditUtil.replaceServiceUrl(scheduleTappkey, jobSchedule.getScheduleUrl()));
			scheduleJobEntity.put("param", jobSchedule.getScheduleParam());
			scheduleJobEntity.put("type", jobSchedule.getScheduleMethod());
			scheduleJobEntity.setJobStopCount(jobSchedule.getScheduleStopnum() == null
					? 0 : jobSchedule.getScheduleStopnum().intValue());
			scheduleJobEntity.setExJobIds(StringUtils.isBlank(jobSchedule.getScheduleExjobId())
					? null : jobSchedule.getScheduleExjobId().split(","));
			scheduleJobEntity.setScheduleService(this);
			return scheduleJobEntity;
		}

	@Override
	public JobSchedule getSchedule(Integer scheduleId) {
		JobSchedule jobSchedule = null;
		jobSchedule = jobScheduleMapper.selectByPrimaryKey(scheduleId);
		return jobSchedule;
	}

	@Override
	public void updateSchedule(JobSchedule jobSchedule) {
		jobScheduleMapper.updateByPrimaryKey(jobSchedule);
	}

	@Override
	public QueryResult<JobSchedule> querySchedulePage(Map<String, Object> map) {
		List<JobSchedule> JobScheduleList = queryScheduleMode(map);
		QueryResult<JobSchedule> queryResult = new QueryResult<JobSchedule>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countSchedule(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(JobScheduleList);
		return queryResult;
	}

	private List<JobSchedule> queryScheduleMode(Map<String, Object> params) {
		try {
			return jobScheduleMapper.query(params);
		} catch (Exception e) {
			logger.error(SYS_CODE +".queryScheduleMode",e);
		}
		return null;
	}

	private int countSchedule(Map<String, Object> map) {
		int i = 0;
		try {
			i = jobScheduleMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE +".countSchedule",e);
		}
		return i;
	}

	@Override
	public void deleteSchedule(Integer scheduleId) {
		jobScheduleMapper.deleteByPrimaryKey(scheduleId);
	}

	@Override
	public void updateScheduleState(Integer scheduleId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateScheduleMode(scheduleId, dataState, oldDataState);
	}

	private void updateStateScheduleMode(Integer scheduleId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == scheduleId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("scheduleId", scheduleId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = jobScheduleMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE +".updateStateScheduleMode.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE +".updateStateScheduleMode.null");
		}
	}

	/**
	 * Only a negative count throws, so matching zero rows is accepted here, unlike the by-id
	 * update.
	 */
	private void updateStateScheduleModeByTappkey(String scheduleTappkey, Integer dataState, Integer oldDataState) throws ApiException {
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
			throw new ApiException(SYS_CODE +".updateStateScheduleModeByTappkey.ex");
		}
		if (i < 0) {
			throw new ApiException(SYS_CODE +".updateStateScheduleModeByTappkey.null");
		}
	}

	/**
	 * Same flow as the tappkey variant, keyed on scheduleTicode; zero matched rows is not an
	 * error.
	 */
	public void updateStateScheduleModeByTicode(String scheduleTicode, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == scheduleTicode || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("scheduleTicode", scheduleTicode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = jobScheduleMapper.updateStateByTappkey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE +".updateStateScheduleModeByTicode.ex");
		}
		if (i < 0) {
			throw new ApiException(SYS_CODE +".updateStateScheduleModeByTicode.null");
		}
	}

	@Override
	public void updateScheduleById(JobScheduleDomainBean jobScheduleDomainBean) throws ApiException {
		JobSchedule jobSchedule = getSchedule(jobScheduleDomainBean.getScheduleId());
		if (jobSchedule == null) {
			throw new ApiException(SYS_CODE + ".updateSchedule.exsit", "记录不存在");
		}
		jobSchedule = makeModel(jobSchedule, jobScheduleDomainBean);
		String msg = check(jobSchedule);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateSchedule.null", msg);
		}
		// An existing gmtCreate is kept; only missing defaults are filled.
		setDefault(jobSchedule);
		updateScheduleModel(jobSchedule);
	}

	private void updateScheduleModel(JobSchedule jobSchedule) throws ApiException {
		if (null == jobSchedule) {
			return;
		}
		try {
			jobScheduleMapper.updateByPrimaryKey(jobSchedule);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE +".updateScheduleModel.ex");
		}
	}

	/**
	 * 将领域对象的属性复制到JobSchedule
	 * @param jobSchedule
	 * @param jobScheduleDomainBean
	 * @return
	 */
	private JobSchedule makeModel(JobSchedule jobSchedule, JobScheduleDomainBean jobScheduleDomainBean) {
		// Copies onto the existing object rather than a new one, so fields the copy skips keep
		// their stored values. Returns null on a copy failure.
		if (jobScheduleDomainBean == null) {
			return null;
		}
		if (jobSchedule == null) {
			jobSchedule = new JobSchedule();
		}
		try {
			BeanUtils.copyAllPropertys(jobSchedule, jobScheduleDomainBean);
		} catch (Exception e) {
			logger.error(SYS_CODE +".makeModel.e",e);
			return null;
		}
		return jobSchedule;
	}

	@Override
	public void updateScheduleOpenByTappkey(String scheduleTappkey) throws ApiException {
		updateStateScheduleModeByTappkey(scheduleTappkey, 1, 0);
	}

	@Override
	public void updateScheduleCloseByTappkey(String scheduleTappkey) throws ApiException {
		updateStateScheduleModeByTappkey(scheduleTappkey, 0, 1);
	}

	@Override
	public List<ScheduleJobEntity> getScheduleInfo() throws ApiException {
		Map<String, ScheduleJobEntity> jobMap = ScheduleExeCache.getInstance().getJobMap();
		List<ScheduleJobEntity> list = new ArrayList<ScheduleJobEntity>();
		for (String key : jobMap.keySet()) {
			ScheduleJobEntity scheduleJobEntity = jobMap.get(key);
			ScheduleJobEntity entity = new ScheduleJobEntity();
			try {
				BeanUtils.copyAllPropertys(entity, scheduleJobEntity);
			} catch (Exception e) {
				e.printStackTrace();
			}
			//jobId只保留scheduleId部分
			entity.setJobId(entity.getJobId().split("@")[0]);
			entity.setScheduleService(null);
			list.add(entity);
		}
		if (list.size() > 0) {
			return list;
		}
		return null;
	}

	@Override
	public synchronized void queryJdVopJobInit() {
		Map<String, Object> disChannelMap = new HashMap<String, Object>();
		disChannelMap.put("channelCode", "jdvop");
		Map<String, Object> sendMap = new HashMap<String, Object>();
		sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(disChannelMap));
		String disChannelStr = internalInvoke("dis.channel.queryChannelPage", sendMap);
		if (StringUtils.isEmpty(disChannelStr)) {
			logger.error("job.JOB.ScheduleServiceImplqueryJdVopJobInit.disChannelStr", disChannelStr);
			return;
		}
		// The list elements are untyped after this parse, so they are serialized again and read
		// back as DisChannel.
		QueryResult disChannelQueryResult = (QueryResult) JsonUtil.buildNormalBinder()
				.getJsonToObject(disChannelStr, QueryResult.class);
		if (null == disChannelQueryResult || !ListUtil.isNotEmpty(disChannelQueryResult.getList())) {
			logger.error("job.JOB.ScheduleServiceImplqueryJdVopJobInit.disChannelQueryResult", disChannelStr);
			return;
		}
		String disChannelQueryListStr = JsonUtil.buildNormalBinder().toJson(disChannelQueryResult.getList());
		List<DisChannel> disChannelList = JsonUtil.buildNormalBinder()
				.getJsonToList(disChannelQueryListStr, DisChannel.class);
		if (ListUtil.isEmpty(disChannelList)) {
			logger.error("job.JOB.ScheduleServiceImplsynbrand", "disChannelList is null");
			return;
		}
		String getddflagsetting = getddflagsetting("JdVopJobInit", "JdVopJobInit");
		if (StringUtils.isEmpty(getddflagsetting)) {
			logger.error("job.JOB.ScheduleServiceImplqueryJdVopJobInit.getddflagsetting", getddflagsetting);
			return;
		}
		for (DisChannel disChannel : disChannelList) {
			//按渠道替换模板中的占位符
			String setting = getddflagsetting.replaceAll("\\{tenantCode\\}", disChannel.getTenantCode());
			setting = setting.replaceAll("\\{memberCcode\\}", disChannel.getMemberCcode());
			List<JobSchedule> jsonToList = JsonUtil.buildNormalBinder()
					.getJsonToList(setting, JobSchedule.class);
			if (ListUtil.isEmpty(jsonToList)) {
				logger.error("job.JOB.ScheduleServiceImplqueryJdVopJobInit.jsonToList", setting);
				// A channel whose template yields no schedules ends the whole method, so the
				// remaining channels are not processed.
				return;
			}
			for (JobSchedule jobSchedule : jsonToList) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("scheduleName", jobSchedule.getScheduleName());
				List<JobSchedule> jobSchedules = queryScheduleMode(map);
				//同名任务已存在则跳过
				if (ListUtil.isNotEmpty(jobSchedules)) {
					continue;
				}
				saveSchedule(jobSchedule);
			}
		}
	}

	/**
	 * Reads the flag setting stored at field "00000000-type-code" of the "DdFalgSetting-key" map.
	 * Returns null for blank arguments.
	 */
	private String getddflagsetting(String flagSettingType, String flagSettingCode) {
		if (StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		String field = "00000000".concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}
}
