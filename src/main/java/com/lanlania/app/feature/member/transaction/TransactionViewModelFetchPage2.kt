package com.lanlania.app.feature.member.transaction

internal suspend fun TransactionViewModel.fetchPage2() {
    // This thin wrapper fixes the page index at 2, and the other pages use 0, 1 and 3.
    fetch(2)
}
