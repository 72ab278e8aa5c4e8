/*
 * MyBatis mapper for PteExratelist rows. Lookups go by integer primary key or by a code map, and
 * query and count take filter maps.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteExratelist;
import java.util.List;
import java.util.Map;

public interface PteExratelistMapper extends BaseSupportDao {

    int insert(PteExratelist p0);

    /**
     * Returns void, so the caller gets no count of inserted rows. A failure shows up only as an
     * exception.
     */
    void insertBatch(List<PteExratelist> p0);

    PteExratelist selectByPrimaryKey(Integer p0);

    PteExratelist getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKey(PteExratelist p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    int updateStateByCode(Map<String,Object> p0);

    List<PteExratelist> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
