/*
 * Stores CMS page templates through CmsModelMapper and publishes them as static HTML. Create and
 * update copy a domain object onto the entity with BeanUtils, take timestamps from the database
 * clock and write through the mapper. Delete and state changes check the affected-row count.
 * Publishing finds a template by code and passes each tag in the template's JSON config to
 * CmsHtmltagService. It renders the template's HTML with FreeMarker and sends the page to a remote
 * file service. Unless the request carries a doclistCode, it then binds the template to a menu and
 * may mark that menu's documents as released.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.freemarker.FreemarkerUtil;
import com.talvibex.laser.service.portal.dao.CmsModelMapper;
import com.talvibex.laser.service.portal.domain.CmsModelDomain;
import com.talvibex.laser.service.portal.domain.ContrastMenuDomain;
import com.talvibex.laser.service.portal.domain.UpMenu;
import com.talvibex.laser.service.portal.model.CmsModel;
import com.talvibex.laser.service.portal.model.FileBean;
import com.talvibex.laser.service.portal.model.FileDomain;
import com.talvibex.laser.service.portal.service.CmsDoclistService;
import com.talvibex.laser.service.portal.service.CmsHtmltagService;
import com.talvibex.laser.service.portal.service.CmsMenucontrastService;
import com.talvibex.laser.service.portal.service.CmsModelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmsModelServiceImpl extends BaseServiceImpl implements CmsModelService {

	/**
	 * Prefix of every error code this class logs or throws, so a failure can be traced back to the
	 * method that raised it.
	 */
	public static final String SYS_CODE  ="cms.CmsModelServiceImpl";
	
	
	private CmsModelMapper cmsModelMapper;
	private CmsHtmltagService cmsHtmltagService;
	private CmsMenucontrastService cmsMenucontrastService;
	private CmsDoclistService  cmsDoclistService;

	public void setCmsDoclistService(CmsDoclistService cmsDoclistService) {
		this.cmsDoclistService = cmsDoclistService;
	}

	public void setCmsMenucontrastService(CmsMenucontrastService cmsMenucontrastService) {
		this.cmsMenucontrastService = cmsMenucontrastService;
	}

	public void setCmsHtmltagService(CmsHtmltagService cmsHtmltagService) {
		this.cmsHtmltagService = cmsHtmltagService;
	}

	public void setCmsModelMapper(CmsModelMapper cmsModelMapper) {
		this.cmsModelMapper = cmsModelMapper;
	}

	/**
	 * Takes the time from the database rather than the JVM, so stored timestamps follow the
	 * database clock. A mapper failure is logged and yields null, so callers may store a null
	 * date.
	 */
	private Date getSysDate() {
		try {
			return this.cmsModelMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}
	
	/**
	 * Returns a non-blank message only for a null domain object; any non-null input gets an empty
	 * string, so the callers' isNotBlank test rejects only null.
	 */
	private String checkModel(CmsModelDomain cmsModelDomain) {
		if (null == cmsModelDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Fills only what is missing: state 0 and the creation time when null, and a fresh UUID string
	 * when modelCode is blank, so each saved template has a code for getByCode. The modified time
	 * is always overwritten.
	 */
	private void setModelDefault(CmsModel cmsModel) {
		if (null == cmsModel) {
			return;
		}
		if (null == cmsModel.getDataState()) {
			cmsModel.setDataState(0);
		}
		if (null == cmsModel.getGmtCreate()) {
			cmsModel.setGmtCreate(this.getSysDate());
		}
		cmsModel.setGmtModified(this.getSysDate());
		if (StringUtils.isBlank(cmsModel.getModelCode())) {
			cmsModel.setModelCode(this.createUUIDString());
		}
	}
	
	/**
	 * A mapper failure is logged and reported as 0.
	 */
	private int getModelMaxCode(){
		int maxCode=0;
		try {
		    maxCode=this.cmsModelMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getModelMaxCode", e);
		}		
		return maxCode;
	}

	/**
	 * On update only the modified time is reset; creation time, state and code stay as merged from
	 * the stored row and the domain.
	 */
	private void setModelUpdataDefault(CmsModel cmsModel) {
		if (null == cmsModel) {
			return;
		}
		cmsModel.setGmtModified(this.getSysDate());
	}

	/**
	 * A null entity is skipped without error, which is what happens when makeModel could not copy
	 * properties. Insert failures are rethrown with the cause attached.
	 */
	private void saveModelModel(CmsModel cmsModel) throws ApiException {
		if (null == cmsModel) {
			return;
		}
		try {
			this.cmsModelMapper.insert(cmsModel);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveModelModel.ex",e);
		}
	}

	/**
	 * Database errors are logged and turned into null, so callers cannot tell a missing row from a
	 * failed query.
	 */
	private CmsModel getModelModelById(Integer modelId) {
		if (null == modelId) {
			return null;
		}
		try {
			return this.cmsModelMapper.selectByPrimaryKey(modelId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getModelModelById", e);
		}
		return null;
	}

	/**
	 * The map goes to getByCode as given; a null or empty map returns null without a query.
	 */
	public CmsModel getModelModelByCode( Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.cmsModelMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getModelModelByCode", e);
		}
		return null;
	}
	
	
	/**
	 * Exactly one row must be removed: zero or several matches raise the ".num" code, and mapper
	 * failures raise ".ex".
	 */
	public void delModelModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int count=0;
		try {
			count= this.cmsModelMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delModelModelByCode.ex",e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE+".delModelModelByCode.num");
		}
		
		return ;
	}
	
	
	/**
	 * Same one-row rule as delete-by-code, keyed by primary key.
	 */
	private void deleteModelModel(Integer modelId) throws ApiException {
		if (null == modelId) {
			return;
		}
		int count = 0;
		try {
			count = this.cmsModelMapper.deleteByPrimaryKey(modelId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteModelModel.ex",e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE+".deleteModelModel.num");
		}
	}

	private void updateModelModel(CmsModel cmsModel) throws ApiException {
		if (null == cmsModel) {
			return;
		}
		try {
			this.cmsModelMapper.updateByPrimaryKeySelective(cmsModel);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateModelModel.ex",e);
		}
	}
	
	/**
	 * oldDataState may be null and is passed on as is. Any result of zero rows raises the ".null"
	 * code, so callers learn when nothing changed.
	 */
	private void updateStateModelModel(Integer modelId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == modelId || null == dataState ) {
			return;
		}
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("modelId", modelId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		
		int count = 0;
		try {
			count = this.cmsModelMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateModelModel.ex",e);
		}
		if (count <=0 ) {
			throw new ApiException(SYS_CODE+".updateStateModelModel.null");
		}
	}

	/**
	 * For inserts a new entity is the copy target; for updates it is the stored row, so the
	 * domain's values are copied onto existing data. A copy failure is logged and null is
	 * returned, which the later default and write steps treat as nothing to do.
	 */
	private CmsModel makeModel(CmsModelDomain cmsModelDomain, CmsModel cmsModel) {
		if (null == cmsModelDomain) {
			return null;
		}
		if (null == cmsModel) {
			cmsModel = new CmsModel();
		}
		try {
			BeanUtils.copyAllPropertys(cmsModel, cmsModelDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeModel", e);
			return null;
		}
		return cmsModel;
	}

	/**
	 * Unlike the other readers here, a query failure is rethrown rather than turned into null.
	 */
	private List<CmsModel> queryModelModelPage(Map<String, Object> parammap) {
		try {
			return this.cmsModelMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryModelModel", e);
			throw new ApiException(SYS_CODE+".queryModelModel.ex",e);
		}
	}

	/**
	 * A count failure is logged and reported as 0, so a page can show rows with a record count of
	 * 0.
	 */
	private int countModel(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.cmsModelMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countModel", e);
		}
		return count;
	}

	@Override
	public void saveModel(CmsModelDomain cmsModelDomain) throws ApiException {
		String msg = this.checkModel(cmsModelDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".saveModel.checkModel", msg);
		}
		// Defaults run after the copy, so caller-supplied state, creation time and code are kept
		// while the modified time always comes from the database.
		CmsModel cmsModel = this.makeModel(cmsModelDomain, null);
		this.setModelDefault(cmsModel);
		this.saveModelModel(cmsModel);
	}

	@Override
	public void updateModelState(Integer modelId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateModelModel(modelId, dataState, oldDataState);
	}

	@Override
	public void updateModel(CmsModelDomain cmsModelDomain) throws ApiException {
		String msg = this.checkModel(cmsModelDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".updateModel.checkModel", msg);
		}
		// The stored row is loaded before any write; a null or unknown modelId raises ".null" and
		// nothing is updated.
		CmsModel oldCmsModel = this.getModelModelById(cmsModelDomain.getModelId());
		if (null == oldCmsModel) {
			throw new ApiException(SYS_CODE+".updateModel.null", "数据为空");
		}
		CmsModel cmsModel = this.makeModel(cmsModelDomain, oldCmsModel);
		this.setModelUpdataDefault(cmsModel);
		this.updateModelModel(cmsModel);
	}

	@Override
	public CmsModel getModel(Integer modelId) {
		return this.getModelModelById(modelId);
	}

	@Override
	public void deleteModel(Integer modelId) throws ApiException {
		this.deleteModelModel(modelId);
	}

	@Override
	public QueryResult<CmsModel> queryModelPage(Map<String, Object> map) {
		// The list and the count run as separate queries with the same map. If the list query
		// fails, an ApiException is thrown.
		List<CmsModel> cmsModelList = this.queryModelModelPage(map);
		QueryResult<CmsModel> queryResult = new QueryResult<CmsModel>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(this.countModel(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(cmsModelList);
		return queryResult;
	}

	@Override
	public CmsModel getModelByCode(Map<String, Object> map) {
		return this.getModelModelByCode(map);
	}

	@Override
	public void delModelByCode(Map<String, Object> map) throws ApiException {
		this.delModelModelByCode(map);
	}

	@Override
	public void updateReleaseModel(Map<String, Object> map) {
		// An unknown code returns quietly with nothing rendered or bound.
		CmsModel cmsModel =getModelByCode(map);
		if(cmsModel == null)return ;
		
		// Rendering and saving happen first, so a render or upload failure throws before any menu
		// binding or document release.
		this.releaseHtml(map, cmsModel);
		
		Object doclistCode = map.get("doclistCode");
		//文章详情页不需要绑定
		if(doclistCode != null)return;
		// Each key that is present is converted with toString; an absent key becomes null.
		String menuCode = map.get("menuCode") == null ? null:map.get("menuCode").toString();
		String menuType = map.get("menuType") == null ? null:map.get("menuType").toString();
		String tenantCode = map.get("tenantCode") == null ? null:map.get("tenantCode").toString();
		//绑定模版 菜单模版生成页面不生成
		ContrastMenuDomain domain = new ContrastMenuDomain();
		domain.setMenuCode(menuCode);
		domain.setMenuType(menuType);
		domain.setTenantCode(tenantCode);
		cmsMenucontrastService.saveMenuContrastByModel(cmsModel.getModelHtmlconf(), domain);
		//更新栏目文章为发布
		Object menuDetailsCode = map.get("menuDetailsCode");
		//当且仅当静态化页面但是静态化文章列表才更新所有文章发布为true
		boolean flag = map.get("flag") == null ? false : (boolean) map.get("flag");
		// Documents are released only when menuDetailsCode is present and not empty and flag is
		// false or absent. For example, menuDetailsCode "news" with flag true skips the release.
		if(menuDetailsCode != null && !"".equals(menuDetailsCode) && !flag){
			//只栏目是静态化详情才做所有文章发布
			cmsDoclistService.updateReleaseDoclistByMenuCode(menuCode, tenantCode);
		}
	}
	
	public void releaseHtml(Map<String, Object> map ,CmsModel cmsModel){
		if(cmsModel == null)return;
		String htmlConf = cmsModel.getModelConfig();
		// The config is read as an ordered map from key to htmltag code, so tags are handed to the
		// tag service in the config's order.
		Map<String, String> modelConfig = JsonUtil.buildNormalBinder().getJsonToLinkedMap(htmlConf, String.class, String.class);
		if(modelConfig == null)throw new ApiException(SYS_CODE+".updateReleaseModel", "模板配置信息错误");
		Map<String, Object> htmlMap = new HashMap<String, Object>();
		htmlMap.put(UpMenu.class.getSimpleName(), map.get(UpMenu.class.getSimpleName()));
		htmlMap.put("doclistCode", map.get("doclistCode"));
		// One htmlMap is reused for every entry: htmltagCode and key are overwritten each round,
		// while the UpMenu and doclistCode entries stay. The same map then becomes the FreeMarker
		// data model.
		for (String key : modelConfig.keySet()) {
			htmlMap.put("htmltagCode", modelConfig.get(key));
			htmlMap.put("key", key);
			cmsHtmltagService.getHtmltagModel(htmlMap);
		}
		Object outPut = map.get("OUT_PUT");
		if(outPut == null)throw new ApiException(SYS_CODE+".updateReleaseModel", "生成目标路径为空");
		// Without fileName the whole output path is used as the name. The folder is the output
		// path with fileName removed: OUT_PUT "site/news/index.html" with fileName "index.html"
		// gives root "site/news/". With no fileName the root becomes "".
		String fileName = map.get("fileName") == null ? outPut.toString() : map.get("fileName").toString();
		try {
			FreemarkerUtil tool = new FreemarkerUtil();
			String html = tool.returnTranslateByString(htmlMap, cmsModel.getModelHtmlconf());
			// replace removes every occurrence of fileName from the path, not only the trailing
			// one. Any failure here is wrapped under the publishing error code.
			this.saveFile(html, fileName, outPut.toString().replace(fileName, ""), cmsModel.getTenantCode(), "FILE_04");
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateReleaseModel", e);
		}
	}
	
	/**
	 * Sends the HTML to the remote "fm.file.saveFile" service as JSON. A blank tenant is replaced
	 * by a fixed code. Every failure, including a filename with no dot, is thrown to the caller
	 * as an ApiException.
	 */
	private void saveFile(String html , String filename , String rootPath ,String tenantCode , String fileSort){
		try {
			if(StringUtils.isBlank(tenantCode)){
				tenantCode = "00000000";
			}
			if(html == null){
				return;
			}
			Map<String,Object> paramsMap = new HashMap<String,Object>();
			// The split is at the last dot: "page.v2.html" gives type "html" and name "page.v2".
			String fileType = filename.substring(filename.lastIndexOf(".")+1, filename.length());
			String name = filename.substring(0, filename.lastIndexOf("."));
			FileDomain fileDomainBean = new FileDomain();
			fileDomainBean.setFileName(name);
			fileDomainBean.setFileType("1");
			fileDomainBean.setFileCtype(fileType);
			fileDomainBean.setFileSort(fileSort);
			fileDomainBean.setTenantCode(tenantCode);
			fileDomainBean.setFlag(true);
			fileDomainBean.setRootPath(rootPath);
			List<FileBean> fileBeanList = new ArrayList<FileBean>();
			FileBean fileBean = new FileBean();
			fileBean.setFileType(fileType);
			fileBean.setOriginalFilename(name);
			// getBytes uses the platform default charset, and the byte count, not the character
			// count, is sent as the file size.
			byte b[] = html.getBytes();
			fileDomainBean.setFileSize(b.length);
			fileBean.setBytes(b);
			fileBean.setSize((long) b.length);
			fileBeanList.add(fileBean);
			// Both the file description and the one-item file list are sent as JSON strings in the
			// parameter map.
			paramsMap.put("fmFileDomainBean", JsonUtil.buildNormalBinder().toJson(fileDomainBean));
			paramsMap.put("fileBeanList", JsonUtil.buildNormalBinder().toJson(fileBeanList));
			this.internalInvoke("fm.file.saveFile", paramsMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".saveFile", e);
			throw new ApiException(SYS_CODE+".saveFile.ex",e);
		}
	}
}
