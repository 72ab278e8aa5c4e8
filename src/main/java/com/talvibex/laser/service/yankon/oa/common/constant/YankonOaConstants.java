/*
 * Holds the string constants for the OA integration: a system code, default business values,
 * dotted service route names of the form module.resource.method, and upper-case field tags and
 * numeric type codes. Every member is public static final and the class has no methods or instance
 * state. All but two are compile-time constant strings, so the Java compiler copies their values
 * into each class that uses them, and a changed value only takes effect once those users are
 * recompiled. The other two, the default member-job password and the user password, are read
 * through SupResourceUtil.getIn from the "yankon.oa" group once, when this class is first
 * initialized.
 */
package com.talvibex.laser.service.yankon.oa.common.constant;

import com.talvibex.laser.html.core.util.SupResourceUtil;

/**
 * Callers read these members statically. A member whose initializer calls SupResourceUtil.getIn
 * runs that lookup during class initialization, so an exception thrown there stops the class from
 * loading for every caller, including those that only want a literal route.
 */
public class YankonOaConstants {

    //OA系统编码
    public static final String SYS_CODE = "yankonOA";

//===========================================================================================业务注用===============
    public static final String DEFAULT_TENANTCODE = "568457092274532359";

    /**
     * The default member code and name are kept as strings, not numbers, so leading digits and
     * exact text survive comparisons and concatenation unchanged.
     */
    public static final String DEFAULT_MEMBER_CODE = "20000210397666";

    /**
     * The default member name is the display text paired with DEFAULT_MEMBER_CODE. The two are
     * separate literals, so changing one does not change the other.
     */
    public static final String DEFAULT_MEMBER_NAME = "示例商户";

    /**
     * The default member-job type is the string "2", not an int, so callers must compare it with
     * equals rather than ==.
     */
    public static final String DEFAULT_MEMJOB_TYPE = "2";

    /**
     * The three date-type codes are "1", "2" and "3", and their names mark month, quarter and
     * year. They are distinct strings, so a switch or equals check can tell them apart.
     */
    public static final String DEFAULT_DATETYPE_MONTH = "1";

    /**
     * Quarter code "2" lies between the month code "1" and the year code "3". Any ordering by
     * these values is string ordering, which for single digits matches numeric order.
     */
    public static final String DEFAULT_DATETYPE_QUA = "2";

    /**
     * Year code "3" is the last of the three date types. A value outside "1" to "3" matches none
     * of these constants.
     */
    public static final String DEFAULT_DATETYPE_YEAR = "3";

    /**
     * USERINFO_SCOPE holds a key name, and USERINFO_TREM holds a single equals sign as a String,
     * not a char.
     */
    public static final String USERINFO_SCOPE = "userinfoScope";
    /**
     * Because it is a String, joining it with "+" concatenates text, e.g. "userinfoScope" + "="
     * gives "userinfoScope=".
     */
    public static final String USERINFO_TREM = "=";
    //价格类型
    public static final String PM_PRICETYPE = "11,12,13";
//===========================================================================================结束===================
//===========================================================================================业务注用===============
    public static final String MEMJOB_DEFAULT_MALLNAME = "示例默认商铺";

    /**
     * The domain begins with a dot, so appending it to a bare label forms a host name with no
     * extra separator, e.g. "abc" + ".shop.example" gives "abc.shop.example".
     */
    public static final String MEMJOB_DEFAULT_DOMAIN = ".shop.example";

    /**
     * The logo is a root-relative path with no scheme or host, so a caller must prefix a base
     * address before it can be fetched.
     */
    public static final String MEMJOB_DEFAULT_LOGO = "/paas/shop/00000000/2022-03-31/3327c701b67640b5bc217e35defc8890.jpg";

    /**
     * Default password for new users: the setting yankon.oa.memjob-default-userpwsswd (application.properties).
     */
    public static final String MEMJOB_DEFAULT_USERPWSSWD = SupResourceUtil.getIn("yankon.oa", "memjob-default-userpwsswd");

    /**
     * Unlike the member-job password, this admin address is a literal fixed at compile time and is
     * not read from configuration.
     */
    public static final String MEMJOB_ADMIN_URL = "http://appshop-dev.shop.example";
//===========================================================================================结束===================

//====================================================================================跟提成有关的接口==============
    //提成商户批量保存
    public static final String saveMemjobBatch = "reb.memjob.saveMemjobBatch";
    //提成商户更新状态
    public static final String updateMemjobStateByCode = "reb.memjob.updateMemjobStateByCode";
    //提成商户绩效
    public static final String updateMemjobList = "reb.memjobList.updateMemjobList";
    //提成商户绩效批量保存
    public static final String saveMemjobListBatch = "reb.memjobList.saveMemjobListBatch";
    //提成商户绩效更新状态
    public static final String updateMemjobListStateByCode = "reb.memjobList.updateMemjobListStateByCode";
    //绩效结算单分页查询
    public static final String queryMemjobListPage = "reb.memjobList.queryMemjobListPage";
    //根据单号查询
    public static final String getMemjobListByCode= "reb.memjobList.getMemjobListByCode";
    //积分批量保存
    public static final String saveUpointsByList = "reb.upointsClear.saveUpointsByList";
    //查询积分
    public static final String queryUpointsPage = "reb.upoints.queryUpointsPage";
//====================================================================================结束==================================
    public static final String getPromotionByCode = "pm.PmPromotion.getPromotionByCode";

    /**
     * The value names the paged promotion query route, not the lookup by code, which
     * getPromotionByCode holds.
     */
    public static final String QUERY_PromotionByCode = "pm.PmPromotion.queryPromotionPage";

    /**
     * This route and PMPROMOTION_UPDATE_API sit under the same pm.channelsendBase resource but
     * name different methods: a state-only update and a full promotion update.
     */
    public static final String sendUpdatePromotionState = "pm.channelsendBase.sendUpdatePromotionState";

    /**
     * 用户查询(UserInfo)
     */
    public static final String queryUserPage = "um.userbase.queryUserinfoList";
    /**
     * 用户查询(UserInfo)
     */
    public static final String QUERY_USERINFO_PAGE = "um.userbase.queryUserinfoPage";

    /**
     * 公司信息查询
     */
    public static final String QUERY_COMPANY_PAGE = "org.company.queryCompanyPage";

    /**
     * 部门信息查询
     */
    public static final String QUERY_DEPART_PAGE = "org.depart.queryDepartPage";

    /**
     * 部门员工信息查询
     */
    public static final String QUERY_EMPLOYEE_PAGE = "org.employee.queryEmployeePage";

    /**
     * 用户同步
     */
    public static final String sendOpenUserinfo = "um.user.sendOpenUserinfo";
    /**
     * 用户查询(UserInfo)
     */
    public static final String QUERY_USERINFO = "um.user.queryUserinfoPage";
    /**
     * 用户更新(UserInfo)
     */
    public static final String UPDATE_USERINFO = "um.user.updateUserinfo";
    /**
     * 地址保存(Address)
     */
    public static final String SAVE_ADDRESS = "um.address.saveAddress";
    /**
     * 地址批量保存(Address)
     */
    public static final String BATCH_SAVE_ADDRESS = "um.address.saveOrUpdateBatchAddress";

    /**
     * 地址更新
     */
    public static final String UPDATE_ADDRESS = "um.address.updateAddress";
    /**
     * 地址查询(Address)
     */
    public static final String QUERY_ADDRESS = "um.address.queryAddressPage";
    /**
     * 退货退款单更新的URL
     */
    public static final String REFUND_UPDATE_API = "oc.refund.updateRefund";
    /**
     * 退货退款下发接口的URL
     */
    public static final String REFUND_SEND_API = "oc.refundEngine.sendRefundGoodsCall";
    /**
     * 根据退货退款单Code查询接口的URL
     */
    public static final String REFUND_GET_BYCODE_API = "oc.refund.getRefundByCode";
    /**
     * 合同单更新
     */
    public static final String CONTRACT_UPDATE_API = "oc.contract.updateContract";

    /**
     * The contract query route ends in ReDomain, unlike the plain page queries around it, so it is
     * a separate method name and not interchangeable with a queryContractPage route.
     */
    public static final String CONTRACT_QUERY_API = "oc.contract.queryContractPageReDomain";

    /**
     * The contract "next" route belongs to the contractEngine resource, while the update and query
     * routes above belong to contract.
     */
    public static final String CONTRACT_NEXT_API = "oc.contractEngine.sendContractNext";
    /**
     * 活动单下发接口的URL
     */
    public static final String PMPROMOTION_UPDATE_API = "pm.channelsendBase.sendUpdatePromotion";
    /**
     * 商品SPU保存
     */
    public static final String RS_GOODS_UPDATE_API = "rs.resource.sendUpdateResourceGoods";
    /**
     * 商品SPU查询
     */
    public static final String RS_GOODS_QUERYLIST_API = "rs.resourceGoods.queryResourceGoodsPage";
    /**
     * 商品SPU查询ById
     */
    public static final String RS_GOODS_GET_API = "rs.resourceGoods.getResourceGoods";
    /**
     * 商品SKU上架接口的URL
     */
    public static final String RS_GOODS_UP_API = "rs.resource.sendUpdateShelveBatchSku";
    /**
     * 商品SKU下架接口的URL
     */
    public static final String RS_GOODS_DOWN_API = "rs.resource.sendUpdateSoldOutBatchSku";
    /**
     * 公司信息查询的URL
     */
    public static final String ORG_COMPANY_QUERY_API = "org.company.queryCompanyPage";
    /**
     * 部门信息查询的URL
     */
    public static final String ORG_DEPART_QUERY_API = "org.depart.queryDepartPage";
    /**
     * 绩效商户保存
     */
    public static final String JOB_MEMJOB_SAVE_API = "reb.memjob.saveMemjob";
    /**
     * 绩效商户更新
     */
    public static final String JOB_MEMJOB_UPDATE_API = "reb.memjob.updateMemjob";
    /**
     * 绩效商户查询
     */
    public static final String JOB_MEMJOB_QUERY_API = "reb.memjob.queryMemjobReDomainPage";
    /**
     * 积分查询下发接口
     */
    public static final String REB_UPOINTS_QUERY_API = "reb.upoints.queryUpointsPage";
    /**
     * 积分保存下发接口
     */
    public static final String REB_UPOINTS_SAVE_API = "reb.upoints.saveUpoints";
    /**
     * 积分清零信息保存下发接口
     */
    public static final String REB_UPOINTSCLEAR_SAVE_API = "reb.upointsClear.saveSendUpointsClearToOcode";
    /**
     * 积分更新下发接口
     */
    public static final String REB_UPOINTS_UPDATE_API = "reb.upoints.updateUpoints";
    /**
     * 积分批量保存
     */
    public static final String REB_UPOINTSLIST_SAVE_API = "reb.upoints.saveUpointsList";
    /**
     * 商品库发布商品接口
     */
    public static final String DIS_SEND_DISGOODS_API = "dis.channelsendBase.sendSaveOrUpdateDgoodsScopelistBatch";
    /**
     * 商品库广播商品接口
     */
    public static final String DIS_SENDUPDATE_DISGOODS_API = "dis.dgoods.saveChannelsendBatch";
    /**
     * 商品范围查询接口
     */
    public static final String DIS_QUERY_DISGOODS_SCOPELIST_API = "dis.dgoods.queryDgoodsScopelistPage";
    /**
     * 商品库商品查询
     */
    public static final String DIS_QUERY_DISGOODS_API = "dis.dgoods.queryDgoodsPage";
    /**
     * 渠道查询
     */
    public static final String DIS_CHANNEL_QUERY_API = "dis.channel.queryChannelPage";
    /**
     * 商品修改
     */
    public static final String RS_GOODS_EDIT_API = "rs.resource.sendUpdateBatchSkuEdit";
    /**
     * 员工查询
     */
    public static final String ORG_EMPLOYEE_QUERY_API = "org.employee.queryEmployeePage";
    /**
     * 部门信息下发的URL
     */
    public static final String ORG_DEPART_SEND_SAVE_API = "org.ChannelsendBase.sendSaveDepart";
    /**
     * 系统字典查询URL
     */
    public static final String DIS_DICTIONARY_QUERY_API = "dis.dictionary.queryDictionaryPage";
    /**
     * 新增映射商品URL
     */
    public static final String RS_GOODS_CHANNEL_SAVE_API = "rs.goodsChannelSyn.savegoodsChannelSynBatch";
    /**
     * 查询映射商品URL
     */
    public static final String RS_GOODS_CHANNEL_QUERY_API = "rs.goodsChannelSyn.querygoodsChannelSynPage";
    /**
     * 更新映射商品URL
     */
    public static final String RS_GOODS_CHANNEL_UPDATE_API = "rs.goodsChannelSyn.updategoodsChannelSyn";
    /**
     * 分类查询
     */
    public static final String RS_GOODS_CLASS_QUERY_API = "rs.goodsClass.queryGoodsClassPage";
    /**
     * 更新SPU分类ID
     */
    public static final String RS_GOODS_UPDATE_CHANNEL_API = "rs.resourceGoods.updateGoodsClassChannel";
    /**
     * 更新SKU分类信息
     */
    public static final String RS_SKU_UPDATE_CHANNEL_API = "rs.sku.updateSkuClassChannel";
    /**
     * 积分查询
     */
    public static final String QUERY_UPOINTS = "reb.upoints.queryUpointsPage";
    /**
     * 充值查询
     */
    public static final String QUERY_URERECHARGE = "crp.send.queryCrpUrechargePage";
    /**
     * 外部账户查询
     */
    public static final String QUERY_FACCOUNTOUTER = "vd.faccountOuter.queryFaccountOuterPageNew";
    /**
     * 充值名称更新
     */
    public static final String UPDATE_URERECHARGE_RECHARGENAME2 = "crp.crpUrecharge.updateUrechargeName2";
    /**
     * 积分商户名称更新
     */
    public static final String UPDATE_UPOINTS_MEMBERNAME = "reb.upoints.updateUpointsMemberName";
    /**
     * 外部账户更新
     */
    public static final String UPDATE_FACCOUNTOUTER_MERCHANTNAME = "vd.faccountOuter.updateFaccountOuter";
    /**
     * 活动生效：0
     */
    public static final String PM_DATASTATE_0 = "0";
    /**
     * 活动过期：4
     */
    public static final String PM_DATASTATE_4 = "4";
    /**
     * 活动失效：5
     */
    public static final String PM_DATASTATE_5 = "5";
    /**
     * 退款单待审核：1
     */
    public static final String PM_REDATASTATE_1 = "1";
    /**
     * 退货单待处理：2
     */
    public static final String PM_REDATASTATE_2 = "2";
    /********************************************ykoa用户注册参数**********************************************/
    public static final String USER_PAWD = SupResourceUtil.getIn("yankon.oa", "user-pawd");
    /********************************************ykoa商品调整参数**********************************************/

    public static final String RS_OPERATE_PRICE = "OPERATE";
    /**
     * The RS_ tags from here down to RS_CURRENCY are upper-case literal keys, each different from
     * the others, so a lookup keyed by them sees no collisions.
     */
    public static final String RS_DIRECT_PRICE = "DIRECT";
    public static final String RS_BASE_PRICE = "BASE";
    public static final String RS_REDLINE_PRICE = "REDLINE";
    /**
     * AGREEMENT, DISTRIBUTION, RETAIL, SUGGEST and DEALER follow OPERATE, DIRECT, BASE and
     * REDLINE, giving nine distinct price tags in this group.
     */
    public static final String RS_AGREEMENT_PRICE = "AGREEMENT";
    public static final String RS_DISTRIBUTION_PRICE = "DISTRIBUTION";
    public static final String RS_RETAIL_PRICE = "RETAIL";
    public static final String RS_SUGGEST_PRICE = "SUGGEST";
    public static final String RS_DEALER_PRICE = "DEALER";
    /**
     * The start and end time tags are the short forms STIME and ETIME, not full words like the
     * price tags.
     */
    public static final String RS_START_TIME = "STIME";
    public static final String RS_END_TIME = "ETIME";
    /**
     * Goods code and goods remark tags share the GOODS prefix, so each tag must be matched in
     * full, not by its prefix.
     */
    public static final String RS_GOODS_CODE = "GOODSCODE";
    public static final String RS_GOODS_REMARK = "GOODSREMARK";
    /**
     * The organisation, channel and master code tags all end in CODE, which again means matching
     * on the full string.
     */
    public static final String RS_ORG_CODE = "ORGCODE";
    public static final String RS_CHANNEL_CODE = "CHANNELCODE";
    public static final String RS_MASTER_CODE = "MASTERCODE";
    /**
     * GOODS_CLASS holds lower-case "plat", unlike the upper-case tags around it, so a
     * case-sensitive comparison against upper-case input will not match it.
     */
    public static final String GOODS_CLASS = "plat";
    /**
     * The customer type, rebate flag and currency tags complete the set of upper-case keys before
     * the two query routes.
     */
    public static final String RS_CUST_TYPE = "CUSTTYPE";
    public static final String RS_IF_REBATE = "IREBATE";
    public static final String RS_CURRENCY = "CURRENCY";
    /**
     * The SKU page query route sits among the tags but is a dotted route like the others in this
     * class, not a tag.
     */
    public static final String RS_SKU_QUERY_API = "rs.sku.querySkuPage";
    /**
     * This holds the same value as RS_GOODS_QUERYLIST_API, so either name reaches the same route,
     * but editing one does not change the other.
     */
    public static final String RS_GOODS_QUERY_API = "rs.resourceGoods.queryResourceGoodsPage";
    //物流中心编码
    public static final String STOCK_LL_BTYPE = "YKT3";
    /**
     * The store cover type "0" and the store DJ type "3" are separate strings. A value equal to
     * neither matches neither constant.
     */
    public static final String STOCK_STORE_COVER_TYPE = "0";
    //仓库
    public static final String STOCK_WAREHOUSE_QUERY_API = "wh.warehouse.queryWarehousePage";
    
    /**
     * The DJ type "3" has the same text as ADDRESS_TYPE_OF_PROCESS and DEFAULT_DATETYPE_YEAR, so
     * equals alone cannot tell which meaning a bare "3" carries.
     */
    public static final String STOCK_STORE_DJ_TYPE = "3";
    //商品库存同步
    public static final String STOCK_OPSTORE_SAVE_API = "wh.whStoreGoodsBase.sendSaveOpstore";
    //各仓库商品库存批量同步
    public static final String STOCK_OPSTORE_SAVE_BATCH_API = "wh.whStoreGoodsBase.sendSaveWhOpstoreBatch";
    /**
     * The store SKU page query is in the wh.whStoreGoods resource, separate from the
     * whStoreGoodsBase resource that the opstore save routes above use.
     */
    public static final String STORE_SKU_QUERY_API = "wh.whStoreGoods.queryStoreSkuPage";
    //商品价格查询
    public static final String QUERY_MPPRICE_API = "mpr.mpMprice.queryMpMpricePage";
    //商品价格删除
    public static final String DEL_MPPRICE_API ="mpr.mpMprice.deleteMpMprice";
    //商品报价保存
    public static final String SAVE_MPPRICE_API = "mpr.mpMprice.saveMpMprice";
    //商品报价更新
    public static final String UPDATE_MPPRICE_API = "mpr.mpMprice.updateMpMprice";
    //渠道商品下发
    public static final String SEND_CHANNEL_GOODS_API = "rs.resource.sendChannelGoods";
    /********************************************ykoa地址需要的字段**********************************************/


    public static final String ADDRESS_TYPE_OF_PROCESS = "3";
    /********************************************ykoa项目相关接口**********************************************/
    /**
     * 查询项目
     */
    public static final String APP_QUERY_PROJECT = "sp.scontract.queryScontractPage";
    /**
     * 更新项目
     */
    public static final String UPDATE_APP_PROJECT = "sp.scontract.updateScontract";
    /**
     * 项目资源保存
     */
    public static final String SP_SCONTRACTGOODS_SAVE_API = "sp.scontract.saveScontractGoodsBatch";

    /**
     * The points-clear page query shares the reb.upointsClear resource with saveUpointsByList and
     * REB_UPOINTSCLEAR_SAVE_API but names a different method.
     */
    public static final String RE_UPOINTSCLEAR_QUERYUPOINTSCLEARPAGE = "reb.upointsClear.queryUpointsClearPage";
/********************************************ykoa地址需要的字段**********************************************/
    //地址类型 1收货 2开票 3项目
    public static final String ADDRESS_GOODS_TYPE_OF_PROCESS = "3";
    //地址默认标识
    public static final String ADDRESS_DEFAULT_0 = "0";
    //地址默认标识
    public static final String ADDRESS_DEFAULT_1 = "1";
}
