<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>pages</title></head>
<body>
<h1>pages: view</h1>
<#assign raw = modelReBean!"{}">
<#assign bean = raw?is_hash?then(raw, raw?eval_json)>
<table>
<tr><th>modelId</th><td>${(bean.modelId)!}</td></tr>
<tr><th>mmodelCode</th><td>${(bean.mmodelCode)!}</td></tr>
<tr><th>modelCode</th><td>${(bean.modelCode)!}</td></tr>
<tr><th>modelType</th><td>${(bean.modelType)!}</td></tr>
<tr><th>modelModel</th><td>${(bean.modelModel)!}</td></tr>
<tr><th>modelName</th><td>${(bean.modelName)!}</td></tr>
<tr><th>modelUrl</th><td>${(bean.modelUrl)!}</td></tr>
<tr><th>modelPic</th><td>${(bean.modelPic)!}</td></tr>
<tr><th>modelPicpath</th><td>${(bean.modelPicpath)!}</td></tr>
<tr><th>modelShow</th><td>${(bean.modelShow)!}</td></tr>
<tr><th>appmanageIcode</th><td>${(bean.appmanageIcode)!}</td></tr>
<tr><th>tenantCode</th><td>${(bean.tenantCode)!}</td></tr>
<tr><th>modelConf</th><td>${(bean.modelConf)!}</td></tr>
<tr><th>modelConfig</th><td>${(bean.modelConfig)!}</td></tr>
<tr><th>modelConmod</th><td>${(bean.modelConmod)!}</td></tr>
<tr><th>modelDoccon</th><td>${(bean.modelDoccon)!}</td></tr>
<tr><th>modelHtmlconf</th><td>${(bean.modelHtmlconf)!}</td></tr>
</table>
</body>
</html>
