/*
 * Exposes building endpoints under /web/ex/pt/building that forward requests to a backend service
 * by operation name, using a PostParamMap and the inherited htmlIBaseService. Saving a building
 * first stamps the caller's tenant code on the bean. The list query passes the request parameters
 * through with ordering and fuzzy matching switched on. The building-unit lookup regroups flat
 * building/unit rows into one entry per building with a units list. The discount-type lookup reads
 * a data dictionary through getSfDd and keeps only the code and value of each entry.
 */
package com.talvibex.laser.html.est.project.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.project.bean.BuildingBean;
import com.talvibex.laser.html.facade.est.repository.HouseRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/ex/pt/building")
public class BuildingExternalCon extends SpringmvcController {
	/**
	 * Prefix for log tags, giving for example "pt.building.con.addSave".
	 */
	private static String CODE = "pt.building.con";
	/**
	 * These keys name the columns of the rows from the building/unit query and are reused as keys
	 * in the grouped result.
	 */
	private static String keyBuildingCode = "buildingCode";
	private static String keyBuildingName = "buildingName";
	private static String keyUnitCode = "unitCode";
	private static String keyUnitName = "unitName";

	@SuppressWarnings("unused")
	@Autowired
	private HouseRepository houseRepository;

	@Override
	protected String getContext() {
		return "building";
	}

	@RequestMapping(value = "addSave.json", produces = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public HtmlJsonReBean addSave(HttpServletRequest request, BuildingBean buildingBean) {
		// The session is read before the null check because its tenant code is written onto the
		// bean below.
		UserSession userSession = getUserSession(request);
		if (null == buildingBean) {
			logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant always comes from the session, replacing any tenantCode bound from the
		// request.
		buildingBean.setTenantCode(userSession.getTenantCode());

		PostParamMap<String, Object> paramMap = new PostParamMap("pt.project.saveBuilding");
		// The bean is sent as JSON under "ptBuildingDomain" for the saveBuilding operation.
		paramMap.putParamToJson("ptBuildingDomain", buildingBean);
		return htmlIBaseService.sendMesReBean(paramMap);
	}

	@RequestMapping(value = "listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap("pt.project.queryBuildingPage");
		// Raw request parameters become the query map; order and fuzzy are switched on for this
		// paged query, and SupQueryResult shapes the reply.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}

		pmap.putParamToJson("map", param);
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}

	/**
	 * 获取楼盘楼栋
	 */
	@RequestMapping(value = "getBuildingUnit/byproject.json", produces = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public HtmlJsonReBean getBuildingUnitbyproject(HttpServletRequest request) {
		UserSession user = getUserSession(request);
		PostParamMap<String, Object> pmap = new PostParamMap("pt.project.getBuildingOrUnitInfo");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			// Unlike listQuery, ordering and fuzzy matching are off here; the explicit orderStr
			// below sets the order instead.
			param.put("order", false);
			param.put("fuzzy", false);
		}
		// In SQL, multiplying by 1 makes floor and house names sort as numbers, so "10" comes
		// after "9".
		param.put("orderStr", " floor_name*1,house_name*1 ");
		// Tenant code from the session limits the lookup to the caller's tenant.
		param.put("tenantCode", user.getTenantCode());
		pmap.putParamToJson("map", param);
		// Each returned row is a flat map that holds one building's code and name together with
		// one unit's code and name.
		List<Map<String, Object>> retList = (List<Map<String, Object>>) htmlIBaseService.senBySupRq(pmap,
				new HashMap<String, Object>());
		// Buildingbean 结构
		// [{
		// buildingCode:''
		// ,buildingName:''
		// ,units:[{unitCode:'',unitName:''}...]
		// }]

		List<Map<String, Object>> retLists = new ArrayList<Map<String, Object>>();
		// Rows are grouped by building code in order of first appearance, e.g. rows
		// (B1,U1),(B1,U2),(B2,U1) become [{B1, units[U1,U2]}, {B2, units[U1]}].
		if (retList != null) {
			for (Map<String, Object> ret : retList) {
				String buildingCode = (String) ret.get(keyBuildingCode);
				String buildingName = (String) ret.get(keyBuildingName);
				Map<String, Object> map = new HashMap<String, Object>();
				// A building already in the output is skipped, so its units are collected only
				// once, when its first row is met.
				boolean exists = false;
				for (Map<String, Object> existsMap : retLists) {
					String existsBuildingCode = (String) existsMap.get(keyBuildingCode);
					if (existsMap != null && existsBuildingCode != null
							&& existsBuildingCode.equals(buildingCode)) {
						exists = true;
						break;
					}
				}
				if (!exists) {
					map.put(keyBuildingCode, buildingCode);
					map.put(keyBuildingName, buildingName);
					List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
					// The full row list is scanned again to gather every unit row for this
					// building, so a repeated unit row yields a repeated unit.
					for (Map<String, Object> b : retList) {
						if (b.get(keyBuildingCode).equals(buildingCode)) {
							Map<String, Object> map2 = new HashMap<String, Object>();
							map2.put(keyUnitCode, b.get(keyUnitCode));
							map2.put(keyUnitName, b.get(keyUnitName));
							list.add(map2);
						}
					}
					map.put("units", list);
					retLists.add(map);
				}
			}
		}

		return new HtmlJsonReBean(retLists);
	}

	/**
	 * 获取房源优惠方式数据字典
	 */
	@RequestMapping(value = "sell/getDiscountType.json", produces = "application/json", method = RequestMethod.GET)
	@ResponseBody
	public HtmlJsonReBean getDiscountType(HttpServletRequest request) {

		// This dictionary table and column select the discount-type codes.
		String ddTable = "EstReserveUnit";
		String ddColumn = "discountTypeCode";
		List<Map<String, Object>> discountType = getSfDd(ddTable, ddColumn);
		List<Map<String, Object>> rets = new ArrayList<Map<String, Object>>();
		// Each dictionary entry is cut down to ddCode and ddValue before it is returned.
		for (Map<String, Object> map : discountType) {
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("ddCode", map.get("ddCode"));
			ret.put("ddValue", map.get("ddValue"));
			rets.add(ret);
		}
		return new HtmlJsonReBean(rets);
	}

	/**
	 * 获取服务流数据字典定义
	 */
	public List<Map<String, Object>> getSfDd(String ddTable, String ddColumn) {
		// The table and column are sent as plain parameters, not as JSON, and the reply is cast to
		// a list of maps.
		PostParamMap<String, Object> pmap = new PostParamMap("sf.serviceflow.queryDdList");
		pmap.putParam("ddTable", ddTable);
		pmap.putParam("ddColumn", ddColumn);
		List<Map<String, Object>> sfdd_estIntention = (List<Map<String, Object>>) htmlIBaseService.sendMes(pmap,
				List.class);
		return sfdd_estIntention;
	}
}
