<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>mbuser: list</title></head>
<body>
<h1>mbuser: list</h1>
<form action="list"><input name="userName" value="${queryName!}"/> <button>query</button></form>
<table>
<tr><th>mbuserId</th><th>mbuserName</th><th>mbuserPhone</th><th>roleCode</th><th>dataState</th></tr>
<#if userlist??><#list userlist as u>
<tr><td>${(u.mbuserId)!}</td><td>${(u.mbuserName)!}</td><td>${(u.mbuserPhone)!}</td><td>${(u.roleCode)!}</td><td>${(u.dataState)!}</td></tr>
</#list></#if>
</table>
<p>roles: <#if rolelist??><#list rolelist as r>${(r.roleCode)!} </#list></#if></p>
<form action="addUser.json" onsubmit="return send(this)">
<p><label>mbuserName <input name="mbuserName"/></label> <label>mbuserPhone <input name="mbuserPhone"/></label>
<label>roleCode <input name="roleCode"/></label> <button>add</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", body: new URLSearchParams(new FormData(form))})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
