<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>house_list</title></head>
<body>
<h1>${bigTitle!}: ${smallTitle!}</h1>
<#if retMap??>
<p>project ${retMap.projectSelect!} units <#list retMap.units as u>${u.unitName!} </#list>columns ${retMap.unitColspan}</p>
<table>
<#list retMap.floors as f><tr><th>${f.floorName!}</th><#list f.housess as h><td>${h.houseName!}</td></#list></tr>
</#list></table>
</#if>
<#if houseLists??><p>houses ${houseCount}</p></#if>
</body>
</html>
