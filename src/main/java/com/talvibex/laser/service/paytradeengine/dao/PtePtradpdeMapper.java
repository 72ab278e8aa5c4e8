package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpde;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PtePtradpde rows. Each method name must match a mapped statement id.
 */
public interface PtePtradpdeMapper extends BaseSupportDao {

    int insert(PtePtradpde p0);

    PtePtradpde selectByPrimaryKey(Integer p0);

    PtePtradpde getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    /**
     * Takes the whole PtePtradpde, keyed by its primary key. The int returned tells whether any
     * row matched.
     */
    int updateByPrimaryKeySelective(PtePtradpde p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PtePtradpde> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
