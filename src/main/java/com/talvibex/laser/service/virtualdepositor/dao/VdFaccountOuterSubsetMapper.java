package com.talvibex.laser.service.virtualdepositor.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterSubset;

import java.util.List;
import java.util.Map;

/**
* Description: 〈虚拟账户外部子集合〉
*/
public interface VdFaccountOuterSubsetMapper extends BaseSupportDao {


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
	int insert(VdFaccountOuterSubset record);

	/**
	* <p>
	* Description: 新增</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int insertSelective(VdFaccountOuterSubset record);

	/**
	* <p>
	* Description: 查询</p>
	*
	* @param param
	* @return
	* @throws
	*/
	List<VdFaccountOuterSubset> query(Map<String, Object> param);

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
	VdFaccountOuterSubset getByCode(Map<String, Object> param);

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
	VdFaccountOuterSubset selectByPrimaryKey(Integer id);

	/**
	* <p>
	* Description: 根据主键修改</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int updateByPrimaryKeySelective(VdFaccountOuterSubset record);

	/**
	* <p>
	* Description: 根据主键修改</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int updateByPrimaryKey(VdFaccountOuterSubset record);

	/**
	* <p>
	* Description: 根据外账编号修改对象</p>
	*
	* @param param
	* @return
	* @throws
	*/
	int updateByPrimaryCode(Map<String, Object> param);

	int updateFaccountOuterSubset(Map<String, Object> map);

	VdFaccountOuterSubset getLockByPrimaryCode(Map<String, Object> param);

	int lockDataByCode(Map<String, Object> map);
}
