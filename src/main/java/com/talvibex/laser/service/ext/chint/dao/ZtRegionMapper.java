package com.talvibex.laser.service.ext.chint.dao;

import com.talvibex.laser.service.ext.chint.model.ZtRegion;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
说明：地址信息
*/
public interface ZtRegionMapper  extends BaseSupportDao {
	
	/**说明：主键删除
	*主要参数：id
	*/
    int deleteByPrimaryKey(Integer id);

    /**说明：新增
	*主要参数：*/
    int insert(ZtRegion record);

    /**说明：新增
	*主要参数：*/
    int insertSelective(ZtRegion record);
	/**说明：根据条件查询
	*主要参数：*/
	List<ZtRegion> query(Map<String, Object> paramsMap);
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
	ZtRegion getByCode(Map<String, Object> paramsMap);
	/**
	* 说明：根据条件删除
	* 主要参数：
	*/
    int delByCode(Map<String, Object> paramsMap);
    
    /**
     * Inserts the whole list in one call and returns no row count, unlike insert, which returns an
     * int.
     */
    void insertBatch(List<ZtRegion> list);

    /**说明：主键查询
	*主要参数：id
	*/
    ZtRegion selectByPrimaryKey(Integer id);

   /**
   * 说明：主键更新
   * 主要参数：*/
    int updateByPrimaryKeySelective(ZtRegion record);

    /**说明：主键更新
	*主要参数：*/
    int updateByPrimaryKey(ZtRegion record);
    
    /**说明：根据省份名称查询
	*主要参数：省份名称*/
	ZtRegion selectByProvincName(String provincName);
}
