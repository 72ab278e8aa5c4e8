/*
 * Implements create, read, update, delete and paged query of message-state records on top of
 * ImsgImsgstateMapper. Public methods check the domain bean, copy it into an ImsgImsgstate model
 * through makeImsgstate, fill defaults, and then call private wrappers around the mapper. Write
 * wrappers turn mapper exceptions into ApiException codes built from SYS_CODE. Read wrappers log
 * the failure and return null or 0 instead. The mapper must be injected through its setter before
 * any method is used.
 */
package com.talvibex.laser.service.imsg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.imsg.dao.ImsgImsgstateMapper;
import com.talvibex.laser.service.imsg.domain.ImsgImsgstateDomainBean;
import com.talvibex.laser.service.imsg.model.ImsgImsgstate;
import com.talvibex.laser.service.imsg.service.ImsgstateService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息状态信息Service服务接口实现类
 *
 */
public class ImsgstateServiceImpl  extends BaseServiceImpl  implements ImsgstateService {
	/**
	 * Prefix for every logger entry and ApiException code raised here; the method name and a
	 * suffix such as .ex or .num are appended to it.
	 */
	public static final String SYS_CODE = "imsg.IMSG.ImsgstateServiceImpl";

	/**
	 * Sole data-access dependency, used by every method; it stays null until
	 * setImsgImsgstateMapper runs.
	 */
	private ImsgImsgstateMapper imsgImsgstateMapper;

	public void setImsgImsgstateMapper(
			ImsgImsgstateMapper imsgImsgstateMapper) {
		this.imsgImsgstateMapper = imsgImsgstateMapper;
	}
	/**
	 * Takes the current date from the database, not the JVM clock; on any failure it logs and
	 * returns null, so a new record can keep a null gmtCreate.
	 */
	private Date getSysDate() {
		try {
			return imsgImsgstateMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	/**
	 * Returns a non-blank message only for a null bean; any other bean gives an empty string,
	 * which callers treat as passing.
	 */
	private String checkImsgstate(ImsgImsgstateDomainBean imsgImsgstateDomainBean) {
		if (null == imsgImsgstateDomainBean) {
			return "参数为空";
		}
		String msg = "";
				
		return msg;
	}

	/**
	 * Fills only the fields the caller left empty before insert: dataState 0, gmtCreate from the
	 * database date, and a code derived from the highest stored code.
	 */
	private void setImsgstateDefault(ImsgImsgstate imsgImsgstate) {
		if (null == imsgImsgstate) {
			return;
		}
		if (null == imsgImsgstate.getDataState()) {
			imsgImsgstate.setDataState(0);
		}
		if (null == imsgImsgstate.getGmtCreate()) {
			imsgImsgstate.setGmtCreate(this.getSysDate());
		}
		// A blank code becomes the stored maximum plus one, e.g. a maximum of 41 passes 42 to
		// makeMaxCode8; if the lookup fails getMaxCode gives 0 and 1 is passed.
		if (StringUtils.isBlank(imsgImsgstate.getImsgstateCode())) {
			int num = this.getMaxCode();
			num++;
			imsgImsgstate.setImsgstateCode(this.makeMaxCode8(num));
		}
	}
	/**
	 * Returns 0 when the mapper throws, so code generation carries on from 1 rather than aborting
	 * the save.
	 */
	private int getMaxCode(){
		int maxCode = 0;
		try {
			maxCode = imsgImsgstateMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMaxCode", e);
		}
		return maxCode;
	}
	private void setImsgstateUpdataDefault(ImsgImsgstate imsgImsgstate) {
		if (null == imsgImsgstate) {
			return;
		}
	}

	/**
	 * A null model is skipped without error; any insert exception becomes an ApiException, and the
	 * original exception is not passed on.
	 */
	private void saveImsgstateModel(ImsgImsgstate imsgImsgstate)
			throws ApiException {
		if (null == imsgImsgstate) {
			return;
		}
		try {
			imsgImsgstateMapper.insert(imsgImsgstate);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
		}
	}

	/**
	 * A null id returns null without calling the mapper; a lookup failure is logged and also
	 * returns null, so callers cannot tell a missing row from a failed read.
	 */
	private ImsgImsgstate getImsgstateModelById(Integer imsgstateId) {
		if (null == imsgstateId) {
			return null;
		}
		try {
			return imsgImsgstateMapper.selectByPrimaryKey(imsgstateId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getImsgstateModelById", e);
			return null;
		}
	}
	
	private ImsgImsgstate getImsgstateModelByImsgCode(String imsgCode) {
		if (null == imsgCode) {
			return null;
		}
		try {
			return imsgImsgstateMapper.selectByImsgCode(imsgCode);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getImsgstateModelByCode", e);
			return null;
		}
	}

	/**
	 * Exactly one row must be removed: 0 rows (unknown id) or more than one both raise the .num
	 * ApiException, and a mapper exception raises .ex.
	 */
	private void deleteImsgstateModel(Integer imsgstateId)
			throws ApiException {
		if (null == imsgstateId) {
			return;
		}
		int num = 0;
		try {			
			num = imsgImsgstateMapper.deleteByPrimaryKey(imsgstateId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteImsgstateModel.ex");
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteImsgstateModel.num");
		}
	}

	private void updateImsgstateModel(ImsgImsgstate imsgImsgstate)
			throws ApiException {
		if (null == imsgImsgstate) {
			return;
		}
		try {
			imsgImsgstateMapper.updateByPrimaryKeySelective(imsgImsgstate);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateImsgstateModel.ex");
		}
	}

	/**
	 * Packs the id, new state and expected old state into one parameter map for the mapper;
	 * oldDataState goes in even when null. A null id or null new state makes the call do nothing.
	 */
	private void updateStateImsgstateModel(Integer imsgstateId,
			Integer dataState, Integer oldDataState) throws ApiException {
		if (null == imsgstateId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("imsgstateId", imsgstateId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = imsgImsgstateMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateImsgstateModel.ex");
		}
		// Zero changed rows is reported as the .null ApiException, so callers learn that nothing
		// was updated.
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateImsgstateModel.null");
		}
	}

	/**
	 * With oldImsgImsgstate null a fresh model is built (insert path); otherwise the loaded row is
	 * overwritten in place with the bean's properties (update path). A copy failure is only
	 * logged, so the model may come back partly filled.
	 */
	private ImsgImsgstate makeImsgstate(ImsgImsgstateDomainBean imsgImsgstateDomainBean, ImsgImsgstate oldImsgImsgstate) {
		if (null == imsgImsgstateDomainBean) {
			return null;
		}
		ImsgImsgstate imsgImsgstate = oldImsgImsgstate;
		if (null == imsgImsgstate) {
			imsgImsgstate = new ImsgImsgstate();
		}
            try {
                BeanUtils.copyAllPropertys(imsgImsgstate, imsgImsgstateDomainBean);
            } catch (Exception e) {
              this.logger.error(SYS_CODE+".makeImsgstate", e);
            }
		return imsgImsgstate;
	}

	/**
	 * Returns null, not an empty list, when the query throws.
	 */
	private List<ImsgImsgstate> queryImsgstateModelPage(Map<String, Object> map){
		try {
			return imsgImsgstateMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryImsgstateModel", e);
			return null;
		}
	}

	private int countImsgstate(Map<String, Object> map){
		int count = 0;
		try {
			count = imsgImsgstateMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countImsgstate", e);
		}
		return count;
	}
	
	@Override
	public void saveImsgstate(ImsgImsgstateDomainBean imsgImsgstateDomainBean)
			throws ApiException {
		String checkmsg = this.checkImsgstate(imsgImsgstateDomainBean);
		if (StringUtils.isNotBlank(checkmsg)) {
			throw new ApiException(SYS_CODE + ".saveImsgstate.checkImsgstate", checkmsg);
		}
		// Defaults run after the copy, so they fill only what the bean left empty.
		ImsgImsgstate imsgImsgstate = makeImsgstate(imsgImsgstateDomainBean, null);
		this.setImsgstateDefault(imsgImsgstate);
		this.saveImsgstateModel(imsgImsgstate);
		
	}

	@Override
	public void updateImsgstateState(Integer imsgstateId, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateImsgstateModel(imsgstateId, dataState, oldDataState);
		
	}

	/**
	 * Overloads the private updateImsgstateModel(ImsgImsgstate); the parameter type selects this
	 * public entry point. The row must already exist under imsgstateId, or the .null ApiException
	 * is raised before any write.
	 */
	@Override
	public void updateImsgstateModel(ImsgImsgstateDomainBean imsgImsgstateDomainBean)
			throws ApiException {
		String checkmsg = this.checkImsgstate(imsgImsgstateDomainBean);
		if (StringUtils.isNotBlank(checkmsg)) {
			throw new ApiException(SYS_CODE + ".updateImsgstate.checkImsgstate", checkmsg);
		}
		ImsgImsgstate oldImsgImsgstate = this.getImsgstateModelById(imsgImsgstateDomainBean.getImsgstateId());
		if (null == oldImsgImsgstate) {
			throw new ApiException(SYS_CODE+".updateImsgstate.null", "数据为空");
		}
		ImsgImsgstate imsgImsgstate = this.makeImsgstate(imsgImsgstateDomainBean, oldImsgImsgstate);
		this.setImsgstateUpdataDefault(imsgImsgstate);
		this.updateImsgstateModel(imsgImsgstate);
	}

	@Override
	public ImsgImsgstate getImsgstate(Integer imsgstateId) {
		return this.getImsgstateModelById(imsgstateId);
	}

	@Override
	public ImsgImsgstate getImsgstateByCode(String imsgCode) {
		return this.getImsgstateModelByImsgCode(imsgCode);
	}

	@Override
	public void deleteImsgstate(Integer imsgstateId) throws ApiException {
		this.deleteImsgstateModel(imsgstateId);
		
	}
	
	/**
	 * The list query and the count use the same map; the page tools carry only the record count,
	 * and if both fail the list is null while the count is 0.
	 */
	@Override
	public QueryResult<ImsgImsgstate> queryImsgstatePage(Map<String, Object> map) {
		List<ImsgImsgstate> list = this.queryImsgstateModelPage(map);
		QueryResult<ImsgImsgstate> qr = new QueryResult<ImsgImsgstate>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countImsgstate(map));
		qr.setPageTools(pageTools);
		qr.setList(list);
		return qr;
	}

	@Override
	public List<ImsgImsgstate> queryImsgstateList(Map<String, Object> map) {
		List<ImsgImsgstate> list = this.queryImsgstateModelPage(map);
		return list;
	}

}
