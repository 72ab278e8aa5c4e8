package com.talvibex.laser.service.ims.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ims.domain.UmUserinfoChannel;

import org.apache.ibatis.annotations.Param;

/**
 * The guides of a POS order (oc_contract_guide, read by cdp's guide service).
 */
public interface OcContractGuideMapper extends BaseSupportDao {

	int insertContractGuide(@Param("guide") UmUserinfoChannel guide, @Param("contractBillcode") String contractBillcode);
}
