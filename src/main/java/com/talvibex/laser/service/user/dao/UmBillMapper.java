/*
 * Mapper for bill records: inserts one row, and lists or counts the rows that match the same
 * parameter map.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmBill;

import java.util.List;
import java.util.Map;

/**
 *开票信息管理
 *
 */
public interface UmBillMapper extends BaseSupportDao{

	int insert(UmBill umBill);

	
	List<UmBill> query(Map<String, Object> parammap);
	
	int count(Map<String, Object> parammap);

	
}
