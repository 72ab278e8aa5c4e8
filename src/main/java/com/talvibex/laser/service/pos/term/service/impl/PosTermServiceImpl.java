/*
 * Manages POS terminal records: creating, updating, deleting and querying them through
 * PosTermMapper, keeping a backup row in PosTermInfTmpMapper, and running workflow state changes.
 * Write paths copy a PosTermDomain onto a PosTerm model, stamp timestamps from the database clock
 * and turn mapper failures or zero affected rows into ApiException. Read paths log mapper failures
 * and return null or 0, then fill display names from a data dictionary and from three cached
 * province, city and area maps. Editing an enabled terminal first backs up its row, and a later
 * workflow step to state "9" copies that backup back. Terminal numbers are handed out from a
 * cached batch of 100 that is refilled from the table's current maximum.
 */
package com.talvibex.laser.service.pos.term.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.dd.DdTransUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.dao.PosTermInfTmpMapper;
import com.talvibex.laser.service.pos.term.dao.PosTermMapper;
import com.talvibex.laser.service.pos.term.dao.PosTermMngMapper;
import com.talvibex.laser.service.pos.term.domain.PosTermDomain;
import com.talvibex.laser.service.pos.term.model.PosTerm;
import com.talvibex.laser.service.pos.term.model.PosTermInfTmp;
import com.talvibex.laser.service.pos.term.service.PosTermService;
import com.talvibex.laser.service.pos.term.vo.CityCodeVo;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class PosTermServiceImpl extends BaseServiceImpl implements PosTermService {
	public static final String SYS_CODE = "post.POS.TERM.PosTermServiceImpl";

	public void setPosTermInfTmpMapper(PosTermInfTmpMapper posTermInfTmpMapper) {
		this.posTermInfTmpMapper = posTermInfTmpMapper;
	}

	public void setPosTermMngMapper(PosTermMngMapper posTermMngMapper) {
		this.posTermMngMapper = posTermMngMapper;
	}

	/**
	 * Mappers are set through the setters and used without null checks, so all three must be set
	 * before any public method is called.
	 */
	private PosTermMapper posTermMapper;
	private PosTermInfTmpMapper posTermInfTmpMapper;
	private PosTermMngMapper posTermMngMapper;
	/** 省 主键 */
	public static final String PROVINCE_MAP_KEY = "0000";
	/** 城市缓存 */
	private static final String CACHECITYCODE_PROVINCE = "CACHE_PROVINCE";
	private static final String CACHECITYCODE_CITY = "CACHE_CITY";
	private static final String CACHECITYCODE_AREA = "CACHE_AREA";

	/**
	 * Dictionary key prefixes; a lookup key is prefix + "-" + code, so propTp "01" is looked up as
	 * "PosTermInf-propTp-01".
	 */
	private static final String PROPTP_KEY = "PosTermInf-propTp";
	private static final String DIALTP_KEY = "PosTermInf-dialTp";
	private static final String TERMTP_KEY = "PosTermInf-termTp";
	private static final String TERMFACTORY_KEY = "PosTermInf-termFactory";

	public void setPosTermMapper(PosTermMapper posTermMapper) {
		this.posTermMapper = posTermMapper;
	}

	/**
	 * Timestamps come from the database clock instead of the JVM clock; on a mapper failure the
	 * error is logged and null is returned, so callers may store a null date.
	 */
	private Date getSysDate() {
		try {
			return this.posTermMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("post.POS.TERM.PosTermServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * The only rejection is a null domain; any other input yields an empty message, which the
	 * callers' isNotBlank check lets through.
	 */
	private String checkPosTerm(PosTermDomain posTermDomain) {
		if (null == posTermDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Used on insert: dataState defaults to 0 and gmtCreate to the database time only when not
	 * already set, while gmtModified is always overwritten.
	 */
	private void setPosTermDefault(PosTerm posTerm) {
		if (null == posTerm) {
			return;
		}
		if (null == posTerm.getDataState()) {
			posTerm.setDataState(0);
		}
		if (null == posTerm.getGmtCreate()) {
			posTerm.setGmtCreate(getSysDate());
		}
		posTerm.setGmtModified(getSysDate());
	}

	/**
	 * Used on update: only gmtModified is refreshed, leaving gmtCreate and dataState as loaded.
	 */
	private void setPosTermUpdataDefault(PosTerm posTerm) {
		if (null == posTerm) {
			return;
		}
		posTerm.setGmtModified(getSysDate());
	}

	/**
	 * Any mapper exception becomes an ApiException without the cause attached; a null model is
	 * silently skipped.
	 */
	private void savePosTermModel(PosTerm posTerm) throws ApiException {
		if (null == posTerm) {
			return;
		}
		try {
			this.posTermMapper.insert(posTerm);
		} catch (Exception e) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.savePosTermModel.ex");
		}
	}

	/**
	 * Returns null both for a null id and when the lookup throws, so callers cannot tell a missing
	 * row from a failed query.
	 */
	private PosTerm getPosTermModelById(Integer termInfId) {
		if (null == termInfId) {
			return null;
		}
		try {
			return this.posTermMapper.selectByPrimaryKey(termInfId);
		} catch (Exception e) {
			this.logger.error("post.POS.TERM.PosTermServiceImpl.getPosTermModelById", e);
		}
		return null;
	}

	/**
	 * Exactly one row must be deleted; zero rows, or more than one, raise the ".num" ApiException.
	 */
	private void deletePosTermModel(Integer termInfId) throws ApiException {
		if (null == termInfId) {
			return;
		}
		int i = 0;
		try {
			i = this.posTermMapper.deleteByPrimaryKey(termInfId);
		} catch (Exception e) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.deletePosTermModel.ex");
		}
		if (1 != i) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.deletePosTermModel.num");
		}
	}

	private void updatePosTermModel(PosTerm posTerm) throws ApiException {
		if (null == posTerm) {
			return;
		}
		try {
			this.posTermMapper.updateByPrimaryKeySelective(posTerm);
		} catch (Exception e) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.updatePosTermModel.ex");
		}
	}

	/**
	 * The old state travels with the new one in the mapper parameters; a null id or null target
	 * state skips the call, and zero updated rows raise ApiException.
	 */
	private void updateStatePosTermModel(Integer termInfId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == termInfId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("termInfId", termInfId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.posTermMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.updateStatePosTermModel.ex");
		}
		if (i <= 0) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.updateStatePosTermModel.null");
		}
	}

	/**
	 * Unlike the query helpers, both a mapper exception and zero updated rows throw, so the
	 * caller's state change is never silently lost.
	 */
	private void updateAdminState(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.posTermMapper.updateAdminState(map);
		} catch (Exception e) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.updatePosTermAdminState.ex");
		}
		if (i <= 0) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.updatePosTermAdminState.null");
		}
	}

	@Override
	public void updateTermByKey(Map<String, Object> termParams) throws ApiException {
		updateTerm(termParams);
	}

	/**
	 * Uses the separate PosTermMngMapper with the caller's raw parameter map; the map is logged
	 * before throwing when no row was updated.
	 */
	private void updateTerm(Map<String, Object> termParams) throws ApiException {
		int rows = 0;
		try {
			rows = this.posTermMngMapper.updateTermByKey(termParams);
		} catch (Exception e) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.updateTermByKey.ex");
		}
		if (rows <= 0) {
			this.logger.error("update term error.param:" + termParams);
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.updateTermByKey.null");
		}
	}

	/**
	 * Copies the domain's properties onto the given model, or onto a new one when none is passed;
	 * a copy failure is only logged, so the returned model may be partly filled.
	 */
	private PosTerm makePosTerm(PosTermDomain posTermDomain, PosTerm posTerm) {
		if (null == posTermDomain) {
			return null;
		}
		if (null == posTerm) {
			posTerm = new PosTerm();
		}
		try {
			BeanUtils.copyAllPropertys(posTerm, posTermDomain);
		} catch (Exception e) {
			this.logger.error("post.POS.TERM.PosTermServiceImpl.makePosTerm", e);
		}
		return posTerm;
	}

	/**
	 * The three list queries share one pattern: return the mapper's list, or log and return null
	 * on failure, so page results can carry a null list.
	 */
	private List<PosTerm> queryPosTermModelPage(Map<String, Object> parammap) {
		try {
			return this.posTermMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("post.POS.TERM.PosTermServiceImpl.queryPosTermModel", e);
		}
		return null;
	}

	private List<PosTerm> queryTermKeyIussueApply(Map<String, Object> parammap) {
		try {
			return this.posTermMapper.queryTermKeyIussueApply(parammap);
		} catch (Exception e) {
			this.logger.error("post.POS.TERM.PosTermServiceImpl.queryPosTermModel", e);
		}
		return null;
	}
	
	private List<PosTerm> queryTermBySta(Map<String, Object> parammap) {
		try {
			return this.posTermMapper.queryTermByState(parammap);
		} catch (Exception e) {
			this.logger.error("post.POS.TERM.PosTermServiceImpl.queryPosTermModel", e);
		}
		return null;
	}

	/**
	 * The count helpers return 0 when the mapper throws, which callers cannot distinguish from a
	 * real count of zero.
	 */
	private int countPosTerm(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.posTermMapper.count(map);
		} catch (Exception e) {
			this.logger.error("post.POS.TERM.PosTermServiceImpl.countPosTerm", e);
		}
		return i;
	}

	private int countValidTerm(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.posTermMapper.countValidTerm(map);
		} catch (Exception e) {
			this.logger.error("post.POS.TERM.PosTermServiceImpl.countPosTerm", e);
		}
		return i;
	}
	
	private int coutTermKeyIussueApply(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.posTermMapper.coutTermKeyIussueApply(map);
		} catch (Exception e) {
			this.logger.error("post.POS.TERM.PosTermServiceImpl.countPosTerm", e);
		}
		return i;
	}
	
	private int countByStates(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.posTermMapper.countByStates(map);
		} catch (Exception e) {
			this.logger.error("post.POS.TERM.PosTermServiceImpl.countByStates", e);
		}
		return i;
	}

	@Override
	public void savePosTerm(PosTermDomain posTermDomain) throws ApiException {
		String msg = checkPosTerm(posTermDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.savePosTerm.checkPosTerm", msg);
		}
		PosTerm posTerm = makePosTerm(posTermDomain, null);
		setPosTermDefault(posTerm);
		savePosTermModel(posTerm);
	}

	@Override
	public Integer savePosTermReturnId(PosTermDomain posTermDomain) throws ApiException {
		String msg = checkPosTerm(posTermDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.savePosTerm.checkPosTerm", msg);
		}
		PosTerm posTerm = makePosTerm(posTermDomain, null);
		setPosTermDefault(posTerm);
		savePosTermModel(posTerm);
		// Returns the id found on the model after the insert, so it is only non-null if the mapper
		// writes the generated key back onto the model.
		return posTerm.getTermInfId();
	}

	@Override
	public PosTermDomain savePosTermReturnDomain(PosTermDomain posTermDomain) throws ApiException {
		String msg = checkPosTerm(posTermDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.savePosTerm.checkPosTerm", msg);
		}
		PosTerm posTerm = makePosTerm(posTermDomain, null);
		setPosTermDefault(posTerm);
		savePosTermModel(posTerm);
		// The generated id is copied back onto the caller's own domain object, which is then
		// returned rather than a new instance.
		posTermDomain.setTermInfId(posTerm.getTermInfId());
		return posTermDomain;
	}
	
	

	@Override
	public void updatePosTermState(Integer termInfId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStatePosTermModel(termInfId, dataState, oldDataState);
	}

	@Override
	public void updatePosTermAdminState(Integer termInfId, String targetState, String currentState, String tmpState)
			throws ApiException {
		// All four values are required; if any is missing the call returns quietly instead of
		// throwing.
		if (null == termInfId || StringUtils.isEmpty(targetState) || StringUtils.isEmpty(currentState)
				|| StringUtils.isEmpty(tmpState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("termInfId", termInfId);
		map.put("targetState", targetState);
		map.put("currentState", currentState);
		map.put("tmpState", tmpState);
		updateAdminState(map);
	}

	@Override
	public void updatePosTermStateInWf(Integer termInfId, String targetState, String currentState) throws ApiException {
		if (null == termInfId || StringUtils.isEmpty(targetState) || StringUtils.isEmpty(currentState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("termInfId", termInfId);
		map.put("targetState", targetState);
		map.put("currentState", currentState);
		// Target "9" does not use the parameter map; it restores the terminal from its backup row
		// instead of a direct state update.
		if ("9".equals(targetState)) {
			// 从备份恢复终端信息
			PosTerm posTerm = getPosTermModelById(termInfId);
			// Restoration happens only when termValid is "1" and termSta is "2"; in any other case
			// a "9" request changes nothing and raises no error.
			if ("1".equals(posTerm.getTermValid()) && "2".equals(posTerm.getTermSta())) {
				PosTermInfTmp posTermInfTmp = this.posTermInfTmpMapper.selectByPrimaryKey(posTerm.getTermTmpId());
				try {
					// Only non-null backup fields overwrite the current row, then termSta is
					// forced to "9" and the row is saved with a selective update.
					BeanUtils.copyAllPropertysNotNull(posTerm, posTermInfTmp);
					posTerm.setTermSta("9");
					updatePosTermModel(posTerm);
				} catch (Exception e) {
					this.logger.error("recovery backup term error.",e);
					throw new ApiException("post.POS.TERM.PosTermServiceImpl.updatePosTermAdminState.ex");
				}
			}
		}else {
			// Target "1" also sets termValid to "1" and target "4" sets it to "0"; other targets
			// change only the state.
			if ("1".equals(targetState)) {
				map.put("termValid", "1");
			}else if ("4".equals(targetState)) {
				map.put("termValid", "0");
			}
			updateStateInWf(map);
		}
	}

	/**
	 * Shared by the workflow paths; a mapper exception or zero updated rows both become
	 * ApiException with the admin-state error codes.
	 */
	private void updateStateInWf(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.posTermMapper.updateStateInWf(map);
		} catch (Exception e) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.updatePosTermAdminState.ex");
		}
		if (i <= 0) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.updatePosTermAdminState.null");
		}
	}

	/**
	 * A missing id or state skips the update silently; otherwise it goes straight to
	 * updateStateInWf.
	 */
	private void updateTermInWf(Integer termInfId, String targetState, String currentState) {
		if (null == termInfId || StringUtils.isEmpty(targetState) || StringUtils.isEmpty(currentState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("termInfId", termInfId);
		map.put("targetState", targetState);
		map.put("currentState", currentState);
		updateStateInWf(map);
	}
	
	@Override
	public void applyStop(Integer termInfId, String targetState, String currentState) throws ApiException {
		updateTermInWf(termInfId, targetState, currentState);
	}

	@Override
	public void submitApply(Integer termInfId, String targetState, String currentState) throws ApiException {
		updateTermInWf(termInfId, targetState, currentState);
	}

	@Override
	public void applyRecover(Integer termInfId, String targetState, String currentState) throws ApiException {
		updateTermInWf(termInfId, targetState, currentState);
	}

	@Override
	public void applyUpdate(Integer termInfId, String targetState, String currentState) throws ApiException {
		// Only target state "2" reaches the update; any other target is ignored without error.
		if ("2".equals(targetState)) {
			updateTermInWf(termInfId, targetState, currentState);
		}
	}

	@Override
	public boolean checkTermValid(String merchantId, String termId) throws ApiException {
		if (StringUtils.isBlank(merchantId) || StringUtils.isBlank(termId)) {
			return false;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("merchantId", merchantId);
		map.put("termId", termId);
		int count = countValidTerm(map);
		return count > 0;
	}

	

	@Override
	public void updatePosTerm(PosTermDomain posTermDomain) throws ApiException {
		String msg = checkPosTerm(posTermDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.updatePosTerm.checkPosTerm", msg);
		}
		// The domain must carry the id of an existing row; a missing row raises ApiException.
		PosTerm oldPosTerm = getPosTermModelById(posTermDomain.getTermInfId());
		if (null == oldPosTerm) {
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.updatePosTerm.null", "数据为空");
		}
		// When the current termSta is "1" the existing row is first backed up into the temporary
		// table so a later workflow step can restore it.
		if ("1".equals(oldPosTerm.getTermSta())) {
			// 备份
			PosTermInfTmp posTermInfTmp = new PosTermInfTmp();
			try {
				// A copy failure is only logged, so the backup insert can still go ahead with a
				// partly filled object.
				BeanUtils.copyAllPropertysNotNull(posTermInfTmp, oldPosTerm);
			} catch (Exception e) {
				this.logger.error("post.POS.TERM.PosTermServiceImplupdatePosTerm. OldPosTerm copy to posTermInfTmp error.", e);
			}
			this.posTermInfTmpMapper.insert(posTermInfTmp);
			// Links the terminal to its backup through the id read from the backup object after
			// insert; this link is saved by the update below.
			oldPosTerm.setTermTmpId(posTermInfTmp.getTermInfTmpId());
		}
		
		// The domain is copied onto the loaded row, so the later selective update includes both
		// the edited fields and the new backup link.
		PosTerm posTerm = makePosTerm(posTermDomain, oldPosTerm);
		setPosTermUpdataDefault(posTerm);
		updatePosTermModel(posTerm);
	}

	@Override
	public PosTerm getPosTerm(Integer termInfId) {
		PosTerm posTerm = getPosTermModelById(termInfId);
		decodeBizType(posTerm);
		return posTerm;
	}

	@Override
	public PosTerm getPosTermByTermId(String termId) throws ApiException {
		return selectByTermId(termId);
	}

	/**
	 * Unlike the other lookups, a mapper failure here is rethrown as ApiException with the cause
	 * attached.
	 */
	private PosTerm selectByTermId(String termId) {
		PosTerm posTerm = null;
		try {
			posTerm = this.posTermMapper.selectByTermId(termId);
		} catch (Exception e) {
			this.logger.error("post.POS.TERM.PosTermServiceImpl.getPosTermByTermId", e);
			throw new ApiException("post.POS.TERM.PosTermServiceImpl.getPosTermByTermId", e);
		}
		return posTerm;
	}

	@Override
	public void deletePosTerm(Integer termInfId) throws ApiException {
		deletePosTermModel(termInfId);
	}

	private void decodeBizType(PosTerm posTerm) {
		// Each coded field gets a name of the form code + "-" + dictionary value, for example
		// dialTp "02" becomes "02-" followed by the value for "PosTermInf-dialTp-02".
		if(StringUtils.isNotBlank(posTerm.getPropTp())) {
			posTerm.setPropTpName(posTerm.getPropTp() + "-"
					+ DdTransUtil.getDdValue(PROPTP_KEY + "-" + posTerm.getPropTp()));
		}
		if(StringUtils.isNotBlank(posTerm.getDialTp())) {
			posTerm.setDialTpName(posTerm.getDialTp() + "-"
					+ DdTransUtil.getDdValue(DIALTP_KEY + "-" + posTerm.getDialTp()));
		}
		if(StringUtils.isNotBlank(posTerm.getTermTp())) {
			posTerm.setTermTpName(posTerm.getTermTp() + "-"
					+ DdTransUtil.getDdValue(TERMTP_KEY + "-" + posTerm.getTermTp()));
		}
		if(StringUtils.isNotBlank(posTerm.getTermFactory())) {
			posTerm.setTermFactoryName(posTerm.getTermFactory() + "-"
					+ DdTransUtil.getDdValue(TERMFACTORY_KEY + "-" + posTerm.getTermFactory()));
		}
		if(StringUtils.isNotBlank(posTerm.getTermSta())) {
			// termStaName is the enabled label only for termSta "1"; any other non-blank value
			// gets the not-enabled label.
			posTerm.setTermStaName("1".equals(posTerm.getTermSta()) ? "启用":"未启用");
		}
		// The three cached maps are fetched for each single-record decode; the list version
		// fetches them once for all records.
		Map<String, List<CityCodeVo>> provinceMap = DisUtil.getMapByListJson(CACHECITYCODE_PROVINCE, String.class,CityCodeVo.class);
		Map<String, List<CityCodeVo>> cityMap = DisUtil.getMapByListJson(CACHECITYCODE_CITY, String.class,CityCodeVo.class);
		Map<String, List<CityCodeVo>> areaMap = DisUtil.getMapByListJson(CACHECITYCODE_AREA, String.class,CityCodeVo.class);
		decodeCity(provinceMap, cityMap, areaMap, posTerm);
	}

	/**
	 * Each level is matched by code inside the list under its parent key: province under
	 * PROVINCE_MAP_KEY, city under the province code, area under the city code; a level whose map,
	 * parent code or own code is missing is left undecoded.
	 */
	private void decodeCity(Map<String, List<CityCodeVo>> provinceMap, Map<String, List<CityCodeVo>> cityMap,
			Map<String, List<CityCodeVo>> areaMap, PosTerm posTerm) {
		String provicneTmp = posTerm.getProvince();
		String cityTmp = posTerm.getCity();

		if (MapUtil.isNotEmpty(provinceMap) && StringUtils.isNotBlank(posTerm.getProvince())) {
			// The loop stops at the first matching code, and the name becomes code + "-" +
			// description, for example "11-" followed by that entry's description.
			List<CityCodeVo> provinceList = provinceMap.get(PROVINCE_MAP_KEY);
			if (ListUtil.isNotEmpty(provinceList)) {
				for (CityCodeVo vo : provinceList) {
					if (vo.getCityCode().equals(posTerm.getProvince())) {
						posTerm.setProvinceName(vo.getCityCode() + "-" + vo.getCityDes());
						break;
					}
				}
			}
			
		}
		if (MapUtil.isNotEmpty(cityMap) && StringUtils.isNotBlank(provicneTmp) && StringUtils.isNotBlank(posTerm.getCity())) {
			// A city is only decoded when the terminal's province is set, because the city list is
			// found by the province code.
			List<CityCodeVo> cityList = cityMap.get(provicneTmp);
			if (ListUtil.isNotEmpty(cityList)) {
				for (CityCodeVo vo : cityList) {
					if (vo.getCityCode().equals(posTerm.getCity())) {
						posTerm.setCityName(vo.getCityCode() + "-" + vo.getCityDes());
						break;
					}
				}
			}
		}
		if (MapUtil.isNotEmpty(areaMap) && StringUtils.isNotBlank(cityTmp) && StringUtils.isNotBlank(posTerm.getArea())) {
			// An area is only decoded when the terminal's city is set, because the area list is
			// found by the city code.
			List<CityCodeVo> areaList = areaMap.get(cityTmp);
			if (ListUtil.isNotEmpty(areaList)) {
				for (CityCodeVo vo : areaList) {
					if (vo.getCityCode().equals(posTerm.getArea())) {
						posTerm.setAreaName(vo.getCityCode() + "-" + vo.getCityDes());
						break;
					}
				}
			}
		}

	}
	
	/**
	 * Same decoding as the single-record version, but with the cached maps read once before the
	 * loop.
	 */
	private void decodeBizType(List<PosTerm> posTermList) {
		Map<String, List<CityCodeVo>> provinceMap = DisUtil.getMapByListJson(CACHECITYCODE_PROVINCE, String.class,
				CityCodeVo.class);
		Map<String, List<CityCodeVo>> cityMap = DisUtil.getMapByListJson(CACHECITYCODE_CITY, String.class,
				CityCodeVo.class);
		Map<String, List<CityCodeVo>> areaMap = DisUtil.getMapByListJson(CACHECITYCODE_AREA, String.class,
				CityCodeVo.class);
		for (PosTerm posTerm : posTermList) {
			decodeCity(provinceMap, cityMap, areaMap, posTerm);
			if (StringUtils.isNotBlank(posTerm.getPropTp())) {
				posTerm.setPropTpName(posTerm.getPropTp() + "-"
						+ DdTransUtil.getDdValue(PROPTP_KEY + "-" + posTerm.getPropTp()));
			}
			if (StringUtils.isNotBlank(posTerm.getDialTp())) {
				posTerm.setDialTpName(posTerm.getDialTp() + "-"
						+ DdTransUtil.getDdValue(DIALTP_KEY + "-" + posTerm.getDialTp()));
			}
			if (StringUtils.isNotBlank(posTerm.getTermTp())) {
				posTerm.setTermTpName(posTerm.getTermTp() + "-"
						+ DdTransUtil.getDdValue(TERMTP_KEY + "-" + posTerm.getTermTp()));
			}
			if (StringUtils.isNotBlank(posTerm.getTermFactory())) {
				posTerm.setTermFactoryName(posTerm.getTermFactory() + "-"
						+ DdTransUtil.getDdValue(TERMFACTORY_KEY + "-" + posTerm.getTermFactory()));
			}
			if (StringUtils.isNotBlank(posTerm.getTermSta())) {
				posTerm.setTermStaName("1".equals(posTerm.getTermSta()) ? "启用" : "未启用");
			}
		}
	}
	
	

	@Override
	public QueryResult<PosTerm> queryPosTermPageExt(Map<String, Object> map) {
		List<PosTerm> posTermList = queryPosTermModelPage(map);
		if (CollectionUtils.isNotEmpty(posTermList)) {
			decodeBizType(posTermList);
		}
		QueryResult<PosTerm> queryResult = new QueryResult<PosTerm>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countPosTerm(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(posTermList);
		return queryResult;
	}

	@Override
	public QueryResult<PosTerm> queryPosTermPage(Map<String, Object> map) {
		List<PosTerm> posTermList = queryPosTermModelPage(map);
		if (CollectionUtils.isNotEmpty(posTermList)) {
			decodeBizType(posTermList);
		}
		QueryResult<PosTerm> queryResult = new QueryResult<PosTerm>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countPosTerm(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(posTermList);
		return queryResult;
	}

	@Override
	public QueryResult<PosTerm> queryPosTermKeyIussueApplyPage(Map<String, Object> map) {
		List<PosTerm> posTermList = queryTermKeyIussueApply(map);
		QueryResult<PosTerm> queryResult = new QueryResult<PosTerm>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(coutTermKeyIussueApply(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(posTermList);
		return queryResult;
	}
	
	@Override
	public QueryResult<PosTerm> queryTermByState(Map<String, Object> map) {
		List<PosTerm> posTermList = queryTermBySta(map);
		QueryResult<PosTerm> queryResult = new QueryResult<PosTerm>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countByStates(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(posTermList);
		return queryResult;
	}
	
	/**
	 * Returns the mapper's maximum number for the prefix, or the initial empty string when the
	 * query throws.
	 */
	private String queryMaxTermNo(String prefix) {
		String maxTermNo = "";
		try {
			maxTermNo = this.posTermMapper.queryMaxTermNo(prefix);
		} catch (Exception e) {
			this.logger.error("post.POS.TERM.PosTermServiceImpl.queryPosMaxTermNo", e);
		}
		return maxTermNo;
	}
	
	@Override
	public synchronized String queryPosMaxTermNo(String prefix) {
		String maxTermNo = "";
		try {
			List<String> termNos = DisUtil.getListJson("cacheTermNo",String.class);
			// 从缓存取
			if (CollectionUtils.isNotEmpty(termNos)) {
				// Takes the first cached number and writes the shortened list back so the next
				// call gets the following number.
				maxTermNo = termNos.remove(0);
				DisUtil.setJsonVer("cacheTermNo", termNos);
			}else {
				// 重新生成新的Term
				if (termNos == null) {
					// An empty or missing cache starts a new batch; the existing list is wrapped
					// rather than replaced when present.
					termNos = Collections.synchronizedList(new ArrayList<>());
				}else {
					termNos = Collections.synchronizedList(termNos);
				}
				maxTermNo = queryMaxTermNo(prefix);
				// With no stored maximum the count starts at prefix + "000000", so prefix "12"
				// gives a starting value of 12000000.
				if (StringUtils.isEmpty(maxTermNo)) {
					maxTermNo = prefix + "000000";
				}
				//每次放100个到集合中
				for (int i = 1; i <= 100; i++) {
					termNos.add(String.valueOf(Long.parseLong(maxTermNo)+i));
				}
				// The first new number is returned and the remaining 99 are cached; on any
				// exception the error is logged and the value held so far is returned.
				maxTermNo = termNos.remove(0);
				DisUtil.setJsonVer("cacheTermNo", termNos);
			}
		} catch (Exception e) {
			this.logger.error("post.POS.TERM.PosTermServiceImpl.queryPosMaxTermNo", e);
		}
		return maxTermNo;
	}

}
