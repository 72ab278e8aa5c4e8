package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsGoodsWhService;
import com.talvibex.laser.service.resources.service.RsPntreeService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl {
	
	private RsPntreeService rsPntreeService;
	private RsSkuService rsSkuService;
	private RsSpecValueService rsSpecValueService;
    private RsGoodsOtherService rsGoodsOtherService;
    private RsGoodsShopService rsGoodsShopService;
    private RsGoodsWhService rsGoodsWhService;

	/**
	 * Saves a goods record with its specs, properties, relations, files, SKUs, shops and
	 * warehouses, then returns the stored row reloaded by goodsCode and tenantCode.
	 * skuSenddataList may be null; when given, the send data of every saved SKU is appended to it.
	 */
	protected RsResourceGoods saveResourceGoodsRe(RsResourceGoodsDomain rsResourceGoodsDomain, List<RsSenddataDomain> skuSenddataList) throws ApiException {
		if (null == rsResourceGoodsDomain) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.saveResourceGoods", "rsResourceGoodsDomain is null");
		}
		
		// The tree name is looked up only when a code is given without a name; an unknown code
		// aborts the save before anything is written.
		if(StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) && StringUtils.isBlank(rsResourceGoodsDomain.getPntreeName())) {
    		Map<String, Object> map = new HashMap<String, Object>();
    	    map.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
    	    map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
    		RsPntree rsPntree = rsPntreeService.getPntreeByCode(map);
    		if (null == rsPntree) {
    			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.saveResourceGoods.getPntreeByCode","类型信息为空" + map);
    		}
    		rsResourceGoodsDomain.setPntreeName(rsPntree.getPntreeName());
    	}
		
		// Any non-blank message from the price check aborts the save.
		String msg = checkResourceGoodsNprice(rsResourceGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.saveResourceGoods.checkResourceGoods", msg);
		}
		
		setShowInfo(rsResourceGoodsDomain);
		
		RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, null);
		setResourceGoodsDefault(rsResourceGoods);
		
		//spu处理
		String spuCode = rsResourceGoodsDomain.getSpuCode();
		// A new SPU is created only when none is supplied, and its code is copied to both the
		// domain and the model so later children and SKUs carry it.
		if(StringUtils.isBlank(spuCode)) {
			spuCode = saveSpu(rsResourceGoods);
			if (StringUtils.isBlank(spuCode)) {
				throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.saveResourceGoods.spuCode", "null");
			}
			rsResourceGoodsDomain.setSpuCode(spuCode);
			rsResourceGoods.setSpuCode(spuCode);
		}
		
		//图片处理（选取封面图）
		List<RsGoodsFileDomain> rsGoodsFileDomainList=rsResourceGoodsDomain.getRsGoodsFileDomainList();
		String dataPic="";
		String dataPicpath="";
		// Cover rules: the first file is the default cover. If it is not a picture, the first
		// later picture takes its place. A file with defaultState 1 overrides both.
		if (ListUtil.isNotEmpty(rsGoodsFileDomainList)&&null != rsGoodsFileDomainList.get(0)) {
			List<RsGoodsFileDomain> rsskuGoodsFileDomainList = new ArrayList<>();
			//第一张图片设置为封面
			dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
			dataPicpath = rsGoodsFileDomainList.get(0).getGoodsFileName();
			boolean picflag = false;
			// picflag stays true only until a picture file has been found.
			if (!FileType.fileTypepic(dataPic)) {
				picflag = true;
			}
			for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
				// Entries with a blank URL are dropped from the list that gets saved.
				if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())) {
					continue;
				}
				// The id is cleared so each file is stored as a new row tied to this goods.
				rsGoodsFileDomain.setGoodsFileId(null);
				rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
				rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
				rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode()); 
				rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
				rsskuGoodsFileDomainList.add(rsGoodsFileDomain);
				if(picflag&&FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
					dataPic = rsGoodsFileDomain.getGoodsFileUrl();
					dataPicpath = rsGoodsFileDomain.getGoodsFileName();
					picflag = false;
				}
				//取主图为封面图
				if (rsGoodsFileDomain.getDefaultState()!=null&&rsGoodsFileDomain.getDefaultState().intValue()==1) {
					dataPic = rsGoodsFileDomain.getGoodsFileUrl();
					dataPicpath = rsGoodsFileDomain.getGoodsFileName();
					// The loop stops at the main picture, so files listed after it are not put
					// into the list that is saved.
					break;
				}
			}
			rsResourceGoodsDomain.setRsGoodsFileDomainList(rsskuGoodsFileDomainList);
			// Re-read so the file save below and the generated SKUs use the filtered list, not the
			// raw input.
			rsGoodsFileDomainList=rsResourceGoodsDomain.getRsGoodsFileDomainList();
		}		
		rsResourceGoods.setDataPic(dataPic);
		rsResourceGoods.setDataPicpath(dataPicpath);
		//保存商品
        saveResourceGoodsModel(rsResourceGoods);
        rsResourceGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
        
        if (null != rsResourceGoodsDomain.getRsSpecValueDomainList() && rsResourceGoodsDomain.getRsSpecValueDomainList().size() > 0) {
        	// The local spuCode is passed, which is the supplied code or the one created above.
        	List<RsSpecValueDomain> newRsSpecValueDomainList = processSpecValue(rsResourceGoodsDomain.getRsSpecValueDomainList(), spuCode, rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode());
        	rsResourceGoodsDomain.setRsSpecValueDomainList(newRsSpecValueDomainList);	//要保存的规格列表	
        	rsSpecValueService.saveSpecValueList(rsResourceGoodsDomain.getRsSpecValueDomainList());
        }
        
        //保存属性
        if (null != rsResourceGoodsDomain.getRsPropertiesValueDomainList() && rsResourceGoodsDomain.getRsPropertiesValueDomainList().size() > 0) {
        	savePropertiesList(rsResourceGoodsDomain.getRsPropertiesValueDomainList(), rsResourceGoodsDomain.getSpuCode(), rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode());
        }
        
        if (null != rsResourceGoodsDomain.getRsGoodsRelDomainList() && rsResourceGoodsDomain.getRsGoodsRelDomainList().size() > 0){
                for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
                    // Relation code and id are cleared so each relation is stored as a new row
                    // under this goods.
                    rsGoodsRelDomain.setGoodsRelCode(null);
                    rsGoodsRelDomain.setGoodsRelId(null);
                    rsGoodsRelDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                    rsGoodsRelDomain.setTenantCode(rsResourceGoods.getTenantCode());
                    rsGoodsRelDomain.setMemberCode(rsResourceGoods.getMemberCode());
                    rsGoodsRelDomain.setMemberName(rsResourceGoods.getMemberName());
                    
                    rsGoodsRelDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
                    rsGoodsRelDomain.setMemberCname(rsResourceGoods.getMemberCname());
                    rsGoodsRelDomain.setMemberMcode(rsResourceGoods.getMemberMcode());
                    rsGoodsRelDomain.setMemberMname(rsResourceGoods.getMemberMname());
                    
                    rsGoodsRelDomain.setChannelCode(rsResourceGoods.getChannelCode());
                    rsGoodsRelDomain.setChannelName(rsResourceGoods.getChannelName());
                    rsGoodsRelDomain.setGoodsClass(rsResourceGoods.getGoodsClass());
                }
                rsGoodsOtherService.saveGoodsRelList(rsResourceGoodsDomain.getRsGoodsRelDomainList());
        }

        
        if(ListUtil.isNotEmpty(rsGoodsFileDomainList)){
			rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
        }
                // Explicit SKUs take precedence. SKUs are generated from the spec values only when
                // none are supplied.
                if (rsResourceGoodsDomain.getRsSkuDomainList()!=null && rsResourceGoodsDomain.getRsSkuDomainList().size()>0) {
	            	for(RsSkuDomain sku : rsResourceGoodsDomain.getRsSkuDomainList()){
	            		// Goods fields are copied onto each SKU before saving, so supplied SKUs
	            		// inherit the goods, tenant, member and channel data.
	            		makeSKu(rsResourceGoods,sku);
	            	}
	            	List<RsSenddataDomain> rsendList = rsSkuService.saveSkuListOne(rsResourceGoodsDomain.getRsSkuDomainList(),rsResourceGoods);
	        	    
	        	    if (null != skuSenddataList && ListUtil.isNotEmpty(rsendList)) {
	        		    skuSenddataList.addAll(rsendList);
	        	    }
                } else if (null != rsResourceGoodsDomain.getRsSpecValueDomainList() && !rsResourceGoodsDomain.getRsSpecValueDomainList().isEmpty()) {
        		    List<RsSkuDomain> skulist = makeSkuList(rsResourceGoods, rsResourceGoodsDomain.getRsSpecValueDomainList(), rsGoodsFileDomainList);
        		    if (null != skulist && !skulist.isEmpty()) {
        			    List<RsSenddataDomain> rsendList = rsSkuService.saveSkuListOne(skulist, rsResourceGoods);
        			    if (null != skuSenddataList && ListUtil.isNotEmpty(rsendList)) {
						    skuSenddataList.addAll(rsendList);
					    }
        		    }
				}
        if (rsResourceGoodsDomain.getRsGoodsShopDomainList()!=null &&rsResourceGoodsDomain.getRsGoodsShopDomainList().size()>0) {
        	for(RsGoodsShopDomain rsGoodsShopDomain : rsResourceGoodsDomain.getRsGoodsShopDomainList()){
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
        
        if (rsResourceGoodsDomain.getRsGoodsWhDomainList()!=null &&rsResourceGoodsDomain.getRsGoodsWhDomainList().size()>0) {
        	for(RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsDomain.getRsGoodsWhDomainList()){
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
        
        // The goods is reloaded so the caller gets the stored state rather than the in-memory
        // model.
        rsResourceGoods = getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode",new Object[]{rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode()}));
		return rsResourceGoods;
	}
	
	/**
	 * sku对商品信息进行赋值
	 */
	private void makeSKu(RsResourceGoods rsResourceGoods, RsSkuDomain sku){
		if (null==rsResourceGoods||null==sku) {
			return;
		}
		sku.setGoodsNo(rsResourceGoods.getGoodsNo());
		sku.setGoodsPro(rsResourceGoods.getGoodsPro());
		sku.setGoodsName(rsResourceGoods.getGoodsName());
		sku.setGoodsShowname(rsResourceGoods.getGoodsShowname());
		sku.setPntreeCode(rsResourceGoods.getPntreeCode());
		sku.setPntreeName(rsResourceGoods.getPntreeName());
		sku.setBrandCode(rsResourceGoods.getBrandCode());
		sku.setBrandName(rsResourceGoods.getBrandName());
		sku.setGoodsCode(rsResourceGoods.getGoodsCode());
		sku.setGoodsOldcode(rsResourceGoods.getGoodsOldcode());
		sku.setGoodsOrigin(rsResourceGoods.getGoodsOrigin());
		sku.setGoodsType(rsResourceGoods.getGoodsType());
		sku.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
		sku.setTenantCode(rsResourceGoods.getTenantCode());
		sku.setSpuCode(rsResourceGoods.getSpuCode());
		sku.setFreightTemCode(rsResourceGoods.getFreightTemCode());
		sku.setGoodsShowno(rsResourceGoods.getGoodsShowno());
		sku.setMemberCcode(rsResourceGoods.getMemberCcode());
		sku.setMemberCname(rsResourceGoods.getMemberCname());
		sku.setMemberCode(rsResourceGoods.getMemberCode());
		sku.setMemberName(rsResourceGoods.getMemberName());
		sku.setChannelCode(rsResourceGoods.getChannelCode());
		sku.setChannelName(rsResourceGoods.getChannelName());
		sku.setMschannelCode(rsResourceGoods.getMschannelCode());
		sku.setMschannelName(rsResourceGoods.getMschannelName());
		sku.setMemberMcode(rsResourceGoods.getMemberMcode());
		sku.setMemberMname(rsResourceGoods.getMemberMname());
		if (StringUtils.isBlank(sku.getPartsnameNumunit())) {
			sku.setPartsnameNumunit(rsResourceGoods.getPartsnameNumunit());//商品件数单位
		}
		if (StringUtils.isBlank(sku.getPartsnameWeightunit())) {
			sku.setPartsnameWeightunit(rsResourceGoods.getPartsnameWeightunit());//商品总重单位
		}
		if (null == sku.getGoodsMinnum()) {
			sku.setGoodsMinnum(rsResourceGoods.getGoodsMinnum());//商品最小订货量
		}
		if (null == sku.getGoodsOneweight()) {
			sku.setGoodsOneweight(rsResourceGoods.getGoodsOneweight());//单个商品重量
		}
		sku.setClasstreeShopcode(rsResourceGoods.getClasstreeShopcode());//平台店铺内分类
		sku.setClasstreeShopname(rsResourceGoods.getClasstreeShopname());
		sku.setGoodsEocode(rsResourceGoods.getGoodsEocode());
		sku.setGinfoCode(rsResourceGoods.getGinfoCode());//商品线
		sku.setClasstreeCode(rsResourceGoods.getClasstreeCode());//商品分类
		sku.setClasstreeName(rsResourceGoods.getClasstreeName());//商品分类名称
		sku.setGoodsPro(rsResourceGoods.getGoodsPro());
		sku.setSaleChannel(rsResourceGoods.getSaleChannel());//销售渠道
		if (null == sku.getSkuOdate()) {
			sku.setSkuOdate(rsResourceGoods.getGoodsOdate());
		}
	}
	
	/**sku名称排序*/
	private String sortSpcList(List<String> spcList){
		if (null != spcList && !spcList.isEmpty()) {
			Collections.sort(spcList);
			String result = "";
			for(String spc : spcList){
				result += "/"+spc;
			}
			// substring(1) drops the leading "/" added before the first value.
			return result.substring(1);
		} else {
			return null;
		}
	}
	
	/**产生规格sku*/
	private List<RsSkuDomain> makeSkuList(RsResourceGoods rsResourceGoods, List<RsSpecValueDomain> rsSpecValueDomainList, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		if (null != rsResourceGoods && null != rsSpecValueDomainList && !rsSpecValueDomainList.isEmpty()) {
			//map的key为spec，value为它对应的规格值
			Map<String,List<String>> map = new HashMap<String,List<String>>();
			// The HashMap does not keep insertion order, so keyList records the spec order used
			// for the combinations.
			List<String> keyList = new ArrayList<String>();	//key列表，保持key输入的顺序
			for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {
				if (!keyList.contains(rsSpecValueDomain.getSpecCode())) {
					keyList.add(rsSpecValueDomain.getSpecCode());
				}
				List<String> nameList = map.get(rsSpecValueDomain.getSpecCode());
				if (null == nameList) {
					nameList = new ArrayList<String>();
					map.put(rsSpecValueDomain.getSpecCode(), nameList);
				}
				// A value repeated under the same spec is kept twice and yields duplicate
				// combinations.
				nameList.add(rsSpecValueDomain.getSpecValueValue());
			}
			List<RsSkuDomain> skulist = new ArrayList<RsSkuDomain>();
			// remove(0) takes the first spec. The remaining keys are what the recursion combines
			// with.
			List<String> nlist = map.get(keyList.remove(0));
			for (String name : nlist) {
				List<String> nameList = new ArrayList<String>();
				nameList.add(name);
				if (null == keyList || keyList.isEmpty()) {
					skulist.add(makeRsSkuDomain(rsResourceGoods, nameList, rsGoodsFileDomainList));
				} else {
					//keyList还有元素时复制一份再递归
					List<String> keyNewList = new ArrayList<String>();
					keyNewList.addAll(keyList);
					makeSku(nameList, keyNewList, map, rsResourceGoods, skulist, rsGoodsFileDomainList);
				}
			}
			return skulist;
		} else {
			return null;
		}
	}
	
	/**产生一个sku的实体*/
	private RsSkuDomain makeRsSkuDomain(RsResourceGoods rsResourceGoods, List<String> nameList, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		if (null != rsResourceGoods && null != nameList && !nameList.isEmpty()) {
			RsSkuDomain rsSkuDomain = new RsSkuDomain();
			try {
				BeanUtils.copyAllPropertys(rsSkuDomain, rsResourceGoods);
			} catch (Exception e) {
				return null;
			}
			// compareTo returning 1 means the quantity is above zero. A null, zero or negative
			// quantity is replaced by 9999, and the weight is set to 9999 at the same time.
			if( null == rsSkuDomain.getGoodsNum() || 1 != rsSkuDomain.getGoodsNum().compareTo(new BigDecimal("0"))){
				rsSkuDomain.setGoodsNum(new BigDecimal("9999") ); //库存设默认值9999
				rsSkuDomain.setGoodsWeight(new BigDecimal("9999") );
			}
			
			// Per-tenant flag from the cache. When it is blank or "true" (case-insensitive), the
			// SKU name becomes the sorted combination. Any other value leaves the name as copied
			// from the goods.
			String isSkuNameSort =  DisUtil.getMap("DdFalgSetting-key", rsSkuDomain.getTenantCode()+"-is_sku_name_sort-is_sku_name_sort");
			if (StringUtils.isBlank(isSkuNameSort) || (Boolean.valueOf(isSkuNameSort))) {
				rsSkuDomain.setSkuName(sortSpcList(nameList));
			}
			// Every generated SKU shares the same goods file list instance.
			rsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
			return rsSkuDomain;
		} else {
			return null;
		}
	}
	/**递归产生规格组合*/
	private void makeSku(List<String> nameList, List<String> keyList, Map<String,List<String>> map, RsResourceGoods rsResourceGoods, List<RsSkuDomain> skulist, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		if (null != keyList && !keyList.isEmpty() && null != map && !map.isEmpty() && null != rsResourceGoods && null != skulist) {
			List<String> nlist = map.get(keyList.remove(0));
			for (String name : nlist) {
				List<String> nameNewList = new ArrayList<String>();
				// A fresh list per value keeps the prefix unchanged for the sibling values of this
				// spec.
				nameNewList.addAll(nameList);
				nameNewList.add(name);
				if (null == keyList || keyList.isEmpty()) {
					skulist.add(makeRsSkuDomain(rsResourceGoods, nameNewList, rsGoodsFileDomainList));
				} else {
					List<String> keyNewList = new ArrayList<String>();
					keyNewList.addAll(keyList);
					makeSku(nameNewList, keyNewList, map, rsResourceGoods, skulist, rsGoodsFileDomainList);
				}
			}
			return;
		} else {
			return;
		}
	}
}
