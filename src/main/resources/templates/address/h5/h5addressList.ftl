<h1>address: h5/h5addressList</h1>
<table id="list"><#if list??><#list list as a><tr><td>${a.addressCode!}</td><td>${a.addressMember!}</td><td>${a.addressDetail!}</td></tr></#list></#if></table>
