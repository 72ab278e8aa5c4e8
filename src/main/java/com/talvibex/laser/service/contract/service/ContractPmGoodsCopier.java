/*
 * Declares two void copy operations for OcContractPmGoods: one takes the entity and then the
 * domain, the other takes the domain and then the entity.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.contract.model.OcContractPmGoods;
import org.springframework.stereotype.Component;

public interface ContractPmGoodsCopier {

	void updateTargetEntity(OcContractPmGoods updParamSend, OcContractPmGoodsDomain ocContractPmGoods);

	void updateTargetEntityDomain(OcContractPmGoodsDomain updParamSend, OcContractPmGoods ocContractPmGoods);
}
