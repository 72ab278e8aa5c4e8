<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>task members</title></head>
<body>
<h1>task members: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>tmmCode <input name="tmmCode"/></label></p>
<p><label>taskCode <input name="taskCode"/></label></p>
<p><label>userCode <input name="userCode"/></label></p>
<p><label>userName <input name="userName"/></label></p>
<p><label>tokerNum <input name="tokerNum"/></label></p>
<p><label>memo <input name="memo"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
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
