/*
 * Declares the same operations as KeywordsGoodsRankMapper, typed to KeywordsRank. These are
 * select, insert, update and delete by id, map-filtered query and count, state update, lookup and
 * delete by code, and batch insert.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.KeywordsRank;

import java.util.List;
import java.util.Map;

public interface KeywordsRankMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(KeywordsRank keywordsRank);

    int insertSelective(KeywordsRank keywordsRank);


    List<KeywordsRank> query(Map<String, Object> maps);


    int count(Map<String, Object> maps);


    int updateStateByCode(Map<String, Object> maps);


    int updateStateByPrimaryKey(Map<String, Object> maps);


    KeywordsRank getByCode(Map<String, Object> maps);


    int delByCode(Map<String, Object> maps);


    /**
     * Returns void, so callers get no count of inserted rows from this call.
     */
    void insertBatch(List<KeywordsRank> klist);

    KeywordsRank selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(KeywordsRank keywordsRank);

    int updateByPrimaryKey(KeywordsRank keywordsRank);
}
