/*
 * MyBatis mapper for CmFchannelBankconfig records, extending BaseSupportDao. Rows are read,
 * inserted, updated and deleted either by the Integer primary key or through Map parameter objects
 * whose keys the mapped statements read, and insertBatch writes a whole list in one call.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmFchannelBankconfig;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CmFchannelBankconfigMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer uglyId);

    int insert(CmFchannelBankconfig record);

    int insertSelective(CmFchannelBankconfig record);

    /**
     * query and count take the same kind of filter map, so a page of rows and its total can come
     * from one set of conditions.
     */
    List<CmFchannelBankconfig> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    CmFchannelBankconfig getByCode(Map<String, Object> map);

    /**
     * Method Description: 根据参数删除数据
     *
     *
     * @param map 参数
     */
    int delByCode(Map<String, Object> map);

    /**
     * Method Description: 根据外部参数删除数据
     *
     *
     * @param map 参数
     */
    int delByBankCode(Map<String, Object> map);

    /**
     * Method Description: 批量录入
     */
    void insertBatch(List<CmFchannelBankconfig> list);


/**
 * Returns the single record for the key, or null when MyBatis finds no matching row.
 */
public CmFchannelBankconfig selectByPrimaryKey(Integer uglyId);

    int updateByPrimaryKeySelective(CmFchannelBankconfig record);

    int updateByPrimaryKey(CmFchannelBankconfig record);
}
