<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>accountrole: list1</title></head>
<body>
<h1>accountrole: list1</h1>
<form action="list"><input type="hidden" name="type" value="1"/><input name="queryRoleName" value="${queryRoleName!}"/> <button>query</button></form>
<table>
<tr><th>roleId</th><th>roleCode</th><th>roleName</th><th>dataState</th></tr>
<#if rolelist??><#list rolelist as r>
<tr><td><a href="index?roleId=${(r.roleId)!}">${(r.roleId)!}</a></td><td>${(r.roleCode)!}</td><td>${(r.roleName)!}</td><td>${(r.dataState)!}</td></tr>
</#list></#if>
</table>
</body>
</html>
