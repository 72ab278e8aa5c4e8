/*
 * Pages through users' accept settings with one remote call: the caller's map goes unchanged as
 * JSON under the key map, and the answer is read as a page of MnsAcceptSettingReDomainBean.
 */
package com.talvibex.laser.html.facade.bm.mns.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.bm.mns.bean.MnsAcceptSettingReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The users' message accept settings (mns.mns.*AcceptSetting*): each method sends its api code
 * through HtmlIBaseService.
 */
@Repository
public class MnsAcceptSettingRepository extends SupperFacade {

	public SupQueryResult<MnsAcceptSettingReDomainBean> queryAcceptSettingPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mns.queryAcceptSettingPage");
		// Filters and paging are whatever keys the caller put in map; none are added here.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MnsAcceptSettingReDomainBean.class);
	}
}
