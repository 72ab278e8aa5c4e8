package com.talvibex.laser.html.facade.bm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.bm.domian.ImsgImsgReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * In-site messages (imsg.imsg.*Imsg*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class ImsgRspository extends SupperFacade {

	/** saves the message (imsg.imsg.saveImsgReturn); its code */
	public String saveImsgReturn(ImsgImsgReDomainBean imsgImsgReDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("imsg.imsg.saveImsgReturn");
		pmap.putParamToJson("imsgImsgReDomainBean", imsgImsgReDomainBean);
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}

	/** a page of the messages matching map (imsg.imsg.queryImsgPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<ImsgImsgReDomainBean> queryImsgPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("imsg.imsg.queryImsgPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, ImsgImsgReDomainBean.class);
	}
}
