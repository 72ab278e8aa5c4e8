package com.talvibex.laser.service.ims.dao;

import com.talvibex.laser.service.ims.model.OcContractPayDetail;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;

/**
 * The payments of POS orders and refunds (oc_contract_pay_detail, read by cdp's pay-detail service).
 */
public interface OcContractPayDetailMapper extends BaseSupportDao {

	int insert(OcContractPayDetail ocContractPayDetail);

	int insertBatch(List<OcContractPayDetail> list);
}
