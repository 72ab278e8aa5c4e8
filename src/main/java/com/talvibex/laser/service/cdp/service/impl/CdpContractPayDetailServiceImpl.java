package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.OcContractPayDetailMapper;
import com.talvibex.laser.service.cdp.model.OcContractPayDetail;
import com.talvibex.laser.service.cdp.service.CdpContractPayDetailService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.List;
import java.util.Map;

/**
 * The payments of a POS order or refund (zyCdp.contract.query): no part holds the implementation;
 * it reads the rows the POS import writes (oc_contract_pay_detail) by order or refund code.
 */
public class CdpContractPayDetailServiceImpl extends BaseServiceImpl implements CdpContractPayDetailService {

	private OcContractPayDetailMapper ocContractPayDetailMapper;

	public void setOcContractPayDetailMapper(OcContractPayDetailMapper ocContractPayDetailMapper) {
		this.ocContractPayDetailMapper = ocContractPayDetailMapper;
	}

	@Override
	public List<OcContractPayDetail> query(Map<String, Object> paramMap) {
		if (paramMap == null || (isBlank(paramMap.get("contractBillcode")) && isBlank(paramMap.get("refundCode")))) {
			throw new ApiException("contractBillcode或refundCode不能为空");
		}
		return ocContractPayDetailMapper.query(paramMap);
	}

	private boolean isBlank(Object value) {
		return value == null || value.toString().trim().isEmpty();
	}
}
