<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>accountrole: index</title></head>
<body>
<h1>accountrole: index</h1>
<#if role??><p>${(role.roleId)!} ${(role.roleCode)!} ${(role.roleName)!} ${(role.dataState)!}</p>
<form action="updateRole.json" onsubmit="return send(this)">
<input type="hidden" name="roleId" value="${(role.roleId)!}"/> <label>roleName <input name="roleName" value="${(role.roleName)!}"/></label> <button>save</button>
</form><#else>
<form action="addRole.json" onsubmit="return send(this)">
<label>roleName <input name="roleName"/></label> <label>roleManagetype <input name="roleManagetype" value="0"/></label> <button>add</button>
</form></#if>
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
