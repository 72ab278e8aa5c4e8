/*
 * Shared string and number constants for the integration: a system code, license operation names,
 * order period lengths in days, instance action names, scene identifiers, default shop values, and
 * names of remote interfaces in the um, tm and oc groups. The class holds only static fields and
 * has no methods.
 */
package com.talvibex.laser.service.hw.saas.common.constant;

public class HwSaasConstants {
    public static final String SYS_CODE = "hwSaas";
    /**
     * These three license operation names are kept as plain strings, so each must be spelled
     * exactly as the receiving side expects.
     */
    public static final String LICENSE_REFRESHLICENSECODE = "refreshLicenseCode";
    public static final String LICENSE_UPDATELICENSECODESTATUS = "updateLicenseCodeStatus";
    public static final String LICENSE_RELEASELICENSECODE = "releaseLicenseCode";
    //定购周期,365,30,15(天)
    public static final int YEAR = 365;
    /**
     * With YEAR above, these are the same day counts that PeriodTypeEnum holds as its num values.
     * DAY stands for a 15-day period, not a single day.
     */
    public static final int MONTH = 30;
    public static final int DAY = 15;

    //华为icp平台动作
    public static final String ACTIVITY_NEW = "newInstance";
    /**
     * ACTIVITY_UPGRADE breaks the "xxxInstance" pattern that the other four action names share, so
     * these values cannot be built from a common suffix.
     */
    public static final String ACTIVITY_REFRESH = "refreshInstance";
    public static final String ACTIVITY_EXPIRE = "expireInstance";
    public static final String ACTIVITY_RELEASE = "releaseInstance";
    public static final String ACTIVITY_UPGRADE = "upgrade";

    //场景信息
    public static final String SCENE_CODE = "0009";
    /**
     * Used together with SCENE_CODE to pick one scene. The code is a zero-padded string, so it
     * must be compared as text, not parsed as a number.
     */
    public static final String SCENE_TYPE = "op";

    //默认商铺信息
    public static final String PRODUCT_DEFAULT_MALLNAME = "示例默认商铺";
    /**
     * Fallback shop name, domain, logo path, password and admin URL. The logo is a relative path,
     * while the admin URL is absolute and ends with a slash.
     */
    public static final String PRODUCT_DEFAULT_DOMAIN = "00000000.shopvendor.example";
    public static final String PRODUCT_DEFAULT_LOGO = "/paas/shop/00000000/2022-03-31/3327c701b67640b5bc217e35defc8890.jpg";
    public static final String PRODUCT_DEFAULT_USERPWSSWD = "123456";
    public static final String PRODUCT_ADMIN_URL = "https://appshop.saas.shopvendor.example/";

    //--------um接口名称----
    public static final String getUserByNameOrPhone = "um.user.getUserByNameOrPhone";
    /**
     * Remote interface names take the form group.module.method. The um, tm and oc prefixes pick
     * the target group, and case matters, as in "tm.scene" versus "tm.Tmscene".
     */
    public static final String sendOpenUserinfo = "um.user.sendOpenUserinfo";
    public static final String getUserinfoByCode = "um.user.getUserinfoByCode";

    //--------tm接口名称----
    public static final String getSceneByCode = "tm.scene.getSceneByCode";
    public static final String querySceneProappPage = "tm.scene.querySceneProappPage";
    public static final String sendSaveTmscene ="tm.tenantbase.sendSaveTmscene";
    public static final String saveTmsceneProapp ="tm.Tmscene.saveTmsceneProapp";
    public static final String getSceneApiByCode = "tm.scene.getSceneApiByCode";
    public static final String updateTmsceneByTmsceneEnd = "tm.Tmscene.updateTmsceneByTmsceneEnd";
    public static final String queryTmscenePage = "tm.Tmscene.queryTmscenePage";

    //--------oc接口名称----
    public static final String sendContractByDel = "oc.shopping.sendContractByDel";
    //编辑用户信息模型
    public static final String updateOpenUserinfoModelByCode = "um.userbase.updateOpenUserinfoModelByCode";
    /**
     * Batch form of sendContractByDel. The 编辑用户信息模型 comment above applies only to the um name
     * updateOpenUserinfoModelByCode, not to this oc name.
     */
    public static final String sendBatchContractByDel = "oc.shopping.sendBatchContractByDel";

    public static final String updateTmscene = "tm.Tmscene.updateTmscene";

    /**
     * The two contract queries are paged: one lists contracts, and the other lists the goods lines
     * of contracts.
     */
    public static final String queryContractPage = "oc.contract.queryContractPage";
    public static final String queryContractGoodsPage = "oc.contract.queryContractGoodsPage";
    
    //实例状态为已释放,清除相关的信息
    public static final String updateHwActiveCodeAndEndTime = "tm.Tmscene.updateHwActiveCodeAndEndTime";
    /**
     * Reads a single scene record, as opposed to the paged queryTmscenePage.
     */
    public static final String getTmscene = "tm.Tmscene.getTmscene"; 

    //license到期
    public static final String FREEZE = "FREEZE";
    //恢复操作
    public static final String UNFREEZE = "UNFREEZE";

    //---------------华为license接口---------Start
    //激活实例
    public static String activateUrl = "https://mkt.myhuaweicloud.com/api/mkp-openapi-public/global/v1/license/activate";
    //心跳方法url
    public static String heartbeatUrl = "https://mkt.myhuaweicloud.com/api/mkp-openapi-public/global/v1/license/heartbeat";
    //华为端口
    public static String licensePort = "mkt.myhuaweicloud.com";
    //---------------华为license接口---------End

}
