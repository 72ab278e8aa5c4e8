/*
 * Manages tenant-scoped labels and rebuilds the user-to-label links for them. Public methods check
 * the input domain, copy it onto a UlaLabel model with BeanUtils and fill defaults: a state,
 * timestamps from the database clock and a generated label code. They then pass the model to
 * private wrappers around UlaLabelMapper, which turn mapper failures into ApiException and check
 * how many rows changed. Lookups by id or by tenant plus label code return null instead of
 * throwing. queryBigDataLabel pages through labels, fetches user codes over HTTP and rewrites each
 * label's user-label rows through UlaUserinfolabelMapper, so both mappers must be set through
 * their setters before these methods run.
 */
package com.talvibex.laser.service.ula.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ula.HttpUtils;
import com.talvibex.laser.service.ula.dao.UlaLabelMapper;
import com.talvibex.laser.service.ula.dao.UlaLgroupLtypeMapper;
import com.talvibex.laser.service.ula.dao.UlaLgroupMapper;
import com.talvibex.laser.service.ula.dao.UlaUserinfolabelMapper;
import com.talvibex.laser.service.ula.domain.QueryBigDataLabelResDomain;
import com.talvibex.laser.service.ula.domain.UlaLabelDomain;
import com.talvibex.laser.service.ula.domain.UlaLabelReDomain;
import com.talvibex.laser.service.ula.model.UlaLabel;
import com.talvibex.laser.service.ula.model.UlaUserinfolabel;
import com.talvibex.laser.service.ula.service.UlaLabelService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.util.CollectionUtils;

/**
 * Inherits the logger and getNo from BaseServiceImpl.
 */
public class UlaLabelServiceImpl extends BaseServiceImpl implements UlaLabelService {
    /**
     * Prefix for every log key and ApiException code here, giving codes such as
     * "ula.UlaLabelServiceImpl.deleteUlaLabelModel.num".
     */
    private static final String SYS_CODE = "ula.UlaLabelServiceImpl";

    private UlaLabelMapper ulaLabelMapper;

    private UlaUserinfolabelMapper ulaUserinfolabelMapper;

    private UlaLgroupMapper ulaLgroupMapper;

    private UlaLgroupLtypeMapper ulaLgroupLtypeMapper;

    public void setUlaLabelMapper(UlaLabelMapper ulaLabelMapper) {
        this.ulaLabelMapper = ulaLabelMapper;
    }

    public UlaLgroupLtypeMapper getUlaLgroupLtypeMapper() {
        return ulaLgroupLtypeMapper;
    }

    public void setUlaLgroupLtypeMapper(UlaLgroupLtypeMapper ulaLgroupLtypeMapper) {
        this.ulaLgroupLtypeMapper = ulaLgroupLtypeMapper;
    }

    public UlaLgroupMapper getUlaLgroupMapper() {
        return ulaLgroupMapper;
    }

    public void setUlaLgroupMapper(UlaLgroupMapper ulaLgroupMapper) {
        this.ulaLgroupMapper = ulaLgroupMapper;
    }

    public UlaUserinfolabelMapper getUlaUserinfolabelMapper() {
        return ulaUserinfolabelMapper;
    }

    public void setUlaUserinfolabelMapper(UlaUserinfolabelMapper ulaUserinfolabelMapper) {
        this.ulaUserinfolabelMapper = ulaUserinfolabelMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so stamps follow the database
     * clock. On failure it logs and returns null, which leaves the timestamps null.
     */
    private Date getSysDate() {
        try {
            return this.ulaLabelMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the input is valid, and callers treat any non-blank result as a
     * failure. A null domain gets a fixed message. Other problems are appended with a trailing
     * ';', so more checks can be chained, but tenant code is the only field checked now.
     */
    private String checkUlaLabel(UlaLabelDomain ulaLabelDomain) {
        if (null == ulaLabelDomain) 
            return "参数为空"; 
        String msg="";
        if (StringUtils.isBlank(ulaLabelDomain.getTenantCode())) 
            msg+= "TenantCode为空;"; 
        return msg;
    }

    /**
     * Used only for new labels. dataState defaults to 0 and a supplied gmtCreate is kept. One
     * sysDate value feeds both stamps, so a new row's create and modify times match. It must run
     * after the copy from the domain, because getNo needs the tenant code to generate a missing
     * label code.
     */
    private void setUlaLabelDefault(UlaLabel ulaLabel) {
    	if (null == ulaLabel) {
            return;
        }
    	if (null == ulaLabel.getDataState()) {
            ulaLabel.setDataState(0); 
        }
        Date sysDate = getSysDate();
        if (null == ulaLabel.getGmtCreate()) {
            ulaLabel.setGmtCreate(sysDate); 
        }
        ulaLabel.setGmtModified(sysDate);
        if(StringUtils.isBlank(ulaLabel.getLableCode())){
        	ulaLabel.setLableCode(getNo(null, "UlaLabel", "ulaLabel", ulaLabel.getTenantCode()));
        }
    }
    
    /**
     * Falls back to 0 when the mapper call fails, so a caller can't tell an error from a real
     * result of 0.
     */
    private int getUlaLabelMaxCode() {
        try {
            return this.ulaLabelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUlaLabelMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only gmtModified is restamped, and gmtCreate and dataState keep whatever the copy
     * left in them.
     */
    private void setUlaLabelUpdataDefault(UlaLabel ulaLabel) {
    	if (null == ulaLabel) {
            return;
        }
    	ulaLabel.setGmtModified(getSysDate());
    }
    // 创建标签
    private void saveUlaLabelModel(UlaLabel ulaLabel)
            throws ApiException {
        // A null model is a silent no-op, not an error.
        if (null == ulaLabel) {
            return;
        }
        try {
            ulaLabelMapper.insert(ulaLabel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+ ".saveUlaLabelModel.ex", e);
        }
    }

    private void saveUlaLabelBatchModel(List<UlaLabel> ulaLabelList)
            throws ApiException {
        // An empty list is skipped, so the mapper never receives an empty batch.
        if (null == ulaLabelList || ulaLabelList.isEmpty()) {
            return;
        }
        try {
            this.ulaLabelMapper.insertBatch(ulaLabelList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+ ".saveUlaLabelBatchModel.ex", e);
        }
    }

    /**
     * Exceptions are logged and swallowed, so a missing row and a failed query both return null.
     */
    private UlaLabel getUlaLabelModelById(Integer lableId) {
        if (null == lableId) {
            return null;
        }
        try {
            return ulaLabelMapper.selectByPrimaryKey(lableId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUlaLabelModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and lableCode keys, as built by getUlaLabelByCode.
     */
    private UlaLabel getUlaLabelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ulaLabelMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUlaLabelModelByCode", e);
            return null;
        }
    }
    
    /**
     * This method throws ApiException without declaring it, so ApiException must be unchecked.
     * Exactly one row must be deleted: zero or several both throw the ".num" error.
     */
    private void delUlaLabelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ulaLabelMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delUlaLabelModelByCode.ex", e);
        }
        if (1 != num)
            throw new ApiException(SYS_CODE+".delUlaLabelModelByCode.num");
    }
    
    


    /**
     * Same rule as delete by code: anything other than exactly one deleted row throws.
     */
    private void deleteUlaLabelModel(Integer lableId)
            throws ApiException {
        if (null == lableId) {
            return;
        }
        int num = 0;
        try {
            num = this.ulaLabelMapper.deleteByPrimaryKey(lableId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteUlaLabelModel.ex", e);
        }
        if (1 != num)
            throw new ApiException(SYS_CODE+".deleteUlaLabelModel.num");
    }

    /**
     * Exactly one row must be updated, otherwise ".num" is thrown.
     */
    private void updateUlaLabelModel(UlaLabel ulaLabel)
            throws ApiException {
        if (null == ulaLabel) {
            return;
        }
        int num = 0;
        try {
            num = this.ulaLabelMapper.updateByPrimaryKeySelective(ulaLabel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateUlaLabelModel.ex", e);
        }
        if (1 != num)
            throw new ApiException(SYS_CODE+".updateUlaLabelModel.num");
    }

    /**
     * A null id or null state returns silently. Entries from expmap are added last, so they
     * replace lableId, dataState or oldDataState if their keys match. Any positive row count
     * passes, and zero throws ".null".
     */
    private void updateStateUlaLabelModel(Integer lableId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == lableId || null == dataState) {
            return;
        }
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("lableId", lableId);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null!=expmap&&!expmap.isEmpty()) {
        	upmap.putAll(expmap);
		}
        int num = 0 ;
        try {
            num = this.ulaLabelMapper.updateStateByPrimaryKey(upmap);
        } catch (Exception e) {
           throw new ApiException(SYS_CODE + ".updateStateUlaLabelModel.ex", e);
        }
        if(num<=0)
            throw new ApiException(SYS_CODE + ".updateStateUlaLabelModel.null");
    }

    /**
     * Keyed by tenant and label code. Only lableCode is checked here, while the public caller also
     * rejects a blank tenantCode.
     */
    private void updateStateUlaLabelModelByCode(String tenantCode, String lableCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(lableCode) || null == dataState) {
            return;
        }
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("tenantCode", tenantCode);
        upmap.put("lableCode", lableCode);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null!=expmap&&!expmap.isEmpty()) {
        	 upmap.putAll(expmap);
        }
        int num = 0 ;
        try {
            num = this.ulaLabelMapper.updateStateByCode(upmap);
        } catch (Exception e) {
           throw new ApiException(SYS_CODE + ".updateStateUlaLabelModelByCode.ex", e);
        }
        if(num<=0)
            throw new ApiException(SYS_CODE + ".updateStateUlaLabelModelByCode.null");
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is passed.
     * updateUlaLabel passes the stored row so the copy lands on it. On a copy failure it logs and
     * returns null.
     */
    private UlaLabel makeUlaLabel(UlaLabelDomain ulaLabelDomain,
            UlaLabel ulaLabel) {
        if (null == ulaLabelDomain) {
            return null;
        }
        if (null == ulaLabel) {
            ulaLabel = new UlaLabel();
        }
        try {
            BeanUtils.copyAllPropertys(ulaLabel, ulaLabelDomain);
            return ulaLabel;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUlaLabel", e);
            return null;
        }
    }

    /**
     * Builds the response view of a model by the same property copy, and returns null on a null
     * model or a failed copy.
     */
    private UlaLabelReDomain makeUlaLabelReDomain(UlaLabel ulaLabel) {
        if (null == ulaLabel) {
            return null;
        }
        UlaLabelReDomain reDomain = new UlaLabelReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ulaLabel);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUlaLabelReDomain", e);
            return null;
        }
    }

    /**
     * Unlike the other reads, it logs and then rethrows, so a failed page query reaches the
     * caller.
     */
    private List<UlaLabel> queryUlaLabelModelPage(Map<String, Object> map) { 
        try {
            return ulaLabelMapper.query(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".queryUlaLabelModel", e);
            throw new ApiException(SYS_CODE+".queryUlaLabelModel.ex", e);
        }
    }

    /**
     * Returns 0 if counting fails, so the page is still built, just with a zero record count.
     */
    private int countUlaLabel(Map<String, Object> map) {
        int count = 0;
        try {
        	count = ulaLabelMapper.count(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".countUlaLabel", e);
        }
        return count;
    }

    /**
     * Order is check, copy, defaults. A blank tenant code throws before anything is copied or any
     * code is generated.
     */
    private UlaLabel createUlaLabel(UlaLabelDomain ulaLabelDomain) {
        String checkUlaLabel = checkUlaLabel(ulaLabelDomain);
        if (StringUtils.isNotBlank(checkUlaLabel)) {
            throw new ApiException(SYS_CODE+".saveUlaLabel.checkUlaLabel",
                    checkUlaLabel);
        }
        UlaLabel ulaLabel = makeUlaLabel(ulaLabelDomain, null);
        setUlaLabelDefault(ulaLabel);
        return ulaLabel;
    }
    
    

    /**
     * Returns the label code, which setUlaLabelDefault may have generated.
     */
    @Override
    public String saveUlaLabel(UlaLabelDomain ulaLabelDomain)
            throws ApiException {
    	UlaLabel ulaLabel = createUlaLabel(ulaLabelDomain);
        saveUlaLabelModel(ulaLabel);
        return ulaLabel.getLableCode();
    }

    /**
     * Every domain is checked and built before the single batch insert, so one invalid item stops
     * the whole batch before any row is written. Only the last item's code is returned: for three
     * items, the third item's code. A null or empty list returns null.
     */
    @Override
    public String saveUlaLabelBatch(List<UlaLabelDomain> ulaLabelDomainList)
            throws ApiException {
        if (null == ulaLabelDomainList || ulaLabelDomainList.isEmpty()) {
            return null;
        }
        List<UlaLabel> ulaLabelModelList = new ArrayList<UlaLabel>();
        String lableCode="";
        for (UlaLabelDomain ulaLabelDomain : ulaLabelDomainList) {
        	UlaLabel ulaLabel = createUlaLabel(ulaLabelDomain);
        	lableCode =ulaLabel.getLableCode();
        	ulaLabelModelList.add(ulaLabel);
        }
        saveUlaLabelBatchModel(ulaLabelModelList);
        return lableCode;
    }

    /**
     * A null dataState also returns silently, inside updateStateUlaLabelModel.
     */
    @Override
	public void updateUlaLabelState(Integer lableId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		if (null == lableId) {
            return;
        }
        updateStateUlaLabelModel(lableId, dataState,oldDataState,paramMap);
	}

	/**
	 * Both codes must be non-blank, otherwise the call does nothing.
	 */
	@Override
	public void updateUlaLabelStateByCode(String tenantCode, String lableCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		 if (StringUtils.isBlank(lableCode)|| StringUtils.isBlank(tenantCode)){	            return; }
        updateStateUlaLabelModelByCode(tenantCode,lableCode, dataState,oldDataState,paramMap);
	}

    /**
     * The stored row is loaded by lableId. A null id, a missing row and a failed lookup all throw
     * ".updateUlaLabel.null". The domain is copied over that row, restamped and written back.
     */
    @Override
    public void updateUlaLabel(UlaLabelDomain ulaLabelDomain)
            throws ApiException {
        String checkUlaLabel = checkUlaLabel(ulaLabelDomain);
        if (StringUtils.isNotBlank(checkUlaLabel)) {
            throw new ApiException(SYS_CODE+".updateUlaLabel.checkUlaLabel",
                    checkUlaLabel);
        }
        UlaLabel ulaLabel = getUlaLabelModelById(ulaLabelDomain.getLableId());
        if (null == ulaLabel) {
            throw new ApiException(SYS_CODE+".updateUlaLabel.null", "数据为空");
        }
        UlaLabel ulaLabel1 = makeUlaLabel(ulaLabelDomain, ulaLabel);
        setUlaLabelUpdataDefault(ulaLabel1);
        updateUlaLabelModel(ulaLabel1);
    }

    @Override
    public UlaLabel getUlaLabel(Integer lableId)  {
        if (null == lableId) {
            return null;
        }
        return getUlaLabelModelById(lableId);
    }

    @Override
    public void deleteUlaLabel(Integer lableId)
            throws ApiException {
        if (null == lableId) {
            return;
        }
        deleteUlaLabelModel(lableId);
    }

    @Override
    public QueryResult<UlaLabel> queryUlaLabelPage(Map<String, Object> map) {
    	// The list and the count are separate queries on the same map. A failed list query throws
    	// an ApiException.
    	List<UlaLabel> list = queryUlaLabelModelPage(map);
        QueryResult<UlaLabel> result = new QueryResult<UlaLabel>();
        PageTools pageTools = new PageTools();
        // If the count query fails, the record count is 0 even though the list may hold rows.
        pageTools.setRecordCount(countUlaLabel(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
    /**
     * Returns null for blank codes, a missing row or a mapper failure alike.
     */
    @Override
	public UlaLabel getUlaLabelByCode(String tenantCode, String lableCode)
			throws ApiException {
        if (StringUtils.isBlank(lableCode)|| StringUtils.isBlank(tenantCode)){	            return null; }
        Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("lableCode", lableCode);
        return getUlaLabelModelByCode(map);
	}

	/**
	 * Blank codes do nothing, and otherwise exactly one row must be deleted.
	 */
	@Override
	public void deleteUlaLabelByCode(String tenantCode, String lableCode)
			throws ApiException {
		if (StringUtils.isBlank(lableCode)|| StringUtils.isBlank(tenantCode)){	            return; }
		Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("lableCode", lableCode);
        delUlaLabelModelByCode(map);
	}

    /**
     * Walks the labels in pages of 100 until a page comes back empty, so the last query always
     * returns nothing. For each label it replaces the user-label rows with the user codes from the
     * HTTP response.
     */
    @Override
    public void queryBigDataLabel() {
        int pageIndex = 1;
        int pageSize = 100;
        List<UlaLabel> list;
        do {
            Map<String, Object> parameters = new HashMap<>();
            // Row offset for the page: page 1 starts at 0 and page 3 at 200.
            parameters.put("startRow",(pageIndex - 1) * pageSize);
            parameters.put("rows",pageSize);
            parameters.put("hoursTime",1);//默认更新前一小时的标签
            //每日第一次任务，需要更新2日前的所有数据
            Calendar now = Calendar.getInstance();
            // The hour is read again on each page. From 00:00 to 01:59 dayTime is added next to
            // hoursTime, and the mapper query decides how the two combine.
            int hoursTime = now.get(Calendar.HOUR_OF_DAY);
            if(hoursTime <= 1){
                parameters.put("dayTime",2);
            }
            list = ulaLabelMapper.queryByBigData(parameters);
            for (UlaLabel ulaLabel : list){
                String url = "http://203.0.113.10:8527/api/syscolumn";
                String jsonResult = HttpUtils.get(url);
                this.logger.info("queryBigDataLabel","大数据返回值" + jsonResult);
                // An unsuccessful response skips the label before anything is deleted, so its
                // existing user labels stay as they are.
                QueryBigDataLabelResDomain resDomain = (QueryBigDataLabelResDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(jsonResult, QueryBigDataLabelResDomain.class);
                if(!resDomain.isSuccess()){
                    continue;
                }
                //删除用户标签  by labelCode
                ulaUserinfolabelMapper.delUserLabelByLabelCode(ulaLabel.getLableCode());

                List<String> userInfoCodeList = resDomain.getData();
                if(CollectionUtils.isEmpty(userInfoCodeList)){
                    continue;
                }
                //构造用户标签
                List<UlaUserinfolabel> list1 = createUserLabel(ulaLabel,userInfoCodeList);
                //insert
                ulaUserinfolabelMapper.insertBatch(list1);
            }

            // Moves to the next page even if labels were skipped, so paging depends only on what
            // the mapper returns.
            pageIndex ++;
        }while (!CollectionUtils.isEmpty(list));
    }

    /**
     * 构造用户标签
     */
    private List<UlaUserinfolabel> createUserLabel(UlaLabel ulaLabel, List<String> userInfoCodeList) {
        // Each user code gets its own row with a 32-character UUID without dashes, gmtCreate from
        // the JVM clock rather than the database clock, and sort "0". A user code that appears
        // twice gives two rows with different codes.
        List<UlaUserinfolabel> userinfolabelList = new ArrayList<>();
        for (String userInfoCode : userInfoCodeList){
            UlaUserinfolabel userinfolabel = new UlaUserinfolabel();
            userinfolabel.setUserinfolableCode(UUID.randomUUID().toString().replace("-",""));
            userinfolabel.setUserinfoCode(userInfoCode);
            userinfolabel.setLableCode(ulaLabel.getLableCode());
            userinfolabel.setLableName(ulaLabel.getLableName());
            userinfolabel.setTenantCode(ulaLabel.getTenantCode());
            userinfolabel.setGmtCreate(new Date());
            userinfolabel.setLableSort("0");
            userinfolabelList.add(userinfolabel);
        }
        return userinfolabelList;
    }

    @Override
    public void queryGroupLabel() {

    }

    /**
     * Prints the current hour and a sample dashless UUID, using the same expressions as
     * queryBigDataLabel and createUserLabel.
     */
    public static void main(String[] args) {
        Calendar date = Calendar.getInstance();
        int i = date.get(Calendar.HOUR_OF_DAY);
        System.out.println(i);

        System.out.println(UUID.randomUUID().toString().replace("-",""));
    }
}
