/*
 * Declares property copies between package beans: a package domain paired with a package entity in
 * both argument orders, and a package domain paired with a contract, a contract domain or a
 * contract goods domain.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcPackage;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Component;

public interface PackageCopier {

	void updateTargetEntity(OcPackage ocPackage, OcPackageDomain ocPackageDomain);

	/**
	 * Takes the same two types as updateTargetEntity, in swapped order.
	 */
	void updateTargetEntityDomain(OcPackageDomain ocPackageDomain, OcPackage ocPackage);

	void updateContractToEntity(OcPackageDomain ocPackageDomain, OcContract ocContract);

	void updateContractDomainToEntity(OcPackageDomain ocPackageDomain, OcContractDomain ocContract);

	void updateContractGoodsDomainToEntity(OcPackageDomain ocPackageDomain, OcContractGoodsDomain ocContractGoods);
}
