/*
 * Holds the resources service's shared constants. These are state codes for goods, goods details,
 * SKUs and attachments, operation names for search-index updates, business type names for sync
 * notices, distributor archive flags, and cache and configuration keys. Every field is public
 * static final, so callers read them directly and compare stored values against them. A main
 * method parses one sample goods record from JSON into RsResourceGoodsDomain and prints it back,
 * which exercises the JSON binding of that domain type.
 */
package com.talvibex.laser.service.resources;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

public class ResourcesConstants {
	public static final String SYS_CODE = "rs";//系统代码
	//----------------------------- 产品树 -------------------------
	public static final String    PNTREE_ROOT_CODE = "-1";//产品数根节点标识
	/**
	 * The tree root is marked by the text "-1" in PNTREE_ROOT_CODE, while its level is the number
	 * 1, so a root check compares the code as a String and the level as an Integer.
	 */
	public static final Integer   PNTREE_ROOT_STAEP = 1;//根节点级别
	
	//--------------------- 商品状态 ---------------------
	public static final Integer   GOODS_DATA_STATE_0 = 0;//新增
	/**
	 * Goods states run 0 to 4 as boxed Integer objects, so compare them with equals against a
	 * stored value, since == on Integer compares object identity.
	 */
	public static final Integer   GOODS_DATA_STATE_1 = 1;//可用
	public static final Integer   GOODS_DATA_STATE_2 = 2;//待审
	public static final Integer   GOODS_DATA_STATE_3 = 3;//停用
	public static final Integer   GOODS_DATA_STATE_4 = 4;//拒绝
	/**
	 * -1 lies outside the 0 to 4 range of real states, so it can mark a goods record that does not
	 * exist without matching any of them.
	 */
	public static final Integer   GOODS_DATA_STATE_NO = -1;//不存在
	
	//------------------- SKU发生的状态------------------------
	public static final Integer DATA_OPBILLSTATE_0 = 0;//创建
	/**
	 * An SKU operation bill goes from 0 to 1, and only these two values are defined here.
	 */
	public static final Integer DATA_OPBILLSTATE_1 = 1;//成功
	
	//------------------- 仓库类型 -----------------------------
	public static final String STORE_GOODS_TYPE_CHU = "1";//出库单
	/**
	 * Document types are Strings, so a value read as a number has to be converted before equals
	 * can match "1" or "2".
	 */
	public static final String STORE_GOODS_TYPE_RU = "2";//入库单
	
	//--------------------------- 商品主档 -------------------------
	public static final String SKU_FLAG = "children";//序列化SKU属性名
	public static final String notSpecValue = "notSpecValue";//规格值为空
	public static final String GOODSSHOP_FLAG = "goodsShopFlag";//货多多查询主档
	public static final String EXPORT_FLAG = "exportFlagSku";//导出剔除sku
	public static final String price_processing_flag = "price_processing_flag";//价格处理表示
	
	//--------------------------- 商品详情状态 -------------------------
	public static final Integer GINFO_DATA_STATE_0 = 0;//新增，编辑
	/**
	 * Goods detail states form their own 0 to 5 series, separate from the goods states above, so a
	 * number such as 2 means a different state in each series; check which series a field uses.
	 */
	public static final Integer GINFO_DATA_STATE_1 = 1;//提交审批
	public static final Integer GINFO_DATA_STATE_2 = 2;//审批通过
	public static final Integer GINFO_DATA_STATE_3 = 3;//审批拒绝
	public static final Integer GINFO_DATA_STATE_4 = 4;//提交预览
	public static final Integer GINFO_DATA_STATE_5 = 5;//正常
	
	//------------------------ 商品种类 -------------------------
	public static final String GINFO_TYPE_5 = "5";//附件
	/**
	 * Goods kinds, description mode and description states are Strings even though they hold
	 * digits, so "5" here never equals the Integer 5 of the state series.
	 */
	public static final String GINFO_TYPE_6 = "6";//视频
	
	//-------------------------描述方式---------------------------
	public static final String GOODS_PRO_5 = "5";//移动端描述
	
	//-------------------------描述状态----------------------------
	public static final String GINFO_LIST_STATE_0 = "0";//未开启
	public static final String GINFO_LIST_STATE_1 = "1";//开启
	
	//------------------------附件状态--------------------------------
	public static final Integer FILE_DEFAULTSTATE_0 = 0;//不删除
	public static final Integer FILE_DEFAULTSTATE_1 = 1;//删除
	
	//--------------------------es操作--------------------------------------
	public static final String ES_ADD = "add";//es新增，修改
	/**
	 * Each search-index operation name is passed as text with a change, so the values must stay
	 * distinct. ES_SKUADD and ES_SKUINSERT share a description but not a string, and a handler
	 * matching one does not match the other.
	 */
	public static final String ES_SKUADD = "skuadd";//sku新增，修改
	public static final String ES_SKUINSERT = "skuinsert";//sku新增，修改
	public static final String ES_SKUDOWN = "skudown";//sku下架
	public static final String ES_SKUDELETEOP = "skudeleteop";//sku删除,n ，冻结
	public static final String ES_SKUDELETE = "skudelete";//sku彻底删除
	public static final String ES_INSERT = "insert";//es新增
	public static final String ES_EDIT = "edit";//es修改
	/**
	 * ES_EDIT and ES_UPDATE both describe a modification, but they differ in text, "edit" and
	 * "update", and this one is the variant tied to stock.
	 */
	public static final String ES_UPDATE = "update";//es修改Stock
	public static final String ES_ESUPDATE = "esupdate"; //红利金操作
	/**
	 * ES_DOWN, ES_DELETE and ES_DELETEOP carry no description of their own; their values are the
	 * SKU variants skudown, skudelete and skudeleteop without the sku prefix.
	 */
	public static final String ES_DOWN = "down";
	public static final String ES_DELETE = "delete";
	public static final String ES_DELETEOP = "deleteop";
	public static final String ES_ORDER = "order";//order更新
	//-------------------------企业通知名称------------------------------------------------------
	public static final String FD_BIZTYPE_GOODSCODE = "RsResourceGoods"; //商品主档,仓库同步
	public static final String FD_BIZTYPE_GOODSCODEGIFT = "RsResourceGoodsGift"; //商品赠品主档,仓库同步
	public static final String FD_BIZTYPE_SKUCODE = "RsSku"; //主档SKU,仓库同步
	public static final String FD_BIZTYPE_GOODSCODEHTML = "RsResourceGoodsHtml"; //商品主档,仓库同步
	public static final String FD_BIZTYPE_SKUCODEHTML = "RsSkuHtml"; //主档SKU,仓库同步
	public static final String FD_BIZTYPE_GOODSCODEES = "RsResourceGoodsEs"; //商品主档,索引同步
	public static final String FD_BIZTYPE_SKUCODEES = "RsSkuEs"; //主档SKU,索引同步
	public static final String FD_BIZTYPE_CLASSTREE = "RsClasstree";//集团产品树同步
	public static final String FD_BIZTYPE_GOODSCLASS = "RsGoodsClass";//商品主类目
	public static final String FD_BIZTYPE_DISGOODS = "DisRsResourceGoods"; //同步到分销商的商品
	public static final String FD_BIZTYPE_DISSKU = "DisRsSku"; //同步到分销商的sku
	public static final String FD_BIZTYPE_CENTDISGOODS = "CentDisRsResourceGoods"; //同步到集团的商品
	public static final String FD_BIZTYPE_CENTDISSKU = "CentDisRsSku"; //同步到集团的sku
	public static final String FD_BIZTYPE_OUTGOODSCODE = "outGoods"; //接收外部推送的产品
	public static final String FD_BIZTYPE_DATAUPDATE = "dataUpdate";
	public static final String FD_BIZTYPE_DISGOODSCLASS = "DisRsGoodsClass"; //同步到分销商的类目属性
	public static final String FD_BIZTYPE_MCSKU = "McRsSku"; //同步到商户仓的sku
	/**
	 * The stored text is "Updata", not the constant's name, so anything matching on the string has
	 * to use this exact spelling.
	 */
	public static final String FD_BIZTYPE_UPDATE= "Updata";//更新不同数据库中MemCode
	public static final String FD_BIZTYPE_TCSKU = "TcRsSku"; //同步到品牌商代发仓的sku
	public static final String FD_BIZTYPE_RSBRAND = "RsBrand"; //同步到会员品牌
	public static final String FD_BIZTYPE_MKSKU= "MkRsSku";//营销商品SKU
	public static final String FD_BIZTYPE_NUMSKU= "NumRsSku";//SKU 商品详细信息
	public static final String FD_BIZTYPE_RCSKU = "RcRsSku"; //同步到分销商代发仓的sku
	/**
	 * The value is spelled "DisMerBradn", and matching must use that spelling.
	 */
	public static final String FD_BIZTYPE_DISMERBRAND = "DisMerBradn"; //同步到商家会员品牌
	public static final String FD_BIZTYPE_GOODSRTAG = "RsGoodsRtag"; //同步商品标签
	public static final String FD_BIZTYPE_GIFTREL = "Giftrel";//同步赠品关系
	public static final String FD_BIZTYPE_TYPESKU= "TypeRsSku";//sku类别同步
	public static final String FD_BIZTYPE_TYPEINITSKU= "TypeInitRsSku";//会员sku初始化
	
	//商品关系状态
	public static final String GOODS_REL_TYPE_1 = "1";//已转对端
	public static final String GOODS_REL_TYPE_2 = "3";//正常
	public static final String GOODS_REL_TYPE_3 = "3";//待审批
	
	//-----------拼接键值--------------
	public static final String RSSKUONETENAMTCODE = "SkuOne-ChannelCode-TenantCode";//同分销商code与渠道code判断sku唯一键值
	public static final String RSWHSETTENAMTCODE = "RsWhset-TenantCode";//sku仓库配置与渠道方设置唯一键值
	//------------商品类型-------
	public static final String GOODS_TYPE_06 = "06";
	/**
	 * Like GOODS_TYPE_06 above, these type codes are Strings that keep any leading zero, so "00"
	 * is not equal to "0".
	 */
	public static final String GOODS_TYPE_24 = "24";
	public static final String GOODS_TYPE_26 = "26";
	public static final String GOODS_TYPE_00 = "00";
	//--------------------------------上下架状态---------------
	public static final String DGOODS_PUT_ON = "1";//上架
	/**
	 * The listing state uses "1" for on and "0" for off, the same convention as the distributor
	 * archive flags below.
	 */
	public static final String DGOODS_PUT_OFF = "0";//下架
	//----------------------分销商档案状态----------------------
	public static final String GOODS_ORIGIN_17 = "17";//来源于供应链
	//----------------------分销商档案状态----------------------
	public static final String DGOODS_PIC_OFF = "0";//FCK格式化图片0：否,1转换
	/**
	 * DGOODS_PIC_OFF above and this flag define only the "0" value. The price, supply price,
	 * supply quantity and sync flags below each come as an ON "1" and OFF "0" pair.
	 */
	public static final String DGOODS_REMARK_OFF = "0";//FCK格式化描述0：否,1转换
	public static final String DGOODS_SYNPRIC_OFF = "0";//价格同步分销商档 0：否,1转换
	public static final String DGOODS_SYNPRIC_ON = "1";//价格同步分销商档 0：否,1转换
	public static final String DGOODS_UPRICE_ON = "1";//更新供货价0：否,1转换
	public static final String DGOODS_UPRICE_OFF = "0";//更新供货价0：否,1转换
	public static final String DGOODS_UNUM_ON = "1";//更新供货数量0：否,1转换
	public static final String DGOODS_UNUM_OFF = "0";//更新供货数量0：否,1转换
	public static final String DGOODS_SYNC_ON = "1";//新商品推送0：否,1转换
	public static final String DGOODS_SYNC_OFF = "0";//新商品推送0：否,1转换
	
	//---------------虚拟仓管理-----------------
	public static final String WH_WAY_1 = "1";//姐物流
	public static final String WH_WAY_0 = "0";//需要物流
	//---------------操作类型--编辑-----------------
	public static final String EDIT_WAY_1 = "1";//上架
	public static final String EDIT_WAY_2 = "2";//下架
	public static final String EDIT_WAY_3 = "3";//删除
	
	//-------------缓存配置中心key
	public static final String DdFalgSettingKey = "DdFalgSetting-key";
	
	//---------集团编码
	public static final String tenantCode = "00000000";
	//---------数据备份代号
	public static final String dd_rs_senddatabak = "rs_senddatabak";
	//---------流程数据生成完成代号
	public static final String dd_rs_flowdata_finish = "rs_flowdata_finish";
	
	//-----------统一价格,成本价标志
	public static final String dd_dis_Dprice = "dd_dis_Dprice";
	/**
	 * This value is dd_dis_Dprice without its dd_ prefix, so the two are distinct Strings and do
	 * not match each other.
	 */
	public static final String dis_Dprice_state = "dis_Dprice";
	public static final String PROMOTION_IN_TYPE_5 = "5";
	
	//-------------支持货主优先级配置key
	public static final String WHUSERWHCONF = "whuserwhconf-userwhCode";
	/**
	 * The key and value names extend WHUSERWHCONF with "-key" and "-value", so all three share one
	 * prefix and differ only in the suffix.
	 */
	public static final String WHUSERWHCONFKEY = "whuserwhconf-userwhCode-key";
	public static final String WHUSERWHCONFVALUE = "whuserwhconf-userwhCode-value";
	
	//--------会员价读取
	public static final String WHUSERWHMEMKEY = "whuserwhmem-userwhCode-key";
	/**
	 * These follow the same pattern as the owner priority settings: a -key and -value pair sharing
	 * the whuserwhmem-userwhCode prefix.
	 */
	public static final String WHUSERWHMEMVALUE = "whuserwhmem-userwhCode-value";
	
	//---------查询分仓库存----------------------------------
	public static final String QUERY_STORE_SKU_API = "wh.whStoreGoods.queryStoreSkuPage";//查询分仓库存api

	//----------------------- sku销售状态 ---------------
	public static final String SKU_SALES_TYPE_2 = "2";//可销售
	
	/**
	 * Builds a goods record from a JSON sample and prints it twice, once re-serialized to JSON and
	 * once as the isDel field alone, which shows whether the boolean survives the round trip.
	 */
	public static void main(String[] args) {
		// The sample sets isDel to true and gives numeric fields such as goodsWeight as 0.0, so
		// the output also shows how zero values are serialized.
		String param = "{\"goodsId\":191043,\"spuCode\":\"0453a0770d28446187565e9b63a84eed\",\"memberCode\":\"20000210397025\",\"memberMcode\":\"20000210397025\",\"memberCcode\":\"20000210397025\",\"goodsCode\":\"570796397152653323\",\"goodsName\":\"针织半裙漂白色\",\"goodsOrigin\":\"0\",\"goodsPro\":\"0\",\"goodsType\":\"00\",\"pntreeCode\":\"100000152\",\"pntreeName\":\"GRID_CLOTH\",\"classtreeCode\":\"570783281496936518\",\"classtreeName\":\"SK-短裙\",\"goodsShowname\":\"针织半裙漂白色\",\"goodsShowno\":\"LCBT01KSK419\",\"goodsSpec\":\"https://pic.shop.example/showPic?Pic=group1/M00/44/63/wKgFZ2GcUwWAMqBZAB7OHBggkaM080.jpg\",\"goodsSpec1\":\"LCBT01KSK419W01\",\"goodsProperty\":\"针织半裙漂白色\",\"goodsProperty1\":\"半裙\",\"goodsProperty2\":\"KSK\",\"goodsWeight\":0.0,\"goodsNum\":0.0,\"goodsSupplynum\":0.0,\"goodsSupplyweight\":0.0,\"goodsAhnum\":0.0,\"goodsAhweight\":0.0,\"brandCode\":\"563417096885071923\",\"brandName\":\"示例品牌\",\"goodsHangnum\":0.0,\"goodsHangweight\":0.0,\"pricesetNprice\":2280.0,\"pricesetMakeprice\":2280.0,\"tenantCode\":\"2022012800000001\",\"channelCode\":\"B2Cchannel\",\"goodsNo\":\"LCBT01KSK419\",\"goodsEocode\":\"LCBT01KSK419\",\"goodsClass\":\"B2C\",\"goodsRemark\":\"<img src=\' http://mall.shop.example/paas/shop/2022012800000001/2022-04-25/35405ab1623b4d7ca920960b94541a66.jpg\' style= \'max-width: 100%;\'>\",\"isDel\":true}";
	
		// The cast shows that getJsonToObject returns a wider type than the class passed to it.
		RsResourceGoodsDomain  rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(param, RsResourceGoodsDomain.class);
		// A fresh binder is built for this call rather than reusing the one above.
		System.out.println(JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsDomain));
		System.out.println(rsResourceGoodsDomain.getIsDel());
		
	}
}
