/*
 * Turns AtAuctionUserginfoDomain input into AtSingleAuctionUserginfo records and reads and writes
 * them through the injected AtsAuctionUserginfoMapper. Create and update calls first validate the
 * input, then copy its properties onto a record with BeanUtils and apply timestamp and code
 * defaults before the mapper call. Each mapper operation has its own private wrapper. Write
 * wrappers turn mapper exceptions into ApiException, and single-row update and delete also require
 * exactly one affected row. Read wrappers log and return null or 0 instead. The mapper must be set
 * through its setter before any method that reaches it is called.
 */
package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.dao.AtsAuctionUserginfoMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionUserginfoDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionUserginfoReDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuctionUserginfo;
import com.talvibex.laser.service.ats.service.AtsAuctionUserginfoService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtsAuctionUserginfoServiceImpl extends BaseServiceImpl implements AtsAuctionUserginfoService {
	/**
	 * Prefix for every logger key and ApiException code raised here, so errors can be traced to
	 * this service and the failing method.
	 */
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".AtAuctionUserginfoServiceImpl";
	/**
	 * Stays null until setAtsAuctionUserginfoMapper is called. Every data-access method
	 * dereferences it.
	 */
	private AtsAuctionUserginfoMapper atsAuctionUserginfoMapper;

	public void setAtsAuctionUserginfoMapper(AtsAuctionUserginfoMapper atsAuctionUserginfoMapper) {
		this.atsAuctionUserginfoMapper = atsAuctionUserginfoMapper;
	}


	/**
	 * 
	 * 时间戳（始终为空）
	 *
	 */
	private Date getSysDate() {
		return null;
	}

	/**
	 * 
	 * 数据校验
	 *
	 */
	private String checkatAuctionUserginfo(AtAuctionUserginfoDomain atAuctionUserginfoDomain) {
		// A null domain gives a single fixed message. Otherwise messages are appended with a
		// trailing semicolon, and an empty string means the input passed.
		if (null == atAuctionUserginfoDomain) {
			return "参数为空";
		}
		String msg = "";
    	if(StringUtils.isBlank(atAuctionUserginfoDomain.getTenantCode())){
    		msg += "TenantCode为空;";
    	}
		return msg;
	}

	/**
	 * 
	 * 设置默认值
	 *
	 */
	private void setatAuctionUserginfoDefault(AtSingleAuctionUserginfo atSingleAuctionUserginfo) {
		if (null == atSingleAuctionUserginfo) {
			return;
		}
		if (null == atSingleAuctionUserginfo.getDataState()) {
			atSingleAuctionUserginfo.setDataState(0);
		}
		// Both timestamps take getSysDate's return value. The creation time is filled only when
		// absent, while the modified time is always overwritten.
		Date date = getSysDate();
		if (null == atSingleAuctionUserginfo.getGmtCreate()) {
			atSingleAuctionUserginfo.setGmtCreate(date);
		}
		atSingleAuctionUserginfo.setGmtModified(date);
		// A caller-supplied code is kept. Only a blank one is replaced by getNo's result for the
		// record's tenant, and saveatAuctionUserginfo later returns that code.
		if (StringUtils.isBlank(atSingleAuctionUserginfo.getAuctionUserginfoCode())) {
			atSingleAuctionUserginfo.setAuctionUserginfoCode(getNo(null, "AtAuctionUserginfo", "atAuctionUserginfo", atSingleAuctionUserginfo.getTenantCode()));
		}
	}

	/**
	 * 
	 * 获取最大值
	 *
	 */
	private int getatAuctionUserginfoMaxCode() {
		int code = 0;
		try {
			// If the mapper throws, the error is logged and 0 is returned instead.
			return atsAuctionUserginfoMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getatAuctionUserginfoMaxCode", e);
		}
		return code;

	}

	/**
	 * 
	 * 设置修改时的默认值
	 *
	 */
	private void setatAuctionUserginfoUpdataDefault(AtSingleAuctionUserginfo atSingleAuctionUserginfo) {
		if (null == atSingleAuctionUserginfo) {
			return;
		}
		atSingleAuctionUserginfo.setGmtModified(getSysDate());
	}

	/**
	 * 
	 * 保存
	 *
	 */
	private void saveatAuctionUserginfoModel(AtSingleAuctionUserginfo atSingleAuctionUserginfo) throws ApiException {
		if (null == atSingleAuctionUserginfo) {
			return;
		}
		try {
			atsAuctionUserginfoMapper.insert(atSingleAuctionUserginfo);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveatAuctionUserginfoModel.ex", e);
		}
	}

	/**
	 * 
	 * 保存
	 *
	 */
	private void saveatAuctionUserginfoBatchModel(List<AtSingleAuctionUserginfo> atSingleAuctionUserginfoList) throws ApiException {
		// A null or empty list skips the insert without error.
		if (null != atSingleAuctionUserginfoList && !atSingleAuctionUserginfoList.isEmpty()) {
			try {
				atsAuctionUserginfoMapper.insertBatch(atSingleAuctionUserginfoList);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".saveatAuctionUserginfoBatchModel.ex", e);
			}
		}
	}

	/**
	 * 
	 * 根据ID查询
	 *
	 */
	private AtSingleAuctionUserginfo getatAuctionUserginfoModelById(Integer auctionUserginfoId) {
		if (null == auctionUserginfoId) {
			return null;
		}
		try {
			return atsAuctionUserginfoMapper.selectByPrimaryKey(auctionUserginfoId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getatAuctionUserginfoModelById", e);
			return null;
		}

	}

	/**
	 * 
	 * 根据CODE查询
	 *
	 */
	private AtSingleAuctionUserginfo getatAuctionUserginfoModelByCode(Map<String, Object> map) {
        // A null or empty map returns null without querying.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return atsAuctionUserginfoMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionUserginfoModelByCode", e);
            return null;
        }
	}
	/**
	 * 
	 * 删除
	 *
	 */
	private void delatAuctionUserginfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i=0;
        try {
        	 i=atsAuctionUserginfoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delatAuctionUserginfoModelByCode.ex", e);
        }
        // The delete must hit exactly one row. Zero matches or several matches both raise the
        // ".num" ApiException after the delete has run.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delatAuctionUserginfoModelByCode.num");
        }
	}
	/**
	 * 
	 * 删除
	 *
	 */
	private void deleteatAuctionUserginfoModel(Integer auctionUserginfoId) throws ApiException {
		if (null == auctionUserginfoId) {
			return;
		}
		int i = 0;
		try {
			i = atsAuctionUserginfoMapper.deleteByPrimaryKey(auctionUserginfoId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteatAuctionUserginfoModel.ex", e);
		}
		// As with delete by code, exactly one affected row is required. Otherwise ".num" is
		// thrown.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteatAuctionUserginfoModel.num");
		}
	}

	/**
	 * 
	 * 修改
	 *
	 */
	private void updateatAuctionUserginfoModel(AtSingleAuctionUserginfo atSingleAuctionUserginfo) throws ApiException {
		if (null == atSingleAuctionUserginfo) {
			return;
		}
		int i = 0;
		try {
			i = atsAuctionUserginfoMapper.updateByPrimaryKey(atSingleAuctionUserginfo);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateatAuctionUserginfoModel.ex", e);
		}
		// The update is by primary key, so a record whose id matches no row fails here with
		// ".num".
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateatAuctionUserginfoModel.num");
		}
	}

	/**
	 * 
	 * 修改状态
	 *
	 */
	private void updateStateatAuctionUserginfoModel(Integer auctionUserginfoId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == auctionUserginfoId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("auctionUserginfoId", auctionUserginfoId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// The extra entries are added after the fixed keys, so an expmap entry named, for example,
		// "dataState" replaces the value passed as a parameter.
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = atsAuctionUserginfoMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateatAuctionUserginfoModel.ex", e);
		}
	}

	private void updateStateatAuctionUserginfoModelByCode(String tenantCode, String auctionUserginfoCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// A blank code or null target state returns without touching data. tenantCode is not
		// checked and goes into the map even when null.
		if (StringUtils.isBlank(auctionUserginfoCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionUserginfoCode", auctionUserginfoCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = atsAuctionUserginfoMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateatAuctionUserginfoModelByCode.ex", e);
		}
	}

	/**
	 * 
	 * AtAuctionUserginfoDomain:AtSingleAuctionUserginfo
	 *
	 */
	private AtSingleAuctionUserginfo makeatAuctionUserginfo(AtAuctionUserginfoDomain atAuctionUserginfoDomain, AtSingleAuctionUserginfo atSingleAuctionUserginfo) {
		if (null == atAuctionUserginfoDomain) {
			return null;
		}
		// Creation passes null and gets a fresh record. Update passes the record loaded from the
		// mapper, so the domain's values are copied onto that existing row.
		if (null == atSingleAuctionUserginfo) {
			atSingleAuctionUserginfo = new AtSingleAuctionUserginfo();
		}
		try {
			// The first argument is the object returned, so it is the one receiving the domain's
			// properties. A copy failure is logged and null is returned.
			BeanUtils.copyAllPropertys(atSingleAuctionUserginfo, atAuctionUserginfoDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeatAuctionUserginfo", e);
			return null;
		}
		return atSingleAuctionUserginfo;

	}

	/**
	 * 
	 * AtSingleAuctionUserginfo:AtAuctionUserginfoReDomain
	 *
	 */
	private AtAuctionUserginfoReDomain makeAtAuctionUserginfoReDomain(AtSingleAuctionUserginfo atSingleAuctionUserginfo) {
		if (null == atSingleAuctionUserginfo) {
			return null;
		}
		AtAuctionUserginfoReDomain atAuctionUserginfoReDomain = new AtAuctionUserginfoReDomain();
		try {
			// Copies the stored record into a fresh response object. On a copy failure it returns
			// null rather than a partial object.
			BeanUtils.copyAllPropertys(atAuctionUserginfoReDomain, atSingleAuctionUserginfo);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeAtAuctionUserginfoReDomain", e);
			return null;
		}
		return atAuctionUserginfoReDomain;
	}

	/**
	 * 
	 * 查询列表
	 *
	 */
	private List<AtSingleAuctionUserginfo> queryatAuctionUserginfoModelPage(Map<String, Object> parammap) {
		try {
			// The filter map goes to the mapper as given. A failing query yields null, not an
			// empty list.
			return atsAuctionUserginfoMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryatAuctionUserginfoModel", e);
			return null;
		}

	}

	/**
	 * 
	 * 总条数
	 *
	 */
	private int countatAuctionUserginfo(Map<String, Object> map) {
		int i = 0;
		try {
			// Errors leave the count at 0, so a failed count reports an empty result.
			i = atsAuctionUserginfoMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countatAuctionUserginfo", e);
		}
		return i;

	}

	/**
	 * 
	 * 创建
	 *
	 */
	private AtSingleAuctionUserginfo createAtAuctionUserginfo(AtAuctionUserginfoDomain atAuctionUserginfoDomain) {
		// Validation runs before any conversion. A missing tenantCode throws with the collected
		// message as detail, and nothing is written.
		String msg = checkatAuctionUserginfo(atAuctionUserginfoDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveatAuctionUserginfo.checkatAuctionUserginfo", msg);
		}
		AtSingleAuctionUserginfo atSingleAuctionUserginfo = makeatAuctionUserginfo(atAuctionUserginfoDomain, null);
		// Defaults are applied after the copy, so they only fill or overwrite what the domain
		// left. For example, a null dataState becomes 0.
		setatAuctionUserginfoDefault(atSingleAuctionUserginfo);
		return atSingleAuctionUserginfo;
	}

	public String saveatAuctionUserginfo(AtAuctionUserginfoDomain atAuctionUserginfoDomain) throws ApiException {
		AtSingleAuctionUserginfo atSingleAuctionUserginfo = createAtAuctionUserginfo(atAuctionUserginfoDomain);
		this.saveatAuctionUserginfoModel(atSingleAuctionUserginfo);
		// The returned code is the caller's own code or the one generated during defaulting.
		return atSingleAuctionUserginfo.getAuctionUserginfoCode();
	}

	public String saveatAuctionUserginfoBatch(List<AtAuctionUserginfoDomain> atAuctionUserginfoDomainList) throws ApiException {
		if (null != atAuctionUserginfoDomainList && !atAuctionUserginfoDomainList.isEmpty()) {
			List<AtSingleAuctionUserginfo> atSingleAuctionUserginfoList = new ArrayList<AtSingleAuctionUserginfo>();
			String code = "";
			// Every element is validated and converted before any insert. A bad element in
			// position two of three throws before insertBatch runs, so none of the three are
			// stored.
			for (AtAuctionUserginfoDomain atAuctionUserginfoDomain : atAuctionUserginfoDomainList) {
				AtSingleAuctionUserginfo atSingleAuctionUserginfo = createAtAuctionUserginfo(atAuctionUserginfoDomain);
				code = atSingleAuctionUserginfo.getAuctionUserginfoCode();
				atSingleAuctionUserginfoList.add(atSingleAuctionUserginfo);
			}
			this.saveatAuctionUserginfoBatchModel(atSingleAuctionUserginfoList);
			// Only the last element's code is returned. For domains with codes A, B and C the
			// result is C.
			return code;
		}
		// A null or empty list returns null and inserts nothing.
		return null;
	}

	public void updateatAuctionUserginfoState(Integer auctionUserginfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		this.updateStateatAuctionUserginfoModel(auctionUserginfoId, dataState, oldDataState, map);
	}

	public void updateatAuctionUserginfoStateByCode(String tenantCode, String auctionUserginfoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		this.updateStateatAuctionUserginfoModelByCode(tenantCode, auctionUserginfoCode, dataState, oldDataState, map);
	}

	public void updateatAuctionUserginfo(AtAuctionUserginfoDomain atAuctionUserginfoDomain) throws ApiException {
		String msg = checkatAuctionUserginfo(atAuctionUserginfoDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateatAuctionUserginfo.checkatAuctionUserginfo", msg);
		}
		// The record is loaded by the domain's id. A null id or a missing row makes the lookup
		// return null, which is then reported as an ApiException.
		AtSingleAuctionUserginfo oldAtSingleAuctionUserginfo = getatAuctionUserginfoModelById(atAuctionUserginfoDomain.getAuctionUserginfoId());
		if (null == oldAtSingleAuctionUserginfo) {
			throw new ApiException(SYS_CODE + ".updateatAuctionUserginfo.null", "数据为空");
		}
		// Merges the incoming values onto the stored record, so the full row is written back by
		// primary key.
		AtSingleAuctionUserginfo atSingleAuctionUserginfo = makeatAuctionUserginfo(atAuctionUserginfoDomain, oldAtSingleAuctionUserginfo);
		setatAuctionUserginfoUpdataDefault(atSingleAuctionUserginfo);
		this.updateatAuctionUserginfoModel(atSingleAuctionUserginfo);
	}

	public AtSingleAuctionUserginfo getatAuctionUserginfo(Integer auctionUserginfoId) {
		return getatAuctionUserginfoModelById(auctionUserginfoId);
	}

	public void deleteatAuctionUserginfo(Integer auctionUserginfoId) throws ApiException {
		deleteatAuctionUserginfoModel(auctionUserginfoId);
	}

	public QueryResult<AtSingleAuctionUserginfo> queryatAuctionUserginfoPage(Map<String, Object> map) {
		// The same filter map drives both the page query and the count. The record count therefore
		// reflects the whole filtered set, while the list holds whatever rows the mapper returns
		// for those parameters.
		List<AtSingleAuctionUserginfo> atSingleAuctionUserginfoList = queryatAuctionUserginfoModelPage(map);
		QueryResult<AtSingleAuctionUserginfo> queryResult = new QueryResult<AtSingleAuctionUserginfo>();
        PageTools pageTools = new PageTools();
        // The record count is the only PageTools field set here.
        pageTools.setRecordCount(countatAuctionUserginfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(atSingleAuctionUserginfoList);
		return queryResult;
	}

	public AtSingleAuctionUserginfo getatAuctionUserginfoByCode(String tenantCode, String auctionUserginfoCode) throws ApiException {
		// The map always holds both keys, even when their values are null. The empty-map guard in
		// getatAuctionUserginfoModelByCode therefore never stops this lookup.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionUserginfoCode", auctionUserginfoCode);
		return getatAuctionUserginfoModelByCode(map);
	}

	public void deleteatAuctionUserginfoByCode(String tenantCode, String auctionUserginfoCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		// For the same reason, the delete always reaches the mapper and must then affect exactly
		// one row.
		map.put("auctionUserginfoCode", auctionUserginfoCode);
		delatAuctionUserginfoModelByCode(map);
	}

	@Override
	public int updateUserGInfoByNameAndAuctionCode(String auctionCode, String auctionGinfoName, String newGInfoCode) {
		// The three values are sent to the mapper under these keys without any checks.
		Map<String, Object> map = new HashMap<>();
		map.put("auctionCode", auctionCode);
		map.put("auctionGinfoName", auctionGinfoName);
		map.put("newGInfoCode", newGInfoCode);
		// Unlike the other methods, this one has no try/catch, so a mapper exception reaches the
		// caller unchanged. The mapper's returned int is passed back as is.
		return atsAuctionUserginfoMapper.updateUserGInfoByNameAndAuctionCode(map);
	}

}
