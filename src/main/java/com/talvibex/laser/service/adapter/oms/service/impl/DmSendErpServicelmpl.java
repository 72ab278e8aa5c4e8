/*
 * Moves goods, contracts, refunds and users between this platform's services and a remote system
 * reached over HTTP. Goods arrive as JSON, and each item is stamped with per-tenant values read
 * through DmUtil.getUrl. Each item is then checked, and its SKUs are given a spec found or created
 * through internal router calls, before it is saved item by item. The contract, refund and
 * customer senders each build a nested map, fetch a token through getToken and then
 * getAccesstoken, and post the map as JSON. When the reply's "success" is "true", they send two
 * follow-up GETs keyed by the bill or user code and return "success"; otherwise they return
 * "error". The only state the methods share is the per-tenant values and the objects passed
 * between them: checkResourceGoods and makeSpec fill lists on the goods item that saveSendGoods
 * later serializes.
 */
package com.talvibex.laser.service.adapter.oms.service.impl;

import com.talvibex.laser.service.adapter.oms.domain.CmChannelClear;
import com.talvibex.laser.service.resources.domain.GoodsBean;
import com.talvibex.laser.service.adapter.oms.domain.OcContractDomain;
import com.talvibex.laser.service.adapter.oms.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.adapter.oms.domain.OcRefundDomain;
import com.talvibex.laser.service.adapter.oms.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.model.RsSpecGroup;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.warehouse.domain.UmUserinfo;
import com.talvibex.laser.service.adapter.oms.service.DmSendErpService;
import com.talvibex.laser.service.wdp.utils.DateUtils;
import com.talvibex.laser.service.adapter.oms.utils.DmUtil;
import com.talvibex.laser.service.adapter.oms.utils.JsonHttpClient;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对外接口实现层
 *
 */
public class DmSendErpServicelmpl  extends BaseServiceImpl implements DmSendErpService {

	/**
	 * Prefix for the log message written in getGoodsBySkuNoList; the other log calls spell their
	 * keys out in full.
	 */
	private static final String SYS_CODE = "dm.DmSendErpService";



	/**
	 * Parses a JSON array of goods items and saves them one at a time through the internal route
	 * "rs.resource.sendSaveResourceGoods". A failing item does not stop the loop: its JSON and a
	 * reason go into a list, and any item that passes is still saved. Results come from DmUtil:
	 * "-1" for blank input, "-2" when parsing yields no items, "-3" when parsing throws, "-4" with
	 * the list when one or more items failed, and success only when every item was saved with a
	 * non-blank code.
	 */
	@Override
	public String saveSendGoods(String resourceGoods,String tenantCode) {




		// The whole raw payload is logged at error level before any check, so a blank or
		// unparsable input still leaves a trace.
		logger.error("dm.DmSendErpService.saveSendGoods","resourceGoods"+resourceGoods);
		// Blank input returns at once, before any tenant value is read or any parsing is tried.
		if (StringUtils.isBlank(resourceGoods)) {
			logger.error("dm.DmSendErpService.saveSendGoods","is null");
			return DmUtil.getMap("error", "-1", "数据为空", null, false);
		}

		// These tenant values are read once per call, and the loop then applies them to every
		// item. The setters run unconditionally, so any value the caller's JSON carried for these
		// fields is replaced.
		String pntreeName = DmUtil.getUrl(tenantCode, "pntreeName","pntreeName");
		String pntreeCode = DmUtil.getUrl(tenantCode, "pntreeCode","pntreeCode");
		String goodsOrigin = DmUtil.getUrl(tenantCode, "goodsOrigin","goodsOrigin");
		String memberCode = DmUtil.getUrl(tenantCode, "memberCode","memberCode");
		String brandName = DmUtil.getUrl(tenantCode, "brandName","brandName");
		String brandCode = DmUtil.getUrl(tenantCode, "brandCode","brandCode");

		List<Map<String, String>> list = new ArrayList<>();
		List<RsResourceGoodsDomain> resourceGoodsList =null;
		try{

			// The binder returns an untyped list that is cast to the domain type. A malformed
			// payload raises an exception, which the catch below turns into the "-3" result.
			resourceGoodsList = (List<RsResourceGoodsDomain>)JsonUtil.buildNormalBinder().getJsonToList(resourceGoods,RsResourceGoodsDomain.class);
			// A payload that parses to an empty list, such as "[]", is rejected with "-2" rather
			// than reported as a success with nothing saved.
			if (ListUtil.isEmpty(resourceGoodsList)){
				logger.error(".saveSendGoods","resourceGoods"+JsonUtil.buildNonNullBinder().toJson(resourceGoods));
				return DmUtil.getMap("error", "-2", "数据转换失败", resourceGoods, false);
			}
		}catch (Exception e){
			logger.error(".saveSendGoods","=================resourceGoodsList->"+(resourceGoods));
			// The parse-failure result carries the raw input re-encoded as a JSON string so the
			// caller can see what was rejected.
			return DmUtil.getMap("error", "-3", "数据转换失败", JsonUtil.buildNonNullBinder().toJson(resourceGoods), false);
		}

		// Reassigned by every successful router call; an item whose call throws takes the continue
		// path before this value is read, so an earlier item's code never leaks into a later
		// check.
		String rsGoodsCode = "";
		// A single map is reused for every item; the one key is overwritten each pass, so only the
		// current item is sent.
		Map<String, Object> rsGoodsMap = new HashMap<>();
		// When the tenant has no goods type configured, every item gets "00"; otherwise every item
		// gets the configured value.
		String goodsType = DmUtil.getUrl(tenantCode, "goodsType","goodsType");
		for (RsResourceGoodsDomain rsResourceGoods : resourceGoodsList) {
			rsResourceGoods.setPntreeCode(pntreeCode);
			rsResourceGoods.setPntreeName(pntreeName);
			rsResourceGoods.setMemberCode(memberCode);
			rsResourceGoods.setGoodsOrigin(goodsOrigin);
			rsResourceGoods.setBrandCode(brandCode);
			rsResourceGoods.setBrandName(brandName);
			if (StringUtils.isNotBlank(goodsType)){
				rsResourceGoods.setGoodsType(goodsType);
			}else{
				rsResourceGoods.setGoodsType("00");
			}
			// Validates the item and also changes it: SKUs inherit the item's stamped fields,
			// blank SKU names take the goods name, and the spec value list is rebuilt through
			// makeSpec, which can create spec groups and specs. A non-blank result is the reason
			// the item was rejected.
			String str = checkResourceGoods(rsResourceGoods);
			if (StringUtils.isNotBlank(str)) {
				Map<String, String> map = new HashMap<>();
				// A rejected item is recorded with its JSON after the changes that
				// checkResourceGoods made up to the failing check, so the logged data may differ
				// from what the caller sent.
				map.put("data", JsonUtil.buildNonNullBinder().toJson(rsResourceGoods));
				map.put("msg", str);
				list.add(map);
				continue;
			}
			// Serialized after the check on purpose, so the SKU fields and spec values filled in
			// during validation go into the saved payload.
			rsGoodsMap.put("rsResourceGoodsDomain", JsonUtil.buildNonNullBinder().toJson(rsResourceGoods));
			try {
				// Any exception from the save route is caught per item, so one bad save does not
				// abort the items after it.
				rsGoodsCode = (String) getInternalRouter().inInvoke("rs.resource.sendSaveResourceGoods", rsGoodsMap);
			} catch (Exception e) {
				Map<String, String> map = new HashMap<>();
				map.put("data",JsonUtil.buildNonNullBinder().toJson(rsResourceGoods));
				map.put("msg","添加异常");
				list.add(map);
				logger.error(".saveSendGoods.sendSaveResourceGoods","添加异常！！！"+rsGoodsMap,e);
				continue;

			}
			// A save that returns no code counts as a failure. The item is already at the end of
			// its pass, so no continue is needed.
			if (StringUtils.isBlank(rsGoodsCode)) {
				Map<String, String> map = new HashMap<>();
				map.put("data",JsonUtil.buildNonNullBinder().toJson(rsResourceGoods));
				map.put("msg","添加异常！！！");
				list.add(map);
				logger.error(".saveSendGoods.sendSaveResourceGoodsStr","添加异常！！！"+rsGoodsMap);
			}
		}
		// Even one failed item turns the whole call into "-4". Items saved earlier in the same
		// call are not undone by anything in this method.
		if (ListUtil.isNotEmpty(list)){
			return DmUtil.getMapStr("error", "-4", "有错误数据", list, false);
		}

		return DmUtil.getMap("success", null, "成功", null, true);
	}

	/**
	 * 商品校验
	 * @param rsResourceGoodsDomain
	 * @return
	 */
	private String checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain){
		// The checks run in a fixed order and the first failure wins, so each rejected item gets
		// exactly one reason. For example, an item with price -1 and a blank goods number is
		// reported as a price error, because the price check comes first.
		if (null==rsResourceGoodsDomain){
			return "参数为空";
		}
		// A price of zero passes, because only a null value or compareTo below zero is rejected;
		// 0.00 compared with BigDecimal.ZERO gives 0.
		if ((null==rsResourceGoodsDomain.getPricesetNprice())||rsResourceGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)<0){
			return "价格信息有误";
		}if ((null==rsResourceGoodsDomain.getGoodsNum())||rsResourceGoodsDomain.getGoodsNum().compareTo(BigDecimal.ZERO)<0
				||(null==rsResourceGoodsDomain.getGoodsSupplynum())||rsResourceGoodsDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO)<0 ){
			// Both stock figures must be present and non-negative. A goodsNum of 5 with a null
			// goodsSupplynum still fails here.
			return "库存信息有误";
		}if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsNo())){
			return "商品编码为空";
		}if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName())){
			return "商品名称为空";
		}if (StringUtils.isBlank(rsResourceGoodsDomain.getClasstreeName())){
			return "商品分类为空";
		}if (StringUtils.isBlank(rsResourceGoodsDomain.getTenantCode())){
			return "租户号为空";
		}if (ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
			return "商品规格为空";
		}
		// The spec value list is replaced by a new empty one on each check. Values sent in the
		// JSON or left by an earlier pass are dropped, and the per-SKU size comparison below
		// starts from zero.
		rsResourceGoodsDomain.setRsSpecValueDomainList(new ArrayList<RsSpecValueDomain>());
		for (RsSkuDomain rsSkuDomain:rsResourceGoodsDomain.getRsSkuDomainList()){
			// A null entry in the SKU list stops the check before any of its fields are read.
			if (null==rsSkuDomain){
				return "sku参数为空";
			}
			// Each SKU copies the tenant values that saveSendGoods stamped on the goods item, so
			// goods and SKUs are saved with the same tree, member, origin, brand and type.
			rsSkuDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
			rsSkuDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
			rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
			rsSkuDomain.setGoodsOrigin(rsResourceGoodsDomain.getGoodsOrigin());
			rsSkuDomain.setBrandCode(rsResourceGoodsDomain.getBrandCode());
			rsSkuDomain.setBrandName(rsResourceGoodsDomain.getBrandName());
			rsSkuDomain.setGoodsType(rsResourceGoodsDomain.getGoodsType());
			// The duplicate lookup runs before the blank skuNo check. getGoodsBySkuNoList returns
			// null for a blank number without querying, so a blank skuNo passes here and is
			// reported a few checks later instead.
			GoodsBean goodsBean = this.getGoodsBySkuNoList(rsSkuDomain.getSkuNo(),rsSkuDomain.getTenantCode());
			if (goodsBean != null) {
				// Any existing record for this skuNo under the SKU's tenant rejects the whole
				// goods item, not just this SKU.
				return "商品编码重复";
			}
			if ((null==rsSkuDomain.getPricesetNprice())||rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)<0){
				return "sku价格信息有误";
			}
			if ((null==rsSkuDomain.getGoodsNum())||rsSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO)<0
					||(null==rsSkuDomain.getGoodsSupplynum())||rsSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO)<0 ){
				return "sku库存信息有误";
			}
			// A blank goods number and a blank SKU number produce the same message, so the text
			// alone does not tell which field was empty.
			if (StringUtils.isBlank(rsSkuDomain.getGoodsNo())){
				return "sku商品编码为空";
			}
			if (StringUtils.isBlank(rsSkuDomain.getSkuNo())){
				return "sku商品编码为空";
			}
			if (StringUtils.isBlank(rsSkuDomain.getGoodsName())){
				return "sku商品名称为空";
			}
			// Filled before makeSpec runs, because makeSpec names the spec and spec value after
			// skuName. Example: a SKU with a blank name under goods "Tea" gets the spec name
			// "Tea".
			if (StringUtils.isBlank(rsSkuDomain.getSkuName())){
				rsSkuDomain.setSkuName(rsResourceGoodsDomain.getGoodsName());
			}
			if (StringUtils.isBlank(rsSkuDomain.getClasstreeName())){
				return "sku商品分类为空";
			}if (StringUtils.isBlank(rsSkuDomain.getTenantCode())){
				// The SKU's own tenant code must be present; the duplicate lookup above already
				// used it, and it may differ from the goods item's tenant code, which makeSpec
				// uses.
				return "sku租户号为空";
			}
			// Spec resolution runs once per SKU, and each call adds one spec value to the goods
			// item's list. A SKU whose spec cannot be resolved fails the goods item.
			int specValueCount = rsResourceGoodsDomain.getRsSpecValueDomainList().size();
			// makeSpec may already have saved a spec group or spec through the router before it
			// returns. Those records stay in place even if a later SKU of the same item fails a
			// check.
			this.makeSpec(rsResourceGoodsDomain,rsSkuDomain);
			if (rsResourceGoodsDomain.getRsSpecValueDomainList().size() == specValueCount){
				return "sku规格添加失败";
			}
		}

		// A null result means the item passed every check and its SKUs each added one spec value.
		return null;
	}

	/**
	 * sku对象
	 * @param skuNo
	 * @return
	 */
	private GoodsBean getGoodsBySkuNoList(String skuNo,String tenantCode) {
		// The member code comes from the tenant setting, not from the SKU, so the lookup is scoped
		// to the configured member.
		String memberCode = DmUtil.getUrl(tenantCode, "memberCode", "memberCode");
		// A blank number short-circuits to null without a query, which the caller reads as "no
		// duplicate".
		if (StringUtils.isBlank(skuNo)) {
			return null;
		}

		Map<String, Object> params = new HashMap<>();
		params.put("skuNo", skuNo);
		params.put("memberCode", memberCode);
		// These two keys are sent with explicit null values rather than being left out of the
		// parameter map.
		params.put("memberCcode", null);
		params.put("channelCode", null);
		params.put("tenantCode", tenantCode);
		logger.error(SYS_CODE + ".getGoodsBySkuNo" + JsonUtil.buildNonEmptyBinder().toJson(params));
		// Any non-null bean returned by this query means the SKU number is already in use for that
		// member and tenant.
		GoodsBean goodsBean = (GoodsBean) getForObject("rs.resourceGoods.getResourceBySkuNo", GoodsBean.class, params);
		return goodsBean;
	}

	/**
	 * 判断规格
	 * @param rsResourceGoodsDomain
	 * @param rsSkuDomain
	 */
	public void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain,RsSkuDomain rsSkuDomain) {
		// Returning early adds no spec value, which the size check in checkResourceGoods reports
		// as a spec failure.
		if (null == rsResourceGoodsDomain  || null == rsSkuDomain) {
			return;
		}
		// Every lookup and save in this method uses the goods item's tenant code, not the SKU's.
		String tenantCode = rsResourceGoodsDomain.getTenantCode();
		Map<String,Object> specGroupMap = new HashMap<>();
		Map<String,Object> specGroupMapStr = new HashMap<>();
		specGroupMapStr.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
		specGroupMapStr.put("tenantCode", tenantCode);
		// The query arguments travel as a JSON string under the key "map", the same shape used for
		// the other page queries in this class.
		specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
		RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
		// Spec groups are looked up by product tree code and tenant. When several match, only the
		// first in the returned list is used.
		SupQueryResult<RsSpecGroup> supQueryResult = this.sendReSupObject("rs.spec.querySpecGroupPage", specGroupMap,RsSpecGroup.class);
		// A null result and an empty page are handled alike: a new group is created, named after
		// the item's tree name.
		if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
			Map<String,Object> mapStr = new HashMap<>();
			//组添加
			RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
			rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
			rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
			rsSpecGroupDomain.setTenantCode(tenantCode);
			// mapStr is not cleared before the spec save below, so that call carries both the
			// group JSON and the spec JSON.
			mapStr.put("rsSpecGroupDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
			// In this branch the group and spec are created in order because the spec needs the
			// group code. If either save returns a blank code, the method returns without adding
			// a spec value, and the caller then rejects the goods item.
			String specGroupCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
			if (StringUtils.isBlank(specGroupCode)) {
				logger.error("dm.DmSendErpService.makeSpec.checkGoods.saveSpecGroup", "规格组添加失败！！！" + "rsSpecGroupDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
				return;
			}
			//规格添加
			RsSpecDomain rsSpecDomain = new RsSpecDomain();
			rsSpecDomain.setSpecName(rsSkuDomain.getSkuName());
			rsSpecDomain.setSpecGroupCode(specGroupCode);
			// A spec created here is marked with default flag "1", in the same way as in the
			// branch where the group already exists.
			rsSpecDomain.setSpecDefault("1");
			rsSpecDomain.setTenantCode(tenantCode);
			mapStr.put("rsSpecDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
			String  specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec",mapStr);
			if (StringUtils.isBlank(specCode)) {
				logger.error("dm.DmSendErpService.makeSpec.checkGoods.saveSpec", "specCode:"+specCode+",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
				return;
			}
			// The new spec takes the SKU's name, so the spec name and, below, the value text both
			// come from skuName.
			rsSpecValueDomain.setSpecCode(specCode);
			rsSpecValueDomain.setSpecGroupCode(specGroupCode);
			rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
		} else {
			// The group already exists, so its code is taken from the first match and no group is
			// created.
			RsSpecGroup rsSpecGroup = supQueryResult.getList().get(0);
			rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
			//判断规格是否存在，不存在就添加
			Map<String,Object> querySpecMap = new HashMap<>();
			Map<String,Object> querySpecMapStr = new HashMap<>();
			querySpecMapStr.put("specGroupCode", rsSpecGroup.getSpecGroupCode());
			querySpecMapStr.put("tenantCode", tenantCode);
			querySpecMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
			// Specs are listed by group code and tenant. When the group already has specs, the
			// first one is reused for every SKU under that group instead of creating one per SKU
			// name.
			SupQueryResult<RsSpec>  supRsSpecQueryResult = this.sendReSupObject("rs.spec.querySpecPage", querySpecMap,RsSpec.class);
			if (null == supRsSpecQueryResult || ListUtil.isEmpty(supRsSpecQueryResult.getList())) {
				// A group with no specs gets one named after the current SKU, marked as the
				// default.
				Map<String,Object> mapStr = new HashMap<>();
				//规格添加
				RsSpecDomain rsSpecDomain = new RsSpecDomain();
				rsSpecDomain.setSpecName(rsSkuDomain.getSkuName());
				rsSpecDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
				rsSpecDomain.setSpecDefault("1");
				rsSpecDomain.setTenantCode(tenantCode);
				mapStr.put("rsSpecDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
				String  specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec",mapStr);
				if (StringUtils.isBlank(specCode)) {
					logger.error("dm.DmSendErpService.makeSpec.checkGoods.saveSpec", "specCode:"+specCode+",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
					return;
				}
				rsSpecValueDomain.setSpecCode(specCode);
				rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
				rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
			}else {
				// Reusing the first spec means two SKUs named "Red" and "Blue" under an existing
				// group get the same spec code, while their value names stay "Red" and "Blue".
				RsSpec rsSpec = supRsSpecQueryResult.getList().get(0);
				rsSpecValueDomain.setSpecCode(rsSpec.getSpecCode());
				rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
				rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
			}
		}

		// When called from checkResourceGoods the list was just set to an empty one, so the null
		// branch creates a list only when another caller left it unset.
		List<RsSpecValueDomain> rsSpecValueDomainList = rsResourceGoodsDomain.getRsSpecValueDomainList();
		if (null == rsSpecValueDomainList) {
			rsSpecValueDomainList = new ArrayList<>();
		}
		rsSpecValueDomain.setTenantCode(tenantCode);
		// The value text is a copy of the spec name, which in every branch above is the SKU's
		// name.
		rsSpecValueDomain.setSpecValueValue(rsSpecValueDomain.getSpecName());
		rsSpecValueDomain.setSpecValueType("1");
		rsSpecValueDomain.setSpecValueFlag("1");
		// Appending exactly one value per successful call is the signal checkResourceGoods relies
		// on: the size grows from n to n + 1.
		rsSpecValueDomainList.add(rsSpecValueDomain);
		rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
		return  ;
	}


	/**
	 * Builds a single-entry property value list from the "properties" entry of the map and
	 * attaches it to the goods item. The list is attached before it is filled; because the same
	 * reference is shared, the item sees the entry added at the end.
	 */
	private void makeProperties(RsResourceGoodsDomain rsResourceGoodsDomain, Map<String, Object> map) {
		List<RsPropertiesValueDomain> rsPropertiesValueDomainList = new ArrayList<>();
		rsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
		// The property code may come back null, either for a blank name or a failed save; the
		// value below is still built and added with that null code.
		String propertiesCode = this.saveProperties(map,rsResourceGoodsDomain.getTenantCode(),rsResourceGoodsDomain.getPntreeCode());

		RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
		rsPropertiesValueDomain.setPropertiesCode(propertiesCode);
		// The "properties" entry supplies both the property name and the value text; if the key
		// were absent, toString would throw.
		rsPropertiesValueDomain.setPropertiesName(map.get("properties").toString());
		rsPropertiesValueDomain.setPropertiesValueType("1");
		rsPropertiesValueDomain.setPropertiesValueValue(map.get("properties").toString());
		rsPropertiesValueDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
		rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
	}

	/**
	 * Finds a property by name and tenant, or creates one under the given tree code. Returns the
	 * code, or null when the name is blank or the save returns no code.
	 */
	private String saveProperties(Map<String, Object> map,String tenantCode,String pntreeCode){
		String propertiesName = map.get("properties").toString();
		if (StringUtils.isBlank(propertiesName)){
			return null;
		}
		String propertiesCode = null;
		//判断属性是否存在
		Map<String,Object> specGroupMap = new HashMap<>();
		Map<String,Object> specGroupMapStr = new HashMap<>();
		specGroupMapStr.put("propertiesName", propertiesName);
		specGroupMapStr.put("tenantCode", tenantCode);
		specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
		// When several properties share the name, the first in the page is used.
		SupQueryResult<RsPropertiesDomain>  supQueryResult = this.sendReSupObject("rs.properties.queryPropertiesPage", specGroupMap,RsPropertiesDomain.class);
		if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
			//属性添加
			RsPropertiesDomain rsPropertiesDomain = new RsPropertiesDomain();
			rsPropertiesDomain.setTenantCode(tenantCode);
			rsPropertiesDomain.setPntreeCode(pntreeCode);
			// New properties are created with type "1", named as given, under the caller's tree
			// code.
			rsPropertiesDomain.setPropertiesType("1");
			rsPropertiesDomain.setPropertiesName(propertiesName);
			Map<String,Object> paramMap = new HashMap<>();
			paramMap.put("rsPropertiesDomain",JsonUtil.buildNormalBinder().toJson(rsPropertiesDomain));
			// Unlike the spec saves, this save goes through internalInvoke and receives the code
			// directly as a String.
			propertiesCode = this.internalInvoke("rs.properties.saveProperties",paramMap);
			if (StringUtils.isBlank(propertiesCode)) {
				logger.error("dm.DmSendErpService.saveProperties.propertiesCode");
				return null;
			}

		}else{
			propertiesCode = supQueryResult.getList().get(0).getPropertiesCode();
		}
		return propertiesCode;
	}

	/**
	 * 发送保存合同付款
	 * @param ocContractDomain
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String sendSaveContract(OcContractDomain ocContractDomain) throws ApiException {
		// Builds a receipt bill for a contract payment and posts it to the remote system. A null
		// contract, a failed channel lookup, a blank token, an empty reply or a reply without
		// success "true" all return "error".
		if (null == ocContractDomain) {
			logger.error("dm.DmSendErpService.sendSaveContract", "is null");
			return "error";
		}

		// All endpoints and default values are per-tenant settings. Save, submit and audit use
		// three separate URLs, the same ones that saveSendrefund uses.
		String SaveContractUrl = DmUtil.getUrl(ocContractDomain.getTenantCode(), "SaveContractUrl", "SaveContractUrl");
		String SumbitContractUrl = DmUtil.getUrl(ocContractDomain.getTenantCode(), "SumbitContractUrl", "SumbitContractUrl");
		String AuditContractUrl = DmUtil.getUrl(ocContractDomain.getTenantCode(), "AuditContractUrl", "AuditContractUrl");
		// A configured goods number and name are used for every receipt line; when they are blank
		// they are filled from the goods lines in the loop below.
		String goodsNo = DmUtil.getUrl(ocContractDomain.getTenantCode(), "dmomsgoodsNo", "dmomsgoodsNo");
		String goodsName = DmUtil.getUrl(ocContractDomain.getTenantCode(), "dmomsgoodsName", "dmomsgoodsName");
		String payer = DmUtil.getUrl(ocContractDomain.getTenantCode(), "payer", "payer");
		String payername = DmUtil.getUrl(ocContractDomain.getTenantCode(), "payername", "payername");
		// The payer name falls back to the contract's buyer name when the tenant value is blank;
		// it is sent as "payername".
		if (StringUtils.isBlank(payer)){
			payer = ocContractDomain.getMemberBcode();
		}
		if (StringUtils.isBlank(payername)){
			payername = ocContractDomain.getMemberBname();
		}

		Map<String, Object> map1 = new HashMap<>();
		Map<String, Object> mapStr = new HashMap<>();
		// The channel-clear record is looked up by the contract bill code within the tenant.
		map1.put("businessOrderno", ocContractDomain.getContractBillcode());
		map1.put("tenantCode", ocContractDomain.getTenantCode());
		mapStr.put("map",JsonUtil.buildNormalBinder().toJson(map1));
		QueryResult<CmChannelClear> cmChannelClearQueryResult = null;
		// A failure of the lookup call itself aborts with "error" before any document is built.
		try {
			cmChannelClearQueryResult = this.sendReSupObject("cm.channelClear.querychannelClearPage", mapStr, CmChannelClear.class);
		}catch (Exception e){
			logger.error("dm.DmSendErpService.sendSaveContract1111","map1"+JsonUtil.buildNormalBinder().toJson(map1));
			return "error";
		}
		CmChannelClear cmChannelClear = null;
		// When several records match, only the first is used, and its order amount becomes the
		// received amount.
		if (ListUtil.isNotEmpty(cmChannelClearQueryResult.getList())){
			logger.error(".sendSaveContract.cmChannelClearQueryResult","=================cmChannelClearQueryResult->"+(JsonUtil.buildNormalBinder().toJson(mapStr)));
			cmChannelClear = cmChannelClearQueryResult.getList().get(0);
		}
		// With no record, one is built from the contract: its amount is dataBmoney and its
		// settlement code and name are the cash pair. With a record, its own amount is kept and
		// only the settlement pair changes.
		if (null == cmChannelClear){
			cmChannelClear = new CmChannelClear();
			cmChannelClear.setBusinessOrderno(ocContractDomain.getContractBillcode());
			cmChannelClear.setOrderAmount(ocContractDomain.getDataBmoney());
			cmChannelClear.setFchannelCode("JSFS01");//现金
			cmChannelClear.setFaccountName("现金");//现金
		}else {
			cmChannelClear.setFchannelCode("JSFS04");//电汇
			cmChannelClear.setFaccountName("电汇");//电汇
		}

		Map<String, Object> map = new HashMap<>();
		Map<String, Object> data = new HashMap<>();
		map.put("data", data);
		// For a newly built record this is the contract bill code. For a found record it is the
		// record's own order number, which the query above matched to the same bill code.
		data.put("billno", cmChannelClear.getBusinessOrderno());//订单编号
		Map<String, String> orgv = new HashMap<>();//物流管理组织
		orgv.put("number", "dmerp");
		data.put("orgv", orgv);
		Map<String, String> receivingtype = new HashMap<>();//收款类型
		receivingtype.put("number", "101");//收款类型
		data.put("receivingtype", receivingtype);
		Map<String, String> currency = new HashMap<>(); //结算币别
		currency.put("number", "CNY");
		data.put("currency", currency);
		Map<String, String> payerbanknumlb = new HashMap<>();//付款方银行开户行
		payerbanknumlb.put("number", "dmerp");
		data.put("payerbanknumlb", payerbanknumlb);
		Map<String, Object> accountcash = new HashMap<>();//收款方银行
		accountcash.put("number", "12311321");
		Map<String, String> org = new HashMap<>();//管理组织
		org.put("number", "dmerp");
		org.put("name", "示例商贸");
		accountcash.put("org", org);
		data.put("accountcash", accountcash);
		data.put("payertype", "bd_customer");//付款人类型
		Map<String, String> accountbank = new HashMap<>();//付款方银行账号
		accountbank.put("bamkaccountnumber", "12311321");
		data.put("accountbank", accountbank);
		data.put("payername", payername);  //付款方名称
		Map<String, String> settletype = new HashMap<>();//结算方式
		settletype.put("number", cmChannelClear.getFchannelCode());
		settletype.put("name", cmChannelClear.getFaccountName());
		data.put("settletype", settletype);
		data.put("paymentmode", "cash");//支付方式
		// The received amount is the channel-clear amount, not the sum of the lines below, so the
		// two can differ.
		data.put("actrecamt", cmChannelClear.getOrderAmount());//实际收款
		Map<String, String> openorg = new HashMap<>();
		openorg.put("number", "dmerp");
		openorg.put("name", "示例商贸");
		data.put("openorg", openorg);
		List<Map<String, Object>> entryStr = new ArrayList<>();
		// Each contract goods line becomes one receipt line whose receivable amount is price times
		// contract quantity. Example: 12.50 × 4 gives 50.00.
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
			Map<String, String> e_material = new HashMap<>();
			Map<String, Object> entry = new HashMap<>();
			// goodsNo is overwritten only while blank, so without a tenant value the first line's
			// number sticks. With lines A and B, both receipt lines carry A's number, and the same
			// holds for the name.
			if (StringUtils.isBlank(goodsNo)){
				goodsNo =ocContractGoodsDomain.getGoodsNo();
			}
			if (StringUtils.isBlank(goodsName)){
				goodsName = ocContractGoodsDomain.getGoodsName();
			}
			Map<String, String> e_settleorg = new HashMap<>();
			e_settleorg.put("number", "dmerp");
			e_settleorg.put("name", "示例商贸");
			entry.put("e_settleorg", e_settleorg);
			e_material.put("number", goodsNo);
			e_material.put("name", goodsName);
			entry.put("e_material", e_material);
			entry.put("e_receivableamt", ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getGoodsCamount()));
			entryStr.add(entry);
		}
		// A freight line is added only when the freight amount is above zero; zero or negative
		// freight adds nothing. A null freight amount would make compareTo throw.
		if (BigDecimal.ZERO.compareTo(ocContractDomain.getGoodsLogmoney()) < 0) {
			Map<String, String> e_materialStr = new HashMap<>();        //物料
			Map<String, Object> entry1 = new HashMap<>();
			e_materialStr.put("number", "Item-00000004");
			e_materialStr.put("name", "运费");
			entry1.put("e_material", e_materialStr);
			Map<String, String> e_settleorg = new HashMap<>();
			e_settleorg.put("number", "dmerp");
			e_settleorg.put("name", "示例商贸");
			entry1.put("e_settleorg", e_settleorg);
			entry1.put("e_receivableamt", ocContractDomain.getGoodsLogmoney());
			entryStr.add(entry1);
		}
		data.put("entry", entryStr);

		logger.error("dm.DmSendErpService.sendSaveContract.map"+JsonUtil.buildNormalBinder().toJson(map)
				+"SaveContractUrl"+SaveContractUrl);
		String tenantCode = ocContractDomain.getTenantCode();
		// The token comes from a two-step exchange; a blank result means either step failed, and
		// the post is skipped.
		String token = this.getAccesstoken(tenantCode);
		logger.error("dm.DmSendErpService.sendSaveContract.token"+StringUtils.isNotBlank(token));
		JsonHttpClient jsonHttpClient = new JsonHttpClient(SaveContractUrl);
		if (StringUtils.isNotBlank(token)) {
			// The body is serialized with the non-default binder, while the log line above uses
			// the normal binder, so the logged and sent JSON may differ.
			String post = jsonHttpClient.post(JsonUtil.buildNonDefaultBinder().toJson(map), token);
			Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(post, String.class, Object.class);
			logger.error("dm.DmSendErpService.sendSaveContract.jsonToMap:" +JsonUtil.buildNormalBinder().toJson(jsonToMap));
			// A non-empty response without success "true" returns "error" here. An empty or
			// unparsable response also returns "error".
			if (MapUtil.isNotEmpty(jsonToMap)) {
				if (null != jsonToMap.get("success") && "true".equals(jsonToMap.get("success").toString())) {
					// Submit and then audit are sent with the contract bill code. Their replies
					// are only logged, so "success" is returned even if either of them fails.
					String get = JsonHttpClient.get(SumbitContractUrl, token, ocContractDomain.getContractBillcode(), "dmerp");
					logger.error("dm.DmSendErpService.sendSaveContract.get:" +JsonUtil.buildNormalBinder().toJson(get));
					String getStr = JsonHttpClient.get(AuditContractUrl, token, ocContractDomain.getContractBillcode(), "dmerp");
					logger.error("dm.DmSendErpService.sendSaveContract.getStr:" +JsonUtil.buildNormalBinder().toJson(getStr));
					return "success";
				} else {
					return "error";
				}
			} else {
				return "error";
			}
		}else {
			logger.error("dm.DmSendErpService.sendSaveContract.token:is null");
		}
		return "error";
	}
	@Override
	public String sendSaveDeliverGoodsContract(OcContractDomain ocContractDomain) throws ApiException {
		// Builds a delivery bill with one line per contract goods line plus a freight line and
		// posts it, then sends submit and audit on success. Unlike sendSaveContract, the freight
		// line here is always added, even when the freight is zero.
		if(null == ocContractDomain){
			logger.error(".sendSaveDeliverGoodsContract", "is null");
			return "error";
		}

		// The warehouse and location codes are tenant settings and are applied to every line,
		// including the freight line.
		String sendSaveGoodsUrl = DmUtil.getUrl(ocContractDomain.getTenantCode(), "sendSaveDeliverGoodsContractUrl", "sendSaveDeliverGoodsContractUrl");
		String ErpPosition  = DmUtil.getUrl(ocContractDomain.getTenantCode(), "ErpPosition", "ErpPosition");
		String Erplocation  = DmUtil.getUrl(ocContractDomain.getTenantCode(), "Erplocation", "Erplocation");

		String SumbitsendSaveGoodsUrl =  DmUtil.getUrl(ocContractDomain.getTenantCode(), "SumbitsendSaveDeliverGoodsContract", "SumbitsendSaveDeliverGoodsContract");
		String AuditsendSaveGoodsUrl =   DmUtil.getUrl(ocContractDomain.getTenantCode(), "AuditsendSaveDeliverGoodsContract", "AuditsendSaveDeliverGoodsContract");
		String goodsNo = DmUtil.getUrl(ocContractDomain.getTenantCode(),"dmomsgoodsNo","dmomsgoodsNo");
		String memberBname = DmUtil.getUrl(ocContractDomain.getTenantCode(),"dmomsmemberBname","dmomsmemberBname");
		String memberBcode = DmUtil.getUrl(ocContractDomain.getTenantCode(),"dmomsmemberBcode","dmomsmemberBcode");
		String reclinkmanStr = DmUtil.getUrl(ocContractDomain.getTenantCode(),"reclinkman","reclinkman");
		// The buyer code is used three times per line (customer, receiving and paying unit), so
		// the tenant value, when set, overrides the contract's own buyer.
		if (StringUtils.isBlank(memberBcode)){
			memberBcode = ocContractDomain.getMemberBcode();
		}
		if (StringUtils.isBlank(memberBname)){
			memberBname = ocContractDomain.getMemberBname();
		}
		if (StringUtils.isBlank(reclinkmanStr)){
			reclinkmanStr =ocContractDomain.getGoodsReceiptMem();
		}
		Map<String, Object> map = new HashMap<>();   //集合数据提交发送
		List<Map<String, Object>> billentryStr = new ArrayList<>();
		Map<String, Object> data = new HashMap<>();
		map.put("data", data);
		data.put("billno", ocContractDomain.getContractBillcode());//订单编号
		// The bill date is the contract's creation time, while the exchange-rate date and each
		// line's receive date use the current time.
		data.put("biztime", ocContractDomain.getGmtCreate());//排产日期
		data.put("billstatus", "A");//单据状态
		Map<String, String> customer = new HashMap<>();//客户
		customer.put("number", memberBcode);
		data.put("customer", customer);
		data. put("paymode","CASH");//收款方式
		Map<String, String> settletype = new HashMap<>();//结算类型
		settletype.put("number", "JSFS01");
		data.put("settletype", settletype);
		Map<String, String> org = new HashMap<>();//销售组织
		org.put("number", "dmerp");
		data.put("org", org);
		Map<String, String> biztype = new HashMap<>();//业务类型
		biztype.put("number", "210");
		data.put("biztype", biztype);
		Map<String, String> invscheme = new HashMap<>();//销售方案
		invscheme.put("number", "210");
		data.put("invscheme", invscheme);
		Map<String, String> bizorg = new HashMap<>();//所属销售组织
		bizorg.put("number", "dmerp");
		data.put("bizorg",bizorg);
		data.put("supplier", "");//供应商
		data.put("comment",ocContractDomain.getContractRemark());//备注
		Map<String, String> settlecurrency = new HashMap<>();//结算币别
		settlecurrency.put("number", "CNY");
		data.put("settlecurrency", settlecurrency);
		Map<String, String> exratetable = new HashMap<>();//汇率类型
		exratetable.put("number", "ERT-01");
		data.put("exratetable", exratetable);
		data.put("exratedate", DateUtils.getCurrentTime());//指定汇率日期
		data.put("exchangerate",1);//指定汇率

		data.put("istax", 0);
		// A null goods list would fail here with an exception rather than return "error".
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
			Map<String, String> material = new HashMap<>();
			Map<String, Object> billentry = new HashMap<>();
			// As in sendSaveContract, a blank tenant goods number is filled from the first line
			// and then reused for every later line.
			if (StringUtils.isBlank(goodsNo)){
				goodsNo = ocContractGoodsDomain.getGoodsNo();
			}
			// The unit code is first looked up as a tenant setting keyed by the line's unit name.
			// Only when that is blank does checkCompany map the name to a fixed code.
			String Company  =DmUtil.getUrl(ocContractDomain.getTenantCode(), ocContractGoodsDomain.getPartsnameNumunit(), ocContractGoodsDomain.getPartsnameNumunit());
			material.put("number",goodsNo);
			billentry.put("material", material);
			billentry.put("lotnumber","123");//批号
			billentry.put("priceandtax",ocContractGoodsDomain.getPricesetNprice());//商品含税价格
			billentry.put("price",  ocContractGoodsDomain.getPricesetNprice());//商品原售价
			billentry.put("actualprice",ocContractGoodsDomain.getContractGoodsPrice());//实售价格
			// Both the base amount and the tax-inclusive amount are list price times goodsNum.
			// Example: 10 × 3 = 30, whatever the contract price is.
			billentry.put("amount", ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsNum()));// 商品原金额
			billentry.put("amountandtax", ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsNum()));// 含税金额
			billentry.put("discounttype","B");
			BigDecimal actualtaxprice = BigDecimal.ZERO;
			// compareTo ignores scale, so list 10.00 against contract 10 counts as equal and the
			// list price is taken. In both branches the result is numerically the contract price.
			if (ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsPrice()).compareTo(BigDecimal.ZERO)==0){
				actualtaxprice = ocContractGoodsDomain.getPricesetNprice();
			}else {
				actualtaxprice = ocContractGoodsDomain.getContractGoodsPrice();
			}
			// The discount is list price minus contract price: 10 − 8 gives 2, and a contract
			// price above list gives a negative discount.
			billentry.put("discountamount", ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsPrice()));//折扣金额

			billentry.put("actualtaxprice",actualtaxprice);// 实际含税单价
			Map<String, String> reccustomer = new HashMap<>();   //实收单位
			reccustomer.put("number", memberBcode);
			billentry.put("reccustomer", reccustomer);
			Map<String, String> payingcustomer = new HashMap<>();  //付款单位
			payingcustomer.put("number", memberBcode);
			billentry.put("payingcustomer", payingcustomer);
			// Quantity and base quantity both use goodsNum, so no unit conversion is applied.
			billentry.put("qty", ocContractGoodsDomain.getGoodsNum());//发货数量
			Map<String, String> unit = new HashMap<>();      //库存单位本位币
			String partsnameNumunit = "";
			if (StringUtils.isNotBlank(Company)){
				partsnameNumunit = Company;
			}else {
				partsnameNumunit = this.checkCompany(ocContractGoodsDomain.getPartsnameNumunit());
			}
			unit.put("number", partsnameNumunit);
			billentry.put("unit", unit);
			Map<String, String> baseunit = new HashMap<>();  //商品单位
			baseunit.put("number", partsnameNumunit);
			billentry.put("baseunit", baseunit);
			billentry.put("baseqty",ocContractGoodsDomain.getGoodsNum());//换算数量

			billentry.put("receivedate", DateUtils.getCurrentTime());//接收日期
			Map<String, String> warehouse = new HashMap<>();//仓库
			warehouse.put("number", ErpPosition);
			billentry.put("warehouse", warehouse);
			Map<String, String> location = new HashMap<>();//仓位
			location.put("number", Erplocation);
			billentry.put("location", location);
			Map<String, String> entrysettleorg = new HashMap<>();//结算组织
			entrysettleorg.put("number", "dmerp");
			billentry.put("entrysettleorg", entrysettleorg);
			Map<String, String> outinvtype = new HashMap<>();//出库库存类型
			outinvtype.put("number", "110");
			billentry.put("outinvtype", outinvtype);
			Map<String, String> outowner = new HashMap<>();//出库货主
			outowner.put("number", "dmerp");
			billentry.put("outowner", outowner);
			billentry.put("outownertype", "bos_org");//出库货主类型
			billentry.put("outkeepertype", "bos_org");//出库保管属性
			Map<String, String> outinvstatus = new HashMap<>();//出库库存状态
			outinvstatus.put("number", "110");
			billentry.put("outinvstatus", outinvstatus);
			Map<String, String> outkeeper = new HashMap<>();//出库保管者
			outkeeper.put("number", "dmerp");
			billentry.put("outkeeper", outkeeper);
			Map<String, String> reclinkman = new HashMap<>();//收货联系人
			reclinkman.put("number", "");
			billentry.put("reclinkman", reclinkman);

			billentry.put("receiveaddress",ocContractDomain.getGoodsReceiptArrdess());//收货地址
			billentry.put("mainbillnumber", ocContractDomain.getContractBillcode());//关联合同
			billentry.put("entrycomment", ocContractGoodsDomain.getContractGoodsRemark());
			billentryStr.add(billentry);

		}
		// The freight line has a fixed quantity of one "pcs", and every price and amount field
		// equals the contract's freight amount.
		Map<String, Object> billentry1 = new HashMap<>();   //运费行
		Map<String, Object> entrysettleorg = new HashMap<>();//结算组织
		entrysettleorg.put("number", "dmerp");
		billentry1.put("entrysettleorg", entrysettleorg);
		Map<String, Object> outkeeper = new HashMap<>();//出库保管者
		outkeeper.put("number", "dmerp");
		billentry1.put("outkeeper", outkeeper);
		Map<String, Object> outinvstatus = new HashMap<>();//出库库存状态
		outinvstatus.put("number", "110");
		billentry1.put("outinvstatus", outinvstatus);
		Map<String, Object> payingcustomer = new HashMap<>();//付款单位
		payingcustomer.put("number", memberBcode);
		billentry1.put("payingcustomer", payingcustomer);
		Map<String, Object> baseunit = new HashMap<>();  //商品单位
		baseunit.put("number", "pcs");
		billentry1.put("baseunit", baseunit);
		billentry1.put("receivedate", ocContractDomain.getGmtCreate());//接收日期
		// Quantity and base quantity are sent as the strings "1" and "1.0", whereas the goods
		// lines send their quantities as numbers.
		billentry1.put("qty", "1");
		Map<String, Object> warehouse = new HashMap<>();//仓库
		warehouse.put("number", ErpPosition);
		billentry1.put("warehouse", warehouse);
		Map<String, String> location = new HashMap<>();//仓位
		location.put("number", Erplocation);
		billentry1.put("location", location);
		billentry1.put("outkeepertype", "bos_org");//出库保管属性
		Map<String, Object> material = new HashMap<>();//物料
		material.put("number","Item-00000004");
		billentry1.put("material", material);
		billentry1.put("outownertype", "bos_org");//出库货主类型
		billentry1.put("baseqty","1.0");
		Map<String, Object> outinvtype = new HashMap<>();//出库库存类型
		outinvtype.put("number", "110");
		billentry1.put("outinvtype", outinvtype);
		Map<String, Object> unit = new HashMap<>();      //库存单位本位币
		unit.put("number","pcs");
		billentry1.put("unit", unit);
		billentry1.put("priceandtax",ocContractDomain.getGoodsLogmoney());//含税单价
		billentry1.put("price",ocContractDomain.getGoodsLogmoney());
		billentry1.put("actualprice",ocContractDomain.getGoodsLogmoney());
		billentry1.put("amount",ocContractDomain.getGoodsLogmoney());
		billentry1.put("actualtaxprice",ocContractDomain.getGoodsLogmoney());
		billentry1.put("amountandtax",ocContractDomain.getGoodsLogmoney());
		billentry1.put("discountamount",0);//折扣金额
		Map<String, Object> outowner = new HashMap<>();//出库货主
		outowner.put("number", "dmerp");
		billentry1.put("outowner", outowner);
		billentry1.put("discounttype", "");
		billentry1.put("mainbillnumber", ocContractDomain.getContractBillcode());
		Map<String, Object> reclinkman = new HashMap<>();//收货联系人
		reclinkman.put("number","");
		billentry1.put("reclinkman", reclinkman);
		Map<String, String> reccustomer = new HashMap<>();   //实收单位
		reccustomer.put("number", memberBcode);
		billentry1.put("reccustomer", reccustomer);
		billentry1.put("entrycomment","");

		billentryStr.add(billentry1);
		data.put("billentry", billentryStr);
		logger.error("dm.DmSendErpService.sendSaveDeliverGoodsContract.data:"+JsonUtil.buildNonDefaultBinder().toJson(map));
		JsonHttpClient jsonHttpClient = new JsonHttpClient(sendSaveGoodsUrl);
		String tenantCode = ocContractDomain.getTenantCode();
		// The token is fetched after the full body is built, so a token failure still leaves the
		// logged body above for diagnosis.
		String token = this.getAccesstoken(tenantCode);
		logger.error("dm.DmSendErpService.sendSaveDeliverGoodsContract.token"+StringUtils.isNotBlank(token));
		if (StringUtils.isNotBlank(token)) {
			String post = jsonHttpClient.post(JsonUtil.buildNonDefaultBinder().toJson(map), token);
			Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(post, String.class, Object.class);
			logger.error("dm.DmSendErpService.sendSaveDeliverGoodsContract.jsonToMap:" +JsonUtil.buildNormalBinder().toJson(jsonToMap));
			// An empty response returns "error". A non-empty response returns "success" only when
			// it reports success "true", and submit and audit run only then.
			if (MapUtil.isNotEmpty(jsonToMap)) {
				if (null != jsonToMap.get("success") && "true".equals(jsonToMap.get("success").toString())) {
					// Submit and audit use the contract bill code; their replies are only logged
					// and do not change the "success" result.
					String get = JsonHttpClient.get(SumbitsendSaveGoodsUrl, token, ocContractDomain.getContractBillcode(), "dmerp");
					logger.error("dm.DmSendErpService.sendSaveDeliverGoodsContract.get:" +JsonUtil.buildNormalBinder().toJson(get));
					String getStr = JsonHttpClient.get(AuditsendSaveGoodsUrl, token, ocContractDomain.getContractBillcode(), "dmerp");
					logger.error("dm.DmSendErpService.sendSaveDeliverGoodsContract.getStr:" +JsonUtil.buildNormalBinder().toJson(getStr));
					return "success";
				} else {
					return "error";
				}
			} else {
				return "error";
			}
		}else {
			logger.error("dm.DmSendErpService.sendSaveDeliverGoodsContract.token:is null");
		}
		return "error";
	}

	/**
	 * Maps a Chinese unit name to a fixed unit code, for example "千克" to "kg" and "个" to "pcs".
	 * Any other name, including null, yields "" because each comparison calls equals on the
	 * literal.
	 */
	public String checkCompany(String partsnameNumunit) {
		String Company = "";
		if ("厘米".equals(partsnameNumunit)) {
			Company = "cm";
		} else if ("双".equals(partsnameNumunit)) {
			Company = "double";
		} else if ("打".equals(partsnameNumunit)) {
			Company = "dozen";
		} else if ("克".equals(partsnameNumunit)) {
			Company = "g";
		} else if ("小时".equals(partsnameNumunit)) {
			Company = "hour";
		} else if ("千克".equals(partsnameNumunit)) {
			Company = "kg";
		} else if ("千米".equals(partsnameNumunit)) {
			Company = "km";
		} else if ("升".equals(partsnameNumunit)) {
			Company = "l";
		} else if ("米".equals(partsnameNumunit)) {
			Company = "m";
		} else if ("毫克".equals(partsnameNumunit)) {
			Company = "mg";
		} else if ("分".equals(partsnameNumunit)) {
			Company = "minute";
		} else if ("毫升".equals(partsnameNumunit)) {
			Company = "ml";
		} else if ("毫米".equals(partsnameNumunit)) {
			Company = "mm";
		} else if ("个".equals(partsnameNumunit)) {
			Company = "pcs";
		} else if ("秒".equals(partsnameNumunit)) {
			Company = "second";
		} else if ("吨".equals(partsnameNumunit)) {
			Company = "t";
		}
		return Company;
	}

	/**
	 * 退款记录资金流
	 * @param  ocRefundDomain
	 * */
	@Override
	public String saveSendrefund(OcRefundDomain ocRefundDomain) throws ApiException {
		// Records a refund as a negative receipt on the same save, submit and audit endpoints as
		// contract payments. The error paths match sendSaveContract.
		if(null == ocRefundDomain){
			logger.error(".saveSendrefund", "is null");
			return "error";
		}

		String SaveContractUrl = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "SaveContractUrl", "SaveContractUrl");
		String SumbitContractUrl = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "SumbitContractUrl", "SumbitContractUrl");
		String AuditContractUrl = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "AuditContractUrl", "AuditContractUrl");
		String goodsName = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "dmomsgoodsName", "dmomsgoodsName");
		String goodsNo = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "dmomsgoodsNo", "dmomsgoodsNo");
		String payer = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "payer", "payer");
		String payername = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "payername", "payername");
		if (StringUtils.isBlank(payer)){
			payer = ocRefundDomain.getMemberBcode();
		}
		if (StringUtils.isBlank(payername)){
			payername = ocRefundDomain.getMemberBname();
		}

		Map<String, Object> map1 = new HashMap<>();
		Map<String, Object> mapStr = new HashMap<>();
		// The channel-clear record is looked up by the refund code, not the contract bill code.
		map1.put("businessOrderno", ocRefundDomain.getRefundCode());
		map1.put("tenantCode", ocRefundDomain.getTenantCode());
		mapStr.put("map", JsonUtil.buildNormalBinder().toJson(map1));
		QueryResult<CmChannelClear> cmChannelClearQueryResult = null;
		try {
			logger.error(".saveSendrefund","=================mapStr->"+JsonUtil.buildNormalBinder().toJson(mapStr));
			cmChannelClearQueryResult = this.sendReSupObject("cm.channelClear.querychannelClearPage", mapStr, CmChannelClear.class);
		}catch (Exception e){
			logger.error(".saveSendrefund","map1"+JsonUtil.buildNormalBinder().toJson(map1));
			return "error";
		}
		CmChannelClear cmChannelClear = null;
		if (ListUtil.isNotEmpty(cmChannelClearQueryResult.getList())){
			logger.error(".saveSendrefund.cmChannelClearQueryResult","=================cmChannelClearQueryResult->"+(JsonUtil.buildNormalBinder().toJson(mapStr)));
			cmChannelClear = cmChannelClearQueryResult.getList().get(0);
		}
		// With no record, the amount is the refund money plus freight, for example 100 + 8 = 108.
		// The record's order number is set to the contract bill code, but the bill number sent
		// below is the refund code.
		if (null == cmChannelClear){
			cmChannelClear = new CmChannelClear();
			cmChannelClear.setBusinessOrderno(ocRefundDomain.getContractBillcode());
			cmChannelClear.setOrderAmount(ocRefundDomain.getRefundMoney().add(ocRefundDomain.getGoodsLogmoney()));
			cmChannelClear.setFchannelCode("JSFS01");//现金
			cmChannelClear.setFaccountName("现金");//现金
		}else {
			cmChannelClear.setFchannelCode("JSFS04");//电汇
			cmChannelClear.setFaccountName("电汇");//电汇
		}
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> data = new HashMap<>();
		// The amount is negated by subtracting it from zero, so 108 becomes -108; a found record's
		// own amount is negated the same way.
		BigDecimal actrecamt = BigDecimal.ZERO.subtract(cmChannelClear.getOrderAmount());
		map.put("data", data);
		data.put("billno", ocRefundDomain.getRefundCode());//订单编号
		Map<String, String> orgv = new HashMap<>();//物流管理组织
		orgv.put("number", "dmerp");
		data.put("orgv", orgv);
		Map<String, String> receivingtype = new HashMap<>();//收款类型
		// The receipt type code differs from the contract payment's, which marks this bill as a
		// payment-out.
		receivingtype.put("number", "103");//付款类型
		data.put("receivingtype", receivingtype);
		data.put("payername", payername);
		Map<String, String> settletype = new HashMap<>();//结算方式
		settletype.put("number", cmChannelClear.getFchannelCode());
		settletype.put("name", cmChannelClear.getFaccountName());
		data.put("settletype", settletype);
		Map<String, String> openorg = new HashMap<>();
		openorg.put("number", "dmerp");
		openorg.put("name", "示例商贸");
		data.put("openorg", openorg);
		data.put("paymentmode", "cash");
		data.put("actrecamt", actrecamt);//实付金额
		Map<String, String> currency = new HashMap<>(); //结算币别
		currency.put("number", "CNY");
		data.put("currency", currency);
		Map<String, String> payerbanknumlb = new HashMap<>();//收款方银行开户行
		payerbanknumlb.put("number", "dmerp");
		data.put("payerbanknumlb", payerbanknumlb);
		Map<String, String> accountbank = new HashMap<>();//付款方银行账号
		accountbank.put("bamkaccountnumber", "12311321");
		data.put("accountbank", accountbank);
		Map<String, Object> accountcash = new HashMap<>();//付款方银行
		accountcash.put("number", "12311321");
		Map<String, String> org = new HashMap<>();//管理组织
		org.put("number", "dmerp");
		org.put("name", "示例商贸");
		accountcash.put("org", org);
		data.put("accountcash", accountcash);
		data.put("payertype", "bd_customer");//付款人类型
		List<Map<String, Object>> entryStr = new ArrayList<>();
		BigDecimal sum =BigDecimal.ZERO;
		// Each refund goods line gives matching negative receivable and actual amounts: price 20 ×
		// quantity 2 gives -40 for both.
		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
			Map<String, Object> entry = new HashMap<>();
			Map<String, String> e_material = new HashMap<>();
			// A blank tenant goods number or name is filled from the first refund line and reused
			// for the rest.
			if (StringUtils.isBlank(goodsNo)){
				goodsNo = ocRefundGoodsDomain.getGoodsNo();
			}
			if (StringUtils.isBlank(goodsName)){
				goodsName = ocRefundGoodsDomain.getGoodsName();
			}
			Map<String, String> e_settleorg = new HashMap<>();
			e_settleorg.put("number", "dmerp");
			e_settleorg.put("name", "示例商贸");
			entry.put("e_settleorg", e_settleorg);
			e_material.put("number", goodsNo);
			e_material.put("name", goodsName);
			entry.put("e_material", e_material);
			entry.put("e_receivableamt", BigDecimal.ZERO.subtract( ocRefundGoodsDomain.getRefundGoodsPrice().multiply(ocRefundGoodsDomain.getRefundGoodsNum())));
			entry.put("e_actamt",BigDecimal.ZERO.subtract( ocRefundGoodsDomain.getRefundGoodsPrice().multiply(ocRefundGoodsDomain.getRefundGoodsNum())));
			entryStr.add(entry);
		}
		// Freight is added only when it is above zero, and then as a negative amount: freight 8
		// becomes -8 on both amount fields.
		if (BigDecimal.ZERO.compareTo(ocRefundDomain.getGoodsLogmoney()) < 0) {
			Map<String, String> e_materialStr = new HashMap<>();        //物料
			Map<String, Object> entry1 = new HashMap<>();
			e_materialStr.put("number", "Item-00000004");
			e_materialStr.put("name", "运费");
			entry1.put("e_material", e_materialStr);
			entry1.put("e_receivableamt",  BigDecimal.ZERO.subtract(ocRefundDomain.getGoodsLogmoney()));
			entry1.put("e_actamt", BigDecimal.ZERO.subtract(ocRefundDomain.getGoodsLogmoney()));
			Map<String, String> e_settleorg = new HashMap<>();
			e_settleorg.put("number", "dmerp");
			e_settleorg.put("name", "示例商贸");
			entry1.put("e_settleorg", e_settleorg);
			entryStr.add(entry1);
		}
		data.put("entry", entryStr);
		JsonHttpClient jsonHttpClient = new JsonHttpClient(SaveContractUrl);
		String tenantCode = ocRefundDomain.getTenantCode();
		String token = this.getAccesstoken(tenantCode);
		logger.error("dm.DmSendErpService.saveSendrefund.token"+StringUtils.isNotBlank(token));
		logger.error("dm.DmSendErpService.saveSendrefund.map"+JsonUtil.buildNormalBinder().toJson(map));
		if (StringUtils.isNotBlank(token)) {
			String post = jsonHttpClient.post(JsonUtil.buildNonDefaultBinder().toJson(map), token);
			Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(post, String.class, Object.class);
			logger.error("dm.DmSendErpService.saveSendrefund.jsonToMap:" +JsonUtil.buildNormalBinder().toJson(jsonToMap));
			if (MapUtil.isNotEmpty(jsonToMap)) {
				if (null != jsonToMap.get("success") && "true".equals(jsonToMap.get("success").toString())) {
					// Submit and audit are keyed by the refund code, which is also the bill number
					// sent in the body.
					String get = JsonHttpClient.get(SumbitContractUrl, token, ocRefundDomain.getRefundCode(), "dmerp");
					logger.error("dm.DmSendErpService.saveSendrefund.get:" +JsonUtil.buildNormalBinder().toJson(get));
					String getStr = JsonHttpClient.get(AuditContractUrl, token, ocRefundDomain.getRefundCode(), "dmerp");
					logger.error("dm.DmSendErpService.saveSendrefund.getStr:" +JsonUtil.buildNormalBinder().toJson(getStr));
					return "success";
				} else {
					return "error";
				}
			} else {
				return "error";
			}
		}else {
			logger.error("dm.DmSendErpService.saveSendrefund.token:is null");
		}
		return "error";
	}

	/**
	 * 记录商品
	 * @param ocRefundDomain
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveSendrefundGoods(OcRefundDomain ocRefundDomain) throws ApiException {
		// Records returned goods as a delivery bill with negative quantities, on the same
		// endpoints as sendSaveDeliverGoodsContract but with a different business type code.
		// Prices and amounts stay positive, and only the quantities carry the sign.
		if(null == ocRefundDomain){
			logger.error(".saveSendrefundGoods", "is null");
			return "error";
		}
		String Erplocation  = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "Erplocation", "Erplocation");
		String ErpPosition  = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "ErpPosition", "ErpPosition");
		String sendSaveGoodsUrl = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "sendSaveDeliverGoodsContractUrl", "sendSaveDeliverGoodsContractUrl");
		String SumbitsendSaveGoodsUrl = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "SumbitsendSaveDeliverGoodsContract", "SumbitsendSaveDeliverGoodsContract");
		String AuditsendSaveGoodsUrl = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "AuditsendSaveDeliverGoodsContract", "AuditsendSaveDeliverGoodsContract");
		String goodsNo = DmUtil.getUrl(ocRefundDomain.getTenantCode(),"dmomsgoodsNo","dmomsgoodsNo");
		String memberBname = DmUtil.getUrl(ocRefundDomain.getTenantCode(),"dmomsmemberBname","dmomsmemberBname");
		String memberBcode = DmUtil.getUrl(ocRefundDomain.getTenantCode(),"dmomsmemberBcode","dmomsmemberBcode");
		String reclinkmanStr = DmUtil.getUrl(ocRefundDomain.getTenantCode(),"reclinkman","reclinkman");
		if (StringUtils.isBlank(memberBcode)){
			memberBcode = ocRefundDomain.getMemberBcode();
		}
		if (StringUtils.isBlank(memberBname)){
			memberBname = ocRefundDomain.getMemberBname();
		}
		if (StringUtils.isBlank(reclinkmanStr)){
			reclinkmanStr =ocRefundDomain.getGoodsReceiptMem();
		}
		Map<String, Object> map = new HashMap<>();   //集合数据提交发送
		List<Map<String, Object>> billentryStr = new ArrayList<>();
		Map<String, Object> data = new HashMap<>();
		// data is filled here and attached to map near the end; because map holds the same
		// reference, the order of these steps does not change what is sent.
		data.put("billno", ocRefundDomain.getRefundCode());//订单编号
		data.put("biztime", ocRefundDomain.getGmtCreate());//排产日期
		data.put("billstatus", "A");//单据状态
		Map<String, String> customer = new HashMap<>();//客户
		customer.put("number", memberBcode);
		data.put("customer", customer);
		data. put("paymode","CASH");//收款方式
		Map<String, String> settletype = new HashMap<>();//结算类型
		settletype.put("number", "JSFS01");
		data.put("settletype", settletype);
		Map<String, String> org = new HashMap<>();//销售组织
		org.put("number", "dmerp");
		data.put("org", org);
		Map<String, String> biztype = new HashMap<>();//业务类型
		biztype.put("number", "2101");
		data.put("biztype", biztype);
		Map<String, String> invscheme = new HashMap<>();//销售方案
		invscheme.put("number", "2101");
		data.put("invscheme", invscheme);
		Map<String, String> bizorg = new HashMap<>();//所属销售组织
		bizorg.put("number", "dmerp");
		data.put("bizorg",bizorg);
		data.put("supplier", "");//供应商
		data.put("comment",ocRefundDomain.getContractRemark());//备注
		Map<String, String> settlecurrency = new HashMap<>();//结算币别
		settlecurrency.put("number", "CNY");
		data.put("settlecurrency", settlecurrency);
		Map<String, String> exratetable = new HashMap<>();//汇率类型
		exratetable.put("number", "ERT-01");
		data.put("exratetable", exratetable);
		data.put("exratedate", DateUtils.getCurrentTime());//指定汇率日期
		data.put("exchangerate",1);//指定汇率

		data.put("istax", 0);
		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
			Map<String, String> material = new HashMap<>();
			Map<String, Object> billentry = new HashMap<>();
			if (StringUtils.isBlank(goodsNo)){
				goodsNo = ocRefundGoodsDomain.getGoodsNo();
			}
			// The unit is resolved as for deliveries: a tenant setting keyed by the unit name
			// first, then checkCompany.
			String Company  =DmUtil.getUrl(ocRefundDomain.getTenantCode(), ocRefundGoodsDomain.getPartsnameNumunit(), ocRefundGoodsDomain.getPartsnameNumunit());
			material.put("number",goodsNo);
			billentry.put("material", material);
			billentry.put("lotnumber","123");//批号
			billentry.put("priceandtax",ocRefundGoodsDomain.getRefundGoodsPrice());//商品含税价格
			billentry.put("price",  ocRefundGoodsDomain.getRefundGoodsPrice());//商品原售价
			// Every price field is the refund price and the discount is 0, so the list and actual
			// price never differ on return lines.
			billentry.put("actualprice",ocRefundGoodsDomain.getRefundGoodsPrice());//实售价格
			// The amounts are refund price times refund quantity, left positive: 20 × 3 gives 60,
			// while the quantity below is sent as -3.
			billentry.put("amount", ocRefundGoodsDomain.getRefundGoodsPrice().multiply(ocRefundGoodsDomain.getRefundGoodsNum()));// 商品原金额
			billentry.put("amountandtax",ocRefundGoodsDomain.getRefundGoodsPrice().multiply(ocRefundGoodsDomain.getRefundGoodsNum()));// 含税金额
			billentry.put("discounttype","B");

			billentry.put("discountamount", 0);//折扣金额

			billentry.put("actualtaxprice",ocRefundGoodsDomain.getRefundGoodsPrice());// 实际含税单价
			Map<String, String> reccustomer = new HashMap<>();   //实收单位
			reccustomer.put("number", memberBcode);
			billentry.put("reccustomer", reccustomer);
			Map<String, String> payingcustomer = new HashMap<>();  //付款单位
			payingcustomer.put("number", memberBcode);
			billentry.put("payingcustomer", payingcustomer);
			// The quantity is negated by subtracting from zero, so a refund of 3 becomes -3 for
			// both qty and baseqty.
			billentry.put("qty", BigDecimal.ZERO.subtract(ocRefundGoodsDomain.getRefundGoodsNum()));//发货数量
			Map<String, String> unit = new HashMap<>();      //库存单位本位币
			String partsnameNumunit = "";
			if (StringUtils.isNotBlank(Company)){
				partsnameNumunit = Company;
			}else {
				partsnameNumunit = this.checkCompany(ocRefundGoodsDomain.getPartsnameNumunit());
			}
			unit.put("number", partsnameNumunit);
			billentry.put("unit", unit);
			Map<String, String> baseunit = new HashMap<>();  //商品单位
			baseunit.put("number", partsnameNumunit);
			billentry.put("baseunit", baseunit);
			billentry.put("baseqty",BigDecimal.ZERO.subtract(ocRefundGoodsDomain.getRefundGoodsNum()));//换算数量

			billentry.put("receivedate", DateUtils.getCurrentTime());//接收日期
			Map<String, String> warehouse = new HashMap<>();//仓库
			warehouse.put("number", ErpPosition);
			billentry.put("warehouse", warehouse);
			Map<String, String> location = new HashMap<>();//仓位
			location.put("number", Erplocation);
			billentry.put("location", location);
			Map<String, String> entrysettleorg = new HashMap<>();//结算组织
			entrysettleorg.put("number", "dmerp");
			billentry.put("entrysettleorg", entrysettleorg);
			Map<String, String> outinvtype = new HashMap<>();//出库库存类型
			outinvtype.put("number", "110");
			billentry.put("outinvtype", outinvtype);
			Map<String, String> outowner = new HashMap<>();//出库货主
			outowner.put("number", "dmerp");
			billentry.put("outowner", outowner);
			billentry.put("outownertype", "bos_org");//出库货主类型
			billentry.put("outkeepertype", "bos_org");//出库保管属性
			Map<String, String> outinvstatus = new HashMap<>();//出库库存状态
			outinvstatus.put("number", "110");
			billentry.put("outinvstatus", outinvstatus);
			Map<String, String> outkeeper = new HashMap<>();//出库保管者
			outkeeper.put("number", "dmerp");
			billentry.put("outkeeper", outkeeper);
			Map<String, String> reclinkman = new HashMap<>();//收货联系人
			reclinkman.put("number", "");
			billentry.put("reclinkman", reclinkman);

			billentry.put("receiveaddress",ocRefundDomain.getGoodsReceiptArrdess());//收货地址
			billentry.put("mainbillnumber", ocRefundDomain.getContractBillcode());//关联合同
			// Every return line carries the refund's own remark, not a per-line remark.
			billentry.put("entrycomment", ocRefundDomain.getRefundMem());
			billentryStr.add(billentry);

		}
		// A freight line is always added with quantity "-1.0" and positive freight amounts, even
		// when the refund's freight is zero.
		Map<String, Object> billentry1 = new HashMap<>();   //运费行
		Map<String, Object> entrysettleorg = new HashMap<>();//结算组织
		entrysettleorg.put("number", "dmerp");
		billentry1.put("entrysettleorg", entrysettleorg);
		Map<String, Object> outkeeper = new HashMap<>();//出库保管者
		outkeeper.put("number", "dmerp");
		billentry1.put("outkeeper", outkeeper);
		Map<String, Object> outinvstatus = new HashMap<>();//出库库存状态
		outinvstatus.put("number", "110");
		billentry1.put("outinvstatus", outinvstatus);
		Map<String, Object> payingcustomer = new HashMap<>();//付款单位
		payingcustomer.put("number", memberBcode);
		billentry1.put("payingcustomer", payingcustomer);
		Map<String, Object> baseunit = new HashMap<>();  //商品单位
		baseunit.put("number", "pcs");
		billentry1.put("baseunit", baseunit);
		billentry1.put("receivedate", ocRefundDomain.getGmtCreate());//接收日期
		billentry1.put("qty", "-1.0");
		billentry1.put("actualtaxprice",ocRefundDomain.getGoodsLogmoney());//含税单价

		Map<String, Object> warehouse = new HashMap<>();//仓库
		warehouse.put("number", ErpPosition);
		billentry1.put("warehouse", warehouse);
		Map<String, String> location = new HashMap<>();//仓位
		location.put("number", Erplocation);
		billentry1.put("location", location);
		billentry1.put("outkeepertype", "bos_org");//出库保管属性
		Map<String, Object> material = new HashMap<>();//物料
		material.put("number","Item-00000004");
		billentry1.put("material", material);
		billentry1.put("outownertype", "bos_org");//出库货主类型
		billentry1.put("baseqty","-1.0");
		Map<String, Object> outinvtype = new HashMap<>();//出库库存类型
		outinvtype.put("number", "110");
		billentry1.put("outinvtype", outinvtype);
		Map<String, Object> unit = new HashMap<>();      //库存单位本位币
		unit.put("number","pcs");
		billentry1.put("unit", unit);
		billentry1.put("priceandtax",ocRefundDomain.getGoodsLogmoney());//含税单价
		billentry1.put("price",ocRefundDomain.getGoodsLogmoney());
		billentry1.put("actualprice",ocRefundDomain.getGoodsLogmoney());
		billentry1.put("amount",ocRefundDomain.getGoodsLogmoney());
		billentry1.put("actualtaxprice",ocRefundDomain.getGoodsLogmoney());
		billentry1.put("amountandtax",ocRefundDomain.getGoodsLogmoney());
		billentry1.put("discountamount",0);//折扣金额
		Map<String, Object> outowner = new HashMap<>();//出库货主
		outowner.put("number", "dmerp");
		billentry1.put("outowner", outowner);
		billentry1.put("discounttype", "");
		billentry1.put("mainbillnumber", ocRefundDomain.getContractBillcode());
		Map<String, Object> reclinkman = new HashMap<>();//收货联系人
		reclinkman.put("number","");
		billentry1.put("reclinkman", reclinkman);
		Map<String, String> reccustomer = new HashMap<>();   //实收单位
		reccustomer.put("number", memberBcode);
		billentry1.put("reccustomer", reccustomer);
		billentry1.put("entrycomment","");

		billentryStr.add(billentry1);

		data.put("billentry", billentryStr);
		// The data map is attached only here, after all of its lines are in place.
		map.put("data",data);

		logger.error("dm.DmSendErpService.saveSendrefundGoods.data:"+JsonUtil.buildNonDefaultBinder().toJson(map));
		JsonHttpClient jsonHttpClient = new JsonHttpClient(sendSaveGoodsUrl);
		String tenantCode = ocRefundDomain.getTenantCode();
		String token = this.getAccesstoken(tenantCode);
		logger.error("dm.DmSendErpService.saveSendrefundGoods.token"+StringUtils.isNotBlank(token));
		if (StringUtils.isNotBlank(token)) {
			String post = jsonHttpClient.post(JsonUtil.buildNonDefaultBinder().toJson(map), token);
			Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(post, String.class, Object.class);
			logger.error("dm.DmSendErpService.saveSendrefundGoods.jsonToMap:" +JsonUtil.buildNormalBinder().toJson(jsonToMap));
			if (MapUtil.isNotEmpty(jsonToMap)) {
				if (null != jsonToMap.get("success") && "true".equals(jsonToMap.get("success").toString())) {
					// Submit and audit use the refund code, and their replies are only logged.
					String get = JsonHttpClient.get(SumbitsendSaveGoodsUrl, token, ocRefundDomain.getRefundCode(), "dmerp");
					logger.error("dm.DmSendErpService.saveSendrefundGoods.get:" +JsonUtil.buildNormalBinder().toJson(get));
					String getStr = JsonHttpClient.get(AuditsendSaveGoodsUrl, token, ocRefundDomain.getRefundCode(), "dmerp");
					logger.error("dm.DmSendErpService.saveSendrefundGoods.getStr:" +JsonUtil.buildNormalBinder().toJson(getStr));
					return "success";
				} else {
					return "error";
				}
			} else {
				return "error";
			}
		}else {
			logger.error("dm.DmSendErpService.sendSaveDeliverGoodsContract.token:is null");
		}
		return "error";
	}

	/**
	 * First step of the token exchange: posts the tenant's app settings to the login URL and reads
	 * "app_token" from the reply's "data" object. It returns "" when the reply is empty or has no
	 * data.
	 */
	private  String getToken(String tenantCode){

		String url = DmUtil.getUrl(tenantCode, "erpurl","erpurl");
		String tenantid =   DmUtil.getUrl(tenantCode, "tenantid","tenantid");
		String appId = DmUtil.getUrl(tenantCode, "appId","appId");
		String language =   DmUtil.getUrl(tenantCode, "language","language");
		String accountId = DmUtil.getUrl(tenantCode, "accountId","accountId");
		String appSecuret =  DmUtil.getUrl(tenantCode, "appSecuret","appSecuret");
		JsonHttpClient jsonHttpClient = new JsonHttpClient(url);
		Map<String, String> bodyParam = new HashMap<>();
		bodyParam.put("tenantid", tenantid);
		bodyParam.put("accountId", accountId);
		bodyParam.put("appSecuret", appSecuret);
		bodyParam.put("appId", appId);
		bodyParam.put("language", language);
		logger.error("dm.DmSendErpService.sendSaveContract.getToken:url"+url);
		// The login call is sent without a token, since this call is what produces one.
		String post = jsonHttpClient.post(JsonUtil.buildNonDefaultBinder().toJson(bodyParam),null);
		Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(post,String.class,Object.class);
		String token = "";
		if (MapUtil.isNotEmpty(jsonToMap)){
			if (null != jsonToMap.get("data")){
				// The "data" value is serialized back to JSON and parsed again, so it can be read
				// as a map whatever Java type the first parse gave it.
				Map<String, Object> tokenMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(jsonToMap.get("data")),String.class,Object.class);
				if (MapUtil.isNotEmpty(tokenMap)){
					token = tokenMap.get("app_token").toString();
				}
			}
		}
		return token;
	}

	/**
	 * Second step: exchanges the app token from getToken for an access token read from
	 * "data.access_token". A blank app token returns "" at once, and the callers treat a blank
	 * result as failure.
	 */
	private  String getAccesstoken(String tenantCode){
		String tokenUrl = DmUtil.getUrl(tenantCode, "tokenUrl","tokenUrl");
		String tenantid =   DmUtil.getUrl(tenantCode, "tenantid","tenantid");
		String user =   DmUtil.getUrl(tenantCode, "user","user");
		String Mobile =   DmUtil.getUrl(tenantCode, "Mobile","Mobile");
		String language =   DmUtil.getUrl(tenantCode, "language","language");
		String accountId = DmUtil.getUrl(tenantCode, "accountId","accountId");
		// The app token must be fetched first because it goes into this request's body as
		// "apptoken".
		String token = this.getToken(tenantCode);
		String token1 = "";
		if (StringUtils.isBlank(token)){
			logger.error("dm.DmSendErpService.sendSaveContract.getAccesstoken:token is null");
			return  token1;
		}
		JsonHttpClient jsonHttpClient = new JsonHttpClient(tokenUrl);
		Map<String, String> bodyParam = new HashMap<>();
		bodyParam.put("user", user);
		bodyParam.put("apptoken", token);
		bodyParam.put("tenantid", tenantid);
		bodyParam.put("accountId", accountId);
		// The "usertype" field is filled from the tenant's "Mobile" setting.
		bodyParam.put("usertype", Mobile);
		bodyParam.put("language", language);
		logger.error("dm.DmSendErpService.sendSaveContract.getAccesstoken:tokenUrl"+tokenUrl);
		String post = jsonHttpClient.post(JsonUtil.buildNonDefaultBinder().toJson(bodyParam),null);
		Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(post,String.class,Object.class);
		if (MapUtil.isNotEmpty(jsonToMap)){
			if (null != jsonToMap.get("data")){
				Map<String, Object> tokenMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(jsonToMap.get("data")),String.class,Object.class);
				if (MapUtil.isNotEmpty(tokenMap)){
					 // Left as "" when the reply or its data object is empty, which makes the
					 // calling sender skip its post.
					 token1 = tokenMap.get("access_token").toString();
				}
			}
		}
		return  token1;
	}
	@Override
	public String saveCustomer(UmUser umUser) throws ApiException {
		// Sends one customer record built from the user and, when found, its user-info record,
		// then submits and audits it by the user code.
		logger.error("dm.DmSendErpService.saveCustomer", JsonUtil.buildNonDefaultBinder().toJson(umUser));
		if (null == umUser){
			logger.error("dm.DmSendErpService.saveCustomer","is null");
			return "error";
		}
		Map<String,Object>  mapStr = new HashMap<>();
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> datas = new HashMap<>();//数据
		List<Map<String, Object>> dataStr = new ArrayList<>();
		// User info is looked up by the user's code and tenant through an internal route.
		mapStr.put("userinfoCode", umUser.getUserPcode());
		mapStr.put("tenantCode", umUser.getTenantCode());
		String umUserinfoStr = null;
		// A failed lookup is logged and processing continues with no user-info JSON.
		try {
			umUserinfoStr = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", mapStr);
		}catch (Exception e){
			logger.error("dm.DmSendErpServicesaveCustomer.mapStr",mapStr.toString());
		}
		logger.error("dm.DmSendErpServicesaveCustomer.umUserinfoStr",JsonUtil.buildNonDefaultBinder().toJson(umUserinfoStr));
		UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(umUserinfoStr, UmUserinfo.class);
		// Without parsed user info, the customer name is the user name; with it, the company name
		// from the user info is used.
		if (umUserinfo==null){
			datas.put("name",umUser.getUserName());//客户名称
		}else{
			datas.put("name",umUserinfo.getUserinfoCompname());//客户名称取umUserinfo
		}
		String saveCustomerUrl = DmUtil.getUrl(umUser.getTenantCode(), "saveCustomerUrl", "saveCustomerUrl");
		String SumbitsaveCustomerUrl = DmUtil.getUrl(umUser.getTenantCode(), "SumbitsaveCustomerUrl", "SumbitsaveCustomerUrl");
		String AuditsaveCustomerUrl = DmUtil.getUrl(umUser.getTenantCode(), "AuditsaveCustomerUrl", "AuditsaveCustomerUrl");
		String tenantCode = umUser.getTenantCode();
		// Unlike the other senders, the post below runs without checking whether the token is
		// blank.
		String token =this.getAccesstoken(tenantCode);
		datas.put("number",umUser.getUserPcode());//客户编号
		datas.put("implename",umUser.getUserNickname());
		Map<String, String> createorg = new HashMap<>();
		createorg.put("number", "dmerp");
		datas.put("createorg", createorg);
		Map<String, String> country = new HashMap<>();
		country.put("number", "001");
		country.put("name", "中国");
		datas.put("country", country);
		datas.put("type","1");//客户类型
		datas.put("postal_code",umUser.getUserEmial());//邮政编码
		datas.put("artificialperson",umUser.getUserRelname());
		datas.put("bizpartner_address","");
		datas.put("bizpartner_phone",umUser.getUserPhone());
		datas.put("linkman",umUser.getUserRelname());
		dataStr.add(datas);
		// The body holds "datas" as a list with a single customer entry.
		map.put("datas",dataStr);
		JsonHttpClient jsonHttpClient = new JsonHttpClient(saveCustomerUrl);
		logger.error("dm.DmSendErpService.saveCustomer.map:"+JsonUtil.buildNormalBinder().toJson(map));
		String post = jsonHttpClient.post(JsonUtil.buildNonDefaultBinder().toJson(map), token);
		Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(post, String.class, Object.class);
		logger.error("dm.DmSendErpService.saveCustomer.jsonToMap:" +JsonUtil.buildNormalBinder().toJson(jsonToMap));
		// A non-empty response gives "success" only when it reports success "true". Any other
		// response gives "error".
		if (MapUtil.isNotEmpty(jsonToMap)) {
			if (null != jsonToMap.get("success") && "true".equals(jsonToMap.get("success").toString())) {
				// Submit and audit are keyed by the user code and pass null where the other
				// senders pass the organization code.
				String get = JsonHttpClient.get(SumbitsaveCustomerUrl, token, umUser.getUserPcode(), null);
				logger.error("dm.DmSendErpService.saveCustomer.get:" +JsonUtil.buildNormalBinder().toJson(get));
				String getStr = JsonHttpClient.get(AuditsaveCustomerUrl, token, umUser.getUserPcode(), null);
				logger.error("dm.DmSendErpService.saveCustomer.getStr:" +JsonUtil.buildNormalBinder().toJson(getStr));
				return "success";
			} else {
				return "error";
			}
		}else {
			logger.error("dm.DmSendErpService.sendSaveContract.token:is null");
		}

		return  "error";
	}
}
