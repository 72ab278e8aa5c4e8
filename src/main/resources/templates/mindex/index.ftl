<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>index</title></head>
<body>
<h1>index</h1>
<ul id="menus">
<#list menuList![] as m>
<li data-code="${(m.menuCode)!}">${(m.menuName)!}</li>
</#list>
</ul>
<p id="defMenuParentCode">${defMenuParentCode!}</p>
<p><a href="../mlogin/loginOut.json">logout</a></p>
</body>
</html>
