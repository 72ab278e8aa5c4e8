package com.talvibex.laser.html.facade.mm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserDomain;

import org.springframework.stereotype.Repository;

/**
 * Members (mm.merber.*) as the security page uses them: each method sends its api code through
 * HtmlIBaseService.
 */
@Repository
public class MmMerberRepository extends SupperFacade {

	public HtmlJsonReBean updatePasawordById(Integer mbuserId, String mbuserPwsswd) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updatePasawordById");
		pmap.putParam("mbuserId", mbuserId);
		pmap.putParam("mbuserPwsswd", mbuserPwsswd);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public MmMbuserDomain getMbuser(Integer mbuserId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMbuser");
		pmap.putParam("mbuserId", mbuserId);
		return (MmMbuserDomain) htmlIBaseService.senReObject(pmap, MmMbuserDomain.class);
	}
}
