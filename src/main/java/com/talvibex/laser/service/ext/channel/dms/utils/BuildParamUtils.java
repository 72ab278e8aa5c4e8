/*
 * Turns flat maps of upper-case source keys into domain objects for internal goods, brand, user,
 * address, employee, organisation, customer-relation, distribution-price and stock services, or
 * into single-entry maps holding such an object, mostly as JSON text. Save builders create a new
 * object; update builders change the object passed in and usually wrap it. Each value is read with
 * String.valueOf, so a missing key becomes the text "null". Numeric fields are set only when that
 * text is neither empty nor "null". All methods are static, and no state is shared between calls.
 */
package com.talvibex.laser.service.ext.channel.dms.utils;

import com.talvibex.laser.service.ext.channel.dms.domain.CtCustrelDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.ext.channel.dms.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.ext.channel.dms.domain.DisDpriceDomain;
import com.talvibex.laser.service.organize.domain.OrgCompanyDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.dms.domain.UmAddressDomain;
import com.talvibex.laser.service.ext.channel.dms.domain.UmUserDomainBean;
import com.talvibex.laser.service.ext.channel.dms.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.channel.dms.domain.WhStoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * @description: 拼接调用的内部服务参数
 */
public class BuildParamUtils {

	/**
	 * @description 拼接 保存商品 的入参
	 */
	public static RsResourceGoodsDomain buildSaveGoodsParam(Map paramsMap, Map params) {
		// Builds a new goods object from one source row; the second map is not read, and tenant
		// and member codes come from fixed values rather than from the row.
		RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
		// String.valueOf turns a missing key into the four-letter text "null", which is stored as
		// is; only the numeric fields below filter it out.
		rsResourceGoodsDomain.setGoodsName(String.valueOf(paramsMap.get("ITEM_NAME")));//商品名称
		rsResourceGoodsDomain.setPntreeCode(String.valueOf(paramsMap.get("CATEGORY_NUM")));//产品分类代码
		rsResourceGoodsDomain.setPntreeName(String.valueOf(paramsMap.get("CATEGORY_NAME")));//产品分类名称
		rsResourceGoodsDomain.setBrandCode(String.valueOf(paramsMap.get("BRAND_NUM")));//品牌代码
		rsResourceGoodsDomain.setBrandName(String.valueOf(paramsMap.get("BRAND_NAME")));//品牌名称
		rsResourceGoodsDomain.setMemberCcode(String.valueOf(paramsMap.get("MEMBER_CCODE")));//供应商代码
		rsResourceGoodsDomain.setMemberName(String.valueOf(paramsMap.get("VENDOR_NAME")));//供应商名称
		rsResourceGoodsDomain.setGoodsEocode(String.valueOf(paramsMap.get("ITEM_ID")));//商品id
		rsResourceGoodsDomain.setMemberCcode(String.valueOf(paramsMap.get("VENDOR_NUM")));//供应商代码
		// The base price goes through new BigDecimal(String), so the scale of the text is kept:
		// "12.50" gives 12.50, while text that is not a number throws NumberFormatException.
		String purchase_price_ti = String.valueOf(paramsMap.get("PURCHASE_PRICE_TI")) ;//商品基准价
		if(!purchase_price_ti.equals("") && purchase_price_ti !=null && !purchase_price_ti.equals("null")){
			rsResourceGoodsDomain.setPricesetBaseprice(new BigDecimal(purchase_price_ti));
		}
		// These fixed member values are set after the map-based ones above, so they are what the
		// returned object carries.
		rsResourceGoodsDomain.setMemberCcode("20000210359794");//供应商/品牌商代码
		rsResourceGoodsDomain.setMemberName("20000210359794");//供应商/品牌商全称
		rsResourceGoodsDomain.setGoodsNo(String.valueOf(paramsMap.get("SINGLE_BAR_CODE")));//商品编码
		String single_weight = String.valueOf(paramsMap.get("single_weight")) ;//实际单件重量
		if(!single_weight.equals("") && single_weight !=null && !single_weight.equals("null")){
			// The weight passes through a double first, so BigDecimal.valueOf gives the double's
			// shortest form: "0.350" becomes 0.35, unlike the string-based base price; text that
			// is not a number throws NumberFormatException.
			double valueNum = Double.parseDouble(single_weight);
			BigDecimal singleWeight = BigDecimal.valueOf(valueNum);
			rsResourceGoodsDomain.setGoodsWeight(singleWeight);
		}
		// When SALE_PRICE_T2 is missing or empty, the sale price is left unset rather than set to
		// zero.
		String sale_price_t2 = String.valueOf(paramsMap.get("SALE_PRICE_T2")) ;//销售价
		if(!sale_price_t2.equals("") && sale_price_t2 !=null && !sale_price_t2.equals("null")){
			double valueNum = Double.parseDouble(sale_price_t2);
			BigDecimal salePriceT2 = BigDecimal.valueOf(valueNum);
			rsResourceGoodsDomain.setPricesetNprice(salePriceT2);
		}
		rsResourceGoodsDomain.setTenantCode("456654456");//dms-租户ID
		Map commodityMap = new HashMap();
		commodityMap.put("rsResourceGoodsDomain",JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		return rsResourceGoodsDomain;
	}

	
	
	/**
	 * @description 保存分类信息
	 */
	public static Map<String, Object> buildSaveGoodsClass(Map paramsMap) {

		// A null or empty map returns null instead of a map, so callers must check the result
		// before using it.
		if (MapUtils.isEmpty(paramsMap)) {
			return null;
		}
		Map paramMap = new HashMap();

		RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
		rsClasstreeDomain.setClasstreeEocode(String.valueOf(paramsMap.get("CATEGORY_NUM")));//分类编码
		rsClasstreeDomain.setClasstreeName(String.valueOf(paramsMap.get("CATEGORY_NAME")));//分类名称
		rsClasstreeDomain.setTenantCode("2020062200000054");//租户ID
		// The result holds one entry, keyed "rsClasstreeDomain", whose value is the class-tree
		// object serialised to JSON text.
		paramMap.put("rsClasstreeDomain",JsonUtil.buildNonNullBinder().toJson(rsClasstreeDomain));

		return paramMap;
	}

	/**
	 * @description 拼接更新目标系统 商品 参数
	 */
	public static void buildUpdateGoodsParam(RsResourceGoodsDomain rsResourceGoodsDomain, Map paramsMap) {
		// Changes the given goods object in place and returns nothing; a null or empty map leaves
		// it untouched, while a null goods object with a non-empty map throws
		// NullPointerException.
		if (MapUtils.isEmpty(paramsMap)) {
			return;
		}
		rsResourceGoodsDomain.setGoodsCode(String.valueOf(paramsMap.get("ITEM_NUM")));//商品代码
		rsResourceGoodsDomain.setGoodsName(String.valueOf(paramsMap.get("ITEM_NAME")));//商品名称
		rsResourceGoodsDomain.setPntreeCode(String.valueOf(paramsMap.get("CATEGORY_NUM")));//产品分类代码
		rsResourceGoodsDomain.setPntreeName(String.valueOf(paramsMap.get("CATEGORY_NAME")));//产品分类名称
		rsResourceGoodsDomain.setBrandCode(String.valueOf(paramsMap.get("BRAND_NUM")));//品牌代码
		rsResourceGoodsDomain.setBrandName(String.valueOf(paramsMap.get("BRAND_NAME")));//品牌名称
		rsResourceGoodsDomain.setMemberCcode(String.valueOf(paramsMap.get("MEMBER_CCODE")));//供应商代码
		rsResourceGoodsDomain.setMemberName(String.valueOf(paramsMap.get("VENDOR_NAME")));//供应商名称
		// The same SINGLE_BAR_CODE value fills both the SPU code and the goods number.
		rsResourceGoodsDomain.setSpuCode(String.valueOf(paramsMap.get("SINGLE_BAR_CODE")));//商品编码
		rsResourceGoodsDomain.setGoodsNo(String.valueOf(paramsMap.get("SINGLE_BAR_CODE")));//商品编码
		rsResourceGoodsDomain.setGoodsEocode(String.valueOf(paramsMap.get("ITEM_ID")));//商品id
		String single_weight = String.valueOf(paramsMap.get("single_weight")) ;//实际单件重量
		// When the weight or sale price is missing, the value already on the object is kept rather
		// than cleared.
		if(!single_weight.equals("") && single_weight !=null && !single_weight.equals("null")){
			double valueNum = Double.parseDouble(single_weight);
			BigDecimal singleWeight = BigDecimal.valueOf(valueNum);
			rsResourceGoodsDomain.setGoodsWeight(singleWeight);
		}
		String sale_price_t2 = String.valueOf(paramsMap.get("SALE_PRICE_T2")) ;//销售价
		if(!sale_price_t2.equals("") && sale_price_t2 !=null && !sale_price_t2.equals("null")){
			double valueNum = Double.parseDouble(sale_price_t2);
			BigDecimal salePriceT2 = BigDecimal.valueOf(valueNum);
			rsResourceGoodsDomain.setPricesetNprice(salePriceT2);
		}
	}


	/**
	 * @description 保存品牌商到目标系统
	 */
	public static RsBrandDomain buildSaveBrandParam(Map paramsMap, Map params) {
		// Both maps must be non-empty, or the result is null, even though only the first map
		// supplies values.
		if(MapUtils.isEmpty(paramsMap) || MapUtils.isEmpty(params)) {
			return null;
		}

		RsBrandDomain rsBrandDomain = new RsBrandDomain();
		rsBrandDomain.setBrandName(String.valueOf(paramsMap.get("BRAND_NAME")));//品牌名称
		rsBrandDomain.setTenantCode("2020062200000054" );
		rsBrandDomain.setMemberCode("20000210359794");
		rsBrandDomain.setBrandEocode(String.valueOf(paramsMap.get("BRAND_NUM")));//品牌外部编码


		return rsBrandDomain;
	}

	
	
	/**
	 * @description 更新品牌商
	 */
	public static Map<String, Object> buildUpdateBrandMap(RsBrandDomain rsBrandDomain, Map paramsMap) {

		if (MapUtils.isEmpty(paramsMap)) {
			return null;
		}

		rsBrandDomain.setBrandName(String.valueOf(paramsMap.get("BRAND_NAME")));//品牌名称
		// On update the member code is always replaced with "-1", whatever the object held before.
		rsBrandDomain.setMemberCode("-1");
		rsBrandDomain.setBrandEocode(String.valueOf(paramsMap.get("BRAND_NUM")));//品牌外部编码
		Map invokeMap = new HashMap();
		// Returns the changed brand as JSON under the key "rsBrandDomain"; the passed object
		// itself is also changed.
		invokeMap.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		return invokeMap;
	}

	/**
	 * @description 拼接门店用户信息
	 */
	public static UmUserDomainBean buildStoreMap(Map paramsMap, Map params) {
		// There is no empty check here: a null map throws NullPointerException and an empty one
		// gives an object whose text fields all read "null".
		UmUserDomainBean umUserinfoDomainBean = new UmUserDomainBean();
		umUserinfoDomainBean.setUserinfoOcode(String.valueOf(paramsMap.get("CUSTOMER_NUM")));//用户代码
		umUserinfoDomainBean.setUserinfoCompname(String.valueOf(paramsMap.get("CUSTOMER_NAME")));//用户名称
		umUserinfoDomainBean.setUserinfoType(2);//门店
		umUserinfoDomainBean.setProvinceName(String.valueOf(paramsMap.get("PROVINCE_NAME")));//省
		// CITY_NAME goes to the area name and VILLAGE_NAME to the city name; the address and
		// update builders below use the same mapping, so keep them in step.
		umUserinfoDomainBean.setAreaName(String.valueOf(paramsMap.get("CITY_NAME")));//市
		umUserinfoDomainBean.setCityName(String.valueOf(paramsMap.get("VILLAGE_NAME")));//区
		// The four parts are joined with no separator: "TownA", "Road5", "No3", "201" gives
		// "TownARoad5No3201", and any missing part adds the text "null".
		String addrInfo = String.valueOf(paramsMap.get("TOWN_NAME")) + String.valueOf(paramsMap.get("STREET")) +
				String.valueOf(paramsMap.get("DOORPLATE")) + String.valueOf(paramsMap.get("ROOM"));//TOWN+STREET+DOORPLATE+ROOM
		umUserinfoDomainBean.setCompanyAddress(addrInfo);//地址
		umUserinfoDomainBean.setUserinfoQuality("dealer");//用户资质

		umUserinfoDomainBean.setTenantCode("2020062200000054");//租户ID
		umUserinfoDomainBean.setUserinfoPhone(String.valueOf(paramsMap.get("CUSTOMER_LINK_TYPE")));//电话
		// The contact phone also serves as the user name, so two stores with the same phone
		// produce the same user name.
		umUserinfoDomainBean.setUserName(String.valueOf(paramsMap.get("CUSTOMER_LINK_TYPE")));//用户名，取电话
		umUserinfoDomainBean.setUserPhone(String.valueOf(paramsMap.get("CUSTOMER_LINK_TYPE")));//电话
		return umUserinfoDomainBean;
	}

	/**
	 * @description 保存用户地址
	 */
	public static UmAddressDomain buildSaveUserAddrParam(Map paramsMap, Map params) {
		// Returns null for a null or empty map; the second map is not read.
		if(MapUtils.isEmpty(paramsMap)) {
			return null;
		}

		UmAddressDomain umAddressDomain = new UmAddressDomain();
		umAddressDomain.setTenantCode("123321123" );
		// The province, area and city code fields receive the names, so each code and its matching
		// name hold the same text.
		umAddressDomain.setProvinceCode(String.valueOf(paramsMap.get("PROVINCE_NAME")));//省
		umAddressDomain.setAreaCode(String.valueOf(paramsMap.get("CITY_NAME")));//市
		umAddressDomain.setCityCode(String.valueOf(paramsMap.get("VILLAGE_NAME")));//区
		umAddressDomain.setCityName(String.valueOf(paramsMap.get("VILLAGE_NAME")));//区名称
		umAddressDomain.setAreaName(String.valueOf(paramsMap.get("CITY_NAME")));//市名称
		umAddressDomain.setProvinceName(String.valueOf(paramsMap.get("PROVINCE_NAME")));//省
		umAddressDomain.setRoadName(String.valueOf(paramsMap.get("STREET")));//路名
		umAddressDomain.setAddressMember(String.valueOf(paramsMap.get("CUSTOMER_NAME")));//收地址联系人名称
		umAddressDomain.setAddressPhone(String.valueOf(paramsMap.get("CUSTOMER_LINK_TYPE")));//收地址联系人电话
		String addrInfo = String.valueOf(paramsMap.get("TOWN_NAME")) + String.valueOf(paramsMap.get("STREET")) +
				String.valueOf(paramsMap.get("DOORPLATE")) + String.valueOf(paramsMap.get("ROOM"));//TOWN+STREET+DOORPLATE+ROOM
		umAddressDomain.setAddressDetail(addrInfo);
		// The user code is a fixed value, not taken from the row.
		umAddressDomain.setUserCode("111");//客户号
		Map map = new HashMap();

		return umAddressDomain;
	}



	/**
	 * @description 拼接更新 KUSERINFO
	 */
	public static Map<String, Object> buildUpdateStoreParam(UmUserinfoDomainBean umUserinfoDomainBean, Map paramsMap) {

		// Changes the passed user-info object and also returns it as JSON under
		// "umUserinfoDomainBean"; the user code is not touched, and a null map throws
		// NullPointerException.
		umUserinfoDomainBean.setUserinfoCompname(String.valueOf(paramsMap.get("CUSTOMER_NAME")));//用户名称
		umUserinfoDomainBean.setUserinfoType(2);//门店
		umUserinfoDomainBean.setProvinceName(String.valueOf(paramsMap.get("PROVINCE_NAME")));//省
		umUserinfoDomainBean.setAreaName(String.valueOf(paramsMap.get("CITY_NAME")));//市
		umUserinfoDomainBean.setCityName(String.valueOf(paramsMap.get("VILLAGE_NAME")));//区
		String addrInfo = String.valueOf(paramsMap.get("TOWN_NAME")) + String.valueOf(paramsMap.get("STREET")) +
				String.valueOf(paramsMap.get("DOORPLATE")) + String.valueOf(paramsMap.get("ROOM"));//TOWN+STREET+DOORPLATE+ROOM
		umUserinfoDomainBean.setCompanyAddress(addrInfo);//地址
		// Update marks the quality type name as "store", while the save builder above sets the
		// user quality to "dealer".
		umUserinfoDomainBean.setQualityQtypeName("store");
		Map storeMap = new HashMap();
		storeMap.put("umUserinfoDomainBean",JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
		return storeMap;
	}


	/**
	 * @description 保存业务员到目标系统
	 */
	public static OrgEmployeeDomain buildSaveSalesParamMap(Map paramsMap, Map params) {
		// Both maps must be non-empty, or the result is null, because the tenant code is read from
		// the second map.
		if(MapUtils.isEmpty(paramsMap) || MapUtils.isEmpty(params)) {
			return null;
		}

		OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
		orgEmployeeDomain.setEmployeeCode(String.valueOf(paramsMap.get("SALESPERSON_NUM")));//业务员编码
		orgEmployeeDomain.setCompanyCode(String.valueOf(paramsMap.get("ORG_NUM")));//所属组织编码
		orgEmployeeDomain.setEmployeeName(String.valueOf(paramsMap.get("SALESPERSON_NAME")));//业务员名称
		orgEmployeeDomain.setEmployeePhone(String.valueOf(paramsMap.get("MOBILE_PHONE")));//手机号
		// The tenant code comes from the caller's "tenantCode" entry; when that key is missing it
		// becomes the text "null".
		orgEmployeeDomain.setTenantCode(String.valueOf(params.get("tenantCode")));//租户ID

		return orgEmployeeDomain;
	}

	


	/**
	 * @description 更新目标系统业务员
	 */
	public static Map<String, Object> buildUpdateSalesParamMap(OrgEmployeeDomain orgEmployeeDomain, Map paramsMap) {


		// The employee code is left as it was, so the record keeps its identity and only the
		// company, name and phone change.
		orgEmployeeDomain.setCompanyCode(String.valueOf(paramsMap.get("ORG_NUM")));//所属组织编码
		orgEmployeeDomain.setEmployeeName(String.valueOf(paramsMap.get("SALESPERSON_NAME")));//业务员名称
		orgEmployeeDomain.setEmployeePhone(String.valueOf(paramsMap.get("MOBILE_PHONE")));//手机号

		Map employeeMap = new HashMap();
		// The employee object goes into the map as is, not as JSON text as in the other update
		// builders.
		employeeMap.put("orgEmployeeDomain", orgEmployeeDomain);
		return employeeMap;
	}

	/**
	 * @description 保存组织信息到目标系统公司表
	 */
	public static OrgCompanyDomain buildOrgCompanyParam(Map paramsMap, Map params) {
			// ORG_ID fills both the company code and the short code, and PARENT_ID gives the
			// parent company code; the second map is not read.
			OrgCompanyDomain orgCompanyDomain = new OrgCompanyDomain();
			orgCompanyDomain.setCompanyCode(String.valueOf(paramsMap.get("ORG_ID")));
			orgCompanyDomain.setCompanyShortcode(String.valueOf(paramsMap.get("ORG_ID")));
			orgCompanyDomain.setCompanyPcode(String.valueOf(paramsMap.get("PARENT_ID")));
			orgCompanyDomain.setCompanyName(String.valueOf(paramsMap.get("ORG_NAME")));//ORG_NAME
			orgCompanyDomain.setCompanyShortname(String.valueOf(paramsMap.get("ORG_SHORT_NAME")));//ORG_SHORT_NAME
			orgCompanyDomain.setTenantCode("456654");//默认租户
		return orgCompanyDomain;
	}

	public static OrgDepartDomain buildSaveOrgDepartParam(Map paramsMap, Map params) {

		// Builds a new department from an organisation row: PARENT_ID becomes the owning company
		// code, ORG_ID the short code and ORG_NUM the user-info code.
		OrgDepartDomain orgDepartDomain = new OrgDepartDomain();
		orgDepartDomain.setDepartPcode(String.valueOf(paramsMap.get("PARENT_ID")));
		orgDepartDomain.setDepartShortcode(String.valueOf(paramsMap.get("ORG_ID")));//部门简码
		orgDepartDomain.setDepartPcode(String.valueOf(paramsMap.get("PARENT_ID")));
		orgDepartDomain.setCompanyCode(String.valueOf(paramsMap.get("PARENT_ID")));//所属公司
		orgDepartDomain.setTenantCode("456654");//租户ID
			orgDepartDomain.setUserinfoCode(String.valueOf(paramsMap.get("ORG_NUM")));
			// This last assignment leaves the parent department code at "-1", replacing the
			// PARENT_ID value set twice above.
			orgDepartDomain.setDepartPcode("-1");//父级部门编码
		return orgDepartDomain;
	}

	public static Map<String, Object> buildUpdateOrgUserinfo(UmUserinfoDomainBean umUserDomainBean, Map paramsMap) {
		// The CITY value is stored as the province name.
		umUserDomainBean.setProvinceName(String.valueOf(paramsMap.get("CITY")));
		// PARENT_ID and ORG_NUM are copied only when present, so a missing key keeps the old value
		// instead of writing "null".
		if(paramsMap.get("PARENT_ID") != null) {
			umUserDomainBean.setCompanyCode(String.valueOf(paramsMap.get("PARENT_ID")));//更新用户所在公司
		}
		umUserDomainBean.setDepartCode(String.valueOf(paramsMap.get("ORG_ID")));//对应部门编码
		umUserDomainBean.setDepartName(String.valueOf(paramsMap.get("ORG_NAME")));//ORG_NAME
		// ORG_TYPE picks the company type and quality name: "dt_hq" gives 1 and "retail", "dt_bo"
		// gives 2 and "company", "dt_dp" gives 3 and "depart"; any other value leaves both
		// unchanged.
		if(String.valueOf(paramsMap.get("ORG_TYPE")).equals("dt_hq")){
			umUserDomainBean.setCompanyType(1);
			umUserDomainBean.setQualityQtypeName("retail");
		}
		if(String.valueOf(paramsMap.get("ORG_TYPE")).equals("dt_bo")){
			umUserDomainBean.setCompanyType(2);
			umUserDomainBean.setQualityQtypeName("company");
		}
		if(String.valueOf(paramsMap.get("ORG_TYPE")).equals("dt_dp")){
			umUserDomainBean.setCompanyType(3);
			umUserDomainBean.setQualityQtypeName("depart");
		}
		if(paramsMap.get("ORG_NUM") !=null ) {
			umUserDomainBean.setMemo(String.valueOf(paramsMap.get("ORG_NUM")));
		}
		Map updateUserMap = new HashMap();
		// The changed object is serialised with the non-null binder and returned under
		// "umUserinfoDomainBean".
		updateUserMap.put("umUserinfoDomainBean", JsonUtil.buildNonNullBinder().toJson(umUserDomainBean));
		return updateUserMap;
	}



	public static Map<String, Object> buildUpdateOrgDepart(OrgDepartDomain orgDepartDomain, Map paramsMap) {
		// The company code follows PARENT_ID, while the parent department code ends as "-1"
		// because the next assignment replaces it.
		orgDepartDomain.setDepartPcode(String.valueOf(paramsMap.get("PARENT_ID")));//修改其对应公司
		orgDepartDomain.setCompanyCode(String.valueOf(paramsMap.get("PARENT_ID")));//修改其对应公司
		orgDepartDomain.setDepartPcode("-1");//更新其对应父类code为-1
		orgDepartDomain.setDepartName(String.valueOf(paramsMap.get("ORG_NAME")));//部门名称

		Map updateMap = new HashMap();
		updateMap.put("orgDepartDomain", JsonUtil.buildNonNullBinder().toJson(orgDepartDomain));
		return updateMap;
	}

	public static Map<String, Object> buildUpdateOrgCompany(OrgCompanyDomain orgCompanyDomain, Map paramsMap) {
		// Unlike the save builder, the short code is not changed here; the result is JSON under
		// "orgCompanyDomain".
		orgCompanyDomain.setCompanyCode(String.valueOf(paramsMap.get("ORG_ID")));
		orgCompanyDomain.setCompanyPcode(String.valueOf(paramsMap.get("PARENT_ID")));
		orgCompanyDomain.setCompanyName(String.valueOf(paramsMap.get("ORG_NAME")));
		orgCompanyDomain.setCompanyShortname(String.valueOf(paramsMap.get("ORG_SHORT_NAME")));

		Map updateMap = new HashMap();
		updateMap.put("orgCompanyDomain", JsonUtil.buildNonNullBinder().toJson(orgCompanyDomain));

		return updateMap;
	}

	public static CtCustrelDomain buildSaveStoreToDe(Map paramsMap) {
		// Links a store customer to its salesperson and to the organisation from ORG_ID, which is
		// kept in the remark field, along with price and channel types.
		CtCustrelDomain ctCustrelDomain = new CtCustrelDomain();
		ctCustrelDomain.setCustrelUicode(String.valueOf(paramsMap.get("CUSTOMER_NUM")));  // 客户编码
		ctCustrelDomain.setEmployeeCode(String.valueOf(paramsMap.get("DSR_NUM")));//业务员编码
		ctCustrelDomain.setEmployeeName(String.valueOf(paramsMap.get("DSR_NAME")));//业务员名字
		ctCustrelDomain.setCustrelRemark(String.valueOf(paramsMap.get("ORG_ID")));//对应的分销商
		ctCustrelDomain.setTenantCode("199700");//租户ID
		ctCustrelDomain.setCustrelPhone(String.valueOf(paramsMap.get("CUSTOMER_LINK_TYPE")));//用户电话
		ctCustrelDomain.setUserinfoSort(String.valueOf(paramsMap.get("PRICE_TYPE_NUM")));//价格类型编码
		ctCustrelDomain.setUserinfoDischannelcode(String.valueOf(paramsMap.get("CHANNEL_TYPE_NUM")));//渠道类型编码
		ctCustrelDomain.setUserinfoDischannelname(String.valueOf(paramsMap.get("CHANNEL_TYPE_NAME")));//渠道类型名称
		return ctCustrelDomain;
	}

	/**
	 * Changes and returns the same instance, not a copy; the customer code is left as it was.
	 */
	public static CtCustrelDomain buildUpdateStoreToDepart(CtCustrelDomain ctCustrelDomain, Map paramsMap) {
		ctCustrelDomain.setEmployeeCode(String.valueOf(paramsMap.get("DSR_NUM")));//业务员编码
		ctCustrelDomain.setEmployeeName(String.valueOf(paramsMap.get("DSR_NAME")));//业务员名字
		ctCustrelDomain.setCustrelRemark(String.valueOf(paramsMap.get("ORG_ID")));//对应的分销商
		ctCustrelDomain.setCustrelPhone(String.valueOf(paramsMap.get("CUSTOMER_LINK_TYPE")));//用户电话
		ctCustrelDomain.setUserinfoSort(String.valueOf(paramsMap.get("PRICE_TYPE_NUM")));//价格类型编码
		ctCustrelDomain.setUserinfoDischannelcode(String.valueOf(paramsMap.get("CHANNEL_TYPE_NUM")));//渠道类型编码
		ctCustrelDomain.setUserinfoDischannelname(String.valueOf(paramsMap.get("CHANNEL_TYPE_NAME")));//渠道类型名称
		return ctCustrelDomain;
	}

	public static Map<String, Object> buildSaveDisDgoodsParam(String proChannel,DisChannel disChannel, String proDgoodsOcode, Map paramsMap) {
		DisDgoodsScopelistDomain disDgoodsScopelistDomain = new DisDgoodsScopelistDomain();
		disDgoodsScopelistDomain.setChannelCode(proChannel);
		// The goods scope is set by brand: the rule reads brandCode = BRAND_NUM, so every goods
		// item of that brand falls in the scope.
		disDgoodsScopelistDomain.setDgoodsScopelistType("brandCode");//按品牌划定商品范围
		disDgoodsScopelistDomain.setDgoodsScopelistTerm("=");
		disDgoodsScopelistDomain.setDgoodsScopelistValue(String.valueOf(paramsMap.get("BRAND_NUM")));
		// The member fields are copied from the channel, which must not be null, or a
		// NullPointerException is thrown.
		disDgoodsScopelistDomain.setMemberCode(disChannel.getMemberCode());
		disDgoodsScopelistDomain.setMemberMcode(disChannel.getMemberMcode());
		disDgoodsScopelistDomain.setMemberMname(disChannel.getMemberMname());
		disDgoodsScopelistDomain.setMemberName(disChannel.getMemberName());
		disDgoodsScopelistDomain.setDgoodsCode(proDgoodsOcode);//分销商品编码
		disDgoodsScopelistDomain.setTenantCode("19970100");
		Map disDpriceMap = new HashMap();
		disDpriceMap.put("disDgoodsScopelistDomain",JsonUtil.buildNormalBinder().toJson(disDgoodsScopelistDomain) );
		return disDpriceMap;

	}

	public static Map<String, Object> buildSaveDpriceParam(Map paramsMap, String proChannel, Map params) {
		DisDpriceDomain disDpriceDomain = new DisDpriceDomain();
		// ITEM_ID is stored in the member code field, and PRICE_TYPE_NUM becomes the price code;
		// the third map is not read.
		disDpriceDomain.setDpriceOcode(String.valueOf(paramsMap.get("PRICE_TYPE_NUM")));//价格类型编码
		disDpriceDomain.setMemberCode(String.valueOf(paramsMap.get("ITEM_ID")));//商品id
		String dprice_mprice = String.valueOf(paramsMap.get("DPRICE_MPRICE")) ;//价格
		// The price is set only for non-empty text other than "null"; "9.90" passes through a
		// double and becomes 9.9, and text that is not a number throws NumberFormatException.
		if(!dprice_mprice.equals("") && !dprice_mprice.equals("null") && dprice_mprice != null) {
			double v = Double.parseDouble(dprice_mprice);
			BigDecimal price = BigDecimal.valueOf(v);
			disDpriceDomain.setDpriceMprice(price);
		}
		disDpriceDomain.setChannelCode(proChannel);
		disDpriceDomain.setTenantCode("2020062200000054");


		Map paramMap = new HashMap();
		paramMap.put("disDpriceDomain",JsonUtil.buildNormalBinder().toJson(disDpriceDomain) );
		return paramMap;

	}

	public static Map<String, Object> buildUpdateDpricParam(DisDpriceDomain disDpriceDomain, Map paramsMap) {
		// Changes the passed price object with the same rules as the save builder; a missing price
		// keeps the old value, and the result is JSON under "disDpriceDomain".
		disDpriceDomain.setDpriceOcode(String.valueOf(paramsMap.get("PRICE_TYPE_NUM")));//价格类型编码
		disDpriceDomain.setMemberCode(String.valueOf(paramsMap.get("ITEM_ID")));//商品id
		String dprice_mprice = String.valueOf(paramsMap.get("DPRICE_MPRICE")) ;//价格
		if(!dprice_mprice.equals("") && !dprice_mprice.equals("null") && dprice_mprice != null) {
			double v = Double.parseDouble(dprice_mprice);
			BigDecimal price = BigDecimal.valueOf(v);
			disDpriceDomain.setDpriceMprice(price);
		}


		Map paramMap = new HashMap();
		paramMap.put("disDpriceDomain",JsonUtil.buildNormalBinder().toJson(disDpriceDomain) );
		return paramMap;

	}

	public static WhStoreGoodsDomain buildStoreGoodsParam(Map mapResult, Map params) {
		// Builds one stock record with a single SKU entry, both drawn from the same row; the
		// second map serves as a lookup from barcode or item number to an existing id.
		WhStoreGoodsDomain whStoreGoodsDomain = new WhStoreGoodsDomain();
		whStoreGoodsDomain.setWarehouseCode(String.valueOf(mapResult.get("INVENTORY_NUM")));//仓库编码
		whStoreGoodsDomain.setWarehouseName(String.valueOf(mapResult.get("INVENTORY_NAME")));//仓库名称
		String available_quantity = String.valueOf(mapResult.get("AVAILABLE_QUANTITY")) ;//可用库存数
		// Stays null when AVAILABLE_QUANTITY is missing or empty, and that null is later copied
		// onto the SKU.
		BigDecimal warehouseNum =null;
		if(!available_quantity.equals("") && available_quantity !=null && !available_quantity.equals("null")){
			double valueNum = Double.parseDouble(available_quantity);
			warehouseNum = BigDecimal.valueOf(valueNum);
			whStoreGoodsDomain.setGoodsSupplynum(warehouseNum);//货品库存数量
		}
		// The id is set only when the barcode is a key of the lookup map; its value must be an
		// Integer, or the cast throws ClassCastException.
		if(params.containsKey(String.valueOf(mapResult.get("SINGLE_BARCODE")))){
			whStoreGoodsDomain.setStoreGoodsId((Integer)params.get(String.valueOf(mapResult.get("SINGLE_BARCODE"))));//货品id
		}
		whStoreGoodsDomain.setTenantCode("3325261998");// dms-默认租户ID
		whStoreGoodsDomain.setGoodsNo(String.valueOf(mapResult.get("SINGLE_BARCODE")));//商品编码
		whStoreGoodsDomain.setMemberCode("123321");//默认会员代码
		WhStoreSkuDomain whStoreSkuDomain = new WhStoreSkuDomain();
		whStoreSkuDomain.setGoodsEocode(String.valueOf(mapResult.get("ITEM_NUM")));//外部编码
		whStoreSkuDomain.setTenantCode("3325261998");// dms-默认租户ID
		whStoreSkuDomain.setWarehouseCode(String.valueOf(mapResult.get("INVENTORY_NUM")));//仓库编码
		whStoreSkuDomain.setWarehouseName(String.valueOf(mapResult.get("INVENTORY_NAME")));	//仓库名称
		whStoreSkuDomain.setGoodsNo(String.valueOf(mapResult.get("SINGLE_BARCODE")));//商品编码
		// The SKU id is looked up by ITEM_NUM, a different key from the barcode used for the goods
		// id, so both kinds of key can share one lookup map.
		if(params.containsKey(String.valueOf(mapResult.get("ITEM_NUM")))) {
			whStoreSkuDomain.setStoreSkuId((Integer)params.get(String.valueOf(mapResult.get("ITEM_NUM"))));//SKU id
		}
		List storeSkuList = new ArrayList();
		storeSkuList.add(whStoreSkuDomain);
		// The SKU's minimum number reuses the available stock: "120" gives 120.0 through the
		// double, and a missing quantity leaves it null.
		whStoreSkuDomain.setGoodsMinnum(warehouseNum);//复用货品的可用库存数
		whStoreGoodsDomain.setWhStoreSkuDomainList(storeSkuList);
		return whStoreGoodsDomain;
	}
}
