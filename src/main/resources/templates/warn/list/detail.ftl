<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>elevator alarm</title></head>
<body>
<h1>elevator alarm</h1>
<#if elevatorWarn??>
<p>elevatorWarnCode ${elevatorWarn.elevatorWarnCode!}, elevatorCode ${elevatorWarn.elevatorCode!}, projectName ${elevatorWarn.projectName!}</p>
<p>warnAddress ${elevatorWarn.warnAddress!}, warnContent ${elevatorWarn.warnContent!}</p>
<p>warner ${elevatorWarn.warnerName!} ${elevatorWarn.warnerPhone!}, ${(elevatorWarn.gmtCreate?string("yyyy-MM-dd HH:mm:ss"))!}</p>
<#else>
<p>no such alarm</p>
</#if>
<table>
<tr><th>warnerCode</th><th>warnerUserName</th><th>warnerUserPhone</th><th>warnerType</th></tr>
<#list warners![] as r>
<tr><td>${r.warnerCode!}</td><td>${r.warnerUserName!}</td><td>${r.warnerUserPhone!}</td><td>${r.warnerType!}</td></tr>
</#list>
</table>
</body>
</html>
