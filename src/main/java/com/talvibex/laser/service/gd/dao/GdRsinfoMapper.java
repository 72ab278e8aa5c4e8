/*
 * Declares persistence operations for GdRsinfo rows: the shared key, code and filter-map methods,
 * plus three extra by-code updates that each take a parameter map.
 */
package com.talvibex.laser.service.gd.dao;

import com.talvibex.laser.service.gd.model.GdRsinfo;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GdRsinfoMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer rsinfoId);

    int insert(GdRsinfo record);

    int insertSelective(GdRsinfo record);

    List<GdRsinfo> query(Map<String, Object> param);
    int count(Map<String, Object> param);
   int updateStateByCode(Map<String, Object> paramMap);
   int updateStateByPrimaryKey(Map<String, Object> paramMap);
   GdRsinfo getByCode(Map<String, Object> paramMap);
   int delByCode(Map<String, Object> paramMap);
    void insertBatch( List<GdRsinfo>record);

    GdRsinfo selectByPrimaryKey(Integer rsinfoId);

    int updateByPrimaryKeySelective(GdRsinfo record);

    int updateByPrimaryKeyWithBLOBs(GdRsinfo record);

    int updateByPrimaryKey(GdRsinfo record);

    /**
     * updateSotrByCode, updateOpbillstateByCode and updateObStateByCode all take a loose map, so
     * the compiler checks none of the keys the caller puts in it.
     */
    int updateSotrByCode(Map<String, Object> paramMap);

    int updateOpbillstateByCode(Map<String, Object> paramMap);

    int updateObStateByCode(Map<String, Object> paramMap);

}
