/*
 * Declares the data-access operations for bank payment records, built on BaseSupportDao: single
 * and batch inserts, lookup by Integer primary key or by code, a filtered query with a matching
 * count, state and model updates, and deletes. Most lookups, counts and updates take a parameter
 * map, and the int-returning writes report affected row counts.
 */
package com.talvibex.laser.service.chargeProvided.bankpayment.dao;

import com.talvibex.laser.service.chargeProvided.bankpayment.model.CpBankPayment;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CpBankPaymentMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer bankPaymentId);

    int insert(CpBankPayment cpBankPayment);

    int insertSelective(CpBankPayment cpBankPayment);

    List<CpBankPayment> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);

    int updatebankPaymentModelByBankpaymentCode(Map<String, Object> map);

    CpBankPayment getByCode(Map<String, Object> map);
    int delByCode(Map<String,Object> map);

    void insertBatch(List<CpBankPayment> list);

    CpBankPayment selectByPrimaryKey(Integer bankPaymentId);

    int updateByPrimaryKeySelective(CpBankPayment record);

    int updateByPrimaryKey(CpBankPayment record);


}
