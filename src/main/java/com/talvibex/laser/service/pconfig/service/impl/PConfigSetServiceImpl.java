/*
 * Implements create, read, update, delete, state change and query operations for parameter-setting
 * rows, passing each one to the injected mapper. Public methods check the input bean, copy it onto
 * a model with BeanUtils, fill timestamps and state, then call private model helpers that wrap the
 * mapper calls. Write helpers turn mapper exceptions into ApiException, while read helpers log
 * through the inherited logger and return null or 0. queryPConfigSetList builds a tree by querying
 * child rows whose scope equals a parent's key, then copies that tree into return beans. The
 * mapper setter must be called before any other method.
 */
package com.talvibex.laser.service.pconfig.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pconfig.dao.PcPConfigSetMapper;
import com.talvibex.laser.service.pconfig.domain.PcPConfigSetDomainBean;
import com.talvibex.laser.service.pconfig.domain.PcPConfigSetReDomainBean;
import com.talvibex.laser.service.pconfig.model.PcPConfigSet;
import com.talvibex.laser.service.pconfig.service.PConfigSetService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 *  <p>Title:PConfigSetServiceImpl</p>
 *  <p>Description: 参数设置表服务实现</p>
 */

public class PConfigSetServiceImpl extends BaseServiceImpl  implements PConfigSetService{
	/**
	 * Prefix for every log key and ApiException code raised here; for example,
	 * ".savePConfigSet.makePConfigSet" is appended to it.
	 */
	public static final String SYS_CODE = "pc.PCONFIG.PConfigSetServiceImpl";
	
	private PcPConfigSetMapper pcPConfigSetMapper;
	
	public void setPcPConfigSetMapper(PcPConfigSetMapper pcPConfigSetMapper) {
        this.pcPConfigSetMapper = pcPConfigSetMapper;
    }
    /**
     * Reads the current time from the database, not the JVM; if the query throws, the error is
     * logged and null is returned, so timestamps set from it stay null.
     */
    private Date getSysDate() {
        try {
            return pcPConfigSetMapper.selectSysDate();
        } catch (Exception e) {
        	logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }
    /**
     * 校验
     * @param pcPConfigSetDomainBean
     * @return
     */
    private String checkPConfigSet( PcPConfigSetDomainBean pcPConfigSetDomainBean) {
        // Only a null bean fails; any non-null bean yields the empty string, which callers treat
        // as valid through StringUtils.isNotBlank.
        String 	msg = "";
        if (null == pcPConfigSetDomainBean) {
        	return "参数为空";
        }
        return msg;
    }
    /**
     * 默认值设置
     * @param pcPConfigSet
     */
    private void setPConfigSetDefault(PcPConfigSet pcPConfigSet) {
        if (null == pcPConfigSet) {
        	return;
        }
        // State and creation time given by the caller are kept; only missing ones are filled, with
        // state defaulting to 0.
        if (null == pcPConfigSet.getDataState()) {
        	pcPConfigSet.setDataState(0);
        }
        if (null == pcPConfigSet.getGmtCreate()) {
        	pcPConfigSet.setGmtCreate(this.getSysDate());
        }
        // The modification time is overwritten on every insert by a second database time lookup,
        // so gmtCreate and gmtModified can differ slightly.
        pcPConfigSet.setGmtModified(this.getSysDate());
    }
    private int getMaxCode(){
        try {
            return pcPConfigSetMapper.getMaxCode();
        } catch (Exception e) {
        	logger.error(SYS_CODE+".getMaxCode", e);
        }
        return 0;
      }
    /**
     * 默认值设置
     * @param pcPConfigSet
     */
    private void setPConfigSetUpdataDefault(PcPConfigSet pcPConfigSet) {
        if (null == pcPConfigSet) {
        	return;
        }
        // On update only gmtModified is refreshed; gmtCreate and dataState keep what the loaded
        // row and the copied bean gave them.
        pcPConfigSet.setGmtModified(this.getSysDate());
    }
    /**
     * 保存对象实体
     * @param pcPConfigSet
     */
    private void savePConfigSetModel( PcPConfigSet pcPConfigSet) throws ApiException {
        if (null == pcPConfigSet) {
        	return;
        }
        try {
        	// Any mapper exception becomes an ApiException carrying the cause, so a failed insert
        	// reaches the caller instead of only being logged.
        	pcPConfigSetMapper.insert(pcPConfigSet);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savePConfigSetModel.ex", e);
        }
    }
    /**
     * 根据id获取对象实体
     * @param pconfigsetId
     * @return
     */
    private PcPConfigSet getPConfigSetModelById(Integer pconfigsetId) {
    	// A null id returns null without touching the database; the same null comes back when the
    	// lookup throws, so callers cannot tell a missing row from a failed query.
    	if (null == pconfigsetId) {
        	return null;
        }
        try {
            return pcPConfigSetMapper.selectByPrimaryKey(pconfigsetId);
        } catch (Exception e) {
        	logger.error(SYS_CODE+".getPConfigSetModelById", e);
        }
        return null;
    }
    /**
     * 根据id删除对象实体
     * @param pconfigsetId
     */
    private void deletePConfigSetModel( Integer pconfigsetId) throws ApiException {
    	if (null == pconfigsetId) {
        	return;
        }
    	int num = 0;
        try {
        	// The delete must hit exactly one row: an id that matches nothing gives num 0 and
        	// throws the ".num" ApiException.
        	num = pcPConfigSetMapper.deleteByPrimaryKey(pconfigsetId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePConfigSetModel.ex", e);
        }
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deletePConfigSetModel.num");
		}
    }
    /**
     * 更新对象实体
     * @param pcPConfigSet
     */
    private void updatePConfigSetModel( PcPConfigSet pcPConfigSet) throws ApiException {
        if (null == pcPConfigSet) {
        	return;
        }
        try {
        	pcPConfigSetMapper.updateByPrimaryKeySelective(pcPConfigSet);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePConfigSetModel.ex", e);
        }
    }
    /**
     * 更新状态
     * @param pconfigsetId
     * @param dataState
     * @param oldDataState
     */
    private void updateStatePConfigSetModel( Integer pconfigsetId ,Integer dataState,Integer oldDataState) throws ApiException {
    	// A null id or target state returns silently without updating; oldDataState may be null
    	// and is still put in the map.
    	if (null == pconfigsetId || null == dataState) {
    		return;
    	}
    	// The keys pconfigsetId, dataState and oldDataState are the names the mapper's state
    	// statement receives.
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("pconfigsetId", pconfigsetId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = pcPConfigSetMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePConfigSetModel.ex", e);
		}
		// Zero affected rows, for example when no row has that id, raises the ".null"
		// ApiException.
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStatePConfigSetModel.null");
		}
    }
    /**
	 * DomainBean -> Model
	 * 
	 * @param pcPConfigSetDomainBean
	 * @param pcPConfigSet
	 * @return
	 */
	private PcPConfigSet makePConfigSet(PcPConfigSetDomainBean pcPConfigSetDomainBean, PcPConfigSet pcPConfigSet) {
		// A null model means an insert, so a fresh model is built; updatePConfigSet passes the row
		// it loaded instead.
		if (null == pcPConfigSetDomainBean) {
			return null;
		}
		if (null == pcPConfigSet) {
			pcPConfigSet = new PcPConfigSet();
		}
		try {
			// Copies the bean onto the given model. On update that model is the loaded row, so
			// fields the bean does not set keep their stored values. A copy failure is logged
			// and null is returned.
			BeanUtils.copyAllPropertys(pcPConfigSet, pcPConfigSetDomainBean);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makePConfigSet", e);
			return null;
		}
		return pcPConfigSet;
	}
	/**
     * 查询数据列表 带分页
     * @param parammap
     * @return
     */
    private List<PcPConfigSet> queryPConfigSetModelPage(Map<String, Object> parammap ) {
        try {
            // The map goes to the mapper unchanged, so any paging keys are whatever the caller put
            // in it; failures are logged and give null.
            return pcPConfigSetMapper.query(parammap);
        } catch (Exception e) {
        	logger.error(SYS_CODE+".queryPConfigSetModel", e);
        }
        return null;
    }
    private int countPConfigSet(Map<String, Object> map) {
        int i = 0;
        try {
            i = pcPConfigSetMapper.count(map);
        } catch (Exception e) {
        	logger.error(SYS_CODE + ".countPConfigSet", e);
        }
        return i;
    }
    @Override
	public void savePConfigSet(PcPConfigSetDomainBean pcPConfigSetDomainBean) throws ApiException {
		// A null bean is rejected here with "参数为空" before any conversion.
		String msg = this.checkPConfigSet(pcPConfigSetDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePConfigSet.checkPConfigSet",msg);
        }
        PcPConfigSet pcPConfigSet = this.makePConfigSet(pcPConfigSetDomainBean, null);
        if (null == pcPConfigSet) {
            throw new ApiException(SYS_CODE + ".savePConfigSet.makePConfigSet", "数据转换失败");
        }
        // Defaults run after the copy, so they only fill fields the bean left null.
        this.setPConfigSetDefault(pcPConfigSet);
    	this.savePConfigSetModel(pcPConfigSet);
	}
    @Override
	public void updatePConfigSetState(Integer pconfigsetId, Integer dataState,Integer oldDataState) throws ApiException {
		this.updateStatePConfigSetModel(pconfigsetId,dataState, oldDataState);
	}
    @Override
	public void updatePConfigSet(PcPConfigSetDomainBean pcPConfigSetDomainBean) throws ApiException {
		String msg = this.checkPConfigSet(pcPConfigSetDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePConfigSet.checkPConfigSet",msg);
        }
        // A bean with a null pconfigsetId loads nothing and fails with "数据为空", so an update needs
        // an existing id.
        PcPConfigSet p = this.getPConfigSetModelById(pcPConfigSetDomainBean.getPconfigsetId());
        if (null == p) {
            throw new ApiException(SYS_CODE + ".updatePConfigSet.null", "数据为空");
        }
        // The loaded row is the copy target, so the update writes the stored row merged with the
        // bean's fields.
        PcPConfigSet pcPConfigSet = this.makePConfigSet(pcPConfigSetDomainBean, p);
        if (null == pcPConfigSet) {
            throw new ApiException(SYS_CODE + ".updatePConfigSet.makePConfigSet", "数据转换失败");
        }
        this.setPConfigSetUpdataDefault(pcPConfigSet);
    	this.updatePConfigSetModel(pcPConfigSet);
	}
    @Override
	public PcPConfigSet getPConfigSet(Integer pconfigsetId) {
		return this.getPConfigSetModelById(pconfigsetId);
	}
	@Override
	public void deletePConfigSet(Integer pconfigsetId) throws ApiException {
		this.deletePConfigSetModel(pconfigsetId);
	}
	@Override
	public QueryResult<PcPConfigSet> queryPConfigSetPage(Map<String, Object> map) {
		// The same map drives both the row query and the count, so the record count follows the
		// same filter; on failure the list is null and the count 0.
		List<PcPConfigSet> list = this.queryPConfigSetModelPage(map);
		QueryResult<PcPConfigSet> qr = new QueryResult<PcPConfigSet>();
		//创建分页类
    	PageTools pageTools = new PageTools();
    	pageTools.setRecordCount(this.countPConfigSet(map));
    	qr.setPageTools(pageTools);
    	qr.setList(list);
		return qr;
	}
	
	@Override
	public List<PcPConfigSetReDomainBean> queryPConfigSetList(Map<String, Object> map) {
		List<PcPConfigSetReDomainBean> pConfigSetReDomainBeanList = new ArrayList<>();
		// If the query fails, the list is null, passes through the tree loading unchanged and
		// leaves the returned list empty.
		List<PcPConfigSet> list = this.queryPConfigSetModelPage(map);
		list = this.getNextPConfigSetList(list);
		// The result list is filled in place; the conversion's return value is not used.
		this.modelListToDomainList(list, pConfigSetReDomainBeanList);
		return pConfigSetReDomainBeanList;
	}
	
	// 递归加载下级配置：同类型且scope等于上级key的记录
	private List<PcPConfigSet> getNextPConfigSetList(List<PcPConfigSet> list){
		// Empty or null input comes back as is, which also ends the recursion at rows without
		// children.
		if(CollectionUtils.isEmpty(list)){
			return list;
		}
		for (PcPConfigSet pcPConfigSet : list) {
			String pconfigsetType = pcPConfigSet.getPconfigsetType();
			String pconfigsetKey = pcPConfigSet.getPconfigsetKey();
			// Rows missing a type or key cannot have children and are skipped.
			if(StringUtils.isBlank(pconfigsetKey)||StringUtils.isBlank(pconfigsetType)){
				continue;
			}
			Map<String, Object> paraMmap = new HashMap<>();
			paraMmap.put("pconfigsetType", pconfigsetType);
			// A row of type A with key k1 loads every type-A row whose scope is k1, and each of
			// those then loads rows scoped by its own key; each row with a key costs one query.
			paraMmap.put("pconfigsetScope", pconfigsetKey);
			List<PcPConfigSet> nextPcPConfigSetList = this.queryPConfigSetModelPage(paraMmap);
			if(CollectionUtils.isEmpty(nextPcPConfigSetList)){
				continue;
			}
			// Children are attached to the model in place, and the recursive call fills their own
			// children before the loop moves on.
			pcPConfigSet.setPcPConfigSetList(nextPcPConfigSetList);
			this.getNextPConfigSetList(nextPcPConfigSetList);
		}
			
		return list;
	}
	// 将Model树递归转换为ReDomainBean树
	private List<PcPConfigSetReDomainBean> modelListToDomainList(List<PcPConfigSet> list,List<PcPConfigSetReDomainBean> pConfigSetReDomainBeanList){
		// Returns null on empty input, but callers use only the list they passed in, which is
		// appended to.
		if(CollectionUtils.isEmpty(list)){
			return null;
		}
		for (PcPConfigSet pcPConfigSet : list) {
			PcPConfigSetReDomainBean pcPConfigSetReDomainBean = new PcPConfigSetReDomainBean();
			try {
				BeanUtils.copyAllPropertys(pcPConfigSetReDomainBean, pcPConfigSet);
			} catch (Exception e) {
				// A failed copy is raised, so the caller never gets a partial tree.
				throw new ApiException(SYS_CODE + ".modelListToDomainList.ex", e);
			}
			pConfigSetReDomainBeanList.add(pcPConfigSetReDomainBean);
			List<PcPConfigSet> nextPcPConfigSetList = pcPConfigSet.getPcPConfigSetList();
			if(CollectionUtils.isEmpty(nextPcPConfigSetList)){
				continue;
			}
			// Reuses a child list the property copy already produced, otherwise starts a new one,
			// then fills it from the child models.
			List<PcPConfigSetReDomainBean> nextPConfigSetReDomainBeanList = pcPConfigSetReDomainBean.getPcPConfigSetReDomainBeanList();
			if(null==nextPConfigSetReDomainBeanList){
				nextPConfigSetReDomainBeanList = new ArrayList<>();
			}
			this.modelListToDomainList(nextPcPConfigSetList, nextPConfigSetReDomainBeanList);
			pcPConfigSetReDomainBean.setPcPConfigSetReDomainBeanList(nextPConfigSetReDomainBeanList);
		}
		return pConfigSetReDomainBeanList;
	}
	@Override
	public PcPConfigSet queryPConfigSet(Map<String, Object> map) {
		// Only the first row in mapper order is returned; further matches are ignored, and a
		// failed or empty query gives null.
		List<PcPConfigSet> list = this.queryPConfigSetModelPage(map);
		if(CollectionUtils.isEmpty(list)){
			return null;
		}
		return list.get(0);
	}
}
