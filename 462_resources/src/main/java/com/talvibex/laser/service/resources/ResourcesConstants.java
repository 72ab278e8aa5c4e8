/*
 * Shared constants for the resources service: state codes for goods data, display info, lists and
 * files; operation and business-type strings used to tag sync work; "1"/"0" switch flags; cache
 * key names; and one remote API code. The constants are a mix of Integer values (the *_DATA_STATE
 * and FILE_ fields) and String values (most other fields), so a caller has to compare a constant
 * against a value of the same type. Integer.equals("1") is false even where the digits look alike.
 * A main method reads one sample goods record from JSON into RsResourceGoodsDomain and prints it
 * back out.
 */
package com.talvibex.laser.service.resources;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

/**
 * @description: 资源参数类
 */
public class ResourcesConstants {


    /**
     * Short system code. SendPutThread builds its own log prefix as "rs.SendPutThread", which has
     * this value at the front.
     */
    public static final String SYS_CODE = "rs";
    /**
     * The pntree root is marked by the String code "-1", while its step below is the Integer 1, so
     * the two are checked in different ways.
     */
    public static final String PNTREE_ROOT_CODE = "-1";

    public static final Integer PNTREE_ROOT_STAEP = 1;
    public static final Integer GOODS_DATA_STATE_0 = 0;//++ 到货入库审核通过后/编辑后规则引擎没通过重新提交/商品箱单上传之前默认为0
    public static final Integer GOODS_DATA_STATE_1 = 1;//++ 到货入库单审核拆分为0-规则匹配联动匹配到商品
    public static final Integer GOODS_DATA_STATE_2 = 2;//++商品箱单上传之后 review状态
    public static final Integer GOODS_DATA_STATE_3 = 3;//++正常操作为1-通过
    public static final Integer GOODS_DATA_STATE_4 = 4;//++匹配原规则引擎中存在的商品-这类商品不需要再重新提交/初化后的商品先更新为4 只更新规则数据

    /**
     * Sits outside the 0 to 4 range of the GOODS_DATA_STATE values above, so it cannot be mistaken
     * for any of them.
     */
    public static final Integer GOODS_DATA_STATE_NO = -1;

    /**
     * Integer pair used for op bill state, kept apart from the goods data states even though the
     * values overlap.
     */
    public static final Integer DATA_OPBILLSTATE_0 = 0;
    public static final Integer DATA_OPBILLSTATE_1 = 1;

    /**
     * Store goods direction as Strings, where "1" is out and "2" is in, so comparisons must use
     * String equality.
     */
    public static final String STORE_GOODS_TYPE_CHU= "1";
    public static final String STORE_GOODS_TYPE_RU = "2";

/**
 * Plain marker string, compared as text rather than read as a number.
 */
public static final String SKU_FLAG="children";// 库存+规格 标示



    public static final String GOODSSHOP_FLAG = "goodsShopFlag"; //供应商的详情



    public static final String EXPORT_FLAG="exportFlagSku";// 考试sku数据校验

    //展示信息
    public static final Integer GINFO_DATA_STATE_0 = 0;//未校验初始状态
    public static final Integer GINFO_DATA_STATE_1 = 1;//已校验
    public static final Integer GINFO_DATA_STATE_2 = 2;//展示信息变化
    public static final Integer GINFO_DATA_STATE_3 = 3;//基础信息变化
    public static final Integer GINFO_DATA_STATE_4 = 4;//库存信息变化
    public static final Integer GINFO_DATA_STATE_5 = 5;//库存信息变化
    /**
     * These search types are Strings, while the GINFO_DATA_STATE values above are Integers, so "5"
     * here never equals GINFO_DATA_STATE_5 through equals.
     */
    public static final String GINFO_TYPE_5 = "5";//搜索 已校验 商品,
    public static final String GINFO_TYPE_6 = "6";//搜索 状态为 关闭 商品

    //商品基础信息
    public static final String GOODS_PRO_5 = "5";//在售;

    //展示信息列表状态
    public static final String GINFO_LIST_STATE_0 = "0";//查询创建中
    public static final String GINFO_LIST_STATE_1 = "1";//查询创建完成
    //文件
    public static final Integer FILE_DEFAULTSTATE_0 = 0;//上传失败的文件默认-未检测 日志上传会把文件先创建
    public static final Integer FILE_DEFAULTSTATE_1 = 1;//已检测



    // 同步商品到口袋SKU  标志
    public static final String ES_ADD = "add";
    public static final String ES_SKUADD = "skuadd";
    public static final String ES_SKUINSERT = "skuinsert";
    public static final String ES_SKUDOWN = "skudown";
    public static final String ES_SKUDELETEOP = "skudeleteop";
    public static final String ES_SKUDELETE = "skudelete";
    public static final String ES_INSERT = "insert";
    public static final String ES_EDIT = "edit";
    public static final String ES_UPDATE = "update";
    public static final String ES_ESUPDATE = "esupdate";
    public static final String ES_DOWN = "down";
    public static final String ES_DELETE = "delete";
    public static final String ES_DELETEOP = "deleteop";
    public static final String ES_ORDER="order";


    // 同步数据库  标志
    public static final String FD_BIZTYPE_GOODSCODE="RsResourceGoods";
    public static final String FD_BIZTYPE_GOODSCODEGIFT="RsResourceGoodsGift";
    public static final String FD_BIZTYPE_SKUCODE="RsSku";
    public static final String FD_BIZTYPE_GOODSCODEHTML="RsResourceGoodsHtml";
    public static final String FD_BIZTYPE_SKUCODEHTML="RsSkuHtml";
    // 同步	商品	同步ES
    public static final String FD_BIZTYPE_GOODSCODEES="RsResourceGoodsEs";
    public static final String FD_BIZTYPE_SKUCODEES="RsSkuEs";
    //商品分类树
    public static final String FD_BIZTYPE_CLASSTREE="RsClasstree";
    public static final String FD_BIZTYPE_GOODSCLASS = "RsGoodsClass";


    // 同步数据至口袋  标志
    public static final String FD_BIZTYPE_DISGOODS="DisRsResourceGoods";
    public static final String FD_BIZTYPE_DISSKU="DisRsSku";
    public static final String FD_BIZTYPE_CENTDISGOODS="CentDisRsResourceGoods";// 供应商共享商品-商品中心分发
    public static final String FD_BIZTYPE_CENTDISSKU="CentDisRsSku"; // 供应商共享商品-口袋+平台
    public static final String FD_BIZTYPE_OUTGOODSCODE="outGoods";// 下架商品至okcc
    public static final String FD_BIZTYPE_DATAUPDATE="dataUpdate";// oc向cc推商品
    public static final String FD_BIZTYPE_DISGOODSCLASS="DisRsGoodsClass";// 下发商品分类
    public static final String FD_BIZTYPE_MCSKU="McRsSku";// okcc同步数据发okcc商品中心
    public static final String FD_BIZTYPE_UPDATE="Updata";// 编辑商品
    public static final String FD_BIZTYPE_TCSKU="TcRsSku";// 同步数据至供应商链路多租户
    public static final String FD_BIZTYPE_RSBRAND="RsBrand";// 品牌类型/品牌信息
    public static final String FD_BIZTYPE_MKSKU="MkRsSku";// 同步数据至市场链路多租户
    public static final String FD_BIZTYPE_NUMSKU = "NumRsSku";
    public static final String FD_BIZTYPE_RCSKU="RcRsSku";// 编辑批发商品
    public static final String FD_BIZTYPE_DISMERBRAND="DisMerBradn";//品牌入驻
    public static final String FD_BIZTYPE_GOODSRTAG="RsGoodsRtag";//商品和标签关系
    public static final String FD_BIZTYPE_GIFTREL = "Giftrel";
    public static final String FD_BIZTYPE_TYPESKU = "TypeRsSku";//商品类型统一发送
    public static final String FD_BIZTYPE_TYPEINITSKU = "TypeInitRsSku";//商品调整类型统一发送

    // 调整修改商品code
    public static final String GOODS_REL_TYPE_1 = "1"; //渠道商品编号/CC
    /**
     * Relation type codes, held as Strings and matched by value.
     */
    public static final String GOODS_REL_TYPE_2 = "3"; //STB商品编号
    public static final String GOODS_REL_TYPE_3 = "3"; //业务标准商品编码（国标）

    //供应商
    public static final String RSSKUONETENAMTCODE = "SkuOne-ChannelCode-TenantCode"; // 指定仓库类型
    public static final String RSWHSETTENAMTCODE="RsWhset-TenantCode";

    // 发到okcc  商品新增
    public static final String GOODS_TYPE_06 = "06"; // 商品类型
    public static final String GOODS_TYPE_24 = "24"; // 口袋商品类型
    public static final String GOODS_TYPE_26 = "26"; // 充值商品类型
    public static final String GOODS_TYPE_00 = "00"; // 实物商品


    /**
     * Shelf state as a String, where "1" is on and "0" is off. The DGOODS_ flags below follow the
     * same "1"/"0" pattern.
     */
    public static final String DGOODS_PUT_ON= "1"; // 上架

    public static final String DGOODS_PUT_OFF = "0"; // 下架

    public static final String GOODS_ORIGIN_17 = "17"; // 商品来源

    public static final String DGOODS_PIC_OFF = "0"; // 轮播图

    public static final String DGOODS_REMARK_OFF = "0"; // 商品详情

    public static final String DGOODS_SYNPRIC_OFF = "0"; // 同步售价

    public static final String DGOODS_SYNPRIC_ON = "1"; // 同步售价

    public static final String DGOODS_UPRICE_ON = "1"; // 市场价

    public static final String DGOODS_UPRICE_OFF = "0"; // 市场价

    public static final String DGOODS_UNUM_ON = "1"; // 库存信息

    public static final String DGOODS_UNUM_OFF = "0"; // 库存信息

    public static final String DGOODS_SYNC_ON = "1"; // 是否同步

    public static final String DGOODS_SYNC_OFF = "0"; // 是否同步

    /**
     * Switch values as Strings, where "1" is on and "0" is off.
     */
    public static final String WH_WAY_1 = "1"; // 开启


    public static final String WH_WAY_0 = "0"; // 关闭
    //商品是否需要修改
    public static final String EDIT_WAY_1="1";//更新变化字段
    public static final String EDIT_WAY_2="2";//新增
    public static final String EDIT_WAY_3="3";//未修改

    public static final String DdFalgSettingKey = "DdFalgSetting-key";
    public static final String tenantCode = "00000000";//默认

    /**
     * Names of the backup paths for goods data and for daily stock flow data.
     */
    public static final String dd_rs_senddatabak = "rs_senddatabak";//商品数据备份路径
    public static final String dd_rs_flowdata_finish= "rs_flowdata_finish";//库存数据备份路径 按天备份

    // 特价关闭活动校验
    public static final String dd_dis_Dprice = "dd_dis_Dprice";//dd
    public static final String dis_Dprice_state = "dis_Dprice";//表

    //促销 活动类接口入参
    public static final String PROMOTION_IN_TYPE_5 = "5";

    /**
     * Cache names for theoretical available stock. The KEY/VALUE pairs separate the full-key entry
     * from the value entry, and the whuserwhmem pair covers physical warehouses.
     */
    public static final String WHUSERWHCONF = "whuserwhconf-userwhCode"; //理论可用库存全量
    public static final String WHUSERWHCONFKEY = "whuserwhconf-userwhCode-key"; //理论可用库存全量key

    public static final String WHUSERWHCONFVALUE = "whuserwhconf-userwhCode-value"; //理论可用库存值值
    public static final String WHUSERWHMEMKEY = "whuserwhmem-userwhCode-key"; //实物仓理论可用库存全量key
    public static final String WHUSERWHMEMVALUE = "whuserwhmem-userwhCode-value"; //实物仓理论可用库存值值

    /**
     * Dotted API code for the remote paged store SKU query, in the same form as the route names
     * the send services pass to inInvoke.
     */
    public static final String QUERY_STORE_SKU_API = "wh.whStoreGoods.queryStoreSkuPage";//远程仓

    public static final String SKU_SALES_TYPE_2 = "2";



    /**
     * Reads the embedded sample JSON into RsResourceGoodsDomain with the binder from
     * buildNonDefaultBinder, then prints the object serialized again and its isDel value. The
     * output shows which fields survive the round trip.
     */
    public static void main(String[] args) {
        String xzJsonStr="{\"goodsId\":191043,\"spuCode\":\"0453a0770d28446187565e9b63a84eed\",\"memberCode\":\"20000210397025\",\"memberMcode\":\"20000210397025\",\"memberCcode\":\"20000210397025\",\"goodsCode\":\"570796397152653323\",\"goodsName\":\"针织半裙漂白色\",\"goodsOrigin\":\"0\",\"goodsPro\":\"0\",\"goodsType\":\"00\",\"pntreeCode\":\"100000152\",\"pntreeName\":\"GRID_CLOTH\",\"classtreeCode\":\"570783281496936518\",\"classtreeName\":\"SK-短裙\",\"goodsShowname\":\"针织半裙漂白色\",\"goodsShowno\":\"LCBT01KSK419\",\"goodsSpec\":\"https://pic.shop.example/showPic?Pic=group1/M00/44/63/wKgFZ2GcUwWAMqBZAB7OHBggkaM080.jpg\",\"goodsSpec1\":\"LCBT01KSK419W01\",\"goodsProperty\":\"针织半裙漂白色\",\"goodsProperty1\":\"半裙\",\"goodsProperty2\":\"KSK\",\"goodsWeight\":0.0,\"goodsNum\":0.0,\"goodsSupplynum\":0.0,\"goodsSupplyweight\":0.0,\"goodsAhnum\":0.0,\"goodsAhweight\":0.0,\"brandCode\":\"563417096885071923\",\"brandName\":\"示例品牌\",\"goodsHangnum\":0.0,\"goodsHangweight\":0.0,\"pricesetNprice\":2280.0,\"pricesetMakeprice\":2280.0,\"tenantCode\":\"2022012800000001\",\"channelCode\":\"B2Cchannel\",\"goodsNo\":\"LCBT01KSK419\",\"goodsEocode\":\"LCBT01KSK419\",\"goodsClass\":\"B2C\",\"goodsRemark\":\"<img src=' http://wmall.shop.example/paas/shop/2022012800000001/2022-04-25/35405ab1623b4d7ca920960b94541a66.jpg' style= 'max-width: 100%;'>\",\"isDel\":true}";
        RsResourceGoodsDomain  rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(xzJsonStr,RsResourceGoodsDomain.class);
        System.out.println(JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsDomain));
        System.out.println(rsResourceGoodsDomain.getIsDel());
    }
}
