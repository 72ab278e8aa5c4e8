package com.talvibex.laser.service.ext.channel.unv.erp.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.erp.dao.ErpProductInfoMapper;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpProductInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.service.ErpProductInfoService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * ErpProductInfoServiceImpl
 *
 * ERP产品信息: the ERP's status of a product (its erp_product_info row of that product code), which
 * 285_pdm's X-BOM job keeps as the order line's goodsDayinfo. The other look-ups have no caller and
 * are not written: they answer an ApiException.
 */
public class ErpProductInfoServiceImpl extends BaseServiceImpl implements ErpProductInfoService {

	private static final String SYS_CODE = "service.ext.channel.unv.erp.ErpProductInfoServiceImpl";

	private ErpProductInfoMapper erpProductInfoMapper;

	public void setErpProductInfoMapper(ErpProductInfoMapper erpProductInfoMapper) {
		this.erpProductInfoMapper = erpProductInfoMapper;
	}

	/**
	 * 根据编码获取Erp产品状态: null for a blank code or a product the ERP does not hold.
	 */
	@Override
	public String getErpProductStatus(String productCode) {
		if (StringUtils.isBlank(productCode)) {
			logger.error(SYS_CODE + ".getErpProductStatus.productCode", "is null");
			return null;
		}
		return erpProductInfoMapper.getErpProductStatus(productCode);
	}

	private ApiException notWritten(String method) {
		return new ApiException(SYS_CODE + "." + method, "not written: no caller");
	}

	@Override
	public ErpProductInfo getErpProductByCode(String productCode) {
		throw notWritten("getErpProductByCode");
	}

	@Override
	public Map getErpProductAndWeightByCode(String productCode) {
		throw notWritten("getErpProductAndWeightByCode");
	}

	@Override
	public ErpProductInfo getErpProductByCodeTest(String productCode) {
		throw notWritten("getErpProductByCodeTest");
	}
}
