/*
 * Declares reads, inserts, updates and deletes for DaSumOrder rows, addressed by the Integer
 * primary key or by criteria passed in a String-to-Object map.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaSumOrder;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaSumOrderMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer dasoId);

    int insert(DaSumOrder record);

    int insertSelective(DaSumOrder record);

    List<DaSumOrder> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Returns one record, so the criteria must match at most one row.
     */
    DaSumOrder getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaSumOrder> list);

    DaSumOrder selectByPrimaryKey(Integer dasoId);

    int updateByPrimaryKeySelective(DaSumOrder record);

    int updateByPrimaryKey(DaSumOrder record);
}
