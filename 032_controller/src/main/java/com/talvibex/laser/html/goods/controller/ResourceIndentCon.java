/*
 * Serves the indent (order) pages for the logged-in member: a paged order list, a single-order
 * JSON lookup and a goods-receipt action. Every handler builds its contract query for
 * ContractRepository with the session's tenant code and user code. goodsReceipt takes a contract
 * found in data state 6 and sends its goods codes and amounts to
 * ResourceRepository.saveSkuManager. It then moves the contract to state 7 with updateContract
 * followed by updateContractDataState.
 */
package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.esclient.repository.SearchRepository;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.html.facade.exchange.domian.OcContractGoodsDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcPackageDomain;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/rs/indent")
@Layout(frameName = "shenruiapplication")
public class ResourceIndentCon extends SpringmvcController{
	@Autowired
	FileRepository fileRepository;
    @Autowired 
    ResourceRepository repository;
    @Autowired
    private CmsRepository cmsRepository;
    @Autowired
    private SearchRepository searchRepository;
    @Autowired
    private ContractRepository contractRepository;
    @Autowired
    private BaseRepository baseRepository;
    @Autowired
    private MmUserRepository userRepository;
    
    @Autowired
    protected String getContext() {
        return "indent";
    }
    /**
     * Renders the index template; list and pageTools are added only when the query returns a list,
     * so the template must handle their absence.
     */
    @RequestMapping("index")
    public String getResource(HttpServletRequest request,ModelMap map,String contractBillcode,String contractTypepro,String contractRemark) {
    	  UserSession user = getUserSession(request);
	      // The puts below replace any tenantCode or memberBcode that the request supplied with
	      // the session's values.
	      Map<String, Object> postmap=  HtmlUtil.buildPageMap(request);
	      postmap.put("tenantCode",user.getTenantCode());
	      postmap.put("memberBcode",user.getUserPcode());
	      // A blank type makes the query use 2, while the model further down still gets the raw
	      // blank value.
	      if(StringUtils.isBlank(contractTypepro)){
	      	postmap.put("contractTypepro","2");
	      }
		  // 6 and 7 are the same data-state values that goodsReceipt checks and sets.
		  List<Integer> dataquery = new ArrayList<Integer>();
		  dataquery.add(6);
		  dataquery.add(7);
		  postmap.put("dataList",dataquery);
	      postmap.put("order",true);
	      SupQueryResult<OcContract> rs =contractRepository.queryContractPage(postmap);
	      if(rs!=null && rs.getList()!=null){
	     	 map.addAttribute("list",rs.getList());
	     	 map.addAttribute("pageTools",  buildPage(rs.getPageTools(), request));
	      }
	     map.addAttribute("contractBillcode",contractBillcode);
	     map.addAttribute("contractTypepro",contractTypepro);
	     map.addAttribute("contractRemark",contractRemark);
         return getFtlTempPath(request) + "index";
    }
    
    
    @RequestMapping("goodsReceipt.json")
    @ResponseBody
    public synchronized HtmlJsonReBean goodsReceipt(HttpServletRequest request,String contractBillcode){
		  if(StringUtils.isBlank(contractBillcode)){
			  return new HtmlJsonReBean("error", "参数为空");
		  }
		  UserSession user = getUserSession(request);
	      Map<String, Object> postmap=new HashMap<String,Object>();
	      postmap.put("tenantCode",user.getTenantCode());
	      postmap.put("memberBcode",user.getUserPcode());
	      postmap.put("contractBillcode",contractBillcode);
	      postmap.put("childFlag", true);
	      SupQueryResult<OcContract> rs =contractRepository.queryContractPage(postmap);
	      // Exactly one match is required; zero or several contracts for the bill code get the
	      // same error as a wrong state.
	      if(rs!=null && rs.getList()!=null && rs.getList().size()==1){
	    	  OcContract oc = rs.getList().get(0);
	    	  // Only state 6 is accepted, so a contract already at 7 is refused.
	    	  if(oc.getDataState()!=6){
	    		  return new HtmlJsonReBean("error", "订单信息错误");
	    	  }
	    	  // Builds two parallel comma lists with a trailing comma, e.g. goods A×2 and B×3 give
	    	  // "A,B," and "2,3,"; a package with a null goods list adds nothing.
	    	  String skuCodes = "";
	    	  String goodsNums = "";
	    	  for (OcPackageDomain pack : oc.getPackageList()) {
				if(pack.getContractGoodsList()!= null){
					for(OcContractGoodsDomain goods : pack.getContractGoodsList()){
						skuCodes = skuCodes + goods.getGoodsCode() + ",";
						goodsNums = goodsNums + goods.getGoodsCamount() + ",";
					}
				}
			}
	    	  repository.saveSkuManager(skuCodes, goodsNums, user.getUserPcode(), user.getTenantCode());
	    	  // The contract gets state 7 and the current time as its effective date before
	    	  // updateContract writes it.
	    	  oc.setDataState(7);
	    	  oc.setContractEffectivedate(new Date());
	    	  contractRepository.updateContract(oc);
	    	  // Passes the contract id with 7 and the 6 checked above; the repository's bean is
	    	  // returned as the response.
	    	  return contractRepository.updateContractDataState(oc.getContractId(), 7,6);
	    		  
	      }else{
	    	  return new HtmlJsonReBean("error", "订单信息错误");
	      }
    }
    
    /**
     * Returns the one contract that matches the bill code for the session's tenant and user,
     * queried with childFlag as in goodsReceipt. A blank bill code is not rejected up front, and
     * zero or several matches give a message bean instead.
     */
    @RequestMapping("getIndentInfo.json")
    @ResponseBody
    public HtmlJsonReBean contractInfo(HttpServletRequest request,String contractBillcode) {
    	UserSession user = getUserSession(request);
	    Map<String, Object> postmap=new HashMap<String,Object>();
	    postmap.put("tenantCode",user.getTenantCode());
	    postmap.put("memberBcode",user.getUserPcode());
	    postmap.put("contractBillcode",contractBillcode);
	    postmap.put("childFlag", true);
	    SupQueryResult<OcContract> rs =contractRepository.queryContractPage(postmap);
	    if(rs!=null && rs.getList()!=null && rs.getList().size() == 1){
	    	OcContract oc = rs.getList().get(0);
	    	return new HtmlJsonReBean(oc);
	    }else{
	    	return new HtmlJsonReBean("未查询到订单信息，请刷新再试");
	    }
    }
    
}
