<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>state: add</title></head>
<body>
<h1>state: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>memberCode <input name="memberCode"/></label></p>
<p><label>projectCode <input name="projectCode"/></label></p>
<p><label>stateContent <input name="stateContent"/></label></p>
<p><label>stateType <input name="stateType"/></label></p>
<p><label>userCode <input name="userCode"/></label></p>
<p><label>userName <input name="userName"/></label></p>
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
