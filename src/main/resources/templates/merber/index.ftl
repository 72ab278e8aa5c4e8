<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>merber: index</title></head>
<body>
<h1>merber: index</h1>
<ul><#if bsProvincelist??><#list bsProvincelist as p><#if p.sum??><li>${(p.provinceCode)!} ${(p.provinceName)!} ${(p.sum)!}</li></#if></#list></#if></ul>
<ul><#if bsPntreelist??><#list bsPntreelist as p><#if p.sum??><li>${(p.pntreeCode)!} ${(p.pntreeName)!} ${(p.sum)!}</li></#if></#list></#if></ul>
<ul><#if Mberlevel??><#list Mberlevel as m><li>${(m.merberCode)!} ${(m.merberCompname)!} ${(m.areaCode)!} ${(m.mbextendEngaged)!}</li></#list></#if></ul>
</body>
</html>
