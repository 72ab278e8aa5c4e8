/*
 * Declares the data-access operations for CrpUrechargelist records, reached by Integer id, by
 * code, or through Map parameter objects whose keys the mapping defines. It also declares two
 * narrower Map-driven updates, updateSmoneyByCode and updateCrpUrechlistToOrder. The update and
 * delete methods return an int, which MyBatis by default sets to the affected row count.
 */
package com.talvibex.laser.service.crp.dao;

import com.talvibex.laser.service.crp.model.CrpUrechargelist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CrpUrechargelistMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer urechargelistId);

    int insert(CrpUrechargelist crpUrechargelist);

    int insertSelective(CrpUrechargelist crpUrechargelist);

    List<CrpUrechargelist> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    CrpUrechargelist getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns void, so batch insert results are not reported back to the caller.
     */
    void insertBatch(List<CrpUrechargelist> crpUrechargelists);

    CrpUrechargelist selectByPrimaryKey(Integer urechargelistId);

    int updateByPrimaryKeySelective(CrpUrechargelist crpUrechargelist);

    int updateByPrimaryKey(CrpUrechargelist crpUrechargelist);

    int updateSmoneyByCode(Map<String, Object> map);

    int updateCrpUrechlistToOrder(Map<String, Object> map);
}
