/*
 * Declares the operations on PePaymentParticipant records: single and batch insert, fetch by
 * Integer key or criteria map, deletion, selective and state updates, query and count.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PePaymentParticipant;
import java.util.List;
import java.util.Map;

public interface PePaymentParticipantMapper extends BaseSupportDao {

    int insert(PePaymentParticipant p0);

    /**
     * This returns void, so a caller learns nothing from it about how many list entries were
     * stored.
     */
    void insertBatch(List<PePaymentParticipant> p0);

    PePaymentParticipant selectByPrimaryKey(Integer p0);

    PePaymentParticipant getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PePaymentParticipant p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PePaymentParticipant> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
