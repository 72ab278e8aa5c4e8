<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>templates</title></head>
<body>
<h1>templates: view</h1>
<#assign raw = mmodelReBean!"{}">
<#assign bean = raw?is_hash?then(raw, raw?eval_json)>
<table>
<tr><th>mmodelId</th><td>${(bean.mmodelId)!}</td></tr>
<tr><th>mmodelCode</th><td>${(bean.mmodelCode)!}</td></tr>
<tr><th>mmodelModel</th><td>${(bean.mmodelModel)!}</td></tr>
<tr><th>mmodelLevel</th><td>${(bean.mmodelLevel)!}</td></tr>
<tr><th>mmodelName</th><td>${(bean.mmodelName)!}</td></tr>
<tr><th>mmodelFilepath</th><td>${(bean.mmodelFilepath)!}</td></tr>
<tr><th>mmodelPic</th><td>${(bean.mmodelPic)!}</td></tr>
<tr><th>mmodelPicpath</th><td>${(bean.mmodelPicpath)!}</td></tr>
<tr><th>mmodelRespath</th><td>${(bean.mmodelRespath)!}</td></tr>
<tr><th>mmodelResurl</th><td>${(bean.mmodelResurl)!}</td></tr>
<tr><th>mmodelRespath1</th><td>${(bean.mmodelRespath1)!}</td></tr>
<tr><th>mmodelResurl1</th><td>${(bean.mmodelResurl1)!}</td></tr>
<tr><th>mmodelRespath4</th><td>${(bean.mmodelRespath4)!}</td></tr>
<tr><th>mmodelResurl4</th><td>${(bean.mmodelResurl4)!}</td></tr>
<tr><th>mmodelRespath3</th><td>${(bean.mmodelRespath3)!}</td></tr>
<tr><th>mmodelResurl3</th><td>${(bean.mmodelResurl3)!}</td></tr>
<tr><th>mmodelRespath2</th><td>${(bean.mmodelRespath2)!}</td></tr>
<tr><th>mmodelResurl2</th><td>${(bean.mmodelResurl2)!}</td></tr>
<tr><th>mmodelShow</th><td>${(bean.mmodelShow)!}</td></tr>
<tr><th>appmanageIcode</th><td>${(bean.appmanageIcode)!}</td></tr>
<tr><th>tenantCode</th><td>${(bean.tenantCode)!}</td></tr>
<tr><th>mmodelConf</th><td>${(bean.mmodelConf)!}</td></tr>
<tr><th>mmodelConfig</th><td>${(bean.mmodelConfig)!}</td></tr>
<tr><th>mmodelHtmlconf</th><td>${(bean.mmodelHtmlconf)!}</td></tr>
</table>
</body>
</html>
