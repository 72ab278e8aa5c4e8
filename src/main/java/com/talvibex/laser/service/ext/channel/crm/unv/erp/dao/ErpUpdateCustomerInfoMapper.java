/*
 * Two lookups, a country bridge by English country name and a customer record by customer name,
 * and one insert of a customer record.
 */
package com.talvibex.laser.service.ext.channel.crm.unv.erp.dao;

import com.talvibex.laser.service.ext.channel.crm.unv.erp.domian.CrmCountryBridge;
import com.talvibex.laser.service.ext.channel.crm.unv.erp.model.CrmCustomerInfo;

/**
 * The ERP statements of ErpUpdateCustomerInfo (mapper XML mapper/unverp/ErpUpdateCustomerInfoMapper.xml).
 */
public interface ErpUpdateCustomerInfoMapper {

	CrmCountryBridge getCrmCountryBridge(String countryEn);

	CrmCustomerInfo getCrmProcessBack(String customerName);

	Integer insertErpCustomerInfo(CrmCustomerInfo crmCustomerInfo);
}
