/*
 * Stores SksDisAllprod rows keyed by a String id; besides the usual single-row, list and state
 * calls, it deletes by a property value or by request id plus tenant code, and has its own page
 * query.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksDisAllprod;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksDisAllprodMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String disAllprodId);

    int insert(SksDisAllprod record);

    int insertSelective(SksDisAllprod record);

    List<SksDisAllprod> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SksDisAllprod getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksDisAllprod> list);
    
    SksDisAllprod selectByPrimaryKey(String disAllprodId);

    int updateByPrimaryKeySelective(SksDisAllprod record);

    int updateByPrimaryKey(SksDisAllprod record);

    int deleteByProperty(String property);
    /**
     * With two unannotated parameters, MyBatis exposes them to the SQL as param1 and param2, or by
     * name only when compiled with -parameters, so swapping them changes which value the SQL sees.
     */
    int deletedisAllprodByReqIdAndTenantCode(String reqId, String tenantCode);

    List<SksDisAllprod> queryDisAllprodPage(Map<String,Object> map);
}
