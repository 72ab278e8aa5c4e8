/*
 * Declares the data-access operations for SksUfSpecialrules records, keyed by an Integer
 * ufSpecialId. Record-based methods pass a whole entity; the filter and state methods take a
 * String-to-Object map of criteria.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksUfSpecialrules;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksUfSpecialrulesMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer ufSpecialId);

    int insert(SksUfSpecialrules record);

    int insertSelective(SksUfSpecialrules record);

    List<SksUfSpecialrules> query(Map<String, Object> map);

    /**
     * Unlike the sibling mappers this count is a boxed Integer, so a caller assigning it to an int
     * should check for null before unboxing.
     */
    Integer count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksUfSpecialrules getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksUfSpecialrules> cteates);

    SksUfSpecialrules selectByPrimaryKey(Integer ufSpecialId);

    int updateByPrimaryKeySelective(SksUfSpecialrules record);

    int updateByPrimaryKey(SksUfSpecialrules record);
}
