package com.lanlania.app.data

/**
 * A city in the store filter with the stores in it. isSelect is the filter check mark; it is not
 * part of equals and hashCode.
 */
data class BranchCity(
        val cityName: String,
        val cityCode: Int,
        var branchList: List<Branch> = emptyList()
) {
    var isSelect: Boolean = false
}
