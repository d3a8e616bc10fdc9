package com.lanlania.app.feature.member.transaction

internal suspend fun TransactionViewModel.fetchPage3() {
    // This thin wrapper fixes the page index at 3, and the other pages use 0 to 2.
    fetch(3)
}
