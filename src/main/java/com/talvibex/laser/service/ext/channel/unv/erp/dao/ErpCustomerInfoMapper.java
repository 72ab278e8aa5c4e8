package com.talvibex.laser.service.ext.channel.unv.erp.dao;

import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpCustomerInfo;

/**
 * The ERP statements of ErpCustomerInfo (mapper XML mapper/unverp/ErpCustomerInfoMapper.xml).
 */
public interface ErpCustomerInfoMapper {

	ErpCustomerInfo getErpCustomerInfo(String customerName);

	Integer insertErpCustomerInfo(ErpCustomerInfo erpCustomerInfo);
}
