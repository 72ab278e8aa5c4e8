package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShShsettlList;

import java.util.List;
import java.util.Map;

/**
 * Mapper for settlement list rows; the query-style methods take a parameter map whose keys are
 * bound by the mapped statements rather than by this interface.
 */
public interface ShShsettlListMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer shsettlListId);

    int insert(ShShsettlList record);

    int insertSelective(ShShsettlList record);

    List<ShShsettlList> query(Map<String, Object> maps);

    List<ShShsettlList> queryStatistics(Map<String, Object> maps);

    int count(Map<String, Object> maps);
    
    int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);
    
    ShShsettlList getByCode(Map<String, Object> maps);
	
	int delByCode(Map<String, Object> maps);

	/**
	 * Inserts every row in one call and returns nothing, so callers cannot check an affected-row
	 * count here as they can with insert.
	 */
	void insertBatch(List<ShShsettlList> shSettleLists);

	ShShsettlList selectByPrimaryKey(Integer shsettlListId);

	int updateByPrimaryKeySelective(ShShsettlList record);

	int updateByPrimaryKey(ShShsettlList record);

	/**
	 * @Title: getOrderUserNum 
	 * @Description: 获取订单数或用户数
	 * @param maps
	 * @return
	 * @return: int
	 */
	int getOrderUserNum(Map<String, Object> maps);

	/**
	 * Returns a single map of amounts, so callers read the totals by key rather than through a
	 * typed object.
	 */
	Map<String, Object> getAmount(Map<String, Object> maps);
	
	/**
	 * @Title: countOrderNum 
	 * @Description: 获取订单数
	 * @param maps
	 * @return
	 * @return: List<ShShsettlList>
	 */
	List<ShShsettlList> countOrderNum(Map<String, Object> maps);
	
	/**
	 * @Title: countUserNum 
	 * @Description: 获取用户数
	 * @param maps
	 * @return
	 * @return: List<ShShsettlList>
	 */
	List<ShShsettlList> countUserNum(Map<String, Object> maps);
	
	/**
	 * @Title: queryShsettlListMoney 
	 * @Description: 根据条件获取结算明细金额
	 * @param maps
	 * @return
	 * @return: ShShsettlList
	 */
	ShShsettlList queryShsettlListMoney(Map<String, Object> maps);

	int updateStatusByCode(Map<String, Object> maps);
}
