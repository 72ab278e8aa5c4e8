package com.talvibex.laser.html.facade.vd.repository;

import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;

import java.util.List;

import org.springframework.stereotype.Repository;

/** A member's outer accounts (vd.faccountOuter.queryOuterFaccountInfo). */
@Repository
public class VdFaccountRepository extends SupperFacade {

	@SuppressWarnings("unchecked")
	public List<VdFaccountInfo> queryOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.queryOuterFaccountInfo");
		pmap.putParam("merchantCode", merchantCode);
		pmap.putParam("faccountType", faccountType);
		pmap.putParam("tenantCode", tenantCode);
		return (List<VdFaccountInfo>) htmlIBaseService.senReList(pmap, VdFaccountInfo.class);
	}
}
