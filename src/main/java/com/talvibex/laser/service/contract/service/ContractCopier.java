/*
 * Declares the copy operations for a contract: three void update methods that each pair a target
 * with a source of a different type, and one method that builds a flow node's result domain from
 * an OcCflowNode and returns it.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcCflowNodeReDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.contract.model.OcCflowNode;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcPackage;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Component;

public interface ContractCopier {

	/**
	 * The target is an OcContract entity and the source is an OcContractDomain.
	 */
	void updateTargetEntity(OcContract target, OcContractDomain source);

	/**
	 * The target is an OcContractReDomain and the source is an OcContract entity.
	 */
	void updateTargetEntityDomain(OcContractReDomain target, OcContract source);

	/**
	 * Both sides are domain types: an OcContractReDomain target and an OcContractDomain source.
	 */
	void updateTargetEntityReDomain(OcContractReDomain target, OcContractDomain source);

	/**
	 * Unlike the update methods, this one returns its result instead of filling an object the
	 * caller supplies.
	 */
	OcCflowNodeReDomain copyOcCflowNodeToocCflowNodeReDomain(OcCflowNode ocCflowNode);
}
