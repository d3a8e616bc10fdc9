package com.lanlania.app.feature.member.transaction

internal suspend fun TransactionViewModel.fetchPage0() {
    // This thin wrapper fixes the page index at 0, and the other pages use 1 to 3.
    fetch(0)
}
