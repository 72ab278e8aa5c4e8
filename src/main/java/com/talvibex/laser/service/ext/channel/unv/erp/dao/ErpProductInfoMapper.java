package com.talvibex.laser.service.ext.channel.unv.erp.dao;

import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpProductInfo;

/**
 * The ERP statements of ErpProductInfo (mapper XML mapper/unverp/ErpProductInfoMapper.xml).
 */
public interface ErpProductInfoMapper {

	ErpProductInfo getErpProductByCodeNoModel(String bom);

	String getErpProductStatus(String productCode);
}
