<h1>address: addressList</h1>
<table id="list"><#if list?? && list.list??><#list list.list as a><tr><td>${a.addressCode!}</td><td>${a.addressMember!}</td><td>${a.addressDetail!}</td></tr></#list></#if></table>
<#-- 025's address admin list (/web/devbs/address/addressList) -->
<#if addressList??><table id="addressList"><#list addressList as a><tr><td>${a.addressId!}</td><td>${a.addressCode!}</td><td>${a.userCode!}</td><td>${a.addressMember!}</td><td>${a.addressPhone!}</td><td>${a.addressDetail!}</td></tr></#list></table></#if>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
