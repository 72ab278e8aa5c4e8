/*
 * Collects the resource center's codes as public static final fields: numeric state codes for
 * goods, sync details and contracts, string type and on/off flags, ES action names, and
 * business-type and key names. Each field is static and final, so the class holds no mutable state
 * and needs no instance. Some values are boxed Integers and others are Strings, so a caller must
 * compare with the matching type, using equals. A main method parses one sample goods JSON record
 * into RsResourceGoodsDomain and prints it back, as a manual check of the JSON binder.
 */
package com.talvibex.laser.service.resources;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

/**
 * 资源中心常量类
 */
public class ResourcesConstants {

	/** 资源中心系统编码 **/
	public static final String SYS_CODE = "rs";

	/**
	 * Held as the text "-1", not a number, so any code compared against it must be a String and
	 * tested with equals.
	 */
	public static final String PNTREE_ROOT_CODE = "-1";

	/**
	 * Unlike the root code above, this is a boxed Integer; compare it with equals, because == on
	 * Integer compares references and only works by chance for the small values that
	 * Integer.valueOf caches.
	 */
	public static final Integer PNTREE_ROOT_STAEP = 1;

	/** 货品状态 未提交 **/
	public static final Integer GOODS_DATA_STATE_0 = 0;

	/** 货品状态 待审核 **/
	public static final Integer GOODS_DATA_STATE_1 = 1;

	/** 货品状态 审核通过 **/
	public static final Integer GOODS_DATA_STATE_2 = 2;

	/** 货品状态 审核未通过 **/
	public static final Integer GOODS_DATA_STATE_3 = 3;

	/** 货品状态 暂停 **/
	public static final Integer GOODS_DATA_STATE_4 = 4;

	/** 货品状态不存在 **/
	public static final Integer GOODS_DATA_STATE_NO = -1;

	/** 货品OP状态 未处理 **/
	public static final Integer DATA_OPBILLSTATE_0 = 0;

	/** 货品OP状态 已处理**/
	public static final Integer DATA_OPBILLSTATE_1 = 1;



	/** 库存类型 出售库存 **/
	public static final String STORE_GOODS_TYPE_CHU = "1";

	/** 库存类型 入售库存 **/
	public static final String STORE_GOODS_TYPE_RU = "2";

	/**
	 * Holds the literal "children"; a use site that types the literal instead of this field still
	 * compiles but silently misses if the two ever differ.
	 */
	public static final String SKU_FLAG = "children";


	//GOODSSHOP_FLAG
	public static final String GOODSSHOP_FLAG = "goodsShopFlag";
	/**
	 * These flag values differ from their field names, so look for the values "goodsShopFlag" and
	 * "exportFlagSku" as well when tracing where they are read.
	 */
	public static final String EXPORT_FLAG = "exportFlagSku";






	/** 明细状态 未发送 **/
	public static final Integer GINFO_DATA_STATE_0 = 0;

	/** 明细状态 发送中 **/
	public static final Integer GINFO_DATA_STATE_1 = 1;

	/** 明细状态 成功 **/
	public static final Integer GINFO_DATA_STATE_2 = 2;

	/** 明细状态 失败 **/
	public static final Integer GINFO_DATA_STATE_3 = 3;

	/** 明细状态 待处理 **/
	public static final Integer GINFO_DATA_STATE_4 = 4;

	/** 明细状态 主动失败 **/
	public static final Integer GINFO_DATA_STATE_5 = 5;

	/** 明细类型 puton **/
	public static final String GINFO_TYPE_5 = "5";

	/** 明细类型 putoff **/
	public static final String GINFO_TYPE_6 = "6";

	/**
	 * Shares the text "5" with GINFO_TYPE_5 and PROMOTION_IN_TYPE_5; they are separate codes, so
	 * pick the field whose meaning fits rather than any field with the right value.
	 */
	public static final String GOODS_PRO_5 = "5";



	/** 同步任务处理标识 未处理 **/
	public static final String GINFO_LIST_STATE_0 = "0";

	/** 同步任务处理标识 已处理 **/
	public static final String GINFO_LIST_STATE_1 = "1";

	/** 默认为0 **/
	public static final Integer FILE_DEFAULTSTATE_0=0;

	/** 默认为1 **/
	public static final Integer FILE_DEFAULTSTATE_1=1;

	/** es商品 add **/
	public static final String ES_ADD="add";

	/** es sku add **/
	public static final String ES_SKUADD="skuadd";

	/** es sku insert **/
	public static final String ES_SKUINSERT="skuinsert";

	/** es sku down **/
	public static final String ES_SKUDOWN="skudown";

	/** es sku deleteop **/
	public static final String ES_SKUDELETEOP="skudeleteop";

	/** es sku delete **/
	public static final String ES_SKUDELETE="skudelete";

	/** es 商品insert **/
	public static final String ES_INSERT="insert";

	/** es 商品edit **/
	public static final String ES_EDIT="edit";

	/** es 商品update **/
	public static final String ES_UPDATE = "update";

	/** es 商品esupdate **/
	public static final String ES_ESUPDATE = "esupdate";

	/** es 商品down **/
	public static final String ES_DOWN="down";

	/** es 商品delete **/
	public static final String ES_DELETE = "delete";

	/** es 商品deleteop **/
	public static final String ES_DELETEOP = "deleteop";

	/**es 商品order **/
	public static final String ES_ORDER="order";


	//#region	商品存储类型
	/** 商品缓存 **/
	public static final String FD_BIZTYPE_GOODSCODE = "RsResourceGoods";

	/** 商品缓存赠品 **/
	public static final String FD_BIZTYPE_GOODSCODEGIFT = "RsResourceGoodsGift";

	/** sku信息 **/
	public static final String FD_BIZTYPE_SKUCODE = "RsSku";

	/** 商品详情 **/
	public static final String FD_BIZTYPE_GOODSCODEHTML = "RsResourceGoodsHtml";

	/** sku详情 **/
	public static final String FD_BIZTYPE_SKUCODEHTML = "RsSkuHtml";

	/** 商品es **/
	public static final String FD_BIZTYPE_GOODSCODEES = "RsResourceGoodsEs";

	/** 商品es new **/
	public static final String FD_BIZTYPE_GOODSCODEES_NEW = "RsResourceGoodsEsNew";

	/** sku es **/
	public static final String FD_BIZTYPE_SKUCODEES = "RsSkuEs";

	/** sku es new **/
	public static final String FD_BIZTYPE_SKUCODEES_NEW = "RsSkuEsNew";

	/** 商品分类缓存 **/
	public static final String FD_BIZTYPE_CLASSTREE = "RsClasstree";

	/** 商品分地址等信息 **/
	public static final String FD_BIZTYPE_GOODSCLASS = "RsGoodsClass";


	/** 商品分销明细 **/
	public static final String FD_BIZTYPE_DISGOODS = "DisRsResourceGoods";

	/** sku分销明细 **/
	public static final String FD_BIZTYPE_DISSKU = "DisRsSku";

	/** 商品集市明细 **/
	public static final String FD_BIZTYPE_CENTDISGOODS = "CentDisRsResourceGoods";

	/** sku集市明细 **/
	public static final String FD_BIZTYPE_CENTDISSKU = "CentDisRsSku";

	/** 出口缓存 货品明细 **/
	public static final String FD_BIZTYPE_OUTGOODSCODE = "outGoods";

	/** 前端状态刷缓存数据商品明细 **/
	public static final String FD_BIZTYPE_DATAUPDATE = "dataUpdate";

	/** 前端状态刷缓存数据商品明细 ES **/
	public static final String FD_BIZTYPE_DATAUPDATE_NEW = "dataUpdateNew";

	/** 商品新分销明细 **/
	public static final String FD_BIZTYPE_DISGOODS_NEW = "DisRsResourceGoodsNew";

	/** sku新分销明细 **/
	public static final String FD_BIZTYPE_DISSKU_NEW = "DisRsSkuNew";

	/** 分类新分销明细 **/
	public static final String FD_BIZTYPE_DISGOODSCLASS = "DisRsGoodsClass";

	/** 新集市品牌明细**/
	public static final String FD_BIZTYPE_MCSKU = "McRsSku";


	/** 成品编辑刷新缓存商品 **/
	public static final String FD_BIZTYPE_UPDATE = "Updata";

	/** 直通车sku分销 **/
	public static final String FD_BIZTYPE_TCSKU = "TcRsSku";

	/** 品牌缓存 **/
	public static final String FD_BIZTYPE_RSBRAND = "RsBrand";

	/** 门店直供sku分销 **/
	public static final String FD_BIZTYPE_MKSKU = "MkRsSku";

	/**商品分销编号同步缓存***/
	public static final String FD_BIZTYPE_NUMSKU = "NumRsSku";

	/**sku 分类同步***/
	public static final String FD_BIZTYPE_TYPESKU = "TypeRsSku";

	/**sku 属性分类同步***/
	public static final String FD_BIZTYPE_TYPEINITSKU = "TypeInitRsSku";


	/**粗加工商品分销缓存***/
	public static final String FD_BIZTYPE_RCSKU = "RcRsSku";



	/**分销中心同步品牌***/
	public static final String FD_BIZTYPE_DISMERBRAND = "DisMerBradn";

	/**分销商品标签分销***/
	public static final String FD_BIZTYPE_GOODSRTAG = "RsGoodsRtag";

	/**门店组合商品关联city分销***/
	public static final String FD_BIZTYPE_GIFTREL = "Giftrel";




	//#endregion

	public static final String GOODS_REL_TYPE_1="1";//*组合
	public static final String GOODS_REL_TYPE_2="3";//*赔品
	public static final String GOODS_REL_TYPE_3="3";//*附品

	public static final String RSSKUONETENAMTCODE = "SkuOne-ChannelCode-TenantCode";//*失效的sku缓存
	public static final String RSWHSETTENAMTCODE = "RsWhset-TenantCode";//*原分类数据

	//theme后台导入商品显示类型
	public static final String GOODS_TYPE_06= "06";//*定制商品
	/**
	 * Goods type codes are two-character strings that keep the leading zero, as in "06" and "00";
	 * comparing with "6" or the integer 6 will not match.
	 */
	public static final String GOODS_TYPE_24= "24";//*整件预售

	public static final String GOODS_TYPE_26= "26";//*半预售
	public static final String GOODS_TYPE_00= "00";//*普通商品

	//分销定制商品上架新增败是否默认上架(1是上架不传值0是下架)
	public static final String DGOODS_PUT_ON = "1";//上架
	/**
	 * The on/off pair is "1" and "0" as Strings, following the same 1/0 convention stated in the
	 * comments on the flags that follow.
	 */
	public static final String DGOODS_PUT_OFF = "0";//下架

	//分销定制商品货品来源(口岸下传)
	public static final String GOODS_ORIGIN_17 = "17";//直邮口岸下传
	//分销定制商品上下架不同步图片(1是同步0是不同步)
	public static final String DGOODS_PIC_OFF = "0";
	//分销定制商品上下架不删除同步备注(1是不同步0是同步)
	public static final String DGOODS_REMARK_OFF = "0";
	//分销定制商品上下架不同步价格(1是同步0是不同步)
	public static final String DGOODS_SYNPRIC_OFF = "0";
	//分销定制商品上下架修改同步价格(1是同步0是不同步)
	public static final String DGOODS_SYNPRIC_ON = "1";
	//分销定制商品上下架售价推送(1是修改0是不修改)
	public static final String DGOODS_UPRICE_ON = "1";
	//分销定制商品新增修改售价推送(1是修改0是不修改)
	public static final String DGOODS_UPRICE_OFF = "0";
	//分销定制商品上下架库存推送(1是修改0是不修改)
	public static final String DGOODS_UNUM_ON = "1";
	//分销定制商品新增修改库存推送(1是修改0是不修改)
	public static final String DGOODS_UNUM_OFF = "0";
	//分销定制商品上下架是否同步(1是同步0是不同步)
	public static final String DGOODS_SYNC_ON = "1";
	//分销定制商品新增修改是否同步(1是同步0是不同步)
	public static final String DGOODS_SYNC_OFF = "0";
	//分销定制商品上下架 仓库是否必传(1是必传0是不必传)
	public static final String WH_WAY_1 = "1";
	//分销定制商品上下架 仓库是否必传(1是必传0是不必传)
	public static final String WH_WAY_0 = "0";
	//分销定制商品上下架 编辑
	public static final String EDIT_WAY_1 = "1";
	//分销定制商品上下架 上架
	public static final String EDIT_WAY_2 = "2";
	//分销定制商品上下架 下架
	public static final String EDIT_WAY_3 = "3";

	/**dd接口区分弹窗展示所用*/
	public static final String DdFalgSettingKey = "DdFalgSetting-key";

	public static final String tenantCode="00000000";


	/**
	 * 维度业务
	 */

	/**dd_rs_senddatabak 配置发送备份*/
	public static final String dd_rs_senddatabak="rs_senddatabak";


	/**dd_rs_flowdata_finish 流数据完成发送rdis*/
	public static final String dd_rs_flowdata_finish="rs_flowdata_finish";



	/**
	 * 供应商现价
	 */

	public static final String dd_dis_Dprice="dd_dis_Dprice";

	/**
	 * Its value drops the "dd_" prefix that dd_dis_Dprice keeps in its own value, so the two
	 * strings are not interchangeable.
	 */
	public static final String dis_Dprice_state= "dis_Dprice";

	/** 商品促销商品导入类型 5 */
	public static final String PROMOTION_IN_TYPE_5="5";

	/**
	 * The whuserwhconf entries share one prefix and differ by the "-key" and "-value" suffixes,
	 * the same pairing as WHUSERWHMEMKEY and WHUSERWHMEMVALUE; keep that pattern when adding a
	 * similar entry.
	 */
	public static final String WHUSERWHCONF = "whuserwhconf-userwhCode";

	public static final String WHUSERWHCONFKEY = "whuserwhconf-userwhCode-key";

	public static final String WHUSERWHCONFVALUE = "whuserwhconf-userwhCode-value";

	public static final String WHUSERWHMEMKEY = "whuserwhmem-userwhCode-key";

	public static final String WHUSERWHMEMVALUE = "whuserwhmem-userwhCode-value";

	/**
	 * Stored as one dotted string, so renaming the API it names does not update it and the
	 * compiler cannot check it.
	 */
	public static final String QUERY_STORE_SKU_API = "wh.whStoreGoods.queryStoreSkuPage";
	/**
	 * The String "2", not an Integer, unlike the state codes earlier in the class.
	 */
	public static final String SKU_SALES_TYPE_2 = "2";
	/**
	 * Standalone entry point that nothing else in this class calls; run it by hand to see how the
	 * sample goods JSON is bound and printed back.
	 */
	public static void main(String[] args) {
			// The sample sets "isDel" to true, which gives the final print a known expected value
			// after the round trip.
			String goodsName="{\"goodsId\":191043,\"spuCode\":\"0453a0770d28446187565e9b63a84eed\",\"memberCode\":\"20000210397025\",\"memberMcode\":\"20000210397025\",\"memberCcode\":\"20000210397025\",\"goodsCode\":\"570796397152653323\",\"goodsName\":\"针织半裙漂白色\",\"goodsOrigin\":\"0\",\"goodsPro\":\"0\",\"goodsType\":\"00\",\"pntreeCode\":\"100000152\",\"pntreeName\":\"GRID_CLOTH\",\"classtreeCode\":\"570783281496936518\",\"classtreeName\":\"SK-短裙\",\"goodsShowname\":\"针织半裙漂白色\",\"goodsShowno\":\"LCBT01KSK419\",\"goodsSpec\":\"https://pic.mall.example/showPic?Pic=group1/M00/44/63/wKgFZ2GcUwWAMqBZAB7OHBggkaM080.jpg\",\"goodsSpec1\":\"LCBT01KSK419W01\",\"goodsProperty\":\"针织半裙漂白色\",\"goodsProperty1\":\"半裙\",\"goodsProperty2\":\"KSK\",\"goodsWeight\":0.0,\"goodsNum\":0.0,\"goodsSupplynum\":0.0,\"goodsSupplyweight\":0.0,\"goodsAhnum\":0.0,\"goodsAhweight\":0.0,\"brandCode\":\"563417096885071923\",\"brandName\":\"示例品牌\",\"goodsHangnum\":0.0,\"goodsHangweight\":0.0,\"pricesetNprice\":2280.0,\"pricesetMakeprice\":2280.0,\"tenantCode\":\"2022012800000001\",\"channelCode\":\"B2Cchannel\",\"goodsNo\":\"LCBT01KSK419\",\"goodsEocode\":\"LCBT01KSK419\",\"goodsClass\":\"B2C\",\"goodsRemark\":\"<img src=' http://m9.mall.example/paas/shop/2022012800000001/2022-04-25/35405ab1623b4d7ca920960b94541a66.jpg' style= 'max-width: 100%;'>\",\"isDel\":true}";
			// Parses the string into a domain object; comparing the next print with the input
			// shows which fields survived parsing.
			RsResourceGoodsDomain goodsDoain= JsonUtil.buildNonDefaultBinder()
					.getJsonToObject(goodsName, RsResourceGoodsDomain.class);

		// Builds a fresh binder for serialization rather than reusing the one above, so the output
		// keys follow that binder's settings and can differ from the input string.
		System.out.println(JsonUtil.buildNonDefaultBinder()
				.toJson(goodsDoain));

		// Given the input above, this should print true if the binder mapped the isDel field.
		System.out.println(goodsDoain.getIsDel());
   }

	/** 合同维保状态: 1 approved (in force), 2 rejected, 4 in approval (RsContractMtServiceImpl) */
	public static final Integer MT_DATA_STATE_1 = 1;

	public static final Integer MT_DATA_STATE_2 = 2;

	public static final Integer MT_DATA_STATE_4 = 4;
}
