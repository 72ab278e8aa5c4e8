<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>permission url entries</title></head>
<body>
<h1>permission url entries: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>permissionListId <input name="permissionListId"/></label></p>
<p><label>permissionListCode <input name="permissionListCode"/></label></p>
<p><label>memo <input name="memo"/></label></p>
<p><label>dataState <input name="dataState"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
<p><label>permissionCode <input name="permissionCode"/></label></p>
<p><label>permissionListAction <input name="permissionListAction"/></label></p>
<p><label>permissionListMethod <input name="permissionListMethod"/></label></p>
<p><label>permissionListName <input name="permissionListName"/></label></p>
<p><label>permissionListSort <input name="permissionListSort"/></label></p>
<p><label>permissionListType <input name="permissionListType"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode"/></label></p>
<p><label>permissionListJspath <input name="permissionListJspath"/></label></p>
<p><label>permissionListCache <input name="permissionListCache"/></label></p>
<p><label>permissionLogNno <input name="permissionLogNno"/></label></p>
<p><label>permissionLogSno <input name="permissionLogSno"/></label></p>
<p><label>permissionLogStart <input name="permissionLogStart"/></label></p>
<p><label>permissionLogEnd <input name="permissionLogEnd"/></label></p>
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
