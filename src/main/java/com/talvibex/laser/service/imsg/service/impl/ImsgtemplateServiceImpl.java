/*
 * Manages message-template records through ImsgImsgtemplateMapper and renders a stored template
 * body with FreeMarker. Save, update, state change, delete and paged query follow one pattern:
 * check the domain bean, copy it into an ImsgImsgtemplate, fill defaults, then call a private
 * wrapper. That wrapper either turns mapper exceptions into ApiException or logs them and returns
 * null or 0. Rendering finds a template by code, takes the first match, and processes its content
 * against a caller-supplied value map. It returns null when no template is found or rendering
 * fails.
 */
package com.talvibex.laser.service.imsg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.imsg.dao.ImsgImsgtemplateMapper;
import com.talvibex.laser.service.imsg.domain.ImsgImsgtemplateDomainBean;
import com.talvibex.laser.service.imsg.model.ImsgImsgtemplate;
import com.talvibex.laser.service.imsg.service.ImsgtemplateService;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息模板Service服务接口实现类
 */
public class ImsgtemplateServiceImpl  extends BaseServiceImpl  implements ImsgtemplateService {
	/**
	 * Prefix for every logger entry and ApiException code raised here, extended with the method
	 * name and a suffix.
	 */
	public static final String SYS_CODE = "imsg.IMSG.ImsgtemplateServiceImpl";

	/**
	 * Sole data-access dependency, used by every persistence and lookup method; it is null until
	 * the setter runs.
	 */
	private ImsgImsgtemplateMapper imsgImsgtemplateMapper;

	public void setImsgImsgtemplateMapper(
			ImsgImsgtemplateMapper imsgImsgtemplateMapper) {
		this.imsgImsgtemplateMapper = imsgImsgtemplateMapper;
	}
	/**
	 * Database date used for gmtCreate; on failure it logs and returns null, leaving gmtCreate
	 * unset.
	 */
	private Date getSysDate() {
		try {
			return imsgImsgtemplateMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	/**
	 * Only a null bean produces a message; every other bean passes with an empty string.
	 */
	private String checkImsgtemplate(ImsgImsgtemplateDomainBean imsgImsgtemplateDomainBean) {
		if (null == imsgImsgtemplateDomainBean) {
			return "参数为空";
		}
		String msg = "";
				
		return msg;
	}

	/**
	 * Insert defaults apply only to empty fields: dataState 0, gmtCreate from the database, and a
	 * code from the stored maximum.
	 */
	private void setImsgtemplateDefault(ImsgImsgtemplate imsgImsgtemplate) {
		if (null == imsgImsgtemplate) {
			return;
		}
		if (null == imsgImsgtemplate.getDataState()) {
			imsgImsgtemplate.setDataState(0);
		}
		if (null == imsgImsgtemplate.getGmtCreate()) {
			imsgImsgtemplate.setGmtCreate(this.getSysDate());
		}
		// A blank code gets maximum plus one, e.g. 7 becomes 8 before makeMaxCode8; a failed
		// lookup yields 0, so 1 is passed.
		if (StringUtils.isBlank(imsgImsgtemplate.getImsgtemplateCode())) {
			int num = this.getMaxCode();
			num++;
			imsgImsgtemplate.setImsgtemplateCode(this.makeMaxCode8(num));
		}
	}
	/**
	 * Swallows mapper failures and returns 0, so a save still proceeds with a generated code.
	 */
	private int getMaxCode(){
		int maxCode = 0;
		try {
			maxCode = imsgImsgtemplateMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMaxCode", e);
		}
		return maxCode;
	}
	private void setImsgtemplateUpdataDefault(ImsgImsgtemplate imsgImsgtemplate) {
		if (null == imsgImsgtemplate) {
			return;
		}
	}

	/**
	 * A null model is ignored; an insert exception becomes an ApiException that does not carry the
	 * original exception.
	 */
	private void saveImsgtemplateModel(ImsgImsgtemplate imsgImsgtemplate)
			throws ApiException {
		if (null == imsgImsgtemplate) {
			return;
		}
		try {
			imsgImsgtemplateMapper.insert(imsgImsgtemplate);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
		}
	}

	/**
	 * Null id or lookup failure both return null, so update treats either as missing data.
	 */
	private ImsgImsgtemplate getImsgtemplateModelById(Integer imsgtemplateId) {
		if (null == imsgtemplateId) {
			return null;
		}
		try {
			return imsgImsgtemplateMapper.selectByPrimaryKey(imsgtemplateId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getImsgtemplateModelById", e);
			return null;
		}
	}

	/**
	 * Requires exactly one deleted row; any other count raises the .num ApiException, a mapper
	 * exception raises .ex.
	 */
	private void deleteImsgtemplateModel(Integer imsgtemplateId)
			throws ApiException {
		if (null == imsgtemplateId) {
			return;
		}
		int num = 0;
		try {			
			num = imsgImsgtemplateMapper.deleteByPrimaryKey(imsgtemplateId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteImsgtemplateModel.ex");
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteImsgtemplateModel.num");
		}
	}

	private void updateImsgtemplateModel(ImsgImsgtemplate imsgImsgtemplate)
			throws ApiException {
		if (null == imsgImsgtemplate) {
			return;
		}
		try {
			imsgImsgtemplateMapper.updateByPrimaryKeySelective(imsgImsgtemplate);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateImsgtemplateModel.ex");
		}
	}

	/**
	 * Sends id, new state and expected old state in one map; oldDataState is included even when
	 * null, and a null id or new state turns the call into a no-op.
	 */
	private void updateStateImsgtemplateModel(Integer imsgtemplateId,
			Integer dataState, Integer oldDataState) throws ApiException {
		if (null == imsgtemplateId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("imsgtemplateId", imsgtemplateId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = imsgImsgtemplateMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateImsgtemplateModel.ex");
		}
		// A count of 0 means no row changed and is reported as the .null ApiException.
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateImsgtemplateModel.null");
		}
	}

	/**
	 * Copies the bean into the loaded row when one is given (update) or into a new model (insert);
	 * copy errors are only logged, so a partly filled model can still be saved.
	 */
	private ImsgImsgtemplate makeImsgtemplate(ImsgImsgtemplateDomainBean imsgImsgtemplateDomainBean, ImsgImsgtemplate oldImsgImsgtemplate) {
		if (null == imsgImsgtemplateDomainBean) {
			return null;
		}
		ImsgImsgtemplate imsgImsgtemplate = oldImsgImsgtemplate;
		if (null == imsgImsgtemplate) {
			imsgImsgtemplate = new ImsgImsgtemplate();
		}
            try {
                BeanUtils.copyAllPropertys(imsgImsgtemplate, imsgImsgtemplateDomainBean);
            } catch (Exception e) {
              this.logger.error(SYS_CODE+".makeImsgtemplate", e);
            }
		return imsgImsgtemplate;
	}

	/**
	 * Shared by paging, listing and the code lookup; returns null rather than an empty list when
	 * the query throws.
	 */
	private List<ImsgImsgtemplate> queryImsgtemplateModelPage(Map<String, Object> map){
		try {
			return imsgImsgtemplateMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryImsgtemplateModel", e);
			return null;
		}
	}

	private int countImsgtemplate(Map<String, Object> map){
		int count = 0;
		try {
			count = imsgImsgtemplateMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countImsgtemplate", e);
		}
		return count;
	}
	
	@Override
	public void saveImsgtemplate(ImsgImsgtemplateDomainBean imsgImsgtemplateDomainBean)
			throws ApiException {
		String checkmsg = this.checkImsgtemplate(imsgImsgtemplateDomainBean);
		if (StringUtils.isNotBlank(checkmsg)) {
			throw new ApiException(SYS_CODE + ".saveImsgtemplate.checkImsgtemplate", checkmsg);
		}
		// Defaults are applied after copying, so values the caller supplied are kept.
		ImsgImsgtemplate imsgImsgtemplate = makeImsgtemplate(imsgImsgtemplateDomainBean, null);
		this.setImsgtemplateDefault(imsgImsgtemplate);
		this.saveImsgtemplateModel(imsgImsgtemplate);
		
	}

	@Override
	public void updateImsgtemplateState(Integer imsgtemplateId, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateImsgtemplateModel(imsgtemplateId, dataState, oldDataState);
		
	}

	/**
	 * The stored row is loaded by imsgtemplateId first; if it is absent or the read fails, the
	 * .null ApiException stops the update before any write.
	 */
	@Override
	public void updateImsgtemplate(ImsgImsgtemplateDomainBean imsgImsgtemplateDomainBean)
			throws ApiException {
		String checkmsg = this.checkImsgtemplate(imsgImsgtemplateDomainBean);
		if (StringUtils.isNotBlank(checkmsg)) {
			throw new ApiException(SYS_CODE + ".updateImsgtemplate.checkImsgtemplate", checkmsg);
		}
		ImsgImsgtemplate oldImsgImsgtemplate = this.getImsgtemplateModelById(imsgImsgtemplateDomainBean.getImsgtemplateId());
		if (null == oldImsgImsgtemplate) {
			throw new ApiException(SYS_CODE+".updateImsgtemplate.null", "数据为空");
		}
		ImsgImsgtemplate imsgImsgtemplate = this.makeImsgtemplate(imsgImsgtemplateDomainBean, oldImsgImsgtemplate);
		this.setImsgtemplateUpdataDefault(imsgImsgtemplate);
		this.updateImsgtemplateModel(imsgImsgtemplate);
	}

	@Override
	public ImsgImsgtemplate getImsgtemplate(Integer imsgtemplateId) {
		return this.getImsgtemplateModelById(imsgtemplateId);
	}

	@Override
	public void deleteImsgtemplate(Integer imsgtemplateId) throws ApiException {
		this.deleteImsgtemplateModel(imsgtemplateId);
		
	}
	
	/**
	 * List and count run against the same map; only the record count is set on the page tools, and
	 * a failed query leaves the list null.
	 */
	@Override
	public QueryResult<ImsgImsgtemplate> queryImsgtemplatePage(Map<String, Object> map) {
		List<ImsgImsgtemplate> list = this.queryImsgtemplateModelPage(map);
		QueryResult<ImsgImsgtemplate> qr = new QueryResult<ImsgImsgtemplate>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countImsgtemplate(map));
		qr.setPageTools(pageTools);
		qr.setList(list);
		return qr;
	}
	
	
	
	 /**
	  * Returns null when no template matches the code or when rendering fails; otherwise the
	  * rendered text.
	  */
	 @Override
	 public String getImsgtemplateContent(String imsgtemplateCode, Map<String, Object> valueMap){
	    	
	    	// The inherited getQueryParamMap builds the filter on imsgtemplateCode, and the shared
	    	// list query performs the lookup.
	    	ImsgImsgtemplate  imsgImsgtemplate = getImsgImsgtemplate(this.getQueryParamMap("imsgtemplateCode", new Object[]{imsgtemplateCode})); 
	    	if(imsgImsgtemplate==null){
	    		return null;
	    	}
	    	return getContent(valueMap,imsgImsgtemplate);
	    }
	    
	    /**
	     * Catches every rendering exception, logs it and returns null, so callers never see a
	     * FreeMarker error.
	     */
	    private String getContent(Map<String, Object> valueMap,ImsgImsgtemplate  imsgImsgtemplate){
	    	try{
	    		StringWriter stringWriter = getTemplateContent(valueMap,imsgImsgtemplate.getImsgtemplateContent()  );
	    		return  stringWriter.toString();
	    	}catch(Exception e){
	    		this.logger.error(SYS_CODE+".getContent", e);
	    		return null;
	    	}
	    	
	    }
	    
	    /**
	     * Builds a new Configuration on each call, so nothing is cached between renders; the
	     * template text is registered in an in-memory StringTemplateLoader under FREEMAKER_STR_KEY
	     * and read back by that same name.
	     */
	    private StringWriter getTemplateContent(Map<String, Object> valueMap,String templateValue) throws IOException, TemplateException {
	        Configuration cfg = new Configuration();
	        // Classic-compatible mode renders missing or null values as empty text instead of
	        // failing, e.g. "Hi ${name}" with no name in valueMap gives "Hi ".
	        cfg.setClassicCompatible( true );
	        StringTemplateLoader stringTemplateLoader = new StringTemplateLoader();
	        stringTemplateLoader.putTemplate(VfinOpenConstants.FREEMAKER_STR_KEY, templateValue);
	        cfg.setTemplateLoader(stringTemplateLoader);
	        cfg.setDefaultEncoding("UTF-8");
	        Template template = cfg.getTemplate( VfinOpenConstants.FREEMAKER_STR_KEY );//拿到模板文件
	        StringWriter stringWriter = new StringWriter();
	        // Merges valueMap into the template, e.g. "Dear ${user}" with user set to Li writes
	        // "Dear Li"; parse or processing errors propagate to getContent.
	        template.process(valueMap, stringWriter);
		    return stringWriter;
	    }

	    /**
	     * Takes the first row the query returns; any further matches are ignored, and which one
	     * comes first depends on the mapper's ordering.
	     */
	    private ImsgImsgtemplate getImsgImsgtemplate( Map<String, Object> queryMap){
			List<ImsgImsgtemplate> dfeImsgtemplateList =  queryImsgtemplateModelPage(queryMap);
			if(dfeImsgtemplateList!=null && !dfeImsgtemplateList.isEmpty()){
				return dfeImsgtemplateList.get(0);
				
			}
			
			return null;
		}
}
