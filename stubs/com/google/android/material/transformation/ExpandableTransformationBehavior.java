// Stand-in for com.google.android.material (transformation.ExpandableTransformationBehavior); no registry here serves that library.
package com.google.android.material.transformation;

import android.animation.Animator;

/** Expand/collapse behaviour; holds the animation that is running, null when none. */
public class ExpandableTransformationBehavior {
    public Animator currentAnimation;
}
