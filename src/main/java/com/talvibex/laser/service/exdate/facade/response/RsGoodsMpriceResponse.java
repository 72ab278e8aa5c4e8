/*
 * Turns a JSON price-query response body into a list of member-price strategies. makeDomain checks
 * that the body is non-empty and that its code is 200, then reads the rows under value. For each
 * row it builds an MpMpriceDomain with one SKU price condition and, for book types 1 and 2, one
 * member condition and a weight. An empty body or a non-200 code marks the response unsuccessful
 * and returns early. Otherwise the built list is stored through setMpMpriceDomainList.
 */
package com.talvibex.laser.service.exdate.facade.response;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.exdate.common.response.SupperResponse;
import com.talvibex.laser.service.memberprice.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceMemDomain;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品价格响应：将返回的价格行转换为定价策略
 */
public class RsGoodsMpriceResponse extends SupperResponse {
	private static final SupperLogUtil logger = new SupperLogUtil(RsGoodsMpriceResponse.class);
	private List<MpMpriceDomain> mpMpriceDomainList;
	/**
	 * 定价策略
	 * @return
	 */
	public List<MpMpriceDomain> getMpMpriceDomainList() {
		return mpMpriceDomainList;
	}

	public void setMpMpriceDomainList(List<MpMpriceDomain> mpMpriceDomainList) {
		this.mpMpriceDomainList = mpMpriceDomainList;
	}

	@Override
	public void makeDomain(String body) {
		logger.error("=======" + body );
		if(StringUtils.isEmpty(body)){
			this.setSuccess(false);
			this.setMsg("body is null");
			return;
		}
		System.out.println(body);
		Map<String, Object> resultMaps = new HashMap<String, Object>();
		resultMaps = JSONObject.parseObject(body, resultMaps.getClass());
		// The code is compared as text, so both a numeric 200 and the string "200" pass; if the
		// code key is absent, toString throws a NullPointerException.
		String returncode=resultMaps.get("code").toString();
		if(!"200".equals(returncode)){
			this.setSuccess(false);
			this.setMsg("request is fail");
			return;
		}
		
		// The value field holds nested JSON, so its text form is parsed again to reach rows.
		String data=resultMaps.get("value").toString();

		
		Map<String, Object> dataMaps = new HashMap<String, Object>();
		dataMaps = JSONObject.parseObject(data, resultMaps.getClass());
		String rows=dataMaps.get("rows").toString();
		
		// Each element of rows becomes one map, and each map is one price line.
		List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(rows, Map.class);
		System.out.println("jsonToList==="+jsonToList);	
		
		List<MpMpriceDomain> mpMpriceList = new ArrayList<MpMpriceDomain>();		
	    List<MpMpriceConfDomain> mpMpriceConfDomainList=new ArrayList<MpMpriceConfDomain>();
	    List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<MpMpriceMemDomain>();
		for (Map<String, Object> paramsMap : jsonToList) {
		  // Fresh lists for every row keep one row's conditions from leaking into the next row's
		  // domain.
		  mpMpriceConfDomainList=new ArrayList<MpMpriceConfDomain>();
		  mpMpriceMemDomainList = new ArrayList<MpMpriceMemDomain>();
			
		  String fBookType= String.valueOf(paramsMap.get("FBookType"));
		  String fCustID=String.valueOf(paramsMap.get("FCustID"));
		  String fMaterialId=  String.valueOf(paramsMap.get("FMaterialId"));
		  MpMpriceDomain mpMpriceDomain=new MpMpriceDomain();		
	      mpMpriceDomain.setMpriceName(null);	
	      // FPrice goes through String.valueOf into BigDecimal, so an absent FPrice becomes
	      // "null", which BigDecimal rejects with a NumberFormatException.
	      mpMpriceDomain.setMpricePrice(new BigDecimal(String.valueOf((paramsMap.get("FPrice")))));
	      // The opcode joins the values with no separator, so book type 2, customer 10 and
	      // material 5 give "2105".
	      mpMpriceDomain.setMpriceOpcode(fBookType+fCustID+fMaterialId);
	      MpMpriceConfDomain mpMpriceConfDomain=new MpMpriceConfDomain();
	       mpMpriceConfDomain.setMpriceConfType("skuNo");
	       mpMpriceConfDomain.setMpriceConfTerm("=");
	       mpMpriceConfDomain.setMpriceConfValue(fMaterialId);	
	       mpMpriceConfDomain.setMpriceConfPrice(new BigDecimal(String.valueOf((paramsMap.get("FPrice")))));
	       mpMpriceConfDomainList.add(mpMpriceConfDomain);
	       // Book type 2 is a customer price: it gets weight 1 and a member condition keyed by
	       // userinfoOcode.
	       if("2".equals(fBookType)) {
	    	   mpMpriceDomain.setMpriceWeight(1);
	    	   
	    	   MpMpriceMemDomain mpMpriceMemDomain=new MpMpriceMemDomain();
	    	   mpMpriceMemDomain.setMpriceMemType("userinfoOcode");
	    	   mpMpriceMemDomain.setMpriceMemTerm("=");
	    	   mpMpriceMemDomain.setMpriceMemValue(String.valueOf(paramsMap.get("FCustID")));
	    	   mpMpriceMemDomain.setMpriceMemValuen(String.valueOf(paramsMap.get("FCustName")));
	    	   mpMpriceMemDomainList.add(mpMpriceMemDomain);
	       }else if("1".equals(fBookType)) {
	    	   
	    	   // Book type 1 is a province price: it gets weight 2, or 3 when the customer id is
	    	   // 10 or 11, and a member condition keyed by provinceCode; any other book type gets
	    	   // no weight and no member entry.
	    	   mpMpriceDomain.setMpriceWeight(2);
	    	   if("10".equals(fCustID)|| "11".equals(fCustID)) {
	    		   mpMpriceDomain.setMpriceWeight(3);
	    	   }
	    	   MpMpriceMemDomain mpMpriceMemDomain=new MpMpriceMemDomain();
	    	   mpMpriceMemDomain.setMpriceMemType("provinceCode");
	    	   mpMpriceMemDomain.setMpriceMemTerm("=");
	    	   mpMpriceMemDomain.setMpriceMemValue(String.valueOf(paramsMap.get("FCustID")));
	    	   mpMpriceMemDomain.setMpriceMemValuen(String.valueOf(paramsMap.get("FCustName")));
	    	   mpMpriceMemDomainList.add(mpMpriceMemDomain);
	       }
	     
	       // Each row's domain gets its own list objects, holding only that row's conf and
	       // member entries.
	       mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
	       mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
	       // The readable opcode string is comma-joined, for example "2,10,name,5,9.9".
	       mpMpriceDomain.setMpriceOpcodeStr(fBookType+","+fCustID+","+String.valueOf(paramsMap.get("FCustName"))+","+fMaterialId+","+String.valueOf(paramsMap.get("FPrice")));
	       mpMpriceList.add(mpMpriceDomain);
		}
		// Replaces any earlier list, and rows that parse to an empty array give an empty list.
		this.setMpMpriceDomainList(mpMpriceList);
	}
	

}
