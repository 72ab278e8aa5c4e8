/*
 * Persists SksCategoryMarkup rows keyed by an Integer markupId; MyBatis generates the
 * implementation and runs the statement named after each method.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksCategoryMarkup;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksCategoryMarkupMapper extends BaseSupportDao {
    /**
     * The key is an Integer here, unlike the String keys used by several sibling mappers.
     */
    int deleteByPrimaryKey(Integer markupId);

    int insert(SksCategoryMarkup record);

    int insertSelective(SksCategoryMarkup record);

    List<SksCategoryMarkup> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    /**
     * Returns the number of rows changed; zero means no row matched the key given in the map.
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    SksCategoryMarkup getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksCategoryMarkup> list);
    
    SksCategoryMarkup selectByPrimaryKey(Integer markupId);

    int updateByPrimaryKeySelective(SksCategoryMarkup record);

    int updateByPrimaryKey(SksCategoryMarkup record);
}
