package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpg;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PtePtradpdeMpg rows, bound by method name to mapped statements.
 */
public interface PtePtradpdeMpgMapper extends BaseSupportDao {

    int insert(PtePtradpdeMpg p0);

    PtePtradpdeMpg selectByPrimaryKey(Integer p0);

    /**
     * One row at most: MyBatis throws if the code map matches several rows, and returns null if it
     * matches none.
     */
    PtePtradpdeMpg getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PtePtradpdeMpg p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PtePtradpdeMpg> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
