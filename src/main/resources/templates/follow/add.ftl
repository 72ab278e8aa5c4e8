<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>follow: add</title></head>
<body>
<h1>follow: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>followCode <input name="followCode"/></label></p>
<p><label>reportCode <input name="reportCode"/></label></p>
<p><label>userCode <input name="userCode"/></label></p>
<p><label>projectCode <input name="projectCode"/></label></p>
<p><label>followMethod <input name="followMethod"/></label></p>
<p><label>followContent <input name="followContent"/></label></p>
<p><label>followNextdate <input name="followNextdate"/></label></p>
<p><label>followType <input name="followType"/></label></p>
<p><label>followRemark <input name="followRemark"/></label></p>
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
