/*
 * Turns each basic-setting operation into one remote call. A method names its api code in a
 * PostParamMap, adds ids, codes or names as plain parameters and domains or query maps as JSON,
 * and passes it to the inherited htmlIBaseService. Areas, provinces, warehouses, collections and
 * part names follow the same page, save, get, update and delete pattern, and every domain goes
 * under the key bs plus its entity plus Domain. The class tree and brand methods add tree, child
 * and lookup-by-code or by-name queries. The methods share no fields, so they can be called in any
 * order.
 */
package com.talvibex.laser.html.facade.bm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.bean.BsArea;
import com.talvibex.laser.html.facade.bm.bean.BsBrand;
import com.talvibex.laser.html.facade.bm.bean.BsBrandRelation;
import com.talvibex.laser.html.facade.bm.bean.BsColl;
import com.talvibex.laser.html.facade.bm.bean.BsPartsname;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.bean.BsWarehouse;
import com.talvibex.laser.html.facade.bm.domian.BsPntreeDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Basic settings (bs.*: areas, provinces, warehouses, collections, part names, the goods class
 * tree, brands and their class relations) as the basic-setting pages use them: each method sends
 * its api code through HtmlIBaseService; the void ones throw the service's SupperSysException.
 */
@Repository
public class BaseRepository extends SupperFacade {

	/**
	 * The filter and paging keys in map go over unchanged as one JSON parameter, and the answer is
	 * read as a page of BsArea.
	 */
	public SupQueryResult<BsArea> getAreaPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.area.queryAreaPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, BsArea.class);
	}

	/**
	 * The whole BsArea is sent as the save domain. The text the service answers is dropped, so
	 * nothing, not even a new id, comes back to the caller.
	 */
	public void addArea(BsArea area) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.area.saveArea");
		pmap.putParamToJson("bsAreaDomain", area);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Asks by numeric id alone, unlike the brand and class lookups further down, which ask by code
	 * or name together with a tenant.
	 */
	public BsArea getArea(Integer areaId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.area.getArea");
		pmap.putParam("areaId", areaId);
		return (BsArea) htmlIBaseService.senReObject(pmap, BsArea.class);
	}

	/**
	 * Uses the same key, bsAreaDomain, as addArea; only the api code tells the service whether to
	 * insert or update.
	 */
	public void updateArea(BsArea area) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.area.updateArea");
		pmap.putParamToJson("bsAreaDomain", area);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * The answer is dropped, as in addArea, so the caller gets no count of deleted rows.
	 */
	public void deleteArea(Integer areaId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.area.deleteArea");
		pmap.putParam("areaId", areaId);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Rows are read as BsProvince, which adds sum to the service's model, so each row carries that
	 * count when the answer's JSON holds it.
	 */
	public SupQueryResult<BsProvince> getProvincePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.province.queryProvincePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, BsProvince.class);
	}

	/**
	 * Same save shape as addArea: the domain goes under bsProvinceDomain and the answer is
	 * dropped.
	 */
	public void addProvince(BsProvince province) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.province.saveProvince");
		pmap.putParamToJson("bsProvinceDomain", province);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Read with the page's BsProvince type, so sum is filled here too if the answer holds it.
	 */
	public BsProvince getProvince(Integer provinceId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.province.getProvince");
		pmap.putParam("provinceId", provinceId);
		return (BsProvince) htmlIBaseService.senReObject(pmap, BsProvince.class);
	}

	public void updateProvince(BsProvince province) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.province.updateProvince");
		pmap.putParamToJson("bsProvinceDomain", province);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Deletes by numeric id; nothing is answered.
	 */
	public void deleteProvince(Integer provinceId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.province.deleteProvince");
		pmap.putParam("provinceId", provinceId);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Same page pattern as areas; rows are read as BsWarehouse, which adds nothing to the
	 * service's model.
	 */
	public SupQueryResult<BsWarehouse> getWarehousePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.warehouse.queryWarehousePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, BsWarehouse.class);
	}

	/**
	 * The warehouse goes under bsWarehouseDomain; the answer text is dropped.
	 */
	public void addWarehouse(BsWarehouse warehouse) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.warehouse.saveWarehouse");
		pmap.putParamToJson("bsWarehouseDomain", warehouse);
		htmlIBaseService.sendMesReJson(pmap);
	}

	public BsWarehouse getWarehouse(Integer warehouseId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.warehouse.getWarehouse");
		pmap.putParam("warehouseId", warehouseId);
		return (BsWarehouse) htmlIBaseService.senReObject(pmap, BsWarehouse.class);
	}

	public void updateWarehouse(BsWarehouse warehouse) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.warehouse.updateWarehouse");
		pmap.putParamToJson("bsWarehouseDomain", warehouse);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Deletes by numeric id; the answer text is dropped.
	 */
	public void deleteWarehouse(Integer warehouseId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.warehouse.deleteWarehouse");
		pmap.putParam("warehouseId", warehouseId);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Collections follow the same page, save, get, update and delete pattern, keyed by collId and
	 * bsCollDomain.
	 */
	public SupQueryResult<BsColl> getCollPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.coll.queryCollPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, BsColl.class);
	}

	public void addColl(BsColl coll) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.coll.saveColl");
		pmap.putParamToJson("bsCollDomain", coll);
		htmlIBaseService.sendMesReJson(pmap);
	}

	public BsColl getColl(Integer collId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.coll.getColl");
		pmap.putParam("collId", collId);
		return (BsColl) htmlIBaseService.senReObject(pmap, BsColl.class);
	}

	public void updateColl(BsColl coll) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.coll.updateColl");
		pmap.putParamToJson("bsCollDomain", coll);
		htmlIBaseService.sendMesReJson(pmap);
	}

	public void deleteColl(Integer collId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.coll.deleteColl");
		pmap.putParam("collId", collId);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Part names follow the same pattern, keyed by partsnameId and bsPartsnameDomain.
	 */
	public SupQueryResult<BsPartsname> getPartsnamePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.partsname.queryPartsnamePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, BsPartsname.class);
	}

	public void addPartsname(BsPartsname partsname) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.partsname.savePartsname");
		pmap.putParamToJson("bsPartsnameDomain", partsname);
		htmlIBaseService.sendMesReJson(pmap);
	}

	public BsPartsname getPartsname(Integer partsnameId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.partsname.getPartsname");
		pmap.putParam("partsnameId", partsnameId);
		return (BsPartsname) htmlIBaseService.senReObject(pmap, BsPartsname.class);
	}

	public void updatePartsname(BsPartsname partsname) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.partsname.updatePartsname");
		pmap.putParamToJson("bsPartsnameDomain", partsname);
		htmlIBaseService.sendMesReJson(pmap);
	}

	public void deletePartsname(Integer partsnameId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.partsname.deletePartsname");
		pmap.putParam("partsnameId", partsnameId);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/** the tenant's goods class tree (bs.pntree.queryPntreeTree) of the given type; null when it has none */
	public List<BsPntree> getClassify(String tenantCode, String pntreeType) {
		// The tenant and type go inside one JSON map parameter, while queryPntreeList below sends
		// its two values as separate plain parameters. Keep each api's parameter shape when
		// changing either method.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.pntree.queryPntreeTree");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("pntreeType", pntreeType);
		pmap.putParamToJson("map", map);
		// getForList reads the answer as a list of BsPntree rather than as a page.
		return htmlIBaseService.getForList(pmap, BsPntree.class);
	}

	/** the class tree of an application (bs.pntree.queryPntreeList) of the given type */
	public List<BsPntree> queryPntreeList(String appmanageIcode, String pntreeType) {
		// Filters by application code instead of tenant code.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.pntree.queryPntreeList");
		pmap.putParam("appmanageIcode", appmanageIcode);
		pmap.putParam("pntreeType", pntreeType);
		return htmlIBaseService.getForList(pmap, BsPntree.class);
	}

	/**
	 * Paged class query, in the same shape as the area page.
	 */
	public SupQueryResult<BsPntree> getPntreePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.pntree.queryPntreePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, BsPntree.class);
	}

	/** saves a class (bs.pntree.savePntree); a refusal comes back in the bean */
	public HtmlJsonReBean addPntree(BsPntreeDomain pntreeDomain) {
		// Unlike the other saves here, this one answers the service's result bean, so the caller
		// can show a refusal instead of handling a thrown error.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.pntree.savePntree");
		pmap.putParamToJson("bsPntreeDomain", pntreeDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the tenant's class of that code (bs.pntree.getPntreeByCode) */
	public BsPntreeDomain getPntreeDomain(String pntreeCode, String tenantCode) {
		// Both arguments are Strings, so swapping pntreeCode and tenantCode at a call site still
		// compiles and only the answer goes wrong.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.pntree.getPntreeByCode");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pntreeCode", pntreeCode);
		map.put("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return (BsPntreeDomain) htmlIBaseService.senReObject(pmap, BsPntreeDomain.class);
	}

	/**
	 * Same key, bsPntreeDomain, as addPntree, but void: the answer text is dropped.
	 */
	public void updatePntree(BsPntreeDomain pntreeDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.pntree.updatePntree");
		pmap.putParamToJson("bsPntreeDomain", pntreeDomain);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Takes the id as a String, unlike deletePntree's Integer, and passes it on without converting
	 * it.
	 */
	public BsPntree getPntree(String pntreeId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.pntree.getPntree");
		pmap.putParam("pntreeId", pntreeId);
		return (BsPntree) htmlIBaseService.senReObject(pmap, BsPntree.class);
	}

	/** the classes under a class (bs.pntree.getChildByPntree, the parent's code in pntreeParentCode) */
	public List<BsPntree> getChildByPntree(Map<String, Object> map) {
		// The map is sent as it is, so the caller must put the parent's code under pntreeCode's
		// parent key itself.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.pntree.getChildByPntree");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, BsPntree.class);
	}

	/**
	 * Deletes by numeric id; the answer text is dropped.
	 */
	public void deletePntree(Integer pntreeId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.pntree.deletePntree");
		pmap.putParam("pntreeId", pntreeId);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Brands under a class, read as a list; the map's keys go over unchanged.
	 */
	public List<BsBrand> getBrandByPntree(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.brand.queryBrandByPntree");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, BsBrand.class);
	}

	/** by brandRelationCode and tenantCode */
	public BsBrandRelation getBrandRelation(Map<String, Object> map) {
		// Answers a single relation, read as BsBrandRelation.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.brandRelation.getBrandRelationByCode");
		pmap.putParamToJson("map", map);
		return (BsBrandRelation) htmlIBaseService.senReObject(pmap, BsBrandRelation.class);
	}

	/**
	 * Answers the result bean, unlike deleteBrand below, which drops its answer.
	 */
	public HtmlJsonReBean deleteBrandRelation(Integer brandRelationId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.brandRelation.deleteBrandRelation");
		pmap.putParam("brandRelationId", brandRelationId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Paged brand query, in the same shape as the other pages.
	 */
	public SupQueryResult<BsBrand> getBrandPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.brand.queryBrandPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, BsBrand.class);
	}

	public BsBrand getBrand(Integer brandId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.brand.getBrand");
		pmap.putParam("brandId", brandId);
		return (BsBrand) htmlIBaseService.senReObject(pmap, BsBrand.class);
	}

	/** saves the brand (bs.brand.saveBrand) and answers its new code */
	public String addBrandReCode(BsBrand brand) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.brand.saveBrand");
		pmap.putParamToJson("bsBrandDomain", brand);
		// The save's raw answer text, which is expected to hold the new code.
		String json = htmlIBaseService.sendMesReJson(pmap);
		// When the answer is a quoted JSON string, one quote is cut from each end: a six-character
		// answer holding B001 inside quotes becomes substring(1, 5), which is B001. The length
		// check keeps a lone quote (length 1) from reaching substring(1, 0), which would throw. A
		// null or unquoted answer is returned unchanged.
		if (null != json && json.length() > 1 && json.startsWith("\"") && json.endsWith("\"")) {
			json = json.substring(1, json.length() - 1);
		}
		return json;
	}

	/**
	 * Updates under the same key, bsBrandDomain, as the save, but answers nothing.
	 */
	public void updateBrand(BsBrand brand) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.brand.updateBrand");
		pmap.putParamToJson("bsBrandDomain", brand);
		htmlIBaseService.sendMesReJson(pmap);
	}

	public void deleteBrand(Integer brandId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.brand.deleteBrand");
		pmap.putParam("brandId", brandId);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Paged relation query; rows are read as BsBrandRelation.
	 */
	public SupQueryResult<BsBrandRelation> getBrandRelationPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.brandRelation.queryBrandRelationPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, BsBrandRelation.class);
	}

	/**
	 * The relation goes under bsBrandRelationDomain, and the answer text is dropped.
	 */
	public void addBrandRelation(BsBrandRelation brandRelation) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.brandRelation.saveBrandRelation");
		pmap.putParamToJson("bsBrandRelationDomain", brandRelation);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * the weather of the city areaCode as the elevator app shows it; no part holds a weather service, so the api code
	 * bs.weather.getWeatherBody this sends answers "api is not found"
	 */
	public String getWeatherBody(String areaCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.weather.getWeatherBody");
		pmap.putParam("areaCode", areaCode);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	/** the tenant's goods class of that name (bs.pntree.getPntreeByName); null when none */
	public BsPntree getPntreeByName(String pntreeName, String tenantCode) {
		// The name and tenant go as two plain parameters, not as a JSON map.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.pntree.getPntreeByName");
		pmap.putParam("pntreeName", pntreeName);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, BsPntree.class);
	}

	/** the tenant's brand of that name (bs.brand.getBrandByName); null when none */
	public BsBrand getBrandByName(String brandName, String tenantCode) {
		// Same plain-parameter shape as getPntreeByName.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.brand.getBrandByName");
		pmap.putParam("brandName", brandName);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, BsBrand.class);
	}

	/** the tenant's brand of that code (bs.brand.getBrandByCode); null when none */
	public BsBrand getBrandByCode(String brandCode, String tenantCode) {
		// The same two kinds of value as getBrandByName, but sent inside one JSON map, which is
		// the shape this api code is sent in.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("brandCode", brandCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("bs.brand.getBrandByCode");
		pmap.putParamToJson("map", map);
		// Building the map before the PostParamMap has no effect on the request; only the key map
		// and its JSON reach the service.
		return htmlIBaseService.senReObject(pmap, BsBrand.class);
	}
}
