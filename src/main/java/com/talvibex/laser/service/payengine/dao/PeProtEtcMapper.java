/*
 * Declares the operations on PeProtEtc records, the same method set offered for PeProtEtcInfo:
 * insert, keyed and map reads, deletes, updates, query and count.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeProtEtc;
import java.util.List;
import java.util.Map;

public interface PeProtEtcMapper extends BaseSupportDao {

    int insert(PeProtEtc p0);

    PeProtEtc selectByPrimaryKey(Integer p0);

    PeProtEtc getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PeProtEtc p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    /**
     * query returns a List, so several matches can come back, while getByCode returns one record.
     */
    List<PeProtEtc> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
