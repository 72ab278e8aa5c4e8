/*
 * Declares persistence operations for GdRsinfoPriceChangeCity rows by Integer primary key, by code
 * or filter map, and in batch; unlike GdRsinfoMapper it offers no updateByPrimaryKeyWithBLOBs.
 */
package com.talvibex.laser.service.gd.dao;

import com.talvibex.laser.service.gd.model.GdRsinfoPriceChangeCity;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GdRsinfoPriceChangeCityMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer rsinfoPriceChangeCityId);

    int insert(GdRsinfoPriceChangeCity record);

    int insertSelective(GdRsinfoPriceChangeCity record);

    List<GdRsinfoPriceChangeCity> query(Map<String, Object> param);
    int count(Map<String, Object> param);
   /**
    * Both state updates take a Map rather than typed arguments, so a misspelled or missing key
    * surfaces only at run time.
    */
   int updateStateByCode(Map<String, Object> paramMap);
   int updateStateByPrimaryKey(Map<String, Object> paramMap);
   GdRsinfoPriceChangeCity getByCode(Map<String, Object> paramMap);
   int delByCode(Map<String, Object> paramMap);
    void insertBatch( List<GdRsinfoPriceChangeCity>record);

    GdRsinfoPriceChangeCity selectByPrimaryKey(Integer rsinfoPriceChangeCityId);

    int updateByPrimaryKeySelective(GdRsinfoPriceChangeCity record);

    int updateByPrimaryKey(GdRsinfoPriceChangeCity record);
}
