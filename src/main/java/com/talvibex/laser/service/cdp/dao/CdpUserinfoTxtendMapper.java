package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.domain.OcRefundReDomain;
import com.talvibex.laser.service.cdp.domain.OrgDepartDomain;
import com.talvibex.laser.service.cdp.domain.UmUserinfoChannelReDomain;
import com.talvibex.laser.service.cdp.model.CdpUserInfoTxtend;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * This mapper covers users, their extended attributes, discounts and departments.
 */
public interface CdpUserinfoTxtendMapper extends BaseSupportDao {

    /**
     * This is a paged user query driven by the keys in paramsMap.
     */
    List<CdpUserInfoTxtend> getUsersByPage(Map<String,Object> paramsMap);

    /**
     * 查询用户信息
     * @param params
     * @return
     */
    public List<CdpUserInfoTxtend> query(Map<String, Object> params);

    /**
     * 根据渠道编码 和 标签编码 获取标签一级用户编码集合
     * @param params
     * @return
     */
    List<String> userinfoCodes(Map<String, Object> params);

    /**
     * 根据渠道编码 和 标签编码 获取标签二级用户编码集合
     * @param params
     * @return
     */
    List<String> userinfoChannelCodes(Map<String, Object> params);

    /**
     * 查询计算用户
     * @param params
     * @return
     */
    public List<CdpUserInfoTxtend> queryUser(Map<String, Object> params);

    /**
     * 用户信息查询
     * @param params
     * @return List<UmUserinfoChannelReDomain>
     */
    List<UmUserinfoChannelReDomain> userInfoQuery(Map<String, Object> params);

    /**
     * 用户信息数量
     * @param params
     * @return
     */
    int userInfoCount(Map<String, Object> params);

    /**
     * 查询全部用户信息
     * @param params
     * @return List<UmUserinfoChannelReDomain>
     */
    List<UmUserinfoChannelReDomain> userInfoAllQuery(Map<String, Object> params);
    /**
     * 查询查询其他门店(降档)
     * @param params
     * @return List<UmUserinfoChannelReDomain>
     */
    List<UmUserinfoChannelReDomain> usereInfoAllCa(Map<String, Object> params);
    /**
     * 查询查询其他门店(大档)
     * @param params
     * @return List<UmUserinfoChannelReDomain>
     */
    List<UmUserinfoChannelReDomain> usereInfoAllDa(Map<String, Object> params);
    /**
     * 查询全部用户信息
     * @param params
     * @return List<UmUserinfoChannelReDomain>
     */
    List<UmUserinfoChannelReDomain> userInfoJsQuery(Map<String, Object> params);

    /**
     * 查询全部数量
     * @param params
     * @return
     */
    int userInfoAllCount(Map<String, Object> params);

    /**
     * 查询用户数量
     * @param params
     * @return
     */
    int count(Map<String, Object> params);
    /**
     * 用户列表(推荐用户)
     * @param params
     * @return
     */
    List<UmUserinfoChannelReDomain> queryUserInfoPhone(Map<String, Object> params);
    /**
     * 用户列表(推荐用户) 数量
     *
     * @param params
     * @return
     */
    int queryUserInfoPhoneCount(Map<String, Object> params);

    /**
     * This update returns the number of rows changed. A result of 0 means no user matched.
     */
    int updateUserInfoPhone(Map<String, Object> params);

    int updateUserPhone(Map<String, Object> params);

    int modifyUsers1(Map<String, Object> params);

    int modifyUsers11(Map<String, Object> params);

    int modifyUsers2(Map<String, Object> params);

    int modifyUsers3(Map<String, Object> params);
    /**
     * 修个注册后生日
     * @param
     * @return
     */
    String birthdayXgrq(Map<String, Object> params);
    /**
     * 新增埋点记录
     * @param
     * @return
     */
    boolean clickevent(Map<String, Object> param);
    /**
     * This returns a count, and a non-zero value means the phone already exists.
     */
    int isPhone(Map<String, Object> params);

	int insert(CdpUserInfoTxtend cdpUserInfoTxtend);
	
	int edit(CdpUserInfoTxtend cdpUserInfoTxtend);
    /**
     * 更新会员信息
     * @param params
     * @return
     */
    int cardInfoEdit(Map<String, Object> params);

    /**
     * 更新会员信息
     * @param params
     * @return
     */
    int updateCzk(Map<String, Object> params);
    /**
     * 更新会员信息
     * @param userInfoTxtend
     * @return
     */
    int updateCalculation(CdpUserInfoTxtend userInfoTxtend);
    /**
     * 更新会员信息
     * @param params
     * @return
     */
    int updateQua(Map<String, Object> params);

    /**
     * 更新会员信息
     * @param params
     * @return
     */
    int updateUser(Map<String, Object> params);

    /**
     * 更新会员积分
     * @param params
     * @return
     */
    int updateJf(Map<String, Object> params);

    /**
     * 更新会员渠道名称
     * @param params
     * @return
     */
    int updateUserChannelName(Map<String, Object> params);

    /**
     * 更新会员折扣
     * @param map
     */
    int updateDis(Map<String, Object> map);

    /**
     * This returns an int count for discount lookups, and instrtDis adds a discount row.
     */
    int getDis(Map<String, Object> map);

    int instrtDis(Map<String, Object> map);

    List<OcRefundReDomain> fundQuery(Map<String, Object> map);

    List<Map<String, String>> disList(Map<String, Object> params);

    List<Map<String, String>> disCodeList(String disState, String disType, String tenantCode);

    /**
     * This takes no parameters, so it is not filtered by tenant.
     */
    List<Map<String, Object>> upmList();

    String upmUserInfoList(String customerCode);

    String upmUserList(String upmUserInfoCode);

    List<Map<String, String>> levelOkist();

    List<Map<String, String>> dgList(Map<String, Object> params);

    List<OrgDepartDomain> orgDepartQList(String departCode);

	/**
	 * This updates birthday and phone together, with the row chosen by the userinfoCode in the
	 * entity.
	 */
	void updateUserBirthdayAndPhoneByUserinfoCode(CdpUserInfoTxtend cdpUserInfoTxtend);
}
