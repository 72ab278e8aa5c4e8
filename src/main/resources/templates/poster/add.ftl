<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>poster: add</title></head>
<body>
<h1>poster: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>posterCode <input name="posterCode"/></label></p>
<p><label>posterTitle <input name="posterTitle"/></label></p>
<p><label>posterBckurl <input name="posterBckurl"/></label></p>
<p><label>posterRurl <input name="posterRurl"/></label></p>
<p><label>areaName <input name="areaName"/></label></p>
<p><label>provincName <input name="provincName"/></label></p>
<p><label>projectCode <input name="projectCode"/></label></p>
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
