package com.talvibex.laser.html.facade.bm.repository;

import com.talvibex.laser.html.facade.bm.domian.QaBugDomainBean;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Bugs and feedback (qa.bug.*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class BugRepository extends SupperFacade {

	/** the new bug's id, or null when the service refused it */
	public String saveBugRet(QaBugDomainBean qaBugDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qa.bug.saveBug");
		pmap.putParamToJson("qaBugDomainBean", qaBugDomainBean);
		try {
			String json = htmlIBaseService.sendMesReJson(pmap);
			if (null != json && json.length() > 1 && json.startsWith("\"") && json.endsWith("\"")) {
				json = json.substring(1, json.length() - 1);
			}
			return json;
		} catch (SupperSysException e) {
			return null;
		}
	}
}
