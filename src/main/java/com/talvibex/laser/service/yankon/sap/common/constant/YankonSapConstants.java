/*
 * Holds the string codes that this SAP integration passes around: ESB API method codes grouped by
 * domain, SAP interface numbers from IF201 to IF219, default tenant, channel, factory and shop
 * values, and numeric status values. Callers read the static fields directly, and there is no
 * construction logic or call order. Five static int fields (a, index and three of the recharge
 * states) are not final, so they form mutable state shared by every class that reads or assigns
 * them. main is a separate runnable check that no constant depends on.
 */
package com.talvibex.laser.service.yankon.sap.common.constant;

import com.talvibex.laser.service.contract.domain.OcContractDomain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @Description: 常量类
 */
public class YankonSapConstants {
    // 上下游共同的
    public static final String SYS_CODE = "yankonSap";
    //物料主数据发送计数（544 的 yankonResourceService.goods 记日志用）
    public static int a = 0;
    //租户号
    public static final String DEFAULT_TENANTCODE = "568457092274532359";
    //商品分类编号
    public static final String DEFAULT_PNTREE_CODE = "000000054";
    //商品分类名称
    public static final String DEFAULT_PNTREE_NAME = "灯具";
    //安装服务商code
    public static final String DEFAULT_MEMBER_CODE = "20000210397666";
    //安装服务商name
    public static final String DEFAULT_MEMBER_NAME = "示例服务商";
    //默认支付方式
    public static final String DEFAULT_PAY_TYPE = "D003";
    //默认渠道code
    public static final String DEFAULT_CHANNEL_CODE = "-1";
    //默认点渠道名称
    public static final String DEFAULT_CHANNEL_NAME = "B2B渠道";
    // 默认工厂编码
    public static final String DEFAULT_FACTORY = "2700";
    /**
     * These factory codes sit alongside DEFAULT_FACTORY "2700". All of them are Strings, so they
     * compare with equals and not as numbers; "1600" and "1070" are different codes, not ordered
     * values.
     */
    public static final String OTHER_FACTORY = "1600";
    public static final String OTHER_FACTORY2 = "1070";
    public static final String OTHER_FACTORY3 = "1901";

    /**
     * OTHER_OUTPUT holds "5", the same string as STOCK_STORE_DJ_TYPE below. A comparison against
     * one therefore matches the other, even though they are separate constants.
     */
    public static final String OTHER_MGM = "1900";
    public static final String OTHER_INPUT = "3";
    public static final String OTHER_OUTPUT = "5";


    /**
     * These constants hold upper-case key names. DEA_CHANNEL and COM_CHANNEL each hold their own
     * name as their value.
     */
    public static final String RS_GOODS_CODE = "GOODSCODE";
    public static final String RS_ORG_CODE = "ORGCODE";
    public static final String RS_CHANNEL_CODE = "CHANNELCODE";
    public static final String DEA_CHANNEL = "DEA_CHANNEL";
    public static final String COM_CHANNEL = "COM_CHANNEL";

    /**
     * This field is neither final nor private, so every class in the same class loader shares and
     * can reassign the value, which starts at 1. Nothing here synchronizes access to it, and a ++
     * on it is not atomic.
     */
    public static int index = 1;
    //默认微店铺名称
    public static final String MEMJOB_DEFAULT_MALLNAME = "示例默认商铺";

    //事件编号
    /**
     * 推送交货单接口
     */
    public static final String sendsaveSgSendgoods = "sg.sendgoodsEngine.sendsaveSgSendgoods";
    /**
     * This is an API method code in the same domain.method form as sendsaveSgSendgoods above, and
     * both are named in camel case rather than in the upper-case style the rest of the class uses.
     */
    public static final String saveInvlist = "inv.channelsendBase.saveInvlist";

    /**
     * This code points to um.user, while QUERY_USERINFO_PAGE further down points to um.userbase.
     * The two constants call different services even though their names are close.
     */
    public static final String QUERY_USERINFO = "um.user.queryUserinfoPage";
    //资金渠道接口
    public static final String FACCOUNT_OUTER_API = "vd.faccountOuter.queryFaccountOuterPageNew";
    //资金渠道明细查询
    public static final String FACCOUNT_OUTER_SUBSET_API = "vd.faccountOuter.queryFaccountOuterSubsetPage";
    //资金渠道明细保存
    public static final String FACCOUNT_OUTER_ADDSUBSET_API = "vd.faccountOuter.saveFaccountOuterSubset";
    //资金渠道明细修改
    public static final String FACCOUNT_OUTER_UPDATESUBSET_API = "vd.faccountOuter.updateFaccountOuterSubset";
    //资金渠道修改接口
    public static final String FACCOUNT_OUTER_UPDATE_API = "vd.faccountOuter.updateFaccountOuter";

    //资金渠道流水单保存接口
    public static final String FACCOUNT_OUTER_SAVEPUTERDT_API = "vd.faccountOuter.saveFaccountOuterDt";

    //核销单修改余额
    public static final String CRP_URECHAARGE_API = "crp.crpUrecharge.updateCrpUrechargemoneryByCode";
    
    //核销单查询
    public static final String CRP_QUERYCRPLIST_API = "crp.send.queryCrpUrechargelistPage";

    //流水交易类型的code
    public static final String DD_VD_SETING = "3-vd_transaction_type_thre";


    //**************订单域***************
    //根据合同号获取合同信息接口
    public static final String GET_CONTRACT_BY_CODE_API = "oc.contract.getContractByCode";
    //合同信息审核通过生成交货单接口
    public static final String SEND_CONTRACTNEXT_API = "oc.contractEngine.sendContractNext";

    //合同查询接口
    public static final String ORDER_CONTRACT_QUERY_API = "oc.contract.queryContractPageReDomain";

    //合同修改接口
    public static final String ORDER_CONTRACT_UPDATE_API = "oc.contract.updateContract";
    //合同修改接口-原生
    public static final String ORDER_CONTRACT_NATIVE_UPDATE_API = "oc.contract.updateContractNative";
    //合同修改商品接口
    public static final String ORDER_GOODS_UPDATE_API = "oc.contract.updateContractGoods";

    //合同修改商品批量接口
    public static final String ORDER_GOODS_UPDATELIST_API = "oc.contract.updateBatchGoodsInfo";

    //合同结算方式查询
    public static final String ORDER_SETTL_QUERY_API = "oc.contract.queryContractSettlPage";

    //合同促销查询
    public static final String ORDER_PRO_QUERY_API = "oc.contractpro.querycontractproPage";
    //合同审核监听交货单
    public static final String ORDER_CONTRACT_GOODS_UPDATE_API = "oc.contract.updateContractPayAndSgContract";
    //合同驳回监听接口
    public static final String ORDER_SEND_SAVECONTRACTRE_API = "oc.contractEngine.sendsaveContractRe";
    //合同商品查询接口
    public static final String ORDER_CONTRACTGOODS_API = "oc.contract.queryContractGoodsPage";

    //**********************价格省份***************************
    /**
     * 查询商品价格
     */
    public static final String QUERY_MPPRICE_API = "mpr.mpMprice.queryMpMpricePage";
    /**
     * USERINFO_SCOPE holds the literal key "userinfoScope" and USERINFO_TREM holds the operator
     * string "=". This class does not combine the two; any pairing happens where they are used.
     */
    public static final String USERINFO_SCOPE = "userinfoScope";
    public static final String USERINFO_TREM = "=";

    /**
     * 保存商品价格
     */
    public static final String SAVE_MPPRICE_API = "mpr.mpMprice.saveMpMprice";

    /*
     *  商品信息获取
     */
    public static final String RS_GOODS_GET_API = "rs.resourceGoods.getResourceGoods";
    /**
     * 商品上架
     */
    public static final String RS_GOODS_SHELVE_API = "rs.resource.sendUpdateShelveGoods";

    /**
     * 商品下架
     */
    public static final String RS_GOODS_OUT_API = "rs.resource.sendUpdateSoldOutGoods";

    // ************************* 物流域 ***********************
    /**
     * 查询现有交货单列表
     */
    public static final String SG_SENDGOODS_QUERY_API = "sg.sendgoods.querySendgoodsPage";
    /*
     * 交货单带商品+订单标识查询发票
     */
    public static final String SG_SENDGOODSGOODSFLAG_QUERY_API = "sg.sendgoods.querySgSendgoodsPageReDomain";
    /**
     * 修改交货单物流状态
     */
    public static final String SG_SENDGOODS_UPDATE_API = "sg.sendgoods.updateSendgoods";

    /**
     * 查询现有交货单明细列表
     */
    public static final String SG_SENDGOODSGOODS_QUERY_API = "sg.sendgoods.querySendgoodsGoodsPage";

    /**
     * 修改交货单明细状态
     */
    public static final String SG_SENDGOODSGOODS_UPDATE_API = "sg.sendgoods.updateSendgoodsGoods";

    /**
     * 触发交货单下一步
     */
    public static final String SG_SENDGOODSENGINE_SENDNEXT_API = "sg.sendgoodsEngine.sendSendgoodsNext";

    // ************************* 仓储域 ***********************
    /**
     * 仓库查询接口
     */
    public static final String STOCK_WAREHOUSE_QUERY_API = "wh.warehouse.queryWarehousePage";

    /**
     * 商品库存查询接口
     */
    public static final String STOCK_GOODS_QUERY_API = "wh.whStoreGoods.queryStoreGoodsPage";

    /**
     * 商品库存批次查询接口
     */
    public static final String STOCK_SKU_QUERY_API = "wh.whStoreGoods.queryStoreSkuPage";

    /**
     * 商品库存批量保存接口
     */
    public static final String STOCK_SKU_SAVE_API = "wh.whStoreGoodsBase.sendSaveStoreGoodsBatch";

    /**
     * 订单库存单次更新接口
     */
    public static final String STOCK_OPSTORE_SAVE_API = "wh.whStoreGoodsBase.sendSaveOpstore";

    /**
     * 订单库存批量更新接口
     */
    public static final String STOCK_OPSTORE_SAVEBATCH_API = "wh.whStoreGoodsBase.sendSaveOpstoreBatch";

    /**
     * 仓储事务编码查询接口
     */
    public static final String STOCK_QUERY_OPSTORE_API = "wh.WhOpstore.queryOpstorePage";
    /**
     * This companion of STOCK_QUERY_OPSTORE_API shares its wh.WhOpstore prefix, written with a
     * capital W unlike the other wh. codes, but queries the SKU-level page.
     */
    public static final String STOCK_QUERY_OPSTORE_SKU_API = "wh.WhOpstore.queryOpstoreSkuPage";

    /**
     * 库存更新方式：覆盖
     */
    public static final String STOCK_STORE_COVER_TYPE = "0";

    /**
     * 库存更新方式：增减
     */
    public static final String STOCK_STORE_ADDORDEL_TYPE = "1";

    // 5标识移库请求
    public static final String STOCK_STORE_DJ_TYPE = "5";

    /**
     * BTYPE 单据类型 电商
     */
    public static final String STOCK_DS_BTYPE = "YKT1";

    /**
     * BTYPE 单据类型 逻辑
     */
    public static final String STOCK_LL_BTYPE = "YKT2";

    // ************************* 用户域 ***********************
    /**
     * 用户信息查询接口
     */
    public static final String QUERY_USERINFO_PAGE = "um.userbase.queryUserinfoPage";
    /**
     * 分销商品范围查询
     */
    public static final String DIS_QUERY_DISGOODS_SCOPELIST_API = "dis.dgoods.queryDgoodsScopelistPage";
    /**
     * 分销商品范围发送
     */
    public static final String DIS_SEND_DISGOODS_API = "dis.channelsendBase.sendSaveOrUpdateDgoodsScopelistBatch";
    /**
     * 分销商品查询
     */
    public static final String DIS_QUERY_DISGOODS_API = "dis.dgoods.queryDgoodsPage";
    /**
     * 公司查询接口
     */
    public static final String ORG_COMPANY_QUERY_API = "org.company.queryCompanyPage";
    /**
     *营业部查询接口
     */
    public static final String QUERY_DEPART_PAGE  = "org.depart.queryDepartPage";
    /**
     * This distribution channel page query sits with the user-domain codes, though it belongs to
     * the dis. service like the two dis.dgoods constants above.
     */
    public static final String DIS_CHANNEL_QUERY_API = "dis.channel.queryChannelPage";

    // ************************* 分区域 ***********************

    /**
     * 分区商品分页查询
     */
    public static final String RS_GOODS_QUERY_API = "rs.resourceGoods.queryResourceGoodsPage";

    /**
     * 商品通过单个保存接口
     */
    public static final String RS_GOODS_SAVE_API = "rs.resource.sendSavePassResourceGoods";

    /**
     * 通过商品批量保存接口
     */
    public static final String RS_GOODS_SAVEBATCH_API = "rs.resource.sendSavePassResourceGoodsBatch";

    /**
     * 商品更新接口
     */
    public static final String RS_GOODS_UPDATE_API = "rs.resource.sendUpdateResourceGoods";

    /**
     * 提交商品同步
     */
    public static final String RS_GOODS_SYNC_ADD_API = "rs.goodsSyn.savegoodsSyn";

    /**
     * 查询商品同步信息
     */
    public static final String RS_GOODS_SYNC_QUERY_API = "rs.goodsSyn.querygoodsSynPage";
    /**
     * 修改同步表信息
     */
    public static final String RS_GOODS_SYNC_UPDATE_API = "rs.goodsSyn.updategoodsSyn";

    /**
     * 修改同步物料状态
     */
    public static final String RS_GOODS_SYNC_UPDATE_STATUS_API = "rs.goodsSyn.updategoodsSynState";

    /**
     * 修改商品sku库存数保存接口
     */
    public static final String RS_SKU_UPDATE_NUM_API = "rs.resource.sendToUpdateSkuNum";
    /**
     * This variant of RS_SKU_UPDATE_NUM_API calls sendToUpdateSkuNumAndHouse instead of
     * sendToUpdateSkuNum. Callers choose between the two by which constant they pass.
     */
    public static final String RS_SKU_UPDATE_NUM_API2 = "rs.resource.sendToUpdateSkuNumAndHouse";
    /**
     * 分区计量单位查询接口
     */
    public static final String RS_UNIT_QUERY_API  = "rs.unit.queryUnitPage";
    /**
     * 分区计量单位保存接口
     */
    public static final String RS_UNIT_SAVE_API  = "rs.unit.saveUnit";

    /**
     * 商品列表查询
     */
    public static final String RS_GOODS_QUERYLIST_API  = "rs.resourceGoods.queryResourceGoodsPage";

    /**
     * RS_GOODS_QUERYLIST_API and RS_GOODS_QUERY_API hold the identical string
     * "rs.resourceGoods.queryResourceGoodsPage", so editing one does not reach the callers of the
     * other. This constant instead targets the ReMode page query.
     */
    public static final String RS_GOODS_QUERYLISTREMODEL_API  = "rs.resourceGoods.queryResourceGoodsReModePage";

    /**
     * 商品分类查询
     */
    public static final String RS_CLASSTREE_QUERY_API  = "rs.rsClasstree.getClasstreeByCode";

    /************************* 营销域 ***********************/

    /**
     * 商品同步固定值
     */
    public static final String GOODS_CLASS = "plat";

    /**
     * 商品同步固定值
     */
    public static final String GOODS_ORIGIN = "0";

    /**
     * 商品同步固定值
     */
    public static final String GOODS_TYPE = "00";

    /**
     * 商品同步固定值
     */
    public static final String GOODS_PRO = "0";

    /**
     * 价格同步保存接口
     */
    public static final String RS_GOODSPRICE_SAVEBATCH_API  = "rs.rsgoodsprice.saveRsGoodsPriceBatch";
    /**
     * 查询sku
     */
    public static final String RS_SKU_QUERY_API  = "rs.sku.querySkuPage";

    // 充值规则查询接口
    public static final String CP_RECHARGE_QUERY_API  = "cp.recharge.queryRechargePage";
    // 充值规则状态更新接口
    public static final String CP_RECHARGE_UPDATE_API  = "cp.recharge.updateRechargeState";
    // 充值规则保存接口
    public static final String CP_RECHARGE_SAVE_API  = "cp.recharge.saveRecharge";
    // 充值规则获取接口（获取详情）
    public static final String CP_RECHARGE_GET_API  = "cp.recharge.getRechargeByCode";


    // ************ 结算 *********************
    /**
     * 查询客户资金信息
     */
    public static final String VD_FACCOUNT_QUERY_API = "vd.faccount.queryOuterFaccount";

    // ************ 供应链 *********************

    /**
     * 查询渠道信息
     */
    public static final String PTE_PTFCHANNEL_QUERY_API = "pte.ptfchannel.queryPtfchannelReList";

    /**
     * 交货单商品批量保存
     */
    public static final String SP_SENDGOODS_GOODS_API = "sp.sendgoodsGoods.saveSendgoodsGoodsBatch";

    /**
     * 保存流水单
     */
    public static final String ERP_FACCOUNTDT_SAVE_API  = "erp.faccountDt.savefaccountDt";




    /**
     * This is a boxed Integer, so it should be compared with equals. A == against another
     * autoboxed 15 only matches because 15 lies in the Integer cache range of -128 to 127.
     */
    public static final Integer DATA_STATE_15 = 15;

    /**
     * This is boxed the same way as DATA_STATE_15 and follows the same comparison rule; 2 is also
     * within the cached range.
     */
    public static final Integer DATA_STATE_2 = 2;

    //**************SAP接口******************************
    //物料同步
    public static final String STOCK_MATNR_SYNC = "IF201";

    //客户服务单同步
    public static final String ORDER_INSERVICE_SYNC = "IF203";

    // 物料研发退货单生成推给SAP
    public static final String ORDER_MATNR_DELIVERYBACK = "IF204";

    // 推送给SAP生成销售单
    public static final String ORDER_SALES_CREATE = "IF205";

    // 签收后生成发票单
    public static final String ORDER_SALES_UPDATE = "IF206";

    // 发票单取消后通知SAP
    public static final String ORDER_SALES_CANCEL = "IF208";

    // 生成申请单
    public static final String ORDER_SEND_APPLY = "IF209";

    // 只退款推SAP
    public static final String ORDER_ONLY_REFUNDMONEY = "IF210";

    // 交货单信息同步SAP,SAP生成交货单
    public static final String ORDER_SENDGOODS_CREATE = "IF211";

    // 申请单信息推SAP生成申请单信息
    public static final String ORDER_SEND_APPLY_CREATE = "IF215";

    // 发票单信息推SAP查询销售单信息
    public static final String ORDER_SALES_QUERY = "IF212";

    // 交货单信息推SAP查询交货单信息
    public static final String ORDER_SEND_QUERY = "IF213";

    // 订单结算推SAP
    public static final String ORDER_SEND_UPDATE = "IF219";

    /**
     * Standalone check that runs only when the class is started directly. It is not used by the
     * constants.
     */
    // from 544's copy (its CRP and warehouse jobs read them)
    public static final String VD_FACCOUNTOUTER_QUERYFACCOUNTOUTERDTPAGE = "vd.faccountOuter.queryFaccountOuterDtPage";

    /**
     * The recharge states map -1 to failed, 0 to waiting, 1 to in progress and 2 to success.
     * SUCCESS, FAILED and ON_GOING are not final, so they are not compile-time constants: they
     * cannot serve as switch case labels, and any class may change them at run time.
     */
    public static int RECHARGE_SUCCESS = 2;
    public static int RECHARGE_FAILED = -1;

    public static int RECHARGE_ON_GOING = 1;

    /**
     * This is the only recharge state declared final, so it alone is a compile-time constant and
     * can be used as a case label or inlined by callers.
     */
    public static final int RECHARGE_WAIT = 0;

    /**
     * This method builds two contract domains that set only pricesetRefrice, filters them on a
     * non-null area code, and prints whether the filtered result is null.
     */
    public static void main(String[] args) {


        ArrayList<OcContractDomain> ocContractDomains = new ArrayList<>();
        OcContractDomain ocContractDomain = new OcContractDomain();
        // new BigDecimal(double) keeps the exact binary value of the double. The stored number is
        // therefore a long binary expansion, not the decimal text 15.5555555555555;
        // BigDecimal.valueOf would keep the shorter decimal form.
        ocContractDomain.setPricesetRefrice(new BigDecimal(15.5555555555555));
        ocContractDomains.add(ocContractDomain);
        OcContractDomain ocContractDomain1 = new OcContractDomain();
        ocContractDomain1.setPricesetRefrice(new BigDecimal(13.333333333333334));
        ocContractDomains.add(ocContractDomain1);
        // The filter keeps only the items whose getAreaCode() returns non-null. Neither item has
        // an area code set here, so whatever it keeps depends on the defaults of OcContractDomain.
        List<OcContractDomain> collect = ocContractDomains.stream().filter(item -> null != item.getAreaCode()).collect(Collectors.toList());
        // Collectors.toList always yields a list object, empty when nothing passes the filter.
        // This line therefore prints false whatever the filter kept.
        System.out.println(null == collect);
    }
}
