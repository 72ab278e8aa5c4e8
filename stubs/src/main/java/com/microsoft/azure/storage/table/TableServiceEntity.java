// Stands in for com.microsoft.azure.storage.table.TableServiceEntity of the Azure Storage SDK for
// Java (not served here): the base class of a table entity (253_dms TsIntegralDomain). Nothing
// calls its members, so it has none.
package com.microsoft.azure.storage.table;

public class TableServiceEntity {
}
