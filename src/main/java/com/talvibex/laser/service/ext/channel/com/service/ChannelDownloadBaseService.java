/*
 * Prepares a channel's bill-download request and stores the file that comes back.
 * getChannelRequest reads tenant-scoped config from the Fchannel_config cache, then the fixed
 * download API record and its IN parameter rows under tenant 00000000, fills the fields and signs
 * them when the API is marked SIGN. parse runs a Groovy-built BankCall taken from the
 * Fchannel_parse_pro cache, encodes its text result as GBK and passes the bytes to saveFile.
 * saveFile wraps them in file descriptors and calls the fm.file.saveFile service. getBillFileDate
 * picks the bill day, and getOrderDate is one day before it.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.dynamic.GroovyUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.channel.com.api.BankCall;
import com.talvibex.laser.service.ext.channel.com.api.ChannelDownloadService;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApi;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApiparam;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelReparse;
import com.talvibex.laser.service.ext.channel.com.domain.ExtFmFile;
import com.talvibex.laser.service.ext.channel.com.domain.ExtPtfchannel;
import com.talvibex.laser.service.ext.channel.com.domain.FileBean;
import com.talvibex.laser.service.ext.channel.com.domain.FileDomain;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiParamType;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiSign;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelConfigScope;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 渠道下载基类
 *
 */
public abstract class ChannelDownloadBaseService extends ChannelBaseService implements ChannelDownloadService {

    public static final String SYS_CODE = "cmc.ChannelDownloadBaseService";

    /**
     * Returns the tenant's PRO-scope config from the distributed cache, or null when absent or
     * empty; a null argument throws instead. Channel CH and tenant T give the key CH-<PRO code>-T.
     */
    public Map<String, String> channelReuestParam(ExtPtfchannel ptePtfchannel) {
        if(null==ptePtfchannel){
            throw new ApiException("cmc.ChannelDownloadBaseService.channelSDownload.error", "");
        }
        String configkey = getFchannelCode() + "-"  + ChannelConfigScope.PRO.getCode() + "-"  + ptePtfchannel.getTenantCode();
        Map<String, String> configMap = DisUtil.getMapMapJson("Fchannel_config",configkey, String.class, String.class);
        if(null==configMap||configMap.isEmpty()){
            logger.error("cmc.ChannelDownloadBaseService.buildApiReuestParam.configStr",configkey);
            return null;
        }
        return configMap;
    }

    /**
     * The success flag is only written on the failure paths below.
     */
    public ChannelRequest getChannelRequest(ExtPtfchannel ptePtfchannel) {
        if(null==ptePtfchannel){
            throw new ApiException("cmc.ChannelDownloadBaseService.channelSDownload.error", "");
        }
        ChannelRequest channelRequest = new ChannelRequest();

        // The API code is fixed, so this always builds the same download call whatever channel
        // record is passed.
        String channelApiCode = "cmc.channelIn.channelSDownload";
        channelRequest.setChannelApiCode(channelApiCode);

        String configkey = getFchannelCode() + "-"  + ChannelConfigScope.PRO.getCode() + "-"  + ptePtfchannel.getTenantCode();
        Map<String, String> configMap = DisUtil.getMapMapJson("Fchannel_config",configkey, String.class, String.class);
        if(null==configMap||configMap.isEmpty()){
            logger.error("cmc.ChannelDownloadBaseService.buildApiReuestParam.configMap",configkey);
            channelRequest.setSuccess(false);
            return channelRequest;
        }
        channelRequest.setConfigMap(configMap);

        // The API and parameter rows use tenant 00000000, while the config above uses the caller's
        // tenant.
        String key = getFchannelCode() + "-"  + channelApiCode + "-" + "00000000";
        CmFchannelApi cmFchannelApi = (CmFchannelApi) DisUtil.getMapJson("Fchannel_api", key, CmFchannelApi.class);
        if(null==cmFchannelApi){
            logger.error("cmc.ChannelDownloadBaseService.buildApiReuestParam.cmFchannelApi",key);
            channelRequest.setSuccess(false);
            return channelRequest;
        }
        channelRequest.setCmFchannelApi(cmFchannelApi);

        String paramkey = getFchannelCode() + "-"  + channelApiCode + "-" + ChannelApiParamType.IN.getCode() + "-" + "00000000";
        List<CmFchannelApiparam> apiparamList = DisUtil.getMapListJson("Fchannel_apiparam",paramkey,CmFchannelApiparam.class);
        if(ListUtil.isEmpty(apiparamList)){
            logger.error("cmc.ChannelDownloadBaseService.buildApiReuestParam.cmFchannelApiparam",paramkey);
            channelRequest.setSuccess(false);
            return channelRequest;
        }

        Map<String, String> paramMap = new HashMap<>();
        // value, jsstr and mname live outside the loop. A row with neither a script nor a property
        // path therefore repeats the previous row's value, and for the first row it gets the empty
        // string.
        Object value="";
        String jsstr = "";
        Map<String, Object> jsMap =new HashMap<>();
        // Scripts and property paths see three roots here: ptePtfchannel, config and
        // cmFchannelApi.
        jsMap.put("ptePtfchannel", ptePtfchannel);
        jsMap.put("config", configMap);
        jsMap.put("cmFchannelApi", cmFchannelApi);
        String mname = "";
        for (CmFchannelApiparam cmFchannelApiparam : apiparamList) {
            jsstr = cmFchannelApiparam.getFchannelApiparamMcon();
            mname = cmFchannelApiparam.getFchannelApiparamMname();
            // There is no java:makeGild keyword in this builder, so that text would be evaluated
            // as a script.
            if (StringUtils.isNotBlank(jsstr)) {
                if (jsstr.equals("java:timestamp")) {
                    value = DateUtils.parseDateTime(new Date());
                } else if (jsstr.equals("java:uuid")) {
                    value = UUID.randomUUID().toString().replaceAll("-", "");
                }else{
                    value = ScriptUtil.evel(jsstr, jsMap);
                }
            } else if (StringUtils.isNotBlank(mname)) {
                value =  BeanUtils.forceGetProperty(jsMap, mname);
            }
            // A null value is stored as the text "null" by String.valueOf.
            paramMap.put(cmFchannelApiparam.getFchannelApiparamKey(), String.valueOf(value));
        }
        channelRequest.setRequestData(paramMap);

        // Signing uses the inherited getChannelSignService and runs after requestData is set.
        if (ChannelApiSign.SIGN.getCode().equals(cmFchannelApi.getFchannelApiSecure())) {
            getChannelSignService().sign(channelRequest);
        }
        return channelRequest;
    }

    /**
     * Returns null at each failure point: no parse record, no BankCall, a null or empty reSuccess,
     * an exception from callEx, or GBK being unsupported.
     */
    protected ExtFmFile parse(Map<String, String> map) {
        CmFchannelReparse cmFchannelReparse = getCmFchannelReparse();
        if (cmFchannelReparse == null) {
            return null;
        }
        // The cast sits outside the try block, so a script result of another type throws
        // ClassCastException to the caller.
        BankCall bankCall = (BankCall) GroovyUtil.executeCalculate(cmFchannelReparse.getFchannelReparseRe());
        if (bankCall == null) {
            logger.error("cmc.ChannelDownloadBaseService.bankReustPaser.bankCall", getFieldName(map.get("tenantCode")));
            return null;
        }
        BankRequest rebankRequest ;
        try {
            rebankRequest = bankCall.callEx(map);
            if (null == rebankRequest || StringUtils.isEmpty(rebankRequest.getReSuccess())) {
                logger.error("cmc.ChannelDownloadBaseService.parse.remap", getFieldName(map.get("tenantCode")));
                return null;
            }
        } catch (Exception e) {
            logger.error("cmc.ChannelDownloadBaseService.parse.remap", getFieldName(map.get("tenantCode")), e);
            return null;
        }
        byte[] result;
        try {
            // The text is saved as GBK bytes, so the stored CSV is GBK-encoded.
            result = rebankRequest.getReSuccess().getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            logger.error(e);
            return null;
        }
        // Type A, tenant T and date D give A-ALL-T-D.csv. A missing map entry appears as "null" in
        // the name.
        String fileName = String.format("%s-ALL-%s-%s.csv", map.get("fchanelType"), map.get("tenantCode"), map.get("date"));
        // The file is stored under tenant 00000000 with sort FILE_06, in a folder named after the
        // date; on Unix, date D gives /D.
        return saveFile(result, fileName, "00000000", "FILE_06", File.separator + map.get("date"));
    }

    private CmFchannelReparse getCmFchannelReparse() {
        // The parse record is always read for tenant 00000000. For channel CH the field is
        // CH-downloadcall-00000000.
        return (CmFchannelReparse) DisUtil.getMapJson("Fchannel_parse_pro", getFieldName("00000000"),CmFchannelReparse.class);
    }

    private String getFieldName(String tenantCode) {
        return String.format("%s-downloadcall-%s", getFchannelCode(), tenantCode);
    }

    /**
     * Returns null for empty bytes or on any exception. For a name with no dot, substring(0, -1)
     * throws and is caught, so it returns null there too.
     */
    protected ExtFmFile saveFile(byte[] bills, String filename, String tenantCode, String fileSort, String fileStructure) {
        try {
            if (bills.length == 0) {
                return null;
            }
            Map<String, Object> paramsMap = new HashMap<>();
            // The text after the last dot is the type. For report.csv, fileType is csv and name is
            // report.
            String fileType = filename.substring(filename.lastIndexOf(".") + 1, filename.length());
            String name = filename.substring(0, filename.lastIndexOf("."));
            FileDomain fileDomainBean = new FileDomain();

            fileDomainBean.setFileName(name);
            fileDomainBean.setFileType("1");
            fileDomainBean.setFileCtype(fileType);
            fileDomainBean.setFileSort(fileSort);
            fileDomainBean.setTenantCode("00000000");
            fileDomainBean.setFlag(true);
            fileDomainBean.setFileSize(bills.length);

            fileDomainBean.setRootPath(fileStructure);
            List<FileBean> fileBeanList = new ArrayList<>();
            FileBean fileBean = new FileBean();
            fileBean.setFileType(fileType);
            fileBean.setOriginalFilename(name);
            fileBean.setBytes(bills);
            fileBean.setSize((long) bills.length);
            fileBeanList.add(fileBean);

            // Both descriptors are sent as JSON strings in the parameter map of the internal
            // service call.
            paramsMap.put("fmFileDomainBean", JsonUtil.buildNormalBinder().toJson(fileDomainBean));
            paramsMap.put("fileBeanList", JsonUtil.buildNormalBinder().toJson(fileBeanList));

            // The JSON answer from the internal file service is mapped onto ExtFmFile.
            String fileJson = internalInvoke("fm.file.saveFile", paramsMap);
            return (ExtFmFile) JsonUtil.buildNormalBinder().getJsonToObject(fileJson, ExtFmFile.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected Date getOrderDate(String retryFlag, Date requestDate) {
        // The order date is one day before the bill date. A retry with request date D gives D
        // minus one day; otherwise it is the day before now.
        return DateUtils.addDays(getBillFileDate(retryFlag, requestDate),-1);
    }

    protected Date getBillFileDate(String retryFlag, Date requestDate) {
        // Only the exact string retry uses the passed date. Any other flag, null included, uses
        // the current time.
        if ("retry".equals(retryFlag)) {
            return requestDate;
        }
        return Calendar.getInstance().getTime();
    }


}
