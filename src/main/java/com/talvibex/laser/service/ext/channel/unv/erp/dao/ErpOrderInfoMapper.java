/*
 * Declares the ERP order operations: a count by customer PO number, inserts, cancel and re-enter
 * calls on order headers and lines, and lookups of departments and of a payment id by its
 * description. Each write returns an Integer.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.dao;

import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpDepartInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpOrderHeaderInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpOrderLineInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.model.PmpOrderHeaderInfo;

import java.util.List;
import java.util.Map;

/**
 * The ERP statements of ErpOrderInfo (mapper XML mapper/unverp/ErpOrderInfoMapper.xml).
 */
public interface ErpOrderInfoMapper {

	Integer getErpOrderNumByPoNumber(String customerPoNumber);

	Integer insertErpOrderHeaderInfo(ErpOrderHeaderInfo erpOrderHeaderInfo);

	Integer insertErpOrderLineInfo(ErpOrderLineInfo erpOrderLineInfo);

	Integer insertUppOrderInfo(PmpOrderHeaderInfo pmpOrderHeaderInfo);

	Integer cancelErpOrderHeaderInfo(ErpOrderHeaderInfo erpOrderHeaderInfo);

	Integer renterErpOrderLineInfo(ErpOrderLineInfo erpOrderLineInfo);

	Integer renterErpOrderHeaderInfo(ErpOrderHeaderInfo erpOrderHeaderInfo);

	List<ErpDepartInfo> getAllErpDepartList();

	/**
	 * The lookup takes a Map, so its keys must match the parameter names the mapper XML uses.
	 */
	ErpDepartInfo getErpDepartIdByName(Map<String, Object> map);

	Integer getErpPayMoneyIdByDesc(String payDesc);
}
