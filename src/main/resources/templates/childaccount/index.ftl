<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>childaccount: index</title></head>
<body>
<h1>childaccount: index</h1>
<form action="addUser.json" onsubmit="return send(this)">
<p><label>userName <input name="userName"/></label> <label>userPhone <input name="userPhone"/></label>
<label>userPwsswd <input name="userPwsswd" type="password"/></label>
<label>roleCode <select name="roleCode"><#if rolelist??><#list rolelist as r><option value="${(r.roleCode)!}">${(r.roleName)!}</option></#list></#if></select></label>
<button>add</button></p>
</form>
<p><a href="list">list</a></p>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", body: new FormData(form)})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
