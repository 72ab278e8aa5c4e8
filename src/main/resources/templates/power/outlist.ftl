<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>power: outlist</title></head>
<body>
<h1>power: outlist</h1>
<p>roles: <#if roleList??><#list roleList as r>${(r.roleCode)!} ${(r.roleName)!}; </#list></#if></p>
<p>accounts: <#if accountList??><#list accountList as a>${(a.mbuserCode)!} ${(a.mbuserName)!}; </#list></#if></p>
<p>applications: <#if appList??><#list appList as p>${(p.appmanageIcode)!} ${(p.appmanageName)!}; </#list></#if></p>
</body>
</html>
