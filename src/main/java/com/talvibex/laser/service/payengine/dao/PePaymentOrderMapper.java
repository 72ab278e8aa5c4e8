/*
 * Declares the operations on PePaymentOrder records: single and batch insert, and a process update
 * by code, alongside the usual reads, deletes, updates, query and count.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PePaymentOrder;
import java.util.List;
import java.util.Map;

public interface PePaymentOrderMapper extends BaseSupportDao {

    int updateProcessByCode(Map<String,Object> p0);

    int insert(PePaymentOrder p0);

    /**
     * This returns void, so unlike insert it reports no result to the caller.
     */
    void insertBatch(List<PePaymentOrder> p0);

    PePaymentOrder selectByPrimaryKey(Integer p0);

    PePaymentOrder getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PePaymentOrder p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PePaymentOrder> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
