package com.lanlania.app.feature.member.pointhistory

/**
 * Suspends until fetch returns; any exception from it reaches the caller.
 */
suspend fun fetchPointHistoryStepOne(model: PointHistoryViewModel) {
    model.fetch(0)
}
