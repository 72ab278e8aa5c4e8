<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>user: userinfo</title></head>
<body>
<h1>user: userinfo</h1>
<p>app: ${(app.appmanageName)!} ${(app.appmanageIcode)!}</p>
<ul><#if list??><#list list as m><li>${(m.menuCode)!} ${(m.menuName)!}</li></#list></#if></ul>
<#if mbuser??><p>${(mbuser.mbuserCode)!} ${(mbuser.mbuserName)!} ${(mbuser.mbuserRelname)!} ${(mbuser.mbuserPhone)!}</p></#if>
<form action="saveUser.json" onsubmit="return send(this)">
<p><label>mbuserRelname <input name="mbuserRelname"/></label> <label>mbuserEmail <input name="mbuserEmail"/></label> <button>save</button></p>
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
