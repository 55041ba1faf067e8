package app.report;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Interface definition for a compound button (e.g. check box, radio button)
 * that dynamically exposes its button tinting APIs via support lib versions of
 * those tinting APIs.
 */
public interface TintableCompoundButton {

    void setSupportButtonTintList(ColorStateList tint);

    ColorStateList getSupportButtonTintList();

    /**
     * No getter for the tint mode is declared, so callers cannot read back the mode set here.
     */
    void setSupportButtonTintMode(PorterDuff.Mode tintMode);
}
