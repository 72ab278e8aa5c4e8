/*
 * Declares the data-access calls for province records: single and batch inserts, a map-filtered
 * query and count, fetch, delete and update by primary key or by code, and a state-only update.
 */
package com.talvibex.laser.service.basicsetting.dao;

import com.talvibex.laser.service.basicsetting.model.BsProvince;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface BsProvinceMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer provinceId);

    int insert(BsProvince record);

    int insertSelective(BsProvince record);
    
    List<BsProvince> query(Map<String, Object> map);

    /**
     * Takes the same kind of filter map as query, so a paged lookup can pass one map to both to
     * get the rows and the total.
     */
    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    
    BsProvince getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<BsProvince> list);

    BsProvince selectByPrimaryKey(Integer provinceId);

    int updateByPrimaryKeySelective(BsProvince record);

    int updateByPrimaryKey(BsProvince record);
}
