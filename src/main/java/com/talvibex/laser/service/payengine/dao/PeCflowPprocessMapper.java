/*
 * Declares the operations on PeCflowPprocess records, including a batch insert and state updates
 * addressed either by Integer key or by code through a criteria map.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeCflowPprocess;
import java.util.List;
import java.util.Map;

public interface PeCflowPprocessMapper extends BaseSupportDao {

    List<PeCflowPprocess> query(Map<String,Object> p0);

    int insert(PeCflowPprocess p0);

    /**
     * This returns void, unlike insert, so callers get no count of written rows from it.
     */
    void insertBatch(List<PeCflowPprocess> p0);

    PeCflowPprocess selectByPrimaryKey(Integer p0);

    PeCflowPprocess getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PeCflowPprocess p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    int updateStateByCode(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
