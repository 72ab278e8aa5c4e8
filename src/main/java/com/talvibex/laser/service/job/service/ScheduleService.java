/*
 * Declares the schedule operations that the service bus exposes: @ApiService registers the
 * interface as "scheduleService", and each @ApiMethod binds a method to an API code of the form
 * "job.job.<name>" whose paramStr names the arguments a caller must supply. The methods cover
 * creating, updating, fetching, deleting and paging schedule records, switching a schedule's state
 * by id or by its Tappkey, listing open or closed schedules, and reading ScheduleJobEntity runtime
 * info. Two no-argument methods, queryJobInit and queryJdVopJobInit, are registered as separate
 * initialization entry points. Only some methods declare ApiException, so callers of the rest see
 * no checked exception.
 */
package com.talvibex.laser.service.job.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.job.domain.JobScheduleDomainBean;
import com.talvibex.laser.service.job.model.JobSchedule;
import com.talvibex.laser.service.job.schedule.ScheduleJobEntity;

import java.util.List;
import java.util.Map;

/**
* 调度 服务类
*/
@ApiService(id="scheduleService",name="调度注册管理",description="调度新增、修改、删除，查询")
public interface  ScheduleService extends BaseService {
	
	//调度新增
	@ApiMethod(code = "job.job.saveSchedule", name = "调度新增", paramStr = "jobSchedule", description = "")
	void saveSchedule (JobSchedule jobSchedule) throws ApiException;
	
	//前台修改Schedule
	@ApiMethod(code = "job.job.updateScheduleById", name = "前台修改Schedule", paramStr = "jobScheduleDomainBean", description = "")
	void updateScheduleById(JobScheduleDomainBean jobScheduleDomainBean) throws ApiException;
	
	//调度修改
	@ApiMethod(code = "job.job.updateSchedule", name = "调度修改", paramStr = "jobSchedule", description = "")
	void updateSchedule(JobSchedule jobSchedule) ;
	
	//根据ID获取调度
	@ApiMethod(code = "job.job.getSchedule", name = "根据ID获取调度", paramStr = "scheduleId", description = "")
	JobSchedule getSchedule(Integer scheduleId );
	
	//查询开启的调度
	@ApiMethod(code = "job.job.queryOpenSchedule", name = "查询开启的调度", paramStr = "", description = "")
	List<JobSchedule> queryOpenSchedule();

	//查询关闭的调度
	@ApiMethod(code = "job.job.queryCloseSchedule", name = "查询关闭的调度", paramStr = "", description = "")
	List<JobSchedule> queryCloseSchedule();


	//job初始化
	@ApiMethod(code = "job.job.queryJobInit", name = "job初始化", paramStr = "", description = "")
	void queryJobInit();

    //JOB查询
    @ApiMethod(code = "job.job.querySchedulePage", name = "JOB查询", paramStr = "map", description = "返回分页对象")
    QueryResult<JobSchedule> querySchedulePage(Map<String, Object> param) ;
	//删除Schedule
	@ApiMethod(code = "job.job.deleteSchedule", name = "删除Schedule", paramStr = "scheduleId", description = "")
	void deleteSchedule(Integer scheduleId);
	
	//schedule状态更新
	@ApiMethod(code = "job.job.updateScheduleState", name = "schedule状态更新", paramStr = "scheduleId,dataState,oldDataState", description = "")
	void updateScheduleState (Integer scheduleId,Integer dataState,Integer oldDataState) throws ApiException;
	//通过Tappkey更新schedule启用
	@ApiMethod(code = "job.job.updateScheduleOpenByTappkey", name = "通过Tappkey更新schedule启用", paramStr = "scheduleTappkey", description = "")
	void updateScheduleOpenByTappkey (String scheduleTappkey) throws ApiException;
	//通过Tappkey更新schedule关闭
	@ApiMethod(code = "job.job.updateScheduleCloseByTappkey", name = "通过Ticode更新schedule关闭", paramStr = "scheduleTappkey", description = "")
	void updateScheduleCloseByTappkey(String scheduleTappkey) throws ApiException;
	//获取信息
	@ApiMethod(code = "job.job.getScheduleInfo", name = "获取信息", paramStr = "", description = "")
	List<ScheduleJobEntity> getScheduleInfo() throws ApiException;
	
	/**
	 * Registered as its own initialization entry point next to queryJobInit, under code
	 * "job.job.queryJdVopJobInit" and the name "jdvopJob初始化". It takes no arguments, so its
	 * paramStr is empty, and it declares no checked exception.
	 */
	@ApiMethod(code = "job.job.queryJdVopJobInit", name = "jdvopJob初始化", paramStr = "", description = "")
	void queryJdVopJobInit(); 

	
}
