/*
 * Stores and manages goods records, and runs an image cutout flow that ends by writing a file path
 * onto a label. The record operations follow one pattern: public methods check their arguments,
 * private helpers call the mapper, and mapper failures either become an ApiException or are logged
 * and turned into null or 0. New records pass through validation, a property copy and default
 * filling before insert. Updates load the existing row, copy the domain onto it and stamp the
 * modified time. The cutout flow makes sure the source image is on OSS and requests a cutout,
 * retrying once after a forced re-upload. It then downloads the result, stores it through the
 * internal file service and updates the label; most failures come back as the string "e" rather
 * than an exception.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgGgoodsMapper;
import com.talvibex.laser.service.file.domain.FmFileDomainBean;
import com.talvibex.laser.service.pg.domain.FmFileReDomainBean;
import com.talvibex.laser.service.pg.domain.PgGgoodsDomain;
import com.talvibex.laser.service.pg.domain.PgGgoodsReDomain;
import com.talvibex.laser.service.pg.model.PgGgoods;
import com.talvibex.laser.service.pg.service.PgGgoodsService;
import com.talvibex.laser.service.pg.tool.PgCountImagesUtils;
import com.talvibex.laser.service.pg.tool.PgOssUtils;
import com.talvibex.laser.service.esb.core.file.FileBean;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logger, getNo and getInternalRouter used below come from BaseServiceImpl.
 */
public class PgGgoodsServiceImpl extends BaseServiceImpl implements PgGgoodsService {
    /**
     * Prefix for every log key and ApiException code in this class, so a failure can be traced to
     * the method that raised it.
     */
    private static final String SYS_CODE = "pg.PICK.PgGgoodsServiceImpl";

	/**
	 * URLs containing this fragment are treated as relative shop paths, and cutoutGoods prefixes
	 * them with the request's realm name.
	 */
	private static final String prvUrl = "/paas/shop/";

    /**
     * Set through the setter below; every database helper dereferences it, so it must be injected
     * before any service call.
     */
    private PgGgoodsMapper pgGgoodsMapper;

	public void setPgGgoodsMapper(PgGgoodsMapper pgGgoodsMapper) {
		this.pgGgoodsMapper = pgGgoodsMapper;
	}

	/**
	 * Takes the time from the database rather than the JVM, so stamps follow the database clock;
	 * on failure it returns null, and that null is what gets stored as the timestamp.
	 */
	private Date getSysDate() {
	 	try{
	 		return pgGgoodsMapper.selectSysDate();
		}catch(Exception e){
	 		logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
 	}

    
    /**
     * Returns an empty string when the domain is valid and a message otherwise; callers treat any
     * non-blank result as a rejection, and only the tenant code is checked.
     */
    private String checkGgoods(PgGgoodsDomain pgGgoodsDomain) {
	    if(null == pgGgoodsDomain){
	        return "参数为空";
	    }
        String checkstr="";
		if(StringUtils.isBlank(pgGgoodsDomain.getTenantCode())){
			checkstr=checkstr+"TenantCode"+"为空;";	
	    }
        return checkstr;
    }
    /**
     * Fills insert defaults: dataState 0 when unset, gmtCreate only when the caller gave none,
     * gmtModified always, and a generated code when the code is blank.
     */
    private void setGgoodsDefault(PgGgoods pgGgoods) {
        if(null == pgGgoods){
		    return;
		}
        if(null == pgGgoods.getDataState()){
            pgGgoods.setDataState(0);
        }
        // One read is reused for both stamps, so a new record gets identical create and modified
        // times.
        Date sysDate=getSysDate();
        if(null == pgGgoods.getGmtCreate()){
            pgGgoods.setGmtCreate(sysDate);                        
        }
	    pgGgoods.setGmtModified(sysDate);
	    if(StringUtils.isBlank(pgGgoods.getGgoodsCode())){
	    	// The generated number is scoped by the record's tenant code.
	    	pgGgoods.setGgoodsCode(this.getNo(null, "PgGgoods", "pgGgoods", pgGgoods.getTenantCode()));
	    }
    }
    private int getGgoodsMaxCode(){
        try {
            return pgGgoodsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGgoodsMaxCode", e);
        }
        return 0;
    }
    /**
     * The update path only refreshes the modified time; the create time and code of the loaded row
     * are left as they were.
     */
    private void setGgoodsUpdataDefault(PgGgoods pgGgoods) {
        if(null == pgGgoods){
		    return;
		}
	    pgGgoods.setGmtModified(this.getSysDate());                
    }

    private void saveGgoodsModel(PgGgoods pgGgoods) throws ApiException {
        if (null == pgGgoods) {
            return ;
        }
        try{
            pgGgoodsMapper.insert(pgGgoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveGgoodsModel.ex",e);
        }
    }
    private void saveGgoodsBatchModel(List<PgGgoods> pgGgoodsList) throws ApiException {
        if (null == pgGgoodsList || pgGgoodsList.isEmpty()) {
            return ;
        }
        try{
        	pgGgoodsMapper.insertBatch(pgGgoodsList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveGgoodsBatchModel.ex",e);
        }
    }

    /**
     * Errors are logged and turned into null, so callers cannot tell "not found" from a failed
     * query.
     */
    private PgGgoods getGgoodsModelById(Integer ggoodsId) {
        if(null == ggoodsId){
            return null;
        }
        try{
            return pgGgoodsMapper.selectByPrimaryKey(ggoodsId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getGgoodsModelById", e);
            return null;
        }
    }

    private PgGgoods getGgoodsModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        try{
            return pgGgoodsMapper.getByCode(paramMap);
        }catch(Exception e){
            logger.error(SYS_CODE+".getGgoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one affected row: zero or several deleted rows raise the ".num" code, and a
     * mapper exception raises ".ex".
     */
    private void delGgoodsModelByCode(Map<String, Object> paramMap) throws ApiException {
        if(null == paramMap || paramMap.isEmpty()){
            return ;
        }
        int delFlag = 0;
        try{
            delFlag = pgGgoodsMapper.delByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delGgoodsModelByCode.ex",e);
        }
        if(1!=delFlag){
            throw new ApiException(SYS_CODE+".delGgoodsModelByCode.num");
        }
    }
    
    private void deleteGgoodsModel(Integer ggoodsId) throws ApiException {
        if(null == ggoodsId){
			return;
		}
        int delFlag = 0;
        try{
            delFlag = pgGgoodsMapper.deleteByPrimaryKey(ggoodsId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteGgoodsModel.ex",e);
        }
        if(1!=delFlag){
            throw new ApiException(SYS_CODE+".deleteGgoodsModel.num");
        }
    }
    private void updateGgoodsModel(PgGgoods pgGgoods) throws ApiException {
        if (null == pgGgoods) {
            return ;
        }
        int updateFlag = 0;
        try{
            updateFlag = pgGgoodsMapper.updateByPrimaryKey(pgGgoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateGgoodsModel.ex",e);
        }
        if(1!=updateFlag){
            throw new ApiException(SYS_CODE+".updateGgoodsModel.num");
        }
    }
	/**
	 * The caller's extra map is merged after the fixed keys, so an entry named like a fixed key
	 * replaces it; for example {"dataState": 2} overrides the dataState argument. Any positive row
	 * count is accepted, and zero raises ".null".
	 */
	private void updateStateGgoodsModel(Integer ggoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paraMap) throws ApiException {
        if(null == ggoodsId || null == dataState){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("ggoodsId", ggoodsId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != paraMap && !paraMap.isEmpty()){
            paramMap.putAll(paraMap);
        }
        int updateFlag = 0;
        try{
            updateFlag = pgGgoodsMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateGgoodsModel.ex",e);
        }
        if(updateFlag<=0){
            throw new ApiException(SYS_CODE+".updateStateGgoodsModel.null");
        }
    }
	/**
	 * Tenant code is not checked here, only the code and state; the public wrapper rejects a blank
	 * tenant before calling in.
	 */
	private void updateStateGgoodsModelByCode(String tenantCode, String ggoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paraMap) throws ApiException {
        if(StringUtils.isBlank(ggoodsCode) || null == dataState){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ggoodsCode", ggoodsCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != paraMap && !paraMap.isEmpty()){
            paramMap.putAll(paraMap);
        }
        int updateFlag = 0;
        try{
            updateFlag = pgGgoodsMapper.updateStateByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateGgoodsModelByCode.ex",e);
        }
        if(updateFlag<=0){
            throw new ApiException(SYS_CODE+".updateStateGgoodsModelByCode.null");
        }
    }
    
    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given,
     * and returns that model. On update the loaded row is passed in, so the copy lands on the
     * persisted object; a copy failure is logged and yields null.
     */
    private PgGgoods makeGgoods(PgGgoodsDomain pgGgoodsDomain, PgGgoods pgGgoods) {
        if (null == pgGgoodsDomain) {
            return null;
        }
        if(null == pgGgoods){
            pgGgoods = new PgGgoods();
        }
        try {
            BeanUtils.copyAllPropertys(pgGgoods, pgGgoodsDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeGgoods", e);
            return null;
        }
        return pgGgoods;
    }

	private PgGgoodsReDomain makePgGgoodsReDomain(PgGgoods pgGgoods) {
        if (null == pgGgoods) {
            return null;
        }
        PgGgoodsReDomain reDomain = new PgGgoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pgGgoods);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePgGgoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Unlike countGgoods, a failed list query is rethrown, so a page is never returned with a
     * silently empty list.
     */
    private List<PgGgoods> queryGgoodsModelPage(Map<String, Object> paramMap) {
        try {
            return pgGgoodsMapper.query(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryGgoodsModel", e);
            throw new ApiException(SYS_CODE + ".queryGgoodsModel.ex", e);
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countGgoods(Map<String, Object> paramMap) {
    	int count=0;
        try {
            count = pgGgoodsMapper.count(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countGgoods", e);
        }
        return count;
    }
	 /**
	  * Shared by single and batch saves: it validates, copies and applies defaults, but does not
	  * touch the database.
	  */
	 private PgGgoods createPgGgoods(PgGgoodsDomain pgGgoodsDomain) {
	    String checkStr = this.checkGgoods(pgGgoodsDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveGgoods.checkGgoods", checkStr);
        }
        PgGgoods pgGgoods = makeGgoods(pgGgoodsDomain, null);
        this.setGgoodsDefault(pgGgoods);
        return pgGgoods;
    }

    @Override
    public String saveGgoods(PgGgoodsDomain pgGgoodsDomain) throws ApiException {
    	PgGgoods pgGgoods = createPgGgoods(pgGgoodsDomain);       
        this.saveGgoodsModel(pgGgoods);
        return pgGgoods.getGgoodsCode();
    }

    /**
     * Every domain is validated and converted before the single batch insert, so one invalid item
     * raises an exception before anything is written.
     */
    @Override
    public String saveGgoodsBatch(List<PgGgoodsDomain> pgGgoodsDomainList) throws ApiException {
		if(null == pgGgoodsDomainList || pgGgoodsDomainList.isEmpty()){
			return null;
		}
    	List<PgGgoods> pgGgoodsList = new ArrayList<PgGgoods>();
    	String code = "";
    	for(PgGgoodsDomain  pgGgoodsDomain : pgGgoodsDomainList){    	
	    	PgGgoods pgGgoods = createPgGgoods(pgGgoodsDomain);
		    // Overwritten on each pass, so the method returns the code of the last item only.
		    code = pgGgoods.getGgoodsCode(); 
		   	pgGgoodsList.add(pgGgoods);
	   }
	   		
       this.saveGgoodsBatchModel(pgGgoodsList);
       return code;
   }
    @Override
    public void updateGgoodsState(Integer ggoodsId, Integer dataState, Integer oldDataState,Map<String, Object> paraMap) throws ApiException {
        if (null == ggoodsId) {
            return;
        }
        this.updateStateGgoodsModel(ggoodsId, dataState, oldDataState, paraMap);
    }

	@Override
    public void updateGgoodsStateByCode(String tenantCode, String ggoodsCode, Integer dataState, Integer oldDataState,Map<String, Object> paraMap) throws ApiException {
        if (StringUtils.isBlank(ggoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateGgoodsModelByCode(tenantCode, ggoodsCode, dataState, oldDataState, paraMap);
    }
    /**
     * Validation runs before the lookup, and the lookup uses the domain's id; a missing row raises
     * ".updateGgoods.null" rather than inserting.
     */
    @Override
    public void updateGgoods(PgGgoodsDomain pgGgoodsDomain) throws ApiException {
        String checkStr = this.checkGgoods(pgGgoodsDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateGgoods.checkGgoods", checkStr);
        }
        PgGgoods oldPgGgoods = this.getGgoodsModelById(pgGgoodsDomain.getGgoodsId());
        if(null == oldPgGgoods){
            throw new ApiException(SYS_CODE+".updateGgoods.null", "数据为空");
        }
        PgGgoods pgGgoods = makeGgoods(pgGgoodsDomain, oldPgGgoods);       
        this.setGgoodsUpdataDefault(pgGgoods);
        this.updateGgoodsModel(pgGgoods);
    }

    @Override
    public PgGgoods getGgoods(Integer ggoodsId) {
        if(null == ggoodsId){
            return null;
        }
        return getGgoodsModelById(ggoodsId);
    }

	@Override
    public void deleteGgoods(Integer ggoodsId) throws ApiException {
        if(null == ggoodsId){
			return;
		}
        this.deleteGgoodsModel(ggoodsId);
    }

	/**
	 * The list and the count use the same parameter map; only the record count is set on the
	 * PageTools.
	 */
	@Override
    public QueryResult<PgGgoods> queryGgoodsPage(Map<String, Object> paramMap) {
        List<PgGgoods> pgGgoodsList = queryGgoodsModelPage(paramMap);
        QueryResult<PgGgoods> result = new QueryResult<PgGgoods>();
        PageTools pages=new PageTools();
        pages.setRecordCount(countGgoods(paramMap));
        result.setPageTools(pages);
        result.setList(pgGgoodsList);
        return result;
    }
    @Override
	public PgGgoods getGgoodsByCode(String tenantCode, String ggoodsCode) throws ApiException {
        if(StringUtils.isBlank(ggoodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ggoodsCode", ggoodsCode);
        return this.getGgoodsModelByCode(paramMap);
    }
	@Override
    public void deleteGgoodsByCode(String tenantCode, String ggoodsCode) throws ApiException {
        if(StringUtils.isBlank(ggoodsCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ggoodsCode", ggoodsCode);
        this.delGgoodsModelByCode(paramMap);
    }

    @Override
    public void deleteGgoodsBatch(String ggoodsIds) throws ApiException {
        if(null == ggoodsIds){
            return;
        }
        this.deleteGgoodsModelBatch(ggoodsIds);
    }

    @Override
    public String cutoutGoods(Map<String, Object> map) throws ApiException {
        if(EmptyUtil.isEmpty(map)){
            return "e";
        }
        String checkParam = PgOssUtils.checkParam(map);
        if(StringUtils.isNotBlank(checkParam)){
            return "e";
        }
        // String.valueOf turns a missing key into the text "null" rather than a Java null.
        String graphicFileUrl = String.valueOf(map.get("goodsUrl"));
        String bucketName = String.valueOf(map.get("bucketName"));
        String fileReName = String.valueOf(map.get("objectName"));
        String realmName = String.valueOf(map.get("realmName"));
        String endPoint = String.valueOf(map.get("endpoint"));
        String accessKeyId = String.valueOf(map.get("accessKeyId"));
        String accessKeySecret = String.valueOf(map.get("accessKeySecret"));
        String labelCode = String.valueOf(map.get("labelCode"));
        String tenantCode = String.valueOf(map.get("tenantCode"));
        String downOssFileSource = "";
        String[] split = endPoint.split("//");
        String ossUrl = split[split.length - 1];
        // A source URL that already contains the OSS host is used as is; a relative shop path is
        // prefixed with the realm name; any other URL goes to upload unchanged.
        if (graphicFileUrl.indexOf(ossUrl) != -1) {
            downOssFileSource = graphicFileUrl;
        }else if (graphicFileUrl.indexOf(prvUrl) != -1) {
            graphicFileUrl = realmName + graphicFileUrl;
        }
        //判断请求路径是否是oss路径，若不是，则将原始图片上传至oss，再将oss返回的路径进行抠图
        if (StringUtils.isBlank(downOssFileSource)){
            // Runs only when the image was not already on OSS, with the last flag false for the
            // first attempt.
            downOssFileSource = PgOssUtils.uploadOssFile(endPoint, accessKeyId, accessKeySecret, graphicFileUrl, bucketName, fileReName, ossUrl,false);
        }
        if (StringUtils.isBlank(downOssFileSource)){
            return "e";
        }
        // Both the first attempt and the retry use the same OSS credentials to request the cutout.
        String cutoutImages = PgCountImagesUtils.cutoutImages(downOssFileSource, accessKeyId, accessKeySecret);
        //返回“e” 表示本次抠图失败，
        if (StringUtils.isNotBlank(cutoutImages) && cutoutImages.equals("e")){
            //抠图失败后，将原始图片重传至oss，然后重新抠图
            downOssFileSource = PgOssUtils.uploadOssFile(endPoint, accessKeyId, accessKeySecret, graphicFileUrl, bucketName, fileReName, ossUrl,true);
            cutoutImages = PgCountImagesUtils.cutoutImages(downOssFileSource, accessKeyId, accessKeySecret);
        }
        return saveCutoutFile(cutoutImages,labelCode,tenantCode);
    }
    //将请求的抠图流文件保存，并返回文件服务的路径
    private String saveCutoutFile(String cutoutImages, String labelCode,String tenantCode) {
        if (StringUtils.isBlank(cutoutImages) || StringUtils.isBlank(labelCode) || cutoutImages.equals("e")){
            logger.error(SYS_CODE+".saveCutoutFile","cutoutImages="+cutoutImages+"，labelCode="+labelCode);
            return "e";
        }
        //上传附件，返回文件服务的路径
        String disPcPs = getFileStreamOrSaveFile(cutoutImages,tenantCode);
        //将返回的路径更新到标签的图号
        if (StringUtils.isNotBlank(disPcPs) && !disPcPs.equals("e")){
            // The label is updated only when the file service produced a real path, so a failed
            // store leaves the label unchanged.
            updatePgLabelDisPcPs(labelCode,tenantCode,disPcPs);
        }
        return disPcPs;
    }
    //按标签编码更新标签的图号
    private void updatePgLabelDisPcPs(String labelCode, String tenantCode, String disPcPs) {
        if (StringUtils.isBlank(labelCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(disPcPs)){
            return;
        }
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("labelCode",labelCode);
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("disPcPs",disPcPs);
        try {
            pgGgoodsMapper.updatePgLabelDisPcPs(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".updatePgLabelDisPcPs","labelCode="+labelCode+"，disPcPs="+disPcPs);
            throw new ApiException(SYS_CODE+".updatePgLabelDisPcPs.ex", e);
        }
    }

    //获取返回的附件流，保存并返回文件服务的路径
    private String getFileStreamOrSaveFile(String cutoutImages, String tenantCode) {
        if (StringUtils.isBlank(cutoutImages)){
            return "e";
        }
        HttpURLConnection conn = null;
        InputStream inStream = null;
        try {
            // new URL
            URL httpUrl = new URL(cutoutImages);
            conn = (HttpURLConnection) httpUrl.openConnection();
            conn.setRequestMethod("GET");
            // Only the connect timeout is set, at 5000 ms.
            conn.setConnectTimeout(5 * 1000);
            int contentLength = conn.getContentLength();//文件大小
            // A negative length means the server did not report a size, and that case is rejected
            // before reading.
            if (contentLength < 0) {
                return "e";
            }
            String contentType = conn.getContentType();
            String type = PgOssUtils.checkFileType(contentType);
            if (StringUtils.isBlank(type)) {
                logger.error(SYS_CODE + ".getFileStreamOrSaveFile-contentType", contentType);
                return "e";
            }
            // Drops the first character of the type string, so a value such as ".png" becomes
            // "png".
            type = type.substring(1, type.length());
            //获取输入流
            inStream = conn.getInputStream();
            //读取输入流
            byte[] btImg = PgOssUtils.readInputStream(inStream);
            //创建文件域对象并赋值
            FmFileDomainBean FmFileDomainBeanBean = new FmFileDomainBean();
            // The file size is the raw byte count, while the bytes themselves are sent
            // Base64-encoded.
            FmFileDomainBeanBean.setFileSize(btImg.length);
            FmFileDomainBeanBean.setFileType("0");
            FmFileDomainBeanBean.setFileCtype(type);
            FmFileDomainBeanBean.setFileSort("FILE_02");
            FmFileDomainBeanBean.setTenantCode(tenantCode);
            // Files are rooted under a folder named after the tenant code.
            FmFileDomainBeanBean.setRootPath(tenantCode + "/");
            //创建文件对象并赋值
            FileBean fileBean = new FileBean();
            fileBean.setFileType(type);
            fileBean.setSize((long) btImg.length);
            fileBean.setBytes(Base64.encodeBase64(btImg));
            //将文件对象存入list
            List<FileBean> fileBeanList = new ArrayList<>();
            fileBeanList.add(fileBean);
            //创建保存参数
            HashMap<String, Object> paramMap = new HashMap<>();
            // Both the domain bean and the file list are sent as JSON strings under the keys the
            // file service reads.
            paramMap.put("fmFileDomainBean", JsonUtil.buildNormalBinder().toJson(FmFileDomainBeanBean));
            paramMap.put("fileBeanList", JsonUtil.buildNormalBinder().toJson(fileBeanList));
            //调用保存附件方法
            String fmfilestr = (String) this.getInternalRouter().inInvoke("fm.file.saveFile", paramMap);
            if (StringUtils.isBlank(fmfilestr)) {
                logger.error(SYS_CODE + "exportWordByIfbRequest.error", fmfilestr);
	        	return "e";
	        }
	        FmFileReDomainBean domainBean= (FmFileReDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(fmfilestr,FmFileReDomainBean.class);
	        if(null == domainBean){
                logger.error(SYS_CODE + "exportWordByIfbRequest.domainBean", domainBean);
	        	return "e";
	        }
            String httpPath = "/paas/shop";
            String fileUrl = domainBean.getFileUrl();
            logger.error(SYS_CODE +"exportWordByIfbRequest.error",fileUrl);
            // A path that does not start with "http" is made relative to "/paas/shop". For
            // example, "a/b.png" becomes "/paas/shop/a/b.png", and "/a.png" becomes
            // "/paas/shop/a.png", because no extra slash is added when the path already starts
            // with a slash or backslash.
            if (StringUtils.isNotBlank(fileUrl)) {
                        if (!fileUrl.trim().substring(0, 4).equals("http")) {
                            String placeholder = "/";
                            if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
                                placeholder = "";
                            }
                            fileUrl = httpPath + placeholder + fileUrl;
                        }
            }
            return fileUrl;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getFileStreamOrSaveFile-contentType", e);
            return "e";
        } finally {
            if (null != inStream) {
                try {
                    inStream.close();
                } catch (Exception ignored) {
                }
            }
            if (null != conn) {
                conn.disconnect();
            }
        }
    }


    /**
     * Each comma-separated entry counts as one expected deletion, and the row count must match.
     * For example, "3,5," splits to ["3","5"] because trailing empty strings are removed, so two
     * rows must be deleted or ".num" is raised.
     */
    private void deleteGgoodsModelBatch(String ggoodsIds) throws ApiException {
        if(null == ggoodsIds){
			return;
		}
		List<String> resultList = Arrays.asList(ggoodsIds.split(","));
        int delFlag = 0;
        try{
            delFlag = pgGgoodsMapper.deleteByIds(resultList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteGgoodsModelBatch.ex",e);
        }
        if(resultList.size()!=delFlag){
            throw new ApiException(SYS_CODE+".deleteGgoodsModelBatch.num");
        }
        
    }
}
