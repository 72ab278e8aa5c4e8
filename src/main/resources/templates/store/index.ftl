<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>store: index</title></head>
<body>
<h1>store: index</h1>
<ul><#if list??><#list list as m><li>${(m.merberCode)!} ${(m.merberCompname)!} ${(m.merberName)!}</li></#list></#if></ul>
</body>
</html>
