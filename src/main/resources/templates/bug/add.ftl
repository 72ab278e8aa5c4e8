<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>bugs</title></head>
<body>
<h1>bugs: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>bugId <input name="bugId"/></label></p>
<p><label>bugTitle <input name="bugTitle"/></label></p>
<p><label>bugSort <input name="bugSort"/></label></p>
<p><label>bugsortName <input name="bugsortName"/></label></p>
<p><label>bugsortCode <input name="bugsortCode"/></label></p>
<p><label>bugType <input name="bugType"/></label></p>
<p><label>bugDir <input name="bugDir"/></label></p>
<p><label>bugShow <input name="bugShow"/></label></p>
<p><label>bugUrl <input name="bugUrl"/></label></p>
<p><label>bugUrl1 <input name="bugUrl1"/></label></p>
<p><label>bugUrl2 <input name="bugUrl2"/></label></p>
<p><label>bugTag <input name="bugTag"/></label></p>
<p><label>bugTel <input name="bugTel"/></label></p>
<p><label>bugQq <input name="bugQq"/></label></p>
<p><label>bugEmail <input name="bugEmail"/></label></p>
<p><label>bugOther <input name="bugOther"/></label></p>
<p><label>userCode <input name="userCode"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
<p><label>userName <input name="userName"/></label></p>
<p><label>bugContent <input name="bugContent"/></label></p>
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
