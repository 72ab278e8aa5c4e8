/*
 * Declares the persistence calls for send-goods order headers: Integer-keyed reads and writes,
 * map-driven queries and counts, a statistics query that returns one Map, a scheduled-job query,
 * and many narrow updates found by code or id, such as stock state, dates, print count, package
 * number, remark and lock. Callers put criteria under Map keys, and int results report affected
 * rows.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;

import java.util.List;
import java.util.Map;

/**
 * Because this extends BaseSupportDao, code typed to that base can also hold this mapper.
 */
public interface SgSendgoodsMapper extends BaseSupportDao {
    /**
     * A return of zero tells the caller that no header row had this id.
     */
    public int deleteByPrimaryKey(Integer sgSendgoodsmanageId);

    public int insert(SgSendgoods record);

    public int insertSelective(SgSendgoods record);

    //根据查询条件获取数据
	public List<SgSendgoods> query(Map<String, Object> params);
    //根据查询条件获取数据数
    public int count(Map<String, Object> params);
    //根据编号改变状态
    public int updateStateByCode(Map<String, Object> params);
    // 根据主键，改变状态
    int updateStateByPrimaryKey(Map<String, Object> params);
    //根据编号获取信息
    public SgSendgoods getByCode(Map<String, Object> params);
    //根据编号删除信息
    public int delByCode(Map<String, Object> params);
    //新增list
    void insertBatch(List<SgSendgoods> list);

    /**
     * Null comes back when nothing matches, since a single-object select in MyBatis yields null
     * when it finds no rows.
     */
    public SgSendgoods selectByPrimaryKey(Integer sgSendgoodsmanageId);

    public int updateByPrimaryKeySelective(SgSendgoods record);

    public int updateByPrimaryKey(SgSendgoods record);
    
    //根据code修改库存状态
    public int updateInvstateByCode(Map<String, Object> params);
    
    //锁住code的数据
    public int lockDataByCode(Map<String, Object> params);
    
    //根据物理单号获取单据
    public SgSendgoods getByNbbillcode(Map<String, Object> params);
    
    //根据编号修改外围状态
    public int updateExtrinsicStateByCode(Map<String, Object> params);
    
    //更改打印次数
    public int updatePrintNum(Map<String, Object> params);
    
    //统计
    public Map<String,Object> countData(Map<String, Object> params);
    
    //修改快递时间
    public int updateSendgoodsGddate(Map<String, Object> params);
    
    //修改出货时间
    public int updateSendgoodsOkdate(Map<String, Object> params);
    
    //更改包裹单号
    public int updatePackageBillNoByCode(Map<String, Object> params);
    
    //根据PK修改数据有效状态
    public int updateDelCodeById(Map<String, Object> params);
    
    //修改备注
    public int updateSgRemark(Map<String, Object> params);
    
    //修改锁单
    public int updateLockByCode(Map<String, Object> params);
    
    /**
                * 定时任务查询数据
     * */
	public List<SgSendgoods> timingQuery(Map<String, Object> params);
}
