/*
 * Declares the goods-side operations of an external interface as plain Java methods, with no
 * state, fields or call order of its own. Each method carries an @ApiMethod code string, a display
 * name and a paramStr that lists one name per parameter in declaration order. The paramStr names
 * often differ from the Java names: a map parameter is usually listed as resStream. Most methods
 * come in sync/delete pairs: the sync takes a Map<String, Object> payload plus a tenantCode, and
 * the delete takes a key such as requestid plus a tenantCode, both returning a String. Further
 * down sit rule methods that return a Map, compensation methods taking dataState and tenantCode,
 * and one paged query returning QueryResult<SksDistribution>.
 */
package com.talvibex.laser.service.ext.skshu.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.skshu.model.SksDistribution;

import java.util.Map;

/**
 * 外部接口，商品（skshu.exRsGoods）
 */
@ApiService(id = "exRsGoods", name = "商品", description = "")
public interface ExRsGoodsService {
	/**
	 * SPU-level goods sync that takes a typed RsResourceGoodsDomain and, unlike most methods
	 * below, no separate tenantCode, so its paramStr names a single value. Its display name is the
	 * same as the next method's, so the two are told apart only by their code strings and
	 * parameter types.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveExGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
	String sendSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

	/**
	 * Map-based twin of the SPU sync above. The payload is an untyped Map<String, Object>, so the
	 * signature checks neither key names nor value types; whatever the implementation reads must
	 * be present under the keys it expects. Like the domain variant, it takes no tenantCode.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveExGoodsSpu", name = "同步商品SPU级别", paramStr = "resStream", description = "")
	String sendSaveExGoodsSpu(Map<String, Object> resStream);

	/**
	 * SKU-level sync taking RsSkuDomain. That type is imported from the resources domain package
	 * rather than the skshu rs domain package that supplies the SPU and class domain types. It
	 * also has no tenantCode parameter, which matches the two SPU methods but not most methods
	 * below.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveExSku", name = "同步商品sku级别", paramStr = "rsSkuDomain", description = "")
	String sendSaveExSku(RsSkuDomain rsSkuDomain);

	/**
	 * Back-end classification sync that takes only a map. Its delete counterpart,
	 * sendDeleteExClass near the end of the interface, takes a classtreeEcode and a tenantCode, so
	 * the save and delete sides of back-end classes do not carry the tenant in the same way.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveExClass", name = "同步后台分类", paramStr = "resStream", description = "")
	String sendSaveExClass(Map<String, Object> resStream);

	/**
	 * Front-end classification sync taking an RsGoodsClassDomain object. Together with the SPU and
	 * SKU methods, it is one of the few operations here with a typed domain parameter instead of a
	 * Map payload. With no tenantCode parameter, its paramStr holds one name.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveExGoodsClass", name = "同步前台分类", paramStr = "rsGoodsClassDomain", description = "")
	String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);

	/**
	 * Brand sync from a map without a tenantCode, while the brand delete just below requires one.
	 * A caller that removes a brand it previously saved therefore needs the tenant code from
	 * somewhere other than this method's signature.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveExBrand", name = "同步品牌", paramStr = "resStream", description = "")
	String sendSaveExBrand(Map<String, Object> resStream);

	/**
	 * Brand delete keyed by brandEocode rather than requestid. Here paramStr spells both names
	 * exactly as the Java parameters do, so the parameter names and paramStr can be matched one to
	 * one.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteExBrand", name = "删除品牌", paramStr = "brandEocode,tenantCode", description = "")
	String sendDeleteExBrand(String brandEocode, String tenantCode);

	/**
	 * Box/pack-count save-or-update; its delete counterpart is sendDeleteSkuOne below. paramStr
	 * lists resStream while the Java map parameter is resSkuStream, and only the order of the two
	 * values matches. A later method, synchronizeTheNumberOfBags, has the same display name under
	 * a different code string.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateSkuOne", name = "同步商品箱包数", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateSkuOne(Map<String, Object> resSkuStream,String tenantCode);

	/**
	 * Deletes a box/pack-count record by skuOneCode instead of the requestid that most deletes
	 * here use. Its key is therefore a different kind of identifier from the one other delete
	 * methods take, even though the shape is the same two strings.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteSkuOne", name = "删除箱包数", paramStr = "skuOneCode,tenantCode", description = "")
	String sendDeleteSkuOne(String skuOneCode,String tenantCode);

	/**
	 * Save-or-update for small-category launch data, paired with sendDeleteProdsmallOne. The
	 * compensation methods querysourceProdsmallPage and querysourceProdsmallEsPage further down
	 * use the same Prodsmall stem in their names, though this interface does not link them in
	 * code.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateProdsmallOne", name = "同步产品小类投放信息", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateProdsmallOne(Map<String, Object> resProdsmallStream,String tenantCode);

	/**
	 * Deletes a small-category launch record by requestid plus tenantCode. Many deletes below
	 * share this exact two-string shape, so only the code string tells them apart by signature.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteProdsmallOne", name = "删除产品小类投放信息", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteProdsmallOne(String requestid,String tenantCode);

	/**
	 * Save-or-update for product launch data; its paired delete follows directly.
	 * sendSavesourceprod below has a very similar display name but its own code string and delete
	 * method (sendDeletesourceprod), so the two paths are separate entries.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateSksDisAllprodOne", name = "产品投放信息同步", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateSksDisAllprodOne(Map<String, Object> resSksDisAllprodStream,String tenantCode);

	/**
	 * Deletes product launch data by requestid and tenantCode. It pairs with the SksDisAllprod
	 * save above, not with sendSavesourceprod, whose delete is sendDeletesourceprod.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteSksDisAllprodOne", name = "产品投放信息删除", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteSksDisAllprodOne(String requestid,String tenantCode);

	/**
	 * Save-or-update for province, city and county data taken from a map, paired with the delete
	 * below. As elsewhere, paramStr lists resStream for a parameter named
	 * resSksSourceAreacodeStream, and the two values keep their declared order.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateSksSourceAreacodeOne", name = "省市县信息同步", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateSksSourceAreacodeOne(Map<String, Object> resSksSourceAreacodeStream,String tenantCode);

	/**
	 * Deletes province, city and county data by requestid and tenantCode, mirroring the
	 * save-or-update just above.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteSksSourceAreacodeOne", name = "省市县信息删除", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteSksSourceAreacodeOne(String requestid,String tenantCode);

	/**
	 * Product launch sync whose delete, sendDeletesourceprod, is declared much further down rather
	 * than next to it. The compensation methods querysourceprodPage and querysourceprodEsPage
	 * share the same sourceprod stem in their names.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSavesourceprod", name = "同步产品投放信息", paramStr = "resStream,tenantCode", description = "")
	String sendSavesourceprod(Map<String, Object> resSourceprodStream,String tenantCode);

	/**
	 * Save-or-update for material category (bom type) data from a map, paired with the delete that
	 * follows. The payload keys are untyped, so the signature does not show which fields must be
	 * present.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateSksSourceBomtypeOne", name = "物料类别信息同步", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateSksSourceBomtypeOne(Map<String, Object> resSksSourceBomtypeStream,String tenantCode);

	/**
	 * Deletes material category data by requestid and tenantCode, matching the bom-type
	 * save-or-update above.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteSksSourceBomtypeOne", name = "物料类别信息删除", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteSksSourceBomtypeOne(String requestid,String tenantCode);

	/**
	 * Save-or-update for category launch data. Its delete follows next, and the compensation
	 * methods querysourceCategoryPage and querysourceCategoryEsPage further down carry the same
	 * Category stem in their names.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateSksSourceCategoryOne", name = "品类投放同步", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateSksSourceCategoryOne(Map<String, Object> resSksSourceCategoryStream,String tenantCode);

	/**
	 * Deletes category launch data by requestid plus tenantCode, the counterpart of the category
	 * launch save-or-update above.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteSksSourceCategoryOne", name = "品类投放信息删除", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteSksSourceCategoryOne(String requestid,String tenantCode);

	/**
	 * Adds large, medium and small type data. Unlike the save-or-update pairs, this data has three
	 * separate entries, for add, update and delete, so a caller has to choose between this method
	 * and sendUpdateSourceNewtype itself.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveSourceNewtype", name = "大小中類新增", paramStr = "resStream,tenantCode", description = "")
	String sendSaveSourceNewtype(Map<String, Object> resSourceNewtypeStream,String tenantCode);

	/**
	 * Update entry for the type data. It takes the same map-and-tenant shape as the add entry
	 * above and has its own code string, so the signature alone does not distinguish an add from
	 * an update.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendUpdateSourceNewtype", name = "大小中類修改", paramStr = "resStream,tenantCode", description = "")
	String sendUpdateSourceNewtype(Map<String, Object> resSourceNewtypeStream,String tenantCode);

	/**
	 * Deletes type data by requestid and tenantCode, completing the add, update and delete set for
	 * this data.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteSourceNewtype", name = "大小中類删除", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteSourceNewtype(String requestid,String tenantCode);

	/**
	 * Adds organization and department data. It follows the same three-way split as the type data
	 * above: add here, update and delete in the next two methods, each with its own code string.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveSourceOrgunit", name = "组织部门信息新增", paramStr = "resStream,tenantCode", description = "")
	String sendSaveSourceOrgunit(Map<String, Object> resSourceOrgunitStream,String tenantCode);

	/**
	 * Update entry for organization and department data, with the same parameter shape as the add
	 * entry above.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendUpdateSourceOrgunit", name = "组织部门信息修改", paramStr = "resStream,tenantCode", description = "")
	String sendUpdateSourceOrgunit(Map<String, Object> resSourceOrgunitStream,String tenantCode);

	/**
	 * Deletes organization and department data by requestid and tenantCode, completing the
	 * three-way set for org units.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteSourceOrgunit", name = "组织部门信息删除", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteSourceOrgunit(String requestid,String tenantCode);

	/**
	 * Delete counterpart of sendSavesourceprod, declared far from it. Its display name says it
	 * deletes product launch data, like sendDeleteSksDisAllprodOne, but it has a different code
	 * string.
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeletesourceprod", name = "删除产品投放信息", paramStr = "requestid,tenantCode", description = "")
	String sendDeletesourceprod(String requestid,String tenantCode);

	/**
	 * 利润中心
	 * @param resProfitcenterStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateProfitcenterOne", name = "同步利润中心信息", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateProfitcenterOne(Map<String, Object> resProfitcenterStream,String tenantCode);

	/**
	 * 利润中心
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteProfitcenterOne", name = "删除利润中心信息", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteProfitcenterOne(String requestid,String tenantCode);

	/**
	 * 下拉状态库
	 * @param resSelectitemStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateSelectitemOne", name = "同步状态库信息", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateSelectitemOne(Map<String, Object> resSelectitemStream,String tenantCode);

	/**
	 * 下拉状态库
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteSelectitemOne", name = "删除状态库信息", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteSelectitemOne(String requestid,String tenantCode);

	/**
	 * 下拉框字段说明
	 * @param resSelectitem1Stream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateSelectitem1One", name = "同步下拉框字段说明", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateSelectitem1One(Map<String, Object> resSelectitem1Stream,String tenantCode);

	/**
	 * 下拉框字段说明
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteSelectitem1One", name = "删除下拉框字段说明", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteSelectitem1One(String requestid,String tenantCode);

	/**
	 * 事业部特价
	 * @param resDepartmentpriceStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateDepartmentpriceOne", name = "同步事业部特价信息", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateDepartmentpriceOne(Map<String, Object> resDepartmentpriceStream,String tenantCode);

	/**
	 * 事业部特价
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteDepartmentpriceOne", name = "删除事业部特价信息", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteDepartmentpriceOne(String requestid,String tenantCode);

	/**
	 * 出厂价
	 * @param resExfactorypriceStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateExfactorypriceOne", name = "同步出厂价信息", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateExfactorypriceOne(Map<String, Object> resExfactorypriceStream,String tenantCode);

	/**
	 * 出厂价
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteExfactorypriceOne", name = "删除出厂价信息", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteExfactorypriceOne(String requestid,String tenantCode);

	/**
	 * 项目特价
	 * @param resProjectpriceStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateProjectpriceOne", name = "同步项目特价信息", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateProjectpriceOne(Map<String, Object> resProjectpriceStream,String tenantCode);

	/**
	 * 合同信息
	 * @param resContractStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateContract", name = "同步合同信息", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateContract(Map<String, Object> resContractStream, String tenantCode);

	/**
	 * 项目特价
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteProjectpriceOne", name = "删除项目特价信息", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteProjectpriceOne(String requestid,String tenantCode);

	/**
	 * dz客户特价
	 * @param resSpecialpriceStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateSpecialpriceOne", name = "同步客户特价信息", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateSpecialpriceOne(Map<String, Object> resSpecialpriceStream,String tenantCode);

	/**
	 * dz客户特价
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteSpecialpriceOne", name = "删除客户特价信息", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteSpecialpriceOne(String requestid,String tenantCode);
	/**
	 * 组合色号
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveGoods", name = "同步一体板组合色号", paramStr = "resStream,tenantCode", description = "")
	String sendSaveGoods(Map<String, Object> resStream, String tenantCode);

	/**
	 * 一体板商品信息
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOneGoods", name = "同步一体板商品信息", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOneGoods(Map<String, Object> resStream, String tenantCode);
	/**
	 * 规则处理
	 * @param resStream
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.ruleFiltration", name = "规则处理", paramStr = "resStream", description = "")
	Map ruleFiltration(Map<String, Object> resStream);

	/**
	 * 购物车规则处理
	 * @param resStream
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.ruleFiltrationShop", name = "购物车规则处理", paramStr = "resStream", description = "")
	Map ruleFiltrationShop(Map<String, Object> resStream);
	/**
	 * 产品投放补偿机制
	 * @param dataState
	 * @param tenantCode
	 */
	@ApiMethod(code = "skshu.exRsGoods.querysourceprodPage", name = "产品投放补偿机制", paramStr = "dataState,tenantCode", description = "产品投放补偿机制")
	void querysourceprodPage(String dataState, String tenantCode);

	/**
	 * 小类投放补偿机制
	 * @param dataState
	 * @param tenantCode
	 */
	@ApiMethod(code = "skshu.exRsGoods.querysourceProdsmallPage", name = "小类投放补偿机制", paramStr = "dataState,tenantCode", description = "小类投放补偿机制")
	void querysourceProdsmallPage(String dataState, String tenantCode);

	/**
	 * 品类投放补偿机制
	 * @param dataState
	 * @param tenantCode
	 */
	@ApiMethod(code = "skshu.exRsGoods.querysourceCategoryPage", name = "品类投放补偿机制", paramStr = "dataState,tenantCode", description = "品类投放补偿机制")
	void querysourceCategoryPage(String dataState, String tenantCode);
	/**
	 * 缓存补偿机制
	 * @param dataState
	 * @param tenantCode
	 */
	@ApiMethod(code = "skshu.exRsGoods.querydisallprodToRedisPage", name = "缓存补偿机制", paramStr = "dataState,tenantCode", description = "缓存补偿机制")
	void querydisallprodToRedisPage(String dataState, String tenantCode);

	/**
	 * 查询商品投放可售禁售
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.makeRuleAlgorithm", name = "查询商品投放可售禁售", paramStr = "map", description = "查询商品投放可售禁售")
	String makeRuleAlgorithm(Map<String,Object> map);

	/**
	 * 查询商品投放可售禁售
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.makeRuleAlgorithmNew", name = "查询商品投放可售禁售", paramStr = "map", description = "查询商品投放可售禁售")
	String makeRuleAlgorithmNew(Map<String,Object> map);

	/**
	 * 同步工程高值品
	 * @param resSourceEngineers
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.syncHighValueProducts", name = "同步工程高值品", paramStr = "resStream, tenantCode", description = "同步工程高值品")
	String syncHighValueProducts(Map<String, Object> resSourceEngineers,String tenantCode);

	/**
	 * 同步工程高值品信息删除
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exUser.sendDeleteHighValueProducts", name = "高值品删除", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteHighValueProducts(String requestid,String tenantCode);

	/**
	 * 后台分类
	 * @param classtreeEcode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteExClass", name = "同步后台分类删除", paramStr = "classtreeEcode,tenantCode", description = "")
	String sendDeleteExClass(String classtreeEcode, String tenantCode);

	/**
	 * 同步起订量
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.syncLowValueProducts", name = "同步起订量", paramStr = "resStream, tenantCode", description = "同步起订量")
	String synchronizeMOQ(Map<String,Object> resStream, String tenantCode);

	/**
	 * 同步箱包数
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.synchronizeTheNumberOfBags", name = "同步箱包数", paramStr = "resStream, tenantCode", description = "同步箱包数")
	String synchronizeTheNumberOfBags(Map<String,Object> resStream, String tenantCode);

	/**
	 * 删除起订量
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.delLowValueProducts", name = "删除起订量", paramStr = "requestid, tenantCode", description = "删除起订量")
	String delLowValueProducts(String requestid, String tenantCode);

	/**
	 * 删除倍数
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.delTheNumberOfBags", name = "删除倍数", paramStr = "requestid, tenantCode", description = "删除倍数")
	String delTheNumberOfBags(String requestid, String tenantCode);

	/**
	 * 商品价格信息新增
	 * @param resProjectPriceStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exProjectPrice.sendSaveOrUpdateProjectPriceOne", name = "新增商品价格信息", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateProjectPriceOne(Map<String, Object> resProjectPriceStream,String tenantCode);

	/**
	 * 商品价格信息删除
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exProjectPrice.sendDeleteProjectPriceOne", name = "删除商品价格信息", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteProjectPriceOne(String requestid,String tenantCode);

	/**
	 * 价格库
	 * @param resSelectPriceStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateSelectPriceOne", name = "同步价格库信息", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdatePriceOne(Map<String, Object> resSelectPriceStream,String tenantCode);

	/**
	 * 价格库
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeletePriceOne", name = "删除价格库信息", paramStr = "requestid,tenantCode", description = "")
	String sendDeletePriceOne(String requestid,String tenantCode);

	/**
	 * 物料绑定特性
	 * @param resSelectPriceStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateSelectMatOne", name = "同步物料绑定特性", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateSelectMatOne(Map<String, Object> resSelectPriceStream,String tenantCode);

	/**
	 * 物料绑定特性
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteMatOne", name = "删除物料绑定特性", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteMatOne(String requestid,String tenantCode);

	/**
	 * 特性值信息
	 * @param resAtnStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateAtnOne", name = "同步特性值信息", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateAtnOne(Map<String, Object> resAtnStream,String tenantCode);

	/**
	 * 特性值信息
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteAtnOne", name = "删除特性值信息", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteAtnOne(String requestid,String tenantCode);

	/**
	 * 组合色号信息
	 * @param resColorinfoStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateColorinfoOne", name = "同步组合色号信息", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateColorinfoOne(Map<String, Object> resColorinfoStream,String tenantCode);

	/**
	 * 组合色号信息
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteColorinfoOne", name = "删除组合色号信息", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteColorinfoOne(String requestid,String tenantCode);

	/**
	 * 一体板开机费规则
	 * @param resWallRuleStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveOrUpdateRuleOne", name = "同步一体板开机费规则", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrUpdateRuleOne(Map<String, Object> resWallRuleStream,String tenantCode);
	/**
	 * 一体板开机费规则
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteRuleOne", name = "删除一体板开机费规则", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteRuleOne(String requestid,String tenantCode);
	/**
	 * 主产品的辅助产品
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveGoodsRel", name = "同步主产品的辅助产品", paramStr = "resStream,tenantCode", description = "")
	String sendSaveGoodsRel(Map<String, Object> resStream,String tenantCode);
	/**
	 * 主产品的辅助产品
	 * @param goodsRelCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteGoodsRel", name = "删除主产品的辅助产品", paramStr = "goodsRelCode,tenantCode", description = "")
	String sendDeleteGoodsRel(String goodsRelCode, String tenantCode);

	/**
	 * 同步营销
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSavePromotion", name = "同步营销", paramStr = "resStream,tenantCode", description = "")
	String sendSavePromotion(Map<String, Object> resStream,String tenantCode);

	/**
	 * 同步营销
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSavePromotionList", name = "促销一体化同步营销", paramStr = "resStream,tenantCode", description = "")
	String sendSavePromotionList(String resStream,String tenantCode);

	/**
	 * 同步营销转态
	 * @param tenantCode
	 * @param promotionCode
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendUpdatePromotionStateByCode", name = "同步营销转态", paramStr = "tenantCode,promotionCode,dataState,oldDataState", description = "")
	String sendUpdatePromotionStateByCode(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState);

	/**
	 * 同步运费模板
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.saveFreightExp", name = "同步运费模板", paramStr = "resStream,tenantCode", description = "")
	String sendSaveFreightExp(Map<String, Object> resStream,String tenantCode);
	/**
	 * 删除运费转态
	 * @param tenantCode
	 * @param freightExpCode
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendUpdateFreightExpStateByCode", name = "删除运费转态", paramStr = "tenantCode,freightExpCode,dataState,oldDataState", description = "")
	String sendUpdateFreightExpStateByCode(String tenantCode, String freightExpCode, Integer dataState, Integer oldDataState);

	/**
	 * 小订单加价
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveSksOrderMarkup", name = "小订单加价", paramStr = "resStream,tenantCode", description = "")
	String sendSaveSksOrderMarkup(Map<String, Object> resStream,String tenantCode);

	/**
	 * 分销产品新增
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveDistribution", name = "分销产品新增",
			paramStr = "resStream,tenantCode", description = "分销产品新增")
	String sendSaveDistribution(Map<String, Object> resStream,String tenantCode)  throws ApiException;

	/**
	 * 品类加价新增
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveCategoryMarkup", name = "品类加价新增",
			paramStr = "resStream,tenantCode", description = "品类加价新增")
	String sendSaveCategoryMarkup(Map<String, Object> resStream,String tenantCode)  throws ApiException;

	/**
	 * 删除分销产品
	 * @param tenantCode
	 * @param requestid
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteDistribution", name = "删除分销产品",
			paramStr = "tenantCode,requestid,dataState,oldDataState", description = "删除分销产品")
	String sendDeleteDistribution(String tenantCode, String requestid, Integer dataState, Integer oldDataState);

	/**
	 * 删除品类加价
	 * @param tenantCode
	 * @param requestid
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteCategoryMarkup", name = "删除品类加价",
			paramStr = "tenantCode,requestid,dataState,oldDataState", description = "删除品类加价")
	String sendDeleteCategoryMarkup(String tenantCode, String requestid, Integer dataState, Integer oldDataState);

	/**
	 * 品类加价配置新增
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSaveCategoryMarkupConf", name = "品类加价配置新增",
			paramStr = "resStream,tenantCode", description = "品类加价配置新增")
	String sendSaveCategoryMarkupConf(Map<String, Object> resStream, String tenantCode)  throws ApiException;

	/**
	 * 删除品类加价配置
	 * @param tenantCode
	 * @param requestid
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteCategoryMarkupConf", name = "删除品类加价配置",
			paramStr = "tenantCode,requestid,dataState,oldDataState", description = "删除品类加价配置")
	String sendDeleteCategoryMarkupConf(String tenantCode, String requestid, Integer dataState, Integer oldDataState);

	/**
	 * 更新小订单加价数据状态
	 * @param tenantCode
	 * @param requestid
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendUpdateSksOrderMarkup", name = "删除小订单加价",
			paramStr = "tenantCode,requestid,dataState,oldDataState", description = "")
	String sendUpdateSksOrderMarkup(String tenantCode, String requestid, Integer dataState, Integer oldDataState);

	/**
	 * 分销产品分页查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.queryDistributionPage", name = "分销产品分页查询",
			paramStr = "map", description = "分销产品分页查询")
	QueryResult<SksDistribution> queryDistributionPage(Map<String, Object> map);

	/**
	 * 同步商品图片
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.saveGoodsFile", name = "同步图片", paramStr = "resStream,tenantCode", description = "")
	String sendSaveGoodsFile(Map<String, Object> resStream,String tenantCode);

	/**
	 * GC商品删除
	 *
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeleteExGoodsSku", name = "删除商品", paramStr = "requestid,tenantCode", description = "")
	String sendDeleteExGoodsSku(String requestid, String tenantCode);

	/**
	 * 城市等级经营品项
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSavesourcecitylevel", name = "同步城市等级经营品项", paramStr = "resStream,tenantCode", description = "")
	String sendSavesourcecitylevel(Map<String, Object> resStream,String tenantCode);

	/**
	 * 删除城市等级经营品项
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeletesourcecitylevel", name = "删除城市等级经营品项", paramStr = "requestid,tenantCode", description = "")
	String sendDeletesourcecitylevel(String requestid,String tenantCode);

	/**
	 * 客户类型经营品项
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendSavesourcecusttypelaunch", name = "同步客户类型经营品项", paramStr = "resStream,tenantCode", description = "")
	String sendSavesourcecusttypelaunch(Map<String, Object> resStream,String tenantCode);

	/**
	 * 删除客户类型经营品项
	 * @param requestid
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.sendDeletesourcecusttypelaunch", name = "删除客户类型经营品项", paramStr = "requestid,tenantCode", description = "")
	String sendDeletesourcecusttypelaunch(String requestid,String tenantCode);

	/**
	 * 客户类型ES补偿机制
	 * @param dataState
	 * @param tenantCode
	 * @param id
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.loadcusttypelaunchEsPage", name = "客户类型ES补偿机制", paramStr = "dataState,tenantCode,id", description = "客户类型ES补偿机制")
	String loadcusttypelaunchEsPage(String dataState, String tenantCode, String id);

	/**
	 * 城市等级ES补偿机制
	 * @param dataState
	 * @param tenantCode
	 * @param id
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.loadcitylevel", name = "城市等级ES补偿机制", paramStr = "dataState,tenantCode,id", description = "城市等级ES补偿机制")
	String loadcitylevel(String dataState, String tenantCode, String id);

	/**
	 *产品投放ES补偿机制
	 * @param dataState
	 * @param tenantCode
	 * @param requestid
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.querysourceprodEsPage", name = "产品投放ES补偿机制", paramStr = "dataState,tenantCode,requestid", description = "品类投放ES补偿机制")
	String querysourceprodEsPage(String dataState, String tenantCode, String requestid);

	/**
	 *小类投放ES补偿机制
	 * @param dataState
	 * @param tenantCode
	 * @param requestid
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.querysourceProdsmallEsPage", name = "小类投放ES补偿机制", paramStr = "dataState,tenantCode,requestid", description = "小类投放ES补偿机制")
	String querysourceProdsmallEsPage(String dataState, String tenantCode, String requestid);

	/**
	 *品类投放ES补偿机制
	 * @param dataState
	 * @param tenantCode
	 * @param requestid
	 * @return
	 */
	@ApiMethod(code = "skshu.exRsGoods.querysourceCategoryEsPage", name = "品类投放ES补偿机制", paramStr = "dataState,tenantCode,requestid", description = "品类投放ES补偿机制")
	String querysourceCategoryEsPage(String dataState, String tenantCode, String requestid);
}
