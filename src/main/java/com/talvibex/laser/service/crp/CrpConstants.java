/*
 * Holds the shared codes the crp service reads. These are a service code, lowercase action names,
 * recharge mode, type and state codes, dash-prefixed dictionary keys for deduction sources, refund
 * sources and record creation methods, and dot-separated interface names grouped by the vd, oc and
 * sg prefixes. Every member is public static final, so callers read the values through the class
 * and never build an instance.
 */
package com.talvibex.laser.service.crp;

public class CrpConstants {
    /**
     * 服务代码
     */
    public static final String SYS_CODE = "service.crp";

    /**
     * Action names are plain lowercase strings, and String.equals is case-sensitive, so "Add"
     * would not match ES_ADD.
     */
    public static final String ES_ADD = "add";
    public static final String ES_UP = "up";
    public static final String ES_INSERT = "insert";
    public static final String ES_EDIT = "edit";
    public static final String ES_UPDATE = "update";
    public static final String ES_OK = "ok";
    public static final String ES_DOWN = "down";
    public static final String ES_DELETE = "delete";
    public static final String ES_DELETEOP = "deleteop";

    public final static String SEND = "send";//订单使用

    /**
     * Mode and type codes both use the strings "1" and "0", so a code alone does not say which
     * kind it is; the field it is stored in decides.
     */
    public static final String RECHARGE_MODE_1 = "1";//线上
    public static final String RECHARGE_MODE_0 = "0";//线下

    public static final String RECHARGE_TYPE_1 = "1";//转帐
    public static final String RECHARGE_TYPE_0 = "0";//手工
    public static final String RECHARGE_TYPE_8 = "8";//抵扣

    /**
     * States are boxed Integer values, so compare them with equals rather than ==, which compares
     * references. RECHARGE_STATE_1 holds -1, not 1; the value 1 belongs to RECHARGE_STATE_OPEN.
     */
    public static final Integer RECHARGE_STATE_0 =0 ;
    public static final Integer RECHARGE_STATE_1 =-1 ;
    public static final Integer RECHARGE_STATE_OPEN =1 ;//待审核
    public static final Integer RECHARGE_STATE_END =3 ;

    public static final Integer DATASTATE_2 =2 ;


    public static final String RECHARGE_NAME7_1 ="1";//行为查询;
    public static final String RECHARGE_NAME7_2 ="2";//余额查询;

    //积分类型 8：扣减；9：增加；7:退款
    public static final String PROPER_TYPE_8 ="8";//扣减 ;
    public static final String PROPER_TYPE_9 ="9";//增加 ;
    public static final String PROPER_TYPE_7 ="7";//退款;
    public static final String RECHARGE_REMARK_1 ="ocContract";//充值关联的业务
    public static final String RECHARGE_REMARK_2 ="sgSendgoods";//充值关联的业务

    public static final String DD_SETING_ONE ="1-transaction_type_one";//扣款来源
    public static final String DD_SETING_TWO ="2-transaction_type_two";//扣款来源
    public static final String DD_SETING_THRE ="3-transaction_type_thre";//退款来源
    public static final String DD_SETING_FOUR ="4-transaction_type_four";//退款来源


    public static final String DD_CREAT_ONE ="1-creat_type_one";//扣款记录创建方式
    public static final String DD_CREAT_TWO ="2-creat_type_two";//差异发货-更新合同商品
    public static final String DD_CREAT_THRE="3-creat_type_thre";//发货集成预扣
    public static final String DD_CREAT_FOR="4-creat_type_fou";//发货
    public static final String DD_CREAT_FIV="5-creat_type_fiv";//退货收货
    /**
     * Shares the suffix of DD_CREAT_FIV; only the leading "6-" keeps the two keys apart.
     */
    public static final String DD_CREAT_SIX="6-creat_type_fiv";//预扣取消

    public static final String DD_FUND_ONE ="1-fund_type_one";//资金属性自投

    /**
     * Contract kinds are Integer codes, unlike most codes here, which are strings, so the string
     * "1" never equals CRP_TYPE_1.
     */
    public static final Integer CRP_TYPE_1 =1;//合同管理-直发模式的合同

    public static final Integer  CRP_TYPE_2 =2 ;//合同管理-调拨模式的合同


    public static final String RECHARGE_NAME5_0 = "0";//供应商经营者
    public static final String RECHARGE_NAME5_1 = "1";//商家经营者

    public static final String  CONTRACT_BLANCE_1 = "1";//合同账户-平台账务模式
    public static final String  CONTRACT_BLANCE_0 = "0";//合同账户-没有平台账务模式



    public static final String  URECHARGELIST_DIR_0= "0";//在线充值流水-扣减
    public static final String  URECHARGELIST_DIR_1= "1";//在线充值流水-退款


    /**
     * Some constants below hold identical strings: FACCOUNT_OUTER_SUBSET_API equals
     * VD_FACOUNT_QUERY, FACCOUNT_OUTER_SUBSET_UPDATE_API equals VD_FACOUNT_SET_UPDATE, and
     * OC_CONTRACT_UPDATE_PAY equals OC_SG_CONTRACTGOODS_UPDATE. Changing one leaves its twin
     * unchanged.
     */
    public static final String   FACCOUNT_OUTER_API= "vd.faccountOuter.queryFaccountOuterPageNew";//在线充值模板


    public static final String   FACCOUNT_OUTER_SUBSET_API= "vd.faccountOuter.queryFaccountOuterSubsetPage";//接口-查询充值模板

    public static final String   FACCOUNT_OUTER_SUBSET_UPDATE_API= "vd.faccountOuter.updateFaccountOuterSubset";//接口-更新充值模板

    public static final String   FACCOUNT_OUTER_OUTER_API= "vd.faccountOuter.updateFaccountOuter";//接口-更新账户

    public static final String   FACCOUNT_OUTER_OUTER_DT_API= "vd.faccountOuter.saveFaccountOuterDt";//接口-流水

    public static final String  OC_CONTRACT_UPDATE_PAY = "oc.contract.updateContractPayAndSgContract";//修改合同支付

    public static final String  OC_CONTRACT_GET_BYCODES = "oc.contract.getContractModelByCodes";//查询合同模板

    public static final String  OC_CONTRACT_GOODS_GET_BYCODES = "oc.contract.getContractByCode";//根据编码查询合同商品


    public static final String  OC_CONTRACT_SETTL_QUERY = "oc.contract.queryContractSettlPage";//查询合同货品结算信息
    public static final String  OC_CONTRACT_BLANCE_QUERY = "oc.contract.updateContractBlance";//修改可用余额

    public static final String  SG_SEBDGOODS_GET = "sg.sendgoods.getSgSendGoods";//查询发货单

    public static final String  SG_SEBDGOODS_UPDATE = "sg.sendgoods.updateSendgoods";

    public static final String  SG_SEBDGOODS_QUERY = "sg.sendgoods.querySendgoodsGoodsPage";//查询发货单商品数据

    public static final String  OC_CONTRACTGOODS_UPDATE = "oc.contract.updateContractGoodsSenNumAndSgContract";

    public static final String  OC_SG_CONTRACTGOODS_UPDATE = "oc.contract.updateContractPayAndSgContract";

    public static final String VD_FACOUNT_QUERY ="vd.faccountOuter.queryFaccountOuterSubsetPage";//分账账户

    public static final String VD_FACOUNT_SET_UPDATE ="vd.faccountOuter.updateFaccountOuterSubset";//编辑分账


}
