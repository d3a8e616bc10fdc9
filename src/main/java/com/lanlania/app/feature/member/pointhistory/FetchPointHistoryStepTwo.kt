package com.lanlania.app.feature.member.pointhistory

/**
 * Suspends until the accumulation fetch returns; its exceptions propagate here.
 */
suspend fun fetchPointHistoryStepTwo(model: PointHistoryViewModel) {
    model.fetchMemberShipAccumulation()
}
