<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>account</title></head>
<body>
<h1>account: qr code preview</h1>
<#if errMsg??><p class="error">${errMsg}</p></#if>
<#if tmTenant??><p>tenantCode ${tmTenant.tenantCode!} tenantDomain ${tmTenant.tenantDomain!}</p></#if>
<table>
<tr><th>merberCode</th><th>merberCompname</th></tr>
<#list merbers![] as m>
<tr><td>${m.merberCode!}</td><td>${m.merberCompname!}</td></tr>
</#list>
</table>
<table>
<tr><th>fchannelCode</th><th>fchannelName</th></tr>
<#list ptfChannels![] as c>
<tr><td>${c.fchannelCode!}</td><td>${c.fchannelName!}</td></tr>
</#list>
</table>
</body>
</html>
