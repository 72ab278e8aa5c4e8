<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>coll: collIndex</title></head>
<body>
<h1>coll: collIndex</h1>
<p><select name="users"><#if userList??><#list userList as u><option value="${(u.userCode)!}">${(u.userName)!}</option></#list></#if></select></p>
<form action="addColl.json" onsubmit="return send(this)">
<p><label>collCode <input name="collCode"/></label></p>
<p><label>collTitle <input name="collTitle"/></label></p>
<p><label>collUrl <input name="collUrl"/></label></p>
<p><label>collType <input name="collType"/></label></p>
<p><label>collContent <input name="collContent"/></label></p>
<p><label>memberCode <input name="memberCode"/></label></p>
<p><label>memberName <input name="memberName"/></label></p>
<p><label>opBillno <input name="opBillno"/></label></p>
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
