<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>permissions</title></head>
<body>
<h1>permissions: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>permissionId <input name="permissionId"/></label></p>
<p><label>permissionCode <input name="permissionCode"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode"/></label></p>
<p><label>permissionName <input name="permissionName"/></label></p>
<p><label>permissionParentCode <input name="permissionParentCode"/></label></p>
<p><label>permissionSort <input name="permissionSort"/></label></p>
<p><label>permissionType <input name="permissionType"/></label></p>
<p><label>permissionMenuShow <input name="permissionMenuShow"/></label></p>
<p><label>permissionJspath <input name="permissionJspath"/></label></p>
<p><label>permissionAction <input name="permissionAction"/></label></p>
<p><label>permissionMenuType <input name="permissionMenuType"/></label></p>
<p><label>permissionOrder <input name="permissionOrder"/></label></p>
<p><label>permissionRemark <input name="permissionRemark"/></label></p>
<p><label>permissionFeeFlag <input name="permissionFeeFlag"/></label></p>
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
