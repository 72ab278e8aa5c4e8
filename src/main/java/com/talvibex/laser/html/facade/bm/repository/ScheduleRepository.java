/*
 * Offers the job service's schedule operations to the pages through the inherited
 * htmlIBaseService. The writes return its HtmlJsonReBean, and getSchedule returns a typed
 * JobScheduleDomainBean through sendMes. querySchedulePage returns, as a plain Object, whatever
 * senBySupRq answers when handed a new SupQueryResult.
 */
package com.talvibex.laser.html.facade.bm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.domian.JobScheduleDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Schedules (job.job.*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class ScheduleRepository extends SupperFacade {

	public HtmlJsonReBean saveSchedule(JobScheduleDomainBean jobScheduleDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("job.job.saveSchedule");
		// The bean goes under the key "jobSchedule", while updateScheduleById sends
		// "jobScheduleDomainBean"; the two keys differ.
		pmap.putParamToJson("jobSchedule", jobScheduleDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateScheduleById(JobScheduleDomainBean jobScheduleDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("job.job.updateScheduleById");
		pmap.putParamToJson("jobScheduleDomainBean", jobScheduleDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteSchedule(Integer scheduleId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("job.job.deleteSchedule");
		pmap.putParam("scheduleId", scheduleId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateScheduleState(String scheduleId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("job.job.updateScheduleState");
		// Integer.valueOf throws NumberFormatException on null, blank or non-numeric text such as
		// "3a", so nothing is sent then. A value of "2" becomes 2, and the same holds for both
		// states below.
		pmap.putParam("scheduleId", Integer.valueOf(scheduleId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public JobScheduleDomainBean getSchedule(Integer scheduleId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("job.job.getSchedule");
		pmap.putParam("scheduleId", scheduleId);
		// sendMes takes the class and returns the typed bean, so no cast is needed here, unlike
		// the senReObject calls.
		return htmlIBaseService.sendMes(pmap, JobScheduleDomainBean.class);
	}

	public Object querySchedulePage(Map<String, Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("job.job.querySchedulePage");
		pmap.putParamToJson("map", param);
		// A fresh SupQueryResult is passed on each call. The declared return is Object, so callers
		// must cast whatever comes back.
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult<JobScheduleDomainBean>());
	}
}
