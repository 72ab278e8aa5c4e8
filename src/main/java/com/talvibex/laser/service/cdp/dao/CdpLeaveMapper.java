package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.model.CdpLeave;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CdpLeaveMapper extends BaseSupportDao {
    /**
     * 查询级别信息
     * @param params
     * @return
     */
    List<CdpLeave> query(Map<String, Object> params);
    List<Map<String,String>> queryLevel(String levelCode, String tenantCode);
    /**
     * 查询级别数量
     * @param params
     * @return
     */
    int count(Map<String,Object> params);

    /**
     * 添加级别
     * @param cdpLeave
     * @return
     */
    int insert(CdpLeave cdpLeave);

    /**
     * 删除级别
     * @param cdpLeave
     * @return
     */
    int del(Map<String, Object> cdpLeave);

    /**
     * 更新级别
     * @param cdpLeave
     * @return
     */
    int edit(CdpLeave cdpLeave);
    /**
     * @param userCode  用户编码
     * @param cardCode 待删除的等级卡编码
     * @param txtendCode 用户扩展属性编码
     * @description 等级降级
     */
    int demote(String userCode,String cardCode, String txtendCode);

    /**
     * @param userCode    用户编码
     * @param oldCardCode 待删除的等级卡编码
     * @param newCardCode 待新增的等级卡编码
     * @param txtendCode  用户扩展属性编码
     * @description 等级升级
     */
    int upgrade(String userCode, String oldCardCode, String newCardCode,String txtendCode);

    /**
     * 优先取用户等级卡扩展属性用户升降级处理
     * @param userCode  用户编码
     * @param cardCode 待删除的等级卡编码
     * @param txtendCode 用户扩展属性编码
     * @description 等级降级方法
     */
    int cdpDemote(String userCode, String cardCode, String txtendCode);

    /**
     * 查询升级用户
     * @param params
     * @return List<Map<String, Object>>
     */
    List<Map<String,Object>> queryUpgrade(Map<String, Object> params);
    /**
     * 查询订单是否是7日内结算
     * @param params
     * @return
     */
    List<Map<String,Object>> queryUpgradeOrder(Map<String, Object> params);
    /**
     * 根据levelCode和tenantCode查询levelType
     * @param levelCode
     * @param tenantCode
     * */
    Integer queryLevelType(String levelCode, String tenantCode);

}
