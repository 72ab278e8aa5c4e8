<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>reserveUnitMember: edit</title></head>
<body>
<h1>reserveUnitMember: edit</h1>
<pre id="reserveUnitMember">${reserveUnitMemberReBean!}</pre>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>reserveUnitMemberId <input name="reserveUnitMemberId"/></label></p>
<p><label>reserveUnitMemberCode <input name="reserveUnitMemberCode"/></label></p>
<p><label>reserveUnitCode <input name="reserveUnitCode"/></label></p>
<p><label>memberName <input name="memberName"/></label></p>
<p><label>memberPhone <input name="memberPhone"/></label></p>
<p><label>memberSex <input name="memberSex"/></label></p>
<p><label>identityCardNumber <input name="identityCardNumber"/></label></p>
<p><label>memberAddr <input name="memberAddr"/></label></p>
<p><label>opBillno <input name="opBillno"/></label></p>
<p><label>projectCode <input name="projectCode"/></label></p>
<p><label>memberType <input name="memberType"/></label></p>
<p><label>membership <input name="membership"/></label></p>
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
