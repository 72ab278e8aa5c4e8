/*
 * Manages product records through MrProductMapper and keeps each product's app model values and
 * option values in step with it. Saving checks, merges, fills defaults and inserts, then returns
 * the generated product code. State changes first read the stored product, then pass the same
 * change to the product row and to each matching child record. Updates and deletes also remove
 * that product's children through the injected AppmodelValueService and OptionValueService,
 * matching on appmanageIcode and productCode. getProductExist answers whether matching app model
 * values exist, using either a user's rows or the API and app settings held in LocalCache.
 */
package com.talvibex.laser.service.model.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.dao.MrProductMapper;
import com.talvibex.laser.service.model.domain.MrProductDomain;
import com.talvibex.laser.service.model.model.MrAppmodelValue;
import com.talvibex.laser.service.model.model.MrOptionValue;
import com.talvibex.laser.service.model.model.MrProduct;
import com.talvibex.laser.service.model.service.AppmodelValueService;
import com.talvibex.laser.service.model.service.OptionValueService;
import com.talvibex.laser.service.model.service.ProductService;
import com.talvibex.laser.service.suppercore.router.ApiProperty;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductServiceImpl extends BaseServiceImpl implements ProductService {
	public static final String SYS_CODE = "mr.MODEL.ProductServiceImpl";
	
   private MrProductMapper mrProductMapper;
   
   private AppmodelValueService appmodelValueService;
   
   private OptionValueService optionValueService;
   
   public void setAppmodelValueService(AppmodelValueService appmodelValueService) {
       this.appmodelValueService = appmodelValueService;
   }
   
   public void setMrProductMapper(MrProductMapper mrProductMapper) {
       this.mrProductMapper = mrProductMapper;
   }
   public void setOptionValueService(OptionValueService optionValueService) {
       this.optionValueService = optionValueService;
   }
    /**
     * Reads the time from the mapper and returns null after logging on failure, so timestamps set
     * from it may be null.
     */
    private Date getSysDate(){
    	try{
    		return mrProductMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    	
    }
    
	private String checkProduct(MrProductDomain mrProductDomain){
    	String info="";
        if(null==mrProductDomain){
			return "参数为空";
		}     
		return info;
	}
    
    /**
     * For new products, state becomes 0 only when unset and gmtCreate is kept if given.
     * gmtModified is always set, and productCode is always replaced by makeMaxCode8 of the highest
     * code plus one. For example, a highest code of 7 gives 8, and a failed lookup gives 0, so 1.
     */
    private void setProductDefault(MrProduct mrProduct){
		if(null==mrProduct){
            return;
        }
		if(null==mrProduct.getDataState()){
			mrProduct.setDataState(0);
        }
		if(null == mrProduct.getGmtCreate()){
			mrProduct.setGmtCreate(getSysDate());
        }
		mrProduct.setGmtModified(getSysDate());

		int code = getMaxCode();
		code = code+1;
		mrProduct.setProductCode(makeMaxCode8(code));
    }
    
    private int getMaxCode(){
    	int code = 0;
        try{
            return mrProductMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getMaxCode", e);
            return code;
        }    
    }
    
    
    private void setProductUpdataDefault(MrProduct mrProduct){
    	if(null==mrProduct){
            return;
        }
    	mrProduct.setGmtModified(getSysDate());
    }    
    
    private void saveProductModel(MrProduct mrProduct) throws ApiException {
        if (null == mrProduct) {
            return;
        }
        try{
        	mrProductMapper.insert(mrProduct);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveProductModel.ex", e);
        }
    }

	private MrProduct getProductModelById(Integer productId) {
        if(null == productId){
            return null;
        }
        try{
            return mrProductMapper.selectByPrimaryKey(productId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getProductModelById", e);
            return null;
        }
    }
  
	/**
	 * A null id does nothing. Otherwise the ".num" error is raised unless exactly one row is
	 * deleted.
	 */
	private void deleteProductModel(Integer productId) throws ApiException {
		if(null == productId){
            return ;
        }
		int i = 0;
        try{
        	i =  mrProductMapper.deleteByPrimaryKey(productId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteProductModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException(SYS_CODE+".deleteProductModel.num");
        }
    }

    private void updateProductModel(MrProduct mrProduct) throws ApiException {
        if (null == mrProduct) {
            return;
        }
        try{
        	mrProductMapper.updateByPrimaryKeySelective(mrProduct);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateProductModel.ex", e);
        }
    }

    /**
     * A null id or state returns without change, and zero rows updated raises ".null".
     */
    private void updateStateProductModel(Integer productId,Integer dataState, Integer oldDataState) throws ApiException {
		if(null == productId || null == dataState){
			return ;
		}
		Map<String, Object> map= new HashMap<String, Object>();
		map.put("productId", productId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try{
			i = mrProductMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateProductModel.ex",e);
		}
		if (i<=0) {
			throw new ApiException(SYS_CODE+".updateStateProductModel.null");
		}
	}

    /**
     * Fills a new MrProduct, or changes the stored one in place. Copy errors are logged and the
     * model is still returned.
     */
    private MrProduct makeProduct(MrProductDomain mrProductDomain, MrProduct oldMrProduct) {
        if (null == mrProductDomain) {
            return null;
        }
        MrProduct mrProduct = null;
        if(null == oldMrProduct){
        	mrProduct = new MrProduct();
        }else{
        	mrProduct = oldMrProduct;
        }        
        try {
        	BeanUtils.copyAllPropertys(mrProduct,mrProductDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeProduct", e);
        }
        return mrProduct;
    }

	/**
	 * Returns null instead of throwing when the query fails.
	 */
	private List<MrProduct> queryProductModelPage(Map<String,Object> map) {
		try {
			return mrProductMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryProductModel", e);
			return null;
		}
	}

	/**
	 * Returns 0 after logging when the count fails.
	 */
	private int countProduct(Map<String,Object> map) {
		int count=0;
		try {
			count= mrProductMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countProduct", e);
		}
		return count;
	}
	
    /**
     * The returned code is the one setProductDefault assigned, so callers get it without reading
     * the row back.
     */
    public String saveProduct(MrProductDomain mrProductDomain) throws ApiException {
		String checkStr = this.checkProduct(mrProductDomain);
        if(StringUtils.isNotBlank(checkStr)){                               
            throw new ApiException(SYS_CODE+".saveProduct.checkProduct", checkStr);
        }
        MrProduct mrProduct = makeProduct(mrProductDomain, null);
        this.setProductDefault(mrProduct);
        this.saveProductModel(mrProduct);
        return mrProduct.getProductCode();
    }

    public void updateProductState(Integer productId,Integer dataState, Integer oldDataState) throws ApiException{
    	
    	// The product is read before the state change to get its productCode for the child lookups
    	// below.
    	MrProduct mrProduct = this.getProduct(productId);
    	
    	// The product's own state changes first. If this raises, no child record is touched.
    	this.updateStateProductModel(productId, dataState, oldDataState);
    	
    	// Each app model value with this product code gets the same target state and expected old
    	// state. The first child that is not updated raises, which leaves later children unchanged
    	// after the product and earlier children have already changed.
    	QueryResult<MrAppmodelValue> appmodelvalueQR = appmodelValueService.queryAppmodelValuePage(this.getQueryParamMap("productCode", mrProduct.getProductCode()));
    	if(null != appmodelvalueQR && ListUtil.isNotEmpty(appmodelvalueQR.getList())){
    		List<MrAppmodelValue> appmodelValueList = appmodelvalueQR.getList();
    		for(MrAppmodelValue a : appmodelValueList){
    			appmodelValueService.updateAppmodelValueState(a.getAppmodelValueId(),dataState,oldDataState);
    		}
    	}
    	// Option values follow the same rule. They are handled only after every app model value
    	// has succeeded.
    	QueryResult<MrOptionValue> optionvalueQR = optionValueService.queryOptionValuePage(this.getQueryParamMap("productCode", mrProduct.getProductCode()));
    	if(null != optionvalueQR && ListUtil.isNotEmpty(optionvalueQR.getList())){
    		List<MrOptionValue> optionValueList = optionvalueQR.getList();
    		for(MrOptionValue a : optionValueList){
    			optionValueService.updateOptionValueState(a.getOptionValueId(),dataState,oldDataState);
    		}
    	}
    }

    public void updateProduct(MrProductDomain mrProductDomain) throws ApiException {
    	String checkStr = checkProduct(mrProductDomain);
    	if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateProduct.checkProduct", checkStr);
        }
    	MrProduct oldMrProduct = getProductModelById(mrProductDomain.getProductId());
		if(null == oldMrProduct){
			throw new ApiException(SYS_CODE + ".updateProduct.null", "数据为空");
		}
		MrProduct mrProduct = makeProduct(mrProductDomain, oldMrProduct);
		this.setProductUpdataDefault(mrProduct);
		this.updateProductModel(mrProduct);
		
		// Children are deleted using the codes on the merged model, so codes sent in the domain
		// replace the stored ones before this step. The update itself creates no children.
		appmodelValueService.deleteAppmodelValueByCode(mrProduct.getAppmanageIcode(),mrProduct.getProductCode());
		optionValueService.deleteOptionValueByCode(mrProduct.getAppmanageIcode(),mrProduct.getProductCode());
    }
    public MrProduct getProduct(Integer productId) {
		return getProductModelById(productId);
    }

    public void deleteProduct(Integer productId) throws ApiException {
    	
    	// Children are deleted before the product row. If the product is not found, an error is
    	// raised before anything is deleted.
    	MrProduct oldMrProduct = getProductModelById(productId);
    	if(null == oldMrProduct){
    		throw new ApiException(SYS_CODE + ".deleteProduct.null", "数据为空");
    	}
    	appmodelValueService.deleteAppmodelValueByCode(oldMrProduct.getAppmanageIcode(),oldMrProduct.getProductCode());
    	optionValueService.deleteOptionValueByCode(oldMrProduct.getAppmanageIcode(),oldMrProduct.getProductCode());
    	
    	deleteProductModel(productId);
    }



    /**
     * Uses the same map for the list and the count. A failed query gives a null list and a failed
     * count gives 0, without an exception.
     */
    public QueryResult<MrProduct> queryProductPage(Map<String,Object> map) {
        List<MrProduct> list=queryProductModelPage(map);
        QueryResult<MrProduct> qr=new QueryResult<MrProduct>();
        PageTools pt=new PageTools();
        pt.setRecordCount(countProduct(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }
    
    @Override
	public Boolean getProductExist(String appapiCode, String userCode, String getType){
		boolean result = false;
		if("1".equals(getType)){   // 1-根据用户编号获取该用户获取那些产品；0-根据接口获取需要那些用户
			// Type "1" is true as soon as any app model value has the user code as paramValue.
			// appapiCode plays no part in this branch.
			QueryResult<MrAppmodelValue> qr = appmodelValueService.queryAppmodelValuePage(this.getQueryParamMap("paramValue", userCode));
			if(null != qr && ListUtil.isNotEmpty(qr.getList())){
				result = true;
			}
		}else if("0".equals(getType)){
			// An unknown API code, or an app with no cached properties, ends in false. Only the
			// first AppProperty of the app is used.
			ApiProperty apiProperty = LocalCache.getApiMap(appapiCode);
			if(apiProperty == null){
				return false;
			}
			String appKey = apiProperty.getAppmanageIcode();
			List<AppProperty> list = (List<AppProperty>) LocalCache.getAppManagerMap().get(appKey);
			if (ListUtil.isEmpty(list)){
				return false;
			}
			AppProperty appProperty = list.get(0);
			String appmanageApptype = appProperty.getAppmanageApptype();
			// Finds the app model values for this app type whose paramValue is the user code.
			QueryResult<MrAppmodelValue> qr = appmodelValueService.queryAppmodelValuePage(this.getQueryParamMap("appmanageApptype,paramValue", appmanageApptype, userCode));
			if(qr == null || ListUtil.isEmpty(qr.getList())){
				return false;
			}
			// Keying by product code removes duplicates, so rows for products A, A and B lead to
			// two lookups below.
			Map<String, String> productUserCode = new HashMap<String, String>();
			for(MrAppmodelValue mrAppmodelValue : qr.getList()){
				productUserCode.put(mrAppmodelValue.getProductCode(), userCode);
			}
			// Returns true at the first product that also has an app model value whose paramValue
			// is the app key, and false when none does.
			for(String key: productUserCode.keySet()){
				QueryResult<MrAppmodelValue> appQR = appmodelValueService.queryAppmodelValuePage(this.getQueryParamMap("productCode,paramValue", key, appKey));
				if(appQR != null && ListUtil.isNotEmpty(appQR.getList())){
					return true;
				}
			}
		}
		return result;
	}
}
