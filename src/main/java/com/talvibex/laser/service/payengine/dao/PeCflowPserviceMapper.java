/*
 * Declares the operations on PeCflowPservice records: insert, read by Integer key or by code map,
 * delete, selective and state updates, query and count.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeCflowPservice;
import java.util.List;
import java.util.Map;

public interface PeCflowPserviceMapper extends BaseSupportDao {

    int insert(PeCflowPservice p0);

    PeCflowPservice selectByPrimaryKey(Integer p0);

    PeCflowPservice getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    /**
     * This takes the whole PeCflowPservice object; the signature does not fix which of its fields
     * are written.
     */
    int updateByPrimaryKeySelective(PeCflowPservice p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PeCflowPservice> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
