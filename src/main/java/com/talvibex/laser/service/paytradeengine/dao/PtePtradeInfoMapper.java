package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeInfo;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PtePtradeInfo rows. Updates use the selective variant, and state changes go
 * only by primary key.
 */
public interface PtePtradeInfoMapper extends BaseSupportDao {

    int insert(PtePtradeInfo p0);

    void insertBatch(List<PtePtradeInfo> p0);

    PtePtradeInfo selectByPrimaryKey(Integer p0);

    /**
     * Yields one object, so the map must narrow the result to at most one row or MyBatis throws.
     */
    PtePtradeInfo getByCode(Map<String,Object> p0);

    List<PtePtradeInfo> query(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PtePtradeInfo p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
