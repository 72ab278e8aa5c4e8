package com.talvibex.laser.bus.ext.data.gst.service;

import com.talvibex.laser.bus.ext.data.gst.domain.OcContractReDomain;
import com.talvibex.laser.bus.ext.data.gst.domain.OcRefundReDomain;
import com.talvibex.laser.bus.ext.data.gst.response.CardInfo;
import com.talvibex.laser.bus.ext.data.gst.response.GstQueryResult;
import com.talvibex.laser.bus.ext.data.gst.response.GstQueryResult2;
import com.talvibex.laser.bus.ext.data.gst.response.PointsAccountBalance;
import com.talvibex.laser.bus.ext.data.gst.response.UmLoginBean;
import com.talvibex.laser.bus.ext.data.gst.response.UmUser;
import com.talvibex.laser.bus.ext.data.gst.response.UseCard;
import com.talvibex.laser.bus.ext.data.gst.response.UserInfo;
import com.talvibex.laser.bus.ext.data.gst.response.UserPointsDt;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * 对接高速通用户模块
 */
@ApiService(id = "gstUserService", name = "对接高速通用户模块", description = "")
public interface GstUserService {
    /**
     * 分页查询积分账户余额
     * @param param
     * @return
     */
    @ApiMethod(code = "data.gstUserService.queryPointsAccountBalancePage", name = "分页查询积分账户余额", paramStr = "param", description = "分页查询积分账户余额")
    public GstQueryResult<PointsAccountBalance> queryPointsAccountBalancePage(Map<String,Object> param);

    /**
     * 查询积分账户余额
     * @param param
     * @return
     */
    @ApiMethod(code = "data.gstUserService.getPointsAccountBalance", name = "查询积分账户余额", paramStr = "param", description = "查询积分账户余额")
    public String getPointsAccountBalance(Map<String,Object> param);

    /**
     * 分页查询积分账户流水
     * @param param
     * @return
     */
    @ApiMethod(code = "data.gstUserService.queryUserPointsDtPage", name = "分页查询积分账户流水", paramStr = "param", description = "分页查询积分账户流水")
    public GstQueryResult<UserPointsDt> queryUserPointsDtPage(Map<String,Object> param);

    /**
     * 扣积分
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "data.gstUserService.savePoints", name = "扣积分", paramStr = "ocContractDomain", description = "扣积分")
    public String savePoints(OcContractReDomain ocContractDomain);

    /**
     * 退积分
     * @param ocRefundDomain
     * @return
     */
    @ApiMethod(code = "data.gstUserService.saveRefundPoints", name = "退积分", paramStr = "ocRefundDomain", description = "退积分")
    public String saveRefundPoints(OcRefundReDomain ocRefundDomain);


    /**
     * 分页查询用户卡券列表
     * @param param
     * @return
     */
    @ApiMethod(code = "data.gstUserService.queryUseCardPage", name = "分页查询用户卡券列表", paramStr = "param", description = "分页查询用户卡券列表")
    public GstQueryResult<UseCard> queryUseCardPage(Map<String,Object> param);

    /**
     * 分页查询用户卡券信息列表
     * @param param
     * @return
     */
    @ApiMethod(code = "data.gstUserService.queryUseCardInfoPage", name = "分页查询用户卡券信息列表", paramStr = "param", description = "分页查询用户卡券信息列表")
    public GstQueryResult<CardInfo> queryUseCardInfoPage(Map<String,Object> param);

    /**
     * 查询会员详情
     * @param param
     * @return
     */
    @ApiMethod(code = "data.gstUserService.getUserInfo", name = "查询会员详情", paramStr = "param", description = "查询会员详情")
    public GstQueryResult2<UserInfo> getUserInfo(Map<String,Object> param);

    /**
     * 分页查询用户会员列表
     * @param param
     * @return
     */
    @ApiMethod(code = "data.gstUserService.queryUserPage", name = "分页查询用户会员列表", paramStr = "param", description = "分页查询用户会员列表")
    public GstQueryResult<UmUser> queryUserPage(Map<String,Object> param);

    /**
     * 查询用户详情
     * @param param
     * @return
     */
    @ApiMethod(code = "data.gstUserService.queryUmDetails", name = "查询用户详情", paramStr = "param", description = "查询用户详情")
    public String queryUmDetails(Map<String,Object> param);

    /**
     * 同步高速用户状态
     * @param resStream
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "data.gstUserService.updateUserStatus", name = "接收高速用户状态同步", paramStr = "resStream,tenantCode", description = "接受高速用户状态同步")
    public String updateUserStatus(Map<String,Object> resStream, String tenantCode);

    /**
     * 发送手机号验证码
     * @param param
     * @return
     */
    @ApiMethod(code = "data.gstUserService.sendMobileCode", name = "发送手机号验证码", paramStr = "param", description = "发送手机号验证码")
    public String sendMobileCode(Map<String,Object> param);


    /**
     * 注册登录用户
     * @param param
     * @return
     */
    @ApiMethod(code = "data.gstUserService.saveLogin", name = "注册登录用户", paramStr = "param", description = "注册登录用户")
    public GstQueryResult2<UmLoginBean> saveLogin(Map<String,Object> param);


    /**
     * 根据手机号查询用户详情
     * @param param
     * @return
     */
    @ApiMethod(code = "data.gstUserService.queryByPhoneUmDetails", name = "通过手机号查询用户详情", paramStr = "param", description = "通过手机号查询用户详情")
    public String queryByPhoneUmDetails(Map<String,Object> param);

    /**
     * 设置高速注册用户密码
     * @param param
     * @return
     */
    @ApiMethod(code = "data.gstUserService.saveUserPasswd", name = "设置高速注册用户密码", paramStr = "param", description = "设置高速注册用户密码")
    public String saveUserPasswd(Map<String,Object> param);

    /**
     * h5登录校验App登录状态
     * @param param
     * @return
     */
    @ApiMethod(code = "data.gstUserService.checkAppLoginStatus", name = "h5登录校验App登录状态", paramStr = "param", description = "h5登录校验App登录状态")
    public String checkAppLoginStatus(Map<String,String> param);
}
