/*
 * MyBatis mapper for WhChannelsendlistbak rows that matches WhChannelsendlistMapper method for
 * method, including the WithBLOBs update.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhChannelsendlistbak;

import java.util.List;
import java.util.Map;

public interface WhChannelsendlistbakMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhChannelsendlistbak record);

    int insertSelective(WhChannelsendlistbak record);

    List<WhChannelsendlistbak> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    WhChannelsendlistbak getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Takes the whole list in one call and returns void, so no inserted-row count comes back.
     */
    void insertBatch(List<WhChannelsendlistbak> list);

    WhChannelsendlistbak selectByPrimaryKey(Integer id);

    /**
     * Returns the affected-row count, so 0 tells the caller that no row had the record's id.
     */
    int updateByPrimaryKeySelective(WhChannelsendlistbak record);

    int updateByPrimaryKeyWithBLOBs(WhChannelsendlistbak record);

    int updateByPrimaryKey(WhChannelsendlistbak record);
}
