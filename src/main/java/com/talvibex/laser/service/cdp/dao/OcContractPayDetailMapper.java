package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.model.OcContractPayDetail;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * The payments of POS orders (oc_contract_pay_detail), read by the cdp pay-detail service.
 */
public interface OcContractPayDetailMapper extends BaseSupportDao {

	List<OcContractPayDetail> query(Map<String, Object> map);
}
