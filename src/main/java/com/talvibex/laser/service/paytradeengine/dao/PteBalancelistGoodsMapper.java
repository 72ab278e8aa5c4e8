/*
 * Declares the database operations on PteBalancelistGoods rows: id-keyed insert, select, update
 * and delete, plus Map-driven query, count, state change, lookup and delete, and a batch insert of
 * a list.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalancelistGoods;

import java.util.List;
import java.util.Map;

public interface PteBalancelistGoodsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PteBalancelistGoods record);

    int insertSelective(PteBalancelistGoods record);
    
    List<PteBalancelistGoods> query(Map<String,Object> po);
    
    int count(Map<String,Object> po);
    
    //修改状态
    public int updateStateByCode(Map<String,Object> po);
    
    public int updateStateByPrimaryKey(Map<String,Object> po);
    
    //查询单条数据
    public PteBalancelistGoods getByCode(Map<String,Object> po);
    
    public int delByCode(Map<String,Object> po);

    void insertBatch(List<PteBalancelistGoods> pteBalancelistLis );

    PteBalancelistGoods selectByPrimaryKey(Integer id);

    /**
     * The int results of these update methods are the row counts that the mapped statements
     * report, so zero means no row matched the key.
     */
    int updateByPrimaryKeySelective(PteBalancelistGoods record);

    int updateByPrimaryKeyWithBLOBs(PteBalancelistGoods record);

    int updateByPrimaryKey(PteBalancelistGoods record);
}
