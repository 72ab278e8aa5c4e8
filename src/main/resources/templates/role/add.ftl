<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>roles</title></head>
<body>
<h1>roles: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>roleId <input name="roleId"/></label></p>
<p><label>roleCode <input name="roleCode"/></label></p>
<p><label>memo <input name="memo"/></label></p>
<p><label>dataState <input name="dataState"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
<p><label>roleName <input name="roleName"/></label></p>
<p><label>roleType <input name="roleType"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode"/></label></p>
<p><label>channelCode <input name="channelCode"/></label></p>
<p><button>save</button></p>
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
