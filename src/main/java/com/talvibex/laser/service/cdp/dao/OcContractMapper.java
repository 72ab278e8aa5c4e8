/*
 * Declares the order queries and updates that MyBatis binds to mapper statements of the same
 * names. The map-taking methods read their filters from named map entries.
 */
package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.domain.CdpContractDomain;
import com.talvibex.laser.service.cdp.domain.OcContractDomain;
import com.talvibex.laser.service.cdp.domain.OcRefundReDomain;
import com.talvibex.laser.service.cdp.domain.oc.OcContract;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface OcContractMapper extends BaseSupportDao {

	List<OcContract> queryOcContract(Map<String, Object> map);
	int updateByPrimaryKeySelective(OcContractDomain record);
	int updateRefundByPrimaryKeySelective(OcRefundReDomain record);
	String queryContractDateByParam(Map<String, Object> map);
	List<String> queryContractBillCodeList();
	/** a member's orders with their guide, a page (zyCdp.contract.queryUserContractPage) */
	List<CdpContractDomain> queryUserContract(Map<String, Object> map);
	/**
	 * Returns a long total. A page of queryUserContract rows and its total come from two separate
	 * calls.
	 */
	long countUserContract(Map<String, Object> map);
}
