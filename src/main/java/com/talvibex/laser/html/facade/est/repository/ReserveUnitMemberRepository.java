package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** The members of reservations (est.estate.*ReserveUnitMember*) as the est pages use them. */
@Repository
public class ReserveUnitMemberRepository extends SupperFacade {

	/** the first member of the reservation with the membership given (0: the main buyer) (est.estate.queryReserveUnitMemberPage); null without one */
	@SuppressWarnings("unchecked")
	public EstReserveUnitMemberBean getReserveUnitMainMemberName(String reserveUnitCode, Integer membership) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("reserveUnitCode", reserveUnitCode);
		map.put("membership", membership);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryReserveUnitMemberPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<EstReserveUnitMemberBean> result = htmlIBaseService.sendReSupObject(pmap, EstReserveUnitMemberBean.class);
		if (null == result || ListUtil.isEmpty(result.getList())) {
			return null;
		}
		return result.getList().get(0);
	}
}
