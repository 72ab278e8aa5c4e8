/*
 * Runs a scheduled job as an HTTP call whose url, parameters and method come from the job's
 * parameter map. The run stops early when a dependent job's parents have not succeeded in the same
 * round, or when the registration lookup returns an entry. It also stops when no url is set, and
 * in that case the schedule is disabled. The reply is parsed as a JsonReBean. On success the
 * record gets an empty message, a success token is stored for dependent jobs to check, and the
 * error count is cleared. Failures and exceptions go to exceptionUpdateScheduleMsg.
 */
package com.talvibex.laser.service.job.schedule;

import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 
 * 类描述：默认执行任务数组
 */
public class DefaultScheduleExecuteServiceImpl extends BaseExecuteServiceImpl implements ScheduleExecuteService{

	public static final String SYS_CODE = "job.JOB.DefaultScheduleExecuteServiceImpl";
	public static final Long REGEDIT_OVER_TIME = 360000L;
	@Autowired
	RegeditUtil regeditUtil;
	
	@Override
	public void execute(ScheduleJobEntity scheduleJobEntity){
		
		String jobId = scheduleJobEntity.getJobId();
		String jobGroupId =scheduleJobEntity.getJobGroup();
		String scheduleTappkey=scheduleJobEntity.getScheduleTappkey();
		String url = "";
		
		/*
		 * 验证单次是否继续执行
		 * 0、夸任务相关 1或者空为普通无依赖
		 *A->B->C   是B任务不延执行
		 */
		if("0".equals(scheduleJobEntity.getJobType())){
			// Only type "0" jobs are checked against their parent jobs; all other types run
			// without this gate.
			if(!checkExJob(scheduleJobEntity)){
				logger.debug(SYS_CODE + ".execute.noex",scheduleJobEntity.getJobName());
				return;
			}
		}
		  
		// A non-null registration entry for the ticode and appkey makes the run stop with a
		// "service not started" message on the record.
		if(StringUtils.isNotBlank(scheduleTappkey) && null!=regeditUtil && null != regeditUtil.getRegeditBeanOne(scheduleJobEntity.getScheduleTicode(),scheduleTappkey)){
			//报错信息  “服务未启动”
			logger.debug(SYS_CODE + ".execute.nostart",scheduleJobEntity.getJobName()+"："+scheduleTappkey+" 服务未启动");
			updateScheduleMsg(jobId,scheduleTappkey+" 服务未启动");
			return;
		}
		
		try{
			//得到服务对象
			setScheduleService(scheduleJobEntity.getScheduleService());
			//得到调度参数
			Map<String, Object> pmap = scheduleJobEntity.getParamMap();
			// A missing map, an empty map or a blank url disables the schedule. The message is
			// written only when disableSchedule reports true.
			if(pmap==null || pmap.isEmpty() || StringUtils.isBlank((String)pmap.get(ScheduleConstants.URL_KEY))){
				//清空参数停用
				if(ScheduleManager.disableSchedule(jobId,jobGroupId)){
					updateScheduleMsg(jobId,"调用参数为空");
				}
				logger.debug(SYS_CODE + ".execute.null",scheduleJobEntity.getJobName());
				
				return;
			}
			url = (String)pmap.get(ScheduleConstants.URL_KEY);
			String param = (String)pmap.get(ScheduleConstants.PARAM_KEY);
			String type = (String)pmap.get(ScheduleConstants.TYPE_KEY);
			// Any type other than exactly "GET" is sent as a POST.
			if(StringUtils.isBlank(type)){
				type = ScheduleConstants.HTTP_GET;//默认GET
			}
			
			Map<String, String> params = getParams(param);
			String restr = "";
			logger.debug(SYS_CODE + ".execute.run",scheduleJobEntity.getJobName()+"："+url);
			if(type.equals(ScheduleConstants.HTTP_GET)){
				restr = WebUtils.doGet(url, params, 3000, 1200000);
			}else{
				restr = WebUtils.doPost(url, params, 3000, 1200000);
			}
			
			logger.debug(SYS_CODE + ".execute.end",scheduleJobEntity.getJobName()+"："+restr);
			boolean flag = true;
			if(null != restr){
				JsonReBean jrb = (JsonReBean)JsonUtil.buildNormalBinder().getJsonToObject(restr, JsonReBean.class);
				// An unparseable reply or one whose isSuccess is false takes the failure path with
				// the raw reply as its message.
				if(null == jrb || !jrb.isSuccess()){
					flag = false;
					logger.error(SYS_CODE + ".execute.jrb","("+url+")"+restr);
					//执行成功错误处理方案
					exceptionUpdateScheduleMsg(scheduleJobEntity,restr);
				}
			}
			
			if(flag){
				//执行成功  //更新调度信息
				updateScheduleMsg(jobId,"");
				//记录 成功执行的任务名
				String successKey = TokenUtil.genToken(scheduleJobEntity.getJobName(),scheduleJobEntity.getScheduleTappkey());
				ScheduleExeSuccessCache.getInstance().put(successKey, scheduleJobEntity.getScheduleTappkeyUUID());
				logger.debug(SYS_CODE + ".execute.successKey",successKey+"="+scheduleJobEntity.getScheduleTappkeyUUID());
				//移除 错误累计
				ScheduleExeErrorCache.getInstance().getErrorJobMap().remove(jobId);
			}
		}catch(Exception e){
			// Errors from the HTTP call or from parsing, including a malformed param string,
			// arrive here.
			logger.error(SYS_CODE + ".execute.e",scheduleJobEntity.getJobName()+"="+url,e);
			//执行失败处理方案
			exceptionUpdateScheduleMsg(scheduleJobEntity,e.getMessage());
		}
		
	}

	
	
	/**
	 * Example: "a=1&b=x=y" gives {a=1, b=x=y}, because the limit of 2 keeps later "=" signs in the
	 * value. A piece with no "=" throws ArrayIndexOutOfBoundsException, and a blank input returns
	 * null.
	 */
	private Map<String, String> getParams(String param){
		if(StringUtils.isBlank(param))return null;
		Map<String, String> params = null;
		String[] paramStrs = param.split("&");
		if(paramStrs!=null && paramStrs.length>0){
			params = new HashMap<String, String>();
			for(int i=0;i<paramStrs.length;i++){
				params.put(paramStrs[i].split("=", 2)[0], paramStrs[i].split("=", 2)[1]);
			}
		}
		return params;
	}

	
	//0、夸任务相关 1或者空为普通无依赖
	public boolean checkExJob(ScheduleJobEntity scheduleJobEntity ){
		//是否有依赖  是否上次依赖执行继续，如果有 ，所有依赖任务执行成功 。返回true
		String[] exJobIds = scheduleJobEntity.getExJobIds();
		// Each parent id must be in jobNameMap. A parent with the same appkey must also share this
		// job's UUID. The success map entry for the token of the parent id and parent appkey must
		// equal the parent's UUID. The first check that fails returns false.
		if(exJobIds!=null && exJobIds.length>0){
			String exuuid=null;
			String successKey="";
			ScheduleJobEntity pscheduling=null;
			for(int i=0;i<exJobIds.length;i++){
				pscheduling = ScheduleExeSuccessCache.getInstance().getjobNameMap().get(exJobIds[i]);
				if(null==pscheduling){
					// exuuid still holds the value from the previous loop pass, or null on the
					// first pass.
					logger.error(SYS_CODE + ".null",scheduleJobEntity.getJobName()+"=="+exJobIds[i]+"=="+exuuid+"=="+scheduleJobEntity.getScheduleTappkeyUUID());
					return false;
				}else if(pscheduling.getScheduleTappkey().equals(scheduleJobEntity.getScheduleTappkey())){
					if(!pscheduling.getScheduleTappkeyUUID().equals(scheduleJobEntity.getScheduleTappkeyUUID())){
						//不是同一次不能执行
						logger.error(SYS_CODE + ".uuid",scheduleJobEntity.getJobName()+"=="+exJobIds[i]+"=="+pscheduling.getScheduleTappkeyUUID()+"=="+scheduleJobEntity.getScheduleTappkeyUUID());
						return false;
					}
				}
				
				successKey = TokenUtil.genToken(exJobIds[i],pscheduling.getScheduleTappkey());
				//任务执行 成功key不存在不能执行  key生成方式 任务组统一。
				exuuid = ScheduleExeSuccessCache.getInstance().getSuccessJobMap().get(successKey);
				if(StringUtils.isBlank(exuuid) || !exuuid.equals(pscheduling.getScheduleTappkeyUUID())){
					logger.error(SYS_CODE + ".error",scheduleJobEntity.getJobName()+"=="+exJobIds[i]+"=="+successKey+"===="+exuuid+"=="+pscheduling.getScheduleTappkeyUUID());
					return false;
				}
			}
		}
		
		return true;
	}

}
