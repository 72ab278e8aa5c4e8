<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>merber: list</title></head>
<body>
<h1>merber: list</h1>
<p>${(areaCode)!} ${(mbextendEngaged)!} ${(merberCode)!}</p>
<ul><#if rs??><#list rs as m><li>${(m.merberCode)!} ${(m.merberCompname)!} ${(m.areaCode)!} ${(m.mbextendEngaged)!}</li></#list></#if></ul>
</body>
</html>
