<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>html tags</title></head>
<body>
<h1>html tags: view</h1>
<#assign raw = htmltagReBean!"{}">
<#assign bean = raw?is_hash?then(raw, raw?eval_json)>
<table>
<tr><th>htmltagId</th><td>${(bean.htmltagId)!}</td></tr>
<tr><th>htmltagCode</th><td>${(bean.htmltagCode)!}</td></tr>
<tr><th>htmltagName</th><td>${(bean.htmltagName)!}</td></tr>
<tr><th>htmltagType</th><td>${(bean.htmltagType)!}</td></tr>
<tr><th>htmltagShow</th><td>${(bean.htmltagShow)!}</td></tr>
<tr><th>userCode</th><td>${(bean.userCode)!}</td></tr>
<tr><th>appmanageIcode</th><td>${(bean.appmanageIcode)!}</td></tr>
<tr><th>tenantCode</th><td>${(bean.tenantCode)!}</td></tr>
<tr><th>htmltagDataconf</th><td>${(bean.htmltagDataconf)!}</td></tr>
<tr><th>htmltagModel</th><td>${(bean.htmltagModel)!}</td></tr>
<tr><th>htmltagCom</th><td>${(bean.htmltagCom)!}</td></tr>
</table>
</body>
</html>
