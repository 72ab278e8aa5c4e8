/*
 * Declares the MyBatis mapper for user-info rows, the largest of these DAOs. Rows are addressed by
 * an Integer umuId, by user codes, or through Map parameters whose keys must match the mapped SQL.
 * Most methods are single-column or single-purpose updates returning affected row counts. The list
 * queries return UmUserinfo entities, UmUserinfoDataModel rows for the BigData reports, or raw
 * Maps. Everything else is inherited from BaseSupportDao.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUserinfoDataModel;

import java.util.List;
import java.util.Map;

/**
* 用户信息点
*/
public interface UmUserinfoMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer umuId);
    
    int insert(UmUserinfo record);

    int insertSelective(UmUserinfo record);

    List<UmUserinfo> query(Map<String, Object> paramMap);

    int countPage(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    UmUserinfo getByCode(Map<String, Object> paramMap);

    int delByCode(Map<String, Object> paramMap);

    /**
     * The list is bound to the statement under the default name list, and no count is returned.
     */
    void insertBatch(List<UmUserinfo> umUserinfos);

    UmUserinfo selectByPrimaryKey(Integer umuId);

    int updateByPrimaryKeySelective(UmUserinfo record);

    int updateByPrimaryKey(UmUserinfo record);

    /**
     * A single unannotated String can be referenced by any name inside the statement.
     */
    int deleteByUserCode(String userCode);

    List<UmUserinfo> queryUserinfoList(Map<String, Object> queryMap);

    /**
     * This query takes no argument, so whatever selects invalid rows is fixed in its SQL; the Week
     * variant below takes a map instead.
     */
    List<UmUserinfo> queryInvalidUserinfoList();
    
    List<UmUserinfo> queryInvalidUserinfoListWeek(Map<String, Object> mapParam);

    List<UmUserinfo> queryOverdueUserinfoList(Map<String, Object> mapParam);

	

    int updateSyncByUserCode(Map<String, Object> updateMap);

    int updateFeeByUserCode(Map<String, Object> updateMap);

    int updateUserinfoRealname(Map<String, Object> mapParam);

    int updateFeeStatus(Map<String, Object> updateMap);

    UmUserinfo selectByUserinfoCode(String umuUleadCode);

	/**
	 * Two unannotated Strings are bound by position, so callers must keep the userCodeUp,
	 * umuUleadCode order.
	 */
	UmUserinfo selectByUserCode(String userCodeUp,String umuUleadCode);

    int invalidatefoUserinfo( Map<String, Object> queryMap);



    int updateOpenByCode(Map<String, Object> updateMap);



	



    /**
     * This method is bound positionally like the one above. Its declared order is the new
     * userPcode first and the old value second.
     */
    int updateUserByUserPcode(String userPcode, String oldUserPcode);

    int updateOcodeByCode(Map<String, Object> queryMap);

    UmUserinfo selectUserInfoByPhone(Map<String, Object> mapParam);

    int updateStoreStateByUserInfoId(Map<String, Object> queryMap);
    
    int updateUserinfoBtateByCode(Map<String, Object> updateMap);

    int updateUserQualityByUserinfoCode(Map<String, Object> paramMap);

    int updateUserinfoDataStateByCode(Map<String, Object> paramMap);

    int updateUserinfoQualityCode(Map<String, Object> paramMap);

    /**
     * These three BigData queries map into UmUserinfoDataModel rather than UmUserinfo, so their
     * result columns are not tied to the entity.
     */
    List<UmUserinfoDataModel> queryUserinfoSaveNewBigData(Map<String, Object> queryMap);

    List<UmUserinfoDataModel> queryUserinfoProvinceBigData(Map<String, Object> queryMap);

    List<UmUserinfoDataModel> queryUserinfoLevelBigData(Map<String, Object> queryMap);

    int updateUcodeByCode(Map<String, Object> updateMap);

    UmUserinfo getUserInfoByQualityAndStore(Map<String, Object> mapParam);

    int updateParentByCode(Map<String, Object> updateMap);

    int updateLevelByCode(Map<String, Object> updateMap);

    int updateUserinfoDiscodeByCode(Map<String, Object> map);

    int updateUserinfoPhoneByCode(Map<String, Object> updateMap);

    UmUserinfo selectUserInfoByOcode(Map<String, Object> queryMap);

    int updateUserinfoParentCode(Map<String, Object> updateMap);

	int updateUserinfoOrg(Map<String, Object> updateMap);

    int updateCompanyCodeByCode(Map<String, Object> updateMap);

    List<UmUserinfo> queryBFQuality(Map<String, Object> queryMap);

    int updateUserinfoPaybalance(Map<String, Object> paymap);
    
    /**
     * Returns raw Map rows rather than entities. countXiangYuUserinfo takes the same kind of
     * parameter map, so it can supply the matching total.
     */
    List<Map> queryXiangYuUserinfo(Map<String, Object> mapParam);

    int countXiangYuUserinfo(Map<String, Object> mapParam);

    int updateUserInformation(Map<String, Object> paramMap);

    int updatePartnerTypeByCode(Map<String, Object> updateMap);


}
