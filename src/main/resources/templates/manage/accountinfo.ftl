<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>account</title></head>
<body>
<h1>account: info</h1>
<p>userinfoCode ${(userInfo.userinfoCode)!} userinfoCompname ${(userInfo.userinfoCompname)!} userinfoPhone ${(userInfo.userinfoPhone)!} tenantCode ${(userInfo.tenantCode)!}</p>
<table>
<tr><th>fchannelCode</th><th>fchannelName</th><th>fchannelPmodeCode</th></tr>
<#list pteFchannelInfos![] as c>
<tr><td>${c.fchannelCode!}</td><td>${c.fchannelName!}</td><td>${c.fchannelPmodeCode!}</td></tr>
</#list>
</table>
<table>
<tr><th>userattrType</th><th>userattrName</th><th>userattrUrl</th></tr>
<#list userAttrs![] as a>
<tr><td>${a.userattrType!}</td><td>${a.userattrName!}</td><td>${a.userattrUrl!}</td></tr>
</#list>
</table>
</body>
</html>
