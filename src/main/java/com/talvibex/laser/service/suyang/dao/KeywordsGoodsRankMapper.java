/*
 * Declares data access for KeywordsGoodsRank rows. Rows can be selected, inserted, updated or
 * deleted by Integer primary key. A filter map drives query, count, state updates, and lookup or
 * delete by code. A list can also be inserted in one batch.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.KeywordsGoodsRank;

import java.util.List;
import java.util.Map;

public interface KeywordsGoodsRankMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(KeywordsGoodsRank keywordsGoodsRank);

    int insertSelective(KeywordsGoodsRank keywordsGoodsRank);


    /**
     * The compiler does not check the map's keys, so a misspelled key is not caught at compile
     * time.
     */
    List<KeywordsGoodsRank> query(Map<String, Object> maps);


    int count(Map<String, Object> maps);


    int updateStateByCode(Map<String, Object> maps);


    int updateStateByPrimaryKey(Map<String, Object> maps);


    KeywordsGoodsRank getByCode(Map<String, Object> maps);


    int delByCode(Map<String, Object> maps);


    void insertBatch(List<KeywordsGoodsRank> klist);

    KeywordsGoodsRank selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(KeywordsGoodsRank keywordsGoodsRank);

    int updateByPrimaryKey(KeywordsGoodsRank keywordsGoodsRank);
}
