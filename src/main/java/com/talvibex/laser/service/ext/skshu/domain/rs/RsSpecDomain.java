package com.talvibex.laser.service.ext.skshu.domain.rs;

import java.util.List;

/**
 * A spec of goods the skshu system sends (RsResourceGoodsDomain's rsSpecDomainList): the
 * platform's spec with the options under it, which ExRsGoodsServiceImpl saves one by one.
 */
public class RsSpecDomain extends com.talvibex.laser.service.resources.domain.RsSpecDomain {

	private static final long serialVersionUID = 1L;

	private List<RsSpecOptionDomain> specOptionList;

	public List<RsSpecOptionDomain> getSpecOptionList() {
		return specOptionList;
	}

	public void setSpecOptionList(List<RsSpecOptionDomain> specOptionList) {
		this.specOptionList = specOptionList;
	}

}
