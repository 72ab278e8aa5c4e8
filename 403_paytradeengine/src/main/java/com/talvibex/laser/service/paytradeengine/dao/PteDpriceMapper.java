/*
 * Declares the database operations on PteDprice rows as a mapper interface: calls keyed by the
 * Integer id, calls driven by a parameter Map, and a batch insert of a list.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteDprice;

import java.util.List;
import java.util.Map;

public interface PteDpriceMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);
    int insert(PteDprice record);
    int insertSelective(PteDprice record);
    /**
     * query returns the matching rows and count returns their number, each filtered by a parameter
     * Map.
     */
    List<PteDprice> query(Map<String,Object> po);
    int count(Map<String,Object> po);
    //修改状态
    public int updateStateByCode(Map<String,Object> po);
    public int updateStateByPrimaryKey(Map<String,Object> po);
    //查询单条数据
    public PteDprice getByCode(Map<String,Object> po);
    public int delByCode(Map<String,Object> po);
    void insertBatch(List<PteDprice> pteDprice );
    PteDprice selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PteDprice record);

    int updateByPrimaryKey(PteDprice record);
}
