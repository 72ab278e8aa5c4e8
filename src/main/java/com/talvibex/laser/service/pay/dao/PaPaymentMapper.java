/*
 * A MyBatis mapper for PaPayment rows. Each method binds to a statement of the same id, and the
 * int results of insert, update and delete follow MyBatis's affected-row count. The Map parameters
 * hold named values that those statements read.
 */
package com.talvibex.laser.service.pay.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pay.model.PaPayment;

import java.util.List;
import java.util.Map;

public interface PaPaymentMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer paymentId);

    int insert(PaPayment record);

    int insertSelective(PaPayment record);
    
	List<PaPayment> query(Map<String, Object> params);

	int count(Map<String, Object> params);
	
	int updateStateByPrimaryKey(Map<String, Object> map);
	
	PaPayment getByCode(Map<String, Object> param);
	
	int delByCode(Map<String, Object> param);
	
	/**
	 * Returns nothing, so callers learn of a batch failure only through an exception, not through
	 * a row count.
	 */
	void insertBatch(List<PaPayment> list);

    PaPayment selectByPrimaryKey(Integer paymentId);

    int updateByPrimaryKeySelective(PaPayment record);

    int updateByPrimaryKeyWithBLOBs(PaPayment record);

    int updateByPrimaryKey(PaPayment record);
}
