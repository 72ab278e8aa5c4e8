<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>coll: collUpdate</title></head>
<body>
<h1>coll: collUpdate</h1>
<form action="updateColl.json" onsubmit="return send(this)">
<p><label>collId <input name="collId" value="${(coll.collId)!}"/></label></p>
<p><label>collCode <input name="collCode" value="${(coll.collCode)!}"/></label></p>
<p><label>collTitle <input name="collTitle" value="${(coll.collTitle)!}"/></label></p>
<p><label>collUrl <input name="collUrl" value="${(coll.collUrl)!}"/></label></p>
<p><label>collType <input name="collType" value="${(coll.collType)!}"/></label></p>
<p><label>collContent <input name="collContent" value="${(coll.collContent)!}"/></label></p>
<p><label>memberCode <input name="memberCode" value="${(coll.memberCode)!}"/></label></p>
<p><label>memberName <input name="memberName" value="${(coll.memberName)!}"/></label></p>
<p><label>opBillno <input name="opBillno" value="${(coll.opBillno)!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${(coll.tenantCode)!}"/></label></p>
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
