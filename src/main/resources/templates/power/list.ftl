<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>power: list</title></head>
<body>
<h1>power: list</h1>
<p>roles: <#if roleList??><#list roleList as r>${(r.roleCode)!} ${(r.roleName)!}; </#list></#if></p>
<p>accounts: <#if accountList??><#list accountList as a>${(a.userCode)!} ${(a.userName)!}; </#list></#if></p>
<p>applications: <#if appList??><#list appList as p>${(p.appmanageIcode)!} ${(p.appmanageName)!}; </#list></#if></p>
</body>
</html>
