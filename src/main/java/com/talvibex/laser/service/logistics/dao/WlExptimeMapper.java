package com.talvibex.laser.service.logistics.dao;

import com.talvibex.laser.service.logistics.model.WlExptime;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 发送时间配置
 */
public interface WlExptimeMapper extends BaseSupportDao {
    /**
     * Generated primary-key operations on a single row; they return the number of affected rows,
     * so 0 means no row matched.
     */
    int deleteByPrimaryKey(Integer exptimeId);

    int insert(WlExptime record);

    /**
     * Selective insert writes only the non-null fields of the record.
     */
    int insertSelective(WlExptime record);

    /**
     * 发送时间配置查询
     * @param map
     * @return
     */
    List<WlExptime> query(Map<String, Object> map);

    /**
     * 发送时间配置计数
     * @param map
     * @return
     */
    int count(Map<String, Object> map);

    /**
     * 发送时间配置状态更新
     * @param map
     * @return
     */
    int updateStateByCode(Map<String, Object> map);

    /**
     * 发送时间配置状态更新
     * @param map
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 查询单个发送时间配置
     * @param map
     * @return
     */
    WlExptime getByCode(Map<String, Object> map);

    /**
     * 根据发送时间编码删除该发送时间
     * @param map
     * @return
     */
    int delByCode(Map<String, Object> map);

    /**
     * 批量插入发送时间配置
     * @param list
     */
    void insertBatch(List<WlExptime> list);

    /**
     * Returns null when no row has this id.
     */
    WlExptime selectByPrimaryKey(Integer exptimeId);

    /**
     * Selective update leaves columns unchanged where the record field is null; updateByPrimaryKey
     * below writes every column, including nulls.
     */
    int updateByPrimaryKeySelective(WlExptime record);

    int updateByPrimaryKey(WlExptime record);

    /**
     * 发送时间配置查询
     * @param map
     * @return
     */
    List<WlExptime> getExpTimes(Map<String, Object> map);

    /**
     * 发送时间配置时间更新
     * @param map
     * @return
     */
    int updateExptimeTime(Map<String, Object> map);

    /**
     * 根据会员代码删除发送时间配置
     * @param memberCode
     * @return
     */
    int deleteExptimeByMemeberCode(String memberCode);
    /**
     * 发送时间配置查询
     * @param map
     * @return
     */
    List<WlExptime> queryMemberCode(Map<String, Object> map);

    /**
     * 发送时间配置统计
     * @param map
     * @return
     */
    int countMemberCode(Map<String, Object> map);

}
