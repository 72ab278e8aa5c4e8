/*
 * Public member directory pages for members of type "2" in the configured tenant: a landing page
 * with counts per province and per field, a filtered paged list, and a JSON summary for the
 * signed-in member's center. index and list both query getMerberAndExtend with the tenant and type
 * filters, and both add advertisement lists fetched by place code through getAdvertise. index also
 * pushes a query result to the search store through getAllCompany each time it renders. Province
 * and field counts are keyed by a two-character prefix followed by "0000", so the lookup maps only
 * match codes stored in that form.
 */
package com.talvibex.laser.html.mmber.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.service.portal.model.CmsAdvertise;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.service.merbermanage.model.MmMberextend;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.service.merbermanage.model.MmMerberAndExtend;
import com.talvibex.laser.html.facade.mm.repository.MmMberextendRepository;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 会员信息
 */
@Controller
@RequestMapping(value = "/web/mm/merber")
@Layout(frameName = "indexapplication")
public class MmberCon  extends SpringmvcController {
    @Autowired
    BaseRepository baseRepository;

    @Autowired
    MmMberextendRepository mberextendRepository;
    @Autowired
    private MmMerberRepository merberRepository;
    @Autowired
    private MmUserRepository userRepository;
    @Autowired
    CmsRepository cmsRepository;
    @Override
    @Autowired
    protected String getContext() {
        return "merber";
    }


    /**
     * 首页
     * @param request
     * @param map
     * @return
     */
    @RequestMapping(value = "index")
    public String index(HttpServletRequest request,ModelMap map){

        // The province list comes from a cached JSON string. It is indexed by province code so
        // members are counted onto the same objects that go into the model.
        String json= SupDisUtil.get("provinceCache_key");
        List<BsProvince> bsProvincelist= (List<BsProvince>) JsonUtil.buildNormalBinder().getJsonToList(json,BsProvince.class);
        Map<String,BsProvince> promap=new HashMap<>();
        for (BsProvince b:bsProvincelist){
            promap.put(b.getProvinceCode(),b);
        }

        String tenantCode = ResourceUtil. getOut("laser","", "tenantCode");
        // Tree nodes from queryPntreeList with the app name and "1" are indexed by code in the
        // same way, so their sums also reach the model.
        List<BsPntree> bsPntreelist= baseRepository.queryPntreeList(ServletMain. getAppName(),"1");
        Map<String,BsPntree> pntmap=new HashMap<>();
        for (BsPntree p:bsPntreelist){
            pntmap.put(p.getPntreeCode(),p);
        }

        // This query passes only the tenant and type filters, with no page parameters from the
        // request.
        List<MmMerberAndExtend> Mberlevel=new ArrayList<>();
        Map<String,Object> pmap=new HashMap<>();
        pmap.put("tenantCode",tenantCode);
        pmap.put("merberType","2");
        SupQueryResult<MmMerberAndExtend> rs= mberextendRepository.getMerberAndExtend(pmap);
        if(rs!=null){
            for (MmMerberAndExtend m:rs.getList()){
                //计算 省份

                if(StringUtils.isNotBlank(m.getAreaCode())){
                    // Area code to province key: "330106" gives "33" plus "0000", that is
                    // "330000". A key missing from the map is skipped; the first hit sets sum to 1
                    // and each later hit adds one.
                    BsProvince b=promap.get(m.getAreaCode().substring(0,2)+"0000");
                    if(b!=null){
                        b.setSum(b.getSum()==null?1:b.getSum()+1);
                    }
                }
                //计算 领域
                if(StringUtils.isNotBlank(m.getMbextendEngaged())){
                    // Engaged holds comma-separated field codes, and each is cut to its first two
                    // characters plus "0000". So "010203,020101" counts once on "010000" and once
                    // on "020000", and each code needs at least two characters.
                    String[] engaged= m.getMbextendEngaged().split(",");
                    for (String e:engaged){
                        BsPntree p=pntmap.get(e.substring(0,2)+"0000");
                        if(p!=null){
                            p.setSum(p.getSum()==null?1:p.getSum()+1);
                        }
                    }
                }

                // Mberlevel keeps every returned member in result order, whether or not it matched
                // a province or a field.
                Mberlevel.add(m);
            }
        }
        // 把所有信息同步到es
        getAllCompany(request);
        //省份
        map.addAttribute("bsProvincelist",bsProvincelist);
        //领域
        map.addAttribute("bsPntreelist",bsPntreelist);
        //等级列表
        map.addAttribute("Mberlevel",Mberlevel);
        //首页广告
        map.put("mm000003",getAdvertise("mm000003"));
        map.put("mm000004",getAdvertise("mm000004"));
        return  getFtlTempPath(request) +"index";
    }

    /**
     * 列表
     */
    @RequestMapping(value = "list")
    public String list(HttpServletRequest request,ModelMap map
    ,String areaCode,String mbextendEngaged,String key,String merberCode,String merberStr){
        try{
            if(StringUtils.isNotBlank(merberStr)){
                // A decode failure is swallowed and leaves merberStr as it was received.
                merberStr=URLDecoder.decode(merberStr,"UTF-8");
            }
        }catch (Exception e){}


        // Page parameters come from the request; the tenant and type filters are the same as in
        // index.
        Map<String,Object> pmap = HtmlUtil.buildPage(request);
        String tenantCode = ResourceUtil. getOut("laser","", "tenantCode");
        pmap.put("tenantCode",tenantCode);
        pmap.put("merberType","2");
        if(StringUtils.isNotBlank(merberCode)){
        	pmap.put("merberCode",merberCode);
        }
	    //省份、领域
        pmap.put("areaCode",StringUtils.isBlank(areaCode)?"":areaCode.substring(0,2));
        // Area and field filters are cut to their first two characters, so "330106" filters on
        // "33". Blank values become empty strings.
        pmap.put("mbextendEngaged",StringUtils.isBlank(mbextendEngaged)?"":mbextendEngaged.substring(0,2));

        SupQueryResult<MmMerberAndExtend> rs= mberextendRepository.getMerberAndExtend(pmap);
        // With no result, rs and pageTools are left out of the model.
        if(rs!=null){
            map.addAttribute("rs",rs.getList());
            map.addAttribute("pageTools",buildPage(rs.getPageTools(),request));
        }
        //广告信息
        map.put("mm000001",getAdvertise("mm000001"));
        map.put("mm000002",getAdvertise("mm000002"));
        // The raw filter values, not the two-character prefixes, are echoed back to the template.
        map.addAttribute("key",key);
        map.addAttribute("merberCode",merberCode);
        map.addAttribute("mbextendEngaged",mbextendEngaged);
        map.addAttribute("areaCode",areaCode);
        return  getFtlTempPath(request)  +"list";
    }

    /*
    广告相关
     */
    private List<CmsAdvertise> getAdvertise(String advertiseplace){
        // Advertisements are looked up by place code and the running app name. The method returns
        // null, not an empty list, when the query yields no result.
        Map<String,Object> map=new HashMap<>();
        map.put("advertisePlaceNow",advertiseplace);
        map.put("appmanageIcode",ServletMain.getAppName());
        SupQueryResult<CmsAdvertise> advertise= cmsRepository.queryAdvertisePage(map);
        if(advertise!=null){
            return advertise.getList();
        }
        return null;
    }

    /*
     把所有企业信息同步到es
     */
    private void getAllCompany(HttpServletRequest request){
        // Builds the same tenant and type query as list, with page parameters from
        // HtmlUtil.buildPage, so only that result list is stored.
        Map<String,Object> pmap = HtmlUtil.buildPage(request);
        String tenantCode = ResourceUtil. getOut("laser","", "tenantCode");
        pmap.put("tenantCode",tenantCode);
        pmap.put("merberType","2");
        SupQueryResult<MmMerberAndExtend> rs= mberextendRepository.getMerberAndExtend(pmap);
        if(rs!=null){
            // The list is serialized to JSON and sent as an insert of biz type "Merber" to
            // "es.searchengine.store" through the inherited service. The reply is not examined.
            PostParamMap<String, Object> paramMap = new PostParamMap("es.searchengine.store");
            StoreDomain storeDomain = new StoreDomain();
            storeDomain.setRequestType("insert");
            storeDomain.setBizType("Merber");
            storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(rs.getList()));
            paramMap.putParamToJson("storeDomain", storeDomain);
            htmlIBaseService.sendMesReBean(paramMap);
        }
    }


    @RequestMapping(value="merber_center.json")
    @ResponseBody
    public HtmlJsonReBean merber_center(HttpServletRequest request){
    	// The member and extension rows are looked up by the session's parent code and the user
    	// row by its user code, all within the session's tenant.
    	UserSession user=  getUserSession(request);
    	MmMerber merber=   userRepository.getMerberByCode(user.getUserPcode(), user.getTenantCode());
    	MmMbuser mbuser=  userRepository.getMmMbuser(user.getUserCode(), user.getTenantCode());
    	MmMberextend mberextend=   userRepository.getMberextendByCode(user.getUserPcode(), user.getTenantCode());
    	  		Map<String,Object> retMap = new HashMap<>();
    	  		retMap. put("userImgurl", mbuser.getMbuserImgurl());
    	  		retMap. put("userPhone", mbuser.getMbuserPhone());
    	  		retMap. put("userRelname", mbuser.getMbuserRelname());
		  		// A missing extension row gives a null sex, and walletMoney is always the string
		  		// "0.00".
		  		retMap. put("userSex", mberextend == null ? null : mberextend.getMbextendSex());
		  		retMap. put("walletMoney", "0.00");
		  		
		  		// With a member row, a null fee status becomes 0 and merberfeeedate is formatted
		  		// as yyyy-MM-dd HH:mm:ss. Without one, a zero status and the fixed string
		  		// "1970-1-1 00:00:00" are returned.
		  		if (null != merber) {
		  			Integer merberFeestatus = merber.getMerberFeestatus();
		  			if (null == merberFeestatus) {
		  				merberFeestatus = 0;
		  			}
		  			retMap. put("merberFeestatus", merberFeestatus);
			  		retMap. put("merberfeeedate", DateUtils.getDateString(merber.getMerberfeeedate(), "yyyy-MM-dd HH:mm:ss"));
		  		} else {
		  			retMap. put("merberFeestatus", BigDecimal.ZERO);
			  		retMap. put("merberfeeedate", "1970-1-1 00:00:00");
		  		}
    	  	
      return new HtmlJsonReBean(retMap);
    }	


   
}
