/*
 * Manages menu records through a mapper injected by setter. Saving validates the menu name, fills
 * defaults (state 0, a creation time read from the database, and a menu code derived from the
 * current maximum code plus one) and then inserts. Updating loads the stored row by id, copies the
 * bean's properties onto it, validates again, stamps the modified time and updates by key. The
 * tree query recursively loads child menus under a parent code, and the URL map flattens that tree
 * into action-to-code entries. The private read helpers swallow mapper exceptions and return null
 * or zero instead.
 */
package com.talvibex.laser.service.mpermis.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mpermis.dao.MpMmenuMapper;
import com.talvibex.laser.service.mpermis.domain.MpMmenuDomainBean;
import com.talvibex.laser.service.mpermis.model.MpMmenu;
import com.talvibex.laser.service.mpermis.service.MmenuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MmenuServiceImpl extends BaseServiceImpl implements MmenuService {

	public static final String SYS_CODE = "mp.MPERMIS.MmenuServiceImpl";

	private MpMmenuMapper mpMmenuMapper;

	public MpMmenuMapper getMpMmenuMapper() {
		return mpMmenuMapper;
	}

	public void setMpMmenuMapper(MpMmenuMapper mpMmenuMapper) {
		this.mpMmenuMapper = mpMmenuMapper;
	}

	/**
	 * 保存记录
	 * 
	 * @param mpMmenu
	 * @throws ApiException
	 */
	@Override
	public void saveMmenu(MpMmenu mpMmenu) throws ApiException {
		// check returns an empty string when the record is valid, so any non-blank result means a
		// null record or a blank menu name.
		String msg = check(mpMmenu);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveMmenu.null", msg);
		}
		// Defaults are applied only after validation passes, so a rejected record never triggers
		// the time and max-code queries.
		setDefault(mpMmenu);
		saveMmenuModel(mpMmenu);
	}

	/**
	 * 保存Model
	 * 
	 * @param mpMmenu
	 * @throws ApiException
	 */
	private void saveMmenuModel(MpMmenu mpMmenu) throws ApiException {
		if (mpMmenu == null) {
			return;
		}
		try {
			mpMmenuMapper.insert(mpMmenu);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveMmenuModel.ex", e);
		}
	}

	/**
	 * 检查参数
	 * 
	 * @param mpMmenu
	 * @return String
	 */
	private String check(MpMmenu mpMmenu) {
		if (null == mpMmenu) {
			return "参数为空";
		}
		// Each failing rule appends its own message ending in a semicolon, so several failures
		// join into one string.
		String msg = "";
		if (StringUtils.isBlank(mpMmenu.getMenuName())) {
			msg += "菜单名称为空;";
		}
		return msg;

	}

	/**
	 * 取得系统时间;
	 * 
	 * @return
	 */
	private Date getSysDate() {
		try {
			// The timestamp comes from the database rather than the JVM clock; on failure the
			// error is logged and null is stored as the time.
			Date date = mpMmenuMapper.selectSysDate();
			return date;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * 设置记录的默认值
	 * 
	 */
	private void setDefault(MpMmenu mpMmenu) {
		if (null == mpMmenu) {
			return;
		}
		if (null == mpMmenu.getDataState()) {
			mpMmenu.setDataState(0);
		}
		if (null == mpMmenu.getGmtCreate()) {
			mpMmenu.setGmtCreate(getSysDate());
		}
		if (StringUtils.isBlank(mpMmenu.getMenuCode())) {
			// Example: a stored maximum of 41 gives code 42, which makeMaxCode8 then formats; if
			// the mapper call fails, getMaxCode returns 0 and the new code is 1.
			int code = getMaxCode();
			code += 1;
			mpMmenu.setMenuCode(makeMaxCode8(code));
		}
	}

	private int getMaxCode() {
		int code = 0;
		try {
			// Any mapper exception is ignored, leaving code at 0.
			code = mpMmenuMapper.getMaxCode();
		} catch (Exception e) {

		}
		return code;
	}

	/**
	 * 查询Model
	 * 
	 * @param parammap
	 * @return
	 */
	private List<MpMmenu> queryMmenu(Map<String, Object> parammap) {
		try {
			List<MpMmenu> list = mpMmenuMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error("", e);
		}
		return null;
	}

	/**
	 * pkId查询
	 * 
	 * @param mmenuId
	 * @return
	 */
	@Override
	public MpMmenu getMmenu(Integer mmenuId) {
		return mpMmenuMapper.selectByPrimaryKey(mmenuId);
	}

	/**
	 * pkId更新
	 * 
	 * @param mpMmenuDomainBean
	 * @throws ApiException
	 */
	@Override
	public void updateMmenu(MpMmenuDomainBean mpMmenuDomainBean) throws ApiException {
		MpMmenu mpMmenu = getMmenu(mpMmenuDomainBean.getMenuId());
		if (mpMmenu == null) {
			throw new ApiException(SYS_CODE + ".updateMmenu.exsit", "记录不存在");
		}
		// makeModel returns null only for a null bean, which the getMenuId call above has already
		// ruled out, so a merged model is always returned here.
		mpMmenu = makeModel(mpMmenu, mpMmenuDomainBean);
		// Validation runs after the merge because the incoming bean may have blanked the menu
		// name.
		String msg = check(mpMmenu);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateMmenu.null", msg);
		}
		setUpDefault(mpMmenu);
		updateMmenuModel(mpMmenu);
	}

	/**
	 * 更新Model数据
	 * 
	 * @param mpMmenu
	 * @throws ApiException
	 */
	private void updateMmenuModel(MpMmenu mpMmenu) throws ApiException {
		if (null == mpMmenu) {
			return;
		}
		try {
			mpMmenuMapper.updateByPrimaryKey(mpMmenu);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateMmenuModel.ex", e);
		}

	}

	/**
	 * 更新数据前设置一些默认值
	 * 
	 * @param mpMmenu
	 */
	private void setUpDefault(MpMmenu mpMmenu) {
		if (null == mpMmenu) {
			return;
		}
		mpMmenu.setGmtModified(getSysDate());
	}

	/**
	 * 将MpMmenuDomainBean转为model
	 * 
	 * @param mpMmenu
	 * @param mpMmenuDomainBean
	 * @return
	 */
	private MpMmenu makeModel(MpMmenu mpMmenu, MpMmenuDomainBean mpMmenuDomainBean) {
		if (mpMmenuDomainBean == null) {
			return null;
		}
		if (mpMmenu == null) {
			mpMmenu = new MpMmenu();
		}
		try {
			// Called with the destination first and the source second, as getMpMmenuDomain also
			// does; a copy failure is ignored and the stored values stay in place.
			BeanUtils.copyAllPropertys(mpMmenu, mpMmenuDomainBean);
		} catch (Exception e) {
		}
		return mpMmenu;
	}

	@Override
	public List<MpMmenu> queryMpMmenu(Map<String, Object> map) {
		return queryMmenu(map);
	}

	@Override
	public void deleteMmenu(Integer mmenuId) {
		mpMmenuMapper.deleteByPrimaryKey(mmenuId);
	}

	@Override
	public QueryResult<MpMmenu> queryMpMmenuPage(Map<String, Object> map) {
		QueryResult<MpMmenu> queryResult = new QueryResult<MpMmenu>();
		// The list and the record count use the same parameter map; a count failure leaves the
		// record count at 0.
		List<MpMmenu> list = queryMmenu(map);
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(count(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(list);
		return queryResult;
	}

	private int count(Map<String, Object> map) {
		int i = 0;
		try {
			i = mpMmenuMapper.count(map);
		} catch (Exception e) {

		}
		return i;
	}

	@Override
	public List<MpMmenuDomainBean> queryMpMmenuTree(String appmanageIcode, String menuParentCode) {
		List<MpMmenuDomainBean> mpMmenuDomainBeanList = new ArrayList<MpMmenuDomainBean>();
		Map<String, Object> map = new HashMap<String, Object>();
		// Filters by parent code and application code, asks for ordered results and restricts
		// menuShow to 0.
		map.put("menuParentCode", menuParentCode);
		map.put("appmanageIcode", appmanageIcode);
		map.put("order", true);
		map.put("menuShow", 0);
		List<MpMmenu> mpMmenuList = queryMmenu(map);
		// Returns null, not an empty list, so leaf nodes end up with null children and callers
		// must check for null.
		if (mpMmenuList == null || mpMmenuList.isEmpty()) {
			return null;
		}

		MpMmenuDomainBean mpMmenuDomainBean;
		for (MpMmenu mpm : mpMmenuList) {
			mpMmenuDomainBean = getMpMmenuDomain(mpm);
			// Each child's own menu code becomes the parent code for the next level, so every node
			// costs one query.
			mpMmenuDomainBean.setChildren(queryMpMmenuTree(mpm.getAppmanageIcode(), mpm.getMenuCode()));
			mpMmenuDomainBeanList.add(mpMmenuDomainBean);

		}
		return mpMmenuDomainBeanList;
	}

	private MpMmenuDomainBean getMpMmenuDomain(MpMmenu mpm) {
		MpMmenuDomainBean mpMmenuDomainBean = new MpMmenuDomainBean();
		try {
			BeanUtils.copyAllPropertys(mpMmenuDomainBean, mpm);
		} catch (Exception e) {

		}
		return mpMmenuDomainBean;
	}

	@Override
	public Map<String, String> queryMmenuCodeByUrl(String appmanageIcode, String menuParentCode) {
		List<MpMmenuDomainBean> list = queryMpMmenuTree(appmanageIcode, menuParentCode);
		if (list == null || list.isEmpty()) {
			return null;
		}
		Map<String, String> menuCodeMap = new HashMap<String, String>();
		for (MpMmenuDomainBean mpmd : list) {
			// Descendants are stored before their top-level entry, so a descendant with the same
			// action is overwritten by the top-level value.
			putMenuCodeMap(mpmd.getChildren(), menuCodeMap,mpmd.getMenuCode() + "_" + mpmd.getMenuAction());
			// Example: top-level code "001" with action "/a" and a child action "/a/b" gives "/a"
			// -> "001_/a" and "/a/b" -> "001_/a".
			menuCodeMap.put(mpmd.getMenuAction(), mpmd.getMenuCode() + "_" + mpmd.getMenuAction());
		}		
		return menuCodeMap;
	}

	private void putMenuCodeMap(List<MpMmenuDomainBean> list, Map<String, String> menuCodeMap,String parentMenuCode) {
		if (list == null||list.isEmpty()) {
			return;
		}
		for (MpMmenuDomainBean mpmd : list) {
			if (mpmd.getChildren() != null&&!mpmd.getChildren().isEmpty()) {
				// The same top-level value is passed down, so descendants at every depth map to
				// their top-level ancestor's code and action.
				putMenuCodeMap(mpmd.getChildren(), menuCodeMap,parentMenuCode);
			}
			// Descendants with a blank action get no entry.
			if (StringUtils.isNotBlank(mpmd.getMenuAction())){
			    menuCodeMap.put(mpmd.getMenuAction(),parentMenuCode );
			}
		}
	}
}
