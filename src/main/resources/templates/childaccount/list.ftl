<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>childaccount: list</title></head>
<body>
<h1>childaccount: list</h1>
<form action="list"><input name="userName" value="${queryName!}"/> <button>query</button></form>
<table>
<tr><th>userId</th><th>userName</th><th>userPhone</th><th>roleCode</th><th>roleName</th><th>dataState</th></tr>
<#if userlist??><#list userlist as u>
<tr><td>${(u.userId)!}</td><td>${(u.userName)!}</td><td>${(u.userPhone)!}</td><td>${(u.roleCode)!}</td><td>${(u.roleName)!}</td><td>${(u.dataState)!}</td></tr>
</#list></#if>
</table>
<p>roles: <#if rolelist??><#list rolelist as r>${(r.roleCode)!} </#list></#if></p>
</body>
</html>
