<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>mbuser: index</title></head>
<body>
<h1>mbuser: index</h1>
<ul><#if rolelist??><#list rolelist as r><li>${(r.roleCode)!} ${(r.roleName)!}</li></#list></#if></ul>
<p><a href="list">list</a></p>
</body>
</html>
