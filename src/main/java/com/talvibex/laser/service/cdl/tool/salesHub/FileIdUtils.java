package com.talvibex.laser.service.cdl.tool.salesHub;

import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONUtil;
import com.talvibex.laser.service.cdl.domain.FileIdMode;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import org.springframework.core.env.Environment;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the goods pictures' file ids from the sales hub at the address of the setting
 * cdl.saleshub.url (GET {url}/fileIds answers a JSON array). With no address set there are none.
 */
public class FileIdUtils {

	public static List<FileIdMode> getFileIdModeList() {
		Environment environment = (Environment) SpringApplicationContextUtil.getBean("environment");
		String url = null == environment ? null : environment.getProperty("cdl.saleshub.url");
		if (StringUtils.isBlank(url)) {
			return new ArrayList<>();
		}
		return JSONUtil.toList(JSONUtil.parseArray(HttpUtil.get(url + "/fileIds")), FileIdMode.class);
	}
}
