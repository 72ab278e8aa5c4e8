/*
 * Declares the operations on PeProtClearagCycle records: insert, fetch by Integer key or criteria
 * map, delete by code or key, updates, query and count.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeProtClearagCycle;
import java.util.List;
import java.util.Map;

public interface PeProtClearagCycleMapper extends BaseSupportDao {

    int insert(PeProtClearagCycle p0);

    /**
     * The key argument is a boxed Integer, so a null can be passed.
     */
    PeProtClearagCycle selectByPrimaryKey(Integer p0);

    PeProtClearagCycle getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PeProtClearagCycle p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PeProtClearagCycle> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
