/*
 * Declares data access for PMP orders: inserting an order header and looking up headers, delivery
 * dates and logistics numbers by an order number string, which the delivery models hold as
 * contactNo.
 */
package com.talvibex.laser.service.ext.channel.unv.pmp.dao;

import com.talvibex.laser.service.ext.channel.unv.pmp.model.PmpDeliverInfo;
import com.talvibex.laser.service.ext.channel.unv.pmp.model.PmpDeliverWuliuInfo;
import com.talvibex.laser.service.ext.channel.unv.pmp.model.PmpOrderHeaderInfo;

import java.util.List;
import java.util.Map;

public interface PmpDeliverMapper {
	/**
	 * Returns one record, while getPmpDeliverListByContactNo returns every match for the same
	 * number.
	 */
	PmpDeliverInfo getPmpDeliverByContactNo(String orderNumber);

	List<PmpDeliverWuliuInfo> getPmpDeliverWuliuByContactNo(String orderNumber);

	/**
	 * 新增PMP订单信息
	 * 
	 * @param pmpOrderHeaderInfo
	 */
	void insertPmpOrderHeaderInfo(PmpOrderHeaderInfo pmpOrderHeaderInfo);

	/**
	 * pmp查询订单信息
	 * 
	 * @param orderNumber
	 */
	List<PmpOrderHeaderInfo> getPmpOrderHeaderInfoList(String orderNumber);

	/**
	 * 按订单号查询发货信息列表
	 * 
	 * @param orderNumber
	 */
	List<PmpDeliverInfo> getPmpDeliverListByContactNo(String orderNumber);

	
	/**
	 * Parameters arrive as a loose map, so callers must use the key names the query expects;
	 * nothing here checks them.
	 */
	Integer getArrivalPortNumber(Map<String, Object> map);
}
