/*
 * Spring component with lookup helpers for province and area data, dictionary entries, tenant
 * settings, file metadata and address geocoding. Data comes from the injected repositories and
 * from the distributed cache read through SupDisUtil, where the area cache maps each province code
 * to a JSON list of cities, each holding its districts as children. It keeps no state beyond the
 * injected repositories, so calls can come in any order.
 */
package com.talvibex.laser.html.devbroker.base.config;

import com.talvibex.laser.html.facade.bm.bean.BsArea;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.ui.ModelMap;
import org.springframework.web.multipart.MultipartFile;

@Component("devbrokerBaseSupport")
public class BaseSupport {


	/**
	 * Read once at class load; URL joins in this class use "/" rather than this separator.
	 */
	private static String separtor = System.getProperties().getProperty("file.separator");

	@Resource
	private PtProjectRepository ptProjectRepository;
	@Resource
	private BaseRepository baseRepository;
	@Resource
	private FileRepository fileRepository;
	@Resource
	private DdRepository ddRepository;




	/**
	 *  查询省份
	 * @param param
	 * @return
	 */
	public List<BsProvince> queryProvince(Map<String, Object> param) {
		// Returns null, not an empty list, when the repository gives no result, so callers must
		// check for null; only the page selected by the paging keys in param is returned.
		SupQueryResult<BsProvince>  provinceResult = baseRepository.getProvincePage(param);
		if(provinceResult != null){
			return provinceResult.getList();
		}
		return null;
	}

	/**
	 *  查询城市区域
	 * @param param
	 * @return
	 */
	public List<BsArea> queryArea(Map<String, Object> param) {
		// Same null rule as queryProvince; CmsReleaseCon.assemblyArea passes an empty map and
		// treats null as no areas.
		SupQueryResult<BsArea>  areaResult = baseRepository.getAreaPage(param);
		if(areaResult != null){
			return areaResult.getList();
		}
		return null;
	}












	/**
	 *  查询各类佣金后缀的类型
	 */
	public Map<String, String> getCommissionSuffix(){
		// Builds a map from dictionary code to its remark; if a code appears twice, the later
		// entry overwrites the earlier one, and an empty dictionary list gives an empty map.
		List<SfDd> sfDds = ddRepository.getDisList("PtProjectRelation-commissionType");
		Map<String, String> ddMap = new HashMap<>();
		for(SfDd sfDd : sfDds){
			ddMap.put(sfDd.getDdCode(), sfDd.getDdRemark());
		}
		return ddMap;
	}

	/**
	 * 获取省份和城市
	 * @param areaCode
	 * @return
	 */
	public String getProvinceCityArea(String areaCode,String provinceCode) {
		// The three parts start as "" so any part not found drops out of the concatenation, e.g. a
		// province match with no district match returns the province name alone.
		String provinceName = "";
		String cityName = "";
		String areaName = "";
		// Scans the whole cached province list without breaking, so if codes repeat the last match
		// wins.
		List<BsProvince> bsProvince = SupDisUtil.getListJson("provinceCache_key", BsProvince.class);
		for(BsProvince temp : bsProvince){
			if(temp.getProvinceCode().equals(provinceCode)){
				provinceName = temp.getProvincName();
			}
		}

		// The area cache hash is keyed by province code; its value is a JSON array of cities, each
		// carrying its districts in children.
		Map<String, String> area = SupDisUtil.getMapAll("areaCache_key");
		String rs =  area.get(provinceCode);
		List<BsArea> list = (List<BsArea>) JsonUtil.buildNormalBinder().getJsonToList(rs, BsArea.class);
		if (ListUtil.isNotEmpty(list)) {
			// The labeled break leaves both loops at the first district match; the city name is
			// taken from that district's parent entry.
			loop:
			for (BsArea temp : list) {
				List<BsArea> children = temp.getChildren();
				for (BsArea child : children) {
					if (child.getAreaCode().equals(areaCode)) {
						areaName = child.getAreaName();
						cityName = temp.getAreaName();
						break loop;
					}
				}
			}
		}
		return provinceName + cityName +areaName;
	}


	/**
	 * 签到获取常用的经纬度
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getSignLongLat(String areaName){
		// retMap stays empty on an empty JSON body, a missing result, or an IOException; only an
		// empty HTTP response yields explicit "0" coordinates.
		Map<String, Object> retMap = new HashMap<>();
		String reponseBody = "";
		try {
			if(StringUtils.isEmpty(areaName)){
				areaName = "示例市示例区示例路1号" ;
			}
			// Removes the literal substrings 市辖区 and 区县 from the address before it is put into the
			// query string.
			areaName = areaName.replaceAll("市辖区", "").replaceAll("区县", "") ;
			// The callback parameter makes the service wrap its JSON in a function call, which the
			// substring step below strips.
			reponseBody = WebUtils.doGet("http://api.map.baidu.com/geocoder/v2/?address="+areaName+"&output=json&ak=YOUR_BAIDU_AK&callback=showLocation&qq-pf-to=pcqq.c2c", new HashMap<>());
			if(StringUtils.isEmpty(reponseBody)){
				retMap.put("lng", "0");
				retMap.put("lat", "0");
				return retMap;
			}
			// 去掉 JSONP 回调包装，只保留括号内的 JSON
			reponseBody = reponseBody.substring(reponseBody.indexOf("(")+1,reponseBody.indexOf(")"));
			Map<String, Object> body = JsonUtil.buildNormalBinder().getJsonToMap(reponseBody, String.class, Object.class);

            if (!MapUtil.isNotEmpty(body)) {
                return retMap;
            }
			Map<String, Object> result = (Map<String, Object>) body.get("result");
			if(!MapUtil.isNotEmpty(result)){
				return retMap;
			}
			// Returns the service's location map itself instead of retMap; it is null if result
			// has no location entry.
			Map<String, Object> obj = (Map<String, Object>) result.get("location");
			return obj;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return retMap;
	}


	//获取经纪人平台tenantCode
	public String getJjrTenantCode(){
		// Reads the broker platform tenant from the settings cache hash, falling back to the fixed
		// code when the entry is missing or empty.
		String tenantCode = SupDisUtil.getMap("DdFalgSetting-key", "00000000-devbroker-jjrTenantCode-");
		if(StringUtils.isEmpty(tenantCode)){
			tenantCode = "10000002";
		}
		return tenantCode;
	}


	//根据房源编号查询图片
	public List<FileDomain> getFiles(String key,String tenantCode,String sortType,String projectCode,ModelMap modelMap){
		List<FileDomain> bannerfiles = fileRepository.queryFile(sortType, tenantCode, projectCode);
		// httpPath is the tenant's configured file base path, read from the same settings hash as
		// getJjrTenantCode.
		String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-0-" + "filePath");
		if(ListUtil.isEmpty(bannerfiles)){
			return null;
		}
		for(FileDomain file : bannerfiles){
			// Builds the public path as base/url/code.type, e.g. base "h", url "a/b", code "x",
			// type "jpg" gives "h/a/b/x.jpg".
			file.setRootPath(httpPath + "/" + file.getFileUrl() + "/" + file.getFileCode() + "." + file.getFileCtype());
			file.setExtendObj(getFileRemarkProperty(file.getFileRemark()));
		}
		// With a model present the list is published under key and its size under key + "Count",
		// e.g. "banner" and "bannerCount".
		if(modelMap != null){
			modelMap.put(key, bannerfiles);
			modelMap.put(key + "Count", bannerfiles.size());
		}
		return bannerfiles;
	}


	public FileDomain getFile(String fileCode,String tenantCode){
		FileDomain file = fileRepository.getFileByCode(fileCode,tenantCode);
		return file;
	}

    /**
     * 处理fileRemark文件备注扩展
     */
    private Map<String, String> getFileRemarkProperty(String fileRemark) {
        Map<String, String> paramMap = new HashMap<>();
        // Parses the remark JSON into a string map and copies it into a fresh map, so the result
        // is an empty map rather than null when nothing parses.
        Map<String, String> fileRemarkMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(fileRemark, String.class, String.class);
        if (MapUtil.isNotEmpty(fileRemarkMap)) {
            for (String key : fileRemarkMap.keySet()) {
                paramMap.put(key, fileRemarkMap.get(key));
            }
        }
        return paramMap;
    }

	public boolean hasJjrApp(){
		String appName = ServletMain.getAppName();
		// True only when the running application name is exactly "devbroker"; CmsReleaseCon uses
		// this to choose which tenant to query by.
		if("devbroker".equals(appName)){
			return true;
		}
		return false;
	}

	private FileDomain saveFile(MultipartFile file, String tenantCode, String fileSort, String relationCode, String fileRemark) {
		FileDomain fileDomain = fileRepository.saveFile(file,tenantCode,fileSort, relationCode, fileRemark);

		if(fileDomain != null){
			// Unlike getFiles, this root path carries no configured base prefix, only
			// url/code.type.
			fileDomain.setRootPath( fileDomain.getFileUrl() + "/" + fileDomain.getFileCode() + "." + fileDomain.getFileCtype() );
			return fileDomain;
		}
		return null;
	}

}
