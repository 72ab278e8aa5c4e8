/*
 * Backs a template record store and a set of remote template endpoints. The remote methods each
 * build a URL from MiniProgramAddress.weixinApiUrl plus an endpoint path and the access token,
 * POST a small JSON map through WebUtils.doPostJson, and hand back the raw response text. The
 * record methods validate an AiCtemlpDomain, copy it onto an AiCtemlp model with BeanUtils, fill
 * defaults and persist it through aiCtemlpMapper, which must be injected through its setter first.
 * Write paths report failures as ApiException, while most read paths log the error and return null
 * or zero.
 */
package com.talvibex.laser.service.miniprogramservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.miniprogramservice.MiniProgramAddress;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.dao.AiCtemlpMapper;
import com.talvibex.laser.service.miniprogramservice.domain.AiCtemlpDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiCtemlpReDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCtemlp;
import com.talvibex.laser.service.miniprogramservice.service.AiCtemlpService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiCtemlpServiceImpl extends BaseServiceImpl implements AiCtemlpService {
    /**
     * Prefix for every error code and log key here; codes take the form SYS_CODE + "." + method
     * name + a suffix such as ".null", ".ex" or ".num".
     */
    private static final String SYS_CODE = "mini.AiCtemlpServiceImpl";

    /**
     * Every persistence helper dereferences this field, so any database-backed method fails until
     * setAiCtemlpMapper has been called; the remote template calls do not use it.
     */
    private AiCtemlpMapper aiCtemlpMapper;
    public void setAiCtemlpMapper(AiCtemlpMapper aiCtemlpMapper) {
        this.aiCtemlpMapper = aiCtemlpMapper;
    }





    @Override
    public String deletetemplate(String token, String template_id) throws Exception {
        // Blankness is judged by StringUtils.isBlank; a missing token or template id is rejected
        // before any request is sent.
        if (StringUtils.isBlank(token) || StringUtils.isBlank(template_id)) {
            throw new ApiException(SYS_CODE + ".deletetemplate.null", "param is null");
        }

        // The token goes into the query string as given, without encoding, while the template id
        // travels in the JSON body.
        String url = MiniProgramAddress.weixinApiUrl + "/wxa/deletetemplate?access_token="+token;
        String json = microMessengerDeletetemplate(url, template_id);
        return json;

    }

    /**
     * Posts {"template_id": id}; any exception is printed and swallowed, so callers receive an
     * empty string instead of an exception.
     */
    private String microMessengerDeletetemplate(String url, String template_id) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("template_id", template_id);

        String res = "";
        try {
            res = WebUtils.doPostJson(url, map, 10000, 10000, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }




    @Override
    public String gettemplatelist(String token) throws Exception {
        if (StringUtils.isBlank(token)) {
            throw new ApiException(SYS_CODE + ".gettemplatelist.null", "param is null");
        }

        // Same URL scheme as deletetemplate, but this endpoint takes no body parameters.
        String url = MiniProgramAddress.weixinApiUrl + "/wxa/gettemplatelist?access_token="+token;

        // strip any double quotes carried over from the token value
        url = url.replace("\"", "");

        // Uses the shared empty-body POST helper, also used by gettemplatedraftlist.
        String json = microMessengerGetInformation(url);
        return json;


    }


    /**
     * Standalone manual call that posts an empty map to the list endpoint and prints the reply; no
     * other method here calls it.
     */
    public static void main(String[]args){
        String url = MiniProgramAddress.weixinApiUrl + "/wxa/gettemplatelist?access_token=ACCESS_TOKEN_PLACEHOLDER";

        Map<String, Object> map = new HashMap<String, Object>();

        String res = "";
        try {
            res = WebUtils.doPostJson(url, map, 10000, 10000, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println(res);
    }



    @Override
    public String addtotemplate(String token, String draft_id) throws Exception {
        // Both values are required, because the draft id is the only body field sent.
        if (StringUtils.isBlank(token) || StringUtils.isBlank(draft_id)) {
            throw new ApiException(SYS_CODE + ".addtotemplate.null", "param is null");
        }

        String url = MiniProgramAddress.weixinApiUrl + "/wxa/addtotemplate?access_token="+token;
        // The draft id is placed in the JSON body under "draft_id", not in the URL.
        String json = microMessengerAddtotemplate(url, draft_id);
        return json;
    }

    /**
     * Mirrors microMessengerDeletetemplate with a different body key; a failure likewise yields
     * "".
     */
    private String microMessengerAddtotemplate(String url, String draft_id) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("draft_id", draft_id);

        String res = "";
        try {
            res = WebUtils.doPostJson(url, map, 10000, 10000, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }



    @Override
    public String gettemplatedraftlist(String token) throws Exception {
        if (StringUtils.isBlank(token)) {
            throw new ApiException(SYS_CODE + ".gettemplatedraftlist.null", "param is null");
        }

        // Unlike gettemplatelist, the URL is not stripped of double quotes, so the token must
        // already be clean.
        String url = MiniProgramAddress.weixinApiUrl + "/wxa/gettemplatedraftlist?access_token="+token;
        String json = microMessengerGetInformation(url);
        return json;
    }

    /**
     * Sends an empty JSON object, since the list endpoints need only the token in the URL; returns
     * "" if the post throws.
     */
    private String microMessengerGetInformation(String url) {

        Map<String, Object> map = new HashMap<String, Object>();

        String res = "";
        try {
            res = WebUtils.doPostJson(url, map, 10000, 10000, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Timestamps come from the database clock through the mapper, not from the JVM; on failure
     * this returns null and callers store that null.
     */
    private java.util.Date getSysDate(){
    	try{
    		return aiCtemlpMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE + ".getSysDate", e);
    		return null;
    	}
    }
    /**
     * Returns "" when valid and a semicolon-terminated message list otherwise; only tenantCode is
     * checked, and a null domain gives the fixed empty-parameter message.
     */
    private String checkAiCtemlp(AiCtemlpDomain aiCtemlpDomain) {
        if (null == aiCtemlpDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(aiCtemlpDomain.getTenantCode())){
			msg += "TenantCode为空;";
		}
        return msg;
    }
    
    /**
     * Applied only to new records: dataState defaults to 0, gmtCreate is set only if absent,
     * gmtModified is always overwritten, and a blank code is generated.
     */
    private void setAiCtemlpDefault(AiCtemlp aiCtemlp) {
        if (null == aiCtemlp) {
            return;
        }
		if(null == aiCtemlp.getDataState()){
			aiCtemlp.setDataState(0);
		}
		// The date is fetched once, so a new record gets identical create and modified times.
		java.util.Date date=getSysDate();
		if(null == aiCtemlp.getGmtCreate()){
			aiCtemlp.setGmtCreate(date);
		}
        aiCtemlp.setGmtModified(date);
        if(StringUtils.isBlank(aiCtemlp.getCtemlpCode())){
			// getNo comes from BaseServiceImpl; the tenant code is passed so the generated code is
			// issued per tenant.
			aiCtemlp.setCtemlpCode(getNo(null, "AiCtemlp", "aiCtemlp", aiCtemlp.getTenantCode()));
		}
    }
    
    /**
     * Returns the mapper's maximum code, or 0 if the query throws.
     */
    private  int getAiCtemlpMaxCode(){
		int code = 0;
		try{
			return aiCtemlpMapper.getMaxCode();
		}catch(Exception e){
    		logger.error(SYS_CODE+".getAiCtemlpMaxCode", e);
		}
		return code ;
	}
    
    /**
     * Updates touch only gmtModified, leaving creation time, state and code as they are on the
     * merged record.
     */
    private void setAiCtemlpUpdataDefault(AiCtemlp aiCtemlp) {
        if (null == aiCtemlp) {
            return;
        }
        aiCtemlp.setGmtModified(getSysDate());
    }
    
    private void saveAiCtemlpModel(AiCtemlp aiCtemlp) throws ApiException {
        if (null == aiCtemlp) {
            return;
        }
        try{
            // Mapper exceptions are wrapped so callers see an ApiException carrying the
            // ".saveAiCtemlpModel.ex" code.
            aiCtemlpMapper.insert(aiCtemlp);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveAiCtemlpModel.ex", e);
        }
    }

    private void saveAiCtemlpBatchModel(List<AiCtemlp> aiCtemlpList) throws ApiException {
        // A null or empty list is a silent no-op; otherwise the whole list goes to a single
        // insertBatch call.
        if (null == aiCtemlpList || aiCtemlpList.isEmpty()) {
            return;
        }
        try {
        	aiCtemlpMapper.insertBatch(aiCtemlpList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAiCtemlpBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a mapper error, and callers treat all three
     * alike.
     */
    private AiCtemlp getAiCtemlpModelById(Integer ctemlpId) {
        if (null == ctemlpId) {
            return null;
        }
        try {
            return aiCtemlpMapper.selectByPrimaryKey(ctemlpId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getAiCtemlpModelById", e);
            return null;
        }
    }

    /**
     * The map holds tenantCode and ctemlpCode, so a lookup is scoped to one tenant.
     */
    private AiCtemlp getAiCtemlpModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()){
            return null;
        }
        try {
            return aiCtemlpMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getAiCtemlpModelByCode", e);
            return null;
        }
    }

   /**
    * Exactly one row must be removed: deleting an already-deleted code returns 0 and raises the
    * ".num" error.
    */
   private void delAiCtemlpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i=0;
        try {
            i=aiCtemlpMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delAiCtemlpModelByCode.ex", e);
        }
		if(1!=i){
			throw new ApiException(SYS_CODE + ".delAiCtemlpModelByCode.num");
		}
    }

    
    /**
     * Same one-row rule as the by-code delete, applied to the primary key.
     */
    private void deleteAiCtemlpModel(Integer ctemlpId) throws ApiException{
        if (null == ctemlpId) {
            return ;
        }
        
        int i=0;
        try {
            i=aiCtemlpMapper.deleteByPrimaryKey(ctemlpId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAiCtemlpModel.ex", e);
        }
		if(1!=i){
			throw new ApiException(SYS_CODE + ".deleteAiCtemlpModel.num");
		}
    }

    /**
     * Performs a full update of the merged model and requires exactly one affected row.
     */
    private void updateAiCtemlpModel(AiCtemlp aiCtemlp) throws ApiException {
        if (null == aiCtemlp) {
            return;
        }
        int i=0;
        try {
            i=aiCtemlpMapper.updateByPrimaryKey(aiCtemlp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAiCtemlpModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException(SYS_CODE + ".updateAiCtemlpModel.num");
        }
    }
    
    /**
     * A null id or null target state is a silent no-op, so callers get no error for a missing
     * state.
     */
    private void updateStateAiCtemlpModel(Integer ctemlpId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	if (null == ctemlpId || null== dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("ctemlpId", ctemlpId);
        map.put("dataState", dataState);
        // oldDataState is passed so the mapper can restrict the change to rows in that prior
        // state; it may be null.
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            // expmap is merged last, so its entries replace same-named keys such as dataState or
            // ctemlpId.
            map.putAll(expmap);
        }
        int i=0;
        try {
        	i=aiCtemlpMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAiCtemlpModel.ex", e);
        } 
		// Zero affected rows, for example when the row's state no longer matches oldDataState,
		// raises the ".null" error.
		if(i<=0){
			throw new ApiException(SYS_CODE + ".updateStateAiCtemlpModel.null");
		}
    }

    /**
     * Same as the by-id state change, but the row is chosen by tenant and code; tenantCode is not
     * checked here because the public caller already checks it.
     */
    private void updateStateAiCtemlpModelByCode(String tenantCode, String ctemlpCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	if (StringUtils.isBlank(ctemlpCode) || null== dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ctemlpCode", ctemlpCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i=0;
        try {
        	i=aiCtemlpMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAiCtemlpModelByCode.ex", e);
        } 
		if(i<=0){
			throw new ApiException(SYS_CODE + ".updateStateAiCtemlpModelByCode.null");
		}
    }

    /**
     * With a non-null model the domain values are copied onto that existing instance, which is how
     * updateAiCtemlp merges into the stored row; a copy failure is logged and yields null.
     */
    private AiCtemlp makeAiCtemlp(AiCtemlpDomain aiCtemlpDomain, AiCtemlp aiCtemlp) {
        if (null == aiCtemlpDomain) {
            return null;
        }
        if(null == aiCtemlp){
            aiCtemlp = new AiCtemlp();
        }
        try {
            BeanUtils.copyAllPropertys(aiCtemlp, aiCtemlpDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeAiCtemlp", e);
            return null;
        }
        return aiCtemlp;
    }
    
    /**
     * Copies model fields into a fresh return-domain object, or returns null if copying fails.
     */
    private AiCtemlpReDomain makeAiCtemlpReDomain(AiCtemlp aiCtemlp) {
        if (null == aiCtemlp) {
            return null;
        }
        AiCtemlpReDomain aiCtemlpReDomain = new AiCtemlpReDomain();
        try {
            BeanUtils.copyAllPropertys(aiCtemlpReDomain, aiCtemlp);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeAiCtemlpReDomain", e);
            return null;
        }
        return aiCtemlpReDomain;
    }

    /**
     * The parameter map is passed straight to the mapper; a failure yields null rather than an
     * empty list.
     */
    private List<AiCtemlp> queryAiCtemlpModelPage(Map<String, Object> parammap) {
        try {
            return aiCtemlpMapper.query(parammap);
        } catch (Exception e) {
        	logger.error(SYS_CODE + ".queryAiCtemlpModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on a mapper error, so a failed count looks the same as no matches.
     */
    private int countAiCtemlp(Map<String, Object> map) {
    	int i=0;
    	try {
    		i=aiCtemlpMapper.count(map);
        } catch (Exception e) {
        	logger.error(SYS_CODE + ".countAiCtemlp", e);
        } 
        return i;
    }

    /**
     * Builds the ready-to-insert model without saving it; shared by the single and batch save
     * paths.
     */
    private AiCtemlp createAiCtemlp(AiCtemlpDomain aiCtemlpDomain) {
    	String msg = checkAiCtemlp(aiCtemlpDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".saveAiCtemlp.checkAiCtemlp",msg);
        }
        AiCtemlp aiCtemlp=makeAiCtemlp(aiCtemlpDomain, null);
        setAiCtemlpDefault(aiCtemlp);
        return aiCtemlp;
    }
    
    @Override
	public String saveAiCtemlp(AiCtemlpDomain aiCtemlpDomain) throws ApiException {
    	// Returns the record's code, either supplied by the caller or generated in
    	// setAiCtemlpDefault.
    	AiCtemlp aiCtemlp=createAiCtemlp(aiCtemlpDomain);
        saveAiCtemlpModel(aiCtemlp);
        return aiCtemlp.getCtemlpCode();
    }
	@Override
    public String saveAiCtemlpBatch(List<AiCtemlpDomain> aiCtemlpDomainList) throws ApiException {
        // A null or empty list returns null with nothing saved.
        if (null != aiCtemlpDomainList && !aiCtemlpDomainList.isEmpty()) {
            List<AiCtemlp> aiCtemlpList = new ArrayList<AiCtemlp>();
            String code="";
            for (AiCtemlpDomain aiCtemlpDomain : aiCtemlpDomainList) {
                // Each element is validated and defaulted before any insert, so one invalid
                // element throws and none are saved.
                AiCtemlp aiCtemlp = createAiCtemlp(aiCtemlpDomain);
                // Only the last code is kept: for three items coded A, B and C the method returns
                // C.
                code=aiCtemlp.getCtemlpCode();
                aiCtemlpList.add(aiCtemlp);
            }
            saveAiCtemlpBatchModel(aiCtemlpList);
            return code;
        }
        return null;
    }

	@Override
	public void updateAiCtemlpState(Integer ctemlpId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
		// A null id returns silently; a null dataState is likewise ignored in the helper.
		if (null == ctemlpId) {
            return;
        }
		updateStateAiCtemlpModel(ctemlpId,dataState,oldDataState,map);
	}

	@Override
	public void updateAiCtemlpStateByCode(String tenantCode, String ctemlpCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both tenant and code are required, otherwise the call silently does nothing.
		if (StringUtils.isBlank(ctemlpCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		updateStateAiCtemlpModelByCode(tenantCode,ctemlpCode,dataState,oldDataState,map);
	}

	@Override
    public void updateAiCtemlp(AiCtemlpDomain aiCtemlpDomain) throws ApiException {
        // Validation runs before the lookup, so a missing tenantCode is reported ahead of a
        // missing row.
        String msg = checkAiCtemlp(aiCtemlpDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".updateAiCtemlp.checkAiCtemlp",msg);
        }
        // A null ctemlpId makes the lookup return null, which surfaces as the "data is empty"
        // error just below.
        AiCtemlp oldAiCtemlp = getAiCtemlpModelById(aiCtemlpDomain.getCtemlpId());
        if(null == oldAiCtemlp){
           throw new ApiException(SYS_CODE + ".updateAiCtemlp.null","数据为空");
        }
        // Domain values overwrite the stored row in place, and that merged model is what gets
        // written.
        AiCtemlp aiCtemlp = makeAiCtemlp(aiCtemlpDomain, oldAiCtemlp);
        setAiCtemlpUpdataDefault(aiCtemlp);
        updateAiCtemlpModel(aiCtemlp);
    }

    @Override
    public AiCtemlp getAiCtemlp(Integer ctemlpId) {
        // Returns null for a null id, an unknown id or a failed lookup.
        if (null == ctemlpId) {
            return null;
        }
        return getAiCtemlpModelById(ctemlpId);
    }

    @Override
    public void deleteAiCtemlp(Integer ctemlpId) throws ApiException {
        // A null id is ignored; otherwise exactly one row must be deleted or an ApiException is
        // thrown.
        if (null == ctemlpId) {
            return ;
        }
        deleteAiCtemlpModel(ctemlpId);
    }

    @Override
    public QueryResult<AiCtemlp> queryAiCtemlpPage(Map<String, Object> map) {
        // The same map drives both the page query and the count; a failed query leaves the list
        // null while the count may still succeed.
        List<AiCtemlp> aiCtemlpList = queryAiCtemlpModelPage(map);
        QueryResult<AiCtemlp> queryResult = new QueryResult<AiCtemlp>();
        PageTools pageTools = new PageTools();
        // Only the record count is filled in on PageTools; paging values come from the map given
        // to the mapper.
        pageTools.setRecordCount(this.countAiCtemlp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(aiCtemlpList);
        return queryResult;
    }

    @Override
    public AiCtemlp getAiCtemlpByCode(String tenantCode, String ctemlpCode) throws ApiException {
        // Returns null without querying when either key is blank.
        if (StringUtils.isBlank(ctemlpCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("ctemlpCode", ctemlpCode);
        return getAiCtemlpModelByCode(map);
    }


    @Override
    public void deleteAiCtemlpByCode(String tenantCode, String ctemlpCode) throws ApiException {
        // Blank keys return silently rather than raising an error; otherwise the one-row delete
        // rule applies.
        if (StringUtils.isBlank(ctemlpCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("ctemlpCode", ctemlpCode);		
        delAiCtemlpModelByCode(map);
    }

}
