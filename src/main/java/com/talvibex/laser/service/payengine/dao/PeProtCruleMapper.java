/*
 * Declares the operations on PeProtCrule records: insert, retrieval by Integer key or criteria
 * map, deletion by code or key, selective and state updates, query and count.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeProtCrule;
import java.util.List;
import java.util.Map;

public interface PeProtCruleMapper extends BaseSupportDao {

    int insert(PeProtCrule p0);

    PeProtCrule selectByPrimaryKey(Integer p0);

    PeProtCrule getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PeProtCrule p0);

    /**
     * updateStateByPrimaryKey takes a Map rather than a PeProtCrule or an Integer.
     */
    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PeProtCrule> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
