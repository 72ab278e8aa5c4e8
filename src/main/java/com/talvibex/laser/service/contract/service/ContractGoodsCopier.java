/*
 * Declares two void copy operations between OcContractGoods and OcContractGoodsDomain, one in each
 * direction.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import org.springframework.stereotype.Component;

public interface ContractGoodsCopier {

	void updateTargetEntity(OcContractGoods target, OcContractGoodsDomain source);

	void updateTargetEntityDomain(OcContractGoodsDomain target, OcContractGoods source);
}
