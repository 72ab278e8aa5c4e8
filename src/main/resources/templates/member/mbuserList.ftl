<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>member: mbuserList</title></head>
<body>
<h1>member: mbuserList</h1>
<table>
<tr><th>mbuserCode</th><th>mbuserName</th><th>mbuserPhone</th><th>merberCode</th></tr>
<#if mbuserList??><#list mbuserList as u>
<tr><td>${(u.mbuserCode)!}</td><td>${(u.mbuserName)!}</td><td>${(u.mbuserPhone)!}</td><td>${(u.merberCode)!}</td></tr>
</#list></#if>
</table>
</body>
</html>
