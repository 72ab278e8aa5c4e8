package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.RsGoodsClassReDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.domain.RsSpuDomain;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.service.RsClasstreeService;
import com.talvibex.laser.service.resources.service.RsGoodsClassService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsGoodsWhService;
import com.talvibex.laser.service.resources.service.RsPntreeService;
import com.talvibex.laser.service.resources.service.RsPropertiesValueService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.resources.service.RsSpuService;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl {
	private RsSpuService rsSpuService;
	private RsPntreeService rsPntreeService; 
	private  RsSkuService rsSkuService;
	private  RsSpecValueService rsSpecValueService;
	private  RsPropertiesValueService rsPropertiesValueService;
	private  RsGoodsOtherService rsGoodsOtherService;
	private  RsGoodsShopService rsGoodsShopService;
	private  RsGoodsWhService rsGoodsWhService;
	private RsClasstreeService rsClasstreeService;
	private RsSpecService rsSpecService;
	private  RsGoodsClassService rsGoodsClassService;
	/**
	 * 处理规格值：去重并补全默认值和规格名称
	 * @param rsSpecValueDomainList
	 * @param spuCode
	 * @param goodsCode
	 * @param tenantCode
	 * @return 去重后的规格值列表
	 */
	private List<RsSpecValueDomain> processSpecValue(List<RsSpecValueDomain> rsSpecValueDomainList, String spuCode, String goodsCode, String tenantCode) {
		if (ListUtil.isEmpty(rsSpecValueDomainList)) {
			// Returns null, not an empty list, for empty input; callers check for emptiness first.
			return null;
		}
		Map<String,String> specNameMap = new HashMap<String, String>();
		Map<String,String> specCodeMap = new HashMap<String, String>();
		List<RsSpecValueDomain> newRsSpecValueDomainList=new ArrayList<RsSpecValueDomain>();
		for (RsSpecValueDomain specValue : rsSpecValueDomainList) {
			// De-duplicates on spec code plus value, e.g. "color-red" twice keeps only the first
			// entry. A null value becomes the text "null" in the key, so two null values for one
			// spec also count as duplicates.
			if(null == specCodeMap.get(specValue.getSpecCode()+"-"+specValue.getSpecValueValue())){
				newRsSpecValueDomainList.add(specValue);
				// The id is cleared so the entry is saved as a new row; old rows are removed
				// earlier in the update.
				specValue.setSpecValueId(null);
				specValue.setSpecValueBillno(goodsCode);
				specValue.setSpuCode(spuCode);
				if(StringUtils.isBlank(specValue.getSpecValueValue())){
					// A blank value marks the entry with type "0"; a blank flag defaults to "1".
					specValue.setSpecValueType("0");
				}
				if(StringUtils.isBlank(specValue.getSpecValueFlag())){
					specValue.setSpecValueFlag("1");
				}
				specValue.setTenantCode(tenantCode);
				specCodeMap.put(specValue.getSpecCode()+"-"+specValue.getSpecValueValue(),specValue.getSpecCode());
				if(StringUtils.isBlank(specValue.getSpecName())){
					String specCode=specValue.getSpecCode();
					// Spec names are cached per call, so each spec code is looked up at most once
					// when several values lack a name. A spec not found leaves the name null and
					// is looked up again next time.
					String specName=specNameMap.get(specCode);
					if(StringUtils.isBlank(specName)){
						RsSpec rsSpec =rsSpecService.getSpecByCode(getQueryParamMap("specCode,tenantCode", new Object[]{specCode,tenantCode}));
						if(null!=rsSpec){
							specName=rsSpec.getSpecName();
							specNameMap.put(specCode, specName);
						}
					}
					specValue.setSpecName(specName);
				}
			}
		}
		return newRsSpecValueDomainList;
	}
	/**
	 * Removes every child record of a goods item before the update writes them again. Returns the
	 * send data from SKU deletion, or null when SKUs are skipped or the goods, goods code or
	 * tenant code is missing.
	 */
	private List<RsSenddataDomain> delGoodsData(RsResourceGoods rsResourceGoods,boolean skuflag,Map<String, String> skuCodeMap){
		
		if(null == rsResourceGoods){
			return null;
		}
		String spuCode = rsResourceGoods.getSpuCode();
		String goodsCode = rsResourceGoods.getGoodsCode();
		String tenantCode = rsResourceGoods.getTenantCode();
		if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
			
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("spuCode", spuCode);
		map.put("goodsCode", goodsCode);
		map.put("specValueBillno", goodsCode);
		map.put("tenantCode", tenantCode);
        //清除商品相关数据
		List<RsSenddataDomain>relist=null;
		if(skuflag){
			// SKU codes in skuCodeMap are the ones being resubmitted; they are passed so the SKU
			// delete can treat them apart from SKUs being dropped.
			relist=rsSkuService.deleteSkuByGoodsCodeNoNew(goodsCode, tenantCode,rsResourceGoods.getGoodsEocode(),skuCodeMap);
		}
		rsSpecValueService.deleteSpecValueBySpu(map);;
		rsPropertiesValueService.deletePropertiesValueByGoods(goodsCode, tenantCode);
        rsGoodsOtherService.delGoodsFileByGoodsCode(map);
        rsGoodsOtherService.delGoodsRelByGoodsCode(map);
        rsGoodsShopService.deleteGoodsShopByGoodsCode(tenantCode, goodsCode);
        rsGoodsWhService.deleteGoodsWhByGoodsCode(tenantCode, goodsCode);
		return relist;
		
		
	}
	/**
	 * 保存spu
	 * @param rsResourceGoods
	 * @return
	 */
	private String saveSpu(RsResourceGoods rsResourceGoods) {
		
		if(null == rsResourceGoods){
			
			return null;
		}
			
		RsSpuDomain rsSpuDomain = new RsSpuDomain();
		rsSpuDomain.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
		rsSpuDomain.setBrandCode(rsResourceGoods.getBrandCode());
		rsSpuDomain.setPntreeCode(rsResourceGoods.getPntreeCode());
		// The SPU name is the category name and brand name joined by a space; a missing part shows
		// as "null".
		rsSpuDomain.setSpuName(rsResourceGoods.getPntreeName()+" "+rsResourceGoods.getBrandName());
		rsSpuDomain.setTenantCode(rsResourceGoods.getTenantCode());
		return rsSpuService.saveSpu(rsSpuDomain);
		
	}
	
	/**
	 * 保存商品属性
	 * @param valueList
	 * @param spuCode
	 * @param goodsCode
	 * @param tenantCode
	 */
	private void savePropertiesList(List<RsPropertiesValueDomain> valueList, String spuCode, String goodsCode,String tenantCode) {
		if (valueList == null||valueList.isEmpty()) {
			return;
		}
		for (RsPropertiesValueDomain rsPropertiesValueDomain : valueList) {
			// Ids are cleared so every value is inserted as a new row under the given SPU and
			// goods codes.
			rsPropertiesValueDomain.setPropertiesValueId(null);
			rsPropertiesValueDomain.setSpuCode(spuCode);
			rsPropertiesValueDomain.setGoodsCode(goodsCode);
			rsPropertiesValueDomain.setTenantCode(tenantCode);
		}
		rsPropertiesValueService.savePropertiesValueList(valueList);
	}
	
    
    protected List<RsSenddataDomain> updateResourceGoodsByOld(RsResourceGoodsDomain rsResourceGoodsDomain,RsResourceGoods oldRsResourceGoods,boolean skuflag) throws ApiException {
    	// When no category name is supplied it is read by category code; a missing category stops
    	// the update with an ApiException.
    	if(StringUtils.isBlank(rsResourceGoodsDomain.getPntreeName())){
    		Map<String, Object> map = new HashMap<>();
    		map.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
    		map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
    		RsPntree rsPntree = rsPntreeService.getPntreeByCode(map);
    		
			 if(null ==rsPntree){
		    	 throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateResourceGoodsByOld.getPntreeByCode", "类型信息为空");
		     }
    		rsResourceGoodsDomain.setPntreeName(rsPntree.getPntreeName());
    	}
    	// Without a prior record the goods item is found by id, then by tenant and goods code. A
    	// code match copies its id back so the update targets that row.
    	if(null ==  oldRsResourceGoods){
    		oldRsResourceGoods = this.getResourceGoodsModelById(rsResourceGoodsDomain.getGoodsId());
    		if(null == oldRsResourceGoods){
    			oldRsResourceGoods =  this.getResourceGoodsModelByCode(this.getQueryParamMap("tenantCode,goodsCode", new Object[]{rsResourceGoodsDomain.getTenantCode(),rsResourceGoodsDomain.getGoodsCode()}));
    			if(oldRsResourceGoods == null)
    				throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateResourceGoodsByOld.null", "数据为空");
    			else
    				rsResourceGoodsDomain.setGoodsId(oldRsResourceGoods.getGoodsId());
    		}
    	}
    	this.setShowInfo(rsResourceGoodsDomain);
        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain,oldRsResourceGoods);
        setResourceGoodsUpdataDefault(rsResourceGoods);
        // Must run before the model update so the chosen main picture is stored with the goods
        // row.
        this.setGoodsFile(rsResourceGoodsDomain, rsResourceGoods);
        updateResourceGoodsModel(rsResourceGoods);
        // Reloaded after the update so child records and send data use the stored values, not only
        // the request values.
        rsResourceGoods=this.getResourceGoodsModelById(rsResourceGoods.getGoodsId());
        List<RsSenddataDomain> goodsSenddataList=null;
        List<RsSkuDomain>rsSkuList=null;
        Map<String, String> skuCodeMap =new HashMap<String, String>();
        if(skuflag&&ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
        	rsSkuList=new ArrayList<RsSkuDomain>();
        	for(RsSkuDomain sku:rsResourceGoodsDomain.getRsSkuDomainList()){
        		// SKUs are prepared and their codes collected before child data is deleted, since
        		// the delete needs the kept SKU codes.
        		this.makeSKu(rsResourceGoods, sku);
        		skuCodeMap.put(sku.getSkuCode(), sku.getSkuCode());
        		rsSkuList.add(sku);
        	}
        }
        // All child data is deleted here and then rebuilt from the request, so any list left out
        // of the request leaves that data empty afterwards.
        goodsSenddataList=delGoodsData(rsResourceGoods,skuflag,skuCodeMap);
        //保存规格值
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {
          	List<RsSpecValueDomain> newRsSpecValueDomainList=	this.processSpecValue(rsResourceGoodsDomain.getRsSpecValueDomainList(), rsResourceGoodsDomain.getSpuCode(), rsResourceGoodsDomain.getGoodsCode(), rsResourceGoodsDomain.getTenantCode());
				rsResourceGoodsDomain.setRsSpecValueDomainList(newRsSpecValueDomainList);
				// Saves the de-duplicated list, which has also replaced the list on the request
				// object.
				rsSpecValueService.saveSpecValueList(rsResourceGoodsDomain.getRsSpecValueDomainList());
			
		}
		//保存非规格属性值
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())) {
			this.savePropertiesList(rsResourceGoodsDomain.getRsPropertiesValueDomainList(),rsResourceGoodsDomain.getSpuCode(), rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode());
		}
        //保存关系
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())) {
			for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
				rsGoodsRelDomain.setGoodsRelId(null);
				rsGoodsRelDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
				rsGoodsRelDomain.setTenantCode(rsResourceGoods.getTenantCode());
				rsGoodsRelDomain.setMemberCode(rsResourceGoods.getMemberCode());
				rsGoodsRelDomain.setMemberName(rsResourceGoods.getMemberName());
			}
			rsGoodsOtherService.saveGoodsRelList(rsResourceGoodsDomain.getRsGoodsRelDomainList());
		}
		//保存图片
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())) {
			rsGoodsOtherService.saveGoodsFileList(rsResourceGoodsDomain.getRsGoodsFileDomainList());
		}
		if (rsResourceGoodsDomain.getRsGoodsShopDomainList() != null && rsResourceGoodsDomain.getRsGoodsShopDomainList().size() > 0) {
			for (RsGoodsShopDomain rsGoodsShopDomain : rsResourceGoodsDomain.getRsGoodsShopDomainList()) {
				// Id and code are cleared so each shop link is inserted fresh and takes its goods,
				// member and channel fields from the stored goods row.
				rsGoodsShopDomain.setGoodsShopId(null);
				rsGoodsShopDomain.setGoodsShopCode(null);
				rsGoodsShopDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
				rsGoodsShopDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
				rsGoodsShopDomain.setTenantCode(rsResourceGoods.getTenantCode());
				rsGoodsShopDomain.setMemberCode(rsResourceGoods.getMemberCode());
				rsGoodsShopDomain.setMemberName(rsResourceGoods.getMemberName());
				rsGoodsShopDomain.setChannelCode(rsResourceGoods.getChannelCode());
				rsGoodsShopDomain.setChannelName(rsResourceGoods.getChannelName());
			}
			rsGoodsShopService.saveGoodsShopBatch(rsResourceGoodsDomain.getRsGoodsShopDomainList());
		}
		
		if (rsResourceGoodsDomain.getRsGoodsWhDomainList() != null && rsResourceGoodsDomain.getRsGoodsWhDomainList().size() > 0) {
			for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsDomain.getRsGoodsWhDomainList()) {
				rsGoodsWhDomain.setGoodsWhId(null);
				rsGoodsWhDomain.setGoodsWhCode(null);
				rsGoodsWhDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
				rsGoodsWhDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
				rsGoodsWhDomain.setTenantCode(rsResourceGoods.getTenantCode());
				rsGoodsWhDomain.setMemberCode(rsResourceGoods.getMemberCode());
				rsGoodsWhDomain.setMemberName(rsResourceGoods.getMemberName());
				rsGoodsWhDomain.setChannelCode(rsResourceGoods.getChannelCode());
				rsGoodsWhDomain.setChannelName(rsResourceGoods.getChannelName());
			}
			rsGoodsWhService.saveGoodsWhBatch(rsResourceGoodsDomain.getRsGoodsWhDomainList());
		}
		List<RsSenddataDomain>skuSenddataList=null;
		if(ListUtil.isNotEmpty(rsSkuList)){
			skuSenddataList=rsSkuService.updateSkuListOne(rsSkuList,rsResourceGoods);
		}
		
		if(null==goodsSenddataList){
			goodsSenddataList=new ArrayList<RsSenddataDomain>();
		}
        // Only goods whose data state equals DATA_OPBILLSTATE_1 produce an "insert" send record;
        // SKU send records are appended after it.
        if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsResourceGoods.getDataOpbillstate().intValue()){
        	List<RsResourceGoods>  rsResourceGoodsList=new ArrayList<RsResourceGoods>();
        	rsResourceGoodsList.add(rsResourceGoods);
            List<RsSenddataDomain> goodsinsertSenddataList=this.saveSenddata(rsResourceGoodsList,"insert",true);
    		if(ListUtil.isNotEmpty(goodsinsertSenddataList)){
    			goodsSenddataList.addAll(goodsinsertSenddataList);
    		}
        }
        if(ListUtil.isNotEmpty(skuSenddataList)){
			goodsSenddataList.addAll(skuSenddataList);
		}
        return goodsSenddataList;
    }
    
	/**
	 * Picks the goods main picture from the file list and stamps every file with the goods and
	 * member codes. With no list, or a null first entry, the stored picture is kept.
	 */
	protected String setGoodsFile(RsResourceGoodsDomain rsResourceGoodsDomain,RsResourceGoods rsResourceGoods){
		 List<RsGoodsFileDomain> rsGoodsFileDomainList = rsResourceGoodsDomain.getRsGoodsFileDomainList();
	        String dataPic = rsResourceGoods.getDataPic();
	        if (ListUtil.isNotEmpty(rsGoodsFileDomainList) && null !=rsGoodsFileDomainList.get(0)) {
	        	dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
	        	boolean picflag=false;
				// If the first file is not a picture, the first later file that is one takes its
				// place.
				if(!FileType.fileTypepic(dataPic)){
					picflag=true;
				}
	            for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
	                rsGoodsFileDomain.setGoodsFileId(null);
	                if(StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())){
	                	continue;
	                }
	                if (picflag&&FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
	                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
	                    picflag=false;
					}
	                rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
	                rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
	                rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode());
	                rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
	                // A picture file marked default wins at once and ends the loop, so files after
	                // it are not stamped with goods and member codes.
	                if (null != rsGoodsFileDomain.getDefaultState() && rsGoodsFileDomain.getDefaultState() == ResourcesConstants.FILE_DEFAULTSTATE_1&&FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
	                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
	                    break;
	                }
	            }
	        }
	        rsResourceGoods.setDataPic(dataPic);
	        return dataPic;
	}
	
	protected void setClasstreeFullName(RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if(null==rsResourceGoodsReDomain){
			return;
		}
		if(null==rsResourceGoodsReDomain.getClasstreeShopcode()){
			String classtreeCode = rsResourceGoodsReDomain.getClasstreeCode();
			Map<String, Object> classMap=new HashMap<String, Object>();
			classMap.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
			if(StringUtils.isNotBlank(rsResourceGoodsReDomain.getChannelCode())) {
				classMap.put("channelCode", rsResourceGoodsReDomain.getChannelCode() );
			}
			classMap.put("memberCode",rsResourceGoodsReDomain.getMemberCode() );
			StringBuilder classtreeFullName=new StringBuilder();
			// Walks from the given category up through parent codes, prepending each name, so the
			// path reads root first, e.g. parent "A" then child "B" gives "/A/B". A blank parent
			// code is treated as "-1" and ends the walk; a cycle in parent codes would never end
			// it.
			while (!"-1".equals(classtreeCode)) {
				classMap.put("classtreeCode", classtreeCode);
				RsClasstree classtree = rsClasstreeService.getClasstreeByCode(classMap);
						
				// When the exact lookup finds nothing, the channel filter is dropped and the first
				// row of a paged query is used instead. The channel filter stays removed for every
				// later level of the walk.
				if(null == classtree){
					classMap.remove("channelCode");
					QueryResult<RsClasstree> queryResult = rsClasstreeService.queryClasstreePage(classMap);
					if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
						// If any level cannot be found the method returns without setting a full
						// name, so a partly built path is never stored.
						return;
					}
					classtree = queryResult.getList().get(0);
					if(null == classtree){
						return;
					}
				}
				classtreeFullName.insert(0,"/"+ classtree.getClasstreeName());
				classtreeCode = classtree.getClasstreeParentcode();
				if(StringUtils.isBlank(classtreeCode)){
					classtreeCode = "-1";
				}
			}
			String fullName =classtreeFullName.toString();
			// substring(1) strips the leading "/". This assumes at least one level was added; if
			// the start code is already "-1" the builder is empty and substring(1) throws.
			rsResourceGoodsReDomain.setClasstreeFullName(fullName.substring(1));
		}else {
			String goodsClassCode = rsResourceGoodsReDomain.getClasstreeShopcode();
			Map<String, Object> classMap=new HashMap<String, Object>();
			classMap.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
			if(StringUtils.isNotBlank(rsResourceGoodsReDomain.getChannelCode())) {
				classMap.put("channelCode", rsResourceGoodsReDomain.getChannelCode() );
			}
			classMap.put("memberCode",rsResourceGoodsReDomain.getMemberCode() );
			StringBuilder classtreeFullName=new StringBuilder();
			// Same upward walk, but over goods classes when a shop class code is present.
			while (!"-1".equals(goodsClassCode)) {
				classMap.put("goodsClassCode", goodsClassCode);
				RsGoodsClassReDomain goodsClassByCode = rsGoodsClassService.getGoodsClassByCode(classMap);
						
				if(null == goodsClassByCode){
					classMap.remove("channelCode");
					QueryResult<RsGoodsClass> queryResult = rsGoodsClassService.queryGoodsClassPage(classMap);
					if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
						return;
					}
					RsGoodsClass rsGoodsClass = queryResult.getList().get(0);
					if(null == rsGoodsClass){
						return;
					}
					classtreeFullName.insert(0,"/"+ rsGoodsClass.getGoodsClassName());
					goodsClassCode = rsGoodsClass.getGoodsClassParentcode();
					// In this branch the fallback lookup returns right after adding one name, so
					// the full name is never set whenever the exact lookup misses.
					return;
				}else {
					classtreeFullName.insert(0,"/"+ goodsClassByCode.getGoodsClassName());
					goodsClassCode = goodsClassByCode.getGoodsClassParentcode();
					
				}
				
			}
			String fullName =classtreeFullName.toString();
			rsResourceGoodsReDomain.setClasstreeFullName(fullName.substring(1));
		}
		
	}
 

}
