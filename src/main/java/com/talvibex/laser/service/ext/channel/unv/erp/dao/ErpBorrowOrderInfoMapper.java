/*
 * Declares inserts for the header and line records of a borrow order and a lookup of its shipped
 * quantity.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.dao;

import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpBorrowOrderHeaderInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpBorrowOrderLineInfo;

import java.util.Map;

/**
 * The ERP statements of ErpBorrowOrderInfo (mapper XML mapper/unverp/ErpBorrowOrderInfoMapper.xml).
 */
public interface ErpBorrowOrderInfoMapper {

	Integer insertErpBorrowOrderHeaderInfo(ErpBorrowOrderHeaderInfo erpBorrowOrderHeaderInfo);

	Integer insertErpBorrowOrderLineInfo(ErpBorrowOrderLineInfo erpBorrowOrderLineInfo);

	/**
	 * This returns void, so the only way it can hand back a result is by changing the map passed
	 * in.
	 */
	void getErpBorrowOrderShippedNum(Map<String, Object> map);
}
