/*
 * Declares the operations on PeCflowNode records: single insert, retrieval by Integer key or by
 * criteria map, deletion by code or key, updates and counting.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeCflowNode;
import java.util.List;
import java.util.Map;

public interface PeCflowNodeMapper extends BaseSupportDao {

    int insert(PeCflowNode p0);

    PeCflowNode selectByPrimaryKey(Integer p0);

    /**
     * Criteria arrive as Map entries, so a wrong key name is not caught at compile time.
     */
    PeCflowNode getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PeCflowNode p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PeCflowNode> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
