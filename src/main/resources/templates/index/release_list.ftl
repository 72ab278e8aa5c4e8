<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>index: release_list</title></head>
<body>
<h1>index: release_list</h1>
<ul><#if relationProjects??><#list relationProjects as r><li>${(r.relationId)!} ${(r.relationCode)!} ${(r.relationName)!} ${(r.commission)!} ${(r.dataState)!}</li></#list></#if></ul>
</body>
</html>
