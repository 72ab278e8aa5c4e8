/*
 * Provides create, read, update, delete, state-change and paged query operations for
 * property-option records, plus a listing that pairs each option with its property. Public
 * operations check or convert an MrOptionDomain into the MrOption model, take timestamps from the
 * database clock and call one mapper method. Write failures become ApiException, and read failures
 * are logged and give null or zero. An insert without an option code gets one derived from the
 * current maximum code. The mapper and the property service are both set through setters and must
 * be present before use.
 */
package com.talvibex.laser.service.model.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.dao.MrOptionMapper;
import com.talvibex.laser.service.model.domain.MrOptionDomain;
import com.talvibex.laser.service.model.domain.MrOptionReDomain;
import com.talvibex.laser.service.model.domain.MrPropertyReDomain;
import com.talvibex.laser.service.model.model.MrOption;
import com.talvibex.laser.service.model.model.MrProperty;
import com.talvibex.laser.service.model.service.OptionService;
import com.talvibex.laser.service.model.service.PropertyService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionServiceImpl extends BaseServiceImpl implements OptionService {
    public static final String SYS_CODE = "mr.MODEL.OptionServiceImpl";
    
    //属性选项表 - 业务层
    
    private MrOptionMapper mrOptionMapper;
	public void setMrOptionMapper(MrOptionMapper mrOptionMapper) {
		this.mrOptionMapper = mrOptionMapper;
	}
	/**
	 * Takes the time from the database through the mapper; a failure is logged and returns null,
	 * which is then stored as the date.
	 */
	private Date getSysDate() {
        try {
            return this.mrOptionMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
   }
	
    /**
     * Rejects only a null argument; any other object gets the empty string, which passes the
     * callers' isNotBlank check.
     */
    private String checkOption(MrOptionDomain mrOptionDomain) {
        String errorinfo = "";
        if (null == mrOptionDomain) {
            return "参数为空";
        }
        
        return errorinfo;
    }

    /**
     * On top of the state and timestamp defaults, a blank option code is replaced with the next
     * one. For example, a maximum of 41 gives 42, which is passed to makeMaxCode8 to form the
     * stored code. Only the insert path calls this method.
     */
    private void setOptionDefault(MrOption mrOption) {
	    if (null == mrOption) {
            return;
        }
        if (null == mrOption.getDataState()) {
            mrOption.setDataState(0);
        }
        if (null == mrOption.getGmtCreate()) {
            mrOption.setGmtCreate(getSysDate());
        }
        mrOption.setGmtModified(getSysDate());
		if(StringUtils.isBlank(mrOption.getOptionCode())){
			// If getMaxCode fails it throws, so no code is generated and nothing is saved.
			int code=getMaxCode();
			code++;
			mrOption.setOptionCode(makeMaxCode8(code));
		}
    }
    /**
     * Unlike the other readers here, a failure is logged and rethrown as the unchecked
     * IllegalStateException, which passes up through saveOption without being wrapped in
     * ApiException.
     */
    private int getMaxCode() {
	    int code = 0;
        try {
            return this.mrOptionMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
            throw new IllegalStateException(SYS_CODE + ".getMaxCode", e);
        } 
	}
    private void setOptionUpdataDefault(MrOption mrOption) {
        if (null == mrOption) {
            return;
        }
        mrOption.setGmtModified(getSysDate());

    }

    private void saveOptionModel(MrOption mrOption) throws ApiException {
        if (null == mrOption) {
            return;
        }
        try {
            mrOptionMapper.insert(mrOption);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOptionModel.ex", e);
        }
    }

    private MrOption getOptionModelById(Integer optionId) {
        if (null == optionId) {
            return null;
        }
        try {
            return mrOptionMapper.selectByPrimaryKey(optionId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOptionModelById", e);
            return null;
        }
    }


    /**
     * Exactly one row must be deleted; 0 for an unknown id, or any other count, raises the .num
     * ApiException. A null id is ignored.
     */
    private void deleteOptionModel(Integer optionId) throws ApiException {
        if (null == optionId) {
            return;
        }
        int i = 0;
        try {
            i = mrOptionMapper.deleteByPrimaryKey(optionId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOptionModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteOptionModel.num");
        }
    }

    private void updateOptionModel(MrOption mrOption) throws ApiException {
        if (null == mrOption) {
            return;
        }
        try {
            mrOptionMapper.updateByPrimaryKeySelective(mrOption);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOptionModel.ex", e);
        }
    }

	/**
	 * Updates only the data state. oldDataState is put in the map even when null, and zero
	 * affected rows raises the .null ApiException.
	 */
	private void updateStateOptionModel(Integer optionId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == optionId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("optionId", optionId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = mrOptionMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOptionModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOptionModel.null");
        }
    }
	/**
	 * Copies domain values onto the given model, or onto a new one; copy errors are only logged
	 * and the partly filled model is returned.
	 */
	private MrOption makeOption(MrOptionDomain mrOptionDomain, MrOption mrOption) {
        if (null == mrOptionDomain) {
            return null;
        }
        if (null == mrOption) {
            mrOption = new MrOption();
        }
        try {
           BeanUtils.copyAllPropertys(mrOption, mrOptionDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOption", e);
        }
        return mrOption;
    }
	private List<MrOption> queryOptionModelPage(Map<String, Object> mrOptionDomain) {
        try {
            return mrOptionMapper.query(mrOptionDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOptionModel", e);
            return null;
        }
    }

    /**
     * Gives 0 both when nothing matches and when the count query fails.
     */
    private int countOption(Map<String, Object> mrOptionDomainMap) {
        int count = 0;
        try {
            count = mrOptionMapper.count(mrOptionDomainMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOption", e);
        }
        return count;
    }
	
	/**
	 * The null check in checkOption ensures makeOption does not return null, so setOptionDefault
	 * always fills in the code and dates before the insert.
	 */
	public void saveOption(MrOptionDomain mrOptionDomain) throws ApiException {
	    String checkMsg = checkOption(mrOptionDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException( SYS_CODE+".saveOption.checkOption",checkMsg);
        }
	    MrOption mrOption = makeOption(mrOptionDomain, null);
        setOptionDefault(mrOption);
        saveOptionModel(mrOption);
	}
	public void updateOptionState(Integer optionId, Integer dataState, Integer oldDataState) throws ApiException {
	    updateStateOptionModel( optionId, dataState, oldDataState);

	}
	public void updateOption(MrOptionDomain mrOptionDomain) throws ApiException {
		String checkMsg = checkOption(mrOptionDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateOption.checkOption",checkMsg);
        }
        // A missing row and a failed lookup both yield null here and are reported alike as the
        // .null ApiException.
        MrOption oldMrOption = getOptionModelById(mrOptionDomain.getOptionId());
        if (null == oldMrOption) {
            throw new ApiException(SYS_CODE + ".updateOption.null","数据为空");
        }

        // The domain is copied onto the stored row, so the update starts from the current record
        // and only the modified date is refreshed.
        MrOption mrOption = makeOption(mrOptionDomain, oldMrOption);
        setOptionUpdataDefault(mrOption);
        updateOptionModel(mrOption);
	}
	public MrOption getOption(Integer optionId) {
	    return getOptionModelById(optionId);
   	
	}
	public void deleteOption(Integer optionId) throws ApiException {
		deleteOptionModel(optionId);

	}
	/**
	 * The same map feeds the list and the count, so the record count matches the filter; if the
	 * list query fails, the list is null.
	 */
	public QueryResult<MrOption> queryOptionPage(Map<String, Object> map) {
		
		List<MrOption> list = queryOptionModelPage(map);
        QueryResult<MrOption> result = new QueryResult<MrOption>();
        PageTools pages = new PageTools();
        pages.setRecordCount(countOption(map));
        result.setPageTools(pages);
        result.setList(list);
        return result;
		
	}
	
    /**
     * Used only by queryOptionList to look up each option's property by its code.
     */
    private PropertyService propertyService;
    public void setPropertyService(PropertyService propertyService) {
        this.propertyService = propertyService;
    }
    
	/**
	 * Pairs each matching option with the property found by its propertyCode and drops any option
	 * whose property is not found. The result is null when the query finds nothing, but an empty
	 * list when options exist and none has a property. Example: three options, one with an unknown
	 * property code, give two entries.
	 */
	@Override
	public List<MrOptionReDomain> queryOptionList(Map<String, Object> map) {
		List<MrOption> mrOptionList = queryOptionModelPage(map);
		if(ListUtil.isEmpty(mrOptionList)){
			return null;
		}
		List<MrOptionReDomain> mrOptionReDomainList=new ArrayList<MrOptionReDomain>();
		for(MrOption mrOption:mrOptionList){
			MrProperty mrProperty=propertyService.getPropertyByCode(mrOption.getPropertyCode());
			if(mrProperty!=null){
				MrOptionReDomain mrOptionReDomain=makeOption(mrOption);
				mrOptionReDomain.setMrPropertyReDomain(makeProperty(mrProperty));
				mrOptionReDomainList.add(mrOptionReDomain);
			}
		}
		return mrOptionReDomainList;
	}
	
	
    /**
     * 
     * 属性选项表
     *
     */
    private MrOptionReDomain makeOption(MrOption mrOption) {
        if (null == mrOption) {
            return null;
        }
        // The opposite direction of the two-argument makeOption: it fills a new return object from
        // the model and only logs copy failures.
        MrOptionReDomain mrOptionReDomain = new MrOptionReDomain();
        try {
           BeanUtils.copyAllPropertys(mrOptionReDomain, mrOption);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOption", e);
        }
        return mrOptionReDomain;
    }	
	
	
	/**
	 * 属性表
	 */
    private MrPropertyReDomain makeProperty(MrProperty mrProperty) {
        if (null == mrProperty) {
            return null;
        }
        // Fills a new return object from the property; a failed copy is logged and the partly
        // filled object is still returned.
        MrPropertyReDomain mrPropertyReDomain = new MrPropertyReDomain();
        try {
           BeanUtils.copyAllPropertys(mrPropertyReDomain, mrProperty);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeProperty", e);
        }
        return mrPropertyReDomain;
    }	
	

}
