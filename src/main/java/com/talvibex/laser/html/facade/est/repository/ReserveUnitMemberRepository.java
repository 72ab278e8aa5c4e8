package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberReBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** A reservation's members (buyers), est.estate.*ReserveUnitMember*, as the developer pages use them. */
@Repository
public class ReserveUnitMemberRepository extends SupperFacade {

	/** the members of the reservation (est.estate.queryReserveUnitMemberPage); empty without an answer */
	public List<EstReserveUnitMemberBean> getReserveUnitMemberList(String reserveUnitCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("reserveUnitCode", reserveUnitCode);
		return getReserveUnitMemberList(map);
	}

	/** the members of map's conditions (est.estate.queryReserveUnitMemberPage); empty without an answer */
	@SuppressWarnings("unchecked")
	public List<EstReserveUnitMemberBean> getReserveUnitMemberList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryReserveUnitMemberPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<EstReserveUnitMemberBean> result = htmlIBaseService.sendReSupObject(pmap, EstReserveUnitMemberBean.class);
		if (null == result || null == result.getList()) {
			return new ArrayList<EstReserveUnitMemberBean>();
		}
		return result.getList();
	}

	/** the reservation's first member of the membership (0: the main buyer); null without one */
	public EstReserveUnitMemberBean getReserveUnitMainMemberName(String reserveUnitCode, Integer membership) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("reserveUnitCode", reserveUnitCode);
		map.put("membership", membership);
		List<EstReserveUnitMemberBean> list = getReserveUnitMemberList(map);
		return ListUtil.isEmpty(list) ? null : list.get(0);
	}

	/** sets the reservation's main member (membership 0) on it */
	public void getReserveUnitMember(EstReserveUnitReBean reserveUnit) {
		reserveUnit.setEstReserveUnitMember(getReserveUnitMainMemberName(reserveUnit.getReserveUnitCode(), 0));
	}

	/** the member's rows of the member type (1: entered with a report, 2: a reservation's buyer; opBillno holds the
	 * member code) in the project and tenant (est.estate.queryReserveUnitMemberPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<EstReserveUnitMemberBean> getReserveUnitMemberByCode(String memberCode, Integer memberType, String projectCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("opBillno", memberCode);
		map.put("memberType", memberType);
		map.put("projectCode", projectCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryReserveUnitMemberPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, EstReserveUnitMemberBean.class);
	}

	/** the member of map's reserveUnitMemberCode and tenantCode (est.estate.getReserveUnitMemberByCode), null without one */
	public EstReserveUnitMemberReBean getReserveUnitMemberByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getReserveUnitMemberByCode");
		pmap.putParamToJson("map", map);
		return (EstReserveUnitMemberReBean) htmlIBaseService.senReObject(pmap, EstReserveUnitMemberReBean.class);
	}
}
