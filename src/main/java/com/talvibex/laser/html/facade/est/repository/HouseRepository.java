package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.est.project.bean.HouseReturnBean;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Houses (pt.project.*House*) as the est pages use them: the app's house pages (HouseExternalCon) read a house by its code.
 */
@Repository
public class HouseRepository extends SupperFacade {

	/** the house of param's houseCode and tenantCode (pt.project.getHouseByCode), a HouseReturnBean; null without one */
	public Object getHouseByCode(Map<String, Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getHouseByCode");
		pmap.putParamToJson("map", param);
		return htmlIBaseService.senReObject(pmap, HouseReturnBean.class);
	}
}
