package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeReorder;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PtePtradeReorder rows, with lookup, update, delete and count by key, code or
 * filter map.
 */
public interface PtePtradeReorderMapper extends BaseSupportDao {

    /**
     * Inserts one row per call, since this mapper has no batch insert. The int is the affected row
     * count.
     */
    int insert(PtePtradeReorder p0);

    PtePtradeReorder selectByPrimaryKey(Integer p0);

    PtePtradeReorder getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PtePtradeReorder p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PtePtradeReorder> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
