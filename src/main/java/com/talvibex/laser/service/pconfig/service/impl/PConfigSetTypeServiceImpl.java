/*
 * Implements create, read, update, delete, state change and paged query for parameter-set type
 * rows, each going through the injected type mapper. Saves and updates check the bean, copy it
 * onto a new or loaded model with BeanUtils, stamp defaults using the database clock, then write.
 * Reads log mapper errors and answer null or 0, while writes raise ApiException. The mapper setter
 * must run before any other call.
 */
package com.talvibex.laser.service.pconfig.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pconfig.dao.PcPConfigSetTypeMapper;
import com.talvibex.laser.service.pconfig.domain.PcPConfigSetTypeDomainBean;
import com.talvibex.laser.service.pconfig.model.PcPConfigSetType;
import com.talvibex.laser.service.pconfig.service.PConfigSetTypeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  <p>Title:PConfigSetTypeServiceImpl</p>
 *  <p>Description: 参数设置TYPE表服务实现</p>
 */

public class PConfigSetTypeServiceImpl extends BaseServiceImpl  implements PConfigSetTypeService{
	/**
	 * Every log key and exception code from this class starts with this prefix.
	 */
	public static final String SYS_CODE = "pc.PCONFIG.PConfigSetTypeServiceImpl";
	
	private PcPConfigSetTypeMapper pcPConfigSetTypeMapper;
	
	public void setPcPConfigSetTypeMapper(PcPConfigSetTypeMapper pcPConfigSetTypeMapper) {
        this.pcPConfigSetTypeMapper = pcPConfigSetTypeMapper;
    }
    /**
     * Time comes from the database; a failure is logged and yields null, which then lands in the
     * timestamp fields.
     */
    private Date getSysDate() {
        try {
            return pcPConfigSetTypeMapper.selectSysDate();
        } catch (Exception e) {
        	logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }
    /**
     * 校验
     * @param pcPConfigSetTypeDomainBean
     * @return
     */
    private String checkPConfigSetType( PcPConfigSetTypeDomainBean pcPConfigSetTypeDomainBean) {
        // Returns empty for any non-null bean, so only null input is refused, with "参数为空".
        String 	msg = "";
        if (null == pcPConfigSetTypeDomainBean) {
        	return "参数为空";
        }
        return msg;
    }
    /**
     * 默认值设置
     * @param pcPConfigSetType
     */
    private void setPConfigSetTypeDefault(PcPConfigSetType pcPConfigSetType) {
        if (null == pcPConfigSetType) {
        	return;
        }
        // Only missing state and creation time are filled, state defaulting to 0; gmtModified is
        // always reset, by a separate clock lookup.
        if (null == pcPConfigSetType.getDataState()) {
        	pcPConfigSetType.setDataState(0);
        }
        if (null == pcPConfigSetType.getGmtCreate()) {
        	pcPConfigSetType.setGmtCreate(this.getSysDate());
        }
        pcPConfigSetType.setGmtModified(this.getSysDate());
    }
    private int getMaxCode(){
        try {
            return pcPConfigSetTypeMapper.getMaxCode();
        } catch (Exception e) {
        	logger.error(SYS_CODE+".getMaxCode", e);
        }
        return 0;
      }
    /**
     * 默认值设置
     * @param pcPConfigSetType
     */
    private void setPConfigSetTypeUpdataDefault(PcPConfigSetType pcPConfigSetType) {
        if (null == pcPConfigSetType) {
        	return;
        }
        // An update refreshes only the modification time; other fields come from the loaded row
        // and the bean.
        pcPConfigSetType.setGmtModified(this.getSysDate());
    }
    /**
     * 保存对象实体
     * @param pcPConfigSetType
     */
    private void savePConfigSetTypeModel( PcPConfigSetType pcPConfigSetType) throws ApiException {
        if (null == pcPConfigSetType) {
        	return;
        }
        try {
        	// Insert failures surface as ApiException with the cause attached, unlike reads, which
        	// only log.
        	pcPConfigSetTypeMapper.insert(pcPConfigSetType);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savePConfigSetTypeModel.ex", e);
        }
    }
    /**
     * 根据id获取对象实体
     * @param settypeId
     * @return
     */
    private PcPConfigSetType getPConfigSetTypeModelById(Integer settypeId) {
    	// Both a null id and a failed lookup give null, which updatePConfigSetType reports as
    	// "数据为空".
    	if (null == settypeId) {
        	return null;
        }
        try {
            return pcPConfigSetTypeMapper.selectByPrimaryKey(settypeId);
        } catch (Exception e) {
        	logger.error(SYS_CODE+".getPConfigSetTypeModelById", e);
        }
        return null;
    }
    /**
     * 根据id删除对象实体
     * @param settypeId
     */
    private void deletePConfigSetTypeModel( Integer settypeId) throws ApiException {
    	if (null == settypeId) {
        	return;
        }
    	int num = 0;
        try {
        	// Anything but exactly one deleted row throws; an unknown id gives 0 and the ".num"
        	// code.
        	num = pcPConfigSetTypeMapper.deleteByPrimaryKey(settypeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePConfigSetTypeModel.ex", e);
        }
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deletePConfigSetTypeModel.num");
		}
    }
    /**
     * 更新对象实体
     * @param pcPConfigSetType
     */
    private void updatePConfigSetTypeModel( PcPConfigSetType pcPConfigSetType) throws ApiException {
        if (null == pcPConfigSetType) {
        	return;
        }
        try {
        	pcPConfigSetTypeMapper.updateByPrimaryKeySelective(pcPConfigSetType);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePConfigSetTypeModel.ex", e);
        }
    }
    /**
     * 更新状态
     * @param settypeId
     * @param dataState
     * @param oldDataState
     */
    private void updateStatePConfigSetTypeModel( Integer settypeId ,Integer dataState,Integer oldDataState) throws ApiException {
    	// Nothing happens when the id or the new state is null; a null oldDataState is still sent
    	// in the map.
    	if (null == settypeId || null == dataState) {
    		return;
    	}
    	// The keys settypeId, dataState and oldDataState are what the mapper's state statement
    	// receives.
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("settypeId", settypeId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = pcPConfigSetTypeMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePConfigSetTypeModel.ex", e);
		}
		// No row changed, such as for an unknown id, raises the ".null" code.
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStatePConfigSetTypeModel.null");
		}
    }
    /**
	 * DomainBean -> Model
	 * 
	 * @param pcPConfigSetTypeDomainBean
	 * @param pcPConfigSetType
	 * @return
	 */
	private PcPConfigSetType makePConfigSetType(PcPConfigSetTypeDomainBean pcPConfigSetTypeDomainBean, PcPConfigSetType pcPConfigSetType) {
		if (null == pcPConfigSetTypeDomainBean) {
			return null;
		}
		// A null target means an insert, so a new model is built; updates pass the loaded row
		// here.
		if (null == pcPConfigSetType) {
			pcPConfigSetType = new PcPConfigSetType();
		}
		try {
			// The bean is copied onto the loaded row when updating, so unset bean fields keep
			// their stored values. A copy failure is logged and null is returned.
			BeanUtils.copyAllPropertys(pcPConfigSetType, pcPConfigSetTypeDomainBean);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makePConfigSetType", e);
			return null;
		}
		return pcPConfigSetType;
	}
	/**
     * 查询数据列表 带分页
     * @param parammap
     * @return
     */
    private List<PcPConfigSetType> queryPConfigSetTypeModelPage(Map<String, Object> parammap ) {
        try {
            // The map is passed to the mapper unchanged; errors are logged and give null.
            return pcPConfigSetTypeMapper.query(parammap);
        } catch (Exception e) {
        	logger.error(SYS_CODE+".queryPConfigSetTypeModel", e);
        }
        return null;
    }
    private int countPConfigSetType(Map<String, Object> map) {
        int i = 0;
        try {
            // Count errors are logged and reported as 0.
            i = pcPConfigSetTypeMapper.count(map);
        } catch (Exception e) {
        	logger.error(SYS_CODE + ".countPConfigSetType", e);
        }
        return i;
    }
    @Override
	public void savePConfigSetType(PcPConfigSetTypeDomainBean pcPConfigSetTypeDomainBean) throws ApiException {
		String msg = this.checkPConfigSetType(pcPConfigSetTypeDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePConfigSetType.checkPConfigSetType",msg);
        }
        PcPConfigSetType pcPConfigSetType = this.makePConfigSetType(pcPConfigSetTypeDomainBean, null);
        if (null == pcPConfigSetType) {
            // A conversion failure raises an ApiException carrying only the code, with no message
            // text.
            throw new ApiException(SYS_CODE + ".savePConfigSetType.makePConfigSetType");
        }
        // Defaults run after the copy, so values from the bean win over them.
        this.setPConfigSetTypeDefault(pcPConfigSetType);
    	this.savePConfigSetTypeModel(pcPConfigSetType);
	}
    @Override
	public void updatePConfigSetTypeState(Integer settypeId, Integer dataState,Integer oldDataState) throws ApiException {
		this.updateStatePConfigSetTypeModel(settypeId,dataState, oldDataState);
	}
    @Override
	public void updatePConfigSetType(PcPConfigSetTypeDomainBean pcPConfigSetTypeDomainBean) throws ApiException {
		String msg = this.checkPConfigSetType(pcPConfigSetTypeDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePConfigSetType.checkPConfigSetType",msg);
        }
        // A bean without settypeId finds no row, and the update stops with "数据为空".
        PcPConfigSetType p = this.getPConfigSetTypeModelById(pcPConfigSetTypeDomainBean.getSettypeId());
        if (null == p) {
            throw new ApiException(SYS_CODE + ".updatePConfigSetType.null", "数据为空");
        }
        // The loaded row is the copy target, so the write carries stored values merged with the
        // bean's.
        PcPConfigSetType pcPConfigSetType = this.makePConfigSetType(pcPConfigSetTypeDomainBean, p);
        if (null == pcPConfigSetType) {
            throw new ApiException(SYS_CODE + ".updatePConfigSetType.makePConfigSetType");
        }
        this.setPConfigSetTypeUpdataDefault(pcPConfigSetType);
    	this.updatePConfigSetTypeModel(pcPConfigSetType);
	}
    @Override
	public PcPConfigSetType getPConfigSetType(Integer settypeId) {
		return this.getPConfigSetTypeModelById(settypeId);
	}
	@Override
	public void deletePConfigSetType(Integer settypeId) throws ApiException {
		this.deletePConfigSetTypeModel(settypeId);
	}
	@Override
	public QueryResult<PcPConfigSetType> queryPConfigSetTypePage(Map<String, Object> map) {
		// List and count share the map, so the record count follows the same filter; a failed
		// query leaves the list null and the count 0.
		List<PcPConfigSetType> list = this.queryPConfigSetTypeModelPage(map);
		QueryResult<PcPConfigSetType> qr = new QueryResult<PcPConfigSetType>();
		//创建分页类
    	PageTools pageTools = new PageTools();
    	pageTools.setRecordCount(this.countPConfigSetType(map));
    	qr.setPageTools(pageTools);
    	qr.setList(list);
		return qr;
	}
	
}
