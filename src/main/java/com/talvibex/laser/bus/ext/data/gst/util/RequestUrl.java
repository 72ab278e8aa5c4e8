/*
 * Holds the payment and user service endpoint addresses and connection values as public static
 * strings, all filled by init from the shared settings map. Every field stays null until init has
 * run. init makes one getDdFalgSetting call per field, so a missing cache entry leaves only that
 * field null. Lookups use the fixed TENANT_CODE and repeat the setting name as both type and code,
 * unlike the three-part tenant-gst-code fields read in PayHttpClientUtil and SecretUtil.
 */
package com.talvibex.laser.bus.ext.data.gst.util;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 *  
 * 描述：请求URL工具类
 * </pre>
 */
public class RequestUrl {

    private static final Logger logger = LoggerFactory.getLogger(RequestUrl.class);

    /********************************************
     * # 请求 token 地址
     ********************************************/
    public static String getTokenUrl;

    /**
     * Token endpoints; like every field here, they default to null and are assigned only inside
     * init.
     */
    public static String getSmsTokenUrl;

    public static String getBasicTokenUrl;

    /*******************************************
     * 美丽分 *
     *********************************************/
    public static String queryPointsAccountBalancePage;

    public static String queryUserPointsDtPage;

    public static String savePoints;

    public static String saveRefundPoints;

    /*******************************************
     * 查询卡
     *********************************************/
    public static String queryUseCardPage;

    public static String queryUseCardInfoPage;

    public static String queryVirtualGoodsPage;

    /*******************************************
     * 登录、注册
     *********************************************/
    public static String getUserSupplierDetail;

    public static String supplierLogin;

    /*******************************************
     * 修改密码
     *********************************************/
    public static String passwordUpdate;

    /*******************************************
     * 根据用户id查询注册信息表信息
     *********************************************/
    public static String queryUserSupplierPage;

    /*******************************************
     * 讯付通过用户证件ID查询用户信息
     *********************************************/
    public static String queryUserInfo;

    /*******************************************
     * 讯付通获取用户信息（流水中获取）
     *********************************************/
    public static String queryUmUserPage;

    /*******************************************
     * 用于用户开卡、补卡、提卡、定额支付
     *********************************************/
    public static String saveInv;

    /*******************************************
     * 根据四要素查询信息
     *********************************************/
    public static String queryInvPage;

    /*******************************************
     * 查询支付结果
     *********************************************/
    public static String queryInvStatus;

    /*******************************************
     * 通过流水号查询对账明细
     *********************************************/
    public static String queryUmDetails;

    public static String sendMobileCode;

    public static String saveLogin;

    public static String saveUserPassword;

    /**
     * 公共接口
     */
    public static String getCardInfo;

    public static String cardLock;

    public static String createOrder;

    public static String cancelCardLock;

    public static String queryCardStatus;

    public static String cancelCard;

    /**
     * 使用手机号查询流水
     */
    public static String queryByPhoneUmDetails;

    public static String savePay;

    public static String savePayH5;
    public static String saveRefund;

    /**
     *获取提供方token
     */
    public static String gstpaytoken;

    public static String loginStatus;

    public static String sendSmsServicerURL;


    /**
     * Connection details read from the same map as the URLs, under setting names equal to the
     * field names.
     */
    public static String SERVER_ADDRESS;
    public static String PORT;
    public static String USERNAME;
    public static String PASSWORD;

    /**
     * Assigns every static field in turn from the settings cache. Because the fields are static,
     * one run of this instance method updates the values seen by all code that reads RequestUrl.
     */
    private void init() {
        // Reads field 00000000-getTokenUrl-getTokenUrl; each line below follows the same pattern
        // with its own name.
        getTokenUrl = getDdFalgSetting( "getTokenUrl");
        getSmsTokenUrl = getDdFalgSetting( "getSmsTokenUrl");
        getBasicTokenUrl = getDdFalgSetting( "getBasicTokenUrl");
        queryPointsAccountBalancePage = getDdFalgSetting( "queryPointsAccountBalancePage");
        queryUserPointsDtPage = getDdFalgSetting( "queryUserPointsDtPage");
        savePoints = getDdFalgSetting( "savePoints");
        saveRefundPoints = getDdFalgSetting( "saveRefundPoints");
        queryUseCardPage = getDdFalgSetting( "queryUseCardPage");
        queryUseCardInfoPage = getDdFalgSetting( "queryUseCardInfoPage");
        queryVirtualGoodsPage = getDdFalgSetting( "queryVirtualGoodsPage");
        getUserSupplierDetail = getDdFalgSetting( "getUserSupplierDetail");
        supplierLogin = getDdFalgSetting( "supplierLogin");
        passwordUpdate = getDdFalgSetting( "passwordUpdate");
        queryUserSupplierPage = getDdFalgSetting( "queryUserSupplierPage");
        queryUserInfo = getDdFalgSetting( "queryUserInfo");
        queryUmUserPage = getDdFalgSetting( "queryUmUserPage");
        saveInv = getDdFalgSetting( "saveInv");
        queryInvPage = getDdFalgSetting( "queryInvPage");
        queryInvStatus = getDdFalgSetting( "queryInvStatus");
        queryUmDetails = getDdFalgSetting( "queryUmDetails");
        sendMobileCode = getDdFalgSetting( "sendMobileCode");
        saveLogin = getDdFalgSetting( "saveLogin");
        saveUserPassword = getDdFalgSetting( "saveUserPassword");
        getCardInfo = getDdFalgSetting( "getCardInfo");
        cardLock = getDdFalgSetting( "cardLock");
        createOrder = getDdFalgSetting( "createOrder");
        cancelCardLock = getDdFalgSetting( "cancelCardLock");
        queryCardStatus = getDdFalgSetting( "queryCardStatus");
        cancelCard = getDdFalgSetting( "cancelCard");
        queryByPhoneUmDetails = getDdFalgSetting( "queryByPhoneUmDetails");
        savePay = getDdFalgSetting( "savePay");
        savePayH5 = getDdFalgSetting( "savePayH5");
        saveRefund = getDdFalgSetting( "saveRefund");
        gstpaytoken  = getDdFalgSetting( "gstpaytoken");
        sendSmsServicerURL = getDdFalgSetting( "sendSmsServicerURL");
        // loginStatus is the only field read under a setting name different from its own:
        // checkAppState.
        loginStatus =  getDdFalgSetting( "checkAppState");

        SERVER_ADDRESS =  getDdFalgSetting( "SERVER_ADDRESS");
        PORT =  getDdFalgSetting( "PORT");
        USERNAME =  getDdFalgSetting( "USERNAME");
        PASSWORD =  getDdFalgSetting( "PASSWORD");
    }

    /**
     * Not final, so reassigning it changes which cached map every later lookup reads.
     */
    public static String DdFalgSettingKey="DdFalgSetting-key";

    /**
     * Also not final; every lookup in this class uses it and has no per-call tenant parameter.
     */
    public static String TENANT_CODE="00000000";

    /**
     * 功能描述:
     *  项目获取常用token信息
     * @param flagSettingType
     * @return
     * @exception
     */
    public static String getDdFalgSetting(String flagSettingType){
        // A blank name returns null with no cache access and no logging.
        if (StringUtils.isBlank(flagSettingType)) {
            return null;
        }
        // Builds tenant-name-name; for example, savePay gives 00000000-savePay-savePay.
        final String field= TENANT_CODE.concat("-").concat(flagSettingType).concat("-").concat(flagSettingType);
        String json= SupDisUtil.getMap(DdFalgSettingKey,field);
        // Logs the requested name at error level on every call, whether or not the cache holds a
        // value.
        logger.error("RequestUrl:{}", flagSettingType);
        return json;
    }
}
