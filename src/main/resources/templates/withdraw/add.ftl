<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>withdrawals</title></head>
<body>
<h1>withdrawals: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>withdrawCode <input name="withdrawCode"/></label></p>
<p><label>userCode <input name="userCode"/></label></p>
<p><label>userName <input name="userName"/></label></p>
<p><label>withdrawName <input name="withdrawName"/></label></p>
<p><label>withdrawMode <input name="withdrawMode"/></label></p>
<p><label>withdrawType <input name="withdrawType"/></label></p>
<p><label>withdrawCategory <input name="withdrawCategory"/></label></p>
<p><label>withdrawMoney <input name="withdrawMoney"/></label></p>
<p><label>withdrawRemark <input name="withdrawRemark"/></label></p>
<p><label>partnerCode <input name="partnerCode"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode"/></label></p>
<p><label>fchannelCode <input name="fchannelCode"/></label></p>
<p><label>fchannelClassifyCode <input name="fchannelClassifyCode"/></label></p>
<p><label>faccountId <input name="faccountId"/></label></p>
<p><label>fchannelPmodeCode <input name="fchannelPmodeCode"/></label></p>
<p><label>fundType <input name="fundType"/></label></p>
<p><label>fchannelBankCode <input name="fchannelBankCode"/></label></p>
<p><label>userbankNo <input name="userbankNo"/></label></p>
<p><label>userbankName <input name="userbankName"/></label></p>
<p><label>withdrawFee <input name="withdrawFee"/></label></p>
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
