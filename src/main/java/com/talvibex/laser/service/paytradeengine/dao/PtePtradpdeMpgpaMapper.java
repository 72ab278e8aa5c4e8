package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpgpa;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PtePtradpdeMpgpa rows, with single inserts only and updates by primary key.
 */
public interface PtePtradpdeMpgpaMapper extends BaseSupportDao {

    int insert(PtePtradpdeMpgpa p0);

    PtePtradpdeMpgpa selectByPrimaryKey(Integer p0);

    PtePtradpdeMpgpa getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PtePtradpdeMpgpa p0);

    /**
     * State changes are keyed by primary key inside the map. The int returned is the number of
     * rows updated.
     */
    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PtePtradpdeMpgpa> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
