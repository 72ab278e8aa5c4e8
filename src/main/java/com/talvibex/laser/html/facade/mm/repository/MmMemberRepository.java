package com.talvibex.laser.html.facade.mm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Members' operators (brokers) as the broker pages use them (mm.merber.*Mbuser*), and a member by phone. */
@Repository
public class MmMemberRepository extends SupperFacade {

	@SuppressWarnings("unchecked")
	public SupQueryResult<MmMbuserReDomain> queryMbuserPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryMbuserPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MmMbuserReDomain.class);
	}

	/** the operator of the map's code (mbuserCode) and tenant (mm.merber.getMbuserByCode) */
	public MmMbuserReDomain queryMbuserByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMbuserByCode");
		pmap.putParamToJson("map", map);
		return (MmMbuserReDomain) htmlIBaseService.senReObject(pmap, MmMbuserReDomain.class);
	}

	/** the member of the phone and tenant (mm.merber.getMerberByAllPhone), as MmMerberRepository's */
	public MmMerber getMerberByAllPhone(String merberPhone, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMerberByAllPhone");
		pmap.putParam("merberPhone", merberPhone);
		pmap.putParam("tenantCode", tenantCode);
		return (MmMerber) htmlIBaseService.senReObject(pmap, MmMerber.class);
	}
}
