package com.talvibex.laser.service.virtualdepositor.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterCtrl;

import java.util.List;
import java.util.Map;

/**
* Description: 〈虚拟账户外部账户控制表〉
*/
public interface VdFaccountOuterCtrlMapper extends BaseSupportDao {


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
	int insert(VdFaccountOuterCtrl record);

	/**
	* <p>
	* Description: 新增</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int insertSelective(VdFaccountOuterCtrl record);

	/**
	* <p>
	* Description: 查询</p>
	*
	* @param param
	* @return
	* @throws
	*/
	List<VdFaccountOuterCtrl> query(Map<String, Object> param);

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
	VdFaccountOuterCtrl getByCode(Map<String, Object> param);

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
	* Description: 新增</p>
	*
	* @param list
	* @return
	* @throws
	*/
	void insertBatch(List<VdFaccountOuterCtrl> list);

	/**
	* <p>
	* Description: 根据主键获取对象</p>
	*
	* @param id
	* @return
	* @throws
	*/
	VdFaccountOuterCtrl selectByPrimaryKey(Integer id);

	/**
	* <p>
	* Description: 根据主键修改</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int updateByPrimaryKeySelective(VdFaccountOuterCtrl record);

	/**
	* <p>
	* Description: 根据主键修改</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int updateByPrimaryKeyWithBLOBs(VdFaccountOuterCtrl record);

	/**
	* <p>
	* Description: 根据主键修改</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int updateByPrimaryKey(VdFaccountOuterCtrl record);

	/**
	* <p>
	* Description: 根据编号更新调用</p>
	*
	* @param param
	* @return
	* @throws
	*/
	int updateCallByCode(Map<String, Object> param);

	/**
	* <p>
	* Description: 根据编号更新调用状态</p>
	*
	* @param param
	* @return
	* @throws
	*/
	int updateCallStateByCode(Map<String, Object> param);
}
