/*
 * Declares the operations on PeClearOrder records. Besides the common insert, read, delete, query
 * and count set, it offers targeted updates: updateStateByCode, updateEtcInfoByEtc and
 * updateCallStateBySeqo.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeClearOrder;
import java.util.List;
import java.util.Map;

public interface PeClearOrderMapper extends BaseSupportDao {

    List<PeClearOrder> query(Map<String,Object> p0);

    int insert(PeClearOrder p0);

    void insertBatch(List<PeClearOrder> p0);

    PeClearOrder selectByPrimaryKey(Integer p0);

    PeClearOrder getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PeClearOrder p0);

    /**
     * Each targeted update takes a single Map and returns an int, and the keys it expects are not
     * declared here.
     */
    int updateStateByCode(Map<String,Object> p0);

    int updateEtcInfoByEtc(Map<String,Object> p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    int updateCallStateBySeqo(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
