/*
 * Serves the stock-distribution page under /web/rs/ration and two JSON endpoints, using the
 * current session user's pcode and tenant code for every lookup. index first looks up the user's
 * head-warehouse channel. If it finds one, it loads a page of goods for that channel, the
 * merchant's own channels and the classification tree into the model, then returns a template
 * path; if not, it throws. queryDisSkuChannel lists distribution SKU records for one SKU.
 * saveOrUpdateDisSku checks and fills in each posted SKU, then hands the whole list to the
 * repository in one call.
 */
package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsDomain;
import com.talvibex.laser.html.facade.exchange.constant.DisChannelType;
import com.talvibex.laser.html.facade.exchange.constant.GoodsProEnum;
import com.talvibex.laser.html.facade.exchange.constant.GoodsTypeEnum;
import com.talvibex.laser.html.facade.exchange.domian.DisChannelDomain;
import com.talvibex.laser.html.facade.exchange.domian.store.RsDisSkuDomain;
import com.talvibex.laser.html.facade.exchange.repository.DisGoodsRepository;
import com.talvibex.laser.html.facade.exchange.repository.DispenseChannelRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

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
@RequestMapping(value = "/web/rs/ration")
public class RationCon extends SpringmvcController {

    @Autowired
    protected String getContext() {
        return "ration";
    }
    
    
    @Autowired
    DispenseChannelRepository dispenseChannelRepository;
    
    @Autowired
    ResourceRepository repository;
    
    @Autowired
    DisGoodsRepository disGoodsRepository;
    
   
    @Autowired
	private BaseRepository baseRepository;
    
    

    
    @RequestMapping(value = "index")
    public String index(HttpServletRequest request, ModelMap mmap) {
        //当前用户
        UserSession user = getUserSession(request);
        //查询当前会员所属的总仓
        Map<String, Object> pmap = new HashMap<>();
        // The lookup is limited to the head-warehouse channel type, with the user's pcode as the
        // member code.
        pmap.put("channelType", DisChannelType.Type_ZC.getCode());
        pmap.put("memberCode", user.getUserPcode());
        pmap.put("tenantCode", user.getTenantCode());
        SupQueryResult<DisChannelDomain> disChannelrs = dispenseChannelRepository.getDispenseChannelByMerberCode(pmap);
        //存在总仓渠道时展示配货页面，否则抛出异常
        if(disChannelrs!=null && disChannelrs.getList()!=null && disChannelrs.getList().size()!=0){ 
        	 //提供给当前用户配货的商品列表
            Map<String, Object> map = HtmlUtil.buildPage(request);
            // Only the first matching channel is used, so when several exist the repository's
            // result order decides which one applies.
            map.put("channelCode", disChannelrs.getList().get(0).getChannelCode());
            map.put("goodsPro", GoodsProEnum.sp.getCode());//普通商品
            map.put("goodsType", GoodsTypeEnum.type0.getCode());//类型-实物
            map.put("tenantCode", user.getTenantCode());
            map.put("memberCode", user.getUserPcode());
            // The true order flag is passed through so the repository sorts the goods page.
            map.put("order", true);//默认需要排序
            SupQueryResult<RsResourceGoodsDomain> rs = disGoodsRepository.queryGoodsDisSkuPage(map);
            // When the goods query returns null or a null list, neither list nor pageTools is put
            // in the model.
            if(rs!=null && rs.getList()!=null){
                mmap.addAttribute("list", rs.getList());
                mmap.addAttribute("pageTools",buildPage(rs.getPageTools(), request));	
            }
            
           //查询出当前商户的仓库信息
           SupQueryResult<DisChannelDomain> channel = queryChannel(user);
           if( channel!=null && channel.getList()!=null && channel.getList().size()>0){
               mmap.addAttribute("channelList", channel.getList());
               // The non-null binder leaves null fields out of the JSON; the classification tree
               // below uses the normal binder instead.
               mmap.addAttribute("channelListjson", JsonUtil.buildNonNullBinder().toJson(channel.getList()));
           }
       	//商品系列
    	List<BsPntree> pntreeList = baseRepository.getClassify(user.getTenantCode(), null);
    	mmap.addAttribute("pntreeList", pntreeList);
    	mmap.addAttribute("pntreeListjson", JsonUtil.buildNormalBinder().toJson(pntreeList));
            
           // Request parameters are copied in after all other attributes, so a parameter with the
           // same name, such as list, overwrites the value set above.
           setParamModel(request, mmap);
           return getFtlTempPath(request) + "indexdis";
        }
        // Reached only when no head-warehouse channel was found, so the page never renders without
        // a channel code.
        throw new SupperApiException("当前用户没有总仓渠道权限");
    }
    

    /**
     * /web/rs/ration/queryDisSkuChannel.json
     * @param request
     * @param skuCode
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "queryDisSkuChannel.json")
    private HtmlJsonReBean queryDisSkuChannel(HttpServletRequest request, String skuCode){
        // A blank SKU code returns an error bean before any query runs.
        if(StringUtils.isBlank(skuCode)){
            return new HtmlJsonReBean("error","参数为空");
        }
       Map<String, Object> map = new HashMap<>();
       map.put("skuCode", skuCode);
       map.put("tenantCode", getUserSession(request).getTenantCode());
       SupQueryResult<RsDisSkuDomain> rs = disGoodsRepository.queryDisSku(map);
       // A non-null result returns its list as data, and that list may itself be null; a null
       // result gives an empty bean.
       if(rs !=null){
           return new HtmlJsonReBean(rs.getList());
       }
       return new HtmlJsonReBean();
    }
    
    
    /**
     * 创建配货商品
     * {
     *          "goodsCode": "company",
     *          "skuCode": "company123",
     *          "goodsDnum": 1,
     *          "pricesetMakeprice": 0,
     *          "pricesetBaseprice": 0,
     *          "discountRateAll": 0,
     *          "discountFreight": 0,
     *          "channelCode": "XT0000000250",
     *          "memberCode": "XT0000000001",
     *        }
     */
    @ResponseBody
    @RequestMapping(value="saveOrUpdateDisSku.json")
    public HtmlJsonReBean saveOrUpdateDisSku(HttpServletRequest request,String disSkuList){
    	// The JSON is parsed before the emptiness check, and that check rejects an empty string, a
    	// null parse and an empty array.
    	List<RsDisSkuDomain> list = JsonUtil.buildNonNullBinder().getJsonToList(disSkuList, RsDisSkuDomain.class);
        
    	if(StringUtils.isEmpty(disSkuList) || list == null || list.size()==0){
            return new HtmlJsonReBean("error","参数为空");
        }
    	
        // Each item is checked and filled in turn, and the first failing item returns an error
        // before saveDisSku runs, so none of the list is saved.
        for (RsDisSkuDomain dissku : list) {
            // Code and price fields must be non-blank or non-null, but memberCode is only checked
            // for null, so a blank value passes on to the channel lookup.
            if(StringUtils.isBlank(dissku.getChannelCode()) 
                    || StringUtils.isBlank(dissku.getSkuCode())
                    ||StringUtils.isBlank(dissku.getGoodsCode())
                    || dissku.getGoodsDnum()==null 
                    || dissku.getPricesetBaseprice()==null
                    || dissku.getPricesetMakeprice()==null
                    || dissku.getMemberCode()==null){
                return new HtmlJsonReBean("error","渠道参数为空");
            }
            
            //校验渠道是否有效
            Map<String, Object> map = new HashMap<>();
            map.put("channelCode", dissku.getChannelCode());
            map.put("memberCode", dissku.getMemberCode());
            // The channel counts as valid only if it matches the posted channel and member codes
            // and belongs to the current merchant and tenant.
            map.put("merchantCode", getUserSession(request).getUserPcode());
            map.put("tenantCode", getUserSession(request).getTenantCode());
            SupQueryResult<DisChannelDomain> rs =  dispenseChannelRepository.getDispenseChannelByMerberCode(map);
            if(rs==null || rs.getList()==null || rs.getList().size()==0){
                return new HtmlJsonReBean("error","无效渠道信息");
            }
            // The buying side is the current user, and its name falls back to the user name when
            // the company name is blank.
            dissku.setMemberBcode(getUserSession(request).getUserPcode());
            dissku.setMemberBname(getUserSession(request).getMerberCompname());
            if(StringUtils.isBlank(getUserSession(request).getMerberCompname())){
                dissku.setMemberBname(getUserSession(request).getUserName());
            }
            // The posted member code is replaced by the matched channel's member code, and
            // memberName takes the channel name.
            dissku.setMemberCode(rs.getList().get(0).getMemberCode());
            dissku.setMemberName(rs.getList().get(0).getChannelName());
            dissku.setTenantCode(getUserSession(request).getTenantCode());
        }
        // The whole enriched list goes to the repository in one call, and its result bean is
        // returned unchanged.
        return disGoodsRepository.saveDisSku(list);
    }
    /**
     * 查询当前商户的渠道
     */
    private SupQueryResult<DisChannelDomain> queryChannel(UserSession user){
        Map<String, Object> map = new HashMap<>();
        map.put("merchantCode", user.getUserPcode());
        map.put("tenantCode", user.getTenantCode());
        return dispenseChannelRepository.getDispenseChannelByMerberCode(map);
    }
    
    private void setParamModel(HttpServletRequest request, ModelMap mmap) {
		// Only the first value of each parameter is kept, so ?a=1&a=2 gives a model value of "1",
		// and parameters with no values are skipped.
		Map<String, String[]> map = request.getParameterMap();
		String[] valueS =null;
		for (String key : map.keySet()) {
			valueS = map.get(key);
			if(valueS != null && valueS.length > 0){
				mmap.put(key, valueS[0]);
			}
		}
	}
    
  }
