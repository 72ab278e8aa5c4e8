/*
 * Declares the MyBatis operations on PosTerm records. Besides keyed insert, select, update and
 * delete, it offers map-driven queries and counts by state and by key issue application, several
 * state updates, a lookup by terminal id string, and a query for the highest terminal number under
 * an institution id. Write methods return affected row counts.
 */
package com.talvibex.laser.service.pos.term.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.term.model.PosTerm;

import java.util.List;
import java.util.Map;

public interface PosTermMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PosTerm record);

    int insertSelective(PosTerm record);

    List<PosTerm> query(Map<String, Object> paramMap);

    List<PosTerm> queryTermByState(Map<String, Object> params);

    List<PosTerm> queryTermKeyIussueApply(Map<String, Object> params);

    int coutTermKeyIussueApply(Map<String, Object> params);

    int count(Map<String, Object> paramMap);

    int countValidTerm(Map<String, Object> paramMap);

    int countByStates(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    int updateAdminState(Map<String, Object> paramMap);

    int updateStateInWf(Map<String, Object> paramMap);

    PosTerm selectByPrimaryKey(Integer id);

    /**
     * Looks up by the terminal id string instead of the Integer primary key; MyBatis yields null
     * when no row matches.
     */
    PosTerm selectByTermId(String termId);

    int updateByPrimaryKeySelective(PosTerm record);

    int updateByPrimaryKey(PosTerm record);

    /**
     * 查询某商户下最大的终端号
     * @param instId 机构id
     * @return
     */
    String queryMaxTermNo(String instId);
}
