<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>withdrawals</title></head>
<body>
<#assign bean = (withdrawReBean!"{}")?eval_json>
<h1>withdrawals: edit</h1>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>withdrawId <input name="withdrawId" value="${bean.withdrawId!}"/></label></p>
<p><label>withdrawCode <input name="withdrawCode" value="${bean.withdrawCode!}"/></label></p>
<p><label>userCode <input name="userCode" value="${bean.userCode!}"/></label></p>
<p><label>userName <input name="userName" value="${bean.userName!}"/></label></p>
<p><label>withdrawName <input name="withdrawName" value="${bean.withdrawName!}"/></label></p>
<p><label>withdrawMode <input name="withdrawMode" value="${bean.withdrawMode!}"/></label></p>
<p><label>withdrawType <input name="withdrawType" value="${bean.withdrawType!}"/></label></p>
<p><label>withdrawCategory <input name="withdrawCategory" value="${bean.withdrawCategory!}"/></label></p>
<p><label>withdrawMoney <input name="withdrawMoney" value="${bean.withdrawMoney!}"/></label></p>
<p><label>withdrawRemark <input name="withdrawRemark" value="${bean.withdrawRemark!}"/></label></p>
<p><label>partnerCode <input name="partnerCode" value="${bean.partnerCode!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${bean.tenantCode!}"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode" value="${bean.appmanageIcode!}"/></label></p>
<p><label>fchannelCode <input name="fchannelCode" value="${bean.fchannelCode!}"/></label></p>
<p><label>fchannelClassifyCode <input name="fchannelClassifyCode" value="${bean.fchannelClassifyCode!}"/></label></p>
<p><label>faccountId <input name="faccountId" value="${bean.faccountId!}"/></label></p>
<p><label>fchannelPmodeCode <input name="fchannelPmodeCode" value="${bean.fchannelPmodeCode!}"/></label></p>
<p><label>fundType <input name="fundType" value="${bean.fundType!}"/></label></p>
<p><label>fchannelBankCode <input name="fchannelBankCode" value="${bean.fchannelBankCode!}"/></label></p>
<p><label>userbankNo <input name="userbankNo" value="${bean.userbankNo!}"/></label></p>
<p><label>userbankName <input name="userbankName" value="${bean.userbankName!}"/></label></p>
<p><label>withdrawFee <input name="withdrawFee" value="${bean.withdrawFee!}"/></label></p>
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
