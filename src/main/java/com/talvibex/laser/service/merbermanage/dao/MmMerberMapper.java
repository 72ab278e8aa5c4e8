/*
 * Declares the MyBatis operations on member records; MyBatis binds each abstract method to a
 * mapped statement by its name, so renaming a method breaks that binding. Most methods take a Map
 * of named parameters whose keys must match the names the statement reads. The primary-key methods
 * take the id or a MmMerber record directly.
 */
package com.talvibex.laser.service.merbermanage.dao;

import com.talvibex.laser.service.merbermanage.model.MmMerber;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * Mapper of the member table (mm_merber): by id, by code (merberCode, tenantCode), by invite code,
 * by phone, and the member-with-extension queries.
 */
public interface MmMerberMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MmMerber record);

    List<MmMerber> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    MmMerber getByCode(Map<String, Object> params);

    MmMerber getByInviteCode(Map<String, Object> params);

    int getInviteCodeRepeat(Map<String, Object> params);

    String getMaxNo(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<MmMerber> mappers);

    MmMerber selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MmMerber record);

    int updateByCode(MmMerber record);

    int updateOpenByCode(Map<String, Object> params);

    List<MmMerber> getMerberByUserPhone(Map<String, Object> params);

    List<MmMerber> getMerberByAllPhone(Map<String, Object> params);

    MmMerber getMerberByPhone(@Param("merberPhone") String merberPhone, @Param("tenantCode") String tenantCode);

    List<MmMerber> queryMerberByAllPhoneByLike(Map<String, Object> params);

    List<MmMerber> queryMerberAndExtendByDepartment(Map<String, Object> params);

    List<MmMerber> queryMerberAndExtend(Map<String, Object> params);

    int countUnion(Map<String, Object> params);

    List<MmMerber> queryMerberByPhoneNotEmpty(Map<String, Object> params);
}
