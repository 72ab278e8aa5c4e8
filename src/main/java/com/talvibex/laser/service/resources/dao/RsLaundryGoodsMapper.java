/*
 * Declares the persistence operations for laundry goods rows, through the MyBatis base interface
 * BaseSupportDao. It covers create, read, update and delete of one RsLaundryGoods by its Integer
 * id, plus map-driven query, count, state change, lookup and delete by code, batch insert, and
 * price or information updates.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsLaundryGoods;

import java.util.List;
import java.util.Map;

/**
 * 洗衣商品
 * 
 *
 */
public interface RsLaundryGoodsMapper extends BaseSupportDao{

    /**
     * Returns the count of rows deleted, so 0 means no row had this laundryId.
     */
    int deleteByPrimaryKey(Integer laundryId);

    int insert(RsLaundryGoods record);

    int insertSelective(RsLaundryGoods record);

    //根据参数查询数据
 	List<RsLaundryGoods> query(Map<String, Object> paramMap);
 	
 	//根据参数参数查询数据数量
 	int count(Map<String, Object> paramMap);
 	
 	//根据code更新状态
 	int updateStateByCode(Map<String, Object> paramMap);
 	
 	//根据id更新数据状态
 	int updateStateByPrimaryKey(Map<String, Object> paramMap);
 	
 	//根据code获取数据
 	RsLaundryGoods getByCode(Map<String, Object> paramMap);
 	
 	//根据code删除数据
 	int delByCode(Map<String, Object> paramMap);
 	
 	//批量插入数据
 	void insertBatch(List<RsLaundryGoods> rsLaundryGoodsList);

    RsLaundryGoods selectByPrimaryKey(Integer laundryId);

    int updateByPrimaryKeySelective(RsLaundryGoods record);

    int updateByPrimaryKey(RsLaundryGoods record);
    
    //根据参数参数修改商品价格
    int updateLaundryGoodsPrice(Map<String, Object> paramMap);
    
    //根据参数修改商品信息
    int updateLaundryGoodsInformation(Map<String, Object> paramMap);
}
