/*
 * Sends operation-log calls to the log service through the inherited htmlIBaseService: a save, and
 * a lookup by bill number and tenant that reuses the paged query api code. Neither method keeps
 * state; each builds its own PostParamMap naming the api code, fills it and sends it at once.
 */
package com.talvibex.laser.html.facade.bm.repository.log;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.domian.log.LogLogDomainBean;
import com.talvibex.laser.html.facade.bm.domian.log.LogLogReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Operation logs (log.log.*) as the member pages write and list them. */
@Repository
public class LogRepository extends SupperFacade {

	public HtmlJsonReBean saveLog(LogLogDomainBean logLogDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("log.log.saveLog");
		// The whole bean travels as one JSON parameter under the key logLogDomainBean.
		pmap.putParamToJson("logLogDomainBean", logLogDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the logs written on one bill (here: a member code) */
	@SuppressWarnings("unchecked")
	public List<LogLogReDomainBean> queryLogByBillno(String logBillno, String tenantCode) {
		// Both conditions go inside one map that is sent as a single JSON parameter named map, the
		// shape the paged query takes.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("logBillno", logBillno);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("log.log.queryLogPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<LogLogReDomainBean> result = htmlIBaseService.sendReSupObject(pmap, LogLogReDomainBean.class);
		// A missing result gives null rather than an empty list, so callers must check for null
		// before iterating.
		return null == result ? null : result.getList();
	}
}
