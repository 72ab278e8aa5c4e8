/*
 * Declares the operations on PePaymentReorder records: single and batch insert, keyed and
 * map-based reads and deletes, two updates, query and count.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PePaymentReorder;
import java.util.List;
import java.util.Map;

public interface PePaymentReorderMapper extends BaseSupportDao {

    int insert(PePaymentReorder p0);

    void insertBatch(List<PePaymentReorder> p0);

    PePaymentReorder selectByPrimaryKey(Integer p0);

    /**
     * This returns one PePaymentReorder for a whole criteria map, and the map's keys are not
     * checked by the compiler.
     */
    PePaymentReorder getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PePaymentReorder p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PePaymentReorder> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
