/*
 * Declares persistence operations for GdRsinfoSku rows, with the same primary-key, by-code,
 * filter-map and batch methods as the other Rsinfo mappers.
 */
package com.talvibex.laser.service.gd.dao;

import com.talvibex.laser.service.gd.model.GdRsinfoSku;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GdRsinfoSkuMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer rsinfoSkuId);

    int insert(GdRsinfoSku record);

    int insertSelective(GdRsinfoSku record);

    List<GdRsinfoSku> query(Map<String, Object> param);
    int count(Map<String, Object> param);
   int updateStateByCode(Map<String, Object> paramMap);
   int updateStateByPrimaryKey(Map<String, Object> paramMap);
   /**
    * getByCode returns one GdRsinfoSku, not a List, for the code given in the map.
    */
   GdRsinfoSku getByCode(Map<String, Object> paramMap);
   int delByCode(Map<String, Object> paramMap);
    void insertBatch( List<GdRsinfoSku>record);

    GdRsinfoSku selectByPrimaryKey(Integer rsinfoSkuId);

    int updateByPrimaryKeySelective(GdRsinfoSku record);

    int updateByPrimaryKey(GdRsinfoSku record);
}
