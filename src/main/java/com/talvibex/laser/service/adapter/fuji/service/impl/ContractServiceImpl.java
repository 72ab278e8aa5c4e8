/*
 * Forwards paged contract, goods, package, settlement and contract-pro queries to internal routes
 * and returns the routed JSON string unchanged. Each query method copies optional startDate and
 * endDate, plus pageNo, pageSize and the tenant code, from the caller's map into a fresh parameter
 * map. It serialises that map to JSON under the single key "map" and passes it to the inherited
 * internal router with a fixed route name. When pageNo or pageSize is missing, nothing is routed
 * and the caller's map is serialised back instead. The class keeps no state of its own.
 */
package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.service.ContractService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless adapter; the only collaborator is the router obtained from BaseServiceImpl on every
 * call.
 */
@SuppressWarnings({"rawtypes","unchecked","unused"})
public class ContractServiceImpl extends BaseServiceImpl implements ContractService {

	
	/**
	 * Queries contracts page by page; without paging parameters the input is
	 * echoed back with a message.
	 */
	@Override
	public String queryContractPageReDomain(Map<String,Object> vop_mapTobean,String tentanCode) {
		Map<String,Object> map=new HashMap<String,Object>();
		Map<String,Object> parameter=new HashMap<String, Object>();
		Object pageNo=vop_mapTobean.get("pageNo");
		Object pageSize=vop_mapTobean.get("pageSize");
		Object startDate=vop_mapTobean.get("startDate");
		Object endDate=vop_mapTobean.get("endDate");
		// Null dates are left out of the parameter map entirely rather than sent as null entries.
		if(startDate!=null) {
			parameter.put("startDate",startDate);	
		}
		if(endDate!=null) {
			parameter.put("endDate",endDate);	
		}
		// Both paging keys must be present; a map holding only pageNo takes the fallback branch.
		if(pageNo!=null&&pageSize!=null) {

			// pageNo is passed through as startRow without multiplying by pageSize: pageNo 3 and
			// pageSize 10 give startRow 3 and rows 10. Values are parsed from their toString form,
			// so a value like "2.0" or "abc" throws NumberFormatException instead of falling back.
			parameter.put("startRow",Integer.parseInt(pageNo.toString()));
			parameter.put("rows", Integer.parseInt(pageSize.toString()));
			parameter.put("tenantCode",tentanCode);
			// The route receives one string, the JSON text of the parameter map, rather than the
			// map's individual entries.
			map.put("map", JsonUtil.buildNonDefaultBinder().toJson(parameter));
			// The router's result is cast to String, so a route that returns another type fails
			// here with ClassCastException.
			String json = (String) this.getInternalRouter().inInvoke("oc.contract.queryContractPage", map);
			return json;
		}else {
			// This writes into the caller's own map, so the caller sees the added "tentanCode" and
			// "msg" keys after the call returns.
			vop_mapTobean.put("tentanCode", tentanCode);
			vop_mapTobean.put("msg", "\u5206\u9875\u53c2\u6570\u672a\u586b\u5199");
			return JsonUtil.buildNormalBinder().toJson(vop_mapTobean);
		}

	}


	// Same flow as the contract query, but it routes to the goods page. Its fallback returns the
	// input map as JSON without adding a tenant code or message.
	@Override
	public String queryContractGoodsPage(Map<String, Object> vop_mapTobean,String tentanCode) {
		Map<String,Object> map=new HashMap<String,Object>();
		Map<String,Object> parameter=new HashMap<String, Object>();
		Object pageNo=vop_mapTobean.get("pageNo");
		Object pageSize=vop_mapTobean.get("pageSize");
		Object startDate=vop_mapTobean.get("startDate");
		Object endDate=vop_mapTobean.get("endDate");
		if(startDate!=null) {
			parameter.put("startDate",startDate);	
		}
		if(endDate!=null) {
			parameter.put("endDate",endDate);	
		}
		// Without both paging keys, the dates read above are discarded and no route is called.
		if(pageNo!=null&&pageSize!=null) {

			parameter.put("startRow",Integer.parseInt(pageNo.toString()));
			parameter.put("rows", Integer.parseInt(pageSize.toString()));
			parameter.put("tenantCode",tentanCode);
			map.put("map", JsonUtil.buildNonDefaultBinder().toJson(parameter));
			String json = (String) this.getInternalRouter().inInvoke("oc.contract.queryContractGoodsPage", map);
			return json;
		}else {
			// Serialises with the normal binder, not the non-default binder used for routed
			// parameters.
			return JsonUtil.buildNormalBinder().toJson(vop_mapTobean);
		}
	}
	
	
	
	// Same paging flow, routed to the package page query. Its fallback adds no message.
	@Override
	public String queryPackagePage(Map<String, Object> vop_mapTobean,String tentanCode) {
		Map<String,Object> map=new HashMap<String,Object>();
		Map<String,Object> parameter=new HashMap<String, Object>();
		Object pageNo=vop_mapTobean.get("pageNo");
		Object pageSize=vop_mapTobean.get("pageSize");
		Object startDate=vop_mapTobean.get("startDate");
		Object endDate=vop_mapTobean.get("endDate");
		if(startDate!=null) {
			parameter.put("startDate",startDate);	
		}
		if(endDate!=null) {
			parameter.put("endDate",endDate);	
		}
		if(pageNo!=null&&pageSize!=null) {

			parameter.put("startRow",Integer.parseInt(pageNo.toString()));
			parameter.put("rows", Integer.parseInt(pageSize.toString()));
			parameter.put("tenantCode",tentanCode);
			map.put("map", JsonUtil.buildNonDefaultBinder().toJson(parameter));
			String json = (String) this.getInternalRouter().inInvoke("oc.contract.queryPackagePage", map);
			return json;
		}else {
			return JsonUtil.buildNormalBinder().toJson(vop_mapTobean);
		}

	}


	// Same paging flow, routed to the settlement page query. Its fallback adds no message.
	@Override
	public String queryContractSettlPage(Map<String, Object> vop_mapTobean,String tentanCode) {
		Map<String,Object> map=new HashMap<String,Object>();
		Map<String,Object> parameter=new HashMap<String, Object>();
		Object pageNo=vop_mapTobean.get("pageNo");
		Object pageSize=vop_mapTobean.get("pageSize");
		Object startDate=vop_mapTobean.get("startDate");
		Object endDate=vop_mapTobean.get("endDate");
		if(startDate!=null) {
			parameter.put("startDate",startDate);	
		}
		if(endDate!=null) {
			parameter.put("endDate",endDate);	
		}
		if(pageNo!=null&&pageSize!=null) {

			parameter.put("startRow",Integer.parseInt(pageNo.toString()));
			parameter.put("rows", Integer.parseInt(pageSize.toString()));
			parameter.put("tenantCode",tentanCode);
			map.put("map", JsonUtil.buildNonDefaultBinder().toJson(parameter));
			String json = (String) this.getInternalRouter().inInvoke("oc.contract.queryContractSettlPage", map);
			return json;
		}else {
			return JsonUtil.buildNormalBinder().toJson(vop_mapTobean);
		}

	}



	// Same paging flow, but the route lives under the contractpro prefix rather than contract.
	@Override
	public String querycontractproPage(Map<String, Object> vop_mapTobean, String tentanCode) {
		Map<String,Object> map=new HashMap<String,Object>();
		Map<String,Object> parameter=new HashMap<String, Object>();
		Object pageNo=vop_mapTobean.get("pageNo");
		Object pageSize=vop_mapTobean.get("pageSize");
		Object startDate=vop_mapTobean.get("startDate");
		Object endDate=vop_mapTobean.get("endDate");
		if(startDate!=null) {
			parameter.put("startDate",startDate);	
		}
		if(endDate!=null) {
			parameter.put("endDate",endDate);	
		}
		if(pageNo!=null&&pageSize!=null) {

			parameter.put("startRow",Integer.parseInt(pageNo.toString()));
			parameter.put("rows", Integer.parseInt(pageSize.toString()));
			parameter.put("tenantCode",tentanCode);
			map.put("map", JsonUtil.buildNonDefaultBinder().toJson(parameter));
			String json = (String) this.getInternalRouter().inInvoke("oc.contractpro.querycontractproPage", map);
			return json;
		}else {
			return JsonUtil.buildNormalBinder().toJson(vop_mapTobean);
		}
	}


	// Same parameters, same route and same fallback keys as queryContractPageReDomain, so both
	// methods return identical results for identical input.
	@Override
	public String formqueryContractPageReDomain(Map<String, Object> vop_mapTobean,String tentanCode) {
		Map<String,Object> map=new HashMap<String,Object>();
		Map<String,Object> parameter=new HashMap<String, Object>();
		Object pageNo=vop_mapTobean.get("pageNo");
		Object pageSize=vop_mapTobean.get("pageSize");
		Object startDate=vop_mapTobean.get("startDate");
		Object endDate=vop_mapTobean.get("endDate");
		if(startDate!=null) {
			parameter.put("startDate",startDate);	
		}
		if(endDate!=null) {
			parameter.put("endDate",endDate);	
		}
		if(pageNo!=null&&pageSize!=null) {

			parameter.put("startRow",Integer.parseInt(pageNo.toString()));
			parameter.put("rows", Integer.parseInt(pageSize.toString()));
			parameter.put("tenantCode",tentanCode);
			map.put("map", JsonUtil.buildNonDefaultBinder().toJson(parameter));
			String json = (String) this.getInternalRouter().inInvoke("oc.contract.queryContractPage", map);
			return json;
		}else {
			vop_mapTobean.put("tentanCode", tentanCode);
			vop_mapTobean.put("msg", "\u5206\u9875\u53c2\u6570\u672a\u586b\u5199");
			return JsonUtil.buildNormalBinder().toJson(vop_mapTobean);
		}
	}
	
	  // Prints the normal-binder JSON of a sample map with pageNo 1 and pageSize 2. It touches no
	  // router and calls none of the service methods.
	  public static void main(String[] args) {
		  Map<String, Object> map = new HashMap<String, Object>();
		  map.put("pageNo",1);
		  map.put("pageSize",2);
		  System.out.println(JsonUtil.buildNormalBinder().toJson(map));
	}


}
