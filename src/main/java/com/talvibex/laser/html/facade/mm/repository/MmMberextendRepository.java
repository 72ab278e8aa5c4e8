package com.talvibex.laser.html.facade.mm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.merbermanage.model.MmMberextend;

import org.springframework.stereotype.Repository;

/** The members' extended data (mm.merber.updateMberextend). */
@Repository
public class MmMberextendRepository extends SupperFacade {

	public HtmlJsonReBean updateMbuser(MmMberextend mberextend) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMberextend");
		pmap.putParamToJson("mmMberextendDomain", mberextend);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
