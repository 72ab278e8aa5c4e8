package com.talvibex.laser.service.virtualdepositor.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountInnerSubset;

import java.util.List;
import java.util.Map;

/**
* Description: 〈虚拟账户内部子集合〉
*/
public interface VdFaccountInnerSubsetMapper extends BaseSupportDao {


	/**
	* <p>
	* Description: 根据主键删除</p>
	*
	* @param id
	* @return
	* @throws
	*/
	int deleteByPrimaryKey(Integer id);

	/**
	* <p>
	* Description: 新增<br/>
	* </p>
	*
	* @param record
	* @return
	* @throws
	*/
	int insert(VdFaccountInnerSubset record);

	/**
	* <p>
	* Description: 新增</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int insertSelective(VdFaccountInnerSubset record);

	/**
	* <p>
	* Description: 查询</p>
	*
	* @param param
	* @return
	* @throws
	*/
	List<VdFaccountInnerSubset> query(Map<String, Object> param);

	/**
	* <p>
	* Description: 数量</p>
	*
	* @param param
	* @return
	* @throws
	*/
	int count(Map<String, Object> param);

	/**
	* <p>
	* Description: 根据主键更新状态</p>
	*
	* @param param
	* @return
	* @throws
	*/
	int updateStateByPrimaryKey(Map<String, Object> param);


	/**
	* <p>
	* Description: 根据CODE获取对象</p>
	*
	* @param param
	* @return
	* @throws
	*/
	VdFaccountInnerSubset getByCode(Map<String, Object> param);

	/**
	* <p>
	* Description: 根据CODE删除</p>
	*
	* @param param
	* @return
	* @throws
	*/
	int delByCode(Map<String, Object> param);

	/**
	* <p>
	* Description: 根据主键获取对象</p>
	*
	* @param id
	* @return
	* @throws
	*/
	VdFaccountInnerSubset selectByPrimaryKey(Integer id);

	/**
	* <p>
	* Description: 根据主键修改</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int updateByPrimaryKeySelective(VdFaccountInnerSubset record);

	/**
	* <p>
	* Description: 根据主键修改</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int updateByPrimaryKey(VdFaccountInnerSubset record);

	/**
	* <p>
	* Description: 根据内部账户编号更新数据</p>
	*
	* @param param
	* @return
	* @throws
	*/
	int updateByPrimaryCode(Map<String, Object> param);
}
