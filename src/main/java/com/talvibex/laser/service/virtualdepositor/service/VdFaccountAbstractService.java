package com.talvibex.laser.service.virtualdepositor.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDoDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDtDomain;

import java.util.List;

/**
 * A book of accounts (inner or outer) that the clearing posts one order to; the clearing finds it
 * by the service id its fund channel names.
 */
public interface VdFaccountAbstractService extends BaseService {

	VdFaccountDtDomain saveFaccountBalanceOne(VdFaccountDoDomain vdFaccountDoDomain) throws ApiException;

	List<VdFaccountDtDomain> saveFaccountBalance(List<VdFaccountDoDomain> vdFaccountDoDomainList) throws ApiException;

	void saveFaccountDt(List<VdFaccountDtDomain> vdFaccountDtDomainList) throws ApiException;

	void saveFaccountDtOne(VdFaccountDtDomain vdFaccountDtDomain) throws ApiException;

	List<VdFaccountDomain> saveOpenFaccount(List<VdFaccountDomain> vdFaccountDomainList) throws ApiException;
}
