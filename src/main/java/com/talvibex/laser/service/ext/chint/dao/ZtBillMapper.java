package com.talvibex.laser.service.ext.chint.dao;

import com.talvibex.laser.service.ext.chint.model.ZtBill;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper for ZtBill records; same statement set as the other ext mappers.
 */
public interface ZtBillMapper  extends BaseSupportDao {
	
	/**说明：主键删除
	*主要参数：id
	*/
    int deleteByPrimaryKey(Integer id);

    /**说明：新增
	*主要参数：*/
    int insert(ZtBill record);

    /**说明：新增
	*主要参数：*/
    int insertSelective(ZtBill record);
	/**说明：根据条件查询
	*主要参数：*/
	List<ZtBill> query(Map<String, Object> paramsMap);
	/**说明：根据条件查询数量
	*主要参数：*/
	int count(Map<String,Object> paramsMap);
	/**说明：根据code更新状态
	*主要参数：*/
	int updateStateByCode(Map<String, Object> paramsMap);
	/**说明：根据主键更新状态
	*主要参数：*/
	int updateStateByPrimaryKey(Map<String, Object> paramsMap);
	/**说明：根据条件查询单个
	*主要参数：*/
	ZtBill getByCode(Map<String, Object> paramsMap);
	/**
	* 说明：根据条件删除
	* 主要参数：
	*/
    int delByCode(Map<String, Object> paramsMap);
    
    /**
     * Inserts the whole list in one call and returns no row count.
     */
    void insertBatch(List<ZtBill> list);

    /**说明：主键查询
	*主要参数：id
	*/
    ZtBill selectByPrimaryKey(Integer id);

   /**
   * 说明：主键更新
   * 主要参数：*/
    int updateByPrimaryKeySelective(ZtBill record);

    /**说明：主键更新
	*主要参数：*/
    int updateByPrimaryKey(ZtBill record);
}
