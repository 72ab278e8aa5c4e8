// Stands in for SAP JCo's RFC function (com.sap.conn.jco.JCoFunction): execute posts the import
// values as JSON to <destination address>/<function name> and takes the export values from the
// JSON object answered.
package com.sap.conn.jco;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class JCoFunction {

	private final String name;
	private final JCoParameterList importParameterList = new JCoParameterList();
	private final JCoParameterList exportParameterList = new JCoParameterList();

	public JCoFunction(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public JCoParameterList getImportParameterList() {
		return importParameterList;
	}

	public JCoParameterList getExportParameterList() {
		return exportParameterList;
	}

	public void execute(JCoDestination destination) throws JCoException {
		HttpPost post = new HttpPost(destination.getAddress() + "/" + name);
		post.setEntity(new StringEntity(JSON.toJSONString(importParameterList.getValues()), ContentType.APPLICATION_JSON));
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(post)) {
			String body = EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
			if (response.getStatusLine().getStatusCode() != 200) {
				throw new JCoException(name + " answered " + response.getStatusLine() + ": " + body, null);
			}
			JSONObject exports = JSON.parseObject(body);
			for (String key : exports.keySet()) {
				exportParameterList.setValue(key, exports.getString(key));
			}
		} catch (JCoException e) {
			throw e;
		} catch (Exception e) {
			throw new JCoException(name + " failed", e);
		}
	}
}
