<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>html tags</title></head>
<body>
<h1>html tags: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>htmltagCode <input name="htmltagCode"/></label></p>
<p><label>htmltagName <input name="htmltagName"/></label></p>
<p><label>htmltagType <input name="htmltagType"/></label></p>
<p><label>htmltagShow <input name="htmltagShow"/></label></p>
<p><label>userCode <input name="userCode"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
<p><label>htmltagDataconf <input name="htmltagDataconf"/></label></p>
<p><label>htmltagModel <input name="htmltagModel"/></label></p>
<p><label>htmltagCom <input name="htmltagCom"/></label></p>
<p><button>save</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	var body = form.enctype == "multipart/form-data" ? new FormData(form) : new URLSearchParams(new FormData(form));
	fetch(form.getAttribute("action"), {method: "POST", body: body})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
