/*
 * Declares the operations on PeClearResp records: insert, reads, deletes, query, count, and
 * separate updates for state and for call state.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeClearResp;
import java.util.List;
import java.util.Map;

public interface PeClearRespMapper extends BaseSupportDao {

    List<PeClearResp> query(Map<String,Object> p0);

    int insert(PeClearResp p0);

    PeClearResp selectByPrimaryKey(Integer p0);

    PeClearResp getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PeClearResp p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    /**
     * Call state can be updated by primary key or by code, and both variants take their arguments
     * as a Map.
     */
    int updateCallStateByPrimaryKey(Map<String,Object> p0);

    int updateCallStateByCode(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
