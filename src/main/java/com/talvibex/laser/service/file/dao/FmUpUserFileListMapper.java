/*
 * MyBatis mapper for FmUpUserFileList records, offering code and key lookups, filtered query and
 * count, single and batch insert, and state updates and deletes by code or key. Its method set
 * matches the FmUpFile mapper.
 */
package com.talvibex.laser.service.file.dao;

import com.talvibex.laser.service.file.model.FmUpUserFileList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface FmUpUserFileListMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer userfileListId);

    int insert(FmUpUserFileList record);

    int insertSelective(FmUpUserFileList record);


    List<FmUpUserFileList> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    /**
     * State changes can be addressed by code or by primary key, each through a parameter map.
     */
    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    FmUpUserFileList getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

    void insertBatch(List<FmUpUserFileList> list);

    FmUpUserFileList selectByPrimaryKey(Integer userfileListId);

    int updateByPrimaryKeySelective(FmUpUserFileList record);

    int updateByPrimaryKeyWithBLOBs(FmUpUserFileList record);

    int updateByPrimaryKey(FmUpUserFileList record);
}
