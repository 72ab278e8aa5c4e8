/*
 * Declares the persistence operations on PeCflow records: insert, fetch by Integer key or by
 * criteria map, delete, update, state change, query and count.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeCflow;
import java.util.List;
import java.util.Map;

public interface PeCflowMapper extends BaseSupportDao {

    int insert(PeCflow p0);

    PeCflow selectByPrimaryKey(Integer p0);

    PeCflow getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PeCflow p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    /**
     * query and count both accept a Map, so one criteria map can serve both calls.
     */
    List<PeCflow> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
