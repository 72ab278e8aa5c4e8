/*
 * Data access for SksCategoryMarkupConf records keyed by an Integer id, run through MyBatis, which
 * implements each method from the mapped statement bearing its name.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksCategoryMarkupConf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksCategoryMarkupConfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SksCategoryMarkupConf record);

    int insertSelective(SksCategoryMarkupConf record);

    /**
     * The mapped SQL reads its filters from the map's keys; no match yields an empty list, not
     * null.
     */
    List<SksCategoryMarkupConf> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SksCategoryMarkupConf getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    /**
     * Because it returns void, the batch insert reports no row count to the caller.
     */
    void insertBatch(List<SksCategoryMarkupConf> list);
    
    SksCategoryMarkupConf selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SksCategoryMarkupConf record);

    int updateByPrimaryKey(SksCategoryMarkupConf record);
}
