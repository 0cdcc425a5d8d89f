/*
 * Constraint lambda that pins all four edges of a composable to its parent, so it fills the parent
 * in both directions.
 */
package com.valsavo.genzart.ui.screens.main.avatar.selfie

import androidx.constraintlayout.compose.ConstrainScope

object FullWidthConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(scope.parent.start)
            end.linkTo(scope.parent.end)
            top.linkTo(scope.parent.top)
            bottom.linkTo(scope.parent.bottom)
        }
    }
}
