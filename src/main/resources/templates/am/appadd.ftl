<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>am: appadd</title></head>
<body>
<h1>am: appadd</h1>
<#if amAppmanage??><p id="app">${amAppmanage.appmanageAppkey!} ${amAppmanage.appmanageName!} ${amAppmanage.appmanagePicurl!} ${amAppmanage.appmanageTesturl!} ${amAppmanage.appmanageRouterouturl!}</p></#if>
<#if seclist_test??><p id="seclist_test">${seclist_test.seclistUtype!} ${seclist_test.seclistValue1!} ${seclist_test.seclistOvalue1!}</p></#if>
<#if seclist_pro??><p id="seclist_pro">${seclist_pro.seclistUtype!} ${seclist_pro.seclistValue1!} ${seclist_pro.seclistOvalue1!}</p></#if>
</body>
</html>
