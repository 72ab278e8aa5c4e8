<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>house: detail</title></head>
<body>
<h1>house: detail</h1>
<#if house??>
<table>
<tr><td>${house.houseCode!}</td><td>${house.houseName!}</td><td>${house.totalArea!}</td><td>${house.averagePrice!}</td><td>${house.memo!}</td></tr>
</table>
</#if>
</body>
</html>
