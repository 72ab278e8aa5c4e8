<#setting number_format="computer">
<h1>order: h5orderList</h1>
<p><a href="myOrderListByState">orders</a></p>
