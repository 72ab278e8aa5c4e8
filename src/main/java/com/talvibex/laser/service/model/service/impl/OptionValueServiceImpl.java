/*
 * Stores, changes, deletes and pages option value records through MrOptionValueMapper. Public
 * methods check input with checkOptionValue, merge a domain object into a model with
 * makeOptionValue, fill state and timestamps with a default helper, then pass the model to the
 * mapper. Each save gets a new option value code, built from the mapper's current highest code
 * plus one. Reads and counts log their errors and fall back to null or 0, while inserts, updates,
 * deletes and state changes raise ApiException.
 */
package com.talvibex.laser.service.model.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.dao.MrOptionValueMapper;
import com.talvibex.laser.service.model.domain.MrOptionValueDomain;
import com.talvibex.laser.service.model.model.MrOptionValue;
import com.talvibex.laser.service.model.service.OptionValueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionValueServiceImpl extends BaseServiceImpl implements OptionValueService {
    public static final String SYS_CODE = "mr.MODEL.OptionValueServiceImpl";
    
    private MrOptionValueMapper mrOptionValueMapper;
    public void setMrOptionValueMapper(MrOptionValueMapper mrOptionValueMapper) {
        this.mrOptionValueMapper = mrOptionValueMapper;
    }
    
    /**
     * Takes the current time from the mapper rather than the JVM clock. On any mapper error it
     * logs and returns null, so timestamps set from it may be null.
     */
    private Date getSysDate(){
    	try{
    		return mrOptionValueMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}   	
    }
    
	/**
	 * Only a null domain fails. Any other input yields the empty string, which
	 * StringUtils.isNotBlank treats as passing.
	 */
	private String checkOptionValue(MrOptionValueDomain mrOptionValueDomain){
    	String info="";
        if(null==mrOptionValueDomain){
			return "参数为空";
		}
		return info;
	}
    
    /**
     * Prepares a record for insert. State becomes 0 only when unset and gmtCreate is kept if
     * already given, but gmtModified and the option value code are always overwritten. Each
     * getSysDate call is a separate mapper query.
     */
    private void setOptionValueDefault(MrOptionValue mrOptionValue){
		if(null==mrOptionValue){
            return;
        }
		if(null==mrOptionValue.getDataState()){
			mrOptionValue.setDataState(0);
        }
		if(null == mrOptionValue.getGmtCreate()){
			mrOptionValue.setGmtCreate(getSysDate());
        }
		mrOptionValue.setGmtModified(getSysDate());  

		// If the mapper reports 41 as the highest code, 42 goes to makeMaxCode8. If the lookup
		// fails, getMaxCode gives 0 and the code becomes 1.
		int code = getMaxCode();
		code = code+1;		
		mrOptionValue.setOptionValueCode(makeMaxCode8(code));	
    }
    
    private int getMaxCode(){
    	int code = 0;
        try{
            return mrOptionValueMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getMaxCode", e);
            return code;
        }     
    }
    
    
    private void setOptionValueUpdataDefault(MrOptionValue mrOptionValue){
    	if(null==mrOptionValue){
            return;
        }
    	mrOptionValue.setGmtModified(getSysDate());
    }    
    
    private void saveOptionValueModel(MrOptionValue mrOptionValue) throws ApiException {
        if (null == mrOptionValue) {
            return;
        }
        try{
        	mrOptionValueMapper.insert(mrOptionValue);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveOptionValueModel.ex", e);
        }
    }

	private MrOptionValue getOptionValueModelById(Integer optionValueId) {
        if(null == optionValueId){
            return null;
        }
        try{
            return mrOptionValueMapper.selectByPrimaryKey(optionValueId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getOptionValueModelById", e);
            return null;
        }
    }
  
	/**
	 * A null id does nothing. Otherwise exactly one row must be removed: an id matching no row (0
	 * rows) raises the ".num" error, as does any count other than 1.
	 */
	private void deleteOptionValueModel(Integer optionValueId) throws ApiException {
		if(null == optionValueId){
            return ;
        }
		int i = 0;
        try{
        	i =  mrOptionValueMapper.deleteByPrimaryKey(optionValueId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteOptionValueModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException(SYS_CODE+".deleteOptionValueModel.num");
        }
    }

    private void updateOptionValueModel(MrOptionValue mrOptionValue) throws ApiException {
        if (null == mrOptionValue) {
            return;
        }
        try{
        	mrOptionValueMapper.updateByPrimaryKeySelective(mrOptionValue);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateOptionValueModel.ex", e);
        }
    }

    /**
     * A null id or target state returns silently, and oldDataState goes into the map as given,
     * even when null. Zero rows updated raises ".null", so a product state cascade stops at the
     * first option value that is not updated.
     */
    private void updateStateOptionValueModel(Integer optionValueId,Integer dataState, Integer oldDataState) throws ApiException {
		if(null == optionValueId || null == dataState){
			return ;
		}
		Map<String, Object> map= new HashMap<String, Object>();
		map.put("optionValueId", optionValueId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try{
			i = mrOptionValueMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateOptionValueModel.ex",e);
		}
		if (i<=0) {
			throw new ApiException(SYS_CODE+".updateStateOptionValueModel.null");
		}
	}

    /**
     * With no old model a fresh MrOptionValue is filled; otherwise the old model is changed in
     * place and returned. A copy error is only logged, so a partly filled model can still come
     * back.
     */
    private MrOptionValue makeOptionValue(MrOptionValueDomain mrOptionValueDomain, MrOptionValue oldMrOptionValue) {
        if (null == mrOptionValueDomain) {
            return null;
        }
        MrOptionValue mrOptionValue = null;
        if(null == oldMrOptionValue){
        	mrOptionValue = new MrOptionValue();
        }else{
        	mrOptionValue = oldMrOptionValue;
        }
        try {
        	BeanUtils.copyAllPropertys(mrOptionValue,mrOptionValueDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeOptionValue", e);
        }
        return mrOptionValue;

    }

	private List<MrOptionValue> queryOptionValueModelPage(Map<String,Object> parammap) {
		try {
			return mrOptionValueMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryOptionValueModel", e);
			return null;
		}
	}

	private int countOptionValue(Map<String,Object> parammap) {
		int count=0;
		try {
			count= mrOptionValueMapper.count(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countOptionValue", e);
		}
		return count;
	}
	
	@Override
    public void saveOptionValue(MrOptionValueDomain mrOptionValueDomain) throws ApiException {
		String checkStr = this.checkOptionValue(mrOptionValueDomain);
        if(StringUtils.isNotBlank(checkStr)){                               
            throw new ApiException(SYS_CODE+".saveOptionValue.checkOptionValue", checkStr);
        }
        // The domain is non-null at this point, so makeOptionValue always returns a new model
        // here.
        MrOptionValue mrOptionValue = makeOptionValue(mrOptionValueDomain, null);
        this.setOptionValueDefault(mrOptionValue);
        this.saveOptionValueModel(mrOptionValue);
    }

    public void updateOptionValueState(Integer optionValueId,Integer dataState, Integer oldDataState) throws ApiException{
    	updateStateOptionValueModel(optionValueId, dataState, oldDataState);
    }

    public void updateOptionValue(MrOptionValueDomain mrOptionValueDomain) throws ApiException {
    	String checkStr = checkOptionValue(mrOptionValueDomain);
    	if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateOptionValue.checkOptionValue", checkStr);
        }
    	// A domain with no id makes the lookup return null, which raises the same
    	// ".updateOptionValue.null" error as a record that does not exist.
    	MrOptionValue oldMrOptionValue = getOptionValueModelById(mrOptionValueDomain.getOptionValueId());
		if(null == oldMrOptionValue){
			throw new ApiException(SYS_CODE + ".updateOptionValue.null", "数据为空");
		}
		MrOptionValue mrOptionValue = makeOptionValue(mrOptionValueDomain, oldMrOptionValue);
		this.setOptionValueUpdataDefault(mrOptionValue);
		this.updateOptionValueModel(mrOptionValue);
    }
    public MrOptionValue getOptionValue(Integer optionValueId) {
		return getOptionValueModelById(optionValueId);
    }

    public void deleteOptionValue(Integer optionValueId) throws ApiException {
    	deleteOptionValueModel(optionValueId);
    }



    /**
     * Runs the list query and the count with the same parameter map, and sets only the record
     * count on PageTools. A failed query leaves the list null and a failed count leaves 0, without
     * an exception.
     */
    public QueryResult<MrOptionValue> queryOptionValuePage(Map<String,Object> parammap) {
        List<MrOptionValue> list=queryOptionValueModelPage(parammap);
        QueryResult<MrOptionValue> qr=new QueryResult<MrOptionValue>();
        PageTools pt=new PageTools();
        pt.setRecordCount(countOptionValue(parammap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }
    
    @Override
    public void saveOptionValueList(List<MrOptionValueDomain> mrOptionValueDomainList) throws ApiException {
    	// A null or empty list does nothing. Elements are saved in order, each with its own code
    	// lookup. An exception from one stops the loop, after the earlier elements have already
    	// been passed to insert.
    	if(ListUtil.isEmpty(mrOptionValueDomainList)){
    		return ;
    	}
    	for(MrOptionValueDomain mrOptionValueDomain : mrOptionValueDomainList){
    		this.saveOptionValue(mrOptionValueDomain);
    	}
    }
    
    @Override
	public void deleteOptionValueByCode(String appmanageIcode, String productCode) throws ApiException {
    	deleteOptionValueModelByCode(appmanageIcode,productCode);
	}
    /**
     * Both codes must be non-blank; if either is blank, nothing is deleted and no error is raised.
     * Mapper errors are rethrown as ApiException.
     */
    private void deleteOptionValueModelByCode(String appmanageIcode, String productCode) {
		if(StringUtils.isBlank(appmanageIcode))return;
		if(StringUtils.isBlank(productCode))return;
		try {
			mrOptionValueMapper.deleteByCode(appmanageIcode,productCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOptionValueModelByCode.ex", e);
        }
	}
}
