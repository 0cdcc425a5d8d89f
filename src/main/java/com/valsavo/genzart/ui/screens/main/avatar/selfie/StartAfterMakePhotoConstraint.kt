/*
 * Constraint lambda that stretches a composable over the parent's full height and horizontally
 * from the parent's start edge.
 */
package com.valsavo.genzart.ui.screens.main.avatar.selfie

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartAfterMakePhotoConstraint(val makePhoto: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(scope.parent.start)
            // The end edge stops at the make-photo element's start, so the composable never
            // overlaps that button.
            end.linkTo(makePhoto.start)
            top.linkTo(scope.parent.top)
            bottom.linkTo(scope.parent.bottom)
        }
    }
}
