/*
 * Sets the held behavior's currentAnimation field to null once an animator finishes, so the
 * behavior no longer points at an ended animation.
 */
package app.report;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

/**
 * Animator listener that clears the behavior's current animation
 * when the animation ends.
 */
public final class ExpandAnimationListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandAnimationListener(ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so either path clears the field.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        this.behavior.currentAnimation = null;
    }
}
