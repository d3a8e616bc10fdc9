package com.lanlania.app.feature.member.transaction

internal suspend fun TransactionViewModel.fetchPage1() {
    // This thin wrapper fixes the page index at 1, and the other pages use 0, 2 and 3.
    fetch(1)
}
